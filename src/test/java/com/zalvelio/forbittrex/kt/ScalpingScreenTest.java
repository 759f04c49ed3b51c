package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.Resource;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter;
import com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity.KTScalpingSessionActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

/** The scalping session screen opens on the current session and shows its market's last price. */
@RunWith(RobolectricTestRunner.class)
public class ScalpingScreenTest {

    private final ExchangeServer server = new ExchangeServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("SCREENKEY", "SCREENSECRET", true);
        server.setBalance("SCREENKEY", "UNIFIED", "USDT", 50000);
        AppSettings.getInstance().setApiKey("SCREENKEY", 1);
        AppSettings.getInstance().setSecretKey("SCREENSECRET", 1);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("screen@example.com", "secret1");
        CurrenciesRepository.getOrCreateInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void sessionScreenShowsTheMarketPrice() throws Exception {
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        ExchangeInfoItem info = OrdersRepository.getInstance().findExchangeInfo("BTCUSDT", "FUTURES");
        server.setPrice("BTCUSDT", 64000);

        // Opened before any session: nothing to draw. Its use case (shared with the session list)
        // then opens a session on BTCUSDT, which the screen shows when opened again.
        ActivityController<KTScalpingSessionActivity> empty = Robolectric.buildActivity(KTScalpingSessionActivity.class).setup();
        ScalpingSessionPresenter first = new ViewModelProvider(empty.get()).get(ScalpingSessionPresenter.class);
        Object opened = Await.on(c -> first.getScalpingInteractor().startSession(new SCOpenSessionItem(info, true), c));
        assertTrue(opened instanceof Resource.Success);
        empty.pause().stop().destroy();

        ActivityController<KTScalpingSessionActivity> screen = Robolectric.buildActivity(KTScalpingSessionActivity.class).setup();
        TextView price = screen.get().findViewById(R.id.marketPrice);
        // drawn at once with no price yet; the price arrives with the screen's first refresh
        for (int i = 0; i < 60 && shownPrice(price) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(server.lastPrice("linear", "BTCUSDT"), shownPrice(price), 0.001);
        screen.pause().stop().destroy();
    }

    private static double shownPrice(TextView price) {
        String text = price.getText().toString().replace(",", "");
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
