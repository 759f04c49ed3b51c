/*
 * Holding of a currency with buy price, amount, date, market and mode, plus live values such as
 * last price and increments set from outside. toString() writes a slash-separated line that the
 * String constructor reads back, both sharing one date pattern. An id of 0 marks a holding not yet
 * saved, and isValid() checks that the three identifying strings are present.
 */
package com.zalvelio.forbittrex.modules.markets.domain.model;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HodlItem {

    private long id = 0;
    private String currency;
    private String currencyLong;
    private double buyPrice;
    private double amount;
    private Date date;
    private String tradingMarket;
    private String tradingMode;

    private ExchangeInfoItem infoItem;

    private double last;
    private double increment;
    private double incrementFiat;
    private double incrementCrypto;
    private double contractSize;
    int priceMaxDecimals;

    /**
     * One pattern for writing and reading dates; the per-instance formatter keeps
     * SimpleDateFormat's shared state from being used across instances.
     */
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("dd-MM-yy HH:mm");

    public HodlItem(String iCurrency, String iCurrencyLong, double iBuyPrice, double iAmount, Date iDate, String iMarket, String iMode) {
        currency = iCurrency;
        currencyLong = iCurrencyLong;
        buyPrice = iBuyPrice;
        amount = iAmount;
        date = iDate;
        tradingMarket = iMarket;
        tradingMode = iMode;
    }
    public HodlItem(ExchangeInfoItem iInfoItem, double iBuyPrice, double iAmount, Date iDate) {
        // With a null info item every field keeps its default, so the object reports no amount, no
        // buy price and isValid() is false.
        if (iInfoItem == null) return;
        infoItem = iInfoItem;
        buyPrice = iBuyPrice;
        amount = iAmount;
        date = iDate;
    }

    /**
     * Reads the format written by toString(): "ABC/0.5/2.0/<date>/M/T" gives currency ABC,
     * buyPrice 0.5, amount 2.0, market M and mode T; currencyLong is not part of the format and
     * stays null.
     */
    public HodlItem(String iSaveData) {
        if (iSaveData == null) return;
        try {
            String[] mData = iSaveData.split("/");
            // Fewer than six parts leaves every field at its default; parts beyond the sixth are
            // ignored.
            if (mData.length > 5) {
                currency = mData[0];
                // A non-numeric price throws into the outer catch, leaving currency set but later
                // fields at their defaults, so the item is then not valid.
                buyPrice = Double.valueOf(mData[1]);
                amount = Double.valueOf(mData[2]);
                setDateFromString(mData[3]);
                tradingMarket = mData[4];
                tradingMode = mData[5];
            }
        } catch (Exception e) { }
    }

    public HodlItem() {
    }

    public void setId(long iId) { id = iId; }

    public void setIncrement(double iIncrement) { increment = iIncrement; }
    public void setIncrementCrypto(double iIncrementCrypto) { incrementCrypto = iIncrementCrypto; }
    public void setIncrementFiat(double iIncrementFiat) { incrementFiat = iIncrementFiat; }
    public void setInfoItem(ExchangeInfoItem iInfoItem) { infoItem = iInfoItem; }
    public void setLast(double iLast) { last = iLast; }
    public void setPriceMaxDecimals(int iPriceMaxDecimals) { priceMaxDecimals = iPriceMaxDecimals; }
    public void setTradingMarket(String iTradingMarket) { tradingMarket = iTradingMarket; }
    public void setTradingMode(String iTradingMode) { tradingMode = iTradingMode; }

    public double getAmount() { return amount; }
    public double getBuyPrice() { return buyPrice; }
    public String getCurrency() { return currency; }
    public String getCurrencyLong() { return currencyLong; }

    public Date getDate() { return date; }
    /**
     * Returns an empty string when no date is set; reading that back fails to parse and leaves the
     * date null.
     */
    public String getFormattedDate() { return date != null ? mDateFormatter.format(date) : ""; }

    public long getId() { return id; }

    public double getIncrement() { return increment; }
    public double getIncrementCrypto() { return incrementCrypto; }
    public double getIncrementFiat() { return incrementFiat; }
    public ExchangeInfoItem getInfoItem() { return infoItem; }
    public double getLast() { return last; }
    public int getPriceMaxDecimals() { return priceMaxDecimals; }

    public String getTradingMarket() { return tradingMarket; }
    public String getTradingMode() { return tradingMode; }

    /**
     * Zero is the default id, so any item never given an id counts as unsaved.
     */
    public boolean isUnsaved() { return id == 0; }

    public boolean isValid() {
        return currency != null && !currency.isEmpty()
            && tradingMarket != null && !tradingMarket.isEmpty()
            && tradingMode != null && !tradingMode.isEmpty();
    }

    /**
     * Strictly positive: zero or negative amounts count as absent.
     */
    public boolean hasAmount() { return amount > 0; }
    public boolean hasInfoItem() { return infoItem != null; }


    public boolean hasBuyPrice() { return buyPrice > 0; }

    @Override
    public String toString() {
        // Fields must not contain "/" or the String constructor would split them into the wrong
        // slots; a null field is written as the text "null".
        String mVal = "";
        mVal += currency;
        mVal += "/"; mVal += buyPrice;
        mVal += "/"; mVal += amount;
        mVal += "/"; mVal += getFormattedDate();
        mVal += "/"; mVal += tradingMarket;
        mVal += "/"; mVal += tradingMode;
        return mVal;
    }

    public void setAmount(double iAmount) { amount = iAmount; }
    public void setBuyPrice(double iBuyPrice) { buyPrice = iBuyPrice; }
    public void setCurrency(String iCurrency) { currency = iCurrency; }
    public void setCurrencyLong(String iCurrencyLong) { currencyLong = iCurrencyLong; }

    public void setDateFromString(String iDate) {
        // An unparseable string leaves the previous date unchanged instead of clearing it.
        try { date = mDateFormatter.parse(iDate); } catch (ParseException e) { }
    }
    
    public void setDate(Date iDate) { date = iDate; }
}
