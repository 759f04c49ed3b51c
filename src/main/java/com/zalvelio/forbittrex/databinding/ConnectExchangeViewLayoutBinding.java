/*
 * Binds a layout whose RelativeLayout root contains two text views and two image views, exposing
 * them as final fields. inflate creates the tree and hands it to bind. bind casts the root,
 * resolves the four children by id in order and stops at the first one that is missing. The root
 * can be reached two ways, through getRoot and through connectExchangeInnerContainer, which hold
 * the same object.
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

public final class ConnectExchangeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up by id: bind assigns the root view itself, so anything done to this
   * view acts on the root.
   */
  @NonNull
  public final RelativeLayout connectExchangeInnerContainer;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final ImageView ptaIcon;

  @NonNull
  public final TextView receivePaymentsText;

  private ConnectExchangeViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectExchangeInnerContainer, @NonNull TextView connectText,
      @NonNull ImageView exchangeIcon, @NonNull ImageView ptaIcon,
      @NonNull TextView receivePaymentsText) {
    this.rootView = rootView;
    this.connectExchangeInnerContainer = connectExchangeInnerContainer;
    this.connectText = connectText;
    this.exchangeIcon = exchangeIcon;
    this.ptaIcon = ptaIcon;
    this.receivePaymentsText = receivePaymentsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectExchangeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectExchangeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connect_exchange_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectExchangeViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as this container, so no lookup is needed. The cast throws a
      // ClassCastException if the root is not a RelativeLayout, before any id is checked.
      RelativeLayout connectExchangeInnerContainer = (RelativeLayout) rootView;

      id = R.id.connectText;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.exchangeIcon;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      // Each check reassigns id before searching, so after a break id names exactly the view that
      // was absent. For example, a layout lacking only ptaIcon reports ptaIcon even though
      // connectText and exchangeIcon were found.
      id = R.id.ptaIcon;
      ImageView ptaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ptaIcon == null) {
        break missingId;
      }

      id = R.id.receivePaymentsText;
      TextView receivePaymentsText = ViewBindings.findChildViewById(rootView, id);
      if (receivePaymentsText == null) {
        break missingId;
      }

      return new ConnectExchangeViewLayoutBinding((RelativeLayout) rootView,
          connectExchangeInnerContainer, connectText, exchangeIcon, ptaIcon, receivePaymentsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
