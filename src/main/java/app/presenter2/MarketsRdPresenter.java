/*
 * Minimal presenter for a markets screen: onRefresh asks the MarketsRdView to load more, and its
 * lifecycle hooks do nothing.
 */
package app.presenter2;

import android.content.Context;

import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;

import app.base2.BasePresenter;
import app.ui.callbacks.MarketsRdView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketsRdPresenter extends BasePresenter {
    protected Context context;
    protected MarketsRDActivity activity;

    private MarketsRdView view;

    public MarketsRdPresenter(MarketsRdView view, Context context, MarketsRDActivity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;

    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onRefresh() {
        refreshView();
    }

    private void refreshView() {
        // Skips the call when no view was supplied to the constructor.
        if (view != null) {
            view.onLoadMore();
        }
    }
}
