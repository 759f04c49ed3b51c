/*
 * Holds one copier's settings and state for copying a master's trades: fiat limits, position
 * counts, leverage, stop-loss, custom targets and API validity flags. The constructor picks a
 * label, deriving it from the user id when none is given, and builds a CTSGUserItem from that id
 * and label; balance, pause reason and signal handling all go through that user item. loadFromDb
 * fills settings from a CTSGDBCopierInfoItem, scaling balancePercentage, slDefault and custom
 * targets by 100, and getCustomTargetsPercent divides the targets back. copyFrom copies most
 * fields between instances but leaves userItem and the local pause reason code alone. Custom
 * targets live in one '-'-joined string that the target methods split, edit by 1-based index and
 * rejoin.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.core.AppSettings
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBCopierInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem

/**
 * The constructor parameters only seed init; afterwards userId can change only through copyFrom,
 * because its setter is private.
 */
class CTSGCopierInfoItem(userId: String, k5Label: String = "") {
    var userId: String = ""
        private set
    var alias: String = ""
    var k5Sh: String = ""
    /**
     * Never empty after init: a blank constructor label is replaced by one derived from userId.
     */
    var k5Label: String = ""

    /**
     * Entry key of this copier under copierUsers in the user's Firestore document.
     */
    val key: String
        get() = k5Label
    /**
     * Written only by loadFromDb, always with the same lowercased constant, and carried over by
     * copyFrom.
     */
    private var copierExchange: String = ""
    var masterK5Label: String = ""
    private var masterAlias: String = ""
    private var masterExchange: String = ""
    /**
     * After loadFromDb this holds the stored value passed through multiplyRounded with 100.0, so
     * it is on a percent scale.
     */
    var balancePercentage: Double = 0.0
    var fiatPerTrade: Double = 0.0
    var maxOpenFiat: Double = 0.0
    var maxLossFiat: Double = 0.0
    var maxLossPositionFiat: Double = 0.0
    var maxTargets: Int = 0
    var maxOpenPositions: Int = 0
    var maxDailyPositions: Int = 0
    var maxDailyInvestFiat: Double = 0.0
    var updateLeverage: Boolean = true
    var leverageValue: Double = 0.0
    var slToBreakEven: Boolean = false
    private var mProfitPercentage: Double = 0.0
    // Target values joined with '-'
    var customTargets: String = ""
    var forceMinTrade: Boolean = true
    var cancelUnfilledAtClose: Boolean = false
    var copyOnFilled: Boolean = false
    var isEditing: Boolean = false
    var isVirtual: Boolean = false
    var paused: Boolean = false
    /**
     * Local pause code from the DB record; getPauseReasonText uses it only when userItem, its data
     * or the data's code is null, and hasPauseReason never reads it.
     */
    private var pauseReasonCode: String = ""
    private var disabled: Boolean = false
    /**
     * Written only by copyFrom and loadFromDb.
     */
    var errorMessage: String = ""
        private set
    var creationDate: Long = 0
    var lastApiChecked: Long = 0
    private val DATE_FORMAT: String = "dd/MM/yy HH:mm:ss"
    private val DATE_FORMAT2: String = "dd/MM/yy"
    /**
     * Like balancePercentage, scaled by 100 when loaded from the DB.
     */
    var slDefault: Double = 0.0
    var spotValid: Boolean = false
    var futuresValid: Boolean = false
    var spotEnabled: Boolean = false
    var futuresEnabled: Boolean = false
    private var spotApiError: String = ""
    private var futuresApiError: String = ""

    var closeOppositeSignal: Boolean = false
    /**
     * copyFrom gives each instance its own APICredentials object; loadFromDb leaves it untouched.
     */
    var apiCredentials: APICredentials = APICredentials()
    var liteChannelItem: CTSGLiteChannelItem = CTSGLiteChannelItem()
    /**
     * Nullable, so every method reaching it uses safe calls and falls back, for example 0.0
     * balance or no pause reason, when it is null.
     */
    var userItem: CTSGUserItem? = null

