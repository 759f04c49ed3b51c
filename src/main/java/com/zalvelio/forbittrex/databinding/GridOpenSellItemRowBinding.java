/*
 * Binds the grid_open_sell_item_row layout: a RelativeLayout root holding the askId, askPrice and
 * askUnits text views. inflate creates the view tree and passes it to bind, which finds the three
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

public final class GridOpenSellItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askId;

  @NonNull
  public final TextView askPrice;

  @NonNull
  public final AppCompatTextView askUnits;

  /**
   * Refers to the same object as getRoot(); bind takes it from the root view and never searches
   * for it.
   */
  @NonNull
  public final RelativeLayout containerView;

  private GridOpenSellItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView askId,
      @NonNull TextView askPrice, @NonNull AppCompatTextView askUnits,
      @NonNull RelativeLayout containerView) {
    this.rootView = rootView;
    this.askId = askId;
    this.askPrice = askPrice;
    this.askUnits = askUnits;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridOpenSellItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridOpenSellItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the row root; the manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_open_sell_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridOpenSellItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Single exit for failed lookups: a break jumps to the exception with id naming the view that
    // was absent; the order is askId, askPrice, askUnits, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.askId;
      // askId and askPrice are typed as TextView and askUnits as AppCompatTextView; a matching id
      // on an incompatible widget class fails with ClassCastException instead of the missing-view
      // error.
      TextView askId = ViewBindings.findChildViewById(rootView, id);
      if (askId == null) {
        break missingId;
      }

      id = R.id.askPrice;
      TextView askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.askUnits;
      AppCompatTextView askUnits = ViewBindings.findChildViewById(rootView, id);
      if (askUnits == null) {
        break missingId;
      }

      // The cast runs only after the three lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException at this point.
      RelativeLayout containerView = (RelativeLayout) rootView;

      return new GridOpenSellItemRowBinding((RelativeLayout) rootView, askId, askPrice, askUnits,
          containerView);
    }
    // Converts the failing id to its resource name, for example
    // com.zalvelio.forbittrex:id/askPrice when askId was found but askPrice was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
