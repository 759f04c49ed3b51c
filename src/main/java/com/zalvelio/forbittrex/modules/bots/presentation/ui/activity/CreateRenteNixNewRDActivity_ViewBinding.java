/*
 * Looks up the activity's views in an inflated layout by resource id, stores each one in a field
 * of the target activity, and attaches click listeners that forward to the activity's handler
 * methods. The constructor does every lookup and wiring step in one pass. unbind() reverses it by
 * nulling every field the constructor assigned and detaching the twelve listeners it installed.
 * The only state the two share is the target reference and the twelve retained click views, which
 * let unbind() reach each listener's owner after the activity's own fields are cleared.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Binds the views of a CreateRenteNixNewRDActivity layout to its fields and wires click
 * handlers. One instance serves one binding: unbind() may run once, and a second call throws
 * IllegalStateException.
 */
public class CreateRenteNixNewRDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as its already-cleared marker.
   */
  private CreateRenteNixNewRDActivity target;

  /**
   * This and the eleven fields below keep each view that got a click listener. Four of those views
   * have no field on the activity, and the activity's fields are nulled before the listeners are
   * removed, so unbind() needs these references to call setOnClickListener(null).
   */
  private View viewAccountContainer;

  private View viewSelectMarket;

  private View viewCurrentCoinValue;

  private View viewAddOperationButton;

  private View viewLeverage;

  private View viewLeverageTypeLong;

  private View viewLeverageTypeShort;

  private View viewBackgroundCover;

  private View viewSelectCoinSpinner;

  private View viewCloseSettingsButton;

  private View viewCloseUpdateLeverageButton;

  private View viewSaveUpdateLeverageButton;

  /**
   * Must run on the main thread after source holds the inflated layout. Each lookup throws
   * IllegalStateException naming the field or method when the id is missing or the view has the
   * wrong type. Fields assigned before the failing lookup stay set on the activity, and no
   * listener after it is attached.
   */
  @UiThread
  public CreateRenteNixNewRDActivity_ViewBinding(CreateRenteNixNewRDActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener, so one lookup
    // feeds the cast, the retained field and setOnClickListener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The quoted description is used only in the exception message, naming both the field and the
    // handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.accountContainer, "field 'mAccountContainer' and method 'onAccountContainerButtonClicked'");
    target.mAccountContainer = Utils.castView(view, R.id.accountContainer, "field 'mAccountContainer'", ViewGroup.class);
    viewAccountContainer = view;
    // The anonymous listener captures the constructor's target parameter, not this.target. It
    // keeps calling the activity even after unbind() clears this.target, and only removing the
    // listener in unbind() stops it. DebouncingOnClickListener drops rapid repeat clicks before
    // they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountContainerButtonClicked();
      }
    });
    target.mAccountImage = Utils.findRequiredViewAsType(source, R.id.accountImage, "field 'mAccountImage'", ImageView.class);
    target.mAccountTitle = Utils.findRequiredViewAsType(source, R.id.accountTitle, "field 'mAccountTitle'", TextView.class);
    // Bound with findRequiredView and no type check, so the field receives whatever View class the
    // layout declares. mLoadingView, mSettingsView, mRootView, mDismissKeyboardView,
    // mUpdateLeverageLoadingView and mLeverageTypeDirectionView are bound the same way.
    target.mNormalMarketView = Utils.findRequiredView(source, R.id.normal_market_view, "field 'mNormalMarketView'");
    target.mCoinEditText = Utils.findRequiredViewAsType(source, R.id.coinEditText, "field 'mCoinEditText'", EditText.class);
    // The cast target is the app's CustomSelectableSpinner, so the layout must declare that class
    // or a subclass of it, not a plain Spinner.
    target.mSelectCoinSpinner = Utils.findRequiredViewAsType(source, R.id.selectCoinSpinner, "field 'mSelectCoinSpinner'", CustomSelectableSpinner.class);
    target.mProgressLoadCoin = Utils.findRequiredViewAsType(source, R.id.progressLoadCoin, "field 'mProgressLoadCoin'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.selectMarketView, "field 'mSelectMarketView' and method 'onSelectMarketViewButtonClicked'");
    target.mSelectMarketView = Utils.castView(view, R.id.selectMarketView, "field 'mSelectMarketView'", ViewGroup.class);
    viewSelectMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectMarketViewButtonClicked();
      }
    });
    target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
    target.mTradingMarketTitle = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarketTitle'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mNoCoinView = Utils.findRequiredViewAsType(source, R.id.noCoinView, "field 'mNoCoinView'", ViewGroup.class);
    target.mSettingsView = Utils.findRequiredView(source, R.id.settingsView, "field 'mSettingsView'");
    // The field name and the layout id differ here: mRootView is backed by R.id.renteNixView.
    target.mRootView = Utils.findRequiredView(source, R.id.renteNixView, "field 'mRootView'");
    target.mBotsRecyclerView = Utils.findRequiredViewAsType(source, R.id.botsRecyclerView, "field 'mBotsRecyclerView'", RecyclerView.class);
    // marketSpinner must be an AppCompatSpinner, while tradingModeSpinner further down is checked
    // only as a plain Spinner. A plain Spinner in the layout would fail here but pass there.
    target.mMarketSpinner = Utils.findRequiredViewAsType(source, R.id.marketSpinner, "field 'mMarketSpinner'", AppCompatSpinner.class);
    target.mCurrentCoinLabel = Utils.findRequiredViewAsType(source, R.id.currentCoinLabel, "field 'mCurrentCoinLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currentCoinValue, "field 'mCurrentCoinValue' and method 'onCurrentCoinValueClicked'");
    target.mCurrentCoinValue = Utils.castView(view, R.id.currentCoinValue, "field 'mCurrentCoinValue'", TextView.class);
    viewCurrentCoinValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentCoinValueClicked();
      }
    });
    target.mDismissKeyboardView = Utils.findRequiredView(source, R.id.dismissKeyboardView, "field 'mDismissKeyboardView'");
    // The add-operation button must be a material FloatingActionButton; its field and its handler
    // both depend on this single lookup.
    view = Utils.findRequiredView(source, R.id.addOperationButton, "field 'mAddOperationButton' and method 'onAddOperationButtonClicked'");
    target.mAddOperationButton = Utils.castView(view, R.id.addOperationButton, "field 'mAddOperationButton'", FloatingActionButton.class);
    viewAddOperationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddOperationButtonClicked();
      }
    });
    target.mBuyTriggerMultEditText = Utils.findRequiredViewAsType(source, R.id.buyTriggerMultEditText, "field 'mBuyTriggerMultEditText'", EditText.class);
    target.mSellTriggerMultEditText = Utils.findRequiredViewAsType(source, R.id.sellTriggerMultEditText, "field 'mSellTriggerMultEditText'", EditText.class);
    target.mTradingModesToolbarView = Utils.findRequiredViewAsType(source, R.id.tradingModesToolbarView, "field 'mTradingModesToolbarView'", ViewGroup.class);
    target.mTradingModeSpinner = Utils.findRequiredViewAsType(source, R.id.tradingModeSpinner, "field 'mTradingModeSpinner'", Spinner.class);
    target.mCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_icon, "field 'mCurrencyIcon'", ImageView.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrency'", TextView.class);
    target.mWriteHintLabel = Utils.findRequiredViewAsType(source, R.id.writeHintLabel, "field 'mWriteHintLabel'", TextView.class);
    // Unlike the other clickable views, leverageView is not cast, so the activity field and the
    // retained listener view are the same untyped View.
    view = Utils.findRequiredView(source, R.id.leverageView, "field 'mLeverageView' and method 'onLeverageValueViewButtonClicked'");
    target.mLeverageView = view;
    viewLeverage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeverageValueViewButtonClicked();
      }
    });
    target.mLeverageValueView = Utils.findRequiredViewAsType(source, R.id.leverageValueView, "field 'mLeverageValueView'", ViewGroup.class);
    target.mLeverageValue = Utils.findRequiredViewAsType(source, R.id.leverageValue, "field 'mLeverageValue'", TextView.class);
    target.mUpdateLeverageView = Utils.findRequiredViewAsType(source, R.id.updateLeverageView, "field 'mUpdateLeverageView'", ViewGroup.class);
    target.mUpdateLeverageLoadingView = Utils.findRequiredView(source, R.id.updateLeverageLoadingView, "field 'mUpdateLeverageLoadingView'");
    // The field spelled mUppdateLeverageLoadingImage is filled from
    // R.id.updateLeverageLoadingImage. Renaming either the field or the id means editing this
    // lookup and its line in unbind().
    target.mUppdateLeverageLoadingImage = Utils.findRequiredViewAsType(source, R.id.updateLeverageLoadingImage, "field 'mUppdateLeverageLoadingImage'", ImageView.class);
    target.mLeverageRadioGroup = Utils.findRequiredViewAsType(source, R.id.leverageRadioGroup, "field 'mLeverageRadioGroup'", RadioGroup.class);
    // Nine radio buttons, leverageRadio0 through leverageRadio8, are each bound to their own field
    // besides the group above. A tenth button in the layout would need a new field here and a
    // matching null in unbind().
    target.mLeverageRadio0 = Utils.findRequiredViewAsType(source, R.id.leverageRadio0, "field 'mLeverageRadio0'", AppCompatRadioButton.class);
    target.mLeverageRadio1 = Utils.findRequiredViewAsType(source, R.id.leverageRadio1, "field 'mLeverageRadio1'", AppCompatRadioButton.class);
    target.mLeverageRadio2 = Utils.findRequiredViewAsType(source, R.id.leverageRadio2, "field 'mLeverageRadio2'", AppCompatRadioButton.class);
    target.mLeverageRadio3 = Utils.findRequiredViewAsType(source, R.id.leverageRadio3, "field 'mLeverageRadio3'", AppCompatRadioButton.class);
    target.mLeverageRadio4 = Utils.findRequiredViewAsType(source, R.id.leverageRadio4, "field 'mLeverageRadio4'", AppCompatRadioButton.class);
    target.mLeverageRadio5 = Utils.findRequiredViewAsType(source, R.id.leverageRadio5, "field 'mLeverageRadio5'", AppCompatRadioButton.class);
    target.mLeverageRadio6 = Utils.findRequiredViewAsType(source, R.id.leverageRadio6, "field 'mLeverageRadio6'", AppCompatRadioButton.class);
    target.mLeverageRadio7 = Utils.findRequiredViewAsType(source, R.id.leverageRadio7, "field 'mLeverageRadio7'", AppCompatRadioButton.class);
    target.mLeverageRadio8 = Utils.findRequiredViewAsType(source, R.id.leverageRadio8, "field 'mLeverageRadio8'", AppCompatRadioButton.class);
    target.mLeverageUpdateValue = Utils.findRequiredViewAsType(source, R.id.leverageUpdateValue, "field 'mLeverageUpdateValue'", EditText.class);
    target.mLeverageTypeDirectionView = Utils.findRequiredView(source, R.id.leverageTypeDirectionView, "field 'mLeverageTypeDirectionView'");
    // Long and short each get a separate lookup and listener. The binding does not link the two,
    // so nothing here keeps them mutually exclusive.
    view = Utils.findRequiredView(source, R.id.leverageTypeLong, "field 'mLeverageTypeLong' and method 'onLeverageTypeLongButtonClicked'");
    target.mLeverageTypeLong = Utils.castView(view, R.id.leverageTypeLong, "field 'mLeverageTypeLong'", TextView.class);
    viewLeverageTypeLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeverageTypeLongButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.leverageTypeShort, "field 'mLeverageTypeShort' and method 'onLeverageTypeShortButtonClicked'");
    target.mLeverageTypeShort = Utils.castView(view, R.id.leverageTypeShort, "field 'mLeverageTypeShort'", TextView.class);
    viewLeverageTypeShort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeverageTypeShortButtonClicked();
      }
    });
    target.mSearchMarketContainerView = Utils.findRequiredViewAsType(source, R.id.searchMarketContainerView, "field 'mSearchMarketContainerView'", ViewGroup.class);
    target.mNewRenteNixSearchMarketRootLayout = Utils.findRequiredViewAsType(source, R.id.newRenteNixSearchMarketRootLayout, "field 'mNewRenteNixSearchMarketRootLayout'", FrameLayout.class);
    target.mBrokerRenteNixInfoFullContainer = Utils.findRequiredViewAsType(source, R.id.brokerRenteNixInfoFullContainer, "field 'mBrokerRenteNixInfoFullContainer'", ViewGroup.class);
    target.mBrokerRenteNixInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerRenteNixInfoContainerView, "field 'mBrokerRenteNixInfoContainerView'", ViewGroup.class);
    // Setting a listener also makes the cover view clickable, so taps that land on it go to
    // onBackgroundCoverViewClicked and are consumed there.
    view = Utils.findRequiredView(source, R.id.backgroundCoverView, "field 'mBackgroundCoverView' and method 'onBackgroundCoverViewClicked'");
    target.mBackgroundCoverView = Utils.castView(view, R.id.backgroundCoverView, "field 'mBackgroundCoverView'", ViewGroup.class);
    viewBackgroundCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundCoverViewClicked();
      }
    });
    target.mAccountInfoContainerView = Utils.findRequiredViewAsType(source, R.id.accountInfoContainerView, "field 'mAccountInfoContainerView'", ViewGroup.class);
    // From here on, four views are looked up only for their click handlers. The activity has no
    // field for them, so the retained view fields are this binding's only references to them.
    view = Utils.findRequiredView(source, R.id.selectCoinSpinnerView, "method 'onSelectCoinViewClicked'");
    viewSelectCoinSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCoinViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSettingsButton, "method 'onCloseSettingsButton'");
    viewCloseSettingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseSettingsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeUpdateLeverageViewButton, "method 'onCloseUpdateLeverageViewButtonClicked'");
    viewCloseUpdateLeverageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseUpdateLeverageViewButtonClicked();
      }
    });
    // Last lookup: if saveUpdateLeverageButton is missing, the exception comes after every field
    // and the other eleven listeners are already set.
    view = Utils.findRequiredView(source, R.id.saveUpdateLeverageButton, "method 'onSaveUpdateLeverageViewButtonClicked'");
    viewSaveUpdateLeverageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveUpdateLeverageViewButtonClicked();
      }
    });
  }

  /**
   * Drops the activity's view fields and the listeners that hold the activity. After this, neither
   * side references the other through this binding.
   */
  @Override
  public void unbind() {
    // Reading into a local first lets the rest of the method clear the activity's fields after
    // this.target is already null.
    CreateRenteNixNewRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's field assignments one for one. A field added there must also be
    // nulled here, or the activity keeps holding the old view after unbind().
    target.mToolbar = null;
    target.mAccountContainer = null;
    target.mAccountImage = null;
    target.mAccountTitle = null;
    target.mNormalMarketView = null;
    target.mCoinEditText = null;
    target.mSelectCoinSpinner = null;
    target.mProgressLoadCoin = null;
    target.mSelectMarketView = null;
    target.mMarketTitle = null;
    target.mTradingMarketTitle = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mNoCoinView = null;
    target.mSettingsView = null;
    target.mRootView = null;
    target.mBotsRecyclerView = null;
    target.mMarketSpinner = null;
    target.mCurrentCoinLabel = null;
    target.mCurrentCoinValue = null;
    target.mDismissKeyboardView = null;
    target.mAddOperationButton = null;
    target.mBuyTriggerMultEditText = null;
    target.mSellTriggerMultEditText = null;
    target.mTradingModesToolbarView = null;
    target.mTradingModeSpinner = null;
    target.mCurrencyIcon = null;
    target.mCurrency = null;
    target.mWriteHintLabel = null;
    target.mLeverageView = null;
    target.mLeverageValueView = null;
    target.mLeverageValue = null;
    target.mUpdateLeverageView = null;
    target.mUpdateLeverageLoadingView = null;
    target.mUppdateLeverageLoadingImage = null;
    target.mLeverageRadioGroup = null;
    target.mLeverageRadio0 = null;
    target.mLeverageRadio1 = null;
    target.mLeverageRadio2 = null;
    target.mLeverageRadio3 = null;
    target.mLeverageRadio4 = null;
    target.mLeverageRadio5 = null;
    target.mLeverageRadio6 = null;
    target.mLeverageRadio7 = null;
    target.mLeverageRadio8 = null;
    target.mLeverageUpdateValue = null;
    target.mLeverageTypeDirectionView = null;
    target.mLeverageTypeLong = null;
    target.mLeverageTypeShort = null;
    target.mSearchMarketContainerView = null;
    target.mNewRenteNixSearchMarketRootLayout = null;
    target.mBrokerRenteNixInfoFullContainer = null;
    target.mBrokerRenteNixInfoContainerView = null;
    target.mBackgroundCoverView = null;
    target.mAccountInfoContainerView = null;

    // Listeners are removed through the retained views rather than the activity fields, which were
    // just nulled. Each view field is then dropped, so this binding holds no view either.
    viewAccountContainer.setOnClickListener(null);
    viewAccountContainer = null;
    viewSelectMarket.setOnClickListener(null);
    viewSelectMarket = null;
    viewCurrentCoinValue.setOnClickListener(null);
    viewCurrentCoinValue = null;
    viewAddOperationButton.setOnClickListener(null);
    viewAddOperationButton = null;
    viewLeverage.setOnClickListener(null);
    viewLeverage = null;
    viewLeverageTypeLong.setOnClickListener(null);
    viewLeverageTypeLong = null;
    viewLeverageTypeShort.setOnClickListener(null);
    viewLeverageTypeShort = null;
    viewBackgroundCover.setOnClickListener(null);
    viewBackgroundCover = null;
    viewSelectCoinSpinner.setOnClickListener(null);
    viewSelectCoinSpinner = null;
    viewCloseSettingsButton.setOnClickListener(null);
    viewCloseSettingsButton = null;
    viewCloseUpdateLeverageButton.setOnClickListener(null);
    viewCloseUpdateLeverageButton = null;
    viewSaveUpdateLeverageButton.setOnClickListener(null);
    viewSaveUpdateLeverageButton = null;
  }
}
