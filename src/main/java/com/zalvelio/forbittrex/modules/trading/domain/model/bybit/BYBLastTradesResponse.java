/*
 * Gson model for a recent-trades reply: the public resultInfo field holds a ResultInfo whose list
 * of LastTradesResponseObject entries carries execId, price, side, size, symbol and time as
 * strings.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBLastTradesResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	public ResultInfo resultInfo;

	public class LastTradesResponseObject {

		@SerializedName("execId")
		private String execId;

		@SerializedName("price")
		private String price;

		@SerializedName("side")
		private String side;

		@SerializedName("size")
		private String size;

		@SerializedName("symbol")
		private String symbol;

		@SerializedName("time")
		private String time;

		public String getPrice() {
			return price;
		}

		public String getSize() {
			return size;
		}

		public String getTime() {
			return time;
		}

		/**
		 * Compares side with Buy ignoring case; null or any other side value gives false.
		 */
		public boolean isBuy() {
			return "Buy".equalsIgnoreCase(side);
		}
	}

	public class ResultInfo {

		@SerializedName("list")
		private ArrayList<LastTradesResponseObject> list;

		/**
		 * getList and getTrades return the same list object; getList is raw-typed, while getTrades
		 * keeps the LastTradesResponseObject element type.
		 */
		public ArrayList getList() {
			return list;
		}

	    public ArrayList<LastTradesResponseObject> getTrades() {
	        return list;
	    }
	}
}
