/*
 * Gson model mapping a "rates" object of codes to numbers, sorted by key.
 */
package com.zalvelio.forbittrex.modules.currencies.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

public class FiatExchange2 {

    @SerializedName("rates")
    public TreeMap<String, Double> rates;
}