    /**
     * A null argument changes nothing and still returns this. userItem and pauseReasonCode are not
     * copied, so the target keeps its own user item and pause code.
     */
    fun copyFrom(copierItem: CTSGCopierInfoItem?): CTSGCopierInfoItem {
        copierItem?.let {
            this.userId = copierItem.userId
            this.k5Label = copierItem.k5Label
            this.k5Sh = copierItem.k5Sh
            this.alias = copierItem.alias
            this.copierExchange = copierItem.copierExchange
            this.masterK5Label = copierItem.masterK5Label
            this.masterAlias = copierItem.masterAlias
            this.masterExchange = copierItem.masterExchange
            this.balancePercentage = copierItem.balancePercentage
            this.fiatPerTrade = copierItem.fiatPerTrade
            this.maxOpenFiat = copierItem.maxOpenFiat
            this.maxLossFiat = copierItem.maxLossFiat
            this.maxLossPositionFiat = copierItem.maxLossPositionFiat
            this.maxTargets = copierItem.maxTargets
            this.maxOpenPositions = copierItem.maxOpenPositions
            this.maxDailyPositions = copierItem.maxDailyPositions
            this.maxDailyInvestFiat = copierItem.maxDailyInvestFiat
            this.updateLeverage = copierItem.updateLeverage
            this.leverageValue = copierItem.leverageValue
            this.slDefault = copierItem.slDefault
            this.customTargets = copierItem.customTargets
            this.spotValid = copierItem.spotValid
            this.futuresValid = copierItem.futuresValid
            this.cancelUnfilledAtClose = copierItem.cancelUnfilledAtClose
            this.copyOnFilled = copierItem.copyOnFilled
            this.slToBreakEven = copierItem.slToBreakEven
            this.forceMinTrade = copierItem.forceMinTrade
            this.closeOppositeSignal = copierItem.closeOppositeSignal
            this.spotApiError = copierItem.spotApiError
            this.futuresApiError = copierItem.futuresApiError
            this.spotEnabled = copierItem.spotEnabled
            this.futuresEnabled = copierItem.futuresEnabled
            this.isVirtual = copierItem.isVirtual
            this.paused = copierItem.paused
            this.disabled = copierItem.disabled
            this.lastApiChecked = copierItem.lastApiChecked
            this.creationDate = copierItem.creationDate
            this.errorMessage = copierItem.errorMessage
            this.apiCredentials = APICredentials().copyFrom(copierItem.apiCredentials)
            this.isEditing = copierItem.isEditing
            // Assigned by reference, so both instances share one lite channel object.
            this.liteChannelItem = copierItem.liteChannelItem
        }

        return this
    }

    /**
     * Runs after the property initializers above, so these values replace their defaults.
     */
    init {
        this.k5Label = if (k5Label.isNotEmpty()) {
            k5Label
        } else {
            MarketFormatUtils.getK5CopierLabel(userId)
        }
        this.userId = userId
        this.spotEnabled = true
        this.futuresEnabled = true
        // Needs the final userId and k5Label, so it must stay after those assignments.
        this.userItem = CTSGUserItem().also { it.setUser(this.userId, this.k5Label) }
    }

    fun isFuturesEnabled(): Boolean {
        return futuresEnabled
    }

    /**
     * Resets only flags and the user item; fiat limits, leverage, targets and labels are kept.
     * cancelUnfilledAtClose becomes true here even though the property starts as false. A new
     * CTSGUserItem replaces the old one, dropping its data.
     */
    fun resetToDefaults(): CTSGCopierInfoItem {
        this.spotEnabled = true
        this.futuresEnabled = true
        this.spotValid = false
        this.futuresValid = false
        this.cancelUnfilledAtClose = true
        this.copyOnFilled = false
        this.slToBreakEven = false
        this.forceMinTrade = true
        this.closeOppositeSignal = false
        this.isVirtual = false
        this.paused = false
        this.pauseReasonCode = ""
        this.userItem = CTSGUserItem().also { it.setUser(this.userId, this.k5Label) }
        return this
    }

    fun clearPauseReasonCode() {
        pauseReasonCode = ""
    }

    fun resetUserItem() {
        this.userItem?.resetData()
    }

