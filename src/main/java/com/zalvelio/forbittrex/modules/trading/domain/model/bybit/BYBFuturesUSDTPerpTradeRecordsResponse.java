/*
 * Gson model for a USDT perpetual trade-records reply; records sit under result.data rather than
 * result.trade_list, and each one binds to BYBFuturesTradeRecordsResponse.TradeRecordObject.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesUSDTPerpTradeRecordsResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private TradeRecordsResultObject result;

	public class TradeRecordsResultObject {

		@SerializedName("data")
		private ArrayList<BYBFuturesTradeRecordsResponse.TradeRecordObject> data;
	}

}
