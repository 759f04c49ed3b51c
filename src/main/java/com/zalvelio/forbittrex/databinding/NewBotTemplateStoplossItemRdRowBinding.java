/*
 * Wraps the new_bot_template_stoploss_item_rd_row layout in an object with one final field for
 * each of its 17 required child views. A caller inflates through one of the inflate overloads, or
 * passes an existing view to bind. bind looks up the IDs one after another and passes the results
 * to the private constructor. The first ID that cannot be found ends the lookup with a
 * NullPointerException carrying that ID's resource name. No state is kept besides the view
 * references, and nothing changes after construction.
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
 * Has the same structure as the sell-row binding, but with the multiplier and values views and no
 * price-offset views. Each field still maps one-to-one onto a layout ID.
 */
public final class NewBotTemplateStoplossItemRdRowBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which is typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout opDynPricesView;

  @NonNull
  public final TextView opDynTriggerLabel;

  @NonNull
  public final TextView opMultLabel;

  @NonNull
  public final EditText opMultValue;

  @NonNull
  public final RelativeLayout opMultView;

  @NonNull
  public final TextView opTitleLabel;

  @NonNull
  public final AppCompatTextView opTitleLabel2;

  /**
   * A third title label, also typed as AppCompatTextView. The layout must declare this class for
   * opTitleLabel3, or the typed lookup fails.
   */
  @NonNull
  public final AppCompatTextView opTitleLabel3;

  @NonNull
  public final RelativeLayout opTriggerOffsetContainer;

  @NonNull
  public final EditText opTriggerOffsetValue;

  @NonNull
  public final TextView opTriggerSign;

  /**
   * Uses the project's spinner class. A layout element of a different class under this ID would
   * fail the typed lookup in bind.
   */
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

  /**
   * Read from the snake_case layout ID step_title_view, not from an ID that matches the field
   * name.
   */
  @NonNull
  public final RelativeLayout stepTitleView;

  /**
   * Reachable only through bind, so no instance exists until all 17 children have been found.
   */
  private NewBotTemplateStoplossItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout opDynPricesView, @NonNull TextView opDynTriggerLabel,
      @NonNull TextView opMultLabel, @NonNull EditText opMultValue,
      @NonNull RelativeLayout opMultView, @NonNull TextView opTitleLabel,
      @NonNull AppCompatTextView opTitleLabel2, @NonNull AppCompatTextView opTitleLabel3,
      @NonNull RelativeLayout opTriggerOffsetContainer, @NonNull EditText opTriggerOffsetValue,
      @NonNull TextView opTriggerSign, @NonNull CustomSelectableSpinner opTriggerSignSpinner,
      @NonNull TextView opType, @NonNull RelativeLayout opValuesView,
      @NonNull RelativeLayout opView, @NonNull ImageView removeOpButton,
      @NonNull RelativeLayout stepTitleView) {
    this.rootView = rootView;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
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

  /**
   * Passes a null parent and false, so the inflated root gets no parent-specific LayoutParams. It
   * is not added anywhere.
   */
  @NonNull
  public static NewBotTemplateStoplossItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBotTemplateStoplossItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, when given, is used only to create
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.new_bot_template_stoploss_item_rd_row, parent, false);
    // Calls addView on parent without a null check, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout whose subtree contains these IDs. This lets an adapter rebind a row
   * view it inflated earlier.
   */
  @NonNull
  public static NewBotTemplateStoplossItemRdRowBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup below breaks here and lands on the throw, so the constructor is reached
    // only when all 17 lookups succeed.
    missingId: {
      // The lookup order fixes which ID is reported. With opMultView and opView both absent, the
      // error names opMultView, because it is checked first.
      id = R.id.opDynPricesView;
      RelativeLayout opDynPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opDynPricesView == null) {
        break missingId;
      }

      id = R.id.opDynTriggerLabel;
      TextView opDynTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (opDynTriggerLabel == null) {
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

      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout can still fail with ClassCastException after all the
      // children have been found.
      return new NewBotTemplateStoplossItemRdRowBinding((RelativeLayout) rootView, opDynPricesView,
          opDynTriggerLabel, opMultLabel, opMultValue, opMultView, opTitleLabel, opTitleLabel2,
          opTitleLabel3, opTriggerOffsetContainer, opTriggerOffsetValue, opTriggerSign,
          opTriggerSignSpinner, opType, opValuesView, opView, removeOpButton, stepTitleView);
    }
    // Resolves the ID kept in id, for example to com.zalvelio.forbittrex:id/opView. That name is
    // appended to the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
