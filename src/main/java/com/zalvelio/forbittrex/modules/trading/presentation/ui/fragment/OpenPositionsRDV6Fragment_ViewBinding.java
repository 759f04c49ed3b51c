package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Binds the layout views of OpenPositionsRDV6Fragment to its fields and attaches its click
 * handlers; unbind() clears them and removes the listeners. Fields marked @Nullable in
 * OpenPositionsRDV6Fragment are looked up optionally and stay null when the layout lacks them.
 */
public class OpenPositionsRDV6Fragment_ViewBinding implements Unbinder {
  private OpenPositionsRDV6Fragment target;

  private View optionsButtonView;

  private View addMarginViewButtonView;

  private View removeMarginViewButtonView;

  private View saveMarginViewButtonView;

  private View closeOpenOrdersButtonView;

  private View closeTransferMarginViewButtonView;

  private View transferMarginViewButtonView;

  private View saveUpdateLeverageViewButtonView;

  private View closeUpdateLeverageViewButtonView;

  @UiThread
  public OpenPositionsRDV6Fragment_ViewBinding(final OpenPositionsRDV6Fragment target, View source) {
    this.target = target;

    View view;
    target.mOpenPositionsRecyclerView = Utils.findOptionalViewAsType(source, R.id.openPositionsRecyclerView, "field 'mOpenPositionsRecyclerView'", RecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mEstimatedPNLValueView = Utils.findOptionalViewAsType(source, R.id.estimatedPNLValueView, "field 'mEstimatedPNLValueView'", ViewGroup.class);
    target.mClosePositionsContainer = Utils.findRequiredViewAsType(source, R.id.closePositionsContainer, "field 'mClosePositionsContainer'", ViewGroup.class);
    target.mClosePositionsContainerView = Utils.findRequiredViewAsType(source, R.id.closePositionsContainerView, "field 'mClosePositionsContainerView'", ViewGroup.class);
    target.mClosePositionContainerView = Utils.findOptionalViewAsType(source, R.id.closePositionContainerView, "field 'mClosePositionContainerView'", ViewGroup.class);
    target.mTriggerPriceContainerView = Utils.findOptionalViewAsType(source, R.id.triggerPriceContainerView, "field 'mTriggerPriceContainerView'", ViewGroup.class);
    target.mTriggerPriceSignLabel = Utils.findOptionalViewAsType(source, R.id.triggerPriceSignLabel, "field 'mTriggerPriceSignLabel'", TextView.class);
    target.mTriggerPriceValue = Utils.findOptionalViewAsType(source, R.id.triggerPriceValue, "field 'mTriggerPriceValue'", EditText.class);
    target.mTriggerPriceCurrencyLabel = Utils.findOptionalViewAsType(source, R.id.triggerPriceCurrencyLabel, "field 'mTriggerPriceCurrencyLabel'", TextView.class);
    target.mTriggerPriceAdderView = source.findViewById(R.id.triggerPriceAdderView);
    target.mRemoveTriggerPriceButton = source.findViewById(R.id.removeTriggerPriceButton);
    target.mAddTriggerPriceButton = source.findViewById(R.id.addTriggerPriceButton);
    target.mLastPriceButton = source.findViewById(R.id.lastPriceButton);
    target.mMarkPriceButton = source.findViewById(R.id.markPriceButton);
    target.mIndexPriceButton = source.findViewById(R.id.indexPriceButton);
    target.mPriceContainerView = Utils.findOptionalViewAsType(source, R.id.priceContainerView, "field 'mPriceContainerView'", ViewGroup.class);
    target.mPriceValue = Utils.findOptionalViewAsType(source, R.id.priceValue, "field 'mPriceValue'", EditText.class);
    target.mPriceCurrencyLabel = Utils.findOptionalViewAsType(source, R.id.priceCurrencyLabel, "field 'mPriceCurrencyLabel'", TextView.class);
    target.mPriceAdderView = source.findViewById(R.id.priceAdderView);
    target.mRemovePriceButton = source.findViewById(R.id.removePriceButton);
    target.mAddPriceButton = source.findViewById(R.id.addPriceButton);
    target.mUnitsContainerView = Utils.findOptionalViewAsType(source, R.id.unitsContainerView, "field 'mUnitsContainerView'", ViewGroup.class);
    target.mUnitsSign = Utils.findOptionalViewAsType(source, R.id.unitsSign, "field 'mUnitsSign'", TextView.class);
    target.mUnitsValue = Utils.findOptionalViewAsType(source, R.id.unitsValue, "field 'mUnitsValue'", EditText.class);
    target.mUnitsCurrencyLabel = Utils.findOptionalViewAsType(source, R.id.unitsCurrencyLabel, "field 'mUnitsCurrencyLabel'", TextView.class);
    target.mUnitsAdderView = source.findViewById(R.id.unitsAdderView);
    target.mRemoveUnitsButton = source.findViewById(R.id.removeUnitsButton);
    target.mAddUnitsButton = source.findViewById(R.id.addUnitsButton);
    target.mLimitButton = source.findViewById(R.id.limitButton);
    target.mMarketButton = source.findViewById(R.id.marketButton);
    target.mUnits25Button = source.findViewById(R.id.units25Button);
    target.mUnits50Button = source.findViewById(R.id.units50Button);
    target.mUnits75Button = source.findViewById(R.id.units75Button);
    target.mUnits100Button = source.findViewById(R.id.units100Button);
    target.mCloseOrderTypeLabel = Utils.findOptionalViewAsType(source, R.id.closeOrderTypeLabel, "field 'mCloseOrderTypeLabel'", TextView.class);
    target.mCloseOrderMarketTitle = Utils.findOptionalViewAsType(source, R.id.closeOrderMarketTitle, "field 'mCloseOrderMarketTitle'", TextView.class);
    target.mCloseOrderTradingMarketTitle = Utils.findOptionalViewAsType(source, R.id.closeOrderTradingMarketTitle, "field 'mCloseOrderTradingMarketTitle'", TextView.class);
    target.mCloseOrderMarketTag = Utils.findOptionalViewAsType(source, R.id.closeOrderMarketTag, "field 'mCloseOrderMarketTag'", TextView.class);
    target.mCloseOrderMarketIcon = Utils.findOptionalViewAsType(source, R.id.closeOrderMarketIcon, "field 'mCloseOrderMarketIcon'", ImageView.class);
    target.mCloseOrderLeverageButton = Utils.findOptionalViewAsType(source, R.id.closeOrderLeverageButton, "field 'mCloseOrderLeverageButton'", TextView.class);
    target.mCloseOrderSizeValue = Utils.findOptionalViewAsType(source, R.id.closeOrderSizeValue, "field 'mCloseOrderSizeValue'", TextView.class);
    target.mClosePositionEntryValue = Utils.findOptionalViewAsType(source, R.id.closePositionEntryValue, "field 'mClosePositionEntryValue'", TextView.class);
    target.mMarkEntryValueTitle = Utils.findOptionalViewAsType(source, R.id.markEntryValueTitle, "field 'mMarkEntryValueTitle'", TextView.class);
    target.mClosePositionMarkValue = Utils.findOptionalViewAsType(source, R.id.closePositionMarkValue, "field 'mClosePositionMarkValue'", TextView.class);
    target.mCloseOrderEstimatedPNLValueValue = Utils.findOptionalViewAsType(source, R.id.closeOrderEstimatedPNLValueValue, "field 'mCloseOrderEstimatedPNLValueValue'", TextView.class);
    target.mCloseOrderEstimatedPNLValueFiat = Utils.findOptionalViewAsType(source, R.id.closeOrderEstimatedPNLValueFiat, "field 'mCloseOrderEstimatedPNLValueFiat'", TextView.class);
    target.mCloseOrderPNLInfoButton = Utils.findOptionalViewAsType(source, R.id.closeOrderPNLInfoButton, "field 'mCloseOrderPNLInfoButton'", ImageView.class);
    target.mConfirmCloseButton = Utils.findOptionalViewAsType(source, R.id.confirmCloseButton, "field 'mConfirmCloseButton'", TextView.class);
    target.mClosePositionTypeButton = Utils.findOptionalViewAsType(source, R.id.closePositionTypeButton, "field 'mClosePositionTypeButton'", TextView.class);
    target.mClosePositionTypeTitleContainer = Utils.findOptionalViewAsType(source, R.id.closePositionTypeTitleContainer, "field 'mClosePositionTypeTitleContainer'", ViewGroup.class);
    target.mTakeProfitTypeButton = Utils.findOptionalViewAsType(source, R.id.takeProfitTypeButton, "field 'mTakeProfitTypeButton'", TextView.class);
    target.mTakeProfitTypeTitleContainer = Utils.findOptionalViewAsType(source, R.id.takeProfitTypeTitleContainer, "field 'mTakeProfitTypeTitleContainer'", ViewGroup.class);
    target.mStopLossTypeButton = Utils.findOptionalViewAsType(source, R.id.stopLossTypeButton, "field 'mStopLossTypeButton'", TextView.class);
    target.mStopLossTypeTitleContainer = Utils.findOptionalViewAsType(source, R.id.stopLossTypeTitleContainer, "field 'mStopLossTypeTitleContainer'", ViewGroup.class);
    target.mCloseOptionsView = Utils.findOptionalViewAsType(source, R.id.closeOptionsView, "field 'mCloseOptionsView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.optionsButton, "field 'mOptionsButton' and method 'onOptionsButtonClicked'");
    target.mOptionsButton = Utils.castView(view, R.id.optionsButton, "field 'mOptionsButton'", FloatingActionButton.class);
    optionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsButtonClicked();
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", ViewGroup.class);
    target.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOpenOrdersRootLayout = Utils.findRequiredViewAsType(source, R.id.openOrdersRootLayout, "field 'mOpenOrdersRootLayout'", FrameLayout.class);
    target.mUpdateTpSlContainerView = Utils.findRequiredViewAsType(source, R.id.updateTpSlContainerView, "field 'mUpdateTpSlContainerView'", ViewGroup.class);
    target.mUpdateTpSlContainer = Utils.findRequiredViewAsType(source, R.id.updateTpSlContainer, "field 'mUpdateTpSlContainer'", ViewGroup.class);
    target.mLeverageUpdateValue = Utils.findRequiredViewAsType(source, R.id.leverageUpdateValue, "field 'mLeverageUpdateValue'", EditText.class);
    target.mTransferMarginView = Utils.findRequiredViewAsType(source, R.id.transferMarginContainerView, "field 'mTransferMarginView'", ViewGroup.class);
    target.mAvailableMarginValue = Utils.findRequiredViewAsType(source, R.id.availableMarginValue, "field 'mAvailableMarginValue'", TextView.class);
    target.mAvailableMarginView = Utils.findRequiredViewAsType(source, R.id.availableMarginView, "field 'mAvailableMarginView'", ViewGroup.class);
    target.mAssignedMarginValue = Utils.findRequiredViewAsType(source, R.id.assignedMarginValue, "field 'mAssignedMarginValue'", TextView.class);
    target.mMarginAmount = Utils.findRequiredViewAsType(source, R.id.marginAmount, "field 'mMarginAmount'", EditText.class);
    target.mMarginValueCoin = Utils.findRequiredViewAsType(source, R.id.marginValueCoin, "field 'mMarginValueCoin'", TextView.class);
    target.mMaxRemovableValue = Utils.findRequiredViewAsType(source, R.id.maxRemovableValue, "field 'mMaxRemovableValue'", TextView.class);
    target.mMaxRemovableView = Utils.findRequiredViewAsType(source, R.id.maxRemovableView, "field 'mMaxRemovableView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.addMarginViewButton, "field 'mAddMarginViewButton' and method 'onAddMarginButtonClicked'");
    target.mAddMarginViewButton = Utils.castView(view, R.id.addMarginViewButton, "field 'mAddMarginViewButton'", TextView.class);
    addMarginViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMarginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeMarginViewButton, "field 'mRemoveMarginViewButton' and method 'onRemoveMarginButtonClicked'");
    target.mRemoveMarginViewButton = Utils.castView(view, R.id.removeMarginViewButton, "field 'mRemoveMarginViewButton'", TextView.class);
    removeMarginViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveMarginButtonClicked();
      }
    });
    target.mMarginTypesRadioGroup = Utils.findRequiredViewAsType(source, R.id.marginTypesRadioGroup, "field 'mMarginTypesRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.saveMarginViewButton, "field 'mSaveMarginViewButton' and method 'onSaveMarginButtonClicked'");
    target.mSaveMarginViewButton = Utils.castView(view, R.id.saveMarginViewButton, "field 'mSaveMarginViewButton'", TextView.class);
    saveMarginViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveMarginButtonClicked();
      }
    });
    target.mTransferMarginTypeView = Utils.findRequiredViewAsType(source, R.id.transferMarginTypeView, "field 'mTransferMarginTypeView'", ViewGroup.class);
    target.mLeverageRadio0 = Utils.findRequiredViewAsType(source, R.id.leverageRadio0, "field 'mLeverageRadio0'", AppCompatRadioButton.class);
    target.mLeverageRadio1 = Utils.findRequiredViewAsType(source, R.id.leverageRadio1, "field 'mLeverageRadio1'", AppCompatRadioButton.class);
    target.mLeverageRadio2 = Utils.findRequiredViewAsType(source, R.id.leverageRadio2, "field 'mLeverageRadio2'", AppCompatRadioButton.class);
    target.mLeverageRadio3 = Utils.findRequiredViewAsType(source, R.id.leverageRadio3, "field 'mLeverageRadio3'", AppCompatRadioButton.class);
    target.mLeverageRadio4 = Utils.findRequiredViewAsType(source, R.id.leverageRadio4, "field 'mLeverageRadio4'", AppCompatRadioButton.class);
    target.mLeverageRadio5 = Utils.findRequiredViewAsType(source, R.id.leverageRadio5, "field 'mLeverageRadio5'", AppCompatRadioButton.class);
    target.mLeverageRadio6 = Utils.findRequiredViewAsType(source, R.id.leverageRadio6, "field 'mLeverageRadio6'", AppCompatRadioButton.class);
    target.mLeverageRadio7 = Utils.findRequiredViewAsType(source, R.id.leverageRadio7, "field 'mLeverageRadio7'", AppCompatRadioButton.class);
    target.mLeverageRadio8 = Utils.findRequiredViewAsType(source, R.id.leverageRadio8, "field 'mLeverageRadio8'", AppCompatRadioButton.class);
    target.mLeverageRadioGroup = Utils.findRequiredViewAsType(source, R.id.leverageRadioGroup, "field 'mLeverageRadioGroup'", RadioGroup.class);
    target.mUpdateLeverageView = Utils.findRequiredViewAsType(source, R.id.updateLeverageView, "field 'mUpdateLeverageView'", ViewGroup.class);
    target.mUpdateLeverageLoadingView = Utils.findRequiredView(source, R.id.updateLeverageLoadingView, "field 'mUpdateLeverageLoadingView'");
    target.mUpdateLeverageLoadingImage = Utils.findRequiredViewAsType(source, R.id.updateLeverageLoadingImage, "field 'mUpdateLeverageLoadingImage'", ImageView.class);
    target.mTransferMarginLoadingView = Utils.findRequiredView(source, R.id.transferMarginLoadingView, "field 'mTransferMarginLoadingView'");
    target.mTransferMarginLoadingImage = Utils.findRequiredViewAsType(source, R.id.transferMarginLoadingImage, "field 'mTransferMarginLoadingImage'", ImageView.class);
    target.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);
    target.mOpenOrdersContainer = Utils.findRequiredViewAsType(source, R.id.openOrdersContainer, "field 'mOpenOrdersContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.closeOpenOrdersButton, "method 'onCloseOpenOrdersButtonClicked'");
    closeOpenOrdersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseOpenOrdersButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTransferMarginViewButton, "method 'onCloseTransferMarginViewButtonClicked'");
    closeTransferMarginViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTransferMarginViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.transferMarginViewButton, "method 'onTransferMarginViewButtonClicked'");
    transferMarginViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferMarginViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveUpdateLeverageViewButton, "method 'onSaveUpdateLeverageViewButtonClicked'");
    saveUpdateLeverageViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveUpdateLeverageViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeUpdateLeverageViewButton, "method 'onCloseUpdateLeverageViewButtonClicked'");
    closeUpdateLeverageViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseUpdateLeverageViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenPositionsRDV6Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenPositionsRecyclerView = null;
    target.mErrorView = null;
    target.mEmptyView = null;
    target.mLoadingView = null;
    target.mEstimatedPNLValueView = null;
    target.mClosePositionsContainer = null;
    target.mClosePositionsContainerView = null;
    target.mClosePositionContainerView = null;
    target.mTriggerPriceContainerView = null;
    target.mTriggerPriceSignLabel = null;
    target.mTriggerPriceValue = null;
    target.mTriggerPriceCurrencyLabel = null;
    target.mTriggerPriceAdderView = null;
    target.mRemoveTriggerPriceButton = null;
    target.mAddTriggerPriceButton = null;
    target.mLastPriceButton = null;
    target.mMarkPriceButton = null;
    target.mIndexPriceButton = null;
    target.mPriceContainerView = null;
    target.mPriceValue = null;
    target.mPriceCurrencyLabel = null;
    target.mPriceAdderView = null;
    target.mRemovePriceButton = null;
    target.mAddPriceButton = null;
    target.mUnitsContainerView = null;
    target.mUnitsSign = null;
    target.mUnitsValue = null;
    target.mUnitsCurrencyLabel = null;
    target.mUnitsAdderView = null;
    target.mRemoveUnitsButton = null;
    target.mAddUnitsButton = null;
    target.mLimitButton = null;
    target.mMarketButton = null;
    target.mUnits25Button = null;
    target.mUnits50Button = null;
    target.mUnits75Button = null;
    target.mUnits100Button = null;
    target.mCloseOrderTypeLabel = null;
    target.mCloseOrderMarketTitle = null;
    target.mCloseOrderTradingMarketTitle = null;
    target.mCloseOrderMarketTag = null;
    target.mCloseOrderMarketIcon = null;
    target.mCloseOrderLeverageButton = null;
    target.mCloseOrderSizeValue = null;
    target.mClosePositionEntryValue = null;
    target.mMarkEntryValueTitle = null;
    target.mClosePositionMarkValue = null;
    target.mCloseOrderEstimatedPNLValueValue = null;
    target.mCloseOrderEstimatedPNLValueFiat = null;
    target.mCloseOrderPNLInfoButton = null;
    target.mConfirmCloseButton = null;
    target.mClosePositionTypeButton = null;
    target.mClosePositionTypeTitleContainer = null;
    target.mTakeProfitTypeButton = null;
    target.mTakeProfitTypeTitleContainer = null;
    target.mStopLossTypeButton = null;
    target.mStopLossTypeTitleContainer = null;
    target.mCloseOptionsView = null;
    target.mLoadingImage = null;
    target.mErrorText = null;
    target.mEmptyText = null;
    target.mOptionsButton = null;
    target.mSearchView = null;
    target.mSearchFilter = null;
    target.mSwipeRefreshLayout = null;
    target.mOpenOrdersRootLayout = null;
    target.mUpdateTpSlContainerView = null;
    target.mUpdateTpSlContainer = null;
    target.mLeverageUpdateValue = null;
    target.mTransferMarginView = null;
    target.mAvailableMarginValue = null;
    target.mAvailableMarginView = null;
    target.mAssignedMarginValue = null;
    target.mMarginAmount = null;
    target.mMarginValueCoin = null;
    target.mMaxRemovableValue = null;
    target.mMaxRemovableView = null;
    target.mAddMarginViewButton = null;
    target.mRemoveMarginViewButton = null;
    target.mMarginTypesRadioGroup = null;
    target.mSaveMarginViewButton = null;
    target.mTransferMarginTypeView = null;
    target.mLeverageRadio0 = null;
    target.mLeverageRadio1 = null;
    target.mLeverageRadio2 = null;
    target.mLeverageRadio3 = null;
    target.mLeverageRadio4 = null;
    target.mLeverageRadio5 = null;
    target.mLeverageRadio6 = null;
    target.mLeverageRadio7 = null;
    target.mLeverageRadio8 = null;
    target.mLeverageRadioGroup = null;
    target.mUpdateLeverageView = null;
    target.mUpdateLeverageLoadingView = null;
    target.mUpdateLeverageLoadingImage = null;
    target.mTransferMarginLoadingView = null;
    target.mTransferMarginLoadingImage = null;
    target.mBrokerOrderInfoContainerView = null;
    target.mOpenOrdersContainer = null;

    optionsButtonView.setOnClickListener(null);
    optionsButtonView = null;
    addMarginViewButtonView.setOnClickListener(null);
    addMarginViewButtonView = null;
    removeMarginViewButtonView.setOnClickListener(null);
    removeMarginViewButtonView = null;
    saveMarginViewButtonView.setOnClickListener(null);
    saveMarginViewButtonView = null;
    closeOpenOrdersButtonView.setOnClickListener(null);
    closeOpenOrdersButtonView = null;
    closeTransferMarginViewButtonView.setOnClickListener(null);
    closeTransferMarginViewButtonView = null;
    transferMarginViewButtonView.setOnClickListener(null);
    transferMarginViewButtonView = null;
    saveUpdateLeverageViewButtonView.setOnClickListener(null);
    saveUpdateLeverageViewButtonView = null;
    closeUpdateLeverageViewButtonView.setOnClickListener(null);
    closeUpdateLeverageViewButtonView = null;
  }
}
