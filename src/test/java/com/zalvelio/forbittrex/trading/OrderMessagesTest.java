package com.zalvelio.forbittrex.trading;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;


import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static com.zalvelio.forbittrex.trading.TradingTabTest.accepting;
import static com.zalvelio.forbittrex.trading.TradingTabTest.dialogText;
import static com.zalvelio.forbittrex.trading.TradingTabTest.indexOf;
import static com.zalvelio.forbittrex.trading.TradingTabTest.ordersPage;
import static com.zalvelio.forbittrex.trading.TradingTabTest.page;
import static com.zalvelio.forbittrex.trading.TradingTabTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages the futures Trading tab's buy page ends its orders with, reached from the launcher. */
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
    public void futuresBuysGoOutAtTheTypedPriceAndEndInTheirMessages() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> page(main, 0) != null, 150);
        idleUntil(main, () -> false, 20); // the private stream connects
        View buy = page(main, 0).getView();
        type(buy.findViewById(R.id.priceEditText), "59000");
        type(buy.findViewById(R.id.amountTextField), "0.02");
        idleUntil(main, () -> false, 3);
        assertEquals("59000", ((TextView) buy.findViewById(R.id.priceEditText)).getText().toString());
        accepting(main, buy, R.id.buyButton, "0.02");
        String placed = main.getString(R.string.buy_order_placed_not_filled);
        idleUntil(main, () -> dialogText().contains(placed), 100);
        assertEquals(placed + "|OK|", dialogText());

        Spinner types = buy.findViewById(R.id.orderType);
        types.setSelection(indexOf(types, main.getString(R.string.order_type_market_title)));
        idleUntil(main, () -> false, 3);
        type(buy.findViewById(R.id.amountTextField), "0.01");
        accepting(main, buy, R.id.buyButton, "0.01");
        String filled = main.getString(R.string.order_filled_price_quantity, "", "").trim();
        idleUntil(main, () -> dialogText().contains(filled), 100);
        assertTrue(dialogText(), dialogText().startsWith(filled + " ") && dialogText().contains(" 0.01") && dialogText().endsWith("|OK|"));

        String open = ordersPage(main, buy, "BUY");
        assertTrue(open, open.contains("59000.00|") && open.contains("0.02000000|"));
    }
}
