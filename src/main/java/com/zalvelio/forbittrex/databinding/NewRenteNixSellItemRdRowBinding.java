/*
 * Holds typed references to the views of the new_trading_bot_sell_item_rd_row layout, so callers
 * can reach each child without their own findViewById calls. The two inflate methods build the
 * view tree from that layout and hand its root to bind. bind looks up every required child by ID
 * in a fixed order and passes the results to the private constructor. bind fails on the first
 * child it cannot find, so the layout must contain all of these IDs and its top element must be a
 * RelativeLayout. Once built, an instance only stores these references and returns the root
 * through getRoot.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Implements ViewBinding so code that accepts any binding can get the row's root view. Every field
 * is final and set once in the constructor, so a binding always points at the views of one
 * inflated tree, and a new tree needs a new bind call.
 */
public final class NewRenteNixSellItemRdRowBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so its type must match the layout's top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public final references below map one to one onto layout IDs of the same name, except
   * stepTitleView. Each one is non-null once an instance exists, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView changeDynButton;

  @NonNull
  public final RelativeLayout changeDynView;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final AppCompatCheckBox closeValue;

  @NonNull
  public final RelativeLayout closeView;

  /**
   * Typed as the platform Spinner, unlike the CustomSelectableSpinner fields, so only the platform
   * Spinner API is available through this reference.
   */
  @NonNull
  public final Spinner comparatorSignSpinner;

  @NonNull
  public final RelativeLayout dynInfoView;

  @NonNull
  public final ImageView dynPriceInfo;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ImageView leverageArrow;

  @NonNull
  public final RelativeLayout leverageContainer;

  @NonNull
  public final TextView leverageLabel;

  /**
   * Typed as CustomSelectableSpinner, the type bind assigns the leverageSpinner lookup to. A
   * different widget class under that ID in the layout fails at that assignment in bind, not here.
   */
  @NonNull
  public final CustomSelectableSpinner leverageSpinner;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final TextView opAmountValue;

  @NonNull
  public final RelativeLayout opContainer;

  @NonNull
  public final TextView opCurrentMarketBalance;

  @NonNull
  public final RelativeLayout opDynPriceContainerView;

  @NonNull
  public final AppCompatTextView opDynPriceLabel;

  @NonNull
  public final TextView opDynPriceLimitLabel;

  @NonNull
  public final RelativeLayout opDynPriceView;

  @NonNull
  public final RelativeLayout opDynPricesView;

  @NonNull
  public final TextView opDynTriggerLabel;

  @NonNull
  public final RelativeLayout opDynTriggerView;

  @NonNull
  public final TextView opFeeLabel;

  @NonNull
  public final TextView opMultLabel;

  /**
   * One of the EditText fields. Like every field here it is only a reference to the live widget,
   * so reading its text or attaching listeners is left to the code that holds this binding.
   */
  @NonNull
  public final EditText opMultValue;

  @NonNull
  public final RelativeLayout opMultView;

  @NonNull
  public final RelativeLayout opPriceContainerView;

  @NonNull
  public final AppCompatTextView opPriceLabel;

  @NonNull
  public final TextView opPriceLimitLabel;

  @NonNull
  public final RelativeLayout opPriceOffsetContainer;

  @NonNull
  public final EditText opPriceOffsetValue;

  @NonNull
  public final TextView opPriceSign;

  @NonNull
  public final CustomSelectableSpinner opPriceSignSpinner;

  @NonNull
  public final EditText opPriceValue;

  @NonNull
  public final RelativeLayout opPriceView;

  @NonNull
  public final RelativeLayout opPricesContainer;

  @NonNull
  public final RelativeLayout opPricesView;

  @NonNull
  public final TextView opTitleLabel;

  @NonNull
  public final AppCompatTextView opTitleLabel2;

  @NonNull
  public final ImageView opTotalArrow;

  @NonNull
  public final RelativeLayout opTotalContainerView;

  @NonNull
  public final TextView opTotalLabel;

  @NonNull
  public final CustomSelectableSpinner opTotalSpinner;

  @NonNull
  public final EditText opTotalValue;

  @NonNull
  public final RelativeLayout opTotalView;

  @NonNull
  public final TextView opTriggerLabel;

  @NonNull
  public final RelativeLayout opTriggerOffsetContainer;

  @NonNull
  public final EditText opTriggerOffsetValue;

  @NonNull
  public final EditText opTriggerPriceValue;

  @NonNull
  public final TextView opTriggerSign;

  @NonNull
  public final CustomSelectableSpinner opTriggerSignSpinner;

  @NonNull
  public final RelativeLayout opTriggerView;

  @NonNull
  public final TextView opType;

  @NonNull
  public final ImageView opUnitsArrow;

  @NonNull
  public final RelativeLayout opUnitsContainerView;

  @NonNull
  public final TextView opUnitsLabel;

  @NonNull
  public final RelativeLayout opUnitsPercentageArrowView;

  @NonNull
  public final CustomSelectableSpinner opUnitsPercentageSpinner;

  @NonNull
  public final EditText opUnitsPercentageValue;

  @NonNull
  public final RelativeLayout opUnitsPercentageView;

  @NonNull
  public final CustomSelectableSpinner opUnitsSpinner;

  @NonNull
  public final EditText opUnitsValue;

  @NonNull
  public final RelativeLayout opUnitsView;

  /**
   * Typed as the Space class from androidx.legacy.widget, so the view under this ID must be that
   * class, not the platform android.widget.Space, or the assignment in bind fails.
   */
  @NonNull
  public final Space opValuesRightSpace;

  @NonNull
  public final RelativeLayout opValuesView;

  /**
   * The only LinearLayout among the fields; the other containers are RelativeLayout. Moving this
   * ID onto another kind of layout means changing this type and the matching local in bind
   * together.
   */
  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final TextView refPriceLabel;

  @NonNull
  public final ImageView removeOpButton;

  @NonNull
  public final ImageView sellPercentageTypeInfo;

  @NonNull
  public final Spinner sellPercentageTypeSpinner;

  @NonNull
  public final RelativeLayout sellPercentageTypeSpinnerView;

  /**
   * Filled from the step_title_view ID, the one field whose name does not spell its layout ID.
   * Renaming either side means keeping the lookup in bind in step.
   */
  @NonNull
  public final RelativeLayout stepTitleView;

  @NonNull
  public final TextView triggerTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It does no lookups or checks itself and just stores each reference. The argument order must
   * therefore match the call in bind exactly: two adjacent arguments of the same type swapped
   * there would still compile and would bind the wrong views.
   */
  private NewRenteNixSellItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeDynButton, @NonNull RelativeLayout changeDynView,
      @NonNull TextView closeLabel, @NonNull AppCompatCheckBox closeValue,
      @NonNull RelativeLayout closeView, @NonNull Spinner comparatorSignSpinner,
      @NonNull RelativeLayout dynInfoView, @NonNull ImageView dynPriceInfo,
      @NonNull TextView fromLabel, @NonNull ImageView leverageArrow,
      @NonNull RelativeLayout leverageContainer, @NonNull TextView leverageLabel,
      @NonNull CustomSelectableSpinner leverageSpinner, @NonNull TextView leverageValue,
      @NonNull RelativeLayout leverageView, @NonNull TextView opAmountValue,
      @NonNull RelativeLayout opContainer, @NonNull TextView opCurrentMarketBalance,
      @NonNull RelativeLayout opDynPriceContainerView, @NonNull AppCompatTextView opDynPriceLabel,
      @NonNull TextView opDynPriceLimitLabel, @NonNull RelativeLayout opDynPriceView,
      @NonNull RelativeLayout opDynPricesView, @NonNull TextView opDynTriggerLabel,
      @NonNull RelativeLayout opDynTriggerView, @NonNull TextView opFeeLabel,
      @NonNull TextView opMultLabel, @NonNull EditText opMultValue,
      @NonNull RelativeLayout opMultView, @NonNull RelativeLayout opPriceContainerView,
      @NonNull AppCompatTextView opPriceLabel, @NonNull TextView opPriceLimitLabel,
      @NonNull RelativeLayout opPriceOffsetContainer, @NonNull EditText opPriceOffsetValue,
      @NonNull TextView opPriceSign, @NonNull CustomSelectableSpinner opPriceSignSpinner,
      @NonNull EditText opPriceValue, @NonNull RelativeLayout opPriceView,
      @NonNull RelativeLayout opPricesContainer, @NonNull RelativeLayout opPricesView,
      @NonNull TextView opTitleLabel, @NonNull AppCompatTextView opTitleLabel2,
      @NonNull ImageView opTotalArrow, @NonNull RelativeLayout opTotalContainerView,
      @NonNull TextView opTotalLabel, @NonNull CustomSelectableSpinner opTotalSpinner,
      @NonNull EditText opTotalValue, @NonNull RelativeLayout opTotalView,
      @NonNull TextView opTriggerLabel, @NonNull RelativeLayout opTriggerOffsetContainer,
      @NonNull EditText opTriggerOffsetValue, @NonNull EditText opTriggerPriceValue,
      @NonNull TextView opTriggerSign, @NonNull CustomSelectableSpinner opTriggerSignSpinner,
      @NonNull RelativeLayout opTriggerView, @NonNull TextView opType, @NonNull ImageView opUnitsArrow,
      @NonNull RelativeLayout opUnitsContainerView, @NonNull TextView opUnitsLabel,
      @NonNull RelativeLayout opUnitsPercentageArrowView,
      @NonNull CustomSelectableSpinner opUnitsPercentageSpinner,
      @NonNull EditText opUnitsPercentageValue, @NonNull RelativeLayout opUnitsPercentageView,
      @NonNull CustomSelectableSpinner opUnitsSpinner, @NonNull EditText opUnitsValue,
      @NonNull RelativeLayout opUnitsView, @NonNull Space opValuesRightSpace,
      @NonNull RelativeLayout opValuesView, @NonNull LinearLayout opView,
      @NonNull TextView refPriceLabel, @NonNull ImageView removeOpButton,
      @NonNull ImageView sellPercentageTypeInfo, @NonNull Spinner sellPercentageTypeSpinner,
      @NonNull RelativeLayout sellPercentageTypeSpinnerView, @NonNull RelativeLayout stepTitleView,
      @NonNull TextView triggerTip) {
    // Each assignment stores the reference itself rather than a copy, so changes made through a
    // field show directly on the inflated tree.
    this.rootView = rootView;
    this.changeDynButton = changeDynButton;
    this.changeDynView = changeDynView;
    this.closeLabel = closeLabel;
    this.closeValue = closeValue;
    this.closeView = closeView;
    this.comparatorSignSpinner = comparatorSignSpinner;
    this.dynInfoView = dynInfoView;
    this.dynPriceInfo = dynPriceInfo;
    this.fromLabel = fromLabel;
    this.leverageArrow = leverageArrow;
    this.leverageContainer = leverageContainer;
    this.leverageLabel = leverageLabel;
    this.leverageSpinner = leverageSpinner;
    this.leverageValue = leverageValue;
    this.leverageView = leverageView;
    this.opAmountValue = opAmountValue;
    this.opContainer = opContainer;
    this.opCurrentMarketBalance = opCurrentMarketBalance;
    this.opDynPriceContainerView = opDynPriceContainerView;
    this.opDynPriceLabel = opDynPriceLabel;
    this.opDynPriceLimitLabel = opDynPriceLimitLabel;
    this.opDynPriceView = opDynPriceView;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opFeeLabel = opFeeLabel;
    this.opMultLabel = opMultLabel;
    this.opMultValue = opMultValue;
    this.opMultView = opMultView;
    this.opPriceContainerView = opPriceContainerView;
    this.opPriceLabel = opPriceLabel;
    this.opPriceLimitLabel = opPriceLimitLabel;
    this.opPriceOffsetContainer = opPriceOffsetContainer;
    this.opPriceOffsetValue = opPriceOffsetValue;
    this.opPriceSign = opPriceSign;
    this.opPriceSignSpinner = opPriceSignSpinner;
    this.opPriceValue = opPriceValue;
    this.opPriceView = opPriceView;
    this.opPricesContainer = opPricesContainer;
    this.opPricesView = opPricesView;
    this.opTitleLabel = opTitleLabel;
    this.opTitleLabel2 = opTitleLabel2;
    this.opTotalArrow = opTotalArrow;
    this.opTotalContainerView = opTotalContainerView;
    this.opTotalLabel = opTotalLabel;
    this.opTotalSpinner = opTotalSpinner;
    this.opTotalValue = opTotalValue;
    this.opTotalView = opTotalView;
    this.opTriggerLabel = opTriggerLabel;
    this.opTriggerOffsetContainer = opTriggerOffsetContainer;
    this.opTriggerOffsetValue = opTriggerOffsetValue;
    this.opTriggerPriceValue = opTriggerPriceValue;
    this.opTriggerSign = opTriggerSign;
    this.opTriggerSignSpinner = opTriggerSignSpinner;
    this.opTriggerView = opTriggerView;
    this.opType = opType;
    this.opUnitsArrow = opUnitsArrow;
    this.opUnitsContainerView = opUnitsContainerView;
    this.opUnitsLabel = opUnitsLabel;
    this.opUnitsPercentageArrowView = opUnitsPercentageArrowView;
    this.opUnitsPercentageSpinner = opUnitsPercentageSpinner;
    this.opUnitsPercentageValue = opUnitsPercentageValue;
    this.opUnitsPercentageView = opUnitsPercentageView;
    this.opUnitsSpinner = opUnitsSpinner;
    this.opUnitsValue = opUnitsValue;
    this.opUnitsView = opUnitsView;
    this.opValuesRightSpace = opValuesRightSpace;
    this.opValuesView = opValuesView;
    this.opView = opView;
    this.refPriceLabel = refPriceLabel;
    this.removeOpButton = removeOpButton;
    this.sellPercentageTypeInfo = sellPercentageTypeInfo;
    this.sellPercentageTypeSpinner = sellPercentageTypeSpinner;
    this.sellPercentageTypeSpinnerView = sellPercentageTypeSpinnerView;
    this.stepTitleView = stepTitleView;
    this.triggerTip = triggerTip;
  }

  /**
   * Returns the same RelativeLayout on every call, the exact view that was passed to bind. This
   * binding only adds it to a parent when inflate is called with attachToParent true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. No layout params come from a parent and nothing is
   * attached, so the caller must add getRoot to a view hierarchy before it can show.
   */
  @NonNull
  public static NewRenteNixSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRenteNixSellItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent. With a non-null parent, the root still
    // gets layout params built from that parent's type.
    View root = inflater.inflate(R.layout.new_trading_bot_sell_item_rd_row, parent, false);
    // Attaching here, after inflating, keeps root pointing at the row itself. If attachToParent is
    // true and parent is null, addView throws NullPointerException, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a child ID is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and builds the binding only if every
   * one is found. The first missing child ends the search and becomes an exception naming its ID.
   * Works on any view tree, not only one from inflate, as long as the tree has these IDs and
   * rootView is a RelativeLayout.
   */
  @NonNull
  public static NewRenteNixSellItemRdRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID of the lookup
    // that failed, which the error path reads.
    int id;
    // Labeled block used as a single exit. Each null check breaks out of it and skips the
    // constructor call, and control falls through to the exception code after the block. The label
    // shares its name with the String local declared after the block, which Java allows because
    // labels and variables are separate namespaces.
    missingId: {
      // Each step sets id before its lookup, so the recorded ID is the one that failed. For
      // example, if changeDynButton is absent, id still equals R.id.changeDynButton at the break,
      // and the message names that resource.
      id = R.id.changeDynButton;
      // findChildViewById searches the children of rootView, and its generic result is assigned to
      // the declared type. A view of another class under this ID therefore throws
      // ClassCastException here instead of producing the missing-view message.
      TextView changeDynButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDynButton == null) {
        break missingId;
      }

      id = R.id.changeDynView;
      RelativeLayout changeDynView = ViewBindings.findChildViewById(rootView, id);
      if (changeDynView == null) {
        break missingId;
      }

      id = R.id.closeLabel;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      // Looked up as AppCompatCheckBox from the appcompat library, so a plain platform CheckBox
      // under this ID would fail the assignment.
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

      // Looked up as a platform Spinner, so any Spinner subclass in the layout satisfies it.
      id = R.id.comparatorSignSpinner;
      Spinner comparatorSignSpinner = ViewBindings.findChildViewById(rootView, id);
      if (comparatorSignSpinner == null) {
        break missingId;
      }

      id = R.id.dynInfoView;
      RelativeLayout dynInfoView = ViewBindings.findChildViewById(rootView, id);
      if (dynInfoView == null) {
        break missingId;
      }

      id = R.id.dynPriceInfo;
      ImageView dynPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (dynPriceInfo == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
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

      // First of six lookups typed as CustomSelectableSpinner. They use the same null check as the
      // rest, so a missing custom spinner reports its ID like any other view.
      id = R.id.leverageSpinner;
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

      id = R.id.opAmountValue;
      TextView opAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (opAmountValue == null) {
        break missingId;
      }

      id = R.id.opContainer;
      RelativeLayout opContainer = ViewBindings.findChildViewById(rootView, id);
      if (opContainer == null) {
        break missingId;
      }

      id = R.id.opCurrentMarketBalance;
      TextView opCurrentMarketBalance = ViewBindings.findChildViewById(rootView, id);
      if (opCurrentMarketBalance == null) {
        break missingId;
      }

      id = R.id.opDynPriceContainerView;
      RelativeLayout opDynPriceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opDynPriceContainerView == null) {
        break missingId;
      }

      // Typed as AppCompatTextView, one of three such lookups along with opPriceLabel and
      // opTitleLabel2. The view under this ID must be that class or a subclass of it.
      id = R.id.opDynPriceLabel;
      AppCompatTextView opDynPriceLabel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.opFeeLabel;
      TextView opFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (opFeeLabel == null) {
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

      id = R.id.opPriceContainerView;
      RelativeLayout opPriceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opPriceContainerView == null) {
        break missingId;
      }

      id = R.id.opPriceLabel;
      AppCompatTextView opPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (opPriceLabel == null) {
        break missingId;
      }

      id = R.id.opPriceLimitLabel;
      TextView opPriceLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (opPriceLimitLabel == null) {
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

      id = R.id.opPriceValue;
      EditText opPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (opPriceValue == null) {
        break missingId;
      }

      id = R.id.opPriceView;
      RelativeLayout opPriceView = ViewBindings.findChildViewById(rootView, id);
      if (opPriceView == null) {
        break missingId;
      }

      id = R.id.opPricesContainer;
      RelativeLayout opPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (opPricesContainer == null) {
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
      AppCompatTextView opTitleLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (opTitleLabel2 == null) {
        break missingId;
      }

      id = R.id.opTotalArrow;
      ImageView opTotalArrow = ViewBindings.findChildViewById(rootView, id);
      if (opTotalArrow == null) {
        break missingId;
      }

      id = R.id.opTotalContainerView;
      RelativeLayout opTotalContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opTotalContainerView == null) {
        break missingId;
      }

      id = R.id.opTotalLabel;
      TextView opTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (opTotalLabel == null) {
        break missingId;
      }

      id = R.id.opTotalSpinner;
      CustomSelectableSpinner opTotalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opTotalSpinner == null) {
        break missingId;
      }

      id = R.id.opTotalValue;
      EditText opTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (opTotalValue == null) {
        break missingId;
      }

      id = R.id.opTotalView;
      RelativeLayout opTotalView = ViewBindings.findChildViewById(rootView, id);
      if (opTotalView == null) {
        break missingId;
      }

      id = R.id.opTriggerLabel;
      TextView opTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerLabel == null) {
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

      id = R.id.opTriggerPriceValue;
      EditText opTriggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerPriceValue == null) {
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

      id = R.id.opTriggerView;
      RelativeLayout opTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (opTriggerView == null) {
        break missingId;
      }

      id = R.id.opType;
      TextView opType = ViewBindings.findChildViewById(rootView, id);
      if (opType == null) {
        break missingId;
      }

      id = R.id.opUnitsArrow;
      ImageView opUnitsArrow = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsArrow == null) {
        break missingId;
      }

      id = R.id.opUnitsContainerView;
      RelativeLayout opUnitsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsContainerView == null) {
        break missingId;
      }

      id = R.id.opUnitsLabel;
      TextView opUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsLabel == null) {
        break missingId;
      }

      id = R.id.opUnitsPercentageArrowView;
      RelativeLayout opUnitsPercentageArrowView = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsPercentageArrowView == null) {
        break missingId;
      }

      id = R.id.opUnitsPercentageSpinner;
      CustomSelectableSpinner opUnitsPercentageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsPercentageSpinner == null) {
        break missingId;
      }

      id = R.id.opUnitsPercentageValue;
      EditText opUnitsPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsPercentageValue == null) {
        break missingId;
      }

      id = R.id.opUnitsPercentageView;
      RelativeLayout opUnitsPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsPercentageView == null) {
        break missingId;
      }

      id = R.id.opUnitsSpinner;
      CustomSelectableSpinner opUnitsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsSpinner == null) {
        break missingId;
      }

      id = R.id.opUnitsValue;
      EditText opUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsValue == null) {
        break missingId;
      }

      id = R.id.opUnitsView;
      RelativeLayout opUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (opUnitsView == null) {
        break missingId;
      }

      // Assigned to the androidx.legacy Space type, so a platform Space with this ID fails the
      // assignment instead of the null check.
      id = R.id.opValuesRightSpace;
      Space opValuesRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (opValuesRightSpace == null) {
        break missingId;
      }

      id = R.id.opValuesView;
      RelativeLayout opValuesView = ViewBindings.findChildViewById(rootView, id);
      if (opValuesView == null) {
        break missingId;
      }

      // The only lookup typed as LinearLayout. The layout's view under opView must be a
      // LinearLayout or a subclass.
      id = R.id.opView;
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.refPriceLabel;
      TextView refPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (refPriceLabel == null) {
        break missingId;
      }

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      id = R.id.sellPercentageTypeInfo;
      ImageView sellPercentageTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (sellPercentageTypeInfo == null) {
        break missingId;
      }

      id = R.id.sellPercentageTypeSpinner;
      Spinner sellPercentageTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sellPercentageTypeSpinner == null) {
        break missingId;
      }

      id = R.id.sellPercentageTypeSpinnerView;
      RelativeLayout sellPercentageTypeSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (sellPercentageTypeSpinnerView == null) {
        break missingId;
      }

      // Uses R.id.step_title_view although the local and field are called stepTitleView. A missing
      // view reports the resource name built from step_title_view.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call below means every required ID resolved to a
      // non-null view of the expected type.
      id = R.id.triggerTip;
      TextView triggerTip = ViewBindings.findChildViewById(rootView, id);
      if (triggerTip == null) {
        break missingId;
      }

      // The lookups above never check rootView's own class. A root that is not a RelativeLayout
      // passes every child check and then fails here with ClassCastException. The arguments are
      // listed in the constructor's parameter order.
      return new NewRenteNixSellItemRdRowBinding((RelativeLayout) rootView, changeDynButton,
          changeDynView, closeLabel, closeValue, closeView, comparatorSignSpinner, dynInfoView,
          dynPriceInfo, fromLabel, leverageArrow, leverageContainer, leverageLabel, leverageSpinner,
          leverageValue, leverageView, opAmountValue, opContainer, opCurrentMarketBalance,
          opDynPriceContainerView, opDynPriceLabel, opDynPriceLimitLabel, opDynPriceView,
          opDynPricesView, opDynTriggerLabel, opDynTriggerView, opFeeLabel, opMultLabel, opMultValue,
          opMultView, opPriceContainerView, opPriceLabel, opPriceLimitLabel, opPriceOffsetContainer,
          opPriceOffsetValue, opPriceSign, opPriceSignSpinner, opPriceValue, opPriceView,
          opPricesContainer, opPricesView, opTitleLabel, opTitleLabel2, opTotalArrow,
          opTotalContainerView, opTotalLabel, opTotalSpinner, opTotalValue, opTotalView,
          opTriggerLabel, opTriggerOffsetContainer, opTriggerOffsetValue, opTriggerPriceValue,
          opTriggerSign, opTriggerSignSpinner, opTriggerView, opType, opUnitsArrow,
          opUnitsContainerView, opUnitsLabel, opUnitsPercentageArrowView, opUnitsPercentageSpinner,
          opUnitsPercentageValue, opUnitsPercentageView, opUnitsSpinner, opUnitsValue, opUnitsView,
          opValuesRightSpace, opValuesView, opView, refPriceLabel, removeOpButton,
          sellPercentageTypeInfo, sellPercentageTypeSpinner, sellPercentageTypeSpinnerView,
          stepTitleView, triggerTip);
    }
    // Reached only through a break. Turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never hold a partly
    // filled binding. Only the first missing ID in lookup order is reported, even if several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
