/*
 * Gson model for an open conditional-orders reply: result.data holds OpenOrderObject entries, each
 * taking one order's snake_case JSON keys.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBOpenConditionalOrdersResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private OpenOrderResultObjectObject result;

	public class OpenOrderResultObjectObject {

		@SerializedName("data")
		private ArrayList<OpenOrderObject> data;
	}

	public class OpenOrderObject {

		/**
		 * base_price, price, qty and stop_px bind to double, so Gson reads them as numbers; every
		 * other field, including created_at, updated_at and stop_order_status, stays a String.
		 */
		@SerializedName("base_price")
		double basePrice;

		@SerializedName("created_at")
		String createdAt;

		@SerializedName("order_type")
		String orderType;

		@SerializedName("price")
		double price;

		@SerializedName("qty")
		double qty;

		@SerializedName("side")
		String side;

		@SerializedName("stop_order_id")
		String stopOrderId;

		@SerializedName("stop_order_status")
		String stopOrderStatus;

		@SerializedName("stop_order_type")
		String stopOrderType;

		@SerializedName("stop_px")
		double stopPx;

		@SerializedName("symbol")
		String symbol;

		@SerializedName("time_in_force")
		String time_in_force;

		@SerializedName("trigger_by")
		String triggerBy;

		@SerializedName("updated_at")
		String updatedAt;
	}
}
