/*
 * Gives typed, non-null access to the 122 views of the layout
 * fragment_new_reduced_store_list_v2_rd; two of those views are wrapped in nested binding objects.
 * A caller either inflates the layout through one of the inflate overloads or passes an existing
 * hierarchy to bind. Both paths end in bind, which looks up every id under the root in a fixed
 * order and then hands the results to the private constructor. The constructor only stores
 * references, so the binding shares its views with the hierarchy and keeps no other state. If any
 * id is absent, bind throws instead of returning, which is what lets every field be final and
 * non-null.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, because the constructor is private. One instance is tied to one
 * view hierarchy, and its final fields keep referring to the same view objects for the binding's
 * whole life, so changing a view through a field changes the on-screen hierarchy directly. Nothing
 * here copies or caches view state.
 */
public final class FragmentNewReducedStoreListV2RdBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object bind received, cast to
   * RelativeLayout, and every other field refers to a view that bind found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are listed in alphabetical order of their view ids. The constructor parameters, the
   * constructor assignments, the lookups in bind and the argument list of the final constructor
   * call all follow that same order. Keeping the lists aligned matters because the constructor is
   * called positionally: two neighbouring parameters of the same type could be swapped without any
   * compile error and would silently bind the wrong views.
   */
  @NonNull
  public final TextView bottomAffiliateTip;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a type check. It
   * is the only field typed as the base View class, so code using it can call only View methods
   * unless it casts.
   */
  @NonNull
  public final View bottomAffiliateTipSeparator;

  @NonNull
  public final LinearLayout bottomAffiliateView;

  @NonNull
  public final RelativeLayout bottomProfileView;

  /**
   * First of 22 fields whose ids start with copyExperts. The groups prefixed copySignals, ordNotif
   * and tradingBots repeat the same 22 suffixes with the same view types in the same order. A
   * helper that takes those 22 views as parameters could therefore fill any of the four groups.
   */
  @NonNull
  public final RelativeLayout copyExpertsBody;

  /**
   * Typed as the androidx CardView rather than a framework class, so the view under this id must
   * be that widget or a subclass, or the lookup in bind fails with a ClassCastException. The same
   * requirement applies to copySignalsContainer, ordNotifContainer and tradingBotsContainer.
   */
  @NonNull
  public final CardView copyExpertsContainer;

  @NonNull
  public final TextView copyExpertsDescription;

  @NonNull
  public final TextView copyExpertsDescription2;

  @NonNull
  public final TextView copyExpertsDiscountValue;

  @NonNull
  public final RelativeLayout copyExpertsHeader;

  @NonNull
  public final ImageView copyExpertsImage;

  @NonNull
  public final TextView copyExpertsLabel;

  @NonNull
  public final TextView copyExpertsOnePayTip;

  /**
   * Declared as TextView, so only TextView methods are available on it. In the same group,
   * PurchaseButton, PurchasedButton and StartManualTrialButton are LinearLayouts rather than
   * Button widgets, so click handling and text changes on those apply to the layout container, not
   * to a button view.
   */
  @NonNull
  public final TextView copyExpertsPriceButton;

  @NonNull
  public final TextView copyExpertsPriceCurrency;

  @NonNull
  public final LinearLayout copyExpertsPurchaseButton;

  @NonNull
  public final RelativeLayout copyExpertsPurchaseContainer;

  @NonNull
  public final LinearLayout copyExpertsPurchasedButton;

  @NonNull
  public final TextView copyExpertsSavingsValue;

  @NonNull
  public final TextView copyExpertsSeeMore;

  @NonNull
  public final LinearLayout copyExpertsStartManualTrialButton;

  @NonNull
  public final LinearLayout copyExpertsStartManualTrialEndContainer;

  @NonNull
  public final TextView copyExpertsStartManualTrialEndDate;

  /**
   * A Material TabLayout that bind only locates. Adding tabs, selecting one and registering
   * listeners all fall to whoever holds the binding; nothing in this class sets them up.
   */
  @NonNull
  public final TabLayout copyExpertsTabLayout;

  @NonNull
  public final LinearLayout copyExpertsTipsContainer;

  @NonNull
  public final TextView copyExpertsTrialTip;

  @NonNull
  public final RelativeLayout copySignalsBody;

  @NonNull
  public final CardView copySignalsContainer;

  @NonNull
  public final TextView copySignalsDescription;

  @NonNull
  public final TextView copySignalsDescription2;

  @NonNull
  public final TextView copySignalsDiscountValue;

  @NonNull
  public final RelativeLayout copySignalsHeader;

  @NonNull
  public final ImageView copySignalsImage;

  @NonNull
  public final TextView copySignalsLabel;

  @NonNull
  public final TextView copySignalsOnePayTip;

  @NonNull
  public final TextView copySignalsPriceButton;

  @NonNull
  public final TextView copySignalsPriceCurrency;

  @NonNull
  public final LinearLayout copySignalsPurchaseButton;

  @NonNull
  public final RelativeLayout copySignalsPurchaseContainer;

  @NonNull
  public final LinearLayout copySignalsPurchasedButton;

  @NonNull
  public final TextView copySignalsSavingsValue;

  @NonNull
  public final TextView copySignalsSeeMore;

  @NonNull
  public final LinearLayout copySignalsStartManualTrialButton;

  @NonNull
  public final LinearLayout copySignalsStartManualTrialEndContainer;

  @NonNull
  public final TextView copySignalsStartManualTrialEndDate;

  @NonNull
  public final TabLayout copySignalsTabLayout;

  @NonNull
  public final LinearLayout copySignalsTipsContainer;

  @NonNull
  public final TextView copySignalsTrialTip;

  /**
   * Holds the object returned by EmptyViewLayout4Binding.bind for the view with id emptyView, not
   * the view itself. Its type therefore comes from that nested class, and changing the nested
   * layout changes what this field offers.
   */
  @NonNull
  public final EmptyViewLayout4Binding emptyView;

  @NonNull
  public final TextView linkedEmailText;

  /**
   * Like emptyView, this holds a nested binding: the result of LoadingViewLayout2Binding.bind on
   * the view found under the id loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView manageSubsButton;

  @NonNull
  public final ImageView mediumIcon;

  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final LinearLayout moreInfoView;

  @NonNull
  public final RelativeLayout ordNotifBody;

  @NonNull
  public final CardView ordNotifContainer;

  @NonNull
  public final TextView ordNotifDescription;

  @NonNull
  public final TextView ordNotifDescription2;

  @NonNull
  public final TextView ordNotifDiscountValue;

  @NonNull
  public final RelativeLayout ordNotifHeader;

  @NonNull
  public final ImageView ordNotifImage;

  @NonNull
  public final TextView ordNotifLabel;

  @NonNull
  public final TextView ordNotifOnePayTip;

  @NonNull
  public final TextView ordNotifPriceButton;

  @NonNull
  public final TextView ordNotifPriceCurrency;

  @NonNull
  public final LinearLayout ordNotifPurchaseButton;

  @NonNull
  public final RelativeLayout ordNotifPurchaseContainer;

  @NonNull
  public final LinearLayout ordNotifPurchasedButton;

  @NonNull
  public final TextView ordNotifSavingsValue;

  @NonNull
  public final TextView ordNotifSeeMore;

  @NonNull
  public final LinearLayout ordNotifStartManualTrialButton;

  @NonNull
  public final LinearLayout ordNotifStartManualTrialEndContainer;

  @NonNull
  public final TextView ordNotifStartManualTrialEndDate;

  @NonNull
  public final TabLayout ordNotifTabLayout;

  @NonNull
  public final LinearLayout ordNotifTipsContainer;

  @NonNull
  public final TextView ordNotifTrialTip;

  @NonNull
  public final LinearLayout productsContainerView;

  @NonNull
  public final RelativeLayout profileView;

  /**
   * A TabLayout outside any of the prefixed groups. Together with the copyExperts, copySignals,
   * ordNotif and tradingBots tab layouts, it makes five TabLayout fields, so code must choose the
   * right one by field name rather than by type.
   */
  @NonNull
  public final TabLayout purchaseTypeTabLayout;

  @NonNull
  public final LinearLayout storeHeaderView;

  @NonNull
  public final TextView subscriptionLabel;

  /**
   * First of 14 fields prefixed tbEP1. Compared with the 22-field groups, this group has no
   * Container, Header, Image, Label, TabLayout, StartManualTrialButton,
   * StartManualTrialEndContainer or StartManualTrialEndDate field. A helper written for the larger
   * groups cannot be reused here without handling those eight absences.
   */
  @NonNull
  public final RelativeLayout tbEP1Body;

  @NonNull
  public final TextView tbEP1Description;

  @NonNull
  public final TextView tbEP1Description2;

  @NonNull
  public final TextView tbEP1DiscountValue;

  @NonNull
  public final TextView tbEP1OnePayTip;

  @NonNull
  public final TextView tbEP1PriceButton;

  @NonNull
  public final TextView tbEP1PriceCurrency;

  @NonNull
  public final LinearLayout tbEP1PurchaseButton;

  @NonNull
  public final RelativeLayout tbEP1PurchaseContainer;

  @NonNull
  public final LinearLayout tbEP1PurchasedButton;

  @NonNull
  public final TextView tbEP1SavingsValue;

  @NonNull
  public final TextView tbEP1SeeMore;

  @NonNull
  public final LinearLayout tbEP1TipsContainer;

  @NonNull
  public final TextView tbEP1TrialTip;

  /**
   * First of the 22 tradingBots fields, which carry the same suffixes and types as the copyExperts
   * group.
   */
  @NonNull
  public final RelativeLayout tradingBotsBody;

  @NonNull
  public final CardView tradingBotsContainer;

  @NonNull
  public final TextView tradingBotsDescription;

  @NonNull
  public final TextView tradingBotsDescription2;

  @NonNull
  public final TextView tradingBotsDiscountValue;

  @NonNull
  public final RelativeLayout tradingBotsHeader;

  @NonNull
  public final ImageView tradingBotsImage;

  @NonNull
  public final TextView tradingBotsLabel;

  @NonNull
  public final TextView tradingBotsOnePayTip;

  @NonNull
  public final TextView tradingBotsPriceButton;

  @NonNull
  public final TextView tradingBotsPriceCurrency;

  @NonNull
  public final LinearLayout tradingBotsPurchaseButton;

  @NonNull
  public final RelativeLayout tradingBotsPurchaseContainer;

  @NonNull
  public final LinearLayout tradingBotsPurchasedButton;

  @NonNull
  public final TextView tradingBotsSavingsValue;

  @NonNull
  public final TextView tradingBotsSeeMore;

  @NonNull
  public final LinearLayout tradingBotsStartManualTrialButton;

  @NonNull
  public final LinearLayout tradingBotsStartManualTrialEndContainer;

  @NonNull
  public final TextView tradingBotsStartManualTrialEndDate;

  @NonNull
  public final TabLayout tradingBotsTabLayout;

  @NonNull
  public final LinearLayout tradingBotsTipsContainer;

  @NonNull
  public final TextView tradingBotsTrialTip;

  @NonNull
  public final TextView trialEndInfo;

  @NonNull
  public final ImageView tutorialIcon;

  @NonNull
  public final ImageView webIcon;

  /**
   * Last field. The constructor parameters, the assignments and the lookups in bind all end with
   * youtubeIcon too, so a new id sorted after it would be appended in all four places.
   */
  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Takes the root plus 122 views in alphabetical id order. Only bind calls it, and bind passes a
   * value only after checking that the value is not null.
   */
  private FragmentNewReducedStoreListV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomAffiliateTip, @NonNull View bottomAffiliateTipSeparator,
      @NonNull LinearLayout bottomAffiliateView, @NonNull RelativeLayout bottomProfileView,
      @NonNull RelativeLayout copyExpertsBody, @NonNull CardView copyExpertsContainer,
      @NonNull TextView copyExpertsDescription, @NonNull TextView copyExpertsDescription2,
      @NonNull TextView copyExpertsDiscountValue, @NonNull RelativeLayout copyExpertsHeader,
      @NonNull ImageView copyExpertsImage, @NonNull TextView copyExpertsLabel,
      @NonNull TextView copyExpertsOnePayTip, @NonNull TextView copyExpertsPriceButton,
      @NonNull TextView copyExpertsPriceCurrency, @NonNull LinearLayout copyExpertsPurchaseButton,
      @NonNull RelativeLayout copyExpertsPurchaseContainer,
      @NonNull LinearLayout copyExpertsPurchasedButton, @NonNull TextView copyExpertsSavingsValue,
      @NonNull TextView copyExpertsSeeMore,
      @NonNull LinearLayout copyExpertsStartManualTrialButton,
      @NonNull LinearLayout copyExpertsStartManualTrialEndContainer,
      @NonNull TextView copyExpertsStartManualTrialEndDate,
      @NonNull TabLayout copyExpertsTabLayout, @NonNull LinearLayout copyExpertsTipsContainer,
      @NonNull TextView copyExpertsTrialTip, @NonNull RelativeLayout copySignalsBody,
      @NonNull CardView copySignalsContainer, @NonNull TextView copySignalsDescription,
      @NonNull TextView copySignalsDescription2, @NonNull TextView copySignalsDiscountValue,
      @NonNull RelativeLayout copySignalsHeader, @NonNull ImageView copySignalsImage,
      @NonNull TextView copySignalsLabel, @NonNull TextView copySignalsOnePayTip,
      @NonNull TextView copySignalsPriceButton, @NonNull TextView copySignalsPriceCurrency,
      @NonNull LinearLayout copySignalsPurchaseButton,
      @NonNull RelativeLayout copySignalsPurchaseContainer,
      @NonNull LinearLayout copySignalsPurchasedButton,
      @NonNull TextView copySignalsSavingsValue, @NonNull TextView copySignalsSeeMore,
      @NonNull LinearLayout copySignalsStartManualTrialButton,
      @NonNull LinearLayout copySignalsStartManualTrialEndContainer,
      @NonNull TextView copySignalsStartManualTrialEndDate,
      @NonNull TabLayout copySignalsTabLayout, @NonNull LinearLayout copySignalsTipsContainer,
      @NonNull TextView copySignalsTrialTip, @NonNull EmptyViewLayout4Binding emptyView,
      @NonNull TextView linkedEmailText, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView manageSubsButton, @NonNull ImageView mediumIcon,
      @NonNull TextView moreInfoText, @NonNull LinearLayout moreInfoView,
      @NonNull RelativeLayout ordNotifBody, @NonNull CardView ordNotifContainer,
      @NonNull TextView ordNotifDescription, @NonNull TextView ordNotifDescription2,
      @NonNull TextView ordNotifDiscountValue, @NonNull RelativeLayout ordNotifHeader,
      @NonNull ImageView ordNotifImage, @NonNull TextView ordNotifLabel,
      @NonNull TextView ordNotifOnePayTip, @NonNull TextView ordNotifPriceButton,
      @NonNull TextView ordNotifPriceCurrency, @NonNull LinearLayout ordNotifPurchaseButton,
      @NonNull RelativeLayout ordNotifPurchaseContainer,
      @NonNull LinearLayout ordNotifPurchasedButton, @NonNull TextView ordNotifSavingsValue,
      @NonNull TextView ordNotifSeeMore, @NonNull LinearLayout ordNotifStartManualTrialButton,
      @NonNull LinearLayout ordNotifStartManualTrialEndContainer,
      @NonNull TextView ordNotifStartManualTrialEndDate, @NonNull TabLayout ordNotifTabLayout,
      @NonNull LinearLayout ordNotifTipsContainer, @NonNull TextView ordNotifTrialTip,
      @NonNull LinearLayout productsContainerView, @NonNull RelativeLayout profileView,
      @NonNull TabLayout purchaseTypeTabLayout, @NonNull LinearLayout storeHeaderView,
      @NonNull TextView subscriptionLabel, @NonNull RelativeLayout tbEP1Body,
      @NonNull TextView tbEP1Description, @NonNull TextView tbEP1Description2,
      @NonNull TextView tbEP1DiscountValue, @NonNull TextView tbEP1OnePayTip,
      @NonNull TextView tbEP1PriceButton, @NonNull TextView tbEP1PriceCurrency,
      @NonNull LinearLayout tbEP1PurchaseButton,
      @NonNull RelativeLayout tbEP1PurchaseContainer, @NonNull LinearLayout tbEP1PurchasedButton,
      @NonNull TextView tbEP1SavingsValue, @NonNull TextView tbEP1SeeMore,
      @NonNull LinearLayout tbEP1TipsContainer, @NonNull TextView tbEP1TrialTip,
      @NonNull RelativeLayout tradingBotsBody, @NonNull CardView tradingBotsContainer,
      @NonNull TextView tradingBotsDescription, @NonNull TextView tradingBotsDescription2,
      @NonNull TextView tradingBotsDiscountValue, @NonNull RelativeLayout tradingBotsHeader,
      @NonNull ImageView tradingBotsImage, @NonNull TextView tradingBotsLabel,
      @NonNull TextView tradingBotsOnePayTip, @NonNull TextView tradingBotsPriceButton,
      @NonNull TextView tradingBotsPriceCurrency, @NonNull LinearLayout tradingBotsPurchaseButton,
      @NonNull RelativeLayout tradingBotsPurchaseContainer,
      @NonNull LinearLayout tradingBotsPurchasedButton, @NonNull TextView tradingBotsSavingsValue,
      @NonNull TextView tradingBotsSeeMore,
      @NonNull LinearLayout tradingBotsStartManualTrialButton,
      @NonNull LinearLayout tradingBotsStartManualTrialEndContainer,
      @NonNull TextView tradingBotsStartManualTrialEndDate,
      @NonNull TabLayout tradingBotsTabLayout, @NonNull LinearLayout tradingBotsTipsContainer,
      @NonNull TextView tradingBotsTrialTip, @NonNull TextView trialEndInfo,
      @NonNull ImageView tutorialIcon, @NonNull ImageView webIcon, @NonNull ImageView youtubeIcon) {
    // Plain reference stores with no checks. The non-null guarantee comes from bind having tested
    // each lookup before calling here, not from the @NonNull annotations, which are not enforced
    // at run time. A new caller passing null would create a binding whose field fails only later,
    // when it is used.
    this.rootView = rootView;
    this.bottomAffiliateTip = bottomAffiliateTip;
    this.bottomAffiliateTipSeparator = bottomAffiliateTipSeparator;
    this.bottomAffiliateView = bottomAffiliateView;
    this.bottomProfileView = bottomProfileView;
    this.copyExpertsBody = copyExpertsBody;
    this.copyExpertsContainer = copyExpertsContainer;
    this.copyExpertsDescription = copyExpertsDescription;
    this.copyExpertsDescription2 = copyExpertsDescription2;
    this.copyExpertsDiscountValue = copyExpertsDiscountValue;
    this.copyExpertsHeader = copyExpertsHeader;
    this.copyExpertsImage = copyExpertsImage;
    this.copyExpertsLabel = copyExpertsLabel;
    this.copyExpertsOnePayTip = copyExpertsOnePayTip;
    this.copyExpertsPriceButton = copyExpertsPriceButton;
    this.copyExpertsPriceCurrency = copyExpertsPriceCurrency;
    this.copyExpertsPurchaseButton = copyExpertsPurchaseButton;
    this.copyExpertsPurchaseContainer = copyExpertsPurchaseContainer;
    this.copyExpertsPurchasedButton = copyExpertsPurchasedButton;
    this.copyExpertsSavingsValue = copyExpertsSavingsValue;
    this.copyExpertsSeeMore = copyExpertsSeeMore;
    this.copyExpertsStartManualTrialButton = copyExpertsStartManualTrialButton;
    this.copyExpertsStartManualTrialEndContainer = copyExpertsStartManualTrialEndContainer;
    this.copyExpertsStartManualTrialEndDate = copyExpertsStartManualTrialEndDate;
    this.copyExpertsTabLayout = copyExpertsTabLayout;
    this.copyExpertsTipsContainer = copyExpertsTipsContainer;
    this.copyExpertsTrialTip = copyExpertsTrialTip;
    this.copySignalsBody = copySignalsBody;
    this.copySignalsContainer = copySignalsContainer;
    this.copySignalsDescription = copySignalsDescription;
    this.copySignalsDescription2 = copySignalsDescription2;
    this.copySignalsDiscountValue = copySignalsDiscountValue;
    this.copySignalsHeader = copySignalsHeader;
    this.copySignalsImage = copySignalsImage;
    this.copySignalsLabel = copySignalsLabel;
    this.copySignalsOnePayTip = copySignalsOnePayTip;
    this.copySignalsPriceButton = copySignalsPriceButton;
    this.copySignalsPriceCurrency = copySignalsPriceCurrency;
    this.copySignalsPurchaseButton = copySignalsPurchaseButton;
    this.copySignalsPurchaseContainer = copySignalsPurchaseContainer;
    this.copySignalsPurchasedButton = copySignalsPurchasedButton;
    this.copySignalsSavingsValue = copySignalsSavingsValue;
    this.copySignalsSeeMore = copySignalsSeeMore;
    this.copySignalsStartManualTrialButton = copySignalsStartManualTrialButton;
    this.copySignalsStartManualTrialEndContainer = copySignalsStartManualTrialEndContainer;
    this.copySignalsStartManualTrialEndDate = copySignalsStartManualTrialEndDate;
    this.copySignalsTabLayout = copySignalsTabLayout;
    this.copySignalsTipsContainer = copySignalsTipsContainer;
    this.copySignalsTrialTip = copySignalsTrialTip;
    this.emptyView = emptyView;
    this.linkedEmailText = linkedEmailText;
    this.loadingView = loadingView;
    this.manageSubsButton = manageSubsButton;
    this.mediumIcon = mediumIcon;
    this.moreInfoText = moreInfoText;
    this.moreInfoView = moreInfoView;
    this.ordNotifBody = ordNotifBody;
    this.ordNotifContainer = ordNotifContainer;
    this.ordNotifDescription = ordNotifDescription;
    this.ordNotifDescription2 = ordNotifDescription2;
    this.ordNotifDiscountValue = ordNotifDiscountValue;
    this.ordNotifHeader = ordNotifHeader;
    this.ordNotifImage = ordNotifImage;
    this.ordNotifLabel = ordNotifLabel;
    this.ordNotifOnePayTip = ordNotifOnePayTip;
    this.ordNotifPriceButton = ordNotifPriceButton;
    this.ordNotifPriceCurrency = ordNotifPriceCurrency;
    this.ordNotifPurchaseButton = ordNotifPurchaseButton;
    this.ordNotifPurchaseContainer = ordNotifPurchaseContainer;
    this.ordNotifPurchasedButton = ordNotifPurchasedButton;
    this.ordNotifSavingsValue = ordNotifSavingsValue;
    this.ordNotifSeeMore = ordNotifSeeMore;
    this.ordNotifStartManualTrialButton = ordNotifStartManualTrialButton;
    this.ordNotifStartManualTrialEndContainer = ordNotifStartManualTrialEndContainer;
    this.ordNotifStartManualTrialEndDate = ordNotifStartManualTrialEndDate;
    this.ordNotifTabLayout = ordNotifTabLayout;
    this.ordNotifTipsContainer = ordNotifTipsContainer;
    this.ordNotifTrialTip = ordNotifTrialTip;
    this.productsContainerView = productsContainerView;
    this.profileView = profileView;
    this.purchaseTypeTabLayout = purchaseTypeTabLayout;
    this.storeHeaderView = storeHeaderView;
    this.subscriptionLabel = subscriptionLabel;
    this.tbEP1Body = tbEP1Body;
    this.tbEP1Description = tbEP1Description;
    this.tbEP1Description2 = tbEP1Description2;
    this.tbEP1DiscountValue = tbEP1DiscountValue;
    this.tbEP1OnePayTip = tbEP1OnePayTip;
    this.tbEP1PriceButton = tbEP1PriceButton;
    this.tbEP1PriceCurrency = tbEP1PriceCurrency;
    this.tbEP1PurchaseButton = tbEP1PurchaseButton;
    this.tbEP1PurchaseContainer = tbEP1PurchaseContainer;
    this.tbEP1PurchasedButton = tbEP1PurchasedButton;
    this.tbEP1SavingsValue = tbEP1SavingsValue;
    this.tbEP1SeeMore = tbEP1SeeMore;
    this.tbEP1TipsContainer = tbEP1TipsContainer;
    this.tbEP1TrialTip = tbEP1TrialTip;
    this.tradingBotsBody = tradingBotsBody;
    this.tradingBotsContainer = tradingBotsContainer;
    this.tradingBotsDescription = tradingBotsDescription;
    this.tradingBotsDescription2 = tradingBotsDescription2;
    this.tradingBotsDiscountValue = tradingBotsDiscountValue;
    this.tradingBotsHeader = tradingBotsHeader;
    this.tradingBotsImage = tradingBotsImage;
    this.tradingBotsLabel = tradingBotsLabel;
    this.tradingBotsOnePayTip = tradingBotsOnePayTip;
    this.tradingBotsPriceButton = tradingBotsPriceButton;
    this.tradingBotsPriceCurrency = tradingBotsPriceCurrency;
    this.tradingBotsPurchaseButton = tradingBotsPurchaseButton;
    this.tradingBotsPurchaseContainer = tradingBotsPurchaseContainer;
    this.tradingBotsPurchasedButton = tradingBotsPurchasedButton;
    this.tradingBotsSavingsValue = tradingBotsSavingsValue;
    this.tradingBotsSeeMore = tradingBotsSeeMore;
    this.tradingBotsStartManualTrialButton = tradingBotsStartManualTrialButton;
    this.tradingBotsStartManualTrialEndContainer = tradingBotsStartManualTrialEndContainer;
    this.tradingBotsStartManualTrialEndDate = tradingBotsStartManualTrialEndDate;
    this.tradingBotsTabLayout = tradingBotsTabLayout;
    this.tradingBotsTipsContainer = tradingBotsTipsContainer;
    this.tradingBotsTrialTip = tradingBotsTrialTip;
    this.trialEndInfo = trialEndInfo;
    this.tutorialIcon = tutorialIcon;
    this.webIcon = webIcon;
    this.youtubeIcon = youtubeIcon;
  }

  /**
   * Returns RelativeLayout rather than View, a covariant override of ViewBinding.getRoot, so
   * callers get RelativeLayout methods without a cast. The value is the same root bind received,
   * whichever inflate or bind path produced this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached hierarchy. With no parent, LayoutInflater cannot build LayoutParams from
   * the layout root's layout attributes, so those attributes have no effect until the caller adds
   * the root to a container with its own parameters.
   */
  @NonNull
  public static FragmentNewReducedStoreListV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so every instance, whether inflated here or bound to an
   * existing hierarchy, passes the same 122 checks.
   */
  @NonNull
  public static FragmentNewReducedStoreListV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With false,
    // LayoutInflater returns the new layout root itself and still uses parent, if given, to build
    // that root's LayoutParams. Passing true would make inflate return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_new_reduced_store_list_v2_rd, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result directly. If the layout lacks a required id, bind's exception
    // propagates from here; when attachToParent is true, the new root has already been added to
    // parent by that point and stays there.
    return bind(root);
  }

  /**
   * Works on any hierarchy that contains all 122 ids, not only on one produced by inflate above.
   * rootView itself must be a RelativeLayout because of the cast in the final constructor call.
   * Each call repeats every search through the tree, so binding the same hierarchy twice costs the
   * full search again and yields a second object referring to the same views.
   */
  @NonNull
  public static FragmentNewReducedStoreListV2RdBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it survives the break. After a failed check it still
    // holds the id whose lookup returned null, and the code after the block uses it to build the
    // error message.
    int id;
    // Every failed check breaks out of this labelled block to the statements after it. Only the
    // return at the end of the block leaves the method normally, so reaching the code after the
    // block means some lookup returned null. The label shares its name with the String declared
    // after the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Each step assigns id first and then searches. That order is what makes id name the failing
      // view: if bottomAffiliateTip is absent, id still equals R.id.bottomAffiliateTip when the
      // break runs.
      id = R.id.bottomAffiliateTip;
      // findChildViewById is generic, so its result is cast to the declared local type, here
      // TextView. A view of another class under this id throws a ClassCastException here rather
      // than returning null, so it is not caught by the missing-id path below.
      TextView bottomAffiliateTip = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists beneath rootView. No later lookup runs
      // after that, so the error message names only the first missing id in alphabetical order
      // even when several are absent.
      if (bottomAffiliateTip == null) {
        break missingId;
      }

      id = R.id.bottomAffiliateTipSeparator;
      // The only lookup typed as plain View, so any view class under this id passes the type
      // check; only its absence can fail here.
      View bottomAffiliateTipSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomAffiliateTipSeparator == null) {
        break missingId;
      }

      id = R.id.bottomAffiliateView;
      LinearLayout bottomAffiliateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAffiliateView == null) {
        break missingId;
      }

      id = R.id.bottomProfileView;
      RelativeLayout bottomProfileView = ViewBindings.findChildViewById(rootView, id);
      if (bottomProfileView == null) {
        break missingId;
      }

      // Start of the 22 copyExperts lookups. Their order matches the copyExperts fields and
      // constructor parameters; inserting a lookup elsewhere would still compile but would change
      // which id an error reports first.
      id = R.id.copyExpertsBody;
      RelativeLayout copyExpertsBody = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsBody == null) {
        break missingId;
      }

      id = R.id.copyExpertsContainer;
      // Cast to CardView. A layout that replaces this card with another view class fails here with
      // a ClassCastException, not with the missing-id exception.
      CardView copyExpertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsDescription;
      TextView copyExpertsDescription = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsDescription == null) {
        break missingId;
      }

      id = R.id.copyExpertsDescription2;
      TextView copyExpertsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsDescription2 == null) {
        break missingId;
      }

      id = R.id.copyExpertsDiscountValue;
      TextView copyExpertsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsDiscountValue == null) {
        break missingId;
      }

      id = R.id.copyExpertsHeader;
      RelativeLayout copyExpertsHeader = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsHeader == null) {
        break missingId;
      }

      id = R.id.copyExpertsImage;
      ImageView copyExpertsImage = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsImage == null) {
        break missingId;
      }

      id = R.id.copyExpertsLabel;
      TextView copyExpertsLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsLabel == null) {
        break missingId;
      }

      id = R.id.copyExpertsOnePayTip;
      TextView copyExpertsOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsOnePayTip == null) {
        break missingId;
      }

      id = R.id.copyExpertsPriceButton;
      TextView copyExpertsPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPriceButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsPriceCurrency;
      TextView copyExpertsPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPriceCurrency == null) {
        break missingId;
      }

      id = R.id.copyExpertsPurchaseButton;
      LinearLayout copyExpertsPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPurchaseButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsPurchaseContainer;
      RelativeLayout copyExpertsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsPurchasedButton;
      LinearLayout copyExpertsPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPurchasedButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsSavingsValue;
      TextView copyExpertsSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsSavingsValue == null) {
        break missingId;
      }

      id = R.id.copyExpertsSeeMore;
      TextView copyExpertsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsSeeMore == null) {
        break missingId;
      }

      id = R.id.copyExpertsStartManualTrialButton;
      LinearLayout copyExpertsStartManualTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsStartManualTrialButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsStartManualTrialEndContainer;
      LinearLayout copyExpertsStartManualTrialEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsStartManualTrialEndContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsStartManualTrialEndDate;
      TextView copyExpertsStartManualTrialEndDate = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsStartManualTrialEndDate == null) {
        break missingId;
      }

      id = R.id.copyExpertsTabLayout;
      // First of the TabLayout lookups. Like the other typed lookups, it checks only the type and
      // presence of the view, not its tabs.
      TabLayout copyExpertsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsTabLayout == null) {
        break missingId;
      }

      id = R.id.copyExpertsTipsContainer;
      LinearLayout copyExpertsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsTipsContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsTrialTip;
      TextView copyExpertsTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsTrialTip == null) {
        break missingId;
      }

      // Start of the 22 copySignals lookups, which use the same suffixes and types as the
      // copyExperts block above.
      id = R.id.copySignalsBody;
      RelativeLayout copySignalsBody = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsBody == null) {
        break missingId;
      }

      id = R.id.copySignalsContainer;
      CardView copySignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsDescription;
      TextView copySignalsDescription = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsDescription == null) {
        break missingId;
      }

      id = R.id.copySignalsDescription2;
      TextView copySignalsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsDescription2 == null) {
        break missingId;
      }

      id = R.id.copySignalsDiscountValue;
      TextView copySignalsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsDiscountValue == null) {
        break missingId;
      }

      id = R.id.copySignalsHeader;
      RelativeLayout copySignalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsHeader == null) {
        break missingId;
      }

      id = R.id.copySignalsImage;
      ImageView copySignalsImage = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsImage == null) {
        break missingId;
      }

      id = R.id.copySignalsLabel;
      TextView copySignalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsLabel == null) {
        break missingId;
      }

      id = R.id.copySignalsOnePayTip;
      TextView copySignalsOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsOnePayTip == null) {
        break missingId;
      }

      id = R.id.copySignalsPriceButton;
      TextView copySignalsPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPriceButton == null) {
        break missingId;
      }

      id = R.id.copySignalsPriceCurrency;
      TextView copySignalsPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPriceCurrency == null) {
        break missingId;
      }

      id = R.id.copySignalsPurchaseButton;
      LinearLayout copySignalsPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPurchaseButton == null) {
        break missingId;
      }

      id = R.id.copySignalsPurchaseContainer;
      RelativeLayout copySignalsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsPurchasedButton;
      LinearLayout copySignalsPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPurchasedButton == null) {
        break missingId;
      }

      id = R.id.copySignalsSavingsValue;
      TextView copySignalsSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsSavingsValue == null) {
        break missingId;
      }

      id = R.id.copySignalsSeeMore;
      TextView copySignalsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsSeeMore == null) {
        break missingId;
      }

      id = R.id.copySignalsStartManualTrialButton;
      LinearLayout copySignalsStartManualTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsStartManualTrialButton == null) {
        break missingId;
      }

      id = R.id.copySignalsStartManualTrialEndContainer;
      LinearLayout copySignalsStartManualTrialEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsStartManualTrialEndContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsStartManualTrialEndDate;
      TextView copySignalsStartManualTrialEndDate = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsStartManualTrialEndDate == null) {
        break missingId;
      }

      id = R.id.copySignalsTabLayout;
      TabLayout copySignalsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsTabLayout == null) {
        break missingId;
      }

      id = R.id.copySignalsTipsContainer;
      LinearLayout copySignalsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsTipsContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsTrialTip;
      TextView copySignalsTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsTrialTip == null) {
        break missingId;
      }

      // The included layout is looked up under its own id, which the include has to carry for this
      // lookup to find it.
      id = R.id.emptyView;
      // Fetched as plain View because the nested binding's bind takes a View. Any view class
      // passes this lookup; whatever the nested layout requires is checked by that class, not
      // here.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the lookups that follow it, so anything this call throws surfaces ahead of a
      // missing id later in the list, such as linkedEmailText. The nested binding, not the raw
      // view, is what reaches the constructor.
      EmptyViewLayout4Binding binding_emptyView = EmptyViewLayout4Binding.bind(emptyView);

      id = R.id.linkedEmailText;
      TextView linkedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (linkedEmailText == null) {
        break missingId;
      }

      // Same pattern as emptyView: found as a plain View under its own id, then passed to a nested
      // binding's bind.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs in the middle of the sequence too, so an exception from
      // LoadingViewLayout2Binding.bind stops the remaining lookups, manageSubsButton onward,
      // before they run.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.manageSubsButton;
      TextView manageSubsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubsButton == null) {
        break missingId;
      }

      id = R.id.mediumIcon;
      ImageView mediumIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediumIcon == null) {
        break missingId;
      }

      id = R.id.moreInfoText;
      TextView moreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoText == null) {
        break missingId;
      }

      id = R.id.moreInfoView;
      LinearLayout moreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoView == null) {
        break missingId;
      }

      // Start of the 22 ordNotif lookups, with the same suffixes and types as the copyExperts
      // block.
      id = R.id.ordNotifBody;
      RelativeLayout ordNotifBody = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifBody == null) {
        break missingId;
      }

      id = R.id.ordNotifContainer;
      CardView ordNotifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifDescription;
      TextView ordNotifDescription = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifDescription == null) {
        break missingId;
      }

      id = R.id.ordNotifDescription2;
      TextView ordNotifDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifDescription2 == null) {
        break missingId;
      }

      id = R.id.ordNotifDiscountValue;
      TextView ordNotifDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifDiscountValue == null) {
        break missingId;
      }

      id = R.id.ordNotifHeader;
      RelativeLayout ordNotifHeader = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifHeader == null) {
        break missingId;
      }

      id = R.id.ordNotifImage;
      ImageView ordNotifImage = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifImage == null) {
        break missingId;
      }

      id = R.id.ordNotifLabel;
      TextView ordNotifLabel = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifLabel == null) {
        break missingId;
      }

      id = R.id.ordNotifOnePayTip;
      TextView ordNotifOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifOnePayTip == null) {
        break missingId;
      }

      id = R.id.ordNotifPriceButton;
      TextView ordNotifPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPriceButton == null) {
        break missingId;
      }

      id = R.id.ordNotifPriceCurrency;
      TextView ordNotifPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPriceCurrency == null) {
        break missingId;
      }

      id = R.id.ordNotifPurchaseButton;
      LinearLayout ordNotifPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPurchaseButton == null) {
        break missingId;
      }

      id = R.id.ordNotifPurchaseContainer;
      RelativeLayout ordNotifPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifPurchasedButton;
      LinearLayout ordNotifPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPurchasedButton == null) {
        break missingId;
      }

      id = R.id.ordNotifSavingsValue;
      TextView ordNotifSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifSavingsValue == null) {
        break missingId;
      }

      id = R.id.ordNotifSeeMore;
      TextView ordNotifSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifSeeMore == null) {
        break missingId;
      }

      id = R.id.ordNotifStartManualTrialButton;
      LinearLayout ordNotifStartManualTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifStartManualTrialButton == null) {
        break missingId;
      }

      id = R.id.ordNotifStartManualTrialEndContainer;
      LinearLayout ordNotifStartManualTrialEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifStartManualTrialEndContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifStartManualTrialEndDate;
      TextView ordNotifStartManualTrialEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifStartManualTrialEndDate == null) {
        break missingId;
      }

      id = R.id.ordNotifTabLayout;
      TabLayout ordNotifTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifTabLayout == null) {
        break missingId;
      }

      id = R.id.ordNotifTipsContainer;
      LinearLayout ordNotifTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifTipsContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifTrialTip;
      TextView ordNotifTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifTrialTip == null) {
        break missingId;
      }

      // Five single views between the ordNotif and tbEP1 blocks, in alphabetical order like
      // everything else.
      id = R.id.productsContainerView;
      LinearLayout productsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productsContainerView == null) {
        break missingId;
      }

      id = R.id.profileView;
      RelativeLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // A TabLayout outside any prefixed group; like the other typed lookups, a view of another
      // class under this id throws a ClassCastException here.
      id = R.id.purchaseTypeTabLayout;
      TabLayout purchaseTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.storeHeaderView;
      LinearLayout storeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (storeHeaderView == null) {
        break missingId;
      }

      id = R.id.subscriptionLabel;
      TextView subscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLabel == null) {
        break missingId;
      }

      // Start of the 14 tbEP1 lookups. This block has no Container, Header, Image, Label,
      // TabLayout or StartManualTrial lookups, so a layout that lacks those ids for this prefix
      // still binds.
      id = R.id.tbEP1Body;
      RelativeLayout tbEP1Body = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1Body == null) {
        break missingId;
      }

      id = R.id.tbEP1Description;
      TextView tbEP1Description = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1Description == null) {
        break missingId;
      }

      id = R.id.tbEP1Description2;
      TextView tbEP1Description2 = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1Description2 == null) {
        break missingId;
      }

      id = R.id.tbEP1DiscountValue;
      TextView tbEP1DiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1DiscountValue == null) {
        break missingId;
      }

      id = R.id.tbEP1OnePayTip;
      TextView tbEP1OnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1OnePayTip == null) {
        break missingId;
      }

      id = R.id.tbEP1PriceButton;
      TextView tbEP1PriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PriceButton == null) {
        break missingId;
      }

      id = R.id.tbEP1PriceCurrency;
      TextView tbEP1PriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PriceCurrency == null) {
        break missingId;
      }

      id = R.id.tbEP1PurchaseButton;
      LinearLayout tbEP1PurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PurchaseButton == null) {
        break missingId;
      }

      id = R.id.tbEP1PurchaseContainer;
      RelativeLayout tbEP1PurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PurchaseContainer == null) {
        break missingId;
      }

      id = R.id.tbEP1PurchasedButton;
      LinearLayout tbEP1PurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PurchasedButton == null) {
        break missingId;
      }

      id = R.id.tbEP1SavingsValue;
      TextView tbEP1SavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1SavingsValue == null) {
        break missingId;
      }

      id = R.id.tbEP1SeeMore;
      TextView tbEP1SeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1SeeMore == null) {
        break missingId;
      }

      id = R.id.tbEP1TipsContainer;
      LinearLayout tbEP1TipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1TipsContainer == null) {
        break missingId;
      }

      id = R.id.tbEP1TrialTip;
      TextView tbEP1TrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1TrialTip == null) {
        break missingId;
      }

      // Start of the 22 tradingBots lookups, matching the copyExperts block in suffixes and types.
      id = R.id.tradingBotsBody;
      RelativeLayout tradingBotsBody = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsBody == null) {
        break missingId;
      }

      id = R.id.tradingBotsContainer;
      CardView tradingBotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsDescription;
      TextView tradingBotsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsDescription == null) {
        break missingId;
      }

      id = R.id.tradingBotsDescription2;
      TextView tradingBotsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsDescription2 == null) {
        break missingId;
      }

      id = R.id.tradingBotsDiscountValue;
      TextView tradingBotsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsDiscountValue == null) {
        break missingId;
      }

      id = R.id.tradingBotsHeader;
      RelativeLayout tradingBotsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsHeader == null) {
        break missingId;
      }

      id = R.id.tradingBotsImage;
      ImageView tradingBotsImage = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsImage == null) {
        break missingId;
      }

      id = R.id.tradingBotsLabel;
      TextView tradingBotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsLabel == null) {
        break missingId;
      }

      id = R.id.tradingBotsOnePayTip;
      TextView tradingBotsOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsOnePayTip == null) {
        break missingId;
      }

      id = R.id.tradingBotsPriceButton;
      TextView tradingBotsPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPriceButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsPriceCurrency;
      TextView tradingBotsPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPriceCurrency == null) {
        break missingId;
      }

      id = R.id.tradingBotsPurchaseButton;
      LinearLayout tradingBotsPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPurchaseButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsPurchaseContainer;
      RelativeLayout tradingBotsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsPurchasedButton;
      LinearLayout tradingBotsPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPurchasedButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsSavingsValue;
      TextView tradingBotsSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsSavingsValue == null) {
        break missingId;
      }

      id = R.id.tradingBotsSeeMore;
      TextView tradingBotsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsSeeMore == null) {
        break missingId;
      }

      id = R.id.tradingBotsStartManualTrialButton;
      LinearLayout tradingBotsStartManualTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsStartManualTrialButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsStartManualTrialEndContainer;
      LinearLayout tradingBotsStartManualTrialEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsStartManualTrialEndContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsStartManualTrialEndDate;
      TextView tradingBotsStartManualTrialEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsStartManualTrialEndDate == null) {
        break missingId;
      }

      id = R.id.tradingBotsTabLayout;
      TabLayout tradingBotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsTabLayout == null) {
        break missingId;
      }

      id = R.id.tradingBotsTipsContainer;
      LinearLayout tradingBotsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsTipsContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsTrialTip;
      TextView tradingBotsTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsTrialTip == null) {
        break missingId;
      }

      id = R.id.trialEndInfo;
      TextView trialEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (trialEndInfo == null) {
        break missingId;
      }

      id = R.id.tutorialIcon;
      ImageView tutorialIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIcon == null) {
        break missingId;
      }

      id = R.id.webIcon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 122 searches found a view of the declared
      // type and both nested bindings were created.
      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded, so a root of
      // another class fails with a ClassCastException here, after all the searches, rather than up
      // front. Arguments are positional and follow the alphabetical field order, with the two
      // nested bindings in place of their raw views.
      return new FragmentNewReducedStoreListV2RdBinding((RelativeLayout) rootView, bottomAffiliateTip,
          bottomAffiliateTipSeparator, bottomAffiliateView, bottomProfileView, copyExpertsBody,
          copyExpertsContainer, copyExpertsDescription, copyExpertsDescription2,
          copyExpertsDiscountValue, copyExpertsHeader, copyExpertsImage, copyExpertsLabel,
          copyExpertsOnePayTip, copyExpertsPriceButton, copyExpertsPriceCurrency,
          copyExpertsPurchaseButton, copyExpertsPurchaseContainer, copyExpertsPurchasedButton,
          copyExpertsSavingsValue, copyExpertsSeeMore, copyExpertsStartManualTrialButton,
          copyExpertsStartManualTrialEndContainer, copyExpertsStartManualTrialEndDate,
          copyExpertsTabLayout, copyExpertsTipsContainer, copyExpertsTrialTip, copySignalsBody,
          copySignalsContainer, copySignalsDescription, copySignalsDescription2,
          copySignalsDiscountValue, copySignalsHeader, copySignalsImage, copySignalsLabel,
          copySignalsOnePayTip, copySignalsPriceButton, copySignalsPriceCurrency,
          copySignalsPurchaseButton, copySignalsPurchaseContainer, copySignalsPurchasedButton,
          copySignalsSavingsValue, copySignalsSeeMore, copySignalsStartManualTrialButton,
          copySignalsStartManualTrialEndContainer, copySignalsStartManualTrialEndDate,
          copySignalsTabLayout, copySignalsTipsContainer, copySignalsTrialTip,
          binding_emptyView, linkedEmailText, binding_loadingView, manageSubsButton, mediumIcon,
          moreInfoText, moreInfoView, ordNotifBody, ordNotifContainer, ordNotifDescription,
          ordNotifDescription2, ordNotifDiscountValue, ordNotifHeader, ordNotifImage, ordNotifLabel,
          ordNotifOnePayTip, ordNotifPriceButton, ordNotifPriceCurrency, ordNotifPurchaseButton,
          ordNotifPurchaseContainer, ordNotifPurchasedButton, ordNotifSavingsValue,
          ordNotifSeeMore, ordNotifStartManualTrialButton,
          ordNotifStartManualTrialEndContainer, ordNotifStartManualTrialEndDate,
          ordNotifTabLayout, ordNotifTipsContainer, ordNotifTrialTip, productsContainerView,
          profileView, purchaseTypeTabLayout, storeHeaderView, subscriptionLabel, tbEP1Body,
          tbEP1Description, tbEP1Description2, tbEP1DiscountValue, tbEP1OnePayTip, tbEP1PriceButton,
          tbEP1PriceCurrency, tbEP1PurchaseButton, tbEP1PurchaseContainer, tbEP1PurchasedButton,
          tbEP1SavingsValue, tbEP1SeeMore, tbEP1TipsContainer, tbEP1TrialTip, tradingBotsBody,
          tradingBotsContainer, tradingBotsDescription, tradingBotsDescription2,
          tradingBotsDiscountValue, tradingBotsHeader, tradingBotsImage, tradingBotsLabel,
          tradingBotsOnePayTip, tradingBotsPriceButton, tradingBotsPriceCurrency,
          tradingBotsPurchaseButton, tradingBotsPurchaseContainer, tradingBotsPurchasedButton,
          tradingBotsSavingsValue, tradingBotsSeeMore, tradingBotsStartManualTrialButton,
          tradingBotsStartManualTrialEndContainer, tradingBotsStartManualTrialEndDate,
          tradingBotsTabLayout, tradingBotsTipsContainer, tradingBotsTrialTip, trialEndInfo,
          tutorialIcon, webIcon, youtubeIcon);
    }
    // Turns the numeric id left in id into its resource name, in the form package:id/entry. For
    // example, if copyExpertsLabel is absent, the 11 lookups before it succeeded and are
    // discarded, and the name ends in id/copyExpertsLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure names the layout
    // element to add rather than only a number. No binding object is created on this path, and a
    // root added to a parent by inflate stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
