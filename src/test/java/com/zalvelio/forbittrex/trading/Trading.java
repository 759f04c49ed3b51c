package com.zalvelio.forbittrex.trading;

import android.content.Context;
import android.os.Looper;

import com.zalvelio.forbittrex.start.AppUnderTest;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.account.ui.TradingCallback;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.trading.presenter.BuyPresenter;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** What the trading tests share: an account on the local exchange, screen stand-ins, waiting. */
final class Trading {
    static final String KEY = "TRADEKEY1";
    static final String SECRET = "TRADESECRET1";

    private Trading() {
    }

    /** Starts the exchange with a unified account holding USDT, signs the app in with its keys, loads the markets. */
    static ExchangeServer exchange(String tradingMode) throws Exception {
        ExchangeServer server = new ExchangeServer();
        server.start();
        server.createAccount(KEY, SECRET, true);
        server.setBalance(KEY, "UNIFIED", "USDT", 100000);
        // pointed at only once the account is there: an app still reconnecting from an earlier test signs in at once
        AppUnderTest.pointAtExchange(server);
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = AppSettings.getInstance(context);
        settings.setApiKey(KEY, settings.getSelectedAccountIndex());
        settings.setSecretKey(SECRET, settings.getSelectedAccountIndex());
        settings.setTradingMode(tradingMode);
        AtomicReference<Object> loaded = new AtomicReference<>();
        new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context)
                .checkMarkets((map, error) -> loaded.set(Boolean.TRUE));
        await(() -> loaded.get() != null);
        return server;
    }

    /** The screen's view: records every call by name and arguments, answers with defaults. */
    static <T> T view(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (calls instanceof Calls) ((Calls) calls).args.put(method.getName(), args == null ? new Object[0] : args);
            calls.add(method.getName() + (args == null ? "[]" : java.util.Arrays.deepToString(args)));
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == double.class) return 0.0;
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            return null;
        }));
    }

    static Calls calls() {
        return new Calls();
    }

    /** The calls a screen's view received, and the arguments of the last call of each name. */
    static final class Calls extends java.util.concurrent.CopyOnWriteArrayList<String> {
        final java.util.Map<String, Object[]> args = new java.util.concurrent.ConcurrentHashMap<>();

        Object arg(String method, int index) {
            return args.get(method)[index];
        }
    }

    /** The buy form as the trading screen fills it: pair, order type, price, amount; then the buy button. */
    static BuyPresenter buy(List<String> calls, String quote, String base, int orderTypeTitle, String price, String amount) {
        BuyPresenter presenter = new BuyPresenter(view(TradingCallback.class, calls), RuntimeEnvironment.getApplication(), null, null);
        presenter.changeSymbol(quote, base);
        presenter.selectOrderType(orderTypeIndex(calls, orderTypeTitle));
        // A market order's price is the one the ticker pushes into the form (setPriceText).
        presenter.setPriceText(price);
        presenter.setAmountFromText(amount);
        presenter.placeBuyOrder();
        return presenter;
    }

    /** The position of the order type's title in the list the form shows. */
    private static int orderTypeIndex(List<String> calls, int title) {
        String shown = call(calls, "showOrderTypes");
        String wanted = RuntimeEnvironment.getApplication().getString(title).toUpperCase();
        List<String> titles = java.util.Arrays.asList(shown.substring("showOrderTypes[[".length(), shown.lastIndexOf(']', shown.lastIndexOf(']') - 1)).split(", "));
        return titles.indexOf(wanted);
    }

    /** The first recorded call with this name, or null. */
    static String call(List<String> calls, String name) {
        for (String c : calls) {
            if (c.startsWith(name + "[")) return c;
        }
        return null;
    }

    /** Idles the main looper until the condition holds, for at most twenty seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, "");
    }

    static void await(BooleanSupplier condition, Object state) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("no answer within 20 s " + state);
        }
    }
}
