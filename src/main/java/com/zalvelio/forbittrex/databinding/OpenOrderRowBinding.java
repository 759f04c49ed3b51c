/*
 * Holds references to the root and twenty-one child views of the open-order row layout, so a
 * caller can fill in and wire up one row without searching the tree again. Both inflate methods
 * build the view tree and hand it to bind, and callers with an existing tree call bind directly.
 * bind finds each required child by id and passes them all to the private constructor, which only
 * stores them. An instance keeps no other state and changes nothing in the views it holds.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class OpenOrderRowBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given, exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so each keeps pointing at the
   * view found during bind even if that view is later removed from or replaced in the tree.
   */
  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView currencyLabel;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final ImageView notifIcon;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView priceLabel;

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

  private OpenOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btcView,
      @NonNull ImageButton cancelButton, @NonNull LinearLayout centerView,
      @NonNull RelativeLayout containerView, @NonNull TextView currencyLabel,
      @NonNull View disableView, @NonNull ImageView notifIcon, @NonNull TextView orderDateLabel,
      @NonNull TextView orderTypeLabel, @NonNull TextView priceLabel,
      @NonNull TextView priceValueLabel, @NonNull RelativeLayout priceView,
      @NonNull RelativeLayout rightView, @NonNull RelativeLayout topView,
      @NonNull TextView tradingMarketLabel, @NonNull TextView tradingMarketValueLabel,
      @NonNull TextView typeLabel, @NonNull RelativeLayout typeLabelView,
      @NonNull TextView unitsTotalLabel, @NonNull TextView unitsTotalValueLabel,
      @NonNull RelativeLayout unitsView) {
    this.rootView = rootView;
    this.btcView = btcView;
    this.cancelButton = cancelButton;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyLabel = currencyLabel;
    this.disableView = disableView;
    this.notifIcon = notifIcon;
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

  /**
   * Returns the exact view passed to bind; for an inflated binding this is the new row, which the
   * caller attaches or returns as the item view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static OpenOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView
   * below.
   */
  @NonNull
  public static OpenOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. It is still given the parent so that it can build
    // layout params for the root that suit that container.
    View root = inflater.inflate(R.layout.open_order_row, parent, false);
    if (attachToParent) {
      // Adds the row as the parent's last child, using the layout params made during inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated row goes through the same required-view
    // check as a tree passed in by the caller.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, such as a recycled row. It throws NullPointerException
   * naming the first id it cannot find, and ClassCastException if the root or a found child has an
   * incompatible class.
   */
  @NonNull
  public static OpenOrderRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in field order, and only the first miss is reported. For example, if btcView
      // is found but cancelButton is not, id still holds R.id.cancelButton at the break, and the
      // message names that id.
      id = R.id.btcView;
      RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
      if (btcView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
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

      // Reached only when all lookups succeed, so the constructor never receives null; the root is
      // cast only at this point.
      return new OpenOrderRowBinding((RelativeLayout) rootView, btcView, cancelButton, centerView,
          containerView, currencyLabel, disableView, notifIcon, orderDateLabel, orderTypeLabel,
          priceLabel, priceValueLabel, priceView, rightView, topView, tradingMarketLabel,
          tradingMarketValueLabel, typeLabel, typeLabelView, unitsTotalLabel, unitsTotalValueLabel,
          unitsView);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // error names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means a caller never receives a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
