/*
 * Gathers the child views of the layout new_bot_template_trailing_buy_item_rd_row into one object
 * with a typed field for each, so callers can reach them without repeated id lookups. Callers get
 * an instance either from inflate, which builds a fresh view tree from that layout, or from bind,
 * which wraps a tree that already exists. Both paths end in bind, which is the only caller of the
 * private constructor. bind looks up 28 ids in a fixed order and either returns a binding with
 * every field set, or throws an exception naming the first id it could not find. All fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ViewBinding, so getRoot hands out the top of the tree. Each of the 28 public fields
 * is a descendant view found by id, and none of them is ever null once an instance exists.
 */
public final class NewBotTemplateTrailingBuyItemRdRowBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as RelativeLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is declared as a plain Spinner, while the two offset spinners below use
   * CustomSelectableSpinner. Each field type must match the class the layout actually inflates for
   * that id, or bind fails with a cast error.
   */
  @NonNull
  public final Spinner earlyOrdersSpinner;

  @NonNull
  public final RelativeLayout earlyOrdersView;

  @NonNull
  public final RelativeLayout opContainer;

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
  public final RelativeLayout opPriceOffsetContainer;

  @NonNull
  public final RelativeLayout opStopOffsetContainerView;

  @NonNull
  public final TextView opStopOffsetLabel;

  @NonNull
  public final TextView opStopOffsetSign;

  /**
   * Typed as the CustomSelectableSpinner subclass, so callers get that type directly without
   * casting.
   */
  @NonNull
  public final CustomSelectableSpinner opStopOffsetSpinner;

  @NonNull
  public final EditText opStopOffsetValue;

  @NonNull
  public final RelativeLayout opStopOffsetView;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * opTitleLabel2 and opTitleLabel3 are AppCompatTextView, unlike opTitleLabel. Code that treats
   * all three alike can use the TextView supertype.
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
  public final LinearLayout opView;

  @NonNull
  public final ImageView removeOpButton;

  @NonNull
  public final RelativeLayout stepTitleView;

  private NewBotTemplateTrailingBuyItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner earlyOrdersSpinner, @NonNull RelativeLayout earlyOrdersView,
      @NonNull RelativeLayout opContainer, @NonNull RelativeLayout opDynPricesView,
      @NonNull TextView opDynTriggerLabel, @NonNull RelativeLayout opDynTriggerView,
      @NonNull TextView opMultLabel, @NonNull EditText opMultValue,
      @NonNull RelativeLayout opMultView, @NonNull RelativeLayout opPriceOffsetContainer,
      @NonNull RelativeLayout opStopOffsetContainerView, @NonNull TextView opStopOffsetLabel,
      @NonNull TextView opStopOffsetSign, @NonNull CustomSelectableSpinner opStopOffsetSpinner,
      @NonNull EditText opStopOffsetValue, @NonNull RelativeLayout opStopOffsetView,
      @NonNull TextView opTitleLabel, @NonNull AppCompatTextView opTitleLabel2,
      @NonNull AppCompatTextView opTitleLabel3, @NonNull RelativeLayout opTriggerOffsetContainer,
      @NonNull EditText opTriggerOffsetValue, @NonNull TextView opTriggerSign,
      @NonNull CustomSelectableSpinner opTriggerSignSpinner, @NonNull TextView opType,
      @NonNull RelativeLayout opValuesView, @NonNull LinearLayout opView,
      @NonNull ImageView removeOpButton, @NonNull RelativeLayout stepTitleView) {
    // Plain stores with no checks of their own. The non-null guarantee comes from bind and not
    // from this constructor.
    this.rootView = rootView;
    this.earlyOrdersSpinner = earlyOrdersSpinner;
    this.earlyOrdersView = earlyOrdersView;
    this.opContainer = opContainer;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opMultLabel = opMultLabel;
    this.opMultValue = opMultValue;
    this.opMultView = opMultView;
    this.opPriceOffsetContainer = opPriceOffsetContainer;
    this.opStopOffsetContainerView = opStopOffsetContainerView;
    this.opStopOffsetLabel = opStopOffsetLabel;
    this.opStopOffsetSign = opStopOffsetSign;
    this.opStopOffsetSpinner = opStopOffsetSpinner;
    this.opStopOffsetValue = opStopOffsetValue;
    this.opStopOffsetView = opStopOffsetView;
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
    // Returns the same view object that was given to bind, after the cast, not a copy.
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's layout_* attributes are then not resolved against
   * any parent, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static NewBotTemplateTrailingBuyItemRdRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBotTemplateTrailingBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view. The parent, when given, still supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.new_bot_template_trailing_buy_item_rd_row, parent, false);
    // Attaching happens here as a separate step, after inflation, so the root is added to the
    // parent only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so both inflate paths share the same lookup and the same failure
    // behaviour.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout and must have a view for each of the 28 ids
   * below it. findChildViewById searches the children of rootView and their descendants, so an id
   * set on rootView itself is not matched.
   */
  @NonNull
  public static NewBotTemplateTrailingBuyItemRdRowBinding bind(@NonNull View rootView) {
    // The current id is kept so the error can name the first missing view.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks out past the return and lands
    // on the throw, with id still holding the id that failed. For example, if opMultValue is
    // absent, the first seven lookups succeed, id becomes R.id.opMultValue, the lookup returns
    // null, and the error message names opMultValue.
    missingId: {
      id = R.id.earlyOrdersSpinner;
      // findChildViewById is generic and casts its result to the declared type. A view of another
      // class under this id throws ClassCastException here, before the missing-view error is ever
      // reached.
      Spinner earlyOrdersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (earlyOrdersSpinner == null) {
        break missingId;
      }

      id = R.id.earlyOrdersView;
      RelativeLayout earlyOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (earlyOrdersView == null) {
        break missingId;
      }

      id = R.id.opContainer;
      RelativeLayout opContainer = ViewBindings.findChildViewById(rootView, id);
      if (opContainer == null) {
        break missingId;
      }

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

      id = R.id.opPriceOffsetContainer;
      RelativeLayout opPriceOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (opPriceOffsetContainer == null) {
        break missingId;
      }

      id = R.id.opStopOffsetContainerView;
      RelativeLayout opStopOffsetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetContainerView == null) {
        break missingId;
      }

      id = R.id.opStopOffsetLabel;
      TextView opStopOffsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetLabel == null) {
        break missingId;
      }

      id = R.id.opStopOffsetSign;
      TextView opStopOffsetSign = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetSign == null) {
        break missingId;
      }

      id = R.id.opStopOffsetSpinner;
      CustomSelectableSpinner opStopOffsetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetSpinner == null) {
        break missingId;
      }

      id = R.id.opStopOffsetValue;
      EditText opStopOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetValue == null) {
        break missingId;
      }

      id = R.id.opStopOffsetView;
      RelativeLayout opStopOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (opStopOffsetView == null) {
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
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      // The lookup uses the resource id step_title_view, while the field is named stepTitleView.
      // Renaming the id in the layout means changing this line, not the field.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root is cast only at this point,
      // so a root that is not a RelativeLayout but does contain every id fails with
      // ClassCastException and not with the missing-view message.
      return new NewBotTemplateTrailingBuyItemRdRowBinding((RelativeLayout) rootView,
          earlyOrdersSpinner, earlyOrdersView, opContainer, opDynPricesView, opDynTriggerLabel,
          opDynTriggerView, opMultLabel, opMultValue, opMultView, opPriceOffsetContainer,
          opStopOffsetContainerView, opStopOffsetLabel, opStopOffsetSign, opStopOffsetSpinner,
          opStopOffsetValue, opStopOffsetView, opTitleLabel, opTitleLabel2, opTitleLabel3,
          opTriggerOffsetContainer, opTriggerOffsetValue, opTriggerSign, opTriggerSignSpinner,
          opType, opValuesView, opView, removeOpButton, stepTitleView);
    }
    // getResourceName returns the full package:type/entry form of the id. The message therefore
    // names the exact resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view surfaces as this NullPointerException, so callers of
    // both inflate and bind see the failure at creation time instead of later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
