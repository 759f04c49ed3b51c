/*
 * Binds one row layout, R.layout.new_trading_bot_trailing_buy_item_rd_row, to typed references for
 * its root and sixty-one child views, so callers read fields instead of searching the tree
 * themselves. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a built instance never holds a null field. If any child is missing, bind throws a
 * NullPointerException naming that id's resource. Nothing is kept beyond the final references, and
 * getRoot exposes the RelativeLayout the lookups ran under.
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
 * Implements ViewBinding, so getRoot is the one accessor that generic view-binding code can call.
 * Every other view is reached through the public final fields below, which are each set once in
 * the constructor and never reassigned.
 */
public final class NewRenteNixTrailingBuyItemRdRowBinding implements ViewBinding {
  /**
   * Holds the row's top-level view and is exposed only through getRoot. bind casts the view it
   * receives to RelativeLayout, so a root of any other class fails with ClassCastException when
   * the constructor is called.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding never searches the tree again after construction, so if a child view is later
   * replaced at runtime, its field still points at the old view.
   */
  @NonNull
  public final TextView changeDynButton;

  @NonNull
  public final TextView closeLabel;

  /**
   * Typed as AppCompatCheckBox rather than the platform CheckBox. The lookup in bind casts to this
   * exact declared type, so the layout must supply a view assignable to it under this id.
   */
  @NonNull
  public final AppCompatCheckBox closeValue;

  @NonNull
  public final RelativeLayout closeView;

  /**
   * A plain Spinner, unlike the CustomSelectableSpinner fields below. Changing a spinner's class
   * in the layout means changing its field, its constructor parameter and its local variable in
   * bind together.
   */
  @NonNull
  public final Spinner earlyOrdersSpinner;

  @NonNull
  public final RelativeLayout earlyOrdersView;

  @NonNull
  public final Spinner fixedPropertySpinner;

  /**
   * One of five ImageView fields, alongside leverageArrow, opTotalArrow, opUnitsArrow and
   * removeOpButton. The binding attaches no listeners, so any click handling must be set up by the
   * code that uses it.
   */
  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final ImageView leverageArrow;

  @NonNull
  public final RelativeLayout leverageContainer;

  @NonNull
  public final TextView leverageLabel;

  /**
   * CustomSelectableSpinner is the app's own widget from modules.utils.widget. Four more fields
   * share this type: opStopOffsetSpinner, opTotalSpinner, opTriggerSignSpinner and opUnitsSpinner.
   */
  @NonNull
  public final CustomSelectableSpinner leverageSpinner;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final RelativeLayout leverageView;

  /**
   * A TextView, not an EditText, even though it shares the Value suffix with the EditText fields.
   * EditText-specific methods are not available on it without a cast.
   */
  @NonNull
  public final TextView opAmountValue;

  @NonNull
  public final RelativeLayout opContainer;

  @NonNull
  public final TextView opCurrentMarketBalance;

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
   * One of six EditText fields, with opStopOffsetValue, opTotalValue, opTriggerOffsetValue,
   * opTriggerPriceValue and opUnitsValue. These are the only text-entry views in the binding.
   */
  @NonNull
  public final EditText opMultValue;

  @NonNull
  public final RelativeLayout opMultView;

  @NonNull
  public final RelativeLayout opPriceOffsetContainer;

  @NonNull
  public final RelativeLayout opPricesView;

  @NonNull
  public final RelativeLayout opStopOffsetContainerView;

  @NonNull
  public final TextView opStopOffsetLabel;

  @NonNull
  public final TextView opStopOffsetSign;

  @NonNull
  public final CustomSelectableSpinner opStopOffsetSpinner;

  @NonNull
  public final EditText opStopOffsetValue;

  @NonNull
  public final RelativeLayout opStopOffsetView;

  @NonNull
  public final TextView opTitleLabel;

  /**
   * Declared as AppCompatTextView, while opTitleLabel above is a plain TextView. Only
   * opTitleLabel2 and opTitleLabel3 use this type, so the layout must supply that class or a
   * subclass under both ids.
   */
  @NonNull
  public final AppCompatTextView opTitleLabel2;

  @NonNull
  public final AppCompatTextView opTitleLabel3;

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
   * The only LinearLayout among the bound containers. Every other container field here is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final ImageView removeOpButton;

  /**
   * Bound from the id step_title_view. It is the only field whose id resource name differs from
   * the field name, so a missing-view error for it names step_title_view.
   */
  @NonNull
  public final RelativeLayout stepTitleView;

  private NewRenteNixTrailingBuyItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeDynButton, @NonNull TextView closeLabel,
      @NonNull AppCompatCheckBox closeValue, @NonNull RelativeLayout closeView,
      @NonNull Spinner earlyOrdersSpinner, @NonNull RelativeLayout earlyOrdersView,
      @NonNull Spinner fixedPropertySpinner, @NonNull ImageView infoButton,
      @NonNull TextView infoLabel, @NonNull RelativeLayout infoView, @NonNull ImageView leverageArrow,
      @NonNull RelativeLayout leverageContainer, @NonNull TextView leverageLabel,
      @NonNull CustomSelectableSpinner leverageSpinner, @NonNull TextView leverageValue,
      @NonNull RelativeLayout leverageView, @NonNull TextView opAmountValue,
      @NonNull RelativeLayout opContainer, @NonNull TextView opCurrentMarketBalance,
      @NonNull RelativeLayout opDynPricesView, @NonNull TextView opDynTriggerLabel,
      @NonNull RelativeLayout opDynTriggerView, @NonNull TextView opFeeLabel,
      @NonNull TextView opMultLabel, @NonNull EditText opMultValue,
      @NonNull RelativeLayout opMultView, @NonNull RelativeLayout opPriceOffsetContainer,
      @NonNull RelativeLayout opPricesView, @NonNull RelativeLayout opStopOffsetContainerView,
      @NonNull TextView opStopOffsetLabel, @NonNull TextView opStopOffsetSign,
      @NonNull CustomSelectableSpinner opStopOffsetSpinner, @NonNull EditText opStopOffsetValue,
      @NonNull RelativeLayout opStopOffsetView, @NonNull TextView opTitleLabel,
      @NonNull AppCompatTextView opTitleLabel2, @NonNull AppCompatTextView opTitleLabel3,
      @NonNull ImageView opTotalArrow, @NonNull RelativeLayout opTotalContainerView,
      @NonNull TextView opTotalLabel, @NonNull CustomSelectableSpinner opTotalSpinner,
      @NonNull EditText opTotalValue, @NonNull RelativeLayout opTotalView,
      @NonNull TextView opTriggerLabel, @NonNull RelativeLayout opTriggerOffsetContainer,
      @NonNull EditText opTriggerOffsetValue, @NonNull EditText opTriggerPriceValue,
      @NonNull TextView opTriggerSign, @NonNull CustomSelectableSpinner opTriggerSignSpinner,
      @NonNull RelativeLayout opTriggerView, @NonNull TextView opType,
      @NonNull ImageView opUnitsArrow, @NonNull RelativeLayout opUnitsContainerView,
      @NonNull TextView opUnitsLabel, @NonNull CustomSelectableSpinner opUnitsSpinner,
      @NonNull EditText opUnitsValue, @NonNull RelativeLayout opUnitsView,
      @NonNull RelativeLayout opValuesView, @NonNull LinearLayout opView,
      @NonNull ImageView removeOpButton, @NonNull RelativeLayout stepTitleView) {
    // Many parameters share a type, such as the numerous TextView and RelativeLayout slots. An
    // argument placed in the wrong position in bind would still compile and would bind the wrong
    // view without any error. Keep the parameter list, these assignments and the call in bind
    // aligned.
    this.rootView = rootView;
    this.changeDynButton = changeDynButton;
    this.closeLabel = closeLabel;
    this.closeValue = closeValue;
    this.closeView = closeView;
    this.earlyOrdersSpinner = earlyOrdersSpinner;
    this.earlyOrdersView = earlyOrdersView;
    this.fixedPropertySpinner = fixedPropertySpinner;
    this.infoButton = infoButton;
    this.infoLabel = infoLabel;
    this.infoView = infoView;
    this.leverageArrow = leverageArrow;
    this.leverageContainer = leverageContainer;
    this.leverageLabel = leverageLabel;
    this.leverageSpinner = leverageSpinner;
    this.leverageValue = leverageValue;
    this.leverageView = leverageView;
    this.opAmountValue = opAmountValue;
    this.opContainer = opContainer;
    this.opCurrentMarketBalance = opCurrentMarketBalance;
    this.opDynPricesView = opDynPricesView;
    this.opDynTriggerLabel = opDynTriggerLabel;
    this.opDynTriggerView = opDynTriggerView;
    this.opFeeLabel = opFeeLabel;
    this.opMultLabel = opMultLabel;
    this.opMultValue = opMultValue;
    this.opMultView = opMultView;
    this.opPriceOffsetContainer = opPriceOffsetContainer;
    this.opPricesView = opPricesView;
    this.opStopOffsetContainerView = opStopOffsetContainerView;
    this.opStopOffsetLabel = opStopOffsetLabel;
    this.opStopOffsetSign = opStopOffsetSign;
    this.opStopOffsetSpinner = opStopOffsetSpinner;
    this.opStopOffsetValue = opStopOffsetValue;
    this.opStopOffsetView = opStopOffsetView;
    this.opTitleLabel = opTitleLabel;
    this.opTitleLabel2 = opTitleLabel2;
    this.opTitleLabel3 = opTitleLabel3;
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
    this.removeOpButton = removeOpButton;
    this.stepTitleView = stepTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received. For rows created by inflate, this is the freshly
    // inflated row, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static NewRenteNixTrailingBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. With a null parent, LayoutInflater does not turn the
    // XML root's layout_ attributes into layout params; that is standard inflater behaviour.
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so they share its failure behaviour: a layout missing any required
   * id throws instead of returning.
   */
  @NonNull
  public static NewRenteNixTrailingBuyItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. If the inflater
    // attached the row itself, it would return the parent instead of the row, and bind needs the
    // row. Passing parent still lets the inflater build layout params suited to the parent's
    // class.
    View root = inflater.inflate(R.layout.new_trading_bot_trailing_buy_item_rd_row, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null in this branch because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated row goes through the same bind path, so a layout change that drops any
    // required id fails here at runtime rather than at compile time.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by inflate. For example, it can bind a row that
   * already sits in a hierarchy. The local id records the last id tried, which is what the error
   * path reports.
   */
  @NonNull
  public static NewRenteNixTrailingBuyItemRdRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with a single
    // break, avoiding sixty-one nested ifs. Only the first missing view in written order is
    // reported; fixing it may reveal the next one on the following run.
    missingId: {
      // id is assigned before each lookup, not after, so that after a break it still names the
      // view that was not found.
      id = R.id.changeDynButton;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when rootView is not a ViewGroup. The result is cast
      // to the declared local type.
      TextView changeDynButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDynButton == null) {
        break missingId;
      }

      id = R.id.closeLabel;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      // Example: if changeDynButton and closeLabel are found but closeValue is not, id holds
      // R.id.closeValue when the break fires, and the thrown message names the closeValue
      // resource.
      id = R.id.closeValue;
      // The generic lookup casts to the left-hand type. A view that exists under this id but is
      // not an AppCompatCheckBox throws ClassCastException here, instead of reaching the
      // missing-view message.
      AppCompatCheckBox closeValue = ViewBindings.findChildViewById(rootView, id);
      if (closeValue == null) {
        break missingId;
      }

      id = R.id.closeView;
      RelativeLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.earlyOrdersSpinner;
      Spinner earlyOrdersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (earlyOrdersSpinner == null) {
        break missingId;
      }

      id = R.id.earlyOrdersView;
      RelativeLayout earlyOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (earlyOrdersView == null) {
        break missingId;
      }

      id = R.id.fixedPropertySpinner;
      Spinner fixedPropertySpinner = ViewBindings.findChildViewById(rootView, id);
      if (fixedPropertySpinner == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.infoView;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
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
      // The same cast rule applies to custom widgets: a plain Spinner under this id would fail the
      // cast to CustomSelectableSpinner rather than be reported as missing.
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

      id = R.id.opPriceOffsetContainer;
      RelativeLayout opPriceOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (opPriceOffsetContainer == null) {
        break missingId;
      }

      id = R.id.opPricesView;
      RelativeLayout opPricesView = ViewBindings.findChildViewById(rootView, id);
      if (opPricesView == null) {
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
      // The local type must match the LinearLayout field type, so the layout must provide a
      // LinearLayout or a subclass under this id.
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.removeOpButton;
      ImageView removeOpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeOpButton == null) {
        break missingId;
      }

      // The only lookup whose id name is snake_case while its local and field use stepTitleView.
      // Renaming either side must keep this mapping intact.
      id = R.id.step_title_view;
      RelativeLayout stepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The cast of rootView to
      // RelativeLayout happens here, after all lookups, so a root of another class fails only once
      // every child has been found. Arguments must follow the constructor's parameter order
      // exactly.
      return new NewRenteNixTrailingBuyItemRdRowBinding((RelativeLayout) rootView, changeDynButton,
          closeLabel, closeValue, closeView, earlyOrdersSpinner, earlyOrdersView,
          fixedPropertySpinner, infoButton, infoLabel, infoView, leverageArrow, leverageContainer,
          leverageLabel, leverageSpinner, leverageValue, leverageView, opAmountValue, opContainer,
          opCurrentMarketBalance, opDynPricesView, opDynTriggerLabel, opDynTriggerView, opFeeLabel,
          opMultLabel, opMultValue, opMultView, opPriceOffsetContainer, opPricesView,
          opStopOffsetContainerView, opStopOffsetLabel, opStopOffsetSign, opStopOffsetSpinner,
          opStopOffsetValue, opStopOffsetView, opTitleLabel, opTitleLabel2, opTitleLabel3,
          opTotalArrow, opTotalContainerView, opTotalLabel, opTotalSpinner, opTotalValue,
          opTotalView, opTriggerLabel, opTriggerOffsetContainer, opTriggerOffsetValue,
          opTriggerPriceValue, opTriggerSign, opTriggerSignSpinner, opTriggerView, opType,
          opUnitsArrow, opUnitsContainerView, opUnitsLabel, opUnitsSpinner, opUnitsValue,
          opUnitsView, opValuesView, opView, removeOpButton, stepTitleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), so the message points at the layout id rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
