/*
 * Copies the fields of a Play Billing Purchase into a plain object tagged with a type and product
 * id. It keeps the purchase's raw JSON so that getPurchaseState and refresh can read further
 * values from it later. Every field starts empty, zero or false, so a null purchase yields a blank
 * record whose type and product id also stay empty.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinPur {

    /**
     * Product ID
     */
    String mProductId;
    /**
     * Product type.
     */
    String mType;
    /**
     * Raw purchase JSON, parsed anew on each getPurchaseState or refresh call.
     */
    String mOriginalJson;
    String mOrderId;
    String mSignature;
    long mPurchaseTime;
    String mPurchaseToken;
    String mSku;
    boolean mIsAutoRenewing;
    /**
     * Not taken from the purchase: it starts empty and changes only through
     * setDifferentPurchaseEmail.
     */
    String mDifferentPurchaseEmail;

    public CoinPur(Purchase purchase, String type, String productId) {
        this.mOriginalJson = "";
        this.mOrderId = "";
        this.mSignature = "";
        this.mPurchaseTime = 0;
        this.mPurchaseToken = "";
        this.mSku = "";
        this.mIsAutoRenewing = false;
        this.mDifferentPurchaseEmail = "";
        this.mType = "";
        this.mProductId = "";

        if (purchase != null) {
            mOriginalJson = purchase.getOriginalJson();
            mOrderId = purchase.getOrderId();
            mSignature = purchase.getSignature();
            mPurchaseTime = purchase.getPurchaseTime();
            mPurchaseToken = purchase.getPurchaseToken();

            // Only the first of the purchase's SKUs is kept; a null or empty list leaves an empty
            // sku.
            if (purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
                mSku = purchase.getSkus().get(0);
            } else {
                mSku = "";
            }

            mIsAutoRenewing = purchase.isAutoRenewing();
            mDifferentPurchaseEmail = "";

            // The type and product id arguments are stored only when purchase is non-null.
            mType = type;
            mProductId = productId;
        }
    }

    public String getDifferentPurchaseEmail() {
        return mDifferentPurchaseEmail;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getProductId() {
        return mProductId;
    }

    /**
     * @return the purchaseState value of the original JSON, or -1 if it is missing
     */
    public int getPurchaseState() {
        // Stays -1 when the key is absent, and also when the JSON cannot be parsed; for example,
        // an empty JSON string throws JSONException, which is printed and swallowed.
        int result = -1;

        try {
            final JSONObject jo = new JSONObject(getOriginalJson());
            if (jo.has("purchaseState")) {
                result = jo.getInt("purchaseState");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getSku() {
        return mSku;
    }

    public String getType() {
        return mType;
    }

    public boolean hasDifferentPurchaseEmail() {
        return mDifferentPurchaseEmail != null && !mDifferentPurchaseEmail.isEmpty();
    }

    public boolean isAutoRenewing() {
        return mIsAutoRenewing;
    }

    public void setDifferentPurchaseEmail(String email) {
        this.mDifferentPurchaseEmail = email;
    }

    /**
     * Re-reads the renewal flag and purchase time from the original JSON, keeping the current
     * values where the JSON lacks them or cannot be parsed.
     */
    public void refresh() {
        try {
            final JSONObject jo = new JSONObject(getOriginalJson());
            // optBoolean and optLong fall back to the current field values when a key is absent or
            // cannot be converted, so a partial JSON updates only what it contains.
            mIsAutoRenewing = jo.optBoolean("autoRenewing", mIsAutoRenewing);
            mPurchaseTime = jo.optLong("purchaseTime", mPurchaseTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
