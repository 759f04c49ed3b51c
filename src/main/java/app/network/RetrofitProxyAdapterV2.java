package app.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.GsonBuilder;
import com.zalvelio.forbittrex.modules.settings.domain.model.PrAux;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.DebugLog;
import app.util.DelegatingSocketFactory;

import app.net.tls.Tls12SocketFactory;

/**
 * A per-use client that works through its own proxy list in order, dropping each proxy after a
 * failure. It keeps no shared state with RetrofitProxyAdapter.
 */
public class RetrofitProxyAdapterV2 {
	public Retrofit retrofit;


	private static int usedWeight = 0;

	private static void parseUsedWeight(Headers headers){
		if (headers != null){
			try {
				usedWeight = Integer.valueOf(headers.get("x-mbx-used-weight-1m"));
			} catch (Exception e){

			}
		}
	}

	private final Interceptor retryInterceptor = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request originalRequest = chain.request();
			PrAux lastConfig = settings;
			Response response = null;
			try {
				response = chain.proceed(chain.request());
				parseUsedWeight(response.headers());
				//If the request returns a code other than OK we switch to the next available proxy and retry.
				int responseCode = response.code();
				if (responseCode  != 200) {
					if (responseCode == 418 || responseCode == 429 || responseCode == 451 || responseCode == 999) {
						// Rate-limit and block codes always move to the next proxy without
						// consuming retryCount, so they are bounded only by the list length.
						createRetrofit();

						if (retrofit != null) {
							response.close();
							// The retry passes through this interceptor again on the new client,
							// so recursion ends when the list is exhausted and retrofit is null.
							return FirebasePerfOkHttpClient.execute(retrofit.callFactory().newCall(originalRequest));
						}
					} else {
						if (retryCount > 0) {	//Other codes are retried with the next proxy while retries remain
							retryCount -= 1;
							createRetrofit();
							if (retrofit != null) {
								response.close();
								return FirebasePerfOkHttpClient.execute(retrofit.callFactory().newCall(originalRequest));
							}
						}
					}
				} else {
					// If the list was empty, settings is null here and this throws. The exception
					// is then caught below and rethrown.
					settings.setWorking(true);
				}
				return response;
			} catch (Throwable throwable) {
				// Connection failures and timeouts fall through to the retry below, along with the
				// listed HTTP codes. All other errors are rethrown.
				if ((!((throwable instanceof ConnectException) || (throwable instanceof SocketTimeoutException)))){
					if ((throwable instanceof HttpException) && (((HttpException)throwable).code() == 418 || ((HttpException)throwable).code() == 429 || ((HttpException)throwable).code() == 999)){
						//Proceed recreate proxy
					} else {
						throw throwable;
					}
				}
				createRetrofit();
				if (retrofit != null) {
					if (response != null) {
						response.close();
					}
					return FirebasePerfOkHttpClient.execute(retrofit.callFactory().newCall(originalRequest));
				}
				// When no proxy is left and a throwable left response unassigned, the original
				// failure is rethrown; otherwise the response is returned.
				if (response == null) {
					throw throwable;
				}
				return response;
			}
		}
	};

		//Proxy Config
		PrAux settings = null;	//Current proxy config
		ArrayList pendingSettings = new ArrayList();
		APICredentials credentials = null;
		int retryCount = 0;
		/**
		 * Copies the list so that consuming it does not change the caller's list. init takes the
		 * first valid proxy right away.
		 */
		public RetrofitProxyAdapterV2(ArrayList proxyList, APICredentials apiCredential, int retries) {
			if (proxyList != null) {
				this.pendingSettings.addAll(proxyList);
			}
			credentials = apiCredential;
			retryCount = retries;
			init();
		}

		/**
		 * Removes entries from the front, skipping invalid ones recursively. It returns null once
		 * the list is empty.
		 */
		private PrAux nextSettings(){
			PrAux result = null;

			if (!pendingSettings.isEmpty()){
				PrAux temp = (PrAux) pendingSettings.get(0);
				pendingSettings.remove(0);
				if (temp.isValid()){
					result = temp;
				} else {
					result = nextSettings();
				}
			}

			return result;
		}


		public Retrofit getRetrofit() {
			return retrofit;
		}

		public void init() {
			createRetrofit();
		}

				/**
				 * A null proxy sets retrofit to null, which the interceptor treats as having no
				 * proxy left. An exception keeps the old retrofit while settings has already moved
				 * on.
				 */
				private void createRetrofit(){
					try {
						OkHttpClient client = null;
						OkHttpClient.Builder clientBuilder = createClientBuilder();
						SSLContext sslContext;
						PrAux proxyConfig = nextSettings();
						settings = proxyConfig;
						if (proxyConfig != null) {
							sslContext = SSLContext.getInstance("TLSv1.2");
							sslContext.init(null, null, new SecureRandom());

							clientBuilder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfig.getIp(), proxyConfig.getPortNumber())));

							if (proxyConfig.hasCredentials()) {
								clientBuilder.proxyAuthenticator(new Authenticator() {
									@Override
									public Request authenticate(Route route, Response response) {
										boolean preemptive = "OkHttp-Preemptive".equalsIgnoreCase(response.headers().get("Proxy-Authenticate"));
										if (preemptive) {
											String credential = Credentials.basic(proxyConfig.getUser(), proxyConfig.getPass());
											return response.request()
													.newBuilder()
													.header("Proxy-Authorization", credential)
													.header("User-Agent", "Mozilla/5.0 (Windows NT 6.2; WOW64; rv:44.0) Gecko/20100101 Firefox/44.0")
													.build();
										} else {
											return null;
										}
									}
								});
							}

							if (proxyConfig.isSecure()) {
								SocketFactory delegate = new DelegatingSocketFactory(sslContext.getSocketFactory());
								clientBuilder.socketFactory(delegate);
							}

							DebugLog.logWithElapsed("PERFORM-TIME", "BybitRetrofitProxyAdapterV2 init start");

							client = clientBuilder.build();
							// One request at a time, so all calls through this client are
							// serialized.
							client.dispatcher().setMaxRequests(1);
							client.dispatcher().setMaxRequestsPerHost(1);

							retrofit = new Retrofit.Builder()
									.baseUrl("http://localhost/")
									.client(client)
									.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
											.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
											.create()
									))
									.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
									.build();

							DebugLog.logWithElapsed("PERFORM-TIME", "BybitRetrofitProxyAdapterV2 init finished");
						} else {
							retrofit = null;
						}

					} catch (Exception e) {

					}
				}


	public OkHttpClient.Builder createClientBuilder(){
		// Use the platform's default trust store for server certificates

		final SSLContext sslContext;
		final SSLSocketFactory sslSocketFactory;
		final X509TrustManager trustManager;
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);
			trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
			sslContext = SSLContext.getInstance("TLSv1.2");
			sslContext.init( null, new TrustManager[] { trustManager }, new SecureRandom() );
			sslSocketFactory =  new Tls12SocketFactory(sslContext.getSocketFactory());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		clientBuilder.addInterceptor(ExchangeEndpoint.INTERCEPTOR);
		clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);

		// Unlike RetrofitProxyAdapter, there is no cache interceptor here and the read timeout is
		// 10 seconds instead of 5.
		clientBuilder.addInterceptor(retryInterceptor);

		clientBuilder.readTimeout(10, TimeUnit.SECONDS);	//This overrides the default read timeout for each call
		clientBuilder.connectTimeout(5, TimeUnit.SECONDS);	//This overrides the default connect timeout for each call

		return clientBuilder;
	}
}
