package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

/**
 * Binds the layout views of PositionsRDFragment to its fields and attaches its click handlers;
 * unbind() clears them and removes the listeners.
 */
public class PositionsRDFragment_ViewBinding implements Unbinder {
  private PositionsRDFragment target;

  private View openPositionsButtonView;

  private View closedPositionsButtonView;

  @UiThread
  public PositionsRDFragment_ViewBinding(final PositionsRDFragment target, View source) {
    this.target = target;

    View view;
    target.mSelectCoinView = Utils.findRequiredViewAsType(source, R.id.select_coin_view, "field 'mSelectCoinView'", ViewGroup.class);
    target.mCoinSpinner = Utils.findRequiredViewAsType(source, R.id.coinSpinner, "field 'mCoinSpinner'", AppCompatSpinner.class);
    target.mMarketSpinner = Utils.findRequiredViewAsType(source, R.id.marketSpinner, "field 'mMarketSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.openPositionsButton, "field 'mOpenPositionsButton' and method 'onOpenPositionsButtonPressed'");
    target.mOpenPositionsButton = Utils.castView(view, R.id.openPositionsButton, "field 'mOpenPositionsButton'", ViewGroup.class);
    openPositionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenPositionsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.closedPositionsButton, "field 'mClosedPositionsButton' and method 'onClosedPositionsButtonPressed'");
    target.mClosedPositionsButton = Utils.castView(view, R.id.closedPositionsButton, "field 'mClosedPositionsButton'", ViewGroup.class);
    closedPositionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosedPositionsButtonPressed();
      }
    });
    target.mPositionsRootLayout = Utils.findRequiredViewAsType(source, R.id.positionsRootLayout, "field 'mPositionsRootLayout'", FrameLayout.class);
    target.mSelectorView = Utils.findRequiredViewAsType(source, R.id.selectorView, "field 'mSelectorView'", ViewGroup.class);
    target.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PositionsRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectCoinView = null;
    target.mCoinSpinner = null;
    target.mMarketSpinner = null;
    target.mOpenPositionsButton = null;
    target.mClosedPositionsButton = null;
    target.mPositionsRootLayout = null;
    target.mSelectorView = null;
    target.mBrokerOrderInfoContainerView = null;

    openPositionsButtonView.setOnClickListener(null);
    openPositionsButtonView = null;
    closedPositionsButtonView.setOnClickListener(null);
    closedPositionsButtonView = null;
  }
}
