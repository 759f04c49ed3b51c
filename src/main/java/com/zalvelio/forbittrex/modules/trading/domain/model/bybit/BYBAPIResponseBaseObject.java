/*
 * Holds the retCode and retMsg pair that every reply type here inherits. isSuccess is true only
 * for retCode 0, which is also the value when the field is absent.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBAPIResponseBaseObject {

    @SerializedName("retCode")
    private int retCode;
    @SerializedName("retMsg")
    private String retMsg;

    public boolean isSuccess() {
        return (retCode == 0);
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

}
