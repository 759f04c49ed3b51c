/*
 * Connects a SettingsRDFragment to the views of its inflated settings layout. The constructor
 * finds each view by resource id under the given root, casts it to the type the fragment field
 * expects and stores it in that field. For clickable views it also installs a debouncing listener
 * that forwards the click to a no-argument handler on the fragment. Views that carry a handler are
 * also kept in this object's private fields, so unbind can later detach their listeners. The
 * required sequence is: construct once on the main thread after the layout exists, then call
 * unbind exactly once when that hierarchy goes away.
 */
package com.zalvelio.forbittrex.modules.settings.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object under the interface type
 * and release every binding through the single unbind call without knowing which views exist.
 */
public class SettingsRDFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind uses it as its done flag, clearing it so a
   * repeated call can be detected. The click listeners capture the constructor parameter rather
   * than this field, so clearing this alone would not release the fragment, which is why unbind
   * also strips the listeners.
   */
  private SettingsRDFragment target;

  /**
   * Each private View field here holds one view that received a click listener, whatever type the
   * matching fragment field uses, so unbind can call setOnClickListener(null) on exactly the views
   * the constructor wired. Plain View is enough because removing the listener is the only use.
   */
  private View apiKeyQRButton;

  private View subaccountView;

  private View botApiKeysAccount1Button;

  private View botApiKeysAccount2Button;

  private View botApiKeysAccount3Button;

  private View botApiKeysAccount4Button;

  private View botApiKeyQRButton;

  private View futuresApiKeyQRButton;

  private View brokerMasterAccountButton;

  private View editBrokerAccountNameButton;

  private View brokerSelectAccountButton;

  private View brokerApiKeyQRButton;

  private View brokerFuturesApiKeyQRButton;

  /**
   * Filled from R.id.webUrl; like the other link fields down to redditPremiumUrlView, the private
   * field carries a View suffix that the layout id does not, so search the layout by the id
   * string.
   */
  private View webUrlView;

  private View twitterUrlView;

  private View telegramUrlView;

  private View facebookUrlView;

  private View youtubeUrlView;

  private View mediumUrlView;

  private View redditUrlView;

  private View redditPremiumUrlView;

  /**
   * Unlike the fields below it, this view also has a fragment field, mCloseBrokerInfoButton, which
   * unbind nulls separately from the listener removal.
   */
  private View closeBrokerInfoButton;

  /**
   * From rateButton onward the views have a handler but no fragment field, so the field here is
   * the only reference this class keeps; without it unbind would have no way to reach the view and
   * detach its listener.
   */
  private View rateButton;

  private View termsAndConditionsLink;

  private View privacyPolicyLink;

  private View getApiKeysButton;

  private View editApiKeyAccountButton;

  private View editBotApiKeyAccountButton;

  /**
   * Filled from R.id.supportContainer, whose name differs from this field's; keep the id string in
   * the constructor in step with the layout when renaming either.
   */
  private View supportContainerView;

  private View resetIndicatorsButton;

  private View brokerValidationInfoButton;

  private View showBrokerTutorialButton;

  private View apiBindingCopyButton;

  private View showAPIBindingTutorialButton;

  private View languageButton;

  /**
   * Runs on the main thread, since it attaches listeners to views. source is the root every id is
   * searched under, so a view outside that hierarchy is never found. Lookups run strictly in the
   * order written, so the first missing or mistyped view throws and leaves every later fragment
   * field unset and every later listener unattached.
   */
  @UiThread
  public SettingsRDFragment_ViewBinding(final SettingsRDFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable block: it takes the lookup result, is cast into
    // the fragment field when there is one, is copied into the matching private field, then gets
    // its listener, in that order each time.
    View view;
    // findRequiredViewAsType is a lookup plus a cast in one call; if R.id.apiKeysContainerView is
    // absent under source it throws IllegalStateException, and the quoted description is used only
    // to build that exception's message.
    target.mApiKeysContainerView = Utils.findRequiredViewAsType(source, R.id.apiKeysContainerView, "field 'mApiKeysContainerView'", ViewGroup.class);
    // Cast to EditText, so the layout must declare an EditText or a subclass under this id; were
    // it a plain TextView the cast would fail and the message would name field
    // 'mApiKeyAccountLabel'. The same holds for the other account name labels below.
    target.mApiKeyAccountLabel = Utils.findRequiredViewAsType(source, R.id.apiKeyAccountLabel, "field 'mApiKeyAccountLabel'", EditText.class);
    target.mApiKeyEditText = Utils.findRequiredViewAsType(source, R.id.apiKeyEditText, "field 'mApiKeyEditText'", EditText.class);
    target.mApiSecretEditText = Utils.findRequiredViewAsType(source, R.id.apiSecretEditText, "field 'mApiSecretEditText'", EditText.class);
    target.mPassphraseView = Utils.findRequiredViewAsType(source, R.id.passphraseView, "field 'mPassphraseView'", ViewGroup.class);
    target.mPassphraseEditText = Utils.findRequiredViewAsType(source, R.id.passphraseEditText, "field 'mPassphraseEditText'", EditText.class);
    // For views with both a field and a handler the lookup and the cast are split:
    // findRequiredView returns an untyped View so the same instance can be cast for the fragment
    // field and also kept as View for listener bookkeeping. Its description names both the field
    // and the method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.apiKeyQRButton, "field 'mApiKeyQRButton' and method 'onAPIKeyQRButtonClicked'");
    // castView checks the runtime class against ImageView and throws IllegalStateException naming
    // the field on mismatch, which happens before any listener is attached to this view.
    target.mApiKeyQRButton = Utils.castView(view, R.id.apiKeyQRButton, "field 'mApiKeyQRButton'", ImageView.class);
    // Kept here so unbind can detach the listener; unbind only nulls the fragment field and never
    // reaches listeners through it.
    apiKeyQRButton = view;
    // DebouncingOnClickListener uses one flag shared by all its instances: a click clears it and
    // posts its reset to the view's message queue, so any further click on this or any other
    // debounced view before that reset runs is dropped. Two taps in the same frame, one on this QR
    // button and one on the subaccount row, would therefore call only onAPIKeyQRButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, which is declared final for that
        // capture; the anonymous listener keeps the fragment reachable from this view until unbind
        // removes it.
        target.onAPIKeyQRButtonClicked();
      }
    });
    // The two extra-bots indicators are bound as plain ImageViews with no click wiring; any
    // behaviour on them is the fragment's own.
    target.mSpotExtraBotsIndicator = Utils.findRequiredViewAsType(source, R.id.spotExtraBotsIndicator, "field 'mSpotExtraBotsIndicator'", ImageView.class);
    target.mFuturesExtraBotsIndicator = Utils.findRequiredViewAsType(source, R.id.futuresExtraBotsIndicator, "field 'mFuturesExtraBotsIndicator'", ImageView.class);
    // Same split pattern as the QR button, here with a ViewGroup field; the handler takes no
    // arguments, so the fragment cannot tell from the call which view was clicked beyond the
    // method name.
    view = Utils.findRequiredView(source, R.id.subaccountView, "field 'mSubaccountView' and method 'onSubaccountViewPressed'");
    target.mSubaccountView = Utils.castView(view, R.id.subaccountView, "field 'mSubaccountView'", ViewGroup.class);
    subaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubaccountViewPressed();
      }
    });
    target.mSubaccountValue = Utils.findRequiredViewAsType(source, R.id.subaccountValue, "field 'mSubaccountValue'", TextView.class);
    // CustomSelectableSpinner is a project widget; the cast only checks that the layout view is
    // that class or a subclass, and no selection listener is set here.
    target.mSelectSubaccountSpinner = Utils.findRequiredViewAsType(source, R.id.selectSubaccountSpinner, "field 'mSelectSubaccountSpinner'", CustomSelectableSpinner.class);
    target.mBotApiKeyAccountLabel = Utils.findRequiredViewAsType(source, R.id.botApiKeyAccountLabel, "field 'mBotApiKeyAccountLabel'", EditText.class);
    // The four account buttons share one pattern, but each forwards to its own numbered handler.
    // Adding a fifth needs a layout id, a fragment field, a private field here, a handler method
    // and the matching lines in unbind, or the new view is never bound or never released.
    view = Utils.findRequiredView(source, R.id.botApiKeysAccount1Button, "field 'mBotApiKeysAccount1Button' and method 'onBotApiKeysAccount1ButtonPressed'");
    target.mBotApiKeysAccount1Button = Utils.castView(view, R.id.botApiKeysAccount1Button, "field 'mBotApiKeysAccount1Button'", ViewGroup.class);
    botApiKeysAccount1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBotApiKeysAccount1ButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.botApiKeysAccount2Button, "field 'mBotApiKeysAccount2Button' and method 'onBotApiKeysAccount2ButtonPressed'");
    target.mBotApiKeysAccount2Button = Utils.castView(view, R.id.botApiKeysAccount2Button, "field 'mBotApiKeysAccount2Button'", ViewGroup.class);
    botApiKeysAccount2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBotApiKeysAccount2ButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.botApiKeysAccount3Button, "field 'mBotApiKeysAccount3Button' and method 'onBotApiKeysAccount3ButtonPressed'");
    target.mBotApiKeysAccount3Button = Utils.castView(view, R.id.botApiKeysAccount3Button, "field 'mBotApiKeysAccount3Button'", ViewGroup.class);
    botApiKeysAccount3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBotApiKeysAccount3ButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.botApiKeysAccount4Button, "field 'mBotApiKeysAccount4Button' and method 'onBotApiKeysAccount4ButtonPressed'");
    target.mBotApiKeysAccount4Button = Utils.castView(view, R.id.botApiKeysAccount4Button, "field 'mBotApiKeysAccount4Button'", ViewGroup.class);
    botApiKeysAccount4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBotApiKeysAccount4ButtonPressed();
      }
    });
    // The recycler view is only stored; its adapter and layout manager must be set by the fragment
    // after this constructor returns.
    target.mAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.accountsRecyclerView, "field 'mAccountsRecyclerView'", RecyclerView.class);
    target.mBotAPIKeysView = Utils.findRequiredViewAsType(source, R.id.botAPIKeysView, "field 'mBotAPIKeysView'", ViewGroup.class);
    target.mBotApiKeyEditText = Utils.findRequiredViewAsType(source, R.id.botApiKeyEditText, "field 'mBotApiKeyEditText'", EditText.class);
    target.mBotApiSecretEditText = Utils.findRequiredViewAsType(source, R.id.botApiSecretEditText, "field 'mBotApiSecretEditText'", EditText.class);
    target.mBotPassphraseView = Utils.findRequiredViewAsType(source, R.id.botPassphraseView, "field 'mBotPassphraseView'", ViewGroup.class);
    target.mBotPassphraseEditText = Utils.findRequiredViewAsType(source, R.id.botPassphraseEditText, "field 'mBotPassphraseEditText'", EditText.class);
    // Bot key QR button, wired like the main key QR button but to its own handler,
    // onBotAPIKeyQRButtonClicked.
    view = Utils.findRequiredView(source, R.id.botApiKeyQRButton, "field 'mBotApiKeyQRButton' and method 'onBotAPIKeyQRButtonClicked'");
    target.mBotApiKeyQRButton = Utils.castView(view, R.id.botApiKeyQRButton, "field 'mBotApiKeyQRButton'", ImageView.class);
    botApiKeyQRButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBotAPIKeyQRButtonClicked();
      }
    });
    // Futures key fields repeat the container, key, secret, passphrase pattern of the spot and bot
    // blocks, each under its own ids, so all three groups must exist in the same inflated layout.
    target.mFuturesAPIKeysView = Utils.findRequiredViewAsType(source, R.id.futuresAPIKeysView, "field 'mFuturesAPIKeysView'", ViewGroup.class);
    target.mFuturesApiKeyEditText = Utils.findRequiredViewAsType(source, R.id.futuresApiKeyEditText, "field 'mFuturesApiKeyEditText'", EditText.class);
    target.mFuturesApiSecretEditText = Utils.findRequiredViewAsType(source, R.id.futuresApiSecretEditText, "field 'mFuturesApiSecretEditText'", EditText.class);
    target.mFuturesPassphraseView = Utils.findRequiredViewAsType(source, R.id.futuresPassphraseView, "field 'mFuturesPassphraseView'", ViewGroup.class);
    target.mFuturesPassphraseEditText = Utils.findRequiredViewAsType(source, R.id.futuresPassphraseEditText, "field 'mFuturesPassphraseEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.futuresApiKeyQRButton, "field 'mFuturesApiKeyQRButton' and method 'onFuturesAPIKeyQRButtonClicked'");
    target.mFuturesApiKeyQRButton = Utils.castView(view, R.id.futuresApiKeyQRButton, "field 'mFuturesApiKeyQRButton'", ImageView.class);
    futuresApiKeyQRButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFuturesAPIKeyQRButtonClicked();
      }
    });
    // mCurrencIPContainerView and R.id.currencIPContainerView are spelled alike, so the lookup
    // matches; renaming only one side keeps compiling but fails at runtime here.
    target.mApiIPBindingContainerView = Utils.findRequiredViewAsType(source, R.id.apiIPBindingContainerView, "field 'mApiIPBindingContainerView'", ViewGroup.class);
    target.mApiBindingList = Utils.findRequiredViewAsType(source, R.id.apiBindingList, "field 'mApiBindingList'", TextView.class);
    target.mCurrencIPContainerView = Utils.findRequiredViewAsType(source, R.id.currencIPContainerView, "field 'mCurrencIPContainerView'", ViewGroup.class);
    target.mCurrentIPValue = Utils.findRequiredViewAsType(source, R.id.currentIPValue, "field 'mCurrentIPValue'", TextView.class);
    // mRalvoVoParamsContainer and mK5LabelValue are bound like any other view; this class neither
    // reads nor changes them.
    target.mRalvoVoParamsContainer = Utils.findRequiredViewAsType(source, R.id.ralvoVoParamsContainer, "field 'mRalvoVoParamsContainer'", ViewGroup.class);
    target.mK5LabelValue = Utils.findRequiredViewAsType(source, R.id.k5LabelValue, "field 'mK5LabelValue'", TextView.class);
    target.mBrokerSubAccountsView = Utils.findRequiredViewAsType(source, R.id.brokerSubAccountsView, "field 'mBrokerSubAccountsView'", ViewGroup.class);
    // Switches get no listener here, so any change listener has to be installed by the fragment
    // after this constructor has filled the field, or it would hit a null field.
    target.mBrokerModeSwitch = Utils.findRequiredViewAsType(source, R.id.brokerModeSwitch, "field 'mBrokerModeSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.brokerMasterAccountButton, "field 'mBrokerMasterAccountButton' and method 'onBrokerMasterAccountButtonPressed'");
    target.mBrokerMasterAccountButton = Utils.castView(view, R.id.brokerMasterAccountButton, "field 'mBrokerMasterAccountButton'", ViewGroup.class);
    brokerMasterAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrokerMasterAccountButtonPressed();
      }
    });
    target.mBrokerMasterSelectedImage = Utils.findRequiredViewAsType(source, R.id.brokerMasterSelectedImage, "field 'mBrokerMasterSelectedImage'", ImageView.class);
    target.mBrokerAccountNameLabel = Utils.findRequiredViewAsType(source, R.id.brokerAccountNameLabel, "field 'mBrokerAccountNameLabel'", EditText.class);
    // The handler name onEditBrokerAccountAccountButtonPressed does not follow the field name; the
    // fragment method must carry exactly this name, since the listener calls it directly.
    view = Utils.findRequiredView(source, R.id.editBrokerAccountNameButton, "field 'mEditBrokerAccountNameButton' and method 'onEditBrokerAccountAccountButtonPressed'");
    target.mEditBrokerAccountNameButton = Utils.castView(view, R.id.editBrokerAccountNameButton, "field 'mEditBrokerAccountNameButton'", ImageView.class);
    editBrokerAccountNameButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBrokerAccountAccountButtonPressed();
      }
    });
    target.mBrokerSelectorView = Utils.findRequiredViewAsType(source, R.id.brokerSelectorView, "field 'mBrokerSelectorView'", ViewGroup.class);
    target.mBrokerValidationView = Utils.findRequiredViewAsType(source, R.id.brokerValidationView, "field 'mBrokerValidationView'", ViewGroup.class);
    target.mBrokerDisableContainer = Utils.findRequiredViewAsType(source, R.id.brokerDisableContainer, "field 'mBrokerDisableContainer'", ViewGroup.class);
    // Check boxes, like switches, are only stored; their checked state is not observed by this
    // class.
    target.mBrokerDisableCheckBox = Utils.findRequiredViewAsType(source, R.id.brokerDisableCheckBox, "field 'mBrokerDisableCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.brokerSelectAccountButton, "field 'mBrokerSelectAccountButton' and method 'onBrokerSelectAccountButtonPressed'");
    // The account selector is typed TextView although it is clicked like a button; a Button in the
    // layout also passes the cast, since Button extends TextView.
    target.mBrokerSelectAccountButton = Utils.castView(view, R.id.brokerSelectAccountButton, "field 'mBrokerSelectAccountButton'", TextView.class);
    brokerSelectAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrokerSelectAccountButtonPressed();
      }
    });
    // Validation label and image are display-only here; the fragment is expected to update them,
    // with no link to the validation view beyond sharing the layout.
    target.mBrokerValidationLabel = Utils.findRequiredViewAsType(source, R.id.brokerValidationLabel, "field 'mBrokerValidationLabel'", TextView.class);
    target.mBrokerValidationImage = Utils.findRequiredViewAsType(source, R.id.brokerValidationImage, "field 'mBrokerValidationImage'", ImageView.class);
    target.mBrokerAPIKeysView = Utils.findRequiredViewAsType(source, R.id.brokerAPIKeysView, "field 'mBrokerAPIKeysView'", ViewGroup.class);
    target.mBrokerApiKeyEditText = Utils.findRequiredViewAsType(source, R.id.brokerApiKeyEditText, "field 'mBrokerApiKeyEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.brokerApiKeyQRButton, "field 'mBrokerApiKeyQRButton' and method 'onBrokerAPIKeyQRButtonClicked'");
    target.mBrokerApiKeyQRButton = Utils.castView(view, R.id.brokerApiKeyQRButton, "field 'mBrokerApiKeyQRButton'", ImageView.class);
    brokerApiKeyQRButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrokerAPIKeyQRButtonClicked();
      }
    });
    // The broker secret and passphrase come after the QR block, so a missing QR button id stops
    // binding before these fields are set.
    target.mBrokerApiSecretEditText = Utils.findRequiredViewAsType(source, R.id.brokerApiSecretEditText, "field 'mBrokerApiSecretEditText'", EditText.class);
    target.mBrokerPassphraseView = Utils.findRequiredViewAsType(source, R.id.brokerPassphraseView, "field 'mBrokerPassphraseView'", ViewGroup.class);
    target.mBrokerPassphraseEditText = Utils.findRequiredViewAsType(source, R.id.brokerPassphraseEditText, "field 'mBrokerPassphraseEditText'", EditText.class);
    // Broker futures views mirror the broker spot block in order and types, each under its own
    // ids.
    target.mBrokerFuturesSelectorValuesView = Utils.findRequiredViewAsType(source, R.id.brokerFuturesSelectorValuesView, "field 'mBrokerFuturesSelectorValuesView'", ViewGroup.class);
    target.mBrokerFuturesValidationView = Utils.findRequiredViewAsType(source, R.id.brokerFuturesValidationView, "field 'mBrokerFuturesValidationView'", ViewGroup.class);
    target.mBrokerFuturesValidationLabel = Utils.findRequiredViewAsType(source, R.id.brokerFuturesValidationLabel, "field 'mBrokerFuturesValidationLabel'", TextView.class);
    target.mBrokerFuturesValidationImage = Utils.findRequiredViewAsType(source, R.id.brokerFuturesValidationImage, "field 'mBrokerFuturesValidationImage'", ImageView.class);
    target.mBrokerFuturesApiKeyEditText = Utils.findRequiredViewAsType(source, R.id.brokerFuturesApiKeyEditText, "field 'mBrokerFuturesApiKeyEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.brokerFuturesApiKeyQRButton, "field 'mBrokerFuturesApiKeyQRButton' and method 'onBrokerFuturesAPIKeyQRButtonClicked'");
    target.mBrokerFuturesApiKeyQRButton = Utils.castView(view, R.id.brokerFuturesApiKeyQRButton, "field 'mBrokerFuturesApiKeyQRButton'", ImageView.class);
    brokerFuturesApiKeyQRButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrokerFuturesAPIKeyQRButtonClicked();
      }
    });
    target.mBrokerFuturesApiSecretEditText = Utils.findRequiredViewAsType(source, R.id.brokerFuturesApiSecretEditText, "field 'mBrokerFuturesApiSecretEditText'", EditText.class);
    target.mBrokerFuturesPassphraseView = Utils.findRequiredViewAsType(source, R.id.brokerFuturesPassphraseView, "field 'mBrokerFuturesPassphraseView'", ViewGroup.class);
    target.mBrokerFuturesPassphraseEditText = Utils.findRequiredViewAsType(source, R.id.brokerFuturesPassphraseEditText, "field 'mBrokerFuturesPassphraseEditText'", EditText.class);
    // Container plus switch pairs such as this one, and the old broker mode, testnet and proxy
    // rows below, only receive references; nothing here ties the switch state to the container.
    target.mUseBKIPsView = Utils.findRequiredViewAsType(source, R.id.useBKIPsView, "field 'mUseBKIPsView'", ViewGroup.class);
    target.mUseBKIPsSwitch = Utils.findRequiredViewAsType(source, R.id.useBKIPsSwitch, "field 'mUseBKIPsSwitch'", SwitchCompat.class);
    target.mShowOldBrokerModeView = Utils.findRequiredViewAsType(source, R.id.showOldBrokerModeView, "field 'mShowOldBrokerModeView'", ViewGroup.class);
    target.mShowOldBrokerModeSwitch = Utils.findRequiredViewAsType(source, R.id.showOldBrokerModeSwitch, "field 'mShowOldBrokerModeSwitch'", SwitchCompat.class);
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
    // Default amount percentage fields are plain EditTexts; this class applies no input type or
    // range, so any limit comes from the layout or the fragment.
    target.mDefaultBuyAmountPercEditText = Utils.findRequiredViewAsType(source, R.id.defaultBuyAmountPercEditText, "field 'mDefaultBuyAmountPercEditText'", EditText.class);
    target.mDefaultBuyPriceSpinner = Utils.findRequiredViewAsType(source, R.id.defaultBuyPriceSpinner, "field 'mDefaultBuyPriceSpinner'", AppCompatSpinner.class);
    target.mDefaultSellAmountPercEditText = Utils.findRequiredViewAsType(source, R.id.defaultSellAmountPercEditText, "field 'mDefaultSellAmountPercEditText'", EditText.class);
    target.mDefaultSellPriceSpinner = Utils.findRequiredViewAsType(source, R.id.defaultSellPriceSpinner, "field 'mDefaultSellPriceSpinner'", AppCompatSpinner.class);
    target.mAskTradeConfirmationSwitch = Utils.findRequiredViewAsType(source, R.id.askTradeConfirmationSwitch, "field 'mAskTradeConfirmationSwitch'", SwitchCompat.class);
    target.mRealTimePricesSwitch = Utils.findRequiredViewAsType(source, R.id.realTimePricesSwitch, "field 'mRealTimePricesSwitch'", SwitchCompat.class);
    target.mOldTradingInterfaceSwitch = Utils.findRequiredViewAsType(source, R.id.oldTradingInterfaceSwitch, "field 'mOldTradingInterfaceSwitch'", SwitchCompat.class);
    // findRequiredView without a type leaves the field as plain View, so no cast can fail here;
    // only a missing R.id.tbConfigurationView throws.
    target.mTBConfigurationView = Utils.findRequiredView(source, R.id.tbConfigurationView, "field 'mTBConfigurationView'");
    target.mPositionsView = Utils.findRequiredView(source, R.id.positionsView, "field 'mPositionsView'");
    // Spinners are stored without adapters or selection listeners; reading or setting a selection
    // before the fragment supplies an adapter yields no item.
    target.mPositionModeSpinner = Utils.findRequiredViewAsType(source, R.id.positionModeSpinner, "field 'mPositionModeSpinner'", AppCompatSpinner.class);
    target.mLocalFilledOrdersNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.localFilledOrdersNotificationsSwitch, "field 'mLocalFilledOrdersNotificationsSwitch'", SwitchCompat.class);
    target.mTBPayFeesView = Utils.findRequiredView(source, R.id.tbPayFeesView, "field 'mTBPayFeesView'");
    target.mTBPayFeesTitle = Utils.findRequiredViewAsType(source, R.id.tbPayFeesTitle, "field 'mTBPayFeesTitle'", TextView.class);
    target.mTBPayFeesDescr = Utils.findRequiredViewAsType(source, R.id.tbPayFeesDescr, "field 'mTBPayFeesDescr'", TextView.class);
    target.mTBPayFeesSwitch = Utils.findRequiredViewAsType(source, R.id.tbPayFeesSwitch, "field 'mTBPayFeesSwitch'", SwitchCompat.class);
    // Signal amount and the two multiplier fields are plain EditTexts; parsing and validation of
    // their text is left to the fragment.
    target.mTBSignalBuyAmountPercEditText = Utils.findRequiredViewAsType(source, R.id.tbSignalBuyAmountPercEditText, "field 'mTBSignalBuyAmountPercEditText'", EditText.class);
    target.mTBBuyDefaultMultEditText = Utils.findRequiredViewAsType(source, R.id.tbBuyDefaultMultEditText, "field 'mTBBuyDefaultMultEditText'", EditText.class);
    target.mTBSellDefaultMultEditText = Utils.findRequiredViewAsType(source, R.id.tbSellDefaultMultEditText, "field 'mTBSellDefaultMultEditText'", EditText.class);
    target.mTBNotifDefaultView = Utils.findRequiredView(source, R.id.tbNotifDefaultView, "field 'mTBNotifDefaultView'");
    target.mTBNotifDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.tbNotifDefaultSwitch, "field 'mTBNotifDefaultSwitch'", SwitchCompat.class);
    // The field mTbRepeatLossView is filled from R.id.tbRepeatWithLossView; the names differ, so a
    // search by field name will not find the id.
    target.mTbRepeatLossView = Utils.findRequiredView(source, R.id.tbRepeatWithLossView, "field 'mTbRepeatLossView'");
    target.mTbRepeatWithLossSwitch = Utils.findRequiredViewAsType(source, R.id.tbRepeatWithLossSwitch, "field 'mTbRepeatWithLossSwitch'", SwitchCompat.class);
    target.mTbRepeatMaxLossCyclesView = Utils.findRequiredView(source, R.id.tbRepeatMaxLossCyclesView, "field 'mTbRepeatMaxLossCyclesView'");
    target.mTbRepeatMaxLossCyclesEditText = Utils.findRequiredViewAsType(source, R.id.tbRepeatMaxLossCyclesEditText, "field 'mTbRepeatMaxLossCyclesEditText'", EditText.class);
    // The consecutive check box sits beside the max loss cycles field but is bound independently;
    // nothing here makes one depend on the other.
    target.mTbRepeatMaxLossCyclesConsecutiveCheckBox = Utils.findRequiredViewAsType(source, R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox, "field 'mTbRepeatMaxLossCyclesConsecutiveCheckBox'", AppCompatCheckBox.class);
    target.mTBNotifSoundView = Utils.findRequiredView(source, R.id.tbNotifSoundView, "field 'mTBNotifSoundView'");
    // The expanded, old design and show accounts switches have no matching row container fields,
    // unlike the sound and vibration rows below.
    target.mTBBotsExpandedSwitch = Utils.findRequiredViewAsType(source, R.id.tbBotsExpandedSwitch, "field 'mTBBotsExpandedSwitch'", SwitchCompat.class);
    target.mTBBotsOldDesignSwitch = Utils.findRequiredViewAsType(source, R.id.tbBotsOldDesignSwitch, "field 'mTBBotsOldDesignSwitch'", SwitchCompat.class);
    target.mTBShowAccountsSwitch = Utils.findRequiredViewAsType(source, R.id.tbShowAccountsSwitch, "field 'mTBShowAccountsSwitch'", SwitchCompat.class);
    target.mTbNotifSoundSwitch = Utils.findRequiredViewAsType(source, R.id.tbNotifSoundSwitch, "field 'mTbNotifSoundSwitch'", SwitchCompat.class);
    target.mTBNotifVibrationView = Utils.findRequiredView(source, R.id.tbNotifVibrationView, "field 'mTBNotifVibrationView'");
    target.mTbNotifVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.tbNotifVibrationSwitch, "field 'mTbNotifVibrationSwitch'", SwitchCompat.class);
    // Link text views: each is kept as a TextView field and forwards clicks to its own handler, so
    // a click anywhere on the text calls, for example, onWebButtonClicked.
    view = Utils.findRequiredView(source, R.id.webUrl, "field 'mWebUrl' and method 'onWebButtonClicked'");
    target.mWebUrl = Utils.castView(view, R.id.webUrl, "field 'mWebUrl'", TextView.class);
    webUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterUrl, "field 'mTwitterUrl' and method 'onTwitterButtonClicked'");
    target.mTwitterUrl = Utils.castView(view, R.id.twitterUrl, "field 'mTwitterUrl'", TextView.class);
    twitterUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.telegramUrl, "field 'mTelegramUrl' and method 'onTelegramButtonClicked'");
    target.mTelegramUrl = Utils.castView(view, R.id.telegramUrl, "field 'mTelegramUrl'", TextView.class);
    telegramUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelegramButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookUrl, "field 'mFacebookUrl' and method 'onFacebookButtonClicked'");
    target.mFacebookUrl = Utils.castView(view, R.id.facebookUrl, "field 'mFacebookUrl'", TextView.class);
    facebookUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtubeUrl, "field 'mYoutubeUrl' and method 'onYoutubeButtonClicked'");
    target.mYoutubeUrl = Utils.castView(view, R.id.youtubeUrl, "field 'mYoutubeUrl'", TextView.class);
    youtubeUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYoutubeButtonClicked();
      }
    });
    // The container and the link inside it are bound separately, so the fragment can show or hide
    // the whole row through mMediumContainer while clicks are taken only by the inner
    // R.id.mediumUrl view.
    target.mMediumContainer = Utils.findRequiredViewAsType(source, R.id.mediumContainer, "field 'mMediumContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.mediumUrl, "field 'mMediumUrl' and method 'onMediumButtonClicked'");
    target.mMediumUrl = Utils.castView(view, R.id.mediumUrl, "field 'mMediumUrl'", TextView.class);
    mediumUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediumButtonClicked();
      }
    });
    // Same container and link pairing as the block above, repeated for both reddit rows below.
    target.mRedditContainer = Utils.findRequiredViewAsType(source, R.id.redditContainer, "field 'mRedditContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.redditUrl, "field 'mRedditUrl' and method 'onRedditButtonClicked'");
    target.mRedditUrl = Utils.castView(view, R.id.redditUrl, "field 'mRedditUrl'", TextView.class);
    redditUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedditButtonClicked();
      }
    });
    target.mRedditPremiumContainer = Utils.findRequiredViewAsType(source, R.id.redditPremiumContainer, "field 'mRedditPremiumContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.redditPremiumUrl, "field 'mRedditPremiumUrl' and method 'onRedditPremiumButtonClicked'");
    target.mRedditPremiumUrl = Utils.castView(view, R.id.redditPremiumUrl, "field 'mRedditPremiumUrl'", TextView.class);
    redditPremiumUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedditPremiumButtonClicked();
      }
    });
    target.mDefaultScreenSpinner = Utils.findRequiredViewAsType(source, R.id.defaultScreenSpinner, "field 'mDefaultScreenSpinner'", AppCompatSpinner.class);
    target.mFavoritesConfigurationView = Utils.findRequiredViewAsType(source, R.id.favoritesConfigurationView, "field 'mFavoritesConfigurationView'", ViewGroup.class);
    target.mFavoriteAtLaunchSwitch = Utils.findRequiredViewAsType(source, R.id.favoriteAtLaunchSwitch, "field 'mFavoriteAtLaunchSwitch'", SwitchCompat.class);
    // Broker mode configuration rows pair a ViewGroup with a switch; the trades delay field is a
    // plain EditText with no parsing here.
    target.mBrokerModeConfigurationView = Utils.findRequiredViewAsType(source, R.id.brokerModeConfigurationView, "field 'mBrokerModeConfigurationView'", ViewGroup.class);
    target.mBrokerTradesDelayEditText = Utils.findRequiredViewAsType(source, R.id.brokerTradesDelayEditText, "field 'mBrokerTradesDelayEditText'", EditText.class);
    target.mBrokerModeUpdateSubAccountsLeverage = Utils.findRequiredViewAsType(source, R.id.brokerModeUpdateSubAccountsLeverage, "field 'mBrokerModeUpdateSubAccountsLeverage'", ViewGroup.class);
    target.mBrokerModeUpdateSubAccountsLeverageSwitch = Utils.findRequiredViewAsType(source, R.id.brokerModeUpdateSubAccountsLeverageSwitch, "field 'mBrokerModeUpdateSubAccountsLeverageSwitch'", SwitchCompat.class);
    target.mBrokerModeSellUnitsFromPrevBuy = Utils.findRequiredViewAsType(source, R.id.brokerModeSellUnitsFromPrevBuy, "field 'mBrokerModeSellUnitsFromPrevBuy'", ViewGroup.class);
    target.mBrokerModeSellUnitsFromPrevBuySwitch = Utils.findRequiredViewAsType(source, R.id.brokerModeSellUnitsFromPrevBuySwitch, "field 'mBrokerModeSellUnitsFromPrevBuySwitch'", SwitchCompat.class);
    target.mChartShowTradeLinesSwitch = Utils.findRequiredViewAsType(source, R.id.chartShowTradeLinesSwitch, "field 'mChartShowTradeLinesSwitch'", SwitchCompat.class);
    target.mOldChartDetailsContainer = Utils.findRequiredViewAsType(source, R.id.oldChartDetailsContainer, "field 'mOldChartDetailsContainer'", ViewGroup.class);
    target.mOldChartDetailsSwitch = Utils.findRequiredViewAsType(source, R.id.oldChartDetailsSwitch, "field 'mOldChartDetailsSwitch'", SwitchCompat.class);
    // Fiat spinner, like the other spinners, is only stored.
    target.mFiatSpinner = Utils.findRequiredViewAsType(source, R.id.fiatSpinner, "field 'mFiatSpinner'", AppCompatSpinner.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'mAppVersion'", TextView.class);
    // Loading view is kept as plain View, so the fragment can toggle its visibility without a
    // cast, while the image inside is typed ImageView.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mBrokerInfoView = Utils.findRequiredViewAsType(source, R.id.brokerInfoView, "field 'mBrokerInfoView'", ViewGroup.class);
    // mCloseBrokerInfoButton forwards to onCloseBrokerValidationInfoButtonPressed, whose name does
    // not follow the field; keep both in step with the fragment when renaming.
    view = Utils.findRequiredView(source, R.id.closeBrokerInfoButton, "field 'mCloseBrokerInfoButton' and method 'onCloseBrokerValidationInfoButtonPressed'");
    target.mCloseBrokerInfoButton = Utils.castView(view, R.id.closeBrokerInfoButton, "field 'mCloseBrokerInfoButton'", ImageView.class);
    closeBrokerInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBrokerValidationInfoButtonPressed();
      }
    });
    target.mBrokerInfoContainer = Utils.findRequiredViewAsType(source, R.id.brokerInfoContainer, "field 'mBrokerInfoContainer'", ViewGroup.class);
    // From here the description names only a method, because the fragment has no field for these
    // views; the private field assigned next is the only reference kept, and a missing id names
    // the method in the exception.
    view = Utils.findRequiredView(source, R.id.rateButton, "method 'onRateButtonClicked'");
    rateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsAndConditionsLink, "method 'onTermsAndConditionsLinkClicked'");
    termsAndConditionsLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsLinkClicked();
      }
    });
    // Terms and privacy links are wired the same way, each to its own handler, with the shared
    // debounce flag applying across them.
    view = Utils.findRequiredView(source, R.id.privacyPolicyLink, "method 'onPrivacyPolicyLinkClicked'");
    privacyPolicyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.getApiKeysButton, "method 'onGetApiKeysButtonClicked'");
    getApiKeysButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetApiKeysButtonClicked();
      }
    });
    // The edit buttons for the main and bot account labels have handlers but, unlike the broker
    // edit button, no fragment field.
    view = Utils.findRequiredView(source, R.id.editApiKeyAccountButton, "method 'onEditApiKeyAccountButtonPressed'");
    editApiKeyAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditApiKeyAccountButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.editBotApiKeyAccountButton, "method 'onEditBotApiKeyAccountButtonPressed'");
    editBotApiKeyAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBotApiKeyAccountButtonPressed();
      }
    });
    // Listens on R.id.supportContainer rather than on the mSupportValue text, so clicks reach
    // onSupportContainerButtonPressed through the container view.
    view = Utils.findRequiredView(source, R.id.supportContainer, "method 'onSupportContainerButtonPressed'");
    supportContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportContainerButtonPressed();
      }
    });
    // Reset indicators button has only a handler; any confirmation step before resetting is up to
    // the fragment method.
    view = Utils.findRequiredView(source, R.id.resetIndicatorsButton, "method 'onResetIndicatorsButtonPressed'");
    resetIndicatorsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetIndicatorsButtonPressed();
      }
    });
    // This button opens nothing itself; it only calls onBrokerValidationInfoButtonPressed on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.brokerValidationInfoButton, "method 'onBrokerValidationInfoButtonPressed'");
    brokerValidationInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrokerValidationInfoButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.showBrokerTutorialButton, "method 'onShowBrokerTutorialButtonPressed'");
    showBrokerTutorialButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowBrokerTutorialButtonPressed();
      }
    });
    // The copy button only calls onApiBindingCopyButtonPressed; reading mApiBindingList and using
    // the clipboard, if done, happen in the fragment.
    view = Utils.findRequiredView(source, R.id.apiBindingCopyButton, "method 'onApiBindingCopyButtonPressed'");
    apiBindingCopyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApiBindingCopyButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.showAPIBindingTutorialButton, "method 'onShowAPIBindingTutorialButtonPressed'");
    showAPIBindingTutorialButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAPIBindingTutorialButtonPressed();
      }
    });
    // Last binding; because the steps run in order, a failure on any earlier lookup means this
    // listener is never attached.
    view = Utils.findRequiredView(source, R.id.languageButton, "method 'onLanguageButtonPressed'");
    languageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageButtonPressed();
      }
    });
  }

  /**
   * Releases the fragment's view references and every listener set in the constructor. Call it
   * once, when the fragment's view is being torn down, and only after the fragment stops using
   * these fields, since they all become null.
   */
  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below act on the same reference
    // after this.target is cleared.
    SettingsRDFragment target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException instead
    // of returning quietly, which surfaces a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind, even while the rest of this one is still
    // running, fails the check above.
    this.target = null;

    // Nulls each fragment field in the order the constructor set it, plain View fields included;
    // views bound only for their handlers have no fragment field and appear only in the listener
    // section below.
    target.mApiKeysContainerView = null;
    target.mApiKeyAccountLabel = null;
    target.mApiKeyEditText = null;
    target.mApiSecretEditText = null;
    target.mPassphraseView = null;
    target.mPassphraseEditText = null;
    target.mApiKeyQRButton = null;
    target.mSpotExtraBotsIndicator = null;
    target.mFuturesExtraBotsIndicator = null;
    target.mSubaccountView = null;
    target.mSubaccountValue = null;
    target.mSelectSubaccountSpinner = null;
    target.mBotApiKeyAccountLabel = null;
    target.mBotApiKeysAccount1Button = null;
    target.mBotApiKeysAccount2Button = null;
    target.mBotApiKeysAccount3Button = null;
    target.mBotApiKeysAccount4Button = null;
    target.mAccountsRecyclerView = null;
    target.mBotAPIKeysView = null;
    target.mBotApiKeyEditText = null;
    target.mBotApiSecretEditText = null;
    target.mBotPassphraseView = null;
    target.mBotPassphraseEditText = null;
    target.mBotApiKeyQRButton = null;
    target.mFuturesAPIKeysView = null;
    target.mFuturesApiKeyEditText = null;
    target.mFuturesApiSecretEditText = null;
    target.mFuturesPassphraseView = null;
    target.mFuturesPassphraseEditText = null;
    target.mFuturesApiKeyQRButton = null;
    target.mApiIPBindingContainerView = null;
    target.mApiBindingList = null;
    target.mCurrencIPContainerView = null;
    target.mCurrentIPValue = null;
    target.mRalvoVoParamsContainer = null;
    target.mK5LabelValue = null;
    target.mBrokerSubAccountsView = null;
    target.mBrokerModeSwitch = null;
    target.mBrokerMasterAccountButton = null;
    target.mBrokerMasterSelectedImage = null;
    target.mBrokerAccountNameLabel = null;
    target.mEditBrokerAccountNameButton = null;
    target.mBrokerSelectorView = null;
    target.mBrokerValidationView = null;
    target.mBrokerDisableContainer = null;
    target.mBrokerDisableCheckBox = null;
    target.mBrokerSelectAccountButton = null;
    target.mBrokerValidationLabel = null;
    target.mBrokerValidationImage = null;
    target.mBrokerAPIKeysView = null;
    target.mBrokerApiKeyEditText = null;
    target.mBrokerApiKeyQRButton = null;
    target.mBrokerApiSecretEditText = null;
    target.mBrokerPassphraseView = null;
    target.mBrokerPassphraseEditText = null;
    target.mBrokerFuturesSelectorValuesView = null;
    target.mBrokerFuturesValidationView = null;
    target.mBrokerFuturesValidationLabel = null;
    target.mBrokerFuturesValidationImage = null;
    target.mBrokerFuturesApiKeyEditText = null;
    target.mBrokerFuturesApiKeyQRButton = null;
    target.mBrokerFuturesApiSecretEditText = null;
    target.mBrokerFuturesPassphraseView = null;
    target.mBrokerFuturesPassphraseEditText = null;
    target.mUseBKIPsView = null;
    target.mUseBKIPsSwitch = null;
    target.mShowOldBrokerModeView = null;
    target.mShowOldBrokerModeSwitch = null;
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
    target.mDefaultBuyPriceSpinner = null;
    target.mDefaultSellAmountPercEditText = null;
    target.mDefaultSellPriceSpinner = null;
    target.mAskTradeConfirmationSwitch = null;
    target.mRealTimePricesSwitch = null;
    target.mOldTradingInterfaceSwitch = null;
    target.mTBConfigurationView = null;
    target.mPositionsView = null;
    target.mPositionModeSpinner = null;
    target.mLocalFilledOrdersNotificationsSwitch = null;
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
    // Check boxes are nulled like switches; their checked state is not saved by this class.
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
    target.mRedditContainer = null;
    target.mRedditUrl = null;
    target.mRedditPremiumContainer = null;
    target.mRedditPremiumUrl = null;
    target.mDefaultScreenSpinner = null;
    target.mFavoritesConfigurationView = null;
    target.mFavoriteAtLaunchSwitch = null;
    target.mBrokerModeConfigurationView = null;
    target.mBrokerTradesDelayEditText = null;
    target.mBrokerModeUpdateSubAccountsLeverage = null;
    target.mBrokerModeUpdateSubAccountsLeverageSwitch = null;
    target.mBrokerModeSellUnitsFromPrevBuy = null;
    target.mBrokerModeSellUnitsFromPrevBuySwitch = null;
    target.mChartShowTradeLinesSwitch = null;
    target.mOldChartDetailsContainer = null;
    target.mOldChartDetailsSwitch = null;
    target.mFiatSpinner = null;
    target.mAppVersion = null;
    // Loading view and image are released like the rest, so fragment code that shows loading after
    // unbind finds null fields.
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mBrokerInfoView = null;
    target.mCloseBrokerInfoButton = null;
    // Last fragment field; after this point no fragment field set in the constructor still refers
    // to a view.
    target.mBrokerInfoContainer = null;

    // Listener removal follows the field clearing and uses this object's own references. The
    // listeners hold the fragment through the captured target, so skipping this would keep the
    // fragment reachable from any view that outlives unbind. Each call assumes a non-null field,
    // which holds because a constructor that returns has set all of them.
    apiKeyQRButton.setOnClickListener(null);
    apiKeyQRButton = null;
    subaccountView.setOnClickListener(null);
    subaccountView = null;
    botApiKeysAccount1Button.setOnClickListener(null);
    botApiKeysAccount1Button = null;
    botApiKeysAccount2Button.setOnClickListener(null);
    botApiKeysAccount2Button = null;
    botApiKeysAccount3Button.setOnClickListener(null);
    botApiKeysAccount3Button = null;
    botApiKeysAccount4Button.setOnClickListener(null);
    botApiKeysAccount4Button = null;
    botApiKeyQRButton.setOnClickListener(null);
    botApiKeyQRButton = null;
    futuresApiKeyQRButton.setOnClickListener(null);
    futuresApiKeyQRButton = null;
    // Broker buttons are released in the same sequence the constructor wired them, matching each
    // setOnClickListener(null) to one earlier setOnClickListener.
    brokerMasterAccountButton.setOnClickListener(null);
    brokerMasterAccountButton = null;
    editBrokerAccountNameButton.setOnClickListener(null);
    editBrokerAccountNameButton = null;
    brokerSelectAccountButton.setOnClickListener(null);
    brokerSelectAccountButton = null;
    brokerApiKeyQRButton.setOnClickListener(null);
    brokerApiKeyQRButton = null;
    brokerFuturesApiKeyQRButton.setOnClickListener(null);
    brokerFuturesApiKeyQRButton = null;
    // Link views lose their listeners here; their typed fragment fields were already nulled above,
    // so only these private references still reached them.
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
    redditUrlView.setOnClickListener(null);
    redditUrlView = null;
    redditPremiumUrlView.setOnClickListener(null);
    redditPremiumUrlView = null;
    // The close button is the one view here that also had a fragment field, cleared earlier as
    // mCloseBrokerInfoButton.
    closeBrokerInfoButton.setOnClickListener(null);
    closeBrokerInfoButton = null;
    // For the handler-only views from rateButton onward this is the only place their listener is
    // cleared, since the fragment never held them.
    rateButton.setOnClickListener(null);
    rateButton = null;
    termsAndConditionsLink.setOnClickListener(null);
    termsAndConditionsLink = null;
    privacyPolicyLink.setOnClickListener(null);
    privacyPolicyLink = null;
    getApiKeysButton.setOnClickListener(null);
    getApiKeysButton = null;
    editApiKeyAccountButton.setOnClickListener(null);
    editApiKeyAccountButton = null;
    editBotApiKeyAccountButton.setOnClickListener(null);
    editBotApiKeyAccountButton = null;
    supportContainerView.setOnClickListener(null);
    supportContainerView = null;
    resetIndicatorsButton.setOnClickListener(null);
    resetIndicatorsButton = null;
    brokerValidationInfoButton.setOnClickListener(null);
    brokerValidationInfoButton = null;
    showBrokerTutorialButton.setOnClickListener(null);
    showBrokerTutorialButton = null;
    apiBindingCopyButton.setOnClickListener(null);
    apiBindingCopyButton = null;
    showAPIBindingTutorialButton.setOnClickListener(null);
    showAPIBindingTutorialButton = null;
    // Last pair; afterwards this object holds no view and no fragment, and any further unbind call
    // fails at the target check.
    languageButton.setOnClickListener(null);
    languageButton = null;
  }
}
