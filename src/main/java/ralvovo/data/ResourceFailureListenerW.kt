/*
 * Resumes a coroutine waiting on a Resource with Failure holding a new GenericError when a Play
 * services Task fails, dropping the exception; it fires once per continuation.
 */
package ralvovo.data

import com.google.android.gms.tasks.OnFailureListener
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResourceFailureListenerW<T>(
    private val continuation: Continuation<Resource<T>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(Resource.Failure(GenericError()))
    }
}
