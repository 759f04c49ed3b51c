package com.zalvelio.forbittrex.mainscreen;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.features.MarketsScreensTest;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTAddAccountActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.TransactionsHistoryRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.WalletHistoryActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.WebTutorialsRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.TradingTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawers of the main screen's sections, opened by their menu buttons, and their entries tapped. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("DRAWKEY01", "DRAWSECRET01", true);
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setApiKey("DRAWKEY01", 1);
        settings.setSecretKey("DRAWSECRET01", 1);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("EXCHANGE");
        // the main screen reopens on the section last shown: each test starts on the first
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).saveSection("");
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void sectionDrawerEntriesOpenWhatTheyName() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        NavigationView drawer = openDrawer(main, R.id.marketsMenuView);

        Intent share = tap(main, drawer, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }

    /** The futures Trading tab's orders page puts the main drawer's button in the action bar's menu. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void mainDrawerEntriesOpenWhatTheyName() throws Exception {
        MainRDActivity main = futuresOrdersPage();
        assertEquals(MarketsRDActivity.class.getName(), tap(main, openMainDrawer(main), R.id.markets).getComponent().getClassName());
        assertEquals(TransactionsHistoryRDActivity.class.getName(), tap(main, openMainDrawer(main), R.id.showTransactions).getComponent().getClassName());
        assertEquals(WalletHistoryActivity.class.getName(), tap(main, openMainDrawer(main), R.id.showWallet).getComponent().getClassName());
        assertEquals(WebTutorialsRDActivity.class.getName(), tap(main, openMainDrawer(main), R.id.showTutorial).getComponent().getClassName());

        NavigationView drawer = openMainDrawer(main);
        assertTrue(drawer.getMenu().findItem(R.id.login).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.login, 0);
        idleUntil(main, () -> signInForm(main), 50);
        assertTrue("login shows the sign-in form", signInForm(main));
    }

    /** With the demo menu on, the main drawer's Transactions row reads its demo label whole, apart from the row's title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void mainDrawersTransactionsRowReadsItsDemoLabelWhole() throws Exception {
        MainRDActivity main = futuresOrdersPage();
        View row = menuRow(openMainDrawer(main), R.id.showTransactions);
        TextView demo = row.findViewById(R.id.demoTitle);
        assertEquals(main.getString(R.string.demo_trading), demo.getText().toString());
        AppUnderTest.readsWholeApartFromText((TextView) MarketsScreensTest.find(row, main.getString(R.string.transactions_short)), demo);
        AppUnderTest.readsWholeApartFrom(demo, row.findViewById(R.id.demoIcon));
        assertTrue("the demo icon draws", AppUnderTest.drawsPixels(row.findViewById(R.id.demoIcon)));
    }

    /**
     * The drawer's Trading interface buttons Advanced, Lite and Optimal read clearly on their backgrounds in
     * night mode and, after Settings' night switch was touched, in day mode; the selected one's background stands apart.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tradingInterfaceButtonsReadInNightAndDayMode() throws Exception {
        ActivityController<MainRDActivity> screen = AppUnderTest.launch(MainRDActivity.class);
        for (String mode : new String[]{"night", "day"}) {
            MainRDActivity main = screen.get();
            if (mode.equals("day")) AppUnderTest.touch(main.findViewById(R.id.tradingMenuView)); // rebuilt on Settings
            idleUntil(main, () -> AppUnderTest.shownOnScreen(main.getWindow().getDecorView(), R.id.menuButton) != null, 150);
            NavigationView drawer = AppUnderTest.openShownDrawer(main);
            View row = menuRow(drawer, R.id.tradingInterface);
            java.util.Set<Integer> backs = new java.util.HashSet<>();
            for (int id : new int[]{R.id.advancedButton, R.id.liteButton, R.id.optimalButton}) {
                TextView button = row.findViewById(id);
                int[] px = AppUnderTest.pixels(button, button.getWidth(), button.getHeight());
                backs.add(px[px.length - 1]);
                float text = Color.luminance(button.getCurrentTextColor()), back = Color.luminance(px[px.length - 1]);
                float contrast = (Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f);
                assertTrue(mode + ": " + button.getText() + " reads at a contrast of " + contrast, contrast >= 4.5f);
            }
            assertEquals(mode + ": the selected interface's background stands apart from the others'", 2, backs.size());
            if (mode.equals("day")) break;
            AppUnderTest.touch(menuRow(drawer, R.id.settings));
            AppUnderTest.slideIn(main); // the drawer closes
            idleUntil(main, () -> AppUnderTest.shownOnScreen(main.getWindow().getDecorView(), R.id.nightModeSwitch) != null, 50);
            AppUnderTest.touch(main.findViewById(R.id.nightModeSwitch));
            idleUntil(main, () -> screen.get() != main, 50);
        }
    }

    /** In futures mode the action bar shows the main drawer's button (on the Trading tab's orders page); a touch opens the drawer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void futuresMainScreenShowsTheMainDrawersButton() throws Exception {
        NavigationView drawer = openMainDrawer(futuresOrdersPage());
        assertTrue(drawer.getMenu().findItem(R.id.markets).isVisible());
    }

    /**
     * In futures mode, Add to favorites touched in the main drawer makes the market the Trading tab shows
     * (BTCUSDT) a favourite: the favourites list opened by touch from the buy page lists it; ETHUSDT added there and
     * touched in the list switches the buy page to ETHUSDT (its amount in ETH), whose star shows it a favourite and,
     * touched, takes it out.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addToFavoritesIsListedInTheBuyPagesFavourites() throws Exception {
        MainRDActivity main = futuresOrdersPage();
        AppUnderTest.touch(MarketsScreensTest.find(openMainDrawer(main), "Add to favorites"));
        AppUnderTest.slideIn(main); // the drawer closes
        View buy = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        AppUnderTest.touch(TradingTabTest.tabs(buy).getTabAt(0).view);
        idleUntil(main, () -> TradingTabTest.onScreen(buy), 100);
        TradingTabTest.pickFavourite(main, buy, "BTCUSDT", "ETHUSDT");
        TextView coin = buy.findViewById(R.id.amountCoin);
        idleUntil(main, () -> coin.getText().toString().equals("ETH"), 100);
        assertEquals(AppUnderTest.texts(buy, "|"), "ETH", coin.getText().toString());
        android.widget.CompoundButton star = buy.findViewById(R.id.addToFavorites);
        idleUntil(main, star::isChecked, 50); // ETHUSDT is a favourite: the buy page's star touched takes it out
        AppUnderTest.touch(star);
        AppSettings settings = AppSettings.getInstance(main);
        idleUntil(main, () -> !settings.getFavoritesText(settings.getMarketType()).contains("ETHUSDT"), 20);
        String stored = settings.getFavoritesText(settings.getMarketType());
        assertTrue(stored, stored.contains("BTCUSDT") && !stored.contains("ETHUSDT"));
    }

    @Test
    public void sectionDrawerShowsOnlyItsGroups() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        Menu menu = openDrawer(main, R.id.marketsMenuView).getMenu();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) shown.add(main.getResources().getResourceEntryName(menu.getItem(i).getItemId()));
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("tradingInterface", "settings", "login", "support", "share")));
        for (String hidden : new String[] {"markets", "showWallet", "showTransactions", "newSCSession", "addBKCopier",
                "tbNew", "quickBotSettings", "signalProvidersDisclaimer", "logout", "trading_section", "bots_section"}) {
            assertFalse(shown.toString(), shown.contains(hidden));
        }
    }

    @Test
    public void profileDrawerOpensAndItsLogoutSignsOut() throws Exception {
        MainRDActivity main = signedInFromLauncher();
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(settings.isSessionActive());
        NavigationView drawer = openDrawer(main, R.id.storeMenuView);
        assertTrue(drawer.getMenu().findItem(R.id.logout).isVisible());

        drawer.getMenu().performIdentifierAction(R.id.logout, 0);
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_confirmation_text), ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> !settings.isLoggedIn() && signInForm(main));
        assertFalse(settings.isLoggedIn());
        assertTrue("the sign-in form is shown", signInForm(main));
    }

    /**
     * In the drawers of the Positions and markets section, Copy trading's three pages, the Trading bot section
     * and the profile, the settings, account and tutorial entries open what they name, as the main drawer's do.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sectionDrawersSettingsAccountAndTutorialEntriesOpenWhatTheyName() throws Exception {
        MainRDActivity main = signedInFromLauncher();
        Map<Integer, String> opens = new LinkedHashMap<>();
        opens.put(R.id.settings, "SETTINGS_FRAGMENT");
        opens.put(R.id.exchangeAccount, KTAddAccountActivity.class.getName());
        opens.put(R.id.switchAccount, KTChooseAccountActivity.class.getName());
        opens.put(R.id.account, "STORE_FRAGMENT");
        opens.put(R.id.showTutorial, WebTutorialsRDActivity.class.getName());
        opens.put(R.id.ctmeTutorial, WebTutorialsRDActivity.class.getName());
        int[][] drawers = {{R.id.marketsMenuView, 0}, {R.id.ralvoVoMenuView, R.id.ralvoVoButton}, {R.id.ralvoVoMenuView, R.id.signalsButton},
                {R.id.ralvoVoMenuView, R.id.brokerButton}, {R.id.renteNixMenuView, 0}, {R.id.storeMenuView, 0}};
        for (int[] section : drawers) {
            for (Map.Entry<Integer, String> entry : opens.entrySet()) {
                // Ctme tutorial is in the copy experts' drawer only
                if (entry.getKey() == R.id.ctmeTutorial && section[1] != R.id.ralvoVoButton) continue;
                NavigationView drawer = openDrawer(main, section[0], section[1]);
                String name = main.getResources().getResourceEntryName(section[0]) + "/" + main.getResources().getResourceEntryName(entry.getKey());
                assertTrue(name + " is shown", drawer.getMenu().findItem(entry.getKey()).isVisible());
                shadowOf(main).clearNextStartedActivities();
                drawer.getMenu().performIdentifierAction(entry.getKey(), 0);
                boolean[] opened = {false};
                idleUntil(main, () -> opened[0] = opened(main, entry.getValue()), 20);
                assertTrue(name + " opens " + entry.getValue(), opened[0]);
            }
        }
    }

    /**
     * On Copy trading's Signals and Broker pages the drawer's "Ctsg tutorial" and "Bk tutorial" rows,
     * touched, open the tutorial screen on their page's tutorial (9 and 6, as the pages' own tutorial buttons do).
     * Its web view loads that step's address of the remote config.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void signalsAndBrokerDrawersTutorialRowsOpenTheirPagesTutorial() throws Exception {
        DatabaseReference config = FirebaseDatabase.getInstance().getReference().child("config");
        config.child("stepUrl9").setValue("https://tutorials.example/step9.html");
        config.child("stepUrl6").setValue("https://tutorials.example/step6.html");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        int[][] rows = {{R.id.signalsButton, R.id.ctsgTutorial, 9}, {R.id.brokerButton, R.id.bkTutorial, 6}};
        for (int[] row : rows) {
            NavigationView drawer = openDrawer(main, R.id.ralvoVoMenuView, row[0]);
            shadowOf(main).clearNextStartedActivities();
            AppUnderTest.touch(menuRow(drawer, row[1]));
            String name = main.getResources().getResourceEntryName(row[1]);
            Intent tutorial = started(main, name);
            assertEquals(WebTutorialsRDActivity.class.getName(), tutorial.getComponent().getClassName());
            assertEquals(name, row[2], tutorial.getIntExtra("TUTORIAL_ID", 0));
            ActivityController<WebTutorialsRDActivity> screen = Robolectric.buildActivity(WebTutorialsRDActivity.class, tutorial).setup();
            WebView web = screen.get().findViewById(R.id.webView);
            assertEquals(name, "https://tutorials.example/step" + row[2] + ".html", shadowOf(web).getLastLoadedUrl());
            screen.destroy(); // stops the page's five-second reload
        }
        config.child("stepUrl9").removeValue();
        config.child("stepUrl6").removeValue();
    }

    /** The drawer's row of that menu item, its list scrolled down as a user does until the row is laid out. */
    public static View menuRow(NavigationView drawer, int item) {
        RecyclerView list = (RecyclerView) drawer.getChildAt(0);
        View row = rowOf(list, item);
        for (int i = 0; i < 20 && row == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppUnderTest.layout(drawer.getRootView());
            row = rowOf(list, item);
        }
        return row;
    }

    private static View rowOf(View view, int item) {
        if (view instanceof MenuView.ItemView && ((MenuView.ItemView) view).getItemData() != null
                && ((MenuView.ItemView) view).getItemData().getItemId() == item) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) view).getChildAt(i), item);
            if (found != null) return found;
        }
        return null;
    }

    /** The main screen, started from the launcher, with a user signed in. */
    private static MainRDActivity signedInFromLauncher() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.login("drawer@example.com", "secret1", main).subscribe();
        idleUntil(main, settings::isSessionActive);
        return main;
    }

    /** Selects the section by a touch on its tab, taps the menu button it shows; returns the drawer that opened. */
    private static NavigationView openDrawer(MainRDActivity main, int section) throws Exception {
        return openDrawer(main, section, 0);
    }

    /** As {@link #openDrawer(MainRDActivity, int)}, touching the section's page button first (none for 0). */
    private static NavigationView openDrawer(MainRDActivity main, int section, int page) throws Exception {
        AppUnderTest.touch(main.findViewById(section));
        idleUntil(main, () -> false, 20);
        if (page != 0) {
            View button = AppUnderTest.shownOnScreen(main.getWindow().getDecorView(), page);
            AppUnderTest.touch(button);
            // Robolectric does not bring ViewPager2's smooth scroll to its end: the pager is settled on the page the button chose
            View screen = button;
            while (!(screen.findViewById(R.id.viewPager) instanceof ViewPager2)) screen = (View) screen.getParent();
            ViewPager2 pages = screen.findViewById(R.id.viewPager);
            pages.setCurrentItem(pages.getCurrentItem(), false);
            idleUntil(main, () -> false, 20);
        }
        return AppUnderTest.openShownDrawer(main);
    }

    /** The main screen from the launcher in futures mode, its Trading tab's orders page selected. */
    private static MainRDActivity futuresOrdersPage() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setTradingMode("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        main.findViewById(R.id.tradingMenuView).performClick();
        idleUntil(main, () -> main.getSupportFragmentManager().findFragmentByTag("f0") != null, 150);
        View pager = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        while (!(pager instanceof ViewPager2)) pager = (View) pager.getParent();
        ((TabLayout) ((View) pager.getParent()).findViewById(R.id.tab_layout)).getTabAt(2).select();
        return main;
    }

    /** Touches the menu button the action bar shows; returns the main screen's drawer, open. */
    private static NavigationView openMainDrawer(MainRDActivity main) throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        idleUntil(main, () -> AppUnderTest.shownOnScreen(toolbar, R.id.menuButton) != null, 150);
        View button = AppUnderTest.shownOnScreen(toolbar, R.id.menuButton);
        assertNotNull("the action bar shows the menu button", button);
        AppUnderTest.touch(button);
        DrawerLayout layout = main.findViewById(R.id.drawerLayout);
        NavigationView drawer = layout.findViewById(R.id.navView);
        AppUnderTest.slideIn(main);
        assertTrue("the main drawer is open", layout.isDrawerOpen(drawer));
        return drawer;
    }

    /** Taps the drawer's entry; returns the screen it started. */
    private static Intent tap(MainRDActivity main, NavigationView drawer, int entry) throws Exception {
        assertTrue(drawer.getMenu().findItem(entry).isVisible());
        drawer.getMenu().performIdentifierAction(entry, 0);
        return started(main, main.getResources().getResourceEntryName(entry));
    }

    /** The screen the entry just pressed started; fails naming the entry when it opened nothing. */
    private static Intent started(MainRDActivity main, String entry) throws Exception {
        Intent[] started = {null};
        idleUntil(main, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 20);
        assertNotNull(entry + " opened nothing", started[0]);
        return started[0];
    }

    /** The section fragment of that tag is shown, or the screen of that class was started (and is taken). */
    private static boolean opened(MainRDActivity main, String screen) {
        Fragment section = main.getSupportFragmentManager().findFragmentByTag(screen);
        if (section != null) return section.isVisible();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null && screen.equals(next.getComponent().getClassName());
    }

    /** The profile shows the sign-in form. */
    private static boolean signInForm(MainRDActivity main) {
        View form = main.findViewById(R.id.loginRootLayout);
        View button = form == null ? null : form.findViewById(R.id.loginButton);
        return button != null && button.isShown();
    }
}
