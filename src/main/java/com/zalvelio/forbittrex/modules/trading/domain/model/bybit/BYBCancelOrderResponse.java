/*
 * Maps a single-order cancel reply whose result holds an orderId and an orderLinkId, both kept as
 * strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBCancelOrderResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private BYBCancelOrderResponseObject result;

    public class BYBCancelOrderResponseObject {
        @SerializedName("orderId")
        String orderId;
        @SerializedName("orderLinkId")
        String orderLinkId;
    }
}
