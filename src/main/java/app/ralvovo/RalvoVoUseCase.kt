/*
 * Collects the copy-trading screens' operations in one class. Each operation either reads or
 * writes the global AppSettings singleton or delegates to an injected repository, with no state of
 * its own beyond those repositories. Copier changes (delete, update, create, reset) share one
 * sequence: the cloud repository call runs first, and only on Resource.Success is the local
 * repository updated and a database request of the matching CTMEDBUpdateRequestType enqueued. A
 * Failure is returned as it is, with no local change. Credentials are kept in two stores: per
 * account index through applyCredentials, and per k5Sh key through saveCredentialsForK5 and
 * clearAccountData. Each remove-listener method passes its argument straight to the matching
 * removal call, so it should be the object that was added.
 */
package app.ralvovo

import android.content.Context

import app.core.AppSettings
import app.core.PurchaseManager
import app.referral2.AffiliateManager
import app.util.MarketFormatUtils
import app.util.TradingConstants

import affiliate2.AffiliateRepository
import affiliate3.AffiliateStatus

import ralvovo.data.RalvoVoFirestoreRepository
import ralvovo.data.RalvoVoMERepository
import ralvovo.data.RalvoVoMERepository2
import ralvovo.data.RalvoVoPrcRepository

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEMasterRankingInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEIgnoreCopierPositionRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTMEDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAllTickersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository

/**
 * The property getters below read from AppSettings or a repository on every access and cache
 * nothing, so each read reflects the latest stored value. All repository delegation goes through
 * ralvoVoMERepository; cloud writes go through ralvoVoDatabaseRepository.
 */
