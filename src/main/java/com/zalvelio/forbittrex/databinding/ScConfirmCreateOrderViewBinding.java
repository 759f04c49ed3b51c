/*
 * Binds the confirm-create-order layout to typed fields. It covers the buttons, the currency icon,
 * the market header with its titles, the trading mode and type labels, and the skip checkbox with
 * its container. Both inflate overloads create the layout and pass its root to bind. bind finds
 * the twelve children by id in a fixed order and throws on the first one missing, so a constructed
 * instance never holds a missing view. The fields are final and tied to the one view tree that was
 * bound, so a new tree needs a new bind call.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScConfirmCreateOrderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * This container is looked up by id like the other children, so it is a nested RelativeLayout
   * inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout marketHeaderView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final AppCompatCheckBox skipCheck;

  /**
   * Also a nested RelativeLayout found by id. It is held apart from skipCheck and skipTitle, so
   * the whole skip row can be handled as one view.
   */
  @NonNull
  public final RelativeLayout skipContainer;

  @NonNull
  public final TextView skipTitle;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView typeLabel;

  private ScConfirmCreateOrderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull ImageView currencyIcon, @NonNull TextView descriptionLabel,
      @NonNull RelativeLayout marketHeaderView, @NonNull TextView marketTitle,
      @NonNull AppCompatCheckBox skipCheck, @NonNull RelativeLayout skipContainer,
      @NonNull TextView skipTitle, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.currencyIcon = currencyIcon;
    this.descriptionLabel = descriptionLabel;
    this.marketHeaderView = marketHeaderView;
    this.marketTitle = marketTitle;
    this.skipCheck = skipCheck;
    this.skipContainer = skipContainer;
    this.skipTitle = skipTitle;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScConfirmCreateOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScConfirmCreateOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching happens in the next
    // step, so passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.sc_confirm_create_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScConfirmCreateOrderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run alphabetically by id. If several views are missing, the error names only the
    // first in this order, so fixing one may reveal the next on the following run.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.marketHeaderView;
      // findChildViewById searches the whole tree under rootView, so this container may sit at any
      // depth. It must be a RelativeLayout, because the result is assigned to that type.
      RelativeLayout marketHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (marketHeaderView == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.skipCheck;
      AppCompatCheckBox skipCheck = ViewBindings.findChildViewById(rootView, id);
      if (skipCheck == null) {
        break missingId;
      }

      id = R.id.skipContainer;
      RelativeLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      id = R.id.skipTitle;
      TextView skipTitle = ViewBindings.findChildViewById(rootView, id);
      if (skipTitle == null) {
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

      // Reaching this line means all twelve lookups succeeded. The cast still requires the
      // layout's root to be a RelativeLayout, or it throws ClassCastException.
      return new ScConfirmCreateOrderViewBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, currencyIcon, descriptionLabel, marketHeaderView, marketTitle, skipCheck,
          skipContainer, skipTitle, tradingMarketTitle, tradingMode, typeLabel);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
