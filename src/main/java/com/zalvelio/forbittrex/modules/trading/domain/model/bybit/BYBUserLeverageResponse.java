/*
 * Holds a leverage reply whose "result" is a map from string keys to objects that each carry one
 * leverage number; nothing here exposes it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BYBUserLeverageResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private HashMap<String, UserLeverageResponseObject> result;

    public class UserLeverageResponseObject {

        /**
         * Parsed as a double, unlike the string fields in the sibling models.
         */
        @SerializedName("leverage") double leverage;
    }
}
