/*
 * Gives typed access to a lock-screen toolbar layout whose root is itself a Toolbar. inflate turns
 * the resource into a view tree and passes it to bind, which requires one child, the title
 * TextView, before building the holder; rootView and toolbar end up as the same Toolbar object.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class LockScreenToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView genericToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private LockScreenToolbarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView genericToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.genericToolbarTitle = genericToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the toolbar itself, so bind always receives the
    // layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lock_screen_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.genericToolbarTitle;
      // Searched below the root only; when absent, id still holds this value and the exception
      // names genericToolbarTitle.
      TextView genericToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbarTitle == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here rather than the missing-view
      // error.
      Toolbar toolbar = (Toolbar) rootView;

      return new LockScreenToolbarLayoutBinding((Toolbar) rootView, genericToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
