/*
 * Drives a referral invite screen. On create or retry it shows the stored affiliate code, and when
 * affiliates are enabled it also fetches the referral code and picks which referral actions the
 * view offers. It also handles the coupon button and copying a code to the clipboard, logging an
 * analytics event for each. Login state decides most branches: a signed-out user gets the invite
 * prompt instead of the coupon link, cannot copy, and gets referral details with a null code and
 * null info. onRefresh and onResume only start controller reloads and read nothing back.
 */
package app.presenter;

import app.util.MarketFormatUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.referral.domain.model.ReferralUserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.ReferralInviteView;
import app.navigation.Navigator;
import listener.ReferralCodeListener;
import app.referral.ReferralInfoPresenter;
import app.util.AnalyticsEvents;

public class AffiliatePresenter2 extends BasePresenter {

    private BillingController sessionManager;
    /**
     * Second helper, used only to fetch the referral code and the referral user info that goes
     * with it.
     */
    private ReferralInfoPresenter referralManager;

    // Views
    private ReferralInviteView view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    // Constructor
    public AffiliatePresenter2(ReferralInviteView view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Set up the view
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        sessionManager = new BillingController(AndroidSchedulers.mainThread(),Schedulers.io(), context);
        referralManager = new ReferralInfoPresenter(AndroidSchedulers.mainThread(),Schedulers.io(), context);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onCreate(){
        loadAffiliateCode();
    }

    public void onRefresh() {
        sessionManager.reloadSettings();
    }

    public void onRetry() {

        loadAffiliateCode();
    }

    /**
     * Signed in, it logs get_coupon and opens the share screen. Signed out, it logs
     * get_coupon_not_logged and lets the view prompt an invite instead.
     */
    public void onGetCoupon() {
        if (sessionManager.isUserLoggedIn()) {
            String eventKey = "get_coupon";
            AnalyticsEvents.logSimpleEvent(context, eventKey);
            openCouponLink();
        } else {
            String eventKey = "get_coupon_not_logged";
            AnalyticsEvents.logSimpleEvent(context, eventKey);
            view.onInvite();
        }
    }

    private void openCouponLink() {
        Navigator.openShare(activity);
    }

    /**
     * Does nothing when signed out. uniqueCode is copied as given under the label Affiliate Link,
     * and a short styled toast confirms the copy.
     */
    public void copyAffiliateLink(String uniqueCode) {
        boolean isLoggedIn = sessionManager.isUserLoggedIn();
        if (isLoggedIn) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Affiliate Link", uniqueCode);
            clipboard.setPrimaryClip(clip);
            String eventKey = "copy_affiliate";
            AnalyticsEvents.logSimpleEvent(context, eventKey);
            MarketFormatUtils.showStyledToast(context, context.getString(R.string.affiliate_link_copied), Toast.LENGTH_SHORT);
        }
    }

    public void onResume() {
        sessionManager.reloadAffiliateInfo();
    }

    /**
     * The code and the copy action are shown in every case; only isAffiliateEnabled decides
     * whether the referral part is loaded or cleared.
     */
    private void loadAffiliateCode(){
        String affiliateCode = sessionManager.getAffiliateCode();
        view.showReferralCode(affiliateCode);
        view.onCopy();

        if (sessionManager.isAffiliateEnabled()) {
            loadReferralInfo();
        } else {
            view.onClear();
        }
    }

    /**
     * The fetch is started before the view is switched, so a listener answer can reach
     * showReferralUser after onOpenReferrals or shareReferral and copyLink.
     */
    private void loadReferralInfo(){
        fetchReferralLink();

        boolean affiliateConfigAllowed = sessionManager.isAffiliateConfigAllowed();
        if (affiliateConfigAllowed) {
            view.onOpenReferrals();
        } else {
            view.shareReferral();
        }
        // Called in both branches.
        view.copyLink();
    }

    private void fetchReferralLink() {
        // Read once and made final so the anonymous listener can capture it; the view gets the
        // affiliate id here, not the code shown by loadAffiliateCode.
        final String affiliateCode = sessionManager.getAffiliateId();
        boolean isLoggedOk = sessionManager.isUserLoggedIn();
        if (isLoggedOk) {
            referralManager.fetchReferralCode(false, new ReferralCodeListener() {
                @Override
                public void onCodeReceived(String referralCode) {
                    // User info is read from the manager when the code arrives, not when the fetch
                    // starts.
                    ReferralUserInfo referralInfo = referralManager.getReferralUserInfo();
                    view.showReferralUser(referralCode, referralInfo, affiliateCode);
                }
            });
        } else {
            // Signed out, there is no fetch, and the view gets a null code and null info together
            // with the affiliate id.
            view.showReferralUser(null, null, affiliateCode);
        }
    }
}
