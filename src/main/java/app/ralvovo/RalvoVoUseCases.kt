/*
 * Runs copy-trading actions for master and copier users and passes app settings, listeners and
 * account data through to callers. The mutating suspend methods share one order of steps. They
 * write to ralvoVoDatabaseRepository first, and only on Resource.Success do they update
 * ralvoVoRepository and send a CTDBUpdateRequestType notice; user updates also rewrite stored
 * credential settings. Any other result is returned unchanged. Order details are fetched with one
 * async request per copier order, then saved together through updateCopierOrders. Most other
 * methods are thin wrappers over the AppSettings, TradingPointsRepository, AffiliateManager and
 * PurchaseManager singletons, so shared state lives there rather than in this class.
 */
package app.ralvovo

import android.content.Context
import affiliate2.AffiliateRepository
import affiliate2.AffiliateRepository.AffiliateRepositoryListener
import affiliate3.AffiliateStatus
import app.core.AppSettings
import app.core.AppSettings.AccountListener
import app.core.AppSettings.BooleanListener
import app.core.AppSettings.CoinProductListener
import app.core.AppSettings.SettingsListener
import app.core.AppSettings.TelUserListener
import app.core.PurchaseManager
import app.referral2.AffiliateManager
import app.referral2.AffiliateManager.UrlCallback
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrderItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkCopierOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterOrdersItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkMasterUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTDeleteUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTGetCopierOrdersRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTIgnorePositionRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTResetUserInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateCopierOrdersRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTUpdateUserInfoRequest
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository.PointsObserver
import ralvovo.data.RalvoVoFirestoreRepository
import ralvovo.data.RalvoVoMERepository2
import ralvovo.data.RalvoVoSync
import app.util.MarketFormatUtils
import app.util.TradingConstants.ChartQuality
import app.util.TradingConstants.CopyTradeSection
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no mutable state of its own: all four constructor values are read-only repositories, and
 * every other read or write goes through app-wide singletons.
 */
