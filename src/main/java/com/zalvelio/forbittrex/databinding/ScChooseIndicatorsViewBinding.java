/*
 * Wraps one inflated indicator-chooser layout, a LinearLayout root, and exposes its child views as
 * typed final fields: a configure button, thirty indicator TextViews and three sections named
 * main, sub1 and sub2. Each section has a container, a header, a header separator, a title, a
 * visibility ImageView and one or more rows. Callers either inflate the layout resource through
 * inflate, which hands the new view tree to bind, or pass an existing tree to bind directly. bind
 * looks up every required child by ID and builds the holder only when all of them are found.
 * Otherwise it throws, naming the first ID that was not found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is therefore
 * filled with a view that bind found under the same root, and no field is ever reassigned. The
 * holder stores references only; it sets no text, listeners or visibility on the views.
 */
public final class ScChooseIndicatorsViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the view it was given, so
   * it is the very object that was bound, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configureButton;

  /**
   * indicator11 to indicator16 match the IDs indicator1_1 to indicator1_6 in bind. The field name
   * is the ID with its underscore removed.
   */
  @NonNull
  public final TextView indicator11;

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

  /**
   * indicator21 to indicator26 match the IDs indicator2_1 to indicator2_6, following the same
   * underscore-free naming as the first group.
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

  @NonNull
  public final TextView indicator26;

  /**
   * The third group runs from indicator3_1 to indicator3_18, eighteen views, against six in each
   * of the first two groups. Because the underscore is dropped, the digits after "indicator3" are
   * the whole second number. So indicator31 is indicator3_1, and indicator310 is indicator3_10,
   * not a further split.
   */
  @NonNull
  public final TextView indicator31;

  /**
   * Declared straight after indicator31 rather than after indicator39. Fields, constructor
   * parameters and lookups all follow the text order of the ID names, in which "3_10" sorts before
   * "3_2".
   */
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
  public final TextView indicator32;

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
   * Main section views. The header is a LinearLayout that, like the title and the visibility
   * button, is found by ID under the root. The holder does not record which of these views
   * contains which.
   */
  @NonNull
  public final LinearLayout mainIndicatorsContainer;

  @NonNull
  public final LinearLayout mainIndicatorsHeader;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. This holds for
   * all three header separators.
   */
  @NonNull
  public final View mainIndicatorsHeaderSeparator;

  @NonNull
  public final LinearLayout mainIndicatorsRow;

  @NonNull
  public final TextView mainIndicatorsTitle;

  @NonNull
  public final ImageView mainIndicatorsVisibilityButton;

  /**
   * The sub1 section has the same six kinds of views as the main section, with a single row.
   */
  @NonNull
  public final LinearLayout sub1IndicatorsContainer;

  @NonNull
  public final LinearLayout sub1IndicatorsHeader;

  @NonNull
  public final View sub1IndicatorsHeaderSeparator;

  @NonNull
  public final LinearLayout sub1IndicatorsRow;

  @NonNull
  public final TextView sub1IndicatorsTitle;

  @NonNull
  public final ImageView sub1IndicatorsVisibilityButton;

  /**
   * The sub2 section differs from the other two only in having three row layouts instead of one.
   */
  @NonNull
  public final LinearLayout sub2IndicatorsContainer;

  @NonNull
  public final LinearLayout sub2IndicatorsHeader;

  @NonNull
  public final View sub2IndicatorsHeaderSeparator;

  /**
   * Row1, Row2 and Row3 are separate fields, one per row. Code that walks the rows must name all
   * three; there is no list or array of them.
   */
  @NonNull
  public final LinearLayout sub2IndicatorsRow1;

  @NonNull
  public final LinearLayout sub2IndicatorsRow2;

  @NonNull
  public final LinearLayout sub2IndicatorsRow3;

  @NonNull
  public final TextView sub2IndicatorsTitle;

  @NonNull
  public final ImageView sub2IndicatorsVisibilityButton;

  /**
   * Parameters arrive in the same order as the fields, and bind passes its locals in that order. A
   * view added to or removed from the layout needs the field, this parameter list, the assignments
   * and the call in bind changed together. Otherwise views of the same type, such as two
   * TextViews, could silently land in the wrong field.
   */
  private ScChooseIndicatorsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button configureButton, @NonNull TextView indicator11, @NonNull TextView indicator12,
      @NonNull TextView indicator13, @NonNull TextView indicator14, @NonNull TextView indicator15,
      @NonNull TextView indicator16, @NonNull TextView indicator21, @NonNull TextView indicator22,
      @NonNull TextView indicator23, @NonNull TextView indicator24, @NonNull TextView indicator25,
      @NonNull TextView indicator26, @NonNull TextView indicator31, @NonNull TextView indicator310,
      @NonNull TextView indicator311, @NonNull TextView indicator312, @NonNull TextView indicator313,
      @NonNull TextView indicator314, @NonNull TextView indicator315, @NonNull TextView indicator316,
      @NonNull TextView indicator317, @NonNull TextView indicator318, @NonNull TextView indicator32,
      @NonNull TextView indicator33, @NonNull TextView indicator34, @NonNull TextView indicator35,
      @NonNull TextView indicator36, @NonNull TextView indicator37, @NonNull TextView indicator38,
      @NonNull TextView indicator39, @NonNull LinearLayout mainIndicatorsContainer,
      @NonNull LinearLayout mainIndicatorsHeader, @NonNull View mainIndicatorsHeaderSeparator,
      @NonNull LinearLayout mainIndicatorsRow, @NonNull TextView mainIndicatorsTitle,
      @NonNull ImageView mainIndicatorsVisibilityButton,
      @NonNull LinearLayout sub1IndicatorsContainer, @NonNull LinearLayout sub1IndicatorsHeader,
      @NonNull View sub1IndicatorsHeaderSeparator, @NonNull LinearLayout sub1IndicatorsRow,
      @NonNull TextView sub1IndicatorsTitle, @NonNull ImageView sub1IndicatorsVisibilityButton,
      @NonNull LinearLayout sub2IndicatorsContainer, @NonNull LinearLayout sub2IndicatorsHeader,
      @NonNull View sub2IndicatorsHeaderSeparator, @NonNull LinearLayout sub2IndicatorsRow1,
      @NonNull LinearLayout sub2IndicatorsRow2, @NonNull LinearLayout sub2IndicatorsRow3,
      @NonNull TextView sub2IndicatorsTitle, @NonNull ImageView sub2IndicatorsVisibilityButton) {
    this.rootView = rootView;
    this.configureButton = configureButton;
    this.indicator11 = indicator11;
    this.indicator12 = indicator12;
    this.indicator13 = indicator13;
    this.indicator14 = indicator14;
    this.indicator15 = indicator15;
    this.indicator16 = indicator16;
    this.indicator21 = indicator21;
    this.indicator22 = indicator22;
    this.indicator23 = indicator23;
    this.indicator24 = indicator24;
    this.indicator25 = indicator25;
    this.indicator26 = indicator26;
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
    this.indicator32 = indicator32;
    this.indicator33 = indicator33;
    this.indicator34 = indicator34;
    this.indicator35 = indicator35;
    this.indicator36 = indicator36;
    this.indicator37 = indicator37;
    this.indicator38 = indicator38;
    this.indicator39 = indicator39;
    this.mainIndicatorsContainer = mainIndicatorsContainer;
    this.mainIndicatorsHeader = mainIndicatorsHeader;
    this.mainIndicatorsHeaderSeparator = mainIndicatorsHeaderSeparator;
    this.mainIndicatorsRow = mainIndicatorsRow;
    this.mainIndicatorsTitle = mainIndicatorsTitle;
    this.mainIndicatorsVisibilityButton = mainIndicatorsVisibilityButton;
    this.sub1IndicatorsContainer = sub1IndicatorsContainer;
    this.sub1IndicatorsHeader = sub1IndicatorsHeader;
    this.sub1IndicatorsHeaderSeparator = sub1IndicatorsHeaderSeparator;
    this.sub1IndicatorsRow = sub1IndicatorsRow;
    this.sub1IndicatorsTitle = sub1IndicatorsTitle;
    this.sub1IndicatorsVisibilityButton = sub1IndicatorsVisibilityButton;
    this.sub2IndicatorsContainer = sub2IndicatorsContainer;
    this.sub2IndicatorsHeader = sub2IndicatorsHeader;
    this.sub2IndicatorsHeaderSeparator = sub2IndicatorsHeaderSeparator;
    this.sub2IndicatorsRow1 = sub2IndicatorsRow1;
    this.sub2IndicatorsRow2 = sub2IndicatorsRow2;
    this.sub2IndicatorsRow3 = sub2IndicatorsRow3;
    this.sub2IndicatorsTitle = sub2IndicatorsTitle;
    this.sub2IndicatorsVisibilityButton = sub2IndicatorsVisibilityButton;
  }

  /**
   * Returns the root LinearLayout that bind received. This is the view a caller adds to a
   * hierarchy or sets as content; the other fields are all descendants found under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root then has no parent and no
   * layout params from a container, and the caller must add it somewhere itself.
   */
  @NonNull
  public static ScChooseIndicatorsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly. When attachToParent is false, parent may be null or a real
   * ViewGroup. Passing a real one lets LayoutInflater build layout params for the root from the
   * parent type without adding the view.
   */
  @NonNull
  public static ScChooseIndicatorsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the caller asked for. Attaching is done
    // by hand afterwards, so the value given to bind is always the inflated layout root. If the
    // inflater attached, inflate would return the parent instead, and bind would look for children
    // in the wrong view.
    View root = inflater.inflate(R.layout.sc_choose_indicators_view, parent, false);
    // With attachToParent true, the new root is appended as the last child of parent, since
    // addView with no index adds it at the end. This happens before bind runs, so a missing child
    // view is only reported after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere. Two conditions must hold: rootView must be
   * a LinearLayout, or the cast at the end throws ClassCastException, and every listed ID must
   * exist beneath it. Each lookup that fails breaks out of the labelled block to the error path
   * below. So a NullPointerException means some ID is missing, and the first missing one is named.
   * No partly filled holder is ever returned.
   */
  @NonNull
  public static ScChooseIndicatorsViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is set before each search so that, after a break,
    // it still names the view that was not found and the error path can report it.
    int id;
    // A labelled block lets any failed lookup jump past the constructor call with one break. The
    // label shares its name with the String local declared after the block, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.configureButton;
      Button configureButton = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view with this ID is under rootView. The break is
      // the only way out of the block other than the final return.
      if (configureButton == null) {
        break missingId;
      }

      id = R.id.indicator1_1;
      TextView indicator11 = ViewBindings.findChildViewById(rootView, id);
      if (indicator11 == null) {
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

      id = R.id.indicator2_6;
      TextView indicator26 = ViewBindings.findChildViewById(rootView, id);
      if (indicator26 == null) {
        break missingId;
      }

      id = R.id.indicator3_1;
      TextView indicator31 = ViewBindings.findChildViewById(rootView, id);
      if (indicator31 == null) {
        break missingId;
      }

      // Lookups run in the same text order of names as the fields. If indicator3_2 and
      // indicator3_15 were both absent, the search for indicator3_15 would run first, set id to it
      // and break. The error would then name indicator3_15 alone.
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

      // indicator3_2 through indicator3_9 are checked only after indicator3_10 to indicator3_18
      // have all been found.
      id = R.id.indicator3_2;
      TextView indicator32 = ViewBindings.findChildViewById(rootView, id);
      if (indicator32 == null) {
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

      // From here the lookups move to the section views, with main, sub1 and sub2 checked in turn.
      // Within each section, the container, header, separator, rows, title and visibility button
      // follow their text order.
      id = R.id.mainIndicatorsContainer;
      LinearLayout mainIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsHeader;
      LinearLayout mainIndicatorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsHeader == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsHeaderSeparator;
      View mainIndicatorsHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsRow;
      LinearLayout mainIndicatorsRow = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsRow == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsTitle;
      TextView mainIndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.mainIndicatorsVisibilityButton;
      ImageView mainIndicatorsVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (mainIndicatorsVisibilityButton == null) {
        break missingId;
      }

      id = R.id.sub1IndicatorsContainer;
      LinearLayout sub1IndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.sub1IndicatorsHeader;
      LinearLayout sub1IndicatorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsHeader == null) {
        break missingId;
      }

      id = R.id.sub1IndicatorsHeaderSeparator;
      View sub1IndicatorsHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsHeaderSeparator == null) {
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

      id = R.id.sub1IndicatorsVisibilityButton;
      ImageView sub1IndicatorsVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndicatorsVisibilityButton == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsContainer;
      LinearLayout sub2IndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsHeader;
      LinearLayout sub2IndicatorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsHeader == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsHeaderSeparator;
      View sub2IndicatorsHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsHeaderSeparator == null) {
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

      id = R.id.sub2IndicatorsTitle;
      TextView sub2IndicatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsTitle == null) {
        break missingId;
      }

      id = R.id.sub2IndicatorsVisibilityButton;
      ImageView sub2IndicatorsVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndicatorsVisibilityButton == null) {
        break missingId;
      }

      // Reached only after all fifty-one child lookups have succeeded, so every argument except
      // the cast root is a non-null view.
      return new ScChooseIndicatorsViewBinding((LinearLayout) rootView, configureButton,
          indicator11, indicator12, indicator13, indicator14, indicator15, indicator16, indicator21,
          indicator22, indicator23, indicator24, indicator25, indicator26, indicator31,
          indicator310, indicator311, indicator312, indicator313, indicator314, indicator315,
          indicator316, indicator317, indicator318, indicator32, indicator33, indicator34,
          indicator35, indicator36, indicator37, indicator38, indicator39, mainIndicatorsContainer,
          mainIndicatorsHeader, mainIndicatorsHeaderSeparator, mainIndicatorsRow, mainIndicatorsTitle,
          mainIndicatorsVisibilityButton, sub1IndicatorsContainer, sub1IndicatorsHeader,
          sub1IndicatorsHeaderSeparator, sub1IndicatorsRow, sub1IndicatorsTitle,
          sub1IndicatorsVisibilityButton, sub2IndicatorsContainer, sub2IndicatorsHeader,
          sub2IndicatorsHeaderSeparator, sub2IndicatorsRow1, sub2IndicatorsRow2, sub2IndicatorsRow3,
          sub2IndicatorsTitle, sub2IndicatorsVisibilityButton);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns the
    // integer into its full package:type/entry name, giving the message text that a maintainer can
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name, for example
    // "com.zalvelio.forbittrex:id/sub2IndicatorsRow3". Callers that catch NPE to detect a
    // missing view depend on this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
