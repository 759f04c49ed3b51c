/*
 * Runs an account screen: it handles login, registration, recovery codes, logout, sharing and
 * in-app purchases, and pushes every result to a TradingView. Session, settings, purchase and
 * product-query work goes to a BillingController. A BillingManager is used only to launch the
 * discount and subscription flows. Once a verified session exists, loadAccount starts an
 * asynchronous chain: ProductQueryCallback splits the first product list, then hands off to
 * PumpPurchaseCallback, processBotPackPurchase and RenteNixQueryCallback. From there it moves to
 * BotPurchaseCallback, processOrdersNotifPurchase and finally, through a Done,
 * processQuickBotsPurchase. The static nested callbacks reach the presenter's view, interactor,
 * context and activity fields through their chain of parent references.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProductDetails;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.ConnectivityAux;
import com.zalvelio.forbittrex.modules.settings.domain.model.DateUtilAux;

import de.cketti.mailto.EmailIntentBuilder;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.billing.BillingManager;
import app.common.callbacks.CancelErrorCallback;
import app.common.callbacks.DeleteErrorCallback;
import callbacks.DiscountCallback;
import app.common.callbacks.ErrorCodeCallback;
import app.common.callbacks.ErrorHandler;
import app.common.callbacks.ErrorNotifier;
import app.common.callbacks.ErrorReceiver;
import app.common.callbacks.FailureCallback;
import app.common.callbacks.ListFailureCallback;
import app.common.callbacks.ListLoadCallback;
import app.common.callbacks.SaveErrorCallback;
import app.common.callbacks.SettingsLoadCallback;
import callbacks.SubscriptionCallback;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.ProductPriceHelper;
import app.referral2.AffiliateManager;
import app.callbacks.TradingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The four error-callback methods below all behave the same way: they show a message when an error
 * is present, then reload the account. loadAccountScreen registers this presenter as a listener on
 * the interactor, so the interactor calls back into these methods.
 */
