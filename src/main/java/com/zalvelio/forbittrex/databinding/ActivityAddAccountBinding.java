/*
 * Holds typed references to the views of the activity_add_account layout, and builds them either
 * by inflating that layout or by binding an already inflated view. Callers get an instance only
 * through inflate or bind. The one-argument inflate calls the three-argument one, which inflates
 * R.layout.activity_add_account and passes the root to bind. bind looks up every required child by
 * resource id in a fixed order and wraps two included sub-layouts in their own binding types. Only
 * when every lookup succeeds does it call the private constructor, so each field of a returned
 * instance is set once and is never null.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ActivityAddAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the root to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the id with the same name. The declared
   * type has to match the view's real class in the layout. If it does not, the assignment in bind
   * throws ClassCastException instead of reaching that view's null check.
   */
  @NonNull
  public final LinearLayout accountHeaderTitleView;

  @NonNull
  public final RelativeLayout accountHeaderView;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final LinearLayout apiErrorContainer;

  @NonNull
  public final TextView apiErrorMessage;

  @NonNull
  public final TextView apiErrorTitle;

  /**
   * The key, passphrase and secret groups all have the same set of views. Each has a LinearLayout
   * container, a RelativeLayout value container, a paste TextView, an EditText and a title
   * TextView. Code that handles one group can follow the same field pattern for the other two.
   */
  @NonNull
  public final LinearLayout apiKeyContainer;

  @NonNull
  public final RelativeLayout apiKeyContainerValue;

  @NonNull
  public final TextView apiKeyGeneralStatus;

  @NonNull
  public final ImageView apiKeyGeneralStatusImage;

  /**
   * Declared as a TextView rather than a Button, so callers see only TextView methods on it. Click
   * handling still goes through View.setOnClickListener like any other view. The same holds for
   * the other two paste views.
   */
  @NonNull
  public final TextView apiKeyPasteButton;

  /**
   * The binding only exposes the EditText. Reading, writing and validating its text is left to
   * whoever holds the binding.
   */
  @NonNull
  public final EditText apiKeyTextField;

  @NonNull
  public final TextView apiKeyTitle;

  @NonNull
  public final LinearLayout apiPassphraseContainer;

  @NonNull
  public final RelativeLayout apiPassphraseContainerValue;

  @NonNull
  public final TextView apiPassphrasePasteButton;

  @NonNull
  public final EditText apiPassphraseTextField;

  @NonNull
  public final TextView apiPassphraseTitle;

  @NonNull
  public final LinearLayout apiPermissionsContainer;

  @NonNull
  public final TextView apiPermissionsIPError;

  @NonNull
  public final LinearLayout apiPermissionsIPErrorContainer;

  @NonNull
  public final TextView apiPermissionsTitle;

  @NonNull
  public final LinearLayout apiPermissionsValuesContainer;

  @NonNull
  public final LinearLayout apiRebateContainer;

  @NonNull
  public final ImageView apiRebateStatusImage;

  @NonNull
  public final TextView apiRebateTitle;

  @NonNull
  public final TextView apiRebateValue;

  @NonNull
  public final LinearLayout apiRebateValueContainer;

  @NonNull
  public final LinearLayout apiSecretContainer;

  @NonNull
  public final RelativeLayout apiSecretContainerValue;

  @NonNull
  public final TextView apiSecretPasteButton;

  @NonNull
  public final EditText apiSecretTextField;

  @NonNull
  public final TextView apiSecretTitle;

  @NonNull
  public final LinearLayout apiStatusContainer;

  @NonNull
  public final RelativeLayout apiStatusDetailContainer;

  @NonNull
  public final TextView apiStatusTitle;

  @NonNull
  public final LinearLayout bottomButtonsView;

  /**
   * This is a nested binding object, not a raw View. The views of the included sub-layout are
   * reached through its fields. Its root is the view bind found under R.id.bottomSheetErrorView.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * cancelButton and saveButton are the only fields typed as Button. Other clickable-looking views
   * here are declared as TextView or ImageView, so the layout must use exactly these classes for
   * those ids.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView chooseAPIButton;

  @NonNull
  public final LinearLayout chooseAPIContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView containerScroll;

  @NonNull
  public final ImageView editAccountNameButton;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LinearLayout isBrokerContainer;

  /**
   * Typed as AppCompatCheckBox, so the layout element for this id must be that class or a
   * subclass. A plain CheckBox would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatCheckBox isBrokerEnabledCheckBox;

  @NonNull
  public final TextView isBrokerLabel;

  /**
   * This is also a nested binding, built by LoadingViewLayout2Binding.bind from the view found
   * under R.id.loadingView. Its inner views are reached through it rather than through this class.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final LinearLayout restrictedIPContainer;

  @NonNull
  public final RelativeLayout restrictedIPListContainerValue;

  @NonNull
  public final TextView restrictedIPListValue;

  @NonNull
  public final TextView restrictedIPTitle;

  @NonNull
  public final TextView restrictedIPTutorialButton;

  @NonNull
  public final TextView restrictedIPsCopyButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView scanQRButton;

  @NonNull
  public final LinearLayout scanQRContainer;

  @NonNull
  public final TextView scanQRText;

  @NonNull
  public final TextView supportButton;

  @NonNull
  public final LinearLayout switchAccountContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tutorialButton;

  @NonNull
  public final LinearLayout tutorialUrlView;

  @NonNull
  public final LinearLayout tutorialVideoView;

  @NonNull
  public final TextView updateCredentialsTip;

  @NonNull
  public final ImageView youtubeIcon;

  private ActivityAddAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountHeaderTitleView, @NonNull RelativeLayout accountHeaderView,
      @NonNull ImageView accountImage, @NonNull TextView accountTitle,
      @NonNull LinearLayout apiErrorContainer, @NonNull TextView apiErrorMessage,
      @NonNull TextView apiErrorTitle, @NonNull LinearLayout apiKeyContainer,
      @NonNull RelativeLayout apiKeyContainerValue, @NonNull TextView apiKeyGeneralStatus,
      @NonNull ImageView apiKeyGeneralStatusImage, @NonNull TextView apiKeyPasteButton,
      @NonNull EditText apiKeyTextField, @NonNull TextView apiKeyTitle,
      @NonNull LinearLayout apiPassphraseContainer,
      @NonNull RelativeLayout apiPassphraseContainerValue,
      @NonNull TextView apiPassphrasePasteButton, @NonNull EditText apiPassphraseTextField,
      @NonNull TextView apiPassphraseTitle, @NonNull LinearLayout apiPermissionsContainer,
      @NonNull TextView apiPermissionsIPError, @NonNull LinearLayout apiPermissionsIPErrorContainer,
      @NonNull TextView apiPermissionsTitle, @NonNull LinearLayout apiPermissionsValuesContainer,
      @NonNull LinearLayout apiRebateContainer, @NonNull ImageView apiRebateStatusImage,
      @NonNull TextView apiRebateTitle, @NonNull TextView apiRebateValue,
      @NonNull LinearLayout apiRebateValueContainer, @NonNull LinearLayout apiSecretContainer,
      @NonNull RelativeLayout apiSecretContainerValue, @NonNull TextView apiSecretPasteButton,
      @NonNull EditText apiSecretTextField, @NonNull TextView apiSecretTitle,
      @NonNull LinearLayout apiStatusContainer, @NonNull RelativeLayout apiStatusDetailContainer,
      @NonNull TextView apiStatusTitle, @NonNull LinearLayout bottomButtonsView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull Button cancelButton, @NonNull TextView chooseAPIButton,
      @NonNull LinearLayout chooseAPIContainer, @NonNull ImageView closeButton,
      @NonNull ScrollView containerScroll, @NonNull ImageView editAccountNameButton,
      @NonNull RelativeLayout headerView, @NonNull LinearLayout isBrokerContainer,
      @NonNull AppCompatCheckBox isBrokerEnabledCheckBox, @NonNull TextView isBrokerLabel,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull LinearLayout restrictedIPContainer,
      @NonNull RelativeLayout restrictedIPListContainerValue,
      @NonNull TextView restrictedIPListValue, @NonNull TextView restrictedIPTitle,
      @NonNull TextView restrictedIPTutorialButton, @NonNull TextView restrictedIPsCopyButton,
      @NonNull Button saveButton, @NonNull ImageView scanQRButton,
      @NonNull LinearLayout scanQRContainer, @NonNull TextView scanQRText,
      @NonNull TextView supportButton, @NonNull LinearLayout switchAccountContainer,
      @NonNull TextView titleLabel, @NonNull TextView tutorialButton,
      @NonNull LinearLayout tutorialUrlView, @NonNull LinearLayout tutorialVideoView,
      @NonNull TextView updateCredentialsTip, @NonNull ImageView youtubeIcon) {
    this.rootView = rootView;
    this.accountHeaderTitleView = accountHeaderTitleView;
    this.accountHeaderView = accountHeaderView;
    this.accountImage = accountImage;
    this.accountTitle = accountTitle;
    this.apiErrorContainer = apiErrorContainer;
    this.apiErrorMessage = apiErrorMessage;
    this.apiErrorTitle = apiErrorTitle;
    this.apiKeyContainer = apiKeyContainer;
    this.apiKeyContainerValue = apiKeyContainerValue;
    this.apiKeyGeneralStatus = apiKeyGeneralStatus;
    this.apiKeyGeneralStatusImage = apiKeyGeneralStatusImage;
    this.apiKeyPasteButton = apiKeyPasteButton;
    this.apiKeyTextField = apiKeyTextField;
    this.apiKeyTitle = apiKeyTitle;
    this.apiPassphraseContainer = apiPassphraseContainer;
    this.apiPassphraseContainerValue = apiPassphraseContainerValue;
    this.apiPassphrasePasteButton = apiPassphrasePasteButton;
    this.apiPassphraseTextField = apiPassphraseTextField;
    this.apiPassphraseTitle = apiPassphraseTitle;
    this.apiPermissionsContainer = apiPermissionsContainer;
    this.apiPermissionsIPError = apiPermissionsIPError;
    this.apiPermissionsIPErrorContainer = apiPermissionsIPErrorContainer;
    this.apiPermissionsTitle = apiPermissionsTitle;
    this.apiPermissionsValuesContainer = apiPermissionsValuesContainer;
    this.apiRebateContainer = apiRebateContainer;
    this.apiRebateStatusImage = apiRebateStatusImage;
    this.apiRebateTitle = apiRebateTitle;
    this.apiRebateValue = apiRebateValue;
    this.apiRebateValueContainer = apiRebateValueContainer;
    this.apiSecretContainer = apiSecretContainer;
    this.apiSecretContainerValue = apiSecretContainerValue;
    this.apiSecretPasteButton = apiSecretPasteButton;
    this.apiSecretTextField = apiSecretTextField;
    this.apiSecretTitle = apiSecretTitle;
    this.apiStatusContainer = apiStatusContainer;
    this.apiStatusDetailContainer = apiStatusDetailContainer;
    this.apiStatusTitle = apiStatusTitle;
    this.bottomButtonsView = bottomButtonsView;
    // Stores the nested binding, not the included View. Code that needs the include's root view
    // has to go through that binding.
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.cancelButton = cancelButton;
    this.chooseAPIButton = chooseAPIButton;
    this.chooseAPIContainer = chooseAPIContainer;
    this.closeButton = closeButton;
    this.containerScroll = containerScroll;
    this.editAccountNameButton = editAccountNameButton;
    this.headerView = headerView;
    this.isBrokerContainer = isBrokerContainer;
    this.isBrokerEnabledCheckBox = isBrokerEnabledCheckBox;
    this.isBrokerLabel = isBrokerLabel;
    this.loadingView = loadingView;
    this.restrictedIPContainer = restrictedIPContainer;
    this.restrictedIPListContainerValue = restrictedIPListContainerValue;
    this.restrictedIPListValue = restrictedIPListValue;
    this.restrictedIPTitle = restrictedIPTitle;
    this.restrictedIPTutorialButton = restrictedIPTutorialButton;
    this.restrictedIPsCopyButton = restrictedIPsCopyButton;
    this.saveButton = saveButton;
    this.scanQRButton = scanQRButton;
    this.scanQRContainer = scanQRContainer;
    this.scanQRText = scanQRText;
    this.supportButton = supportButton;
    this.switchAccountContainer = switchAccountContainer;
    this.titleLabel = titleLabel;
    this.tutorialButton = tutorialButton;
    this.tutorialUrlView = tutorialUrlView;
    this.tutorialVideoView = tutorialVideoView;
    this.updateCredentialsTip = updateCredentialsTip;
    this.youtubeIcon = youtubeIcon;
  }

  /**
   * Returns the root passed to bind. When inflate is called with attachToParent true, this is the
   * same view that was added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the root element are not resolved against
   * any container. The returned binding is not attached to anything. The caller has to add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater so the root's layout parameters are generated for that
   * parent's type. attachToRoot is always false, so inflate returns the layout root itself rather
   * than the parent. That root is what bind needs.
   */
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works with any view tree that contains the required ids under a RelativeLayout root, whether
   * it was inflated here or elsewhere. Nothing is cached between calls, so each call searches the
   * tree again and returns a new instance.
   */
  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block turns that id into the error message.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the remaining
    // lookups and the return, and lands at the throw after the block. Lookups run in field order,
    // so if several views are missing, only the first in that order is reported.
    missingId: {
      // Setting id before each lookup keeps the error message accurate. A lookup added without
      // this assignment would report the previous view's id when it fails.
      id = R.id.accountHeaderTitleView;
      // ViewBindings.findChildViewById searches the views inside rootView for the id and returns
      // null when none matches. The result type is taken from the local variable. A match of
      // another class therefore throws ClassCastException at this assignment, before the null
      // check below.
      LinearLayout accountHeaderTitleView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id. Breaking here jumps past every
      // later lookup straight to the throw.
      if (accountHeaderTitleView == null) {
        break missingId;
      }

      id = R.id.accountHeaderView;
      RelativeLayout accountHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderView == null) {
        break missingId;
      }

      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.apiErrorContainer;
      LinearLayout apiErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorContainer == null) {
        break missingId;
      }

      id = R.id.apiErrorMessage;
      TextView apiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorMessage == null) {
        break missingId;
      }

      id = R.id.apiErrorTitle;
      TextView apiErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorTitle == null) {
        break missingId;
      }

      id = R.id.apiKeyContainer;
      LinearLayout apiKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyContainer == null) {
        break missingId;
      }

      id = R.id.apiKeyContainerValue;
      RelativeLayout apiKeyContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyContainerValue == null) {
        break missingId;
      }

      id = R.id.apiKeyGeneralStatus;
      TextView apiKeyGeneralStatus = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyGeneralStatus == null) {
        break missingId;
      }

      id = R.id.apiKeyGeneralStatusImage;
      ImageView apiKeyGeneralStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyGeneralStatusImage == null) {
        break missingId;
      }

      id = R.id.apiKeyPasteButton;
      TextView apiKeyPasteButton = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyPasteButton == null) {
        break missingId;
      }

      // The EditText lookups follow the same pattern. If the layout changes the element's class,
      // the failure is a ClassCastException here, not the missing-id message.
      id = R.id.apiKeyTextField;
      EditText apiKeyTextField = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyTextField == null) {
        break missingId;
      }

      id = R.id.apiKeyTitle;
      TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyTitle == null) {
        break missingId;
      }

      id = R.id.apiPassphraseContainer;
      LinearLayout apiPassphraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiPassphraseContainer == null) {
        break missingId;
      }

      id = R.id.apiPassphraseContainerValue;
      RelativeLayout apiPassphraseContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (apiPassphraseContainerValue == null) {
        break missingId;
      }

      id = R.id.apiPassphrasePasteButton;
      TextView apiPassphrasePasteButton = ViewBindings.findChildViewById(rootView, id);
      if (apiPassphrasePasteButton == null) {
        break missingId;
      }

      id = R.id.apiPassphraseTextField;
      EditText apiPassphraseTextField = ViewBindings.findChildViewById(rootView, id);
      if (apiPassphraseTextField == null) {
        break missingId;
      }

      id = R.id.apiPassphraseTitle;
      TextView apiPassphraseTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiPassphraseTitle == null) {
        break missingId;
      }

      id = R.id.apiPermissionsContainer;
      LinearLayout apiPermissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionsContainer == null) {
        break missingId;
      }

      id = R.id.apiPermissionsIPError;
      TextView apiPermissionsIPError = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionsIPError == null) {
        break missingId;
      }

      id = R.id.apiPermissionsIPErrorContainer;
      LinearLayout apiPermissionsIPErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionsIPErrorContainer == null) {
        break missingId;
      }

      id = R.id.apiPermissionsTitle;
      TextView apiPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionsTitle == null) {
        break missingId;
      }

      id = R.id.apiPermissionsValuesContainer;
      LinearLayout apiPermissionsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionsValuesContainer == null) {
        break missingId;
      }

      id = R.id.apiRebateContainer;
      LinearLayout apiRebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiRebateContainer == null) {
        break missingId;
      }

      id = R.id.apiRebateStatusImage;
      ImageView apiRebateStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (apiRebateStatusImage == null) {
        break missingId;
      }

      id = R.id.apiRebateTitle;
      TextView apiRebateTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiRebateTitle == null) {
        break missingId;
      }

      id = R.id.apiRebateValue;
      TextView apiRebateValue = ViewBindings.findChildViewById(rootView, id);
      if (apiRebateValue == null) {
        break missingId;
      }

      id = R.id.apiRebateValueContainer;
      LinearLayout apiRebateValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiRebateValueContainer == null) {
        break missingId;
      }

      id = R.id.apiSecretContainer;
      LinearLayout apiSecretContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretContainer == null) {
        break missingId;
      }

      id = R.id.apiSecretContainerValue;
      RelativeLayout apiSecretContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretContainerValue == null) {
        break missingId;
      }

      id = R.id.apiSecretPasteButton;
      TextView apiSecretPasteButton = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretPasteButton == null) {
        break missingId;
      }

      id = R.id.apiSecretTextField;
      EditText apiSecretTextField = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretTextField == null) {
        break missingId;
      }

      id = R.id.apiSecretTitle;
      TextView apiSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretTitle == null) {
        break missingId;
      }

      id = R.id.apiStatusContainer;
      LinearLayout apiStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiStatusContainer == null) {
        break missingId;
      }

      id = R.id.apiStatusDetailContainer;
      RelativeLayout apiStatusDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiStatusDetailContainer == null) {
        break missingId;
      }

      id = R.id.apiStatusTitle;
      TextView apiStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiStatusTitle == null) {
        break missingId;
      }

      id = R.id.bottomButtonsView;
      LinearLayout bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its presence and id matter at this
      // point. Its inner views are resolved by the nested bind in the next step.
      id = R.id.bottomSheetErrorView;
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The nested bind runs inside the block, so it starts only after every earlier lookup has
      // succeeded. Any exception it throws leaves this method uncaught. That exception is not
      // turned into the missing-id message, and id still holds R.id.bottomSheetErrorView at that
      // point.
      ScBottomSheetErrorLayoutBinding bottomSheetErrorBinding = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chooseAPIButton;
      TextView chooseAPIButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAPIButton == null) {
        break missingId;
      }

      id = R.id.chooseAPIContainer;
      LinearLayout chooseAPIContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseAPIContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerScroll;
      ScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.editAccountNameButton;
      ImageView editAccountNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editAccountNameButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.isBrokerContainer;
      LinearLayout isBrokerContainer = ViewBindings.findChildViewById(rootView, id);
      if (isBrokerContainer == null) {
        break missingId;
      }

      // The required type here is AppCompatCheckBox. This lookup fails with ClassCastException,
      // not the missing-id path, if the layout uses another checkbox class.
      id = R.id.isBrokerEnabledCheckBox;
      AppCompatCheckBox isBrokerEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isBrokerEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.isBrokerLabel;
      TextView isBrokerLabel = ViewBindings.findChildViewById(rootView, id);
      if (isBrokerLabel == null) {
        break missingId;
      }

      // Same two-step handling as the error sheet: first check that the included view exists, then
      // wrap it in its binding.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after all lookups above have passed. An exception from
      // LoadingViewLayout2Binding.bind propagates unchanged, and none of the lookups after this
      // point have run yet.
      LoadingViewLayout2Binding loadingViewBinding = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.restrictedIPContainer;
      LinearLayout restrictedIPContainer = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPContainer == null) {
        break missingId;
      }

      id = R.id.restrictedIPListContainerValue;
      RelativeLayout restrictedIPListContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPListContainerValue == null) {
        break missingId;
      }

      id = R.id.restrictedIPListValue;
      TextView restrictedIPListValue = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPListValue == null) {
        break missingId;
      }

      id = R.id.restrictedIPTitle;
      TextView restrictedIPTitle = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPTitle == null) {
        break missingId;
      }

      id = R.id.restrictedIPTutorialButton;
      TextView restrictedIPTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPTutorialButton == null) {
        break missingId;
      }

      id = R.id.restrictedIPsCopyButton;
      TextView restrictedIPsCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedIPsCopyButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scanQRButton;
      ImageView scanQRButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQRButton == null) {
        break missingId;
      }

      id = R.id.scanQRContainer;
      LinearLayout scanQRContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanQRContainer == null) {
        break missingId;
      }

      id = R.id.scanQRText;
      TextView scanQRText = ViewBindings.findChildViewById(rootView, id);
      if (scanQRText == null) {
        break missingId;
      }

      id = R.id.supportButton;
      TextView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.switchAccountContainer;
      LinearLayout switchAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      TextView tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.tutorialUrlView;
      LinearLayout tutorialUrlView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialUrlView == null) {
        break missingId;
      }

      id = R.id.tutorialVideoView;
      LinearLayout tutorialVideoView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialVideoView == null) {
        break missingId;
      }

      id = R.id.updateCredentialsTip;
      TextView updateCredentialsTip = ViewBindings.findChildViewById(rootView, id);
      if (updateCredentialsTip == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every local declared in the block is
      // non-null and the constructor can be called.
      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // Reached only when no break was taken. rootView is cast to RelativeLayout here, after the
      // whole tree has been searched, so a root of another class throws ClassCastException only at
      // this point. The arguments must stay in the constructor's parameter order. For the two
      // includes, the nested binding objects are passed rather than their raw Views.
      return new ActivityAddAccountBinding((RelativeLayout) rootView, accountHeaderTitleView,
          accountHeaderView, accountImage, accountTitle, apiErrorContainer, apiErrorMessage,
          apiErrorTitle, apiKeyContainer, apiKeyContainerValue, apiKeyGeneralStatus,
          apiKeyGeneralStatusImage, apiKeyPasteButton, apiKeyTextField, apiKeyTitle,
          apiPassphraseContainer, apiPassphraseContainerValue, apiPassphrasePasteButton,
          apiPassphraseTextField, apiPassphraseTitle, apiPermissionsContainer, apiPermissionsIPError,
          apiPermissionsIPErrorContainer, apiPermissionsTitle, apiPermissionsValuesContainer,
          apiRebateContainer, apiRebateStatusImage, apiRebateTitle, apiRebateValue,
          apiRebateValueContainer, apiSecretContainer, apiSecretContainerValue, apiSecretPasteButton,
          apiSecretTextField, apiSecretTitle, apiStatusContainer, apiStatusDetailContainer,
          apiStatusTitle, bottomButtonsView, bottomSheetErrorBinding, cancelButton, chooseAPIButton,
          chooseAPIContainer, closeButton, containerScroll, editAccountNameButton, headerView,
          isBrokerContainer, isBrokerEnabledCheckBox, isBrokerLabel, loadingViewBinding,
          restrictedIPContainer, restrictedIPListContainerValue, restrictedIPListValue,
          restrictedIPTitle, restrictedIPTutorialButton, restrictedIPsCopyButton, saveButton,
          scanQRButton, scanQRContainer, scanQRText, supportButton, switchAccountContainer,
          titleLabel, tutorialButton, tutorialUrlView, tutorialVideoView, updateCredentialsTip,
          youtubeIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the missing view instead of showing an integer. If that name cannot be
    // resolved, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, because every field is declared
    // @NonNull. Code that has to tolerate a missing view must catch this around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
