/*
 * Connects the fragment's seven @BindView fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in the source view; a missing view or a view of the wrong
 * type makes the lookup throw. unbind sets every field back to null and can succeed only once.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

public class OrderBookRDFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null value to detect a second
   * call.
   */
  private OrderBookRDFragment target;

  @UiThread
  public OrderBookRDFragment_ViewBinding(OrderBookRDFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.orderbookChart, "field 'mChart'", LineChart.class);
    target.mOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.ordersRecyclerView, "field 'mOrdersRecyclerView'", RecyclerView.class);
    // mLoadingView is declared as a plain View, so no type check or cast is needed.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mBidValue = Utils.findRequiredViewAsType(source, R.id.bidValue, "field 'mBidValue'", TextView.class);
    target.mAskValue = Utils.findRequiredViewAsType(source, R.id.askValue, "field 'mAskValue'", TextView.class);
    target.mGapValue = Utils.findRequiredViewAsType(source, R.id.gapValue, "field 'mGapValue'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderBookRDFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the fragment no longer holds
    // references to the released views.
    this.target = null;

    target.mChart = null;
    target.mOrdersRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mBidValue = null;
    target.mAskValue = null;
    target.mGapValue = null;
  }
}
