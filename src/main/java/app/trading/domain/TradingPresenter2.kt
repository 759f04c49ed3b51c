/*
 * Sits between the trading screens and the ScalpingManager held as tradingRepository. Most methods
 * read or write one stored preference on that manager or on the AppSettings singleton, and the
 * rest call OrdersRepository, RebateRepository, TradingPointsRepository, the injected affiliate
 * repository and three Rx-based interactors created in field initialisers. Events travel the other
 * way: setMarketDataListener and setTradingListener register this presenter with the manager,
 * which calls its StreamListener and TradingEventSuspendListener methods, and each call is relayed
 * to the one stored listener of that kind, the order events often under a different callback name.
 * Network actions are suspend functions returning Resource, with cancelOrder, updateOrder and
 * processOrderDetail adding follow-up steps such as re-reading an order or dispatching replacement
 * events. The only state of its own is the two listener references and the three interactors.
 */
package app.trading.domain

import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTChartsIndicatorsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderUpdateItems
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCancelOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTChartsIndicatorsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTClosedPositionsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarketParametersItemRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOpenOrdersRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderDetailRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderTradesRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTSearchTradingMarketsRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTicker24hRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTriggerType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateLeverageRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateMarginModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdatePositionModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.RebateRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository

import app.scalping.ScalpingManager
import app.chart.service.OrdersInteractor
import app.chart.presenter.ChartIndicatorPresenter
import favorites.FavoritesInteractor
import affiliate2.AffiliateRepository
import affiliate3.AmountSummary
import affiliate3.AffiliateStatus
import app.listener.StreamListener
import app.listener.TradingEventListener
import app.listener.TradingEventSuspendListener
import app.core.AppSettings
import app.core.ProxyRepository
import app.core.UserPrefs
import app.referral2.AffiliateManager
import app.rallaro.HodlItemManager
import app.backup.FirebaseBackup
import app.util.MarketFormatUtils
import app.util.TradingConstants
import app.callbacks2.ArrayListOnlyCallback
import app.callback.ListCallback

import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * tradingRepository is typed as a ScalpingManager, and the order and preference methods below go
 * to that object, while account data, links and global flags are read from the AppSettings
 * singleton instead. affiliateRepository is the only collaborator passed in; every other
 * repository is reached through its getInstance singleton.
 */
