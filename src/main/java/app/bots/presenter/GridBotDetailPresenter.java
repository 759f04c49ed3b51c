/*
 * Shows one grid bot's detail screen. loadBot takes the current bot from GridBotManager, and
 * refreshView then sends the view the bot header, the open buy and sell price levels, and the
 * first page of closed orders. Closed orders are copied from the bot into closedOrders and cut
 * into pages of pageSize. showClosedOrders resets page to zero, so later loadNextOrderPage calls
 * move forward from the second page. loadBot must run before the display methods, because
 * refreshView and showBotSummary read currentBot without a null check.
 */
package app.bots.presenter;

import android.content.Context;

import app.base2.BasePresenter;
import app.bots.GridBotManager;
import app.bots.view.GridBotCallbacks;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;

import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotOrderItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.GridBotDetailRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.util.ArrayList;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GridBotDetailPresenter extends BasePresenter {

    protected Context context;
    protected GridBotDetailRDActivity activity;

    private GridBotCallbacks view;
    private BillingController sessionManager;
    private OrdersInteractor statsRepository;
    private GridBotItem currentBot;
    /**
     * Number of closed orders per page, used for both the first page and every later page.
     */
    private final int pageSize = 10;
    private int page = 0;
    /**
     * Set in showClosedOrders to size / pageSize + 1. For 25 orders, 25 / 10 = 2, plus 1 gives 3.
     */
    private int pageCount = 0;

    /**
     * Raw list of the bot's order history; entries are cast to OrderHistoryResponse when read.
     */
    private ArrayList closedOrders;

    public GridBotDetailPresenter(GridBotCallbacks view, Context context, GridBotDetailRDActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;

        this.context = context;
        this.activity = activity;

        // Both services use the same main-thread and io schedulers as the presenter itself, and
        // releaseResources disposes them.
        statsRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        sessionManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        closedOrders = new ArrayList();
    }

    /**
     * Rebuilds closedOrders from the current bot and shows only the first page. It resets page, so
     * loadNextOrderPage continues from the second page.
     */
    private void showClosedOrders() {
        ArrayList closedOrderSubset = new ArrayList();
        page = 0;

        // Cleared before refilling, so repeated loadBot calls replace the list instead of
        // appending duplicates.
        closedOrders.clear();
        if (currentBot != null) {
            ArrayList orders = currentBot.toOrderHistory();
            if (orders != null) {
                closedOrders.addAll(orders);
            }
            // When the bot has no order history, pageCount keeps its earlier value and the subset
            // stays empty.
            if (orders != null) {
                pageCount = closedOrders.size() / pageSize;
                pageCount += 1;
                // Copies at most the first pageSize entries. With 4 orders, only indices 0 to 3
                // are added.
                for (int i = 0; i < pageSize; i++) {
                    if (closedOrders.size() > i) {
                        closedOrderSubset.add((OrderHistoryResponse) closedOrders.get(i));
                    }
                }
            }
        }
        // A non-empty first page selects the grid state; otherwise the view shows the empty
        // message.
        if (!closedOrderSubset.isEmpty()) {
            view.onLoadGrid();
        } else {
            view.onGridNameChanged("There are no closed orders at this time");
        }
        // The view always receives the subset with the page count and size, even when the subset
        // is empty.
        view.onGridRangeChanged(closedOrderSubset, pageCount, pageSize);
    }

    private void showBotSummary() {
        // Decimal count for the bot's market pair, with 0.0 passed as the third argument. The same
        // value goes to both the header and the grid.
        int last = statsRepository.getPriceDecimals(
                currentBot.getTradingMarket(),
                currentBot.getMarket(),
                0.0
        );

        view.onGridOperationChanged(currentBot, last);

        ArrayList buyPrices = new ArrayList();
        ArrayList sellPrices = new ArrayList();

        ArrayList buyOrders = currentBot.getOpenBuyOrders();
        if (buyOrders != null) {
            for (int i = 0; i < buyOrders.size(); i++) {
                GridBotOrderItem orderItem = (GridBotOrderItem) buyOrders.get(i);
                double rate = orderItem.getPrice();
                buyPrices.add(rate);
            }
        }

        ArrayList sellOrders = currentBot.getOpenSellOrders();
        if (sellOrders != null) {
            // Reverses the list returned by getOpenSellOrders before reading prices, so sellPrices
            // come out in the opposite order to that list.
            Collections.reverse(sellOrders);
            for (int i = 0; i < sellOrders.size(); i++) {
                GridBotOrderItem orderItem = (GridBotOrderItem) sellOrders.get(i);
                double rate = orderItem.getPrice();
                sellPrices.add(rate);
            }
        }

        view.onGridCreated(
                currentBot.getTradingMarket(),
                currentBot.getMarket(),
                currentBot.getGridQty(),
                buyPrices,
                sellPrices,
                currentBot.getLast(),
                last
        );
    }

    /**
     * Header first, then the price grid, then the closed-order page; each step reads the same
     * currentBot.
     */
    private void refreshView() {
        int last = statsRepository.getPriceDecimals(
                currentBot.getTradingMarket(),
                currentBot.getMarket(),
                0.0
        );

        view.onGridSelected(currentBot, last);

        showBotSummary();
        showClosedOrders();
    }

    public void hideProgress() {
        view.onGridFinish();
    }

    public void loadBot() {
        currentBot = GridBotManager.getInstance(context).getCurrentBot();
        refreshView();
        view.onGridRefresh();
    }

    public void releaseResources() {
        sessionManager.disposeResources();
        statsRepository.dispose();
    }

    /**
     * Advances page first, then copies indices page * pageSize up to (page + 1) * pageSize - 1.
     * After showClosedOrders sets page to 0, the first call covers indices 10 to 19. Indices past
     * the end of the list are skipped, so the last page can be short or empty.
     */
    public void loadNextOrderPage() {
        ArrayList closedOrderSubset = new ArrayList();

        if (closedOrders != null) {
            page += 1;

            int offset = page * pageSize;

            for (int i = offset; i < ((page + 1) * pageSize); i++) {
                if (closedOrders.size() > i) {
                    closedOrderSubset.add((OrderHistoryResponse) closedOrders.get(i));
                }
            }

            boolean hasMore = pageCount > (page + 1) ? false : true;

            view.onGridsLoaded(closedOrderSubset, hasMore);
        }
    }

    public void onPauseBot() {

    }

    public void onStopBot() {

    }

    public void onRetryClick() {
        view.onGridRefresh();
    }
}
