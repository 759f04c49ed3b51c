/*
 * Delegates referral work to the AffiliateManager returned by getOrCreate(context), which every
 * method looks up again. One method builds a share link with the current AppSettings token and
 * delivers it to a listener. Others read the manager's user info and referral code, or the stored
 * token from AppSettings.
 */
package app.referral;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.referral2.AffiliateManager;
import app.base.SchedulerPair;
import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.referral.domain.model.ReferralUserInfo;
import listener.ReferralCodeListener;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class ReferralInfoPresenter extends SchedulerPair {

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Context context;

    public ReferralInfoPresenter(Scheduler subscriberScheduler, Scheduler observeScheduler, Context context) {
        super(subscriberScheduler, observeScheduler);
        this.context = context;
    }


    public void fetchReferralCode(boolean forceRefresh, ReferralCodeListener listener) {
        String token = AppSettings.getInstance(context).getToken();
        // forceRefresh is passed straight through; the URL reaches the listener on whatever thread
        // AffiliateManager calls onUrl, and it is dropped if the listener is null.
        AffiliateManager.getOrCreate(context).createShareLink(token, forceRefresh, new AffiliateManager.UrlCallback() {
            @Override
            public void onUrl(final String url) {
                if (listener != null) {
                    listener.onCodeReceived(url);
                }
            }
        });
    }


    /**
     * Calls getOrCreate only to make sure the manager exists; the returned instance is discarded.
     */
    public void initCache(){
      AffiliateManager.getOrCreate(context);
    }


    public ReferralUserInfo getReferralUserInfo(){

        return AffiliateManager.getOrCreate(context).getUserInfo();
    }


    public String getReferralCode(){
        return AffiliateManager.getOrCreate(context).getReferralCode();
    }


    public String getStoredToken(){
       return AppSettings.getInstance(context).getStoredToken();

    }

}
