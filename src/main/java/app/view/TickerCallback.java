package app.view;

import com.github.mikephil.charting.components.ChartTradeOrder;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface TickerCallback {
    void showSubIndicators2Chart();
    void initIndicatorsChart();
    void showIndicatorsPopup(String mainIndicator, String secondaryIndicator, String volumeIndicator);
    void initSubIndicatorsChart();
    void resizeChartContainers(boolean showVolume, boolean showRsi);
    void hideUpdateIndicatorsView();
    void showOrdersSection(ArrayList<String> filterNames, int selectedFilter, String selectedOrdersSection, String market, String priceMarket);
    void hideMainIndicatorsValues();
    void setSubIndicators2Data(ArrayList<ChartHistoryTickerItem> history, ArrayList<NewChartIndicatorItem> sub2Items, boolean isUpdating);
    void showIntervalPicker(int currentRange, String[] ranges);
    void hideEnhancedChartDetailInfo();
    void scrollToSubIndicators2Chart();
    void showMainIndicatorsValues();
    void hideCreateIndicatorView();
    void showPositionsSection(ArrayList<String> filterNames, int selectedFilter, String selectedPositionsSection, String market, String priceMarket);
    void scrollToSubIndicatorsChart();
    void hideChartLoading();
    void setTradeOrders(ArrayList<ChartTradeOrder> tradeOrders);
    void setMainIndicatorValues(ArrayList<NewChartIndicatorItem> items, int currentIndex);
    void showAlert(String message);
    void showChartLoading();
    void showChartDetail(int index, ChartHistoryTickerItem item, ChartHistoryTickerItem lastItem);
    void setPriceAlerts(ArrayList<PriceAlertItem> alerts);
    void showCreateIndicatorView(String indicatorName, ArrayList optionsData);
    void updateChartModeButtons(String chartMode, String depthMode, int interval, boolean showIndicators, boolean hasSmallMenu);
    void setSubIndicatorValue(String value);
    int getHighlightedIndex();
    void showSubIndicatorsChart();
    void setMainIndicators(ArrayList<NewChartIndicatorItem> items, String type, boolean isUpdate);
    void updateMainIndicators(ArrayList<NewChartIndicatorItem> indicatorItems, String indicatorType);
    void hideSubIndicatorsChart();
    void showUpdateIndicatorsView();
    void setChartHistory(ArrayList<ChartHistoryTickerItem> history, String chartMode, boolean isUpdate);
    void setSubIndicators2Values(ArrayList<NewChartIndicatorItem> indicatorItems, int currentIndex);
    void setSubIndicatorsData(ArrayList<ChartHistoryTickerItem> History, boolean isUpdating);
    void hideSubIndicators2Chart();
    void showChartMode(String chartMode, String depthMode);
    void initSubIndicators2Chart();
}
