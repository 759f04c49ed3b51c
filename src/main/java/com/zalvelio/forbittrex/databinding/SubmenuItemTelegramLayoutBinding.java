/*
 * Binds submenu_item_telegram_layout, a layout whose only referenced view is its LinearLayout
 * root, exposed as itemContainer and through getRoot. Creation goes inflate, then an optional
 * manual addView, then bind, which checks for null and casts.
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

public final class SubmenuItemTelegramLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemTelegramLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemTelegramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the view is created detached and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemTelegramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submenu_item_telegram_layout, parent, false);
    if (attachToParent) {
      // Manual attach keeps a single return path through bind whether or not the view joins
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemTelegramLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; itemContainer is simply the root viewed as a LinearLayout.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemTelegramLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
