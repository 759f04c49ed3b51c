/*
 * Binds a layout with a RelativeLayout root to typed, final references for two EditText fields
 * with their labels and containers, error texts and containers, a Button, a plain anchor View and
 * two nested bindings. Each inflate overload ends in bind, which resolves fourteen ids in field
 * order and throws on the first absent one. For the two nested layouts, bind first finds the
 * container view by id and then wraps it through that layout's own bind method, so those two
 * fields hold bindings rather than views.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TrUpdateAccountNameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountCommentContainer;

  @NonNull
  public final TextView accountCommentLabel;

  @NonNull
  public final EditText accountCommentTextField;

  @NonNull
  public final LinearLayout accountNameContainer;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final EditText accountNameTextField;

  @NonNull
  public final TextView apiErrorTitle;

  /**
   * Held as a plain View; bind checks only that it exists, not its widget type.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * Holds the binding built over the view with id bottomSheetErrorView, not that view itself.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Like bottomSheetErrorView, a nested binding wrapping the view found under
   * bottomSheetLoadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so every instance comes from bind with each looked-up argument already checked for
   * null.
   */
  private TrUpdateAccountNameViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountCommentContainer, @NonNull TextView accountCommentLabel,
      @NonNull EditText accountCommentTextField, @NonNull LinearLayout accountNameContainer,
      @NonNull TextView accountNameLabel, @NonNull EditText accountNameTextField,
      @NonNull TextView apiErrorTitle, @NonNull View bottomAnchor,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView,
      @NonNull LinearLayout containerView, @NonNull LinearLayout errorContainer,
      @NonNull TextView errorMessage, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.accountCommentContainer = accountCommentContainer;
    this.accountCommentLabel = accountCommentLabel;
    this.accountCommentTextField = accountCommentTextField;
    this.accountNameContainer = accountNameContainer;
    this.accountNameLabel = accountNameLabel;
    this.accountNameTextField = accountNameTextField;
    this.apiErrorTitle = apiErrorTitle;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.containerView = containerView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrUpdateAccountNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrUpdateAccountNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root for bind; attachment, when
    // requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.tr_update_account_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrUpdateAccountNameViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view in the order below; with accountNameLabel missing, for
    // example, the nine later ids are never searched and the message names accountNameLabel.
    missingId: {
      id = R.id.accountCommentContainer;
      LinearLayout accountCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentContainer == null) {
        break missingId;
      }

      id = R.id.accountCommentLabel;
      TextView accountCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentLabel == null) {
        break missingId;
      }

      id = R.id.accountCommentTextField;
      EditText accountCommentTextField = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentTextField == null) {
        break missingId;
      }

      id = R.id.accountNameContainer;
      LinearLayout accountNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountNameContainer == null) {
        break missingId;
      }

      id = R.id.accountNameLabel;
      TextView accountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.accountNameTextField;
      EditText accountNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextField == null) {
        break missingId;
      }

      id = R.id.apiErrorTitle;
      TextView apiErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorTitle == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      // Found as a plain View because here it only has to exist; its typed wrapper comes from the
      // nested bind call next.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Called before the next id is recorded; an exception thrown from inside this nested bind
      // propagates as is and does not pass through the missingId message below.
      ScBottomSheetErrorLayoutBinding binding_bottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same two-step pattern as the error view: find by id, then wrap in the nested binding
      // before continuing.
      LoadingViewLayout2Binding binding_bottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The nested bindings, not the views they wrap, are passed here; the cast requires the root
      // to be a RelativeLayout.
      return new TrUpdateAccountNameViewBinding((RelativeLayout) rootView, accountCommentContainer,
          accountCommentLabel, accountCommentTextField, accountNameContainer, accountNameLabel,
          accountNameTextField, apiErrorTitle, bottomAnchor, binding_bottomSheetErrorView,
          binding_bottomSheetLoadingView, containerView, errorContainer, errorMessage, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view in lookup order, given as
    // its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
