/*
 * Gson model for an open-orders reply: result holds a list of OpenOrderObject entries plus a
 * nextPageCursor string. getOpenOrders replaces missing data with a fresh empty list, while
 * getResult returns the result object itself so the cursor can be read. Every order field binds as
 * a String; a few helpers turn prices into doubles through MarketFormatUtils.parseDoubleOrZero or
 * test side and stop type by case-insensitive comparison.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class BYBOpenOrdersResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private OpenOrderResultObject result;

	/**
	 * Returns a new empty ArrayList when result is null, its list is null, or the list is empty,
	 * so callers can iterate without null checks. A non-empty list is the field itself, not a
	 * copy, so changing it alters this response.
	 */
	public ArrayList getOpenOrders() {
		if (result != null && result.list != null && !result.list.isEmpty()) {
			return result.list;
		} else {
			return new ArrayList();
		}
	}

	/**
	 * Null when the reply had no result key, so check it before calling getNextPageCursor.
	 */
	public OpenOrderResultObject getResult() {
		return result;
	}

	public class OpenOrderResultObject {

		@SerializedName("list")
		ArrayList<OpenOrderObject> list;

		@SerializedName("nextPageCursor")
		String nextPageCursor;

		public String getNextPageCursor() {
			return nextPageCursor;
		}
	}

	public class OpenOrderObject {

		@SerializedName("activationPrice")
		String activationPrice;

		@SerializedName("avgPrice")
		String avgPrice;

		@SerializedName("basePrice")
		String basePrice;

		@SerializedName("blockTradeId")
		String blockTradeId;

		@SerializedName("cancelType")
		String cancelType;

		/**
		 * closeOnTrigger, isLeverage and reduceOnly hold flag values but bind as String, so
		 * callers compare text rather than booleans.
		 */
		@SerializedName("closeOnTrigger")
		String closeOnTrigger;

		@SerializedName("createdTime")
		String createdTime;

		@SerializedName("cumExecFee")
		String cumExecFee;

		@SerializedName("cumExecQty")
		String cumExecQty;

		@SerializedName("cumExecValue")
		String cumExecValue;

		@SerializedName("isLeverage")
		String isLeverage;

		@SerializedName("lastPriceOnCreated")
		String lastPriceOnCreated;

		@SerializedName("leavesQty")
		String leavesQty;

		@SerializedName("leavesValue")
		String leavesValue;

		@SerializedName("orderId")
		String orderId;

		@SerializedName("orderIv")
		String orderIv;

		@SerializedName("orderLinkId")
		String orderLinkId;

		@SerializedName("orderStatus")
		String orderStatus;

		@SerializedName("orderType")
		String orderType;

		@SerializedName("placeType")
		String placeType;

		@SerializedName("positionIdx")
		String positionIdx;

		@SerializedName("price")
		String price;

		@SerializedName("qty")
		String qty;

		@SerializedName("reduceOnly")
		String reduceOnly;

		@SerializedName("rejectReason")
		String rejectReason;

		@SerializedName("side")
		String side;

		@SerializedName("slLimitPrice")
		String slLimitPrice;

		@SerializedName("slTriggerBy")
		String slTriggerBy;

		@SerializedName("smpGroup")
		String smpGroup;

		@SerializedName("smpOrderId")
		String smpOrderId;

		@SerializedName("smpType")
		String smpType;

		@SerializedName("stopLoss")
		String stopLoss;

		@SerializedName("stopOrderType")
		String stopOrderType;

		@SerializedName("symbol")
		String symbol;

		@SerializedName("takeProfit")
		String takeProfit;

		@SerializedName("timeInForce")
		String timeInForce;

		@SerializedName("tpLimitPrice")
		String tpLimitPrice;

		@SerializedName("tpTriggerBy")
		String tpTriggerBy;

		@SerializedName("tpslMode")
		String tpslMode;

		@SerializedName("trailingPercentage")
		String trailingPercentage;

		@SerializedName("triggerBy")
		String triggerBy;

		@SerializedName("triggerDirection")
		String triggerDirection;

		@SerializedName("triggerPrice")
		String triggerPrice;

		@SerializedName("updatedTime")
		String updatedTime;

		/**
		 * True only when stopOrderType is TrailingStop or TrailingProfit in any letter case; a
		 * null stopOrderType gives false because equalsIgnoreCase is called on the constant.
		 */
		public boolean isTrailingStop() {
			return "TrailingStop".equalsIgnoreCase(stopOrderType) ||
				"TrailingProfit".equalsIgnoreCase(stopOrderType);
		}

		/**
		 * getBasePriceValue, getPriceValue and getTriggerPriceValue pass their string fields to
		 * MarketFormatUtils.parseDoubleOrZero, while the matching plain getters return the text
		 * unchanged.
		 */
		public double getBasePriceValue() {
			return MarketFormatUtils.parseDoubleOrZero(basePrice);
		}

		/**
		 * createdTime and updatedTime are returned as the strings in the reply; nothing here
		 * parses them.
		 */
		public String getCreatedTime() {
			return createdTime;
		}

		public String getCumExecValue() {
			return cumExecValue;
		}

		public String getLeavesQty() {
			return leavesQty;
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
		 * Pairs with getPrice: this one yields a double for arithmetic, and getPrice returns the
		 * exact text received.
		 */
		public double getPriceValue() {
			return MarketFormatUtils.parseDoubleOrZero(price);
		}

		public String getQty() {
			return qty;
		}

		public String getSide() {
			return side;
		}

		public String getSlTriggerBy() {
			return slTriggerBy;
		}

		public String getStopLoss() {
			return stopLoss;
		}

		public String getStopOrderType() {
			return stopOrderType;
		}

		public String getSymbol() {
			return symbol;
		}

		public String getTakeProfit() {
			return takeProfit;
		}

		public String getTimeInForce() {
			return timeInForce;
		}

		public String getTpTriggerBy() {
			return tpTriggerBy;
		}

		public String getTrailingPercentage() {
			return trailingPercentage;
		}

		public String getTriggerBy() {
			return triggerBy;
		}

		public String getTriggerDirection() {
			return triggerDirection;
		}

		public String getTriggerPrice() {
			return triggerPrice;
		}

		/**
		 * Same conversion as getPriceValue, applied to triggerPrice instead of price.
		 */
		public double getTriggerPriceValue() {
			return MarketFormatUtils.parseDoubleOrZero(triggerPrice);
		}

		public String getUpdatedTime() {
			return updatedTime;
		}

		/**
		 * True for side Buy in any letter case; Sell, null or any other value gives false.
		 */
		public boolean isBuy() {
			return "Buy".equalsIgnoreCase(side);
		}
	}
}
