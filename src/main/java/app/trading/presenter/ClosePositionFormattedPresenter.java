/*
 * Drives a screen that closes an open trading position. It loads the cached position from
 * OrdersInteractor2, builds one ClosePositionRequest from it, and writes the user's price, amount
 * and order type into that request, adjusting them to the market's tick, decimal or lot rules when
 * market info is present, before echoing them to the PositionActionCallback view. showConfirmation
 * checks the request and builds the dialog sentence, or submits at once when confirmation is off;
 * submitClose sends the request and hands the outcome to the view. A completed broker result
 * starts a six-second countdown that reports progress on a 0–10000 scale and ends in a view
 * reload; onStop pauses it and onStart restarts it.
 */
package app.trading.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.account.ui.PositionActionCallback;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.callbacks2.ClosePositionCallback;
import app.chart.service.OrdersInteractor2;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClosePositionFormattedPresenter extends BasePresenter {

    /**
     * Supplies broker mode, broker login state, the close-confirmation setting and the currency
     * that the handlers below branch on.
     */
    private BillingController userSession;
    private PositionActionCallback view;
    private OrdersInteractor2 brokerService;

    /**
     * The single mutable request that every edit handler writes to and that submitClose sends;
     * built once in the constructor from position.
     */
    private ClosePositionRequest closeRequest;
    private OpenPositionResponse position;

    /**
     * Read once at construction; isFuturesMarket on it decides whether amounts are truncated to
     * the lot size.
     */
    private String currency;
    /**
     * Non-null only while a countdown runs; onStop reads it to decide whether a countdown was
     * interrupted.
     */
    private CountDownTimer countdownTimer;
    /**
     * Set by onStop when it cancelled a running countdown, so that onStart knows to start a new
     * one.
     */
    private boolean countdownPaused;
    protected ThemedActivity host;
    protected Fragment fragment;
    protected Context context;
    /**
     * Configured in the constructor with RoundingMode.DOWN and pattern "0.00######": at least two
     * and at most eight decimals, extra digits dropped, so 1.5 prints "1.50" and 0.123456789
     * prints "0.12345678".
     */
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

    public ClosePositionFormattedPresenter(PositionActionCallback view, Context context, ThemedActivity parent, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.host = parent;
        this.fragment = fragment;
        // brokerService has to exist before the cached position can be read from it, and
        // closeRequest is derived from that position.
        brokerService = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        userSession = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        position = brokerService.getCachedPosition();
        closeRequest = new ClosePositionRequest(position);
        currency = userSession.getCurrency();
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00######");
    }

    private void showNotLoggedIn() {
        String message = context.getString(R.string.broker_user_not_logged_message);
        this.view.showMessage(message);
    }

    /**
     * Cancels any running timer first so only one countdown drives the view; ticks every 10 ms
     * over 6000 ms.
     */
    private void startCountdown() {
        cancelCountdown();
        countdownTimer = new CountDownTimer(6000, 10) {
            public void onTick(long millisUntilFinished) {
                // Progress is elapsed time scaled to 10000 in float math, e.g. 3000 ms remaining
                // gives 3000 elapsed and 10000*3000/6000 = 5000, so the value climbs from 0 toward
                // 10000.
                long finished = 6000 - millisUntilFinished;
                float sum = 10000.0F * finished;
                float quotient = sum / 6000;
                view.setCountdownProgress((int) quotient);
            }
            public void onFinish() {
                // Cleared before the reload so a later onStop does not see a finished timer and
                // mark it as paused.
                countdownTimer = null;
                view.reload();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Shows loading, then 100 ms later, through a Handler bound to the calling thread's Looper,
     * pushes position and request to the view and hides loading; skipped if view is null by then.
     */
    private void scheduleRefresh() {
        view.showLoading();
        Handler refreshHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showPosition(position, closeRequest);
                    view.hideLoading();
                }
            }
        };
        refreshHandler.postDelayed(runnable, 100);
    }

    /**
     * Views are initialised first, then switched to the broker or default layout, and only then
     * filled by the delayed refresh.
     */
    private void prepareConfirmation() {
        view.initViews();
        if (userSession.isBrokerMode()) {
            view.showBrokerViews();
        } else {
            view.showDefaultViews();
        }
        scheduleRefresh();
    }

    /**
     * Validates the request and shows a confirmation sentence; returns early with an error on the
     * first failed check, so a missing limit price is reported before a zero amount.
     */
    public void showConfirmation() {
        if (closeRequest != null) {
            // close right away when the confirmation dialog is disabled
            if (!userSession.isCloseConfirmationEnabled()) {
                submitClose();
                return;
            }
            // Compared case-insensitively; any type other than "Market" is treated as needing a
            // limit price.
            boolean isMarket = closeRequest.getOrderType()
                    .equalsIgnoreCase("Market");
            double price = closeRequest.getLimit();
            if (!isMarket && price == 0) {
                String message = context.getString(R.string.select_a_closing_price);
                view.showError(message);
                return;
            }
            if (closeRequest.getQuantity() == 0) {
                String message = context.getString(R.string.invalid_amount_error);
                view.showError(message);
                return;
            }

            String title = context.getString(R.string.close_position_margin_confirmation_title);
            double size = closeRequest.getQuantity();
            String type = closeRequest.isBuy() ? context.getString(R.string.buy_title)
                    .toUpperCase()
                    : context.getString(R.string.sell_title)
                    .toUpperCase();
            // Market orders show the lowercased market-price text instead of a number; limit
            // orders show the limit via formatAmountFull.
            String priceStr = (isMarket)
                    ? context.getString(R.string.market_price)
                    .toLowerCase()
                    : MarketFormatUtils.formatAmountFull(price, false, false, 8, 2);

            String component1 = type;
            // The absolute quantity goes through a 10-place BigDecimal before amountFormat
            // truncates it, e.g. 0.5 shows as "0.50" and 2 as "2.00".
            String component2 = amountFormat.format(new BigDecimal(Math.abs(size)).setScale(10, RoundingMode.HALF_DOWN)) + " " + context.getString(R.string.contracts).toLowerCase();
            String component3 = context.getString(R.string.of)
                    .toLowerCase();
            String symbol = position.getSymbol();
            ExchangeInfoItem info;
            // Prefers "base/quote" from the market info over the raw position symbol when info
            // exists.
            if ((info = position.getInfoItem()) != null) {
                symbol = info.getBaseAsset() + "/" + info.getQuoteAsset();
            }
            String component4 = symbol;
            String component5 = context.getString(R.string.at)
                    .toLowerCase();;
            String component6 = priceStr;
            String component7 = "?";
            // Parts are joined by single spaces with the question mark attached to the price:
            // "<type> <amount> <contracts> <of> <symbol> <at> <price>?".
            String message = component1 + " " + component2 + " " + component3 + " " + component4 + " " + component5 + " " + component6 + component7;
            view.showConfirmationDialog(title, message);
        }
    }

    /**
     * A paused countdown restarts from the full six seconds, not from where onStop stopped it.
     */
    public void onStart() {
        if (countdownPaused) {
            countdownPaused = false;
            startCountdown();
        }
    }

    /**
     * Blocked only when broker mode is on and the broker is not logged in; outside broker mode the
     * request is always sent.
     */
    public void submitClose() {
        boolean logged = userSession.isBrokerMode();
        boolean isPremium = userSession.isBrokerLoggedIn();
        if (logged && !isPremium) {
            showNotLoggedIn();
            return;
        }
        view.showLoading();
        brokerService.closePosition(closeRequest, new ClosePositionCallback() {
            @Override
            public void onResult(ClosePositionResponse response, GenericError error) {
                // Acts only when a view exists and the inherited loading flag is false; then shows
                // the error's message, or the success text when error is null.
                if ((view != null) && !ClosePositionFormattedPresenter.this.loading) {
                    view.hideLoading();
                    if (error != null) {
                        String message = error.getErrorMessage();
                        view.showError(message);
                    } else {
                        String message = context.getString(R.string.close_position_order_ok);
                        view.showSuccess(message);
                    }
                }
            }

            @Override
            public void onBrokerResult(BrokerTradeResult result) {
                view.hideLoading();
                view.showResultPanel();
                view.showTradeResult(result);

                // start the countdown that reloads the view when it finishes
                if (result.isCompleted()) {
                    startCountdown();
                }
            }
        });
    }

    /**
     * Non-numeric input is ignored and leaves the request unchanged; otherwise the price is
     * snapped to the tick, cut to the price decimals and passed to roundLastDigitUp.
     */
    public void onPriceChanged(String newPrice) {
        if (MarketFormatUtils.isNumeric(newPrice)) {
            double newPriceValue = Double.parseDouble(newPrice);
            try {
                ExchangeInfoItem info = this.position.getInfoItem();
                if (info != null) {
                    // The step keeps its fraction, so steps such as 0.5 are applied exactly.
                    double priceStep = info.getTickSize();
                    if (priceStep > 0) {
                        // truncate to a multiple of the price step
                        BigDecimal priceStepDec = new BigDecimal(priceStep).setScale(10, RoundingMode.HALF_DOWN);
                        // Example: 101.37 with tick 0.5 gives 101.37/0.5 = 202.74, integral part
                        // 202, times 0.5 = 101.0.
                        newPriceValue = new BigDecimal(newPriceValue).setScale(10, RoundingMode.HALF_DOWN)
                                           .divideToIntegralValue(priceStepDec)
                                           .multiply(priceStepDec)
                                           .doubleValue();
                    }
                    int decimals = info.getPriceDecimals();
                    // Round-trips through a formatted string to limit the value to the market's
                    // price decimals before the final rounding step.
                    newPriceValue = Double.valueOf(MarketFormatUtils.formatAmountDecimals(newPriceValue, decimals));
                    newPriceValue = MarketFormatUtils.roundLastDigitUp(newPriceValue, info.getTickSize(), decimals);
                }
            } catch (Exception e) {
                // Any failure while adjusting is only printed; whatever value newPriceValue holds
                // at that point is still stored below.
                e.printStackTrace();
            }
            closeRequest.setLimit(newPriceValue);
            view.updatePrice(closeRequest);
        }
    }

    /**
     * Sets the amount to a share of the absolute position size, e.g. quantity -2.5 at 25% gives
     * 0.625; on a futures market with lot 0.1 that becomes 6*0.1 = 0.6. Outside futures the raw
     * share is kept without decimal formatting.
     */
    public void applyPercent(int percent) {
        if (closeRequest != null) {
            double size = Math.abs(position.getQuantity()) * percent / 100.0;
            if (MarketFormatUtils.isFuturesMarket(currency)) {
                ExchangeInfoItem info = position.getInfoItem();
                if (info != null) {
                    double lotSize = Double.valueOf(info.getLotSize());
                    if (lotSize > 0) {
                        // truncate to a multiple of the lot size
                        BigDecimal lotSizeDec = new BigDecimal(lotSize).setScale(10, RoundingMode.HALF_DOWN);
                        size = new BigDecimal(size).setScale(10, RoundingMode.HALF_DOWN)
                                       .divideToIntegralValue(lotSizeDec)
                                       .multiply(lotSizeDec)
                                       .doubleValue();
                    }
                }
            }
            closeRequest.setQuantity(size);
            view.updateAmount(closeRequest);
        }
    }

    /**
     * Expects a numeric string: Double.parseDouble throws NumberFormatException otherwise, and
     * nothing here catches it.
     */
    public void onAmountChanged(String newAmount) {
        double newAmountValue = Double.parseDouble(newAmount);
        double limit = Math.abs(position.getQuantity());
        // The raw input is checked against the absolute position size before any formatting; on
        // rejection the field is redrawn from the request, which still holds the previous amount.
        if (newAmountValue > limit) {
            // reset the input
            view.updateAmount(closeRequest);
            String message = context.getString(R.string.invalid_amount_error);
            view.showMessage(message);
            return;
        }
        ExchangeInfoItem info = position.getInfoItem();
        if (info != null) {
            // Decimal formatting comes first, then lot truncation on futures, e.g. 0.37 with lot
            // 0.1 becomes 0.3.
            newAmountValue = Double.valueOf(MarketFormatUtils.formatAmountDecimals(newAmountValue, info.getAmountDecimals()));
            if (MarketFormatUtils.isFuturesMarket(currency)) {
                double lotSize = Double.valueOf(info.getLotSize());
                if (lotSize > 0) {
                    // truncate to a multiple of the lot size
                    BigDecimal lotSizeDec = new BigDecimal(lotSize).setScale(10, RoundingMode.HALF_DOWN);
                    newAmountValue = new BigDecimal(newAmountValue).setScale(10, RoundingMode.HALF_DOWN)
                              .divideToIntegralValue(lotSizeDec)
                              .multiply(lotSizeDec)
                              .doubleValue();
                }
            }
        }
        closeRequest.setQuantity(newAmountValue);
        view.updateAmount(closeRequest);
    }

    public void onConfirm() {
        submitClose();
    }

    public void onDismiss() {
        closeScreen();
    }

    public void onCloseClicked() {
        prepareConfirmation();
    }

    /**
     * countdownPaused must be captured before cancelCountdown nulls the timer, otherwise it would
     * always be false.
     */
    public void onStop() {
        countdownPaused = countdownTimer != null;
        cancelCountdown();
        brokerService.dispose();
    }

    /**
     * Clears the interactor's cached position, then finishes the host activity.
     */
    public void closeScreen() {
        brokerService.clearPositionCache();
        Intent returnIntent = new Intent();
        host.finish();
    }

    public void onNavigateUp() {
        closeScreen();
    }

    /**
     * Stops the countdown without setting countdownPaused, so onStart will not restart it.
     */
    public void onTimerCancelled() {
        cancelCountdown();
        view.onCountdownCancelled();
    }

    public void onReloadRequested() {
        view.reload();
    }

    public void onResume() {
    }

    public void onRetry() {
        view.reload();
    }

    /**
     * Only switches and notifies the view when the type actually changes (case-insensitive), so
     * re-selecting the current type does nothing.
     */
    public void selectLimitType() {
        if (closeRequest != null && !closeRequest.getOrderType().equalsIgnoreCase("Limit")) {
            closeRequest.setOrderType("Limit");
            view.updateOrderType(closeRequest);
        }
    }

    public void selectMarketType() {
        if (closeRequest != null && !closeRequest.getOrderType().equalsIgnoreCase("Market")) {
            closeRequest.setOrderType("Market");
            view.updateOrderType(closeRequest);
        }
    }

    /**
     * The preset buttons all go through applyPercent, so they share its lot-size truncation.
     */
    public void selectFullAmount() {
        applyPercent(100);
    }

    public void select25Percent() {
        applyPercent(25);
    }

    public void select50Percent() {
        applyPercent(50);
    }

    public void select75Percent() {
        applyPercent(75);
    }
}
