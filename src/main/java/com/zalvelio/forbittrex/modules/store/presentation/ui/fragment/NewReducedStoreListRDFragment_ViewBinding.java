/*
 * Binds the views of a NewReducedStoreListRDFragment's layout to that fragment's fields and wires
 * one click handler, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource ID inside the given source hierarchy, casts it to the field's type and writes it
 * straight onto the fragment. The bottom affiliate tip view is also kept in this object so its
 * click listener can be removed later. unbind() undoes the work: it clears every field the
 * constructor set, detaches that listener and drops its own references. The constructor needs a
 * fully inflated layout and the UI thread, and unbind() can run only once per binding.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Implements Unbinder so its owner can release all view references through a single unbind() call
 * without knowing which fields were bound.
 */
public class NewReducedStoreListRDFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set once in the constructor and nulled in unbind();
   * a null value marks the binding as already cleared.
   */
  private NewReducedStoreListRDFragment target;

  /**
   * Kept separately from the fragment's typed field so unbind() can still reach the view to remove
   * its click listener after the fragment field is nulled.
   */
  private View bottomAffiliateTipView;

  /**
   * Reads and writes view state, so it must run on the main thread, after the layout containing
   * every required ID has been inflated into source.
   */
  @UiThread
  public NewReducedStoreListRDFragment_ViewBinding(
      final NewReducedStoreListRDFragment target, View source
  ) {
    // Stored so unbind() knows which fragment to clear. It is assigned before any lookup, so a
    // lookup failing part way leaves this.target already set.
    this.target = target;

    // Each required lookup throws IllegalStateException if the ID is missing from source, and also
    // if the view has the wrong type. The quoted string names the field in that error message.
    // Lookups run in order, so the first failure stops the constructor and leaves earlier fields
    // assigned and later ones untouched.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mPurchaseTypeTabLayout = Utils.findRequiredViewAsType(source, R.id.purchaseTypeTabLayout, "field 'mPurchaseTypeTabLayout'", TabLayout.class);
    // Uses the untyped lookup, so the field receives a plain View and no cast can fail here; only
    // a missing ID raises an error.
    target.mProfileView = Utils.findRequiredView(source, R.id.profileView, "field 'mProfileView'");
    // The copy-signals section begins here. The copy-experts, trading-bots, tbEP1 and ordNotif
    // blocks below repeat this same set of views, so a layout change to one section usually needs
    // the matching change in the others.
    target.mCopySignalsContainer = Utils.findRequiredViewAsType(source, R.id.copySignalsContainer, "field 'mCopySignalsContainer'", ViewGroup.class);
    target.mCopySignalsLabel = Utils.findRequiredViewAsType(source, R.id.copySignalsLabel, "field 'mCopySignalsLabel'", TextView.class);
    target.mCopySignalsTabLayout = Utils.findRequiredViewAsType(source, R.id.copySignalsTabLayout, "field 'mCopySignalsTabLayout'", TabLayout.class);
    target.mCopySignalsDescription = Utils.findRequiredViewAsType(source, R.id.copySignalsDescription, "field 'mCopySignalsDescription'", TextView.class);
    target.mCopySignalsDescription2 = Utils.findRequiredViewAsType(source, R.id.copySignalsDescription2, "field 'mCopySignalsDescription2'", TextView.class);
    target.mCopySignalsSeeMore = Utils.findRequiredViewAsType(source, R.id.copySignalsSeeMore, "field 'mCopySignalsSeeMore'", TextView.class);
    target.mCopySignalsOnePayTip = Utils.findRequiredViewAsType(source, R.id.copySignalsOnePayTip, "field 'mCopySignalsOnePayTip'", TextView.class);
    target.mCopySignalsTrialTip = Utils.findRequiredViewAsType(source, R.id.copySignalsTrialTip, "field 'mCopySignalsTrialTip'", TextView.class);
    target.mCopySignalsDiscountValue = Utils.findRequiredViewAsType(source, R.id.copySignalsDiscountValue, "field 'mCopySignalsDiscountValue'", TextView.class);
    target.mCopySignalsSavingsValue = Utils.findRequiredViewAsType(source, R.id.copySignalsSavingsValue, "field 'mCopySignalsSavingsValue'", TextView.class);
    target.mCopySignalsStartManualTrialButton = Utils.findRequiredViewAsType(source, R.id.copySignalsStartManualTrialButton, "field 'mCopySignalsStartManualTrialButton'", ViewGroup.class);
    target.mCopySignalsStartManualTrialEndContainer = Utils.findRequiredViewAsType(source, R.id.copySignalsStartManualTrialEndContainer, "field 'mCopySignalsStartManualTrialEndContainer'", ViewGroup.class);
    target.mCopySignalsStartManualTrialEndDate = Utils.findRequiredViewAsType(source, R.id.copySignalsStartManualTrialEndDate, "field 'mCopySignalsStartManualTrialEndDate'", TextView.class);
    target.mCopySignalsPurchaseButton = Utils.findRequiredViewAsType(source, R.id.copySignalsPurchaseButton, "field 'mCopySignalsPurchaseButton'", ViewGroup.class);
    target.mCopySignalsPurchasedButton = Utils.findRequiredViewAsType(source, R.id.copySignalsPurchasedButton, "field 'mCopySignalsPurchasedButton'", ViewGroup.class);
    target.mCopySignalsPriceButton = Utils.findRequiredViewAsType(source, R.id.copySignalsPriceButton, "field 'mCopySignalsPriceButton'", TextView.class);
    target.mCopySignalsPriceCurrency = Utils.findRequiredViewAsType(source, R.id.copySignalsPriceCurrency, "field 'mCopySignalsPriceCurrency'", TextView.class);
    // Copy-experts section. It has the same view roles and the same types as the copy-signals
    // block above.
    target.mCopyExpertsContainer = Utils.findRequiredViewAsType(source, R.id.copyExpertsContainer, "field 'mCopyExpertsContainer'", ViewGroup.class);
    target.mCopyExpertsLabel = Utils.findRequiredViewAsType(source, R.id.copyExpertsLabel, "field 'mCopyExpertsLabel'", TextView.class);
    target.mCopyExpertsTabLayout = Utils.findRequiredViewAsType(source, R.id.copyExpertsTabLayout, "field 'mCopyExpertsTabLayout'", TabLayout.class);
    target.mCopyExpertsDescription = Utils.findRequiredViewAsType(source, R.id.copyExpertsDescription, "field 'mCopyExpertsDescription'", TextView.class);
    target.mCopyExpertsDescription2 = Utils.findRequiredViewAsType(source, R.id.copyExpertsDescription2, "field 'mCopyExpertsDescription2'", TextView.class);
    target.mCopyExpertsSeeMore = Utils.findRequiredViewAsType(source, R.id.copyExpertsSeeMore, "field 'mCopyExpertsSeeMore'", TextView.class);
    target.mCopyExpertsOnePayTip = Utils.findRequiredViewAsType(source, R.id.copyExpertsOnePayTip, "field 'mCopyExpertsOnePayTip'", TextView.class);
    target.mCopyExpertsTrialTip = Utils.findRequiredViewAsType(source, R.id.copyExpertsTrialTip, "field 'mCopyExpertsTrialTip'", TextView.class);
    target.mCopyExpertsDiscountValue = Utils.findRequiredViewAsType(source, R.id.copyExpertsDiscountValue, "field 'mCopyExpertsDiscountValue'", TextView.class);
    target.mCopyExpertsSavingsValue = Utils.findRequiredViewAsType(source, R.id.copyExpertsSavingsValue, "field 'mCopyExpertsSavingsValue'", TextView.class);
    target.mCopyExpertsStartManualTrialButton = Utils.findRequiredViewAsType(source, R.id.copyExpertsStartManualTrialButton, "field 'mCopyExpertsStartManualTrialButton'", ViewGroup.class);
    target.mCopyExpertsStartManualTrialEndContainer = Utils.findRequiredViewAsType(source, R.id.copyExpertsStartManualTrialEndContainer, "field 'mCopyExpertsStartManualTrialEndContainer'", ViewGroup.class);
    target.mCopyExpertsStartManualTrialEndDate = Utils.findRequiredViewAsType(source, R.id.copyExpertsStartManualTrialEndDate, "field 'mCopyExpertsStartManualTrialEndDate'", TextView.class);
    target.mCopyExpertsPurchaseButton = Utils.findRequiredViewAsType(source, R.id.copyExpertsPurchaseButton, "field 'mCopyExpertsPurchaseButton'", ViewGroup.class);
    target.mCopyExpertsPurchasedButton = Utils.findRequiredViewAsType(source, R.id.copyExpertsPurchasedButton, "field 'mCopyExpertsPurchasedButton'", ViewGroup.class);
    target.mCopyExpertsPriceButton = Utils.findRequiredViewAsType(source, R.id.copyExpertsPriceButton, "field 'mCopyExpertsPriceButton'", TextView.class);
    target.mCopyExpertsPriceCurrency = Utils.findRequiredViewAsType(source, R.id.copyExpertsPriceCurrency, "field 'mCopyExpertsPriceCurrency'", TextView.class);
    // Trading-bots section, again with the same view roles and types.
    target.mTradingBotsContainer = Utils.findRequiredViewAsType(source, R.id.tradingBotsContainer, "field 'mTradingBotsContainer'", ViewGroup.class);
    target.mTradingBotsLabel = Utils.findRequiredViewAsType(source, R.id.tradingBotsLabel, "field 'mTradingBotsLabel'", TextView.class);
    target.mTradingBotsTabLayout = Utils.findRequiredViewAsType(source, R.id.tradingBotsTabLayout, "field 'mTradingBotsTabLayout'", TabLayout.class);
    target.mTradingBotsDescription = Utils.findRequiredViewAsType(source, R.id.tradingBotsDescription, "field 'mTradingBotsDescription'", TextView.class);
    target.mTradingBotsDescription2 = Utils.findRequiredViewAsType(source, R.id.tradingBotsDescription2, "field 'mTradingBotsDescription2'", TextView.class);
    target.mTradingBotsSeeMore = Utils.findRequiredViewAsType(source, R.id.tradingBotsSeeMore, "field 'mTradingBotsSeeMore'", TextView.class);
    target.mTradingBotsOnePayTip = Utils.findRequiredViewAsType(source, R.id.tradingBotsOnePayTip, "field 'mTradingBotsOnePayTip'", TextView.class);
    target.mTradingBotsTrialTip = Utils.findRequiredViewAsType(source, R.id.tradingBotsTrialTip, "field 'mTradingBotsTrialTip'", TextView.class);
    target.mTradingBotsDiscountValue = Utils.findRequiredViewAsType(source, R.id.tradingBotsDiscountValue, "field 'mTradingBotsDiscountValue'", TextView.class);
    target.mTradingBotsSavingsValue = Utils.findRequiredViewAsType(source, R.id.tradingBotsSavingsValue, "field 'mTradingBotsSavingsValue'", TextView.class);
    target.mTradingBotsStartManualTrialButton = Utils.findRequiredViewAsType(source, R.id.tradingBotsStartManualTrialButton, "field 'mTradingBotsStartManualTrialButton'", ViewGroup.class);
    target.mTradingBotsStartManualTrialEndContainer = Utils.findRequiredViewAsType(source, R.id.tradingBotsStartManualTrialEndContainer, "field 'mTradingBotsStartManualTrialEndContainer'", ViewGroup.class);
    target.mTradingBotsStartManualTrialEndDate = Utils.findRequiredViewAsType(source, R.id.tradingBotsStartManualTrialEndDate, "field 'mTradingBotsStartManualTrialEndDate'", TextView.class);
    target.mTradingBotsPurchaseButton = Utils.findRequiredViewAsType(source, R.id.tradingBotsPurchaseButton, "field 'mTradingBotsPurchaseButton'", ViewGroup.class);
    target.mTradingBotsPurchasedButton = Utils.findRequiredViewAsType(source, R.id.tradingBotsPurchasedButton, "field 'mTradingBotsPurchasedButton'", ViewGroup.class);
    target.mTradingBotsPriceButton = Utils.findRequiredViewAsType(source, R.id.tradingBotsPriceButton, "field 'mTradingBotsPriceButton'", TextView.class);
    target.mTradingBotsPriceCurrency = Utils.findRequiredViewAsType(source, R.id.tradingBotsPriceCurrency, "field 'mTradingBotsPriceCurrency'", TextView.class);
    // This block has no label, tab layout or manual-trial views; it binds only a body container
    // plus the description, tip, price and purchase views. Note that the body field is spelled
    // mTbEP1 while the others are spelled mTBEP1.
    target.mTbEP1Body = Utils.findRequiredViewAsType(source, R.id.tbEP1Body, "field 'mTbEP1Body'", ViewGroup.class);
    target.mTBEP1Description = Utils.findRequiredViewAsType(source, R.id.tbEP1Description, "field 'mTBEP1Description'", TextView.class);
    target.mTBEP1Description2 = Utils.findRequiredViewAsType(source, R.id.tbEP1Description2, "field 'mTBEP1Description2'", TextView.class);
    target.mTBEP1SeeMore = Utils.findRequiredViewAsType(source, R.id.tbEP1SeeMore, "field 'mTBEP1SeeMore'", TextView.class);
    target.mTBEP1OnePayTip = Utils.findRequiredViewAsType(source, R.id.tbEP1OnePayTip, "field 'mTBEP1OnePayTip'", TextView.class);
    target.mTBEP1TrialTip = Utils.findRequiredViewAsType(source, R.id.tbEP1TrialTip, "field 'mTBEP1TrialTip'", TextView.class);
    target.mTBEP1DiscountValue = Utils.findRequiredViewAsType(source, R.id.tbEP1DiscountValue, "field 'mTBEP1DiscountValue'", TextView.class);
    target.mTBEP1SavingsValue = Utils.findRequiredViewAsType(source, R.id.tbEP1SavingsValue, "field 'mTBEP1SavingsValue'", TextView.class);
    target.mTBEP1PurchaseButton = Utils.findRequiredViewAsType(source, R.id.tbEP1PurchaseButton, "field 'mTBEP1PurchaseButton'", ViewGroup.class);
    target.mTBEP1PurchasedButton = Utils.findRequiredViewAsType(source, R.id.tbEP1PurchasedButton, "field 'mTBEP1PurchasedButton'", ViewGroup.class);
    target.mTBEP1PriceButton = Utils.findRequiredViewAsType(source, R.id.tbEP1PriceButton, "field 'mTBEP1PriceButton'", TextView.class);
    target.mTBEP1PriceCurrency = Utils.findRequiredViewAsType(source, R.id.tbEP1PriceCurrency, "field 'mTBEP1PriceCurrency'", TextView.class);
    // Order-notification section. Like the first three sections, it includes a label, a tab layout
    // and manual-trial views.
    target.mOrdNotifContainer = Utils.findRequiredViewAsType(source, R.id.ordNotifContainer, "field 'mOrdNotifContainer'", ViewGroup.class);
    target.mOrdNotifLabel = Utils.findRequiredViewAsType(source, R.id.ordNotifLabel, "field 'mOrdNotifLabel'", TextView.class);
    target.mOrdNotifTabLayout = Utils.findRequiredViewAsType(source, R.id.ordNotifTabLayout, "field 'mOrdNotifTabLayout'", TabLayout.class);
    target.mOrdNotifDescription = Utils.findRequiredViewAsType(source, R.id.ordNotifDescription, "field 'mOrdNotifDescription'", TextView.class);
    target.mOrdNotifDescription2 = Utils.findRequiredViewAsType(source, R.id.ordNotifDescription2, "field 'mOrdNotifDescription2'", TextView.class);
    target.mOrdNotifSeeMore = Utils.findRequiredViewAsType(source, R.id.ordNotifSeeMore, "field 'mOrdNotifSeeMore'", TextView.class);
    target.mOrdNotifOnePayTip = Utils.findRequiredViewAsType(source, R.id.ordNotifOnePayTip, "field 'mOrdNotifOnePayTip'", TextView.class);
    target.mOrdNotifTrialTip = Utils.findRequiredViewAsType(source, R.id.ordNotifTrialTip, "field 'mOrdNotifTrialTip'", TextView.class);
    target.mOrdNotifDiscountValue = Utils.findRequiredViewAsType(source, R.id.ordNotifDiscountValue, "field 'mOrdNotifDiscountValue'", TextView.class);
    target.mOrdNotifSavingsValue = Utils.findRequiredViewAsType(source, R.id.ordNotifSavingsValue, "field 'mOrdNotifSavingsValue'", TextView.class);
    target.mOrdNotifStartManualTrialButton = Utils.findRequiredViewAsType(source, R.id.ordNotifStartManualTrialButton, "field 'mOrdNotifStartManualTrialButton'", ViewGroup.class);
    target.mOrdNotifStartManualTrialEndContainer = Utils.findRequiredViewAsType(source, R.id.ordNotifStartManualTrialEndContainer, "field 'mOrdNotifStartManualTrialEndContainer'", ViewGroup.class);
    target.mOrdNotifStartManualTrialEndDate = Utils.findRequiredViewAsType(source, R.id.ordNotifStartManualTrialEndDate, "field 'mOrdNotifStartManualTrialEndDate'", TextView.class);
    target.mOrdNotifPurchaseButton = Utils.findRequiredViewAsType(source, R.id.ordNotifPurchaseButton, "field 'mOrdNotifPurchaseButton'", ViewGroup.class);
    target.mOrdNotifPurchasedButton = Utils.findRequiredViewAsType(source, R.id.ordNotifPurchasedButton, "field 'mOrdNotifPurchasedButton'", ViewGroup.class);
    target.mOrdNotifPriceButton = Utils.findRequiredViewAsType(source, R.id.ordNotifPriceButton, "field 'mOrdNotifPriceButton'", TextView.class);
    target.mOrdNotifPriceCurrency = Utils.findRequiredViewAsType(source, R.id.ordNotifPriceCurrency, "field 'mOrdNotifPriceCurrency'", TextView.class);
    // This is the single trial-end text outside the per-section blocks. The required lookups that
    // follow belong to the shared footer and to the empty state.
    target.mTrialEndInfo = Utils.findRequiredViewAsType(source, R.id.trialEndInfo, "field 'mTrialEndInfo'", TextView.class);
    // Looked up untyped first so the same instance can serve both the typed field and the click
    // listener. The description mentions both uses, so an error here points to the field and to
    // the handler.
    bottomAffiliateTipView = Utils.findRequiredView(source, R.id.bottomAffiliateTip, "field 'mBottomAffiliateTip' and method 'onBottomAffiliateTipClicked'");
    // castView throws IllegalStateException if the view with this ID is not a TextView. A failure
    // here comes after the view was stored locally but before any listener is attached.
    target.mBottomAffiliateTip = Utils.castView(bottomAffiliateTipView, R.id.bottomAffiliateTip, "field 'mBottomAffiliateTip'", TextView.class);
    // The debouncing listener drops extra clicks that arrive before it re-enables itself. This
    // keeps a fast double tap from calling the handler twice.
    bottomAffiliateTipView .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the constructor's final target parameter, not the this.target field.
        // Nulling the field in unbind() therefore would not stop clicks; only removing the
        // listener there does.
        target.onBottomAffiliateTipClicked();
      }
    });
    // Required lookups continue here for the footer controls and icons. Any of these IDs missing
    // from the layout still aborts binding with an exception.
    target.mManageSubsButton = Utils.findRequiredViewAsType(source, R.id.manageSubsButton, "field 'mManageSubsButton'", TextView.class);
    target.mWebIcon = Utils.findRequiredViewAsType(source, R.id.webIcon, "field 'mWebIcon'", ImageView.class);
    target.mYoutubeIcon = Utils.findRequiredViewAsType(source, R.id.youtubeIcon, "field 'mYoutubeIcon'", ImageView.class);
    target.mMediumIcon = Utils.findRequiredViewAsType(source, R.id.mediumIcon, "field 'mMediumIcon'", ImageView.class);
    // The empty-state container and its text are required. The support button below is optional.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // The only optional lookup. If the layout has no view with this ID, the field is set to null
    // instead of throwing, so fragment code must null-check mEmptySupportButton before using it.
    target.mEmptySupportButton = Utils.findOptionalViewAsType(source, R.id.empty_support_button, "field 'mEmptySupportButton'", TextView.class);
  }

  /**
   * Releases every view reference the constructor set. After this call, the fragment's bound
   * fields are null and must not be used until a new binding is created.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled just below. All the clearing then works
    // through this local copy.
    NewReducedStoreListRDFragment target = this.target;
    // A second call, or a call on a binding whose target was never stored, fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared. If anything below threw, a retry would still report
    // the binding as already cleared rather than repeat the work.
    this.target = null;

    // Every field the constructor assigned is reset, including the optional one. This lets the
    // view hierarchy be collected even while the fragment instance lives on.
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mPurchaseTypeTabLayout = null;
    target.mProfileView = null;
    target.mCopySignalsContainer = null;
    target.mCopySignalsLabel = null;
    target.mCopySignalsTabLayout = null;
    target.mCopySignalsDescription = null;
    target.mCopySignalsDescription2 = null;
    target.mCopySignalsSeeMore = null;
    target.mCopySignalsOnePayTip = null;
    target.mCopySignalsTrialTip = null;
    target.mCopySignalsDiscountValue = null;
    target.mCopySignalsSavingsValue = null;
    target.mCopySignalsStartManualTrialButton = null;
    target.mCopySignalsStartManualTrialEndContainer = null;
    target.mCopySignalsStartManualTrialEndDate = null;
    target.mCopySignalsPurchaseButton = null;
    target.mCopySignalsPurchasedButton = null;
    target.mCopySignalsPriceButton = null;
    target.mCopySignalsPriceCurrency = null;
    target.mCopyExpertsContainer = null;
    target.mCopyExpertsLabel = null;
    target.mCopyExpertsTabLayout = null;
    target.mCopyExpertsDescription = null;
    target.mCopyExpertsDescription2 = null;
    target.mCopyExpertsSeeMore = null;
    target.mCopyExpertsOnePayTip = null;
    target.mCopyExpertsTrialTip = null;
    target.mCopyExpertsDiscountValue = null;
    target.mCopyExpertsSavingsValue = null;
    target.mCopyExpertsStartManualTrialButton = null;
    target.mCopyExpertsStartManualTrialEndContainer = null;
    target.mCopyExpertsStartManualTrialEndDate = null;
    target.mCopyExpertsPurchaseButton = null;
    target.mCopyExpertsPurchasedButton = null;
    target.mCopyExpertsPriceButton = null;
    target.mCopyExpertsPriceCurrency = null;
    target.mTradingBotsContainer = null;
    target.mTradingBotsLabel = null;
    target.mTradingBotsTabLayout = null;
    target.mTradingBotsDescription = null;
    target.mTradingBotsDescription2 = null;
    target.mTradingBotsSeeMore = null;
    target.mTradingBotsOnePayTip = null;
    target.mTradingBotsTrialTip = null;
    target.mTradingBotsDiscountValue = null;
    target.mTradingBotsSavingsValue = null;
    target.mTradingBotsStartManualTrialButton = null;
    target.mTradingBotsStartManualTrialEndContainer = null;
    target.mTradingBotsStartManualTrialEndDate = null;
    target.mTradingBotsPurchaseButton = null;
    target.mTradingBotsPurchasedButton = null;
    target.mTradingBotsPriceButton = null;
    target.mTradingBotsPriceCurrency = null;
    target.mTbEP1Body = null;
    target.mTBEP1Description = null;
    target.mTBEP1Description2 = null;
    target.mTBEP1SeeMore = null;
    target.mTBEP1OnePayTip = null;
    target.mTBEP1TrialTip = null;
    target.mTBEP1DiscountValue = null;
    target.mTBEP1SavingsValue = null;
    target.mTBEP1PurchaseButton = null;
    target.mTBEP1PurchasedButton = null;
    target.mTBEP1PriceButton = null;
    target.mTBEP1PriceCurrency = null;
    target.mOrdNotifContainer = null;
    target.mOrdNotifLabel = null;
    target.mOrdNotifTabLayout = null;
    target.mOrdNotifDescription = null;
    target.mOrdNotifDescription2 = null;
    target.mOrdNotifSeeMore = null;
    target.mOrdNotifOnePayTip = null;
    target.mOrdNotifTrialTip = null;
    target.mOrdNotifDiscountValue = null;
    target.mOrdNotifSavingsValue = null;
    target.mOrdNotifStartManualTrialButton = null;
    target.mOrdNotifStartManualTrialEndContainer = null;
    target.mOrdNotifStartManualTrialEndDate = null;
    target.mOrdNotifPurchaseButton = null;
    target.mOrdNotifPurchasedButton = null;
    target.mOrdNotifPriceButton = null;
    target.mOrdNotifPriceCurrency = null;
    target.mTrialEndInfo = null;
    target.mBottomAffiliateTip = null;
    target.mManageSubsButton = null;
    target.mWebIcon = null;
    target.mYoutubeIcon = null;
    target.mMediumIcon = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mEmptySupportButton = null;

    // Removes the anonymous listener, which holds the fragment through its captured target.
    // Otherwise the view would keep the fragment reachable and could still deliver clicks after
    // unbinding.
    bottomAffiliateTipView .setOnClickListener(null);
    // Drops the last reference to a layout view held by this binding.
    bottomAffiliateTipView = null;
  }
}
