/*
 * Gson model for an order-book stream message: topic, params and a data object whose short keys a,
 * b, s, t and v map to asks, bids, symbol, timestamp and version. Each side is a list of levels,
 * and each level is a list of strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBOrderBookResponse extends BYBAPIResponseBaseObject {

	@SerializedName("data")
	private BYBOrderBookItem data;

	@SerializedName("params")
	private BYBOrderBookParamsItem params;

	@SerializedName("topic")
	private String topic;

	public BYBOrderBookItem getData() {
		return data;
	}

	public class BYBOrderBookParamsItem {

		@SerializedName("binary")
		String binary;

		@SerializedName("symbol")
		String symbol;

		@SerializedName("symbolName")
		String symbolName;
	}

	public class BYBOrderBookItem {

		@SerializedName("a")
		ArrayList<ArrayList<String>> asks;

		@SerializedName("b")
		ArrayList<ArrayList<String>> bids;

		@SerializedName("s")
		String symbol;

		@SerializedName("t")
		String timestamp;

		@SerializedName("v")
		String version;

		/**
		 * getAsks and getBids return raw ArrayLists, so each level comes back as Object and must
		 * be cast to a list of strings before use.
		 */
		public ArrayList getAsks() {
			return asks;
		}

		public ArrayList getBids() {
			return bids;
		}
	}
}
