/*
 * Keeps the app's fiat exchange rates and coin display names in one lazily built singleton and
 * converts amounts into the user's chosen fiat currency. Rates are read from a JSON cache file at
 * start-up. fetchFiatRates refreshes them: it serves the cache while it is under a day old,
 * otherwise asks the primary endpoint, and after any failure there uses the alternative link kept
 * in AppSettings. Each successful refresh adds a USD entry at 1.0, rewrites the cache file and
 * stores the update time in seconds. Conversions combine these rates with prices and pairs from
 * OrdersRepository.
 */
package com.zalvelio.forbittrex.modules.currencies.domain.repository;

import android.content.Context;

import androidx.core.util.Pair;

import app.core.AppSettings;
import app.util.DebugLog;
import app.util.MarketFormatUtils;
import app.util.PriceCache;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.currencies.domain.model.BTCToFiatExchange;
import com.zalvelio.forbittrex.modules.currencies.domain.model.FiatExchange;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscriber;

public class CurrenciesRepository {

    public interface FiatRatesApi{

        @Headers({"Accept: application/json"})
        @GET("https://www.floatrates.com/daily/usd.json")
        Observable<TreeMap<String, FiatExchange>> fetchDailyUsdRates();

        @Headers({"Accept: application/json"})
        @GET
        Observable<TreeMap<String, FiatExchange>> fetchRatesFromUrl(@Url String url);
    }
    private static CurrenciesRepository instance;
    /**
     * Lowercase currency code to FiatExchange, from the cache file or the latest accepted fetch;
     * getFiatRate lowercases its key to match.
     */
    private TreeMap fiatValues;

    private BTCToFiatExchange btcToFiatExchange;
    private double lastBtcValue;

    /**
     * Coin symbol to display name, filled from bundled asset files by loadCoins and loadCoinsV2;
     * empty until one of them runs.
     */
    private TreeMap coinNames;
    private FiatRatesApi api;

    private Context context = null;
    /**
     * Set after the primary endpoint fails or returns too few entries; only true is ever assigned,
     * so later refreshes of a stale cache go straight to the alternative link for the life of the
     * instance.
     */
    private boolean fetchFailed = false;
    private String cacheFileName =  "localFiatValues.json";

    /**
     * Epoch seconds of the last rate update, read from AppSettings at start-up and compared with
     * the clock to judge cache freshness.
     */
    private double lastUpdateTime;

    private CurrenciesRepository(){
        api = ApiClientProvider.getInstance().getRetrofit().create(FiatRatesApi.class);
    }

    public static CurrenciesRepository getInstance() {
        return getOrCreateInstance(null);
    }

    /**
     * Creates the singleton on the first call only: the context given then is kept for every later
     * settings and cache-file access, and later arguments are ignored. getInstance passes null, so
     * the creating call must be one that supplies a context.
     */
    public static CurrenciesRepository getOrCreateInstance(Context context) {
        if (instance==null) {
            instance = new CurrenciesRepository();
            instance.context = context;
            instance.initialize();
        }
        return instance;
    }

    /**
     * Loads cached rates before any network refresh so conversions have values at once; the saved
     * update time is read first so fetchFiatRates can judge the loaded cache's age.
     */
    private void initialize(){
        fiatValues = null;
        lastUpdateTime = AppSettings.getInstance(context).getFiatValuesUpdateTime();

        btcToFiatExchange = null;
        lastBtcValue = 0;

        coinNames = new TreeMap();

        loadFiatValuesFromCache();
    }

    /**
     * Replaces the file's content, since FileWriter does not append; I/O errors reach the caller,
     * and both callers swallow them.
     */
    private void writeToCacheFile(String content) throws IOException {
        File newTextFile = new File(context.getCacheDir(), cacheFileName);
        FileWriter fileWriter = new FileWriter(newTextFile.getAbsoluteFile());
        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
        bufferedWriter.write(content);
        bufferedWriter.close();
    }

