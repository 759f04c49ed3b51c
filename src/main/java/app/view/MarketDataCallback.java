package app.view;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface MarketDataCallback {
    void updateChartState(String currentChartType, String depthSubtype, int selectedIntervalIndex, boolean showIndicatorsButton, boolean showPositionsTitle);
    void resizeChartContainers(boolean hasSubIndicator, boolean hasSubIndicator2);
    void displayMainIndicatorsValues(ArrayList indicatorItems, int index);
    void updateSubIndicators2Values(ArrayList indicatorItems, int index);
    void hideMainIndicatorsValues();
    void showMainIndicatorsValuesContainer();
    void setupMainIndicatorsChart();
    void setupSubIndicatorsChart();
    void setupSubIndicators2Chart();
    void updateMarketHeader(String tradingMarket, String market);
    void showFuturesTitle();
    void showCoinMFuturesTitle();
    void hideFuturesTitle();
    void updateMarketSummary(MarketSummaryItem marketHistory, String selectedTradingMarket, String selectedMarket, double currentPrice, int cryptoPriceDisplayDecimals, boolean animate);
    void updateMainChart(ArrayList chartData, String chartType, boolean scrolledFromLeft);
    void showAttentionMessage(String msg);
    void updateSubIndicatorsChart(ArrayList items, boolean scrolledFromLeft);
    void updateSubIndicators2Chart(ArrayList items, ArrayList indicatorItems, boolean scrolledFromLeft);
    void setMainIndicatorsData(ArrayList indicatorItems, String chartLabel, boolean recreateValues);
    void appendMainIndicatorsData(ArrayList indicatorItems, String chartLabel);
    void updateChartContainers(String currentChartType, String depthSubtype);
    void updateChartDetailInfo(int pos, ChartHistoryTickerItem item, ChartHistoryTickerItem previousItem);
    void hideEnhancedChartDetailInfo();
    void scrollToSubIndicators2Chart();
    void scrollToSubIndicatorsChart();
    void setSubIndicatorValue(String msg);
    void showSelectMarketArrow();
    void showSubIndicatorsChartContainer();
    void hideSubIndicatorsChartContainer();
    void showSubIndicators2ChartContainer();
    void hideSubIndicators2ChartContainer();
    int getHighlightedIndex();
    void hideChartLoading();
    void showChartLoading();
    void showSearchMarket();
    void hideSearchMarket();
    void setTradeOrders(ArrayList tradeOrders);
    void setPriceAlerts(ArrayList priceAlerts);
    void showIntervalPopup(int selectedIntervalPosition, String[] chartIntervalLabels);
    void showCurrentValueFiat(double currentValueFiat, String coin);
    void showOrdersFragment(ArrayList spinnerItems, int selectedSpinnerIndex, String selectedSpinnerItem, String requestedTradingMarket, String requestedMarket);
    void showPositionsFragment(ArrayList spinnerItems, int selectedSpinnerIndex, String selectedSpinnerItem, String requestedTradingMarket, String requestedMarket);
    void resetCharts();
    void showUpdateIndicatorsViewContent();
    void hideUpdateIndicatorsView();
    void hideCreateIndicatorView();
    void showCreateIndicatorView(String indicator, ArrayList indicatorsSettings);
    void showChooseIndicatorsPopup(String indicator1, String indicator2, String indicator3);
}
