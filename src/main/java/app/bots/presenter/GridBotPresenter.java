/*
 * Presenter for a grid-bot creation screen. It takes the user's typed max price, min price, stop
 * loss, grid count and amount per grid, snaps each to the pair's order step and decimal places,
 * and lays out the grid's buy and sell levels around the last traded price. It then reports the
 * required balances and profit per grid to a BotEditCallbacks view. Picking a coin fetches a
 * ticker, then the wallet balances, then starts a 3-second timer that re-fetches the ticker and
 * recomputes the grid. Submitting checks the form against exchange minimums and balances before a
 * GridBotItem is built and handed to GridBotManager. All form values live in shared fields that
 * the setters write and recalculateGrid and validateForm read.
 */
package app.bots.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateGridBotRDActivity;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BuyOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import app.bots.GridBotManager;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.view.BotEditCallbacks;
import app.callbacks2.BuyOrderCallback;
import app.callbacks2.DoubleCallback;
import app.callbacks2.TickerCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.TradingConstants;
import callbacks3.ErrorCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GridBotPresenter extends BasePresenter {
    /**
     * Empty string means no coin is chosen; selectCoin, onMarketPicked and updateFormLabels set it
     * back to "".
     */
    private String selectedCoin = "";

    /**
     * Set true by resetAndPreview and false when a coin starts loading or its ticker arrives.
     * While true, validateForm rejects the form, onShareClicked does nothing and the refresh timer
     * stops on its next tick.
     */
    private boolean tickerLoaded = false;
    /**
     * Raised by loadSelectedCoin and cleared as soon as fetchMarketTicker's callback runs, whether
     * or not it succeeded.
     */
    private boolean marketLoading = false;
    /**
     * Quote market for every request; only onMarketPicked changes it.
     */
    private String selectedMarket = "USD";
    /**
     * Null whenever no refresh is scheduled; startTimer and stopTimer keep at most one timer
     * alive.
     */
    private Timer refreshTimer;
    /**
     * Index of selectedCoin in coinList, or -1 when absent; onCoinPicked ignores a pick of this
     * same index.
     */
    private int selectedIndex = -1;
    /**
     * Latest ticker price; recalculateGrid uses it to split levels into buys and sells, and
     * validateForm and buyAtMarket price the top-up purchase with it.
     */
    private double lastPrice = 0;
    /**
     * Configured in the constructor to truncate and to show at least two decimals; used for every
     * amount placed in a message or label.
     */
    DecimalFormat amountFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * User inputs after snapping by their setters; 0 means not entered or unparseable.
     */
    private double maxPrice = 0.0;
    private double minPrice = 0.0;
    private double stopLoss = 0.0;
    private int gridCount = 0;
    private double amountPerGrid = 0.0;
    /**
     * Wallet balances of the market currency and of the coin, filled asynchronously by
     * onEmptyRefresh and zeroed by resetFields.
     */
    private double totalQuote = 0.0;
    private double totalBaseAmount = 0.0;
    /**
     * Written by recalculateGrid: quote needed for all buy levels with fee, and coin needed for
     * all sell levels.
     */
    private double minQuote = 0.0;
    private double minBaseAmount = 0.0;
    /**
     * Sum of every level price times amountPerGrid from recalculateGrid, stored as the bot's total
     * investment.
     */
    private double gridCost = 0.0;
    private double profitPercent = 0.0;
    /**
     * Coin amount validateForm works out to cover a coin shortfall; buyAtMarket buys exactly this
     * amount.
     */
    private double minBaseOrder = 0.0;
    /**
     * Becomes true after the first successful ticker for a coin, so onCreate restarts and onStop
     * stops the timer only once a coin has loaded.
     */
    private boolean loaded = false;

    private OrdersInteractor ordersInteractor;
    private WalletBalanceManager walletBalanceManager;
    private BillingController billingController;
    /**
     * Raw lists holding strings: market symbols from billing, and upper-cased coin symbols from
     * the open markets.
     */
    private ArrayList markets;
    private ArrayList coinList;
    private BotEditCallbacks view;
    protected CreateGridBotRDActivity activity;
    protected Context context;

    /**
     * priceFormat and upFormat get new patterns at runtime from the setters and validateForm, so
     * their constructor patterns hold only until the first such call.
     */
    DecimalFormat maxPriceFormat;
    DecimalFormat gridFormat;
    DecimalFormat priceFormat;
    DecimalFormat upFormat;
    DecimalFormat percentFormat;

    public GridBotPresenter(BotEditCallbacks view, Context context, CreateGridBotRDActivity activity) {
        // Results are delivered on the Android main thread and work runs on the io scheduler; the
        // interactors below are built with the same pair.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;

        this.ordersInteractor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.walletBalanceManager = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        billingController = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        markets = new ArrayList();
        // Market order follows getAvailableMarkets, and updateMarketSelection and onMarketPicked
        // index into this copy.
        for (String market : billingController.getAvailableMarkets()) {
            markets.add(market);
        }

        coinList = new ArrayList();

        // A '.' separator keeps formatted numbers readable by Double.valueOf and
        // DecimalFormat.parse, which setMinTrade and the other setters depend on.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
        otherSymbols.setDecimalSeparator('.');

        this.maxPriceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        // Truncates to eight decimals with no grouping, e.g. 1234.123456789 becomes
        // "1234.12345678" rather than "1,234.123".
        this.maxPriceFormat.setRoundingMode(RoundingMode.DOWN);
        this.maxPriceFormat.setDecimalFormatSymbols(otherSymbols);
        this.maxPriceFormat.setGroupingUsed(false);
        this.maxPriceFormat.applyPattern("0.########"); // Prepare the price format string

        this.gridFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.gridFormat.setRoundingMode(RoundingMode.DOWN);
        this.gridFormat.setDecimalFormatSymbols(otherSymbols);
        this.gridFormat.setGroupingUsed(false);
        this.gridFormat.applyPattern("0.########"); // Prepare the price format string


        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat.setDecimalFormatSymbols(otherSymbols);
        this.priceFormat.setGroupingUsed(false);
        this.priceFormat.applyPattern("0.########"); // Prepare the price format string

        this.upFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        // Rounds up, so validateForm's top-up amount never ends up below the coin shortfall it
        // must cover.
        this.upFormat.setRoundingMode(RoundingMode.UP);
        this.upFormat.setDecimalFormatSymbols(otherSymbols);
        this.upFormat.setGroupingUsed(false);
        this.upFormat.applyPattern("0.########"); // Prepare the price format string

        // amountFormat keeps the US locale's symbols; truncating with two forced decimals turns 5
        // into "5.00" and 0.123456789 into "0.12345678".
        this.amountFormat.setRoundingMode(RoundingMode.DOWN);
        this.amountFormat.applyPattern("0.00######"); // Prepare the amount format string

        // Truncates the profit to two decimals, e.g. 16.6666 gives "16.66".
        this.percentFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.percentFormat.setRoundingMode(RoundingMode.DOWN);
        this.percentFormat.applyPattern("0.00"); // Prepare the percent format string
    }

    /**
     * Finds selectedMarket case-insensitively and falls back to index 0 when absent, e.g. markets
     * [BTC, USD] with "usd" selects 1 and "EUR" selects 0.
     */
    private void updateMarketSelection() {
        int index = 0;
        for (String marketName : (ArrayList<String>) markets) {
            if (marketName.equalsIgnoreCase(selectedMarket)) {
                break;
            }
            index++;
        }

        if (index >= (markets.size())) index = 0;

        view.onItemsUpdated(markets, index);
    }


    /**
     * Fills coinList from the open markets of selectedMarket and passes it to the view with the
     * selected coin's index. While the interactor returns null or empty, it retries every 500 ms
     * and keeps doing so until data appears.
     */
    private void loadCoins() {
        coinList.clear();
        ArrayList markets = ordersInteractor.getOpenMarkets(selectedMarket);
        if (markets == null || markets.isEmpty()) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCoins();
                }
            }, 500);
            return;
        }

        // An exception on one market stops the loop but keeps the coins already added; the
        // exception is swallowed.
        try {
            for (MarketItem market : (ArrayList<MarketItem>) markets) {
                coinList.add(market.getMarketCurrency().toUpperCase());
            }
        } catch (Exception e) {
        }

        // Also stores the result in selectedIndex.
        int coinIndex = indexOfSelectedCoin();
        view.onListUpdated(coinList, coinIndex);
    }

    /**
     * Clears the coin choice and tickerLoaded, shows the billing base currency, and builds the
     * profit label with an empty suffix and a trailing period.
     */
    private void updateFormLabels() {
        selectedCoin = "";
        tickerLoaded = false;
        String coinSuffix = billingController.getBaseCurrency();
        view.onCurrencyChanged(coinSuffix);

        String label = context.getString(R.string.profit_per_grid_above_fees_text) +
                String.format(context.getString(R.string.profit_per_grid_above_fees_local_coin_suffix_text), "");
        label += ".";
        view.onExchangeChanged(label);
    }

    /**
     * Leaves the form blank and sets tickerLoaded, which blocks validation and sharing until a new
     * ticker arrives.
     */
    private void resetAndPreview() {
        resetFields();
        view.onPreview();
        tickerLoaded = true;
    }

    /** The wallet's balances of the market and of the coin, which the grid's needs are checked against. */
    private void onEmptyRefresh() {
        String accountIndex = String.valueOf(AppSettings.getInstance(context).getSelectedAccountIndex());
        // Both balance loads are independent and asynchronous; on error the previous value (0
        // after resetFields) stays, so a submit before they return validates against zero
        // balances.
        ordersInteractor.loadBalance(selectedMarket, accountIndex, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError genericError) {
                if (genericError == null) totalQuote = value;
            }
        });
        ordersInteractor.loadBalance(selectedCoin, accountIndex, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError genericError) {
                if (genericError == null) totalBaseAmount = value;
            }
        });
    }

    /**
     * Logs an analytics event, builds a GridBotItem from the current fields, has it load its
     * orders, and hands it to GridBotManager.deleteBot. In the callback a null error counts as
     * success: the view is told, then the activity closes after two seconds.
     */
    private void createBotAction() {
        Bundle bundle = new Bundle();
        bundle.putString("currency", selectedCoin);
        AnalyticsEvents.logEvent(this.context, "new_grid_bot", bundle);

        GridBotItem botItem = new GridBotItem();
        botItem.setTradingMarket(selectedMarket);
        botItem.setMarket(selectedCoin);
        botItem.setMaxPrice(maxPrice);
        botItem.setMinPrice(minPrice);
        botItem.setStopLoss(stopLoss);
        botItem.setNumberOfGrids(gridCount);
        botItem.setGridQty(amountPerGrid);
        botItem.setTotalInvest(gridCost);
        // Load Orders
        botItem.loadOrders();

        GridBotManager.getInstance(context).deleteBot(botItem, new ErrorCallback() {
            @Override
            public void onError(GenericError error) {
                // The view can be cleared before the async result arrives; nothing is shown then.
                if (view == null) return;

                if (error == null) {
                    view.onSubmit();
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishActivity();
                        }
                    }, 2000);
                } else {
                    // For these three codes the raw message also goes to the activity; the mapped
                    // message below is still sent to the view.
                    if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                            error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                            error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                        showActivityError(error.getErrorMessage());
                    }
                    // Known raw server messages map to localized strings, a null or empty one to
                    // the generic error, and anything else is shown as it came.
                    String errorMsg = error.getErrorMessage();
                    if (errorMsg == null || errorMsg.isEmpty()) {
                        errorMsg = context.getString(R.string.generic_error);
                    } else if (errorMsg.equalsIgnoreCase("APIKEY_INVALID")) {
                        errorMsg = context.getString(R.string.invalid_api_keys_error);
                    } else if (errorMsg.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                        errorMsg = context.getString(R.string.min_transaction_50k_sat_error);
                    }
                    view.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Reads selectedCoin at call time, so timer ticks follow whatever coin is current.
     */
    private void fetchSelectedTicker() {
        fetchTicker(selectedCoin);
    }

    /**
     * Timer refresh path: errors are ignored, and on success the price is updated, sent to the
     * view and used to recompute the grid, so the buy/sell split follows the market.
     */
    private void fetchTicker(String coin) {
        ordersInteractor.loadTicker(selectedMarket, coin, true, new TickerCallback() {
            @Override
            public void onResult(TickerResponse ticker, GenericError error) {
                if (view == null) return;

                if (error != null) {

                } else {
                    // A null ticker leaves lastPrice at its previous value.
                    if (error == null && ticker != null) {
                        lastPrice = ticker.getLast();
                    }

                    updateLastPrice();

                    // Once the screen has been reset, the next successful tick ends the refresh
                    // loop.
                    if (tickerLoaded) stopTimer();

                    recalculateGrid();
                }
            }
        });
    }

    private void showActivityError(String message) {
        if (activity != null) {
            activity.showErrorMessage(message);
        }
    }

    /**
     * Cancels any existing timer first, so only one runs. The first run is after 3 s, then every 3
     * s, on the Timer's own background thread rather than the main thread.
     */
    private void startTimer() {
        stopTimer();

        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fetchSelectedTicker();
            }
        }, 3000, 3000);
    }

    /**
     * Safe to call repeatedly; a cancelled Timer cannot be reused, so the reference is dropped and
     * startTimer builds a new one.
     */
    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Passes the current price to the view through onLeverageChanged.
     */
    private void updateLastPrice() {

        view.onLeverageChanged(lastPrice);
    }

    /**
     * Case-insensitive lookup, e.g. [BTC, ETH] with "eth" gives 1. When nothing matches, index
     * ends at the list size and becomes -1; hasIndex gives the same -1 on its own.
     */
    private int indexOfSelectedCoin() {
        boolean hasIndex = false;
        int index = 0;
        for (String coin : (ArrayList<String>) coinList) {
            if (coin.equalsIgnoreCase(selectedCoin)) {
                hasIndex = true;
                break;
            }
            index++;
        }

        if (index >= (coinList.size()) || !hasIndex) index = -1;

        this.selectedIndex = index;
        return index;
    }

    /**
     * Returns true only when every check passes; otherwise it shows one message and returns false.
     * The first checks form an else-if chain, so only the first failure is kept. The minimum-trade
     * and balance checks that follow can overwrite that message. One balance case shows its text
     * through showMessage instead of showError and returns early.
     */
    private boolean validateForm() {
        boolean isValid = true;
        String message = "";

        // The pair is prepared before its volume and price are read.
        ordersInteractor.prepareMarket(this.selectedMarket, this.selectedCoin);
        double volume = ordersInteractor.getMarketVolume(this.selectedMarket, this.selectedCoin);
        double price = ordersInteractor.getMarketPrice(this.selectedMarket, this.selectedCoin);

        // This local variable shadows the field. It is the cost of one grid at minPrice, e.g.
        // 20000 * 0.001 = 20, compared below with the value from getMarketVolume.
        double gridCost = minPrice * amountPerGrid;

        if (billingController.isUnderMaintenance()) {
            isValid = false;
            message = context.getString(R.string.grid_bot_under_maintenance);

        } else if (selectedCoin == null || selectedCoin.isEmpty() || tickerLoaded) {
            isValid = false;
            message = context.getString(R.string.select_valid_coin_error);

        } else {
            if (maxPrice == 0) {
                isValid = false;
                message = context.getString(R.string.introduce_max_price_error);
            } else if (minPrice == 0) {
                isValid = false;
                message = context.getString(R.string.introduce_min_price_error);
            } else if (stopLoss < 0) {
                isValid = false;
                message = context.getString(R.string.wrong_stop_loss_error);
            } else if (stopLoss >= minPrice) {
                isValid = false;
                message = context.getString(R.string.stop_lower_than_min_price_error);
            } else if (gridCount == 0) {
                isValid = false;
                message = context.getString(R.string.introduce_number_of_grids_error);
            } else if (amountPerGrid == 0) {
                isValid = false;
                message = context.getString(R.string.introduce_amount_per_grid_error);
            } else if (maxPrice <= minPrice) {
                isValid = false;
                message = context.getString(R.string.max_price_higher_than_min_price_error);
            } else if (gridCount < 3) {
                isValid = false;
                message = String.format(context.getString(R.string.min_grid_number_error), 3);
            } else if (gridCount > 100) {
                isValid = false;
                message = String.format(context.getString(R.string.max_grid_number_error), 100);
            } else if (profitPercent <= 0.10) {
                isValid = false;
                message = String.format(context.getString(R.string.profit_per_grid_higher_than_exchange_fee_error), 0.10);
            }

            // This runs even when the chain above found an error, so its message replaces that
            // one. It compares one grid's cost with getMarketVolume, or else amountPerGrid with
            // getMarketPrice.
            if (gridCost < volume) {
                isValid = false;
                // setScale(10, HALF_DOWN) cuts binary noise from the double before formatting,
                // e.g. 0.1 prints as "0.10", not a long tail.
                String priceValue = amountFormat.format(new BigDecimal(minPrice).setScale(10, RoundingMode.HALF_DOWN));
                String unitValue = amountFormat.format(new BigDecimal(amountPerGrid).setScale(10, RoundingMode.HALF_DOWN));
                String volumeValue = amountFormat.format(new BigDecimal(volume).setScale(10, RoundingMode.HALF_DOWN));
                String costValue = amountFormat.format(new BigDecimal(gridCost).setScale(10, RoundingMode.HALF_DOWN));
                message = String.format(context.getString(R.string.create_grid_bot_min_trade_error), volumeValue, costValue, priceValue, unitValue);
            } else if (amountPerGrid < price) {

                String minQty = amountFormat.format(new BigDecimal(price).setScale(10, RoundingMode.HALF_DOWN));
                isValid = false;
                message = String.format(context.getString(R.string.min_trade_units_error), minQty);
            }

            // Compares wallet balances with the needs recalculateGrid last computed; a shortfall
            // in either currency fails.
            if (totalQuote < minQuote || totalBaseAmount < minBaseAmount) {

                isValid = false;
                String minQuoteTxt = amountFormat.format(new BigDecimal(minQuote).setScale(10, RoundingMode.HALF_DOWN));
                String minBaseCoinTxt = amountFormat.format(new BigDecimal(minBaseAmount).setScale(10, RoundingMode.HALF_DOWN));

                if (totalBaseAmount < minBaseAmount) {
                    // Coin shortfall plus 0.1 percent, e.g. need 0.5, have 0.2, gives 0.3003.
                    double minOrder = (minBaseAmount - totalBaseAmount) * 1.001;
                    try {
                        String digitPattern = "";
                        // Builds "#.###" for 3 decimal places and "#" for none; upFormat rounds
                        // up, so 0.3003 becomes 0.301 with 3 places and 1 with none.
                        int decimalCount = ordersInteractor.getDecimalPlaces(this.selectedMarket, this.selectedCoin, lastPrice);
                        for (int i = 0; i < decimalCount; i++) {
                            digitPattern += "#";
                        }

                        if (!digitPattern.isEmpty())
                            digitPattern = "." + digitPattern; // Add decimals

                        digitPattern = "#" + digitPattern;

                        // Prepare the price format string
                        upFormat.applyPattern(digitPattern);
                        String priceStr = upFormat.format(minOrder);
                        minOrder = upFormat.parse(priceStr).doubleValue();

                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }

                    minBaseOrder = minOrder;
                    // Quote needed to buy that coin at lastPrice plus 0.1 percent, e.g. 0.301 *
                    // 20000 * 1.001 = 6026.02.
                    double minOrderQuote = minBaseOrder * lastPrice * 1.001;

                    // When the quote balance covers the grid's buys and this purchase as well, the
                    // offer text goes to the label and false is returned at once. buyAtMarket can
                    // then buy minBaseOrder.
                    if (totalQuote > minQuote + minOrderQuote) {
                        isValid = false;
                        minQuoteTxt = amountFormat.format(new BigDecimal(minQuote).setScale(10, RoundingMode.HALF_DOWN));
                        minBaseCoinTxt = amountFormat.format(new BigDecimal(minBaseAmount).setScale(10, RoundingMode.HALF_DOWN));
                        String minOrderTxt = amountFormat.format(new BigDecimal(minBaseOrder).setScale(10, RoundingMode.HALF_DOWN));
                        message = String.format(context.getString(R.string.create_grid_bot_min_error), minQuoteTxt, selectedMarket, minBaseCoinTxt, selectedCoin, minOrderTxt, selectedCoin) +
                                String.format(context.getString(R.string.create_grid_bot_min_suffix_error), "");

                        showMessage(message);
                        return false;
                    }
                }

                // Otherwise the plain shortfall message replaces any earlier one.
                message = String.format(context.getString(R.string.create_grid_bot_min_error2), minQuoteTxt, selectedMarket, minBaseCoinTxt, selectedCoin);
            }
        }

        if (!isValid) {
            view.showError(message);
        }
        return isValid;
    }

    /**
     * First ticker load for a newly chosen coin. For the three listed codes the error goes to the
     * activity; other errors reset the form unless it already is. On success it updates the view,
     * loads balances, takes the price, starts the refresh timer and marks the presenter loaded.
     */
    private void fetchMarketTicker(String coin) {
        ordersInteractor.loadTicker(selectedMarket, coin, true, new TickerCallback() {
            @Override
            public void onResult(TickerResponse ticker, GenericError error) {
                marketLoading = false;
                if (view == null) return;

                if (error != null) {

                    if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                            error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                            error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                        showActivityError(error.getErrorMessage());
                        view.onValidate();
                    } else if (!tickerLoaded) {
                        resetAndPreview();
                    }
                } else {
                    view.onAddPair();
                    tickerLoaded = false;

                    view.onRemovePair();
                    view.onDone();
                    view.onValidate();
                    view.onShowAdvanced();
                    view.onClearAll();

                    onEmptyRefresh();
                    view.onRangeChanged(selectedCoin, selectedMarket);

                    // Zeroed first, so a null ticker leaves 0 rather than the previous coin's
                    // price.
                    lastPrice = 0;
                    if (error == null && ticker != null) {
                        lastPrice = ticker.getLast();
                    }

                    // From here on, fetchTicker keeps the price and grid current.
                    startTimer();
                    updateLastPrice();

                    loaded = true;
                }
            }
        });
    }

    /**
     * Zeroes every input, derived value and balance, so recalculateGrid afterwards takes its
     * incomplete-form branch. Balances come back only through onEmptyRefresh.
     */
    private void resetFields() {
        view.onValidate();
        maxPrice = 0;
        minPrice = 0;
        stopLoss = 0;
        gridCount = 0;
        amountPerGrid = 0;
        totalQuote = 0;
        totalBaseAmount = 0;
        minQuote = 0;
        minBaseAmount = 0;
        gridCost = 0;
        profitPercent = 0;
        minBaseOrder = 0;

        view.onRestore();
        view.onDone();
        view.onClose();
        view.onResetForm();
        view.onLoading();
        view.onSaveDraft();

    }

    /// - Public

    public void selectCoin(String coin) {
        // Without authentication, the view is sent elsewhere and the selection stays untouched.
        if (!billingController.isAuthenticated()) {

            view.onFinish();
            view.onOpenSettings();
            view.onShowHelp();
            return;
        }

        // An empty string clears the selection and stops refreshing; a null coin skips straight to
        // onShowHelp.
        if (coin != null && coin.isEmpty()) {
            stopTimer();
            resetFields();
            selectedCoin = "";
            selectedIndex = -1;
            return;
        }

        if (coin != null) {
            // Comparison ignores case; a different coin resets the form and starts
            // loadSelectedCoin, while the same coin changes nothing.
            if (!coin.equalsIgnoreCase(selectedCoin)) {
                selectedCoin = coin;
                resetFields();
                loadSelectedCoin();
            } else if (coin.isEmpty()) {
                resetAndPreview();
            }
        }

        view.onShowHelp();
    }

    /**
     * Market buy of minBaseOrder at lastPrice, the top-up amount validateForm works out. On
     * success createBotAction runs directly, without validating again; errors are mapped the same
     * way as in createBotAction.
     */
    public void buyAtMarket() {
        ordersInteractor.buyOrder(selectedMarket, selectedCoin, minBaseOrder, lastPrice, false, "Market", "NONE", new BuyOrderCallback() {
            @Override
            public void onResult(BuyOrderResponse buyOrder, GenericError error) {
                if (view == null) return;

                if (error != null) {
                    if (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") ||
                            error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") ||
                            error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000")) {
                        showActivityError(error.getErrorMessage());
                    }
                    String errorMsg = error.getErrorMessage();
                    if (errorMsg == null || errorMsg.isEmpty()) {
                        errorMsg = context.getString(R.string.generic_error);
                    } else if (errorMsg.equalsIgnoreCase("APIKEY_INVALID")) {
                        errorMsg = context.getString(R.string.invalid_api_keys_error);
                    } else if (errorMsg.equalsIgnoreCase("DUST_TRADE_DISALLOWED_MIN_VALUE_50K_SAT")) {
                        errorMsg = context.getString(R.string.min_transaction_50k_sat_error);
                    }
                    view.showError(errorMsg);

                } else {

                    createBotAction();

                }
            }

            @Override
            public void onTradeResult(BrokerTradeResult result) {
                // Trade results are ignored here; only onResult drives the flow.
                ;
            }
        });
    }

    public void refreshLabels() {
        // Clears the coin selection as well as the labels; see updateFormLabels.
        updateFormLabels();
    }

    public void onResume() {
        // Disposes the billing controller's and the interactor's resources.
        billingController.disposeResources();
        ordersInteractor.dispose();
    }

    public void onLoadClicked() {
        // Sends the current coin to the view through onSymbolChanged after two other view calls.
        view.onShowHelp();
        view.onCancel();
        view.onSymbolChanged(selectedCoin);

        if (selectedCoin != null) {
            if (!selectedCoin.isEmpty()) {

            }
        }
    }

    public void finishActivity() {
        // Called two seconds after a successful submit, so activity must still be set then.
        activity.finish();
    }

    public void openTutorial() {
        // The event is logged before the navigation.
        AnalyticsEvents.logSimpleEvent(this.context, "trading_bot_tutorial");
        Navigator.openRenteNixTutorial(this.activity, true);
    }

    public void onPause() {

        view.onLoadDefaults();
    }

    public void loadSelectedCoin() {
        // Clears tickerLoaded before the request so a reset state does not outlive the new load.
        view.onBackPressed();
        marketLoading = true;
        tickerLoaded = false;
        fetchMarketTicker(this.selectedCoin);
    }

    public void onDestroy() {

    }

    public void onStop() {

        // Paired with onCreate, which restarts the timer under the same flag.
        if (loaded) stopTimer();
    }

    /**
     * Splits the range into gridCount - 1 steps and walks those levels upward from minPrice.
     * Levels below the price go to upPrices and are paid in quote; levels above go to downPrices
     * and are paid in the coin. Those two lists drive the required balances, total cost and profit
     * per grid, which are then sent to the view. Any of the four inputs at zero shows dashes
     * instead.
     */
    public void recalculateGrid() {
        minQuote = 0;
        minBaseAmount = 0;

        ArrayList upPrices = new ArrayList();
        ArrayList downPrices = new ArrayList();

        double range = maxPrice - minPrice;
        // With min 100, max 200 and 3 grids: range 100, step 50, count 2.
        double step = range / (gridCount - 1);
        int count = gridCount - 1;
        double position = minPrice;
        // These locals shadow the fields; the fields are zeroed above and written back only at the
        // end.
        double minBaseAmount = 0;
        double minQuote = 0;
        double total = 0;

        double nextPrice = minPrice + step;

        if (maxPrice == 0 || minPrice == 0 || gridCount == 0 || amountPerGrid == 0) {
            this.minBaseAmount = 0;
            this.minQuote = 0;
            gridCost = 0;
            profitPercent = 0;

            view.onPairChanged("-", "-");
            view.onNoteChanged("-");
            view.onHideAdvanced();

            view.onRefreshPrices();
            return;
        }
        // So The price is below the range
        if (lastPrice < minPrice) {
            // Position moves before adding, so the levels are minPrice + step upward, e.g. 150 and
            // 200.
            for (int i = 0; i < count; i++) {
                position += step;

                downPrices.add(position);
            }
        }
        // So The price is above the range
        else if (lastPrice > maxPrice) {
            // Levels from minPrice upward, not including maxPrice, e.g. 100 and 150.
            for (int i = 0; i < count; i++) {
                upPrices.add(position);
                position += step;
            }
        } else {
            // Trace with levels 100, 150, 200 and lastPrice 140: the first band holds the price
            // and 140 is above its midpoint 125, so 100 is a buy. The skip then drops 150, and 200
            // is a sell. With lastPrice 120, below the midpoint, no buy is made and 150 and 200
            // are both sells.
            boolean isInRange = false;
            boolean skipLoop = false;
            for (int i = 0; i < count; i++) {
                // Skip pass: the level next to the price gets no order, and only the final sell is
                // still added on the last iteration.
                if (skipLoop) {
                    if (i == gridCount - 2) {
                        downPrices.add(nextPrice);
                    }

                    position = nextPrice;

                    nextPrice = position + step;
                    skipLoop = false;
                } else {
                    if (isInRange) {
                        downPrices.add(position);
                    }
                    // LastPrice is where my new buy grid is
                    else if (lastPrice >= position && lastPrice <= nextPrice) {
                        isInRange = true;
                        // The band's midpoint decides whether its lower level becomes a buy.
                        double inRangePosition = (position + nextPrice) / 2;
                        if (lastPrice >= inRangePosition) {
                            upPrices.add(position);
                            skipLoop = true;
                        }
                    } else {
                        upPrices.add(position);
                    }

                    // On the last iteration nextPrice has reached maxPrice, give or take floating
                    // error, and it is added as the top sell.
                    if (i == gridCount - 2) {
                        downPrices.add(nextPrice);
                    }

                    position = nextPrice;

                    nextPrice = position + step;
                }
            }

        }

        // Without this, total would be zero and the profit division below would divide by it.
        if (upPrices.size() == 0 && downPrices.size() == 0) {
            this.minQuote = 0;
            this.minBaseAmount = 0;
            view.onHideAdvanced();
            view.onRefreshPrices();
            return;
        }

        for (Double lower : (ArrayList<Double>) upPrices) {
            double quote = lower * amountPerGrid;
            total += quote;

            // Each buy needs its quote cost plus a 0.1 percent fee.
            minQuote += quote * 1.001;//Fee
        }

        for (Double upper : (ArrayList<Double>) downPrices) {
            double quote = upper * amountPerGrid;
            total += quote;
            // Each sell needs amountPerGrid of the coin itself, without a fee.
            minBaseAmount += amountPerGrid;
        }

        // Update

        this.minBaseAmount = minBaseAmount;
        this.minQuote = minQuote;
        gridCost = total;

        // Profit of one filled grid is one step times the amount, taken as a share of the total
        // cost. With buy 100, sell 200 and amount 1 that is 50 / 300, shown as "16.66%".
        double gridProfit = (step * amountPerGrid);

        double profitPercent = gridProfit / total;

        profitPercent *= 100;

        this.profitPercent = profitPercent;

        String minQty2 = amountFormat.format(new BigDecimal(minBaseAmount).setScale(10, RoundingMode.HALF_DOWN));
        String minQty3 = amountFormat.format(new BigDecimal(minQuote).setScale(10, RoundingMode.HALF_DOWN));

        view.onPairChanged(minQty2, minQty3);

        String stringTextProfit = percentFormat.format(profitPercent) + "%";
        view.onNoteChanged(stringTextProfit);

        // Reversed so both lists reach the view with the highest price first.
        Collections.reverse(upPrices);
        Collections.reverse(downPrices);

        // Decimal count for displaying prices near lastPrice.
        int lastPriceAux = ordersInteractor.getPriceDecimals(this.selectedMarket, this.selectedCoin, this.lastPrice);
        view.onBotCreated(this.selectedMarket, this.selectedCoin, amountPerGrid, upPrices, downPrices, lastPrice, lastPriceAux);
        view.onShowSummary();


    }

    public void onCreate() {
        // Market selection comes first, since loadCoins reads selectedMarket.
        updateMarketSelection();
        loadCoins();

        if (selectedCoin != null && !selectedCoin.isEmpty()) {

            // Balances reload only when a coin is already chosen.
            onEmptyRefresh();
        }

        if (loaded) {
            startTimer();
        }
    }

    public void onSubmit() {
        // A failing validation has already shown its message, so nothing else is needed here.
        boolean isValid = validateForm();
        if (isValid) {
            createBotAction();
        }
    }

    /**
     * Each setter recomputes the grid with partly updated values before the next runs, and stop
     * loss is snapped after both prices are set. The whole form is then submitted, so a valid form
     * creates the bot straight away.
     */
    public void onFormChanged(String maxP, String minP, String sl, String count, String amountQty) {
        setMaxPrice(maxP);
        setMinPrice(minP);
        setStopLoss(sl);
        setGridCount(count);
        setMinTrade(amountQty);

        onSubmit();
    }

    public void showMessage(String message) {
        // Shows text in the view's label instead of as an error.
        view.onLabelChanged(message);
    }

    public void openHelp() {
        Navigator.openDemo(this.activity);
    }

    /**
     * Unparseable text becomes 0, and a null string changes nothing. The value is truncated to
     * eight decimals, then rounded down to the coin's decimal places; with two places "0.1299"
     * becomes 0.12. With zero places the pattern is "#" and 1.9 becomes 1, with no eight-decimal
     * fallback as the price setters have.
     */
    public void setMinTrade(String stringPrice) {
        if (stringPrice != null) {
            double value = 0;
            try {
                value = Double.parseDouble(stringPrice);
            } catch (NumberFormatException e) {
            }

            // Double.valueOf works only because maxPriceFormat writes '.' and no grouping.
            value = Double.valueOf(maxPriceFormat.format(value));

            try {
                String digitPattern = "";
                int decimalCount = ordersInteractor.getDecimalPlaces(this.selectedMarket, this.selectedCoin, lastPrice);
                for (int i = 0; i < decimalCount; i++) {
                    digitPattern += "#";
                }

                if (!digitPattern.isEmpty())
                    digitPattern = "." + digitPattern; // Add decimals

                digitPattern = "#" + digitPattern;

                // Prepare the price format string
                priceFormat.applyPattern(digitPattern);
                String priceStr = priceFormat.format(value);
                value = priceFormat.parse(priceStr).doubleValue();

            } catch (Exception exc) {
                exc.printStackTrace();
            }

            amountPerGrid = value;

            view.onTakeProfitChanged(value);

            recalculateGrid();


        }
    }

    /**
     * Snaps the price down to a whole multiple of getMinOrderSize when that is positive: with
     * 0.05, 123.47 gives 2469 steps, so 123.45. The result is then truncated to the pair's price
     * decimals, or to eight when none are reported. It is stored, shown and used to recompute the
     * grid.
     */
    public void setMaxPrice(String stringPrice) {
        if (stringPrice != null) {
            double value = 0;
            try {
                value = Double.parseDouble(stringPrice);
            } catch (NumberFormatException e) {
            }

            try {
                double volume = ordersInteractor.getMinOrderSize(this.selectedMarket, this.selectedCoin, value);
                if (volume > 0) {
                    BigDecimal bVol = new BigDecimal(volume).setScale(10, RoundingMode.HALF_DOWN);
                    // new BigDecimal(double) keeps the exact binary value, so setScale(10) first
                    // keeps 0.1 from turning into a long inexact fraction before dividing.
                    BigDecimal result = new BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(bVol).multiply(bVol);
                    value = result.doubleValue();
                }

                String digitPattern = "";
                int decimalCount = ordersInteractor.getPriceDecimals(this.selectedMarket, this.selectedCoin, value);

                for (int i = 0; i < decimalCount; i++) {
                    digitPattern += "#";
                }

                if (!digitPattern.isEmpty())
                    digitPattern = "." + digitPattern; // Add decimals
                else
                    digitPattern = ".########";

                digitPattern = "#" + digitPattern;

                // Prepare the price format string
                priceFormat.applyPattern(digitPattern);
                String priceStr = priceFormat.format(value);
                value = priceFormat.parse(priceStr).doubleValue();

            } catch (Exception exc) {
                exc.printStackTrace();
            }

            maxPrice = value;

            view.onInvestmentChanged(value);

            recalculateGrid();
        }
    }

    /**
     * Snapped the same way as setMaxPrice; the view receives it through onStopLossChanged.
     */
    public void setMinPrice(String stringPrice) {
        if (stringPrice != null) {
            double value = 0;
            try {
                value = Double.parseDouble(stringPrice);
            } catch (NumberFormatException e) {
            }

            try {
                double volume = ordersInteractor.getMinOrderSize(this.selectedMarket, this.selectedCoin, value);
                if (volume > 0) {
                    BigDecimal bVol = new BigDecimal(volume).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal result = new BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(bVol).multiply(bVol);
                    value = result.doubleValue();
                }

                String digitPattern = "";
                int decimalCount = ordersInteractor.getPriceDecimals(this.selectedMarket, this.selectedCoin, value);

                for (int i = 0; i < decimalCount; i++) {
                    digitPattern += "#";
                }

                if (!digitPattern.isEmpty())
                    digitPattern = "." + digitPattern; // Add decimals
                else
                    digitPattern = ".########";

                digitPattern = "#" + digitPattern;

                // Prepare the price format string
                priceFormat.applyPattern(digitPattern);
                String priceStr = priceFormat.format(value);
                value = priceFormat.parse(priceStr).doubleValue();

            } catch (Exception exc) {
                exc.printStackTrace();
            }

            minPrice = value;

            view.onStopLossChanged(value);

            recalculateGrid();

        }
    }

    /**
     * Fractions are cut off, so "12.7" gives 12. Values outside 3 to 100 show an error and become
     * 0, which recalculateGrid treats as an incomplete form.
     */
    public void setGridCount(String stringCount) {
        if (stringCount != null) {
            int value = 0;
            try {
                value = (int) Double.parseDouble(stringCount);
            } catch (NumberFormatException e) {
            }

            if (value < 3) {
                value = 0;

                view.showError(String.format(
                        context.getString(R.string.min_grid_number_text),
                        3));

            } else if (value > 100) {
                value = 0;

                view.showError(String.format(
                        context.getString(R.string.max_grid_number_text),
                        100));
            }

            gridCount = value;

            view.onCountChanged(value);

            recalculateGrid();
        }
    }

    public void setPriceRange(String stringPrice) {
        // Both bounds get the same value, which validateForm then rejects because the max price
        // must be higher than the min price.
        setMaxPrice(stringPrice);
        setMinPrice(stringPrice);
    }

    /**
     * Snapped the same way as the prices; the view receives it through onAmountChanged.
     */
    public void setStopLoss(String stringPrice) {
        if (stringPrice != null) {
            double value = 0;
            try {
                value = Double.parseDouble(stringPrice);
            } catch (NumberFormatException e) {
            }

            try {
                double volume = ordersInteractor.getMinOrderSize(this.selectedMarket, this.selectedCoin, value);
                if (volume > 0) {
                    BigDecimal bVol = new BigDecimal(volume).setScale(10, RoundingMode.HALF_DOWN);
                    BigDecimal result = new BigDecimal(value).setScale(10, RoundingMode.HALF_DOWN).divideToIntegralValue(bVol).multiply(bVol);
                    value = result.doubleValue();
                }

                String digitPattern = "";
                int decimalCount = ordersInteractor.getPriceDecimals(this.selectedMarket, this.selectedCoin, value);

                for (int i = 0; i < decimalCount; i++) {
                    digitPattern += "#";
                }

                if (!digitPattern.isEmpty())
                    digitPattern = "." + digitPattern; // Add decimals
                else
                    digitPattern = ".########";

                digitPattern = "#" + digitPattern;

                // Prepare the price format string
                priceFormat.applyPattern(digitPattern);
                String priceStr = priceFormat.format(value);
                value = priceFormat.parse(priceStr).doubleValue();

            } catch (Exception exc) {
                exc.printStackTrace();
            }

            stopLoss = value;

            view.onAmountChanged(value);

            recalculateGrid();
        }
    }

    public void onCoinPicked(int position) {
        if (coinList == null || coinList.size() < position) return;

        // A repeated pick of the current index is ignored.
        if (position == selectedIndex) return;

        String coinName = (String) coinList.get(position);
        selectCoin(coinName);
        // Set after selectCoin, which does not change selectedIndex for a non-empty coin.
        this.selectedIndex = position;
        view.onNameChanged(coinName);
    }

    /**
     * A pick of the current market is ignored. Otherwise the market is saved, the form reset,
     * refreshing stopped, the coin cleared and the coin list reloaded for the new market.
     */
    public void onMarketPicked(int position) {
        String marketSymbol = (String) markets.get(position);
        if (marketSymbol.equalsIgnoreCase(selectedMarket)) return;

        selectedMarket = marketSymbol;
        billingController.saveSelectedMarket(selectedMarket);

        resetFields();
        stopTimer();

        view.onOpenSettings();
        selectedCoin = "";
        loadCoins();

        view.onNameChanged("");
    }

    public void onShareClicked() {
        // Only with a chosen coin and not in the reset state that tickerLoaded marks.
        if (selectedCoin != null && !selectedCoin.isEmpty() && !tickerLoaded) {
            Navigator.openJalneBex(activity, selectedCoin, selectedMarket);
        }
    }

}
