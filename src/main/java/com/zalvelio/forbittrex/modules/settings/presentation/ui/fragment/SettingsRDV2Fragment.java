package com.zalvelio.forbittrex.modules.settings.presentation.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.BuildConfig;
import com.zalvelio.forbittrex.R;

import java.util.ArrayList;

import app.base4.InflatedFragment;
import app.qrcode.SettingsPresenter2;
import app.settings.view.SettingsV2View;
import app.util.DialogHelper;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.SelectionListener;

/**
 * Second settings screen: display and trading switches, default prices and amounts, bot defaults,
 * language, restricted IPs and support links. SettingsPresenter2 fills it through SettingsV2View;
 * user changes go back to the presenter.
 */
public class SettingsRDV2Fragment extends InflatedFragment implements SettingsV2View {

    @BindView(R.id.currencIPContainerView)
    ViewGroup mCurrencIPContainerView;

    @BindView(R.id.currentIPValue)
    TextView mCurrentIPValue;

    @BindView(R.id.restrictedIPContainer)
    ViewGroup mRestrictedIPContainer;

    @BindView(R.id.restrictedIPListValue)
    TextView mRestrictedIPListValue;

    @BindView(R.id.restrictedIPsCopyButton)
    TextView mRestrictedIPsCopyButton;

    @BindView(R.id.ralvoVoParamsContainer)
    ViewGroup mRalvoVoParamsContainer;

    @BindView(R.id.k5LabelValue)
    TextView mK5LabelValue;

    @BindView(R.id.useBKIPsView)
    ViewGroup mUseBKIPsView;

    @BindView(R.id.useBKIPsSwitch)
    SwitchCompat mUseBKIPsSwitch;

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

    @BindView(R.id.defaultSellAmountPercEditText)
    EditText mDefaultSellAmountPercEditText;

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

    @BindView(R.id.localFilledOrdersNotificationsSwitch)
    SwitchCompat mLocalFilledOrdersNotificationsSwitch;

    @BindView(R.id.ordersPushNotificationsSwitch)
    SwitchCompat mOrdersPushNotificationsSwitch;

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

    @BindView(R.id.favoritesConfigurationView)
    ViewGroup mFavoritesConfigurationView;

    @BindView(R.id.favoriteAtLaunchSwitch)
    SwitchCompat mFavoriteAtLaunchSwitch;

    @BindView(R.id.chartShowTradeLinesSwitch)
    SwitchCompat mChartShowTradeLinesSwitch;

    @BindView(R.id.oldChartDetailsContainer)
    ViewGroup mOldChartDetailsContainer;

    @BindView(R.id.oldChartDetailsSwitch)
    SwitchCompat mOldChartDetailsSwitch;

    @BindView(R.id.fiatValue)
    TextView mFiatValue;

    @BindView(R.id.defaultBuyPriceValue)
    TextView mDefaultBuyPriceValue;

    @BindView(R.id.defaultSellPriceValue)
    TextView mDefaultSellPriceValue;

    @BindView(R.id.positionModeValue)
    TextView mPositionModeValue;

    @BindView(R.id.appVersion)
    TextView mAppVersion;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    private AppCompatActivity activity;
    private Unbinder unbinder;
    private SettingsPresenter2 presenter;

    /**
     * Set while the presenter pushes values into the views, so the listeners do not send those
     * values straight back as user changes.
     */
    private boolean updating = false;

