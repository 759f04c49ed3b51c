/*
 * Ticker summary for one market; Gson fills the capitalised keys, and the remaining fields are set
 * one by one. Several setters under different names write the same field, and whichever is called
 * last wins. setPriceIncrement and setPercentChange share priceIncrement. setCurrency and
 * setBaseCurrency share currency, setQuoteCurrency and setTradingMarket share tradingMarket, and
 * setName and setQuoteCurrencyLong share name. The buyer and seller counts share the open-order
 * fields.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class MarketSummaryItem {
    public boolean isWithNotMainTradingMarket() {
        return withNotMainTradingMarket;
    }
    public void setAsk(double ask) {
        this.ask = ask;
    }
    public void setBaseVolume(double baseVolume) {
        this.baseVolume = baseVolume;
    }
    public void setBid(double bid) {
        this.bid = bid;
    }
    public void setCreated(String created) {
        this.created = created;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setCurrencyLong(String currencyLong) {
        this.currencyLong = currencyLong;
    }
    public void setFiatMarketInverted(boolean fiatMarketInverted) {
        isFiatMarketInverted = fiatMarketInverted;
    }
    public void setFiatValue(double fiatValue) {
        this.fiatValue = fiatValue;
    }
    public void setHigh(double high) {
        this.high = high;
    }
    /**
     * indexPrice can be set but has no getter in this class.
     */
    public void setIndexPrice(double indexPrice) {
        this.indexPrice = indexPrice;
    }
    public void setInfoItem(ExchangeInfoItem infoItem) {
        this.infoItem = infoItem;
    }
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }
    public void setInverseFutures(boolean inverseFutures) {
        this.isInverseFutures = inverseFutures;
    }
    public void setInversePerpetual(boolean inversePerpetual) {
        this.isInversePerpetual = inversePerpetual;
    }
    public void setLast(double last) {
        this.last = last;
    }
    public void setLow(double low) {
        this.low = low;
    }
    public void setMarkPrice(double markPrice) {
        this.markPrice = markPrice;
    }
    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
    public void setMarketTag(String marketTag) {
        this.marketTag = marketTag;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOpenBuyOrders(int openBuyOrders) {
        this.openBuyOrders = openBuyOrders;
    }
    public void setOpenSellOrders(int openSellOrders) {
        this.openSellOrders = openSellOrders;
    }
    public void setPrettyMarket(String prettyMarket) {
        this.prettyMarket = prettyMarket;
    }
    public void setPrettyTradingMarket(String prettyTradingMarket) {
        this.prettyTradingMarket = prettyTradingMarket;
    }
    public void setPrevDay(double prevDay) {
        this.prevDay = prevDay;
    }
    public double getAsk() {
        return ask;
    }
    public void setPriceIncrement(double priceIncrement) {
        this.priceIncrement = priceIncrement;
    }
    public double getBaseVolume() {
        return baseVolume;
    }
    public void setPriceMaxDecimals(int priceMaxDecimals) {
        this.priceMaxDecimals = priceMaxDecimals;
    }
    public double getBid() {
        return bid;
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    public String getCurrency() {
        return currency;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public String getCurrencyLong() {
        return currencyLong;
    }
    public void setTradingMarket(String tradingMarket) {
        this.tradingMarket = tradingMarket;
    }
    public double getFiatValue() {
        return fiatValue;
    }
    /**
     * The perpetual and inverse-futures flags are stored through their setters but are never read
     * by any getter here.
     */
    public void setIsUSDTPerpetual(boolean isUSDTPerpetual) {
        this.isUSDTPerpetual = isUSDTPerpetual;
    }
    public double getHigh() {
        return high;
    }
    public void setVolume(double volume) {
        this.volume = volume;
    }
    public ExchangeInfoItem getInfoItem() {
        return infoItem;
    }
    public void setWithNotMainTradingMarket(boolean withNotMainTradingMarket) {
        this.withNotMainTradingMarket = withNotMainTradingMarket;
    }
    public String getInstrumentId() {
        return instrumentId;
    }
    public double getLast() {
        return last;
    }
    public double getLow() {
        return low;
    }
    public double getMarkPrice() {
        return markPrice;
    }

    public String getMarketName() {
        return marketName;
    }
    public String getMarketTag() {
        return marketTag;
    }
    public String getName() {
        return name;
    }
    public String getPrettyMarket() {
        return prettyMarket;
    }
    public String getPrettyTradingMarket() {
        return prettyTradingMarket;
    }
    public double getPrevDay() {
        return prevDay;
    }
    public double getPriceIncrement() {
        return priceIncrement;
    }
    public int getPriceMaxDecimals() {
        return priceMaxDecimals;
    }
    public String getSymbol() {
        return symbol;
    }
    public String getTradingMarket() {
        return tradingMarket;
    }
    public double getVolume() {
        return volume;
    }
    public boolean isFiatMarketInverted() {
        return isFiatMarketInverted;
    }
    /**
     * incrementNotAvailable and titleIsSymbol have getters but no setters, so here they stay false
     * unless changed by package access or Gson.
     */
    public boolean isIncrementNotAvailable() {
        return incrementNotAvailable;
    }
    public boolean isTitleIsSymbol() {
        return titleIsSymbol;
    }
    @SerializedName("MarketName")
    String marketName;
    /**
     * Gson reads the "TimeStamp" key into this string; setTimestamp and setTimeStamp both write
     * it.
     */
    @SerializedName("TimeStamp")
    String timestamp;
    @SerializedName("Created")
    String created;
    @SerializedName("High")
    double high;
    @SerializedName("Low")
    double low;
    @SerializedName("BaseVolume")
    double baseVolume;
    @SerializedName("Volume")
    double volume;
    @SerializedName("PrevDay")
    double prevDay;
    @SerializedName("Last")
    double last;
    @SerializedName("Bid")
    double bid;
    @SerializedName("Ask")
    double ask;
    /**
     * Gson reads the "OpenBuyOrders" key into this count, and setNumberOfBuyers overwrites it too;
     * openSellOrders pairs in the same way with setNumberOfSellers.
     */
    @SerializedName("OpenBuyOrders")
    int openBuyOrders;
    @SerializedName("OpenSellOrders")
    int openSellOrders;
    /**
     * Written both by setTradingMarket and setQuoteCurrency, so getQuoteCurrency and
     * getTradingMarket always agree.
     */
    String tradingMarket;
    String symbol;
    String name;
    String currency;
    String currencyLong;
    double priceIncrement;
    int priceMaxDecimals;
    String instrumentId;
    double indexPrice;
    double markPrice;
    boolean isUSDTPerpetual;
    boolean isInverseFutures;
    boolean isInversePerpetual;
    boolean withNotMainTradingMarket;
    private ExchangeInfoItem infoItem;
    /**
     * The flag starts false and the two display names start empty, so getters return "" rather
     * than null before anything is set.
     */
    boolean isFiatMarketInverted = false;
    String prettyTradingMarket = "";
    String prettyMarket = "";
    double fiatValue;
    boolean incrementNotAvailable;
    boolean titleIsSymbol;
    String marketTag = "";

    /**
     * Written only by setLastTradeTimestamp; this class has no getter for it.
     */
    double lastTradeTimestamp;

    /**
     * Alias of setTimestamp; both names store into the same field.
     */
    public void setTimeStamp(String timestamp) {
        setTimestamp(timestamp);
    }

    /**
     * Stores into openBuyOrders, replacing any count Gson read from "OpenBuyOrders".
     */
    public void setNumberOfBuyers(int count) {
        this.openBuyOrders = count;
    }

    public void setNumberOfSellers(int count) {
        this.openSellOrders = count;
    }

    /** The quote side is kept as the trading market, as in the Bittrex-style keys. */
    public void setQuoteCurrency(String quoteCurrency) {
        this.tradingMarket = quoteCurrency;
    }

    public String getQuoteCurrency() {
        return tradingMarket;
    }

    /**
     * Stores into name, so a later setName call replaces the quote's long name, and the reverse
     * holds as well.
     */
    public void setQuoteCurrencyLong(String quoteCurrencyLong) {
        this.name = quoteCurrencyLong;
    }

    /**
     * Writes currency, not a separate base field, so setBaseCurrency("ABC") makes getCurrency()
     * return "ABC"; setCurrency overwrites the same value.
     */
    public void setBaseCurrency(String baseCurrency) {
        this.currency = baseCurrency;
    }

    public void setLastTradeTimestamp(double timestamp) {
        this.lastTradeTimestamp = timestamp;
    }

    /** The 24 h change in percent, which the lists, the chart header and the favourites read as the price increment. */
    public void setPercentChange(double percentChange) {
        this.priceIncrement = percentChange;
    }

    /**
     * Reads priceIncrement, so after setPercentChange(2.5) both getPercentChange() and
     * getPriceIncrement() return 2.5.
     */
    public double getPercentChange() {
        return priceIncrement;
    }

    /**
     * Returns the same last price as getLast, which Gson fills from the "Last" key.
     */
    public double getLastPrice() {
        return last;
    }
}
