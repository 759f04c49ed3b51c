/*
 * Coordinates an experts screen made of three tab fragments: ranking, profit and active. It tracks
 * the current fragment given to setCurrentFragment, forwards hidden-state changes to it, and skips
 * a tab switch when that tab's fragment is already current. On the first resume it calls the
 * view's onAppear. On any resume where BotManager reports a pending load, it clears that flag and
 * clicks the activity's bots menu after a short delay.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixTopActiveRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixTopProfitRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixTopRankingRDFragment;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots.view.LifecycleCallbacks;
import app.util.DebugLog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenteNixExpertsPresenter extends BasePresenter {

    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    private Fragment currentFragment;
    private LifecycleCallbacks view;
    /**
     * Stays true only until the first onResume, so onAppear is triggered from resume once per
     * presenter instance.
     */
    private boolean firstResume = true;

    public RenteNixExpertsPresenter(LifecycleCallbacks v, Context c, MainRDActivity a, Fragment f) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        view = v;
        context = c;
        activity = a;
        fragment = f;

    }

    public void onResume() {
        DebugLog.logMemoryUsage(activity,"RenteNixExpertsPresenter resume -> start");
        if (firstResume) {
            firstResume = false;

            view.onAppear();
        }

        // The loading flag is used up here. It is cleared before the delayed click, so a later
        // resume won't click again unless the flag is set anew.
        if (BotManager.getInstance(context).isLoading()) {
            BotManager.getInstance(context).setLoading(false);
            if (activity != null) {
                // The click runs 300 ms later through a Handler on the calling thread's looper.
                // With a null activity the click is skipped, but the flag is still cleared.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        activity.clickBotsMenu();
                    }
                }, 300);
            }

        }

        DebugLog.logMemoryUsage(activity,"RenteNixExpertsPresenter resume -> finished");
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void setCurrentFragment(Fragment value) {
        currentFragment = value;
    }

    public void onPageShown() {
    }

    public void setRefreshNeeded() {
        // Sets the loading field inherited from BasePresenter, not the BotManager flag that
        // onResume checks.
        loading = true;
    }

    public void onTabSelected() {
        view.onPause2();
    }

    public void forwardHidden(boolean hidden) {
        // Only the current fragment is told, and only when it is one of the three tab types. A
        // null fragment or one of another type gets nothing.
        if (currentFragment != null && currentFragment instanceof RenteNixTopRankingRDFragment) {
            ((RenteNixTopRankingRDFragment) currentFragment).onHiddenChanged(hidden);
        } else if (currentFragment != null && currentFragment instanceof RenteNixTopProfitRDFragment) {
            ((RenteNixTopProfitRDFragment) currentFragment).onHiddenChanged(hidden);
        } else if (currentFragment != null && currentFragment instanceof RenteNixTopActiveRDFragment) {
            ((RenteNixTopActiveRDFragment) currentFragment).onHiddenChanged(hidden);
        }
    }

    public void showRankingTab() {
        // The ranking switch is skipped when that fragment is already current. With no current
        // fragment yet it always runs, and the active and profit switches below follow the same
        // rule.
        if (currentFragment == null || !(currentFragment instanceof RenteNixTopRankingRDFragment)) {

            view.onAppear();
        }
    }

    public void showActiveTab() {
        if (currentFragment == null || !(currentFragment instanceof RenteNixTopActiveRDFragment)) {

            view.onDisappear();
        }
    }

    public void showProfitTab() {
        if (currentFragment == null || !(currentFragment instanceof RenteNixTopProfitRDFragment)) {

            view.onResume2();
        }
    }
}
