/*
 * Drives a settings screen: each public method answers a user action or lifecycle step by reading
 * and writing stored settings through settingsStore and pushing the results into a SettingsView.
 * loadSettings fills the whole screen in a fixed order, and resume re-syncs checkboxes and any
 * keys changed elsewhere. The four key-validation paths share one pattern: empty input stores
 * blanks and stops, an unchanged stored pair is skipped unless its dirty flag is set, and
 * otherwise the pair is saved and checked asynchronously. Changes that affect the whole app
 * refresh or recreate the host activity when it is a MainRDActivity.
 */
package app.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;

import de.cketti.mailto.EmailIntentBuilder;

import app.callbacks2.BooleanResultCallback;
import app.callbacks2.BrokerInfoCallback;
import app.callbacks2.FlagCallback;
import app.callbacks2.FlagResultCallback;
import app.callbacks2.TreeMapResultCallback;

import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.chart.service.WalletBalanceManager;

import app.common.callbacks.VoidCallback;
import app.common.callbacks.ClearOrdersCallback;
import app.common.callbacks.SettingsLoadCallback;

import app.billing.BillingController;
import app.base2.BasePresenter;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.referral2.AffiliateManager;
import app.settings.view.SettingsView;
import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds per-screen selection state and cached option lists alongside the stored settings; none of
 * it outlives the instance, so every load path rebuilds it from settingsStore.
 */
public class SettingsPresenter extends BasePresenter
{
    /**
     * Target of every UI update; the asynchronous key-check callbacks test it for null before
     * touching it, while the email and settings-load callbacks do not.
     */
    private SettingsView view;
    protected Context context;
    /**
     * activity is checked with instanceof MainRDActivity before any host-specific call (page save,
     * recreate, module refresh), so under another host those steps are skipped; context supplies
     * strings and starts the link intents.
     */
    protected AppCompatActivity activity;
    protected Fragment fragment;

    // Callback state flags
    private boolean exchangeLoginPending = false;
    /**
     * Pending and error flags record the last failed check of each key kind: a failing callback
     * sets them true and a passing one false. When the same keys are entered again with the dirty
     * flag clear, a true flag only re-shows the error instead of repeating the check.
     * exchangeLoginPending serves exchange keys, botKeyPending bot keys, brokerKeyPending futures
     * keys and brokerKeyError broker keys.
     */
    private boolean botKeyPending = false;
    private boolean brokerKeyPending = false;
    private boolean brokerKeyError = false;
    private boolean autoSavePending = false;

    // Selection state
    private int selectedOrderType = 1;
    /**
     * selectedOrderType is the exchange account index used for coin and key lookups and for bot
     * activation calls; selectedMultiplier mirrors the stored multiplier index. Both are re-read
     * from settingsStore on load, and the select handlers compare against them to ignore
     * re-selection of the current index.
     */
    private int selectedMultiplier = 1;
    /**
     * Code of the current language, set only by the two language lookups; onLanguageSelected
     * compares new codes against it case-insensitively to avoid a needless reload.
     */
    private String selectedLanguage;

    // Flags when some value is modified
    private boolean exchangeKeyDirty = false;
    /**
     * Dirty flags force a revalidation even when the entered key and secret equal the stored ones,
     * and are cleared as soon as a validation decides to proceed. Note the pairing:
     * setFuturesKeysDirty sets brokerKeyDirty, read by the futures validation, and
     * setBrokerKeysDirty sets brokerFuturesKeyDirty, read by the broker validation.
     */
    private boolean botKeyDirty = false;
    private boolean brokerKeyDirty = false;
    private boolean brokerFuturesKeyDirty = false;
    private boolean brokerAccountDirty = false;

    /**
     * Only reset here, in loadHedgeModeOptions; updateLastErrorSection shows the store's last
     * error through a local variable of the same name, not through this field.
     */
    private String lastError = "";
    /**
     * Serves almost every value on this screen, from flags and URLs to per-account broker keys;
     * nearly every method reads or writes through it.
     */
    private BillingController settingsStore;
    /**
     * exchangeApi runs the key checks for every key kind and flushes its repository on a live-mode
     * change; botApi supplies the coin list and base currency and activates or deactivates keys
     * for the selected account.
     */
    private OrdersInteractor exchangeApi;
    private WalletBalanceManager botApi;
    private OrdersInteractor2 brokerApi;
    // Options for spinners
    private ArrayList languageOptions;
    /**
     * Display labels handed to the view's pickers. The selection handlers use the picker position
     * directly as an index into the matching constant array (LANGUAGE_CODES, PRICE_SOURCES,
     * SECTIONS), so each list has to hold exactly one label per constant entry, in the same order.
     */
    private ArrayList sectionOptions;
    private ArrayList buyPriceOptions;
    private ArrayList coinOptions;
    private ArrayList orderTypeOptions;
    private ArrayList hedgeModeOptions;
    private ArrayList brokerAccountOptions;

    // Selected coin (bot API)
    private String selectedCoin;
    /**
     * Index of the broker account being edited, which can differ from the store's active account
     * index; all broker key reads and writes, the broker QR scans and the confirm prompt use it.
     * It starts at 0 and is realigned to the active account by refreshBrokerPage when the selector
     * is shown.
     */
    private int selectedBrokerAccount = 0;
    /**
     * Starts true; resume and setLiveMode set it. While false, checkExchangeKeys tells the user to
     * fill both keys when either is empty; while true that case passes silently.
     */
    boolean liveMode = true;

    /**
     * Nothing is read from the store here; the option lists stay empty until loadSettings, resume
     * or onBrokerSectionResumed fill them.
     */
    public SettingsPresenter(SettingsView view, Context ctx, AppCompatActivity activity, Fragment fragment)
    {
        // Results are observed on the RxAndroid main-thread scheduler and work is scheduled on the
        // RxJava io scheduler; each service below receives the same pair plus the context.
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = ctx;
        this.activity = activity;
        this.fragment = fragment;

        settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        exchangeApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        botApi = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        brokerApi = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        languageOptions = new ArrayList();
        sectionOptions = new ArrayList();
        buyPriceOptions = new ArrayList();
        coinOptions = new ArrayList();
        orderTypeOptions = new ArrayList();
        hedgeModeOptions = new ArrayList();
        brokerAccountOptions = new ArrayList();
    }

    /**
     * Copies the four stored broker fields for selectedBrokerAccount into the view, so callers
     * change selectedBrokerAccount first and then call this. It ends by refreshing the account
     * selector.
     */
    private void updateBrokerSection(boolean termsAccepted)
    {
        String orderType = settingsStore.getBrokerQuoteCurrency(selectedBrokerAccount);
        view.setBrokerQuoteCurrency(orderType);

        String apiKey = settingsStore.getBrokerApiKey(selectedBrokerAccount);
        view.setBrokerApiKey(apiKey);

        String apiSecret = settingsStore.getBrokerApiSecret(selectedBrokerAccount);
        view.setBrokerApiSecret(apiSecret);

        String apiPassword = settingsStore.getBrokerPassphrase(selectedBrokerAccount);
        view.setBrokerPassphrase(apiPassword);

        refreshBrokerAccounts();
    }

    /**
     * Re-derives the whole broker area from the store: the trading switch from
     * isExchangeConnected, the account state, the broker key fields, and whether the details and
     * order-form options appear.
     */
    private void updateBrokerState()
    {
        boolean connected = settingsStore.isExchangeConnected();
        if (connected)
        {
            view.showTradingEnabled();
            view.enableTradingOptions();
        }
        else
        {
            view.showTradingDisabled();
            view.disableTradingOptions();
        }

        // The view receives the connection state together with the active account index and the
        // stored default tab index in one call.
        int selectedAccount = settingsStore.getActiveAccountIndex();
        int coinPosition = settingsStore.getDefaultTabIndex();
        view.setBrokerAccountState(connected, selectedAccount, coinPosition);

        refreshBrokerAccounts();
        updateBrokerSection(false);
        // Each option is shown only when the store allows it, and its checkbox is set only when
        // shown; a hidden option's checked state is not touched.
        if (settingsStore.hasTradingPermission())
        {
            view.showDetailsOption();
            view.setShowDetailsChecked(settingsStore.isShowDetails());
        }
        else
        {
            view.hideDetailsOption();
        }

        if (settingsStore.hasOrderForm())
        {
            view.showOrderFormOption();
            view.setOrderFormChecked(settingsStore.isOrderFormVisible());
        }
        else
        {
            view.hideOrderFormOption();
        }
    }

    /**
     * Builds the language names and finds the stored code by a case-insensitive linear search over
     * LANGUAGE_CODES; LANGUAGE_NAMES is indexed with the same position, so the two arrays are
     * parallel. For example, if the stored code matches the third code, pos ends at 2 and the
     * third name is shown.
     */
    private void loadLanguageOptions()
    {
        //Built languages
        languageOptions.clear();
        for (String langName : TradingConstants.LanguageList.LANGUAGE_NAMES)
        {
            languageOptions.add(langName);
        }

        // Get current language
        String code = settingsStore.getLanguageCode();
        int pos = 0;
        for (String eachCode : TradingConstants.LanguageList.LANGUAGE_CODES)
        {
            if (eachCode.equalsIgnoreCase(code))
            {
                break;
            }
            pos++;
        }
        // No match, including a null stored code, lets the loop run to the end and leaves pos
        // equal to the array length; falling back to 0 avoids an out-of-range index and selects
        // the first language.
        if (pos >= TradingConstants.LanguageList.LANGUAGE_CODES.length)
            pos = 0;

        //Remember selected language
        selectedLanguage = TradingConstants.LanguageList.LANGUAGE_CODES[pos];

        //Update text view
        String modeName = TradingConstants.LanguageList.LANGUAGE_NAMES[pos];
        // Only the label is updated here; the picker itself is opened later by
        // loadLanguageSelection, which relies on languageOptions built above.
        view.setLanguageName(modeName);
    }

