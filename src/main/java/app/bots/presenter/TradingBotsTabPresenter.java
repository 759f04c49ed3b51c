package app.bots.presenter;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixFinishedRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRunningRDFragment;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.ChartCallbacks;
import app.common.callbacks.ReadyCallback;
import app.util.AllFilterConstants;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the running and finished bot fragments and forwards parent lifecycle events to whichever
 * of them is current. It also owns the exchange filter selector and the account name header.
 */
public class TradingBotsTabPresenter extends BasePresenter {

    //region Variables
    private BillingController accountManager;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    /**
     * Both lists are built together in loadExchanges and are null until the bots filter is enabled
     * and onPagerReady has run.
     */
    private ArrayList exchanges, filterLabels;
    /**
     * Holds the filter value last applied, so that choosing the same entry again does not notify
     * the fragment a second time.
     */
    private String selectedExchange;
    /**
     * wasLoggedIn becomes true once checkLogin sees a selected bot. firstResume makes the first
     * onViewResumed send one extra notification.
     */
    private boolean wasLoggedIn = false, firstResume = true;
    private ChartCallbacks view;
    private Fragment currentFragment;
    //endregion

    /**************************************************************************************** Init */

    public TradingBotsTabPresenter(ChartCallbacks view, Context context, MainRDActivity activity, Fragment fragment) {
        // The first scheduler is the main thread and the second is the io pool, in the order the
        // base presenter expects them.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        // Each presenter builds its own BillingController, so anything it holds is not shared with
        // other presenters.
        this.accountManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**************************************************************************************** Methods
     * P U B L I C   M E T H O D S
     **************************************************************************************/

    /**
     * Sets the currently active fragment.
     * @param currentFragment The currently active fragment.
     */
    public void setFragment(Fragment currentFragment) {
        // Every forwarding method below reads this field, so events go only to the fragment set
        // most recently. Before the first call, with null, they do nothing.
        this.currentFragment = currentFragment;
    }

    /**************************************************************************************** Methods
     * L I F E C Y C L E   D E L E G A T I O N
     **************************************************************************************/

    /** Forwards the start to the current fragment based on its type. */
    public void onFragmentStart() {
        // The instanceof test is false for null, so the explicit null check changes nothing. Any
        // fragment of another type is ignored.
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).onParentStart();
        } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
            ((RenteNixFinishedRDFragment) currentFragment).onParentStart();
        }
    }

    /** Forwards the pause to the current fragment based on its type. */
    public void onFragmentPause() {
        // Uses the same type dispatch as onFragmentStart. Only one of the two fragments gets the
        // call.
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).onParentPause();
        } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
            ((RenteNixFinishedRDFragment) currentFragment).onParentPause();
        }
    }

    /** Forwards the resume to the current fragment based on its type. */
    public void onFragmentResume() {
        // Resume is sent to the child as onParentVisible, not as a resume callback of its own.
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).onParentVisible();
        } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
            ((RenteNixFinishedRDFragment) currentFragment).onParentVisible();
        }
    }

    /** Forwards the stop to the current fragment based on its type. */
    public void onFragmentStop() {
        // Uses the same type dispatch as onFragmentStart.
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).onParentStop();
        } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
            ((RenteNixFinishedRDFragment) currentFragment).onParentStop();
        }
    }

    /** Delegates onHiddenChanged to the internal fragment based on type. */
    public void setFragmentHidden(boolean isHidden) {
        // Passes the hidden flag on unchanged, so the child sees the parent's hidden state as its
        // own.
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).onHiddenChanged(isHidden);
        } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
            ((RenteNixFinishedRDFragment) currentFragment).onHiddenChanged(isHidden);
        }
    }

    /**************************************************************************************** Methods
     * V I E W   C A L L B A C K S
     **************************************************************************************/

    /** Hides the progress, loads the account name and, if enabled, the bot filters. */
    public void onPagerReady() {
        // The progress is dismissed first, so it goes away even while the account is still
        // initializing.
        dismissProgress();

        // When the controller is not ready yet, loading the account waits for the ready callback
        // instead of reading an empty state.
        if (accountManager.isInitialized()) {
            loadAccount();
        } else {
            accountManager.runWhenInitialized(new ReadyCallback() {
                @Override
                public void onReady() {
                    loadAccount();
                }
            });
        }

        // This flag is read right away, even if initialization is still pending, so it may reflect
        // the state before initialization.
        if (accountManager.isBotsFilterEnabled()) {
            view.onMarkerAdded();
            // Must run before any selectExchange call, because selectExchange reads exchanges
            // without a null check.
            loadExchanges();
        } else {
            view.onLegendToggle();
        }
    }

    /**
     * Stores the filter at the given index and notifies the current fragment when it changed.
     * @param index the selected index.
     */
    public void selectExchange(int index) {
        // An index past the end is ignored. A negative index would throw from ArrayList.get.
        if (index < exchanges.size()) {
            String exchange = (String) exchanges.get(index);
            // The comparison ignores case, so "margin" and "MARGIN" count as the same filter and
            // no change is sent.
            if (!exchange.equalsIgnoreCase(selectedExchange)) {
                // The filter is saved before the fragment is notified, so onFilterChanged can
                // already read the new value.
                accountManager.setBotsFilter(exchange);
                if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
                    ((RenteNixRunningRDFragment) currentFragment).onFilterChanged();
                } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
                    ((RenteNixFinishedRDFragment) currentFragment).onFilterChanged();
                }
                // Updated only after the notification, and only when the value differs.
                selectedExchange = exchange;
            }
        }
    }

    /** Remembers that a bot is currently selected. */
    public void checkLogin() {
        // Once set, the flag is never cleared in this class.
        if (BotManager.getInstance(context).getSelectedBot() != null) {
            wasLoggedIn = true;
        }
    }

    /** Notifies the view after a short delay unless the finished bots fragment is shown. */
    public void scheduleFinishedRefresh() {
        // Runs the delayed notification only when the finished fragment is not already current,
        // including when no fragment is set.
        if (!(currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment)) {
            // Uses the 250 ms delay. A Handler built without a Looper binds to the calling
            // thread's looper, so this must be called on a looper thread, usually the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.onChartClick();
                }
            }, 250);
        }
    }

    /** Notifies the view after a short delay unless the running bots fragment is shown. */
    public void scheduleRunningRefresh() {
        // The mirror of scheduleFinishedRefresh, for the running fragment.
        if (!(currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.onPageNext();
                }
            }, 250);
        }
    }

    /** Reloads the account name. */
    public void reloadAccount() {
        loadAccount();
    }

    /**
     * Only re-notifies the child fragment. It does not send the first-resume or bot-cleared
     * notifications that onViewResumed sends.
     */
    public void onResume() {
        notifyFragmentVisible();
    }

    /** Notifies the view on the first resume and again when the selected bot was cleared. */
    public void onViewResumed() {
        // Sends onPageNext exactly once per presenter instance, on the first resume.
        if (firstResume) {
            firstResume = false;
            view.onPageNext();
        }
        notifyFragmentVisible();
        // If a bot had been selected and the selection is now gone, onPageNext is sent again. The
        // first resume can therefore send it twice.
        if (wasLoggedIn && BotManager.getInstance(context).getSelectedBot() == null) {
            view.onPageNext();
        }
    }

    /** Forwards to the running bots fragment. */
    public void pauseRunningBots() {
        // Does nothing unless the running fragment is current.
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).pauseRunningBots();
        }
    }

    public void markLoaded() {
        loading = true;
    }

    /**************************************************************************************** Methods
     * L O G I C
     **************************************************************************************/

    private void loadExchanges() {
        // Both lists are rebuilt on every call, so the values and labels stay index-aligned only
        // while each filter matches one of the label branches below.
        exchanges = new ArrayList<>();
        for (String filter : AllFilterConstants.ALL_FILTER) {
            exchanges.add(filter);
        }
        filterLabels = new ArrayList<>();
        for (String filter : AllFilterConstants.ALL_FILTER) {
            // A filter value with no matching branch adds no label, which would shift every later
            // label against the exchanges list.
            if (filter.equalsIgnoreCase("ALL")) {
                filterLabels.add(context.getString(R.string.all).toUpperCase());
            } else if (filter.equalsIgnoreCase("EXCHANGE")) {
                filterLabels.add(context.getString(R.string.spot).toUpperCase());
            } else if (filter.equalsIgnoreCase("MARGIN")) {
                filterLabels.add(context.getString(R.string.margin).toUpperCase());
            } else if (filter.equalsIgnoreCase("MARGIN_ISO")) {
                filterLabels.add(context.getString(R.string.margin_iso).toUpperCase());
            } else if (filter.equalsIgnoreCase("FUTURES")) {
                filterLabels.add(context.getString(R.string.futures).toUpperCase());
            } else if (filter.equalsIgnoreCase("VIRTUAL")) {
                filterLabels.add(context.getString(R.string.virtual).toUpperCase());
            }
        }
        // The stored filter picks the initial selection. A null or unknown value falls back to
        // index 0.
        selectedExchange = accountManager.getBotsFilter();
        int selectedIndex = 0;
        // The loop counts up to the first case-insensitive match. With no match, the count ends
        // equal to the list size.
        for (Object exchange : exchanges) {
            if (((String) exchange).equalsIgnoreCase(selectedExchange)) {
                break;
            }
            selectedIndex++;
        }
        // Example: with 6 filters and no match, selectedIndex is 6, which is greater than 5, so it
        // is reset to 0.
        if (selectedIndex > (exchanges.size() - 1)) {
            selectedIndex = 0;
        }
        view.onSeriesUpdated(filterLabels, selectedIndex);
    }

    private void loadAccount() {
        // Without a stored account name, the view is told to reset instead of receiving an empty
        // name.
        if (accountManager.isAccountNameSet()) {
            String accountName = accountManager.getAccountName();
            view.onSymbolChanged(accountName);
        } else {
            view.onGridReset();
        }
    }

    private void dismissProgress() {
        view.onCancel();
    }

    private void notifyFragmentVisible() {
        if (currentFragment != null && currentFragment instanceof RenteNixRunningRDFragment) {
            ((RenteNixRunningRDFragment) currentFragment).onParentVisible();
        } else if (currentFragment != null && currentFragment instanceof RenteNixFinishedRDFragment) {
            ((RenteNixFinishedRDFragment) currentFragment).onParentVisible();
        }
    }
}
