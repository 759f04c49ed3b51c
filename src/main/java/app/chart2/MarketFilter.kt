/*
 * Keeps the state of a market picker: an optional trading-mode filter and a list of chosen
 * markets, drawn from the markets found in scalping sessions. A load method fills infoItems from
 * open or closed sessions. buildMarketLabels turns the markets not yet chosen into display labels
 * and records them in marketIdentifiersOptions. selectMarketOption and removeSelectedAt then edit
 * selectedItems by position. Trading modes follow a similar path, where option 0 means no mode
 * filter.
 */
package app.chart2

import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteClosedSessionsItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class MarketFilter {

    /**
     * True only while a mode other than the "all" entry is chosen; selectTradingMode keeps it in
     * step with selectedTradingMode.
     */
    private var tradingModeSelected: Boolean = false
    var enabled = false
    /**
     * Raw mode value of the chosen option, or empty when "all" is chosen; getTradingModeLabel
     * shows the "all" text for empty.
     */
    private var selectedTradingMode = ""
    /**
     * Chosen markets in pick order; removeSelectedAt indexes into this list, and isSelected
     * matches entries by identifier rather than by object.
     */
    val selectedItems = arrayListOf<ExchangeInfoItem>()
    /**
     * Index 0 holds the localized "all" entry added by setTradingModeOptions, so real modes start
     * at index 1.
     */
    private val tradingModeOptions = arrayListOf<String>()
    private val infoItems = arrayListOf<ExchangeInfoItem>()
    /**
     * Parallel to the labels from the last buildMarketLabels call: entry i is the market behind
     * label i, so it must be rebuilt before selectMarketOption uses an index.
     */
    private val marketIdentifiersOptions = arrayListOf<ExchangeInfoItem>()
    /**
     * Set true on each pick and recomputed from selectedItems on each removal.
     */
    var hasSelection = false
        private set(value) {
            field = value
        }

    fun hasSelectedItems(): Boolean {
        return hasSelection
    }

    fun isSelected(infoItem: ExchangeInfoItem): Boolean {
        for (item in selectedItems) {
            if (item.identifier == infoItem.identifier) {
                return true
            }
        }
        return false
    }

    /**
     * An index at or past the end is ignored and keeps the current choice; index 0 resets to no
     * filter.
     */
    fun selectTradingMode(index: Int) {
        if (tradingModeOptions.size > index) {
            if (index == 0) {
                this.selectedTradingMode = ""
                this.tradingModeSelected = false
            } else {
                this.selectedTradingMode = tradingModeOptions[index]
                this.tradingModeSelected = true
            }
        }
    }

    /**
     * The index refers to the labels from buildMarketLabels, which leave out selected markets, so
     * picking from a fresh list never repeats an identifier; out-of-range indexes change nothing.
     */
    fun selectMarketOption(index: Int) {
        if (marketIdentifiersOptions.size > index) {
            val item = marketIdentifiersOptions[index]
            this.selectedItems.add(item)
            this.hasSelection = true
        }
    }

    fun removeSelectedAt(index: Int) {
        if (selectedItems.size > index) {
            this.selectedItems.removeAt(index)
        }
        // Recomputed even when the index was out of range, so the flag matches the list after
        // every call.
        this.hasSelection = selectedItems.isNotEmpty()
    }


    fun setTradingModeOptions(options: ArrayList<String>) {
        this.tradingModeOptions.add(StringResolver.getString(R.string.all))
        this.tradingModeOptions.addAll(options)
    }

    /**
     * Position of the chosen mode for restoring a picker; e.g. with options ["All", "A", "B"] and
     * "B" chosen it returns 2, and with no match it falls back to 0, the "all" entry.
     */
    fun indexOfTradingMode(): Int {
        tradingModeOptions.forEachIndexed { i, v ->
            if (v == selectedTradingMode) {
                return i
            }
        }
        return 0
    }

    fun getTradingModeLabel(): String {
        return if (selectedTradingMode.isEmpty()) {
            StringResolver.getString(R.string.all)
        } else {
            MarketFormatUtils.getTradingModeLong(selectedTradingMode, false)
        }
    }

    // The first option is the "all" entry and is shown as is
    fun getTradingModeLabels(): ArrayList<String> {
        val options = arrayListOf<String>()
        tradingModeOptions.forEachIndexed { i, v ->
            if (i == 0) {
                options.add(v)
            } else {
                options.add(MarketFormatUtils.getTradingModeLong(v, false))
            }
        }
        return options
    }

    /**
     * Rebuilds infoItems with one entry per identifier, keeping the first seen, then sorts by
     * identifier; e.g. identifiers b, a, b become a, b. selectedItems is not touched, so picks
     * survive a reload.
     */
    fun loadOpenSessions(sessions: SCLiteOpenSessionsItem) {
        infoItems.clear()
        sessions.items.forEach {
            run {
                val identifier = it.infoItem.identifier
                if (!hasIdentifierIn(identifier, infoItems)) {
                    infoItems.add(it.infoItem)
                }
            }
        }
        sortByIdentifier(infoItems)
    }

    /**
     * Same rebuild as loadOpenSessions, fed from closed sessions.
     */
    fun loadClosedSessions(sessions: SCLiteClosedSessionsItem) {
        infoItems.clear()
        sessions.items.forEach {
            run {
                val identifier = it.infoItem.identifier
                if (!hasIdentifier(identifier, infoItems)) {
                    infoItems.add(it.infoItem)
                }
            }
        }
        sortClosedByIdentifier(infoItems)
    }

    // Builds the labels of the markets not selected yet
    fun buildMarketLabels(): ArrayList<String> {
        val options = arrayListOf<String>()
        // Cleared here and refilled with the labels, so both lists keep the same length and order.
        marketIdentifiersOptions.clear()
        infoItems.forEach {
            run {
                if (!isSelected(it)) {
                    // The label is the market name, " - ", then the long form of its trading mode.
                    val label =
                        it.marketName + " - " + MarketFormatUtils.getTradingModeLong(it.tradingMode, false)
                    options.add(label)
                    marketIdentifiersOptions.add(it)
                }
            }
        }
        return options
    }

    companion object {

        private fun sortClosedByIdentifier(list: ArrayList<ExchangeInfoItem>) {
            list.sortBy { exchangeInfoItem -> exchangeInfoItem.identifier }
        }

        private fun sortByIdentifier(list: ArrayList<ExchangeInfoItem>) {
            list.sortBy { exchangeInfoItem -> exchangeInfoItem.identifier }
        }

        /**
         * Linear scan by identifier; an empty list gives false.
         */
        private fun hasIdentifier(
            identifier: String,
            list: ArrayList<ExchangeInfoItem>
        ): Boolean {
            list.forEach {
                if (it.identifier == identifier) {
                    return true
                }
            }
            return false
        }
    }

    fun hasIdentifierIn(
        identifier: String,
        infoItems: ArrayList<ExchangeInfoItem>
    ): Boolean {
        infoItems.forEach {
            if (it.identifier == identifier) {
                return true
            }
        }
        return false
    }
}
