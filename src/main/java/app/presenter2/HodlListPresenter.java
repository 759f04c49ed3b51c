/*
 * Presents the holdings list screen. It loads stored holdings for the selected exchange from
 * HodlManager, has their profits recalculated, and sends totals, errors and progress signals to
 * the HodlBackupListener view. In broker mode the list is replaced by an empty zero summary, and
 * adding is refused. Opening an item navigates to the add/edit screen by id, using 0 when there is
 * no item. A restore reloads everything once its callback reports no error. The exchangeFilter
 * field keys every lookup; it is read from BillingController at construction and again in
 * onExchangeSelected.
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
import app.ui.callbacks.HodlBackupListener;
import app.util.AnalyticsEvents;

import callbacks.ErrorCallback;
import callbacks.ListCallback;
import callbacks.ListErrorCallback;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HodlListPresenter extends BasePresenter {
    private HodlManager hodlInteractor;
    private WalletBalanceManager accountInteractor;
    private BillingController userSettings;
    private OrdersInteractor backupInteractor;

    private HodlBackupListener view;
    private String selectedExchange;
    /**
     * The literal only lasts until the constructor replaces it with the selected exchange from
     * BillingController.
     */
    private String exchangeFilter = "EXCHANGE";
    protected Context context;
    protected ThemedActivity activity;
    protected Fragment fragment;

    public HodlListPresenter(HodlBackupListener view, final Context context, final ThemedActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        hodlInteractor = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountInteractor = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        userSettings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        backupInteractor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.exchangeFilter = userSettings.getSelectedExchange();
    }

    public void onStart() {
    }

    public void onPriceAlertsClick() {
        // Login is tested before availability, so a logged-out user always gets the not-logged
        // message; the analytics event is logged on every path.
        if (userSettings.isLoggedIn()) {
            if (userSettings.isPriceAlertsAvailable())
                Navigator.openPriceAlerts(activity);
            else
                view.showBackupError(context.getString(R.string.price_alerts_not_available_error_text));
        } else
            view.showBackupError(context.getString(R.string.price_alerts_user_not_logged_message));
        AnalyticsEvents.logSimpleEvent(context, "price_alerts_icon");
    }

    /**
     * Clears and stops the view before reloading; used after an exchange change and after a
     * successful restore.
     */
    public void reloadAll() {
        view.onClear();
        view.onStop();
        reloadList();
    }

    public void onRestoreBackup(HodlBackupItem selectedBackupItem) {
        restoreBackup(selectedBackupItem);
        AnalyticsEvents.logSimpleEvent(context, "hodl_items_restore");
    }

    public void onRefreshRequested() {
        view.onClear();
        view.onStop();
        // Writes the base currency into selectedExchange, then reloads and signals onRefresh5
        // after the reload has started.
        selectedExchange = accountInteractor.getBaseCurrency();
        reloadList();
        view.onRefresh5();
    }

    public void onItemTap(HodlItem hodlItem) {
        showDetails(hodlItem);
    }

    public void onExchangeSelected() {
        // The filter is re-read from settings rather than passed in, so the setting must already
        // hold the new exchange when this is called.
        exchangeFilter = userSettings.getSelectedExchange();
        reloadAll();
    }

    public void onAddClick() {
        // Broker mode refuses the action; otherwise the detail screen opens with id 0, the same id
        // openHodlDetail uses for a null item.
        if(userSettings.isBrokerMode()) {
            showFutureUnavailable();
            return;
        }
        navigateToDetail(0);
    }

    public void onNewHodlClick() {
        // Broker mode is checked before login; a logged-in user triggers the asynchronous summary
        // fetch, and a logged-out user gets an error.
        if(userSettings.isBrokerMode()) {
            showFutureUnavailable();
            return;
        }
        if (userSettings.isLoggedIn()) {
            view.onRefresh6();
            loadHodls();
        } else {
            showBackupNotLogged();
        }
    }

    public void onCreate() {
    }

    public void onItemSaved(HodlItem hodlItem) {
        saveItem(hodlItem);
    }

    public void onDetachView() {
        // Sets the inherited loading flag so that a pending callback from computeTotals returns
        // without touching the view.
        this.loading = true;
    }

    public void onItemOpen(HodlItem item) {
        openHodlDetail(item);
    }

    public void onItemTrade(HodlItem hodlItem) {
        openTradeFor(hodlItem.getTradingMarket(), hodlItem.getCurrency());
    }

    public void openPortfolio() {
        Navigator.openMarketsHodlTutorial(activity);
    }

    public void confirmRestore(HodlBackupItem hodlBackupItem) {
        String message = context.getString(R.string.hodl_restore_backup_confirmation_text);
        view.onBackupItemSelected(message, hodlBackupItem);
    }

    public void onNavigateUp() {
        openPortfolio();
    }

    public void onNoData() {
        view.onShare();
    }

    public void onResumed() {
        view.onRefresh5();
        refreshHodlView();
    }

    private void loadHodls() {
        view.onBackupStarted();
        ListCallback listener = new ListCallback() {
            @Override
            public void onListLoaded(ArrayList hodls) {
                view.showBackupItems(hodls);
                if (hodls != null && !hodls.isEmpty()) {
                    view.onRestoreDone();
                } else {
                    view.onExportDone();
                }
                view.onBackupDone();
            }
        };
        hodlInteractor.fetchSummaries(exchangeFilter, listener);
    }

    /**
     * Sums the crypto and fiat increments of the recalculated items. For example, items with fiat
     * gains 25 and -10 give a fiat total of 15. On error the input list is shown with zero totals.
     */
    private void computeTotals(final ArrayList hodls) {
        ListErrorCallback listener = new ListErrorCallback() {
            @Override
            public void onListResult(ArrayList hodlItems, GenericError error) {
                // Results that arrive after onDetachView, or with no view, are discarded.
                if (view == null || loading) {
                    return;
                }
                double totalCrypto = 0D;
                double totalFiat = 0D;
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

        hodlInteractor.recalculateProfits(hodls, exchangeFilter, listener);
    }

    private void reloadList() {
        // Broker mode returns before storage is read: a new empty list with zero totals is shown
        // and no progress is started.
        if(userSettings.isBrokerMode()) {
            String baseCurrency = accountInteractor.getBaseCurrency();
            String displayCurrency = userSettings.getDisplayCurrency(baseCurrency);
            final String USD = "USD";
            String usdCurrency = userSettings.getDisplayCurrencyFor(USD);
            view.showSummary(new ArrayList<>(), 0, usdCurrency, 0, displayCurrency);
            view.onOpen();
            view.onCancel();
            return;
        }
        view.onStop();
        view.onShowProgress();
        view.onRestoreStarted();
        // Read synchronously. Only a non-empty list is recalculated asynchronously; a null or
        // empty list gets an immediate zero summary and the empty-state signals.
        ArrayList hodls = hodlInteractor.getItems(exchangeFilter);

        if (hodls != null && !hodls.isEmpty()) {
            computeTotals(hodls);
        } else {
            String baseCurrency = accountInteractor.getBaseCurrency();
            String displayCurrency = userSettings.getDisplayCurrency(baseCurrency);

            final String USD = "USD";
            String usdCurrency = userSettings.getDisplayCurrencyFor(USD);
            view.showSummary(hodls, 0, usdCurrency, 0, displayCurrency);
            view.onCancel();
            view.onOpen();
            view.onSelectAll();
        }
    }

    private void showBackupNotLogged() {
        String message = context.getString(R.string.hodl_item_backup_not_logged_message);
        view.showBackupError(message);
    }

    private void restoreBackup(HodlBackupItem backup) {
        view.onBackupStarted();
        ErrorCallback listener = new ErrorCallback() {
            @Override
            public void onError(GenericError error) {
                // On failure the busy signal ends before the error; on success reloadAll runs
                // before onBackupDone and onShare.
                if (error != null) {
                    view.onBackupDone();
                    showRestoreError();
                } else {
                    reloadAll();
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
        view.showBackupError(message);
    }

    private void refreshHodlView() {
        view.onDeleteBackup();
    }

    private void saveItem(final HodlItem hodlItem) {
        // Updates the item and calls reloadList directly, without the clear and stop steps of
        // reloadAll.
        hodlInteractor.updateItem(hodlItem);
        reloadList();
    }

    private void openHodlDetail(HodlItem hodlItem) {
        long id = 0;
        // A null item maps to id 0, so it opens the same screen as onAddClick.
        if (hodlItem != null)
            id = hodlItem.getId();
        navigateToDetail(id);
    }

    private void navigateToDetail(long id) {
        Navigator.openAddHodlItem(activity, id);
    }

    private void openTradeFor(String name, String currency) {
        // Skips navigation when either value is null or empty; otherwise passes the current
        // exchange filter along.
        if (name == null || name.isEmpty() || currency == null || currency.isEmpty())
            return;
        Navigator.openJalneBexRD(activity, currency, name, exchangeFilter);
    }

    private void showFutureUnavailable() {
        String message = context.getString(R.string.future_not_available_broker_mode);
        view.showBackupError(message);
    }
}
