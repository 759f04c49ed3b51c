/*
 * Keeps a navigation drawer in step with billing, account and affiliate state and with the
 * fragment on screen. initialize reads and applies the controller state, registers listeners,
 * builds the bot drawer item and may show the account warning; later changes arrive through those
 * listeners. Each fragment type has an update method that takes the controller's drawer info, adds
 * the affiliate status from the activity's nav helper, chooses which sections show and hands the
 * result to the view. onFragmentChanged also sets the controller's scalping mode, which is true
 * only for the scalping fragment.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.bots.view.NavDrawerCallbacks;
import app.billing.BillingController;
import app.core.AppSettings;
import app.ui.scalping.ScalpingFragment;
import affiliate2.AffiliateRepository;
import affiliate3.AffiliateStatus;
import affiliate3.TradeLimitTracker;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.PumpRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixExpertsRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.SignalsProvidersRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavDrawerPresenter extends BasePresenter {

    private BillingController model;
    private NavDrawerCallbacks view;
    protected Context context;
    protected MainRDActivity activity;
    /**
     * Cached copy of model.getState(). initialize sets it, and checkStateChanged updates it only
     * when the value differs.
     */
    private boolean state = false;
    protected Fragment fragment;

    public NavDrawerPresenter(NavDrawerCallbacks view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        model = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Re-reads the controller state and re-applies the drawer only on a difference. It returns
     * false on every path, so toggle always ends in view.onStart and setEnabledState always goes
     * on to its state check.
     */
    private boolean checkStateChanged(){

        boolean currentState;
        currentState = model.getState();
        if(currentState!=state){
            state = currentState;
            applyState();
        }
        return false;
    }

    /**
     * With an exchange account configured the tabs include the grid bots (they trade with the
     * account's keys); without one they don't. The account button is refreshed in every case.
     */
    private void applyState(){
        // The true branch skips onDrawerStateChanged entirely. In both false branches, its second
        // argument is false.
        if(state){
            view.onReset();
        }
        else{
            if(model.isAccountConfigured()) {
                view.onDrawerStateChanged(true, false);
            }
            else{
                view.onDrawerStateChanged(false, false);
            }
        }
        // Runs after either branch, so the account button reflects the current account even when
        // state is true.
        updateAccountInfo();
    }

    /**
     * Uses the fragment the view reports. The scalping fragment and any unmatched type leave the
     * drawer as it is, and scalping mode is not touched here, unlike in onFragmentChanged.
     */
    public void refreshCurrentFragment(){

        Fragment current = view.getCurrentFragment();

        if (current != null) {
            if (current instanceof RenteNixRDV2Fragment) {
                updateBotNavItem();
            }
            else if (current instanceof RenteNixExpertsRDFragment) {
                updateExpertsNavItem();
            }
            else if (current instanceof PumpRDFragment) {
                updatePumpNavItem();
            }
            else if (current instanceof SignalsProvidersRDFragment) {
                updateSignalsNavItem();
            }
        }
    }

    public void showAccountWarning(){
        view.onNavDrawerClosed();
    }
    public void reload(){
        if (view != null) {
            view.onBack();
        }
    }
    /**
     * Switching to PumpRDFragment rebuilds the drawer with the quick-bot section and sets scalping
     * mode false. Switching to ScalpingFragment rebuilds nothing, shows the warning unless it was
     * dismissed, and sets scalping mode true. A null or other fragment changes nothing, including
     * scalping mode.
     */
    public void onFragmentChanged(Fragment f) {
        //refresh labels
        Fragment current = f;

        if (current != null) {
            if (current instanceof RenteNixRDV2Fragment) {
                updateBotNavItem();
                model.setScalpingMode(false);
            }
            else if(current instanceof ScalpingFragment) {
                if (!model.isAccountWarningDismissed()){
                    showAccountWarning();
                }
                model.setScalpingMode(true);
            }
            else if (current instanceof RenteNixExpertsRDFragment) {
                updateExpertsNavItem();
                model.setScalpingMode(false);
            }
            else if (current instanceof PumpRDFragment) {
                updatePumpNavItem();
                model.setScalpingMode(false);
            }
            else if (current instanceof SignalsProvidersRDFragment) {
                updateSignalsNavItem();
                model.setScalpingMode(false);
            }
        }
    }

    public void onEnter(){


    }
    /**
     * Without account info, an empty name is sent; the hidden flag is forwarded in both cases.
     */
    private void updateAccountInfo(){
        InfoAccountItem item = model.getAccountInfo();
        boolean hide = model.isAccountHidden();
        if(item!=null) {
            view.onNavItemToggle(item.getAccountName(), hide);
        }
        else{
            view.onNavItemToggle("",hide);

        }
    }
    /**
     * State is applied before the listeners are registered, so the first drawer render does not
     * wait on a callback. registerListeners dereferences activity, so a non-null activity is
     * needed here. The warning shows only when an account is configured and the warning has not
     * been dismissed.
     */
    public void initialize(){

        boolean currentState;
        currentState = model.getState();
        state = currentState;
        applyState();
        registerListeners();
        updateBotNavItem();
        if(model.isAccountConfigured() && !model.isAccountWarningDismissed()){
            showAccountWarning();
        }
    }

    public void onPause() {

    }

    public void refreshData() {
        model.refreshData();
    }

    /**
     * The affiliate, points and tel-user callbacks post their view work to the main looper. The
     * account and settings callbacks call the presenter directly on whatever thread delivers them.
     */
    public void registerListeners(){

        model.setAccountListener(new AppSettings.AccountListener() {
            @Override
            public void onAccountChanged(InfoAccountItem item) {
                refreshCurrentFragment();
                updateAccountInfo();
            }

            @Override
            public void onAccountChanged(boolean hide) {
                refreshCurrentFragment();
            }
        });
        model.setSettingsListener(new AppSettings.SettingsListener() {
            @Override
            public void onSettingsChanged() {
                refreshCurrentFragment();
            }

            @Override
            public void onSettingsReset() {
                refreshCurrentFragment();
            }
        });

        activity.getNavHelper().addListener(new AffiliateRepository.AffiliateRepositoryListener() {
            @Override
            public void onInfoChanged(AffiliateStatus status) {
                // A fresh item carrying only the affiliate status goes to onNavItemLongClick. It
                // is separate from the full items that the update methods build.
                final KTNavDrawerInfoItem navItem = new KTNavDrawerInfoItem();
                navItem.setAffiliateInfo(status);

                // Use Handler to post the runnable on the main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onNavItemLongClick(navItem);
                    }
                });
            }
        });

        model.setPointsObserver(new TradingPointsRepository.PointsObserver() {
            @Override
            public void onPointsChanged(TradeLimitTracker tracker) {
                // Same pattern with the trading-points tracker, delivered through onNavItemClick.
                final KTNavDrawerInfoItem navItem = new KTNavDrawerInfoItem();
                navItem.setTradingPointsInfo(tracker);
                // Use Handler to post the runnable on the main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onNavItemClick(navItem);
                    }
                });
            }
        });

        model.setTelUserListener(new AppSettings.TelUserListener() {
            @Override
            public void onTelUserChanged(String s) {
                final KTNavDrawerInfoItem navItem = new KTNavDrawerInfoItem();
                navItem.setUserLogged(model.isUserLogged());
                navItem.setUserTelUser(model.getTelUser());
                // Use Handler to post the runnable on the main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // Posted because refreshCurrentFragment ends in view calls that should run on the
                // main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCurrentFragment();
                    }
                });
            }
        });
    }
    /**
     * All four update methods share a base: they take the controller's drawer info and add the
     * affiliate status when activity is a MainRDActivity, which is false only when activity is
     * null. They hide trading params and show markets, configuration, the trading-parameters menu
     * item, support and session. This one also shows the quick-bot section.
     */
    public void updatePumpNavItem() {
        KTNavDrawerInfoItem navItem = model.getNavDrawerInfo();
        if(activity instanceof MainRDActivity) {
            AffiliateStatus status = activity.getNavHelper().getAffiliateStatus();
            navItem.setAffiliateInfo(status);
        }

        // Configurar comportamiento específico del fragmento
        navItem.setShowTradingParams(false);
        navItem.setShowMarketsParams(true);
        navItem.setShowConfigurationParams(true);
        navItem.setShowTradingParametersMenuItem(true);
        navItem.setShowSupportParams(true);
        navItem.setShowSessionParams(true);
        navItem.setShowQuickBotParams(true);
        
        // Agregar el item al drawer
        view.onNavItemUpdated(navItem);
    }

    public void updateSignalsNavItem() {
        KTNavDrawerInfoItem navItem = model.getNavDrawerInfo();
        if(activity instanceof MainRDActivity) {
            AffiliateStatus status = activity.getNavHelper().getAffiliateStatus();
            navItem.setAffiliateInfo(status);
        }

        // Configurar comportamiento específico del fragmento
        navItem.setShowTradingParams(false);
        navItem.setShowMarketsParams(true);
        navItem.setShowConfigurationParams(true);
        navItem.setShowTradingParametersMenuItem(true);
        navItem.setShowSupportParams(true);
        navItem.setShowSessionParams(true);
        // The signals variant adds the signal-providers section to the shared set.
        navItem.setShowSignalProvidersParams(true);
        
        // Agregar el item al drawer
        view.onNavItemUpdated(navItem);
    }

    public void updateExpertsNavItem() {
        KTNavDrawerInfoItem navItem = model.getNavDrawerInfo();
        if(activity instanceof MainRDActivity) {
            AffiliateStatus status = activity.getNavHelper().getAffiliateStatus();
            navItem.setAffiliateInfo(status);
        }

        // Configurar comportamiento específico del fragmento
        navItem.setShowTradingParams(false);
        navItem.setShowMarketsParams(true);
        navItem.setShowConfigurationParams(true);
        navItem.setShowTradingParametersMenuItem(true);
        navItem.setShowSupportParams(true);
        // The experts variant shows only the shared set of sections.
        navItem.setShowSessionParams(true);


        // Agregar el item al drawer
        view.onNavItemUpdated(navItem);
    }

    public void updateBotNavItem() {
        KTNavDrawerInfoItem navItem = model.getNavDrawerInfo();
        if(activity instanceof MainRDActivity) {
            AffiliateStatus status = activity.getNavHelper().getAffiliateStatus();
            navItem.setAffiliateInfo(status);
        }

        // Configurar comportamiento específico del fragmento
        navItem.setShowTradingParams(false);
        navItem.setShowMarketsParams(true);
        navItem.setShowConfigurationParams(true);
        navItem.setShowTradingParametersMenuItem(true);
        navItem.setShowSupportParams(true);
        navItem.setShowSessionParams(true);
        // The bot variant adds the section enabled by setShowRenteNixParams.
        navItem.setShowRenteNixParams(true);
        
        // Agregar el item al drawer
        view.onNavItemUpdated(navItem);
    }

    public boolean hasAccess(){
        return model.hasAccess();
    }

    public boolean isSubscribed(){
        return model.isSubscribed();
    }

    /**
     * Forwards b only when, after syncing, state is false. With state true, the view's enabled
     * flag is left as it was.
     */
    public void setEnabledState(boolean b) {
        if(view!=null){

            if(!checkStateChanged()){
                if(!state)
                {
                    view.setEnabled(b);
                }
            }
        }
    }

    public void onBack() {

    }

    /**
     * The sync may call onReset or onDrawerStateChanged on the view before onStart runs.
     */
    public void toggle() {

        if(checkStateChanged()){
            applyState();
        }
        else{
            view.onStart();
        }
    }
}
