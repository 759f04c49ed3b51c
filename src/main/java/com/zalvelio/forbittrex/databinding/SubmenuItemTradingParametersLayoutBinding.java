/*
 * Wraps submenu_item_trading_parameters_layout so its LinearLayout root is reachable as
 * itemContainer as well as through getRoot. Both inflate overloads build the view, attach it to
 * parent only on request, and hand it to bind.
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

public final class SubmenuItemTradingParametersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemTradingParametersLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemTradingParametersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemTradingParametersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; parent still influences the layout params.
    View root = inflater.inflate(R.layout.submenu_item_trading_parameters_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemTradingParametersLayoutBinding bind(@NonNull View rootView) {
    // Explicit check gives a named NullPointerException rather than a failure deeper in bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Relies on the layout's root being a LinearLayout; otherwise this cast throws.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemTradingParametersLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
