/*
 * Binds submenu_item_new_session_layout, a layout whose LinearLayout root is the only bound view,
 * available as getRoot and as itemContainer. Every inflate call ends in bind, which rejects a null
 * root and casts it.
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

public final class SubmenuItemNewSessionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemNewSessionLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemNewSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemNewSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching is done by addView, so passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.submenu_item_new_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemNewSessionLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemContainer is the root itself; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemNewSessionLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
