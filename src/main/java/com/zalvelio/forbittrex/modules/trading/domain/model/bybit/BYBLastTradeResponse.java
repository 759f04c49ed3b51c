/*
 * Gson model for a last-trade reply whose result is an array of LastTradeResponseObject entries;
 * price and qty stay strings, while time binds to a long and isBuyerMaker to a boolean.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBLastTradeResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private ArrayList<LastTradeResponseObject> result;

	public static class LastTradeResponseObject {

		@SerializedName("isBuyerMaker")
		boolean isBuyerMaker;

		@SerializedName("price")
		String price;

		@SerializedName("qty")
		String qty;

		@SerializedName("time")
		long time;
	}

}
