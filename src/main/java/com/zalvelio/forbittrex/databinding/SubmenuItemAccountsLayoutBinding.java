/*
 * Binds submenu_item_accounts_layout, whose only bound view is its LinearLayout root, exposed both
 * by getRoot and as itemContainer. The inflate overloads build the tree and pass it to bind, which
 * checks and casts it.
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

public final class SubmenuItemAccountsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemAccountsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching is done below, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.submenu_item_accounts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemAccountsLayoutBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView; a root that is not a
    // LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemAccountsLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
