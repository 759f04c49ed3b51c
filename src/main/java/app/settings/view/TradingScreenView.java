package app.settings.view;

import java.util.ArrayList;

/**
 * Callbacks a trading screen implements so its presenter can drive the order form, order book,
 * positions, balances, charts, menus, dialogs, and connection or market states. Most methods are
 * show/hide pairs or single setters. Methods that take a list pass a raw ArrayList together with
 * the index of the selected entry. Methods that repeat TradingScreenListener's signatures can
 * share one implementation in a class that implements both interfaces.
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
	 * Raw list plus the index to mark as selected; the element type is not checked at compile
	 * time, so the implementer casts entries itself.
	 */
	public void showAccounts(ArrayList items, int selected);

	public void hideChartLoading();

	public void hideOrderBook();

	public void showPositions();

	public void setVolumeVisible(boolean visible);

	/**
	 * Minimum first, then maximum; both are doubles, so the compiler cannot catch a swapped pair.
	 */
	public void setPriceRange(double min, double max);

	public void setHighPrice(double highPrice);

	public void hidePositions();

	/**
	 * The two ints come before the data list and can be swapped unnoticed, since both are int.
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
	 * Ten booleans passed by position; the compiler cannot catch a swap, so callers and
	 * implementers must keep this exact order.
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
	 * Eight Strings by position, from the market display text to the quote display text; every
	 * value arrives as text that is already formatted.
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
	 * Progress and total arrive as separate ints, so the implementer derives any ratio itself and
	 * must handle a total of zero.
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
	 * Same signature as in TradingScreenListener, so one method body serves both interfaces.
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

}
