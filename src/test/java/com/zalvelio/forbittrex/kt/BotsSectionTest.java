package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

/** The Trading bot section of the main screen, driven as a user does, with the default config. */
@RunWith(RobolectricTestRunner.class)
public class BotsSectionTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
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
    }

    @After
    public void tearDown() throws Exception {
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

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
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
