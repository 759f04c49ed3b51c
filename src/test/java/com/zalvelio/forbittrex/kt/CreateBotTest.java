package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.bots.BotManager;
import app.bots.presenter.CreateRenteNixPresenter;
import app.bots.view.RenteNixCallbacks;
import app.core.AppSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import exchangestub.ExchangeServer;

/** A bot made on the create screen is stored and comes back in the list of my bots. */
@RunWith(RobolectricTestRunner.class)
public class CreateBotTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("BOTKEY", "BOTSECRET", true);
        server.setBalance("BOTKEY", "UNIFIED", "USDT", 20000);
        AppSettings.getInstance().setApiKey("BOTKEY", 1);
        AppSettings.getInstance().setSecretKey("BOTSECRET", 1);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("bots@example.com", "secret1");
        // The remote config of this account runs its bots on the app's own bot store (not the broker's).
        FirebaseDatabase.getInstance().getReference().child("config").child("botsV2Enabled").setValue(false);
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().child("config").child("botsV2Enabled").removeValue();
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
    }

    /** A create screen that records what the presenter tells it. */
    static <T> T recorder(Class<T> type, List<String> calls, List<Object> firstArgs) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args != null && args.length > 0 ? ":" + args[0] : ""));
            firstArgs.add(args != null && args.length > 0 ? args[0] : null);
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }

    @Test
    public void createdBotIsStoredAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        List<String> calls = new CopyOnWriteArrayList<>();
        List<Object> args = Collections.synchronizedList(new ArrayList<>());
        CreateRenteNixPresenter presenter = new CreateRenteNixPresenter(recorder(RenteNixCallbacks.class, calls, args), context, null);
        presenter.initialize();
        presenter.selectCoin("BTC");
        presenter.addOperation(0);
        StreamsTest.waitFor("the ticker", () -> calls.stream().anyMatch(c -> c.startsWith("onPriceChanged")));
        RenteNixOperationItem buy;
        synchronized (args) {
            buy = (RenteNixOperationItem) args.stream().filter(a -> a instanceof RenteNixOperationItem).findFirst().get();
        }
        presenter.setUnits(buy, "0.01");
        presenter.addOperation(1);
        presenter.save();
        StreamsTest.waitFor("the stored bot", () -> calls.stream().anyMatch(c -> c.startsWith("onBotCreated") || c.startsWith("showError")));
        assertTrue(String.valueOf(calls), calls.stream().anyMatch(c -> c.startsWith("onBotCreated")));

        AtomicReference<ArrayList> listed = new AtomicReference<>();
        BotManager.getInstance(context).loadBots((list, error) -> listed.set(list));
        StreamsTest.waitFor("my bots", () -> listed.get() != null);
        assertEquals(1, listed.get().size());
        assertEquals("BTC", ((RenteNixItem) listed.get().get(0)).getMarket());
    }
}
