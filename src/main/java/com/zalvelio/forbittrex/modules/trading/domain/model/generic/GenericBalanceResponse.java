/*
 * Holds a wallet's balance list, read by Gson from the "balances" key, together with display
 * totals and settings, and works out wallet totals from it. calculateWalletBalance picks one
 * amount per item according to walletType. It multiplies that amount by the item's coin rate from
 * PriceCache.lookup for tradingMode and adds up the results. getTotalBalanceConverted and
 * getWalletBalanceInSelectedCurrency both build on that sum: the first converts it with the user
 * currency rate, the second into BTC when BTC is selected. balances must be set before any of
 * these totals is asked for, because each loop calls balances.size() on it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;

import java.util.ArrayList;

import app.util.MarketFormatUtils;
import app.util.PriceCache;
import app.util.TradingConstants;

public class GenericBalanceResponse {
    private String totalInstrumentId;

    // coin section
    private double totalValue = 0.0;

    // fiat section
    private double totalFiatValue = 0.0;
    private String fiatSymbol = "";
    private String walletTotalCurrency = "";
    private String selectedWalletTotalCurrency = "";
    @SerializedName("balances")
    private ArrayList<CurrencyBalanceItem> balances;

    // control vars
    private boolean optionsAvailable = false;
    /**
     * Mode passed to every coin-rate and price lookup in this class; it starts as "EXCHANGE".
     */
    private String tradingMode = "EXCHANGE";
    /**
     * Chooses which per-item amount calculateWalletBalance sums; starts as BALANCE_WALLET.
     */
    private TradingConstants.WalletType walletType = TradingConstants.WalletType.BALANCE_WALLET;

    public ArrayList<CurrencyBalanceItem> getBalances() {
        return balances;
    }

    public String getFiatSymbol() { return  fiatSymbol; }
    public String getSelectedWalletTotalCurrency() { return  selectedWalletTotalCurrency; }
    public String getTotalInstrumentId() { return totalInstrumentId; }
    public double getTotalValue() { return totalValue; }
    /**
     * Returns one of two stored values and recomputes neither: the fiat total when the selected
     * currency counts as fiat by isFiatCurrency, otherwise the coin total.
     */
    public double getDisplayTotalValue() {
        return MarketFormatUtils.isFiatCurrency(getSelectedWalletTotalCurrency()) ?  totalFiatValue :totalValue;
    }
    /**
     * Recomputes the wallet sum on every call, then scales it by the user currency rate with
     * rounding; for example, a sum of 100 at a rate of 0.9 gives 90.
     */
    public double getTotalBalanceConverted() { return MarketFormatUtils.multiplyRounded(calculateWalletBalance(), CurrenciesRepository.getInstance().getUserCurrencyRate()); }
    /**
     * Each item adds amount × coin rate for its currency, so a balance of 2 at a rate of 30 adds
     * 60. An empty list gives 0, and a wallet type with no case here falls to default and also
     * gives 0.
     */
    public double calculateWalletBalance() {
        double total = 0;
        CurrencyBalanceItem item;
        switch (walletType){
            case BALANCE_WALLET:
                for (int i = 0 ; i < balances.size() ; i++ ) {
                    item = balances.get(i);
                    total = total + MarketFormatUtils.multiplyRounded(item.getBalance(), PriceCache.lookup.getCoinRate(item.getCurrency(), tradingMode));
                    // Only a positive trading-market balance is added, and it is priced at the
                    // trading market's rate rather than at the item currency's rate; zero or
                    // negative amounts are skipped.
                    if(item.getTradingMarketBalance() > 0){
                        total = total + MarketFormatUtils.multiplyRounded(item.getTradingMarketBalance(), PriceCache.lookup.getCoinRate(item.getTradingMarket(), tradingMode));
                    }
                }
                break;
            case AVAILABLE_WALLET:
                for (int i = 0 ; i < balances.size() ; i++ ) {
                    item = balances.get(i);
                    total = total + MarketFormatUtils.multiplyRounded(item.getAvailable(), PriceCache.lookup.getCoinRate(item.getCurrency(), tradingMode));
                }
                break;
            case WITHDRAWABLE_WALLET:
                for (int i = 0 ; i < balances.size() ; i++ ) {
                    item = balances.get(i);
                    total = total + MarketFormatUtils.multiplyRounded(item.getAvailableWithdraw(), PriceCache.lookup.getCoinRate(item.getCurrency(), tradingMode));
                }
                break;
            case TRADE_WALLET:
                for (int i = 0 ; i < balances.size() ; i++ ) {
                    item = balances.get(i);
                    total = total + MarketFormatUtils.multiplyRounded(item.getPositionMargin(), PriceCache.lookup.getCoinRate(item.getCurrency(), tradingMode));
                }
                break;
            case UPNL_WALLET:
                for (int i = 0 ; i < balances.size() ; i++ ) {
                    item = balances.get(i);
                    total = total + MarketFormatUtils.multiplyRounded(item.getUnrealizedPNL(), PriceCache.lookup.getCoinRate(item.getCurrency(), tradingMode));
                }
                break;
            default:
                break;
        }
        return total;
    }
    public String getWalletTotalCurrency() { return  walletTotalCurrency; }
    /**
     * With "BTC" selected (any letter case), the sum is divided by the mode price through
     * safeDivide, so a sum of 60000 at a price of 30000 gives 2. Any other selection returns the
     * sum unchanged. selectedWalletTotalCurrency must be non-null here; it starts as an empty
     * string.
     */
    public double getWalletBalanceInSelectedCurrency() {
        double total = calculateWalletBalance();
        // -- Convert to BTC if wallet is selected in BTC
        if (selectedWalletTotalCurrency.equalsIgnoreCase("BTC"))
        {
            double value;
            // -- Get BTC price
            double priceString = PriceCache.lookup.getModePriceWithFallback(tradingMode, true);
            // -- Convert total to BTC
            value = MarketFormatUtils.safeDivide(total, priceString);
            total = value;
        }
        return total;
    }
    public TradingConstants.WalletType getWalletType() { return walletType; }
    public boolean isOptionsAvailable() {
        return optionsAvailable;
    }

    /**
     * The parameter is a raw ArrayList, so its element type is not checked here; every element has
     * to be a CurrencyBalanceItem, or the reads in calculateWalletBalance fail with a
     * ClassCastException.
     */
    public void setBalances(ArrayList balances) {
        this.balances = balances;
    }
    public void setFiatSymbol(String fiatSymbol) {
        this.fiatSymbol = fiatSymbol;
    }
    public void setOptionsAvailable(boolean optionsAvailable) {
        this.optionsAvailable = optionsAvailable;
    }
    public void setSelectedWalletTotalCurrency(String selectedWalletTotalCurrency) {
        this.selectedWalletTotalCurrency = selectedWalletTotalCurrency;
    }
    public void setTotalFiatValue(double totalFiatValue) {
        this.totalFiatValue = totalFiatValue;
    }
    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }
    public void setWalletTotalCurrency(String walletTotalCurrency) {
        this.walletTotalCurrency = walletTotalCurrency;
    }
    public void setWalletType(TradingConstants.WalletType walletType) { this.walletType = walletType; }
}
