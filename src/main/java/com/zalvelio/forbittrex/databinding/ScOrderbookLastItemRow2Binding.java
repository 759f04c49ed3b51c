/*
 * Wraps the second last-price row layout of the order book: a RelativeLayout root holding seven
 * required children, namely the last-price text, a fiat container with symbol and value texts, and
 * a mark container with a text and an image. Callers create it through inflate, which inflates the
 * layout and then calls bind, or call bind directly on an existing view. bind resolves the
 * children one at a time, in the order of the constructor's parameters, and stops at the first one
 * it cannot find.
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

public final class ScOrderbookLastItemRow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView last;

  @NonNull
  public final LinearLayout lastFiatContainer;

  @NonNull
  public final TextView lastFiatSymbol;

  @NonNull
  public final TextView lastFiatValue;

  @NonNull
  public final TextView mark;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final ImageView markImage;

  private ScOrderbookLastItemRow2Binding(@NonNull RelativeLayout rootView, @NonNull TextView last,
      @NonNull LinearLayout lastFiatContainer, @NonNull TextView lastFiatSymbol,
      @NonNull TextView lastFiatValue, @NonNull TextView mark,
      @NonNull LinearLayout markContainer, @NonNull ImageView markImage) {
    this.rootView = rootView;
    this.last = last;
    this.lastFiatContainer = lastFiatContainer;
    this.lastFiatSymbol = lastFiatSymbol;
    this.lastFiatValue = lastFiatValue;
    this.mark = mark;
    this.markContainer = markContainer;
    this.markImage = markImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderbookLastItemRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderbookLastItemRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only supplies layout parameters, and the
    // addView below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_orderbook_last_item_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderbookLastItemRow2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups search all descendants of the root, and id is reassigned before each one, so a break
    // leaves it naming the failing view; if last and lastFiatContainer are found but
    // lastFiatSymbol is not, the exception names lastFiatSymbol.
    missingId: {
      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.lastFiatContainer;
      LinearLayout lastFiatContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastFiatContainer == null) {
        break missingId;
      }

      id = R.id.lastFiatSymbol;
      TextView lastFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (lastFiatSymbol == null) {
        break missingId;
      }

      id = R.id.lastFiatValue;
      TextView lastFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (lastFiatValue == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.markContainer;
      LinearLayout markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

      id = R.id.markImage;
      // Last of the seven lookups; reaching the constructor means every required child was found.
      ImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a RelativeLayout.
      return new ScOrderbookLastItemRow2Binding((RelativeLayout) rootView, last, lastFiatContainer,
          lastFiatSymbol, lastFiatValue, mark, markContainer, markImage);
    }
    // Reached only through a break, when id holds the ID that was not found; getResourceName
    // throws Resources.NotFoundException if that ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
