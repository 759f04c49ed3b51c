/*
 * A mutable holder for one currency's balance row, tagged with a BalanceItemType, that carries
 * plain amounts alongside margin, borrowing, futures and profit-and-loss figures. Both
 * constructors set the currency, the amounts and the merge flags to empty strings, zeros and
 * false, and set the type to BALANCE_EXCHANGE; any field they skip keeps its Java default (0.0,
 * false or null). Values arrive through the setters or through Gson, which fills the four
 * @SerializedName fields from capitalised JSON keys and every other field from its own field name.
 * Several setters are aliases that write the same field as another setter, so the call made last
 * decides the stored value.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

/***

 Custom format for currencies balance. Work with old exchanges and merge margin/futures balance

 ***/
public class CurrencyBalanceItem {

    /**
     * Both constructors start every item at BALANCE_EXCHANGE, and only setType or its alias
     * setBalanceItemType change it afterwards.
     */
    public enum BalanceItemType {
        BALANCE_EXCHANGE,
        BALANCE_MARGIN,
        BALANCE_FUTURE,
        BALANCE_FUTURE_V2,
        BALANCE_VIRTUAL
    }

    // Base
    private String mCurrency;
    /**
     * Holds the long currency name; setCurrencyLong and setCurrencyName both write it.
     */
    private String mCurrencyLong;
    private double mBalance;
    private double mBalanceCrypto;
    private double mBalanceFiat;
    private double mPriceFiat;
    private double mBalanceIncrement;
    private double mLocked;
    private BalanceItemType mType;
    private boolean mIsExpanded;

    // Merge trading market
    boolean mWithTradingMarket;
    /**
     * Package-private, so classes in the same package can assign it directly as well as through
     * setTradingMarket; the constructors start it as an empty string rather than null.
     */
    String mTradingMarket;
    private double mTradingMarketBalance;
    private double mTradingMarketBalanceCrypto;
    private double mTradingMarketBalanceFiat;
    private double mBorrowedCrypto;
    private double mBorrowedFiat;
    private double mMargin;
    private double mOrderMargin;
    double equityValue;
    double trMarketBorrowed;
    double trMarketEquityValue;
    double trInterest;
    double marginLevel;

    //Grouped trading market
    String mTradingMarketLong;
    /**
     * No setter in this class writes mTradingMarketAvailable, so getTradingMarketAvailable returns
     * 0.0 unless Gson fills it by field name.
     */
    private double mTradingMarketAvailable;

    // Instruments. Mainly for futures
    String mInstrumentId;
    double usedMargin;
    boolean mIsInverse;
    boolean mPriceIsFiat;
    double unrealizedPNL;
    double walletBalance;
    double realizedPNL;
    private double mPositionMargin;
    private double mPriceIncrement;
    private boolean mIsBTCBased;
    private double mBaseCurrencyHoldings;
    private double mLast;
    /**
     * Starts as false, because neither constructor assigns it; it is written only by
     * setBalanceCryptoFromMain.
     */
    private boolean mIsBalanceCryptoFromMain;

    // Margin mode (one balance)
    private double mMarginBalance;
    double availableMargin;

    // Available
    @SerializedName("Available")
    double available;

    // Cross mode
    @SerializedName("Borrowed")
    double borrowed;
    /**
     * Gson fills this from the NetAsset key, and getNetAsset reads it, but no setter here writes
     * it.
     */
    @SerializedName("NetAsset")
    double netAsset;
    double availableWithdraw;
    @SerializedName("Interest")
    double interest;

    /**
     * Only the no-argument constructor sets this to 0.0 explicitly; the three-argument constructor
     * relies on the Java default, which is also 0.0.
     */
    private double mFiatRate;
    boolean mWithNotMainTradingMarket;


    /**
     * Gson uses this no-argument constructor when it builds an item from JSON, so these starting
     * values remain for every key missing from the input.
     */
    public CurrencyBalanceItem() {
        mFiatRate = 0.0;
        mCurrency = "";
        mCurrencyLong = "";
        mBalance = 0.0;
        mBalanceCrypto = 0.0;
        mBalanceFiat = 0.0;
        mPriceFiat = 0.0;
        mBalanceIncrement = 0.0;
        mLocked = 0.0;
        mType = BalanceItemType.BALANCE_EXCHANGE;
        mIsExpanded = false;

        mWithTradingMarket = false;
        mTradingMarket = "";
        mTradingMarketBalance = 0.0;
        mTradingMarketBalanceCrypto = 0.0;
        mTradingMarketBalanceFiat = 0.0;
        mBorrowedCrypto = 0.0;
        mBorrowedFiat = 0.0;
        mMargin = 0.0;
        mOrderMargin = 0.0;
        equityValue = 0.0;
        trMarketBorrowed = 0.0;
        trMarketEquityValue = 0.0;
        trInterest = 0.0;
        marginLevel = 0.0;
    }

