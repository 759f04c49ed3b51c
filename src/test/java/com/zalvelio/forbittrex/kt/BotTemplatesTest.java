package com.zalvelio.forbittrex.kt;

import static com.zalvelio.forbittrex.kt.BotsSectionTest.addOperation;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.idleUntil;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.root;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.shownTexts;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BotTemplatesRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateBotTemplateRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateRenteNixNewRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.RankingUserBotsRDActivity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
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

import java.util.HashMap;
import java.util.Map;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

/** Templates, the user ranking and the signal (pump) bot settings of the bots section, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class BotTemplatesTest {

    private static final String KEY = "BOTSKEY0000001";
    private static final String SECRET = "BOTSSECRET";
    private ExchangeServer server;
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount(KEY, SECRET, true);
        server.setBalance(KEY, "UNIFIED", "USDT", 20000);
        server.setBalance(KEY, "UNIFIED", "BTC", 1);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("botsuser@example.com", "secret1");
        // The test's own purchase record of the bots licence for this account.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/renteNixPurchased").setValue(true);
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        AppSettings.getInstance().setBotTemplates(""); // the settings, and so the templates, live as long as the JVM
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    /** A template made on the templates screen (reached from the create screen of the section) fills a bot that then runs. */
    @Test
    public void botFromANewTemplateRuns() throws Exception {
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection();
        main.findViewById(R.id.createBotButton).performClick();
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        Activity create = Robolectric.buildActivity(CreateRenteNixNewRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pickCoin(create, "BTC");

        // No operations yet: the empty view opens the templates.
        create.findViewById(R.id.emptyView).performClick();
        Intent toTemplates = shadowOf(create).getNextStartedActivityForResult().intent;
        ActivityController<BotTemplatesRDActivity> templatesScreen = Robolectric.buildActivity(BotTemplatesRDActivity.class, toTemplates).setup();
        Activity templates = templatesScreen.get();
        idleUntil(templates, () -> false, 5);
        shadowOf(templates).clickMenuItem(R.id.add_bot_template);
        Intent toEditor = shadowOf(templates).getNextStartedActivityForResult().intent;
        templatesScreen.pause();
        Activity editor = Robolectric.buildActivity(CreateBotTemplateRDActivity.class, toEditor).setup().get();
        idleUntil(editor, () -> false, 5);
        addOperation(editor, "Buy");
        addOperation(editor, "Sell");
        // The sell's price may be set more than 100% above (its sign is the up arrow).
        RecyclerView templateOperations = editor.findViewById(R.id.botsRecyclerView);
        idleUntil(editor, () -> templateOperations.getChildCount() > 1, 10);
        EditText sellPrice = (EditText) templateOperations.getChildAt(1).findViewById(R.id.opPriceOffsetValue);
        TradingTabTest.typeByTouch(sellPrice, "150");
        sellPrice.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idleUntil(editor, () -> false, 3);
        assertFalse(shownTexts(), shownTexts().contains("Invalid price percentage"));
        shadowOf(editor).clickMenuItem(R.id.save_new_bot);
        assertTrue(shownTexts(), editor.isFinishing());
        shadowOf(templates).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        templatesScreen.resume();
        idleUntil(templates, () -> texts(root(templates)).contains("Template 1"), 30);
        templates.findViewById(R.id.selectButton).performClick();
        assertTrue(texts(root(templates)), templates.isFinishing());
        shadowOf(create).receiveResult(toTemplates, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        idleUntil(create, () -> false, 10);
        RecyclerView operations = create.findViewById(R.id.botsRecyclerView);
        assertEquals(texts(operations), 2, operations.getAdapter().getItemCount());

        EditText units = (EditText) operations.findViewById(R.id.opUnitsValue);
        units.setText("0.01");
        units.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        saveAndClose(create);
        assertRunning(main, "BTC");
    }

    /** Two templates on the templates screen (from the create screen): the first row, held and dragged below the second by touch, swaps with it, and the templates keep that order. */
    @Test
    public void templateDraggedBelowAnotherKeepsThatOrder() throws Exception {
        for (String id : new String[]{"first", "second"}) app.bots.BotManager.getInstance(RuntimeEnvironment.getApplication()).addTemplate(new BotTemplateItem(id + "--" + id + "--a template"));
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection();
        main.findViewById(R.id.createBotButton).performClick();
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        Activity create = Robolectric.buildActivity(CreateRenteNixNewRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pickCoin(create, "BTC");
        create.findViewById(R.id.emptyView).performClick();
        Activity templates = Robolectric.buildActivity(BotTemplatesRDActivity.class, shadowOf(create).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = templates.findViewById(R.id.templatesRecyclerView);
        idleUntil(templates, () -> rows.getChildCount() == 2, 30);
        View window = templates.getWindow().getDecorView(), first = rows.getChildAt(0);
        int[] at = new int[2];
        AppUnderTest.layout(window);
        first.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 540, at[1] + first.getHeight() / 2f, 0));
        idleUntil(templates, () -> false, 10); // held still: the long press picks the row up
        for (int step = 1; step <= 11; step++) { // moved down one and a half rows in ten steps, then lifted
            int action = step <= 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000 + step * 10, action, 540, at[1] + first.getHeight() * (0.5f + 1.5f * Math.min(step, 10) / 10), 0));
        }
        idleUntil(templates, () -> false, 5);
        String stored = AppSettings.getInstance(templates).getBotTemplates();
        assertTrue(stored, stored.startsWith("second--") && stored.contains("#first--"));
    }

    /** A bot of a user of the ranking (experts tab), copied from that user's bots, runs for this user beside his own bot. */
    @Test
    public void rankedUsersBotCopiedRuns() throws Exception {
        // The plus plan, which copying asks for: the test's own purchase record.
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/extPackPurchased").setValue(true);
        seedRankedUser("rankeduser0001", "ETH", "0.1");
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        BotsSectionTest.createFromSection(main, "BTC", "0.01").findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        selectTab(main, main.getString(R.string.trading_bot_experts_tab_title));
        idleUntil(main, () -> texts(root(main)).contains("rankedu"), 50);
        View row = find(root(main), R.id.seeBotsButton);
        assertTrue(texts(root(main)), row != null);
        row.performClick();
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 20);
        Activity ranked = Robolectric.buildActivity(RankingUserBotsRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(ranked, () -> find(root(ranked), R.id.copyButton) != null, 50);
        find(root(ranked), R.id.copyButton).performClick();
        idleUntil(ranked, () -> shadowOf(ranked).peekNextStartedActivity() != null, 20);
        Intent toCreate = shadowOf(ranked).getNextStartedActivity();
        assertEquals(shownTexts(), CreateRenteNixNewRDActivity.class.getName(), toCreate == null ? null : toCreate.getComponent().getClassName());
        Activity create = Robolectric.buildActivity(CreateRenteNixNewRDActivity.class, toCreate).setup().get();
        idleUntil(create, () -> false, 10);
        saveAndClose(create);
        // Looked for under Finished first, then under Running.
        selectTab(main, main.getString(R.string.trading_bot_tab_title));
        selectTab(main, main.getString(R.string.finished).toUpperCase());
        assertRunning(main, "ETH", "BTC");
    }

    /** The experts tab's Top active, touched, lists the top bot its database holds; the top-profit list reads its own. */
    @Test
    public void expertsTopBotListsShowTheirBots() throws Exception {
        Map<String, Object> top = Map.of("symbol", "ETHUSDT", "tradingMarket", "USDT", "market", "ETH", "tradingMode", "EXCHANGE",
                "status", 0, "creationDate", 1.7e9, "finishedDate", 0, "usdtProfit", 12.5);
        FirebaseDatabase.getInstance(com.google.firebase.FirebaseApp.getInstance("tbDatabase")).getReference("tradingBotsV2/top1").setValue(top);
        FirebaseDatabase.getInstance("https://trading-bots-db.example/").getReference("tradingBotsV2/top1").setValue(top);
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection();
        selectTab(main, main.getString(R.string.trading_bot_experts_tab_title));
        AppUnderTest.touch(find(root(main), R.id.topActiveBotsButton));
        idleUntil(main, () -> texts(find(root(main), R.id.botsRankingRootLayout)).contains("ETH"), 50);
        assertTrue(shownTexts(), texts(find(root(main), R.id.botsRankingRootLayout)).contains("ETH"));
        // Top profit (its button opens no list here), as its screen loads it.
        java.util.concurrent.atomic.AtomicReference<java.util.ArrayList> profit = new java.util.concurrent.atomic.AtomicReference<>();
        app.bots.BotManager.getInstance(main).loadInactiveBots((list, error) -> profit.set(list));
        idleUntil(main, () -> profit.get() != null, 20);
        assertEquals(1, profit.get().size());
    }

    /** The signal bot's settings, saved on its settings sheet (drawer of the section), show again on a new main screen. */
    @Test
    public void pumpSettingsSavedShowWhenReopened() throws Exception {
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection();
        openPumpSettings(main);
        // Opening the sheet shows the stored values without taking them for wrong input.
        assertFalse(shownTexts(), shownTexts().contains(String.format(main.getString(R.string.invalid_amount_with_market), "BTC")));
        ((EditText) main.findViewById(R.id.buyMultiplierEditText)).setText("1.05");
        ((EditText) main.findViewById(R.id.sellMultiplierEditText)).setText("1.2");
        ((EditText) main.findViewById(R.id.settingsUnitsValue)).setText("50");
        main.findViewById(R.id.closeSettingsButton).performClick();
        idleUntil(main, () -> false, 5);
        assertEquals(View.GONE, main.findViewById(R.id.settingsView).getVisibility());

        BotsSectionTest.mainScreen.pause().stop().destroy();
        Activity again = BotsSectionTest.openBotsSection();
        openPumpSettings(again);
        assertEquals("1.05", ((EditText) again.findViewById(R.id.buyMultiplierEditText)).getText().toString());
        assertEquals("1.2", ((EditText) again.findViewById(R.id.sellMultiplierEditText)).getText().toString());
        assertEquals("50", ((EditText) again.findViewById(R.id.settingsUnitsValue)).getText().toString());
    }

    /** Signal bot tab, then the drawer's quick bot settings entry. */
    private static void openPumpSettings(Activity main) throws Exception {
        selectTab(main, main.getString(R.string.signal_bot_tab_title));
        idleUntil(main, () -> main.findViewById(R.id.buyMultiplierEditText) != null, 30);
        // The section's menu button opens its drawer (the one holding the section's tabs).
        View drawer = findTabs(root(main), main.getString(R.string.signal_bot_tab_title));
        while (!(drawer instanceof androidx.drawerlayout.widget.DrawerLayout)) drawer = (View) drawer.getParent();
        drawer.findViewById(R.id.menuButton).performClick();
        idleUntil(main, () -> false, 5);
        NavigationView nav = drawer.findViewById(R.id.navView);
        nav.getMenu().performIdentifierAction(R.id.quickBotSettings, 0);
        idleUntil(main, () -> main.findViewById(R.id.settingsView).isShown(), 30);
        assertTrue(shownTexts(), main.findViewById(R.id.settingsView).isShown());
    }

    /** The bots of a ranked user as the ranking stores them: the user's row and its active bots, strings as the app builds them. */
    private static void seedRankedUser(String user, String coin, String units) {
        RenteNixItem bot = new RenteNixItem();
        bot.setTradingMarket("USDT");
        bot.setMarket(coin);
        bot.setTradingMode("EXCHANGE");
        for (int type = 0; type < 2; type++) {
            RenteNixOperationItem operation = new RenteNixOperationItem();
            operation.setOperationType(type);
            operation.setTradingMarket("USDT");
            operation.setMarket(coin);
            operation.setUnits(Double.parseDouble(units));
            bot.getOperationItems().add(operation);
        }
        bot.rebuildStrings();
        Map<String, Object> stored = new HashMap<>();
        stored.put("symbol", coin + "USDT");
        stored.put("tradingMarket", "USDT");
        stored.put("market", coin);
        stored.put("tradingMode", "EXCHANGE");
        stored.put("operations", bot.getOperations());
        stored.put("statusList", bot.getStatusList());
        stored.put("orderIds", bot.getOrderIds());
        stored.put("currentOp", 0);
        stored.put("status", 0);
        stored.put("deleted", "false");
        stored.put("finished", "false");
        stored.put("creationDate", 1.7e9);
        stored.put("finishedDate", 0);
        stored.put("usdtProfit", 12.5);
        Map<String, Object> row = new HashMap<>();
        row.put("numBots", 1);
        row.put("rank", 1);
        row.put("usdtProfit", 120.5);
        row.put("exchange", "BYB");
        row.put("activeBots", java.util.Collections.singletonMap("bot1", stored));
        FirebaseDatabase.getInstance("https://trading-bots-db.example/").getReference("userRankingV2/" + user).setValue(row);
    }

    private static void pickCoin(Activity create, String coin) throws Exception {
        idleUntil(create, () -> false, 5);
        ((TextView) create.findViewById(R.id.coinEditText)).setText(coin);
        android.widget.Spinner coins = create.findViewById(R.id.selectCoinSpinner);
        idleUntil(create, () -> coins.getCount() > 0);
        for (int i = 0; i < coins.getCount(); i++) if (coin.equals(coins.getItemAtPosition(i))) coins.setSelection(i);
        idleUntil(create, () -> false, 10);
    }

    /** Saves the bot on the create screen, waits for its outcome, which must be Finished, and closes the screen. */
    private static void saveAndClose(Activity create) throws Exception {
        shadowOf(create).clickMenuItem(R.id.save_new_bot);
        String finished = create.getString(R.string.finished), withErrors = create.getString(R.string.finished_with_errors);
        idleUntil(create, () -> {
            String status = texts(create.findViewById(R.id.brokerOrderInfoStatus));
            return create.isFinishing() || status.contains(finished) || status.contains(withErrors);
        }, 150);
        assertTrue(shownTexts(), texts(create.findViewById(R.id.brokerOrderInfoStatus)).contains(finished));
        create.findViewById(R.id.closeBrokerOrderInfoButton).performClick();
        assertTrue(create.isFinishing());
    }

    /** The section's running list (Trading bot tab, its Running tab tapped) shows a bot on each coin. */
    private static void assertRunning(Activity main, String... coins) throws Exception {
        selectTab(main, main.getString(R.string.trading_bot_tab_title));
        selectTab(main, main.getString(R.string.running).toUpperCase());
        idleUntil(main, () -> java.util.Arrays.stream(coins).allMatch(coin -> BotsSectionTest.runningRow(main, coin) != null), 50);
        for (String coin : coins) assertTrue(texts(root(main)), BotsSectionTest.runningRow(main, coin) != null);
    }

    /** Taps the tab of the given title in the section's tab bars. */
    private static void selectTab(Activity main, String title) throws Exception {
        TabLayout tabs = findTabs(root(main), title);
        assertTrue(texts(root(main)), tabs != null);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        idleUntil(main, () -> false, 30);
    }

    private static TabLayout findTabs(View view, String title) {
        if (view instanceof TabLayout) {
            for (int i = 0; i < ((TabLayout) view).getTabCount(); i++) {
                if (title.contentEquals(((TabLayout) view).getTabAt(i).getText())) return (TabLayout) view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout found = findTabs(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown view of the id. */
    private static View find(View view, int id) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
