package com.zalvelio.forbittrex.modules.settings.presentation.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.BuildConfig;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import java.util.ArrayList;

import app.balance.AccountSelectAdapter;
import app.base4.InflatedFragment;
import app.billing.BillingController;
import app.core.AppSettings;
import app.qrcode.SettingsPresenter;
import app.settings.view.SettingsView;
import app.util.DialogHelper;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.SelectionListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings section of the main screen: exchange, futures, bot and broker API keys, display and
 * trading preferences, bot defaults and support links. SettingsPresenter fills it through
 * SettingsView; user changes go back to the presenter.
 */
public class SettingsRDFragment extends InflatedFragment implements SettingsView {

    @BindView(R.id.apiKeysContainerView)
    ViewGroup mApiKeysContainerView;

    @BindView(R.id.apiKeyAccountLabel)
    EditText mApiKeyAccountLabel;

    @BindView(R.id.apiKeyEditText)
    EditText mApiKeyEditText;

    @BindView(R.id.apiSecretEditText)
    EditText mApiSecretEditText;

    @BindView(R.id.passphraseView)
    ViewGroup mPassphraseView;

    @BindView(R.id.passphraseEditText)
    EditText mPassphraseEditText;

    @BindView(R.id.apiKeyQRButton)
    ImageView mApiKeyQRButton;

    @BindView(R.id.spotExtraBotsIndicator)
    ImageView mSpotExtraBotsIndicator;

    @BindView(R.id.futuresExtraBotsIndicator)
    ImageView mFuturesExtraBotsIndicator;

    @BindView(R.id.subaccountView)
    ViewGroup mSubaccountView;

    @BindView(R.id.subaccountValue)
    TextView mSubaccountValue;

    @BindView(R.id.selectSubaccountSpinner)
    CustomSelectableSpinner mSelectSubaccountSpinner;

    @BindView(R.id.botApiKeyAccountLabel)
    EditText mBotApiKeyAccountLabel;

    @BindView(R.id.botApiKeysAccount1Button)
    ViewGroup mBotApiKeysAccount1Button;

    @BindView(R.id.botApiKeysAccount2Button)
    ViewGroup mBotApiKeysAccount2Button;

    @BindView(R.id.botApiKeysAccount3Button)
    ViewGroup mBotApiKeysAccount3Button;

    @BindView(R.id.botApiKeysAccount4Button)
    ViewGroup mBotApiKeysAccount4Button;

    @BindView(R.id.accountsRecyclerView)
    RecyclerView mAccountsRecyclerView;

    @BindView(R.id.botAPIKeysView)
    ViewGroup mBotAPIKeysView;

    @BindView(R.id.botApiKeyEditText)
    EditText mBotApiKeyEditText;

    @BindView(R.id.botApiSecretEditText)
    EditText mBotApiSecretEditText;

    @BindView(R.id.botPassphraseView)
    ViewGroup mBotPassphraseView;

    @BindView(R.id.botPassphraseEditText)
    EditText mBotPassphraseEditText;

    @BindView(R.id.botApiKeyQRButton)
    ImageView mBotApiKeyQRButton;

    @BindView(R.id.futuresAPIKeysView)
    ViewGroup mFuturesAPIKeysView;

    @BindView(R.id.futuresApiKeyEditText)
    EditText mFuturesApiKeyEditText;

    @BindView(R.id.futuresApiSecretEditText)
    EditText mFuturesApiSecretEditText;

    @BindView(R.id.futuresPassphraseView)
    ViewGroup mFuturesPassphraseView;

    @BindView(R.id.futuresPassphraseEditText)
    EditText mFuturesPassphraseEditText;

    @BindView(R.id.futuresApiKeyQRButton)
    ImageView mFuturesApiKeyQRButton;

    @BindView(R.id.apiIPBindingContainerView)
    ViewGroup mApiIPBindingContainerView;

    @BindView(R.id.apiBindingList)
    TextView mApiBindingList;

    @BindView(R.id.currencIPContainerView)
    ViewGroup mCurrencIPContainerView;

    @BindView(R.id.currentIPValue)
    TextView mCurrentIPValue;

    @BindView(R.id.ralvoVoParamsContainer)
    ViewGroup mRalvoVoParamsContainer;

    @BindView(R.id.k5LabelValue)
    TextView mK5LabelValue;

    @BindView(R.id.brokerSubAccountsView)
    ViewGroup mBrokerSubAccountsView;

    @BindView(R.id.brokerModeSwitch)
    SwitchCompat mBrokerModeSwitch;

    @BindView(R.id.brokerMasterAccountButton)
    ViewGroup mBrokerMasterAccountButton;

    @BindView(R.id.brokerMasterSelectedImage)
    ImageView mBrokerMasterSelectedImage;

    @BindView(R.id.brokerAccountNameLabel)
    EditText mBrokerAccountNameLabel;

    @BindView(R.id.editBrokerAccountNameButton)
    ImageView mEditBrokerAccountNameButton;

    @BindView(R.id.brokerSelectorView)
    ViewGroup mBrokerSelectorView;

    @BindView(R.id.brokerValidationView)
    ViewGroup mBrokerValidationView;

    @BindView(R.id.brokerDisableContainer)
    ViewGroup mBrokerDisableContainer;

    @BindView(R.id.brokerDisableCheckBox)
    AppCompatCheckBox mBrokerDisableCheckBox;

    @BindView(R.id.brokerSelectAccountButton)
    TextView mBrokerSelectAccountButton;

    @BindView(R.id.brokerValidationLabel)
    TextView mBrokerValidationLabel;

    @BindView(R.id.brokerValidationImage)
    ImageView mBrokerValidationImage;

    @BindView(R.id.brokerAPIKeysView)
    ViewGroup mBrokerAPIKeysView;

    @BindView(R.id.brokerApiKeyEditText)
    EditText mBrokerApiKeyEditText;

    @BindView(R.id.brokerApiKeyQRButton)
    ImageView mBrokerApiKeyQRButton;

    @BindView(R.id.brokerApiSecretEditText)
    EditText mBrokerApiSecretEditText;

    @BindView(R.id.brokerPassphraseView)
    ViewGroup mBrokerPassphraseView;

    @BindView(R.id.brokerPassphraseEditText)
    EditText mBrokerPassphraseEditText;

    @BindView(R.id.brokerFuturesSelectorValuesView)
    ViewGroup mBrokerFuturesSelectorValuesView;

    @BindView(R.id.brokerFuturesValidationView)
    ViewGroup mBrokerFuturesValidationView;

    @BindView(R.id.brokerFuturesValidationLabel)
    TextView mBrokerFuturesValidationLabel;

    @BindView(R.id.brokerFuturesValidationImage)
    ImageView mBrokerFuturesValidationImage;

    @BindView(R.id.brokerFuturesApiKeyEditText)
    EditText mBrokerFuturesApiKeyEditText;

    @BindView(R.id.brokerFuturesApiKeyQRButton)
    ImageView mBrokerFuturesApiKeyQRButton;

