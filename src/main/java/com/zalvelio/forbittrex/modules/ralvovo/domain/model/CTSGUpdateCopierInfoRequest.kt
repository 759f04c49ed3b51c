/*
 * Builds a copier settings update on top of a shared CTSGCopierInfoItem, which it changes in
 * place. The constructor picks the balance, leverage, stop-loss and target modes from an item
 * being edited. For a new virtual or real copier, it writes defaults into the item instead. In
 * every case it queues field types in updateFields. Callers may queue more fields or call
 * clearApiKeys before buildRequestMap turns each queued type into a request entry, encrypting
 * credentials with a key derived from the copier id. validationError checks the same modes and
 * item values and returns an empty string when every check passes.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import java.util.ArrayList

/**
 * telId is the first thing validationError checks and is always sent as "telId". forceEdit sends
 * construction down the editing branch even when infoItem.isEditing is false, so the item's values
 * are read rather than overwritten with defaults.
 */
class CTSGUpdateCopierInfoRequest(
    val infoItem: CTSGCopierInfoItem,
    private val telId: String,
    private val forceEdit: Boolean = false
) {
    /**
     * Order of insertion is the order buildRequestMap emits entries; addUpdateField keeps each
     * type at most once.
     */
    val updateFields = ArrayList<CTSGUpdateCopierInfoType>()
    /**
     * Snapshot of the key hash at construction, taken before clearApiKeys or any other change can
     * blank infoItem.k5Sh.
     */
    val initialK5SH: String

    var apiKeysUpdated = false
    var balanceType: CTSGCopierBalanceType
    var leverageType: CTSGCopierLeverageType
    var slType: CTSGCopierSLType
    var tgType: CTSGCopierTGType

    /**
     * Defaults are assigned first so every mode property holds a value even on branches that never
     * touch it.
     */
    init {
        this.initialK5SH = infoItem.k5Sh
        balanceType = CTSGCopierBalanceType.BALANCE_FIXED
        leverageType = CTSGCopierLeverageType.LEVERAGE_CURRENT
        slType = CTSGCopierSLType.CHANNEL
        tgType = CTSGCopierTGType.CHANNEL
        if (infoItem.isEditing || forceEdit) {
            // A fixed amount wins over a percentage. With fiatPerTrade 0 and balancePercentage 25
            // the mode becomes BALANCE_PERC; with both at 0 it stays BALANCE_FIXED from the
            // default.
            if (infoItem.fiatPerTrade > 0.0) {
                balanceType = CTSGCopierBalanceType.BALANCE_FIXED
            } else if (infoItem.balancePercentage > 0.0) {
                balanceType = CTSGCopierBalanceType.BALANCE_PERC
            }
            // Any positive stored leverage means the copier uses a fixed value; 0 means follow the
            // current leverage.
            if (infoItem.leverageValue > 0.0) {
                leverageType = CTSGCopierLeverageType.LEVERAGE_FIXED
            } else {
                leverageType = CTSGCopierLeverageType.LEVERAGE_CURRENT
            }
            if (infoItem.slDefault > 0.0) {
                slType = CTSGCopierSLType.CUSTOM
            } else {
                slType = CTSGCopierSLType.CHANNEL
            }
            // Any text in customTargets switches target handling to CUSTOM, even before
            // validationError checks its contents.
            if (MarketFormatUtils.hasText(infoItem.customTargets)) {
                tgType = CTSGCopierTGType.CUSTOM
            } else {
                tgType = CTSGCopierTGType.CHANNEL
            }
        } else if (infoItem.isVirtual) {
            balanceType = CTSGCopierBalanceType.BALANCE_FIXED
            infoItem.fiatPerTrade = 100.0
            infoItem.maxOpenFiat = 1000.0
            infoItem.maxLossFiat = 0.0
            infoItem.maxLossPositionFiat = 0.0
            infoItem.maxTargets = 0
            infoItem.maxOpenPositions = 0
            infoItem.maxDailyPositions = 0
            infoItem.maxDailyInvestFiat = 0.0
            infoItem.cancelUnfilledAtClose = true
            infoItem.leverageValue = 10.0
            leverageType = CTSGCopierLeverageType.LEVERAGE_FIXED
            addUpdateField(CTSGUpdateCopierInfoType.ALIAS)
            addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
            addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
            addUpdateField(CTSGUpdateCopierInfoType.UPDATE_LEVERAGE)
            addUpdateField(CTSGUpdateCopierInfoType.LEVERAGE_VALUE)
            addUpdateField(CTSGUpdateCopierInfoType.SL_TO_BREAK_EVEN)
            addUpdateField(CTSGUpdateCopierInfoType.FORCE_MIN_TRADE)
            addUpdateField(CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE)
            addUpdateField(CTSGUpdateCopierInfoType.MAX_OPEN_FIAT)
            addUpdateField(CTSGUpdateCopierInfoType.FIAT_PER_TRADE)
            addUpdateField(CTSGUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE)
        } else {
            balanceType = CTSGCopierBalanceType.BALANCE_FIXED
            infoItem.fiatPerTrade = 10.0
            infoItem.maxOpenFiat = 0.0
            infoItem.maxLossFiat = 0.0
            infoItem.maxLossPositionFiat = 0.0
            infoItem.maxTargets = 0
            infoItem.maxOpenPositions = 0
            infoItem.maxDailyPositions = 0
            infoItem.maxDailyInvestFiat = 0.0
            infoItem.cancelUnfilledAtClose = true
            leverageType = CTSGCopierLeverageType.LEVERAGE_CURRENT
            addUpdateField(CTSGUpdateCopierInfoType.ALIAS)
            addUpdateField(CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS)
            addUpdateField(CTSGUpdateCopierInfoType.CUSTOM_TARGETS)
            addUpdateField(CTSGUpdateCopierInfoType.UPDATE_LEVERAGE)
            addUpdateField(CTSGUpdateCopierInfoType.LEVERAGE_VALUE)
            addUpdateField(CTSGUpdateCopierInfoType.SL_TO_BREAK_EVEN)
            addUpdateField(CTSGUpdateCopierInfoType.FORCE_MIN_TRADE)
            addUpdateField(CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE)
            addUpdateField(CTSGUpdateCopierInfoType.FIAT_PER_TRADE)
            addUpdateField(CTSGUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE)
        }
        // Both labels are queued on every branch, last for new copiers and as the only entries for
        // edited ones.
        addUpdateField(CTSGUpdateCopierInfoType.K5_LABEL)
        addUpdateField(CTSGUpdateCopierInfoType.MASTER_K5_LABEL)
    }

    /**
     * contains is a linear scan, which is fine for a list bounded by the number of field types;
     * repeated calls leave one entry.
     */
    fun addUpdateField(type: CTSGUpdateCopierInfoType) {
        if (!this.updateFields.contains(type)) {
            this.updateFields.add(type)
        }
    }

    /**
     * Becomes true after clearApiKeys, and validationError then reports api_key_not_set for any
     * non-virtual copier.
     */
    val isK5ShEmpty: Boolean
        get() = this.infoItem.k5Sh.isEmpty()

    /**
     * Blanks the key hash, marks spot and futures access invalid, clears the stored credentials
     * and resets the last-check time to 0. Each change is queued so the next request carries the
     * blanked values rather than leaving the old ones in place.
     */
    fun clearApiKeys() {
        this.infoItem.k5Sh = ""
        addUpdateField(CTSGUpdateCopierInfoType.K5SH)

        this.infoItem.spotValid = false
        addUpdateField(CTSGUpdateCopierInfoType.SPOT_VALID)
        this.infoItem.futuresValid = false
        addUpdateField(CTSGUpdateCopierInfoType.FUTURES_VALID)

        this.infoItem.apiCredentials.clearCredentials()
        addUpdateField(CTSGUpdateCopierInfoType.K5)
        addUpdateField(CTSGUpdateCopierInfoType.K6)
        addUpdateField(CTSGUpdateCopierInfoType.PH)
        addUpdateField(CTSGUpdateCopierInfoType.IP_LIST)

        this.infoItem.lastApiChecked = 0L
        addUpdateField(CTSGUpdateCopierInfoType.LAST_API_CHECKED)
    }

    /**
     * onlyPublic leaves out only the k5, k6 and ph entries; k5Sh, ipList and every other queued
     * field are still sent.
     */
    fun buildRequestMap(onlyPublic: Boolean = false): Map<String, Any?> {
        val map = java.util.HashMap<String, Any?>()

        // The key for the credential fields is derived from the reversed upper-case copier id
        val upperUserId = this.infoItem.userId.uppercase(java.util.Locale.ROOT)
        // The id is upper-cased with Locale.ROOT so the key does not change with the device
        // language, then reversed; for example "ab12" becomes "AB12", then "21BA".
        val reversed = StringBuilder(upperUserId).reverse().toString()
        // substring(16) drops the first 16 characters of the digest text, so md5Hex must return
        // more than 16 characters or this throws. It is computed on every call, even when no
        // credential field is queued.
        val md5Prefix = MarketFormatUtils.md5Hex(reversed).substring(16)

        // Types not matched below fall to the empty else branch and add nothing.
        for (i in this.updateFields) {
            when (i) {
                CTSGUpdateCopierInfoType.K5_LABEL -> map.put("k5Label", this.infoItem.k5Label)
                CTSGUpdateCopierInfoType.MASTER_K5_LABEL -> {
                    // The master label is taken from liteChannelItem, not from
                    // infoItem.masterK5Label, and is sent as an empty string when that item is
                    // null.
                    val liteItem = this.infoItem.liteChannelItem
                    val masterK5Label = liteItem?.k5Label?:""
                    map.put("masterK5Label", masterK5Label)
                }

                CTSGUpdateCopierInfoType.COPY_SPOT_ENABLED -> {
                    map.put("spotEnabled", this.infoItem.spotEnabled)
                }

                CTSGUpdateCopierInfoType.COPY_FUTURES_ENABLED -> {
                    map.put("futuresEnabled", this.infoItem.futuresEnabled)
                }

                // Each credential goes through a different MarketFormatUtils routine keyed by the
                // same md5Prefix. Under onlyPublic the key is omitted entirely rather than sent
                // empty.
                CTSGUpdateCopierInfoType.K5 -> {
                    if (!onlyPublic) {
                        map.put(
                            "k5",
                            MarketFormatUtils.encryptRotatedTen(
                                this.infoItem.apiCredentials.apiKey,
                                md5Prefix
                            )
                        )
                    }
                }

                CTSGUpdateCopierInfoType.K6 -> {
                    if (!onlyPublic) {
                        map.put(
                            "k6",
                            MarketFormatUtils.encryptRotatedEight(
                                this.infoItem.apiCredentials.apiSecret,
                                md5Prefix
                            )
                        )
                    }
                }

                CTSGUpdateCopierInfoType.PH -> {
                    if (!onlyPublic) {
                        map.put(
                            "ph",
                            MarketFormatUtils.encryptReversed(
                                this.infoItem.apiCredentials.apiPassphrase,
                                md5Prefix
                            )
                        )
                    }
                }

                CTSGUpdateCopierInfoType.IP_LIST -> {
                    // An empty IP list produces no ipList key at all.
                    if (this.infoItem.apiCredentials.assignedIPAddresses.isNotEmpty()) {
                        map.put("ipList", this.infoItem.apiCredentials.assignedIPAddresses)
                    }
                }

                CTSGUpdateCopierInfoType.K5SH -> map.put("k5Sh", this.infoItem.k5Sh)
                CTSGUpdateCopierInfoType.ALIAS -> map.put("alias", this.infoItem.alias)
                CTSGUpdateCopierInfoType.BALANCE_PERCENTAGE -> {
                    // The UI percentage is sent as a fraction: 25 becomes 0.25.
                    map.put(
                        "balancePercentage",
                        MarketFormatUtils.safeDivide(this.infoItem.balancePercentage, 100.0)
                    )
                }

                CTSGUpdateCopierInfoType.FIAT_PER_TRADE -> map.put(
                    "fiatPerTrade",
                    this.infoItem.fiatPerTrade
                )

                CTSGUpdateCopierInfoType.MAX_OPEN_FIAT -> map.put(
                    "maxOpenFiat",
                    this.infoItem.maxOpenFiat
                )

                CTSGUpdateCopierInfoType.MAX_LOSS_FIAT -> map.put(
                    "maxLossFiat",
                    this.infoItem.maxLossFiat
                )

                CTSGUpdateCopierInfoType.MAX_LOSS_POSITION_FIAT -> {
                    map.put("maxLossPositionFiat", this.infoItem.maxLossPositionFiat)
                }

                CTSGUpdateCopierInfoType.MAX_TARGETS -> map.put(
                    "maxTargets",
                    this.infoItem.maxTargets
                )

                CTSGUpdateCopierInfoType.MAX_OPEN_POSITIONS -> {
                    map.put("maxOpenPositions", this.infoItem.maxOpenPositions)
                }

                CTSGUpdateCopierInfoType.MAX_DAILY_POSITIONS -> {
                    map.put("maxDailyPositions", this.infoItem.maxDailyPositions)
                }

                CTSGUpdateCopierInfoType.MAX_DAILY_INVEST_FIAT -> {
                    map.put("maxDailyInvestFiat", this.infoItem.maxDailyInvestFiat)
                }

                CTSGUpdateCopierInfoType.DEFAULT_STOP_LOSS -> {
                    // Sent as a fraction like balancePercentage; the 50 cap enforced in
                    // validationError becomes 0.5 here.
                    map.put(
                        "slDefault",
                        MarketFormatUtils.safeDivide(this.infoItem.slDefault, 100.0)
                    )
                }

                CTSGUpdateCopierInfoType.CUSTOM_TARGETS -> {
                    map.put("customTargets", this.infoItem.customTargets)
                }

                CTSGUpdateCopierInfoType.UPDATE_LEVERAGE -> {
                    map.put("updateLeverage", this.infoItem.updateLeverage)
                }

                CTSGUpdateCopierInfoType.LEVERAGE_VALUE -> {
                    map.put("leverageValue", this.infoItem.leverageValue)
                }

                CTSGUpdateCopierInfoType.SL_TO_BREAK_EVEN -> {
                    map.put("slToBreakEven", this.infoItem.slToBreakEven)
                }

                CTSGUpdateCopierInfoType.FORCE_MIN_TRADE -> {
                    map.put("forceMinTrade", this.infoItem.forceMinTrade)
                }

                CTSGUpdateCopierInfoType.CLOSE_OPPOSITE_SIGNAL -> {
                    map.put("closeOppositeSignal", this.infoItem.closeOppositeSignal)
                }

                CTSGUpdateCopierInfoType.SPOT_VALID -> {
                    map.put("spotValid", this.infoItem.spotValid)
                }

                CTSGUpdateCopierInfoType.FUTURES_VALID -> {
                    map.put("futuresValid", this.infoItem.futuresValid)
                }

                CTSGUpdateCopierInfoType.CANCEL_UNFILLED_AT_CLOSE -> {
                    map.put("cancelUnfilledAtClose", this.infoItem.cancelUnfilledAtClose)
                }

                CTSGUpdateCopierInfoType.COPY_ON_FILLED -> {
                    map.put("copyOnFilled", this.infoItem.copyOnFilled)
                }

                CTSGUpdateCopierInfoType.IS_VIRTUAL -> {
                    map.put("isVirtual", this.infoItem.isVirtual)
                }

                CTSGUpdateCopierInfoType.PAUSED -> {
                    // Sends the combined paused-or-invalid state from the item rather than a
                    // single stored flag.
                    map.put("paused", this.infoItem.isPausedOrInvalid())
                }

                CTSGUpdateCopierInfoType.LAST_API_CHECKED -> {
                    map.put("lastApiChecked", this.infoItem.lastApiChecked)
                }

                CTSGUpdateCopierInfoType.CREATION_DATE -> {
                    map.put("creationDate", this.infoItem.creationDate)
                }

                else -> {}
            }
        }

        // Added after the loop, so these two keys are present even with nothing queued and
        // overwrite any same-named entry.
        map.put("copierId", this.infoItem.userId)
        map.put("telId", this.telId)
        return map
    }

    /**
     * The constructor always queues the two label fields, so this stays true unless the public
     * list is emptied from outside.
     */
    fun hasUpdateFields(): Boolean = this.updateFields.isNotEmpty()

    /**
     * The first failing check in the chain picks the message, and an empty string means valid. The
     * API-key checks after the chain run independently and replace whatever the chain chose.
     */
    val validationError: String
        get() {
            var errorMessage: String
            // A missing messaging id is reported before any amount or mode problem.
            if (MarketFormatUtils.isBlank(this.telId)) {
                errorMessage = StringResolver.getString(R.string.connect_telegram_account_copier_error)
            } else if (this.balanceType == CTSGCopierBalanceType.BALANCE_FIXED
                && this.infoItem.fiatPerTrade == 0.0
            ) {
                // A fixed balance needs a non-zero per-trade amount that does not exceed the
                // budget; with fiatPerTrade 10 and maxOpenFiat 0 the next branch fires.
                errorMessage = StringResolver.getString(R.string.invalid_balance_amount_error)
            } else if (this.balanceType == CTSGCopierBalanceType.BALANCE_FIXED
                && this.infoItem.fiatPerTrade > this.infoItem.maxOpenFiat
            ) {
                errorMessage = StringResolver.getString(R.string.invalid_balance_amount_error)
            } else if (this.balanceType == CTSGCopierBalanceType.BALANCE_PERC
                && this.infoItem.balancePercentage == 0.0
            ) {
                // Percentage mode accepts values above 0 up to 100 inclusive.
                errorMessage = StringResolver.getString(R.string.invalid_balance_percentage_error)
            } else if (this.balanceType == CTSGCopierBalanceType.BALANCE_PERC
                && this.infoItem.balancePercentage > 100.0
            ) {
                errorMessage = StringResolver.getString(R.string.invalid_balance_percentage_error)
            } else if (this.infoItem.futuresEnabled
                && this.leverageType == CTSGCopierLeverageType.LEVERAGE_FIXED
                && this.infoItem.leverageValue == 0.0
            ) {
                // A zero fixed leverage only fails when futures copying is on; spot-only copiers
                // skip this check.
                errorMessage = StringResolver.getString(R.string.invalid_leverage_value_error)
            } else if (this.slType == CTSGCopierSLType.CUSTOM
                && this.infoItem.slDefault == 0.0
            ) {
                errorMessage = StringResolver.getString(R.string.invalid_sl_value_error)
            } else if (this.slType == CTSGCopierSLType.CUSTOM
                && this.infoItem.slDefault > 50.0
            ) {
                // 50 is passed as the format argument so the message shows the same limit the
                // condition tests.
                errorMessage = StringResolver.getString(R.string.invalid_max_sl_value_error, 50)
            } else if (!this.infoItem.spotEnabled
                && !this.infoItem.futuresEnabled
            ) {
                errorMessage = StringResolver.getString(R.string.select_trading_mode_error)
            } else if (this.infoItem.maxOpenFiat <= 0.0) {
                errorMessage = StringResolver.getString(R.string.invalid_budget_error)
            } else if (this.infoItem.fiatPerTrade > this.infoItem.maxOpenFiat) {
                errorMessage = StringResolver.getString(R.string.invalid_budget_error)
            } else if (!MarketFormatUtils.hasText(this.infoItem.customTargets)) {
                // Without custom targets the target-count and ordering checks are skipped and the
                // chain ends as valid.
                errorMessage = ""
            } else if (this.infoItem.maxTargets > 0
                && this.infoItem.maxTargets < this.infoItem.getCustomTargetCount()
            ) {
                // maxTargets 0 means no limit. With maxTargets 2 and three custom targets, this
                // error is returned.
                errorMessage = StringResolver.getString(R.string.invalid_max_targets)
            } else if (!this.infoItem.isCustomTargetsAscending()) {
                errorMessage = StringResolver.getString(R.string.wrong_target_sequence)
            } else {
                errorMessage = ""
            }

            // Virtual copiers skip the key checks. For real ones, an empty key hash or a mode
            // enabled without matching validity overrides any earlier result; for example, a blank
            // telId plus an empty k5Sh yields api_key_not_set.
            if (!this.infoItem.isVirtual) {
                if (this.infoItem.k5Sh.isEmpty()) {
                    errorMessage = StringResolver.getString(R.string.api_key_not_set)
                } else if (this.infoItem.spotEnabled && !this.infoItem.spotValid) {
                    errorMessage = StringResolver.getString(R.string.api_keys_missing_permissions)
                } else if (this.infoItem.futuresEnabled && !this.infoItem.futuresValid) {
                    errorMessage = StringResolver.getString(R.string.api_keys_missing_permissions)
                }
            }
            return errorMessage
        }
}
