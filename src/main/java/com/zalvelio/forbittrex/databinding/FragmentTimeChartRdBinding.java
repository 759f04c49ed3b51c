/*
 * Binds the fragment_time_chart_rd layout: a candlestick chart and a volume bar chart, a custom
 * web view, text views for ask, bid, 24h high, low and open, tick and volume figures, a scrollable
 * time picker, and a nested binding for an included loading view. Both inflate overloads build the
 * tree and hand it to bind. bind looks up thirty views and one included layout in a fixed order,
 * then builds an immutable instance from them. If any lookup returns null, bind stops and throws,
 * naming the first ID it failed to find, so no partial binding is ever returned.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public final class FragmentTimeChartRdBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it is given to RelativeLayout,
   * so a layout whose root is another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advancedChartView;

  @NonNull
  public final TextView askValueLabelRD;

  @NonNull
  public final TextView askValueRD;

  @NonNull
  public final LinearLayout basicChartView;

  @NonNull
  public final TextView bidValueLabelRD;

  @NonNull
  public final TextView bidValueRD;

  /**
   * Typed as the app's CustomWebView. findChildViewById returns a generic type, so the check
   * happens at the assignment in bind, and a view with this ID of another class throws
   * ClassCastException there.
   */
  @NonNull
  public final CustomWebView chartWebView;

  @NonNull
  public final TextView high24hValueLabelRD;

  @NonNull
  public final TextView high24hValueRD;

  @NonNull
  public final TextView indicatorsButton;

  /**
   * A binding object, not a View: bind finds the included layout's root view and wraps it with
   * LoadingViewLayout2Binding.bind, so that layout's own views are reached through this field.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView low24hValueLabelRD;

  @NonNull
  public final TextView low24hValueRD;

  @NonNull
  public final TextView open24hValueLabelRD;

  @NonNull
  public final TextView open24hValueRD;

  @NonNull
  public final TextView tickCloseValue;

  @NonNull
  public final TextView tickHighValue;

  @NonNull
  public final TextView tickLowValue;

  @NonNull
  public final TextView tickOpenValue;

  @NonNull
  public final RelativeLayout tickValuesAuxView;

  @NonNull
  public final LinearLayout tickValuesView;

  @NonNull
  public final TextView tickVolValue;

  @NonNull
  public final TextView tickerDateValue;

  /**
   * The charting library's CandleStickChart; volumeChartRD below is that library's BarChart, and
   * each must be declared as that class or a subclass in the layout for the cast in bind to pass.
   */
  @NonNull
  public final CandleStickChart timeChartRD;

  @NonNull
  public final HorizontalScrollView timePickerScrollView;

  @NonNull
  public final LinearLayout timePickerView;

  @NonNull
  public final LinearLayout valuesRDView;

  @NonNull
  public final TextView volMarketLabelRD;

  /**
   * The only text field typed as AppCompatTextView rather than TextView, so the layout element
   * with this ID must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView volMarketValueRD;

  @NonNull
  public final BarChart volumeChartRD;

  @NonNull
  public final RelativeLayout volumeChartRDView;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null.
   * With this many parameters of the same type, the argument order in bind must match this list
   * exactly.
   */
  private FragmentTimeChartRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advancedChartView, @NonNull TextView askValueLabelRD,
      @NonNull TextView askValueRD, @NonNull LinearLayout basicChartView,
      @NonNull TextView bidValueLabelRD, @NonNull TextView bidValueRD,
      @NonNull CustomWebView chartWebView, @NonNull TextView high24hValueLabelRD,
      @NonNull TextView high24hValueRD, @NonNull TextView indicatorsButton,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView low24hValueLabelRD,
      @NonNull TextView low24hValueRD, @NonNull TextView open24hValueLabelRD,
      @NonNull TextView open24hValueRD, @NonNull TextView tickCloseValue,
      @NonNull TextView tickHighValue, @NonNull TextView tickLowValue,
      @NonNull TextView tickOpenValue, @NonNull RelativeLayout tickValuesAuxView,
      @NonNull LinearLayout tickValuesView, @NonNull TextView tickVolValue,
      @NonNull TextView tickerDateValue, @NonNull CandleStickChart timeChartRD,
      @NonNull HorizontalScrollView timePickerScrollView, @NonNull LinearLayout timePickerView,
      @NonNull LinearLayout valuesRDView, @NonNull TextView volMarketLabelRD,
      @NonNull AppCompatTextView volMarketValueRD, @NonNull BarChart volumeChartRD,
      @NonNull RelativeLayout volumeChartRDView) {
    this.rootView = rootView;
    this.advancedChartView = advancedChartView;
    this.askValueLabelRD = askValueLabelRD;
    this.askValueRD = askValueRD;
    this.basicChartView = basicChartView;
    this.bidValueLabelRD = bidValueLabelRD;
    this.bidValueRD = bidValueRD;
    this.chartWebView = chartWebView;
    this.high24hValueLabelRD = high24hValueLabelRD;
    this.high24hValueRD = high24hValueRD;
    this.indicatorsButton = indicatorsButton;
    this.loadingView = loadingView;
    this.low24hValueLabelRD = low24hValueLabelRD;
    this.low24hValueRD = low24hValueRD;
    this.open24hValueLabelRD = open24hValueLabelRD;
    this.open24hValueRD = open24hValueRD;
    this.tickCloseValue = tickCloseValue;
    this.tickHighValue = tickHighValue;
    this.tickLowValue = tickLowValue;
    this.tickOpenValue = tickOpenValue;
    this.tickValuesAuxView = tickValuesAuxView;
    this.tickValuesView = tickValuesView;
    this.tickVolValue = tickVolValue;
    this.tickerDateValue = tickerDateValue;
    this.timeChartRD = timeChartRD;
    this.timePickerScrollView = timePickerScrollView;
    this.timePickerView = timePickerView;
    this.valuesRDView = valuesRDView;
    this.volMarketLabelRD = volMarketLabelRD;
    this.volMarketValueRD = volMarketValueRD;
    this.volumeChartRD = volumeChartRD;
    this.volumeChartRDView = volumeChartRDView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeChartRdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's XML layout params, and the returned view
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChartRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done by hand below;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_time_chart_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeChartRdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return below; id keeps the
    // value of the lookup that failed, so the lines after the block can name that ID.
    missingId: {
      id = R.id.advancedChartView;
      // findChildViewById searches only the children of rootView and their descendants, so a root
      // that is not a ViewGroup fails on this first lookup.
      RelativeLayout advancedChartView = ViewBindings.findChildViewById(rootView, id);
      if (advancedChartView == null) {
        break missingId;
      }

      id = R.id.askValueLabelRD;
      TextView askValueLabelRD = ViewBindings.findChildViewById(rootView, id);
      if (askValueLabelRD == null) {
        break missingId;
      }

      id = R.id.askValueRD;
      TextView askValueRD = ViewBindings.findChildViewById(rootView, id);
      if (askValueRD == null) {
        break missingId;
      }

      id = R.id.basicChartView;
      LinearLayout basicChartView = ViewBindings.findChildViewById(rootView, id);
      if (basicChartView == null) {
        break missingId;
      }

      id = R.id.bidValueLabelRD;
      TextView bidValueLabelRD = ViewBindings.findChildViewById(rootView, id);
      if (bidValueLabelRD == null) {
        break missingId;
      }

      id = R.id.bidValueRD;
      TextView bidValueRD = ViewBindings.findChildViewById(rootView, id);
      if (bidValueRD == null) {
        break missingId;
      }

      id = R.id.chartWebView;
      CustomWebView chartWebView = ViewBindings.findChildViewById(rootView, id);
      if (chartWebView == null) {
        break missingId;
      }

      id = R.id.high24hValueLabelRD;
      TextView high24hValueLabelRD = ViewBindings.findChildViewById(rootView, id);
      if (high24hValueLabelRD == null) {
        break missingId;
      }

      id = R.id.high24hValueRD;
      TextView high24hValueRD = ViewBindings.findChildViewById(rootView, id);
      if (high24hValueRD == null) {
        break missingId;
      }

      id = R.id.indicatorsButton;
      TextView indicatorsButton = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are bound by the call below rather than here.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so its cost is paid even if a later ID is missing; if
      // it throws, the exception leaves bind directly and skips the missingId message below.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.low24hValueLabelRD;
      TextView low24hValueLabelRD = ViewBindings.findChildViewById(rootView, id);
      if (low24hValueLabelRD == null) {
        break missingId;
      }

      id = R.id.low24hValueRD;
      TextView low24hValueRD = ViewBindings.findChildViewById(rootView, id);
      if (low24hValueRD == null) {
        break missingId;
      }

      id = R.id.open24hValueLabelRD;
      TextView open24hValueLabelRD = ViewBindings.findChildViewById(rootView, id);
      if (open24hValueLabelRD == null) {
        break missingId;
      }

      id = R.id.open24hValueRD;
      TextView open24hValueRD = ViewBindings.findChildViewById(rootView, id);
      if (open24hValueRD == null) {
        break missingId;
      }

      id = R.id.tickCloseValue;
      TextView tickCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (tickCloseValue == null) {
        break missingId;
      }

      id = R.id.tickHighValue;
      TextView tickHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tickHighValue == null) {
        break missingId;
      }

      id = R.id.tickLowValue;
      TextView tickLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tickLowValue == null) {
        break missingId;
      }

      id = R.id.tickOpenValue;
      TextView tickOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (tickOpenValue == null) {
        break missingId;
      }

      id = R.id.tickValuesAuxView;
      RelativeLayout tickValuesAuxView = ViewBindings.findChildViewById(rootView, id);
      if (tickValuesAuxView == null) {
        break missingId;
      }

      id = R.id.tickValuesView;
      LinearLayout tickValuesView = ViewBindings.findChildViewById(rootView, id);
      if (tickValuesView == null) {
        break missingId;
      }

      id = R.id.tickVolValue;
      TextView tickVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tickVolValue == null) {
        break missingId;
      }

      id = R.id.tickerDateValue;
      TextView tickerDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tickerDateValue == null) {
        break missingId;
      }

      id = R.id.timeChartRD;
      CandleStickChart timeChartRD = ViewBindings.findChildViewById(rootView, id);
      if (timeChartRD == null) {
        break missingId;
      }

      id = R.id.timePickerScrollView;
      HorizontalScrollView timePickerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerScrollView == null) {
        break missingId;
      }

      id = R.id.timePickerView;
      LinearLayout timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      id = R.id.valuesRDView;
      LinearLayout valuesRDView = ViewBindings.findChildViewById(rootView, id);
      if (valuesRDView == null) {
        break missingId;
      }

      id = R.id.volMarketLabelRD;
      TextView volMarketLabelRD = ViewBindings.findChildViewById(rootView, id);
      if (volMarketLabelRD == null) {
        break missingId;
      }

      id = R.id.volMarketValueRD;
      AppCompatTextView volMarketValueRD = ViewBindings.findChildViewById(rootView, id);
      if (volMarketValueRD == null) {
        break missingId;
      }

      id = R.id.volumeChartRD;
      BarChart volumeChartRD = ViewBindings.findChildViewById(rootView, id);
      if (volumeChartRD == null) {
        break missingId;
      }

      id = R.id.volumeChartRDView;
      RelativeLayout volumeChartRDView = ViewBindings.findChildViewById(rootView, id);
      if (volumeChartRDView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextView, so swapping
      // two of them would still compile but would wire labels to the wrong views, for example
      // askValueRD into bidValueRD's place.
      return new FragmentTimeChartRdBinding((RelativeLayout) rootView, advancedChartView,
          askValueLabelRD, askValueRD, basicChartView, bidValueLabelRD, bidValueRD, chartWebView,
          high24hValueLabelRD, high24hValueRD, indicatorsButton, binding_loadingView,
          low24hValueLabelRD, low24hValueRD, open24hValueLabelRD, open24hValueRD, tickCloseValue,
          tickHighValue, tickLowValue, tickOpenValue, tickValuesAuxView, tickValuesView,
          tickVolValue, tickerDateValue, timeChartRD, timePickerScrollView, timePickerView,
          valuesRDView, volMarketLabelRD, volMarketValueRD, volumeChartRD, volumeChartRDView);
    }
    // getResourceName returns the package:type/entry form, so a layout without tickVolValue yields
    // a message ending in ":id/tickVolValue". Any earlier missing ID would be reported instead,
    // because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
