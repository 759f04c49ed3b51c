/*
 * Gson binding model for a futures trade-records reply: the top-level result object holds a
 * trade_list array, and each element becomes a TradeRecordObject whose fields take the JSON keys
 * named in their annotations.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesTradeRecordsResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private TradeRecordsResultObject result;

	public class TradeRecordsResultObject {

		@SerializedName("trade_list")
		private ArrayList<TradeRecordObject> tradeList;
	}

	/**
	 * A non-static inner class that BYBFuturesUSDTPerpTradeRecordsResponse also uses as the
	 * element type of its own record list, so a field change here affects both replies.
	 */
	public class TradeRecordObject {

		@SerializedName("closed_size")
		String closedSize;

		@SerializedName("cross_seq")
		String crossSeq;

		@SerializedName("exec_fee")
		String execFee;

		@SerializedName("exec_id")
		String execId;

		/**
		 * exec_price, exec_qty, leaves_qty and order_qty bind to double, so Gson reads those
		 * values as numbers; every other field stays a String, including exec_fee, exec_value and
		 * closed_size.
		 */
		@SerializedName("exec_price")
		double execPrice;

		@SerializedName("exec_qty")
		double execQty;

		@SerializedName("exec_time")
		String execTime;

		@SerializedName("exec_type")
		String execType;

		@SerializedName("exec_value")
		String execValue;

		@SerializedName("fee_rate")
		String feeRate;

		@SerializedName("last_liquidity_ind")
		String lastLiquidityInd;

		@SerializedName("leaves_qty")
		double leavesQty;

		@SerializedName("nth_fill")
		String nthFill;

		@SerializedName("order_id")
		String orderId;

		@SerializedName("order_link_id")
		String orderLinkId;

		@SerializedName("order_price")
		String orderPrice;

		@SerializedName("order_qty")
		double orderQty;

		@SerializedName("order_type")
		String orderType;

		@SerializedName("side")
		String side;

		@SerializedName("symbol")
		String symbol;

		@SerializedName("trade_time_ms")
		String tradeTimeMs;

		@SerializedName("user_id")
		String userId;
	}
}
