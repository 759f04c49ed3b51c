/*
 * Holds one open order as reported for an exchange: its prices, quantities, trigger settings and
 * state flags, mostly behind plain getters and setters. isStopOrder classifies the order from its
 * type string, and that result steers the two update methods. updateCurrentMarketPrice picks which
 * of bid, ask or last the order is compared against. updateCurrentOpOffset turns the gap between a
 * market price and the order's reference price into a percentage. Both methods take prices as
 * arguments rather than reading the ask, bid and last fields, so type, isBuy, stopReached and the
 * reference prices should be set before calling them.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OpenOrderResponse
{
	private double ask;
	private double bid;
	String clientOrderId;
	boolean cancelInitiated;
	double contractSize;
	double creationTS;
	String currencyLong;
	boolean closePosition;
	double margin;
	/**
	 * Written only by updateCurrentMarketPrice; it stays 0.0 until that method runs.
	 */
	private double currentMarketPrice;
	/**
	 * Percentage distance of the market price from the order's reference price, rounded to two
	 * decimals; written only by updateCurrentOpOffset, which leaves it unchanged when it can't
	 * compute a value.
	 */
	private double currentOpOffset;
	boolean customTotal;
	String customTotalMarket;
	int customTotalMaxDecimals;
	double customTotalValue;
	ExchangeInfoItem infoItem;
	boolean isBuy;
	boolean isVirtual;
	private double last;
	String leverage;
	double limit;
	String opened;
	String exchange;
	String orderType;
	String orderUuid;
	String timeInForce;
	String trailingStopType;
	String tradingMarket;
	String tradingMode;
	String triggerPriceComparatorSymbol;
	double takeProfitPrice;
	double stopLossPrice;
	double stopPrice;
	String slTriggerBy;
	String tpTriggerBy;
	String symbol;
	String triggerStatus;
	String execInst;
	double quantity;
	double quantityRemaining;
	private double markPrice;
	private boolean notifEnabled;
	double pegOffsetValue;
	String stopSign;
	String type;
	String triggerType;
	double triggerPrice;
	boolean ocoOrder;
	String ocoOrderListId;
	boolean reduceOnly;
	boolean unitsAreTotal;
	boolean totalNotAvailable;
	double settledValue;
	/**
	 * While false, a stop order is still judged against its stop or trigger price; once true, both
	 * update methods treat it like a plain order.
	 */
	boolean stopReached;
	/**
	 * Stays null unless other code sets it, so getRelatedOrder can return null.
	 */
	OpenOrderResponse relatedOrder = null;
	private double indexPrice;

	boolean orderIsEditable = true;
	
	
	public String getTpTriggerBy()
	{
		return tpTriggerBy;
	}
	
	public String getTradingMarket()
	{
		return tradingMarket;
	}

	
	public String getTradingMode()
	{
		return tradingMode;
	}


	public String getTrailingStopType()
	{
		return trailingStopType;
	}

	
	public double getTriggerPrice()
	{
		return triggerPrice;
	}

	
	public String getTriggerStatus()
	{
		return triggerStatus;
	}

	
	public String getTriggerType()
	{
		return triggerType;
	}

	
	public String getType()
	{
		return type;
	}


	/**
	 * Case-insensitive substring test: a client order id of "Abc-BRK-7" gives true, while a null
	 * id gives false rather than throwing.
	 */
	public boolean isBrokerOrder()
	{
		if (clientOrderId != null)
			return clientOrderId.toLowerCase().contains("brk");
		return false;
	}
	
	
	public boolean isBuy()
	{
		return isBuy;
	}


	public boolean isClosePosition()
	{
		return closePosition;
	}


	public boolean isCustomTotal()
	{
		return customTotal;
	}


	public boolean isNotifEnabled()
	{
		return notifEnabled;
	}


	public boolean isOcoOrder()
	{
		return ocoOrder;
	}


	public boolean isOrderEditable()
	{
		return orderIsEditable;
	}


	/**
	 * Accepts seven type names in any letter case, covering both upper-snake and camel-case
	 * spellings; a null type or any other name, such as "LIMIT", counts as a plain order.
	 */
	public boolean isStopOrder()
	{
		return type != null && (type.equalsIgnoreCase("STOP_LOSS_LIMIT") || type.equalsIgnoreCase("StopLoss") || type.equalsIgnoreCase("TAKE_PROFIT_LIMIT") || type.equalsIgnoreCase("TakeProfit") || type.equalsIgnoreCase("TrailingStop") || type.equalsIgnoreCase("CondLimit") || type.equalsIgnoreCase("CondMarket"));
	}


	public boolean isStopReached()
	{
		return stopReached;
	}


	public boolean isTotalNotAvailable()
	{
		return totalNotAvailable;
	}

	
	public boolean isUnitsAreTotal()
	{
		return unitsAreTotal;
	}


	public boolean isVirtual()
	{
		return isVirtual;
	}

	
	public void setAsk(double ask)
	{
		this.ask = ask;
	}

	
	public void setBid(double bid)
	{
		this.bid = bid;
	}

	
	public void setCancelInitiated(boolean cancelInitiated)
	{
		this.cancelInitiated = cancelInitiated;
	}


	public void setClientOrderId(String clientOrderId)
	{
		this.clientOrderId = clientOrderId;
	}


	public void setCreationTS(double creationTS)
	{
		this.creationTS = creationTS;
	}


	public void setExchange(String exchange)
	{
		this.exchange = exchange;
	}


	public double getBid()
	{
		return bid;
	}


	public void setInfoItem(ExchangeInfoItem infoItem)
	{
		this.infoItem = infoItem;
	}


	public String getClientOrderId()
	{
		return clientOrderId;
	}
	
	
	public void setLast(double last)
	{
		this.last = last;
	}


	public double getCreationTS()
	{
		return creationTS;
	}

	
	public void setLimit(double limit)
	{
		this.limit = limit;
	}


	public double getCurrentMarketPrice()
	{
		return currentMarketPrice;
	}


	public void setNotifEnabled(boolean notifEnabled)
	{
		this.notifEnabled = notifEnabled;
	}


	public double getCurrentOpOffset()
	{
		return currentOpOffset;
	}
	
	
	public void setOpened(String opened)
	{
		this.opened = opened;
	}
	
	
	public String getCustomTotalMarket()
	{
		return customTotalMarket;
	}
	
	
	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}


	public int getCustomTotalMaxDecimals()
	{
		return customTotalMaxDecimals;
	}
	
	
	public void setOrderUuid(String orderUuid)
	{
		this.orderUuid = orderUuid;
	}


	public double getCustomTotalValue()
	{
		return customTotalValue;
	}

	
	public void setQuantity(double quantity)
	{
		this.quantity = quantity;
	}


	public String getExchange()
	{
		return exchange;
	}


	public void setQuantityRemaining(double quantityRemaining)
	{
		this.quantityRemaining = quantityRemaining;
	}


	public ExchangeInfoItem getInfoItem()
	{
		return infoItem;
	}


	public void setSlTriggerBy(String slTriggerBy)
	{
		this.slTriggerBy = slTriggerBy;
	}


	public String getLeverage()
	{
		return leverage;
	}


	public void setStopLossPrice(double stopLossPrice)
	{
		this.stopLossPrice = stopLossPrice;
	}


	public double getLimit()
	{
		return limit;
	}


	public void setStopPrice(double stopPrice)
	{
		this.stopPrice = stopPrice;
	}


	public double getMargin()
	{
		return margin;
	}


	public void setStopSign(String stopSign)
	{
		this.stopSign = stopSign;
	}


	public String getOpened()
	{
		return opened;
	}


	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}


	public String getOrderType()
	{
		return orderType;
	}


	public void setTakeProfitPrice(double takeProfitPrice)
	{
		this.takeProfitPrice = takeProfitPrice;
	}


	public String getOrderUuid()
	{
		return orderUuid;
	}


	public void setTpTriggerBy(String tpTriggerBy)
	{
		this.tpTriggerBy = tpTriggerBy;
	}


	public double getPegOffsetValue()
	{
		return pegOffsetValue;
	}


	public void setTradingMarket(String tradingMarket)
	{
		this.tradingMarket = tradingMarket;
	}


	public double getQuantity()
	{
		return quantity;
	}


	public void setTradingMode(String tradingMode)
	{
		this.tradingMode = tradingMode;
	}


	public double getQuantityRemaining()
	{
		return quantityRemaining;
	}


	public void setTriggerPrice(double triggerPrice)
	{
		this.triggerPrice = triggerPrice;
	}


	public OpenOrderResponse getRelatedOrder()
	{
		return relatedOrder;
	}


	public void setTriggerType(String triggerType)
	{
		this.triggerType = triggerType;
	}


	public String getSlTriggerBy()
	{
		return slTriggerBy;
	}


	public void setType(String type)
	{
		this.type = type;
	}


	public double getStopLossPrice()
	{
		return stopLossPrice;
	}


	public void setVirtual(boolean isVirtual)
	{
		this.isVirtual = isVirtual;
	}


	public double getStopPrice()
	{
		return stopPrice;
	}


	/**
	 * Example for a buy limit order at 100 with bid 105: (105 / 100 - 1) * 100 = 5.00, so
	 * currentOpOffset becomes 5.0; a bid of 95 gives -5.00.
	 */
	public void updateCurrentOpOffset(double bid, double ask, double last)
	{
		// Any exception thrown inside is caught and ignored, which leaves currentOpOffset at its
		// previous value.
		try
		{
			// A buy order is compared with the bid and a sell order with the ask.
			double marketPrice = isBuy() ? bid : ask;
			
			// A stop order always uses the last trade price, whatever its side and whether or not
			// the stop has been reached.
			if (isStopOrder())
				marketPrice = last;

			// Falls back to last when the chosen side price is zero, so an empty side doesn't
			// blank the result.
			if (marketPrice == 0.0)
				marketPrice = last;
			
			double refPrice = 0.0;

			// Before the stop is reached, the larger of stopPrice and triggerPrice is the
			// reference, so whichever one is filled in wins when the other is zero; after that the
			// limit is used.
			if (isStopOrder() && !stopReached)
				refPrice = Math.max(getStopPrice(), getTriggerPrice());
			else 
				refPrice = getLimit();
			
			// Guards against division by zero; when either price is zero or negative, no new
			// offset is stored.
			if (refPrice > 0 && marketPrice > 0)
			{
				BigDecimal qtyDifference = new BigDecimal((marketPrice / refPrice - 1) * 100);
				// Two decimals with ties rounding toward zero.
				qtyDifference = qtyDifference.setScale(2, RoundingMode.HALF_DOWN);
				currentOpOffset = qtyDifference.doubleValue();
			}
		}
		catch(Exception e)
		{
		}
	}


	public String getStopSign()
	{
		return stopSign;
	}


	/**
	 * Uses the bid parameter as scratch for the chosen price. Unlike updateCurrentOpOffset, a stop
	 * order uses last only until its stop is reached and then follows the side rule. Example: a
	 * sell order with ask 0 and last 50 picks ask, finds 0 and stores 50.
	 */
	public void updateCurrentMarketPrice(double bid, double ask, double last)
	{
		if (isStopOrder() && !stopReached)
			bid = last;
		else
			if (!isBuy())
				bid = ask;

		// A zero side price falls back to last; if last is also zero, 0.0 is stored.
		if (bid == 0.0)
			bid = last;
		
		currentMarketPrice = bid;
	}


	public String getSymbol()
	{
		return symbol;
	}


	public double getTakeProfitPrice()
	{
		return takeProfitPrice;
	}

    /** Broker orders are tracked by the client order id they were placed with. */
    public String getBrokerOrderId()
    {
        return clientOrderId;
    }
}
