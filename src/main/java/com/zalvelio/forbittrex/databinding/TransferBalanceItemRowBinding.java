/*
 * Gives typed access to the views of a transfer balance row: balance and currency texts, a
 * currency icon, two currency LinearLayouts and a select button. inflate builds the layout and
 * passes its root to bind, and bind can also take a root inflated elsewhere. bind fetches the
 * eight children in order and throws a NullPointerException naming the first absent id. Otherwise
 * it hands all of them to the private constructor.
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

public final class TransferBalanceItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  /**
   * A RelativeLayout child found by the containerView id, not the root itself.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  /**
   * Bound to the currencyView id; currencyView1 comes from the separate currency_view id, so the
   * layout must hold both views.
   */
  @NonNull
  public final LinearLayout currencyView;

  /**
   * Holds the view with id currency_view, an id different from currencyView; the two fields refer
   * to separate LinearLayouts.
   */
  @NonNull
  public final LinearLayout currencyView1;

  @NonNull
  public final TextView selectButton;

  private TransferBalanceItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull RelativeLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull LinearLayout currencyView1, @NonNull TextView selectButton) {
    this.rootView = rootView;
    this.balance = balance;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currencyView1 = currencyView1;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBalanceItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Passing parent
   * to the inflater with attach false still gives the row layout params suited to that parent.
   */
  @NonNull
  public static TransferBalanceItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_balance_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both currency_view and selectButton are absent, the message names currency_view, because
   * the lookups follow field order and stop at the first null.
   */
  @NonNull
  public static TransferBalanceItemRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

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

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currencyView;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.currency_view;
      LinearLayout currencyView1 = ViewBindings.findChildViewById(rootView, id);
      if (currencyView1 == null) {
        break missingId;
      }

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type fails with a
      // ClassCastException, and only after all eight lookups succeed.
      return new TransferBalanceItemRowBinding((RelativeLayout) rootView, balance, containerView,
          currency, currencyIcon, currencySymbol, currencyView, currencyView1, selectButton);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
