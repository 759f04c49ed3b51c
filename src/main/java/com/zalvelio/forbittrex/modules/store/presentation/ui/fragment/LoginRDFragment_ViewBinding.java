/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view and throws if a required
 * view is missing or of the wrong type. It stores each view into the fragment's field, and for
 * each of the nine clickable ids it attaches a debouncing listener that calls the matching
 * fragment method. It keeps its own reference to every clickable view so that unbind can detach
 * the listeners. unbind works once: it clears the target, nulls every field it set, removes all
 * nine listeners, and a second call throws.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvelio.forbittrex.R;

public class LoginRDFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means the bindings are already
   * cleared.
   */
  private LoginRDFragment target;

  /**
   * Kept only so unbind can remove its listener. Each of the nine such view fields pairs with
   * exactly one click handler.
   */
  private View viewExchangeRegister;

  private View viewCloseLogin;

  private View viewLogin;

  private View viewLoginRegister;

  private View viewRememberPassword;

  private View viewBackRememberPassword;

  private View viewRememberSend;

  private View viewRegister;

  private View viewBackRegister;

  @UiThread
  public LoginRDFragment_ViewBinding(final LoginRDFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ViewGroup.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.termsAndConditions, "field 'mTermsAndConditions'", TextView.class);
    target.mOfficialPartnerLabel = Utils.findRequiredViewAsType(source, R.id.officialPartnerLabel, "field 'mOfficialPartnerLabel'", TextView.class);
    target.mLoginView = Utils.findRequiredView(source, R.id.loginView, "field 'mLoginView'");
    target.mLoginEmailText = Utils.findRequiredViewAsType(source, R.id.loginEmailText, "field 'mLoginEmailText'", TextInputLayout.class);
    target.mLoginPasswordText = Utils.findRequiredViewAsType(source, R.id.loginPasswordText, "field 'mLoginPasswordText'", TextInputLayout.class);
    target.mRegisterView = Utils.findRequiredView(source, R.id.registerView, "field 'mRegisterView'");
    target.mRegisterEmailText = Utils.findRequiredViewAsType(source, R.id.registerEmailText, "field 'mRegisterEmailText'", TextInputLayout.class);
    target.mRegisterPasswordText = Utils.findRequiredViewAsType(source, R.id.registerPasswordText, "field 'mRegisterPasswordText'", TextInputLayout.class);
    target.mRegisterRepeatPasswordText = Utils.findRequiredViewAsType(source, R.id.registerRepeatPasswordText, "field 'mRegisterRepeatPasswordText'", TextInputLayout.class);
    target.mRememberPasswordView = Utils.findRequiredView(source, R.id.rememberPasswordView, "field 'mRememberPasswordView'");
    target.mRememberPasswordEmailText = Utils.findRequiredViewAsType(source, R.id.rememberPasswordEmailText, "field 'mRememberPasswordEmailText'", TextInputLayout.class);
    target.mConditionsCheck = Utils.findRequiredViewAsType(source, R.id.conditions_check, "field 'mConditionsCheck'", CheckBox.class);
    // A view that is both a field and a click target is looked up once and cast for the field, and
    // that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.exchangeRegisterView, "field 'mExchangeRegisterView' and method 'onExchangeRegisterButtonClicked'");
    target.mExchangeRegisterView = Utils.castView(view, R.id.exchangeRegisterView, "field 'mExchangeRegisterView'", ViewGroup.class);
    viewExchangeRegister = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before it
    // re-enables on the main thread, so a quick double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeRegisterButtonClicked();
      }
    });
    target.mExchangeRegisterButtonLabel = Utils.findRequiredViewAsType(source, R.id.exchangeRegisterButtonLabel, "field 'mExchangeRegisterButtonLabel'", TextView.class);
    target.mExchangeRegisterButton = Utils.findRequiredViewAsType(source, R.id.exchangeRegisterButton, "field 'mExchangeRegisterButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeLoginButton, "field 'mCloseLoginButton' and method 'onCloseLoginButtonClicked'");
    target.mCloseLoginButton = Utils.castView(view, R.id.closeLoginButton, "field 'mCloseLoginButton'", ImageView.class);
    viewCloseLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseLoginButtonClicked();
      }
    });
    // The sign-in button is only a click target and not a field, so only its listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginButtonClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginRegisterView, "method 'onLoginRegisterButtonClicked'");
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginRegisterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rememberPasswordButton, "method 'onRememberPasswordButtonClicked'");
    viewRememberPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRememberPasswordButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backRememberPasswordButton, "method 'onRememberBackToLoginButtonClicked'");
    viewBackRememberPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRememberBackToLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rememberSendButton, "method 'onRememberSendButtonClicked'");
    viewRememberSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRememberSendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "method 'onRegisterButtonClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backRegisterButton, "method 'onRegisterBackToLoginButtonClicked'");
    viewBackRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterBackToLoginButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRDFragment target = this.target;
    // Guards against a second unbind. target is cleared before any other step, so a repeat call
    // fails here without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field in the fragment is null, which the fragment's null
    // checks depend on.
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mTermsAndConditions = null;
    target.mOfficialPartnerLabel = null;
    target.mLoginView = null;
    target.mLoginEmailText = null;
    target.mLoginPasswordText = null;
    target.mRegisterView = null;
    target.mRegisterEmailText = null;
    target.mRegisterPasswordText = null;
    target.mRegisterRepeatPasswordText = null;
    target.mRememberPasswordView = null;
    target.mRememberPasswordEmailText = null;
    target.mConditionsCheck = null;
    target.mExchangeRegisterView = null;
    target.mExchangeRegisterButtonLabel = null;
    target.mExchangeRegisterButton = null;
    target.mCloseLoginButton = null;

    // Removing each listener stops the views from holding the anonymous classes that reference the
    // fragment. Each reference is then dropped.
    viewExchangeRegister.setOnClickListener(null);
    viewExchangeRegister = null;
    viewCloseLogin.setOnClickListener(null);
    viewCloseLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewRememberPassword.setOnClickListener(null);
    viewRememberPassword = null;
    viewBackRememberPassword.setOnClickListener(null);
    viewBackRememberPassword = null;
    viewRememberSend.setOnClickListener(null);
    viewRememberSend = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBackRegister.setOnClickListener(null);
    viewBackRegister = null;
  }
}
