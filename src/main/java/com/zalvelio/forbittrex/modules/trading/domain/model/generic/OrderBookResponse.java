/*
 * Holds both sides of an order book as lists of OrderBookItem; the setters take raw lists, so
 * element types aren't checked when they are set.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import java.util.ArrayList;

public class OrderBookResponse
{
	ArrayList<OrderBookItem> asks;
	ArrayList<OrderBookItem> bids;

	public ArrayList<OrderBookItem> getAsks()
	{
		return asks;
	}
	
	public ArrayList<OrderBookItem> getBids()
	{
		return bids;
	}
	
	public void setAsks(ArrayList asks)
	{
		this.asks = asks;
	}
	
	public void setBids(ArrayList bids)
	{
		this.bids = bids;
	}
}
