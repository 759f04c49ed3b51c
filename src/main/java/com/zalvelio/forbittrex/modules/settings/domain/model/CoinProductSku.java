/*
 * Describes one store SKU of a product. Its product id, SKU id, type and annual flag are fixed at
 * construction, while priority and the two dependency strings start as 1 and empty and can be
 * changed later.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class CoinProductSku {
    String mProductId;
    String mSkuId;
    int mPriority;
    /**
     * Dependency lists are kept as raw strings; CoinStatus splits its show-dependency string on
     * '|'.
     */
    String mShowDependingSkus;
    String mPurchaseDependingSkus;
    String mType;
    String mDiscount;
    boolean mIsAnnual;

    public CoinProductSku(String productId, String skuId, String type, boolean isAnnual) {
        mProductId = productId;
        mSkuId = skuId;

        // Every SKU starts at priority 1 until setPriority changes it, whereas CoinStatus defaults
        // its priority to 0.
        mPriority = 1;
        mShowDependingSkus = "";
        mPurchaseDependingSkus = "";
        mType = type;
        mDiscount = "";
        mIsAnnual = isAnnual;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getPurchaseDependingSkus() {
        return mPurchaseDependingSkus;
    }

    public String getShowDependingSkus() {
        return mShowDependingSkus;
    }

    public String getSkuId() {
        return mSkuId;
    }

    public String getType() {
        return mType;
    }

    public boolean isAnnual() {
        return mIsAnnual;
    }

    public void setPriority(int value) {
        this.mPriority = value;
    }

    public void setPurchaseDependingSkus(String dependinSkus) {
        this.mPurchaseDependingSkus = dependinSkus;
    }

    public void setShowDependingSkus(String dependinSkus) {
        this.mShowDependingSkus = dependinSkus;
    }

}
