/*
 * Models a reply whose result is a JSON array of BYBPositionsResponse.PositionObject records, with
 * no accessors.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBPositionsUSDTPerpResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private ArrayList<BYBPositionsResponse.PositionObject> result;
}
