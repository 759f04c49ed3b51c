/*
 * Holds one position update from a websocket stream, with every value kept as the string the JSON
 * carried. Six getters expose symbol, side, size, average price, leverage and unrealised PnL as
 * those strings. Three predicates read positionIdx to tell one-way positions from the buy and sell
 * legs of a hedged position. Fields without getters are filled by Gson but not read here.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBWSPositionUpdateResponse {
    /**
     * Must be present before any is* predicate runs. Those predicates call equalsIgnoreCase on
     * this field, so a null value throws NullPointerException.
     */
    @SerializedName("positionIdx") String positionIdx;
    @SerializedName("tradeMode") String tradeMode;
    @SerializedName("riskId") String riskId;
    @SerializedName("riskLimitValue") String riskLimitValue;
    @SerializedName("symbol") String symbol;
    @SerializedName("side") String side;
    @SerializedName("size") String size;
    @SerializedName("avgPrice") String avgPrice;
    @SerializedName("leverage") String leverage;
    @SerializedName("positionValue") String positionValue;
    @SerializedName("positionBalance") String positionBalance;
    @SerializedName("markPrice") String markPrice;
    @SerializedName("positionIM") String positionIM;
    @SerializedName("positionMM") String positionMM;
    @SerializedName("takeProfit") String takeProfit;
    @SerializedName("stopLoss") String stopLoss;
    @SerializedName("trailingStop") String trailingStop;
    @SerializedName("unrealisedPnl") String unrealisedPnl;
    @SerializedName("cumRealisedPnl") String cumRealisedPnl;
    @SerializedName("createdTime") String createdTime;
    @SerializedName("updatedTime") String updatedTime;
    @SerializedName("tpslMode") String tpslMode;
    @SerializedName("liqPrice") String liqPrice;
    @SerializedName("bustPrice") String bustPrice;
    @SerializedName("seq") String seq;
    @SerializedName("isReduceOnly") String isReduceOnly;
    @SerializedName("mmrSysUpdateTime") String mmrSysUpdateTime;
    @SerializedName("leverageSysUpdatedTime") String leverageSysUpdatedTime;
    @SerializedName("autoAddMargin") String autoAddMargin;
    @SerializedName("adlRankIndicator") String adlRankIndicator;
    @SerializedName("positionStatus") String positionStatus;

    public String getAvgPrice() { return avgPrice; }
    public String getLeverage() { return leverage; }
    public String getSide() { return side; }
    public String getSize() { return size; }
    public String getSymbol() { return symbol; }
    public String getUnrealisedPnl() { return unrealisedPnl; }

    /**
     * "1" gives true here, "2" satisfies isHedgeSell, and "0" satisfies isOneWay. Each value
     * matches exactly one of the three, and any other string makes all three false.
     */
    public boolean isHedgeBuy() { return positionIdx.equalsIgnoreCase("1"); }
    public boolean isHedgeSell() { return positionIdx.equalsIgnoreCase("2"); }
    public boolean isOneWay() { return positionIdx.equalsIgnoreCase("0"); }
}