    /**
     * Builds a plain exchange row from a code, a long name and a raw balance; every derived amount
     * starts at zero for later setters to fill.
     */
    public CurrencyBalanceItem(String currency, String currencyLong, double balance) {
        // super() runs Object's constructor, not this class's no-argument one, so each field below
        // has to be assigned here explicitly.
        super();
        this.mCurrency = currency;
        this.mCurrencyLong = currencyLong;
        this.mBalance = balance;
        this.mBalanceCrypto = 0.0;
        this.mBalanceFiat = 0.0;
        this.mPriceFiat = 0.0;
        this.mBalanceIncrement = 0.0;
        this.mLocked = 0.0;
        this.mType = BalanceItemType.BALANCE_EXCHANGE;
        this.mIsExpanded = false;

        this.mWithTradingMarket = false;
        this.mTradingMarket = "";
        this.mTradingMarketBalance = 0.0;
        this.mTradingMarketBalanceCrypto = 0.0;
        this.mTradingMarketBalanceFiat = 0.0;
        this.mBorrowedCrypto = 0.0;
        this.mBorrowedFiat = 0.0;
        this.mMargin = 0.0;
        this.mOrderMargin = 0.0;
        this.equityValue = 0.0;
        this.trMarketBorrowed = 0.0;
        this.trMarketEquityValue = 0.0;
        this.trInterest = 0.0;
        this.marginLevel = 0.0;
    }

    // Getters
    public String getCurrency() {
        return mCurrency;
    }

    public String getCurrencyLong() {
        return mCurrencyLong;
    }

    public double getBalance() {
        return mBalance;
    }

    public double getBalanceCrypto() {
        return mBalanceCrypto;
    }

    public double getBalanceFiat() {
        return mBalanceFiat;
    }

    public double getPriceFiat() {
        return mPriceFiat;
    }

    public double getBalanceIncrement() {
        return mBalanceIncrement;
    }

    public BalanceItemType getType() {
        return mType;
    }

    public double getFiatRate() {
        return mFiatRate;
    }

