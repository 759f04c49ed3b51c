/*
 * Maps a balance reply whose result is a JSON object keyed by string, with each value a
 * CurrencyBalanceResponseObject. Those objects hold snake_case fields as doubles. getResult
 * returns the map under its raw type, or null when the reply had no result. getAvailableBalance is
 * the only per-entry accessor.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BYBFuturesBalanceResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private HashMap<String, CurrencyBalanceResponseObject> result;

    public HashMap getResult() {
        return result;
    }

    /**
     * A key missing from the reply leaves its field at 0.0, which cannot be told apart from a real
     * zero.
     */
    public class CurrencyBalanceResponseObject {
        @SerializedName("equity")
        double equity;
        @SerializedName("order_margin")
        double orderMargin;
        @SerializedName("realised_pnl")
        double realisedPnl;
        @SerializedName("available_balance")
        double availableBalance;
        @SerializedName("position_margin")
        double positionMargin;
        @SerializedName("cum_realised_pnl")
        double cumRealisedPnl;
        @SerializedName("used_margin")
        double usedMargin;
        @SerializedName("unrealised_pnl")
        double unrealisedPnl;
        @SerializedName("wallet_balance")
        double walletBalance;

        public double getAvailableBalance() {
            return availableBalance;
        }
    }
}
