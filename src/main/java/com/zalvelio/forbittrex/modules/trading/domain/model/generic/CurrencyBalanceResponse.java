/*
 * Gson target for one currency's balance entry, mapping the capitalised JSON keys Currency,
 * Available and Balance onto three fields that the setters can also overwrite.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

/***

 Generic balance response

 ***/
public class CurrencyBalanceResponse {

    /**
     * The currency code can be set, but this class offers no getter for it.
     */
    @SerializedName("Currency")
    String currency;
    @SerializedName("Available")
    double available;
    @SerializedName("Balance")
    double balance;

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double mAvailable) {
        this.available = mAvailable;
    }

    public void setBalance(double mBalance) {
        this.balance = mBalance;
    }

    public void setCurrency(String mCurrency) {
        this.currency = mCurrency;
    }

    public double getBalance() {
        return balance;
    }
}
