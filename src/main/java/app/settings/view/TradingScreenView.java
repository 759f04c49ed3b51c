package app.settings.view;

import java.util.ArrayList;

/**
 * View contract for the trading screen; the presenter drives every visible section through these
 * show, hide and set calls.
 */
public interface TradingScreenView{

	public void showOrdersSection();

	public void setAccountName(String name);

	public void hideOrdersSection();

	public void setLastPrice(double lastPrice);

	public void setBalanceText(String text);

	public void setAvailableText(String text);

	public void setFavorite(boolean favorite);

	public void setBuySelected(boolean selected);

	public void showTradesSection();

	public void hideTradesSection();

	public void setMarketName(String name);

	public void showOrderBook();

	public void setOrderTypeText(String text);

	public void setLeverageText(String text);

	public void showChartLoading();

	public void setPositionSizeText(String text);

	public void setAlertActive(boolean active);

	public void setEntryPriceText(String text);

	public void setOrderTypeIndex(int index);

	public void setLiquidationPriceText(String text);

	/**
	 * Lists passed with a selected index let the view highlight one entry; the same pattern
	 * applies to order types, leverage, markets and timeframes.
	 */
	public void showAccounts(ArrayList items, int selected);

	public void hideChartLoading();

	public void hideOrderBook();

	public void showPositions();

	public void setVolumeVisible(boolean visible);

	/**
	 * Arguments are given as lowest then highest price.
	 */
	public void setPriceRange(double min, double max);

	public void setHighPrice(double highPrice);

	public void hidePositions();

	/**
	 * Draws the chart for the given id and interval from the supplied data list.
	 */
	public void showChart(int id, int interval, ArrayList data);

	public void setMarginText(String text);

	public void showTradingPanel();

	public void hideTradingPanel();

	public void showLoginRequired();

	public void setTabEnabled(int index, boolean enabled);

	public void setUnrealizedPnlText(String text);

	public void setGridVisible(boolean visible);

	public void setReduceOnly(boolean reduceOnly);

	public void setLastUpdateText(String text);

	public void hideLoginRequired();

	public void setAmountText(String text);

	public void setTotalText(String text);

	public void showIndicatorsMenu();

	/**
	 * Ten flags in fixed order; callers must pass them positionally, so reordering breaks every
	 * implementation.
	 */
	public void setFilters(boolean orders, boolean filled, boolean open, boolean cancelled, boolean rejected, boolean bought, boolean sold, boolean buy, boolean sell, boolean trade);

	public void setExchangeName(String name);

	public void setVolume(double volume);

	public void hideIndicatorsMenu();

	public void showSettingsMenu();

	public void showAlertsSection();

	public void hideSettingsMenu();

	public void setTimeframeText(String text);

	public void showLoading();

	public void setCrosshairEnabled(boolean enabled);

	public void setLogScale(boolean enabled);

	public void setAutoScale(boolean enabled);

	public void setFeeText(String text);

	public void hideLoading();

	public void setStopPriceText(String text);

	public void showErrorView();

	public void hideAlertsSection();

	public void showOrderTypes(ArrayList items, int selected);

	public void setLegendVisible(boolean visible);

	public void showBalanceSection();

	public void hideBalanceSection();

	/**
	 * Ticker values arrive as preformatted strings, in the order market, last, bid, ask, volume,
	 * buy, sell, quote.
	 */
	public void showTickerDetails(String marketDisplay, String last, String bid, String ask, String volume, String buy, String sell, String quoteDisplay);

	public void showConfirmDialog();

	public void setPairText(String text);

	public void setPriceLineVisible(boolean visible);

	public void setSelectedTab(int index);

	public void hideConfirmDialog();

	public void showOrderSent();

	public void showLeverageOptions(ArrayList items, int selected);

	public void showOrderError();

	public void setPriceChange(double change);

	public void showOrderCancelled();

	public void showNoMarketsView();

