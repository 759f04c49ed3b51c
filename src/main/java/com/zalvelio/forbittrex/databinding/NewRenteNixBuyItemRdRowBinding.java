/*
 * Binds one row layout, R.layout.new_trading_bot_buy_item_rd_row, to typed references for its 78
 * required child views plus the RelativeLayout root. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which looks up every child id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. Only when every lookup succeeds does bind
 * call the private constructor, so any instance a caller holds has every field set and non-null.
 * The object holds no other state, and its fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * A view binding class for the layout new_trading_bot_buy_item_rd_row.xml
 */
public final class NewRenteNixBuyItemRdRowBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed only through getRoot. Its type is
   * RelativeLayout because bind casts the view it receives to that type before passing it in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here down holds the child view found under the R.id of the same name;
   * the single exception is stepTitleView, which comes from R.id.step_title_view. Each field is
   * final and assigned once in the constructor. Each is non-null because bind builds an instance
   * only after every lookup has succeeded, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView changeDynButton;

  @NonNull
  public final TextView closeLabel;

  /**
   * Typed as AppCompatCheckBox, not TextView, so callers can read and set its checked state
   * directly through the CompoundButton methods it inherits.
   */
  @NonNull
  public final AppCompatCheckBox closeValue;

  @NonNull
  public final RelativeLayout closeView;

  /**
   * Plain Spinner, unlike the CustomSelectableSpinner fields further down. Code that handles all
   * of this row's spinners in one way has to allow for both types.
   */
  @NonNull
  public final Spinner comparatorSignSpinner;

  @NonNull
  public final RelativeLayout dynInfoView;

  @NonNull
  public final ImageView dynPriceInfo;

  @NonNull
  public final Spinner fixedPropertySpinner;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ImageView leverageArrow;

  @NonNull
  public final RelativeLayout leverageContainer;

  @NonNull
  public final TextView leverageLabel;

  /**
   * The first of the CustomSelectableSpinner fields. That type comes from the app's own widget
   * module, not from the platform, and its exact behaviour is defined there.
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
  public final TextView opDynPriceLabel;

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
  public final TextView opHighRangeTriggerPriceLabel;

  /**
   * EditText fields such as this one hold user-entered text. Callers read it with getText(), which
   * returns an Editable that may be empty, so any parsing of the content has to handle an empty
   * string.
   */
  @NonNull
  public final EditText opHighRangeTriggerPriceValue;

  @NonNull
  public final RelativeLayout opHighRangeTriggerPricesView;

  @NonNull
  public final TextView opLowRangeTriggerPriceLabel;

  @NonNull
  public final EditText opLowRangeTriggerPriceValue;

  @NonNull
  public final RelativeLayout opLowRangeTriggerPricesView;

  @NonNull
  public final TextView opMultLabel;

  @NonNull
  public final EditText opMultValue;

  @NonNull
  public final RelativeLayout opMultView;

  @NonNull
  public final RelativeLayout opPriceContainerView;

  @NonNull
  public final TextView opPriceLabel;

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
  public final RelativeLayout opRangeTriggerPricesContainerView;

  @NonNull
  public final TextView opRangeTriggerPricesInLabel;

  @NonNull
  public final TextView opRangeTriggerPricesLabel;

  @NonNull
  public final RelativeLayout opRangeTriggerPricesView;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * Typed as AppCompatTextView while the similarly named opTitleLabel is a plain TextView. If the
   * XML element type of either view changes, the declared type here and the matching type in bind
   * must change with it.
   */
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
  public final CustomSelectableSpinner opUnitsSpinner;

  @NonNull
  public final EditText opUnitsValue;

  @NonNull
  public final RelativeLayout opUnitsView;

  @NonNull
  public final RelativeLayout opValuesView;

  /**
   * The only LinearLayout among the bound children; every other container field in this class is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final TextView refPriceLabel;

  @NonNull
  public final ImageView removeOpButton;

  /**
   * Filled from R.id.step_title_view. This is the one field whose name does not match its id word
   * for word, so a search for the id will not turn up this field.
   */
  @NonNull
  public final RelativeLayout stepTitleView;

  @NonNull
  public final TextView triggerTip;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already been checked for null. The parameter order has to match the argument order in bind
   * exactly. Many neighbouring parameters share a type, such as TextView, EditText or
   * RelativeLayout, so swapping two of them still compiles but wires the wrong view to a field.
   */
  private NewRenteNixBuyItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeDynButton, @NonNull TextView closeLabel,
      @NonNull AppCompatCheckBox closeValue, @NonNull RelativeLayout closeView,
      @NonNull Spinner comparatorSignSpinner, @NonNull RelativeLayout dynInfoView,
      @NonNull ImageView dynPriceInfo, @NonNull Spinner fixedPropertySpinner,
      @NonNull TextView fromLabel, @NonNull ImageView leverageArrow,
      @NonNull RelativeLayout leverageContainer, @NonNull TextView leverageLabel,
      @NonNull CustomSelectableSpinner leverageSpinner, @NonNull TextView leverageValue,
      @NonNull RelativeLayout leverageView, @NonNull TextView opAmountValue,
      @NonNull RelativeLayout opContainer, @NonNull TextView opCurrentMarketBalance,
      @NonNull RelativeLayout opDynPriceContainerView, @NonNull TextView opDynPriceLabel,
      @NonNull TextView opDynPriceLimitLabel, @NonNull RelativeLayout opDynPriceView,
      @NonNull RelativeLayout opDynPricesView, @NonNull TextView opDynTriggerLabel,
      @NonNull RelativeLayout opDynTriggerView, @NonNull TextView opFeeLabel,
      @NonNull TextView opHighRangeTriggerPriceLabel,
      @NonNull EditText opHighRangeTriggerPriceValue,
      @NonNull RelativeLayout opHighRangeTriggerPricesView,
      @NonNull TextView opLowRangeTriggerPriceLabel,
      @NonNull EditText opLowRangeTriggerPriceValue,
      @NonNull RelativeLayout opLowRangeTriggerPricesView, @NonNull TextView opMultLabel,
      @NonNull EditText opMultValue, @NonNull RelativeLayout opMultView,
      @NonNull RelativeLayout opPriceContainerView, @NonNull TextView opPriceLabel,
      @NonNull TextView opPriceLimitLabel, @NonNull RelativeLayout opPriceOffsetContainer,
      @NonNull EditText opPriceOffsetValue, @NonNull TextView opPriceSign,
      @NonNull CustomSelectableSpinner opPriceSignSpinner, @NonNull EditText opPriceValue,
      @NonNull RelativeLayout opPriceView, @NonNull RelativeLayout opPricesContainer,
      @NonNull RelativeLayout opPricesView,
      @NonNull RelativeLayout opRangeTriggerPricesContainerView,
      @NonNull TextView opRangeTriggerPricesInLabel, @NonNull TextView opRangeTriggerPricesLabel,
      @NonNull RelativeLayout opRangeTriggerPricesView, @NonNull TextView opTitleLabel,
      @NonNull AppCompatTextView opTitleLabel2, @NonNull ImageView opTotalArrow,
      @NonNull RelativeLayout opTotalContainerView, @NonNull TextView opTotalLabel,
      @NonNull CustomSelectableSpinner opTotalSpinner, @NonNull EditText opTotalValue,
      @NonNull RelativeLayout opTotalView, @NonNull TextView opTriggerLabel,
      @NonNull RelativeLayout opTriggerOffsetContainer, @NonNull EditText opTriggerOffsetValue,
      @NonNull EditText opTriggerPriceValue, @NonNull TextView opTriggerSign,
      @NonNull CustomSelectableSpinner opTriggerSignSpinner, @NonNull RelativeLayout opTriggerView,
      @NonNull TextView opType, @NonNull ImageView opUnitsArrow,
      @NonNull RelativeLayout opUnitsContainerView, @NonNull TextView opUnitsLabel,
      @NonNull CustomSelectableSpinner opUnitsSpinner, @NonNull EditText opUnitsValue,
      @NonNull RelativeLayout opUnitsView, @NonNull RelativeLayout opValuesView,
      @NonNull LinearLayout opView, @NonNull TextView refPriceLabel,
      @NonNull ImageView removeOpButton, @NonNull RelativeLayout stepTitleView,
      @NonNull TextView triggerTip) {
    // Straight one-to-one copies in parameter order. There is no validation or transformation
    // here, because bind has already checked every argument for null.
    this.rootView = rootView;
    this.changeDynButton = changeDynButton;
    this.closeLabel = closeLabel;
    this.closeValue = closeValue;
    this.closeView = closeView;
    this.comparatorSignSpinner = comparatorSignSpinner;
    this.dynInfoView = dynInfoView;
    this.dynPriceInfo = dynPriceInfo;
    this.fixedPropertySpinner = fixedPropertySpinner;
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
    this.opHighRangeTriggerPriceLabel = opHighRangeTriggerPriceLabel;
    this.opHighRangeTriggerPriceValue = opHighRangeTriggerPriceValue;
    this.opHighRangeTriggerPricesView = opHighRangeTriggerPricesView;
    this.opLowRangeTriggerPriceLabel = opLowRangeTriggerPriceLabel;
    this.opLowRangeTriggerPriceValue = opLowRangeTriggerPriceValue;
    this.opLowRangeTriggerPricesView = opLowRangeTriggerPricesView;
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
    this.opRangeTriggerPricesContainerView = opRangeTriggerPricesContainerView;
    this.opRangeTriggerPricesInLabel = opRangeTriggerPricesInLabel;
    this.opRangeTriggerPricesLabel = opRangeTriggerPricesLabel;
    this.opRangeTriggerPricesView = opRangeTriggerPricesView;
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
    this.opUnitsSpinner = opUnitsSpinner;
    this.opUnitsValue = opUnitsValue;
    this.opUnitsView = opUnitsView;
    this.opValuesView = opValuesView;
    this.opView = opView;
    this.refPriceLabel = refPriceLabel;
    this.removeOpButton = removeOpButton;
    this.stepTitleView = stepTitleView;
    this.triggerTip = triggerTip;
  }

  /**
   * Implements ViewBinding.getRoot and always returns the same RelativeLayout instance passed into
   * bind. Callers use that instance as the whole row, for example as an adapter item view or as a
   * view to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and without attaching. Because no parent
   * is supplied, layout parameters on the XML root are not resolved against any container. The
   * caller has to add the returned root somewhere before it is shown.
   */
  @NonNull
  public static NewRenteNixBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the method then calls
   * parent.addView directly. With a null parent only false is valid, which is exactly what the
   * one-argument overload passes.
   */
  @NonNull
  public static NewRenteNixBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With false,
    // LayoutInflater returns the inflated row root rather than the parent, and that root is what
    // bind needs. A non-null parent still supplies its LayoutParams to the root at this step.
    View root = inflater.inflate(R.layout.new_trading_bot_buy_item_rd_row, parent, false);
    // Attaching by hand after inflation gives the same end result as inflating with attach set to
    // true, while keeping a reference to the row root for bind. If this step were skipped, an
    // attach request would silently leave the row detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any NullPointerException from a missing child escapes from here unchanged. If the caller
    // asked to attach, the root has already been added to the parent by the time that exception is
    // thrown.
    return bind(root);
  }

  /**
   * Accepts a view inflated by any means, but that view must be the RelativeLayout root of this
   * row layout. A different root type fails the cast at construction with a ClassCastException. A
   * layout that lacks any of the listed ids fails with a NullPointerException.
   */
  @NonNull
  public static NewRenteNixBuyItemRdRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the labeled block so that it stays in scope after a break and still
    // holds the id of the lookup that failed. Breaking out of the block skips the constructor call
    // and falls through to the error path below.
    missingId: {
      // Every step in this block follows the same pattern: store the id, look it up, and break out
      // if the result is null. ViewBindings.findChildViewById searches below rootView, so the ids
      // must belong to the root's children, not to the root itself. The order of the steps decides
      // which id is reported when several are missing. For example, if both opMultLabel and
      // opTriggerLabel were absent, opMultLabel is checked first and is the one named.
      id = R.id.changeDynButton;
      // A local declared with a typed variable gets its type through the generic return of
      // findChildViewById. A view found under this id but of a different class would therefore
      // fail with a ClassCastException at this assignment, not with the missing-view error.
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

      id = R.id.fixedPropertySpinner;
      Spinner fixedPropertySpinner = ViewBindings.findChildViewById(rootView, id);
      if (fixedPropertySpinner == null) {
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

      id = R.id.leverageSpinner;
      // For the CustomSelectableSpinner lookups, the view under this id must be that custom class
      // or a subclass of it. Declaring a plain Spinner with this id in the XML would fail at this
      // assignment.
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

      // Lookups continue in the same order as the fields are declared. When adding a new child, a
      // new step has to be inserted here with the same id, type and null check, and the new value
      // also has to be passed to the constructor call below.
      id = R.id.opFeeLabel;
      TextView opFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (opFeeLabel == null) {
        break missingId;
      }

      id = R.id.opHighRangeTriggerPriceLabel;
      TextView opHighRangeTriggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (opHighRangeTriggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.opHighRangeTriggerPriceValue;
      EditText opHighRangeTriggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (opHighRangeTriggerPriceValue == null) {
        break missingId;
      }

      id = R.id.opHighRangeTriggerPricesView;
      RelativeLayout opHighRangeTriggerPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opHighRangeTriggerPricesView == null) {
        break missingId;
      }

      id = R.id.opLowRangeTriggerPriceLabel;
      TextView opLowRangeTriggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (opLowRangeTriggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.opLowRangeTriggerPriceValue;
      EditText opLowRangeTriggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (opLowRangeTriggerPriceValue == null) {
        break missingId;
      }

      id = R.id.opLowRangeTriggerPricesView;
      RelativeLayout opLowRangeTriggerPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opLowRangeTriggerPricesView == null) {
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
      TextView opPriceLabel = ViewBindings.findChildViewById(rootView, id);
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

      // Each of the sign spinners is checked separately from the plain TextView sign label beside
      // it. Both must exist in the layout, even if only one of them is visible at a time.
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

      id = R.id.opRangeTriggerPricesContainerView;
      RelativeLayout opRangeTriggerPricesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opRangeTriggerPricesContainerView == null) {
        break missingId;
      }

      id = R.id.opRangeTriggerPricesInLabel;
      TextView opRangeTriggerPricesInLabel = ViewBindings.findChildViewById(rootView, id);
      if (opRangeTriggerPricesInLabel == null) {
        break missingId;
      }

      id = R.id.opRangeTriggerPricesLabel;
      TextView opRangeTriggerPricesLabel = ViewBindings.findChildViewById(rootView, id);
      if (opRangeTriggerPricesLabel == null) {
        break missingId;
      }

      id = R.id.opRangeTriggerPricesView;
      RelativeLayout opRangeTriggerPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opRangeTriggerPricesView == null) {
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

      // Looks up R.id.step_title_view but stores the result in the local stepTitleView, which then
      // fills the field of that name. Renaming either the id or the field means updating this
      // line, and the two names are not kept in step automatically.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 78 children were found, so no
      // argument passed to the constructor can be null.
      id = R.id.triggerTip;
      TextView triggerTip = ViewBindings.findChildViewById(rootView, id);
      if (triggerTip == null) {
        break missingId;
      }

      // The only place an instance is created. The cast of rootView to RelativeLayout happens
      // here, after all the lookups. This means a root of the wrong type is reported only when
      // every child id was present.
      return new NewRenteNixBuyItemRdRowBinding((RelativeLayout) rootView, changeDynButton,
          closeLabel, closeValue, closeView, comparatorSignSpinner, dynInfoView, dynPriceInfo,
          fixedPropertySpinner, fromLabel, leverageArrow, leverageContainer, leverageLabel,
          leverageSpinner, leverageValue, leverageView, opAmountValue, opContainer,
          opCurrentMarketBalance, opDynPriceContainerView, opDynPriceLabel, opDynPriceLimitLabel,
          opDynPriceView, opDynPricesView, opDynTriggerLabel, opDynTriggerView, opFeeLabel,
          opHighRangeTriggerPriceLabel, opHighRangeTriggerPriceValue, opHighRangeTriggerPricesView,
          opLowRangeTriggerPriceLabel, opLowRangeTriggerPriceValue, opLowRangeTriggerPricesView,
          opMultLabel, opMultValue, opMultView, opPriceContainerView, opPriceLabel,
          opPriceLimitLabel, opPriceOffsetContainer, opPriceOffsetValue, opPriceSign,
          opPriceSignSpinner, opPriceValue, opPriceView, opPricesContainer, opPricesView,
          opRangeTriggerPricesContainerView, opRangeTriggerPricesInLabel, opRangeTriggerPricesLabel,
          opRangeTriggerPricesView, opTitleLabel, opTitleLabel2, opTotalArrow,
          opTotalContainerView, opTotalLabel, opTotalSpinner, opTotalValue, opTotalView,
          opTriggerLabel, opTriggerOffsetContainer, opTriggerOffsetValue, opTriggerPriceValue,
          opTriggerSign, opTriggerSignSpinner, opTriggerView, opType, opUnitsArrow,
          opUnitsContainerView, opUnitsLabel, opUnitsSpinner, opUnitsValue, opUnitsView,
          opValuesView, opView, refPriceLabel, removeOpButton, stepTitleView, triggerTip);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into its full resource name in the form package:id/entryName. For example, a missing
    // opFeeLabel would be reported under a name ending in id/opFeeLabel. If the id cannot be
    // resolved at all, getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the text "Missing required view with ID: "
    // followed by the resource name. No partially filled binding is ever returned, so callers only
    // need to handle this exception or a cast failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
