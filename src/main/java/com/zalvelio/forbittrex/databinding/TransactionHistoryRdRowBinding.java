/*
 * Gives typed access to the views of one transaction history row: the amount, asset, symbol, type
 * and date labels and the currency icon. inflate builds the layout and passes its root to bind,
 * while bind on its own serves a root inflated elsewhere, such as a recycled list row. bind looks
 * up each child by id in a fixed order and throws on the first absent one. Otherwise it hands all
 * of them to the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TransactionHistoryRdRowBinding implements ViewBinding {
  /**
   * The row's outer RelativeLayout; unlike containerView, it is not found by id but is the view
   * handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final AppCompatTextView amountValueLabel;

  @NonNull
  public final TextView assetLabel;

  /**
   * A LinearLayout child found by the containerView id, distinct from the root.
   */
  @NonNull
  public final LinearLayout containerView;

  /**
   * Looked up with the id currency_icon, so the Java field name and the layout id differ.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView symbolLabel;

  @NonNull
  public final AppCompatTextView symbolValueLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final AppCompatTextView typeValueLabel;

  private TransactionHistoryRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountLabel, @NonNull AppCompatTextView amountValueLabel,
      @NonNull TextView assetLabel, @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView dateLabel, @NonNull TextView symbolLabel,
      @NonNull AppCompatTextView symbolValueLabel, @NonNull TextView typeLabel,
      @NonNull AppCompatTextView typeValueLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValueLabel = amountValueLabel;
    this.assetLabel = assetLabel;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.dateLabel = dateLabel;
    this.symbolLabel = symbolLabel;
    this.symbolValueLabel = symbolValueLabel;
    this.typeLabel = typeLabel;
    this.typeValueLabel = typeValueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because that path calls parent.addView. The
   * parent is also passed to the inflater, with attach false, so the row gets layout params suited
   * to it.
   */
  @NonNull
  public static TransactionHistoryRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_history_rd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten children in field order; if symbolLabel and typeLabel are both absent, for
   * example, the message names symbolLabel, because the block exits at the first null.
   */
  @NonNull
  public static TransactionHistoryRdRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountValueLabel;
      AppCompatTextView amountValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountValueLabel == null) {
        break missingId;
      }

      id = R.id.assetLabel;
      TextView assetLabel = ViewBindings.findChildViewById(rootView, id);
      if (assetLabel == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.symbolLabel;
      TextView symbolLabel = ViewBindings.findChildViewById(rootView, id);
      if (symbolLabel == null) {
        break missingId;
      }

      id = R.id.symbolValueLabel;
      AppCompatTextView symbolValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (symbolValueLabel == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeValueLabel;
      AppCompatTextView typeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeValueLabel == null) {
        break missingId;
      }

      // The cast assumes the row layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException after all the lookups have passed.
      return new TransactionHistoryRdRowBinding((RelativeLayout) rootView, amountLabel,
          amountValueLabel, assetLabel, containerView, currencyIcon, dateLabel, symbolLabel,
          symbolValueLabel, typeLabel, typeValueLabel);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