    @BindView(R.id.brokerFuturesApiSecretEditText)
    EditText mBrokerFuturesApiSecretEditText;

    @BindView(R.id.brokerFuturesPassphraseView)
    ViewGroup mBrokerFuturesPassphraseView;

    @BindView(R.id.brokerFuturesPassphraseEditText)
    EditText mBrokerFuturesPassphraseEditText;

    @BindView(R.id.useBKIPsView)
    ViewGroup mUseBKIPsView;

    @BindView(R.id.useBKIPsSwitch)
    SwitchCompat mUseBKIPsSwitch;

    @BindView(R.id.showOldBrokerModeView)
    ViewGroup mShowOldBrokerModeView;

    @BindView(R.id.showOldBrokerModeSwitch)
    SwitchCompat mShowOldBrokerModeSwitch;

    @BindView(R.id.testnetView)
    ViewGroup mTestnetView;

    @BindView(R.id.testnetSwitch)
    SwitchCompat mTestnetSwitch;

    @BindView(R.id.supportValue)
    TextView mSupportValue;

    @BindView(R.id.languageValue)
    TextView mLanguageValue;

    @BindView(R.id.nightModeSwitch)
    SwitchCompat mNightModeSwitch;

    @BindView(R.id.securityAccessSwitch)
    SwitchCompat mSecurityAccessSwitch;

    @BindView(R.id.skipProxiesView)
    ViewGroup mSkipProxiesView;

    @BindView(R.id.skipProxiesSwitch)
    SwitchCompat mSkipProxiesSwitch;

    @BindView(R.id.skipProxyValidationView)
    ViewGroup mSkipProxyValidationView;

    @BindView(R.id.skipProxyValidationSwitch)
    SwitchCompat mSkipProxyValidationSwitch;

    @BindView(R.id.forceUseProxiesView)
    ViewGroup mForceUseProxiesView;

    @BindView(R.id.forceUseProxiesSwitch)
    SwitchCompat mForceUseProxiesSwitch;

    @BindView(R.id.priceAnimationsSwitch)
    SwitchCompat mPriceAnimationsSwitch;

    @BindView(R.id.smallDeviceSwitch)
    SwitchCompat mSmallDeviceSwitch;

    @BindView(R.id.defaultBuyAmountPercEditText)
    EditText mDefaultBuyAmountPercEditText;

    @BindView(R.id.defaultBuyPriceSpinner)
    AppCompatSpinner mDefaultBuyPriceSpinner;

    @BindView(R.id.defaultSellAmountPercEditText)
    EditText mDefaultSellAmountPercEditText;

    @BindView(R.id.defaultSellPriceSpinner)
    AppCompatSpinner mDefaultSellPriceSpinner;

    @BindView(R.id.askTradeConfirmationSwitch)
    SwitchCompat mAskTradeConfirmationSwitch;

    @BindView(R.id.realTimePricesSwitch)
    SwitchCompat mRealTimePricesSwitch;

    @BindView(R.id.oldTradingInterfaceSwitch)
    SwitchCompat mOldTradingInterfaceSwitch;

    @BindView(R.id.tbConfigurationView)
    View mTBConfigurationView;

    @BindView(R.id.positionsView)
    View mPositionsView;

    @BindView(R.id.positionModeSpinner)
    AppCompatSpinner mPositionModeSpinner;

    @BindView(R.id.localFilledOrdersNotificationsSwitch)
    SwitchCompat mLocalFilledOrdersNotificationsSwitch;

    @BindView(R.id.tbPayFeesView)
    View mTBPayFeesView;

    @BindView(R.id.tbPayFeesTitle)
    TextView mTBPayFeesTitle;

    @BindView(R.id.tbPayFeesDescr)
    TextView mTBPayFeesDescr;

    @BindView(R.id.tbPayFeesSwitch)
    SwitchCompat mTBPayFeesSwitch;

    @BindView(R.id.tbSignalBuyAmountPercEditText)
    EditText mTBSignalBuyAmountPercEditText;

    @BindView(R.id.tbBuyDefaultMultEditText)
    EditText mTBBuyDefaultMultEditText;

    @BindView(R.id.tbSellDefaultMultEditText)
    EditText mTBSellDefaultMultEditText;

    @BindView(R.id.tbNotifDefaultView)
    View mTBNotifDefaultView;

    @BindView(R.id.tbNotifDefaultSwitch)
    SwitchCompat mTBNotifDefaultSwitch;

    @BindView(R.id.tbRepeatWithLossView)
    View mTbRepeatLossView;

    @BindView(R.id.tbRepeatWithLossSwitch)
    SwitchCompat mTbRepeatWithLossSwitch;

    @BindView(R.id.tbRepeatMaxLossCyclesView)
    View mTbRepeatMaxLossCyclesView;

    @BindView(R.id.tbRepeatMaxLossCyclesEditText)
    EditText mTbRepeatMaxLossCyclesEditText;

    @BindView(R.id.tbRepeatMaxLossCyclesConsecutiveCheckBox)
    AppCompatCheckBox mTbRepeatMaxLossCyclesConsecutiveCheckBox;

    @BindView(R.id.tbNotifSoundView)
    View mTBNotifSoundView;

    @BindView(R.id.tbBotsExpandedSwitch)
    SwitchCompat mTBBotsExpandedSwitch;

    @BindView(R.id.tbBotsOldDesignSwitch)
    SwitchCompat mTBBotsOldDesignSwitch;

    @BindView(R.id.tbShowAccountsSwitch)
    SwitchCompat mTBShowAccountsSwitch;

    @BindView(R.id.tbNotifSoundSwitch)
    SwitchCompat mTbNotifSoundSwitch;

    @BindView(R.id.tbNotifVibrationView)
    View mTBNotifVibrationView;

    @BindView(R.id.tbNotifVibrationSwitch)
    SwitchCompat mTbNotifVibrationSwitch;

    @BindView(R.id.webUrl)
    TextView mWebUrl;

    @BindView(R.id.twitterUrl)
    TextView mTwitterUrl;

    @BindView(R.id.telegramUrl)
    TextView mTelegramUrl;

    @BindView(R.id.facebookUrl)
    TextView mFacebookUrl;

    @BindView(R.id.youtubeUrl)
    TextView mYoutubeUrl;

    @BindView(R.id.mediumContainer)
    ViewGroup mMediumContainer;

    @BindView(R.id.mediumUrl)
    TextView mMediumUrl;

    @BindView(R.id.redditContainer)
    ViewGroup mRedditContainer;

    @BindView(R.id.redditUrl)
    TextView mRedditUrl;

    @BindView(R.id.redditPremiumContainer)
    ViewGroup mRedditPremiumContainer;

    @BindView(R.id.redditPremiumUrl)
    TextView mRedditPremiumUrl;

    @BindView(R.id.defaultScreenSpinner)
    AppCompatSpinner mDefaultScreenSpinner;

    @BindView(R.id.favoritesConfigurationView)
    ViewGroup mFavoritesConfigurationView;

    @BindView(R.id.favoriteAtLaunchSwitch)
    SwitchCompat mFavoriteAtLaunchSwitch;

