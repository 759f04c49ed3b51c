/*
 * Builds a partial update request for a copier's settings stored in a CTMECopierInfoItem, tracking
 * which fields changed so that only those are sent. The constructor either derives the balance and
 * leverage modes from an existing item or fills in defaults for a new copier and queues them.
 * Callers then change infoItem and call addUpdateField for each field they touched.
 * buildRequestMap turns the queued fields into a key-value map, encoding the credential values
 * with a key derived from the copier id. getValidationError checks the item before it is
 * submitted.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.R
import app.util.StringResolver
import app.util.encryptKeepingOrder
import app.util.encryptKeepingOrderEight
import app.util.encryptKeepingOrderTen
import app.util.md5
import app.util.safeDivide
import java.util.HashMap
import java.util.Locale

/**
 * When forceEdit is true, the constructor treats the item as an existing copier even if isEditing
 * is false.
 */
class CTMEUpdateCopierInfoRequest(val infoItem: CTMECopierInfoItem, private val forceEdit: Boolean = false) {
    var leverageType: CTMECopierLeverageType
    var balanceType: CTMECopierBalanceType
    var masterUser: CTMEUserItem? = null
    var apiKeysUpdated = false
    /**
     * Queued fields, kept free of duplicates by addUpdateField; buildRequestMap visits them in
     * insertion order.
     */
    val updateFields: ArrayList<CTMEUpdateCopierInfoType> = arrayListOf()
    /**
     * Captures the key hash at construction, before clearApiKeys or any edit can blank
     * infoItem.k5Sh.
     */
    val initialK5SH: String = infoItem.k5Sh

    /**
     * Blanks the key hash, validity flags, check time and stored credentials, and queues every
     * related field so the cleared values are sent. The K5, K6 and PH entries are then built from
     * the cleared credentials unless onlyPublic is set.
     */
    fun clearApiKeys() {
        infoItem.k5Sh = ""; addUpdateField(CTMEUpdateCopierInfoType.K5SH)
        infoItem.spotValid = false; addUpdateField(CTMEUpdateCopierInfoType.SPOT_VALID)
        infoItem.futuresValid = false; addUpdateField(CTMEUpdateCopierInfoType.FUTURES_VALID)
        infoItem.apiCredentials.clearCredentials()
        addUpdateField(CTMEUpdateCopierInfoType.K5); addUpdateField(CTMEUpdateCopierInfoType.K6)
        addUpdateField(CTMEUpdateCopierInfoType.PH); addUpdateField(CTMEUpdateCopierInfoType.IP_LIST)
        infoItem.lastApiChecked = 0; addUpdateField(CTMEUpdateCopierInfoType.LAST_API_CHECKED)
    }


    /**
     * Both modes get a value first because the new-copier branch assigns only balanceType, and
     * leverageType must still be definitely assigned.
     */
    init {
        balanceType = CTMECopierBalanceType.BALANCE_FIXED
        leverageType = CTMECopierLeverageType.LEVERAGE_MASTER

        // For an existing copier, the master is rebuilt only from the stored label and alias.
        if (infoItem.isEditing || forceEdit) {
            masterUser = CTMEUserItem()
            masterUser?.data?.k5Label = infoItem.masterK5Label
            masterUser?.data?.alias = infoItem.masterAlias

            // A positive fiat amount takes precedence over the percentage. For example,
            // fiatPerTrade 0 with balancePercentage 25 gives BALANCE_PERC, and both at 0 gives
            // BALANCE_MASTER.
            if (infoItem.fiatPerTrade > 0)
                balanceType = CTMECopierBalanceType.BALANCE_FIXED
            else if (infoItem.balancePercentage > 0)
                balanceType = CTMECopierBalanceType.BALANCE_PERC
            else
                balanceType = CTMECopierBalanceType.BALANCE_MASTER

            // With leverageValue 3.0 the mode is FIXED whatever updateLeverage holds. With 0 and
            // updateLeverage true it is MASTER; otherwise it is CURRENT.
            if (infoItem.leverageValue > 0)
                leverageType = CTMECopierLeverageType.LEVERAGE_FIXED
            else if (infoItem.updateLeverage)
                leverageType = CTMECopierLeverageType.LEVERAGE_MASTER
            else
                leverageType = CTMECopierLeverageType.LEVERAGE_CURRENT
        }
        else {
            // For a new copier, the defaults are a fixed 10 per trade with all limits at 0.
            // masterUser stays null until the caller sets it.
            balanceType = CTMECopierBalanceType.BALANCE_FIXED
            infoItem.fiatPerTrade = 10.0
            infoItem.maxOpenFiat = 0.0
            infoItem.maxLossFiat = 0.0
            infoItem.maxLossPositionFiat = 0.0
            infoItem.maxOpenPositions = 0
            infoItem.maxDailyPositions = 0
            infoItem.cancelUnfilledAtClose = true

            // These are queued so that the defaults are sent even if the user never changes them.
            addUpdateField(CTMEUpdateCopierInfoType.ALIAS)
            addUpdateField(CTMEUpdateCopierInfoType.UPDATE_LEVERAGE)
            addUpdateField(CTMEUpdateCopierInfoType.LEVERAGE_VALUE)
            addUpdateField(CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE)
            addUpdateField(CTMEUpdateCopierInfoType.FIAT_PER_TRADE)
            addUpdateField(CTMEUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE)
        }

        // Queued on both paths. For a new copier whose masterUser was never set, MASTER_K5_LABEL
        // is sent as an empty string through orEmpty.
        addUpdateField(CTMEUpdateCopierInfoType.K5_LABEL)
        addUpdateField(CTMEUpdateCopierInfoType.MASTER_K5_LABEL)
    }

