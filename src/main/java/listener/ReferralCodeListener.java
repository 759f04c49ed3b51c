package listener;

/**
 * Receives the share link made from the user's referral code (ReferralInfoPresenter.fetchReferralCode).
 */
public interface ReferralCodeListener {

    void onCodeReceived(String url);
}
