/*
 * Coordinates the ranking screen's two tabs, active bots and profit bots, by remembering the
 * fragment currently shown and asking the PagerCallbacks view to switch pages. onActivityEnter
 * moves to the next page once on first entry, refreshes the remembered fragment, and finishes the
 * activity while BotManager reports loading. setFragment must be called for the refresh and the
 * tab checks to see the shown fragment.
 */
package app.bots.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots.view.PagerCallbacks;

import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.RankingUserBotsRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RankingUserActiveBotsRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RankingUserProfitBotsRDFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankingUserBotsTabPresenter extends BasePresenter {

    protected Context context;
    protected RankingUserBotsRDActivity activity;

    private PagerCallbacks view;
    private String title = "";
    /**
     * Cleared on the first onActivityEnter, so the automatic onPageNext happens only once per
     * presenter.
     */
    private boolean firstLoad = true;
    private Fragment currentFragment;

    public RankingUserBotsTabPresenter(PagerCallbacks view, Context context, RankingUserBotsRDActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Only the two ranking fragment types are refreshed; null or any other fragment is ignored.
     */
    private void notifyFragment() {
        if (currentFragment != null) {
            if (currentFragment instanceof RankingUserActiveBotsRDFragment) {
                ((RankingUserActiveBotsRDFragment) currentFragment).refresh();
            } else if (currentFragment instanceof RankingUserProfitBotsRDFragment) {
                ((RankingUserProfitBotsRDFragment) currentFragment).refresh();
            }
        }
    }

    public void setFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public void onActivityEnter() {
        if (firstLoad) {
            firstLoad = false;
            view.onPageNext();
        }
        notifyFragment();

        if (BotManager.getInstance(context).isLoading()) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void onAttachTab() {

    }

    public void onDetachTab() {

    }

    public void markDirty() {
        loading = true;
    }

    public void showActiveTab() {
        // Skips the page change when the active-bots fragment is already shown. With no fragment
        // set, it always moves.
        if (currentFragment == null || !(currentFragment instanceof RankingUserActiveBotsRDFragment)) {
            view.onPageNext();
        }
    }

    public void showProfitTab() {
        // Mirrors showActiveTab for the profit tab, moving to the previous page unless that
        // fragment is already shown.
        if (currentFragment == null || !(currentFragment instanceof RankingUserProfitBotsRDFragment)) {
            view.onPagePrevious();
        }
    }
}
