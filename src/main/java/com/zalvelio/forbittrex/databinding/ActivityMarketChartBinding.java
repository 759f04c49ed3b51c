/*
 * Binds the views of the activity_market_chart layout to typed, final fields so callers can use
 * them without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands the new root to bind, or from bind directly with a hierarchy it already holds.
 * bind takes the root as a RelativeLayout and then looks up each other required view by id in a
 * fixed order. It builds the object only when every lookup returns a view. The first missing view
 * ends the lookup and raises a NullPointerException naming that id, and once built the references
 * never change.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

/**
 * Each public field is final and non-null once built, because the only constructor is private and
 * bind calls it only after every lookup has returned a view.
 */
public final class ActivityMarketChartBinding implements ViewBinding {
  /**
   * Outermost view of the hierarchy, returned by getRoot; it is the same RelativeLayout object
   * that activityMain refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the root rather than one
   * of its children.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView askLabel;

  @NonNull
  public final TextView askValueLabel;

  @NonNull
  public final RelativeLayout askView;

  @NonNull
  public final TextView bidLabel;

  @NonNull
  public final TextView bidValueLabel;

  @NonNull
  public final RelativeLayout bidView;

  @NonNull
  public final LinearLayout bototomSelectedView;

  @NonNull
  public final LinearLayout centerSelectedView;

  /**
   * Candlestick chart view from the com.github.mikephil.charting library; this class only holds
   * the reference and sets no data or styling on it.
   */
  @NonNull
  public final CandleStickChart chart;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final TextView closeValueLabel;

  @NonNull
  public final RelativeLayout closeView;

  @NonNull
  public final RelativeLayout currentValueView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValueLabel;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final ImageView highImage;

  @NonNull
  public final TextView highValueLabel;

  @NonNull
  public final RelativeLayout highView;

  @NonNull
  public final TextView lastBigValueFiat;

  @NonNull
  public final TextView lastBigValueLabel;

  @NonNull
  public final RelativeLayout lastBigValueView;

  @NonNull
  public final TextView lastLabel;

  @NonNull
  public final TextView lastValueLabel;

  @NonNull
  public final RelativeLayout lastView;

  @NonNull
  public final ImageView lowImage;

  @NonNull
  public final TextView lowValueLabel;

  @NonNull
  public final RelativeLayout lowView;

  @NonNull
  public final TextView openLabel;

  @NonNull
  public final TextView openValueLabel;

  @NonNull
  public final RelativeLayout openView;

  @NonNull
  public final RelativeLayout selectedValueView;

  @NonNull
  public final LinearLayout topSelectedView;

  @NonNull
  public final LinearLayout valuesView;

  /**
   * A second chart, of type BarChart, kept apart from chart; bind checks it after chart, so if
   * both are missing and every earlier view exists, the error names chart's id.
   */
  @NonNull
  public final BarChart volumeChart;

  @NonNull
  public final RelativeLayout volumeChartView;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView volumeValueLabel;

  @NonNull
  public final RelativeLayout volumeView;

