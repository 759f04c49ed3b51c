/*
 * Holds one account's API key, secret and passphrase together with its trading mode, account
 * index, assigned IP addresses, alias, short display key, broker flag and private partner fields,
 * all as mutable properties that default to empty strings, zero or false. Callers can clear the
 * secret fields, test for empty values, parse the IP string into a list, or overwrite every field
 * from another instance. The object is Parcelable: writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, or values will land in the wrong properties.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic

import android.os.Parcel
import android.os.Parcelable
import app.util.MarketFormatUtils

class APICredentials(
    var apiKey: String = "",
    var apiSecret: String = "",
    var apiPassphrase: String = "",
    var tradingMode: String = "",
    var accountIndex: Int = 0,
    var assignedIPAddresses: String = "",
    var assignedIPAvailable: Boolean = false,
    var alias: String = "",
    var k5Sh: String = "",
    var isBroker: Boolean = false,
    private var partner: String = "",
    private var partnerApiSecret: String = "",
) : Parcelable {

    // Falls back to the first 7 characters of the API key when no short key is stored
    fun getDisplayKey(): String {
        // A stored k5Sh wins; otherwise an apiKey of at least 7 characters gives its first 7, so
        // "ABCDEFGHIJ" yields "ABCDEFG", while a 6-character key yields "".
        return if (MarketFormatUtils.hasText(k5Sh)) {
            k5Sh
        } else if (MarketFormatUtils.hasText(apiKey) && apiKey.length >= 7) {
            apiKey.substring(0, 7.coerceAtMost(apiKey.length))
        } else {
            ""
        }
    }

    /**
     * Only the key, secret, passphrase, IP string and alias are reset; tradingMode, accountIndex,
     * k5Sh, isBroker, assignedIPAvailable and the partner fields keep their values.
     */
    fun clearCredentials() {
        apiKey = ""
        apiSecret = ""
        apiPassphrase = ""
        assignedIPAddresses = ""
        alias = ""
    }

    /**
     * Looks only at the three secret fields, so an instance with an alias or IPs but no key,
     * secret or passphrase still counts as empty.
     */
    fun isEmpty(): Boolean {
        return apiKey.isEmpty() && apiSecret.isEmpty() && apiPassphrase.isEmpty()
    }

    fun hasKeyAndSecret(): Boolean {
        return apiKey.isNotEmpty() && apiSecret.isNotEmpty()
    }

    // Addresses may be separated by spaces or commas
    fun getAssignedIPList(shuffle: Boolean): ArrayList<String> {
        val ipList = ArrayList<String>()

        assignedIPAddresses.replace(" ", ",").split(",").filter { it.isNotEmpty() }.also {
            if (it.isNotEmpty()) {
                ipList.addAll(it)
            }
        }

        if (shuffle) {
            // Shuffles only the returned list; assignedIPAddresses itself keeps its order.
            ipList.shuffle()
        }

        return ipList
    }

    /**
     * A null argument leaves this instance unchanged; otherwise all twelve fields, including the
     * private partner ones, are overwritten, and this instance is returned for chaining.
     */
    fun copyFrom(userAPI: APICredentials?): APICredentials {
        userAPI?.also {
            apiKey = userAPI.apiKey
            apiSecret = userAPI.apiSecret
            apiPassphrase = userAPI.apiPassphrase
            tradingMode = userAPI.tradingMode
            accountIndex = userAPI.accountIndex
            assignedIPAddresses = userAPI.assignedIPAddresses
            assignedIPAvailable = userAPI.assignedIPAvailable
            alias = userAPI.alias
            k5Sh = userAPI.k5Sh
            isBroker = userAPI.isBroker
            partner = userAPI.partner
            partnerApiSecret = userAPI.partnerApiSecret
        }

        return this
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans go in as 1 or 0 ints, and this field order is the order createFromParcel reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiKey)
        dest.writeString(apiSecret)
        dest.writeString(apiPassphrase)
        dest.writeString(tradingMode)
        dest.writeInt(accountIndex)
        dest.writeString(assignedIPAddresses)
        dest.writeInt(if (assignedIPAvailable) 1 else 0)
        dest.writeString(alias)
        dest.writeString(k5Sh)
        dest.writeInt(if (isBroker) 1 else 0)
        dest.writeString(partner)
        dest.writeString(partnerApiSecret)
    }

    companion object CREATOR : Parcelable.Creator<APICredentials> {
        /**
         * Reads in the same order writeToParcel writes; a null string becomes "" and any nonzero
         * int becomes true.
         */
        override fun createFromParcel(source: Parcel): APICredentials = APICredentials(
            source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
            source.readString() ?: "", source.readInt(), source.readString() ?: "",
            source.readInt() != 0, source.readString() ?: "", source.readString() ?: "",
            source.readInt() != 0, source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int): Array<APICredentials?> = arrayOfNulls(size)
    }
}
