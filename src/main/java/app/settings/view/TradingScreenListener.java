package app.settings.view;

import java.util.ArrayList;

/**
 * Callbacks a chart or market screen implements, so a presenter can push prices, labels,
 * visibility toggles and loading, error and full-screen states to it. Many methods share a name
 * and signature with TradingScreenView, so a class implementing both interfaces writes one body
 * for each shared method.
 */
public interface TradingScreenListener {

	public void setLastPrice(double lastPrice);
	public void setFavorite(boolean favorite);
	public void setMarketName(String name);
	public void showChartLoading();
	public void setStatusText(String status);
	public void setAlertActive(boolean active);
	public void hideChartLoading();
	public void setVolumeVisible(boolean visible);
	/**
	 * Low comes before high; both are doubles, so swapped arguments still compile.
	 */
	public void setRange(double low,double high);
	public void setHighPrice(double highPrice);
	/**
	 * Six Strings passed by position, so callers must keep the declared order.
	 */
	public void showSummaryDetails(String market,String value,String isk,String usd,String btc,String full);
	public void setGridVisible(boolean visible);
	public void setTitleText(String title);
	public void setSubtitleText(String subtitle);
	public void setLastUpdateText(String text);
	public void showMarketInfo();
	/**
	 * Ten booleans passed by position; the compiler cannot catch a swapped pair, so callers and
	 * implementers must agree on this order.
	 */
	public void setFlags(boolean init,boolean auth,boolean pushed,boolean created,boolean pending,boolean closed,boolean failed,boolean payment,boolean order, boolean share);
	public void setExchangeName(String name);
	public void setVolume(double volume);
	public void showSettingsMenu();
	public void hideSettingsMenu();
	public void setTimeframeText(String text);
	public void showLoading();
	public void setCrosshairEnabled(boolean enabled);
	public void setLogScale(boolean enabled);
	public void setAutoScale(boolean enabled);
	public void setInfoVisible(boolean visible);
	public void hideLoading();
	public void showErrorView();
	public void setLegendVisible(boolean visible);
	public void setPairText(String text);
	public void setPriceLineVisible(boolean visible);
	public void setSelectedTab(int index);
	public void setPriceChange(double change);
	public void hideErrorView();
	public void setOrdersOnChartVisible(boolean visible);
	public void hideMarketInfo();
	/**
	 * The list is a raw ArrayList, so its element type is not checked at compile time and the
	 * implementer casts entries itself; the int arrives alongside it.
	 */
	public void showList(ArrayList list, int type);
	public void showEmptyChart();
	public void setAlertsOnChartVisible(boolean visible);
	public void setQuoteCurrency(String currency);
	public void setDrawingsVisible(boolean visible);
	public void setLandscape(boolean landscape);
	public void hideEmptyChart();
	public void setLowPrice(double lowPrice);
	public void refreshChart();
	public void setNightMode(boolean enabled);
	public void showErrorMessage(String message);
	public void showNoData();
	public void showFullScreen();
	public void exitFullScreen();
	public void showMessage(String message,boolean persistent);
	public void setDescriptionText(String text);
	public void closeScreen();
	public void setTradingEnabled(boolean enabled);
}
