/*
 * Gson model mapping a "rates" object of codes to entries with a rate and a long timestamp, sorted
 * by code.
 */
package com.zalvelio.forbittrex.modules.currencies.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

public class FiatExchange3 {

    public class FiatDataObject{
        @SerializedName("rate")
        double rate;

        @SerializedName("timestamp")
        long timestamp;
    }

    @SerializedName("rates")
    public TreeMap<String, FiatDataObject> rates;
}
