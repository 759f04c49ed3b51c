// Local stand-in for one market of the Bybit v5 API (a spot pair or a linear USDT perpetual):
// its instrument rules, the price series that tickers, klines and recent trades are computed
// from, and a synthetic order book laid around the last price. Part of the local replacement
// of the exchange that ExchangeServer serves.
package exchangestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class Market {
    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    /** The history before the server started is sampled every 10 s. */
    private static final long TICK = 10_000L;
    private static final int HISTORY_HOURS = 24 * 400;
    private static final int MAX_TAPE = 100_000;

    /** One trade on the public tape. */
    static final class Trade {
        final long time;
        final double price;
        final double qty;
        final String side;
        final String id;

        Trade(long time, double price, double qty, String side, String id) {
            this.time = time;
            this.price = price;
            this.qty = qty;
            this.side = side;
            this.id = id;
        }
    }

    final String category;
    final String symbol;
    final String baseCoin;
    final String quoteCoin;
    final double tickSize;
    final double qtyStep;
    final double minQty;
    final double maxQty;
    final double minAmount;
    final double maxLeverage;
    final int priceDecimals;
    final int qtyDecimals;
    /** The spot market whose price is this perpetual's index price; null for spot. */
    Market indexSource;

    private final long seed;
    private final long start;
    private final double startPrice;
    /** Notional of one synthetic book level, in quote coin. */
    private final double levelNotional;
    /** Log-price offsets of the history: index k is k hours before the start. */
    private final double[] hourly = new double[HISTORY_HOURS + 1];
    final List<Trade> tape = new ArrayList<>();
    private long tradeSeq;

    Market(String category, String symbol, String baseCoin, String quoteCoin, String tickSize, String qtyStep,
           double minQty, double maxQty, double minAmount, double maxLeverage, double price, double levelNotional,
           double hourlyVolatility) {
        this.category = category;
        this.symbol = symbol;
        this.baseCoin = baseCoin;
        this.quoteCoin = quoteCoin;
        this.tickSize = Double.parseDouble(tickSize);
        this.qtyStep = Double.parseDouble(qtyStep);
        this.priceDecimals = Math.max(0, new BigDecimal(tickSize).stripTrailingZeros().scale());
        this.qtyDecimals = Math.max(0, new BigDecimal(qtyStep).stripTrailingZeros().scale());
        this.minQty = minQty;
        this.maxQty = maxQty;
        this.minAmount = minAmount;
        this.maxLeverage = maxLeverage;
        this.startPrice = price;
        this.levelNotional = levelNotional;
        this.start = System.currentTimeMillis();
        this.seed = symbol.hashCode();
        // The same symbol gets the same history in spot and linear, so index and last agree.
        Random random = new Random(seed);
        for (int k = 1; k <= HISTORY_HOURS; k++) {
            hourly[k] = hourly[k - 1] + random.nextGaussian() * hourlyVolatility;
        }
    }

    boolean isLinear() {
        return "linear".equals(category);
    }

    // ---- price series ----

    double lastPrice() {
        return tape.isEmpty() ? startPrice : tape.get(tape.size() - 1).price;
    }

    long lastTradeTime() {
        return tape.isEmpty() ? start : tape.get(tape.size() - 1).time;
    }

    double indexPrice() {
        return indexSource != null ? indexSource.lastPrice() : lastPrice();
    }

    /** Price at time t: the history before the start, then the last trade at or before t. */
    double priceAt(long t) {
        if (t < start) {
            return history(t);
        }
        for (int i = tape.size() - 1; i >= 0; i--) {
            if (tape.get(i).time <= t) {
                return tape.get(i).price;
            }
        }
        return startPrice;
    }

    private double history(long t) {
        double hours = (start - t) / (double) HOUR;
        int k = (int) Math.floor(hours);
        if (k >= HISTORY_HOURS) {
            return Double.NaN;
        }
        double frac = hours - k;
        double log = hourly[k] * (1 - frac) + hourly[k + 1] * frac;
        // A small wiggle between the hourly points, the same for every request.
        double wiggle = start - t < TICK ? 0 : (unit(t / TICK) - 0.5) * 0.001;
        return startPrice * Math.exp(log) * (1 + wiggle);
    }

    private double historyVolume(long t, long span, double price) {
        double hourlyQty = levelNotional * 40 / price;
        return hourlyQty * span / HOUR * (0.5 + unit(t / TICK + 7));
    }

    /** A deterministic number in [0,1) for x, different per market. */
    private double unit(long x) {
        long z = x * 0x9E3779B97F4A7C15L + seed;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >>> 31);
        return (z >>> 11) / (double) (1L << 53);
    }

    /**
     * Open, high, low, close, volume and turnover of the span [from, to), or null when the market
     * has no price in it.
     */
    double[] candle(long from, long to) {
        double[] c = {Double.NaN, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NaN, 0, 0};
        long historyEnd = Math.min(to, start);
        if (from < historyEnd) {
            long step = Math.max(TICK, (historyEnd - from) / 60 / TICK * TICK);
            for (long t = from; t < historyEnd; t += step) {
                double p = history(t);
                if (!Double.isNaN(p)) {
                    sample(c, p, historyVolume(t, Math.min(step, historyEnd - t), p));
                }
            }
        }
        if (to > start) {
            long liveFrom = Math.max(from, start);
            if (Double.isNaN(c[0])) {
                sample(c, priceAt(liveFrom), 0);
            }
            for (Trade trade : tape) {
                if (trade.time >= liveFrom && trade.time < to) {
                    sample(c, trade.price, trade.qty);
                }
            }
        }
        return Double.isNaN(c[0]) ? null : c;
    }

    private static void sample(double[] c, double price, double qty) {
        if (Double.isNaN(c[0])) {
            c[0] = price;
        }
        c[1] = Math.max(c[1], price);
        c[2] = Math.min(c[2], price);
        c[3] = price;
        c[4] += qty;
        c[5] += qty * price;
    }

    /** Puts a trade on the tape; the last price is now its price. */
    Trade addTrade(double price, double qty, String side) {
        Trade trade = new Trade(System.currentTimeMillis(), price, qty, side, symbol + "-" + (++tradeSeq));
        tape.add(trade);
        if (tape.size() > MAX_TAPE) {
            tape.subList(0, tape.size() - MAX_TAPE).clear();
        }
        return trade;
    }

    /** The newest trades first: the tape, then trades drawn from the history. */
    List<Trade> recentTrades(int limit) {
        List<Trade> trades = new ArrayList<>();
        for (int i = tape.size() - 1; i >= 0 && trades.size() < limit; i--) {
            trades.add(tape.get(i));
        }
        long t = (start / TICK) * TICK;
        while (trades.size() < limit) {
            t -= TICK;
            double p = history(t);
            if (Double.isNaN(p)) {
                break;
            }
            double qty = roundQty(Math.max(minQty, historyVolume(t, TICK, p) / 3));
            trades.add(new Trade(t, roundPrice(p), qty, unit(t / TICK + 3) < 0.5 ? "Buy" : "Sell", symbol + "-h" + t / TICK));
        }
        return trades;
    }

    // ---- order book ----

    private double levelStep() {
        return Math.max(tickSize, roundPrice(lastPrice() * 0.0002));
    }

    double bestAsk() {
        double last = lastPrice();
        double ask = Math.ceil((last + levelStep() / 2) / tickSize - 1e-9) * tickSize;
        return ask > last ? ask : ask + tickSize;
    }

    double bestBid() {
        double last = lastPrice();
        double bid = Math.floor((last - levelStep() / 2) / tickSize + 1e-9) * tickSize;
        return bid < last ? bid : bid - tickSize;
    }

    /** Synthetic book levels {price, qty}, best first; level sizes stay put as the price moves. */
    List<double[]> levels(boolean asks, int depth) {
        List<double[]> levels = new ArrayList<>();
        double step = levelStep();
        double first = asks ? bestAsk() : bestBid();
        for (int i = 0; i < depth; i++) {
            double price = roundPrice(asks ? first + i * step : first - i * step);
            if (price <= 0) {
                break;
            }
            double qty = levelNotional / price * (0.3 + 1.7 * unit(Math.round(price / tickSize)));
            levels.add(new double[]{price, Math.max(minQty, roundQty(qty))});
        }
        return levels;
    }

    // ---- numbers ----

    double roundPrice(double price) {
        return new BigDecimal(price).setScale(priceDecimals, RoundingMode.HALF_UP).doubleValue();
    }

    double roundQty(double qty) {
        return new BigDecimal(qty + 1e-12).setScale(qtyDecimals, RoundingMode.DOWN).doubleValue();
    }

    String price(double price) {
        return new BigDecimal(price).setScale(priceDecimals, RoundingMode.HALF_UP).toPlainString();
    }

    String qty(double qty) {
        return new BigDecimal(qty).setScale(qtyDecimals, RoundingMode.HALF_UP).toPlainString();
    }

    static String amount(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return new BigDecimal(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- JSON the app's parsers read ----

    JsonObject instrumentJson() {
        JsonObject o = new JsonObject();
        o.addProperty("symbol", symbol);
        o.addProperty("baseCoin", baseCoin);
        o.addProperty("quoteCoin", quoteCoin);
        o.addProperty("status", "Trading");
        JsonObject lot = new JsonObject();
        JsonObject priceFilter = new JsonObject();
        priceFilter.addProperty("tickSize", price(tickSize));
        if (isLinear()) {
            o.addProperty("contractType", "LinearPerpetual");
            o.addProperty("settleCoin", quoteCoin);
            o.addProperty("priceScale", String.valueOf(priceDecimals));
            JsonObject leverage = new JsonObject();
            leverage.addProperty("minLeverage", "1");
            leverage.addProperty("maxLeverage", amount(maxLeverage));
            leverage.addProperty("leverageStep", "0.01");
            o.add("leverageFilter", leverage);
            priceFilter.addProperty("minPrice", price(tickSize));
            priceFilter.addProperty("maxPrice", price(lastPrice() * 100));
            lot.addProperty("minOrderQty", qty(minQty));
            lot.addProperty("maxOrderQty", qty(maxQty));
            lot.addProperty("qtyStep", qty(qtyStep));
            lot.addProperty("maxMktOrderQty", qty(maxQty));
            lot.addProperty("postOnlyMaxOrderQty", qty(maxQty));
        } else {
            o.addProperty("innovation", "0");
            o.addProperty("marginTrading", "both");
            lot.addProperty("basePrecision", qty(qtyStep));
            lot.addProperty("quotePrecision", amount(Math.pow(10, -Math.min(8, priceDecimals + qtyDecimals))));
            lot.addProperty("minOrderQty", qty(minQty));
            lot.addProperty("maxOrderQty", qty(maxQty));
            lot.addProperty("minOrderAmt", amount(minAmount));
            lot.addProperty("maxOrderAmt", amount(maxQty * lastPrice()));
        }
        o.add("lotSizeFilter", lot);
        o.add("priceFilter", priceFilter);
        return o;
    }

    JsonObject tickerJson() {
        long now = System.currentTimeMillis();
        double last = lastPrice();
        double[] day = candle(now - DAY, now + 1);
        double prev = priceAt(now - DAY);
        List<double[]> asks = levels(true, 1);
        List<double[]> bids = levels(false, 1);
        JsonObject o = new JsonObject();
        o.addProperty("symbol", symbol);
        o.addProperty("lastPrice", price(last));
        o.addProperty("bid1Price", price(bids.get(0)[0]));
        o.addProperty("bid1Size", qty(bids.get(0)[1]));
        o.addProperty("ask1Price", price(asks.get(0)[0]));
        o.addProperty("ask1Size", qty(asks.get(0)[1]));
        o.addProperty("prevPrice24h", price(prev));
        o.addProperty("price24hPcnt", new BigDecimal(prev > 0 ? last / prev - 1 : 0).setScale(4, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("highPrice24h", price(day[1]));
        o.addProperty("lowPrice24h", price(day[2]));
        o.addProperty("volume24h", qty(day[4]));
        o.addProperty("turnover24h", amount(day[5]));
        if (isLinear()) {
            o.addProperty("indexPrice", price(indexPrice()));
            o.addProperty("markPrice", price(last));
            o.addProperty("fundingRate", "0.0001");
            o.addProperty("nextFundingTime", String.valueOf((now / (8 * HOUR) + 1) * 8 * HOUR));
            o.addProperty("openInterest", qty(day[4] / 10));
        } else {
            o.addProperty("usdIndexPrice", price(last));
        }
        return o;
    }

    /** Klines newest first, as {start, open, high, low, close, volume, turnover} strings. */
    JsonArray klinesJson(String interval, long from, long to, int limit) {
        JsonArray list = new JsonArray();
        long t = alignedStart(interval, to);
        while (list.size() < limit && t + intervalMillis(interval, t) > from) {
            double[] c = candle(t, t + intervalMillis(interval, t));
            if (c == null) {
                break;
            }
            JsonArray row = new JsonArray();
            row.add(String.valueOf(t));
            row.add(price(c[0]));
            row.add(price(c[1]));
            row.add(price(c[2]));
            row.add(price(c[3]));
            row.add(qty(c[4]));
            row.add(amount(c[5]));
            list.add(row);
            t = alignedStart(interval, t - 1);
        }
        return list;
    }

    /** The candle now forming, as the kline stream sends it. */
    JsonObject klineJson(String interval) {
        long now = System.currentTimeMillis();
        long from = alignedStart(interval, now);
        long length = intervalMillis(interval, from);
        double[] c = candle(from, from + length);
        JsonObject o = new JsonObject();
        o.addProperty("start", from);
        o.addProperty("end", from + length - 1);
        o.addProperty("interval", interval);
        o.addProperty("open", price(c[0]));
        o.addProperty("close", price(c[3]));
        o.addProperty("high", price(c[1]));
        o.addProperty("low", price(c[2]));
        o.addProperty("volume", qty(c[4]));
        o.addProperty("turnover", amount(c[5]));
        o.addProperty("confirm", false);
        o.addProperty("timestamp", now);
        return o;
    }

    static boolean isInterval(String interval) {
        return interval != null && interval.matches("1|3|5|15|30|60|120|240|360|720|D|W");
    }

    private static long intervalMillis(String interval, long at) {
        if ("D".equals(interval)) {
            return DAY;
        }
        if ("W".equals(interval)) {
            return 7 * DAY;
        }
        return Long.parseLong(interval) * MINUTE;
    }

    /** Start of the candle holding t; days start at 00:00 UTC and weeks on Monday. */
    private static long alignedStart(String interval, long t) {
        if ("W".equals(interval)) {
            // 1970-01-01 was a Thursday, so weeks are counted from Monday 1969-12-29.
            long monday = -3 * DAY;
            return Math.floorDiv(t - monday, 7 * DAY) * 7 * DAY + monday;
        }
        long length = intervalMillis(interval, t);
        return Math.floorDiv(t, length) * length;
    }
}