	public void hideErrorView();

	public void setOrdersOnChartVisible(boolean visible);

	public void hideNoMarketsView();

	public void setTimeframes(ArrayList items, int selected);

	public void setLimitPriceText(String text);

	public void showOrderErrorMessage(String message);

	public void showEmptyChart();

	public void setOrderPriceText(String text);

	public void showDepthChart();

	public void setBaseCurrency(String currency);

	public void setAlertsOnChartVisible(boolean visible);

	public void hideDepthChart();

	public void setQuoteCurrency(String currency);

	public void setDrawingsVisible(boolean visible);

	public void setLandscape(boolean landscape);

	public void showTimeframesMenu();

	public void hideTimeframesMenu();

	public void hideEmptyChart();

	public void showDrawingTools();

	public void hideDrawingTools();

	public void clearDrawings();

	public void setLowPrice(double lowPrice);

	/**
	 * Shows progress as a count out of a total, plus a visibility flag.
	 */
	public void showProgress(boolean visible, int progress, int total);

	public void showAccountSelector();

	public void hideAccountSelector();

	public void refreshChart();

	public void showTutorial();

	public void hideTutorial();

	public void setNightMode(boolean enabled);

	public void showOrderForm();

	public void showErrorMessage(String message);

	public void showFullScreen();

	public void hideOrderForm();

	public void showLeverageDialog();

	public void hideLeverageDialog();

	public void showMarkets(ArrayList items, int selected);

	public void showPriceAlertDialog();

	public void exitFullScreen();

	public void setPostOnly(boolean postOnly);

	public void showInfoMessage(String message);

	/**
	 * The persistent flag selects whether the message stays on screen.
	 */
	public void showMessage(String message, boolean persistent);

	public void showShareDialog();

	public void setAlertText(String text);

	public void closeScreen();

	public void setSubmitEnabled(boolean enabled);

	public void resetOrderForm();

	public void setSideText(String text);

	public void showNotConnected();

	public void hideNotConnected();

	public void setTradingEnabled(boolean enabled);

	public void showMarketClosed();

	public void setAvailableBalance(double balance);

