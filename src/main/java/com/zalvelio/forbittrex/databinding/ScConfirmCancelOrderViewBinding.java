/*
 * Binds the confirm-cancel-order layout to typed fields, so callers reach its two buttons,
 * description text and skip checkbox without their own lookups. Both inflate overloads create the
 * layout and pass its root to bind. A caller can also call bind directly on a view it inflated
 * itself. bind finds each child by id in a fixed order and throws on the first one that is absent,
 * so an instance exists only when all five children were found. The instance keeps the root and
 * those children as final fields, which ties it to that one view tree.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScConfirmCancelOrderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final AppCompatCheckBox skipCheck;

  @NonNull
  public final TextView skipTitle;

  private ScConfirmCancelOrderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView descriptionLabel, @NonNull AppCompatCheckBox skipCheck,
      @NonNull TextView skipTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionLabel = descriptionLabel;
    this.skipCheck = skipCheck;
    this.skipTitle = skipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScConfirmCancelOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScConfirmCancelOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so inflate always returns the layout's own root and not
    // the parent. The parent is passed so the root's layout attributes resolve against it. When
    // attachToParent is true, the parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.sc_confirm_cancel_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScConfirmCancelOrderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.skipCheck;
      AppCompatCheckBox skipCheck = ViewBindings.findChildViewById(rootView, id);
      if (skipCheck == null) {
        break missingId;
      }

      id = R.id.skipTitle;
      TextView skipTitle = ViewBindings.findChildViewById(rootView, id);
      if (skipTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ScConfirmCancelOrderViewBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, descriptionLabel, skipCheck, skipTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so the message says which
    // id the layout lacks, for example the skip checkbox when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
