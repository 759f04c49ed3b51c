/*
 * Holds the shared settings of a broker trade: market and trading market, trading mode, leverage
 * and margin type as strings, whether a sell draws on a previous buy, and the amount percentage
 * and current balance. It reports failure through a plain error message string rather than a
 * GenericError.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class BrokerTradeMasterConfig {

    // Error info
    String errorMessage;

    // Main info
    String market;
    String tradingMarket;
    String tradingMode;

    // General info
    String leverage;
    String marginType;

    // Opened trades info
    String previousBuyInfo;
    boolean isSellFromPreviousBuy;

    // Balance info
    double amountPercentage;
    double currentBalance;

    public double getAmountPercentage() {
        return amountPercentage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getMarginType() {
        return marginType;
    }

    public String getMarket() {
        return market;
    }

    public String getPreviousBuyInfo() {
        return previousBuyInfo;
    }

    public String getTradingMarket() {
        return tradingMarket;
    }

    public String getTradingMode() { return tradingMode; }

    /**
     * Null and empty both count as no error, so setting an empty string clears the error state; a
     * string of only spaces is not empty and still counts as an error.
     */
    public boolean hasErrorMessage() {
        return errorMessage != null && !errorMessage.isEmpty();
    }

    public boolean hasError() { return hasErrorMessage(); }

    public boolean isSellFromPreviousBuy() {
        return isSellFromPreviousBuy;
    }

    public void setAmountPercentage(double amountPercentage) {
        this.amountPercentage = amountPercentage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMarginType(String marginType) {
        this.marginType = marginType;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPreviousBuyInfo(String previousBuyInfo) {
        this.previousBuyInfo = previousBuyInfo;
    }

    /**
     * Writes the field isSellFromPreviousBuy, which shares its name with the getter method.
     */
    public void setSellFromPreviousBuy(boolean sellFromPreviousBuy) {
        isSellFromPreviousBuy = sellFromPreviousBuy;
    }

    public void setTradingMarket(String tradingMarket) {
        this.tradingMarket = tradingMarket;
    }

    public void setTradingMode(String tradingMode) {
        this.tradingMode = tradingMode;
    }
}
