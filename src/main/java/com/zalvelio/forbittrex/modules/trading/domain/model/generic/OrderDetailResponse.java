/*
 * Holds the details of one order: market and symbol, side, type, prices, quantities ordered,
 * filled and remaining, and its open, canceled and partially filled flags. All members except
 * isBuySide are plain accessors, so no field is derived from another here. Unlike the open order
 * and open position classes, leverage is kept as a double rather than text.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class OrderDetailResponse
{
	double btcValue;
	String clientOrderId;
	String closedDate;
	double contractSize;
	String customTotalMarket;
	double customTotalValue;
	String symbol;
	/**
	 * The three state flags are independent booleans; nothing here derives one from another or
	 * from the quantities.
	 */
	boolean isCanceled;
	boolean isOpen;
	boolean isPartiallyFilled;
	double leverage;
	double limit;
	String market;
	String openedDate;
	String orderUuid;
	double pegOffsetValue;
	/**
	 * price and limit are separate fields with separate setters; getPrice doesn't fall back to
	 * limit.
	 */
	double price;
	double quantity;
	/**
	 * Filled and remaining quantities are set separately; nothing here keeps their sum equal to
	 * quantity.
	 */
	double quantityFilled;
	double quantityRemaining;
	String side;
	double stopPrice;
	String stopSign;
	String tradingMarket;
	String tradingMode;
	String type;
	ExchangeInfoItem infoItem;

	public String getClientOrderId()
	{
		return clientOrderId;
	}
	
	
	public double getContractSize()
	{
		return contractSize;
	}
	
	
	public String getCustomTotalMarket()
	{
		return customTotalMarket;
	}
	
	public double getCustomTotalValue()
	{
		return customTotalValue;
	}
	
	public ExchangeInfoItem getInfoItem()
	{
		return infoItem;
	}
	
	public double getLeverage()
	{
		return leverage;
	}
	
	
	public double getLimit()
	{
		return limit;
	}
	
	public String getMarket()
	{
		return market;
	}
	
	
	public String getOpenedDate()
	{
		return openedDate;
	}

	public String getOrderUuid()
	{
		return orderUuid;
	}

	public double getPegOffsetValue()
	{
		return pegOffsetValue;
	}
	
	public double getPrice()
	{
		return price;
	}
	
	public double getQuantity()
	{
		return quantity;
	}

	
	public double getQuantityFilled()
	{
		return quantityFilled;
	}

	
	public double getQuantityRemaining()
	{
		return quantityRemaining;
	}
	
	public String getSide()
	{
		return side;
	}
	
	
	public double getStopPrice()
	{
		return stopPrice;
	}
	
	
	public String getStopSign()
	{
		return stopSign;
	}
	
	
	public String getSymbol()
	{
		return symbol;
	}
	
	public String getTradingMarket()
	{
		return tradingMarket;
	}
	
	
	public String getTradingMode()
	{
		return tradingMode;
	}
	
	public String getType()
	{
		return type;
	}

	
	/**
	 * Case-insensitive comparison with "buy": "BUY" gives true, while null, "SELL" or any other
	 * text gives false.
	 */
	public boolean isBuySide()
	{
		return side != null && side.equalsIgnoreCase("buy");
	}
	
	
	public boolean isCanceled()
	{
		return isCanceled;
	}
	
	public boolean isOpen()
	{
		return isOpen;
	}


	public boolean isPartiallyFilled()
	{
		return isPartiallyFilled;
	}
	
	public void setCanceled(boolean isCanceled)
	{
		this.isCanceled = isCanceled;
	}
	
	public void setClientOrderId(String clientOrderId)
	{
		this.clientOrderId = clientOrderId;
	}
	
	public void setInfoItem(ExchangeInfoItem infoItem)
	{
		this.infoItem = infoItem;
	}
	
	

	
	public void setLimit(double limit)
	{
		this.limit = limit;
	}

	
	public void setMarket(String market)
	{
		this.market = market;
	}

	
	public void setOpen(boolean isOpen)
	{
		this.isOpen = isOpen;
	}

	
	public void setOrderUuid(String orderUuid)
	{
		this.orderUuid = orderUuid;
	}

	
	public void setPartiallyFilled(boolean isPartiallyFilled)
	{
		this.isPartiallyFilled = isPartiallyFilled;
	}
	
	public void setPrice(double price)
	{
		this.price = price;
	}

	public void setQuantity(double quantity)
	{
		this.quantity = quantity;
	}
	
	public void setQuantityFilled(double quantityFilled)
	{
		this.quantityFilled = quantityFilled;
	}

	
	public void setQuantityRemaining(double quantityRemaining)
	{
		this.quantityRemaining = quantityRemaining;
	}

	
	public void setSide(String side)
	{
		this.side = side;
	}

	
	public void setStopPrice(double stopPrice)
	{
		this.stopPrice = stopPrice;
	}

	
	public void setStopSign(String stopSign)
	{
		this.stopSign = stopSign;
	}

	
	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}

	
	public void setTradingMarket(String tradingMarket)
	{
		this.tradingMarket = tradingMarket;
	}

	
	public void setTradingMode(String tradingMode)
	{
		this.tradingMode = tradingMode;
	}

	
	public void setType(String type)
	{
		this.type = type;
	}
}