class RalvoVoUseCases(
    private val ralvoVoRepository: RalvoVoSync,
    private val ralvoVoDatabaseRepository: RalvoVoFirestoreRepository,
    private val ralvoVoMERepository: RalvoVoMERepository2,
    private val affiliateRepository: AffiliateRepository
) {

    /**
     * Marks the position ignored, records its id, sends an ignore notice, then refreshes stats
     * from freshly fetched tickers. The results of sendDbUpdate and addPositionId are not checked.
     * A failed ticker fetch only skips the stats refresh.
     */
    suspend fun ignorePosition(request: CTIgnorePositionRequest): Resource<*> {
        with(request) {
            getPosition().setIgnored(true)
            ralvoVoRepository.addPositionId(getPosition(), getInfoItem())
            // Parameters are built after setIgnored and addPositionId have run on the position.
            val parameters = buildRequestParams()
            // Example: a master user sends IGNORE_MASTER_OPEN_POSITION and any other user sends
            // IGNORE_COPIER_OPEN_POSITION, both with the same parameters.
            if (isMasterUser()) {
                ralvoVoRepository.sendDbUpdate(
                    CTDBUpdateRequestType.IGNORE_MASTER_OPEN_POSITION,
                    parameters
                )
            } else {
                ralvoVoRepository.sendDbUpdate(
                    CTDBUpdateRequestType.IGNORE_COPIER_OPEN_POSITION,
                    parameters
                )
            }
            // This local request shadows the method parameter, but getPosition() and getInfoItem()
            // still resolve on the with receiver. The position's own trading mode is used both for
            // the fetch and for refreshStats, so the stats match the fetched ticker set.
            val request = KTAllTickersRequest(getPosition().getInfoItem().tradingMode)
            val result = ralvoVoRepository.fetchAllTickers(request)
            if (result is Resource.Success<*>) {
                getInfoItem().refreshStats(
                    result.value as KTAllTickersItem,
                    getPosition().getInfoItem().tradingMode
                )
            }
        }
        // Returned whether or not the ticker fetch succeeded.
        return Resource.Success(KTEmptyResponse())
    }

    /**
     * Credentials are saved only after the repository accepts them, and the check result, success
     * or failure, is returned as-is. shouldUpdate is passed through to saveCredentials unchanged.
     */
    suspend fun checkApiCredentials(credentialsRequest: KTCheckAPICredentialsRequest, shouldUpdate: Boolean): Resource<*> {
        val result = ralvoVoRepository.checkApiCredentials(credentialsRequest)
        if(result is Resource.Success<*>){
            ralvoVoMERepository.saveCredentials(credentialsRequest.credentials,true,shouldUpdate)
        }
        return result
    }

    /**
     * The resync result is wrapped in Success without inspection, so this method itself never
     * builds a Failure.
     */
    suspend fun fetchCopierUsers(): Resource<*> = Resource.Success(ralvoVoRepository.resync())

    /**
     * Skips copier orders already flagged hasError and starts one concurrent detail request for
     * each of the rest. Each request uses the broker credentials looked up by that order's k5Sh.
     * Example: three orders with one in error give two requests, two merged details, and one
     * updateCopierOrders call tagged with masterOrderId. If an async child throws, coroutineScope
     * cancels the others and the exception propagates.
     */
    suspend fun fetchOrderDetails(copierOrders: ArrayList<CTBkCopierOrderItem>, masterOrderId: String): KTOrderDetailItems {
        val result = KTOrderDetailItems()
        coroutineScope {
            val detailRequests = mutableListOf<Deferred<KTOrderDetailItem>>()
            copierOrders.forEach {
                if (!it.order.hasError){
                    val request = KTOrderDetailRequest(it.order)
                    val credentials = AppSettings.getInstance().getCTBrokerCredentials(it.k5Sh,false)
                    request.credentials = credentials
                    // A repository Failure does not throw here, because fetchOrderDetail turns it
                    // into the order itself with its error set.
                    detailRequests.add(async { fetchOrderDetail(request) })
                }
            }
            // Results are awaited in list order, so the merged result follows input order, not
            // completion order.
            detailRequests.forEach {
                val orderDetail = it.await()
                // Each detail is merged with mergeOrderCodified before it is added, so the stored
                // update carries the merged form.
                orderDetail.mergeOrderCodified()
                result.addOrderDetail(orderDetail)
            }
            // Nothing is written when the list was empty or every order had an error. The update
            // result is ignored, and the details are returned even if the write fails.
            if (result.orderDetailItems.isNotEmpty()){
                val updateRequest = CTUpdateCopierOrdersRequest(result.orderDetailItems,masterOrderId)
                updateCopierOrders(updateRequest)
            }
        }
        return result
    }

    /**
     * Success yields the fetched detail. Failure yields the request's own order carrying the
     * error, so callers always get an item back.
     */
    suspend fun fetchOrderDetail(request: KTOrderDetailRequest): KTOrderDetailItem {
        val result = ralvoVoRepository.fetchOrderDetail(request)
        when (result) {
            is Resource.Success<*> -> {
                return result.value as KTOrderDetailItem
            }
            is Resource.Failure -> {
                // On failure the request's own order is returned, marked with the error
                request.order.error = result.genericError
                return request.order
            }
        }
    }

    /**
     * The database reset runs first. Only on success is the local copier state reset and
     * RESET_COPIER_USER sent with the copier's user id under "copierId". A failure skips both
     * local steps.
     */
    suspend fun resetCopierUser(resetUserInfoRequest: CTResetUserInfoRequest): Resource<*> {
         val result = ralvoVoDatabaseRepository.resetBkCopierUserInfo(resetUserInfoRequest)
        if (result is Resource.Success<*>) {
            ralvoVoRepository.resetUserInfo(resetUserInfoRequest)
            val parameters = HashMap<String,String>()
            parameters["copierId"] = resetUserInfoRequest.infoItem.getUserId()
            ralvoVoRepository.sendDbUpdate(CTDBUpdateRequestType.RESET_COPIER_USER,parameters)
            // The success value must be a KTEmptyResponse, or the cast throws ClassCastException.
            return Resource.Success(result.value as KTEmptyResponse)
        } else {
            return result
        }
    }

    /**
     * Follows the same order as resetCopierUser, but clears the master user and sends
     * RESET_MASTER_USER with no parameters.
     */
    suspend fun resetMasterUser(resetUserInfoRequest: CTResetUserInfoRequest): Resource<*> {
        val result = ralvoVoDatabaseRepository.resetBkMasterInfo(resetUserInfoRequest)
        if (result is Resource.Success<*>) {
            ralvoVoRepository.clearMasterUser()
            ralvoVoRepository.sendDbUpdate(CTDBUpdateRequestType.RESET_MASTER_USER)
            return Resource.Success(result.value as KTEmptyResponse)
        } else {
            return result
        }
    }

    /**
     * These feature flags are read from AppSettings on each call; nothing is cached here.
     */
    fun isCopierFeatureEnabled(): Boolean = AppSettings.getInstance().isCopierFeatureEnabled()

    fun isMasterFeatureEnabled(): Boolean = AppSettings.getInstance().isMasterFeatureEnabled()

    fun isAutoCopyEnabled(): Boolean = AppSettings.getInstance().isAutoCopyEnabled()

    fun isPremiumEnabled(): Boolean = AppSettings.getInstance().isPremiumEnabled()

    /**
     * Rebuilt from settings on every call for whatever index is current at that moment.
     */
    fun getCurrentAccountInfo(): InfoAccountItem {
        val currentIndex = AppSettings.getInstance().currentAccountIndex
        return buildAccountInfo(currentIndex)
    }

    fun getAccountIdFor(credentials: APICredentials): Int {
        return AppSettings.getInstance().getAccountIdFor(credentials)
    }

    fun setAccountId(id: Int) {
        AppSettings.getInstance().setAccountId(id)
    }

    /**
     * Builds a share link from the stored affiliateCode, and the listener receives the link.
     * requestReferralLink uses getReferralCode instead.
     */
    fun requestDataSync(listener: UrlCallback?){
        val affiliateCode = AppSettings.getInstance().affiliateCode
        AffiliateManager.getInstance().createShareLink(affiliateCode, false, listener)
    }

    /**
     * Each add method has a matching remove; the remove methods accept null and pass it straight
     * to the registry.
     */
    fun addTradingListener(callback: TelUserListener) {
        AppSettings.getInstance().addTelUserListener(callback)
    }

    fun removeTradingListener(callback: TelUserListener?) {
        AppSettings.getInstance().removeTelUserListener(callback)
    }

    fun addSettingsListener(callback: SettingsListener) {
        AppSettings.getInstance().addSettingsListener(callback)
    }

    fun removeSettingsListener(callback: SettingsListener?) {
        AppSettings.getInstance().removeSettingsListener(callback)
    }

    /**
     * Unlike the other listener pairs, affiliate listeners are held by the injected repository
     * rather than AppSettings.
     */
    fun addAffiliateListener(callback: AffiliateRepositoryListener) {
        affiliateRepository.addListener(callback)
    }

    fun removeAffiliateListener(callback: AffiliateRepositoryListener?) {
        affiliateRepository.removeListener(callback)
    }

    /**
     * Points observers are registered on the TradingPointsRepository singleton, which also
     * supplies the points state in buildNavDrawerInfo.
     */
    fun addTradingPointsListener(callback: PointsObserver) {
        TradingPointsRepository.getInstance().addObserver(callback)
    }

    fun removeTradingPointsListener(callback: PointsObserver?) {
        TradingPointsRepository.getInstance().removeObserver(callback)
    }

    fun addAccountListener(callback: AccountListener) {
        AppSettings.getInstance().addAccountListener(callback)
    }

    fun removeAccountListener(callback: AccountListener?) {
        AppSettings.getInstance().removeAccountListener(callback)
    }

    /**
     * The credentials of the current account, as AppSettings reports them.
     */
    fun getCredentials() = AppSettings.getInstance().currentCredentials

    fun addBooleanListener(callback: BooleanListener): BooleanListener {
        // The callback is wrapped in a new anonymous listener, so the object registered with
        // AppSettings is never the caller's own instance. Removing the caller's instance will not
        // match it; the wrapper is returned for removeBooleanListener.
        val wrapper = object : BooleanListener {
            override fun onChanged(success: Boolean) {
                callback.onChanged(success)
            }
        }
        AppSettings.getInstance().addBooleanListener(wrapper)
        return wrapper
    }

    /**
     * Pass the wrapper returned by addBooleanListener here; the caller's original callback will
     * not match.
     */
    fun removeBooleanListener(listener: BooleanListener?) {
        AppSettings.getInstance().removeBooleanListener(listener)
    }

    fun reloadSettings() {
        AppSettings.getInstance().reload()
    }

    /**
     * Updates the database first. On success it applies the update to the sync repository if
     * present and sends UPDATE_COPIER_USER with the request map. It then clears the stored key,
     * secret and passphrase under initialK5SH and saves the current credentials under the item's
     * key hash, all in copier scope.
     */
    suspend fun updateCopierUser(updateUserInfoRequest: CTUpdateUserInfoRequest): Resource<*> {
        val result = ralvoVoDatabaseRepository.updateBkCopierUserInfo(updateUserInfoRequest)
        if (result is Resource.Success<*>){
            ralvoVoRepository.applyUserUpdateIfPresent(updateUserInfoRequest)
            ralvoVoRepository.sendDbUpdate(CTDBUpdateRequestType.UPDATE_COPIER_USER, updateUserInfoRequest.buildRequestMap())
            // Clearing must run before saving. When the initial hash equals the new hash, the
            // reverse order would erase the credentials just stored. Example: initial "a" and new
            // "b" clear "a" and store under "b"; an empty initial hash clears nothing.
            applyAccountFlags(updateUserInfoRequest.initialK5SH, false)
            storeCredentialSettings(updateUserInfoRequest.infoItem.getApiKeyHash(), updateUserInfoRequest.infoItem.getApiCredentials(), false)
            return Resource.Success(result.value as KTEmptyResponse)
        } else {
            return result
        }
    }

    /**
     * Only the database is written here: no sync-repository change and no notice, unlike the user
     * update methods.
     */
    suspend fun updateCopierOrders(updateCopierOrdersRequest: CTUpdateCopierOrdersRequest): Resource<*> {
        val result = ralvoVoDatabaseRepository.updateBkCopierOrders(updateCopierOrdersRequest)
        return if (result is Resource.Success<*>){
            Resource.Success(result.value as KTEmptyResponse)
        } else {
            result
        }
    }

    /**
     * Follows the same order as updateCopierUser, but calls applyUserUpdate unconditionally and
     * clears and stores credentials in master scope.
     */
    suspend fun updateMasterUser(request: CTUpdateUserInfoRequest): Resource<*> {
        val result = ralvoVoDatabaseRepository.updateBkMasterInfo(request)
        if (result is Resource.Success<*>){
            ralvoVoRepository.applyUserUpdate(request)
            ralvoVoRepository.sendDbUpdate(CTDBUpdateRequestType.UPDATE_MASTER_USER,request.buildRequestMap())
            applyAccountFlags(request.initialK5SH, true)
            storeCredentialSettings(request.infoItem.getApiKeyHash(), request.infoItem.getApiCredentials(), true)
            return Resource.Success(result.value as KTEmptyResponse)
        } else {
            return result
        }
    }

    /**
     * On a successful database delete, calls addMasterUserInfo on the sync repository and sends
     * DELETE_MASTER_USER without parameters.
     */
    suspend fun deleteMasterUser(infoRequest: CTDeleteUserInfoRequest): Resource<*> {
        val result = ralvoVoDatabaseRepository.deleteBkMasterUserInfo(infoRequest)
        return if (result is Resource.Success<*>) {
            ralvoVoRepository.addMasterUserInfo()
            ralvoVoRepository.sendDbUpdate(CTDBUpdateRequestType.DELETE_MASTER_USER)
            Resource.Success(result.value as KTEmptyResponse)
        } else {
            result
        }
    }

    /**
     * On success, removes the copier from the sync repository and sends DELETE_COPIER_USER with
     * the user id under "copierId", the same key resetCopierUser uses.
     */
    suspend fun deleteCopierUser(request: CTDeleteUserInfoRequest): Resource<*> {
        val result = ralvoVoDatabaseRepository.deleteBkCopierUserInfo(request)
        return if (result is Resource.Success<*>) {
            ralvoVoRepository.deleteUserInfo(request)
            val parameters = HashMap<String, String>()
            val keyHash = request.getInfoItem().getUserId()
            parameters["copierId"] = keyHash
            ralvoVoRepository.sendDbUpdate(CTDBUpdateRequestType.DELETE_COPIER_USER, parameters)
            Resource.Success(result.value as KTEmptyResponse)
        } else {
            result
        }
    }

    /**
     * Clears the three stored credential parts for k5Sh in master or copier scope; an empty k5Sh
     * leaves settings untouched.
     */
    fun applyAccountFlags(k5Sh: String, isMaster: Boolean){
        if (k5Sh.isNotEmpty()) {
            AppSettings.getInstance().clearRalvoVoApiKey(k5Sh,isMaster)
            AppSettings.getInstance().clearRalvoVoApiSecret(k5Sh,isMaster)
            AppSettings.getInstance().clearRalvoVoApiPassphrase(k5Sh,isMaster)
        }
    }

    fun setLastSelectedScreen(lastSelectedScreen: CopyTradeSection) {
        AppSettings.getInstance().setLastSelectedRalvoVoScreen(lastSelectedScreen)
    }

    /**
     * Saves key, secret and passphrase under k5Sh in the chosen scope. An empty k5Sh skips all
     * three, so credentials without a hash are never stored.
     */
    fun storeCredentialSettings(k5Sh: String, credentials: APICredentials, isMaster: Boolean) {
        if (k5Sh.isNotEmpty()) {
            AppSettings.getInstance().saveRalvoVoApiKey(credentials.apiKey,k5Sh,isMaster)
            AppSettings.getInstance().saveRalvoVoApiSecret(credentials.apiSecret,k5Sh,isMaster)
            AppSettings.getInstance().saveRalvoVoApiPassphrase(credentials.apiPassphrase,k5Sh,isMaster)
        }
    }

    /**
     * Writes every credential field for credentials.accountIndex under the current master-mode
     * scope. An alias is written only when hasText is true, so a blank alias keeps the existing
     * one. Demo mode changes only when the edited account is the current one.
     */
    fun applyCredentials(credentials: APICredentials) {
        val isMaster = AppSettings.getInstance().isMasterMode()
        AppSettings.getInstance().setApiKey(credentials.apiKey,credentials.accountIndex,isMaster)
        AppSettings.getInstance().setApiSecret(credentials.apiSecret,credentials.accountIndex,isMaster)
        AppSettings.getInstance().setApiPassphrase(credentials.apiPassphrase,credentials.accountIndex,isMaster)
        AppSettings.getInstance().setBrokerAccount(credentials.isBroker,credentials.accountIndex,isMaster)
        if(MarketFormatUtils.hasText(credentials.alias)){
            AppSettings.getInstance().setAccountAlias(credentials.alias,credentials.accountIndex,isMaster)
        }
        if (credentials.accountIndex == AppSettings.getInstance().currentAccountIndex) {
            // Empty credentials switch demo mode on and reset demo data. Non-empty credentials
            // clear the cached exchange info, reload it from local storage, and switch demo mode
            // off.
            if (credentials.isEmpty()) {
                // OrdersRepository and AppSettings each keep a demo flag, so both branches set
                // both to keep them equal.
                OrdersRepository.getInstance().setDemoMode(true)
                AppSettings.getInstance().setDemoMode(true)
                AppSettings.getInstance().resetDemoData()
            } else {
                OrdersRepository.getInstance().setExchangeInfo(null)
                OrdersRepository.getInstance().loadExchangeInfoLocally()
                OrdersRepository.getInstance().setDemoMode(false)
                AppSettings.getInstance().setDemoMode(false)
            }
        }
    }

    fun updateCoinProduct(coinProduct: CoinProduct, listener: CoinProductListener?) {
        AppSettings.getInstance().updateCoinProduct(coinProduct,listener)
    }

    /**
     * Builds the item from per-index settings. isBroker is true only when the stored type is
     * exactly "BROKER", and spot and futures status are read with the "EXCHANGE" and "FUTURES"
     * keys. Example: index 2 with type "BROKER" gives an item with index 2 and isBroker true.
     */
    fun buildAccountInfo(accountIndex: Int): InfoAccountItem{
        val infoItem = InfoAccountItem()
        val alias = AppSettings.getInstance().getAccountAlias(accountIndex)
        val notes = AppSettings.getInstance().getAccountNotes(accountIndex)
        infoItem.setAccountLabel(alias)
        infoItem.setAccountComment(notes)
        infoItem.setAccountIndex(accountIndex)
        infoItem.setIsBroker(AppSettings.getInstance().getAccountType(accountIndex) == "BROKER")
        val accountStatusExchange = AppSettings.getInstance().getAccountStatus(accountIndex,"EXCHANGE")
        infoItem.setSpotEnabled(accountStatusExchange)
        val accountStatusFutures = AppSettings.getInstance().getAccountStatus(accountIndex,"FUTURES")
        infoItem.setFuturesEnabled(accountStatusFutures)
        return infoItem
    }

    fun getAllCredentials(): ArrayList<APICredentials> {
        return AppSettings.getInstance().allAvailableCredentials
    }

    /**
     * Takes a snapshot of settings at call time; later setting changes are not reflected in the
     * returned item. It also builds the current account info and loads affiliate info on every
     * call.
     */
    fun buildNavDrawerInfo(): KTNavDrawerInfoItem{
        val info = KTNavDrawerInfoItem()
        val youtubeUrl = AppSettings.getInstance().youtubeUrl
        info.youtubeUrl = youtubeUrl
        val telegramUrl = AppSettings.getInstance().telegramUrl
        info.telegramUrl = telegramUrl
        val isPremiumEnabled = AppSettings.getInstance().isPremiumEnabled()
        info.premiumEnabled = isPremiumEnabled
        val isEliteActive = AppSettings.getInstance().isEliteActive()
        info.eliteActive = isEliteActive
        val userEmail = AppSettings.getInstance().userEmail
        info.userEmail = userEmail
        val userTelUser = AppSettings.getInstance().userTelUser
        info.userTelUser = userTelUser
        val currentInfo = getCurrentAccountInfo()
        info.accountInfoItem = currentInfo
        val affiliateInfo = getAffiliateInfo()
        info.affiliateInfo = affiliateInfo
        val pointsInfo = TradingPointsRepository.getInstance().getPointsState()
        info.tradingPointsInfo = pointsInfo
        val isPointsFeatureEnabled = AppSettings.getInstance().isPointsFeatureEnabled()
        info.pointsFeatureEnabled = isPointsFeatureEnabled
        // The survey fields are set only when surveys are enabled. Otherwise showSurveyMenuItem and
        // surveyUrl keep the defaults from KTNavDrawerInfoItem.
        if(AppSettings.getInstance().isSurveyEnabled()){
            info.showSurveyMenuItem = true
            val surveyUrl = AppSettings.getInstance().surveyUrl
            info.surveyUrl = surveyUrl
        }
        val dynamicMenuInfo = AppSettings.getInstance().dynamicMenuInfo
        info.menuInfo = dynamicMenuInfo
        val isMaster = AppSettings.getInstance().isMasterMode()
        info.masterMode = isMaster
        // Lite mode is checked first, so LITE wins when both lite and advanced are set; with
        // neither set, OPTIMAL is chosen.
        val selectedChartQuality =  if (AppSettings.getInstance().isLiteMode()) {
            ChartQuality.LITE
        } else if (AppSettings.getInstance().isAdvancedMode()) {
            ChartQuality.ADVANCED
        } else {
            ChartQuality.OPTIMAL
        }
        info.tradingInterface = selectedChartQuality
        val showOnProfit = AppSettings.getInstance().isShowOnProfit()
        info.showOnProfit = showOnProfit
        return info
    }

    fun getAccountInfo() = AppSettings.getInstance().getAccountInfoItem()

    fun getPurchaseScreenInfo(productId: String) = AppSettings.getInstance().getPurchaseScreenInfo(productId)

    fun getAffiliateInfo(): AffiliateStatus = affiliateRepository.loadInfo()

    /**
     * Needs a Context because PurchaseManager is obtained through getInstanceWithContext. It
     * returns null when no product matches productId.
     */
    fun findCoinProduct(context: Context, productId: String): CoinProduct? {
        return PurchaseManager.getInstanceWithContext(context).findProduct(productId)
    }

    fun getLastSelectedScreen(): CopyTradeSection = AppSettings.getInstance().lastSelectedRalvoVoScreen

    /**
     * The broker status integer is returned exactly as stored in AppSettings.
     */
    fun getRalvoVoStatus(): Int = AppSettings.getInstance().ctBrokerStatus

    fun getDisabledMessage(): String = AppSettings.getInstance().ctBrokerDisabledMessage

    /**
     * Writes the same setting as setLastSelectedScreen.
     */
    fun setCurrentSection(section: CopyTradeSection) {
        AppSettings.getInstance().setLastSelectedRalvoVoScreen(section)
    }

    /** A new trading account in the first free slot, or null when every allowed account is in use. */
    fun createAccount(): InfoAccountItem? {
        // Slots run from 1 to getMaxAccounts inclusive, and a slot is free when its API key is
        // empty. Example: with a maximum of 3, slot 1 in use and slot 2 empty, the info for index
        // 2 is returned. With a maximum below 1 the loop does not run and null is returned.
        for (i in 1..AppSettings.getInstance().getMaxAccounts()) {
            if (AppSettings.getInstance().getAccountApiKey(i).isEmpty()) {
                return buildAccountInfo(i)
            }
        }
        return null
    }

    /**
     * Asks for the user's referral link and hands it to the callback; a missing link is passed on
     * as an empty string.
     */
    fun requestReferralLink(callback: (String) -> Unit) {
        // The referral code comes from getReferralCode, while requestDataSync reads the
        // affiliateCode property.
        AffiliateManager.getInstance().createShareLink(AppSettings.getInstance().getReferralCode(), false,
            AffiliateManager.UrlCallback { link -> callback(link ?: "") })
    }

    /** The master user of the last sync, once a sync has completed. */
    suspend fun fetchMasterUser(): CTBkMasterUserItem = ralvoVoRepository.awaitSync()

    /**
     * Identical to fetchMasterUser: it suspends until the sync repository finishes a sync and
     * returns its master user.
     */
    suspend fun fetchLatestOrders(): CTBkMasterUserItem {
        return ralvoVoRepository.awaitSync()
    }

    /**
     * A success value is cast to CTBkCopierOrdersItem; any other result passes through unchanged.
     */
    suspend fun fetchCopierOrders(requestParameters: CTGetCopierOrdersRequest): Resource<CTBkCopierOrdersItem> {
        val result = ralvoVoDatabaseRepository.fetchBkCopierOrders(requestParameters)
        return if (result is Resource.Success<*>) {
            Resource.Success(result.value as CTBkCopierOrdersItem)
        } else {
            result
        }
    }

    /**
     * A success value is cast to CTBkMasterOrdersItem, and the fetch takes no parameters; any
     * other result passes through unchanged.
     */
    suspend fun fetchMasterOrders(): Resource<CTBkMasterOrdersItem> {
        val result = ralvoVoDatabaseRepository.fetchBkMasterOrders()
        return if (result is Resource.Success<*>) {
            Resource.Success(result.value as CTBkMasterOrdersItem)
        } else {
            result
        }
    }

}
