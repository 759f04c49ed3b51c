/*
 * Gson target mapping the capitalised Currency, Balance and Available keys to a currency code and
 * two double amounts.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("Currency")
    String currency;

    @SerializedName("Balance")
    double balance;

    @SerializedName("Available")
    double available;
}
