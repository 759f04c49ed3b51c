/*
 * Market description with the same Gson keys as GenericMarket, plus setters, an attached
 * ExchangeInfoItem and alias accessors. The aliases share fields: getCurrency and
 * getCurrencySymbol both return marketCurrency, while setCurrency and setMarketCurrency both
 * overwrite it. Likewise setFullName and setMarketCurrencyLong both write marketCurrencyLong, and
 * getQuoteSymbol returns baseCurrency.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class MarketItem {

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public ExchangeInfoItem getInfoItem() {
        return infoItem;
    }

    public String getMarketCurrency() {
        return marketCurrency;
    }
    public String getMarketCurrencyLong() {
        return marketCurrencyLong;
    }
    public String getMarketName() {
        return marketName;
    }
    public String getSymbol() {
        return symbol;
    }
    /**
     * Starts false, and nothing in this class sets it, so it can only change through package
     * access or Gson's field-name matching.
     */
    public boolean isContractInMarketName() { return isContractInMarketName; }

    /**
     * isActive, created, contractSize, maxMargin, minTradeSize and multiplier can be set but have
     * no getter here.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
    public void setBaseCurrencyLong(String baseCurrencyLong) {
        this.baseCurrencyLong = baseCurrencyLong;
    }
    public void setContractSize(double contractSize) {
        this.contractSize = contractSize;
    }
    public void setCreated(String created) {
        this.created = created;
    }
    public void setInfoItem(ExchangeInfoItem infoItem) {
        this.infoItem = infoItem;
    }
    public void setMarketCurrency(String marketCurrency) {
        this.marketCurrency = marketCurrency;
    }
    public void setMarketCurrencyLong(String marketCurrencyLong) {
        this.marketCurrencyLong = marketCurrencyLong;
    }
    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
    public void setMaxMargin(double maxMargin) {
        this.maxMargin = maxMargin;
    }
     public void setMinTradeSize(double minTradeSize) {
        this.minTradeSize = minTradeSize;
    }
    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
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

    boolean isContractInMarketName = false;

    /**
     * getInfoItem and getExchangeInfo both return this same reference.
     */
    private ExchangeInfoItem infoItem;

    // Names the wallet and market list code use for the same values: the currency is the market's
    // coin, the quote is the base (trading) currency.
    public String getCurrency() { return marketCurrency; }
    public void setCurrency(String currency) { this.marketCurrency = currency; }
    public String getCurrencySymbol() { return marketCurrency; }
    public String getCurrencyName() { return marketCurrencyLong; }
    public void setFullName(String fullName) { this.marketCurrencyLong = fullName; }
    public String getQuoteSymbol() { return baseCurrency; }
    public ExchangeInfoItem getExchangeInfo() { return infoItem; }
}
