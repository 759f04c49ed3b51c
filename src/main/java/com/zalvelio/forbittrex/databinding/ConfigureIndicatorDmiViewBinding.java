/*
 * Holds direct references to the child views of one inflated settings layout, so callers reach
 * them without repeated id lookups. Control enters through either inflate overload, which inflates
 * the layout and hands its root to bind, or through bind alone for a view tree built elsewhere.
 * bind looks up each required child by id in a fixed sequence, stops at the first that is absent
 * and reports it, and otherwise passes every found view to the private constructor. The fields
 * form three parallel groups for adx, mdi and pdi, each with a checkbox, title, color view, width
 * image and values row, beside length, smoothing and color controls.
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
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from; a freshly inflated tree needs a new inflate or bind call rather than reuse of
 * an old binding.
 */
public final class ConfigureIndicatorDmiViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that containerView also
   * refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the adx group; the mdi and pdi groups below repeat the same eight view roles with the
   * same view types, so code that handles one group can be written once and pointed at each set of
   * fields.
   */
  @NonNull
  public final RelativeLayout adxIndicatorColorContainer;

  @NonNull
  public final View adxIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox adxIndicatorEnabledCheckBox;

  @NonNull
  public final TextView adxIndicatorTitle;

  @NonNull
  public final RelativeLayout adxIndicatorTitleContainer;

  @NonNull
  public final LinearLayout adxIndicatorValuesView;

  @NonNull
  public final RelativeLayout adxIndicatorWidthContainer;

  @NonNull
  public final ImageView adxIndicatorWidthImage;

  @NonNull
  public final RelativeLayout adxSmoothingContainer;

  @NonNull
  public final TextView adxSmoothingLabel;

  /**
   * An EditText, so any smoothing number comes from its current text; the binding stores no parsed
   * value and does no validation, and the same holds for lengthValue.
   */
  @NonNull
  public final EditText adxSmoothingValue;

  @NonNull
  public final TextView colorLabel;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same object as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  @NonNull
  public final RelativeLayout lengthContainer;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final EditText lengthValue;

  @NonNull
  public final RelativeLayout mdiIndicatorColorContainer;

  @NonNull
  public final View mdiIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox mdiIndicatorEnabledCheckBox;

  @NonNull
  public final TextView mdiIndicatorTitle;

  @NonNull
  public final RelativeLayout mdiIndicatorTitleContainer;

  @NonNull
  public final LinearLayout mdiIndicatorValuesView;

  @NonNull
  public final RelativeLayout mdiIndicatorWidthContainer;

  @NonNull
  public final ImageView mdiIndicatorWidthImage;

  @NonNull
  public final RelativeLayout pdiIndicatorColorContainer;

  @NonNull
  public final View pdiIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox pdiIndicatorEnabledCheckBox;

  @NonNull
  public final TextView pdiIndicatorTitle;

  @NonNull
  public final RelativeLayout pdiIndicatorTitleContainer;

  @NonNull
  public final LinearLayout pdiIndicatorValuesView;

  @NonNull
  public final RelativeLayout pdiIndicatorWidthContainer;

  @NonNull
  public final ImageView pdiIndicatorWidthImage;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why no null checks
   * appear here. Many parameters share a type, RelativeLayout above all, so a swap in the argument
   * order of the call in bind would still compile but wire a field to the wrong view.
   */
  private ConfigureIndicatorDmiViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adxIndicatorColorContainer, @NonNull View adxIndicatorColorView,
      @NonNull AppCompatCheckBox adxIndicatorEnabledCheckBox, @NonNull TextView adxIndicatorTitle,
      @NonNull RelativeLayout adxIndicatorTitleContainer, @NonNull LinearLayout adxIndicatorValuesView,
      @NonNull RelativeLayout adxIndicatorWidthContainer, @NonNull ImageView adxIndicatorWidthImage,
      @NonNull RelativeLayout adxSmoothingContainer, @NonNull TextView adxSmoothingLabel,
      @NonNull EditText adxSmoothingValue, @NonNull TextView colorLabel,
      @NonNull RelativeLayout containerView, @NonNull RelativeLayout indicatorsGenericValuesView,
      @NonNull RelativeLayout indicatorsView, @NonNull RelativeLayout lengthContainer,
      @NonNull TextView lengthLabel, @NonNull EditText lengthValue,
      @NonNull RelativeLayout mdiIndicatorColorContainer, @NonNull View mdiIndicatorColorView,
      @NonNull AppCompatCheckBox mdiIndicatorEnabledCheckBox, @NonNull TextView mdiIndicatorTitle,
      @NonNull RelativeLayout mdiIndicatorTitleContainer,
      @NonNull LinearLayout mdiIndicatorValuesView, @NonNull RelativeLayout mdiIndicatorWidthContainer,
      @NonNull ImageView mdiIndicatorWidthImage, @NonNull RelativeLayout pdiIndicatorColorContainer,
      @NonNull View pdiIndicatorColorView, @NonNull AppCompatCheckBox pdiIndicatorEnabledCheckBox,
      @NonNull TextView pdiIndicatorTitle, @NonNull RelativeLayout pdiIndicatorTitleContainer,
      @NonNull LinearLayout pdiIndicatorValuesView, @NonNull RelativeLayout pdiIndicatorWidthContainer,
      @NonNull ImageView pdiIndicatorWidthImage, @NonNull LinearLayout propertiesTitlesView) {
    this.rootView = rootView;
    this.adxIndicatorColorContainer = adxIndicatorColorContainer;
    this.adxIndicatorColorView = adxIndicatorColorView;
    this.adxIndicatorEnabledCheckBox = adxIndicatorEnabledCheckBox;
    this.adxIndicatorTitle = adxIndicatorTitle;
    this.adxIndicatorTitleContainer = adxIndicatorTitleContainer;
    this.adxIndicatorValuesView = adxIndicatorValuesView;
    this.adxIndicatorWidthContainer = adxIndicatorWidthContainer;
    this.adxIndicatorWidthImage = adxIndicatorWidthImage;
    this.adxSmoothingContainer = adxSmoothingContainer;
    this.adxSmoothingLabel = adxSmoothingLabel;
    this.adxSmoothingValue = adxSmoothingValue;
    this.colorLabel = colorLabel;
    this.containerView = containerView;
    this.indicatorsGenericValuesView = indicatorsGenericValuesView;
    this.indicatorsView = indicatorsView;
    this.lengthContainer = lengthContainer;
    this.lengthLabel = lengthLabel;
    this.lengthValue = lengthValue;
    this.mdiIndicatorColorContainer = mdiIndicatorColorContainer;
    this.mdiIndicatorColorView = mdiIndicatorColorView;
    this.mdiIndicatorEnabledCheckBox = mdiIndicatorEnabledCheckBox;
    this.mdiIndicatorTitle = mdiIndicatorTitle;
    this.mdiIndicatorTitleContainer = mdiIndicatorTitleContainer;
    this.mdiIndicatorValuesView = mdiIndicatorValuesView;
    this.mdiIndicatorWidthContainer = mdiIndicatorWidthContainer;
    this.mdiIndicatorWidthImage = mdiIndicatorWidthImage;
    this.pdiIndicatorColorContainer = pdiIndicatorColorContainer;
    this.pdiIndicatorColorView = pdiIndicatorColorView;
    this.pdiIndicatorEnabledCheckBox = pdiIndicatorEnabledCheckBox;
    this.pdiIndicatorTitle = pdiIndicatorTitle;
    this.pdiIndicatorTitleContainer = pdiIndicatorTitleContainer;
    this.pdiIndicatorValuesView = pdiIndicatorValuesView;
    this.pdiIndicatorWidthContainer = pdiIndicatorWidthContainer;
    this.pdiIndicatorWidthImage = pdiIndicatorWidthImage;
    this.propertiesTitlesView = propertiesTitlesView;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
   * layout_ attributes in the XML are not applied; use the three-argument form when the final
   * parent is known.
   */
  @NonNull
  public static ConfigureIndicatorDmiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it with no check and would throw NullPointerException.
   */
  @NonNull
  public static ConfigureIndicatorDmiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attachToRoot false. The parent still supplies layout
    // params for the root, yet inflate returns the inflated root itself rather than the parent,
    // which is the view bind must receive. Attaching, when asked for, happens as a separate step
    // below.
    View root = inflater.inflate(R.layout.configure_indicator_dmi_view, parent, false);
    if (attachToParent) {
      // addView with no params argument keeps the layout params the inflater already set on the
      // root, so attaching this way matches what attachToRoot true would have done.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries these ids, for example one inflated by other code. A
   * missing id throws NullPointerException; a root that is not a RelativeLayout throws
   * ClassCastException at the containerView cast, after all lookups above it have passed.
   */
  @NonNull
  public static ConfigureIndicatorDmiViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adxIndicatorColorContainer;
      // findChildViewById searches the root's children rather than the root itself and yields null
      // when no child has the id. Its result type is inferred from the variable, so a view of
      // another class under this id fails with ClassCastException rather than null.
      RelativeLayout adxIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorColorContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, on a break, it still holds the id that was
      // just missing. Example: if adxIndicatorColorView is absent, the break here leaves id as its
      // id, and the error message names that view and not adxIndicatorColorContainer.
      id = R.id.adxIndicatorColorView;
      View adxIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.adxIndicatorEnabledCheckBox;
      AppCompatCheckBox adxIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.adxIndicatorTitle;
      TextView adxIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.adxIndicatorTitleContainer;
      RelativeLayout adxIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.adxIndicatorValuesView;
      LinearLayout adxIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.adxIndicatorWidthContainer;
      RelativeLayout adxIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.adxIndicatorWidthImage;
      ImageView adxIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (adxIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.adxSmoothingContainer;
      RelativeLayout adxSmoothingContainer = ViewBindings.findChildViewById(rootView, id);
      if (adxSmoothingContainer == null) {
        break missingId;
      }

      id = R.id.adxSmoothingLabel;
      TextView adxSmoothingLabel = ViewBindings.findChildViewById(rootView, id);
      if (adxSmoothingLabel == null) {
        break missingId;
      }

      id = R.id.adxSmoothingValue;
      EditText adxSmoothingValue = ViewBindings.findChildViewById(rootView, id);
      if (adxSmoothingValue == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // No lookup and no null check: the root doubles as this field. The cast does not depend on
      // any later lookup, so a root of the wrong type fails here even when every child id is
      // present.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // Lookups run in the same order as the fields are declared. When several ids are missing,
      // only the first in this sequence is reported, so fixing one can reveal the next on the
      // following run.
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

      id = R.id.lengthContainer;
      RelativeLayout lengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (lengthContainer == null) {
        break missingId;
      }

      id = R.id.lengthLabel;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lengthValue;
      EditText lengthValue = ViewBindings.findChildViewById(rootView, id);
      if (lengthValue == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorColorContainer;
      RelativeLayout mdiIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorColorView;
      View mdiIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorEnabledCheckBox;
      AppCompatCheckBox mdiIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorTitle;
      TextView mdiIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorTitleContainer;
      RelativeLayout mdiIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorValuesView;
      LinearLayout mdiIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorWidthContainer;
      RelativeLayout mdiIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.mdiIndicatorWidthImage;
      ImageView mdiIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (mdiIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorColorContainer;
      RelativeLayout pdiIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorColorView;
      View pdiIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorEnabledCheckBox;
      AppCompatCheckBox pdiIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorTitle;
      TextView pdiIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorTitleContainer;
      RelativeLayout pdiIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorValuesView;
      LinearLayout pdiIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorWidthContainer;
      RelativeLayout pdiIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.pdiIndicatorWidthImage;
      ImageView pdiIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (pdiIndicatorWidthImage == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required child was found.
      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so each argument is non-null. The root
      // is cast again here, and the argument order must match the constructor's parameter list.
      return new ConfigureIndicatorDmiViewBinding((RelativeLayout) rootView,
          adxIndicatorColorContainer, adxIndicatorColorView, adxIndicatorEnabledCheckBox,
          adxIndicatorTitle, adxIndicatorTitleContainer, adxIndicatorValuesView,
          adxIndicatorWidthContainer, adxIndicatorWidthImage, adxSmoothingContainer,
          adxSmoothingLabel, adxSmoothingValue, colorLabel, containerView,
          indicatorsGenericValuesView, indicatorsView, lengthContainer, lengthLabel, lengthValue,
          mdiIndicatorColorContainer, mdiIndicatorColorView, mdiIndicatorEnabledCheckBox,
          mdiIndicatorTitle, mdiIndicatorTitleContainer, mdiIndicatorValuesView,
          mdiIndicatorWidthContainer, mdiIndicatorWidthImage, pdiIndicatorColorContainer,
          pdiIndicatorColorView, pdiIndicatorEnabledCheckBox, pdiIndicatorTitle,
          pdiIndicatorTitleContainer, pdiIndicatorValuesView, pdiIndicatorWidthContainer,
          pdiIndicatorWidthImage, propertiesTitlesView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view by its id string rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for a layout that lacks a required view; callers that inflate
    // variant layouts must make sure each one carries every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
