/*
 * Maps a futures instrument-info reply with Gson. The result object holds a category and a list of
 * per-symbol records, and each record carries nested leverage, price and lot-size filters. Besides
 * plain getters, each record turns its numeric steps into decimal-place counts. It prints the step
 * with up to eight decimals, drops the separator and finds a marker digit. getLotSizeIndex reads
 * qtyStep and looks for a 1, while getPriceTickIndex and getPriceHalfTickIndex read tickSize and
 * look for a 5 first. Several methods are aliases that return the same value under a second name.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BYBFuturesExchangeInfoResponse extends BYBAPIResponseBaseObject {

    /**
     * Stays null when the reply has no result key; getList checks for that, and
     * getExchangeInfoList does not.
     */
    @SerializedName("result")
    private ExchangeInfoResult infoResult;

    /**
     * Reads the list directly, so it throws NullPointerException if result was absent, and returns
     * null when result had no list key.
     */
    public ArrayList<FuturesExchangeInfo> getExchangeInfoList() {
        return infoResult.list;
    }

    public class ExchangeInfoResult {

        @SerializedName("category")
        private String category;

        @SerializedName("list")
        private ArrayList<FuturesExchangeInfo> list;
    }

    public class FuturesExchangeInfo {

        @SerializedName("symbol")
        private String symbol;
        @SerializedName("contractType")
        private String contractType;
        @SerializedName("baseCoin")
        private String baseCoin;
        @SerializedName("quoteCoin")
        private String quoteCoin;
        @SerializedName("settleCoin")
        private String settleCoin;
        @SerializedName("status")
        private String status;
        @SerializedName("priceScale")
        private String priceScale;
        @SerializedName("leverageFilter")
        private ExchangeInfoLeverageFilter leverageFilter;
        @SerializedName("priceFilter")
        private ExchangeInfoPriceFilter priceFilter;
        @SerializedName("lotSizeFilter")
        private ExchangeInfoLotSizeFilter lotSizeFilter;

        public String getBaseCoin() {
            return baseCoin;
        }

        public String getContractType() {
            return contractType;
        }

        // Decimal places implied by the quantity step (position of the "1" digit)
        public int getLotSizeIndex() {
            // A missing filter, or a qtyStep that is zero or unset by Gson, falls through to the
            // final return of 0.
            if (lotSizeFilter != null && lotSizeFilter.qtyStep > 0) {
                try {
                    // The pattern prints up to eight decimals and no grouping. Both separators are
                    // stripped because the default locale may print a comma. Example: qtyStep
                    // 0.001 prints as 0.001 and becomes 0001, with the 1 at index 3, so 3
                    // decimals; qtyStep 1 gives 0.
                    String lotSizeString = new DecimalFormat("#0.########").format(lotSizeFilter.qtyStep).replace(".", "").replace(",", "");
                    // A printed step with no 1 in it, such as 0.5 printed as 05, makes indexOf
                    // return -1, and that value is returned.
                    return lotSizeString.indexOf("1");
                } catch (Exception e) {
                    return 0;
                }
            }

            return 0;
        }

        public ExchangeInfoLeverageFilter getLeverageFilter() {
            return leverageFilter;
        }

        public ExchangeInfoLotSizeFilter getLotSizeFilter() {
            return lotSizeFilter;
        }

        public ExchangeInfoPriceFilter getPriceFilter() {
            return priceFilter;
        }

        // Decimal places implied by the tick size, preferring a "5" digit over a "1" digit
        public int getPriceTickIndex() {
            // Uses the same guard as getLotSizeIndex: no filter, or a tickSize that is not
            // positive, gives 0.
            if (priceFilter != null && priceFilter.tickSize > 0) {
                try {
                    String priceString = new DecimalFormat("#0.########").format(priceFilter.tickSize).replace(".", "").replace(",", "");
                    int halfPriceIndex = 0;
                    // A 5 anywhere wins over a 1. For example, tickSize 0.05 becomes 005 and gives
                    // 2, 0.5 gives 1 and 0.25 gives 2. Without a 5, tickSize 0.01 becomes 001 and
                    // its 1 gives 2.
                    if (priceString.contains("5")) {
                        halfPriceIndex = priceString.indexOf("5");
                        return halfPriceIndex;
                    } else {
                        halfPriceIndex = priceString.indexOf("1");
                        return halfPriceIndex;
                    }
                } catch (Exception e) {
                    return 0;
                }
            }

            return 0;
        }

        // Position of a "5" digit in the tick size, or 0 if there is none
        public int getPriceHalfTickIndex() {
            // Unlike getPriceTickIndex, it never looks for a 1: tickSize 0.05 gives 2, while 0.01
            // has no 5 and falls through to 0.
            if (priceFilter != null && priceFilter.tickSize > 0) {
                try {
                    String priceString = new DecimalFormat("#0.########").format(priceFilter.tickSize).replace(".", "").replace(",", "");
                    int halfPriceIndex = 0;
                    if (priceString.contains("5")) {
                        halfPriceIndex = priceString.indexOf("5");
                        return halfPriceIndex;
                    }
                } catch (Exception e) {
                    return 0;
                }
            }

            return 0;
        }

        public String getQuoteCoin() {
            return quoteCoin;
        }

        public String getSettleCoin() {
            return settleCoin;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Alias of getLotSizeIndex.
         */
        public int getBasePrecisionScale() {
            return getLotSizeIndex();
        }

        /**
         * Alias of getPriceTickIndex.
         */
        public int getTickSizeScale() {
            return getPriceTickIndex();
        }

        /**
         * Alias of getPriceHalfTickIndex.
         */
        public int getTickSizeFivePosition() {
            return getPriceHalfTickIndex();
        }
    }

    public class ExchangeInfoLeverageFilter {

        @SerializedName("minLeverage")
        private double minLeverage;
        @SerializedName("maxLeverage")
        private double maxLeverage;
        @SerializedName("leverageStep")
        private double leverageStep;

        public double getMaxLeverage() {
            return maxLeverage;
        }
    }

    public class ExchangeInfoPriceFilter {

        @SerializedName("minPrice")
        private double minPrice;
        @SerializedName("maxPrice")
        private double maxPrice;
        @SerializedName("tickSize")
        private double tickSize;

        public double getMinPrice() {
            return minPrice;
        }

        public double getTickSize() {
            return tickSize;
        }

        /**
         * Alias that returns the same tickSize as getTickSize.
         */
        public double getTickSizeValue() {
            return getTickSize();
        }
    }

    public class ExchangeInfoLotSizeFilter {

        @SerializedName("minOrderQty")
        private double minOrderQty;
        @SerializedName("maxOrderQty")
        private double maxOrderQty;
        @SerializedName("qtyStep")
        private double qtyStep;
        @SerializedName("maxMktOrderQty")
        private double maxMktOrderQty;
        @SerializedName("postOnlyMaxOrderQty")
        private double postOnlyMaxOrderQty;

        public double getMaxMktOrderQty() {
            return maxMktOrderQty;
        }

        public double getMaxOrderQty() {
            return maxOrderQty;
        }

        public double getMinOrderQty() {
            return minOrderQty;
        }

        public double getQtyStep() {
            return qtyStep;
        }

        /**
         * Returns qtyStep, the same value that getLotSizeIndex turns into a decimal count.
         */
        public double getBasePrecision() {
            return getQtyStep();
        }
    }

    /**
     * Null-tolerant variant of getExchangeInfoList: returns null when result is absent, and also
     * when result has no list.
     */
    public ArrayList<FuturesExchangeInfo> getList() {
        return infoResult != null ? infoResult.list : null;
    }
}
