/*
 * Immutable holder for three referral figures (a total rebate as a double, and connect and
 * purchase counts as ints), set once in the constructor and read through getters.
 */
package com.zalvelio.forbittrex.modules.referral.domain.model;

public class ReferralUserInfo {

    private double mTotalRebate;
    private int mConnects;
    private int mPurchases;

    public ReferralUserInfo(double totalRebate, int connects, int purchases) {

        mTotalRebate = totalRebate;
        mConnects = connects;
        mPurchases = purchases;
    }

    public int getConnects() {
        return mConnects;
    }

    public int getPurchases() {
        return mPurchases;
    }

    public double getTotalRebate() {
        return mTotalRebate;
    }
}
