/*
 * Binds the layout_broker_order_account_info_container tree, a RelativeLayout root with four
 * TextViews and one nested RelativeLayout, all of them required. inflate hands the new tree to
 * bind, which looks up the five children by ID and fails on the first one that is not present.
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

public final class LayoutBrokerOrderAccountInfoContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountDescription;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountStatus;

  /**
   * A descendant found by its own ID, not the root itself; getRoot() returns the outer
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout orderContainerView;

  @NonNull
  public final TextView orderStatus;

  private LayoutBrokerOrderAccountInfoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountDescription, @NonNull TextView accountName,
      @NonNull TextView accountStatus, @NonNull RelativeLayout orderContainerView,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.accountDescription = accountDescription;
    this.accountName = accountName;
    this.accountStatus = accountStatus;
    this.orderContainerView = orderContainerView;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrokerOrderAccountInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrokerOrderAccountInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout parameters but is not attached here. The
    // addView below attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_broker_order_account_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrokerOrderAccountInfoContainerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that returned
    // null.
    int id;
    // The five lookups run in declaration order. The first null leaves the block, so later views
    // are not searched for.
    missingId: {
      id = R.id.accountDescription;
      TextView accountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountStatus;
      TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = R.id.orderContainerView;
      RelativeLayout orderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerView == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // given root is some other class.
      return new LayoutBrokerOrderAccountInfoContainerBinding((RelativeLayout) rootView,
          accountDescription, accountName, accountStatus, orderContainerView, orderStatus);
    }
    // Example: with accountName missing, accountDescription passes and id equals R.id.accountName.
    // The thrown message then carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
