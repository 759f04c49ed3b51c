/*
 * Wraps one inflated settings layout and hands out typed, non-null references to its views, so
 * callers never search the hierarchy themselves. The layout holds two parallel indicator rows,
 * prefixed matrix and trix, each with a title, an enable checkbox, a colour swatch, a width image
 * and a values container, plus two period entry fields with labels. Both inflate overloads end in
 * bind, and bind is the only code that calls the private constructor. So any instance that exists
 * had every required view found, and a layout lacking one fails inside bind with an exception.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so the
 * references stay tied to the one view tree that bind received.
 */
public final class ConfigureIndicatorTrixViewBinding implements ViewBinding {
  /**
   * Same object as containerView, because bind casts the root itself for that field; getRoot
   * exposes it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  /**
   * Not found by a search: bind assigns the cast root here, so the layout's top-level element is
   * this view.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  @NonNull
  public final RelativeLayout matrixIndicatorColorContainer;

  /**
   * Declared as a plain View, so only View methods, such as setting a background, are available
   * without a cast.
   */
  @NonNull
  public final View matrixIndicatorColorView;

  /**
   * Its checked state is whatever the layout and later callers set; the binding neither reads nor
   * changes it.
   */
  @NonNull
  public final AppCompatCheckBox matrixIndicatorEnabledCheckBox;

  @NonNull
  public final TextView matrixIndicatorTitle;

  @NonNull
  public final RelativeLayout matrixIndicatorTitleContainer;

  @NonNull
  public final LinearLayout matrixIndicatorValuesView;

  @NonNull
  public final RelativeLayout matrixIndicatorWidthContainer;

  @NonNull
  public final ImageView matrixIndicatorWidthImage;

  @NonNull
  public final RelativeLayout periodContainer;

  @NonNull
  public final TextView periodLabel;

  /**
   * Raw editable text only; nothing here parses it or limits it to numbers, so callers must handle
   * empty or non-numeric input.
   */
  @NonNull
  public final EditText periodValue;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  @NonNull
  public final RelativeLayout signalPeriodContainer;

  @NonNull
  public final TextView signalPeriodLabel;

  /**
   * Same handling as periodValue: the binding gives no parsing or range check for the signal
   * period text.
   */
  @NonNull
  public final EditText signalPeriodValue;

  @NonNull
  public final RelativeLayout trixIndicatorColorContainer;

  @NonNull
  public final View trixIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox trixIndicatorEnabledCheckBox;

  @NonNull
  public final TextView trixIndicatorTitle;

  @NonNull
  public final RelativeLayout trixIndicatorTitleContainer;

  @NonNull
  public final LinearLayout trixIndicatorValuesView;

  @NonNull
  public final RelativeLayout trixIndicatorWidthContainer;

  @NonNull
  public final ImageView trixIndicatorWidthImage;

