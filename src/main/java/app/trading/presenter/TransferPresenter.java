/*
 * Runs a screen that moves an amount of one currency from a source wallet to a target wallet. It
 * loads the source wallet's balances, sorts and searches them, and lets the user pick a currency,
 * sub-accounts and an amount, then submits the move through walletRepository. initialize must run
 * first: it creates the option and sub-account lists and sets the starting FUNDING-to-EXCHANGE
 * pair that the other calls read. loadBalances picks one loader per wallet, and each loader clears
 * and refills the shared items list before pushing a sorted, search-filtered copy to the view.
 * validateAmount stores the amount and asks for confirmation; confirmTransfer then sends it, and a
 * successful transfer reloads the balances.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FundingBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.FuturesBalanceResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarginBalanceResponse;

import app.account.ui.HistoryListener;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks2.ErrorOnlyNotifier13;
import app.callbacks2.ExchangeBalanceCallback;
import app.callbacks2.FundingBalanceCallback;
import app.callbacks2.FuturesBalanceCallback;
import app.callbacks2.FuturesBalanceListCallback;
import app.callbacks2.MarginBalanceCallback;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.util.TradingConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All screen state lives in these fields and is shared by the user actions and the asynchronous
 * callbacks. Each loader clears and refills items and may rebind selectedItem, so when two loads
 * overlap, the last response to arrive decides what is shown.
 */
