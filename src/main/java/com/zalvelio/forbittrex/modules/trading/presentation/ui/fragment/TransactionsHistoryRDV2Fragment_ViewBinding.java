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

/**
 * Binds the layout views of TransactionsHistoryRDV2Fragment to its fields and attaches its click
 * handlers; unbind() clears them and removes the listeners.
 */
public class TransactionsHistoryRDV2Fragment_ViewBinding implements Unbinder {
  private TransactionsHistoryRDV2Fragment target;

  private View symbolFilterView;

  @UiThread
  public TransactionsHistoryRDV2Fragment_ViewBinding(final TransactionsHistoryRDV2Fragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTransactionsHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsHistoryRecyclerView, "field 'mTransactionsHistoryRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mSymbolFilterSpinner = Utils.findRequiredViewAsType(source, R.id.symbolFilterSpinner, "field 'mSymbolFilterSpinner'", AppCompatSpinner.class);
    target.mTypeFilterSpinner = Utils.findRequiredViewAsType(source, R.id.typeFilterSpinner, "field 'mTypeFilterSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.symbolFilterView, "method 'onSymbolFilterViewButtonClicked'");
    symbolFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSymbolFilterViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionsHistoryRDV2Fragment target = this.target;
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

    symbolFilterView.setOnClickListener(null);
    symbolFilterView = null;
  }
}
