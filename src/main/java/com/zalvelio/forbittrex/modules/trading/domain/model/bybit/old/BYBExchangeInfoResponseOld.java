/*
 * Gson target for a spot symbol list: the result array becomes one ExchangeInfo per symbol, keyed
 * by the camelCase JSON names given in the annotations.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

import java.util.ArrayList;

public class BYBExchangeInfoResponseOld  extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ArrayList<ExchangeInfo> result;

    public class ExchangeInfo {
        @SerializedName("alias")
        private String alias;
        @SerializedName("baseCurrency")
        private String baseCurrency;
        /**
         * Precisions and trade limits are held as doubles, unlike the string amounts in the
         * balance reply, so Gson must find numeric values under these keys.
         */
        @SerializedName("basePrecision")
        private double basePrecision;
        /**
         * innovation and showStatus are read as JSON booleans.
         */
        @SerializedName("innovation")
        private boolean innovation;
        @SerializedName("maxTradeAmount")
        private double maxTradeAmount;
        @SerializedName("maxTradeQuantity")
        private double maxTradeQuantity;
        @SerializedName("minPricePrecision")
        private double minPricePrecision;
        @SerializedName("minTradeAmount")
        private double minTradeAmount;
        @SerializedName("minTradeQuantity")
        private double minTradeQuantity;
        @SerializedName("name")
        private String name;
        @SerializedName("quoteCurrency")
        private String quoteCurrency;
        @SerializedName("quotePrecision")
        private double quotePrecision;
        @SerializedName("showStatus")
        private boolean showStatus;
    }
}
