/*
 * Binds submenu_item_lite_trading_layout, a RelativeLayout root with one text view,
 * liteTradingMode. Both inflate overloads finish in bind, which reuses the root as itemContainer
 * and requires the text view, reporting it by resource name when it is absent.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class SubmenuItemLiteTradingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView liteTradingMode;

  private SubmenuItemLiteTradingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull TextView liteTradingMode) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.liteTradingMode = liteTradingMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuItemLiteTradingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemLiteTradingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; attaching happens below through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.submenu_item_lite_trading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemLiteTradingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error; itemContainer and getRoot share this
      // one view.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.liteTradingMode;
      TextView liteTradingMode = ViewBindings.findChildViewById(rootView, id);
      if (liteTradingMode == null) {
        break missingId;
      }

      return new SubmenuItemLiteTradingLayoutBinding((RelativeLayout) rootView, itemContainer,
          liteTradingMode);
    }
    // id can only be liteTradingMode here, as that is the single lookup that breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
