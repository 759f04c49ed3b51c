/*
 * Gson target whose result is a list of rows, each a list of strings with no column names, so
 * readers pick values by position.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

import java.util.ArrayList;

public class BYBHistoryTicksResponseOld extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ArrayList<ArrayList<String>> result;

    public BYBHistoryTicksResponseOld() {

    }

}
