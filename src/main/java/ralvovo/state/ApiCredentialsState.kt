/*
 * Holds the editing state for a user's API credentials and copy-trading profile: a pending update
 * request, the available credentials, the fetched permissions and a credential check request.
 * initUserInfo or initUserInfoRequest must run first, because updateAvailableCredentials and
 * applyCredentials do nothing while userInfoRequest is null. applyCredentials then copies key,
 * secret and passphrase from checkRequest into the request, stores a key prefix, derives spot and
 * futures validity from permissions, and records each touched field with addUpdateField so the
 * request lists exactly what changed.
 */
package ralvovo.state

import app.core.AppSettings
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import app.util.MarketFormatUtils

/**
 * masterUserItem defaults to an empty CTBkMasterUserItem and can be reassigned later through
 * masterUser.
 */
class ApiCredentialsState(masterUserItem: CTBkMasterUserItem = CTBkMasterUserItem()) : FlagHolder() {

    /**
     * Only initUserInfo and initUserInfoRequest assign this; each call replaces any earlier
     * request.
     */
    var userInfoRequest: CTUpdateUserInfoRequest? = null
        private set
    var isLoaded = false
    var masterUser = masterUserItem
    var isFresh = true
    var accountInfo = InfoAccountItem()
    val availableCredentials = ArrayList<APICredentials>()
    var permissions = KTAPIPermissionsItem()
    var checkRequest = KTCheckAPICredentialsRequest()
        /**
         * Replaced only in updateAvailableCredentials, so until then it is an empty check request.
         */
        private set
    private var isEnabled = true

    fun updateAvailableCredentials(availableCredentials: ArrayList<APICredentials>) {
        userInfoRequest?.let {
            // The check request is seeded from the pending request's stored credentials; with no
            // request, neither checkRequest nor the list changes.
            checkRequest = KTCheckAPICredentialsRequest().copyFrom(it.infoItem.getApiCredentials())
            this.availableCredentials.clear()
            this.availableCredentials.addAll(availableCredentials)
        }
    }

    /** The broker login is closed while broker copy trading is disabled or restricted. */
    fun hasBrokerLoginError(): Boolean = !AppSettings.getInstance().hasBkAccess()

    fun hasAvailableCredentials(): Boolean {
        return availableCredentials.isNotEmpty()
    }

    fun isStale(): Boolean {
        return !isFresh
    }

    fun initUserInfo(item: CTBkUserInfoItem?) {
        // A null item is replaced by a new one named with an 8-character random alphanumeric
        // string and reset via resetAsCopier.
        val info = item ?: CTBkUserInfoItem(generateRandomName()).resetAsCopier()
        // The request wraps a new item with the same user id, filled from info by copyFrom, rather
        // than info itself.
        val request = CTUpdateUserInfoRequest(CTBkUserInfoItem(info.getUserId()).copyFrom(info))
        // When the copied item has no alias, the copy and validity fields are marked for update
        // with the values the item already holds, and a creation date is set.
        if (!request.infoItem.hasAlias()) {
            request.addUpdateField(CTUpdateUserInfoType.COPY_SPOT_ENABLED)
            request.addUpdateField(CTUpdateUserInfoType.COPY_FUTURES_ENABLED)
            request.addUpdateField(CTUpdateUserInfoType.SPOT_VALID)
            request.addUpdateField(CTUpdateUserInfoType.FUTURES_VALID)
            // Stored in Unix seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
            request.infoItem.setCreationDate(System.currentTimeMillis() / 1000)
            request.addUpdateField(CTUpdateUserInfoType.CREATION_DATE)
        }
        userInfoRequest = request

    }

    /**
     * Same as initUserInfo but takes a non-null item, so no random name is generated; paused
     * defaults to false.
     */
    fun initUserInfoRequest(infoItem: CTBkUserInfoItem, paused:Boolean = false)
    {
        val request = CTUpdateUserInfoRequest(CTBkUserInfoItem(infoItem.getUserId()).copyFrom(infoItem))
        if (!request.infoItem.hasAlias()) {
            request.addUpdateField(CTUpdateUserInfoType.COPY_SPOT_ENABLED)
            request.addUpdateField(CTUpdateUserInfoType.COPY_FUTURES_ENABLED)
            request.addUpdateField(CTUpdateUserInfoType.SPOT_VALID)
            request.addUpdateField(CTUpdateUserInfoType.FUTURES_VALID)
            request.infoItem.setCreationDate(System.currentTimeMillis() / 1000)
            request.addUpdateField(CTUpdateUserInfoType.CREATION_DATE)
            // Unlike initUserInfo, this path also sets the paused field and marks it as changed.
            request.infoItem.setPaused(paused)
            request.addUpdateField(CTUpdateUserInfoType.PAUSED)
        }

        userInfoRequest = request

    }

    fun generateRandomName(): String {
        val name = MarketFormatUtils.randomAlphanumeric(8)
        return name
    }

    fun hasActiveRequest(): Boolean {
        // A null request gives false, as does a request whose isMaster is false.
        return userInfoRequest?.isMaster == true
    }

    /**
     * No-op without a request; reads checkRequest and permissions as they are at call time.
     */
    fun applyCredentials() {
        userInfoRequest?.let { request ->
            request.infoItem.getApiCredentials().apiKey = checkRequest.credentials.apiKey
            request.infoItem.getApiCredentials().apiSecret = checkRequest.credentials.apiSecret
            request.infoItem.getApiCredentials().apiPassphrase = checkRequest.credentials.apiPassphrase
            request.addUpdateField(CTUpdateUserInfoType.K5)
            request.addUpdateField(CTUpdateUserInfoType.K6)
            request.addUpdateField(CTUpdateUserInfoType.PH)
            // The first seven characters of the key are stored as its short hash
            val hashPrefix =
                checkRequest.credentials.apiKey.substring(0, checkRequest.credentials.apiKey.length.coerceAtMost(7))
            request.infoItem.setApiKeyHash(hashPrefix)
            request.addUpdateField(CTUpdateUserInfoType.K5SH)
            // Master requests need only read permission on a mode to count as valid; all others
            // need trade permission.
            val spotValid = if (request.isMaster) permissions.canReadMode("EXCHANGE") else permissions.canTradeMode(
                "EXCHANGE")
            request.infoItem.setSpotValid(spotValid)
            request.addUpdateField(CTUpdateUserInfoType.SPOT_VALID)
            val futuresValid = if (request.isMaster) permissions.canReadMode("FUTURES") else permissions.canTradeMode(
                "FUTURES")
            request.infoItem.setFuturesValid(futuresValid)
            request.addUpdateField(CTUpdateUserInfoType.FUTURES_VALID)

            request.infoItem.setLastApiChecked(System.currentTimeMillis() / 1000)
            request.addUpdateField(CTUpdateUserInfoType.LAST_API_CHECKED)

            // Set after every field is written, marking that this request carries new keys.
            request.apiKeysUpdated = true
        }
    }
}