    @BindView(R.id.brokerModeConfigurationView)
    ViewGroup mBrokerModeConfigurationView;

    @BindView(R.id.brokerTradesDelayEditText)
    EditText mBrokerTradesDelayEditText;

    @BindView(R.id.brokerModeUpdateSubAccountsLeverage)
    ViewGroup mBrokerModeUpdateSubAccountsLeverage;

    @BindView(R.id.brokerModeUpdateSubAccountsLeverageSwitch)
    SwitchCompat mBrokerModeUpdateSubAccountsLeverageSwitch;

    @BindView(R.id.brokerModeSellUnitsFromPrevBuy)
    ViewGroup mBrokerModeSellUnitsFromPrevBuy;

    @BindView(R.id.brokerModeSellUnitsFromPrevBuySwitch)
    SwitchCompat mBrokerModeSellUnitsFromPrevBuySwitch;

    @BindView(R.id.chartShowTradeLinesSwitch)
    SwitchCompat mChartShowTradeLinesSwitch;

    @BindView(R.id.oldChartDetailsContainer)
    ViewGroup mOldChartDetailsContainer;

    @BindView(R.id.oldChartDetailsSwitch)
    SwitchCompat mOldChartDetailsSwitch;

    @BindView(R.id.fiatSpinner)
    AppCompatSpinner mFiatSpinner;

