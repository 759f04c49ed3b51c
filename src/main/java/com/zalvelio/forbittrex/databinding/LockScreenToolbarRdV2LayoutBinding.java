/*
 * Wraps the lock_screen_toolbar_rd_v2_layout resource in a holder exposing its Toolbar root and
 * title TextView. Control runs from either inflate overload into bind, which requires the title
 * child and then builds the holder; toolbar and getRoot refer to one object, and the structure and
 * checks match the other toolbar bindings in this package.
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

public final class LockScreenToolbarRdV2LayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView genericToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private LockScreenToolbarRdV2LayoutBinding(@NonNull Toolbar rootView,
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
  public static LockScreenToolbarRdV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout parameters and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenToolbarRdV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_screen_toolbar_rd_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenToolbarRdV2LayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.genericToolbarTitle;
      // A null result breaks out with id set to the title's id, so the thrown message names that
      // view.
      TextView genericToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbarTitle == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      // Every field is final, so this holder stays tied to the tree it was built from.
      return new LockScreenToolbarRdV2LayoutBinding((Toolbar) rootView, genericToolbarTitle,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
