/*
 * Holds per-account status entries, broker status entries and the current account index, and
 * derives the entries for every account other than the current one. The getters return the stored
 * lists themselves, so changes a caller makes to them show up here.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.account.domain.model.SubAccountItem;

import java.util.ArrayList;

public class AccountsInfoItem {
    int mAccountIndex;
    int mBrokerAccountIndex;
    boolean mBrokerMode;
    int mSelectedSubAccountIndex;
    ArrayList<InfoAccountItem> mStatusList;
    ArrayList<SubAccountItem> mSubaccountsList;
    ArrayList<BrokerInfoAccountItem> mBrokerStatusList;

    public int getAccountIndex() {
        return mAccountIndex;
    }

    public int getBrokerAccountIndex() {
        return mBrokerAccountIndex;
    }

    public ArrayList<BrokerInfoAccountItem> getBrokerStatusList() {
        return mBrokerStatusList;
    }

    public ArrayList<InfoAccountItem> getStatusList() {
        return mStatusList;
    }

    /**
     * Builds a fresh list of the status entries whose index differs from mAccountIndex, keeping
     * their order. For example, with mAccountIndex 2 and entries indexed 1, 2, 2, 3, the result
     * holds 1 and 3. setStatusList must have received a non-null list first, since the loop reads
     * it directly.
     */
    public ArrayList<InfoAccountItem> getOtherAccountsStatusList() {
        ArrayList<InfoAccountItem> otherAccounts = new ArrayList<>();
        for (InfoAccountItem infoAccountItem : mStatusList) {
            if (infoAccountItem.getAccountIndex() != mAccountIndex) {
                otherAccounts.add(infoAccountItem);
            }
        }
        return otherAccounts;
    }

    public boolean isBrokerMode() {
        return mBrokerMode;
    }

    public void setAccountIndex(int accountIndex) {
        mAccountIndex = accountIndex;
    }

    public void setBrokerAccountIndex(int index) {
        mBrokerAccountIndex = index;
    }

    public void setBrokerMode(boolean brokerMode) { mBrokerMode = brokerMode; }

    public void setBrokerStatusList(ArrayList<BrokerInfoAccountItem> brokerStatusList) {
        mBrokerStatusList = brokerStatusList;
    }

    public void setStatusList(ArrayList<InfoAccountItem> statusList) {
        mStatusList = statusList;
    }
}
