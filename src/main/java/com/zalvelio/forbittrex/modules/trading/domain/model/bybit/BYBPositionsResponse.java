/*
 * Models a reply whose result is a single position object with snake_case JSON keys and no
 * getters. Its PositionObject is reused by BYBPositionsInvFuturesResponse and
 * BYBPositionsUSDTPerpResponse.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBPositionsResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private PositionObject result;

    public class PositionObject {
        @SerializedName("symbol")
        String symbol;
        @SerializedName("leverage")
        String leverage;
        @SerializedName("auto_add_margin")
        String autoAddMargin;
        @SerializedName("liq_price")
        String liqPrice;
        /**
         * This is a primitive boolean, so a missing is_isolated key leaves it false.
         */
        @SerializedName("is_isolated")
        boolean isIsolated;
        @SerializedName("occ_closing_fee")
        String occClosingFee;
        @SerializedName("take_profit")
        String takeProfit;
        @SerializedName("position_value")
        String positionValue;
        /**
         * This is an int, unlike the string positionIdx in BYBPositionInfoResponse. Gson rejects a
         * non-numeric value here, and a missing key leaves it 0.
         */
        @SerializedName("position_idx")
        int positionIdx;
        @SerializedName("realised_pnl")
        String realisedPnl;
        @SerializedName("order_margin")
        String orderMargin;
        @SerializedName("side")
        String side;
        @SerializedName("created_at")
        String createdAt;
        /**
         * This is a double, so a missing size key reads as 0.0.
         */
        @SerializedName("size")
        double size;
        @SerializedName("entry_price")
        String entryPrice;
        @SerializedName("unrealised_pnl")
        String unrealisedPnl;
        @SerializedName("stop_loss")
        String stopLoss;
        @SerializedName("wallet_balance")
        String walletBalance;
        @SerializedName("trailing_stop")
        String trailingStop;
        @SerializedName("position_margin")
        String positionMargin;
    }
}