public class AccountPresenter extends BasePresenter
        implements SaveErrorCallback, CancelErrorCallback, ErrorHandler, DeleteErrorCallback {

    // Invoked once a purchase check has finished.
    interface Done {
        void run();
    }

    /**
     * The view receives every UI update; no method here reads anything back from it.
     */
    private TradingView view;
    /**
     * Holds session state, settings, remote texts and URLs, product queries, purchases and
     * verification; nearly every method goes through it.
     */
    private BillingController interactor;
    /**
     * Used only by buyDiscount and loadPurchasedProducts, to start purchase flows with callbacks
     * that override nothing.
     */
    private BillingManager billingHelper;
    protected Fragment fragment;
    protected Context context;
    /**
     * The activity hosts the purchase flows, navigation, email and share intents. Only
     * performLogout checks it for null.
     */
    protected MainRDActivity activity;

    /**
     * The main-thread scheduler is passed first and the IO scheduler second, to the base class and
     * to both controllers alike.
     */
    public AccountPresenter(TradingView view, Context context, MainRDActivity activity,
                            Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
        this.interactor = new BillingController(AndroidSchedulers.mainThread(),
                Schedulers.io(), context);
        this.billingHelper = new BillingManager(AndroidSchedulers.mainThread(),
                Schedulers.io(), context);
    }

    /**
     * verifySession runs first, so its settings listener is in place before the rest of the screen
     * is built. The terms and privacy dialog is shown even when loading later fails.
     */
    public void loadAccountScreen() {
        verifySession();

        String terms = interactor.getTermsUrl();
        String privacy = interactor.getPrivacyUrl();
        view.showWarningDialog(terms, privacy);

        // On a load error the method stops here, so no listeners are registered, actions stay
        // disabled and none of the layout below is set up.
        if (interactor.hasLoadError()) {
            String errorMessage = interactor.getLoadError();
            view.showWarning(errorMessage);
            return;
        }

        interactor.addLoginListener(this);
        interactor.addStatusListener(this);
        
        view.enableActions();

        if (interactor.isPremiumUser()) {
            view.openSettings();
        } else {
            view.showEmptyState();
        }

        // Both listeners are added only while setup is incomplete. Layout version matching ignores
        // case, so "V2" also selects the badge and details layout. Any value other than v1 or v2
        // falls back to the v1 timer-and-count layout.
        if (!interactor.isSetupComplete()) {
            interactor.addSettingsListener(this);
            interactor.addBillingListener(this);

            if (interactor.getLayoutVersion().equalsIgnoreCase("v1")) {
                view.showTimer();
                view.showCount();
            } else if (interactor.getLayoutVersion().equalsIgnoreCase("v2")) {
                view.showBadge();
                view.showDetailsPanel();
            } else {
                view.showTimer();
                view.showCount();
            }

            // processOrdersNotifPurchase repeats this trading-enabled block exactly; change both
            // together to keep the screen consistent.
            if (interactor.isTradingEnabled()) {
                if (interactor.isFullAccess()) {
                    view.showDivider();
                    view.hideProgressBar();
                } else {
                    view.showIcon();
                    view.hideBalance();
                }
                view.resetView();
                view.hidePlaceholder();
            } else {
                view.showDivider();
                interactor.clearPendingState();
                view.resetView();
                view.showBots();
            }
        } else {
            view.showBadge();
            view.showCount();
            view.resetView();
            view.showBots();
        }

        view.showFooter();
        view.showRetry();

        // The video URL, stored here as marketType, is the same value openRenteNixVideo opens. A
        // null or empty URL hides the warning; any other value calls showError.
        String marketType = interactor.getVideoUrl();
        if (marketType == null || marketType.isEmpty()) {
            view.hideWarning();
        } else {
            view.showError();
        }
    }

    /**
     * Only disposes the interactor's resources; nothing is reloaded afterwards.
     */
    public void refreshData() {
        interactor.disposeResources();
    }

    /**
     * The analytics event is sent with an empty bundle before the flow starts. The callback
     * overrides no methods, so this presenter does not react to the purchase result.
     */
    public void buyDiscount() {
        view.hideSpinner();

        Bundle bundle = new Bundle();
        AnalyticsEvents.trackEvent(context, "checkout_disc1", bundle);
        DiscountCallback callback = new DiscountCallback() {};

        billingHelper.launchPurchaseFlow(activity, callback);
    }

    /**
     * The URL arrives asynchronously. For a null or empty URL the email body is empty; otherwise
     * the localized affiliate text is framed above and below by rule lines of dash characters. The
     * subject is the localized support subject plus a fixed suffix in parentheses.
     */
    public void shareAffiliateLink() {
        interactor.fetchAffiliateUrl(new AffiliateManager.UrlCallback() {
            @Override
            public void onUrl(String url) {
                String link = "";
                if (url != null && !url.isEmpty()) {
                    link = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n"
                            + String.format(context.getString(R.string.my_affiliate_link_colon),
                            url)
                            + "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n";
                }

                String subject = context.getString(R.string.support_email_subject)
                        + " (Bybit)";
                EmailIntentBuilder.from(activity)
                        .to("support@helpdesk.example")
                        .subject(subject)
                        .body(link)
                        .start();
            }
        });
    }

    /**
     * The listener repeats the success branch of checkLoginAndLoad (show email, load account, push
     * settings, show retry). When there is no verified session it does nothing and, unlike
     * checkLoginAndLoad, does not hide loading. A settings reset is ignored.
     */
    private void verifySession() {
        AppSettings.SettingsListener listener = new AppSettings.SettingsListener() {
            @Override
            public void onSettingsChanged() {
                if (interactor.hasSession()
                        && interactor.isVerified()) {

                    showUserEmail();

                    loadAccount();

                    syncSettings();

                    view.showRetry();
                }
            }

            @Override
            public void onSettingsReset() {

            }
        };

        interactor.loadSettings(listener);
    }

    /**
     * Pushes settings after a verified session is confirmed. Login and syncSession use
     * persistSettings instead.
     */
    private void syncSettings() {
        interactor.pushSettings();
    }

    private void showUserEmail() {
        String email = interactor.getUserEmail();
        view.showEmail(email);
    }

    /**
     * Requires both a session and verification. If either is missing, actions are disabled rather
     * than a signed-out screen being shown.
     */
    private void showAccountStatus() {
        if (interactor.hasSession()
                && interactor.isVerified()) {
            view.showPlaceholder();
        } else {
            view.disableActions();
        }
    }

    /**
     * The notifier serves for both outcomes: a null error means the login succeeded. showLoading
     * is called first on every path.
     */
    private void performLogin(final String email, final String password) {
        view.hideSpinner();

        interactor.loginAccount(email, password, activity, new ErrorNotifier() {
            @Override
            public void onError(GenericError error) {
                view.showLoading();
                if (error != null) {
                    String errorMessage = error.getErrorMessage();
                    // The server message is compared case-insensitively against two literal codes,
                    // each mapped to its own localized text. Any other message is replaced by a
                    // generic formatted text shown as a toast, with an early return. Only the two
                    // known codes reach showMessage.
                    if (errorMessage.equalsIgnoreCase("1234567")) {
                        errorMessage = context.getString(R.string.login_too_many_devices_error);

                    } else if (errorMessage.equalsIgnoreCase("123456")) {
                        errorMessage = context.getString(R.string.can_not_login_this_account_error);
                    } else {
                        errorMessage = String.format(context.getString(R.string.login_error_generic),
                                "Bybit");
                        view.clearFields();
                        view.showToast(errorMessage);
                        return;
                    }
                    view.clearFields();
                    view.showMessage(errorMessage);
                } else {
                    // Success that is not yet verified goes back via showSignedOut. A verified
                    // login logs the email to analytics, loads the account, persists settings and
                    // notifies the activity, in that order.
                    if (interactor.isVerified()) {
                        Bundle params = new Bundle();
                        params.putString("email", email);
                        AnalyticsEvents.logLoginEvent(context, params);

                        showUserEmail();

                        view.hideSpinner();

                        loadAccount();

                        interactor.persistSettings();

                        activity.onHodlActionRequested();
                    } else {
                        showSignedOut();
                    }
                }
            }
        });
    }

    /**
     * The interactor is logged out before the view is updated. The activity refresh and the switch
     * to markets are skipped when no activity is held.
     */
    public void performLogout() {
        interactor.logout();

        view.hideLoading();

        if (activity != null) {
            activity.refreshPresenter();
            activity.onMarketsPressed();
        }
    }

    private void showTermsRequired() {
        String errorTitle = context.getString(R.string.login_need_to_accept_terms_title);
        String errorMessage = context.getString(R.string.login_need_to_accept_terms_message);

        view.showErrorDialog(errorTitle, errorMessage);
    }

    /**
     * Credentials are sent only after the terms box is checked; otherwise a dialog explains that
     * the terms must be accepted.
     */
    public void onLoginClicked(boolean termsChecked, String email, String password) {
        if (!termsChecked) {
            showTermsRequired();
            return;
        }
        performLogin(email, password);
    }

    public void onHelpClicked() {
        view.showSaved();
    }

    public void confirmLogout() {
        String message = context.getString(R.string.logout_confirmation_text);
        view.showTag(message);
    }

    public void onLogoutConfirmed() {
        performLogout();
    }

    public void openOrdersNotifTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "orders_notif_tutorial");
        Navigator.openOrdersNotifTutorial(activity);
    }

    public void openReferralTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "orders_referral_tutorial");
        Navigator.openOrdersReferralTutorial(activity);
    }

    public void openPackTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "tb_pack1_tutorial");
        Navigator.openTBPack1Tutorial(activity);
    }

    public void openRenteNixTutorial() {
        AnalyticsEvents.logSimpleEvent(context, "trading_bot_tutorial");
        Navigator.openRenteNixTutorial(activity, false);
    }

    /**
     * A missing or empty URL returns silently, before the analytics event, so the event is logged
     * only when navigation actually happens.
     */
    public void openExchangeLogin() {
        String exchangeLoginUrl = interactor.getExchangeLoginUrl();
        if (exchangeLoginUrl == null || exchangeLoginUrl.isEmpty()) return;
        AnalyticsEvents.logSimpleEvent(context, "exchange_login_register");
        Navigator.openUrl(activity, exchangeLoginUrl);
    }

    public void onSupportTapped() {
        onHelpClicked();
    }

    public void onCheckStatusClicked() {
        showAccountStatus();
    }

    /**
     * Same guard as openExchangeLogin. The URL comes from getMaxCredentialsCount.
     */
    public void openCreditsPage() {
        String credentialsUrl = interactor.getMaxCredentialsCount();
        if (credentialsUrl == null || credentialsUrl.isEmpty()) return;
        AnalyticsEvents.logSimpleEvent(context, "orders_notif_credits");
        Navigator.openUrl(activity, credentialsUrl);
    }

    public void onReferralClicked() {
        openReferralTutorial();
    }

    /**
     * Settings are persisted only for a session that is both present and verified; otherwise
     * nothing happens.
     */
    public void syncSession() {
        if (interactor.hasSession()
                && interactor.isVerified()) {
            interactor.persistSettings();
        }
    }

    /**
     * The purchase reports through an integer code. Code 1 only calls showLoading and returns.
     * Code -1 maps to purchase_error2 and -2 to purchase_error1. Codes 2 to 8 map to
     * purchase_error3 to purchase_error9, one number higher; for example, code 4 shows
     * purchase_error5. Any other code, including 0, leaves the message empty, so nothing is shown.
     * The three buy methods below use the same table; keep all four identical.
     */
    public void buyOrdersNotif() {
        view.hideSpinner();

        Bundle bundle = new Bundle();
        AnalyticsEvents.trackEvent(context, "checkout_orders_notif", bundle);

        interactor.purchaseOrdersNotif(activity, new ErrorCodeCallback() {
            @Override
            public void onErrorCode(GenericError error, int errorCode) {
                String errorMessage = "";

                switch (errorCode) {
                    case 1:
                        view.showLoading();
                        return;
                    case -1:
                        errorMessage = context.getString(R.string.purchase_error2);
                        break;
                    case -2:
                        errorMessage = context.getString(R.string.purchase_error1);
                        break;
                    case 2:
                        errorMessage = context.getString(R.string.purchase_error3);
                        break;
                    case 3:
                        errorMessage = context.getString(R.string.purchase_error4);
                        break;
                    case 4:
                        errorMessage = context.getString(R.string.purchase_error5);
                        break;
                    case 5:
                        errorMessage = context.getString(R.string.purchase_error6);
                        break;
                    case 6:
                        errorMessage = context.getString(R.string.purchase_error7);
                        break;
                    case 7:
                        errorMessage = context.getString(R.string.purchase_error8);
                        break;
                    case 8:
                        errorMessage = context.getString(R.string.purchase_error9);
                        break;
                }

                if (!errorMessage.isEmpty()) {
                    view.showLoading();
                    view.showTitle(errorMessage);
                }
            }
        });
    }

    /**
     * Same as buyOrdersNotif, but with its own analytics event and the v2 purchase call.
     */
    public void buyOrdersNotifV2() {
        view.hideSpinner();

        Bundle bundle = new Bundle();
        AnalyticsEvents.trackEvent(context, "checkout_orders_notif_v2", bundle);

        interactor.purchaseOrdersNotifV2(activity, new ErrorCodeCallback() {
            @Override
            public void onErrorCode(GenericError error, int errorCode) {
                String errorMessage = "";

                switch (errorCode) {
                    case 1:
                        view.showLoading();
                        return;
                    case -1:
                        errorMessage = context.getString(R.string.purchase_error2);
                        break;
                    case -2:
                        errorMessage = context.getString(R.string.purchase_error1);
                        break;
                    case 2:
                        errorMessage = context.getString(R.string.purchase_error3);
                        break;
                    case 3:
                        errorMessage = context.getString(R.string.purchase_error4);
                        break;
                    case 4:
                        errorMessage = context.getString(R.string.purchase_error5);
                        break;
                    case 5:
                        errorMessage = context.getString(R.string.purchase_error6);
                        break;
                    case 6:
                        errorMessage = context.getString(R.string.purchase_error7);
                        break;
                    case 7:
                        errorMessage = context.getString(R.string.purchase_error8);
                        break;
                    case 8:
                        errorMessage = context.getString(R.string.purchase_error9);
                        break;
                }

                if (!errorMessage.isEmpty()) {
                    view.showLoading();
                    view.showTitle(errorMessage);
                }
            }
        });
    }

    /**
     * Unlike the other buy methods, this one first requires billing to be ready and product
     * details to be loaded. Without them it shows the unavailable state and logs no checkout
     * event.
     */
    public void buyExtensionPack() {
        if (!interactor.isBillingReady()
                || !interactor.hasProductDetails()) {
            view.showBillingUnavailable();
            return;
        }

        view.hideSpinner();

        Bundle bundle = new Bundle();
        AnalyticsEvents.trackEvent(context, "checkout_ext_pack1", bundle);

        interactor.purchasePack1(activity, new ErrorCodeCallback() {
            @Override
            public void onErrorCode(GenericError error, int errorCode) {
                String errorMessage = "";

                switch (errorCode) {
                    case 1:
                        view.showLoading();
                        return;
                    case -1:
                        errorMessage = context.getString(R.string.purchase_error2);
                        break;
                    case -2:
                        errorMessage = context.getString(R.string.purchase_error1);
                        break;
                    case 2:
                        errorMessage = context.getString(R.string.purchase_error3);
                        break;
                    case 3:
                        errorMessage = context.getString(R.string.purchase_error4);
                        break;
                    case 4:
                        errorMessage = context.getString(R.string.purchase_error5);
                        break;
                    case 5:
                        errorMessage = context.getString(R.string.purchase_error6);
                        break;
                    case 6:
                        errorMessage = context.getString(R.string.purchase_error7);
                        break;
                    case 7:
                        errorMessage = context.getString(R.string.purchase_error8);
                        break;
                    case 8:
                        errorMessage = context.getString(R.string.purchase_error9);
                        break;
                }

                if (!errorMessage.isEmpty()) {
                    view.showLoading();
                    view.showTitle(errorMessage);
                }
            }
        });
    }

    /**
     * Logs the trading-bot checkout event but calls purchasePump; the results follow the same code
     * table as the other purchases.
     */
    public void buyRenteNix() {
        view.hideSpinner();

        Bundle bundle = new Bundle();
        AnalyticsEvents.trackEvent(context, "checkout_trading_bot", bundle);

        interactor.purchasePump(activity, new ErrorCodeCallback() {
            @Override
            public void onErrorCode(GenericError error, int errorCode) {
                String errorMessage = "";

                switch (errorCode) {
                    case 1:
                        view.showLoading();
                        return;
                    case -1:
                        errorMessage = context.getString(R.string.purchase_error2);
                        break;
                    case -2:
                        errorMessage = context.getString(R.string.purchase_error1);
                        break;
                    case 2:
                        errorMessage = context.getString(R.string.purchase_error3);
                        break;
                    case 3:
                        errorMessage = context.getString(R.string.purchase_error4);
                        break;
                    case 4:
                        errorMessage = context.getString(R.string.purchase_error5);
                        break;
                    case 5:
                        errorMessage = context.getString(R.string.purchase_error6);
                        break;
                    case 6:
                        errorMessage = context.getString(R.string.purchase_error7);
                        break;
                    case 7:
                        errorMessage = context.getString(R.string.purchase_error8);
                        break;
                    case 8:
                        errorMessage = context.getString(R.string.purchase_error9);
                        break;
                }

                if (!errorMessage.isEmpty()) {
                    view.showLoading();
                    view.showTitle(errorMessage);
                }
            }
        });
    }

    public void onOrdersNotifClicked() {
        openOrdersNotifTutorial();
    }

    public void onNoOp() {

    }

    public void onResumeCheck() {
        checkLoginAndLoad();
    }

    /**
     * Shared by onResumeCheck and onAccountRefresh. Without a verified session it only hides
     * loading and leaves the current screen as it is.
     */
    private void checkLoginAndLoad() {
        if (interactor.hasSession()
                && interactor.isVerified()) {

            showUserEmail();

            loadAccount();

            syncSettings();

            view.showRetry();

        } else {
            view.hideLoading();
        }
    }

    public void showLoginScreen() {
        view.hideLoading();
    }

    public void onRegisterSubmit(String email, String password, String confirmPassword) {
        registerAccount(email, password, confirmPassword);
    }

    public void onBackToLogin() {
        view.hideLoading();
    }

    private void showSignedOut() {
        view.navigateBack();
    }

    public void onScreenShown() {
        view.showScreen();
    }

    public void onTokenSubmitted(String token) {
        submitToken(token);
    }

    /**
     * The four handlers are identical. A null error shows no message but still reloads the
     * account, so every call from the interactor ends in loadAccount.
     */
    @Override
    public void onError(GenericError error) {
        view.showLoading();
        if (error != null) {
            String errorMessage = context.getString(R.string.purchase_not_completed_error);
            view.showTitle(errorMessage);
        }
        loadAccount();
    }

    @Override
    public void onSaveError(GenericError error) {
        view.showLoading();
        if (error != null) {
            String errorMessage = context.getString(R.string.purchase_not_completed_error);
            view.showTitle(errorMessage);
        }
        loadAccount();
    }

    @Override
    public void onCancelError(GenericError error) {
        view.showLoading();
        if (error != null) {
            String errorMessage = context.getString(R.string.purchase_not_completed_error);
            view.showTitle(errorMessage);
        }
        loadAccount();
    }

    @Override
    public void onDeleteError(GenericError error) {
        view.showLoading();
        if (error != null) {
            String errorMessage = context.getString(R.string.purchase_not_completed_error);
            view.showTitle(errorMessage);
        }
        loadAccount();
    }

    /**
     * Launched when the interactor reports purchases. The subscription callback overrides nothing,
     * so the flow's result does not come back here.
     */
    private void loadPurchasedProducts() {
        view.showPrices();
        view.showProgressBar();

        SubscriptionCallback callback = new SubscriptionCallback() {};
        billingHelper.launchSubscriptionFlow(activity, callback);
    }

    /**
     * The product query is asynchronous and its results arrive in ProductQueryCallback. The
     * hasPurchases check right after it runs without waiting for that query.
     */
    private void loadAccount() {
        view.hideSpinner();

        interactor.queryPumpProducts(activity, new ProductQueryCallback(this));

        if (interactor.hasPurchases()) {
            loadPurchasedProducts();
        } else {
            view.showTrades();
            view.hideHistory();
        }
    }

    /**
     * Reached only from ProductQueryCallback, when the product query fails and billing or product
     * details are unavailable.
     */
    private void onProfileLoaded() {
        view.showLoading();
        view.showDetails();
    }

    public void registerAccount(String email, String password, String confirmPassword) {
        // Registration goes ahead only when the two passwords match exactly. The
        // password must not be null.
        if (!password.equals(confirmPassword)) {
            String errorMessage = context.getString(R.string.passwords_not_equal_error);
            view.showMessage(errorMessage);
            return;
        }

        view.hideSpinner();

        // A null error means registration succeeded. The view then goes back, resets and hides
        // loading. Otherwise the server message is shown and the form stays.
        interactor.registerAccount(email, password, activity, new ErrorReceiver() {
            @Override
            public void onError(GenericError error) {
                view.showLoading();
                if (error != null) {
                    view.showMessage(error.getErrorMessage());
                } else {
                    showSignedOut();
                    view.reset();
                    view.hideLoading();
                }
            }
        });
    }

    public void onLogoutRequested() {
        performLogout();
    }

    /**
     * Session data is cleared before the logout, so performLogout runs on an already-cleared
     * session.
     */
    public void logoutAndClear() {
        clearSession();
        performLogout();
    }

    public void clearSession() {
        interactor.clearSessionData();
    }

    /**
     * A null failure means the code was accepted. The security prompt is then shown and the form
     * is reset; otherwise the server message is shown.
     */
    public void submitToken(String token) {
        view.hideSpinner();

        FailureCallback callback = new FailureCallback() {
            @Override
            public void onFailure(GenericError error) {
                view.showLoading();
                if (error != null) {
                    view.showMessage(error.getErrorMessage());
                } else {
                    showSecurityPrompt();
                    view.reset();
                    view.hideLoading();
                }
            }
        };

        interactor.sendRecoveryCode(token, callback);
    }

    private void showSecurityPrompt() {
        view.showContent();
    }

    /**
     * With null details the header is shown and callback runs at once. Otherwise callback runs
     * only at the end of the verification listener. On the branch that returns early, callback is
     * not run, so processQuickBotsPurchase is not reached that way.
     */
    private void processOrdersNotifPurchase(final ProductDetails details, final Done callback) {
        if (details != null) {
            SettingsLoadCallback settingsCallback = new SettingsLoadCallback() {
                @Override
                public void onSettingsLoaded(DateUtilAux dateUtilAux, GenericError error, 
                        ConnectivityAux alias) {
                    view.showLoading();
                    // Cases in order. If the value is null or equals AAA and alias is present,
                    // show the alias message (when non-empty) and then the header. If the value
                    // equals AAA and alias is null, show the note and caption and return. If the
                    // value is null and alias is null, show the price pair when there is no error,
                    // else the header. Any other value shows the price pair.
                    if (dateUtilAux == null
                            || dateUtilAux.getValue().equalsIgnoreCase(DateUtilAux.AAA)) {
                        if (alias != null) {
                            String aliasMessage = alias.getValue2();
                            if (aliasMessage != null && !aliasMessage.isEmpty()) {
                                String formattedMessage = String.format(
                                        context.getString(R.string.filled_orders_notifications_purchased_wrong_email_error),
                                        aliasMessage);
                                view.showAlias(formattedMessage);
                            }
                            view.showHeader();
                        } else {
                            // Inside this branch the value is already null or AAA, so this test
                            // only separates a non-null value from a null one.
                            if (dateUtilAux != null
                                    && dateUtilAux
                                    .getValue()
                                    .equalsIgnoreCase(DateUtilAux.AAA)) {

                                String ordersNotifText = interactor.getOrdersNotifText();
                                if (ordersNotifText == null) {
                                    ordersNotifText = "";
                                }
                                view.showNote(ordersNotifText);

                                String quickBotsText = interactor.getQuickBotsText();
                                if (quickBotsText == null) {
                                    quickBotsText = "";
                                }
                                view.showCaption(quickBotsText);

                                if (interactor.isFullAccess()) {
                                    view.showDivider();
                                    view.hideProgressBar();
                                } else {
                                    view.showIcon();
                                    view.hideBalance();
                                }
                                // This return skips the refresh check, the setup block and the
                                // Done callback.
                                return;
                            }

                            if (error == null) {
                                String ordersNotifPurchased = interactor.getOrdersNotifText();
                                if (ordersNotifPurchased == null) {
                                    ordersNotifPurchased = "";
                                }
                                String price = ProductPriceHelper.getFormattedPrice2(details);
                                view.showPair(price, ordersNotifPurchased);
                            } else {
                                view.showHeader();
                            }
                        }
                    } else {
                        String ordersNotifPurchased = interactor.getOrdersNotifText();
                        if (ordersNotifPurchased == null) {
                            ordersNotifPurchased = "";
                        }
                        String price = ProductPriceHelper.getFormattedPrice2(details);
                        view.showPair(price, ordersNotifPurchased);
                    }

                    // These steps run on every path except the early return: an optional balance,
                    // the same setup layout as loadAccountScreen, then the continuation.
                    if (interactor.isRefreshNeeded()) {
                        view.showBalance();
                    }

                    if (!interactor.isSetupComplete()) {
                        if (interactor.isTradingEnabled()) {
                            if (interactor.isFullAccess()) {
                                view.showDivider();
                                view.hideProgressBar();
                            } else {
                                view.showIcon();
                                view.hideBalance();
                            }
                            view.resetView();
                            view.hidePlaceholder();
                        } else {
                            view.showDivider();
                            interactor.clearPendingState();
                            view.resetView();
                            view.showBots();
                        }
                    } else {
                        view.resetView();
                        view.showBots();
                    }

                    if (callback != null) {
                        callback.run();
                    }
                }
            };

            interactor.verifyOrdersNotif(activity, settingsCallback);
            return;
        }

        view.showHeader();

        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Unlike processOrdersNotifPurchase, callback runs right after verifyQuickBots returns rather
     * than from the listener, and also after the null-details path. The only caller passes null.
     */
    private void processQuickBotsPurchase(final ProductDetails details, final Done callback) {
        if (details != null) {
            SettingsLoadCallback settingsCallback = new SettingsLoadCallback() {
                @Override
                public void onSettingsLoaded(final DateUtilAux verifyDate,
                        GenericError genericError, ConnectivityAux data) {
                    view.showLoading();
                    // Same case order as processOrdersNotifPurchase, with these differences: the
                    // cancelled state replaces the header, showPairMessage with the quick-bots
                    // text replaces showPair, and the AAA path shows only the note and caption,
                    // with no access or setup layout.
                    if (verifyDate == null
                            || verifyDate.getValue()
                            .equalsIgnoreCase(DateUtilAux.AAA)) {

                        if (data != null) {
                            String filledOrdersMessage = data.getValue2();
                            if (filledOrdersMessage != null && !filledOrdersMessage.isEmpty()) {
                                String message = String.format(
                                        context.getString(R.string.filled_orders_notifications_purchased_wrong_email_error),
                                        filledOrdersMessage);
                                view.showAlias(message);
                            }
                            view.showCancelled();
                        } else if (verifyDate != null
                                && verifyDate.getValue()
                                .equalsIgnoreCase(DateUtilAux.AAA)) {

                            String ordersNotifText = interactor.getOrdersNotifText();
                            if (ordersNotifText == null) {
                                ordersNotifText = "";
                            }
                            view.showNote(ordersNotifText);

                            String packText = interactor.getQuickBotsText();
                            if (packText == null) {
                                packText = "";
                            }
                            view.showCaption(packText);
                        } else if (genericError == null) {
                            String packInfo = interactor.getQuickBotsText();
                            if (packInfo == null) {
                                packInfo = "";
                            }
                            String price = ProductPriceHelper.getFormattedPrice2(details);
                            view.showPairMessage(price, packInfo);
                        } else {
                            view.showCancelled();
                        }
                    } else {
                        String filledOrdersMessage = interactor.getQuickBotsText();
                        if (filledOrdersMessage == null) {
                            filledOrdersMessage = "";
                        }
                        String price = ProductPriceHelper.getFormattedPrice2(details);
                        view.showPairMessage(price, filledOrdersMessage);
                    }

                    // Runs on every path inside the listener, including the AAA path, since this
                    // listener has no early return.
                    if (interactor.isRefreshNeeded()) {
                        view.showVolume();
                    }
                }
            };

            interactor.verifyQuickBots(activity, settingsCallback);
        } else {
            view.showCancelled();
        }

        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Called with the pack details from ProductQueryCallback. Null details show the refresh state
     * without verifying anything.
     */
    private void processBotPackPurchase(ProductDetails details) {
        if (details != null) {
            SettingsLoadCallback callback = new SettingsLoadCallback() {
                @Override
                public void onSettingsLoaded(DateUtilAux verifyDate,
                        GenericError error, ConnectivityAux alias) {
                    view.showLoading();
                    // Same case order as the other verification listeners. The alias message uses
                    // the extension-pack text, an AAA value shows orders, and a price with the
                    // pack text goes to an info dialog.
                    if (verifyDate == null
                            || verifyDate.getValue()
                            .equalsIgnoreCase(DateUtilAux.AAA)) {

                        if (alias != null) {
                            String aliasValue = alias.getValue2();
                            if (aliasValue != null && !aliasValue.isEmpty()) {
                                String message = String.format(
                                        context.getString(R.string.extension_pack1_purchased_wrong_email_error),
                                        aliasValue);
                                view.showAlias(message);
                            }
                            view.showRefresh();
                        } else if (verifyDate != null
                                && verifyDate.getValue()
                                .equalsIgnoreCase(DateUtilAux.AAA)) {
                            view.showOrders();
                        } else if (error == null) {
                            String purchase2 = interactor.getPackText();
                            if (purchase2 == null) {
                                purchase2 = "";
                            }
                            String price = ProductPriceHelper.getFormattedPrice2(details);
                            view.showInfoDialog(price, purchase2);
                        } else {
                            view.showRefresh();
                        }
                    } else {
                        String purchase2 = interactor.getPackText();
                        if (purchase2 == null) {
                            purchase2 = "";
                        }
                        String price = ProductPriceHelper.getFormattedPrice2(details);
                        view.showInfoDialog(price, purchase2);
                    }

                    // The pack uses its own refresh flag, separate from the isRefreshNeeded used
                    // by the two order-notification listeners.
                    if (interactor.isPackRefreshNeeded()) {
                        view.showSummary();
                    }
                }
            };

            interactor.verifyBotPack(activity, callback);
            return;
        }

        view.showRefresh();
    }

    public void onAccountRefresh() {
        checkLoginAndLoad();
    }

    /**
     * The intent is started directly with plain-text content and no chooser. The share text is the
     * localized template filled with a fixed link.
     */
    public void shareApp() {
        AnalyticsEvents.logShareEvent(context);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        String shareUrl = String.format(context.getString(R.string.generic_share_text),
                "http://link.example/app");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        shareIntent.setType("text/plain");

        activity.startActivity(shareIntent);
    }

    /**
     * Delegates to Navigator.openDemo.
     */
    public void openHelpCenter() {
        Navigator.openDemo(activity);
    }

    public void onHelpCenterClicked() {
        openHelpCenter();
    }

    public void onPackTutorialClicked() {
        openPackTutorial();
    }

    public void onRenteNixTutorialClicked() {
        openRenteNixTutorial();
    }

    /**
     * Uses the same guard as openExchangeLogin: a missing or empty URL returns before the
     * analytics event.
     */
    public void openRenteNixVideo() {
        String videoUrl = interactor.getVideoUrl();
        if (videoUrl == null || videoUrl.isEmpty()) return;
        AnalyticsEvents.logSimpleEvent(context, "trading_bot_video");
        Navigator.openUrl(activity, videoUrl);
    }

    /**
     * Receives the result of queryPumpProducts started in loadAccount. It is the root of the
     * callback chain: the nested callbacks hold a parent reference and reach the presenter through
     * parent.presenter.
     */
    private static class ProductQueryCallback implements ListFailureCallback {
        final AccountPresenter presenter;

        ProductQueryCallback(AccountPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onListResult(ArrayList products, GenericError error) {
            // On failure, with billing ready and details loaded, the quick-bots label is shown. If
            // quick bots are owned, orders are shown; otherwise an info dialog with "-" in place
            // of a price and the pack text. Without billing, the profile fallback runs instead.
            if (error != null || products == null) {
                if (presenter.interactor.isBillingReady()
                        && presenter.interactor.hasProductDetails()) {
                    String quickBotsLabel = presenter.context.getString(R.string.trading_plus_quick_bots);
                    presenter.view.showLabel(quickBotsLabel);

                    if (presenter.interactor.isQuickBotsOwned()) {
                        presenter.view.showOrders();
                    } else {
                        String packText = presenter.interactor.getPackText();
                        if (packText == null) {
                            packText = "";
                        }
                        presenter.view.showInfoDialog("-", packText);
                    }

                    presenter.view.showLoading();
                } else {
                    presenter.onProfileLoaded();
                }
                return;
            }

            ProductDetails pumpDetails = null;
            ProductDetails packDetails = null;

            // Every element is cast to ProductDetails. Ids are compared ignoring case; any other
            // id is ignored, and if an id repeats, the last match wins.
            for (Object productObj : products) {
                ProductDetails product = (ProductDetails) productObj;
                if (product.getProductId().equalsIgnoreCase("pump_enabled")) {
                    pumpDetails = product;
                } else if (product.getProductId().equalsIgnoreCase("trading_bot_pack1_enabled")) {
                    packDetails = product;
                }
            }

            // Only a found pump product triggers the bot verification; without one, history is
            // shown.
            if (pumpDetails != null) {
                ProductDetails finalPump = pumpDetails;
                presenter.interactor.purchaseBot(presenter.activity, new PumpPurchaseCallback(this, finalPump));
            } else {
                presenter.view.showHistory();
            }

            // These two steps run whether or not the pump product was found. A null pack leads to
            // the refresh state, and the subscription query is always issued.
            presenter.processBotPackPurchase(packDetails);

            presenter.interactor.querySubscriptionProducts(presenter.activity,
                    new RenteNixQueryCallback(this));
        }
    }

    /**
     * Handles the pump verification. Tests run in order: a non-null value other than AAA shows
     * pump info with the formatted price. Next, any data whose value is not EEEEE shows the
     * wrong-email message and logs out, while EEEEE shows history. A non-null AAA value shows only
     * the label. A null error shows pump info; anything else shows history.
     */
    private static class PumpPurchaseCallback implements SettingsLoadCallback {
        final ProductQueryCallback parent;
        final ProductDetails details;

        PumpPurchaseCallback(ProductQueryCallback parent, ProductDetails details) {
            this.parent = parent;
            this.details = details;
        }

        @Override
        public void onSettingsLoaded(DateUtilAux verifyDate, GenericError error, 
                ConnectivityAux data) {
            parent.presenter.view.showLoading();
            if (verifyDate != null
                    && !verifyDate.getValue().equalsIgnoreCase(DateUtilAux.AAA)) {
                String pumpText = parent.presenter.interactor.getPumpText();
                if (pumpText == null) {
                    pumpText = "";
                }
                String quickBotsLabel = parent.presenter.context.getString(R.string.trading_plus_quick_bots);
                String price = ProductPriceHelper.getFormattedPrice2(details);
                parent.presenter.view.showPumpInfo(price, quickBotsLabel, pumpText);
            } else if (data != null) {
                if (!data.getValue().equalsIgnoreCase(ConnectivityAux.EEEEE)) {
                    String alias = data.getValue2();
                    String template = parent.presenter.context.getString(
                            R.string.trading_bot_purchased_wrong_email_error);
                    String message = String.format(template, alias);
                    parent.presenter.view.showAlias(message);
                    parent.presenter.view.reset();
                    // Calls interactor.logout directly instead of performLogout, so the activity
                    // is not refreshed or switched to markets here.
                    parent.presenter.interactor.logout();
                    parent.presenter.view.hideLoading();
                } else {
                    parent.presenter.view.showHistory();
                }
            } else if (verifyDate != null
                    && verifyDate.getValue().equalsIgnoreCase(DateUtilAux.AAA)) {
                String quickBotsLabel = parent.presenter.context.getString(R.string.trading_plus_quick_bots);
                parent.presenter.view.showLabel(quickBotsLabel);
            } else if (error == null) {
                String pumpText = parent.presenter.interactor.getPumpText();
                if (pumpText == null) {
                    pumpText = "";
                }
                String quickBotsLabel = parent.presenter.context.getString(R.string.trading_plus_quick_bots);
                String price = ProductPriceHelper.getFormattedPrice2(details);
                parent.presenter.view.showPumpInfo(price, quickBotsLabel, pumpText);
            } else {
                parent.presenter.view.showHistory();
            }
        }
    }

    /**
     * Receives the subscription product query issued by ProductQueryCallback. An error or null
     * list shows the header and ends the chain.
     */
    private static class RenteNixQueryCallback implements ListLoadCallback {
        final ProductQueryCallback parent;

        RenteNixQueryCallback(ProductQueryCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onListLoaded(ArrayList products, GenericError error) {
            if (error != null || products == null) {
                parent.presenter.view.showHeader();
                return;
            }

            ProductDetails ordersNotifDetails = null;
            ProductDetails quickBotsDetails = null;

            // Same matching rules as the pump scan: ids compared ignoring case, the last duplicate
            // wins, and any other id is ignored.
            for (Object productObj : products) {
                ProductDetails product = (ProductDetails) productObj;
                if (product.getProductId().equalsIgnoreCase("orders_notif_enabled")) {
                    ordersNotifDetails = product;
                } else if (product.getProductId().equalsIgnoreCase("orders_notif_enabled_v2")) {
                    quickBotsDetails = product;
                }
            }

            // Everything below depends on the first product. If only the v2 product is found, the
            // header is shown and the v2 product is never processed.
            if (ordersNotifDetails != null) {
                BotPurchaseCallback callback = new BotPurchaseCallback(this,
                        ordersNotifDetails, quickBotsDetails);
                parent.presenter.interactor
                        .verifyOrdersNotif(parent.presenter.activity, callback);
            } else {
                parent.presenter.view.showHeader();
            }
        }
    }

    /**
     * Ignores all three verification arguments. processOrdersNotifPurchase then calls
     * verifyOrdersNotif itself, so this product is verified twice, and only the second result
     * drives the view.
     */
    private static class BotPurchaseCallback implements SettingsLoadCallback {
        final RenteNixQueryCallback parent;
        final ProductDetails details;
        final ProductDetails v2Details;

        BotPurchaseCallback(RenteNixQueryCallback parent, ProductDetails details,
                ProductDetails v2Details) {
            this.parent = parent;
            this.details = details;
            this.v2Details = v2Details;
        }

        @Override
        public void onSettingsLoaded(DateUtilAux verifyDate, GenericError error, 
                ConnectivityAux data) {
            Done done = new BotPurchaseDoneCallback(this);
            parent.parent.presenter.processOrdersNotifPurchase(details, done);
        }
    }

    /**
     * Ends the chain. It passes the v2 details, which may be null and then show the cancelled
     * state, together with a null Done, so nothing runs after processQuickBotsPurchase.
     */
    private static class BotPurchaseDoneCallback implements Done {
        final BotPurchaseCallback parent;

        BotPurchaseDoneCallback(BotPurchaseCallback parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            parent.parent.parent.presenter.processQuickBotsPurchase(parent.v2Details, null);
        }
    }
}
