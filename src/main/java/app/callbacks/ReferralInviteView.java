/*
 * Callbacks a referral invite screen implements to show a referral code and user details, and to
 * handle copy, share, clear, invite and open-referrals actions.
 */
package app.callbacks;

import com.zalvelio.forbittrex.modules.referral.domain.model.ReferralUserInfo;

public interface ReferralInviteView {

    void copyLink();

    void shareReferral();

    void onClear();

    void onInvite();

    void showReferralCode(String referralCode);

    void onCopy();

    void onOpenReferrals();

    void showReferralUser(String photo, ReferralUserInfo info, String location);

}
