/*
 * Binds a smaller balance row layout, R.layout.balance_item_rd_v2_row, to eleven typed child
 * fields plus its RelativeLayout root. The inflate overloads build the layout and pass its root to
 * bind, which finds each required child by id in a fixed order and throws naming the first one
 * absent. Only a complete set of views reaches the private constructor, so no field of an instance
 * is null.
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

/**
 * Shares many field names with the row binding above but has no available, borrowed, equity,
 * interest or margin views, and adds balanceTradingMarket.
 */
public final class BalanceItemRdV2RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  /**
   * Looked up second in bind, so it is reported as missing only when balance was found.
   */
  @NonNull
  public final TextView balanceTradingMarket;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView fiatIncrement;

  @NonNull
  public final TextView fiatPrice;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Private so that instances come only from bind; it stores the already checked references and
   * does nothing else.
   */
  private BalanceItemRdV2RowBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceTradingMarket, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView fiatIncrement,
      @NonNull TextView fiatPrice, @NonNull LinearLayout leftView, @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTradingMarket = balanceTradingMarket;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.fiatIncrement = fiatIncrement;
    this.fiatPrice = fiatPrice;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemRdV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate attaches by hand after inflating with attach false, so bind receives the row root
   * rather than the parent; passing true with a null parent fails at addView.
   */
  @NonNull
  public static BalanceItemRdV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_item_rd_v2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemRdV2RowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id it searched for, and control skips
    // the return and reaches the exception below; for example, a missing right_view means all ten
    // earlier lookups succeeded and the message names right_view.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceTradingMarket;
      TextView balanceTradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (balanceTradingMarket == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.fiatIncrement;
      TextView fiatIncrement = ViewBindings.findChildViewById(rootView, id);
      if (fiatIncrement == null) {
        break missingId;
      }

      id = R.id.fiatPrice;
      TextView fiatPrice = ViewBindings.findChildViewById(rootView, id);
      if (fiatPrice == null) {
        break missingId;
      }

      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new BalanceItemRdV2RowBinding((RelativeLayout) rootView, balance, balanceTradingMarket,
          containerView, currency, currencyIcon, currencySymbol, currencyView, fiatIncrement,
          fiatPrice, leftView, rightView);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // absent view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
