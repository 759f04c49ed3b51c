package com.zalvelio.forbittrex.trading;

import android.os.Looper;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.account.ui.OpenOrderCallback;
import app.account.ui.OrderCallback;
import app.chart.service.OrdersInteractor;
import app.trading.presenter.ClosedOrdersPresenter;
import app.trading.presenter.OpenOrdersPresenter;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Spot orders through the buy form and the open-orders list, against the local exchange. */
@RunWith(RobolectricTestRunner.class)
public class SpotOrdersTest {
    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = Trading.exchange("EXCHANGE");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Places a limit buy below the market with the buy form; it waits on the book. */
    private void placeRestingLimit() throws Exception {
        Trading.Calls form = Trading.calls();
        Trading.buy(form, "USDT", "BTC", R.string.order_type_limit_title, "60000", "0.01");
        Trading.await(() -> Trading.call(form, "showOrderMessage") != null || Trading.call(form, "showMessage") != null, form);
        assertEquals(form.toString(), "showMessage[Buy order placed not filled, true, true]", Trading.call(form, "showMessage"));
    }

    /** The open-orders list as its screen opens it; answers the orders it shows. */
    private static List<?> openOrders(Trading.Calls calls, OpenOrdersPresenter presenter) throws Exception {
        // The list takes a new load 250 ms after the last one has answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        calls.clear();
        presenter.onResume();
        Trading.await(() -> Trading.call(calls, "populateOrders") != null);
        return (List<?>) calls.arg("populateOrders", 0);
    }

    private static OpenOrdersPresenter openOrdersScreen(Trading.Calls calls) {
        OpenOrdersPresenter presenter = new OpenOrdersPresenter(Trading.view(OpenOrderCallback.class, calls),
                RuntimeEnvironment.getApplication(), null, null, false, false, false, null, false, false, false, "USDT", "BTC");
        presenter.initialize();
        return presenter;
    }

    @Test
    public void limitOrderRestsInOpenOrders() throws Exception {
        placeRestingLimit();
        Trading.Calls calls = Trading.calls();
        List<?> shown = openOrders(calls, openOrdersScreen(calls));
        assertEquals(1, shown.size());
        OpenOrderResponse order = (OpenOrderResponse) shown.get(0);
        assertEquals(60000, order.getLimit(), 1e-9);
        assertEquals(0.01, order.getQuantity(), 1e-9);
    }

    @Test
    public void amendingAnOrderMovesItsPrice() throws Exception {
        placeRestingLimit();
        Trading.Calls calls = Trading.calls();
        OpenOrdersPresenter presenter = openOrdersScreen(calls);
        OpenOrderResponse order = (OpenOrderResponse) openOrders(calls, presenter).get(0);
        calls.clear();
        presenter.replaceOrder(order, 0.02, 61000, 0, 0, 0);
        Trading.await(() -> Trading.call(calls, "hideReplaceOrderLoading") != null);
        assertTrue(calls.toString(), Trading.call(calls, "showAlertMessage") == null);
        OpenOrderResponse amended = (OpenOrderResponse) openOrders(calls, presenter).get(0);
        assertEquals(61000, amended.getLimit(), 1e-9);
        assertEquals(0.02, amended.getQuantity(), 1e-9);
    }

    @Test
    public void cancellingAnOrderRemovesIt() throws Exception {
        placeRestingLimit();
        Trading.Calls calls = Trading.calls();
        OpenOrdersPresenter presenter = openOrdersScreen(calls);
        OpenOrderResponse order = (OpenOrderResponse) openOrders(calls, presenter).get(0);
        calls.clear();
        presenter.cancelOrder(order);
        Trading.await(() -> Trading.call(calls, "filterOrders") != null || Trading.call(calls, "showOrderCancelError") != null);
        assertNotNull(calls.toString(), Trading.call(calls, "filterOrders"));
        assertEquals(0, openOrders(calls, presenter).size());
    }

    @Test
    public void marketOrderFillsAndShowsInHistory() throws Exception {
        Trading.Calls form = Trading.calls();
        Trading.buy(form, "USDT", "BTC", R.string.order_type_market_title, "65000", "0.01");
        Trading.await(() -> Trading.call(form, "showOrderMessage") != null || Trading.call(form, "showMessage") != null, form);
        AtomicReference<Double> btc = new AtomicReference<>();
        new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication())
                .loadBalance("BTC", "1", (value, error) -> btc.set(error == null ? value : -1));
        Trading.await(() -> btc.get() != null);
        assertEquals(0.01, btc.get(), 0.0002);
        Trading.Calls calls = Trading.calls();
        ClosedOrdersPresenter history = new ClosedOrdersPresenter(Trading.view(OrderCallback.class, calls), RuntimeEnvironment.getApplication(),
                null, null, false, false, false, null, true, null, null);
        history.initOrders();
        history.startView();
        Trading.await(() -> Trading.call(calls, "setupRecycler") != null, calls);
        List<?> orders = (List<?>) calls.arg("setupRecycler", 0);
        assertEquals(1, orders.size());
        assertEquals(btc.get(), ((OrderHistoryResponse) orders.get(0)).getQuantity(), 0.0002);
    }

    /** A market buy sent without a NOTIONAL amount (the grid bot's buy at market) buys its quantity in the base coin. */
    @Test
    public void marketBuyWithoutNotionalBuysTheBaseQuantity() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        OrdersInteractor interactor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication());
        interactor.buyOrder("USDT", "BTC", 0.01, 65000, false, "Market", "NONE", new app.callbacks2.BuyOrderCallback() {
            @Override
            public void onResult(com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse response,
                                 com.zalvelio.forbittrex.modules.common.domain.model.GenericError error) {
                answer.set(error != null ? error : response);
            }

            @Override
            public void onTradeResult(com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult result) {
            }
        });
        Trading.await(() -> answer.get() != null);
        AtomicReference<Double> btc = new AtomicReference<>();
        interactor.loadBalance("BTC", "1", (value, error) -> btc.set(error == null ? value : -1));
        Trading.await(() -> btc.get() != null);
        assertEquals(0.01, btc.get(), 0.0002);
    }

    /** A market buy whose NOTIONAL amount is empty buys its quantity in the base coin. */
    @Test
    public void marketBuyWithAnEmptyNotionalBuysTheBaseQuantity() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("NOTIONAL", "");
        OrdersInteractor interactor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication());
        interactor.buyOrderWithMap("USDT", "BTC", 0.01, 65000, false, "Market", "NONE", params, new app.callbacks2.BuyOrderCallback() {
            @Override
            public void onResult(com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse response,
                                 com.zalvelio.forbittrex.modules.common.domain.model.GenericError error) {
                answer.set(error != null ? error : response);
            }

            @Override
            public void onTradeResult(com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult result) {
            }
        });
        Trading.await(() -> answer.get() != null);
        AtomicReference<Double> btc = new AtomicReference<>();
        interactor.loadBalance("BTC", "1", (value, error) -> btc.set(error == null ? value : -1));
        Trading.await(() -> btc.get() != null);
        assertEquals(0.01, btc.get(), 0.0002);
    }

    @Test
    public void orderTheExchangeRefusesShowsItsMessage() throws Exception {
        Trading.Calls form = Trading.calls();
        Trading.buy(form, "USDT", "BTC", R.string.order_type_limit_title, "60000", "10");
        Trading.await(() -> Trading.call(form, "showMessage") != null || Trading.call(form, "showOrderMessage") != null, form);
        assertEquals("showMessage[Insufficient balance., false, false]", Trading.call(form, "showMessage"));
    }
}
