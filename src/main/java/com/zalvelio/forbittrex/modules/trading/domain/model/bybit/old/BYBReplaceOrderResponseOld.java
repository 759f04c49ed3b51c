/*
 * Gson target for a replace-order reply whose result carries an order_id and a stop_order_id.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

public class BYBReplaceOrderResponseOld extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private OrderReplaceResponseObject result;

    public class OrderReplaceResponseObject {
        @SerializedName("order_id")
        String orderId;

        /**
         * Either id stays null when its key is absent from the JSON.
         */
        @SerializedName("stop_order_id")
        String stopOrderId;
    }
}
