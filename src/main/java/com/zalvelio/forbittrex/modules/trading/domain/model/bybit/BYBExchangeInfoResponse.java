/*
 * Maps an instruments information reply, whose result has a category and a list of ExchangeInfo
 * entries. Each entry describes one symbol with nested lot size, price, risk and leverage filters.
 * ExchangeInfo's getters read those filters and fall back to 0 when a filter object is missing.
 * The Scale methods turn a decimal step, such as basePrecision or tickSize, into a count of
 * decimal places by formatting it as a string. getList returns the raw entry list for callers to
 * iterate.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BYBExchangeInfoResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ExchangeInfoResult infoResult;

    public ArrayList getExchangeInfoList() {
        return infoResult.list;
    }

    public class ExchangeInfoResult {
        @SerializedName("category")
        private String category;
        @SerializedName("list")
        private ArrayList<ExchangeInfo> list;
    }

    public class ExchangeInfo {
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("baseCoin")
        private String baseCoin;
        @SerializedName("quoteCoin")
        private String quoteCoin;
        @SerializedName("innovation")
        private String innovation;
        @SerializedName("status")
        private String status;
        @SerializedName("marginTrading")
        private String marginTrading;
        @SerializedName("lotSizeFilter")
        private ExchangeInfoLotSizeFilter lotSizeFilter;
        @SerializedName("priceFilter")
        private ExchangeInfoPriceFilter priceFilter;
        @SerializedName("riskParameters")
        private ExchangeInfoRiskParameters riskParameters;
        @SerializedName("leverageFilter")
        private ExchangeInfoLeverageFilter leverageFilter;

        public String getBaseCoin() {
            return baseCoin;
        }

        /**
         * These filter getters return 0.0 both when lotSizeFilter is missing and when the key was
         * absent, because the double fields default to 0.
         */
        public double getMinOrderAmt() {
            if (lotSizeFilter != null) {
                return lotSizeFilter.minOrderAmt;
            }

            return 0.0;
        }

        public double getMinOrderQty() {
            if (lotSizeFilter != null) {
                return lotSizeFilter.minOrderQty;
            }

            return 0.0;
        }

        public double getBasePrecision() {
            if (lotSizeFilter != null) {
                return lotSizeFilter.basePrecision;
            }

            return 0.0;
        }

        /**
         * Formats the step with up to eight decimals, drops the decimal separator (dot or comma,
         * depending on locale) and takes the index of the first "1". That index equals the number
         * of decimal places: 0.0001 becomes "00001" and gives 4, 0.01 gives 2, and 1 gives 0. A
         * zero step or a missing filter gives 0. A step that rounds to zero at eight places gives
         * -1, and any exception falls back to 0.
         */
        public int getBasePrecisionScale() {
            if ((lotSizeFilter != null) && (lotSizeFilter.basePrecision > 0.0)) {
                try {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.########");
                    return decimalFormat.format(lotSizeFilter.basePrecision).replace(".", "").replace(",", "").indexOf("1");
                }
                catch (Exception ignored) {
                }
            }

            return 0;
        }

        public double getTickSize() {
            if (priceFilter != null) {
                return priceFilter.tickSize;
            }

            return 0.0;
        }

        /**
         * Uses the same digit method, but a "5" takes precedence over a "1" so that half-steps
         * count. For example, 0.5 becomes "05" and gives 1, 0.005 gives 3, 0.01 gives 2, and 0.025
         * becomes "0025" and gives 3. A missing filter or a non-positive tick gives 0.
         */
        public int getTickSizeScale() {
            if ((priceFilter != null) && (priceFilter.tickSize > 0.0)) {
                try {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.########");
                    String numStr = decimalFormat.format(priceFilter.tickSize).replace(".", "").replace(",", "");

                    if (numStr.contains("5")) {
                        return numStr.indexOf("5");
                    }

                    return numStr.indexOf("1");
                }
                catch (Exception ignored) {
                }
            }

            return 0;
        }

        /**
         * Returns the index of the first "5" in the separator-free digits, so 0.05 gives 2, and
         * returns 0 when there is no "5". A tick of 5 also gives 0, so a result of 0 alone cannot
         * tell those two cases apart.
         */
        public int getTickSizeFivePosition() {
            if ((priceFilter != null) && (priceFilter.tickSize > 0.0)) {
                try {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.########");
                    String numStr = decimalFormat.format(priceFilter.tickSize).replace(".", "").replace(",", "");

                    if (numStr.contains("5")) {
                        return numStr.indexOf("5");
                    }
                }
                catch (Exception ignored) {
                }
            }

            return 0;
        }

        public String getQuoteCoin() {
            return quoteCoin;
        }

        /**
         * Applies the same first-"1" index as getBasePrecisionScale to quotePrecision, so 0.000001
         * gives 6.
         */
        public int getQuotePrecisionScale() {
            if ((lotSizeFilter != null) && (lotSizeFilter.quotePrecision > 0.0)) {
                try {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.########");
                    return decimalFormat.format(lotSizeFilter.quotePrecision).replace(".", "").replace(",", "").indexOf("1");
                }
                catch (Exception ignored) {
                }
            }

            return 0;
        }

        public String getSymbol() {
            return symbol;
        }

        public double getMinOrderAmount() {
            return getMinOrderAmt();
        }
    }

    /**
     * The fields are doubles, so any key absent from the reply reads as 0.
     */
    public class ExchangeInfoLotSizeFilter {
        @SerializedName("maxOrderQty")
        private double maxOrderQty;
        @SerializedName("minOrderQty")
        private double minOrderQty;
        @SerializedName("minOrderAmt")
        private double minOrderAmt;
        @SerializedName("basePrecision")
        private double basePrecision;
        @SerializedName("quotePrecision")
        private double quotePrecision;
        @SerializedName("maxOrderAmt")
        private double maxOrderAmt;
    }

    public class ExchangeInfoPriceFilter {
        @SerializedName("tickSize")
        private double tickSize;
    }

    public class ExchangeInfoRiskParameters {
        @SerializedName("limitParameter")
        private String limitParameter;
        @SerializedName("marketParameter")
        private String marketParameter;
    }

    public class ExchangeInfoLeverageFilter {
        @SerializedName("maxLeverage")
        private String maxLeverage;
    }

    /**
     * Null when the reply carried no result object.
     */
    public ArrayList getList() {
        return infoResult != null ? infoResult.list : null;
    }
}
