/*
 * Wraps one inflated fragment_pump_rd view tree and exposes the views it needs as typed, final,
 * non-null fields, with the tree's RelativeLayout root reachable through getRoot. Both inflate
 * overloads end in bind. Bind walks a fixed list of resource IDs, looks each one up under the root
 * and hands the results to the private constructor. If any listed ID cannot be found, bind throws
 * a NullPointerException that names the ID, so any instance a caller receives holds every view. No
 * field is reassigned after construction.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implementing ViewBinding lets code that holds only the interface type still reach the root. The
 * class is final and its constructor private, so bind is the one place where instances are built.
 * An instance keeps strong references to every bound view for as long as it is held, so whoever
 * keeps the binding also keeps those views reachable.
 */
public final class FragmentPumpRdBinding implements ViewBinding {
  /**
   * Same object that was passed into bind, cast to RelativeLayout there. A tree whose top element
   * is some other view type therefore fails at that cast during binding, not when this field is
   * read.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and marked non-null, and bind refuses to construct the
   * object when a lookup returns null. Each declared type must agree with the element in the
   * layout. A mismatch surfaces as a ClassCastException during binding, not as the missing-view
   * exception.
   */
  @NonNull
  public final TextView amountTradingMarketLabel;

  @NonNull
  public final TextView bidAskLabel;

  @NonNull
  public final EditText btcAmountEditText;

  @NonNull
  public final TextView btcAvailableBalance;

  @NonNull
  public final TextView btcValue;

  @NonNull
  public final RelativeLayout buyActionView;

  @NonNull
  public final RelativeLayout buyBTCView;

  /**
   * buyButton and sellButton are the only fields typed as Button. The other controls named like
   * buttons, such as cancelBuyButton, resetButton and saveUpdateLeverageButton, are held as
   * TextView, and closeSettingsButton as ImageView. Only the methods of those types are reachable
   * on them without a cast.
   */
  @NonNull
  public final Button buyButton;

  @NonNull
  public final LinearLayout buyButtonContainer;

  @NonNull
  public final TextView buyInfoLabel;

  @NonNull
  public final RelativeLayout buyInfoView;

  @NonNull
  public final EditText buyMultiplierEditText;

  @NonNull
  public final TextView buyPriceLabel;

  @NonNull
  public final TextView buyPriceMultiplierLabel;

  @NonNull
  public final TextView buyPriceValue;

  @NonNull
  public final RelativeLayout buyPriceView;

  @NonNull
  public final RelativeLayout buyValuesView;

  @NonNull
  public final RelativeLayout buyView;

  @NonNull
  public final TextView cancelBuyButton;

  /**
   * cancelOnResetSwitch and cancelOrdersSwitch use the AppCompat SwitchCompat type, so the layout
   * must declare these elements as SwitchCompat or a subclass of it. A platform Switch does not
   * extend SwitchCompat and would fail the typed lookup in bind.
   */
  @NonNull
  public final SwitchCompat cancelOnResetSwitch;

  @NonNull
  public final SwitchCompat cancelOrdersSwitch;

  @NonNull
  public final TextView cancelSellButton;

  @NonNull
  public final ImageView chartIcon;

  @NonNull
  public final ImageView closeSettingsButton;

  @NonNull
  public final TextView closeUpdateLeverageViewButton;

  @NonNull
  public final EditText coinEditText;

  @NonNull
  public final RelativeLayout coinView;

  @NonNull
  public final TextView configGuide;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final TextView currency;

  /**
   * The field name and the layout ID differ here: bind looks this view up under
   * R.id.currency_icon. A search of the layout for currencyIcon will not find the element.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout currencyInfoView;

  /**
   * The fields typed as plain View (disableBuyButtonView, disableSellButtonView, disableView,
   * dismissKeyboardView and tickerViewIndicator) accept any element type in the layout, because
   * every lookup result is a View. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View disableBuyButtonView;

  @NonNull
  public final View disableSellButtonView;

  @NonNull
  public final View disableView;

  @NonNull
  public final View dismissKeyboardView;

  @NonNull
  public final ImageView editLeverageIcon;

  /**
   * Bound from R.id.form_container, so the layout ID uses underscores while the field uses camel
   * case.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView incrementPercLabel;

  @NonNull
  public final TextView leverageLabel;

  /**
   * leverageRadio0 through leverageRadio8 are nine separately held buttons alongside
   * leverageRadioGroup. Bind finds each one by its own ID over the whole tree, not by searching
   * inside the group. Code that needs a particular button can use these fields directly.
   */
  @NonNull
  public final AppCompatRadioButton leverageRadio0;

  @NonNull
  public final AppCompatRadioButton leverageRadio1;

  @NonNull
  public final AppCompatRadioButton leverageRadio2;

  @NonNull
  public final AppCompatRadioButton leverageRadio3;

  @NonNull
  public final AppCompatRadioButton leverageRadio4;

  @NonNull
  public final AppCompatRadioButton leverageRadio5;

  @NonNull
  public final AppCompatRadioButton leverageRadio6;

  @NonNull
  public final AppCompatRadioButton leverageRadio7;

  @NonNull
  public final AppCompatRadioButton leverageRadio8;

  /**
   * Held as a platform RadioGroup while the radio fields are AppCompatRadioButton. Bind checks
   * each view only against its own declared type, so changing one of these types does not affect
   * the others.
   */
  @NonNull
  public final RadioGroup leverageRadioGroup;

