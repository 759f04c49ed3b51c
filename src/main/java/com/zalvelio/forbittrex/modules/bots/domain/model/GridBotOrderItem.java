/*
 * Holds one grid-bot order as GridBotItem.loadOrders parses it: side code, limit price, quantity,
 * order id and finish time.
 */
package com.zalvelio.forbittrex.modules.bots.domain.model;

public class GridBotOrderItem
{

    private String type="";
    private double price=0;
    private double quantity=0;
    private String orderId="";
    /**
     * Epoch seconds; 0 means no time was recorded, and GridBotItem.toOrderHistory leaves such
     * entries without a time.
     */
    private long finishedTimestamp=0;


    public long getFinishedTimestamp() {        return finishedTimestamp;    }

    public String getOrderId() {        return orderId;    }

    public double getPrice() {        return price;    }


    public double getQuantity() {        return quantity;    }

    /**
     * Only "B" in any case is a buy; the empty default and any other code count as a sell.
     */
    public boolean isBuy() {        if (type.equalsIgnoreCase("B")) { return true;} else return false;    }

    public void setFinishedTimestamp(long aFinishedTimestamp) {      finishedTimestamp=aFinishedTimestamp;  }

    public void setOrderId(String anOrderId) {        orderId=anOrderId;    }

    public void setPrice(double aPrice) {          price=aPrice;      }

    public void setQuantity(double aQuantity) {        quantity=aQuantity;    }

    public void setType(String aType) {        type=aType;    }


}
