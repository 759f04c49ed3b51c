/*
 * Fills the inherited credentials object, either by a field-by-field copy or through trimming
 * setters. It validates the key and secret lengths, where an empty string means no error.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import app.util.StringResolver

class KTCheckAPICredentialsRequest : KTGenericRequest() {
    fun isReady(): Boolean {
        return !credentials.isEmpty()
    }

    /**
     * Copies into the existing object without trimming, then returns this.
     */
    fun copyFrom(item: APICredentials): KTCheckAPICredentialsRequest {
        credentials.apiKey = item.apiKey
        credentials.apiSecret = item.apiSecret
        credentials.apiPassphrase = item.apiPassphrase
        credentials.tradingMode = item.tradingMode
        credentials.accountIndex = item.accountIndex
        credentials.assignedIPAddresses = item.assignedIPAddresses
        credentials.assignedIPAvailable = item.assignedIPAvailable
        credentials.isBroker = item.isBroker
        return this
    }

    fun isCredentialsEmpty(): Boolean {
        // True only when both the key and the secret are empty.
        return credentials.apiKey.isEmpty() && credentials.apiSecret.isEmpty()
    }

    fun setApiKey(apiKey: String) {
        // Because of this trim, the length checks below count only the trimmed text.
        credentials.apiKey = apiKey.trim()
    }

    fun setApiPassphrase(apiPassphrase: String) {
        credentials.apiPassphrase = apiPassphrase.trim()
    }

    fun setApiSecret(apiSecret: String) {
        credentials.apiSecret = apiSecret.trim()
    }

    // Expects an 18-character API key and a 36-character API secret.
    val validationError: String
        get() {
            if (credentials.apiKey.length != 18) return StringResolver.getString(R.string.api_key_length_error)
            // The key is checked first, so when both are wrong only the key error is returned. An
            // 18-character key with a 35-character secret gives the secret error.
            return if (credentials.apiSecret.length != 36) StringResolver.getString(R.string.api_secret_length_error) else ""
        }
}
