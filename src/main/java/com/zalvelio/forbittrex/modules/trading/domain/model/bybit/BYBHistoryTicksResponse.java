/*
 * Gson model for a history-ticks reply whose result.list is a list of rows, each row a list of
 * strings; getHistoryTicks unwraps it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBHistoryTicksResponse extends BYBAPIResponseBaseObject {

	@SerializedName("result")
	private ResultInfo resultInfo;

	/**
	 * Returns a new empty list only when result itself was absent; when result exists its list is
	 * returned as is, which is null if the list key was missing.
	 */
	public ArrayList<ArrayList<String>> getHistoryTicks() {
		if (resultInfo != null) {
			return ResultInfo.extractList(resultInfo);
		} else {
			return new ArrayList();
		}
	}

	public static class ResultInfo {

		@SerializedName("list")
		private ArrayList<ArrayList<String>> list;

		static ArrayList extractList(ResultInfo pResultInfo) {
			return pResultInfo.list;
		}
	}
}
