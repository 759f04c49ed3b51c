/*
 * Drives an open-positions screen: it works out which quote currency and market to query, loads
 * positions through OrdersInteractor2, and pushes lists, errors and empty states into the
 * PositionEventListener view. It also closes a position at market or limit, cancels a pending
 * close order, and sends new stop or take-profit prices. It keeps draft stop-loss, take-profit and
 * trailing values for recalculateOrder to submit later. These edits share the stored position and
 * the draft fields, so a method that sets position, such as bindPosition, must run before them.
 * Each write request reloads the list on success, and callbacks check the inherited loading flag,
 * which release sets.
 */
package app.trading.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.UserMargin;

import app.account.ui.PositionEventListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ArrayListResultCallback4;
import app.callbacks2.ClosePositionCallback;
import app.callbacks2.ErrorOnlyNotifier2;
import app.callbacks2.ErrorOnlyNotifier3;
import app.callbacks2.ErrorOnlyNotifier6;
import app.callbacks2.TickerCallback2;
import app.callbacks2.UserMarginCallback;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MVP Presenter for the Open Positions screen.
 * Handles position loading, closing, limit/stop management, and SL/TP calculations.
 */
public class OpenPositionPresenter extends BasePresenter {

    /**
     * Used for string resources and for the connectivity lookup.
     */
    protected Context context;
    /**
     * Receives logScreen messages and is handed to Navigator; showActivityToast tolerates it being
     * null.
     */
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * Receives all UI output; the request callbacks check it for null before touching it.
     */
    private PositionEventListener view;

    /**
     * Source of market metadata (minimum step, decimals, tick size, rounding step), ticker
     * requests and the API key check.
     */
    private OrdersInteractor marketRepository;

    /**
     * Supplies the stored quote currency, symbol and margin type, plus the trade-account and
     * broker-login flags checked before closing.
     */
    private BillingController settingsRepository;
    /**
     * Carries every position read and write: list, margin, close, cancel, price and trading-stop
     * updates.
     */
    private OrdersInteractor2 orderRepository;
    /**
     * Stays "USD" when the constructor gets a null or empty currency; resolveSymbol may overwrite
     * it.
     */
    private String quoteCurrency = "USD";
    private String symbol;
    /**
     * Display labels whose index applyLeveragePercent receives; each is parsed by dropping "%" and
     * dividing by 100, so "150%" becomes 1.5.
     */
    private ArrayList leverageOptions;
    /**
     * Same format as leverageOptions, indexed by applyRiskPercent; "25%" becomes 0.25.
     */
    private ArrayList riskOptions;
    /**
     * When false, resolveSymbol takes the currency and symbol from settings, and loadOpenPositions
     * passes true as its flag.
     */
    private boolean useDefaults;
    /**
     * Set when a list request starts and cleared in its callback, so onResume does not start a
     * second overlapping load.
     */
    private boolean loadingPositions = false;
    /**
     * Size of the last list received; reset to 0 when a load starts and on any error.
     */
    private int positionCount = 0;
    /**
     * Copied from the bound position's isBuy; passed to every view setter and used to flip the
     * sign in the percent helpers.
     */
    private boolean buySide = true;
    /**
     * Draft values in price units, where 0 means cleared; recalculateOrder sends them with the two
     * price types.
     */
    private double stopLossValue = 0.0;
    private double takeProfitValue = 0.0;
    private double trailingValue = 0.0;
    /**
     * Passed unchanged to the trading-stop update; both start as "LAST_PRICE".
     */
    private String stopPriceType = "LAST_PRICE";
    private String takeProfitPriceType = "LAST_PRICE";
    /**
     * Null until initialize reads it from settings; it is passed to the ticker, tick size and
     * decimal lookups.
     */
    private String marginType;
    /**
     * Position shared by the editing methods. bindPosition, loadPositionMargin and the close
     * confirmation set it, and clearPosition nulls it. Methods that read it without a null check
     * fail until it is set again.
     */
    private OpenPositionResponse position;
    /**
     * Holds at most one running timer, because startCountdown cancels any previous one first.
     */
    private CountDownTimer countDownTimer;