  @NonNull
  public final TextView leverageUpdateLabel;

  @NonNull
  public final EditText leverageUpdateValue;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final RelativeLayout leverageValueView;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final TextView orderTypeBuyLabel;

  @NonNull
  public final RelativeLayout orderTypeBuyView;

  @NonNull
  public final TextView orderTypeSellLabel;

  @NonNull
  public final RelativeLayout orderTypeSellView;

  @NonNull
  public final ProgressBar progressLoadCoin;

  @NonNull
  public final RelativeLayout pumpBotView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveUpdateLeverageButton;

  /**
   * Bound from R.id.select_market_view, another case where the ID and the field name are spelled
   * differently.
   */
  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final TextView selectedMarket;

  /**
   * The three spinner fields, selectedMarketSpinner, stopLossEnabledSpinner and
   * takeProfitEnabledSpinner, are typed AppCompatSpinner. The layout elements must be that class
   * or a subclass of it for the lookup to succeed.
   */
  @NonNull
  public final AppCompatSpinner selectedMarketSpinner;

  /**
   * selectedMarketTitle and seletedMarketTitle are bound to two different IDs, and both are
   * required. Removing either one from the layout makes bind throw, even if the other remains.
   */
  @NonNull
  public final TextView selectedMarketTitle;

  @NonNull
  public final TextView seletedMarketTitle;

  @NonNull
  public final RelativeLayout sellActionView;

  @NonNull
  public final RelativeLayout sellAutoView;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final LinearLayout sellButtonContainer;

  @NonNull
  public final TextView sellInfoLabel;

  @NonNull
  public final RelativeLayout sellInfoView;

  @NonNull
  public final EditText sellMultiplierEditText;

  @NonNull
  public final TextView sellPriceLabel;

  @NonNull
  public final TextView sellPriceMultiplierLabel;

  @NonNull
  public final TextView sellPriceValue;

  @NonNull
  public final RelativeLayout sellPriceView;

  @NonNull
  public final TextView sellUnitsLabel;

  @NonNull
  public final TextView sellUnitsPerc;

  @NonNull
  public final TextView sellUnitsValue;

  @NonNull
  public final RelativeLayout sellUnitsView;

  @NonNull
  public final RelativeLayout sellValuesView;

  @NonNull
  public final RelativeLayout sellView;

  @NonNull
  public final TextView settingsAmountLabel;

  @NonNull
  public final LinearLayout settingsBuyView;

  @NonNull
  public final LinearLayout settingsGenericView;

  @NonNull
  public final RelativeLayout settingsHeader;

  @NonNull
  public final LinearLayout settingsMarketView;

  @NonNull
  public final LinearLayout settingsSellView;

  @NonNull
  public final RelativeLayout settingsUnitsContainerView;

  @NonNull
  public final TextView settingsUnitsLabel;

  @NonNull
  public final EditText settingsUnitsValue;

  @NonNull
  public final RelativeLayout settingsUnitsView;

  /**
   * Typed as the platform ScrollView. An element of a scrolling class that does not extend
   * ScrollView would fail the lookup with a ClassCastException.
   */
  @NonNull
  public final ScrollView settingsView;

  @NonNull
  public final AppCompatSpinner stopLossEnabledSpinner;

  @NonNull
  public final TextView stopLossLabel;

  @NonNull
  public final TextView stopLossSign;

  @NonNull
  public final TextView stopLossTitle;

  @NonNull
  public final EditText stopLossValue;

  @NonNull
  public final AppCompatSpinner takeProfitEnabledSpinner;

  @NonNull
  public final TextView takeProfitLabel;

  @NonNull
  public final TextView takeProfitSign;

  @NonNull
  public final TextView takeProfitTitle;

  @NonNull
  public final EditText takeProfitValue;

  @NonNull
  public final ImageView tickerIncrementImage;

  @NonNull
  public final TextView tickerValue;

  @NonNull
  public final RelativeLayout tickerView;

  @NonNull
  public final View tickerViewIndicator;

  @NonNull
  public final LinearLayout tradeView;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final ImageView transferMarginLoadingImage;

  @NonNull
  public final RelativeLayout transferMarginLoadingView;

  @NonNull
  public final ImageView updateLeverageLoadingImage;

  @NonNull
  public final RelativeLayout updateLeverageLoadingView;

  @NonNull
  public final RelativeLayout updateLeverageValueView;

  @NonNull
  public final RelativeLayout updateLeverageView;

  /**
   * Last field, and last of the lookups in bind. A layout lacking only this view still fails, but
   * only after every earlier lookup has run.
   */
  @NonNull
  public final TextView writeHintLabel;

