/*
 * Connects AnalysisRDFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and wires the info and TradingView areas to the
 * fragment's click handlers. unbind reverses this by nulling the fragment's fields and detaching
 * both listeners, and it may run only once.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public class AnalysisRDFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private AnalysisRDFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field has been cleared.
   */
  private View infoView;

  /**
   * Has no matching fragment field, so this is the only reference used to detach its listener.
   */
  private View tradingViewView;

  @UiThread
  public AnalysisRDFragment_ViewBinding(final AnalysisRDFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.chartWebView, "field 'mChartWebView'", CustomWebView.class);
    target.mTradingViewSymbolLabel = Utils.findRequiredViewAsType(source, R.id.tradingViewSymbolLabel, "field 'mTradingViewSymbolLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.infoView, "field 'mInfoView' and method 'onInfoViewButtonClicked'");
    target.mInfoView = view;
    infoView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so one
    // tap gives one presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoViewButtonClicked();
      }
    });
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tradingViewView, "method 'onTradingViewSymbolButtonClicked'");
    tradingViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTradingViewSymbolButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisRDFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartWebView = null;
    target.mTradingViewSymbolLabel = null;
    target.mInfoView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    infoView.setOnClickListener(null);
    infoView = null;
    tradingViewView.setOnClickListener(null);
    tradingViewView = null;
  }
}
