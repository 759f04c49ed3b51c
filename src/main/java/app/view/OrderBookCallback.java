package app.view;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import java.util.ArrayList;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface OrderBookCallback {
    void setupChart();
    void showOrders(ArrayList<OrderBookItem> bids, ArrayList<OrderBookItem> asks, String market, String tradingMarket, int marketDecimals, int coinDecimals);
    void showDepthChart(OrderBookResponse orderbook);
    void hideLoading();
    void showLoading();
    void showError();
}
