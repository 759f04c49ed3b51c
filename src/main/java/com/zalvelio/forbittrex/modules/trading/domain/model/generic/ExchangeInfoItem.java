package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.AppStrings;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Holds one market's identifiers, precision limits, prices and derivative flags. Fields are
 * package-visible with empty-string or zero defaults, so unset text reads as "" rather than null.
 */
public class ExchangeInfoItem implements  Cloneable {
    public String getDisplayMarket() {
        // When titleIsSymbol is set, the raw symbol is shown and getTradingMarketDisplay returns
        // "", so the title never shows both.
        return isTitleIsSymbol() ? symbol : prettyMarket;
    }

    public String getTradingMarketDisplay() {
        return isTitleIsSymbol() ? "" : prettyTradingMarket;
    }

    public String getTradingMarketName() {
        return getTradingMarketTitle();
    }

    /**
     * The title as the market lists show it: the symbol, or both pretty names when set, otherwise
     * the currency and its trading market (BTC / USDT).
     */
    public String getMarketTitle() {
        return hasPrettyTitle() ? getDisplayMarket() : getCurrency();
    }

    public String getTradingMarketTitle() {
        return hasPrettyTitle() ? getTradingMarketDisplay() : tradingMarket;
    }

    private boolean hasPrettyTitle() {
        return isTitleIsSymbol() || (MarketFormatUtils.hasText(prettyMarket) && MarketFormatUtils.hasText(prettyTradingMarket));
    }

    /** The coin code the market's icon is looked up by. */
    public String getCurrencyCode() {
        return getCoinSymbol();
    }

    /** A market that was found and has a symbol. */
    public boolean isValid() {
        return hasSymbol() && !isNotFoundMarket();
    }

    public String getQuoteForDisplay() {
        // Inverse takes priority over quanto here: an inverse quanto item still shows
        // quoteCurrency.
        if (isInverse) return quoteCurrency;
        // Quanto falls back to quoteCurrency when quoteQuantoCurrency has no text; no setter or
        // copyFrom line fills that field, so it stays "" unless set within the package.
        return isQuanto && MarketFormatUtils.hasText(quoteQuantoCurrency)
                ? quoteQuantoCurrency
                : quoteCurrency;
    }

    public String getSettleForDisplay() {
        if (MarketFormatUtils.hasText(settleCurrency)) return settleCurrency.toUpperCase();
        // fall back when no settle currency is set
        return isInverse ? baseCurrency : quoteCurrency;
    }

    /** The coin a position's margin and PnL are held in: the settle coin. */
    public String getMarginAsset() {
        return getSettleForDisplay();
    }

    /** True when the margin coin is the quote coin (linear markets), so no price conversion applies. */
    public boolean isQuoteMargined() {
        return getMarginAsset().equalsIgnoreCase(quoteCurrency);
    }

    /** The coin a position's notional value is counted in: the base coin for inverse markets. */
    public String getNotionalAsset() {
        return isInverse ? baseCurrency : quoteCurrency;
    }

    public String getQuoteCurrencyDisplay() {
        return getQuoteForDisplay();
    }

    public String getUnitLabel() {
        if (unitsAreContracts) return AppStrings.Companion.getString(R.string.contracts_short);
        // Without contracts, inverse items count size in the quote currency and others in the base
        // currency, the reverse of getPositionCurrency.
        return isInverse ? quoteCurrency : baseCurrency;
    }

    public String getPositionCurrency() {
        if (isInverse) return baseCurrency;
        if (isQuanto) return quoteCurrency;
        return quoteCurrency;
    }

