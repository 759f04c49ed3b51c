/*
 * Binds the grid_open_buy_item_row layout: a RelativeLayout root holding the bidId, bidPrice and
 * bidUnits text views. inflate creates the view tree and hands it to bind, which finds the three
 * text views by id and returns a holder with final fields, or throws an exception naming the first
 * id it could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class GridOpenBuyItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bidId;

  @NonNull
  public final TextView bidPrice;

  @NonNull
  public final AppCompatTextView bidUnits;

  /**
   * Refers to the same object as the root; bind assigns it from rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout containerView;

  private GridOpenBuyItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bidId,
      @NonNull TextView bidPrice, @NonNull AppCompatTextView bidUnits,
      @NonNull RelativeLayout containerView) {
    this.rootView = rootView;
    this.bidId = bidId;
    this.bidPrice = bidPrice;
    this.bidUnits = bidUnits;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridOpenBuyItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridOpenBuyItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row root is returned; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.grid_open_buy_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridOpenBuyItemRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and reaches the exception with id still set to
    // the failed lookup; the order is bidId, bidPrice, bidUnits, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.bidId;
      // bidId and bidPrice are typed as TextView and bidUnits as AppCompatTextView; a view with a
      // matching id but an incompatible class fails with ClassCastException instead of the
      // missing-view error.
      TextView bidId = ViewBindings.findChildViewById(rootView, id);
      if (bidId == null) {
        break missingId;
      }

      id = R.id.bidPrice;
      TextView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.bidUnits;
      AppCompatTextView bidUnits = ViewBindings.findChildViewById(rootView, id);
      if (bidUnits == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view error.
      RelativeLayout containerView = (RelativeLayout) rootView;

      return new GridOpenBuyItemRowBinding((RelativeLayout) rootView, bidId, bidPrice, bidUnits,
          containerView);
    }
    // Resolves the id to its resource name, for example com.zalvelio.forbittrex:id/bidUnits when
    // bidId and bidPrice were found but bidUnits was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
