/*
 * Holds one past order as read from a JSON order-history payload: side, type, prices, quantities,
 * fees, timing and market fields. Fields marked with @SerializedName are matched by Gson to
 * capitalised keys such as "Quantity". The other fields use their own names as keys. Some values,
 * such as clientOrderId, symbol and stopPrice, have no setter, so an object filled only through
 * the setters leaves them null or zero. isBrokerOrder derives a flag from clientOrderId; every
 * other method reads or writes a single field.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryResponse
{
    /**
     * Read by isBrokerOrder. It has no annotation, so its JSON key is clientOrderId itself.
     */
    String                  clientOrderId;

    /**
     * The annotation fixes this field's key as "Commission" whatever the field is called; the
     * other annotated fields below work the same way.
     */
    @SerializedName("Commission")
    double                  commission;

    double                  contractSize;

    /**
     * Creation time as a long, held apart from the text timeStamp; neither is derived from the
     * other here.
     */
    long                    creationTS;

    /**
     * Read through isCustomTotal; nothing in this class links it to the three customTotal fields
     * below.
     */
    boolean                 customTotal;

    String                  customTotalMarket;

    int                     customTotalMaxDecimals;

    double                  customTotalValue;

    @SerializedName("Exchange")
    String                  exchange;

    ExchangeInfoItem        infoItem;

    /**
     * The JSON key is "isBuy"; the accessor pair is isBuy() and setIsBuy.
     */
    boolean                 isBuy;

    boolean                 isCanceled;

    boolean                 isVirtual;

    /**
     * Leverage stays text, so callers must parse it.
     */
    String                  leverage;

    @SerializedName("Limit")
    double                  limit;

    @SerializedName("OrderType")
    String                  orderType;

    @SerializedName("OrderUuid")
    String                  orderUuid;

    @SerializedName("Price")
    double                  price;

    @SerializedName("PricePerUnit")
    double                  pricePerUnit;

    @SerializedName("Quantity")
    double                  quantity;

    /**
     * Stored as given; nothing here checks it against quantity.
     */
    @SerializedName("QuantityRemaining")
    double                  quantityRemaining;

    double                  settledValue;

    @SerializedName("StopPrice")
    double                  stopPrice;

    String                  symbol;

    /**
     * Text as received under "TimeStamp"; no parsing happens here.
     */
    @SerializedName("TimeStamp")
    String                  timeStamp;

    boolean                 totalNotAvailable;

    String                  tradingMarket;

    String                  tradingMode;

    String                  type;

    public void setIsBuy(boolean isBuy)
    {
        this.isBuy = isBuy;
    }

    public void setCommission(double commission)
    {
        this.commission = commission;
    }

    public void setCreationTS(long creationTS)
    {
        this.creationTS = creationTS;
    }

    public void setExchange(String exchange)
    {
        this.exchange = exchange;
    }

    public void setInfoItem(ExchangeInfoItem infoItem)
    {
        this.infoItem = infoItem;
    }

    public void setLimit(double limit)
    {
        this.limit = limit;
    }

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    public void setOrderUuid(String orderUuid)
    {
        this.orderUuid = orderUuid;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public void setPricePerUnit(double pricePerUnit)
    {
        this.pricePerUnit = pricePerUnit;
    }

    public void setQuantity(double quantity)
    {
        this.quantity = quantity;
    }

    public void setQuantityRemaining(double quantityRemaining)
    {
        this.quantityRemaining = quantityRemaining;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setTradingMarket(String tradingMarket)
    {
        this.tradingMarket = tradingMarket;
    }

    public void setTradingMode(String tradingMode)
    {
        this.tradingMode = tradingMode;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setIsVirtual(boolean isVirtual)
    {
        this.isVirtual = isVirtual;
    }

    public String getClientOrderId()
    {
        return clientOrderId;
    }

    public double getContractSize()
    {
        return contractSize;
    }

    public long getCreationTS()
    {
        return creationTS;
    }

    public String getCustomTotalMarket()
    {
        return customTotalMarket;
    }

    public int getCustomTotalMaxDecimals()
    {
        return customTotalMaxDecimals;
    }

    public double getCustomTotalValue()
    {
        return customTotalValue;
    }

    public String getExchange()
    {
        return exchange;
    }

    public ExchangeInfoItem getInfoItem()
    {
        return infoItem;
    }

    public String getLeverage()
    {
        return leverage;
    }

    public double getLimit()
    {
        return limit;
    }

    public String getOrderType()
    {
        return orderType;
    }

    public String getOrderUuid()
    {
        return orderUuid;
    }

    public double getPrice()
    {
        return price;
    }

    public double getPricePerUnit()
    {
        return pricePerUnit;
    }

    public double getQuantity()
    {
        return quantity;
    }

    public double getQuantityRemaining()
    {
        return quantityRemaining;
    }

    public double getStopPrice()
    {
        return stopPrice;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public String getTradingMarket()
    {
        return tradingMarket;
    }

    public String getType()
    {
        return type;
    }

    /**
     * True when clientOrderId contains "brk" in any letter case. For example, "x-BRK-42" gives
     * true and "abc" gives false. A null id gives false before toLowerCase is reached.
     */
    public boolean isBrokerOrder()
    {
        return (clientOrderId != null && clientOrderId.toLowerCase().contains("brk"));
    }

    public boolean isBuy()
    {
        return isBuy;
    }

    public boolean isCanceled()
    {
        return isCanceled;
    }

    public boolean isCustomTotal()
    {
        return customTotal;
    }

    public boolean isVirtual()
    {
        return isVirtual;
    }
}
