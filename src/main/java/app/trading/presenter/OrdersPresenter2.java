/*
 * Backs an orders screen: the constructor creates three helpers from the context, loadInitialData
 * asks the PairListener view to build its tabs from the exchange name and account key given at
 * construction, and notifyHiddenChanged forwards visibility to whichever of three fragment types
 * the host registered. stop() disposes all three helpers and sets the inherited loading flag.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.PairListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.melsatra.HodlManager;

import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.MarginPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenOrdersRDFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrdersPresenter2 extends BasePresenter {

    private PairListener view;
    private OrdersInteractor accountRepository;
    private HodlManager portfolioUseCase;
    private BillingController preferencesUseCase;

    private boolean active = false;
    /**
     * Flips to false on the first loadInitialData, so later calls leave the existing tabs
     * untouched.
     */
    private boolean initialLoad = true;

    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    private Fragment currentFragment;

    /**
     * Passed unchanged, together with accountKey, to view.setupTabs.
     */
    private String exchangeName;
    private String accountKey;

    /**
     * All three helpers are built with the main-thread and io schedulers and are disposed together
     * in stop().
     */
    public OrdersPresenter2(PairListener view, Context context, MainRDActivity activity, Fragment fragment, String exchangeName, String accountKey) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.exchangeName = exchangeName;
        this.accountKey = accountKey;
        this.accountRepository = new OrdersInteractor( AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferencesUseCase = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.portfolioUseCase = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    /**
     * Disposes the orders helper, then the portfolio helper, then the preferences helper, and
     * marks the presenter as loading.
     */
    public void stop() {
        this.accountRepository.dispose();
        this.portfolioUseCase.dispose();
        this.preferencesUseCase.disposeResources();
        this.loading = true;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Only open orders, closed orders and margin positions fragments receive the hidden state; a
     * null or other fragment is ignored.
     */
    public void notifyHiddenChanged(boolean hidden) {
        if(this.currentFragment != null && (this.currentFragment instanceof OpenOrdersRDFragment)) {
            ((OpenOrdersRDFragment)this.currentFragment).onHiddenChanged(hidden);

        } else if(this.currentFragment!=null&&this.currentFragment instanceof ClosedOrdersRDFragment){
            ((ClosedOrdersRDFragment)this.currentFragment).onHiddenChanged(hidden);

        } else if(this.currentFragment!=null&&this.currentFragment instanceof MarginPositionsRDFragment){
            ((MarginPositionsRDFragment)this.currentFragment).onHiddenChanged(hidden);

        }
    }

    public void loadInitialData(){
        // the tabs are set up only once
        if(this.initialLoad){
            this.initialLoad = false;
            view.setupTabs(exchangeName, accountKey);
        }
    }
}
