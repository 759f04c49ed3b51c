/*
 * Binds submenu_item_close_session_layout, whose single bound view is its LinearLayout root,
 * reached through getRoot or itemContainer. inflate creates the tree and may add it to a parent,
 * then relies on bind to validate and wrap the root.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvelio.forbittrex.R;

public final class SubmenuItemCloseSessionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemCloseSessionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuItemCloseSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemCloseSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater gives the root matching layout parameters without
    // attaching it; true for attachToParent then calls addView, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.submenu_item_close_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemCloseSessionLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemContainer aliases the root, so changes made through either field affect the same view; a
    // root that is not a LinearLayout throws ClassCastException.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemCloseSessionLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
