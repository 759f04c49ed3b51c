/*
 * Builds and holds one shared Retrofit instance over an OkHttp client and offers static factories
 * for OkHttp builders. getInstance creates the singleton on its first call and runs initRetrofit,
 * which takes its client from createHttpClient. That client's interceptors handle the request in
 * the order they were added and the response in reverse order. On each response,
 * usedWeightInterceptor stores a rate-weight header in a static counter, and
 * responseCacheInterceptor may then copy a successful body to a file chosen by CacheRequestStore.
 */
package app.network;

import com.google.gson.GsonBuilder;
import com.zalvelio.forbittrex.modules.main.presentation.Application;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.AppSettings;
import app.core.CacheRequestStore;
import app.connectivity.ConnectivityMonitor;
import app.util.DebugLog;
import app.net.tls.Tls12SocketFactory;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofitClient {

    /**
     * Holds the last value read from the x-mbx-used-weight-1m response header. It keeps its
     * previous value when a response lacks that header or carries a non-integer.
     */
    private static int usedWeight = 0;
    /**
     * 24*60*60 = 86400 seconds, one day.
     */
    private static int cacheMaxAgeSeconds = 24*60*60;
    private static ApiRetrofitClient instance =null;
    public Retrofit retrofit;

    /**
     * Creates the singleton and builds its Retrofit on the first call. Later calls return the same
     * object, so callers going through here always see a built retrofit.
     */
    public static ApiRetrofitClient getInstance()
    {
        if(instance==null)
        {
            instance = new ApiRetrofitClient();
            instance.initRetrofit();
        }
        return instance;
    }

    private static void ParseWeight(Headers headers)
    {
        if(headers!=null)
        {
            try{
            // A missing header makes Integer.valueOf(null) throw NumberFormatException, and the
            // empty catch discards it, leaving usedWeight unchanged. A header of "1200" sets it to
            // 1200.
            usedWeight = Integer.valueOf(headers.get("x-mbx-used-weight-1m"));
            } catch (Exception e)
            {
            }
        }

    }

    private void initRetrofit()
    {

        DebugLog.logWithElapsed("PERFORM-TIME","RetrofitAdapter init start");
        OkHttpClient okHttpClient = createHttpClient();
        // OkHttp's defaults are 64 concurrent calls overall and 5 per host. These settings allow
        // up to 50 calls in parallel against a single server before queuing.
        okHttpClient.dispatcher().setMaxRequests(50);
        okHttpClient.dispatcher().setMaxRequestsPerHost(50);
        // Relative endpoint paths resolve against this base URL. The Gson converter skips fields
        // declared final (16), transient (128) or static (8), which are the
        // java.lang.reflect.Modifier flag values. The RxJava adapter lets service methods return
        // Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithModifiers(16,128,8).create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        DebugLog.logWithElapsed("PERFORM-TIME","RetrofitAdapter init finished");
    }


    private static final Interceptor cacheControlInterceptor =new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "max-age=" + cacheMaxAgeSeconds)
                    .build();
        }
    };

    private static final Interceptor offlineCacheInterceptor =new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String cacheControl = "no-cache";
            if(!ConnectivityMonitor.getOrCreateInstance(Application.getStoredContext()).isNetworkAvailable())
                cacheControl = "max-age=" + cacheMaxAgeSeconds;

            return chain.proceed(request.newBuilder()
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl)
                    .build()
            );
        }
    };

    private static final Interceptor usedWeightInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ParseWeight(response.headers());
            return response;
        }
    };


    /**
     * Copies each successful response body to the path that CacheRequestStore returns for its URL
     * and the current cache setting. A null or empty path means the body is not written.
     */
    private static final Interceptor responseCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // Any failure while caching is caught, so the response is still returned unchanged.
            try {
                if (response.isSuccessful()) {
                    String url = response.request().url().url().toString();
                    boolean cacheEnabled = AppSettings.getInstance().isCacheEnabled();
                    String destPath = CacheRequestStore.getInstance().getConfigValue(url,cacheEnabled);
                    if(destPath!=null && !destPath.isEmpty() && response.body()!=null ) {
                        // peekBody with a Long.MAX_VALUE limit buffers the whole body without
                        // consuming it, so the caller can still read the original response.
                        String body = response.peekBody(Long.MAX_VALUE).string();
                        if(!body.isEmpty())
                        {
                            CacheRequestStore.getInstance().writeFile(body,destPath);
                        }
                    }
                }
            }catch (Exception e)
            {

            }

            return response;
        }
    };

    /**
     * ExchangeEndpoint.INTERCEPTOR sees each request first, and usedWeightInterceptor, added last,
     * sees each response first. A call fails if connecting or a single read exceeds 10 seconds.
     */
    public static  OkHttpClient createHttpClient()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(ExchangeEndpoint.INTERCEPTOR);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(responseCacheInterceptor);
        builder.addInterceptor(usedWeightInterceptor);
        return builder.build();
    }


    /**
     * Returns a builder whose sockets come from a TLSv1.2 SSLContext backed by the platform trust
     * managers. Unlike createHttpClient, it sets no timeouts and adds no response caching, so
     * OkHttp's defaults apply. Any setup exception is rethrown unchecked.
     */
    public static OkHttpClient.Builder createTls12ClientBuilder()
    {
        try {
            // Certificates are checked by the platform's default trust managers
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sc = SSLContext.getInstance("TLSv1.2");

            sc.init(null, trustManagers, new SecureRandom());

            Tls12SocketFactory sslSocketFactory = new Tls12SocketFactory(sc.getSocketFactory());

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(ExchangeEndpoint.INTERCEPTOR);
            // OkHttp needs the trust manager that matches the socket factory. The cast takes the
            // first manager from the default factory as the X509 one.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            builder.addInterceptor(usedWeightInterceptor);

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A client that checks server certificates and host names against the platform defaults,
     * for the translation lookups made outside Retrofit.
     */
    public static OkHttpClient.Builder createTrustAllClientBuilder()
    {
        // OkHttp's own defaults are the platform's trust managers and host name verifier.
        return createHttpClient().newBuilder();
    }

    /**
     * Returns the same object as the public retrofit field, which initRetrofit assigns.
     */
    public Retrofit getRetrofit()
    {
        return retrofit;
    }




}
