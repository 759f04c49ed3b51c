/*
 * Callbacks for a referral list screen: the list, an empty state, retry and a loading indicator.
 */
package app.callbacks;

import java.util.ArrayList;

public interface ReferralsView {

    void showReferrals(ArrayList referrals);

    void showEmpty();

    void onRetry();

    void showLoading();

    void hideLoading();

}
