/*
 * Holds typed references to the views of the close_position_container_view layout, so callers
 * reach them through fields instead of repeated id lookups. A caller gets an instance in one of
 * two ways: from one of the two inflate methods, which inflate the layout and hand the root to
 * bind, or by calling bind directly on a root that is already inflated. bind looks up every
 * required child by id in a fixed order. It either builds the object with all of them or throws
 * NullPointerException naming the first id it could not find. The instance holds no other state,
 * and getRoot returns the root RelativeLayout, which is also exposed as
 * closePositionContainerView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, whose contract is met by getRoot. Every public field is final and set
 * once by the private constructor, so a binding cannot be re-pointed at other views; a freshly
 * inflated layout needs a fresh bind call.
 */
public final class ClosePositionContainerViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, kept private and returned through getRoot. It
   * is the same object as closePositionContainerView, so changes made through either name affect
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout rather than a button class, like the other fields ending in Button
   * that share this type, so any tap response must be attached with setOnClickListener on the
   * layout itself.
   */
  @NonNull
  public final RelativeLayout addPriceButton;

  @NonNull
  public final RelativeLayout addTriggerPriceButton;

  @NonNull
  public final RelativeLayout addUnitsButton;

  /**
   * Declared as plain View because bind assigns the lookup result to a View variable, so any view
   * class with this id satisfies the lookup. Subclass methods are not reachable without a cast.
   */
  @NonNull
  public final View closeOptionsResumeSeparator;

  @NonNull
  public final View closeOptionsSeparator;

  @NonNull
  public final LinearLayout closeOptionsView;

  @NonNull
  public final TextView closeOrderEstimatedPNLValueFiat;

  @NonNull
  public final TextView closeOrderEstimatedPNLValueTitle;

  @NonNull
  public final TextView closeOrderEstimatedPNLValueValue;

  @NonNull
  public final TextView closeOrderLeverageButton;

  /**
   * An ImageView, so its content is changed through ImageView methods such as setImageResource or
   * setImageDrawable rather than through text.
   */
  @NonNull
  public final ImageView closeOrderMarketIcon;

  @NonNull
  public final TextView closeOrderMarketTag;

  @NonNull
  public final TextView closeOrderMarketTitle;

  /**
   * An ImageView rather than a Button. As with the RelativeLayout buttons, a tap response has to
   * be added as a click listener on this view.
   */
  @NonNull
  public final ImageView closeOrderPNLInfoButton;

  @NonNull
  public final TextView closeOrderSizeValue;

  @NonNull
  public final TextView closeOrderTitle;

  @NonNull
  public final TextView closeOrderTradingMarketTitle;

  @NonNull
  public final TextView closeOrderTypeLabel;

  @NonNull
  public final ImageView closePositionContainerButton;

  /**
   * Not found by an id lookup: bind assigns it the root view itself, so it is identical to
   * rootView and to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout closePositionContainerView;

  @NonNull
  public final TextView closePositionEntryValue;

  @NonNull
  public final TextView closePositionLeverageTitle;

  @NonNull
  public final TextView closePositionMarkEntrySeparatorValue;

  @NonNull
  public final TextView closePositionMarkValue;

  @NonNull
  public final LinearLayout closePositionSelectedType;

  @NonNull
  public final TextView closePositionTypeButton;

  @NonNull
  public final RelativeLayout closePositionTypeTitleContainer;

  @NonNull
  public final LinearLayout closeResumeView;

  /**
   * Typed as TextView, so the binding gives no button-specific API. Click handling and enabled
   * state go through the ordinary View methods.
   */
  @NonNull
  public final TextView confirmCloseButton;

  @NonNull
  public final RelativeLayout estimatedPNLValueView;

  @NonNull
  public final RelativeLayout headerTitleView;

  @NonNull
  public final RelativeLayout indexPriceButton;

  @NonNull
  public final RelativeLayout lastPriceButton;

  @NonNull
  public final RelativeLayout limitButton;

  @NonNull
  public final TextView markEntryValueTitle;

  @NonNull
  public final RelativeLayout markPriceButton;

  @NonNull
  public final RelativeLayout marketButton;

  @NonNull
  public final RelativeLayout maskEntryValueView;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final LinearLayout orderTypeView;

  @NonNull
  public final RelativeLayout priceAdderView;

  @NonNull
  public final LinearLayout priceContainerView;

  @NonNull
  public final TextView priceCurrencyLabel;

  @NonNull
  public final LinearLayout priceHeaderView;

  @NonNull
  public final TextView priceLabel;

  /**
   * One of three EditText fields, with triggerPriceValue and unitsValue. getText returns whatever
   * the user typed; nothing in this class parses or checks it.
   */
  @NonNull
  public final EditText priceValue;

  @NonNull
  public final LinearLayout priceValuesView;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RelativeLayout removePriceButton;

  @NonNull
  public final RelativeLayout removeTriggerPriceButton;

  @NonNull
  public final RelativeLayout removeUnitsButton;

  @NonNull
  public final RelativeLayout resumeTopView;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final RelativeLayout sizeView;

  @NonNull
  public final TextView stopLossTypeButton;

  @NonNull
  public final RelativeLayout stopLossTypeTitleContainer;

  @NonNull
  public final TextView takeProfitTypeButton;

  @NonNull
  public final RelativeLayout takeProfitTypeTitleContainer;

  @NonNull
  public final RelativeLayout triggerPriceAdderView;

  @NonNull
  public final LinearLayout triggerPriceContainerView;

  @NonNull
  public final TextView triggerPriceCurrencyLabel;

  @NonNull
  public final LinearLayout triggerPriceHeaderView;

  @NonNull
  public final TextView triggerPriceLabel;

  @NonNull
  public final TextView triggerPriceSignLabel;

  /**
   * An EditText like priceValue; its contents are raw user input, with no formatting or validation
   * applied by the binding.
   */
  @NonNull
  public final EditText triggerPriceValue;

  @NonNull
  public final LinearLayout triggerPriceValuesView;

  @NonNull
  public final RelativeLayout triggerPriceView;

  @NonNull
  public final TextView triggerReferenceLabel;

  @NonNull
  public final LinearLayout triggerTypeView;

  /**
   * The four units buttons are declared, passed and looked up in string order, with 100 before 25.
   * Code that lists them by number must not assume the constructor's parameter order matches.
   */
  @NonNull
  public final RelativeLayout units100Button;

  @NonNull
  public final RelativeLayout units25Button;

  @NonNull
  public final RelativeLayout units50Button;

  @NonNull
  public final RelativeLayout units75Button;

  @NonNull
  public final RelativeLayout unitsAdderView;

  @NonNull
  public final LinearLayout unitsContainerView;

  @NonNull
  public final TextView unitsCurrencyLabel;

  @NonNull
  public final LinearLayout unitsHeaderView;

  @NonNull
  public final TextView unitsLabel;

  @NonNull
  public final LinearLayout unitsPercView;

  @NonNull
  public final TextView unitsSign;

  /**
   * The third EditText in the binding; like the other two, its typed text is only reachable
   * through getText, and no listener is attached here.
   */
  @NonNull
  public final EditText unitsValue;

  @NonNull
  public final LinearLayout unitsValuesView;

  @NonNull
  public final RelativeLayout unitsView;

  /**
   * Private, so bind is the only way to obtain an instance. bind calls it only after every lookup
   * has succeeded, which is what makes each NonNull marking hold. Each argument goes straight into
   * the field of the same name, so the parameter list and the argument list in bind must stay in
   * the same order. Many parameters share a type, so a mismatch would still compile and silently
   * put one view in another's field.
   */
  private ClosePositionContainerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPriceButton, @NonNull RelativeLayout addTriggerPriceButton,
      @NonNull RelativeLayout addUnitsButton, @NonNull View closeOptionsResumeSeparator,
      @NonNull View closeOptionsSeparator, @NonNull LinearLayout closeOptionsView,
      @NonNull TextView closeOrderEstimatedPNLValueFiat,
      @NonNull TextView closeOrderEstimatedPNLValueTitle,
      @NonNull TextView closeOrderEstimatedPNLValueValue,
      @NonNull TextView closeOrderLeverageButton, @NonNull ImageView closeOrderMarketIcon,
      @NonNull TextView closeOrderMarketTag, @NonNull TextView closeOrderMarketTitle,
      @NonNull ImageView closeOrderPNLInfoButton, @NonNull TextView closeOrderSizeValue,
      @NonNull TextView closeOrderTitle, @NonNull TextView closeOrderTradingMarketTitle,
      @NonNull TextView closeOrderTypeLabel, @NonNull ImageView closePositionContainerButton,
      @NonNull RelativeLayout closePositionContainerView,
      @NonNull TextView closePositionEntryValue, @NonNull TextView closePositionLeverageTitle,
      @NonNull TextView closePositionMarkEntrySeparatorValue,
      @NonNull TextView closePositionMarkValue,
      @NonNull LinearLayout closePositionSelectedType, @NonNull TextView closePositionTypeButton,
      @NonNull RelativeLayout closePositionTypeTitleContainer,
      @NonNull LinearLayout closeResumeView, @NonNull TextView confirmCloseButton,
      @NonNull RelativeLayout estimatedPNLValueView, @NonNull RelativeLayout headerTitleView,
      @NonNull RelativeLayout indexPriceButton, @NonNull RelativeLayout lastPriceButton,
      @NonNull RelativeLayout limitButton, @NonNull TextView markEntryValueTitle,
      @NonNull RelativeLayout markPriceButton, @NonNull RelativeLayout marketButton,
      @NonNull RelativeLayout maskEntryValueView, @NonNull TextView orderTypeLabel,
      @NonNull LinearLayout orderTypeView, @NonNull RelativeLayout priceAdderView,
      @NonNull LinearLayout priceContainerView, @NonNull TextView priceCurrencyLabel,
      @NonNull LinearLayout priceHeaderView, @NonNull TextView priceLabel,
      @NonNull EditText priceValue, @NonNull LinearLayout priceValuesView,
      @NonNull RelativeLayout priceView, @NonNull RelativeLayout removePriceButton,
      @NonNull RelativeLayout removeTriggerPriceButton,
      @NonNull RelativeLayout removeUnitsButton, @NonNull RelativeLayout resumeTopView,
      @NonNull TextView sizeTitle, @NonNull RelativeLayout sizeView,
      @NonNull TextView stopLossTypeButton,
      @NonNull RelativeLayout stopLossTypeTitleContainer,
      @NonNull TextView takeProfitTypeButton,
      @NonNull RelativeLayout takeProfitTypeTitleContainer,
      @NonNull RelativeLayout triggerPriceAdderView,
      @NonNull LinearLayout triggerPriceContainerView,
      @NonNull TextView triggerPriceCurrencyLabel,
      @NonNull LinearLayout triggerPriceHeaderView, @NonNull TextView triggerPriceLabel,
      @NonNull TextView triggerPriceSignLabel, @NonNull EditText triggerPriceValue,
      @NonNull LinearLayout triggerPriceValuesView, @NonNull RelativeLayout triggerPriceView,
      @NonNull TextView triggerReferenceLabel, @NonNull LinearLayout triggerTypeView,
      @NonNull RelativeLayout units100Button, @NonNull RelativeLayout units25Button,
      @NonNull RelativeLayout units50Button, @NonNull RelativeLayout units75Button,
      @NonNull RelativeLayout unitsAdderView, @NonNull LinearLayout unitsContainerView,
      @NonNull TextView unitsCurrencyLabel, @NonNull LinearLayout unitsHeaderView,
      @NonNull TextView unitsLabel, @NonNull LinearLayout unitsPercView,
      @NonNull TextView unitsSign, @NonNull EditText unitsValue,
      @NonNull LinearLayout unitsValuesView, @NonNull RelativeLayout unitsView) {
    // Assignment only: no listener, text or visibility is set, so every view keeps the state the
    // layout XML gives it until a caller changes it.
    this.rootView = rootView;
    this.addPriceButton = addPriceButton;
    this.addTriggerPriceButton = addTriggerPriceButton;
    this.addUnitsButton = addUnitsButton;
    this.closeOptionsResumeSeparator = closeOptionsResumeSeparator;
    this.closeOptionsSeparator = closeOptionsSeparator;
    this.closeOptionsView = closeOptionsView;
    this.closeOrderEstimatedPNLValueFiat = closeOrderEstimatedPNLValueFiat;
    this.closeOrderEstimatedPNLValueTitle = closeOrderEstimatedPNLValueTitle;
    this.closeOrderEstimatedPNLValueValue = closeOrderEstimatedPNLValueValue;
    this.closeOrderLeverageButton = closeOrderLeverageButton;
    this.closeOrderMarketIcon = closeOrderMarketIcon;
    this.closeOrderMarketTag = closeOrderMarketTag;
    this.closeOrderMarketTitle = closeOrderMarketTitle;
    this.closeOrderPNLInfoButton = closeOrderPNLInfoButton;
    this.closeOrderSizeValue = closeOrderSizeValue;
    this.closeOrderTitle = closeOrderTitle;
    this.closeOrderTradingMarketTitle = closeOrderTradingMarketTitle;
    this.closeOrderTypeLabel = closeOrderTypeLabel;
    this.closePositionContainerButton = closePositionContainerButton;
    // Receives the same object as rootView, because bind passes the root for both parameters.
    this.closePositionContainerView = closePositionContainerView;
    this.closePositionEntryValue = closePositionEntryValue;
    this.closePositionLeverageTitle = closePositionLeverageTitle;
    this.closePositionMarkEntrySeparatorValue = closePositionMarkEntrySeparatorValue;
    this.closePositionMarkValue = closePositionMarkValue;
    this.closePositionSelectedType = closePositionSelectedType;
    this.closePositionTypeButton = closePositionTypeButton;
    this.closePositionTypeTitleContainer = closePositionTypeTitleContainer;
    this.closeResumeView = closeResumeView;
    this.confirmCloseButton = confirmCloseButton;
    this.estimatedPNLValueView = estimatedPNLValueView;
    this.headerTitleView = headerTitleView;
    this.indexPriceButton = indexPriceButton;
    this.lastPriceButton = lastPriceButton;
    this.limitButton = limitButton;
    this.markEntryValueTitle = markEntryValueTitle;
    this.markPriceButton = markPriceButton;
    this.marketButton = marketButton;
    this.maskEntryValueView = maskEntryValueView;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeView = orderTypeView;
    this.priceAdderView = priceAdderView;
    this.priceContainerView = priceContainerView;
    this.priceCurrencyLabel = priceCurrencyLabel;
    this.priceHeaderView = priceHeaderView;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.priceValuesView = priceValuesView;
    this.priceView = priceView;
    this.removePriceButton = removePriceButton;
    this.removeTriggerPriceButton = removeTriggerPriceButton;
    this.removeUnitsButton = removeUnitsButton;
    this.resumeTopView = resumeTopView;
    this.sizeTitle = sizeTitle;
    this.sizeView = sizeView;
    this.stopLossTypeButton = stopLossTypeButton;
    this.stopLossTypeTitleContainer = stopLossTypeTitleContainer;
    this.takeProfitTypeButton = takeProfitTypeButton;
    this.takeProfitTypeTitleContainer = takeProfitTypeTitleContainer;
    this.triggerPriceAdderView = triggerPriceAdderView;
    this.triggerPriceContainerView = triggerPriceContainerView;
    this.triggerPriceCurrencyLabel = triggerPriceCurrencyLabel;
    this.triggerPriceHeaderView = triggerPriceHeaderView;
    this.triggerPriceLabel = triggerPriceLabel;
    this.triggerPriceSignLabel = triggerPriceSignLabel;
    this.triggerPriceValue = triggerPriceValue;
    this.triggerPriceValuesView = triggerPriceValuesView;
    this.triggerPriceView = triggerPriceView;
    this.triggerReferenceLabel = triggerReferenceLabel;
    this.triggerTypeView = triggerTypeView;
    this.units100Button = units100Button;
    this.units25Button = units25Button;
    this.units50Button = units50Button;
    this.units75Button = units75Button;
    this.unitsAdderView = unitsAdderView;
    this.unitsContainerView = unitsContainerView;
    this.unitsCurrencyLabel = unitsCurrencyLabel;
    this.unitsHeaderView = unitsHeaderView;
    this.unitsLabel = unitsLabel;
    this.unitsPercView = unitsPercView;
    this.unitsSign = unitsSign;
    this.unitsValue = unitsValue;
    this.unitsValuesView = unitsValuesView;
    this.unitsView = unitsView;
  }

  /**
   * Returns the RelativeLayout given to bind. The covariant return type lets callers use
   * RelativeLayout methods on the root without casting from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent from which to
   * build LayoutParams for the root's layout_ attributes, so the caller must attach the returned
   * root and supply any params it needs.
   */
  @NonNull
  public static ClosePositionContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false. Because true can never
    // be passed through this path, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater while never asking it to attach lets the inflater build
   * LayoutParams for that parent type from the root's layout_ attributes; the attachment itself is
   * done here with addView. When attachToParent is true the caller must supply a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ClosePositionContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed whatever attachToParent says. If the inflater attached the view,
    // inflate would return the parent rather than the inflated root, and bind would then search
    // the parent's children and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.close_position_container_view, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child and uses the LayoutParams produced by
      // the inflate call above.
      parent.addView(root);
    }
    // Both paths reach bind, so inflating a layout that lacks a required id fails with the same
    // NullPointerException as binding directly. With attachToParent true, the root has already
    // been added to parent by the time that exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. If rootView is not a ViewGroup, the first lookup
   * returns null and the exception names addPriceButton. If it is a ViewGroup but not a
   * RelativeLayout, the cast taken after the closePositionContainerButton lookup throws
   * ClassCastException instead.
   */
  @NonNull
  public static ClosePositionContainerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its id is reported below.
    int id;
    // A labelled block, not a loop: each break skips all remaining lookups and the return and
    // lands after the block, with id still holding the id that failed. The return is the only
    // normal way out, so reaching the code after the block always means a lookup gave null.
    missingId: {
      // id is written before every lookup, not passed inline, because the code after the block
      // reads it to name the failing view. A lookup added without first updating id would report
      // the previous view's id.
      id = R.id.addPriceButton;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root's own id, and it returns null when the root is not a ViewGroup.
      RelativeLayout addPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (addPriceButton == null) {
        break missingId;
      }

      id = R.id.addTriggerPriceButton;
      // The generic return type is inferred from the local's declared type, so the cast happens on
      // assignment. A view with this id but an unrelated class throws ClassCastException here, not
      // the NullPointerException after the block.
      RelativeLayout addTriggerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (addTriggerPriceButton == null) {
        break missingId;
      }

      id = R.id.addUnitsButton;
      RelativeLayout addUnitsButton = ViewBindings.findChildViewById(rootView, id);
      if (addUnitsButton == null) {
        break missingId;
      }

      id = R.id.closeOptionsResumeSeparator;
      // Because the local is a plain View, any view carrying this id is accepted; only its absence
      // can fail this step.
      View closeOptionsResumeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsResumeSeparator == null) {
        break missingId;
      }

      id = R.id.closeOptionsSeparator;
      View closeOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsSeparator == null) {
        break missingId;
      }

      id = R.id.closeOptionsView;
      LinearLayout closeOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsView == null) {
        break missingId;
      }

      id = R.id.closeOrderEstimatedPNLValueFiat;
      TextView closeOrderEstimatedPNLValueFiat = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderEstimatedPNLValueFiat == null) {
        break missingId;
      }

      id = R.id.closeOrderEstimatedPNLValueTitle;
      TextView closeOrderEstimatedPNLValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderEstimatedPNLValueTitle == null) {
        break missingId;
      }

      id = R.id.closeOrderEstimatedPNLValueValue;
      TextView closeOrderEstimatedPNLValueValue = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderEstimatedPNLValueValue == null) {
        break missingId;
      }

      id = R.id.closeOrderLeverageButton;
      TextView closeOrderLeverageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderLeverageButton == null) {
        break missingId;
      }

      id = R.id.closeOrderMarketIcon;
      // The found view must be an ImageView or a subclass of it; otherwise the assignment's cast
      // fails before the null check runs.
      ImageView closeOrderMarketIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderMarketIcon == null) {
        break missingId;
      }

      id = R.id.closeOrderMarketTag;
      TextView closeOrderMarketTag = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderMarketTag == null) {
        break missingId;
      }

      id = R.id.closeOrderMarketTitle;
      TextView closeOrderMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderMarketTitle == null) {
        break missingId;
      }

      id = R.id.closeOrderPNLInfoButton;
      ImageView closeOrderPNLInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderPNLInfoButton == null) {
        break missingId;
      }

      id = R.id.closeOrderSizeValue;
      TextView closeOrderSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderSizeValue == null) {
        break missingId;
      }

      id = R.id.closeOrderTitle;
      TextView closeOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderTitle == null) {
        break missingId;
      }

      id = R.id.closeOrderTradingMarketTitle;
      TextView closeOrderTradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderTradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.closeOrderTypeLabel;
      TextView closeOrderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderTypeLabel == null) {
        break missingId;
      }

      id = R.id.closePositionContainerButton;
      ImageView closePositionContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (closePositionContainerButton == null) {
        break missingId;
      }

      // The root is used as it is instead of being looked up, because findChildViewById would not
      // match the root's own id. This cast sits between lookups, so a non-RelativeLayout root that
      // has the earlier children present stops here with ClassCastException rather than the
      // missing-view exception.
      RelativeLayout closePositionContainerView = (RelativeLayout) rootView;

      id = R.id.closePositionEntryValue;
      TextView closePositionEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (closePositionEntryValue == null) {
        break missingId;
      }

      id = R.id.closePositionLeverageTitle;
      TextView closePositionLeverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (closePositionLeverageTitle == null) {
        break missingId;
      }

      id = R.id.closePositionMarkEntrySeparatorValue;
      TextView closePositionMarkEntrySeparatorValue = ViewBindings.findChildViewById(rootView, id);
      if (closePositionMarkEntrySeparatorValue == null) {
        break missingId;
      }

      id = R.id.closePositionMarkValue;
      TextView closePositionMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (closePositionMarkValue == null) {
        break missingId;
      }

      id = R.id.closePositionSelectedType;
      LinearLayout closePositionSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (closePositionSelectedType == null) {
        break missingId;
      }

      id = R.id.closePositionTypeButton;
      TextView closePositionTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (closePositionTypeButton == null) {
        break missingId;
      }

      id = R.id.closePositionTypeTitleContainer;
      RelativeLayout closePositionTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (closePositionTypeTitleContainer == null) {
        break missingId;
      }

      id = R.id.closeResumeView;
      LinearLayout closeResumeView = ViewBindings.findChildViewById(rootView, id);
      if (closeResumeView == null) {
        break missingId;
      }

      id = R.id.confirmCloseButton;
      TextView confirmCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCloseButton == null) {
        break missingId;
      }

      id = R.id.estimatedPNLValueView;
      RelativeLayout estimatedPNLValueView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPNLValueView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.indexPriceButton;
      RelativeLayout indexPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (indexPriceButton == null) {
        break missingId;
      }

      id = R.id.lastPriceButton;
      RelativeLayout lastPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceButton == null) {
        break missingId;
      }

      id = R.id.limitButton;
      RelativeLayout limitButton = ViewBindings.findChildViewById(rootView, id);
      if (limitButton == null) {
        break missingId;
      }

      id = R.id.markEntryValueTitle;
      TextView markEntryValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (markEntryValueTitle == null) {
        break missingId;
      }

      id = R.id.markPriceButton;
      RelativeLayout markPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (markPriceButton == null) {
        break missingId;
      }

      id = R.id.marketButton;
      RelativeLayout marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.maskEntryValueView;
      RelativeLayout maskEntryValueView = ViewBindings.findChildViewById(rootView, id);
      if (maskEntryValueView == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeView;
      LinearLayout orderTypeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeView == null) {
        break missingId;
      }

      id = R.id.priceAdderView;
      RelativeLayout priceAdderView = ViewBindings.findChildViewById(rootView, id);
      if (priceAdderView == null) {
        break missingId;
      }

      id = R.id.priceContainerView;
      LinearLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerView == null) {
        break missingId;
      }

      id = R.id.priceCurrencyLabel;
      TextView priceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.priceHeaderView;
      LinearLayout priceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (priceHeaderView == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      // Must resolve to an EditText or a subclass; a plain TextView carrying this id would throw
      // ClassCastException on assignment.
      EditText priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceValuesView;
      LinearLayout priceValuesView = ViewBindings.findChildViewById(rootView, id);
      if (priceValuesView == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.removePriceButton;
      RelativeLayout removePriceButton = ViewBindings.findChildViewById(rootView, id);
      if (removePriceButton == null) {
        break missingId;
      }

      id = R.id.removeTriggerPriceButton;
      RelativeLayout removeTriggerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (removeTriggerPriceButton == null) {
        break missingId;
      }

      id = R.id.removeUnitsButton;
      RelativeLayout removeUnitsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeUnitsButton == null) {
        break missingId;
      }

      id = R.id.resumeTopView;
      RelativeLayout resumeTopView = ViewBindings.findChildViewById(rootView, id);
      if (resumeTopView == null) {
        break missingId;
      }

      id = R.id.sizeTitle;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sizeView;
      RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.stopLossTypeButton;
      TextView stopLossTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTypeButton == null) {
        break missingId;
      }

      id = R.id.stopLossTypeTitleContainer;
      RelativeLayout stopLossTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTypeTitleContainer == null) {
        break missingId;
      }

      id = R.id.takeProfitTypeButton;
      TextView takeProfitTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitTypeButton == null) {
        break missingId;
      }

      id = R.id.takeProfitTypeTitleContainer;
      RelativeLayout takeProfitTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitTypeTitleContainer == null) {
        break missingId;
      }

      id = R.id.triggerPriceAdderView;
      RelativeLayout triggerPriceAdderView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceAdderView == null) {
        break missingId;
      }

      id = R.id.triggerPriceContainerView;
      LinearLayout triggerPriceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceContainerView == null) {
        break missingId;
      }

      id = R.id.triggerPriceCurrencyLabel;
      TextView triggerPriceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.triggerPriceHeaderView;
      LinearLayout triggerPriceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceHeaderView == null) {
        break missingId;
      }

      id = R.id.triggerPriceLabel;
      TextView triggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.triggerPriceSignLabel;
      TextView triggerPriceSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceSignLabel == null) {
        break missingId;
      }

      id = R.id.triggerPriceValue;
      // The same EditText requirement applies here as for priceValue and unitsValue.
      EditText triggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceValue == null) {
        break missingId;
      }

      id = R.id.triggerPriceValuesView;
      LinearLayout triggerPriceValuesView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceValuesView == null) {
        break missingId;
      }

      id = R.id.triggerPriceView;
      RelativeLayout triggerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceView == null) {
        break missingId;
      }

      id = R.id.triggerReferenceLabel;
      TextView triggerReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerReferenceLabel == null) {
        break missingId;
      }

      id = R.id.triggerTypeView;
      LinearLayout triggerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (triggerTypeView == null) {
        break missingId;
      }

      id = R.id.units100Button;
      // Lookups keep the same string order as the fields. If several views are absent, only the
      // first one checked is reported; for example, a layout missing both units25Button and
      // units100Button reports units100Button.
      RelativeLayout units100Button = ViewBindings.findChildViewById(rootView, id);
      if (units100Button == null) {
        break missingId;
      }

      id = R.id.units25Button;
      RelativeLayout units25Button = ViewBindings.findChildViewById(rootView, id);
      if (units25Button == null) {
        break missingId;
      }

      id = R.id.units50Button;
      RelativeLayout units50Button = ViewBindings.findChildViewById(rootView, id);
      if (units50Button == null) {
        break missingId;
      }

      id = R.id.units75Button;
      RelativeLayout units75Button = ViewBindings.findChildViewById(rootView, id);
      if (units75Button == null) {
        break missingId;
      }

      id = R.id.unitsAdderView;
      RelativeLayout unitsAdderView = ViewBindings.findChildViewById(rootView, id);
      if (unitsAdderView == null) {
        break missingId;
      }

      id = R.id.unitsContainerView;
      LinearLayout unitsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (unitsContainerView == null) {
        break missingId;
      }

      id = R.id.unitsCurrencyLabel;
      TextView unitsCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.unitsHeaderView;
      LinearLayout unitsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (unitsHeaderView == null) {
        break missingId;
      }

      id = R.id.unitsLabel;
      TextView unitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsLabel == null) {
        break missingId;
      }

      id = R.id.unitsPercView;
      LinearLayout unitsPercView = ViewBindings.findChildViewById(rootView, id);
      if (unitsPercView == null) {
        break missingId;
      }

      id = R.id.unitsSign;
      TextView unitsSign = ViewBindings.findChildViewById(rootView, id);
      if (unitsSign == null) {
        break missingId;
      }

      id = R.id.unitsValue;
      EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.unitsValuesView;
      LinearLayout unitsValuesView = ViewBindings.findChildViewById(rootView, id);
      if (unitsValuesView == null) {
        break missingId;
      }

      id = R.id.unitsView;
      // Last check in the chain. Once unitsView is found, every local in the block is non-null,
      // which the constructor's NonNull parameters rely on.
      RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
      if (unitsView == null) {
        break missingId;
      }

      // Casts rootView again rather than reusing closePositionContainerView. Both refer to the
      // same object, so the binding ends up with one view under two fields. The argument order
      // here must match the constructor's parameter order exactly.
      return new ClosePositionContainerViewBinding((RelativeLayout) rootView, addPriceButton,
          addTriggerPriceButton, addUnitsButton, closeOptionsResumeSeparator, closeOptionsSeparator,
          closeOptionsView, closeOrderEstimatedPNLValueFiat, closeOrderEstimatedPNLValueTitle,
          closeOrderEstimatedPNLValueValue, closeOrderLeverageButton, closeOrderMarketIcon,
          closeOrderMarketTag, closeOrderMarketTitle, closeOrderPNLInfoButton, closeOrderSizeValue,
          closeOrderTitle, closeOrderTradingMarketTitle, closeOrderTypeLabel,
          closePositionContainerButton, closePositionContainerView, closePositionEntryValue,
          closePositionLeverageTitle, closePositionMarkEntrySeparatorValue, closePositionMarkValue,
          closePositionSelectedType, closePositionTypeButton, closePositionTypeTitleContainer,
          closeResumeView, confirmCloseButton, estimatedPNLValueView, headerTitleView,
          indexPriceButton, lastPriceButton, limitButton, markEntryValueTitle, markPriceButton,
          marketButton, maskEntryValueView, orderTypeLabel, orderTypeView, priceAdderView,
          priceContainerView, priceCurrencyLabel, priceHeaderView, priceLabel, priceValue,
          priceValuesView, priceView, removePriceButton, removeTriggerPriceButton,
          removeUnitsButton, resumeTopView, sizeTitle, sizeView, stopLossTypeButton,
          stopLossTypeTitleContainer, takeProfitTypeButton, takeProfitTypeTitleContainer,
          triggerPriceAdderView, triggerPriceContainerView, triggerPriceCurrencyLabel,
          triggerPriceHeaderView, triggerPriceLabel, triggerPriceSignLabel, triggerPriceValue,
          triggerPriceValuesView, triggerPriceView, triggerReferenceLabel, triggerTypeView,
          units100Button, units25Button, units50Button, units75Button, unitsAdderView,
          unitsContainerView, unitsCurrencyLabel, unitsHeaderView, unitsLabel, unitsPercView,
          unitsSign, unitsValue, unitsValuesView, unitsView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:type/entry, so a missing priceValue is reported by a name ending in
    // id/priceValue rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // this exception, never a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
