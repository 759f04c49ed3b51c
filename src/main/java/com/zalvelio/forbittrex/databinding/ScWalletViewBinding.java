/*
 * Binds the sc_wallet_view layout: a header of column titles, a RecyclerView for the wallet list,
 * and a not-found container that includes a layout with its own binding. inflate creates the view
 * tree and passes its root to bind. bind checks the required ids one by one and nests a
 * NotFoundViewLayoutBinding for the included layout, so callers reach that layout's views through
 * notFoundView.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScWalletViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * Holds a nested binding, not a View. bind builds it from the included layout's root, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final TextView walletAvailableTitle;

  @NonNull
  public final TextView walletBalanceTitle;

  @NonNull
  public final TextView walletCoinTitle;

  @NonNull
  public final RelativeLayout walletContainerView;

  @NonNull
  public final RelativeLayout walletHeader;

  @NonNull
  public final RecyclerView walletRecyclerView;

  private ScWalletViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notFoundContainerView, @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull TextView walletAvailableTitle, @NonNull TextView walletBalanceTitle,
      @NonNull TextView walletCoinTitle, @NonNull RelativeLayout walletContainerView,
      @NonNull RelativeLayout walletHeader, @NonNull RecyclerView walletRecyclerView) {
    this.rootView = rootView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.walletAvailableTitle = walletAvailableTitle;
    this.walletBalanceTitle = walletBalanceTitle;
    this.walletCoinTitle = walletCoinTitle;
    this.walletContainerView = walletContainerView;
    this.walletHeader = walletHeader;
    this.walletRecyclerView = walletRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScWalletViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, while still using
    // parent for layout params. When attachToParent is true, the parent must be non-null, because
    // it is used for addView.
    View root = inflater.inflate(R.layout.sc_wallet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScWalletViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id still set to that lookup's id. The order is
    // notFoundContainerView, notFoundView, walletAvailableTitle, walletBalanceTitle,
    // walletCoinTitle, walletContainerView, walletHeader, walletRecyclerView.
    missingId: {
      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      // Looked up as a plain View, because its concrete type comes from the included layout, and
      // only its presence is checked here.
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws leaves
      // this method directly, since only the null checks in this block reach the missingId
      // message.
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.walletAvailableTitle;
      TextView walletAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletAvailableTitle == null) {
        break missingId;
      }

      id = R.id.walletBalanceTitle;
      TextView walletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.walletCoinTitle;
      TextView walletCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletCoinTitle == null) {
        break missingId;
      }

      id = R.id.walletContainerView;
      RelativeLayout walletContainerView = ViewBindings.findChildViewById(rootView, id);
      if (walletContainerView == null) {
        break missingId;
      }

      id = R.id.walletHeader;
      RelativeLayout walletHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletHeader == null) {
        break missingId;
      }

      id = R.id.walletRecyclerView;
      // The RecyclerView is only found here. Its adapter and layout manager are not set by the
      // binding and must be supplied by the caller.
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      // The root cast requires sc_wallet_view's root to be a RelativeLayout, and getRoot returns
      // that cast value.
      return new ScWalletViewBinding((RelativeLayout) rootView, notFoundContainerView,
          binding_notFoundView, walletAvailableTitle, walletBalanceTitle, walletCoinTitle,
          walletContainerView, walletHeader, walletRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
