package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateRenteNixNewRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.PumpRDFragment;
import exchangestub.ExchangeServer;

/** The Trading bot section of the main screen, driven as a user does, with the default config. */
@RunWith(RobolectricTestRunner.class)
public class BotsSectionTest {

    /** The phone screen the touch tests lay the app out on: 1080 x 1920. */
    static final String SCREEN = "w360dp-h640dp-xxhdpi";

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = botsExchange();
    }

    /**
     * The exchange with the bots' account (USDT and BTC), a signed-in user with the test's own purchase record of the
     * bots licence, the settings core and the markets loaded.
     */
    static ExchangeServer botsExchange() throws Exception {
        ExchangeServer server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("BOTSKEY0000001", "BOTSSECRET", true);
        server.setBalance("BOTSKEY0000001", "UNIFIED", "USDT", 20000);
        server.setBalance("BOTSKEY0000001", "UNIFIED", "BTC", 1);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("botsuser@example.com", "secret1");
        // The test's own purchase record of the bots licence for this account.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/renteNixPurchased").setValue(true);
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();
        return server;
    }

    @After
    public void tearDown() throws Exception {
        // The bots' stores live as long as the JVM: each test starts with none.
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance("https://bots-db-finished.example/").getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance("https://trading-bots-db.example/").getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance("https://trading-bots-finished-db.example/").getReference("tradingBots").removeValue();
        FirebaseDatabase.getInstance().getReference("config/botsV2Enabled").removeValue();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setBrokerApiKey("", 1); // a sub-account a test set up
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void tradingBotSectionShowsItsTabsAndLists() throws Exception {
        Activity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idleUntil(main, () -> texts(root(main)).contains("BTCUSDT"));
        main.findViewById(R.id.renteNixMenuView).performClick();
        String tabTitle = main.getString(R.string.trading_bot_tab_title);
        String running = main.getString(R.string.running).toUpperCase();
        idleUntil(main, () -> texts(root(main)).contains(tabTitle) && texts(root(main)).contains(running));
        String shown = texts(root(main));
        assertTrue(shown, shown.contains(tabTitle));
        assertTrue(shown, shown.contains(main.getString(R.string.signal_bot_tab_title)));
        assertTrue(shown, shown.contains(running));
    }

    /** The create screen finishes its layout; its coin, operation and units fields are used by touch. */
    @Test
    public void createScreenIsLaidOutAndItsFieldsAreUsable() throws Exception {
        Activity create = createBot("BTC", "0.01");
        EditText units = (EditText) find(create.findViewById(R.id.botsRecyclerView), R.id.opUnitsValue);
        assertTrue(units.isShown() && units.getWidth() > 0);
        assertEquals("0.01", units.getText().toString());
        assertEquals("BTC", ((android.widget.Spinner) create.findViewById(R.id.selectCoinSpinner)).getSelectedItem());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) create.findViewById(R.id.botsRecyclerView)).getAdapter().getItemCount());
    }

    /** A key added on the add-account screen is valid for the bots section, whose Create bot button, touched, opens the create screen. */
    @Test
    @Config(qualifiers = SCREEN)
    public void keyAddedOnTheAddAccountScreenOpensBotCreation() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        AppUnderTest.touch(main.findViewById(R.id.createBotButton));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(shownTexts(), CreateRenteNixNewRDActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The bots drawer's new bot opens the create screen, as the section's Create bot button does. */
    @Test
    public void drawersNewBotOpensBotCreation() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        com.google.android.material.navigation.NavigationView drawer = AppUnderTest.openShownDrawer(main);
        assertTrue(drawer.getMenu().findItem(R.id.tbNew).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.tbNew, 0);
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(shownTexts(), CreateRenteNixNewRDActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** With the default config two bots on two markets are created from the section, their outcome shows and both are stored. */
    @Test
    public void twoBotsCreatedFromTheSectionAreStored() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection();
        for (String coin : new String[]{"BTC", "ETH"}) {
            Activity create = createFromSection(main, coin, "0.01");
            assertTrue(texts(create.findViewById(R.id.brokerOrderInfoView)), texts(create.findViewById(R.id.brokerOrderInfoStatus)).contains(main.getString(R.string.finished)));
            create.findViewById(R.id.closeBrokerOrderInfoButton).performClick();
            assertTrue(create.isFinishing());
        }
        // Both bots are stored in the bots' store of the account.
        java.util.concurrent.atomic.AtomicLong stored = new java.util.concurrent.atomic.AtomicLong(-1);
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) { stored.set(snapshot.getChildrenCount()); }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        idleUntil(main, () -> stored.get() >= 0, 20);
        assertEquals(2, stored.get());
        // The section's running list shows both bots once the main screen comes back.
        mainScreen.pause().resume();
        androidx.recyclerview.widget.RecyclerView running = main.findViewById(R.id.tradingRecyclerView);
        idleUntil(main, () -> runningRow(main, "BTC") != null && runningRow(main, "ETH") != null, 50);
        assertEquals(2, running.getAdapter().getItemCount());
        assertTrue(texts(running), runningRow(main, "BTC") != null && runningRow(main, "ETH") != null);
    }

    /** The buy's units typed and Save touched right after: zero is refused, BTC 0.01 and then ETH 0.2 are created with their units. */
    @Test
    @Config(qualifiers = SCREEN)
    public void unitsTypedAndSavedAtOnceAreTaken() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        Activity create = createByTouch(main, "BTC");
        saveTypedUnits(create, "0");
        assertTrue(shownTexts(), shownTexts().contains(main.getString(R.string.introduce_units_error)));
        touch(create, ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE));
        for (String[] bot : new String[][]{{"BTC", "0.01"}, {"ETH", "0.2"}}) {
            Activity saved = saveTypedUnits(bot[0].equals("BTC") ? create : createByTouch(main, bot[0]), bot[1]);
            assertTrue(shownTexts(), texts(saved.findViewById(R.id.brokerOrderInfoStatus)).contains(main.getString(R.string.finished)));
            touch(saved, saved.findViewById(R.id.closeBrokerOrderInfoButton));
        }
        // Each stored bot's first operation buys the units typed for it ("B/USDT_BTC/<price>/<units>/...").
        java.util.Map<String, String> buys = new java.util.concurrent.ConcurrentHashMap<>();
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) { for (com.google.firebase.database.DataSnapshot bot : snapshot.getChildren()) buys.put(bot.child("market").getValue(String.class), bot.child("operations").getValue(String.class).split(";")[0]); }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        idleUntil(main, () -> buys.size() == 2, 20);
        assertEquals(String.valueOf(buys), java.util.Set.of("BTC", "ETH"), buys.keySet());
        assertEquals(buys.get("BTC"), "0.01", buys.get("BTC").split("/")[3]);
        assertEquals(buys.get("ETH"), "0.2", buys.get("ETH").split("/")[3]);
    }

    /** The section's Create bot touched; on the screen it opens the coin typed and picked by touch, a buy and a sell added. */
    static Activity createByTouch(Activity main, String coin) throws Exception {
        Activity create = openCreateByTouch(main);
        coinByTouch(create, coin);
        for (String operation : new String[]{"Buy", "Sell"}) {
            touch(create, create.findViewById(R.id.addOperationButton));
            AppUnderTest.choosePopupItem(operation);
        }
        return create;
    }

    /** The create screen the section's Create bot opens, touched. */
    static Activity openCreateByTouch(Activity main) throws Exception {
        touch(main, main.findViewById(R.id.createBotButton));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        Activity create = Robolectric.buildActivity(CreateRenteNixNewRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(create, () -> false, 5);
        return create;
    }

    /** The coin typed by touch and picked by touch in the list of coins it matches. */
    static void coinByTouch(Activity create, String coin) throws Exception {
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(create.findViewById(R.id.coinEditText), coin);
        android.widget.Spinner coins = create.findViewById(R.id.selectCoinSpinner);
        idleUntil(create, () -> coins.getCount() > 0 && coin.equals(coins.getItemAtPosition(0)));
        pickByTouch(create, coins, 0);
        idleUntil(create, () -> false, 10);
    }

    /**
     * The create form scrolls: as opened and with a buy and a sell added, its coin, price, market, account
     * and mode controls are dragged onto the screen and used by touch; the bot saved keeps the market and mode picked.
     * The buy and the sell, added under ETH/BTC, show and are stored with the new coin's bid and ask.
     */
    @Test
    @Config(qualifiers = SCREEN)
    public void createFormsControlsAreDraggedOnToTheScreen() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity create = openCreateByTouch(openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class)));
        useFormByTouch(create, "BTC", "ETH", "EXCHANGE");
        for (String operation : new String[]{"Buy", "Sell"}) {
            dragOnto(create, create.findViewById(R.id.addOperationButton));
            touch(create, create.findViewById(R.id.addOperationButton));
            AppUnderTest.choosePopupItem(operation);
        }
        useFormByTouch(create, "USDT", "BTC", "EXCHANGE"); // a spot account offers the one mode
        // The buy and the sell added under ETH/BTC now show BTC's bid and ask at the exchange.
        com.google.gson.JsonObject ticker;
        try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL(server.baseUrl().replaceAll("/$", "") + "/v5/market/tickers?category=spot&symbol=BTCUSDT").openStream())) {
            ticker = com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        }
        double[] prices = {ticker.get("bid1Price").getAsDouble(), ticker.get("ask1Price").getAsDouble()};
        androidx.recyclerview.widget.RecyclerView rows = create.findViewById(R.id.botsRecyclerView);
        for (int op = 0; op < 2; op++) {
            int at = op;
            rows.scrollToPosition(at);
            java.util.function.DoubleSupplier shown = () -> rows.findViewHolderForAdapterPosition(at) == null ? 0 : Double.parseDouble("0" + texts(rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.opPriceValue)).trim());
            idleUntil(create, () -> shown.getAsDouble() == prices[at], 30);
            assertEquals("row " + at, prices[at], shown.getAsDouble(), 0);
        }
        assertTrue(shownTexts(), texts(saveTypedUnits(create, "0.01").findViewById(R.id.brokerOrderInfoStatus)).contains(create.getString(R.string.finished)));
        java.util.List<String> stored = new java.util.concurrent.CopyOnWriteArrayList<>();
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) { for (com.google.firebase.database.DataSnapshot bot : snapshot.getChildren()) stored.add(bot.child("tradingMarket").getValue(String.class) + "/" + bot.child("tradingMode").getValue(String.class) + "/" + bot.child("market").getValue(String.class) + " " + bot.child("operations").getValue(String.class)); }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        idleUntil(create, () -> !stored.isEmpty(), 20);
        assertEquals(stored.toString(), 1, stored.size());
        String[] operations = stored.get(0).split(" ", 2)[1].split(";");
        assertEquals("USDT/EXCHANGE/BTC", stored.get(0).split(" ")[0]);
        for (int op = 0; op < 2; op++) assertEquals(stored.get(0), prices[op], Double.parseDouble(operations[op].split("/")[2]), 0);
    }

    /** Each of the form's controls dragged onto the screen and used by touch: the market and mode picked, the coin typed and picked, the price touched (it shows), the account's choice opened. */
    static void useFormByTouch(Activity create, String market, String coin, String mode) throws Exception {
        pickOnForm(create, create.findViewById(R.id.marketSpinner), market);
        dragOnto(create, create.findViewById(R.id.coinView));
        coinByTouch(create, coin);
        TextView price = create.findViewById(R.id.currentCoinValue);
        dragOnto(create, price);
        touch(create, price);
        idleUntil(create, () -> price.length() > 0, 30);
        assertTrue("no price shown for " + coin, price.length() > 0);
        dragOnto(create, create.findViewById(R.id.accountContainer));
        touch(create, create.findViewById(R.id.accountContainer));
        android.content.Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        pickOnForm(create, create.findViewById(R.id.tradingModeSpinner), mode);
    }

    /** The spinner dragged onto the screen and the entry of that label picked by touch. */
    static void pickOnForm(Activity create, android.widget.Spinner spinner, String label) throws Exception {
        dragOnto(create, spinner);
        pickByTouch(create, spinner, com.zalvelio.forbittrex.trading.TradingTabTest.indexOf(spinner, label));
        assertEquals(label, spinner.getSelectedItem());
    }

    /** A finger drags the screen up or down (frames drawn after each drag) until the view lies whole on it below the toolbar; fails if it never does. */
    static void dragOnto(Activity create, View view) throws Exception {
        dragOnto(create, create.getWindow().getDecorView(), create.findViewById(R.id.appbar), view);
    }

    /** {@link #dragOnto(Activity, View)} in a window over the shown activity (a sheet), below its bar (none: its top). */
    static void dragOnto(Activity shown, View window, View bar, View view) throws Exception {
        int[] at = new int[2], barAt = new int[2];
        for (int drag = 0; drag < 15; drag++) {
            AppUnderTest.slideIn(shown);
            AppUnderTest.layout(window);
            view.getLocationInWindow(at);
            if (bar != null) bar.getLocationInWindow(barAt);
            int top = bar == null ? 0 : barAt[1] + bar.getHeight();
            if (view.isShown() && view.getHeight() > 0 && at[1] >= top && at[1] + view.getHeight() <= 1920) return;
            float from = at[1] < top ? 700 : 1300, to = at[1] < top ? 1300 : 700;
            for (int step = 0; step <= 12; step++) { // moved in ten steps, then held still before it lifts (no fling)
                int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, step * 50, action, 540, from + (to - from) * Math.min(step, 10) / 10, 0));
            }
        }
        throw new AssertionError("not dragged onto the screen: " + view + " at " + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
    }

    /** The buy's units typed by touch and Save touched in the toolbar's menu right after; waits for the outcome or a message. */
    static Activity saveTypedUnits(Activity create, String units) throws Exception {
        androidx.recyclerview.widget.RecyclerView operations = create.findViewById(R.id.botsRecyclerView);
        operations.scrollToPosition(0); // swiped back up to the buy, the first operation (the list shows the one added last)
        idleUntil(create, () -> operations.findViewHolderForAdapterPosition(0) != null, 10);
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(operations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.opUnitsValue), units);
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        touch(create, overflowButton(create.findViewById(R.id.toolbar)));
        AppUnderTest.choosePopupItem("Save new bot");
        String finished = create.getString(R.string.finished), withErrors = create.getString(R.string.finished_with_errors);
        idleUntil(create, () -> {
            String status = texts(create.findViewById(R.id.brokerOrderInfoStatus));
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != before || status.contains(finished) || status.contains(withErrors);
        }, 150);
        return create;
    }

    /** Eleven bots created from the section (the tenth on ETH, the others on BTC) and finished from the Running list, the newest first: the Finished tab (ten a page, the last finished first), shown again after a look at Running, shows the ETH bot as the user swipes it down to its end. */
    @Test
    @Config(qualifiers = SCREEN)
    public void elevenFinishedBotsAllShowWhenFinishedIsShownAgain() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection();
        for (int i = 0; i < 11; i++) {
            createFromSection(main, i == 9 ? "ETH" : "BTC", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        }
        Class<?> runningTab = com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRunningRDFragment.class;
        for (int i = 0; i < 11; i++) {
            int left = 11 - i;
            mainScreen.pause().resume();
            androidx.recyclerview.widget.RecyclerView running = fragmentView(main, runningTab).findViewById(R.id.tradingRecyclerView);
            idleUntil(main, () -> running.getAdapter().getItemCount() == (left > 10 ? 11 : left), 50); // ten bots and the loading row, or the bots left
            touch(main, running.getChildAt(0).findViewById(R.id.optionsIcon));
            AppUnderTest.choosePopupItem("Finish");
            idleUntil(main, () -> false, 10);
        }
        com.google.android.material.tabs.TabLayout tabs = fragmentView(main, com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment.class).findViewById(R.id.tab_layout);
        Class<?> finishedTab = com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixFinishedRDFragment.class;
        AppUnderTest.touch(tabs.getTabAt(1).view);
        idleUntil(main, () -> texts(fragmentView(main, finishedTab)).contains("BTC"), 50);
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(main, () -> false, 10);
        AppUnderTest.touch(tabs.getTabAt(1).view);
        idleUntil(main, () -> false, 20);
        String seen = swipedUntil(main, fragmentView(main, finishedTab).findViewById(R.id.tradingRecyclerView), "ETH", 60); // its rows are taller than the list
        assertTrue(seen, seen.contains("ETH"));
    }

    /** The texts the list shows as the user swipes it down, until the text shows or after at most that many swipes. */
    static String swipedUntil(Activity main, ViewGroup list, String text, int swipes) throws Exception {
        StringBuilder seen = new StringBuilder(texts(list));
        for (int swipe = 0; swipe < swipes && !seen.toString().contains(text); swipe++) {
            swipeUp(main, list);
            seen.append(texts(list));
        }
        return seen.toString();
    }

    /** A finger drags the list up by most of its height, moved in ten steps and held still before it lifts (no fling). */
    static void swipeUp(Activity main, View list) throws Exception {
        View window = main.getWindow().getDecorView();
        AppUnderTest.layout(window);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float from = at[1] + list.getHeight() * 0.8f, to = at[1] + list.getHeight() * 0.2f;
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, step * 50, action, 540, from + (to - from) * Math.min(step, 10) / 10, 0));
        }
        idleUntil(main, () -> false, 5);
    }

    /** A bot stopped from the running list by touch shows in Finished (its tab touched) with its result and no longer in Running. */
    @Test
    @Config(qualifiers = SCREEN)
    public void stoppedBotShowsInFinishedNotInRunning() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection();
        createFromSection(main, "BTC", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        stopRunningBotAndSeeItFinished(main);
    }

    /** Stops the running list's first bot by touch; it shows in Finished (its tab touched) with its result and no longer in Running (touched again). */
    static void stopRunningBotAndSeeItFinished(Activity main) throws Exception {
        mainScreen.pause().resume();
        Class<?> runningTab = com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRunningRDFragment.class;
        idleUntil(main, () -> texts(fragmentView(main, runningTab)).contains("BTC"), 50);
        ((ViewGroup) fragmentView(main, runningTab).findViewById(R.id.tradingRecyclerView)).getChildAt(0).findViewById(R.id.optionsIcon).performClick();
        idleUntil(main, () -> false, 3);
        pickPopupEntry(main, "Finish");
        // The Finished tab lists the bot with its result.
        com.google.android.material.tabs.TabLayout tabs = fragmentView(main, com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment.class).findViewById(R.id.tab_layout);
        AppUnderTest.touch(tabs.getTabAt(1).view);
        Class<?> finishedTab = com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixFinishedRDFragment.class;
        idleUntil(main, () -> texts(fragmentView(main, finishedTab)).contains("BTC"), 50);
        View finished = fragmentView(main, finishedTab).findViewById(R.id.tradingRecyclerView);
        assertEquals(texts(finished), 1, ((androidx.recyclerview.widget.RecyclerView) finished).getAdapter().getItemCount());
        assertTrue(texts(finished), texts(finished).contains("BTC") && texts(finished.findViewById(R.id.resultStatusText)).contains("USDT"));
        // Back on Running, the bot is not listed again.
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(main, () -> fragmentView(main, runningTab) != null && fragmentView(main, runningTab).findViewById(R.id.emptyView).isShown(), 50);
        assertTrue(texts(fragmentView(main, runningTab)), !texts(fragmentView(main, runningTab).findViewById(R.id.tradingRecyclerView)).contains("BTC"));
    }

    /** Of two running bots, the one finished from its row shows under Finished; the other still shows under Running. */
    @Test
    public void otherBotStillRunsAfterOneIsStopped() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        createFromSection(main, "BTC", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        createFromSection(main, "ETH", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        com.google.android.material.tabs.TabLayout tabs = fragmentView(main, com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment.class).findViewById(R.id.tab_layout);
        tabs.getTabAt(0).view.performClick();
        Class<?> runningTab = com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRunningRDFragment.class;
        idleUntil(main, () -> runningRow(main, "ETH") != null && runningRow(main, "BTC") != null, 50);
        runningRow(main, "BTC").findViewById(R.id.optionsIcon).performClick();
        idleUntil(main, () -> false, 3);
        pickPopupEntry(main, "Finish");
        tabs.getTabAt(1).view.performClick();
        Class<?> finishedTab = com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixFinishedRDFragment.class;
        idleUntil(main, () -> texts(fragmentView(main, finishedTab)).contains("BTC"), 50);
        String finished = texts(fragmentView(main, finishedTab).findViewById(R.id.tradingRecyclerView));
        assertTrue(finished, finished.contains("BTC") && !finished.contains("ETH"));
        tabs.getTabAt(0).view.performClick();
        idleUntil(main, () -> texts(fragmentView(main, runningTab)).contains("ETH"), 50);
        String running = texts(fragmentView(main, runningTab).findViewById(R.id.tradingRecyclerView));
        assertTrue(texts(fragmentView(main, runningTab)), running.contains("ETH") && !running.contains("BTC"));
    }

    /** With the remote config's botsV2Enabled=false: a bot stopped from the running list shows in Finished, not in Running. */
    @Test
    @Config(qualifiers = SCREEN)
    public void v1StoppedBotShowsInFinishedNotInRunning() throws Exception {
        FirebaseDatabase.getInstance().getReference("config/botsV2Enabled").setValue(false);
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection();
        assertTrue(shownTexts(), createFromSection(main, "BTC", "0.01").isFinishing());
        // The legacy store is written after the create screen has closed (its completion comes first).
        idleUntil(main, () -> false, 20);
        stopRunningBotAndSeeItFinished(main);
    }

    /** The bot manager, opened for a running bot's list as the running list's broker link opens it, lists that list's bot. */
    @Test
    public void botManagerListsTheBotsOfTheList() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection();
        createFromSection(main, "ETH", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        java.util.concurrent.atomic.AtomicReference<String> listId = new java.util.concurrent.atomic.AtomicReference<>();
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) { for (com.google.firebase.database.DataSnapshot bot : snapshot.getChildren()) listId.set(bot.child("listId").getValue(String.class)); }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        idleUntil(main, () -> listId.get() != null, 20);
        app.navigation.Navigator.openBmRenteNixListItems(main, listId.get());
        Activity manager = Robolectric.buildActivity(com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BMRenteNixListItemsRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView bots = manager.findViewById(R.id.tradingRecyclerView);
        idleUntil(manager, () -> texts(bots).contains("ETH"), 50);
        assertTrue(texts(root(manager)), texts(bots).contains("ETH") && texts(bots).contains("USDT") && !texts(root(manager)).contains(manager.getString(R.string.generic_data_error)));
        assertEquals(1, bots.getAdapter().getItemCount());
    }

    /** With a sub-account set up in Settings, a bot is created on the master and on the sub-account, in one list, each trading with its own keys. */
    @Test
    public void botIsCreatedOnTheMasterAndOnTheSubAccount() throws Exception {
        server.createAccount("SUBKEY0000002", "SUBSECRET", true);
        server.setBalance("SUBKEY0000002", "UNIFIED", "BTC", 0.5);
        Activity create = createFromSection(mainWithSubAccount("SUBKEY0000002", "SUBSECRET"), "BTC", "0.01");
        assertEquals(texts(create.findViewById(R.id.brokerOrderInfoView)), create.getString(R.string.finished), texts(create.findViewById(R.id.brokerOrderInfoStatus)).trim());
        // Both bots are stored in one list, each with its own account's key, which its orders go out with.
        java.util.Map<String, String> bots = new java.util.concurrent.ConcurrentHashMap<>();
        FirebaseDatabase.getInstance("https://bots-db.example/").getReference("tradingBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        for (com.google.firebase.database.DataSnapshot bot : snapshot.getChildren()) {
                            String salt = app.util.MarketFormatUtils.md5Hex(new StringBuilder(bot.child("market").getValue(String.class)).reverse().toString()).substring(16);
                            bots.put(app.util.MarketFormatUtils.decryptRotatedTen(bot.child("k5").getValue(String.class), salt), bot.child("listId").getValue(String.class));
                        }
                    }
                    @Override public void onCancelled(com.google.firebase.database.DatabaseError error) { }
                });
        idleUntil(create, () -> bots.size() == 2, 20);
        assertEquals(String.valueOf(bots), java.util.Set.of("BOTSKEY0000001", "SUBKEY0000002"), bots.keySet());
        assertEquals(String.valueOf(bots), 1, new java.util.HashSet<>(bots.values()).size());
    }

    /** A sub-account whose keys the exchange refuses ends the creation with its error shown in the panel. */
    @Test
    public void refusedSubAccountEndsWithItsErrorInThePanel() throws Exception {
        server.createAccount("SUBKEY0000002", "SUBSECRET", true);
        Activity main = mainWithSubAccount("SUBKEY0000002", "SUBSECRET");
        server.createAccount("SUBKEY0000002", "RENEWEDSECRET", true); // the exchange no longer takes the stored secret
        String panel = texts(createFromSection(main, "BTC", "0.01").findViewById(R.id.brokerOrderInfoView));
        assertTrue(panel, panel.contains(main.getString(R.string.finished_with_errors)) && panel.contains(main.getString(R.string.broker_could_not_get_info_error)));
    }

    /** With the real fonts, the section's tabs read their whole labels (checked as the Signal bot tab is reached). */
    @Test
    @Config(qualifiers = SCREEN)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sectionTabLabelsReadWhole() throws Exception {
        assertTrue(fragmentView(openSignalBotTab(), PumpRDFragment.class).isShown());
    }

    /** On the Signal bot tab a market picked by touch becomes the bot's market; SL and TP, turned on and off by touch, free and lock their fields. */
    @Test
    @Config(qualifiers = SCREEN)
    public void signalBotsMarketAndTpSlChoicesTakeTouches() throws Exception {
        Activity main = openSignalBotTab();
        View page = fragmentView(main, PumpRDFragment.class);
        android.widget.Spinner markets = page.findViewById(R.id.selectedMarketSpinner);
        int other = markets.getSelectedItemPosition() == 0 ? 1 : 0;
        String market = String.valueOf(markets.getItemAtPosition(other));
        pickByTouch(main, markets, other);
        assertEquals(market, texts(page.findViewById(R.id.amountTradingMarketLabel)).trim());
        for (int[] choice : new int[][]{{R.id.stopLossEnabledSpinner, R.id.stopLossValue}, {R.id.takeProfitEnabledSpinner, R.id.takeProfitValue}}) {
            pickByTouch(main, page.findViewById(choice[0]), 1); // ON
            assertTrue(page.findViewById(choice[1]).isEnabled());
            pickByTouch(main, page.findViewById(choice[0]), 0); // OFF
            assertTrue(!page.findViewById(choice[1]).isEnabled());
        }
    }

    /** The Signal bot tab's buttons take touches: Sell shows its order being created, the page's blank strip puts the keyboard away, Reset asks first, the guide opens. */
    @Test
    @Config(qualifiers = SCREEN)
    public void signalBotsButtonsTakeTouches() throws Exception {
        Activity main = openSignalBotTab();
        View page = fragmentView(main, PumpRDFragment.class);
        touch(main, page.findViewById(R.id.sellButton));
        assertEquals(shownTexts(), main.getString(R.string.creating_order_ellipsis), texts(page.findViewById(R.id.sellInfoView)).trim());
        android.view.inputmethod.InputMethodManager keyboard = main.getSystemService(android.view.inputmethod.InputMethodManager.class);
        touch(main, page.findViewById(R.id.btcAmountEditText));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        touch(main, page.findViewById(R.id.dismissKeyboardView));
        assertTrue(!shadowOf(keyboard).isSoftInputVisible());
        touch(main, page.findViewById(R.id.resetButton));
        com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(), confirm.isShowing() && texts(confirm.getWindow().getDecorView()).contains(main.getString(R.string.confirm_quick_bot_reset)));
        touch(main, confirm.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE));
        touch(main, page.findViewById(R.id.configGuide));
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.PumpConfigTutorialRDActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The Signal bot tab's settings sheet closes by touch; its leverage editor is hidden until its icon is touched, then opens on the screen with its options (one picked by touch), closes by touch and saves (its progress shows). */
    @Test
    @Config(qualifiers = SCREEN)
    public void signalBotsPanelsOpenAndCloseByTouch() throws Exception {
        Activity main = openSignalBotTab();
        View page = fragmentView(main, PumpRDFragment.class);
        // The settings sheet, opened from the section's drawer, closes by its own button.
        AppUnderTest.openShownDrawer(main).getMenu().performIdentifierAction(R.id.quickBotSettings, 0);
        AppUnderTest.slideIn(main);
        assertTrue(page.findViewById(R.id.settingsView).isShown());
        touch(main, page.findViewById(R.id.closeSettingsButton));
        assertTrue(!page.findViewById(R.id.settingsView).isShown());
        View leverage = page.findViewById(R.id.updateLeverageView);
        assertTrue("the leverage editor shows before its icon is touched", !leverage.isShown());
        touch(main, page.findViewById(R.id.editLeverageIcon));
        assertTrue(leverage.isShown());
        // its options show the market's leverages, the current one (cross) checked; a touch checks another alone
        android.widget.RadioGroup options = page.findViewById(R.id.leverageRadioGroup);
        android.widget.RadioButton option = page.findViewById(R.id.leverageRadio2);
        assertEquals("2x", texts(option).trim());
        assertEquals(R.id.leverageRadio0, options.getCheckedRadioButtonId());
        touch(main, option);
        assertTrue(option.isChecked() && !((android.widget.RadioButton) page.findViewById(R.id.leverageRadio0)).isChecked());
        assertEquals("2", ((EditText) page.findViewById(R.id.leverageUpdateValue)).getText().toString());
        touch(main, page.findViewById(R.id.closeUpdateLeverageViewButton));
        assertTrue(!leverage.isShown());
        touch(main, page.findViewById(R.id.editLeverageIcon));
        assertTrue(!page.findViewById(R.id.updateLeverageLoadingView).isShown());
        touch(main, page.findViewById(R.id.saveUpdateLeverageButton));
        assertTrue(page.findViewById(R.id.updateLeverageLoadingView).isShown());
    }

    /** On the Signal bot tab 100 typed then Buy spends about 100 USDT at once and the panel shows the filled buy; Sell's panel then shows the filled sell. */
    @Test
    @Config(qualifiers = SCREEN)
    public void signalBotBuysTheTypedAmountAndShowsTheFilledOrders() throws Exception {
        Activity main = openSignalBotTab();
        View page = pickSignalBotCoin(main, "USDT", "BTC");
        touch(main, page.findViewById(R.id.btcAmountEditText));
        ((EditText) page.findViewById(R.id.btcAmountEditText)).setText("100");
        touch(main, page.findViewById(R.id.buyButton));
        String filled = main.getString(R.string.order_filled_price_quantity).split("%")[0];
        idleUntil(main, () -> texts(page.findViewById(R.id.buyInfoLabel)).startsWith(filled), 150);
        assertTrue(texts(page.findViewById(R.id.buyInfoLabel)), texts(page.findViewById(R.id.buyInfoLabel)).startsWith(filled));
        assertEquals(19900, server.balance("BOTSKEY0000001", "UNIFIED", "USDT"), 2);
        touch(main, page.findViewById(R.id.sellButton));
        idleUntil(main, () -> texts(page.findViewById(R.id.sellInfoLabel)).startsWith(filled), 150);
        assertTrue(texts(page.findViewById(R.id.sellInfoLabel)), texts(page.findViewById(R.id.sellInfoLabel)).startsWith(filled));
    }

    /** In spot mode the Signal bot tab's leverage Save ends with an answer: its progress goes and the editor closes. */
    @Test
    @Config(qualifiers = SCREEN)
    public void signalBotSpotLeverageSaveAnswers() throws Exception {
        Activity main = openSignalBotTab();
        View page = pickSignalBotCoin(main, "USDT", "BTC");
        touch(main, page.findViewById(R.id.editLeverageIcon));
        touch(main, page.findViewById(R.id.saveUpdateLeverageButton));
        idleUntil(main, () -> !page.findViewById(R.id.updateLeverageLoadingView).isShown(), 50);
        assertTrue(!page.findViewById(R.id.updateLeverageLoadingView).isShown() && !page.findViewById(R.id.updateLeverageView).isShown());
    }

    /** On the Signal bot tab, the market picked by touch and the coin typed in, once its prices show (Buy is enabled). */
    static View pickSignalBotCoin(Activity main, String market, String coin) throws Exception {
        View page = fragmentView(main, PumpRDFragment.class);
        android.widget.Spinner markets = page.findViewById(R.id.selectedMarketSpinner);
        for (int i = 0; i < markets.getCount(); i++) if (market.equals(markets.getItemAtPosition(i))) pickByTouch(main, markets, i);
        EditText coinField = page.findViewById(R.id.coinEditText);
        touch(main, coinField);
        coinField.setText(coin);
        coinField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idleUntil(main, () -> page.findViewById(R.id.buyButton).isEnabled(), 50);
        return page;
    }

    /** From the launcher, the bots section (with the bots' account added), whose tab labels read whole, and its Signal bot tab touched. */
    static Activity openSignalBotTab() throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        View section = main.findViewById(R.id.createBotButton);
        while (!(section instanceof androidx.drawerlayout.widget.DrawerLayout)) section = (View) section.getParent();
        com.google.android.material.tabs.TabLayout tabs = section.findViewById(R.id.tab_layout);
        com.zalvelio.forbittrex.trading.PositionsTest.labelsReadWhole(tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.signal_bot_tab_title).contentEquals(tabs.getTabAt(i).getText())) AppUnderTest.touch(tabs.getTabAt(i).view);
        }
        idleUntil(main, () -> fragmentView(main, PumpRDFragment.class) != null && fragmentView(main, PumpRDFragment.class).isShown(), 30);
        idleUntil(main, () -> false, 10);
        return main;
    }

    /** Touches the spinner, then the row at the position in the list it drops down. */
    static void pickByTouch(Activity main, View spinner, int position) throws Exception {
        touch(main, spinner);
        java.util.List<View> roots = AppUnderTest.windowRoots();
        android.widget.ListView rows = findList(roots.get(roots.size() - 1));
        touch(main, rows.getChildAt(position - rows.getFirstVisiblePosition()));
    }

    /** A real touch on the view, and the screen's answer to it. */
    static void touch(Activity main, View view) throws Exception {
        AppUnderTest.touch(view);
        idleUntil(main, () -> false, 5);
    }

    /** The bots section with the bots' account added and a sub-account (the first of Settings' sub-account list) whose key and secret are entered in Settings by touch. */
    static Activity mainWithSubAccount(String key, String secret) throws Exception {
        addAccount("BOTSKEY0000001", "BOTSSECRET");
        Activity main = openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        AppUnderTest.openShownDrawer(main).getMenu().performIdentifierAction(R.id.settings, 0); // the drawer's Settings entry
        idleUntil(main, () -> main.findViewById(R.id.brokerApiKeyEditText) != null, 30);
        ((android.widget.Spinner) main.findViewById(R.id.selectSubaccountSpinner)).setSelection(1);
        idleUntil(main, () -> false, 5);
        ((EditText) main.findViewById(R.id.brokerApiKeyEditText)).setText(key);
        EditText secretField = main.findViewById(R.id.brokerApiSecretEditText);
        secretField.setText(secret);
        secretField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idleUntil(main, () -> texts(main.findViewById(R.id.brokerValidationLabel)).contains(main.getString(R.string.valid_api_keys)), 50);
        main.findViewById(R.id.renteNixMenuView).performClick();
        idleUntil(main, () -> main.findViewById(R.id.createBotButton) != null && main.findViewById(R.id.createBotButton).isShown());
        return main;
    }

    /** The Running list's row showing the coin, scrolled onto the screen as the user swipes down to it (its full rows are tall); null if none does. */
    static View runningRow(Activity main, String coin) {
        View tab = fragmentView(main, com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRunningRDFragment.class);
        androidx.recyclerview.widget.RecyclerView list = tab == null ? null : tab.findViewById(R.id.tradingRecyclerView);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppUnderTest.layout(main.getWindow().getDecorView());
            for (int j = 0; j < list.getChildCount(); j++) if (texts(list.getChildAt(j)).contains(coin)) return list.getChildAt(j);
        }
        return null;
    }

    /** The view of the first added fragment of the given class, at any depth of the screen's fragments. */
    static View fragmentView(Activity main, Class<?> type) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            androidx.fragment.app.Fragment fragment = all.get(i);
            if (!fragment.isAdded()) continue;
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
            all.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Taps the section's create button, fills the create screen it opens and saves; waits until the order's outcome shows. */
    static Activity createFromSection(Activity main, String coin, String units) throws Exception {
        main.findViewById(R.id.createBotButton).performClick();
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        Activity create = createBot(shadowOf(main).getNextStartedActivity(), coin, units);
        shadowOf(create).clickMenuItem(R.id.save_new_bot);
        String finished = create.getString(R.string.finished), withErrors = create.getString(R.string.finished_with_errors);
        idleUntil(create, () -> {
            String status = texts(create.findViewById(R.id.brokerOrderInfoStatus));
            return create.isFinishing() || status.contains(finished) || status.contains(withErrors);
        }, 150);
        return create;
    }

    /** Adds an exchange account as a user does on the add-account screen. */
    static void addAccount(String key, String secret) throws Exception {
        Activity add = Robolectric.buildActivity(com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTAddAccountActivity.class).setup().get();
        idleUntil(add, () -> false, 5);
        ((TextView) add.findViewById(R.id.apiKeyTextField)).setText(key);
        ((TextView) add.findViewById(R.id.apiSecretTextField)).setText(secret);
        add.findViewById(R.id.saveButton).performClick();
        idleUntil(add, () -> add.isFinishing(), 50);
        idleUntil(add, () -> false, 10);
    }

    static org.robolectric.android.controller.ActivityController<MainRDActivity> mainScreen;

    static Activity openBotsSection() throws Exception {
        mainScreen = Robolectric.buildActivity(MainRDActivity.class).setup();
        return openBotsSection(mainScreen.get());
    }

    /** From the shown main screen, the Trading bot section, behind the test's own purchase record. */
    static Activity openBotsSection(Activity main) throws Exception {
        idleUntil(main, () -> texts(root(main)).contains("BTCUSDT"));
        loadPurchases((MainRDActivity) main);
        main.findViewById(R.id.renteNixMenuView).performClick();
        idleUntil(main, () -> main.findViewById(R.id.createBotButton) != null && main.findViewById(R.id.createBotButton).isShown());
        idleUntil(main, () -> false, 10);
        return main;
    }

    /** The store reads the account's purchases twice, as StoreTest does: the test's own record of the bots licence. */
    static void loadPurchases(MainRDActivity main) throws Exception {
        java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        app.presenter.StorePresenter store = new app.presenter.StorePresenter(CreateBotTest.recorder(app.callbacks.CoinSelectionView.class,
                calls, java.util.Collections.synchronizedList(new java.util.ArrayList<>())), main, main, null);
        store.onResumeStore();
        for (int pass = 0; pass < 3; pass++) {
            calls.clear();
            if (pass > 0) store.reloadStore();
            idleUntil(main, () -> calls.stream().anyMatch(c -> c.startsWith("showProgress")), 50);
        }
    }

    /** The texts of every window shown (activities, dialogs, popups). */
    static String shownTexts() throws Exception {
        StringBuilder text = new StringBuilder();
        for (View root : AppUnderTest.windowRoots()) text.append(texts(root));
        return text.toString();
    }

    /** Fills the create screen as a user does: a coin, a buy with its units and a sell. */
    static Activity createBot(String coin, String units) throws Exception {
        return createBot(new android.content.Intent(RuntimeEnvironment.getApplication(), CreateRenteNixNewRDActivity.class), coin, units);
    }

    static Activity createBot(android.content.Intent intent, String coin, String units) throws Exception {
        Activity create = Robolectric.buildActivity(CreateRenteNixNewRDActivity.class, intent).setup().get();
        idleUntil(create, () -> false, 5);
        ((TextView) create.findViewById(R.id.coinEditText)).setText(coin);
        android.widget.Spinner coins = create.findViewById(R.id.selectCoinSpinner);
        idleUntil(create, () -> coins.getCount() > 0);
        for (int i = 0; i < coins.getCount(); i++) if (coin.equals(coins.getItemAtPosition(i))) coins.setSelection(i);
        idleUntil(create, () -> false, 10);
        addOperation(create, "Buy");
        EditText unitsField = (EditText) find(create.findViewById(R.id.botsRecyclerView), R.id.opUnitsValue);
        unitsField.setText(units);
        unitsField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        addOperation(create, "Sell");
        return create;
    }

    /** Taps the add button, then the entry of the popup menu that shows. */
    static void addOperation(Activity create, String entry) throws Exception {
        create.findViewById(R.id.addOperationButton).performClick();
        idleUntil(create, () -> false, 3);
        pickPopupEntry(create, entry);
    }

    /** Taps the entry of the popup menu that shows. */
    static void pickPopupEntry(Activity create, String entry) throws Exception {
        android.widget.ListView list = null;
        for (View root : AppUnderTest.windowRoots()) list = list != null ? list : findList(root);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        idleUntil(create, () -> false, 5);
    }

    /** The toolbar's overflow button (its "More options"), which opens the menu items not shown as icons. */
    static View overflowButton(View view) {
        if (view.getContext().getString(androidx.appcompat.R.string.abc_action_menu_overflow_description).contentEquals(String.valueOf(view.getContentDescription()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = overflowButton(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static View find(View view, int id) {
        return view == null ? null : view.findViewById(id);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        idleUntil(activity, done, 100);
    }

    static void idleUntil(Activity activity, BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