  @NonNull
  public final TextView widthLabel;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * parameter.
   */
  private ConfigureIndicatorTrixViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorLabel, @NonNull RelativeLayout containerView,
      @NonNull TextView enabledLabel, @NonNull RelativeLayout indicatorsGenericValuesView,
      @NonNull RelativeLayout indicatorsView, @NonNull RelativeLayout matrixIndicatorColorContainer,
      @NonNull View matrixIndicatorColorView,
      @NonNull AppCompatCheckBox matrixIndicatorEnabledCheckBox,
      @NonNull TextView matrixIndicatorTitle, @NonNull RelativeLayout matrixIndicatorTitleContainer,
      @NonNull LinearLayout matrixIndicatorValuesView,
      @NonNull RelativeLayout matrixIndicatorWidthContainer,
      @NonNull ImageView matrixIndicatorWidthImage, @NonNull RelativeLayout periodContainer,
      @NonNull TextView periodLabel, @NonNull EditText periodValue,
      @NonNull LinearLayout propertiesTitlesView, @NonNull RelativeLayout signalPeriodContainer,
      @NonNull TextView signalPeriodLabel, @NonNull EditText signalPeriodValue,
      @NonNull RelativeLayout trixIndicatorColorContainer, @NonNull View trixIndicatorColorView,
      @NonNull AppCompatCheckBox trixIndicatorEnabledCheckBox,
      @NonNull TextView trixIndicatorTitle, @NonNull RelativeLayout trixIndicatorTitleContainer,
      @NonNull LinearLayout trixIndicatorValuesView,
      @NonNull RelativeLayout trixIndicatorWidthContainer,
      @NonNull ImageView trixIndicatorWidthImage, @NonNull TextView widthLabel) {
    this.rootView = rootView;
    this.colorLabel = colorLabel;
    this.containerView = containerView;
    this.enabledLabel = enabledLabel;
    this.indicatorsGenericValuesView = indicatorsGenericValuesView;
    this.indicatorsView = indicatorsView;
    this.matrixIndicatorColorContainer = matrixIndicatorColorContainer;
    this.matrixIndicatorColorView = matrixIndicatorColorView;
    this.matrixIndicatorEnabledCheckBox = matrixIndicatorEnabledCheckBox;
    this.matrixIndicatorTitle = matrixIndicatorTitle;
    this.matrixIndicatorTitleContainer = matrixIndicatorTitleContainer;
    this.matrixIndicatorValuesView = matrixIndicatorValuesView;
    this.matrixIndicatorWidthContainer = matrixIndicatorWidthContainer;
    this.matrixIndicatorWidthImage = matrixIndicatorWidthImage;
    this.periodContainer = periodContainer;
    this.periodLabel = periodLabel;
    this.periodValue = periodValue;
    this.propertiesTitlesView = propertiesTitlesView;
    this.signalPeriodContainer = signalPeriodContainer;
    this.signalPeriodLabel = signalPeriodLabel;
    this.signalPeriodValue = signalPeriodValue;
    this.trixIndicatorColorContainer = trixIndicatorColorContainer;
    this.trixIndicatorColorView = trixIndicatorColorView;
    this.trixIndicatorEnabledCheckBox = trixIndicatorEnabledCheckBox;
    this.trixIndicatorTitle = trixIndicatorTitle;
    this.trixIndicatorTitleContainer = trixIndicatorTitleContainer;
    this.trixIndicatorValuesView = trixIndicatorValuesView;
    this.trixIndicatorWidthContainer = trixIndicatorWidthContainer;
    this.trixIndicatorWidthImage = trixIndicatorWidthImage;
    this.widthLabel = widthLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with a RelativeLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams; the caller supplies them when it adds the view somewhere.
   */
  @NonNull
  public static ConfigureIndicatorTrixViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build the root's LayoutParams even if attachToParent is
   * false; attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ConfigureIndicatorTrixViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the new layout root rather than the parent, which is
    // the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.configure_indicator_trix_view, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with the LayoutParams built during inflation.
      parent.addView(root);
    }
    // Binding searches below the new root only, so other children already in parent cannot satisfy
    // a lookup.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to RelativeLayout; a different
   * type throws ClassCastException. A child found under an expected id but of another class also
   * throws ClassCastException at its typed assignment, not NullPointerException.
   */
  @NonNull
  public static ConfigureIndicatorTrixViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves the block and skips the return, so control drops to the error code with id
    // still holding the id whose lookup just failed.
    missingId: {
      // Each id is stored before its lookup, which guarantees id is set on every break path.
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched, since the search covers the root's
      // children; the cast runs after the colorLabel check, so a missing colorLabel is reported
      // before a wrong root type.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.enabledLabel;
      TextView enabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (enabledLabel == null) {
        break missingId;
      }

      id = R.id.indicatorsGenericValuesView;
      RelativeLayout indicatorsGenericValuesView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsGenericValuesView == null) {
        break missingId;
      }

      id = R.id.indicatorsView;
      RelativeLayout indicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsView == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorColorContainer;
      RelativeLayout matrixIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorColorView;
      View matrixIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorEnabledCheckBox;
      // The generic lookup infers the target type from this declaration, so the checkbox must
      // really be an AppCompatCheckBox or a subclass.
      AppCompatCheckBox matrixIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorTitle;
      TextView matrixIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorTitleContainer;
      RelativeLayout matrixIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorValuesView;
      LinearLayout matrixIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorWidthContainer;
      RelativeLayout matrixIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.matrixIndicatorWidthImage;
      ImageView matrixIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (matrixIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      RelativeLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.periodValue;
      EditText periodValue = ViewBindings.findChildViewById(rootView, id);
      if (periodValue == null) {
        break missingId;
      }

      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      id = R.id.signalPeriodContainer;
      RelativeLayout signalPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (signalPeriodContainer == null) {
        break missingId;
      }

      id = R.id.signalPeriodLabel;
      TextView signalPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalPeriodLabel == null) {
        break missingId;
      }

      id = R.id.signalPeriodValue;
      EditText signalPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (signalPeriodValue == null) {
        break missingId;
      }

      id = R.id.trixIndicatorColorContainer;
      RelativeLayout trixIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.trixIndicatorColorView;
      View trixIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.trixIndicatorEnabledCheckBox;
      AppCompatCheckBox trixIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.trixIndicatorTitle;
      TextView trixIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.trixIndicatorTitleContainer;
      RelativeLayout trixIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.trixIndicatorValuesView;
      LinearLayout trixIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.trixIndicatorWidthContainer;
      RelativeLayout trixIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.trixIndicatorWidthImage;
      ImageView trixIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (trixIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the first argument and containerView are
      // the same root object.
      return new ConfigureIndicatorTrixViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, enabledLabel, indicatorsGenericValuesView, indicatorsView,
          matrixIndicatorColorContainer, matrixIndicatorColorView, matrixIndicatorEnabledCheckBox,
          matrixIndicatorTitle, matrixIndicatorTitleContainer, matrixIndicatorValuesView,
          matrixIndicatorWidthContainer, matrixIndicatorWidthImage, periodContainer, periodLabel,
          periodValue, propertiesTitlesView, signalPeriodContainer, signalPeriodLabel,
          signalPeriodValue, trixIndicatorColorContainer, trixIndicatorColorView,
          trixIndicatorEnabledCheckBox, trixIndicatorTitle, trixIndicatorTitleContainer,
          trixIndicatorValuesView, trixIndicatorWidthContainer, trixIndicatorWidthImage, widthLabel);
    }
    // Reached only through a break. For example, if periodValue is absent but everything before it
    // exists, id equals R.id.periodValue, and the message is the fixed prefix followed by that
    // id's full resource name; getResourceName itself throws if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a non-null field could not be filled, and no partly
    // built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
