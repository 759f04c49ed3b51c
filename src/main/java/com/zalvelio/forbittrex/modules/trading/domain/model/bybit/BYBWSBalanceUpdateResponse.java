package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds one account balance update from a websocket stream. It carries account-wide totals and
 * ratios plus a per-coin list, all kept as the strings the JSON carried. Gson fills the fields
 * directly by their serialized names. Only the per-coin list has a getter, and inside it only five
 * values are exposed. Any numeric parsing is left to callers.
 */
public class BYBWSBalanceUpdateResponse {

    @SerializedName("accountIMRate") String accountIMRate;
    @SerializedName("accountLTV") String accountLTV;
    @SerializedName("accountMMRate") String accountMMRate;
    @SerializedName("accountType") String accountType;
    /**
     * The JSON key "coin" maps to this list of per-coin balances; the nested type also has its own
     * field named "coin".
     */
    @SerializedName("coin") ArrayList<CurrencyBalanceObject> balances;
    @SerializedName("totalAvailableBalance") String totalAvailableBalance;
    @SerializedName("totalEquity") String totalEquity;
    @SerializedName("totalMaintenanceMargin") String totalMaintenanceMargin;
    @SerializedName("totalMarginBalance") String totalMarginBalance;
    @SerializedName("totalPerpUPL") String totalPerpUPL;
    @SerializedName("totalWalletBalance") String totalWalletBalance;

    /**
     * Returns the deserialized list itself, not a copy, and null if the update had no "coin" key.
     */
    public ArrayList<CurrencyBalanceObject> getBalances() { return balances; }

    /**
     * Per-coin balance figures. Absent keys stay null, and the getters return that null unchanged.
     */
    public class CurrencyBalanceObject {

        @SerializedName("availableToBorrow") String availableToBorrow;
        @SerializedName("availableToWithdraw") String availableToWithdraw;
        @SerializedName("totalOrderIM") String totalOrderIM;
        @SerializedName("equity") String equity;
        @SerializedName("totalPositionMM") String totalPositionMM;
        @SerializedName("usdValue") String usdValue;
        @SerializedName("unrealisedPnl") String unrealisedPnl;
        @SerializedName("borrowAmount") String borrowAmount;
        @SerializedName("spotHedgingQty") String spotHedgingQty;
        @SerializedName("totalPositionIM") String totalPositionIM;
        @SerializedName("walletBalance") String walletBalance;
        @SerializedName("cumRealisedPnl") String cumRealisedPnl;
        @SerializedName("locked") String locked;
        @SerializedName("marginCollateral") String marginCollateral;
        @SerializedName("collateralSwitch") String collateralSwitch;
        /**
         * Coin symbol string, read through getCoin.
         */
        @SerializedName("coin") String coin;

        public String getCoin() { return coin; }
        public String getEquity() { return equity; }
        /**
         * Returns locked as sent, with no conversion to a number.
         */
        public String getLocked() { return locked; }
        public String getTotalOrderIM() { return totalOrderIM; }
        /**
         * Together with getTotalOrderIM, exposes the two initial-margin figures for this coin,
         * both as raw strings.
         */
        public String getTotalPositionIM() { return totalPositionIM; }
    }
}
