/*
 * Holds the channel list's on/off flags, a text query and a chosen sort option, and decides
 * whether a lite channel passes. matchesChannel applies fixed exclusions and the query first, then
 * checks the flags only when at least one is off. The sort options are built once in init in
 * RalvoVoSortOrder order, so positions from getSortTypeNames line up with selectSortType and
 * getSortTypeIndex.
 */
package ralvovo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import app.util.MarketFormatUtils

class ChannelFilter : FlagHolder() {

    var includeMuted = true
    var includePaused = true
    var showLong = true
    var showShort = true
    var includeAuto = true
    var includeManual = true

    var channelQuery: String = ""
    /**
     * Starts as its own SortOptionLabel rather than an entry of sortTypes; getSortTypeIndex
     * compares sortType values, so it still finds the DEFAULT entry.
     */
    var sortType = SortOptionLabel(RalvoVoSortOrder.DEFAULT)
        private set
    private val sortTypes = ArrayList<SortOptionLabel>()

    init {
        for (option in RalvoVoSortOrder.values()) {
            sortTypes.add(SortOptionLabel(option))
        }
    }

    /**
     * All six flags start true, so a new filter reports false and matchesChannel skips the flag
     * checks.
     */
    fun isFiltered(): Boolean = !showLong || !showShort || !includeMuted || !includePaused || !includeAuto || !includeManual

    fun getSortTypeIndex(): Int {
        for ((index, item) in sortTypes.withIndex()) {
            if (item.sortType == sortType.sortType) return index
        }
        return -1
    }

    fun getSortTypeNames(): ArrayList<String> {
        val list = ArrayList<String>()
        for (item in sortTypes) list.add(item.label)
        return list
    }

    fun matchesChannel(liteChannel: CTSGLiteChannelItem): Boolean {
        if (liteChannel.isPrivate && liteChannel.isFreemium) return false
        // A hidden channel shows only when the query equals its hiddenId ignoring case ("abc"
        // matches "ABC"); an empty query hides it, and the later checks never run for it.
        if (liteChannel.isHidden) return MarketFormatUtils.hasText(channelQuery) && channelQuery.equals(liteChannel.hiddenId, true)
        if (MarketFormatUtils.hasText(channelQuery) && !liteChannel.name.contains(channelQuery, true)) return false
        if (liteChannel.isDisabled) return false
        if (liteChannel.isDeleted) return false

        if (isFiltered()) {
            if (!includeMuted && liteChannel.isPublic) return false
            if (!includePaused && liteChannel.isPrivate) return false
            // Runs only when exactly one of showLong or showShort is on: with only showLong, a
            // channel needs isFreePlan or isPublic; with both off, neither line rejects anything.
            if (showLong && !showShort && !liteChannel.isFreePlan && !liteChannel.isPublic) return false
            if (showShort && !showLong && !liteChannel.isFreeTrial && !liteChannel.isPublic) return false
            // Same pattern: with only includeAuto on, a channel needs isSpot; with only
            // includeManual on, it needs isFutures.
            if (includeAuto && !includeManual && !liteChannel.isSpot) return false
            if (includeManual && !includeAuto && !liteChannel.isFutures) return false
        }

        return true
    }

    fun selectSortType(index: Int) {
        // The index is not checked; one outside sortTypes throws IndexOutOfBoundsException.
        sortType = sortTypes[index]
    }

    /**
     * Copies the six flags only; channelQuery and sortType keep their current values.
     */
    fun copyFrom(filtersData: ChannelFilter) {
        includeMuted = filtersData.includeMuted
        includePaused = filtersData.includePaused
        showLong = filtersData.showLong
        showShort = filtersData.showShort
        includeAuto = filtersData.includeAuto
        includeManual = filtersData.includeManual
    }
}
