/*
 * Keeps the state of one master-copy session: the copier user and when it was loaded, the
 * looked-up master user, the selected trading mode, credentials and one pending update request.
 * applyCopierInfo creates that request. applyCredentials, applyMasterSelection and applyApiCheck
 * then change it and do nothing without it, so applyCopierInfo has to run first. tradingMode is a
 * plain string: "EXCHANGE" and "FUTURES" are the two values that setters and checks compare
 * against. Screen flags such as paused, selectedCopier and apiFormVisible are plain public fields
 * that this class never reads.
 */
package ralvovo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import app.util.TradingConstants

class MasterCopierSession(
    copierUserItem: CTMECopierUserItem,
    private var userId: String
) : FlagHolder() {

    var updateRequest: CTMEUpdateCopierInfoRequest? = null
    var active = false
    var masterUser: CTMEUserItem? = null
    var secondaryUser: CTMEUserItem? = null
    var copierInfo: CTMECopierInfoItem? = null
    var loaded = false
    private var lastUpdateTime: Long = 0
    var checked = false
    var copierUser = copierUserItem
    /**
     * In milliseconds: 30000 is 30 seconds.
     */
    private val refreshIntervalMs = 30000

    var credentialsRequest = KTCheckAPICredentialsRequest()
        private set
    var credentialList = ArrayList<APICredentials>()
        /**
         * applyCredentials refills this same list instance, so outside holders of it see the new
         * entries.
         */
        private set
    var permissions = KTAPIPermissionsItem()
    /**
     * Compared by exact string: isExchangeMode is true only for "EXCHANGE".
     */
    var tradingMode: String = "EXCHANGE"
    var autoSelect = true
    var positionFilter = TradingConstants.MyCopiesPositionStatus.CTME_OPEN_POSITIONS
    var idle = true
    // Screen state kept with the session: paused refreshes, remote switches, the copy picked in
    // the list and whether the API keys form is open
    var paused = false
    var udEnabled = false
    var autoCopyEnabled = false
    var selectedCopier: CTMECopierInfoItem? = null
    var apiFormVisible = false

    /** The master looked up for the session keeps its data private. */
    val isUserPrivate: Boolean
        get() = masterUser?.data?.isPrivate == true

    /** No master was found for the session. */
    val isUserNotFound: Boolean
        get() = masterUser == null

    /**
     * Busy is the inverse of idle; the session starts idle, so it starts not busy.
     */
    fun isBusy(): Boolean = !idle
    /**
     * True once credentialList holds at least one entry, which only applyCredentials fills.
     */
    fun hasCopiers(): Boolean = credentialList.isNotEmpty()
    /**
     * lastUpdateTime starts at 0, so this stays true until the first updateCopierUser call.
     */
    fun isRefreshDue(): Boolean = System.currentTimeMillis() - lastUpdateTime > refreshIntervalMs

    // Sorts the copier infos in place, newest first
    fun getSortedCopierInfos(): ArrayList<CTMECopierInfoItem> = copierUser.copiersInfo.also {
        it.sortWith(MasterCopierSessionComparator())
        it.reverse()
    }

    /**
     * Looks up stats for the current tradingMode; null when no master is set.
     */
    fun getMasterStats(): CTMELiteUserStatsItem? = masterUser?.getUserStatsByMode(tradingMode)
    fun isClosedPositions(): Boolean = positionFilter == TradingConstants.MyCopiesPositionStatus.CTME_CLOSED_POSITIONS
    fun isExchangeMode(): Boolean = tradingMode == "EXCHANGE"
    /**
     * The == true check turns a missing master or missing data into false; spot reads isHidden and
     * futures reads isPrivate.
     */
    fun isCopySpotEnabled(): Boolean = masterUser?.data?.isHidden == true
    fun isCopyFuturesEnabled(): Boolean = masterUser?.data?.isPrivate == true

    fun updateCopierUser(item: CTMECopierUserItem) {
        this.copierUser = item
        this.lastUpdateTime = System.currentTimeMillis()
    }

    fun applyCredentials(availableCredentials: ArrayList<APICredentials>) {
        val request = updateRequest ?: return
        // Without a pending request nothing changes; otherwise credentialsRequest is seeded from
        // the request's own stored credentials, not from the argument.
        credentialsRequest = KTCheckAPICredentialsRequest().copyFrom(request.infoItem.apiCredentials)
        credentialList.clear()
        // Clearing before adding keeps only the passed credentials, with no duplicates left from
        // an earlier call.
        credentialList.addAll(availableCredentials)
    }

    fun setMasterUserItem(item: CTMEUserItem?) {
        this.masterUser = item
    }

    fun changeTradingMode(tradingMode: String) {
        this.tradingMode = tradingMode
    }

    fun applyMasterSelection(userItem: CTMEUserItem?, tradingMode: String) {
        // A null user leaves the request untouched; otherwise the user goes onto the request if
        // one exists.
        if (userItem == null) return
        updateRequest?.masterUser = userItem
        // "EXCHANGE" enables spot only and "FUTURES" enables futures only; any other string leaves
        // both flags as they were.
        if (tradingMode == "EXCHANGE") {
            updateRequest?.infoItem?.spotEnabled = true
            updateRequest?.infoItem?.futuresEnabled = false
        } else if (tradingMode == "FUTURES") {
            updateRequest?.infoItem?.spotEnabled = false
            updateRequest?.infoItem?.futuresEnabled = true
        }
        // The three master fields are marked for every mode string, including unrecognized ones.
        updateRequest?.addUpdateField(CTMEUpdateCopierInfoType.MASTER_K5_LABEL)
        updateRequest?.addUpdateField(CTMEUpdateCopierInfoType.MASTER_ALIAS)
        updateRequest?.addUpdateField(CTMEUpdateCopierInfoType.MASTER_EXCHANGE)
    }

    fun applyApiCheck() {
        val request = updateRequest ?: return
        // Copies the four credential fields from credentialsRequest and marks each one;
        // applyCredentials is what seeds credentialsRequest from the request.
        request.infoItem.apiCredentials.apiKey = credentialsRequest.credentials.apiKey
        request.infoItem.apiCredentials.apiSecret = credentialsRequest.credentials.apiSecret
        request.infoItem.apiCredentials.apiPassphrase = credentialsRequest.credentials.apiPassphrase
        request.infoItem.apiCredentials.assignedIPAddresses = credentialsRequest.credentials.assignedIPAddresses
        request.addUpdateField(CTMEUpdateCopierInfoType.K5)
        request.addUpdateField(CTMEUpdateCopierInfoType.K6)
        request.addUpdateField(CTMEUpdateCopierInfoType.PH)
        request.addUpdateField(CTMEUpdateCopierInfoType.IP_LIST)
        // At most the first 7 characters: a 20-character key gives 7 and a 5-character key stays
        // whole.
        request.infoItem.k5Sh = credentialsRequest.credentials.apiKey.substring(0, minOf(7, credentialsRequest.credentials.apiKey.length))
        request.addUpdateField(CTMEUpdateCopierInfoType.K5SH)
        // Validity comes from permissions, a public field set from outside before this runs.
        request.infoItem.spotValid = permissions.canTradeMode("EXCHANGE")
        request.addUpdateField(CTMEUpdateCopierInfoType.SPOT_VALID)
        request.infoItem.futuresValid = permissions.canTradeMode("FUTURES")
        request.addUpdateField(CTMEUpdateCopierInfoType.FUTURES_VALID)
        // Stored in whole seconds, like creationDate.
        request.infoItem.lastApiChecked = System.currentTimeMillis() / 1000
        request.addUpdateField(CTMEUpdateCopierInfoType.LAST_API_CHECKED)
        request.apiKeysUpdated = true
    }

    fun applyCopierInfo(item: CTMECopierInfoItem? = null) {
        // With no item, a default item is built for the session's userId and treated as new;
        // unlike CopierSession, no virtual flag or telUserId is involved.
        val copierInfo = item ?: CTMECopierInfoItem(userId).resetDefaults()
        copierInfo.isEditing = item != null

        // The request wraps a new CTMECopierInfoItem filled by copyFrom, not the passed item
        // itself.
        val request = CTMEUpdateCopierInfoRequest(CTMECopierInfoItem(copierInfo.userId).copyFrom(copierInfo))

        // Only a new entry marks the enable, validity and creation fields; an edit sends only
        // fields marked later.
        if (!request.infoItem.isEditing) {
            request.addUpdateField(CTMEUpdateCopierInfoType.COPY_SPOT_ENABLED)
            request.addUpdateField(CTMEUpdateCopierInfoType.COPY_FUTURES_ENABLED)
            request.addUpdateField(CTMEUpdateCopierInfoType.SPOT_VALID)
            request.addUpdateField(CTMEUpdateCopierInfoType.FUTURES_VALID)
            request.infoItem.creationDate = System.currentTimeMillis() / 1000
            request.addUpdateField(CTMEUpdateCopierInfoType.CREATION_DATE)
        }

        // Replaces any earlier pending request and whatever was marked on it.
        updateRequest = request
    }

    /**
     * Orders by creationDate ascending; getSortedCopierInfos reverses the result.
     */
    private class MasterCopierSessionComparator : Comparator<CTMECopierInfoItem> {
        override fun compare(o1: CTMECopierInfoItem, o2: CTMECopierInfoItem): Int {
            return compareValues(o1.creationDate, o2.creationDate)
        }
    }
}