    /**
     * No setter in this class writes availableMargin, so this returns 0.0 unless Gson or a class
     * in the same package assigns the field.
     */
    public double getAvailableMargin() {
        return availableMargin;
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public boolean isWithTradingMarket() {
        return mWithTradingMarket;
    }

    public String getTradingMarket() {
        return mTradingMarket;
    }

    /**
     * Returns null unless the field was assigned, because neither constructor initialises
     * mTradingMarketLong.
     */
    public String getTradingMarketLong() {
        return mTradingMarketLong;
    }

    public double getOrderMargin() {
        return mOrderMargin;
    }

    public double getMarginLevel() {
        return marginLevel;
    }

    public double getEquityValue() {
        return equityValue;
    }

    public double getNetAsset() {
        return netAsset;
    }

    public double getAvailable() {
        return available;
    }

    public double getInterest() {
        return interest;
    }

    public double getBorrowed() {
        return borrowed;
    }

    public double getAvailableWithdraw() {
        return availableWithdraw;
    }

    public double getTrInterest() {
        return trInterest;
    }

    public void setTrInterest(double trInterest) {
        this.trInterest = trInterest;
    }

    public double getTrMarketEquityValue() {
        return trMarketEquityValue;
    }

    public double getTrMarketBorrowed() {
        return trMarketBorrowed;
    }


    // Setters
    public void setTradingMarket(String tradingMarket) {
        mTradingMarket = tradingMarket;
    }

    public void setOrderMargin(double orderMargin) {
        mOrderMargin = orderMargin;
    }

    public void setWithTradingMarket(boolean withTradingMarket) {
        mWithTradingMarket = withTradingMarket;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setCurrencyLong(String currencyLong) {
        mCurrencyLong = currencyLong;
    }

    public void setBalance(double balance) {
        mBalance = balance;
    }

    public void setBalanceCrypto(double balance) {
        mBalanceCrypto = balance;
    }

    public void setBalanceFiat(double balance) {
        mBalanceFiat = balance;
    }

    public void setPriceFiat(double price) {
        mPriceFiat = price;
    }

    public void setBalanceIncrement(double balanceIncrement) {
        mBalanceIncrement = balanceIncrement;
    }

    public void setType(BalanceItemType type) {
        mType = type;
    }

    public void setFiatRate(double fiatRate) {
        mFiatRate = fiatRate;
    }

    public void setExpanded(boolean expanded) {
        mIsExpanded = expanded;
    }

    public void setBorrowedCrypto(double borrowedCrypto) {
        mBorrowedCrypto = borrowedCrypto;
    }

    public void setBorrowedFiat(double borrowedFiat) {
        mBorrowedFiat = borrowedFiat;
    }

    public void setTradingMarketBalanceFiat(double tradingMarketBalanceFiat) {
        mTradingMarketBalanceFiat = tradingMarketBalanceFiat;
    }

    public void setEquityValue(double equityValue) {
        this.equityValue = equityValue;
    }

    /**
     * The flag stored here is read back through isBalanceCryptoFromMain.
     */
    public void setBalanceCryptoFromMain(boolean isBalanceCryptoFromMain) {
        this.mIsBalanceCryptoFromMain = isBalanceCryptoFromMain;
    }

    public double getTradingMarketBalance() {
        return mTradingMarketBalance;
    }

    public double getTradingMarketAvailable() {
        return mTradingMarketAvailable;
    }

    public double getUnrealizedPNL() {
        return unrealizedPNL;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public boolean isBalanceCryptoFromMain() {
        return mIsBalanceCryptoFromMain;
    }

    public boolean isBTCBased() {
        return mIsBTCBased;
    }

    public void setBaseCurrencyHoldings(double base) {
        mBaseCurrencyHoldings = base;
    }

    public boolean isWithNotMainTradingMarket() {
        return mWithNotMainTradingMarket;
    }

    public boolean isInverse() {
        return mIsInverse;
    }

    public void setPositionMargin(double positionMargin) {
        mPositionMargin = positionMargin;
    }

    public double getPositionMargin() {
        return mPositionMargin;
    }

    public double getPriceIncrement() {
        return mPriceIncrement;
    }

    public void setPriceIncrement(double priceIncrement) {
        mPriceIncrement = priceIncrement;
    }

    public void setLast(double lastPrice) {
        mLast = lastPrice;
    }

    public double getRealizedPNL() {
        return realizedPNL;
    }

    public void setRealizedPNL(double realizedPNL) {
        this.realizedPNL = realizedPNL;
    }

    /**
     * Returns null until setInstrumentId is called, because neither constructor sets the
     * instrument id.
     */
    public String getInstrumentId() {
        return mInstrumentId;
    }

    /**
     * Reads mMarketIdentifier, which is declared further down; no constructor or setter here
     * assigns it, so the result is null unless Gson or a class in the same package sets it.
     */
    public String getMarketIdentifier() {
        return mMarketIdentifier;
    }

    public boolean isPriceIsFiat() {
        return mPriceIsFiat;
    }

    /**
     * Java allows a field to be declared between methods, so its position has no effect on
     * initialisation order or on access from the getter above.
     */
    String mMarketIdentifier;

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public void setAvailableWithdraw(double availableWithdraw) {
        this.availableWithdraw = availableWithdraw;
    }

    public void setBorrowed(double borrowed) {
        this.borrowed = borrowed;
    }

    public void setInverse(boolean isInverse) {
        mIsInverse = isInverse;
    }

    public void setInstrumentId(String instrumentId) {
        mInstrumentId = instrumentId;
    }

    public void setPriceIsFiat(boolean priceIsFiat) {
        mPriceIsFiat = priceIsFiat;
    }

    public void setUnrealizedPNL(double unrealizedPNL) {
        this.unrealizedPNL = unrealizedPNL;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWithNotMainTradingMarket(boolean withNotMainTradingMarket) {
        mWithNotMainTradingMarket = withNotMainTradingMarket;
    }

    /**
     * Writes the same flag as setWithTradingMarket, so isWithTradingMarket reports whichever of
     * the two ran last.
     */
    public void setHasBaseMarket(boolean hasBaseMarket) {
        this.mWithTradingMarket = hasBaseMarket;
    }

    /**
     * Stores into mIsBTCBased: after setReversedPair(true), isBTCBased returns true.
     */
    public void setReversedPair(boolean reversedPair) {
        this.mIsBTCBased = reversedPair;
    }

    /**
     * An alias that delegates to setCurrencyLong, so getCurrencyLong returns the name passed here.
     */
    public void setCurrencyName(String currencyName) {
        setCurrencyLong(currencyName);
    }

    /**
     * Writes the same field that Gson fills from the Available key, so a later deserialisation or
     * a direct setAvailable call replaces this value.
     */
    public void setAvailableBalance(double availableBalance) {
        setAvailable(availableBalance);
    }

    /**
     * setPrice and setUserFiatPrice both write mPriceFiat: after setPrice(2.0) and then
     * setUserFiatPrice(3.0), getPriceFiat returns 3.0.
     */
    public void setPrice(double price) {
        setPriceFiat(price);
    }

    public void setUserFiatPrice(double price) {
        setPriceFiat(price);
    }

    /**
     * An alias for setType that keeps the single mType field as the only place the kind is stored.
     */
    public void setBalanceItemType(BalanceItemType type) {
        setType(type);
    }
}
