/*
 * Maps an order creation reply and exposes the new order's orderId and orderLinkId.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBCreateOrderResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private CreateOrderResponseObject result;

    /**
     * An empty string means the reply had no result, while null means a result arrived without an
     * orderId. getOrderLinkId follows the same rule.
     */
    public String getOrderId() {
        if (result != null) {
            return result.orderId;
        }

        return "";
    }

    public String getOrderLinkId() {
        if (result != null) {
            return result.orderLinkId;
        }

        return "";
    }

    public CreateOrderResponseObject getResult() {
        return result;
    }

    public class CreateOrderResponseObject {
        @SerializedName("orderId")
        String orderId;
        @SerializedName("orderLinkId")
        String orderLinkId;

        public String getOrderId() {
            return orderId;
        }
    }
}
