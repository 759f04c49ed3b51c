/*
 * Extends the wallet balance response with margin-account totals; Gson fills the annotated fields
 * from the matching keys. The two fiat fields can only be set here, the asset, liability and
 * net-asset totals can be read, and marginLevel and debtRatio have no accessors in this class.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

public class MarginBalanceResponse extends GenericBalanceResponse {
    @SerializedName("totalAssetOfBtc")
    double totalAssetOfBtc;
    @SerializedName("totalLiabilityOfBtc")
    double totalLiabilityOfBtc;
    /**
     * No annotation, so Gson matches it by field name; set through setTotalLiabilityOfBtcFiat.
     */
    double totalLiabilityOfBtcFiat;
    @SerializedName("totalNetAssetOfBtc")
    double totalNetAssetOfBtc;
    double totalNetAssetOfBtcFiat;
    @SerializedName("marginLevel")
    double marginLevel;
    /**
     * No annotation and no accessor here, so it is filled only by Gson through its field name or
     * by package access.
     */
    double debtRatio;

    public double getTotalAssetOfBtc() {
        return totalAssetOfBtc;
    }
    public double getTotalLiabilityOfBtc() {
        return totalLiabilityOfBtc;
    }
    public double getTotalNetAssetOfBtc() {
        return totalNetAssetOfBtc;
    }

    public void setTotalAssetOfBtc(double totalAssetOfBtc) {
        this.totalAssetOfBtc = totalAssetOfBtc;
    }
    public void setTotalLiabilityOfBtcFiat(double totalLiabilityOfBtcFiat) {
        this.totalLiabilityOfBtcFiat = totalLiabilityOfBtcFiat;
    }
    public void setTotalNetAssetOfBtcFiat(double totalNetAssetOfBtcFiat) {
        this.totalNetAssetOfBtcFiat = totalNetAssetOfBtcFiat;
    }
}
