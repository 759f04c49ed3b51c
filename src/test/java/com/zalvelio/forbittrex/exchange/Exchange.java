package com.zalvelio.forbittrex.exchange;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.chart.service.OrdersInteractor;

import static org.robolectric.Shadows.shadowOf;

/** What the exchange tests share: waiting for a result that Rx delivers on the main looper. */
final class Exchange {

    private Exchange() {
    }

    /** Idles the main looper until the reference is set, for at most ten seconds. */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        if (result.get() == null) {
            throw new AssertionError("no answer within 10 s");
        }
        return result.get();
    }

    /** Loads the instruments as the main screen does at start (MainRDPresenterImpl: checkMarkets). */
    static void loadMarkets(OrdersInteractor interactor) throws InterruptedException {
        AtomicReference<Boolean> done = new AtomicReference<>();
        interactor.checkMarkets((map, error) -> done.set(error == null));
        if (!await(done)) {
            throw new AssertionError("instruments not loaded");
        }
    }

    /** Idles the main looper for a while, letting streams and timers deliver. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
