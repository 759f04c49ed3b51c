/*
 * Loads the user's open positions into a list view. The quote currency and market come from the
 * constructor or from stored settings. An API-key check comes next, then OrdersInteractor2
 * supplies the positions, which go to the view, or an error is reported. onVisible fetches only
 * when the view has no data and onRefresh only when no fetch is running; both reread settings
 * first. The fetching flag covers the request until its callback returns, and the inherited
 * loading flag, set by onDestroy, stops that callback from touching the view.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.OrderEventListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListResultCallback4;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenPositionsListPresenter extends BasePresenter {
    
    protected Context context;
    protected MainRDActivity host;
    protected Fragment fragment;

    // --- Preferences & Settings ---
    private String quoteCurrency = "USD";

    private String marketName;
    /**
     * When true, the constructor's currency and market are kept and the repository flag is passed
     * as false.
     */
    private boolean useDefaults;

    /**
     * Set when a request starts and cleared in its callback or when no API key exists; onRefresh
     * skips fetching while it is true.
     */
    private boolean fetching = false;
    private int positionCount = 0;
    private OrdersInteractor historyRepository;
    private BillingController settings;
    private OrderEventListener view;
    private OrdersInteractor2 openRepository;

    /**
     * A null or empty currency or market leaves the default (USD, or a null market) in place.
     */
    public OpenPositionsListPresenter(OrderEventListener orderEventListener, Context context, MainRDActivity host, Fragment fragment, boolean useDefaults, String quoteCurrency, String marketName) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = orderEventListener;
        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.useDefaults = useDefaults;

        if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
            this.quoteCurrency = quoteCurrency;
        }

        if (marketName != null && !marketName.isEmpty()) {
            this.marketName = marketName;
        }

        this.historyRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.openRepository = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Stored settings override the constructor values only when useDefaults is false. A market
     * still null or empty falls back to the first open market for the currency, upper-cased; a
     * null or empty market list leaves it unset.
     */
    private void resolveMarket() {
        if (!this.useDefaults) {
            this.quoteCurrency = this.settings.getQuoteCurrency();
            this.marketName = this.settings.getMarketName();
        }

        if (this.marketName == null || this.marketName.isEmpty()) {
            ArrayList markets = this.historyRepository.getOpenMarkets(this.quoteCurrency);
            if (markets != null && !markets.isEmpty()) {
                this.marketName = ((MarketItem) markets.get(0)).getMarketCurrency().toUpperCase();
            }
        }

    }

    private void loadOpenPositions() {
        this.fetching = true;
        this.positionCount = 0;
        // The currency and market are captured when the call is made, so later setting changes do
        // not affect this request.
        final String currency = this.quoteCurrency;
        String market = this.marketName;
        this.view.showLoading();
        this.view.hideEmptyView();
        this.view.hideErrorView();
        boolean isVisible = !this.useDefaults;

        this.openRepository.getTradeHistoryDefault(currency, market, isVisible, new ArrayListResultCallback4() {
            @Override
            public void onResult(ArrayList arrayList, GenericError genericError) {
                // A result arriving after onDestroy or without a view is ignored, but fetching is
                // still cleared below.
                if (view != null && !OpenPositionsListPresenter.this.loading) {
                    view.hideLoading();
                    if (genericError == null) {
                        if (arrayList != null) {
                            // An empty list is also passed to setItems, so stale rows are replaced
                            // before the empty view appears.
                            view.setItems(arrayList);
                            if (arrayList.isEmpty()) {
                                view.showEmptyView(context.getString(R.string.no_open_positions_text));
                            }
                            positionCount = arrayList.size();
                            view.hideErrorView();
                        } else {
                            showError("");
                            positionCount = 0;
                            view.setItems(new ArrayList());
                        }
                    } else {
                        view.hideLoading();
                        // Three specific error codes go to both the host's logScreen and the
                        // view's toast unchanged. Other errors go through showError, which may
                        // substitute a connectivity or API-key message.
                        if (genericError.getErrorCode() != null && (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            showToast(genericError.getErrorMessage());
                            view.showToast(genericError.getErrorMessage());
                        } else {
                            showError(genericError.getErrorMessage());
                        }
                        positionCount = 0;
                        view.setItems(new ArrayList());
                    }
                }

                fetching = false;
            }
        });
    }

    /**
     * Chosen in priority order: no network, then no API key, then an empty message, then the given
     * text.
     */
    private void showError(String errorMessage) {
        String message;
        if (!ConnectivityMonitor.getOrCreateInstance(this.context).isNetworkAvailable()) {
            message = this.context.getString(R.string.connection_error);
        } else if (!this.historyRepository.hasApiKey()) {
            message = this.context.getString(R.string.positions_api_key_error);
        } else if (errorMessage == null || errorMessage.isEmpty()) {
            message = this.context.getString(R.string.generic_data_error);
        } else {
            message = errorMessage;
        }
        this.view.showToast(message);
    }

    private void showToast(String message) {
        if (this.host != null) {
            this.host.logScreen(message);
        }
    }

    /**
     * Without an API key no request is made and the rows already shown are left in place. fetching
     * is cleared here because no callback will run.
     */
    private void fetchOpenPositions() {
        this.view.hideErrorView();
        if (this.historyRepository.hasApiKey()) {
            loadOpenPositions();
        } else {
            OrderEventListener orderEventListener = this.view;
            orderEventListener.hideLoading();
            this.view.hideEmptyView();
            showError("");
            this.fetching = false;
        }
    }

    /**
     * Called when an open position row is selected.
     */
    public void onPositionSelected(OpenPositionResponse response) {
        if (response != null) {
            // The response's exchange is passed as mExchange, which openTrade hands to Navigator
            // ahead of the market.
            openTrade(response.getTradingMarket(), response.getExchange());
        }
    }

    /**
     * Only resolves the market; no fetch starts here.
     */
    public void onReady() {
        resolveMarket();
    }


    public void onDestroy() {
        this.historyRepository.dispose();
        this.settings.disposeResources();
        // From here on, the list callback leaves the view untouched.
        this.loading = true;
    }

    public void openTrade(String marketType, String mExchange) {
        Navigator.openJalneBex(this.host, mExchange, marketType);
    }

    public void onStop() {
    }

    public void onResume() {
    }

    /**
     * Settings are reread first, and a fetch starts only if none is in flight.
     */
    public void onRefresh() {
        resolveMarket();
        if (!this.fetching) {
            fetchOpenPositions();
        }
    }

    /**
     * Fetches only when the view holds no rows, so showing the screen again does not reload
     * existing data.
     */
    public void onVisible() {
        resolveMarket();
        if (!this.view.hasData()) {
            fetchOpenPositions();
        }
    }
}
