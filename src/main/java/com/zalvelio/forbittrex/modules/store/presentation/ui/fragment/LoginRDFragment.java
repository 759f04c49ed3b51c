/*
 * Shows a bottom-sheet screen that switches among three forms (sign-in, registration and password
 * reminder) by toggling their visibility. It reads the typed email and passwords and hands each
 * action to a LoginPresenter built in onActivityCreated. The SettingsView callbacks, which reach
 * the presenter through its constructor, swap forms, show dialogs, or show and hide the loading,
 * close and exchange sign-up views. Two flags, rememberPasswordShown and registerShown, record
 * which secondary form is up, so the dialog's back press and isDarkThemed return to the sign-in
 * form instead of closing. Views are bound in onCreateView and unbound in onDestroy, so several
 * callbacks check a view for null before touching it.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import app.util.MarketFormatUtils;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.base4.ThemedBottomSheetFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callbacks.SettingsView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import app.presenter.LoginPresenter;

import app.util.DialogHelper;
import app.util.DialogHelper3;

public class LoginRDFragment extends ThemedBottomSheetFragment implements SettingsView {

    @BindView(R.id.loadingView)
    ViewGroup mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.termsAndConditions)
    TextView mTermsAndConditions;

    @BindView(R.id.officialPartnerLabel)
    TextView mOfficialPartnerLabel;

    @BindView(R.id.loginView)
    View mLoginView;

    @BindView(R.id.loginEmailText)
    TextInputLayout mLoginEmailText;

    @BindView(R.id.loginPasswordText)
    TextInputLayout mLoginPasswordText;

    @BindView(R.id.registerView)
    View mRegisterView;

    @BindView(R.id.registerEmailText)
    TextInputLayout mRegisterEmailText;

    @BindView(R.id.registerPasswordText)
    TextInputLayout mRegisterPasswordText;

    @BindView(R.id.registerRepeatPasswordText)
    TextInputLayout mRegisterRepeatPasswordText;

    @BindView(R.id.rememberPasswordView)
    View mRememberPasswordView;

    @BindView(R.id.rememberPasswordEmailText)
    TextInputLayout mRememberPasswordEmailText;

    @BindView(R.id.conditions_check)
    CheckBox mConditionsCheck;

    @BindView(R.id.exchangeRegisterView)
    ViewGroup mExchangeRegisterView;

    @BindView(R.id.exchangeRegisterButtonLabel)
    TextView mExchangeRegisterButtonLabel;

    @BindView(R.id.exchangeRegisterButton)
    TextView mExchangeRegisterButton;

    @BindView(R.id.closeLoginButton)
    ImageView mCloseLoginButton;

    /**
     * Works together with registerShown to mark which secondary form is visible. Every form switch
     * sets at most one of them true, and both false means the sign-in form is showing.
     */
    private boolean rememberPasswordShown = false;
    private boolean registerShown = false;
    /**
     * Created in onActivityCreated. The click handlers, onPause and onResume use it without a null
     * check, while onDestroy and onHiddenChanged check it first.
     */
    private LoginPresenter presenter;
    private MainRDActivity activity;
    private Unbinder unbinder;
    private MenuItem menuItem;
    private boolean hidden;


    @Override
    public void showErrorDialog(String title, String message) {
        DialogHelper.INSTANCE.showInfoDialog(context, title, message);
    }

    @Override
    public void hideLoading() {
        // The sign-in's answer may arrive after the profile has removed this form and unbound it.
        if (mLoginView == null)
            return;
        // Despite its name, this shows the sign-in form and hides the other two. It then clears
        // both flags, so the next back press closes the sheet again.
        mLoginView.setVisibility(View.VISIBLE);
        mRegisterView.setVisibility(View.GONE);
        mRememberPasswordView.setVisibility(View.GONE);

        if (menuItem != null)
            menuItem.setVisible(false);

        rememberPasswordShown = false;
        registerShown = false;
    }

    @Override
    public void showEmptyState() {
        // Hides the exchange sign-up prompt. The null check covers calls that arrive after the
        // views are unbound.
        if (mExchangeRegisterView != null)
            mExchangeRegisterView.setVisibility(View.GONE);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {

        // With true, fills the partner label through String.format with the exchange name and
        // shows it. With false, it only hides the label and leaves the text as it was.
        if (enabled) {
            mOfficialPartnerLabel.setText(String.format(context.getString(R.string.exchange_official_partner), "Bybit"));
            mOfficialPartnerLabel.setVisibility(View.VISIBLE);
        }
        else
            mOfficialPartnerLabel.setVisibility(View.GONE);
    }

    @Override
    public void navigateBack() {
        // Falls back to the application's stored context when the fragment's context field is
        // null. If both are null, no dialog is shown at all.
        Context ctxt = context != null ? context : Application.getStoredContext();

        if (ctxt != null)
            DialogHelper3.showConfirmDialog(ctxt, ctxt.getString(R.string.attention), ctxt.getString(R.string.account_verify_error), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    presenter.onPause();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    presenter.cancelSession();
                }
            });
    }

    @Override
    public void showWarningDialog(String uriTerms, String uriPrivacy) {
        // Any exception from formatting or setting the text, including a null view after
        // unbinding, is swallowed, and the terms text stays unchanged.
        try {
            String warningText = String.format(context.getString(R.string.login_terms_and_conditions), uriTerms, uriPrivacy);
            // Html.fromHtml turns the markup in the formatted string into spans, and
            // LinkMovementMethod makes the resulting links respond to taps.
            mTermsAndConditions.setText(Html.fromHtml(warningText));
            mTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        }
        catch (Exception e) {
        }
    }

    @Override
    public void clearFields() {
        // Clears only the sign-in password. reset is the method that empties every field.
        mLoginPasswordText.getEditText().setText("");
    }

    @Override
    public void showDetails() {
        // Shows the password-reminder form and marks it, so a back press returns to sign-in
        // instead of closing the sheet.
        mRememberPasswordView.setVisibility(View.VISIBLE);
        mRegisterView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);

        rememberPasswordShown = true;
        registerShown = false;
    }

    @Override
    public void showLoading() {
        // Hides the loading overlay. onFailure is the callback that makes it visible again.
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        if (mCloseLoginButton != null)
            mCloseLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        // Builds a two-button dialog titled with the register string. The accept callback does
        // nothing, and the register callback calls presenter.onBack.
        DialogHelper.INSTANCE.showConfirmDialog(context, context.getString(R.string.register), message, context.getString(R.string.accept), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        }, context.getString(R.string.register), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.onBack();
            }
        }, null, null);
    }

    @Override
    public void showMessage(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.error), message);
    }

    @Override
    public void openSettings() {

        // Shows the exchange sign-up prompt and fills its label and button with the exchange name.
        // Nothing happens once the views are unbound.
        if (mExchangeRegisterView != null) {
            mExchangeRegisterView.setVisibility(View.VISIBLE);
            mExchangeRegisterButtonLabel.setText(String.format(context.getString(R.string.login_create_exchange_account), "Bybit"));
            mExchangeRegisterButton.setText(String.format(context.getString(R.string.create_exchange_account), "Bybit"));
        }
    }

    @Override
    public void showContent() {
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.attention), context.getString(R.string.remember_password_email_sent));
    }

    @Override
    public void refresh() {
        // Closes the bottom sheet rather than reloading any content.
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host is MainRDActivity; any other host throws ClassCastException here.
        activity = ((MainRDActivity) getActivity());
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        activity.showToolbarTitle(getString(R.string.store_tab_title));

        // On the keyboard's Done action, the email field drops focus and the keyboard is hidden.
        // Returning true consumes that action, and every other action falls through to the default
        // handling.
        mLoginEmailText.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mLoginEmailText.clearFocus();
                    MarketFormatUtils.hideKeyboard(getActivity(), mLoginEmailText);
                    return true;
                }
                return false;
            }
        });

        // A non-null getDialog means the fragment is shown as a sheet, not embedded. The presenter
        // receives that fact as its last argument.
        boolean isDialog =  getDialog() != null;
        // The presenter exists only from this point on, which is why onDestroy and onHiddenChanged
        // guard against it being null.
        presenter = new LoginPresenter(this, context, activity, this, isDialog);
        presenter.loadSavedCredentials();
        hidden = false;
    }

    @OnClick(R.id.closeLoginButton)
    public void onCloseLoginButtonClicked() {
        presenter.openMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // While a secondary form is shown, the dialog's back press returns to the sign-in form.
        // Only from the sign-in form does it fall through and close the sheet.
        return new BottomSheetDialog(getContext(), getTheme()) {

            @Override
            public void onBackPressed() {

                if (rememberPasswordShown || registerShown)
                    hideLoading();
                else
                    super.onBackPressed();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getOrCreateView comes from the base class. The Unbinder is kept so onDestroy can null
        // the bound fields and detach the click listeners.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_login_rd);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After unbinding, every bound view field is null, which is what the later null checks in
        // callbacks guard against. presenter.checkSession still runs after that.
        if (unbinder != null)
            unbinder.unbind();

        if (presenter != null)
            presenter.checkSession();
    }

    @OnClick(R.id.exchangeRegisterView)
    public void onExchangeRegisterButtonClicked() {
        presenter.openExchangeRegistration();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        this.hidden = hidden;

        // Each time the fragment becomes visible again, presenter.dismissMessage runs. The null
        // check covers changes that happen before onActivityCreated.
        if (!hidden && presenter != null)
            presenter.dismissMessage();
    }

    @OnClick(R.id.loginButton)
    public void onLoginButtonClicked() {
        // Reads both texts as typed, with no trimming. It hides the keyboard for each field, then
        // passes the terms checkbox state along with them.
        String email = mLoginEmailText.getEditText().getText().toString();
        String password = mLoginPasswordText.getEditText().getText().toString();
        MarketFormatUtils.hideKeyboard(context, mLoginEmailText);
        MarketFormatUtils.hideKeyboard(context, mLoginPasswordText);
        presenter.onLoginClicked(mConditionsCheck.isChecked(), email, password);
    }

    @OnClick(R.id.loginRegisterView)
    public void onLoginRegisterButtonClicked() {
        // Empties every field before the presenter is told, so nothing typed in one form carries
        // over into the next.
        reset();
        presenter.showEmailVerification();
    }

    @Override
    public void onPause() {
        super.onPause();
        // There is no null check here because onActivityCreated, which creates the presenter, runs
        // before the first onPause.
        presenter.onPause();
    }

    @OnClick(R.id.backRegisterButton)
    public void onRegisterBackToLoginButtonClicked() {
        reset();
        presenter.onMessageShown();
    }

    @OnClick(R.id.registerButton)
    public void onRegisterButtonClicked() {
        String email = mRegisterEmailText.getEditText().getText().toString();
        String password = mRegisterPasswordText.getEditText().getText().toString();
        String confirmPassword = mRegisterRepeatPasswordText.getEditText().getText().toString();
        // Passes the raw texts, including the repeated password, and no checks happen in the
        // fragment itself.
        presenter.registerUser(email, password, confirmPassword);
    }

    @OnClick(R.id.backRememberPasswordButton)
    public void onRememberBackToLoginButtonClicked() {
        reset();
        presenter.hideDialog();
    }

    @OnClick(R.id.rememberPasswordButton)
    public void onRememberPasswordButtonClicked() {
        presenter.openPasswordReset();
    }

    @OnClick(R.id.rememberSendButton)
    public void onRememberSendButtonClicked() {
        // Sends the reminder email text exactly as typed, even if it is empty.
        String email = mRememberPasswordEmailText.getEditText().getText().toString();
        presenter.resetPassword(email);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.dismissTerms();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only when shown as a dialog, the sheet opens fully expanded and cannot be dragged, so a
        // swipe cannot collapse or dismiss it.
        if (getDialog() != null) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.getBehavior().setDraggable(false);
        }
    }

    // Goes back to the login form when the register or remember-password form is shown; true if handled.
    @Override
    public boolean isDarkThemed() {

        if (rememberPasswordShown || registerShown) {
            hideLoading();
            return true;
        }

        return false;
    }

    @Override
    public void showSaved() {
        // Shows the registration form, hides the other two, and sets registerShown so a back press
        // returns to sign-in.
        mRegisterView.setVisibility(View.VISIBLE);
        mLoginView.setVisibility(View.GONE);
        mRememberPasswordView.setVisibility(View.GONE);

        rememberPasswordShown = false;
        registerShown = true;
    }

    @Override
    public void reset() {
        // Only mLoginEmailText is checked, because unbind nulls all bound fields together, so this
        // one check covers the rest.
        if (mLoginEmailText == null)
            return;
        mLoginEmailText.getEditText().setText("");
        mLoginPasswordText.getEditText().setText("");
        mRememberPasswordEmailText.getEditText().setText("");
        mRegisterEmailText.getEditText().setText("");
        mRegisterPasswordText.getEditText().setText("");
        mRegisterRepeatPasswordText.getEditText().setText("");
    }


}
