/*
 * Holds one boolean that Gson maps from the JSON key dualSidePosition.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class PositionModeResponse {

    @SerializedName("dualSidePosition")
    private boolean dualSidePosition;

}
