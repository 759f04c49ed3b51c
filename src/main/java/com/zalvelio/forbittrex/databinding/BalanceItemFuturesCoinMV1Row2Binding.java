/*
 * Binds the balance_item_futures_coin_m_v1_row2 layout to typed references: it inflates the
 * layout, looks up each of its 28 child views by id and stores them as final fields next to the
 * RelativeLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only after every child has been found. Callers read
 * the public fields to fill the row and use getRoot to place it in a container. When a child is
 * absent, bind throws a NullPointerException naming the first missing id in its lookup order.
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

/**
 * Instances hold references only and keep no other state; each public field points into the view
 * tree under getRoot, so views are shared with that tree and are not copies.
 */
public final class BalanceItemFuturesCoinMV1Row2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableMarginLabel;

  @NonNull
  public final TextView availableMarginValueLabel;

  @NonNull
  public final RelativeLayout availableMarginView;

  @NonNull
  public final TextView availableWithdrawLabel;

  @NonNull
  public final TextView availableWithdrawValueLabel;

  @NonNull
  public final RelativeLayout availableWithdrawView;

  /**
   * Each public child field is non-null by construction, because bind stops with an exception
   * before the constructor can receive a null view.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceFiat;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValueLabel;

  @NonNull
  public final RelativeLayout balanceView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView expandMarginButton;

  @NonNull
  public final TextView fiatIncrement;

  @NonNull
  public final TextView fiatPrice;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout marginBottomView;

  @NonNull
  public final RelativeLayout marginDetailView;

  @NonNull
  public final LinearLayout marginTopView;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView unrealizedPLLabel;

  @NonNull
  public final TextView unrealizedPLValueLabel;

  @NonNull
  public final RelativeLayout unrealizedPLView;

  /**
   * Private so that bind is the single entry point; the argument order must match the call at the
   * end of bind exactly, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private BalanceItemFuturesCoinMV1Row2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableMarginLabel, @NonNull TextView availableMarginValueLabel,
      @NonNull RelativeLayout availableMarginView, @NonNull TextView availableWithdrawLabel,
      @NonNull TextView availableWithdrawValueLabel, @NonNull RelativeLayout availableWithdrawView,
      @NonNull TextView balance, @NonNull TextView balanceFiat, @NonNull TextView balanceLabel,
      @NonNull TextView balanceValueLabel, @NonNull RelativeLayout balanceView,
      @NonNull LinearLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice,
      @NonNull LinearLayout leftView, @NonNull LinearLayout marginBottomView,
      @NonNull RelativeLayout marginDetailView, @NonNull LinearLayout marginTopView,
      @NonNull RelativeLayout marginView, @NonNull LinearLayout rightView,
      @NonNull TextView unrealizedPLLabel, @NonNull TextView unrealizedPLValueLabel,
      @NonNull RelativeLayout unrealizedPLView) {
    // Plain assignments only: no view is checked, copied or changed here.
    this.rootView = rootView;
    this.availableMarginLabel = availableMarginLabel;
    this.availableMarginValueLabel = availableMarginValueLabel;
    this.availableMarginView = availableMarginView;
    this.availableWithdrawLabel = availableWithdrawLabel;
    this.availableWithdrawValueLabel = availableWithdrawValueLabel;
    this.availableWithdrawView = availableWithdrawView;
    this.balance = balance;
    this.balanceFiat = balanceFiat;
    this.balanceLabel = balanceLabel;
    this.balanceValueLabel = balanceValueLabel;
    this.balanceView = balanceView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.expandMarginButton = expandMarginButton;
    this.fiatIncrement = fiatIncrement;
    this.fiatPrice = fiatPrice;
    this.leftView = leftView;
    this.marginBottomView = marginBottomView;
    this.marginDetailView = marginDetailView;
    this.marginTopView = marginTopView;
    this.marginView = marginView;
    this.rightView = rightView;
    this.unrealizedPLLabel = unrealizedPLLabel;
    this.unrealizedPLValueLabel = unrealizedPLValueLabel;
    this.unrealizedPLView = unrealizedPLView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static BalanceItemFuturesCoinMV1Row2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root keeps only
    // what the layout itself declares until some container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; with false, parent may be null and is only used as inflation context.
   */
  @NonNull
  public static BalanceItemFuturesCoinMV1Row2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the inflater
    // returns the layout's own root rather than the parent; passing parent still lets that root
    // get layout params suited to the parent.
    View root = inflater.inflate(R.layout.balance_item_futures_coin_m_v1_row2, parent, false);
    // The attach step is done by hand so that root, not the parent, is what bind receives and
    // casts.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after the view was inflated, and after it was added when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout holding every listed id in its subtree; otherwise
   * this throws, either from the cast at the end or from the missing-id error.
   */
  @NonNull
  public static BalanceItemFuturesCoinMV1Row2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only that one id is reported
    // even if several are absent.
    missingId: {
      // id is set before each lookup so that it already holds the failing id when a break leaves
      // the block.
      id = R.id.availableMarginLabel;
      TextView availableMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginLabel == null) {
        break missingId;
      }

      id = R.id.availableMarginValueLabel;
      TextView availableMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginValueLabel == null) {
        break missingId;
      }

      id = R.id.availableMarginView;
      RelativeLayout availableMarginView = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginView == null) {
        break missingId;
      }

      id = R.id.availableWithdrawLabel;
      TextView availableWithdrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableWithdrawLabel == null) {
        break missingId;
      }

      id = R.id.availableWithdrawValueLabel;
      TextView availableWithdrawValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableWithdrawValueLabel == null) {
        break missingId;
      }

      id = R.id.availableWithdrawView;
      RelativeLayout availableWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (availableWithdrawView == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceFiat;
      TextView balanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (balanceFiat == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceValueLabel;
      TextView balanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceValueLabel == null) {
        break missingId;
      }

      id = R.id.balanceView;
      RelativeLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // Ids written with underscores in the layout map to camelCase fields, so R.id.currency_icon
      // fills currencyIcon; renaming an id in the layout means renaming it here too.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.expandMarginButton;
      TextView expandMarginButton = ViewBindings.findChildViewById(rootView, id);
      if (expandMarginButton == null) {
        break missingId;
      }

      id = R.id.fiatIncrement;
      TextView fiatIncrement = ViewBindings.findChildViewById(rootView, id);
      if (fiatIncrement == null) {
        break missingId;
      }

      id = R.id.fiatPrice;
      TextView fiatPrice = ViewBindings.findChildViewById(rootView, id);
      if (fiatPrice == null) {
        break missingId;
      }

      // The same underscore-to-camelCase mapping applies: left_view becomes leftView, and
      // right_view below becomes rightView.
      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.marginBottomView;
      LinearLayout marginBottomView = ViewBindings.findChildViewById(rootView, id);
      if (marginBottomView == null) {
        break missingId;
      }

      id = R.id.marginDetailView;
      RelativeLayout marginDetailView = ViewBindings.findChildViewById(rootView, id);
      if (marginDetailView == null) {
        break missingId;
      }

      id = R.id.marginTopView;
      LinearLayout marginTopView = ViewBindings.findChildViewById(rootView, id);
      if (marginTopView == null) {
        break missingId;
      }

      id = R.id.marginView;
      RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.unrealizedPLLabel;
      TextView unrealizedPLLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPLLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPLValueLabel;
      TextView unrealizedPLValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPLValueLabel == null) {
        break missingId;
      }

      // Last required lookup; reaching past this check means all 28 children were found.
      id = R.id.unrealizedPLView;
      RelativeLayout unrealizedPLView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPLView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise, even though every child was found.
      return new BalanceItemFuturesCoinMV1Row2Binding((RelativeLayout) rootView,
          availableMarginLabel, availableMarginValueLabel, availableMarginView,
          availableWithdrawLabel, availableWithdrawValueLabel, availableWithdrawView, balance,
          balanceFiat, balanceLabel, balanceValueLabel, balanceView, containerView, currency,
          currencyIcon, currencySymbol, currencyView, expandMarginButton, fiatIncrement, fiatPrice,
          leftView, marginBottomView, marginDetailView, marginTopView, marginView, rightView,
          unrealizedPLLabel, unrealizedPLValueLabel, unrealizedPLView);
    }
    // Only reached through a break, so id holds the resource id of the first child not found;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first six lookups succeed and balance is missing, id is R.id.balance and
    // the message ends in id/balance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
