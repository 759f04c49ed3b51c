/*
 * Binds the configure_indicator_kdj_view layout to typed fields. Its root RelativeLayout holds
 * header labels, three groups of indicator views prefixed d, j and k, and a length input. The
 * inflate overloads create the layout and hand the root to bind, which looks up 39 child views by
 * id in a fixed order. It builds the binding only if every one exists, and the private constructor
 * just stores the references. Unlike the generic binding, the rows here are fixed views, not a
 * RecyclerView.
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
 * Instances come only from bind because the constructor is private, and holding one keeps every
 * referenced view of the inflated tree reachable.
 */
public final class ConfigureIndicatorKdjViewBinding implements ViewBinding {
  /**
   * This is the inflated root; getRoot returns it, and containerView refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * The d group has eleven views: its container, color container and View, enabled check box,
   * title and title container, values row, width container and image, plus dLabel and the dValue
   * EditText.
   */
  @NonNull
  public final RelativeLayout dContainer;

  @NonNull
  public final RelativeLayout dIndicatorColorContainer;

  /**
   * It is declared as plain View, so only View methods are available without a cast, and bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View dIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox dIndicatorEnabledCheckBox;

  @NonNull
  public final TextView dIndicatorTitle;

  @NonNull
  public final RelativeLayout dIndicatorTitleContainer;

  @NonNull
  public final LinearLayout dIndicatorValuesView;

  @NonNull
  public final RelativeLayout dIndicatorWidthContainer;

  @NonNull
  public final ImageView dIndicatorWidthImage;

  @NonNull
  public final TextView dLabel;

  @NonNull
  public final EditText dValue;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final RelativeLayout indicatorsGenericValuesView;

  @NonNull
  public final RelativeLayout indicatorsView;

  /**
   * The j group has the same eight indicator views as d and k, but no container, label or value
   * EditText.
   */
  @NonNull
  public final RelativeLayout jIndicatorColorContainer;

  @NonNull
  public final View jIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox jIndicatorEnabledCheckBox;

  @NonNull
  public final TextView jIndicatorTitle;

  @NonNull
  public final RelativeLayout jIndicatorTitleContainer;

  @NonNull
  public final LinearLayout jIndicatorValuesView;

  @NonNull
  public final RelativeLayout jIndicatorWidthContainer;

  @NonNull
  public final ImageView jIndicatorWidthImage;

  /**
   * kContainer through kValue mirror the d group field for field.
   */
  @NonNull
  public final RelativeLayout kContainer;

  @NonNull
  public final RelativeLayout kIndicatorColorContainer;

  @NonNull
  public final View kIndicatorColorView;

  @NonNull
  public final AppCompatCheckBox kIndicatorEnabledCheckBox;

  @NonNull
  public final TextView kIndicatorTitle;

  @NonNull
  public final RelativeLayout kIndicatorTitleContainer;

  @NonNull
  public final LinearLayout kIndicatorValuesView;

  @NonNull
  public final RelativeLayout kIndicatorWidthContainer;

  @NonNull
  public final ImageView kIndicatorWidthImage;

  @NonNull
  public final TextView kLabel;

  @NonNull
  public final EditText kValue;

  /**
   * The length setting has its own container, label and EditText, apart from the three lettered
   * groups.
   */
  @NonNull
  public final RelativeLayout lengthContainer;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final EditText lengthValue;

  @NonNull
  public final LinearLayout propertiesTitlesView;

  @NonNull
  public final TextView widthLabel;

