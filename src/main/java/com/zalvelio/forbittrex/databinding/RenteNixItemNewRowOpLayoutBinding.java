/*
 * Binds a layout whose root is a RelativeLayout to typed, final references for three TextViews,
 * three RelativeLayout containers and one plain View beneath it. Each inflate overload inflates
 * the resource and ends in bind, which finds those seven children by id. The eighth reference,
 * opView, is taken as the root itself rather than searched for, so it and rootView are the same
 * object.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class RenteNixItemNewRowOpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout opContainerView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View opLeftView;

  @NonNull
  public final TextView opResult;

  @NonNull
  public final RelativeLayout opResultContainer;

  @NonNull
  public final TextView opStatus;

  @NonNull
  public final RelativeLayout opStatusContainer;

  @NonNull
  public final TextView opTitle;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout opView;

  private RenteNixItemNewRowOpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout opContainerView, @NonNull View opLeftView,
      @NonNull TextView opResult, @NonNull RelativeLayout opResultContainer,
      @NonNull TextView opStatus, @NonNull RelativeLayout opStatusContainer,
      @NonNull TextView opTitle, @NonNull RelativeLayout opView) {
    this.rootView = rootView;
    this.opContainerView = opContainerView;
    this.opLeftView = opLeftView;
    this.opResult = opResult;
    this.opResultContainer = opResultContainer;
    this.opStatus = opStatus;
    this.opStatusContainer = opStatusContainer;
    this.opTitle = opTitle;
    this.opView = opView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenteNixItemNewRowOpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixItemNewRowOpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trading_bot_item_new_row_op_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteNixItemNewRowOpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only the seven child ids can end up in id when a break fires, so the message can never name
    // opView; if opStatus is absent, for example, opStatusContainer and opTitle are not searched
    // and the message names opStatus.
    missingId: {
      id = R.id.opContainerView;
      RelativeLayout opContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opContainerView == null) {
        break missingId;
      }

      id = R.id.opLeftView;
      View opLeftView = ViewBindings.findChildViewById(rootView, id);
      if (opLeftView == null) {
        break missingId;
      }

      id = R.id.opResult;
      TextView opResult = ViewBindings.findChildViewById(rootView, id);
      if (opResult == null) {
        break missingId;
      }

      id = R.id.opResultContainer;
      RelativeLayout opResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (opResultContainer == null) {
        break missingId;
      }

      id = R.id.opStatus;
      TextView opStatus = ViewBindings.findChildViewById(rootView, id);
      if (opStatus == null) {
        break missingId;
      }

      id = R.id.opStatusContainer;
      RelativeLayout opStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (opStatusContainer == null) {
        break missingId;
      }

      id = R.id.opTitle;
      TextView opTitle = ViewBindings.findChildViewById(rootView, id);
      if (opTitle == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is always present; the cast requires it
      // to be a RelativeLayout.
      RelativeLayout opView = (RelativeLayout) rootView;

      return new RenteNixItemNewRowOpLayoutBinding((RelativeLayout) rootView, opContainerView,
          opLeftView, opResult, opResultContainer, opStatus, opStatusContainer, opTitle, opView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
