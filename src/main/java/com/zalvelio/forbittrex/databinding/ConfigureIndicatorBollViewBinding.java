/*
 * Binds the views of the configure_indicator_boll_view layout to typed final fields, so callers
 * reach each child without doing their own id lookups. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child by id within that root and stops at the first one
 * that is absent. Otherwise it passes all of them to the private constructor, which only stores
 * them. The object keeps no other state, and its fields point at the same views that stay in the
 * inflated hierarchy for the binding's lifetime.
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
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ConfigureIndicatorBollViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind also stores this same object in
   * containerView, so the two never differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bandwidthContainer;

  @NonNull
  public final TextView bandwidthLabel;

  /**
   * Holds the live EditText itself, so callers read and write its text directly; nothing here
   * parses or checks what the user typed.
   */
  @NonNull
  public final EditText bandwidthValue;

  @NonNull
  public final TextView colorLabel;

  /**
   * Not found by id like the other fields: bind casts the root itself into this field, so
   * containerView and getRoot() are one and the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout downIndicatorColorContainer;

  /**
   * Declared as a plain View, so callers that need more than View methods must cast it; the middle
   * and up color views are typed the same way.
   */
  @NonNull
  public final View downIndicatorColorView;

  /**
   * The lookup result is cast to AppCompatCheckBox at the assignment in bind, so a view of another
   * type under this id throws ClassCastException there rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatCheckBox downIndicatorEnabledCheckBox;

  @NonNull
  public final TextView downIndicatorTitle;

  @NonNull
  public final RelativeLayout downIndicatorTitleContainer;

  @NonNull
  public final LinearLayout downIndicatorValuesView;

  @NonNull
  public final RelativeLayout downIndicatorWidthContainer;

  @NonNull
  public final ImageView downIndicatorWidthImage;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  @NonNull
  public final RelativeLayout middleIndicatorColorContainer;

  @NonNull
  public final View middleIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox middleIndicatorEnabledCheckBox;

  @NonNull
  public final TextView middleIndicatorTitle;

  @NonNull
  public final RelativeLayout middleIndicatorTitleContainer;

  @NonNull
  public final LinearLayout middleIndicatorValuesView;

  @NonNull
  public final RelativeLayout middleIndicatorWidthContainer;

  @NonNull
  public final ImageView middleIndicatorWidthImage;

  @NonNull
  public final RelativeLayout periodContainer;

  @NonNull
  public final TextView periodLabel;

  /**
   * Like bandwidthValue, an editable field whose raw text callers read themselves.
   */
  @NonNull
  public final EditText periodValue;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  @NonNull
  public final RelativeLayout upIndicatorColorContainer;

  @NonNull
  public final View upIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox upIndicatorEnabledCheckBox;

  @NonNull
  public final TextView upIndicatorTitle;

  @NonNull
  public final RelativeLayout upIndicatorTitleContainer;

  @NonNull
  public final LinearLayout upIndicatorValuesView;

  @NonNull
  public final RelativeLayout upIndicatorWidthContainer;

  @NonNull
  public final ImageView upIndicatorWidthImage;

  @NonNull
  public final TextView widthLabel;

  /**
   * Private, so bind is the only way to build an instance, and that happens only after every
   * lookup has succeeded.
   */
  private ConfigureIndicatorBollViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bandwidthContainer, @NonNull TextView bandwidthLabel,
      @NonNull EditText bandwidthValue, @NonNull TextView colorLabel,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout downIndicatorColorContainer,
      @NonNull View downIndicatorColorView, @NonNull AppCompatCheckBox downIndicatorEnabledCheckBox,
      @NonNull TextView downIndicatorTitle, @NonNull RelativeLayout downIndicatorTitleContainer,
      @NonNull LinearLayout downIndicatorValuesView,
      @NonNull RelativeLayout downIndicatorWidthContainer,
      @NonNull ImageView downIndicatorWidthImage, @NonNull TextView enabledLabel,
      @NonNull RelativeLayout indicatorsGenericValuesView, @NonNull RelativeLayout indicatorsView,
      @NonNull RelativeLayout middleIndicatorColorContainer, @NonNull View middleIndicatorColorView,
      @NonNull AppCompatCheckBox middleIndicatorEnabledCheckBox,
      @NonNull TextView middleIndicatorTitle,
      @NonNull RelativeLayout middleIndicatorTitleContainer,
      @NonNull LinearLayout middleIndicatorValuesView,
      @NonNull RelativeLayout middleIndicatorWidthContainer,
      @NonNull ImageView middleIndicatorWidthImage, @NonNull RelativeLayout periodContainer,
      @NonNull TextView periodLabel, @NonNull EditText periodValue,
      @NonNull LinearLayout propertiesTitlesView,
      @NonNull RelativeLayout upIndicatorColorContainer, @NonNull View upIndicatorColorView,
      @NonNull AppCompatCheckBox upIndicatorEnabledCheckBox, @NonNull TextView upIndicatorTitle,
      @NonNull RelativeLayout upIndicatorTitleContainer,
      @NonNull LinearLayout upIndicatorValuesView,
      @NonNull RelativeLayout upIndicatorWidthContainer, @NonNull ImageView upIndicatorWidthImage,
      @NonNull TextView widthLabel) {
    // Stores each reference without any check; the @NonNull annotations are not enforced at
    // runtime, so the non-null guarantee rests entirely on bind having rejected missing views
    // first.
    this.rootView = rootView;
    this.bandwidthContainer = bandwidthContainer;
    this.bandwidthLabel = bandwidthLabel;
    this.bandwidthValue = bandwidthValue;
    this.colorLabel = colorLabel;
    this.containerView = containerView;
    this.downIndicatorColorContainer = downIndicatorColorContainer;
    this.downIndicatorColorView = downIndicatorColorView;
    this.downIndicatorEnabledCheckBox = downIndicatorEnabledCheckBox;
    this.downIndicatorTitle = downIndicatorTitle;
    this.downIndicatorTitleContainer = downIndicatorTitleContainer;
    this.downIndicatorValuesView = downIndicatorValuesView;
    this.downIndicatorWidthContainer = downIndicatorWidthContainer;
    this.downIndicatorWidthImage = downIndicatorWidthImage;
    this.enabledLabel = enabledLabel;
    this.indicatorsGenericValuesView = indicatorsGenericValuesView;
    this.indicatorsView = indicatorsView;
    this.middleIndicatorColorContainer = middleIndicatorColorContainer;
    this.middleIndicatorColorView = middleIndicatorColorView;
    this.middleIndicatorEnabledCheckBox = middleIndicatorEnabledCheckBox;
    this.middleIndicatorTitle = middleIndicatorTitle;
    this.middleIndicatorTitleContainer = middleIndicatorTitleContainer;
    this.middleIndicatorValuesView = middleIndicatorValuesView;
    this.middleIndicatorWidthContainer = middleIndicatorWidthContainer;
    this.middleIndicatorWidthImage = middleIndicatorWidthImage;
    this.periodContainer = periodContainer;
    this.periodLabel = periodLabel;
    this.periodValue = periodValue;
    this.propertiesTitlesView = propertiesTitlesView;
    this.upIndicatorColorContainer = upIndicatorColorContainer;
    this.upIndicatorColorView = upIndicatorColorView;
    this.upIndicatorEnabledCheckBox = upIndicatorEnabledCheckBox;
    this.upIndicatorTitle = upIndicatorTitle;
    this.upIndicatorTitleContainer = upIndicatorTitleContainer;
    this.upIndicatorValuesView = upIndicatorValuesView;
    this.upIndicatorWidthContainer = upIndicatorWidthContainer;
    this.upIndicatorWidthImage = upIndicatorWidthImage;
    this.widthLabel = widthLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, which is the same view that was inflated or passed to bind, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static ConfigureIndicatorBollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorBollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the layout's own root, and bind needs the
    // layout root. Passing parent still lets the root's layout params be generated for that
    // parent.
    View root = inflater.inflate(R.layout.configure_indicator_boll_view, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise the addView call below
    // throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view is reported while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ConfigureIndicatorBollViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    // Labeled block: every failed lookup breaks out to the throw at the end, and a full success
    // returns from inside. The code after the block therefore runs only when some required view is
    // missing.
    missingId: {
      // id is assigned before each lookup, never after, so it always names the view currently
      // being searched for.
      id = R.id.bandwidthContainer;
      // findChildViewById is generic, so the target type comes from the assignment, and it
      // searches inside rootView for the id. A null result means the layout lacks that child.
      RelativeLayout bandwidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthContainer == null) {
        break missingId;
      }

      id = R.id.bandwidthLabel;
      TextView bandwidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthLabel == null) {
        break missingId;
      }

      id = R.id.bandwidthValue;
      EditText bandwidthValue = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthValue == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no break can come from this step; a root that
      // is not a RelativeLayout throws ClassCastException here instead of the missing-view
      // exception.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.downIndicatorColorContainer;
      RelativeLayout downIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.downIndicatorColorView;
      View downIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.downIndicatorEnabledCheckBox;
      AppCompatCheckBox downIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.downIndicatorTitle;
      TextView downIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.downIndicatorTitleContainer;
      RelativeLayout downIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.downIndicatorValuesView;
      LinearLayout downIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.downIndicatorWidthContainer;
      RelativeLayout downIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.downIndicatorWidthImage;
      ImageView downIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (downIndicatorWidthImage == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several views are missing, only the first in
      // this sequence is reported.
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

      id = R.id.middleIndicatorColorContainer;
      RelativeLayout middleIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.middleIndicatorColorView;
      View middleIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.middleIndicatorEnabledCheckBox;
      AppCompatCheckBox middleIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.middleIndicatorTitle;
      TextView middleIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.middleIndicatorTitleContainer;
      RelativeLayout middleIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.middleIndicatorValuesView;
      LinearLayout middleIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.middleIndicatorWidthContainer;
      RelativeLayout middleIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.middleIndicatorWidthImage;
      ImageView middleIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (middleIndicatorWidthImage == null) {
        break missingId;
      }

      // The period views are looked up like the bandwidth ones and carry the same break-on-null
      // check.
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

      id = R.id.upIndicatorColorContainer;
      RelativeLayout upIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.upIndicatorColorView;
      View upIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.upIndicatorEnabledCheckBox;
      AppCompatCheckBox upIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.upIndicatorTitle;
      TextView upIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.upIndicatorTitleContainer;
      RelativeLayout upIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.upIndicatorValuesView;
      LinearLayout upIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.upIndicatorWidthContainer;
      RelativeLayout upIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.upIndicatorWidthImage;
      ImageView upIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (upIndicatorWidthImage == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local handed to the constructor is non-null.
      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast a second time here,
      // for the private rootView field.
      return new ConfigureIndicatorBollViewBinding((RelativeLayout) rootView, bandwidthContainer,
          bandwidthLabel, bandwidthValue, colorLabel, containerView, downIndicatorColorContainer,
          downIndicatorColorView, downIndicatorEnabledCheckBox, downIndicatorTitle,
          downIndicatorTitleContainer, downIndicatorValuesView, downIndicatorWidthContainer,
          downIndicatorWidthImage, enabledLabel, indicatorsGenericValuesView, indicatorsView,
          middleIndicatorColorContainer, middleIndicatorColorView, middleIndicatorEnabledCheckBox,
          middleIndicatorTitle, middleIndicatorTitleContainer, middleIndicatorValuesView,
          middleIndicatorWidthContainer, middleIndicatorWidthImage, periodContainer, periodLabel,
          periodValue, propertiesTitlesView, upIndicatorColorContainer, upIndicatorColorView,
          upIndicatorEnabledCheckBox, upIndicatorTitle, upIndicatorTitleContainer,
          upIndicatorValuesView, upIndicatorWidthContainer, upIndicatorWidthImage, widthLabel);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry. For
    // example, if periodLabel is absent, id was set to R.id.periodLabel just before its lookup,
    // the break skips the return, and the message ends in id/periodLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; the caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
