/*
 * Maps the top-level symbol and price strings. They are marked @Expose so that Gson still includes
 * them when it is configured to handle only exposed fields.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BYBSymbolPriceResponse extends BYBAPIResponseBaseObject{

    @Expose
    @SerializedName("symbol")
    String symbol;

    @Expose
    @SerializedName("price")
    String price;
}
