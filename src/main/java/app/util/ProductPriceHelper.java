/*
 * Reads prices from Play Billing ProductDetails. One-time products use their one-time offer
 * details, and subscriptions use the first pricing phase of their first subscription offer. A null
 * product or an unmatched product type yields an empty string or zero, and the offer-token lookup
 * follows the same type split.
 */
package app.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

public abstract class ProductPriceHelper  {

    public static String getProductTitle(ProductDetails productDetails) {
        return "";
    }

    public static String getProductDescription(ProductDetails productDetails) {
        return "";
    }

    public static String getProductLabel(ProductDetails productDetails) {
        return "";
    }

    public static String getFormattedPrice2(ProductDetails productDetails) {
        if (productDetails != null) {
            // The product type is matched case-insensitively against the BillingClient constants,
            // with INAPP checked before SUBS.
            if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.INAPP)) {
                return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            } else if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.SUBS)) {
                ProductDetails.PricingPhase pricingPhase = getFirstPricingPhase(productDetails);
                if (pricingPhase != null) {
                    return pricingPhase.getFormattedPrice();
                }
            }
        }
        return "";
    }

    /**
     * Micros are millionths of the currency unit: 4,990,000 means 4.99, and 0 means no price was
     * found.
     */
    public static long getPriceMicros(ProductDetails productDetails) {
        if (productDetails != null) {
            if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.INAPP)) {
                return productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            } else if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.SUBS)) {
                ProductDetails.PricingPhase pricingPhase = getFirstPricingPhase(productDetails);
                if (pricingPhase != null) {
                    return pricingPhase.getPriceAmountMicros();
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same source selection as getPriceMicros, so the code and the amount always describe
     * the same offer or phase.
     */
    public static String getPriceCurrencyCode2(ProductDetails productDetails) {
        if (productDetails != null) {
            if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.INAPP)) {
                return productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            } else if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.SUBS)) {
                ProductDetails.PricingPhase pricingPhase = getFirstPricingPhase(productDetails);
                if (pricingPhase != null) {
                    return pricingPhase.getPriceCurrencyCode();
                }
            }
        }
        return "";
    }

    public static String getOfferToken(ProductDetails productDetails) {
        if (productDetails != null) {
            // One-time products have no subscription offer, so they get an empty token, the same
            // result as a subscription with no offers.
            if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.INAPP)) {
                return "";
            } else if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.SUBS)) {
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = getFirstSubscriptionOffer(productDetails);
                if (subscriptionOfferDetails != null) {
                    return subscriptionOfferDetails.getOfferToken();
                }
            }
        }
        return "";
    }

    /**
     * Expects a subscription product, since the offer list is read without a null check. It takes
     * phase 0 of offer 0, so if that offer opens with an introductory phase, that phase's price is
     * the one callers see.
     */
    public static ProductDetails.PricingPhase getFirstPricingPhase(ProductDetails productDetails) {
        if (!productDetails.getSubscriptionOfferDetails().isEmpty() &&
                !productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            return productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
        }

        return null;
    }

    public static ProductDetails.SubscriptionOfferDetails getFirstSubscriptionOffer(ProductDetails productDetails) {
        // Only the first offer is returned; any later base plans or offers are never exposed to
        // callers.
        if (!productDetails.getSubscriptionOfferDetails().isEmpty()) {
            return productDetails.getSubscriptionOfferDetails().get(0);
        }

        return null;
    }
}
