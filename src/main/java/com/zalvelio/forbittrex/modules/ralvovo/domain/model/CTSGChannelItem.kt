/*
 * Holds a signal channel's detail data, its lite channel flags, and three lists of open, closed
 * and failure signals built from database items. Each signal update clears its list and converts
 * the entries of both its ex and ft maps through CTSGDBGenericSignalItem.toSignalDetailItem. The
 * conversion uses the current data.k5Label and the caller's info lookup, drops null results, sorts
 * the list and marks it fetched. The label is read at conversion time, so updateWithDBChannelItem
 * or setK5Label must run before the signal updates for that label to apply. Most boolean accessors
 * read liteChannelItem flags or test detail fields with MarketFormatUtils.hasText.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBClosedSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBFailureSignalsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBGenericSignalItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBOpenSignalsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import java.net.URLDecoder

class CTSGChannelItem {
    /**
     * Replaced as a whole by updateWithDBChannelItem, while setK5Label changes the current
     * instance in place.
     */
    var data = CTSGChannelItemDetailData()
        private set
    val openSignals = ArrayList<KTSignalDetailItem>()
    val closedSignals = ArrayList<KTSignalDetailItem>()
    val failureSignals = ArrayList<KTSignalDetailItem>()
    /**
     * Set true by the matching update method, and otherwise changed only through the public
     * setters.
     */
    private var openSignalsFetched = false
    private var closedSignalsFetched = false
    private var failureSignalsFetched = false

    var linkedChannelItem: CTSGLiteChannelItem? = null

    var liteChannelItem = CTSGLiteChannelItem()

    fun getHasTwitter(): Boolean {
        return MarketFormatUtils.hasText(data.twitter)
    }

    fun getHasWebsite(): Boolean {
        return MarketFormatUtils.hasText(data.website)
    }

    fun getHasYoutube(): Boolean {
        return MarketFormatUtils.hasText(data.youtube)
    }

    fun updateWithDBChannelItem(item: CTSGDBChannelItem): CTSGChannelItem {
        // A fresh data object is built, so a k5Label set earlier through setK5Label is discarded
        // here.
        data = CTSGChannelItemDetailData().initWithDBItem(item.data)
        return this
    }

    fun isLiteVerified(): Boolean {
        return liteChannelItem.isShowPublicClosedSignals
    }

    fun isLiteActive(): Boolean {
        return liteChannelItem.isShowPublicClosedSignals
    }

    fun isLiteRestricted(): Boolean {
        return liteChannelItem.isShowPublicOpenSignals
    }

    fun isLiteArchived(): Boolean {
        return liteChannelItem.isNotAvailable
    }

    fun updateWithDBClosedSignalsItem(
        item: CTSGDBClosedSignalsItem,
        getInfoItem: (String, String) -> ExchangeInfoItem?
    ): CTSGChannelItem {
        // Clearing first makes a repeated call replace the list rather than append to it, and null
        // or empty maps leave it empty.
        closedSignals.clear()

        if (!item.exClosedSignals.isNullOrEmpty()) {
            for ((signalID, genericSignalItem) in item.exClosedSignals) {
                // Entries from the ex map are converted before those from the ft map, and each
                // conversion passes false as its final argument.
                val signalDetailItem = CTSGDBGenericSignalItem.toSignalDetailItem(
                    signalID,
                    genericSignalItem,
                    data.k5Label,
                    getInfoItem,
                    false
                )

                // Entries the converter cannot turn into a detail item are skipped without any
                // error.
                if (signalDetailItem != null) {
                    closedSignals.add(signalDetailItem)
                }
            }
        }

        if (!item.ftClosedSignals.isNullOrEmpty()) {
            for ((signalID, genericSignalItem) in item.ftClosedSignals) {
                val signalDetailItem = CTSGDBGenericSignalItem.toSignalDetailItem(
                    signalID,
                    genericSignalItem,
                    data.k5Label,
                    getInfoItem,
                    false
                )

                if (signalDetailItem != null) {
                    closedSignals.add(signalDetailItem)
                }
            }
        }

        // Sorts newest finish first, with ties broken by newest creation. For example, finish and
        // creation pairs (10,3), (10,5) and (8,9) end up ordered (10,5), (10,3), (8,9).
        if (closedSignals.isNotEmpty()) {
            closedSignals.sortWith(compareByDescending<KTSignalDetailItem> { it.finishDate }
                .thenByDescending { it.creationDate })
        }

        // Set even when no entry converted, so an empty list still counts as fetched.
        closedSignalsFetched = true

        return this
    }

    fun updateWithDBFailureSignalsItem(
        item: CTSGDBFailureSignalsItem,
        getInfoItem: (String, String) -> ExchangeInfoItem?
    ): CTSGChannelItem {
        // Follows the same clear, convert and filter steps as the closed list, but reads the
        // failure maps.
        failureSignals.clear()

        if (!item.exFailureSignals.isNullOrEmpty()) {
            for ((signalID, genericSignalItem) in item.exFailureSignals) {
                val signalDetailItem = CTSGDBGenericSignalItem.toSignalDetailItem(
                    signalID,
                    genericSignalItem,
                    data.k5Label,
                    getInfoItem,
                    false
                )

                if (signalDetailItem != null) {
                    failureSignals.add(signalDetailItem)
                }
            }
        }

        if (!item.ftFailureSignals.isNullOrEmpty()) {
            for ((signalID, genericSignalItem) in item.ftFailureSignals) {
                val signalDetailItem = CTSGDBGenericSignalItem.toSignalDetailItem(
                    signalID,
                    genericSignalItem,
                    data.k5Label,
                    getInfoItem,
                    false
                )

                if (signalDetailItem != null) {
                    failureSignals.add(signalDetailItem)
                }
            }
        }

        // Uses the same finish-then-creation descending order as the closed signals.
        if (failureSignals.isNotEmpty()) {
            failureSignals.sortWith(compareByDescending<KTSignalDetailItem> { it.finishDate }
                .thenByDescending { it.creationDate })
        }

        failureSignalsFetched = true

        return this
    }

    fun updateWithDBOpenSignalsItem(
        item: CTSGDBOpenSignalsItem,
        getInfoItem: (String, String) -> ExchangeInfoItem?
    ): CTSGChannelItem {
        // Clears before converting, so repeated calls replace the open list rather than append to
        // it.
        openSignals.clear()

        if (!item.exOpenSignals.isNullOrEmpty()) {
            for ((signalID, genericSignalItem) in item.exOpenSignals) {
                val signalDetailItem = CTSGDBGenericSignalItem.toSignalDetailItem(
                    signalID,
                    genericSignalItem,
                    data.k5Label,
                    getInfoItem,
                    false
                )

                if (signalDetailItem != null) {
                    openSignals.add(signalDetailItem)
                }
            }
        }

        if (!item.ftOpenSignals.isNullOrEmpty()) {
            for ((signalID, genericSignalItem) in item.ftOpenSignals) {
                val signalDetailItem = CTSGDBGenericSignalItem.toSignalDetailItem(
                    signalID,
                    genericSignalItem,
                    data.k5Label,
                    getInfoItem,
                    false
                )

                if (signalDetailItem != null) {
                    openSignals.add(signalDetailItem)
                }
            }
        }

        if (openSignals.isNotEmpty()) {
            // Ordered by creation date only. Because sortWith is stable, equal dates keep ex
            // entries ahead of ft entries.
            openSignals.sortWith(compareByDescending<KTSignalDetailItem> { it.creationDate })
        }

        // Marked fetched whether or not any entries converted.
        openSignalsFetched = true

        return this
    }

    fun isClosedSignalsFetched() = closedSignalsFetched

    fun isFailureSignalsFetched() = failureSignalsFetched

    fun isLiteEnabled() = liteChannelItem.isDemo

    fun isLiteSubscribed() = liteChannelItem.isPrivate

    fun isVerified() = isLiteVerified()

    /**
     * Returns the negation of the same flag that isLiteArchived and isLiteHidden return.
     */
    fun isNotLiteArchived() = !liteChannelItem.isNotAvailable

    fun isOpenSignalsFetched() = openSignalsFetched

    fun isLiteHidden() = liteChannelItem.isNotAvailable

    fun setClosedSignalsFetched(v: Boolean) {
        closedSignalsFetched = v
    }

    fun setOpenSignalsFetched(v: Boolean) {
        openSignalsFetched = v
    }

    fun setFailureSignalsFetched(v: Boolean) {
        failureSignalsFetched = v
    }

    /**
     * Affects only conversions run after this call, since lists built earlier keep their old
     * labels. A later updateWithDBChannelItem also replaces it.
     */
    fun setK5Label(k5Label: String) {
        data.k5Label = k5Label
    }

    fun getChannelDiscount() = data.channelDiscount

    /**
     * Percent-decodes the stored URL, turning plus signs into spaces, and throws
     * IllegalArgumentException on a malformed escape.
     */
    fun getIconUrl(): String = URLDecoder.decode(liteChannelItem.iconUrl, "UTF-8")

    fun getLinkedChannel() = data.linkedChannel

    fun getPricingText() = data.pricingText

    fun getPtaDiscount() = data.ptaDiscount

    fun hasLiteDescription2() = MarketFormatUtils.hasText(data.description)

    fun hasChannelDiscount() = MarketFormatUtils.hasText(data.channelDiscount)

    /**
     * Checks the raw stored value, so a non-empty string can still fail in getIconUrl's decode.
     */
    fun hasIconUrl() = MarketFormatUtils.hasText(liteChannelItem.iconUrl)

    fun isRestricted() = isLiteRestricted()

    fun hasLiteDiscord() = MarketFormatUtils.hasText(data.discord)

    fun hasLiteEmail() = MarketFormatUtils.hasText(data.email)

    fun hasLiteInstagram() = MarketFormatUtils.hasText(data.instagram)

    fun isLiteFreemium() = liteChannelItem.isFreemium

    fun hasLinkedChannel() = MarketFormatUtils.hasText(data.linkedChannel)

    fun hasLitePricingText() = MarketFormatUtils.hasText(data.pricingText)

    fun hasLitePtaDiscount() = MarketFormatUtils.hasText(data.ptaDiscount)

    /**
     * Alias of isLiteRestricted, which reads isShowPublicOpenSignals.
     */
    fun hasLiteRestrictedFlag() = isLiteRestricted()

    /**
     * Alias of isLiteActive, which reads isShowPublicClosedSignals.
     */
    fun isLiteSubscribedFlag() = isLiteActive()

    fun hasTelegramChannelUrl() = MarketFormatUtils.hasText(data.tgChannelUrl)

    fun hasTelegramAdminUrl() = MarketFormatUtils.hasText(data.tgAdminUrl)
}
