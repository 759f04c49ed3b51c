/*
 * Adapts a callback that takes a nullable Void into a coroutine resume. The argument is ignored,
 * so every invocation resumes the same way.
 */
package app.scalping.db

import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with an empty success response.
 */
internal class EmptyResponseResumer(
    private val continuation: Continuation<Resource<Any?>>
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        continuation.resume(Resource.Success(KTEmptyResponse()))
    }
}
