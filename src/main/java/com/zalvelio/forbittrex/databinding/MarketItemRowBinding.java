/*
 * Gives typed access to the views of the market_item_row layout, so callers reach the row's
 * container, currency text, icon, currency layout and left color view without looking them up
 * again. Both inflate overloads build the view tree and pass it to bind, which finds every child
 * once and stops with an exception if any is absent. The private constructor sets each field once,
 * so every instance holds a complete set of views.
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

public final class MarketItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final View leftColorView;

  private MarketItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull LinearLayout currencyView,
      @NonNull View leftColorView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyView = currencyView;
    this.leftColorView = leftColorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout; the views in the
    // public fields are found beneath it.
    return rootView;
  }

  @NonNull
  public static MarketItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row comes back unattached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is always told not to attach, and attaching happens in the
    // next step. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyView;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.leftColorView;
      View leftColorView = ViewBindings.findChildViewById(rootView, id);
      if (leftColorView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException after
      // all five lookups have succeeded.
      return new MarketItemRowBinding((RelativeLayout) rootView, containerView, currency,
          currencyIcon, currencyView, leftColorView);
    }
    // This is reached only through a break, so id still holds the lookup that failed.
    // getResourceName gives it in "package:type/entry" form, so a row without its currency text
    // produces a message ending in "id/currency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
