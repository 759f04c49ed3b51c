/*
 * Adds account totals expressed in BTC and a margin level to the inherited balance response; Gson
 * reads them from the annotated keys.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.google.gson.annotations.SerializedName;

/***

 Balances in exchange

 ***/
public class ExchangeBalanceResponse extends GenericBalanceResponse {

    @SerializedName("totalAssetOfBtc")
    double totalAssetOfBtc;
    @SerializedName("totalLiabilityOfBtc")
    double totalLiabilityOfBtc;

    /**
     * This field has no annotation, so Gson matches it by its field name.
     */
    double totalLiabilityOfBtcFiat;

    @SerializedName("totalNetAssetOfBtc")
    double totalNetAssetOfBtc;

    double totalNetAssetOfBtcFiat;

    @SerializedName("marginLevel")
    double marginLevel;

}