class RalvoVoUseCase(
    private val ralvoVoMERepository: RalvoVoMERepository2,
    private val ralvoVoMEDatabaseRepository: RalvoVoMERepository,
    private val ralvoVoDatabaseRepository: RalvoVoFirestoreRepository,
    private val ralvoVoPrcRepository: RalvoVoPrcRepository,
    private val affiliateRepository: AffiliateRepository
) {
    val selectedInfoAccountItem: InfoAccountItem?
        get() {
            return AppSettings.getInstance().getSelectedInfoAccountItem()
        }

    val affiliateInfo: AffiliateStatus?
        get() {
            return affiliateRepository.loadInfo()
        }

    val ctmeDisabledMessage: String
        get() {
            return AppSettings.getInstance().getCtmeDisabledMessage()
        }

    val lastSelectedRankingTradingMode: TradingConstants.RankingMarket
        get() {
            return AppSettings.getInstance().getLastSelectedCTMERankingTradingMode()
        }

    val lastSelectedPositionScreenType: TradingConstants.MyCopiesPositionStatus
        get() {
            return AppSettings.getInstance().getLastSelectedCTMEPositionScreenType()
        }

    val lastSelectedScreen: TradingConstants.CopyTradeSection
        get() {
            return AppSettings.getInstance().getLastSelectedRalvoVoScreen()
        }

    val lastSelectedRankingType: TradingConstants.RankingType
        get() {
            return AppSettings.getInstance().getLastSelectedCTMERankingType()
        }

    /**
     * Builds a new InfoAccountItem on each access from the currently selected account index, so
     * two reads return separate objects that are not kept in sync.
     */
    val currentInfoAccountItem: InfoAccountItem
        get() {
            return this.buildInfoAccountItem(AppSettings.getInstance().getSelectedAccountIndex())
        }

    /**
     * Removes the four per-k5 entries (key, secret, passphrase, extra data) that
     * saveCredentialsForK5 writes under the same k5Sh. An empty k5Sh does nothing, so a request
     * with no initial k5 leaves every stored entry alone.
     */
    fun clearAccountData(k5Sh: String) {
        if (k5Sh.length > 0) {
            AppSettings.getInstance().removeK5Key(k5Sh)
            AppSettings.getInstance().removeK5Secret(k5Sh)
            AppSettings.getInstance().removeK5Passphrase(k5Sh)
            AppSettings.getInstance().removeK5ExtraData(k5Sh)
        }
    }

    /**
     * setLastSelectedScreen and setCurrentSection write the same AppSettings value, so either one
     * changes what lastSelectedScreen returns.
     */
    fun setLastSelectedScreen(lastSelectedScreen: TradingConstants.CopyTradeSection) {
        AppSettings.getInstance().setLastSelectedRalvoVoScreen(lastSelectedScreen)
    }

    fun setCurrentSection(section: TradingConstants.CopyTradeSection) {
        AppSettings.getInstance().setLastSelectedRalvoVoScreen(section)
    }

    /** Virtual copies a user may hold at once (remote setting). */
    val maxVirtualCopiers: Int
        get() {
            return AppSettings.getInstance().getMaxVirtualCopiers()
        }

    fun setLastSelectedPositionScreenType(positionType: TradingConstants.MyCopiesPositionStatus) {
        AppSettings.getInstance().setLastSelectedCTMEPositionScreenType(positionType)
    }

    val k5MasterLabels: ArrayList<String>
        get() {
            return AppSettings.getInstance().getK5MasterLabelList()
        }

    fun setSelectedAccountId(i: Int) {
        AppSettings.getInstance().setSelectedAccountId(i)
    }

    fun setLastSelectedRankingTradingMode(lastSelectedTradingMode: TradingConstants.RankingMarket) {
        AppSettings.getInstance().setLastSelectedCTMERankingTradingMode(lastSelectedTradingMode)
    }

    val isSecondaryFeatureEnabled: Boolean
        get() {
            return AppSettings.getInstance().isSecondaryFeatureEnabled()
        }

    fun setLastSelectedRankingType(type: TradingConstants.RankingType) {
        AppSettings.getInstance().setLastSelectedCTMERankingType(type)
    }

    /**
     * Comes straight from the repository's masterUser and can be null, so callers must handle a
     * missing user.
     */
    val ctmeUserItem: CTMEUserItem?
        get() {
            return this.ralvoVoMERepository.masterUser
        }

    val allAvailableCredentials: ArrayList<APICredentials>
        get() {
            return AppSettings.getInstance().getAllAvailableCredentials()
        }

    /**
     * Counterpart of saveCopierUser: that method sets the repository's trading context, and this
     * one clears it.
     */
    fun clearCopierCache() {
        this.ralvoVoMERepository.clearTradingContext()
    }

    val maxCopiers: Int
        get() {
            return AppSettings.getInstance().getMaxCopiers()
        }

    val minTradeSize: Int
        get() {
            return AppSettings.getInstance().getMinTradeSize()
        }

    val isAutoCopyEnabled: Boolean
        get() {
            return AppSettings.getInstance().isAutoCopyEnabled()
        }

    val maxLeaders: Int
        get() {
            return AppSettings.getInstance().getMaxLeaders()
        }

    val minOrderSize: Int
        get() {
            return AppSettings.getInstance().getMinOrderSize()
        }

    val apiCredentials: APICredentials?
        get() {
            return AppSettings.getInstance().getApiCredentials()
        }

    val isCtmeAvailable: Boolean
        get() {
            return AppSettings.getInstance().isCtmeAvailable()
        }

    val isUserLoggedIn: Boolean
        get() {
            return AppSettings.getInstance().isUserLogged()
        }

    val userId: String
        get() {
            return AppSettings.getInstance().getUserId()
        }

    val ctmeUserId: String
        get() {
            return this.ralvoVoMERepository.tradingMode
        }


    /**
     * Deletes the copier in the cloud first. For example, if deleteMeCopierInfo returns a Failure,
     * the local repository is not touched, nothing is enqueued and the Failure goes back
     * unchanged. On success a new Resource.Success wraps the cloud value.
     */
    suspend fun ctmeDeleteCopierInfo(request: CTMEDeleteCopierInfoRequest): Resource<*> {
        val resultCloud = ralvoVoDatabaseRepository.deleteMeCopierInfo(request)
        return when (resultCloud) {
            is Resource.Success -> {
                val response = resultCloud.value
                ralvoVoMERepository.ctmeDeleteCopierInfo(request)
                ralvoVoMERepository.enqueueRequest(CTMEDBUpdateRequestType.DELETE_COPIER_USER, request.toParams())
                Resource.Success(response)
            }
            is Resource.Failure -> resultCloud
        }
    }

    /**
     * Follows the same cloud-first sequence as ctmeDeleteCopierInfo. After a successful cloud
     * write it also moves the stored k5 credentials: it removes those under request.initialK5SH
     * and then saves request.infoItem.apiCredentials under request.infoItem.k5Sh.
     */
    suspend fun ctmeUpdateCopierInfo(request: CTMEUpdateCopierInfoRequest): Resource<*> {
        val resultCloud = ralvoVoDatabaseRepository.updateMeCopierInfo(request)
        return when (resultCloud) {
            is Resource.Success -> {
                val response = resultCloud.value
                ralvoVoMERepository.ctmeUpdateCopierInfo(request)
                ralvoVoMERepository.enqueueRequest(CTMEDBUpdateRequestType.UPDATE_COPIER_USER, request.buildRequestMap())
                // The clear must run before the save. When initialK5SH and the new k5Sh are the
                // same string, reversing these two calls would delete the credentials just
                // written. When initialK5SH is empty, only the save has an effect.
                clearAccountData(request.initialK5SH)
                saveCredentialsForK5(request.infoItem.k5Sh, request.infoItem.apiCredentials)
                Resource.Success(response)
            }
            is Resource.Failure -> resultCloud
        }
    }

    /**
     * Uses the same cloud-first sequence as the delete and update paths but leaves stored
     * credentials untouched. The enqueued parameters come from toRequestParams.
     */
    suspend fun ctmeResetCopierInfo(request: CTMEResetCopierInfoRequest): Resource<*> {
        val resetMeCopierInfo = ralvoVoDatabaseRepository.resetMeCopierInfo(request)
        return when (resetMeCopierInfo) {
            is Resource.Success -> {
                val response = resetMeCopierInfo.value
                ralvoVoMERepository.ctmeResetCopierInfo(request)
                ralvoVoMERepository.enqueueRequest(CTMEDBUpdateRequestType.RESET_COPIER_USER, request.toRequestParams())
                Resource.Success(response)
            }
            is Resource.Failure -> resetMeCopierInfo
        }
    }

    /**
     * Builds a share link from the stored referral code. The result reaches only urlCallback,
     * which may be null, and nothing is returned here.
     */
    fun requestDisabledMessage(urlCallback: AffiliateManager.UrlCallback?) {
        AffiliateManager.getInstance().createShareLink(AppSettings.getInstance().getReferralCode(), false, urlCallback)
    }

    /**
     * Reads credentials from the repository rather than from the AppSettings k5 entries written by
     * saveCredentialsForK5.
     */
    fun getCredentials(k5Sh: String): APICredentials? {
        return ralvoVoMERepository.loadCredentials(k5Sh)
    }

    fun findAccountId(credentials: APICredentials): Int {
        return AppSettings.getInstance().findAccountId(credentials)
    }

    fun getCopiersForK5Label(k5Label: String): ArrayList<CTMEUserItem> {
        return ralvoVoMERepository.getCopiersForK5Label(k5Label)
    }

    /**
     * The products a copier needs to copy the master with this label: the copy trading product
     * when the master is a premium user, none otherwise.
     */
    fun getProductsForK5Label(k5Label: String): ArrayList<String> {
        val products = ArrayList<String>()
        // The list holds "ctme_product_1" only when at least one copier returned for the label has
        // isPremium set. For example, three copiers none of which is premium, or no copiers at
        // all, give an empty list. isCtmeProductPurchased accepts the same literal, so the two
        // must stay in step.
        if (getCopiersForK5Label(k5Label).any { it.isPremium }) {
            products.add("ctme_product_1")
        }
        return products
    }

    /** Whether copier positions are updated live (remote switch). */
    val isUdEnabled: Boolean
        get() {
            return AppSettings.getInstance().isLiveUpdatesEnabled()
        }

    /**
     * Builds a new snapshot of drawer state on each call. Fields that are set only conditionally
     * (affiliate info and the survey fields) keep whatever default KTNavDrawerInfoItem starts with
     * when their condition fails.
     */
    fun buildNavDrawerInfo(): KTNavDrawerInfoItem {
        val kTNavDrawerInfoItem = KTNavDrawerInfoItem()
        kTNavDrawerInfoItem.youtubeUrl = AppSettings.getInstance().getYoutubeUrl()
        kTNavDrawerInfoItem.telegramUrl = AppSettings.getInstance().getTelegramUrl()
        kTNavDrawerInfoItem.isUserLogged = AppSettings.getInstance().isUserLogged()
        kTNavDrawerInfoItem.isExchAffiliate = AppSettings.getInstance().isExchAffiliate()
        kTNavDrawerInfoItem.userEmail = AppSettings.getInstance().getUserEmail()
        kTNavDrawerInfoItem.userTelUser = AppSettings.getInstance().getUserTelUser()
        kTNavDrawerInfoItem.accountInfoItem = currentInfoAccountItem
        // The affiliateInfo getter calls loadInfo on each access, so let reads it once. When it is
        // null the field is left at its default rather than being set to null.
        affiliateInfo?.let { kTNavDrawerInfoItem.affiliateInfo = it }
        kTNavDrawerInfoItem.tradingPointsInfo = TradingPointsRepository.getInstance().getPointsState()
        kTNavDrawerInfoItem.showRebateIndicators = AppSettings.getInstance().shouldShowRebateIndicators()
        // surveyUrl is fetched only when the survey item is shown, so a hidden survey leaves both
        // survey fields at their defaults.
        if (AppSettings.getInstance().shouldShowSurvey()) {
            kTNavDrawerInfoItem.showSurveyMenuItem = true
            kTNavDrawerInfoItem.surveyUrl = AppSettings.getInstance().getSurveyUrl()
        }
        kTNavDrawerInfoItem.menuInfo = AppSettings.getInstance().getDynamicMenuInfo()
        kTNavDrawerInfoItem.showAffiliateMenuItem = AppSettings.getInstance().isAffiliateMode()
        kTNavDrawerInfoItem.tradingInterface = AppSettings.getInstance().getSelectedTradigInterface()
        kTNavDrawerInfoItem.showDemoMenuItem = AppSettings.getInstance().shouldShowDemoMenuItem()
        return kTNavDrawerInfoItem
    }

    /**
     * Marks the position ignored in memory, adds it to the repository's can-be-removed list and
     * enqueues the database request. It then refreshes the user item's stats with tickers for the
     * position's trading mode. It returns Success in every case: a failed ticker fetch or a null
     * userItem only skips the stats refresh.
     */
    suspend fun ignoreCopierPosition(ctmeIgnoreCopierPositionRequest: CTMEIgnoreCopierPositionRequest): Resource<KTEmptyResponse> {
        ctmeIgnoreCopierPositionRequest.position.setIgnored(true)
        ralvoVoMERepository.ctmeAddSymbolToCanBeRemovedList(ctmeIgnoreCopierPositionRequest.position, ctmeIgnoreCopierPositionRequest.infoItem)
        ralvoVoMERepository.enqueueRequest(CTMEDBUpdateRequestType.IGNORE_COPIER_OPEN_POSITION, ctmeIgnoreCopierPositionRequest.toParams())
        // The trading mode is taken from the position's own info item, while the stats are updated
        // on the request's infoItem.userItem.
        val tradingMode = ctmeIgnoreCopierPositionRequest.position.getInfoItem().tradingMode
        val allTickers = ralvoVoMERepository.getAllTickers(KTAllTickersRequest(tradingMode))
        if (allTickers is Resource.Success) {
            val userItem = ctmeIgnoreCopierPositionRequest.infoItem.userItem
            if (userItem != null) {
                userItem.updateStats(allTickers.value, tradingMode)
            }
        }
        return Resource.Success(KTEmptyResponse())
    }

    /**
     * When the billing check is enabled, the answer comes from PurchaseManager. Otherwise it comes
     * from the subscribed flag stored in AppSettings.
     */
    fun isProductPurchased(context: Context): Boolean {
        return if (AppSettings.getInstance().isBillingCheckEnabled()) {
            PurchaseManager.getInstanceWithContext(context).isLegacyEnabled()
        } else AppSettings.getInstance().isCtmeSubscribed()
    }

    fun isCtmeProductPurchased(productId: String, context: Context?): Boolean {
        // All three conditions must hold. A null context or any other product id gives false, and
        // short-circuiting keeps a null context from ever reaching isProductPurchased.
        return productId == "ctme_product_1" && context != null && isProductPurchased(context)
    }

    fun saveCopierUser(user: CTMEUserItem, tradingMode: String) {
        ralvoVoMERepository.setTradingContext(user, tradingMode)
    }

    /**
     * Writes key, secret, passphrase and broker flag for credentials.accountIndex, with the
     * demo-default flag taken from isAffiliateMode. A blank alias is not written, so the account
     * keeps its previous alias. For example, with accountIndex 2 while account 0 is selected, the
     * values are stored and the method returns before any orders state changes.
     */
    fun applyCredentials(credentials: APICredentials) {
        val isDefaultForDemoAccount = AppSettings.getInstance().isAffiliateMode()
        AppSettings.getInstance().setApiKey(credentials.apiKey, credentials.accountIndex, isDefaultForDemoAccount)
        AppSettings.getInstance().setApiSecret(credentials.apiSecret, credentials.accountIndex, isDefaultForDemoAccount)
        AppSettings.getInstance().setApiPassphrase(credentials.apiPassphrase, credentials.accountIndex, isDefaultForDemoAccount)
        AppSettings.getInstance().setIsBroker(credentials.isBroker, credentials.accountIndex, isDefaultForDemoAccount)
        if (MarketFormatUtils.hasText(credentials.alias)) {
            AppSettings.getInstance().setAccountAlias(credentials.alias, credentials.accountIndex, isDefaultForDemoAccount)
        }
        // Only the currently selected account updates the orders state
        if (credentials.accountIndex != AppSettings.getInstance().getSelectedAccountIndex()) {
            return
        }
        // For empty credentials, clears the cached account data in OrdersRepository and marks
        // credentials unconfigured in both OrdersRepository and AppSettings. It returns before
        // notifyApiCredentialsChanged, so only the non-empty path sends that notification.
        if (credentials.isEmpty()) {
            OrdersRepository.getInstance().setCachedAccountData(null)
            OrdersRepository.getInstance().clearCachedData()
            OrdersRepository.getInstance().setApiCredentialsConfigured(false)
            AppSettings.getInstance().setApiCredentialsConfigured(false)
            return
        }
        // Both configured flags are set before listeners are notified, so a listener reading
        // either flag sees true.
        OrdersRepository.getInstance().setApiCredentialsConfigured(true)
        AppSettings.getInstance().setApiCredentialsConfigured(true)
        AppSettings.getInstance().notifyApiCredentialsChanged()
    }

    /**
     * Reloads the copier record (without forceReload a record holding copiers is kept) and returns
     * the copier user; after a failed reload the one held before is returned.
     */
    suspend fun loadRalvoVoSettings(forceReload: Boolean = false): CTMECopierUserItem {
        ralvoVoMERepository.ctmeReload(forceReload)
        return ralvoVoMERepository.getCopierUser()
    }

    /**
     * When refreshPremiumStatus is true, the premium status call is awaited before the ranking
     * fetch and its result is discarded. The returned Resource is always the ranking result.
     */
    suspend fun syncRalvoVoData(refreshPremiumStatus: Boolean): Resource<CTMEMasterRankingInfoItem> {
        if (refreshPremiumStatus) {
            ralvoVoMERepository.ctmeGetPremiumStatus()
        }
        return ralvoVoMERepository.ctmeGetMasterRanking()
    }

    /**
     * The repository call can return null, which becomes Failure(GenericError()), so callers
     * always receive a Resource.
     */
    suspend fun fetchAccountInfo(k5Label: String?): Resource<CTMEUserItem> {
        return ralvoVoMERepository.ctmeAuthUser(k5Label) ?: Resource.Failure(GenericError())
    }

    /**
     * Same null-to-Failure conversion as fetchAccountInfo, applied to the lookup by symbol.
     */
    suspend fun fetchCopierUser(k5Label: String?): Resource<CTMEUserItem> {
        return ralvoVoMERepository.ctmeLookUpUserBySymbol(k5Label) ?: Resource.Failure(GenericError())
    }

    suspend fun fetchInAppPurchases() {
        ralvoVoPrcRepository.connectAndQuery()
    }

    /**
     * Stores the whole credentials object in one call. Unlike applyCredentials, it does not touch
     * the orders state or the configured flags.
     */
    fun saveCredentials(credentials: APICredentials) {
        AppSettings.getInstance().setApiCredentials(credentials)
    }

    /**
     * Writes the four per-k5 entries that clearAccountData removes. The extra-data slot receives
     * assignedIPAddresses, and an empty k5Sh writes nothing.
     */
    fun saveCredentialsForK5(k5Sh: String, credentials: APICredentials) {
        if (k5Sh.length > 0) {
            AppSettings.getInstance().setK5Key(credentials.apiKey, k5Sh)
            AppSettings.getInstance().setK5Secret(credentials.apiSecret, k5Sh)
            AppSettings.getInstance().setK5Passphrase(credentials.apiPassphrase, k5Sh)
            AppSettings.getInstance().setK5ExtraData(credentials.assignedIPAddresses, k5Sh)
        }
    }

    fun resetSession() {
        AppSettings.getInstance().resetSession()
    }

    /**
     * Calls the same cloud update and runs the same local steps as ctmeUpdateCopierInfo. It
     * differs only in the enqueued request type, CREATE_COPIER_USER, so the clear-before-save
     * order matters here too.
     */
    suspend fun createCopierInfo(request: CTMEUpdateCopierInfoRequest): Resource<*> {
        val resultCloud = ralvoVoDatabaseRepository.updateMeCopierInfo(request)
        return when (resultCloud) {
            is Resource.Success -> {
                val response = resultCloud.value
                ralvoVoMERepository.ctmeUpdateCopierInfo(request)
                ralvoVoMERepository.enqueueRequest(CTMEDBUpdateRequestType.CREATE_COPIER_USER, request.buildRequestMap())
                clearAccountData(request.initialK5SH)
                saveCredentialsForK5(request.infoItem.k5Sh, request.infoItem.apiCredentials)
                Resource.Success(response)
            }
            is Resource.Failure -> resultCloud
        }
    }

    fun addUpdateListener(callback: AppSettings.SettingsListener) {
        AppSettings.getInstance().addSettingsListener(callback)
    }

    fun removeUpdateListener(callback: AppSettings.SettingsListener?) {
        AppSettings.getInstance().removeSettingsListener(callback)
    }

    /**
     * Saves the credentials to the repository only after the check succeeds, so failed credentials
     * are never stored. Both branches return the check's own Resource object.
     */
    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest): Resource<*> {
        val checkApiCredentials = ralvoVoMERepository.checkApiCredentials(request)
        return when (checkApiCredentials) {
            is Resource.Success -> {
                ralvoVoMERepository.saveApiCredentials(request.credentials, false, true)
                checkApiCredentials
            }
            is Resource.Failure -> checkApiCredentials
        }
    }

    /**
     * The parameter is an account index. Each field is read from AppSettings for that index, and
     * rebates are fetched separately for the EXCHANGE and FUTURES markets.
     */
    fun buildInfoAccountItem(i: Int): InfoAccountItem {
        val infoAccountItem = InfoAccountItem()
        val accountName = AppSettings.getInstance().getAccountName(i)
        val accountComment = AppSettings.getInstance().getAccountComment(i)
        infoAccountItem.setAccountName(accountName)
        infoAccountItem.setAccountComment(accountComment)
        infoAccountItem.setAccountIndex(i)
        infoAccountItem.setIsBroker(AppSettings.getInstance().isBrokerAccount(i))
        infoAccountItem.setSpotRebate(AppSettings.getInstance().getRebate(i, "EXCHANGE"))
        infoAccountItem.setFuturesRebate(AppSettings.getInstance().getRebate(i, "FUTURES"))
        return infoAccountItem
    }

    fun addSettingsListener(callback: AppSettings.BooleanListener): AppSettings.BooleanListener {
        // The listener is wrapped before it is registered, so AppSettings holds the wrapper and
        // not the caller's object; the wrapper is returned for removeSettingsListener.
        val wrapper = CallbackForwarder(callback)
        AppSettings.getInstance().addBooleanListener(wrapper)
        return wrapper
    }

    /**
     * Must receive the value returned by addSettingsListener. The caller's original callback is
     * not what AppSettings holds.
     */
    fun removeSettingsListener(listener: AppSettings.BooleanListener?) {
        AppSettings.getInstance().removeBooleanListener(listener)
    }

    fun addAffiliateListener(callback: AffiliateRepository.AffiliateRepositoryListener) {
        affiliateRepository.addListener(callback)
    }

    /**
     * Accepts a nullable callback and passes it through unchanged, as do the other remove methods
     * in this class.
     */
    fun removeAffiliateListener(callback: AffiliateRepository.AffiliateRepositoryListener?) {
        affiliateRepository.removeListener(callback)
    }

    fun addTradingPointsListener(callback: TradingPointsRepository.PointsObserver) {
        TradingPointsRepository.getInstance().addObserver(callback)
    }

    fun removeTradingPointsListener(callback: TradingPointsRepository.PointsObserver?) {
        TradingPointsRepository.getInstance().removeObserver(callback)
    }

    fun addAccountListener(callback: AppSettings.AccountListener) {
        AppSettings.getInstance().addAccountListener(callback)
    }

    fun removeAccountListener(callback: AppSettings.AccountListener?) {
        AppSettings.getInstance().removeAccountListener(callback)
    }

    fun addPreferenceListener(callback: AppSettings.TelUserListener) {
        AppSettings.getInstance().addTelUserListener(callback)
    }

    fun removePreferenceListener(callback: AppSettings.TelUserListener?) {
        AppSettings.getInstance().removeTelUserListener(callback)
    }

    /**
     * Forwards each onChanged state unchanged to the wrapped listener. Each addSettingsListener
     * call creates a new forwarder, so adding one callback twice registers two distinct wrappers,
     * and each must be removed on its own.
     */
    class CallbackForwarder constructor(private val callback: AppSettings.BooleanListener) : AppSettings.BooleanListener {

        override fun onChanged(state: Boolean) {
            callback.onChanged(state)
        }
    }
}
