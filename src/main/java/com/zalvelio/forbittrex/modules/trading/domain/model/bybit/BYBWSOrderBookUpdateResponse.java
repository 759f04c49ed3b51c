/*
 * Holds an order book stream update for one symbol, with bid and ask levels as lists of string
 * lists.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BYBWSOrderBookUpdateResponse {

    @SerializedName("s") private String symbol;
    /**
     * Each bid or ask entry is its own inner list of strings.
     */
    @SerializedName("b") private ArrayList<ArrayList<String>> bids;
    @SerializedName("a") private ArrayList<ArrayList<String>> asks;

    /**
     * Both getters return the deserialized lists themselves, not copies.
     */
    public ArrayList<ArrayList<String>> getAsks() {
        return asks;
    }

    public ArrayList<ArrayList<String>> getBids() {
        return bids;
    }
}
