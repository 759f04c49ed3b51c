/*
 * Gson maps the ret_code and ret_msg keys onto these two private fields, which nothing here reads.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;

public class BYBAPIResponseBaseObjectOld {

    @SerializedName("ret_code")
    private int retCode;

    @SerializedName("ret_msg")
    private String retMsg;
}
