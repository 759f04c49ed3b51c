/*
 * Translates text through the MyMemory web service and caches results in private shared
 * preferences. A caller gets an Observable from translate or translateAsync, and nothing runs
 * until subscription. Then TranslateOnSubscribe passes the original text through when the language
 * pair is missing or identical, when AppSettings has translation disabled, or when no request
 * Observable is returned. Otherwise it serves a cached entry or sends a request. The response
 * subscriber emits the unescaped translation, or the original text on an error, a non-200 status,
 * an exhausted quota or empty text, and then completes. The single instance keeps the context of
 * its first getInstance call.
 */
package translation;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.core.AppSettings;

import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.translation.domain.model.MYMResponse;

import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscriber;

public class TranslationService {

    private static TranslationService instance;

    /**
     * Stays null when ApiClientProvider has no Retrofit instance at construction.
     */
    private TranslationApi api;

    private Context context = null;
    private SharedPreferences prefs = null;
    /**
     * Created only when the first getInstance call passed a context. Without it, cacheTranslation
     * writes nothing.
     */
    private SharedPreferences.Editor editor = null;

    public TranslationApi getApi() {
        return api;
    }

    public static TranslationService getInstance() {
        // When this is the first call, loadPrefs falls back to the application's stored context,
        // which allows cache reads but creates no editor.
        return getInstance(null);
    }

    /**
     * Only the first call creates the instance. Its context, even null, is kept, and contexts
     * passed later are ignored.
     */
    public static TranslationService getInstance(Context inContext) {
        if (instance == null) {
            instance = new TranslationService();
            instance.context = inContext;
            instance.loadPrefs();
        }
        return instance;
    }

    private TranslationService() {
        Retrofit retrofit = ApiClientProvider.getInstance().getRetrofit();
        if (retrofit != null) {
            api = retrofit.create(TranslationApi.class);
        }
    }

    private void loadPrefs() {
        if (context != null) {
            prefs = context.getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE);
            if (prefs != null) {
                editor = prefs.edit();
            }
        } else {
            prefs = Application.getStoredContext().getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns the HMAC-SHA256 of data under key as lowercase hex. Both strings become bytes in the
     * platform default charset, and any exception yields an empty string instead of propagating.
     */
    private static String hmacSha256(String data, String key) {
        String result;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            mac.init(secret);
            byte[] digest = mac.doFinal(data.getBytes());
            result = toHex(digest);
        } catch (Exception ignore) {
            result = "";
        }
        return result;
    }

    /**
     * Writes each byte as two lowercase hex digits, with negative bytes printed unsigned, so a
     * 32-byte digest becomes 64 characters.
     */
    private static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    /**
     * Returns an empty string for a missing key or when no preferences were loaded. Callers treat
     * that as a cache miss.
     */
    public String getCachedTranslation(String key) {
        String result = "";
        if (prefs != null) {

            result = prefs.getString(key, "");
        }
        return result;
    }

    public void cacheTranslation(String key, String translation) {
        if (editor != null) {
            // commit writes synchronously and blocks until the preferences are stored.
            editor.putString(key, translation).commit();
        }
    }

    /**
     * Takes a full URL on each call, so the base URL of the shared Retrofit does not shape the
     * request.
     */
    public interface TranslationApi {
        @GET()
        Observable<MYMResponse> getTranslation(@Url String url);
    }

    /**
     * Caching of successful translations is on by default.
     */
    public Observable translate(String text, String fromLang, String toLang) {
        return translateAsync(text, fromLang, toLang, true);
    }

    public Observable translateAsync(String text, String fromLang, String toLang, boolean saveToCache) {
        // Each subscriber triggers its own cache lookup and possible request.
        return Observable.create(new TranslateOnSubscribe(this, fromLang, toLang, text, saveToCache));
    }

    class TranslateOnSubscribe implements Observable.OnSubscribe {
        final String source;
        final String target;
        final String text;
        final boolean cache;
        final TranslationService service;

        TranslateOnSubscribe(TranslationService service, String source, String target, String text, boolean cache) {
            this.service = service;
            this.source = source;
            this.target = target;
            this.text = text;
            this.cache = cache;
        }

        public void subscribeTranslation(Subscriber subscriber) {
            // Example: "en" to "EN" counts as the same language, so the text is emitted unchanged.
            if (source == null || source.isEmpty() ||
                    target == null || target.isEmpty() ||
                    source.equalsIgnoreCase(target)) {
                subscriber.onNext(text);
                subscriber.onCompleted();
            } else {

                // The setting is read on every subscription, so toggling it affects later
                // subscriptions without a new Observable.
                if (!AppSettings.getInstance(service.context).isTranslationEnabled()) {

                    subscriber.onNext(text);
                    subscriber.onCompleted();
                    return;
                }
                // Cached translations are keyed by an HMAC of the text with the language pair
                String key = hmacSha256(text, source + target);
                String cached = service.getCachedTranslation(key);
                // An empty stored string means no entry. getCachedTranslation never returns null,
                // but this check covers it.
                if (cached == null || cached.isEmpty()) {

                    // Only the text is URL-encoded. For "hello world" from "en" to "ru", the query
                    // is q=hello%20world&langpair=en|ru.
                    String req = String.format("https://api.mymemory.translated.net/get?q=%1$s&langpair=%2$s", Uri.encode(text), source + "|" + target);
                    Observable obs = service.getApi().getTranslation(req);
                    if (obs != null) {
                        TranslationResponseSubscriber respSubscriber = new TranslationResponseSubscriber(this, subscriber);
                        // From here the response subscriber emits to and completes the outer
                        // subscriber, so nothing more is sent here.
                        obs.subscribe(respSubscriber);
                    } else {
                        subscriber.onNext(text);
                        subscriber.onCompleted();

                    }
                } else {
                    subscriber.onNext(cached);
                    subscriber.onCompleted();
                }
            }
        }

        class TranslationResponseSubscriber extends Subscriber {
            final Subscriber subscriber;
            final TranslateOnSubscribe owner;

            TranslationResponseSubscriber(TranslateOnSubscribe owner, Subscriber subscriber) {
                this.owner = owner;
                this.subscriber = subscriber;
            }

            /**
             * Left empty because onResponse or onError has already completed the outer subscriber.
             */
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                subscriber.onNext(owner.text);
                subscriber.onCompleted();
            }

            @Override
            public void onNext(Object response) {
                // The cast expects the API to emit MYMResponse. Any other type throws
                // ClassCastException.
                onResponse((MYMResponse) response);
            }

            public void onResponse(MYMResponse response) {
                // Starts from the original text so that a rejected response still emits a value.
                String trans = text;
                if (response != null && response.getResponseData() != null) {
                    if (response.getResponseStatus() == 200 && !response.isQuotaFinished()) {
                        String translated = response.getResponseData().getTranslatedText();
                        if (translated != null && !translated.isEmpty()) {
                            // Only &lt; and &gt; are unescaped; other entities stay as received.
                            trans = translated.replace("&lt;", "<");
                            trans = trans.replace("&gt;", ">");
                            if (cache) {
                                // The key is rebuilt from the same text and language pair as the
                                // lookup, so the next subscription finds this entry.
                                String key = hmacSha256(text, source + target);
                                owner.service.cacheTranslation(key, trans);
                            }
                        }
                    }
                }
                subscriber.onNext(trans);
                subscriber.onCompleted();
            }
        }

        @Override
        public void call(Object subscriber) {
            // RxJava calls this on subscription. It only casts the subscriber and delegates.
            subscribeTranslation((Subscriber)subscriber);
        }

    }
}
