package com.zalvelio.forbittrex.trading;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.features.MarketsFromMainScreenTest;
import com.zalvelio.forbittrex.features.MarketsScreensTest;
import com.zalvelio.forbittrex.mainscreen.DrawerTest;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.AppSettings;
import app.main.presenter.MainRDPresenterImpl;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trading mode picked on the main screen's toolbar, and the position mode picked on the futures buy page. */
@RunWith(RobolectricTestRunner.class)
public class TradingModeTest {
    private ExchangeServer server;

    @Before
    public void setUp() {
        // spinners report a selection after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // the main screen opens on the section last shown: each test starts on Trading
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).saveSection("");
        if (server != null) server.stop();
    }

    /**
     * From the spot Trading section, FUTURES picked in the toolbar makes it the futures tab; the next start opens
     * there with FUTURES picked, and SPOT brings the spot section back.
     */
    @Test
    public void pickedModeSwitchesTheTradingSectionAndIsKeptOnTheNextStart() throws Exception {
        server = Trading.exchange("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> spotShown(main), 150);
        assertTrue(texts(main), spotShown(main));

        pick(main, "FUTURES");
        idleUntil(main, () -> futuresShown(main), 150);
        assertTrue(texts(main), futuresShown(main) && !spotShown(main));

        MainRDActivity again = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(again, () -> futuresShown(again), 150);
        assertTrue(texts(again), futuresShown(again));
        assertEquals("FUTURES", String.valueOf(((Spinner) again.findViewById(R.id.tradingModeSpinner)).getSelectedItem()));

        pick(again, "SPOT");
        idleUntil(again, () -> spotShown(again), 150);
        assertTrue(texts(again), spotShown(again) && !futuresShown(again));
    }

    /**
     * On the launcher's main screen (here in futures mode) the toolbar gives the mode spinner room within the window and
     * a tap on its place lists the modes; a title a section shows there gets room too.
     */
    @Test
    public void toolbarHasRoomForTheModeSpinnerAndATapOnItListsTheModes() throws Exception {
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> futuresShown(main), 150);
        Rect place = onScreen(main.findViewById(R.id.tradingModeSpinner));

        int windows = AppUnderTest.windowRoots().size();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, place.exactCenterX(), place.exactCenterY(), 0));
        }
        idleUntil(main, () -> false, 5);
        List<View> roots = AppUnderTest.windowRoots();
        assertTrue("the tap opened the modes list", roots.size() > windows);
        String listed = texts(roots.get(roots.size() - 1)).toUpperCase();
        assertTrue(listed, listed.contains("SPOT") && listed.contains("FUTURES"));

        main.showToolbarTitle(main.getString(R.string.profile_section_title));
        idleUntil(main, () -> false, 1);
        onScreen(main.findViewById(R.id.genericToolbarTitle));
    }

    /** In spot mode, back on the Trading section from Markets, the toolbar shows the mode spinner again, with a width. */
    @Test
    public void spotTradingSectionShowsTheModeSpinnerAgainAfterMarkets() throws Exception {
        server = Trading.exchange("EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> spotShown(main), 150);
        main.findViewById(R.id.marketsMenuView).performClick();
        idleUntil(main, () -> false, 20);
        main.findViewById(R.id.tradingMenuView).performClick();
        idleUntil(main, () -> spotShown(main), 150);
        onScreen(main.findViewById(R.id.tradingModeSpinner));
    }

    /**
     * Started in futures mode on Markets (the section last left, which the main screen opens again), SPOT picked there:
     * the Trading section, made anew in spot mode and reached from Trading bot (which hides the toolbar), shows the
     * toolbar with the mode spinner.
     */
    @Test
    public void spotTradingSectionMadeAfterASwitchOnMarketsShowsTheModeSpinner() throws Exception {
        server = Trading.exchange("FUTURES");
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).saveSection("markets_section");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        pick(main, "SPOT");
        tap(main, R.id.renteNixMenuView);
        tap(main, R.id.tradingMenuView);
        idleUntil(main, () -> spotShown(main), 150);
        onScreen(main.findViewById(R.id.tradingModeSpinner));
    }

    /**
     * With the rating prompt shown and frames drawn, the signed-out profile's tabs lie on the screen above the prompt,
     * and Apps touched shows the Apps list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void profileTabsAndAppsListShowWithTheRatingPromptShown() throws Exception {
        server = Trading.exchange("EXCHANGE");
        FirebaseDatabase.getInstance().getReference("config/ratingMinOpens").setValue(0);
        new app.billing.BillingController(null, null, RuntimeEnvironment.getApplication()).recordRatingAction(""); // not yet answered
        try {
            MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
            View prompt = main.findViewById(R.id.ask_review_view), screen = main.getWindow().getDecorView();
            idleUntil(main, prompt::isShown, 50);
            assertTrue("the rating prompt shows", prompt.isShown());
            AppUnderTest.touch(main.findViewById(R.id.storeMenuView));
            idleUntil(main, () -> AppUnderTest.shownOnScreen(screen, R.id.loginButton) != null, 50);
            AppUnderTest.slideIn(main);
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            View apps = null;
            for (int i = 0; i < tabs.getTabCount(); i++) if (main.getString(R.string.apps_tab_title).contentEquals(tabs.getTabAt(i).getText())) apps = tabs.getTabAt(i).view;
            int[] at = new int[2], below = new int[2];
            apps.getLocationOnScreen(at);
            prompt.getLocationOnScreen(below);
            assertTrue("the Apps tab is " + apps.getHeight() + " px high at y " + at[1] + ", the prompt at " + below[1], apps.isShown() && apps.getHeight() > 0 && at[1] + apps.getHeight() <= below[1]);
            AppUnderTest.touch(apps);
            idleUntil(main, () -> AppUnderTest.shownOnScreen(screen, R.id.otherAppsRecyclerView) != null, 50);
            AppUnderTest.slideIn(main);
            assertTrue("the Apps list shows", AppUnderTest.shownOnScreen(screen, R.id.otherAppsRecyclerView) != null);
        } finally {
            FirebaseDatabase.getInstance().getReference("config/ratingMinOpens").removeValue();
        }
    }

    /**
     * With the profile's Apps tab shown, the main screen rebuilt by Lite and by night mode takes a sign-in
     * on the profile's form and FUTURES then SPOT picked by touch, throwing nothing, and Apps lists the user's apps.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rebuiltMainScreenAfterAppsTakesASignInAndTheModePicks() throws Exception {
        server = Trading.exchange("EXCHANGE");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("apps@example.com", "secret1");
        FirebaseDatabase.getInstance().getReference("users/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/premiumReferrals")
                .setValue("https://apps.example/icon.png#Other app#https://apps.example/app");
        FirebaseAuth.getInstance().signOut();
        // the rating prompt, due after the class's many starts, stays off (profileTabsAndAppsListShowWithTheRatingPromptShown walks with it)
        FirebaseDatabase.getInstance().getReference("config/ratingMinOpens").setValue(1000);
        ActivityController<MainRDActivity> screen = AppUnderTest.launch(MainRDActivity.class);
        for (int rebuild : new int[]{R.id.liteButton, R.id.nightModeSwitch, 0}) {
            MainRDActivity before = screen.get();
            idleUntil(before, () -> spotShown(before), 150);
            AppUnderTest.touch(before.findViewById(R.id.storeMenuView));
            View[] tabs = new View[1];
            idleUntil(before, () -> (tabs[0] = AppUnderTest.shownOnScreen(before.getWindow().getDecorView(), R.id.tab_layout)) != null, 50);
            AppUnderTest.touch(MarketsScreensTest.find(tabs[0], before.getString(R.string.apps_tab_title)));
            idleUntil(before, () -> AppUnderTest.shownOnScreen(before.getWindow().getDecorView(), R.id.otherAppsRecyclerView) != null, 50);
            if (rebuild == 0) break;
            NavigationView drawer = AppUnderTest.openShownDrawer(before);
            rebuildByTouch(before, drawer, rebuild);
            idleUntil(before, () -> screen.get() != before, 50);
        }
        MainRDActivity main = screen.get();
        View form = main.findViewById(R.id.loginRootLayout);
        TradingTabTest.typeByTouch(((TextInputLayout) form.findViewById(R.id.loginEmailText)).getEditText(), "apps@example.com");
        TradingTabTest.typeByTouch(((TextInputLayout) form.findViewById(R.id.loginPasswordText)).getEditText(), "secret1");
        AppUnderTest.touch(form.findViewById(R.id.conditions_check));
        AppUnderTest.touch(form.findViewById(R.id.loginButton));
        AppSettings settings = AppSettings.getInstance(main);
        idleUntil(main, settings::isSessionActive, 50);
        assertTrue("signed in", settings.isSessionActive());
        AppUnderTest.touch(main.findViewById(R.id.tradingMenuView));
        idleUntil(main, () -> spotShown(main), 150);
        Spinner modes = main.findViewById(R.id.tradingModeSpinner);
        TradingTabTest.pickByTouch(main, modes, "FUTURES");
        idleUntil(main, () -> futuresShown(main), 150);
        TradingTabTest.pickByTouch(main, modes, "SPOT");
        idleUntil(main, () -> spotShown(main), 150);
        View screenRoot = main.getWindow().getDecorView();
        idleUntil(main, () -> AppUnderTest.shownOnScreen(screenRoot, com.google.android.material.R.id.snackbar_text) == null, 50); // a snackbar over the bar takes its touches until it goes
        AppUnderTest.touch(main.findViewById(R.id.storeMenuView));
        idleUntil(main, () -> texts(main).contains("Other app"), 50);
        assertTrue(texts(main), texts(main).contains("Other app"));
        settings.resetInterface(); // the class's other tests start on the default interface
    }

    /**
     * After a futures start, SPOT picked gives the bottom bar of a spot start: "Positions and markets", which opens
     * Markets, whose Markets page lists the USDT markets, and no Settings; FUTURES picked on Trading gives the futures start's bar again.
     */
    @Test
    public void pickedModeGivesTheBottomBarOfItsStart() throws Exception {
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> futuresShown(main), 150);
        View markets = main.findViewById(R.id.marketsMenuView);
        View settings = main.findViewById(R.id.settingsMenuView);
        assertTrue(!markets.isShown() && settings.isShown());

        pick(main, "SPOT");
        idleUntil(main, () -> spotShown(main), 150);
        assertEquals(main.getString(R.string.positions_and_markets), texts(main.findViewById(R.id.marketsTitle), ""));
        assertFalse(settings.isShown());
        tap(main, R.id.marketsMenuView);
        Fragment section = main.getSupportFragmentManager().findFragmentByTag("MARKETS_FRAGMENT");
        assertTrue("Markets is shown", section != null && section.isVisible());
        RecyclerView list = MarketsFromMainScreenTest.sectionPage(main, 3).findViewById(R.id.marketsRecyclerView);
        idleUntil(main, () -> texts(list).contains("BTC"), 100);
        assertTrue(texts(list), texts(list).contains("BTC") && texts(list).contains("USDT"));

        tap(main, R.id.tradingMenuView);
        pick(main, "FUTURES");
        assertTrue(!markets.isShown() && settings.isShown());
    }

    /** In futures mode the markets section offers the futures quotes and lists the perpetual markets of the first. */
    @Test
    public void marketsSectionInFuturesModeListsThePerpetualMarkets() throws Exception {
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        main.findViewById(R.id.marketsMenuView).performClick();
        idleUntil(main, () -> texts(main).contains("BTCUSDT\n(Perp.)"), 100);
        assertTrue(texts(main), texts(main).contains("BTCUSDT\n(Perp.)"));
        // the quote picker shows the first futures quote
        assertTrue(texts(main), texts(main).contains("\nUSDT\n"));
    }

    /** On the futures buy page the position mode picked as Hedge switches the account and shows the hedge options. */
    @Test
    public void hedgePickedOnTheBuyPageSwitchesTheAccountAndShowsTheHedgeOptions() throws Exception {
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> futuresShown(main), 150);
        View buy = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertTrue(texts(buy), !texts(buy).contains("Hedge mode"));

        buy.findViewById(R.id.positionModeButton).performClick();
        Spinner modes = buy.findViewById(R.id.positionModeSpinner);
        modes.setSelection(TradingTabTest.indexOf(modes, main.getString(R.string.hedge)));
        idleUntil(main, () -> server.positionSettings(Trading.KEY, "BTCUSDT").startsWith("hedge") && texts(buy).contains("Hedge mode"));
        assertTrue(server.positionSettings(Trading.KEY, "BTCUSDT"), server.positionSettings(Trading.KEY, "BTCUSDT").startsWith("hedge"));
        assertTrue(texts(buy), texts(buy).contains("Hedge mode"));
    }

    /**
     * The main screen rebuilt by Lite and by Advanced (drawer › Trading interface) and by night mode in
     * Settings still takes FUTURES then SPOT picked by touch, and the other account picked in the drawer's Switch
     * account is named in its title.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rebuiltMainScreenSwitchesTheModeAndTheAccount() throws Exception {
        server = Trading.exchange("EXCHANGE");
        server.createAccount("SECONDKEY", "SECONDSECRET", true);
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setApiKey("SECONDKEY", 2);
        settings.setSecretKey("SECONDSECRET", 2);
        ActivityController<MainRDActivity> screen = AppUnderTest.launch(MainRDActivity.class);
        for (int rebuild : new int[]{R.id.liteButton, R.id.advancedButton, R.id.nightModeSwitch}) {
            MainRDActivity before = screen.get();
            idleUntil(before, () -> spotShown(before), 150);
            NavigationView drawer = AppUnderTest.openShownDrawer(before);
            ((RecyclerView) drawer.getChildAt(0)).scrollToPosition(0); // scrolled down to Switch account in the last round
            AppUnderTest.layout(drawer.getRootView());
            rebuildByTouch(before, drawer, rebuild);
            idleUntil(before, () -> screen.get() != before, 50);
            MainRDActivity main = screen.get();
            assertTrue("the screen was rebuilt", main != before);
            if (rebuild == R.id.nightModeSwitch) AppUnderTest.touch(main.findViewById(R.id.tradingMenuView));
            idleUntil(main, () -> spotShown(main), 150);
            Spinner modes = main.findViewById(R.id.tradingModeSpinner);
            TradingTabTest.pickByTouch(main, modes, "FUTURES");
            idleUntil(main, () -> futuresShown(main), 150);
            assertTrue(texts(main), futuresShown(main) && !spotShown(main));
            TradingTabTest.pickByTouch(main, modes, "SPOT");
            idleUntil(main, () -> spotShown(main), 150);
            assertTrue(texts(main), spotShown(main) && !futuresShown(main));

            String other = "#" + (3 - settings.getSelectedAccountIndex());
            shadowOf(main).clearNextStartedActivities();
            AppUnderTest.touch(DrawerTest.menuRow(AppUnderTest.openShownDrawer(main), R.id.switchAccount));
            Intent[] started = new Intent[1];
            idleUntil(main, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 20);
            Activity chooser = Robolectric.buildActivity(KTChooseAccountActivity.class, started[0]).setup().get();
            RecyclerView others = chooser.findViewById(R.id.accountsRecyclerView);
            idleUntil(chooser, () -> others.getChildCount() == 1);
            AppUnderTest.touch(others.getChildAt(0).findViewById(R.id.accountContainer));
            TextView title = main.findViewById(R.id.accountTitle);
            idleUntil(main, () -> title.getText().toString().equals(other), 50);
            assertTrue("the title is shown", title.isShown());
            assertEquals(other, title.getText().toString());
        }
    }

    /**
     * The main screen rebuilt as on a rotation: the order and trade limit listeners of the screen it replaced go with
     * it, so as many are there as before (the shown screen's), and the old screen's presenter gets no more events.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rotatedMainScreenLeavesOnlyItsOwnListeners() throws Exception {
        server = Trading.exchange("EXCHANGE");
        ActivityController<MainRDActivity> screen = AppUnderTest.launch(MainRDActivity.class);
        idleUntil(screen.get(), () -> spotShown(screen.get()), 150);
        String before = listeners(screen.get());
        screen.recreate();
        idleUntil(screen.get(), () -> spotShown(screen.get()), 150);
        assertEquals(before, listeners(screen.get()));
    }

    /** How many order listeners the main screen's presenter added, and how many trade limit observers there are. */
    private static String listeners(MainRDActivity main) throws ReflectiveOperationException {
        java.lang.reflect.Field orders = OrdersRepository.class.getDeclaredField("listeners"), observers = TradingPointsRepository.class.getDeclaredField("observers");
        orders.setAccessible(true);
        observers.setAccessible(true);
        return ((List<?>) orders.get(OrdersRepository.getInstance(main))).stream().filter(l -> l.getClass().getName().startsWith(MainRDPresenterImpl.class.getName() + "$")).count()
                + " order listeners, " + ((List<?>) observers.get(TradingPointsRepository.getInstance(main))).size() + " trade limit observers";
    }

    /** The spot section, shown: its market title and price. */
    private static boolean spotShown(MainRDActivity main) {
        View title = main.findViewById(R.id.marketTitle);
        return title != null && title.isShown() && texts(title).equals("BTCUSDT\n");
    }

    /** The futures tab: its buy page with the buy button. */
    private static boolean futuresShown(MainRDActivity main) {
        View buy = main.findViewById(R.id.buyButton);
        return buy != null && buy.isShown();
    }

    /** The mode spinner of the toolbar, set to the label as a user picks it from its list. */
    private static void pick(MainRDActivity main, String label) throws Exception {
        Spinner modes = main.findViewById(R.id.tradingModeSpinner);
        assertTrue(modes.isShown());
        modes.setSelection(TradingTabTest.indexOf(modes, label));
        idleUntil(main, () -> false, 5);
    }

    /** Taps the view of that id (a bottom bar item), shown with a size, and lets the screen follow. */
    private static void tap(MainRDActivity main, int id) throws InterruptedException {
        View view = main.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        idleUntil(main, () -> false, 20);
    }

    /** The view's place in the window, where it is shown with a width and a height, whole. */
    private static Rect onScreen(View view) {
        Rect place = new Rect();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is shown with a size: " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(place));
        assertEquals(name + " lies whole in the window", view.getWidth(), place.width());
        return place;
    }

    /** Rebuilds the main screen from its open drawer: Settings' night switch, or a Trading interface button. */
    private static void rebuildByTouch(MainRDActivity before, NavigationView drawer, int rebuild) throws Exception {
        if (rebuild == R.id.nightModeSwitch) {
            AppUnderTest.touch(DrawerTest.menuRow(drawer, R.id.settings));
            AppUnderTest.slideIn(before); // the drawer closes
            idleUntil(before, () -> AppUnderTest.shownOnScreen(before.getWindow().getDecorView(), rebuild) != null, 50);
            AppUnderTest.touch(before.findViewById(rebuild));
        } else {
            AppUnderTest.touch(DrawerTest.menuRow(drawer, R.id.tradingInterface).findViewById(rebuild));
        }
    }
}
