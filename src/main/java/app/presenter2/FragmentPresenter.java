/*
 * Couples a BasicViewListener with its own BillingController. refresh and onRetry reload the
 * controller's state and then call view.onAttach, showLoading forwards to view.onUpdate,
 * isConnected reports the controller's online flag, and onDetach forwards to the view.
 */
package app.presenter2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.base3.ThemedActivity;
import app.ui.callbacks.BasicViewListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentPresenter extends BasePresenter {
    private BillingController dataRepository;
    private BasicViewListener view;
    protected Context context;
    protected ThemedActivity activity;
    protected Fragment fragment;

    public FragmentPresenter(BasicViewListener view, Context context,
                               ThemedActivity activity,
                               Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        // Built with the same main-thread and io schedulers that are passed to the base presenter.
        dataRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void refresh() {
        // The reload finishes its call before the view is told to attach.
        dataRepository.reloadState();
        view.onAttach();
    }

    public void showLoading() {
        view.onUpdate();
    }


    public void onRetry() {
        refresh();
    }


    public void onStart() {
    }

    public boolean isConnected() {
        return dataRepository.isOnline();
    }


    public void onPause() {
    }


    public void onDetach() {
        // The null check lets onDetach be called when no view was supplied.
        if (view != null) {
            view.onDetach();
        }
    }
}
