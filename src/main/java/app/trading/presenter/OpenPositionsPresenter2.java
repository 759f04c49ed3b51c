/*
 * Drives an open-positions panel: it loads the positions, attaches per-position order data and
 * open orders to each row, and runs the leverage dialog, the close-all action and margin changes.
 * fetchOpenPositions fills openPositions. On a non-empty result it turns each position into a key
 * in pendingOrderKeys. updateOrderCache then loads order data per key into orderCache. Unless the
 * market is fixed, fetchOpenOrders groups open orders by symbol onto the same rows, addressed by
 * list index. isLoading keeps reloads from overlapping. The inherited loading flag, set by
 * releaseResources, makes every pending callback drop its result.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.account.ui.TradeEventListener;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callback.ListErrorCallback;
import app.callbacks2.ArrayListResultCallback4;
import app.callbacks2.ArrayListResultCallback6;
import app.callbacks2.ErrorOnlyNotifier4;
import app.callbacks2.ErrorOnlyNotifier6;
import app.callbacks2.ErrorOnlyNotifier7;
import app.chart.presenter.ChartIndicatorPresenter;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenPositionsPresenter2 extends BasePresenter {

    /**
     * When true, resolveMarket leaves the constructor's market and base currency alone. Positions
     * are then requested without aggregation, open orders are never fetched, and updateViewState
     * keeps the options button hidden.
     */
    private boolean hasFixedMarket;
    private TradeEventListener view;
    protected Context context;
    protected ThemedActivity listener;
    protected Fragment fragment;
    private OrdersInteractor positionsApi;
    private OrdersInteractor2 tradeApi;
    private BillingController settingsStore;
    private ChartIndicatorPresenter candlesApi;
    /**
     * Order lists keyed by market, symbol and trading mode joined with underscores by cacheOrders;
     * a later load for the same key replaces the earlier list.
     */
    private HashMap orderCache;

    private ArrayList openPositions;
    private ArrayList openOrders;
    private ArrayList leverageOptions;
    /**
     * Dash-joined "market-symbol-mode" keys, at most one per distinct combination; they build up
     * across reloads because nothing here removes them.
     */
    private ArrayList pendingOrderKeys;
    private String tradingMode;

    /**
     * Used for requests when the constructor gets a null or empty base currency and the market is
     * fixed; otherwise resolveMarket overwrites it from settings.
     */
    private String baseCurrency = "USD";
    private String market;
    /**
     * Set by fetchOpenPositions and cleared in its callback; onDataChanged and onRefreshRequested
     * skip reloading while it is set.
     */
    private boolean isLoading = false;

    /**
     * Last leverage the user got accepted; leverageValue is what onLeverageTyped falls back to
     * after a rejected entry, and 0 is shown as the "CR." option.
     */
    private String leverageText = "NONE";
    private double leverageValue = 0;
    private OpenPositionResponse selectedPosition;
    /**
     * Its "0.##" pattern and DOWN rounding are only set in initializeView, so that must run before
     * setSelectedPosition or any leverage input is formatted.
     */
    DecimalFormat leverageFormat;

    public OpenPositionsPresenter2(TradeEventListener view, Context context,
                                   ThemedActivity listener,
                                   Fragment fragment, boolean hasFixedMarket, String baseCurrency, String market) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        // US locale keeps "." as the decimal separator whatever the device locale, so formatted
        // leverage text parses back with Double.valueOf.
        leverageFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.view = view;
        this.context = context;
        this.fragment = fragment;
        this.listener = listener;
        this.hasFixedMarket = hasFixedMarket;

        if (baseCurrency != null && !baseCurrency.isEmpty())
            this.baseCurrency = baseCurrency;

        if (market != null && !market.isEmpty())
            this.market = market;

        this.positionsApi = new OrdersInteractor(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        this.tradeApi = new OrdersInteractor2(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        this.settingsStore = new BillingController(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context);

        this.candlesApi = new ChartIndicatorPresenter(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );

        this.orderCache = new HashMap();
        this.pendingOrderKeys = new ArrayList();
        this.openPositions = new ArrayList();
        this.openOrders = new ArrayList();
        this.leverageOptions = new ArrayList();
    }

    /**
     * Keys use the field tradingMode, which only onDataChanged sets. A reload reached before
     * onDataChanged gives a key such as "USDT-BTC-null". A market or symbol containing "-" gives a
     * key that updateOrderCache later skips because it splits into more than three parts.
     */
    private void buildOrderKeys() {
        if (openPositions != null && !openPositions.isEmpty()) {
            for (Object openPosition : openPositions) {
                OpenPositionResponse position = (OpenPositionResponse) openPosition;
                String key = position.getTradingMarket()
                        + "-" + position.getSymbol()
                        + "-" + tradingMode;

                if (!pendingOrderKeys.contains(key))
                    pendingOrderKeys.add(key);

            }
        }
    }

    /**
     * Reads the trading mode and market from settings first, because buildOrderKeys and
     * resolveMarket depend on them. Positions reload only when the panel is visible and no load is
     * running, but the options button state is always recomputed.
     */
    public void onDataChanged() {
        tradingMode = settingsStore.getTradingMode();
        resolveMarket();

        if (!view.isPanelHidden() && !isLoading) {
            reloadPositions();
        }

        updateViewState();
    }


    private ArrayList findCachedOrders(String tradingMarket, String symbol, String tradingMode) {
        return null;
    }

    /**
     * Without credentials no request is made: the list is emptied and showError("") runs. With the
     * network up, that chain resolves to the API-key message, and isLoading is cleared directly
     * because no callback will do it.
     */
    private void reloadPositions() {
        view.hideErrorView();
        if (positionsApi.hasCredentials()) {
            fetchOpenPositions();
        } else {
            view.hideLoading();
            view.hideEmptyView();
            view.showPositions(new ArrayList());
            showError("");
            isLoading = false;
        }
    }

    /**
     * Logged out always clears padding and hides the options button. Otherwise the button and
     * bottom padding appear only when there is at least one position and the market is not fixed.
     */
    private void updateViewState() {
        if (settingsStore.isLoggedOut()) {
            view.clearRecyclerPadding();
            view.hideOptionsButton();
        } else if (openPositions != null
                && !openPositions.isEmpty()
                && !hasFixedMarket) {
            view.setRecyclerBottomPadding();
            view.showOptionsButton();
        } else {
            view.clearRecyclerPadding();
            view.hideOptionsButton();
        }
    }

    /**
     * Walks a copy of the keys so that keys added to pendingOrderKeys while the loop runs do not
     * disturb the iteration. Each key is split back into market, symbol and mode. A cached list is
     * applied directly; otherwise candlesApi is asked and the callback applies and caches the
     * answer.
     */
    private void updateOrderCache() {
        if (pendingOrderKeys == null || pendingOrderKeys.isEmpty()) {
            return;
        }
        ArrayList keysCopy = new ArrayList();
        keysCopy.addAll(pendingOrderKeys);

        for (Object item : keysCopy) {
            String key = (String) item;
            String[] parts = key.split("-");
            if (parts.length != 3) {
                continue;
            }
            String tradingMarket = parts[0];
            String symbol = parts[1];
            String tradingMode = parts[2];
            ArrayList cachedOrders = findCachedOrders(tradingMarket, symbol, tradingMode);

            if (cachedOrders != null) {
                // index counts every position, matched or not, so it equals the row position in
                // the list passed to showPositions. Every position with the same market and
                // symbol, ignoring case, gets the same list.
                int index = 0;
                for (Object openPosition : openPositions) {
                    OpenPositionResponse openPositionResponse = (OpenPositionResponse) openPosition;
                    if (openPositionResponse.getTradingMarket().equalsIgnoreCase(tradingMarket)
                            && openPositionResponse.getSymbol().equalsIgnoreCase(symbol)) {

                        openPositionResponse.setHistoryTicker(cachedOrders);
                        view.updatePosition(openPositionResponse, index);
                    }
                    index++;
                }
            } else {
                MarketFormatUtils.isFuturesMarket(tradingMode);
                candlesApi.loadOrdersFiltered(tradingMarket, symbol,
                        "60", tradingMode, "24", new ListErrorCallback() {
                            @Override
                            public void onError(ArrayList list, GenericError genericError) {
                                // Results arriving after releaseResources are dropped. A null list
                                // leaves the rows untouched. An empty list is still set on
                                // matching rows, but only a non-empty list is stored in
                                // orderCache.
                                if (view == null || loading) {
                                    return;
                                }

                                int index = 0;
                                for (Object openPosition : openPositions) {
                                    OpenPositionResponse openPositionResponse = (OpenPositionResponse) openPosition;
                                    if (openPositionResponse.getTradingMarket().equalsIgnoreCase(tradingMarket)
                                            && openPositionResponse.getSymbol().equalsIgnoreCase(symbol)) {
                                        if (list != null) {
                                            openPositionResponse.setHistoryTicker(list);
                                            view.updatePosition(openPositionResponse, index);
                                        }
                                    }
                                    index++;
                                }

                                if (list != null && !list.isEmpty()) {
                                    cacheOrders(tradingMarket, symbol, tradingMode, list);
                                }
                            }
                        });
            }
        }
    }

    /**
     * The cache key uses underscores rather than the dashes of pendingOrderKeys, e.g. market
     * "USDT", symbol "BTC", mode "FUTURES" gives "USDT_BTC_FUTURES".
     */
    private void cacheOrders(String tradingMarket, String symbol, String tradingMode, ArrayList items) {
        StringBuilder builder = new StringBuilder();
        builder.append(tradingMarket);
        builder.append("_");
        builder.append(symbol);
        builder.append("_");
        builder.append(tradingMode);
        if (orderCache != null) {
            orderCache.put(builder.toString(), items);
        }
    }

    /**
     * Picks the message in a fixed priority: no network, then missing credentials, then the
     * generic data text for a null or empty message, else the given message. For example,
     * showError("") with network and credentials shows the generic data error.
     */
    private void showError(String message) {
        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
            message = context.getString(R.string.connection_error);
        } else if (!positionsApi.hasCredentials()) {
            message = context.getString(R.string.positions_api_key_error);
        } else if (message == null || message.isEmpty()) {
            message = context.getString(R.string.generic_data_error);
        }

        view.showError(message);
    }

    private void showLoginRequired() {
        String str = context.getString(R.string.broker_user_not_logged_message);
        view.showError(str);
    }

    /**
     * On success openOrders is replaced and each position gets a fresh list of the orders whose
     * symbol equals its own, ignoring case; matching ignores the trading market. On an error or a
     * null list only the loading indicator is hidden and the rows keep their previous orders.
     */
    private void fetchOpenOrders() {
        positionsApi.loadOpenOrdersWithState(baseCurrency, baseCurrency, true,
                new ArrayListResultCallback6() {
                    @Override
                    public void onResult(ArrayList list, GenericError genericError) {
                        if (view == null || loading) {
                            return;
                        }

                        view.hideLoading();

                        if (genericError == null && list != null) {
                            openOrders.clear();
                            openOrders.addAll(list);
                            ArrayList existingOpenOrders = null;
                            int index = 0;

                            for (Object openPosition : openPositions) {
                                OpenPositionResponse openPositionResponse = (OpenPositionResponse) openPosition;
                                existingOpenOrders = new ArrayList();
                                for (Object openOrder : openOrders) {
                                    OpenOrderResponse openOrderResponse = (OpenOrderResponse) openOrder;
                                    if (openPositionResponse.getSymbol().equalsIgnoreCase(openOrderResponse.getSymbol())) {
                                        existingOpenOrders.add(openOrderResponse);
                                    }
                                }

                                openPositionResponse.setOpenOrders(existingOpenOrders);
                                view.updateOrders(openPositionResponse, index);
                                index++;
                            }
                        }
                    }
                });
    }

    /**
     * The market values are captured when the request starts, so a market change during the
     * request does not alter it. Positions are aggregated only when the market is not fixed.
     */
    private void fetchOpenPositions() {
        isLoading = true;
        final String baseMarket = baseCurrency;
        final String selectedMarket = market;

        view.showLoading();
        view.hideEmptyView();
        view.hideErrorView();

        boolean shouldAggregate = !this.hasFixedMarket;
        tradeApi.getTradeHistoryDefault(
                baseMarket,
                selectedMarket,
                shouldAggregate,
                new ArrayListResultCallback4() {
                    @Override
                    public void onResult(ArrayList list, GenericError genericError) {

                        // openPositions is cleared for every result that is not dropped, so after
                        // an error the presenter holds no positions and updateViewState hides the
                        // options button.
                        if (view != null && !loading) {
                            view.hideLoading();
                            openPositions.clear();

                            if (genericError == null) {
                                if (list != null) {
                                    openPositions.addAll(list);
                                    view.showPositions(list);

                                    // Order data and open orders are fetched only after
                                    // openPositions holds the new list, because both callbacks
                                    // look rows up by index in it.
                                    if (!list.isEmpty()) {
                                        buildOrderKeys();
                                        updateOrderCache();
                                        if (!OpenPositionsPresenter2.this.hasFixedMarket) {
                                            fetchOpenOrders();
                                        }
                                    } else {
                                        view.showEmpty(context.getString(R.string.no_open_positions_text));
                                    }

                                    view.hideErrorView();
                                } else {
                                    showError("");
                                    view.showPositions(new ArrayList());
                                }
                            } else {
                                view.hideLoading();
                                // These three error codes are logged through the listener and
                                // shown with the server's own message. All other errors go through
                                // showError's priority chain.
                                if (genericError.getErrorCode() != null
                                        && (genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429")
                                        || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503")
                                        || genericError.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                                    notifyListener(genericError.getErrorMessage());
                                    view.showError(genericError.getErrorMessage());
                                } else {
                                    showError(genericError.getErrorMessage());
                                }

                                view.showPositions(new ArrayList());
                            }
                        }

                        // Runs even when the result was dropped, so isLoading never stays set
                        // after a request answers.
                        isLoading = false;
                        updateViewState();
                    }
                });
    }

    private void notifyListener(String message) {
        if (listener == null) {
            return;
        }
        listener.logScreen(message);
    }

    private void resetView() {
        view.showNone();
    }

    /**
     * With no market set after reading settings, the first open market for the base currency is
     * used, upper-cased (e.g. "btc" becomes "BTC"). If there are no open markets the market stays
     * unset.
     */
    private void resolveMarket() {
        if (!hasFixedMarket) {
            baseCurrency = settingsStore.getBaseCurrency();
            market = settingsStore.getMarketSymbol();
        }

        if (market == null || market.isEmpty()) {
            ArrayList<MarketItem> openMarkets = positionsApi.getOpenMarkets(baseCurrency);
            if (openMarkets != null && !openMarkets.isEmpty()) {
                market = openMarkets.get(0).getMarketCurrency().toUpperCase();
            }
        }
    }

    /**
     * Sets the leverage format used by setSelectedPosition, selectLeverageOption and rejected
     * input: 10.0 formats as "10" and 2.5 as "2.5", never with trailing zeros.
     */
    public void initializeView() {
        leverageFormat.setRoundingMode(RoundingMode.DOWN);
        leverageFormat.applyPattern("0.##");
        resetView();
        resolveMarket();
    }

    public void openMarket(String market, String baseMarket) {
        Navigator.openJalneBex(listener, baseMarket, market);
    }

    /**
     * Setting the inherited loading flag makes every callback still pending in this presenter
     * return early.
     */
    public void releaseResources() {
        positionsApi.dispose();
        settingsStore.disposeResources();
        loading = true;
    }

    /**
     * Null input fails without an alert and empty input fails with one. The maximum is read from
     * the last option with its "x" removed, but only when there are at least two options. With no
     * known maximum (zero), any non-empty input passes. With a maximum, the range 0..max passes;
     * above max alerts with the maximum; a negative value fails silently. Example: options ending
     * in "10x", typed "12" alerts; "7.5" passes.
     */
    private boolean validateLeverage(String typed) {
        boolean isValid = false;
        if (typed != null) {
            if (typed.isEmpty()) {
                String message = context.getString(R.string.introduce_leverage_value_error_text);
                view.showAlert(message);
                return false;
            }

            double currentLeverage = 0;
            double maxLeverage = 0;

            if (leverageOptions != null && leverageOptions.size() > 1) {
                try {
                    maxLeverage = Double.valueOf(
                            ((String) leverageOptions.get(leverageOptions.size() - 1)).replace("x", ""));
                    // Unparsable input is rejected with an alert when a maximum is known.
                    currentLeverage = Double.valueOf(typed);
                } catch (Exception e) {
                    if (maxLeverage != 0) {
                        view.showAlert(context.getString(R.string.introduce_leverage_value_error_text));
                        return false;
                    }
                    currentLeverage = 0;
                }
            }

            if (maxLeverage == 0) {
                return true;
            }

            if (currentLeverage >= 0 && currentLeverage <= maxLeverage) {
                isValid = true;
            } else if (currentLeverage > maxLeverage) {
                String message = String.format(context.getString(R.string.max_leverage_value_error_text), maxLeverage);
                view.showAlert(message);
            }
        }

        return isValid;
    }

    /**
     * 0 maps to "CR."; any other value is rounded to two places and suffixed, e.g. 10.0 becomes
     * "10x" and 2.5 becomes "2.5x". The first option equal to that text, ignoring case, is
     * selected; with no match the selection is left as it was.
     */
    private void selectLeverageOption(double leverageValue) {
        if (leverageOptions != null) {
            String leverageToSelect;
            if (leverageValue == 0) {
                leverageToSelect = "CR.";
            } else {
                BigDecimal decimal = new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN);
                leverageToSelect = leverageFormat.format(decimal) + "x";
            }

            int index = 0;
            for (Object leverageOption : leverageOptions) {
                String option = (String) leverageOption;
                if (option.equalsIgnoreCase(leverageToSelect)) {
                    view.selectLeverage(index);
                    return;
                }
                index++;
            }
        }
    }

    /**
     * Presenter methods
     */

    public void onRefreshRequested() {
        resolveMarket();
        if (!isLoading) {
            reloadPositions();
        }
    }

    public void onPositionsTabSelected() { }

    /**
     * A parsable entry is normalised before validation, e.g. "3.456" rounds to two places and is
     * shown as "3.46". Text that does not parse is validated as typed, with currentLeverage left
     * at 0. Accepted input is stored as the new leverage; rejected input puts the last accepted
     * leverageValue back into the field. Any other exception ends the method without changes to
     * the view.
     */
    public void onLeverageTyped(String value) {
        double currentLeverage = 0;
        try {
            try {
                currentLeverage = Double.parseDouble(value);

                DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                format.setRoundingMode(RoundingMode.DOWN);
                format.applyPattern("0.##");
                BigDecimal decimal = new BigDecimal(currentLeverage).setScale(2, RoundingMode.HALF_DOWN);
                value = format.format(decimal);
                view.setLeverageUpdateText(value);
            } catch (NumberFormatException ignored) {

            }

            if (validateLeverage(value)) {
                view.clearLeverageChecks();
                selectLeverageOption(currentLeverage);
                leverageValue = Double.valueOf(value);
                leverageText = value;
            } else {
                BigDecimal decimal = new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN);
                value = leverageFormat.format(decimal);
                view.setLeverageUpdateText(value);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Converts the option label to the number shown in the text field: "CR." becomes "0" and "5x"
     * becomes "5". An index at or past the end of the list is ignored.
     */
    public void onLeverageIndexChanged(int value) {
        if (leverageOptions != null && leverageOptions.size() > value) {
            String option = (String) leverageOptions.get(value);
            if (option.equalsIgnoreCase("CR.")) {
                option = "0";
            } else {
                option = option.replace("x", "");
            }
            view.setLeverageUpdateText(option);
        }
    }

    public void onLeverageSelected(String value) {
        updateLeverage(value);
    }

    public void onLeverageDismissed() { }

    /**
     * Hands the position's trading market and symbol to openMarket, which passes them on to the
     * navigator.
     */
    public void onOpenMarketClicked(OpenPositionResponse orderResponse) {
        if (orderResponse != null) {
            openMarket(orderResponse.getTradingMarket(), orderResponse.getSymbol());
        }
    }

    /**
     * Ignored when the position has no leverage. The leverage is read without its "x".
     */
    public void setSelectedPosition(OpenPositionResponse selectedOrder) {
        if (selectedOrder != null && selectedOrder.getLeverage() != null) {
            selectedPosition = selectedOrder;
            // A leverage of "5x" gives 5.0, shown as "5" with the "5x" option selected. The option
            // list is fetched for this position's market and symbol and replaces any earlier list,
            // so validateLeverage checks against this position's maximum.
            leverageValue = Double.valueOf(selectedOrder.getLeverage().replace("x", ""));
            ArrayList orders = tradeApi.getOrders(selectedOrder.getTradingMarket(), selectedOrder.getSymbol());
            BigDecimal decimal = new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN);
            String leverage = leverageFormat.format(decimal);

            leverageOptions.clear();
            leverageOptions.addAll(orders);
            view.showUpdateLeverageView(leverageOptions, leverage);
            selectLeverageOption(leverageValue);
        }
    }

    public void onRetry() {
        view.hideUpdateLeverageView();
    }

    public void onRefreshComplete() {
        view.showOptionsMenu();
    }

    /**
     * The position is dropped from tradeApi's cache before the close-position screen opens.
     */
    private void finishPositionClose(OpenPositionResponse position) {
        tradeApi.removePositionCache(position);
        Navigator.openClosePositionV5(listener);
    }

    public void onPositionSelected(OpenPositionResponse orderResponse) {
        finishPositionClose(orderResponse);
    }

    public void onCloseAllClicked() {
        view.showCloseAllConfirmation(context.getString(R.string.close_all_positions_confirmation_text));
    }

    /**
     * Trading is blocked only when logged out outside virtual mode. One close request is built per
     * position currently held, which may be none. Success reloads the positions; any failure shows
     * the same close-position alert, whatever the error text.
     */
    public void closeAllPositions() {
        boolean shouldBlockTrading = settingsStore.isLoggedOut() && !settingsStore.isVirtualMode();
        if (shouldBlockTrading) {
            showLoginRequired();
            return;
        }

        view.showLoading();
        ArrayList positions = new ArrayList();
        if (openPositions != null) {
            for (Object openPosition : openPositions) {
                OpenPositionResponse openPositionResponse = (OpenPositionResponse) openPosition;
                ClosePositionRequest request = new ClosePositionRequest(openPositionResponse);
                positions.add(request);
            }
        }

        tradeApi.closeAllPositions(
                positions,
                tradingMode,
                new ErrorOnlyNotifier4() {
                    @Override
                    public void onResult(GenericError genericError) {
                        if (view == null || loading) {
                            return;
                        }

                        view.hideLoading();
                        if (genericError == null) {
                            fetchOpenPositions();
                        } else {
                            String string = context.getString(R.string.close_position_error_text);
                            view.showAlert(string);
                        }
                    }
                });
    }

    /**
     * Adds margin to, or with remove set takes margin from, the given isolated position; the
     * positions are reloaded once the exchange accepts the change. A value that does not parse
     * reports an error without a request.
     */
    public void changePositionMargin(OpenPositionResponse position, String amountText, boolean remove, final ErrorOnlyNotifier6 callback) {
        // Text that does not parse becomes 0 and falls into the rejection here; the error reaches
        // the caller's callback synchronously, before any request.
        double amount = MarketFormatUtils.parseDoubleOrZero(amountText);
        if (position == null || amount <= 0.0) {
            GenericError error = new GenericError();
            error.setErrorMessage(context.getString(R.string.invalid_amount_error));
            callback.onResult(error);
            return;
        }
        tradeApi.placeOrder(amount, remove, position.getSymbol(), position.isBuy(), new ErrorOnlyNotifier6() {
            @Override
            public void onResult(GenericError genericError) {
                // After releaseResources the caller's callback is never invoked. Otherwise it
                // always receives the result, after a reload has started on success.
                if (view == null || loading) {
                    return;
                }
                if (genericError == null) {
                    fetchOpenPositions();
                }
                callback.onResult(genericError);
            }
        });
    }

    public void onCloseAllConfirmed() {
        closeAllPositions();
    }

    /**
     * Does nothing until setSelectedPosition has stored a position. The leverage text is sent as
     * given.
     */
    public void updateLeverage(String leverage) {
        if (selectedPosition != null) {
            view.showUpdateLeverageLoading();
            tradeApi.placeLimitOrder(leverage,
                    selectedPosition.getTradingMarket(),
                    selectedPosition.getSymbol(),
                    "LONG", null, new ErrorOnlyNotifier7() {
                        @Override
                        public void onResult(GenericError genericError) {
                            if (view == null || loading) {
                                return;
                            }

                            view.hideUpdateLeverageLoading();

                            // Error text follows the same priority as showError, but with
                            // leverage-specific messages for missing API keys and for an empty
                            // server message.
                            if (genericError != null) {
                                String errorMessage;
                                if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                                    errorMessage = context.getString(R.string.connection_error);
                                } else if (!positionsApi.hasCredentials()) {
                                    errorMessage = context.getString(R.string.update_leverage_api_keys_error_text);
                                } else {
                                    errorMessage = genericError.getErrorMessage();
                                    if (errorMessage == null || errorMessage.isEmpty()) {
                                        errorMessage = context.getString(R.string.update_leverage_generic_error_text);
                                    }
                                }
                                view.showAlert(errorMessage);
                            } else {
                                view.hideUpdateLeverageView();
                                // The new leverage is stored only if it parses; either way the
                                // dialog is closed and the positions reload to show the change.
                                try {
                                    leverageValue = Double.valueOf(leverage);
                                    leverageText = leverage;
                                } catch (Exception ignored) { }

                                reloadPositions();
                            }
                        }
                    });
        }
    }
}
