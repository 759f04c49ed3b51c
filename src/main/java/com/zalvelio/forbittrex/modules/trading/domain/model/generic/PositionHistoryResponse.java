/*
 * Holds the state of one trading position: side, size, prices, margin figures, profit and loss,
 * and stop and take-profit levels. Most fields have no accessor, and those that do are read-only
 * except for the two lists. Those lists are attached through setClosedOrders and setHistoryTicker.
 * isCrossMargin turns the text field crossMargin into a boolean; every other method returns or
 * stores a field as it is.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.util.ArrayList;

public class PositionHistoryResponse
{
    boolean                 autoDepositMargin;

    double                  availableBalance;

    String                  closeOrderId;

    double                  closeOrderPrice;

    /**
     * A double here, not the long used by OrderHistoryResponse.
     */
    double                  creationTS;

    /**
     * Kept as text; isCrossMargin is the way to read it as a flag.
     */
    String                  crossMargin;

    String                  currencyLong;

    String                  exchange;

    double                  indexPrice;

    ExchangeInfoItem        infoItem;

    boolean                 isBuy;

    boolean                 isIsolated;

    double                  lastPrice;

    String                  leverage;

    double                  limit;

    double                  liquidationPrice;

    /**
     * Holds whatever list setClosedOrders last stored. getClosedOrders returns it as a plain
     * ArrayList, so elements come back typed as Object.
     */
    private ArrayList<OrderHistoryResponse> mClosedOrders;

    private ArrayList<ChartHistoryTickerItem> mHistoryTicker;

    double                  maintMargin;

    double                  marginBalance;

    String                  marginMarket;

    double                  markPrice;

    double                  maxRemovable;

    double                  openOrderBuyQty;

    double                  openOrderSellQty;

    String                  opened;

    String                  orderType;

    String                  orderUuid;

    double                  pnlRatio;

    double                  pnlValue;

    double                  posCross;

    double                  posMargin;

    double                  posValue;

    int                     positionValueDecimals;

    double                  prevRealisedPnl;

    int                     priceDecimals;

    double                  profit;

    double                  quantity;

    double                  quantityRemaining;

    double                  realisedPnl;

    String                  realisedPnlMarket;

    boolean                 sizeAreContracts;

    double                  stopLoss;

    String symbol;

    double takeProfit;

    String timeStamp;

    String tradingMarket;

    double trailingStop;

    String type;

    int unitDecimals;

    double unrealisedPnl;

    double unrealisedRoePcnt;

    double value;

    public ArrayList getClosedOrders() {
        return mClosedOrders;
    }

    public String getExchange()
    {
        return exchange;
    }

    public ArrayList getHistoryTicker() {
        return mHistoryTicker;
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

    public double getMarkPrice()
    {
        return markPrice;
    }

    public String getOrderType()
    {
        return orderType;
    }

    public double getPrevRealisedPnl() 
    {
        return prevRealisedPnl;
    }

    public double getProfit()
    {
        return profit;
    }

    public double getQuantity()
    {
        return quantity;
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
     * True only for the text "true" in any case, such as "TRUE". Null, "1" or "yes" give false.
     */
    public boolean isCrossMargin()
    {
        return (crossMargin != null && crossMargin.equalsIgnoreCase("true"));
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getClosedOrders; a null argument clears it.
     */
    public void setClosedOrders(ArrayList closedOrders) {
        mClosedOrders = closedOrders;
    }

    /**
     * Same as setClosedOrders: the caller's list is stored directly.
     */
    public void setHistoryTicker(ArrayList historyTicker) {
        mHistoryTicker = historyTicker;
    }
}
