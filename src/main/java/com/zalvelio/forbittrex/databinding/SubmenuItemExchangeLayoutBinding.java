/*
 * Binds submenu_item_exchange_layout, a RelativeLayout row with an account name, a broker icon,
 * spot and futures rebate indicators and a rebate container. inflate creates the view tree and
 * ends in bind, which resolves each child by id and reuses the root as itemContainer. When any
 * child is absent, bind stops at the first one and throws with its resource name, so a returned
 * binding has every field set.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class SubmenuItemExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView brokerIcon;

  @NonNull
  public final ImageView futuresRebateIndicator;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final LinearLayout rebateContainer;

  @NonNull
  public final ImageView spotRebateIndicator;

  private SubmenuItemExchangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountName, @NonNull ImageView brokerIcon,
      @NonNull ImageView futuresRebateIndicator, @NonNull RelativeLayout itemContainer,
      @NonNull LinearLayout rebateContainer, @NonNull ImageView spotRebateIndicator) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.brokerIcon = brokerIcon;
    this.futuresRebateIndicator = futuresRebateIndicator;
    this.itemContainer = itemContainer;
    this.rebateContainer = rebateContainer;
    this.spotRebateIndicator = spotRebateIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuItemExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuItemExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce fitting layout parameters for the root without
    // attaching it; attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.submenu_item_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuItemExchangeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the child that was not
    // found; for example, if brokerIcon and spotRebateIndicator are both absent, the message names
    // brokerIcon, since it is checked earlier.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.brokerIcon;
      ImageView brokerIcon = ViewBindings.findChildViewById(rootView, id);
      if (brokerIcon == null) {
        break missingId;
      }

      id = R.id.futuresRebateIndicator;
      ImageView futuresRebateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (futuresRebateIndicator == null) {
        break missingId;
      }

      // This cast sits between lookups but changes no id; it makes itemContainer and getRoot the
      // same RelativeLayout, and a root of any other type throws ClassCastException before
      // rebateContainer is checked.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.rebateContainer;
      LinearLayout rebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rebateContainer == null) {
        break missingId;
      }

      id = R.id.spotRebateIndicator;
      ImageView spotRebateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spotRebateIndicator == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views, so every public field of the result
      // is non-null.
      return new SubmenuItemExchangeLayoutBinding((RelativeLayout) rootView, accountName,
          brokerIcon, futuresRebateIndicator, itemContainer, rebateContainer,
          spotRebateIndicator);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
