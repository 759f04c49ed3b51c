/*
 * Filters signal details by a real-or-virtual choice and by a text match on the symbol.
 * isFiltering reports whether either filter is active.
 */
package ralvovo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTSGVirtualType
import app.util.MarketFormatUtils
import app.util.TradingConstants

class SignalFilter : FlagHolder() {

    var virtualType = KTCTSGVirtualType(TradingConstants.CopyTradeFilter.CTSG_ALL)
    var textFilter = ""

    fun isFiltering(): Boolean = MarketFormatUtils.hasText(textFilter) || virtualType.type != TradingConstants.CopyTradeFilter.CTSG_ALL

    fun matches(signal: KTSignalDetailItem): Boolean {
        // REAL drops virtual signals and VIRTUAL drops real ones; any other type, including
        // CTSG_ALL, keeps both.
        if (signal.isVirtual && virtualType.type == TradingConstants.CopyTradeFilter.CTSG_REAL) return false
        if (!signal.isVirtual && virtualType.type == TradingConstants.CopyTradeFilter.CTSG_VIRTUAL) return false
        // Non-empty text must occur in the symbol, ignoring case.
        if (MarketFormatUtils.hasText(textFilter) && !signal.symbol.contains(textFilter, true)) return false
        return true
    }
}
