/*
 * Backs a screen that loads open positions and lets the user set a take-profit, stop-loss or
 * trigger price on the selected position. Positions are fetched through OrdersInteractor2 after an
 * API-key check, with a fetching guard and an error routing that sends three specific codes
 * straight to toasts. A price edit parses its text, sends it through placeOrder, and on success
 * closes the dialog and fetches the positions again. updateProductType dereferences productType,
 * which onStart and onResume read from settings, so one of those must run first.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.DepositCallback;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callbacks2.ArrayListResultCallback4;
import app.callbacks2.ErrorOnlyNotifier6;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.melsatra.HodlManager;
import app.navigation.Navigator;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenPositionsPresenter extends BasePresenter {
    protected Context context;
    protected ThemedActivity host;
    protected Fragment fragment;

    private String quoteCurrency = "USD";

    private String symbol;

    private String productType;

    private boolean useDefaults;
    private boolean readOnly;

    /**
     * The position that price edits apply to. onPositionDismissed clears it, and while it is null
     * the edit handlers send nothing.
     */
    private OpenPositionResponse selectedPosition;
    private DepositCallback view;

    private OrdersInteractor2 openRepository;
    private OrdersInteractor historyRepository;
    private HodlManager tickerRepository;
    private BillingController settings;
    /**
     * Set when a request starts and cleared in its callback or when no API key exists; onResume
     * skips loading while it is true.
     */
    private boolean fetching = false;
    private int positionCount = 0;

    /**
     * A null or empty currency or symbol leaves the default (USD, or a null symbol) in place.
     */
    public OpenPositionsPresenter(DepositCallback depositCallback, Context context, ThemedActivity host, Fragment fragment, boolean useDefaults, boolean readOnly, String quoteCurrency, String symbol) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = depositCallback;
        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.useDefaults = useDefaults;
        this.readOnly = readOnly;
        if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
            this.quoteCurrency = quoteCurrency;
        }

        if (symbol != null && !symbol.isEmpty()) {
            this.symbol = symbol;
        }

        this.openRepository = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.historyRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.tickerRepository = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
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

    /**
     * Forwards only when the host is a MainRDActivity; other host types receive nothing.
     */
    private void showToast(String message) {
        if (this.host != null && (this.host instanceof MainRDActivity)) {
            ((MainRDActivity) this.host).logScreen(message);
        }
    }

    /**
     * Without an API key no request is made and fetching is cleared here, since no callback will
     * run.
     */
    private void loadPositions() {
        this.view.hideErrorView();
        if (this.historyRepository.hasApiKey()) {
            fetchOpenPositions();
        } else {
            DepositCallback depositCallback = this.view;
            depositCallback.hideLoading();
            this.view.hideEmptyView();
            showError("");
            this.fetching = false;
        }
    }

    /**
     * productType must already be set, because equalsIgnoreCase is called on it. The view's
     * product area is refreshed whatever the type is.
     */
    private void updateProductType() {
        if (!this.productType.equalsIgnoreCase("FUTURES") && !this.productType.equalsIgnoreCase("FUT_COIN_M")) {

        }
        this.view.refreshProductView();
    }

    private void onPositionsLoaded(ArrayList arrayList) {

    }

    private void fetchOpenPositions() {
        this.fetching = true;
        this.positionCount = 0;
        final String currency = this.quoteCurrency;
        // The stored symbol fills the market argument of the request.
        String symbolName = this.symbol;
        this.view.showLoading();
        this.view.hideEmptyView();
        this.view.hideErrorView();
        boolean isVisible = !this.useDefaults;

        this.openRepository.getTradeHistoryDefault(currency, symbolName, isVisible, new ArrayListResultCallback4() {
            @Override
            public void onResult(ArrayList arrayList, GenericError genericError) {
                // A result arriving after onDestroy or without a view is ignored, but fetching is
                // still cleared afterwards.
                if (view != null && !OpenPositionsPresenter.this.loading) {
                    view.hideLoading();
                    if (genericError == null) {
                        if (arrayList != null) {
                            OpenPositionsPresenter.this.onPositionsLoaded(arrayList);
                            if (arrayList.isEmpty()) {
                                OpenPositionsPresenter.this.view.showEmptyView(OpenPositionsPresenter.this.context.getString(R.string.no_open_positions_text));
                            }
                            OpenPositionsPresenter.this.view.hideErrorView();
                        } else {
                            OpenPositionsPresenter.this.showError("");
                            OpenPositionsPresenter.this.onPositionsLoaded(new ArrayList());
                        }
                    } else {
                        DepositCallback depositCallback = OpenPositionsPresenter.this.view;
                        depositCallback.hideLoading();
                        // Three specific error codes go to both the host's logScreen and the
                        // view's toast unchanged; other errors go through showError.
                        if (genericError.getErrorCode() != null && (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            OpenPositionsPresenter.this.showToast(genericError.getErrorMessage());
                            OpenPositionsPresenter.this.view.showToast(genericError.getErrorMessage());
                        } else {
                            OpenPositionsPresenter.this.showError(genericError.getErrorMessage());
                        }
                        OpenPositionsPresenter.this.onPositionsLoaded(new ArrayList());
                    }
                }
                OpenPositionsPresenter.this.fetching = false;
            }
        });
    }

    public void onStart() {
        // Fetches only when the view is empty. productType is read afterwards, ready for later
        // calls to updateProductType.
        if (!this.view.hasData()) {
            loadPositions();
        }
        this.productType = this.settings.getProductType();

    }

    public void onViewReady() {
        // Leaves for the transactions history as soon as the view is ready.
        navigateBack();
    }

    public void navigateBack() {
        Navigator.openTransactionsHistory(this.host);
    }

    public void onReady() {

    }

    /**
     * All four helpers are disposed before loading is set, so pending list and order callbacks
     * stop updating the view.
     */
    public void onDestroy() {
        this.historyRepository.dispose();
        this.openRepository.dispose();
        this.tickerRepository.dispose();
        this.settings.disposeResources();
        this.loading = true;
    }

    /**
     * Text that fails to parse, such as an empty string or 1,5, becomes 0.0 and is still sent. The
     * true flag marks the price as take-profit.
     */
    public void onTakeProfitChanged(String value) {
        double price = 0.0d;
        try {
            price = Double.valueOf(value);
        } catch (NumberFormatException numberFormatException) {
        }
        updateBracket(this.selectedPosition, price, true);
    }

    public void onPositionDismissed() {
        this.view.dismissPositionDialog();
        this.selectedPosition = null;
    }

    public void onProductChanged() {
        updateProductType();
    }

    /**
     * Same parsing as the take-profit handler, so bad text becomes 0.0; the false flag marks the
     * price as stop-loss.
     */
    public void onStopLossChanged(String value) {
        double price = 0.0d;
        try {
            price = Double.valueOf(value);
        } catch (NumberFormatException numberFormatException) {
        }
        updateBracket(this.selectedPosition, price, false);
    }

    /**
     * Parsed the same way and sent with the flag set to true, the same value the take-profit
     * handler uses.
     */
    public void onTriggerPriceChanged(String value) {
        double price = 0.0d;
        try {
            price = Double.valueOf(value);
        } catch (NumberFormatException numberFormatException) {
        }
        updateBracket(this.selectedPosition, price, true);
    }


    public void onStop() {
    }

    /**
     * productType is read before updateProductType, which needs it. The list reloads unless a
     * fetch is already running.
     */
    public void onResume() {
        this.productType = this.settings.getProductType();
        if (!this.fetching) {
            loadPositions();
        }
        updateProductType();
    }

    /**
     * A null position does nothing: no progress is shown and no order is sent. On success the
     * dialog closes and the list is refetched directly, without the API-key check in
     * loadPositions. On error the message goes to showOrderError and the dialog stays open.
     */
    public void updateBracket(OpenPositionResponse openPositionResponse, double price, boolean isTakeProfit) {
        if (openPositionResponse != null) {
            this.view.showOrderProgress();
            OrdersInteractor2 ordersInteractor2 = this.openRepository;
            String symbol = openPositionResponse.getSymbol();
            // The position's symbol and side go with the price, so the order follows the direction
            // of the position it brackets.
            ordersInteractor2.placeOrder(price, isTakeProfit, symbol, openPositionResponse.isBuy(), new ErrorOnlyNotifier6() {
                @Override
                public void onResult(GenericError genericError) {
                    if (view != null && !OpenPositionsPresenter.this.loading) {
                        view.hideOrderProgress();
                        if (genericError != null) {
                            String errorMessage = genericError.getErrorMessage();
                            OpenPositionsPresenter.this.view.showOrderError(errorMessage);
                        } else {
                            OpenPositionsPresenter.this.view.dismissPositionDialog();
                            OpenPositionsPresenter.this.fetchOpenPositions();
                        }
                    }
                }
            });
        }
    }

}