  /**
   * Being private, it can be reached only through bind, which rejects every null lookup before
   * calling it; it stores the references as given and checks nothing itself.
   */
  private ActivityMarketChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appbar,
      @NonNull TextView askLabel, @NonNull TextView askValueLabel, @NonNull RelativeLayout askView,
      @NonNull TextView bidLabel, @NonNull TextView bidValueLabel, @NonNull RelativeLayout bidView,
      @NonNull LinearLayout bototomSelectedView, @NonNull LinearLayout centerSelectedView,
      @NonNull CandleStickChart chart, @NonNull TextView closeLabel,
      @NonNull TextView closeValueLabel, @NonNull RelativeLayout closeView,
      @NonNull RelativeLayout currentValueView, @NonNull TextView dateLabel,
      @NonNull TextView dateValueLabel, @NonNull RelativeLayout dateView,
      @NonNull ImageView highImage, @NonNull TextView highValueLabel,
      @NonNull RelativeLayout highView, @NonNull TextView lastBigValueFiat,
      @NonNull TextView lastBigValueLabel, @NonNull RelativeLayout lastBigValueView,
      @NonNull TextView lastLabel, @NonNull TextView lastValueLabel,
      @NonNull RelativeLayout lastView, @NonNull ImageView lowImage,
      @NonNull TextView lowValueLabel, @NonNull RelativeLayout lowView,
      @NonNull TextView openLabel, @NonNull TextView openValueLabel,
      @NonNull RelativeLayout openView, @NonNull RelativeLayout selectedValueView,
      @NonNull LinearLayout topSelectedView, @NonNull LinearLayout valuesView,
      @NonNull BarChart volumeChart, @NonNull RelativeLayout volumeChartView,
      @NonNull TextView volumeLabel, @NonNull TextView volumeValueLabel,
      @NonNull RelativeLayout volumeView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appbar = appbar;
    this.askLabel = askLabel;
    this.askValueLabel = askValueLabel;
    this.askView = askView;
    this.bidLabel = bidLabel;
    this.bidValueLabel = bidValueLabel;
    this.bidView = bidView;
    this.bototomSelectedView = bototomSelectedView;
    this.centerSelectedView = centerSelectedView;
    this.chart = chart;
    this.closeLabel = closeLabel;
    this.closeValueLabel = closeValueLabel;
    this.closeView = closeView;
    this.currentValueView = currentValueView;
    this.dateLabel = dateLabel;
    this.dateValueLabel = dateValueLabel;
    this.dateView = dateView;
    this.highImage = highImage;
    this.highValueLabel = highValueLabel;
    this.highView = highView;
    this.lastBigValueFiat = lastBigValueFiat;
    this.lastBigValueLabel = lastBigValueLabel;
    this.lastBigValueView = lastBigValueView;
    this.lastLabel = lastLabel;
    this.lastValueLabel = lastValueLabel;
    this.lastView = lastView;
    this.lowImage = lowImage;
    this.lowValueLabel = lowValueLabel;
    this.lowView = lowView;
    this.openLabel = openLabel;
    this.openValueLabel = openValueLabel;
    this.openView = openView;
    this.selectedValueView = selectedValueView;
    this.topSelectedView = topSelectedView;
    this.valuesView = valuesView;
    this.volumeChart = volumeChart;
    this.volumeChartView = volumeChartView;
    this.volumeLabel = volumeLabel;
    this.volumeValueLabel = volumeValueLabel;
    this.volumeView = volumeView;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which after inflate is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against, and nothing is attached; the caller must add getRoot() to a container itself if
   * needed.
   */
  @NonNull
  public static ActivityMarketChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root rather than the parent,
    // which is the view bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_market_chart, parent, false);
    // Attachment happens here instead, after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id, and when attachToParent is true the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Builds a binding from an existing hierarchy without inflating anything, so it can be used on a
   * view inflated elsewhere as long as it carries all the required ids.
   */
  @NonNull
  public static ActivityMarketChartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so that,
    // after a break, the code below the block can still read which id failed.
    int id;
    // Every break missingId skips the return and lands on the error code after the block; the
    // block cannot finish normally without returning.
    missingId: {
      // The root is taken as is rather than looked up, so a root of any other type throws
      // ClassCastException here before any id is checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Lookups run in alphabetical order of the field names, and that order decides which id the
      // error names when several are missing; with both askLabel and bidLabel absent, the message
      // names askLabel's id.
      id = R.id.appbar;
      // findChildViewById is generic, so the assignment casts its result; a view with this id but
      // another type throws ClassCastException here instead of the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView; lookup stops at once
      // and no later id is checked.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.askLabel;
      TextView askLabel = ViewBindings.findChildViewById(rootView, id);
      if (askLabel == null) {
        break missingId;
      }

      id = R.id.askValueLabel;
      TextView askValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (askValueLabel == null) {
        break missingId;
      }

      id = R.id.askView;
      RelativeLayout askView = ViewBindings.findChildViewById(rootView, id);
      if (askView == null) {
        break missingId;
      }

      id = R.id.bidLabel;
      TextView bidLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidLabel == null) {
        break missingId;
      }

