/*
 * Models the reply to an order-replace request. Its result carries the order's orderId and
 * orderLinkId, each null when absent, and the class defines no getters.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBReplaceOrderResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    private ReplaceOrderResponseObject result;

    public class ReplaceOrderResponseObject {
        @SerializedName("orderId")
        String orderId;
        @SerializedName("orderLinkId")
        String orderLinkId;
    }
}
