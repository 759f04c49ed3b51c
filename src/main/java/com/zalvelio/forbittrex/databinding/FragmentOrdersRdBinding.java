/*
 * Binds the fragment_orders_rd layout to typed fields and follows the same inflate-then-bind path.
 * Either inflate overload builds the root view, then bind resolves fourteen required children by
 * id before the private constructor stores them. Every child here is a direct view reference; none
 * is a nested binding of an included layout. A binding is only handed out when all fourteen views
 * were found.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentOrdersRdBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; it must be a RelativeLayout because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closedOrdersButton;

  @NonNull
  public final RelativeLayout closedOrdersView;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout openOrdersButton;

  @NonNull
  public final RelativeLayout openOrdersView;

  /**
   * Typed as FrameLayout, so if the layout gives this id to another view class, bind fails with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout ordersRootLayout;

  @NonNull
  public final RelativeLayout positionsButton;

  @NonNull
  public final RelativeLayout positionsView;

  @NonNull
  public final RelativeLayout selectCoinContainer;

  @NonNull
  public final ImageView selectMarketArrow;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final TextView tradingMarketTitle;

  /**
   * Called only from bind, with every view already found. Arguments are positional and many are
   * RelativeLayout, so their order must mirror the call in bind.
   */
  private FragmentOrdersRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closedOrdersButton, @NonNull RelativeLayout closedOrdersView,
      @NonNull TextView marketTag, @NonNull TextView marketTitle,
      @NonNull RelativeLayout openOrdersButton, @NonNull RelativeLayout openOrdersView,
      @NonNull FrameLayout ordersRootLayout, @NonNull RelativeLayout positionsButton,
      @NonNull RelativeLayout positionsView, @NonNull RelativeLayout selectCoinContainer,
      @NonNull ImageView selectMarketArrow, @NonNull RelativeLayout selectMarketView,
      @NonNull LinearLayout selectorView, @NonNull TextView tradingMarketTitle) {
    this.rootView = rootView;
    this.closedOrdersButton = closedOrdersButton;
    this.closedOrdersView = closedOrdersView;
    this.marketTag = marketTag;
    this.marketTitle = marketTitle;
    this.openOrdersButton = openOrdersButton;
    this.openOrdersView = openOrdersView;
    this.ordersRootLayout = ordersRootLayout;
    this.positionsButton = positionsButton;
    this.positionsView = positionsView;
    this.selectCoinContainer = selectCoinContainer;
    this.selectMarketArrow = selectMarketArrow;
    this.selectMarketView = selectMarketView;
    this.selectorView = selectorView;
    this.tradingMarketTitle = tradingMarketTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentOrdersRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the root.
   */
  @NonNull
  public static FragmentOrdersRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching happens by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_orders_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order, so if openOrdersButton and selectorView are both absent, the
   * exception names openOrdersButton, the earlier one.
   */
  @NonNull
  public static FragmentOrdersRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Control leaves this block only through a break, with id left at the view that was not found.
    missingId: {
      id = R.id.closedOrdersButton;
      RelativeLayout closedOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersButton == null) {
        break missingId;
      }

      id = R.id.closedOrdersView;
      RelativeLayout closedOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersView == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.openOrdersButton;
      RelativeLayout openOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersButton == null) {
        break missingId;
      }

      id = R.id.openOrdersView;
      RelativeLayout openOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersView == null) {
        break missingId;
      }

      id = R.id.ordersRootLayout;
      FrameLayout ordersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersRootLayout == null) {
        break missingId;
      }

      id = R.id.positionsButton;
      RelativeLayout positionsButton = ViewBindings.findChildViewById(rootView, id);
      if (positionsButton == null) {
        break missingId;
      }

      id = R.id.positionsView;
      RelativeLayout positionsView = ViewBindings.findChildViewById(rootView, id);
      if (positionsView == null) {
        break missingId;
      }

      id = R.id.selectCoinContainer;
      RelativeLayout selectCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectCoinContainer == null) {
        break missingId;
      }

      id = R.id.selectMarketArrow;
      ImageView selectMarketArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketArrow == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast assumes the top-level view is a
      // RelativeLayout.
      return new FragmentOrdersRdBinding((RelativeLayout) rootView, closedOrdersButton,
          closedOrdersView, marketTag, marketTitle, openOrdersButton, openOrdersView,
          ordersRootLayout, positionsButton, positionsView, selectCoinContainer, selectMarketArrow,
          selectMarketView, selectorView, tradingMarketTitle);
    }
    // Resolves the id to a name such as package:id/selectorView, so the message identifies which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