    /**
     * Reads only the first line, which holds the whole document because Gson's default toJson
     * output has no line breaks. A missing file is logged and yields the initial empty string; an
     * empty file yields null from readLine.
     */
    private String readCacheFile() {
        String result = "";
        try {
            File file = new File(context.getCacheDir(), cacheFileName);

            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            try {
                result = bufferedReader.readLine();
                fis.close();
                isr.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Fallback source using the URL stored in AppSettings. Whether the link is missing, the
     * request fails or it succeeds, the subscriber gets one onNext with whatever fiatValues holds
     * afterwards and then onCompleted, so a failed fallback delivers the previous rates rather
     * than an error. A null subscriber makes this do nothing.
     */
    private void requestAlternativeRates(Subscriber finalSubscriber){
        if(finalSubscriber!=null) {
            DebugLog.logWithElapsed("PERFORM-TIME", "requestFiatRateAlternativeLink Start");
            String alternativeLink = AppSettings.getInstance(context).getFiatAlternativeLink();

            if(alternativeLink!=null && !alternativeLink.isEmpty()) {
                Observable<TreeMap<String, FiatExchange>> observable = getApi().fetchRatesFromUrl(alternativeLink);
                if (observable != null)
                    observable.subscribe(new Subscriber<TreeMap<String, FiatExchange>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            DebugLog.logWithElapsed("PERFORM-TIME", "requestFiatRateAlternativeLink Error");
                            FirebaseCrashlytics.getInstance().recordException(e);
                            finalSubscriber.onNext(fiatValues);
                            finalSubscriber.onCompleted();
                        }

                        @Override
                        public void onNext(TreeMap fiats) {
                            DebugLog.logWithElapsed("PERFORM-TIME", "requestFiatRateAlternativeLink Finished");
                            // Any non-null map replaces the stored rates, even an empty one, which
                            // the added USD entry brings to size 1.
                            if (fiats != null) {
                                // The USD entry under key "usd" makes getFiatRate("USD") return
                                // 1.0 whatever the response held.
                                FiatExchange usdRate = new FiatExchange();
                                usdRate.setCode("USD");
                                usdRate.setNumericCode("USD");
                                usdRate.setName("U.S. Dollar");
                                usdRate.setRate(1.0);

                                fiats.put("USD".toLowerCase(), usdRate);

                                fiatValues = fiats;
                                lastUpdateTime = System.currentTimeMillis()/1000;
                            }

                            // The cache is written only when more than the USD entry is present;
                            // if the write throws, the settings time is left unchanged.
                            if (fiatValues != null && fiatValues.size() > 1) {
                                try {
                                    Gson gson = new Gson();
                                    String json = gson.toJson(fiatValues);

                                    writeToCacheFile(json);

                                    AppSettings.getInstance(context).setFiatValuesUpdateTime(System.currentTimeMillis() / 1000);
                                } catch (Exception e) {

                                }
                            }

                            finalSubscriber.onNext(fiatValues);
                            finalSubscriber.onCompleted();
                        }
                    });
                else {
                    finalSubscriber.onNext(fiatValues);
                    finalSubscriber.onCompleted();
                }
            }
            else {

                FirebaseCrashlytics.getInstance().setCustomKey("errorMessage", "requestFiatRateAlternativeLink Not Available");

                DebugLog.logWithElapsed("PERFORM-TIME", "requestFiatRateAlternativeLink Not Available");
                Exception ex = new Exception("requestFiatRateAlternativeLink Not Available");
                FirebaseCrashlytics.getInstance().recordException(ex);

                finalSubscriber.onNext(fiatValues);
                finalSubscriber.onCompleted();
            }
        }
    }

    public boolean hasCoinData() {
        return coinNames != null && !coinNames.isEmpty();
    }

    /**
     * True for any non-empty map, including one with only the USD entry, whereas fetchFiatRates
     * treats a map as usable only above one entry.
     */
    public boolean hasFiatData() {
        return fiatValues != null && !fiatValues.isEmpty();
    }

    public FiatRatesApi getApi() {
        return api;
    }

    /**
     * Sets fiatValues to the map parsed from the cache text, or to an empty map when the read
     * returns null or parsing throws.
     */
    public void loadFiatValuesFromCache() {
        String cacheData = readCacheFile();
        if (cacheData != null) {
            Type mapType = new TypeToken<TreeMap<String, FiatExchange>>() {
            }.getType();
            try {
                fiatValues =  new Gson().fromJson(cacheData, mapType);
            } catch (Exception e) {
                fiatValues =  new TreeMap();
            }
        } else {
            fiatValues =  new TreeMap();
        }
    }

    public double convertAmount(String fromCurrency, String toFiatCurrency) {
        return convertAmountWithOption(fromCurrency, toFiatCurrency, false);
    }

    /**
     * The USD rate of a coin convertAmount gives none (a crypto quote such as BTC): its price at the
     * exchange's USD, its USDT market, at the rate USDT itself gets; 0 when either is unknown.
     */
    public double convertAtExchange(String coin) {
        return PriceCache.lookup.getCoinRate(coin, "EXCHANGE") * convertAmount("USDT", "USD");
    }


    /**
     * Converts into the user's fiat currency through one of four branches: a pair, a fiat source,
     * USD, or any other coin via its USD pair. Each branch scales by userCurrencyToUSD, the user's
     * rate from fiatValues. The result stays 0 when an argument is null, and outside the fiat
     * branch also when the user's rate, a pair or the ticker price is missing. toFiatCurrency is
     * used only in the pair branch.
     */
    public double convertAmountWithOption(String fromCurrency, String toFiatCurrency, boolean fromCurrencyIsPair){
        double outputAmount = 0;
        if(fromCurrency != null && toFiatCurrency != null){
            String userFiatCurrency = AppSettings.getInstance(context).getUserFiatCurrency();
            double userCurrencyToUSD = CurrenciesRepository.getOrCreateInstance(context).getFiatRate(userFiatCurrency);

            // The pair's first value times the user's rate, e.g. 2.5 × 0.9 = 2.25; the pair's
            // second value is not read here.
            if(fromCurrencyIsPair) {
                Pair conversion = OrdersRepository.getInstance(context).getConversionPair(fromCurrency, toFiatCurrency);
                if (conversion != null) {
                    double from = (double) conversion.first;
                    outputAmount = from * userCurrencyToUSD;
                }
            }else if(MarketFormatUtils.isFiatCurrency(fromCurrency)) {
                // For a fiat source the user's rate per USD is divided by fromCurrency's own rate
                // per USD; a stable coin has no fiat rate and counts as one USD.
                double fromCurrencyToUSD = CurrenciesRepository.getOrCreateInstance(context).getFiatRate(fromCurrency);
                // Example: user rate 0.9 and source rate 1.35 give 0.9 / 1.35 ≈ 0.667; a source
                // with rate 0 returns 0.9 unchanged.
                outputAmount = fromCurrencyToUSD > 0 ? userCurrencyToUSD / fromCurrencyToUSD : userCurrencyToUSD;
            }else if (fromCurrency.equalsIgnoreCase("USD")) {
                // The last ticker price times the user's rate; a price of 0 or less leaves the
                // result at 0.
                double lastTickerPrice = OrdersRepository.getInstance(context).getLastTickerPrice();
                if(lastTickerPrice > 0) {
                    outputAmount = lastTickerPrice * userCurrencyToUSD;
                }
            } else {
                // The pair's second value, invertedPair, decides whether the ticker value in user
                // currency is multiplied or divided by the pair's first value. Example with ticker
                // 2, user rate 0.9 and first value 4: 1.8 / 4 = 0.45 normally, 1.8 × 4 = 7.2 when
                // inverted.
                Pair conversion = OrdersRepository.getInstance(context).getConversionPair(fromCurrency, "USD");
                if (conversion != null) {
                    double to = (double) conversion.first;
                    boolean invertedPair = (boolean) conversion.second;
                    double convertedBalance = 0;
                    double lastTickerPrice = OrdersRepository.getInstance(context).getLastTickerPrice();
                    if(lastTickerPrice > 0) {
                        if (invertedPair) {
                            convertedBalance = lastTickerPrice * userCurrencyToUSD;
                            outputAmount = convertedBalance * to;
                        } else {
                            convertedBalance = lastTickerPrice * userCurrencyToUSD;
                            outputAmount = convertedBalance / to;
                        }
                    }

                }
            }
        }
        return outputAmount;
    }

    public double getUserCurrencyRate(){
        String userCurrencyLabel = AppSettings.getInstance(context).getUserFiatCurrency();
        return getFiatRate(userCurrencyLabel);
    }

    /**
     * Keys are lowercase, so the lookup ignores case; 0 comes back for a null code, no map or an
     * unknown code, and the fiat branch above treats 0 as unknown.
     */
    public double getFiatRate(String coinOrSymbol){
        if(coinOrSymbol != null && fiatValues != null){
            FiatExchange fiatExchange = (FiatExchange)fiatValues.get(coinOrSymbol.toLowerCase());
            if(fiatExchange != null)
                return fiatExchange.getRate();
        }
        return 0;
    }

    /**
     * XBT becomes BTC, then stripParenthetical is applied and the symbol is uppercased, so only
     * uppercase keys from the asset files can match; null or unknown symbols give an empty string.
     */
    public String getCoinName(String coinOrSymbol){
        if (coinOrSymbol != null && coinNames != null) {
            if (coinOrSymbol.equalsIgnoreCase("XBT")) {
                coinOrSymbol = "BTC";
            }
            coinOrSymbol = MarketFormatUtils.stripParenthetical(coinOrSymbol);
            coinOrSymbol = coinOrSymbol.toUpperCase();
            if (coinNames.containsKey(coinOrSymbol)) {
                return (String) coinNames.get(coinOrSymbol);
            }
        }
        return "";
    }

    /**
     * Adds each key of the bundled coins.json object with its value as a string; an entry that
     * throws is skipped, and a malformed file adds nothing. Existing entries stay unless the file
     * repeats their key.
     */
    public void loadCoins(){
        String jsonValues = MarketFormatUtils.readAssetText(context, "coins.json");

        JSONObject jObject;
        try {
            jObject = new JSONObject(jsonValues);
            Iterator<?> keys = jObject.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                String value = null;
                try {
                    value = jObject.get(key).toString();
                    coinNames.put(key, value);
                } catch (JSONException e) {

                }
            }
        } catch (Exception e1) {

        }
    }

