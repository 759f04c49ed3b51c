package callbacks;

/**
 * Handed to BillingManager when a product purchase flow is launched.
 */
public interface PurchaseCallback {
}
