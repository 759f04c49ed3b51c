/*
 * A function on a Void result that resumes a suspended coroutine with Resource.Success wrapping a
 * new KTEmptyResponse.
 */
package ralvovo.data

import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TaskSuccessResumer9(private val continuation: Continuation<Resource<*>>) :
    (Void?) -> Unit {
    override fun invoke(res: Void?) {
        // The Void argument carries no data and is ignored, so every call yields the same empty
        // response.
        continuation.resume(Resource.Success(KTEmptyResponse()))
    }
}
