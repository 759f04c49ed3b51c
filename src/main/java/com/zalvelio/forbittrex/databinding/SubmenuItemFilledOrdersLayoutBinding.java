/*
 * Binds submenu_item_filled_orders_layout, whose LinearLayout root is the only bound view, exposed
 * both by getRoot and as itemContainer. The inflate overloads produce the tree and pass it to bind
 * for the null check and cast.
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

public final class SubmenuItemFilledOrdersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemFilledOrdersLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemFilledOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater ignores the root's layout_ attributes, and the returned view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemFilledOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; true for
    // attachToParent calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.submenu_item_filled_orders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemFilledOrdersLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as itemContainer; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemFilledOrdersLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
