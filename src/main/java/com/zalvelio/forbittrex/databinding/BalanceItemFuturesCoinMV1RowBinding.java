/*
 * Ties one futures balance row layout to typed fields, so callers can reach each child view
 * without looking up ids themselves. A caller either inflates the layout resource through one of
 * the two inflate overloads, which then hand the root to bind, or passes an existing root view
 * straight to bind. bind looks up every required child id in a fixed order and stops at the first
 * one that is absent. Only when all are found does it build the binding through the private
 * constructor. The object then holds final references into that single view tree.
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
 * Each instance wraps one row's view tree: the root RelativeLayout plus twenty-eight child views,
 * all non-null once built.
 */
public final class BalanceItemFuturesCoinMV1RowBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as RelativeLayout because bind casts
   * the root it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor. Callers write
   * text or visibility into these views directly.
   */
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

  /**
   * A LinearLayout. bind requires it as a descendant of the root, like every other field here.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  /**
   * The only ImageView among the fields. In bind its id is R.id.currency_icon, written with an
   * underscore, while the field name is camelCase.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  /**
   * Declared as a TextView, not a Button, so any click handling is attached to a TextView.
   */
  @NonNull
  public final TextView expandMarginButton;

  @NonNull
  public final TextView fiatIncrement;

  @NonNull
  public final TextView fiatPrice;

  /**
   * Looked up in bind by R.id.left_view, which has an underscore. The field on the right side uses
   * R.id.right_view the same way.
   */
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

  private BalanceItemFuturesCoinMV1RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableMarginLabel, @NonNull TextView availableMarginValueLabel,
      @NonNull RelativeLayout availableMarginView, @NonNull TextView availableWithdrawLabel,
      @NonNull TextView availableWithdrawValueLabel, @NonNull RelativeLayout availableWithdrawView,
      @NonNull TextView balance, @NonNull TextView balanceFiat, @NonNull TextView balanceLabel,
      @NonNull TextView balanceValueLabel, @NonNull RelativeLayout balanceView,
      @NonNull LinearLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice, @NonNull LinearLayout leftView,
      @NonNull LinearLayout marginBottomView, @NonNull RelativeLayout marginDetailView,
      @NonNull LinearLayout marginTopView, @NonNull RelativeLayout marginView,
      @NonNull LinearLayout rightView, @NonNull TextView unrealizedPLLabel,
      @NonNull TextView unrealizedPLValueLabel, @NonNull RelativeLayout unrealizedPLView) {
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

  /**
   * Returns the same view that was passed to bind. For the inflate overloads, this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, the root gets no
   * parent-generated layout params and is not attached anywhere.
   */
  @NonNull
  public static BalanceItemFuturesCoinMV1RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemFuturesCoinMV1RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, not the parent. When a parent
    // is given, the inflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.balance_item_futures_coin_m_v1_row, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If a required id is missing, the exception from bind comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, inflated here or elsewhere. It throws NullPointerException naming the first
   * missing id, or ClassCastException at construction if the root is not a RelativeLayout.
   */
  @NonNull
  public static BalanceItemFuturesCoinMV1RowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out to the error code that follows it. A
    // successful pass never reaches that code, because the block ends in a return.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Example: if both balance and
      // currency are missing, the block breaks at balance, which is checked earlier, so only
      // balance's id is reported.
      id = R.id.availableMarginLabel;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none match. The result is assigned to the declared type without an instanceof test,
      // so a view of a different class under this id throws ClassCastException here.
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

      // The id has an underscore while the field does not. Renaming the id in the layout requires
      // changing this lookup as well.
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

      // Also an underscored id, bound to the camelCase field currencyView.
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

      id = R.id.unrealizedPLView;
      RelativeLayout unrealizedPLView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPLView == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have succeeded. The cast of rootView is the
      // only check on the root's own type.
      return new BalanceItemFuturesCoinMV1RowBinding((RelativeLayout) rootView,
          availableMarginLabel, availableMarginValueLabel, availableMarginView,
          availableWithdrawLabel, availableWithdrawValueLabel, availableWithdrawView, balance,
          balanceFiat, balanceLabel, balanceValueLabel, balanceView, containerView, currency,
          currencyIcon, currencySymbol, currencyView, expandMarginButton, fiatIncrement, fiatPrice,
          leftView, marginBottomView, marginDetailView, marginTopView, marginView, rightView,
          unrealizedPLLabel, unrealizedPLValueLabel, unrealizedPLView);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, resolved through
    // rootView's Resources, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name. For example, it ends in id/balance when the balance
    // view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
