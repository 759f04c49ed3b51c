/*
 * One trade with its price, quantity, time and two flags, all filled through setters; every field
 * starts at zero or false.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class LastTradeItem {
    public double getPrice() {
        return price;
    }
    public double getQuantity() {
        return quantity;
    }
    public long getTime() {
        return time;
    }
    public boolean isBuy() {
        return isBuy;
    }

    public boolean isBuySellAvailable() {
        return buySellAvailable;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }
    public void setBuySellAvailable(boolean buySellAvailable) {
        this.buySellAvailable = buySellAvailable;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
    public void setTime(long time) { this.time = time; }

    boolean isBuy;
    /**
     * Kept apart from isBuy and set through its own setter; both start as false.
     */
    boolean buySellAvailable;
    long time;
    double price;
    double quantity;
}
