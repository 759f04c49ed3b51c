/*
 * Drives a bot-templates screen. On its first call only, loadTemplates asks the view to retry; it
 * then reloads whichever of the two template fragments is attached, and closes the activity while
 * BotManager reports loading. setFragment must be called before a reload can reach a fragment.
 * checkLimitAndProceed compares the running bot count with the configured maximum before opening
 * template creation.
 */
package app.bots.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots.view.RefreshActions;
import app.core.AppSettings;
import app.navigation.Navigator;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BotTemplatesRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.CustomTemplatesRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.SuggestedTemplatesRDFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BotTemplatesPresenter extends BasePresenter {

    private RefreshActions view;
    protected Context context;
    protected BotTemplatesRDActivity activity;
    private Fragment fragment;
    /**
     * True until the first loadTemplates call, so view.onRetry fires from that method once per
     * presenter instance.
     */
    private boolean firstLaunch = true;
    public BotTemplatesPresenter(RefreshActions view, Context context, BotTemplatesRDActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
    }
    public void onShow() {
    }
    public void loadTemplates(){

        if(firstLaunch){
            firstLaunch = false;
            view.onRetry();
        }
        refreshTemplates();
        // Checked after the reload has been requested. A null activity means nothing is finished.
        if(BotManager.getInstance(context).isLoading()) {
            if(activity!=null){
                activity.finish();
            }
        }
    }

    private void refreshTemplates() {

        // A fragment of any other type, or no fragment, is left untouched.
        if (fragment != null && fragment instanceof CustomTemplatesRDFragment) {
            ((CustomTemplatesRDFragment) fragment).reloadTemplates();
        } else if (fragment != null && fragment instanceof SuggestedTemplatesRDFragment) {
            ((SuggestedTemplatesRDFragment) fragment).refreshTemplates();
        }
    }    
    public void flagReady() {
        loading = true;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Triggers the retry whenever the attached fragment is not the custom-templates one, including
     * when nothing is attached.
     */
    public void ensureCustomTemplates() {
        if(fragment==null||!(fragment instanceof CustomTemplatesRDFragment)) {
            view.onRetry();
        }
    }

    public void ensureSuggestedTemplates() {
        if(fragment==null||!(fragment instanceof SuggestedTemplatesRDFragment)) {
            view.onRefresh();
        }
    }

    public void onHide() {

    }

    public void onHidden() {

    }

    public void checkLimitAndProceed() {
        int currentLimit = AppSettings.getInstance(context).getMaxBots();
        
        // The comparison is strict. With a limit of 3, creation opens while 0 to 2 bots run; at 3
        // or more, the view's onDismiss is called instead.
        if (BotManager.getInstance(context).getRunningCount() < currentLimit) {

            Navigator.openCreateBotTemplate(activity);


        } else {
            view.onDismiss();

        }
    }

}
