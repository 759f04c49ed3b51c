// Local stand-in for the trading engine behind the Bybit v5 API: markets, accounts keyed by API
// key, orders that fill against the book or rest on it (market, limit, conditional, time in
// force, reduce-only), linear positions with leverage, margin mode and TP/SL, transfers between
// account types and the logs. Everything it answers is computed from this state. ExchangeServer
// turns HTTP requests into calls here and Streams pushes the changes.
package exchangestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import exchangestub.Account.Order;
import exchangestub.Account.Position;
import exchangestub.Market.Trade;

final class Exchange {
    static final double SPOT_FEE = 0.001;
    static final double TAKER_FEE = 0.00055;
    static final double MAKER_FEE = 0.0002;
    static final double MAINTENANCE_RATE = 0.005;
    private static final int BOOK_DEPTH = 50;

    /** A refusal, answered with the HTTP status, retCode and message the exchange gives. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError paramError(String message) {
        return new ApiError(200, 10001, message);
    }

    final Map<String, Market> markets = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    Streams streams;
    private final Map<Market, List<Trade>> newTrades = new LinkedHashMap<>();
    private final Set<Market> changedBooks = new LinkedHashSet<>();
    private final Set<String> changedWallets = new LinkedHashSet<>();
    private long sequence;

    Exchange() {
        // category, symbol, base, quote, tick size, qty step, min qty, max qty, min order value,
        // max leverage, start price, notional of one book level, hourly volatility of the history
        addMarket(new Market("spot", "BTCUSDT", "BTC", "USDT", "0.01", "0.000001", 0.000048, 71, 1, 0, 65000, 20000, 0.006));
        addMarket(new Market("spot", "ETHUSDT", "ETH", "USDT", "0.01", "0.00001", 0.00062, 1229, 1, 0, 3200, 15000, 0.007));
        addMarket(new Market("spot", "SOLUSDT", "SOL", "USDT", "0.01", "0.001", 0.01, 25000, 1, 0, 150, 8000, 0.009));
        addMarket(new Market("spot", "XRPUSDT", "XRP", "USDT", "0.0001", "0.01", 1, 2000000, 1, 0, 0.52, 5000, 0.008));
        addMarket(new Market("spot", "USDCUSDT", "USDC", "USDT", "0.0001", "0.01", 1, 2000000, 1, 0, 1.0, 50000, 0.0002));
        addMarket(new Market("spot", "ETHBTC", "ETH", "BTC", "0.000001", "0.00001", 0.001, 1000, 0.000001, 0, 0.049, 0.3, 0.005));
        addMarket(new Market("linear", "BTCUSDT", "BTC", "USDT", "0.10", "0.001", 0.001, 100, 0, 100, 65000, 40000, 0.006));
        addMarket(new Market("linear", "ETHUSDT", "ETH", "USDT", "0.01", "0.01", 0.01, 1500, 0, 100, 3200, 30000, 0.007));
        addMarket(new Market("linear", "SOLUSDT", "SOL", "USDT", "0.010", "0.1", 0.1, 50000, 0, 50, 150, 15000, 0.009));
        addMarket(new Market("linear", "XRPUSDT", "XRP", "USDT", "0.0001", "1", 1, 5000000, 0, 50, 0.52, 8000, 0.008));
    }

    private void addMarket(Market market) {
        markets.put(market.category + ":" + market.symbol, market);
        if (market.isLinear()) {
            market.indexSource = markets.get("spot:" + market.symbol);
        }
    }

    Market market(String category, String symbol) {
        if (!"spot".equals(category) && !"linear".equals(category)) {
            throw paramError("params error: category invalid");
        }
        Market market = markets.get(category + ":" + symbol);
        if (market == null) {
            throw paramError("params error: symbol invalid");
        }
        return market;
    }

    List<Market> markets(String category) {
        List<Market> list = new ArrayList<>();
        for (Market market : markets.values()) {
            if (market.category.equals(category)) {
                list.add(market);
            }
        }
        if (list.isEmpty()) {
            throw paramError("params error: category invalid");
        }
        return list;
    }

    // ---- the market moving ----

    private void trade(Market market, double price, double qty, String side) {
        newTrades.computeIfAbsent(market, m -> new ArrayList<>()).add(market.addTrade(price, qty, side));
    }

    /** A trade at price, as another trader would make it; orders and TP/SL react to it. */
    void movePrice(String symbol, double price) {
        boolean found = false;
        for (Market market : markets.values()) {
            if (market.symbol.equals(symbol)) {
                double rounded = market.roundPrice(price);
                trade(market, rounded, market.minQty, rounded >= market.lastPrice() ? "Buy" : "Sell");
                found = true;
            }
        }
        if (!found) {
            throw new IllegalArgumentException("unknown symbol " + symbol);
        }
    }

    /**
     * Lets resting limit orders, conditional orders and position TP/SL react to the trades made
     * since the last call, then pushes every change to the streams.
     */
    void settle() {
        Set<Market> moved = new LinkedHashSet<>(newTrades.keySet());
        for (int round = 0; round < 20 && !moved.isEmpty(); round++) {
            int before = tradeCount();
            for (Market market : moved) {
                react(market);
            }
            moved.clear();
            if (tradeCount() != before) {
                moved.addAll(newTrades.keySet());
            }
        }
        for (Market market : newTrades.keySet()) {
            if (market.isLinear()) {
                for (Account account : accounts.values()) {
                    for (Position position : account.positions.values()) {
                        if (position.symbol.equals(market.symbol) && position.size > 0) {
                            pushPosition(account, position);
                            changedWallets.add(account.apiKey + "|" + account.walletFor("linear"));
                        }
                    }
                }
            }
        }
        if (streams != null) {
            Set<Market> books = new LinkedHashSet<>(changedBooks);
            books.addAll(newTrades.keySet());
            for (Market market : books) {
                streams.market(market, newTrades.getOrDefault(market, new ArrayList<>()));
            }
            for (String key : changedWallets) {
                String[] parts = key.split("\\|");
                Account account = accounts.get(parts[0]);
                streams.wallet(account, walletJson(account, parts[1], null));
            }
        }
        newTrades.clear();
        changedBooks.clear();
        changedWallets.clear();
    }

    private int tradeCount() {
        int count = 0;
        for (List<Trade> trades : newTrades.values()) {
            count += trades.size();
        }
        return count;
    }

    private void react(Market market) {
        double last = market.lastPrice();
        for (Account account : accounts.values()) {
            for (Order order : new ArrayList<>(account.orders.values())) {
                if (!order.symbol.equals(market.symbol) || !order.category.equals(market.category)) {
                    continue;
                }
                if (order.isResting() && "Limit".equals(order.orderType)
                        && (order.isBuy() ? last <= order.price : last >= order.price)) {
                    fillResting(account, market, order);
                } else if ("Untriggered".equals(order.status)
                        && (order.triggerDirection == 1 ? last >= order.triggerPrice : last <= order.triggerPrice)) {
                    trigger(account, market, order);
                }
            }
            if (market.isLinear()) {
                for (Position position : new ArrayList<>(account.positions.values())) {
                    if (!position.symbol.equals(market.symbol) || position.size <= 0) {
                        continue;
                    }
                    boolean isLong = "Buy".equals(position.side);
                    if (position.takeProfit > 0 && (isLong ? last >= position.takeProfit : last <= position.takeProfit)) {
                        closeByStop(account, market, position, "TakeProfit");
                    } else if (position.stopLoss > 0 && (isLong ? last <= position.stopLoss : last >= position.stopLoss)) {
                        closeByStop(account, market, position, "StopLoss");
                    }
                }
            }
        }
    }

