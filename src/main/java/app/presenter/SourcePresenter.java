/*
 * Lists referral sources, read from a single semicolon-separated string in the controller, and
 * opens the link of a chosen source. loadSources runs on both resume and pause and shows either
 * the list or an empty view. openSource logs an analytics event keyed on the last word of the
 * source name before it opens the URL. onStop and onRefresh only start controller reloads.
 */
package app.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.ReferralsView;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;

public class SourcePresenter extends BasePresenter {

    private BillingController sessionManager;

    // Views
    private ReferralsView view;
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;


    // Constructor
    public SourcePresenter(ReferralsView view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Set up the view
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        sessionManager = new BillingController(AndroidSchedulers.mainThread(),Schedulers.io(), context);
    }

    public void onStart() {
        noop();
    }

    public void onStop() {
        sessionManager.reloadSettings();
    }


    /**
     * Example: the name "Get Foo App" gives the key other_app, and a null or empty name gives
     * other_. The link opens whatever the name is.
     */
    public void openSource(String referralName, String link) {
        String appId = "";
        if (referralName != null && !referralName.isEmpty()){
            String appArr[] = referralName.split(" ");
            appId = appArr[appArr.length-1];
        }

        String template = "other_";
        String eventKey = template + appId.toLowerCase();
        AnalyticsEvents.logSimpleEvent(context, eventKey);

        Navigator.openUrl(activity, link);
    }

    public void onRefresh() {
        sessionManager.reloadReferrals();
    }

    public void onDestroy() {

    }

    public void onResume() {
        // loadSources calls showLoading right after this and does not hide it again.
        view.hideLoading();
        loadSources();
    }

    public void onPause() {
        view.hideLoading();
        loadSources();
    }

    private void loadSources() {
        view.showLoading();
        view.onRetry();

        // Example: "a;b;c" gives three entries, and split drops trailing empties, so "a;b;" gives
        // two. A null or empty string leaves the list empty, and the empty view is shown.
        ArrayList<String> referrals = new ArrayList<>();
        String premiumReferrals = sessionManager.getPremiumReferrals();
        if (premiumReferrals != null && !premiumReferrals.isEmpty()) {
            String[] premiumArr = premiumReferrals.split(";");
            for (String item : premiumArr) {
                referrals.add(item);
            }
        }

        if (!referrals.isEmpty()) {
            view.showReferrals(referrals);
        } else {
            view.showEmpty();
        }
    }

    private void noop() {

    }
}
