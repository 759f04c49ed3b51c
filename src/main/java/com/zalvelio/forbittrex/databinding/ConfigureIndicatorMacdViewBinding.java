/*
 * Wraps the inflated configure_indicator_macd_view layout and hands out typed references to its
 * views, so callers reach them as fields instead of repeated id lookups. Either inflate overload
 * builds the hierarchy and passes it to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind resolves thirty-nine children by id in a fixed order and casts the root
 * itself for the fortieth reference. It builds the object only once every lookup has succeeded.
 * Every field is final and is set once by the private constructor, so an instance never changes
 * after bind returns it.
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
 * Implements ViewBinding so code that handles any binding can ask for getRoot without knowing this
 * layout. Holding an instance keeps every referenced view reachable, so the binding should be
 * dropped along with the views.
 */
public final class ConfigureIndicatorMacdViewBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns it, and containerView refers to the very same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  /**
   * Not found by id: bind fills it by casting the root, so containerView == getRoot() holds for
   * every instance, since bind is the only caller of the constructor.
   */
  @NonNull
  public final RelativeLayout containerView;

  /**
   * The dea, dif and macd groups each carry the same eight views in the same order: color
   * container and swatch, enabled checkbox, title and its container, values row, width container
   * and image. A new id in one group needs its own field, constructor parameter, assignment and
   * lookup here.
   */
  @NonNull
  public final RelativeLayout deaIndicatorColorContainer;

  /**
   * Typed as plain View, so whatever widget carries this id binds without a cast; the same holds
   * for the dif and macd color views.
   */
  @NonNull
  public final View deaIndicatorColorView;

  /**
   * findChildViewById is generic, so the type check happens at the assignment in bind: if the
   * layout element is not an AppCompatCheckBox (or subclass), bind fails with a ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public final AppCompatCheckBox deaIndicatorEnabledCheckBox;

  @NonNull
  public final TextView deaIndicatorTitle;

  @NonNull
  public final RelativeLayout deaIndicatorTitleContainer;

  @NonNull
  public final LinearLayout deaIndicatorValuesView;

  @NonNull
  public final RelativeLayout deaIndicatorWidthContainer;

  @NonNull
  public final ImageView deaIndicatorWidthImage;

  @NonNull
  public final RelativeLayout difIndicatorColorContainer;

  @NonNull
  public final View difIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox difIndicatorEnabledCheckBox;

  @NonNull
  public final TextView difIndicatorTitle;

  @NonNull
  public final RelativeLayout difIndicatorTitleContainer;

  @NonNull
  public final LinearLayout difIndicatorValuesView;

  @NonNull
  public final RelativeLayout difIndicatorWidthContainer;

  @NonNull
  public final ImageView difIndicatorWidthImage;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  /**
   * The short, long and ma period rows each have a container, a label and an EditText; those three
   * EditText fields and the three checkboxes are the only input widgets this binding exposes.
   */
  @NonNull
  public final RelativeLayout longPeriodContainer;

  @NonNull
  public final TextView longPeriodLabel;

  @NonNull
  public final EditText longPeriodValue;

  @NonNull
  public final RelativeLayout maPeriodContainer;

  @NonNull
  public final TextView maPeriodLabel;

  @NonNull
  public final EditText maPeriodValue;

  @NonNull
  public final RelativeLayout macdIndicatorColorContainer;

  @NonNull
  public final View macdIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox macdIndicatorEnabledCheckBox;

  @NonNull
  public final TextView macdIndicatorTitle;

  @NonNull
  public final RelativeLayout macdIndicatorTitleContainer;

  @NonNull
  public final LinearLayout macdIndicatorValuesView;

  @NonNull
  public final RelativeLayout macdIndicatorWidthContainer;

  @NonNull
  public final ImageView macdIndicatorWidthImage;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  @NonNull
  public final RelativeLayout shortPeriodContainer;

  @NonNull
  public final TextView shortPeriodLabel;

  @NonNull
  public final EditText shortPeriodValue;

  @NonNull
  public final TextView widthLabel;

  /**
   * Private and called only from bind, which has already checked every argument for null, so no
   * checks are repeated here.
   */
  private ConfigureIndicatorMacdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorLabel, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout deaIndicatorColorContainer, @NonNull View deaIndicatorColorView,
      @NonNull AppCompatCheckBox deaIndicatorEnabledCheckBox, @NonNull TextView deaIndicatorTitle,
      @NonNull RelativeLayout deaIndicatorTitleContainer,
      @NonNull LinearLayout deaIndicatorValuesView,
      @NonNull RelativeLayout deaIndicatorWidthContainer, @NonNull ImageView deaIndicatorWidthImage,
      @NonNull RelativeLayout difIndicatorColorContainer, @NonNull View difIndicatorColorView,
      @NonNull AppCompatCheckBox difIndicatorEnabledCheckBox, @NonNull TextView difIndicatorTitle,
      @NonNull RelativeLayout difIndicatorTitleContainer,
      @NonNull LinearLayout difIndicatorValuesView,
      @NonNull RelativeLayout difIndicatorWidthContainer, @NonNull ImageView difIndicatorWidthImage,
      @NonNull TextView enabledLabel, @NonNull RelativeLayout indicatorsGenericValuesView,
      @NonNull RelativeLayout indicatorsView, @NonNull RelativeLayout longPeriodContainer,
      @NonNull TextView longPeriodLabel, @NonNull EditText longPeriodValue,
      @NonNull RelativeLayout maPeriodContainer, @NonNull TextView maPeriodLabel,
      @NonNull EditText maPeriodValue, @NonNull RelativeLayout macdIndicatorColorContainer,
      @NonNull View macdIndicatorColorView,
      @NonNull AppCompatCheckBox macdIndicatorEnabledCheckBox, @NonNull TextView macdIndicatorTitle,
      @NonNull RelativeLayout macdIndicatorTitleContainer,
      @NonNull LinearLayout macdIndicatorValuesView,
      @NonNull RelativeLayout macdIndicatorWidthContainer,
      @NonNull ImageView macdIndicatorWidthImage, @NonNull LinearLayout propertiesTitlesView,
      @NonNull RelativeLayout shortPeriodContainer, @NonNull TextView shortPeriodLabel,
      @NonNull EditText shortPeriodValue, @NonNull TextView widthLabel) {
    // Many adjacent parameters share a type, so a misordered argument in bind still compiles and
    // silently binds the wrong view; keep bind's argument list in exactly this order.
    this.rootView = rootView;
    this.colorLabel = colorLabel;
    this.containerView = containerView;
    this.deaIndicatorColorContainer = deaIndicatorColorContainer;
    this.deaIndicatorColorView = deaIndicatorColorView;
    this.deaIndicatorEnabledCheckBox = deaIndicatorEnabledCheckBox;
    this.deaIndicatorTitle = deaIndicatorTitle;
    this.deaIndicatorTitleContainer = deaIndicatorTitleContainer;
    this.deaIndicatorValuesView = deaIndicatorValuesView;
    this.deaIndicatorWidthContainer = deaIndicatorWidthContainer;
    this.deaIndicatorWidthImage = deaIndicatorWidthImage;
    this.difIndicatorColorContainer = difIndicatorColorContainer;
    this.difIndicatorColorView = difIndicatorColorView;
    this.difIndicatorEnabledCheckBox = difIndicatorEnabledCheckBox;
    this.difIndicatorTitle = difIndicatorTitle;
    this.difIndicatorTitleContainer = difIndicatorTitleContainer;
    this.difIndicatorValuesView = difIndicatorValuesView;
    this.difIndicatorWidthContainer = difIndicatorWidthContainer;
    this.difIndicatorWidthImage = difIndicatorWidthImage;
    this.enabledLabel = enabledLabel;
    this.indicatorsGenericValuesView = indicatorsGenericValuesView;
    this.indicatorsView = indicatorsView;
    this.longPeriodContainer = longPeriodContainer;
    this.longPeriodLabel = longPeriodLabel;
    this.longPeriodValue = longPeriodValue;
    this.maPeriodContainer = maPeriodContainer;
    this.maPeriodLabel = maPeriodLabel;
    this.maPeriodValue = maPeriodValue;
    this.macdIndicatorColorContainer = macdIndicatorColorContainer;
    this.macdIndicatorColorView = macdIndicatorColorView;
    this.macdIndicatorEnabledCheckBox = macdIndicatorEnabledCheckBox;
    this.macdIndicatorTitle = macdIndicatorTitle;
    this.macdIndicatorTitleContainer = macdIndicatorTitleContainer;
    this.macdIndicatorValuesView = macdIndicatorValuesView;
    this.macdIndicatorWidthContainer = macdIndicatorWidthContainer;
    this.macdIndicatorWidthImage = macdIndicatorWidthImage;
    this.propertiesTitlesView = propertiesTitlesView;
    this.shortPeriodContainer = shortPeriodContainer;
    this.shortPeriodLabel = shortPeriodLabel;
    this.shortPeriodValue = shortPeriodValue;
    this.widthLabel = widthLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as containerView, typed as RelativeLayout instead of the interface's View.
    return rootView;
  }

  @NonNull
  public static ConfigureIndicatorMacdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorMacdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // LayoutParams; attaching, when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.configure_indicator_macd_view, parent, false);
    // parent is dereferenced on this branch, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Also validates the fresh hierarchy; a missing id surfaces from here as a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, provided rootView itself is a RelativeLayout;
   * each id is searched for under rootView.
   */
  @NonNull
  public static ConfigureIndicatorMacdViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id still set to the id that failed.
    missingId: {
      // For example, if only this view is missing, id stays R.id.colorLabel and the message ends
      // with that entry name.
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // Runs before the remaining lookups, so a root that is not a RelativeLayout fails here with
      // a ClassCastException, ahead of any missing-id error for the children checked later.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // These lookups, like all below, run in the fields' declared order; the first one that
      // returns null decides which id the error names.
      id = R.id.deaIndicatorColorContainer;
      RelativeLayout deaIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.deaIndicatorColorView;
      View deaIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.deaIndicatorEnabledCheckBox;
      AppCompatCheckBox deaIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.deaIndicatorTitle;
      TextView deaIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.deaIndicatorTitleContainer;
      RelativeLayout deaIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.deaIndicatorValuesView;
      LinearLayout deaIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.deaIndicatorWidthContainer;
      RelativeLayout deaIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.deaIndicatorWidthImage;
      ImageView deaIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (deaIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.difIndicatorColorContainer;
      RelativeLayout difIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.difIndicatorColorView;
      View difIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.difIndicatorEnabledCheckBox;
      AppCompatCheckBox difIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.difIndicatorTitle;
      TextView difIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.difIndicatorTitleContainer;
      RelativeLayout difIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.difIndicatorValuesView;
      LinearLayout difIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.difIndicatorWidthContainer;
      RelativeLayout difIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.difIndicatorWidthImage;
      ImageView difIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (difIndicatorWidthImage == null) {
        break missingId;
      }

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

      // Label and value are checked separately, so a row that has its container but lacks its
      // EditText still fails, naming longPeriodValue.
      id = R.id.longPeriodContainer;
      RelativeLayout longPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (longPeriodContainer == null) {
        break missingId;
      }

      id = R.id.longPeriodLabel;
      TextView longPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (longPeriodLabel == null) {
        break missingId;
      }

      id = R.id.longPeriodValue;
      EditText longPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (longPeriodValue == null) {
        break missingId;
      }

      id = R.id.maPeriodContainer;
      RelativeLayout maPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (maPeriodContainer == null) {
        break missingId;
      }

      id = R.id.maPeriodLabel;
      TextView maPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (maPeriodLabel == null) {
        break missingId;
      }

      id = R.id.maPeriodValue;
      EditText maPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (maPeriodValue == null) {
        break missingId;
      }

      // The macd group is checked after the period rows, so if both a period view and a macd view
      // are missing, the error names the period view.
      id = R.id.macdIndicatorColorContainer;
      RelativeLayout macdIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.macdIndicatorColorView;
      View macdIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.macdIndicatorEnabledCheckBox;
      AppCompatCheckBox macdIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.macdIndicatorTitle;
      TextView macdIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.macdIndicatorTitleContainer;
      RelativeLayout macdIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.macdIndicatorValuesView;
      LinearLayout macdIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.macdIndicatorWidthContainer;
      RelativeLayout macdIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.macdIndicatorWidthImage;
      ImageView macdIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (macdIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      id = R.id.shortPeriodContainer;
      RelativeLayout shortPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortPeriodContainer == null) {
        break missingId;
      }

      id = R.id.shortPeriodLabel;
      TextView shortPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortPeriodLabel == null) {
        break missingId;
      }

      id = R.id.shortPeriodValue;
      EditText shortPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (shortPeriodValue == null) {
        break missingId;
      }

      // Last check; reaching the return below means all thirty-nine lookups returned non-null.
      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts give the same object
      // that containerView already holds.
      return new ConfigureIndicatorMacdViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, deaIndicatorColorContainer, deaIndicatorColorView,
          deaIndicatorEnabledCheckBox, deaIndicatorTitle, deaIndicatorTitleContainer,
          deaIndicatorValuesView, deaIndicatorWidthContainer, deaIndicatorWidthImage,
          difIndicatorColorContainer, difIndicatorColorView, difIndicatorEnabledCheckBox,
          difIndicatorTitle, difIndicatorTitleContainer, difIndicatorValuesView,
          difIndicatorWidthContainer, difIndicatorWidthImage, enabledLabel,
          indicatorsGenericValuesView, indicatorsView, longPeriodContainer, longPeriodLabel,
          longPeriodValue, maPeriodContainer, maPeriodLabel, maPeriodValue,
          macdIndicatorColorContainer, macdIndicatorColorView, macdIndicatorEnabledCheckBox,
          macdIndicatorTitle, macdIndicatorTitleContainer, macdIndicatorValuesView,
          macdIndicatorWidthContainer, macdIndicatorWidthImage, propertiesTitlesView,
          shortPeriodContainer, shortPeriodLabel, shortPeriodValue, widthLabel);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, so the message
    // shows the view's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it; it signals a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