    private void trigger(Account account, Market market, Order order) {
        order.status = "New";
        order.updatedTime = System.currentTimeMillis();
        try {
            checkFunds(account, market, order);
        } catch (ApiError e) {
            order.status = "Deactivated";
            order.rejectReason = "EC_InsufficientBalance";
            pushOrder(account, order);
            return;
        }
        execute(account, market, order);
    }

    private void closeByStop(Account account, Market market, Position position, String kind) {
        Order order = newOrder(market, "Buy".equals(position.side) ? "Sell" : "Buy", "Market");
        order.qty = position.size;
        order.reduceOnly = true;
        order.positionIdx = position.positionIdx;
        order.timeInForce = "IOC";
        order.stopOrderType = kind;
        order.createType = "TakeProfit".equals(kind) ? "CreateByTakeProfit" : "CreateByStopLoss";
        order.triggerPrice = "TakeProfit".equals(kind) ? position.takeProfit : position.stopLoss;
        order.triggerBy = "LastPrice";
        position.takeProfit = 0;
        position.stopLoss = 0;
        order.status = "New";
        account.orders.put(order.orderId, order);
        execute(account, market, order);
    }

    /**
     * The book of a market to a depth: the synthetic levels with the resting limit orders of
     * every account added at their prices, as {s, b, a, ts, u, seq}.
     */
    JsonObject bookJson(Market market, int depth, long updateId) {
        TreeMap<Double, Double> asks = new TreeMap<>();
        TreeMap<Double, Double> bids = new TreeMap<>(Collections.reverseOrder());
        for (double[] level : market.levels(true, depth)) {
            asks.merge(level[0], level[1], Double::sum);
        }
        for (double[] level : market.levels(false, depth)) {
            bids.merge(level[0], level[1], Double::sum);
        }
        for (Account account : accounts.values()) {
            for (Order order : account.orders.values()) {
                if (order.isResting() && order.symbol.equals(market.symbol) && order.category.equals(market.category)) {
                    (order.isBuy() ? bids : asks).merge(order.price, order.leavesQty(), Double::sum);
                }
            }
        }
        JsonObject book = new JsonObject();
        book.addProperty("s", market.symbol);
        book.add("b", levelsJson(market, bids, depth));
        book.add("a", levelsJson(market, asks, depth));
        book.addProperty("ts", System.currentTimeMillis());
        book.addProperty("u", updateId);
        book.addProperty("seq", updateId);
        return book;
    }