    /**
     * Same as loadCoins for coinsV2.json; both write into the one map, so whichever runs later
     * wins for a shared symbol.
     */
    public void loadCoinsV2(){
        String jsonValues = MarketFormatUtils.readAssetText(context, "coinsV2.json");

        JSONObject jObject;
        try {
            jObject = new JSONObject(jsonValues);
            Iterator<?> keys = jObject.keys();

            while( keys.hasNext() ){
                String key = (String)keys.next();
                String value = null;
                try {
                    value = jObject.get(key).toString();
                    coinNames.put(key, value);
                } catch (JSONException e) {

                }
            }
        } catch (Exception e1) {

        }
    }

    /**
     * The freshness check and any request run on each subscription, not when this is called. Every
     * path ends with onNext carrying the stored rate map, then onCompleted, so when both sources
     * fail subscribers still get the stored values.
     */
    public rx.Observable fetchFiatRates(){
        return rx.Observable
                .create(new rx.Observable.OnSubscribe() {
                    @Override
                    public void call(Object o) {
                        Subscriber subscriber = (Subscriber)o;
                        // Fresh means more than the USD entry and under 86400 seconds old; e.g. an
                        // update at t = 1000 is served until t = 87399 and refetched at t = 87400.
                        if (fiatValues != null && fiatValues.size()>1 && (System.currentTimeMillis()/1000 - lastUpdateTime < 24*60*60)) {
                            subscriber.onNext(fiatValues);
                            subscriber.onCompleted();
                        } else {
                            if(fetchFailed) {
                                requestAlternativeRates(subscriber);
                                return;
                            }

                             Observable<TreeMap<String, FiatExchange>> observable = getApi().fetchDailyUsdRates();
                             if(observable != null) {
                                 observable.subscribe(new Subscriber<TreeMap<String, FiatExchange>>() {
                                     @Override
                                     public void onCompleted() {

                                     }

                                     @Override
                                     public void onError(Throwable e) {
                                         // An error here switches this and every later stale
                                         // refresh to the alternative link.
                                         fetchFailed = true;
                                         requestAlternativeRates(subscriber);
                                     }

                                     @Override
                                     public void onNext(TreeMap fiats) {

                                         // At least two entries are required, so an empty or
                                         // one-entry response does not replace the stored map.
                                         if (fiats != null && fiats.size()>1) {
                                             FiatExchange usdRate = new FiatExchange();
                                             usdRate.setCode("USD");
                                             usdRate.setNumericCode("USD");
                                             usdRate.setName("U.S. Dollar");
                                             usdRate.setRate(1.0);

                                             fiats.put("USD".toLowerCase(), usdRate);

                                             fiatValues = fiats;
                                             lastUpdateTime = System.currentTimeMillis()/1000;
                                         }

                                         // This checks the stored map, not the response: if the
                                         // response was rejected but an older map has more than
                                         // one entry, that older map is rewritten to the cache and
                                         // delivered; only when neither qualifies does the
                                         // fallback run.
                                         if (fiatValues != null && fiatValues.size()>1) {

                                             try {
                                                 Gson gson = new Gson();
                                                 String json = gson.toJson(fiatValues);

                                                 writeToCacheFile(json);

                                                 AppSettings.getInstance(context).setFiatValuesUpdateTime(System.currentTimeMillis() / 1000);
                                             }catch (Exception e){

                                             }

                                             subscriber.onNext(fiatValues);
                                             subscriber.onCompleted();
                                         } else {
                                             fetchFailed = true;
                                             requestAlternativeRates(subscriber);
                                         }
                                     }
                                 });
                             }
                             else {
                                 fetchFailed = true;
                                 requestAlternativeRates(subscriber);
                             }
                        }
                    }
                });
    }

}
