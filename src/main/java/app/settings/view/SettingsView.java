package app.settings.view;

import java.util.ArrayList;

/**
 * View contract of the settings screen driven by SettingsPresenter: account and API-key sections
 * (exchange, futures, bot and broker keys), display and trading preferences, support links.
 */
public interface SettingsView {

    void showLoading();

    void hideLoading();

    void showAlertsSection();

    void showErrorMessage(String message);

    void showInfoMessage(String message);

    void showMessage(String message);

    void setBrokerQuoteCurrency(String quoteCurrency);

    void setBrokerApiKey(String apiKey);

    void setBrokerApiSecret(String apiSecret);

    void setBrokerPassphrase(String passphrase);

    void showTradingEnabled();

    void enableTradingOptions();

    void showTradingDisabled();

    void disableTradingOptions();

    void setBrokerAccountState(boolean connected, int selectedAccount, int defaultTab);

    void showDetailsOption();

    void setShowDetailsChecked(boolean showDetails);

    void hideDetailsOption();

    void showOrderFormOption();

    void setOrderFormChecked(boolean orderFormVisible);

    void hideOrderFormOption();

    void setLanguageName(String languageName);

    void setDefaultBuyPriceOptions(ArrayList options, int pos);

    void setDefaultSellPriceOptions(ArrayList options, int pos);

    void setDefaultScreenOptions(ArrayList sectionOptions, int selectedIdx);

    void showNotLoggedMessage(String message);

    void setTestnetChecked(boolean checked);

    void hideTestnetOption();

    void showLanguagePicker(ArrayList languageOptions, int pos);

    void showExchangeKeysError();

    void showExchangeKeysLinked();

    void showExchangeKeysValid();

    void showLoginExpired();

    void showExchangeKeysInvalid();

    void showBotKeysError();

    void showBotKeysValid();

    void showBotKeysErrorMessage(String errorMessage);

    void showBotKeysInvalid();

    void showBrokerKeysError();

    void showBrokerKeysInvalid();

    void showBrokerKeysValid();

    void showBrokerKeysRestricted();

    void showBrokerKeysErrorMessage(String errorMessage);

    void setBrokerUserName(String alias);

    void showExchangeSection();

    void showFuturesSection();

    void showBotSection();

    void showBrokerAccountSelector();

    void hideBrokerAccountSelector();

    void showTestnetOption();

    void hideLoadingOverlay();

    void setBrokerUserId(String userId);

    void setOrderConfirmationChecked(boolean orderConfirmationEnabled);

    void setAdvancedModeChecked(boolean checked);

    void showDisplaySection();

    void setTickerAnimationChecked(boolean tickerAnimationEnabled);

    void setPriceAlertsChecked(boolean priceAlertsEnabled);

    void setSwipeRefreshChecked(boolean swipeRefresh);

    void setCompactModeChecked(boolean compactMode);

    void setAlertSelectedChecked(boolean alertSelected);

    void setPercentChangeChecked(boolean percentChangeShown);

    void setSmallBalancesHiddenChecked(boolean smallBalancesHidden);

    void showUnitsOption();

    void setUnitsValue(double units);

    void hideUnitsOption();

    void setOrderSoundsChecked(boolean orderSoundsEnabled);

    void setQuickTradeChecked(boolean quickTradeEnabled);

    void setPercentageValues(double percentage, double sellPercentage);

    void setOrderFilters(boolean all, boolean spot, boolean futures, boolean margin, boolean open, boolean closed, boolean buy, boolean sell, boolean canceled, boolean filled);

    void setBuyMultiplier(double buyMultiplier);

    void setSellMultiplier(double sellMultiplier);

    void setRiskPercentage(double riskPercentage);

    void enableAmountOptions();

    void disableAmountOptions();

    void setAmountValue(int amountValue);

    void setAmountTypeChecked(boolean amountPercentage);

    void showAmountSection();

    void hideAmountSection();

    void showGeneralSection();

    void showTradingSection();

    void showChartSection();

    void showPrivacySection();

    void showSupportSection();

    void showFuturesKeysError();

    void showFuturesKeysValid();

    void showFuturesKeysErrorMessage(String errorMessage);

    void showFuturesKeysInvalid();

    void showExchangeKeysChecking();

    void showErrorSection();

    void setLastErrorText(String lastError);

    void hideErrorSection();

    void setCoinOptions(ArrayList coinOptions, int pos);

    void setExchangeAccountName(String accountName);

    void setExchangeApiKey(String apiKey);

    void setExchangeApiSecret(String apiSecret);

    void setExchangeApiPassphrase(String passphrase);

    void selectExchangeAccount(int accountIndex, boolean showError);

    void setBotNote(String note);

    void setBotApiKey(String botKey);

    void setBotApiSecret(String botSecret);

    void setBotApiPassphrase(String botPassphrase);

    void selectMultiplier(int selected);

    void showTestnetModeConfirm(String message, boolean newEnabled);

    void setSocialLinks(String url, String twitter, String telegram, String facebook, String youtube, String medium, String reddit, String redditPremium);

    void initSections();

    void showAccountSection();

    void showApiKeysSection();

    void showBotKeysSection();

    void showBrokerSection();

    void setBrokerAccounts(int activeAccountIdx, int selectedBrokerAccount, ArrayList brokerAccounts);

    void onBrokerAccountSelected();

    void showSelectBrokerAccountConfirm(String message);

    void showSettingsDialog();

    void refreshHedgeModeOptions();

    void setPercentage(double percentage);

    void onExchangeKeysReloaded();

    void setSellPercentage(double percentage);

    void setExpandedChecked(boolean expanded);

    void setNotificationsChecked(boolean enabled);

    void setMarginChecked(boolean margin);

    void setOpenStateChecked(boolean audio);

    void onBotKeysReloaded();

    void setFuturesApiKey(String apiKey);

    void setFuturesApiSecret(String apiSecret);

    void setFuturesApiPassphrase(String passphrase);

    void onFuturesKeysReloaded();

    void setPrName(String prName);
}
