/*
 * Adapts one presenter fetch, for a single trading mode and session, to the suspend block shape
 * that scope.async expects.
 */
package app.trading

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import kotlinx.coroutines.CoroutineScope

/**
 * Carga los tickers de un modo de trading para la sesión dada.
 */
internal class FetchSessionLambda(
    private val presenter: ScalpingPresenter2,
    private val tradingMode: String,
    private val session: SCLiteOpenSessionsItem
) : suspend (CoroutineScope) -> KTAllTickersItem {
    override suspend fun invoke(scope: CoroutineScope): KTAllTickersItem {
        // The scope is unused; failures from fetchAllTickers surface when the Deferred is awaited.
        return presenter.fetchAllTickers(tradingMode, session)
    }
}
