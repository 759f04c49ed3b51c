/*
 * Binds submenu_item_rate_app_layout, a layout with no bound children whose LinearLayout root is
 * exposed through getRoot and itemContainer alike. Both inflate paths build the tree and pass it
 * to bind, which validates and wraps it.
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

public final class SubmenuItemRateAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemRateAppLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemRateAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemRateAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; addView below attaches the view,
    // so true for attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.submenu_item_rate_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemRateAppLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView; a non-LinearLayout root
    // fails next with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemRateAppLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
