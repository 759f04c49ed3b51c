/*
 * Builds and holds the parameters for closing a position: which instrument, how much, at what
 * price, with which order type and trigger, and take-profit and stop-loss values, plus display
 * figures such as PnL, ROE and fiat rate. It is created either from an OpenPositionResponse, which
 * reverses the side, forces a Market order with a MARK_PRICE trigger and falls back to the mark
 * price when the position has no limit, or by copying another request, which keeps the source's
 * side and order type. Presenters then adjust it through setters, many of them aliases for one
 * field, such as setAmount, setCloseAmount and setQuantity, which all write quantity.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class ClosePositionRequest {

    /**
     * infoItem supplies the price decimals used to format the fallback limit, and is returned by
     * getInfoItem, getInstrument and getExchangeInfo.
     */
    ExchangeInfoItem infoItem;

    private ArrayList<OpenOrderResponse> mOpenOrders;
    private ArrayList<ChartHistoryTickerItem> mHistoryTicker;

    // Position / order data
    String orderUuid;
    String symbol;
    double quantity;
    double limit;
    String exchange;
    String orderType;
    String tradingMarket;
    String type;
    boolean isBuy;


    double creationTS;
    double unrealisedPnl;
    int unrealisedPnlDecimals;
    double unrealisedRoePcnt;
    String leverage;
    boolean isIsolated;
    double posMargin;
    double posValue;
    double posCross;
    double realisedPnl;
    double maintMargin;
    double markPrice;
    OpenPositionResponse openPosition = null;
    double indexPrice;
    double lastPrice;
    double liquidationPrice;
    int priceDecimals;
    String realisedPnlMarket;
    String opened;
    double marginBalance;
    String marginMarket;
    /**
     * pnlValue is the field behind getPnl and setPnl; unrealisedPnl is a separate value with its
     * own accessors.
     */
    double pnlValue;
    double pnlRatio;
    String crossMargin;
    /**
     * quantityRemaining starts at 0.0 and changes only through setQuantityRemaining.
     */
    double quantityRemaining = 0.0;
    double maxRemovable;
    int positionValueDecimals;
    double availableBalance;
    double profit;
    double mainCoinFiatRate;
    String mainCoinSymbol;
    boolean autoDepositMargin;
    String currencyLong;
    boolean sizeAreContracts;
    double closeOrderPrice;
    /**
     * closePositionEstimatedPrice is also written by setTargetPrice.
     */
    double closePositionEstimatedPrice;
    String closeOrderId;
    double takeProfit;
    double stopLoss;
    double trailingStop;
    /**
     * openQuantity keeps the sign of the source position, while quantity is stored as an absolute
     * value.
     */
    double openQuantity;
    String triggerType;
    double value;
    int unitDecimals;
    boolean isHedge;

    // Extra data for SL / TP
    double tpPrice = 0.0;
    double slPrice = 0.0;
    /**
     * Both trigger types default to LAST_PRICE and neither constructor copies them, so a copied
     * request resets them to LAST_PRICE.
     */
    String tpTriggerType = "LAST_PRICE";
    String slTriggerType = "LAST_PRICE";

    /**
     * Copies the trading parameters of another request; a null source leaves every field at its
     * default. Display values such as PnL, mark price and fiat rate are not copied, and infoItem
     * and openPosition are the same object references as in the source.
     */
    public ClosePositionRequest(ClosePositionRequest closePositionRequest) {

        if (closePositionRequest != null) {
            this.openPosition = closePositionRequest.openPosition;
            this.infoItem = closePositionRequest.infoItem;

            // Position / order data
            this.orderUuid = closePositionRequest.getOrderUuid();
            this.symbol = closePositionRequest.getSymbol();
            // Math.abs keeps the size positive; a stored -2.5 becomes 2.5.
            this.quantity = Math.abs(closePositionRequest.getQuantity());
            // The open position's limit takes priority; only when there is no position or its
            // limit is 0.0 does the source request's own limit apply. For example, a position
            // limit of 0.0 with a source limit of 101.5 gives 101.5.
            if (this.openPosition != null) {
                this.limit = this.openPosition.getLimit();
            }
            if (this.limit == 0.0)
                this.limit = closePositionRequest.getLimit();
            this.exchange = closePositionRequest.getExchange();
            this.orderType = closePositionRequest.getOrderType();
            this.tradingMarket = closePositionRequest.getTradingMarket();
            this.type = closePositionRequest.getType();
            this.leverage = closePositionRequest.getLeverage();
            this.isIsolated = closePositionRequest.isIsolated();
            // isBuy is copied unchanged; the side is reversed only when building from an open
            // position.
            this.isBuy = closePositionRequest.isBuy();
            this.currencyLong = closePositionRequest.getCurrencyLong();
            this.takeProfit = closePositionRequest.getTakeProfit();
            this.stopLoss = closePositionRequest.getStopLoss();
            this.trailingStop = closePositionRequest.getTrailingStop();
            this.openQuantity = closePositionRequest.getOpenQuantity();
            this.triggerType = closePositionRequest.getTriggerType();
            this.isHedge = closePositionRequest.isHedge();

            // tpPrice and slPrice are re-seeded from the source's takeProfit and stopLoss, not
            // copied from its tpPrice and slPrice, so values set on those in the source are not
            // carried over.
            this.tpPrice = closePositionRequest.getTakeProfit();
            this.slPrice = closePositionRequest.getStopLoss();

        }
    }

    /**
     * Builds a request that closes the given position; a null position leaves all fields at their
     * defaults, including a null orderType, so isLimitOrder and isMarketOrder both return false.
     */
    public ClosePositionRequest(OpenPositionResponse openPosition) {

        if (openPosition != null) {
            this.openPosition = openPosition;

            // Position / order data
            this.orderUuid = openPosition.getOrderUuid();
            this.symbol = openPosition.getSymbol();
            this.quantity = Math.abs(openPosition.getQuantity());
            // A nonzero position limit is used as is; with 0.0 and an infoItem present, the mark
            // price is formatted to the instrument's price decimals and parsed back, and
            // Double.valueOf throws NumberFormatException if that text is not a parseable number.
            // Without an infoItem a 0.0 limit stays 0.0.
            double openPositionLimit = openPosition.getLimit();
            this.infoItem = openPosition.getInfoItem();
            if (infoItem != null) {
                if (openPositionLimit == 0.0) {
                    // No limit set: fall back to the formatted mark price
                    int decimals = infoItem.getPriceDecimals();
                    openPositionLimit = Double.valueOf(MarketFormatUtils.formatAmountDecimals(openPosition.getMarkPrice(), decimals));
                }
            }
            this.limit = openPositionLimit;

            this.exchange = openPosition.getExchange();
            // The close always starts as a Market order with a MARK_PRICE trigger, whatever the
            // position used; callers change it through setOrderType or setCloseOption.
            this.orderType = "Market";
            this.tradingMarket = openPosition.getTradingMarket();
            this.type = openPosition.getType();
            this.leverage = openPosition.getLeverage();
            this.isIsolated = openPosition.isIsolated();
            // The side is inverted: closing a long position (isBuy true) means selling, so isBuy
            // becomes false, and the reverse for a short.
            this.isBuy = !openPosition.isBuy();
            this.currencyLong = openPosition.getCurrencyLong();
            this.takeProfit = openPosition.getTakeProfit();
            this.stopLoss = openPosition.getStopLoss();
            this.trailingStop = openPosition.getTrailingStop();
            this.openQuantity = openPosition.getQuantity();
            this.triggerType = "MARK_PRICE";
            this.isHedge = openPosition.isHedge();

            this.tpPrice = openPosition.getTakeProfit();
            this.slPrice = openPosition.getStopLoss();
        }
    }


    public int getUnrealisedPnlDecimals() {
        return unrealisedPnlDecimals;
    }

    public double getUnrealisedRoePcnt() {
        return unrealisedRoePcnt;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isHedge() {
        return isHedge;
    }

    public boolean isIsolated() {
        return isIsolated;
    }

    /**
     * Case-insensitive match on Limit, STOP_LOSS_LIMIT or TAKE_PROFIT_LIMIT; a null or any other
     * order type returns false.
     */
    public boolean isLimitOrder() {
        return orderType != null && (
                orderType.equalsIgnoreCase("Limit") ||
                orderType.equalsIgnoreCase("STOP_LOSS_LIMIT") ||
                orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT"));
    }

    /**
     * Case-insensitive match on Market, StopLoss or TakeProfit; these names do not overlap with
     * isLimitOrder's, so at most one of the two is true, and both are false for null or unknown
     * types.
     */
    public boolean isMarketOrder() {
        return orderType != null && (
                orderType.equalsIgnoreCase("Market") ||
                orderType.equalsIgnoreCase("StopLoss") ||
                orderType.equalsIgnoreCase("TakeProfit"));
    }

    public void setClosePositionEstimatedPrice(double closePositionEstimatedPrice) {
        this.closePositionEstimatedPrice = closePositionEstimatedPrice;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setMainCoinFiatRate(double mainCoinFiatRate) {
        this.mainCoinFiatRate = mainCoinFiatRate;
    }

    public void setMainCoinSymbol(String mainCoinSymbol) {
        this.mainCoinSymbol = mainCoinSymbol;
    }

    public void setMarkPrice(double markPrice) {
        this.markPrice = markPrice;
    }

    public void setOpenPosition(OpenPositionResponse openPosition) {
        this.openPosition = openPosition;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setQuantityRemaining(double quantityRemaining) {
        this.quantityRemaining = quantityRemaining;
    }

    public void setSlPrice(double slPrice) {
        this.slPrice = slPrice;
    }

    public void setSlTriggerType(String slTriggerType) {
        this.slTriggerType = slTriggerType;
    }

    public void setStopLoss(double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public void setTakeProfit(double takeProfit) {
        this.takeProfit = takeProfit;
    }

    public void setTpPrice(double tpPrice) {
        this.tpPrice = tpPrice;
    }

    public void setTpTriggerType(String tpTriggerType) {
        this.tpTriggerType = tpTriggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setUnrealisedPnl(double unrealisedPnl) {
        this.unrealisedPnl = unrealisedPnl;
    }

    public void setUnrealisedPnlDecimals(int unrealisedPnlDecimals) {
        this.unrealisedPnlDecimals = unrealisedPnlDecimals;
    }

    public void setUnrealisedRoePcnt(double unrealisedRoePcnt) {
        this.unrealisedRoePcnt = unrealisedRoePcnt;
    }

    public double getClosePositionEstimatedPrice() {
        return closePositionEstimatedPrice;
    }

    public String getCurrencyLong() {
        return currencyLong;
    }

    public String getExchange() {
        return exchange;
    }

    public ExchangeInfoItem getInfoItem() {
        return infoItem;
    }

    public String getLeverage() {
        return leverage;
    }

    public double getLimit() {
        return limit;
    }

    public double getMainCoinFiatRate() {
        return mainCoinFiatRate;
    }

    public String getMainCoinSymbol() {
        return mainCoinSymbol;
    }

    public double getOpenQuantity() {
        return openQuantity;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getQuantityRemaining() {
        return quantityRemaining;
    }

    public double getSlPrice() {
        return slPrice;
    }

    public String getSlTriggerType() {
        return slTriggerType;
    }

    public double getStopLoss() {
        return stopLoss;
    }

    /**
     * Returns the stop loss for stop loss orders, the take profit for
     * take profit orders, and 0 for any other order type.
     */
    public double getProtectivePrice() {
        // A null order type yields 0. For example, STOP_LOSS_LIMIT with stopLoss 95.0 returns
        // 95.0, while Limit returns 0 even when a stop loss is set.
        if (orderType == null) return 0;
        if (orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")
                || orderType.equalsIgnoreCase("StopLoss")) {
            return stopLoss;
        }
        if (orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")
                || orderType.equalsIgnoreCase("TakeProfit")) {
            return takeProfit;
        }
        return 0;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getTakeProfit() {
        return takeProfit;
    }

    public double getTpPrice() {
        return tpPrice;
    }

    public String getTpTriggerType() {
        return tpTriggerType;
    }

    public String getTradingMarket() {
        return tradingMarket;
    }

    public double getTrailingStop() {
        return trailingStop;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public String getType() {
        return type;
    }

    public double getUnrealisedPnl() {
        return unrealisedPnl;
    }

    public ExchangeInfoItem getInstrument() {
        return infoItem;
    }

    public boolean isHedgeMode() {
        return isHedge;
    }

    /** A short position is closed by buying. */
    public boolean isShort() {
        // For a request built from a position, isBuy is true exactly when that position was not a
        // buy.
        return isBuy;
    }

    public String getTakeProfitTriggerType() {
        return tpTriggerType;
    }

    public String getStopLossTriggerType() {
        return slTriggerType;
    }

    /** The part of the position to close. */
    public void setCloseAmount(double amount) {
        // Writes the same quantity field as setQuantity and setAmount, without the Math.abs the
        // constructors apply, so a negative amount is stored as given.
        this.quantity = amount;
    }

    /** How to close: the order type (Market or Limit). */
    public void setCloseOption(String option) {
        // Any string is accepted; only the names that isLimitOrder and isMarketOrder recognize
        // change how the request is classified.
        this.orderType = option;
    }

    // Names the close-position presenters read and set the same request values under.
    public ExchangeInfoItem getExchangeInfo() { return infoItem; }
    public double getAmount() { return quantity; }
    public void setAmount(double amount) { this.quantity = amount; }
    /** The close price: the limit price of the closing order. */
    public double getPrice() { return limit; }
    /**
     * setPrice writes limit, the same field setLimit writes.
     */
    public void setPrice(double price) { this.limit = price; }
    public boolean isLimit() { return isLimitOrder(); }
    public boolean isMarket() { return isMarketOrder(); }
    public String getTriggerPriceType() { return triggerType; }
    /**
     * setTriggerPriceType and setTriggerReference both write triggerType, so the last call wins.
     */
    public void setTriggerPriceType(String triggerPriceType) { this.triggerType = triggerPriceType; }
    public void setTriggerReference(String triggerReference) { this.triggerType = triggerReference; }
    /**
     * These take-profit and stop-loss aliases read and write tpPrice and slPrice, not takeProfit
     * and stopLoss.
     */
    public double getTakeProfitPrice() { return tpPrice; }
    public void setTakeProfitPrice(double price) { this.tpPrice = price; }
    public double getStopLossPrice() { return slPrice; }
    public void setStopLossPrice(double price) { this.slPrice = price; }
    public double getMarkPrice() { return markPrice; }
    public String getMarginCoin() { return marginMarket; }
    /**
     * getPnl reads pnlValue, which only setPnl writes.
     */
    public double getPnl() { return pnlValue; }
    public void setPnl(double pnl) { this.pnlValue = pnl; }
    public void setRoe(double roe) { this.unrealisedRoePcnt = roe; }
    public void setPosition(OpenPositionResponse position) { setOpenPosition(position); }

    // Names the open-positions (V6) presenter and screen use for the same request values.
    /** The price source (LAST_PRICE, MARK_PRICE, INDEX_PRICE) the close price is taken from. */
    String priceReference = "MARK_PRICE";
    /**
     * priceReference is separate from triggerType and defaults to MARK_PRICE; neither constructor
     * sets it.
     */
    public String getPriceReference() { return priceReference; }
    public void setPriceReference(String priceReference) { this.priceReference = priceReference; }
    /** The price the estimate (PnL, ROE) of this close is computed at. */
    public void setTargetPrice(double price) { this.closePositionEstimatedPrice = price; }
    /**
     * These trigger price getters return tpPrice and slPrice, the same values as
     * getTakeProfitPrice and getStopLossPrice.
     */
    public double getTakeProfitTriggerPrice() { return tpPrice; }
    public double getStopLossTriggerPrice() { return slPrice; }
    /** The trigger of a stop-loss or take-profit close; 0 for other order types. */
    public double getTriggerPrice() { return getProtectivePrice(); }
    /** The quote market of the position. */
    public String getCurrency() { return tradingMarket; }
    /**
     * getPnlPercentage reads unrealisedRoePcnt, the field setRoe and setUnrealisedRoePcnt write.
     */
    public double getPnlPercentage() { return unrealisedRoePcnt; }
    /**
     * setMarginDecimals stores into unrealisedPnlDecimals, so it also changes what getPnlDecimals
     * and getUnrealisedPnlDecimals return.
     */
    public void setMarginDecimals(int decimals) { this.unrealisedPnlDecimals = decimals; }
    public int getPnlDecimals() { return unrealisedPnlDecimals; }
    /**
     * setCurrencySymbol, getPnlCoin, setConversionRate and getCoinFiatPrice use the same
     * mainCoinSymbol and mainCoinFiatRate fields as the older accessors.
     */
    public void setCurrencySymbol(String symbol) { this.mainCoinSymbol = symbol; }
    public String getPnlCoin() { return mainCoinSymbol; }
    public void setConversionRate(double rate) { this.mainCoinFiatRate = rate; }
    public double getCoinFiatPrice() { return mainCoinFiatRate; }
}
