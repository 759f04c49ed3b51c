/*
 * Gives typed access to the order list layout: a container holding the orders RecyclerView, and a
 * second container with an included not-found section. The not-found section gets its own nested
 * binding, built by NotFoundViewLayoutBinding.bind on the view found under its id. Callers inflate
 * through inflate, which ends in bind, or call bind on an existing root. A missing child stops
 * bind with a NullPointerException that names the id it was looking for.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScOrderListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * Unlike the other fields, this holds a nested binding for the included layout rather than a
   * single view.
   */
  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final RelativeLayout ordersContainerView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  private ScOrderListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notFoundContainerView,
      @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull RelativeLayout ordersContainerView, @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.ordersContainerView = ordersContainerView;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.sc_order_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      // Looked up as a plain View because only its id is known here; the typed access comes from
      // the nested binding built next.
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so if this call throws,
      // ordersContainerView and ordersRecyclerView are never checked.
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.ordersContainerView;
      RelativeLayout ordersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainerView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails with a
      // ClassCastException even when every child was found.
      return new ScOrderListViewBinding((RelativeLayout) rootView, notFoundContainerView,
          binding_notFoundView, ordersContainerView, ordersRecyclerView);
    }
    // The message names the first missing id in check order, because id is overwritten before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
