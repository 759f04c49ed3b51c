/*
 * Holds one open position: its side, size, entry price, margins, profit and loss figures and live
 * prices, plus the chart history and open orders tied to it. Most members are plain accessors. The
 * block near the end exposes the same fields under further names, so several methods read or write
 * one field; for example getSize, getAmount, setAmount and setQuantity all share quantity.
 * getCurrentPrice chooses the price the position is valued at from best bid/ask, last price or
 * PriceCache, in that order. createClosePositionRequest builds a ClosePositionRequest from this
 * object and keeps it; getClosePositionRequest returns null until that call.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.util.ArrayList;

import app.util.PriceCache;

public class OpenPositionResponse
{
	boolean autoDepositMargin;
	double availableBalance;
	double closeOrderPrice;
	String closeOrderId;
	ClosePositionRequest closePositionRequest;
	double collateral;
	double creationTS;
	String crossMargin;
	String currencyLong;
	double indexPrice;
	ExchangeInfoItem infoItem;
	boolean isBuy;
	boolean isHedge;
	boolean isIsolated;
	double lastPrice;
	String effectiveLeverage;
	String leverage;
	double limit;
	double liquidationPrice;
	double maintMargin;
	double marginBalance;
	String marginMarket;
	double markPrice;
	double maxRemovable;
	String exchange;
	String opened;
	String orderType;
	String orderUuid;
	String positionSide;
	double posCross;
	double posMargin;
	double posValue;
	double pnlRatio;
	int positionValueDecimals;
	double pnlValue;
	double quantity;
	double quantityRemaining;
	double realisedPnl;
	String realisedPnlMarket;
	boolean sizeAreContracts;
	double stopLoss;
	String symbol;
	double takeProfit;
	String tradingMarket;
	String tradingMode;
	double trailingStop;
	String type;
	double value;
	double profit;
	double unrealisedPnl;
	/**
	 * Both Calc fields start at zero and are written only through their own setters, apart from
	 * the exchange-reported unrealisedPnl and unrealisedRoePcnt.
	 */
	double unrealisedPnlCalc = 0;
	double unrealisedRoePcnt;
	double unrealisedRoePcntCalc = 0;
	int priceDecimals;
	int unitDecimals;

	/**
	 * Zero means unknown; hasBestPrices needs both best prices above zero before they are used.
	 */
	private double mBestAsk;
	private double mBestBid;
	private double mLastPrice;
	/**
	 * The setters for this list and mOpenOrders take raw ArrayList, so element types aren't
	 * checked on assignment; a wrong element only fails when read as the declared type.
	 */
	private ArrayList<ChartHistoryTickerItem> mHistoryTicker;
	private ArrayList<OpenOrderResponse> mOpenOrders;
	
	public String getOrderType()
	{
		return orderType;
	}
	
	
	public void setPosMargin(double posMargin)
	{
		this.posMargin = posMargin;
	}
	
	
	public String getOrderUuid()
	{
		return orderUuid;
	}
	
	
	public void setPosValue(double posValue)
	{
		this.posValue = posValue;
	}
	
	
	public double getPnlValue()
	{
		return pnlValue;
	}
	
	
	public void setPositionSide(String positionSide)
	{
		this.positionSide = positionSide;
	}
	
	
	public double getPosCross()
	{
		return posCross;
	}
	
	
	public void setQuantity(double quantity)
	{
		this.quantity = quantity;
	}
	
	
	public double getPosMargin()
	{
		return posMargin;
	}
	
	
	public void setQuantityRemaining(double quantityRemaining)
	{
		this.quantityRemaining = quantityRemaining;
	}
	
	
	public double getPosValue()
	{
		return posValue;
	}
	
	
	public void setRealisedPnl(double realisedPnl)
	{
		this.realisedPnl = realisedPnl;
	}
	
	
	public String getPositionSide()
	{
		return positionSide;
	}
	
	
	public void setRealisedPnlMarket(String realisedPnlMarket)
	{
		this.realisedPnlMarket = realisedPnlMarket;
	}
	
	
	public int getPositionValueDecimals()
	{
		return positionValueDecimals;
	}
	
	
	public void setStopLoss(double stopLoss)
	{
		this.stopLoss = stopLoss;
	}
	
	
	public double getProfit()
	{
		return profit;
	}
	
	
	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}
	
	
	public double getQuantity()
	{
		return quantity;
	}
	
	
	public void setTakeProfit(double takeProfit)
	{
		this.takeProfit = takeProfit;
	}
	
	
	public double getQuantityRemaining()
	{
		return quantityRemaining;
	}
	
	
	public void setTradingMarket(String tradingMarket)
	{
		this.tradingMarket = tradingMarket;
	}
	
	
	public double getRealisedPnl()
	{
		return realisedPnl;
	}
	
	
	public void setTrailingStop(double trailingStop)
	{
		this.trailingStop = trailingStop;
	}
	
	
	public String getRealisedPnlMarket()
	{
		return realisedPnlMarket;
	}
	
	
	public void setUnrealisedPnl(double unrealisedPnl)
	{
		this.unrealisedPnl = unrealisedPnl;
	}
	
	
	public double getStopLoss()
	{
		return stopLoss;
	}
	
	
	public void setUnrealisedPnlCalc(double unrealisedPnlCalc)
	{
		this.unrealisedPnlCalc = unrealisedPnlCalc;
	}
	
	
	public String getSymbol()
	{
		return symbol;
	}
	
	
	public void setUnrealisedRoePcnt(double unrealisedRoePcnt)
	{
		this.unrealisedRoePcnt = unrealisedRoePcnt;
	}
	
	
	public double getTakeProfit()
	{
		return takeProfit;
	}
	
	
	public void setUnrealisedRoePcntCalc(double unrealisedRoePcntCalc)
	{
		this.unrealisedRoePcntCalc = unrealisedRoePcntCalc;
	}
	
	public String getTradingMarket()
	{
		return tradingMarket;
	}
	
	
	public void setValue(double value)
	{
		this.value = value;
	}
	
	public String getTradingMode()
	{
		return tradingMode;
	}
	
	
	public double getTrailingStop()
	{
		return trailingStop;
	}
	
	
	public String getType()
	{
		return type;
	}
	
	
	public double getUnrealisedPnl()
	{
		return unrealisedPnl;
	}
	
	
	public double getUnrealisedPnlCalc()
	{
		return unrealisedPnlCalc;
	}
	
	
	public double getUnrealisedRoePcnt()
	{
		return unrealisedRoePcnt;
	}
	
	
	public double getUnrealisedRoePcntCalc()
	{
		return unrealisedRoePcntCalc;
	}
	
	
	public double getValue()
	{
		return value;
	}


	
	/**
	 * Each call replaces any earlier request with a new one built from this position.
	 */
	public void createClosePositionRequest()
	{
		closePositionRequest = new ClosePositionRequest(this);
	}


	public double getAvailableBalance()
	{
		return availableBalance;
	}


	public boolean isAutoDepositMargin()
	{
		return autoDepositMargin;
	}


	public double getBestAsk()
	{
		return mBestAsk;
	}

	
	/**
	 * Both sides must be strictly positive; if either is zero or negative, callers such as
	 * getCurrentPrice fall back to another price.
	 */
	public boolean hasBestPrices()
	{
		return mBestAsk > 0 && mBestBid > 0;
	}


	public double getBestBid()
	{
		return mBestBid;
	}


	public boolean isBuy()
	{
		return isBuy;
	}


	/**
	 * A buy position reads the best bid and a sell position the best ask; for example, bid 99 and
	 * ask 101 give 99 for a buy.
	 */
	public double getBestPrice()
	{
		return isBuy() ? mBestBid : mBestAsk;
	}


	/**
	 * crossMargin is kept as text; only "true" in any letter case counts, and null or any other
	 * value gives false.
	 */
	public boolean isCrossMargin()
	{
		return crossMargin != null && crossMargin.equalsIgnoreCase("true");
	}


	public String getCloseOrderId()
	{
		return closeOrderId;
	}
	
	
	public boolean isHedge()
	{
		return isHedge;
	}


	public double getCloseOrderPrice()
	{
		return closeOrderPrice;
	}


	public boolean isIsolated()
	{
		return isIsolated;
	}


	public ClosePositionRequest getClosePositionRequest()
	{
		return closePositionRequest;
	}

	
	/**
	 * Zero or negative means no last price is known.
	 */
	public boolean hasLastPrice()
	{
		return lastPrice > 0;
	}


	public double getCollateral()
	{
		return collateral;
	}


	public void setAutoDepositMargin(boolean autoDepositMargin)
	{
		this.autoDepositMargin = autoDepositMargin;
	}


	public String getCrossMargin()
	{
		return crossMargin;
	}


	public void setBestAsk(double mBestAsk)
	{
		this.mBestAsk = mBestAsk;
	}


	public String getCurrencyLong()
	{
		return currencyLong;
	}


	public void setBestBid(double mBestBid)
	{
		this.mBestBid = mBestBid;
	}


	public double getCurrentPrice()
	{
		getMarkPrice();
		// Fallback order: best price when both bid and ask are positive, else lastPrice when
		// positive, else the PriceCache lookup. That last branch reads infoItem, so infoItem must
		// be set by then or a NullPointerException follows.
		if (hasBestPrices())
			return getBestPrice();
		else
			if (hasLastPrice())
				return lastPrice;
			else
				return PriceCache.lookup.getPrice(infoItem.getMarketSymbol(), infoItem.tradingMode);
	}


	public void setBuy(boolean isBuy)
	{
		this.isBuy = isBuy;
	}


	public String getEffectiveLeverage()
	{
		return effectiveLeverage;
	}


	public void setCrossMargin(String crossMargin)
	{
		this.crossMargin = crossMargin;
	}


	public String getExchange()
	{
		return exchange;
	}


	public void setEffectiveLeverage(String effectiveLeverage)
	{
		this.effectiveLeverage = effectiveLeverage;
	}


	/**
	 * Returns the same list object held in mHistoryTicker, raw-typed; getPriceHistory returns it
	 * typed.
	 */
	public ArrayList getHistoryTicker()
	{
		return mHistoryTicker;
	}


	public void setExchange(String exchange)
	{
		this.exchange = exchange;
	}


	public ExchangeInfoItem getInfoItem()
	{
		return infoItem;
	}


	public void setHedge(boolean isHedge)
	{
		this.isHedge = isHedge;
	}


	public double getLastPrice()
	{
		return lastPrice;
	}


	public void setHistoryTicker(ArrayList mHistoryTicker)
	{
		this.mHistoryTicker = mHistoryTicker;
	}


	public String getLeverage()
	{
		return leverage;
	}


	public void setInfoItem(ExchangeInfoItem infoItem)
	{
		this.infoItem = infoItem;
	}


	public double getLimit()
	{
		return limit;
	}


	public void setLastPrice(double lastPrice)
	{
		this.lastPrice = lastPrice;
	}


	public double getLiquidationPrice()
	{
		return liquidationPrice;
	}


	public void setLeverage(String leverage)
	{
		this.leverage = leverage;
	}


	public double getMaintMargin()
	{
		return maintMargin;
	}


	public void setLimit(double limit)
	{
		this.limit = limit;
	}


	public double getMarginBalance()
	{
		return marginBalance;
	}


	public void setLiquidationPrice(double liquidationPrice)
	{
		this.liquidationPrice = liquidationPrice;
	}


	public String getMarginMarket()
	{
		return marginMarket;
	}


	public void setMaintMargin(double maintMargin)
	{
		this.maintMargin = maintMargin;
	}


	public double getMarkPrice()
	{
		return markPrice;
	}


	public void setMarginBalance(double marginBalance)
	{
		this.marginBalance = marginBalance;
	}


	public double getMaxRemovable()
	{
		return maxRemovable;
	}


	public void setMarginMarket(String marginMarket)
	{
		this.marginMarket = marginMarket;
	}


	/**
	 * Returns the stored list object itself, raw-typed, or null if none was set.
	 */
	public ArrayList getOpenOrders()
	{
		return mOpenOrders;
	}


	public void setMarkPrice(double markPrice)
	{
		this.markPrice = markPrice;
	}


	public String getOpened()
	{
		return opened;
	}


	public void setOpenOrders(ArrayList mOpenOrders)
	{
		this.mOpenOrders = mOpenOrders;
	}

	// Names the presenters and fragments read the same position values under.
	public ExchangeInfoItem getExchangeInfo() { return infoItem; }
	public ExchangeInfoItem getMarketInfo() { return infoItem; }
	/**
	 * Returns isBuy, so a buy position reads as long.
	 */
	public boolean isLong() { return isBuy; }
	/** The average entry price, stored as the limit price of the position. */
	public double getEntryPrice() { return limit; }
	/**
	 * getAmount and getSize both return quantity.
	 */
	public double getAmount() { return quantity; }
	public double getSize() { return quantity; }
	/**
	 * Returns positionSide as stored, independent of isBuy.
	 */
	public String getSide() { return positionSide; }
	public String getMarginCoin() { return marginMarket; }
	public String getMarginCurrency() { return marginMarket; }
	public double getAssignedMargin() { return posMargin; }
	public double getPositionMargin() { return posMargin; }
	/**
	 * getAssignedMargin, getPositionMargin, getMargin and getInitialMargin all return posMargin;
	 * setPosMargin, setMargin and setInitialMargin all write it, so the last of them called wins.
	 */
	public double getMargin() { return posMargin; }
	public double getAvailableMargin() { return availableBalance; }
	public double getMaxRemovableMargin() { return maxRemovable; }
	public double getPositionValue() { return posValue; }
	public double getMaintenanceMargin() { return maintMargin; }
	/**
	 * Returns the mark price itself, not a quantity times price.
	 */
	public double getMarkValue() { return markPrice; }
	public double getUnrealizedPnl() { return unrealisedPnl; }
	public double getRealizedPnl() { return realisedPnl; }
	public double getStopLossPrice() { return stopLoss; }
	public double getTakeProfitPrice() { return takeProfit; }
	/**
	 * getRoe, getRoePercentage and getPnlPercentage return unrealisedRoePcnt, while getPnlPercent
	 * below returns the separate pnlRatio field.
	 */
	public double getRoe() { return unrealisedRoePcnt; }
	public double getRoePercentage() { return unrealisedRoePcnt; }
	public double getPnlPercentage() { return unrealisedRoePcnt; }
	public String getLeverageText() { return leverage; }
	/** The quote market of the position (this class keeps it as the trading market). */
	public String getQuoteCurrency() { return tradingMarket; }
	/**
	 * Uses the market info's base currency when infoItem is set and falls back to symbol
	 * otherwise.
	 */
	public String getBaseCurrency() { return infoItem != null ? infoItem.getBaseCurrency() : symbol; }
	public boolean hasBidAskPrices() { return hasBestPrices(); }
	public ArrayList<ChartHistoryTickerItem> getPriceHistory() { return mHistoryTicker; }
	public int getPricePrecision() { return priceDecimals; }
	public String getOriginExchangeId() { return exchange; }
	/** The market coin the position is in (its symbol); the quote is the trading market. */
	public String getMarketCurrency() { return symbol; }

	// Names the open-positions (V6) presenter merges refreshed values and the screen reads under.
	double openFee;
	double closeFee;
	double unrealizedPnlUsd;
	double pnlPercentUsd;
	/**
	 * Writes quantity, the same field setQuantity writes.
	 */
	public void setAmount(double amount) { this.quantity = amount; }
	/**
	 * Writes limit, which getEntryPrice and getLimit both return.
	 */
	public void setEntryPrice(double entryPrice) { this.limit = entryPrice; }
	public void setUnrealizedPnl(double pnl) { this.unrealisedPnl = pnl; }
	public void setRealizedPnl(double pnl) { this.realisedPnl = pnl; }
	/**
	 * Reads pnlRatio, not unrealisedRoePcnt.
	 */
	public double getPnlPercent() { return pnlRatio; }
	public void setPnlPercent(double pnlPercent) { this.pnlRatio = pnlPercent; }
	public void setRoe(double roe) { this.unrealisedRoePcnt = roe; }
	public void setMargin(double margin) { this.posMargin = margin; }
	/** The initial margin of the position, kept as its position margin. */
	public double getInitialMargin() { return posMargin; }
	public void setInitialMargin(double initialMargin) { this.posMargin = initialMargin; }
	public void setMaintenanceMargin(double maintenanceMargin) { this.maintMargin = maintenanceMargin; }
	public double getOpenFee() { return openFee; }
	public void setOpenFee(double openFee) { this.openFee = openFee; }
	public double getCloseFee() { return closeFee; }
	public void setCloseFee(double closeFee) { this.closeFee = closeFee; }
	public double getUnrealizedPnlUsd() { return unrealizedPnlUsd; }
	public void setUnrealizedPnlUsd(double unrealizedPnlUsd) { this.unrealizedPnlUsd = unrealizedPnlUsd; }
	public double getPnlPercentUsd() { return pnlPercentUsd; }
	public void setPnlPercentUsd(double pnlPercentUsd) { this.pnlPercentUsd = pnlPercentUsd; }
	/** Without a mark price the position is valued at the last traded price. */
	public boolean usesLastPrice() { return markPrice <= 0 && hasLastPrice(); }
	/** The price of the order that closes the position. */
	public double getClosePrice() { return closeOrderPrice; }
	/**
	 * Returns tradingMode under another name.
	 */
	public String getMarketType() { return tradingMode; }
	/**
	 * Falls back to symbol when infoItem is null, as getBaseCurrency does.
	 */
	public String getMarketTitle() { return infoItem != null ? infoItem.getMarketTitle() : symbol; }
	public String getQuoteCoin() { return getQuoteCurrency(); }
	public String getBaseCoin() { return getBaseCurrency(); }
	/**
	 * Stores the given list as the history ticker, the same field setHistoryTicker and
	 * getPriceHistory use.
	 */
	public void setCandles(ArrayList candles) { setHistoryTicker(candles); }
}