    @BindView(R.id.appVersion)
    TextView mAppVersion;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.brokerInfoView)
    ViewGroup mBrokerInfoView;

    @BindView(R.id.closeBrokerInfoButton)
    ImageView mCloseBrokerInfoButton;

    @BindView(R.id.brokerInfoContainer)
    ViewGroup mBrokerInfoContainer;

    private MainRDActivity activity;
    private Unbinder unbinder;
    private SettingsPresenter presenter;
    /** The stored settings the switches the presenter has no setter or getter for read and write. */
    private BillingController settings;
    private boolean hidden;

    /**
     * Set while the presenter pushes values into the views, so the listeners do not send those
     * values straight back as user changes.
     */
    private boolean updating = false;

    private ArrayList brokerAccounts = new ArrayList();
    private int selectedBrokerAccount = 0;
    private int selectedExchangeAccount = 0;
    private AccountSelectAdapter accountsAdapter;

    //region ######### Life Cycle #########

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_settings_rd);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        activity.hideTradingModesToolbar();

        mAppVersion.setText(BuildConfig.VERSION_NAME);

        setupListeners();

        // The presenter needs the views bound and the listeners set before it fills the screen.
        settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        presenter = new SettingsPresenter(this, context, activity, this);
        presenter.loadSettings();
        setChecked(mNightModeSwitch, settings.isDarkTheme());
        setChecked(mSkipProxyValidationSwitch, settings.isSafeMode());
        setChecked(mSkipProxiesSwitch, AppSettings.getInstance(context).bool("debugEnabled", false));
        setChecked(mForceUseProxiesSwitch, AppSettings.getInstance(context).isProxyEnabled());
        setChecked(mUseBKIPsSwitch, settings.isAutoRefresh());
        this.hidden = false;
        activity.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !hidden) {
            presenter.resume();
            setChecked(mSecurityAccessSwitch, settings.isDemoSessionActive());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        if (presenter == null)
            return;

        if (hidden) {
            presenter.onViewHidden();
        } else {
            activity.hideTradingModesToolbar();
            presenter.onViewShown();
            presenter.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Called by the main presenter when the account or mode changed elsewhere; reloads every
     * value from the stored settings.
     */
    public void refreshPresenter() {
        if (presenter != null) {
            presenter.refreshSettings();
        }
    }

    //endregion

    //region ######### Listeners #########

    /** Receives the text of a field once the user has finished editing it. */
    private interface TextCommit {
        void onCommit(String text);
    }

    /** Receives the state of a switch or check box changed by the user. */
    private interface CheckedChange {
        void onChanged(boolean checked);
    }

    private void onCommit(final EditText editText, final TextCommit commit) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (presenter != null && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    commit.onCommit(editText.getText().toString().trim());
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !updating && presenter != null) {
                    commit.onCommit(editText.getText().toString().trim());
                }
            }
        });
    }

    private void onEdited(EditText editText, final CheckedChange dirty) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating && presenter != null) {
                    dirty.onChanged(true);
                }
            }
        });
    }

    private void onChecked(CompoundButton button, final CheckedChange change) {
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updating && presenter != null) {
                    change.onChanged(isChecked);
                }
            }
        });
    }

    private void onSelected(Spinner spinner, final SelectionListener listener) {
        AdapterView.OnItemSelectedListener itemListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!updating && presenter != null) {
                    listener.onItemSelected(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        if (spinner instanceof CustomSelectableSpinner) {
            ((CustomSelectableSpinner) spinner).setOnItemSelectedEvenIfUnchangedListener(itemListener);
        } else {
            spinner.setOnItemSelectedListener(itemListener);
        }
    }

    private void setupListeners() {
        // API keys: finishing the secret field sends both keys for validation; typing marks the
        // stored keys as out of date.
        onCommit(mApiSecretEditText, text -> presenter.onExchangeKeysEntered(mApiKeyEditText.getText().toString().trim(), text));
        onEdited(mApiKeyEditText, dirty -> presenter.setExchangeKeysDirty(dirty));
        onEdited(mApiSecretEditText, dirty -> presenter.setExchangeKeysDirty(dirty));

        onCommit(mBotApiSecretEditText, text -> presenter.onBotKeysEntered(mBotApiKeyEditText.getText().toString().trim(), text));
        onEdited(mBotApiKeyEditText, dirty -> presenter.setBotKeysDirty(dirty));
        onEdited(mBotApiSecretEditText, dirty -> presenter.setBotKeysDirty(dirty));

        onCommit(mFuturesApiSecretEditText, text -> presenter.onFuturesKeysEntered(mFuturesApiKeyEditText.getText().toString().trim(), text));
        onEdited(mFuturesApiKeyEditText, dirty -> presenter.setFuturesKeysDirty(dirty));
        onEdited(mFuturesApiSecretEditText, dirty -> presenter.setFuturesKeysDirty(dirty));

        onCommit(mBrokerApiSecretEditText, text -> presenter.onBrokerKeysEntered(mBrokerApiKeyEditText.getText().toString().trim(), text));
        onEdited(mBrokerApiKeyEditText, dirty -> presenter.setBrokerKeysDirty(dirty));
        onEdited(mBrokerApiSecretEditText, dirty -> presenter.setBrokerKeysDirty(dirty));
        onCommit(mBrokerFuturesApiSecretEditText, text -> presenter.onBrokerSecretChanged(text));
        onCommit(mBrokerAccountNameLabel, text -> presenter.onBrokerAccountIdChanged(text));
        // The account names the presenter shows (setExchangeAccountName / setBotNote) are stored where it reads them.
        onCommit(mApiKeyAccountLabel, text -> settings.setCoinName(text, settings.getCoinIndex()));
        onCommit(mBotApiKeyAccountLabel, text -> settings.setNote(text));

        // Numeric defaults; the presenter validates and puts the stored value back on rejection.
        onCommit(mDefaultBuyAmountPercEditText, text -> presenter.onPercentageChanged(text));
        onCommit(mDefaultSellAmountPercEditText, text -> presenter.onSellPercentageChanged(text));
        onCommit(mTBSignalBuyAmountPercEditText, text -> presenter.onAmountChanged(text));
        onCommit(mTBBuyDefaultMultEditText, text -> presenter.onBuyMultiplierChanged(text));
        onCommit(mTBSellDefaultMultEditText, text -> presenter.onSellMultiplierChanged(text));
        onCommit(mTbRepeatMaxLossCyclesEditText, text -> presenter.onRiskPercentageChanged(text));
        onCommit(mBrokerTradesDelayEditText, text -> presenter.onUnitsChanged(text));

        // Switches
        mBrokerModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updating && presenter != null && !presenter.onTradingEnabledChanged(isChecked)) {
                    // Refused: the switch goes back to its previous state.
                    setChecked(mBrokerModeSwitch, !isChecked);
                }
            }
        });
        mTestnetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updating && presenter != null) {
                    presenter.confirmTestnetModeChange(isChecked);
                }
            }
        });
        onChecked(mUseBKIPsSwitch, checked -> presenter.onApiKeyEnabledChanged(checked));
        onChecked(mShowOldBrokerModeSwitch, checked -> presenter.onAutoTradeChanged(checked));
        onChecked(mNightModeSwitch, checked -> presenter.onDarkModeChanged(checked));
        onChecked(mSecurityAccessSwitch, checked -> presenter.onBiometricChanged(checked));
        onChecked(mSkipProxiesSwitch, checked -> presenter.onDebugChanged(checked));
        onChecked(mSkipProxyValidationSwitch, checked -> presenter.onSafeModeChanged(checked));
        onChecked(mForceUseProxiesSwitch, checked -> presenter.onPrivateKeyChanged(checked));
        onChecked(mPriceAnimationsSwitch, checked -> settings.setShowTickers(checked));
        onChecked(mSmallDeviceSwitch, checked -> settings.setCompactView(checked));
        onChecked(mAskTradeConfirmationSwitch, checked -> settings.setConfirmOrders(checked));
        onChecked(mRealTimePricesSwitch, checked -> presenter.onAdvancedChanged(checked));
        onChecked(mOldTradingInterfaceSwitch, checked -> settings.setShowOrders(checked));
        onChecked(mLocalFilledOrdersNotificationsSwitch, checked -> presenter.onNotificationsChanged(checked));
        onChecked(mTBPayFeesSwitch, checked -> presenter.onMarginChanged(checked));
        onChecked(mTBNotifDefaultSwitch, checked -> settings.setTradingLock(checked));
        onChecked(mTbRepeatWithLossSwitch, checked -> settings.setShowPnl(checked));
        onChecked(mTbRepeatMaxLossCyclesConsecutiveCheckBox, checked -> settings.setSyncPositions(checked));
        onChecked(mTBBotsExpandedSwitch, checked -> presenter.onAlertChanged(checked));
        onChecked(mTBBotsOldDesignSwitch, checked -> presenter.onFastModeChanged(checked));
        onChecked(mTBShowAccountsSwitch, checked -> settings.setShowBalances(checked));
        onChecked(mOldChartDetailsSwitch, checked -> presenter.onAutoSaveChanged(checked));
        onChecked(mTbNotifSoundSwitch, checked -> presenter.onSoundChanged(checked));
        onChecked(mTbNotifVibrationSwitch, checked -> presenter.onVibrateChanged(checked));
        onChecked(mFavoriteAtLaunchSwitch, checked -> presenter.onLogEnabledChanged(checked));
        onChecked(mBrokerModeSellUnitsFromPrevBuySwitch, checked -> presenter.onSellEnabledChanged(checked));
        onChecked(mBrokerModeUpdateSubAccountsLeverageSwitch, checked -> presenter.onQuickOrdersChanged(checked));
        onChecked(mChartShowTradeLinesSwitch, checked -> presenter.onSwipeRefreshChanged(checked));
        onChecked(mBrokerDisableCheckBox, checked -> {
            if (selectedBrokerAccount >= 0 && selectedBrokerAccount < brokerAccounts.size()) {
                BrokerInfoAccountItem broker = (BrokerInfoAccountItem) brokerAccounts.get(selectedBrokerAccount);
                broker.setDisabled(checked);
                presenter.onBrokerAccountItemChanged(broker);
            }
        });

        // Spinners
        onSelected(mDefaultBuyPriceSpinner, position -> presenter.onDefaultBuyPriceSelected(position));
        onSelected(mDefaultSellPriceSpinner, position -> presenter.onDefaultSellPriceSelected(position));
        onSelected(mDefaultScreenSpinner, position -> presenter.onDefaultScreenSelected(position));
        onSelected(mFiatSpinner, position -> presenter.onCoinSelected(position));
        onSelected(mPositionModeSpinner, position -> presenter.onHedgeEnabledChanged(position == 1));
        // The list is set anew on each selection; its layout reports the shown account again, which is no new choice.
        onSelected(mSelectSubaccountSpinner, position -> { if (position != selectedBrokerAccount) presenter.onBrokerAccountSelected(position); });
    }

    //endregion

    //region ######### Helpers #########

    private void setChecked(CompoundButton button, boolean checked) {
        updating = true;
        button.setChecked(checked);
        updating = false;
    }

    private void setText(TextView textView, String text) {
        updating = true;
        textView.setText(text != null ? text : "");
        updating = false;
    }

    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setOptions(Spinner spinner, ArrayList options, int selected) {
        updating = true;
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (selected >= 0 && selected < options.size()) {
            spinner.setSelection(selected);
        }
        updating = false;
    }

    private void setEnabledAll(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(enabled);
            }
        }
    }

    private String formatNumber(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /** Shows a key check result under the key field: an error text, or none when valid. */
    private void showKeyState(EditText keyField, String error) {
        keyField.setError(error);
    }

    private void showValidation(TextView label, ImageView image, View container, int textRes, boolean valid) {
        setVisible(container, true);
        label.setText(context.getString(textRes));
        image.setImageResource(valid ? R.drawable.green_tick : R.drawable.red_cross);
    }

    private void showValidationMessage(TextView label, ImageView image, View container, String message) {
        setVisible(container, true);
        label.setText(message);
        image.setImageResource(R.drawable.red_cross);
    }

    private void startEditing(EditText field) {
        field.setEnabled(true);
        field.requestFocus();
        field.setSelection(field.getText().length());
    }

    //endregion

    //region ######### Clicks #########

    @OnClick(R.id.apiKeyQRButton)
    public void onAPIKeyQRButtonClicked() {
        presenter.scanApiKeyQr();
    }

    @OnClick(R.id.subaccountView)
    public void onSubaccountViewPressed() {
        mSelectSubaccountSpinner.performClick();
    }

    @OnClick(R.id.botApiKeysAccount1Button)
    public void onBotApiKeysAccount1ButtonPressed() {
        presenter.onMultiplierSelected(0);
    }

    @OnClick(R.id.botApiKeysAccount2Button)
    public void onBotApiKeysAccount2ButtonPressed() {
        presenter.onMultiplierSelected(1);
    }

    @OnClick(R.id.botApiKeysAccount3Button)
    public void onBotApiKeysAccount3ButtonPressed() {
        presenter.onMultiplierSelected(2);
    }

    @OnClick(R.id.botApiKeysAccount4Button)
    public void onBotApiKeysAccount4ButtonPressed() {
        presenter.onMultiplierSelected(3);
    }

    @OnClick(R.id.botApiKeyQRButton)
    public void onBotAPIKeyQRButtonClicked() {
        presenter.scanBotApiKeyQr();
    }

    @OnClick(R.id.futuresApiKeyQRButton)
    public void onFuturesAPIKeyQRButtonClicked() {
        presenter.scanFuturesApiKeyQr();
    }

    @OnClick(R.id.brokerMasterAccountButton)
    public void onBrokerMasterAccountButtonPressed() {
        presenter.resetBrokerAccountSelection();
    }

    @OnClick(R.id.editBrokerAccountNameButton)
    public void onEditBrokerAccountAccountButtonPressed() {
        startEditing(mBrokerAccountNameLabel);
    }

    @OnClick(R.id.brokerSelectAccountButton)
    public void onBrokerSelectAccountButtonPressed() {
        presenter.onSelectBrokerAccountPressed();
    }

    @OnClick(R.id.brokerApiKeyQRButton)
    public void onBrokerAPIKeyQRButtonClicked() {
        presenter.scanBrokerApiKeyQr();
    }

    @OnClick(R.id.brokerFuturesApiKeyQRButton)
    public void onBrokerFuturesAPIKeyQRButtonClicked() {
        presenter.scanBrokerFuturesApiKeyQr();
    }

    @OnClick(R.id.webUrl)
    public void onWebButtonClicked() {
        presenter.openWebsite();
    }

    @OnClick(R.id.twitterUrl)
    public void onTwitterButtonClicked() {
        presenter.openTwitter();
    }

    @OnClick(R.id.telegramUrl)
    public void onTelegramButtonClicked() {
        presenter.openTelegram();
    }

    @OnClick(R.id.facebookUrl)
    public void onFacebookButtonClicked() {
        presenter.openFacebook();
    }

    @OnClick(R.id.youtubeUrl)
    public void onYoutubeButtonClicked() {
        presenter.openYoutube();
    }

    @OnClick(R.id.mediumUrl)
    public void onMediumButtonClicked() {
        presenter.openMedium();
    }

    @OnClick(R.id.redditUrl)
    public void onRedditButtonClicked() {
        presenter.openReddit();
    }

    @OnClick(R.id.redditPremiumUrl)
    public void onRedditPremiumButtonClicked() {
        presenter.openRedditPremium();
    }

    @OnClick(R.id.closeBrokerInfoButton)
    public void onCloseBrokerValidationInfoButtonPressed() {
        setVisible(mBrokerInfoView, false);
    }

    @OnClick(R.id.rateButton)
    public void onRateButtonClicked() {
        presenter.rateApp();
    }

    @OnClick(R.id.termsAndConditionsLink)
    public void onTermsAndConditionsLinkClicked() {
        presenter.openTermsAndConditions();
    }

    @OnClick(R.id.privacyPolicyLink)
    public void onPrivacyPolicyLinkClicked() {
        presenter.openPrivacyPolicy();
    }

    @OnClick(R.id.getApiKeysButton)
    public void onGetApiKeysButtonClicked() {
        presenter.openApiKeysGuide();
    }

    @OnClick(R.id.editApiKeyAccountButton)
    public void onEditApiKeyAccountButtonPressed() {
        startEditing(mApiKeyAccountLabel);
    }

    @OnClick(R.id.editBotApiKeyAccountButton)
    public void onEditBotApiKeyAccountButtonPressed() {
        startEditing(mBotApiKeyAccountLabel);
    }

    @OnClick(R.id.supportContainer)
    public void onSupportContainerButtonPressed() {
        presenter.onContactSupportPressed();
    }

    @OnClick(R.id.resetIndicatorsButton)
    public void onResetIndicatorsButtonPressed() {
        presenter.resetIndicators();
    }

    @OnClick(R.id.brokerValidationInfoButton)
    public void onBrokerValidationInfoButtonPressed() {
        setVisible(mBrokerInfoView, true);
    }

    @OnClick(R.id.showBrokerTutorialButton)
    public void onShowBrokerTutorialButtonPressed() {
        presenter.openAccountValidationHelp();
    }

    @OnClick(R.id.apiBindingCopyButton)
    public void onApiBindingCopyButtonPressed() {
        presenter.copyIpList();
    }

    @OnClick(R.id.showAPIBindingTutorialButton)
    public void onShowAPIBindingTutorialButtonPressed() {
        presenter.requestApiKeyHelp();
    }

    @OnClick(R.id.languageButton)
    public void onLanguageButtonPressed() {
        presenter.onLanguagePressed();
    }

    //endregion

    //region ######### SettingsView #########

    @Override
    public void showLoading() {
        setVisible(mLoadingView, true);
    }

    @Override
    public void hideLoading() {
        setVisible(mLoadingView, false);
    }

    @Override
    public void hideLoadingOverlay() {
        setVisible(mLoadingView, false);
    }

    @Override
    public void showErrorMessage(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.error), message != null ? message : "");
    }

    @Override
    public void showInfoMessage(String message) {
        MarketFormatUtils.showStyledToast(context, message, 0);
    }

    @Override
    public void showMessage(String message) {
        MarketFormatUtils.showStyledToast(context, message, 1);
    }

    @Override
    public void showNotLoggedMessage(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.attention), message);
    }

    @Override
    public void showLoginExpired() {
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.attention), context.getString(R.string.expired));
    }

    @Override
    public void initSections() {
        setVisible(mBrokerInfoView, false);
        setVisible(mCurrencIPContainerView, false);
        setVisible(mRalvoVoParamsContainer, false);
        setVisible(mBrokerValidationView, false);
        setVisible(mBrokerFuturesValidationView, false);
        setVisible(mPassphraseView, false);
        setVisible(mBotPassphraseView, false);
        setVisible(mFuturesPassphraseView, false);
        setVisible(mBrokerPassphraseView, false);
        setVisible(mBrokerFuturesPassphraseView, false);
        setVisible(mSpotExtraBotsIndicator, false);
        setVisible(mFuturesExtraBotsIndicator, false);
    }

    @Override
    public void showAccountSection() {
        setVisible(mSubaccountView, true);
    }

    @Override
    public void showApiKeysSection() {
        setVisible(mApiKeysContainerView, true);
    }

    @Override
    public void showExchangeSection() {
        setVisible(mApiKeysContainerView, true);
        setVisible(mApiIPBindingContainerView, true);
    }

    @Override
    public void showFuturesSection() {
        setVisible(mFuturesAPIKeysView, true);
    }

    @Override
    public void showBotSection() {
        setVisible(mBotAPIKeysView, true);
        setVisible(mTBConfigurationView, true);
    }

    @Override
    public void showBotKeysSection() {
        setVisible(mBotAPIKeysView, true);
    }

    @Override
    public void showBrokerSection() {
        setVisible(mBrokerAPIKeysView, true);
        setVisible(mBrokerFuturesSelectorValuesView, true);
    }

    @Override
    public void showGeneralSection() {
        setVisible(mFavoritesConfigurationView, true);
    }

    @Override
    public void showTradingSection() {
        setVisible(mBrokerModeConfigurationView, true);
    }

    @Override
    public void showChartSection() {
        setVisible(mOldChartDetailsContainer, true);
    }

    @Override
    public void showPrivacySection() {
        setVisible(mSkipProxiesView, true);
        setVisible(mSkipProxyValidationView, true);
        setVisible(mForceUseProxiesView, true);
    }

    @Override
    public void showSupportSection() {
        setVisible(mSupportValue, true);
    }

    @Override
    public void showDisplaySection() {
        setVisible(mPriceAnimationsSwitch, true);
        setVisible(mSmallDeviceSwitch, true);
    }

    @Override
    public void showAlertsSection() {
        setVisible(mTBNotifDefaultView, true);
    }

    @Override
    public void showAmountSection() {
        setVisible(mTBSignalBuyAmountPercEditText, true);
    }

    @Override
    public void hideAmountSection() {
        setVisible(mTBSignalBuyAmountPercEditText, false);
    }

    @Override
    public void enableAmountOptions() {
        mTBSignalBuyAmountPercEditText.setEnabled(true);
    }

    @Override
    public void disableAmountOptions() {
        mTBSignalBuyAmountPercEditText.setEnabled(false);
    }

    @Override
    public void setAmountValue(int amountValue) {
        setText(mTBSignalBuyAmountPercEditText, String.valueOf(amountValue));
    }

    @Override
    public void setAmountTypeChecked(boolean amountPercentage) {
        setChecked(mTbRepeatMaxLossCyclesConsecutiveCheckBox, settings.isSyncPositions());
    }

    @Override
    public void showErrorSection() {
        setVisible(mCurrencIPContainerView, true);
    }

    @Override
    public void hideErrorSection() {
        setVisible(mCurrencIPContainerView, false);
    }

    @Override
    public void setLastErrorText(String lastError) {
        setText(mCurrentIPValue, lastError);
    }

    @Override
    public void setPrName(String prName) {
        setVisible(mRalvoVoParamsContainer, true);
        setText(mK5LabelValue, prName);
    }

    // Trading / broker mode

    @Override
    public void showTradingEnabled() {
        setChecked(mBrokerModeSwitch, true);
    }

    @Override
    public void showTradingDisabled() {
        setChecked(mBrokerModeSwitch, false);
    }

    @Override
    public void enableTradingOptions() {
        setEnabledAll(mBrokerSubAccountsView, true);
    }

    @Override
    public void disableTradingOptions() {
        setEnabledAll(mBrokerSubAccountsView, false);
    }

    @Override
    public void setBrokerAccountState(boolean connected, int selectedAccount, int defaultTab) {
        setEnabledAll(mBrokerSelectorView, connected);
        setVisible(mBrokerMasterSelectedImage, selectedAccount == 0);
    }

    @Override
    public void showDetailsOption() {
        setVisible(mShowOldBrokerModeView, true);
    }

    @Override
    public void setShowDetailsChecked(boolean showDetails) {
        setChecked(mShowOldBrokerModeSwitch, showDetails);
    }

    @Override
    public void hideDetailsOption() {
        setVisible(mShowOldBrokerModeView, false);
    }

    @Override
    public void showOrderFormOption() {
        setVisible(mOldTradingInterfaceSwitch, true);
    }

    @Override
    public void setOrderFormChecked(boolean orderFormVisible) {
        setChecked(mOldTradingInterfaceSwitch, settings.isShowPositions());
    }

    @Override
    public void hideOrderFormOption() {
        setVisible(mOldTradingInterfaceSwitch, false);
    }

    @Override
    public void showBrokerAccountSelector() {
        setVisible(mBrokerSelectorView, true);
    }

    @Override
    public void hideBrokerAccountSelector() {
        setVisible(mBrokerSelectorView, false);
    }

    @Override
    public void setBrokerAccounts(int activeAccountIdx, int selectedBrokerAccount, ArrayList brokerAccounts) {
        this.brokerAccounts = brokerAccounts != null ? brokerAccounts : new ArrayList();
        this.selectedBrokerAccount = selectedBrokerAccount;

        ArrayList names = new ArrayList();
        for (Object obj : this.brokerAccounts) {
            BrokerInfoAccountItem item = (BrokerInfoAccountItem) obj;
            String name = item.getAccountName();
            names.add(name != null && !name.isEmpty() ? name : String.valueOf(item.getAccountIndex()));
        }
        setOptions(mSelectSubaccountSpinner, names, selectedBrokerAccount);

        if (selectedBrokerAccount >= 0 && selectedBrokerAccount < names.size()) {
            setText(mSubaccountValue, (String) names.get(selectedBrokerAccount));
            BrokerInfoAccountItem selected = (BrokerInfoAccountItem) this.brokerAccounts.get(selectedBrokerAccount);
            setChecked(mBrokerDisableCheckBox, selected.isDisabled());
        }
        setVisible(mBrokerDisableContainer, selectedBrokerAccount > 0);
        setVisible(mBrokerMasterSelectedImage, selectedBrokerAccount == 0);
        // The account the trading screens use is marked in the list of the selector.
        mBrokerSelectAccountButton.setEnabled(selectedBrokerAccount != activeAccountIdx);
    }

    @Override
    public void onBrokerAccountSelected() {
        setVisible(mBrokerValidationView, false);
        setVisible(mBrokerFuturesValidationView, false);
        mBrokerApiKeyEditText.setError(null);
    }

    @Override
    public void showSelectBrokerAccountConfirm(String message) {
        DialogHelper3.showConfirmDialog(context, context.getString(R.string.attention), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.resetBrokerAccount();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setBrokerQuoteCurrency(String quoteCurrency) {
        mBrokerApiKeyEditText.setHint(quoteCurrency);
    }

    @Override
    public void setBrokerApiKey(String apiKey) {
        setText(mBrokerApiKeyEditText, apiKey);
    }

    @Override
    public void setBrokerApiSecret(String apiSecret) {
        setText(mBrokerApiSecretEditText, apiSecret);
    }

    @Override
    public void setBrokerPassphrase(String passphrase) {
        setText(mBrokerPassphraseEditText, passphrase);
        setVisible(mBrokerPassphraseView, passphrase != null && !passphrase.isEmpty());
    }

    @Override
    public void setBrokerUserName(String alias) {
        setText(mBrokerAccountNameLabel, alias);
    }

    @Override
    public void setBrokerUserId(String userId) {
        setText(mSupportValue, userId);
    }

    @Override
    public void showBrokerKeysError() {
        showValidation(mBrokerValidationLabel, mBrokerValidationImage, mBrokerValidationView, R.string.not_checked_api_keys_message, false);
    }

    @Override
    public void showBrokerKeysInvalid() {
        showValidation(mBrokerValidationLabel, mBrokerValidationImage, mBrokerValidationView, R.string.not_valid_api_keys, false);
    }

    @Override
    public void showBrokerKeysValid() {
        showValidation(mBrokerValidationLabel, mBrokerValidationImage, mBrokerValidationView, R.string.valid_api_keys, true);
    }

    @Override
    public void showBrokerKeysRestricted() {
        showValidation(mBrokerValidationLabel, mBrokerValidationImage, mBrokerValidationView, R.string.ip_restricted, false);
    }

    @Override
    public void showBrokerKeysErrorMessage(String errorMessage) {
        showValidationMessage(mBrokerValidationLabel, mBrokerValidationImage, mBrokerValidationView, errorMessage);
    }

    // Exchange keys

    @Override
    public void setCoinOptions(ArrayList coinOptions, int pos) {
        setOptions(mFiatSpinner, coinOptions, pos);
    }

    @Override
    public void setExchangeAccountName(String accountName) {
        setText(mApiKeyAccountLabel, accountName);
        mApiKeyAccountLabel.setEnabled(false);
    }

    @Override
    public void setExchangeApiKey(String apiKey) {
        setText(mApiKeyEditText, apiKey);
    }

    @Override
    public void setExchangeApiSecret(String apiSecret) {
        setText(mApiSecretEditText, apiSecret);
    }

    @Override
    public void setExchangeApiPassphrase(String passphrase) {
        setText(mPassphraseEditText, passphrase);
        setVisible(mPassphraseView, passphrase != null && !passphrase.isEmpty());
    }

    @Override
    public void selectExchangeAccount(int accountIndex, boolean showError) {
        selectedExchangeAccount = accountIndex;
        if (!showError) {
            mApiKeyEditText.setError(null);
        }
        // As TradingViews fills the main screen's account list: the adapter once, later only its selection.
        if (accountsAdapter == null) {
            accountsAdapter = new AccountSelectAdapter(context, settings.getCurrentAccountItem().getStatusList(), accountIndex);
            accountsAdapter.setListener(index -> presenter.onExchangeAccountSelected(index));
            mAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mAccountsRecyclerView.setAdapter(accountsAdapter);
        } else {
            accountsAdapter.setSelectedPosition(accountIndex);
        }
    }

    @Override
    public void onExchangeKeysReloaded() {
        mApiKeyEditText.setError(null);
        mApiSecretEditText.clearFocus();
    }

    @Override
    public void showExchangeKeysChecking() {
        showKeyState(mApiKeyEditText, null);
        showLoading();
    }

    @Override
    public void showExchangeKeysError() {
        showKeyState(mApiKeyEditText, context.getString(R.string.not_checked_api_keys_message));
    }

    @Override
    public void showExchangeKeysLinked() {
        showKeyState(mApiKeyEditText, null);
        MarketFormatUtils.showStyledToast(context, context.getString(R.string.valid_api_keys), 0);
    }

    @Override
    public void showExchangeKeysValid() {
        showKeyState(mApiKeyEditText, null);
    }

    @Override
    public void showExchangeKeysInvalid() {
        showKeyState(mApiKeyEditText, context.getString(R.string.not_valid_api_keys));
    }

    // Bot keys

    @Override
    public void selectMultiplier(int selected) {
        ViewGroup[] buttons = {mBotApiKeysAccount1Button, mBotApiKeysAccount2Button, mBotApiKeysAccount3Button, mBotApiKeysAccount4Button};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(i == selected);
            buttons[i].setAlpha(i == selected ? 1.0f : 0.5f);
        }
    }

    @Override
    public void setBotNote(String note) {
        setText(mBotApiKeyAccountLabel, note);
        mBotApiKeyAccountLabel.setEnabled(false);
    }

    @Override
    public void setBotApiKey(String botKey) {
        setText(mBotApiKeyEditText, botKey);
    }

    @Override
    public void setBotApiSecret(String botSecret) {
        setText(mBotApiSecretEditText, botSecret);
    }

    @Override
    public void setBotApiPassphrase(String botPassphrase) {
        setText(mBotPassphraseEditText, botPassphrase);
        setVisible(mBotPassphraseView, botPassphrase != null && !botPassphrase.isEmpty());
    }

    @Override
    public void onBotKeysReloaded() {
        mBotApiKeyEditText.setError(null);
        mBotApiSecretEditText.clearFocus();
    }

    @Override
    public void showBotKeysError() {
        showKeyState(mBotApiKeyEditText, context.getString(R.string.not_checked_api_keys_message));
    }

    @Override
    public void showBotKeysValid() {
        showKeyState(mBotApiKeyEditText, null);
    }

    @Override
    public void showBotKeysErrorMessage(String errorMessage) {
        showKeyState(mBotApiKeyEditText, errorMessage);
    }

    @Override
    public void showBotKeysInvalid() {
        showKeyState(mBotApiKeyEditText, context.getString(R.string.not_valid_api_keys));
    }

    // Futures keys

    @Override
    public void setFuturesApiKey(String apiKey) {
        setText(mFuturesApiKeyEditText, apiKey);
    }

    @Override
    public void setFuturesApiSecret(String apiSecret) {
        setText(mFuturesApiSecretEditText, apiSecret);
    }

    @Override
    public void setFuturesApiPassphrase(String passphrase) {
        setText(mFuturesPassphraseEditText, passphrase);
        setVisible(mFuturesPassphraseView, passphrase != null && !passphrase.isEmpty());
    }

    @Override
    public void onFuturesKeysReloaded() {
        mFuturesApiKeyEditText.setError(null);
        mFuturesApiSecretEditText.clearFocus();
    }

    @Override
    public void showFuturesKeysError() {
        showKeyState(mFuturesApiKeyEditText, context.getString(R.string.not_checked_api_keys_message));
    }

    @Override
    public void showFuturesKeysValid() {
        showKeyState(mFuturesApiKeyEditText, null);
    }

    @Override
    public void showFuturesKeysErrorMessage(String errorMessage) {
        showKeyState(mFuturesApiKeyEditText, errorMessage);
    }

    @Override
    public void showFuturesKeysInvalid() {
        showKeyState(mFuturesApiKeyEditText, context.getString(R.string.not_valid_api_keys));
    }

    // Testnet

    @Override
    public void setTestnetChecked(boolean checked) {
        setChecked(mTestnetSwitch, checked);
    }

    @Override
    public void showTestnetOption() {
        setVisible(mTestnetView, true);
    }

    @Override
    public void hideTestnetOption() {
        setVisible(mTestnetView, false);
    }

    @Override
    public void showTestnetModeConfirm(String message, final boolean newEnabled) {
        DialogHelper3.showConfirmDialog(context, context.getString(R.string.attention), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.onTestnetFlagChanged(newEnabled);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Not confirmed: the switch shows the mode still in use.
                setChecked(mTestnetSwitch, !newEnabled);
            }
        });
    }

    // Options and pickers

    @Override
    public void setLanguageName(String languageName) {
        setText(mLanguageValue, languageName);
    }

    @Override
    public void showLanguagePicker(ArrayList languageOptions, int pos) {
        DialogHelper3.showSelectorSheet(activity, mLanguageValue.getText().toString(), languageOptions, pos, new SelectionListener() {
            @Override
            public void onItemSelected(int selectedIndex) {
                presenter.onLanguageSelected(selectedIndex);
            }
        });
    }

    @Override
    public void setDefaultBuyPriceOptions(ArrayList options, int pos) {
        setOptions(mDefaultBuyPriceSpinner, options, pos);
    }

    @Override
    public void setDefaultSellPriceOptions(ArrayList options, int pos) {
        setOptions(mDefaultSellPriceSpinner, options, pos);
    }

    @Override
    public void setDefaultScreenOptions(ArrayList sectionOptions, int selectedIdx) {
        setOptions(mDefaultScreenSpinner, sectionOptions, selectedIdx);
    }

    @Override
    public void refreshHedgeModeOptions() {
        int selected = settings.isHedgeEnabled() ? 1 : 0;
        ArrayList options = new ArrayList();
        options.add(context.getString(R.string.one_sided));
        options.add(context.getString(R.string.hedge));
        setOptions(mPositionModeSpinner, options, selected);
        setVisible(mPositionsView, true);
    }

    @Override
    public void showSettingsDialog() {
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.configure_api_keys), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.openApiKeysGuide();
            }
        });
    }

    @Override
    public void setSocialLinks(String url, String twitter, String telegram, String facebook, String youtube, String medium, String reddit, String redditPremium) {
        setText(mWebUrl, url);
        setText(mTwitterUrl, twitter);
        setText(mTelegramUrl, telegram);
        setText(mFacebookUrl, facebook);
        setText(mYoutubeUrl, youtube);
        setText(mMediumUrl, medium);
        setText(mRedditUrl, reddit);
        setText(mRedditPremiumUrl, redditPremium);
        setVisible(mMediumContainer, medium != null && !medium.isEmpty());
        setVisible(mRedditContainer, reddit != null && !reddit.isEmpty());
        setVisible(mRedditPremiumContainer, redditPremium != null && !redditPremium.isEmpty());
    }

    // Preference switches

    @Override
    public void setOrderConfirmationChecked(boolean enabled) {
        setChecked(mAskTradeConfirmationSwitch, enabled);
    }

    @Override
    public void setAdvancedModeChecked(boolean checked) {
        setChecked(mRealTimePricesSwitch, checked);
    }

    @Override
    public void setTickerAnimationChecked(boolean enabled) {
        setChecked(mPriceAnimationsSwitch, settings.isShowTickers());
    }

    @Override
    public void setPriceAlertsChecked(boolean enabled) {
        setChecked(mTBNotifDefaultSwitch, settings.isEnabledState());
    }

    @Override
    public void setSwipeRefreshChecked(boolean swipeRefresh) {
        setChecked(mChartShowTradeLinesSwitch, swipeRefresh);
    }

    @Override
    public void setCompactModeChecked(boolean compactMode) {
        setChecked(mSmallDeviceSwitch, compactMode);
    }

    @Override
    public void setAlertSelectedChecked(boolean alertSelected) {
        setChecked(mFavoriteAtLaunchSwitch, alertSelected);
    }

    @Override
    public void setPercentChangeChecked(boolean percentChangeShown) {
        setChecked(mTbRepeatWithLossSwitch, settings.isShowPnl());
    }

    @Override
    public void setSmallBalancesHiddenChecked(boolean smallBalancesHidden) {
        setChecked(mOldChartDetailsSwitch, smallBalancesHidden);
    }

    @Override
    public void setOrderSoundsChecked(boolean enabled) {
        setChecked(mTbNotifSoundSwitch, enabled);
    }

    @Override
    public void setOpenStateChecked(boolean audio) {
        setChecked(mTbNotifVibrationSwitch, audio);
    }

    @Override
    public void setQuickTradeChecked(boolean enabled) {
        setChecked(mBrokerModeUpdateSubAccountsLeverageSwitch, enabled);
    }

    @Override
    public void setExpandedChecked(boolean expanded) {
        setChecked(mTBBotsExpandedSwitch, expanded);
    }

    @Override
    public void setNotificationsChecked(boolean enabled) {
        setChecked(mLocalFilledOrdersNotificationsSwitch, enabled);
    }

    @Override
    public void setMarginChecked(boolean margin) {
        setChecked(mTBPayFeesSwitch, margin);
    }

    /**
     * Ten order-list filter flags in the presenter's order: all, spot, futures, margin, open,
     * closed, buy, sell, canceled, filled. The spot and futures filters mark the extra bots.
     */
    @Override
    public void setOrderFilters(boolean all, boolean spot, boolean futures, boolean margin, boolean open, boolean closed, boolean buy, boolean sell, boolean canceled, boolean filled) {
        setChecked(mTBBotsOldDesignSwitch, settings.isFastMode());
        setChecked(mTBShowAccountsSwitch, settings.isShowBalances());
        setChecked(mBrokerModeSellUnitsFromPrevBuySwitch, settings.isAutoSellEnabled());
        setVisible(mSpotExtraBotsIndicator, spot);
        setVisible(mFuturesExtraBotsIndicator, futures);
    }

    // Numeric values

    @Override
    public void showUnitsOption() {
        setVisible(mBrokerTradesDelayEditText, true);
    }

    @Override
    public void setUnitsValue(double units) {
        setText(mBrokerTradesDelayEditText, formatNumber(units));
    }

    @Override
    public void hideUnitsOption() {
        setVisible(mBrokerTradesDelayEditText, false);
    }

    @Override
    public void setPercentageValues(double percentage, double sellPercentage) {
        setPercentage(percentage);
        setSellPercentage(sellPercentage);
    }

    @Override
    public void setPercentage(double percentage) {
        setText(mDefaultBuyAmountPercEditText, formatNumber(percentage));
    }

    @Override
    public void setSellPercentage(double percentage) {
        setText(mDefaultSellAmountPercEditText, formatNumber(percentage));
    }

    @Override
    public void setBuyMultiplier(double buyMultiplier) {
        setText(mTBBuyDefaultMultEditText, formatNumber(buyMultiplier));
    }

    @Override
    public void setSellMultiplier(double sellMultiplier) {
        setText(mTBSellDefaultMultEditText, formatNumber(sellMultiplier));
    }

    @Override
    public void setRiskPercentage(double riskPercentage) {
        setText(mTbRepeatMaxLossCyclesEditText, formatNumber(riskPercentage));
    }

    //endregion
}
