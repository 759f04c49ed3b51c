package com.zalvelio.forbittrex.trading;

import app.billing.BillingController;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.features.MarketsScreensTest;
import com.zalvelio.forbittrex.kt.GridBotsTest;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.AddFavoriteItemActivity;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.FavoritesActivity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedOrdersRDFragment;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Trading tab of the main screen in futures mode, driven by its views. */
@RunWith(RobolectricTestRunner.class)
public class TradingTabTest {
    private ExchangeServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        if (server != null) server.stop();
    }

    /**
     * From the launcher, the tab opens with its buy page; a limit buy typed there and a market sell on the sell page,
     * each sent with its button, show on the orders page: the buy among the open orders, the filled sell among the
     * closed ones, with the date and time the exchange created it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void futuresTabPlacesALimitBuyAndAMarketSellThatTheOrdersPageShows() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        View buy = page(main, 0).getView();
        typeByTouch(buy.findViewById(R.id.priceEditText), "60000");
        typeByTouch(buy.findViewById(R.id.amountTextField), "0.01");
        accepting(main, buy, R.id.buyButton, "0.01");
        // the buy's result replaces its "Creating order" dialog before the user goes on
        idleUntil(main, () -> dialogText().contains(main.getString(R.string.buy_order_placed_not_filled)), 100);

        tabs(buy).getTabAt(1).select();
        idleUntil(main, () -> page(main, 1) != null, 150);
        View sell = page(main, 1).getView();
        Spinner types = sell.findViewById(R.id.orderTypeSpinner);
        types.setSelection(indexOf(types, main.getString(R.string.order_type_market_title)));
        idleUntil(main, () -> false, 3);
        type(sell.findViewById(R.id.amountValue), "0.02");
        long sent = System.currentTimeMillis() / 1000 * 1000;
        accepting(main, sell, R.id.sellButton, "0.02 BTC");
        long accepted = System.currentTimeMillis();

        String open = ordersPage(main, page(main, 0).getView(), "BUY");
        assertTrue(open, open.contains("BTCUSDT|") && open.contains("60000.00|") && open.contains("0.01000000|"));
        assertFalse(open, open.contains("SELL|"));

        page(main, 2).getView().findViewById(R.id.closedOrdersButton).performClick();
        idleUntil(main, () -> texts(page(main, 2).getView(), "|").contains("SELL|"), 150);
        String closed = texts(page(main, 2).getView(), "|");
        assertTrue(closed, closed.contains("BTCUSDT|") && closed.contains("0.02000000|") && closed.contains("SELL|"));
        // the row's date (dd-MM-yy HH:mm:ss) is the exchange's createdTime, made between the tap and the acceptance
        String date = ((TextView) AppUnderTest.shownOnScreen(page(main, 2).getView(), R.id.orderDateLabel)).getText().toString();
        long shown = date.isEmpty() ? 0 : new java.text.SimpleDateFormat("dd-MM-yy HH:mm:ss").parse(date).getTime();
        assertTrue(closed, shown >= sent && shown <= accepted);
    }

    /**
     * From the launcher, on the buy page: an amount typed at price 59000 stays as typed (also after the field is
     * focused and left again) and the total shows price x amount (OrderMessagesTest sends such a buy and finds that
     * amount listed); a total typed then gives amount = total / price.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void typedAmountStaysAndTheTotalIsPriceTimesAmount() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        View buy = page(main, 0).getView();
        TextView amount = buy.findViewById(R.id.amountTextField);
        TextView total = buy.findViewById(R.id.opTotalValue);
        TextView price = buy.findViewById(R.id.priceEditText);
        idleUntil(main, () -> price.length() > 0, 100);
        // the default price (the last one) goes into the price field, not the total
        assertEquals("65000", price.getText().toString());
        assertFalse(total.getText().toString(), total.getText().toString().contains("65000"));
        typeByTouch(price, "59000");
        typeByTouch(amount, "0.02");
        AppUnderTest.touch(price); // the amount is left: the form takes it
        AppUnderTest.touch(amount);
        AppUnderTest.touch(price);
        assertEquals("0.02", amount.getText().toString());
        assertEquals("59000", price.getText().toString());
        assertEquals("1180", total.getText().toString());
        // margin at the stub's 10x: 1180 / 10 plus 0.06% fees on the value and on the borrowed part
        String cost = ((TextView) buy.findViewById(R.id.orderMarginValueLabel)).getText().toString();
        assertTrue(cost, cost.startsWith("119.34") && cost.endsWith(" USDT"));
        typeByTouch(total, "531");
        AppUnderTest.touch(price);
        assertEquals("0.009", amount.getText().toString()); // not the binary value's 0.00899999
        assertEquals("531", total.getText().toString());
    }

    /**
     * From the launcher, on the sell page: the default price (the last one, 65000) is in the price field at open, as on
     * the buy page, and the price update shows in the last-price label; an amount typed before the price 70000 stays as
     * typed, the total shows price x amount, and the sell goes out with that amount.
     */
    @Test
    public void sellPageKeepsTheTypedAmount() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(1);
        View sell = page(main, 1).getView();
        TextView amount = sell.findViewById(R.id.amountValue);
        TextView price = sell.findViewById(R.id.priceEditText);
        TextView last = sell.findViewById(R.id.lastPriceValue);
        sellPageOpened(main, sell);
        assertEquals("65000", price.getText().toString());
        type(amount, "0.02");
        type(price, "70000");
        idleUntil(main, () -> false, 3);
        assertEquals("0.02", amount.getText().toString());
        assertEquals("70000", price.getText().toString());
        assertEquals("1400", ((TextView) sell.findViewById(R.id.totalValue)).getText().toString());
        assertTrue(last.getText().toString(), last.getText().toString().startsWith("65000"));
        accepting(main, sell, R.id.sellButton, "0.02 BTC");

        String open = ordersPage(main, sell, "SELL");
        assertTrue(open, open.contains("70000.00|") && open.contains("0.02000000|"));
    }

    /**
     * From the launcher, on the buy page: once a limit buy of 0.02 at 59000, typed by touch, is placed, the amount and
     * the total are emptied (the total 0 once a price update has come); Buy with the empty amount gets the app's
     * zero-amount toast and sends nothing: no order dialog, and the 59000 buy stays the last order.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void afterABuyTheEmptiedFormBuysNothing() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        View buy = page(main, 0).getView();
        TextView price = buy.findViewById(R.id.priceEditText);
        TextView amount = buy.findViewById(R.id.amountTextField);
        idleUntil(main, () -> price.length() > 0, 100);
        typeByTouch(price, "59000");
        typeByTouch(amount, "0.02");
        accepting(main, buy, R.id.buyButton, "0.02");
        idleUntil(main, () -> dialogText().contains(main.getString(R.string.buy_order_placed_not_filled)), 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(main, () -> false, 20);
        assertEquals("", amount.getText().toString());
        String total = ((TextView) buy.findViewById(R.id.opTotalValue)).getText().toString();
        assertTrue(total, total.isEmpty() || total.equals("0")); // emptied; 0 once a price update has come
        buy.findViewById(R.id.buyButton).performClick();
        idleUntil(main, () -> false, 20);
        assertEquals(main.getString(R.string.buy_units_total_set_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", dialogText());
        String open = ordersPage(main, buy, "BUY");
        assertTrue(open, open.contains("59000.00|") && !open.contains("65000.00|"));
    }

    /**
     * From the launcher, on the sell page: a total typed at price 70000 gives amount = total / price; the total field,
     * while the user types in it, keeps what is typed ("1400." keeps its point).
     */
    @Test
    public void sellPageTypedTotalGivesTheAmount() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(1);
        View sell = page(main, 1).getView();
        TextView total = sell.findViewById(R.id.totalValue);
        typeSellPrice(main, sell, "70000");
        assertTrue(total.requestFocus());
        type(total, "1400.");
        assertEquals("1400.", total.getText().toString());
        idleUntil(main, () -> false, 3);
        assertEquals("0.02", ((TextView) sell.findViewById(R.id.amountValue)).getText().toString());
    }

    /**
     * From the launcher, on the sell page: the margin cost of 70000 x 0.03 is at the exchange's leverage (10x), and at
     * 5x once the user picks 5x in the leverage sheet.
     */
    @Test
    public void sellPageMarginCostIsAtTheLeverage() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(1);
        View sell = page(main, 1).getView();
        TextView leverage = sell.findViewById(R.id.leverageValue);
        TextView margin = sell.findViewById(R.id.orderMarginValueLabel);
        idleUntil(main, () -> leverage.getText().toString().startsWith("10"), 100);
        typeSellPrice(main, sell, "70000");
        type(sell.findViewById(R.id.amountValue), "0.03");
        // 2100 / 10 plus 0.06% fees on the value and on the value at the short's bankruptcy price (x 11/10)
        assertTrue(margin.getText().toString(), margin.getText().toString().startsWith("212.64"));
        assertTrue(leverage.getWidth() > 0 && leverage.getHeight() > 0);
        leverage.performClick();
        MarketsScreensTest.chooseInDialog(main, "5x");
        idleUntil(main, () -> leverage.getText().toString().equals("5"), 100);
        // 2100 / 5 plus the fees, the second at x 6/5: in the cost row at once, in the margin once the amount is typed
        String cost = ((TextView) sell.findViewById(R.id.orderCostValue)).getText().toString();
        assertTrue(cost, cost.startsWith("422.77"));
        type(sell.findViewById(R.id.amountValue), "0.03");
        assertTrue(margin.getText().toString(), margin.getText().toString().startsWith("422.77"));
    }

    /** From the launcher in futures mode, the tab strip shows the Positions tab; a touch on it shows the positions page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void positionsTabShowsInFuturesModeAndATouchOnItOpensThePositionsPage() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        TabLayout tabs = tabs(page(main, 0).getView());
        AppUnderTest.touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        idleUntil(main, () -> page(main, 3) != null && onScreen(page(main, 3).getView()), 100);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(onScreen(page(main, 3).getView()));
    }

    /**
     * From the launcher, five BTCUSDT limit buys resting, the orders page reached by a touch on its tab: on
     * the phone's screen, with the real fonts, each row's market and contract label read whole, apart, and so does its
     * order type; the list scrolled to its end and drawn, the last row's figures lie clear of the round options button.
     * Its quantity label reads whole; the page's header holds Open, Closed and the market on one row above the list, and
     * Closed touched shows the closed orders in the list's place.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ordersPageRowsReadWholeAndTheLastClearsTheButton() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        for (int i = 0; i < 5; i++) {
            GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", "{\"category\":\"linear\",\"symbol\":\"BTCUSDT\","
                    + "\"side\":\"Buy\",\"orderType\":\"Limit\",\"qty\":\"0.01\",\"price\":\"5" + i + "000\",\"positionIdx\":0}");
        }
        AppUnderTest.touch(tabs(page(main, 0).getView()).getTabAt(2).view);
        idleUntil(main, () -> page(main, 2) != null && texts(page(main, 2).getView(), "|").contains("54000.00|"), 150);
        RecyclerView list = page(main, 2).getView().findViewById(R.id.openOrdersRecyclerView);
        list.scrollBy(0, 100000); // as far as a user's swipes take it
        AppUnderTest.slideIn(main);
        View last = list.getChildAt(list.getChildCount() - 1), button = page(main, 2).getView().findViewById(R.id.optionsButton);
        assertEquals(list.getAdapter().getItemCount() - 1, list.getChildAdapterPosition(last));
        AppUnderTest.readsWholeApartFromText(last.findViewById(R.id.currencySymbol), last.findViewById(R.id.tradingMarket));
        AppUnderTest.readsWhole(last.findViewById(R.id.orderTypeLabel));
        AppUnderTest.readsWhole(last.findViewById(R.id.qtyLabel));
        Rect figures = new Rect(), covered = new Rect();
        last.findViewById(R.id.centerView).getGlobalVisibleRect(figures);
        button.getGlobalVisibleRect(covered);
        assertTrue(texts(last, "|") + " at " + figures + ", the button at " + covered, button.isShown() && !Rect.intersects(figures, covered));
        // the header: the Open / Closed switch and the market read whole on one row above the list; Closed touched lists closed orders
        View page = page(main, 2).getView(), open = page.findViewById(R.id.openOrdersButton), closed = page.findViewById(R.id.closedOrdersButton);
        AppUnderTest.readsWholeApartFromText((TextView) ((ViewGroup) open).getChildAt(0), (TextView) ((ViewGroup) closed).getChildAt(0));
        AppUnderTest.readsWhole(page.findViewById(R.id.tradingMarketTitle));
        int[] o = new int[2], c = new int[2], m = new int[2], l = new int[2];
        open.getLocationOnScreen(o); closed.getLocationOnScreen(c); page.findViewById(R.id.marketTitle).getLocationOnScreen(m); list.getLocationOnScreen(l);
        assertTrue("Open, Closed, the market at y " + o[1] + ", " + c[1] + ", " + m[1] + "; the list at " + l[1],
                o[1] == c[1] && m[1] >= o[1] && m[1] < o[1] + open.getHeight() && l[1] >= o[1] + open.getHeight());
        AppUnderTest.touch(closed);
        idleUntil(main, () -> closed.isSelected() && !list.isShown(), 100);
        assertTrue("Closed touched, the open orders still listed", main.getSupportFragmentManager().findFragmentByTag(ClosedOrdersRDFragment.class.getName()).getView().isShown());
    }

    /**
     * From the launcher, the Buy, Orders and Buy tabs touched in turn, the buy page's type
     * list, fields and Buy button still take touches (the page opens on Market, as a market sell leaves it): Limit
     * picked in the type list, 60000 x 0.01 and then 59000 x 0.02 typed into the focused fields and sent at once by touch
     * (the amount still focused) rest at the exchange as typed (the orders page lists the first); Market picked then and
     * 0.01 typed, sent by touch, fills there with that amount (its fee is paid).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void buyButtonTakesATouchAfterTheOrdersTab() throws Exception {
        new BillingController(null, null, RuntimeEnvironment.getApplication()).saveOrderType("Market"); // as a market sell leaves it
        MainRDActivity main = futuresTabFromLauncher(0);
        View buy = page(main, 0).getView();
        TabLayout tabs = tabs(buy);
        idleUntil(main, () -> ((TextView) buy.findViewById(R.id.priceEditText)).length() > 0, 100);
        AppUnderTest.touch(tabs.getTabAt(2).view);
        idleUntil(main, () -> page(main, 2) != null && onScreen(page(main, 2).getView()), 100);
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(main, () -> onScreen(buy), 100);
        Spinner types = buy.findViewById(R.id.orderType);
        pickByTouch(main, types, main.getString(R.string.order_type_limit_title));
        for (String[] limit : new String[][]{{"60000", "0.01"}, {"59000", "0.02"}}) {
            typeByTouch(buy.findViewById(R.id.priceEditText), limit[0]);
            typeByTouch(buy.findViewById(R.id.amountTextField), limit[1]);
            sendByTouch(main, buy, R.id.buyButton);
            idleUntil(main, () -> dialogText().contains(main.getString(R.string.buy_order_placed_not_filled)), 100);
            AppUnderTest.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            AppUnderTest.slideIn(main); // the emptied form scrolls back while the screen is drawn; a touch meanwhile only stops it
        }
        pickByTouch(main, types, main.getString(R.string.order_type_market_title));
        typeByTouch(buy.findViewById(R.id.amountTextField), "0.01");
        sendByTouch(main, buy, R.id.buyButton);
        idleUntil(main, () -> server.balance(Trading.KEY, "UNIFIED", "USDT") < 100000, 150);
        assertTrue(server.balance(Trading.KEY, "UNIFIED", "USDT") < 100000);
        // the exchange holds each order as typed: the two limits resting, the market filled
        String resting = resting("BTCUSDT");
        String filled = GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/history?category=linear&symbol=BTCUSDT", null);
        assertTrue(resting, resting.contains("\"price\":\"60000.0\",\"qty\":\"0.010\"") && resting.contains("\"price\":\"59000.0\",\"qty\":\"0.020\""));
        assertTrue(filled, filled.contains("\"qty\":\"0.010\"") && filled.contains("\"orderType\":\"Market\""));
        AppUnderTest.touch(tabs.getTabAt(2).view);
        idleUntil(main, () -> texts(page(main, 2).getView(), "|").contains("60000.00|"), 150);
        String open = texts(page(main, 2).getView(), "|");
        assertTrue(open, open.contains("BTCUSDT|") && open.contains("60000.00|") && open.contains("0.01000000|"));
    }

    /**
     * From the launcher, on the buy page, a leverage typed by touch reaches the exchange with the margin type:
     * 7 ended with the keyboard's Done, then ISOLATED touched, holds isolated 7/7; 5 typed, then CROSS touched at once,
     * holds cross 5/5. The windows are in touch mode, as a user's touches leave them (AppUnderTest.touch's events skip
     * that step): there Done moves the focus nowhere. All along the margin label reads the margin type in
     * use, never blank, and ISOLATED touched again once it holds sends the exchange nothing.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void typedLeverageGoesWithDoneAndWithTheMarginOptions() throws Exception {
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        MainRDActivity main = futuresTabFromLauncher(0);
        View buy = page(main, 0).getView();
        TextView leverage = buy.findViewById(R.id.leverageTextField);
        ViewGroup margins = buy.findViewById(R.id.marginTypesRadioGroup);
        TextView margin = buy.findViewById(R.id.marginValueType);
        TextView shown = buy.findViewById(R.id.leverageValue);
        idleUntil(main, () -> shown.getText().toString().startsWith("10"), 100);
        List<String> read = new java.util.ArrayList<>(); // each text the margin label takes from here on
        margin.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { read.add(s.toString()); }
            public void afterTextChanged(android.text.Editable s) {}
        });
        assertTrue(leverage.isInTouchMode());
        typeByTouch(leverage, "7");
        leverage.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        idleUntil(main, () -> shown.getText().toString().equals("7"), 100);
        assertEquals("one-way cross 7.0/7.0", server.positionSettings(Trading.KEY, "BTCUSDT"));
        assertEquals(main.getString(R.string.cross_reduced_upper), margin.getText().toString());
        AppUnderTest.touch(margins.getChildAt(1));
        idleUntil(main, () -> margin.getText().toString().equals(main.getString(R.string.isolated_reduced_upper)), 100);
        assertEquals("one-way isolated 7.0/7.0", server.positionSettings(Trading.KEY, "BTCUSDT"));
        AppUnderTest.touch(margins.getChildAt(1)); // the type already in force
        shadowOf(Looper.getMainLooper()).idle(); // its click runs
        typeByTouch(leverage, "5");
        AppUnderTest.touch(margins.getChildAt(0));
        idleUntil(main, () -> margin.getText().toString().equals(main.getString(R.string.cross_reduced_upper))
                && server.positionSettings(Trading.KEY, "BTCUSDT").endsWith(" 5.0/5.0"), 100);
        assertEquals("one-way cross 5.0/5.0", server.positionSettings(Trading.KEY, "BTCUSDT"));
        assertFalse(read.toString(), read.contains(""));
        assertEquals(2, server.requests("POST /v5/position/switch-isolated")); // ISOLATED and CROSS, once each
    }

    /**
     * From the launcher, on the sell page (OrderFormPresenter's form), whose label names BTCUSDT, the
     * favourite button touched makes BTCUSDT a favourite; Favorites touched there opens the favourites list, which lists
     * it; ETHUSDT added there by touch and touched in the list: the sell page shows ETH's last price and names ETHUSDT.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sellPageFavouriteIsListedAndAPickedOneSwitchesThePage() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(1);
        View sell = page(main, 1).getView();
        sellPageOpened(main, sell);
        assertEquals("BTCUSDT", ((TextView) sell.findViewById(R.id.symbolLabel)).getText().toString()); // not the quote coin alone
        server.setPrice("ETHUSDT", 3333.33);
        AppUnderTest.touch(sell.findViewById(R.id.favoriteButton));
        pickFavourite(main, sell, "BTCUSDT", "ETHUSDT");
        TextView last = sell.findViewById(R.id.lastPriceValue);
        idleUntil(main, () -> last.getText().toString().startsWith("3333.33"), 100);
        assertTrue(last.getText().toString(), last.getText().toString().startsWith("3333.33"));
        assertEquals("ETHUSDT", ((TextView) sell.findViewById(R.id.symbolLabel)).getText().toString());
        AppUnderTest.layout(sell.getRootView()); // the header reads "ETHUSDT" and the coin apart
        AppUnderTest.readsWholeApartFromText(sell.findViewById(R.id.symbolLabel), sell.findViewById(R.id.symbolValueLabel));
    }

    /**
     * Touches the page's Favorites control; the favourites list it opens lists the market listed. There Add is touched,
     * the other market added by touch, and its row touched: the list's answer goes back to the main screen.
     */
    public static void pickFavourite(MainRDActivity main, View page, String listed, String market) throws Exception {
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        AppUnderTest.touch(page.findViewById(R.id.favorites));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivityForResult() != null, 20);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<FavoritesActivity> screen = Robolectric.buildActivity(FavoritesActivity.class, opened).setup();
        RecyclerView favourites = screen.get().findViewById(R.id.favoritesRecyclerView);
        idleUntil(screen.get(), () -> !MarketsScreensTest.row(favourites, listed).isEmpty(), 50);
        assertFalse(texts(favourites), MarketsScreensTest.row(favourites, listed).isEmpty());
        View chart = MarketsScreensTest.holder(favourites, listed).findViewById(R.id.chartIcon);
        assertTrue("the row's chart icon draws nothing", AppUnderTest.drawsPixels(chart)); // its callers draw natively
        AppUnderTest.touch(screen.get().findViewById(R.id.addFavoriteButton));
        idleUntil(screen.get(), () -> shadowOf(screen.get()).peekNextStartedActivityForResult() != null, 20);
        AddFavoriteItemActivity add = Robolectric.buildActivity(AddFavoriteItemActivity.class, shadowOf(screen.get()).getNextStartedActivityForResult().intent).setup().get();
        screen.pause();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        idleUntil(add, () -> !MarketsScreensTest.row(markets, market).isEmpty(), 50);
        AppUnderTest.touch(MarketsScreensTest.holder(markets, market).findViewById(R.id.addButton));
        idleUntil(add, add::isFinishing, 20);
        assertTrue(add.isFinishing());
        screen.resume();
        idleUntil(screen.get(), () -> !MarketsScreensTest.row(favourites, market).isEmpty(), 50);
        AppUnderTest.touch(MarketsScreensTest.holder(favourites, market).findViewById(R.id.containerView));
        idleUntil(screen.get(), screen.get()::isFinishing, 20);
        assertTrue(screen.get().isFinishing());
        shadowOf(main).receiveResult(opened, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
    }

    /** Touches the page's Buy or Sell button and the positive button of the confirmation it opens. */
    static void sendByTouch(MainRDActivity main, View page, int button) throws InterruptedException {
        AppUnderTest.touch(page.findViewById(button));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing(), 30);
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** From the launcher, the buy page's market label names the market, BTCUSDT. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void buyPageNamesItsMarket() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        TextView market = page(main, 0).getView().findViewById(R.id.marketLabel);
        idleUntil(main, () -> market.length() > 0, 100);
        assertEquals("BTCUSDT", market.getText().toString());
    }

    /** With the real fonts, each tab of the Trading tab's strip reads its whole label in one line. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stripLabelsReadWhole() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        PositionsTest.labelsReadWhole(tabs(page(main, 0).getView()));
    }

    /** From the launcher, the buy page's last, bid and ask prices give their fiat part in USD, the rate's currency. */
    @Test
    public void buyPageHeaderPricesNameTheirFiatCurrency() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        headerPricesInUsd(main, page(main, 0).getView());
    }

    /**
     * From the launcher, the sell page's header prices too give their fiat part in USD, not the available amount; on the
     * phone's screen, with the real fonts, each reads whole in one line within the screen, none over another.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sellPageHeaderPricesNameTheirFiatCurrency() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(1);
        View sell = page(main, 1).getView();
        headerPricesInUsd(main, sell);
        AppUnderTest.layout(sell.getRootView());
        java.util.List<Rect> placed = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.lastPriceValue, R.id.bidPrice, R.id.askPrice}) {
            TextView price = sell.findViewById(id);
            AppUnderTest.readsWhole(price);
            Layout lines = price.getLayout();
            int[] at = new int[2];
            price.getLocationOnScreen(at);
            Rect drawn = new Rect(at[0], at[1], at[0] + price.getWidth(), at[1] + price.getHeight());
            assertTrue(price.getText() + " at " + drawn, at[0] >= 0 && drawn.right <= 1080 && lines.getLineWidth(0) <= price.getWidth());
            for (Rect other : placed) assertFalse(price.getText() + " at " + drawn + " over " + other, Rect.intersects(drawn, other));
            placed.add(drawn);
        }
    }

    /**
     * From the launcher, the sell page reached by a touch on its tab; on the phone's screen, with the real
     * fonts, each lower row's label and value read whole in one line, apart: the label's text ends 8dp or more before
     * the value's begins.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sellPageLowerLabelsStandApartFromTheirValues() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        AppUnderTest.touch(((ViewGroup) tabs(page(main, 0).getView()).getChildAt(0)).getChildAt(1));
        idleUntil(main, () -> page(main, 1) != null && onScreen(page(main, 1).getView()), 100);
        View sell = page(main, 1).getView();
        sellPageOpened(main, sell);
        idleUntil(main, () -> ((TextView) sell.findViewById(R.id.feeValue)).length() > 0, 100);
        AppUnderTest.layout(sell.getRootView());
        int[][] rows = {{R.id.orderCostLabel, R.id.orderCostValue}, {R.id.availableLabel, R.id.availableValue}, {R.id.feeLabel, R.id.feeValue},
                {R.id.marginValue, R.id.orderMarginValueLabel}};
        for (int[] row : rows) {
            TextView label = sell.findViewById(row[0]);
            TextView value = sell.findViewById(row[1]);
            String both = label.getText() + " / " + value.getText();
            assertTrue(both, label.length() > 0 && value.length() > 0);
            AppUnderTest.readsWhole(label);
            AppUnderTest.readsWhole(value);
            int[] at = new int[2];
            label.getLocationOnScreen(at);
            float labelEnds = at[0] + label.getTotalPaddingLeft() + label.getLayout().getLineRight(0);
            value.getLocationOnScreen(at);
            float valueStarts = at[0] + value.getTotalPaddingLeft() + value.getLayout().getLineLeft(0);
            assertTrue(both + ": label ends at " + labelEnds + ", value starts at " + valueStarts, valueStarts - labelEnds >= 8 * main.getResources().getDisplayMetrics().density);
        }
    }

    /** The page's last, bid and ask prices, once shown, each end with their fiat part in USD. */
    private static void headerPricesInUsd(MainRDActivity main, View page) throws InterruptedException {
        int[] prices = {R.id.lastPriceValue, R.id.bidPrice, R.id.askPrice};
        idleUntil(main, () -> ((TextView) page.findViewById(R.id.askPrice)).getText().toString().endsWith(")"), 100);
        for (int id : prices) {
            String shown = ((TextView) page.findViewById(id)).getText().toString();
            assertTrue(shown, shown.endsWith(" USD)"));
        }
    }

    /** The main screen from the launcher on a futures account, its Trading tab's page of that index (0 buy, 1 sell) made and selected. */
    private MainRDActivity futuresTabFromLauncher(int index) throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> page(main, index) != null, 150);
        tabs(page(main, index).getView()).getTabAt(index).select();
        return main;
    }

    /** The page view lies on the screen: shown, at its left edge. */
    public static boolean onScreen(View page) {
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        return page.isShown() && at[0] == 0 && page.getWidth() == 1080;
    }

    /** Waits until the sell page has opened: its default price and default amount are in their fields. */
    private static void sellPageOpened(MainRDActivity main, View sell) throws InterruptedException {
        idleUntil(main, () -> ((TextView) sell.findViewById(R.id.priceEditText)).length() > 0
                && ((TextView) sell.findViewById(R.id.amountValue)).length() > 0, 100);
    }

    /** Once the screen has drawn frames, each view lies whole on its page, above the bottom bar. */
    public static void aboveTheBar(MainRDActivity main, View... views) throws InterruptedException {
        AppUnderTest.slideIn(main);
        int[] bar = new int[2];
        main.findViewById(R.id.bottomNavigation).getLocationOnScreen(bar);
        for (View view : views) {
            Rect seen = new Rect();
            assertTrue(view + " not whole above the bar's top " + bar[1], view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.bottom <= bar[1]);
        }
    }

    /** Types the sell page's price once the page has opened. */
    private static void typeSellPrice(MainRDActivity main, View sell, String price) throws InterruptedException {
        sellPageOpened(main, sell);
        type(sell.findViewById(R.id.priceEditText), price);
    }

    /** Taps the page's Sell or Buy button; its confirmation names that amount and is accepted. */
    static void accepting(MainRDActivity main, View page, int button, String amount) throws InterruptedException {
        page.findViewById(button).performClick();
        idleUntil(main, () -> false, 3);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        String asked = texts(confirm.getWindow().getDecorView(), "|");
        assertTrue(asked, asked.contains(amount));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> false, 10);
    }

    /** Taps the Trading tab's orders tab above a page of it; the orders page's texts once it lists an order of that side. */
    static String ordersPage(MainRDActivity main, View page, String side) throws InterruptedException {
        tabs(page).getTabAt(2).select();
        idleUntil(main, () -> page(main, 2) != null && texts(page(main, 2).getView(), "|").contains(side), 150);
        return texts(page(main, 2).getView(), "|");
    }

    /** The tabs above the Trading tab's page of this view. */
    public static TabLayout tabs(View page) {
        View pager = page;
        while (!(pager instanceof ViewPager2)) pager = (View) pager.getParent();
        return (TabLayout) ((View) pager.getParent()).findViewById(R.id.tab_layout);
    }

    /** The linear orders the exchange holds open on the symbol, as its API lists them. */
    private String resting(String symbol) {
        try {
            return GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/realtime?category=linear&symbol=" + symbol, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles until the app's private stream has signed in (the app flags that just before it asks for its topics). */
    static void privateStreamSignedIn(MainRDActivity main) throws InterruptedException {
        BooleanSupplier signedIn = () -> OrdersRepository.getInstance(main).isFlagSetForSymbol(null, "FUTURES");
        idleUntil(main, signedIn, 150);
        // the sign-in runs on the socket's own thread: on a loaded machine it may take longer in real time than those steps
        for (int i = 0; i < 300 && !signedIn.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue("the private stream signed in", signedIn.getAsBoolean());
    }

    /** The texts of the last dialog shown, while it shows. */
    public static String dialogText() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        return shown == null || !shown.isShowing() ? "" : texts(shown.getWindow().getDecorView(), "|");
    }

    public static int indexOf(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i)))) return i;
        }
        throw new AssertionError(label + " not offered");
    }

    static Fragment page(MainRDActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Touches the field, which takes the focus only while it is enabled, and types into it once it has the focus. */
    public static void typeByTouch(View field, String text) {
        AppUnderTest.touch(field);
        shadowOf(Looper.getMainLooper()).idle();
        String name = field.getId() == View.NO_ID ? "the field" : field.getResources().getResourceEntryName(field.getId());
        assertTrue(name + " is enabled and focusable", field.isEnabled() && field.isFocusable());
        assertTrue(name + " has the focus after the touch", field.isFocused());
        type(field, text);
    }

    /** Touches the spinner, which opens its list only while it is enabled, then the entry of that label in the list. */
    static void pickByTouch(MainRDActivity main, Spinner spinner, String label) throws Exception {
        assertTrue("the spinner is enabled", spinner.isEnabled());
        List<View> before = AppUnderTest.windowRoots();
        AppUnderTest.touch(spinner);
        idleUntil(main, () -> false, 3);
        List<View> opened = AppUnderTest.windowRoots();
        opened.removeAll(before);
        assertFalse("a touch opened the spinner's list", opened.isEmpty());
        AppUnderTest.layout(opened.get(0));
        AppUnderTest.touch(entry(opened.get(0), label));
        idleUntil(main, () -> label.equalsIgnoreCase(String.valueOf(spinner.getSelectedItem())), 20);
        assertTrue(label.equalsIgnoreCase(String.valueOf(spinner.getSelectedItem())));
        idleUntil(main, () -> false, 3);
    }

    /** The row of a list under view that reads label. */
    private static View entry(View view, String label) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (label.equalsIgnoreCase(texts(list.getChildAt(i), "").trim())) return list.getChildAt(i);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = entry(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into a field, as the keyboard puts text in: no listener the user's touches would call is called. */
    static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /**
     * From the launcher, on the buy page, BTCUSDT a favourite (by its star) and ETHUSDT picked from its
     * Favorites: the page names ETHUSDT, its price field holds ETH's last price and its amount field is empty; a limit
     * buy 3000 x 0.1 typed and sent by touch then rests at the exchange as ETHUSDT.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buyPageFavouritePickedSwitchesTheWholePage() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        View buy = page(main, 0).getView();
        TextView market = buy.findViewById(R.id.marketLabel);
        idleUntil(main, () -> market.getText().toString().equals("BTCUSDT"), 100);
        server.setPrice("ETHUSDT", 3333.33);
        android.widget.CompoundButton star = buy.findViewById(R.id.addToFavorites);
        if (!star.isChecked()) AppUnderTest.touch(star); // favourites outlive a test of this class
        pickFavourite(main, buy, "BTCUSDT", "ETHUSDT");
        TextView price = buy.findViewById(R.id.priceEditText);
        idleUntil(main, () -> price.getText().toString().equals("3333.33"), 100); // ETH's last price, as BTC's at the start
        assertEquals(texts(buy, "|"), "ETHUSDT", market.getText().toString());
        assertEquals("", ((TextView) buy.findViewById(R.id.amountTextField)).getText().toString());
        pickByTouch(main, buy.findViewById(R.id.orderType), main.getString(R.string.order_type_limit_title));
        typeByTouch(buy.findViewById(R.id.priceEditText), "3000");
        typeByTouch(buy.findViewById(R.id.amountTextField), "0.1");
        sendByTouch(main, buy, R.id.buyButton);
        idleUntil(main, () -> dialogText().contains(main.getString(R.string.buy_order_placed_not_filled)), 100);
        String resting = resting("ETHUSDT");
        assertTrue(resting, resting.contains("\"symbol\":\"ETHUSDT\"") && resting.contains("\"price\":\"3000"));
    }

    /**
     * The rating prompt, shown from the launcher once the app was opened as often as the config asks, lies below the
     * page, not over it: the buy form's price and amount fields, touched and typed into, lie clear of it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void ratingPromptLeavesTheBuyFormFree() throws Exception {
        com.google.firebase.database.DatabaseReference config = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("config");
        config.child("ratingMinOpens").setValue(0);
        new BillingController(null, null, RuntimeEnvironment.getApplication()).recordRatingAction(""); // not yet answered
        MainRDActivity main = futuresTabFromLauncher(0);
        View prompt = main.findViewById(R.id.ask_review_view);
        idleUntil(main, prompt::isShown, 50);
        assertTrue("the rating prompt shows", prompt.isShown());
        View buy = page(main, 0).getView();
        pickByTouch(main, buy.findViewById(R.id.orderType), main.getString(R.string.order_type_limit_title));
        int[] field = new int[2], below = new int[2];
        prompt.getLocationOnScreen(below);
        for (int id : new int[]{R.id.priceEditText, R.id.amountTextField}) {
            View input = buy.findViewById(id);
            typeByTouch(input, "1");
            input.getLocationOnScreen(field);
            assertTrue(main.getResources().getResourceEntryName(id) + " lies under the rating prompt", field[1] + input.getHeight() <= below[1]);
        }
        config.child("ratingMinOpens").removeValue();
    }

    /**
     * From the launcher, a long BTCUSDT position held, on the sell page reached by a touch on its tab:
     * Close, Post only and Reduce only each tick by touch. A limit sell of 0.01 at 70000 typed then and sent by touch is
     * confirmed listing the three and rests at the exchange with closeOnTrigger, reduceOnly and PostOnly; once the page
     * shows its result in place of "Creating order", Post only touched off (it stays enabled) and 0.02 at 71000 sent:
     * confirmed without it, held GTC with the other two.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sellPageOrderFlagsTickByTouchAndGoWithTheirOrders() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        privateStreamSignedIn(main); // the page shows an order's result when the stream tells of it
        String bought = GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create",
                "{\"category\":\"linear\",\"symbol\":\"BTCUSDT\",\"side\":\"Buy\",\"orderType\":\"Market\",\"qty\":\"0.1\",\"positionIdx\":0}");
        assertTrue(bought, bought.contains("\"retCode\":0"));
        AppUnderTest.touch(tabs(page(main, 0).getView()).getTabAt(1).view);
        idleUntil(main, () -> page(main, 1) != null && onScreen(page(main, 1).getView()), 100);
        View sell = page(main, 1).getView();
        sellPageOpened(main, sell);
        CheckBox postOnly = sell.findViewById(R.id.postOnlyParam);
        for (int id : new int[]{R.id.closeValue, R.id.postOnlyParam, R.id.reduceOnlyParam}) {
            CheckBox box = sell.findViewById(id);
            AppUnderTest.touch(box);
            idleUntil(main, box::isChecked, 20);
            assertTrue(box.getText() + " ticks by touch", box.isChecked());
        }
        for (String[] order : new String[][]{{"70000", "0.01", "PostOnly"}, {"71000", "0.02", "GTC"}}) {
            if (order[2].equals("GTC")) {
                AppUnderTest.touch(postOnly);
                idleUntil(main, () -> !postOnly.isChecked(), 20);
                assertTrue("Post only is off and still takes touches", !postOnly.isChecked() && postOnly.isEnabled());
            }
            typeByTouch(sell.findViewById(R.id.priceEditText), order[0]);
            typeByTouch(sell.findViewById(R.id.amountValue), order[1]);
            idleUntil(main, () -> sell.findViewById(R.id.sellButton).isEnabled(), 100);
            AppUnderTest.touch(sell.findViewById(R.id.sellButton));
            idleUntil(main, () -> dialogText().contains(order[1]), 100);
            String asked = dialogText().isEmpty() ? "no confirmation; the page reads " + texts(sell, "|") : dialogText();
            assertTrue(asked, asked.contains("- " + main.getString(R.string.close)) && asked.contains("- " + main.getString(R.string.reduce_only_text)));
            assertEquals(asked, order[2].equals("PostOnly"), asked.contains("- " + main.getString(R.string.post_only_text)));
            AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            String at = "\"price\":\"" + order[0] + ".0\",\"qty\":\"" + order[1] + "0\"";
            TextView status = sell.findViewById(R.id.orderStatus); // the next order is typed once the page's result replaced "Creating order"
            idleUntil(main, () -> resting("BTCUSDT").contains(at) && sell.findViewById(R.id.sellButton).isEnabled()
                    && !(status.isShown() && status.getText().toString().equals(main.getString(R.string.creating_order_ellipsis))), 150);
            String held = resting("BTCUSDT").replaceAll(".*\\{([^{]*" + at + "[^}]*)}.*", "$1");
            assertTrue(held, held.contains(at) && held.contains("\"side\":\"Sell\"") && held.contains("\"timeInForce\":\"" + order[2] + "\"")
                    && held.contains("\"reduceOnly\":true") && held.contains("\"closeOnTrigger\":true"));
        }
    }

    /**
     * From the launcher, on the sell page reached by a touch on its tab: a price 70000 typed by touch, then
     * emptied, 0.01 typed and Sell touched: the app's empty-price message shows on the screen and no confirmation
     * opens; 70000 typed back, the amount 0.01 typed, then emptied, and Sell touched: the empty-amount message shows on
     * the screen. With frames drawn, each message and Sell lie whole above the bottom bar (the field typed
     * last, still focused, scrolled the page back to itself); so do the buy page's message above Buy, a position mode
     * the exchange refuses while it holds an order (Hedge picked by touch), and Buy.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sellPageEmptiedPriceSendsNothingAndEachMessageShowsOnTheScreen() throws Exception {
        MainRDActivity main = futuresTabFromLauncher(0);
        AppUnderTest.touch(tabs(page(main, 0).getView()).getTabAt(1).view);
        idleUntil(main, () -> page(main, 1) != null && onScreen(page(main, 1).getView()), 100);
        View sell = page(main, 1).getView();
        sellPageOpened(main, sell);
        TextView message = sell.findViewById(R.id.error_text);
        for (String[] form : new String[][]{{"", "0.01", main.getString(R.string.sell_price_set_error)}, {"70000", "", main.getString(R.string.sell_units_set_error)}}) {
            typeByTouch(sell.findViewById(R.id.priceEditText), "70000");
            typeByTouch(sell.findViewById(R.id.priceEditText), form[0]);
            typeByTouch(sell.findViewById(R.id.amountValue), "0.01");
            typeByTouch(sell.findViewById(R.id.amountValue), form[1]);
            AppUnderTest.touch(sell.findViewById(R.id.sellButton));
            idleUntil(main, () -> message.getText().toString().equals(form[2]) || !dialogText().isEmpty(), 30);
            assertEquals("", dialogText());
            assertEquals(form[2], message.getText().toString());
            aboveTheBar(main, message, sell.findViewById(R.id.sellButton));
        }
        GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", "{\"category\":\"linear\",\"symbol\":\"BTCUSDT\",\"side\":\"Buy\",\"orderType\":\"Limit\",\"qty\":\"0.01\",\"price\":\"50000\"}");
        AppUnderTest.touch(tabs(sell).getTabAt(0).view);
        View buy = page(main, 0).getView();
        idleUntil(main, () -> onScreen(buy), 100);
        pickByTouch(main, buy.findViewById(R.id.positionModeSpinner), main.getString(R.string.hedge));
        idleUntil(main, () -> buy.findViewById(R.id.errorLabel).isShown(), 100);
        aboveTheBar(main, buy.findViewById(R.id.errorLabel), buy.findViewById(R.id.buyButton));
    }
}