      id = R.id.bidValueLabel;
      TextView bidValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidValueLabel == null) {
        break missingId;
      }

      id = R.id.bidView;
      RelativeLayout bidView = ViewBindings.findChildViewById(rootView, id);
      if (bidView == null) {
        break missingId;
      }

      id = R.id.bototomSelectedView;
      LinearLayout bototomSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (bototomSelectedView == null) {
        break missingId;
      }

      id = R.id.centerSelectedView;
      LinearLayout centerSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (centerSelectedView == null) {
        break missingId;
      }

      // The view at this id must be a CandleStickChart or a subclass for the assignment to
      // succeed.
      id = R.id.chart;
      CandleStickChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.closeLabel;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.id.closeValueLabel;
      TextView closeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeValueLabel == null) {
        break missingId;
      }

      id = R.id.closeView;
      RelativeLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.currentValueView;
      RelativeLayout currentValueView = ViewBindings.findChildViewById(rootView, id);
      if (currentValueView == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateValueLabel;
      TextView dateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateValueLabel == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // highImage and lowImage are the two ImageView lookups; their ids must belong to an
      // ImageView or a subclass.
      id = R.id.highImage;
      ImageView highImage = ViewBindings.findChildViewById(rootView, id);
      if (highImage == null) {
        break missingId;
      }

      id = R.id.highValueLabel;
      TextView highValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (highValueLabel == null) {
        break missingId;
      }

      id = R.id.highView;
      RelativeLayout highView = ViewBindings.findChildViewById(rootView, id);
      if (highView == null) {
        break missingId;
      }

      id = R.id.lastBigValueFiat;
      TextView lastBigValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (lastBigValueFiat == null) {
        break missingId;
      }

      id = R.id.lastBigValueLabel;
      TextView lastBigValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastBigValueLabel == null) {
        break missingId;
      }

      id = R.id.lastBigValueView;
      RelativeLayout lastBigValueView = ViewBindings.findChildViewById(rootView, id);
      if (lastBigValueView == null) {
        break missingId;
      }

      id = R.id.lastLabel;
      TextView lastLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLabel == null) {
        break missingId;
      }

      id = R.id.lastValueLabel;
      TextView lastValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastValueLabel == null) {
        break missingId;
      }

      id = R.id.lastView;
      RelativeLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.lowImage;
      ImageView lowImage = ViewBindings.findChildViewById(rootView, id);
      if (lowImage == null) {
        break missingId;
      }

      id = R.id.lowValueLabel;
      TextView lowValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowValueLabel == null) {
        break missingId;
      }

      id = R.id.lowView;
      RelativeLayout lowView = ViewBindings.findChildViewById(rootView, id);
      if (lowView == null) {
        break missingId;
      }

      id = R.id.openLabel;
      TextView openLabel = ViewBindings.findChildViewById(rootView, id);
      if (openLabel == null) {
        break missingId;
      }

      id = R.id.openValueLabel;
      TextView openValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (openValueLabel == null) {
        break missingId;
      }

      id = R.id.openView;
      RelativeLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.selectedValueView;
      RelativeLayout selectedValueView = ViewBindings.findChildViewById(rootView, id);
      if (selectedValueView == null) {
        break missingId;
      }

      id = R.id.topSelectedView;
      LinearLayout topSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (topSelectedView == null) {
        break missingId;
      }

      id = R.id.valuesView;
      LinearLayout valuesView = ViewBindings.findChildViewById(rootView, id);
      if (valuesView == null) {
        break missingId;
      }

      id = R.id.volumeChart;
      BarChart volumeChart = ViewBindings.findChildViewById(rootView, id);
      if (volumeChart == null) {
        break missingId;
      }

      id = R.id.volumeChartView;
      RelativeLayout volumeChartView = ViewBindings.findChildViewById(rootView, id);
      if (volumeChartView == null) {
        break missingId;
      }

      id = R.id.volumeLabel;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.volumeValueLabel;
      TextView volumeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueLabel == null) {
        break missingId;
      }

      // volumeView is the last lookup, so the error can name it only when every other required
      // view was found.
      id = R.id.volumeView;
      RelativeLayout volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor's first argument; it is the same object
      // as activityMain, so both fields end up holding one view.
      return new ActivityMarketChartBinding((RelativeLayout) rootView, activityMain, appbar,
          askLabel, askValueLabel, askView, bidLabel, bidValueLabel, bidView, bototomSelectedView,
          centerSelectedView, chart, closeLabel, closeValueLabel, closeView, currentValueView,
          dateLabel, dateValueLabel, dateView, highImage, highValueLabel, highView,
          lastBigValueFiat, lastBigValueLabel, lastBigValueView, lastLabel, lastValueLabel,
          lastView, lowImage, lowValueLabel, lowView, openLabel, openValueLabel, openView,
          selectedValueView, topSelectedView, valuesView, volumeChart, volumeChartView, volumeLabel,
          volumeValueLabel, volumeView);
    }
    // getResourceName gives the full "package:type/entry" form. For example, it yields
    // "com.zalvelio.forbittrex:id/appbar" when the app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so an incomplete layout always ends in this exception and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
