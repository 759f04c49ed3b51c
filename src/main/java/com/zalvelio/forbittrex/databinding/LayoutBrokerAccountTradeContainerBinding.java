/*
 * Binds the layout_broker_account_trade_container tree, a RelativeLayout root holding twelve
 * required descendants: nine TextViews and three RelativeLayouts. The inflate overloads create the
 * tree and pass it to bind. bind resolves each descendant by resource ID in a fixed order and
 * either returns a fully populated instance or throws. Every field is final and set once in the
 * private constructor, so a binding keeps pointing at the views it was built from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class LayoutBrokerAccountTradeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderInfoPriceLabel;

  @NonNull
  public final TextView orderInfoPriceValueLabel;

  @NonNull
  public final RelativeLayout orderInfoPriceView;

  @NonNull
  public final TextView orderInfoQtyLabel;

  @NonNull
  public final TextView orderInfoQtyValueLabel;

  @NonNull
  public final RelativeLayout orderInfoQtyView;

  @NonNull
  public final TextView orderInfoStopPriceLabel;

  @NonNull
  public final TextView orderInfoStopPriceSignLabel;

  @NonNull
  public final TextView orderInfoStopPriceValueLabel;

  @NonNull
  public final RelativeLayout orderInfoStopPriceView;

  @NonNull
  public final TextView orderInfoTriggerStatusLabel;

  @NonNull
  public final TextView orderInfoTypeLabel;

  private LayoutBrokerAccountTradeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderInfoPriceLabel, @NonNull TextView orderInfoPriceValueLabel,
      @NonNull RelativeLayout orderInfoPriceView, @NonNull TextView orderInfoQtyLabel,
      @NonNull TextView orderInfoQtyValueLabel, @NonNull RelativeLayout orderInfoQtyView,
      @NonNull TextView orderInfoStopPriceLabel, @NonNull TextView orderInfoStopPriceSignLabel,
      @NonNull TextView orderInfoStopPriceValueLabel, @NonNull RelativeLayout orderInfoStopPriceView,
      @NonNull TextView orderInfoTriggerStatusLabel, @NonNull TextView orderInfoTypeLabel) {
    this.rootView = rootView;
    this.orderInfoPriceLabel = orderInfoPriceLabel;
    this.orderInfoPriceValueLabel = orderInfoPriceValueLabel;
    this.orderInfoPriceView = orderInfoPriceView;
    this.orderInfoQtyLabel = orderInfoQtyLabel;
    this.orderInfoQtyValueLabel = orderInfoQtyValueLabel;
    this.orderInfoQtyView = orderInfoQtyView;
    this.orderInfoStopPriceLabel = orderInfoStopPriceLabel;
    this.orderInfoStopPriceSignLabel = orderInfoStopPriceSignLabel;
    this.orderInfoStopPriceValueLabel = orderInfoStopPriceValueLabel;
    this.orderInfoStopPriceView = orderInfoStopPriceView;
    this.orderInfoTriggerStatusLabel = orderInfoTriggerStatusLabel;
    this.orderInfoTypeLabel = orderInfoTypeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static LayoutBrokerAccountTradeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrokerAccountTradeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout parameters. The false
    // argument keeps the view detached until the explicit addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_broker_account_trade_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrokerAccountTradeContainerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup below leaves this block on the first null and skips the rest. The return inside
    // the block runs only when all twelve lookups succeed.
    missingId: {
      id = R.id.orderInfoPriceLabel;
      // A view of the wrong class under this ID throws ClassCastException on assignment instead of
      // breaking out, because only a missing view yields null.
      TextView orderInfoPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPriceLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoPriceValueLabel;
      TextView orderInfoPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPriceValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoPriceView;
      RelativeLayout orderInfoPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoPriceView == null) {
        break missingId;
      }

      id = R.id.orderInfoQtyLabel;
      TextView orderInfoQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoQtyLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoQtyValueLabel;
      TextView orderInfoQtyValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoQtyValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoQtyView;
      RelativeLayout orderInfoQtyView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoQtyView == null) {
        break missingId;
      }

      // The lookups do not depend on each other. Their order only decides which missing ID is
      // reported when several views are absent.
      id = R.id.orderInfoStopPriceLabel;
      TextView orderInfoStopPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceSignLabel;
      TextView orderInfoStopPriceSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceSignLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceValueLabel;
      TextView orderInfoStopPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceValueLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoStopPriceView;
      RelativeLayout orderInfoStopPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoStopPriceView == null) {
        break missingId;
      }

      id = R.id.orderInfoTriggerStatusLabel;
      TextView orderInfoTriggerStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTriggerStatusLabel == null) {
        break missingId;
      }

      id = R.id.orderInfoTypeLabel;
      TextView orderInfoTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTypeLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout fails here
      // with ClassCastException, even after all children were found.
      return new LayoutBrokerAccountTradeContainerBinding((RelativeLayout) rootView,
          orderInfoPriceLabel, orderInfoPriceValueLabel, orderInfoPriceView, orderInfoQtyLabel,
          orderInfoQtyValueLabel, orderInfoQtyView, orderInfoStopPriceLabel,
          orderInfoStopPriceSignLabel, orderInfoStopPriceValueLabel, orderInfoStopPriceView,
          orderInfoTriggerStatusLabel, orderInfoTypeLabel);
    }
    // Example: if orderInfoQtyLabel is absent, the first three lookups succeed and id is
    // R.id.orderInfoQtyLabel at the break. The message then ends with a name such as
    // com.zalvelio.forbittrex:id/orderInfoQtyLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
