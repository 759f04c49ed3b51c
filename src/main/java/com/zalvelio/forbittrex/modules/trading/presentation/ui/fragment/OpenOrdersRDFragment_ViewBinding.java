package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Binds the layout views of OpenOrdersRDFragment to its fields and attaches its click handlers;
 * unbind() clears them and removes the listeners.
 */
public class OpenOrdersRDFragment_ViewBinding implements Unbinder {
  private OpenOrdersRDFragment target;

  private View optionsButtonView;

  private View replaceOrderView;

  private View replaceTpSlView;

  private View closeReplaceOrderViewButtonView;

  private View replaceTriggerPriceRemoveButtonView;

  private View replaceTriggerPriceAddButtonView;

  private View replaceOCOPriceRemoveButtonView;

  private View replaceOCOPriceAddButtonView;

  private View replacePriceRemoveButtonView;

  private View replacePriceAddButtonView;

  private View replaceUnitsRemoveButtonView;

  private View replaceUnitsAddButtonView;

  private View replaceTrailingStopRemoveButtonView;

  private View replaceTrailingStopAddButtonView;

  private View saveReplaceOrderButtonView;

  private View replaceTpRemoveButtonView;

  private View replaceTpAddButtonView;

  private View replaceSlRemoveButtonView;

  private View replaceSlAddButtonView;

  private View saveReplaceTpSlButtonView;

  private View closeReplaceTpSlViewButtonView;

