package callbacks;

/**
 * Handed to BillingManager when the discounted product purchase flow is launched.
 */
public interface DiscountCallback extends PurchaseCallback {
}
