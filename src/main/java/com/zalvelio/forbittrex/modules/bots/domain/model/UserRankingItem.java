package com.zalvelio.forbittrex.modules.bots.domain.model;

import java.util.ArrayList;

/**
 * One user's ranking row; strings start empty and counts at 0 so a partly filled row has no nulls.
 * Bots passed to setProfitBots are stored as the same list, not a copy, and have no getter here.
 * The show-details flag defaults to false.
 */
public class UserRankingItem {
    private String userId = "";
    private String userLocalId = "";
    private int numBots = 0;
    private int rank = 0;
    private double usdtProfit = 0.0D;
    private String exchange = "";
    private ArrayList<RenteNixItem> profitBots = new ArrayList<>();

    private boolean mShowDetailsAvailable;

    public UserRankingItem() {
    }

    public String getExchange() {
        return this.exchange;
    }

    public int getNumBots() {
        return this.numBots;
    }

    public int getRank() {
        return this.rank;
    }

    public double getUsdtProfit() {
        return this.usdtProfit;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserLocalId() {
        return this.userLocalId;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setNumBots(int numBots) {
        this.numBots = numBots;
    }

    public void setProfitBots(ArrayList profitBots) {
        this.profitBots = profitBots;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUsdtProfit(double usdtProfit) {
        this.usdtProfit = usdtProfit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLocalId(String userLocalId) {
        this.userLocalId = userLocalId;
    }

    public void setShowDetailsAvailable(boolean mShowDetailsAvailable) {
        this.mShowDetailsAvailable = mShowDetailsAvailable;
    }

    public boolean isShowDetailsAvailable() {
        return mShowDetailsAvailable;
    }

    // Position in the shown list and whether the plan lets the user open it; set while listing.
    private int position = 0;
    private boolean locked = false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLocked() {
        return locked;
    }

    /** A locked row (past the plan's limits) offers no details: the list and its click read isShowDetailsAvailable. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        this.mShowDetailsAvailable = !locked;
    }

    /** The name the user chose to show; the local id holds it. */
    public String getAlias() {
        return this.userLocalId;
    }

    public String getNickName() {
        return getAlias();
    }

    /** Key the user's bots are stored under. */
    public String getBotKey() {
        return this.userId;
    }

    public void setBots(ArrayList<RenteNixItem> bots) {
        setProfitBots(bots);
    }
}
