/*
 * Runs a positions screen for a ProgressListener view. The constructor copies the stored currency
 * list and trading type; loadData shows the currency list with the selected index and refreshes
 * the registered fragment, and order-detail events refresh it only when their trading mode matches
 * the stored type. loadCurrency reads the saved currency, so calling it before loadData lets
 * selectCurrentCurrency match it instead of the default "USD". Refresh, hidden-state and position
 * calls do nothing while no fragment is registered through setCurrentFragment.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.ProgressListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.melsatra.HodlManager;

import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.OrderBookRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedPositionsRDV5Fragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV2Fragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV5Fragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV6Fragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV7Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PositionsPresenter extends BasePresenter {

    private ProgressListener view;
    private OrdersInteractor accountRepository;
    private HodlManager portfolioUseCase;
    private BillingController preferencesUseCase;

    private ArrayList cachedItems;

    /**
     * Default currency, replaced by loadCurrency and by onCurrencySelected; compared against list
     * entries ignoring case.
     */
    private String currency = "USD";
    /**
     * onResumeRefresh refreshes only while this is false.
     */
    private boolean paused = false;
    private boolean refreshPending = false;
    /**
     * Stays true until the first loadData, so the view's open positions request is made once per
     * presenter instance.
     */
    private boolean initialLoad = true;
    private String searchText;
    /**
     * Replaced in the constructor and on every loadData by the stored trading type; order details
     * are matched against it ignoring case.
     */
    private String exchangeType = "EXCHANGE";

    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * Currency names copied once at construction; onCurrencySelected positions index into this
     * list.
     */
    private ArrayList currencies;

    /**
     * The fragment the host reports as showing; every dispatch method checks its runtime type.
     */
    private Fragment currentFragment;

    public PositionsPresenter(ProgressListener view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.accountRepository = new OrdersInteractor( AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.preferencesUseCase = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.portfolioUseCase = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        cachedItems = new ArrayList();
        currencies = new ArrayList();
        // Each entry is cast to String, so a non-String entry throws ClassCastException during
        // construction.
        for(Object str : preferencesUseCase.getCurrencies()){
            currencies.add((String) str);
        }
        this.exchangeType = preferencesUseCase.getTradingType();
    }

    /**
     * Example: with currencies [USD, EUR, BTC] and currency "btc" the view gets position 2; with
     * an unlisted currency it gets position 0.
     */
    private void selectCurrentCurrency(){
        int position = 0;
        Iterator it = currencies.iterator();
        boolean isFound = false;
        while (it.hasNext()){
            String currency = (String) it.next();
            if(currency.equalsIgnoreCase(this.currency)){
                isFound = true;
                break;
            }
            position ++;
        }
        // falls back to the first entry when the saved currency is not in the list
        if(!isFound){
            position = 0;
        }
        view.showCoinList(currencies, position);
    }

    private void resetState() {
    }

    /**
     * Calls refreshPositions on the first matching type among seven fragment classes; other
     * fragment types are left alone.
     */
    private void refreshCurrentFragment(){
        if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDFragment){
            ((OpenPositionsRDFragment)this.currentFragment).refreshPositions();

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV2Fragment){
            ((OpenPositionsRDV2Fragment)this.currentFragment).refreshPositions();

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV5Fragment){
            ((OpenPositionsRDV5Fragment)this.currentFragment).refreshPositions();

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV6Fragment){
            ((OpenPositionsRDV6Fragment)this.currentFragment).refreshPositions();

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV7Fragment){
            ((OpenPositionsRDV7Fragment)this.currentFragment).refreshPositions();

        } else if(this.currentFragment!=null&&this.currentFragment instanceof ClosedPositionsRDFragment){
            ((ClosedPositionsRDFragment)this.currentFragment).refreshPositions();

        } else if(this.currentFragment!=null&&this.currentFragment instanceof ClosedPositionsRDV5Fragment){
            ((ClosedPositionsRDV5Fragment)this.currentFragment).refreshPositions();

        }
    }

    /**
     * position must be a valid index, or get throws IndexOutOfBoundsException. Reselecting the
     * current currency, compared ignoring case, returns early; otherwise the currency is saved,
     * the stored search text cleared and the fragment refreshed.
     */
    public void onCurrencySelected(int position) {
        String newCurrency = (String)currencies.get(position);
        if(newCurrency.equalsIgnoreCase(this.currency)){
            return;
        }
        this.currency = newCurrency;
        preferencesUseCase.setSelectedCurrency(currency);
        this.searchText = "";
        this.refreshPending = false;
        resetState();
        preferencesUseCase.setSearchText(searchText);
        refreshCurrentFragment();
    }

    public void loadCurrency() {
        this.currency = preferencesUseCase.getSelectedCurrency();
    }

    /**
     * Disposes all three helpers and sets the inherited loading flag.
     */
    public void stop() {
        this.accountRepository.dispose();
        this.portfolioUseCase.dispose();
        this.preferencesUseCase.disposeResources();
        this.loading = true;
    }

    public void onAttached() {
    }

    public void onRefreshRequested() {
        onResumeRefresh();
    }

    /**
     * Only OpenPositionsRDV6Fragment shows the single updated position; any other or null fragment
     * ignores it.
     */
    public void onOpenPositionUpdated(OpenPositionResponse openPosition) {
        if (this.currentFragment != null && this.currentFragment instanceof OpenPositionsRDV6Fragment) {
            ((OpenPositionsRDV6Fragment) this.currentFragment).showPosition(openPosition);
        }
    }

    /**
     * Refreshes when the detail's trading mode equals exchangeType ignoring case, e.g. "margin"
     * against "MARGIN"; a null detail or null exchangeType skips the refresh. The method returns
     * false in every case.
     */
    public boolean onOrderDetailUpdated(OrderDetailResponse openPosition) {
        if(openPosition!=null){
            String tradingType = openPosition.getTradingMode();
            if(this.exchangeType!=null&&this.exchangeType.equalsIgnoreCase(tradingType)){
                refreshCurrentFragment();
            }
        }
        return false;
    }

    /**
     * Applies the same trading-mode match and refresh as onOrderDetailUpdated and likewise returns
     * false in every case.
     */
    public boolean onOrderDetailReceived(OrderDetailResponse openPosition) {
        if(openPosition!=null){
            String tradingType = openPosition.getTradingMode();
            if(this.exchangeType!=null&&this.exchangeType.equalsIgnoreCase(tradingType)){
                refreshCurrentFragment();
            }
        }
        return false;
    }

    public void loadData() {
        // the order book is shown only on the first load
        if(initialLoad){
            this.initialLoad = false;
            view.showOpenPositions();
        }
        this.searchText = "";
        // Rereading the stored trading type here keeps the order-detail filters in step with the
        // latest setting.
        this.exchangeType = preferencesUseCase.getTradingType();
        selectCurrentCurrency();
        resetState();
        refreshCurrentFragment();
    }

    /**
     * Asks the view to show open positions unless OrderBookRDFragment is current; a null fragment
     * counts as not shown.
     */
    public void refreshOrderBook() {
        if(this.currentFragment == null || !(this.currentFragment instanceof OrderBookRDFragment)) {
            view.showOpenPositions();
        }
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Asks the view to show closed positions unless TimeChartRDFragment is current; a null
     * fragment counts as not shown.
     */
    public void refreshTimeChart() {
        if(this.currentFragment == null || !(this.currentFragment instanceof TimeChartRDFragment)) {
            view.showClosedPositions();
        }
    }

    /**
     * Forwards the hidden state to the same seven fragment types that refreshCurrentFragment
     * handles; other fragments are ignored.
     */
    public void notifyHiddenChanged(boolean hidden) {
        if(this.currentFragment != null && (this.currentFragment instanceof OpenPositionsRDFragment)) {
            ((OpenPositionsRDFragment)this.currentFragment).onHiddenChanged(hidden);

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV2Fragment){
            ((OpenPositionsRDV2Fragment)this.currentFragment).onHiddenChanged(hidden);

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV5Fragment){
            ((OpenPositionsRDV5Fragment)this.currentFragment).onHiddenChanged(hidden);

        } else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV6Fragment){
            ((OpenPositionsRDV6Fragment)this.currentFragment).onHiddenChanged(hidden);

        }
        else if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV7Fragment){
            ((OpenPositionsRDV7Fragment)this.currentFragment).onHiddenChanged(hidden);

        }
        else if(this.currentFragment!=null&&this.currentFragment instanceof ClosedPositionsRDFragment){
            ((ClosedPositionsRDFragment)this.currentFragment).onHiddenChanged(hidden);

        } else if(this.currentFragment!=null&&this.currentFragment instanceof ClosedPositionsRDV5Fragment){
            ((ClosedPositionsRDV5Fragment)this.currentFragment).onHiddenChanged(hidden);

        }
    }

    /**
     * Clears only the search text held here, without writing it to preferences, then refreshes the
     * current fragment.
     */
    public void onResumeRefresh() {
        if(!paused){
            searchText = "";
            resetState();
            refreshCurrentFragment();
        }
    }
}
