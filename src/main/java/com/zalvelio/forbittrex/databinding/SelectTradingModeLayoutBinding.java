/*
 * Binds the select_trading_mode_layout resource, whose RelativeLayout root is exposed both as the
 * root and as selectTradingModeViewContainer, together with one TabLayout child. The inflate
 * overloads feed the new tree to bind, which looks up the tab layout and throws, naming the id, if
 * it is absent.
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

public final class SelectTradingModeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectTradingModeViewContainer;

  @NonNull
  public final TabLayout tradingModeTabLayout;

  private SelectTradingModeLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static SelectTradingModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTradingModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while still returning the root itself; adding it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.select_trading_mode_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTradingModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, cast, so it needs no lookup and cannot be missing;
      // it and getRoot() return the same object.
      RelativeLayout selectTradingModeViewContainer = (RelativeLayout) rootView;

      id = R.id.tradingModeTabLayout;
      // Searches only the views below the root, so a TabLayout carrying this id on the root itself
      // would not be found.
      TabLayout tradingModeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeTabLayout == null) {
        break missingId;
      }

      return new SelectTradingModeLayoutBinding((RelativeLayout) rootView,
          selectTradingModeViewContainer, tradingModeTabLayout);
    }
    // Reached only through the break above, so id is always R.id.tradingModeTabLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