    public double getMarkPrice() {
        return markPrice;
    }
    public boolean isUsdtPerpetual() {
        return isUSDTPerpetual;
    }
    public String getMarket() {
        return market;
    }
    public boolean isUnitsAreContracts() {
        return unitsAreContracts;
    }
    public String getMarketPrettySymbol() {
        return marketPrettySymbol;
    }
    public boolean isQuoteFiat(){
        return MarketFormatUtils.isFiatCurrency(quoteCurrency);
    }
    public String getMarketShortTag() {
        return marketShortTag;
    }
    public void setAllowedAmountLot(double allowedAmountLot) {
        this.allowedAmountLot = allowedAmountLot;
    }
    public String getMarketTag() {
        return marketTag;
    }
    public void  setAllowedDecimals(int allowedDecimals) {
        this.allowedDecimals = allowedDecimals;
    }
    public void  setAllowedPriceDecimals(int allowedPriceDecimals){
        this.allowedPriceDecimals = allowedPriceDecimals;
    }
    public double getMaxLeverage() {
        return maxLeverage;
    }
    public void setAllowedPriceDecimalsTick(int allowedPriceDecimalsTick) {
        this.allowedPriceDecimalsTick = allowedPriceDecimalsTick;
    }
    public double getMaxMktOrderQty() {
        return maxMktOrderQty;
    }
    public void setAskPrice(double askPrice) {
        this.askPrice = askPrice;
    }
    public double getMaxOrderQty() {
        return maxOrderQty;
    }
    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
    public String getMinPrice() {
        return minPrice;
    }
    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }
    public String getMinTrade() {
        return minTrade;
    }
    public void setCoinIcon(String coinIcon) {
        this.coinIcon = coinIcon;
    }
    public String getMinUnits() {
        return minUnits;
    }
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }
    public double getMultiplier() {
        return multiplier;
    }
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Returns null when the type has no entry.
     */
    public ArrayList<KTOrderSubType> getNewOrderSubTypes(TradingConstants.OrderType orderType) {
        return (newOrderSubTypes.get(orderType));
    }

    public void setFiatBaseSymbol(String fiatBaseSymbol) {
        this.fiatBaseSymbol = fiatBaseSymbol;
    }

    public ArrayList<KTOrderType> getNewOrderTypes() {
        return newOrderTypes;
    }
    // Maps each sub type of the given order type to its label
    public ArrayList getOrderSubTypeLabels(KTOrderType orderType) {
        ArrayList labels = new ArrayList<>();
        if (newOrderSubTypes == null) return labels;
        // Looks up by orderType.getType(); a null orderType throws NullPointerException.
        ArrayList<KTOrderSubType> ktOrderSubTypes = newOrderSubTypes.get(orderType.getType());
        if (ktOrderSubTypes == null || ktOrderSubTypes.isEmpty()) return labels;
        for (KTOrderSubType type : ktOrderSubTypes) {
            labels.add(type.getLabel());
        }
        return labels;
    }
    public void setFiatBaseSymbolInverted(boolean fiatBaseSymbolInverted) {
        this.fiatBaseSymbolInverted = fiatBaseSymbolInverted;
    }

    public void setFiatExchangeSymbol(String fiatExchangeSymbol) {
        this.fiatExchangeSymbol = fiatExchangeSymbol;
    }
    // Maps each order type to its label
    public ArrayList getNewOrderTypeLabels() {
        ArrayList labels = new ArrayList<>();
        if (newOrderTypes == null) return labels;
        for (KTOrderType type : newOrderTypes) {
            labels.add(type.getLabel());
        }
        return labels;
    }
    public void setFiatExchangeSymbolInverted(boolean fiatExchangeSymbolInverted) {
        this.fiatExchangeSymbolInverted = fiatExchangeSymbolInverted;
    }

    public String getPairName() {
        return pairName;
    }

    public void setFiatQuoteSymbol(String fiatQuoteSymbol) {
        this.fiatQuoteSymbol = fiatQuoteSymbol;
    }

    public String getPrettyMarket() {
        return prettyMarket;
    }

    public void setFiatQuoteSymbolInverted(boolean fiatQuoteSymbolInverted) {
        this.fiatQuoteSymbolInverted = fiatQuoteSymbolInverted;
    }
    public String getPrettyTradingMarket() {
        return prettyTradingMarket;
    }

    public void setInverseFutures(boolean inverseFutures) {
        isInverseFutures = inverseFutures;
    }

    public void setInversePerpetual(boolean inversePerpetual) {
        isInversePerpetual = inversePerpetual;
    }

    public String getQuoteCurrency() { return quoteCurrency; }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getQuotePrecision() {
        return quotePrecision;
    }

    public void setLotSize(double lotSize) {
        this.lotSize = lotSize;
    }
    public String getSettleCurrency() { return settleCurrency; }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketShortTag(String marketShortTag) {
        this.marketShortTag = marketShortTag;
    }

    public String getSymbol() { return symbol; }

    public void setMarketTag(String marketTag) {
        this.marketTag = marketTag;
    }

    /**
     * Determines whether this instance represents the same contract as the provided item by comparing {@code symbol}
     * and {@code tradingMode}.
     *
     * @param other Item to compare; returns {@code false} when {@code null}.
     * @return {@code true} when both instances share the same symbol and trading mode.
     */
    public boolean isSameInstrument(ExchangeInfoItem other) {
        if (other == null) return false;
        try{
            if(other.getSymbol() == null || other.getSymbol().isEmpty()) return false;
            if(other.getTradingMode() == null || other.getTradingMode().isEmpty()) return false;
            if(!other.getSymbol().equalsIgnoreCase(this.symbol)) return false;
            if(!other.getTradingMode().equalsIgnoreCase(this.tradingMode)) return false;
            return true;
        }catch (Exception e){
            return false;
        }
    }

    public String getSymbolAux() {
        return symbolAux;
    }

    /** Whether the market is shown under its alternate name instead of the base/quote pair. */
    public boolean hasCustomSymbol() {
        return symbolAux != null && !symbolAux.isEmpty();
    }

    public String getCustomSymbol() {
        return symbolAux;
    }

    public void setMaxLeverage(double maxLeverage) {
        this.maxLeverage = maxLeverage;
    }

    public double getAllowedAmountLot() {
        return allowedAmountLot;
    }

    public double getTakerFee() {
        return takerFee;
    }

    public void setMaxMktOrderQty(double maxMktOrderQty) {
        this.maxMktOrderQty = maxMktOrderQty;
    }

    public int getAllowedDecimals() {
        return allowedDecimals;
    }

    public double getTickSize() {
        return tickSize;
    }

    public void setMaxOrderQty(double maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getAllowedPriceDecimals() {
        return allowedPriceDecimals;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public int getAllowedPriceDecimalsTick() {
        return allowedPriceDecimalsTick;
    }

    public String getTradingMarket() {
        return tradingMarket;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getTradingMarketPrettySymbol() {
        return tradingMarketPrettySymbol;
    }

    public void setMinUnits(String minUnits) {
        this.minUnits = minUnits;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getCoinIcon() {
        return coinIcon;
    }

    public String getTradingMode() {
        return tradingMode;
    }

    public void setNewOrderSubTypes(HashMap<TradingConstants.OrderType, ArrayList<KTOrderSubType>> newOrderSubTypes) {
        // Copies entries into the existing map, so callers keep ownership of the passed map but
        // the lists inside are shared, not copied. A null argument throws after the map has been
        // cleared.
        this.newOrderSubTypes.clear();
        for (Map.Entry<TradingConstants.OrderType, ArrayList<KTOrderSubType>> next : newOrderSubTypes.entrySet()) {
            this.newOrderSubTypes.put(next.getKey(), next.getValue());
        }
    }
    public void setNewOrderTypes(ArrayList<KTOrderType> newOrderTypes) {
        // The first catch covers a null field by making a fresh list; the second lets a null
        // argument leave the list empty instead of throwing.
        try {
            this.newOrderTypes.clear();
        }catch (Exception e) {
            this.newOrderTypes = new ArrayList<>();
        }
        try {
            this.newOrderTypes.addAll(newOrderTypes);
        }catch (Exception e) {
            // a null list leaves the order types empty
        }
    }

    public String getContractCurrency() {
        return contractCurrency;
    }

    public void setNotAvailableInExchange(boolean notAvailable) {
        this.notAvailableInExchange = notAvailable;
    }

    public double getContractSize() {
        return contractSize;
    }
    /**
     * Copies into this item and returns it for chaining; a null source leaves this unchanged.
     * Lists and the map are new containers, but the KTOrderSubType lists inside newOrderSubTypes
     * are shared with the source.
     */
    public ExchangeInfoItem copyFrom(ExchangeInfoItem info){
        if(info == null) return this;
        // Not copied: contractCurrency, unitsAreContracts, quoteQuantoCurrency, notAvailable
        // flags, fundingDateTS, maxOrderQty, maxMktOrderQty, quotePrecision and the three
        // fiat-inverted flags keep this item's values.
        this.tradingMarket = info.tradingMarket;
        this.market = info.market;
        this.allowedDecimals = info.allowedDecimals;
        this.allowedPriceDecimals = info.allowedPriceDecimals;
        this.allowedPriceDecimalsTick = info.allowedPriceDecimalsTick;
        this.allowedAmountLot = info.allowedAmountLot;
        this.minTrade = info.minTrade;
        this.minPrice = info.minPrice;
        this.minUnits = info.minUnits;
        this.lotSize = info.lotSize;
        this.pairName = info.pairName;
        this.buyLeverage = new ArrayList<String>();
        // Null lists on the source throw NullPointerException here, after earlier fields are
        // already overwritten.
        this.buyLeverage.addAll(info.buyLeverage);
        this.sellLeverage = new ArrayList<String>();
        this.sellLeverage.addAll(info.sellLeverage);
        this.maxLeverage = info.maxLeverage;
        this.tickSize = info.tickSize;
        this.isMarginTradingAllowed = info.isMarginTradingAllowed;
        this.isIsoMarginTradingAllowed = info.isIsoMarginTradingAllowed;
        this.orderTypes = new ArrayList<>();
        this.orderTypes.addAll(info.orderTypes);
        this.newOrderTypes = new ArrayList<>();
        this.newOrderTypes.addAll(info.newOrderTypes);
        this.newOrderSubTypes = new HashMap<>();
        // putAll shares the per-type sub type lists with the source.
        this.newOrderSubTypes.putAll(info.newOrderSubTypes);
        this.trailingStopAvailable = info.trailingStopAvailable;
        this.trailingStopPercIncrBIPs = info.trailingStopPercIncrBIPs;
        this.instrumentId = info.instrumentId;
        this.contractVal = info.contractVal;
        this.contractSize = info.contractSize;
        this.isInverse = info.isInverse;
        this.pair = info.pair;
        this.symbol = info.symbol;
        this.expireDate = info.expireDate;
        this.settleCurrency = info.settleCurrency;
        this.quoteCurrency = info.quoteCurrency;
        this.baseCurrency = info.baseCurrency;
        this.takerFee = info.takerFee;
        this.prettyTradingMarket = info.prettyTradingMarket;
        this.prettyMarket = info.prettyMarket;
        this.marketTag = info.marketTag;
        this.marketShortTag = info.marketShortTag;
        this.currencyName = info.currencyName;
        this.coinIcon = info.coinIcon;
        this.isFavorite = info.isFavorite;
        this.isQuanto = info.isQuanto;
        this.rootSymbol = info.rootSymbol;
        this.maintMargin = info.maintMargin;
        this.fundingRate = info.fundingRate;
        this.fundingDate = info.fundingDate;
        this.multiplier = info.multiplier;
        this.markPrice = info.markPrice;
        this.askPrice = info.askPrice;
        this.bidPrice = info.bidPrice;
        this.lastPrice = info.lastPrice;
        this.underlyingToPositionMultiplier = info.underlyingToPositionMultiplier;
        this.titleIsSymbol = info.titleIsSymbol;
        this.showSettleCurrencyIcon = info.showSettleCurrencyIcon;
        this.underlying = info.underlying;
        this.minAmount = info.minAmount;
        this.isInversePerpetual = info.isInversePerpetual;
        this.isUSDTPerpetual = info.isUSDTPerpetual;
        this.isInverseFutures = info.isInverseFutures;
        this.marketPrettySymbol = info.marketPrettySymbol;
        this.tradingMarketPrettySymbol = info.tradingMarketPrettySymbol;
        this.tradingMode = info.tradingMode;
        this.symbolAux = info.symbolAux;
        this.fiatQuoteSymbol = info.fiatQuoteSymbol;
        this.fiatBaseSymbol = info.fiatBaseSymbol;
        this.fiatExchangeSymbol = info.fiatExchangeSymbol;
        return this;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getContractVal() {
        return contractVal;
    }

    public boolean isAvailableInExchange() {
        return !notAvailableInExchange;
    }

    public void setPrettyMarket(String prettyMarket) {
        this.prettyMarket = prettyMarket;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setPrettyTradingMarket(String prettyTradingMarket) {
        this.prettyTradingMarket = prettyTradingMarket;
    }

    public KTOrderSubType getFirstNewOrderSubType(TradingConstants.OrderType orderType){
        ArrayList types = getNewOrderSubTypes(orderType);
        if(types == null || types.isEmpty()) return null;
        // Cast is unchecked; a non-KTOrderSubType element throws ClassCastException.
        return (KTOrderSubType)types.get(0);
    }


    public boolean isFiatExchangeSymbolInverted() {
        return fiatExchangeSymbolInverted;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    // Number of decimal places to show for trailing stop
    public int getTrailingStopDecimalPlaces() {
        return MarketFormatUtils.formatFullDigits(trailingStopPercIncrBIPs * 0.0001 * 100.0).indexOf("1");
    }

    public boolean isFiatQuoteSymbolInverted() {
        return fiatQuoteSymbolInverted;
    }

    public void setQuotePrecision(double quotePrecision) {
        this.quotePrecision = quotePrecision;
    }

    public double getTrailingStopPercent(){
        // Basis points to percent: 10 BIPs * 0.0001 = 0.001, * 100 = 0.1%.
        return trailingStopPercIncrBIPs * 0.0001 * 100.0;
    }
    public boolean isFuturesMode() {
        return tradingMode != null && (tradingMode.equalsIgnoreCase("FUTURES") || tradingMode.equalsIgnoreCase("FUT_USDC") || tradingMode.equalsIgnoreCase("FUT_COIN_M"));
    }

    public void setSettleCurrency(String settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public boolean hasSymbol() {
        return symbol != null && !symbol.isEmpty();
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * With the defaults this key is "_EXCHANGE"; a null symbol renders as "null".
     */
    public String getFiatExchangeKey() {
        return fiatExchangeSymbol + "_" + tradingMode;
    }
    public boolean isInverse() {
        return isInverse;
    }

    public void setTickSize(double tickSize) {
        this.tickSize = tickSize;
    }

    public String getFiatExchangeSymbol() {
        return fiatExchangeSymbol;
    }

    public boolean isInverseFutures() {
        return isInverseFutures;
    }
    public void setTitleIsSymbol(boolean titleIsSymbol) {
        this.titleIsSymbol = titleIsSymbol;
    }

    public String getFiatQuoteKey() {
        return fiatQuoteSymbol + "_" + tradingMode;
    }

    public boolean isInversePerpetual() {
        return isInversePerpetual;
    }

    public void setTradingMarket(String tradingMarket) {
        this.tradingMarket = tradingMarket;
    }

    public String getFiatQuoteSymbol() {
        return fiatQuoteSymbol;
    }

    public boolean isDefaultSymbol() {
        String defaultSymbol = getDefaultSymbol();
        // getDefaultSymbol never returns null, so a null symbol just gives false.
        return defaultSymbol.equalsIgnoreCase(symbol);
    }

    public void setTradingMode(String tradingMode) {
        this.tradingMode = tradingMode;
    }

    public long getFundingDateTS() {
        return fundingDateTS;
    }

    public boolean isNotAvailableForScalping() {
        return notAvailableForScalping;
    }
    public void setUsdtPerpetual(boolean usdtPerpetual) {
        isUSDTPerpetual = usdtPerpetual;
    }

    public double getFundingRate() {
        return fundingRate;
    }

    public boolean isNotAvailable() {
        return notAvailableInExchange;
    }

    public boolean hasTrailingStopOrders() {
        ArrayList<KTOrderSubType> ktOrderSubTypes = newOrderSubTypes.get(TradingConstants.OrderType.TRAILING_STOP);
        // Needs more than one sub type, so a single trailing stop sub type counts as not
        // available.
        return ktOrderSubTypes != null && ktOrderSubTypes.size() > 1;
    }

    public String getSymbolKey() {
        return symbol + "_" + tradingMode;
    }

    public boolean isQuanto() {
        return isQuanto;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    /** A market whose last price is known; position rows show prices at its precision only then. */
    public boolean hasLivePrice() {
        return lastPrice > 0;
    }
    public boolean isShowSettleCurrencyIcon() {
        return showSettleCurrencyIcon;
    }

    public double getLotSize() {
        return lotSize;
    }

    public boolean isExchangeMode() {
        return tradingMode != null && tradingMode.equalsIgnoreCase("EXCHANGE");
    }

    public String getDefaultSymbol() {
        // Unknown modes fall back to BTCUSDT; only FUT_USDC differs. A null tradingMode throws
        // NullPointerException at the first comparison.
        String defaultSymbol = "BTCUSDT";
        if(tradingMode.equalsIgnoreCase("EXCHANGE")){
            defaultSymbol = "BTCUSDT";
        }else if(tradingMode.equalsIgnoreCase("MARGIN")){
            defaultSymbol = "BTCUSDT";
        }else if(tradingMode.equalsIgnoreCase("FUTURES")){
            defaultSymbol = "BTCUSDT";
        }else if(tradingMode.equalsIgnoreCase("FUT_USDC")){
            defaultSymbol = "BTCUSDC";
        }else if(tradingMode.equalsIgnoreCase("FUT_COIN_M")){
            defaultSymbol = "BTCUSDT";
        }
        return defaultSymbol;
    }

    public boolean isTitleIsSymbol() {
        return titleIsSymbol;
    }

    // Core identifiers
    String pair = "";
    String symbol = "";
    String symbolAux = "";               // alternate symbol/name variant
    String contractCurrency = "";
    String contractVal = "";
    String instrumentId = "";

    String baseCurrency = "";
    String pairName = "";
    String quoteCurrency = "";
    String settleCurrency = "";
    String underlying = "";
    String market = "";
    String tradingMarket = "";
    /**
     * Defaults to EXCHANGE, so key methods and getDefaultSymbol work before setTradingMode is
     * called.
     */
    String tradingMode = "EXCHANGE";
    String prettyTradingMarket = "";
    String prettyMarket = "";
    String marketShortTag = "";
    String marketTag = "";
    String marketPrettySymbol = "";
    String tradingMarketPrettySymbol = "";
    String coinIcon = "";
    private boolean isMarginTradingAllowed = false;
    private boolean isIsoMarginTradingAllowed = false;
    ArrayList<String> buyLeverage = new ArrayList<>();
    ArrayList<String> sellLeverage = new ArrayList<>();
    ArrayList<String> orderTypes = new ArrayList<>();
    ArrayList<KTOrderType> newOrderTypes = new ArrayList<>();
    HashMap<TradingConstants.OrderType, ArrayList<KTOrderSubType>> newOrderSubTypes = new HashMap<>();
    boolean trailingStopAvailable = false;
    int trailingStopPercIncrBIPs = 10; // basis points - 0.10%
    String currencyName = "";
    boolean isFavorite = false;
    boolean titleIsSymbol;
    boolean showSettleCurrencyIcon;
    String fiatQuoteSymbol = "";
    String fiatBaseSymbol = "";
    String fiatExchangeSymbol = "";
    boolean fiatQuoteSymbolInverted = false;
    boolean fiatBaseSymbolInverted = false;
    boolean fiatExchangeSymbolInverted = false;
    //precision
    int allowedDecimals = 0;
    int allowedPriceDecimals = 0;
    int allowedPriceDecimalsTick = 0;
    double allowedAmountLot = 0.0;
    String minTrade = "";
    String minPrice = "";
    String minUnits = "";
    double tickSize = 0.0;
    double lotSize = 0.0;
    double maxLeverage = 0.0;
    double takerFee = 0.0;
    double quotePrecision = 0.0;
    double maxOrderQty = 0.0;
    double maxMktOrderQty = 0.0;
    double lastPrice = 0.0;
    double contractSize = 0.0;
    double minAmount = 0.0;
    double askPrice = 0.0;
    double bidPrice = 0.0;
    long expireDate;
    boolean notAvailableInExchange = false;
    boolean notAvailableForScalping = false;

    //DERIVATIVES
    boolean isQuanto;
    String rootSymbol = "";
    double maintMargin = 0.0;
    double fundingRate = 0.0;
    String fundingDate = "";
    long fundingDateTS = 0L;
    double multiplier = 0.0;
    double markPrice = 0.0;
    double underlyingToPositionMultiplier = 0.0;
    boolean isInverse;
    boolean isInverseFutures;
    boolean isInversePerpetual;
    boolean isUSDTPerpetual;
    boolean unitsAreContracts = false;
    String quoteQuantoCurrency = "";

    // <editor-fold desc="Names the instrument loaders and the orders repository use">
    String baseCoinName = "";
    String quoteCoinName = "";
    String marketAssetName = "";
    String displayInfo = "";
    int quotePrecisionScale = 0;
    boolean linear;
    boolean perpetual;
    HashMap leverageMap = new HashMap();

    public void setSymbolName(String name) {
        this.pairName = name;
    }

    public String getSymbolCode() {
        return symbol;
    }

    public void setBaseCoin(String coin) {
        this.baseCurrency = coin;
    }

    public String getBaseCoin() {
        return baseCurrency;
    }

    public void setQuoteCoin(String coin) {
        this.quoteCurrency = coin;
    }

    public String getQuoteCoin() {
        return quoteCurrency;
    }

    public String getBaseAsset() {
        return baseCurrency;
    }

    public String getQuoteAsset() {
        return quoteCurrency;
    }

    /** The coin traded, e.g. BTC in BTCUSDT. */
    public String getCurrency() {
        return baseCurrency;
    }

    /** The coin the pair lookups take beside the trading market, e.g. BTC with USDT (orders keep it as their exchange). */
    public String getExchange() {
        return market;
    }

    public void setSettleCoin(String coin) {
        this.settleCurrency = coin;
    }

    public String getMarginMarket() {
        return settleCurrency;
    }

    public void setBaseCoinLower(String icon) {
        this.coinIcon = icon;
    }

    public void setBaseCoinName(String name) {
        this.baseCoinName = name;
    }

    public void setQuoteCoinName(String name) {
        this.quoteCoinName = name;
    }

    public void setBaseAssetName(String name) {
        this.baseCoinName = name;
    }

    public void setQuoteAssetName(String name) {
        this.quoteCoinName = name;
    }

    public void setMarketAssetName(String name) {
        this.marketAssetName = name;
    }

    public void setCoinName(String name) {
        this.currencyName = name;
    }

    public String getAssetName() {
        return currencyName;
    }

    /** The coin, e.g. BTC in BTCUSDT: the name the market headers show before " / " and the quote (getNameLong() is its long name). */
    public String getName() {
        return baseCurrency;
    }

    public void setBasePrecisionScale(int decimals) {
        this.allowedDecimals = decimals;
    }

    public void setTickSizeScale(int decimals) {
        this.allowedPriceDecimals = decimals;
    }

    public void setTickSizeFivePosition(int decimals) {
        this.allowedPriceDecimalsTick = decimals;
    }

    public void setQuotePrecisionScale(int decimals) {
        this.quotePrecisionScale = decimals;
    }

    public int getPricePrecision() {
        return allowedPriceDecimals;
    }

    public int getQuantityPrecision() {
        return allowedDecimals;
    }

    public void setMinOrderQty(String quantity) {
        this.minUnits = quantity;
    }

    public boolean hasMinQuantity() {
        return minUnits != null && !minUnits.isEmpty();
    }

    public String getMinQuantity() {
        return minUnits;
    }

    public double getMinOrderSize() {
        return MarketFormatUtils.parseDoubleOrZero(minUnits);
    }

    public void setMinOrderAmount(double amount) {
        this.minAmount = amount;
    }

    public void setTickSize(String tickSize) {
        this.tickSize = MarketFormatUtils.parseDoubleOrZero(tickSize);
    }

    public void setTickSizeValue(double tickSize) {
        this.tickSize = tickSize;
    }

    /** The quantity step of a spot pair. */
    public void setBasePrecision(double step) {
        this.lotSize = step;
    }

    /** The quantity step of a contract. */
    public void setQtyStep(double step) {
        this.lotSize = step;
    }

    public double getStepSize() {
        return lotSize;
    }

    public double getMaxQuantity() {
        return maxOrderQty;
    }

    public double getMarketMaxQuantity() {
        return maxMktOrderQty;
    }

    public void setMarketType(String marketType) {
        this.tradingMode = marketType;
    }

    public String getMarketType() {
        return tradingMode;
    }

    public void setInverse(boolean inverse) {
        this.isInverse = inverse;
    }

    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    public boolean isLinear() {
        return linear;
    }

    public void setPerpetual(boolean perpetual) {
        this.perpetual = perpetual;
    }

    public boolean isPerpetual() {
        return perpetual;
    }

    public void setContractLabel(String label) {
        this.marketTag = label;
    }

    public void setContractLabelShort(String label) {
        this.marketShortTag = label;
    }

    public String getLabel() {
        return marketTag;
    }

    public String getShortName() {
        return marketShortTag;
    }

    public String getContractValue() {
        return contractVal;
    }

    public double getMaxMargin() {
        return maxLeverage;
    }

    /** The coin traded (BTC of BTCUSDT), as the open-positions rows show it before "/" and the quote. */
    public String getMarketCurrency() {
        return baseCurrency;
    }

    public boolean isTradable() {
        return !notAvailableInExchange;
    }

    public boolean isEnabled() {
        return isTradable();
    }

    public boolean supportsReduceOnly() {
        return isFuturesMode();
    }

    /** Post-only (maker-only) limit orders are accepted on every market the exchange trades. */
    public boolean hasPostOnly() {
        return isTradable();
    }

    /** The limit options (time in force, post-only) are not offered on a market the exchange does not trade. */
    public boolean isLimitOptionsDisabled() {
        return !isTradable();
    }

    public void setOrderTypes(ArrayList<KTOrderType> orderTypes) {
        setNewOrderTypes(orderTypes);
    }

    public void setLeverageMap(HashMap leverageMap) {
        this.leverageMap = leverageMap;
    }

    public HashMap getLeverageMap() {
        return leverageMap;
    }

    public void setDisplayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
    }

    public String getDisplayInfo() {
        return displayInfo;
    }
    // </editor-fold>

    public int getQuoteAssetPrecision() {
        return quotePrecisionScale;
    }

    /** The coin open orders are listed under, beside their trading market (see getExchange). */
    public String getExchangeName() {
        return market;
    }

    /** The order screens' exchange name is the account's trading mode (EXCHANGE, FUTURES ...). */
    public void setExchangeName(String exchangeName) {
        tradingMode = exchangeName;
    }

    /** Labels of the order form fields: the units (base coin), the price (quote coin) and the amount unit. */
    public String getUnitsCurrency() {
        return baseCurrency;
    }

    public String getPriceCurrency() {
        return getQuoteCurrencyDisplay();
    }

    public String getAmountCurrency() {
        return getUnitLabel();
    }

    public int getAmountDecimals() {
        return allowedDecimals;
    }

    public int getPriceDecimals() {
        return allowedPriceDecimals;
    }

    /** True once the market's price decimals are known (set from the exchange info). */
    public boolean hasPriceDecimals() {
        return allowedPriceDecimals > 0;
    }

    /** Prices are cut to the market's decimals only once those decimals are known. */
    public boolean isPriceDecimalsLimited() {
        return hasPriceDecimals();
    }

    /** Order sizes of inverse markets are quote amounts (contracts of one quote unit). */
    public boolean isQuoteAmount() {
        return isInverse;
    }

    public boolean isFiatQuoted() {
        return isQuoteFiat();
    }

    /** Markets whose sizes are counted in contracts are shown with a converted (display) amount. */
    public boolean isFlagged() {
        return unitsAreContracts;
    }

    /** Stand-in for a market the exchange info does not list (rebuilt from a stored symbol). */
    private boolean notFoundMarket = false;
    private boolean placeholder = false;

    public boolean isNotFoundMarket() { return notFoundMarket; }
    public void setNotFoundMarket(boolean notFoundMarket) { this.notFoundMarket = notFoundMarket; }
    public void setUnlisted(boolean unlisted) { this.notFoundMarket = unlisted; }
    public boolean isPlaceholder() { return placeholder; }
    public void setPlaceholder(boolean placeholder) { this.placeholder = placeholder; }

    public String getExchangeType() {
        return tradingMode;
    }

    /** The symbol whose trades the market stream follows. */
    public String getMainMarketSymbol() {
        return symbol;
    }

    public boolean isFutures() {
        return isFuturesMode();
    }

    /** Whether the ticker is taken from the order book's best prices. */
    public boolean getHasOrderBookTicker() {
        return false;
    }

    /** Decimals used to show this market's prices (the tick size scale). */
    public int getDecimals() {
        return allowedPriceDecimals;
    }
    // Names the markets, charts and favorites screens read.
    /** True when the header shows the symbol as the single title. */
    public boolean isTitleSymbol() { return titleIsSymbol; }
    /** The single title of title-symbol markets: the symbol itself. */
    public String getTitle() { return symbol; }
    /** The name shown after " / " in the market header: the trading (quote) market. */
    public String getSecondaryName() { return tradingMarket; }
    public String getIconName() { return coinIcon; }
    public String getCoinSymbol() { return MarketFormatUtils.hasText(coinIcon) ? coinIcon : (baseCurrency != null ? baseCurrency.toLowerCase() : null); }
    public boolean hasSettleCurrency() { return settleCurrency != null && !settleCurrency.isEmpty(); }
    public String getMarketName() { return market; }
    public String getNameLong() { return currencyName; }
    /** Identifies one instrument in one account type (symbol plus trading mode). */
    public String getMarketId() { return getSymbolKey(); }
    public String getIdentifier() { return getSymbolKey(); }
    public String getAccountType() { return tradingMode; }
    public String getTag() { return marketTag; }
    /** The market the coin is paired with (the trading market). */
    public String getMarketPair() { return tradingMarket; }

    // Names the market lists, position rows and close-position screens read the same values under.
    /** True when the market has its own coin icon. */
    public boolean hasCoin() { return MarketFormatUtils.hasText(coinIcon); }
    public String getIconCurrency() { return getCoinSymbol(); }
    public String getIconSymbol() { return getCoinSymbol(); }
    public String getBaseName() { return MarketFormatUtils.hasText(baseCoinName) ? baseCoinName : baseCurrency; }
    public String getQuoteName() { return MarketFormatUtils.hasText(quoteCoinName) ? quoteCoinName : getQuoteForDisplay(); }
    public String getQuoteSymbol() { return getQuoteForDisplay(); }
    public String getCoinName() { return currencyName; }
    public String getCurrencyLong() { return currencyName; }
    /** The market tag shown under or beside the pair. */
    public String getSubtitle() { return marketTag; }
    public String getTagText() { return marketTag; }
    public String getTagName() { return marketShortTag; }
    /** The settle coin icon is shown only for markets flagged to show it. */
    public boolean hasSettleCoin() { return showSettleCurrencyIcon && hasSettleCurrency(); }
    public String getSettleCoin() { return settleCurrency; }
    public boolean hasDisplayName() { return MarketFormatUtils.hasText(marketPrettySymbol); }
    public String getDisplayName() { return marketPrettySymbol; }
    /** The unit a size is labelled with: contracts, or the base or quote coin. */
    public String getUnit() { return getUnitLabel(); }
    public String getAmountSuffix() { return getUnitLabel(); }
    public String getSuffix() { return getUnitLabel(); }
    public String getUnitSuffix() { return getUnitLabel(); }
    /**
     * Fills the price and amount decimals from the tick and lot sizes when the loader left them
     * unset, so display code can read them.
     */
    public void ensureLoaded() {
        if (allowedPriceDecimals == 0 && tickSize > 0) {
            allowedPriceDecimals = Math.max(0, new java.math.BigDecimal(Double.toString(tickSize)).stripTrailingZeros().scale());
        }
        if (allowedDecimals == 0 && lotSize > 0) {
            allowedDecimals = Math.max(0, new java.math.BigDecimal(Double.toString(lotSize)).stripTrailingZeros().scale());
        }
    }
    public String getValueCurrency() { return getNotionalAsset(); }
    public boolean isTradingEnabled() { return isAvailableInExchange(); }
    /** Coin-margined (inverse) contracts are margined and settled in the base coin. */
    public boolean isCoinMargined() { return isInverse; }
    /** Amount decimals allowed by the market. */
    public int getPrecision() { return allowedDecimals; }
    /** The price tick the market accepts; prices are rounded to it. */
    public double getPriceStep() { return tickSize; }
    public double getPriceRounding() { return tickSize; }
    // Names the open-positions (V6) screen reads.
    public String getMarginCurrency() { return getMarginAsset(); }
    /** The quantity step (lot) amounts are stepped by. */
    public double getAmountStep() { return lotSize; }
    /** The step quantities are rounded to (the lot size). */
    public double getRoundingStep() { return lotSize; }
    public int getQuantityDecimals() { return allowedDecimals; }
    /** The coin prices of the market are quoted in. */
    public String getMarketCoin() { return getQuoteForDisplay(); }
    public String getIconCoin() { return getCoinSymbol(); }
    public String getDerivativeTag() { return getMarketTag(); }
    public boolean hasContractUnits() { return unitsAreContracts; }
    /** Sizes are counted in contracts of a fixed size (other than one coin). */
    public boolean hasContractSize() { return contractSize > 0 && contractSize != 1.0; }
    /** A stand-in for an unlisted market has no price data to compute a PnL from. */
    public boolean isPnlHidden() { return notFoundMarket || placeholder; }
    /** A market the exchange no longer trades gives no prices to estimate a PnL from. */
    public boolean isPnlUnavailable() { return notAvailableInExchange; }
    /** The instrument symbol prices are cached under (e.g. BTCUSDT). */
    public String getMarketSymbol() { return symbol; }
}
