/*
 * Builds and holds the shared Retrofit instance for HTTP calls, using Gson for JSON and RxJava
 * call adapters. getInstance creates it lazily with a plain OkHttp client that has the endpoint
 * interceptor and 10-second timeouts. rebuild swaps in a client whose sockets come from a TLS 1.2
 * context backed by the platform's default trust store. Every OkHttp client built here gets
 * ExchangeEndpoint.INTERCEPTOR.
 */
package com.zalvelio.forbittrex.modules.common.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvelio.forbittrex.modules.main.presentation.Application;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.connectivity.ConnectivityMonitor;

import app.net.tls.Tls12SocketFactory;

import app.network.ExchangeEndpoint;
import app.util.DebugLog;

public class ApiClientProvider
{
    /**
     * One day in seconds: 60 * 60 * 24 = 86400, used as the max-age by both cache interceptors.
     */
    private static int cacheMaxAgeSeconds = 60 * 60 * 24;

    private static ApiClientProvider instance;
    public Retrofit retrofit;

    static int getCacheMaxAge()
    {
        return cacheMaxAgeSeconds;
    }

    public static ApiClientProvider getInstance()
    {
        // The first call builds the instance and its Retrofit before returning; later calls return
        // the same object, including after rebuild() has replaced its Retrofit.
        if (instance == null)
        {
            instance = new ApiClientProvider();
            instance.initRetrofit();
        }
        return instance;
    }

    private void initRetrofit()
    {
        DebugLog.logWithElapsed("PERFORM-TIME", "RetrofitAdapter init start");

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Static and transient fields are excluded from JSON conversion, and so are final fields.
        Gson gson = gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();


        OkHttpClient httpClient = createHttpClient();

        // requests carry absolute URLs, the base URL is only a placeholder
        retrofit = new Retrofit.Builder().baseUrl("http://localhost/").client(httpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

        DebugLog.logWithElapsed("PERFORM-TIME", "RetrofitAdapter init finished");
    }

    /**
     * Plain client whose only interceptor moves the exchange's hosts to the configured address
     * (ExchangeEndpoint); a read or connect taking over 10 seconds fails
     * the call.
     */
    public static OkHttpClient createHttpClient()
    {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.addInterceptor(ExchangeEndpoint.INTERCEPTOR);
        httpBuilder.readTimeout(10, TimeUnit.SECONDS);
        httpBuilder.connectTimeout(10, TimeUnit.SECONDS);
        return httpBuilder.build();
    }

    public static OkHttpClient.Builder createTls12ClientBuilder()
    {
        try
        {
            // platform default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

            sslContext.init(null, trustManagers, new SecureRandom());
            // The first trust manager is cast to X509TrustManager; if it is not one, the
            // ClassCastException is caught below and rethrown wrapped.
            SSLSocketFactory sslSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            httpBuilder.addInterceptor(ExchangeEndpoint.INTERCEPTOR);
            httpBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            return httpBuilder;
        }
        catch (Exception e)
        {
            // Every TLS setup failure becomes an unchecked exception, so rebuildRetrofit has no
            // checked error to handle.
            throw new RuntimeException(e);
        }
    }

    private static final Interceptor maxAgeInterceptor = new Interceptor()
    {
        @Override
        public Response intercept(Chain chain) throws IOException
        {
            // Replaces whatever Cache-Control the server sent with a one-day max-age, so a cache
            // may serve the response for up to 86400 seconds.
            Response r = chain.proceed(chain.request());
            return r.newBuilder().removeHeader("Cache-Control").header("Cache-Control", "max-age=" + getCacheMaxAge()).build();
        }
    };

    private static final Interceptor conditionalCacheInterceptor = new Interceptor()
    {
        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Request request = chain.request();
            ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getOrCreateInstance(Application.getStoredContext());

            // While the network is available every request bypasses the cache; offline, a cached
            // response up to one day old is accepted.
            String cacheString = "no-cache";
            if ((connectivityMonitor.isNetworkAvailable() == false))
            {
                cacheString = "max-age=" + getCacheMaxAge();
            }
            request = request.newBuilder().removeHeader("Cache-Control").header("Cache-Control", cacheString).build();
            return chain.proceed(request);
        }
    };

    public Retrofit getRetrofit()
    {
        return retrofit;
    }

    public void rebuildRetrofit()
    {
        OkHttpClient.Builder builder = createTls12ClientBuilder();
        OkHttpClient httpClient = builder.build();
        // Up to 50 calls run at once, even all to one host; further calls wait in the dispatcher's
        // queue.
        httpClient.dispatcher().setMaxRequests(50);
        httpClient.dispatcher().setMaxRequestsPerHost(50);

        Retrofit.Builder rbuilder = new Retrofit.Builder().baseUrl("http://localhost/");

        // This replaces the field, so services created from the previous Retrofit keep their old
        // client; callers must get getRetrofit() again after a rebuild.
        retrofit = rbuilder.client(httpClient).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create())).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    /** The client the market and private streams connect with. */
    public static OkHttpClient getWebSocketClient()
    {
        // Each call builds a new client, so stream connections get their own connection pool,
        // separate from the Retrofit client's.
        return createHttpClient();
    }

    public void rebuild()
    {
        rebuildRetrofit();
    }
}
