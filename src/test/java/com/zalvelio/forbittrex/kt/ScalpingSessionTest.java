package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvelio.forbittrex.modules.common.domain.model.Resource;
import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGetPositionInfoRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository;
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionActionType;
import com.zalvelio.forbittrex.start.AppUnderTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.auth.FirebaseAuth;
import app.di.RepositoryModule;
import app.di.SocketStreamFactory;
import app.di.TradingRepositoryFactory;
import app.di.WebSocketRepositoryFactory;
import app.scalping.ScalpingManager;
import app.scalping.db.PeriodicSyncController;
import app.scalping.db.ScalpingDatabaseRepository;
import app.trading.ScalpingPresenter2;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter;
import affiliate2.AffiliateDatabaseRepository;
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionsItem;
import app.util.TradingConstants;
import exchangestub.ExchangeServer;

/** A scalping session on BTCUSDT futures: market data, an order placed and cancelled, the position mode. */
@RunWith(RobolectricTestRunner.class)
public class ScalpingSessionTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("SCALPKEY", "SCALPSECRET", true);
        server.setBalance("SCALPKEY", "UNIFIED", "USDT", 50000);
        AppSettings.getInstance().setApiKey("SCALPKEY", 1);
        AppSettings.getInstance().setSecretKey("SCALPSECRET", 1);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("scalper@example.com", "secret1");
        // as the splash does
        CurrenciesRepository.getOrCreateInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void sessionReadsTheMarketAndTradesOnIt() throws Exception {
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        WebSocketRepository socket = WebSocketRepositoryFactory.provideWebSocketRepository(api);
        ScalpingManager manager = SocketStreamFactory.provideSocketStream(socket, api);
        ScalpingDatabaseRepository database = RepositoryModule.INSTANCE.provideScDatabaseRepository();
        PeriodicSyncController sessions = RepositoryModule.INSTANCE.provideScRepository(socket, api, database);
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        ExchangeInfoItem info = OrdersRepository.getInstance().findExchangeInfo("BTCUSDT", "FUTURES");
        server.setPrice("BTCUSDT", 64000);
        manager.setSelectedExchangeInfo(info, true);

        Await.on(c -> manager.refreshTicker(false, c));
        assertEquals(64000, manager.getTickerSnapshot().getLastPrice(), 0.001);
        Await.on(c -> manager.fetchOrderBook(false, c));
        assertTrue(manager.getOrderBook().getAsks().firstEntry().getValue().getPrice() > manager.getOrderBook().getBids().lastEntry().getValue().getPrice());

        ScalpingPresenter2 useCase = new ScalpingPresenter2(sessions, database, RepositoryModule.INSTANCE.provideAffiliateRepository(new AffiliateDatabaseRepository()));
        ScalpingSessionPresenter screen = new ScalpingSessionPresenter(useCase);
        success(Await.on(c -> useCase.startSession(new SCOpenSessionItem(info, true), c)));
        screen.reloadSession();
        KTOrderRequest limit = new KTOrderRequest(info);
        limit.setPrice("60000");
        limit.setAmount("0.01");
        Await.on(c -> screen.placeOrder(limit, true, c));
        KTOrderDetailItem placed = useCase.getCurrentSession().copyOpenOrders().get(0);
        assertEquals("60000", placed.getPrice());
        Await.on(c -> screen.cancelOrder(placed, c));
        assertFalse(useCase.getCurrentSession().hasOpenOrderId(placed.getOrderId()));
        KTOrderDetailItem cancelled = success(Await.on(c -> useCase.loadOrder(placed, c)));
        assertTrue(cancelled.isCanceled());

        Await.on(c -> screen.updatePositionMode(new KTPositionModeType(TradingConstants.PositionMode.HEDGE), c));
        Await.on(c -> useCase.syncAccountData(c));
        KTOrderRequest market = new KTOrderRequest(info);
        market.setOrderType(new KTOrderType(TradingConstants.OrderType.MARKET));
        market.setAmount("0.02");
        Await.on(c -> screen.placeOrder(market, false, c));
        KTPositionInfoItem position = success(Await.on(c -> api.getPositionInfo(new KTGetPositionInfoRequest(info, 0), c)));
        assertEquals(0.02, Double.parseDouble(position.getHedgeBuy().getPositionAmt()), 1e-9);

        // The session store writes through a queue, so the list shows the session a moment later.
        AtomicReference<SCLiteOpenSessionsItem> listed = new AtomicReference<>();
        StreamsTest.waitFor("the session in the list", () -> {
            listed.set(success(Await.on(c -> useCase.fetchOpenSessions(c))));
            return listed.get().getItemsCopy().size() == 1 && listed.get().getItemsCopy().get(0).getInfoItem().getSymbol().equals("BTCUSDT");
        });
        SCLiteOpenSessionsItem open = listed.get();
        assertEquals(server.lastPrice("linear", "BTCUSDT"), open.getItemsCopy().get(0).getPricesInfoItem().getTicker24hItem().getLastPrice(), 0.001);
    }

    /** With a BTCUSDT session listed, ETHUSDT and SOLUSDT sessions started one right after the other: the open sessions list all three. */
    @Test
    public void sessionsStartedOneAfterTheOtherAreAllListed() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("threesessions@example.com", "secret1"); // its open sessions stay its own
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        ScalpingDatabaseRepository database = RepositoryModule.INSTANCE.provideScDatabaseRepository();
        PeriodicSyncController sessions = RepositoryModule.INSTANCE.provideScRepository(WebSocketRepositoryFactory.provideWebSocketRepository(api), api, database);
        ScalpingPresenter2 useCase = new ScalpingPresenter2(sessions, database, RepositoryModule.INSTANCE.provideAffiliateRepository(new AffiliateDatabaseRepository()));
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        java.util.concurrent.Callable<Integer> count = () -> ScalpingSessionTest.<SCLiteOpenSessionsItem>success(Await.on(c -> useCase.fetchOpenSessions(c))).getItemsCopy().size();
        String[] symbols = {"BTCUSDT", "ETHUSDT", "SOLUSDT"};
        for (String symbol : symbols) {
            ExchangeInfoItem info = OrdersRepository.getInstance().findExchangeInfo(symbol, "FUTURES");
            success(Await.on(c -> useCase.startSession(new SCOpenSessionItem(info, true), c)));
            if (symbol.equals("BTCUSDT")) StreamsTest.waitFor("the first session in the list", () -> count.call() == 1);
        }
        StreamsTest.waitFor("the three sessions in the list", () -> count.call() == 3);
    }

    @Test
    public void closingAHedgeLongReducesIt() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("hedger@example.com", "secret1");
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        PeriodicSyncController sessions = RepositoryModule.INSTANCE.provideScRepository(
                WebSocketRepositoryFactory.provideWebSocketRepository(api), api, RepositoryModule.INSTANCE.provideScDatabaseRepository());
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        ExchangeInfoItem info = OrdersRepository.getInstance().findExchangeInfo("ETHUSDT", "FUTURES");
        success(Await.on(c -> sessions.updatePositionMode(info, new KTPositionModeType(TradingConstants.PositionMode.HEDGE), c)));
        success(Await.on(c -> sessions.openSession(new SCOpenSessionItem(info, true), c)));
        assertTrue(Await.on(c -> sessions.runStepF(true, c)));
        KTOrderRequest open = new KTOrderRequest(info);
        open.setOrderType(new KTOrderType(TradingConstants.OrderType.MARKET));
        open.setAmount("0.5");
        success(Await.on(c -> sessions.placeOrder(open, false, c)));

        // as the session screen closes its position: the other side, marked as a close
        KTOrderRequest close = new KTOrderRequest(info);
        close.setOrderSide(new KTOrderSide(TradingConstants.OrderSide.SELL));
        close.setOrderType(new KTOrderType(TradingConstants.OrderType.MARKET));
        close.setAmount("0.5");
        close.setPositionActionItem(new KTPositionActionType(TradingConstants.PositionAction.POSITION_CLOSE));
        success(Await.on(c -> sessions.placeOrder(close, false, c)));
        KTPositionInfoItem position = success(Await.on(c -> api.getPositionInfo(new KTGetPositionInfoRequest(info, 0), c)));
        assertEquals(0, Double.parseDouble(position.getHedgeBuy().getPositionAmt()), 1e-9);
        assertEquals(0, Double.parseDouble(position.getHedgeSell().getPositionAmt()), 1e-9);
    }

    @SuppressWarnings("unchecked")
    static <T> T success(Object resource) {
        if (resource instanceof Resource.Failure) {
            throw new AssertionError(((Resource.Failure) resource).getGenericError().getErrorMessage());
        }
        return ((Resource.Success<T>) resource).getValue();
    }
}
