/*
 * Binds submenu_item_close_signals_layout, a layout whose LinearLayout root is the one view this
 * binding holds, under both getRoot and itemContainer. Every inflate path ends in bind, which
 * rejects a null root and casts it.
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

public final class SubmenuItemCloseSignalsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private SubmenuItemCloseSignalsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubmenuItemCloseSignalsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and the view stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemCloseSignalsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; addView below does the attaching, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.submenu_item_close_signals_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemCloseSignalsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object becomes itemContainer, and a non-LinearLayout root throws
    // ClassCastException here.
    LinearLayout itemContainer = (LinearLayout) rootView;

    return new SubmenuItemCloseSignalsLayoutBinding((LinearLayout) rootView, itemContainer);
  }
}
