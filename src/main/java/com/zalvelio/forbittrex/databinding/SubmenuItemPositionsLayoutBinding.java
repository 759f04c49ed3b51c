/*
 * Binds submenu_item_positions_layout, whose LinearLayout root is the only bound view, held both
 * as the private root and as the public itemContainer. The inflate overloads create the tree and
 * return bind's wrapper around it.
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

public final class SubmenuItemPositionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemPositionsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemPositionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemPositionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields layout parameters fit for that
    // parent while leaving the view detached; attachToParent true then calls addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.submenu_item_positions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemPositionsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the only check after the null test: any root other than a LinearLayout
    // throws ClassCastException.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemPositionsLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
