package callbacks;

/**
 * Handed to BillingManager when a subscription flow is launched.
 */
public interface SubscriptionCallback {
}
