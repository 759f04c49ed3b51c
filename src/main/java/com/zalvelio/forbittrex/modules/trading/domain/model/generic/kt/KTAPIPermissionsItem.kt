/*
 * Holds one API key's permission flags, error text and rebate flags, and answers whether the key
 * meets a given permission or trading mode. isPermissionEnabled maps each ApiPermission to one
 * flag, and getPermissionLabel builds on its result to pick a string resource. The mode checks
 * accept a key when either the general reading or trading flag, or the flag for the matching
 * market, is set. requiredPermissions is a list that callers fill through replacePermissions.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.R
import app.util.StringResolver
import app.util.TradingConstants.ApiPermission

class KTAPIPermissionsItem(
    private var readingEnabled: Boolean = false,
    private var tradingEnabled: Boolean = false,
    private var withdrawalEnabled: Boolean = false,
    private var ipRestricted: Boolean = false,
    private var expirationTime: Long = 0,
    private var creationTime: Long = 0,
    var error: String = "",
    private var isSubAccount: Boolean = false,
    var uuid: String = ""
) {

    // -------------------------------------------------------------------------
    // Per-market permission flags
    // -------------------------------------------------------------------------
    var spotReadingEnabled: Boolean = false
    var futuresReadingEnabled: Boolean = false
    private var marginReadingEnabled: Boolean = false
    var spotTradingEnabled: Boolean = false
    var futuresTradingEnabled: Boolean = false
    private var marginTradingEnabled: Boolean = false

    // -------------------------------------------------------------------------
    // Rebate fields
    // -------------------------------------------------------------------------
    var spotRebate: Boolean = false
    var futuresRebate: Boolean = false
    var showRebateIndicators: Boolean = false

    // -------------------------------------------------------------------------
    // Permissions that are checked for this key; replaced via replacePermissions().
    // -------------------------------------------------------------------------
    val requiredPermissions: ArrayList<ApiPermission> = arrayListOf()

    /**
     * Clears and refills the same list instead of assigning a new one, so anyone holding
     * requiredPermissions sees the new contents. Later changes to the argument list do not carry
     * over.
     */
    fun replacePermissions(permissions: ArrayList<ApiPermission>) {
        requiredPermissions.clear()
        requiredPermissions.addAll(permissions)
    }

    /**
     * Read-only view of error; writes go through error or setErrorMessage.
     */
    val errorText: String get() = error

    /**
     * Any ApiPermission value not listed falls to else and reports false, so a new enum value
     * counts as not met until it gets its own branch.
     */
    fun isPermissionEnabled(permission: ApiPermission): Boolean = when (permission) {
        ApiPermission.READING          -> readingEnabled
        ApiPermission.TRADING          -> tradingEnabled
        ApiPermission.SPOT_READING     -> spotReadingEnabled
        ApiPermission.FUTURES_READING  -> futuresReadingEnabled
        ApiPermission.MARGIN_READING   -> marginReadingEnabled
        ApiPermission.SPOT_TRADING     -> spotTradingEnabled
        ApiPermission.FUTURES_TRADING  -> futuresTradingEnabled
        ApiPermission.MARGIN_TRADING   -> marginTradingEnabled
        ApiPermission.IP_RESTRICTED    -> ipRestricted
        // Inverted: true means the key cannot withdraw. For example, withdrawalEnabled = true
        // yields false here.
        ApiPermission.WITHDRAWAL       -> !withdrawalEnabled   // REQUIRED: must be false
        else                           -> false
    }

    /**
     * Only READING, TRADING and WITHDRAWAL change their text with the flag; the per-market and IP
     * labels read the same whether the flag is on or off. An unlisted permission gives an empty
     * string.
     */
    fun getPermissionLabel(permission: ApiPermission): String {
        val enabled = isPermissionEnabled(permission)
        return when (permission) {
            ApiPermission.READING          -> StringResolver.getString(if (enabled) R.string.reading_enabled else R.string.reading_disabled)
            ApiPermission.TRADING          -> StringResolver.getString(if (enabled) R.string.trading_enabled else R.string.trading_disabled)
            ApiPermission.SPOT_READING     -> StringResolver.getString(R.string.spot_reading)
            ApiPermission.FUTURES_READING  -> StringResolver.getString(R.string.futures_reading)
            ApiPermission.MARGIN_READING   -> StringResolver.getString(R.string.margin_reading)
            ApiPermission.SPOT_TRADING     -> StringResolver.getString(R.string.spot_trading)
            ApiPermission.FUTURES_TRADING  -> StringResolver.getString(R.string.futures_trading)
            ApiPermission.MARGIN_TRADING   -> StringResolver.getString(R.string.magin_trading)
            ApiPermission.IP_RESTRICTED    -> StringResolver.getString(R.string.ip_restricted)
            // enabled is already inverted for withdrawal, so true (withdrawal off) selects the
            // withdrawal_permission_disabled text and false selects the error text.
            ApiPermission.WITHDRAWAL       -> StringResolver.getString(
                if (enabled) R.string.withdrawal_permission_disabled else R.string.withdrawal_enabled_error
            )
            else                           -> ""
        }
    }

    /**
     * Any non-empty error counts, including whitespace only.
     */
    fun hasError(): Boolean = error.isNotEmpty()

    fun isLegacy(): Boolean = false

    val hasAnyRebate: Boolean get() = spotRebate || futuresRebate

    val hasFullRebate: Boolean get() = (spotRebate && futuresRebate) || hasAnyRebate

    fun setErrorMessage(error: String) {
        this.error = error
    }

    /**
     * Needs both a reading and a trading grant for the mode, each met by the general flag or the
     * market's own flag. MARGIN and MARGIN_ISO share the margin flags, and FUTURES and FUT_COIN_M
     * share the futures flags. Unknown or differently cased mode strings give false. Example:
     * readingEnabled false, spotReadingEnabled true and tradingEnabled true give true for
     * "EXCHANGE" but false for "FUTURES".
     */
    fun canTradeWithReading(tradingMode: String): Boolean = when (tradingMode) {
        "MARGIN" ->
            (readingEnabled || marginReadingEnabled) && (tradingEnabled || marginTradingEnabled)
        "MARGIN_ISO" ->
            (readingEnabled || marginReadingEnabled) && (tradingEnabled || marginTradingEnabled)
        "EXCHANGE" ->
            (readingEnabled || spotReadingEnabled) && (tradingEnabled || spotTradingEnabled)
        "FUTURES" ->
            (readingEnabled || futuresReadingEnabled) && (tradingEnabled || futuresTradingEnabled)
        "FUT_COIN_M" ->
            (readingEnabled || futuresReadingEnabled) && (tradingEnabled || futuresTradingEnabled)
        else -> false
    }

    /**
     * Reading half of canTradeWithReading, with the same mode mapping and false for unknown modes.
     */
    fun canReadMode(tradingMode: String): Boolean = when (tradingMode) {
        "MARGIN" ->
            (readingEnabled || marginReadingEnabled)
        "MARGIN_ISO" ->
            (readingEnabled || marginReadingEnabled)
        "EXCHANGE" ->
            (readingEnabled || spotReadingEnabled)
        "FUTURES" ->
            (readingEnabled || futuresReadingEnabled)
        "FUT_COIN_M" ->
            (readingEnabled || futuresReadingEnabled)
        else -> false
    }

    /**
     * Same mode-to-flag mapping as canReadMode, so both return equal results for every input.
     */
    fun canReadModeFallback(tradingMode: String): Boolean = when (tradingMode) {
        "MARGIN" ->
            (readingEnabled || marginReadingEnabled)
        "MARGIN_ISO" ->
            (readingEnabled || marginReadingEnabled)
        "EXCHANGE" ->
            (readingEnabled || spotReadingEnabled)
        "FUTURES" ->
            (readingEnabled || futuresReadingEnabled)
        "FUT_COIN_M" ->
            (readingEnabled || futuresReadingEnabled)
        else -> false
    }

    /**
     * Trading half only. A key with trading but no reading passes here yet fails
     * canTradeWithReading.
     */
    fun canTradeMode(tradingMode: String): Boolean = when (tradingMode) {
        "MARGIN" ->
            (tradingEnabled || marginTradingEnabled)
        "MARGIN_ISO" ->
            (tradingEnabled || marginTradingEnabled)
        "EXCHANGE" ->
            (tradingEnabled || spotTradingEnabled)
        "FUTURES" ->
            (tradingEnabled || futuresTradingEnabled)
        "FUT_COIN_M" ->
            (tradingEnabled || futuresTradingEnabled)
        else -> false
    }
}