    fun isCopySpotEnabled(): Boolean = infoItem.hasSpotEnabled()

    /**
     * The contains check keeps the list unique and preserves first-insertion order.
     */
    fun addUpdateField(field: CTMEUpdateCopierInfoType) {
        if (!updateFields.contains(field))
            updateFields.add(field)
    }

    /**
     * With onlyPublic, the k5, k6 and ph entries are left out while every other queued field is
     * still written. With no queued fields, the map holds only copierId.
     */
    fun buildRequestMap(onlyPublic: Boolean = false): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        // Encryption key: second half of the MD5 of the reversed, upper-cased copier id
        val encryptCode = StringBuilder(infoItem.userId.uppercase(Locale.ROOT)).reverse().toString().md5().substring(16)

        for (field in updateFields) {
            when (field) {
                CTMEUpdateCopierInfoType.MASTER_K5_LABEL -> { map["masterK5Label"] = masterUser?.data?.k5Label.orEmpty() }
                CTMEUpdateCopierInfoType.MASTER_ALIAS -> { map["masterAlias"] = masterUser?.data?.alias.orEmpty() }
                CTMEUpdateCopierInfoType.MASTER_EXCHANGE -> { map["masterExchange"] = masterUser?.data?.exSrc.orEmpty() }
                CTMEUpdateCopierInfoType.K5_LABEL -> { map["k5Label"] = infoItem.k5Label }
                CTMEUpdateCopierInfoType.COPY_SPOT_ENABLED -> { map["spotEnabled"] = infoItem.hasSpotEnabled() }
                CTMEUpdateCopierInfoType.COPY_FUTURES_ENABLED -> { map["futuresEnabled"] = infoItem.hasFuturesEnabled() }
                // Each credential uses a different encoding variant with the same derived key.
                CTMEUpdateCopierInfoType.K5 -> { if (!onlyPublic)map["k5"] = infoItem.apiCredentials.apiKey.encryptKeepingOrder(encryptCode) }
                CTMEUpdateCopierInfoType.K6 -> { if (!onlyPublic)map["k6"] = infoItem.apiCredentials.apiSecret.encryptKeepingOrderTen(encryptCode) }
                CTMEUpdateCopierInfoType.PH -> { if (!onlyPublic)map["ph"] = infoItem.apiCredentials.apiPassphrase.encryptKeepingOrderEight(encryptCode) }
                // The IP list is written only when it is non-empty, so an empty list never appears
                // in the map, even after clearApiKeys.
                CTMEUpdateCopierInfoType.IP_LIST -> { if (infoItem.apiCredentials.assignedIPAddresses.isNotEmpty())map["ipList"] = infoItem.apiCredentials.assignedIPAddresses }
                CTMEUpdateCopierInfoType.K5SH -> { map["k5Sh"] = infoItem.k5Sh }
                CTMEUpdateCopierInfoType.ALIAS -> { map["alias"] = infoItem.alias }
                // The percentage is kept as 0–100 and sent as a fraction, so 25 becomes 0.25.
                CTMEUpdateCopierInfoType.BALANCE_PERCENTAGE -> { map["balancePercentage"] = infoItem.balancePercentage.safeDivide(100.0) }
                CTMEUpdateCopierInfoType.FIAT_PER_TRADE -> { map["fiatPerTrade"] = infoItem.fiatPerTrade }
                CTMEUpdateCopierInfoType.MAX_OPEN_FIAT -> { map["maxOpenFiat"] = infoItem.maxOpenFiat }
                CTMEUpdateCopierInfoType.MAX_LOSS_FIAT -> { map["maxLossFiat"] = infoItem.maxLossFiat }
                CTMEUpdateCopierInfoType.MAX_LOSS_POSITION_FIAT -> { map["maxLossPositionFiat"] = infoItem.maxLossPositionFiat }
                CTMEUpdateCopierInfoType.MAX_OPEN_POSITIONS -> { map["maxOpenPositions"] = infoItem.maxOpenPositions }
                CTMEUpdateCopierInfoType.MAX_DAILY_POSITIONS -> { map["maxDailyPositions"] = infoItem.maxDailyPositions }
                CTMEUpdateCopierInfoType.UPDATE_LEVERAGE -> { map["updateLeverage"] = infoItem.updateLeverage }
                CTMEUpdateCopierInfoType.LEVERAGE_VALUE -> { map["leverageValue"] = infoItem.leverageValue }
                CTMEUpdateCopierInfoType.SPOT_VALID -> { map["spotValid"] = infoItem.spotValid }
                CTMEUpdateCopierInfoType.FUTURES_VALID -> { map["futuresValid"] = infoItem.futuresValid }
                CTMEUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE -> { map["cancelUnfilledAtClose"] = infoItem.cancelUnfilledAtClose }
                CTMEUpdateCopierInfoType.COPY_ON_FILLED -> { map["copyOnFilled"] = infoItem.copyOnFilled }
                CTMEUpdateCopierInfoType.IS_VIRTUAL -> { map["isVirtual"] = infoItem.isVirtual }
                CTMEUpdateCopierInfoType.PAUSED -> { map["paused"] = infoItem.paused }
                CTMEUpdateCopierInfoType.LAST_API_CHECKED -> { map["lastApiChecked"] = infoItem.lastApiChecked }
                CTMEUpdateCopierInfoType.CREATION_DATE -> { map["creationDate"] = infoItem.creationDate }
            }
        }

