/*
 * Backs a settings screen. Most public setters write one preference through settings, some also
 * update the view, text fields are checked and truncated before they are stored, and a few changes
 * rebuild the host activity. onResume posts two main-thread tasks 500 ms out: the first shows the
 * links and toggles and fills languageNames and, asynchronously, symbolNames; the second fills
 * priceSourceLabels and positionModeLabels and pushes the remaining stored values. Pickers read
 * those lists, so they list only what has been loaded, and each picker callback turns the chosen
 * index back into a stored value. Position mode is sent through positionModes with an asynchronous
 * callback, and the last mode saved with success is cached in positionMode.
 */
package app.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import de.cketti.mailto.EmailIntentBuilder;

import app.callbacks2.TreeMapResultCallback;
import app.callbacks2.ErrorOnlyNotifier10;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.common.callbacks.SettingsLoadCallback;

import kotlin.Unit;

import app.billing.BillingController;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.settings.view.SettingsV2View;

import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.DialogHelper;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.OrderDetailViews;
import app.util.TradingConstants;

import app.base2.BasePresenter;
import app.navigation.Navigator;
import api.ReferralApi;
import app.connectivity.ConnectivityMonitor;
import app.chart.service.OrdersInteractor;
import app.chart.service.OrdersInteractor2;
import app.chart.service.WalletBalanceManager;

/**
 * Presenter for the trading settings screen. It reads and writes preferences through
 * BillingController, pushes their state into the SettingsV2View view, and rebuilds the host
 * activity when a setting has to reach every screen. Most of the label lists are filled lazily, by
 * the load helpers, before the pickers use them.
 */
public class SettingsPresenter2 extends BasePresenter {

    protected Context context;
    protected Fragment fragment;
    protected AppCompatActivity activity;
    private SettingsV2View view;
    /**
     * Preference store behind the getters and setters here; it also supplies the link URLs, the
     * referral link and the call made in loadSettings.
     */
    private BillingController settings;
    /**
     * Used for the API-key checks (hasValidApiKeys, and cancelOrderByKey in the position picker)
     * and for flushRepository when position sync changes.
     */
    private OrdersInteractor apiKeys;
    /**
     * Supplies the base currency and the currency map that fills symbolNames, and stores the
     * currency chosen in the symbol picker.
     */
    private WalletBalanceManager symbols;
    /**
     * Used only by savePositionMode to send the chosen mode, which reports back through an
     * error-only callback.
     */
    private OrdersInteractor2 positionModes;
    /**
     * Language code matching the stored setting, set by loadLanguage and loadLanguage2;
     * setLanguage compares against it, so picking the current language does nothing.
     */
    private String selectedLocale;
    /**
     * Symbol shown in the symbol row; seeded from the base currency in onResume and replaced only
     * when the user picks a different one.
     */
    private String selectedSymbol;
    /**
     * Display names in LANGUAGE_NAMES order, so a position in this list is also a position in
     * LANGUAGE_CODES; filled by loadLanguage.
     */
    private ArrayList languageNames;
    private ArrayList priceLabels;
    private ArrayList sideLabels;
    /**
     * Upper-cased currency keys in the fetched map's key order; rebuilt on each successful fetch.
     */
    private ArrayList<String> symbolNames;
    /**
     * Translated labels of PRICE_SOURCES, in the same order, shared by the buy and sell pickers.
     */
    private ArrayList priceSourceLabels;
    /**
     * Two labels, one-sided at index 0 and hedge at index 1, matching the mapping in
     * onPositionModeSelected and the preselection in showPositionModePicker.
     */
    private ArrayList positionModeLabels;
    /**
     * Last position mode saved with success; loadPositionModes sets it back to empty, so the next
     * pick is always sent.
     */
    private String positionMode = "";
    /**
     * Set by setActive and cleared at the start of every onResume.
     */
    boolean active = true;

    /**
     * Builds its own settings, apiKeys, symbols and positionModes collaborators, each with the
     * Android main-thread scheduler and the RxJava io scheduler, like the base presenter. The
     * label lists start empty and are filled later by the load helpers.
     */
    public SettingsPresenter2(SettingsV2View view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.apiKeys = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.symbols = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.positionModes = new OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.languageNames = new ArrayList();
        this.priceLabels = new ArrayList();
        this.sideLabels = new ArrayList();
        this.symbolNames = new ArrayList();
        this.priceSourceLabels = new ArrayList();
        this.positionModeLabels = new ArrayList();
    }

