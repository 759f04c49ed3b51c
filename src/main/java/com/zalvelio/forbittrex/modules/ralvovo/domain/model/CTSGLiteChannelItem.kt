/*
 * Holds one channel's listing data as a read-mostly model: every property starts at an empty, zero
 * or maximum default and is filled in one pass by copyFromDbItem from a database item, after which
 * callers read it through getters and formatting helpers. Numbers are formatted through
 * MarketFormatUtils and localized words come from StringResolver. Performance series are kept per
 * chart period as sorted maps from a Long key to a value. Every performance helper reads through
 * getPerformanceData, so a period with no stored series behaves like an empty one.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBLiteChannelItem
import app.util.MarketFormatUtils
import app.util.StringResolver
import app.util.TradingConstants
import java.net.URLDecoder
import java.util.Date
import java.util.TreeMap

class CTSGLiteChannelItem {
    var k5Label: String = ""
        private set

    var name: String = ""
        private set

    var nameShort: String = ""
        private set

    var subtitle: String = ""
        private set

    var shortDescription: String = ""
        private set

    var iconUrl: String = ""
        private set

    var telChannelId: String = ""
        private set

    private var telChannelUrl: String = ""

    private var avgSigD: Double = 0.0
    private var numSig15D: Double = 0.0
    private var numSig1M: Double = 0.0
    private var numSig3M: Double = 0.0
    private var numSig6M: Double = 0.0
    private var pnl15D: Double = 0.0
    var pnl1M: Double = 0.0
        private set
    var pnl3M: Double = 0.0
        private set
    var pnl6M: Double = 0.0
        private set

    /**
     * Read directly by getPriceString and used as the discounted price from which oldPriceString
     * rebuilds the full price.
     */
    private var price: Double = 0.0
    var priceCurrency: String = ""
        private set
    private var pricePeriod: String = ""
    /**
     * A percent value, such as 20 for 20 percent: oldPriceString divides it by 100 and
     * getDiscountLabel prints it with a percent sign.
     */
    private var discount: Double = 0.0

    private var subscribers: Double = 0.0

    var isFreeTrial: Boolean = false
        private set
    var isFreePlan: Boolean = false
        private set

    var isSpot: Boolean = false
        private set
    var isFutures: Boolean = false
        private set

    var customTag1: String = ""
        private set
    private var customTag1Color: String = ""
    var customTag2: String = ""
        private set
    private var customTag2Color: String = ""

    var creationDate: Date? = null
        private set

    /**
     * Defaults to Int.MAX_VALUE, like the three indexes below, so an item whose index is never set
     * sorts after any item with a real index in the ascending sort of
     * CTSGMarketplaceInfoItem.sortLiteChannels.
     */
    var orderSpecialIndex: Int = Int.MAX_VALUE
        private set
    var orderIndex1: Int = Int.MAX_VALUE
        private set
    var orderIndex2: Int = Int.MAX_VALUE
        private set
    var orderIndex3: Int = Int.MAX_VALUE
        private set

    /**
     * Keyed by TradingConstants.ChartPeriod.label; each TreeMap keeps entries in ascending key
     * order, which getPerformanceValue relies on when it takes the last entry.
     */
    private var performanceData: HashMap<String, TreeMap<Long, Double>> = HashMap()

    var review: String = ""
        private set

    private var premium: Boolean = false
    var isPrivate: Boolean = false
        private set
    var isFreemium: Boolean = false
        private set

    var isNotAvailable: Boolean = false
        private set

    var isFeatured: Boolean = false
        private set
    var isNew: Boolean = false
        private set
    var isLeaks: Boolean = false
        private set

    var isShowPublicOpenSignals: Boolean = false
        private set
    var isShowPublicClosedSignals: Boolean = false
        private set
    var isHidden: Boolean = false
        private set
    var hiddenId: String = ""
        private set

    var isDemo: Boolean = false
        private set
    var isDisabled: Boolean = false
        private set
    var isDeleted: Boolean = false
        private set

    fun getNumSig3MString(): String {
        return MarketFormatUtils.formatFullDigits(this.numSig3M)
    }
    fun getNumSig6MString(): String {
        return MarketFormatUtils.formatFullDigits(this.numSig6M)
    }

    fun getPnl1MString(): String {
        // Scales the stored fraction by 100 with rounding before formatting, e.g. a stored 0.25
        // gives 25; the 3M and 6M versions below work the same way.
        return MarketFormatUtils.formatPercentage(MarketFormatUtils.multiplyRounded(this.pnl1M, 100.0))
    }
    fun getPnl3MString(): String {
        return MarketFormatUtils.formatPercentage(MarketFormatUtils.multiplyRounded(this.pnl3M, 100.0))
    }
    fun getPnl6MString(): String {
        return MarketFormatUtils.formatPercentage(MarketFormatUtils.multiplyRounded(this.pnl6M, 100.0))
    }


    /**
     * Reverses the discount percent on price: price 40 with discount 20 gives 40 / (1 - 0.2) = 50.
     */
    val oldPriceString: String
        get() {

            var oldPrice = 0.0
            // With discount 0 the percent is 0, so the divisor is 1 and the old price equals the
            // current price.
            val discountPercent = (MarketFormatUtils.safeDivide(this.discount, 100.0))
            val undiscountedPrice = MarketFormatUtils.safeDivide((this.price), (1 - discountPercent))
            oldPrice = undiscountedPrice

            return MarketFormatUtils.formatSmallValue(oldPrice)
        }

    fun getPerformanceCount(period: TradingConstants.ChartPeriod): Int {
        // Counts the entries in the period's series, giving 0 when that period has no data.
        return getPerformanceData(period).size
    }

    fun getPerformanceData(period: TradingConstants.ChartPeriod): TreeMap<Long, Double> {
        val targetData = performanceData[period.label]
        // A missing key yields a fresh empty TreeMap rather than null, so adding to the map
        // returned for an absent period stores nothing on this item.
        return targetData ?: TreeMap<Long, Double>()
    }

    fun getPerformanceValue(period: TradingConstants.ChartPeriod = TradingConstants.ChartPeriod.PERIOD_ALL): Double {
        // When ALL has no data, fall back to 6M and then to 3M
        var effectivePeriod = period
        // The fallback runs only when ALL is requested; any other period with no data reaches the
        // empty check below and returns 0.0.
        if (effectivePeriod === TradingConstants.ChartPeriod.PERIOD_ALL) {
            if (getPerformanceData(TradingConstants.ChartPeriod.PERIOD_ALL).isEmpty()) {
                effectivePeriod = TradingConstants.ChartPeriod.PERIOD_6M
                if (getPerformanceData(effectivePeriod).isEmpty()) {
                    effectivePeriod = TradingConstants.ChartPeriod.PERIOD_3M
                    if (getPerformanceData(effectivePeriod).isEmpty()) {
                        return 0.0
                    }
                }
            }
        }

        val chartData = getPerformanceData(effectivePeriod)
        if (!chartData.isEmpty()) {
            // lastEntry is the entry with the largest key, so the result is the final point of the
            // series.
            return chartData.lastEntry().value
        } else {
            return 0.0
        }
    }

    fun getPerformancePercentage(period: TradingConstants.ChartPeriod): String {
        // Unlike the pnl strings, this multiplies by 100 without rounding, e.g. 0.125 gives 12.5
        // before formatting.
        return MarketFormatUtils.formatPercentage(getPerformanceValue(period) * 100)
    }

    fun getPricePeriodText(): String {
        // Matching is case-insensitive; an empty or unrecognized period keeps this default, which,
        // unlike the matched branches, is not lowercased.
        var ret = StringResolver.getString(com.zalvelio.forbittrex.R.string.month_lower)
        if ("m".equals(this.pricePeriod,true)) {
            ret = StringResolver.getString(com.zalvelio.forbittrex.R.string.month_lower).lowercase()
        } else if ("a".equals(this.pricePeriod,true)) {
            ret = StringResolver.getString(com.zalvelio.forbittrex.R.string.annual).lowercase()
        } else if ("o".equals(this.pricePeriod,true)) {
            ret = StringResolver.getString(com.zalvelio.forbittrex.R.string.one_pay).lowercase()
        }
        return ret
    }

    fun getPriceString(): String {
        return MarketFormatUtils.formatSmallValue(this.price)
    }

    fun getSubscribersString(): String {
        var ret = MarketFormatUtils.formatFullDigits(this.subscribers)
        var perPart = ""
        // Worked cases: 850 stays 850 with an empty suffix, while 1500 becomes 1.5, formatted with
        // one decimal and suffixed k.
        if ((this.subscribers >= 1000)) {
            ret = MarketFormatUtils.formatDecimalPrice(
                (MarketFormatUtils.safeDivide(
                    this.subscribers,
                    1000.0
                )), 1, false
            )
            perPart = "k"
        }

        // Checked after the k branch so it overrides it, e.g. 2500000 first becomes 2500 k and
        // then 2.5, formatted with two decimals and suffixed M.
        if ((this.subscribers >= 1000000)) {
            ret = MarketFormatUtils.formatDecimalPrice(
                (MarketFormatUtils.safeDivide(
                    this.subscribers,
                    1000000.0
                )), 2, false
            )
            perPart = "M"
        }

        return (ret + " " + perPart)
    }

    val numSig1MString: String
        get() {
            return MarketFormatUtils.formatFullDigits(this.numSig1M)
        }


    val customTag1ColorOrDefault: String
        get() {
            // Falls back to a fixed default color whenever the stored tag color has no text;
            // customTag2ColorOrDefault below does the same with its own default.
            var tcolor = "#F6C543"

            if (MarketFormatUtils.hasText(customTag1Color)) {
                tcolor = customTag1Color
            }

            return tcolor
        }

    val customTag2ColorOrDefault: String
        get() {
            var tcolor = "#2DA3CF"

            if (MarketFormatUtils.hasText(customTag2Color)) {
                tcolor = customTag2Color
            }

            return tcolor
        }

    val decodedIconUrl: String
        get() {
            // URLDecoder.decode turns plus signs into spaces and throws IllegalArgumentException
            // on a malformed percent escape.
            return URLDecoder.decode(iconUrl, "UTF-8")
        }

    fun hasIconUrl(): Boolean {
        return MarketFormatUtils.hasText(iconUrl)
    }

    fun hasCustomTag1(): Boolean {
        return MarketFormatUtils.hasText(customTag1)
    }

    fun hasCustomTag2(): Boolean {
        return MarketFormatUtils.hasText(customTag2)
    }

    fun hasDiscount(): Boolean {
        // Only a strictly positive discount counts, so zero or negative values give false.
        return discount > 0
    }

    fun hasPerformanceData(period: TradingConstants.ChartPeriod): Boolean {
        return !getPerformanceData(period).isEmpty()
    }

    fun getPerformanceAgeLabel(period: TradingConstants.ChartPeriod): String {
        val count = getPerformanceCount(period)
        // Counts data points, not elapsed time: 90 entries give 3 plus the uppercase month
        // abbreviation, 45 give 45 plus the day abbreviation, and an empty series (count 0) takes
        // the month branch and shows 0.
        return if (count % 30 == 0) {
            MarketFormatUtils.formatIntValue(count / 30) + StringResolver.getString(com.zalvelio.forbittrex.R.string.month_short).uppercase()
        } else {
            MarketFormatUtils.formatIntValue(count) + StringResolver.getString(com.zalvelio.forbittrex.R.string.day_short)
        }
    }

    fun hasNonZeroPerformance(period: TradingConstants.ChartPeriod): Boolean {
        val data = getPerformanceData(period)
        // Returns at the first non-zero value, so an empty series or one made only of zeros gives
        // false.
        for ((_, value) in data) {
            if (value != 0.0) {
                return true
            }
        }
        return false
    }

    fun hasPriceAndCurrency(): Boolean {
        // Requires both a positive price and a currency with text.
        return price > 0 && MarketFormatUtils.hasText(priceCurrency)
    }

    fun hasReview(): Boolean {
        return MarketFormatUtils.hasText(review)
    }

    fun hasShortDescription(): Boolean {
        return MarketFormatUtils.hasText(shortDescription)
    }

    fun getDiscountLabel(): String {
        // For example, discount 20 gives 20% followed by the localized off word.
        return "${MarketFormatUtils.formatFullDigits(discount)}% ${StringResolver.getString(com.zalvelio.forbittrex.R.string.off)}"
    }

    fun hasSubscribers(): Boolean {
        return this.subscribers > 0.0
    }

    /**
     * Overwrites every field of this item from the database item and returns this, so it can be
     * chained right after the constructor, as loadFromDbItem does.
     */
    fun copyFromDbItem(dbItem: CTSGDBLiteChannelItem): CTSGLiteChannelItem {
        this.k5Label = dbItem.k5Label
        name = dbItem.name
        nameShort = dbItem.nameShort
        subtitle = dbItem.subtitle
        shortDescription = dbItem.shortDesc
        iconUrl = dbItem.iconUrl
        telChannelId = dbItem.telChannelId
        telChannelUrl = dbItem.telChannelUrl
        pnl15D = dbItem.pnl15D
        pnl1M = dbItem.pnl1M
        pnl3M = dbItem.pnl3M
        pnl6M = dbItem.pnl6M
        numSig15D = dbItem.numSig15D
        numSig1M = dbItem.numSig1M
        numSig3M = dbItem.numSig3M
        numSig6M = dbItem.numSig6M
        avgSigD = dbItem.avgSigD

        price = dbItem.price
        priceCurrency = dbItem.priceCurrency
        pricePeriod = dbItem.pricePeriod
        discount = dbItem.discount

        this.subscribers = dbItem.subscribers


        this.isFreeTrial = dbItem.freeTrial
        this.isFreePlan = dbItem.freePlan

        this.isSpot = dbItem.spot
        this.isFutures = dbItem.futures

        customTag1 = dbItem.customTag1
        customTag1Color = dbItem.customTag1Color
        customTag2 = dbItem.customTag2
        customTag2Color = dbItem.customTag2Color

        creationDate = dbItem.creationDate

        orderSpecialIndex = dbItem.orderSpecialIndex
        orderIndex1 = dbItem.orderIndex1
        orderIndex2 = dbItem.orderIndex2
        orderIndex3 = dbItem.orderIndex3

        // The copy is shallow: the outer map is new, but each TreeMap value is the same object as
        // in dbItem, so a change to a series shows in both.
        performanceData = HashMap(dbItem.performanceData) // Create a new map with same data

        premium = dbItem.premium

        isPrivate = dbItem.private

        isFreemium = dbItem.freemium

        isNotAvailable = dbItem.notAvailable

        isFeatured = dbItem.featured
        isNew = dbItem.new
        isLeaks = dbItem.leaks

        review = dbItem.review

        this.isShowPublicOpenSignals = dbItem.showPublicOpenSignals
        this.isShowPublicClosedSignals = dbItem.showPublicClosedSignals
        this.isHidden = dbItem.hidden
        this.hiddenId = dbItem.hiddenId

        this.isDemo = dbItem.demo
        this.isDisabled = dbItem.disabled
        this.isDeleted = dbItem.deleted

        return this
    }


    fun hasK5Label(): Boolean {
        return MarketFormatUtils.hasText(this.k5Label)
    }


    /**
     * Both derived views read isPrivate, so isPublic is always the negation of isPrivateChannel.
     */
    val isPrivateChannel: Boolean
        get() = isPrivate

    val isPublic: Boolean
        get() = !isPrivate
}
