/*
 * Holds one copier's settings, status flags and limits in mutable fields, filled either from a
 * database record through applyDbItem or from another item through copyFrom. The constructor fills
 * an empty label from the user id through MarketFormatUtils. applyDbItem, copyFrom and
 * resetDefaults change the object in place and return it, so they chain after construction, as
 * CTMECopierUserItem does. The optional userItem link supplies stats for the active mode and is
 * the target of refreshUser; while it is null, both do nothing.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBCopierInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials

class CTMECopierInfoItem(
    var userId: String,
    var k5Label: String = ""
) {
    private val DATE_FORMAT = "dd-MM-yy HH:mm:ss"

    /**
     * Entry key of this copier under copierUsers in the user's Firestore document.
     */
    val key: String
        get() = k5Label

    var copierExchange = ""
    var masterK5Label = ""
    var masterAlias = ""
    var masterExchange = ""

    var balancePercentage = 0.0
    var fiatPerTrade = 0.0
    var maxOpenFiat = 0.0
    var maxLossFiat = 0.0
    var maxLossPositionFiat = 0.0
    var maxOpenPositions = 0
    var maxDailyPositions = 0
    var updateLeverage = true
    var leverageValue = 0.0

    var k5Sh = ""
    var alias = ""
    var creationDate: Long = 0

    var spotValid = false
    var futuresValid = false
    var spotApiError = ""
    var futuresApiError = ""
    var lastApiChecked: Long = 0

    var spotEnabled = true
    var futuresEnabled = true

    var cancelUnfilledAtClose = false
    var copyOnFilled = false

    var isVirtual = false
    var paused = false
    var disabled = false

    var apiCredentials = APICredentials()
    var isEditing = false

    /**
     * Neither applyDbItem nor copyFrom sets this, so it must be assigned separately before
     * userStats or refreshUser have any effect.
     */
    var userItem: CTMEUserItem? = null

    init {
        // No label given: derive the copier label from the user id
        if (k5Label.isEmpty()) {
            k5Label = MarketFormatUtils.getK5CopierLabel(userId)
        }
    }

    /**
     * Spot wins: with both switches on, which is the default, the mode is "EXCHANGE", and
     * "FUTURES" comes back whenever spot is off, whatever futuresEnabled holds. These are the two
     * strings CTMELiteUserStatsItem.copyFrom branches on.
     */
    val exchangeType: String
        get() = if (spotEnabled) "EXCHANGE" else "FUTURES"

    /**
     * A null record leaves every field as it was and still returns this. userId, k5Label,
     * apiCredentials, isEditing and userItem are never touched here, so the label chosen at
     * construction stays.
     */
    fun applyDbItem(dbItem: CTMEDBCopierInfoItem?): CTMECopierInfoItem {
        dbItem?.let {
            copierExchange = "BYB".lowercase()
            masterK5Label = it.masterK5Label
            masterAlias = it.masterAlias
            masterExchange = it.masterExchange

            // The stored value is multiplied by 100 on load, so a record value of 0.25 becomes
            // 25.0 here. copyFrom copies this field without scaling, so an item filled by copyFrom
            // carries the already scaled figure.
            balancePercentage = MarketFormatUtils.multiplyRounded(it.balancePercentage, 100.0)
            fiatPerTrade = it.fiatPerTrade
            maxOpenFiat = it.maxOpenFiat
            maxLossFiat = it.maxLossFiat
            maxLossPositionFiat = it.maxLossPositionFiat
            maxOpenPositions = it.maxOpenPositions
            maxDailyPositions = it.maxDailyPositions
            updateLeverage = it.updateLeverage
            leverageValue = it.leverageValue
            k5Sh = it.k5Sh
            alias = it.alias

            spotValid = it.spotValid
            futuresValid = it.futuresValid
            spotApiError = it.spotApiError
            futuresApiError = it.futuresApiError

            spotEnabled = it.spotEnabled
            futuresEnabled = it.futuresEnabled

            cancelUnfilledAtClose = it.cancelUnfilledAtClose
            copyOnFilled = it.copyOnFilled

            isVirtual = it.isVirtual
            paused = it.paused
            disabled = it.disabled

            lastApiChecked = it.lastApiChecked
            creationDate = it.creationDate
        }
        return this
    }

    /**
     * Copies the source field by field, and a null source changes nothing. userItem is not copied,
     * so this item keeps its own stats link.
     */
    fun copyFrom(fromItem: CTMECopierInfoItem?): CTMECopierInfoItem {
        fromItem?.let {
            userId = it.userId
            k5Label = it.k5Label
            k5Sh = it.k5Sh
            alias = it.alias
            copierExchange = it.copierExchange
            masterK5Label = it.masterK5Label
            masterAlias = it.masterAlias
            masterExchange = it.masterExchange
            balancePercentage = it.balancePercentage
            fiatPerTrade = it.fiatPerTrade
            maxOpenFiat = it.maxOpenFiat
            maxLossFiat = it.maxLossFiat
            maxLossPositionFiat = it.maxLossPositionFiat
            maxOpenPositions = it.maxOpenPositions
            updateLeverage = it.updateLeverage
            leverageValue = it.leverageValue
            spotValid = it.spotValid
            futuresValid = it.futuresValid
            cancelUnfilledAtClose = it.cancelUnfilledAtClose
            copyOnFilled = it.copyOnFilled
            spotApiError = it.spotApiError
            futuresApiError = it.futuresApiError
            spotEnabled = it.spotEnabled
            futuresEnabled = it.futuresEnabled
            isVirtual = it.isVirtual
            paused = it.paused
            disabled = it.disabled
            lastApiChecked = it.lastApiChecked
            creationDate = it.creationDate
            // A new APICredentials is filled from the source's, so the two items end up holding
            // different credential objects.
            apiCredentials = APICredentials().copyFrom(it.apiCredentials)
            isEditing = it.isEditing
        }
        return this
    }

    /**
     * Only switches and status flags are set here; limits, labels and disabled keep their values.
     * cancelUnfilledAtClose becomes true, unlike its false field default, so a copier created
     * through getCopier starts with it on.
     */
    fun resetDefaults(): CTMECopierInfoItem {
        spotEnabled = true
        futuresEnabled = true
        spotValid = false
        futuresValid = false
        cancelUnfilledAtClose = true
        copyOnFilled = false
        isVirtual = false
        paused = false
        return this
    }

    fun hasApiCredentials(): Boolean {
        val pauseCode = userItem?.data?.pauseReasonCode
        return !pauseCode.isNullOrEmpty()
    }

    fun hasFuturesEnabled(): Boolean = futuresEnabled

    fun hasSpotEnabled(): Boolean = spotEnabled

    /**
     * Calls clearAllItems on the linked user item, if there is one.
     */
    fun refreshUser() {
        userItem?.clearAllItems()
    }

    /**
     * Looks up the linked user's stats for the current exchangeType, so turning spotEnabled off
     * switches to the futures stats. The result is null when no userItem is linked.
     */
    val userStats: CTMELiteUserStatsItem?
        get() = userItem?.getUserStatsByMode(exchangeType)
}
