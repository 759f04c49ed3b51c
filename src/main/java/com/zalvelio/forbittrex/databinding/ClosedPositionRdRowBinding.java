/*
 * Holds typed references to each child view of the closed_position_rd_row layout, so code that
 * fills a closed-position row never repeats id lookups. Both inflate methods build the view tree
 * from that layout resource and pass its root to bind. bind looks up every required child by id
 * and stops at the first one it cannot find, throwing with that id's resource name. Otherwise it
 * hands all references to the private constructor, so a binding exists only when every view was
 * found. The layout's root must be a RelativeLayout, because bind casts it to one.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding always describes one fixed inflated row and can be kept in a row holder for reuse.
 */
public final class ClosedPositionRdRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Looked up through the underscore id currency_icon rather than a camelCase id, so renaming it
   * in the layout means changing R.id.currency_icon in bind as well.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final AppCompatTextView currencySymbol;

  /**
   * Like currencyIcon, this comes from an underscore id, currency_view, which must stay in step
   * with the layout.
   */
  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView leverageLabel;

  @NonNull
  public final AppCompatTextView leverageValueLabel;

  @NonNull
  public final RelativeLayout leverageView;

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
  public final TextView profitLossLabel;

  @NonNull
  public final AppCompatTextView profitLossValueLabel;

  @NonNull
  public final RelativeLayout profitLossView;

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

  private ClosedPositionRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout btcView,
      @NonNull LinearLayout centerView, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull AppCompatTextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView leverageLabel,
      @NonNull AppCompatTextView leverageValueLabel, @NonNull RelativeLayout leverageView,
      @NonNull TextView orderDateLabel, @NonNull TextView orderTypeLabel,
      @NonNull TextView priceLabel, @NonNull AppCompatTextView priceValueLabel,
      @NonNull RelativeLayout priceView, @NonNull TextView profitLossLabel,
      @NonNull AppCompatTextView profitLossValueLabel, @NonNull RelativeLayout profitLossView,
      @NonNull TextView qtyLabel, @NonNull AppCompatTextView qtyValueLabel,
      @NonNull RelativeLayout qtyView, @NonNull RelativeLayout topView,
      @NonNull AppCompatTextView tradingMarket, @NonNull TextView tradingMarketLabel,
      @NonNull AppCompatTextView tradingMarketValueLabel, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btcView = btcView;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.leverageLabel = leverageLabel;
    this.leverageValueLabel = leverageValueLabel;
    this.leverageView = leverageView;
    this.orderDateLabel = orderDateLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.priceLabel = priceLabel;
    this.priceValueLabel = priceValueLabel;
    this.priceView = priceView;
    this.profitLossLabel = profitLossLabel;
    this.profitLossValueLabel = profitLossValueLabel;
    this.profitLossView = profitLossView;
    this.qtyLabel = qtyLabel;
    this.qtyValueLabel = qtyValueLabel;
    this.qtyView = qtyView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.tradingMarketLabel = tradingMarketLabel;
    this.tradingMarketValueLabel = tradingMarketValueLabel;
    this.typeLabel = typeLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the row's root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied until something adds the view to a parent.
   */
  @NonNull
  public static ClosedPositionRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ClosedPositionRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated root itself, not the parent;
    // attaching is done by hand just below, and a non-null parent still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.closed_position_rd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view failure happens with the row already added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks only among the descendants of rootView; views found in that subtree are bound. If
   * rootView is not a RelativeLayout, the cast in the constructor call throws ClassCastException,
   * and this happens only after every lookup has succeeded.
   */
  @NonNull
  public static ClosedPositionRdRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight to the throw after the block, with id
    // still holding the id that failed; the return inside the block is reached only when no lookup
    // failed. For example, if priceLabel is missing, the checks from bottomView through
    // orderTypeLabel pass, id is set to R.id.priceLabel, the break skips every later lookup, and
    // the message names priceLabel.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in the order of the field names, so when several views are missing only the
      // first in that order is reported.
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

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.leverageValueLabel;
      AppCompatTextView leverageValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueLabel == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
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

      id = R.id.profitLossLabel;
      TextView profitLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLossLabel == null) {
        break missingId;
      }

      id = R.id.profitLossValueLabel;
      AppCompatTextView profitLossValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLossValueLabel == null) {
        break missingId;
      }

      id = R.id.profitLossView;
      RelativeLayout profitLossView = ViewBindings.findChildViewById(rootView, id);
      if (profitLossView == null) {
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

      // tradingMarket and tradingMarketValueLabel are separate views with separate ids; both must
      // be present even if the layout shows only one of them.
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

      // Every reference passed here has been checked non-null above; the argument order must match
      // the constructor's parameter order, because most neighbouring parameters share a type and a
      // swap would still compile.
      return new ClosedPositionRdRowBinding((RelativeLayout) rootView, bottomView, btcView,
          centerView, containerView, currencyIcon, currencySymbol, currencyView, leverageLabel,
          leverageValueLabel, leverageView, orderDateLabel, orderTypeLabel, priceLabel,
          priceValueLabel, priceView, profitLossLabel, profitLossValueLabel, profitLossView,
          qtyLabel, qtyValueLabel, qtyView, topView, tradingMarket, tradingMarketLabel,
          tradingMarketValueLabel, typeLabel);
    }
    // getResourceName returns the full package:type/entry form of the failing id, so the message
    // names the exact layout id, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means no caller can ever receive a
    // partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
