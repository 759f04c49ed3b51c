/*
 * Holds typed references to the views of the update_indicators layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, only when all of them are
 * found, passes them to the private constructor. A missing child stops the lookup at that id, and
 * bind throws a NullPointerException naming its resource. Every field is final and is set once in
 * the constructor, and getRoot returns the layout's RelativeLayout root.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; every view
 * reference is a public final field that callers read directly.
 */
public final class UpdateIndicatorsLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to RelativeLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each indicatorAB field holds the TextView with id indicatorA_B with the underscore dropped, so
   * indicator110 is indicator1_10 and not indicator11_0; this first group has ten of them,
   * indicator1_1 through indicator1_10.
   */
  @NonNull
  public final TextView indicator11;

  @NonNull
  public final TextView indicator110;

  @NonNull
  public final TextView indicator12;

  @NonNull
  public final TextView indicator13;

  @NonNull
  public final TextView indicator14;

  @NonNull
  public final TextView indicator15;

  @NonNull
  public final TextView indicator16;

  @NonNull
  public final TextView indicator17;

  @NonNull
  public final TextView indicator18;

  @NonNull
  public final TextView indicator19;

  /**
   * Second group: five TextViews, indicator2_1 through indicator2_5.
   */
  @NonNull
  public final TextView indicator21;

  @NonNull
  public final TextView indicator22;

  @NonNull
  public final TextView indicator23;

  @NonNull
  public final TextView indicator24;

  @NonNull
  public final TextView indicator25;

  /**
   * Third group: twenty TextViews, indicator3_1 through indicator3_20. Fields follow the string
   * order of their ids, which is why indicator310 comes right after indicator31 and indicator32
   * sits between indicator319 and indicator320.
   */
  @NonNull
  public final TextView indicator31;

  @NonNull
  public final TextView indicator310;

  @NonNull
  public final TextView indicator311;

  @NonNull
  public final TextView indicator312;

  @NonNull
  public final TextView indicator313;

  @NonNull
  public final TextView indicator314;

  @NonNull
  public final TextView indicator315;

  @NonNull
  public final TextView indicator316;

  @NonNull
  public final TextView indicator317;

  @NonNull
  public final TextView indicator318;

  @NonNull
  public final TextView indicator319;

  @NonNull
  public final TextView indicator32;

  @NonNull
  public final TextView indicator320;

  @NonNull
  public final TextView indicator33;

  @NonNull
  public final TextView indicator34;

  @NonNull
  public final TextView indicator35;

  @NonNull
  public final TextView indicator36;

  @NonNull
  public final TextView indicator37;

  @NonNull
  public final TextView indicator38;

  @NonNull
  public final TextView indicator39;

  /**
   * The main, sub1 and sub2 sections each have a RelativeLayout container, a title TextView and
   * LinearLayout rows: main has two rows, sub1 one and sub2 four.
   */
  @NonNull
  public final RelativeLayout mainIndicatorsContainer;

  @NonNull
  public final LinearLayout mainIndicatorsRow;

  @NonNull
  public final LinearLayout mainIndicatorsRow2;

  @NonNull
  public final TextView mainIndicatorsTitle;

  @NonNull
  public final RelativeLayout sub1IndicatorsContainer;

  @NonNull
  public final LinearLayout sub1IndicatorsRow;

  @NonNull
  public final TextView sub1IndicatorsTitle;

  @NonNull
  public final RelativeLayout sub2IndicatorsContainer;

  @NonNull
  public final LinearLayout sub2IndicatorsRow1;

  @NonNull
  public final LinearLayout sub2IndicatorsRow2;

  @NonNull
  public final LinearLayout sub2IndicatorsRow3;

  @NonNull
  public final LinearLayout sub2IndicatorsRow4;

  @NonNull
  public final TextView sub2IndicatorsTitle;

  /**
   * Private, so within this class the only caller is bind, which passes views it has already
   * checked for null. Most parameters share the type TextView, so a swapped argument would still
   * compile; this parameter order must match the argument order in bind's final call.
   */
  private UpdateIndicatorsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicator11, @NonNull TextView indicator110, @NonNull TextView indicator12,
      @NonNull TextView indicator13, @NonNull TextView indicator14, @NonNull TextView indicator15,
      @NonNull TextView indicator16, @NonNull TextView indicator17, @NonNull TextView indicator18,
      @NonNull TextView indicator19, @NonNull TextView indicator21, @NonNull TextView indicator22,
      @NonNull TextView indicator23, @NonNull TextView indicator24, @NonNull TextView indicator25,
      @NonNull TextView indicator31, @NonNull TextView indicator310, @NonNull TextView indicator311,
      @NonNull TextView indicator312, @NonNull TextView indicator313,
      @NonNull TextView indicator314, @NonNull TextView indicator315,
      @NonNull TextView indicator316, @NonNull TextView indicator317,
      @NonNull TextView indicator318, @NonNull TextView indicator319, @NonNull TextView indicator32,
      @NonNull TextView indicator320, @NonNull TextView indicator33, @NonNull TextView indicator34,
      @NonNull TextView indicator35, @NonNull TextView indicator36, @NonNull TextView indicator37,
      @NonNull TextView indicator38, @NonNull TextView indicator39,
      @NonNull RelativeLayout mainIndicatorsContainer, @NonNull LinearLayout mainIndicatorsRow,
      @NonNull LinearLayout mainIndicatorsRow2, @NonNull TextView mainIndicatorsTitle,
      @NonNull RelativeLayout sub1IndicatorsContainer, @NonNull LinearLayout sub1IndicatorsRow,
      @NonNull TextView sub1IndicatorsTitle, @NonNull RelativeLayout sub2IndicatorsContainer,
      @NonNull LinearLayout sub2IndicatorsRow1, @NonNull LinearLayout sub2IndicatorsRow2,
      @NonNull LinearLayout sub2IndicatorsRow3, @NonNull LinearLayout sub2IndicatorsRow4,
      @NonNull TextView sub2IndicatorsTitle) {
    // Only stores references; no view is modified, inflated or detached here.
    this.rootView = rootView;
    this.indicator11 = indicator11;
    this.indicator110 = indicator110;
    this.indicator12 = indicator12;
    this.indicator13 = indicator13;
    this.indicator14 = indicator14;
    this.indicator15 = indicator15;
    this.indicator16 = indicator16;
    this.indicator17 = indicator17;
    this.indicator18 = indicator18;
    this.indicator19 = indicator19;
    this.indicator21 = indicator21;
    this.indicator22 = indicator22;
    this.indicator23 = indicator23;
    this.indicator24 = indicator24;
    this.indicator25 = indicator25;
    this.indicator31 = indicator31;
    this.indicator310 = indicator310;
    this.indicator311 = indicator311;
    this.indicator312 = indicator312;
    this.indicator313 = indicator313;
    this.indicator314 = indicator314;
    this.indicator315 = indicator315;
    this.indicator316 = indicator316;
    this.indicator317 = indicator317;
    this.indicator318 = indicator318;
    this.indicator319 = indicator319;
    this.indicator32 = indicator32;
    this.indicator320 = indicator320;
    this.indicator33 = indicator33;
    this.indicator34 = indicator34;
    this.indicator35 = indicator35;
    this.indicator36 = indicator36;
    this.indicator37 = indicator37;
    this.indicator38 = indicator38;
    this.indicator39 = indicator39;
    this.mainIndicatorsContainer = mainIndicatorsContainer;
    this.mainIndicatorsRow = mainIndicatorsRow;
    this.mainIndicatorsRow2 = mainIndicatorsRow2;
    this.mainIndicatorsTitle = mainIndicatorsTitle;
    this.sub1IndicatorsContainer = sub1IndicatorsContainer;
    this.sub1IndicatorsRow = sub1IndicatorsRow;
    this.sub1IndicatorsTitle = sub1IndicatorsTitle;
    this.sub2IndicatorsContainer = sub2IndicatorsContainer;
    this.sub2IndicatorsRow1 = sub2IndicatorsRow1;
    this.sub2IndicatorsRow2 = sub2IndicatorsRow2;
    this.sub2IndicatorsRow3 = sub2IndicatorsRow3;
    this.sub2IndicatorsRow4 = sub2IndicatorsRow4;
    this.sub2IndicatorsTitle = sub2IndicatorsTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the root of the inflated
   * layout and not any parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not applied and the caller must place the returned root in a hierarchy itself.
   */
  @NonNull
  public static UpdateIndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; a null parent with true throws a NullPointerException before bind runs.
   */
  @NonNull
  public static UpdateIndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from the parent
    // while leaving the root detached. The returned view is therefore the layout root itself
    // rather than parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.update_indicators_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks that the given view contains every required child and builds the binding; rootView is
   * expected to be the root of update_indicators_layout, as inflate supplies.
   */
  @NonNull
  public static UpdateIndicatorsLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message below reports.
    int id;
    // Each step sets id, looks the view up and breaks out on null. The first missing view ends the
    // checks, so other missing views are not reported in the same exception.
    missingId: {
      id = R.id.indicator1_1;
      // findChildViewById searches the views below rootView for the id and returns null if none
      // matches. Its result is assigned to the declared type, so a view with the right id but a
      // different class fails with a ClassCastException rather than the missing-id error.
      TextView indicator11 = ViewBindings.findChildViewById(rootView, id);
      if (indicator11 == null) {
        break missingId;
      }

      id = R.id.indicator1_10;
      TextView indicator110 = ViewBindings.findChildViewById(rootView, id);
      if (indicator110 == null) {
        break missingId;
      }

      id = R.id.indicator1_2;
      TextView indicator12 = ViewBindings.findChildViewById(rootView, id);
      if (indicator12 == null) {
        break missingId;
      }

      id = R.id.indicator1_3;
      TextView indicator13 = ViewBindings.findChildViewById(rootView, id);
      if (indicator13 == null) {
        break missingId;
      }

      id = R.id.indicator1_4;
      TextView indicator14 = ViewBindings.findChildViewById(rootView, id);
      if (indicator14 == null) {
        break missingId;
      }

      id = R.id.indicator1_5;
      TextView indicator15 = ViewBindings.findChildViewById(rootView, id);
      if (indicator15 == null) {
        break missingId;
      }

      id = R.id.indicator1_6;
      TextView indicator16 = ViewBindings.findChildViewById(rootView, id);
      if (indicator16 == null) {
        break missingId;
      }

      id = R.id.indicator1_7;
      TextView indicator17 = ViewBindings.findChildViewById(rootView, id);
      if (indicator17 == null) {
        break missingId;
      }

      id = R.id.indicator1_8;
      TextView indicator18 = ViewBindings.findChildViewById(rootView, id);
      if (indicator18 == null) {
        break missingId;
      }

      id = R.id.indicator1_9;
      TextView indicator19 = ViewBindings.findChildViewById(rootView, id);
      if (indicator19 == null) {
        break missingId;
      }

      id = R.id.indicator2_1;
      TextView indicator21 = ViewBindings.findChildViewById(rootView, id);
      if (indicator21 == null) {
        break missingId;
      }

      id = R.id.indicator2_2;
      TextView indicator22 = ViewBindings.findChildViewById(rootView, id);
      if (indicator22 == null) {
        break missingId;
      }

      id = R.id.indicator2_3;
      TextView indicator23 = ViewBindings.findChildViewById(rootView, id);
      if (indicator23 == null) {
        break missingId;
      }

      id = R.id.indicator2_4;
      TextView indicator24 = ViewBindings.findChildViewById(rootView, id);
      if (indicator24 == null) {
        break missingId;
      }

      id = R.id.indicator2_5;
      TextView indicator25 = ViewBindings.findChildViewById(rootView, id);
      if (indicator25 == null) {
        break missingId;
      }

      id = R.id.indicator3_1;
      TextView indicator31 = ViewBindings.findChildViewById(rootView, id);
      if (indicator31 == null) {
        break missingId;
      }

      id = R.id.indicator3_10;
      TextView indicator310 = ViewBindings.findChildViewById(rootView, id);
      if (indicator310 == null) {
        break missingId;
      }

      id = R.id.indicator3_11;
      TextView indicator311 = ViewBindings.findChildViewById(rootView, id);
      if (indicator311 == null) {
        break missingId;
      }

      id = R.id.indicator3_12;
      TextView indicator312 = ViewBindings.findChildViewById(rootView, id);
      if (indicator312 == null) {
        break missingId;
      }

      id = R.id.indicator3_13;
      TextView indicator313 = ViewBindings.findChildViewById(rootView, id);
      if (indicator313 == null) {
        break missingId;
      }

      id = R.id.indicator3_14;
      TextView indicator314 = ViewBindings.findChildViewById(rootView, id);
      if (indicator314 == null) {
        break missingId;
      }

      id = R.id.indicator3_15;
      TextView indicator315 = ViewBindings.findChildViewById(rootView, id);
      if (indicator315 == null) {
        break missingId;
      }

      id = R.id.indicator3_16;
      TextView indicator316 = ViewBindings.findChildViewById(rootView, id);
      if (indicator316 == null) {
        break missingId;
      }

      id = R.id.indicator3_17;
      TextView indicator317 = ViewBindings.findChildViewById(rootView, id);
      if (indicator317 == null) {
        break missingId;
      }

      id = R.id.indicator3_18;
      TextView indicator318 = ViewBindings.findChildViewById(rootView, id);
      if (indicator318 == null) {
        break missingId;
      }

      id = R.id.indicator3_19;
      TextView indicator319 = ViewBindings.findChildViewById(rootView, id);
      if (indicator319 == null) {
        break missingId;
      }

      id = R.id.indicator3_2;
      TextView indicator32 = ViewBindings.findChildViewById(rootView, id);
      if (indicator32 == null) {
        break missingId;
      }

      id = R.id.indicator3_20;
      TextView indicator320 = ViewBindings.findChildViewById(rootView, id);
      if (indicator320 == null) {
        break missingId;
      }

      id = R.id.indicator3_3;
      TextView indicator33 = ViewBindings.findChildViewById(rootView, id);
      if (indicator33 == null) {
        break missingId;
      }

      id = R.id.indicator3_4;
      TextView indicator34 = ViewBindings.findChildViewById(rootView, id);
      if (indicator34 == null) {
        break missingId;
      }

      id = R.id.indicator3_5;
      TextView indicator35 = ViewBindings.findChildViewById(rootView, id);
      if (indicator35 == null) {
        break missingId;
      }

      id = R.id.indicator3_6;
      TextView indicator36 = ViewBindings.findChildViewById(rootView, id);
      if (indicator36 == null) {
        break missingId;
      }

      id = R.id.indicator3_7;
      TextView indicator37 = ViewBindings.findChildViewById(rootView, id);
      if (indicator37 == null) {
        break missingId;
      }

      id = R.id.indicator3_8;
      TextView indicator38 = ViewBindings.findChildViewById(rootView, id);
      if (indicator38 == null) {
        break missingId;
      }

      id = R.id.indicator3_9;
      TextView indicator39 = ViewBindings.findChildViewById(rootView, id);
      if (indicator39 == null) {
        break missingId;
      }

      // The section containers, rows and titles are checked after all thirty-five indicator
      // TextViews, in the same order as the constructor parameters.
      id = R.id.mainIndicatorsContainer;
      RelativeLayout mainIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsRow;
      LinearLayout mainIndicatorsRow = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsRow == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsRow2;
      LinearLayout mainIndicatorsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsRow2 == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsTitle;
      TextView mainIndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.sub1IndicatorsContainer;
      RelativeLayout sub1IndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.sub1IndicatorsRow;
      LinearLayout sub1IndicatorsRow = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsRow == null) {
        break missingId;
      }

      id = R.id.sub1IndicatorsTitle;
      TextView sub1IndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsContainer;
      RelativeLayout sub2IndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsRow1;
      LinearLayout sub2IndicatorsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsRow1 == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsRow2;
      LinearLayout sub2IndicatorsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsRow2 == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsRow3;
      LinearLayout sub2IndicatorsRow3 = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsRow3 == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsRow4;
      LinearLayout sub2IndicatorsRow4 = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsRow4 == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsTitle;
      TextView sub2IndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsTitle == null) {
        break missingId;
      }

      // Reached only when all forty-eight children were found; the cast throws a
      // ClassCastException if rootView is not a RelativeLayout.
      return new UpdateIndicatorsLayoutBinding((RelativeLayout) rootView, indicator11, indicator110,
          indicator12, indicator13, indicator14, indicator15, indicator16, indicator17, indicator18,
          indicator19, indicator21, indicator22, indicator23, indicator24, indicator25, indicator31,
          indicator310, indicator311, indicator312, indicator313, indicator314, indicator315,
          indicator316, indicator317, indicator318, indicator319, indicator32, indicator320,
          indicator33, indicator34, indicator35, indicator36, indicator37, indicator38, indicator39,
          mainIndicatorsContainer, mainIndicatorsRow, mainIndicatorsRow2, mainIndicatorsTitle,
          sub1IndicatorsContainer, sub1IndicatorsRow, sub1IndicatorsTitle, sub2IndicatorsContainer,
          sub2IndicatorsRow1, sub2IndicatorsRow2, sub2IndicatorsRow3, sub2IndicatorsRow4,
          sub2IndicatorsTitle);
    }
    // getResourceName turns the failed id into its full name in package:type/entry form; for
    // example, a missing mainIndicatorsRow gives com.zalvelio.forbittrex:id/mainIndicatorsRow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so any caller that receives a binding can rely on every
    // field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
