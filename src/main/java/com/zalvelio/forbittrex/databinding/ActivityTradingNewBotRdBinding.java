/*
 * Holds typed references to the views of the activity_trading_new_bot_rd layout, so callers reach
 * them without their own findViewById calls. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or calls bind directly on a root
 * view it already has. bind looks up every required view id under the root in a fixed order. Once
 * all are found, it passes them to the private constructor, which stores each one in a final
 * public field. If any lookup returns null, no instance is created and a NullPointerException
 * names the first id that was missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Instances do not change after construction: every field is final and set once by the private
 * constructor, so a new binding is needed each time the view tree is inflated again.
 */
public final class ActivityTradingNewBotRdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout
   * before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoContainerView;

  @NonNull
  public final FloatingActionButton addOperationButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout backgroundCoverView;

  @NonNull
  public final RecyclerView botsRecyclerView;

  @NonNull
  public final RelativeLayout brokerRenteNixInfoContainerView;

  @NonNull
  public final RelativeLayout brokerRenteNixInfoFullContainer;

  @NonNull
  public final EditText buyTriggerMultEditText;

  @NonNull
  public final ImageView closeSettingsButton;

  @NonNull
  public final TextView closeUpdateLeverageViewButton;

  @NonNull
  public final EditText coinEditText;

  @NonNull
  public final RelativeLayout coinView;

  @NonNull
  public final TextView currency;

  /**
   * Bound to the id currency_icon; several fields map snake_case ids to camelCase names, so trace
   * a field back to the layout by the id used in bind rather than by the field name.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout currencyInfoView;

  @NonNull
  public final TextView currentCoinLabel;

  /**
   * Typed as AppCompatTextView, so the element under this id must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView currentCoinValue;

  @NonNull
  public final RelativeLayout currentCoinView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View dismissKeyboardView;

  @NonNull
  public final ImageView editLeverageIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView leverageLabel;

  /**
   * leverageRadio0 through leverageRadio8 are nine separate fields, each found by its own id
   * rather than read out of leverageRadioGroup. Adding or removing a button means editing the
   * field, the constructor parameter, the assignment, the lookup in bind and the constructor call
   * together.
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

  @NonNull
  public final RadioGroup leverageRadioGroup;

  @NonNull
  public final RelativeLayout leverageTypeDirectionView;

  @NonNull
  public final TextView leverageTypeLong;

  @NonNull
  public final TextView leverageTypeSeparator;

  @NonNull
  public final TextView leverageTypeShort;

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

  /**
   * Unlike the other fields, this one is a nested binding. bind finds the view with id loadingView
   * and wraps it with LoadingViewLayoutBinding.bind, so its inner views are reached through this
   * object and not through this class.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final AppCompatSpinner marketSpinner;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final FrameLayout newRenteNixSearchMarketRootLayout;

  @NonNull
  public final TextView noCoinText;

  @NonNull
  public final RelativeLayout noCoinView;

  @NonNull
  public final LinearLayout normalMarketView;

  @NonNull
  public final ProgressBar progressLoadCoin;

  @NonNull
  public final TextView saveUpdateLeverageButton;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  @NonNull
  public final ImageView selectCoinBuyArrow;

  /**
   * Typed as the app's CustomSelectableSpinner; the layout must declare that class at this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CustomSelectableSpinner selectCoinSpinner;

  @NonNull
  public final RelativeLayout selectCoinSpinnerView;

  @NonNull
  public final RelativeLayout selectCoinView;

  @NonNull
  public final ImageView selectMarketArrow;

  /**
   * Bound to the id select_market_view, while selectMarketView1 below is bound to the id
   * selectMarketView. These are two distinct ids, and the suffix keeps the field names from
   * clashing, so field names and ids do not line up one to one here.
   */
  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final RelativeLayout selectMarketView1;

  @NonNull
  public final EditText sellTriggerMultEditText;

  @NonNull
  public final RelativeLayout settingsView;

  @NonNull
  public final RelativeLayout renteNixView;

  @NonNull
  public final TextView tradingMarketTitle;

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

  @NonNull
  public final TextView writeHintLabel;

  /**
   * Parameter order must match the argument list in bind's return statement exactly. Many
   * parameters share a type, so a swapped pair would still compile and store the wrong view in a
   * field without any error.
   */
  private ActivityTradingNewBotRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountInfoContainerView,
      @NonNull FloatingActionButton addOperationButton, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout backgroundCoverView, @NonNull RecyclerView botsRecyclerView,
      @NonNull RelativeLayout brokerRenteNixInfoContainerView,
      @NonNull RelativeLayout brokerRenteNixInfoFullContainer,
      @NonNull EditText buyTriggerMultEditText, @NonNull ImageView closeSettingsButton,
      @NonNull TextView closeUpdateLeverageViewButton, @NonNull EditText coinEditText,
      @NonNull RelativeLayout coinView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull RelativeLayout currencyInfoView,
      @NonNull TextView currentCoinLabel, @NonNull AppCompatTextView currentCoinValue,
      @NonNull RelativeLayout currentCoinView, @NonNull View dismissKeyboardView,
      @NonNull ImageView editLeverageIcon, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull TextView leverageLabel,
      @NonNull AppCompatRadioButton leverageRadio0, @NonNull AppCompatRadioButton leverageRadio1,
      @NonNull AppCompatRadioButton leverageRadio2, @NonNull AppCompatRadioButton leverageRadio3,
      @NonNull AppCompatRadioButton leverageRadio4, @NonNull AppCompatRadioButton leverageRadio5,
      @NonNull AppCompatRadioButton leverageRadio6, @NonNull AppCompatRadioButton leverageRadio7,
      @NonNull AppCompatRadioButton leverageRadio8, @NonNull RadioGroup leverageRadioGroup,
      @NonNull RelativeLayout leverageTypeDirectionView, @NonNull TextView leverageTypeLong,
      @NonNull TextView leverageTypeSeparator, @NonNull TextView leverageTypeShort,
      @NonNull TextView leverageUpdateLabel, @NonNull EditText leverageUpdateValue,
      @NonNull TextView leverageValue, @NonNull RelativeLayout leverageValueView,
      @NonNull RelativeLayout leverageView, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull AppCompatSpinner marketSpinner, @NonNull TextView marketTitle,
      @NonNull FrameLayout newRenteNixSearchMarketRootLayout, @NonNull TextView noCoinText,
      @NonNull RelativeLayout noCoinView, @NonNull LinearLayout normalMarketView,
      @NonNull ProgressBar progressLoadCoin, @NonNull TextView saveUpdateLeverageButton,
      @NonNull RelativeLayout searchMarketContainerView, @NonNull ImageView selectCoinBuyArrow,
      @NonNull CustomSelectableSpinner selectCoinSpinner,
      @NonNull RelativeLayout selectCoinSpinnerView, @NonNull RelativeLayout selectCoinView,
      @NonNull ImageView selectMarketArrow, @NonNull RelativeLayout selectMarketView,
      @NonNull RelativeLayout selectMarketView1, @NonNull EditText sellTriggerMultEditText,
      @NonNull RelativeLayout settingsView, @NonNull RelativeLayout renteNixView,
      @NonNull TextView tradingMarketTitle, @NonNull ImageView transferMarginLoadingImage,
      @NonNull RelativeLayout transferMarginLoadingView,
      @NonNull ImageView updateLeverageLoadingImage,
      @NonNull RelativeLayout updateLeverageLoadingView,
      @NonNull RelativeLayout updateLeverageValueView, @NonNull RelativeLayout updateLeverageView,
      @NonNull TextView writeHintLabel) {
    // No null checks here: bind has already rejected every missing view before calling, and that
    // is what lets each field carry @NonNull.
    this.rootView = rootView;
    this.accountInfoContainerView = accountInfoContainerView;
    this.addOperationButton = addOperationButton;
    this.appbar = appbar;
    this.backgroundCoverView = backgroundCoverView;
    this.botsRecyclerView = botsRecyclerView;
    this.brokerRenteNixInfoContainerView = brokerRenteNixInfoContainerView;
    this.brokerRenteNixInfoFullContainer = brokerRenteNixInfoFullContainer;
    this.buyTriggerMultEditText = buyTriggerMultEditText;
    this.closeSettingsButton = closeSettingsButton;
    this.closeUpdateLeverageViewButton = closeUpdateLeverageViewButton;
    this.coinEditText = coinEditText;
    this.coinView = coinView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyInfoView = currencyInfoView;
    this.currentCoinLabel = currentCoinLabel;
    this.currentCoinValue = currentCoinValue;
    this.currentCoinView = currentCoinView;
    this.dismissKeyboardView = dismissKeyboardView;
    this.editLeverageIcon = editLeverageIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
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
    this.leverageRadioGroup = leverageRadioGroup;
    this.leverageTypeDirectionView = leverageTypeDirectionView;
    this.leverageTypeLong = leverageTypeLong;
    this.leverageTypeSeparator = leverageTypeSeparator;
    this.leverageTypeShort = leverageTypeShort;
    this.leverageUpdateLabel = leverageUpdateLabel;
    this.leverageUpdateValue = leverageUpdateValue;
    this.leverageValue = leverageValue;
    this.leverageValueView = leverageValueView;
    this.leverageView = leverageView;
    this.loadingView = loadingView;
    this.marketSpinner = marketSpinner;
    this.marketTitle = marketTitle;
    this.newRenteNixSearchMarketRootLayout = newRenteNixSearchMarketRootLayout;
    this.noCoinText = noCoinText;
    this.noCoinView = noCoinView;
    this.normalMarketView = normalMarketView;
    this.progressLoadCoin = progressLoadCoin;
    this.saveUpdateLeverageButton = saveUpdateLeverageButton;
    this.searchMarketContainerView = searchMarketContainerView;
    this.selectCoinBuyArrow = selectCoinBuyArrow;
    this.selectCoinSpinner = selectCoinSpinner;
    this.selectCoinSpinnerView = selectCoinSpinnerView;
    this.selectCoinView = selectCoinView;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.selectMarketView1 = selectMarketView1;
    this.sellTriggerMultEditText = sellTriggerMultEditText;
    this.settingsView = settingsView;
    this.renteNixView = renteNixView;
    this.tradingMarketTitle = tradingMarketTitle;
    this.transferMarginLoadingImage = transferMarginLoadingImage;
    this.transferMarginLoadingView = transferMarginLoadingView;
    this.updateLeverageLoadingImage = updateLeverageLoadingImage;
    this.updateLeverageLoadingView = updateLeverageLoadingView;
    this.updateLeverageValueView = updateLeverageValueView;
    this.updateLeverageView = updateLeverageView;
    this.writeHintLabel = writeHintLabel;
  }

  /**
   * Returns the same RelativeLayout that bind received; this is the view to hand to setContentView
   * or to return as a fragment's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached, so the layout_ attributes of its top-level
   * element are not turned into layout parameters for any container.
   */
  @NonNull
  public static ActivityTradingNewBotRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityTradingNewBotRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, while false
    // keeps it from attaching. Attaching is done explicitly below, so root is always the inflated
    // layout itself and never the parent, which the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_trading_new_bot_rd, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so if bind then throws for a missing view, the inflated tree
      // stays added to parent.
      parent.addView(root);
    }
    // Any missing id surfaces from here as the NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Can be used on a root inflated elsewhere, for example by setContentView. rootView must be the
   * top of this layout, because the lookups search beneath it and the final step casts it to
   * RelativeLayout.
   */
  @NonNull
  public static ActivityTradingNewBotRdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out of it, skipping the return and falling through to
    // the throw after the block, where id still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the exception names only
      // one missing id even when several are absent; after that one is fixed, the next run reports
      // the next.
      id = R.id.accountInfoContainerView;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its result type is inferred from the variable, so a view of an incompatible class
      // throws ClassCastException here instead of reaching the null check.
      RelativeLayout accountInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainerView == null) {
        break missingId;
      }

      id = R.id.addOperationButton;
      FloatingActionButton addOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (addOperationButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backgroundCoverView;
      RelativeLayout backgroundCoverView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCoverView == null) {
        break missingId;
      }

      id = R.id.botsRecyclerView;
      RecyclerView botsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (botsRecyclerView == null) {
        break missingId;
      }

      id = R.id.brokerRenteNixInfoContainerView;
      RelativeLayout brokerRenteNixInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerRenteNixInfoContainerView == null) {
        break missingId;
      }

      id = R.id.brokerRenteNixInfoFullContainer;
      RelativeLayout brokerRenteNixInfoFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (brokerRenteNixInfoFullContainer == null) {
        break missingId;
      }

      id = R.id.buyTriggerMultEditText;
      EditText buyTriggerMultEditText = ViewBindings.findChildViewById(rootView, id);
      if (buyTriggerMultEditText == null) {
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

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // The id is currency_icon while the field is currencyIcon; if this lookup fails, the
      // exception shows the resource name, not the field name.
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

      id = R.id.currentCoinLabel;
      TextView currentCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinLabel == null) {
        break missingId;
      }

      id = R.id.currentCoinValue;
      AppCompatTextView currentCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinValue == null) {
        break missingId;
      }

      id = R.id.currentCoinView;
      RelativeLayout currentCoinView = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinView == null) {
        break missingId;
      }

      id = R.id.dismissKeyboardView;
      // Any view class with this id is accepted, since the target type is View.
      View dismissKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (dismissKeyboardView == null) {
        break missingId;
      }

      id = R.id.editLeverageIcon;
      ImageView editLeverageIcon = ViewBindings.findChildViewById(rootView, id);
      if (editLeverageIcon == null) {
        break missingId;
      }

      // Another snake_case id, empty_text, feeding the camelCase field emptyText.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      // Each of the nine leverage radio buttons is a required id; removing any one of them from
      // the layout makes bind throw and name that button's id.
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

      // Looked up after its buttons. Nothing here checks that the buttons are children of this
      // group, only that each id exists under rootView.
      id = R.id.leverageRadioGroup;
      RadioGroup leverageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadioGroup == null) {
        break missingId;
      }

      id = R.id.leverageTypeDirectionView;
      RelativeLayout leverageTypeDirectionView = ViewBindings.findChildViewById(rootView, id);
      if (leverageTypeDirectionView == null) {
        break missingId;
      }

      id = R.id.leverageTypeLong;
      TextView leverageTypeLong = ViewBindings.findChildViewById(rootView, id);
      if (leverageTypeLong == null) {
        break missingId;
      }

      id = R.id.leverageTypeSeparator;
      TextView leverageTypeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leverageTypeSeparator == null) {
        break missingId;
      }

      id = R.id.leverageTypeShort;
      TextView leverageTypeShort = ViewBindings.findChildViewById(rootView, id);
      if (leverageTypeShort == null) {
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

      id = R.id.loadingView;
      // Found as a plain View because its contents are bound separately on the next line.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Delegates to LoadingViewLayoutBinding.bind on the found view; any exception it throws
      // propagates out of this method unchanged rather than through the missingId path.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.marketSpinner;
      AppCompatSpinner marketSpinner = ViewBindings.findChildViewById(rootView, id);
      if (marketSpinner == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.newRenteNixSearchMarketRootLayout;
      FrameLayout newRenteNixSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRenteNixSearchMarketRootLayout == null) {
        break missingId;
      }

      // Snake_case id no_coin_text mapped to the field noCoinText.
      id = R.id.no_coin_text;
      TextView noCoinText = ViewBindings.findChildViewById(rootView, id);
      if (noCoinText == null) {
        break missingId;
      }

      id = R.id.noCoinView;
      RelativeLayout noCoinView = ViewBindings.findChildViewById(rootView, id);
      if (noCoinView == null) {
        break missingId;
      }

      // Bound as LinearLayout, unlike the RelativeLayout containers around it; changing the layout
      // element's class requires changing this field's type to match.
      id = R.id.normal_market_view;
      LinearLayout normalMarketView = ViewBindings.findChildViewById(rootView, id);
      if (normalMarketView == null) {
        break missingId;
      }

      id = R.id.progressLoadCoin;
      ProgressBar progressLoadCoin = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadCoin == null) {
        break missingId;
      }

      id = R.id.saveUpdateLeverageButton;
      TextView saveUpdateLeverageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUpdateLeverageButton == null) {
        break missingId;
      }

      id = R.id.searchMarketContainerView;
      RelativeLayout searchMarketContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketContainerView == null) {
        break missingId;
      }

      id = R.id.selectCoinBuyArrow;
      ImageView selectCoinBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinBuyArrow == null) {
        break missingId;
      }

      id = R.id.selectCoinSpinner;
      CustomSelectableSpinner selectCoinSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinSpinner == null) {
        break missingId;
      }

      id = R.id.selectCoinSpinnerView;
      RelativeLayout selectCoinSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinSpinnerView == null) {
        break missingId;
      }

      id = R.id.selectCoinView;
      RelativeLayout selectCoinView = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinView == null) {
        break missingId;
      }

      id = R.id.selectMarketArrow;
      ImageView selectMarketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketArrow == null) {
        break missingId;
      }

      // The id select_market_view feeds the field selectMarketView, and the next lookup maps the
      // id selectMarketView to selectMarketView1; keep this pairing when renaming either id.
      id = R.id.select_market_view;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView1 == null) {
        break missingId;
      }

      id = R.id.sellTriggerMultEditText;
      EditText sellTriggerMultEditText = ViewBindings.findChildViewById(rootView, id);
      if (sellTriggerMultEditText == null) {
        break missingId;
      }

      id = R.id.settingsView;
      RelativeLayout settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.renteNixView;
      RelativeLayout renteNixView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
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

      // Last required lookup; reaching the return below means every local passed to the
      // constructor is non-null.
      id = R.id.writeHintLabel;
      TextView writeHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (writeHintLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. It runs only after every lookup
      // succeeds, so a root of another type with all ids present throws ClassCastException rather
      // than the missing-view exception.
      return new ActivityTradingNewBotRdBinding((RelativeLayout) rootView, accountInfoContainerView,
          addOperationButton, appbar, backgroundCoverView, botsRecyclerView,
          brokerRenteNixInfoContainerView, brokerRenteNixInfoFullContainer,
          buyTriggerMultEditText, closeSettingsButton, closeUpdateLeverageViewButton, coinEditText,
          coinView, currency, currencyIcon, currencyInfoView, currentCoinLabel, currentCoinValue,
          currentCoinView, dismissKeyboardView, editLeverageIcon, emptyText, emptyView,
          leverageLabel, leverageRadio0, leverageRadio1, leverageRadio2, leverageRadio3,
          leverageRadio4, leverageRadio5, leverageRadio6, leverageRadio7, leverageRadio8,
          leverageRadioGroup, leverageTypeDirectionView, leverageTypeLong, leverageTypeSeparator,
          leverageTypeShort, leverageUpdateLabel, leverageUpdateValue, leverageValue,
          leverageValueView, leverageView, binding_loadingView, marketSpinner, marketTitle,
          newRenteNixSearchMarketRootLayout, noCoinText, noCoinView, normalMarketView,
          progressLoadCoin, saveUpdateLeverageButton, searchMarketContainerView,
          selectCoinBuyArrow, selectCoinSpinner, selectCoinSpinnerView, selectCoinView,
          selectMarketArrow, selectMarketView, selectMarketView1, sellTriggerMultEditText,
          settingsView, renteNixView, tradingMarketTitle, transferMarginLoadingImage,
          transferMarginLoadingView, updateLeverageLoadingImage, updateLeverageLoadingView,
          updateLeverageValueView, updateLeverageView, writeHintLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message names the view instead of showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers such as the inflate methods need no throws
    // clause; concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
