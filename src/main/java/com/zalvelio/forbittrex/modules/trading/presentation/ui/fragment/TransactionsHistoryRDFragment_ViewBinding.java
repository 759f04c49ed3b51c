/*
 * Connects the fragment's @BindView fields and its click handler to the inflated layout, and later
 * releases them. The constructor looks up each id under the given root view and fails if a view is
 * missing or has the wrong type. It also wraps the symbolFilterView click in a debouncing listener
 * that calls onSymbolFilterViewButtonClicked. unbind clears the same fields and detaches that
 * listener, and it can run only once.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class TransactionsHistoryRDFragment_ViewBinding implements Unbinder {
  private TransactionsHistoryRDFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View symbolFilterButton;

  @UiThread
  public TransactionsHistoryRDFragment_ViewBinding(TransactionsHistoryRDFragment target,
      View view) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTransactionsHistoryRecyclerView = Utils.findRequiredViewAsType(view, R.id.transactionsHistoryRecyclerView, "field 'mTransactionsHistoryRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(view, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(view, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(view, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(view, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(view, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(view, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mSymbolFilterSpinner = Utils.findRequiredViewAsType(view, R.id.symbolFilterSpinner, "field 'mSymbolFilterSpinner'", AppCompatSpinner.class);
    target.mTypeFilterSpinner = Utils.findRequiredViewAsType(view, R.id.typeFilterSpinner, "field 'mTypeFilterSpinner'", AppCompatSpinner.class);
    // The view parameter is reused here to hold the clickable filter view.
    view = Utils.findRequiredView(view, R.id.symbolFilterView, "method 'onSymbolFilterViewButtonClicked'");
    symbolFilterButton = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSymbolFilterViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionsHistoryRDFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTransactionsHistoryRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mSymbolFilterSpinner = null;
    target.mTypeFilterSpinner = null;

    // Detaching the listener drops the view's reference to this binding and, through it, to the
    // fragment.
    symbolFilterButton.setOnClickListener(null);
    symbolFilterButton = null;
  }
}
