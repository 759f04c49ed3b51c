package com.zalvelio.forbittrex.trading;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.billing.BillingController;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static com.zalvelio.forbittrex.trading.TradingTabTest.accepting;
import static com.zalvelio.forbittrex.trading.TradingTabTest.dialogText;
import static com.zalvelio.forbittrex.trading.TradingTabTest.ordersPage;
import static com.zalvelio.forbittrex.trading.TradingTabTest.page;
import static com.zalvelio.forbittrex.trading.TradingTabTest.pickByTouch;
import static com.zalvelio.forbittrex.trading.TradingTabTest.sendByTouch;
import static com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages the futures Trading tab's buy and sell pages end their orders with, and the orders page's editing of a resting order, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class OrderMessagesTest {
    private ExchangeServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        if (server != null) server.stop();
    }

    /**
     * With the private stream connected: a limit buy typed as price 59000, then amount 0.02, keeps its price and rests
     * at 59000, its "Creating order" dialog giving way to the placed-not-filled message; a market buy then ends in the
     * filled message.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void futuresBuysGoOutAtTheTypedPriceAndEndInTheirMessages() throws Exception {
        MainRDActivity main = limitBuyPlaced();
        View buy = page(main, 0).getView();
        String placed = main.getString(R.string.buy_order_placed_not_filled);
        assertEquals(placed + "|OK|", dialogText());

        AppUnderTest.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        pickByTouch(main, buy.findViewById(R.id.orderType), main.getString(R.string.order_type_market_title));
        typeByTouch(buy.findViewById(R.id.amountTextField), "0.01");
        accepting(main, buy, R.id.buyButton, "0.01");
        String filled = main.getString(R.string.order_filled_price_quantity, "", "").trim();
        idleUntil(main, () -> dialogText().contains(filled), 100);
        assertTrue(dialogText(), dialogText().startsWith(filled + " ") && dialogText().contains(" 0.01") && dialogText().endsWith("|OK|"));

        String open = ordersPage(main, buy, "BUY");
        assertTrue(open, open.contains("59000.00|") && open.contains("0.02000000|"));
    }

    /**
     * On the orders page the list has room for a whole order row, which fits the screen; the replace
     * and TP/SL panels are hidden until opened; the resting buy's Edit,
     * a new price of 58500 and Save, all by touch, replace it at the exchange (the list, reloaded from it, shows 58500);
     * its TP/SL panel, opened and saved by touch with a take profit of 70000, sets that take profit there.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void openOrderIsReplacedAndGetsItsTakeProfitByTouch() throws Exception {
        MainRDActivity main = limitBuyPlaced();
        AppUnderTest.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ordersPage(main, page(main, 0).getView(), "BUY");
        idleUntil(main, () -> false, 5); // the page drops reloads asked for within 250 ms of its last one
        View orders = page(main, 2).getView();
        RecyclerView list = orders.findViewById(R.id.openOrdersRecyclerView);
        View replace = orders.findViewById(R.id.replaceOrderView);
        View tpSl = orders.findViewById(R.id.replaceTpSlView);
        assertFalse("a replace panel is shown before it is opened", replace.isShown() || tpSl.isShown());
        int row = list.getChildAt(0).getHeight();
        assertTrue(list.getHeight() + " px list, " + row + " px row", list.getHeight() >= row && row < 700);

        editFirstOrder(main, list, R.id.editButton2, replace, R.id.replacePriceValue, "58500", R.id.saveReplaceOrderButton, "|58500.00|");
        idleUntil(main, () -> false, 5);
        editFirstOrder(main, list, R.id.editTPSLIcon, tpSl, R.id.replaceTpValue, "70000", R.id.saveReplaceTpSlButton, "|70,000|");
    }

    /**
     * For a user without the order-notifications purchase (order notifications stay off), on the
     * futures Trading tab's sell page two limit sells (70000 x 0.01) and then two market sells (0.01), each typed and
     * sent by touch, each reach the exchange and each ends in its result: "Creating order" gives way to the order the
     * exchange reports, and Sell takes the next one; the two limit sells rest there, listed on the orders page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sellPageTakesOrderAfterOrderWithoutTheNotificationsPurchase() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        assertFalse(new BillingController(null, null, main).isOrderNotificationsEnabled());
        idleUntil(main, () -> page(main, 0) != null, 150);
        TradingTabTest.privateStreamSignedIn(main);
        AppUnderTest.touch(TradingTabTest.tabs(page(main, 0).getView()).getTabAt(1).view);
        idleUntil(main, () -> page(main, 1) != null && page(main, 1).getView().isShown(), 100);
        View sell = page(main, 1).getView();
        TextView price = sell.findViewById(R.id.priceEditText);
        idleUntil(main, () -> price.length() > 0, 100);
        pickByTouch(main, sell.findViewById(R.id.orderTypeSpinner), main.getString(R.string.order_type_limit_title));
        for (int i = 0; i < 2; i++) {
            typeByTouch(price, "70000");
            sold(main, sell, "Sell Limit  0.01 @ 70000");
        }
        double before = server.balance(Trading.KEY, "UNIFIED", "USDT");
        pickByTouch(main, sell.findViewById(R.id.orderTypeSpinner), main.getString(R.string.order_type_market_title));
        for (int i = 0; i < 2; i++) {
            sold(main, sell, "Sell Market  0.01 @ 6");
            double after = server.balance(Trading.KEY, "UNIFIED", "USDT");
            assertTrue(before + " then " + after, after < before); // the fill's fee is paid
            before = after;
        }
        String open = ordersPage(main, sell, "SELL");
        assertEquals(open, 2, open.split("70000.00\\|", -1).length - 1);
    }

    /**
     * Once the last result has gone (its 6 s are up), types the amount 0.01 by touch, touches Sell and the
     * confirmation's accept; the page then shows the order's result in place of "Creating order" and takes the next.
     */
    private static void sold(MainRDActivity main, View sell, String result) throws Exception {
        TextView status = sell.findViewById(R.id.orderStatus);
        idleUntil(main, () -> !status.isShown(), 100);
        assertFalse(status.getText().toString(), status.isShown());
        typeByTouch(sell.findViewById(R.id.amountValue), "0.01");
        sendByTouch(main, sell, R.id.sellButton);
        String creating = main.getString(R.string.creating_order_ellipsis);
        idleUntil(main, () -> status.isShown() && !creating.equals(status.getText().toString()) && sell.findViewById(R.id.sellButton).isEnabled(), 150);
        assertTrue(status.getText().toString(), status.isShown() && status.getText().toString().contains(result));
        assertTrue(sell.findViewById(R.id.sellButton).isEnabled() && !sell.findViewById(R.id.loadingView).isShown());
    }

    /** Touches the first order's edit control, types the value into the panel it opens and touches its save: the list then shows listed and the panel is closed. */
    private static void editFirstOrder(MainRDActivity main, RecyclerView list, int edit, View panel, int field, String value, int save, String listed) throws Exception {
        AppUnderTest.touch(list.getChildAt(0).findViewById(edit));
        idleUntil(main, panel::isShown, 20);
        typeByTouch(panel.findViewById(field), value);
        AppUnderTest.touch(panel.findViewById(save));
        idleUntil(main, () -> texts(list, "|").contains(listed), 100);
        assertTrue(texts(list, "|"), texts(list, "|").contains(listed) && !panel.isShown());
    }

    /**
     * From the launcher, with the private stream connected: on the futures Trading tab's buy page a limit buy typed as
     * price 59000, then amount 0.02, keeps its price and is sent; once the buy's placed-not-filled message shows.
     */
    private MainRDActivity limitBuyPlaced() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> page(main, 0) != null, 150);
        TradingTabTest.privateStreamSignedIn(main);
        View buy = page(main, 0).getView();
        // the page opens on the type last used (an earlier test's Market)
        pickByTouch(main, buy.findViewById(R.id.orderType), main.getString(R.string.order_type_limit_title));
        typeByTouch(buy.findViewById(R.id.priceEditText), "59000");
        typeByTouch(buy.findViewById(R.id.amountTextField), "0.02");
        idleUntil(main, () -> false, 3);
        assertEquals("59000", ((TextView) buy.findViewById(R.id.priceEditText)).getText().toString());
        accepting(main, buy, R.id.buyButton, "0.02");
        String placed = main.getString(R.string.buy_order_placed_not_filled);
        idleUntil(main, () -> dialogText().contains(placed), 100);
        return main;
    }
}
