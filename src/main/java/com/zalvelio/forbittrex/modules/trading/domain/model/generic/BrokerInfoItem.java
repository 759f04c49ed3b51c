/*
 * Holds one account's broker flags, API key id and index, and derives key and permission checks
 * from them. Eleven values travel as slash-separated text through the parsing constructor and
 * toString, in matching order; the rebate, margin and related setters at the end store extra
 * values that this text leaves out.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class BrokerInfoItem {
    boolean spotEnabled;
    boolean futuresEnabled;
    boolean spotIsNew;
    boolean spotIsRebate;
    boolean futuresIsNew;
    boolean futuresIsRebate;
    String apiKeyId;
    boolean wrongKeys;
    boolean disabled;
    int accountIndex;
    boolean brokerAllowed;

    public BrokerInfoItem() {
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public String getApiKeyId() {
        return apiKeyId;
    }

    public boolean isBrokerAllowed() {
        return brokerAllowed;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isFuturesEnabled() {
        return futuresEnabled;
    }

    public boolean isFuturesRebate() {
        return futuresIsRebate;
    }

    public boolean isSpotEnabled() {
        return spotEnabled;
    }

    public boolean isSpotRebate() {
        return spotIsRebate;
    }

    public boolean isWrongKeys() {
        return wrongKeys;
    }

    /** The exchange refused the API keys. */
    public boolean isKeyError() {
        // Returns the same value as isWrongKeys.
        return wrongKeys;
    }

    /** Keys accepted, account enabled and allowed under the broker. */
    public boolean isValid() {
        return !wrongKeys && !disabled && brokerAllowed;
    }

    /** Keys accepted but the account is disabled. */
    public boolean isRestricted() {
        // Restricted and forbidden can both hold at once: with keys accepted, disabled true and
        // brokerAllowed false, isValid is false and the other two are true. With wrong keys, all
        // three checks give false.
        return !wrongKeys && disabled;
    }

    /** Keys accepted but the account is not allowed under the broker. */
    public boolean isForbidden() {
        return !wrongKeys && !brokerAllowed;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setApiKeyId(String apiKeyId) {
        this.apiKeyId = apiKeyId;
    }

    public void setBrokerAllowed(boolean brokerAllowed) {
        this.brokerAllowed = brokerAllowed;
    }

    public void setFuturesEnabled(boolean futuresEnabled) {
        this.futuresEnabled = futuresEnabled;
    }

    public void setFuturesIsNew(boolean pFuturesIsNew) { futuresIsNew = pFuturesIsNew; }

    public void setFuturesRebate(boolean futuresIsRebate) {
        this.futuresIsRebate = futuresIsRebate;
    }

    public void setSpotEnabled(boolean spotEnabled) {
        this.spotEnabled = spotEnabled;
    }

    public void setSpotIsNew(boolean pSpotIsNew) { spotIsNew = pSpotIsNew; }

    public void setSpotRebate(boolean spotIsRebate) { this.spotIsRebate = spotIsRebate; }

    public void setWrongKeys(boolean wrongKeys) {
        this.wrongKeys = wrongKeys;
    }

    /**
     * Needs at least eleven parts, otherwise every field keeps its Java default (false, null or
     * 0). An apiKeyId containing '/' would shift the later parts, so ids must be slash-free. Flags
     * match "true" case-insensitively, and a non-numeric index throws NumberFormatException.
     */
    public BrokerInfoItem(String pSerializedObject) {
        if(pSerializedObject != null) {
            String[] items = pSerializedObject.split("/");
            if(items.length >= 11) {
                spotEnabled = items[0].equalsIgnoreCase("true");
                futuresEnabled = items[1].equalsIgnoreCase("true");
                spotIsNew = items[2].equalsIgnoreCase("true");
                spotIsRebate = items[3].equalsIgnoreCase("true");
                futuresIsNew = items[4].equalsIgnoreCase("true");
                futuresIsRebate = items[5].equalsIgnoreCase("true");
                // An empty key id written by toString comes back as an empty string, not null,
                // because split keeps empty parts between slashes.
                apiKeyId = items[6];
                wrongKeys = items[7].equalsIgnoreCase("true");
                disabled = items[8].equalsIgnoreCase("true");
                accountIndex = Integer.valueOf(items[9]);
                brokerAllowed = items[10].equalsIgnoreCase("true");
            }
        }
    }

    /**
     * The order is spotEnabled, futuresEnabled, spotIsNew, spotIsRebate, futuresIsNew,
     * futuresIsRebate, apiKeyId (null becomes empty), wrongKeys, disabled, accountIndex,
     * brokerAllowed. The last part is never empty, so split keeps all eleven parts when the text
     * is read back.
     */
    @Override
    public String toString() {
        String serialized = "";
        serialized += spotEnabled ? "true" : "false";
        serialized += "/";
        serialized += futuresEnabled ? "true" : "false";
        serialized += "/";
        serialized += spotIsNew ? "true" : "false";
        serialized += "/";
        serialized += spotIsRebate ? "true" : "false";
        serialized += "/";
        serialized += futuresIsNew ? "true" : "false";
        serialized += "/";
        serialized += futuresIsRebate ? "true" : "false";
        serialized += "/";
        serialized += apiKeyId != null ? apiKeyId : "";
        serialized += "/";
        serialized += wrongKeys ? "true" : "false";
        serialized += "/";
        serialized += disabled ? "true" : "false";
        serialized += "/";
        serialized += accountIndex;
        serialized += "/";
        serialized += brokerAllowed ? "true" : "false";
        return serialized;
    }

    /**
     * These five fields live only in memory; they don't survive a toString and parse round trip.
     */
    int rebate;
    boolean rebateSystem;
    boolean rebateEnabled;
    boolean rebateVerified;
    boolean marginEnabled;

    /** The broker id: the last characters of the API key. */
    public void setId(String id) {
        // Writes apiKeyId, as setApiKeyTag and setApiKeyId also do, so whichever runs last wins.
        this.apiKeyId = id;
    }

    public void setApiKeyTag(String apiKeyTag) {
        this.apiKeyId = apiKeyTag;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public void setRebateSystem(boolean rebateSystem) {
        this.rebateSystem = rebateSystem;
    }

    /**
     * Also sets both the spot and futures rebate flags, overwriting earlier setSpotRebate or
     * setFuturesRebate calls; those two flags are serialized.
     */
    public void setRebateEnabled(boolean rebateEnabled) {
        this.rebateEnabled = rebateEnabled;
        this.spotIsRebate = rebateEnabled;
        this.futuresIsRebate = rebateEnabled;
    }

    public void setRebateVerified(boolean rebateVerified) {
        this.rebateVerified = rebateVerified;
    }

    /** Trading on the spot market. */
    public void setTradeEnabled(boolean tradeEnabled) {
        // Writes spotEnabled, so this setter and setSpotEnabled overwrite each other.
        this.spotEnabled = tradeEnabled;
    }

    public void setMarginEnabled(boolean marginEnabled) {
        this.marginEnabled = marginEnabled;
    }
}
