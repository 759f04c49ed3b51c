/*
 * Holds the reply describing an API key: its identity, permissions, allowed IPs, expiry and owner
 * account details. Every field is private and has no getter, so only deserialization writes these
 * values and nothing in this class reads them. Flags such as readOnly, uta and isMaster are kept
 * as the strings the JSON carried, not as booleans.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class BYBValidateAPIKeysResponse extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    private ValidateAPIKeysResult result;

    public class ValidateAPIKeysResult {

        @SerializedName("id") private String id;
        @SerializedName("note") private String note;
        @SerializedName("apiKey") private String apiKey;
        @SerializedName("readOnly") private String readOnly;
        @SerializedName("secret") private String secret;
        /**
         * Maps each permission group name to the list of permission strings granted in it.
         */
        @SerializedName("permissions") private HashMap<String, ArrayList<String>> permissions;
        /**
         * List of IP strings tied to the key; null when the JSON omits "ips".
         */
        @SerializedName("ips") private ArrayList<String> ips;
        @SerializedName("type") private String type;
        @SerializedName("deadlineDay") private String deadlineDay;
        @SerializedName("expiredAt") private String expiredAt;
        @SerializedName("createdAt") private String createdAt;
        @SerializedName("inviterID") private String inviterID;
        @SerializedName("affiliateID") private String affiliateID;
        @SerializedName("kycLevel") private String kycLevel;
        @SerializedName("kycRegion") private String kycRegion;
        @SerializedName("userID") private String userID;
        @SerializedName("parentUid") private String parentUid;
        @SerializedName("uta") private String uta;
        @SerializedName("isMaster") private String isMaster;
    }
}
