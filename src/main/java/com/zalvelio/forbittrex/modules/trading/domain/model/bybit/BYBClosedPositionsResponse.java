/*
 * Reads a page of closed position records, where the result holds a list of records and a
 * nextPageCursor string. getPositionList gives callers that list or an empty one, never null. Each
 * PositionObject exposes its prices, sizes, PnL and timestamps as the strings received, and isBuy
 * turns the side into a boolean. The cursor is reached through getResult().getNextPageCursor(),
 * and getResult itself may return null.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBClosedPositionsResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private PositionsResultObject result;

    /**
     * Returns the response's own list object when it has entries, so changes to the returned list
     * also change this response. A null result, a null list or an empty list each give a new empty
     * list.
     */
    public ArrayList getPositionList() {
        if ((result != null) && (result.list != null) && !result.list.isEmpty()) {
            return result.list;
        }

        return new ArrayList<PositionObject>();
    }

    public PositionsResultObject getResult() {
        return result;
    }

    /**
     * Numeric values such as qty, closedPnl and avgExitPrice stay strings, so the caller must
     * parse them before doing any arithmetic.
     */
    public class PositionObject {
        @SerializedName("symbol")
        String symbol;
        @SerializedName("orderType")
        String orderType;
        @SerializedName("leverage")
        String leverage;
        @SerializedName("updatedTime")
        String updatedTime;
        @SerializedName("side")
        String side;
        @SerializedName("orderId")
        String orderId;
        @SerializedName("closedPnl")
        String closedPnl;
        @SerializedName("avgEntryPrice")
        String avgEntryPrice;
        @SerializedName("qty")
        String qty;
        @SerializedName("cumEntryValue")
        String cumEntryValue;
        @SerializedName("createdTime")
        String createdTime;
        @SerializedName("orderPrice")
        String orderPrice;
        @SerializedName("closedSize")
        String closedSize;
        @SerializedName("avgExitPrice")
        String avgExitPrice;
        @SerializedName("execType")
        String execType;
        @SerializedName("cumExitValue")
        String cumExitValue;
        @SerializedName("fillCount")
        String fillCount;

        public String getAvgEntryPrice() {
            return avgEntryPrice;
        }

        public String getAvgExitPrice() {
            return avgExitPrice;
        }

        public String getClosedPnl() {
            return closedPnl;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getQty() {
            return qty;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getLeverage() {
            return leverage;
        }

        public String getExecType() {
            return execType;
        }

        public String getCumEntryValue() {
            return cumEntryValue;
        }

        public String getCumExitValue() {
            return cumExitValue;
        }

        /**
         * Matches "Buy" ignoring case. A null side or any other value, such as "Sell", gives
         * false.
         */
        public boolean isBuy() {
            return "Buy".equalsIgnoreCase(side);
        }
    }

    public class PositionsResultObject {
        @SerializedName("list")
        ArrayList<PositionObject> list;
        @SerializedName("nextPageCursor")
        String nextPageCursor;

        public String getNextPageCursor() {
            return nextPageCursor;
        }
    }
}
