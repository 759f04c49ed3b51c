/*
 * Holds an item's SKU id, title, description and discount as strings set once in the constructor.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class ReferralItem {
    String mSkuId;
    String mDescription;
    String mTitle;
    String mDiscount;

    /**
     * Takes the title before the description, unlike the order of the fields.
     */
    public ReferralItem(String skuId, String title, String description, String discount) {
        mSkuId = skuId;
        mTitle = title;
        mDescription = description;
        mDiscount = discount;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDiscount() {
        return mDiscount;
    }

    /**
     * Returns the same value as getSkuId.
     */
    public String c() {
        return mSkuId;
    }

    public String getSkuId() {
        return mSkuId;
    }

    public String getTitle() {
        return mTitle;
    }
}
