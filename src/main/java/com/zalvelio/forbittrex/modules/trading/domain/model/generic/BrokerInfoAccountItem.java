/*
 * Holds one account's broker state (spot and futures flags, key and disabled flags, and name) and
 * converts it to and from slash-separated text. A default instance is empty and so unusable; the
 * parsing constructor clears the empty flag when it finds enough parts.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class BrokerInfoAccountItem {
    int mAccountIndex;
    String mAccountName;
    boolean mBrokerAllowed;
    boolean mSpotEnabled;
    boolean mFuturesEnabled;
    boolean mWrongKeys;
    boolean mEmpty;
    boolean mDisabled;

    /**
     * mEmpty starts true and no setter changes it, so only the parsing constructor can make an
     * instance usable.
     */
    public BrokerInfoAccountItem() {
        mAccountIndex = 0;
        mSpotEnabled = false;
        mFuturesEnabled = false;
        mWrongKeys = false;
        mEmpty = true;
        mDisabled = false;
        mAccountName = "";
        mBrokerAllowed = false;
    }

    /**
     * Usable needs good keys, a non-empty item and at least one of spot, futures or broker
     * allowed; mDisabled plays no part. For example, a parsed item with futures true and good keys
     * gives true, while all three flags false gives false.
     */
    public boolean isUsable() {
       if(mWrongKeys || mEmpty || (!mSpotEnabled && !mFuturesEnabled && !mBrokerAllowed)) {
           return false;
       } else {
           return true;
       }
    }

    public int getAccountIndex() {
        return mAccountIndex;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public boolean isBrokerAllowed() {
        return mBrokerAllowed;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    public boolean isFuturesEnabled() {
        return mFuturesEnabled;
    }

    public boolean isSpotEnabled() {
        return mSpotEnabled;
    }

    public boolean isWrongKeys() {
        return mWrongKeys;
    }

    public void setAccountIndex(int accountIndex) {
        mAccountIndex = accountIndex;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public void setBrokerAllowed(boolean brokerAllowed) {
        mBrokerAllowed = brokerAllowed;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }

    public void setFuturesEnabled(boolean futuresEnabled) {
        mFuturesEnabled = futuresEnabled;
    }

    public void setSpotEnabled(boolean spotEnabled) {
        mSpotEnabled = spotEnabled;
    }

    public void setWrongKeys(boolean wrongKeys) {
        mWrongKeys = wrongKeys;
    }

    /**
     * Needs at least five parts, otherwise every default stays, including mEmpty true. For
     * "3/true/false/false/false" the index becomes 3, spot true, the other flags false and mEmpty
     * false; the name and broker flag stay reset because the text doesn't carry them. A
     * non-numeric first part makes Integer.valueOf throw NumberFormatException, and flags match
     * "true" case-insensitively.
     */
    public BrokerInfoAccountItem(String pSerializedObject) {
        this();
        if(pSerializedObject != null) {
            String[] items = pSerializedObject.split("/");
            if (items.length > 4) {
                mAccountIndex = Integer.valueOf(items[0]);
                mSpotEnabled = items[1].equalsIgnoreCase("true");
                mFuturesEnabled = items[2].equalsIgnoreCase("true");
                mWrongKeys = items[3].equalsIgnoreCase("true");
                mDisabled = items[4].equalsIgnoreCase("true");
                mEmpty = false;
                mAccountName = "";
                mBrokerAllowed = false;
            }
        }
    }

    /**
     * Writes the five fields the parsing constructor reads, in the same order, so the output
     * parses back to them; the name, broker flag and empty flag are not written.
     */
    @Override
    public String toString() {
        String serialized = "";
        serialized += String.valueOf(mAccountIndex);
        serialized += "/";
        serialized += mSpotEnabled ? "true" : "false";
        serialized += "/";
        serialized += mFuturesEnabled ? "true" : "false";
        serialized += "/";
        serialized += mWrongKeys ? "true" : "false";
        serialized += "/";
        serialized += mDisabled ? "true" : "false";
        return serialized;
    }
}
