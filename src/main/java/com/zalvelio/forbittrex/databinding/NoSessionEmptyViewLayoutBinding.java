/*
 * Binds the no_session_empty_view_layout layout to an immutable holder of its views. inflate
 * inflates the layout and hands the root to bind, which checks that four child views exist and
 * throws NullPointerException naming the first missing one. The layout's root doubles as
 * containerView, so getRoot() and containerView refer to the same RelativeLayout.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class NoSessionEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind sets it from a cast of the root rather than from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView emptyImage1;

  @NonNull
  public final ImageView emptyImage2;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyViewImageContainer;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes
   * non-null views only.
   */
  private NoSessionEmptyViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView emptyImage1,
      @NonNull ImageView emptyImage2, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyViewImageContainer) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.emptyImage1 = emptyImage1;
    this.emptyImage2 = emptyImage2;
    this.emptyText = emptyText;
    this.emptyViewImageContainer = emptyViewImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSessionEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSessionEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is done by addView next, so the inflated root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.no_session_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSessionEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup in order. If emptyImage2 and emptyText are both absent, the
    // message names emptyImage2.
    missingId: {
      // Taking the root itself as the container means no lookup can fail for it. A root that is
      // not a RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.emptyImage1;
      ImageView emptyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage1 == null) {
        break missingId;
      }

      id = R.id.emptyImage2;
      ImageView emptyImage2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage2 == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyViewImageContainer;
      RelativeLayout emptyViewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImageContainer == null) {
        break missingId;
      }

      return new NoSessionEmptyViewLayoutBinding((RelativeLayout) rootView, containerView,
          emptyImage1, emptyImage2, emptyText, emptyViewImageContainer);
    }
    // This is reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
