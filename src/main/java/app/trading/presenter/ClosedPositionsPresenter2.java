/*
 * Drives the closed-positions screen. It resolves a quote currency and symbol, fetches position
 * history through OrdersInteractor2 with the paper-trading flag set from the constructor's
 * virtualMode, and shows up to 50 positions on a TradeHistoryCallback view. OrdersInteractor is
 * used only for the market fallback, the API-key check and disposal. resumePositions loads only
 * when loading8 is clear, while restartPositions loads whenever the view is visible. After
 * release, the BasePresenter flag loading makes late results skip the view.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.account.ui.TradeHistoryCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListResultCallback5;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;

public class ClosedPositionsPresenter2 extends BasePresenter {
    private OrdersInteractor ordersApi;
    private OrdersInteractor2 positionsApi;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    private TradeHistoryCallback view;

    private String quoteCurrency = "USD";
    private String symbol;

    private BillingController settingsStore;

    private ArrayList positionList;

    /**
     * True while a position request is pending. Only resumePositions consults it.
     */
    private boolean loading8 = false;

    private ArrayList supportedSymbols;

    /**
     * Fixed by the constructor. Unlike ClosedOrdersPresenter, this class never rereads it from
     * settings.
     */
    private boolean virtualMode = false;

    public ClosedPositionsPresenter2(TradeHistoryCallback view, Context context,
                                     MainRDActivity activity,
                                     Fragment fragment,
                                     boolean virtualMode,
                                     String currency,
                                     String symbol) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.virtualMode = virtualMode;

        // A null or empty argument keeps USD and a null symbol until resolveMarket runs.
        if (currency != null && !currency.isEmpty()) {
            quoteCurrency = currency;
        }

        if (symbol != null && !symbol.isEmpty()) {
            this.symbol = symbol;
        }
        this.ordersApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.positionsApi = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.positionList = new ArrayList();
        this.supportedSymbols = new ArrayList();

        // Copies the supported symbols into a list this presenter owns.
        ArrayList symbols = settingsStore.getSupportedSymbols();
        for (int i = 0; i < symbols.size(); i++) {
            supportedSymbols.add(symbols.get(i));
        }
    }

    /**
     * Real mode takes the currency and symbol from settings. Virtual mode keeps the constructor's
     * values.
     */
    private void resolveMarket() {
        if (!virtualMode) {
            quoteCurrency = settingsStore.getQuoteCurrency();
            symbol = settingsStore.getSymbol();
        }

        // An empty symbol falls back to the first open market's currency, upper-cased; with no
        // markets it stays empty.
        if (symbol == null || symbol.isEmpty()) {
            ArrayList markets = ordersApi.getOpenMarkets(quoteCurrency);
            if (markets != null && !markets.isEmpty()) {
                symbol = ((MarketItem) markets.get(0)).getMarketCurrency().toUpperCase();
            }
        }
    }

    /**
     * Does not check loading8 itself; callers decide whether a request may start.
     */
    private void loadPositions() {
        loading8 = true;
        final String currency = quoteCurrency;
        final String symbol = this.symbol;

        view.showLoading();
        view.hideEmpty();
        view.hideError();

        // paperTrading is sent as virtualMode.
        boolean paperTrading = virtualMode;
        positionsApi.getPositionHistory(currency, symbol, paperTrading, new ArrayListResultCallback5() {
            @Override
            public void onResult(ArrayList positions, GenericError error) {
                // loading is the BasePresenter flag that release sets, so results after release
                // leave the view alone.
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error == null) {
                        ArrayList pageList = new ArrayList();
                        if (positions != null && error == null) {
                            // Show at most the first 50 positions
                            int pageCount = 0;
                            // Stops after the 50th item is added, because the counter then reaches
                            // 50. For example, 120 positions show 50, and 30 show all 30.
                            for (Iterator it = positions.iterator(); it.hasNext(); ) {
                                PositionHistoryResponse item = (PositionHistoryResponse) it.next();
                                pageList.add(item);
                                pageCount += 1;
                                if (pageCount > 49) {
                                    break;
                                }
                            }
                        }
                        view.showPositions(pageList);
                        // positions is checked for null here, like the loop above.
                        if (positions == null || positions.isEmpty()) {
                            view.showEmpty(context.getString(R.string.no_closed_positions_text));
                        }
                    } else {
                        // For these three codes, the message is both sent to the activity's
                        // logScreen and shown verbatim. Other errors go through showErrorMessage.
                        if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                                error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                                error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                            showUserMessage(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                        } else {
                            showErrorMessage(error.getErrorMessage());
                        }

                        view.showPositions(new ArrayList());
                    }
                }

                // Cleared whether or not the view was updated, so a later resume can load again.
                loading8 = false;
            }
        });
    }

    /**
     * Same priority as the orders screen: no network, then missing API keys, then a generic text
     * for an empty message. For example, online without keys, showErrorMessage("") shows
     * positions_api_key_error.
     */
    private void showErrorMessage(String message) {
        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getOrCreateInstance(context);
        if (!connectivityMonitor.isNetworkAvailable()) {
            message = context.getString(R.string.connection_error);
        } else if (!ordersApi.hasApiKeys()) {
            message = context.getString(R.string.positions_api_key_error);
        } else if (message == null || message.isEmpty()) {
            message = context.getString(R.string.generic_data_error);
        }
        view.showError(message);
    }

    private void showUserMessage(String message) {
        if (activity != null) {
            activity.logScreen(message);
        }
    }

    /**
     * Without API keys, no request is made in either mode; the error is shown and loading8 is
     * cleared.
     */
    private void loadPositionsIfReady() {
        view.hideError();
        if (ordersApi.hasApiKeys()) {
            loadPositions();
        } else {
            view.hideLoading();
            view.hideEmpty();
            showErrorMessage("");
            loading8 = false;
        }
    }

    /**
     * Only resolves the market; the first load comes from resumePositions or restartPositions.
     */
    public void initPositions() {
        resolveMarket();
    }

    public void release() {
        ordersApi.dispose();
        positionsApi.dispose();
        settingsStore.disposeResources();
        // The disposed interactors are not recreated. Setting loading makes a pending callback
        // skip the view.
        loading = true;
    }

    public void openPositionDetails(final String tradingMarket, final String tradingExchange) {
        Navigator.openJalneBex(activity, tradingExchange, tradingMarket);
    }

    public void onPositionClicked(PositionHistoryResponse item) {
        if (item != null) {
            openPositionDetails(item.getTradingMarket(), item.getExchange());
        }
    }

    public void onStop() {
    }

    public void resumePositions() {
        resolveMarket();
        if (!loading8) {
            loadPositionsIfReady();
        }
    }

    /**
     * Skips loading while the view is hidden, regardless of loading8.
     */
    public void restartPositions() {
        resolveMarket();
        if (!view.isViewHidden()) {
            loadPositionsIfReady();
        }
    }

}
