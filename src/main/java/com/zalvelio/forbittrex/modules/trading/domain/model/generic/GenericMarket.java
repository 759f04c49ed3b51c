/*
 * Market description filled by Gson: the capitalised JSON keys map onto the annotated fields,
 * while contractSize, multiplier and maxMargin match by their own field names. The class has no
 * methods, so its package-private fields are read directly.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class GenericMarket {
    @SerializedName("MarketName")
    String marketName;
    @SerializedName("Symbol")
    String symbol;
    @SerializedName("BaseCurrency")
    String baseCurrency;
    @SerializedName("MarketCurrency")
    String marketCurrency;
    @SerializedName("BaseCurrencyLong")
    String baseCurrencyLong;
    @SerializedName("MarketCurrencyLong")
    String marketCurrencyLong;
    @SerializedName("MarketId")
    String marketId;
    @SerializedName("IsActive")
    boolean isActive;
    @SerializedName("Created")
    String created;
    double contractSize;
    double multiplier;
    double maxMargin;
    @SerializedName("MinTradeSize")
    double minTradeSize;
}