    private static JsonArray levelsJson(Market market, TreeMap<Double, Double> levels, int depth) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Double, Double> level : levels.entrySet()) {
            if (list.size() == depth) {
                break;
            }
            JsonArray row = new JsonArray();
            row.add(market.price(level.getKey()));
            row.add(market.qty(level.getValue()));
            list.add(row);
        }
        return list;
    }

    // ---- orders ----

    private Order newOrder(Market market, String side, String type) {
        Order order = new Order();
        order.orderId = UUID.randomUUID().toString();
        order.orderLinkId = "";
        order.category = market.category;
        order.symbol = market.symbol;
        order.side = side;
        order.orderType = type;
        order.lastPriceOnCreated = market.lastPrice();
        order.createdTime = System.currentTimeMillis();
        order.updatedTime = order.createdTime;
        return order;
    }

    JsonObject createOrder(Account account, Map<String, String> p) {
        Market market = market(p.get("category"), p.get("symbol"));
        String side = p.get("side");
        String type = p.get("orderType");
        if (!"Buy".equals(side) && !"Sell".equals(side)) {
            throw paramError("params error: side invalid");
        }
        if (!"Market".equals(type) && !"Limit".equals(type)) {
            throw paramError("params error: orderType invalid");
        }
        Order order = newOrder(market, side, type);
        order.quoteUnit = !market.isLinear() && "Market".equals(type) && "Buy".equals(side)
                && !"baseCoin".equals(p.get("marketUnit"));
        double qty = number(p, "qty");
        order.qty = order.quoteUnit ? qty : market.roundQty(qty);
        if ("Limit".equals(type)) {
            order.price = market.roundPrice(number(p, "price"));
            if (order.price <= 0) {
                throw paramError("params error: price invalid");
            }
        }
        order.timeInForce = "Market".equals(type) ? "IOC" : p.getOrDefault("timeInForce", "GTC");
        if (!order.timeInForce.matches("GTC|IOC|FOK|PostOnly")) {
            throw paramError("params error: timeInForce invalid");
        }
        order.orderLinkId = p.getOrDefault("orderLinkId", "");
        if (!order.orderLinkId.isEmpty() && findOrder(account, null, order.orderLinkId) != null) {
            throw new ApiError(200, market.isLinear() ? 110072 : 170141, "OrderLinkedID is duplicate");
        }
        order.reduceOnly = market.isLinear() && "true".equals(p.get("reduceOnly"));
        order.closeOnTrigger = market.isLinear() && "true".equals(p.get("closeOnTrigger"));
        order.positionIdx = (int) number(p, "positionIdx");
        order.takeProfit = market.roundPrice(number(p, "takeProfit"));
        order.stopLoss = market.roundPrice(number(p, "stopLoss"));
        order.tpTriggerBy = order.takeProfit > 0 ? p.getOrDefault("tpTriggerBy", "LastPrice") : "";
        order.slTriggerBy = order.stopLoss > 0 ? p.getOrDefault("slTriggerBy", "LastPrice") : "";
        order.triggerPrice = market.roundPrice(number(p, "triggerPrice"));

        if (market.isLinear()) {
            if (qty < market.minQty) {
                throw paramError("The number of contracts below min limit allowed");
            }
            if (qty > market.maxQty) {
                throw paramError("The number of contracts exceeds maximum limit allowed");
            }
            boolean hedge = account.settings(market.symbol).hedgeMode;
            boolean reducing = order.reduceOnly || order.closeOnTrigger;
            int expected = !hedge ? 0 : (order.isBuy() != reducing ? 1 : 2);
            if (order.positionIdx != expected) {
                throw paramError("position idx not match position mode");
            }
            if (reducing && reducibleQty(account, order) <= 0) {
                throw new ApiError(200, 110017, "current position is zero, cannot fix reduce-only order qty");
            }
        } else {
            double reference = "Limit".equals(type) ? order.price : market.lastPrice();
            if (!order.quoteUnit && qty < market.minQty) {
                throw new ApiError(200, 170136, "Order quantity is lower than the minimum.");
            }
            if ((order.quoteUnit ? qty : qty * reference) < market.minAmount) {
                throw new ApiError(200, 170140, "Order value exceeded lower limit.");
            }
        }

        if (order.triggerPrice > 0) {
            order.stopOrderType = "Stop";
            order.triggerBy = p.getOrDefault("triggerBy", "LastPrice");
            String direction = p.get("triggerDirection");
            order.triggerDirection = direction != null && !direction.isEmpty()
                    ? (int) number(p, "triggerDirection")
                    : (order.triggerPrice > market.lastPrice() ? 1 : 2);
            order.status = "Untriggered";
            account.orders.put(order.orderId, order);
            pushOrder(account, order);
        } else {
            checkFunds(account, market, order);
            order.status = "New";
            account.orders.put(order.orderId, order);
            execute(account, market, order);
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.orderId);
        result.addProperty("orderLinkId", order.orderLinkId);
        return result;
    }

    /** Refuses an order the wallet can't pay for, as the exchange does. */
    private void checkFunds(Account account, Market market, Order order) {
        String wallet = account.walletFor(market.category);
        if (market.isLinear()) {
            if (order.reduceOnly || order.closeOnTrigger) {
                return;
            }
            double price = "Limit".equals(order.orderType) ? order.price : (order.isBuy() ? market.bestAsk() : market.bestBid());
            Account.SymbolSettings s = account.settings(market.symbol);
            double leverage = order.isBuy() ? s.buyLeverage : s.sellLeverage;
            double value = order.leavesQty() * price;
            if (value / leverage + value * TAKER_FEE > coin(account, wallet, market.quoteCoin)[7] + 1e-9) {
                throw new ApiError(200, 110007, "ab not enough for new order");
            }
        } else {
            double need;
            String coinName;
            if (order.isBuy()) {
                coinName = market.quoteCoin;
                need = order.quoteUnit ? order.qty
                        : order.leavesQty() * ("Limit".equals(order.orderType) ? order.price : market.bestAsk());
            } else {
                coinName = market.baseCoin;
                need = order.leavesQty();
            }
            if (need > coin(account, wallet, coinName)[7] + 1e-9) {
                throw new ApiError(200, 170131, "Insufficient balance.");
            }
        }
    }

    /** How much of a reduce-only order the position it closes still allows. */
    private double reducibleQty(Account account, Order order) {
        Position position = account.position(order.symbol, order.positionIdx);
        return position.size > 0 && !position.side.equals(order.side) ? position.size : 0;
    }

    /** Takes liquidity from the book as far as the order allows, then rests or ends it. */
    private void execute(Account account, Market market, Order order) {
        boolean limit = "Limit".equals(order.orderType);
        List<double[]> book = market.levels(order.isBuy(), BOOK_DEPTH);
        double wanted = order.quoteUnit ? order.qty : order.leavesQty();
        if (order.reduceOnly || order.closeOnTrigger) {
            // A reduce-only order shrinks to what the position still holds.
            wanted = Math.min(wanted, reducibleQty(account, order));
            order.qty = order.cumExecQty + wanted;
        }
        boolean crossing = !limit || (order.isBuy() ? order.price >= book.get(0)[0] : order.price <= book.get(0)[0]);
        if (limit && crossing && "PostOnly".equals(order.timeInForce)) {
            finish(account, order, "Cancelled", "EC_PostOnlyWillTakeLiquidity");
            return;
        }
        if (limit && "FOK".equals(order.timeInForce) && fillable(order, book) + 1e-12 < wanted) {
            finish(account, order, "Cancelled", "EC_FOKOrderNotFullyFilled");
            return;
        }
        double remaining = wanted;
        double lastFill = book.get(0)[0];
        for (double[] level : book) {
            if (remaining <= 1e-12 || (limit && (order.isBuy() ? level[0] > order.price : level[0] < order.price))) {
                break;
            }
            double take = order.quoteUnit ? market.roundQty(Math.min(level[1], remaining / level[0])) : Math.min(level[1], remaining);
            if (take <= 0) {
                break;
            }
            applyFill(account, market, order, level[0], take, false);
            trade(market, level[0], take, order.side);
            remaining -= order.quoteUnit ? take * level[0] : take;
            lastFill = level[0];
        }
        // A quote-amount buy is done when what is left can't buy one more step of the coin.
        boolean filled = order.quoteUnit ? order.cumExecQty > 0 && remaining < lastFill * market.qtyStep + 1e-12
                : wanted > 0 && order.leavesQty() <= 1e-12;
        if (filled) {
            finish(account, order, "Filled", "EC_NoError");
        } else if (limit && wanted > 0 && ("GTC".equals(order.timeInForce) || "PostOnly".equals(order.timeInForce))) {
            order.status = order.cumExecQty > 0 ? "PartiallyFilled" : "New";
            order.updatedTime = System.currentTimeMillis();
            changedBooks.add(market);
            pushOrder(account, order);
        } else {
            finish(account, order, order.cumExecQty > 0 ? "PartiallyFilledCanceled" : "Cancelled", "EC_NoImmediateQtyToFill");
        }
        if (market.isLinear() && order.cumExecQty > 0 && (order.takeProfit > 0 || order.stopLoss > 0)) {
            Position position = account.position(market.symbol, order.positionIdx);
            if (position.size > 0) {
                position.takeProfit = order.takeProfit > 0 ? order.takeProfit : position.takeProfit;
                position.stopLoss = order.stopLoss > 0 ? order.stopLoss : position.stopLoss;
                pushPosition(account, position);
            }
        }
    }

    private static double fillable(Order order, List<double[]> book) {
        double sum = 0;
        for (double[] level : book) {
            if (order.isBuy() ? level[0] > order.price : level[0] < order.price) {
                break;
            }
            sum += level[1];
        }
        return sum;
    }

    private void fillResting(Account account, Market market, Order order) {
        double qty = order.leavesQty();
        if (order.reduceOnly || order.closeOnTrigger) {
            qty = Math.min(qty, reducibleQty(account, order));
        }
        if (qty > 0) {
            applyFill(account, market, order, order.price, qty, true);
        }
        finish(account, order, order.leavesQty() <= 1e-12 ? "Filled" : "PartiallyFilledCanceled", "EC_NoError");
        changedBooks.add(market);
    }

    private void finish(Account account, Order order, String status, String reason) {
        order.status = status;
        order.rejectReason = reason;
        order.updatedTime = System.currentTimeMillis();
        pushOrder(account, order);
    }

    /** Books one fill: wallets, position, fees, and the execution and transaction logs. */
    private void applyFill(Account account, Market market, Order order, double price, double qty, boolean maker) {
        String wallet = account.walletFor(market.category);
        double value = price * qty;
        double fee;
        double feeRate;
        String feeCoin;
        String execId = UUID.randomUUID().toString();
        double closedSize = 0;
        if (!market.isLinear()) {
            feeRate = SPOT_FEE;
            if (order.isBuy()) {
                fee = qty * feeRate;
                feeCoin = market.baseCoin;
                account.add(wallet, market.quoteCoin, -value);
                account.add(wallet, market.baseCoin, qty - fee);
                logTrade(account, wallet, market, order, market.baseCoin, qty - fee, qty, price, fee, feeRate, 0, execId, 0);
                logTrade(account, wallet, market, order, market.quoteCoin, -value, qty, price, 0, feeRate, 0, execId, 0);
            } else {
                fee = value * feeRate;
                feeCoin = market.quoteCoin;
                account.add(wallet, market.baseCoin, -qty);
                account.add(wallet, market.quoteCoin, value - fee);
                logTrade(account, wallet, market, order, market.baseCoin, -qty, qty, price, 0, feeRate, 0, execId, 0);
                logTrade(account, wallet, market, order, market.quoteCoin, value - fee, qty, price, fee, feeRate, 0, execId, 0);
            }
        } else {
            feeRate = maker ? MAKER_FEE : TAKER_FEE;
            fee = value * feeRate;
            feeCoin = market.quoteCoin;
            Position position = account.position(market.symbol, order.positionIdx);
            double realised = 0;
            double entryPrice = position.avgPrice;
            if (position.size > 0 && !position.side.equals(order.side)) {
                closedSize = Math.min(qty, position.size);
                realised = (price - position.avgPrice) * closedSize * ("Buy".equals(position.side) ? 1 : -1);
                position.size = market.roundQty(position.size - closedSize);
                if (position.size <= 0) {
                    position.size = 0;
                    position.side = "";
                    position.avgPrice = 0;
                    position.extraMargin = 0;
                    position.takeProfit = 0;
                    position.stopLoss = 0;
                    position.trailingStop = 0;
                }
            }
            double opened = qty - closedSize;
            if (opened > 1e-12) {
                if (position.size <= 0) {
                    position.side = order.side;
                    position.avgPrice = price;
                    position.size = market.roundQty(opened);
                    position.createdTime = System.currentTimeMillis();
                } else {
                    position.avgPrice = (position.avgPrice * position.size + price * opened) / (position.size + opened);
                    position.size = market.roundQty(position.size + opened);
                }
            }
            position.cumRealisedPnl += realised - fee;
            position.updatedTime = System.currentTimeMillis();
            position.seq = ++sequence;
            account.add(wallet, market.quoteCoin, realised - fee);
            account.cumRealisedPnl.merge(market.quoteCoin, realised - fee, Double::sum);
            logTrade(account, wallet, market, order, market.quoteCoin, realised - fee, qty, price, fee, feeRate, realised, execId, position.size);
            if (closedSize > 0) {
                logClosedPnl(account, market, order, position, closedSize, entryPrice, price, realised - fee);
            }
            pushPosition(account, position);
        }
        order.cumExecQty = market.roundQty(order.cumExecQty + qty);
        order.cumExecValue += value;
        order.cumExecFee += fee;
        order.updatedTime = System.currentTimeMillis();

        JsonObject e = new JsonObject();
        e.addProperty("symbol", market.symbol);
        e.addProperty("category", market.category);
        e.addProperty("orderId", order.orderId);
        e.addProperty("orderLinkId", order.orderLinkId);
        e.addProperty("side", order.side);
        e.addProperty("orderPrice", market.price(order.price));
        e.addProperty("orderQty", order.quoteUnit ? Market.amount(order.qty) : market.qty(order.qty));
        e.addProperty("leavesQty", market.qty(order.leavesQty()));
        e.addProperty("createType", order.createType);
        e.addProperty("orderType", order.orderType);
        e.addProperty("stopOrderType", order.stopOrderType);
        e.addProperty("execFee", Market.amount(fee));
        e.addProperty("feeCurrency", feeCoin);
        e.addProperty("execId", execId);
        e.addProperty("execPrice", market.price(price));
        e.addProperty("execQty", market.qty(qty));
        e.addProperty("execType", "Trade");
        e.addProperty("execValue", Market.amount(value));
        e.addProperty("execTime", String.valueOf(System.currentTimeMillis()));
        e.addProperty("isMaker", maker);
        e.addProperty("feeRate", Market.amount(feeRate));
        e.addProperty("timeInForce", order.timeInForce);
        e.addProperty("markPrice", market.price(market.lastPrice()));
        e.addProperty("indexPrice", market.price(market.indexPrice()));
        e.addProperty("closedSize", market.qty(closedSize));
        e.addProperty("seq", ++sequence);
        account.executions.add(0, e);
        changedWallets.add(account.apiKey + "|" + wallet);
    }

    private void logTrade(Account account, String wallet, Market market, Order order, String coin, double change,
                          double qty, double price, double fee, double feeRate, double cashFlow, String execId, double size) {
        JsonObject t = transaction(account, wallet, "TRADE", coin, change);
        t.addProperty("symbol", market.symbol);
        t.addProperty("category", market.category);
        t.addProperty("side", order.side);
        t.addProperty("qty", market.qty(qty));
        t.addProperty("size", market.qty(size));
        t.addProperty("tradePrice", market.price(price));
        t.addProperty("fee", Market.amount(fee));
        t.addProperty("feeRate", Market.amount(feeRate));
        t.addProperty("cashFlow", Market.amount(cashFlow));
        t.addProperty("tradeId", execId);
        t.addProperty("orderId", order.orderId);
        t.addProperty("orderLinkId", order.orderLinkId);
    }

    /** Adds an entry to the transaction log; the balance is the wallet's after the change. */
    private JsonObject transaction(Account account, String wallet, String type, String coin, double change) {
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(++sequence));
        t.addProperty("accountType", wallet);
        t.addProperty("symbol", "");
        t.addProperty("category", "");
        t.addProperty("side", "None");
        t.addProperty("transactionTime", String.valueOf(System.currentTimeMillis()));
        t.addProperty("type", type);
        t.addProperty("qty", "0");
        t.addProperty("size", "0");
        t.addProperty("currency", coin);
        t.addProperty("tradePrice", "0");
        t.addProperty("funding", "");
        t.addProperty("fee", "0");
        t.addProperty("cashFlow", "0");
        t.addProperty("change", Market.amount(change));
        t.addProperty("cashBalance", Market.amount(account.balance(wallet, coin)));
        t.addProperty("feeRate", "");
        t.addProperty("bonusChange", "");
        t.addProperty("tradeId", "");
        t.addProperty("orderId", "");
        t.addProperty("orderLinkId", "");
        account.transactions.add(0, t);
        return t;
    }

    private void logClosedPnl(Account account, Market market, Order order, Position position, double closed,
                              double entryPrice, double exitPrice, double pnl) {
        JsonObject c = new JsonObject();
        c.addProperty("symbol", market.symbol);
        c.addProperty("orderId", order.orderId);
        c.addProperty("side", order.side);
        c.addProperty("qty", market.qty(order.qty));
        c.addProperty("orderPrice", market.price("Limit".equals(order.orderType) ? order.price : exitPrice));
        c.addProperty("orderType", order.orderType);
        c.addProperty("execType", "Trade");
        c.addProperty("closedSize", market.qty(closed));
        c.addProperty("cumEntryValue", Market.amount(entryPrice * closed));
        c.addProperty("avgEntryPrice", market.price(entryPrice));
        c.addProperty("cumExitValue", Market.amount(exitPrice * closed));
        c.addProperty("avgExitPrice", market.price(exitPrice));
        c.addProperty("closedPnl", Market.amount(pnl));
        c.addProperty("fillCount", "1");
        c.addProperty("leverage", Market.amount(account.leverage(position)));
        c.addProperty("createdTime", String.valueOf(order.createdTime));
        c.addProperty("updatedTime", String.valueOf(System.currentTimeMillis()));
        account.closedPnl.add(0, c);
    }

    Order findOrder(Account account, String orderId, String orderLinkId) {
        for (Order order : account.orders.values()) {
            if (orderId != null && !orderId.isEmpty() ? order.orderId.equals(orderId)
                    : orderLinkId != null && !orderLinkId.isEmpty() && order.orderLinkId.equals(orderLinkId)) {
                return order;
            }
        }
        return null;
    }

    private Order openOrder(Account account, Map<String, String> p) {
        Market market = market(p.get("category"), p.get("symbol"));
        Order order = findOrder(account, p.get("orderId"), p.get("orderLinkId"));
        if (order == null || !order.isOpen() || !order.symbol.equals(market.symbol) || !order.category.equals(market.category)) {
            throw new ApiError(200, market.isLinear() ? 110001 : 170213, "Order does not exist.");
        }
        return order;
    }

    JsonObject amendOrder(Account account, Map<String, String> p) {
        Order order = openOrder(account, p);
        Market market = market(order.category, order.symbol);
        if (p.containsKey("qty")) {
            double qty = market.roundQty(number(p, "qty"));
            if (qty < Math.max(market.minQty, order.cumExecQty)) {
                throw paramError("params error: qty invalid");
            }
            order.qty = qty;
        }
        if (p.containsKey("price") && "Limit".equals(order.orderType)) {
            order.price = market.roundPrice(number(p, "price"));
        }
        if (p.containsKey("triggerPrice") && "Untriggered".equals(order.status)) {
            order.triggerPrice = market.roundPrice(number(p, "triggerPrice"));
            order.triggerDirection = order.triggerPrice > market.lastPrice() ? 1 : 2;
        }
        if (p.containsKey("takeProfit")) {
            order.takeProfit = market.roundPrice(number(p, "takeProfit"));
            order.tpTriggerBy = p.getOrDefault("tpTriggerBy", "LastPrice");
        }
        if (p.containsKey("stopLoss")) {
            order.stopLoss = market.roundPrice(number(p, "stopLoss"));
            order.slTriggerBy = p.getOrDefault("slTriggerBy", "LastPrice");
        }
        order.updatedTime = System.currentTimeMillis();
        if (order.isResting()) {
            // A new price may now cross the book.
            execute(account, market, order);
            changedBooks.add(market);
        } else {
            pushOrder(account, order);
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.orderId);
        result.addProperty("orderLinkId", order.orderLinkId);
        return result;
    }

    JsonObject cancelOrder(Account account, Map<String, String> p) {
        Order order = openOrder(account, p);
        cancel(account, order);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.orderId);
        result.addProperty("orderLinkId", order.orderLinkId);
        return result;
    }

    private void cancel(Account account, Order order) {
        order.cancelType = "CancelByUser";
        finish(account, order, order.cumExecQty > 0 ? "PartiallyFilledCanceled" : "Cancelled", "EC_NoError");
        changedBooks.add(markets.get(order.category + ":" + order.symbol));
    }

    JsonObject cancelAll(Account account, Map<String, String> p) {
        String category = p.get("category");
        markets(category);
        String symbol = p.get("symbol");
        String settleCoin = p.get("settleCoin");
        JsonArray list = new JsonArray();
        for (Order order : new ArrayList<>(account.orders.values())) {
            Market market = markets.get(order.category + ":" + order.symbol);
            if (order.isOpen() && order.category.equals(category)
                    && (symbol == null || symbol.isEmpty() || order.symbol.equals(symbol))
                    && (settleCoin == null || settleCoin.isEmpty() || market.quoteCoin.equals(settleCoin))) {
                cancel(account, order);
                JsonObject o = new JsonObject();
                o.addProperty("orderId", order.orderId);
                o.addProperty("orderLinkId", order.orderLinkId);
                list.add(o);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("success", "1");
        return result;
    }

    /** Open orders (realtime) or finished ones (history), newest first. */
    List<JsonObject> orders(Account account, Map<String, String> p, boolean open) {
        String category = p.get("category");
        markets(category);
        List<JsonObject> list = new ArrayList<>();
        List<Order> all = new ArrayList<>(account.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order order = all.get(i);
            Market market = markets.get(order.category + ":" + order.symbol);
            if (order.isOpen() == open && order.category.equals(category)
                    && matches(p.get("symbol"), order.symbol)
                    && matches(p.get("settleCoin"), market.quoteCoin)
                    && matches(p.get("baseCoin"), market.baseCoin)
                    && matches(p.get("orderId"), order.orderId)
                    && matches(p.get("orderLinkId"), order.orderLinkId)) {
                list.add(orderJson(order));
            }
        }
        return list;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    JsonObject orderJson(Order order) {
        Market market = markets.get(order.category + ":" + order.symbol);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.orderId);
        o.addProperty("orderLinkId", order.orderLinkId);
        o.addProperty("blockTradeId", "");
        o.addProperty("category", order.category);
        o.addProperty("symbol", order.symbol);
        o.addProperty("price", order.price > 0 ? market.price(order.price) : "0");
        o.addProperty("qty", order.quoteUnit ? Market.amount(order.qty) : market.qty(order.qty));
        o.addProperty("side", order.side);
        o.addProperty("isLeverage", "0");
        o.addProperty("positionIdx", order.positionIdx);
        o.addProperty("orderStatus", order.status);
        o.addProperty("createType", order.createType);
        o.addProperty("cancelType", order.cancelType);
        o.addProperty("rejectReason", order.rejectReason);
        o.addProperty("avgPrice", order.cumExecQty > 0 ? market.price(order.cumExecValue / order.cumExecQty) : "0");
        o.addProperty("leavesQty", market.qty(order.isOpen() ? order.leavesQty() : 0));
        o.addProperty("leavesValue", Market.amount(order.isOpen() ? order.leavesQty() * order.price : 0));
        o.addProperty("cumExecQty", market.qty(order.cumExecQty));
        o.addProperty("cumExecValue", Market.amount(order.cumExecValue));
        o.addProperty("cumExecFee", Market.amount(order.cumExecFee));
        o.addProperty("timeInForce", order.timeInForce);
        o.addProperty("orderType", order.orderType);
        o.addProperty("stopOrderType", order.stopOrderType);
        o.addProperty("orderIv", "");
        o.addProperty("triggerPrice", order.triggerPrice > 0 ? market.price(order.triggerPrice) : "0");
        o.addProperty("takeProfit", order.takeProfit > 0 ? market.price(order.takeProfit) : "0");
        o.addProperty("stopLoss", order.stopLoss > 0 ? market.price(order.stopLoss) : "0");
        o.addProperty("tpTriggerBy", order.tpTriggerBy);
        o.addProperty("slTriggerBy", order.slTriggerBy);
        o.addProperty("triggerDirection", order.triggerDirection);
        o.addProperty("triggerBy", order.triggerBy);
        o.addProperty("lastPriceOnCreated", market.price(order.lastPriceOnCreated));
        o.addProperty("basePrice", market.price(order.lastPriceOnCreated));
        o.addProperty("reduceOnly", order.reduceOnly);
        o.addProperty("closeOnTrigger", order.closeOnTrigger);
        o.addProperty("smpType", "None");
        o.addProperty("smpGroup", 0);
        o.addProperty("smpOrderId", "");
        o.addProperty("tpslMode", order.takeProfit > 0 || order.stopLoss > 0 ? "Full" : "");
        o.addProperty("tpLimitPrice", "");
        o.addProperty("slLimitPrice", "");
        o.addProperty("placeType", "");
        o.addProperty("createdTime", String.valueOf(order.createdTime));
        o.addProperty("updatedTime", String.valueOf(order.updatedTime));
        return o;
    }

    private void pushOrder(Account account, Order order) {
        if (streams != null) {
            JsonObject o = orderJson(order);
            // The older order parser of the app reads an ISO time under "timestamp".
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            o.addProperty("timestamp", iso.format(new Date(order.updatedTime)));
            streams.order(account, o);
        }
        changedWallets.add(account.apiKey + "|" + account.walletFor(order.category));
    }

    // ---- positions ----

    JsonObject positionJson(Account account, Position position) {
        Market market = markets.get("linear:" + position.symbol);
        Account.SymbolSettings s = account.settings(position.symbol);
        double leverage = account.leverage(position);
        double mark = market.lastPrice();
        double value = position.size * position.avgPrice;
        double im = value / leverage + position.extraMargin;
        double mm = value * MAINTENANCE_RATE;
        double upl = unrealised(position, mark);
        JsonObject o = new JsonObject();
        o.addProperty("positionIdx", position.positionIdx);
        o.addProperty("riskId", 1);
        o.addProperty("riskLimitValue", "2000000");
        o.addProperty("symbol", position.symbol);
        o.addProperty("side", position.size > 0 ? position.side : "");
        o.addProperty("size", market.qty(position.size));
        o.addProperty("avgPrice", position.size > 0 ? market.price(position.avgPrice) : "0");
        o.addProperty("positionValue", Market.amount(value));
        o.addProperty("tradeMode", s.tradeMode);
        o.addProperty("autoAddMargin", 0);
        o.addProperty("positionStatus", "Normal");
        o.addProperty("leverage", Market.amount(leverage));
        o.addProperty("markPrice", market.price(mark));
        String liq = "";
        String bust = "";
        if (position.size > 0) {
            double margin = s.tradeMode == 1 ? im : im + Math.max(0, coin(account, account.walletFor("linear"), market.quoteCoin)[7]);
            double sign = "Buy".equals(position.side) ? -1 : 1;
            liq = market.price(Math.max(0, position.avgPrice + sign * (margin - mm) / position.size));
            bust = market.price(Math.max(0, position.avgPrice + sign * margin / position.size));
        }
        o.addProperty("liqPrice", liq);
        o.addProperty("bustPrice", bust);
        o.addProperty("positionIM", Market.amount(im));
        o.addProperty("positionMM", Market.amount(mm));
        o.addProperty("positionBalance", Market.amount(im));
        o.addProperty("tpslMode", "Full");
        o.addProperty("takeProfit", position.takeProfit > 0 ? market.price(position.takeProfit) : "0");
        o.addProperty("stopLoss", position.stopLoss > 0 ? market.price(position.stopLoss) : "0");
        o.addProperty("tpTriggerBy", position.tpTriggerBy);
        o.addProperty("slTriggerBy", position.slTriggerBy);
        o.addProperty("trailingStop", position.trailingStop > 0 ? market.price(position.trailingStop) : "0");
        o.addProperty("unrealisedPnl", Market.amount(upl));
        o.addProperty("cumRealisedPnl", Market.amount(position.cumRealisedPnl));
        o.addProperty("adlRankIndicator", position.size > 0 ? 2 : 0);
        o.addProperty("isReduceOnly", false);
        o.addProperty("mmrSysUpdatedTime", "");
        o.addProperty("leverageSysUpdatedTime", "");
        o.addProperty("createdTime", String.valueOf(position.createdTime));
        o.addProperty("updatedTime", String.valueOf(position.updatedTime));
        o.addProperty("seq", position.seq);
        return o;
    }

    private static double unrealised(Position position, double mark) {
        return position.size <= 0 ? 0 : (mark - position.avgPrice) * position.size * ("Buy".equals(position.side) ? 1 : -1);
    }

    private void pushPosition(Account account, Position position) {
        if (streams != null) {
            streams.position(account, positionJson(account, position));
        }
    }

    /**
     * Positions for a symbol in every slot of its mode, even empty ones, or every open position
     * of a settle coin, as the exchange lists them.
     */
    List<JsonObject> positions(Account account, Map<String, String> p) {
        if (!"linear".equals(p.get("category"))) {
            throw paramError("params error: category only support linear");
        }
        String symbol = p.get("symbol");
        String settleCoin = p.get("settleCoin");
        if ((symbol == null || symbol.isEmpty()) && (settleCoin == null || settleCoin.isEmpty())) {
            throw paramError("params error: symbol or settleCoin is required");
        }
        List<JsonObject> list = new ArrayList<>();
        if (symbol != null && !symbol.isEmpty()) {
            market("linear", symbol);
            for (Position position : account.positionsOf(symbol)) {
                list.add(positionJson(account, position));
            }
        } else {
            for (Position position : account.positions.values()) {
                if (position.size > 0 && markets.get("linear:" + position.symbol).quoteCoin.equals(settleCoin)) {
                    list.add(positionJson(account, position));
                }
            }
        }
        return list;
    }

    void setLeverage(Account account, Map<String, String> p) {
        Market market = linear(p);
        double buy = number(p, "buyLeverage");
        double sell = number(p, "sellLeverage");
        if (buy < 1 || buy > market.maxLeverage || sell < 1 || sell > market.maxLeverage) {
            throw paramError("leverage invalid");
        }
        Account.SymbolSettings s = account.settings(market.symbol);
        if (!s.hedgeMode && buy != sell) {
            throw paramError("buy leverage must equal sell leverage in one-way mode");
        }
        if (buy == s.buyLeverage && sell == s.sellLeverage) {
            throw new ApiError(200, 110043, "Set leverage not modified");
        }
        s.buyLeverage = buy;
        s.sellLeverage = sell;
        changedSettings(account, market);
    }

    void switchIsolated(Account account, Map<String, String> p) {
        Market market = linear(p);
        int tradeMode = (int) number(p, "tradeMode");
        if (tradeMode != 0 && tradeMode != 1) {
            throw paramError("params error: tradeMode invalid");
        }
        Account.SymbolSettings s = account.settings(market.symbol);
        if (s.tradeMode == tradeMode) {
            throw new ApiError(200, 110026, "Cross/isolated margin mode is not modified");
        }
        double buy = p.containsKey("buyLeverage") ? number(p, "buyLeverage") : s.buyLeverage;
        double sell = p.containsKey("sellLeverage") ? number(p, "sellLeverage") : s.sellLeverage;
        if (buy < 1 || buy > market.maxLeverage || sell < 1 || sell > market.maxLeverage) {
            throw paramError("leverage invalid");
        }
        s.tradeMode = tradeMode;
        s.buyLeverage = buy;
        s.sellLeverage = sell;
        changedSettings(account, market);
    }

    void switchMode(Account account, Map<String, String> p) {
        if (!"linear".equals(p.get("category"))) {
            throw paramError("params error: category only support linear");
        }
        int mode = (int) number(p, "mode");
        if (mode != 0 && mode != 3) {
            throw paramError("params error: mode invalid");
        }
        List<Market> targets = new ArrayList<>();
        for (Market market : markets("linear")) {
            if (market.symbol.equals(p.get("symbol")) || market.quoteCoin.equals(p.get("coin"))) {
                targets.add(market);
            }
        }
        if (targets.isEmpty()) {
            throw paramError("params error: symbol or coin is required");
        }
        for (Market market : targets) {
            for (Position position : account.positionsOf(market.symbol)) {
                if (position.size > 0) {
                    throw new ApiError(200, 110024, "You have existing positions, so position mode cannot be switched");
                }
            }
            for (Order order : account.orders.values()) {
                if (order.isOpen() && order.symbol.equals(market.symbol) && order.category.equals("linear")) {
                    throw new ApiError(200, 110028, "You have existing active orders, so position mode cannot be switched");
                }
            }
        }
        if (targets.size() == 1 && account.settings(targets.get(0).symbol).hedgeMode == (mode == 3)) {
            throw new ApiError(200, 110025, "Position mode is not modified");
        }
        for (Market market : targets) {
            Account.SymbolSettings s = account.settings(market.symbol);
            s.hedgeMode = mode == 3;
            s.sellLeverage = s.buyLeverage;
        }
    }

    private void changedSettings(Account account, Market market) {
        for (Position position : account.positionsOf(market.symbol)) {
            pushPosition(account, position);
        }
        changedWallets.add(account.apiKey + "|" + account.walletFor("linear"));
    }

    private Market linear(Map<String, String> p) {
        if (!"linear".equals(p.get("category"))) {
            throw paramError("params error: category only support linear");
        }
        return market("linear", p.get("symbol"));
    }

    /** TP/SL of a position; "0" removes one, a missing one stays as it is. */
    void tradingStop(Account account, Map<String, String> p) {
        Market market = linear(p);
        Position position = account.position(market.symbol, (int) number(p, "positionIdx"));
        setStops(market, position, p.get("takeProfit"), p.get("stopLoss"), p.get("trailingStop"));
        if (p.containsKey("tpTriggerBy")) {
            position.tpTriggerBy = p.get("tpTriggerBy");
        }
        if (p.containsKey("slTriggerBy")) {
            position.slTriggerBy = p.get("slTriggerBy");
        }
        pushPosition(account, position);
    }

    private void setStops(Market market, Position position, String takeProfit, String stopLoss, String trailing) {
        if (position.size <= 0) {
            throw paramError("can not set tp/sl/ts for zero position");
        }
        boolean isLong = "Buy".equals(position.side);
        double last = market.lastPrice();
        double tp = takeProfit == null || takeProfit.isEmpty() ? position.takeProfit : market.roundPrice(parse(takeProfit, "takeProfit"));
        double sl = stopLoss == null || stopLoss.isEmpty() ? position.stopLoss : market.roundPrice(parse(stopLoss, "stopLoss"));
        if (tp > 0 && (isLong ? tp <= last : tp >= last)) {
            throw paramError("TakeProfit set for " + position.side + " position should be " + (isLong ? "higher" : "lower") + " than base_price");
        }
        if (sl > 0 && (isLong ? sl >= last : sl <= last)) {
            throw paramError("StopLoss set for " + position.side + " position should be " + (isLong ? "lower" : "higher") + " than base_price");
        }
        position.takeProfit = tp;
        position.stopLoss = sl;
        if (trailing != null && !trailing.isEmpty()) {
            position.trailingStop = parse(trailing, "trailingStop");
        }
        position.updatedTime = System.currentTimeMillis();
    }

    /** The older API's trading stop: same effect on the open position of the symbol. */
    JsonObject legacyTradingStop(Account account, Map<String, String> p) {
        Market market = market("linear", p.get("symbol"));
        Position position = openPosition(account, market);
        setStops(market, position, p.get("take_profit"), p.get("stop_loss"), p.get("trailing_stop"));
        pushPosition(account, position);
        JsonObject r = new JsonObject();
        r.addProperty("symbol", position.symbol);
        r.addProperty("side", position.side);
        r.addProperty("size", position.size);
        r.addProperty("position_idx", position.positionIdx);
        r.addProperty("take_profit", Market.amount(position.takeProfit));
        r.addProperty("stop_loss", Market.amount(position.stopLoss));
        r.addProperty("trailing_stop", Market.amount(position.trailingStop));
        return r;
    }

    /** The older API's isolated margin top-up of the open position of the symbol. */
    void changePositionMargin(Account account, Map<String, String> p) {
        Market market = market("linear", p.get("symbol"));
        Position position = openPosition(account, market);
        if (account.settings(market.symbol).tradeMode != 1) {
            throw paramError("position is in cross margin mode");
        }
        double margin = number(p, "margin");
        if (margin <= 0) {
            throw paramError("params error: margin invalid");
        }
        if (margin > coin(account, account.walletFor("linear"), market.quoteCoin)[7] + 1e-9) {
            throw new ApiError(200, 110007, "ab not enough for new order");
        }
        position.extraMargin += margin;
        position.updatedTime = System.currentTimeMillis();
        pushPosition(account, position);
        changedWallets.add(account.apiKey + "|" + account.walletFor("linear"));
    }

    private static Position openPosition(Account account, Market market) {
        for (Position position : account.positionsOf(market.symbol)) {
            if (position.size > 0) {
                return position;
            }
        }
        throw paramError("can not set tp/sl/ts for zero position");
    }

    // ---- wallets ----

    /**
     * One coin of one wallet: {walletBalance, locked, totalOrderIM, totalPositionIM,
     * totalPositionMM, unrealisedPnl, equity, available}.
     */
    double[] coin(Account account, String wallet, String coin) {
        double balance = account.balance(wallet, coin);
        double locked = 0;
        double orderIM = 0;
        for (Order order : account.orders.values()) {
            if (!order.isResting() || !account.walletFor(order.category).equals(wallet)) {
                continue;
            }
            Market market = markets.get(order.category + ":" + order.symbol);
            if (!market.isLinear()) {
                if (order.isBuy() && market.quoteCoin.equals(coin)) {
                    locked += order.leavesQty() * order.price;
                } else if (!order.isBuy() && market.baseCoin.equals(coin)) {
                    locked += order.leavesQty();
                }
            } else if (market.quoteCoin.equals(coin) && !order.reduceOnly && !order.closeOnTrigger) {
                Account.SymbolSettings s = account.settings(order.symbol);
                orderIM += order.leavesQty() * order.price / (order.isBuy() ? s.buyLeverage : s.sellLeverage);
            }
        }
        double positionIM = 0;
        double positionMM = 0;
        double upl = 0;
        if (account.walletFor("linear").equals(wallet)) {
            for (Position position : account.positions.values()) {
                Market market = markets.get("linear:" + position.symbol);
                if (position.size > 0 && market.quoteCoin.equals(coin)) {
                    double value = position.size * position.avgPrice;
                    positionIM += value / account.leverage(position) + position.extraMargin;
                    positionMM += value * MAINTENANCE_RATE;
                    upl += unrealised(position, market.lastPrice());
                }
            }
        }
        double equity = balance + upl;
        double available = Math.max(0, balance - locked - orderIM - positionIM + Math.min(0, upl));
        return new double[]{balance, locked, orderIM, positionIM, positionMM, upl, equity, available};
    }

    /** USD value of one unit of a coin, from the spot markets. */
    double usdPrice(String coin) {
        if ("USDT".equals(coin) || "USD".equals(coin)) {
            return 1;
        }
        Market market = markets.get("spot:" + coin + "USDT");
        return market == null ? 0 : market.lastPrice();
    }

    JsonObject walletJson(Account account, String accountType, Set<String> coins) {
        Set<String> names = new TreeSet<>(account.wallets.get(accountType).keySet());
        if (coins != null) {
            names.retainAll(coins);
        }
        JsonArray list = new JsonArray();
        double totalEquity = 0;
        double totalWallet = 0;
        double totalAvailable = 0;
        double totalUpl = 0;
        double totalIM = 0;
        double totalMM = 0;
        for (String name : names) {
            double[] c = coin(account, accountType, name);
            double usd = usdPrice(name);
            totalEquity += c[6] * usd;
            totalWallet += c[0] * usd;
            totalAvailable += c[7] * usd;
            totalUpl += c[5] * usd;
            totalIM += (c[2] + c[3]) * usd;
            totalMM += c[4] * usd;
            JsonObject o = new JsonObject();
            o.addProperty("coin", name);
            o.addProperty("equity", Market.amount(c[6]));
            o.addProperty("usdValue", Market.amount(c[6] * usd));
            o.addProperty("walletBalance", Market.amount(c[0]));
            o.addProperty("free", Market.amount(c[0] - c[1]));
            o.addProperty("locked", Market.amount(c[1]));
            o.addProperty("spotHedgingQty", "0");
            o.addProperty("borrowAmount", Market.amount(account.liabilities.getOrDefault(name, 0.0)));
            o.addProperty("availableToBorrow", "");
            o.addProperty("availableToWithdraw", Market.amount(c[7]));
            o.addProperty("accruedInterest", "0");
            o.addProperty("totalOrderIM", Market.amount(c[2]));
            o.addProperty("totalPositionIM", Market.amount(c[3]));
            o.addProperty("totalPositionMM", Market.amount(c[4]));
            o.addProperty("unrealisedPnl", Market.amount(c[5]));
            o.addProperty("cumRealisedPnl", Market.amount(account.cumRealisedPnl.getOrDefault(name, 0.0)));
            o.addProperty("bonus", "0");
            o.addProperty("marginCollateral", true);
            o.addProperty("collateralSwitch", true);
            list.add(o);
        }
        JsonObject w = new JsonObject();
        w.addProperty("accountType", accountType);
        w.addProperty("totalEquity", Market.amount(totalEquity));
        w.addProperty("totalWalletBalance", Market.amount(totalWallet));
        w.addProperty("totalMarginBalance", Market.amount(totalWallet + totalUpl));
        w.addProperty("totalAvailableBalance", Market.amount(totalAvailable));
        w.addProperty("totalPerpUPL", Market.amount(totalUpl));
        w.addProperty("totalInitialMargin", Market.amount(totalIM));
        w.addProperty("totalMaintenanceMargin", Market.amount(totalMM));
        double base = totalWallet + totalUpl;
        w.addProperty("accountIMRate", Market.amount(base > 0 ? totalIM / base : 0));
        w.addProperty("accountMMRate", Market.amount(base > 0 ? totalMM / base : 0));
        w.addProperty("accountLTV", "0");
        w.add("coin", list);
        return w;
    }

    /** Sets a wallet balance the way a deposit or withdrawal would, and logs the change. */
    void setBalance(Account account, String accountType, String coin, double amount) {
        if (!account.wallets.containsKey(accountType)) {
            throw new IllegalArgumentException("account has no " + accountType + " wallet");
        }
        double change = amount - account.balance(accountType, coin);
        account.add(accountType, coin, change);
        transaction(account, accountType, change >= 0 ? "TRANSFER_IN" : "TRANSFER_OUT", coin, change);
        changedWallets.add(account.apiKey + "|" + accountType);
    }

    /**
     * Manual borrow of a unified account (POST /v5/account/borrow): the coin's wallet balance and
     * its liability rise by the amount, up to the USD value the account has available as collateral.
     */
    JsonObject borrow(Account account, Map<String, String> p) {
        String coin = p.get("coin");
        double amount = number(p, "amount");
        if (!account.unified) {
            throw new ApiError(200, 10001, "accountType only support UNIFIED");
        }
        if (coin == null || coin.isEmpty() || amount <= 0 || usdPrice(coin) <= 0) {
            throw paramError("params error: amount or coin invalid");
        }
        double collateral = 0;
        for (String name : account.wallets.get("UNIFIED").keySet()) {
            collateral += (coin(account, "UNIFIED", name)[7] - account.liabilities.getOrDefault(name, 0.0)) * usdPrice(name);
        }
        if (amount * usdPrice(coin) > collateral) {
            throw new ApiError(200, 3100423, "Insufficient collateral to borrow");
        }
        account.add("UNIFIED", coin, amount);
        account.liabilities.merge(coin, amount, Double::sum);
        transaction(account, "UNIFIED", "BORROWED_AMOUNT_INS_LOAN", coin, amount);
        changedWallets.add(account.apiKey + "|UNIFIED");
        return loanJson(coin, amount);
    }

    /** Manual repay (POST /v5/account/repay): the coin's wallet balance and liability fall by the amount. */
    JsonObject repay(Account account, Map<String, String> p) {
        String coin = p.get("coin");
        double amount = number(p, "amount");
        double owed = account.liabilities.getOrDefault(coin, 0.0);
        if (coin == null || coin.isEmpty() || amount <= 0) {
            throw paramError("params error: amount or coin invalid");
        }
        if (owed <= 0 || amount > owed + 1e-12) {
            throw new ApiError(200, 3100424, "Repay amount exceeds the liability");
        }
        if (amount > account.balance("UNIFIED", coin) + 1e-12) {
            throw new ApiError(200, 170131, "Insufficient balance.");
        }
        account.add("UNIFIED", coin, -amount);
        account.liabilities.put(coin, Math.max(0, owed - amount));
        transaction(account, "UNIFIED", "PRINCIPLE_REPAYMENT_INS_LOAN", coin, -amount);
        changedWallets.add(account.apiKey + "|UNIFIED");
        return loanJson(coin, amount);
    }

    private static JsonObject loanJson(String coin, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("coin", coin);
        o.addProperty("amount", Market.amount(amount));
        return o;
    }

    JsonObject transfer(Account account, Map<String, String> p) {
        String coin = p.get("coin");
        String from = p.get("from_account_type");
        String to = p.get("to_account_type");
        double amount = number(p, "amount");
        if (!account.wallets.containsKey(from) || !account.wallets.containsKey(to) || from.equals(to)) {
            throw paramError("params error: account type invalid");
        }
        if (coin == null || coin.isEmpty() || amount <= 0) {
            throw paramError("params error: amount or coin invalid");
        }
        if (amount > coin(account, from, coin)[7] + 1e-9) {
            throw new ApiError(200, 131212, "insufficient balance");
        }
        account.add(from, coin, -amount);
        account.add(to, coin, amount);
        transaction(account, from, "TRANSFER_OUT", coin, -amount);
        transaction(account, to, "TRANSFER_IN", coin, amount);
        changedWallets.add(account.apiKey + "|" + from);
        changedWallets.add(account.apiKey + "|" + to);
        JsonObject result = new JsonObject();
        result.addProperty("transfer_id", p.getOrDefault("transfer_id", UUID.randomUUID().toString()));
        return result;
    }

    /** The older API's wallet: coin to balance fields, from the wallet linear trades with. */
    JsonObject legacyWallet(Account account) {
        String wallet = account.walletFor("linear");
        JsonObject result = new JsonObject();
        for (String name : account.wallets.get(wallet).keySet()) {
            double[] c = coin(account, wallet, name);
            JsonObject o = new JsonObject();
            o.addProperty("equity", c[6]);
            o.addProperty("available_balance", c[7]);
            o.addProperty("used_margin", c[2] + c[3]);
            o.addProperty("order_margin", c[2]);
            o.addProperty("position_margin", c[3]);
            o.addProperty("wallet_balance", c[0]);
            o.addProperty("realised_pnl", 0);
            o.addProperty("unrealised_pnl", c[5]);
            o.addProperty("cum_realised_pnl", account.cumRealisedPnl.getOrDefault(name, 0.0));
            result.add(name, o);
        }
        return result;
    }

    /** The entries whose fields match the parameters given under the same names. */
    List<JsonObject> filter(List<JsonObject> source, Map<String, String> p, String... keys) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : source) {
            boolean keep = true;
            for (String key : keys) {
                keep &= !o.has(key) || matches(p.get(key), o.get(key).getAsString());
            }
            if (keep) {
                list.add(o);
            }
        }
        return list;
    }

    // ---- parameters ----

    static double number(Map<String, String> p, String key) {
        return parse(p.get(key), key);
    }

    private static double parse(String value, String key) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw paramError("params error: " + key + " invalid");
        }
    }
}