    //region ######### Life Cycle #########

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_settings_v2_rd);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (AppCompatActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        mAppVersion.setText(BuildConfig.VERSION_NAME);

        setupListeners();

        presenter = new SettingsPresenter2(this, context, activity, this);
        presenter.logPerformance();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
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

    private void setupListeners() {
        onCommit(mTBSignalBuyAmountPercEditText, text -> presenter.setAmount(text));
        onCommit(mDefaultBuyAmountPercEditText, text -> presenter.setPercentage(text));
        onCommit(mDefaultSellAmountPercEditText, text -> presenter.setSellPercentage(text));
        onCommit(mTbRepeatMaxLossCyclesEditText, text -> presenter.setStopLossPercentage(text));
        onCommit(mTBBuyDefaultMultEditText, text -> presenter.setBuyMultiplier(text));
        onCommit(mTBSellDefaultMultEditText, text -> presenter.setSellMultiplier(text));

        // The testnet switch only asks; the change is made once confirmed.
        onChecked(mTestnetSwitch, checked -> presenter.confirmTestnetMode(checked));
        onChecked(mSecurityAccessSwitch, checked -> presenter.setOnboardingShown(checked));
        onChecked(mOrdersPushNotificationsSwitch, checked -> presenter.setAutoTrade(checked));
        onChecked(mLocalFilledOrdersNotificationsSwitch, checked -> presenter.setNotifications(checked));
        onChecked(mAskTradeConfirmationSwitch, checked -> presenter.setConfirmOrders(checked));
        onChecked(mSkipProxiesSwitch, checked -> presenter.setAutoHedge(checked));
        onChecked(mForceUseProxiesSwitch, checked -> presenter.setHedgeEnabled(checked));
        onChecked(mSkipProxyValidationSwitch, checked -> presenter.setSafeMode(checked));
        onChecked(mUseBKIPsSwitch, checked -> presenter.setAutoRefresh(checked));
        onChecked(mTbRepeatMaxLossCyclesConsecutiveCheckBox, checked -> presenter.setSyncPositions(checked));
        onChecked(mTBNotifDefaultSwitch, checked -> presenter.setTradingLockFlag(checked));
        onChecked(mTBBotsExpandedSwitch, checked -> presenter.setAutoTradeEnabled(checked));
        onChecked(mTbNotifSoundSwitch, checked -> presenter.setSoundAlerts(checked));
        onChecked(mTbNotifVibrationSwitch, checked -> presenter.setVibrate(checked));
        onChecked(mTBBotsOldDesignSwitch, checked -> presenter.setCompactView(checked));
        onChecked(mSmallDeviceSwitch, checked -> presenter.setAdvancedMode(checked));

        // The ten display flags, in the order of setFlags.
        onChecked(mRealTimePricesSwitch, checked -> presenter.setShowPrices(checked));
        onChecked(mTBShowAccountsSwitch, checked -> presenter.setShowBalances(checked));
        onChecked(mPriceAnimationsSwitch, checked -> presenter.setShowTickers(checked));
        onChecked(mChartShowTradeLinesSwitch, checked -> presenter.setShowCharts(checked));
        onChecked(mNightModeSwitch, checked -> presenter.setDarkTheme(checked));
        onChecked(mOldChartDetailsSwitch, checked -> presenter.setShowHistory(checked));
        onChecked(mTBPayFeesSwitch, checked -> presenter.setShowFees(checked));
        onChecked(mTbRepeatWithLossSwitch, checked -> presenter.setShowPnl(checked));
        onChecked(mOldTradingInterfaceSwitch, checked -> presenter.setShowOrders(checked));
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

    private String formatNumber(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    //endregion

    //region ######### Clicks #########

    @OnClick(R.id.restrictedIPsCopyButton)
    public void onRestrictedIPsCopyButton() {
        presenter.copyApiIpList();
    }

    @OnClick(R.id.restrictedIPsResetButton)
    public void onRestrictedIPsResetButton() {
        presenter.confirmResetApiKey();
    }

    @OnClick(R.id.webUrl)
    public void onWebButtonClicked() {
        presenter.openWebUrl();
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

    @OnClick(R.id.rateButton)
    public void onRateButtonClicked() {
        presenter.rateApp();
    }

    @OnClick(R.id.termsAndConditionsLink)
    public void onTermsAndConditionsLinkClicked() {
        presenter.openTerms();
    }

    @OnClick(R.id.privacyPolicyLink)
    public void onPrivacyPolicyLinkClicked() {
        presenter.openPrivacyPolicy();
    }

    @OnClick(R.id.supportContainer)
    public void onSupportContainerButtonPressed() {
        presenter.contactSupport();
    }

    @OnClick(R.id.resetIndicatorsButton)
    public void onResetIndicatorsButtonPressed() {
        presenter.resetIndicators();
    }

    @OnClick(R.id.languageButton)
    public void onLanguageButtonPressed() {
        presenter.showLanguagePickerAction();
    }

    @OnClick(R.id.fiatButton)
    public void onFiatButtonPressed() {
        presenter.showSymbolPickerAction();
    }

    @OnClick(R.id.defaultBuyPriceButton)
    public void onDefaultBuyPriceButtonPressed() {
        presenter.showBuyPriceSourcePickerAction();
    }

    @OnClick(R.id.defaultSellPriceButton)
    public void onDefaultSellPriceButtonPressed() {
        presenter.showSellPriceSourcePickerAction();
    }

    @OnClick(R.id.positionModeButton)
    public void onPositionModeButtonPressed() {
        presenter.showPositionModePickerAction();
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
        FragmentActivity host = getActivity();
        if (host != null) {
            host.onBackPressed();
        }
    }

    //endregion

    //region ######### SettingsV2View #########

    @Override
    public void hideLoader() {
        setVisible(mLoadingImage, true);
    }

    @Override
    public void showLoader() {
        setVisible(mLoadingImage, false);
    }

    @Override
    public void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            MarketFormatUtils.showStyledToast(context, message, 1);
        }
    }

    @Override
    public void showSnack(String message) {
        MarketFormatUtils.showStyledToast(context, message, 0);
    }

    @Override
    public void setDescriptionText(String text) {
        MarketFormatUtils.showStyledToast(context, text, 1);
    }

    @Override
    public void showLabel(String error) {
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.error), error != null ? error : "");
    }

    @Override
    public void setTextWithFlag(String message, final boolean isChecked) {
        DialogHelper3.showConfirmDialog(context, context.getString(R.string.attention), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.setRecreateOnChange(isChecked);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Not confirmed: the switch shows the mode still in use.
                setChecked(mTestnetSwitch, !isChecked);
            }
        });
    }

    @Override
    public void showList(ArrayList list, int selected) {
        DialogHelper3.showSelectorSheet(activity, mLanguageValue.getText().toString(), list, selected, new SelectionListener() {
            @Override
            public void onItemSelected(int selectedIndex) {
                presenter.setLanguage(selectedIndex);
            }
        });
    }

    @Override
    public void setSubtitleText(String subtitle) {
        setText(mLanguageValue, subtitle);
    }

    @Override
    public void showSummaryDetails(String web, String twitter, String telegram, String facebook, String youtube, String medium) {
        setText(mWebUrl, web);
        setText(mTwitterUrl, twitter);
        setText(mTelegramUrl, telegram);
        setText(mFacebookUrl, facebook);
        setText(mYoutubeUrl, youtube);
        setText(mMediumUrl, medium);
        setVisible(mMediumContainer, medium != null && !medium.isEmpty());
    }

    // Sections

    @Override
    public void hideSpinner() {
        setVisible(mForceUseProxiesView, false);
    }

    @Override
    public void showOfflineState() {
        setVisible(mSkipProxiesView, true);
    }

    @Override
    public void hideFilterState() {
        setVisible(mSkipProxyValidationView, false);
    }

    @Override
    public void showSettingsPanel() {
        setVisible(mFavoritesConfigurationView, true);
    }

    @Override
    public void hideSettingsPanel() {
        setVisible(mFavoritesConfigurationView, false);
    }

    @Override
    public void hideInfo() {
        setVisible(mRestrictedIPContainer, false);
    }

    @Override
    public void showTitle(String ipList) {
        setText(mRestrictedIPListValue, ipList);
        setVisible(mRestrictedIPContainer, true);
    }

    @Override
    public void hideAll() {
        setVisible(mUseBKIPsView, false);
    }

    @Override
    public void setStatus(String prName) {
        setVisible(mRalvoVoParamsContainer, true);
        setText(mK5LabelValue, prName);
    }

    @Override
    public void showOfflineBannerView() {
        setVisible(mCurrencIPContainerView, true);
    }

    @Override
    public void showSuccessState() {
        setVisible(mCurrencIPContainerView, false);
    }

    @Override
    public void setQuery(String query) {
        setText(mCurrentIPValue, query);
    }

    @Override
    public void setActive(boolean active) {
        setVisible(mTbRepeatMaxLossCyclesConsecutiveCheckBox, true);
        setChecked(mTbRepeatMaxLossCyclesConsecutiveCheckBox, active);
    }

    @Override
    public void hideConfirm() {
        setVisible(mTbRepeatMaxLossCyclesConsecutiveCheckBox, false);
    }

    @Override
    public void showForm() {
        setVisible(mPositionModeValue, true);
    }

    // Bot panel: safe mode locks the order amount

    @Override
    public void hideContent() {
        mTBSignalBuyAmountPercEditText.setEnabled(false);
    }

    @Override
    public void showProgressState() {
        mTBSignalBuyAmountPercEditText.setEnabled(true);
    }

    @Override
    public void setVisibleState(boolean showOrders) {
        setVisible(mTBPayFeesDescr, showOrders);
    }

    @Override
    public void showNoNetworkState() {
        setVisible(mTBSignalBuyAmountPercEditText, true);
        setVisible(mTBPayFeesTitle, true);
    }

    @Override
    public void showRefreshingState() {
        setVisible(mTBSignalBuyAmountPercEditText, false);
        setVisible(mTBPayFeesTitle, false);
        setVisible(mTBPayFeesDescr, false);
    }

    // Values

    @Override
    public void setFilterLabel(String label) {
        setText(mDefaultBuyPriceValue, label);
    }

    @Override
    public void showAddress(String label) {
        setText(mDefaultSellPriceValue, label);
    }

    @Override
    public void setUserName(String selectedSymbol) {
        setText(mFiatValue, selectedSymbol);
    }

    @Override
    public void setColorValue(int orderAmount) {
        setText(mTBSignalBuyAmountPercEditText, String.valueOf(orderAmount));
    }

    @Override
    public void setRange(double low, double high) {
        setPrice(low);
        setValue(high);
    }

    @Override
    public void setPrice(double rangeMin) {
        setText(mDefaultBuyAmountPercEditText, formatNumber(rangeMin));
    }

    @Override
    public void setValue(double rangeMax) {
        setText(mDefaultSellAmountPercEditText, formatNumber(rangeMax));
    }

    @Override
    public void setMaxVal(double stopLossPercentage) {
        setText(mTbRepeatMaxLossCyclesEditText, formatNumber(stopLossPercentage));
    }

    @Override
    public void setTotal(double buyMultiplier) {
        setText(mTBBuyDefaultMultEditText, formatNumber(buyMultiplier));
    }

    @Override
    public void setPercentValue(double sellMultiplier) {
        setText(mTBSellDefaultMultEditText, formatNumber(sellMultiplier));
    }

    // Switches

    @Override
    public void setFlags(boolean showPrices, boolean showBalances, boolean showTickers, boolean showCharts, boolean showDarkTheme, boolean showHistory, boolean showFees, boolean showPnl, boolean showPositions, boolean showSafeMode) {
        setChecked(mRealTimePricesSwitch, showPrices);
        setChecked(mTBShowAccountsSwitch, showBalances);
        setChecked(mPriceAnimationsSwitch, showTickers);
        setChecked(mChartShowTradeLinesSwitch, showCharts);
        setChecked(mNightModeSwitch, showDarkTheme);
        setChecked(mOldChartDetailsSwitch, showHistory);
        setChecked(mTBPayFeesSwitch, showFees);
        setChecked(mTbRepeatWithLossSwitch, showPnl);
        setChecked(mOldTradingInterfaceSwitch, showPositions);
        setChecked(mSkipProxyValidationSwitch, showSafeMode);
    }

    @Override
    public void setCheckedState(boolean checkedState) {
        setChecked(mTbNotifVibrationSwitch, checkedState);
    }

    @Override
    public void setExpandedState(boolean expanded) {
        setChecked(mTBBotsExpandedSwitch, expanded);
    }

    @Override
    public void setToggle(boolean toggleOn) {
        setChecked(mOrdersPushNotificationsSwitch, toggleOn);
    }

    @Override
    public void setNotifyState(boolean notifyEnabled) {
        setChecked(mLocalFilledOrdersNotificationsSwitch, notifyEnabled);
    }

    @Override
    public void setEnabledMargin(boolean marginEnabled) {
        setChecked(mTBBotsOldDesignSwitch, marginEnabled);
    }

    @Override
    public void setOpenFlag(boolean openFlag) {
        setChecked(mTbNotifSoundSwitch, openFlag);
    }

    @Override
    public void setRefreshing(boolean autoHedge) {
        setChecked(mSkipProxiesSwitch, autoHedge);
    }

    @Override
    public void setSelectedState(boolean hedgeEnabled) {
        setChecked(mForceUseProxiesSwitch, hedgeEnabled);
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        setChecked(mSmallDeviceSwitch, loadingState);
    }

    @Override
    public void setCancelable(boolean confirmCancel) {
        setChecked(mAskTradeConfirmationSwitch, confirmCancel);
    }

    @Override
    public void setEnabledState(boolean enabledState) {
        setChecked(mTBNotifDefaultSwitch, enabledState);
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        setChecked(mFavoriteAtLaunchSwitch, selectAll);
    }

    @Override
    public void setAutoRefreshState(boolean autoRefresh) {
        setChecked(mUseBKIPsSwitch, autoRefresh);
    }

    @Override
    public void setSwitchState(boolean switchOn) {
        setChecked(mSecurityAccessSwitch, switchOn);
    }

    //endregion
}
