/*
 * Keeps the state of one copier user: the loaded user item and when it arrived, the API check
 * state, and one pending update request. applyCopierInfo creates that request, either for an
 * existing info item or for a new default one. applyCredentials, updateChannelLabel and
 * applyApiCheck then write into it and do nothing while it is null, so applyCopierInfo has to run
 * first. applyApiCheck reads credentialsRequest and permissions, so those need filling before it
 * runs. updateCopierUser stamps the time that isRefreshDue compares against a 30-second interval.
 */
package ralvovo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import app.util.TradingConstants

class CopierSession(
    copierUserItem: CTSGCopierUserItem,
    private var userId: String
) : FlagHolder() {

    var updateRequest: CTSGUpdateCopierInfoRequest? = null
    var running = false
        private set
    var ready = false
    private var lastUpdateTime: Long = 0
    var checkingApi = false
    var credentialsValid = false
    var copierUser = copierUserItem
    /**
     * In milliseconds: 30000 is 30 seconds.
     */
    private val refreshIntervalMs = 30000
    var idle = true
    // Whether automatic trading of copied signals is allowed for this user
    var autoTrade = false

    var credentialsRequest = KTCheckAPICredentialsRequest()
        private set
    var credentialList = ArrayList<APICredentials>()
    var permissions = KTAPIPermissionsItem()
    var positionFilter = TradingConstants.CopyPositionStatus.CTSG_OPEN_POSITIONS
    private var channelItem = CTSGChannelItem()

    // Busy while a load runs; idle only tells onDetached that a reload is due after a pause
    fun isBusy(): Boolean = running
    /**
     * lastUpdateTime starts at 0, so this stays true until the first updateCopierUser call.
     */
    fun isRefreshDue(): Boolean = System.currentTimeMillis() - lastUpdateTime > refreshIntervalMs

    // Sorts the copier infos in place, newest first
    fun getSortedCopierInfos(): ArrayList<CTSGCopierInfoItem> = copierUser.copiersInfo.also {
        it.sortWith(CopierSessionComparator())
        it.reverse()
    }

    fun hasUpdateRequest(): Boolean = updateRequest != null

    fun updateCopierUser(item: CTSGCopierUserItem) {
        this.copierUser = item
        // Stamping here restarts the 30-second window checked by isRefreshDue.
        this.lastUpdateTime = System.currentTimeMillis()
    }

    fun applyCredentials(apiCredentials: APICredentials) {
        // Without a pending request the credentials are dropped; with one, credentialsRequest is
        // replaced by a new request filled from them.
        if (updateRequest != null) {
            credentialsRequest = KTCheckAPICredentialsRequest().copyFrom(apiCredentials)
        }
    }

    fun updateChannelLabel(channelItem: CTSGLiteChannelItem?) {
        if (channelItem == null) return
        val request = updateRequest
        // Both steps use safe calls, so with no pending request the label is neither set nor
        // marked.
        request?.infoItem?.liteChannelItem = channelItem
        request?.addUpdateField(CTSGUpdateCopierInfoType.MASTER_K5_LABEL)
    }

    fun applyApiCheck() {
        val request = updateRequest ?: return
        // Copies the four credential fields from credentialsRequest into the request and marks
        // each one, so the request carries exactly what was last checked.
        request.infoItem.apiCredentials.apiKey = credentialsRequest.credentials.apiKey
        request.infoItem.apiCredentials.apiSecret = credentialsRequest.credentials.apiSecret
        request.infoItem.apiCredentials.apiPassphrase = credentialsRequest.credentials.apiPassphrase
        request.infoItem.apiCredentials.assignedIPAddresses = credentialsRequest.credentials.assignedIPAddresses
        request.addUpdateField(CTSGUpdateCopierInfoType.K5)
        request.addUpdateField(CTSGUpdateCopierInfoType.K6)
        request.addUpdateField(CTSGUpdateCopierInfoType.PH)
        request.addUpdateField(CTSGUpdateCopierInfoType.IP_LIST)
        // Keeps at most the first 7 characters of the key: a 20-character key gives 7 and a
        // 5-character key stays whole; minOf keeps substring from going past the end.
        request.infoItem.k5Sh = credentialsRequest.credentials.apiKey.substring(0, minOf(7, credentialsRequest.credentials.apiKey.length))
        request.addUpdateField(CTSGUpdateCopierInfoType.K5SH)
        // Both validity flags come from permissions, a public field set from outside before this
        // runs.
        request.infoItem.spotValid = permissions.canTradeMode("EXCHANGE")
        request.addUpdateField(CTSGUpdateCopierInfoType.SPOT_VALID)
        request.infoItem.futuresValid = permissions.canTradeMode("FUTURES")
        request.addUpdateField(CTSGUpdateCopierInfoType.FUTURES_VALID)
        // Stored in whole seconds, like creationDate below.
        request.infoItem.lastApiChecked = System.currentTimeMillis() / 1000
        request.addUpdateField(CTSGUpdateCopierInfoType.LAST_API_CHECKED)
        request.apiKeysUpdated = true
    }

    fun applyCopierInfo(item: CTSGCopierInfoItem? = null, telUserId: String = "", isVirtual: Boolean = false) {
        // With no item, a default item is built for the session's userId and treated as new rather
        // than edited.
        val copierInfo = item ?: CTSGCopierInfoItem(userId).resetToDefaults()
        copierInfo.isEditing = item != null

        if (item == null) {
            // The virtual flag is set only on new items; an edited item keeps its own value.
            copierInfo.isVirtual = isVirtual
        }

        // The request wraps a new CTSGCopierInfoItem filled by copyFrom, not the passed item
        // itself.
        val request = CTSGUpdateCopierInfoRequest(CTSGCopierInfoItem(copierInfo.userId).copyFrom(copierInfo), telUserId)

        // Only a new entry marks the enable, validity and creation fields; an edit sends only the
        // fields marked later.
        if (!request.infoItem.isEditing) {
            request.addUpdateField(CTSGUpdateCopierInfoType.COPY_SPOT_ENABLED)
            request.addUpdateField(CTSGUpdateCopierInfoType.COPY_FUTURES_ENABLED)
            request.addUpdateField(CTSGUpdateCopierInfoType.SPOT_VALID)
            request.addUpdateField(CTSGUpdateCopierInfoType.FUTURES_VALID)
            request.infoItem.creationDate = System.currentTimeMillis() / 1000
            request.addUpdateField(CTSGUpdateCopierInfoType.CREATION_DATE)

            if (isVirtual) {
                // IS_VIRTUAL is marked only when true, so a new real entry does not send it.
                request.addUpdateField(CTSGUpdateCopierInfoType.IS_VIRTUAL)
            }
        }

        // Replaces any earlier pending request and whatever was marked on it.
        updateRequest = request
    }

    /**
     * Orders by creationDate ascending; getSortedCopierInfos reverses the result.
     */
    private class CopierSessionComparator : Comparator<CTSGCopierInfoItem> {
        override fun compare(o1: CTSGCopierInfoItem, o2: CTSGCopierInfoItem): Int {
            return compareValues(o1.creationDate, o2.creationDate)
        }
    }
}
