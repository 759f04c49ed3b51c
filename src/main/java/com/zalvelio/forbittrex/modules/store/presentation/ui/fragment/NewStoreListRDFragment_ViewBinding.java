/*
 * Wires the store fragment's layout into the fragment's fields and click handlers, and later
 * undoes that wiring. The constructor looks up each view by ID in the inflated root and stores it
 * on the target fragment. For tappable views it also installs a debouncing listener that forwards
 * to a no-argument handler on the fragment. unbind may run only once after the constructor. It
 * nulls every fragment field the constructor set and detaches every listener it installed, using
 * the view references kept in this object's own fields.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * ButterKnife finds this class by the fragment's class name plus the _ViewBinding suffix and
 * returns it to the caller as the Unbinder.
 */
public class NewStoreListRDFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and a null here is how a second
   * unbind call is detected.
   */
  private NewStoreListRDFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can detach
   * it later.
   */
  private View viewPurchaseButton;

  private View viewTutorialIcon;

  private View viewOnePayButton;

  private View viewMonthlyButton;

  private View viewOrdNotifContainer;

  private View viewExtPack1Container;

  private View viewRenteNixContainer;

  private View viewRalvoVoContainer;

  /**
   * The web, YouTube, Medium and tutorial icons get no field on the fragment, so these fields are
   * the only references to them that unbind can reach.
   */
  private View viewYoutubeIcon;

  private View viewWebIcon;

  private View viewMediumIcon;

  private View viewManageSubsButton;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: if the layout
   * lacks one of these IDs, or holds a view of an incompatible type, construction throws
   * IllegalStateException, and the message includes the quoted field or method description. target
   * is final because the anonymous listeners below capture it.
   */
  @UiThread
  public NewStoreListRDFragment_ViewBinding(final NewStoreListRDFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped, cast for the
    // fragment field, kept in this object's field, and then given its listener.
    View view;
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mProfileView = Utils.findRequiredView(source, R.id.profileView, "field 'mProfileView'");
    target.mProfileUserEmail = Utils.findRequiredViewAsType(source, R.id.profileUserEmail, "field 'mProfileUserEmail'", TextView.class);
    // Pattern for clickable views that also have a fragment field. findRequiredView fetches the
    // raw view, castView checks that it is a ViewGroup before it is stored, and the same raw view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ralvoVoContainer, "field 'mRalvoVoContainer' and method 'onRalvoVoTabClicked'");
    target.mRalvoVoContainer = Utils.castView(view, R.id.ralvoVoContainer, "field 'mRalvoVoContainer'", ViewGroup.class);
    viewRalvoVoContainer = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap on a tab calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRalvoVoTabClicked();
      }
    });
    target.mRalvoVoSelectorTitle = Utils.findRequiredViewAsType(source, R.id.ralvoVoSelectorTitle, "field 'mRalvoVoSelectorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renteNixContainer, "field 'mRenteNixContainer' and method 'onRenteNixTabClicked'");
    target.mRenteNixContainer = Utils.castView(view, R.id.renteNixContainer, "field 'mRenteNixContainer'", ViewGroup.class);
    viewRenteNixContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRenteNixTabClicked();
      }
    });
    target.mRenteNixSelectorTitle = Utils.findRequiredViewAsType(source, R.id.renteNixSelectorTitle, "field 'mRenteNixSelectorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extPack1Container, "field 'mExtPack1Container' and method 'onExtPack1TabClicked'");
    target.mExtPack1Container = Utils.castView(view, R.id.extPack1Container, "field 'mExtPack1Container'", ViewGroup.class);
    viewExtPack1Container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtPack1TabClicked();
      }
    });
    target.mExtPack1SelectorTitle = Utils.findRequiredViewAsType(source, R.id.extPack1SelectorTitle, "field 'mExtPack1SelectorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ordNotifContainer, "field 'mOrdNotifContainer' and method 'onOrdNotifTabClicked'");
    target.mOrdNotifContainer = Utils.castView(view, R.id.ordNotifContainer, "field 'mOrdNotifContainer'", ViewGroup.class);
    viewOrdNotifContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrdNotifTabClicked();
      }
    });
    target.mOrdNotifSelectorTitle = Utils.findRequiredViewAsType(source, R.id.ordNotifSelectorTitle, "field 'mOrdNotifSelectorTitle'", TextView.class);
    // The period selector container is bound only as a field; its monthly and one-time buttons
    // below get their own handlers.
    target.mPeriodSelector = Utils.findRequiredViewAsType(source, R.id.periodSelector, "field 'mPeriodSelector'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.monthlyButton, "field 'mMonthlyButton' and method 'onMonthlyButtonClicked'");
    target.mMonthlyButton = Utils.castView(view, R.id.monthlyButton, "field 'mMonthlyButton'", TextView.class);
    viewMonthlyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthlyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onePayButton, "field 'mOnePayButton' and method 'onOnePayButtonClicked'");
    target.mOnePayButton = Utils.castView(view, R.id.onePayButton, "field 'mOnePayButton'", TextView.class);
    viewOnePayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnePayButtonClicked();
      }
    });
    // Views from here through mTrialEndInfo are only assigned and get no listener, so unbind
    // merely nulls them.
    target.mPeriodSeparator = Utils.findRequiredViewAsType(source, R.id.periodSeparator, "field 'mPeriodSeparator'", TextView.class);
    target.mPriceValueContainer = Utils.findRequiredViewAsType(source, R.id.priceValueContainer, "field 'mPriceValueContainer'", ViewGroup.class);
    target.mPriceCurrency = Utils.findRequiredViewAsType(source, R.id.priceCurrency, "field 'mPriceCurrency'", TextView.class);
    target.mPriceCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.priceCurrencySymbol, "field 'mPriceCurrencySymbol'", TextView.class);
    target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'mPriceValue'", TextView.class);
    target.mPriceValueDecimals = Utils.findRequiredViewAsType(source, R.id.priceValueDecimals, "field 'mPriceValueDecimals'", TextView.class);
    target.mPeriodMonthTime = Utils.findRequiredViewAsType(source, R.id.periodMonthTime, "field 'mPeriodMonthTime'", TextView.class);
    target.mPeriodOneTime = Utils.findRequiredViewAsType(source, R.id.periodOneTime, "field 'mPeriodOneTime'", TextView.class);
    target.mCTProductName = Utils.findRequiredViewAsType(source, R.id.ctProductName, "field 'mCTProductName'", TextView.class);
    target.mTBProductName = Utils.findRequiredViewAsType(source, R.id.tbProductName, "field 'mTBProductName'", TextView.class);
    target.mExtPack1ProductName = Utils.findRequiredViewAsType(source, R.id.extPack1ProductName, "field 'mExtPack1ProductName'", TextView.class);
    target.mOrdNotifProductName = Utils.findRequiredViewAsType(source, R.id.ordNotifProductName, "field 'mOrdNotifProductName'", TextView.class);
    target.mCTDescription = Utils.findRequiredViewAsType(source, R.id.ctDescription, "field 'mCTDescription'", TextView.class);
    target.mTBDescription = Utils.findRequiredViewAsType(source, R.id.tbDescription, "field 'mTBDescription'", TextView.class);
    target.mExtPack1Description = Utils.findRequiredViewAsType(source, R.id.extPack1Description, "field 'mExtPack1Description'", TextView.class);
    target.mOrdNotifDescription = Utils.findRequiredViewAsType(source, R.id.ordNotifDescription, "field 'mOrdNotifDescription'", TextView.class);
    target.mPeriodInfo = Utils.findRequiredViewAsType(source, R.id.periodInfo, "field 'mPeriodInfo'", ImageView.class);
    target.mReferralView = Utils.findRequiredViewAsType(source, R.id.referralView, "field 'mReferralView'", ViewGroup.class);
    target.mReferralStatusImage = Utils.findRequiredViewAsType(source, R.id.referralStatusImage, "field 'mReferralStatusImage'", ImageView.class);
    // The referral input is bound as an EditText, so the layout view with this ID must be an
    // EditText or a subclass of it, or the cast check throws.
    target.mReferralValue = Utils.findRequiredViewAsType(source, R.id.referralValue, "field 'mReferralValue'", EditText.class);
    target.mDiscountValue = Utils.findRequiredViewAsType(source, R.id.discountValue, "field 'mDiscountValue'", TextView.class);
    target.mNewDiscountValueContainer = Utils.findRequiredViewAsType(source, R.id.newDiscountValueContainer, "field 'mNewDiscountValueContainer'", ViewGroup.class);
    target.mNewDiscountValue1 = Utils.findRequiredViewAsType(source, R.id.newDiscountValue1, "field 'mNewDiscountValue1'", TextView.class);
    target.mNewDiscountValue2 = Utils.findRequiredViewAsType(source, R.id.newDiscountValue2, "field 'mNewDiscountValue2'", TextView.class);
    // The pager and indicator are library widget types. The layout must declare these classes or
    // subclasses of them for the type check to pass.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator3.class);
    target.mPurchaseView = Utils.findRequiredViewAsType(source, R.id.purchaseView, "field 'mPurchaseView'", ViewGroup.class);
    target.mTrialEndInfo = Utils.findRequiredViewAsType(source, R.id.trialEndInfo, "field 'mTrialEndInfo'", TextView.class);
    // Purchase and manage-subscription buttons are both fields and click targets, following the
    // same find, cast, store, listen sequence as the tabs.
    view = Utils.findRequiredView(source, R.id.purchaseButton, "field 'mPurchaseButton' and method 'onPurchaseButtonClicked'");
    target.mPurchaseButton = Utils.castView(view, R.id.purchaseButton, "field 'mPurchaseButton'", TextView.class);
    viewPurchaseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageSubsButton, "field 'mManageSubsButton' and method 'onManageSubsButtonClicked'");
    target.mManageSubsButton = Utils.castView(view, R.id.manageSubsButton, "field 'mManageSubsButton'", TextView.class);
    viewManageSubsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageSubsButtonClicked();
      }
    });
    // From here on the views are click targets only. The description names just the method, and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.webIcon, "method 'onWebButtonClicked'");
    viewWebIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtubeIcon, "method 'onYoutubeButtonClicked'");
    viewYoutubeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYoutubeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mediumIcon, "method 'onMediumButtonClicked'");
    viewMediumIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediumButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorialIcon, "method 'onTutorialButtonClicked'");
    viewTutorialIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTutorialButtonClicked();
      }
    });
  }

  /**
   * Clears this object's target before any other work, so a second call fails fast with
   * IllegalStateException instead of running the nulling twice. Afterwards the fragment holds no
   * view references from this binding, so the view tree can be collected while the fragment object
   * lives on.
   */
  @Override
  public void unbind() {
    NewStoreListRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned. Adding a bound view to the constructor
    // means adding its null here too.
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mProfileView = null;
    target.mProfileUserEmail = null;
    target.mRalvoVoContainer = null;
    target.mRalvoVoSelectorTitle = null;
    target.mRenteNixContainer = null;
    target.mRenteNixSelectorTitle = null;
    target.mExtPack1Container = null;
    target.mExtPack1SelectorTitle = null;
    target.mOrdNotifContainer = null;
    target.mOrdNotifSelectorTitle = null;
    target.mPeriodSelector = null;
    target.mMonthlyButton = null;
    target.mOnePayButton = null;
    target.mPeriodSeparator = null;
    target.mPriceValueContainer = null;
    target.mPriceCurrency = null;
    target.mPriceCurrencySymbol = null;
    target.mPriceValue = null;
    target.mPriceValueDecimals = null;
    target.mPeriodMonthTime = null;
    target.mPeriodOneTime = null;
    target.mCTProductName = null;
    target.mTBProductName = null;
    target.mExtPack1ProductName = null;
    target.mOrdNotifProductName = null;
    target.mCTDescription = null;
    target.mTBDescription = null;
    target.mExtPack1Description = null;
    target.mOrdNotifDescription = null;
    target.mPeriodInfo = null;
    target.mReferralView = null;
    target.mReferralStatusImage = null;
    target.mReferralValue = null;
    target.mDiscountValue = null;
    target.mNewDiscountValueContainer = null;
    target.mNewDiscountValue1 = null;
    target.mNewDiscountValue2 = null;
    target.mPager = null;
    target.mIndicator = null;
    target.mPurchaseView = null;
    target.mTrialEndInfo = null;
    target.mPurchaseButton = null;
    target.mManageSubsButton = null;

    // Each anonymous listener captures the fragment. Leaving the listeners attached would keep the
    // fragment reachable from the views, and a late tap would call a handler whose bound fields
    // are now null. Each view field is cleared right after its listener is removed.
    viewRalvoVoContainer.setOnClickListener(null);
    viewRalvoVoContainer = null;
    viewRenteNixContainer.setOnClickListener(null);
    viewRenteNixContainer = null;
    viewExtPack1Container.setOnClickListener(null);
    viewExtPack1Container = null;
    viewOrdNotifContainer.setOnClickListener(null);
    viewOrdNotifContainer = null;
    viewMonthlyButton.setOnClickListener(null);
    viewMonthlyButton = null;
    viewOnePayButton.setOnClickListener(null);
    viewOnePayButton = null;
    viewPurchaseButton.setOnClickListener(null);
    viewPurchaseButton = null;
    viewManageSubsButton.setOnClickListener(null);
    viewManageSubsButton = null;
    viewWebIcon.setOnClickListener(null);
    viewWebIcon = null;
    viewYoutubeIcon.setOnClickListener(null);
    viewYoutubeIcon = null;
    viewMediumIcon.setOnClickListener(null);
    viewMediumIcon = null;
    viewTutorialIcon.setOnClickListener(null);
    viewTutorialIcon = null;
  }
}
