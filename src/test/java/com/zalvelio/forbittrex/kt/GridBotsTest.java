package com.zalvelio.forbittrex.kt;

import static com.zalvelio.forbittrex.kt.BotsSectionTest.idleUntil;
import static com.zalvelio.forbittrex.kt.BotsSectionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateGridBotRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.GridBotDetailRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.GridBotRDFragment;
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

import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.core.AppSettings;
import app.util.MarketFormatUtils;
import exchangestub.ExchangeServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Grid bots, from the bots section of the main screen, with 20000 USDT and 1 BTC held. */
@RunWith(RobolectricTestRunner.class)
public class GridBotsTest {

    private static final String KEY = "GRIDKEY0000001", SECRET = "GRIDSECRET";
    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount(KEY, SECRET, true);
        server.setBalance(KEY, "UNIFIED", "USDT", 20000);
        server.setBalance(KEY, "UNIFIED", "BTC", 1);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("griduser@example.com", "secret1");
        // The test's own purchase record of the bots licence for this account.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/renteNixPurchased").setValue(true);
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        // The grid bots' store lives as long as the JVM: each test starts with none.
        FirebaseDatabase.getInstance("").getReference("gridBots").removeValue();
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    /** A grid bot created from the section's grid tab is stored, its detail shows its grid, and stopping it cancels its orders. */
    @Test
    public void gridBotIsCreatedShowsItsGridAndStops() throws Exception {
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection();
        Intent next = openGridForm(main);

        // The create screen: BTC on USDT, 60000-70000 in 5 grids of 0.01 BTC (needs ~1226 USDT and 0.02 BTC).
        org.robolectric.android.controller.ActivityController<CreateGridBotRDActivity> createScreen = Robolectric.buildActivity(CreateGridBotRDActivity.class, next).setup();
        Activity create = createScreen.get();
        Spinner coins = create.findViewById(R.id.selectCoinSpinner);
        idleUntil(create, () -> coins.getCount() > 0 && "USDT".equals(((Spinner) create.findViewById(R.id.marketSpinner)).getSelectedItem()));
        for (int i = 0; i < coins.getCount(); i++) if ("BTC".equals(coins.getItemAtPosition(i))) coins.setSelection(i);
        idleUntil(create, () -> "BTC".equals(texts(create.findViewById(R.id.coinEditText)).trim())
                && texts(create.findViewById(R.id.currentCoinValue)).matches("(?s).*\\d.*"), 50);
        idleUntil(create, () -> false, 10);
        ((EditText) create.findViewById(R.id.maxPriceValue)).setText("70000");
        ((EditText) create.findViewById(R.id.minPriceValue)).setText("60000");
        ((EditText) create.findViewById(R.id.numGridsValue)).setText("5");
        ((EditText) create.findViewById(R.id.amountValue)).setText("0.01");
        shadowOf(create).clickMenuItem(R.id.save_new_bot);
        idleUntil(create, create::isFinishing, 50);
        assertTrue(BotsSectionTest.shownTexts(), create.isFinishing());
        createScreen.pause().stop().destroy();

        // Stored in the user's grid bots with its grid.
        String botsPath = "gridBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid();
        DataSnapshot bots = read(botsPath, main);
        assertEquals(1, bots.getChildrenCount());
        DataSnapshot bot = bots.getChildren().iterator().next();
        assertEquals("BTC", bot.child("market").getValue(String.class));
        assertEquals(5, (int) bot.child("nGrids").getValue(Integer.class));

        // The grid backend (an outside service with no stand-in; the test plays it) starts the bot: it places
        // the grid's orders with the account's keys and writes them and the running status to the bot.
        String buy = placeLimit("Buy", "62500"), sell = placeLimit("Sell", "67500");
        DatabaseReference stored = bot.getRef();
        stored.child("gridResume").setValue("B/62500/0.01/" + buy + ";S/67500/0.01/" + sell);
        stored.child("status").setValue(0);
        assertEquals(2, openOrders());

        // The grid tab lists the bot; its detail icon opens its detail, which shows the grid.
        BotsSectionTest.mainScreen.pause().resume();
        RecyclerView list = gridTab(main).findViewById(R.id.tradingRecyclerView);
        idleUntil(main, () -> texts(list).contains(main.getString(R.string.running)), 50);
        list.findViewById(R.id.detailInfoIcon).performClick();
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(GridBotDetailRDActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(GridBotDetailRDActivity.class, detailIntent).setup().get();
        idleUntil(detail, () -> false, 5);
        assertEquals("5", texts(detail.findViewById(R.id.nGridsValue)).trim());
        assertTrue(texts(detail.findViewById(R.id.buyOrdersListContainer)).contains(MarketFormatUtils.formatFullAmount(62500)));
        assertTrue(texts(detail.findViewById(R.id.sellOrdersListContainer)).contains(MarketFormatUtils.formatFullAmount(67500)));

        // Stop from the row's options: the grid's orders are cancelled at the exchange and the bot is finished.
        list.findViewById(R.id.optionsIcon).performClick();
        idleUntil(main, () -> false, 3);
        BotsSectionTest.pickPopupEntry(main, "Stop");
        idleUntil(main, () -> openOrders() == 0, 50);
        assertEquals(0, openOrders());
        assertEquals("true", read(botsPath + "/" + bot.getKey() + "/finished", main).getValue(String.class));
    }

    /** From the launcher, on the phone screen, the grid form's coin is picked by touch from its coin picker. */
    @Test
    @Config(qualifiers = BotsSectionTest.SCREEN)
    public void gridFormsCoinIsPickedByTouch() throws Exception {
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection(AppUnderTest.fromLauncher(MainRDActivity.class));
        Activity create = Robolectric.buildActivity(CreateGridBotRDActivity.class, openGridForm(main)).setup().get();
        Spinner coins = create.findViewById(R.id.selectCoinSpinner);
        idleUntil(create, () -> coins.getCount() > 0 && "USDT".equals(((Spinner) create.findViewById(R.id.marketSpinner)).getSelectedItem()));
        // The range typed first: its grid preview shows above the coin picker.
        int[] fields = {R.id.maxPriceValue, R.id.minPriceValue, R.id.numGridsValue, R.id.amountValue};
        String[] values = {"70000", "60000", "10", "0.01"};
        for (int i = 0; i < fields.length; i++) {
            create.findViewById(fields[i]).requestFocus();
            ((EditText) create.findViewById(fields[i])).setText(values[i]);
        }
        create.findViewById(R.id.maxPriceValue).requestFocus();
        idleUntil(create, () -> false, 10);
        int btc = 0;
        while (!"BTC".equals(coins.getItemAtPosition(btc))) btc++;
        BotsSectionTest.pickByTouch(create, coins, btc);
        idleUntil(create, () -> "BTC".equals(texts(create.findViewById(R.id.coinEditText)).trim()), 50);
        assertEquals("BTC", texts(create.findViewById(R.id.coinEditText)).trim());
    }

    /** With one grid bot stored, the grid tab shows one slot fewer than the bot limit as remaining. */
    @Test
    public void gridTabsRemainingSlotsCountTheStoredBot() throws Exception {
        FirebaseDatabase.getInstance("").getReference("gridBots/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/bot1").setValue(java.util.Map.of(
                "tradingMarket", "USDT", "market", "BTC", "status", 0, "creationDate", 1.7e9, "gridQty", "0.01", "minPrice", "60000", "maxPrice", "70000", "nGrids", 5));
        BotsSectionTest.addAccount(KEY, SECRET);
        Activity main = BotsSectionTest.openBotsSection();
        openGridForm(main);
        String remaining = String.valueOf(app.bots.BotManager.getInstance(main).getBotLimit() - 1);
        idleUntil(main, () -> remaining.equals(texts(gridTab(main).findViewById(R.id.remainingValue)).trim()), 50);
        assertEquals(remaining, texts(gridTab(main).findViewById(R.id.remainingValue)).trim());
    }

    /** Touches the section's grid tab, then its create button; the create screen's intent. */
    static Intent openGridForm(Activity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.grid_bot_tab_title).equals(String.valueOf(tabs.getTabAt(i).getText()))) AppUnderTest.touch(tabs.getTabAt(i).view);
        }
        idleUntil(main, () -> gridTab(main) != null && gridTab(main).isShown());
        AppUnderTest.touch(gridTab(main).findViewById(R.id.checkButton));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null, 30);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateGridBotRDActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static View gridTab(Activity main) {
        for (Fragment section : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : section.isAdded() ? section.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (tab instanceof GridBotRDFragment) return tab.getView();
            }
        }
        return null;
    }

    static DataSnapshot read(String path, Activity activity) throws Exception {
        AtomicReference<DataSnapshot> read = new AtomicReference<>();
        FirebaseDatabase.getInstance("").getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { read.set(snapshot); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        idleUntil(activity, () -> read.get() != null, 20);
        return read.get();
    }

    /** A limit order on BTCUSDT spot, placed as the grid backend does with the account's keys; its id. */
    private String placeLimit(String side, String price) throws Exception {
        String body = "{\"category\":\"spot\",\"symbol\":\"BTCUSDT\",\"side\":\"" + side + "\",\"orderType\":\"Limit\",\"qty\":\"0.01\",\"price\":\"" + price + "\"}";
        String answer = signed("/v5/order/create", body);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result").get("orderId").getAsString();
    }

    private int openOrders() {
        try {
            return com.google.gson.JsonParser.parseString(signed("/v5/order/realtime?category=spot&symbol=BTCUSDT", null))
                    .getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String signed(String path, String body) throws Exception {
        return signed(server, KEY, SECRET, path, body);
    }

    /** A request signed with the account's keys, as the exchange's clients send it; the answer. */
    public static String signed(ExchangeServer server, String key, String secret, String path, String body) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String payload = body != null ? body : path.substring(path.indexOf('?') + 1);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal((timestamp + key + "5000" + payload).getBytes("UTF-8"))) sign.append(String.format("%02x", b));
        Request.Builder request = new Request.Builder().url(server.baseUrl().replaceAll("/$", "") + path)
                .header("X-BAPI-API-KEY", key).header("X-BAPI-TIMESTAMP", timestamp)
                .header("X-BAPI-RECV-WINDOW", "5000").header("X-BAPI-SIGN", sign.toString());
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), body));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
