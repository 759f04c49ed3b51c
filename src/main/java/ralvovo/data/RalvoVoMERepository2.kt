package ralvovo.data

import app.core.AppSettings
import app.core.ProxyRepository
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.network.domain.ProxyRotation
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTMEDBUpdateRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTMEDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository

/**
 * Copy-experts (ME) repository used by RalvoVoUseCase and RalvoVoUseCases: keeps the user's
 * copier record, the master selected for trading and the copy users fetched per master label,
 * reads rankings and users from the ctMEDatabase repository, and sends server-side actions as ME
 * update records.
 */
class RalvoVoMERepository2(
    private val apiRepository: TradingRepository,
    private val ctDatabaseRepository: RalvoVoFirestoreRepository,
    private val ctMEDatabaseRepository: RalvoVoMERepository
) {
    private val credentialsHelper = RalvoVoMEHelperRepository()
    private var copierUser = CTMECopierUserItem(AppSettings.getInstance().getUserId())
    private val copiersByK5Label = HashMap<String, ArrayList<CTMEUserItem>>()
    private val ignoredPositions = HashMap<String, ArrayList<String>>()

    /**
     * The master user chosen with setTradingContext; null until one is set or after
     * clearTradingContext.
     */
    var masterUser: CTMEUserItem? = null
        private set

    /**
     * Trading mode the master user was chosen for; empty while no context is set.
     */
    var tradingMode: String = ""
        private set

    fun setTradingContext(user: CTMEUserItem, tradingMode: String) {
        masterUser = user
        this.tradingMode = tradingMode
    }

    fun clearTradingContext() {
        masterUser = null
        tradingMode = ""
        copiersByK5Label.clear()
    }

    fun getCopierUser(): CTMECopierUserItem = copierUser

    /**
     * Reloads the user's copier record from Firestore. Without forceReload a record that already
     * holds copiers is returned as it is.
     */
    suspend fun ctmeReload(forceReload: Boolean = false): Resource<CTMECopierUserItem> {
        if (!forceReload && copierUser.hasCopiers()) {
            return Resource.Success(copierUser)
        }
        val result = ctDatabaseRepository.fetchMeCopierUser()
        if (result is Resource.Success) {
            copierUser = result.value
        }
        return result
    }

    suspend fun ctmeGetPremiumStatus() = ctMEDatabaseRepository.fetchPremiumCopyUsers()

    suspend fun ctmeGetMasterRanking() = ctMEDatabaseRepository.fetchMasterRanking()

    /**
     * Fetches the master user published under k5Label; a null label fetches nothing.
     */
    suspend fun ctmeAuthUser(k5Label: String?): Resource<CTMEUserItem>? {
        if (k5Label == null) return null
        return ctMEDatabaseRepository.fetchMasterUser(k5Label)
    }

    /**
     * Fetches the master published under k5Label (the expert about to be copied) and keeps it as
     * the copier record of that label; a null label fetches nothing.
     */
    suspend fun ctmeLookUpUserBySymbol(k5Label: String?): Resource<CTMEUserItem>? {
        if (k5Label == null) return null
        val result = ctMEDatabaseRepository.fetchMasterUser(k5Label)
        if (result is Resource.Success) {
            val copiers = ArrayList<CTMEUserItem>()
            copiers.add(result.value)
            copiersByK5Label[k5Label] = copiers
        }
        return result
    }

    fun getCopiersForK5Label(k5Label: String): ArrayList<CTMEUserItem> =
        copiersByK5Label[k5Label] ?: ArrayList()

    fun ctmeUpdateCopierInfo(request: CTMEUpdateCopierInfoRequest) {
        copierUser.getCopier(request.infoItem.k5Label)?.copyFrom(request.infoItem)
    }

    fun ctmeDeleteCopierInfo(request: CTMEDeleteCopierInfoRequest) {
        copierUser.removeCopier(request.infoItem.k5Label)
        ignoredPositions.remove(request.infoItem.k5Label)
    }

    fun ctmeResetCopierInfo(request: CTMEResetCopierInfoRequest) {
        copierUser.refreshCopier(request.getInfoItem().k5Label)
        ignoredPositions.remove(request.getInfoItem().k5Label)
    }

    /**
     * Remembers an ignored position of the copier so later position lists of the master keep it
     * marked as ignored.
     */
    fun ctmeAddSymbolToCanBeRemovedList(position: CTMEPositionItem, infoItem: CTMECopierInfoItem) {
        val ids = ignoredPositions.getOrPut(infoItem.k5Label) { ArrayList() }
        if (!ids.contains(position.getPositionId())) {
            ids.add(position.getPositionId())
        }
        masterUser?.markIgnoredPositions(ids)
    }

    /**
     * Sends an ME action to the server queue; entries without a value are left out.
     */
    fun enqueueRequest(actionType: CTMEDBUpdateRequestType, params: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        for ((key, value) in params) {
            if (value != null) values[key] = value
        }
        FirebaseUpdatesRepository.getInstance().pushMeUpdate(CTMEDBUpdateRequest(actionType, values))
    }

    suspend fun getAllTickers(request: KTAllTickersRequest): Resource<KTAllTickersItem> =
        apiRepository.getWalletInfo(request)

    /**
     * Credentials with assigned IPs are checked through the proxies of those IPs, as for signal
     * copiers.
     */
    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest): Resource<*> {
        val assignedIPList = request.credentials.getAssignedIPList(true)
        if (!assignedIPList.isEmpty()) {
            val orderedProxies = ProxyRepository.getInstance().getProxiesForIPList(assignedIPList)
            request.service = ProxyRotation(orderedProxies).createService()
        }
        return apiRepository.checkApiCredentials(request)
    }

    /**
     * Stored copier credentials of k5Sh, or null when none are stored.
     */
    fun loadCredentials(k5Sh: String): APICredentials? {
        if (k5Sh.isEmpty()) return null
        val credentials = AppSettings.getInstance().getCTSGCopierAPICredentials(k5Sh)
        return if (credentials.apiKey.isNotEmpty()) credentials else null
    }

    fun saveApiCredentials(credentials: APICredentials, isBroker: Boolean, isMaster: Boolean) {
        credentialsHelper.pushCredentials(credentials, isBroker, isMaster)
    }

    fun saveCredentials(credentials: APICredentials, isBroker: Boolean, isMaster: Boolean) {
        saveApiCredentials(credentials, isBroker, isMaster)
    }
}
