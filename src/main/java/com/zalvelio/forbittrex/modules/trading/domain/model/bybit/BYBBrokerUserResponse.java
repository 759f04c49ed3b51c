/*
 * Deserializes a reply whose result holds a list of account balance entries, reusing
 * BYBBalanceResponse.BalanceResponseObject for its elements. The nested BalanceResponseObject here
 * repeats that shape, with its coin list typed as BYBBalanceResponse.CurrencyBalanceObject.
 * Neither class adds accessors, so the fields are read from within the package.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBBrokerUserResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    BrokerResultItemResponse result;

    /**
     * Each element carries the same string amounts and account type as an entry in a balance
     * reply.
     */
    public class BrokerResultItemResponse {
        @SerializedName("list")
        ArrayList<BYBBalanceResponse.BalanceResponseObject> list;
    }

    public class BalanceResponseObject {
        @SerializedName("totalEquity")
        String totalEquity;
        @SerializedName("accountIMRate")
        String accountIMRate;
        @SerializedName("totalMarginBalance")
        String totalMarginBalance;
        @SerializedName("totalPerpUPL")
        String totalPerpUPL;
        @SerializedName("accountMMRate")
        String accountMMRate;
        @SerializedName("totalWalletBalance")
        String totalWalletBalance;
        @SerializedName("accountLTV")
        String accountLTV;
        @SerializedName("totalMaintenanceMargin")
        String totalMaintenanceMargin;
        @SerializedName("coin")
        ArrayList<BYBBalanceResponse.CurrencyBalanceObject> balances;
        @SerializedName("accountType")
        String accountType;
        @SerializedName("totalAvailableBalance")
        String totalAvailableBalance;
    }
}
