package com.zalvelio.forbittrex.kt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs one of the app's suspend functions to its end from a Java test: on a worker thread, while
 * the main looper (where the Firebase stand-ins answer) is idled, for at most ten seconds.
 */
final class Await {

    interface Call<T> {
        Object run(Continuation<? super T> continuation);
    }

    private Await() {
    }

    @SuppressWarnings("unchecked")
    static <T> T on(Call<T> call) throws Exception {
        CompletableFuture<Object> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run((Continuation<? super T>) continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                return (T) done.get(50, TimeUnit.MILLISECONDS);
            } catch (TimeoutException waiting) {
                // not yet
            } catch (ExecutionException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new AssertionError("the call did not finish in 10 s");
    }
}
