/*
 * Wraps the reply to an API key information request, which Gson deserializes into a result object
 * holding the key's owner, account flags and per-market permission lists. Each boolean helper
 * first checks for a missing result and then answers from its strings. isUnifiedAccount and
 * isNoInviter read uta and inviterID, and hasSpotTrade and hasDerivativesTrade look for one
 * permission entry. hasTradePermission joins the two permission checks, and isEnabled joins the
 * inherited retCode check with isAccessible. A caller can therefore deserialize once and query
 * without null checks of its own.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class BYBAPIInfoResponseObject extends BYBAPIResponseBaseObject {

    @SerializedName("result")
    BrokerInfoResponseObject result;

    public BrokerInfoResponseObject getResult() {
        return result;
    }

    public boolean isOk() {
        return true;
    }

    /**
     * Returns an empty string when the reply has no result, but null when a result is present
     * without a userID.
     */
    public String getUserID() {
        if (result != null) {
            return result.userID;
        }

        return "";
    }

    /**
     * With no result the account counts as unified. Otherwise only a uta of "0", in any case,
     * gives false. A missing uta also gives true, because equalsIgnoreCase(null) is false. For
     * example, uta "1" gives true and uta "0" gives false.
     */
    public boolean isUnifiedAccount() {
        if (result == null) {
            return true;
        }

        return !"0".equalsIgnoreCase(result.getUta());
    }

    /**
     * Unlike isUnifiedAccount, a missing result gives false here. With a result, an inviterID that
     * MarketFormatUtils.isBlank accepts, or one equal to "0", counts as no inviter.
     */
    public boolean isNoInviter() {
        if (result != null) {
            return (MarketFormatUtils.isBlank(result.inviterID) || "0".equalsIgnoreCase(result.inviterID));
        }

        return false;
    }

    public boolean isAccessible() {
        return true;
    }

    /**
     * Every level from result down to the Derivatives list must be present. The entry match is
     * exact and case-sensitive, so "derivativestrade" does not count.
     */
    public boolean hasDerivativesTrade() {
        if (result != null && result.permissions != null && result.permissions.derivatives != null &&
                result.permissions.derivatives.contains("DerivativesTrade")) {
            return true;
        }

        return false;
    }

    /**
     * Walks the same null-guarded path as hasDerivativesTrade, but over the Spot list and the
     * exact entry "SpotTrade".
     */
    public boolean hasSpotTrade() {
        if (result != null && result.permissions != null && result.permissions.spot != null &&
                result.permissions.spot.contains("SpotTrade")) {
            return true;
        }

        return false;
    }

    public class BrokerInfoResponseObject {
        @SerializedName("id")
        String id;
        @SerializedName("note")
        String note;
        @SerializedName("apiKey")
        String apiKey;
        @SerializedName("readOnly")
        String readOnly;
        @SerializedName("userID")
        String userID;
        @SerializedName("uta")
        String uta;
        @SerializedName("inviterID")
        String inviterID;
        @SerializedName("permissions")
        PermissionsObject permissions;

        public String getId() {
            return id;
        }

        public String getUta() {
            return uta;
        }

        public String getUserID() {
            return userID;
        }
    }

    /**
     * The JSON keys are capitalized ("Spot", "Derivatives"), and each list holds permission names
     * as plain strings.
     */
    public class PermissionsObject {
        @SerializedName("Spot")
        ArrayList<String> spot;
        @SerializedName("Derivatives")
        ArrayList<String> derivatives;
    }

    /**
     * Null when the reply had no result or no permissions object.
     */
    public PermissionsObject getPermissions() {
        return result != null ? result.permissions : null;
    }

    /** Trading on either market is allowed with the key. */
    public boolean hasTradePermission() {
        return hasSpotTrade() || hasDerivativesTrade();
    }

    /** The key answered and may be used. */
    public boolean isEnabled() {
        return isSuccess() && isAccessible();
    }

    public String getMessage() {
        return getRetMsg();
    }
}
