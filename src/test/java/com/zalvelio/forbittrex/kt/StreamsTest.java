package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPositionInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppSettings;
import app.di.SocketStreamFactory;
import app.di.TradingRepositoryFactory;
import app.di.WebSocketRepositoryFactory;
import app.listener.StreamListener;
import app.listener.TradingEventSuspendListener;
import app.scalping.ScalpingManager;
import app.util.TradingConstants;
import exchangestub.ExchangeServer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The session's streams: the public ticker moves the market data, a private order update reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("STREAMKEY", "STREAMSECRET", true);
        server.setBalance("STREAMKEY", "UNIFIED", "USDT", 50000);
        AppSettings.getInstance().setApiKey("STREAMKEY", 1);
        AppSettings.getInstance().setSecretKey("STREAMSECRET", 1);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Records what the private stream tells the session. */
    static final class Events implements TradingEventSuspendListener {
        final List<String> seen = new CopyOnWriteArrayList<>();

        private Object add(String event, KTOrderDetailItem item, Continuation c) {
            seen.add(event + ":" + item.getOrderId());
            return Unit.INSTANCE;
        }

        @Override public Object onOrderSuspended(KTOrderDetailItem item, Continuation c) { return add("opened", item, c); }
        @Override public Object onOrderVoided(KTOrderDetailItem item, Continuation c) { return add("filled", item, c); }
        @Override public Object onOrderSettled(KTOrderDetailItem item, Continuation c) { return add("cancelled", item, c); }
        @Override public Object onOrderResumed(KTOrderDetailItem item, Continuation c) { return add("closed", item, c); }
        @Override public Object onOrderQueued(KTOrderDetailItem item, Continuation c) { return add("replaced", item, c); }
        @Override public void onSymbol(String value) { }
        @Override public void onError(GenericError error) { }
        @Override public void onPositionUpdated(KTPositionInfoItem item, boolean flag) {
            if (item.getHedgeBuy() == null && item.getOneWay() != null) seen.add("position:" + item.getOneWay().getPositionAmt());
        }
        @Override public void onSymbolToggled(String tradingMode, boolean enabled) { }
        @Override public void onBalanceUpdated(KTMarketBalanceItem item) { }
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * With the session's candles loaded, the kline and ticker streams move the candle now forming to the new price
     * and leave the oldest candle as the exchange gave it.
     */
    @Test
    public void streamedPriceMovesTheNewestCandleAndNotTheOldest() throws Exception {
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        ExchangeInfoItem info = OrdersRepository.getInstance().findExchangeInfo("BTCUSDT", "FUTURES");
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        WebSocketRepository socket = WebSocketRepositoryFactory.provideWebSocketRepository(api);
        ScalpingManager manager = SocketStreamFactory.provideSocketStream(socket, api);
        server.setPrice("BTCUSDT", 65000);
        manager.setSelectedExchangeInfo(info, true);
        Await.on(c -> manager.fetchKlines(false, c));
        KTKlineItem oldest = manager.getKlines().getItems().get(0);
        double oldestHigh = oldest.getHigh(), oldestLow = oldest.getLow(), oldestClose = oldest.getClose();
        StreamListener chart = new StreamListener() {
            @Override public void onListLoaded(CopyOnWriteArrayList<?> items) { }
            @Override public void onStateChanged(boolean isOpen) { }
            @Override public void onError2(GenericError error) { }
            @Override public void onOrderBookLoaded(KTOrderBookItem item) { }
            @Override public void onOrderBookUpdated(KTOrderBookItem item) { }
            @Override public void onKlineLoaded(KTKlineItem item) { }
            @Override public void onKlinesLoaded(KTKlinesList items) { }
            @Override public void onTicker24hLoaded(KTTicker24hItem item) { }
            @Override public void onTicker24hUpdated(KTTicker24hItem item) { }
            @Override public void onTicker24hChanged(KTTicker24hItem item) { }
            @Override public void onLastTradeValueLoaded(KTLastTradeValueItem item) { }
            @Override public void onLastTradesLoaded(KTLastTradesList items) { }
            @Override public void onMarketBalancesLoaded(KTMarketBalancesItem items) { }
            @Override public void onMarketInfoLoaded(KTMarketInfoItem items) { }
            @Override public void onMarkInfoLoaded(KTMarkInfoItem items) { }
            @Override public void onOrderBookChanged(KTOrderBookItem item) { }
        };
        manager.addCallback(chart);
        try {
            socket.onNetworkAvailable();
            waitFor("the streams", socket::isPublicConnected);
            server.setPrice("BTCUSDT", 65800);
            waitFor("the newest candle at the streamed price", () -> manager.getKlines().getItems().get(manager.getKlines().getItems().size() - 1).getClose() == 65800);
            ArrayList<KTKlineItem> candles = manager.getKlines().getItems();
            assertEquals(oldestHigh, candles.get(0).getHigh(), 1e-9);
            assertEquals(oldestLow, candles.get(0).getLow(), 1e-9);
            assertEquals(oldestClose, candles.get(0).getClose(), 1e-9);
        } finally {
            manager.removeCallback(chart);
        }
    }

    @Test
    public void streamsReachTheSession() throws Exception {
        OrdersRepository.getInstance().loadExchangeInfo(false).toBlocking().first();
        ExchangeInfoItem info = OrdersRepository.getInstance().findExchangeInfo("BTCUSDT", "FUTURES");
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        WebSocketRepository socket = WebSocketRepositoryFactory.provideWebSocketRepository(api);
        ScalpingManager manager = SocketStreamFactory.provideSocketStream(socket, api);
        manager.setSelectedExchangeInfo(info, true);
        manager.registerMarketListener();
        Events events = new Events();
        manager.addAccountCallback(events);
        socket.onNetworkAvailable();
        waitFor("the streams", () -> socket.isPublicConnected() && socket.isPrivateReady("FUTURES"));

        server.setPrice("BTCUSDT", 65500);
        waitFor("the ticker", () -> manager.getTicker24h().getLastPrice() == 65500);

        KTOrderRequest limit = new KTOrderRequest(info);
        limit.setPrice("65000");
        limit.setAmount("0.01");
        KTOrderDetailItem placed = ScalpingSessionTest.success(Await.on(c -> manager.placeOrder(limit, true, c)));
        waitFor("the open order", () -> events.seen.contains("opened:" + placed.getOrderId()));
        server.setPrice("BTCUSDT", 64900);
        waitFor("the fill", () -> events.seen.contains("filled:" + placed.getOrderId()));
        waitFor("the position", () -> events.seen.stream().anyMatch(e -> e.startsWith("position:0.01")));
    }

    /**
     * A candle that comes a few minutes after the last one (the stream was away meanwhile) fills the gap with copies
     * of the last candle; each copy is found at its own position, so a later update of a filled minute lands on it.
     */
    @Test
    public void candleAfterAGapFillsItWithCandlesFoundAtTheirOwnPlaces() {
        long minute = 60_000L, start = 1_700_000_000_000L / minute * minute;
        ArrayList<KTKlineItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) items.add(new KTKlineItem(i, 101, 99, 100, 100, 1000, 10, start + i * minute));
        KTKlinesList klines = new KTKlinesList(items, TradingConstants.KlineInterval.M1, 0L, 0L);

        KTKlineItem late = new KTKlineItem(0, 106, 104, 105, 105, 1000, 10, start + 6 * minute);
        late.setIndex(klines.getIndexForTimestamp(late.getTimestamp()));
        klines.mergeUpdates(new CopyOnWriteArrayList<>(List.of(late)));
        assertEquals(7, klines.getItems().size());
        for (int i = 0; i <= 6; i++) assertEquals("minute " + i, i, klines.getIndexForTimestamp(start + i * minute));

        KTKlineItem update = new KTKlineItem(0, 103, 99, 100, 103, 1000, 10, start + 4 * minute);
        update.setIndex(klines.getIndexForTimestamp(update.getTimestamp()));
        klines.mergeUpdates(new CopyOnWriteArrayList<>(List.of(update)));
        assertEquals(100, klines.getItems().get(0).getClose(), 0);
        assertEquals(103, klines.getItems().get(4).getClose(), 0);
    }
}
