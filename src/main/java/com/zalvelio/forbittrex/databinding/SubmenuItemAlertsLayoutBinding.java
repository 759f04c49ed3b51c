/*
 * Binds submenu_item_alerts_layout, whose LinearLayout root is the only bound view; getRoot and
 * itemContainer return that same object. bind does the checking and casting, and both inflate
 * forms go through it.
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

public final class SubmenuItemAlertsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemAlertsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes the root's layout parameters;
    // with attachToParent true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.submenu_item_alerts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemAlertsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, so after the null test the cast is the only check: any root
    // other than a LinearLayout throws ClassCastException.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemAlertsLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
