package com.zalvelio.forbittrex.exchange;

import android.content.Context;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.GenericBalanceResponse;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.account.ui.HistoryListener;
import app.billing.BillingController;
import app.core.AppSettings;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.trading.presenter.TransferPresenter;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The wallet screen (WalletPresenter) and the transfer screen (TransferPresenter) through WalletBalanceManager and OrdersInteractor. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {

    private ExchangeServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private WalletBalanceManager wallet;
    private OrdersInteractor interactor;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        wallet = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        interactor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The settings outlive the test in this process; the next test starts with the default unified account.
        AppSettings.getInstance(context).setUnifiedAccountSelected(true);
    }

    /** The user adds the key on the settings screen, which checks it with the exchange. */
    private void addKey(String key, String secret, boolean unified) throws InterruptedException {
        server.createAccount(key, secret, unified);
        BillingController settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settings.setApiKey(key);
        settings.setApiSecret(secret);
        AtomicReference<Boolean> ok = new AtomicReference<>();
        interactor.checkExchangeApiKeys((valid, error) -> ok.set(valid));
        assertEquals(true, Exchange.await(ok));
    }

    private static double balanceOf(GenericBalanceResponse response, String coin) {
        for (CurrencyBalanceItem item : response.getBalances()) {
            if (coin.equals(item.getCurrency())) return item.getBalance();
        }
        return 0;
    }

    /** The spot balance of a coin as the wallet screen gets it, which it shows at once: on the main thread. */
    private double spot(String coin) throws InterruptedException {
        AtomicReference<GenericBalanceResponse> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        wallet.fetchExchangeBalanceDefault(true, (response, error) -> {
            thread.set(Thread.currentThread());
            result.set(response != null ? response : new GenericBalanceResponse());
        });
        double balance = balanceOf(Exchange.await(result), coin);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        return balance;
    }

    @Test
    public void walletShowsTheServersBalances() throws Exception {
        addKey("WALLETKEY000001", "wallet-secret", true);
        server.setBalance("WALLETKEY000001", "UNIFIED", "USDT", 1234.5);
        server.setBalance("WALLETKEY000001", "UNIFIED", "BTC", 0.25);
        assertEquals(1234.5, spot("USDT"), 1e-9);
        assertEquals(0.25, spot("BTC"), 1e-9);
    }

    /** The calls the presenter makes on the transfer screen, in order: method name, then arguments. */
    private final List<Object[]> screen = new CopyOnWriteArrayList<>();
    private int seen;

    /** The arguments of the next call of this method on the screen after the last one awaited. */
    private Object[] next(String method) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (int at = seen; at < screen.size(); at++) {
                if (screen.get(at)[0].equals(method)) {
                    seen = at + 1;
                    return (Object[]) screen.get(at)[1];
                }
            }
            Exchange.idle(40);
        }
        throw new AssertionError("the screen got no " + method);
    }

    private CurrencyBalanceItem shownBalance(String coin) throws InterruptedException {
        for (Object item : (ArrayList) next("updateSortIcons")[0]) {
            if (coin.equals(((CurrencyBalanceItem) item).getCurrency())) return (CurrencyBalanceItem) item;
        }
        throw new AssertionError(coin + " not shown");
    }

    /**
     * The transfer screen (TransferPresenter) moves USDT from the spot to the contract wallet: the server's
     * balances move and the screen reads them back; more than the wallet holds shows the exchange's refusal.
     */
    @Test
    public void transferMovesTheBalance() throws Exception {
        addKey("TRANSFERKEY0001", "transfer-secret", false);
        server.setBalance("TRANSFERKEY0001", "SPOT", "USDT", 500);
        Exchange.loadMarkets(interactor);
        HistoryListener view = (HistoryListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{HistoryListener.class},
                (proxy, method, args) -> {
                    screen.add(new Object[]{method.getName(), args});
                    return null;
                });
        TransferPresenter presenter = new TransferPresenter(view, context, null, null);
        presenter.initialize();
        presenter.selectSourceWallet(0);
        presenter.selectTargetWallet(0);
        next("updateSortIcons");
        presenter.onItemSelected(shownBalance("USDT"), false);
        presenter.validateAmount("120");
        next("showConfirmDialog");
        presenter.confirmTransfer();
        next("showAttention");
        assertEquals(380, shownBalance("USDT").getBalance(), 1e-9);
        assertEquals(380, server.balance("TRANSFERKEY0001", "SPOT", "USDT"), 1e-9);

        presenter.selectSourceWallet(1);
        presenter.selectTargetWallet(0);
        next("updateSortIcons");
        CurrencyBalanceItem contractUsdt = shownBalance("USDT");
        assertEquals(120, contractUsdt.getBalance(), 1e-9);

        presenter.onItemSelected(contractUsdt, false);
        presenter.validateAmount("1000");
        presenter.confirmTransfer();
        assertEquals("insufficient balance", next("showWarning")[0]);
    }
}
