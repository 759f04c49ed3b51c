/*
 * Binds the select_trading_mode_layout_v2 resource with the same two fields and ids as the non-v2
 * binding, so code that uses those fields can switch between the two layouts. The inflate
 * overloads pass the new tree to bind, which reuses the root as selectTradingModeViewContainer,
 * looks up the TabLayout, and throws, naming the id, if the TabLayout is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class SelectTradingModeLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectTradingModeViewContainer;

  @NonNull
  public final TabLayout tradingModeTabLayout;

  private SelectTradingModeLayoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selectTradingModeViewContainer,
      @NonNull TabLayout tradingModeTabLayout) {
    this.rootView = rootView;
    this.selectTradingModeViewContainer = selectTradingModeViewContainer;
    this.tradingModeTabLayout = tradingModeTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTradingModeLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTradingModeLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, while still
    // taking layout params from the parent when one is given.
    View root = inflater.inflate(R.layout.select_trading_mode_layout_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTradingModeLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same object as the root, taken by a cast instead of a lookup; a root that is not a
      // RelativeLayout throws ClassCastException here, before the tab layout is searched.
      RelativeLayout selectTradingModeViewContainer = (RelativeLayout) rootView;

      id = R.id.tradingModeTabLayout;
      // A view with this id that is not a TabLayout fails at this typed assignment rather than at
      // the null check.
      TabLayout tradingModeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeTabLayout == null) {
        break missingId;
      }

      return new SelectTradingModeLayoutV2Binding((RelativeLayout) rootView,
          selectTradingModeViewContainer, tradingModeTabLayout);
    }
    // The message gives the resource name for the tab layout id, since it is the only lookup that
    // can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
