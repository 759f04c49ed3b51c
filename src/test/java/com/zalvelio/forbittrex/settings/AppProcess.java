package com.zalvelio.forbittrex.settings;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;

import app.core.AppSettings;
import app.core.PurchaseManager;
import app.core.UserPrefs;

import static org.robolectric.Shadows.shadowOf;

/** What the settings tests share: the app's process ending and starting again, waiting, and a view that records what it is told. */
final class AppProcess {

    static int LIMIT = 200;

    private AppProcess() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Ends the process as Android does: queued preference writes reach the disk, then the loaded
     * preference files and the app's singletons are dropped, so the next read starts from disk.
     * (Other singletons of an earlier test may still hold that test's context, so the new
     * AppSettings is bound to this test's application at once.)
     */
    static void restart() throws Exception {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        cache.set(null, null);
        Constructor<AppSettings> fresh = AppSettings.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        AppSettings.instance = fresh.newInstance();
        AppSettings.getInstance(context()); // bound to the application first, as at the app's start
        for (Class<?> type : new Class<?>[]{UserPrefs.class, PurchaseManager.class, CurrenciesRepository.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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
