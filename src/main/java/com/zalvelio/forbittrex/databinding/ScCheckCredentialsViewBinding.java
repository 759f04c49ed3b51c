/*
 * Binds the views of the sc_check_credentials_view layout to typed, final fields so callers can
 * reach them without repeated lookups. The inflate methods build the layout from
 * R.layout.sc_check_credentials_view and pass its root to bind. bind looks up each required child
 * id in a fixed order and wraps the two nested layouts in their own binding classes. Only after
 * all of that succeeds does it call the private constructor. The finished object keeps no other
 * state: every field points into the view tree under getRoot(), so it is only as current as that
 * tree. If a child is missing, construction stops with a NullPointerException that names the first
 * id not found.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. By the time one is returned, every field holds a non-null view or nested binding.
 */
public final class ScCheckCredentialsViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is typed RelativeLayout because bind casts the
   * view it was given to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * The API key, secret and passphrase sections each have the same five fields: an outer
   * LinearLayout, a RelativeLayout value container, a paste TextView, an EditText and a title
   * TextView. This class only holds the references; any listeners or text are set by whoever uses
   * the binding.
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
   * Typed TextView, not Button, so code that uses it as a button still sees TextView methods only.
   */
  @NonNull
  public final TextView apiKeyPasteButton;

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
  public final TextView apiPermissionsTitle;

  @NonNull
  public final LinearLayout apiPermissionsValuesContainer;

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

  /**
   * Typed as plain View, so bind accepts whatever view class the layout declares under this id.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * Holds a nested binding, not a View. The included view itself is reached through this binding's
   * getRoot(), and its children through that binding's own fields.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Like bottomSheetErrorView, this wraps an included layout, built by
   * LoadingViewLayout2Binding.bind on the view found under R.id.bottomSheetLoadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  /**
   * cancelButton and saveButton are the only fields typed Button. Every other clickable-looking
   * field here is a TextView or ImageView.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView chooseAPIButton;

  @NonNull
  public final LinearLayout chooseAPIContainer;

  @NonNull
  public final LinearLayout containerView;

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
  public final TextView tutorialButton;

  @NonNull
  public final TextView updateCredentialsTip;

  /**
   * Takes views that bind has already found and checks nothing itself. Many parameters share a
   * type, so the argument order in bind must match this list exactly: swapping two TextViews would
   * still compile but put views in the wrong fields.
   */
  private ScCheckCredentialsViewBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView apiPermissionsTitle, @NonNull LinearLayout apiPermissionsValuesContainer,
      @NonNull LinearLayout apiSecretContainer, @NonNull RelativeLayout apiSecretContainerValue,
      @NonNull TextView apiSecretPasteButton, @NonNull EditText apiSecretTextField,
      @NonNull TextView apiSecretTitle, @NonNull LinearLayout apiStatusContainer,
      @NonNull RelativeLayout apiStatusDetailContainer, @NonNull TextView apiStatusTitle,
      @NonNull View bottomAnchor, @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull TextView chooseAPIButton, @NonNull LinearLayout chooseAPIContainer,
      @NonNull LinearLayout containerView, @NonNull LinearLayout restrictedIPContainer,
      @NonNull RelativeLayout restrictedIPListContainerValue,
      @NonNull TextView restrictedIPListValue, @NonNull TextView restrictedIPTitle,
      @NonNull TextView restrictedIPTutorialButton, @NonNull TextView restrictedIPsCopyButton,
      @NonNull Button saveButton, @NonNull ImageView scanQRButton,
      @NonNull LinearLayout scanQRContainer, @NonNull TextView scanQRText,
      @NonNull TextView tutorialButton, @NonNull TextView updateCredentialsTip) {
    // Plain one-to-one assignments. Each field is final and set only here, so a binding never
    // changes which views it refers to.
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
    this.apiPermissionsTitle = apiPermissionsTitle;
    this.apiPermissionsValuesContainer = apiPermissionsValuesContainer;
    this.apiSecretContainer = apiSecretContainer;
    this.apiSecretContainerValue = apiSecretContainerValue;
    this.apiSecretPasteButton = apiSecretPasteButton;
    this.apiSecretTextField = apiSecretTextField;
    this.apiSecretTitle = apiSecretTitle;
    this.apiStatusContainer = apiStatusContainer;
    this.apiStatusDetailContainer = apiStatusDetailContainer;
    this.apiStatusTitle = apiStatusTitle;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.chooseAPIButton = chooseAPIButton;
    this.chooseAPIContainer = chooseAPIContainer;
    this.containerView = containerView;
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
    this.tutorialButton = tutorialButton;
    this.updateCredentialsTip = updateCredentialsTip;
  }

  /**
   * Returns the same view object that was passed to bind. Every other field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater builds no
   * LayoutParams for the root. If the caller adds it to a parent later, that parent's addView must
   * supply params or fall back to its defaults.
   */
  @NonNull
  public static ScCheckCredentialsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates into an optional parent and binds the result. When attachToParent is true, parent
   * must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ScCheckCredentialsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make LayoutParams that fit the parent's type, but
    // attachToRoot stays false. With true, LayoutInflater.inflate would return the parent instead
    // of the layout's root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.sc_check_credentials_view, parent, false);
    // Attaching happens here by hand, after inflation, so the variable root still refers to the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the view has been added to parent. In that case the parent keeps
    // the new child even though no binding is returned.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. If a required child is absent, a
   * NullPointerException is thrown. If every lookup succeeds but rootView is not a RelativeLayout,
   * the cast at the end throws ClassCastException instead.
   */
  @NonNull
  public static ScCheckCredentialsViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Any null lookup runs break missingId, which skips straight to the error path after the
    // block. For example, if accountHeaderTitleView through apiKeyTextField are found but
    // apiKeyTitle is not, id is left at R.id.apiKeyTitle and no later id is ever looked up.
    missingId: {
      id = R.id.accountHeaderTitleView;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id and returns
      // null when none is found. The result is assigned to the declared type without a check, so a
      // view of a different class under the same id would fail only when the assignment's cast
      // runs.
      LinearLayout accountHeaderTitleView = ViewBindings.findChildViewById(rootView, id);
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

      // Each lookup follows the same three steps: set id, search, break on null. The order of
      // these blocks decides which missing view gets reported when several are absent.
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

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // Looked up as a plain View because it is the root of an included layout, which is bound
      // separately on the next lines.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The nested bind checks that layout's own required children. It can throw its own
      // NullPointerException, naming a child of the included layout, before the remaining ids in
      // this method are checked.
      ScBottomSheetErrorLayoutBinding bottomSheetErrorBinding = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same pattern as bottomSheetErrorBinding: find the included root, then let its binding
      // class validate and wrap it.
      LoadingViewLayout2Binding bottomSheetLoadingBinding = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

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

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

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

      // Typed Button, so a layout that declares a different view class under R.id.saveButton would
      // fail here, not at a later click.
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

      id = R.id.tutorialButton;
      TextView tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      // This is the last required id. Once it is found, every field the constructor needs is
      // available.
      id = R.id.updateCredentialsTip;
      TextView updateCredentialsTip = ViewBindings.findChildViewById(rootView, id);
      if (updateCredentialsTip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is the final
      // check, and the arguments follow the constructor's parameter order.
      return new ScCheckCredentialsViewBinding((RelativeLayout) rootView, accountHeaderTitleView,
          accountHeaderView, accountImage, accountTitle, apiErrorContainer, apiErrorMessage,
          apiErrorTitle, apiKeyContainer, apiKeyContainerValue, apiKeyGeneralStatus,
          apiKeyGeneralStatusImage, apiKeyPasteButton, apiKeyTextField, apiKeyTitle,
          apiPassphraseContainer, apiPassphraseContainerValue, apiPassphrasePasteButton,
          apiPassphraseTextField, apiPassphraseTitle, apiPermissionsContainer, apiPermissionsTitle,
          apiPermissionsValuesContainer, apiSecretContainer, apiSecretContainerValue,
          apiSecretPasteButton, apiSecretTextField, apiSecretTitle, apiStatusContainer,
          apiStatusDetailContainer, apiStatusTitle, bottomAnchor, bottomSheetErrorBinding,
          bottomSheetLoadingBinding, cancelButton, chooseAPIButton, chooseAPIContainer,
          containerView, restrictedIPContainer, restrictedIPListContainerValue,
          restrictedIPListValue, restrictedIPTitle, restrictedIPTutorialButton,
          restrictedIPsCopyButton, saveButton, scanQRButton, scanQRContainer, scanQRText,
          tutorialButton, updateCredentialsTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" form for the message, and it throws Resources.NotFoundException if the
    // id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, so the exception names exactly one
    // id: the first one in lookup order that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
