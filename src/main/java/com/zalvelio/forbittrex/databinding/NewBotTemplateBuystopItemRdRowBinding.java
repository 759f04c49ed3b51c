/*
 * Binds the row layout R.layout.new_bot_template_buystop_item_rd_row, rooted at a RelativeLayout,
 * to eighteen typed child-view fields. The two inflate overloads create the tree and pass its root
 * to bind. bind resolves the eighteen ids one by one in a fixed order and reaches the private
 * constructor only when all are found. A missing id ends binding with a NullPointerException
 * carrying that id's resource name, so no instance ever has an unset field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Each instance is tied to one inflated row; its fields are final and never reassigned.
 */
public final class NewBotTemplateBuystopItemRdRowBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind; getRoot hands it back so the caller can place or read the
   * row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout opDynPricesView;

  @NonNull
  public final TextView opDynTriggerLabel;

  @NonNull
  public final RelativeLayout opDynTriggerView;

  @NonNull
  public final TextView opMultLabel;

  @NonNull
  public final EditText opMultValue;

  @NonNull
  public final RelativeLayout opMultView;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * opTitleLabel2 and opTitleLabel3 are typed AppCompatTextView and opTitleLabel plain TextView;
   * if the layout changes a view's class, the field type here must follow or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView opTitleLabel2;

  @NonNull
  public final AppCompatTextView opTitleLabel3;

  @NonNull
  public final RelativeLayout opTriggerOffsetContainer;

  @NonNull
  public final EditText opTriggerOffsetValue;

  @NonNull
  public final TextView opTriggerSign;

  @NonNull
  public final CustomSelectableSpinner opTriggerSignSpinner;

  @NonNull
  public final TextView opType;

  @NonNull
  public final RelativeLayout opValuesView;

  @NonNull
  public final RelativeLayout opView;

  @NonNull
  public final ImageView removeOpButton;

  @NonNull
  public final RelativeLayout stepTitleView;

  /**
   * Reached only from bind once each lookup is non-null; argument order must match the call there,
   * since several parameters share a type and a swap would still compile.
   */
  private NewBotTemplateBuystopItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout opDynPricesView, @NonNull TextView opDynTriggerLabel,
      @NonNull RelativeLayout opDynTriggerView, @NonNull TextView opMultLabel,
      @NonNull EditText opMultValue, @NonNull RelativeLayout opMultView,
      @NonNull TextView opTitleLabel, @NonNull AppCompatTextView opTitleLabel2,
      @NonNull AppCompatTextView opTitleLabel3, @NonNull RelativeLayout opTriggerOffsetContainer,
      @NonNull EditText opTriggerOffsetValue, @NonNull TextView opTriggerSign,
      @NonNull CustomSelectableSpinner opTriggerSignSpinner, @NonNull TextView opType,
      @NonNull RelativeLayout opValuesView, @NonNull RelativeLayout opView,
      @NonNull ImageView removeOpButton, @NonNull RelativeLayout stepTitleView) {
    this.rootView = rootView;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opMultLabel = opMultLabel;
    this.opMultValue = opMultValue;
    this.opMultView = opMultView;
    this.opTitleLabel = opTitleLabel;
    this.opTitleLabel2 = opTitleLabel2;
    this.opTitleLabel3 = opTitleLabel3;
    this.opTriggerOffsetContainer = opTriggerOffsetContainer;
    this.opTriggerOffsetValue = opTriggerOffsetValue;
    this.opTriggerSign = opTriggerSign;
    this.opTriggerSignSpinner = opTriggerSignSpinner;
    this.opType = opType;
    this.opValuesView = opValuesView;
    this.opView = opView;
    this.removeOpButton = removeOpButton;
    this.stepTitleView = stepTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBotTemplateBuystopItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params; callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBotTemplateBuystopItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row root instead of parent, while parent still supplies
    // layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.new_bot_template_buystop_item_rd_row, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBotTemplateBuystopItemRdRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block whose breaks jump past the return to the throw, with id holding the id last
    // tried. For instance, with opMultValue absent, id is R.id.opMultValue after the fifth lookup
    // and the thirteen later ids are never looked up.
    missingId: {
      id = R.id.opDynPricesView;
      // null means no view with this id was found; a view of another class with this id passes the
      // call and fails on the assignment with ClassCastException instead.
      RelativeLayout opDynPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opDynPricesView == null) {
        break missingId;
      }

      id = R.id.opDynTriggerLabel;
      TextView opDynTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (opDynTriggerLabel == null) {
        break missingId;
      }

      id = R.id.opDynTriggerView;
      RelativeLayout opDynTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (opDynTriggerView == null) {
        break missingId;
      }

      id = R.id.opMultLabel;
      TextView opMultLabel = ViewBindings.findChildViewById(rootView, id);
      if (opMultLabel == null) {
        break missingId;
      }

      id = R.id.opMultValue;
      EditText opMultValue = ViewBindings.findChildViewById(rootView, id);
      if (opMultValue == null) {
        break missingId;
      }

      id = R.id.opMultView;
      RelativeLayout opMultView = ViewBindings.findChildViewById(rootView, id);
      if (opMultView == null) {
        break missingId;
      }

      id = R.id.opTitleLabel;
      TextView opTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel == null) {
        break missingId;
      }

      id = R.id.opTitleLabel2;
      AppCompatTextView opTitleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel2 == null) {
        break missingId;
      }

      id = R.id.opTitleLabel3;
      AppCompatTextView opTitleLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel3 == null) {
        break missingId;
      }

      id = R.id.opTriggerOffsetContainer;
      RelativeLayout opTriggerOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerOffsetContainer == null) {
        break missingId;
      }

      id = R.id.opTriggerOffsetValue;
      EditText opTriggerOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerOffsetValue == null) {
        break missingId;
      }

      id = R.id.opTriggerSign;
      TextView opTriggerSign = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerSign == null) {
        break missingId;
      }

      id = R.id.opTriggerSignSpinner;
      CustomSelectableSpinner opTriggerSignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerSignSpinner == null) {
        break missingId;
      }

      id = R.id.opType;
      TextView opType = ViewBindings.findChildViewById(rootView, id);
      if (opType == null) {
        break missingId;
      }

      id = R.id.opValuesView;
      RelativeLayout opValuesView = ViewBindings.findChildViewById(rootView, id);
      if (opValuesView == null) {
        break missingId;
      }

      id = R.id.opView;
      RelativeLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      // Looks up R.id.step_title_view, whose snake-case name differs from the field stepTitleView;
      // keep this id in step with the layout.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than the missing-view message.
      return new NewBotTemplateBuystopItemRdRowBinding((RelativeLayout) rootView, opDynPricesView,
          opDynTriggerLabel, opDynTriggerView, opMultLabel, opMultValue, opMultView, opTitleLabel,
          opTitleLabel2, opTitleLabel3, opTriggerOffsetContainer, opTriggerOffsetValue,
          opTriggerSign, opTriggerSignSpinner, opType, opValuesView, opView, removeOpButton,
          stepTitleView);
    }
    // getResourceName yields the full package:id/name string for the failing id, for example one
    // ending in id/opMultValue.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, and reports only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