    /**
     * A null record changes nothing. userId, k5Label, apiCredentials, isEditing and
     * liteChannelItem are never touched here.
     */
    fun loadFromDb(dbCopierItem: CTSGDBCopierInfoItem?): CTSGCopierInfoItem {
        dbCopierItem?.let {
            this.copierExchange = "BYB".lowercase()
            this.masterK5Label = dbCopierItem.masterK5Label
            this.masterAlias = dbCopierItem.masterAlias
            this.masterExchange = dbCopierItem.masterExchange
            this.balancePercentage = MarketFormatUtils.multiplyRounded(dbCopierItem.balancePercentage, 100.0)
            this.fiatPerTrade = dbCopierItem.fiatPerTrade
            this.maxOpenFiat = dbCopierItem.maxOpenFiat
            this.maxLossFiat = dbCopierItem.maxLossFiat
            this.maxLossPositionFiat = dbCopierItem.maxLossPositionFiat
            this.maxTargets = dbCopierItem.maxTargets
            this.maxOpenPositions = dbCopierItem.maxOpenPositions
            this.maxDailyPositions = dbCopierItem.maxDailyPositions
            this.maxDailyInvestFiat = dbCopierItem.maxDailyInvestFiat
            this.updateLeverage = dbCopierItem.updateLeverage
            this.leverageValue = dbCopierItem.leverageValue
            this.slDefault = MarketFormatUtils.multiplyRounded(dbCopierItem.slDefault, 100.0)
            // Empty or "0" targets become "", and the rest are scaled per entry.
            this.customTargets = scaleCustomTargets(dbCopierItem.customTargets)
            this.k5Sh = dbCopierItem.k5Sh
            this.alias = dbCopierItem.alias
            this.spotValid = dbCopierItem.spotValid
            this.futuresValid = dbCopierItem.futuresValid
            this.spotApiError = dbCopierItem.spotApiError
            this.futuresApiError = dbCopierItem.futuresApiError
            this.spotEnabled = dbCopierItem.spotEnabled
            this.futuresEnabled = dbCopierItem.futuresEnabled
            this.cancelUnfilledAtClose = dbCopierItem.cancelUnfilledAtClose
            this.copyOnFilled = dbCopierItem.copyOnFilled
            this.slToBreakEven = dbCopierItem.slToBreakEven
            this.forceMinTrade = dbCopierItem.forceMinTrade
            this.closeOppositeSignal = dbCopierItem.closeOppositeSignal
            this.isVirtual = dbCopierItem.isVirtual
            this.paused = dbCopierItem.paused
            this.pauseReasonCode = dbCopierItem.pauseReasonCode
            this.disabled = dbCopierItem.disabled
            this.lastApiChecked = dbCopierItem.lastApiChecked
            this.creationDate = dbCopierItem.creationDate
            this.errorMessage = dbCopierItem.errorMessage
        }
        return this
    }

    /**
     * Checks only the local code, not the one held in userItem's data.
     */
    fun isNoMemberChannel(): Boolean {
        return pauseReasonCode.equals("ncm")
    }

    /**
     * True when paused is set or userItem's data carries a non-empty code, even if paused is
     * false.
     */
    fun isPausedOrInvalid(): Boolean {
        return paused || hasPauseReason()
    }

    fun hasPauseReason(): Boolean {
        return userItem?.data?.pauseReasonCode?.isNotEmpty() == true
    }

    fun getPauseReasonText(): String {
        // The user item's code wins whenever it is non-null, even if empty: with data code "" and
        // local code "ncm", the else branch gives the generic "paused by system" text.
        val code = userItem?.data?.pauseReasonCode ?: pauseReasonCode
        return when (code) {
            "tle" -> StringResolver.getString(R.string.user_pause_max_budget_used)
            "mvl" -> StringResolver.getString(R.string.user_pause_insufficient_amount_per_trade)
            "ncm" -> StringResolver.getString(R.string.no_member_channel_error)
            "wrk" -> StringResolver.getString(R.string.user_pause_wrong_api_keys)
            "fwa" -> StringResolver.getFormattedString(R.string.user_pause_fee_with_asset_error, "", "Bybit")
            else -> StringResolver.getString(R.string.paused_by_system)
        }
    }

    fun getFiatSymbol(): String {
        return AppSettings.getInstance().symbolForCurrentFiat
    }

    /**
     * Falls back to 0.0 when there is no user item.
     */
    fun getBalance(): Double {
        return userItem?.getTotalFiatProfit() ?: 0.0
    }

    fun getFormattedBalancePercentage(): String {
        // Balance over maxOpenFiat, then times 100: a balance of 50 with maxOpenFiat 200 gives
        // 0.25, then 25.0, shown with a sign prefix.
        val value = MarketFormatUtils.multiplyRounded(getOpenFiatPercentage(), 100.0)
        return "${MarketFormatUtils.signPrefix(value)}${MarketFormatUtils.formatPercentage(value)}"
    }

    fun getFormattedCreationDate(): String {
        // A creation date of zero or below shows as an empty string.
        return if (creationDate > 0) {
            MarketFormatUtils.formatLocalizedDate(creationDate, DATE_FORMAT2)
        } else {
            ""
        }
    }

    fun getOpenFiatPercentage(): Double {
        // Returns a ratio, not a percentage; getFormattedBalancePercentage does the scaling.
        return MarketFormatUtils.safeDivide(getBalance(), maxOpenFiat)
    }

    fun getFormattedBalance(): String {
        val value = getBalance()
        return "${MarketFormatUtils.signPrefix(value)}${MarketFormatUtils.formatTwoDecimals(value)}"
    }

    fun getFormattedMaxOpenFiat(): String {
        return MarketFormatUtils.formatAmountNoSign(maxOpenFiat, 2)
    }

    fun getFormattedFiatPerTrade(): String {
        return MarketFormatUtils.formatAmountNoSign(fiatPerTrade, 2)
    }

