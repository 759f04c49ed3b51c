/*
 * Models a reply whose result is an array of wrappers, each pairing a
 * BYBPositionsResponse.PositionObject with an is_valid flag.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBPositionsInvFuturesResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private ArrayList<PositionObjectAux> result;


    public class PositionObjectAux {
        @SerializedName("data")
        BYBPositionsResponse.PositionObject data;
        /**
         * This is a primitive boolean, so a missing is_valid key reads as false.
         */
        @SerializedName("is_valid")
        boolean isValid;

    }
}
