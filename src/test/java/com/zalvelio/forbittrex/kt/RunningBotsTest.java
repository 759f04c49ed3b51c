package com.zalvelio.forbittrex.kt;

import static com.zalvelio.forbittrex.kt.BotsSectionTest.addAccount;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.createFromSection;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.fragmentView;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.idleUntil;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.loadPurchases;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BMRenteNixListItemsRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRunningRDFragment;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

/** The Running list of the Trading bot section, from the launcher: its rows' broker link, and the bots of another user signed in after a logout. */
@RunWith(RobolectricTestRunner.class)
public class RunningBotsTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = BotsSectionTest.botsExchange();
    }

    @After
    public void tearDown() throws Exception {
        // The bots' store lives as long as the JVM: each test starts with none.
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance("https://trading-bots-db.example/").getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance(com.google.firebase.FirebaseApp.getInstance("tbDatabase")).getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance().getReference("config/botsV2Enabled").removeValue();
        FirebaseDatabase.getInstance().getReference("config/extraBotsEnabled").removeValue();
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * For a user who has not turned the history flag on, the Running list shows its full rows; a bot
     * created from the section shows "Broker bots" in its row, and the link opens the bot manager, which lists the bot.
     */
    @Test
    public void runningRowsBrokerLinkOpensTheBotManagerOfItsList() throws Exception {
        MainRDActivity main = openBotsSection();
        createFromSection(main, "ETH", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        backToMainScreen();
        idleUntil(main, () -> runningRow(main) != null, 50);
        TextView link = runningRow(main).findViewById(R.id.seeBrokerBots);
        assertTrue(texts(runningRow(main)), link.isShown() && main.getString(R.string.broker_bots).equals(link.getText().toString()));
        link.performClick();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BMRenteNixListItemsRDActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        Activity manager = org.robolectric.Robolectric.buildActivity(BMRenteNixListItemsRDActivity.class, next).setup().get();
        View bots = manager.findViewById(R.id.tradingRecyclerView);
        idleUntil(manager, () -> texts(bots).contains("ETH"), 50);
        assertTrue(texts(manager.getWindow().getDecorView()), texts(bots).contains("ETH"));
    }

    /** On the phone screen (texts measured as drawn) the outcome panel shown after Save reads its status lines whole (no add button drawn over them), its close draws and closes the create screen by touch, and the Running list shows both bots' rows whole, the first row's options on screen, its coin apart from its type and its currency apart from its status. */
    @Test
    @Config(qualifiers = BotsSectionTest.SCREEN)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void outcomePanelClosesByTouchAndTwoRunningRowsShow() throws Exception {
        MainRDActivity main = openBotsSection();
        for (String coin : new String[]{"BTC", "ETH"}) {
            Activity create = createFromSection(main, coin, "0.01");
            for (int line : new int[]{R.id.brokerOrderInfoLabel, R.id.brokerOrderInfoStatus}) {
                assertTrue(texts(create.findViewById(line)) + " covered", drawnWhole(create.findViewById(line)));
            }
            assertTrue("the close draws nothing", AppUnderTest.drawsPixels(create.findViewById(R.id.closeBrokerOrderInfoButton)));
            BotsSectionTest.touch(create, create.findViewById(R.id.closeBrokerOrderInfoButton));
            assertTrue(create.isFinishing());
        }
        backToMainScreen();
        ViewGroup list = fragmentView(main, RenteNixRunningRDFragment.class).findViewById(R.id.tradingRecyclerView);
        idleUntil(main, () -> texts(list).contains("BTC") && texts(list).contains("ETH"), 50);
        AppUnderTest.layout(main.getWindow().getDecorView());
        assertTrue("rows laid out: " + list.getChildCount(), list.getChildCount() >= 2);
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int i = 0; i < 2; i++) {
            assertTrue("row " + i + " shown " + shown + " of " + list.getChildAt(i).getHeight() + " px", list.getChildAt(i).getGlobalVisibleRect(shown) && shown.height() == list.getChildAt(i).getHeight());
        }
        View options = list.getChildAt(0).findViewById(R.id.optionsView);
        assertTrue("first row's options shown " + shown, options.getGlobalVisibleRect(shown) && shown.width() == options.getWidth());
        // The coin reads apart from its type, the quote currency apart from the bot's status
        AppUnderTest.readsWholeApartFromText(list.getChildAt(0).findViewById(R.id.tradingMarket), list.getChildAt(0).findViewById(R.id.spotLabel));
        AppUnderTest.readsWholeApartFromText(list.getChildAt(0).findViewById(R.id.currencySymbol), list.getChildAt(0).findViewById(R.id.resumeStatusText));
    }

    /** The section's menu button and a running bot's options each draw pixels when drawn alone; touched, the bot's options show and the section's drawer opens. */
    @Test
    @Config(qualifiers = BotsSectionTest.SCREEN)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sectionMenuAndRowOptionsDrawAndAnswerTouches() throws Exception {
        MainRDActivity main = openBotsSection();
        Activity create = createFromSection(main, "BTC", "0.01");
        BotsSectionTest.touch(create, create.findViewById(R.id.closeBrokerOrderInfoButton));
        backToMainScreen();
        idleUntil(main, () -> runningRow(main) != null, 50);
        View options = runningRow(main).findViewById(R.id.optionsIcon);
        assertTrue("the options draw nothing", AppUnderTest.drawsPixels(options));
        int windows = AppUnderTest.windowRoots().size();
        BotsSectionTest.touch(main, options);
        java.util.List<View> roots = AppUnderTest.windowRoots();
        assertTrue("no options shown", roots.size() > windows && BotsSectionTest.findList(roots.get(roots.size() - 1)) != null);
        View section = main.findViewById(R.id.createBotButton);
        while (!(section instanceof androidx.drawerlayout.widget.DrawerLayout)) section = (View) section.getParent();
        View menu = section.findViewById(R.id.menuButton);
        assertTrue("the menu button draws nothing", AppUnderTest.drawsPixels(menu));
        BotsSectionTest.touch(main, menu);
        AppUnderTest.slideIn(main);
        assertTrue(((androidx.drawerlayout.widget.DrawerLayout) section).isDrawerOpen(section.findViewById(R.id.navView)));
    }

    /** With the legacy store taking every new bot as an extra bot and the history flag on (compact rows), a bot of one operation shows that operation in the Running list. */
    @Test
    public void oneOperationExtraBotShowsItsOperationRow() throws Exception {
        oneOperationExtraBotRow(true);
    }

    /** The same with the history flag off (full rows). */
    @Test
    public void oneOperationExtraBotShowsItsOperationInFullRows() throws Exception {
        oneOperationExtraBotRow(false);
    }

    private void oneOperationExtraBotRow(boolean history) throws Exception {
        FirebaseDatabase.getInstance().getReference("config/botsV2Enabled").setValue(false);
        FirebaseDatabase.getInstance().getReference("config/extraBotsEnabled").setValue(true);
        AppSettings.initialize(org.robolectric.RuntimeEnvironment.getApplication(), null);
        MainRDActivity main = openBotsSection();
        AppSettings.getInstance(main).put("historyEnabled_" + AppSettings.getInstance(main).getTradingMode(), history);
        Activity create = BotsSectionTest.openCreateByTouch(main);
        BotsSectionTest.coinByTouch(create, "BTC");
        BotsSectionTest.touch(create, create.findViewById(R.id.addOperationButton));
        AppUnderTest.choosePopupItem("Buy");
        BotsSectionTest.saveTypedUnits(create, "0.01");
        idleUntil(create, create::isFinishing, 50);
        idleUntil(main, () -> false, 20);
        backToMainScreen();
        idleUntil(main, () -> texts(runningRow(main)).contains("BTC"), 50);
        View operations = runningRow(main).findViewById(R.id.op_view);
        assertTrue(texts(runningRow(main)), operations.isShown() && ((ViewGroup) operations).getChildCount() == 1);
    }

    /** A user who creates eleven bots, one by one (the Running list shows ten a page, the newest first), sees the first of them when he swipes the list down to its end. */
    @Test
    @Config(qualifiers = BotsSectionTest.SCREEN)
    public void firstOfElevenBotsShowsWhenTheRunningListIsSwipedToItsEnd() throws Exception {
        MainRDActivity main = elevenBotsOneByOne();
        String seen = swipedToEthOrEnd(main);
        assertTrue(seen, seen.contains("ETH"));
    }

    /** Of eleven bots, the newest is finished from its row and the user looks at Finished and back at Running: the ten left fit one page, and the last of them (the first created) shows as a bot, not as the loading row. */
    @Test
    @Config(qualifiers = BotsSectionTest.SCREEN)
    public void tenBotsLeftAfterOneOfElevenIsFinishedAllShow() throws Exception {
        MainRDActivity main = elevenBotsOneByOne();
        runningRow(main).findViewById(R.id.optionsIcon).performClick();
        idleUntil(main, () -> false, 3);
        BotsSectionTest.pickPopupEntry(main, "Finish");
        // The user looks at the Finished tab, which lists the bot, and goes back to Running.
        com.google.android.material.tabs.TabLayout tabs = fragmentView(main, com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment.class).findViewById(R.id.tab_layout);
        AppUnderTest.touch(tabs.getTabAt(1).view);
        idleUntil(main, () -> texts(fragmentView(main, com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixFinishedRDFragment.class)).contains("BTC"), 50);
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(main, () -> false, 20);
        String seen = swipedToEthOrEnd(main);
        assertTrue(seen, seen.contains("ETH"));
    }

    /** Eleven bots created from the section one by one, an ETH bot first and then ten BTC bots, back on the main screen after each. */
    private MainRDActivity elevenBotsOneByOne() throws Exception {
        MainRDActivity main = openBotsSection();
        for (int i = 0; i < 11; i++) {
            createFromSection(main, i == 0 ? "ETH" : "BTC", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
            backToMainScreen();
        }
        idleUntil(main, () -> false, 20);
        return main;
    }

    /** The texts the Running list shows as the user swipes it down, until the ETH bot shows or at most twenty swipes. */
    private static String swipedToEthOrEnd(MainRDActivity main) throws Exception {
        return BotsSectionTest.swipedUntil(main, fragmentView(main, RenteNixRunningRDFragment.class).findViewById(R.id.tradingRecyclerView), "ETH", 20);
    }

    /** Whether each pixel the view draws (at least half opaque, drawn alone) shows in its window: the window drawn without the view differs there. */
    private static boolean drawnWhole(View view) {
        View window = view.getRootView();
        int[] alone = AppUnderTest.pixels(view, view.getWidth(), view.getHeight()), with = AppUnderTest.pixels(window, 1080, 1920), at = new int[2];
        view.setVisibility(View.INVISIBLE);
        int[] without = AppUnderTest.pixels(window, 1080, 1920);
        view.setVisibility(View.VISIBLE);
        view.getLocationInWindow(at);
        for (int i = 0; i < alone.length; i++) {
            int screen = (at[1] + i / view.getWidth()) * 1080 + at[0] + i % view.getWidth();
            if (alone[i] >>> 24 >= 128 && with[screen] == without[screen]) return false;
        }
        return true;
    }

    /** After the drawer's logout another user signs in on the sign-in form: he sees only his own bots, and the bot he creates is stored under his id. */
    @Test
    public void anotherUserSignedInAfterALogoutSeesAndStoresOnlyHisOwnBots() throws Exception {
        String first = FirebaseAuth.getInstance().getCurrentUser().getUid();
        MainRDActivity main = openBotsSection();
        createFromSection(main, "BTC", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        backToMainScreen();
        idleUntil(main, () -> texts(runningRow(main)).contains("BTC"), 50);
        // The section's drawer: logout, confirmed.
        View drawer = main.findViewById(R.id.createBotButton);
        while (!(drawer instanceof androidx.drawerlayout.widget.DrawerLayout)) drawer = (View) drawer.getParent();
        drawer.findViewById(R.id.menuButton).performClick();
        idleUntil(main, () -> false, 5);
        com.google.android.material.navigation.NavigationView nav = drawer.findViewById(R.id.navView);
        assertTrue(nav.getMenu().findItem(R.id.logout).isVisible());
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        idleUntil(main, () -> false, 3);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> false, 10);
        // Another user, with his own purchase record, signs in on the profile's sign-in form.
        String second = java.util.UUID.nameUUIDFromBytes("other@example.com".getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", "");
        purchase(second);
        main.findViewById(R.id.storeMenuView).performClick();
        idleUntil(main, () -> false, 10);
        View form = main.findViewById(R.id.loginRootLayout);
        ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.loginEmailText)).getEditText().setText("other@example.com");
        ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.loginPasswordText)).getEditText().setText("secret1");
        form.findViewById(R.id.conditions_check).performClick();
        form.findViewById(R.id.loginButton).performClick();
        idleUntil(main, () -> AppSettings.getInstance(main).isLoggedIn());
        assertEquals(second, FirebaseAuth.getInstance().getCurrentUser().getUid());
        loadPurchases(main);
        main.findViewById(R.id.renteNixMenuView).performClick();
        idleUntil(main, () -> false, 20);
        createFromSection(main, "ETH", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        backToMainScreen();
        idleUntil(main, () -> texts(runningRow(main)).contains("ETH"), 50);
        View running = fragmentView(main, RenteNixRunningRDFragment.class).findViewById(R.id.tradingRecyclerView);
        assertTrue(texts(running), texts(running).contains("ETH") && !texts(running).contains("BTC"));
        assertEquals("ETH", storedMarkets(main, second));
        assertEquals("BTC", storedMarkets(main, first));
    }

    /** The markets of the bots the bots' store holds under a user id. */
    private static String storedMarkets(Activity activity, String uid) throws Exception {
        java.util.concurrent.atomic.AtomicReference<String> markets = new java.util.concurrent.atomic.AtomicReference<>();
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots/" + uid)
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        StringBuilder all = new StringBuilder();
                        for (com.google.firebase.database.DataSnapshot bot : snapshot.getChildren()) all.append(bot.child("market").getValue(String.class));
                        markets.set(all.toString());
                    }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        idleUntil(activity, () -> markets.get() != null, 20);
        return markets.get();
    }

    /** The first row of the Running list, once it shows one. */
    private static View runningRow(MainRDActivity main) {
        View running = fragmentView(main, RenteNixRunningRDFragment.class);
        return running == null ? null : ((ViewGroup) running.findViewById(R.id.tradingRecyclerView)).getChildAt(0);
    }

    private org.robolectric.android.controller.ActivityController<MainRDActivity> mainScreen;

    /** The main screen from the launcher, with the bots licence read and the Trading bot section tapped. */
    private MainRDActivity openBotsSection() throws Exception {
        mainScreen = AppUnderTest.launch(MainRDActivity.class);
        MainRDActivity main = mainScreen.get();
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        idleUntil(main, () -> texts(main.getWindow().getDecorView()).contains("BTCUSDT"));
        loadPurchases(main);
        main.findViewById(R.id.renteNixMenuView).performClick();
        idleUntil(main, () -> main.findViewById(R.id.createBotButton) != null && main.findViewById(R.id.createBotButton).isShown());
        idleUntil(main, () -> false, 10);
        return main;
    }

    /** The user comes back to the main screen from a screen that covered it (the create screen). */
    private void backToMainScreen() {
        mainScreen.pause().resume();
    }

    private static void purchase(String uid) {
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/renteNixPurchased").setValue(true);
    }
}
