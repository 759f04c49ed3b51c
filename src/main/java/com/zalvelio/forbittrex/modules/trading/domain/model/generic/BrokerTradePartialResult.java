/*
 * Records the outcome of one partial trade: its id, the amount still available to trade, whether
 * its order filled, the order parameters it used and the execution details reported for that
 * order, plus an optional GenericError. It keeps no task state of its own, and each field stays at
 * 0, false or null until its setter runs. getError and getAvailableAmount return the same values
 * as getGenericError and getTradeAvailableAmount under shorter names.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class BrokerTradePartialResult {

    // Error info
    GenericError genericError;

    // Main info
    String partialTradeId;
    /**
     * tradeAvailableAmount defaults to 0, so a result that was never set reads as nothing left to
     * trade.
     */
    double tradeAvailableAmount;
    boolean orderFilled;

    // Order info
    double quantity;
    double price;

    // Misc. Order info
    double triggerPrice;
    double pegOffsetValue;
    double stopPrice;
    String stopSign;
    String orderType;

    // Execution info of the order the partial trade placed
    String statusMessage;
    String orderId;
    double averagePrice;
    double executedQuantity;
    double fee;
    String feeCurrency;
    String orderStatus;
    /**
     * timestamp is a long that stays 0 until set; its unit is whatever the caller stores.
     */
    long timestamp;

    public GenericError getGenericError() {
        return genericError;
    }

    /**
     * There is no hasGenericError here, so callers compare getError() with null themselves.
     */
    public GenericError getError() { return getGenericError(); }

    /**
     * Delegates to getTradeAvailableAmount, so both names always return the same value.
     */
    public double getAvailableAmount() { return getTradeAvailableAmount(); }

    public String getOrderType() {
        return orderType;
    }

    public String getPartialTradeId() {
        return partialTradeId;
    }

    public double getPegOffsetValue() {
        return pegOffsetValue;
    }

    public double getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getStopPrice() {
        return stopPrice;
    }

    public String getStopSign() {
        return stopSign;
    }

    public double getTradeAvailableAmount() {
        return tradeAvailableAmount;
    }

    /**
     * orderFilled is set independently of executedQuantity, so a partial fill can show a nonzero
     * executed quantity while orderFilled is still false.
     */
    public boolean isOrderFilled() {
        return orderFilled;
    }

    public void setGenericError(GenericError genericError) {
        this.genericError = genericError;
    }

    public void setOrderFilled(boolean orderFilled) {
        this.orderFilled = orderFilled;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPartialTradeId(String partialTradeId) {
        this.partialTradeId = partialTradeId;
    }

    public void setPegOffsetValue(double pegOffsetValue) {
        this.pegOffsetValue = pegOffsetValue;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setStopSign(String stopSign) {
        this.stopSign = stopSign;
    }

    public void setTradeAvailableAmount(double tradeAvailableAmount) {
        this.tradeAvailableAmount = tradeAvailableAmount;
    }

    /**
     * statusMessage sits with the execution fields and holds free text set by the caller.
     */
    public void setStatusMessage(String statusMessage) { this.statusMessage = statusMessage; }

    public String getStatusMessage() { return statusMessage; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public double getAveragePrice() { return averagePrice; }
    public void setAveragePrice(double averagePrice) { this.averagePrice = averagePrice; }
    public double getExecutedQuantity() { return executedQuantity; }
    public void setExecutedQuantity(double executedQuantity) { this.executedQuantity = executedQuantity; }
    public double getFee() { return fee; }
    public void setFee(double fee) { this.fee = fee; }
    public String getFeeCurrency() { return feeCurrency; }
    public void setFeeCurrency(String feeCurrency) { this.feeCurrency = feeCurrency; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
