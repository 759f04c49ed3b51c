/*
 * Wraps the login layout and hands out typed, non-null references to its views so callers need not
 * look up each view by id. A caller calls inflate to build the view tree, or bind on a tree that
 * already exists. bind then finds every required view under the root, builds the nested binding
 * for the loading view, and passes them all to the private constructor. If any required view is
 * missing, bind throws and no instance is made. The finished binding stores each view in a final
 * field and exposes the root through getRoot.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvelio.forbittrex.R;

/**
 * Holds typed references into one inflated login layout. Instances come only from bind, so each
 * field points at a view that was found under the same root.
 */
public final class FragmentLoginRdBinding implements ViewBinding {
  /**
   * Root of the layout tree. bind casts the root to RelativeLayout, so the layout's outermost
   * element has to stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backRegisterButton;

  @NonNull
  public final ImageView backRememberPasswordButton;

  @NonNull
  public final ImageView closeLoginButton;

  @NonNull
  public final CheckBox conditionsCheck;

  @NonNull
  public final TextView exchangeRegisterButton;

  @NonNull
  public final TextView exchangeRegisterButtonLabel;

  @NonNull
  public final ImageView exchangeRegisterImage;

  @NonNull
  public final LinearLayout exchangeRegisterView;

  /**
   * A binding object rather than a view. bind builds it from the included loading subtree, so its
   * own child views are reached through it, for example loadingView.getRoot().
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextInputLayout loginEmailText;

  @NonNull
  public final TextInputLayout loginPasswordText;

  @NonNull
  public final TextView loginRegisterButton;

  @NonNull
  public final TextView loginRegisterButtonLabel;

  @NonNull
  public final LinearLayout loginRegisterView;

  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final TextView officialPartnerLabel;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextInputLayout registerEmailText;

  @NonNull
  public final TextInputLayout registerPasswordText;

  @NonNull
  public final TextInputLayout registerRepeatPasswordText;

  @NonNull
  public final RelativeLayout registerView;

  @NonNull
  public final TextView rememberPasswordButton;

  @NonNull
  public final TextInputLayout rememberPasswordEmailText;

  @NonNull
  public final RelativeLayout rememberPasswordView;

  @NonNull
  public final TextView rememberSendButton;

  @NonNull
  public final TextView termsAndConditions;

  private FragmentLoginRdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backRegisterButton, @NonNull ImageView backRememberPasswordButton,
      @NonNull ImageView closeLoginButton, @NonNull CheckBox conditionsCheck,
      @NonNull TextView exchangeRegisterButton, @NonNull TextView exchangeRegisterButtonLabel,
      @NonNull ImageView exchangeRegisterImage, @NonNull LinearLayout exchangeRegisterView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView loginButton,
      @NonNull TextInputLayout loginEmailText, @NonNull TextInputLayout loginPasswordText,
      @NonNull TextView loginRegisterButton, @NonNull TextView loginRegisterButtonLabel,
      @NonNull LinearLayout loginRegisterView, @NonNull RelativeLayout loginView,
      @NonNull TextView officialPartnerLabel, @NonNull TextView registerButton,
      @NonNull TextInputLayout registerEmailText, @NonNull TextInputLayout registerPasswordText,
      @NonNull TextInputLayout registerRepeatPasswordText, @NonNull RelativeLayout registerView,
      @NonNull TextView rememberPasswordButton,
      @NonNull TextInputLayout rememberPasswordEmailText,
      @NonNull RelativeLayout rememberPasswordView, @NonNull TextView rememberSendButton,
      @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.backRegisterButton = backRegisterButton;
    this.backRememberPasswordButton = backRememberPasswordButton;
    this.closeLoginButton = closeLoginButton;
    this.conditionsCheck = conditionsCheck;
    this.exchangeRegisterButton = exchangeRegisterButton;
    this.exchangeRegisterButtonLabel = exchangeRegisterButtonLabel;
    this.exchangeRegisterImage = exchangeRegisterImage;
    this.exchangeRegisterView = exchangeRegisterView;
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.loginEmailText = loginEmailText;
    this.loginPasswordText = loginPasswordText;
    this.loginRegisterButton = loginRegisterButton;
    this.loginRegisterButtonLabel = loginRegisterButtonLabel;
    this.loginRegisterView = loginRegisterView;
    this.loginView = loginView;
    this.officialPartnerLabel = officialPartnerLabel;
    this.registerButton = registerButton;
    this.registerEmailText = registerEmailText;
    this.registerPasswordText = registerPasswordText;
    this.registerRepeatPasswordText = registerRepeatPasswordText;
    this.registerView = registerView;
    this.rememberPasswordButton = rememberPasswordButton;
    this.rememberPasswordEmailText = rememberPasswordEmailText;
    this.rememberPasswordView = rememberPasswordView;
    this.rememberSendButton = rememberSendButton;
    this.termsAndConditions = termsAndConditions;
  }

  /**
   * Returns the same root object that was passed to bind. A fragment would typically return it
   * from onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. Without a parent the inflater cannot build LayoutParams for the root, so the
   * root's layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentLoginRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. The parent is
    // used only to build the root's LayoutParams. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so inflate and bind fail in the same way when the
    // layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When the block is left early it still names the view that was
    // not found, which the error message after the block needs.
    int id;
    // Every failed lookup breaks out of this labeled block. The only normal exit is the return at
    // its end, so any code after the block runs only on failure.
    missingId: {
      // Lookups follow the alphabetical order of the field names and stop at the first view that
      // is missing. For example, if both closeLoginButton and loginButton are absent, the error
      // names only closeLoginButton.
      id = R.id.backRegisterButton;
      // Searches the views under rootView for this id and returns null if none matches. The result
      // is cast to the declared type, so a view of another class under this id fails with a
      // ClassCastException, not a null.
      ImageView backRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (backRegisterButton == null) {
        break missingId;
      }

      id = R.id.backRememberPasswordButton;
      ImageView backRememberPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (backRememberPasswordButton == null) {
        break missingId;
      }

      id = R.id.closeLoginButton;
      ImageView closeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLoginButton == null) {
        break missingId;
      }

      // The resource id is conditions_check, not the field's spelling. Renaming the id in the
      // layout means changing it here as well.
      id = R.id.conditions_check;
      CheckBox conditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheck == null) {
        break missingId;
      }

      id = R.id.exchangeRegisterButton;
      TextView exchangeRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterButton == null) {
        break missingId;
      }

      id = R.id.exchangeRegisterButtonLabel;
      TextView exchangeRegisterButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterButtonLabel == null) {
        break missingId;
      }

      id = R.id.exchangeRegisterImage;
      ImageView exchangeRegisterImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterImage == null) {
        break missingId;
      }

      id = R.id.exchangeRegisterView;
      LinearLayout exchangeRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterView == null) {
        break missingId;
      }

      // Looked up as a plain View because only its binding is kept. It must be found before its
      // binding can be built.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Binding the included subtree runs that binding's own checks. A missing view inside the
      // loading layout can therefore fail here, after this block's earlier lookups have already
      // succeeded.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailText;
      TextInputLayout loginEmailText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailText == null) {
        break missingId;
      }

      id = R.id.loginPasswordText;
      TextInputLayout loginPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordText == null) {
        break missingId;
      }

      id = R.id.loginRegisterButton;
      TextView loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.loginRegisterButtonLabel;
      TextView loginRegisterButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButtonLabel == null) {
        break missingId;
      }

      id = R.id.loginRegisterView;
      LinearLayout loginRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterView == null) {
        break missingId;
      }

      id = R.id.loginView;
      RelativeLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.officialPartnerLabel;
      TextView officialPartnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (officialPartnerLabel == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerEmailText;
      TextInputLayout registerEmailText = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailText == null) {
        break missingId;
      }

      id = R.id.registerPasswordText;
      TextInputLayout registerPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordText == null) {
        break missingId;
      }

      id = R.id.registerRepeatPasswordText;
      TextInputLayout registerRepeatPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (registerRepeatPasswordText == null) {
        break missingId;
      }

      id = R.id.registerView;
      RelativeLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.rememberPasswordButton;
      TextView rememberPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordButton == null) {
        break missingId;
      }

      id = R.id.rememberPasswordEmailText;
      TextInputLayout rememberPasswordEmailText = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordEmailText == null) {
        break missingId;
      }

      id = R.id.rememberPasswordView;
      RelativeLayout rememberPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordView == null) {
        break missingId;
      }

      id = R.id.rememberSendButton;
      TextView rememberSendButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberSendButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast fails with a ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new FragmentLoginRdBinding((RelativeLayout) rootView, backRegisterButton,
          backRememberPasswordButton, closeLoginButton, conditionsCheck, exchangeRegisterButton,
          exchangeRegisterButtonLabel, exchangeRegisterImage, exchangeRegisterView,
          binding_loadingView, loginButton, loginEmailText, loginPasswordText, loginRegisterButton,
          loginRegisterButtonLabel, loginRegisterView, loginView, officialPartnerLabel,
          registerButton, registerEmailText, registerPasswordText, registerRepeatPasswordText,
          registerView, rememberPasswordButton, rememberPasswordEmailText, rememberPasswordView,
          rememberSendButton, termsAndConditions);
    }
    // Converts the numeric id back into its full resource name, such as
    // package:id/termsAndConditions, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
