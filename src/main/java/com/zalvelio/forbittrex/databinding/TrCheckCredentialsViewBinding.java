/*
 * Holds direct references to the child views of the tr_check_credentials_view layout, so callers
 * can reach each view through a field instead of repeated findViewById calls. Control runs from
 * either inflate overload into bind, which looks up every child by its R.id, then through the
 * private constructor, which stores the results in final fields. getRoot returns the
 * RelativeLayout that bind was given. bind finishes only if every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first ID it could not find. Two fields hold nested
 * binding objects rather than raw views, built by passing the found sub-views to those classes'
 * own bind methods.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TrCheckCredentialsViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails with ClassCastException before
   * this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, so after bind returns, none
   * of these references can be swapped for another view. The views they point to can still change
   * state. A maintainer adding a view to the layout must add a field, a constructor parameter, an
   * assignment and a lookup in bind, keeping them in matching order.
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

  @NonNull
  public final LinearLayout apiKeyContainer;

  @NonNull
  public final RelativeLayout apiKeyContainerValue;

  @NonNull
  public final TextView apiKeyGeneralStatus;

  @NonNull
  public final ImageView apiKeyGeneralStatusImage;

  @NonNull
  public final TextView apiKeyPasteButton;

  /**
   * One of three EditText fields, with apiPassphraseTextField and apiSecretTextField. The binding
   * only supplies the reference; reading or writing the entered text is left to the caller.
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
   * Typed as a plain View because the lookup in bind asks for nothing more specific, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final LinearLayout bottomButtonsView;

  /**
   * A nested binding object, not a raw view. bind finds the view with this ID and hands it to
   * ScBottomSheetErrorLayoutBinding.bind, and stores the object that call returns here.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Also a nested binding, built the same way through LoadingViewLayout2Binding.bind from the view
   * found under R.id.bottomSheetLoadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView chooseAPIButton;

  @NonNull
  public final LinearLayout chooseAPIContainer;

  @NonNull
  public final ScrollView containerScroll;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView editAccountNameButton;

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
  public final LinearLayout switchAccountContainer;

  @NonNull
  public final TextView tutorialButton;

  @NonNull
  public final TextView updateCredentialsTip;

  /**
   * Private, so bind is the only way to get an instance, and every instance therefore comes from a
   * full set of successful lookups. The parameters follow the field order, and bind passes its
   * locals in that same order. Two arguments of the same view type in swapped positions would
   * still compile but would land in the wrong fields.
   */
  private TrCheckCredentialsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountHeaderTitleView, @NonNull RelativeLayout accountHeaderView,
      @NonNull ImageView accountImage, @NonNull TextView accountTitle,
      @NonNull LinearLayout apiErrorContainer, @NonNull TextView apiErrorMessage,
      @NonNull TextView apiErrorTitle, @NonNull LinearLayout apiKeyContainer,
      @NonNull RelativeLayout apiKeyContainerValue, @NonNull TextView apiKeyGeneralStatus,
      @NonNull ImageView apiKeyGeneralStatusImage, @NonNull TextView apiKeyPasteButton,
      @NonNull EditText apiKeyTextField, @NonNull TextView apiKeyTitle,
      @NonNull LinearLayout apiPassphraseContainer,
      @NonNull RelativeLayout apiPassphraseContainerValue, @NonNull TextView apiPassphrasePasteButton,
      @NonNull EditText apiPassphraseTextField, @NonNull TextView apiPassphraseTitle,
      @NonNull LinearLayout apiPermissionsContainer, @NonNull TextView apiPermissionsTitle,
      @NonNull LinearLayout apiPermissionsValuesContainer,
      @NonNull LinearLayout apiSecretContainer, @NonNull RelativeLayout apiSecretContainerValue,
      @NonNull TextView apiSecretPasteButton, @NonNull EditText apiSecretTextField,
      @NonNull TextView apiSecretTitle, @NonNull LinearLayout apiStatusContainer,
      @NonNull RelativeLayout apiStatusDetailContainer, @NonNull TextView apiStatusTitle,
      @NonNull View bottomAnchor, @NonNull LinearLayout bottomButtonsView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull TextView chooseAPIButton, @NonNull LinearLayout chooseAPIContainer,
      @NonNull ScrollView containerScroll, @NonNull LinearLayout containerView,
      @NonNull ImageView editAccountNameButton, @NonNull LinearLayout restrictedIPContainer,
      @NonNull RelativeLayout restrictedIPListContainerValue,
      @NonNull TextView restrictedIPListValue, @NonNull TextView restrictedIPTitle,
      @NonNull TextView restrictedIPTutorialButton, @NonNull TextView restrictedIPsCopyButton,
      @NonNull Button saveButton, @NonNull ImageView scanQRButton,
      @NonNull LinearLayout scanQRContainer, @NonNull TextView scanQRText,
      @NonNull LinearLayout switchAccountContainer, @NonNull TextView tutorialButton,
      @NonNull TextView updateCredentialsTip) {
    // Plain reference assignments with no checks. The non-null guarantee comes from bind, which
    // breaks out before reaching the constructor if any lookup returns null.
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
    this.bottomButtonsView = bottomButtonsView;
    // Here the nested binding objects are stored, not the included sub-views themselves. A caller
    // reaches those sub-views through the nested bindings' own fields.
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.chooseAPIButton = chooseAPIButton;
    this.chooseAPIContainer = chooseAPIContainer;
    this.containerScroll = containerScroll;
    this.containerView = containerView;
    this.editAccountNameButton = editAccountNameButton;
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
    this.switchAccountContainer = switchAccountContainer;
    this.tutorialButton = tutorialButton;
    this.updateCredentialsTip = updateCredentialsTip;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, which is legal as
   * a covariant override. It returns the same object that bind cast and stored, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no layout parameters from a
   * parent and is not in any view hierarchy until the caller adds it.
   */
  @NonNull
  public static TrCheckCredentialsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static TrCheckCredentialsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate, even when the caller wants attachment. With
    // true, inflate would return the parent rather than the new view, and bind needs the inflated
    // RelativeLayout itself. Passing parent here still lets the inflater build layout parameters
    // suited to that parent.
    View root = inflater.inflate(R.layout.tr_check_credentials_view, parent, false);
    if (attachToParent) {
      // The attachment is done here by hand, after inflation, so that root stays the inflated
      // view. This gives the same attached result that inflate(..., true) would, but keeps the
      // reference bind needs.
      parent.addView(root);
    }
    // The view is attached, if requested, before bind runs. So if bind throws, the incomplete view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static TrCheckCredentialsViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource ID of
    // the lookup that failed. Each step assigns id before searching for that reason.
    int id;
    // A labeled block used as a single exit for failure. Each lookup that returns null does break
    // missingId, which skips every later lookup and the constructor call and jumps to the
    // exception code after the block. Only the first missing view is reported. For example, if
    // accountImage and saveButton are both absent, the message names only accountImage, because
    // its lookup comes earlier.
    missingId: {
      id = R.id.accountHeaderTitleView;
      // ViewBindings.findChildViewById searches the views under rootView for this ID and returns
      // null on no match. A lookup for the root's own ID would therefore not match the root. Each
      // result is assigned to a local of the expected type, so a view of the wrong class would
      // raise ClassCastException here, not the missing-view exception.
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

      // Searched as a plain View, matching the field type, so any view class carrying this ID is
      // accepted.
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomButtonsView;
      LinearLayout bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // Searched as a plain View because only the included sub-layout's root is needed here. The
      // typed nested binding is created on the next step.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // This call runs only after the null check, so a missing sub-layout root goes through break
      // missingId. Any exception raised inside ScBottomSheetErrorLayoutBinding.bind propagates
      // straight out of this method instead of through the missingId path.
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same pattern as the error view. The sub-view is found first, then wrapped by
      // LoadingViewLayout2Binding.bind, and the constructor receives the wrapper.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      // Button and EditText lookups fail the same way as any other when absent. There is no
      // optional view in this binding: every ID from here to updateCredentialsTip must be present
      // for the constructor to be reached.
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

      id = R.id.containerScroll;
      ScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editAccountNameButton;
      ImageView editAccountNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editAccountNameButton == null) {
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

      id = R.id.switchAccountContainer;
      LinearLayout switchAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountContainer == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      TextView tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      // The last lookup. Only if it too is non-null does control fall through to the constructor
      // call, so reaching that call means every local above holds a real view.
      id = R.id.updateCredentialsTip;
      TextView updateCredentialsTip = ViewBindings.findChildViewById(rootView, id);
      if (updateCredentialsTip == null) {
        break missingId;
      }

      // The cast is unchecked until runtime. A root of any class other than RelativeLayout throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new TrCheckCredentialsViewBinding((RelativeLayout) rootView, accountHeaderTitleView,
          accountHeaderView, accountImage, accountTitle, apiErrorContainer, apiErrorMessage,
          apiErrorTitle, apiKeyContainer, apiKeyContainerValue, apiKeyGeneralStatus,
          apiKeyGeneralStatusImage, apiKeyPasteButton, apiKeyTextField, apiKeyTitle,
          apiPassphraseContainer, apiPassphraseContainerValue, apiPassphrasePasteButton,
          apiPassphraseTextField, apiPassphraseTitle, apiPermissionsContainer, apiPermissionsTitle,
          apiPermissionsValuesContainer, apiSecretContainer, apiSecretContainerValue,
          apiSecretPasteButton, apiSecretTextField, apiSecretTitle, apiStatusContainer,
          apiStatusDetailContainer, apiStatusTitle, bottomAnchor, bottomButtonsView,
          binding_bottomSheetErrorView, binding_bottomSheetLoadingView, cancelButton,
          chooseAPIButton, chooseAPIContainer, containerScroll, containerView, editAccountNameButton,
          restrictedIPContainer, restrictedIPListContainerValue, restrictedIPListValue,
          restrictedIPTitle, restrictedIPTutorialButton, restrictedIPsCopyButton, saveButton,
          scanQRButton, scanQRContainer, scanQRText, switchAccountContainer, tutorialButton,
          updateCredentialsTip);
    }
    // Reached only through a break, with id still holding the failing lookup's value.
    // Resources.getResourceName turns that integer into its resource name, so the message names
    // the missing view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to signal the missing view, so callers that catch a different
    // exception type will not see it. The message is the fixed prefix followed by the name from
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
