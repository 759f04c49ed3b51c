/*
 * Records the state and order details of one account within a broker trade: its name, action, task
 * state, order parameters, any error, and the execution details of the order it placed. A result
 * starts WAITING when it is built with its position index, and callers then move it through states
 * with setStatus, setState, markExecuting or markDiscarded. The alias methods setError, setAction
 * and setState write the same fields as setGenericError, setTradeType and setStatus, so either
 * naming reaches the same data.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.util.TradingConstants;

public class BrokerTradeAccountResult {

    // Error info
    GenericError genericError;

    // Main info
    String accountName;
    /**
     * tradeType stays null until setTradeType or setAction is called.
     */
    TradingConstants.BrokerAction tradeType;
    TradingConstants.TaskState status;
    boolean orderFilled;

    // Order info
    double quantity;
    double price;

    // Status message info
    String statusMessage;

    // Misc. Order info
    double triggerPrice;
    double pegOffsetValue;
    double stopPrice;
    String stopSign;
    String orderType;

    // Execution info of the order the partial trade placed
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

    // Position of this account in the broker trade's account results; 0 is the first account
    int accountIndex;

    /**
     * The index is fixed here and has no setter; status starts as WAITING so a result is never
     * seen without a state, while numeric order fields begin at 0 and strings at null until set.
     */
    public BrokerTradeAccountResult(int accountIndex) {
        this.accountIndex = accountIndex;
        this.status = TradingConstants.TaskState.WAITING;
    }

    public void setStatusMessage(String statusMessage) { this.statusMessage = statusMessage; }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setStopSign(String stopSign) {
        this.stopSign = stopSign;
    }

    public void setTradeType(TradingConstants.BrokerAction tradeType) {
        this.tradeType = tradeType;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public String getAccountName() {
        return accountName;
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public String getOrderType() {
        return orderType;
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

    public TradingConstants.TaskState getStatus() {
        return status;
    }

    public String getStatusMessage() { return statusMessage; }

    public double getStopPrice() {
        return stopPrice;
    }

    public String getStopSign() {
        return stopSign;
    }

    public TradingConstants.BrokerAction getTradeType() {
        return tradeType;
    }

    public boolean hasGenericError() {
        return genericError != null;
    }

    /**
     * Only FINISHED counts; any other state, including DISCARDED, returns false.
     */
    public boolean isFinished() {
        return status == TradingConstants.TaskState.FINISHED;
    }

    /**
     * Index 0 marks the first account; an index of 1 or higher, or a negative one, returns false.
     */
    public boolean isFirstAccount() {
        return accountIndex == 0;
    }

    /**
     * orderFilled is stored apart from status, so a FINISHED result can still report an unfilled
     * order.
     */
    public boolean isOrderFilled() {
        return orderFilled;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setGenericError(GenericError genericError) {
        this.genericError = genericError;
    }

    // The forms the broker trade subscribers call.
    public GenericError getError() { return getGenericError(); }

    public void setError(GenericError error) { setGenericError(error); }

    public boolean hasError() { return hasGenericError(); }

    /**
     * Writes the same status field as setStatus, markDiscarded and markExecuting; the last write
     * wins and no transition is checked.
     */
    public void setState(TradingConstants.TaskState state) { this.status = state; }

    public void setAction(TradingConstants.BrokerAction action) { setTradeType(action); }

    public void setOrderFilled(boolean orderFilled) {
        this.orderFilled = orderFilled;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public void setStatus(TradingConstants.TaskState status) {
        this.status = status;
    }

    /**
     * Sets DISCARDED directly without looking at the current state, so it also overwrites
     * FINISHED.
     */
    public void markDiscarded() {
        this.status = TradingConstants.TaskState.DISCARDED;
    }

    public void markExecuting() {
        this.status = TradingConstants.TaskState.EXECUTING;
    }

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