        // It is written after the loop, so it is present whatever fields are queued.
        map["copierId"] = infoItem.userId
        return map
    }

    fun hasUpdateFields(): Boolean = updateFields.isNotEmpty()

    /**
     * Returns the message for the first failing rule in this order, or an empty string when all
     * rules pass. The alias must be 4 to 25 characters inclusive.
     */
    fun getValidationError(): String {
        return when {
            infoItem.alias.isEmpty() -> StringResolver.getString(R.string.ctme_copier_alias_error)
            infoItem.alias.length < 4 -> StringResolver.getFormattedString(R.string.min_alias_lenght_error, 4)
            infoItem.alias.length > 25 -> StringResolver.getFormattedString(R.string.max_alias_lenght_error, 25)
            // These are exact comparisons with 0.0, so negative amounts or leverage pass these
            // checks.
            balanceType == CTMECopierBalanceType.BALANCE_FIXED && infoItem.fiatPerTrade == 0.0 -> StringResolver.getString(R.string.invalid_balance_amount_error)
            balanceType == CTMECopierBalanceType.BALANCE_PERC && infoItem.balancePercentage == 0.0 -> StringResolver.getString(R.string.invalid_balance_percentage_error)
            balanceType == CTMECopierBalanceType.BALANCE_PERC && infoItem.balancePercentage > 100.0 -> StringResolver.getString(R.string.invalid_balance_percentage_error)
            leverageType == CTMECopierLeverageType.LEVERAGE_FIXED && infoItem.leverageValue == 0.0 -> StringResolver.getString(R.string.invalid_leverage_value_error)
            // The master check runs only after the alias, amount and leverage rules pass.
            masterUser == null -> StringResolver.getString(R.string.ctme_select_master_error)
            // API key checks apply only to a new copier that is not virtual. The key hash must be
            // set, and each enabled market (spot or futures) must have its validity flag set.
            !infoItem.isEditing && !infoItem.isVirtual -> {
                when {
                    infoItem.k5Sh.isEmpty() -> StringResolver.getString(R.string.api_key_not_set)
                    infoItem.hasSpotEnabled() && !infoItem.spotValid -> StringResolver.getString(R.string.settings_invalid_api_keys_title)
                    infoItem.hasFuturesEnabled() && !infoItem.futuresValid -> StringResolver.getString(R.string.settings_invalid_api_keys_title)
                    else -> ""
                }
            }
            else -> ""
        }
    }
}
