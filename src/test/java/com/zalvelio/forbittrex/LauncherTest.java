package com.zalvelio.forbittrex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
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

import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher activity, the hand-over from the splash, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private ExchangeServer server;

    @Before
    public void startExchange() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void stopExchange() throws Exception {
        server.stop();
    }

    @Test
    public void launcherActivityShowsItsLayout() throws Exception {
        Intent launch = AppUnderTest.launcherIntent();
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        View logo = splash.findViewById(R.id.logo);
        assertNotNull(logo);
        assertTrue(logo.isShown());
    }

    @Test
    public void splashHandsOnToMainScreenOnceConfigIsLoaded() throws Exception {
        Intent launch = AppUnderTest.launcherIntent();
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        // 15 s of looper time, half the splash's timeout: only the finished config routes this early.
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }

        assertNotNull("the splash did not hand on", next);
        assertEquals(MainRDActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).hasExchangeInfo());
    }

    @Test
    public void mainScreenShowsTheMarketsOfTheExchange() throws Exception {
        server.setPrice("BTCUSDT", 71234);
        // What the splash loads before the main screen opens.
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();

        Activity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idleUntil(main, () -> texts(main.findViewById(R.id.marketPrice)).equals("71234\n"));
        // The default trading section shows the default market.
        assertEquals("BTCUSDT\n", texts(main.findViewById(R.id.marketTitle)));
        assertEquals("71234\n", texts(main.findViewById(R.id.marketPrice)));

        main.findViewById(R.id.marketsMenuView).performClick();
        idleUntil(main, () -> main.findViewById(R.id.tab_layout) != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idleUntil(main, () -> texts(main.findViewById(R.id.rootLayout)).contains("71,234.00"));

        // The markets list shows the price the exchange trades at.
        assertTrue(texts(main.findViewById(R.id.rootLayout)).contains("71,234.00"));
    }
}
