/*
 * Has the same array-of-wrappers shape as BYBAllPositionsInvFuturesResponse, and its result
 * elements are typed with that class's PositionObjectAux. The nested class below repeats the data
 * and is_valid fields.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBAllPositionsUSDTPerpResponse extends BYBAPIResponseBaseObject{
    @SerializedName("result")
    private ArrayList<BYBAllPositionsInvFuturesResponse.PositionObjectAux> result;

    public class PositionObjectAux {
        @SerializedName("data")
        BYBPositionsResponse.PositionObject data;
        @SerializedName("is_valid")
        boolean isValid;
    }
}