    void setBrokerQuoteCurrency(String orderType);
    void setBrokerApiKey(String apiKey);
    void setBrokerApiSecret(String apiSecret);
    void setBrokerPassphrase(String apiPassword);
    void showTradingEnabled();
    void enableTradingOptions();
    void showTradingDisabled();
    void disableTradingOptions();
    void setBrokerAccountState(boolean connected, int selectedAccount, int coinPosition);
    void showDetailsOption();
    void setShowDetailsChecked(boolean showDetails);
    void hideDetailsOption();
    void showOrderFormOption();
    void setOrderFormChecked(boolean orderFormVisible);
    void hideOrderFormOption();
    void setLanguageName(String modeName);
    void setDefaultBuyPriceOptions(ArrayList orderTypeOptions, int pos);
    void setDefaultSellPriceOptions(ArrayList orderTypeOptions, int pos);
    void setDefaultScreenOptions(ArrayList sectionOptions, int selectedIdx);
    void showNotLoggedMessage(String message);
    void setTestnetChecked(boolean checked);
    void hideTestnetOption();
    void showLanguagePicker(ArrayList languageOptions, int pos);
    void showExchangeKeysError();
    void showExchangeKeysLinked();
    void showExchangeKeysValid();
    void showLoginExpired();
    void showExchangeKeysInvalid();
    void showBotKeysError();
    void showBotKeysValid();
    void showBotKeysErrorMessage(String errorMessage);
    void showBotKeysInvalid();
    void showBrokerKeysError();
    void showBrokerKeysInvalid();
    void showBrokerKeysValid();
    void showBrokerKeysRestricted();
    void showBrokerKeysErrorMessage(String errorMessage);
    void setBrokerUserName(String alias);
    void showExchangeSection();
    void showFuturesSection();
    void showBotSection();
    void showBrokerAccountSelector();
    void hideBrokerAccountSelector();
    void showTestnetOption();
    void hideLoadingOverlay();
    void setBrokerUserId(String userId);
    void setOrderConfirmationChecked(boolean orderConfirmationEnabled);
    void setAdvancedModeChecked(boolean checked);
    void showDisplaySection();
    void setTickerAnimationChecked(boolean tickerAnimationEnabled);
    void setPriceAlertsChecked(boolean priceAlertsEnabled);
    void setSwipeRefreshChecked(boolean swipeRefresh);
    void setCompactModeChecked(boolean compactMode);
    void setAlertSelectedChecked(boolean alertSelected);
    void setPercentChangeChecked(boolean percentChangeShown);
    void setSmallBalancesHiddenChecked(boolean smallBalancesHidden);
    void showUnitsOption();
    void setUnitsValue(double percentage);
    void hideUnitsOption();
    void setOrderSoundsChecked(boolean orderSoundsEnabled);
    void setQuickTradeChecked(boolean quickTradeEnabled);
    void setPercentageValues(double percentage, double sellPercentage);
    void setOrderFilters(boolean all, boolean filterSpot, boolean filterFutures, boolean boolean4, boolean boolean5, boolean boolean6, boolean boolean7, boolean boolean8, boolean boolean9, boolean boolean10);
    void setBuyMultiplier(double buyMultiplier);
    void setSellMultiplier(double sellMultiplier);
    void setRiskPercentage(double riskPercentage);
    void enableAmountOptions();
    void disableAmountOptions();
    void setAmountValue(int amountValue);
    void setAmountTypeChecked(boolean amountPercentage);
    void showAmountSection();
    void hideAmountSection();
    void showGeneralSection();
    void showTradingSection();
    void showChartSection();
    void showPrivacySection();
    void showSupportSection();
    void showFuturesKeysError();
    void showFuturesKeysValid();
    void showFuturesKeysErrorMessage(String errorMessage);
    void showFuturesKeysInvalid();
    void showExchangeKeysChecking();
    void showErrorSection();
    void setLastErrorText(String lastError);
    void hideErrorSection();
    void setCoinOptions(ArrayList coinOptions, int pos);
    void setExchangeAccountName(String coinName);
    void setExchangeApiKey(String coinId);
    void setExchangeApiSecret(String coinKey);
    void setExchangeApiPassphrase(String coinSecret);
    void selectExchangeAccount(int selectedOrderType, boolean showError);
    void setBotNote(String note);
    void setBotApiKey(String botKey);
    void setBotApiSecret(String botSecret);
    void setBotApiPassphrase(String botPassphrase);
    void selectMultiplier(int selectedMultiplier);
    void showTestnetModeConfirm(String message, boolean newEnabled);
    void setSocialLinks(String url, String twitter, String telegram, String facebook, String youtube, String medium, String reddit, String redditPremium);
    void initSections();
    void showAccountSection();
    void showApiKeysSection();
    void showBotKeysSection();
    void showBrokerSection();
    void setBrokerAccounts(int activeAccountIdx, int selectedBrokerAccount, ArrayList brokerAccounts);
    void onBrokerAccountSelected();
    void showSelectBrokerAccountConfirm(String selectBrokerAccount);
    void showSettingsDialog();
    void refreshHedgeModeOptions();
    void setPercentage(double percentage);
    void onExchangeKeysReloaded();
    void setSellPercentage(double percentage);
    void setExpandedChecked(boolean hidden);
    void setNotificationsChecked(boolean enabled);
    void setMarginChecked(boolean margin);
    void setOpenStateChecked(boolean audio);
    void onBotKeysReloaded();
    void setFuturesApiKey(String coinName);
    void setFuturesApiSecret(String coinId);
    void setFuturesApiPassphrase(String coinKey);
    void onFuturesKeysReloaded();
    void setPrName(String prName);
}
