package com.zalvelio.forbittrex.trading;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.features.MarketsFromMainScreenTest;
import com.zalvelio.forbittrex.kt.GridBotsTest;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.ui.ClosePositionListener;
import app.account.ui.TradingCallback;
import app.core.AppSettings;
import app.melsatra.HodlManager;
import app.trading.presenter.BuyPresenter;
import app.trading.presenter.OpenPositionsPresenter3;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    /**
     * With BTC 0.01 and ETH 0.5 open, a spot user's bottom bar "Positions and markets" opens on its
     * Positions page: both positions listed, no panel shown. A real touch on a row opens the update-leverage panel at
     * the page's foot; its FUTURES tab, Closed, Open and the closed positions' icon take real touches.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void positionsAndMarketsSectionListsTheOpenPositions() throws Exception {
        boughtAtMarket("BTC", "65000", "0.01");
        boughtAtMarket("ETH", "3300", "0.5");
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        MarketsFromMainScreenTest.sectionPage(main, 0);
        idleUntil(main, () -> count(main) == 2, 150);
        assertEquals(texts(main), 2, count(main));
        String both = row(main, 0) + row(main, 1);
        assertTrue(both, both.contains("|BTC|") && both.contains("|ETH|"));
        int at = row(main, 0).contains("|BTC|") ? 0 : 1;
        View card = card(main, at);
        String btc = texts(card, "|");
        String value = texts(card.findViewById(R.id.positionValueValue)), fiat = texts(card.findViewById(R.id.positionValueFiat));
        assertTrue(btc, !btc.contains("\u20BF") && !btc.contains(" BTC") && value.contains("USDT") && fiat.trim().endsWith(" USD"));
        assertEquals(btc, 650, number(value), 20);
        assertEquals(btc, 650, number(fiat), 20);
        View page = main.findViewById(R.id.positionsRootLayout);
        for (int panel : new int[]{R.id.updateLeverageView, R.id.transferMarginContainerView, R.id.errorView})
            assertFalse(texts(page), page.findViewById(panel).isShown());

        View leverage = page.findViewById(R.id.updateLeverageView);
        AppUnderTest.touch(card(main, 1).findViewById(R.id.containerView));
        idleUntil(main, leverage::isShown, 20);
        assertEquals(bottom(page), bottom(leverage));
        AppUnderTest.touch(page.findViewById(R.id.closeUpdateLeverageViewButton));
        idleUntil(main, () -> !leverage.isShown(), 20);
        assertFalse(leverage.isShown());

        TabLayout modes = main.findViewById(R.id.tradingModeTabLayout);
        AppUnderTest.touch(modes.getTabAt(0).view);
        assertEquals("FUTURES", String.valueOf(modes.getTabAt(modes.getSelectedTabPosition()).getText()));
        for (int button : new int[]{R.id.closedPositionsButton, R.id.openPositionsButton, R.id.showClosedPositionsButton}) {
            AppUnderTest.touch(main.findViewById(button));
            boolean open = button == R.id.openPositionsButton;
            idleUntil(main, () -> open ? count(main) == 2 : shown(main, R.id.closedPositionsRecyclerView), 100);
            assertTrue(texts(page), open ? count(main) == 2 : shown(main, R.id.closedPositionsRecyclerView));
        }
    }

    /**
     * With a BTC position open and spot limits BTC 0.01 @ 50000 and @ 51000 resting, the Positions page's
     * See orders shows both in the row; one cancelled there, the row is redrawn, and its See orders shows the other.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rowRedrawnAfterAnOrderCancelStillShowsItsOrders() throws Exception {
        boughtAtMarket("BTC", "65000", "0.01");
        for (String price : new String[]{"50000", "51000"})
            GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", "{\"side\":\"Buy\",\"orderType\":\"Limit\",\"category\":\"spot\",\"symbol\":\"BTCUSDT\",\"qty\":\"0.01\",\"price\":\"" + price + "\"}");
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        MarketsFromMainScreenTest.sectionPage(main, 0);
        idleUntil(main, () -> count(main) == 1, 150);
        View row = card(main, 0), orders = row.findViewById(R.id.ordersContainer);
        idleUntil(main, () -> row.findViewById(R.id.showOrdersButton).isShown(), 100);
        AppUnderTest.slideIn(main);
        AppUnderTest.touch(row.findViewById(R.id.showOrdersButton));
        idleUntil(main, () -> orders.isShown() && texts(orders).contains("50000.00") && texts(orders).contains("51000.00"), 50);
        View order = ((RecyclerView) orders.findViewById(R.id.openOrdersRecyclerView)).getChildAt(0);
        String kept = texts(order).contains("51000.00") ? "50000.00" : "51000.00";
        Dialog before = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(order.findViewById(R.id.cancelButton));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog, 20);
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        idleUntil(main, () -> rows(main).findViewHolderForAdapterPosition(0) != null && rows(main).findViewHolderForAdapterPosition(0).itemView != row, 100); // the row is redrawn once the order is cancelled
        View redrawn = card(main, 0), shown = redrawn.findViewById(R.id.ordersContainer);
        AppUnderTest.slideIn(main);
        AppUnderTest.touch(redrawn.findViewById(R.id.showOrdersButton));
        idleUntil(main, () -> shown.isShown() && texts(shown).contains(kept), 50);
        assertTrue(texts(redrawn, "|"), shown.isShown() && texts(shown).contains(kept));
    }

    /**
     * In the section, the Orders page's Open and Filled tabs and the HODL page's Spot and Futures tabs take
     * real touches: Filled lists the filled orders, each in a row that fits the screen; after these refreshes the
     * page's strip still holds its two trading modes once each. Futures lists the futures holdings.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ordersAndHodlTabsTakeRealTouches() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        boughtAtMarket("BTC", "65000", "0.01");
        new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication())
                .createItem("SOL", "Solana", 100, 3, "USDT", new Date(), "FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View orders = MarketsFromMainScreenTest.sectionPage(main, 2).findViewById(R.id.ordersContainerView);
        TabLayout tabs = ((View) orders.getParent()).findViewById(R.id.ordersTabLayout);
        AppUnderTest.touch(tabs.getTabAt(1).view);
        idleUntil(main, () -> texts(orders).contains("\nFilled\n"), 100);
        assertTrue(texts(orders), texts(orders).contains("\nFilled\n"));
        View filled = ((RecyclerView) orders.findViewById(R.id.ordersRecyclerView)).getChildAt(0);
        assertTrue(filled.getHeight() + " px", filled.getHeight() < 700);
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(main, () -> !orders.isShown(), 100);
        assertFalse(texts(orders), orders.isShown());
        TabLayout strip = ((View) orders.getParent()).findViewById(R.id.tradingModeTabLayout);
        assertEquals(2, strip.getTabCount());

        View hodl = MarketsFromMainScreenTest.sectionPage(main, 4);
        RecyclerView holdings = hodl.findViewById(R.id.hodlRecyclerView);
        TabLayout modes = ((View) holdings.getParent().getParent()).findViewById(R.id.tradingModeTabLayout);
        assertFalse(texts(holdings), texts(holdings).contains("SOL"));
        AppUnderTest.touch(modes.getTabAt(1).view);
        idleUntil(main, () -> texts(holdings).contains("SOL"), 100);
        assertTrue(texts(hodl), texts(holdings).contains("SOL"));
    }

    /**
     * With spot limits ETH 0.2 @ 2000 and BTC 0.01 @ 50000 and a linear limit BTC 0.02 @ 55000 placed,
     * the Orders page's FUTURES tab lists the linear order only and its SPOT tab the two spot orders.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ordersPageListsEachTradingModesOpenOrders() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        for (String order : new String[]{"spot\",\"symbol\":\"ETHUSDT\",\"qty\":\"0.2\",\"price\":\"2000",
                "spot\",\"symbol\":\"BTCUSDT\",\"qty\":\"0.01\",\"price\":\"50000", "linear\",\"symbol\":\"BTCUSDT\",\"qty\":\"0.02\",\"price\":\"55000"})
            GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", "{\"side\":\"Buy\",\"orderType\":\"Limit\",\"category\":\"" + order + "\"}");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View orders = MarketsFromMainScreenTest.sectionPage(main, 2).findViewById(R.id.ordersContainerView);
        TabLayout strip = ((View) orders.getParent()).findViewById(R.id.tradingModeTabLayout);
        for (int mode = 0; mode < strip.getTabCount(); mode++) {
            AppUnderTest.touch(strip.getTabAt(mode).view);
            boolean futures = "FUTURES".equalsIgnoreCase(String.valueOf(strip.getTabAt(mode).getText()));
            idleUntil(main, () -> texts(orders).contains(futures ? "55000" : "50000"), 100);
            String listed = texts(orders);
            assertTrue(listed, futures == listed.contains("55000") && futures != listed.contains("50000") && futures != listed.contains("2000"));
        }
    }

    /**
     * With a spot limit BTC 0.01 @ 55000 resting, a touch on its row in the Orders page opens its
     * detail: its title reads whole apart from its close, which draws and closes the sheet. Cancel in the reopened
     * detail, confirmed, cancels the order at the exchange; the sheet closes and the page says so.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderDetailShowsItsTitleClosesAndCancelsTheOrder() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        String create = "{\"side\":\"Buy\",\"orderType\":\"Limit\",\"category\":\"spot\",\"symbol\":\"BTCUSDT\",\"qty\":\"0.01\",\"price\":\"55000\"}";
        GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", create);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = MarketsFromMainScreenTest.sectionPage(main, 2), orders = page.findViewById(R.id.ordersContainerView);
        idleUntil(main, () -> texts(orders).contains("55000"), 100);
        Dialog detail = detailOfFirstRow(main, orders);
        AppUnderTest.slideIn(main);
        // the sheet opens whole (not part-way), its title, market, Cancel and close on the screen
        int[] ids = {com.google.android.material.R.id.design_bottom_sheet, R.id.titleLabel, R.id.marketTitle, R.id.cancelButton, R.id.closeButton}, y = new int[5];
        for (int i = 0, at[] = new int[2]; i < ids.length; y[i++] = at[1]) {
            View shown = AppUnderTest.shownOnScreen(detail.getWindow().getDecorView(), ids[i]);
            if (shown != null) shown.getLocationOnScreen(at);
            assertTrue(main.getResources().getResourceEntryName(ids[i]) + " at y " + at[1], shown != null && at[1] >= 0 && at[1] + shown.getHeight() <= 1920);
        }
        assertTrue("the market lies under the order's row, at y " + y[2], y[2] < y[3]);
        TextView title = detail.findViewById(R.id.titleLabel);
        assertNotNull("the detail shows no title", title);
        assertEquals(main.getString(R.string.order_detail), title.getText().toString());
        AppUnderTest.readsWholeApartFrom(title, detail.findViewById(R.id.closeButton));
        TextView market = detail.findViewById(R.id.marketTitle), quote = detail.findViewById(R.id.tradingMarketTitle);
        assertEquals("BTC / USDT", market.getText().toString() + quote.getText()); // the order's market, whole
        assertTrue("the close draws nothing", AppUnderTest.drawsPixels(detail.findViewById(R.id.closeButton)));
        ViewGroup lower = (ViewGroup) detail.findViewById(R.id.statusLabel).getParent(); // status, mode, type: a finger's drag up away
        View sheet = detail.getWindow().getDecorView(), type = lower.getChildAt(lower.getChildCount() - 1);
        for (int i = 0; i <= 21; i++) { // two drags up
            sheet.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 20, i % 11 == 0 ? 0 : i % 11 == 10 ? 1 : 2, 540, 1800 - i % 11 * 150, 0));
        }
        AppUnderTest.slideIn(main);
        int[] at = new int[2];
        type.getLocationOnScreen(at);
        assertTrue("the sheet's foot lies at y " + at[1] + ", " + type.getHeight() + " px high", type.isShown() && type.getHeight() > 0 && at[1] >= 0 && at[1] + type.getHeight() <= 1920);
        AppUnderTest.touch(detail.findViewById(R.id.closeButton));
        idleUntil(main, () -> !detail.isShowing());
        assertFalse("the close left the detail open", detail.isShowing());

        Dialog again = detailOfFirstRow(main, orders);
        AppUnderTest.touch(again.findViewById(R.id.cancelButton));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog, 20);
        assertTrue("Cancel asked for no confirmation", ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        String spot = "/v5/order/realtime?category=spot&symbol=BTCUSDT";
        BooleanSupplier cancelled = () -> !again.isShowing() && texts(page).contains(main.getString(R.string.cancel_order_ok)) && !texts(orders).contains("55000");
        idleUntil(main, cancelled, 100);
        assertTrue(texts(page), cancelled.getAsBoolean());
        assertFalse(GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, spot, null), GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, spot, null).contains("55000"));
    }

    /** The detail sheet a touch on the first order row opens. */
    private static Dialog detailOfFirstRow(MainRDActivity main, View orders) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(((RecyclerView) orders.findViewById(R.id.ordersRecyclerView)).getChildAt(0));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 50);
        assertTrue("the row opened no detail", ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** With the real fonts, each of the section's six tabs reads its whole label in one line. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sectionTabLabelsReadWhole() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        labelsReadWhole(MarketsFromMainScreenTest.sectionPage(main, 0).findViewById(R.id.tab_layout));
    }

    /** Each tab's label laid out whole, in one line. */
    public static void labelsReadWhole(TabLayout tabs) {
        AppUnderTest.layout(tabs.getRootView());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.TabView tab = tabs.getTabAt(i).view;
            for (int c = 0; c < tab.getChildCount(); c++) {
                if (!(tab.getChildAt(c) instanceof TextView) || !tab.getChildAt(c).isShown()) continue;
                AppUnderTest.readsWhole((TextView) tab.getChildAt(c));
            }
        }
    }

    /** A market buy of the coin against USDT through the buy form, in the account's trading mode. */
    private static void boughtAtMarket(String coin, String price, String amount) throws Exception {
        Trading.Calls form = Trading.calls();
        Trading.buy(form, "USDT", coin, R.string.order_type_market_title, price, amount);
        Trading.await(() -> Trading.call(form, "showOrderMessage") != null || Trading.call(form, "showMessage") != null, form);
    }

    private static RecyclerView rows(MainRDActivity main) {
        return main.findViewById(R.id.openPositionsRecyclerView);
    }

    private static int count(MainRDActivity main) {
        return rows(main) == null || !rows(main).isShown() || rows(main).getAdapter() == null ? 0 : rows(main).getAdapter().getItemCount();
    }

    /** The texts of the list's row at this position, scrolled into view. */
    private static String row(MainRDActivity main, int position) throws InterruptedException {
        return texts(card(main, position), "|");
    }

    /** The list's row at this position, scrolled into view. */
    private static View card(MainRDActivity main, int position) throws InterruptedException {
        rows(main).scrollToPosition(position);
        idleUntil(main, () -> rows(main).findViewHolderForAdapterPosition(position) != null, 10);
        return rows(main).findViewHolderForAdapterPosition(position).itemView;
    }

    private static double number(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    private static boolean shown(MainRDActivity main, int id) {
        View view = main.findViewById(id);
        return view != null && view.isShown();
    }

    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }
}