  @UiThread
  public OpenOrdersRDFragment_ViewBinding(final OpenOrdersRDFragment target, View source) {
    this.target = target;

    View view;
    target.mMainContainer = Utils.findRequiredView(source, R.id.mainContainer, "field 'mMainContainer'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mVirtualOrdersLabel = Utils.findRequiredViewAsType(source, R.id.virtualOrdersLabel, "field 'mVirtualOrdersLabel'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOpenOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.openOrdersRecyclerView, "field 'mOpenOrdersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.optionsButton, "field 'mOptionsButton' and method 'onOptionsButtonClicked'");
    target.mOptionsButton = Utils.castView(view, R.id.optionsButton, "field 'mOptionsButton'", FloatingActionButton.class);
    optionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceOrderView, "field 'mReplaceOrderView' and method 'onReplaceOrderViewButtonClicked'");
    target.mReplaceOrderView = Utils.castView(view, R.id.replaceOrderView, "field 'mReplaceOrderView'", ViewGroup.class);
    replaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceOrderViewButtonClicked();
      }
    });
    target.mReplaceOrderLoadingView = Utils.findRequiredViewAsType(source, R.id.replaceOrderLoadingView, "field 'mReplaceOrderLoadingView'", ViewGroup.class);
    target.mReplaceOrderLoadingImage = Utils.findRequiredViewAsType(source, R.id.replaceOrderLoadingImage, "field 'mReplaceOrderLoadingImage'", ImageView.class);
    target.mReplaceTpSlLoadingView = Utils.findRequiredViewAsType(source, R.id.replaceTpSlLoadingView, "field 'mReplaceTpSlLoadingView'", ViewGroup.class);
    target.mReplaceTpSlLoadingImage = Utils.findRequiredViewAsType(source, R.id.replaceTpSlLoadingImage, "field 'mReplaceTpSlLoadingImage'", ImageView.class);
    target.mReplaceSlValue = Utils.findRequiredViewAsType(source, R.id.replaceSlValue, "field 'mReplaceSlValue'", EditText.class);
    target.mReplaceTpValue = Utils.findRequiredViewAsType(source, R.id.replaceTpValue, "field 'mReplaceTpValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.replaceTpSlView, "field 'mReplaceTpSlView' and method 'onReplaceTpSlViewButtonClicked'");
    target.mReplaceTpSlView = Utils.castView(view, R.id.replaceTpSlView, "field 'mReplaceTpSlView'", ViewGroup.class);
    replaceTpSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTpSlViewButtonClicked();
      }
    });
    target.mReplaceUnitsView = Utils.findRequiredViewAsType(source, R.id.replaceUnitsView, "field 'mReplaceUnitsView'", ViewGroup.class);
    target.mReplaceUnitsValue = Utils.findRequiredViewAsType(source, R.id.replaceUnitsValue, "field 'mReplaceUnitsValue'", EditText.class);
    target.mReplaceStopOCOPriceView = Utils.findRequiredViewAsType(source, R.id.replaceStopOCOPriceView, "field 'mReplaceStopOCOPriceView'", ViewGroup.class);
    target.mReplaceStopOCOPriceValue = Utils.findRequiredViewAsType(source, R.id.replaceStopOCOPriceValue, "field 'mReplaceStopOCOPriceValue'", EditText.class);
    target.mReplacePriceView = Utils.findRequiredViewAsType(source, R.id.replacePriceView, "field 'mReplacePriceView'", ViewGroup.class);
    target.mReplacePriceValue = Utils.findRequiredViewAsType(source, R.id.replacePriceValue, "field 'mReplacePriceValue'", EditText.class);
    target.mReplaceTriggerPriceView = Utils.findRequiredViewAsType(source, R.id.replaceTriggerPriceView, "field 'mReplaceTriggerPriceView'", ViewGroup.class);
    target.mReplaceTriggerPriceValue = Utils.findRequiredViewAsType(source, R.id.replaceTriggerPriceValue, "field 'mReplaceTriggerPriceValue'", EditText.class);
    target.mReplaceTrailingStopView = Utils.findRequiredViewAsType(source, R.id.replaceTrailingStopView, "field 'mReplaceTrailingStopView'", ViewGroup.class);
    target.mReplaceTrailingStopValue = Utils.findRequiredViewAsType(source, R.id.replaceTrailingStopValue, "field 'mReplaceTrailingStopValue'", EditText.class);
    target.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.closeReplaceOrderViewButton, "method 'onCloseReplaceOrderViewButtonClicked'");
    closeReplaceOrderViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseReplaceOrderViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceTriggerPriceRemoveButton, "method 'onReplaceTriggerPriceRemoveButton'");
    replaceTriggerPriceRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTriggerPriceRemoveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceTriggerPriceAddButton, "method 'onReplaceTriggerPriceAddButtonClicked'");
    replaceTriggerPriceAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTriggerPriceAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceOCOPriceRemoveButton, "method 'onReplaceOCOPriceRemoveButton'");
    replaceOCOPriceRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceOCOPriceRemoveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceOCOPriceAddButton, "method 'onReplaceOCOPriceAddButtonClicked'");
    replaceOCOPriceAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceOCOPriceAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replacePriceRemoveButton, "method 'onReplacePriceRemoveButton'");
    replacePriceRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplacePriceRemoveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.replacePriceAddButton, "method 'onReplacePriceAddButtonClicked'");
    replacePriceAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplacePriceAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceUnitsRemoveButton, "method 'onReplaceUnitsRemoveButtonClicked'");
    replaceUnitsRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceUnitsRemoveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceUnitsAddButton, "method 'onReplaceUnitsAddButtonClicked'");
    replaceUnitsAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceUnitsAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceTrailingStopRemoveButton, "method 'onReplaceTrailingStopRemoveButton'");
    replaceTrailingStopRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTrailingStopRemoveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceTrailingStopAddButton, "method 'onReplaceTrailingStopAddButtonClicked'");
    replaceTrailingStopAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTrailingStopAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveReplaceOrderButton, "method 'onSaveReplaceOrderButtonClicked'");
    saveReplaceOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveReplaceOrderButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceTpRemoveButton, "method 'onReplaceTpRemoveButton'");
    replaceTpRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTpRemoveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceTpAddButton, "method 'onReplaceTpAddButtonClicked'");
    replaceTpAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceTpAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceSlRemoveButton, "method 'onReplaceSlRemoveButtonClicked'");
    replaceSlRemoveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceSlRemoveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.replaceSlAddButton, "method 'onReplaceSlAddButtonClicked'");
    replaceSlAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceSlAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveReplaceTpSlButton, "method 'onSaveReplaceTpSlButtonClicked'");
    saveReplaceTpSlButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveReplaceTpSlButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeReplaceTpSlViewButton, "method 'onCloseReplaceTpSlViewButtonClicked'");
    closeReplaceTpSlViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseReplaceTpSlViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenOrdersRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mVirtualOrdersLabel = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mSwipeRefreshLayout = null;
    target.mOpenOrdersRecyclerView = null;
    target.mOptionsButton = null;
    target.mReplaceOrderView = null;
    target.mReplaceOrderLoadingView = null;
    target.mReplaceOrderLoadingImage = null;
    target.mReplaceTpSlLoadingView = null;
    target.mReplaceTpSlLoadingImage = null;
    target.mReplaceSlValue = null;
    target.mReplaceTpValue = null;
    target.mReplaceTpSlView = null;
    target.mReplaceUnitsView = null;
    target.mReplaceUnitsValue = null;
    target.mReplaceStopOCOPriceView = null;
    target.mReplaceStopOCOPriceValue = null;
    target.mReplacePriceView = null;
    target.mReplacePriceValue = null;
    target.mReplaceTriggerPriceView = null;
    target.mReplaceTriggerPriceValue = null;
    target.mReplaceTrailingStopView = null;
    target.mReplaceTrailingStopValue = null;
    target.mBrokerOrderInfoContainerView = null;

    optionsButtonView.setOnClickListener(null);
    optionsButtonView = null;
    replaceOrderView.setOnClickListener(null);
    replaceOrderView = null;
    replaceTpSlView.setOnClickListener(null);
    replaceTpSlView = null;
    closeReplaceOrderViewButtonView.setOnClickListener(null);
    closeReplaceOrderViewButtonView = null;
    replaceTriggerPriceRemoveButtonView.setOnClickListener(null);
    replaceTriggerPriceRemoveButtonView = null;
    replaceTriggerPriceAddButtonView.setOnClickListener(null);
    replaceTriggerPriceAddButtonView = null;
    replaceOCOPriceRemoveButtonView.setOnClickListener(null);
    replaceOCOPriceRemoveButtonView = null;
    replaceOCOPriceAddButtonView.setOnClickListener(null);
    replaceOCOPriceAddButtonView = null;
    replacePriceRemoveButtonView.setOnClickListener(null);
    replacePriceRemoveButtonView = null;
    replacePriceAddButtonView.setOnClickListener(null);
    replacePriceAddButtonView = null;
    replaceUnitsRemoveButtonView.setOnClickListener(null);
    replaceUnitsRemoveButtonView = null;
    replaceUnitsAddButtonView.setOnClickListener(null);
    replaceUnitsAddButtonView = null;
    replaceTrailingStopRemoveButtonView.setOnClickListener(null);
    replaceTrailingStopRemoveButtonView = null;
    replaceTrailingStopAddButtonView.setOnClickListener(null);
    replaceTrailingStopAddButtonView = null;
    saveReplaceOrderButtonView.setOnClickListener(null);
    saveReplaceOrderButtonView = null;
    replaceTpRemoveButtonView.setOnClickListener(null);
    replaceTpRemoveButtonView = null;
    replaceTpAddButtonView.setOnClickListener(null);
    replaceTpAddButtonView = null;
    replaceSlRemoveButtonView.setOnClickListener(null);
    replaceSlRemoveButtonView = null;
    replaceSlAddButtonView.setOnClickListener(null);
    replaceSlAddButtonView = null;
    saveReplaceTpSlButtonView.setOnClickListener(null);
    saveReplaceTpSlButtonView = null;
    closeReplaceTpSlViewButtonView.setOnClickListener(null);
    closeReplaceTpSlViewButtonView = null;
  }
}
