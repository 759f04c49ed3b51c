package com.zalvelio.forbittrex.exchange;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LastTradeItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.chart.service.OrdersInteractor;
import app.presenter2.MarketListPresenter;
import app.ui.callbacks.MarketDetailListener;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketDataTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The markets list (MarketListPresenter, spot USDT by default) shows the server's tickers. */
    @Test
    public void marketsListShowsTheServersTickers() throws Exception {
        server.setPrice("ETHUSDT", 3333.33);
        Exchange.loadMarkets(new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication()));
        AtomicReference<ArrayList> shown = new AtomicReference<>();
        MarketDetailListener view = (MarketDetailListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MarketDetailListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showDetails")) shown.set((ArrayList) args[0]);
                    return null;
                });
        new MarketListPresenter(view, RuntimeEnvironment.getApplication(), null, null).refresh();
        MarketSummaryItem eth = null;
        for (Object item : Exchange.await(shown)) {
            if ("ETHUSDT".equals(((MarketSummaryItem) item).getSymbol())) eth = (MarketSummaryItem) item;
            assertEquals("USDT", ((MarketSummaryItem) item).getTradingMarket());
        }
        assertNotNull("ETHUSDT among " + shown.get().size() + " markets", eth);
        assertEquals(3333.33, eth.getLast(), 1e-9);
        assertTrue(eth.getBid() > 0 && eth.getBid() < eth.getAsk());
    }

    /** After a load of the instruments failed (exchange unreachable), waiting for them starts a new load once it is back. */
    @Test
    public void instrumentsLoadAgainAfterTheirLoadFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Exchange.loadMarkets(new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context));
        Exchange.idle(5000);
        ExchangeServer unreachable = new ExchangeServer();
        unreachable.start();
        AppUnderTest.pointAtExchange(unreachable);
        unreachable.stop();
        OrdersRepository repository = OrdersRepository.getInstance(context);
        repository.setExchangeInfo(null);
        repository.loadExchangeInfoLocally();
        Exchange.idle(3000);
        AppUnderTest.pointAtExchange(server);
        repository.waitForExchangeInfo();
        for (int i = 0; i < 100 && !repository.isMarketsLoaded(); i++) {
            Exchange.idle(100);
        }
        assertTrue(repository.isMarketsLoaded());
    }

    /**
     * The chart (BuyPresenter / ChartIndicatorPresenter) reads hourly candles that end at the server's last trade,
     * marked as a minutes chart also when the interval is text made at run time (the bot screens pass size + "").
     */
    @Test
    public void chartReadsTheServersKlines() throws Exception {
        server.setPrice("BTCUSDT", 70123.45);
        Context context = RuntimeEnvironment.getApplication();
        Exchange.loadMarkets(new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context));
        AtomicReference<Object> result = new AtomicReference<>();
        OrdersRepository.getInstance(context).fetchHistory("USDT", "BTC", String.valueOf(60), "EXCHANGE", null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set, error -> result.set(error));
        ArrayList<ChartHistoryTickerItem> candles = (ArrayList<ChartHistoryTickerItem>) ((androidx.core.util.Pair) Exchange.await(result)).first;
        assertTrue(candles.size() > 10);
        ChartHistoryTickerItem last = candles.get(candles.size() - 1);
        assertEquals(70123.45, last.getClose(), 1e-9);
        assertTrue(last.getTime().after(candles.get(0).getTime()));
        assertTrue(last.isMinutesChart());
    }

    /** The order form's book (WebSocket orderbook.50) and its recent trades come from the server's market. */
    @Test
    public void orderFormReadsTheBookAndRecentTrades() throws Exception {
        server.setPrice("SOLUSDT", 151.5);
        OrdersInteractor interactor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication());
        Exchange.loadMarkets(interactor);
        AtomicReference<ArrayList> trades = new AtomicReference<>();
        interactor.loadItems("USDT", "SOL", "EXCHANGE", (list, error) -> trades.set(list != null ? list : new ArrayList()));
        LastTradeItem newest = (LastTradeItem) Exchange.await(trades).get(0);
        assertEquals(151.5, newest.getPrice(), 1e-9);

        AtomicReference<OrderBookResponse> book = new AtomicReference<>();
        interactor.subscribeOrderBook("USDT", "SOL", (response, error) -> book.set(response));
        for (int i = 0; i < 50 && book.get() == null; i++) {
            Exchange.idle(200);
            server.setPrice("SOLUSDT", 151.5);
        }
        OrderBookResponse response = Exchange.await(book);
        double bestBid = response.getBids().get(response.getBids().size() - 1).getPrice();
        assertTrue(bestBid < response.getAsks().get(0).getPrice());
        assertEquals(151.5, bestBid, 0.5);
    }
}
