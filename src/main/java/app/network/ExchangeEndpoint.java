package app.network;

import android.content.Context;

import com.zalvelio.forbittrex.modules.main.presentation.Application;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The exchange's base address, read from one setting: the shared preferences file
 * "exchange_endpoint", key "base_url". Empty (the default) keeps the real hosts
 * (https://api.bybit.com/, wss://stream.bybit.com/, the fiat-rate, translation and image hosts); a
 * value such as http://127.0.0.1:8080/ moves all of them there, the streams to the same address
 * with the ws scheme. The demo and testnet host swaps run first, so they keep working on the real
 * hosts.
 */
public final class ExchangeEndpoint {

    public static final String PREFS_NAME = "exchange_endpoint";
    public static final String KEY_BASE_URL = "base_url";

    private static final String[] HOSTS = {
            "https://api.bybit.com/", "https://api-demo.bybit.com/", "https://api-testnet.bybit.com/",
            "wss://stream.bybit.com/", "wss://stream-demo.bybit.com/", "wss://stream-testnet.bybit.com/",
            "https://stream.bybit.com/", "https://stream-demo.bybit.com/", "https://stream-testnet.bybit.com/",
            "https://www.floatrates.com/", "https://api.mymemory.translated.net/", "https://static.forbittrex.app/"};

    private ExchangeEndpoint() {
    }

    /** The configured base address ending in "/", or "" for the real hosts. */
    public static String baseUrl() {
        Context context = Application.getStoredContext();
        if (context == null) return "";
        String base = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_BASE_URL, "");
        if (base == null || base.trim().isEmpty()) return "";
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    /** Moves a URL on one of the exchange's hosts to the configured base address. */
    public static String resolve(String url) {
        String base = baseUrl();
        if (url == null || base.isEmpty()) return url;
        for (String host : HOSTS) {
            if (url.startsWith(host)) {
                String target = host.startsWith("wss:") ? base.replaceFirst("^http", "ws") : base;
                return target + url.substring(host.length());
            }
        }
        return url;
    }

    /** Rewrites the requests of an OkHttp client that names the real hosts itself. */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String resolved = resolve(url);
            if (resolved.equals(url)) return chain.proceed(request);
            HttpUrl target = HttpUrl.parse(resolved);
            return chain.proceed(target == null ? request : request.newBuilder().url(target).build());
        }
    };
}