    /**
     * Turns each PRICE_SOURCES key into a localized label (last, bid, ask, none); a key with no
     * label is not added. The same label list feeds both the buy and the sell picker, each
     * preselected from its own stored key.
     */
    private void loadOrderTypeOptions()
    {
        //Built price sources
        orderTypeOptions.clear();
        for (String priceSource : TradingConstants.PriceSource.PRICE_SOURCES)
        {
            String price = "";
            if (priceSource.equalsIgnoreCase("last"))
            {
                price = context.getString(R.string.last);
            }
            else if (priceSource.equalsIgnoreCase("bid"))
            {
                price = context.getString(R.string.bid);
            }
            else if (priceSource.equalsIgnoreCase("ask"))
            {
                price = context.getString(R.string.ask);
            }
            else if (priceSource.equalsIgnoreCase("none"))
            {
                price = context.getString(R.string.none);
            }
            if (price != "")
                orderTypeOptions.add(price);
        }

        // Get current price buy source
        String code = settingsStore.getDefaultBuyPrice();
        int pos = 0;
        // A null stored key skips the search, so pos stays 0 and the first source is preselected;
        // an unknown key runs past the end and is reset to 0 below.
        if (code != null)
        {
            for (String eachCode : TradingConstants.PriceSource.PRICE_SOURCES)
            {
                if (eachCode.equalsIgnoreCase(code))
                {
                    break;
                }
                pos++;
            }
        }
        if (pos >= TradingConstants.PriceSource.PRICE_SOURCES.length)
            pos = 0;
        //Update spinner and text view
        view.setDefaultBuyPriceOptions(orderTypeOptions, pos);

        // Get current price sell source
        code = settingsStore.getDefaultSellPrice();
        // The sell position is searched independently of the buy one, so the two pickers can show
        // different entries of the shared list; for a stored sell key equal to the second source,
        // pos becomes 1.
        pos = 0;
        if (code != null)
        {
            for (String eachCode : TradingConstants.PriceSource.PRICE_SOURCES)
            {
                if (eachCode.equalsIgnoreCase(code))
                {
                    break;
                }
                pos++;
            }
        }
        if (pos >= TradingConstants.PriceSource.PRICE_SOURCES.length)
            pos = 0;
        //Update spinner and text view
        view.setDefaultSellPriceOptions(orderTypeOptions, pos);
    }

    /**
     * Maps each SECTIONS id to its localized title in the same way, with eight known ids; unknown
     * ids produce no label. The stored default screen is then located by a case-insensitive search
     * and passed with the list to the view.
     */
    private void loadSectionOptions()
    {
        //build all the available screens
        sectionOptions.clear();

        for (String sectionId : ExchangeFuturesList.SECTIONS)
        {
            String section = "";
            if (sectionId.equalsIgnoreCase("scalping_section"))
            {
                section = context.getString(R.string.scalping_title);
            }
            else if (sectionId.equalsIgnoreCase("buy_section"))
            {
                section = context.getString(R.string.default_buy_section_title);
            }
            else if (sectionId.equalsIgnoreCase("sell_section"))
            {
                section = context.getString(R.string.default_sell_section_title);
            }
            else if (sectionId.equalsIgnoreCase("orders_section"))
            {
                section = context.getString(R.string.default_orders_section_title);
            }
            else if (sectionId.equalsIgnoreCase("positions_section"))
            {
                section = context.getString(R.string.default_positions_section_title);
            }
            else if (sectionId.equalsIgnoreCase("wallet_section"))
            {
                section = context.getString(R.string.default_wallet_section_title);
            }
            else if (sectionId.equalsIgnoreCase("markets_section"))
            {
                section = context.getString(R.string.default_markets_section_title);
            }
            else if (sectionId.equalsIgnoreCase("trading_bots_section"))
            {
                section = context.getString(R.string.default_trading_bots_section_title);
            }
            if (!section.equalsIgnoreCase(""))
                sectionOptions.add(section);
        }

        // Get current default screen
        String defaultSection = settingsStore.getDefaultScreen();
        int selectedIdx = 0;
        // A null default screen selects index 0; an id not found in SECTIONS also ends at index 0
        // after the bound check.
        if (defaultSection != null)
        {
            for (String section : ExchangeFuturesList.SECTIONS)
            {
                if (section.equalsIgnoreCase(defaultSection))
                {
                    break;
                }
                selectedIdx++;
            }
        }
        if (selectedIdx >= ExchangeFuturesList.SECTIONS.length)
            selectedIdx = 0;

        //Update spinner and text view
        view.setDefaultScreenOptions(sectionOptions, selectedIdx);
    }

    /**
     * Shown by onTradingEnabledChanged when the user is not logged in.
     */
    private void showNotLoggedMessage()
    {
        String message = context.getString(R.string.broker_user_not_logged_message);
        view.showNotLoggedMessage(message);
    }

    /**
     * Asks a MainRDActivity host to reopen its markets page so changed settings show there; under
     * any other host this does nothing. Many handlers call it right after writing a value.
     */
    private void refreshMainActivity()
    {
        if (activity instanceof MainRDActivity)
        {
            ((MainRDActivity) activity).onMarketsPressed();
        }
    }

    /**
     * Called from resume: when live mode is available the switch is set from isLiveModeEnabled,
     * otherwise the option is hidden and no value is pushed.
     */
    private void updateTestnetSwitch()
    {
        if (settingsStore.isLiveModeAvailable())
        {
            boolean checked = settingsStore.isLiveModeEnabled();
            view.setTestnetChecked(checked);
        }
        else
        {
            view.hideTestnetOption();
        }
    }

    /**
     * Repeats the stored-code lookup of loadLanguageOptions so the picker opens on the current
     * language, then shows it with languageOptions; if that list was never built, the picker
     * receives an empty list. The selected code is remembered for the comparison in
     * onLanguageSelected.
     */
    private void loadLanguageSelection()
    {
        // Get current language
        String code = settingsStore.getLanguageCode();
        int pos = 0;
        for (String eachCode : TradingConstants.LanguageList.LANGUAGE_CODES)
        {
            if (eachCode.equalsIgnoreCase(code))
            {
                break;
            }
            pos++;
        }
        if (pos >= TradingConstants.LanguageList.LANGUAGE_CODES.length)
            pos = 0;

        //Remember selected language
        selectedLanguage = TradingConstants.LanguageList.LANGUAGE_CODES[pos];

        //Update spinner
        view.showLanguagePicker(languageOptions, pos);
    }

    /**
     * Validates exchange keys entered by the user. An empty key or secret stores empty strings,
     * deactivates keys when the exchange is selected, and hides the overlay. An unchanged stored
     * pair with exchangeKeyDirty clear only re-shows the error when exchangeLoginPending is set.
     * Otherwise key, secret and passphrase are saved and checked asynchronously, and the callback
     * links or rejects them. Callers in this class pass null as the passphrase.
     */
    private void validateAndLoginExchange(String apiKey, String apiSecret, String passphrase)
    {
        // If no credentials, clear and exit
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty())
        {
            // Nulls become empty strings so the store always receives strings; an empty but
            // non-null value already reached this branch through isEmpty.
            if (apiKey == null)
                apiKey = "";
            if (apiSecret == null)
                apiSecret = "";

            settingsStore.setApiKey(apiKey);
            settingsStore.setApiSecret(apiSecret);
            // Key statuses are reset and all keys deactivated only when the exchange is the
            // selected source; otherwise just the blank credentials are stored.
            if (settingsStore.isExchangeSelected())
            {
                settingsStore.resetAllApiKeyStatus();
                botApi.deactivateAllKeys(selectedOrderType);
            }

            hideLoadingOverlay();
            return;
        }

        // If nothing changed and not pending, skip heavy work
        String currentKey = settingsStore.getApiKey();
        String currentSecret = settingsStore.getApiSecret();
        String currentPass = settingsStore.getApiPassphrase();
        // Comparison is case-sensitive, so a key that differs only in letter case counts as
        // changed and is revalidated.
        if (!exchangeKeyDirty
                && currentKey != null && currentKey.equals(apiKey)
                && currentSecret != null && currentSecret.equals(apiSecret))
        {
            // Nothing new to check: a pending failure from an earlier attempt is shown again so
            // the user sees why the same keys are not linked.
            if (exchangeLoginPending)
            {
                view.showExchangeKeysError();
            }

            hideLoadingOverlay();
            return;
        }
        // Reset dirty flag once we decide to proceed
        exchangeKeyDirty = false;

        // Save new credentials
        settingsStore.setApiKey(apiKey);
        settingsStore.setApiSecret(apiSecret);
        settingsStore.setApiPassphrase(passphrase);

