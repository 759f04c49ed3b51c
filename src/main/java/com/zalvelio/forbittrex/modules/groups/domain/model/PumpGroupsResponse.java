/*
 * Gson model of a groups reply: a ts string plus the PumpGroup entries under the groups key.
 */
package com.zalvelio.forbittrex.modules.groups.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PumpGroupsResponse {

    @SerializedName("ts")
    public String ts;

    @SerializedName("groups")
    public ArrayList<PumpGroup> groups;

}
