/*
 * Carries the six account margin totals that the futures balance also has, each read by Gson from
 * a JSON key equal to its field name; it has no accessors, so only code in this package reads
 * them.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class FundingBalanceResponse extends GenericBalanceResponse {
    @SerializedName("totalInitialMargin")
    double totalInitialMargin;

    @SerializedName("totalMaintMargin")
    double totalMaintMargin;

    @SerializedName("totalMarginBalance")
    double totalMarginBalance;

    @SerializedName("totalPositionInitialMargin")
    double totalPositionInitialMargin;

    @SerializedName("totalUnrealizedProfit")
    double totalUnrealizedProfit;

    @SerializedName("totalWalletBalance")
    double totalWalletBalance;
}
