/*
 * Gson model for an incremental order-book message: a type string and a data object that groups
 * level changes into delete, insert and update arrays of BYBOrderBookItem.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBOrderBookUpdateResponse extends BYBAPIResponseBaseObject {

	@SerializedName("data")
	private BYBOrderBookData data;

	@SerializedName("type")
	private String type;

	public class BYBOrderBookData {

		@SerializedName("delete")
		private ArrayList<BYBOrderBookItem> delete;

		@SerializedName("insert")
		private ArrayList<BYBOrderBookItem> insert;

		@SerializedName("update")
		private ArrayList<BYBOrderBookItem> update;
	}

	public class BYBOrderBookItem {

		/**
		 * id and size bind to double while price stays a String, so the price keeps its exact text
		 * and id and size are read as numbers.
		 */
		@SerializedName("id")
		double id;

		@SerializedName("price")
		String price;

		@SerializedName("side")
		String side;

		@SerializedName("size")
		double size;

		@SerializedName("symbol")
		String symbol;
	}

}
