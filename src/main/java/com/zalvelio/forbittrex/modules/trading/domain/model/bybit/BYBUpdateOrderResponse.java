/*
 * Reply to an order amendment; the orderId and orderLinkId under result are deserialized but have
 * no getters.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBUpdateOrderResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private BYBCancelOrderResponseObject result;

    /**
     * Gson fills this nested type from the "result" object.
     */
    public class BYBCancelOrderResponseObject {

        @SerializedName("orderId") String orderId;
        @SerializedName("orderLinkId") String orderLinkId;
    }
}
