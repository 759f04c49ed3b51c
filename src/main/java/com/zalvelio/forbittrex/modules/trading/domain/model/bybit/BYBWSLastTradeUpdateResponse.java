/*
 * Holds one public trade from a stream update, using its single-letter JSON keys; only price and
 * symbol are exposed.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBWSLastTradeUpdateResponse {

    @SerializedName("T") private String timestamp;
    @SerializedName("s") private String symbol;
    @SerializedName("S") private String side;
    @SerializedName("v") private String size;
    @SerializedName("p") private String price;

    /**
     * Returns the price string as sent; null if "p" was absent.
     */
    public String getPrice() { return price; }
    public String getSymbol() { return symbol; }
}