  /**
   * This constructor is private, so bind is its only caller. Many parameters share a type, so the
   * argument order in bind's return must match this list, or fields would be swapped without a
   * compile error.
   */
  private ConfigureIndicatorKdjViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorLabel, @NonNull RelativeLayout containerView,
      @NonNull RelativeLayout dContainer,
      @NonNull RelativeLayout dIndicatorColorContainer, @NonNull View dIndicatorColorView,
      @NonNull AppCompatCheckBox dIndicatorEnabledCheckBox, @NonNull TextView dIndicatorTitle,
      @NonNull RelativeLayout dIndicatorTitleContainer,
      @NonNull LinearLayout dIndicatorValuesView,
      @NonNull RelativeLayout dIndicatorWidthContainer, @NonNull ImageView dIndicatorWidthImage,
      @NonNull TextView dLabel, @NonNull EditText dValue, @NonNull TextView enabledLabel,
      @NonNull RelativeLayout indicatorsGenericValuesView,
      @NonNull RelativeLayout indicatorsView,
      @NonNull RelativeLayout jIndicatorColorContainer, @NonNull View jIndicatorColorView,
      @NonNull AppCompatCheckBox jIndicatorEnabledCheckBox, @NonNull TextView jIndicatorTitle,
      @NonNull RelativeLayout jIndicatorTitleContainer,
      @NonNull LinearLayout jIndicatorValuesView,
      @NonNull RelativeLayout jIndicatorWidthContainer, @NonNull ImageView jIndicatorWidthImage,
      @NonNull RelativeLayout kContainer,
      @NonNull RelativeLayout kIndicatorColorContainer, @NonNull View kIndicatorColorView,
      @NonNull AppCompatCheckBox kIndicatorEnabledCheckBox, @NonNull TextView kIndicatorTitle,
      @NonNull RelativeLayout kIndicatorTitleContainer,
      @NonNull LinearLayout kIndicatorValuesView,
      @NonNull RelativeLayout kIndicatorWidthContainer, @NonNull ImageView kIndicatorWidthImage,
      @NonNull TextView kLabel, @NonNull EditText kValue,
      @NonNull RelativeLayout lengthContainer, @NonNull TextView lengthLabel,
      @NonNull EditText lengthValue, @NonNull LinearLayout propertiesTitlesView,
      @NonNull TextView widthLabel) {
    this.rootView = rootView;
    this.colorLabel = colorLabel;
    this.containerView = containerView;
    this.dContainer = dContainer;
    this.dIndicatorColorContainer = dIndicatorColorContainer;
    this.dIndicatorColorView = dIndicatorColorView;
    this.dIndicatorEnabledCheckBox = dIndicatorEnabledCheckBox;
    this.dIndicatorTitle = dIndicatorTitle;
    this.dIndicatorTitleContainer = dIndicatorTitleContainer;
    this.dIndicatorValuesView = dIndicatorValuesView;
    this.dIndicatorWidthContainer = dIndicatorWidthContainer;
    this.dIndicatorWidthImage = dIndicatorWidthImage;
    this.dLabel = dLabel;
    this.dValue = dValue;
    this.enabledLabel = enabledLabel;
    this.indicatorsGenericValuesView = indicatorsGenericValuesView;
    this.indicatorsView = indicatorsView;
    this.jIndicatorColorContainer = jIndicatorColorContainer;
    this.jIndicatorColorView = jIndicatorColorView;
    this.jIndicatorEnabledCheckBox = jIndicatorEnabledCheckBox;
    this.jIndicatorTitle = jIndicatorTitle;
    this.jIndicatorTitleContainer = jIndicatorTitleContainer;
    this.jIndicatorValuesView = jIndicatorValuesView;
    this.jIndicatorWidthContainer = jIndicatorWidthContainer;
    this.jIndicatorWidthImage = jIndicatorWidthImage;
    this.kContainer = kContainer;
    this.kIndicatorColorContainer = kIndicatorColorContainer;
    this.kIndicatorColorView = kIndicatorColorView;
    this.kIndicatorEnabledCheckBox = kIndicatorEnabledCheckBox;
    this.kIndicatorTitle = kIndicatorTitle;
    this.kIndicatorTitleContainer = kIndicatorTitleContainer;
    this.kIndicatorValuesView = kIndicatorValuesView;
    this.kIndicatorWidthContainer = kIndicatorWidthContainer;
    this.kIndicatorWidthImage = kIndicatorWidthImage;
    this.kLabel = kLabel;
    this.kValue = kValue;
    this.lengthContainer = lengthContainer;
    this.lengthLabel = lengthLabel;
    this.lengthValue = lengthValue;
    this.propertiesTitlesView = propertiesTitlesView;
    this.widthLabel = widthLabel;
  }

  /**
   * This returns the same RelativeLayout that containerView holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ConfigureIndicatorKdjViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureIndicatorKdjViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is done below so
    // attachToParent alone decides it; a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.configure_indicator_kdj_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Each findChildViewById call takes its type from the local variable it is assigned to, so a
   * view of the wrong class under an id throws ClassCastException instead of reaching the
   * missing-view path.
   */
  @NonNull
  public static ConfigureIndicatorKdjViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // A failed lookup breaks past the return and leaves id set to the id that failed. The label
    // shares its name with the later String local, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // The root itself serves as containerView; if it is not a RelativeLayout this cast throws,
      // but only after colorLabel has been found.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // Lookups follow alphabetical field order, so when several views are missing the message
      // names the first in this sequence, for example dContainer before kLabel.
      id = R.id.dContainer;
      RelativeLayout dContainer = ViewBindings.findChildViewById(rootView, id);
      if (dContainer == null) {
        break missingId;
      }

      id = R.id.dIndicatorColorContainer;
      RelativeLayout dIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorColorContainer == null) {
        break missingId;
      }

      // It is looked up as plain View to match its field, the same pattern used for
      // jIndicatorColorView and kIndicatorColorView.
      id = R.id.dIndicatorColorView;
      View dIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.dIndicatorEnabledCheckBox;
      AppCompatCheckBox dIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.dIndicatorTitle;
      TextView dIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.dIndicatorTitleContainer;
      RelativeLayout dIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.dIndicatorValuesView;
      LinearLayout dIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.dIndicatorWidthContainer;
      RelativeLayout dIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.dIndicatorWidthImage;
      ImageView dIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (dIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.dLabel;
      TextView dLabel = ViewBindings.findChildViewById(rootView, id);
      if (dLabel == null) {
        break missingId;
      }

      id = R.id.dValue;
      EditText dValue = ViewBindings.findChildViewById(rootView, id);
      if (dValue == null) {
        break missingId;
      }

      id = R.id.enabledLabel;
      TextView enabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (enabledLabel == null) {
        break missingId;
      }

      // These two containers are required like any other child, even though every other lookup
      // starts from rootView and not from them.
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

      // The j sequence starts at jIndicatorColorContainer because the j group has no container of
      // its own to look up.
      id = R.id.jIndicatorColorContainer;
      RelativeLayout jIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.jIndicatorColorView;
      View jIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.jIndicatorEnabledCheckBox;
      AppCompatCheckBox jIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.jIndicatorTitle;
      TextView jIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.jIndicatorTitleContainer;
      RelativeLayout jIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.jIndicatorValuesView;
      LinearLayout jIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.jIndicatorWidthContainer;
      RelativeLayout jIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.jIndicatorWidthImage;
      ImageView jIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (jIndicatorWidthImage == null) {
        break missingId;
      }

      // The k lookups repeat the d sequence id for id, from kContainer through kValue.
      id = R.id.kContainer;
      RelativeLayout kContainer = ViewBindings.findChildViewById(rootView, id);
      if (kContainer == null) {
        break missingId;
      }

      id = R.id.kIndicatorColorContainer;
      RelativeLayout kIndicatorColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorColorContainer == null) {
        break missingId;
      }

      id = R.id.kIndicatorColorView;
      View kIndicatorColorView = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorColorView == null) {
        break missingId;
      }

      id = R.id.kIndicatorEnabledCheckBox;
      AppCompatCheckBox kIndicatorEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.kIndicatorTitle;
      TextView kIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.kIndicatorTitleContainer;
      RelativeLayout kIndicatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorTitleContainer == null) {
        break missingId;
      }

      id = R.id.kIndicatorValuesView;
      LinearLayout kIndicatorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorValuesView == null) {
        break missingId;
      }

      id = R.id.kIndicatorWidthContainer;
      RelativeLayout kIndicatorWidthContainer = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorWidthContainer == null) {
        break missingId;
      }

      id = R.id.kIndicatorWidthImage;
      ImageView kIndicatorWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (kIndicatorWidthImage == null) {
        break missingId;
      }

      id = R.id.kLabel;
      TextView kLabel = ViewBindings.findChildViewById(rootView, id);
      if (kLabel == null) {
        break missingId;
      }

      id = R.id.kValue;
      EditText kValue = ViewBindings.findChildViewById(rootView, id);
      if (kValue == null) {
        break missingId;
      }

      // The length views are resolved after all the indicator groups; lengthValue is an EditText
      // like dValue and kValue.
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

      id = R.id.propertiesTitlesView;
      LinearLayout propertiesTitlesView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitlesView == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means all 39 lookups returned non-null
      // views.
      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; the second cast of rootView
      // cannot fail, because the earlier cast already succeeded.
      return new ConfigureIndicatorKdjViewBinding((RelativeLayout) rootView, colorLabel,
          containerView, dContainer, dIndicatorColorContainer, dIndicatorColorView,
          dIndicatorEnabledCheckBox, dIndicatorTitle, dIndicatorTitleContainer,
          dIndicatorValuesView, dIndicatorWidthContainer, dIndicatorWidthImage, dLabel, dValue,
          enabledLabel, indicatorsGenericValuesView, indicatorsView, jIndicatorColorContainer,
          jIndicatorColorView, jIndicatorEnabledCheckBox, jIndicatorTitle, jIndicatorTitleContainer,
          jIndicatorValuesView, jIndicatorWidthContainer, jIndicatorWidthImage, kContainer,
          kIndicatorColorContainer, kIndicatorColorView, kIndicatorEnabledCheckBox, kIndicatorTitle,
          kIndicatorTitleContainer, kIndicatorValuesView, kIndicatorWidthContainer,
          kIndicatorWidthImage, kLabel, kValue, lengthContainer, lengthLabel, lengthValue,
          propertiesTitlesView, widthLabel);
    }
    // The stored id is turned into a package:type/entry name, so a missing kLabel gives a message
    // ending in ":id/kLabel".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers must catch that type to handle a
    // missing view, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
