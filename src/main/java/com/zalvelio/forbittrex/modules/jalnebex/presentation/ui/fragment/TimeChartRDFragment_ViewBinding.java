/*
 * Connects views from the source hierarchy to fields of a TimeChartRDFragment and routes taps on
 * the indicators button to the fragment's onIndicatorsButtonClicked. The constructor does all the
 * lookups and casts up front and installs the one click listener. unbind undoes this by nulling
 * every field and detaching the listener. The fields of this object record whether the bindings
 * are still live, so unbind works once per instance.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public class TimeChartRDFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind. A null value means the bindings have already been
   * cleared.
   */
  private TimeChartRDFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view instance that received it.
   */
  private View indicatorsButtonView;

  /**
   * Must run on the UI thread. Each required lookup fails with a message naming the field if the
   * id is absent from source. The typed lookups also fail when the found view is not of the
   * requested class.
   */
  @UiThread
  public TimeChartRDFragment_ViewBinding(final TimeChartRDFragment target, View source) {
    this.target = target;

    View view;
    // The loading view and the basic and advanced chart views are bound as plain View with no
    // cast, so any widget type under those ids is accepted.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mTimeChartRD = Utils.findRequiredViewAsType(source, R.id.timeChartRD, "field 'mTimeChartRD'", CandleStickChart.class);
    target.mVolumeChartRD = Utils.findRequiredViewAsType(source, R.id.volumeChartRD, "field 'mVolumeChartRD'", BarChart.class);
    target.mTimePickerScrollView = Utils.findRequiredViewAsType(source, R.id.timePickerScrollView, "field 'mTimePickerScrollView'", HorizontalScrollView.class);
    target.mTimePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'mTimePickerView'", ViewGroup.class);
    target.mTickOpenValue = Utils.findRequiredViewAsType(source, R.id.tickOpenValue, "field 'mTickOpenValue'", TextView.class);
    target.mTickCloseValue = Utils.findRequiredViewAsType(source, R.id.tickCloseValue, "field 'mTickCloseValue'", TextView.class);
    target.mTickHighValue = Utils.findRequiredViewAsType(source, R.id.tickHighValue, "field 'mTickHighValue'", TextView.class);
    target.mTickLowValue = Utils.findRequiredViewAsType(source, R.id.tickLowValue, "field 'mTickLowValue'", TextView.class);
    target.mTickVolValue = Utils.findRequiredViewAsType(source, R.id.tickVolValue, "field 'mTickVolValue'", TextView.class);
    target.mTickerDateValue = Utils.findRequiredViewAsType(source, R.id.tickerDateValue, "field 'mTickerDateValue'", TextView.class);
    target.mOpen24hValueRD = Utils.findRequiredViewAsType(source, R.id.open24hValueRD, "field 'mOpen24hValueRD'", TextView.class);
    target.mLow24hValueRD = Utils.findRequiredViewAsType(source, R.id.low24hValueRD, "field 'mLow24hValueRD'", TextView.class);
    target.mHigh24hValueRD = Utils.findRequiredViewAsType(source, R.id.high24hValueRD, "field 'mHigh24hValueRD'", TextView.class);
    target.mVolMarketLabelRD = Utils.findRequiredViewAsType(source, R.id.volMarketLabelRD, "field 'mVolMarketLabelRD'", TextView.class);
    target.mVolMarketValueRD = Utils.findRequiredViewAsType(source, R.id.volMarketValueRD, "field 'mVolMarketValueRD'", TextView.class);
    target.mBidValueRD = Utils.findRequiredViewAsType(source, R.id.bidValueRD, "field 'mBidValueRD'", TextView.class);
    target.mAskValueRD = Utils.findRequiredViewAsType(source, R.id.askValueRD, "field 'mAskValueRD'", TextView.class);
    target.mBasicChartView = Utils.findRequiredView(source, R.id.basicChartView, "field 'mBasicChartView'");
    target.mAdvancedChartView = Utils.findRequiredView(source, R.id.advancedChartView, "field 'mAdvancedChartView'");
    target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.chartWebView, "field 'mChartWebView'", CustomWebView.class);
    // Looked up once and then cast, so the field and the click listener refer to the same view.
    // The description mentions both the field and the method, so a failure names both.
    view = Utils.findRequiredView(source, R.id.indicatorsButton, "field 'mIndicatorsButton' and method 'onIndicatorsButtonClicked'");
    target.mIndicatorsButton = Utils.castView(view, R.id.indicatorsButton, "field 'mIndicatorsButton'", TextView.class);
    indicatorsButtonView = view;
    // The debouncing listener collapses rapid repeated taps rather than calling the handler for
    // each one. The anonymous class captures target, so the view references the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIndicatorsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local before clearing the field, so the nulling below still reaches the
    // fragment. A second call finds null and throws.
    TimeChartRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mTimeChartRD = null;
    target.mVolumeChartRD = null;
    target.mTimePickerScrollView = null;
    target.mTimePickerView = null;
    target.mTickOpenValue = null;
    target.mTickCloseValue = null;
    target.mTickHighValue = null;
    target.mTickLowValue = null;
    target.mTickVolValue = null;
    target.mTickerDateValue = null;
    target.mOpen24hValueRD = null;
    target.mLow24hValueRD = null;
    target.mHigh24hValueRD = null;
    target.mVolMarketLabelRD = null;
    target.mVolMarketValueRD = null;
    target.mBidValueRD = null;
    target.mAskValueRD = null;
    target.mBasicChartView = null;
    target.mAdvancedChartView = null;
    target.mChartWebView = null;
    target.mIndicatorsButton = null;

    // Detaching the listener drops the view's hold on the fragment through the captured target.
    indicatorsButtonView.setOnClickListener(null);
    indicatorsButtonView = null;
  }
}
