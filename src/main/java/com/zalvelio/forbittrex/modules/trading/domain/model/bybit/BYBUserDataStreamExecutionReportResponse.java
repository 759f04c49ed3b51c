package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

/**
 * Execution event from the user data stream, keyed by one-letter names whose case matters: "s" is
 * symbol while "S" is side, and "l" is last quantity while "L" is last price.
 */
public class BYBUserDataStreamExecutionReportResponse {

    /**
     * Times, quantities and prices stay strings as sent; only the flag keys bind to booleans.
     */
    @SerializedName("e") private String eventType; // Event type: execution
    @SerializedName("E") private String eventTime; // Event time
    @SerializedName("s") private String symbol; // Symbol
    @SerializedName("c") private String clientOrderId; // User order ID
    @SerializedName("S") private String side; // Side
    @SerializedName("o") private String orderType; // Order type
    @SerializedName("f") private String timeInForce; // Time in force
    @SerializedName("q") private String quantity; // Order quantity
    @SerializedName("p") private String price; // Order price
    @SerializedName("X") private String executionStatus; // Order status
    @SerializedName("i") private String orderId; // System order ID
    @SerializedName("l") private String lastExecutedQty; // Last executed quantity
    @SerializedName("z") private String cumulativeQty; // Cumulative executed quantity
    @SerializedName("L") private String lastExecutedPrice; // Last executed price
    @SerializedName("n") private String commission; // Transaction fee
    @SerializedName("N") private String commissionAsset; // Asset generating the transaction fee
    /**
     * A missing flag key leaves the Java default false, so absence looks the same as false.
     */
    @SerializedName("u") private boolean isTradeUpdate; // Does this trade include trade update?
    @SerializedName("w") private boolean isOnBook; // Is the order on the order book?
    @SerializedName("m") private boolean isMaker; // Is this trade the maker side
    @SerializedName("O") private String createdTime; // Order creation time
    @SerializedName("Z") private String cumulativeQuoteQty; // Cumulative executed purchase amount (price*quantity)
    @SerializedName("A") private String avgPrice; // Average execution price
    @SerializedName("v") private String matchId; // Match ID
    @SerializedName("M") private String matchType; // Match order type
    @SerializedName("C") private boolean isCloseOnly; // Is close only?
}