  private FragmentPumpRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTradingMarketLabel, @NonNull TextView bidAskLabel,
      @NonNull EditText btcAmountEditText, @NonNull TextView btcAvailableBalance,
      @NonNull TextView btcValue, @NonNull RelativeLayout buyActionView,
      @NonNull RelativeLayout buyBTCView, @NonNull Button buyButton,
      @NonNull LinearLayout buyButtonContainer, @NonNull TextView buyInfoLabel,
      @NonNull RelativeLayout buyInfoView, @NonNull EditText buyMultiplierEditText,
      @NonNull TextView buyPriceLabel, @NonNull TextView buyPriceMultiplierLabel,
      @NonNull TextView buyPriceValue, @NonNull RelativeLayout buyPriceView,
      @NonNull RelativeLayout buyValuesView, @NonNull RelativeLayout buyView,
      @NonNull TextView cancelBuyButton, @NonNull SwitchCompat cancelOnResetSwitch,
      @NonNull SwitchCompat cancelOrdersSwitch, @NonNull TextView cancelSellButton,
      @NonNull ImageView chartIcon, @NonNull ImageView closeSettingsButton,
      @NonNull TextView closeUpdateLeverageViewButton, @NonNull EditText coinEditText,
      @NonNull RelativeLayout coinView, @NonNull TextView configGuide,
      @NonNull TextView configTitle, @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull RelativeLayout currencyInfoView, @NonNull View disableBuyButtonView,
      @NonNull View disableSellButtonView, @NonNull View disableView,
      @NonNull View dismissKeyboardView, @NonNull ImageView editLeverageIcon,
      @NonNull LinearLayout formContainer, @NonNull TextView incrementPercLabel,
      @NonNull TextView leverageLabel, @NonNull AppCompatRadioButton leverageRadio0,
      @NonNull AppCompatRadioButton leverageRadio1, @NonNull AppCompatRadioButton leverageRadio2,
      @NonNull AppCompatRadioButton leverageRadio3, @NonNull AppCompatRadioButton leverageRadio4,
      @NonNull AppCompatRadioButton leverageRadio5, @NonNull AppCompatRadioButton leverageRadio6,
      @NonNull AppCompatRadioButton leverageRadio7, @NonNull AppCompatRadioButton leverageRadio8,
      @NonNull RadioGroup leverageRadioGroup, @NonNull TextView leverageUpdateLabel,
      @NonNull EditText leverageUpdateValue, @NonNull TextView leverageValue,
      @NonNull RelativeLayout leverageValueView, @NonNull RelativeLayout leverageView,
      @NonNull TextView orderTypeBuyLabel, @NonNull RelativeLayout orderTypeBuyView,
      @NonNull TextView orderTypeSellLabel, @NonNull RelativeLayout orderTypeSellView,
      @NonNull ProgressBar progressLoadCoin, @NonNull RelativeLayout pumpBotView,
      @NonNull TextView resetButton, @NonNull TextView saveUpdateLeverageButton,
      @NonNull RelativeLayout selectMarketView, @NonNull TextView selectedMarket,
      @NonNull AppCompatSpinner selectedMarketSpinner, @NonNull TextView selectedMarketTitle,
      @NonNull TextView seletedMarketTitle, @NonNull RelativeLayout sellActionView,
      @NonNull RelativeLayout sellAutoView, @NonNull Button sellButton,
      @NonNull LinearLayout sellButtonContainer, @NonNull TextView sellInfoLabel,
      @NonNull RelativeLayout sellInfoView, @NonNull EditText sellMultiplierEditText,
      @NonNull TextView sellPriceLabel, @NonNull TextView sellPriceMultiplierLabel,
      @NonNull TextView sellPriceValue, @NonNull RelativeLayout sellPriceView,
      @NonNull TextView sellUnitsLabel, @NonNull TextView sellUnitsPerc,
      @NonNull TextView sellUnitsValue, @NonNull RelativeLayout sellUnitsView,
      @NonNull RelativeLayout sellValuesView, @NonNull RelativeLayout sellView,
      @NonNull TextView settingsAmountLabel, @NonNull LinearLayout settingsBuyView,
      @NonNull LinearLayout settingsGenericView, @NonNull RelativeLayout settingsHeader,
      @NonNull LinearLayout settingsMarketView, @NonNull LinearLayout settingsSellView,
      @NonNull RelativeLayout settingsUnitsContainerView, @NonNull TextView settingsUnitsLabel,
      @NonNull EditText settingsUnitsValue, @NonNull RelativeLayout settingsUnitsView,
      @NonNull ScrollView settingsView, @NonNull AppCompatSpinner stopLossEnabledSpinner,
      @NonNull TextView stopLossLabel, @NonNull TextView stopLossSign,
      @NonNull TextView stopLossTitle, @NonNull EditText stopLossValue,
      @NonNull AppCompatSpinner takeProfitEnabledSpinner, @NonNull TextView takeProfitLabel,
      @NonNull TextView takeProfitSign, @NonNull TextView takeProfitTitle,
      @NonNull EditText takeProfitValue, @NonNull ImageView tickerIncrementImage,
      @NonNull TextView tickerValue, @NonNull RelativeLayout tickerView,
      @NonNull View tickerViewIndicator, @NonNull LinearLayout tradeView,
      @NonNull TextView tradingMarketLabel, @NonNull ImageView transferMarginLoadingImage,
      @NonNull RelativeLayout transferMarginLoadingView,
      @NonNull ImageView updateLeverageLoadingImage,
      @NonNull RelativeLayout updateLeverageLoadingView,
      @NonNull RelativeLayout updateLeverageValueView, @NonNull RelativeLayout updateLeverageView,
      @NonNull TextView writeHintLabel) {
    // Only references are stored here. The views stay in the tree under rootView, and this object
    // neither detaches nor re-parents them.
    this.rootView = rootView;
    this.amountTradingMarketLabel = amountTradingMarketLabel;
    this.bidAskLabel = bidAskLabel;
    this.btcAmountEditText = btcAmountEditText;
    this.btcAvailableBalance = btcAvailableBalance;
    this.btcValue = btcValue;
    this.buyActionView = buyActionView;
    this.buyBTCView = buyBTCView;
    this.buyButton = buyButton;
    this.buyButtonContainer = buyButtonContainer;
    this.buyInfoLabel = buyInfoLabel;
    this.buyInfoView = buyInfoView;
    this.buyMultiplierEditText = buyMultiplierEditText;
    this.buyPriceLabel = buyPriceLabel;
    this.buyPriceMultiplierLabel = buyPriceMultiplierLabel;
    this.buyPriceValue = buyPriceValue;
    this.buyPriceView = buyPriceView;
    this.buyValuesView = buyValuesView;
    this.buyView = buyView;
    this.cancelBuyButton = cancelBuyButton;
    this.cancelOnResetSwitch = cancelOnResetSwitch;
    this.cancelOrdersSwitch = cancelOrdersSwitch;
    this.cancelSellButton = cancelSellButton;
    this.chartIcon = chartIcon;
    this.closeSettingsButton = closeSettingsButton;
    this.closeUpdateLeverageViewButton = closeUpdateLeverageViewButton;
    this.coinEditText = coinEditText;
    this.coinView = coinView;
    this.configGuide = configGuide;
    this.configTitle = configTitle;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyInfoView = currencyInfoView;
    this.disableBuyButtonView = disableBuyButtonView;
    this.disableSellButtonView = disableSellButtonView;
    this.disableView = disableView;
    this.dismissKeyboardView = dismissKeyboardView;
    this.editLeverageIcon = editLeverageIcon;
    this.formContainer = formContainer;
    this.incrementPercLabel = incrementPercLabel;
    this.leverageLabel = leverageLabel;
    this.leverageRadio0 = leverageRadio0;
    this.leverageRadio1 = leverageRadio1;
    this.leverageRadio2 = leverageRadio2;
    this.leverageRadio3 = leverageRadio3;
    this.leverageRadio4 = leverageRadio4;
    this.leverageRadio5 = leverageRadio5;
    this.leverageRadio6 = leverageRadio6;
    this.leverageRadio7 = leverageRadio7;
    this.leverageRadio8 = leverageRadio8;
    // The group is stored next to its nine buttons, so a maintainer can read the checked state
    // either from the group or from each button field.
    this.leverageRadioGroup = leverageRadioGroup;
    this.leverageUpdateLabel = leverageUpdateLabel;
    this.leverageUpdateValue = leverageUpdateValue;
    this.leverageValue = leverageValue;
    this.leverageValueView = leverageValueView;
    this.leverageView = leverageView;
    this.orderTypeBuyLabel = orderTypeBuyLabel;
    this.orderTypeBuyView = orderTypeBuyView;
    this.orderTypeSellLabel = orderTypeSellLabel;
    this.orderTypeSellView = orderTypeSellView;
    this.progressLoadCoin = progressLoadCoin;
    this.pumpBotView = pumpBotView;
    this.resetButton = resetButton;
    this.saveUpdateLeverageButton = saveUpdateLeverageButton;
    this.selectMarketView = selectMarketView;
    this.selectedMarket = selectedMarket;
    this.selectedMarketSpinner = selectedMarketSpinner;
    this.selectedMarketTitle = selectedMarketTitle;
    this.seletedMarketTitle = seletedMarketTitle;
    this.sellActionView = sellActionView;
    this.sellAutoView = sellAutoView;
    this.sellButton = sellButton;
    this.sellButtonContainer = sellButtonContainer;
    this.sellInfoLabel = sellInfoLabel;
    this.sellInfoView = sellInfoView;
    this.sellMultiplierEditText = sellMultiplierEditText;
    this.sellPriceLabel = sellPriceLabel;
    this.sellPriceMultiplierLabel = sellPriceMultiplierLabel;
    this.sellPriceValue = sellPriceValue;
    this.sellPriceView = sellPriceView;
    this.sellUnitsLabel = sellUnitsLabel;
    this.sellUnitsPerc = sellUnitsPerc;
    this.sellUnitsValue = sellUnitsValue;
    this.sellUnitsView = sellUnitsView;
    this.sellValuesView = sellValuesView;
    this.sellView = sellView;
    this.settingsAmountLabel = settingsAmountLabel;
    this.settingsBuyView = settingsBuyView;
    this.settingsGenericView = settingsGenericView;
    this.settingsHeader = settingsHeader;
    this.settingsMarketView = settingsMarketView;
    this.settingsSellView = settingsSellView;
    this.settingsUnitsContainerView = settingsUnitsContainerView;
    this.settingsUnitsLabel = settingsUnitsLabel;
    this.settingsUnitsValue = settingsUnitsValue;
    this.settingsUnitsView = settingsUnitsView;
    this.settingsView = settingsView;
    this.stopLossEnabledSpinner = stopLossEnabledSpinner;
    this.stopLossLabel = stopLossLabel;
    this.stopLossSign = stopLossSign;
    this.stopLossTitle = stopLossTitle;
    this.stopLossValue = stopLossValue;
    this.takeProfitEnabledSpinner = takeProfitEnabledSpinner;
    this.takeProfitLabel = takeProfitLabel;
    this.takeProfitSign = takeProfitSign;
    this.takeProfitTitle = takeProfitTitle;
    this.takeProfitValue = takeProfitValue;
    this.tickerIncrementImage = tickerIncrementImage;
    this.tickerValue = tickerValue;
    this.tickerView = tickerView;
    this.tickerViewIndicator = tickerViewIndicator;
    this.tradeView = tradeView;
    this.tradingMarketLabel = tradingMarketLabel;
    this.transferMarginLoadingImage = transferMarginLoadingImage;
    this.transferMarginLoadingView = transferMarginLoadingView;
    this.updateLeverageLoadingImage = updateLeverageLoadingImage;
    this.updateLeverageLoadingView = updateLeverageLoadingView;
    this.updateLeverageValueView = updateLeverageValueView;
    this.updateLeverageView = updateLeverageView;
    // Last assignment. Every field declared above is set exactly once in this constructor, which
    // the final modifiers require for the class to compile.
    this.writeHintLabel = writeHintLabel;
  }

  /**
   * Covariant override of ViewBinding's View-returning getRoot. Callers get the RelativeLayout
   * type and need no cast to use its methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the exact root given to bind. For the inflate overloads, that is the view the
    // inflater produced, never the parent.
    return rootView;
  }

  /**
   * Convenience overload for callers that will place the root themselves, for example by returning
   * it from a fragment's view-creation method.
   */
  @NonNull
  public static FragmentPumpRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params. The
    // root's layout_width and layout_height attributes are then not turned into LayoutParams, and
    // the code that later adds the root must supply any params it needs.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a non-null parent lets the root receive LayoutParams generated by that parent, whether
   * or not the root is attached.
   */
  @NonNull
  public static FragmentPumpRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root gets proper LayoutParams. Attaching by hand below means the value
    // bound is the inflated root itself. With attaching done by the inflater, its return value
    // would be the parent instead.
    View root = inflater.inflate(R.layout.fragment_pump_rd, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. For example, inflate(inflater, null, true) reaches the next line with parent null
    // and fails before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is absent, the exception is thrown with the
    // root already added to parent, and a caller that catches it still finds the root in that
    // container.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, not just ones from the overloads above. The
   * argument must be the root of a fragment_pump_rd tree and must be a RelativeLayout. Otherwise
   * lookups fail, or the cast at the end throws after all lookups succeed.
   */
  @NonNull
  public static FragmentPumpRdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A labeled block: a break jumps straight past the constructor call to the throw at the end,
    // and the success path returns from inside the block, so it never reaches the throw. Worked
    // example: if only bidAskLabel is absent, the first lookup succeeds, id becomes
    // R.id.bidAskLabel, that lookup yields null, the break fires, and the message names
    // bidAskLabel.
    missingId: {
      // Lookups run in this fixed sequence, and the first null ends the walk, so when several
      // views are absent only the earliest in this list is reported. For example, with both
      // chartIcon and writeHintLabel absent, the message names chartIcon and later lookups are
      // never attempted.
      id = R.id.amountTradingMarketLabel;
      // findChildViewById searches below rootView for the ID. Its generic result is assigned
      // straight into this typed local, which is where a wrongly typed element throws.
      TextView amountTradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountTradingMarketLabel == null) {
        break missingId;
      }

      id = R.id.bidAskLabel;
      TextView bidAskLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidAskLabel == null) {
        break missingId;
      }

      id = R.id.btcAmountEditText;
      EditText btcAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (btcAmountEditText == null) {
        break missingId;
      }

      id = R.id.btcAvailableBalance;
      TextView btcAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (btcAvailableBalance == null) {
        break missingId;
      }

      id = R.id.btcValue;
      TextView btcValue = ViewBindings.findChildViewById(rootView, id);
      if (btcValue == null) {
        break missingId;
      }

      id = R.id.buyActionView;
      RelativeLayout buyActionView = ViewBindings.findChildViewById(rootView, id);
      if (buyActionView == null) {
        break missingId;
      }

      id = R.id.buyBTCView;
      RelativeLayout buyBTCView = ViewBindings.findChildViewById(rootView, id);
      if (buyBTCView == null) {
        break missingId;
      }

      // Typed as Button. A layout element of a Button subclass passes, while a TextView or
      // ImageView with this ID would throw here.
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyButtonContainer;
      LinearLayout buyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonContainer == null) {
        break missingId;
      }

      id = R.id.buyInfoLabel;
      TextView buyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyInfoLabel == null) {
        break missingId;
      }

      id = R.id.buyInfoView;
      RelativeLayout buyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (buyInfoView == null) {
        break missingId;
      }

      id = R.id.buyMultiplierEditText;
      EditText buyMultiplierEditText = ViewBindings.findChildViewById(rootView, id);
      if (buyMultiplierEditText == null) {
        break missingId;
      }

      id = R.id.buyPriceLabel;
      TextView buyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceLabel == null) {
        break missingId;
      }

      id = R.id.buyPriceMultiplierLabel;
      TextView buyPriceMultiplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceMultiplierLabel == null) {
        break missingId;
      }

      id = R.id.buyPriceValue;
      TextView buyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceValue == null) {
        break missingId;
      }

      id = R.id.buyPriceView;
      RelativeLayout buyPriceView = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceView == null) {
        break missingId;
      }

      id = R.id.buyValuesView;
      RelativeLayout buyValuesView = ViewBindings.findChildViewById(rootView, id);
      if (buyValuesView == null) {
        break missingId;
      }

      id = R.id.buyView;
      RelativeLayout buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.cancelBuyButton;
      TextView cancelBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBuyButton == null) {
        break missingId;
      }

      id = R.id.cancelOnResetSwitch;
      // A ClassCastException at a typed step like this one, not the missing-view exception, is
      // what a type mismatch produces: the element exists but has the wrong class.
      SwitchCompat cancelOnResetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cancelOnResetSwitch == null) {
        break missingId;
      }

      id = R.id.cancelOrdersSwitch;
      SwitchCompat cancelOrdersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrdersSwitch == null) {
        break missingId;
      }

      id = R.id.cancelSellButton;
      TextView cancelSellButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSellButton == null) {
        break missingId;
      }

      id = R.id.chartIcon;
      ImageView chartIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartIcon == null) {
        break missingId;
      }

      id = R.id.closeSettingsButton;
      ImageView closeSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSettingsButton == null) {
        break missingId;
      }

      id = R.id.closeUpdateLeverageViewButton;
      TextView closeUpdateLeverageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeUpdateLeverageViewButton == null) {
        break missingId;
      }

      id = R.id.coinEditText;
      EditText coinEditText = ViewBindings.findChildViewById(rootView, id);
      if (coinEditText == null) {
        break missingId;
      }

      id = R.id.coinView;
      RelativeLayout coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.configGuide;
      TextView configGuide = ViewBindings.findChildViewById(rootView, id);
      if (configGuide == null) {
        break missingId;
      }

      id = R.id.configTitle;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // Uses the underscore ID currency_icon, while the field it fills is named currencyIcon.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyInfoView;
      RelativeLayout currencyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (currencyInfoView == null) {
        break missingId;
      }

      // Typed as plain View, so any element with this ID passes, and only absence can fail this
      // step. The same holds for the other View-typed lookups that follow.
      id = R.id.disableBuyButtonView;
      View disableBuyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (disableBuyButtonView == null) {
        break missingId;
      }

      id = R.id.disableSellButtonView;
      View disableSellButtonView = ViewBindings.findChildViewById(rootView, id);
      if (disableSellButtonView == null) {
        break missingId;
      }

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.dismissKeyboardView;
      View dismissKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (dismissKeyboardView == null) {
        break missingId;
      }

      id = R.id.editLeverageIcon;
      ImageView editLeverageIcon = ViewBindings.findChildViewById(rootView, id);
      if (editLeverageIcon == null) {
        break missingId;
      }

      // Underscore ID form_container feeding the camel-case field formContainer.
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.incrementPercLabel;
      TextView incrementPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercLabel == null) {
        break missingId;
      }

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      // Each radio button is looked up on its own. If leverageRadio4 is absent, the exception
      // names it even though leverageRadio0 through leverageRadio3 were found.
      id = R.id.leverageRadio0;
      AppCompatRadioButton leverageRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio0 == null) {
        break missingId;
      }

      id = R.id.leverageRadio1;
      AppCompatRadioButton leverageRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio1 == null) {
        break missingId;
      }

      id = R.id.leverageRadio2;
      AppCompatRadioButton leverageRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio2 == null) {
        break missingId;
      }

      id = R.id.leverageRadio3;
      AppCompatRadioButton leverageRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio3 == null) {
        break missingId;
      }

      id = R.id.leverageRadio4;
      AppCompatRadioButton leverageRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio4 == null) {
        break missingId;
      }

      id = R.id.leverageRadio5;
      AppCompatRadioButton leverageRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio5 == null) {
        break missingId;
      }

      id = R.id.leverageRadio6;
      AppCompatRadioButton leverageRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio6 == null) {
        break missingId;
      }

      id = R.id.leverageRadio7;
      AppCompatRadioButton leverageRadio7 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio7 == null) {
        break missingId;
      }

      id = R.id.leverageRadio8;
      AppCompatRadioButton leverageRadio8 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio8 == null) {
        break missingId;
      }

      // Looked up after all nine buttons, so a layout missing both the group and one of the
      // buttons reports the button.
      id = R.id.leverageRadioGroup;
      RadioGroup leverageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadioGroup == null) {
        break missingId;
      }

      id = R.id.leverageUpdateLabel;
      TextView leverageUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageUpdateLabel == null) {
        break missingId;
      }

      id = R.id.leverageUpdateValue;
      EditText leverageUpdateValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageUpdateValue == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.leverageValueView;
      RelativeLayout leverageValueView = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueView == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.orderTypeBuyLabel;
      TextView orderTypeBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeBuyLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeBuyView;
      RelativeLayout orderTypeBuyView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeBuyView == null) {
        break missingId;
      }

      id = R.id.orderTypeSellLabel;
      TextView orderTypeSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSellLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeSellView;
      RelativeLayout orderTypeSellView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSellView == null) {
        break missingId;
      }

      id = R.id.progressLoadCoin;
      ProgressBar progressLoadCoin = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadCoin == null) {
        break missingId;
      }

      id = R.id.pumpBotView;
      RelativeLayout pumpBotView = ViewBindings.findChildViewById(rootView, id);
      if (pumpBotView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saveUpdateLeverageButton;
      TextView saveUpdateLeverageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUpdateLeverageButton == null) {
        break missingId;
      }

      // Underscore ID select_market_view feeding the camel-case field selectMarketView.
      id = R.id.select_market_view;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.selectedMarket;
      TextView selectedMarket = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarket == null) {
        break missingId;
      }

      id = R.id.selectedMarketSpinner;
      AppCompatSpinner selectedMarketSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarketSpinner == null) {
        break missingId;
      }

      id = R.id.selectedMarketTitle;
      TextView selectedMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarketTitle == null) {
        break missingId;
      }

      // Separate ID from selectedMarketTitle above. Both lookups must succeed, and each fills its
      // own field.
      id = R.id.seletedMarketTitle;
      TextView seletedMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (seletedMarketTitle == null) {
        break missingId;
      }

      id = R.id.sellActionView;
      RelativeLayout sellActionView = ViewBindings.findChildViewById(rootView, id);
      if (sellActionView == null) {
        break missingId;
      }

      id = R.id.sellAutoView;
      RelativeLayout sellAutoView = ViewBindings.findChildViewById(rootView, id);
      if (sellAutoView == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.sellButtonContainer;
      LinearLayout sellButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellButtonContainer == null) {
        break missingId;
      }

      id = R.id.sellInfoLabel;
      TextView sellInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellInfoLabel == null) {
        break missingId;
      }

      id = R.id.sellInfoView;
      RelativeLayout sellInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sellInfoView == null) {
        break missingId;
      }

      id = R.id.sellMultiplierEditText;
      EditText sellMultiplierEditText = ViewBindings.findChildViewById(rootView, id);
      if (sellMultiplierEditText == null) {
        break missingId;
      }

      id = R.id.sellPriceLabel;
      TextView sellPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceLabel == null) {
        break missingId;
      }

      id = R.id.sellPriceMultiplierLabel;
      TextView sellPriceMultiplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceMultiplierLabel == null) {
        break missingId;
      }

      id = R.id.sellPriceValue;
      TextView sellPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceValue == null) {
        break missingId;
      }

      id = R.id.sellPriceView;
      RelativeLayout sellPriceView = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceView == null) {
        break missingId;
      }

      id = R.id.sellUnitsLabel;
      TextView sellUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsLabel == null) {
        break missingId;
      }

      id = R.id.sellUnitsPerc;
      TextView sellUnitsPerc = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsPerc == null) {
        break missingId;
      }

      id = R.id.sellUnitsValue;
      TextView sellUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsValue == null) {
        break missingId;
      }

      id = R.id.sellUnitsView;
      RelativeLayout sellUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (sellUnitsView == null) {
        break missingId;
      }

      id = R.id.sellValuesView;
      RelativeLayout sellValuesView = ViewBindings.findChildViewById(rootView, id);
      if (sellValuesView == null) {
        break missingId;
      }

      id = R.id.sellView;
      RelativeLayout sellView = ViewBindings.findChildViewById(rootView, id);
      if (sellView == null) {
        break missingId;
      }

      id = R.id.settingsAmountLabel;
      TextView settingsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsAmountLabel == null) {
        break missingId;
      }

      id = R.id.settingsBuyView;
      LinearLayout settingsBuyView = ViewBindings.findChildViewById(rootView, id);
      if (settingsBuyView == null) {
        break missingId;
      }

      id = R.id.settingsGenericView;
      LinearLayout settingsGenericView = ViewBindings.findChildViewById(rootView, id);
      if (settingsGenericView == null) {
        break missingId;
      }

      id = R.id.settingsHeader;
      RelativeLayout settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.settingsMarketView;
      LinearLayout settingsMarketView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMarketView == null) {
        break missingId;
      }

      id = R.id.settingsSellView;
      LinearLayout settingsSellView = ViewBindings.findChildViewById(rootView, id);
      if (settingsSellView == null) {
        break missingId;
      }

      id = R.id.settingsUnitsContainerView;
      RelativeLayout settingsUnitsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsContainerView == null) {
        break missingId;
      }

      id = R.id.settingsUnitsLabel;
      TextView settingsUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsLabel == null) {
        break missingId;
      }

      id = R.id.settingsUnitsValue;
      EditText settingsUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsValue == null) {
        break missingId;
      }

      id = R.id.settingsUnitsView;
      RelativeLayout settingsUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsView == null) {
        break missingId;
      }

      // Checked against the platform ScrollView type, matching the field's declared type.
      id = R.id.settingsView;
      ScrollView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.stopLossEnabledSpinner;
      AppCompatSpinner stopLossEnabledSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stopLossEnabledSpinner == null) {
        break missingId;
      }

      id = R.id.stopLossLabel;
      TextView stopLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLossLabel == null) {
        break missingId;
      }

      id = R.id.stopLossSign;
      TextView stopLossSign = ViewBindings.findChildViewById(rootView, id);
      if (stopLossSign == null) {
        break missingId;
      }

      id = R.id.stopLossTitle;
      TextView stopLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTitle == null) {
        break missingId;
      }

      id = R.id.stopLossValue;
      EditText stopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (stopLossValue == null) {
        break missingId;
      }

      id = R.id.takeProfitEnabledSpinner;
      AppCompatSpinner takeProfitEnabledSpinner = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitEnabledSpinner == null) {
        break missingId;
      }

      id = R.id.takeProfitLabel;
      TextView takeProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitLabel == null) {
        break missingId;
      }

      id = R.id.takeProfitSign;
      TextView takeProfitSign = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitSign == null) {
        break missingId;
      }

      id = R.id.takeProfitTitle;
      TextView takeProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitTitle == null) {
        break missingId;
      }

      id = R.id.takeProfitValue;
      EditText takeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitValue == null) {
        break missingId;
      }

      id = R.id.tickerIncrementImage;
      ImageView tickerIncrementImage = ViewBindings.findChildViewById(rootView, id);
      if (tickerIncrementImage == null) {
        break missingId;
      }

      id = R.id.tickerValue;
      TextView tickerValue = ViewBindings.findChildViewById(rootView, id);
      if (tickerValue == null) {
        break missingId;
      }

      id = R.id.tickerView;
      RelativeLayout tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.tickerViewIndicator;
      View tickerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewIndicator == null) {
        break missingId;
      }

      id = R.id.tradeView;
      LinearLayout tradeView = ViewBindings.findChildViewById(rootView, id);
      if (tradeView == null) {
        break missingId;
      }

      id = R.id.tradingMarketLabel;
      TextView tradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketLabel == null) {
        break missingId;
      }

      id = R.id.transferMarginLoadingImage;
      ImageView transferMarginLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginLoadingImage == null) {
        break missingId;
      }

      id = R.id.transferMarginLoadingView;
      RelativeLayout transferMarginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginLoadingView == null) {
        break missingId;
      }

      id = R.id.updateLeverageLoadingImage;
      ImageView updateLeverageLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageLoadingImage == null) {
        break missingId;
      }

      id = R.id.updateLeverageLoadingView;
      RelativeLayout updateLeverageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageLoadingView == null) {
        break missingId;
      }

      id = R.id.updateLeverageValueView;
      RelativeLayout updateLeverageValueView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageValueView == null) {
        break missingId;
      }

      id = R.id.updateLeverageView;
      RelativeLayout updateLeverageView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageView == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required view was found and the constructor call
      // below will run.
      id = R.id.writeHintLabel;
      TextView writeHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (writeHintLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments are positional, and many
      // share the TextView or RelativeLayout type, so their order must match the constructor's
      // parameter list exactly. Swapping two arguments of the same type still compiles but wires
      // each field to the other's view. The RelativeLayout cast is the only check here on rootView
      // itself.
      return new FragmentPumpRdBinding((RelativeLayout) rootView, amountTradingMarketLabel,
          bidAskLabel, btcAmountEditText, btcAvailableBalance, btcValue, buyActionView, buyBTCView,
          buyButton, buyButtonContainer, buyInfoLabel, buyInfoView, buyMultiplierEditText,
          buyPriceLabel, buyPriceMultiplierLabel, buyPriceValue, buyPriceView, buyValuesView,
          buyView, cancelBuyButton, cancelOnResetSwitch, cancelOrdersSwitch, cancelSellButton,
          chartIcon, closeSettingsButton, closeUpdateLeverageViewButton, coinEditText, coinView,
          configGuide, configTitle, currency, currencyIcon, currencyInfoView, disableBuyButtonView,
          disableSellButtonView, disableView, dismissKeyboardView, editLeverageIcon, formContainer,
          incrementPercLabel, leverageLabel, leverageRadio0, leverageRadio1, leverageRadio2,
          leverageRadio3, leverageRadio4, leverageRadio5, leverageRadio6, leverageRadio7,
          leverageRadio8, leverageRadioGroup, leverageUpdateLabel, leverageUpdateValue,
          leverageValue, leverageValueView, leverageView, orderTypeBuyLabel, orderTypeBuyView,
          orderTypeSellLabel, orderTypeSellView, progressLoadCoin, pumpBotView, resetButton,
          saveUpdateLeverageButton, selectMarketView, selectedMarket, selectedMarketSpinner,
          selectedMarketTitle, seletedMarketTitle, sellActionView, sellAutoView, sellButton,
          sellButtonContainer, sellInfoLabel, sellInfoView, sellMultiplierEditText, sellPriceLabel,
          sellPriceMultiplierLabel, sellPriceValue, sellPriceView, sellUnitsLabel, sellUnitsPerc,
          sellUnitsValue, sellUnitsView, sellValuesView, sellView, settingsAmountLabel,
          settingsBuyView, settingsGenericView, settingsHeader, settingsMarketView,
          settingsSellView, settingsUnitsContainerView, settingsUnitsLabel, settingsUnitsValue,
          settingsUnitsView, settingsView, stopLossEnabledSpinner, stopLossLabel, stopLossSign,
          stopLossTitle, stopLossValue, takeProfitEnabledSpinner, takeProfitLabel, takeProfitSign,
          takeProfitTitle, takeProfitValue, tickerIncrementImage, tickerValue, tickerView,
          tickerViewIndicator, tradeView, tradingMarketLabel, transferMarginLoadingImage,
          transferMarginLoadingView, updateLeverageLoadingImage, updateLeverageLoadingView,
          updateLeverageValueView, updateLeverageView, writeHintLabel);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // it into the full resource name in package:type/entry form, so the message identifies the
    // view by name instead of by number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
