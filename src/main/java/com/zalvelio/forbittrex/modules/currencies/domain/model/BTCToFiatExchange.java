/*
 * Gson model for a nested result.bpi.USD.rate_float price; mLast has no annotation, so Gson maps
 * it by its own field name.
 */
package com.zalvelio.forbittrex.modules.currencies.domain.model;

import com.google.gson.annotations.SerializedName;

public class BTCToFiatExchange {

    public class Result{
        @SerializedName("bpi")
        BPI bpi;

    }

    public class BPI{
        @SerializedName("USD")
        USD usd;
    }

    public class USD{
        @SerializedName("rate_float")
        double rateFloat;

    }

    @SerializedName("result")
    public Result result;
    public double mLast;
}
