/*
 * Drives a holdings editor screen. It checks and stores one edited holding through HodlManager,
 * reloads the stored holdings for the current exchange, and sends totals, errors and progress
 * signals to the HodlFullListener view. The editedItem field is the shared state: createNewItem or
 * onItemSelected fill it, pickExchange writes the chosen market into it, and onSubmit reads it
 * back. Reloading reads stored items synchronously, then hands a non-empty list to
 * recalculateProfits, whose callback sums per-item gains and calls showSummary. Backup restore and
 * summary fetches are asynchronous and report back through callbacks that update the view.
 */
package app.presenter2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.melsatra.HodlManager;
import app.navigation.Navigator;
import app.trading.ui.TradingSearchMarketFragment;
import app.ui.callbacks.HodlFullListener;
import app.util.AnalyticsEvents;
import app.util.OrderDetailViews;

import callbacks.ErrorCallback;
import callbacks.ListCallback;
import callbacks.ListErrorCallback;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HodlEditPresenter extends BasePresenter {
    private HodlManager hodlInteractor;
    private WalletBalanceManager accountInteractor;
    private BillingController userSettings;
    private OrdersInteractor backupInteractor;
    private HodlFullListener view;
    private String currency;
    /**
     * The constructor replaces this literal with the default exchange from BillingController
     * before any use. It keys every item lookup, profit recalculation and summary fetch, and it is
     * passed to the trade screen.
     */
    private String exchange = "EXCHANGE";
    /**
     * Null until createNewItem, onItemSelected or onSubmit assigns it, so the picker callback in
     * pickExchange needs one of those to have run first.
     */
    private HodlItem editedItem;

    protected Context context;
    protected ThemedActivity activity;
    protected Fragment fragment;

    public HodlEditPresenter(HodlFullListener view, Context context, ThemedActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        // Each collaborator gets the same main-thread and IO scheduler pair that is handed to
        // BasePresenter, along with the same context.
        hodlInteractor = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountInteractor = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        userSettings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        backupInteractor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.exchange = userSettings.getDefaultExchange();
    }

    public void onStart() {
    }

    public void onAddClick() {
        // Broker mode is checked before login, so a logged-in user in broker mode still only gets
        // the unavailable message.
        if(userSettings.isBrokerMode()) {
            showFutureUnavailable();
            return;
        }
        if (userSettings.isLoggedIn()) {
            // For a logged-in user the view is signalled first and then the asynchronous summary
            // fetch starts; a logged-out user gets an error and no fetch.
            view.onRefresh6();
            loadHodls();
        } else {
            showBackupNotLogged();
        }
    }

    public void setExchange(String exchange) {
        // Every lookup reads this field, so it is assigned before reloadData rebuilds the list for
        // the new exchange.
        this.exchange = exchange;
        reloadData();
    }

    public void onResumed() {
        openPortfolio();
    }

    public void openPortfolio() {
        Navigator.openMarketsHodlTutorial(activity);
    }

    /**
     * This is the shared clear-and-reload path used by setExchange, onSubmit and a successful
     * restore.
     */
    public void reloadData() {
        view.onClear();
        view.onHideProgress();
        reloadList();
    }

    /**
     * This only asks the view to confirm; onRestoreBackup performs the restore with the item.
     */
    public void confirmRestore(HodlBackupItem hodlBackupItem) {
        String message = context.getString(R.string.hodl_restore_backup_confirmation_text);
        view.onBackupItemSelected(message, hodlBackupItem);
    }

    public void onNoData() {
        view.onShare();
    }

    public void onItemDetails(HodlItem hodlItem) {
        showDetails(hodlItem);
    }

    public void onExchangeChanged() {
        view.onClear();
        view.onHideProgress();
        // Unlike reloadData, this also refreshes the currency field from WalletBalanceManager and
        // calls onListRefreshed after the reload has started.
        currency = accountInteractor.getBaseCurrency();
        reloadList();
        view.onListRefreshed();
    }

    public void onRestoreBackup(HodlBackupItem selectedBackupItem) {
        restoreBackup(selectedBackupItem);
        // The event is logged as soon as the restore is requested, before its callback reports
        // success or failure.
        AnalyticsEvents.logSimpleEvent(context, "hodl_items_restore");
    }

    public void onPriceAlertsClick() {
        // Login is tested before availability, so a logged-out user always gets the not-logged
        // message; the analytics event below is logged on all three paths.
        if (userSettings.isLoggedIn()) {
            if (userSettings.isPriceAlertsAvailable())
                Navigator.openPriceAlerts(activity);
            else
                view.showError(context.getString(R.string.price_alerts_not_available_error_text));
        } else
            view.showError(context.getString(R.string.price_alerts_user_not_logged_message));

        AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
    }

    public void onSubmit(HodlItem hodlItem) {
        // The field is assigned before the null check, so a null submit also clears the edited
        // item.
        editedItem = hodlItem;
        // Checks run in the order market, amount, buy price and stop at the first failure with a
        // single error. A null item skips them and goes straight to the data-changed signal and
        // reload.
        if (hodlItem != null) {
            if (!editedItem.hasInfoItem()) {
                view.showError(context.getString(R.string.select_a_market));
                return;
            }

            if (!editedItem.hasAmount()) {
                view.showError(context.getString(R.string.introduce_units_error));
                return;
            }
            if (!editedItem.hasBuyPrice()) {
                view.showError(context.getString(R.string.price_not_valid_error));
                return;
            }
            // Unsaved items get their descriptive fields filled and are added; items not flagged
            // unsaved are passed to deleteItem.
            if (editedItem.isUnsaved()) {
                ExchangeInfoItem infoItem = editedItem.getInfoItem();

                // With a null info item nothing is added, but the data-changed signal and reload
                // below still run.
                if (infoItem != null) {
                    // Currency, long name and trading market are copied from the info item.
                    editedItem.setCurrency(infoItem.getCurrency());
                    editedItem.setCurrencyLong(infoItem.getCurrencyLong());
                    editedItem.setTradingMarket(infoItem.getTradingMarket());

                    hodlInteractor.addItem(editedItem);
                }
            } else {
                hodlInteractor.deleteItem(editedItem);
            }
        }

        // Reached after any accepted item and after a null submit; validation failures return
        // earlier and skip both calls.
        view.onDataChanged();
        reloadData();
    }

    public void refreshAll() {
        view.onListRefreshed();
        refreshView();
    }

    /**
     * Sets the inherited loading flag so that a pending profit callback from computeTotals returns
     * without touching the view.
     */
    public void onDetachView() {
        this.loading = true;
    }

    public void showItemOptions(HodlItem hodlItem) {
        String title = context.getString(R.string.choose_an_option);
        ArrayList<String> choices = new ArrayList<>();
        choices.add(context.getString(R.string.edit));
        choices.add(context.getString(R.string.delete));
        ArrayList choiceIds = new ArrayList();
        choiceIds.add(1);
        // Passes -1 as the preselected position. The Kotlin dialog expects a lambda returning
        // Unit, which is why onEditChoice is declared to return Unit.
        OrderDetailViews.Companion.showOptionsDialog(context, title, choices, -1, choiceIds, (Integer selectedId) -> {
            return onEditChoice(hodlItem, selectedId);
        });
    }

    public void pickExchange() {
        // The selected market is written into editedItem and echoed to the view; hideLoading is
        // left empty.
        OrderDetailViews.Companion.showExchangePicker(fragment.getChildFragmentManager(), new TradingSearchMarketFragment.SearchMarketsListener() {
            @Override
            public void onExchangeInfoSelected(ExchangeInfoItem infoItem) {
                editedItem.setInfoItem(infoItem);
                view.showExchangeInfo(infoItem);
            }

            @Override
            public void hideLoading() { }
        }, false, null);
    }

    private void loadHodls() {
        view.onBackupStarted();
        ListCallback listener = new ListCallback() {
            @Override
            public void onListLoaded(ArrayList hodls) {
                view.showItems(hodls);
                if (hodls != null && !hodls.isEmpty()) {
                    view.onRestoreDone();
                } else {
                    view.onExportDone();
                }
                view.onBackupDone();
            }
        };
        hodlInteractor.fetchSummaries(exchange, listener);
    }

    /**
     * Sums getIncrementCrypto and getIncrementFiat over the recalculated items. For example,
     * crypto gains 0.5 and -0.2 with fiat gains 100 and 40 give totals 0.3 and 140.
     */
    private void computeTotals(final ArrayList hodls) {
        ListErrorCallback listener = new ListErrorCallback() {
            @Override
            public void onListResult(ArrayList hodlItems, GenericError error) {
                // Drops the result once the view is gone or the inherited loading flag was set by
                // onDetachView.
                if (view == null || loading) {
                    return;
                }
                double totalCrypto = 0D;
                double totalFiat = 0D;
                // Currency labels are looked up when the callback runs, so they reflect the
                // settings at that moment.
                String baseCurrency = accountInteractor.getBaseCurrency();
                String displayCurrency = userSettings.getDisplayCurrency(baseCurrency);

                final String USD = "USD";
                String usdCurrency = userSettings.getDisplayCurrencyFor(USD);

                if (error == null) {
                    if (hodlItems != null) {
                        for (HodlItem hodl : (ArrayList<HodlItem>) hodlItems) {
                            totalCrypto += hodl.getIncrementCrypto();
                            totalFiat += hodl.getIncrementFiat();
                        }
                    }
                    view.showSummary(hodlItems, totalCrypto, usdCurrency, totalFiat, displayCurrency);
                } else {
                    view.showSummary(hodls, 0, usdCurrency, 0, displayCurrency);
                }
                view.onCancel();
            }
        };

        hodlInteractor.recalculateProfits(hodls, exchange, listener);
    }

    private void reloadList() {
        view.onHideProgress();
        view.onShowProgress();
        view.onRestoreStarted();
        // Read synchronously. Only a non-empty list goes to the asynchronous recalculation; a null
        // or empty result gets an immediate zero summary plus the empty-state signals.
        ArrayList hodls = hodlInteractor.getItems(exchange);
        if (hodls != null && !hodls.isEmpty()) {
            computeTotals(hodls);
        } else {
            String baseCurrency = accountInteractor.getBaseCurrency();
            String displayCurrency = userSettings.getDisplayCurrency(baseCurrency);
            final String USD = "USD";
            String usdCurrency = userSettings.getDisplayCurrencyFor(USD);
            // hodls may be null here and is passed to showSummary unchanged.
            view.showSummary(hodls, 0, usdCurrency, 0, displayCurrency);
            view.onCancel();
            view.onOpen();
            view.onSelectAll();
        }
    }

    private void showBackupNotLogged() {
        String message = context.getString(R.string.hodl_item_backup_not_logged_message);

        view.showError(message);
    }

    private void restoreBackup(HodlBackupItem backup) {
        view.onBackupStarted();
        ErrorCallback listener = new ErrorCallback() {
            @Override
            public void onError(GenericError error) {
                // On failure the busy signal ends before the error message. On success the list is
                // reloaded first, then onBackupDone and onShare follow.
                if (error != null) {
                    view.onBackupDone();
                    showRestoreError();
                } else {
                    reloadData();
                    view.onBackupDone();
                    view.onShare();
                }
            }
        };
        hodlInteractor.restoreBackup(backup, listener);
    }

    private void showDetails(HodlItem hodlItem) {
    }

    private void showRestoreError() {
        String message = context.getString(R.string.hodl_restore_backup_error_text);
        view.showError(message);
    }

    private void refreshView() {
        view.onDelete();
    }

    public void createNewItem() {
        // The new item is dated now with zero amount and buy price; nothing is stored here, it is
        // only shown in the editor.
        editedItem = new HodlItem();
        editedItem.setDate(new Date());
        editedItem.setAmount(0D);
        editedItem.setBuyPrice(0D);
        view.showHodlItem(editedItem);
    }

    public void onExchangeMenu() {
        view.onMarketSelected(exchange);
    }

    private void saveItem(final HodlItem hodlItem) {
        // Writes through updateItem and calls reloadList directly, skipping the clear and hide
        // steps of reloadData.
        hodlInteractor.updateItem(hodlItem);
        reloadList();
    }

    public void onItemEdit(final HodlItem hodlItem) {
        saveItem(hodlItem);
    }

    private void setEditedItem(HodlItem hodlItem) {
        editedItem = hodlItem;
        view.showHodlItem(editedItem);
    }

    public void onItemSelected(HodlItem hodlItem) {
        setEditedItem(hodlItem);
    }

    public void onItemTrade(HodlItem hodlItem) {
        openTradeFor(hodlItem.getTradingMarket(), hodlItem.getCurrency());
    }

    // indices follow the dialog entries: edit first, then delete
    private Unit onEditChoice(HodlItem hodlItem, Integer index) {
        // For example, value 0 loads the item into the editor through onItemSelected, and value 1
        // passes it to onItemEdit, which updates and reloads; any other value does nothing.
        switch (index) {
            case 0:
                onItemSelected(hodlItem);
                break;
            case 1:
                onItemEdit(hodlItem);
                break;
        }
        return null;
    }

    private void openTradeFor(String name, String currency) {
        // Navigation is skipped when either the trading market or the currency is null or empty;
        // otherwise the current exchange is passed along with them.
        if (name == null || name.isEmpty() || currency == null || currency.isEmpty())
            return;
        Navigator.openJalneBexRD2(activity, currency, name, exchange);
    }

    private void showFutureUnavailable() {
        String message = context.getString(R.string.future_not_available_broker_mode);
        view.showError(message);
    }
}
