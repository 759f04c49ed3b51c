/*
 * Loads a saved item list from its own BillingController and shows it on a BotListView, while
 * startSync and stopSync forward to the repository's refresh and dispose calls.
 */
package app.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.BotListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WatchlistPresenter extends BasePresenter {
    protected Fragment fragment;
    protected AppCompatActivity activity;
    protected Context context;

    private BotListView view;
    private BillingController repository;

    public WatchlistPresenter(BotListView view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.repository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void stopSync() {
        repository.disposeResources();
    }

    public void startSync() {
        repository.refreshRecentTrades();
    }

    public void reload() {
        loadItems();
    }

    /**
     * The saved value is one string joined with "--": "a--b" gives [a, b], and "--b" gives ["",
     * "b"]. String.split drops trailing empties, so "a--" gives [a]. A null or empty value shows
     * the empty state.
     */
    private void loadItems() {
        String itemsList = repository.getSavedItems();

        if (itemsList != null && !itemsList.isEmpty()) {
            String[] split = itemsList.split("--");
            ArrayList<String> items = new ArrayList<>();

            for (String item : split) {
                items.add(item);
            }

            view.showBots(items);
        } else {
            view.showEmpty();
        }
    }

    public void onResume() {

    }

    public void onStart() {

    }
}
