/*
 * Runs a quick trading bot screen for one market: it watches the ticker, places one limit buy and
 * then one limit sell through the orders interactor, and follows each order until it settles. A
 * one-second price timer calls fetchTicker. Its callback refreshes the shown prices, derives buy
 * and sell prices from the ask and bid multipliers, and launches a sell when the bid crosses the
 * stop-loss or take-profit price set from the buy's fill price. A placed order is polled once at
 * once and then every two seconds while unsettled; pollBuyOrder and pollSellOrder act only when
 * the mapped OrderStatus changes. The settings object persists the user's inputs, the mutable
 * fields hold the run's state, and resetState returns them to their start values together.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.SellOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.view.BotSettingsCallbacks;
import app.callbacks2.BuyOrderCallback;
import app.callbacks2.DoubleCallback;
import app.callbacks2.ErrorOnlyNotifier7;
import app.callbacks2.OrderDetailCallback;
import app.callbacks2.SellOrderCallback;
import app.callbacks2.TickerCallback;
import app.callbacks2.TradeResultCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.common.callbacks.ReadyCallback;
import app.connectivity.ConnectivityMonitor;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/// QUICK BOTS
public class TradingPresenter2 extends BasePresenter {

    /**
     * Ticker timer; startPriceWatch replaces it and stopPriceWatch cancels it and sets it back to
     * null.
     */
    private Timer priceWatchTimer;
    /**
     * This and sellPollTimer are the two-second order status timers. startBuyPolling and
     * startSellPolling cancel any running one first, so each side has at most one timer at a time.
     */
    private Timer buyPollTimer;
    private Timer sellPollTimer;
    /**
     * Set when onStartBot opens the settings dialog and cleared by onDataRefresh; while it is set,
     * further onStartBot calls return at once.
     */
    private boolean busy = false;

    /**
     * US-locale formatter with rounding DOWN and no grouping. Its pattern is rewritten per use by
     * fetchTicker, placeBuyOrder and placeSellOrder, so it truncates to whatever digit count the
     * caller last applied.
     */
    private DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * Fixed pattern with up to eight truncated fraction digits, used to render filled and sell
     * quantities as text.
     */
    private DecimalFormat quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * The decimal separator is forced to '.' below, so strings formatted with these symbols parse
     * back with Double.parseDouble.
     */
    private DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();

    /**
     * Pair of the watched market; empty means no market, which disables actions, blocks
     * onMarketClicked and skips the held-amount fetch in refreshBalance.
     */
    private String currency = "";
    /**
     * Copy of the stored amount, taken by updateBalance for display.
     */
    private double balance = 0d;
    /**
     * While no buy is active, each ticker update sets this to ask times the ask multiplier,
     * truncated to the market's price decimals; placeBuyOrder then snaps it to the price step
     * before sending.
     */
    private double buyPrice = 0d;
    /**
     * Quantity sent with the last buy order.
     */
    private double buyQuantity = 0d;
    /**
     * Held amount from fetchUsdtPrice, set to 0 when that query fails; updateSellAmounts takes the
     * sell-units percent of it.
     */
    private double baseAmount = 0d;
    /**
     * baseAmount times the sell-units percent, truncated to the market's quantity decimals; zero
     * makes placeSellOrder abort with a no-amount message.
     */
    private double sellQuantity = 0d;
    /**
     * Bid times the bid multiplier, set by each ticker update while no sell is active and again
     * right before a stop-loss or take-profit sell.
     */
    private double sellPrice = 0d;
    /**
     * True until the first successful ticker result for a market, which runs the one-time market
     * setup in fetchTicker; resetState sets it back.
     */
    private boolean tickerActive = true;
    /** Set once the screen is closed; late results are then dropped. */
    private boolean detached = false;
    /**
     * Set by invalidateMarket; while set, ticker errors do not invalidate again, and
     * onMarketClicked, refreshBalance and refreshViews treat the market as unusable.
     * startWatchingPair and retryPriceFetch clear it.
     */
    private boolean pendingReset = false;
    /**
     * Lets the first timer tick fetch the ticker even though tickerLoading is still set; the tick
     * clears it afterwards.
     */
    private boolean forceTickerRefresh = false;
    /**
     * Set when a market starts loading and cleared by any ticker result; while set, timer ticks
     * skip fetching unless forceTickerRefresh is on.
     */
    private boolean tickerLoading = false;
    /**
     * False watches the ask, true the bid; a buy fill switches to bid mode and a sell fill back to
     * ask mode.
     */
    private boolean bidMode = false;
    /**
     * This and lastAskPrice hold the previous tick's prices for the trend comparison; 0 means no
     * reference, and both mode switches zero them.
     */
    private double lastBidPrice = 0d;
    private double lastAskPrice = 0d;
    /**
     * True after a successful ticker result; onResume restarts the price timer only when it is
     * set, and onViewPaused stops it only then.
     */
    private boolean tickerLoaded = false;
    /**
     * Available balance from refreshState's query; onAmountChanged rejects amounts above it.
     */
    private double marketMaxPrice = 0d;
    /**
     * Selected pair symbol from the spinner, also saved in settings; every exchange call passes it
     * together with currency.
     */
    private String symbol = "";
    /**
     * Current spinner text, "OFF" or "ON", kept in step with settings by refreshSpinners; a toggle
     * to the same text is ignored.
     */
    private String stopLossState = "OFF";
    private String takeProfitState = "OFF";
    /**
     * Response of the last buy placement; its uuid is what pollBuyOrder and cancelBuyOrder use,
     * and null means no buy to poll or cancel.
     */
    private BuyOrderResponse buyOrder = null;
    private SellOrderResponse sellOrder = null;
    /**
     * Price actually sent with the buy; the ticker shows it in the buy field while the buy status
     * is active.
     */
    private double placedBuyPrice = 0d;
    /**
     * Fill price of the buy, set when pollBuyOrder sees FILLED; base for the stop-loss and
     * take-profit prices and for the profit percent.
     */
    private double entryPrice = 0d;
    private boolean buyFilled = false;
    /**
     * Price actually sent with the sell; shown in the sell field while the sell status is active.
     */
    private double placedSellPrice = 0d;
    /**
     * Fill price reported when pollSellOrder sees FILLED.
     */
    private double filledSellPrice = 0d;
    private boolean sellFilled = false;
    /**
     * Set by stopAndReset and cleared by startWatchingPair; ticker and poll callbacks return early
     * while it is set, so results that arrive after a reset change nothing.
     */
    private boolean isStopped = false;
    /**
     * Zero disables the stop-loss check in fetchTicker, because the trigger also requires a price
     * above 0; takeProfitPrice below follows the same rule.
     */
    private double stopLossPrice = 0d;
    private double takeProfitPrice = 0d;
    /**
     * True from sell placement until the sell fails or is canceled, or until resetState; while
     * set, fetchTicker skips the stop-loss and take-profit checks and onResume and onDataRefresh
     * skip the balance refresh.
     */
    private boolean sellPlaced = false;
    /**
     * This and takeProfitActive mark the current sell as launched by a trigger, so every sell
     * message for it gets the matching prefix.
     */
    private boolean stopLossActive = false;
    private boolean takeProfitActive = false;
    /**
     * This and takeProfitTriggered latch once a trigger has launched a sell, so each fires at most
     * once until resetState clears them.
     */
    private boolean stopLossTriggered = false;
    private boolean takeProfitTriggered = false;
    /**
     * Last status acted on by pollBuyOrder; a poll reacts only when the new status differs, and
     * fetchTicker shows placedBuyPrice for every status except NOT_PLACED, CANCELED,
     * PARTIALLY_FILLED_CANCELED and ERROR.
     */
    private OrderStatus buyStatus = OrderStatus.NOT_PLACED;
    private OrderStatus sellStatus = OrderStatus.NOT_PLACED;
    /**
     * Checked by the poll timer task and by the poll callback; clearing it makes ticks and
     * responses already under way take no action.
     */
    private boolean buyPolling = false;
    private boolean sellPolling = false;
    private String orderType = "NONE";
    /**
     * Last accepted leverage; restores the field when input fails validation and picks the option
     * to highlight.
     */
    private double leverageValue = 0d;
    private String leverageText = "";

    private BotSettingsCallbacks view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;
    /**
     * Serves tickers, balances, order placement, detail and cancel requests, and the market's
     * price step, decimals and precision.
     */
    private OrdersInteractor exchangeApi;
    /**
     * Persists the user's settings and account state; fetchTicker reads the multipliers and
     * trigger switches on every tick, so edits apply from the next update.
     */
    private BillingController settings;
    /**
     * Supplies the leverage options and sends leverage changes.
     */
    private OrdersInteractor2 leverageApi;

    /**
     * Pair symbols copied from settings at construction; spinner positions index into this list.
     */
    private ArrayList pairs;
    /**
     * Index 0 is "OFF" and index 1 is "ON", matching the selection indexes that refreshSpinners
     * derives from settings; takeProfitOptions uses the same order.
     */
    private ArrayList stopLossOptions;
    private ArrayList takeProfitOptions;
    private ArrayList pendingBuys;
    private ArrayList pendingSells;
    /**
     * Filled by loadLeverageOptions; validateLeverage treats its last entry as the maximum
     * leverage.
     */
    private ArrayList leverageOptions;
    /**
     * Sent unchanged with every buy and sell order.
     */
    private HashMap orderParams;

    /**
     * Builds the three interactors on the main and io schedulers, sets up the formatters and fills
     * the option lists; no request is made here.
     */
    public TradingPresenter2(BotSettingsCallbacks view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        exchangeApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        leverageApi = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        // Must happen before any formatter uses these symbols, since parsing the output back
        // relies on the '.' separator.
        formatSymbols.setDecimalSeparator('.');
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.setDecimalFormatSymbols(formatSymbols);
        priceFormat.setGroupingUsed(false);

        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        // With rounding DOWN, 0.123456789 renders as "0.12345678" and 5.0 as "5".
        quantityFormat.applyPattern("#######0.########");

        // Filled element by element into a fresh list that the spinner indexes refer to.
        pairs = new ArrayList();
        ArrayList currencySymbols = settings.getPairs();
        for(String s : (ArrayList<String>) currencySymbols) {
            pairs.add(s);
        }

        // Order matters: refreshSpinners selects index 1 for enabled and 0 for disabled.
        stopLossOptions = new ArrayList<String>();
        stopLossOptions.add("OFF");
        stopLossOptions.add("ON");

        takeProfitOptions = new ArrayList<String>();
        takeProfitOptions.add("OFF");
        takeProfitOptions.add("ON");

        pendingBuys = new ArrayList();
        pendingSells = new ArrayList();
        leverageOptions = new ArrayList<String>();

        orderParams = new HashMap();
        orderParams.put("TRADING_MODE", "EXCHANGE");
    }

    /**
     * Pushes all stored settings to the view, then loads the available balance for symbol and
     * currency; on success that value becomes marketMaxPrice, the upper bound onAmountChanged
     * checks.
     */
    public void refreshState() {
        // The stop-loss and take-profit switches go to the view as 1 or 0, the same numbers used
        // as spinner indexes.
        view.showSettings(settings.getAskMultiplier(), settings.getBalance(), settings.getBidMultiplier(), settings.getSellUnitsPercent(), settings.isStopLossEnabled() ? 1 : 0, settings.getStopLossPercent(), settings.isTakeProfitEnabled() ? 1 : 0, settings.getTakeProfitPercent(), settings.isMarginEnabled(), settings.isAutoSellEnabled());
        DoubleCallback callback = new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                // On error marketMaxPrice keeps its previous value, so the amount check keeps
                // using the old bound.
                if(error == null) {
                    marketMaxPrice = value;
                    view.showAvailableBalance(symbol, marketMaxPrice);
                }
            }
        };
        exchangeApi.loadBalance(symbol, currency, callback);
    }

    /**
     * Does nothing while the settings dialog is open; onDataRefresh performs the same refresh when
     * the dialog is dismissed.
     */
    public void onResume() {
        if (!view.isSettingsDialogVisible()) {
            updateMultiplierLabels();
            // Once a sell is placed, the stored amount and held amount are not re-read here.
            if (!sellPlaced) {
                refreshBalance();
            }
            updateSellAmounts();
            updateStopLossTargets();
            // The price timer resumes only for a market whose ticker already loaded; a new market
            // starts it through startWatchingPair.
            if (tickerLoaded) {
                startPriceWatch(currency);
            }
            refreshSpinners();
        }
    }

    /**
     * Finds the symbol's index in pairs by case-insensitive match; with no match the loop ends at
     * pairs.size() and the index falls back to 0. Example: pairs [A, B] and symbol "b" give 1;
     * symbol "C" gives 2, reset to 0.
     */
    private void refreshSpinners() {
        int selectedPair = 0;
        for(String s : (ArrayList<String>) pairs) {
            if(s.equalsIgnoreCase(symbol)) {
                break;
            }
            selectedPair += 1;
        }
        if(selectedPair >= pairs.size()) {
            selectedPair = 0;
        }

        // Also syncs stopLossState and takeProfitState with settings, so a later toggle to the
        // option already shown is ignored by the toggle handlers.
        int selectedStopLoss;
        if (settings.isStopLossEnabled()) {
            selectedStopLoss = 1;
            stopLossState = "ON";
        } else {
            selectedStopLoss = 0;
            stopLossState = "OFF";
        }

        int selectedTakeProfit;
        if (settings.isTakeProfitEnabled()) {
            selectedTakeProfit = 1;
            takeProfitState = "ON";
        } else {
            selectedTakeProfit = 0;
            takeProfitState = "OFF";
        }

        view.setSpinners(pairs, selectedPair, stopLossOptions, selectedStopLoss, takeProfitOptions, selectedTakeProfit);

        // Ends by pushing the settings to the view and reloading the available balance.
        refreshState();
    }

    public void openSettingsScreen() {
        activity.openTradingSection();
    }

    /**
     * Stops only the ticker timer; order poll timers keep running.
     */
    public void onViewPaused() {
        if (tickerLoaded) {
            stopPriceWatch();
        }
    }

    /**
     * Sets detached first so a leverage result arriving later is ignored, then cancels all three
     * timers, clears cached settings and disposes the orders interactor.
     */
    public void onScreenClosed() {
        detached = true;
        stopPriceWatch();
        stopBuyPolling();
        stopSellPolling();
        settings.clearCachedSettings();
        exchangeApi.dispose();
    }

    /**
     * A reselect of the same pair, ignoring case, returns at once. A new pair is saved, the stored
     * amount is zeroed and the whole run is stopped and reset.
     */
    public void onPairSelected(int id) {
        String pair = (String) pairs.get(id);
        if (pair.equalsIgnoreCase(symbol)) {
            return;
        }
        symbol = pair;
        settings.setSymbol(pair);
        settings.setAmount(0d);

        // stopAndReset finishes asynchronously: its resetState runs 100 ms later, after
        // refreshSpinners and showSymbol below.
        stopAndReset();
        refreshSpinners();

        view.showSymbol(symbol);
    }

    /**
     * id indexes stopLossOptions. Only a real change updates the view and persists the switch; the
     * stop-loss price is recomputed later by updateStopLossTargets or by a buy fill.
     */
    public void onStopLossToggled(int id) {
        String option = (String) stopLossOptions.get(id);
        if (stopLossState.equalsIgnoreCase(option)) {
            return;
        }
        stopLossState = option;
        boolean enabled;
        if(option.equalsIgnoreCase("OFF")) {
            view.showStopLossOff();
            enabled = false;
        } else {
            view.showStopLossOn();
            enabled = true;
        }
        settings.setStopLossEnabled(enabled);
    }

    /**
     * Same rules as onStopLossToggled, applied to take profit.
     */
    public void onTakeProfitToggled(int id) {
        String option = (String) takeProfitOptions.get(id);
        if (takeProfitState.equalsIgnoreCase(option)) {
            return;
        }
        takeProfitState = option;
        boolean enabled;
        if(option.equalsIgnoreCase("OFF")) {
            view.showTakeProfitOff();
            enabled = false;
        } else {
            view.showTakeProfitOn();
            enabled = true;
        }
        settings.setTakeProfitEnabled(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        settings.setRefreshEnabled(enabled);
    }

    public void setDisplayEnabled(boolean enabled) {
        settings.setDisplayEnabled(enabled);
    }

    /**
     * Checks in order the session lock, configured API keys, then both trade and read permissions;
     * only when all pass does it show the waiting text and call placeBuyOrder with the current
     * buyPrice.
     */
    public void onBuyClicked() {
        if (settings.isSessionLocked()) {
            view.showSessionLocked();
            return;
        }
        if (settings.isApiKeysConfigured()) {
            if (settings.hasTradePermission() && settings.hasReadPermission()) {
                String buyWaitMsg = context.getString(R.string.creating_order_ellipsis);
                view.showBuyMessage(buyWaitMsg, false);
                placeBuyOrder();
            } else {
                view.showApiPermissionsError();
            }
        } else {
            view.showApiKeysRequired();
        }
    }

    /**
     * Same gate as onBuyClicked, leading to placeSellOrder with the current sellPrice and
     * sellQuantity.
     */
    public void onSellClicked() {
        if (settings.isSessionLocked()) {
            view.showSessionLocked();
            return;
        }
        if (settings.isApiKeysConfigured()) {
            if (settings.hasTradePermission() && settings.hasReadPermission()) {
                String sellWaitMsg = context.getString(R.string.creating_order_ellipsis);
                view.showSellMessage(sellWaitMsg, false);
                placeSellOrder();
            } else {
                view.showApiPermissionsError();
            }
        } else {
            view.showApiKeysRequired();
        }
    }

    public void cancelBuyOrderNow() {
        cancelBuyOrder(false);
    }

    public void cancelSellOrderNow() {
        cancelSellOrder(false);
    }

    /**
     * Does nothing without a buy order. The uuid is marked cancelled in settings before the
     * request. With silent set, as stopAndReset uses it, the callback ignores the result entirely
     * and the delayed resetState clears the buy state instead.
     */
    public void cancelBuyOrder(final boolean silent) {
        if (buyOrder != null) {
            // Silent cancellations leave the UI untouched
            if (!silent) {
                hideLoading();
                String cancelOrdersMsg = context.getString(R.string.canceling_buy_order_ellipsis);
                view.showBuyMessage(cancelOrdersMsg, true);
            }

            // Marked before the cancel request, whatever its result.
            settings.markOrderCancelled(buyOrder.getUuid());

            // true selects the buy side here and in loadOrderDetail; cancelSellOrder passes false.
            exchangeApi.cancelOrderWithCallback(symbol, currency, buyOrder.getUuid(), true, new TradeResultCallback() {
                @Override
                public void onError(GenericError error) {
                    if (!silent && view != null) {
                        // A null error means the cancel was accepted: polling stops and the buy
                        // fields return to their NOT_PLACED values.
                        if (error == null) {
                            stopBuyPolling();
                            resetBuyView();
                            buyOrder = null;
                            buyFilled = false;
                            placedBuyPrice = 0d;
                            entryPrice = 0d;
                            buyStatus = OrderStatus.NOT_PLACED;
                            view.hideBuyOrderStatus();
                            String orderCancelledMsg = context.getString(R.string.order_not_filled_and_canceled);
                            view.showBuyMessage(orderCancelledMsg, true);
                        } else if (buyOrder != null) {
                            // Confirm the order state with the exchange
                            exchangeApi.loadOrderDetail(symbol, currency, buyOrder.getUuid(), true, "EXCHANGE", new OrderDetailCallback() {
                                @Override
                                public void onResult(OrderDetailResponse orderDetail, GenericError orderError) {
                                    // A detail reporting the order as canceled counts as success;
                                    // an order still open, or no detail at all, puts the panel
                                    // back to waiting and offers a retry.
                                    if (orderDetail != null) {
                                        if (orderDetail.isCanceled()) {
                                            stopBuyPolling();
                                            resetBuyView();
                                            buyOrder = null;
                                            buyFilled = false;
                                            placedBuyPrice = 0d;
                                            entryPrice = 0d;
                                            buyStatus = OrderStatus.NOT_PLACED;
                                            view.hideBuyOrderStatus();
                                            String orderCanceledMsg = context.getString(R.string.order_canceled_price_low);
                                            view.showBuyMessage(orderCanceledMsg, true);
                                        } else {
                                            restoreBuyState();
                                            String errorMsg = context.getString(R.string.order_could_not_cancel_error);
                                            // The cancel failure text goes to the buy message
                                            // area.
                                            view.showBuyMessage(errorMsg, true);
                                            view.showCancelRetry();
                                        }
                                    } else {
                                        restoreBuyState();
                                        String errorMsg = context.getString(R.string.order_could_not_cancel_error);
                                        view.showBuyMessage(errorMsg, true);
                                        view.showCancelRetry();
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onTradeResult(BrokerTradeResult result) {
                }
            });
        }
    }

    /**
     * Mirrors cancelBuyOrder for the sell order; a confirmed cancel also reloads the balance and
     * clears sellPlaced, which re-enables the trigger checks in fetchTicker, each still blocked if
     * it has already fired.
     */
    public void cancelSellOrder(final boolean silent) {
        if (sellOrder != null) {
            // Silent cancellations leave the UI untouched
            if (!silent) {
                resetSellMessage();
                String cancelOrdersMsg = context.getString(R.string.canceling_sell_order_ellipsis);
                view.showSellMessage(cancelOrdersMsg, true);
            }

            settings.markOrderCancelled(sellOrder.getUuid());

            // false selects the sell side.
            exchangeApi.cancelOrderWithCallback(symbol, currency, sellOrder.getUuid(), false, new TradeResultCallback() {
                @Override
                public void onError(GenericError error) {
                    if (!silent && view != null) {
                        // Accepted cancel: polling stops, the balance is reloaded and the sell
                        // fields return to their NOT_PLACED values.
                        if (error == null) {
                            stopSellPolling();
                            refreshBalance();
                            resetSellView();

                            sellOrder = null;
                            sellPlaced = false;
                            sellFilled = false;
                            placedSellPrice = 0d;
                            filledSellPrice = 0d;
                            sellStatus = OrderStatus.NOT_PLACED;
                            stopLossActive = false;
                            takeProfitActive = false;
                            sellPolling = false;

                            String orderCancelledMsgHighNotFilled = context.getString(R.string.order_high_not_filled_and_canceled);
                            view.showSellMessage(orderCancelledMsgHighNotFilled, true);
                        } else if (sellOrder != null) {
                            // Confirm the order state with the exchange
                            exchangeApi.loadOrderDetail(symbol, currency, sellOrder.getUuid(), false, "EXCHANGE", new OrderDetailCallback() {
                                @Override
                                public void onResult(OrderDetailResponse orderDetail, GenericError orderError) {
                                    // Same confirmation step as for the buy: canceled means
                                    // success, anything else keeps waiting and offers a retry.
                                    if (orderDetail != null) {
                                        if (orderDetail.isCanceled()) {
                                            stopSellPolling();
                                            refreshBalance();
                                            resetSellView();

                                            sellOrder = null;
                                            sellPlaced = false;
                                            sellFilled = false;
                                            placedSellPrice = 0d;
                                            filledSellPrice = 0d;
                                            sellStatus = OrderStatus.NOT_PLACED;

                                            String orderCancelledMsgHighNotFilled = context.getString(R.string.order_high_not_filled_and_canceled);
                                            view.showSellMessage(orderCancelledMsgHighNotFilled, true);
                                        } else {
                                            restoreSellState();
                                            String errorMsg = context.getString(R.string.order_could_not_cancel_error);
                                            view.showSellMessage(errorMsg, true);
                                            view.showCancelRetry();
                                        }
                                    } else {
                                        restoreSellState();
                                        String errorMsg = context.getString(R.string.order_could_not_cancel_error);
                                        view.showSellMessage(errorMsg, true);
                                        view.showCancelRetry();
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onTradeResult(BrokerTradeResult result) {
                }
            });
        }
    }

    public void openPumpGuide() {
        AnalyticsEvents.logSimpleEvent(context, "pump_guide");
        Navigator.openPumpConfigTutorial(activity);
    }

    /**
     * Opens the market screen only for a set currency with no reset pending; otherwise asks the
     * user to choose a market.
     */
    public void onMarketClicked() {
        if (currency != null && !currency.isEmpty() && !pendingReset) {
            Navigator.openJalneBex(activity, currency, symbol);
        } else {
            view.showSelectMarketFirst();
        }
    }

    /**
     * Opens the settings dialog at most once; busy stays set until onDataRefresh, so repeated taps
     * do nothing meanwhile. Without keys or permissions busy is not set, so the next tap checks
     * again.
     */
    public void onStartBot() {
        if (busy) {
            return;
        }
        if (settings.isApiKeysConfigured()) {
            if (settings.hasTradePermission() && settings.hasReadPermission()) {
                refreshState();
                view.showSettingsDialog();
                busy = true;
                return;
            }
            view.showApiPermissionsError();
            return;
        }
        view.showApiKeysRequired();
    }

    public void onResetRequested() {
        stopAndReset();
    }

    /**
     * Starts a market: marks the ticker as loading, clears pendingReset and isStopped, and sets
     * forceTickerRefresh so the timer's first tick, which runs at once, fetches despite
     * tickerLoading.
     */
    public void startWatchingPair(String pair) {
        view.showTickerLoading();
        tickerLoading = true;
        pendingReset = false;
        forceTickerRefresh = true;
        isStopped = false;
        startPriceWatch(pair);
        view.onTickerStarted();
    }

    /**
     * Each call returns a new formatter with rounding DOWN, '.' as separator and no grouping, so
     * callers don't share pattern state.
     */
    private DecimalFormat leverageFormat() {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);
        return df;
    }

    /**
     * Builds the option label for a value and selects the first option equal to it, ignoring case:
     * 0 maps to "CR.", anything else to its two-decimal text plus "x". Example: 5 becomes 5.00,
     * formatted "5", giving "5x"; 2.5 gives "2.5x". With no match the selection stays as it was.
     */
    private void highlightLeverage(double value) {
        if(leverageOptions != null) {

            String leverageString;

            if(value == 0d) {
                leverageString = "CR.";
            } else {
                DecimalFormat df = leverageFormat();
                // new BigDecimal(double) keeps the exact binary value, so scaling to two decimals
                // with HALF_DOWN gives the nearest two-decimal value, e.g. 2.4999999 becomes 2.50.
                BigDecimal bd = new BigDecimal(value);
                bd = bd.setScale(2, RoundingMode.HALF_DOWN);
                leverageString = df.format(bd) + "x";
            }

            int i = 0;
            for(String option : (ArrayList<String>) leverageOptions) {
                if(option.equalsIgnoreCase(leverageString)) {
                    view.selectLeverageOption(i);
                    return;
                }
                i += 1;
            }
        }
    }

    /**
     * Turns the chosen option back into a number string for the field: "CR." becomes "0" and every
     * "x" is removed, so "10x" gives "10". An id past the end of the list is ignored.
     */
    public void onLeverageSelected(int id) {
        if(leverageOptions != null && leverageOptions.size() > id) {
            String newTradingMode = (String) leverageOptions.get(id);

            if (newTradingMode.equalsIgnoreCase("CR.")) {
                newTradingMode = "0";
            } else {
                newTradingMode = newTradingMode.replace("x", "");
            }

            view.showLeverageValue(newTradingMode);
        }
    }

    /**
     * The value is first truncated to two decimals, then re-rendered with a fresh format at scale 2.
     * On a parse failure the raw text goes to validation, and leverage stays 0.
     */
    public void onLeverageChanged(String leverageString) {
        try {
            double leverage = 0d;

            try {
                // A parse failure jumps past the formatting, leaving the field as typed.
                leverage = Double.parseDouble(leverageString);

                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                df.setRoundingMode(RoundingMode.DOWN);
                // Pattern "0.##" with rounding DOWN truncates, e.g. 3.789 becomes "3.78", which is
                // then parsed back.
                df.applyPattern("0.##");
                leverageString = df.format(leverage);
                leverage = Double.parseDouble(leverageString);

                // Rendered again at scale 2 with the default pattern, so 3.78 shows as "3.78" and
                // 4.0 as "4".
                df = leverageFormat();
                BigDecimal bd = new BigDecimal(leverage);
                bd = bd.setScale(2, RoundingMode.HALF_DOWN);
                leverageString = df.format(bd);

                view.showLeverageValue(leverageString);
            } catch (NumberFormatException ex) {}

            // Only valid input updates the highlight and leverageValue; invalid input puts the
            // last accepted leverageValue back in the field.
            if(validateLeverage(leverageString)) {
                view.clearLeverageError();

                highlightLeverage(leverage);
                leverageValue = Double.valueOf(leverageString);
            } else {
                DecimalFormat df = leverageFormat();
                BigDecimal bd = new BigDecimal(leverageValue);
                bd = bd.setScale(2, RoundingMode.HALF_DOWN);
                leverageString = df.format(bd);
                view.showLeverageValue(leverageString);
            }
        } catch (Exception ex) {
            // Nothing to do
        }
    }

    /**
     * Empty text shows the "enter a value" error. The maximum is the last option with "x" removed,
     * read only when there are at least two options; if none can be read, any non-empty text
     * passes unparsed. Otherwise [0, max] passes, above max shows the maximum error, and
     * unparsable text shows the "enter a value" error. Every other case returns false.
     */
    private boolean validateLeverage(String value) {
        if(value != null) {
            if (value.isEmpty()) {
                String message = context.getString(R.string.introduce_leverage_value_error_text);
                view.showLeverageError(message);
                return false;
            }
            try {
                double maxLeverage = 0d;
                double currentLeverage = 0d;
                try {
                    if(leverageOptions != null && leverageOptions.size() > 1) {
                        // Example: options ["CR.", "1x", "5x"] give a maximum of 5.
                        maxLeverage = Double.valueOf(((String)leverageOptions.get(leverageOptions.size() - 1)).replace("x", ""));
                    }
                } catch (Exception ignored) {}

                // A maximum of 0, whether none was read or the last option parses to 0, accepts
                // any value.
                if(maxLeverage == 0) {
                    return true;
                }
                currentLeverage = Double.valueOf(value);

                if(currentLeverage >= 0 && currentLeverage <= maxLeverage) {
                    return true;
                } else if(currentLeverage > maxLeverage) {
                    try {
                        String message = String.format(context.getString(R.string.max_leverage_value_error_text), maxLeverage);
                        view.showLeverageError(message);
                    } catch (NumberFormatException ignored) {

                    }
                }
            } catch (NumberFormatException ignored) {
                view.showLeverageError(context.getString(R.string.introduce_leverage_value_error_text));
            }
        }
        return false;
    }

    /**
     * Rejects null, unparsable or non-positive text and puts getBidMultiplier back in the field.
     * Accepted text is truncated to three decimals, e.g. "1.0049" becomes 1.004, then stored with
     * setSellMultiplier and shown.
     */
    public void onSellMultiplierChanged(String value) {
        if (!isPositiveSellMultiplier(value)) {
            String sellMultiplierErrorMsg = context.getString(R.string.invalid_sell_multiplier_error);
            view.showSettingsError(sellMultiplierErrorMsg);
            view.showSellMultiplier(settings.getBidMultiplier());
            return;
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.applyPattern("0.###");
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String multiplierString = df.format(Double.valueOf(value));
        double sellMultiplier = Double.parseDouble(multiplierString);
        settings.setSellMultiplier(sellMultiplier);
        view.showSellMultiplier(sellMultiplier);
    }

    /**
     * Accepts (0, 100] and truncates to two decimals, e.g. "33.339" becomes 33.33; a rejected
     * value puts the stored percent back.
     */
    public void onSellUnitsPercChanged(String value) {
        if (!isValidSellUnitsPercent(value)) {
            String sellUnitsErrorMsg = context.getString(R.string.invalid_sell_units_perc_error);
            view.showSettingsError(sellUnitsErrorMsg);
            view.showSellUnitsPercent(settings.getSellUnitsPercent());
            return;
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.applyPattern("0.##");
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String sellUnitsString = df.format(Double.valueOf(value));
        double sellUnits = Double.parseDouble(sellUnitsString);
        settings.setSellUnitsPercent(sellUnits);
        view.showSellUnitsPercent(sellUnits);
    }

    /**
     * Accepts (0, 100] with the same two-decimal truncation. A new percent moves the stop-loss
     * price only when updateStopLossTargets runs or a buy fills.
     */
    public void onStopLossPercChanged(String value) {
        if (!isValidStopLossPercent(value)) {
            String stopLossErrorMsg = context.getString(R.string.invalid_stop_loss_perc_error);
            view.showSettingsError(stopLossErrorMsg);
            view.showStopLossPercent(settings.getStopLossPercent());
            return;
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.applyPattern("0.##");
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String stopLossString = df.format(Double.valueOf(value));
        double stopLossPerc = Double.parseDouble(stopLossString);
        settings.setStopLossPercent(stopLossPerc);
        view.showStopLossPercent(stopLossPerc);
    }

    /**
     * Any positive value passes, with no upper bound, truncated to two decimals like the other
     * percents.
     */
    public void onTakeProfitPercChanged(String value) {
        if (!isPositiveTakeProfitPercent(value)) {
            String takeProfitErrorMsg = context.getString(R.string.invalid_take_profit_perc_error);
            view.showSettingsError(takeProfitErrorMsg);
            view.showTakeProfitPercent(settings.getTakeProfitPercent());
            return;
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.applyPattern("0.##");
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String takeProfitString = df.format(Double.valueOf(value));
        double takeProfitPerc = Double.parseDouble(takeProfitString);
        settings.setTakeProfitPercent(takeProfitPerc);
        view.showTakeProfitPercent(takeProfitPerc);
    }

    /**
     * Loads the saved symbol and clears the market, then shows the account as soon as settings are
     * initialized, at once or through the ready callback.
     */
    public void onLoadDone() {
        loadSymbol();

        if(settings.isInitialized()) {
            updateAccountView();
        } else {
            settings.whenInitialized(new ReadyCallback() {
                @Override
                public void onReady() {
                    updateAccountView();
                }
            });
        }
    }

    /**
     * Recomputes target prices from entryPrice for each enabled feature; a disabled one keeps its
     * previous price. Example: entry 200 with 5% stop loss gives 190 and 10% take profit gives
     * 220. Before any fill entryPrice is 0, so the targets are 0 and fetchTicker never triggers.
     */
    private void updateStopLossTargets() {
        boolean stopLossEnabled = settings.isStopLossEnabled();
        if(stopLossEnabled) {
            double stopLossPercent = settings.getStopLossPercent();
            stopLossPrice = entryPrice * (100d - stopLossPercent) / 100d;
        }
        boolean takeProfitEnabled = settings.isTakeProfitEnabled();
        if(takeProfitEnabled) {
            double takeProfitPercent = settings.getTakeProfitPercent();
            takeProfitPrice = entryPrice * (takeProfitPercent + 100d) / 100d;
        }

        // The view gets 0 for a disabled feature instead of its stored percent.
        double stopLossPercent = stopLossEnabled ? settings.getStopLossPercent() : 0d;

        double takeProfitPercent = takeProfitEnabled ? settings.getTakeProfitPercent() : 0d;

        view.showStopLossTakeProfit(stopLossPercent, takeProfitPercent);
    }

    /**
     * Returns the run fields to their start values and the view to the empty state, in ask mode
     * with actions disabled. currency is left as it is: stopAndReset clears it itself, and
     * onMarketChanged calls this right after setting the new one.
     */
    private void resetState() {
        lastBidPrice = 0d;
        lastAskPrice = 0d;
        stopLossPrice = 0d;
        takeProfitPrice = 0d;
        sellPlaced = false;
        stopLossActive = false;
        takeProfitActive = false;
        stopLossTriggered = false;
        takeProfitTriggered = false;
        buyFilled = false;
        buyStatus = OrderStatus.NOT_PLACED;
        placedBuyPrice = 0d;
        entryPrice = 0d;
        sellFilled = false;
        sellStatus = OrderStatus.NOT_PLACED;
        filledSellPrice = 0d;
        sellQuantity = 0d;

        buyOrder = null;
        sellOrder = null;

        // Lets the next successful ticker result run the one-time market setup again.
        tickerActive = true;

        showAskMode();
        view.disableActions();
        updateMultiplierLabels();
        view.clearPriceWarning();
        updateTrendArrow(0d, 0d);
        view.resetBuyOrderInfo();
        view.resetSellOrderInfo();
        resetBuyView();
        resetSellView();
        view.hideBuyOrderStatus();
        view.hideSellOrderStatus();
        view.showBuyMessage(context.getString(R.string.no_buy_orders_created_text), false);
        view.showSellMessage(context.getString(R.string.no_sell_orders_created_text), false);

        // The polling flags are cleared here too, so poll responses still under way return without
        // effect.
        stopBuyPolling();
        stopSellPolling();
        view.onMarketReady();
    }

    /**
     * isStopped is set first, so ticker and poll results arriving from now on return early. Open
     * orders are cancelled only when auto-sell is on, and silently. The view reset runs 100 ms
     * later through a Handler bound to the calling thread's looper.
     */
    private void stopAndReset() {
        isStopped = true;
        stopPriceWatch();
        if (settings.isAutoSellEnabled()) {
            cancelBuyOrder(true);
            cancelSellOrder(true);
        }
        currency = "";
        pendingReset = false;
        sellQuantity = 0d;
        // resetState and clearMarketInput run only after this delay, so code right after the call
        // still sees the old run state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetState();
                view.clearMarketInput();
            }
        }, 100L);
    }

    /**
     * Stops the ticker, resets state and shows the market error, then sets pendingReset, which
     * keeps actions and price fetches blocked until startWatchingPair or retryPriceFetch clears
     * it.
     */
    private void invalidateMarket() {
        stopPriceWatch();
        resetState();
        view.showMarketError();
        pendingReset = true;
        buyFilled = false;
        placedBuyPrice = 0d;
        entryPrice = 0d;
        sellFilled = false;
        placedSellPrice = 0d;
        filledSellPrice = 0d;
        view.hideSellOrderStatus();
    }

    private void hideLoading() {
        view.showBuyIdle();
    }

    /**
     * Clears the flag before cancelling the timer, so a tick already running or a response under
     * way does nothing; with no timer only the flag changes.
     */
    private void stopBuyPolling() {
        buyPolling = false;
        Timer timer = buyPollTimer;
        if (timer != null) {
            timer.cancel();
            buyPollTimer = null;
        }
    }

    private void stopSellPolling() {
        sellPolling = false;
        Timer timer = sellPollTimer;
        if (timer != null) {
            timer.cancel();
            sellPollTimer = null;
        }
    }

    /**
     * Replaces any running sell timer with one that polls at once and then every 2000 ms on the
     * timer's own thread while sellPolling stays set.
     */
    private void startSellPolling() {
        stopSellPolling();
        sellPolling = true;
        sellPollTimer = new Timer();
        sellPollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (sellPolling) {
                    pollSellOrder();
                }
            }
        }, 0L, 2000L);
    }

    /**
     * Same as startSellPolling for the buy order.
     */
    private void startBuyPolling() {
        stopBuyPolling();
        buyPolling = true;
        buyPollTimer = new Timer();
        buyPollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (buyPolling) {
                    pollBuyOrder();
                }
            }
        }, 0L, 2000L);
    }

    /**
     * Requests the buy order's details once and returns at once without an order or uuid. The
     * response maps to OrderStatus: open gives NOT_FILLED or PARTIALLY_FILLED, canceled gives
     * CANCELED or PARTIALLY_FILLED_CANCELED, anything else FILLED. Only a change from buyStatus
     * triggers messages and state changes.
     */
    public void pollBuyOrder() {
        BuyOrderResponse order = buyOrder;
        String orderId = order != null ? order.getUuid() : "";
        if (orderId == null || orderId.isEmpty()) return;

        exchangeApi.loadOrderDetail(symbol, currency, orderId, true, "EXCHANGE", new OrderDetailCallback() {
            @Override
            public void onResult(OrderDetailResponse response, GenericError error) {
                if (response != null) {
                    // Results arriving after a stop or after polling ended are dropped.
                    if (isStopped) {
                        return;
                    }
                    if (!buyPolling) {
                        return;
                    }

                    OrderStatus curStatus;
                    if(response.isOpen()) {
                        if(response.isPartiallyFilled()) {
                            curStatus = OrderStatus.PARTIALLY_FILLED;
                        } else {
                            curStatus = OrderStatus.NOT_FILLED;
                        }
                    } else if(response.isCanceled()) {
                        if(response.isPartiallyFilled()) {
                            curStatus = OrderStatus.PARTIALLY_FILLED_CANCELED;
                        } else {
                            curStatus = OrderStatus.CANCELED;
                        }
                    } else {
                        curStatus = OrderStatus.FILLED;
                    }

                    // Example: NOT_FILLED reported twice in a row shows its message once; the
                    // timer keeps polling in between.
                    if (buyStatus != curStatus) {
                        buyStatus = curStatus;
                        // Filled quantity as text, with up to eight truncated decimals, for the
                        // messages below.
                        String finalQuantity = quantityFormat.format(response.getQuantityFilled());

                        switch(buyStatus) {
                            // Takes the reported price as entryPrice and derives the targets from
                            // it, e.g. a fill at 50 with a 4% stop loss gives 48. Then it switches
                            // to bid mode, refreshes the ticker and the held amount, and ends
                            // polling.
                            case FILLED: {
                                refreshBalance();

                                double finalBuyPrice = response.getPrice();
                                double resultingQuantity = response.getQuantity();

                                entryPrice = finalBuyPrice;
                                buyFilled = true;

                                if (settings.isStopLossEnabled()) {
                                    double stopLossPercent = settings.getStopLossPercent();
                                    stopLossPrice = (100d - stopLossPercent) * finalBuyPrice / 100d;
                                }

                                if (settings.isTakeProfitEnabled()) {
                                    double takeProfitPercent = settings.getTakeProfitPercent();
                                    takeProfitPrice = (takeProfitPercent + 100d) * finalBuyPrice / 100d;
                                }

                                view.showBuyFilled();

                                // the percentage for the new position starts at 0
                                view.showProfitPercent(0d);

                                // Bid mode zeroes the last prices, so the next tick shows no trend
                                // arrow.
                                showBidMode();
                                refreshTicker();
                                String message = context.getString(R.string.order_filled_price_quantity);
                                message = String.format(TradingConstants.LocaleConstants.US_LOCALE, message, MarketFormatUtils.formatFullAmount(finalBuyPrice), MarketFormatUtils.formatByMagnitude(resultingQuantity, finalBuyPrice, false, 8));
                                view.showBuyMessage(message, false);
                                // Reloads the held amount; its callback recomputes the sell
                                // quantity because buyStatus is now FILLED.
                                fetchUsdtPrice(currency);
                                resetBuyView();
                                stopBuyPolling();
                                break;
                            }
                            // Percent filled is (initial - remaining) / initial * 100 truncated to
                            // two decimals, e.g. 10 ordered with 4 remaining gives "60".
                            // startBuyPolling then recreates the timer, which polls again at once.
                            case PARTIALLY_FILLED: {
                                showBidMode();
                                refreshTicker();
                                showPartialBuyMessage();
                                fetchUsdtPrice(currency);
                                double quantityRemaining = response.getQuantityRemaining();
                                double quantityInitial = response.getQuantity();
                                DecimalFormat dff = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                                dff.setRoundingMode(RoundingMode.DOWN);
                                dff.applyPattern("0.##");
                                dff.setDecimalFormatSymbols(formatSymbols);
                                dff.setGroupingUsed(false);
                                String perc = dff.format((quantityInitial - quantityRemaining) / quantityInitial * 100d);
                                String message1 = String.format(context.getString(R.string.order_partially_filled_with_data), finalQuantity, perc);
                                view.showBuyMessage(message1, true);
                                setBuyLoading(false);
                                startBuyPolling();
                                break;
                            }
                            // This is how the first direct poll after placement turns into
                            // periodic polling: startBuyPolling begins the two-second timer.
                            case NOT_FILLED:
                                view.showBuyMessage(String.format(context.getString(R.string.order_low_not_filled_with_data), finalQuantity), true);
                                setBuyLoading(true);
                                startBuyPolling();
                                break;
                            // Both canceled states end polling only while buyOrder is set;
                            // buyOrder itself is kept.
                            case PARTIALLY_FILLED_CANCELED:
                                if (buyOrder != null) {
                                    view.showBuyMessage(context.getString(R.string.order_partially_filled_and_canceled), true);
                                    resetBuyView();
                                    stopBuyPolling();
                                }
                                break;
                            case CANCELED:
                                if (buyOrder != null) {
                                    view.showBuyMessage(context.getString(R.string.order_canceled_price_low), true);
                                    resetBuyView();
                                    stopBuyPolling();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else if (error != null && error.getCode() != null && error.getCode().equalsIgnoreCase("ERROR_CODE_0700")) {
                    // This error code is treated as a still-pending order: it shows the not-filled
                    // text and starts periodic polling.
                    view.showBuyMessage(context.getString(R.string.order_low_not_filled), false);
                    setBuyLoading(true);
                    startBuyPolling();
                } else {
                    // Any other failure sets ERROR, which lets the ticker compute a fresh buy
                    // price again, and maps two known message texts to localized ones.
                    buyStatus = OrderStatus.ERROR;
                    String errorMessage = error.getMessage();
                    String orderInfoErrorMsg;
                    if(errorMessage.equalsIgnoreCase("APIKEY_INVALID")) {
                        orderInfoErrorMsg = context.getString(R.string.invalid_api_keys_error);
                    } else if(errorMessage.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                        orderInfoErrorMsg = context.getString(R.string.min_transaction_50k_sat_error);
                    } else {
                        orderInfoErrorMsg = "Could not get info about the order";
                    }
                    view.showBuyMessage(orderInfoErrorMsg, false);
                    resetBuyView();
                }
            }
        });
    }

    /**
     * The flags are set before placeSellOrder so its messages carry the stop-loss prefix and the
     * trigger cannot fire again on the next tick.
     */
    private void startStopLoss() {
        stopLossActive = true;
        stopLossTriggered = true;
        view.showSellProgress();
        placeSellOrder();
    }

    /**
     * Same as startStopLoss for take profit.
     */
    private void startTakeProfit() {
        takeProfitActive = true;
        takeProfitTriggered = true;
        view.showSellProgress();
        placeSellOrder();
    }

    private void updateAccountView() {
        if (settings.hasSelectedSymbol()) {
            String selectedPairDisplay = settings.getSymbolName();
            view.showAccount(selectedPairDisplay);
        } else {
            view.showNoAccount();
        }
    }

    /**
     * Replaces any running ticker timer with one that ticks at once and then every 1000 ms; a tick
     * fetches only when no load is pending or a refresh is forced, and never while stopped.
     */
    private void startPriceWatch(String pair) {
        stopPriceWatch();
        priceWatchTimer = new Timer();
        priceWatchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if ((!tickerLoading || forceTickerRefresh) && !isStopped) {
                    refreshTicker();
                }
                // The force flag lasts one tick, whether or not that tick fetched.
                if (forceTickerRefresh) {
                    forceTickerRefresh = false;
                }
            }
        }, 0L, 1000L);
    }

    private void stopPriceWatch() {
        Timer timer = priceWatchTimer;
        if (timer != null) {
            timer.cancel();
            priceWatchTimer = null;
        }
    }

    /**
     * Accepts amounts in (0, marketMaxPrice], so a maximum of 0 rejects every amount. The value is
     * truncated to eight decimals for the one symbol compared below and to two for all others,
     * e.g. 0.123456789 becomes 0.12345678 or 0.12.
     */
    public void onAmountChanged(String value) {
        if (!isValidMaxPrice(value)) {
            String baseAmountRangeErrorMsg = String.format(context.getString(R.string.invalid_amount_with_market), symbol);
            view.showSettingsError(baseAmountRangeErrorMsg);
            view.showAmount(settings.getBalance());
            return;
        }

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        if(!symbol.equalsIgnoreCase("BTC")) {
            df.applyPattern("0.##");
        } else {
            df.applyPattern("0.########");
        }
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String priceString = df.format(Double.valueOf(value));
        double amount = Double.parseDouble(priceString);

        settings.setAmount(amount);
        view.showAmount(amount);
    }

    /**
     * Positive values only, truncated to three decimals and stored; a rejected value puts the
     * stored ask multiplier back in the field.
     */
    public void onBuyMultiplierChanged(String value) {
        if (!isPositiveBuyMultiplier(value)) {
            String buyMultiplierErrorMsg = context.getString(R.string.invalid_buy_multiplier_error);
            view.showSettingsError(buyMultiplierErrorMsg);
            view.showBuyMultiplier(settings.getAskMultiplier());
            return;
        }

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);

        df.applyPattern("0.###");
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String multiplierString = df.format(Double.valueOf(value));
        double multiplier = Double.parseDouble(multiplierString);
        settings.setBuyMultiplier(multiplier);
        view.showBuyMultiplier(multiplier);
    }

    /**
     * Always shows progress, then the waiting state when loading or the idle state otherwise.
     */
    private void setBuyLoading(boolean loading) {
        view.showBuyProgress();

        if (loading) {
            view.showBuyWaiting();
        } else {
            view.showBuyIdle();
        }
    }

    private void setSellLoading(boolean loading) {
        view.showSellProgress();

        if (loading) {
            view.showSellWaiting();
        } else {
            view.showSellIdle();
        }
    }

    /**
     * Disables actions while no market is ready: empty currency, a pending reset or a ticker still
     * loading.
     */
    public void refreshViews() {
        view.showMarketLoading();
        view.hideMarketPicker();
        view.updateToolbar();
        view.showCurrency(currency);

        if(currency == null || currency.isEmpty() || pendingReset || tickerLoading) {
            view.disableActions();
        }
    }

    /**
     * Applies new multipliers, sell amount and targets, re-reads the balance unless a sell is
     * placed, hides the settings dialog and clears busy so onStartBot works again.
     */
    public void onDataRefresh() {
        updateMultiplierLabels();
        updateSellAmounts();
        updateStopLossTargets();
        if(!sellPlaced) {
            refreshBalance();
        }
        view.hideSettingsDialog();
        busy = false;
    }

    /**
     * Empty text stops and resets the run. With keys and permissions, text equal to the selected
     * symbol is rejected as a market, a new pair resets state and starts watching it, and the
     * current pair only shows loading unless a reset is pending. Without keys or permissions the
     * input is cleared.
     */
    public void onMarketChanged(String pairCurrency) {
        if (pairCurrency != null && pairCurrency.isEmpty()) {
            stopAndReset();
            return;
        }

        if (settings.isApiKeysConfigured()) {
            if (settings.hasTradePermission() && settings.hasReadPermission()) {
                if (pairCurrency != null) {
                    if(pairCurrency.equalsIgnoreCase(symbol)) {
                        invalidateMarket();
                    } else if (!pairCurrency.equalsIgnoreCase(currency)) {
                        currency = pairCurrency;
                        // resetState runs after currency is set, then the ticker timer restarts
                        // for the new pair.
                        resetState();
                        stopPriceWatch();
                        startWatchingPair(pairCurrency);
                    } else if (pairCurrency.isEmpty()) {
                        invalidateMarket();
                    } else if (!pendingReset) {
                        view.showMarketLoading();
                    }
                }
                view.hideMarketPicker();
                return;
            }
            view.showApiPermissionsError();
            view.clearMarketInput();
            view.hideMarketPicker();
            return;
        }

        view.showApiKeysRequired();
        view.clearMarketInput();
        view.hideMarketPicker();
    }

    public void refreshSummary() {
        view.disableActions();
        view.showSummary();
    }

    /**
     * Shows the stored amount with at least two and up to eight truncated decimals, e.g. 0.5 shows
     * "0.50" and 1.123456789 shows "1.12345678".
     */
    private void updateBalance() {
        balance = settings.getBalance();

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.applyPattern("0.00######");
        df.setDecimalFormatSymbols(formatSymbols);
        df.setGroupingUsed(false);

        String result = df.format(balance);
        view.showBalance(result);
    }

    /**
     * Shows the stored amount and, for a usable market, reloads the held amount.
     */
    private void refreshBalance() {
        updateBalance();
        if (currency != null && !currency.isEmpty() && !pendingReset) {
            fetchUsdtPrice(currency);
        }
    }

    /**
     * Queries a balance for the given pair with a fixed second argument and stores it in
     * baseAmount, or 0 on error.
     */
    private void fetchUsdtPrice(String pair) {
        exchangeApi.loadBalance(pair, "USDT", new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError error) {
                if (view != null) {
                    baseAmount = 0d;
                    if (error == null) {
                        baseAmount = value;
                    }
                    // The sell quantity is recomputed only between a filled buy and a filled sell;
                    // at other times only baseAmount changes.
                    if (buyStatus == OrderStatus.FILLED && sellStatus != OrderStatus.FILLED) {
                        updateSellAmounts();
                    }
                }
            }
        });
    }

    private void refreshTicker() {
        fetchTicker(currency);
    }

    /**
     * All price work happens in the callback. The first successful result for a market runs the
     * setup once, while an error at that point invalidates the market and stops the run. Later
     * results update the trend, the watched price, the profit percent and the buy and sell fields,
     * and check the stop-loss and take-profit triggers.
     */
    private void fetchTicker(String pair) {
        TickerCallback callback = new TickerCallback() {
            @Override
            public void onResult(TickerResponse tickerResponse, GenericError error) {
                if (isStopped) {
                    return;
                }
                // Any result clears tickerLoading, so ordinary timer ticks start fetching.
                tickerLoading = false;
                if (view != null) {
                    if (isStopped) {
                        return;
                    }
                    // First result for this market: an error invalidates it, unless a reset is
                    // already pending, and stops the run.
                    if (tickerActive) {
                        if (error != null) {
                            if (!pendingReset) {
                                invalidateMarket();
                                stopAndReset();
                            }
                            tickerLoaded = false;
                            return;
                        }
                        view.clearPriceWarning();
                        tickerLoaded = true;
                        // Cleared so this setup block runs once per market.
                        tickerActive = false;
                        // Also clears pendingReset and loads the held amount for the new market.
                        retryPriceFetch();
                        String displayName = settings.getDisplayName(currency);
                        view.showMarketName(currency, displayName);
                        view.onMarketReady();
                    }
                    // Errors on later ticks are ignored, leaving the last shown prices in place.
                    if (error != null) {
                        return;
                    }

                    tickerLoaded = true;

                    double bid;
                    double ask;
                    double watchPrice;
                    if ((error == null) && (tickerResponse != null)) {
                        bid = tickerResponse.getBid();
                        ask = tickerResponse.getAsk();
                        if (Double.isNaN(bid) && !Double.isInfinite(bid)) {
                            return;
                        }
                        if (Double.isNaN(ask) && !Double.isInfinite(ask)) {
                            return;
                        }
                        // After a buy fill the bid is watched, otherwise the ask.
                        watchPrice = bidMode ? bid : ask;
                    } else {
                        ask = 0d;
                        bid = 0d;
                        watchPrice = bid;
                    }

                    // stop loss and take profit only trigger while no sell order is placed
                    if (!sellPlaced) {
                        boolean isSL = settings.isStopLossEnabled();
                        boolean isTP = settings.isTakeProfitEnabled();

                        // Fires when the bid falls to or below a nonzero stop-loss price, e.g.
                        // entry 100 with a 5% stop gives 95 and a bid of 94.9 fires. sellPrice is
                        // recomputed from this bid first, since the sell field update below has
                        // not run yet on this tick.
                        if(isSL && !stopLossTriggered && bid <= stopLossPrice && stopLossPrice > 0d) {
                            double bidMultiplier = settings.getBidMultiplier();
                            sellPrice = bidMultiplier * bid;
                            startStopLoss();
                        }
                        // Take profit fires when the bid reaches or passes its nonzero price, e.g.
                        // entry 100 with 10% fires at a bid of 110.
                        if(isTP && !takeProfitTriggered && bid >= takeProfitPrice && takeProfitPrice > 0d) {
                            double bidMultiplier = settings.getBidMultiplier();
                            sellPrice = bidMultiplier * bid;
                            startTakeProfit();
                        }
                    }

                    // A zero watched price shows the no-data marker and skips the rest, so the
                    // last prices are not replaced.
                    if (watchPrice == 0d) {
                        view.showPriceUnavailable(context.getString(R.string.no_data).toUpperCase());
                        return;
                    }

                    double referencePrice = bidMode ? lastBidPrice : lastAskPrice;

                    boolean priceUp;
                    boolean priceChanged;
                    // A zero reference, as on the first tick or after a mode switch, counts as no
                    // change.
                    if (referencePrice != 0d) {
                        if (referencePrice > watchPrice) {
                            priceUp = false;
                            priceChanged = true;
                        } else if (!(referencePrice < watchPrice)) {
                            priceUp = false;
                            priceChanged = false;
                        } else {
                            priceUp = true;
                            priceChanged = true;
                        }
                    } else {
                        priceUp = false;
                        priceChanged = false;
                    }

                    updateTrendArrow(referencePrice, watchPrice);

                    // Stored after the comparison, so the next tick compares against this one.
                    lastAskPrice = ask;
                    lastBidPrice = bid;

                    String watchString = MarketFormatUtils.formatAmountNoGroup(watchPrice, true);
                    view.showCurrentPrice(watchString, priceUp, priceChanged);

                    // % difference of the current bid against the filled buy price
                    if (buyFilled) {
                        // Example: entry 100 with bid 103 shows 3 and bid 97 shows -3; both
                        // branches equal (bid / entry - 1) * 100.
                        if(entryPrice > 0d) {
                            double diffPerc = (lastBidPrice >= entryPrice ? lastBidPrice / entryPrice - 1d
                                    : -(1d - lastBidPrice / entryPrice)) * 100d;
                            view.showProfitPercent(diffPerc);
                        } else {
                            view.hideProfitPercent();
                        }
                    }

                    // BUY FIELD
                    if (buyStatus != null && buyStatus != OrderStatus.NOT_PLACED && buyStatus != OrderStatus.CANCELED && buyStatus != OrderStatus.PARTIALLY_FILLED_CANCELED && buyStatus != OrderStatus.ERROR) {
                        // For PLACING, NOT_FILLED, PARTIALLY_FILLED and FILLED the buy field shows
                        // the price that was sent instead of a fresh one.
                        String entryString = MarketFormatUtils.formatAmountNoGroup(placedBuyPrice, true);
                        view.showBuyPrice(entryString);
                    } else {
                        // Fresh buy price: ask times ask multiplier, truncated to the market's
                        // price decimals, e.g. 0.123456 x 1.01 = 0.12469056, which with 4 decimals
                        // becomes 0.1246.
                        double askMultiplier = settings.getAskMultiplier();
                        buyPrice = askMultiplier * ask;

                        try {
                            int priceDecimals = exchangeApi.getPriceDecimals(symbol, currency, buyPrice);
                            String pattern = "";
                            for (int i = 0; i < priceDecimals; i++) {
                                pattern += "#";
                            }
                            // One '#' per decimal after the point, e.g. 3 decimals give "#.###"
                            // and 0 decimals give "#".
                            pattern = "#" + (!pattern.isEmpty() ? "." + pattern : pattern);
                            priceFormat.applyPattern(pattern);
                            String priceString = priceFormat.format(buyPrice);
                            buyPrice = priceFormat.parse(priceString).doubleValue();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        String buyPriceString = MarketFormatUtils.formatAmountNoGroup(buyPrice, true);
                        view.showBuyPrice(buyPriceString);
                    }

                    // SELL FIELD
                    if (sellStatus != null && sellStatus != OrderStatus.NOT_PLACED && sellStatus != OrderStatus.CANCELED && sellStatus != OrderStatus.PARTIALLY_FILLED_CANCELED && sellStatus != OrderStatus.ERROR) {
                        String askString = MarketFormatUtils.formatAmountNoGroup(placedSellPrice, true);
                        view.showSellPrice(askString);
                    } else {
                        // Same steps with the bid and the bid multiplier produce sellPrice.
                        double bidMultiplier = settings.getBidMultiplier();
                        sellPrice = bidMultiplier * bid;

                        try {
                            int priceDecimals = exchangeApi.getPriceDecimals(symbol, currency, sellPrice);
                            String pattern = "";
                            for (int i = 0; i < priceDecimals; i++) {
                                pattern += "#";
                            }
                            pattern = "#" + (!pattern.isEmpty() ? "." + pattern : pattern);
                            priceFormat.applyPattern(pattern);
                            String priceString = priceFormat.format(sellPrice);
                            sellPrice = priceFormat.parse(priceString).doubleValue();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        String sellPriceString = MarketFormatUtils.formatAmountNoGroup(sellPrice, true);
                        view.showSellPrice(sellPriceString);
                    }
                }
            }
        };
        exchangeApi.loadTicker(symbol, pair, false, callback);
    }

    public void applyLeverage(String leverageStr) {
        updateLeverage(leverageStr);
    }

    /**
     * Sends the leverage change. On success it closes the dialog, stores leverageValue and shows
     * "0" as "CR.". On error the message is chosen in order: no network, invalid API keys, the
     * error's own text, or a generic text when that is empty. Results after the screen closed are
     * ignored.
     */
    public void updateLeverage(final String leverageStr) {
        view.showLeverageProgress();
        leverageApi.setLeverage(leverageStr, symbol, currency, "", leverageText, new ErrorOnlyNotifier7() {
            @Override
            public void onResult(GenericError error) {
                if (view != null && !detached) {
                    view.hideLeverageProgress();
                    if (error != null) {
                        String message;
                        if (!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
                            message = context.getString(R.string.connection_error);
                        } else if (!exchangeApi.hasValidApiKeys()) {
                            message = context.getString(R.string.update_leverage_api_key_error);
                        } else {
                            message = error.getMessage();
                            if (message == null || message.isEmpty()) {
                                message = context.getString(R.string.update_leverage_generic_error);
                            }
                        }
                        view.showLeverageError(message);
                    } else {
                        view.closeLeverageDialog();
                        try {
                            leverageValue = Double.valueOf(leverageStr);
                        } catch (Exception ignored) {}
                        String label = leverageStr != null && leverageStr.equalsIgnoreCase("0") ? "CR." : leverageStr;
                        view.showLeverage(label);
                    }
                }
            }
        });
    }

    public void closeLeverageDialog() {
        view.closeLeverageDialog();
    }

    /**
     * Both labels show their multiplier with three decimals in US locale, e.g. 1.01 shows as
     * "x1.010".
     */
    private void updateMultiplierLabels() {
        Locale locale = TradingConstants.LocaleConstants.US_LOCALE;
        String askLabel = String.format(locale, "(" + context.getString(R.string.ask).toUpperCase() + " x%.3f)", Double.valueOf(settings.getAskMultiplier()));
        view.showAskLabel(askLabel);
        String bidLabel = String.format(locale, "(" + context.getString(R.string.bid).toUpperCase() + " x%.3f)", Double.valueOf(settings.getBidMultiplier()));
        view.showBidLabel(bidLabel);
    }

    public void onAccountSet() {
        updateAccountView();
    }

    public void confirmReset() {
        showResetPrompt();
    }

    private void showResetPrompt() {
        String askBeforeCancelingMsg = context.getString(R.string.confirm_quick_bot_reset);
        view.showResetConfirmation(askBeforeCancelingMsg);
    }

    /**
     * A zero price or amount aborts before any rounding. The amount is the stored one, as the
     * amount field last set it.
     */
    private void placeBuyOrder() {
        double price = buyPrice;
        if (price == 0d) {
            view.stopLoading();
            view.showBuyMessage(context.getString(R.string.no_buy_orders_created_text), false);
            return;
        }
        double amount = settings.getBalance();
        if (amount == 0d) {
            view.stopLoading();
            view.showBuyMessage(context.getString(R.string.no_buy_orders_created_text), false);
            return;
        }

        // fee of 0.1% is kept out of the amount to spend
        double quantity = (amount - 0.001d * amount) / price;

        try {
            // Snaps the price down to a multiple of a positive step: divideToIntegralValue drops
            // the remainder, e.g. 1234.56 with step 5 gives 246 x 5 = 1230.
            int priceStep = exchangeApi.getPriceStep(symbol, currency, price);
            if(priceStep > 0) {
                BigDecimal priceMul = new BigDecimal(priceStep).setScale(10, RoundingMode.HALF_DOWN);
                buyPrice = new BigDecimal(buyPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(priceMul).multiply(priceMul).doubleValue();
            }

            // Quantity decimals come from the snapped price; pattern "#######0" plus that many '#'
            // truncates, e.g. 2 decimals turn 0.4567 into 0.45.
            int quantityDecimals = exchangeApi.getQuantityDecimals(symbol, currency, buyPrice);
            String quantityPattern = "";
            for(int i = 0; i < quantityDecimals; i += 1) {
                quantityPattern += "#";
            }
            quantityPattern = "#######0" + (!quantityPattern.isEmpty() ? "." + quantityPattern : quantityPattern);

            // priceFormat is shared and stateful. This call overwrites the pattern that the ticker
            // left on it, so every user must apply its own pattern first.
            priceFormat.applyPattern(quantityPattern);
            String quantityString = priceFormat.format(quantity);
            quantity = priceFormat.parse(quantityString).doubleValue();

            // A quantity truncated to zero aborts with a too-low message before anything is sent.
            if(quantity == 0d) {
                String quantityTooLowErrorMsg = context.getString(R.string.quantity_too_low);
                view.showBuyMessage(quantityTooLowErrorMsg, false);
                resetBuyView();
                return;
            }

            int priceDecimals = exchangeApi.getPriceDecimals(symbol, currency, buyPrice);
            String pricePattern = "";
            for(int i = 0; i < priceDecimals; i += 1) {
                pricePattern += "#";
            }
            pricePattern = "#" + (!pricePattern.isEmpty() ? "." + pricePattern : pricePattern);

            priceFormat.applyPattern(pricePattern);
            String priceString = priceFormat.format(buyPrice);
            buyPrice = priceFormat.parse(priceString).doubleValue();

            // Last step passes the truncated price, the market precision and the quantity decimals
            // to roundLastDigitUp.
            int precision = exchangeApi.getPricePrecision(symbol, currency);
            buyPrice = MarketFormatUtils.roundLastDigitUp(buyPrice, precision, quantityDecimals);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        view.showBuyProgress();
        boolean isMarginMode = settings.isMarginEnabled();
        // PLACING makes the ticker show placedBuyPrice instead of computing a new buy price.
        buyStatus = OrderStatus.PLACING;
        placedBuyPrice = buyPrice;
        double orderPrice = placedBuyPrice;
        buyQuantity = quantity;
        // Set before the request so the first direct poll from the callback is not dropped by its
        // buyPolling check.
        buyPolling = true;

        exchangeApi.buyOrderWithMap(symbol, currency, quantity, orderPrice, isMarginMode, "Limit", "NONE", orderParams, new BuyOrderCallback() {
            @Override
            public void onResult(BuyOrderResponse response, GenericError error) {
                // Stored before the view check, so pollBuyOrder reads the new uuid.
                buyOrder = response;

                if (view != null) {
                    if (error == null) {
                        // Success polls once right away; periodic polling starts only if that poll
                        // finds the order unfilled or partly filled.
                        pollBuyOrder();
                    } else {
                        buyStatus = OrderStatus.NOT_PLACED;
                        placedBuyPrice = 0d;
                        String message = error.getMessage();
                        if(message.equalsIgnoreCase("APIKEY_INVALID")) {
                            message = context.getString(R.string.invalid_api_keys_error);
                        } else if(message.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                            message = context.getString(R.string.min_transaction_50k_sat_error);
                        }
                        view.showBuyMessage(message, false);
                        resetBuyView();
                    }
                }
            }

            @Override
            public void onTradeResult(BrokerTradeResult result) {

            }
        });

        // Logged right after sending, before the result arrives, using the adjusted price and
        // quantity.
        double tradingTotal = buyPrice * quantity;

        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putDouble("amount", quantity);
        bundle.putDouble("total", tradingTotal);
        AnalyticsEvents.logEvent(context, "buy_pump", bundle);
    }

    /**
     * A zero sellPrice or sellQuantity aborts and clears sellPlaced and both active flags; the
     * triggered latches stay set. Otherwise price and quantity go through the same step snapping
     * and truncation as placeBuyOrder before the limit sell is sent.
     */
    private void placeSellOrder() {
        double price = sellPrice;
        if (price == 0d) {
            view.stopLoading();
            view.resetSellPanel();
            sellPlaced = false;
            stopLossActive = false;
            takeProfitActive = false;
            return;
        }

        // The quantity comes from updateSellAmounts; the no-amount message carries the trigger
        // prefix when a trigger launched this sell.
        double quantity = sellQuantity;
        if (quantity == 0d) {
            String noAmountBaseTxt = context.getString(R.string.no_amount_to_sell);
            if (stopLossActive) {
                noAmountBaseTxt = context.getString(R.string.stop_loss).toUpperCase() + "! - " + noAmountBaseTxt;
            } else if (takeProfitActive) {
                noAmountBaseTxt = context.getString(R.string.take_profit).toUpperCase() + "! - " + noAmountBaseTxt;
            }
            view.showSellMessage(noAmountBaseTxt, false);
            view.resetSellPanel();
            sellPlaced = false;
            stopLossActive = false;
            takeProfitActive = false;
            return;
        }

        try {
            // Same price step snapping as placeBuyOrder, e.g. 1234.56 with step 5 gives 1230.
            int priceStep = exchangeApi.getPriceStep(symbol, currency, price);
            if(priceStep > 0) {
                BigDecimal priceMul = new BigDecimal(priceStep).setScale(10, RoundingMode.HALF_DOWN);
                sellPrice = new BigDecimal(sellPrice).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(priceMul).multiply(priceMul).doubleValue();
            }

            int quantityDecimals = exchangeApi.getQuantityDecimals(symbol, currency, sellPrice);
            String pattern = "";
            for(int i = 0; i < quantityDecimals; i += 1) {
                pattern += "#";
            }
            pattern = "#" + (!pattern.isEmpty() ? "." + pattern : pattern);

            priceFormat.applyPattern(pattern);
            String quantityString = priceFormat.format(quantity);
            quantity = priceFormat.parse(quantityString).doubleValue();

            if(quantity == 0d) {
                String quantityTooLowErrorMsg = context.getString(R.string.quantity_too_low);
                view.showSellMessage(quantityTooLowErrorMsg, false);
                resetSellView();
                return;
            }

            int priceDecimals = exchangeApi.getPriceDecimals(symbol, currency, sellPrice);
            pattern = "";
            for(int i = 0; i < priceDecimals; i += 1) {
                pattern += "#";
            }
            pattern = "#" + (!pattern.isEmpty() ? "." + pattern : pattern);

            priceFormat.applyPattern(pattern);
            String priceString = priceFormat.format(sellPrice);
            sellPrice = priceFormat.parse(priceString).doubleValue();

            int precision = exchangeApi.getPricePrecision(symbol, currency);
            sellPrice = MarketFormatUtils.roundLastDigitUp(sellPrice, precision, quantityDecimals);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        view.showSellProgress();
        // Set before the request so ticker triggers stop at once; an error in the callback clears
        // it again.
        sellPlaced = true;
        boolean isMarginMode = settings.isMarginEnabled();
        sellStatus = OrderStatus.PLACING;
        placedSellPrice = sellPrice;
        double orderPrice = placedSellPrice;
        sellPolling = true;

        exchangeApi.placeTrade(symbol, currency, quantity, orderPrice, isMarginMode, "Limit", "NONE", orderParams, new SellOrderCallback() {
            @Override
            public void onResult(SellOrderResponse response, GenericError error) {
                if (view != null) {
                    sellOrder = response;
                    if (view != null) {
                        if (error == null) {
                            pollSellOrder();
                        } else {
                            sellStatus = OrderStatus.NOT_PLACED;
                            placedSellPrice = 0d;
                            sellPlaced = false;
                            String outputError = error.getMessage();
                            if(outputError.equalsIgnoreCase("APIKEY_INVALID")) {
                                outputError = context.getString(R.string.invalid_api_keys_error);
                            } else if(outputError.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                                outputError = context.getString(R.string.min_transaction_50k_sat_error);
                            }

                            // Error texts for trigger-launched sells get the stop-loss or
                            // take-profit prefix, stop loss checked first.
                            if (stopLossActive) {
                                outputError = context.getString(R.string.stop_loss) + "! - " + outputError;
                            } else if (takeProfitActive) {
                                outputError = context.getString(R.string.take_profit) + "! - " + outputError;
                            }
                            view.showSellMessage(outputError, false);
                            resetSellView();
                        }
                    }
                }
            }

            @Override
            public void onTradeResult(BrokerTradeResult result) {

            }
        });

        double tradingTotal = sellPrice * quantity;

        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putDouble("amount", quantity);
        bundle.putDouble("total", tradingTotal);
        AnalyticsEvents.logEvent(context, "sell_pump", bundle);
    }

    /**
     * sellQuantity is baseAmount times the sell-units percent, truncated to the quantity decimals
     * for the last bid, e.g. 0.123456 at 50% with 4 decimals gives 0.0617. On failure the
     * untruncated product is kept.
     */
    private void updateSellAmounts() {
        double percent = settings.getSellUnitsPercent();
        sellQuantity = baseAmount * percent / 100d;

        try {
            int quantityDecimals = exchangeApi.getQuantityDecimals(symbol, currency, lastBidPrice);
            String pattern = "";
            for(int i = 0; i < quantityDecimals; i += 1) {
                pattern += "#";
            }
            pattern = "#" + (!pattern.isEmpty() ? "." + pattern : pattern);

            // Scaled to 10 decimals first: new BigDecimal(0.3) is 0.29999999999999998..., which
            // would truncate to 0.29, while at scale 10 it is 0.3000000000.
            BigDecimal bd = new BigDecimal(sellQuantity).setScale(10, RoundingMode.HALF_DOWN);

            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            df.setRoundingMode(RoundingMode.DOWN);
            df.applyPattern(pattern);

            // Parsed back with Double.valueOf, which accepts the US-locale output with '.' as
            // separator.
            sellQuantity = Double.valueOf(df.format(bd));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String sellQuantityText = quantityFormat.format(sellQuantity);
        view.showSellAmount(sellQuantityText);
        updateSellUnitsView();
    }

    private void updateSellUnitsView() {
        double percent = settings.getSellUnitsPercent();
        view.showSellUnits(percent, baseAmount);
    }

    private void resetSellView() {
        view.resetSellPanel();
        view.showSellIdle();
    }

    private void resetBuyView() {
        view.resetBuyPanel();
        view.showBuyIdle();
    }

    /**
     * Used after a failed cancel to put the buy panel back to waiting.
     */
    private void restoreBuyState() {
        view.showBuyWaiting();
    }

    private void restoreSellState() {
        view.showSellWaiting();
    }

    private void showPartialBuyMessage() {
        view.showBuyMessage(context.getString(R.string.order_partially_filled), true);
    }

    /**
     * Stop loss is checked before take profit, as in every sell message.
     */
    private void showPartialSellMessage() {
        String msg = context.getString(R.string.order_partially_filled);
        if (stopLossActive) {
            msg = context.getString(R.string.stop_loss) + "! - " + msg;
        } else if (takeProfitActive) {
            msg = context.getString(R.string.take_profit) + "! - " + msg;
        }
        view.showSellMessage(msg, true);
    }

    /**
     * Clears currency and pendingReset, so no market is active until onMarketChanged picks one.
     */
    private void loadSymbol() {
        symbol = settings.getSavedSymbol();
        currency = "";
        pendingReset = false;
        view.initViews();
        view.showSymbol(symbol);
        view.onSymbolLoaded();
    }

    private void resetSellMessage() {
        view.showSellIdle();
    }

    /**
     * A zero reference hides the arrow; equal values leave the arrow as it was.
     */
    private void updateTrendArrow(double previousValue, double newValue) {
        if (previousValue == 0d) {
            view.hideTrendArrow();
        } else if (previousValue > newValue) {
            view.setTrendUp(false);
            view.showTrendArrow();
        } else if (previousValue < newValue) {
            view.setTrendUp(true);
            view.showTrendArrow();
        }
    }

    /**
     * Zeroes both last prices so the first tick in the new mode shows no trend; showBidMode does
     * the same.
     */
    public void showAskMode() {
        lastBidPrice = 0d;
        lastAskPrice = 0d;
        bidMode = false;
        view.setPriceMode(context.getString(R.string.ask).toUpperCase());
    }

    public void showBidMode() {
        lastBidPrice = 0d;
        lastAskPrice = 0d;
        bidMode = true;
        view.setPriceMode(context.getString(R.string.bid).toUpperCase());
    }

    /**
     * Clears pendingReset and shows loading before the held-amount query.
     */
    public void retryPriceFetch() {
        pendingReset = false;
        view.showMarketLoading();
        fetchUsdtPrice(currency);
    }

    public void openWallet() {
        Navigator.openDemo(activity);
    }

    public void openAddress() {
        String url = settings.getAddressUrl();
        Navigator.openUrl(activity, url);
    }

    /**
     * Same status mapping and change-only rule as pollBuyOrder, applied to the sell order;
     * messages carry the trigger prefix when the sell came from stop loss or take profit.
     */
    public void pollSellOrder() {
        SellOrderResponse order = sellOrder;
        String orderId = order != null ? order.getUuid() : "";
        if (orderId == null || orderId.isEmpty()) return;

        exchangeApi.loadOrderDetail(symbol, currency, orderId, false, "EXCHANGE", new OrderDetailCallback() {
            @Override
            public void onResult(OrderDetailResponse response, GenericError error) {
                if (response != null) {
                    if (isStopped) {
                        return;
                    }
                    if (!sellPolling) {
                        return;
                    }

                    OrderStatus sellOrderStatus;
                    if(response.isOpen()) {
                        if(response.isPartiallyFilled()) {
                            sellOrderStatus = OrderStatus.PARTIALLY_FILLED;
                        } else {
                            sellOrderStatus = OrderStatus.NOT_FILLED;
                        }
                    } else if(response.isCanceled()) {
                        if(response.isPartiallyFilled()) {
                            sellOrderStatus = OrderStatus.PARTIALLY_FILLED_CANCELED;
                        } else {
                            sellOrderStatus = OrderStatus.CANCELED;
                        }
                    } else {
                        sellOrderStatus = OrderStatus.FILLED;
                    }

                    // Example: NOT_FILLED on two polls in a row shows its message once.
                    if (sellStatus != sellOrderStatus) {
                        sellStatus = sellOrderStatus;
                        String finalQuantity = quantityFormat.format(response.getQuantityFilled());
                        switch(sellStatus) {
                            // Stores the fill price, returns to ask mode, zeroes the sell quantity
                            // and stops polling; sellPlaced stays set, so the trigger checks stay
                            // off until resetState.
                            case FILLED: {
                                double finalSellPrice = response.getPrice();
                                double resultingQuantity = response.getQuantity();

                                filledSellPrice = finalSellPrice;
                                sellFilled = true;
                                showAskMode();
                                refreshTicker();

                                String message = context.getString(R.string.order_filled_price_quantity);
                                message = String.format(TradingConstants.LocaleConstants.US_LOCALE, message, MarketFormatUtils.formatFullAmount(finalSellPrice), MarketFormatUtils.formatByMagnitude(resultingQuantity, finalSellPrice, false, 8));

                                // mark messages of orders placed by stop loss or take profit
                                if (stopLossActive) {
                                    message = context.getString(R.string.stop_loss) + "! - " + message;
                                } else if (takeProfitActive) {
                                    message = context.getString(R.string.take_profit) + "! - " + message;
                                }
                                view.showSellMessage(message, false);
                                fetchUsdtPrice(currency);
                                resetSellView();

                                sellQuantity = 0d;
                                view.showSellAmount("0.00");

                                stopSellPolling();
                                break;
                            }
                            // Percent filled uses the same formula as the buy side, e.g. 8 ordered
                            // with 2 remaining gives "75"; startSellPolling then recreates the
                            // timer.
                            case PARTIALLY_FILLED: {
                                response.getPrice();
                                response.getQuantity();
                                showAskMode();
                                refreshTicker();

                                showPartialSellMessage();
                                fetchUsdtPrice(currency);

                                double quantityRemaining = response.getQuantityRemaining();
                                double quantityInitial = response.getQuantity();

                                DecimalFormat dff = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                                dff.setRoundingMode(RoundingMode.DOWN);
                                dff.applyPattern("0.##");
                                dff.setDecimalFormatSymbols(formatSymbols);
                                dff.setGroupingUsed(false);
                                String perc = dff.format((quantityInitial - quantityRemaining) / quantityInitial * 100d);

                                String unifiedMessage = String.format(context.getString(R.string.order_partially_filled_with_data), finalQuantity, perc);

                                if (stopLossActive) {
                                    unifiedMessage = context.getString(R.string.stop_loss) + "! - " + unifiedMessage;
                                } else if (takeProfitActive) {
                                    unifiedMessage = context.getString(R.string.take_profit) + "! - " + unifiedMessage;
                                }

                                view.showSellMessage(unifiedMessage, true);

                                setSellLoading(false);
                                startSellPolling();
                                break;
                            }
                            // Like the buy side, this is where periodic sell polling begins after
                            // the first direct poll.
                            case NOT_FILLED: {
                                String unifiedMessage = String.format(context.getString(R.string.order_high_not_filled_with_data), finalQuantity);

                                if (stopLossActive) {
                                    unifiedMessage = context.getString(R.string.stop_loss) + "! - " + unifiedMessage;
                                } else if (takeProfitActive) {
                                    unifiedMessage = context.getString(R.string.take_profit) + "! - " + unifiedMessage;
                                }
                                view.showSellMessage(unifiedMessage, true);

                                setSellLoading(true);
                                startSellPolling();
                                break;
                            }
                            case PARTIALLY_FILLED_CANCELED:
                                if (sellOrder != null) {
                                    String unifiedMessage = context.getString(R.string.order_partially_filled_and_canceled);
                                    if (stopLossActive) {
                                        unifiedMessage = context.getString(R.string.stop_loss) + "! - " + unifiedMessage;
                                    } else if (takeProfitActive) {
                                        unifiedMessage = context.getString(R.string.take_profit) + "! - " + unifiedMessage;
                                    }
                                    view.showSellMessage(unifiedMessage, true);

                                    resetSellView();
                                    stopSellPolling();
                                    refreshBalance();
                                }
                                // Both canceled states clear sellPlaced even without a sellOrder,
                                // re-enabling the ticker's trigger checks.
                                sellPlaced = false;
                                break;

                            case CANCELED:
                                if (sellOrder != null) {
                                    String unifiedMessage = context.getString(R.string.order_canceled_price_high);
                                    if (stopLossActive) {
                                        unifiedMessage = context.getString(R.string.stop_loss) + "! - " + unifiedMessage;
                                    } else if (takeProfitActive) {
                                        unifiedMessage = context.getString(R.string.take_profit) + "! - " + unifiedMessage;
                                    }
                                    view.showSellMessage(unifiedMessage, true);

                                    resetSellView();
                                    stopSellPolling();
                                    refreshBalance();
                                }
                                sellPlaced = false;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (error != null && error.getCode() != null && error.getCode().equalsIgnoreCase("ERROR_CODE_0700")) {
                    // This error code is treated as a still-pending sell: it shows the not-filled
                    // text and starts periodic polling.
                    String orderAlreadyFilledMsg = context.getString(R.string.order_high_not_filled);
                    view.showSellMessage(orderAlreadyFilledMsg, false);
                    setSellLoading(true);
                    startSellPolling();
                } else {
                    // Any other failure sets ERROR, which lets the ticker compute a fresh sell
                    // price again, and maps two known message texts to localized ones.
                    sellStatus = OrderStatus.ERROR;
                    String errorMessage = error.getMessage();
                    String unifiedError;
                    if(errorMessage.equalsIgnoreCase("APIKEY_INVALID")) {
                        unifiedError = context.getString(R.string.invalid_api_keys_error);
                    } else if(errorMessage.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                        unifiedError = context.getString(R.string.min_transaction_50k_sat_error);
                    } else {
                        unifiedError = context.getString(R.string.cant_get_info_order);
                    }
                    view.showSellMessage(unifiedError, false);
                    resetSellView();
                }
            }
        });
    }

    /**
     * Valid only for parsable text in (0, marketMaxPrice]; null or unparsable text is invalid.
     */
    private boolean isValidMaxPrice(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                double amount = Double.parseDouble(value);
                if (amount > 0d && amount <= marketMaxPrice) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {}
        }
        return isValid;
    }

    /**
     * Strictly positive only, so "0" and "abc" are invalid; Double.parseDouble ignores leading and
     * trailing whitespace.
     */
    public boolean isPositiveBuyMultiplier(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                if (Double.parseDouble(value) > 0d) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {}
        }
        return isValid;
    }

    private boolean isPositiveSellMultiplier(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                if (Double.parseDouble(value) > 0d) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {}
        }
        return isValid;
    }

    /**
     * Range (0, 100], e.g. "100" is valid and "100.01" is not; isValidStopLossPercent uses the
     * same range.
     */
    private boolean isValidSellUnitsPercent(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                double percent = Double.parseDouble(value);
                if (percent > 0d && percent <= 100d) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {}
        }
        return isValid;
    }

    private boolean isValidStopLossPercent(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                double percent = Double.parseDouble(value);
                if (percent > 0d && percent <= 100d) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {}
        }
        return isValid;
    }

    /**
     * Strictly positive with no upper bound.
     */
    private boolean isPositiveTakeProfitPercent(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                if (Double.parseDouble(value) > 0d) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {}
        }
        return isValid;
    }

    /**
     * Replaces the options with the list for the current market, shows them with leverageValue at
     * two decimals, then selects the matching option.
     */
    public void loadLeverageOptions() {
        ArrayList list = leverageApi.getLeverages(symbol, currency);
        String formatted = leverageFormat().format(new BigDecimal(leverageValue).setScale(2, RoundingMode.HALF_DOWN));
        leverageOptions.clear();
        leverageOptions.addAll(list);
        view.showLeverageOptions(leverageOptions, formatted);
        highlightLeverage(leverageValue);
    }

    /**
     * PLACING is set locally while a request is under way, ERROR after a failed poll, and the
     * others come from the mapping in the two poll methods.
     */
    public enum OrderStatus {
        NOT_PLACED,
        PLACING,
        NOT_FILLED,
        PARTIALLY_FILLED,
        FILLED,
        CANCELED,
        PARTIALLY_FILLED_CANCELED,
        ERROR
    }
}
