/*
 * Gson model for an order-book snapshot reply whose result holds a and b arrays of string lists,
 * exposed through getAsks and getBids. BYBOrderBookItemV2 describes the same short-key layout with
 * symbol s, ts and update id u.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBOrderBookResponseV2 extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private OrderBookResponseObjectResult result;

	public OrderBookResponseObjectResult getResult() {
		return result;
	}

	public class OrderBookResponseObjectResult {

		@SerializedName("a")
		private ArrayList<ArrayList<String>> a;

		@SerializedName("b")
		private ArrayList<ArrayList<String>> b;

		/**
		 * Both getters return the stored list as is, so a missing a or b key gives null rather
		 * than an empty list.
		 */
		public ArrayList getAsks() {
			return a;
		}

		public ArrayList getBids() {
			return b;
		}
	}

	public class BYBOrderBookItemV2 {

		@SerializedName("a")
		ArrayList<ArrayList<String>> asks;

		@SerializedName("b")
		ArrayList<ArrayList<String>> bids;

		@SerializedName("s")
		String symbol;

		@SerializedName("ts")
		String ts;

		@SerializedName("u")
		String updateId;
	}
}
