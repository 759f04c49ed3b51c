/*
 * Binds the sc_sessions_list_filter_market_item layout: inflate builds the tree and passes it to
 * bind, which finds the market text, the remove image and its container by id. If any of the three
 * is missing, bind throws a NullPointerException naming it; otherwise the root, cast to
 * RelativeLayout, and the three views go into the private constructor.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSessionsListFilterMarketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView market;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final RelativeLayout removeButtonContainer;

  private ScSessionsListFilterMarketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView market, @NonNull ImageView removeButton,
      @NonNull RelativeLayout removeButtonContainer) {
    this.rootView = rootView;
    this.market = market;
    this.removeButton = removeButton;
    this.removeButtonContainer = removeButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSessionsListFilterMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSessionsListFilterMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind; with
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sc_sessions_list_filter_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSessionsListFilterMarketItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      // Checked in the order market, removeButton, removeButtonContainer, and the first miss is
      // the one reported. A view that exists with the wrong class fails with a ClassCastException
      // instead.
      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removeButtonContainer;
      RelativeLayout removeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeButtonContainer == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new ScSessionsListFilterMarketItemBinding((RelativeLayout) rootView, market,
          removeButton, removeButtonContainer);
    }
    // id still holds the failing lookup's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
