/*
 * Gathers what the store screens need about one purchasable product: display texts, feature items,
 * up to three price statuses (in-app, subscription, annual subscription), purchase flags per
 * payment route, manual-trial data and a referral flag. Callers fill it through setters, and
 * clearStatuses resets the statuses and purchase flags before they are loaded again. The queries
 * combine these fields: getActiveStatus and getStatusText pick among the statuses in different
 * fixed orders, isPurchased ORs the four purchase flags, and isActive also accepts a still-valid
 * manual trial.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class CoinProduct {

    /**
     * Coin product ID.
     */
    String mProductId = "";
    /**
     * Coin product Title.
     */
    String mTitle = "";
    /**
     * Coin product Description.
     */
    String mDescription = "";
    /**
     * Coin product feature items.
     */
    ArrayList<CoinProductFeatureItem> mFeatuteItems;

    ProductDetails mSkuDetails;

    /**
     * Each status is null when that purchase option is not set; hasInAppStatus, hasSubsStatus and
     * hasAnnualSubs test exactly that.
     */
    CoinStatus mInAppStatus;
    CoinStatus mSubsStatus;
    CoinStatus mAnnualSubsStatus;

    boolean mBanned = false;

    //Purchase info
    boolean mPurchasedGooglePlayInApp = false;
    boolean mPurchasedGooglePlaySubs = false;
    boolean mPurchasedGooglePlayAnnualSubs = false;
    /**
     * Tells if the product was purchased using the alternative payment gateway.
     */
    boolean mPurchasedAlternative = false;


    //**************************************************************************
    //Manual Trial
    boolean mManualTrialAvailable = false;
    /**
     * Set from outside only; no method here derives it from the trial dates below.
     */
    boolean mManualTrialStillValid = false;
    /**
     * Dates are kept as strings: isManualTrialStarted only checks that the start date has text,
     * and getFormattedTrialEndDate parses the end date as a number with parseLongOrZero.
     */
    String mManualTrialStartDate = "";
    String mManualTrialEndDate = "";
    int mManualTrialDays = 0;
    /**
     * Crypto purchase discount
     */
    int mManualTrialCryptoDiscount = 0;
    //**************************************************************************


    //Referral
    boolean mIsReferralAvailable = false;


    public CoinProduct() {
    }


    public boolean isPurchasedGooglePlayAnnualSubs() {
        return mPurchasedGooglePlayAnnualSubs;
    }

    public boolean isPurchasedGooglePlayInApp() {
        return mPurchasedGooglePlayInApp;
    }

    public boolean isPurchasedGooglePlaySubs() {
        return mPurchasedGooglePlaySubs;
    }

    public boolean isReferralAvailable() {
        return mIsReferralAvailable;
    }

    /**
     * Same test as hasSubsStatus.
     */
    public boolean hasSubs() {
        return mSubsStatus != null;
    }

    public boolean hasSubsStatus() {
        return mSubsStatus != null;
    }

    /**
     * Resets the three statuses and the four purchase flags. Titles, feature items, trial, ban and
     * referral data are left untouched, so purchase data can be reloaded without losing the
     * product's catalogue info.
     */
    public void clearStatuses() {
        setInAppStatus(null);
        setSubsStatus(null);
        setAnnualSubsStatus(null);
        setPurchasedGooglePlayInApp(false);
        setPurchasedGooglePlaySubs(false);
        setPurchasedGooglePlayAnnualSubs(false);
        setPurchasedAlternative(false);
    }

    public void setAnnualSubsStatus(CoinStatus annualSubsStatus) {
        this.mAnnualSubsStatus = annualSubsStatus;
    }

    public void setBanned(boolean banned) {
        mBanned = banned;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    /**
     * Stores the caller's list reference itself, unchecked, so later changes to that list show
     * through getFeatureItems.
     */
    public void setFeatureItems(ArrayList featuteItems) {
        this.mFeatuteItems = featuteItems;
    }

    public void setInAppStatus(CoinStatus inAppStatus) {
        this.mInAppStatus = inAppStatus;
    }

    public void setReferralAvailable(boolean referralAvailable) {
        this.mIsReferralAvailable = referralAvailable;
    }

    public void setManualTrialAvailable(boolean manualTrialAvailable) {
        mManualTrialAvailable = manualTrialAvailable;
    }

    public void setManualTrialCryptoDiscount(int manualTrialCryptoDiscount) {
        mManualTrialCryptoDiscount = manualTrialCryptoDiscount;
    }

    public void setManualTrialDays(int manualTrialDays) {
        mManualTrialDays = manualTrialDays;
    }

    public void setManualTrialEndDate(String manualTrialEndDate) {
        mManualTrialEndDate = manualTrialEndDate;
    }

    public void setManualTrialStartDate(String manualTrialStartDate) {
        mManualTrialStartDate = manualTrialStartDate;
    }

    public void setManualTrialStillValid(boolean manualTrialStillValid) {
        mManualTrialStillValid = manualTrialStillValid;
    }

    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public void setPurchasedAlternative(boolean flag) {
        this.mPurchasedAlternative = flag;
    }

    public void setPurchasedGooglePlayAnnualSubs(boolean purchasedGooglePlayAnnualSubs) {
        this.mPurchasedGooglePlayAnnualSubs = purchasedGooglePlayAnnualSubs;
    }

    public void setPurchasedGooglePlayInApp(boolean purchasedGooglePlayInApp) {
        this.mPurchasedGooglePlayInApp = purchasedGooglePlayInApp;
    }

    public void setPurchasedGooglePlaySubs(boolean purchasedGooglePlaySubs) {
        this.mPurchasedGooglePlaySubs = purchasedGooglePlaySubs;
    }

    public void setSubsStatus(CoinStatus subsStatus) {
        this.mSubsStatus = subsStatus;
    }

    public void setTitle(String value) {
        this.mTitle = value;
    }


    public CoinStatus getAnnualSubsStatus() {
        return mAnnualSubsStatus;
    }

    /**
     * Gets the first available status object: subscription, then annual subscription, then in-app.
     *
     * @return Status object, or null if none is set
     */
    public CoinStatus getActiveStatus() {
        // The order here (subscription, annual, in-app) differs from getStatusText, which looks at
        // in-app first.
        if (mSubsStatus != null) {
            return mSubsStatus;
        } else if (mAnnualSubsStatus != null) {
            return mAnnualSubsStatus;
        } else if (mInAppStatus != null) {
            return mInAppStatus;
        }

        return null;
    }

    /**
     * Matches case-insensitively, so "SUBS" returns the subscription status; null or any value
     * other than inapp, subs or annualSubs gives null.
     */
    public CoinStatus getStatusByType(String type) {
        if (type != null) {
            if (type.equalsIgnoreCase("inapp")) {
                return getInAppStatus();
            } else if (type.equalsIgnoreCase("subs")) {
                return getSubsStatus();
            } else if (type.equalsIgnoreCase("annualSubs")) {
                return getAnnualSubsStatus();
            }
        }

        return null;
    }

    public String getDescription() {
        return mDescription;
    }

    public ArrayList getFeatureItems() {
        return mFeatuteItems;
    }

    public CoinStatus getInAppStatus() {
        return mInAppStatus;
    }

    public int getManualTrialCryptoDiscount() {
        return mManualTrialCryptoDiscount;
    }

    public int getManualTrialDays() {
        return mManualTrialDays;
    }

    public String getManualTrialEndDate() {
        return mManualTrialEndDate;
    }

    public String getFormattedTrialEndDate() {
        String result = "";

        // The end date string is read as a timestamp and shown as day plus short month name.
        final long unix = MarketFormatUtils.parseLongOrZero(mManualTrialEndDate);
        result = MarketFormatUtils.formatTimestamp(unix, "dd MMM");

        return result;
    }

    /**
     * Takes the in-app description first and falls back to the subscription, then the annual one,
     * only while the text so far is blank. It returns an empty string when all three are missing
     * or blank.
     */
    public String getStatusText() {
        String status = "";

        if (mInAppStatus != null) {
            status = mInAppStatus.getDescription();
        }

        if (MarketFormatUtils.isBlank(status)) {
            if (mSubsStatus != null) {
                status = mSubsStatus.getDescription();
            }
        }

        if (MarketFormatUtils.isBlank(status)) {
            if (mAnnualSubsStatus != null) {
                status = mAnnualSubsStatus.getDescription();
            }
        }

        return status;
    }

    public String getTrialEndTimeString() {
        // Works in seconds: with 7 trial days it adds 7 * 86400 = 604800 to the current time. The
        // day product is computed as int before it is added to the long, so counts above about
        // 24855 days wrap.
        final Long nowTime = System.currentTimeMillis() / 1000;
        final Long trialEndTs = nowTime + (getManualTrialDays() * 24 * 60 * 60);

        return MarketFormatUtils.formatLongValue(trialEndTs);
    }

    /**
     * Same end-time computation as getTrialEndTimeString, but formatted as day and short month
     * instead of a raw number.
     */
    public String getFormattedTrialEndFromNow() {
        final Long nowTime = System.currentTimeMillis() / 1000;
        final Long trialEndTs = nowTime + (getManualTrialDays() * 24 * 60 * 60);

        return MarketFormatUtils.formatTimestamp(trialEndTs, "dd MMM");
    }

    public String getProductId() {
        return mProductId;
    }

    public CoinStatus getSubsStatus() {
        return mSubsStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isInAppAndSubs() {
        // True only when both a subscription status and an in-app status exist.
        return hasSubsStatus() && hasInAppStatus();
    }

    public boolean hasPositivePrice() {
        // With both options present the in-app price decides; otherwise only the subscription
        // price counts. So an in-app-only product returns false, and the annual status is never
        // consulted.
        if (isInAppAndSubs()) {
            return mInAppStatus != null && mInAppStatus.getPriceAmountMicros() > 0;
        } else {
            return mSubsStatus != null && mSubsStatus.getPriceAmountMicros() > 0;
        }
    }

    public boolean hasAnnualSubs() {
        return mAnnualSubsStatus != null;
    }

    public boolean isBanned() {
        return mBanned;
    }

    public boolean hasInAppStatus() {
        return mInAppStatus != null;
    }

    public boolean isManualTrialStarted() {
        return MarketFormatUtils.hasText(mManualTrialStartDate);
    }

    public boolean isManualTrialAvailable() {
        return mManualTrialAvailable;
    }

    public boolean isManualTrialStillValid() {
        return mManualTrialStillValid;
    }

    public boolean isPurchased() {
        // Any one of the four routes is enough.
        return mPurchasedGooglePlayInApp ||
                mPurchasedGooglePlaySubs ||
                mPurchasedGooglePlayAnnualSubs ||
                mPurchasedAlternative;
    }

    /**
     * True while the product is in use: bought through any option or within a still valid manual
     * trial.
     */
    public boolean isActive() {
        return isPurchased() || mManualTrialStillValid;
    }

    public boolean isPurchasedAlternative() {
        return mPurchasedAlternative;
    }

}
