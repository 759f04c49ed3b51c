/*
 * Presenter for the price-alert list screen: it loads alerts through an AppSettings instance into
 * a shared list, pushes that list to the view, and forwards per-item actions to the manager while
 * telling the view which row changed. Reload and refresh both clear the view and then call
 * loadAlerts, whose callback fills the list. Every bulk action loops over that same list, so it
 * only covers what the last load returned. onStop asks the manager to release its pending loads.
 */
package alerts.presenter;

import android.content.Context;

import app.base2.BasePresenter;
import app.navigation.Navigator;
import app.ui.callbacks2.PriceAlertListView;
import callbacks2.ListErrorCallback;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity.PriceAlertsActivity;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import pricealerts.AppSettings;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceAlertsPresenter extends BasePresenter {
    private PriceAlertListView view;
    protected Context context;
    protected PriceAlertsActivity activity;
    /**
     * Raw list holding the alerts from the latest load; the 30-item limit, the empty check and the
     * bulk loops all read it.
     */
    private ArrayList alerts;
    private AppSettings alertManager;

    public PriceAlertsPresenter(PriceAlertListView view, Context context,PriceAlertsActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.alertManager = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.alerts = new ArrayList();
    }

    private void onInit() {
    }

    public void onDestroy() {

    }

    public void reload() {

        view.onItemsCleared();

        loadAlerts();
    }

    /**
     * The query text is not used; any change triggers a full reload through refresh.
     */
    public void onQueryChanged(String query) {

        refresh();
    }

    public void refresh() {

        view.onItemsCleared();

        loadAlerts();
    }

    private void loadAlerts() {

        view.hideListEmpty();

        view.onListRefreshed();

        // Cleared before the manager is asked, so a failed or empty load leaves it empty rather
        // than holding the previous items.
        alerts.clear();

        alertManager.loadAlerts(new
                               ListErrorCallback() {
        @Override
        public void onItemsError(ArrayList list, GenericError error) {

            view.onItemsLoaded();

            // error loading list

            if(error != null) {

                view.showListError();
            }

            // no alerts

            else if(list == null || list.isEmpty()) {

                view.showListEmpty();
            }

            // we have items

            else {

                alerts.addAll(list);
            }

            // Runs in all three cases, so the view always receives the list, which stays empty
            // after an error or when there are no results.
            view.showAlertList(alerts);

        }
    });
    }

    public void close() {

        activity.finish();
    }

    public void onAddPressed() {

        // With 30 or more alerts loaded, the add screen is not opened and only the loading
        // indicator is hidden; with 29 alerts openHelp still runs.
        if (alerts != null && alerts.size() >= 30) {

            view.hideListLoading();
        }
        else {

            openHelp();
        }
    }

    public void onAddClicked() {

        view.showListLoading();
    }

    public void onBackPressed() {

        close();
    }

    public void onItemClick(PriceAlertItem item) {

        openMarket(item);

    }

    public void onItemEdit(PriceAlertItem item) {

        shareAlert(item);

    }

    public void enableAlert(PriceAlertItem item) {

        // Passes null as the callback, so the view is updated at once without waiting for the
        // manager's result.
        alertManager.enableAlert(item, null);

        view.onAlertAdded(item);

    }

    public void pauseAlert(PriceAlertItem item) {

        alertManager.disableAlert(item, null);

        view.onAlertAdded(item);

    }

    public void disableAlert(PriceAlertItem item) {

        // Calls the manager's deleteAlert and removes the row, unlike the other item actions,
        // which refresh the row through onAlertAdded.
        alertManager.deleteAlert(item, null);

        view.onAlertRemoved(item);

    }

    public void deleteAlert(PriceAlertItem item) {

        alertManager.restartAlert(item, null);

        view.onAlertAdded(item);

    }

    private void openHelp() {

        Navigator.openAddPriceAlert(activity,"");
    }

    private void openMarket(PriceAlertItem item) {

        // A null item falls back to an empty key, the same value openHelp passes.
        String market = item!=null?item.getAlertKey():"";

        Navigator.openAddPriceAlert(activity,market);

    }

    private void shareAlert(PriceAlertItem item) {

        // Unlike openMarket, item is used without a null check, so callers must pass a non-null
        // item.
        String baseAsset = item.getMarket();

        String quoteAsset = item.getTradingMarket();

        String marketName = item.getTradingMode();



        Navigator.openJalneBexRD2(activity, baseAsset, quoteAsset, marketName);
    }

    public void onStart() {

        onInit();
    }

    public void onStop() {

        alertManager.releasePendingLoads();
    }

    public void updateEmptyState() {
        // Refresh is enabled only when no alerts are loaded; a null list counts as empty.
        boolean emptyState = (alerts == null || alerts.isEmpty());
        view.setRefreshEnabled(emptyState);

    }

    public void removeAllAlerts() {

        // Deletes every loaded item with no callback, then reloads so the view shows what the
        // manager now holds.
        for (int i = 0; i < alerts.size(); i++) {

            PriceAlertItem alert = (PriceAlertItem) alerts.get(i);

            alertManager.deleteAlert(alert, null);
        }

        refresh();

    }

    public void pauseAlerts() {

        for (int i = 0; i < alerts.size(); i++) {

            PriceAlertItem alert = (PriceAlertItem) alerts.get(i);

            // Only items whose isNew() is true are passed to disableAlert; the rest are left
            // unchanged.
            if (alert.isNew()) {

                alertManager.disableAlert(alert, null);

                view.onAlertAdded(alert);
            }

        }
    }

    public void resumeAlerts() {

        for (int i = 0; i < alerts.size(); i++) {

            PriceAlertItem alert = (PriceAlertItem) alerts.get(i);

            // Only items whose isActive() is true are passed to enableAlert and refreshed in the
            // view.
            if (alert.isActive()) {

                alertManager.enableAlert(alert, null);

                view.onAlertAdded(alert);
            }
        }


    }
}
