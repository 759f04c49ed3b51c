/*
 * Holds direct references to the views of one row layout so callers can reach them without
 * repeated lookups. Either inflate method builds the row from
 * R.layout.new_trading_bot_buystop_item_rd_row and hands it to bind. bind looks up each required
 * child by id in a fixed sequence and builds the holder only if every one is found. The first id
 * that cannot be found ends binding with a NullPointerException naming that id, so no holder ever
 * exists with a null field. Callers reach the layout root through getRoot and the children through
 * public final fields, which the private constructor sets once.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Implements the ViewBinding contract, so generic code can call getRoot on it like any other
 * binding. Instances come only from the static factories, because the constructor is private.
 */
public final class NewRenteNixBuystopItemRdRowBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. It is typed RelativeLayout because
   * bind casts the view it receives to that type before constructing the holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child field is non-null by construction: bind returns early through the error path
   * before the constructor runs if any lookup yields null.
   */
  @NonNull
  public final TextView changeDynButton;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final AppCompatCheckBox closeValue;

  @NonNull
  public final RelativeLayout closeView;

  /**
   * Declared as plain View, so only View methods are available without a cast, and any view type
   * under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View disableOpView;

  @NonNull
  public final ImageView leverageArrow;

  @NonNull
  public final RelativeLayout leverageContainer;

  @NonNull
  public final TextView leverageLabel;

  /**
   * Typed as the app's CustomSelectableSpinner rather than a framework class, so the layout must
   * place a view of that class (or a subclass) under this id.
   */
  @NonNull
  public final CustomSelectableSpinner leverageSpinner;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final TextView moveStopLabel;

  @NonNull
  public final AppCompatCheckBox moveStopValue;

  @NonNull
  public final RelativeLayout moveStopView;

  @NonNull
  public final RelativeLayout opContainer;

  @NonNull
  public final TextView opDetailLabel;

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
  public final RelativeLayout opPricesView;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * Unlike opTitleLabel, this is an AppCompatTextView, so the layout element for this id must be
   * at least that type.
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
  public final TextView opTriggerPriceLabel;

  @NonNull
  public final EditText opTriggerPriceValue;

  @NonNull
  public final RelativeLayout opTriggerPriceView;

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
  public final TextView recommendedMult;

  @NonNull
  public final ImageView removeOpButton;

  /**
   * The field name does not match its resource id: bind fills it from R.id.step_title_view, so
   * renaming the id in the layout means updating that reference.
   */
  @NonNull
  public final RelativeLayout stepTitleView;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores each argument as given, and
   * the parameter order mirrors the field order.
   */
  private NewRenteNixBuystopItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeDynButton, @NonNull TextView closeLabel,
      @NonNull AppCompatCheckBox closeValue, @NonNull RelativeLayout closeView,
      @NonNull View disableOpView, @NonNull ImageView leverageArrow,
      @NonNull RelativeLayout leverageContainer, @NonNull TextView leverageLabel,
      @NonNull CustomSelectableSpinner leverageSpinner, @NonNull TextView leverageValue,
      @NonNull RelativeLayout leverageView, @NonNull TextView moveStopLabel,
      @NonNull AppCompatCheckBox moveStopValue, @NonNull RelativeLayout moveStopView,
      @NonNull RelativeLayout opContainer, @NonNull TextView opDetailLabel,
      @NonNull RelativeLayout opDynPricesView, @NonNull TextView opDynTriggerLabel,
      @NonNull RelativeLayout opDynTriggerView, @NonNull TextView opMultLabel,
      @NonNull EditText opMultValue, @NonNull RelativeLayout opMultView,
      @NonNull RelativeLayout opPricesView, @NonNull TextView opTitleLabel,
      @NonNull AppCompatTextView opTitleLabel2, @NonNull AppCompatTextView opTitleLabel3,
      @NonNull RelativeLayout opTriggerOffsetContainer, @NonNull EditText opTriggerOffsetValue,
      @NonNull TextView opTriggerPriceLabel, @NonNull EditText opTriggerPriceValue,
      @NonNull RelativeLayout opTriggerPriceView, @NonNull TextView opTriggerSign,
      @NonNull CustomSelectableSpinner opTriggerSignSpinner, @NonNull TextView opType,
      @NonNull RelativeLayout opValuesView, @NonNull RelativeLayout opView,
      @NonNull TextView recommendedMult, @NonNull ImageView removeOpButton,
      @NonNull RelativeLayout stepTitleView) {
    this.rootView = rootView;
    this.changeDynButton = changeDynButton;
    this.closeLabel = closeLabel;
    this.closeValue = closeValue;
    this.closeView = closeView;
    this.disableOpView = disableOpView;
    this.leverageArrow = leverageArrow;
    this.leverageContainer = leverageContainer;
    this.leverageLabel = leverageLabel;
    this.leverageSpinner = leverageSpinner;
    this.leverageValue = leverageValue;
    this.leverageView = leverageView;
    this.moveStopLabel = moveStopLabel;
    this.moveStopValue = moveStopValue;
    this.moveStopView = moveStopView;
    this.opContainer = opContainer;
    this.opDetailLabel = opDetailLabel;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opMultLabel = opMultLabel;
    this.opMultValue = opMultValue;
    this.opMultView = opMultView;
    this.opPricesView = opPricesView;
    this.opTitleLabel = opTitleLabel;
    this.opTitleLabel2 = opTitleLabel2;
    this.opTitleLabel3 = opTitleLabel3;
    this.opTriggerOffsetContainer = opTriggerOffsetContainer;
    this.opTriggerOffsetValue = opTriggerOffsetValue;
    this.opTriggerPriceLabel = opTriggerPriceLabel;
    this.opTriggerPriceValue = opTriggerPriceValue;
    this.opTriggerPriceView = opTriggerPriceView;
    this.opTriggerSign = opTriggerSign;
    this.opTriggerSignSpinner = opTriggerSignSpinner;
    this.opType = opType;
    this.opValuesView = opValuesView;
    this.opView = opView;
    this.recommendedMult = recommendedMult;
    this.removeOpButton = removeOpButton;
    this.stepTitleView = stepTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which is the inflated root of the row layout.
    return rootView;
  }

  @NonNull
  public static NewRenteNixBuystopItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root is therefore inflated without parent-derived
    // layout params and left detached, and the caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRenteNixBuystopItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params
    // suited to parent while leaving the view detached. The returned root is therefore always the
    // row itself rather than the parent. Attachment, when requested, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.new_trading_bot_buystop_item_rd_row, parent, false);
    if (attachToParent) {
      // This runs before bind, so a row that then fails to bind has already been added to parent.
      parent.addView(root);
    }
    // Delegates every lookup to bind, so both inflate paths and direct bind callers share one set
    // of checks.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a RelativeLayout, because
   * the constructor call casts it, and any other type throws ClassCastException. Each child is
   * searched beneath rootView by id through ViewBindings.findChildViewById, which returns null
   * when no matching view exists.
   */
  @NonNull
  public static NewRenteNixBuystopItemRdRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // id is declared outside the labeled block, so its last assigned value survives the break and
    // reaches the error path after the block.
    missingId: {
      id = R.id.changeDynButton;
      // The generic lookup's result type is inferred from the assignment. A view of an
      // incompatible type under this id therefore fails with ClassCastException instead of the
      // missing-view error.
      TextView changeDynButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDynButton == null) {
        break missingId;
      }

      id = R.id.closeLabel;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.id.closeValue;
      AppCompatCheckBox closeValue = ViewBindings.findChildViewById(rootView, id);
      if (closeValue == null) {
        break missingId;
      }

      id = R.id.closeView;
      RelativeLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.disableOpView;
      // As the only lookup typed plain View, this check fails only when the id is absent, never
      // because of the view's class.
      View disableOpView = ViewBindings.findChildViewById(rootView, id);
      if (disableOpView == null) {
        break missingId;
      }

      id = R.id.leverageArrow;
      ImageView leverageArrow = ViewBindings.findChildViewById(rootView, id);
      if (leverageArrow == null) {
        break missingId;
      }

      id = R.id.leverageContainer;
      RelativeLayout leverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leverageContainer == null) {
        break missingId;
      }

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.leverageSpinner;
      // A framework Spinner under this id would not satisfy the assignment. Only a
      // CustomSelectableSpinner or one of its subclasses passes this step.
      CustomSelectableSpinner leverageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leverageSpinner == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.moveStopLabel;
      TextView moveStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (moveStopLabel == null) {
        break missingId;
      }

      id = R.id.moveStopValue;
      AppCompatCheckBox moveStopValue = ViewBindings.findChildViewById(rootView, id);
      if (moveStopValue == null) {
        break missingId;
      }

      id = R.id.moveStopView;
      RelativeLayout moveStopView = ViewBindings.findChildViewById(rootView, id);
      if (moveStopView == null) {
        break missingId;
      }

      id = R.id.opContainer;
      RelativeLayout opContainer = ViewBindings.findChildViewById(rootView, id);
      if (opContainer == null) {
        break missingId;
      }

      id = R.id.opDetailLabel;
      TextView opDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (opDetailLabel == null) {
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

      id = R.id.opPricesView;
      RelativeLayout opPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opPricesView == null) {
        break missingId;
      }

      id = R.id.opTitleLabel;
      TextView opTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel == null) {
        break missingId;
      }

      id = R.id.opTitleLabel2;
      // The inferred type here is AppCompatTextView, so a plain TextView placed under
      // opTitleLabel2 would fail at this assignment even though opTitleLabel accepts one.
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

      id = R.id.opTriggerPriceLabel;
      TextView opTriggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.opTriggerPriceValue;
      EditText opTriggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerPriceValue == null) {
        break missingId;
      }

      id = R.id.opTriggerPriceView;
      RelativeLayout opTriggerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerPriceView == null) {
        break missingId;
      }

      id = R.id.opTriggerSign;
      TextView opTriggerSign = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerSign == null) {
        break missingId;
      }

      id = R.id.opTriggerSignSpinner;
      // As with leverageSpinner, only the app's own spinner class satisfies this lookup.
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

      id = R.id.recommendedMult;
      TextView recommendedMult = ViewBindings.findChildViewById(rootView, id);
      if (recommendedMult == null) {
        break missingId;
      }

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      // This is the last check, and the order of checks decides which id is reported. For example,
      // if both closeLabel and opType are missing, the error names closeLabel, because it is
      // looked up earlier.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must follow the
      // constructor's parameter order exactly. Many neighbouring parameters share a type, so
      // swapping two of them would still compile but would bind the wrong view to a field.
      return new NewRenteNixBuystopItemRdRowBinding((RelativeLayout) rootView, changeDynButton,
          closeLabel, closeValue, closeView, disableOpView, leverageArrow, leverageContainer,
          leverageLabel, leverageSpinner, leverageValue, leverageView, moveStopLabel, moveStopValue,
          moveStopView, opContainer, opDetailLabel, opDynPricesView, opDynTriggerLabel,
          opDynTriggerView, opMultLabel, opMultValue, opMultView, opPricesView, opTitleLabel,
          opTitleLabel2, opTitleLabel3, opTriggerOffsetContainer, opTriggerOffsetValue,
          opTriggerPriceLabel, opTriggerPriceValue, opTriggerPriceView, opTriggerSign,
          opTriggerSignSpinner, opType, opValuesView, opView, recommendedMult, removeOpButton,
          stepTitleView);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName turns
    // it into the package:type/entry form, so a missing closeLabel yields a name ending in
    // id/closeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole: nothing partially bound is returned, and callers see a
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
