package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvelio.forbittrex.modules.common.domain.model.Resource;
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTBkUserInfoItem;
import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppSettings;
import app.di.RepositoryModule;
import app.di.TradingRepositoryFactory;
import app.di.WebSocketRepositoryFactory;
import app.scalping.db.PeriodicSyncController;
import exchangestub.ExchangeServer;
import ralvovo.state.ApiCredentialsState;

/** The stored keys of the selected account are checked with the exchange; a wrong secret is refused. */
@RunWith(RobolectricTestRunner.class)
public class ApiCredentialsTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("CHECKKEY", "CHECKSECRET", true);
        // The app's start creates the exchange repository on the main thread before any session call.
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void storedKeysAreCheckedWithTheExchange() throws Exception {
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        PeriodicSyncController sessions = RepositoryModule.INSTANCE.provideScRepository(
                WebSocketRepositoryFactory.provideWebSocketRepository(api), api, RepositoryModule.INSTANCE.provideScDatabaseRepository());
        AppSettings.getInstance().setApiKey("CHECKKEY", 1);
        AppSettings.getInstance().setSecretKey("CHECKSECRET", 1);

        KTAPIPermissionsItem permissions = ScalpingSessionTest.success(Await.on(c -> sessions.loadPermissions("FUTURES", c)));
        assertTrue(permissions.getSpotTradingEnabled());
        assertTrue(permissions.getFuturesTradingEnabled());

        AppSettings.getInstance().setSecretKey("WRONG", 1);
        assertFalse(Await.on(c -> sessions.loadPermissions("FUTURES", c)) instanceof Resource.Success);
    }

    /** A new broker user's info (no alias yet) asked for paused: the request it starts holds it paused. */
    @Test
    public void newUserInfoAskedPausedIsSentPaused() {
        ApiCredentialsState state = new ApiCredentialsState();
        state.initUserInfoRequest(new CTBkUserInfoItem("u1", true), true);
        assertTrue(state.getUserInfoRequest().getInfoItem().isPaused());
    }
}
