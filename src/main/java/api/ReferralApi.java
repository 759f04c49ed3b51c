package api;

/**
 * Callback shapes of the referral link requests.
 */
public interface ReferralApi {

    /**
     * Receives the user's referral (affiliate) link; null or empty when none could be made.
     */
    interface UrlCallback {
        void onUrl(String url);
    }
}
