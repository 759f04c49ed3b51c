package com.zalvelio.forbittrex.trading;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.trading.ui.TradingFragment;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

    /** At the start (dark theme) the form's tab labels, the selected BUY included, and its button's text read clearly. */
    @Test
    public void formLabelsReadClearly() throws Exception {
        server = Trading.exchange("EXCHANGE");
        AppUnderTest.restart(); // a new process: the light theme test may have left its choice in the settings' singletons
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> section(main) != null, 150);
        assertTrue("a dark screen", ColorUtils.calculateLuminance(behind(section(main))) < 0.5);
        assertFormReadable(section(main));
    }

    /** Night mode turned off in Settings: the bottom bar's labels read clearly on the bar, and so does the form. */
    @Test
    public void lightThemeKeepsTheBottomBarAndTheFormReadable() throws Exception {
        server = Trading.exchange("EXCHANGE");
        ActivityController<MainRDActivity> screen = AppUnderTest.launch(MainRDActivity.class);
        idleUntil(screen.get(), () -> section(screen.get()) != null, 150);
        AppUnderTest.openShownDrawer(screen.get()).getMenu().performIdentifierAction(R.id.settings, 0); // the drawer's Settings entry
        idleUntil(screen.get(), () -> false, 20);
        screen.get().findViewById(R.id.nightModeSwitch).performClick(); // the screen starts again in the light theme
        idleUntil(screen.get(), () -> false, 20);
        MainRDActivity main = screen.get();
        idleUntil(main, () -> false, 20);
        View bar = main.findViewById(R.id.bottomNavigation);
        int shown = 0;
        for (int id : new int[]{R.id.tradingTitle, R.id.marketsTitle, R.id.ralvoVoTitle, R.id.ralvoVoTitle2, R.id.ralvoVoNewText,
                R.id.renteNixTitle, R.id.scalpingTitle, R.id.storeTitle, R.id.settingsTitle}) {
            TextView label = bar.findViewById(id);
            if (label == null || !label.isShown()) continue;
            shown++;
            assertReadable(label.getText(), label.getCurrentTextColor(), behind(label));
        }
        assertTrue(shown > 2);

        main.findViewById(R.id.tradingMenuView).performClick();
        idleUntil(main, () -> section(main) != null && section(main).isShown(), 150);
        assertTrue("a light screen", ColorUtils.calculateLuminance(behind(section(main))) > 0.5);
        assertFormReadable(section(main));
    }

    /** The form's tab labels, selected or not, and its button's text read clearly on what is behind them; the selected tab stands out. */
    private static void assertFormReadable(View section) {
        TabLayout tabs = section.findViewById(R.id.createOrderTabLayout);
        int selected = tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0);
        int other = tabs.getTabTextColors().getDefaultColor();
        assertNotEquals("the selected tab stands out", selected, other);
        assertReadable("selected tab", selected, behind(tabs));
        assertReadable("other tab", other, behind(tabs));
        MaterialButton button = section.findViewById(R.id.createOrderButton);
        assertReadable(button.getText(), button.getCurrentTextColor(), button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0));
    }

    /** Text of that colour reads clearly on that background: a contrast of at least 4.5 (WCAG AA). */
    private static void assertReadable(CharSequence what, int color, int background) {
        double contrast = ColorUtils.calculateContrast(color, background);
        assertTrue(String.format("%s: %08X on %08X, contrast %.1f", what, color, background, contrast), contrast >= 4.5);
    }

    /** The colour drawn behind a view: the first opaque plain-colour background, its own or an enclosing view's. */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            int color = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                    : d instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) d).getFillColor().getDefaultColor() : 0;
            if (Color.alpha(color) == 255) return color;
        }
        throw new AssertionError("nothing opaque behind " + view);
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