public class TransferPresenter
        extends BasePresenter {

    protected AppCompatActivity activity;
    protected Context context;
    /**
     * Receives every display call; each callback checks it for null before touching it.
     */
    private HistoryListener view;
    /**
     * Source of the per-wallet balance fetches used by the five loaders.
     */
    private WalletBalanceManager balanceRepository;
    /**
     * Supplies the market-name lists used for target filtering, the sub-account options and the
     * transfer request itself.
     */
    private OrdersInteractor walletRepository;
    private BillingController transferRepository;

    /**
     * Holds one of "name_top_down", "name_down_top", "balance_down" or "balance_top"; sortItems
     * leaves the order unchanged for any other value.
     */
    private String sortOrder;
    /**
     * Last text given to filterItems; every loader reapplies it to fresh results, so an active
     * search survives reloads.
     */
    private String searchQuery;
    /**
     * Full sorted list for the current source wallet (narrowed by target only in the EXCHANGE
     * loader), never the search-filtered copy; each loader clears it before refilling.
     */
    private ArrayList items;
    /**
     * Wallet keys compared case-insensitively against "FUNDING", "EXCHANGE", "MARGIN", "FUTURES"
     * and "FUT_USDC" throughout.
     */
    private String sourceWallet;
    private String targetWallet;
    /**
     * Last value accepted by validateAmount; it starts at 0 and confirmTransfer sends whatever is
     * stored here.
     */
    private double amount;
    /**
     * Currently picked balance row; null means no coin is chosen, and validateAmount, setMaxAmount
     * and confirmTransfer then do nothing.
     */
    private CurrencyBalanceItem selectedItem;
    /**
     * Display label used for FUNDING in the confirmation text.
     */
    private String fundingWalletName;
    /**
     * Name and key lists are parallel: the spinner shows the names, and the select methods read
     * the key at the same position, so both must be filled in the same order.
     */
    private ArrayList sourceWalletNames;
    private ArrayList sourceWalletKeys;
    private ArrayList targetWalletNames;
    private ArrayList targetWalletKeys;
    /**
     * Sub-account choices for the selected currency on each side, refilled by updateSubAccounts
     * and indexed by spinner position.
     */
    private ArrayList sourceSubAccounts;
    private ArrayList targetSubAccounts;

    /**
     * Spinner positions passed back to the view whenever the wallet spinners are redrawn.
     */
    private int sourceIndex = 0;
    private int targetIndex = 0;
    private String currency = "USD";
    /**
     * Chosen sub-account on each side, or "" for none. transfer and the sub-account selectors call
     * methods on these, so updateSubAccounts must have set them first.
     */
    private String sourceSubAccount;
    private String targetSubAccount;
    private boolean paused = false;

    /**
     * Builds the three helpers with the same main-thread and io schedulers given to the base
     * class. It starts with a highest-balance-first sort and an empty search, and reads the
     * funding label from resources.
     */
    public TransferPresenter(HistoryListener historyListener, Context context, AppCompatActivity activity, String fundingWalletName) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        view = historyListener;
        this.context = context;
        this.activity = activity;
        walletRepository = new OrdersInteractor(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context);
        transferRepository = new BillingController(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context);
        balanceRepository = new WalletBalanceManager(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context);
        sortOrder = "balance_down";
        searchQuery = "";
        items = new ArrayList();
        this.fundingWalletName = context.getString(R.string.transfer_funding_wallet);
    }

    /**
     * Order matters: the lists must exist before the two option loaders clear them, and
     * sourceWallet must be set before loadTargetWalletOptions reads it. With the starting source
     * FUNDING, loadTargetWalletOptions matches neither of its branches, so the target spinner
     * starts with no entries.
     */
    private void initializeState() {
        view.initBalancesList();
        sourceWallet = "FUNDING";
        targetWallet = "EXCHANGE";
        sourceWalletNames = new ArrayList();
        sourceWalletKeys = new ArrayList();
        targetWalletNames = new ArrayList();
        targetWalletKeys = new ArrayList();
        sourceSubAccounts = new ArrayList();
        targetSubAccounts = new ArrayList();
        loadSourceWalletOptions();
        loadTargetWalletOptions();
    }

    /**
     * Returns the sub-account choices for symbol in wallet as given by
     * walletRepository.getOrderBook; updateSubAccounts calls it once for each side.
     */
    private ArrayList getSubAccounts(String symbol, String wallet) {
        return walletRepository.getOrderBook(symbol, wallet);
    }


    /**
     * Re-runs the stored query so that a re-sorted items list reaches the view with the current
     * search still applied.
     */
    private void applySearch() {
        filterItems(searchQuery);
    }

    /**
     * Picks the loader by sourceWallet, ignoring case; a key outside the five known ones starts no
     * request and leaves the list and loading state as they were.
     */
    private void loadBalances() {
        if (sourceWallet.equalsIgnoreCase("EXCHANGE")) {
            loadExchangeBalances(false, null);
        } else {
            if (sourceWallet.equalsIgnoreCase("MARGIN")) {
                loadMarginBalances(false, null);
            } else {
                if (sourceWallet.equalsIgnoreCase("FUTURES")) {
                    loadFuturesBalances(false, null);
                } else {
                    if (sourceWallet.equalsIgnoreCase("FUT_USDC")) {
                        loadFuturesUsdcBalances(false, null);
                    } else {
                        if (sourceWallet.equalsIgnoreCase("FUNDING")) {
                            loadFundingBalances(false, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other loaders, this one narrows the list by targetWallet. For a MARGIN, FUTURES
     * or FUT_USDC target, only currencies found in that wallet's market names are kept; any other
     * target keeps every balance.
     */
    private void loadExchangeBalances(boolean retry, WalletPresenter.ResultCallback callback) {

        // Resets the screen before the request; the callback hides loading on both the error and
        // the success path.
        view.showLoading();
        view.hideErrorView();
        view.hideEmptyView();

        balanceRepository.fetchExchangeBalanceDefault(
                true,
                new ExchangeBalanceCallback() {
                    @Override
                    public void onResult(ExchangeBalanceResponse exchangeBalanceResponse, GenericError genericError) {
                        // Ignored once the view is gone or markDestroyed has set loading, so a
                        // late response cannot touch a closed screen.
                        if (view != null && !loading) {
                            items.clear();
                            // The error is tested first, so the response is not read when an error
                            // came back. A missing balance list is handled like an error: the list
                            // is emptied on screen and the generic error text is shown.
                            if (genericError != null || exchangeBalanceResponse.getBalances() == null) {
                                view.hideEmptyView();
                                view.hideLoading();
                                view.updateSortIcons(new ArrayList(), sortOrder, sourceWallet);
                                showGenericError();
                            } else {
                                // Membership uses exact, case-sensitive code equality. For
                                // example, a FUTURES target whose market names are [BTC, ETH]
                                // keeps a BTC balance and drops a USDT one.
                                if (targetWallet.equalsIgnoreCase("MARGIN")) {
                                    ArrayList marginMarkets = walletRepository.getMarketNames("MARGIN");
                                    ArrayList balances = exchangeBalanceResponse.getBalances();
                                    Iterator it = balances.iterator();
                                    while (it.hasNext()) {
                                        CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                        if (marginMarkets.contains(item.getCurrency())) {
                                            items.add(item);
                                        }
                                    }
                                } else {
                                    if (targetWallet.equalsIgnoreCase("FUTURES")) {
                                        ArrayList marginMarkets = walletRepository.getMarketNames("FUTURES");
                                        ArrayList balances = exchangeBalanceResponse.getBalances();
                                        Iterator it = balances.iterator();
                                        while (it.hasNext()) {
                                            CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                            if (marginMarkets.contains(item.getCurrency())) {
                                                items.add(item);
                                            }
                                        }
                                    } else {
                                        if (targetWallet.equalsIgnoreCase("FUT_USDC")) {
                                            ArrayList marginMarkets = walletRepository.getMarketNames("FUT_USDC");
                                            ArrayList balances = exchangeBalanceResponse.getBalances();
                                            Iterator it = balances.iterator();
                                            while (it.hasNext()) {
                                                CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                                if (marginMarkets.contains(item.getCurrency())) {
                                                    items.add(item);
                                                }
                                            }
                                        } else {
                                            items.addAll(exchangeBalanceResponse.getBalances());
                                        }
                                    }
                                }
                                // The full list is sorted first, so the filtered copy built below
                                // inherits the order.
                                sortItems();
                                ArrayList filteredItems = new ArrayList();
                                // The match is case-insensitive on the code or the long name. For
                                // example, query "LPH" keeps a row with long name "Alpha". An
                                // empty query keeps every row that has at least one name; a row
                                // with both names null is always dropped.
                                String query = searchQuery.toLowerCase();
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(query)) ||
                                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(query))) {
                                        filteredItems.add(item);
                                    }
                                }
                                // Only the filtered copy goes to the view, so items keeps the
                                // hidden rows for later searches.
                                view.updateSortIcons(filteredItems, sortOrder, sourceWallet);
                                view.hideLoading();
                                // The empty message appears whenever nothing passes the search,
                                // whether the wallet has no balances or the query matched none.
                                if (filteredItems.isEmpty()) {
                                    showNoCurrenciesMessage();
                                } else {
                                    view.hideEmptyView();
                                }
                                // Rebinds the selection to the fresh object with the same
                                // currency, so the shown balance and sub-accounts are refreshed.
                                // The loop does not stop at a match: with duplicate codes each
                                // match calls selectItem, which also clears the amount input, and
                                // the last match stays selected. If the currency is gone, the old
                                // object remains selected.
                                if (selectedItem != null) {
                                    it = items.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                        if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                            selectedItem = item;
                                            selectItem(selectedItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as the exchange loader without target filtering. It does not rebind selectedItem
     * afterwards, so a selection made earlier keeps pointing at the object from the previous load.
     */
    private void loadFundingBalances(boolean retry, WalletPresenter.ResultCallback callback) {
        view.showLoading();
        view.hideErrorView();
        view.hideEmptyView();
        balanceRepository.fetchFundingBalanceDefault(
                true,
                new FundingBalanceCallback() {
                    @Override
                    public void onResult(FundingBalanceResponse fundingBalanceResponse, GenericError genericError) {
                        if (view != null && !loading) {
                            items.clear();
                            if (genericError != null || fundingBalanceResponse.getBalances() == null) {
                                view.hideEmptyView();
                                view.hideLoading();
                                view.updateSortIcons(new ArrayList(), sortOrder, sourceWallet);
                                showGenericError();
                            } else {
                                items.addAll(fundingBalanceResponse.getBalances());
                                sortItems();
                                ArrayList filteredItems = new ArrayList();
                                String query = searchQuery.toLowerCase();
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(query)) ||
                                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(query))) {
                                        filteredItems.add(item);
                                    }
                                }
                                view.updateSortIcons(filteredItems, sortOrder, sourceWallet);
                                view.hideLoading();
                                if (filteredItems.isEmpty()) {
                                    showNoCurrenciesMessage();
                                } else {
                                    view.hideEmptyView();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Same flow as the exchange loader, but it keeps every returned balance without target
     * filtering, then rebinds the selection.
     */
    private void loadFuturesBalances(boolean retry, WalletPresenter.ResultCallback callback) {
        view.showLoading();
        view.hideErrorView();
        view.hideEmptyView();
        balanceRepository.fetchFuturesBalanceDefault(
                true,
                new FuturesBalanceCallback() {
                    @Override
                    public void onResult(FuturesBalanceResponse futuresBalanceResponse, GenericError genericError) {
                        if (view != null && !loading) {
                            items.clear();
                            if (genericError != null || futuresBalanceResponse.getBalances() == null) {
                                view.hideEmptyView();
                                view.hideLoading();
                                view.updateSortIcons(new ArrayList(), sortOrder, sourceWallet);
                                showGenericError();
                            } else {
                                items.addAll(futuresBalanceResponse.getBalances());
                                sortItems();
                                ArrayList filteredItems = new ArrayList();
                                String query = searchQuery.toLowerCase();
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(query)) ||
                                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(query))) {
                                        filteredItems.add(item);
                                    }
                                }
                                view.updateSortIcons(filteredItems, sortOrder, sourceWallet);
                                view.hideLoading();
                                if (filteredItems.isEmpty()) {
                                    showNoCurrenciesMessage();
                                } else {
                                    view.hideEmptyView();
                                }
                                if (selectedItem != null) {
                                    it = items.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                        if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                            selectedItem = item;
                                            selectItem(selectedItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches through fetchFuturesCoinBalanceDefault with a FuturesBalanceListCallback; the result
     * is handled exactly as in the FUTURES loader.
     */
    private void loadFuturesUsdcBalances(boolean retry, WalletPresenter.ResultCallback callback) {
        view.showLoading();
        view.hideErrorView();
        view.hideEmptyView();
        balanceRepository.fetchFuturesCoinBalanceDefault(
                true,
                new FuturesBalanceListCallback() {
                    @Override
                    public void onResult(FuturesBalanceResponse futuresBalanceResponse, GenericError genericError) {
                        if (view != null && !loading) {
                            items.clear();
                            if (genericError != null || futuresBalanceResponse.getBalances() == null) {
                                view.hideEmptyView();
                                view.hideLoading();
                                view.updateSortIcons(new ArrayList(), sortOrder, sourceWallet);
                                showGenericError();
                            } else {
                                items.addAll(futuresBalanceResponse.getBalances());
                                sortItems();
                                ArrayList filteredItems = new ArrayList();
                                String query = searchQuery.toLowerCase();
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(query)) ||
                                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(query))) {
                                        filteredItems.add(item);
                                    }
                                }
                                view.updateSortIcons(filteredItems, sortOrder, sourceWallet);
                                view.hideLoading();
                                if (filteredItems.isEmpty()) {
                                    showNoCurrenciesMessage();
                                } else {
                                    view.hideEmptyView();
                                }
                                if (selectedItem != null) {
                                    it = items.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                        if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                            selectedItem = item;
                                            selectItem(selectedItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches through fetchMarginBalanceWithFlag with true and false; the result is handled
     * exactly as in the FUTURES loader.
     */
    private void loadMarginBalances(boolean retry, WalletPresenter.ResultCallback callback) {
        view.showLoading();
        view.hideErrorView();
        view.hideEmptyView();
        balanceRepository.fetchMarginBalanceWithFlag(
                true,
                false,
                new MarginBalanceCallback() {
                    @Override
                    public void onResult(MarginBalanceResponse marginBalanceResponse, GenericError genericError) {
                        if (view != null && !loading) {
                            items.clear();
                            if (genericError != null || marginBalanceResponse.getBalances() == null) {
                                view.hideEmptyView();
                                view.hideLoading();
                                view.updateSortIcons(new ArrayList(), sortOrder, sourceWallet);
                                showGenericError();
                            } else {
                                items.addAll(marginBalanceResponse.getBalances());
                                sortItems();
                                ArrayList filteredItems = new ArrayList();
                                String query = searchQuery.toLowerCase();
                                Iterator it = items.iterator();
                                while (it.hasNext()) {
                                    CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(query)) ||
                                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(query))) {
                                        filteredItems.add(item);
                                    }
                                }
                                view.updateSortIcons(filteredItems, sortOrder, sourceWallet);
                                view.hideLoading();
                                if (filteredItems.isEmpty()) {
                                    showNoCurrenciesMessage();
                                } else {
                                    view.hideEmptyView();
                                }
                                if (selectedItem != null) {
                                    it = items.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                                        if (item.getCurrency().equalsIgnoreCase(selectedItem.getCurrency())) {
                                            selectedItem = item;
                                            selectItem(selectedItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The parameters shadow the fields of the same names; confirmTransfer passes the fields. The
     * currency argument is rewritten in place before being sent.
     */
    private void transfer(double amount, String currency, String sourceWallet, String targetWallet) {
        view.showLoading();
        // Sub-accounts are encoded as "source;currency/target"
        if (!targetSubAccount.isEmpty()) {
            // Worked example: currency "BTC", target "BTC-USD" and source "BTC-EUR" give
            // "BTC-EUR;BTC/BTC-USD". When both sub-accounts are "", the plain "BTC" is sent.
            currency = currency + "/" + targetSubAccount;
        }
        String to = currency;
        if (!sourceSubAccount.isEmpty()) {
            to = sourceSubAccount + ";" + to;
        }
        walletRepository.loadSingleOrder(
                amount,
                to,
                sourceWallet,
                targetWallet,
                new ErrorOnlyNotifier13() {
                    @Override
                    public void onResult(GenericError error) {
                        // On success the selection and input are cleared before the reload, so the
                        // reload finds nothing to rebind and the user must pick a coin again.
                        if (view != null && !loading) {
                            view.hideLoading();
                            if (error == null) {
                                showTransferSuccess();
                                selectedItem = null;
                                view.hideSelectedCoin();
                                view.clearUnitsInput();

                                loadBalances();
                            } else {
                                // The server message is preferred, with a null or empty one
                                // falling back to the generic text. It is shown through
                                // showWarning rather than the showErrorText used by load failures.
                                String message = error.getErrorMessage();
                                if (message == null || message.isEmpty()) {
                                    message = context.getString(R.string.generic_error);
                                }
                                showErrorMessage(message);
                            }
                        }
                    }
                });
    }

    /**
     * Shared by every loader and filterItems whenever the visible list is empty.
     */
    private void showNoCurrenciesMessage() {
        String message = context.getString(R.string.no_currencies_wallet_text);
        view.showEmptyText(message);
    }

    private void showErrorMessage(String message) {
        view.showWarning(message);
    }

    private void showGenericError() {
        String message = context.getString(R.string.generic_error);
        view.showErrorText(message);
    }

    /**
     * The resource's format is filled in the order amount, currency, source name, target name; the
     * amount arrives already formatted as text.
     */
    private void showTransferConfirmation(String amount, String currency, String sourceWallet, String targetWallet) {
        String message = String.format(context.getString(R.string.transfer_balance_confirmation_message), amount, currency, sourceWallet, targetWallet);
        view.showConfirmDialog(message);
    }

    private void showTransferSuccess() {
        String message = context.getString(R.string.transfer_balance_completed_ok_message);
        view.showAttention(message);
    }

    /**
     * Sorts items in place. Collections.sort is stable, so rows with equal balances keep their
     * fetched order under the balance sorts.
     */
    private void sortItems() {
        if (sortOrder != null && items != null) {
            if (sortOrder.equalsIgnoreCase("name_top_down")) {
                Collections.sort(items, new NameAscComparator());
            } else if (sortOrder.equalsIgnoreCase("name_down_top")) {
                Collections.sort(items, new NameDescComparator());
            } else if (sortOrder.equalsIgnoreCase("balance_down")) {
                Collections.sort(items, new BalanceDescComparator());
            } else {
                if (sortOrder.equalsIgnoreCase("balance_top")) {
                    Collections.sort(items, new BalanceAscComparator());
                }
            }
        }
    }

    /**
     * Always offers exactly EXCHANGE then FUTURES, whatever the current wallets are, and asks the
     * view to select sourceIndex.
     */
    private void loadSourceWalletOptions() {
        sourceWalletNames.clear();
        sourceWalletKeys.clear();
        sourceWalletNames.add(context.getString(R.string.transfer_exchange_wallet));
        sourceWalletNames.add(context.getString(R.string.transfer_futures_wallet));
        sourceWalletKeys.add("EXCHANGE");
        sourceWalletKeys.add("FUTURES");
        view.showTransferFromSpinner(sourceWalletNames, sourceIndex);
    }

    /**
     * The target list holds only the wallet opposite the source: EXCHANGE gives FUTURES and
     * FUTURES gives EXCHANGE; any other source gives an empty list.
     */
    private void loadTargetWalletOptions() {
        targetWalletNames.clear();
        targetWalletKeys.clear();
        if (sourceWallet.equalsIgnoreCase("EXCHANGE")) {
            targetWalletNames.add(context.getString(R.string.transfer_futures_wallet));
            targetWalletKeys.add("FUTURES");
        } else if (sourceWallet.equalsIgnoreCase("FUTURES")) {
            targetWalletNames.add(context.getString(R.string.transfer_exchange_wallet));
            targetWalletKeys.add("EXCHANGE");
        }
        view.showTransferToSpinner(targetWalletNames, targetIndex);
    }

    /**
     * For the selected currency, queries the options on both sides and defaults each side to its
     * first option, discarding any earlier spinner choice. A side with no options is hidden and
     * set to "", which transfer reads as no sub-account. With no selection, both sides are cleared
     * and hidden.
     */
    private void updateSubAccounts() {
        if (selectedItem != null) {
            String ordersMarket = selectedItem.getCurrency();
            sourceSubAccounts.clear();
            ArrayList<String> options = getSubAccounts(ordersMarket, sourceWallet);
            sourceSubAccounts.addAll(options);
            if (!options.isEmpty()) {
                view.showMarketFromSpinner(options);
                sourceSubAccount = options.get(0);
            } else {
                view.hideMarketFromView();
                sourceSubAccount = "";
            }
            targetSubAccounts.clear();
            options = getSubAccounts(ordersMarket, targetWallet);
            targetSubAccounts.addAll(options);
            if (!options.isEmpty()) {
                view.showMarketToSpinner(options);
                targetSubAccount = options.get(0);
            } else {
                view.hideMarketToView();
                targetSubAccount = "";
            }
        } else {
            sourceSubAccount = "";
            view.hideMarketFromView();
            targetSubAccount = "";
            view.hideMarketToView();
        }
    }

    /**
     * A null item is ignored. Otherwise the amount input is cleared, the coin's long name, code
     * and balance are shown, and updateSubAccounts resets both sub-accounts to their first
     * options.
     */
    private void selectItem(CurrencyBalanceItem item) {
        if (item != null) {
            selectedItem = item;
            view.clearUnitsInput();
            view.selectCoin(selectedItem.getCurrencyLong(), selectedItem.getCurrency(), selectedItem.getBalance());
            updateSubAccounts();
        }
    }

    /**
     * Acts only for a position below the list size. The value is replaced only when it differs
     * ignoring case, so picking the same entry again changes nothing.
     */
    public void selectSourceSubAccount(int position) {
        if (sourceSubAccounts != null && sourceSubAccounts.size() > position) {
            String newitem = (String) sourceSubAccounts.get(position);
            if (!sourceSubAccount.equalsIgnoreCase(newitem)) {
                sourceSubAccount = newitem;
            }
        }
    }

    /**
     * Same rule as the source side, applied to the target sub-account list.
     */
    public void selectTargetSubAccount(int position) {
        if (targetSubAccounts != null && targetSubAccounts.size() > position) {
            String newitem = (String) targetSubAccounts.get(position);
            if (!targetSubAccount.equalsIgnoreCase(newitem)) {
                targetSubAccount = newitem;
            }
        }
    }

    /**
     * Acts only for an in-range position whose key differs, so the spinner reporting the current
     * position again is ignored. The target options are rebuilt from the new source first.
     * Sub-accounts are then recomputed for the still-selected currency against the new wallet,
     * before the coin display is cleared and balances reload.
     */
    public void selectSourceWallet(int position) {
        if (sourceWalletKeys != null && sourceWalletKeys.size() > position) {
            String newItem = (String) sourceWalletKeys.get(position);
            if (!newItem.equalsIgnoreCase(sourceWallet)) {
                sourceWallet = newItem;
                sourceIndex = position;
                loadTargetWalletOptions();
                updateSubAccounts();
                view.hideSelectedCoin();
                view.clearUnitsInput();
                loadBalances();
                // Redraws the source spinner at the new index after the reload has been started.
                view.showTransferFromSpinner(sourceWalletNames, sourceIndex);
            }
        }
    }

    /**
     * A target change reloads the balances because the EXCHANGE loader filters by target.
     * Sub-accounts are not recomputed here; that happens only if the loader rebinds a selection
     * through selectItem.
     */
    public void selectTargetWallet(int position) {
        if (targetWalletKeys != null && targetWalletKeys.size() > position) {
            String newItem = (String) targetWalletKeys.get(position);
            if (!newItem.equalsIgnoreCase(targetWallet)) {
                targetWallet = newItem;
                targetIndex = position;
                view.hideSelectedCoin();
                view.clearUnitsInput();
                loadBalances();
            }
        }
    }

    /**
     * Must run before the other public methods, since it creates the lists they read and sets both
     * wallet keys.
     */
    public void initialize() {
        initializeState();
    }

    /**
     * Leaving the screen; the balances are reloaded when it comes back (resume), since a transfer
     * or trade elsewhere may have changed them.
     */
    public void pause() {
        paused = true;
    }

    /**
     * The first resume after creation loads nothing itself: the wallet pickers load the balances
     * once they are set.
     */
    public void resume() {
        if (paused) {
            paused = false;
            refresh();
        }
    }

    /**
     * Uses the inherited loading flag as a stop signal: every callback here returns early once it
     * is true, and nothing here sets it back to false.
     */
    public void markDestroyed() {
        loading = true;
    }

    /**
     * Finishes the hosting activity; goBack does nothing more than this.
     */
    public void close() {
        activity.finish();
    }

    public void goBack() {
        close();

    }

    /**
     * For sub-account rows a synthetic item is built from the trading-market fields. On FUTURES
     * and FUT_USDC, inverse contracts use the trading-market available amount and others use the
     * item's own available amount. Without a trading market the currency is used as the key
     * instead, with its own name and available amount.
     */
    public void onItemSelected(CurrencyBalanceItem item, boolean isSubaccount) {
        // A null item is ignored entirely, leaving the current selection in place.
        if (item != null) {
            // Both codes are captured before item may be replaced, so the MARGIN key below uses
            // the original code and trading market.
            String currency = item.getTradingMarket();
            String itemCurrency = item.getCurrency();
            if (isSubaccount) {
                String longName = item.getTradingMarketLong();
                // Default for wallets other than the futures ones: the trading-market available
                // amount.
                double available = item.getTradingMarketAvailable();
                if (sourceWallet.equalsIgnoreCase("FUTURES")) {
                    if (item.isInverse()) {
                        available = item.getTradingMarketAvailable();
                    } else {
                        available = item.getAvailable();
                    }
                } else if (sourceWallet.equalsIgnoreCase("FUT_USDC")) {
                    if (item.isInverse()) {
                        available = item.getTradingMarketAvailable();
                    } else {
                        available = item.getAvailable();
                    }
                }
                String tradingMarket = item.getTradingMarket();
                String currencyQuality = item.getCurrency();
                if (tradingMarket == null || tradingMarket.isEmpty()) {
                    tradingMarket = currencyQuality;
                    longName = item.getCurrencyLong();
                    available = item.getAvailable();
                }
                // The rebuilt item swaps the two codes. For example, currency "USDT" with trading
                // market "BTC" becomes currency "BTC" with trading market "USDT". With no trading
                // market, both codes end up "USDT".
                item = new CurrencyBalanceItem(tradingMarket, longName, available);
                item.setTradingMarket(currencyQuality);
            }
            // selectItem refills sourceSubAccounts for the new currency and defaults to the first
            // option; the blocks below then try to point it at the matching one.
            selectItem(item);
            // The MARGIN key is the original code, a dash, then the original trading market, e.g.
            // "USDT-BTC", matched ignoring case.
            if (sourceWallet.equalsIgnoreCase("MARGIN")) {
                if (!sourceSubAccounts.isEmpty()) {
                    String newSubAccount = itemCurrency + "-" + currency;
                    Iterator it = sourceSubAccounts.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        if (newSubAccount.equalsIgnoreCase((String) it.next())) {
                            sourceSubAccount = newSubAccount;
                            break;
                        }
                        position++;
                    }
                    // position equals the list size only when the loop ran out without a match. So
                    // the spinner moves only on a match; otherwise sourceSubAccount stays at the
                    // first option set by selectItem.
                    if (position < sourceSubAccounts.size()) {
                        view.setMarketFromSelection(position);
                    }
                }
            } else if (sourceWallet.equalsIgnoreCase("FUTURES")) {
                if (!sourceSubAccounts.isEmpty()) {
                    // The key is built from the item after any rebuild: trading market then
                    // currency, reversed for inverse items. For example, currency "USD" with
                    // trading market "BTC" gives "BTC-USD", or "USD-BTC" when inverse.
                    String newSubAccount = item.getTradingMarket() + "-" + item.getCurrency();
                    if (item.isInverse()) {
                        newSubAccount = item.getCurrency() + "-" + item.getTradingMarket();
                    }
                    Iterator it = sourceSubAccounts.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        if (newSubAccount.equalsIgnoreCase((String) it.next())) {
                            sourceSubAccount = newSubAccount;
                            break;
                        }
                        position++;
                    }
                    if (position < sourceSubAccounts.size()) {
                        view.setMarketFromSelection(position);
                    }
                }
            } else if (sourceWallet.equalsIgnoreCase("FUT_USDC")) {
                // Same key rule and search as FUTURES. Other source wallets get no sub-account
                // matching and keep the first option.
                if (!sourceSubAccounts.isEmpty()) {
                    String newSubAccount = item.getTradingMarket() + "-" + item.getCurrency();
                    if (item.isInverse()) {
                        newSubAccount = item.getCurrency() + "-" + item.getTradingMarket();
                    }
                    Iterator it = sourceSubAccounts.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        if (newSubAccount.equalsIgnoreCase((String) it.next())) {
                            sourceSubAccount = newSubAccount;
                            break;
                        }
                        position++;
                    }
                    if (position < sourceSubAccounts.size()) {
                        view.setMarketFromSelection(position);
                    }
                }
            }
        }
    }

    /**
     * Any order other than balance_down, including both name orders, switches to balance_down. So
     * the first tap after a name sort shows the highest balance first; applySearch then pushes the
     * re-sorted list.
     */
    public void toggleBalanceSort() {
        if (sortOrder.equalsIgnoreCase("balance_down")) {
            sortOrder = "balance_top";
        } else {
            sortOrder = "balance_down";
        }
        sortItems();
        applySearch();
    }

    /**
     * Any order other than name_top_down switches to name_top_down (A to Z), so the first tap
     * after a balance sort gives ascending names.
     */
    public void toggleNameSort() {
        if (sortOrder.equalsIgnoreCase("name_top_down")) {
            sortOrder = "name_down_top";
        } else {
            sortOrder = "name_top_down";
        }
        sortItems();
        applySearch();
    }

    /**
     * Fills the input with the total balance only. The amount field is not set, so validateAmount
     * must still accept the value before confirmTransfer uses it.
     */
    public void setMaxAmount() {
        if (selectedItem != null) {
            double balance = selectedItem.getBalance();
            view.setUnitsValue(balance);
        }
    }

    /**
     * Sends the stored amount, not the current input text; nothing happens without a selection.
     */
    public void confirmTransfer() {
        if (selectedItem != null) {
            String currency = selectedItem.getCurrency();
            transfer(amount, currency, sourceWallet, targetWallet);
        }
    }

    /**
     * Swaps the keys and spinner positions together, then rebuilds both option lists, the
     * sub-accounts and the balances in that order.
     */
    public void swapWallets() {
        String temp = sourceWallet;
        sourceWallet = targetWallet;
        targetWallet = temp;

        int indexTemp = sourceIndex;
        sourceIndex = targetIndex;
        targetIndex = indexTemp;


        view.clearUnitsInput();
        loadSourceWalletOptions();
        loadTargetWalletOptions();
        updateSubAccounts();
        loadBalances();
    }

    /**
     * Nothing happens without a selection. The accepted range is above 0 up to 999999 inclusive:
     * "0" and "-1" give the units error, and "1000000" gives the invalid-amount error.
     */
    public void validateAmount(String amountStr) {
        if (selectedItem != null) {
            // Unparseable text becomes 0 and is reported as invalid, the same as a literal zero
            // or a negative value.
            double amount = 0.0d;
            try {
                amount = Double.valueOf(amountStr).doubleValue();
            } catch (NumberFormatException e) {
            }
            if (amount <= 0.0d) {
                view.showIntroduceUnitsError();
            } else if (amount > 999999.0d) {
                view.showInvalidAmountError();
            } else {
                // Only an accepted value is stored; rejected input leaves the previous amount in
                // place.
                this.amount = amount;
                // Formatting affects only the message; transfer receives the unrounded double. For
                // example, 0.123456789 is scaled to 0.1234567890 and then truncated to at most
                // eight decimals, giving "0.12345678", while 1.5 gives "1.50". The US locale keeps
                // "." as the separator.
                BigDecimal bd = new BigDecimal(this.amount).setScale(10, RoundingMode.HALF_DOWN);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                decimalFormat.applyPattern("0.00######");
                amountStr = decimalFormat.format(bd);
                String currency = selectedItem.getCurrency();
                String walletSource;
                // Maps keys to display names; FUT_USDC is the futures name plus " USDC", and an
                // unknown key shows an empty name in the message.
                if (sourceWallet.equalsIgnoreCase("FUNDING")) {
                    walletSource = fundingWalletName;
                } else if (sourceWallet.equalsIgnoreCase("EXCHANGE")) {
                    walletSource = context.getString(R.string.transfer_exchange_wallet);
                } else if (sourceWallet.equalsIgnoreCase("MARGIN")) {
                    walletSource = context.getString(R.string.transfer_margin_wallet);
                } else if (sourceWallet.equalsIgnoreCase("FUTURES")) {
                    walletSource = context.getString(R.string.transfer_futures_wallet);
                } else if (sourceWallet.equalsIgnoreCase("FUT_USDC")) {
                    walletSource = context.getString(R.string.transfer_futures_wallet) + " USDC";
                } else {
                    walletSource = "";
                }
                String target;
                if (targetWallet.equalsIgnoreCase("FUNDING")) {
                    target = fundingWalletName;
                } else if (targetWallet.equalsIgnoreCase("EXCHANGE")) {
                    target = context.getString(R.string.transfer_exchange_wallet);
                } else if (targetWallet.equalsIgnoreCase("MARGIN")) {
                    target = context.getString(R.string.transfer_margin_wallet);
                } else if (targetWallet.equalsIgnoreCase("FUTURES")) {
                    target = context.getString(R.string.transfer_futures_wallet);
                } else if (targetWallet.equalsIgnoreCase("FUT_USDC")) {
                    target = context.getString(R.string.transfer_futures_wallet) + " USDC";
                } else {
                    target = "";
                }
                showTransferConfirmation(amountStr, currency, walletSource, target);
            }
        }
    }

    public void onAmountReset() {
    }

    /**
     * Called by resume. loadBalances shows loading again itself; an unknown source key leaves
     * loading shown.
     */
    public void refresh() {
        view.hideErrorView();
        view.showLoading();
        loadBalances();
    }

    /**
     * Identical to refresh, kept as a separate entry point.
     */
    public void onRefresh() {
        view.hideErrorView();
        view.showLoading();
        loadBalances();
    }

    /**
     * Stores the query for later loads. An empty query sends the items list object itself,
     * unfiltered and including rows without names, and leaves the empty view as it was. A
     * non-empty query builds a new filtered list.
     */
    public void filterItems(String query) {
        searchQuery = query;
        view.showLoading();
        if (searchQuery.isEmpty()) {
            view.updateSortIcons(items, sortOrder, sourceWallet);
        } else {
            ArrayList filteredItems = new ArrayList();
            String q = searchQuery.toLowerCase();
            if (items != null) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    CurrencyBalanceItem item = (CurrencyBalanceItem) it.next();
                    if ((item.getCurrency() != null && item.getCurrency().toLowerCase().contains(q)) ||
                            (item.getCurrencyLong() != null && item.getCurrencyLong().toLowerCase().contains(q))) {
                        filteredItems.add(item);
                    }
                }
            }
            if (filteredItems.isEmpty()) {
                showNoCurrenciesMessage();
            } else {
                view.hideEmptyView();
            }
            view.updateSortIcons(filteredItems, sortOrder, sourceWallet);
        }
        // Filtering runs synchronously, so loading is hidden on both paths before returning.
        view.hideLoading();
    }

    /**
     * Uses case-sensitive String order, so "BTC" sorts before "ETH", which sorts before "btc". It
     * returns -1 whenever either code is null, whichever side that is.
     */
    public class NameAscComparator implements Comparator<CurrencyBalanceItem> {
        public int compareItems(CurrencyBalanceItem than, CurrencyBalanceItem that) {
            if (than.getCurrency() == null || that.getCurrency() == null) {
                return -1;
            }
            return than.getCurrency().compareTo(that.getCurrency());
        }

        @Override
        public int compare(CurrencyBalanceItem first, CurrencyBalanceItem second) {
            return compareItems(first, second);
        }
    }

    /**
     * The swapped arguments give Z-to-A order, with the same case-sensitive comparison and the
     * same null rule.
     */
    public class NameDescComparator implements Comparator<CurrencyBalanceItem> {
        public int compareItems(CurrencyBalanceItem than, CurrencyBalanceItem that) {
            if (than.getCurrency() == null || that.getCurrency() == null) {
                return -1;
            }
            return that.getCurrency().compareTo(than.getCurrency());
        }

        @Override
        public int compare(CurrencyBalanceItem first, CurrencyBalanceItem second) {
            return compareItems(first, second);
        }
    }


    /**
     * Orders by total balance, not available amount: comparing 5.0 with 2.0 returns -1, so 5.0
     * comes first, and equal balances return 0.
     */
    public class BalanceDescComparator implements Comparator<CurrencyBalanceItem> {
        public int compareItems(CurrencyBalanceItem be1, CurrencyBalanceItem be2) {
            if (be1.getBalance() > be2.getBalance()) {
                return -1;
            }
            if (be1.getBalance() < be2.getBalance()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(CurrencyBalanceItem first, CurrencyBalanceItem second) {
            return compareItems(first, second);
        }
    }

    /**
     * The mirror of the descending order: comparing 2.0 with 5.0 returns -1, so the smaller
     * balance comes first.
     */
    public class BalanceAscComparator implements Comparator<CurrencyBalanceItem> {
        public int compareItems(CurrencyBalanceItem be1, CurrencyBalanceItem be2) {
            if (be2.getBalance() > be1.getBalance()) {
                return -1;
            }
            if (be2.getBalance() < be1.getBalance()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(CurrencyBalanceItem first, CurrencyBalanceItem second) {
            return compareItems(first, second);
        }
    }


}
