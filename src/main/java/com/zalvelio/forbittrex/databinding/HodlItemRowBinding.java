/*
 * Holds typed references to the fifteen child views of one hodl_item_row layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order. It either builds the holder or throws on the
 * first id it cannot find, so every instance has all its fields set. The fields are final and
 * public, so a row's views can be read and filled in directly from outside.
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

public final class HodlItemRowBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final View colorView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView increment;

  @NonNull
  public final TextView incrementFiat;

  @NonNull
  public final TextView lastPrice;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Private so that instances come only from bind, which has already checked each child for null;
   * the constructor itself stores the references without checks.
   */
  private HodlItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView buyPrice, @NonNull View colorView, @NonNull RelativeLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull LinearLayout currencyView, @NonNull TextView date, @NonNull TextView increment,
      @NonNull TextView incrementFiat, @NonNull TextView lastPrice,
      @NonNull LinearLayout leftView, @NonNull TextView optionsIcon,
      @NonNull RelativeLayout optionsView, @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.amount = amount;
    this.buyPrice = buyPrice;
    this.colorView = colorView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencyView = currencyView;
    this.date = date;
    this.increment = increment;
    this.incrementFiat = incrementFiat;
    this.lastPrice = lastPrice;
    this.leftView = leftView;
    this.optionsIcon = optionsIcon;
    this.optionsView = optionsView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the row is inflated without a parent's layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static HodlItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachment is asked for, then adds the view with
   * addView; passing parent still lets the inflater apply the parent's layout parameters to the
   * root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HodlItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hodl_item_row, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, keeps the returned view as the row root
      // itself, which bind needs; inflating with attachToRoot true would return the parent
      // instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy came from hodl_item_row; rootView must be a RelativeLayout or
   * the cast on the success path throws ClassCastException.
   */
  @NonNull
  public static HodlItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, on a break, it names the view that was
      // missing; for example, if buyPrice is absent, id still holds R.id.buyPrice and none of the
      // later lookups run.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.buyPrice;
      TextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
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

      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.increment;
      TextView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.incrementFiat;
      TextView incrementFiat = ViewBindings.findChildViewById(rootView, id);
      if (incrementFiat == null) {
        break missingId;
      }

      id = R.id.lastPrice;
      TextView lastPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastPrice == null) {
        break missingId;
      }

      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.optionsView;
      RelativeLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new HodlItemRowBinding((RelativeLayout) rootView, amount, buyPrice, colorView,
          containerView, currency, currencyIcon, currencyView, date, increment, incrementFiat,
          lastPrice, leftView, optionsIcon, optionsView, rightView);
    }
    // Turns the numeric id into its full resource name in package:id/name form, such as one ending
    // in id/buyPrice for the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required child as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
