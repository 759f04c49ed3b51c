/*
 * Gson model for a single-order detail reply: result is one OrderDetailResponseObject holding the
 * order's JSON keys. Prices and quantities such as origQty, executedQty, cummulativeQuoteQty and
 * avgPrice stay strings, and isWorking is the only boolean.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBOrderDetailResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private OrderDetailResponseObject result;

	public class OrderDetailResponseObject {

		@SerializedName("accountId")
		String accountId;

		@SerializedName("avgPrice")
		String avgPrice;

		/**
		 * The annotation value must match the JSON key exactly, spelling included, for Gson to
		 * fill this field; the Java field name can change freely.
		 */
		@SerializedName("cummulativeQuoteQty")
		String cummulativeQuoteQty;

		@SerializedName("exchangeId")
		String exchangeId;

		@SerializedName("executedQty")
		String executedQty;

		@SerializedName("icebergQty")
		String icebergQty;

		@SerializedName("isWorking")
		boolean isWorking;

		@SerializedName("orderId")
		String orderId;

		@SerializedName("orderLinkId")
		String orderLinkId;

		@SerializedName("origQty")
		String origQty;

		@SerializedName("price")
		String price;

		@SerializedName("side")
		String side;

		@SerializedName("status")
		String status;

		@SerializedName("stopPrice")
		String stopPrice;

		@SerializedName("symbol")
		String symbol;

		@SerializedName("symbolName")
		String symbolName;

		/**
		 * time and updateTime are kept as strings, so they must be parsed before they can be
		 * compared or used in arithmetic.
		 */
		@SerializedName("time")
		String time;

		@SerializedName("timeInForce")
		String timeInForce;

		@SerializedName("type")
		String type;

		@SerializedName("updateTime")
		String updateTime;
	}

}
