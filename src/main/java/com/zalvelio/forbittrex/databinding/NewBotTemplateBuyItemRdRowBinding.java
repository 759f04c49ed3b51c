/*
 * Binds one row layout, R.layout.new_bot_template_buy_item_rd_row, whose root is a RelativeLayout,
 * to typed references for twenty-one of its child views. Both inflate methods build the view tree
 * and hand its root to bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only once all are found, so every instance holds all twenty-one views. If a lookup
 * fails, bind throws instead of returning a partial binding, and the message names the first id
 * not found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Fields are public and final and are assigned only in the private constructor, so a binding's
 * view references never change after bind returns.
 */
public final class NewBotTemplateBuyItemRdRowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and it is the view a
   * caller adds to a container when inflate was called without attaching.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain Spinner, while the two sign spinners below are CustomSelectableSpinner; each declared
   * type has to match the class of the view with that id in the layout, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Spinner comparatorSignSpinner;

  @NonNull
  public final RelativeLayout opContainer;

  @NonNull
  public final RelativeLayout opDynPriceContainerView;

  @NonNull
  public final TextView opDynPriceLabel;

  @NonNull
  public final TextView opDynPriceLimitLabel;

  @NonNull
  public final RelativeLayout opDynPriceView;

  @NonNull
  public final TextView opDynTriggerLabel;

  @NonNull
  public final RelativeLayout opDynTriggerView;

  @NonNull
  public final RelativeLayout opPriceOffsetContainer;

  @NonNull
  public final EditText opPriceOffsetValue;

  @NonNull
  public final TextView opPriceSign;

  @NonNull
  public final CustomSelectableSpinner opPriceSignSpinner;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * Declared as AppCompatTextView, unlike opTitleLabel, so the view with id opTitleLabel2 must be
   * an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView opTitleLabel2;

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
  public final ImageView removeOpButton;

  @NonNull
  public final RelativeLayout stepTitleView;

  private NewBotTemplateBuyItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner comparatorSignSpinner, @NonNull RelativeLayout opContainer,
      @NonNull RelativeLayout opDynPriceContainerView, @NonNull TextView opDynPriceLabel,
      @NonNull TextView opDynPriceLimitLabel, @NonNull RelativeLayout opDynPriceView,
      @NonNull TextView opDynTriggerLabel, @NonNull RelativeLayout opDynTriggerView,
      @NonNull RelativeLayout opPriceOffsetContainer, @NonNull EditText opPriceOffsetValue,
      @NonNull TextView opPriceSign, @NonNull CustomSelectableSpinner opPriceSignSpinner,
      @NonNull TextView opTitleLabel, @NonNull AppCompatTextView opTitleLabel2,
      @NonNull RelativeLayout opTriggerOffsetContainer, @NonNull EditText opTriggerOffsetValue,
      @NonNull TextView opTriggerSign, @NonNull CustomSelectableSpinner opTriggerSignSpinner,
      @NonNull TextView opType, @NonNull ImageView removeOpButton,
      @NonNull RelativeLayout stepTitleView) {
    this.rootView = rootView;
    this.comparatorSignSpinner = comparatorSignSpinner;
    this.opContainer = opContainer;
    this.opDynPriceContainerView = opDynPriceContainerView;
    this.opDynPriceLabel = opDynPriceLabel;
    this.opDynPriceLimitLabel = opDynPriceLimitLabel;
    this.opDynPriceView = opDynPriceView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opPriceOffsetContainer = opPriceOffsetContainer;
    this.opPriceOffsetValue = opPriceOffsetValue;
    this.opPriceSign = opPriceSign;
    this.opPriceSignSpinner = opPriceSignSpinner;
    this.opTitleLabel = opTitleLabel;
    this.opTitleLabel2 = opTitleLabel2;
    this.opTriggerOffsetContainer = opTriggerOffsetContainer;
    this.opTriggerOffsetValue = opTriggerOffsetValue;
    this.opTriggerSign = opTriggerSign;
    this.opTriggerSignSpinner = opTriggerSignSpinner;
    this.opType = opType;
    this.removeOpButton = removeOpButton;
    this.stepTitleView = stepTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBotTemplateBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is left detached and gets no layout params from a container; the
    // caller has to add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBotTemplateBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the row's
    // own root rather than parent; a non-null parent still supplies the root's layout params, and
    // addView attaches it next.
    View root = inflater.inflate(R.layout.new_bot_template_buy_item_rd_row, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBotTemplateBuyItemRdRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks here and skips the constructor, leaving id set to
    // the id that failed. Example: if every view through opDynPriceView is found but
    // opDynTriggerLabel is not, id is R.id.opDynTriggerLabel at the throw and the later ids are
    // never tried.
    missingId: {
      id = R.id.comparatorSignSpinner;
      // findChildViewById returns null when no view has the id; a view that has the id but another
      // class passes that call and fails at this assignment with ClassCastException, not the
      // missing-view exception below.
      Spinner comparatorSignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (comparatorSignSpinner == null) {
        break missingId;
      }

      id = R.id.opContainer;
      RelativeLayout opContainer = ViewBindings.findChildViewById(rootView, id);
      if (opContainer == null) {
        break missingId;
      }

      id = R.id.opDynPriceContainerView;
      RelativeLayout opDynPriceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opDynPriceContainerView == null) {
        break missingId;
      }

      id = R.id.opDynPriceLabel;
      TextView opDynPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (opDynPriceLabel == null) {
        break missingId;
      }

      id = R.id.opDynPriceLimitLabel;
      TextView opDynPriceLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (opDynPriceLimitLabel == null) {
        break missingId;
      }

      id = R.id.opDynPriceView;
      RelativeLayout opDynPriceView = ViewBindings.findChildViewById(rootView, id);
      if (opDynPriceView == null) {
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

      id = R.id.opPriceOffsetContainer;
      RelativeLayout opPriceOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (opPriceOffsetContainer == null) {
        break missingId;
      }

      id = R.id.opPriceOffsetValue;
      EditText opPriceOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (opPriceOffsetValue == null) {
        break missingId;
      }

      id = R.id.opPriceSign;
      TextView opPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (opPriceSign == null) {
        break missingId;
      }

      id = R.id.opPriceSignSpinner;
      CustomSelectableSpinner opPriceSignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opPriceSignSpinner == null) {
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

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      // The resource id is step_title_view while the field is stepTitleView; renaming the id in
      // the layout means changing this line to match.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one lookups succeed, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new NewBotTemplateBuyItemRdRowBinding((RelativeLayout) rootView, comparatorSignSpinner,
          opContainer, opDynPriceContainerView, opDynPriceLabel, opDynPriceLimitLabel,
          opDynPriceView, opDynTriggerLabel, opDynTriggerView, opPriceOffsetContainer,
          opPriceOffsetValue, opPriceSign, opPriceSignSpinner, opTitleLabel, opTitleLabel2,
          opTriggerOffsetContainer, opTriggerOffsetValue, opTriggerSign, opTriggerSignSpinner,
          opType, removeOpButton, stepTitleView);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // ends in, for example, id/opDynTriggerLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
