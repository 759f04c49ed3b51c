/*
 * Binds the views of the layout R.layout.ct_configure_user_view to typed, final fields so that
 * callers reach each child directly instead of repeating findViewById. Control runs
 * inflate(inflater) into inflate(inflater, parent, attachToParent), then into bind(root), which
 * looks up every required id in a fixed order and only then calls the private constructor with all
 * the results. If any lookup comes back null, bind stops at that id and throws a
 * NullPointerException that names it, so a binding object never exists with a missing view. Two
 * fields hold nested binding objects rather than raw views. No state changes after construction,
 * so a single instance can be kept for as long as its view tree lives.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding by returning the layout's root RelativeLayout from getRoot. Every public
 * field is final and assigned only in the private constructor, which only bind reaches. Once bind
 * has returned an instance, every field refers to a view that was present under the root at bind
 * time.
 */
public final class CtConfigureUserViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout there, so it is not a separate lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountAliasTextField;

  @NonNull
  public final EditText accountEmailTextField;

  @NonNull
  public final LinearLayout accountEmailView;

  @NonNull
  public final LinearLayout accountExtraInfoContainer;

  @NonNull
  public final LinearLayout accountHeaderTitleView;

  /**
   * Typed RelativeLayout, unlike most container fields, which are LinearLayout. If the layout
   * element changes class, this declaration, the constructor parameter and the local in bind must
   * all change with it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout accountHeaderView;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final EditText accountNotesTextField;

  @NonNull
  public final LinearLayout accountNotesView;

  @NonNull
  public final TextView aliasTitle;

  @NonNull
  public final LinearLayout apiKeyContainer;

  @NonNull
  public final RelativeLayout apiKeyContainerValue;

  @NonNull
  public final RelativeLayout apiKeyContainerView;

  @NonNull
  public final TextView apiKeyStatusTitle;

  @NonNull
  public final TextView apiKeyText;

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
  public final LinearLayout apiSecretContainer;

  @NonNull
  public final RelativeLayout apiSecretContainerValue;

  @NonNull
  public final TextView apiSecretText;

  @NonNull
  public final TextView apiSecretTitle;

  /**
   * Declared as plain View, so the lookup in bind accepts an element of any class with this id and
   * no narrower cast can fail for it.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * Holds a nested binding, not a view. bind finds the included view by id and passes it to
   * ScBottomSheetErrorLayoutBinding.bind, so the children of that sub-layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Another nested binding, built the same way from the view with id bottomSheetLoadingView
   * through LoadingViewLayout2Binding.bind.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final Button cancelButton;

  /**
   * Each checkbox field is typed AppCompatCheckBox rather than the framework CheckBox, so the
   * element in the layout must be that class or a subclass. A plain CheckBox at this id would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cancelUnfilledCheckBox;

  @NonNull
  public final TextView cancelUnfilledLabel;

  @NonNull
  public final LinearLayout cancelUnfilledView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final AppCompatCheckBox copyOnFillCheckBox;

  @NonNull
  public final TextView copyOnFillLabel;

  @NonNull
  public final LinearLayout copyOnFillView;

  @NonNull
  public final TextView deleteApiKeysButton;

  @NonNull
  public final TextView deleteUserButton;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final LinearLayout enabledContainerView;

  @NonNull
  public final RelativeLayout futuresButton;

  @NonNull
  public final TextView futuresButtonLabel;

  @NonNull
  public final LinearLayout futuresEnableView;

  @NonNull
  public final AppCompatCheckBox futuresEnabledCheckBox;

  @NonNull
  public final TextView futuresEnabledLabel;

  @NonNull
  public final ImageView futuresStatusImage;

  @NonNull
  public final TextView futuresTitle;

  @NonNull
  public final AppCompatCheckBox isPauseEnabledCheckBox;

  @NonNull
  public final TextView isPauseLabel;

  @NonNull
  public final RelativeLayout masterApiContainer;

  @NonNull
  public final LinearLayout masterApiStatus;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final LinearLayout pauseContainer;

  @NonNull
  public final TextView resetUserButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView selectedTradingMode;

  @NonNull
  public final TextView setApiKeysButton;

  @NonNull
  public final RelativeLayout spotButton;

  @NonNull
  public final TextView spotButtonLabel;

  @NonNull
  public final LinearLayout spotEnableView;

  @NonNull
  public final AppCompatCheckBox spotEnabledCheckBox;

  @NonNull
  public final TextView spotEnabledLabel;

  @NonNull
  public final ImageView spotStatusImage;

  @NonNull
  public final TextView spotTitle;

  @NonNull
  public final LinearLayout tradingModeContainer;

  @NonNull
  public final TextView tradingModeTitle;

  @NonNull
  public final RelativeLayout tradingModeView;

  /**
   * Private, so bind is the only way to build an instance and all non-null guarantees come from
   * its checks. All parameters are positional, and many share a type (TextView, LinearLayout,
   * RelativeLayout). Swapping two same-typed arguments in bind's return statement would still
   * compile but wire a view to the wrong field, so the argument order there must match this
   * parameter list exactly.
   */
  private CtConfigureUserViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountAliasTextField, @NonNull EditText accountEmailTextField,
      @NonNull LinearLayout accountEmailView, @NonNull LinearLayout accountExtraInfoContainer,
      @NonNull LinearLayout accountHeaderTitleView, @NonNull RelativeLayout accountHeaderView,
      @NonNull ImageView accountImage, @NonNull EditText accountNotesTextField,
      @NonNull LinearLayout accountNotesView, @NonNull TextView aliasTitle,
      @NonNull LinearLayout apiKeyContainer, @NonNull RelativeLayout apiKeyContainerValue,
      @NonNull RelativeLayout apiKeyContainerView, @NonNull TextView apiKeyStatusTitle,
      @NonNull TextView apiKeyText, @NonNull TextView apiKeyTitle,
      @NonNull LinearLayout apiPassphraseContainer,
      @NonNull RelativeLayout apiPassphraseContainerValue,
      @NonNull TextView apiPassphrasePasteButton, @NonNull EditText apiPassphraseTextField,
      @NonNull TextView apiPassphraseTitle, @NonNull LinearLayout apiSecretContainer,
      @NonNull RelativeLayout apiSecretContainerValue, @NonNull TextView apiSecretText,
      @NonNull TextView apiSecretTitle, @NonNull View bottomAnchor,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull Button cancelButton,
      @NonNull AppCompatCheckBox cancelUnfilledCheckBox, @NonNull TextView cancelUnfilledLabel,
      @NonNull LinearLayout cancelUnfilledView, @NonNull LinearLayout containerView,
      @NonNull AppCompatCheckBox copyOnFillCheckBox, @NonNull TextView copyOnFillLabel,
      @NonNull LinearLayout copyOnFillView, @NonNull TextView deleteApiKeysButton,
      @NonNull TextView deleteUserButton, @NonNull TextView emailTitle,
      @NonNull LinearLayout enabledContainerView, @NonNull RelativeLayout futuresButton,
      @NonNull TextView futuresButtonLabel, @NonNull LinearLayout futuresEnableView,
      @NonNull AppCompatCheckBox futuresEnabledCheckBox, @NonNull TextView futuresEnabledLabel,
      @NonNull ImageView futuresStatusImage, @NonNull TextView futuresTitle,
      @NonNull AppCompatCheckBox isPauseEnabledCheckBox, @NonNull TextView isPauseLabel,
      @NonNull RelativeLayout masterApiContainer, @NonNull LinearLayout masterApiStatus,
      @NonNull TextView notesTitle, @NonNull LinearLayout pauseContainer,
      @NonNull TextView resetUserButton, @NonNull Button saveButton,
      @NonNull TextView selectedTradingMode, @NonNull TextView setApiKeysButton,
      @NonNull RelativeLayout spotButton, @NonNull TextView spotButtonLabel,
      @NonNull LinearLayout spotEnableView, @NonNull AppCompatCheckBox spotEnabledCheckBox,
      @NonNull TextView spotEnabledLabel, @NonNull ImageView spotStatusImage,
      @NonNull TextView spotTitle, @NonNull LinearLayout tradingModeContainer,
      @NonNull TextView tradingModeTitle, @NonNull RelativeLayout tradingModeView) {
    // Plain assignments with no null checks of their own. Non-null values are the caller's job,
    // and bind meets it by returning early through the missing-id path when a lookup fails.
    this.rootView = rootView;
    this.accountAliasTextField = accountAliasTextField;
    this.accountEmailTextField = accountEmailTextField;
    this.accountEmailView = accountEmailView;
    this.accountExtraInfoContainer = accountExtraInfoContainer;
    this.accountHeaderTitleView = accountHeaderTitleView;
    this.accountHeaderView = accountHeaderView;
    this.accountImage = accountImage;
    this.accountNotesTextField = accountNotesTextField;
    this.accountNotesView = accountNotesView;
    this.aliasTitle = aliasTitle;
    this.apiKeyContainer = apiKeyContainer;
    this.apiKeyContainerValue = apiKeyContainerValue;
    this.apiKeyContainerView = apiKeyContainerView;
    this.apiKeyStatusTitle = apiKeyStatusTitle;
    this.apiKeyText = apiKeyText;
    this.apiKeyTitle = apiKeyTitle;
    this.apiPassphraseContainer = apiPassphraseContainer;
    this.apiPassphraseContainerValue = apiPassphraseContainerValue;
    this.apiPassphrasePasteButton = apiPassphrasePasteButton;
    this.apiPassphraseTextField = apiPassphraseTextField;
    this.apiPassphraseTitle = apiPassphraseTitle;
    this.apiSecretContainer = apiSecretContainer;
    this.apiSecretContainerValue = apiSecretContainerValue;
    this.apiSecretText = apiSecretText;
    this.apiSecretTitle = apiSecretTitle;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.cancelButton = cancelButton;
    this.cancelUnfilledCheckBox = cancelUnfilledCheckBox;
    this.cancelUnfilledLabel = cancelUnfilledLabel;
    this.cancelUnfilledView = cancelUnfilledView;
    this.containerView = containerView;
    this.copyOnFillCheckBox = copyOnFillCheckBox;
    this.copyOnFillLabel = copyOnFillLabel;
    this.copyOnFillView = copyOnFillView;
    this.deleteApiKeysButton = deleteApiKeysButton;
    this.deleteUserButton = deleteUserButton;
    this.emailTitle = emailTitle;
    this.enabledContainerView = enabledContainerView;
    this.futuresButton = futuresButton;
    this.futuresButtonLabel = futuresButtonLabel;
    this.futuresEnableView = futuresEnableView;
    this.futuresEnabledCheckBox = futuresEnabledCheckBox;
    this.futuresEnabledLabel = futuresEnabledLabel;
    this.futuresStatusImage = futuresStatusImage;
    this.futuresTitle = futuresTitle;
    this.isPauseEnabledCheckBox = isPauseEnabledCheckBox;
    this.isPauseLabel = isPauseLabel;
    this.masterApiContainer = masterApiContainer;
    this.masterApiStatus = masterApiStatus;
    this.notesTitle = notesTitle;
    this.pauseContainer = pauseContainer;
    this.resetUserButton = resetUserButton;
    this.saveButton = saveButton;
    this.selectedTradingMode = selectedTradingMode;
    this.setApiKeysButton = setApiKeysButton;
    this.spotButton = spotButton;
    this.spotButtonLabel = spotButtonLabel;
    this.spotEnableView = spotEnableView;
    this.spotEnabledCheckBox = spotEnabledCheckBox;
    this.spotEnabledLabel = spotEnabledLabel;
    this.spotStatusImage = spotStatusImage;
    this.spotTitle = spotTitle;
    this.tradingModeContainer = tradingModeContainer;
    this.tradingModeTitle = tradingModeTitle;
    this.tradingModeView = tradingModeView;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast. It returns the same instance every time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then has no parent to build layout params from,
   * so the root's layout_* attributes are not applied until the caller adds the view somewhere
   * itself.
   */
  @NonNull
  public static CtConfigureUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view. When attachToParent is false, parent may be null, and it is then used only for
   * layout params during inflation.
   */
  @NonNull
  public static CtConfigureUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked for attachment. With
    // true, LayoutInflater returns the parent rather than the inflated layout root, and bind needs
    // the layout's own RelativeLayout. Passing parent still lets the root's layout params be
    // generated for that parent type.
    View root = inflater.inflate(R.layout.ct_configure_user_view, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as attachToRoot true while keeping
      // root pointing at the inflated layout. It happens before bind, so if a required id is
      // missing the view is already attached when the exception is thrown.
      parent.addView(root);
    }
    // bind does all id lookups and validation. Inflation itself checks nothing about which child
    // ids exist.
    return bind(root);
  }

  /**
   * Accepts any view, but the final constructor call casts it to RelativeLayout, so a different
   * root class fails with ClassCastException. That happens only after every child lookup has
   * succeeded, so a missing id is reported before a wrong root class is.
   */
  @NonNull
  public static CtConfigureUserViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. That is why each step assigns id before calling findChildViewById, and why
    // reordering those two lines would report the wrong id.
    int id;
    // A labeled block used as an early exit. Every break missingId skips the rest of the lookups
    // and the return, and lands on the exception code after the block. Only the return at the end
    // of the block leaves the method normally.
    missingId: {
      id = R.id.accountAliasTextField;
      // ViewBindings.findChildViewById is generic in its return type, so the cast to EditText
      // happens here at the assignment. A view of another class with this id throws
      // ClassCastException here rather than taking the null path below.
      EditText accountAliasTextField = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no descendant with this id. That aborts the whole bind;
      // no partial binding with some fields unset can be returned.
      if (accountAliasTextField == null) {
        break missingId;
      }

      id = R.id.accountEmailTextField;
      EditText accountEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTextField == null) {
        break missingId;
      }

      id = R.id.accountEmailView;
      LinearLayout accountEmailView = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailView == null) {
        break missingId;
      }

      id = R.id.accountExtraInfoContainer;
      LinearLayout accountExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.accountHeaderTitleView;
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

      id = R.id.accountNotesTextField;
      EditText accountNotesTextField = ViewBindings.findChildViewById(rootView, id);
      if (accountNotesTextField == null) {
        break missingId;
      }

      id = R.id.accountNotesView;
      LinearLayout accountNotesView = ViewBindings.findChildViewById(rootView, id);
      if (accountNotesView == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of field name, not in layout order. When several ids
      // are missing, only the first one in this order is reported; for example, if both aliasTitle
      // and apiKeyText are absent, the message names aliasTitle.
      id = R.id.aliasTitle;
      TextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitle == null) {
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

      id = R.id.apiKeyContainerView;
      RelativeLayout apiKeyContainerView = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyContainerView == null) {
        break missingId;
      }

      id = R.id.apiKeyStatusTitle;
      TextView apiKeyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyStatusTitle == null) {
        break missingId;
      }

      id = R.id.apiKeyText;
      TextView apiKeyText = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyText == null) {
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

      id = R.id.apiSecretText;
      TextView apiSecretText = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretText == null) {
        break missingId;
      }

      id = R.id.apiSecretTitle;
      TextView apiSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiSecretTitle == null) {
        break missingId;
      }

      // Assigned to plain View, so unlike the lookups around it no ClassCastException can arise
      // here; only absence aborts.
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // Fetched as a plain View because the element with this id is handed to a nested binding,
      // not stored directly. The null check must come before the nested bind call, so a missing
      // include is reported under this id rather than failing inside the nested binding.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // The nested binding object, not the raw view, is what gets passed to the constructor for
      // the bottomSheetErrorView field.
      ScBottomSheetErrorLayoutBinding bottomSheetErrorBinding = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      // Same two-step pattern as the error view: check presence under this id, then wrap the view
      // in LoadingViewLayout2Binding and keep only the wrapper.
      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bottomSheetLoadingBinding = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      // Typed as the framework Button, while several other clickable items in this class, such as
      // deleteUserButton, are typed TextView. Each local's type must follow the class actually
      // used in the layout XML, not the name.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast target is AppCompatCheckBox, so the element with this id must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.cancelUnfilledCheckBox;
      AppCompatCheckBox cancelUnfilledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cancelUnfilledCheckBox == null) {
        break missingId;
      }

      id = R.id.cancelUnfilledLabel;
      TextView cancelUnfilledLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelUnfilledLabel == null) {
        break missingId;
      }

      id = R.id.cancelUnfilledView;
      LinearLayout cancelUnfilledView = ViewBindings.findChildViewById(rootView, id);
      if (cancelUnfilledView == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.copyOnFillCheckBox;
      AppCompatCheckBox copyOnFillCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (copyOnFillCheckBox == null) {
        break missingId;
      }

      id = R.id.copyOnFillLabel;
      TextView copyOnFillLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyOnFillLabel == null) {
        break missingId;
      }

      id = R.id.copyOnFillView;
      LinearLayout copyOnFillView = ViewBindings.findChildViewById(rootView, id);
      if (copyOnFillView == null) {
        break missingId;
      }

      id = R.id.deleteApiKeysButton;
      TextView deleteApiKeysButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteApiKeysButton == null) {
        break missingId;
      }

      id = R.id.deleteUserButton;
      TextView deleteUserButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserButton == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.enabledContainerView;
      LinearLayout enabledContainerView = ViewBindings.findChildViewById(rootView, id);
      if (enabledContainerView == null) {
        break missingId;
      }

      // Typed RelativeLayout even though the name ends in Button. The lookup checks only the class
      // of the element with this id, so the layout must declare a RelativeLayout or subclass here.
      id = R.id.futuresButton;
      RelativeLayout futuresButton = ViewBindings.findChildViewById(rootView, id);
      if (futuresButton == null) {
        break missingId;
      }

      id = R.id.futuresButtonLabel;
      TextView futuresButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresButtonLabel == null) {
        break missingId;
      }

      id = R.id.futuresEnableView;
      LinearLayout futuresEnableView = ViewBindings.findChildViewById(rootView, id);
      if (futuresEnableView == null) {
        break missingId;
      }

      id = R.id.futuresEnabledCheckBox;
      AppCompatCheckBox futuresEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (futuresEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.futuresEnabledLabel;
      TextView futuresEnabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresEnabledLabel == null) {
        break missingId;
      }

      id = R.id.futuresStatusImage;
      ImageView futuresStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (futuresStatusImage == null) {
        break missingId;
      }

      id = R.id.futuresTitle;
      TextView futuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (futuresTitle == null) {
        break missingId;
      }

      // Each checkbox and its label are looked up separately. The binding does not link them, so
      // any pairing between checkbox and label comes from the layout or the calling code.
      id = R.id.isPauseEnabledCheckBox;
      AppCompatCheckBox isPauseEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isPauseEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.isPauseLabel;
      TextView isPauseLabel = ViewBindings.findChildViewById(rootView, id);
      if (isPauseLabel == null) {
        break missingId;
      }

      id = R.id.masterApiContainer;
      RelativeLayout masterApiContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterApiContainer == null) {
        break missingId;
      }

      id = R.id.masterApiStatus;
      LinearLayout masterApiStatus = ViewBindings.findChildViewById(rootView, id);
      if (masterApiStatus == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.pauseContainer;
      LinearLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.resetUserButton;
      TextView resetUserButton = ViewBindings.findChildViewById(rootView, id);
      if (resetUserButton == null) {
        break missingId;
      }

      // One of only two Button-typed lookups, the other being cancelButton; everything else with a
      // button-like name is a TextView or RelativeLayout.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectedTradingMode;
      TextView selectedTradingMode = ViewBindings.findChildViewById(rootView, id);
      if (selectedTradingMode == null) {
        break missingId;
      }

      id = R.id.setApiKeysButton;
      TextView setApiKeysButton = ViewBindings.findChildViewById(rootView, id);
      if (setApiKeysButton == null) {
        break missingId;
      }

      id = R.id.spotButton;
      RelativeLayout spotButton = ViewBindings.findChildViewById(rootView, id);
      if (spotButton == null) {
        break missingId;
      }

      id = R.id.spotButtonLabel;
      TextView spotButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotButtonLabel == null) {
        break missingId;
      }

      id = R.id.spotEnableView;
      LinearLayout spotEnableView = ViewBindings.findChildViewById(rootView, id);
      if (spotEnableView == null) {
        break missingId;
      }

      id = R.id.spotEnabledCheckBox;
      AppCompatCheckBox spotEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (spotEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.spotEnabledLabel;
      TextView spotEnabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotEnabledLabel == null) {
        break missingId;
      }

      id = R.id.spotStatusImage;
      ImageView spotStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (spotStatusImage == null) {
        break missingId;
      }

      id = R.id.spotTitle;
      TextView spotTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotTitle == null) {
        break missingId;
      }

      id = R.id.tradingModeContainer;
      LinearLayout tradingModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeContainer == null) {
        break missingId;
      }

      id = R.id.tradingModeTitle;
      TextView tradingModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeTitle == null) {
        break missingId;
      }

      // The last required lookup. Reaching the line after this check means every id was found, so
      // the constructor receives only non-null values.
      id = R.id.tradingModeView;
      RelativeLayout tradingModeView = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeView == null) {
        break missingId;
      }

      // The only normal exit of bind. The unchecked cast of rootView to RelativeLayout happens
      // here, after all child lookups. The argument list has to stay in step with the
      // constructor's parameter order, including the two nested bindings in place of their raw
      // views.
      return new CtConfigureUserViewBinding((RelativeLayout) rootView, accountAliasTextField,
          accountEmailTextField, accountEmailView, accountExtraInfoContainer, accountHeaderTitleView,
          accountHeaderView, accountImage, accountNotesTextField, accountNotesView, aliasTitle,
          apiKeyContainer, apiKeyContainerValue, apiKeyContainerView, apiKeyStatusTitle, apiKeyText,
          apiKeyTitle, apiPassphraseContainer, apiPassphraseContainerValue,
          apiPassphrasePasteButton, apiPassphraseTextField, apiPassphraseTitle,
          apiSecretContainer, apiSecretContainerValue, apiSecretText, apiSecretTitle, bottomAnchor,
          bottomSheetErrorBinding, bottomSheetLoadingBinding, cancelButton, cancelUnfilledCheckBox,
          cancelUnfilledLabel, cancelUnfilledView, containerView, copyOnFillCheckBox,
          copyOnFillLabel, copyOnFillView, deleteApiKeysButton, deleteUserButton, emailTitle,
          enabledContainerView, futuresButton, futuresButtonLabel, futuresEnableView,
          futuresEnabledCheckBox, futuresEnabledLabel, futuresStatusImage, futuresTitle,
          isPauseEnabledCheckBox, isPauseLabel, masterApiContainer, masterApiStatus, notesTitle,
          pauseContainer, resetUserButton, saveButton, selectedTradingMode, setApiKeysButton,
          spotButton, spotButtonLabel, spotEnableView, spotEnabledCheckBox, spotEnabledLabel,
          spotStatusImage, spotTitle, tradingModeContainer, tradingModeTitle, tradingModeView);
    }
    // Reached only through a break, with id still holding the failed lookup.
    // Resources.getResourceName turns the integer into its package:type/entry form, so a missing
    // accountEmailTextField yields a name ending in id/accountEmailTextField.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, rather than a checked exception or a null return, so
    // callers of inflate or bind need no try block. Any handler must catch NullPointerException
    // and can read the missing id from its message, which is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
