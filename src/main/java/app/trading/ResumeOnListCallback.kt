package app.trading

import app.callback.ListCallback
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Reanuda la corrutina con la lista recibida, o con un error si es nula, mientras siga activa.
 */
internal class ResumeOnListCallback(private val cont: CancellableContinuation<Any?>) : ListCallback {
    override fun onSuccess(list: ArrayList<*>?) {
        // A cancelled or already resumed continuation is left alone, so a late callback is
        // dropped.
        if (!cont.isActive) return
        // Only null maps to Failure; an empty list is still a Success.
        if (list != null) cont.resume(Resource.Success(list)) else cont.resume(Resource.Failure(GenericError()))
    }
}
