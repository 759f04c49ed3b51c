/*
 * Binds the closed_order_reduced_rd_row layout to typed fields, so callers can fill the row's
 * icons, market, price, quantity, stop and leverage labels without looking views up themselves.
 * Both inflate methods lead to bind, which looks up each of the 29 child views by resource ID and
 * passes them, with the root, to the private constructor. Each field is final, is set once there,
 * and holds only a view reference, so the object has no other state. If any view ID cannot be
 * found, binding stops with an exception that names that ID.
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
 * The constructor is private, so instances come only from inflate or bind. Those paths return an
 * instance only after every lookup has found its view, which is why every field carries NonNull.
 */
public final class ClosedOrderReducedRdRowBinding implements ViewBinding {
  /**
   * The row's top-level RelativeLayout. It stays private and is reached through getRoot; bind
   * casts the passed view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public child references. Each is filled from one R.id lookup in bind and is never reassigned
   * afterwards.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final RelativeLayout currencySymbolView;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView leverageLabel;

  /**
   * Value labels like this one are typed AppCompatTextView, while their captions are plain
   * TextView. findChildViewById returns whatever type is assigned to, so if the layout declares a
   * different class at this ID, a ClassCastException is thrown in bind.
   */
  @NonNull
  public final AppCompatTextView leverageValueLabel;

  @NonNull
  public final RelativeLayout leverageView;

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
  public final TextView stopLabel;

  @NonNull
  public final AppCompatTextView stopValueLabel;

  @NonNull
  public final RelativeLayout stopView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tradingMarket;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final AppCompatTextView tradingMarketValueLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * Takes the root and every child in field-declaration order. It is only called from bind, after
   * all lookups have succeeded.
   */
  private ClosedOrderReducedRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout btcView,
      @NonNull LinearLayout centerView, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull ImageView currencySettleIcon,
      @NonNull TextView currencySymbol, @NonNull RelativeLayout currencySymbolView,
      @NonNull LinearLayout currencyView, @NonNull TextView leverageLabel,
      @NonNull AppCompatTextView leverageValueLabel, @NonNull RelativeLayout leverageView,
      @NonNull TextView optionsIcon, @NonNull TextView orderDateLabel,
      @NonNull TextView orderTypeLabel, @NonNull TextView priceLabel,
      @NonNull AppCompatTextView priceValueLabel, @NonNull RelativeLayout priceView,
      @NonNull TextView qtyLabel, @NonNull AppCompatTextView qtyValueLabel,
      @NonNull RelativeLayout qtyView, @NonNull TextView stopLabel,
      @NonNull AppCompatTextView stopValueLabel, @NonNull RelativeLayout stopView,
      @NonNull RelativeLayout topView, @NonNull TextView tradingMarket,
      @NonNull TextView tradingMarketLabel, @NonNull AppCompatTextView tradingMarketValueLabel,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btcView = btcView;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySettleIcon = currencySettleIcon;
    this.currencySymbol = currencySymbol;
    this.currencySymbolView = currencySymbolView;
    this.currencyView = currencyView;
    this.leverageLabel = leverageLabel;
    this.leverageValueLabel = leverageValueLabel;
    this.leverageView = leverageView;
    this.optionsIcon = optionsIcon;
    this.orderDateLabel = orderDateLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.priceLabel = priceLabel;
    this.priceValueLabel = priceValueLabel;
    this.priceView = priceView;
    this.qtyLabel = qtyLabel;
    this.qtyValueLabel = qtyValueLabel;
    this.qtyView = qtyView;
    this.stopLabel = stopLabel;
    this.stopValueLabel = stopValueLabel;
    this.stopView = stopView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.tradingMarketLabel = tradingMarketLabel;
    this.tradingMarketValueLabel = tradingMarketValueLabel;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the same RelativeLayout that bind received. This is the view to attach yourself when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root's layout parameters are not resolved against
   * any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ClosedOrderReducedRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedOrderReducedRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always passes false for attaching. This lets parent supply
    // layout parameters, while the adding is done separately just below.
    View root = inflater.inflate(R.layout.closed_order_reduced_rd_row, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added before binding, so if bind then throws, the view has still been
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookups as a caller calling bind directly, so both paths fail the same way on
    // a missing view.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding, or throws if one is
   * absent. rootView must be a RelativeLayout, because it is cast to one when the binding is
   * constructed.
   */
  @NonNull
  public static ClosedOrderReducedRdRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each findChildViewById call,
    // so after a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, and a full success returns from inside it.
    // So the code after the block runs only on failure.
    missingId: {
      // Example: if bottomView is found but btcView is not, id still holds R.id.btcView when that
      // check breaks, and the message names btcView. Only the first missing view in this order is
      // reported.
      id = R.id.bottomView;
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

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currencySymbolView;
      RelativeLayout currencySymbolView = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolView == null) {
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

      id = R.id.stopLabel;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.stopValueLabel;
      AppCompatTextView stopValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopValueLabel == null) {
        break missingId;
      }

      id = R.id.stopView;
      RelativeLayout stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      TextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all 29 lookups returned non-null. If the root is some other type, the
      // cast throws a ClassCastException instead of the missing-view error.
      return new ClosedOrderReducedRdRowBinding((RelativeLayout) rootView, bottomView, btcView,
          centerView, containerView, currencyIcon, currencySettleIcon, currencySymbol,
          currencySymbolView, currencyView, leverageLabel, leverageValueLabel, leverageView,
          optionsIcon, orderDateLabel, orderTypeLabel, priceLabel, priceValueLabel, priceView,
          qtyLabel, qtyValueLabel, qtyView, stopLabel, stopValueLabel, stopView, topView,
          tradingMarket, tradingMarketLabel, tradingMarketValueLabel, typeLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. The message therefore
    // ends in something like id/btcView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException at inflate or bind time, instead of
    // surfacing later as a null dereference in code that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
