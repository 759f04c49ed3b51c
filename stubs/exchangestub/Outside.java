// Local stand-ins for the other outside HTTP services the app calls, served by ExchangeServer
// beside the exchange: the daily fiat rates (floatrates' daily/usd.json), the RSS feeds of the
// news screen, and the MyMemory translation call (/get?q=&langpair=). Each answer comes from the
// state held here or from the markets of Exchange.
package exchangestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

final class Outside {

    private static final class NewsItem {
        final String title;
        final String text;
        final long time;

        NewsItem(String title, String text, long time) {
            this.title = title;
            this.text = text;
            this.time = time;
        }
    }

    private final Exchange exchange;
    /** Code to {name, numeric code}; the rates are units of the currency per US dollar. */
    private final Map<String, String[]> currencies = new LinkedHashMap<>();
    private final Map<String, Double> rates = new LinkedHashMap<>();
    private final Map<String, List<NewsItem>> news = new HashMap<>();
    private final Map<String, String> translations = new HashMap<>();

    Outside(Exchange exchange) {
        this.exchange = exchange;
        currency("EUR", "Euro", "978", 0.92);
        currency("GBP", "U.K. Pound Sterling", "826", 0.79);
        currency("JPY", "Japanese Yen", "392", 151.5);
        currency("CHF", "Swiss Franc", "756", 0.90);
        currency("CAD", "Canadian Dollar", "124", 1.36);
        currency("AUD", "Australian Dollar", "036", 1.52);
        currency("CNY", "Chinese Yuan", "156", 7.23);
        currency("INR", "Indian Rupee", "356", 83.4);
        currency("BRL", "Brazilian Real", "986", 5.05);
        currency("MXN", "Mexican Peso", "484", 16.8);
        currency("TRY", "Turkish Lira", "949", 32.2);
        currency("KRW", "South Korean Won", "410", 1350);
    }

    private void currency(String code, String name, String numeric, double rate) {
        currencies.put(code, new String[]{name, numeric});
        rates.put(code, rate);
    }

    void setRate(String code, double rate) {
        String upper = code.toUpperCase(Locale.US);
        currencies.putIfAbsent(upper, new String[]{upper, ""});
        rates.put(upper, rate);
    }

    /** daily/usd.json: lower-case code to {code, alphaCode, numericCode, name, rate, date, inverseRate}. */
    JsonObject fiatRates() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        JsonObject result = new JsonObject();
        for (Map.Entry<String, Double> rate : new TreeMap<>(rates).entrySet()) {
            String code = rate.getKey();
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("alphaCode", code);
            o.addProperty("numericCode", currencies.get(code)[1]);
            o.addProperty("name", currencies.get(code)[0]);
            o.addProperty("rate", rate.getValue());
            o.addProperty("date", date);
            o.addProperty("inverseRate", 1 / rate.getValue());
            result.add(code.toLowerCase(Locale.US), o);
        }
        return result;
    }

    void addNews(String feed, String title, String text) {
        news.computeIfAbsent(feed, f -> new ArrayList<>()).add(0, new NewsItem(title, text, System.currentTimeMillis()));
    }

    /**
     * An RSS 2.0 feed: the items added to it, then one market report per USDT spot market drawn
     * from its last 24 hours.
     */
    String rss(String feed, String baseUrl) {
        List<NewsItem> items = new ArrayList<>(news.getOrDefault(feed, new ArrayList<>()));
        long now = System.currentTimeMillis();
        for (Market market : exchange.markets("spot")) {
            if (!"USDT".equals(market.quoteCoin) || "USDC".equals(market.baseCoin)) {
                continue;
            }
            double[] day = market.candle(now - Market.DAY, now + 1);
            double prev = market.priceAt(now - Market.DAY);
            double change = prev > 0 ? (market.lastPrice() / prev - 1) * 100 : 0;
            String percent = new BigDecimal(change).setScale(2, RoundingMode.HALF_UP).toPlainString();
            items.add(new NewsItem(
                    market.baseCoin + " " + (change >= 0 ? "rises " : "falls ") + percent.replace("-", "") + "% to "
                            + market.price(market.lastPrice()) + " " + market.quoteCoin,
                    "<p>" + market.baseCoin + "/" + market.quoteCoin + " traded between " + market.price(day[2]) + " and "
                            + market.price(day[1]) + " over the last 24 hours, on a volume of " + market.qty(day[4]) + " "
                            + market.baseCoin + ".</p>",
                    market.lastTradeTime()));
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String link = baseUrl + "feeds/" + feed;
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel>\n")
                .append("<title>").append(escape(feed)).append("</title>\n")
                .append("<link>").append(escape(link)).append("</link>\n")
                .append("<description>").append(escape(feed)).append(" news</description>\n");
        for (int i = 0; i < items.size(); i++) {
            NewsItem item = items.get(i);
            String itemLink = link + "/" + (items.size() - i);
            xml.append("<item>\n")
                    .append("<title>").append(escape(item.title)).append("</title>\n")
                    .append("<link>").append(escape(itemLink)).append("</link>\n")
                    .append("<guid>").append(escape(itemLink)).append("</guid>\n")
                    .append("<pubDate>").append(format.format(new Date(item.time))).append("</pubDate>\n")
                    .append("<dc:creator>").append(escape(feed)).append("</dc:creator>\n")
                    .append("<category>Markets</category>\n")
                    .append("<description>").append(escape(item.text)).append("</description>\n")
                    .append("<content:encoded>").append(escape(item.text)).append("</content:encoded>\n")
                    .append("</item>\n");
        }
        return xml.append("</channel>\n</rss>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    void addTranslation(String langPair, String text, String translation) {
        translations.put(langPair.toLowerCase(Locale.US) + "\n" + text, translation);
    }

    /**
     * The translation memory's answer: a stored translation with match 1, or the text itself
     * with match 0 when the memory holds none.
     */
    JsonObject translate(String text, String langPair) {
        JsonObject response = new JsonObject();
        JsonObject data = new JsonObject();
        String[] languages = langPair == null ? new String[0] : langPair.split("\\|");
        if (text == null || text.isEmpty() || languages.length != 2 || languages[0].isEmpty() || languages[1].isEmpty()) {
            data.addProperty("translatedText", "INVALID LANGUAGE PAIR SPECIFIED. EXAMPLE: LANGPAIR=EN|IT");
            data.addProperty("match", 0);
            response.add("responseData", data);
            response.addProperty("responseStatus", 403);
            response.addProperty("responseDetails", "INVALID LANGUAGE PAIR");
        } else {
            String stored = translations.get(langPair.toLowerCase(Locale.US) + "\n" + text);
            data.addProperty("translatedText", stored != null ? stored : text);
            data.addProperty("match", stored != null ? 1 : 0);
            response.add("responseData", data);
            response.addProperty("responseStatus", 200);
            response.addProperty("responseDetails", "");
        }
        response.addProperty("quotaFinished", false);
        response.add("matches", new JsonArray());
        return response;
    }
}
