/*
 * Holds an identifier and a growing list of bot items; addItem appends to the list, which starts
 * empty, and getItems exposes that same list unparameterized.
 */
package com.zalvelio.forbittrex.modules.bots.domain.model;

import java.util.ArrayList;

public class TradingBotsList {
    private String id;
    private ArrayList<RenteNixItem> items = new ArrayList();

    public TradingBotsList() {
    }

    public void addItem(RenteNixItem item) {
        if (this.items != null) {
            this.items.add(item);
        }

    }

    public String getId() {
        return this.id;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public void setId(String id) {
        this.id = id;
    }
}
