/*
 * Maps an order-book snapshot: a type string and a data array of levels. Each level has its price
 * kept as text, a double size, a side, a symbol and a double id, and no getters are declared.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOrderBookResponse extends BYBAPIResponseBaseObject {

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private ArrayList<BYBOrderBookItem> data;

    public class BYBOrderBookItem {

        @SerializedName("price")
        String price;

        @SerializedName("size")
        double size;

        @SerializedName("side")
        String side;

        @SerializedName("symbol")
        String symbol;

        @SerializedName("id")
        double id;
    }

}
