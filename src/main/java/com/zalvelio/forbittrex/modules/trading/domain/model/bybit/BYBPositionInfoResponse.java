/*
 * Models the JSON body of a position-list reply for Gson. result holds a list of position records
 * and a nextPageCursor. getPositions and getFirstPosition unwrap that list; when nothing came
 * back, getPositions returns an empty list and getFirstPosition returns null. Each position keeps
 * every value as the raw JSON string. The is... helpers classify positionIdx, autoAddMargin and
 * tradeMode by comparing them with the strings "0", "1" and "2".
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBPositionInfoResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private PositionsResultObject result;

    /**
     * Returns null when result or its list is null or empty, so callers must null-check. Otherwise
     * it returns the element at index 0, which in a reply with several positions is just the first
     * one listed.
     */
    public PositionObject getFirstPosition() {
        PositionObject position = null;
        if (result != null){
            if (result.list != null && !result.list.isEmpty()){
                position = result.list.get(0);
            }
        }
        return position;
    }

    /**
     * Falls back to a new empty list; a non-empty deserialized list is returned as the same
     * instance.
     */
    public ArrayList<PositionObject> getPositions() {
        ArrayList<PositionObject> positions = new ArrayList<>();
        if (result != null){
            if (result.list != null && !result.list.isEmpty()){
                positions = result.list;
            }
        }
        return positions;
    }

    /**
     * Null when the JSON had no result key.
     */
    public PositionsResultObject getResult() {
        return result;
    }

    /**
     * Both fields are null when their keys are missing from the JSON.
     */
    public class PositionsResultObject {
        @SerializedName("list")
        ArrayList<PositionObject> list;
        @SerializedName("nextPageCursor")
        String nextPageCursor;
    }
    /**
     * One position. Unlike BYBPositionsResponse.PositionObject, it reads camelCase JSON keys and
     * stores every value as a string, including size and positionIdx.
     */
    public class PositionObject {
        @SerializedName("symbol")
        String symbol;
        @SerializedName("leverage")

        String leverage;
        @SerializedName("autoAddMargin")

        String autoAddMargin;
        @SerializedName("avgPrice")

        String avgPrice;
        @SerializedName("liqPrice")

        String liqPrice;
        @SerializedName("riskLimitValue")

        String riskLimitValue;
        @SerializedName("takeProfit")

        String takeProfit;
        @SerializedName("positionValue")

        String positionValue;
        @SerializedName("positionIdx")

        String positionIdx;
        @SerializedName("riskId")

        String riskId;
        @SerializedName("trailingStop")

        String trailingStop;
        @SerializedName("unrealisedPnl")

        String unrealisedPnl;
        @SerializedName("markPrice")

        String markPrice;
        @SerializedName("adlRankIndicator")

        String adlRankIndicator;
        @SerializedName("cumRealisedPnl")

        String cumRealisedPnl;
        @SerializedName("positionMM")

        String positionMM;
        @SerializedName("createdTime")

        String createdTime;
        @SerializedName("positionIM")

        String positionIM;
        @SerializedName("updatedTime")

        String updatedTime;
        @SerializedName("side")
        String side;
        @SerializedName("bustPrice")

        String bustPrice;
        @SerializedName("size")

        String size;
        @SerializedName("positionStatus")

        String positionStatus;
        @SerializedName("positionBalance")

        String positionBalance;
        @SerializedName("leverageSysUpdatedTime")

        String leverageSysUpdatedTime;
        @SerializedName("mmrSysUpdateTime")

        String mmrSysUpdateTime;
        @SerializedName("stopLoss")

        String stopLoss;
        @SerializedName("tradeMode")

        String tradeMode;
        @SerializedName("seq")

        String seq;
        @SerializedName("isReduceOnly")

        String isReduceOnly;
        @SerializedName("tpslMode")

        String tpslMode;

        public String getAutoAddMargin() {
            return autoAddMargin;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getCumRealisedPnl() {
            return cumRealisedPnl;
        }

        public String getLeverage() {
            return leverage;
        }

        public String getLiqPrice() {
            return liqPrice;
        }

        public String getMarkPrice() {
            return markPrice;
        }

        public String getPositionBalance() {
            return positionBalance;
        }

        public String getPositionIM() {
            return positionIM;
        }

        public String getPositionIdx() {
            return positionIdx;
        }

        public String getPositionMM() {
            return positionMM;
        }

        public String getPositionValue() {
            return positionValue;
        }

        public String getSide() {
            return side;
        }

        public String getSize() {
            return size;
        }

        public String getStopLoss() {
            return stopLoss;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTakeProfit() {
            return takeProfit;
        }

        public String getTrailingStop() {
            return trailingStop;
        }

        public String getUnrealisedPnl() {
            return unrealisedPnl;
        }

        /**
         * True only for the string "1". autoAddMargin must be non-null, because the field is the
         * receiver of the call: a missing key makes this throw NullPointerException.
         */
        public boolean isAutoAddMargin() {
            return autoAddMargin.equalsIgnoreCase("1");
        }

        /**
         * positionIdx "1" counts as the hedge buy side. This method and the next two throw
         * NullPointerException if positionIdx was absent from the JSON.
         */
        public boolean isHedgeBuy() {
            return positionIdx.equalsIgnoreCase("1");
        }

        /**
         * positionIdx "2" counts as the hedge sell side.
         */
        public boolean isHedgeSell() {
            return positionIdx.equalsIgnoreCase("2");
        }

        /**
         * positionIdx "0" counts as one-way; any other value, such as "1", gives false.
         */
        public boolean isOneWay() {
            return positionIdx.equalsIgnoreCase("0");
        }

        /**
         * tradeMode "1" counts as isolated, and any other string, including "0", as not isolated.
         * Throws NullPointerException when tradeMode is null.
         */
        public boolean isIsolatedMargin() {
            return tradeMode.equalsIgnoreCase("1");
        }
    }
}
