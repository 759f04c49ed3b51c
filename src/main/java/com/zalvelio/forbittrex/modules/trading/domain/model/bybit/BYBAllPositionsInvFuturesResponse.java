/*
 * Deserializes a position list reply whose result is an array of wrappers, each pairing a position
 * object from BYBPositionsResponse with an is_valid flag. It has no accessors.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBAllPositionsInvFuturesResponse extends BYBAPIResponseBaseObject{
    @SerializedName("result")
    private ArrayList<PositionObjectAux> result;

    public class PositionObjectAux {
        @SerializedName("data")
        BYBPositionsResponse.PositionObject data;
        @SerializedName("is_valid")
        boolean isValid;
    }
}
