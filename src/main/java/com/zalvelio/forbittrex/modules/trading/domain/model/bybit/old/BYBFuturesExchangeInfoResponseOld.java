/*
 * Gson target for a futures symbol list: each result entry becomes a FuturesExchangeInfo, whose
 * snake_case keys differ from the spot model's camelCase ones, and whose price, lot size and
 * leverage limits sit in three nested filter objects.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

import java.util.ArrayList;

public class BYBFuturesExchangeInfoResponseOld extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ArrayList<FuturesExchangeInfo> result;

    public class FuturesExchangeInfo {
        @SerializedName("alias")
        private String alias;
        @SerializedName("base_currency")
        private String baseCurrency;
        @SerializedName("leverage_filter")
        private LeverageFilter leverageFilter;
        @SerializedName("lot_size_filter")
        private LotSizeFilter lotSizeFilter;
        /**
         * Fees are kept as strings, so callers must parse them before any arithmetic.
         */
        @SerializedName("maker_fee")
        private String makerFee;
        @SerializedName("name")
        private String name;
        @SerializedName("price_filter")
        private PriceFilter priceFilter;
        @SerializedName("price_scale")
        private int priceScale;
        @SerializedName("quote_currency")
        private String quoteCurrency;
        @SerializedName("taker_fee")
        private String takerFee;

        /**
         * All three price bounds stay strings, while LotSizeFilter below uses doubles, so code
         * reading both filters must convert them differently.
         */
        public class PriceFilter {
            @SerializedName("max_price")
            private String maxPrice;
            @SerializedName("min_price")
            private String minPrice;
            @SerializedName("tick_size")
            private String tickSize;
        }

        /**
         * Quantity limits and the step are doubles, so a step such as 0.001 may not be exact in
         * binary.
         */
        public class LotSizeFilter {
            @SerializedName("max_trading_qty")
            private double maxTradingQty;
            @SerializedName("min_trading_qty")
            private double minTradingQty;
            @SerializedName("qty_step")
            private double qtyStep;
        }

        /**
         * leverage_step is a string, but the two leverage bounds are doubles.
         */
        public class LeverageFilter {
            @SerializedName("leverage_step")
            private String leverageStep;
            @SerializedName("max_leverage")
            private double maxLeverage;
            @SerializedName("min_leverage")
            private double minLeverage;
        }
    }

    public BYBFuturesExchangeInfoResponseOld() {

    }

}
