/*
 * Gson target for a balance reply: the inherited base response fields plus a result object whose
 * balances list holds one entry per coin.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

import java.util.ArrayList;

public class BYBBalanceResponseOld extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private CurrencyBalanceResponseObject result;

    public class CurrencyBalanceResponseObject {
        @SerializedName("balances")
        ArrayList<CurrencyBalanceObject> balances;
    }

    public class CurrencyBalanceObject {
        @SerializedName("coin")
        String coin;
        @SerializedName("coinId")
        String coinId;
        @SerializedName("coinName")
        String coinName;
        /**
         * Total, free and locked stay as the JSON's text; nothing here converts them to numbers,
         * so callers must parse them.
         */
        @SerializedName("total")
        String total;
        @SerializedName("free")
        String free;
        @SerializedName("locked")
        String locked;
    }
}