class TradingPresenter2(

    private val tradingRepository: ScalpingManager,

    private val affiliateRepository: AffiliateRepository

) : StreamListener, TradingEventSuspendListener {

    /**
     * Target of every StreamListener callback this class receives. It is null until
     * setMarketDataListener runs and becomes null again after removeMarketListener; while null,
     * each relayed call does nothing because of the ?. call.
     */
    private var marketDataListener: StreamListener? = null
    /**
     * Receives every order, balance, position, symbol and error event relayed below. While it is
     * null each dispatch method returns without doing anything, so events received before
     * setTradingListener are not kept.
     */
    private var tradingListener: TradingEventListener? = null

    /**
     * Reports the order through onOrderReplaced with a null new order rather than through a
     * separate callback. In this class only onOrderResumed calls it, and it leaves resume at its
     * default of true.
     */
    suspend fun dispatchOrderClosed(order: KTOrderDetailItem, resume: Boolean = true) {
        tradingListener?.onOrderReplaced(order, null, resume)
    }

    /**
     * Forwards to onOrderFilled. onOrderVoided calls it with resume left at true, and
     * processOrderDetail calls it with false when the re-read order is filled.
     */
    suspend fun dispatchOrderPartial(order: KTOrderDetailItem, resume: Boolean = true) {
        tradingListener?.onOrderFilled(order, resume)
    }

    /**
     * Forwards to onOrderOpened on the listener; in this class only onOrderSuspended calls it,
     * with resume at its default of true.
     */
    suspend fun dispatchOrderFilled(order: KTOrderDetailItem, resume: Boolean = true) {
        tradingListener?.onOrderOpened(order, resume)
    }

    /**
     * Unlike the other dispatch methods, resume has no default here, so each caller must choose
     * it: onOrderSettled derives it from the order, and processOrderDetail always passes false.
     */
    suspend fun dispatchOrderCancelled(order: KTOrderDetailItem, resume: Boolean) {
        tradingListener?.onOrderCancelled(order, resume)
    }

    /**
     * newOrder defaults to null, so onOrderQueued reports only the old order. updateOrder passes
     * both the old order and its successor after a single-order replace or edit.
     */
    suspend fun dispatchOrderReplaced(oldOrder: KTOrderDetailItem, newOrder: KTOrderDetailItem? = null, resume: Boolean = true) {
        tradingListener?.onOrderReplaced(oldOrder, newOrder, resume)
    }

    /**
     * Used by updateOrder for multi-order results. The first list holds the orders that were
     * replaced or edited, even though the parameter is named closedOrders, and the second holds
     * the orders that came back.
     */
    suspend fun dispatchOrdersBatch(closedOrders: ArrayList<KTOrderDetailItem>, newOrders: ArrayList<KTOrderDetailItem>? = null, resume: Boolean = true) {
        tradingListener?.onOrdersLoaded(closedOrders, newOrders, resume)
    }

    /**
     * Built with the Android main-thread scheduler, the RxJava io scheduler and a null third
     * argument. It is used only by searchTradingMarkets.
     */
    private var marketInteractor = OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), null)

    /**
     * Holds the selected main, sub1 and sub2 indicator ids and computes indicator series. It backs
     * the indicator getters and setters and fetchIndicatorsAsync.
     */
    private var chartsInteractor = ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), null)

    /**
     * Used only by isFavorite and updateFavorites, both of which key the favourite by the item's
     * tradingMode.
     */
    private var favoritesInteractor = FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), null)

    /**
     * This setter and those that follow write their argument straight to the ScalpingManager, with
     * no check or conversion in this class.
     */
    fun setMainIndicatorsVisible(visible: Boolean) {
        tradingRepository.setMainIndicatorsVisible(visible)
    }

    fun setSub1IndicatorsVisible(visible: Boolean) {
        tradingRepository.setSub1IndicatorsVisible(visible)
    }

    fun setSub2IndicatorsVisible(visible: Boolean) {
        tradingRepository.setSub2IndicatorsVisible(visible)
    }

    fun setLastReduceOnly(enabled: Boolean) {
        tradingRepository.setLastReduceOnly(enabled)
    }

    fun setLastPostOnly(enabled: Boolean) {
        tradingRepository.setLastPostOnly(enabled)
    }

    fun setLastSelectedHidden(hidden: Boolean) {
        tradingRepository.setLastSelectedHidden(hidden)
    }

    fun setChartOrderBookVisible(visible: Boolean) {
        tradingRepository.setChartOrderBookViewVisible(visible)
    }

    fun setChartViewVisible(visible: Boolean) {
        tradingRepository.setChartViewVisible(visible)
    }

    fun setOrdersViewVisible(visible: Boolean) {
        tradingRepository.setOrdersViewVisible(visible)
    }

    /**
     * The visibility flag is stored through the manager's trailing-stop delta enabled setter.
     */
    fun setTrailingStopDeltaVisible(visible: Boolean) {
        tradingRepository.setTSDeltaEnabled(visible)
    }

    fun setCloseSelected(enabled: Boolean) {
        tradingRepository.setCloseSelected(enabled)
    }

    fun setPriceProtectionOn(enabled: Boolean) {
        tradingRepository.setPriceProtectionOn(enabled)
    }

    fun setOrderConfirmationEnabled(enabled: Boolean) {
        tradingRepository.setOrderConfirmation(enabled)
    }

    fun setLastSelectedAccountType(type: String) {
        tradingRepository.setLastSelectedAccountType(type)
    }

    /**
     * These percentage setters take strings and pass them on unparsed, so an empty or non-numeric
     * string reaches the manager as is.
     */
    fun setBuyActivatePricePerc(price: String) {
        tradingRepository.setBuyActivatePricePerc(price)
    }

    fun setBuyLimitPricePerc(price: String) {
        tradingRepository.setBuyLimitPricePerc(price)
    }

    fun setBuyPricePerc(price: String) {
        tradingRepository.setScLastSelectedBuyPricePerc(price)
    }

    fun setBuySlPricePerc(price: String) {
        tradingRepository.setBuySlPricePerc(price)
    }

    fun setBuyStopPricePerc(price: String) {
        tradingRepository.setBuyStopPricePerc(price)
    }

    fun setBuyTpPricePerc(price: String) {
        tradingRepository.setBuyTpPricePerc(price)
    }

    fun setBuyTakeProfitPricePerc(price: String) {
        tradingRepository.setBuyTakeProfitPricePerc(price)
    }

    fun setSellActivatePricePerc(price: String) {
        tradingRepository.setSellActivatePricePerc(price)
    }

    fun setSellLimitPricePerc(price: String) {
        tradingRepository.setSellLimitPricePerc(price)
    }

    fun setSellPricePerc(price: String) {
        tradingRepository.setLastSellPricePerc(price)
    }

    fun setSellSlPricePerc(price: String) {
        tradingRepository.setSellSLPricePerc(price)
    }

    fun setSellStopPricePerc(price: String) {
        tradingRepository.setSellStopPricePerc(price)
    }

    fun setSellTpPricePerc(price: String) {
        tradingRepository.setSellTPPricePerc(price)
    }

    fun setSellTakeProfitPricePerc(price: String) {
        tradingRepository.setSellTakeProfitPricePerc(price)
    }

    /**
     * value is typed Any, so nothing here ties its runtime type to the param type. The manager
     * receives whatever the caller passes for that KTScalpingParamType.
     */
    fun setScalpingParam(type: KTScalpingParamType, value: Any) {
        tradingRepository.setScalpingParam(type, value)
    }

    fun setScalpingOrderMode(value: TradingConstants.ScalpingOrderMode) {
        tradingRepository.setScalpingOrderMode(value)
    }

    fun setScalpingAmountMode(value: TradingConstants.ScalpingAmountMode) {
        tradingRepository.setScalpingAmountMode(value)
    }

    /**
     * Only the wrapper's raw type value is stored; getLastOrderSide builds a new KTOrderSide from
     * the stored value.
     */
    fun setOrderSide(side: KTOrderSide) {
        tradingRepository.setOrderSide(side.type)
    }

    fun setLastOrderSubType(
        orderSubType: KTOrderSubType?,
        orderType: KTOrderType
    ) {
        // The sub type is stored together with its order type, and getLastOrderSubType reads it
        // back for a given order type. A null sub type is passed through as null.
        tradingRepository.setLastSelectedOrderSubType(orderSubType?.type, orderType.type)
    }

    fun setLastOrderType(orderType: KTOrderType) {
        tradingRepository.setLastOrderType(orderType.type)
    }

    fun setLastTriggerType(type: KTTriggerType?) {
        // A null trigger type is ignored, so the previously stored trigger type stays in place
        // rather than being cleared.
        if (type != null) {
            tradingRepository.setStopTriggerType(type.type)
        }
    }

    fun setLastTimeInForce(type: KTTimeInForceType?) {
        // Same as setLastTriggerType: a null value leaves the stored time-in-force unchanged.
        if (type != null) {
            tradingRepository.setTimeInForce(type.type)
        }
    }

    fun selectInfoItem(infoItem: ExchangeInfoItem) {
        // Only asks the manager to load order types for this item. selectExchangeInfo is the
        // method that calls setSelectedExchangeInfo.
        tradingRepository.loadOrderTypes(infoItem)
    }

    fun selectExchangeInfo(infoItem: ExchangeInfoItem) {
        // The second argument is always false from this method.
        tradingRepository.setSelectedExchangeInfo(infoItem, false)
    }

    fun getScalpingParams(): KTScalpingParamsItem {
        return tradingRepository.getScalpingParams()
    }

    fun getScalpingOrderMode(): TradingConstants.ScalpingOrderMode {
        return tradingRepository.getScalpingOrderMode()
    }

    fun getScalpingAmountMode(): TradingConstants.ScalpingAmountMode {
        return tradingRepository.getScalpingAmountMode()
    }

    fun getUserFiatInfo(): KTUserFiatInfo {
        return tradingRepository.getUserFiatInfo()
    }

    fun getLastOrderType(): KTOrderType {
        // Each call wraps the stored raw value in a new KTOrderType rather than returning a cached
        // instance.
        return KTOrderType(tradingRepository.getLastSelectedOrderType())
    }

    fun getLastOrderSubType(orderType: KTOrderType): KTOrderSubType? {
        // The lookup is per order type, so different order types can each remember their own sub
        // type.
        val subType = tradingRepository.getLastSelectedOrderSubType(orderType.type)
        // ?.let keeps a missing value as null instead of wrapping it, so callers see null when
        // nothing was stored for this order type.
        return subType?.let { KTOrderSubType(it) }
    }

    fun getLastOrderSide(): KTOrderSide {
        return KTOrderSide(tradingRepository.getLastSelectedOrderSide())
    }

    fun getLastSelectedExchangeInfo(): ExchangeInfoItem {
        return tradingRepository.getSelectedInfoItem()
    }

    fun getBuyActivatePricePerc(): String {
        return tradingRepository.getBuyActivatePricePerc()
    }

    fun getBuyLimitPricePerc(): String {
        return tradingRepository.getBuyLimitPricePerc()
    }

    fun getBuyPricePerc(): String {
        return tradingRepository.getBuyPricePerc()
    }

    fun getBuySlPricePerc(): String {
        return tradingRepository.getBuySlPricePerc()
    }

    fun getBuyStopPricePerc(): String {
        return tradingRepository.getBuyStopPricePerc()
    }

    fun getBuyTpPricePerc(): String {
        return tradingRepository.getBuyTpPricePerc()
    }

    fun getBuyTakeProfitPricePerc(): String {
        return tradingRepository.getBuyTakeProfitPricePerc()
    }

    fun getSellActivatePricePerc(): String {
        return tradingRepository.getSellActivatePricePerc()
    }

    fun getSellLimitPricePerc(): String {
        return tradingRepository.getSellLimitPricePerc()
    }

    fun getSellPricePerc(): String {
        return tradingRepository.getSellPricePerc()
    }

    fun getSellSlPricePerc(): String {
        return tradingRepository.getSellSLPricePerc()
    }

    fun getSellStopPricePerc(): String {
        return tradingRepository.getSellStopPricePerc()
    }

    fun getSellTpPricePerc(): String {
        return tradingRepository.getSellTPPricePerc()
    }

    fun getSellTakeProfitPricePerc(): String {
        return tradingRepository.getSellTakeProfitPricePerc()
    }

    fun getLastSelectedQuantity(): String {
        return tradingRepository.getLastSelectedQuantity()
    }

    fun getLastTriggerType(): KTTriggerType {
        return KTTriggerType(tradingRepository.getStopTriggerType())
    }

    fun getLastTimeInForce(): KTTimeInForceType {
        return KTTimeInForceType(tradingRepository.getTimeInForce())
    }

    /**
     * Reads from the OrdersRepository singleton, not the ScalpingManager. Each raw parameter is
     * wrapped in repository order, and an empty source gives an empty list.
     */
    fun getOrderParameterTypes(orderRequest: KTOrderRequest): ArrayList<KTOrderParameterType> {
        val list = ArrayList<KTOrderParameterType>()
        for (parameter in OrdersRepository.getInstance().getOrderParameters(orderRequest)) {
            list.add(KTOrderParameterType(parameter))
        }
        return list
    }

    /**
     * Same wrapping as getOrderParameterTypes; the available time-in-force values depend on both
     * the market item and the request.
     */
    fun getTimeInForceTypes(infoItem: ExchangeInfoItem, orderRequest: KTOrderRequest): ArrayList<KTTimeInForceType> {
        val list = ArrayList<KTTimeInForceType>()
        for (type in OrdersRepository.getInstance().getTimeInForceTypes(infoItem, orderRequest)) {
            list.add(KTTimeInForceType(type))
        }
        return list
    }

    /**
     * Same wrapping again, for the trigger types allowed for this market and request.
     */
    fun getTriggerTypes(infoItem: ExchangeInfoItem, orderRequest: KTOrderRequest): ArrayList<KTTriggerType> {
        val list = ArrayList<KTTriggerType>()
        for (type in OrdersRepository.getInstance().getTriggerTypes(infoItem, orderRequest)) {
            list.add(KTTriggerType(type))
        }
        return list
    }

    /**
     * Returns the interactor's list untyped, so callers must check element types themselves.
     */
    fun getChartIndicator(indicatorId: String): ArrayList<*> {
        return chartsInteractor.loadIndicators(indicatorId)
    }

    fun updateChartIndicator(item: NewChartIndicatorItem) {
        chartsInteractor.saveIndicatorSettings(item)
    }

    /**
     * The main indicator slot is cleared through the primary-indicator call of the interactor.
     */
    fun clearMainIndicator() {
        chartsInteractor.clearPrimaryIndicators()
    }

    /**
     * The sub1 slot is cleared through the secondary-indicator call of the interactor.
     */
    fun clearSub1Indicator() {
        chartsInteractor.clearSecondaryIndicators()
    }

    fun setMainIndicator(indicatorId: String) {
        chartsInteractor.setSelectedMainIndicator(indicatorId)
    }

    fun setSub1Indicator(indicatorId: String) {
        chartsInteractor.setSelectedSub1Indicator(indicatorId)
    }

    fun setSub2Indicator(indicatorId: String) {
        chartsInteractor.setSelectedSub2Indicator(indicatorId)
    }

    /**
     * These three getters read the selection properties set by setMainIndicator, setSub1Indicator
     * and setSub2Indicator.
     */
    fun getMainIndicator(): String {
        return chartsInteractor.selectedMainIndicator
    }

    fun getSub1Indicator(): String {
        return chartsInteractor.selectedSub1Indicator
    }

    fun getSub2Indicator(): String {
        return chartsInteractor.selectedSub2Indicator
    }

    fun getTradingInterface(): TradingConstants.ChartQuality {
        // Read from AppSettings, not the manager; isOptimalInterface and getNavDrawerInfo both use
        // this same value.
        return AppSettings.getInstance().getSelectedTradigInterface()
    }

    fun getTradingRebateConditionsUrl(): String {
        return AppSettings.getInstance().tradingRebateConditionsUrl
    }

    fun getYoutubeUrl(): String {
        return AppSettings.getInstance().youtubeUrl
    }

    fun getTelegramUrl(): String {
        return AppSettings.getInstance().telegramUrl
    }

    fun getApiKeysTutorialUrl(): String {
        return AppSettings.getInstance().apiKeysTutorialUrl
    }

    fun getApiKeysTutorialVideo(): String {
        return AppSettings.getInstance().getAPIKeysTutorialVideo()
    }

    fun getCurrentFiatSymbol(): String {
        return AppSettings.getInstance().currentFiatSymbol
    }

    fun getUserEmail(): String {
        return AppSettings.getInstance().userEmail
    }

    fun getUserTelUser(): String {
        return AppSettings.getInstance().userTelUser
    }

    fun getAccountInfo(accountIndex: Int): InfoAccountItem {
        // A new InfoAccountItem is built on every call from AppSettings values for the given slot,
        // so editing the result does not change stored settings until setAccountInfo or the name
        // and comment setters are called.
        val accountInfo = InfoAccountItem()

        val accountName = AppSettings.getInstance().getAccountName(accountIndex)
        val accountComment = AppSettings.getInstance().getAccountComment(accountIndex)

        accountInfo.accountName = accountName
        accountInfo.accountComment = accountComment
        accountInfo.accountIndex = accountIndex
        accountInfo.isBroker = AppSettings.getInstance().isBroker(accountIndex)
        // The rebate flags are looked up per account with the segment strings "EXCHANGE" and
        // "FUTURES".
        accountInfo.spotRebate = AppSettings.getInstance().isRebateEnabled(accountIndex, "EXCHANGE")
        accountInfo.futuresRebate = AppSettings.getInstance().isRebateEnabled(accountIndex, "FUTURES")

        return accountInfo
    }

    /**
     * The first account slot that has no API key yet, or null when all allowed accounts are taken.
     */
    fun getAccountInfo(): InfoAccountItem? {
        // Slots run from 1 up to and including getMaxAccounts. For example, with a maximum of 3,
        // slot 1 holding a key and slot 2 empty, the result describes slot 2. A maximum of 0 or
        // less gives an empty range and null.
        for (index in 1..AppSettings.getInstance().getMaxAccounts()) {
            // The first slot whose key is empty is returned, and any later empty slots are not
            // examined.
            if (AppSettings.getInstance().getApiKeyAt(index).isEmpty()) {
                return getAccountInfo(index)
            }
        }
        return null
    }

    fun getCurrentAccountInfo(): InfoAccountItem {
        // Combines the selected index from AppSettings with getAccountInfo(Int), so the result is
        // a fresh snapshot of the selected slot.
        return getAccountInfo(AppSettings.getInstance().getSelectedAccountIndex())
    }

    fun getSelectedInfoAccount(): InfoAccountItem? {
        return AppSettings.getInstance().getSelectedInfoAccount()
    }

    fun getCurrentAccountName(): String? {
        return AppSettings.getInstance().getCurrentAccountName()
    }

    fun getSelectedExchangeName(): String? {
        return AppSettings.getInstance().getSelectedExchangeName()
    }

    fun getAccountsInfo(): AccountsInfoItem {
        // A snapshot of the status list and selected index at the time of the call; it does not
        // update when settings change later.
        val accountsInfo = AccountsInfoItem()
        accountsInfo.statusList = AppSettings.getInstance().getAccountsStatusList()
        accountsInfo.accountIndex = AppSettings.getInstance().getSelectedAccountIndex()
        return accountsInfo
    }

    fun getNavDrawerInfo(): KTNavDrawerInfoItem {
        // Fills one item from many sources on each call: AppSettings, the affiliate repository
        // through a loadInfo call, and the TradingPointsRepository singleton.
        val navInfoItem = KTNavDrawerInfoItem()
        navInfoItem.youtubeUrl = getYoutubeUrl()
        navInfoItem.telegramUrl = getTelegramUrl()
        navInfoItem.isUserLogged = isUserLogged()
        navInfoItem.isExchAffiliate = isExchAffiliate()
        navInfoItem.userEmail = getUserEmail()
        navInfoItem.userTelUser = getUserTelUser()
        navInfoItem.accountInfoItem = getCurrentAccountInfo()
        navInfoItem.affiliateInfo = getAffiliateInfo()
        TradingPointsRepository.getInstance().getPointsState().also {
            navInfoItem.tradingPointsInfo = it
        }
        navInfoItem.showRebateIndicators = AppSettings.getInstance().isRebateIndicatorsEnabled()

        // The survey fields are set only when the survey is enabled; otherwise they stay at the
        // defaults of a new KTNavDrawerInfoItem.
        if (AppSettings.getInstance().isSurveyEnabled()) {
            navInfoItem.showSurveyMenuItem = true
            navInfoItem.surveyUrl = AppSettings.getInstance().surveyUrl
        }

        navInfoItem.menuInfo = AppSettings.getInstance().dynamicMenuInfo

        navInfoItem.isLowLatencyMode = AppSettings.getInstance().isLowLatencyMode()

        navInfoItem.tradingInterface = AppSettings.getInstance().getSelectedTradigInterface()

        navInfoItem.showDemoMenuItem = AppSettings.getInstance().isDemoMenuEnabled()

        return navInfoItem
    }

    fun isUserLogged(): Boolean {
        return AppSettings.getInstance().isUserLogged()
    }

    fun isExchAffiliate(): Boolean {
        return AppSettings.getInstance().isExchAffiliate()
    }

    fun isCustomizable(): Boolean {
        return AppSettings.getInstance().isCustomizable()
    }

    fun isLastReduceOnly(): Boolean {
        return tradingRepository.isLastReduceOnly()
    }

    fun isLastPostOnly(): Boolean {
        return tradingRepository.isLastPostOnly()
    }

    fun isLastSelectedHidden(): Boolean {
        return tradingRepository.isLastSelectedHidden()
    }

    fun isRepricingEnabled(): Boolean {
        return tradingRepository.isRepricingEnabled()
    }

    fun isMainIndicatorsVisible(): Boolean {
        return tradingRepository.isScMainIndicatorsVisible()
    }

    fun isSub1IndicatorsVisible(): Boolean {
        return tradingRepository.isScSub1IndicatorsVisible()
    }

    fun isSub2IndicatorsVisible(): Boolean {
        return tradingRepository.isScSub2IndicatorsVisible()
    }

    fun isChartOrderBookVisible(): Boolean {
        return tradingRepository.isChartOrderBookViewVisible()
    }

    fun isChartViewVisible(): Boolean {
        return tradingRepository.isChartViewVisible()
    }

    fun isOrdersViewVisible(): Boolean {
        return tradingRepository.isOrdersViewVisible()
    }

    fun isTrailingStopDeltaVisible(): Boolean {
        return tradingRepository.isTrailingStopDeltaEnabled()
    }

    fun isCloseSelected(): Boolean {
        return tradingRepository.isCloseSelected
    }

    fun isPriceProtectionOn(): Boolean {
        return tradingRepository.isPriceProtectionOn()
    }

    fun isOrderConfirmationEnabled(): Boolean {
        return tradingRepository.isOrderConfirmationEnabled()
    }

    fun isOptimalInterface(): Boolean {
        return getTradingInterface() == TradingConstants.ChartQuality.OPTIMAL
    }

    fun isTradingModeSupported(tradingMode: String): Boolean {
        return tradingRepository.isTradingModeSupported(tradingMode)
    }

    fun isExchangeConnected(): Boolean {
        return AppSettings.getInstance().isExchangeConnected()
    }

    fun isChartsLoaded(): Boolean {
        return chartsInteractor.isIndicatorLibraryAvailable()
    }

    fun isPortfolioVisible(): Boolean {
        return AppSettings.getInstance().isPortfolioVisible()
    }

    fun isAdvancedMode(): Boolean {
        return AppSettings.getInstance().isAdvancedMode()
    }

    fun isReadOnlyMode(): Boolean {
        // Read-only when either the account or the exchange is flagged read-only in AppSettings.
        return AppSettings.getInstance().isReadOnlyAccount() || AppSettings.getInstance().isReadOnlyExchange()
    }

    fun isOrderBookVisible(): Boolean {
        return AppSettings.getInstance().isOrderBookVisible()
    }

    fun isAtMaxLimit(): Boolean {
        // The limit is reached at ten open sessions: a count of 9 gives false, while 10 or 12 give
        // true.
        return AppSettings.getInstance().getOpenSessionsCount() >= 10
    }

    fun isNotConnected(): Boolean {
        return !isExchangeConnected()
    }

    fun isCfdAllowed(): Boolean {
        return AppSettings.getInstance().isCfdAllowed()
    }

    fun isIdleSessionEnabled(): Boolean {
        // Returns the inverse of the sound setting, so it reports true whenever sound is turned
        // off.
        return !AppSettings.getInstance().isSoundEnabled()
    }

    fun isFavorite(info: ExchangeInfoItem): Boolean {
        // The favourite check uses the item's own tradingMode, so the same symbol can differ
        // between trading modes.
        return favoritesInteractor.isFavorite(info, info.tradingMode)
    }

    fun isLowLatencyMode(): Boolean {
        return AppSettings.getInstance().isLowLatencyMode()
    }

    // The safe-mode flag BillingController keeps in the settings
    fun isSafeMode(): Boolean {
        // A missing key reads as false.
        return AppSettings.getInstance().bool("safeMode", false)
    }

    fun getPageSize(): Int {
        return AppSettings.getInstance().getPageSize()
    }

    fun getPositionCount(): Int {
        return AppSettings.getInstance().getPositionCount()
    }

    fun getExchangeInfoBySymbol(symbol: String, tradingMode: String): ExchangeInfoItem {
        // When OrdersRepository has no entry for this symbol and mode, a new default
        // ExchangeInfoItem is returned instead of null, so callers must not treat a non-null
        // result as a real market.
        return OrdersRepository.getInstance().getExchangeInfo(symbol, tradingMode)
            ?: ExchangeInfoItem()
    }

    fun getSelectedExchangeInfo(): ExchangeInfoItem {
        // This reads the same manager value as getLastSelectedExchangeInfo.
        return tradingRepository.getSelectedInfoItem()
    }

    fun getIpAddresses(useCtBroker: Boolean): String {
        // useCtBroker picks the proxy repository's broker addresses; otherwise the addresses
        // assigned in AppSettings are used.
        return if (useCtBroker) getCtBrokerIpAddresses() else getApiAssignedIps()
    }

    fun removeExchange(info: ExchangeInfoItem) {
        // Removal is keyed only by the item's tradingMode; no other field of the item is used.
        AppSettings.getInstance().removeExchange(info.tradingMode)
    }

    fun setCurrentAccountIndex(index: Int) {
        AppSettings.getInstance().setSelectedAccountIndex(index)
    }

    fun setCredentials(credentials: APICredentials) {
        // Key, secret and passphrase are each stored for the account slot in the credentials,
        // along with the current low-latency flag.
        AppSettings.getInstance().setApiKey(credentials.apiKey, credentials.accountIndex, isLowLatencyMode())
        AppSettings.getInstance().setApiSecret(credentials.apiSecret, credentials.accountIndex, isLowLatencyMode())
        AppSettings.getInstance().setApiPassphrase(credentials.apiPassphrase, credentials.accountIndex, isLowLatencyMode())

        AppSettings.getInstance().setBroker(credentials.isBroker, credentials.accountIndex)
        // Repository-wide state changes only for the selected account. For example, with account 1
        // selected, saving credentials for account 2 just stores them, while saving for account 1
        // also updates the configured flags.
        if (credentials.accountIndex == AppSettings.getInstance().getSelectedAccountIndex()) {
            if (!credentials.isEmpty()) {
                // Non-empty credentials mark the keys as configured in both OrdersRepository and
                // AppSettings before onApiKeysConfigured is called.
                OrdersRepository.getInstance().setApiKeysConfigured(true)
                AppSettings.getInstance().setApiKeysConfigured(true)
                AppSettings.getInstance().onApiKeysConfigured()
            } else {
                // Empty credentials for the selected account reset balances and open orders first,
                // then mark the keys as not configured in both places.
                OrdersRepository.getInstance().setAccountBalances(null)
                OrdersRepository.getInstance().clearOpenOrders()
                OrdersRepository.getInstance().setApiKeysConfigured(false)
                AppSettings.getInstance().setApiKeysConfigured(false)
            }
        }
    }

    fun setAccountInfo(item: InfoAccountItem) {
        // Stores the whole item; setAccountName and setAccountComment below each update a single
        // field for the item's slot.
        AppSettings.getInstance().updateAccountInfo(item)
    }

    fun setAccountName(infoItem: InfoAccountItem) {
        AppSettings.getInstance().setAccountName(infoItem.accountName, infoItem.accountIndex)
    }

    fun setAccountComment(infoItem: InfoAccountItem) {
        AppSettings.getInstance().setAccountComment(infoItem.accountComment, infoItem.accountIndex)
    }

    fun deleteAccount() {
        AppSettings.getInstance().deleteAccount()
    }

    // The biometric lock flag (the key BillingController.resetLockSettings clears)
    fun setBiometricEnabled(enabled: Boolean) {
        // Stored through the generic put under the plain key "biometricLock".
        AppSettings.getInstance().put("biometricLock", enabled)
    }

    fun setTradingAlertsEnabled(enabled: Boolean) {
        AppSettings.getInstance().setTradingAlertsEnabled(enabled)
    }

    fun clearApiData() {
        AppSettings.getInstance().clearApiData()
    }

    fun registerPriceListener(listener: UserPrefs.ChangeListener) {
        // This and the other register methods add to a listener collection held by a singleton or
        // the affiliate repository, not by this presenter; each has to be undone with its matching
        // unregister call.
        UserPrefs.getInstance().addListener(listener)
    }

    fun unregisterPriceListener(listener: UserPrefs.ChangeListener) {
        UserPrefs.getInstance().removeListener(listener)
    }

    fun registerAlertListener(listener: AppSettings.TelUserListener) {
        AppSettings.getInstance().addTelUserListener(listener)
    }

    fun registerOrderListener(listener: RebateRepository.RebateListener) {
        // In spite of its name, this registers a RebateRepository listener.
        RebateRepository.getInstance().addListener(listener)
    }

    fun registerTradingListener(listener: TradingPointsRepository.PointsObserver) {
        // In spite of its name, this registers an observer of TradingPointsRepository, not a
        // TradingEventListener.
        TradingPointsRepository.getInstance().addObserver(listener)
    }

    fun registerQuoteListener(listener: AppSettings.SettingsListener) {
        AppSettings.getInstance().addSettingsListener(listener)
    }

    fun registerAccountListener(listener: AppSettings.AccountListener) {
        AppSettings.getInstance().addAccountListener(listener)
    }

    fun registerAffiliateListener(listener: AffiliateRepository.AffiliateRepositoryListener) {
        affiliateRepository.addListener(listener)
    }

    fun unregisterOrderListener(listener: RebateRepository.RebateListener) {
        RebateRepository.getInstance().removeListener(listener)
    }

    fun unregisterTradingListener(listener: TradingPointsRepository.PointsObserver) {
        TradingPointsRepository.getInstance().removeObserver(listener)
    }

    fun unregisterQuoteListener(listener: AppSettings.SettingsListener) {
        AppSettings.getInstance().removeSettingsListener(listener)
    }

    fun unregisterAccountListener(listener: AppSettings.AccountListener) {
        AppSettings.getInstance().removeAccountListener(listener)
    }

    fun unregisterAffiliateListener(listener: AffiliateRepository.AffiliateRepositoryListener) {
        affiliateRepository.removeListener(listener)
    }

    fun updateFavorites(item: ExchangeInfoItem) {
        // isFavorite on the item is read as the desired state: true adds the item, and false
        // removes it by wrapping it in a FavoriteItem, both keyed by its tradingMode.
        if (item.isFavorite) {
            favoritesInteractor.addFavorite(item, item.tradingMode)
        } else {
            favoritesInteractor.removeFavorite(FavoriteItem(item), item.tradingMode)
        }
    }

    fun updateOrderBook(order: KTOrderDetailItem) {
        // Changes the given order in place: orderInfoItems is replaced by a new list holding only
        // the KTOrderDetailInfoItem entries the manager returns, and entries of other types are
        // dropped.
        order.orderInfoItems = ArrayList(tradingRepository.getOrderDetailItems(order).filterIsInstance<KTOrderDetailInfoItem>())
    }

    fun updatePreferences() {
        AppSettings.getInstance().refreshPreferences()
    }

    fun addHodlItem(orderDetail: KTOrderDetailItem) {
        val exchangeInfo = orderDetail.infoItem
        // An invalid start date falls back to the current time, so a malformed date still records
        // an item, dated now.
        val date = if (MarketFormatUtils.isValidDate(orderDetail.startDate)) MarketFormatUtils.parseDate(orderDetail.startDate) else Date()
        // The hodl entry records the executed price and filled amount, not the order's requested
        // price or amount.
        val hodlItem = HodlItem(exchangeInfo, orderDetail.executedPriceValue, orderDetail.filledAmountValue, date)
        // The item is tagged with the order's trading mode, and the backup just below uses that
        // same mode.
        HodlItemManager.getInstance(Application.getContext()).addItemWithTag(hodlItem, orderDetail.infoItem.tradingMode)
        val accountIndex = AppSettings.getInstance().getSelectedAccountIndex()
        // The backup targets the currently selected account index.
        FirebaseBackup.getInstance(Application.getContext()).backupHodlAccount(accountIndex, orderDetail.infoItem.tradingMode)
    }

    fun requestAffiliateLink(callback: AffiliateManager.UrlCallback?) {
        // The share link is built from the referral code stored in AppSettings, with false passed
        // as the second argument, and the result is delivered through the callback.
        val referralCode = AppSettings.getInstance().getReferralCode()
        AffiliateManager.getInstance().createShareLink(referralCode, false, callback)
    }

    fun getApiAssignedIps(): String {
        return AppSettings.getInstance().apiAssignedIPs
    }

    fun getCtBrokerIpAddresses(): String {
        return ProxyRepository.getInstance().ctBrokerIPAddresses
    }

    fun getAffiliateInfo(): AffiliateStatus {
        // Calls loadInfo directly, so the calling thread gets whatever the repository returns at
        // that moment.
        return affiliateRepository.loadInfo()
    }

    fun getTradingRebate(): AmountSummary {
        return RebateRepository.getInstance().getRebate()
    }

    override fun onMarketInfoLoaded(info: KTMarketInfoItem) {
        // This and the StreamListener overrides that follow pass each event unchanged to
        // marketDataListener. Nothing is buffered, so while that listener is null the event is
        // dropped.
        marketDataListener?.onMarketInfoLoaded(info)
    }

    override fun onMarkInfoLoaded(info: KTMarkInfoItem) {
        marketDataListener?.onMarkInfoLoaded(info)
    }

    override fun onTicker24hLoaded(ticker: KTTicker24hItem) {
        marketDataListener?.onTicker24hLoaded(ticker)
    }

    override fun onTicker24hChanged(ticker: KTTicker24hItem) {
        marketDataListener?.onTicker24hChanged(ticker)
    }

    override fun onTicker24hUpdated(ticker: KTTicker24hItem) {
        marketDataListener?.onTicker24hUpdated(ticker)
    }

    override fun onOrderBookLoaded(orderBook: KTOrderBookItem) {
        marketDataListener?.onOrderBookLoaded(orderBook)
    }

    override fun onOrderBookUpdated(orderBook: KTOrderBookItem) {
        marketDataListener?.onOrderBookUpdated(orderBook)
    }

    override fun onOrderBookChanged(orderBook: KTOrderBookItem) {
        marketDataListener?.onOrderBookChanged(orderBook)
    }

    override fun onLastTradesLoaded(trades: KTLastTradesList) {
        marketDataListener?.onLastTradesLoaded(trades)
    }

    override fun onKlinesLoaded(klines: KTKlinesList) {
        marketDataListener?.onKlinesLoaded(klines)
    }

    override fun onMarketBalancesLoaded(balances: KTMarketBalancesItem) {
        marketDataListener?.onMarketBalancesLoaded(balances)
    }

    override fun onStateChanged(state: Boolean) {
        marketDataListener?.onStateChanged(state)
    }

    override fun onListLoaded(list: CopyOnWriteArrayList<*>) {
        marketDataListener?.onListLoaded(list)
    }

    override fun onError2(error: GenericError) {
        // Stream errors go to marketDataListener, while errors from onError further down go to
        // tradingListener instead.
        marketDataListener?.onError2(error)
    }

    override suspend fun onOrderQueued(order: KTOrderDetailItem) {
        // A queued order reaches the listener as onOrderReplaced with no new order and resume set
        // to true.
        dispatchOrderReplaced(order)
    }

    override suspend fun onOrderSuspended(order: KTOrderDetailItem) {
        // A suspended order reaches the listener through onOrderOpened.
        dispatchOrderFilled(order)
    }

    override suspend fun onOrderResumed(order: KTOrderDetailItem) {
        // A resumed order reaches the listener as onOrderReplaced with a null new order, the same
        // callback used for queued orders.
        dispatchOrderClosed(order)
    }

    override suspend fun onOrderVoided(order: KTOrderDetailItem) {
        // A voided order reaches the listener through onOrderFilled.
        dispatchOrderPartial(order)
    }

    override suspend fun onOrderSettled(order: KTOrderDetailItem) {
        // resume is true when the order is canceled or is FOK or IOC; a plain limit order that is
        // neither gives false.
        dispatchOrderCancelled(order, order.isCanceled || order.isFokOrIoc)
    }

    fun createEmptyCredentials(isBroker: Boolean = false): APICredentials {
        // getApiCredentials uses this default-constructed object when the manager has no
        // credentials.
        val credentials = APICredentials()
        return credentials
    }

    suspend fun searchTradingMarkets(request: KTSearchTradingMarketsRequest): Resource<ArrayList<*>> {
        // Suspends until onResult runs. A null list becomes Failure with a default GenericError.
        // This uses suspendCoroutine, so unlike fetchIndicatorsAsync the suspension does not react
        // to cancellation and waits for the callback.
        return suspendCoroutine { continuation ->
            marketInteractor.loadOrderPrices(
                request.tradingMode,
                request.searchTradingMarket,
                request.currentSearchTag,
                object : ArrayListOnlyCallback {
                    override fun onResult(responseData: ArrayList<*>?) {
                        if (responseData != null) {
                            continuation.resume(Resource.Success(responseData))
                        } else {
                            continuation.resume(Resource.Failure(GenericError()))
                        }
                    }
                }
            )
        }
    }

    suspend fun fetchIndicatorsAsync(
        indicatorId: String,
        quotes: ArrayList<*>,
        isMainChart: Boolean
    ): Resource<ArrayList<*>> {
        // Cancellable suspension: if the caller is cancelled while the computation runs, the
        // isActive check skips the resume and the result is discarded.
        return suspendCancellableCoroutine { continuation ->
            chartsInteractor.calculateIndicators(
                indicatorId,
                quotes,
                isMainChart,
                true,
                false,
                object : ListCallback {
                    override fun onSuccess(responseData: ArrayList<*>?) {
                        // The list is delivered only while the continuation is active; a null list
                        // becomes Failure with a default GenericError.
                        if (continuation.isActive) {
                            if (responseData != null) {
                                continuation.resume(Resource.Success(responseData))
                            } else {
                                continuation.resume(Resource.Failure(GenericError()))
                            }
                        }
                    }
                }
            )
        }
    }

    suspend fun fetchChartsIndicators(request: KTChartsIndicatorsRequest): Resource<KTChartsIndicatorsItem> {
        // A request with no indicator fails at once, without building quotes or computing
        // anything.
        if (!request.hasAnyIndicator()) {
            return Resource.Failure(GenericError())
        }

        val indicatorsResponse = KTChartsIndicatorsItem()
        // Quotes are converted once and shared by both computations below, which run one after
        // another because each call to fetchIndicatorsAsync suspends until its result arrives.
        val quotes = request.toChartHistoryItems()
        if (request.hasMainIndicator()) {
            val indicators: Resource<ArrayList<*>> = fetchIndicatorsAsync(request.mainIndicator, quotes, true)
            // A failed computation leaves that part of the response unset but does not fail the
            // whole call; for example, a failed main and a successful sub2 still give Success
            // carrying only sub2 indicators.
            if (indicators is Resource.Success) {
                // filterIsInstance keeps only NewChartIndicatorItem entries from the untyped list.
                indicatorsResponse.setMainIndicators(ArrayList(indicators.value.filterIsInstance<NewChartIndicatorItem>()))
            }
        }

        if (request.hasSub2Indicator()) {
            val indicators2: Resource<ArrayList<*>> = fetchIndicatorsAsync(request.sub2Indicator, quotes, false)
            if (indicators2 is Resource.Success) {
                indicatorsResponse.setSub2Indicators(ArrayList(indicators2.value.filterIsInstance<NewChartIndicatorItem>()))
            }
        }

        return Resource.Success(indicatorsResponse)
    }

    suspend fun enableChartsTradingStream() {
        // Only turns trading on in the manager; the listeners are attached separately through
        // setMarketDataListener and setTradingListener.
        tradingRepository.setTradingEnabled(true)
    }

    suspend fun refreshChartsTradingStream(force: Boolean) {
        // force is passed through to the manager's reloadData unchanged.
        tradingRepository.reloadData(force)
    }

    override fun onSymbolToggled(symbol: String, isEnabled: Boolean) {
        tradingListener?.onSymbolToggled(symbol, isEnabled)
    }

    override fun onSymbol(symbol: String) {
        tradingListener?.onSymbol(symbol)
    }

    override fun onBalanceUpdated(balance: KTMarketBalanceItem) {
        // Only balances for the selected market's base or quote coin are relayed. With BTC/USDT
        // selected, BTC and USDT updates reach the listener and an ETH update is dropped.
        if (tradingRepository.getSelectedInfoItem().baseCurrency == balance.coin) {
            tradingListener?.onBalanceUpdated(balance)
        } else if (tradingRepository.getSelectedInfoItem().quoteCurrency == balance.coin) {
            tradingListener?.onBalanceUpdated(balance)
        }
    }

    override fun onError(error: GenericError) {
        tradingListener?.onError(error)
    }

    override fun onPositionUpdated(position: KTPositionInfoItem, isReduceOnly: Boolean) {
        tradingListener?.onPositionUpdated(position, isReduceOnly)
    }

    fun setMarketDataListener(listener: StreamListener) {
        // The listener is assigned before the presenter registers itself, so an event delivered
        // right after registration already has a target.
        marketDataListener = listener
        // The manager receives this presenter, not the caller's listener, and calls the
        // StreamListener methods above, which relay each event.
        tradingRepository.addCallback(this)
    }

    fun setTradingListener(listener: TradingEventListener) {
        tradingListener = listener
        // Registers through addAccountCallback, the manager's path for the order, balance,
        // position and symbol events relayed above.
        tradingRepository.addAccountCallback(this)
    }

    fun removeMarketListener() {
        marketDataListener = null
        // Only the market-data path is detached here; tradingListener and the account callback
        // registration stay in place.
        tradingRepository.removeCallback(this)
    }

    fun startWebSocketFeed() {
        // Starts the manager's updates; events reach the stored listeners only through the
        // registrations made by the two setters.
        tradingRepository.startUpdates()
    }

    fun stopWebSocketFeed() {
        tradingRepository.stopWebSocketFeed()
    }

    fun resetTradingRepository() {
        tradingRepository.reset()
    }

    /**
     * This and the other expression-bodied methods pass the request straight to the manager and
     * return whatever Resource it produces.
     */
    suspend fun fetchOpenOrders(request: KTOpenOrdersRequest) = tradingRepository.fetchOpenOrders(request)

    suspend fun fetchClosedOrders(request: KTClosedOrdersRequest) = tradingRepository.fetchClosedOrders(request)

    suspend fun fetchOrderDetail(request: KTOrderDetailRequest) = tradingRepository.fetchOrderDetail(request)

    suspend fun fetchOrderTrades(request: KTOrderTradesRequest) = tradingRepository.fetchOrderTrades(request)

    suspend fun fetchClosedPositions(request: KTClosedPositionsRequest) = tradingRepository.fetchClosedPositions(request)

    /**
     * updateTrackedOrders is forwarded unchanged; openSession reuses this same manager call with
     * its instantSession flag in that position.
     */
    suspend fun placeOrder(request: KTOrderRequest, updateTrackedOrders: Boolean) = tradingRepository.placeOrder(request, updateTrackedOrders)

    suspend fun cancelOrder(request: KTCancelOrderRequest): Resource<KTEmptyResponse> {
        // On success the manager's payload is dropped and an empty response is returned.
        val response = tradingRepository.cancelOrder(request)
        when (response) {
            is Resource.Success -> {
                return Resource.Success(KTEmptyResponse())
            }

            is Resource.Failure -> {
                // The cancel call failed, but the order may already be canceled on the exchange
                val orderDetail = processOrderDetail(request.orderDetail)
                // Only a re-read order flagged canceled turns the failure into success. When the
                // re-read itself fails, the original cancel error is returned, not the fetch
                // error.
                if (orderDetail is Resource.Success && orderDetail.value.isCanceled) {
                    return Resource.Success(KTEmptyResponse())
                } else {
                    return response
                }
            }
        }
    }

    suspend fun openSession(
        request: KTOrderRequest, session: SCOpenSessionItem, instantSession: Boolean
    ): Resource<SCOpenSessionItem> {
        // instantSession is passed as the updateTrackedOrders flag of placeOrder.
        val response = tradingRepository.placeOrder(request, instantSession)
        // On success the caller's own session object is returned and the order response is
        // ignored; a failure is passed through unchanged.
        return when (response) {
            is Resource.Success -> Resource.Success(session)
            is Resource.Failure -> response
        }
    }

    suspend fun updateOrder(request: KTUpdateOrderRequest): Resource<KTEmptyResponse> {
        // The web-socket flag is set before the request and cleared on both the success and
        // failure paths below.
        tradingRepository.setWebSocketActive(true)

        val response = tradingRepository.updateOrder(request)
        when (response) {
            is Resource.Success -> {
                // The exchange amends the order in place, so the result is the sent order edited
                // into the one that came back.
                val orders = KTOrderUpdateItems(request.currentOrder, response.value)
                // The checks run in order and the first match wins: a single replacement, several
                // replacements, a single edit, then several edits. When none match, no event is
                // sent and the call still succeeds.
                if (orders.isOrderReplaced()) {
                    val closedOrder = orders.replacedOrder
                    val newOrder = orders.newOrder
                    // Single-order results go out through onOrderReplaced with resume at its
                    // default of true.
                    dispatchOrderReplaced(closedOrder, newOrder)
                } else if (orders.isOrdersReplaced()) {
                    val closedOrders = orders.replacedOrders
                    val newOrders = orders.newOrders
                    // Multi-order results go out through onOrdersLoaded.
                    dispatchOrdersBatch(closedOrders, newOrders)
                } else if (orders.isOrderEdited()) {
                    val editedOrder = orders.editedOrder
                    val newOrder = orders.newOrder
                    dispatchOrderReplaced(editedOrder, newOrder)
                } else if (orders.isOrdersEdited()) {
                    val editedOrders = orders.editedOrders
                    val newOrders = orders.newOrders
                    dispatchOrdersBatch(editedOrders, newOrders)
                }
            }

            is Resource.Failure -> {
                // On failure the flag is cleared and the error returned, and no order event is
                // sent.
                tradingRepository.setWebSocketActive(false)

                return response
            }
        }

        tradingRepository.setWebSocketActive(false)

        // The manager's response payload is not returned; callers learn about the updated orders
        // only through the dispatched events.
        return Resource.Success(KTEmptyResponse())
    }

    suspend fun fetchMarketParameters(request: KTMarketParametersItemRequest) = tradingRepository.fetchMarketParameters(request)

    suspend fun fetchTicker(request: KTTicker24hRequest) = tradingRepository.fetchTicker(request)

    suspend fun updateMarginMode(request: KTUpdateMarginModeRequest) = tradingRepository.updateMarginMode(request)

    suspend fun updatePositionMode(request: KTUpdatePositionModeRequest) = tradingRepository.updatePositionMode(request)

    suspend fun updateLeverage(request: KTUpdateLeverageRequest) = tradingRepository.updateLeverage(request)

    fun getApiCredentials(tradingMode: String): APICredentials {
        // Falls back to new default credentials when the manager returns null for this trading
        // mode.
        return tradingRepository.getCredentials(tradingMode) ?: createEmptyCredentials()
    }

    fun getApiCredentialsForAccount(tradingMode: String, accountIndex: Int): APICredentials {
        // There is no fallback here; the manager's result for the given slot is returned as is.
        return tradingRepository.getCredentials(tradingMode, accountIndex)
    }

    suspend fun checkApiCredentials(request: KTCheckAPICredentialsRequest): Resource<KTAPIPermissionsItem> {
        val response = tradingRepository.checkApiCredentials(request)
        when (response) {
            is Resource.Success -> {
                // Credentials are synced only when sync is enabled and the user is logged in, and
                // only after a successful check.
                if (AppSettings.getInstance().isCredentialsSyncEnabled() && AppSettings.getInstance().isUserLogged()) {
                    val credentials = request.credentials
                    // Duplicates are detected by API key alone, so checking the same key again
                    // with a different secret does not save it a second time.
                    if (!AppSettings.getInstance().containsApiKey(credentials.apiKey)) {
                        AppSettings.getInstance().saveCredentials(credentials, false, false, false, false)
                    }
                }
                // The check result is returned unchanged whether or not anything was saved.
                return response
            }

            is Resource.Failure -> {
                return response
            }
        }
    }

    /**
     * Re-reads the order from the exchange and tells the trading listener about it, with resume
     * set to false in both cases. An inactive order goes through the cancelled path. An order
     * whose fetched copy is filled goes through the partial path. On success the order just
     * fetched is returned.
     */
    suspend fun processOrderDetail(order: KTOrderDetailItem): Resource<KTOrderDetailItem> {
        // The request is built from the order passed in, and the result comes from the manager
        // through fetchOrderDetail.
        val orderDetail = fetchOrderDetail(KTOrderDetailRequest(order))
        when (orderDetail) {
            is Resource.Success -> {
                val resource = orderDetail.value
                // Both the inactive check and the filled check below read the fetched copy.
                if (resource.isInactive) {
                    // The listener gets the caller's original order, not the fetched copy that the
                    // checks read.
                    dispatchOrderCancelled(order, false)
                } else if (resource.isFilled) {
                    dispatchOrderPartial(order, false)
                }
            }

            is Resource.Failure -> {
                val error = orderDetail.genericError

                if (error?.errorCode == "ERROR_CODE_2002") {

                }
                // On failure no listener call is made, and the fetch error is returned as is.
                return orderDetail
            }
        }

        return orderDetail
    }
}
