/*
 * Holds one wallet-history snapshot: a date, encoded coin balances and prices, several totals,
 * account and currency details, and a list of balance items. toString joins seven of these values
 * with "--", and the String constructor reads that same order back. The other fields, including
 * the balance list, are not in that text, so a parsed item leaves them at their defaults.
 * hasCompleteData checks the three text parts of the encoding. The copy constructor duplicates an
 * item with a fresh list.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WalletHistoryItem
{
    /**
     * An empty list after the no-arg and copy constructors, but null after the String constructor.
     */
    private ArrayList<CurrencyBalanceItem>      balanceItems;

    private String		                        coinBalances;

    private String                              coinPrices;

    private String		                        date;

    private double			                    totalVal;

    private double			                    btcFiatVal;

    private long		                        id;

    private double			                    walletVal;

    private double			                    unrPNLVal;

    private double			                    btcFiatTotalVal;

    private String                              tradingMode;

    private int                                 accountIndex;

    private boolean                             generatedNoData;

    /**
     * These two start as empty strings in every constructor, the String one included, because
     * field initializers run before each constructor body.
     */
    private String                              walletTotalCurrency = "";

    private String                              fiatSymbol = "";

    private SimpleDateFormat                    mDateFormatter = new SimpleDateFormat ("dd-MM-yy");

    public WalletHistoryItem()
    {
        balanceItems = new ArrayList<>();
    }

    public void setTradingMode(String tradingMode)
    {
        this.tradingMode = tradingMode;
    }

    public void setUnrPNLVal(double unrPNLVal)
    {
        this.unrPNLVal = unrPNLVal;
    }

    public void setWalletTotalCurrency(String walletTotalCurrency)
    {
        this.walletTotalCurrency = walletTotalCurrency;
    }

    public void setWalletVal(double walletVal)
    {
        this.walletVal = walletVal;
    }

    public int getAccountIndex()
    {
        return accountIndex;
    }

    public ArrayList getBalanceItems()
    {
        return balanceItems;
    }

    public double getBtcFiatTotalVal()
    {
        return btcFiatTotalVal;
    }

    public double getBtcFiatVal()
    {
        return btcFiatVal;
    }

    public String getCoinBalances()
    {
        return coinBalances;
    }

    public String getCoinPrices()
    {
        return coinPrices;
    }

    public String getDate()
    {
        return date;
    }

    public String getFiatSymbol()
    {
        return fiatSymbol;
    }

    public long getId()
    {
        return id;
    }

    public double getTotalVal()
    {
        return totalVal;
    }

    public String getTradingMode()
    {
        return tradingMode;
    }

    public double getUnrPNLVal()
    {
        return unrPNLVal;
    }

    public String getWalletTotalCurrency()
    {
        return walletTotalCurrency;
    }

    public double getWalletVal()
    {
        return walletVal;
    }

    public boolean isGeneratedNoData()
    {
        return generatedNoData;
    }

    /**
     * True only when date, coinBalances and coinPrices are all non-null and non-empty. The numbers
     * are not checked. An item built from null or too-short text fails.
     */
    public boolean hasCompleteData()
    {
        if (date != null && !date.isEmpty() &&
                coinBalances != null && !coinBalances.isEmpty() &&
                coinPrices != null && !coinPrices.isEmpty())
        {
            return true;
        }

        return false;
    }

    public void setAccountIndex(int accountIndex)
    {
        this.accountIndex = accountIndex;
    }

    public void setBtcFiatTotalVal(double btcFiatTotalVal)
    {
        this.btcFiatTotalVal = btcFiatTotalVal;
    }

    public void setBtcFiatVal(double btcFiatVal)
    {
        this.btcFiatVal = btcFiatVal;
    }

    public void setCoinBalances(String coinBalances)
    {
        this.coinBalances = coinBalances;
    }

    @Override
    public String toString()
    {
        // Prefixing "" turns a null date into the text "null". The seven values follow the order
        // the String constructor reads, so date D, balances B, prices P and values 100, 5, 90, 10
        // give "D--B--P--100.0--5.0--90.0--10.0".
        String strDecodedItem = "" + date;
        strDecodedItem += "--" + coinBalances;
        strDecodedItem += "--" + coinPrices;
        strDecodedItem += "--" + totalVal;
        strDecodedItem += "--" + btcFiatVal;
        strDecodedItem += "--" + walletVal;
        strDecodedItem += "--" + unrPNLVal;

        return strDecodedItem;
    }

    public void setCoinPrices(String coinPrices)
    {
        this.coinPrices = coinPrices;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setFiatSymbol(String fiatSymbol)
    {
        this.fiatSymbol = fiatSymbol;
    }

    public void setGeneratedNoData(boolean generatedNoData)
    {
        this.generatedNoData = generatedNoData;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setTotalVal(double totalVal)
    {
        this.totalVal = totalVal;
    }

    /**
     * Copies every field except id and the formatter, so id stays 0 until setId. The list is new,
     * but addAll puts the same CurrencyBalanceItem objects in it, so a change to one element shows
     * in both items.
     */
    public WalletHistoryItem(WalletHistoryItem rhsItem)
    {
        this.balanceItems = new ArrayList<>();

        this.date               = rhsItem.date;
        this.coinBalances       = rhsItem.getCoinBalances();
        this.coinPrices         = rhsItem.getCoinPrices();
        this.totalVal           = rhsItem.getTotalVal();
        this.btcFiatVal         = rhsItem.getBtcFiatVal();
        this.walletVal          = rhsItem.getWalletVal();
        this.unrPNLVal          = rhsItem.getUnrPNLVal();
        this.btcFiatTotalVal    = rhsItem.getBtcFiatTotalVal();
        this.tradingMode        = rhsItem.getTradingMode();
        this.accountIndex       = rhsItem.getAccountIndex();
        this.walletTotalCurrency = rhsItem.getWalletTotalCurrency();
        this.fiatSymbol         = rhsItem.getFiatSymbol();
        this.generatedNoData    = rhsItem.isGeneratedNoData();

        // A source built by the String constructor has a null list, and addAll(null) would throw.
        if (rhsItem.getBalanceItems() != null)
        {
            this.balanceItems.addAll(rhsItem.getBalanceItems());
        }
    }

    /**
     * Parses text produced by toString. A null input returns at once, leaving every field at its
     * default and balanceItems null.
     */
    public WalletHistoryItem(String strEncodedItem)
    {
        if (strEncodedItem == null)
        {
            return;
        }

        try
        {
            // split reads "--" as a pattern with no special characters. No part may itself contain
            // "--", or the later values shift position.
            String [] items = strEncodedItem.split("--");
            // A bad number then throws, and that exception is caught below. Fields assigned before
            // the failure keep their values.
            if (items.length <= 6)
            {
                return;
            }

            // Fewer than seven parts leaves the item untouched; parts past index 6 are ignored.
            date              = items[0];
            coinBalances      = items[1];
            coinPrices        = items[2];
            // toString writes doubles in a form that Double.valueOf reads back exactly, so 100.0
            // round-trips unchanged.
            totalVal          = Double.valueOf(items[3]);
            btcFiatVal        = Double.valueOf(items[4]);
            walletVal         = Double.valueOf(items[5]);
            unrPNLVal         = Double.valueOf(items[6]);

        } catch (Exception e)
        {
            // The three text fields are set before any number is parsed, so hasCompleteData can
            // still be true after a bad number.
            return;
        }
    }
}
