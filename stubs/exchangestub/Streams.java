// Local stand-in for the Bybit v5 WebSocket streams: the public ones (/v5/public/spot and
// /v5/public/linear: tickers, orderbook, kline, publicTrade) and the private one (/v5/private:
// auth, then order, position and wallet). Each message is built from the state of Exchange and
// sent when that state changes.
package exchangestub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import exchangestub.Market.Trade;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Streams {
    private static final String PRIVATE = "private";

    private final Exchange exchange;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private long sequence;

    Streams(Exchange exchange) {
        this.exchange = exchange;
    }

    /** A new connection to the stream of a kind: "spot", "linear" or "private". */
    Session session(String kind) {
        return new Session(kind);
    }

    final class Session extends WebSocketListener {
        final String kind;
        final String connId = UUID.randomUUID().toString();
        final Set<String> topics = ConcurrentHashMap.newKeySet();
        volatile WebSocket socket;
        volatile Account account;

        Session(String kind) {
            this.kind = kind;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (exchange) {
                JsonObject request;
                try {
                    request = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(reply(false, "error:request not json", "", ""));
                    return;
                }
                handle(request);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }

        private void handle(JsonObject request) {
            String op = text(request, "op");
            String reqId = text(request, "req_id");
            JsonArray args = request.has("args") && request.get("args").isJsonArray() ? request.getAsJsonArray("args") : new JsonArray();
            if ("ping".equals(op)) {
                if (PRIVATE.equals(kind)) {
                    JsonObject pong = new JsonObject();
                    pong.addProperty("req_id", reqId);
                    pong.addProperty("op", "pong");
                    JsonArray now = new JsonArray();
                    now.add(String.valueOf(System.currentTimeMillis()));
                    pong.add("args", now);
                    pong.addProperty("conn_id", connId);
                    send(pong);
                } else {
                    send(reply(true, "pong", reqId, "ping"));
                }
            } else if ("auth".equals(op) && PRIVATE.equals(kind)) {
                send(reply(auth(args), account != null ? "" : "Request not authorized", reqId, "auth"));
            } else if ("subscribe".equals(op) || "unsubscribe".equals(op)) {
                List<String> refused = new ArrayList<>();
                List<String> added = new ArrayList<>();
                for (JsonElement arg : args) {
                    String topic = arg.getAsString();
                    if (!valid(topic)) {
                        refused.add(topic);
                    } else if ("subscribe".equals(op)) {
                        if (topics.add(topic)) {
                            added.add(topic);
                        }
                    } else {
                        topics.remove(topic);
                    }
                }
                send(reply(refused.isEmpty(), refused.isEmpty() ? "" : "Invalid topic :" + refused, reqId, op));
                for (String topic : added) {
                    if (!PRIVATE.equals(kind)) {
                        String[] parts = topic.split("\\.");
                        Market market = exchange.markets.get(kind + ":" + parts[parts.length - 1]);
                        JsonObject message = topicMessage(market, topic, new ArrayList<>());
                        if (message != null) {
                            send(message);
                        }
                    }
                }
            } else {
                send(reply(false, "error:" + op + " not supported", reqId, op));
            }
        }

        /** Checks {"op":"auth","args":[apiKey, expires, sign]} as the app signs it. */
        private boolean auth(JsonArray args) {
            if (args.size() < 3) {
                return false;
            }
            Account candidate = exchange.accounts.get(args.get(0).getAsString());
            String expires = args.get(1).getAsString();
            long expiry;
            try {
                expiry = Long.parseLong(expires);
            } catch (NumberFormatException e) {
                return false;
            }
            if (candidate == null || expiry <= System.currentTimeMillis()
                    || !ExchangeServer.hmac(candidate.secret, "GET/realtime" + expires).equals(args.get(2).getAsString())) {
                return false;
            }
            account = candidate;
            return true;
        }

        private boolean valid(String topic) {
            if (PRIVATE.equals(kind)) {
                return account != null && topic.matches("order|position|wallet");
            }
            String[] parts = topic.split("\\.");
            Market market = exchange.markets.get(kind + ":" + parts[parts.length - 1]);
            if (market == null) {
                return false;
            }
            switch (parts[0]) {
                case "tickers":
                case "publicTrade":
                    return parts.length == 2;
                case "orderbook":
                    return parts.length == 3 && parts[1].matches("1|50|200|500");
                case "kline":
                    return parts.length == 3 && Market.isInterval(parts[1]);
                default:
                    return false;
            }
        }

        void send(JsonObject message) {
            WebSocket ws = socket;
            if (ws != null) {
                ws.send(gson.toJson(message));
            }
        }

        private JsonObject reply(boolean success, String retMsg, String reqId, String op) {
            JsonObject o = new JsonObject();
            o.addProperty("success", success);
            o.addProperty("ret_msg", retMsg);
            o.addProperty("conn_id", connId);
            o.addProperty("req_id", reqId);
            o.addProperty("op", op);
            return o;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** The message of one public topic now, or null when it has nothing to say. */
    private JsonObject topicMessage(Market market, String topic, List<Trade> trades) {
        String[] parts = topic.split("\\.");
        long now = System.currentTimeMillis();
        JsonObject message = new JsonObject();
        message.addProperty("topic", topic);
        message.addProperty("ts", now);
        message.addProperty("type", "snapshot");
        switch (parts[0]) {
            case "tickers":
                message.addProperty("cs", ++sequence);
                message.add("data", market.tickerJson());
                break;
            case "orderbook":
                // Every book message is a whole snapshot, so no client has to merge deltas.
                message.add("data", exchange.bookJson(market, Integer.parseInt(parts[1]), ++sequence));
                message.addProperty("cts", now);
                break;
            case "kline":
                JsonArray candles = new JsonArray();
                candles.add(market.klineJson(parts[1]));
                message.add("data", candles);
                break;
            case "publicTrade":
                if (trades.isEmpty()) {
                    return null;
                }
                JsonArray data = new JsonArray();
                for (Trade trade : trades) {
                    JsonObject t = new JsonObject();
                    t.addProperty("T", trade.time);
                    t.addProperty("s", market.symbol);
                    t.addProperty("S", trade.side);
                    t.addProperty("v", market.qty(trade.qty));
                    t.addProperty("p", market.price(trade.price));
                    t.addProperty("L", "Buy".equals(trade.side) ? "PlusTick" : "MinusTick");
                    t.addProperty("i", trade.id);
                    t.addProperty("BT", false);
                    data.add(t);
                }
                message.add("data", data);
                break;
            default:
                return null;
        }
        return message;
    }

    /** Pushes every public topic of a market that changed, with the trades it made. */
    void market(Market market, List<Trade> trades) {
        for (Session session : sessions) {
            if (!session.kind.equals(market.category)) {
                continue;
            }
            for (String topic : session.topics) {
                if (topic.endsWith("." + market.symbol)) {
                    JsonObject message = topicMessage(market, topic, trades);
                    if (message != null) {
                        session.send(message);
                    }
                }
            }
        }
    }

    void order(Account account, JsonObject order) {
        JsonArray data = new JsonArray();
        data.add(order);
        pushPrivate(account, "order", data);
    }

    void position(Account account, JsonObject position) {
        JsonArray data = new JsonArray();
        data.add(position);
        pushPrivate(account, "position", data);
    }

    void wallet(Account account, JsonObject wallet) {
        JsonArray data = new JsonArray();
        data.add(wallet);
        pushPrivate(account, "wallet", data);
    }

    private void pushPrivate(Account account, String topic, JsonElement data) {
        for (Session session : sessions) {
            if (PRIVATE.equals(session.kind) && session.account == account && session.topics.contains(topic)) {
                JsonObject message = new JsonObject();
                message.addProperty("id", UUID.randomUUID().toString());
                message.addProperty("topic", topic);
                message.addProperty("creationTime", System.currentTimeMillis());
                message.add("data", data);
                session.send(message);
            }
        }
    }
}
