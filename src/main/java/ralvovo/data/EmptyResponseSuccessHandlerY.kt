/*
 * Resumes the waiting coroutine with Success wrapping a fresh KTEmptyResponse whenever invoked,
 * ignoring the argument; it may be invoked only once per continuation.
 */
package ralvovo.data

import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class EmptyResponseSuccessHandlerY(
    private val continuation: Continuation<Resource<KTEmptyResponse>>
) : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {
        continuation.resume(Resource.Success(KTEmptyResponse()))
    }
}
