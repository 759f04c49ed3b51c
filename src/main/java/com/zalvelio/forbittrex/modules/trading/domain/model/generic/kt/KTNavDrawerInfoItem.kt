/*
 * Holds the state a navigation drawer is built from: the linked account, menu, affiliate and
 * trading-points models, user contact and link strings, and many flags that turn drawer sections
 * and items on or off. Every constructor parameter has a default, so a caller can create a bare
 * instance and set only what it needs. Further flags and the wallet are declared in the body and
 * set after construction. Two derived properties report whether sessionId and userTelUser have
 * text, and they are read afresh on each access.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import app.util.MarketFormatUtils
import affiliate3.AffiliateStatus
import affiliate3.TradeLimitTracker
import com.zalvelio.forbittrex.modules.settings.domain.model.DynamicMenuInfo
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import app.util.TradingConstants.ChartQuality
/**
 * All properties are var, so they can be changed after construction. In the constructor,
 * isUserLogged, showSCCloseSessionMenuItem, showSCClosePositionMenuItem and
 * showSCDeleteSessionMenuItem default to true, and every other Boolean, here or in the body,
 * starts false.
 */
class KTNavDrawerInfoItem(
    var accountInfoItem: InfoAccountItem =InfoAccountItem(), //main info panel account linked

    var menuInfo: DynamicMenuInfo= DynamicMenuInfo(""),  //dynamic menus
    var affiliateInfo: AffiliateStatus= AffiliateStatus(), //affiliate info
    var tradingPointsInfo: TradeLimitTracker= TradeLimitTracker(), //trading points info

    var infoItem: ExchangeInfoItem = ExchangeInfoItem(),
    var isUserLogged: Boolean = true,
    var isExchAffiliate: Boolean = false,
    var userEmail:String = "",
    var userTelUser:String = "",
    var telegramUrl: String = "",
    var youtubeUrl: String = "",
    var surveyUrl: String = "",
    var showTradingParams: Boolean = false,
    var showMarketsParams: Boolean = false,
    var showConfigurationParams: Boolean = false,
    var showTradingParametersMenuItem: Boolean = false,
    var showTransactionsItem: Boolean = false,
    var showDemoMenuItem: Boolean = false,
    var showSupportParams: Boolean = false,
    var showSurveyMenuItem:Boolean = false,
    var showSessionParams: Boolean = false,
    var showScalpingManagerParams: Boolean = false,
    var showSCCloseSessionMenuItem:Boolean = true,
    var showSCClosePositionMenuItem:Boolean = true,
    var showSCDeleteSessionMenuItem:Boolean = true,
    var showBKParams: Boolean = false,
    var showBKUpdateMasterMenuItem:Boolean = false,
    var showBKAddCopierMenuItem:Boolean = false,
    var showCTMEParams: Boolean = false,
    var showCTMEAddCopierMenuItem:Boolean = false,
    var showCTSGParams: Boolean = false,
    var showCTSGCloseSignalParams: Boolean = false,
    var showRenteNixParams: Boolean = false,
    var showQuickBotParams: Boolean = false,
    var showSignalProvidersParams: Boolean = false,
    var showHodlParams: Boolean = false,
    var showMarkets2Params: Boolean = false,
    var showRebateIndicators: Boolean = false,

    var tradingInterface: ChartQuality = ChartQuality.OPTIMAL,
    var isDemoEnabled: Boolean = false,
    var sessionId:String = ""


){
    // Whether the app runs in low-latency (lite) mode
    var isLowLatencyMode: Boolean = false

    // Computed on each read by passing the current sessionId to MarketFormatUtils.hasText, so it
    // follows later changes to sessionId and is never stored.
    val hasSessionId: Boolean
        get() = MarketFormatUtils.hasText(sessionId)

    // Same check as hasSessionId, applied to userTelUser.
    val hasUserTelUser: Boolean
        get() = MarketFormatUtils.hasText(userTelUser)

    // Balances of the linked account shown in the drawer's wallet panel
    var wallet: KTWalletItem = KTWalletItem()

    // Whether the drawer offers the affiliate section
    var showAffiliateMenuItem: Boolean = false

    // Which panels the drawer's wallet header shows: wallet, balance, account and trading points
    var showWallet: Boolean = false
    var showBalance: Boolean = false
    var showAccount: Boolean = false
    var showPoints: Boolean = false

    // Account and feature state of the user the drawer header shows
    var premiumEnabled: Boolean = false
    var eliteActive: Boolean = false
    var pointsFeatureEnabled: Boolean = false
    var masterMode: Boolean = false
    var showOnProfit: Boolean = false
}
