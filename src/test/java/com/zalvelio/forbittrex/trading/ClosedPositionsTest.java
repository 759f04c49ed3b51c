package com.zalvelio.forbittrex.trading;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.PositionsRDFragment;

import com.zalvelio.forbittrex.features.MarketsFromMainScreenTest;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;




import java.util.List;

import app.account.ui.ClosePositionListener;
import app.core.AppSettings;
import app.trading.presenter.OpenPositionsPresenter3;
import app.util.MarketFormatUtils;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Futures positions once closed, and the partial fills a closed trade stored. */
@RunWith(RobolectricTestRunner.class)
public class ClosedPositionsTest {
    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        // spinners report a selection after layout, as on a device, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("FUTURES");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // the main screen opens on the section last shown: each test starts on Trading
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).saveSection("");
        server.stop();
    }

    /**
     * A linear position opened and closed; the positions page of the trading section, its closed
     * positions tapped, shows it with the PnL the exchange booked.
     */
    @Test
    public void closedPositionShowsWithItsPnl() throws Exception {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        String pnl = openAndClose();
        // the main screen as a spot user sees it, its trading section's positions page
        settings.setTradingMode("EXCHANGE");
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        PositionsRDFragment positions = new PositionsRDFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, positions).commitNow();
        positions.getView().findViewById(R.id.closedPositionsButton).performClick();
        HistoryAndModesTest.idle(positions.getView(), () -> texts(positions.getView()).contains(pnl + " ("));
        assertTrue(pnl + " in " + texts(positions.getView()), texts(positions.getView()).contains(pnl + " ("));
        assertTrue(texts(positions.getView()), texts(positions.getView()).contains("BTC\n"));
    }

    /** The closed positions sheet, shown on the main screen and then closed, leaves nothing of it held: its presenter is freed. */
    @Test
    public void closedPositionsSheetClosedFreesItsPresenter() throws Exception {
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        assertFreed(shownAndClosed(main, new app.trading.ui.ClosedPositionsFragment(),
                com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.ClosedPositionsPresenter.class));
    }

    /** The orders sheet, shown on the main screen and then closed, leaves its presenter freed too. */
    @Test
    public void ordersSheetClosedFreesItsPresenter() throws Exception {
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        assertFreed(shownAndClosed(main, new app.trading.ui.OrdersFragment(),
                com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.OrdersPresenter.class));
    }

    /** Collects until the presenter is gone, or fails. */
    private static void assertFreed(java.lang.ref.WeakReference<Object> presenter) {
        for (int i = 0; i < 50 && presenter.get() != null; i++) {
            System.gc();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertTrue("the closed sheet's presenter is still held", presenter.get() == null);
    }

    /** A sheet added to the main screen, shown, then removed; its presenter, weakly. */
    private static java.lang.ref.WeakReference<Object> shownAndClosed(MainRDActivity main, androidx.fragment.app.Fragment sheet,
                                                                      Class<? extends androidx.lifecycle.ViewModel> presenterClass) throws Exception {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        AppUnderTest.idleUntil(main, () -> false, 10);
        Object presenter = new androidx.lifecycle.ViewModelProvider(sheet).get(presenterClass);
        main.getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        AppUnderTest.idleUntil(main, () -> false, 10);
        return new java.lang.ref.WeakReference<>(presenter);
    }

    /**
     * From the launcher, the futures Trading tab's positions page shows its Closed button with a size; tapped, it lists
     * the closed position with its PnL.
     */
    @Test
    public void closedButtonOfTheFuturesPositionsPageShowsTheClosedPosition() throws Exception {
        String pnl = openAndClose();
        View page = closedTapped(3, R.id.closedPositionsButton, "\n", shown -> shown.contains(pnl + " ("));
        assertTrue(pnl + " in " + texts(page), texts(page).contains(pnl + " ("));
    }

    /** From the launcher, the Positions and markets section's closed positions page names the closed position's market, whole, on one line. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void closedPositionsPageNamesTheMarket() throws Exception {
        openAndClose();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE"); // a spot user's section, as PositionsTest's
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        MarketsFromMainScreenTest.sectionPage(main, 1);
        androidx.recyclerview.widget.RecyclerView rows = main.getSupportFragmentManager().findFragmentByTag("MARKETS_FRAGMENT").getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.trading.ui.ClosedPositionsFragment).findFirst().get().getView().findViewById(R.id.positionsRecyclerView);
        AppUnderTest.idleUntil(main, () -> rows.getChildCount() > 0, 150);
        TextView market = rows.getChildAt(0).findViewById(R.id.marketTitle), quote = rows.getChildAt(0).findViewById(R.id.tradingMarketTitle);
        assertEquals("BTC / USDT", market.getText().toString() + quote.getText());
        assertEquals("the pair on one line", market.getTop() + market.getBaseline(), quote.getTop() + quote.getBaseline());
        AppUnderTest.readsWholeApartFromText(market, quote);
    }

    /**
     * From the launcher, the futures Trading tab's orders page shows its Closed button with a size; tapped, it lists
     * the filled orders that opened and closed a position.
     */
    @Test
    public void closedButtonOfTheFuturesOrdersPageShowsTheFilledOrders() throws Exception {
        openAndClose();
        View page = closedTapped(2, R.id.closedOrdersButton, "|", shown -> shown.contains("|SELL|"));
        String shown = texts(page, "|");
        assertTrue(shown, shown.contains("|0.01000000|") && shown.contains("|SELL|") && shown.contains("|BUY|"));
    }

    /** From the launcher, the futures Trading tab's page of that index with its button (shown, with a size) tapped, once its texts (ending each with end) pass done. */
    private static View closedTapped(int index, int buttonId, String end, java.util.function.Predicate<String> done) throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        AppUnderTest.idleUntil(main, () -> TradingTabTest.page(main, 0) != null, 150);
        TradingTabTest.tabs(TradingTabTest.page(main, 0).getView()).getTabAt(index).select();
        AppUnderTest.idleUntil(main, () -> TradingTabTest.page(main, index) != null && TradingTabTest.page(main, index).getView().isShown(), 50);
        View page = TradingTabTest.page(main, index).getView();
        View closed = page.findViewById(buttonId);
        assertTrue(closed.isShown() && closed.getHeight() > 0);
        closed.performClick();
        AppUnderTest.idleUntil(main, () -> done.test(texts(page, end)), 100);
        return page;
    }

    /** A BTC position opened by the buy form and closed from the open positions list; the PnL the exchange booked, as shown. */
    private String openAndClose() throws Exception {
        Trading.Calls form = Trading.calls();
        Trading.buy(form, "USDT", "BTC", R.string.order_type_market_title, "65000", "0.01");
        Trading.await(() -> Trading.call(form, "showOrderMessage") != null || Trading.call(form, "showMessage") != null, form);
        server.setPrice("BTCUSDT", 66000);
        Trading.Calls calls = Trading.calls();
        OpenPositionsPresenter3 open = new OpenPositionsPresenter3(Trading.view(ClosePositionListener.class, calls), RuntimeEnvironment.getApplication(),
                null, null, false, false, "USDT", "BTC", false, "FUTURES", null, false);
        open.resumeUpdates();
        Trading.await(() -> Trading.call(calls, "setPositions") != null, calls);
        open.closePositionNow((OpenPositionResponse) ((List<?>) calls.arg("setPositions", 0)).get(0), 0);
        open.submitClose();
        Trading.await(() -> server.lastClosedPnl(Trading.KEY) != null);
        JsonObject booked = JsonParser.parseString(server.lastClosedPnl(Trading.KEY)).getAsJsonObject();
        return MarketFormatUtils.formatByMagnitude(booked.get("closedPnl").getAsDouble(), booked.get("avgEntryPrice").getAsDouble(), false, 6);
    }


    /** What a partly filled trade stored (storePartialTrade) goes when the trade is closed (clearCachedTrade). */
    @Test
    public void closingATradeClearsItsPartialFills() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.storePartialTrade("linearBTCUSDT", 1, "0.25", "FUTURES");
        assertEquals("0.25", settings.getCachedPrice(settings.findCachedTradeId("BTCUSDT", "FUTURES"), 1));
        settings.clearCachedTrade("BTCUSDT", "FUTURES");
        assertEquals("", settings.getCachedPrice("linearBTCUSDT", 1));
        assertEquals("", settings.findCachedTradeId("BTCUSDT", "FUTURES"));
    }

}
