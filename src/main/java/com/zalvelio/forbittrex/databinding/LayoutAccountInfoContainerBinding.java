/*
 * Holds typed references to the views of the account info container layout, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.layout_account_info_container and hands the result to bind, or from bind called
 * directly on a tree built elsewhere. bind resolves each required descendant by id in a fixed
 * order and stops at the first one that is absent. The only constructor is private and is called
 * only after every lookup succeeds, so every field of an instance is non-null. The root
 * RelativeLayout is exposed both through getRoot and as accountInfoContainer.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

/**
 * Every field is final and set once in the constructor, so an instance reflects the view tree as
 * it stood at bind time. Views later removed or replaced are not looked up again.
 */
public final class LayoutAccountInfoContainerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It holds the same object as accountInfoContainer,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself rather than a descendant; bind casts the root instead of looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout accountInfoContainer;

  /**
   * This field and each one after it is a descendant of the root found by id. The declared type is
   * the cast target, so a view with the right id but another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout accountInfoView;

  @NonNull
  public final RelativeLayout accountSelectorContainerView;

  @NonNull
  public final TextView accountSelectorTitle;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final TextView brokerAccountNameLabel;

  @NonNull
  public final RelativeLayout brokerAccountNameView;

  @NonNull
  public final AppCompatCheckBox brokerDisableCheckBox;

  @NonNull
  public final RelativeLayout brokerDisableContainer;

  @NonNull
  public final TextView brokerDisableTitle;

  @NonNull
  public final RelativeLayout brokerMasterAccountButton;

  @NonNull
  public final ImageView brokerMasterSelectedImage;

  @NonNull
  public final SwitchCompat brokerModeSwitch;

  @NonNull
  public final TextView brokerSelectAccountButton;

  @NonNull
  public final RelativeLayout brokerSelectorAccountsView;

  @NonNull
  public final LinearLayout brokerSelectorContainerView;

  /**
   * Typed as plain View, so a view of any class with this id passes the cast.
   */
  @NonNull
  public final View brokerSelectorSeparator;

  @NonNull
  public final LinearLayout brokerSelectorValuesView;

  @NonNull
  public final RelativeLayout brokerSelectorView;

  @NonNull
  public final HorizontalScrollView brokerSubAccountsScrollView;

  @NonNull
  public final LinearLayout brokerSubAccountsView;

  @NonNull
  public final TextView brokerTitleText;

  @NonNull
  public final ImageView brokerValidationImage;

  @NonNull
  public final ImageView brokerValidationInfoButton;

  @NonNull
  public final TextView brokerValidationLabel;

  @NonNull
  public final RelativeLayout brokerValidationView;

  @NonNull
  public final ImageView closeAccountInfoButton;

  @NonNull
  public final ImageView selectSubaccountArrow;

  /**
   * bind needs the view with this id to be a CustomSelectableSpinner or a subclass of it.
   */
  @NonNull
  public final CustomSelectableSpinner selectSubaccountSpinner;

  @NonNull
  public final TextView subaccountLabel;

  @NonNull
  public final TextView subaccountValue;

  @NonNull
  public final RelativeLayout subaccountView;

  /**
   * Private, so instances come only from bind after all arguments have been checked non-null. It
   * only stores the references and does no lookups of its own.
   */
  private LayoutAccountInfoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountInfoContainer, @NonNull RelativeLayout accountInfoView,
      @NonNull RelativeLayout accountSelectorContainerView, @NonNull TextView accountSelectorTitle,
      @NonNull RecyclerView accountsRecyclerView, @NonNull TextView brokerAccountNameLabel,
      @NonNull RelativeLayout brokerAccountNameView, @NonNull AppCompatCheckBox brokerDisableCheckBox,
      @NonNull RelativeLayout brokerDisableContainer, @NonNull TextView brokerDisableTitle,
      @NonNull RelativeLayout brokerMasterAccountButton, @NonNull ImageView brokerMasterSelectedImage,
      @NonNull SwitchCompat brokerModeSwitch, @NonNull TextView brokerSelectAccountButton,
      @NonNull RelativeLayout brokerSelectorAccountsView,
      @NonNull LinearLayout brokerSelectorContainerView, @NonNull View brokerSelectorSeparator,
      @NonNull LinearLayout brokerSelectorValuesView, @NonNull RelativeLayout brokerSelectorView,
      @NonNull HorizontalScrollView brokerSubAccountsScrollView,
      @NonNull LinearLayout brokerSubAccountsView, @NonNull TextView brokerTitleText,
      @NonNull ImageView brokerValidationImage, @NonNull ImageView brokerValidationInfoButton,
      @NonNull TextView brokerValidationLabel, @NonNull RelativeLayout brokerValidationView,
      @NonNull ImageView closeAccountInfoButton, @NonNull ImageView selectSubaccountArrow,
      @NonNull CustomSelectableSpinner selectSubaccountSpinner, @NonNull TextView subaccountLabel,
      @NonNull TextView subaccountValue, @NonNull RelativeLayout subaccountView) {
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.accountInfoView = accountInfoView;
    this.accountSelectorContainerView = accountSelectorContainerView;
    this.accountSelectorTitle = accountSelectorTitle;
    this.accountsRecyclerView = accountsRecyclerView;
    this.brokerAccountNameLabel = brokerAccountNameLabel;
    this.brokerAccountNameView = brokerAccountNameView;
    this.brokerDisableCheckBox = brokerDisableCheckBox;
    this.brokerDisableContainer = brokerDisableContainer;
    this.brokerDisableTitle = brokerDisableTitle;
    this.brokerMasterAccountButton = brokerMasterAccountButton;
    this.brokerMasterSelectedImage = brokerMasterSelectedImage;
    this.brokerModeSwitch = brokerModeSwitch;
    this.brokerSelectAccountButton = brokerSelectAccountButton;
    this.brokerSelectorAccountsView = brokerSelectorAccountsView;
    this.brokerSelectorContainerView = brokerSelectorContainerView;
    this.brokerSelectorSeparator = brokerSelectorSeparator;
    this.brokerSelectorValuesView = brokerSelectorValuesView;
    this.brokerSelectorView = brokerSelectorView;
    this.brokerSubAccountsScrollView = brokerSubAccountsScrollView;
    this.brokerSubAccountsView = brokerSubAccountsView;
    this.brokerTitleText = brokerTitleText;
    this.brokerValidationImage = brokerValidationImage;
    this.brokerValidationInfoButton = brokerValidationInfoButton;
    this.brokerValidationLabel = brokerValidationLabel;
    this.brokerValidationView = brokerValidationView;
    this.closeAccountInfoButton = closeAccountInfoButton;
    this.selectSubaccountArrow = selectSubaccountArrow;
    this.selectSubaccountSpinner = selectSubaccountSpinner;
    this.subaccountLabel = subaccountLabel;
    this.subaccountValue = subaccountValue;
    this.subaccountView = subaccountView;
  }

  /**
   * Returns the top view of the layout, the one to place in a parent or window. The return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a parent and nothing is attached. The
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutAccountInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is fixed
    // to false here. The returned view is then the layout root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.layout_account_info_container, parent, false);
    // attachToParent true requires a non-null parent. The view is added after inflation, so bind
    // still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing all the required ids, whether it
   * was inflated here or elsewhere.
   */
  @NonNull
  public static LayoutAccountInfoContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, skipping the
    // return. The block itself ends in return, so the error path runs only after a break.
    missingId: {
      // A root of another class throws ClassCastException here, before any lookup is made.
      RelativeLayout accountInfoContainer = (RelativeLayout) rootView;

      id = R.id.accountInfoView;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the type of the local variable.
      RelativeLayout accountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoView == null) {
        // The break skips every later lookup, so only the first missing view is reported.
        break missingId;
      }

      id = R.id.accountSelectorContainerView;
      RelativeLayout accountSelectorContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorContainerView == null) {
        break missingId;
      }

      id = R.id.accountSelectorTitle;
      TextView accountSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorTitle == null) {
        break missingId;
      }

      id = R.id.accountsRecyclerView;
      RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.brokerAccountNameLabel;
      TextView brokerAccountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.brokerAccountNameView;
      RelativeLayout brokerAccountNameView = ViewBindings.findChildViewById(rootView, id);
      if (brokerAccountNameView == null) {
        break missingId;
      }

      id = R.id.brokerDisableCheckBox;
      AppCompatCheckBox brokerDisableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (brokerDisableCheckBox == null) {
        break missingId;
      }

      id = R.id.brokerDisableContainer;
      RelativeLayout brokerDisableContainer = ViewBindings.findChildViewById(rootView, id);
      if (brokerDisableContainer == null) {
        break missingId;
      }

      id = R.id.brokerDisableTitle;
      TextView brokerDisableTitle = ViewBindings.findChildViewById(rootView, id);
      if (brokerDisableTitle == null) {
        break missingId;
      }

      id = R.id.brokerMasterAccountButton;
      RelativeLayout brokerMasterAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerMasterAccountButton == null) {
        break missingId;
      }

      id = R.id.brokerMasterSelectedImage;
      ImageView brokerMasterSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerMasterSelectedImage == null) {
        break missingId;
      }

      id = R.id.brokerModeSwitch;
      // Example: if the layout lacks brokerModeSwitch, all the earlier lookups succeed and id is
      // left as R.id.brokerModeSwitch. The break then skips the rest, and the exception names
      // brokerModeSwitch even if later views are missing too.
      SwitchCompat brokerModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brokerModeSwitch == null) {
        break missingId;
      }

      id = R.id.brokerSelectAccountButton;
      TextView brokerSelectAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectAccountButton == null) {
        break missingId;
      }

      id = R.id.brokerSelectorAccountsView;
      RelativeLayout brokerSelectorAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorAccountsView == null) {
        break missingId;
      }

      id = R.id.brokerSelectorContainerView;
      LinearLayout brokerSelectorContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorContainerView == null) {
        break missingId;
      }

      id = R.id.brokerSelectorSeparator;
      View brokerSelectorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorSeparator == null) {
        break missingId;
      }

      id = R.id.brokerSelectorValuesView;
      LinearLayout brokerSelectorValuesView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorValuesView == null) {
        break missingId;
      }

      id = R.id.brokerSelectorView;
      RelativeLayout brokerSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSelectorView == null) {
        break missingId;
      }

      id = R.id.brokerSubAccountsScrollView;
      HorizontalScrollView brokerSubAccountsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSubAccountsScrollView == null) {
        break missingId;
      }

      id = R.id.brokerSubAccountsView;
      LinearLayout brokerSubAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (brokerSubAccountsView == null) {
        break missingId;
      }

      id = R.id.brokerTitleText;
      TextView brokerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (brokerTitleText == null) {
        break missingId;
      }

      id = R.id.brokerValidationImage;
      ImageView brokerValidationImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationImage == null) {
        break missingId;
      }

      id = R.id.brokerValidationInfoButton;
      ImageView brokerValidationInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationInfoButton == null) {
        break missingId;
      }

      id = R.id.brokerValidationLabel;
      TextView brokerValidationLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationLabel == null) {
        break missingId;
      }

      id = R.id.brokerValidationView;
      RelativeLayout brokerValidationView = ViewBindings.findChildViewById(rootView, id);
      if (brokerValidationView == null) {
        break missingId;
      }

      id = R.id.closeAccountInfoButton;
      ImageView closeAccountInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountInfoButton == null) {
        break missingId;
      }

      id = R.id.selectSubaccountArrow;
      ImageView selectSubaccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectSubaccountArrow == null) {
        break missingId;
      }

      id = R.id.selectSubaccountSpinner;
      // Checked like the others. A view with this id but of another class fails the cast rather
      // than yielding null.
      CustomSelectableSpinner selectSubaccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectSubaccountSpinner == null) {
        break missingId;
      }

      id = R.id.subaccountLabel;
      TextView subaccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (subaccountLabel == null) {
        break missingId;
      }

      id = R.id.subaccountValue;
      TextView subaccountValue = ViewBindings.findChildViewById(rootView, id);
      if (subaccountValue == null) {
        break missingId;
      }

      id = R.id.subaccountView;
      RelativeLayout subaccountView = ViewBindings.findChildViewById(rootView, id);
      if (subaccountView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, giving the same object as accountInfoContainer.
      return new LayoutAccountInfoContainerBinding((RelativeLayout) rootView, accountInfoContainer,
          accountInfoView, accountSelectorContainerView, accountSelectorTitle, accountsRecyclerView,
          brokerAccountNameLabel, brokerAccountNameView, brokerDisableCheckBox, brokerDisableContainer,
          brokerDisableTitle, brokerMasterAccountButton, brokerMasterSelectedImage, brokerModeSwitch,
          brokerSelectAccountButton, brokerSelectorAccountsView, brokerSelectorContainerView,
          brokerSelectorSeparator, brokerSelectorValuesView, brokerSelectorView,
          brokerSubAccountsScrollView, brokerSubAccountsView, brokerTitleText, brokerValidationImage,
          brokerValidationInfoButton, brokerValidationLabel, brokerValidationView,
          closeAccountInfoButton, selectSubaccountArrow, selectSubaccountSpinner, subaccountLabel,
          subaccountValue, subaccountView);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view. Callers of inflate can
    // receive it too, since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
