/*
 * Resumes a suspended coroutine from a list callback: onResult gives Resource.Success with only
 * the available market summaries, or Resource.Failure when the list is null. It must fire at most
 * once, because a continuation can be resumed only once.
 */
package app.trading

import app.callbacks2.ArrayListOnlyCallback
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Filtra mercados activos: devuelve ArrayList<MarketSummaryItem> con elementos donde !infoItem.isNotAvailable().
 */
class FilterActiveMarketsCallback(private val cont: Continuation<Any?>) : ArrayListOnlyCallback {
    override fun onResult(list: ArrayList<Any?>?) {
        if (list != null) {
            val filtered = ArrayList<MarketSummaryItem>()
            // Entries that are not MarketSummaryItem are dropped, so [available, unavailable,
            // String] gives one item.
            for (item in list.filterIsInstance<MarketSummaryItem>()) {
                if (!item.infoItem.isNotAvailable()) filtered.add(item)
            }
            cont.resume(Resource.Success(filtered))
        } else {
            cont.resume(Resource.Failure(GenericError()))
        }
    }
}
