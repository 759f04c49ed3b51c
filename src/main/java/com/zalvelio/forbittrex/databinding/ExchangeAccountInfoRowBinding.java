/*
 * Gives typed access to the nineteen public view fields of the exchange_account_info_row layout:
 * account, API key and comment containers, their labels, and the broker, status and user images.
 * inflate builds the tree and hands its root to bind. bind looks up eighteen views by resource id
 * in a fixed order and stops at the first one absent, throwing with that id's resource name. The
 * nineteenth field, containerView, is the root itself. bind calls the private constructor only
 * when every lookup has succeeded, so a returned binding never holds a null field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ExchangeAccountInfoRowBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot; it is the same object as containerView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountApiContainer;

  @NonNull
  public final LinearLayout accountCommentContainer;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final LinearLayout accountValuesContainerView;

  @NonNull
  public final LinearLayout activeContainer;

  @NonNull
  public final TextView activeSeparator;

  @NonNull
  public final ImageView activeStatusImage;

  @NonNull
  public final TextView activeTitle;

  @NonNull
  public final TextView apiKeyShortValue;

  @NonNull
  public final TextView apiKeyTitle;

  @NonNull
  public final ImageView brokerImage;

  /**
   * Typed as the AndroidX CardView, so the view with id cardContainer must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView commentValue;

  /**
   * bind does not look this up; it sets it to the root cast to RelativeLayout, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView userAccountImage;

  @NonNull
  public final RelativeLayout userConfigHeaderView;

  /**
   * Only bind calls this, after every lookup has returned non-null; it stores the references as
   * given, without checking them.
   */
  private ExchangeAccountInfoRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountApiContainer, @NonNull LinearLayout accountCommentContainer,
      @NonNull LinearLayout accountContainer, @NonNull TextView accountName,
      @NonNull LinearLayout accountValuesContainerView, @NonNull LinearLayout activeContainer,
      @NonNull TextView activeSeparator, @NonNull ImageView activeStatusImage,
      @NonNull TextView activeTitle, @NonNull TextView apiKeyShortValue,
      @NonNull TextView apiKeyTitle, @NonNull ImageView brokerImage, @NonNull CardView cardContainer,
      @NonNull TextView commentTitle, @NonNull TextView commentValue,
      @NonNull RelativeLayout containerView, @NonNull ImageView optionsButton,
      @NonNull ImageView userAccountImage, @NonNull RelativeLayout userConfigHeaderView) {
    this.rootView = rootView;
    this.accountApiContainer = accountApiContainer;
    this.accountCommentContainer = accountCommentContainer;
    this.accountContainer = accountContainer;
    this.accountName = accountName;
    this.accountValuesContainerView = accountValuesContainerView;
    this.activeContainer = activeContainer;
    this.activeSeparator = activeSeparator;
    this.activeStatusImage = activeStatusImage;
    this.activeTitle = activeTitle;
    this.apiKeyShortValue = apiKeyShortValue;
    this.apiKeyTitle = apiKeyTitle;
    this.brokerImage = brokerImage;
    this.cardContainer = cardContainer;
    this.commentTitle = commentTitle;
    this.commentValue = commentValue;
    this.containerView = containerView;
    this.optionsButton = optionsButton;
    this.userAccountImage = userAccountImage;
    this.userConfigHeaderView = userConfigHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeAccountInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to resolve against, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeAccountInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout parameters, because inflation never attaches here.
    // When attachToParent is true, the addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.exchange_account_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeAccountInfoRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path. id is
    // reassigned before each lookup, so after a break it names the view that was being searched
    // for.
    missingId: {
      id = R.id.accountApiContainer;
      // findChildViewById searches the views below rootView and returns its result without a type
      // check. A view of another class under this id would therefore fail with a
      // ClassCastException at this assignment.
      LinearLayout accountApiContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountApiContainer == null) {
        break missingId;
      }

      id = R.id.accountCommentContainer;
      LinearLayout accountCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentContainer == null) {
        break missingId;
      }

      id = R.id.accountContainer;
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountValuesContainerView;
      LinearLayout accountValuesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountValuesContainerView == null) {
        break missingId;
      }

      id = R.id.activeContainer;
      LinearLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.activeSeparator;
      TextView activeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activeSeparator == null) {
        break missingId;
      }

      id = R.id.activeStatusImage;
      ImageView activeStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusImage == null) {
        break missingId;
      }

      id = R.id.activeTitle;
      TextView activeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTitle == null) {
        break missingId;
      }

      id = R.id.apiKeyShortValue;
      TextView apiKeyShortValue = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyShortValue == null) {
        break missingId;
      }

      id = R.id.apiKeyTitle;
      TextView apiKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiKeyTitle == null) {
        break missingId;
      }

      id = R.id.brokerImage;
      ImageView brokerImage = ViewBindings.findChildViewById(rootView, id);
      if (brokerImage == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.commentValue;
      TextView commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      // containerView is the root itself, so no lookup is done here and id keeps its previous
      // value. A root that is not a RelativeLayout fails this cast.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.optionsButton;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.userAccountImage;
      ImageView userAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImage == null) {
        break missingId;
      }

      id = R.id.userConfigHeaderView;
      RelativeLayout userConfigHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userConfigHeaderView == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups returned non-null views; the root is cast
      // again for the rootView field.
      return new ExchangeAccountInfoRowBinding((RelativeLayout) rootView, accountApiContainer,
          accountCommentContainer, accountContainer, accountName, accountValuesContainerView,
          activeContainer, activeSeparator, activeStatusImage, activeTitle, apiKeyShortValue,
          apiKeyTitle, brokerImage, cardContainer, commentTitle, commentValue, containerView,
          optionsButton, userAccountImage, userConfigHeaderView);
    }
    // For example, if the layout lacks optionsButton, the fifteen lookups before it succeed and
    // the break leaves id as R.id.optionsButton. The message then carries that resource name, and
    // userAccountImage and userConfigHeaderView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
