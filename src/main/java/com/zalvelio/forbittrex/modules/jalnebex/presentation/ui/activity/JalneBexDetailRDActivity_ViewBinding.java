/*
 * Binds a JalneBexDetailRDActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that call
 * the activity's handler methods. The clicked views are also kept here so that unbind can detach
 * those listeners later. The constructor must run on the UI thread before the activity uses its
 * fields. unbind may be called only once, and it nulls all twelve bound fields on the activity.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public class JalneBexDetailRDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set back to null by unbind, which is how a second unbind is detected.
   */
  private JalneBexDetailRDActivity target;

  /**
   * The five clickable views are held only so unbind can remove their listeners; three of them
   * (indicators, close indicators, close add-indicator) and tradingViewView get no activity field
   * at all.
   */
  private View viewAddIndicatorButton;

  private View viewIndicatorsButton;

  private View viewCloseIndicatorsButton;

  private View viewCloseAddIndicatorViewButton;

  private View viewTradingViewView;

  @UiThread
  public JalneBexDetailRDActivity_ViewBinding(final JalneBexDetailRDActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type. The quoted description names the field in that error.
    target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.chartWebView, "field 'mChartWebView'", CustomWebView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.intervalSpinner, "field 'mIntervalSpinner'", AppCompatSpinner.class);
    target.mStyleSpinner = Utils.findRequiredViewAsType(source, R.id.styleSpinner, "field 'mStyleSpinner'", AppCompatSpinner.class);
    target.mTradingViewSymbolLabel = Utils.findRequiredViewAsType(source, R.id.tradingViewSymbolLabel, "field 'mTradingViewSymbolLabel'", TextView.class);
    target.mIndicatorsView = Utils.findRequiredView(source, R.id.indicatorsView, "field 'mIndicatorsView'");
    target.mIndicatorsSelectorRecyclerView = Utils.findRequiredViewAsType(source, R.id.indicatorsSelectorRecyclerView, "field 'mIndicatorsSelectorRecyclerView'", RecyclerView.class);
    target.mIndicatorsSelectorEmptyView = Utils.findRequiredView(source, R.id.indicatorsSelectorEmptyView, "field 'mIndicatorsSelectorEmptyView'");
    // The description names both the field and the handler, because this one view is stored and
    // also made clickable.
    view = Utils.findRequiredView(source, R.id.addIndicatorButton, "field 'mAddIndicatorButton' and method 'onAddIndicatorButtonClicked'");
    target.mAddIndicatorButton = Utils.castView(view, R.id.addIndicatorButton, "field 'mAddIndicatorButton'", FloatingActionButton.class);
    viewAddIndicatorButton = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddIndicatorButtonClicked();
      }
    });
    target.mAddIndicatorView = Utils.findRequiredView(source, R.id.addIndicatorView, "field 'mAddIndicatorView'");
    target.mAddIndicatorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.addIndicatorsRecyclerView, "field 'mAddIndicatorsRecyclerView'", RecyclerView.class);
    // Only a listener is bound here; the activity keeps no reference to this button.
    view = Utils.findRequiredView(source, R.id.indicatorsButton, "method 'onIndicatorsButtonClicked'");
    viewIndicatorsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIndicatorsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIndicatorsButton, "method 'onCloseIndicatorsButtonClicked'");
    viewCloseIndicatorsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseIndicatorsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAddIndicatorViewButton, "method 'onCloseAddIndicatorViewButtonClicked'");
    viewCloseAddIndicatorViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseAddIndicatorViewButtonClicked();
      }
    });
    // Clicks anywhere on the tradingViewView container, not just on the symbol label, reach the
    // symbol handler.
    view = Utils.findRequiredView(source, R.id.tradingViewView, "method 'onTradingViewSymbolButtonClicked'");
    viewTradingViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTradingViewSymbolButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JalneBexDetailRDActivity target = this.target;
    // Guards against double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the guard above trips on any later call.
    this.target = null;

    target.mChartWebView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mIntervalSpinner = null;
    target.mStyleSpinner = null;
    target.mTradingViewSymbolLabel = null;
    target.mIndicatorsView = null;
    target.mIndicatorsSelectorRecyclerView = null;
    target.mIndicatorsSelectorEmptyView = null;
    target.mAddIndicatorButton = null;
    target.mAddIndicatorView = null;
    target.mAddIndicatorsRecyclerView = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding the
    // activity after unbind.
    viewAddIndicatorButton.setOnClickListener(null);
    viewAddIndicatorButton = null;
    viewIndicatorsButton.setOnClickListener(null);
    viewIndicatorsButton = null;
    viewCloseIndicatorsButton.setOnClickListener(null);
    viewCloseIndicatorsButton = null;
    viewCloseAddIndicatorViewButton.setOnClickListener(null);
    viewCloseAddIndicatorViewButton = null;
    viewTradingViewView.setOnClickListener(null);
    viewTradingViewView = null;
  }
}
