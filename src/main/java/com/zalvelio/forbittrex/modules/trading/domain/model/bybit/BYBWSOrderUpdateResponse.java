/*
 * Holds one order update from a websocket stream, with every field kept as the string the JSON
 * carried. Most getters return those strings unchanged. Two getters turn prices into doubles
 * through MarketFormatUtils.parseDoubleOrZero. Four boolean helpers classify the order by side,
 * category and stop type. Each helper compares case-insensitively against a fixed literal. Fields
 * without getters are filled by Gson but not read here.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import app.util.MarketFormatUtils;

public class BYBWSOrderUpdateResponse {

    @SerializedName("symbol") String symbol;
    @SerializedName("orderType") String orderType;
    @SerializedName("cancelType") String cancelType;
    @SerializedName("rejectReason") String rejectReason;
    @SerializedName("timeInForce") String timeInForce;
    @SerializedName("isLeverage") String isLeverage;
    @SerializedName("avgPrice") String avgPrice;
    @SerializedName("leavesQty") String leavesQty;
    @SerializedName("leavesValue") String leavesValue;
    @SerializedName("cumExecQty") String cumExecQty;
    @SerializedName("cumExecValue") String cumExecValue;
    @SerializedName("cumExecFee") String cumExecFee;
    @SerializedName("orderId") String orderId;
    @SerializedName("blockTradeId") String blockTradeId;
    @SerializedName("price") String price;
    @SerializedName("qty") String qty;
    @SerializedName("side") String side;
    @SerializedName("positionIdx") String positionIdx;
    @SerializedName("orderStatus") String orderStatus;
    @SerializedName("createdTime") String createdTime;
    @SerializedName("updatedTime") String updatedTime;
    @SerializedName("orderIv") String orderIv;
    @SerializedName("triggerPrice") String triggerPrice;
    @SerializedName("takeProfit") String takeProfit;
    @SerializedName("stopLoss") String stopLoss;
    @SerializedName("tpTriggerBy") String tpTriggerBy;
    @SerializedName("slTriggerBy") String slTriggerBy;
    @SerializedName("triggerDirection") String triggerDirection;
    @SerializedName("triggerBy") String triggerBy;
    @SerializedName("lastPriceOnCreated") String lastPriceOnCreated;
    @SerializedName("reduceOnly") String reduceOnly;
    @SerializedName("closeOnTrigger") String closeOnTrigger;
    @SerializedName("smpType") String smpType;
    @SerializedName("smpGroup") String smpGroup;
    @SerializedName("smpOrderId") String smpOrderId;
    @SerializedName("tpslMode") String tpslMode;
    @SerializedName("tpLimitPrice") String tpLimitPrice;
    @SerializedName("slLimitPrice") String slLimitPrice;
    @SerializedName("placeType") String placeType;
    @SerializedName("orderLinkId") String orderLinkId;
    @SerializedName("stopOrderType") String stopOrderType;
    @SerializedName("basePrice") String basePrice;
    @SerializedName("category") String category;

    public String getAvgPrice() { return avgPrice; }
    /**
     * Converts basePrice with MarketFormatUtils.parseDoubleOrZero instead of returning the string,
     * so callers get a double.
     */
    public double getBasePrice() { return MarketFormatUtils.parseDoubleOrZero(basePrice); }
    public String getCreatedTime() { return createdTime; }
    public String getCumExecQty() { return cumExecQty; }
    public String getOrderId() { return orderId; }
    public String getOrderLinkId() { return orderLinkId; }
    public String getOrderStatus() { return orderStatus; }
    public String getOrderType() { return orderType; }
    public String getPrice() { return price; }
    public String getQty() { return qty; }
    public String getStopLoss() { return stopLoss; }
    public String getStopOrderType() { return stopOrderType; }
    public String getSymbol() { return symbol; }
    public String getTakeProfit() { return takeProfit; }
    public String getTimeInForce() { return timeInForce; }
    public String getTriggerPrice() { return triggerPrice; }
    /**
     * Numeric form of getTriggerPrice, parsed the same way as getBasePrice; the string getter
     * above still returns the raw value.
     */
    public double getTriggerPriceValue() { return MarketFormatUtils.parseDoubleOrZero(triggerPrice); }
    public String getUpdatedTime() { return updatedTime; }
    /**
     * Calls equalsIgnoreCase on the literal, so a null side returns false instead of throwing. For
     * example, "BUY" and "buy" both return true, and "Sell" returns false.
     */
    public boolean isBuy() { return "Buy".equalsIgnoreCase(this.side); }
    /**
     * Matches category "linear" in any letter case; a null category returns false.
     */
    public boolean isLinear() { return "linear".equalsIgnoreCase(this.category); }
    /**
     * Matches "spot" in any case, so "SPOT" and "spot" both return true.
     */
    public boolean isSpot() { return "Spot".equalsIgnoreCase(this.category); }
    /**
     * True only when stopOrderType equals "TrailingStop" in any case; null gives false.
     */
    public boolean isTrailingStop() { return "TrailingStop".equalsIgnoreCase(this.stopOrderType); }
}
