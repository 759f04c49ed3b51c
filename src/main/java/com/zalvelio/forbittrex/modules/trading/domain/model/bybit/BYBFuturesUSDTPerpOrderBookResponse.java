/*
 * Gson model for a USDT perpetual order-book message: a type string plus a data object whose
 * order_book array uses the BYBOrderBookItem type declared in BYBFuturesOrderBookResponse.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesUSDTPerpOrderBookResponse extends BYBAPIResponseBaseObject {

	@SerializedName("data")
	private BYBOrderBookDataItem data;

	@SerializedName("type")
	private String type;

	public class BYBOrderBookDataItem {

		@SerializedName("order_book")
		private ArrayList<BYBFuturesOrderBookResponse.BYBOrderBookItem> orderBook;
	}
}
