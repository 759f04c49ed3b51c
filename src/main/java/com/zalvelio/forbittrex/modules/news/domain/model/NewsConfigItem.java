/*
 * Describes one configurable news source as Gson reads it from JSON, plus a selection flag that is
 * set at runtime.
 */
package com.zalvelio.forbittrex.modules.news.domain.model;

import com.google.gson.annotations.SerializedName;

public class NewsConfigItem {


    /**
     * Gson fills these public fields from the short JSON keys named here, so an entry's "n"
     * supplies the name and "i" the icon.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("n")
    public String name;
    @SerializedName("i")
    public String icon;
    @SerializedName("d")
    public String description;
    @SerializedName("feed")
    public String feed;

    private boolean selected;

    public String getDescription() {

        return description;
    }

    public String getFeed() {

        return feed;
    }

    public String getIcon() {

        return icon;
    }

    public String getId() {

        return id;
    }

    public String getName() {

        return name;
    }

    public boolean isSelected() {

        return selected;
    }

    public void setSelected(boolean selected) {

        this.selected = selected;
    }
}
