/*
 * Holds one market pair a user can mark as a favourite, with display strings and price figures
 * that start empty or zero and are filled through setters. The pair can come from a
 * slash-separated string, from two or three separate strings, or from an ExchangeInfoItem.
 * toString writes the three identity fields back in the slash form that the first constructor
 * reads. Each constructor gives priceValues its own new empty list, except the ExchangeInfoItem
 * one when it is passed null, which leaves every field at its Java default.
 */
package com.zalvelio.forbittrex.modules.favorites.domain.model;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.util.ArrayList;

public class FavoriteItem {

    public String tradingMarket;
    public String market;
    public String symbol;
    private String name;
    private String nameLong;
    private ArrayList<Double> priceValues;
    private double last;
    private double increment;
    private double incrementPerc;
    private double priceFiat;
    private String fiatSymbol;

    /**
     * Set only by the ExchangeInfoItem constructor or by setInfoItem; the other constructors leave
     * it null.
     */
    private ExchangeInfoItem infoItem;

    public FavoriteItem(String pair) {

        // String.split drops trailing empty parts, so "A/B/" (toString output with an empty
        // symbol) yields two parts and rebuilds symbol as "", while "A/B/C" yields three. Any
        // other part count leaves tradingMarket, market and symbol null.
        String[] parts = pair.split("/");
        if (parts.length == 2) {
            tradingMarket = parts[0];
            market = parts[1];
            symbol = "";
        }
        else if (parts.length == 3) {
            tradingMarket = parts[0];
            market = parts[1];
            symbol = parts[2];

        }

        name = "";
        nameLong = "";
        priceValues = new ArrayList<Double>();
        last = 0.0;
        increment  = 0.0;
        incrementPerc = 0.0;
        priceFiat = 0.0;
        fiatSymbol = "";

    }

    public FavoriteItem(String _exchangeMarkerType, String _symbol) {

        tradingMarket = _exchangeMarkerType;
        market = _symbol;
        // Joins market before tradingMarket with no separator: arguments ("BTC", "ETH") give
        // symbol "ETHBTC".
        symbol = market + tradingMarket;

        name = "";
        nameLong = "";
        priceValues = new ArrayList<Double>();
        last = 0.0;
        increment  = 0.0;
        incrementPerc = 0.0;
        priceFiat = 0.0;
        fiatSymbol = "";

    }

    public FavoriteItem(String _exchangeMarkerType, String _symbol, String _value) {

        tradingMarket = _exchangeMarkerType;
        market = _symbol;
        symbol = _value;

        name = "";
        nameLong = "";
        priceValues = new ArrayList<Double>();
        last = 0.0;
        increment  = 0.0;
        incrementPerc = 0.0;
        priceFiat = 0.0;
        fiatSymbol = "";


    }

    public FavoriteItem(ExchangeInfoItem _infoItem) {
        // With a null argument nothing is set: strings and infoItem stay null, doubles stay 0.0
        // and priceValues stays null.
        if (_infoItem != null) {
            tradingMarket = _infoItem.getTradingMarket();
            market = _infoItem.getMarket();
            symbol = _infoItem.getSymbol();

            name = "";
            // Only nameLong is taken from the info item; name stays empty until setName.
            nameLong = _infoItem.getNameLong();
            priceValues = new ArrayList<Double>();
            last = 0.0;
            increment = 0.0;
            incrementPerc = 0.0;
            priceFiat = 0.0;
            fiatSymbol = "";

            infoItem = _infoItem;
        }

    }

    public String getFiatSymbol() {
        return fiatSymbol;
    }

    public double getIncrement() {
        return increment;
    }

    public double getIncrementPerc() {
        return incrementPerc;
    }

    public ExchangeInfoItem getInfoItem() {
        return infoItem;
    }

    public double getLast() {
        return last;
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

    public double getPriceFiat() {
        return priceFiat;
    }

    /**
     * Returns the stored list itself as a raw ArrayList, so anything a caller adds to it changes
     * this item's values.
     */
    public ArrayList getPriceValues() { return priceValues; }

    public String getSymbol() {
        return symbol;
    }

    public String getTradingMarket() {
        return tradingMarket;
    }

    public void setFiatSymbol(String _fiatSymbol) { fiatSymbol = _fiatSymbol; }

    public void setIncrement(double _increment) {
        increment = _increment;
    }

    public void setIncrementPerc(double _incrementPerc) {
        incrementPerc = _incrementPerc;
    }

    public void setInfoItem(ExchangeInfoItem _infoItem) {
        infoItem = _infoItem;
    }

    public void setLast(double _last) {
        last = _last;
    }

    public void setMarket(String _market) {
        market = _market;
    }

    public void setName(String _name) {
        name = _name;
    }

    public void setNameLong(String _nameLong) {
        nameLong = _nameLong;
    }

    public void setPriceFiat(double _priceFiat) {
        priceFiat = _priceFiat;
    }

    public void setSymbol(String _symbol) {
        symbol = _symbol;
    }

    @Override
    public String toString() {
        String value = "";

        value += tradingMarket + "/";
        value += market + "/";
        value += symbol;

        return value;
    }

}
