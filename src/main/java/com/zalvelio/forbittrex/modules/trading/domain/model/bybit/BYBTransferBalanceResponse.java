/*
 * Wraps the reply to a balance transfer, exposing only its message text; the transfer id under
 * result has no getter.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBTransferBalanceResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private BYBTransferBalanceObject result;

    public class BYBTransferBalanceObject {

        @SerializedName("transfer_id") String transferId;
    }

    /**
     * Delegates to the inherited getRetMsg.
     */
    public String getMessage() {
        return getRetMsg();
    }
}
