/*
 * Holds the reply to a buy order: its uuid, fill flags, price and quantity. The flags start false
 * and the amounts 0.0, and only uuid has a setter.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class BuyOrderResponse {

    String uuid;
    boolean hasFilledInfo = false;
    boolean isFilled = false;
    boolean isPartiallyFilled = false;
    double price = 0.0;
    double quantity = 0.0;

    public double getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFilled() {
        return isFilled;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
