// Local stand-in for a Bybit account behind one API key: its wallets per account type, what it
// has borrowed, its orders, linear positions with their leverage and margin mode, and the logs
// the v5 API lists (transactions, executions, closed PnL). Part of the local replacement of the
// exchange that ExchangeServer serves.
package exchangestub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Account {

    static final class Order {
        String orderId;
        String orderLinkId;
        String category;
        String symbol;
        String side;
        String orderType;
        double price;
        /** Base quantity, or the quote amount of a spot market buy in quoteCoin unit. */
        double qty;
        boolean quoteUnit;
        String timeInForce;
        double triggerPrice;
        String triggerBy = "";
        int triggerDirection;
        String stopOrderType = "";
        String createType = "CreateByUser";
        boolean reduceOnly;
        boolean closeOnTrigger;
        int positionIdx;
        double takeProfit;
        double stopLoss;
        String tpTriggerBy = "";
        String slTriggerBy = "";
        String status;
        String rejectReason = "EC_NoError";
        String cancelType = "UNKNOWN";
        double cumExecQty;
        double cumExecValue;
        double cumExecFee;
        double lastPriceOnCreated;
        long createdTime;
        long updatedTime;

        boolean isBuy() {
            return "Buy".equals(side);
        }

        boolean isOpen() {
            return "New".equals(status) || "PartiallyFilled".equals(status) || "Untriggered".equals(status);
        }

        /** Resting on the book, so it holds funds or margin. */
        boolean isResting() {
            return "New".equals(status) || "PartiallyFilled".equals(status);
        }

        double leavesQty() {
            return quoteUnit ? 0 : Math.max(0, qty - cumExecQty);
        }
    }

    static final class Position {
        final String symbol;
        final int positionIdx;
        String side = "";
        double size;
        double avgPrice;
        double extraMargin;
        double takeProfit;
        double stopLoss;
        String tpTriggerBy = "LastPrice";
        String slTriggerBy = "LastPrice";
        double trailingStop;
        double cumRealisedPnl;
        long createdTime = System.currentTimeMillis();
        long updatedTime = createdTime;
        long seq;

        Position(String symbol, int positionIdx) {
            this.symbol = symbol;
            this.positionIdx = positionIdx;
        }
    }

    /** Leverage and modes of one linear symbol. */
    static final class SymbolSettings {
        double buyLeverage = 10;
        double sellLeverage = 10;
        /** 0 cross margin, 1 isolated margin. */
        int tradeMode;
        boolean hedgeMode;
    }

    final String apiKey;
    final String secret;
    final boolean unified;
    final String userId;
    final long createdTime = System.currentTimeMillis();
    /** A read-only key reads the account but may not trade or move funds. */
    boolean readOnly;
    /** Account type (UNIFIED, SPOT, CONTRACT, FUND) to coin to wallet balance. */
    final Map<String, Map<String, Double>> wallets = new LinkedHashMap<>();
    final Map<String, Double> cumRealisedPnl = new HashMap<>();
    /** Coin to the amount borrowed and not yet repaid (unified accounts). */
    final Map<String, Double> liabilities = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Position> positions = new TreeMap<>();
    final Map<String, SymbolSettings> settings = new HashMap<>();
    final List<JsonObject> transactions = new ArrayList<>();
    final List<JsonObject> executions = new ArrayList<>();
    final List<JsonObject> closedPnl = new ArrayList<>();

    Account(String apiKey, String secret, boolean unified, String userId) {
        this.apiKey = apiKey;
        this.secret = secret;
        this.unified = unified;
        this.userId = userId;
        if (unified) {
            wallets.put("UNIFIED", new TreeMap<>());
        } else {
            wallets.put("SPOT", new TreeMap<>());
            wallets.put("CONTRACT", new TreeMap<>());
        }
        wallets.put("FUND", new TreeMap<>());
    }

    /** The account type whose wallet a category trades from. */
    String walletFor(String category) {
        if (unified) {
            return "UNIFIED";
        }
        return "spot".equals(category) ? "SPOT" : "CONTRACT";
    }

    double balance(String accountType, String coin) {
        Map<String, Double> wallet = wallets.get(accountType);
        return wallet == null ? 0 : wallet.getOrDefault(coin, 0.0);
    }

    void add(String accountType, String coin, double amount) {
        wallets.get(accountType).merge(coin, amount, Double::sum);
    }

    SymbolSettings settings(String symbol) {
        return settings.computeIfAbsent(symbol, s -> new SymbolSettings());
    }

    Position position(String symbol, int positionIdx) {
        return positions.computeIfAbsent(symbol + "|" + positionIdx, k -> new Position(symbol, positionIdx));
    }

    /** The positions of a symbol in its current mode: idx 0, or 1 (buy side) and 2 (sell side). */
    List<Position> positionsOf(String symbol) {
        List<Position> list = new ArrayList<>();
        if (settings(symbol).hedgeMode) {
            list.add(position(symbol, 1));
            list.add(position(symbol, 2));
        } else {
            list.add(position(symbol, 0));
        }
        return list;
    }

    double leverage(Position position) {
        SymbolSettings s = settings(position.symbol);
        boolean sellSide = position.positionIdx == 2 || (position.positionIdx == 0 && "Sell".equals(position.side));
        return sellSide ? s.sellLeverage : s.buyLeverage;
    }
}
