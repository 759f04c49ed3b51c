package app.ralvovo

import android.content.Context

import app.connectivity.ConnectivityMonitor
import app.core.AppSettings
import app.core.PurchaseManager
import app.referral2.AffiliateManager
import app.scalping.ScalpingManager
import app.telegram.firebase.TelegramChannelChecker
import app.util.MarketFormatUtils
import app.util.TradingConstants

import affiliate2.AffiliateRepository

import ralvovo.data.RalvoVoFirestoreRepository
import ralvovo.data.RalvoVoPrcRepository
import ralvovo.data.RalvoVoSGDatabaseRepository
import ralvovo.data.RalvoVoSGRepository

import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCancelCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCloseCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGDeleteCopierSignalRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGMarketplaceInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGResetCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierChannelMembershipRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTSGDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

/**
 * Use cases of the signal channels (SG) part of copy trading: the marketplace, the copier's
 * channels and the copied signals. Cloud writes go first; local state and the update queue change
 * only after they succeed, as in RalvoVoUseCase.
 */
class RalvoVoFacade(
    private val ralvoVoSGRepository: RalvoVoSGRepository,
    private val ralvoVoSGDatabaseRepository: RalvoVoSGDatabaseRepository,
    private val ralvoVoDatabaseRepository: RalvoVoFirestoreRepository,
    private val ralvoVoPrcRepository: RalvoVoPrcRepository,
    private val tradingRepository: ScalpingManager,
    private val affiliateRepository: AffiliateRepository
) {

    /** Credentials checked on another screen, waiting to be shown on the channels screen. */
    private var pendingCredentials: APICredentials? = null

    // ── Settings and state ────────────────────────────────────────────────────

    /** False while the signals part is switched off remotely; the screen then shows its not-available view. */
    val isTradingAllowed: Boolean
        get() = !AppSettings.getInstance().isSgDisabled()

    val disabledMessage: String
        get() = AppSettings.getInstance().getSignalsDescription()

    val ralvoVoScreen: TradingConstants.CopyTradeSection
        get() = AppSettings.getInstance().getLastSelectedRalvoVoScreen()

    val isRestricted: Boolean
        get() = AppSettings.getInstance().isSgDisabled() || !AppSettings.getInstance().isSgEnabled()

    fun isCopierEnabled(): Boolean {
        return AppSettings.getInstance().isCopierFeatureEnabled() && AppSettings.getInstance().isSgEnabled()
    }

    fun isAutoTrade(): Boolean {
        return AppSettings.getInstance().isAutoTradeAllowed()
    }

    fun isSignalEnabled(): Boolean {
        return AppSettings.getInstance().isSignalsEnabled()
    }

    fun isSuspended(): Boolean {
        return AppSettings.getInstance().isSignalsBanned()
    }

    fun getUserId(): String {
        return AppSettings.getInstance().getUserId()
    }

    fun getUserTelId(): String {
        return AppSettings.getInstance().getTelId()
    }

    fun getAddChannelUrl(): String {
        return AppSettings.getInstance().getAddChannelUrl()
    }

    fun setCurrentScreen(section: TradingConstants.CopyTradeSection) {
        AppSettings.getInstance().setLastSelectedRalvoVoScreen(section)
    }

    fun setLastSelectedScreen(section: TradingConstants.CopyTradeSection) {
        AppSettings.getInstance().setLastSelectedRalvoVoScreen(section)
    }

    fun getMarketplaceTradingMode(): TradingConstants.RankingMarket {
        return AppSettings.getInstance().getLastSelectedCTSGTradingMode()
    }

    fun getMarketplaceType(): TradingConstants.MarketplaceRankingType {
        return AppSettings.getInstance().getLastSelectedCTSGMarketplaceType()
    }

    fun getPositionScreenType(): TradingConstants.CopyPositionStatus {
        return AppSettings.getInstance().getLastSelectedCTSGPositionScreenType()
    }

    fun getPositionFilter(): TradingConstants.CopyPositionStatus {
        return AppSettings.getInstance().getLastSelectedCTSGPositionScreenType()
    }

    fun addListener(listener: AppSettings.SettingsListener) {
        AppSettings.getInstance().addSettingsListener(listener)
    }

    fun addAuthListener(listener: AppSettings.BooleanListener) {
        AppSettings.getInstance().addBooleanListener(listener)
    }

    fun removeListener(listener: AppSettings.SettingsListener?) {
        AppSettings.getInstance().removeSettingsListener(listener)
    }

    fun removeAuthListener(listener: AppSettings.BooleanListener?) {
        AppSettings.getInstance().removeBooleanListener(listener)
    }

    /**
     * Asks for the user's referral link and hands it to the callback; an empty link is passed on
     * as an empty string.
     */
    fun subscribeToSettings(callback: (String) -> Unit) {
        AffiliateManager.getInstance().createShareLink(AppSettings.getInstance().getReferralCode(), false,
            AffiliateManager.UrlCallback { link -> callback(link ?: "") })
    }

    fun buildNavDrawerInfo(): KTNavDrawerInfoItem {
        val settings = AppSettings.getInstance()
        val navDrawerInfoItem = KTNavDrawerInfoItem()
        navDrawerInfoItem.youtubeUrl = settings.getYoutubeUrl()
        navDrawerInfoItem.telegramUrl = settings.getTelegramUrl()
        navDrawerInfoItem.isUserLogged = settings.isUserLogged()
        navDrawerInfoItem.isExchAffiliate = settings.isExchAffiliate()
        navDrawerInfoItem.userEmail = settings.getUserEmail()
        navDrawerInfoItem.userTelUser = settings.getUserTelUser()
        navDrawerInfoItem.accountInfoItem = settings.getSelectedInfoAccountItem()
        navDrawerInfoItem.affiliateInfo = affiliateRepository.loadInfo()
        navDrawerInfoItem.tradingPointsInfo = TradingPointsRepository.getInstance().getPointsState()
        navDrawerInfoItem.showRebateIndicators = settings.shouldShowRebateIndicators()
        if (settings.shouldShowSurvey()) {
            navDrawerInfoItem.showSurveyMenuItem = true
            navDrawerInfoItem.surveyUrl = settings.getSurveyUrl()
        }
        navDrawerInfoItem.menuInfo = settings.getDynamicMenuInfo()
        navDrawerInfoItem.showAffiliateMenuItem = settings.isAffiliateMode()
        navDrawerInfoItem.tradingInterface = settings.getSelectedTradigInterface()
        navDrawerInfoItem.showDemoMenuItem = settings.shouldShowDemoMenuItem()
        return navDrawerInfoItem
    }

    /**
     * The signals product counts only for "ctsg_product_1", and a null context always gives false.
     * With billing checks off, the stored purchase flag decides.
     */
    fun isProductPurchased(productId: String, context: Context?): Boolean {
        if (productId != "ctsg_product_1" || context == null) return false
        return if (AppSettings.getInstance().isBillingCheckEnabled()) {
            PurchaseManager.getInstanceWithContext(context).isSignalsEnabled()
        } else AppSettings.getInstance().isSignalsPurchased() || AppSettings.getInstance().isSignalsActive()
    }

    suspend fun fetchInAppPurchases() {
        ralvoVoPrcRepository.connectAndQuery()
    }

    /** Copies allowed for the pending channel: virtual channels have their own limit. */
    fun getChannelLimit(): Int {
        return if (ralvoVoSGRepository.isVirtualMode()) AppSettings.getInstance().getMaxSGVirtualCopiers()
        else AppSettings.getInstance().getMaxSGCopiers()
    }

    /** Waits until the device reports a network, checking once a second. */
    suspend fun waitForNetwork() {
        val monitor = ConnectivityMonitor.getOrCreateInstance(Application.getContext())
        while (!monitor.isNetworkAvailable()) {
            delay(1000)
        }
    }

    // ── Pending channel and credentials ───────────────────────────────────────

    /**
     * The marketplace stores the channel to copy; the channels screen picks it up on resume
     * (getLiteChannel / isChannelActive) and clears it.
     */
    fun updateChannelSubscription(channel: CTSGLiteChannelItem, isVirtual: Boolean) {
        ralvoVoSGRepository.setLiteChannel(channel, isVirtual)
    }

    fun getLiteChannel(): CTSGLiteChannelItem? {
        return ralvoVoSGRepository.getLiteChannel()
    }

    /** Whether the pending channel is to be copied virtually. */
    fun isChannelActive(): Boolean {
        return ralvoVoSGRepository.isVirtualMode()
    }

    /**
     * Activating makes the channel the pending one; deactivating drops it when it is the pending
     * one. No request is sent.
     */
    fun setChannelActive(channel: CTSGLiteChannelItem, active: Boolean) {
        if (active) {
            ralvoVoSGRepository.setLiteChannel(channel, ralvoVoSGRepository.isVirtualMode())
        } else if (ralvoVoSGRepository.getLiteChannel()?.k5Label == channel.k5Label) {
            ralvoVoSGRepository.clearLiteChannel()
        }
    }

    fun clearPendingChannel() {
        ralvoVoSGRepository.clearLiteChannel()
    }

    /** Drops the cached copier user, so the next load reads it again from the database. */
    fun clearCache() {
        ralvoVoSGRepository.resetCopierState()
    }

    fun getPendingCredentials(): APICredentials? {
        return pendingCredentials
    }

    fun clearPendingCredentials() {
        pendingCredentials = null
    }

    fun getAllCredentials(): ArrayList<APICredentials> {
        return AppSettings.getInstance().getAllAvailableCredentials()
    }

    fun getCredentialsByLabel(k5Label: String): APICredentials? {
        return ralvoVoSGRepository.getApiCredentials(k5Label)
    }

    /** The trading account holding these credentials, or -1 when none does. */
    fun findCredentialsIndex(credentials: APICredentials): Int {
        val accountId = AppSettings.getInstance().findAccountId(credentials)
        return if (accountId > 0) accountId else -1
    }

    /** The first account slot without a key, or null when every allowed account is in use. */
    fun getDefaultAccountInfo(): InfoAccountItem? {
        val settings = AppSettings.getInstance()
        for (i in 1..settings.getMaxAccounts()) {
            if (settings.getAccountApiKey(i).isEmpty()) {
                return settings.getInfoAccountItem(i)
            }
        }
        return null
    }

    /** Keeps the credentials for the channels screen and stores them as the current ones. */
    fun storeCredentials(credentials: APICredentials) {
        pendingCredentials = credentials
        AppSettings.getInstance().setApiCredentials(credentials)
    }

    /**
     * Writes the credentials to their account. Only the selected account updates the orders state;
     * empty credentials mark it unconfigured.
     */
    fun saveApiCredentials(credentials: APICredentials) {
        AppSettings.getInstance().setApiCredentials(credentials)
        if (credentials.accountIndex != AppSettings.getInstance().getSelectedAccountIndex()) {
            return
        }
        if (credentials.isEmpty()) {
            OrdersRepository.getInstance().setApiCredentialsConfigured(false)
            AppSettings.getInstance().setApiCredentialsConfigured(false)
            return
        }
        OrdersRepository.getInstance().setApiCredentialsConfigured(true)
        AppSettings.getInstance().setApiCredentialsConfigured(true)
        AppSettings.getInstance().notifyApiCredentialsChanged()
    }

    fun setSelectedAccount(accountIndex: Int) {
        AppSettings.getInstance().setSelectedAccountId(accountIndex)
    }

    /** The market of a signal becomes the one the trading screen opens. */
    fun applyExchangeInfo(infoItem: ExchangeInfoItem) {
        AppSettings.getInstance().setTradingMode(infoItem.getTradingMode())
        AppSettings.getInstance().saveLastSearch(infoItem.getSymbol(), infoItem.getTradingMode())
        tradingRepository.fillExchangeInfo(infoItem)
    }

    fun setSelectedSignalInfo(infoItem: ExchangeInfoItem) {
        applyExchangeInfo(infoItem)
    }

    // ── Marketplace and channels ──────────────────────────────────────────────

    suspend fun fetchUsers(cache: Boolean): Resource<CTSGMarketplaceInfoItem> {
        return when (val result = ralvoVoSGRepository.fetchMarketplaceInfo(cache)) {
            is Resource.Success -> Resource.Success(result.value ?: CTSGMarketplaceInfoItem())
            is Resource.Failure -> result
        }
    }

    suspend fun fetchChannelInfo(k5Label: String): Resource<CTSGChannelItem> {
        return when (val result = ralvoVoSGRepository.fetchChannel(k5Label)) {
            is Resource.Success -> Resource.Success(result.value ?: CTSGChannelItem())
            is Resource.Failure -> result
        }
    }

    suspend fun fetchClosedSignals(channel: CTSGChannelItem): Resource<KTEmptyResponse> {
        return ralvoVoSGRepository.addChannel(channel)
    }

    suspend fun fetchFailedSignals(channel: CTSGChannelItem): Resource<KTEmptyResponse> {
        return ralvoVoSGRepository.updateChannel(channel)
    }

    suspend fun fetchOpenSignals(channel: CTSGChannelItem): Resource<KTEmptyResponse> {
        return ralvoVoSGRepository.removeChannel(channel)
    }

    /** Whether the copier already copies this channel (real or virtual). */
    suspend fun loadSettings(channelId: String, isVirtual: Boolean): Resource<Boolean> {
        return ralvoVoSGRepository.hasCopierLink(channelId, isVirtual)
    }

    /** True while the copier may add another real channel. */
    suspend fun syncData(): Resource<Boolean> {
        return ralvoVoSGRepository.checkMaxCopiers()
    }

    /** True while the copier may add another virtual channel. */
    suspend fun fetchOrders(): Resource<Boolean> {
        return ralvoVoSGRepository.checkMaxDailyCopies()
    }

    suspend fun validateCredentials(telUserId: String?, channelId: String?): Resource<Boolean> {
        return fetchChannelInfo(telUserId ?: "", channelId ?: "")
    }

    /**
     * Asks the channel check whether the Telegram user is a member of the channel. Only the first
     * answer counts.
     */
    suspend fun fetchChannelInfo(telUserId: String, channelId: String): Resource<Boolean> = suspendCoroutine { continuation ->
        var answered = false
        TelegramChannelChecker.getInstance().checkUserInChannel(telUserId, channelId) { isMember ->
            if (!answered) {
                answered = true
                continuation.resume(Resource.Success(isMember))
            }
        }
    }

    // ── Copier user ───────────────────────────────────────────────────────────

    suspend fun fetchUsers(): CTSGCopierUserItem {
        return ralvoVoSGRepository.loadCopierUserWithRetry()
    }

    suspend fun fetchCopierUser(): CTSGCopierUserItem {
        return ralvoVoSGRepository.loadCopierUserWithRetry()
    }

    /** With reload the copier user is read again from the database first. */
    suspend fun fetchChannels(reload: Boolean): CTSGCopierUserItem {
        return ralvoVoSGRepository.loadCopierUserWithRetry(reload)
    }

    suspend fun fetchAllCopiers(reload: Boolean): CTSGCopierUserItem {
        return ralvoVoSGRepository.loadCopierUserWithRetry(reload)
    }

    /** Reloads the copier user and the signals of its channels. */
    suspend fun fetchAllCopiers(): Resource<KTEmptyResponse> {
        ralvoVoSGRepository.syncCopierState()
        return ralvoVoSGRepository.syncUsersNotClosed()
    }

    suspend fun fetchSummary(): Resource<KTEmptyResponse> {
        return ralvoVoSGRepository.syncUsersNotSuspended()
    }

    suspend fun saveUser(userItem: CTSGUserItem): Resource<CTSGUserItem> {
        return ralvoVoSGRepository.syncUserItem(userItem)
    }

    suspend fun removeUser(userItem: CTSGUserItem): Resource<CTSGUserItem> {
        return ralvoVoSGRepository.mergeUserItem(userItem)
    }

    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest): Resource<*> {
        return ralvoVoSGRepository.checkApiCredentials(request)
    }

    suspend fun createCopierUser(request: CTSGUpdateCopierInfoRequest): Resource<*> {
        return writeCopierInfo(request, CTSGDBUpdateRequestType.CREATE_COPIER_USER)
    }

    suspend fun updateCopierInfo(request: CTSGUpdateCopierInfoRequest): Resource<*> {
        return writeCopierInfo(request, CTSGDBUpdateRequestType.UPDATE_COPIER_USER)
    }

    /**
     * The cloud write goes first. Then the local copier, the update queue and the credentials
     * stored under the k5 key follow; the credentials under the initial key are removed first.
     */
    private suspend fun writeCopierInfo(request: CTSGUpdateCopierInfoRequest, type: CTSGDBUpdateRequestType): Resource<*> {
        return when (val resultCloud = ralvoVoDatabaseRepository.updateSgCopierInfo(request)) {
            is Resource.Success -> {
                ralvoVoSGRepository.applyCopierInfoUpdate(request)
                ralvoVoSGRepository.sendDbUpdate(type, toUpdateMap(request.buildRequestMap()))
                clearCredentialsForK5(request.initialK5SH)
                saveCredentialsForK5(request.infoItem.k5Sh, request.infoItem.apiCredentials)
                Resource.Success(resultCloud.value)
            }
            is Resource.Failure -> resultCloud
        }
    }

    suspend fun deleteCopierInfo(request: CTSGDeleteCopierInfoRequest): Resource<*> {
        return when (val resultCloud = ralvoVoDatabaseRepository.deleteSgCopierInfo(request)) {
            is Resource.Success -> {
                ralvoVoSGRepository.onDeleteCopierInfo(request)
                ralvoVoSGRepository.sendDbUpdate(CTSGDBUpdateRequestType.DELETE_COPIER_USER, toUpdateMap(request.toMap()))
                clearCredentialsForK5(request.infoItem.k5Sh)
                Resource.Success(resultCloud.value)
            }
            is Resource.Failure -> resultCloud
        }
    }

    suspend fun resetCopierInfo(request: CTSGResetCopierInfoRequest): Resource<*> {
        return when (val resultCloud = ralvoVoDatabaseRepository.resetSgCopierInfo(request)) {
            is Resource.Success -> {
                ralvoVoSGRepository.onResetCopierInfo(request)
                ralvoVoSGRepository.sendDbUpdate(CTSGDBUpdateRequestType.RESET_COPIER_USER, toUpdateMap(request.encrypt))
                Resource.Success(resultCloud.value)
            }
            is Resource.Failure -> resultCloud
        }
    }

    suspend fun updateChannelMembership(request: CTSGUpdateCopierChannelMembershipRequest): Resource<*> {
        return ralvoVoDatabaseRepository.updateSgChannelMembership(request)
    }

    // ── Copied signals ────────────────────────────────────────────────────────

    suspend fun cancelCopierSignal(request: CTSGCancelCopierSignalRequest): Resource<*> {
        ralvoVoSGRepository.onCancelSignal(request)
        ralvoVoSGRepository.sendDbUpdate(CTSGDBUpdateRequestType.CANCEL_COPIER_SIGNAL, toUpdateMap(request.toParamMap()))
        return Resource.Success(KTEmptyResponse())
    }

    suspend fun closeCopierSignal(request: CTSGCloseCopierSignalRequest): Resource<*> {
        ralvoVoSGRepository.onCloseSignal(request)
        ralvoVoSGRepository.sendDbUpdate(CTSGDBUpdateRequestType.CLOSE_COPIER_SIGNAL, toUpdateMap(request.toRequestMap()))
        return Resource.Success(KTEmptyResponse())
    }

    suspend fun deleteCopierSignal(request: CTSGDeleteCopierSignalRequest): Resource<*> {
        ralvoVoSGRepository.onDeleteSignal(request)
        ralvoVoSGRepository.sendDbUpdate(CTSGDBUpdateRequestType.DELETE_COPIER_SIGNAL, toUpdateMap(request.toMap()))
        return Resource.Success(KTEmptyResponse())
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Null values are left out of the queued update. */
    private fun toUpdateMap(map: Map<String, Any?>): MutableMap<String, Any> {
        val updateMap = HashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) updateMap[key] = value
        }
        return updateMap
    }

    private fun clearCredentialsForK5(k5Sh: String) {
        if (k5Sh.isNotEmpty()) {
            AppSettings.getInstance().removeK5Key(k5Sh)
            AppSettings.getInstance().removeK5Secret(k5Sh)
            AppSettings.getInstance().removeK5Passphrase(k5Sh)
            AppSettings.getInstance().removeK5ExtraData(k5Sh)
        }
    }

    private fun saveCredentialsForK5(k5Sh: String, credentials: APICredentials) {
        if (k5Sh.isNotEmpty() && MarketFormatUtils.hasText(credentials.apiKey)) {
            AppSettings.getInstance().setK5Key(credentials.apiKey, k5Sh)
            AppSettings.getInstance().setK5Secret(credentials.apiSecret, k5Sh)
            AppSettings.getInstance().setK5Passphrase(credentials.apiPassphrase, k5Sh)
            AppSettings.getInstance().setK5ExtraData(credentials.assignedIPAddresses, k5Sh)
        }
    }
}