    /**
     * Runs the screen setup in two main-thread tasks, both 500 ms out. The second delay is
     * computed after the first, so the first task runs before the second. The hideLoader call here
     * pairs with the showLoader at the end of the second task.
     */
    public void onResume() {
        DebugLog.logMemoryUsage(activity, "SettingsPresenter resume -> start");
        active = false;
        view.hideLoader();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be released by the time the delayed task runs, so the whole first
                // setup is skipped when it is null.
                if (view != null) {
                    String webUrl = settings.getWebUrl();
                    String twitterUrl = settings.getTwitterUrl();
                    String telegramUrl = settings.getTelegramUrl();
                    String facebookUrl = settings.getFacebookUrl();
                    String youtubeUrl = settings.getYoutubeUrl();
                    String mediumUrl = settings.getMediumUrl();
                    view.showSummaryDetails(webUrl, twitterUrl, telegramUrl, facebookUrl, youtubeUrl, mediumUrl);
                    view.hideSpinner();
                    view.showOfflineState();
                    view.hideFilterState();
                    view.showSettingsPanel();
                    view.hideInfo();
                    // The selection is seeded before the asynchronous symbol load, whose callback
                    // shows selectedSymbol in the row.
                    selectedSymbol = symbols.getBaseCurrency();
                    loadSymbols();
                    loadLanguage();
                    view.setCheckedState(settings.isCheckedState());
                    view.setExpandedState(settings.isExpanded());
                    view.setToggle(settings.isToggleOn());
                    view.setNotifyState(settings.isNotifyEnabled());
                    view.setEnabledMargin(settings.isMarginEnabled());
                    view.setOpenFlag(settings.isOpenFlag());
                    loadFeatures();
                    String prName = settings.getPrAuxName();
                    // A missing or empty name shows as a dash rather than as an empty label.
                    if (prName == null || prName.isEmpty()) {
                        prName = "-";
                    }
                    view.setStatus(prName);
                    view.hideAll();
                }
            }
        }, 500);

        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Price source labels are rebuilt first. refreshSettingsAction then pushes the
                // stored values, and loadSettings may start the call whose callback pushes the
                // display flags again.
                loadPriceSources();
                refreshSettingsAction();
                loadSettings();
                view.showLoader();
            }
        }, 500);
        DebugLog.logMemoryUsage(activity, "SettingsPresenter resume -> finished");
    }

    public void onPause() {

    }

    public void onResumeEmpty() {
    }

    public void refreshSettingsAction() {
        refreshSettingsView();
    }

    public void showPositionModePickerAction() {
        showPositionModePicker();
    }

    public void showBuyPriceSourcePickerAction() {
        showBuyPriceSourcePicker();
    }

    public void showSellPriceSourcePickerAction() {
        showSellPriceSourcePicker();
    }

    public void showSymbolPickerAction() {
        showSymbolPicker();
    }

    /**
     * The language picker reuses languageNames from loadLanguage and only recomputes the
     * preselected index.
     */
    public void showLanguagePickerAction() {
        loadLanguage2();
    }

    /**
     * Same action as requestSupport; both compose the support email.
     */
    public void contactSupport() {
        sendSupportEmail();
    }

    public void requestSupport() {
        sendSupportEmail();
    }

    public void onDestroy() {
        releaseView();
    }

    /**
     * Stores the flag directly, without the maintenance and premium checks that setAutoTrade
     * applies.
     */
    public void setAutoTradeEnabled(boolean autoTradeEnabled) {
        settings.setAutoTradeFlag(autoTradeEnabled);
    }

    /**
     * Turning auto trade on is refused during maintenance, or when the API is not connected or
     * premium is not active. A refusal forces the toggle back off and stores nothing. Maintenance
     * is checked first, so its dialog is the one shown. Turning auto trade off is stored at once,
     * and the auto-trade value and its lock always get the same value.
     */
    public void setAutoTrade(boolean autoTrade) {
        if (autoTrade) {
            if (settings.isMaintenanceMode()) {
                showMaintenanceError();
                view.setToggle(false);
                return;
            }
            if (!settings.isApiConnected() || !settings.isPremiumActive()) {
                showPremiumError();
                view.setToggle(false);
                return;
            }
            view.setToggle(true);
        }
        settings.setAutoTrade(autoTrade);
        settings.setAutoTradeLock(autoTrade);
    }

    /**
     * position indexes PRICE_SOURCES directly. The picker list is built from that array in order,
     * so the indices match while every source has a label. The raw source id, not its label, is
     * stored and logged.
     */
    public void setDefaultBuyPrice(int position) {
        String priceSource = TradingConstants.PriceSource.PRICE_SOURCES[position];
        settings.setDefaultBuyPriceValue(priceSource);
        Bundle bundle = new Bundle();
        bundle.putString("defaultBuyPrice", priceSource);
        AnalyticsEvents.logEvent(this.context, "changed_default_buy_price", bundle);
    }

    /**
     * Same as setDefaultBuyPrice, for the sell side and its own analytics event.
     */
    public void setDefaultSellPrice(int position) {
        String priceSource = TradingConstants.PriceSource.PRICE_SOURCES[position];
        settings.setDefaultSellPriceValue(priceSource);
        Bundle bundle = new Bundle();
        bundle.putString("defaultSellPrice", priceSource);
        AnalyticsEvents.logEvent(this.context, "changed_default_sell_price", bundle);
    }

    /**
     * position indexes symbolNames as shown in the picker. The comparison ignores case, so picking
     * the current symbol stores nothing, and an index past the end of the list throws from
     * ArrayList.get.
     */
    public void setSelectedSymbolIndex(int position) {
        String newSymbol = this.symbolNames.get(position);
        if (!newSymbol.equalsIgnoreCase(this.selectedSymbol)) {
            this.selectedSymbol = newSymbol;
            this.symbols.setSelectedCurrency(newSymbol);
        }
    }

    /**
     * Picker callback: stores the chosen source, then reads it back from settings and shows its
     * label. It returns null for the Kotlin Unit result, as does the lambda that calls it.
     */
    private Unit onBuyPriceSourceSelected(Integer itemId) {
        setDefaultBuyPrice(itemId);
        String label = translatePriceSource(settings.getDefaultBuyPrice());
        view.setFilterLabel(label);
        return null;
    }

    /**
     * Sell counterpart of onBuyPriceSourceSelected; its label goes to view.showAddress.
     */
    private Unit onSellPriceSourceSelected(Integer itemId) {
        setDefaultSellPrice(itemId);
        String label = translatePriceSource(settings.getDefaultSellPrice());
        view.showAddress(label);
        return null;
    }

    /**
     * setSelectedSymbolIndex changes selectedSymbol only when the pick differs, so the row shows
     * either the new symbol or the unchanged one.
     */
    private Unit onSymbolSelected(Integer itemId) {
        setSelectedSymbolIndex(itemId);
        view.setUserName(selectedSymbol);
        return null;
    }

    /**
     * Index 0 maps to ONE_SIDED and any other index to HEDGE, matching positionModeLabels. The
     * save is skipped only when the pick equals the mode last saved. For example, after a refresh
     * clears positionMode, choosing 1 sends HEDGE; once that succeeds, choosing 1 again does
     * nothing.
     */
    private Unit onPositionModeSelected(Integer itemId) {
        String positionMode = itemId == 0 ?
                "ONE_SIDED" : "HEDGE";
        if (!positionMode.equalsIgnoreCase(this.positionMode)) {
            savePositionMode(positionMode);
        }
        return null;
    }

    /**
     * position indexes LANGUAGE_CODES, which runs parallel to the names shown by loadLanguage2. A
     * new code is stored, Application.initWhenReady is run and the exchange API is disconnected
     * before the event is logged. The rebuild happens only when the host is MainRDActivity; with
     * any other host the change is saved without recreating the activity.
     */
    public void setLanguage(int position) {
        String newLanguage = TradingConstants.LanguageList.LANGUAGE_CODES[position];
        if (!newLanguage.equalsIgnoreCase(selectedLocale)) {
            settings.setLanguageCode(newLanguage);
            Application.initWhenReady();
            settings.disconnectExchangeApi();
            Bundle bundle = new Bundle();
            bundle.putString("locale", newLanguage);
            AnalyticsEvents.logEvent(context, "changed_language", bundle);
            // Rebuild the activity so every screen picks up the new setting
            if (activity instanceof MainRDActivity) {
                // Fragments are removed before recreate, and the trading section is reopened
                // afterwards so the rebuilt activity starts on it.
                view.hideLoader();
                ((MainRDActivity) activity).removeAllFragments();
                activity.recreate();
                ((MainRDActivity) activity).openTradingSection();
            }
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        settings.setAutoRefresh(autoRefresh);
    }

    /**
     * Hedge and auto hedge exclude each other. Turning hedge on clears an auto hedge that is set,
     * both in the store and in its control; setRefreshing shows auto hedge, as in
     * refreshSettingsView. Turning hedge off leaves auto hedge unchanged.
     */
    public void setHedgeEnabled(boolean isChecked) {
        settings.setHedgeEnabled(isChecked);
        if (isChecked) {
            if (settings.isAutoHedge()) {
                view.setRefreshing(false);
                settings.setAutoHedge(false);
            }
        }
    }

    /**
     * Mirror of setHedgeEnabled: enabling auto hedge clears hedge and its control, which is driven
     * through setSelectedState.
     */
    public void setAutoHedge(boolean enabled) {
        settings.setAutoHedge(enabled);
        if (enabled) {
            if (settings.isHedgeEnabled()) {
                view.setSelectedState(false);
                settings.setHedgeEnabled(false);
            }
        }
    }

    public void setVibrate(boolean vibratePriceChanges) {
        settings.setVibrate(vibratePriceChanges);
    }

    /**
     * Opens the stored link with an ACTION_VIEW intent. If no app can take it, the exception is
     * caught and the screen stays as it is. The follow event is logged either way, and the other
     * external links below work the same way.
     */
    public void openYoutube() {
        String url = settings.getYoutubeUrl();
        Uri webpage = Uri.parse(url);
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(youtubeIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_youtube");
    }

    public void openFacebook() {
        String url = settings.getFacebookUrl();
        Uri webpage = Uri.parse(url);
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(facebookIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_facebook");
    }

    public void openTwitter() {
        String url = settings.getTwitterUrl();
        Uri webpage = Uri.parse(url);
        Intent twitterIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(twitterIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_twitter");
    }

    public void openTelegram() {
        String url = settings.getTelegramUrl();
        Uri webpage = Uri.parse(url);
        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(telegramIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_telegram");
    }

    public void openMedium() {
        String url = settings.getMediumUrl();
        Uri webpage = Uri.parse(url);
        Intent mediumIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(mediumIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "follow_medium");
    }

    /**
     * Opens the app's store listing through the market scheme; a failure to start it is caught as
     * in openYoutube.
     */
    public void rateApp() {
        String url = "market://details?id=com.profittrading.forbybit";
        Uri webpage = Uri.parse(url);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(webIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "rate_settings");
    }

    /**
     * Passing true only opens the lock screen chooser and stores nothing here; passing false
     * stores false directly.
     */
    public void setOnboardingShown(boolean onboardingShown) {
        if (onboardingShown) {
            Navigator.openLockScreenChoose(activity);
        } else {
            settings.setOnboardingShown(false);
        }
    }

    public void setTradingLockFlag(boolean enabled) {
        settings.setTradingLock(enabled);
    }

    /**
     * Only picks the confirmation text for the requested state and hands it to the view with the
     * flag; nothing is stored here.
     */
    public void confirmTestnetMode(boolean isChecked) {
        String message = context.getString(isChecked ? R.string.enable_testnet_mode_confirm_text
                : R.string.disable_testnet_mode_confirm_text);
        view.setTextWithFlag(message, isChecked);
    }

    /**
     * Restores the default settings and reports it with a snackbar; nothing happens when the view
     * is gone.
     */
    public void resetIndicators() {
        if (view != null) {
            settings.enableDefaultSettings();
            String message = context.getString(R.string.indicators_reseted_text);
            view.showSnack(message);
        }
    }

    /**
     * Uses the same view mapping as the panel branch of refreshSettingsView: on hides the content,
     * off shows the progress state.
     */
    public void setSafeMode(boolean safeMode) {
        settings.setSafeMode(safeMode);
        if (safeMode) {
            view.hideContent();
        } else {
            view.showProgressState();
        }
    }

    public void setShowPrices(boolean showPrices) {
        settings.setShowPrices(showPrices);
    }

    public void setShowBalances(boolean showBalances) {
        settings.setShowBalances(showBalances);
    }

    public void setShowOrders(boolean showOrders) {
        settings.setShowOrders(showOrders);
    }

    public void setShowCharts(boolean showCharts) {
        settings.setShowCharts(showCharts);
    }

    public void setShowTickers(boolean showTickers) {
        settings.setShowTickers(showTickers);
    }

    public void setCompactView(boolean compactView) {
        settings.setCompactView(compactView);
    }

    /**
     * The dark theme choice is stored through setExchangeFlag, the value that refreshSettingsView
     * reads back as showDarkTheme, and the activity is rebuilt on the trading section.
     */
    public void setDarkTheme(boolean darkTheme) {
        settings.setExchangeFlag(darkTheme);
        if (activity instanceof MainRDActivity) {
            // Rebuild the activity so every screen picks up the new setting
            ((MainRDActivity) activity).removeAllFragments();
            activity.recreate();
            ((MainRDActivity) activity).openTradingSection();
        }
    }

    public void setSoundAlerts(boolean soundAlerts) {
        settings.setSoundAlerts(soundAlerts);
    }

    public void setShowHistory(boolean showHistory) {
        settings.setShowHistory(showHistory);
    }

    public void setShowFees(boolean showFees) {
        settings.setShowFees(showFees);
    }

    public void setShowPnl(boolean showPnl) {
        settings.setShowPnl(showPnl);
    }

    void releaseView() {
        if (view != null) {
            view.hideSettingsPanel();
        }
    }

    /**
     * Rebuilds the activity like setDarkTheme, but does not reopen the trading section afterwards.
     */
    public void setAdvancedMode(boolean advancedMode) {
        settings.setAdvancedMode(advancedMode);
        if (activity instanceof MainRDActivity) {
            view.hideLoader();
            ((MainRDActivity) activity).removeAllFragments();
            activity.recreate();
        }
    }

    /**
     * Acts only on a real change, so sending the current value again does not rebuild the
     * activity. The repository is flushed before the rebuild.
     */
    public void setSyncPositions(boolean syncPositions) {
        if (syncPositions != settings.isSyncPositions()) {
            settings.setSyncPositions(syncPositions);
            if (activity instanceof MainRDActivity) {
                view.hideLoader();
                apiKeys.flushRepository();
                // Rebuild the activity so every screen picks up the new setting
                ((MainRDActivity) activity).removeAllFragments();
                activity.recreate();
            }
        }
    }

    /**
     * Always stores the value and rebuilds the activity, even when the value is unchanged.
     */
    public void setRecreateOnChange(boolean recreate) {
        settings.setRecreateOnChange(recreate);
        if (activity instanceof MainRDActivity) {
            // Rebuild the activity so every screen picks up the new setting
            ((MainRDActivity) activity).removeAllFragments();
            activity.recreate();
            ((MainRDActivity) activity).openTradingSection();
        }
    }

    public void setNotifications(boolean notifyOnEnabled) {
        settings.setNotifications(notifyOnEnabled);
    }

    public void setConfirmOrders(boolean confirmOrders) {
        settings.setConfirmOrders(confirmOrders);
    }

    /**
     * Invalid input puts the stored amount back on the view. isAmountValid accepts decimals such
     * as "12.5", which are truncated to a whole number; only whole numbers from 0 to 100 are
     * stored.
     */
    public void setAmount(String amount) {
        if (!isAmountValid(amount)) {
            view.setDescriptionText(context.getString(R.string.invalid_amount_error));
            view.setColorValue(settings.getOrderAmount());
        } else {
            // Truncates toward zero: 99.9 is stored and shown as 99.
            int value = (int) Double.parseDouble(amount);
            settings.setOrderAmount(value);
            view.setColorValue(value);
        }
    }

    /**
     * Accepts any decimal from 0 to 100 inclusive. Null, unparsable text and NaN, which fails both
     * comparisons, are rejected, and so is 100.5.
     */
    public boolean isAmountValid(String amount) {
        boolean isValid = false;
        if (amount != null) {
            try {
                double d = Double.parseDouble(amount);
                if (d >= 0 && d <= 100) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return isValid;
    }

    /**
     * Invalid input puts the stored range minimum back on the view. Valid input is stored as a
     * double with no truncation, so 2.75 stays 2.75.
     */
    public void setPercentage(String percentage) {
        if (!isPercentageValid(percentage)) {
            view.setDescriptionText(context.getString(R.string.invalid_percentage));
            view.setPrice(settings.getRangeMin());
        } else {
            double value = Double.parseDouble(percentage);
            settings.setRangeMin(value);
            view.setPrice(value);
        }
    }

    /**
     * Same rules as setPercentage, for the range maximum.
     */
    public void setSellPercentage(String sellPercentage) {
        if (!isPercentageValid(sellPercentage)) {
            view.setDescriptionText(context.getString(R.string.invalid_percentage));
            view.setValue(settings.getRangeMax());
        } else {
            double value = Double.parseDouble(sellPercentage);
            settings.setRangeMax(value);
            view.setValue(value);
        }
    }

    /**
     * Same rules as setPercentage, for the stop-loss percentage.
     */
    public void setStopLossPercentage(String stopLossPercentage) {
        if (!isPercentageValid(stopLossPercentage)) {
            view.setDescriptionText(context.getString(R.string.invalid_percentage));
            view.setMaxVal(settings.getStopLossPercentage());
        } else {
            double value = Double.parseDouble(stopLossPercentage);
            settings.setStopLossPercentage(value);
            view.setMaxVal(value);
        }
    }

    /**
     * Same bounds as isAmountValid: 0 to 100 inclusive, with null, unparsable text and NaN
     * rejected.
     */
    private boolean isPercentageValid(String percentage) {
        boolean isValid = false;
        if (percentage != null) {
            try {
                double d = Double.parseDouble(percentage);
                if (d >= 0 && d <= 100) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return isValid;
    }

    /**
     * Truncates a valid multiplier to at most three decimals before storing it. For example,
     * 1.23456 formats as 1.234 and 2 as 2, while a positive value below 0.001, such as 0.0004,
     * formats as 0 and is stored as 0.
     */
    public void setBuyMultiplier(String value) {
        if (!isMultiplierValid(value)) {
            view.setDescriptionText(context.getString(R.string.invalid_buy_multiplier_error));
            view.setTotal(settings.getBuyMultiplier());
        } else {
            // The US locale keeps the decimal point as a dot, so Double.parseDouble can read the
            // formatted text back; the pattern has no grouping separator.
            DecimalFormat resultDecimal = (DecimalFormat) NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            // DOWN truncates instead of rounding, so 1.2349 gives 1.234 rather than 1.235.
            resultDecimal.setRoundingMode(RoundingMode.DOWN);
            resultDecimal.applyPattern("0.###");
            double amount = Double.parseDouble(resultDecimal.format(Double.valueOf(value)));
            settings.setBuyMultiplier(amount);
            view.setTotal(amount);
        }
    }

    /**
     * Same truncation as setBuyMultiplier; the result is shown through setPercentValue.
     */
    public void setSellMultiplier(String value) {
        if (!isMultiplierValid(value)) {
            view.setDescriptionText(context.getString(R.string.invalid_sell_multiplier_error));
            view.setPercentValue(settings.getSellMultiplier());
        } else {
            DecimalFormat resultDecimal = (DecimalFormat) NumberFormat
                    .getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            resultDecimal.setRoundingMode(RoundingMode.DOWN);
            resultDecimal.applyPattern("0.###");
            double amount = Double.parseDouble(resultDecimal.format(Double.valueOf(value)));
            settings.setSellMultiplier(amount);
            view.setPercentValue(amount);
        }
    }

    /**
     * Any parsable value above zero passes, with no upper bound; zero, negatives, NaN and null
     * fail.
     */
    public boolean isMultiplierValid(String value) {
        boolean isValid = false;
        if (value != null) {
            try {
                double d = Double.parseDouble(value);
                if (d > 0) {
                    isValid = true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return isValid;
    }

    public void logPerformance() {
        DebugLog.logWithElapsed("PERFORM-TIME", "SETTINGS START");
        DebugLog.logWithElapsed("PERFORM-TIME", "SETTINGS FINISH");
    }

    /**
     * Copies the stored IP list with commas turned into spaces, so "a,b" becomes "a b", then logs
     * the event and confirms with a toast.
     */
    public void copyApiIpList() {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("IP List", settings.getApiIpList()
                .replaceAll(",", " "));
        clipboard.setPrimaryClip(clip);
        AnalyticsEvents.logSimpleEvent(context, "copy_api_ip_list");
        MarketFormatUtils.showStyledToast(context, context.getString(R.string.ip_list_copied),
                Toast.LENGTH_SHORT);
    }

    /**
     * Builds a plain-text ACTION_SEND intent, with the share text formatted around the download
     * link, and starts it from the activity.
     */
    public void shareApp() {
        AnalyticsEvents.logShareEvent(context);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                String.format(context.getString(R.string.generic_share_text), "http://download.example/app"));
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * Returns an empty body when the referral link is null or empty. Otherwise the body is the
     * formatted link line between two lines of dashes, followed by a blank line.
     */
    private String buildSupportBody(String referralLink) {
        String body = "";
        if (referralLink != null && !referralLink.isEmpty()) {
            body += "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n";
            body += String.format(context.getString(R.string.my_affiliate_link_colon),
                    referralLink);
            body += "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n";
        }
        return body;
    }

    /**
     * The email is built only inside the referral callback, so composing waits for that lookup;
     * whatever the lookup returns, including null, goes through buildSupportBody.
     */
    private void sendSupportEmail() {
        settings.fetchReferralUrl(new ReferralApi.UrlCallback() {
            @Override
            public void onUrl(String referralLink) {
                EmailIntentBuilder.from(SettingsPresenter2.this.activity)
                        .to("support@helpdesk.example")
                        .subject(SettingsPresenter2.this.context.getString(R.string.support_email_subject) +
                                " (Bybit)")
                        .body(buildSupportBody(referralLink))
                        .start();
            }
        });
    }

    public void openWebUrl() {
        String url = settings.getWebUrl();
        Uri webpage = Uri.parse(url);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            context.startActivity(viewIntent);
        } catch (Exception e) {
        }
        AnalyticsEvents.logSimpleEvent(context, "web_url");
    }

    /**
     * Unlike the external links above, the policy and terms pages open through Navigator.openWeb,
     * and the event is logged before navigating.
     */
    public void openPrivacyPolicy() {
        AnalyticsEvents.logSimpleEvent(context, "privacy_policy");
        String url = settings.getPrivacyPolicyUrl();
        Navigator.openWeb(activity, url);
    }

    public void openTerms() {
        AnalyticsEvents.logSimpleEvent(context, "terms_and_conditions");
        String url = settings.getTermsUrl();
        Navigator.openWeb(activity, url);
    }

    //Helpers
    private void refreshSettingsView() {
        // Pushes the stored toggles, range, multipliers and text values to the view. It also calls
        // loadPositionModes, which clears positionMode, so after each refresh the next
        // position-mode pick is sent.
        view.setLoadingState(settings.isLoadingState());
        view.setCheckedState(settings.isCheckedState());
        view.setRefreshing(settings.isAutoHedge());
        view.setCancelable(settings.isConfirmCancel());
        view.setSelectedState(settings.isHedgeEnabled());
        view.setEnabledState(settings.isEnabledState());
        view.setSelectAll(settings.isSelectAll());
        view.setAutoRefreshState(settings.isAutoRefresh());
        view.setSwitchState(settings.isSwitchOn());
        loadPositionModes();
        double min = settings.getRangeMin();
        double max = settings.getRangeMax();
        view.setRange(min, max);
        boolean showPrices = settings.isShowPrices();
        boolean showBalances = settings.isShowBalances();
        boolean showTickers = settings.isShowTickers();
        boolean showCharts = settings.isShowCharts();
        boolean showDarkTheme = settings.isExchangeFlag();
        boolean showHistory = settings.isShowHistory();
        boolean showFees = settings.isShowFees();
        boolean showPnl = settings.isShowPnl();
        boolean showPositions = settings.isShowPositions();
        boolean showSafeMode = settings.isSafeMode();
        view.setFlags(showPrices, showBalances, showTickers, showCharts, showDarkTheme,
                showHistory, showFees, showPnl, showPositions, showSafeMode);
        double buyMultiplier = settings.getBuyMultiplier();
        view.setTotal(buyMultiplier);
        double sellMultiplier = settings.getSellMultiplier();
        view.setPercentValue(sellMultiplier);
        double stopLossPercentage = settings.getStopLossPercentage();
        view.setMaxVal(stopLossPercentage);
        // With the panel on, the view gets the safe-mode content state, the order amount, the
        // secure-account visibility and the no-network state. With the panel off, it gets only the
        // refreshing and progress states.
        if (settings.isPanelEnabled()) {
            if (settings.isSafeMode()) {
                view.hideContent();
            } else {
                view.showProgressState();
            }
            int orderAmount = settings.getOrderAmount();
            view.setColorValue(orderAmount);
            boolean showOrders = settings.isSecureAccount();
            view.setVisibleState(showOrders);
            view.showNoNetworkState();
        } else {
            view.showRefreshingState();
            view.showProgressState();
        }
        String query = settings.getSearchQuery();
        view.setQuery(query);
        showApiKeyState();
    }

    /**
     * Uses the API connection to choose between the connected banner with its status message and
     * the success state.
     */
    private void showApiKeyState() {
        if (settings.isApiConnected()) {
            view.showOfflineBannerView();
            String statusMessage = settings.getStatusMessage();
            view.showMessage(statusMessage);
        } else {
            view.showSuccessState();
        }
    }

    /**
     * Runs only when the API is connected and sync is allowed. The callback ignores its three
     * arguments, reads the ten display flags from settings again and pushes them to the view once
     * the call completes.
     */
    private void loadSettings() {
        if (settings.isApiConnected()) {
            if (settings.isSyncAllowed()) {
                settings.purchaseBotPack1(activity, new SettingsLoadCallback() {
                    @Override
                    public void onSettingsLoaded(DateUtilAux dateUtilAux, GenericError error, ConnectivityAux connectivityAux) {
                        boolean showPrices = settings.isShowPrices();
                        boolean showBalances = settings.isShowBalances();
                        boolean showTickers = settings.isShowTickers();
                        boolean showCharts = settings.isShowCharts();
                        boolean showDarkTheme = settings.isExchangeFlag();
                        boolean showHistory = settings.isShowHistory();
                        boolean showFees = settings.isShowFees();
                        boolean showPnl = settings.isShowPnl();
                        boolean showPositions = settings.isShowPositions();
                        boolean showSafeMode = settings.isSafeMode();
                        view.setFlags(showPrices, showBalances, showTickers, showCharts, showDarkTheme,
                                showHistory, showFees, showPnl, showPositions, showSafeMode);
                    }
                });
            }
        }
    }

    private void loadPriceSources() {
        // Cleared first so repeated resumes do not duplicate labels; sources whose label comes
        // back empty are left out.
        priceSourceLabels.clear();
        for (String priceSource : TradingConstants.PriceSource.PRICE_SOURCES) {
            String label = translatePriceSource(priceSource);
            if (label != "") {
                priceSourceLabels.add(label);
            }
        }
        // Labels for the stored defaults, which are empty when a stored id is not recognised.
        String defaultBuyPrice = settings.getDefaultBuyPrice();
        String label = translatePriceSource(defaultBuyPrice);
        view.setFilterLabel(label);
        String defaultSellPrice = settings.getDefaultSellPrice();
        label = translatePriceSource(defaultSellPrice);
        view.showAddress(label);
    }

    /**
     * Maps the four known ids to strings, ignoring case; null or any other id gives an empty
     * label. For example, "BID" gives the bid string and "mark" gives "".
     */
    private String translatePriceSource(String priceSource) {
        String label = "";
        if (priceSource != null) {
            if (priceSource.equalsIgnoreCase("last")) {
                label = context.getString(R.string.last);
            } else if (priceSource.equalsIgnoreCase("bid")) {
                label = context.getString(R.string.bid);
            } else if (priceSource.equalsIgnoreCase("ask")) {
                label = context.getString(R.string.ask);
            } else if (priceSource.equalsIgnoreCase("none")) {
                label = context.getString(R.string.none);
            }
        }
        return label;
    }

    private void loadLanguage() {
        // Cleared first so the names are not appended twice.
        languageNames.clear();
        for (String language : TradingConstants.LanguageList.LANGUAGE_NAMES) {
            languageNames.add(language);
        }
        String languageCode = settings.getLanguageCode();
        int idx = 0;
        // Finds the index of the stored code. When nothing matches, the loop leaves idx at the
        // array length; a null code is one such case, since equalsIgnoreCase never matches null.
        // The check below turns that into 0, the first language.
        for (String language : TradingConstants.LanguageList.LANGUAGE_CODES) {
            if (language.equalsIgnoreCase(languageCode)) {
                break;
            }
            idx++;
        }
        if (idx >= TradingConstants.LanguageList.LANGUAGE_CODES.length) {
            idx = 0;
        }
        selectedLocale = TradingConstants.LanguageList.LANGUAGE_CODES[idx];
        String text = TradingConstants.LanguageList.LANGUAGE_NAMES[idx];
        view.setSubtitleText(text);
    }

    /**
     * Repeats the index lookup from loadLanguage so the picker preselects the stored language. The
     * names come from languageNames, which stays empty until loadLanguage has run.
     */
    private void loadLanguage2() {
        String languageCode = settings.getLanguageCode();
        int idx = 0;
        for (String language : TradingConstants.LanguageList.LANGUAGE_CODES) {
            if (language.equalsIgnoreCase(languageCode)) {
                break;
            }
            idx++;
        }
        if (idx >= TradingConstants.LanguageList.LANGUAGE_CODES.length) {
            idx = 0;
        }
        selectedLocale = TradingConstants.LanguageList.LANGUAGE_CODES[idx];
        view.showList(languageNames, idx);
    }

    /**
     * Shows the stored IP list with commas turned into spaces when it has text, and passes it on
     * unchanged otherwise.
     */
    private void showApiIpList() {
        String apiIpList = settings.getApiIpList();
        String ipList;
        if (MarketFormatUtils.hasText(apiIpList)) {
            ipList = apiIpList.replace(",", " ");
        } else {
            ipList = apiIpList;
        }
        view.showTitle(ipList);
    }

    /**
     * Accept resets the keys and then refreshes the displayed IP list; cancel does nothing.
     */
    public void confirmResetApiKey() {
        String message = context.getString(R.string.reset_api_key_ip_list_confirmation);
        DialogHelper.INSTANCE.showConfirmDialog(context, context.getString(R.string.attention),
                message, context.getString(R.string.accept), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        settings.resetApiKeys();
                        showApiIpList();
                    }
                }, context.getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                }, null, null);
    }

    /**
     * Shown by setAutoTrade when the API is not connected or premium is inactive; the info dialog
     * has no callback.
     */
    public void showPremiumError() {
        DialogHelper3.showInfoDialog(this.context,
                this.context.getString(R.string.attention),
                this.context.getString(R.string.filled_orders_premium_feature_error), null);
    }

    private void showMaintenanceError() {
        DialogHelper3.showInfoDialog(this.context,
                this.context.getString(R.string.attention),
                this.context.getString(R.string.filled_orders_service_maintenance_error), null);
    }

    /**
     * When sync is available, the control shows the stored sync-positions value; otherwise the
     * control is hidden through hideConfirm.
     */
    private void loadFeatures() {
        if (settings.isSyncAvailable()) {
            boolean active = settings.isSyncPositions();
            view.setActive(active);
        } else {
            view.hideConfirm();
        }
    }

    /**
     * Preselects the current symbol, or nothing (-1) when it is not in the list. contains and
     * indexOf compare exactly, while symbolNames holds upper-cased keys.
     */
    private void showSymbolPicker() {
        String title = context.getString(R.string.choose_an_option);
        ArrayList items = this.symbolNames;
        int itemIndex = -1;
        if (items.contains(selectedSymbol)) {
            itemIndex = this.symbolNames.indexOf(selectedSymbol);
        }
        OrderDetailViews.Companion.showPicker(this.context, title, items, itemIndex,
                itemId -> {
                    onSymbolSelected(itemId);
                    return null;
                });
    }

    /**
     * Shows priceSourceLabels; a pick comes back through onBuyPriceSourceSelected as a position in
     * that list.
     */
    private void showBuyPriceSourcePicker() {
        String title = context.getString(R.string.choose_an_option);
        ArrayList items = this.priceSourceLabels;
        String defaultBuyPrice = translatePriceSource(settings.getDefaultBuyPrice());
        int itemIndex = -1;
        // The list holds translated labels, so the stored source id is translated before the
        // lookup. When no label matches, nothing is preselected.
        if (priceSourceLabels.contains(defaultBuyPrice)) {
            itemIndex = priceSourceLabels.indexOf(defaultBuyPrice);
        }
        OrderDetailViews.Companion.showPicker(this.context, title, items, itemIndex,
                itemId -> {
                    onBuyPriceSourceSelected(itemId);
                    return null;
                });
    }

    /**
     * Sell counterpart of showBuyPriceSourcePicker, which preselects the stored sell source the
     * same way.
     */
    private void showSellPriceSourcePicker() {
        String title = context.getString(R.string.choose_an_option);
        ArrayList items = this.priceSourceLabels;
        String defaultSellPrice = translatePriceSource(settings.getDefaultSellPrice());
        int itemIndex = -1;
        if (priceSourceLabels.contains(defaultSellPrice)) {
            itemIndex = priceSourceLabels.indexOf(defaultSellPrice);
        }
        OrderDetailViews.Companion.showPicker(this.context, title, items, itemIndex,
                itemId -> {
                    onSellPriceSourceSelected(itemId);
                    return null;
                });
    }

    /**
     * Preselects index 1, the hedge label, when apiKeys.cancelOrderByKey returns true for the
     * stored mode, and index 0 otherwise, so unlike the other pickers this one always has a
     * preselection.
     */
    private void showPositionModePicker() {
        String title = context.getString(R.string.choose_an_option);
        ArrayList items = this.positionModeLabels;
        String defaultSideId = settings.getPositionMode();
        int itemIndex = 0;
        if (apiKeys.cancelOrderByKey(defaultSideId)) {
            itemIndex = 1;
        }
        OrderDetailViews.Companion.showPicker(this.context, title, items, itemIndex,
                itemId -> {
                    onPositionModeSelected(itemId);
                    return null;
                });
    }

    /**
     * Fetches the currency map asynchronously. The callback drops the result when the view is gone
     * or the inherited loading flag is set, and keeps the old list when the result is null.
     */
    private void loadSymbols() {
        this.symbols.fetchCurrencies(new TreeMapResultCallback() {
            @Override
            public void onResult(TreeMap result, GenericError error) {
                if (view != null) {
                    if (!loading) {
                        if (result != null) {
                            symbolNames.clear();
                            // Keys are upper-cased in the sorted key order of the TreeMap; with
                            // natural ordering, "btc" and "ada" give ADA and then BTC.
                            for (Map.Entry pairs : (Set<Map.Entry>) result.entrySet()) {
                                symbolNames.add(((String) pairs.getKey()).toUpperCase());
                            }
                            String baseCurrency = symbols.getBaseCurrency();
                            for (String symbolName : symbolNames) {
                                if (symbolName.equalsIgnoreCase(baseCurrency)) {
                                    break;
                                }
                            }
                            symbolNames.size();
                            // Shows the seeded or picked symbol, not one taken from the new list.
                            view.setUserName(selectedSymbol);
                        }
                    }
                }
            }
        });
    }

    /**
     * The two labels are added only while the list is empty, so repeated refreshes keep exactly
     * two. positionMode is then cleared, so the next pick is compared against an empty string and
     * is always sent.
     */
    public void loadPositionModes() {
        if (this.positionModeLabels.isEmpty()) {
            this.positionModeLabels.add(context.getString(R.string.one_sided));
            this.positionModeLabels.add(context.getString(R.string.hedge));
        }
        settings.getPositionMode();
        this.positionMode = "";
        view.showForm();
    }

    public void savePositionMode(String positionMode) {
        // The hideLoader call here pairs with the showLoader call in the callback.
        view.hideLoader();
        positionModes.changePositionMode(positionMode, new ErrorOnlyNotifier10() {
            @Override
            public void onResult(GenericError error) {
                if (view != null) {
                    if (!loading) {
                        view.showLoader();
                        // The message is chosen in this order: no network, then invalid API keys,
                        // then the error's own text, and finally a generic message when that text
                        // is null or empty.
                        if (error != null) {
                            String errorText;
                            // Connectivity is checked only after an error, so a failure while
                            // offline shows the connection message whatever the error says.
                            if (!ConnectivityMonitor.getOrCreateInstance(context)
                                    .isNetworkAvailable()) {
                                errorText = context.getString(R.string.connection_error);
                            } else if (!apiKeys.hasValidApiKeys()) {
                                errorText = context.getString(R.string.position_mode_api_keys_invalid_error);
                            } else {
                                errorText = error.getErrorMessage();
                                if (errorText == null || errorText.isEmpty()) {
                                    errorText = context.getString(R.string.position_mode_update_error);
                                }
                            }
                            view.showLabel(errorText);
                            // Reloading the labels also clears positionMode, so picking the same
                            // mode again retries the save.
                            loadPositionModes();
                        } else {
                            // The saved mode is the captured argument, not the field. Keeping it
                            // lets onPositionModeSelected skip a repeat of the same pick.
                            SettingsPresenter2.this.positionMode = positionMode;
                        }
                    }
                }
            }
        });
    }
}
