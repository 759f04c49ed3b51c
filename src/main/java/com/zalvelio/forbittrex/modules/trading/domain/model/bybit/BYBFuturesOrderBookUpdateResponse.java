/*
 * Maps an order-book delta in which data groups levels into delete, insert and update lists.
 * Getters expose each list, plus a level's price, side and size. Nothing here merges the three
 * lists into a book.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBFuturesOrderBookUpdateResponse extends BYBAPIResponseBaseObject {

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private BYBOrderBookData data;

    /**
     * Null when the reply has no data key.
     */
    public BYBOrderBookData getData() {
        return data;
    }

    /**
     * Each list is null when its key is absent from data, so callers must check it before
     * iterating.
     */
    public class BYBOrderBookData {

        @SerializedName("delete")
        private ArrayList<BYBOrderBookItem> delete;

        @SerializedName("insert")
        private ArrayList<BYBOrderBookItem> insert;

        @SerializedName("update")
        private ArrayList<BYBOrderBookItem> update;

        public ArrayList<BYBOrderBookItem> getDelete() {
            return delete;
        }

        public ArrayList<BYBOrderBookItem> getInsert() {
            return insert;
        }

        public ArrayList<BYBOrderBookItem> getUpdate() {
            return update;
        }

    }
    public class BYBOrderBookItem {

        /**
         * The price is kept as text, so Gson stores a JSON number here as its literal digits and
         * nothing parses it.
         */
        @SerializedName("price")
        String price;

        @SerializedName("size")
        double size;

        @SerializedName("side")
        String side;

        @SerializedName("symbol")
        String symbol;

        @SerializedName("id")
        double id;

        public String getPrice() {
            return price;
        }

        public String getSide() {
            return side;
        }

        public double getSize() {
            return size;
        }
    }

}
