/*
 * Drives a login and registration screen: it reads stored state from a BillingController to set up
 * the SettingsView, checks form input, and passes login, registration and password-reset requests
 * to an AccountPresenter, mapping each callback result back onto the view. Every async request
 * follows one pattern: showLoading before the call, hideLoading first in the callback, then a null
 * error taken as success. The showMainOnSuccess flag, fixed at construction, decides whether the
 * initial load and a successful login end in onSuccess or a view refresh. Several public methods
 * are thin aliases that forward to one helper.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.account.AccountPresenter;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks.SettingsView;
import app.error.ErrorConsumer;
import app.error.ErrorReceiver;
import app.error.ErrorCallback;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

public class LoginPresenter extends BasePresenter {
    protected Fragment fragment;
    protected MainRDActivity activity;
    protected Context context;

    private SettingsView view;
    private AccountPresenter authRepository;
    private BillingController userRepository;
    /**
     * Set once in the constructor and read in two places, loadSavedCredentials and the success
     * branch of login.
     */
    private boolean showMainOnSuccess = false;

    public LoginPresenter(SettingsView view,
                          Context context, MainRDActivity activity, Fragment fragment,
                          boolean showMainOnSuccess) {
        // The main-thread and IO schedulers go to the base class, and the same pair is handed to
        // both repositories built below, so each presenter owns its own repository instances.
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
        this.authRepository = new AccountPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.userRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.showMainOnSuccess = showMainOnSuccess;
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Runs its steps in a fixed order: legal links dialog, login button state, linked or unlinked
     * layout, then the optional success call.
     */
    public void loadSavedCredentials() {
        String termsAndConditions = userRepository.getTermsUrl();
        String privacyPolicy = userRepository.getPrivacyUrl();
        view.showWarningDialog(termsAndConditions, privacyPolicy);

        // The login button's enabled state comes from isRememberMeEnabled, read fresh on every
        // call.
        boolean isTermsAndConditionsAccepted = userRepository.isRememberMeEnabled();
        view.setButtonEnabled(isTermsAndConditionsAccepted);

        boolean isExchangeLinked = userRepository.isAccountLinked();
        if (isExchangeLinked) {
            view.openSettings();
        } else {
            view.showEmptyState();
        }

        // Checked after the linked branch, so with the flag set the view gets openSettings or
        // showEmptyState and then onSuccess as well.
        if (showMainOnSuccess) {
            view.onSuccess();
        }
    }

    /**
     * Without acceptTerms no request is made; the user only sees the terms dialog.
     */
    public void onLoginClicked(boolean acceptTerms, String emailAddress, String password) {
        if (acceptTerms) {
            login(emailAddress, password);
        } else {
            showTermsDialog();
        }
    }

    public void dismissTerms() {
        view.hideLoading();
    }

    public void openPasswordReset() {
        view.showDetails();
    }

    public void openMain() {
        navigateToMain();
    }

    /**
     * A null or empty URL makes this a no-op, with neither the analytics event nor the navigation.
     */
    public void openExchangeRegistration() {
        String exchangeSignupUrl = userRepository.getExchangeLoginUrl();
        if (exchangeSignupUrl != null && !exchangeSignupUrl.isEmpty()) {
            AnalyticsEvents.logSimpleEvent(context, "exchange_login_register");
            Navigator.openUrl(activity, exchangeSignupUrl);
        }
    }

    public void checkSession() {
        clearSession();
    }

    public void registerUser(String emailAddress, String password, String passwordConfirm) {
        register(emailAddress, password, passwordConfirm);
    }

    public void resetPassword(String emailAddress) {
        requestPasswordReset(emailAddress);
    }

    public void dismissMessage() {
        hideForms();
    }

    public void hideDialog() {
        hideForms();
    }

    public void clearSession() {
        authRepository.refreshAccount();
    }

    private void login(final String emailAddress, final String password) {
        view.showLoading();
        // The callback fires with either an error or null, and null is the success case.
        authRepository.login(emailAddress, password, activity, new ErrorReceiver() {
            @Override
            public void onError(GenericError error) {
                view.hideLoading();
                if (error != null) {
                    String message = error.getErrorMessage();
                    String errorMessage = "";

                    // The message is compared case-insensitively against two fixed codes, each
                    // mapped to its own string resource and shown through showMessage.
                    if (message.equalsIgnoreCase("1234567")) {//TOO_MANY_DEVICES
                        errorMessage = context.getString(R.string.login_too_many_devices_error);
                    } else if (message.equalsIgnoreCase("123456")) {//CANNOT_LOGIN_THIS_ACCOUNT
                        errorMessage = context.getString(R.string.can_not_login_this_account_error);
                    } else {
                        // Any other message uses the generic template with the provider name
                        // filled in, is shown as a toast, and returns early so the showMessage
                        // below only serves the two known codes.
                        errorMessage = String.format(context.getString(R.string.login_error_generic), "Bybit");
                        view.clearFields();
                        view.showToast(errorMessage);
                        return;
                    }

                    view.clearFields();
                    view.showMessage(errorMessage);
                } else {
                    // A login counts as finished only when the session is ready; then the email is
                    // logged and, if the flag is set, the view is refreshed. Otherwise
                    // showNextStep sends the view back.
                    if (userRepository.isSessionReady()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("email", emailAddress);
                        AnalyticsEvents.logLoginEvent(context, bundle);

                        if (showMainOnSuccess) {
                            navigateToMain();
                        }
                    } else {
                        showNextStep();
                    }
                }
            }
        });
    }

    private void showTermsDialog() {
        String title = context.getString(R.string.terms_and_conditions);
        String message = context.getString(R.string.login_need_to_accept_terms_message);
        view.showErrorDialog(title, message);
    }

    private void showNextStep() {
        view.navigateBack();
    }

    private void hideForms() {
        view.hideLoading();
    }

    /**
     * Checks run in order and the first failure shows its message and returns before any loading
     * starts; for example, email "a", password "x", confirmation "y" passes the two blank checks
     * and stops on the equality check.
     */
    public void register(final String emailAddress, String password, String passwordConfirm) {
        if (MarketFormatUtils.isBlank(emailAddress)) {
            String message = context.getString(R.string.email_format_error);
            view.showMessage(message);
            return;
        }

        if (MarketFormatUtils.isBlank(password)) {
            String message = context.getString(R.string.empty_password_error);
            view.showMessage(message);
            return;
        }

        if (!password.equals(passwordConfirm)) {
            String message = context.getString(R.string.passwords_not_equal_error);
            view.showMessage(message);
            return;
        }

        view.showLoading();
        authRepository.register(emailAddress, password, activity, new ErrorCallback() {
            @Override
            public void onError(GenericError error) {
                // Hiding the loader first means the spinner stops on both outcomes; on success the
                // view also navigates back and its form is reset.
                view.hideLoading();
                if (error != null) {
                    view.showMessage(error.getErrorMessage());
                } else {
                    showNextStep();
                    view.reset();
                    view.hideLoading();
                }
            }
        });
    }

    public void onMessageShown() {
        view.hideLoading();
    }

    private void showLoginForm() {
        view.showContent();
    }

    public void showEmailVerification() {
        view.showSaved();
    }

    public void onBack() {
        showEmailVerification();
    }

    /**
     * Only a blank email is rejected here; any other check is left to the repository request.
     */
    public void requestPasswordReset(final String emailAddress) {
        if (MarketFormatUtils.isBlank(emailAddress)) {
            String message = context.getString(R.string.email_format_error);
            view.showMessage(message);
            return;
        }

        view.showLoading();
        authRepository.requestReset(emailAddress, new ErrorConsumer() {
            @Override
            public void onError(GenericError error) {
                view.hideLoading();
                if (error != null) {
                    view.showMessage(error.getErrorMessage());
                } else {
                    // On success the login form is shown again through showContent and the fields
                    // are reset.
                    showLoginForm();
                    view.reset();
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Package-private and null-guarded; both openMain and a successful login with
     * showMainOnSuccess reach the view only through this refresh.
     */
    void navigateToMain() {
        if (view != null) {
            view.refresh();
        }
    }

    public void cancelSession() {
        authRepository.cancelSession();
    }
}