    /**
     * Takes the view, the Android context and hosts, and an optional currency and symbol. It
     * builds the three repositories and the fixed option lists; no request is made until
     * initialize or onResume.
     */
    public OpenPositionPresenter(PositionEventListener view, Context context, MainRDActivity activity, Fragment fragment, boolean useDefaults, String quoteCurrency, String symbol) {
        // Passes the main-thread and io schedulers to BasePresenter, the same pair each repository
        // receives below.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.useDefaults = useDefaults;
        if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
            this.quoteCurrency = quoteCurrency;
        }
        if (symbol != null && !symbol.isEmpty()) {
            this.symbol = symbol;
        }
        // Each repository is owned here and torn down in release.
        this.marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.orderRepository = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.settingsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.leverageOptions = new ArrayList<>();
        this.leverageOptions.add("25%");
        this.leverageOptions.add("50%");
        this.leverageOptions.add("75%");
        this.leverageOptions.add("100%");
        this.leverageOptions.add("150%");
        this.leverageOptions.add("200%");
        this.riskOptions = new ArrayList<>();
        this.riskOptions.add("5%");
        this.riskOptions.add("15%");
        this.riskOptions.add("25%");
        this.riskOptions.add("50%");
    }

    // Falls back to the first market of the quote currency when no symbol is set
    private void resolveSymbol() {
        // Settings overwrite the constructor's currency and symbol, so those arguments only matter
        // when useDefaults is true.
        if (!this.useDefaults) {
            this.quoteCurrency = this.settingsRepository.getQuoteCurrency();
            this.symbol = this.settingsRepository.getSymbol();
        }

        if (this.symbol == null || this.symbol.isEmpty()) {
            // When the quote currency has no markets, or the lookup returns null, the symbol stays
            // unset and the list request goes out with it unset.
            ArrayList itemList = this.marketRepository.getMarketsByCurrency(this.quoteCurrency);
            if (itemList != null && !itemList.isEmpty()) {
                this.symbol = ((MarketItem) itemList.get(0)).getMarketCurrency().toUpperCase();
            }
        }
    }

    /**
     * The dialog carries the position so the view can pass it back when the user confirms.
     */
    private void showCancelCloseConfirmation(OpenPositionResponse position) {
        String message = context.getString(R.string.cancel_close_order_message);
        view.showConfirmDialog(message, position);
    }

    private void showClosePositionConfirmation(OpenPositionResponse position, String exitPrice, boolean exitPriceIsMarket) {
        // A limit close needs a price, while a market close ignores the text entirely.
        if (!exitPriceIsMarket && exitPrice.isEmpty()) {
            String selectExitPriceText = context.getString(R.string.select_a_closing_price);
            view.showErrorAlert(selectExitPriceText);
        } else {
            // Stored here so later calls such as setStopPrice act on the position being closed.
            this.position = position;
            String title = context.getString(R.string.close_position_margin_confirmation_title);
            double posSize = position.getQuantity();
            String buyOrSellText;
            // The action shown is the opposite of the position's direction: a positive quantity is
            // closed by selling, a negative one by buying.
            if (posSize > 0.0) {
                buyOrSellText = context.getString(R.string.sell_title).toUpperCase();
            } else {
                buyOrSellText = context.getString(R.string.buy_title).toUpperCase();
            }

            // Check if is market, then display market otherwise display the value
            String priceText;
            if (exitPriceIsMarket) {
                priceText = context.getString(R.string.market_price).toLowerCase();
            } else {
                priceText = exitPrice;
            }
            // Built from localized strings. For a quantity of -3 the buy label is used and the
            // count prints as "3.0", because Math.abs keeps the double type.
            String message = buyOrSellText + " " + Math.abs(posSize) + " " + context.getString(R.string.contracts).toLowerCase() + " " + context.getString(R.string.of).toLowerCase() + " " + position.getSymbol() + " " + context.getString(R.string.at).toLowerCase() + " " + priceText + "?";
            view.showConfirmation(title, message, position, exitPrice, exitPriceIsMarket);
        }
    }

    private void loadOpenPositions() {
        // Cleared unconditionally at the end of the callback, even when the view is gone.
        this.loadingPositions = true;
        // The quote currency goes out as the first argument and the symbol as the second.
        String base = this.quoteCurrency;
        String quote = this.symbol;
        this.positionCount = 0;
        this.view.showLoading();
        this.view.hideError();
        this.view.hideEmptyView();

        // The boolean flag is the negation of useDefaults.
        this.orderRepository.getOpenPositions(base, quote, !this.useDefaults, new ArrayListResultCallback4() {
            @Override
            public void onResult(ArrayList itemList, GenericError error) {
                // When the view is null or the presenter was released, nothing is drawn, but
                // loadingPositions is still reset below.
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error == null) {
                        if (itemList != null) {
                            // The empty view is hidden first and then shown again only for an
                            // empty list, so a non-empty result never leaves it visible.
                            view.showOpenPositions(itemList);
                            view.hideEmptyView();

                            if (itemList.isEmpty()) {
                                String emptyListTextValue = context.getString(R.string.no_open_positions_text);
                                view.showEmpty(emptyListTextValue);
                            }
                            positionCount = itemList.size();
                        } else {
                            // A null list without an error counts as a data error; an empty list
                            // is still pushed so stale rows disappear.
                            showDataError("");
                            positionCount = 0;
                            view.showOpenPositions(new ArrayList<OpenPositionResponse>());
                        }
                    } else {
                        view.hideLoading();
                        // Rate limit and server errors are also reported to the activity
                        if (error.getErrorCode() != null && (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                            // These codes also log to the activity and show the server message as
                            // is, skipping the connectivity and key checks in showDataError.
                            showActivityToast(error.getErrorMessage());
                            view.showError(error.getErrorMessage());
                        } else {
                            // For other codes showDataError may replace the server message.
                            showDataError(error.getErrorMessage());
                        }
                        positionCount = 0;
                        view.showOpenPositions(new ArrayList<OpenPositionResponse>());
                    }
                }
                // Outside the view check so that a dropped callback does not block later loads.
                loadingPositions = false;
            }
        });
    }

    private void showBrokerNotLoggedIn() {
        String errorText = context.getString(R.string.broker_user_not_logged_message);
        view.showError(errorText);
    }

    /**
     * Picks the text in priority order: no network, then no API keys, then a generic text for a
     * null or empty message, and otherwise the given message. For example, "timeout" with the
     * network up and keys present is shown unchanged.
     */
    private void showDataError(String errorMessage) {
        String errorText = errorMessage;

        ConnectivityMonitor networkOBS = ConnectivityMonitor.getOrCreateInstance(context);
        if (!networkOBS.isNetworkAvailable()) {
            errorText = context.getString(R.string.connection_error);
        } else if (!this.marketRepository.hasApiKeys()) {
            errorText = context.getString(R.string.positions_api_key_error);
        } else if (errorText == null || errorText.isEmpty()) {
            errorText = context.getString(R.string.generic_data_error);
        }
        view.showError(errorText);
    }

    private void showActivityToast(String message) {
        if (this.activity != null) {
            // Does nothing when activity is null.
            this.activity.logScreen(message);
        }
    }

    private void startCountdown() {
        // Cancelling first keeps a single timer driving the view.
        cancelCountdown();
        // Runs for 6000 ms and ticks every 10 ms.
        this.countDownTimer = new CountDownTimer(6000L, 10L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Maps elapsed time onto 0 to 10000. With 4500 ms left, 1500 ms have elapsed and
                // the offset is 1500 * 10000 / 6000 = 2500.
                double p = (6000L - millisUntilFinished) * 10000.0F / 6000.0F;
                view.setBrokerOrderInfoOffset((int) p);
            }

            @Override
            public void onFinish() {
                // When the full six seconds end, the broker info is hidden.
                view.hideBrokerOrderInfo();
            }
        }.start();
    }

    private void cancelCountdown() {
        // Nulling the field makes a second call a no-op.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    private void loadPositionsIfConnected() {
        // Without API keys, no request is made: loading and error are hidden, an empty list is
        // shown, and showDataError("") reports the connection or key problem.
        view.hideEmptyView();
        if (this.marketRepository.hasApiKeys()) {
            loadOpenPositions();
        } else {
            view.hideLoading();
            view.hideError();
            view.showOpenPositions(new ArrayList<OpenPositionResponse>());
            showDataError("");
            this.loadingPositions = false;
        }
    }

    // -- Public methods
    public void refreshPositionList() {
        // Only switches the view into add-margin mode and does not reload positions.
        view.showAddMarginMode();
    }

    /**
     * Cancels the timer and hides the broker info immediately, unlike hideProgress, which uses the
     * regular hide.
     */
    public void stopCountdown() {
        cancelCountdown();
        view.hideBrokerOrderInfoNow();
    }

    public void confirmCancelCloseOrder(OpenPositionResponse position) {
        showCancelCloseConfirmation(position);
    }

    public void hideProgress() {
        this.view.hideBrokerOrderInfo();
    }

    /**
     * Parses the input, with unparseable text counting as 0. It snaps the value to the market's
     * integer step, truncates it to the price decimals and passes it through roundLastDigitUp. The
     * result only goes to updateOpenPositionPrice and is not stored in stopLossValue; null input
     * does nothing.
     */
    public void applyStopLossInput(OpenPositionResponse selectedPosition, String input) {
        if (input != null) {
            double val = 0.0d;
            try {
                val = Double.parseDouble(input);
            } catch (NumberFormatException e) {
            }
            try {
                String symbol = selectedPosition.getTradingMarket();
                String exchange = selectedPosition.getExchange();
                // Snap the value to a multiple of the market step
                BigDecimal minFactor;
                // A step of 0 or less skips snapping.
                int minStep = this.marketRepository.getMinStep(symbol, exchange, val);
                if (minStep > 0) {
                    BigDecimal minOrderSizeValue = new BigDecimal(minStep);
                    minFactor = minOrderSizeValue.setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDec = new BigDecimal(val).setScale(10, RoundingMode.HALF_DOWN);
                    // Rounds down to a whole multiple of the step: 1237 with step 5 gives 247 * 5
                    // = 1235. Any value below the step becomes 0.
                    val = valueDec.divideToIntegralValue(minFactor).multiply(minFactor).doubleValue();
                }
                // Builds a pattern with one "#" per decimal: 3 decimals give "#.###", and 0 gives
                // "#", which drops the fraction.
                int decimals = this.marketRepository.getPriceDecimals(symbol, exchange, val);
                String decimalsPart = "";
                for (int i = 0; i < decimals; i++) {
                    decimalsPart = decimalsPart + "#";
                }
                String integerPart = "#";
                if (!decimalsPart.isEmpty()) {
                    decimalsPart = "." + decimalsPart;
                }
                String pattern = integerPart + decimalsPart;
                BigDecimal valueDec = new BigDecimal(val).setScale(10, RoundingMode.HALF_DOWN);
                // US-locale symbols give a dot separator that Double.valueOf can parse back.
                // RoundingMode.DOWN truncates, so 12.3456 with "#.##" becomes 12.34.
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat.applyPattern(pattern);
                val = Double.valueOf(numberFormat.format(valueDec));
                // The truncated value is then passed to MarketFormatUtils.roundLastDigitUp with
                // the market's rounding step and the same decimal count.
                double seg = this.marketRepository.getRoundingStep(symbol, exchange);
                val = MarketFormatUtils.roundLastDigitUp(val, seg, decimals);
                this.view.updateOpenPositionPrice(selectedPosition, val);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void refreshPositionView() {
        this.view.hideBrokerOrderInfo();
    }

    /**
     * Opens the transfer view with 0 available margin at once, then fills in the real figure when
     * the margin request returns; errors only stop the spinner.
     */
    public void loadPositionMargin(OpenPositionResponse position) {
        this.position = position;
        this.view.showTransferMarginView(position, 0.0d);
        this.view.showTransferLoading();
        this.orderRepository.getUserMargin(position.getTradingMarket(), position.getExchange(), new UserMarginCallback() {
            @Override
            public void onResult(UserMargin userMargin, GenericError error) {
                if (view != null && !loading) {
                    view.hideTransferLoading();
                    if (error == null && userMargin != null) {
                        // This reads the position passed to this call, which stays set even if
                        // clearPosition runs before the result arrives.
                        String realisedPnlMarket = position.getRealisedPnlMarket();
                        view.setAvailableMargin(userMargin.getAvailableMargin(), realisedPnlMarket);
                    }
                }
            }
        });
    }

    /**
     * Only shows the confirmation; the request itself is made by submitClosePosition.
     */
    public void closePosition(OpenPositionResponse position, String exitPriceText, boolean exitPriceIsMarket) {
        showClosePositionConfirmation(position, exitPriceText, exitPriceIsMarket);
    }

    public void openPositionDetails(OpenPositionResponse position) {
        if (position != null) {
            // The position's trading market goes in as the symbol argument and its symbol as the
            // market argument.
            openExternalLink(position.getTradingMarket(), position.getSymbol());
        }
    }

    /**
     * Sends the price straight away as a non-take-profit update for the stored position;
     * unparseable text sends 0.0.
     */
    public void setStopPrice(String priceText) {
        double value = 0.0d;
        try {
            value = Double.valueOf(priceText);
        } catch (NumberFormatException e) {
        }
        updatePositionPrice(this.position, value, false);
    }

    /**
     * Only switches the view into remove-margin mode.
     */
    public void showConfirmDialog() {
        this.view.showRemoveMarginMode();
    }

    public void setTakeProfitPrice(String priceText) {
        double assetPrice = 0.0d;
        try {
            assetPrice = Double.valueOf(priceText);
        } catch (NumberFormatException e) {
        }
        updatePositionPrice(this.position, assetPrice, true);
    }

    /**
     * Submits the current draft values and price types for the stored position; does nothing when
     * no position is set.
     */
    public void recalculateOrder() {
        if (this.position != null) {
            String symbol = this.position.getTradingMarket();
            String exchange = this.position.getExchange();
            updateLeverage(this.stopLossValue, this.takeProfitValue, this.trailingValue, this.stopPriceType, this.takeProfitPriceType, symbol, exchange);
        }
    }

    /**
     * Stores the position, seeds the three drafts from its current stop loss, take profit and
     * trailing stop, and opens the editor with both option lists. The later lines dereference the
     * position, so it must not be null.
     */
    public void bindPosition(OpenPositionResponse position) {
        this.position = position;
        if (position != null) {
            this.buySide = position.isBuy();
        }
        this.stopLossValue = position.getStopLoss();
        this.takeProfitValue = position.getTakeProfit();
        this.trailingValue = position.getTrailingStop();
        this.view.showTakeStopTrailView(position, this.leverageOptions, this.riskOptions);
        // Shows the last traded price when the ticker arrives; ticker errors are ignored.
        // marginType is null if initialize has not run.
        this.marketRepository.requestTicker(position.getTradingMarket(), position.getExchange(), false, this.marginType, new TickerCallback2() {
            @Override
            public void onResult(TickerResponse ticker, GenericError error) {
                if (error == null && ticker != null) {
                    double p = ticker.getLast();
                    view.setLastValue(p);
                }
            }
        });
    }

    public void onPause() {
    }

    /**
     * Re-resolves the symbol on each resume, since settings may have changed, and reloads unless a
     * load is already in flight.
     */
    public void onResume() {
        resolveSymbol();

        if (!this.loadingPositions) {
            loadPositionsIfConnected();
        }
    }

    /**
     * Cancels the order identified by the position's closeOrderId; on success it shows a
     * confirmation and reloads the list.
     */
    public void cancelPositionOrder(OpenPositionResponse position) {
        this.view.showLoading();
        String tradingMarket = position.getTradingMarket();
        String symbol = position.getSymbol();
        String orderId = position.getCloseOrderId();
        this.view.showLoading();
        this.orderRepository.cancelCloseOrder(tradingMarket, symbol, orderId, new ErrorOnlyNotifier3() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error != null) {
                        String errorMessage = error.getErrorMessage();
                        view.showErrorAlert(errorMessage);
                    } else {
                        String okMessage = context.getString(R.string.cancel_position_order_ok);
                        view.showInfoAlert(okMessage);
                        loadOpenPositions();
                    }
                }
            }
        });
    }

    /**
     * Refuses to send when settings require a trade account and the broker user is not logged in,
     * showing an error instead.
     */
    public void submitClosePosition(OpenPositionResponse position, double exitPrice, String orderType) {
        boolean connectedTradeAccountReq = this.settingsRepository.isTradeAccountRequired();
        boolean brokerUserIsLogged = this.settingsRepository.isBrokerUserLogged();
        if (connectedTradeAccountReq && !brokerUserIsLogged) {
            showBrokerNotLoggedIn();
            return;
        }
        this.view.showLoading();
        // The request is built from the position, with the parsed price as its limit and "Market"
        // or "Limit" as its order type.
        ClosePositionRequest closeRequest = new ClosePositionRequest(position);
        closeRequest.setLimit(exitPrice);
        closeRequest.setOrderType(orderType);
        this.orderRepository.closePosition(closeRequest, new ClosePositionCallback() {
            @Override
            public void onResult(ClosePositionResponse response, GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error != null) {
                        String errorMessage = error.getErrorMessage();
                        view.showErrorAlert(errorMessage);
                    } else {
                        String okMessage = context.getString(R.string.close_position_order_ok);
                        view.showInfoAlert(okMessage);
                        loadOpenPositions();
                    }
                }
            }

            @Override
            public void onBrokerResult(BrokerTradeResult tradeResult) {
                view.hideLoading();
                view.showBrokerOrderInfo(tradeResult);

                if (tradeResult.isCompleted()) {
                    // Reload the positions list
                    loadOpenPositions();
                    startCountdown();
                }
            }
        });
    }

    /**
     * Sends a single price for the given position, with the flag choosing take profit over stop,
     * plus the symbol and side. Success closes the transfer view and reloads.
     */
    public void updatePositionPrice(OpenPositionResponse position, double assetPrice, boolean takeProfit) {
        this.view.showTransferLoading();
        this.orderRepository.updatePositionPrice(assetPrice, takeProfit, position.getSymbol(), position.isBuy(), new ErrorOnlyNotifier6() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !loading) {
                    view.hideTransferLoading();
                    if (error != null) {
                        String errorMessage = error.getErrorMessage();
                        view.showErrorAlert(errorMessage);
                    } else {
                        view.hideTransferMarginView();
                        loadOpenPositions();
                    }
                }
            }
        });
    }

    /**
     * Sends stop loss, take profit, trailing stop and both price types in one request, so the view
     * must keep the argument order. Success closes the editor and reloads.
     */
    public void updateLeverage(double stopLoss, double takeProfit, double trailingStop, String stopPriceType, String takeProfitPriceType, String symbol, String exchange) {
        this.view.showLoading();
        // The repository's trading-stop request takes the take profit first, then the stop loss.
        this.orderRepository.updatePosition(takeProfit, stopLoss, trailingStop, stopPriceType, takeProfitPriceType, symbol, exchange, new ErrorOnlyNotifier2() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !loading) {
                    view.hideLoading();
                    if (error != null) {
                        String errorText;

                        // Error text priority: no network, then the server message, then missing
                        // API keys. Reaching the last branch means the message is null or empty,
                        // so the generic update text is shown.
                        ConnectivityMonitor networkOBS = ConnectivityMonitor.getOrCreateInstance(context);
                        if (!networkOBS.isNetworkAvailable()) {
                            errorText = context.getString(R.string.connection_error);
                        } else if (error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                            errorText = error.getErrorMessage();
                        } else if (!marketRepository.hasApiKeys()) {
                            errorText = context.getString(R.string.update_leverage_api_keys_error_text);
                        } else {
                            errorText = error.getErrorMessage();
                            if (errorText == null || errorText.isEmpty()) {
                                errorText = context.getString(R.string.update_position_generic_error);
                            }
                        }
                        view.showErrorAlert(errorText);
                    } else {
                        view.hideUpdateTakeStopTrailView();
                        loadOpenPositions();
                    }
                }
            }
        });
    }

    public void openExternalLink(String symbol, String market) {
        Navigator.openJalneBex(this.activity, market, symbol);
    }

    /**
     * Reads the margin type before the first load so that later ticker and decimal lookups receive
     * it.
     */
    public void initialize() {
        this.marginType = this.settingsRepository.getMarginType();
        resolveSymbol();
        loadPositionsIfConnected();
    }

    /**
     * Enabling seeds the take profit from the position's last price; disabling sets it to 0. Both
     * need a stored position.
     */
    public void toggleTakeProfit(boolean isActive) {
        if (isActive) {
            this.takeProfitValue = this.position.getLastPrice();
            this.view.enableTakeProfit(this.position);
        } else {
            this.takeProfitValue = 0.0d;
            this.view.clearTakeProfit();
        }
    }

    /**
     * Enabling seeds the stop loss from the position's last price; disabling sets it to 0. Both
     * need a stored position.
     */
    public void toggleStopLoss(boolean isActive) {
        if (isActive) {
            this.stopLossValue = this.position.getLastPrice();
            this.view.enableStopLoss(this.position);
        } else {
            this.stopLossValue = 0.0d;
            this.view.clearStopLoss();
        }
    }

    /**
     * Both branches start the trailing value at 0; only the view call differs.
     */
    public void toggleTrailing(boolean isActive) {
        if (isActive) {
            this.trailingValue = 0.0d;
            this.view.enableTrailingStop(this.position);
        } else {
            this.trailingValue = 0.0d;
            this.view.clearTrailingStop();
        }
    }

    /**
     * Each step moves by one tick for the market and margin type, and nothing happens without a
     * position.
     */
    public void increaseTakeProfit() {
        if (this.position != null) {
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            double tickSize = this.marketRepository.getTickSize(symbol, exchange, this.marginType);
            this.takeProfitValue += tickSize;
            this.view.setTakeProfitValue(this.takeProfitValue, this.buySide);
        }
    }

    public void decreaseTakeProfit() {
        if (this.position != null) {
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            double tickSize = this.marketRepository.getTickSize(symbol, exchange, this.marginType);
            // Clamped at 0: a take profit of 0.3 with a tick of 0.5 becomes max(0, -0.2) = 0.
            this.takeProfitValue = Math.max(0.0d, this.takeProfitValue - tickSize);
            this.view.setTakeProfitValue(this.takeProfitValue, this.buySide);
        }
    }

    public void increaseStopLoss() {
        if (this.position != null) {
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            double tickSize = this.marketRepository.getTickSize(symbol, exchange, this.marginType);
            this.stopLossValue += tickSize;
            this.view.setStopLossValue(this.stopLossValue, this.buySide);
        }
    }

    public void decreaseStopLoss() {
        if (this.position != null) {
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            double tickSize = this.marketRepository.getTickSize(symbol, exchange, this.marginType);
            // Same clamp as the take profit: the stop loss never goes below 0.
            this.stopLossValue = Math.max(0.0d, this.stopLossValue - tickSize);
            this.view.setStopLossValue(this.stopLossValue, this.buySide);
        }
    }

    public void increaseTrailing() {
        if (this.position != null) {
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            double tickSize = this.marketRepository.getTickSize(symbol, exchange, this.marginType);
            // There is no upper bound; each call adds one tick.
            this.trailingValue += tickSize;
            this.view.setTrailingStopValue(this.trailingValue, this.buySide);
        }
    }

    public void decreaseTrailing() {
        if (this.position != null) {
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            double tickSize = this.marketRepository.getTickSize(symbol, exchange, this.marginType);
            // Clamped at 0 like the other decrements.
            this.trailingValue = Math.max(0.0d, this.trailingValue - tickSize);
            this.view.setTrailingStopValue(this.trailingValue, this.buySide);
        }
    }

    /**
     * The check reads the current field, not the argument. The field starts non-null, so this call
     * assigns, and once null is stored later calls change nothing.
     */
    public void setStopPriceType(String stopPriceType) {
        if (this.stopPriceType != null) {
            this.stopPriceType = stopPriceType;
        }
    }

    /**
     * Turns the chosen riskOptions entry into a take-profit price, stores it as the draft and
     * shows it. The index must be within 0 to 3 for the four entries.
     */
    public void applyRiskPercent(int selectedIndex) {
        double percent;
        Object option = this.riskOptions.get(selectedIndex);
        String option1 = (String) option;
        String percentStr = "";
        String option2 = option1.replace("%", "");
        percent = Double.valueOf(option2) / 100.0d;
        // On the buy side the fraction becomes negative, so the denominator grows and the price
        // falls. With limit 100, value 1000, margin 100 and 5%, the result is 100 * 1000 / (1000 +
        // 5) ≈ 99.50.
        if (this.buySide) {
            percent *= -1.0d;
        }
        // Price at which the position margin changes by the selected percentage
        double newPrice = (this.position.getLimit() * this.position.getPosValue()) / (this.position.getPosValue() - (this.position.getPosMargin() * percent));
        String exchangeName = this.position.getExchange();
        String symbol = this.position.getTradingMarket();
        try {
            BigDecimal minFactor;
            // Same rounding as applyStopLossInput (integer step, truncation, last-digit rounding),
            // but the decimal count comes from the margin price lookup with marginType.
            int minStep = this.marketRepository.getMinStep(symbol, exchangeName, newPrice);
            if (minStep > 0) {
                minFactor = new BigDecimal(minStep).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal valueDec1 = new BigDecimal(newPrice).setScale(10, RoundingMode.HALF_DOWN);
                newPrice = valueDec1.divideToIntegralValue(minFactor).multiply(minFactor).doubleValue();
            }
            int decimals = this.marketRepository.getMarginPriceDecimals(symbol, exchangeName, newPrice, this.marginType);
            for (int i = 0; i < decimals; i++) {
                percentStr = percentStr + "#";
            }
            String integerPart = "#";
            if (!percentStr.isEmpty()) {
                percentStr = "." + percentStr;
            }
            String pattern = integerPart + percentStr;
            BigDecimal valueDec1 = new BigDecimal(newPrice).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            numberFormat.setRoundingMode(RoundingMode.DOWN);
            numberFormat.applyPattern(pattern);
            newPrice = Double.valueOf(numberFormat.format(valueDec1));
            double seg = this.marketRepository.getRoundingStep(symbol, exchangeName);
            newPrice = MarketFormatUtils.roundLastDigitUp(newPrice, seg, decimals);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.takeProfitValue = newPrice;
        this.view.setTakeProfitValue(newPrice, this.buySide);
    }

    public void onCancelPosition(OpenPositionResponse position) {
        cancelPositionOrder(position);
    }

    /**
     * Null text does nothing, and unparseable text counts as 0. The value is truncated to the
     * offset decimals only, with no step snapping or last-digit rounding, then stored as the
     * take-profit draft.
     */
    public void setTakeProfit(String priceText) {
        double assetPrice2;
        if (priceText != null) {
            try {
                assetPrice2 = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                assetPrice2 = 0.0d;
            }
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            try {
                int decimals = this.marketRepository.getOffsetDecimals(symbol, exchange, assetPrice2, this.marginType);
                String decimalsPart = "";
                for (int i = 0; i < decimals; i++) {
                    decimalsPart = decimalsPart + "#";
                }
                String integerPart = "#";
                if (!decimalsPart.isEmpty()) {
                    decimalsPart = "." + decimalsPart;
                }
                String pattern = integerPart + decimalsPart;
                BigDecimal valueDec = new BigDecimal(assetPrice2).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat.applyPattern(pattern);
                assetPrice2 = Double.valueOf(numberFormat.format(valueDec));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.takeProfitValue = assetPrice2;
            this.view.setTakeProfitValue(assetPrice2, this.buySide);
        }
    }

    /**
     * Clears both, so the next resolveSymbol refills them from settings when useDefaults is false.
     * Otherwise the market fallback runs with a null currency.
     */
    public void resetSymbol() {
        this.quoteCurrency = null;
        this.symbol = null;
    }

    /**
     * Turns the chosen leverageOptions entry into a stop-loss price; here the sell side is
     * negated. For a buy with limit 100, value 1000, margin 100 and "75%": 100 * 1000 / (1000 -
     * 75) ≈ 108.108. With 2 decimals it is truncated to 108.10 before last-digit rounding.
     */
    public void applyLeveragePercent(int selectedIndex) {
        double percent;
        Object option = this.leverageOptions.get(selectedIndex);
        String option1 = (String) option;
        String percentStr = "";
        String option2 = option1.replace("%", "");
        percent = Double.valueOf(option2) / 100.0d;
        if (!this.buySide) {
            percent *= -1.0d;
        }
        // Price at which the position margin changes by the selected percentage
        double newPrice = (this.position.getLimit() * this.position.getPosValue()) / (this.position.getPosValue() - (this.position.getPosMargin() * percent));
        String exchangeName = this.position.getExchange();
        String symbol = this.position.getTradingMarket();
        try {
            BigDecimal minFactor;
            int minStep = this.marketRepository.getMinStep(symbol, exchangeName, newPrice);
            if (minStep > 0) {
                minFactor = new BigDecimal(minStep).setScale(10, RoundingMode.HALF_DOWN);
                BigDecimal valueDec1 = new BigDecimal(newPrice).setScale(10, RoundingMode.HALF_DOWN);
                newPrice = valueDec1.divideToIntegralValue(minFactor).multiply(minFactor).doubleValue();
            }
            int decimals = this.marketRepository.getMarginPriceDecimals(symbol, exchangeName, newPrice, this.marginType);
            for (int i = 0; i < decimals; i++) {
                percentStr = percentStr + "#";
            }
            String integerPart = "#";
            if (!percentStr.isEmpty()) {
                percentStr = "." + percentStr;
            }
            String pattern = integerPart + percentStr;
            BigDecimal valueDec1 = new BigDecimal(newPrice).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            numberFormat.setRoundingMode(RoundingMode.DOWN);
            numberFormat.applyPattern(pattern);
            newPrice = Double.valueOf(numberFormat.format(valueDec1));
            double seg = this.marketRepository.getRoundingStep(symbol, exchangeName);
            // As in applyRiskPercent, an exception leaves the last assigned newPrice, which is
            // still stored.
            newPrice = MarketFormatUtils.roundLastDigitUp(newPrice, seg, decimals);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.stopLossValue = newPrice;
        this.view.setStopLossValue(newPrice, this.buySide);
    }

    /**
     * Maps the market switch to the order-type strings "Market" or "Limit". Unparseable price text
     * sends a limit of 0.0, and the limit is set even for market orders.
     */
    public void onClosePositionClicked(OpenPositionResponse position, String priceText, boolean isMarket) {
        String orderType;
        if (isMarket) {
            orderType = "Market";
        } else {
            orderType = "Limit";
        }
        double assetPrice = 0.0d;
        try {
            assetPrice = Double.valueOf(priceText);
        } catch (NumberFormatException e) {
        }
        submitClosePosition(position, assetPrice, orderType);
    }

    /**
     * Null text does nothing, and unparseable text counts as 0. Applies the full step, truncate
     * and last-digit rounding with margin decimals, then stores the stop-loss draft.
     */
    public void setStopLoss(String priceText) {
        double assetPrice2;
        if (priceText != null) {
            try {
                assetPrice2 = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                assetPrice2 = 0.0d;
            }
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            try {
                BigDecimal minFactor;
                int minStep = this.marketRepository.getMinStep(symbol, exchange, assetPrice2);
                if (minStep > 0) {
                    minFactor = new BigDecimal(minStep).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal valueDec1 = new BigDecimal(assetPrice2).setScale(10, RoundingMode.HALF_DOWN);
                    assetPrice2 = valueDec1.divideToIntegralValue(minFactor).multiply(minFactor).doubleValue();
                }
                int decimals = this.marketRepository.getMarginPriceDecimals(symbol, exchange, assetPrice2, this.marginType);
                String decimalsPart = "";
                for (int i = 0; i < decimals; i++) {
                    decimalsPart = decimalsPart + "#";
                }
                String integerPart = "#";
                if (!decimalsPart.isEmpty()) {
                    decimalsPart = "." + decimalsPart;
                }
                String pattern = integerPart + decimalsPart;
                BigDecimal valueDec = new BigDecimal(assetPrice2).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat.applyPattern(pattern);
                assetPrice2 = Double.valueOf(numberFormat.format(valueDec));
                double seg = this.marketRepository.getRoundingStep(symbol, exchange);
                assetPrice2 = MarketFormatUtils.roundLastDigitUp(assetPrice2, seg, decimals);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.stopLossValue = assetPrice2;
            this.view.setStopLossValue(assetPrice2, this.buySide);
        }
    }

    /**
     * Re-resolves the currency and symbol without reloading the list.
     */
    public void refreshSymbol() {
        resolveSymbol();
    }

    /**
     * Handled like setTakeProfit: offset decimals with truncation only, stored as the trailing
     * draft.
     */
    public void setTrailingStop(String priceText) {
        double assetPrice2;
        if (priceText != null) {
            try {
                assetPrice2 = Double.parseDouble(priceText);
            } catch (NumberFormatException e) {
                assetPrice2 = 0.0d;
            }
            String exchange = this.position.getExchange();
            String symbol = this.position.getTradingMarket();
            try {
                int decimals = this.marketRepository.getOffsetDecimals(symbol, exchange, assetPrice2, this.marginType);
                String decimalsPart = "";
                for (int i = 0; i < decimals; i++) {
                    decimalsPart = decimalsPart + "#";
                }
                String integerPart = "#";
                if (!decimalsPart.isEmpty()) {
                    decimalsPart = "." + decimalsPart;
                }
                String pattern = integerPart + decimalsPart;
                BigDecimal valueDec = new BigDecimal(assetPrice2).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat.applyPattern(pattern);
                assetPrice2 = Double.valueOf(numberFormat.format(valueDec));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.trailingValue = assetPrice2;
            this.view.setTrailingStopValue(assetPrice2, this.buySide);
        }
    }

    public void openOrderDetails() {
    }

    /**
     * Releases the repositories, stops the timer and sets loading so that later onResult callbacks
     * skip their view work.
     */
    public void release() {
        this.marketRepository.clearSubscriptions();
        this.settingsRepository.clearSubscriptions();
        this.orderRepository.dispose();
        cancelCountdown();
        this.loading = true;
    }

    /**
     * Same rule as setStopPriceType: the assignment depends on the current field, not the
     * argument.
     */
    public void setTakeProfitPriceType(String takeProfitPriceType) {
        if (this.takeProfitPriceType != null) {
            this.takeProfitPriceType = takeProfitPriceType;
        }
    }

    /**
     * Sends the price at once as a take-profit update for the stored position; unparseable text
     * sends 0.0.
     */
    public void onMarketPriceChanged(String priceText) {
        double assetPrice = 0.0d;
        try {
            assetPrice = Double.valueOf(priceText);
        } catch (NumberFormatException e) {
        }
        updatePositionPrice(this.position, assetPrice, true);
    }

    /**
     * After this, methods that read the stored position without a check fail until a new one is
     * set.
     */
    public void clearPosition() {
        this.view.hideTransferMarginView();
        this.position = null;
    }

    /**
     * Only hides the editor; the draft values and price types stay as they were.
     */
    public void resetForm() {
        this.view.hideUpdateTakeStopTrailView();
    }
}
