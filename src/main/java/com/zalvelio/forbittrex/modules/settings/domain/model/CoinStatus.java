/*
 * Holds one purchasable price option of a product: store details, price text and micros amount,
 * currency, type and annual flag, trial and introductory data, discount, dependency lists,
 * purchase state and an optional referral item. Setters fill it, and the getters derive display
 * values from the raw fields. getFormattedAmount turns micros into a price string with optional
 * currency, getFormattedPrice undoes the discount to show the price before it, getDiscountLabel
 * builds a "-N%" label, and getFreeTrialSeconds converts a period code into seconds.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import app.util.MarketFormatUtils;

public class CoinStatus {

    // **************************************************************************************************************
    // NOTE THAT IN MICROS THE NUMBERS COME WITHOUT DECIMALS. E.G. 990000 is 0.99 in fact
    // **************************************************************************************************************

    ProductDetails mSkuDetails;
    String mProductId = "";
    String mSkuId = "";
    String mTrialStart = "";
    String mTrialEnd = "";
    /**
     * Price with the currency.
     */
    String mPrice = "";
    /**
     * Price in micros. e.g. 990000 mean 0.99
     */
    long mPriceAmountMicros = 0;
    String mIntroductoryPrice = "";
    String mIntroductoryPricePeriod = "";

    String mIntroductoryPriceCycles = "";

    /**
     * Currency symbol
     */
    String mCurrency = "";
    /**
     * Currency code. For instance EUR
     */
    String mCurrencyCode = "";
    String mType = "";
    boolean mIsAnnual = false;

    //"|"-separated list of SKUs this one depends on for showing
    String mShowDependingSkus = "";
    //SKUs this one depends on for purchasing
    String mPurchaseDependingSkus = "";
    String mTitle = "";
    String mDescription = "";
    String mDiscount = "";
    String mDiscountTitle = "";
    String mSavings = "";
    /**
     * Defaults to 0 here, whereas CoinProductSku starts at 1.
     */
    int mPriority;

    /**
     * Purchase state of this single option, changed only through setPurchased.
     */
    boolean mPurchased = false;
    String mDifferentPurchaseEmail = "";


    /**
     * hasFreeTrialPeriod treats an empty or null value as no trial; getFreeTrialSeconds parses it.
     */
    String mFreeTrialPeriod = "";

    ReferralItem mReferralItem;
    String mSubscriptionPeriod = "";

    public CoinStatus() {
    }

    public boolean hasFreeTrialPeriod() {
        return mFreeTrialPeriod != null && !mFreeTrialPeriod.isEmpty();
    }

    public void setCurrency(String value) {
        this.mCurrency = value;
    }

    public void setCurrencyCode(String value) {
        this.mCurrencyCode = value;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public void setDifferentPurchaseEmail(String email) {
        this.mDifferentPurchaseEmail = email;
    }

    public void setDiscount(String discount) {
        this.mDiscount = discount;
    }

    public void setDiscountTitle(String discountTitle) {
        this.mDiscountTitle = discountTitle;
    }

    public void setIntroductoryPrice(String value) {
        this.mIntroductoryPrice = value;
    }

    public void setIntroductoryPricePeriod(String value) {
        this.mIntroductoryPricePeriod = value;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public void setPriceAmountMicros(long value) {
        this.mPriceAmountMicros = value;
    }

    public void setPriority(int value) {
        this.mPriority = value;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public void setPurchaseDependingSkus(String dependinSkus) {
        this.mPurchaseDependingSkus = dependinSkus;
    }

    public void setPurchased(boolean purchased) {
        mPurchased = purchased;
    }

    public void setReferralItem(ReferralItem referralItem) {
        this.mReferralItem = referralItem;
    }

    public void setSavings(String value) {
        this.mSavings = value;
    }

    public void setShowDependingSkus(String dependinSkus) {
        this.mShowDependingSkus = dependinSkus;
    }

    public void setSkuDetails(ProductDetails skuDetails) {
        this.mSkuDetails = skuDetails;
    }

    public void setSkuId(String skuId) {
        this.mSkuId = skuId;
    }

    public void setTitle(String value) {
        this.mTitle = value;
    }

    public void setTrialStart(String trialStart) {
        this.mTrialStart = trialStart;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * The discount string is a percentage, so "20" gives 0.2. The hasDiscount guard makes a
     * discount that does not parse above zero return 0 instead of reaching Double.valueOf.
     */
    public double getDiscountRate() {
        double result = 0;

        if (hasDiscount()) {
            result = MarketFormatUtils.divideBy(Double.valueOf(mDiscount), 100);
        }

        return result;
    }

    /**
     * Recovers the price before the discount: 7990000 micros with discount 20 gives 7.99 / 0.8 =
     * 9.9875, formatted as "9.99". String.format uses the default locale, so the decimal separator
     * may be a comma.
     */
    public String getFormattedPrice() {
        double priceFormatted;
        double discountRate = getDiscountRate();
        priceFormatted = getPriceValue();

        // Price before the discount was applied
        priceFormatted = MarketFormatUtils.safeDivide(priceFormatted, 1 - discountRate);

        return String.format("%.2f", priceFormatted);
    }

    public String getDiscountTitle() {
        return mDiscountTitle;
    }

    /**
     * Truncates a numeric discount to whole percent, so "25.7" becomes "25"; a value that does not
     * parse is returned unchanged.
     */
    public String getDiscountText() {
        String discount = "";

        try {
            final int discountInt = (int) Double.parseDouble(mDiscount);
            discount = String.valueOf(discountInt);
        } catch (Exception e) {
            discount = mDiscount;
        }

        return discount;
    }

    public String getDisplayCurrency() {
        String currency = getCurrency();
        if (MarketFormatUtils.isBlank(currency)) {
            currency = getCurrencyCode();
        }

        return currency;
    }

    /**
     * For example, discount "30" with title "Sale" gives "Sale -30%". With no positive discount
     * the result stays empty even when a title is set.
     */
    public String getDiscountLabel() {
        String result = "";
        if (hasDiscount()) {
            final String discountStr = getDiscountText();
            if (MarketFormatUtils.isPositiveNumber(discountStr)) {
                result = "-" + discountStr + "%";
            }

            final String discountTitle = getDiscountTitle();
            if (MarketFormatUtils.hasText(discountTitle)) {
                result = discountTitle + " " + result;
            }
        }

        return result;
    }

    /**
     * Divides the micros by one million as float and formats to two decimals, so 990000 gives
     * "0.99". Values of 1000 or more lose a trailing ".00", so 1500000000 micros gives "1500". The
     * currency symbol, or else the code, is appended only when the amount is positive, as in "1500
     * €".
     */
    public String getFormattedAmount(boolean includeCurrency) {
        //The price amount in 1/1,000,000 of the currency base unit.
        float micro = 1000000F;// Number must be Float in order to divide correctly.

        String formattedAmount = String.format("%.2f", (getPriceAmountMicros() / micro));
        List<String> decimalSep = new ArrayList<String>();

        if (formattedAmount.contains(".")) {
            decimalSep.add(".");
        }

        if (formattedAmount.contains(",")) {
            decimalSep.add(",");
        }

        if ((decimalSep.size() > 1)) {
            formattedAmount = formattedAmount.replace(",", "");
        }

        Double value = MarketFormatUtils.parseDoubleOrZero(formattedAmount);
        if (value >= 1000) {

            String removeDecimal = ".00";
            if (formattedAmount.endsWith(removeDecimal)) {
                formattedAmount = formattedAmount.replace(removeDecimal, "");
            }

        }

        if (includeCurrency) {
            if (MarketFormatUtils.isPositiveNumber(formattedAmount)) {
                String currency = getCurrency();
                if (MarketFormatUtils.isBlank(currency)) {
                    currency = getCurrencyCode();
                }

                if (MarketFormatUtils.hasText(currency)) {
                    formattedAmount = formattedAmount + " " + currency;
                }
            }
        }

        return formattedAmount;
    }

    public long getFreeTrialSeconds() {
        long seconds = 0;

        if (mFreeTrialPeriod != null) {
            try {
                int periods = 0;
                //P1W, P3D, P1M
                if (mFreeTrialPeriod.endsWith("M")) {
                    periods = Integer.valueOf(mFreeTrialPeriod.replace("P", "").replace("M", ""));
                    periods = periods * 30;
                } else if (mFreeTrialPeriod.endsWith("W")) {
                    periods = Integer.valueOf(mFreeTrialPeriod.replace("P", "").replace("W", ""));
                    periods = periods * 7;
                } else if (mFreeTrialPeriod.endsWith("D")) {
                    periods = Integer.valueOf(mFreeTrialPeriod.replace("P", "").replace("D", ""));
                }

                // For example, P1W gives 7 days, that is 604800 seconds, and months count as 30
                // days. Any other suffix, or a number that fails to parse (the exception is
                // swallowed), leaves 0.
                seconds = periods * 24 * 60 * 60;
            } catch (Exception e) {
            }
        }

        return seconds;
    }

    public double getPriceValue() {
        double result = 0;

        //The price amount in 1/1,000,000 of the currency base unit.
        float micro = 1000000F;// Number must be Float in order to divide correctly.
        // The division is done in float before it is widened to double, so large amounts carry
        // float rounding.
        result = getPriceAmountMicros() / micro;

        return result;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getProductId() {
        return mProductId;
    }

    public ReferralItem getReferralItem() {
        return mReferralItem;
    }

    public String getSavings() {
        return mSavings;
    }

    /**
     * Splits on a literal '|'. An empty string still yields a one-element list holding "", which
     * is why hasShowDependingSkus is the test for having dependencies.
     */
    public ArrayList getShowDependingSkusList() {
        ArrayList list = new ArrayList();
        if (mShowDependingSkus != null) {
            for (String sku : mShowDependingSkus.split("\\|")) {
                list.add(sku);
            }
        }

        return list;
    }

    public ProductDetails getSkuDetails() {
        return mSkuDetails;
    }

    public String getSkuId() {
        return mSkuId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public boolean hasDiscount() {
        // Only a discount that parses to a value above zero counts.
        return MarketFormatUtils.parseDoubleOrZero(mDiscount) > 0;
    }

    public boolean hasShowDependingSkus() {
        return mShowDependingSkus != null && !mShowDependingSkus.isEmpty();
    }

    public boolean isPurchased() {
        return mPurchased;
    }

    public boolean hasReferralItem() {
        return mReferralItem != null;
    }

}
