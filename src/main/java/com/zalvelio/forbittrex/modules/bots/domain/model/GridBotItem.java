/*
 * Holds one grid bot's settings and running state, and derives its order lists, fees and returns
 * from them. Open and closed orders arrive as packed strings, grdResume and complOrd. loadOrders
 * parses these into the two order lists and sets the completed-trade counters. Profit, fees,
 * returns, order history and the open-order getters all read those lists or counters, so they
 * reflect the packed strings only after loadOrders has run. Yes/no flags are kept as strings and
 * read through case-insensitive boolean getters.
 */
package com.zalvelio.forbittrex.modules.bots.domain.model;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class GridBotItem
{
    /**
     * Pattern used by toOrderHistory for finish times; "SS" prints milliseconds with at least two
     * digits.
     */
    private SimpleDateFormat mOrdersDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");


    private String id="";
    private String tradingMarket = "";
    private String market="";
    /**
     * Packed closed orders as ';'-separated "type/price/quantity/orderId" entries, each with an
     * optional fifth timestamp field; read only by loadOrders.
     */
    private String complOrd="";
    private String errorMessage="";
    /**
     * Stored as text; isDeleted and isFinished are true only for "true" in any case, and null
     * counts as false.
     */
    private String deleted="false";
    private String finished="false";
    /**
     * Has no default and stays null until set; isNotifEnabled is true only for "1".
     */
    private String notifEnabled;

    /**
     * Packed open orders in the same four-field format as complOrd, without the timestamp field.
     */
    private String grdResume="";
    private double gridQty=0;
    private double maxPrice=0;
    private double minPrice=0;
    private int numberOfGrids=0;
    private double stopLoss=0;
    private double stopLossFilledPrice=0;
    private double stopLossQty=0;
    private double creationDate=0;  // Epoch time
    /**
     * Epoch seconds like creationDate. The default 0 means the bot has not finished, and
     * getAnnualizedReturn then measures up to the current time.
     */
    private double finishedDate;
    private int status=-1;

    private ArrayList<GridBotOrderItem> openOrdersList = new ArrayList<GridBotOrderItem>();
    private ArrayList<GridBotOrderItem> closedOrdersList = new ArrayList<GridBotOrderItem>();

    private double last=0;
    private double totalInvest;


    /**
     * Set only by loadOrders: completedSells is the number of closed sells, and completedBuySells
     * is the number of buy–sell pairs.
     */
    private int completedSells=0;
    private int completedBuySells=0;



    public double getTotalInvest() {        return totalInvest;    }
    /**
     * Profit of filled sells at one grid step each, minus fees. Example: max 110, min 100 and 11
     * grids give a step of 10/10 = 1; 5 completed sells with gridQty 2 give 10, less getFees().
     */
    public double getGridProfit()
    {
        double delta_price;
        int num_of_grids;
        double grid_profit=0;

        num_of_grids=numberOfGrids;

        delta_price=(maxPrice-minPrice)/(num_of_grids-1);

        grid_profit=completedSells*gridQty*delta_price-getFees();

        return grid_profit;

    }


    public String getTradingMarket() {        return tradingMarket;    }



    /**
     * Parses both packed strings and appends the orders to the existing lists, then sorts and
     * counts the closed orders. Entries with fewer than four fields are skipped. A non-numeric
     * price or quantity throws NumberFormatException, but a bad timestamp is ignored and leaves 0.
     */
    public void loadOrders()
    {
        if ((grdResume!=null)&&(!grdResume.isEmpty()))
        {
           String[] openOrderStringsArrayItem = grdResume.split(";");
            if (openOrderStringsArrayItem.length>0)
            {
                for (String openOrder:openOrderStringsArrayItem)
                {
                    String [] orderDataArray= openOrder.split("/");

                    if(orderDataArray.length>=4)
                    {
                     GridBotOrderItem tempGridBotOrderItem = new GridBotOrderItem();
                     // Type "B" in any case is a buy; every other type counts as a sell through
                     // isBuy.
                     tempGridBotOrderItem.setType(orderDataArray[0]);
                     tempGridBotOrderItem.setPrice(Double.valueOf(orderDataArray[1]));
                     tempGridBotOrderItem.setQuantity(Double.valueOf(orderDataArray[2]));
                     tempGridBotOrderItem.setOrderId(orderDataArray[3]);

                     openOrdersList.add(tempGridBotOrderItem);
                    }

                }
            }
        }

        if ((complOrd!=null)&&(!complOrd.isEmpty()))
        {
            String[] closedOrderStringsArrayItem = complOrd.split(";");
            if (closedOrderStringsArrayItem.length>0)
            {
                for (String closedOrder:closedOrderStringsArrayItem)
                {
                    String [] closedOrderDataArray= closedOrder.split("/");

                    if(closedOrderDataArray.length>=4)
                    {
                        GridBotOrderItem tempGridBotOrderItem = new GridBotOrderItem();
                        tempGridBotOrderItem.setType(closedOrderDataArray[0]);
                        tempGridBotOrderItem.setPrice(Double.valueOf(closedOrderDataArray[1]));
                        tempGridBotOrderItem.setQuantity(Double.valueOf(closedOrderDataArray[2]));
                        tempGridBotOrderItem.setOrderId(closedOrderDataArray[3]);


                        // optional fifth field: finished timestamp in epoch seconds
                        if (closedOrderDataArray.length >= 5)
                        {
                         try
                         { String finishedTimestampString = closedOrderDataArray[4];
                          if((finishedTimestampString!=null)&&(!finishedTimestampString.isEmpty()))
                          {
                              tempGridBotOrderItem.setFinishedTimestamp(Long.valueOf(finishedTimestampString));

                          }
                         }
                         catch(Exception e) {}
                        }


                        closedOrdersList.add(tempGridBotOrderItem);
                    }

                }
            }
        }


        // Newest finished first, so toOrderHistory and later readers see recent trades first;
        // orders with a timestamp of 0 sort after any with a positive timestamp.
        if(!closedOrdersList.isEmpty()) Collections.sort(closedOrdersList,new GridItemFinishedTopDownComparator());

        int closedBuys=0;
        int closedSells=0;

        if (closedOrdersList!=null)
        {
            for (GridBotOrderItem gridBotOrderItem:closedOrdersList )
            {
                if (gridBotOrderItem.isBuy())
                {
                    closedBuys++;
                } else
                {
                    closedSells++;
                }
            }

        }
        // Each completed pair needs one buy and one sell, so 4 buys and 3 sells give 3.
        completedBuySells=Math.min(closedBuys,closedSells);
        completedSells=closedSells;

    }

    public boolean isDeleted() { if (deleted==null) return false; else if (deleted.equalsIgnoreCase("true")) return true; else return false;   }
    public boolean isFinished() { if (finished==null) return false; else if (finished.equalsIgnoreCase("true")) return true; else return false;  }
    public boolean isNotifEnabled() { if (notifEnabled==null) return false; else if (notifEnabled.equalsIgnoreCase("1")) return true; else return false;  }

    public void setComplOrd(String aComplOrd) {        complOrd=aComplOrd;    }
    public void setCreationDate(double aCreationDate) {        creationDate=aCreationDate;    }
    public void setDeleted(boolean aDeleteFlag) {        if (aDeleteFlag) this.deleted="true"; else this.deleted="false";   }
    public void setDeleted(String deleted) {        this.deleted = deleted;    }
    public void setErrorMessage(String anErrorMessage) {        errorMessage=anErrorMessage;    }
    public void setFinished(boolean aFinished) {        if (aFinished) this.finished="true"; else this.finished="false";   }
    public void setFinished(String finished) {        this.finished = finished;    }
    public void setFinishedDate(double aFinishedDate) { finishedDate = aFinishedDate;}
    public void setGrdResume(String agrdResume) {        grdResume=agrdResume;    }
    public void setGridQty(double aGridQty) {        gridQty=aGridQty;    }
    public void setId(String anId) {        id=anId;    }
    public void setLast(double aLast) { last=aLast; }
    public void setMarket(String aMarket) {        market=aMarket;   }
    public void setMaxPrice(double aMaxPrice) {        maxPrice=aMaxPrice;    }
    public void setMinPrice(double aMinPrice) {        minPrice=aMinPrice;    }
    public void setNotifEnabled(boolean aNotifEnabled) {        if (aNotifEnabled) this.notifEnabled="1"; else this.notifEnabled="0";   }
    public void setNotifEnabled(String notifEnabled) {        this.notifEnabled = notifEnabled;    }
    public void setNumberOfGrids(int aNumberOfGrids) {        numberOfGrids=aNumberOfGrids;    }
    public void setStatus(int aStatus) {        status=aStatus;    }
    /**
     * Divides profit by investment, spreads the result over the run time counted in whole days
     * plus one, then scales it to 365 days as a percentage.
     */
    public double getAnnualizedReturn()
    {
        double tInvest = totalInvest;
        double gProfit = getGridProfit();

        // The long division happens before widening to double, so the clock is truncated to whole
        // seconds.
        double currentTimeInSec=System.currentTimeMillis() / 1000L;
        double startTimeInSec=creationDate;
        double finishedTimeInSec=finishedDate;
        int operationSeconds;
        if (finishedTimeInSec==0)// aun no ha finalizado, por lo tanto la duración es hasta ahora
        {
            operationSeconds=(int) (currentTimeInSec-startTimeInSec);
        }
        else
        {
            operationSeconds=(int) (finishedTimeInSec-startTimeInSec);

        }



        // operationSeconds/86400 is integer division, so partial days are dropped before adding
        // one. Example: profit 10, invest 1000 and a run of 183600 s give 2+1 = 3 days, and
        // 0.01/3*365*100 ≈ 121.67.
        final double ANNUAL_RETURN_PCT = (gProfit / tInvest) / (operationSeconds/86400+1) * 365 * 100;

        return ANNUAL_RETURN_PCT;


    }

    public void setStopLoss(double aStopLoss)
    {
        stopLoss=aStopLoss;
    }


    /**
     * Ascending price; getOpenSellOrders uses it so the lowest sell comes first.
     */
    public class GridItemPriceDownTopComparator implements Comparator<GridBotOrderItem>
    {
        @Override
        public int compare(GridBotOrderItem o1, GridBotOrderItem o2)
        {
            if (o1.getPrice() < o2.getPrice()) return -1;
            else if (o1.getPrice() > o2.getPrice()) return 1;
            else return 0;
        }

    }


    /**
     * Descending price; getOpenBuyOrders uses it so the highest buy comes first.
     */
    public class GridItemPriceTopDownComparator implements Comparator<GridBotOrderItem>
    {
        @Override
        public int compare(GridBotOrderItem o1, GridBotOrderItem o2)
        {
            if (o1.getPrice() > o2.getPrice()) return -1;
            else if (o1.getPrice() < o2.getPrice()) return 1;
            else return 0;
        }

    }

    /**
     * Descending finish timestamp, so the newest closed order sorts first.
     */
    public class GridItemFinishedTopDownComparator implements Comparator<GridBotOrderItem>
    {
        @Override
        public int compare(GridBotOrderItem o1, GridBotOrderItem o2)
        {
            if (o1.getFinishedTimestamp() > o2.getFinishedTimestamp()) return -1;
            else if (o1.getFinishedTimestamp() < o2.getFinishedTimestamp()) return 1;
            else return 0;
        }

    }



    /**
     * Builds one limit-type history entry per closed order, in the list's current order (newest
     * first after loadOrders), with BUY or SELL from isBuy and the market names upper-cased.
     */
    public ArrayList toOrderHistory()
    {
        ArrayList<OrderHistoryResponse> orderHistoryItemArray = new ArrayList<OrderHistoryResponse>();


             if (closedOrdersList != null)
             {
                 OrderHistoryResponse orderHistoryResponse=null;
                 for (GridBotOrderItem gridBotOrderItem: closedOrdersList)
                 {
                       orderHistoryResponse = new OrderHistoryResponse();
                       orderHistoryResponse.setIsBuy(gridBotOrderItem.isBuy());
                       orderHistoryResponse.setLimit(gridBotOrderItem.getPrice());
                       orderHistoryResponse.setQuantity(gridBotOrderItem.getQuantity());
                       orderHistoryResponse.setOrderUuid(gridBotOrderItem.getOrderId());
                       orderHistoryResponse.setExchange(market.toUpperCase());
                       orderHistoryResponse.setTradingMarket(tradingMarket.toUpperCase());

                    if (gridBotOrderItem.isBuy())   orderHistoryResponse.setOrderType("BUY");
                    else orderHistoryResponse.setOrderType("SELL");

                    orderHistoryResponse.setType("Limit");

                    try
                    {
                      long finishedTimestampSecondsEpoch = gridBotOrderItem.getFinishedTimestamp();
                     // A timestamp of 0 or less leaves the entry without a time. Seconds are
                     // multiplied by 1000 because Date takes milliseconds.
                     if (finishedTimestampSecondsEpoch > 0)
                     {
                         Date exchangeOrderDateTime = new Date((finishedTimestampSecondsEpoch * 1000));
                         orderHistoryResponse.setTimeStamp(mOrdersDateFormat.format(exchangeOrderDateTime));

                     }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();


                    }

                    orderHistoryItemArray.add(orderHistoryResponse);

                 }

             }


        return orderHistoryItemArray;

    }


    public void setStopLossFilledPrice(double aStopLossFilledPrice) {        stopLossFilledPrice=aStopLossFilledPrice;    }
    /**
     * Charges 0.1% of price times quantity on every closed order, buys and sells alike, so 2 units
     * at 100 cost 0.2. An empty list gives 0.
     */
    public double getFees()
    {

        double fees=0;
        double temp_fee=0;
        if(closedOrdersList != null)
        {
            for (GridBotOrderItem gridBotOrderItem : closedOrdersList)
            {
              temp_fee = gridBotOrderItem.getPrice()*gridBotOrderItem.getQuantity()*0.001;   // 0.1% fee per closed order
              fees=fees+temp_fee;

            }
        }

        return fees;
    }


    public void setStopLossQty(double aStopLossQty) {        stopLossQty=aStopLossQty;    }
    public int getCompletedSells() {        return completedSells;    }
    public void setTotalInvest(double aTotalInvest) { totalInvest=aTotalInvest; }
    public double getCreationDate() {        return creationDate;    }
    public void setTradingMarket(String aTradingMarket) {        tradingMarket=aTradingMarket;    }
    public String getDeleted() {        return deleted;    }
    public String getErrorMessage() {        return errorMessage;    }
    public String getFinished() {        return finished;    }
    public double getFinishedDate() {        return finishedDate;    }
    public String getGrdResume() {        return grdResume;    }
    public double getGridQty() {        return gridQty;    }
    public String getId() {        return id;    }
    public double getLast() {        return last;    }
    public String getMarket() {        return market;    }
    public double getMaxPrice() {        return maxPrice;    }
    public double getMinPrice() {        return minPrice;    }
    public String getNotifEnabled() {        return notifEnabled;    }
    public int getNumberOfGrids() {        return numberOfGrids;    }

    public ArrayList getOpenOrdersList() {        return openOrdersList;    }
    /**
     * Returns 0 when totalInvest is zero or negative, so no division by it happens here.
     */
    public double getProfitPercent()
    {
        double ProfitPercent=0;

        double gridProfit = getGridProfit();

        if (totalInvest>0)
        {
            ProfitPercent = (gridProfit / totalInvest) * 100;

        }

        return ProfitPercent;

    }


    /**
     * Copies the open buys into a new list, highest price first; the order objects themselves are
     * shared with openOrdersList.
     */
    public ArrayList getOpenBuyOrders()
    {
        ArrayList<GridBotOrderItem> openBuyOrdersItem = new ArrayList<GridBotOrderItem>();

            if (openOrdersList!=null)
            {
                for (GridBotOrderItem sm:openOrdersList )
                {
                    if (sm.isBuy()){openBuyOrdersItem.add(sm);}
                }
            }

        if(!openBuyOrdersItem.isEmpty()) Collections.sort(openBuyOrdersItem,new GridItemPriceTopDownComparator());
        return openBuyOrdersItem;
    }


    /**
     * Copies the open sells into a new list, lowest price first; the order objects are shared as
     * in getOpenBuyOrders.
     */
    public ArrayList getOpenSellOrders()
    {
        ArrayList<GridBotOrderItem> openSellOrdersItem = new ArrayList<GridBotOrderItem>();

        if (openOrdersList!=null)
        {
            for (GridBotOrderItem sm:openOrdersList )
            {
                if (!sm.isBuy()){openSellOrdersItem.add(sm);}
            }
        }

        if(!openSellOrdersItem.isEmpty()) Collections.sort(openSellOrdersItem,new GridItemPriceDownTopComparator());
        return openSellOrdersItem;
    }

    public int getStatus() { return status; }
    public double getStopLoss() { return stopLoss; }
    public double getStopLossFilledPrice() {        return stopLossFilledPrice;    }
    public double getStopLossQty() {        return stopLossQty;    }


}
