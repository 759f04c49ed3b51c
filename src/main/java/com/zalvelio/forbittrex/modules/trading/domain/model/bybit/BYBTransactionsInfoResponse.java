/*
 * Holds a deserialized transaction-log reply, whose rows sit in a list under the "result" object.
 * Gson fills the fields from the JSON keys named in each SerializedName annotation. Callers read
 * the rows only through getTransactions, which hides a missing result or list. Each row's values
 * stay as raw strings, and several getters expose the same field under a second name.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBTransactionsInfoResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private TransactionsResultObject result;

    /**
     * Returns the deserialized list itself when it has at least one row. If result is absent, its
     * list is absent, or the list is empty, it returns a fresh empty ArrayList instead, so callers
     * never get null. The raw type means callers cast each element to TransactionObject
     * themselves.
     */
    public ArrayList getTransactions() {
        if (result != null && result.list != null && !result.list.isEmpty()) {
            return result.list;
        }
        return new ArrayList();
    }

    /**
     * One transaction row, with every value kept as the string the JSON carried. Fields without
     * getters are still filled by Gson.
     */
    public class TransactionObject {

        @SerializedName("change") String change;
        @SerializedName("cashFlow") String cashFlow;
        @SerializedName("funding") String funding;
        @SerializedName("fee") String fee;
        @SerializedName("tradeId") String tradeId;
        @SerializedName("orderId") String orderId;
        @SerializedName("orderLinkId") String orderLinkId;
        @SerializedName("cashBalance") String cashBalance;
        @SerializedName("category") String category;
        @SerializedName("transactionTime") String transactionTime;
        @SerializedName("type") String type;
        @SerializedName("qty") String qty;
        @SerializedName("id") String id;
        @SerializedName("size") String size;
        @SerializedName("bonusChange") String bonusChange;
        @SerializedName("symbol") String symbol;
        @SerializedName("side") String side;
        @SerializedName("currency") String currency;
        @SerializedName("feeRate") String feeRate;
        @SerializedName("tradePrice") String tradePrice;

        public String getCurrency() { return currency; }

        public String getQty() { return qty; }
        public String getSymbol() { return symbol; }
        public String getTransactionTime() { return transactionTime; }
        public String getType() { return type; }

        /**
         * Alias of getType, so both names return the same type string.
         */
        public String getIncomeType() { return type; }

        /**
         * Returns the change field, which is the amount that moved on this row.
         */
        public String getIncome() { return change; }

        /**
         * Alias of getCurrency, and getTime below is an alias of getTransactionTime.
         */
        public String getAsset() { return currency; }

        public String getTime() { return transactionTime; }
    }

    public class TransactionsResultObject {

        /**
         * Stays null when the JSON has no "list" key, which getTransactions handles.
         */
        @SerializedName("list") ArrayList<TransactionObject> list;
    }
}