        // Proceed with login attempt
        view.showLoading();
        // The check takes no keys as arguments; the new pair is stored just above, before it
        // starts. Its callback clears or sets exchangeLoginPending, and on success also schedules
        // a broker connection attempt.
        exchangeApi.checkExchangeApiKeys(new FlagResultCallback()
        {
            @Override
            public void onResult(boolean flag, GenericError error)
            {
                // When view is null the whole result is dropped, including the flag updates below.
                if (SettingsPresenter.this.view != null)
                {
                    // Hide loading
                    view.hideLoading();

                    // On success with the exchange selected, more than one entry in ACCOUNT_TYPES
                    // leads to a delayed account refresh, while a single type is marked active
                    // under the fixed key name "EXCHANGE"; with the exchange not selected the keys
                    // are only reported valid.
                    if (flag)
                    {
                        exchangeLoginPending = false;
                        if (settingsStore.isExchangeSelected())
                        {
                            view.showExchangeKeysLinked();
                            if (ExchangeFuturesList.ACCOUNT_TYPES.length > 1)
                            {
                                // new Handler() binds to the Looper of the calling thread, so this
                                // relies on the callback running on a thread that has one, such as
                                // the main thread. After 250 ms it waits for whenExchangeReady and
                                // only then refreshes the account; selectedOrderType is read when
                                // that runs, not when it is posted.
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Make sure communication is ready before calling
                                        settingsStore.whenExchangeReady(new VoidCallback()
                                        {
                                            @Override
                                            public void onDone()
                                            {
                                                // Refresh account info
                                                botApi.refreshAccount(selectedOrderType);
                                            }
                                        });
                                    }
                                }, 250);
                            }
                            else
                            {
                                // With one account type there is nothing to refresh, so the status
                                // is saved as true for the current account and that key is
                                // activated directly.
                                settingsStore.saveApiKeyStatus(selectedOrderType, "EXCHANGE", true);
                                botApi.activateApiKey("EXCHANGE");
                            }
                        }
                        else
                        {
                            view.showExchangeKeysValid();
                        }
                        // Runs for every successful check, selected exchange or not: 500 ms later
                        // the broker is connected if all of its preconditions hold.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                connectBrokerIfReady();
                            }
                        }, 500);
                    }
                    else
                    {
                        // Failure path: key statuses are reset when the exchange is selected, the
                        // stored credentials are cleared, and exchangeLoginPending is set so
                        // re-entering the same keys re-shows the error.
                        if (settingsStore.isExchangeSelected())
                        {
                            settingsStore.resetAllApiKeyStatus();
                            botApi.deactivateAllKeys(selectedOrderType);
                        }
                        // Clear invalid credentials
                        settingsStore.clearCredentials();

                        // An expired login takes precedence over any error message: the login
                        // state is cleared and this branch returns before the overlay call below.
                        if (settingsStore.isLoginExpired())
                        {
                            settingsStore.clearLoginState();
                            exchangeLoginPending = true;
                            view.showLoginExpired();
                            return;
                        }

                        // Show error or generic message
                        if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                        {
                            // A non-empty server message is shown as is; otherwise the generic
                            // invalid-keys message is used.
                            exchangeLoginPending = true;
                            view.showErrorMessage(error.getErrorMessage());
                        }
                        else
                        {
                            exchangeLoginPending = true;
                            view.showExchangeKeysInvalid();
                        }
                        settingsStore.isExchangeSelected();
                        hideLoadingOverlay();
                    }
                }
            }
        });
    }

    /**
     * Same pattern as the exchange validation, for bot keys and without overlay handling or key
     * activation: empty input stores blanks silently, an unchanged pair is skipped unless
     * botKeyDirty is set, and otherwise the pair is saved and checked with checkBotApiKeys. The
     * callback sets botKeyPending false on success and true on either failure message.
     */
    private void validateBotKeys(String apiKey, String apiSecret, String passphrase)
    {
        // If no credentials, clear and exit
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty())
        {
            if (apiKey == null)
                apiKey = "";
            if (apiSecret == null)
                apiSecret = "";

            settingsStore.setBotKey(apiKey);
            settingsStore.setBotSecret(apiSecret);
            return;
        }

        // Validate connectivity
        String currentKey = settingsStore.getBotKey();
        String currentSecret = settingsStore.getBotSecret();
        String currentPass = settingsStore.getBotPassphrase();
        // Key and secret must both match exactly; the passphrase is not compared, so a new
        // passphrase alone with unchanged key and secret is not checked unless botKeyDirty is set.
        if (!botKeyDirty
                && currentKey != null && currentKey.equals(apiKey)
                && currentSecret != null && currentSecret.equals(apiSecret))
        {
            // The re-shown error here depends on botKeyPending.
            if (botKeyPending)
            {
                view.showBotKeysError();
            }
            return;
        }
        // Clearing the flag before the request means a later identical entry is skipped again
        // unless the view marks it dirty anew.
        botKeyDirty = false;

        // Save new credentials
        settingsStore.setBotKey(apiKey);
        settingsStore.setBotSecret(apiSecret);
        settingsStore.setBotPassphrase(passphrase);

        // New service validation
        view.showLoading();
        exchangeApi.checkBotApiKeys(new BooleanResultCallback()
        {
            @Override
            public void onResult(boolean flag, GenericError error)
            {
                if (SettingsPresenter.this.view != null)
                {
                    // Hide loading
                    view.hideLoading();

                    if (flag)
                    {
                        botKeyPending = false;
                        // Show info message
                        view.showBotKeysValid();
                    }
                    else if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                    {
                        botKeyPending = true;
                        // Show error
                        view.showBotKeysErrorMessage(error.getErrorMessage());
                    }
                    else
                    {
                        botKeyPending = true;
                        // Show info message
                        view.showBotKeysInvalid();
                    }
                }
            }
        });
    }

    /**
     * Validates broker keys for selectedBrokerAccount. Empty input stores blanks for that account,
     * saves the account and refreshes the selector. An unchanged pair with brokerFuturesKeyDirty
     * clear only re-shows the error when brokerKeyError is set. Otherwise key, secret and
     * passphrase are saved and passed, with the account index, to loadBrokerInfoByAccount, whose
     * response picks the message shown.
     */
    private void validateBrokerKeys(String apiKey, String apiSecret, String passphrase)
    {
        // If no credentials, clear and exit
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty())
        {
            if (apiKey == null)
                apiKey = "";
            if (apiSecret == null)
                apiSecret = "";

            settingsStore.setBrokerApiKey(apiKey, selectedBrokerAccount);
            settingsStore.setBrokerApiSecret(apiSecret, selectedBrokerAccount);
            settingsStore.saveBrokerAccount(selectedBrokerAccount);
            refreshBrokerAccounts();
            return;
        }

        // Validate connectivity
        String currentKey = settingsStore.getBrokerApiKey(selectedBrokerAccount);
        String currentSecret = settingsStore.getBrokerApiSecret(selectedBrokerAccount);
        String currentPass = settingsStore.getBrokerPassphrase(selectedBrokerAccount);
        if (!brokerFuturesKeyDirty
                && currentKey != null && currentKey.equals(apiKey)
                && currentSecret != null && currentSecret.equals(apiSecret))
        {
            // brokerKeyError plays the pending role here; it stays false after restricted or
            // forbidden results, so those outcomes are not re-shown as errors.
            if (brokerKeyError)
            {
                view.showBrokerKeysError();
            }
            return;
        }
        brokerFuturesKeyDirty = false;

        // Save new credentials
        settingsStore.setBrokerApiKey(apiKey, selectedBrokerAccount);
        settingsStore.setBrokerApiSecret(apiSecret, selectedBrokerAccount);
        settingsStore.setBrokerPassphrase(passphrase, selectedBrokerAccount);

        // New service validation
        view.showLoading();
        // Unlike the other checks, this one receives the keys and the account index as arguments.
        exchangeApi.loadBrokerInfoByAccount(apiKey, apiSecret, passphrase, selectedBrokerAccount, new BrokerInfoCallback()
        {
            @Override
            public void onResult(BrokerInfoItem response, GenericError error)
            {
                if (SettingsPresenter.this.view != null)
                {
                    // Hide loading
                    view.hideLoading();

                    // With a response, the checks run in a fixed order: key error first, then
                    // valid, restricted, forbidden (which shares the restricted message), then a
                    // non-empty error message, and finally a fallback. Only the valid, restricted
                    // and forbidden outcomes clear brokerKeyError.
                    if (response != null)
                    {
                        if (response.isKeyError())
                        {
                            brokerKeyError = true;
                            view.showBrokerKeysInvalid();
                        }
                        else if (response.isValid())
                        {
                            brokerKeyError = false;
                            view.showBrokerKeysValid();
                        }
                        else if (response.isRestricted())
                        {
                            brokerKeyError = false;
                            view.showBrokerKeysRestricted();
                        }
                        else if (response.isForbidden())
                        {
                            brokerKeyError = false;
                            view.showBrokerKeysRestricted();
                        }
                        else if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                        {
                            brokerKeyError = true;
                            // Show error
                            view.showBrokerKeysErrorMessage(error.getErrorMessage());
                        }
                        else
                        {
                            brokerKeyError = true;
                            if (response.isKeyError())
                            {
                                view.showBrokerKeysInvalid();
                            }
                            else
                            {
                                showBrokerName();
                            }
                        }
                    }
                    else
                    {
                        // Without a response the keys always count as failed; the server message
                        // is preferred over the generic invalid message.
                        brokerKeyError = true;
                        if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                        {
                            // Show error
                            view.showErrorMessage(error.getErrorMessage());
                        }
                        else
                        {
                            view.showBrokerKeysInvalid();
                        }
                    }
                    // Runs after every outcome so the selector reflects the keys just saved for
                    // this account.
                    refreshBrokerAccounts();
                }
            }
        });
    }

    /**
     * Puts the stored user name into the broker user field; used as the fallback outcome of a
     * broker check.
     */
    private void showBrokerName()
    {
        String alias = settingsStore.getUserName();
        view.setBrokerUserName(alias);
    }

    /**
     * Rebuilds the broker page: trading switch, exchange keys with errors shown, the three key
     * sections, the account selector, the broker state and the testnet option. When the account is
     * not linked the selector is shown and selectedBrokerAccount is realigned to the active
     * account; when linked it is hidden and the editing index is left as it was.
     */
    private void refreshBrokerPage()
    {
        if (settingsStore.isExchangeConnected())
        {
            view.showTradingEnabled();
            view.enableTradingOptions();
        }
        else
        {
            view.showTradingDisabled();
            view.disableTradingOptions();
        }

        // Loading exchange keys may start a background check when the exchange is not connected.
        loadExchangeKeys(true);

        // Broker
        view.showExchangeSection();
        view.showFuturesSection();
        view.showBotSection();
        if (!settingsStore.isAccountLinked())
        {
            view.showBrokerAccountSelector();
            selectedBrokerAccount = settingsStore.getActiveAccountIndex();
        }
        else
        {
            view.hideBrokerAccountSelector();
        }

        // Updates the rest of broker section
        updateBrokerState();

        // Check if live mode is enabled
        if (settingsStore.isLiveModeAvailable())
        {
            view.showTestnetOption();
        }
        else
        {
            view.hideTestnetOption();
        }
    }

    /**
     * Used by the early exits of the exchange validation and by its non-expired failure path.
     */
    private void hideLoadingOverlay()
    {
        view.hideLoadingOverlay();
    }

    /**
     * Shows the stored broker user id; called once near the end of loadSettings.
     */
    private void showBrokerUserId()
    {
        String userId = settingsStore.getBrokerUserId();
        view.setBrokerUserId(userId);
    }

    /**
     * Copies the general, display, alert, trading and amount settings from the store into the view
     * and shows their sections. Both loadSettings and refreshSettings call it, so it can run many
     * times; loadHedgeModeOptions guards its labels against being added twice.
     */
    private void bindSettingsToView()
    {
        view.setOrderConfirmationChecked(settingsStore.isOrderConfirmationEnabled());
        view.setAdvancedModeChecked(settingsStore.isChecked());
        view.showDisplaySection();
        view.setTickerAnimationChecked(settingsStore.isTickerAnimationEnabled());
        view.showAlertsSection();
        view.setPriceAlertsChecked(settingsStore.isPriceAlertsEnabled());
        view.setSwipeRefreshChecked(settingsStore.isSwipeRefresh());
        view.setCompactModeChecked(settingsStore.isCompactMode());
        view.setAlertSelectedChecked(settingsStore.isAlertSelected());
        view.setPercentChangeChecked(settingsStore.isPercentChangeShown());
        view.setSmallBalancesHiddenChecked(settingsStore.isSmallBalancesHidden());
        // The units option exists only when the account is not linked; its value comes from
        // getPercentage, the same getter onUnitsChanged restores on bad input.
        if (!settingsStore.isAccountLinked())
        {
            view.showUnitsOption();
            view.setUnitsValue(settingsStore.getPercentage());
        }
        else
        {
            view.hideUnitsOption();
        }
        view.setOrderSoundsChecked(settingsStore.isOrderSoundsEnabled());
        view.setQuickTradeChecked(settingsStore.isQuickTradeEnabled());
        loadHedgeModeOptions();

        // Two values for one view call: the first comes from getPriceRangeMax, which
        // onPercentageChanged also restores on bad input, the second from getSellPercentage.
        double percentage = settingsStore.getPriceRangeMax();
        double sellPercentage = settingsStore.getSellPercentage();
        view.setPercentageValues(percentage, sellPercentage);

        boolean all = settingsStore.isFilterAll();
        boolean open = settingsStore.isFilterOpen();
        boolean closed = settingsStore.isFilterClosed();
        boolean buy = settingsStore.isFilterBuy();
        boolean sell = settingsStore.isFilterSell();
        boolean canceled = settingsStore.isFilterCanceled();
        boolean filled = settingsStore.isFilterFilled();
        // The view takes ten filter flags positionally in this order: all, spot, futures, margin,
        // open, closed, buy, sell, canceled, filled; loadServerTime repeats the same call after
        // its load.
        view.setOrderFilters(all, settingsStore.isFilterSpot(), settingsStore.isFilterFutures(),
                settingsStore.isFilterMargin(), open, closed, buy, sell, canceled, filled);

        view.setBuyMultiplier(settingsStore.getBuyMultiplier());
        view.setSellMultiplier(settingsStore.getSellMultiplier());
        view.setRiskPercentage(settingsStore.getRiskPercentage());
        // The amount section appears only when auto amount is available; its inputs are enabled
        // only while isFilterFilled is true, and when the section is hidden they are disabled as
        // well.
        if (settingsStore.isAutoAmountAvailable())
        {
            if (settingsStore.isFilterFilled())
            {
                view.enableAmountOptions();
            }
            else
            {
                view.disableAmountOptions();
            }
            view.setAmountValue(settingsStore.getAmountValue());
            view.setAmountTypeChecked(settingsStore.isAmountPercentage());
            view.showAmountSection();
        }
        else
        {
            view.hideAmountSection();
            view.disableAmountOptions();
        }
        view.showGeneralSection();
        view.showTradingSection();
        view.showChartSection();
        view.showPrivacySection();
        view.showSupportSection();
        updateLastErrorSection();
    }

    /**
     * Forwards a help page number and topic to Navigator; callers use page 3 with an optional
     * topic and page 4 with an empty one.
     */
    private void openHelpPage(int page, String topic)
    {
        Navigator.openHelpPage(activity, page, topic);
    }

    /**
     * Same pattern for futures keys: empty input stores blanks silently, an unchanged pair is
     * skipped unless brokerKeyDirty is set (re-showing the error when brokerKeyPending is set),
     * and otherwise key, secret and passphrase are saved and checked with loadFuturesKeyFlag. The
     * callback sets brokerKeyPending false on success and true on failure.
     */
    private void validateBotFuturesKeys(String apiKey, String apiSecret, String passphrase)
    {
        // If no credentials, clear and exit
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty())
        {
            if (apiKey == null)
                apiKey = "";
            if (apiSecret == null)
                apiSecret = "";

            settingsStore.setFuturesApiKey(apiKey);
            settingsStore.setFuturesApiSecret(apiSecret);
            return;
        }

        // Validate connectivity
        String currentKey = settingsStore.getFuturesApiKey();
        String currentSecret = settingsStore.getFuturesApiSecret();
        String currentPass = settingsStore.getFuturesPassphrase();
        if (!brokerKeyDirty
                && currentKey != null && currentKey.equals(apiKey)
                && currentSecret != null && currentSecret.equals(apiSecret))
        {
            if (brokerKeyPending)
            {
                view.showFuturesKeysError();
            }
            return;
        }
        // Cleared before the request so only a fresh mark from setFuturesKeysDirty forces the next
        // identical entry through.
        brokerKeyDirty = false;

        // Save new credentials
        settingsStore.setFuturesApiKey(apiKey);
        settingsStore.setFuturesApiSecret(apiSecret);
        settingsStore.setFuturesPassphrase(passphrase);

        // New service validation
        view.showLoading();
        exchangeApi.loadFuturesKeyFlag(new FlagCallback()
        {
            @Override
            public void onResult(boolean flag, GenericError error)
            {
                if (SettingsPresenter.this.view != null)
                {
                    // Hide loading
                    view.hideLoading();

                    if (flag)
                    {
                        brokerKeyPending = false;
                        // Show info message
                        view.showFuturesKeysValid();
                    }
                    else if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                    {
                        brokerKeyPending = true;
                        // Show error
                        view.showFuturesKeysErrorMessage(error.getErrorMessage());
                    }
                    else
                    {
                        brokerKeyPending = true;
                        // Show info message
                        view.showFuturesKeysInvalid();
                    }
                }
            }
        });
    }

    /**
     * Background check of stored exchange keys, used when loading keys while the exchange is not
     * connected. It first puts the view in its checking state, then returns early for empty keys
     * or when hasValidExchangeKeys already passes, and otherwise checks asynchronously. Only a
     * failed check changes the view, with the server message or the generic invalid message;
     * success just clears exchangeLoginPending.
     */
    private void checkExchangeKeys(String apiKey, String apiSecret)
    {
        // Notify ui that we are loading
        view.showExchangeKeysChecking();
        // When no credentials saved
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty())
        {
            // If we are not in live mode show a message instead of validating
            if (!liveMode)
            {
                // liveMode starts true and resume sets it false, so this prompt appears only after
                // resume or after setLiveMode(false).
                String message = context.getString(R.string.fill_both_api_keys_error);
                view.showMessage(message);
            }
            return;
        }

        // When keys seem ready, we check connectivity
        if (exchangeApi.hasValidExchangeKeys())
        {
            // Positive
            exchangeLoginPending = false;
            return;
        }

        // Check connectivity to the service
        exchangeApi.checkExchangeApiKeys(new FlagResultCallback()
        {
            @Override
            public void onResult(boolean flag, GenericError error)
            {
                if (SettingsPresenter.this.view != null)
                {
                    if (flag)
                    {
                        // Positive
                        exchangeLoginPending = false;
                    }
                    else
                    {
                        exchangeLoginPending = true;

                        if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                        {
                            // Show error
                            view.showErrorMessage(error.getErrorMessage());
                        }
                        else
                        {
                            // Show info message
                            view.showExchangeKeysInvalid();
                        }
                    }
                }
            }
        });
    }

    /**
     * Background check of stored bot keys, reached through loadBotKeys(true) when a multiplier is
     * selected. Unlike the exchange check, empty keys always produce the fill-both message,
     * regardless of liveMode. A passing hasValidBotKeys skips the request; otherwise a failure
     * shows the server message or the generic one and sets botKeyPending.
     */
    private void checkBotKeys(String apiKey, String apiSecret)
    {
        // When no credentials saved
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty())
        {
            // Show message instead of validating
            String message = context.getString(R.string.fill_both_api_keys_bot_error);
            view.showMessage(message);
            return;
        }

        // When keys seem ready, we check connectivity
        if (exchangeApi.hasValidBotKeys())
        {
            // Positive
            botKeyPending = false;
            return;
        }

        // Validate connectivity
        exchangeApi.checkBotApiKeys(new BooleanResultCallback()
        {
            @Override
            public void onResult(boolean flag, GenericError error)
            {
                if (SettingsPresenter.this.view != null)
                {
                    if (flag)
                    {
                        // Positive
                        botKeyPending = false;
                    }
                    else
                    {
                        botKeyPending = true;

                        if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty())
                        {
                            // Show error
                            view.showBotKeysErrorMessage(error.getErrorMessage());
                        }
                        else
                        {
                            // Show info message
                            view.showBotKeysInvalid();
                        }
                    }
                }
            }
        });
    }

    /**
     * Accepts a number from 0 to 100 inclusive. Double.parseDouble trims surrounding whitespace,
     * so " 50 " passes; "100.5", "-1" and "abc" fail, as does "NaN" since every comparison with
     * NaN is false; null fails without parsing.
     */
    private boolean isValidPercentage(String str)
    {
        boolean flag = false;
        if (str != null)
        {
            try
            {
                double percentage = Double.parseDouble(str);
                if (percentage >= 0.0 && percentage <= 100.0)
                {
                    flag = true;
                }
            }
            catch (NumberFormatException nfe)
            {
            }
        }
        return flag;
    }

    /**
     * The error section is shown only when an exchange API is available, with the store's last
     * error message as its text; otherwise it is hidden.
     */
    private void updateLastErrorSection()
    {
        boolean exchangeConfigured = settingsStore.isApiAvailable();
        if (exchangeConfigured)
        {
            view.showErrorSection();
            String lastError = settingsStore.getLastErrorMessage();
            view.setLastErrorText(lastError);
        }
        else
        {
            view.hideErrorSection();
        }
    }

    /**
     * Clears orders through the store only when an exchange API is available, the broker
     * subscription is on and the broker is accessible; any false condition makes it a no-op. The
     * callback overrides nothing, which compiles only because ClearOrdersCallback leaves no method
     * abstract.
     */
    private void connectBrokerIfReady()
    {
        boolean exchangeConfigured = settingsStore.isApiAvailable();
        boolean brokerServices = settingsStore.isBrokerSubscribed();
        boolean brokerApiKeyReady = settingsStore.isBrokerAccessible();
        if (exchangeConfigured && brokerServices && brokerApiKeyReady)
        {
            settingsStore.clearOrdersCallback(new ClearOrdersCallback()
            {
            });
        }
    }

    /**
     * Fetches the coin map asynchronously and rebuilds coinOptions from its keys in uppercase. A
     * TreeMap iterates its keys in sorted order, so the list follows the map's key order. The base
     * currency from botApi is found case-insensitively and the picker is set to it. A null map
     * leaves list and picker unchanged, as does a result arriving while loading is true.
     */
    private void loadCoinList()
    {
        botApi.fetchCurrencies(new TreeMapResultCallback()
        {
            @Override
            public void onResult(TreeMap map, GenericError error)
            {
                if (SettingsPresenter.this.view != null && !loading)
                {
                    if (map != null)
                    {
                        //Convert coins to list
                        coinOptions.clear();
                        Set<Map.Entry> coinSet = map.entrySet();
                        for (Map.Entry eachCoin : coinSet)
                        {
                            // Keys are cast to String, so a map with another key type would throw
                            // ClassCastException here.
                            String coinSymbol = (String) eachCoin.getKey();
                            coinOptions.add(coinSymbol.toUpperCase());
                        }

                        // Find out at which position our selected coin is
                        String selectedCoinName = botApi.getBaseCurrency();
                        int pos = 0;
                        for (Object eachCoinItem : coinOptions)
                        {
                            String eachCoinName = (String) eachCoinItem;
                            if (eachCoinName.equalsIgnoreCase(selectedCoinName))
                            {
                                break;
                            }
                            pos++;
                        }
                        // An absent base currency runs pos to the list size; 0 keeps the index
                        // valid. An empty map gives an empty list and pos 0.
                        if (pos >= coinOptions.size())
                            pos = 0;

                        //Update spinner and text view
                        view.setCoinOptions(coinOptions, pos);
                    }
                }
            }
        });
    }

    /**
     * Runs only when an API is available and the store reports that a settings load is needed;
     * purchaseBotPack1 is given the activity and a callback that ignores its three arguments and
     * just re-pushes the order filters, in the same ten-flag order as bindSettingsToView.
     */
    private void loadServerTime()
    {
        if (settingsStore.isApiAvailable())
        {
            if (settingsStore.isSettingsLoadNeeded())
            {
                settingsStore.purchaseBotPack1(activity, new SettingsLoadCallback()
                {
                    @Override
                    public void onSettingsLoaded(DateUtilAux item, GenericError error, ConnectivityAux response)
                    {
                        boolean all = settingsStore.isFilterAll();
                        boolean open = settingsStore.isFilterOpen();
                        boolean closed = settingsStore.isFilterClosed();
                        boolean buy = settingsStore.isFilterBuy();
                        boolean sell = settingsStore.isFilterSell();
                        boolean canceled = settingsStore.isFilterCanceled();
                        view.setOrderFilters(all, settingsStore.isFilterSpot(), settingsStore.isFilterFutures(),
                                settingsStore.isFilterMargin(), open, closed, buy, sell, canceled,
                                settingsStore.isFilterFilled());
                    }
                });
            }
        }
    }

    /**
     * Builds the support email once the affiliate link arrives. A non-empty link is formatted into
     * the localized link line, framed by two rows of em dashes and followed by a blank line; with
     * no link the body stays empty. The recipient and the suffix appended to the localized subject
     * are fixed.
     */
    private void sendAffiliateSupportEmail()
    {
        settingsStore.getAffiliateLink(new AffiliateManager.UrlCallback()
        {
            @Override
            public void onUrl(String url)
            {
                String affiliateLinkText = "";
                if (url != null && !url.isEmpty())
                {
                    affiliateLinkText = String.format(context.getString(R.string.my_affiliate_link_colon), url);
                    affiliateLinkText = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n"
                            + affiliateLinkText
                            + "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n";
                }

                // Open in Email client
                EmailIntentBuilder.from(activity)
                        .to("help@mail.example")
                        .subject(context.getString(R.string.support_email_subject) + " (Bybit)")
                        .body(affiliateLinkText)
                        .start();
            }
        });
    }

    /**
     * Loads the exchange account for the stored coin index: name, key, secret and passphrase come
     * from getCoinName, getCoinInfo, getCoinHint and getCoinSearchHint, and the same key and
     * secret getters feed checkExchangeKeys when the exchange is not connected. It then selects
     * the account in the view with showError, tries the broker connection and refreshes the last
     * error section.
     */
    private void loadExchangeKeys(boolean showError)
    {
        // Set current coin
        selectedOrderType = settingsStore.getCoinIndex();
        String coinName = settingsStore.getCoinName(selectedOrderType);
        view.setExchangeAccountName(coinName);
        String coinId = settingsStore.getCoinInfo(selectedOrderType);
        view.setExchangeApiKey(coinId);
        String coinKey = settingsStore.getCoinHint(selectedOrderType);
        view.setExchangeApiSecret(coinKey);
        String coinSecret = settingsStore.getCoinSearchHint(selectedOrderType);
        view.setExchangeApiPassphrase(coinSecret);

        // Get current active key
        String apiKey = settingsStore.getCoinInfo(selectedOrderType);
        String apiSecret = settingsStore.getCoinHint(selectedOrderType);
        if (!settingsStore.isExchangeConnected())
            checkExchangeKeys(apiKey, apiSecret);

        // Update views
        view.selectExchangeAccount(selectedOrderType, showError);

        connectBrokerIfReady();
        updateLastErrorSection();
    }

    /**
     * Fills the bot key fields from the store and, when performLogin is true, checks them in the
     * background; loadSettings passes false, onMultiplierSelected true. It ends by re-reading the
     * multiplier index from the store and selecting it in the view.
     */
    private void loadBotKeys(boolean performLogin)
    {
        // Update view with API keys
        view.setBotNote(settingsStore.getNote());
        view.setBotApiKey(settingsStore.getBotKey());
        view.setBotApiSecret(settingsStore.getBotSecret());
        view.setBotApiPassphrase(settingsStore.getBotPassphrase());
        if (performLogin)
        {
            // Check connectivity for corresponding API key
            checkBotKeys(settingsStore.getBotKey(),
                    settingsStore.getBotSecret()
            );
        }

        // Set current multiplier
        selectedMultiplier = settingsStore.getMultiplierIndex();
        view.selectMultiplier(selectedMultiplier);
    }

    /**
     * Sets brokerFuturesKeyDirty, the flag validateBrokerKeys reads, so the next broker key entry
     * is checked even if unchanged.
     */
    public void setBrokerKeysDirty(boolean isChecked)
    {
        brokerFuturesKeyDirty = isChecked;
    }

    /**
     * Stores the testnet flag and ties the amount inputs to it: enabled while the flag is on,
     * disabled while off.
     */
    public void onTestnetFlagChanged(boolean isChecked)
    {
        settingsStore.setTestnetFlag(isChecked);

        if (isChecked)
        {
            view.enableAmountOptions();
        }
        else
        {
            view.disableAmountOptions();
        }
    }

    /**
     * Sets brokerKeyDirty, the flag validateBotFuturesKeys reads, forcing the next futures key
     * entry to be checked.
     */
    public void setFuturesKeysDirty(boolean isChecked)
    {
        brokerKeyDirty = isChecked;
    }

    public void onExchangeSecretSavedChanged(boolean isSaved)
    {
        settingsStore.setExchangeSecretSavedFlag(isSaved);
    }

    /**
     * Sends a plain-text ACTION_SEND intent carrying the localized share text, formatted with the
     * app link, through the host activity after logging the share event.
     */
    public void shareApp()
    {
        // Analytics
        AnalyticsEvents.logShareEvent(context);

        //Start system share intent
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                String.format(context.getString(R.string.generic_share_text), "http://link.example/app"));
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * Acts only when the new value differs from isLiveModeEnabled, so repeated events for the same
     * state do nothing. Under a MainRDActivity host it shows loading, flushes the repository,
     * saves the current page and recreates the activity; under other hosts only the flag is
     * written.
     */
    public void onLiveModeChanged(boolean isChecked)
    {
        boolean testnetEnabled = settingsStore.isLiveModeEnabled();
        if (isChecked != testnetEnabled)
        {
            settingsStore.setLiveModeFlag(isChecked);
            // Refresh Activity
            if (activity instanceof MainRDActivity)
            {
                // Show loading
                view.showLoading();
                // Reset the communication
                exchangeApi.flushRepository();
                // Save previous page
                ((MainRDActivity) activity).saveCurrentPage();
                // Reload the Activity
                activity.recreate();
            }
        }
    }

    /**
     * Picks the enable or disable confirmation text by the requested direction and hands both text
     * and direction to the view's confirm prompt.
     */
    public void confirmTestnetModeChange(boolean newEnabled)
    {
        int messageId = newEnabled ?
                R.string.enable_testnet_mode_confirm_text :
                R.string.disable_testnet_mode_confirm_text;
        String message = context.getString(messageId);
        view.showTestnetModeConfirm(message, newEnabled);
    }

    public void onApiKeyEnabledChanged(boolean isChecked)
    {
        settingsStore.setApiKeyEnabledFlag(isChecked);
    }

    /**
     * Fills the whole screen in a fixed order: cached indexes, social links, section setup, the
     * three option lists, the broker page (which also loads exchange keys), the key sections, bot
     * keys without a check, the general settings, the user id, and finally the conditional
     * settings load. initSections runs before any show call, and loadLanguageOptions must run
     * before the language picker can open with entries.
     */
    public void loadSettings()
    {
        //Retrieve coin
        selectedOrderType = settingsStore.getCoinIndex();
        // Retrieve multiplier
        selectedMultiplier = settingsStore.getMultiplierIndex();

        // Update social network links
        String Url = settingsStore.getWebUrl();
        // Eight URLs go to the view positionally; the link openers below read the same getters
        // again when tapped.
        String twitter = settingsStore.getTwitterUrl();
        String telegram = settingsStore.getTelegramUrl();
        String facebook = settingsStore.getFacebookUrl();
        String youtube = settingsStore.getYoutubeUrl();
        String medium = settingsStore.getMediumUrl();
        String reddit = settingsStore.getRedditUrl();
        String redditPremium = settingsStore.getRedditPremiumUrl();
        view.setSocialLinks(Url, twitter, telegram, facebook, youtube, medium, reddit, redditPremium);

        view.initSections();

        //Load language options
        loadLanguageOptions();

        // Load order types
        loadOrderTypeOptions();

        // Load section options
        loadSectionOptions();

        refreshBrokerPage();

        view.showAccountSection();
        view.showApiKeysSection();
        view.showBotKeysSection();
        // false: the bot fields are filled without a background key check on first load.
        loadBotKeys(false);
        view.showBrokerSection();

        bindSettingsToView();

        showBrokerUserId();

        loadServerTime();
    }

    /**
     * The view supplies only key and secret, so null is passed as the passphrase.
     */
    public void onExchangeKeysEntered(String apiKey, String apiSecret)
    {
        validateAndLoginExchange(apiKey, apiSecret, null);
    }

    public void onViewHidden()
    {
    }

    /**
     * Stores the symbol and refreshes the host's markets page.
     */
    public void onLastSymbolChanged(String symbol)
    {
        settingsStore.setLastSymbol(symbol);

        // Update page
        refreshMainActivity();
    }

    public void onContactSupportPressed()
    {
        sendAffiliateSupportEmail();
    }

    /**
     * Accepts 0 to 10 inclusive with the same parsing rules as isValidPercentage, so "10" passes
     * while "10.01" and null fail.
     */
    public boolean isValidUnits(String str)
    {
        boolean flag = false;
        if (str != null)
        {
            try
            {
                double insights = Double.parseDouble(str);
                if (insights >= 0.0 && insights <= 10.0)
                {
                    flag = true;
                }
            }
            catch (NumberFormatException nfe)
            {
            }
        }
        return flag;
    }

    public void onAutoTradeChanged(boolean enabled)
    {
        settingsStore.setAutoTradeEnabled(enabled);
    }

    /**
     * Strictly greater than zero: "0" fails, "0.001" and "1e3" pass, and unparsable text or null
     * fail.
     */
    public boolean isPositiveNumber(String str)
    {
        boolean flag = false;
        if (str != null)
        {
            try
            {
                double mult = Double.parseDouble(str);
                if (mult > 0.0)
                {
                    flag = true;
                }
            }
            catch (NumberFormatException nfe)
            {
            }
        }
        return flag;
    }

    public void onBotKeysEntered(String key, String secret)
    {
        validateBotKeys(key, secret, null);
    }

    /**
     * The QR reader calls differ only in their arguments: exchange keys pass all four flags false
     * with account 0, bot keys set the second flag, futures keys the third, broker keys the fourth
     * with selectedBrokerAccount, and broker futures keys both third and fourth with
     * selectedBrokerAccount.
     */
    public void scanApiKeyQr()
    {
        AnalyticsEvents.logSimpleEvent(context, "api_key_qr");
        Navigator.openApiKeysQrReader(activity, false, false, false, false, 0);
    }


    /**
     * Stores the broker secret value and refreshes the host's markets page.
     */
    public void onBrokerSecretChanged(String secret)
    {
        settingsStore.setBrokerSecretValue(secret);

        // Update page
        refreshMainActivity();
    }

    public void copyIpList()
    {
        //Copy IPs list to the clipboard
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("IP List", settingsStore.getApiIpList().replaceAll(",", " "));
        clipboard.setPrimaryClip(clip);
        AnalyticsEvents.logSimpleEvent(context, "copy_api_ip_list");
        MarketFormatUtils.showStyledToast(context, context.getString(R.string.ip_list_copied), 0);
    }

    public void onBrokerKeysEntered(String key, String secret)
    {
        validateBrokerKeys(key, secret, null);
    }

    /**
     * Re-selecting the current index does nothing; otherwise the store switches account before
     * loadExchangeKeys reads the keys for it without error display, and the host page is
     * refreshed.
     */
    public void onExchangeAccountSelected(int coinIndex)
    {
        if (selectedOrderType != coinIndex)
        {
            // Keep selection
            selectedOrderType = coinIndex;

            // Change current active account
            settingsStore.switchAccount(selectedOrderType);

            // Refresh key values
            loadExchangeKeys(false);

            // Update page
            refreshMainActivity();
        }
    }

    /**
     * Passes the store's active account index, the account being edited and the list built by the
     * store to the selector in one call.
     */
    public void refreshBrokerAccounts()
    {
        // Get active linked account
        int activeAccountIdx = settingsStore.getActiveAccountIndex();
        // Get broker account list
        ArrayList brokerAccounts = settingsStore.buildBrokerAccounts();
        // Update view
        view.setBrokerAccounts(activeAccountIdx, selectedBrokerAccount, brokerAccounts);
    }

    public void scanBotApiKeyQr()
    {
        AnalyticsEvents.logSimpleEvent(context, "bot_api_key_qr");
        Navigator.openApiKeysQrReader(activity, false, true, false, false, 0);
    }

    /**
     * Writes the name for the account being edited; the host page is refreshed only when that
     * account is also the active one.
     */
    public void onBrokerAccountIdChanged(String newAccountName)
    {
        // Save new value for the proper broker account
        settingsStore.setBrokerAccountIdAt(newAccountName, selectedBrokerAccount);
        if (selectedBrokerAccount == settingsStore.getActiveAccountIndex())
            refreshMainActivity();
    }

    /**
     * Same range check as isValidPercentage: 0 to 100 inclusive, null or unparsable text fails.
     */
    public boolean isValidAmount(String str)
    {
        boolean flag = false;
        if (str != null)
        {
            try
            {
                double percentage = Double.parseDouble(str);
                if (percentage >= 0.0 && percentage <= 100.0)
                {
                    flag = true;
                }
            }
            catch (NumberFormatException nfe)
            {
            }
        }
        return flag;
    }

    /**
     * Ignores re-selection; otherwise stores the new index and reloads bot keys with a background
     * check, which also re-reads selectedMultiplier from the store.
     */
    public void onMultiplierSelected(int index)
    {
        if (selectedMultiplier != index)
        {
            // Keep selection
            selectedMultiplier = index;

            // Change current multiplier settings
            settingsStore.setMultiplierIndex(selectedMultiplier);

            // Refresh multiplier values
            loadBotKeys(true);
        }
    }

    public void onBrokerAccountItemChanged(BrokerInfoAccountItem broker)
    {
        // Change values for the broker account
        settingsStore.setBrokerAccountItem(broker);
    }

    /**
     * Only changes which account is edited; nothing is written to the store and the active account
     * is untouched.
     */
    public void onBrokerAccountSelected(int selectedIndex)
    {
        // Update selected broker account
        selectedBrokerAccount = selectedIndex;
        // Refresh Broker UI section
        updateBrokerSection(false);
        // Update Broker page
        view.onBrokerAccountSelected();
    }

    public void scanBrokerApiKeyQr()
    {
        AnalyticsEvents.logSimpleEvent(context, "broker_api_key_qr");
        Navigator.openApiKeysQrReader(activity, false, false, false, true, selectedBrokerAccount);
    }

    /**
     * Refuses the change when the user is not logged in: a message is shown, nothing is stored and
     * false is returned. Otherwise the flag is stored, a MainRDActivity host refreshes or hides
     * its trading modules, the markets page is refreshed, the broker toggles follow the new state
     * and true is returned.
     */
    public boolean onTradingEnabledChanged(boolean enabled)
    {
        if (!AppSettings.getInstance(context).isLoggedIn())
        {
            showNotLoggedMessage();
            return false;
        }
        // Turn on/off trading module in the app
        settingsStore.setTradingEnabledFlag(enabled);

        // Update activity
        if (activity instanceof MainRDActivity)
        {
            if (enabled)
                ((MainRDActivity) activity).refreshTradingModules();
            else
                ((MainRDActivity) activity).hideTradingModules();
        }

        // Refresh the rest of the sections including modules
        refreshMainActivity();

        // Also update Broker section
        if (enabled)
        {
            view.showTradingEnabled();
            view.enableTradingOptions();
        }
        else
        {
            view.showTradingDisabled();
            view.disableTradingOptions();
        }
        return true;
    }

    public void refreshSettings()
    {
        bindSettingsToView();
    }

    public void scanBrokerFuturesApiKeyQr()
    {
        AnalyticsEvents.logSimpleEvent(context, "broker_futures_api_key_qr");
        Navigator.openApiKeysQrReader(activity, false, false, true, true, selectedBrokerAccount);
    }

    /**
     * Invalid input shows a message and restores the field from getPercentage; valid input is
     * parsed again, stored via setUnitsValue and echoed to the view, so "2.5" is stored as 2.5
     * while "12" is rejected.
     */
    public void onUnitsChanged(String str)
    {
        if (!isValidUnits(str))
        {
            String message = context.getString(R.string.invalid_units);
            view.showMessage(message);

            double insights = settingsStore.getPercentage();
            view.setUnitsValue(insights);
            return;
        }
        double insights = Double.parseDouble(str);
        settingsStore.setUnitsValue(insights);
        view.setUnitsValue(insights);
    }

    /**
     * Returns editing to account 0 and reloads its fields; the store is not changed.
     */
    public void resetBrokerAccountSelection()
    {
        // Make sure we refresh the Broker section
        selectedBrokerAccount = 0;
        updateBrokerSection(false);
    }

    public void onSellEnabledChanged(boolean enabled)
    {
        settingsStore.setSellEnabledFlag(enabled);
    }

    /**
     * A non-zero editing account needs confirmation before it is applied; account 0 is applied at
     * once through resetBrokerAccount.
     */
    public void onSelectBrokerAccountPressed()
    {
        // Show confirmation prompt
        String selectBrokerAccount = context.getString(R.string.select_broker_account_confirm_text);
        if (selectedBrokerAccount > 0)
        {
            view.showSelectBrokerAccountConfirm(selectBrokerAccount);
        }
        else
        {
            resetBrokerAccount();
        }
    }

    public void onQuickOrdersChanged(boolean enabled)
    {
        settingsStore.setQuickOrdersFlag(enabled);
    }

    public void openAccountValidationHelp()
    {
        openHelpPage(3, "account-validation");
    }

    /**
     * Invalid or non-positive input shows a message and restores the stored buy multiplier. Valid
     * input keeps at most three decimals without ever rounding up: "1.23456" formats as "1.234"
     * and "2.9999" as "2.999". The US locale keeps the decimal separator a dot so
     * Double.parseDouble can read the text back.
     */
    public void onBuyMultiplierChanged(String str)
    {
        if (!isPositiveNumber(str))
        {
            String message = context.getString(R.string.invalid_buy_multiplier_error);
            view.showMessage(message);

            double mult = settingsStore.getBuyMultiplier();
            view.setBuyMultiplier(mult);
            return;
        }

        // Keep at most three decimals, rounding down
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.###");

        double mult = Double.parseDouble(format.format(Double.valueOf(str)));
        settingsStore.setBuyMultiplierValue(mult);
        view.setBuyMultiplier(mult);
    }

    public void onHedgeEnabledChanged(boolean enabled)
    {
        settingsStore.setHedgeEnabledFlag(enabled);
    }

    public void showSettingsDialog()
    {
        view.showSettingsDialog();
    }

    /**
     * Opens the stored URL with ACTION_VIEW; any exception from starting it, for example when no
     * app handles the link, is swallowed, and the follow event is logged either way. The other
     * link openers below follow the same shape.
     */
    public void openFacebook()
    {
        Uri uri = Uri.parse(settingsStore.getFacebookUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_facebook");
    }

    public void scanFuturesApiKeyQr()
    {
        AnalyticsEvents.logSimpleEvent(context, "futures_api_key_qr");
        Navigator.openApiKeysQrReader(activity, false, false, true, false, 0);
    }

    /**
     * The two labels are added only while the list is empty, so repeated binds do not duplicate
     * them; index 0 is one-sided and index 1 hedge. The store then refreshes its hedge modes,
     * lastError is reset and the view redraws the options.
     */
    public void loadHedgeModeOptions()
    {
        // Load hedge mode options
        if (hedgeModeOptions.isEmpty())
        {
            hedgeModeOptions.add(context.getString(R.string.one_sided));
            hedgeModeOptions.add(context.getString(R.string.hedge));
        }

        // Get current hedge mode
        settingsStore.refreshHedgeModes();

        lastError = "";
        view.refreshHedgeModeOptions();
    }

    public void openApiKeysGuide()
    {
        AnalyticsEvents.logSimpleEvent(context, "api_keys_guide");
        Navigator.openApiKeysTutorial(activity);
    }

    /**
     * Bad input shows a message and restores the value from getPriceRangeMax; valid input in
     * 0..100 is stored with setPercentageValue and echoed back.
     */
    public void onPercentageChanged(String str)
    {
        if (!isValidPercentage(str))
        {
            String message = context.getString(R.string.invalid_percentage);
            view.showMessage(message);

            double percentage = settingsStore.getPriceRangeMax();
            view.setPercentage(percentage);
            return;
        }

        double percentage = Double.parseDouble(str);
        settingsStore.setPercentageValue(percentage);
        view.setPercentage(percentage);
    }

    /**
     * Records the mode; when it is turned off while an exchange key is pending, the key fields are
     * reloaded from the store and the pending mark is cleared, the same steps resume takes.
     */
    public void setLiveMode(boolean force)
    {
        liveMode = force;

        // Check and load password field when dismissed
        if (!force && settingsStore.isExchangeKeyPending())
        {
            String coinName = settingsStore.getAccountCurrency();
            view.setExchangeAccountName(coinName);
            String coinId = settingsStore.getApiKey();
            view.setExchangeApiKey(coinId);
            String coinKey = settingsStore.getApiSecret();
            view.setExchangeApiSecret(coinKey);
            String coinSecret = settingsStore.getApiPassphrase();
            view.setExchangeApiPassphrase(coinSecret);
            view.onExchangeKeysReloaded();

            // Disable flag
            boolean dismiss = false;
            settingsStore.clearExchangeKeyPending(dismiss);
        }
    }

    /**
     * Same validation as onPercentageChanged for the sell value, restoring from getSellPercentage
     * on bad input.
     */
    public void onSellPercentageChanged(String str)
    {
        if (!isValidPercentage(str))
        {
            String message = context.getString(R.string.invalid_percentage);
            view.showMessage(message);

            double percentage = settingsStore.getSellPercentage();
            view.setSellPercentage(percentage);
            return;
        }

        double percentage = Double.parseDouble(str);
        settingsStore.setSellPercentageValue(percentage);
        view.setSellPercentage(percentage);
    }

    public void onLanguagePressed()
    {
        loadLanguageSelection();
    }

    public void openMedium()
    {
        Uri uri = Uri.parse(settingsStore.getMediumUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_medium");
    }

    public void onNotificationsChanged(boolean enabled)
    {
        settingsStore.setNotificationsOn(enabled);
    }

    public void openPrivacyPolicy()
    {
        AnalyticsEvents.logSimpleEvent(context, "privacy_policy");
        String url = settingsStore.getPrivacyUrl();
        Navigator.openWeb(activity, url);
    }

    /**
     * Turning logging on also turns swipe refresh off, in both view and store, when it was on.
     */
    public void onLogEnabledChanged(boolean enabled)
    {
        settingsStore.setLogEnabledFlag(enabled);
        if (enabled && settingsStore.isSwipeRefresh())
        {
            view.setSwipeRefreshChecked(false);
            settingsStore.setSwipeRefreshFlag(false);
        }
    }

    /**
     * Opens the store listing through a market: URI for a fixed package; a failure to start it is
     * swallowed and the event is still logged.
     */
    public void rateApp()
    {
        String packageName = "com.profittrading.forbybit";
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent openAppStore = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openAppStore);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "rate_settings");
    }

    /**
     * Null passphrase, as with the other key entry handlers.
     */
    public void onFuturesKeysEntered(String key, String secret)
    {
        validateBotFuturesKeys(key, secret, null);
    }

    public void openReddit()
    {
        Uri uri = Uri.parse(settingsStore.getRedditUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_reddit");
    }

    public void onDebugChanged(boolean enabled)
    {
        settingsStore.setDebugEnabledFlag(enabled);
    }

    public void openRedditPremium()
    {
        Uri uri = Uri.parse(settingsStore.getRedditPremiumUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_reddit_premium");
    }

    /**
     * Stores the flag and, under a MainRDActivity host, saves the current page, recreates the
     * activity and asks it to restore the page.
     */
    public void onExchangeFlagChanged(boolean enabled)
    {
        settingsStore.setExchangeFlag(enabled);

        // Reload the Activity
        if (activity instanceof MainRDActivity)
        {
            ((MainRDActivity) activity).saveCurrentPage();
            activity.recreate();
            ((MainRDActivity) activity).restoreCurrentPage();
        }
    }

    /**
     * Resets through enableDefaultSettings and confirms with an info message; nothing happens when
     * view is null.
     */
    public void resetIndicators()
    {
        if (view != null)
        {
            // Reset indicators
            settingsStore.enableDefaultSettings();
            // Message reset indicators
            view.showInfoMessage(context.getString(R.string.indicators_reseted_text));
        }
    }

    public void onSoundChanged(boolean enabled)
    {
        settingsStore.setSoundFlag(enabled);
    }

    public void openHelp()
    {
        openHelpPage(4, "");
    }

    /**
     * Stores the flag and, under a MainRDActivity host, shows loading, saves the current page and
     * recreates the activity.
     */
    public void onDarkModeChanged(boolean enabled)
    {
        settingsStore.setDarkModeFlag(enabled);

        // Refresh Activity
        if (activity instanceof MainRDActivity)
        {
            // Show loading
            view.showLoading();
            // Save previous page
            ((MainRDActivity) activity).saveCurrentPage();
            // Reload the Activity
            activity.recreate();
        }
    }

    public void openValidationHelp()
    {
        openHelpPage(3, "");
    }

    public void onVibrateChanged(boolean enabled)
    {
        settingsStore.setVibrateFlag(enabled);
    }

    public void onSupportPressed()
    {
        sendAffiliateSupportEmail();
    }

    public void onAlertChanged(boolean enabled)
    {
        settingsStore.setAlertFlag(enabled);
    }

    public void openTelegram()
    {
        Uri uri = Uri.parse(settingsStore.getTelegramUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_telegram");
    }

    /**
     * Enabling opens the biometric setup screen without writing the flag here; disabling writes
     * false directly.
     */
    public void onBiometricChanged(boolean isChecked)
    {
        if (isChecked)
        {
            Navigator.openBiometricSetup(activity);
        }
        else
        {
            settingsStore.setBiometricFlag(false);
        }
    }

    public void openTermsAndConditions()
    {
        AnalyticsEvents.logSimpleEvent(context, "terms_and_conditions");
        String url = settingsStore.getTermsUrl();
        Navigator.openWeb(activity, url);
    }

    /**
     * Same handling as onBuyMultiplierChanged for the sell multiplier: rejected input restores the
     * stored value, and valid input keeps three decimals rounded down, so "0.5559" becomes 0.555.
     */
    public void onSellMultiplierChanged(String str)
    {
        if (!isPositiveNumber(str))
        {
            String message = context.getString(R.string.invalid_sell_multiplier_error);
            view.showMessage(message);

            double mult = settingsStore.getSellMultiplier();
            view.setSellMultiplier(mult);
            return;
        }

        // Keep at most three decimals, rounding down
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.###");

        double mult = Double.parseDouble(format.format(Double.valueOf(str)));
        settingsStore.setSellMultiplierValue(mult);
        view.setSellMultiplier(mult);
    }

    public void openTwitter()
    {
        Uri uri = Uri.parse(settingsStore.getTwitterUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_twitter");
    }

    /**
     * Disabling risk also turns trading off and has a MainRDActivity host refresh its trading
     * modules. The broker state and broker page are then rebuilt, with refreshBrokerPage running
     * updateBrokerState once more, before the markets page is refreshed.
     */
    public void onRiskEnabledChanged(boolean enabled)
    {
        settingsStore.setRiskEnabledFlag(enabled);
        if (!enabled)
        {
            settingsStore.setTradingEnabledFlag(false);
            if (activity instanceof MainRDActivity)
            {
                ((MainRDActivity) activity).refreshTradingModules();
            }
        }
        updateBrokerState();
        refreshBrokerPage();

        // Update page
        refreshMainActivity();
    }

    public void openWebsite()
    {
        Uri uri = Uri.parse(settingsStore.getWebUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "web_url");
    }

    /**
     * Same validation as onPercentageChanged, restoring from getRiskPercentage on bad input.
     */
    public void onRiskPercentageChanged(String str)
    {
        if (!isValidPercentage(str))
        {
            String message = context.getString(R.string.invalid_percentage);
            view.showMessage(message);

            double percentage = settingsStore.getRiskPercentage();
            view.setRiskPercentage(percentage);
            return;
        }

        double percentage = Double.parseDouble(str);
        settingsStore.setRiskPercentageValue(percentage);
        view.setRiskPercentage(percentage);
    }

    public void openYoutube()
    {
        Uri uri = Uri.parse(settingsStore.getYoutubeUrl());
        Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            context.startActivity(openUrl);
        }
        catch (Exception e)
        {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_youtube");
    }

    /**
     * Turning swipe refresh on while the alert-selected option is on unchecks that box in the view
     * and passes false to setLogEnabledFlag; turning it off changes nothing else.
     */
    public void onSwipeRefreshChanged(boolean enabled)
    {
        settingsStore.setSwipeRefreshFlag(enabled);
        if (enabled)
        {
            if (settingsStore.isAlertSelected())
            {
                boolean fun = false;
                view.setAlertSelectedChecked(fun);
                settingsStore.setLogEnabledFlag(fun);
            }
        }
    }

    public void onViewShown()
    {
    }

    public void onAutoSaveChanged(boolean enabled)
    {
        settingsStore.setAutoSaveFlag(enabled);
    }

    public void requestApiKeyHelp()
    {
        sendApiKeyHelpEmail();
    }

    /**
     * Rebuilds the broker page each time; the coin list is fetched only while coinOptions is
     * empty, so a fetch that produced nothing is tried again on the next call.
     */
    public void onBrokerSectionResumed()
    {
        // Refresh Broker section
        refreshBrokerPage();

        // Load Coin list
        if (coinOptions != null && coinOptions.isEmpty())
            loadCoinList();
    }

    /**
     * Same reload sequence as onExchangeFlagChanged, for the coin switch flag.
     */
    public void onCoinSwitchChanged(boolean enabled)
    {
        settingsStore.setCoinSwitchFlag(enabled);

        // Reload the Activity
        if (activity instanceof MainRDActivity)
        {
            ((MainRDActivity) activity).saveCurrentPage();
            activity.recreate();
            ((MainRDActivity) activity).restoreCurrentPage();
        }
    }

    /**
     * position indexes SECTIONS directly, so it must come from the list built by
     * loadSectionOptions; a position outside the array throws ArrayIndexOutOfBoundsException. The
     * chosen id, not its label, is stored and logged.
     */
    public void onDefaultScreenSelected(int position)
    {
        String screen = ExchangeFuturesList.SECTIONS[position];
        settingsStore.setDefaultScreenKey(screen);

        //Send analytics
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        AnalyticsEvents.logEvent(context, "changed_defult_screen", bundle);
    }

    public void onNewsChanged(boolean enabled)
    {
        settingsStore.setNewsFlag(enabled);
    }

    /**
     * Stores and logs the PRICE_SOURCES key at position, not its label; onDefaultSellPriceSelected
     * does the same for the sell side.
     */
    public void onDefaultBuyPriceSelected(int position)
    {
        String priceSource = TradingConstants.PriceSource.PRICE_SOURCES[position];
        settingsStore.setDefaultBuyPriceKey(priceSource);

        //Send analytics
        Bundle bundle = new Bundle();
        bundle.putString("defaultBuyPrice", priceSource);
        AnalyticsEvents.logEvent(context, "changed_default_buy_price", bundle);
    }

    /**
     * Re-syncs the screen when it comes back: liveMode goes false, the bot base currency is cached
     * in selectedCoin before the coin list reload, checkboxes are re-read, and each key kind whose
     * pending mark is set is copied back into its fields and unmarked. Exchange keys are also
     * reloaded when marked modified. It ends with the broker state, the testnet switch and the
     * name from getPrAuxName.
     */
    public void resume()
    {
        DebugLog.log(activity, "SettingsPresenter resume -> start");
        // From here on, empty stored exchange keys produce the fill-both prompt in
        // checkExchangeKeys.
        liveMode = false;

        // Get current coin from bot
        selectedCoin = botApi.getBaseCurrency();
        // Update coin list
        loadCoinList();

        // Checkboxes
        boolean advanced = settingsStore.isChecked();
        view.setAdvancedModeChecked(advanced);
        boolean hidden = settingsStore.isExpanded();
        view.setExpandedChecked(hidden);
        boolean enabled = settingsStore.isNotificationsEnabled();
        view.setNotificationsChecked(enabled);
        boolean margin = settingsStore.isMarginEnabled();
        view.setMarginChecked(margin);
        boolean audio = settingsStore.isOpenState();
        view.setOpenStateChecked(audio);

        // Update exchange API information
        if (settingsStore.isExchangeKeyModified() || settingsStore.isExchangeKeyPending())
        {
            String coinName = settingsStore.getAccountCurrency();
            view.setExchangeAccountName(coinName);
            String coinId = settingsStore.getApiKey();
            view.setExchangeApiKey(coinId);
            String coinKey = settingsStore.getApiSecret();
            view.setExchangeApiSecret(coinKey);
            String coinSecret = settingsStore.getApiPassphrase();
            view.setExchangeApiPassphrase(coinSecret);
            view.onExchangeKeysReloaded();

            // Disable flag
            boolean dismiss = false;
            settingsStore.clearExchangeKeyPending(dismiss);
        }

        // Update bot API information
        if (settingsStore.isBotKeyPending())
        {
            String coinName = settingsStore.getNote();
            view.setBotNote(coinName);
            String coinId = settingsStore.getBotKey();
            view.setBotApiKey(coinId);
            String coinKey = settingsStore.getBotSecret();
            view.setBotApiSecret(coinKey);
            String coinSecret = settingsStore.getBotPassphrase();
            view.setBotApiPassphrase(coinSecret);
            view.onBotKeysReloaded();

            // Disable flag
            boolean dismiss = false;
            settingsStore.clearBotKeyPending(dismiss);
        }

        // Update futures API information
        if (settingsStore.isBrokerKeyPending())
        {
            String coinName = settingsStore.getFuturesApiKey();
            view.setFuturesApiKey(coinName);
            String coinId = settingsStore.getFuturesApiSecret();
            view.setFuturesApiSecret(coinId);
            String coinKey = settingsStore.getFuturesPassphrase();
            view.setFuturesApiPassphrase(coinKey);
            view.onFuturesKeysReloaded();

            // Disable flag
            boolean dismiss = false;
            settingsStore.clearBrokerKeyPending(dismiss);
        }

        // Broker section
        updateBrokerState();

        // Load current environment mode
        updateTestnetSwitch();

        // Detect current PR
        String prName = settingsStore.getPrAuxName();
        // A null or empty name is shown as "-".
        if (prName == null || prName.isEmpty())
            prName = "-";
        view.setPrName(prName);

        DebugLog.log(activity, "SettingsPresenter resume -> finished");
    }

    public void onFastModeChanged(boolean enabled)
    {
        settingsStore.setFastModeFlag(enabled);
    }

    public void onDefaultSellPriceSelected(int position)
    {
        String priceSource = TradingConstants.PriceSource.PRICE_SOURCES[position];
        settingsStore.setDefaultSellPriceKey(priceSource);

        //Send analytics
        Bundle bundle = new Bundle();
        bundle.putString("defaultSellPrice", priceSource);
        AnalyticsEvents.logEvent(context, "changed_default_sell_price", bundle);
    }

    /**
     * Stores the index and refreshes the host's markets page; resetBrokerAccount reuses it with
     * the editing account index.
     */
    public void onExchangeModeSelected(int selectedIdx)
    {
        settingsStore.setExchangeModeIndex(selectedIdx);

        // Update page after Broker change
        refreshMainActivity();
    }

    public void onMarginChanged(boolean enabled)
    {
        settingsStore.setMarginFlag(enabled);
    }

    /**
     * position indexes coinOptions, which loadCoinList fills; the base currency changes only when
     * the picked symbol differs case-insensitively from selectedCoin, so picking "btc" while "BTC"
     * is cached does nothing.
     */
    public void onCoinSelected(int position)
    {
        String coinName = (String) coinOptions.get(position);
        if (!coinName.equalsIgnoreCase(selectedCoin))
        {
            // Keep the coin
            selectedCoin = coinName;
            botApi.selectBaseCurrency(coinName);
        }
    }

    /**
     * Applies the editing account through onExchangeModeSelected, which stores it and refreshes
     * the host, then refreshes the selector.
     */
    public void resetBrokerAccount()
    {
        // Set current account after change
        onExchangeModeSelected(selectedBrokerAccount);

        // Update brokerage list
        refreshBrokerAccounts();
    }

    public void onAdvancedChanged(boolean enabled)
    {
        settingsStore.setAdvancedFlag(enabled);
    }

    /**
     * Picking the current language does nothing. Otherwise the code is stored, the application is
     * re-initialized, the exchange API is disconnected, the change is logged, and a MainRDActivity
     * host shows loading, saves its page, recreates and restores it. selectedLanguage is not
     * updated here; the next lookup re-reads it from the store.
     */
    public void onLanguageSelected(int position)
    {
        String languageCode = TradingConstants.LanguageList.LANGUAGE_CODES[position];
        if (!languageCode.equalsIgnoreCase(selectedLanguage))
        {
            // Change language
            settingsStore.setLanguageCode(languageCode);

            Application.initWhenReady();

            // Disconnect from API
            settingsStore.disconnectExchangeApi();

            // Send analytics
            Bundle bundle = new Bundle();
            bundle.putString("locale", languageCode);
            AnalyticsEvents.logEvent(context, "changed_language", bundle);

            // Reload the Activity
            if (activity instanceof MainRDActivity)
            {
                // Show loading
                view.showLoading();
                // Save previous page
                ((MainRDActivity) activity).saveCurrentPage();
                // Reload the Activity
                activity.recreate();
                ((MainRDActivity) activity).restoreCurrentPage();
            }
        }
    }

    /**
     * Like the support email, but the body starts from the localized API key help text and the
     * framed link block, when present, is placed before it; the subject is the help subject with a
     * fixed suffix.
     */
    public void sendApiKeyHelpEmail()
    {
        settingsStore.getAffiliateLink(new AffiliateManager.UrlCallback()
        {
            @Override
            public void onUrl(String url)
            {
                String emailBody = context.getString(R.string.support_email_body_api_key_help);
                if (url != null && !url.isEmpty())
                {
                    // Add affiliate link to email body
                    String affiliateLink = String.format(context.getString(R.string.my_affiliate_link_colon), url);
                    emailBody = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n"
                            + affiliateLink
                            + "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n"
                            + emailBody;
                }

                String emailSubject = context.getString(R.string.support_email_subject_api_key_help) + " (Bybit)";

                // Open in Email client
                EmailIntentBuilder.from(activity)
                        .to("help@mail.example")
                        .subject(emailSubject)
                        .body(emailBody)
                        .start();
            }
        });
    }

    public void onSafeModeChanged(boolean enabled)
    {
        settingsStore.setSafeModeFlag(enabled);
    }

    public void onPrivateKeyChanged(boolean enabled)
    {
        settingsStore.setPrivateKeyFlag(enabled);
    }

    /**
     * Sets exchangeKeyDirty, forcing the next exchange key entry to be validated even if
     * unchanged.
     */
    public void setExchangeKeysDirty(boolean isChecked)
    {
        exchangeKeyDirty = isChecked;
    }

    /**
     * Valid input in 0..100 is truncated toward zero by the int cast before storing, so "37.9" is
     * stored as 37 and "0.5" as 0; out-of-range or unparsable text shows a message and restores
     * the stored amount.
     */
    public void onAmountChanged(String str)
    {
        if (!isValidAmount(str))
        {
            String message = context.getString(R.string.invalid_amount_error);
            view.showMessage(message);

            view.setAmountValue(settingsStore.getAmountValue());
            return;
        }

        int percentage = (int) Double.parseDouble(str);
        settingsStore.setAmountValue(percentage);
        view.setAmountValue(percentage);
    }

    /**
     * Sets botKeyDirty, forcing the next bot key entry to be checked even if unchanged.
     */
    public void setBotKeysDirty(boolean isChecked)
    {
        botKeyDirty = isChecked;
    }

    public void onTimerChanged(boolean enabled)
    {
        settingsStore.setTimerFlag(enabled);
    }
}
