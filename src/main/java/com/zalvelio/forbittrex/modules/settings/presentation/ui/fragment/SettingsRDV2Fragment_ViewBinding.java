/*
 * Binds a settings fragment's layout views to the fragment's fields and routes their clicks to the
 * fragment's handler methods, then undoes all of it on request. The constructor takes the fragment
 * and the root view of its layout. It looks up each view by resource id, casts it where a concrete
 * type is needed, stores it on the fragment, and attaches debouncing click listeners that call the
 * matching handler on the fragment. Each clickable view is also kept in a private field here, so
 * that unbind() can detach its listener after clearing the fragment's fields. unbind() may run
 * once per instance.
 */
package com.zalvelio.forbittrex.modules.settings.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener through one
 * call. The expected order is construction while the layout is alive, then a single unbind() when
 * that layout goes away.
 */
public class SettingsRDV2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards; unbind() reads this value to
   * tell a first call from a repeated one.
   */
  private SettingsRDV2Fragment target;

  /**
   * The view behind the restricted-IP copy button, kept so unbind() can remove its click listener;
   * each private View field below serves the same role for one clickable view.
   */
  private View restrictedIPsCopyButtonView;

  private View webUrlView;

  private View twitterUrlView;

  private View telegramUrlView;

  private View facebookUrlView;

  private View youtubeUrlView;

  private View mediumUrlView;

  /**
   * This and the fields after it hold views that only receive a click handler and have no matching
   * field on the fragment, so these private fields are the only place they can be reached again to
   * detach the listener.
   */
  private View rateButtonView;

  private View termsAndConditionsLinkView;

  private View privacyPolicyLinkView;

  private View supportContainerView;

  private View resetIndicatorsButtonView;

  private View languageButtonView;

  private View fiatButtonView;

  private View defaultBuyPriceButtonView;

  private View defaultSellPriceButtonView;

  private View positionModeButtonView;

  private View restrictedIPsResetButtonView;

  private View backButtonView;

  /**
   * Must run on the main thread, as its annotation states, because it touches views and sets
   * listeners. Every lookup is "required": if an id is absent from the source hierarchy, the call
   * throws and names the quoted field or method in its message. The constructor then stops
   * part-way, leaving the fragment with only the fields assigned before the failure. A wrong view
   * type for a cast also throws.
   */
  @UiThread
  public SettingsRDV2Fragment_ViewBinding(SettingsRDV2Fragment target, View source) {
    // Stored first so unbind() can reach the fragment. The click listeners below capture the
    // constructor parameter, not this field, so nulling this field later does not disconnect them.
    this.target = target;

    // Scratch variable reused for each view that is both stored on the fragment and given a click
    // listener, or that is only given a listener.
    View view;
    // Each findRequiredViewAsType call both finds the view under source and casts it to the given
    // class. For example, if currentIPValue were not a TextView, this would throw rather than
    // assign.
    target.mCurrencIPContainerView = Utils.findRequiredViewAsType(source, R.id.currencIPContainerView, "field 'mCurrencIPContainerView'", ViewGroup.class);
    target.mCurrentIPValue = Utils.findRequiredViewAsType(source, R.id.currentIPValue, "field 'mCurrentIPValue'", TextView.class);
    target.mRestrictedIPContainer = Utils.findRequiredViewAsType(source, R.id.restrictedIPContainer, "field 'mRestrictedIPContainer'", ViewGroup.class);
    target.mRestrictedIPListValue = Utils.findRequiredViewAsType(source, R.id.restrictedIPListValue, "field 'mRestrictedIPListValue'", TextView.class);
    // Looked up untyped first because the same view must be cast for the fragment's field and also
    // kept as a plain View for the listener. The description names both the field and the handler,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.restrictedIPsCopyButton, "field 'mRestrictedIPsCopyButton' and method 'onRestrictedIPsCopyButton'");
    target.mRestrictedIPsCopyButton = Utils.castView(view, R.id.restrictedIPsCopyButton, "field 'mRestrictedIPsCopyButton'", TextView.class);
    restrictedIPsCopyButtonView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread. A rapid double tap therefore reaches onRestrictedIPsCopyButton once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestrictedIPsCopyButton();
      }
    });
    // Plain lookups with no listeners: containers, labels, switches, edit texts and a check box
    // that the fragment reads or toggles itself.
    target.mRalvoVoParamsContainer = Utils.findRequiredViewAsType(source, R.id.ralvoVoParamsContainer, "field 'mRalvoVoParamsContainer'", ViewGroup.class);
    target.mK5LabelValue = Utils.findRequiredViewAsType(source, R.id.k5LabelValue, "field 'mK5LabelValue'", TextView.class);
    target.mUseBKIPsView = Utils.findRequiredViewAsType(source, R.id.useBKIPsView, "field 'mUseBKIPsView'", ViewGroup.class);
    target.mUseBKIPsSwitch = Utils.findRequiredViewAsType(source, R.id.useBKIPsSwitch, "field 'mUseBKIPsSwitch'", SwitchCompat.class);
    target.mTestnetView = Utils.findRequiredViewAsType(source, R.id.testnetView, "field 'mTestnetView'", ViewGroup.class);
    target.mTestnetSwitch = Utils.findRequiredViewAsType(source, R.id.testnetSwitch, "field 'mTestnetSwitch'", SwitchCompat.class);
    target.mSupportValue = Utils.findRequiredViewAsType(source, R.id.supportValue, "field 'mSupportValue'", TextView.class);
    target.mLanguageValue = Utils.findRequiredViewAsType(source, R.id.languageValue, "field 'mLanguageValue'", TextView.class);
    target.mNightModeSwitch = Utils.findRequiredViewAsType(source, R.id.nightModeSwitch, "field 'mNightModeSwitch'", SwitchCompat.class);
    target.mSecurityAccessSwitch = Utils.findRequiredViewAsType(source, R.id.securityAccessSwitch, "field 'mSecurityAccessSwitch'", SwitchCompat.class);
    target.mSkipProxiesView = Utils.findRequiredViewAsType(source, R.id.skipProxiesView, "field 'mSkipProxiesView'", ViewGroup.class);
    target.mSkipProxiesSwitch = Utils.findRequiredViewAsType(source, R.id.skipProxiesSwitch, "field 'mSkipProxiesSwitch'", SwitchCompat.class);
    target.mSkipProxyValidationView = Utils.findRequiredViewAsType(source, R.id.skipProxyValidationView, "field 'mSkipProxyValidationView'", ViewGroup.class);
    target.mSkipProxyValidationSwitch = Utils.findRequiredViewAsType(source, R.id.skipProxyValidationSwitch, "field 'mSkipProxyValidationSwitch'", SwitchCompat.class);
    target.mForceUseProxiesView = Utils.findRequiredViewAsType(source, R.id.forceUseProxiesView, "field 'mForceUseProxiesView'", ViewGroup.class);
    target.mForceUseProxiesSwitch = Utils.findRequiredViewAsType(source, R.id.forceUseProxiesSwitch, "field 'mForceUseProxiesSwitch'", SwitchCompat.class);
    target.mPriceAnimationsSwitch = Utils.findRequiredViewAsType(source, R.id.priceAnimationsSwitch, "field 'mPriceAnimationsSwitch'", SwitchCompat.class);
    target.mSmallDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.smallDeviceSwitch, "field 'mSmallDeviceSwitch'", SwitchCompat.class);
    target.mDefaultBuyAmountPercEditText = Utils.findRequiredViewAsType(source, R.id.defaultBuyAmountPercEditText, "field 'mDefaultBuyAmountPercEditText'", EditText.class);
    target.mDefaultSellAmountPercEditText = Utils.findRequiredViewAsType(source, R.id.defaultSellAmountPercEditText, "field 'mDefaultSellAmountPercEditText'", EditText.class);
    target.mAskTradeConfirmationSwitch = Utils.findRequiredViewAsType(source, R.id.askTradeConfirmationSwitch, "field 'mAskTradeConfirmationSwitch'", SwitchCompat.class);
    target.mRealTimePricesSwitch = Utils.findRequiredViewAsType(source, R.id.realTimePricesSwitch, "field 'mRealTimePricesSwitch'", SwitchCompat.class);
    target.mOldTradingInterfaceSwitch = Utils.findRequiredViewAsType(source, R.id.oldTradingInterfaceSwitch, "field 'mOldTradingInterfaceSwitch'", SwitchCompat.class);
    // findRequiredView without a class leaves the result as a plain View, so the fragment's field
    // only needs to accept View; the same holds for the other untyped lookups below.
    target.mTBConfigurationView = Utils.findRequiredView(source, R.id.tbConfigurationView, "field 'mTBConfigurationView'");
    target.mPositionsView = Utils.findRequiredView(source, R.id.positionsView, "field 'mPositionsView'");
    target.mLocalFilledOrdersNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.localFilledOrdersNotificationsSwitch, "field 'mLocalFilledOrdersNotificationsSwitch'", SwitchCompat.class);
    target.mOrdersPushNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.ordersPushNotificationsSwitch, "field 'mOrdersPushNotificationsSwitch'", SwitchCompat.class);
    target.mTBPayFeesView = Utils.findRequiredView(source, R.id.tbPayFeesView, "field 'mTBPayFeesView'");
    target.mTBPayFeesTitle = Utils.findRequiredViewAsType(source, R.id.tbPayFeesTitle, "field 'mTBPayFeesTitle'", TextView.class);
    target.mTBPayFeesDescr = Utils.findRequiredViewAsType(source, R.id.tbPayFeesDescr, "field 'mTBPayFeesDescr'", TextView.class);
    target.mTBPayFeesSwitch = Utils.findRequiredViewAsType(source, R.id.tbPayFeesSwitch, "field 'mTBPayFeesSwitch'", SwitchCompat.class);
    target.mTBSignalBuyAmountPercEditText = Utils.findRequiredViewAsType(source, R.id.tbSignalBuyAmountPercEditText, "field 'mTBSignalBuyAmountPercEditText'", EditText.class);
    target.mTBBuyDefaultMultEditText = Utils.findRequiredViewAsType(source, R.id.tbBuyDefaultMultEditText, "field 'mTBBuyDefaultMultEditText'", EditText.class);
    target.mTBSellDefaultMultEditText = Utils.findRequiredViewAsType(source, R.id.tbSellDefaultMultEditText, "field 'mTBSellDefaultMultEditText'", EditText.class);
    target.mTBNotifDefaultView = Utils.findRequiredView(source, R.id.tbNotifDefaultView, "field 'mTBNotifDefaultView'");
    target.mTBNotifDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.tbNotifDefaultSwitch, "field 'mTBNotifDefaultSwitch'", SwitchCompat.class);
    // The field name and the layout id differ here (RepeatLoss versus RepeatWithLoss). Renaming
    // either side means editing this line, because the lookup goes only by id.
    target.mTbRepeatLossView = Utils.findRequiredView(source, R.id.tbRepeatWithLossView, "field 'mTbRepeatLossView'");
    target.mTbRepeatWithLossSwitch = Utils.findRequiredViewAsType(source, R.id.tbRepeatWithLossSwitch, "field 'mTbRepeatWithLossSwitch'", SwitchCompat.class);
    target.mTbRepeatMaxLossCyclesView = Utils.findRequiredView(source, R.id.tbRepeatMaxLossCyclesView, "field 'mTbRepeatMaxLossCyclesView'");
    target.mTbRepeatMaxLossCyclesEditText = Utils.findRequiredViewAsType(source, R.id.tbRepeatMaxLossCyclesEditText, "field 'mTbRepeatMaxLossCyclesEditText'", EditText.class);
    target.mTbRepeatMaxLossCyclesConsecutiveCheckBox = Utils.findRequiredViewAsType(source, R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox, "field 'mTbRepeatMaxLossCyclesConsecutiveCheckBox'", AppCompatCheckBox.class);
    target.mTBNotifSoundView = Utils.findRequiredView(source, R.id.tbNotifSoundView, "field 'mTBNotifSoundView'");
    target.mTBBotsExpandedSwitch = Utils.findRequiredViewAsType(source, R.id.tbBotsExpandedSwitch, "field 'mTBBotsExpandedSwitch'", SwitchCompat.class);
    target.mTBBotsOldDesignSwitch = Utils.findRequiredViewAsType(source, R.id.tbBotsOldDesignSwitch, "field 'mTBBotsOldDesignSwitch'", SwitchCompat.class);
    target.mTBShowAccountsSwitch = Utils.findRequiredViewAsType(source, R.id.tbShowAccountsSwitch, "field 'mTBShowAccountsSwitch'", SwitchCompat.class);
    target.mTbNotifSoundSwitch = Utils.findRequiredViewAsType(source, R.id.tbNotifSoundSwitch, "field 'mTbNotifSoundSwitch'", SwitchCompat.class);
    target.mTBNotifVibrationView = Utils.findRequiredView(source, R.id.tbNotifVibrationView, "field 'mTBNotifVibrationView'");
    target.mTbNotifVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.tbNotifVibrationSwitch, "field 'mTbNotifVibrationSwitch'", SwitchCompat.class);
    // The five social link views follow the same pattern as the copy button: cast to TextView for
    // the fragment's field, kept here as a View, and wired to their own handler.
    view = Utils.findRequiredView(source, R.id.webUrl, "field 'mWebUrl' and method 'onWebButtonClicked'");
    target.mWebUrl = Utils.castView(view, R.id.webUrl, "field 'mWebUrl'", TextView.class);
    webUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterUrl, "field 'mTwitterUrl' and method 'onTwitterButtonClicked'");
    target.mTwitterUrl = Utils.castView(view, R.id.twitterUrl, "field 'mTwitterUrl'", TextView.class);
    twitterUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.telegramUrl, "field 'mTelegramUrl' and method 'onTelegramButtonClicked'");
    target.mTelegramUrl = Utils.castView(view, R.id.telegramUrl, "field 'mTelegramUrl'", TextView.class);
    telegramUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTelegramButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookUrl, "field 'mFacebookUrl' and method 'onFacebookButtonClicked'");
    target.mFacebookUrl = Utils.castView(view, R.id.facebookUrl, "field 'mFacebookUrl'", TextView.class);
    facebookUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtubeUrl, "field 'mYoutubeUrl' and method 'onYoutubeButtonClicked'");
    target.mYoutubeUrl = Utils.castView(view, R.id.youtubeUrl, "field 'mYoutubeUrl'", TextView.class);
    youtubeUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYoutubeButtonClicked();
      }
    });
    // The Medium container is bound apart from its link, so the fragment can act on the whole row
    // while the link inside it keeps its own click handler.
    target.mMediumContainer = Utils.findRequiredViewAsType(source, R.id.mediumContainer, "field 'mMediumContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.mediumUrl, "field 'mMediumUrl' and method 'onMediumButtonClicked'");
    target.mMediumUrl = Utils.castView(view, R.id.mediumUrl, "field 'mMediumUrl'", TextView.class);
    mediumUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediumButtonClicked();
      }
    });
    target.mFavoritesConfigurationView = Utils.findRequiredViewAsType(source, R.id.favoritesConfigurationView, "field 'mFavoritesConfigurationView'", ViewGroup.class);
    target.mFavoriteAtLaunchSwitch = Utils.findRequiredViewAsType(source, R.id.favoriteAtLaunchSwitch, "field 'mFavoriteAtLaunchSwitch'", SwitchCompat.class);
    target.mChartShowTradeLinesSwitch = Utils.findRequiredViewAsType(source, R.id.chartShowTradeLinesSwitch, "field 'mChartShowTradeLinesSwitch'", SwitchCompat.class);
    target.mOldChartDetailsContainer = Utils.findRequiredViewAsType(source, R.id.oldChartDetailsContainer, "field 'mOldChartDetailsContainer'", ViewGroup.class);
    target.mOldChartDetailsSwitch = Utils.findRequiredViewAsType(source, R.id.oldChartDetailsSwitch, "field 'mOldChartDetailsSwitch'", SwitchCompat.class);
    target.mFiatValue = Utils.findRequiredViewAsType(source, R.id.fiatValue, "field 'mFiatValue'", TextView.class);
    target.mDefaultBuyPriceValue = Utils.findRequiredViewAsType(source, R.id.defaultBuyPriceValue, "field 'mDefaultBuyPriceValue'", TextView.class);
    target.mDefaultSellPriceValue = Utils.findRequiredViewAsType(source, R.id.defaultSellPriceValue, "field 'mDefaultSellPriceValue'", TextView.class);
    target.mPositionModeValue = Utils.findRequiredViewAsType(source, R.id.positionModeValue, "field 'mPositionModeValue'", TextView.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'mAppVersion'", TextView.class);
    // Untyped loading view, plus a typed ImageView for the image inside it.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    // From here on, views are bound only for their click handlers; the fragment gets no field for
    // them, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.rateButton, "method 'onRateButtonClicked'");
    rateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsAndConditionsLink, "method 'onTermsAndConditionsLinkClicked'");
    termsAndConditionsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionsLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLink, "method 'onPrivacyPolicyLinkClicked'");
    privacyPolicyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyLinkClicked();
      }
    });
    // The whole support container is clickable, not only the text inside it, which is bound
    // earlier as mSupportValue.
    view = Utils.findRequiredView(source, R.id.supportContainer, "method 'onSupportContainerButtonPressed'");
    supportContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetIndicatorsButton, "method 'onResetIndicatorsButtonPressed'");
    resetIndicatorsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetIndicatorsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.languageButton, "method 'onLanguageButtonPressed'");
    languageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLanguageButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.fiatButton, "method 'onFiatButtonPressed'");
    fiatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiatButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.defaultBuyPriceButton, "method 'onDefaultBuyPriceButtonPressed'");
    defaultBuyPriceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultBuyPriceButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.defaultSellPriceButton, "method 'onDefaultSellPriceButtonPressed'");
    defaultSellPriceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultSellPriceButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.positionModeButton, "method 'onPositionModeButtonPressed'");
    positionModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositionModeButtonPressed();
      }
    });
    // The reset button for restricted IPs has no fragment field, unlike the copy button, which is
    // also stored on the fragment as a TextView.
    view = Utils.findRequiredView(source, R.id.restrictedIPsResetButton, "method 'onRestrictedIPsResetButton'");
    restrictedIPsResetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestrictedIPsResetButton();
      }
    });
    // Last binding. If any earlier required lookup threw, this listener and the others after the
    // failing one are never attached.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
  }

  /**
   * Reverses the constructor: it clears the fragment's bound fields, then removes and forgets
   * every click listener. A second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Read into a local, because this.target is nulled right below and the local is still needed
    // to clear the fragment's fields.
    SettingsRDV2Fragment target = this.target;
    // A null target means unbind() has already run. For example, calling unbind() twice makes the
    // first call succeed and the second throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so the guard above trips on any later call.
    this.target = null;

    // Drops the fragment's references to views it does not own past this point. Fragment code that
    // uses any of these fields after unbind() will get a null reference.
    target.mCurrencIPContainerView = null;
    target.mCurrentIPValue = null;
    target.mRestrictedIPContainer = null;
    target.mRestrictedIPListValue = null;
    target.mRestrictedIPsCopyButton = null;
    target.mRalvoVoParamsContainer = null;
    target.mK5LabelValue = null;
    target.mUseBKIPsView = null;
    target.mUseBKIPsSwitch = null;
    target.mTestnetView = null;
    target.mTestnetSwitch = null;
    target.mSupportValue = null;
    target.mLanguageValue = null;
    target.mNightModeSwitch = null;
    target.mSecurityAccessSwitch = null;
    target.mSkipProxiesView = null;
    target.mSkipProxiesSwitch = null;
    target.mSkipProxyValidationView = null;
    target.mSkipProxyValidationSwitch = null;
    target.mForceUseProxiesView = null;
    target.mForceUseProxiesSwitch = null;
    target.mPriceAnimationsSwitch = null;
    target.mSmallDeviceSwitch = null;
    target.mDefaultBuyAmountPercEditText = null;
    target.mDefaultSellAmountPercEditText = null;
    target.mAskTradeConfirmationSwitch = null;
    target.mRealTimePricesSwitch = null;
    target.mOldTradingInterfaceSwitch = null;
    target.mTBConfigurationView = null;
    target.mPositionsView = null;
    target.mLocalFilledOrdersNotificationsSwitch = null;
    target.mOrdersPushNotificationsSwitch = null;
    target.mTBPayFeesView = null;
    target.mTBPayFeesTitle = null;
    target.mTBPayFeesDescr = null;
    target.mTBPayFeesSwitch = null;
    target.mTBSignalBuyAmountPercEditText = null;
    target.mTBBuyDefaultMultEditText = null;
    target.mTBSellDefaultMultEditText = null;
    target.mTBNotifDefaultView = null;
    target.mTBNotifDefaultSwitch = null;
    target.mTbRepeatLossView = null;
    target.mTbRepeatWithLossSwitch = null;
    target.mTbRepeatMaxLossCyclesView = null;
    target.mTbRepeatMaxLossCyclesEditText = null;
    target.mTbRepeatMaxLossCyclesConsecutiveCheckBox = null;
    target.mTBNotifSoundView = null;
    target.mTBBotsExpandedSwitch = null;
    target.mTBBotsOldDesignSwitch = null;
    target.mTBShowAccountsSwitch = null;
    target.mTbNotifSoundSwitch = null;
    target.mTBNotifVibrationView = null;
    target.mTbNotifVibrationSwitch = null;
    target.mWebUrl = null;
    target.mTwitterUrl = null;
    target.mTelegramUrl = null;
    target.mFacebookUrl = null;
    target.mYoutubeUrl = null;
    target.mMediumContainer = null;
    target.mMediumUrl = null;
    target.mFavoritesConfigurationView = null;
    target.mFavoriteAtLaunchSwitch = null;
    target.mChartShowTradeLinesSwitch = null;
    target.mOldChartDetailsContainer = null;
    target.mOldChartDetailsSwitch = null;
    target.mFiatValue = null;
    target.mDefaultBuyPriceValue = null;
    target.mDefaultSellPriceValue = null;
    target.mPositionModeValue = null;
    target.mAppVersion = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;

    // Each listener captured the fragment when it was created. Setting it to null stops later
    // clicks from calling into the fragment and lets the view release that reference; the local
    // field is then cleared too.
    restrictedIPsCopyButtonView.setOnClickListener(null);
    restrictedIPsCopyButtonView = null;
    webUrlView.setOnClickListener(null);
    webUrlView = null;
    twitterUrlView.setOnClickListener(null);
    twitterUrlView = null;
    telegramUrlView.setOnClickListener(null);
    telegramUrlView = null;
    facebookUrlView.setOnClickListener(null);
    facebookUrlView = null;
    youtubeUrlView.setOnClickListener(null);
    youtubeUrlView = null;
    mediumUrlView.setOnClickListener(null);
    mediumUrlView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    termsAndConditionsLinkView.setOnClickListener(null);
    termsAndConditionsLinkView = null;
    privacyPolicyLinkView.setOnClickListener(null);
    privacyPolicyLinkView = null;
    supportContainerView.setOnClickListener(null);
    supportContainerView = null;
    resetIndicatorsButtonView.setOnClickListener(null);
    resetIndicatorsButtonView = null;
    languageButtonView.setOnClickListener(null);
    languageButtonView = null;
    fiatButtonView.setOnClickListener(null);
    fiatButtonView = null;
    defaultBuyPriceButtonView.setOnClickListener(null);
    defaultBuyPriceButtonView = null;
    defaultSellPriceButtonView.setOnClickListener(null);
    defaultSellPriceButtonView = null;
    positionModeButtonView.setOnClickListener(null);
    positionModeButtonView = null;
    restrictedIPsResetButtonView.setOnClickListener(null);
    restrictedIPsResetButtonView = null;
    // Final pair. After this, the binder holds no views and no target; it only rejects further
    // unbind() calls.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
