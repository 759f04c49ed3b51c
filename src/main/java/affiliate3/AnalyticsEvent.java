/*
 * Three analytics event kinds: login, trade and referred purchase.
 */
package affiliate3;

public enum AnalyticsEvent {
    USER_LOGIN,
    USER_TRADE,
    REFERRED_PURCHASE
}
