/*
 * Resumes a suspended coroutine with Resource.Failure holding a new GenericError when a task
 * fails.
 */
package ralvovo.data

import com.google.android.gms.tasks.OnFailureListener
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TaskFailureResumer13(private val continuation: Continuation<Resource<*>>) :
    OnFailureListener {
    override fun onFailure(error: Exception) {
        // The exception is dropped, so the caller never sees the cause of the failure.
        continuation.resume(Resource.Failure(GenericError()))
    }
}
