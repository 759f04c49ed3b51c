/*
 * Mutable holder for one price alert, filled through setters and read through getters. The status
 * code drives the derived checks: isNew and isActive test it against 0 and 1, and
 * getRelevantDateTS picks which stored timestamp to report. The deleted flag is kept as text and
 * reads as true only when it spells true in any letter case. Date strings and their numeric
 * timestamps have separate setters, so nothing keeps them in step.
 */
package com.zalvelio.forbittrex.modules.alerts.domain.model;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

/**
 * A price alert: market, trigger price and side, status and timestamps.
 */
public class PriceAlertItem {

    private String creationDate, finishedDate, name, tradingMode, symbol, tradingMarket, market, side, nameLong;
    /**
     * Both timestamps default to zero, so an alert with status 4 whose finished time was never set
     * reports 0 from getRelevantDateTS.
     */
    private double creationDateTS = 0.00, finishedDateTS = 0.00, price;
    private int status = 0;// 0 is new, 1 is active
    /**
     * deleted is held as a string, not a boolean; isDeleted turns it into one.
     */
    private String note, deleted, alertKey;

    /**
     * Stays null until setInfoItem is called.
     */
    private ExchangeInfoItem infoItem;

    public void setMarket(String market) {
        this.market = market;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLong(String nameLong) {
        this.nameLong = nameLong;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTradingMarket(String tradingMarket) {
        this.tradingMarket = tradingMarket;
    }

    public void setTradingMode(String tradingMode) {
        this.tradingMode = tradingMode;
    }

    public String getAlertKey() {
        return alertKey;
    }

    public double getCreationDateTS() {
        return creationDateTS;
    }

    public double getFinishedDateTS() {
        return finishedDateTS;
    }

    public ExchangeInfoItem getInfoItem() {
        return infoItem;
    }

    public String getMarket() {
        return market;
    }

    public String getName() {
        return name;
    }

    public String getNameLong() {
        return nameLong;
    }

    public String getNote() {
        return note;
    }

    public double getPrice() {
        return price;
    }

    // Status 4 uses the finished timestamp, every other status the creation timestamp
    public double getRelevantDateTS() {
        if (status == 4) {
            return finishedDateTS;
        }
        return creationDateTS;
    }

    public String getSide() {
        return side;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTradingMarket() {
        return tradingMarket;
    }

    public String getTradingMode() {
        return tradingMode;
    }

    /**
     * A freshly built item has status 0, so it counts as new until setStatus changes it.
     */
    public boolean isNew() {
        return status == 0;
    }

    public boolean isDeleted() {
        // Null or any text other than true counts as not deleted; for example TRUE gives true and
        // yes gives false.
        String deleted = this.deleted;
        return deleted != null && deleted.equalsIgnoreCase("true");
    }

    public boolean isActive() {
        return status == 1;
    }

    /**
     * Any side other than >= gives false, for example <=. Throws NullPointerException if side was
     * never set.
     */
    public boolean isAbove() {
        return side.equalsIgnoreCase(">=");
    }

    public void setAlertKey(String alertKey) {
        this.alertKey = alertKey;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreationDateTS(double creationDateTS) {
        this.creationDateTS = creationDateTS;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setFinishedDate(String finishedDate) {
        this.finishedDate = finishedDate;
    }

    public void setFinishedDateTS(double finishedDateTS) {
        this.finishedDateTS = finishedDateTS;
    }

    public void setInfoItem(ExchangeInfoItem infoItem) {
        this.infoItem = infoItem;
    }
}
