/*
 * Maps a positions reply, whose top-level key is data rather than result, into a list with one
 * object per position. Each object copies its JSON keys one-to-one into private fields. The id,
 * symbol and settle currency are text, prices, costs, margins and profit figures are doubles,
 * timestamps are longs and flags are booleans. Neither class declares a getter.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOpenPositionsResponse extends BYBAPIResponseBaseObject {

    public class DataResponseObject {

        @SerializedName("id")
        private String id;

        @SerializedName("avgEntryPrice")
        private double avgEntryPrice;

        @SerializedName("symbol")
        private String symbol;

        @SerializedName("currentQty")
        private double currentQty;

        /**
         * isInverse, crossMode, autoDeposit and isOpen read JSON true or false; a missing key
         * reads as false, the same as an explicit false.
         */
        @SerializedName("isInverse")
        private boolean isInverse;

        @SerializedName("settleCurrency")
        private String settleCurrency;

        @SerializedName("realLeverage")
        private double realLeverage;

        @SerializedName("crossMode")
        private boolean crossMode;

        @SerializedName("posCross")
        private double posCross;

        @SerializedName("delevPercentage")
        private double delevPercentage;

        /**
         * These longs need whole JSON numbers; a fractional or out-of-range value makes Gson
         * reject the whole reply.
         */
        @SerializedName("openingTimestamp")
        private long openingTimestamp;

        @SerializedName("currentTimestamp")
        private long currentTimestamp;

        @SerializedName("posCost")
        private double posCost;

        @SerializedName("posComm")
        private double posComm;

        @SerializedName("posLoss")
        private double posLoss;

        @SerializedName("markPrice")
        private double markPrice;

        @SerializedName("markValue")
        private double markValue;

        @SerializedName("posMargin")
        private double posMargin;

        @SerializedName("maintMargin")
        private double maintMargin;

        @SerializedName("realisedPnl")
        private double realisedPnl;

        @SerializedName("liquidationPrice")
        private double liquidationPrice;

        @SerializedName("bankruptPrice")
        private double bankruptPrice;

        @SerializedName("posMaint")
        private double posMaint;

        @SerializedName("maintMarginReq")
        private double maintMarginReq;

        @SerializedName("riskLimit")
        private double riskLimit;

        @SerializedName("currentCost")
        private double currentCost;

        @SerializedName("unrealisedCost")
        private double unrealisedCost;

        @SerializedName("realisedGrossCost")
        private double realisedGrossCost;

        @SerializedName("realisedCost")
        private double realisedCost;

        @SerializedName("posInit")
        private double posInit;

        @SerializedName("currentComm")
        private double currentComm;

        @SerializedName("realisedGrossPnl")
        private double realisedGrossPnl;

        @SerializedName("autoDeposit")
        private boolean autoDeposit;

        @SerializedName("unrealisedPnl")
        private double unrealisedPnl;

        @SerializedName("unrealisedPnlPcnt")
        private double unrealisedPnlPcnt;

        @SerializedName("unrealisedRoePcnt")
        private double unrealisedRoePcnt;

        @SerializedName("isOpen")
        private boolean isOpen;


    }

    /**
     * Null when the reply has no data key, and an empty list when it holds [].
     */
    @SerializedName("data")
    private ArrayList<DataResponseObject> data;
}
