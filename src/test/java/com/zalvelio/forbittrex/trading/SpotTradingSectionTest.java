package com.zalvelio.forbittrex.trading;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.trading.ui.TradingFragment;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Trading section of the main screen in spot mode (its default), as the launcher opens it, driven by its order form. */
@RunWith(RobolectricTestRunner.class)
public class SpotTradingSectionTest {
    private ExchangeServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    /**
     * A zero amount is answered with the app's own message and nothing reaches the exchange; a limit buy below the
     * market and a market sell on the sell tab are placed there, and the section lists the resting buy.
     */
    @Test
    public void formPlacesALimitBuyAndAMarketSellAndRefusesAZeroAmount() throws Exception {
        server = Trading.exchange("EXCHANGE");
        server.setBalance(Trading.KEY, "UNIFIED", "BTC", 1);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> section(main) != null && texts(section(main).findViewById(R.id.marketTitle)).contains("BTCUSDT"), 150);
        View section = section(main);
        View orders = section.findViewById(R.id.ordersRecyclerView);

        // the form starts on the buy tab with a limit order
        type(section, R.id.priceField, R.id.priceTextField, "60000");
        type(section, R.id.amountField, R.id.amountTextField, "0");
        section.findViewById(R.id.createOrderButton).performClick();
        idleUntil(main, () -> false, 20);
        List<View> windows = AppUnderTest.windowRoots();
        String dialog = texts(windows.get(windows.size() - 1));
        assertTrue(dialog, dialog.contains(main.getString(R.string.amount_below_minimum_required)));
        // the exchange would have refused a zero quantity with its own message
        assertFalse(texts(section), texts(section).contains("minimum."));
        assertEquals(100000, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);

        type(section, R.id.amountField, R.id.amountTextField, "0.01");
        section.findViewById(R.id.createOrderButton).performClick();
        idleUntil(main, () -> texts(orders, "|").contains("|60000|"), 150);

        // the sell tab, the order type switched to market
        ((TabLayout) section.findViewById(R.id.createOrderTabLayout)).getTabAt(1).select();
        section.findViewById(R.id.orderTypeButton).performClick();
        idleUntil(main, () -> false, 2);
        assertEquals(main.getString(R.string.order_type_market_title), texts(section.findViewById(R.id.orderTypeTitle), ""));
        type(section, R.id.amountField, R.id.amountTextField, "0.02");
        section.findViewById(R.id.createOrderButton).performClick();
        idleUntil(main, () -> server.balance(Trading.KEY, "UNIFIED", "BTC") < 0.99, 150);
        idleUntil(main, () -> false, 20);

        // the sell filled at the exchange; the section lists the resting buy only
        assertEquals(texts(section, "|"), 0.98, server.balance(Trading.KEY, "UNIFIED", "BTC"), 1e-9);
        String shown = texts(orders, "|");
        assertTrue(shown, shown.contains(main.getString(R.string.order_type_limit_title)) && shown.contains("|60000|") && shown.contains("|0.010000|"));
        assertFalse(shown, shown.contains("0.020000"));
    }

    /** The section's menu button, shown with a size and its icon, opens the main screen's drawer, as the futures orders page's does. */
    @Test
    public void menuButtonOpensTheMainDrawer() throws Exception {
        server = Trading.exchange("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> section(main) != null && section(main).findViewById(R.id.menuButton).isShown() && section(main).findViewById(R.id.menuButton).getWidth() > 0, 150);
        ImageView menu = (ImageView) AppUnderTest.shownOnScreen(section(main), R.id.menuButton);
        assertTrue("the menu button is laid out with a size", menu != null && menu.getWidth() > 0 && menu.getHeight() > 0);
        assertTrue("the menu button shows an icon", menu.getDrawable() != null && menu.getDrawable().getIntrinsicWidth() > 0);
        DrawerLayout drawers = main.findViewById(R.id.drawerLayout);
        assertFalse(drawers.isDrawerOpen(Gravity.RIGHT));

        menu.performClick();
        AppUnderTest.slideIn(main);
        assertTrue("the main drawer is open", drawers.isDrawerOpen(Gravity.RIGHT));
    }

    /** After the app's process ends, the next start from the launcher shows the section's market again. */
    @Test
    public void nextStartShowsTheSameMarket() throws Exception {
        server = Trading.exchange("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> !market(main).isEmpty(), 150);
        String shown = market(main);
        assertEquals("BTCUSDT", shown);

        AppUnderTest.restart();
        MainRDActivity again = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(again, () -> !market(again).isEmpty(), 150);
        assertEquals(texts(again), shown, market(again));
    }

    /** The market the section shows, "" before it has one. */
    private static String market(MainRDActivity main) {
        return section(main) == null ? "" : texts(section(main).findViewById(R.id.marketTitle), "");
    }

    /** The spot Trading section's view, once the main screen has added it. */
    private static View section(MainRDActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TradingFragment && fragment.getView() != null) return fragment.getView();
        }
        return null;
    }

    /** Types into the text field of one of the form's fields (priceField's price, amountField's amount). */
    private static void type(View section, int field, int text, String value) {
        ((TextView) section.findViewById(field).findViewById(text)).setText(value);
    }
}
