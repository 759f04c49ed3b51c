/*
 * Holds a futures account's margin totals parsed from JSON by Gson, on top of the generic balance
 * response. The six annotated totals are passed straight through their setters and getters.
 * getWalletValue and getUnrealizedPnlValue return the wallet and unrealized-profit totals under
 * other names, and the available-balance pair reads and writes freeCollateral.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class FuturesBalanceResponse extends GenericBalanceResponse {
    double freeCollateral;

    /**
     * Each key matches the field name exactly, so renaming a field keeps the JSON key it is read
     * from.
     */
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

    /**
     * No accessor here reaches totalPositionSize or collateral; only code in this package can read
     * or set them.
     */
    double totalPositionSize;

    double collateral;

    public void setTotalInitialMargin(double totalInitialMargin) {
        this.totalInitialMargin = totalInitialMargin;
    }

    public void setTotalMaintMargin(double totalMaintMargin) {
        this.totalMaintMargin = totalMaintMargin;
    }

    public void setTotalMarginBalance(double totalMarginBalance) {
        this.totalMarginBalance = totalMarginBalance;
    }

    public void setTotalPositionInitialMargin(double totalPositionInitialMargin) {
        this.totalPositionInitialMargin = totalPositionInitialMargin;
    }

    public void setTotalUnrealizedProfit(double totalUnrealizedProfit) {
        this.totalUnrealizedProfit = totalUnrealizedProfit;
    }

    public void setTotalWalletBalance(double totalWalletBalance) {
        this.totalWalletBalance = totalWalletBalance;
    }

    public double getTotalInitialMargin() {
        return totalInitialMargin;
    }

    public double getTotalMaintMargin() {
        return totalMaintMargin;
    }

    public double getTotalMarginBalance() {
        return totalMarginBalance;
    }

    public double getTotalPositionInitialMargin() {
        return totalPositionInitialMargin;
    }

    public double getTotalUnrealizedProfit() {
        return totalUnrealizedProfit;
    }

    public double getTotalWalletBalance() {
        return totalWalletBalance;
    }

    /**
     * Returns the same field as getTotalWalletBalance.
     */
    public double getWalletValue() {
        return totalWalletBalance;
    }

    public double getUnrealizedPnlValue() {
        return totalUnrealizedProfit;
    }

    /** The margin still free for new positions. */
    public double getAvailableBalance() {
        return freeCollateral;
    }

    public void setAvailableBalance(double availableBalance) {
        // Writes freeCollateral, so the value set here is what getAvailableBalance returns; no
        // margin total changes.
        this.freeCollateral = availableBalance;
    }
}
