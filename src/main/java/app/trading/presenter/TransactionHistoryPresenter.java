/*
 * Shows a paged list of account transactions, filterable by asset and by record type. The
 * constructor builds both option lists, each headed by "All" at index 0, and pushes them to the
 * view. Changing the type refetches from the server with that type, while changing the asset only
 * filters again locally. Fetched rows go into allTransactions, are filtered into
 * filteredTransactions, and reach the view 25 at a time, with loadNextPage adding later pages.
 * resetTransactions must run before the first fetch, because allTransactions starts out null.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.ui.BalanceListener;
import app.base2.BasePresenter;
import app.base3.ThemedActivity;
import app.callbacks2.ArrayListResultCallback;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.connectivity.ConnectivityMonitor;
import app.util.ExchangeFuturesList;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TransactionHistoryResponse;

import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransactionHistoryPresenter extends BasePresenter {

    private BalanceListener view;
    protected Context context;
    private BillingController preferences;
    protected ThemedActivity host;
    protected Fragment fragment;
    private OrdersInteractor transactionApi;
    private ArrayList allTransactions;
    private ArrayList filteredTransactions;
    /**
     * Rows per page, used both for slicing and for the page count.
     */
    private final int PAGE_SIZE = 25;
    /**
     * True from the start of a fetch until its callback ends; onRefresh uses it to avoid starting
     * a second fetch.
     */
    private boolean isReloading = false;
    /**
     * Zero-based page index; the first page is 0.
     */
    private int currentPage = 0;
    private int pageCount = 0;
    private ArrayList assetOptions;
    private ArrayList typeOptions;
    private String selectedAsset;
    private String selectedType;
    private String accountType;
    /**
     * Index 0 is the "All" option, and it disables that filter in applyFilters.
     */
    private int assetIndex = 0;
    private int typeIndex = 0;

    /**
     * Asset options come from the interactor for the account type read from the billing
     * preferences; type options come from the fixed record type list.
     */
    public TransactionHistoryPresenter(BalanceListener view, Context context, ThemedActivity host, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.host = host;
        this.fragment = fragment;
        this.transactionApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        accountType = preferences.getAccountType();

        assetOptions = new ArrayList<>();
        ArrayList futuresTransactions = this.transactionApi.getOrderHistory(accountType);
        assetOptions.add(this.context.getString(R.string.all));

        for (String futuresTransaction : (ArrayList<String>) futuresTransactions) {
            assetOptions.add(futuresTransaction);
        }

        selectedAsset = this.context.getString(R.string.all);
        typeOptions = new ArrayList<>();
        typeOptions.add(this.context.getString(R.string.all));

        for (String futuresType : ExchangeFuturesList.RECORD_TYPES) {
            typeOptions.add(futuresType);
        }
        selectedType = this.context.getString(R.string.all);

        initFilters();
        filteredTransactions = new ArrayList();

    }

    /**
     * Only a MainRDActivity host logs the message; any other host, or none, ignores it.
     */
    private void navigateHost(String message) {
        if(host != null && host instanceof MainRDActivity) {
            ((MainRDActivity)this.host).logScreen(message);
        }

    }

    /**
     * Without an API key no request is made; showError then shows the key message, unless the
     * network is down.
     */
    private void loadFirstPage() {
        view.hideError();
        if(transactionApi.hasApiKey()) {
            fetchTransactions();
        } else {
            view.hideLoading();
            view.hideEmpty();
            showError("");
            view.setupList(new ArrayList(), pageCount, PAGE_SIZE);
            isReloading = false;
        }

    }

    private void initFilters() {
        view.setSymbolOptions(assetOptions, 0);
        view.setTypeOptions(typeOptions, 0);
    }

    /**
     * Always rebuilds the first page and sends it with a fresh page count, but leaves currentPage
     * to its callers, which reset it to 0.
     */
    private void applyFilters() {
        ArrayList nextItems = new ArrayList();
        view.hideEmpty();
        filteredTransactions.clear();
        if(allTransactions != null) {
            Iterator transactionIterator = allTransactions.iterator();

            while(transactionIterator.hasNext()) {
                TransactionHistoryResponse transaction = (TransactionHistoryResponse)transactionIterator.next();
                boolean canAdd = true;
                if(assetIndex > 0) {
                    // Asset comparison ignores case, and the selected option text must equal the
                    // row's asset.
                    if(!transaction.getAsset().equalsIgnoreCase(selectedAsset)) {
                        canAdd = false;
                    }
                }

                // The type filter also runs locally, even though the server request was made with
                // the same type.
                if(canAdd && typeIndex > 0 && !transaction.getIncomeType().equalsIgnoreCase(selectedType)) {
                    canAdd = false;
                }

                if(canAdd) {
                    filteredTransactions.add(transaction);
                }
            }
        }

        if(!filteredTransactions.isEmpty()) {
            // Page count rounds up, so an exact multiple gets no extra page, e.g. 50 items give
            // 2 pages.
            pageCount = (filteredTransactions.size() + PAGE_SIZE - 1) / PAGE_SIZE;

            for(int i = 0; i < PAGE_SIZE; ++i) {
                if(filteredTransactions.size() > i) {
                    nextItems.add(filteredTransactions.get(i));
                }
            }
        } else {
            view.showEmpty(this.context.getString(R.string.no_items_empty_text));
            pageCount = 0;
        }

        view.setupList(nextItems, pageCount, PAGE_SIZE);
        view.hideError();
    }

    /**
     * Clears the old rows and page before requesting, so a reload never mixes old and new results.
     */
    private void fetchTransactions() {
        isReloading = true;
        allTransactions.clear();
        currentPage = 0;
        view.showLoading();
        view.hideEmpty();
        view.hideError();
        // The selected type is passed as it is, including the "All" text at index 0.
        transactionApi.loadOpenOrdersFor(accountType, selectedType, new ArrayListResultCallback() {
            @Override
            public void onResult(ArrayList positions, GenericError error) {
                if(view != null) {
                    if(!loading) {
                        if(error == null) {
                            if(positions != null) {
                                allTransactions.clear();
                                allTransactions.addAll(positions);
                                applyFilters();
                            } else {
                                showError("");
                                view.setupList(new ArrayList(), pageCount, PAGE_SIZE);
                            }
                        } else {
                            // The three listed codes are logged through the host and shown as they
                            // are; other errors go through showError's fallbacks.
                            if(error.getErrorCode() != null && (error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0429") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_0503") || error.getErrorCode().equalsIgnoreCase("ERROR_CODE_5000"))) {
                                navigateHost(error.getErrorMessage());
                                view.showError(error.getErrorMessage());
                            } else {
                                showError(error.getErrorMessage());
                            }

                            view.setupList(new ArrayList(), pageCount, PAGE_SIZE);
                        }
                    }
                }

                // These run even after cancelRequests or with a null view, so isReloading is
                // always cleared once a result arrives.
                view.hideLoading();
                isReloading = false;
            }
        });
    }

    /**
     * No network wins over a missing key, which wins over an empty message.
     */
    private void showError(String message) {
        if(!ConnectivityMonitor.getOrCreateInstance(context).isNetworkAvailable()) {
            message = context.getString(R.string.connection_error);
        } else if(!transactionApi.hasApiKey()) {
            message = context.getString(R.string.orders_api_key_error);
        } else if(message == null || message.isEmpty()) {
            message = context.getString(R.string.generic_data_error);
        }

        view.showError(message);
    }

    /**
     * Filters locally without a new request and goes back to the first page.
     */
    public void onAssetSelected(int position) {
        assetIndex = position;
        selectedAsset = (String)assetOptions.get(position);
        currentPage = 0;
        applyFilters();
    }

    /**
     * A type change reloads from the server through loadFirstPage, after which applyFilters runs
     * again on the new rows.
     */
    public void onTypeSelected(int position) {
        typeIndex = position;
        selectedType = (String)typeOptions.get(position);
        loadFirstPage();
    }

    public void resetTransactions() {
        allTransactions = new ArrayList();
    }

    /**
     * Once set, the loading flag makes the fetch callback skip the list update.
     */
    public void cancelRequests() {
        transactionApi.unsubscribe();
        loading = true;
    }

    /**
     * Example: with 60 filtered rows there are 3 pages; the first call moves to page 1, sends rows
     * 25 to 49 and marks it not last because 3 > 2. The next call sends rows 50 to 59 and marks it
     * last.
     */
    public void loadNextPage() {
        ArrayList nextItems = new ArrayList();
        if(filteredTransactions != null) {
            ++currentPage;

            for(int i = currentPage * PAGE_SIZE; i < currentPage * PAGE_SIZE + PAGE_SIZE; ++i) {
                if(filteredTransactions.size() > i) {
                    nextItems.add(filteredTransactions.get(i));
                }
            }

            boolean isLast = true;
            if(pageCount > currentPage + 1) {
                isLast = false;
            }

            view.setTransactions(nextItems, isLast);
        }

    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    /**
     * Ignored while a fetch is still running, so pulls to refresh do not stack requests.
     */
    public void onRefresh() {
        if(!isReloading) {
            loadFirstPage();
        }
    }

    /**
     * Guarded by the view's own loading state rather than isReloading.
     */
    public void onRetry() {
        if(!view.isLoading()) {
            loadFirstPage();
        }
    }
}
