/*
 * Gson model of one pump group, with each annotated string field read from the JSON key of the
 * same name; notifEnabled has no @SerializedName, so Gson matches it by its field name.
 */
package com.zalvelio.forbittrex.modules.groups.domain.model;

import com.google.gson.annotations.SerializedName;

public class PumpGroup {
    @SerializedName("id")
    public String id;

    @SerializedName("url")
    public String url;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("members")
    public String members;

    @SerializedName("next")
    public String next;

    public boolean notifEnabled;
}
