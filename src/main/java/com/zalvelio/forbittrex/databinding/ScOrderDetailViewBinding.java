/*
 * Gives typed access to the nine child views of the order-detail layout, covering the market
 * header, its icon and titles, the type and status labels, the trading mode and the parameters
 * container. Callers inflate the layout through one of the inflate methods, which end by calling
 * bind, or call bind on a view already inflated from it. bind resolves each child by id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * Each field is final and assigned once in the private constructor, so a binding always reflects
 * the views found when it was built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScOrderDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout marketHeaderContainer;

  @NonNull
  public final RelativeLayout marketHeaderView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final LinearLayout orderDetailParamsContainer;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView typeLabel;

  private ScOrderDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView currencyIcon, @NonNull RelativeLayout marketHeaderContainer,
      @NonNull RelativeLayout marketHeaderView, @NonNull TextView marketTitle,
      @NonNull LinearLayout orderDetailParamsContainer, @NonNull TextView statusLabel,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.currencyIcon = currencyIcon;
    this.marketHeaderContainer = marketHeaderContainer;
    this.marketHeaderView = marketHeaderView;
    this.marketTitle = marketTitle;
    this.orderDetailParamsContainer = orderDetailParamsContainer;
    this.statusLabel = statusLabel;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ScOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to the parent below
    // instead, which means a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.sc_order_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a lookup failure throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ScOrderDetailViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The lookup order sets which missing view is reported: if both currencyIcon and typeLabel
      // are absent, only currencyIcon is named, because the first failed check breaks out before
      // the rest run.
      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.marketHeaderContainer;
      RelativeLayout marketHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketHeaderContainer == null) {
        break missingId;
      }

      id = R.id.marketHeaderView;
      RelativeLayout marketHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (marketHeaderView == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailParamsContainer;
      // The parameters container is the only LinearLayout here; the inferred lookup type must
      // match the child's real class, or a ClassCastException follows.
      LinearLayout orderDetailParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailParamsContainer == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; only the root cast can still fail, if the root
      // is not a RelativeLayout.
      return new ScOrderDetailViewBinding((RelativeLayout) rootView, currencyIcon,
          marketHeaderContainer, marketHeaderView, marketTitle, orderDetailParamsContainer,
          statusLabel, tradingMarketTitle, tradingMode, typeLabel);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
