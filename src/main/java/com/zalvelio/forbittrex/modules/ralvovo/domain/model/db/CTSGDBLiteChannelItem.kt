/*
 * Holds one channel's listing data in mutable properties and fills them from compact strings of
 * "key=value" entries joined by "&". getLiteChannelFromDBString fills the descriptive, price,
 * flag, tag, date and ordering fields. updateLiteChannelStatsFromDBString fills the PnL and
 * signal-count fields. updateLiteChannelPerformanceFromDBString builds one daily series per symbol
 * in performanceData. The three parsers write separate fields, so they can run in any order on one
 * instance. Keys a parser does not list are ignored, and fields whose keys are absent keep their
 * current values. getQueryString builds the same "key=value&..." layout from a sorted map.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.SortedMap
import java.util.TreeMap
import app.util.MarketFormatUtils

/**
 * The order indexes default to Int.MAX_VALUE, which no other Int exceeds, so an ascending
 * comparison on them puts records that never received an index last. The other fields start at
 * empty, zero or false.
 */
@Keep
class CTSGDBLiteChannelItem (
    @get:Exclude var k5Label: String = "",
    var name: String = "",
    var nameShort: String = "",
    var subtitle: String = "",
    var shortDesc: String = "",
    var iconUrl: String = "",
    var telChannelId: String = "",
    var telChannelUrl: String = "",
    var pnl15D: Double = 0.0,
    var pnl1M: Double = 0.0,
    var pnl3M: Double = 0.0,
    var pnl6M: Double = 0.0,
    var numSig15D: Double = 0.0,
    var numSig1M: Double = 0.0,
    var numSig3M: Double = 0.0,
    var numSig6M: Double = 0.0,
    var avgSigD: Double = 0.0,
    var price: Double = 0.0,
    var priceCurrency: String = "",
    var pricePeriod: String = "",
    var discount: Double = 0.0,
    var subscribers: Double = 0.0,

    var freeTrial: Boolean = false,
    var freePlan: Boolean = false,
    var spot: Boolean = false,
    var futures: Boolean = false,

    var customTag1: String = "",
    var customTag1Color: String = "",
    var customTag2: String = "",
    var customTag2Color: String = "",
    var creationDate: Date? = null,

    var orderSpecialIndex: Int = Int.MAX_VALUE,
    var orderIndex1: Int = Int.MAX_VALUE,
    var orderIndex2: Int = Int.MAX_VALUE,
    var orderIndex3: Int = Int.MAX_VALUE,

    var hiddenId: String = "",

    var showPublicOpenSignals: Boolean = false,
    var showPublicClosedSignals: Boolean = false,

    var performanceData: HashMap<String, TreeMap<Long, Double>> = HashMap(),

    var review: String = "",

    @JvmField var premium: Boolean = false,
    @JvmField var private: Boolean = false,
    @JvmField var freemium: Boolean = false,
    @JvmField var notAvailable: Boolean = false,
    @JvmField var featured: Boolean = false,
    @JvmField var new: Boolean = false,
    @JvmField var leaks: Boolean = false,
    @JvmField var hidden: Boolean = false,
    @JvmField var demo: Boolean = false,
    @JvmField var disabled: Boolean = false,
    @JvmField var deleted: Boolean = false
) {
    // @get:Exclude keeps these key properties, and k5Label, out of Firestore's object mapping.
    // Each value is the exact short key the parsers match, so changing one changes which stored
    // entry fills the field. All keys are distinct, so each `when` branch can match at most one of
    // them.
    @get:Exclude val DB_NAME_KEY = "nm"
    @get:Exclude val DB_NAME_SHORT_KEY = "nmSh"
    @get:Exclude val DB_SUBTITLE_KEY = "sbTtl"
    @get:Exclude val DB_SHORT_DESC_KEY = "shDesc"
    @get:Exclude val DB_ICON_URL_KEY = "icUrl"
    @get:Exclude val DB_TELEGRAM_CHANNEL_ID_KEY = "tgChId"
    @get:Exclude val DB_TELEGRAM_CHANNEL_URL_KEY = "tgChUrl"

    // The PnL keys, the signal-count keys below and the daily average key are read only by
    // updateLiteChannelStatsFromDBString, not by the main record parser.
    @get:Exclude val DB_PNL_15D_KEY = "pnl15d"
    @get:Exclude val DB_PNL_1M_KEY = "pnl1m"
    @get:Exclude val DB_PNL_3M_KEY = "pnl3m"
    @get:Exclude val DB_PNL_6M_KEY = "pnl6m"

    @get:Exclude val DB_NUM_SIG_15D_KEY = "nSg15d"
    @get:Exclude val DB_NUM_SIG_1M_KEY = "nSg1m"
    @get:Exclude val DB_NUM_SIG_3M_KEY = "nSg3m"
    @get:Exclude val DB_NUM_SIG_6M_KEY = "nSg6m"
    @get:Exclude val DB_AVG_SIG_DAILY_KEY = "avSgD"

    @get:Exclude val DB_PRICE_KEY = "pr"
    @get:Exclude val DB_PRICE_CURRENCY_KEY = "prCu"
    @get:Exclude val DB_PRICE_PERIOD_KEY = "prPer"
    @get:Exclude val DB_PRICE_DISCOUNT_KEY = "prDsc"

    @get:Exclude val DB_SUBSCRIBERS_KEY = "sbscr"

    @get:Exclude val DB_FREE_TRIAL_KEY = "frTr"
    @get:Exclude val DB_FREE_PLAN_KEY = "frPl"
    @get:Exclude val DB_SPOT_KEY = "spt"
    @get:Exclude val DB_FUTURES_KEY = "fut"

    // The values for these two tag keys may carry a color after "//", which the parser splits off
    // into customTag1Color or customTag2Color.
    @get:Exclude val DB_CUSTOM_TAG_1_KEY = "cTg1"
    @get:Exclude val DB_CUSTOM_TAG_2_KEY = "cTg2"
    @get:Exclude val DB_PREMIUM_KEY = "prem"
    @get:Exclude val DB_PRIVATE_KEY = "priv"
    @get:Exclude val DB_FREEMIUM_KEY = "frem"
    @get:Exclude val DB_NOT_AVAILABLE_KEY = "nAv"
    @get:Exclude val DB_FEATURED_KEY = "feat"
    @get:Exclude val DB_NEW_KEY = "new"
    @get:Exclude val DB_LEAKS_KEY = "leak"

    @get:Exclude val DB_REVIEW_KEY = "rev"

    @get:Exclude val DB_SHOW_PUB_OP_SG_KEY = "sPOSg"
    @get:Exclude val DB_SHOW_PUB_CL_SG_KEY = "sPCSg"
    @get:Exclude val DB_HIDDEN_ID_KEY = "hdId"
    @get:Exclude val DB_HIDDEN_KEY = "hd"
    @get:Exclude val DB_DEMO_KEY = "demo"
    @get:Exclude val DB_DISABLED_KEY = "dis"
    @get:Exclude val DB_DELETED_KEY = "del"
    // The creation date value is turned into a Date by MarketFormatUtils.parseTimestampDate. The
    // four order keys below go through parseIntOrMax.
    @get:Exclude val DB_CREATION_DATE_KEY = "cd"

    @get:Exclude val DB_SPECIAL_INDEX_KEY = "oSI"
    @get:Exclude val DB_INDEX_1_KEY = "oi1"
    @get:Exclude val DB_INDEX_2_KEY = "oi2"
    @get:Exclude val DB_INDEX_3_KEY = "oi3"


    // "%%" stands for an escaped "&", and a literal "\n" for a line break
    fun formattedString(value: String): String {
        // "%%" is replaced before the backslash-n pair, and the two patterns cannot overlap. For
        // example, the stored text `A %% B\nC` becomes "A & B", a line break, then "C".
        return value.replace("%%", "&").replace("\\n", "\n")
    }

    // Mutates this instance and returns it, so a caller can write
    // `CTSGDBLiteChannelItem().getLiteChannelFromDBString(id, s)`. If a key appears twice, the
    // later entry overwrites the earlier one.
    fun getLiteChannelFromDBString(
        id: String,
        string: String
    ): CTSGDBLiteChannelItem {
        this@CTSGDBLiteChannelItem.k5Label = id

        // Splitting on "&" first is why a literal "&" inside a value has to be stored as "%%".
        val masterStringItems: Array<String> = string.split("&").toTypedArray()

        for (stringItem in masterStringItems) {
            // Kotlin's split keeps trailing empty parts, so "nm=" yields ["nm", ""] and sets name
            // to "". An entry with no "=" yields one part, and a value that itself contains "="
            // yields more than two parts. Both are skipped by the size check.
            val item: Array<String> = stringItem.split("=").toTypedArray()

            if (item.size == 2) {
                val key = item[0]
                val value = item[1]

                // There is no else branch, so an unknown key is silently dropped.
                when (key) {
                    DB_NAME_KEY -> name = formattedString(value)
                    DB_NAME_SHORT_KEY -> nameShort = formattedString(value)
                    DB_SUBTITLE_KEY -> subtitle = formattedString(value)
                    DB_SHORT_DESC_KEY -> shortDesc = formattedString(value)
                    // Icon URL, channel id, channel URL, price currency and price period are
                    // stored raw, without formattedString, so "%%" and backslash-n stay unchanged
                    // in them.
                    DB_ICON_URL_KEY -> iconUrl = value
                    DB_TELEGRAM_CHANNEL_ID_KEY -> telChannelId = value
                    DB_TELEGRAM_CHANNEL_URL_KEY -> telChannelUrl = value
                    DB_PRICE_KEY -> price = MarketFormatUtils.parseDoubleOrZero(value)
                    DB_PRICE_CURRENCY_KEY -> priceCurrency = value
                    DB_PRICE_PERIOD_KEY -> pricePeriod = value
                    DB_PRICE_DISCOUNT_KEY -> discount = MarketFormatUtils.parseDoubleOrZero(value)
                    DB_SUBSCRIBERS_KEY -> subscribers = MarketFormatUtils.parseDoubleOrZero(value)
                    DB_FREE_TRIAL_KEY -> freeTrial = MarketFormatUtils.isTrueString(value)
                    DB_FREE_PLAN_KEY -> freePlan = MarketFormatUtils.isTrueString(value)
                    DB_SPOT_KEY -> spot = MarketFormatUtils.isTrueString(value)
                    DB_FUTURES_KEY -> futures = MarketFormatUtils.isTrueString(value)
                    // "Free//red" splits into two parts, giving the tag "Free" and the color
                    // "red". "a//b//c" splits into three parts, so the whole raw value becomes the
                    // tag. In both the three-part case and the no-"//" case the color is left
                    // unchanged, not cleared.
                    DB_CUSTOM_TAG_1_KEY -> {
                        // a tag may carry its color as "tag//color"
                        if (value.contains("//")) {
                            val items = value.split("//")

                            when (items.size) {
                                2 -> {
                                    customTag1 = items[0]
                                    customTag1Color = items[1]
                                }
                                else -> {
                                    customTag1 = value
                                }
                            }
                        } else {
                            customTag1 = value
                        }
                    }
                    // Same rules as tag 1, applied to customTag2 and customTag2Color.
                    DB_CUSTOM_TAG_2_KEY -> {
                        if (value.contains("//")) {
                            val items = value.split("//")

                            when (items.size) {
                                2 -> {
                                    customTag2 = items[0]
                                    customTag2Color = items[1]
                                }
                                else -> {
                                    customTag2 = value
                                }
                            }
                        } else {
                            customTag2 = value
                        }
                    }
                    DB_PREMIUM_KEY -> premium = MarketFormatUtils.isTrueString(value)
                    DB_PRIVATE_KEY -> private = MarketFormatUtils.isTrueString(value)
                    DB_FREEMIUM_KEY -> freemium = MarketFormatUtils.isTrueString(value)
                    DB_NOT_AVAILABLE_KEY -> notAvailable = MarketFormatUtils.isTrueString(value)
                    DB_FEATURED_KEY -> featured = MarketFormatUtils.isTrueString(value)
                    DB_NEW_KEY -> new = MarketFormatUtils.isTrueString(value)
                    DB_LEAKS_KEY -> leaks = MarketFormatUtils.isTrueString(value)
                    DB_REVIEW_KEY -> review = formattedString(value)
                    DB_SHOW_PUB_OP_SG_KEY -> showPublicOpenSignals = MarketFormatUtils.isTrueString(value)
                    DB_SHOW_PUB_CL_SG_KEY -> showPublicClosedSignals = MarketFormatUtils.isTrueString(value)
                    DB_HIDDEN_ID_KEY -> hiddenId = value
                    DB_HIDDEN_KEY -> hidden = MarketFormatUtils.isTrueString(value)
                    DB_DEMO_KEY -> demo = MarketFormatUtils.isTrueString(value)
                    DB_DISABLED_KEY -> disabled = MarketFormatUtils.isTrueString(value)
                    DB_DELETED_KEY -> deleted = MarketFormatUtils.isTrueString(value)
                    DB_CREATION_DATE_KEY -> creationDate = MarketFormatUtils.parseTimestampDate(value)
                    DB_SPECIAL_INDEX_KEY -> orderSpecialIndex = MarketFormatUtils.parseIntOrMax(value)
                    DB_INDEX_1_KEY -> orderIndex1 = MarketFormatUtils.parseIntOrMax(value)
                    DB_INDEX_2_KEY -> orderIndex2 = MarketFormatUtils.parseIntOrMax(value)
                    DB_INDEX_3_KEY -> orderIndex3 = MarketFormatUtils.parseIntOrMax(value)
                }
            }
        }

        return this@CTSGDBLiteChannelItem
    }

    // Reads no property of this object. The SortedMap is iterated in ascending key order, so {b=2,
    // a=1} gives "a=1&b=2", and an empty map gives "". Nothing is escaped, so a value containing
    // "&" or "=" would not parse back through this class's parsers.
    fun getQueryString(params: SortedMap<String, String>): String {
        var string = ""

        for ((key, value) in params) {
            if (string.isNotEmpty()) {
                string += "&"
            }

            string += "$key=$value"
        }

        return string
    }

    // A null map does nothing. Any exception, such as an unparsable start date, ends the whole
    // loop quietly. Series stored for entries handled before the failure remain, and since HashMap
    // order is unspecified, which entries those are cannot be predicted.
    fun updateLiteChannelPerformanceFromDBString(values: HashMap<String, String>?) {
        try {
            if (values != null) {
                for (entry in values.entries) {
                    val symbol = entry.key
                    val dataString = entry.value
                    // "yyyy-MM-dd/v1,v2,...": start date, then one value per consecutive day
                    val item = dataString.split("/").toTypedArray()

                    // An entry with no "/" is skipped. Segments after the second one are ignored.
                    if (item.size  >= 2) {
                        val priceData = TreeMap<Long, Double>()
                        val date = item[0]
                        val pricesString = item[1]
                        // The start day must match yyyy-MM-dd exactly, or LocalDate.parse throws
                        // and the catch below ends the update.
                        var dateParts = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                        for (priceString in pricesString.split(",")) {
                            // Midnight in UTC makes the keys independent of the device time zone.
                            // With start day D and values "1.5,2", D maps to 1.5 and the next key,
                            // 86400 seconds later, maps to 2.0.
                            val dateEpoch = dateParts.atStartOfDay(ZoneOffset.UTC).toEpochSecond()
                            val priceValue = MarketFormatUtils.parseDoubleOrZero(priceString)

                            priceData[dateEpoch] = priceValue
                            dateParts = dateParts.plusDays(1)
                        }

                        // Replaces the whole series for this symbol instead of merging into it.
                        // Symbols missing from the map keep any series they already had.
                        performanceData[symbol] = priceData
                    }
                }
            }
        } catch (e: Exception) { }
    }

    // A null string does nothing. The format is the same as the main record, but only the
    // statistics keys are matched here. All other keys, including name and price, are ignored.
    fun updateLiteChannelStatsFromDBString(string: String?) {
        if (string != null) {
            val masterStringItems: Array<String> = string.split("&").toTypedArray()

            for (stringItem in masterStringItems) {
                val item: Array<String> = stringItem.split("=").toTypedArray()

                if (item.size == 2) {
                    val key = item[0]
                    val value = item[1]

                    when (key) {
                        DB_PNL_15D_KEY -> pnl15D = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_PNL_1M_KEY -> pnl1M = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_PNL_3M_KEY -> pnl3M = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_PNL_6M_KEY -> pnl6M = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_NUM_SIG_15D_KEY -> numSig15D = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_NUM_SIG_1M_KEY -> numSig1M = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_NUM_SIG_3M_KEY -> numSig3M = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_NUM_SIG_6M_KEY -> numSig6M = MarketFormatUtils.parseDoubleOrZero(value)
                        DB_AVG_SIG_DAILY_KEY -> avgSigD = MarketFormatUtils.parseDoubleOrZero(value)
                    }
                }
            }
        }
    }
}
