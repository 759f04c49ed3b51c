/*
 * Holds typed references to the views of one row built from the grid_closed_order_rd_row layout,
 * so callers can fill the row without repeated findViewById calls. The two inflate methods build
 * the view tree and pass it to bind. bind looks up 21 child views by id and packs them, with the
 * RelativeLayout root, into one instance whose fields are all final. Callers may also call bind
 * directly on a row view they already hold. An instance only ever points at the views found during
 * that single bind call.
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

public final class GridClosedOrderRdRowBinding implements ViewBinding {
  /**
   * The row's top-level view, kept private and exposed only through getRoot; the cast to
   * RelativeLayout in bind fixes its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout centerView;

  /**
   * Found as a child of the root, so it is a separate view from rootView, unlike the containerView
   * of the smaller row bindings below.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final AppCompatTextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final AppCompatTextView priceValueLabel;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final TextView qtyLabel;

  @NonNull
  public final AppCompatTextView qtyValueLabel;

  @NonNull
  public final RelativeLayout qtyView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final AppCompatTextView tradingMarket;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final AppCompatTextView tradingMarketValueLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null; the constructor stores references without further checks.
   */
  private GridClosedOrderRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout btcView,
      @NonNull LinearLayout centerView, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull AppCompatTextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView optionsIcon,
      @NonNull TextView orderDateLabel, @NonNull TextView orderTypeLabel,
      @NonNull TextView priceLabel, @NonNull AppCompatTextView priceValueLabel,
      @NonNull RelativeLayout priceView, @NonNull TextView qtyLabel,
      @NonNull AppCompatTextView qtyValueLabel, @NonNull RelativeLayout qtyView,
      @NonNull RelativeLayout topView, @NonNull AppCompatTextView tradingMarket,
      @NonNull TextView tradingMarketLabel, @NonNull AppCompatTextView tradingMarketValueLabel,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btcView = btcView;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.optionsIcon = optionsIcon;
    this.orderDateLabel = orderDateLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.priceLabel = priceLabel;
    this.priceValueLabel = priceValueLabel;
    this.priceView = priceView;
    this.qtyLabel = qtyLabel;
    this.qtyValueLabel = qtyValueLabel;
    this.qtyView = qtyView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.tradingMarketLabel = tradingMarketLabel;
    this.tradingMarketValueLabel = tradingMarketValueLabel;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, whether it came from inflate or
    // from the caller.
    return rootView;
  }

  @NonNull
  public static GridClosedOrderRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridClosedOrderRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the row root itself rather than the
    // parent; a parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.grid_closed_order_rd_row, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the row already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static GridClosedOrderRdRowBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; it is set before each lookup so that, when the block
    // is left early, it still names the view that was not found.
    int id;
    // Labeled block used as the single exit for every failed lookup: a break skips the constructor
    // call and falls through to the exception below. Checks run in a fixed order, so if bottomView
    // and typeLabel were both absent, only bottomView would be reported.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result takes the variable's type, so a view with the right id but a different widget class
      // fails with ClassCastException instead of the missing-view error.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btcView;
      RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
      if (btcView == null) {
        break missingId;
      }

      id = R.id.centerView;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValueLabel;
      AppCompatTextView priceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceValueLabel == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.qtyLabel;
      TextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.qtyValueLabel;
      AppCompatTextView qtyValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueLabel == null) {
        break missingId;
      }

      id = R.id.qtyView;
      RelativeLayout qtyView = ViewBindings.findChildViewById(rootView, id);
      if (qtyView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      AppCompatTextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      id = R.id.tradingMarketLabel;
      TextView tradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketLabel == null) {
        break missingId;
      }

      id = R.id.tradingMarketValueLabel;
      AppCompatTextView tradingMarketValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketValueLabel == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast of rootView throws ClassCastException
      // here if the layout's root is not a RelativeLayout.
      return new GridClosedOrderRdRowBinding((RelativeLayout) rootView, bottomView, btcView,
          centerView, containerView, currencyIcon, currencySymbol, currencyView, optionsIcon,
          orderDateLabel, orderTypeLabel, priceLabel, priceValueLabel, priceView, qtyLabel,
          qtyValueLabel, qtyView, topView, tradingMarket, tradingMarketLabel,
          tradingMarketValueLabel, typeLabel);
    }
    // Turns the numeric id into its full resource name, for example
    // com.zalvelio.forbittrex:id/typeLabel when only typeLabel is absent, so the message names the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
