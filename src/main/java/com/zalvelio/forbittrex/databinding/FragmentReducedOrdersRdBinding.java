/*
 * Binds the fragment_reduced_orders_rd layout, whose only required child is a FrameLayout, and
 * exposes that child beside the RelativeLayout root.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentReducedOrdersRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up below the root under the id reducedOrdersRootLayout; bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final FrameLayout reducedOrdersRootLayout;

  private FragmentReducedOrdersRdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout reducedOrdersRootLayout) {
    this.rootView = rootView;
    this.reducedOrdersRootLayout = reducedOrdersRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReducedOrdersRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReducedOrdersRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the view is added by hand
    // when requested, and bind gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_reduced_orders_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReducedOrdersRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // If the single lookup fails, id still holds R.id.reducedOrdersRootLayout, and the exception
    // names it.
    missingId: {
      id = R.id.reducedOrdersRootLayout;
      FrameLayout reducedOrdersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (reducedOrdersRootLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentReducedOrdersRdBinding((RelativeLayout) rootView,
          reducedOrdersRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
