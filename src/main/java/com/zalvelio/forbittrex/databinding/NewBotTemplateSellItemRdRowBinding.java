/*
 * Gives typed access to the 21 child views of the new_bot_template_sell_item_rd_row layout, so
 * callers do not have to look each one up themselves. Both inflate overloads end in bind. bind
 * looks up every required ID in a fixed order and builds the binding only when all of them are
 * found. If any lookup misses, bind throws a NullPointerException that names the missing resource.
 * The instance holds nothing but final references taken at bind time, so it stays valid only as
 * long as that view tree does.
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
 * Immutable holder. Every public field is assigned once in the private constructor, and bind
 * passes only non-null values, so callers can use any field without a null check.
 */
public final class NewBotTemplateSellItemRdRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Typed as the project's own spinner class, so the layout element for opPriceSignSpinner must be
   * that class or a subclass. A plain Spinner there would fail the typed lookup in bind.
   */
  @NonNull
  public final CustomSelectableSpinner opPriceSignSpinner;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * Declared as AppCompatTextView, unlike the TextView used for opTitleLabel, so the layout must
   * supply that class for this ID.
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

  /**
   * Bound from the layout ID step_title_view. The field is renamed to camel case, so a search for
   * stepTitleView will not find the layout entry.
   */
  @NonNull
  public final RelativeLayout stepTitleView;

  /**
   * Private, so the static bind method is the one entry point, and it runs every lookup before any
   * instance can exist.
   */
  private NewBotTemplateSellItemRdRowBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the same RelativeLayout that was passed to bind. It is the view to add to a hierarchy
   * or return from an adapter.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are not turned into LayoutParams. The
   * caller must supply them when it adds the root later.
   */
  @NonNull
  public static NewBotTemplateSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBotTemplateSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for it. Attaching is left
    // as false here and done by hand on the next lines.
    View root = inflater.inflate(R.layout.new_bot_template_sell_item_rd_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing ID throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static NewBotTemplateSellItemRdRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message.
    int id;
    // Each check that comes up null breaks out of this block and skips the constructor, which
    // jumps straight to the throw at the end.
    missingId: {
      // Lookups run in this order and stop at the first miss. If two IDs are missing, only the
      // earlier one is reported.
      id = R.id.comparatorSignSpinner;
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

      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when every child is
      // present but the root is another kind of view.
      return new NewBotTemplateSellItemRdRowBinding((RelativeLayout) rootView,
          comparatorSignSpinner, opContainer, opDynPriceContainerView, opDynPriceLabel,
          opDynPriceLimitLabel, opDynPriceView, opDynTriggerLabel, opDynTriggerView,
          opPriceOffsetContainer, opPriceOffsetValue, opPriceSign, opPriceSignSpinner,
          opTitleLabel, opTitleLabel2, opTriggerOffsetContainer, opTriggerOffsetValue,
          opTriggerSign, opTriggerSignSpinner, opType, removeOpButton, stepTitleView);
    }
    // Converts the numeric ID into its full resource name. For example, a missing opType yields
    // com.zalvelio.forbittrex:id/opType.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, for example Missing required view
    // with ID: com.zalvelio.forbittrex:id/opType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
