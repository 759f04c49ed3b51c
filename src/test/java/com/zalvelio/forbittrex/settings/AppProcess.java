package com.zalvelio.forbittrex.settings;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import com.zalvelio.forbittrex.start.AppUnderTest;

import static org.robolectric.Shadows.shadowOf;

/** What the settings tests share: the app's process ending and starting again, waiting, and a view that records what it is told. */
final class AppProcess {

    static int LIMIT = 200;

    private AppProcess() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Ends the app's process and starts it again ({@link AppUnderTest#restart()}). */
    static void restart() throws Exception {
        AppUnderTest.restart();
    }

    /** Runs the main looper and waits (up to 10 s) until the condition holds. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < LIMIT; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** A view of the given contract that keeps the arguments of its last call of each method. */
    static final class RecordingView {
        final Map<String, Object[]> last = new ConcurrentHashMap<>();
        final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());

        <T> T as(Class<T> contract) {
            return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "view";
                }
                calls.add(method.getName());
                last.put(method.getName(), args == null ? new Object[0] : args);
                Class<?> r = method.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == long.class) return 0L;
                if (r == double.class) return 0.0;
                if (r == float.class) return 0f;
                return null;
            }));
        }

        Object arg(String method) {
            Object[] args = last.get(method);
            return args == null ? null : args[0];
        }

        boolean told(String method) {
            return last.containsKey(method);
        }
    }
}
