/*
 * Binds submenu_item_trading_interface, a RelativeLayout root holding four TextViews. bind looks
 * up each child by ID in a fixed order and stops at the first one missing; the labeled block keeps
 * the failing ID so the error can name it. The root also serves as itemContainer, and both inflate
 * overloads end in bind.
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

public final class SubmenuItemTradingInterfaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advancedButton;

  @NonNull
  public final TextView interfaceMode;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView liteButton;

  @NonNull
  public final TextView optimalButton;

  private SubmenuItemTradingInterfaceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedButton, @NonNull TextView interfaceMode,
      @NonNull RelativeLayout itemContainer, @NonNull TextView liteButton,
      @NonNull TextView optimalButton) {
    this.rootView = rootView;
    this.advancedButton = advancedButton;
    this.interfaceMode = interfaceMode;
    this.itemContainer = itemContainer;
    this.liteButton = liteButton;
    this.optimalButton = optimalButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuItemTradingInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemTradingInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submenu_item_trading_interface, parent, false);
    // With true, parent must be non-null; the single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemTradingInterfaceBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves the block with id still holding the lookup that failed; for example, if
    // interfaceMode is absent, id equals R.id.interfaceMode and the advancedButton already found
    // is discarded.
    missingId: {
      id = R.id.advancedButton;
      TextView advancedButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedButton == null) {
        break missingId;
      }

      id = R.id.interfaceMode;
      TextView interfaceMode = ViewBindings.findChildViewById(rootView, id);
      if (interfaceMode == null) {
        break missingId;
      }

      // Cast, not a lookup, so this step cannot reach the missing-ID path but throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.liteButton;
      TextView liteButton = ViewBindings.findChildViewById(rootView, id);
      if (liteButton == null) {
        break missingId;
      }

      id = R.id.optimalButton;
      TextView optimalButton = ViewBindings.findChildViewById(rootView, id);
      if (optimalButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new SubmenuItemTradingInterfaceBinding((RelativeLayout) rootView, advancedButton,
          interfaceMode, itemContainer, liteButton, optimalButton);
    }
    // Converts the numeric id into its resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
