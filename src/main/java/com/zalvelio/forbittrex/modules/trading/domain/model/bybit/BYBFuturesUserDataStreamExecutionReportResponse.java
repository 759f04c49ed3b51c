/*
 * Gson model for a user-data stream execution-report message: a topic string and a data array of
 * DataObject entries. Unlike the other responses shown, it does not extend
 * BYBAPIResponseBaseObject, so it carries only these two keys. Getters expose a subset of the
 * bound fields; the rest are filled by Gson but have no accessor.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesUserDataStreamExecutionReportResponse {

	@SerializedName("data")
	private ArrayList<DataObject> data;

	@SerializedName("topic")
	private String topic;

	/**
	 * Returns a raw ArrayList, so elements come back typed as Object and callers must cast them to
	 * DataObject; the result is null when the message had no data key.
	 */
	public ArrayList getData() {
		return data;
	}

	public String getTopic() {
		return topic;
	}

	public class DataObject {

		/**
		 * Prices, quantities and fees such as avgPrice, cumExecQty and price are kept as the
		 * strings sent; only qty binds to double, and closeOnTrigger and reduceOnly bind to
		 * boolean.
		 */
		@SerializedName("avgPrice")
		private String avgPrice;
		@SerializedName("cancelType")
		private String cancelType;
		@SerializedName("closeOnTrigger")
		private boolean closeOnTrigger;
		@SerializedName("createType")
		private String createType;
		@SerializedName("cumExecFee")
		private String cumExecFee;
		@SerializedName("cumExecQty")
		private String cumExecQty;
		@SerializedName("cumExecValue")
		private String cumExecValue;
		@SerializedName("lastExecPrice")
		private String lastExecPrice;
		@SerializedName("leavesQty")
		private String leavesQty;
		@SerializedName("orderId")
		private String orderId;
		@SerializedName("orderLinkId")
		private String orderLinkId;
		@SerializedName("orderStatus")
		private String orderStatus;
		@SerializedName("orderType")
		private String orderType;
		@SerializedName("price")
		private String price;
		@SerializedName("qty")
		private double qty;
		@SerializedName("reduceOnly")
		private boolean reduceOnly;
		@SerializedName("side")
		private String side;
		@SerializedName("slTriggerBy")
		private String slTriggerBy;
		@SerializedName("stopLoss")
		private String stopLoss;
		@SerializedName("stopOrderId")
		private String stopOrderId;
		@SerializedName("stopOrderPrice")
		private String stopOrderPrice;
		@SerializedName("stopOrderType")
		private String stopOrderType;
		@SerializedName("symbol")
		private String symbol;
		@SerializedName("takeProfit")
		private String takeProfit;
		@SerializedName("timeInForce")
		private String timeInForce;
		@SerializedName("timestamp")
		private String timestamp;
		@SerializedName("tpTriggerBy")
		private String tpTriggerBy;
		@SerializedName("trailingStop")
		private String trailingStop;
		@SerializedName("triggerBy")
		private String triggerBy;
		@SerializedName("triggerDirection")
		private String triggerDirection;
		@SerializedName("triggerPrice")
		private String triggerPrice;
		@SerializedName("userId")
		private String userId;


		/**
		 * These getters return the stored text without parsing, so a key absent from the message
		 * gives null.
		 */
		public String getAvgPrice() {
			return avgPrice;
		}

		public String getCreateType() {
			return createType;
		}

		public String getCumExecQty() {
			return cumExecQty;
		}

		public String getCumExecValue() {
			return cumExecValue;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getOrderLinkId() {
			return orderLinkId;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public String getOrderType() {
			return orderType;
		}

		public String getPrice() {
			return price;
		}

		/**
		 * Gives 0.0 when the qty key is absent, because a primitive double field keeps its default
		 * value.
		 */
		public double getQty() {
			return qty;
		}

		public String getSide() {
			return side;
		}

		public String getStopOrderType() {
			return stopOrderType;
		}

		public String getSymbol() {
			return symbol;
		}

		/**
		 * timestamp is kept as received; any conversion to a time value is up to the caller.
		 */
		public String getTimestamp() {
			return timestamp;
		}

		public String getTriggerDirection() {
			return triggerDirection;
		}

		public String getTriggerPrice() {
			return triggerPrice;
		}
	}
}
