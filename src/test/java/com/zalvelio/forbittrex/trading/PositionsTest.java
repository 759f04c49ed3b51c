package com.zalvelio.forbittrex.trading;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.account.ui.ClosePositionListener;
import app.account.ui.TradingCallback;
import app.trading.presenter.BuyPresenter;
import app.trading.presenter.OpenPositionsPresenter3;
import exchangestub.ExchangeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Linear positions through the buy form and the open-positions screen, against the local exchange. */
@RunWith(RobolectricTestRunner.class)
public class PositionsTest {
    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = Trading.exchange("FUTURES");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The open-positions list as its screen opens it; answers the positions it shows. */
    private static List<?> positions(Trading.Calls calls, OpenPositionsPresenter3 presenter) throws Exception {
        calls.clear();
        presenter.resumeUpdates();
        Trading.await(() -> Trading.call(calls, "setPositions") != null, calls);
        return (List<?>) calls.arg("setPositions", 0);
    }

    private static OpenPositionsPresenter3 positionsScreen(Trading.Calls calls) {
        return new OpenPositionsPresenter3(Trading.view(ClosePositionListener.class, calls), RuntimeEnvironment.getApplication(),
                null, null, false, false, "USDT", "BTC", false, "FUTURES", null, false);
    }

    @Test
    public void linearPositionOpensTakesTpSlAndCloses() throws Exception {
        Trading.Calls form = Trading.calls();
        Trading.buy(form, "USDT", "BTC", R.string.order_type_market_title, "65000", "0.01");
        Trading.await(() -> Trading.call(form, "showOrderMessage") != null || Trading.call(form, "showMessage") != null, form);
        Trading.Calls calls = Trading.calls();
        OpenPositionsPresenter3 screen = positionsScreen(calls);
        List<?> shown = positions(calls, screen);
        assertEquals(1, shown.size());
        OpenPositionResponse position = (OpenPositionResponse) shown.get(0);
        assertEquals(0.01, position.getQuantity(), 1e-9);

        screen.beginEditClose(position);
        // as the TP/SL panel hands them on: its TP field through setStopPriceText, its SL field through setPriceText
        screen.setStopPriceText("70000");
        screen.setPriceText("60000");
        calls.clear();
        screen.submitCurrent();
        Trading.await(() -> Trading.call(calls, "hideTpSlContainer") != null || Trading.call(calls, "showAttentionError") != null, calls);
        position = (OpenPositionResponse) positions(calls, screen).get(0);
        assertEquals(70000, position.getTakeProfit(), 1e-9);
        assertEquals(60000, position.getStopLoss(), 1e-9);

        calls.clear();
        screen.closePositionNow(position, 0);
        screen.submitClose();
        Trading.await(() -> Trading.call(calls, "showInfoMessage") != null || Trading.call(calls, "showAttentionAlert") != null, calls);
        assertNotNull(calls.toString(), Trading.call(calls, "showInfoMessage"));
        assertEquals(0, positions(calls, screen).size());
    }

    @Test
    public void leverageChangeReachesTheExchange() throws Exception {
        Trading.Calls form = Trading.calls();
        BuyPresenter presenter = new BuyPresenter(Trading.view(TradingCallback.class, form), RuntimeEnvironment.getApplication(), null, null);
        presenter.changeSymbol("USDT", "BTC");
        presenter.applyLeverage("7");
        Trading.await(() -> Trading.call(form, "dismissLeverageDialog") != null || Trading.call(form, "showLeverageError") != null, form);
        assertNotNull(Trading.call(form, "showLeverageError"), Trading.call(form, "dismissLeverageDialog"));
        Trading.Calls order = Trading.calls();
        Trading.buy(order, "USDT", "BTC", R.string.order_type_market_title, "65000", "0.01");
        Trading.await(() -> Trading.call(order, "showOrderMessage") != null || Trading.call(order, "showMessage") != null, order);
        Trading.Calls calls = Trading.calls();
        OpenPositionResponse position = (OpenPositionResponse) positions(calls, positionsScreen(calls)).get(0);
        assertEquals("7x", position.getLeverage());
    }
}
