/*
 * Reads the server clock from a reply whose result carries the timeSecond and timeNano strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import app.util.MarketFormatUtils;

public class BYBServerTimeResponse extends BYBAPIResponseBaseObject{

    @SerializedName("result")
    ServerTimeItemResponse result;

    /**
     * Returns 0 when result is null; otherwise it parses the seconds string with
     * MarketFormatUtils.parseLongOrZero. timeNano is not read, so the value has whole-second
     * precision.
     */
    public long getServerTime(){
        long serverTime = 0;
        if (result != null){
            serverTime = MarketFormatUtils.parseLongOrZero(result.timeSecond);
        }
        return serverTime;
    }

    public class ServerTimeItemResponse {
        @SerializedName("timeSecond")
        String timeSecond;
        @SerializedName("timeNano")
        String timeNano;
    }
}
