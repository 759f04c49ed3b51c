// Local stand-in for the Bybit v5 REST API and its WebSocket streams (and for the other outside
// HTTP services the app calls: fiat rates, RSS news feeds, translation), served on a loopback
// port. The app reaches it by swapping the hosts it names for baseUrl() and wsUrl(). It checks
// X-BAPI-SIGN as the app computes it, answers with the envelope the app reads (retCode, retMsg,
// and msg on HTTP errors) and computes every answer from the state of Exchange.
package exchangestub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.net.ServerSocketFactory;
import javax.crypto.spec.SecretKeySpec;

import exchangestub.Exchange.ApiError;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ExchangeServer {
    private final Exchange exchange = new Exchange();
    private final Streams streams = new Streams(exchange);
    private final Outside outside = new Outside(exchange);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private MockWebServer server;
    private final Map<String, Integer> routed = new TreeMap<>();

    public ExchangeServer() {
        exchange.streams = streams;
    }

    /** Binds 127.0.0.1 on a free port. */
    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.setServerSocketFactory(new NoDelaySockets());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /**
     * Accepted sockets send at once: the server writes a reply's head and body apart, and with
     * Nagle's delay every reply would wait for the client's delayed acknowledgement.
     */
    private static final class NoDelaySockets extends ServerSocketFactory {
        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new ServerSocket() {
                @Override
                public Socket accept() throws IOException {
                    Socket socket = super.accept();
                    socket.setTcpNoDelay(true);
                    return socket;
                }
            };
        }

        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
            throw new UnsupportedOperationException();
        }
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** The REST base, e.g. http://127.0.0.1:port/, standing for https://api.bybit.com/ and the other HTTP hosts. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The stream base, e.g. ws://127.0.0.1:port/, standing for wss://stream.bybit.com/. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    // ---- state a test or the start command sets ----

    /** An account reached by this key; a unified one trades from UNIFIED, a classic one from SPOT and CONTRACT. */
    public void createAccount(String apiKey, String apiSecret, boolean unified) {
        synchronized (exchange) {
            exchange.accounts.put(apiKey, new Account(apiKey, apiSecret, unified, String.valueOf(100000 + exchange.accounts.size())));
        }
    }

    /** Makes the key read-only: the key info says so and the exchange refuses the key's writes. */
    public void setReadOnly(String apiKey, boolean readOnly) {
        synchronized (exchange) {
            exchange.accounts.get(apiKey).readOnly = readOnly;
        }
    }

    /** Sets the balance of a coin in one wallet (UNIFIED, SPOT, CONTRACT or FUND), logged as a transfer. */
    public void setBalance(String apiKey, String accountType, String coin, double amount) {
        synchronized (exchange) {
            Account account = exchange.accounts.get(apiKey);
            if (account == null) {
                throw new IllegalArgumentException("no account " + apiKey);
            }
            exchange.setBalance(account, accountType, coin, amount);
            exchange.settle();
        }
    }

    /** The wallet balance of a coin in one wallet, as the exchange keeps it. */
    public double balance(String apiKey, String accountType, String coin) {
        synchronized (exchange) {
            return exchange.accounts.get(apiKey).balance(accountType, coin);
        }
    }

    /** What the account has borrowed of a coin and not yet repaid. */
    public double liability(String apiKey, String coin) {
        synchronized (exchange) {
            return exchange.accounts.get(apiKey).liabilities.getOrDefault(coin, 0.0);
        }
    }

    /** The closed-PnL record the account's last closing trade logged, or null. */
    public String lastClosedPnl(String apiKey) {
        synchronized (exchange) {
            java.util.List<com.google.gson.JsonObject> closed = exchange.accounts.get(apiKey).closedPnl;
            return closed.isEmpty() ? null : closed.get(0).toString();
        }
    }

    /** A linear symbol's settings at the account: "hedge" or "one-way", "isolated" or "cross", then the buy and sell leverage. */
    public String positionSettings(String apiKey, String symbol) {
        synchronized (exchange) {
            Account.SymbolSettings s = exchange.accounts.get(apiKey).settings(symbol);
            return (s.hedgeMode ? "hedge " : "one-way ") + (s.tradeMode == 1 ? "isolated " : "cross ") + s.buyLeverage + "/" + s.sellLeverage;
        }
    }

    /** How many HTTP requests reached a route, such as "POST /v5/position/switch-isolated", refused ones included. */
    public int requests(String route) {
        synchronized (exchange) {
            return routed.getOrDefault(route, 0);
        }
    }

    /** Trades the symbol at this price in every category that lists it; orders and TP/SL react. */
    public void setPrice(String symbol, double price) {
        synchronized (exchange) {
            exchange.movePrice(symbol, price);
            exchange.settle();
        }
    }

    public double lastPrice(String category, String symbol) {
        synchronized (exchange) {
            return exchange.market(category, symbol).lastPrice();
        }
    }

    public void addNews(String feed, String title, String text) {
        synchronized (exchange) {
            outside.addNews(feed, title, text);
        }
    }

    /** Units of the currency per US dollar, as daily/usd.json lists it. */
    public void setFiatRate(String code, double unitsPerUsd) {
        synchronized (exchange) {
            outside.setRate(code, unitsPerUsd);
        }
    }

    /** Teaches the translation memory one text, for a pair such as "en|es". */
    public void addTranslation(String langPair, String text, String translation) {
        synchronized (exchange) {
            outside.addTranslation(langPair, text, translation);
        }
    }

    // ---- HTTP ----

    private MockResponse handle(RecordedRequest request) {
        String target = request.getPath() == null ? "/" : request.getPath();
        int mark = target.indexOf('?');
        String path = mark < 0 ? target : target.substring(0, mark);
        String rawQuery = mark < 0 ? "" : target.substring(mark + 1);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String kind = "/v5/public/spot".equals(path) ? "spot"
                    : "/v5/public/linear".equals(path) ? "linear"
                    : "/v5/private".equals(path) ? "private" : null;
            return kind == null ? error(new ApiError(404, 10017, "Request path not found or request method is invalid"))
                    : new MockResponse().withWebSocketUpgrade(streams.session(kind));
        }
        String body = request.getBody().readUtf8();
        Map<String, String> query = parseQuery(rawQuery);
        synchronized (exchange) {
            routed.merge(request.getMethod() + " " + path, 1, Integer::sum);
            try {
                return route(request, request.getMethod() + " " + path, rawQuery, query, body);
            } catch (ApiError e) {
                return error(e);
            } finally {
                exchange.settle();
            }
        }
    }

    private MockResponse route(RecordedRequest request, String route, String rawQuery, Map<String, String> q, String body) {
        long now = System.currentTimeMillis();
        JsonObject result = new JsonObject();
        switch (route) {
            case "GET /v5/market/time":
                result.addProperty("timeSecond", String.valueOf(now / 1000));
                result.addProperty("timeNano", String.valueOf(now * 1_000_000L));
                return ok(result);
            case "GET /v5/market/instruments-info": {
                JsonArray list = new JsonArray();
                for (Market market : exchange.markets(q.get("category"))) {
                    if (blank(q.get("symbol")) || market.symbol.equals(q.get("symbol"))) {
                        list.add(market.instrumentJson());
                    }
                }
                result.addProperty("category", q.get("category"));
                result.add("list", list);
                result.addProperty("nextPageCursor", "");
                return ok(result);
            }
            case "GET /v5/market/tickers": {
                JsonArray list = new JsonArray();
                for (Market market : exchange.markets(q.get("category"))) {
                    if (blank(q.get("symbol")) || market.symbol.equals(q.get("symbol"))) {
                        list.add(market.tickerJson());
                    }
                }
                if (!blank(q.get("symbol")) && list.size() == 0) {
                    throw Exchange.paramError("params error: symbol invalid");
                }
                result.addProperty("category", q.get("category"));
                result.add("list", list);
                return ok(result);
            }
            case "GET /v5/market/kline": {
                Market market = exchange.market(q.get("category"), q.get("symbol"));
                if (!Market.isInterval(q.get("interval"))) {
                    throw Exchange.paramError("Invalid period!");
                }
                long end = blank(q.get("end")) ? now : (long) Exchange.number(q, "end");
                long start = blank(q.get("start")) ? 0 : (long) Exchange.number(q, "start");
                result.addProperty("category", market.category);
                result.addProperty("symbol", market.symbol);
                result.add("list", market.klinesJson(q.get("interval"), start, end, limit(q, 200, 1000)));
                return ok(result);
            }
            case "GET /v5/market/recent-trade": {
                Market market = exchange.market(q.get("category"), q.get("symbol"));
                boolean spot = "spot".equals(market.category);
                JsonArray list = new JsonArray();
                for (Market.Trade trade : market.recentTrades(limit(q, spot ? 60 : 500, spot ? 60 : 1000))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("execId", trade.id);
                    t.addProperty("symbol", market.symbol);
                    t.addProperty("price", market.price(trade.price));
                    t.addProperty("size", market.qty(trade.qty));
                    t.addProperty("side", trade.side);
                    t.addProperty("time", String.valueOf(trade.time));
                    t.addProperty("isBlockTrade", false);
                    list.add(t);
                }
                result.addProperty("category", market.category);
                result.add("list", list);
                return ok(result);
            }
            case "GET /v5/market/orderbook": {
                Market market = exchange.market(q.get("category"), q.get("symbol"));
                boolean spot = "spot".equals(market.category);
                return ok(exchange.bookJson(market, limit(q, spot ? 1 : 25, spot ? 200 : 500), now));
            }
            case "GET /v5/user/query-api":
                return ok(apiKeyInfo(auth(request, rawQuery)));
            case "GET /v5/account/wallet-balance": {
                if (q.containsKey("api_key")) {
                    return ok(exchange.legacyWallet(legacyAuth(q, rawQuery.replaceAll("&sign=[^&]*$", ""))));
                }
                Account account = auth(request, rawQuery);
                String type = q.get("accountType");
                if (blank(type) || !account.wallets.containsKey(type) || "FUND".equals(type)) {
                    throw Exchange.paramError(account.unified ? "accountType only support UNIFIED"
                            : "accountType only support SPOT and CONTRACT");
                }
                JsonArray list = new JsonArray();
                list.add(exchange.walletJson(account, type, blank(q.get("coin")) ? null
                        : new HashSet<>(Arrays.asList(q.get("coin").split(",")))));
                result.add("list", list);
                return ok(result);
            }
            case "GET /v5/account/transaction-log": {
                Account account = auth(request, rawQuery);
                return ok(page(exchange.filter(account.transactions, q, "accountType", "category", "currency", "type"), q, 20, 50, null));
            }
            case "GET /v5/order/realtime":
            case "GET /v5/order/history": {
                Account account = auth(request, rawQuery);
                return ok(page(exchange.orders(account, q, route.endsWith("realtime")), q, 20, 50, q.get("category")));
            }
            case "GET /v5/execution/list": {
                Account account = auth(request, rawQuery);
                exchange.markets(q.get("category"));
                return ok(page(exchange.filter(account.executions, q, "category", "symbol", "orderId", "orderLinkId"), q, 50, 100, q.get("category")));
            }
            case "GET /v5/position/list": {
                Account account = auth(request, rawQuery);
                return ok(page(exchange.positions(account, q), q, 20, 200, "linear"));
            }
            case "GET /v5/position/closed-pnl": {
                Account account = auth(request, rawQuery);
                return ok(page(exchange.filter(account.closedPnl, q, "symbol"), q, 50, 100, "linear"));
            }
            case "POST /v5/order/create":
                return ok(exchange.createOrder(auth(request, body), bodyParams(body)));
            case "POST /v5/order/amend":
                return ok(exchange.amendOrder(auth(request, body), bodyParams(body)));
            case "POST /v5/order/cancel":
                return ok(exchange.cancelOrder(auth(request, body), bodyParams(body)));
            case "POST /v5/order/cancel-all":
                return ok(exchange.cancelAll(auth(request, body), bodyParams(body)));
            case "POST /v5/position/set-leverage":
                exchange.setLeverage(auth(request, body), bodyParams(body));
                return ok(result);
            case "POST /v5/position/switch-isolated":
                exchange.switchIsolated(auth(request, body), bodyParams(body));
                return ok(result);
            case "POST /v5/position/switch-mode":
                exchange.switchMode(auth(request, body), bodyParams(body));
                return ok(result);
            case "POST /v5/position/trading-stop":
                exchange.tradingStop(auth(request, body), bodyParams(body));
                return ok(result);
            case "POST /v5/account/borrow":
                return ok(exchange.borrow(auth(request, body), bodyParams(body)));
            case "POST /v5/account/repay":
                return ok(exchange.repay(auth(request, body), bodyParams(body)));
            case "POST /asset/v1/private/transfer": {
                Map<String, String> p = bodyParams(body);
                return ok(exchange.transfer(legacyAuth(p, null), p));
            }
            case "POST /position/change-position-margin":
                exchange.changePositionMargin(legacyAuth(q, rawQuery.replaceAll("&sign=[^&]*$", "")), q);
                return ok(result);
            case "POST /v2/private/position/trading-stop":
                return ok(exchange.legacyTradingStop(legacyAuth(q, rawQuery.replaceAll("&sign=[^&]*$", "")), q));
            case "GET /daily/usd.json":
                return json(200, outside.fiatRates());
            case "GET /get":
                return json(200, outside.translate(q.get("q"), q.get("langpair")));
            default:
                if (route.startsWith("GET /feeds/") && route.length() > "GET /feeds/".length()) {
                    return new MockResponse().setResponseCode(200)
                            .setHeader("Content-Type", "application/rss+xml; charset=utf-8")
                            .setBody(outside.rss(route.substring("GET /feeds/".length()), baseUrl()));
                }
                throw new ApiError(404, 10017, "Request path not found or request method is invalid");
        }
    }

    // ---- authentication ----

    static String hmac(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * V5 header auth: X-BAPI-SIGN must be HMAC-SHA256(secret, timestamp + apiKey + recvWindow +
     * payload), the payload being the query string of a GET or the body of a POST as sent.
     */
    private Account auth(RecordedRequest request, String payload) {
        String key = request.getHeader("X-BAPI-API-KEY");
        String timestamp = request.getHeader("X-BAPI-TIMESTAMP");
        String recvWindow = request.getHeader("X-BAPI-RECV-WINDOW") == null ? "5000" : request.getHeader("X-BAPI-RECV-WINDOW");
        String sign = request.getHeader("X-BAPI-SIGN");
        Account account = key == null ? null : exchange.accounts.get(key);
        if (account == null) {
            throw new ApiError(401, 10003, "API-key is invalid.");
        }
        checkTime(timestamp, recvWindow);
        String prefix = timestamp + key + recvWindow;
        if (sign == null || !(sign.equalsIgnoreCase(hmac(account.secret, prefix + payload))
                || sign.equalsIgnoreCase(hmac(account.secret, prefix + decode(payload))))) {
            throw new ApiError(401, 10004, "error sign! origin_string[" + prefix + payload + "]");
        }
        if (account.readOnly && "POST".equals(request.getMethod())) {
            throw new ApiError(200, 10005, "Permission denied, please check your API key permissions.");
        }
        return account;
    }

    /**
     * The older API's auth: api_key, timestamp and recv_window among the parameters, and sign =
     * HMAC-SHA256(secret, the other parameters sorted by name as k=v joined by &).
     */
    private Account legacyAuth(Map<String, String> params, String signedQuery) {
        Account account = exchange.accounts.get(params.get("api_key"));
        if (account == null) {
            throw new ApiError(401, 10003, "API-key is invalid.");
        }
        checkTime(params.get("timestamp"), params.getOrDefault("recv_window", "5000"));
        StringBuilder sorted = new StringBuilder();
        for (Map.Entry<String, String> p : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(p.getKey())) {
                sorted.append(sorted.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            }
        }
        String sign = params.getOrDefault("sign", "");
        if (!sign.equalsIgnoreCase(hmac(account.secret, sorted.toString()))
                && (signedQuery == null || !sign.equalsIgnoreCase(hmac(account.secret, signedQuery)))) {
            throw new ApiError(401, 10004, "error sign! origin_string[" + sorted + "]");
        }
        return account;
    }

    /** The exchange takes a timestamp from recvWindow in the past to one second ahead. */
    private static void checkTime(String timestamp, String recvWindow) {
        long now = System.currentTimeMillis();
        long time;
        long window;
        try {
            time = Long.parseLong(timestamp);
            window = Long.parseLong(recvWindow);
        } catch (RuntimeException e) {
            time = Long.MIN_VALUE;
            window = 0;
        }
        if (time < now - window || time >= now + 1000) {
            throw new ApiError(400, 10002, "Timestamp for this request is outside of the recvWindow. req_timestamp["
                    + timestamp + "],server_timestamp[" + now + "],recv_window[" + recvWindow + "]");
        }
    }

    private JsonObject apiKeyInfo(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("id", String.valueOf(Math.abs(account.apiKey.hashCode())));
        info.addProperty("note", "");
        info.addProperty("apiKey", account.apiKey);
        info.addProperty("readOnly", account.readOnly ? 1 : 0);
        info.addProperty("secret", "");
        JsonObject permissions = new JsonObject();
        permissions.add("ContractTrade", strings("Order", "Position"));
        permissions.add("Spot", strings("SpotTrade"));
        permissions.add("Wallet", strings("AccountTransfer", "SubMemberTransfer"));
        permissions.add("Options", strings());
        permissions.add("Derivatives", strings("DerivativesTrade"));
        permissions.add("Exchange", strings());
        info.add("permissions", permissions);
        info.add("ips", strings("*"));
        info.addProperty("type", 1);
        info.addProperty("deadlineDay", -1);
        info.addProperty("expiredAt", "");
        info.addProperty("createdAt", String.valueOf(account.createdTime));
        info.addProperty("unified", 0);
        info.addProperty("uta", account.unified ? 1 : 0);
        info.addProperty("userID", Long.parseLong(account.userId));
        info.addProperty("inviterID", 0);
        info.addProperty("vipLevel", "No VIP");
        info.addProperty("isMaster", true);
        info.addProperty("parentUid", "0");
        return info;
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    // ---- requests and replies ----

    /** A page of a list: the cursor is the offset of the first item. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> q, int defaultLimit, int maxLimit, String category) {
        int from = 0;
        try {
            from = blank(q.get("cursor")) ? 0 : Math.max(0, Integer.parseInt(q.get("cursor")));
        } catch (NumberFormatException e) {
            throw Exchange.paramError("params error: cursor invalid");
        }
        int to = Math.min(items.size(), from + limit(q, defaultLimit, maxLimit));
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        if (category != null) {
            result.addProperty("category", category);
        }
        result.add("list", list);
        result.addProperty("nextPageCursor", to < items.size() ? String.valueOf(to) : "");
        return result;
    }

    private static int limit(Map<String, String> q, int defaultLimit, int maxLimit) {
        int limit = blank(q.get("limit")) ? defaultLimit : (int) Exchange.number(q, "limit");
        if (limit < 1 || limit > maxLimit) {
            throw Exchange.paramError("params error: limit invalid");
        }
        return limit;
    }

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String part : rawQuery.split("&")) {
            if (!part.isEmpty()) {
                int eq = part.indexOf('=');
                params.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** The fields of a JSON body as text, the way the exchange reads them. */
    private static Map<String, String> bodyParams(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        JsonElement element;
        try {
            element = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw Exchange.paramError("params error: body is not JSON");
        }
        if (!element.isJsonObject()) {
            throw Exchange.paramError("params error: body is not a JSON object");
        }
        for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
        return params;
    }

    private MockResponse ok(JsonObject result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("retCode", 0);
        envelope.addProperty("retMsg", "OK");
        envelope.add("result", result);
        envelope.add("retExtInfo", new JsonObject());
        envelope.addProperty("time", System.currentTimeMillis());
        return json(200, envelope);
    }

    /** Business refusals come with HTTP 200; auth and clock refusals with 401 and 400, carrying "msg" too. */
    private MockResponse error(ApiError e) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("retCode", e.code);
        envelope.addProperty("retMsg", e.getMessage());
        envelope.addProperty("msg", e.getMessage());
        envelope.add("result", new JsonObject());
        envelope.add("retExtInfo", new JsonObject());
        envelope.addProperty("time", System.currentTimeMillis());
        return json(e.status, envelope);
    }

    private MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }
}
