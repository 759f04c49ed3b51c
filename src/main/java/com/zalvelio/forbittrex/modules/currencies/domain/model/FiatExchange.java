/*
 * Gson model for one currency's entry in a rate response, stored by the repository under its
 * lowercase code.
 */
package com.zalvelio.forbittrex.modules.currencies.domain.model;

import com.google.gson.annotations.SerializedName;

public class FiatExchange {
    @SerializedName("code")
    public String code;

    @SerializedName("alphaCode")
    public String alphaCode;

    @SerializedName("numericCode")
    public String numericCode;

    @SerializedName("name")
    public String name;

    @SerializedName("date")
    public String date;

    /**
     * Rate relative to USD: the repository inserts USD itself at 1.0 and divides or scales by
     * these values.
     */
    @SerializedName("rate")
    public double rate;

    public double getRate() {
        return rate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