    // Stored targets are scaled by 100 for display; empty or "0" means no custom targets
    fun scaleCustomTargets(receivedCustomTargets: String): String {
        // Example: "0.5-1-1.5" is parsed to doubles, each is multiplied by 100, and the result
        // joins as "50.0-100.0-150.0".
        val targets = receivedCustomTargets
        if (!MarketFormatUtils.hasText(targets) || targets == "0") {
            return ""
        }
        return targets
            .split("-")
            .map { target -> MarketFormatUtils.parseDoubleOrZero(target) }
            .map { target -> MarketFormatUtils.multiplyRounded(target, 100.0) }
            .joinToString("-")
    }

    fun setDefaultCustomTargets() {
        // Three zero entries; isCustomTargetsAscending rejects this value, because the first
        // target is not above 0.
        this.customTargets = "0-0-0"
    }

    /**
     * The index is 1-based; any index past the last entry returns 0.0, as does an empty target
     * string.
     */
    fun getCustomTarget(index: Int): Double {
        if (!MarketFormatUtils.hasText(customTargets)) {
            return 0.0
        }
        val targetIndex = index - 1
        val targets = customTargets.split("-")
        return if (targets.size > targetIndex) MarketFormatUtils.parseDoubleOrZero(targets[targetIndex]) else 0.0
    }

    fun getCustomTargetCount(): Int {
        return if (MarketFormatUtils.hasText(customTargets)) {
            // A non-empty string with no '-' counts as one target.
            customTargets.split("-").size
        } else {
            0
        }
    }

    // Inverse of scaleCustomTargets: values divided by 100, "0" when there are none
    fun getCustomTargetsPercent(): String {
        // Example: "50.0-100.0" becomes "0.5-1.0"; an empty string gives "0", not "".
        if (!MarketFormatUtils.hasText(customTargets)) {
            return "0"
        }

        return customTargets
            .split("-")
            .map { target -> MarketFormatUtils.parseDoubleOrZero(target) }
            .map { target -> MarketFormatUtils.safeDivide(target, 100.0) }
            .joinToString("-")
    }

    fun clearCustomTargets() {
        this.customTargets = ""
    }

    /**
     * Uses the same 1-based index; an index past the current entries is ignored and the string
     * stays unchanged, so call resizeCustomTargets first to make room.
     */
    fun setCustomTarget(value: String, index: Int) {
        val targetIndex = index - 1
        val targets = customTargets.split("-").toMutableList()
        if (targets.size > targetIndex) {
            targets[targetIndex] = value
            customTargets = targets.joinToString("-")
        }
    }

    // Pads with "0" or drops trailing targets until there are exactly `size` entries
    fun resizeCustomTargets(size: Int) {
        // Zero or negative sizes leave the targets as they are.
        if (size <= 0) {
            return
        }

        val targets = customTargets.split("-").toMutableList()
        when {
            targets.size < size -> repeat(size - targets.size) { targets.add("0") }
            // Extra entries are removed from the end, so the lower-indexed targets survive.
            targets.size > size -> repeat(targets.size - size) { targets.removeAt(targets.size - 1) }
        }
        customTargets = targets.joinToString("-")
    }

    /**
     * Each target must be strictly greater than the one before it, and the first must be above 0:
     * "1-2-3" passes, while "1-2-2" and "0-1" fail. An empty string passes.
     */
    fun isCustomTargetsAscending(): Boolean {
        if (!MarketFormatUtils.hasText(customTargets)) {
            return true
        }

        var previous = 0.0
        for (target in customTargets.split("-")) {
            val current = MarketFormatUtils.parseDoubleOrZero(target)
            if (current <= previous) {
                return false
            }
            previous = current
        }
        return true
    }

    fun hasErrorMessage(): Boolean {
        return MarketFormatUtils.hasText(errorMessage)
    }


    /**
     * Each of these three methods forwards the signal to a different userItem operation and does
     * nothing when userItem is null.
     */
    fun closeSignal(signalDetail: KTSignalDetailItem) {
        this.userItem?.removeSignal(signalDetail);
    }

    fun addSignal(signalDetail: KTSignalDetailItem) {
        this.userItem?.cancelOpenSignal(signalDetail);
    }

    fun removeSignal(signalDetail: KTSignalDetailItem) {
        this.userItem?.flagSignal(signalDetail);
    }

    /**
     * Leaves the local pauseReasonCode in place, so isNoMemberChannel can still return true
     * afterwards.
     */
    fun clearPauseState() {
        paused = false
        userItem?.data?.pauseReasonCode = ""
    }

    /**
     * Spot wins whenever it is enabled; "FUTURES" is returned only when spot is off, whatever
     * futuresEnabled holds.
     */
    val marketType: String
        get() = if (spotEnabled) "EXCHANGE" else "FUTURES"

}
