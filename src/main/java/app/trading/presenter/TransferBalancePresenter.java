/*
 * Drives a screen that moves one coin's balance between the spot wallet ("EXCHANGE") and one of
 * five other wallet kinds, then submits the transfer. The constructor fixes the starting direction
 * from the passed type, and swapDirection, selectSourceType and selectTargetType later change
 * which side is EXCHANGE and what the other side is. Each load method fetches one wallet kind's
 * balances through a callback, refills the shared items list, sorts it by sortOrder, filters it by
 * searchQuery, hands it to the view and re-binds selectedItem. When either side is MARGIN_ISO,
 * loadDepositAddresses fills the two market pickers. onAmountChanged checks the amount and asks
 * for confirmation, and confirmTransfer sends it. Once markDestroyed has run, every pending
 * callback drops its result.
 */
package app.trading.presenter;

import app.util.MarketFormatUtils;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.account.ui.ChartListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ErrorOnlyNotifier13;
import app.callbacks2.ExchangeBalanceCallback;
import app.callbacks2.FundingBalanceCallback;
import app.callbacks2.FuturesBalanceCallback;
import app.callbacks2.MarginBalanceCallback;
import app.callbacks2.SimpleErrorCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.connectivity.ConnectivityMonitor;
import app.util.TradingConstants;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FundingBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.TransferBalanceActivity;
import callbacks3.ResultCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferBalancePresenter extends BasePresenter {

    /**
     * The screen this presenter drives. Every callback checks it for null before touching it.
     */
    private ChartListener view;

    protected Context context;
    protected AppCompatActivity activity;

    /**
     * Used for the per-kind coin lists, the per-coin market lists, the transfer call, isolated
     * account creation and the credentials check.
     */
    private OrdersInteractor walletRepository;
    private BillingController exchangeService;
    /**
     * Source of the six balance fetches, one per wallet kind.
     */
    private WalletBalanceManager balanceService;


    /**
     * Shared list that every load callback clears and refills. sortItems reorders it in place, and
     * filterItems reads it, so all of them see the same object.
     */
    private ArrayList<CurrencyBalanceItem> items;

    /**
     * Must stay non-null, because every load callback and filterItems call toLowerCase or isEmpty
     * on it. It starts as "", which matches every item.
     */
    private String searchQuery;
    /**
     * One of the four keys recognised by sortItems. It starts at "balance_down", so the largest
     * balances come first.
     */
    private String sortOrder;


    private CurrencyBalanceItem selectedItem;
    /**
     * Set only by onAmountChanged when a value in (0, 999999] is accepted, and read by
     * confirmTransfer. Rejected input leaves the last accepted value in place.
     */
    private double amount;


    /**
     * Market names offered for the selected coin on each side. reloadWallets creates both lists,
     * and loadDepositAddresses clears and refills them in place, so it relies on refresh having
     * run first.
     */
    private ArrayList<String> sourceOptions;
    private ArrayList<String> targetOptions;

    /**
     * Chosen market on each side, or "" when that side has none. submitTransfer joins them into
     * the coin string it sends.
     */
    private String sourceWallet;
    private String targetWallet;


    private String quoteCurrency = "USD";


    /**
     * Wallet kind keys for each side. When reversed is false the source is "EXCHANGE" and the
     * target is chosen from targetKeys. When reversed is true the target is "EXCHANGE" and the
     * source is chosen from sourceKeys.
     */
    private String sourceType;
    private String targetType;
    /**
     * Labels and keys form parallel lists: the entry at an index in one list belongs to the entry
     * at the same index in the other. Both sides use the same five kinds in the same order.
     */
    private ArrayList<String> sourceLabels;
    private ArrayList<String> targetLabels;
    private ArrayList<String> sourceKeys;
    private ArrayList<String> targetKeys;
    /**
     * Positions of the selected kinds in the label and key lists. The index on the EXCHANGE side
     * is kept but not read while that side stays EXCHANGE.
     */
    private int sourceIndex = 0;
    private int targetIndex = 0;
    private boolean reversed = false;



    /**
     * Builds the label and key lists, then sets the direction from transferType. An empty or null
     * type gives EXCHANGE to MARGIN. "EXCHANGE" gives EXCHANGE to FUTURES. Any other value becomes
     * the source, with EXCHANGE as the target.
     */
    public TransferBalancePresenter(ChartListener view, Context context, TransferBalanceActivity activity, String transferType) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;

        walletRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        exchangeService = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        balanceService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        sortOrder = "balance_down";
        searchQuery = "";
        items = new ArrayList<>();

        sourceLabels = new ArrayList<>();
        sourceLabels.add(context.getString(R.string.transfer_margin_wallet));
        sourceLabels.add(context.getString(R.string.transfer_margin_iso_wallet));
        sourceLabels.add(context.getString(R.string.transfer_futures_wallet));
        sourceLabels.add(context.getString(R.string.transfer_futures_coin_m_wallet));
        sourceLabels.add(context.getString(R.string.transfer_funding_wallet));


        sourceKeys = new ArrayList<>();
        sourceKeys.add("MARGIN");
        sourceKeys.add("MARGIN_ISO");
        sourceKeys.add("FUTURES");
        sourceKeys.add("FUT_COIN_M");
        sourceKeys.add("FUNDING");

        targetLabels = new ArrayList<>();
        targetLabels.add(context.getString(R.string.transfer_margin_wallet));
        targetLabels.add(context.getString(R.string.transfer_margin_iso_wallet));
        targetLabels.add(context.getString(R.string.transfer_futures_wallet));
        targetLabels.add(context.getString(R.string.transfer_futures_coin_m_wallet));
        targetLabels.add(context.getString(R.string.transfer_funding_wallet));

        targetKeys = new ArrayList<>();
        targetKeys.add("MARGIN");
        targetKeys.add("MARGIN_ISO");
        targetKeys.add("FUTURES");
        targetKeys.add("FUT_COIN_M");
        targetKeys.add("FUNDING");


        // Default source, which is replaced below when a transfer type is passed.
        sourceType = "EXCHANGE";

        if (transferType != null && !transferType.isEmpty()) {

            sourceType = transferType;

            if (transferType.equalsIgnoreCase("EXCHANGE")) {

                String currentTransferType = "FUTURES";
                targetType = currentTransferType;

                // Linear search for the kind's position. If nothing matches, counter ends at the
                // list size (5), which the check below turns into 0. For "FUTURES" it stops at 2,
                // so targetIndex becomes 2.
                int counter = 0;
                for (String targetKey : targetKeys) {
                    if (targetKey.equalsIgnoreCase(currentTransferType)) {
                        break;
                    }
                    counter++;
                }

                targetIndex = counter <= (targetKeys.size() - 1) ? counter : 0;

            } else {

                // Any non-EXCHANGE type puts the fixed wallet on the target side. For "FUNDING"
                // the search stops at 4. An unknown type runs off the end (counter 5), so
                // sourceIndex falls back to 0 while sourceType keeps the unknown value.
                reversed = true;
                targetType = "EXCHANGE";

                int counter = 0;
                for (String sourceKey : sourceKeys) {
                    if (sourceKey.equalsIgnoreCase(transferType)) {
                        break;
                    }
                    counter++;
                }

                sourceIndex = counter <= (sourceKeys.size() - 1) ? counter : 0;

            }

        } else {
            // targetIndex keeps its initial 0, which is MARGIN's position in targetKeys, so the
            // selector and the type agree.
            targetType = "MARGIN";
        }

    }



    private void updateWalletSelectors() {
        // The two flags are reversed and its negation, which matches the side on which
        // selectSourceType or selectTargetType will accept a change.
        view.setTransferItems(sourceLabels, sourceIndex, reversed, targetLabels, targetIndex, !reversed);
    }

    /**
     * Creates fresh market option lists before anything reads them. Markets are loaded only for an
     * isolated margin side. Balances are not loaded here.
     */
    private void reloadWallets() {
        view.focusInputs();
        sourceOptions = new ArrayList<>();
        targetOptions = new ArrayList<>();
        updateWalletSelectors();
        if (sourceType.equalsIgnoreCase("MARGIN_ISO") || targetType.equalsIgnoreCase("MARGIN_ISO")) {
            view.showMarketsTransferView();
            loadDepositAddresses();
        }
    }

    private ArrayList<String> fetchAddresses(String coin, String type) {
        // Returns the market names for a coin on one wallet kind. loadDepositAddresses calls it
        // once per side.
        return walletRepository.getOrderBook(coin, type);
    }


    private void reapplySearch() {
        filterItems(searchQuery);
    }

    /**
     * Chooses the loader by sourceType, ignoring case. A type outside these six loads nothing and
     * leaves the list as it was.
     */
    private void loadBalances() {
        if (sourceType.equalsIgnoreCase("EXCHANGE")) {
            loadExchangeBalances(false, null);
        } else if (sourceType.equalsIgnoreCase("MARGIN")) {
            loadMarginBalances(false, null);
        } else if (sourceType.equalsIgnoreCase("MARGIN_ISO")) {
            loadMarginIsoBalances(false, null);
        } else if (sourceType.equalsIgnoreCase("FUTURES")) {
            loadFuturesBalances(false, null);
        } else if (sourceType.equalsIgnoreCase("FUT_COIN_M")) {
            loadFuturesCoinMBalances(false, null);
        } else if (sourceType.equalsIgnoreCase("FUNDING")) {
            loadFundingBalances(false, null);
        }
    }



    private void loadExchangeBalances(boolean forceRefresh, ResultCallback callback) {
        view.showLoading();
        view.onNothingToShow();
        view.hideEmptyView();

        // Balances arrive in the callback below. Results that come in after markDestroyed are
        // ignored through the loading check.
        balanceService.fetchExchangeBalanceDefault(false, new ExchangeBalanceCallback() {
            @Override
            public void onResult(ExchangeBalanceResponse result, GenericError error) {

                // loading is set by markDestroyed, so results that come back after the screen
                // closes are dropped instead of reaching the view.
                if (view != null && !loading) {

                    // The list is cleared before the error check, so a failed load also leaves
                    // items empty for later sorting and searching.
                    items.clear();

                    // A null balance list counts as a failure, just like an error.
                    if (error == null && result.getBalances() != null) {

                        ArrayList<String> swapCurrencies;

                        // Spot balances are limited to coins listed for the target wallet kind
                        // (matched on getCurrency()). FUNDING, and any other target, shows every spot
                        // balance.
                        if (targetType.equalsIgnoreCase("MARGIN")) {
                            swapCurrencies = walletRepository.getMarketNames("MARGIN");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else if (targetType.equalsIgnoreCase("MARGIN_ISO")) {
                            swapCurrencies = walletRepository.getMarketNames("MARGIN_ISO");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else if (targetType.equalsIgnoreCase("FUTURES")) {
                            swapCurrencies = walletRepository.getMarketNames("FUTURES");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else if (targetType.equalsIgnoreCase("FUT_COIN_M")) {
                            swapCurrencies = walletRepository.getMarketNames("FUT_COIN_M");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else {
                            items.addAll(result.getBalances());
                        }

                        // Sorting happens before filtering, so the filtered list keeps the chosen
                        // order. The search below matches the query as a substring of either name,
                        // after lowercasing.
                        sortItems();
                        ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
                        // Holds the lowercased query. An empty query matches every item, because
                        // contains("") is true.
                        String upperQuery = searchQuery.toLowerCase();
                        for (CurrencyBalanceItem balance : items) {
                            if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                                    || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                                filteredSlots.add(balance);
                            }
                        }

                        view.showBalances(filteredSlots, sortOrder);
                        view.hideLoading();

                        // Re-binds the selection to the fresh object with the same getCurrency(), compared
                        // case-insensitively. A previously selected coin that is gone from the new
                        // list stays selected as the old object.
                        if (selectedItem != null) {
                            // selectItem runs for each match, so for an isolated margin side it
                            // also reloads the market pickers for the fresh item.
                            for (CurrencyBalanceItem balance : items) {
                                if (balance.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = balance;
                                    selectItem(balance);
                                }
                            }
                        }

                    } else {
                        // On failure the view gets an empty list and the generic error text, and
                        // loading ends.
                        view.hideEmptyView();
                        view.hideLoading();
                        view.showBalances(new ArrayList<>(), sortOrder);
                        displayGenericError();
                    }
                }
            }
        });
    }

    /**
     * Loads funding balances and filters them by the target kind in the same way as the spot
     * loader. A target of EXCHANGE falls to the last branch and keeps every balance.
     */
    private void loadFundingBalances(boolean forceRefresh, ResultCallback callback) {
        view.showLoading();
        view.onNothingToShow();
        view.hideEmptyView();

        balanceService.fetchFundingBalanceDefault(false, new FundingBalanceCallback() {
            @Override
            public void onResult(FundingBalanceResponse result, GenericError error) {

                if (view != null && !loading) {

                    items.clear();

                    if (error == null && result.getBalances() != null) {

                        ArrayList<String> swapCurrencies;

                        if (targetType.equalsIgnoreCase("MARGIN")) {
                            swapCurrencies = walletRepository.getMarketNames("MARGIN");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else if (targetType.equalsIgnoreCase("MARGIN_ISO")) {
                            swapCurrencies = walletRepository.getMarketNames("MARGIN_ISO");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else if (targetType.equalsIgnoreCase("FUTURES")) {
                            swapCurrencies = walletRepository.getMarketNames("FUTURES");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else if (targetType.equalsIgnoreCase("FUT_COIN_M")) {
                            swapCurrencies = walletRepository.getMarketNames("FUT_COIN_M");
                            for (CurrencyBalanceItem currency : result.getBalances()) {
                                if (swapCurrencies.contains(currency.getCurrency())) {
                                    items.add(currency);
                                }
                            }
                        } else {
                            items.addAll(result.getBalances());
                        }

                        sortItems();
                        ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
                        String upperQuery = searchQuery.toLowerCase();
                        for (CurrencyBalanceItem balance : items) {
                            if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                                    || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                                filteredSlots.add(balance);
                            }
                        }

                        view.showBalances(filteredSlots, sortOrder);
                        view.hideLoading();

                        if (selectedItem != null) {
                            for (CurrencyBalanceItem balance : items) {
                                if (balance.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = balance;
                                    selectItem(balance);
                                }
                            }
                        }


                    } else {
                        view.hideEmptyView();
                        view.hideLoading();
                        view.showBalances(new ArrayList<>(), sortOrder);
                        displayGenericError();
                    }
                }
            }
        });
    }

    /**
     * Loads futures balances without any coin filter: every returned balance is listed. The sort,
     * search and re-selection steps follow the spot loader.
     */
    private void loadFuturesBalances(boolean forceRefresh, ResultCallback callback) {
        view.showLoading();
        view.onNothingToShow();
        view.hideEmptyView();

        balanceService.fetchFuturesBalanceDefault(false, new FuturesBalanceCallback() {
            @Override
            public void onResult(FuturesBalanceResponse result, GenericError error) {

                if (view != null && !loading) {

                    items.clear();

                    if (error == null && result.getBalances() != null) {

                        items.addAll(result.getBalances());

                        sortItems();
                        ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
                        String upperQuery = searchQuery.toLowerCase();
                        for (CurrencyBalanceItem balance : items) {
                            if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                                    || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                                filteredSlots.add(balance);
                            }
                        }

                        view.showBalances(filteredSlots, sortOrder);
                        view.hideLoading();

                        if (selectedItem != null) {
                            for (CurrencyBalanceItem balance : items) {
                                if (balance.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = balance;
                                    selectItem(balance);
                                }
                            }
                        }

                    } else {
                        view.hideEmptyView();
                        view.hideLoading();
                        view.showBalances(new ArrayList<>(), sortOrder);
                        displayGenericError();
                    }
                }
            }
        });
    }

    /**
     * Same flow as the futures loader, with balances fetched through
     * fetchFuturesUsdcBalanceDefault.
     */
    private void loadFuturesCoinMBalances(boolean forceRefresh, ResultCallback callback) {
        view.showLoading();
        view.onNothingToShow();
        view.hideEmptyView();

        balanceService.fetchFuturesUsdcBalanceDefault(false, new FuturesBalanceCallback() {
            @Override
            public void onResult(FuturesBalanceResponse result, GenericError error) {

                if (view != null && !loading) {

                    items.clear();

                    if (error == null && result.getBalances() != null) {

                        items.addAll(result.getBalances());

                        sortItems();
                        ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
                        String upperQuery = searchQuery.toLowerCase();
                        for (CurrencyBalanceItem balance : items) {
                            if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                                    || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                                filteredSlots.add(balance);
                            }
                        }

                        view.showBalances(filteredSlots, sortOrder);
                        view.hideLoading();

                        if (selectedItem != null) {
                            for (CurrencyBalanceItem balance : items) {
                                if (balance.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = balance;
                                    selectItem(balance);
                                }
                            }
                        }

                    } else {
                        view.hideEmptyView();
                        view.hideLoading();
                        view.showBalances(new ArrayList<>(), sortOrder);
                        displayGenericError();
                    }
                }
            }
        });
    }

    /**
     * Loads cross margin balances with no coin filter. The sort, search and re-selection steps
     * follow the spot loader.
     */
    private void loadMarginBalances(boolean forceRefresh, ResultCallback callback) {
        view.showLoading();
        view.onNothingToShow();
        view.hideEmptyView();

        balanceService.fetchMarginBalance(false, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse result, GenericError error) {

                if (view != null && !loading) {

                    items.clear();

                    if (error == null && result.getBalances() != null) {

                        items.addAll(result.getBalances());

                        sortItems();
                        ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
                        String upperQuery = searchQuery.toLowerCase();
                        for (CurrencyBalanceItem balance : items) {
                            if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                                    || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                                filteredSlots.add(balance);
                            }
                        }

                        view.showBalances(filteredSlots, sortOrder);
                        view.hideLoading();

                        if (selectedItem != null) {
                            for (CurrencyBalanceItem balance : items) {
                                if (balance.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = balance;
                                    selectItem(balance);
                                }
                            }
                        }

                    } else {
                        view.hideEmptyView();
                        view.hideLoading();
                        view.showBalances(new ArrayList<>(), sortOrder);
                        displayGenericError();
                    }
                }
            }
        });
    }

    /**
     * Same flow as the margin loader, except that both the success and the failure results go to
     * showSelectableBalances instead of showBalances.
     */
    private void loadMarginIsoBalances(boolean forceRefresh, ResultCallback callback) {
        view.showLoading();
        view.onNothingToShow();
        view.hideEmptyView();

        balanceService.fetchIsolatedMarginBalanceDefault(false, new MarginBalanceCallback() {
            @Override
            public void onResult(MarginBalanceResponse result, GenericError error) {

                if (view != null && !loading) {

                    items.clear();

                    if (error == null && result.getBalances() != null) {

                        items.addAll(result.getBalances());

                        sortItems();
                        ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
                        String upperQuery = searchQuery.toLowerCase();
                        for (CurrencyBalanceItem balance : items) {
                            if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                                    || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                                filteredSlots.add(balance);
                            }
                        }

                        view.showSelectableBalances(filteredSlots, sortOrder);
                        view.hideLoading();

                        if (selectedItem != null) {
                            for (CurrencyBalanceItem balance : items) {
                                if (balance.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                    selectedItem = balance;
                                    selectItem(balance);
                                }
                            }
                        }

                    } else {
                        view.hideEmptyView();
                        view.hideLoading();
                        view.showSelectableBalances(new ArrayList<>(), sortOrder);
                        displayGenericError();
                    }
                }
            }
        });
    }



    /**
     * Sends the transfer with the coin string extended by the chosen markets. Success reloads the
     * source balances. One specific error code gets its own view message, and any other error
     * shows the server text or the generic text.
     */
    private void submitTransfer(double amount, String coin, String sourceType, String targetType) {
        view.showLoading();

        // Append the selected market wallets to the coin
        if (targetWallet != null && !targetWallet.isEmpty()) {
            coin += "/" + targetWallet;
        }

        // The source market is prepended after the target market is appended. For coin "BTC" with
        // source "BTC-USDT" and target "BTC-EUR", the result is "BTC-USDT;BTC/BTC-EUR". With both
        // markets empty it stays "BTC".
        if (sourceWallet != null && !sourceWallet.isEmpty()) {
            coin = sourceWallet + ";" + coin;
        }

        // A null error in the callback is the only success case.
        walletRepository.loadSingleOrder(amount, coin, sourceType, targetType, new ErrorOnlyNotifier13() {
            @Override
            public void onResult(GenericError error) {

                if (view != null && !loading) {

                    view.hideLoading();

                    if (error == null) {

                        // Alert success
                        displayTransferSuccess();
                        // Reloads the source side so that the listed balance reflects the
                        // transfer.
                        loadBalances();

                    } else if (error.b() != null && error.b().equalsIgnoreCase("ERROR_CODE_0600")) {

                        // The view is given the source market, or the target market when the
                        // source is null or empty.
                        String marketName = sourceWallet;
                        if (marketName == null || marketName.isEmpty()) {
                            marketName = targetWallet;
                        }
                        view.showIsoAccountError(marketName);

                    } else {

                        // Alert generic error
                        String errorMsg = error.c();
                        // The server text is used when it is present. A null or empty value falls
                        // back to the localised generic error.
                        if (errorMsg == null || errorMsg.isEmpty()) {
                            errorMsg = context.getString(R.string.generic_error);
                        }

                        displayError(errorMsg);
                    }
                }
            }
        });
    }



    private void displayError(String errorMsg) {
        view.showErrorMessage(errorMsg);
    }

    private void displayGenericError() {
        view.showError(context.getString(R.string.generic_error));
    }

    /**
     * Turns both wallet keys into display labels. It then fills the confirmation template with the
     * amount, coin, source label and target label, in that order.
     */
    private void showConfirmation(String amount, String coin, String sourceWallet, String targetWallet) {

        String sourceWalletName = MarketFormatUtils.getMarketTypeLabel(sourceWallet);
        String targetWalletName = MarketFormatUtils.getMarketTypeLabel(targetWallet);

        String message = String.format(context.getString(R.string.transfer_balance_confirmation_message), amount, coin, sourceWalletName, targetWalletName);
        view.showConfirmDialog(message);
    }


    private void displayTransferSuccess() {
        String successMessage = context.getString(R.string.transfer_balance_completed_ok_message);
        view.showAlertMessage(successMessage);
    }



    /**
     * Reorders the shared items list in place. An unrecognised key leaves the current order.
     * Collections.sort is stable, so equal items keep their relative order.
     */
    private void sortItems() {

        if (sortOrder != null && items != null) {
            if (sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(items, new NameAscComparator());
            } else if (sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(items, new NameDescComparator());
            } else if (sortOrder.equalsIgnoreCase("balance_down")) {
                Collections.sort(items, new BalanceDescComparator());
            } else if (sortOrder.equalsIgnoreCase("balance_top")) {
                Collections.sort(items, new BalanceAscComparator());
            }
        }
    }


    /**
     * Loads the markets for the selected coin on each side. The first market becomes the default,
     * and an empty list hides that picker and sets the wallet to "". Without a selected coin, both
     * wallets are cleared and both pickers hidden.
     */
    private void loadDepositAddresses() {

        if (selectedItem != null) {

            String coin = selectedItem.getCurrency();

            sourceOptions.clear();
            // Rebuilt on every call, so a selector position always indexes this latest list.
            ArrayList<String> addresses = fetchAddresses(coin, sourceType);
            sourceOptions.addAll(addresses);

            if (!addresses.isEmpty()) {
                view.setMarketFromItems(addresses);
                sourceWallet = addresses.get(0);
            } else {
                view.hideMarketFrom();
                sourceWallet = "";
            }

            targetOptions.clear();
            addresses = fetchAddresses(coin, targetType);
            targetOptions.addAll(addresses);

            if (!addresses.isEmpty()) {
                view.setMarketToItems(addresses);
                targetWallet = addresses.get(0);
            } else {
                view.hideMarketTo();
                targetWallet = "";
            }

        } else {

            // Without a coin there are no markets to offer. Clearing both wallets keeps
            // submitTransfer from appending stale ones.
            sourceWallet = "";
            view.hideMarketFrom();

            targetWallet = "";
            view.hideMarketTo();
        }


    }

    /**
     * Makes the item the current coin, clears the typed amount and shows the coin's names and
     * balance. It reloads the markets only when either side is MARGIN_ISO. A null item changes
     * nothing.
     */
    private void selectItem(CurrencyBalanceItem item) {
        if (item != null) {
            selectedItem = item;
            view.clearUnitsValue();
            view.selectCoin(item.getCurrencyLong(), item.getCurrency(), item.getBalance());

            if (sourceType.equalsIgnoreCase("MARGIN_ISO")) {
                loadDepositAddresses();
            } else if (targetType.equalsIgnoreCase("MARGIN_ISO")) {
                loadDepositAddresses();
            }

        }
    }





    /**
     * Takes the market at the picker position as the source wallet. Positions at or beyond the
     * list size are ignored, and so is any call made before refresh has created the lists.
     */
    public void selectSourceWallet(int position) {
        if (sourceOptions != null && sourceOptions.size() > position) {
            String newWallet = sourceOptions.get(position);
            if (!sourceWallet.equalsIgnoreCase(newWallet)) {
                sourceWallet = newWallet;
            }
        }
    }

    /**
     * Target counterpart of selectSourceWallet, reading from targetOptions.
     */
    public void selectTargetWallet(int position) {
        if (targetOptions != null && targetOptions.size() > position) {
            String newWallet = targetOptions.get(position);
            if (!targetWallet.equalsIgnoreCase(newWallet)) {
                targetWallet = newWallet;
            }
        }
    }

    /**
     * Acts only while reversed, when the source is the side the user may change, and only when the
     * index actually changes. It resets the coin display and the amount, then reloads balances for
     * the new kind.
     */
    public void selectSourceType(int itemIndex) {

        if (reversed && itemIndex != sourceIndex) {
            if (sourceKeys != null && sourceKeys.size() > itemIndex) {
                sourceType = sourceKeys.get(itemIndex);
                sourceIndex = itemIndex;


                view.showUnselectedCoin();
                view.clearUnitsValue();
                loadBalances();

                // Markets matter only for isolated margin. Otherwise both wallets are cleared so
                // that the transfer sends the bare coin.
                if (sourceType.equalsIgnoreCase("MARGIN_ISO") || targetType.equalsIgnoreCase("MARGIN_ISO")) {
                    view.showMarketsTransferView();
                    loadDepositAddresses();
                } else {
                    sourceWallet = "";
                    targetWallet = "";
                    view.hideMarketsTransferView();
                }

            }
        }
    }

    /**
     * Mirror of selectSourceType for the target side, active only while the source is EXCHANGE.
     * Balances still load from the unchanged source, and the spot and funding loaders filter them
     * by the new target.
     */
    public void selectTargetType(int itemIndex) {

        if (!reversed && itemIndex != targetIndex) {
            if (targetKeys != null && targetKeys.size() > itemIndex) {
                targetType = targetKeys.get(itemIndex);
                targetIndex = itemIndex;


                view.showUnselectedCoin();
                view.clearUnitsValue();
                loadBalances();

                if (sourceType.equalsIgnoreCase("MARGIN_ISO") || targetType.equalsIgnoreCase("MARGIN_ISO")) {
                    view.showMarketsTransferView();
                    loadDepositAddresses();

                } else {
                    sourceWallet = "";
                    targetWallet = "";
                    view.hideMarketsTransferView();
                }

            }
        }
    }



    //// UI
    public void refresh() {
        // Rebuilds the selectors and, for an isolated margin side, the markets. Balances are not
        // loaded here. They come from reloadAll, reloadAfterReturn or the type selectors.
        reloadWallets();

    }

    public void onSymbolSelected(String symbol) {

        // Splits on "-": the first part is passed as the quote and the second as the source
        // currency. For "USDT-BTC" it calls createMarginIsoAccount("BTC", "USDT"). "BTC-" splits
        // to one part, because trailing empty strings are dropped, so nothing happens.
        if (symbol.contains("-")) {
            String[] parts = symbol.split("-");
            if (parts.length > 1) {
                String quoteCurrency = parts[0];
                String sourceCurrency = parts[1];
                createMarginIsoAccount(sourceCurrency, quoteCurrency);
            }
        }
    }

    public void markDestroyed() {
        // loading is the flag every callback checks. Once it is true, every result that is still
        // pending is ignored.
        loading = true;
    }

    /**
     * Ends the hosting activity.
     */
    public void close() {
        activity.finish();
    }

    public void onCancel() {
        close();
    }

    /**
     * In bitcoinMode, builds a replacement item named after the trading market with its balance.
     * The currency becomes the trading market, or stays itself when there is none; the plain
     * currency is stored as the new item's trading market.
     */
    public void onItemSelected(CurrencyBalanceItem item, boolean bitcoinMode) {

        if (item != null) {

            // Both values are read before any bitcoinMode replacement, so the market match below
            // uses the item as it was tapped.
            String baseCurrency = item.getTradingMarket();
            String quoteCurrency = item.getCurrency();

            if (bitcoinMode) {

                String mainName = item.getTradingMarketLong();
                double mainBalance = item.getTradingMarketBalance();

                String newQuote = item.getTradingMarket();
                String baseCoin = item.getCurrency();

                // With no trading market, the replacement falls back to the coin's own name and
                // balance.
                if (newQuote == null || newQuote.isEmpty()) {
                    newQuote = baseCoin;
                    mainName = item.getCurrencyLong();
                    mainBalance = item.getBalance();
                }

                item = new CurrencyBalanceItem(newQuote, mainName, mainBalance);
                item.setTradingMarket(baseCoin);
            }

            selectItem(item);

            // Check if selected item is a pair and automatically select the proper account on transfer from options (if is source type isolated)
            if (sourceType.equalsIgnoreCase("MARGIN_ISO") && !sourceOptions.isEmpty()) {

                // The market name is built as currency, "-", trading market. For currency "BTC"
                // with trading market "USDT" it is "BTC-USDT", compared to each option ignoring
                // case.
                String tmpMarket = quoteCurrency + "-" + baseCurrency;

                // counter ends equal to the list size when nothing matches. The check below then
                // leaves the picker where it was.
                int counter = 0;
                for (String tmpWallet : sourceOptions) {
                    if (tmpMarket.equalsIgnoreCase(tmpWallet)) {
                        sourceWallet = tmpMarket;
                        break;
                    }
                    counter++;
                }

                if (counter < sourceOptions.size()) {
                    view.setMarketFromSelection(counter);
                }

            }

        }
    }

    /**
     * Any order other than "name_top_down", including both balance orders, switches to
     * "name_top_down". Only a second press gives "name_down_top". The list is re-sorted and the
     * current search is shown again.
     */
    public void toggleNameSort() {

        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        } else {
            sortOrder = "name_top_down";
        }

        sortItems();
        reapplySearch();
    }

    /**
     * Does nothing while the source is isolated margin. Otherwise any order other than
     * "balance_down", including both name orders, switches to "balance_down", and a second press
     * gives "balance_top".
     */
    public void toggleBalanceSort() {

        if (sourceType.equalsIgnoreCase("MARGIN_ISO")) {
            return;
        }

        if (sortOrder.equalsIgnoreCase("balance_down")) {
            sortOrder = "balance_top";
        } else {
            sortOrder = "balance_down";
        }

        sortItems();
        reapplySearch();
    }

    /**
     * Puts the selected item's full balance, getBalance(), into the amount field.
     */
    public void syncUnitsValue() {
        if (selectedItem != null) {
            double maxAmount = selectedItem.getBalance();
            view.setUnitsValue(maxAmount);
        }
    }

    /**
     * Sends the amount stored by the last accepted onAmountChanged call, which is 0 if none was
     * accepted. It is not checked again here. Without a selected coin nothing is sent.
     */
    public void confirmTransfer() {
        if (selectedItem != null) {
            String symbol = selectedItem.getCurrency();
            submitTransfer(amount, symbol, sourceType, targetType);
        }
    }


    /**
     * Moves the non-EXCHANGE kind to the other side and swaps the two indexes so that its selector
     * follows it. Source EXCHANGE (index 0) with target FUTURES (index 2) becomes source FUTURES
     * (index 2) with target EXCHANGE (index 0).
     */
    public void swapDirection() {

        reversed = !reversed;

        if (reversed) {
            sourceType = targetType;
            targetType = "EXCHANGE";

            int newSource = targetIndex;
            targetIndex = sourceIndex;
            sourceIndex = newSource;

        } else {
            targetType = sourceType;
            sourceType = "EXCHANGE";

            int newTarget = sourceIndex;
            sourceIndex = targetIndex;
            targetIndex = newTarget;
        }

        view.clearUnitsValue();
        updateWalletSelectors();

        // Markets are reloaded for the current coin before balances, whether or not either side is
        // isolated. This relies on refresh having created the option lists.
        loadDepositAddresses();
        loadBalances();
    }


    /**
     * Items with a null currency are placed last.
     */
    public class NameAscComparator implements Comparator<CurrencyBalanceItem> {
        @Override
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {

            if (left.getCurrency() == null || right.getCurrency() == null) {
                return left.getCurrency() != null ? -1 : (right.getCurrency() != null ? 1 : 0);
            }

            // String.compareTo is case-sensitive, so every uppercase letter sorts before every
            // lowercase one; for example, "Z" comes before "a".
            return left.getCurrency().compareTo(right.getCurrency());
        }
    }


    /**
     * Reverses the name order for non-null currencies, while a null currency still goes last, as
     * in the ascending comparator.
     */
    public class NameDescComparator implements Comparator<CurrencyBalanceItem> {
        @Override
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {

            if (right.getCurrency() == null || left.getCurrency() == null) {
                return left.getCurrency() != null ? -1 : (right.getCurrency() != null ? 1 : 0);
            }

            return right.getCurrency().compareTo(left.getCurrency());
        }
    }


    /**
     * Sorts by getBalance(), largest first. Equal balances compare as 0, so the sort is stable for ties.
     */
    public class BalanceDescComparator implements Comparator<CurrencyBalanceItem> {
        @Override
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            if (left.getBalance() > right.getBalance()) {
                return -1;
            } else if (left.getBalance() < right.getBalance()) {
                return 1;
            }
            return 0;
        }
    }


    /**
     * Smallest balance first. Equal balances compare as 0.
     */
    public class BalanceAscComparator implements Comparator<CurrencyBalanceItem> {
        @Override
        public int compare(CurrencyBalanceItem left, CurrencyBalanceItem right) {
            if (right.getBalance() > left.getBalance()) {
                return -1;
            } else if (right.getBalance() < left.getBalance()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Text that does not parse counts as 0, so it produces the "introduce units" error. The upper
     * limit is 999999 inclusive, and negative values are treated like 0.
     */
    public void onAmountChanged(String amountString) {

        if (selectedItem != null) {

            double newAmount = 0;

            try {
                // Input that does not parse leaves newAmount at 0.
                newAmount = Double.valueOf(amountString);
            } catch (NumberFormatException e) {}


            if (newAmount <= 0) {

                // Notify error
                view.showIntroduceUnitsError();

            } else if (newAmount > 999999) {

                // Notify error
                view.showInvalidAmountError();

            } else {

                // Stored only after passing both bounds, so confirmTransfer never sees an
                // out-of-range value from this path.
                amount = newAmount;

                // new BigDecimal(double) keeps the exact binary value, and it is cut to ten
                // decimals before formatting.
                BigDecimal bigDecimalValue = new BigDecimal(amount).setScale(10, RoundingMode.HALF_DOWN);
                // The US locale fixes "." as the decimal point. The pattern has no grouping and
                // shows two to eight decimals, truncating the rest. For example, 0.5 gives "0.50",
                // 1.123456789 gives "1.12345678" and 12345 gives "12345.00".
                DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                numberFormat.applyPattern("0.00######");

                String formattedAmountStr = numberFormat.format(bigDecimalValue);
                showConfirmation(formattedAmountStr, selectedItem.getCurrency(), sourceType, targetType);
            }
        }
    }

    public void noOp() {}

    /**
     * Clears the view, shows loading and reloads the current source balances. It has the same
     * steps as reloadAfterReturn.
     */
    public void reloadAll() {
        view.onNothingToShow();
        view.showLoading();
        loadBalances();
    }


    /**
     * Sends the currency pair through cancelOrderByMarket. A null error result is reported to the
     * view as account created.
     */
    public void createMarginIsoAccount(String sourceCurrency, String quoteCurrency) {
        view.showLoading();

        walletRepository.cancelOrderByMarket(sourceCurrency, quoteCurrency, new SimpleErrorCallback() {

            @Override
            public void onResult(GenericError memObj) {

                if (view != null && !loading) {

                    view.hideLoading();

                    if (memObj != null) {

                        String errorMessage = null;

                        // Check if internet connection is available
                        boolean connectionAvailable = ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable();

                        if (!connectionAvailable) {
                            errorMessage = context.getString(R.string.connection_error);
                        } else if (!walletRepository.hasValidCredentials()) {
                            errorMessage = context.getString(R.string.invalid_api_keys_error);
                        } else {
                            errorMessage = context.getString(R.string.create_margin_iso_account_error);
                        }

                        // On error
                        view.showErrorMessage(errorMessage);

                    } else {
                        // Account created
                        view.showAccountCreated();
                    }
                }

            }
        });

    }


    /**
     * Same steps as reloadAll: clear the view, show loading and reload the current source
     * balances.
     */
    public void reloadAfterReturn() {
        view.onNothingToShow();
        view.showLoading();
        loadBalances();
    }


    /**
     * An empty query shows the full sorted list. Otherwise items whose getCurrency() or getCurrencyLong() contains the
     * query, case-insensitively, are shown. searchQuery must be non-null, because the load
     * callbacks call toLowerCase on it.
     */
    public void filterItems(String query) {

        // Stored so that later loads and sort toggles apply the same search.
        searchQuery = query;
        view.showLoading();

        if (searchQuery.isEmpty()) {
            // Hands over the shared items list itself, already in sortOrder order.
            view.showBalances(items, sortOrder);
        } else {

            ArrayList<CurrencyBalanceItem> filteredSlots = new ArrayList<>();
            String upperQuery = searchQuery.toLowerCase();


            // Guards the loop when items is null, in which case an empty filtered list is shown.
            if (items != null) {
                for (CurrencyBalanceItem balance : items) {
                    if ((balance.getCurrency() != null && balance.getCurrency().toLowerCase().contains(upperQuery))
                            || (balance.getCurrencyLong() != null && balance.getCurrencyLong().toLowerCase().contains(upperQuery))) {
                        filteredSlots.add(balance);
                    }
                }
            }

            view.showBalances(filteredSlots, sortOrder);
        }

        view.hideLoading();
    }

}
