package app.view;

import android.os.Bundle;
import android.view.MenuItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface ExchangeInfoCallback {
    void showFuturesTitleVisible();
    void showFuturesTitle();
    void hideFuturesTitle();
    void showAlert(String message);
    void showCurrentValueFiat(double currentValueFiat, String fiatCurrencyName);
    void hideAnalysisTab();
    void showAnalysisTab();
    void logScreen(String tag);
    void showLastTradesChart(String tradingMarket, String currency, String tradingMode);
    void updateMarketSummary(String tradingMarket, String market, MarketSummaryItem realmMarketSummary, double itemChartV, int decimalsTrading, boolean animateValue);
    void updateMarketInfo(String tradingMarket, String market, String currencyLong, ExchangeInfoItem infoItem);
    void showTimeChart(String tradingMarket, String market, String tradingMode, boolean addAlerts, boolean decimalsTrading);
    void showOrderBook(String tradingMarket, String market, String tradingMode);
    void onCreate(Bundle savedInstanceState);
    void onDestroy();
    boolean onOptionsItemSelected(MenuItem item);
    void onPause();
    void onResume();
    void showAnalysis(String tradingMarket, String market, String tradingMode);
}
