package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

/**
 * Account record whose fields are reached through getters and setters, direct package access or
 * the compact toString summary.
 */
public class InfoAccountItem {

    /**
     * Every Boolean wrapper starts as false, so its getter returns false rather than null until a
     * setter, which accepts a Boolean and so also null, replaces it. mEmpty starts as true, and no
     * method in this class changes it.
     */
    public InfoAccountItem(){
        mSpotRebate = false;
        mFuturesRebate = false;
        mAccountIndex = 0;
        mSpotEnabled = false;
        mFuturesEnabled = false;
        mWrongKeys = false;
        mEmpty = true;
        mAccountName = "";
        mAccountComment = "";
        mAccountLabel = "";

        mIsBroker = false;
    }

    public String getAccountComment() {
        return mAccountComment;
    }

    public int getAccountIndex() {
        return mAccountIndex;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public Boolean getIsBroker() {
        return mIsBroker;
    }

    public String getAccountLabel() {
        return mAccountLabel;
    }

    public Boolean getSpotRebate() {
        return mSpotRebate;
    }

    public void setAccountComment(String accountComment) {
        mAccountComment = accountComment;
    }

    public void setAccountIndex(int accountIndex) {
        mAccountIndex = accountIndex;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public Boolean getFuturesRebate() {
        return mFuturesRebate;
    }

    public void setFuturesRebate(Boolean futuresRebate) {
        mFuturesRebate = futuresRebate;
    }

    public void setIsBroker(Boolean isBroker) {
        mIsBroker = isBroker;
    }

    public void setAccountLabel(String accountLabel) {
        mAccountLabel = accountLabel;
    }

    public void setSpotRebate(Boolean spotRebate) {
        mSpotRebate = spotRebate;
    }

    public void setSpotEnabled(boolean spotEnabled) {
        mSpotEnabled = spotEnabled;
    }

    public void setFuturesEnabled(boolean futuresEnabled) {
        mFuturesEnabled = futuresEnabled;
    }

    /**
     * Prints index, spot flag, futures flag and wrong-keys flag joined by slashes, for example
     * "3/true/false/false"; names, label and rebate flags are left out.
     */
    @Override
    public String toString() {
        String st = "";
        st+= mAccountIndex+"/";
        st+= mSpotEnabled ? "true" : "false";
        st+= "/";
        st+= mFuturesEnabled ? "true" : "false";
        st+= "/";
        st+= mWrongKeys ? "true" : "false";
        return st;
    }

    String mAccountName;
    String mAccountComment;
    int mAccountIndex;
    /**
     * The spot and futures flags have setters but no getters, and mWrongKeys has neither, so
     * outside toString they are read only through package access.
     */
    boolean mSpotEnabled;
    boolean mFuturesEnabled;
    boolean mWrongKeys;
    boolean mEmpty;
    String mAccountLabel;

    Boolean mSpotRebate;
    Boolean mFuturesRebate;
    Boolean mIsBroker;
}
