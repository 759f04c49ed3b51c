/*
 * Binds the closed_order_row layout to typed fields for its 19 child views and its root
 * RelativeLayout, covering labels for market, type, date, price, currency and unit totals. Both
 * inflate methods call bind, which checks each ID in turn and then calls the private constructor.
 * The binding holds only final view references. Unlike the reduced row binding above, every label
 * here is a plain TextView and the row has no image views.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is therefore non-null once an instance exists.
 */
public final class ClosedOrderRowBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts whatever view it is given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child references, each set once from a single R.id lookup in bind.
   */
  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView priceLabel;

  /**
   * Declared as plain TextView, so the layout may place any TextView subclass at this ID,
   * including AppCompatTextView.
   */
  @NonNull
  public final TextView priceValueLabel;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final TextView tradingMarketValueLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final RelativeLayout typeLabelView;

  @NonNull
  public final TextView unitsTotalLabel;

  @NonNull
  public final TextView unitsTotalValueLabel;

  @NonNull
  public final RelativeLayout unitsView;

  /**
   * Arguments follow field-declaration order. bind is the only caller.
   */
  private ClosedOrderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btcView, @NonNull LinearLayout centerView,
      @NonNull RelativeLayout containerView, @NonNull TextView currencyLabel,
      @NonNull TextView optionsIcon, @NonNull TextView orderDateLabel,
      @NonNull TextView orderTypeLabel, @NonNull TextView priceLabel,
      @NonNull TextView priceValueLabel, @NonNull RelativeLayout priceView,
      @NonNull RelativeLayout rightView, @NonNull RelativeLayout topView,
      @NonNull TextView tradingMarketLabel, @NonNull TextView tradingMarketValueLabel,
      @NonNull TextView typeLabel, @NonNull RelativeLayout typeLabelView,
      @NonNull TextView unitsTotalLabel, @NonNull TextView unitsTotalValueLabel,
      @NonNull RelativeLayout unitsView) {
    this.rootView = rootView;
    this.btcView = btcView;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyLabel = currencyLabel;
    this.optionsIcon = optionsIcon;
    this.orderDateLabel = orderDateLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.priceLabel = priceLabel;
    this.priceValueLabel = priceValueLabel;
    this.priceView = priceView;
    this.rightView = rightView;
    this.topView = topView;
    this.tradingMarketLabel = tradingMarketLabel;
    this.tradingMarketValueLabel = tradingMarketValueLabel;
    this.typeLabel = typeLabel;
    this.typeLabelView = typeLabelView;
    this.unitsTotalLabel = unitsTotalLabel;
    this.unitsTotalValueLabel = unitsTotalValueLabel;
    this.unitsView = unitsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ClosedOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when a parent is given. The parent only provides layout
    // parameters, and the add happens in the next step.
    View root = inflater.inflate(R.layout.closed_order_row, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. The view
    // is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the 19 required children in a fixed order. It returns a binding only if all of them
   * exist and rootView is a RelativeLayout.
   */
  @NonNull
  public static ClosedOrderRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the ID that was just missed.
    int id;
    // A successful pass returns from inside this labeled block. Any missing view breaks out to the
    // throw after it.
    missingId: {
      // Example: with btcView absent, the first check breaks while id is still R.id.btcView, so
      // the error names btcView and no later IDs are checked.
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

      id = R.id.currencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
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
      TextView priceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceValueLabel == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rightView;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarketLabel;
      TextView tradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketLabel == null) {
        break missingId;
      }

      id = R.id.tradingMarketValueLabel;
      TextView tradingMarketValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketValueLabel == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeLabelView;
      RelativeLayout typeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (typeLabelView == null) {
        break missingId;
      }

      id = R.id.unitsTotalLabel;
      TextView unitsTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsTotalLabel == null) {
        break missingId;
      }

      id = R.id.unitsTotalValueLabel;
      TextView unitsTotalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsTotalValueLabel == null) {
        break missingId;
      }

      id = R.id.unitsView;
      RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
      if (unitsView == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. A root that is not a RelativeLayout fails this
      // cast with a ClassCastException.
      return new ClosedOrderRowBinding((RelativeLayout) rootView, btcView, centerView, containerView,
          currencyLabel, optionsIcon, orderDateLabel, orderTypeLabel, priceLabel, priceValueLabel,
          priceView, rightView, topView, tradingMarketLabel, tradingMarketValueLabel, typeLabel,
          typeLabelView, unitsTotalLabel, unitsTotalValueLabel, unitsView);
    }
    // Resolves the failed numeric ID to its package:type/entry resource name, so the message reads
    // like a name ending in id/btcView.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException thrown at binding time, instead of a
    // null field that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
