/*
 * Fetches tickers for every trading mode concurrently inside the caller's scope and merges them
 * into the shared tickers item. All async children start before any is awaited, so the requests
 * overlap, while merging still follows the order of tradingModes.
 */
package app.trading

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Lanza en paralelo la carga de cada modo de trading y añade los resultados, en orden, a tickers.
 */
internal class FetchAllTickersLambda(
    private val tradingModes: ArrayList<String>,
    private val tickers: KTAllTickersItem,
    private val presenter: ScalpingPresenter2,
    private val session: SCLiteOpenSessionsItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requests = ArrayList<Deferred<KTAllTickersItem>>()
        for (tradingMode in tradingModes) {
            requests.add(scope.async(block = FetchSessionLambda(presenter, tradingMode, session)))
        }
        // If a child failed, await rethrows its exception and no later results are merged.
        for (request in requests) {
            tickers.putAll(request.await())
        }
    }
}
