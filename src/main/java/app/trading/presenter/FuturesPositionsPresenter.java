/*
 * Runs a futures-positions screen. It builds a currency list and a market type from stored
 * settings, pushes account, market and currency choices into a StatusListener view, and forwards
 * refresh and visibility events to the fragment the host last registered through
 * setCurrentFragment. The market type starts from the stored trading type and is replaced by a
 * non-blank constructor argument; onMarketTypeChanged later overrides both. initializeData reads
 * the saved currency and registers the account listener that triggers reloads, so if loadData runs
 * first the default "USD" is matched instead of the saved currency. While no fragment is
 * registered, refresh and hidden-state calls do nothing.
 */
package app.trading.presenter;

import app.util.MarketFormatUtils;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.StatusListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.core.AppSettings;

import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.OrderBookRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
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

import app.util.OrderDetailViews;

public class FuturesPositionsPresenter extends BasePresenter {

    private StatusListener view;
    private BillingController preferencesUseCase;

    private ArrayList cachedItems;

    /**
     * Default currency, replaced by the saved one in initializeData; it is matched against list
     * entries ignoring case.
     */
    private String currency = "USD";
    /**
     * reloadIfNotPaused refreshes only while this is false.
     */
    private boolean loading15 = false;
    private boolean refreshPending = false;
    /**
     * Stays true until the first loadData, so the order book is requested once per presenter
     * instance, not once per load.
     */
    private boolean initialLoad = true;
    private String searchText;
    /**
     * The "FUTURES" default never survives construction: the constructor always assigns the stored
     * trading type or the non-blank argument.
     */
    private String marketType = "FUTURES";

    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * Currency names copied once from the stored list; onCurrencySelected positions index into
     * this list, so the view must be shown this same list, which selectCurrentCurrency does.
     */
    private ArrayList currencies;

    /**
     * The fragment the host reports as showing; refresh, hidden-state and market-type calls
     * dispatch on its runtime type.
     */
    private Fragment currentFragment;
    /**
     * May be null, which the view is shown as an empty alias with no credentials.
     */
    private APICredentials credentials;

    /**
     * The BillingController created here uses the main-thread and io schedulers and is released by
     * stop().
     */
    public FuturesPositionsPresenter(StatusListener view,
                                     Context context,
                                     MainRDActivity activity,
                                     Fragment fragment,
                                     String futuresMarket,
                                     APICredentials credentials
    ) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.preferencesUseCase = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        cachedItems = new ArrayList();
        currencies = new ArrayList();
        // Each entry is cast to String, so a non-String entry throws ClassCastException during
        // construction.
        for(Object str : preferencesUseCase.getCurrencies()){
            currencies.add((String) str);
        }
        marketType = preferencesUseCase.getTradingType();
        // an explicitly given market overrides the stored one
        if(MarketFormatUtils.isNotBlank(futuresMarket)) {
            marketType = futuresMarket;
        }
        this.credentials = credentials;
    }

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
        view.showCurrencies(currencies, position);
    }

    private void resetState() {
    }

    private void loadAccountInfo(){
        // A null credentials object gives an empty alias, and hasCredentials then tells the view
        // there is no account.
        String alias = this.credentials!=null ? this.credentials.getAlias() : "";
        view.showAccount(alias, hasCredentials());
        // The current marketType is passed along with the codes so the view can mark the selected
        // one.
        ArrayList marketCodes = MarketFormatUtils.getFuturesMarketCodes();
        view.showMarkets(marketCodes, this.marketType);
    }

    private boolean hasCredentials(){
        return this.credentials!=null;
    }

    private void observeAccountInfo(){
        // Both callbacks, whether given an account item or a validity flag, ignore their argument
        // and run the same reload.
        this.preferencesUseCase.getAccountInfo(new AppSettings.AccountListener() {
            @Override
            public void onAccountChanged(InfoAccountItem accountItem) {
                reloadIfNotPaused();
            }

            @Override
            public void onAccountChanged(boolean validCredentials) {
                reloadIfNotPaused();
            }
        });
    }

    /**
     * Calls refreshPositions on the first matching type among seven fragment classes; any other
     * fragment, such as the order book or time chart, is left alone.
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
     * position must be a valid index into currencies, or get throws IndexOutOfBoundsException.
     * Picking the current currency again, e.g. "usd" while "USD" is set, returns early without
     * saving or refreshing; otherwise the currency is saved, the stored search text is cleared and
     * the fragment refreshes.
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

    public void initializeData() {
        this.currency = preferencesUseCase.getSelectedCurrency();
        observeAccountInfo();
        loadAccountInfo();
    }

    /**
     * Releases the BillingController's resources and sets the inherited loading flag.
     */
    public void stop() {
        this.preferencesUseCase.disposeResources();
        this.loading = true;
    }

    public void onAttachedToView() {
        notifyViewReady();
    }

    public void onRefreshRequested() {
        reloadIfNotPaused();
    }

    public void loadData() {
        // the order book is shown only on the first load
        if(initialLoad){
            this.initialLoad = false;
            view.showOrderBook();
        }
        this.searchText = "";
        // The stored trading type is used only when no market type has been set yet, so an
        // explicit or user-selected market is kept.
        if(!MarketFormatUtils.isNotBlank(this.marketType)) {
            this.marketType = preferencesUseCase.getTradingType();
        }
        // Example: with currencies [USD, EUR, BTC] and currency "eur" the view gets position 1;
        // with "JPY" it gets position 0.
        selectCurrentCurrency();
        resetState();
        refreshCurrentFragment();
    }

    /**
     * Asks the view for the order book unless that fragment is already current; a null fragment
     * counts as not shown.
     */
    public void refreshOrderBook() {
        if(this.currentFragment == null || !(this.currentFragment instanceof OrderBookRDFragment)) {
            view.showOrderBook();
        }
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Asks the view for the time chart unless that fragment is already current; a null fragment
     * counts as not shown.
     */
    public void refreshTimeChart() {
        if(this.currentFragment == null || !(this.currentFragment instanceof TimeChartRDFragment)) {
            view.showTimeChart();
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
     * Clears only the search text held here, unlike onCurrencySelected, which also writes the
     * empty text to preferences.
     */
    public void reloadIfNotPaused(){
        if(!loading15){
            searchText = "";
            resetState();
            refreshCurrentFragment();
        }
    }

    void notifyViewReady(){
        // Guards against a null view so the ready callback is skipped rather than throwing.
        if(this.view!=null){
            this.view.onReady();
        }
    }

    public void showMarketDialog(){
        // Uses the activity's fragment manager, so activity must be non-null when this is called.
        OrderDetailViews.Companion.showMarketPicker(this.activity.getSupportFragmentManager(),null, "FUTURES", null);
    }

    /**
     * Only OpenPositionsRDV6Fragment receives the new type directly; every supported fragment type
     * is then refreshed. The value also survives later loadData calls, which replace marketType
     * only when it is blank.
     */
    public void onMarketTypeChanged(String marketType) {
        this.marketType = marketType;
        if(this.currentFragment!=null&&this.currentFragment instanceof OpenPositionsRDV6Fragment){
            ((OpenPositionsRDV6Fragment)this.currentFragment).setMarketType(marketType);
        }
        refreshCurrentFragment();
    }

    public void detach() {
    }
}
