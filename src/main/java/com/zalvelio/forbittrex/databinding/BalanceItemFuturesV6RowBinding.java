/*
 * Binds the views of the balance_item_futures_v6_row layout to typed final fields, so callers
 * reach each view without their own lookups. Control enters through either inflate overload, which
 * inflates the layout and passes the root to bind, or straight through bind for a root that is
 * already inflated. bind looks up thirty-five descendant views by id in a fixed order, stops at
 * the first one it cannot find and throws, and otherwise hands all of them with the root to the
 * private constructor. A built instance holds only these references and no other state, so its
 * fields can be read in any order.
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
 * Instances come only from bind, because the constructor is private; every field is final and
 * assigned once there.
 */
public final class BalanceItemFuturesV6RowBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; bind casts the incoming view to RelativeLayout,
   * so a root of any other type fails with ClassCastException and no instance is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field below, this is non-null once construction succeeds, because bind throws
   * before calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView availableBalanceLabel;

  @NonNull
  public final TextView availableBalanceValueLabel;

  @NonNull
  public final RelativeLayout availableBalanceView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceFiat;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  /**
   * The only ImageView field; all other leaf views are bound as TextView.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  /**
   * Typed as TextView, so the layout must give this id a TextView or a subclass of it; a view of
   * any other class makes bind throw ClassCastException.
   */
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
  public final LinearLayout marginMiddleView;

  @NonNull
  public final LinearLayout marginTopView;

  /**
   * Container fields like this one are typed as RelativeLayout or LinearLayout; the binding
   * records no parent-child relation between fields, only that each id exists somewhere under the
   * root.
   */
  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView orderMarginLabel;

  @NonNull
  public final TextView orderMarginValueLabel;

  @NonNull
  public final RelativeLayout orderMarginView;

  @NonNull
  public final TextView positionMarginLabel;

  @NonNull
  public final TextView positionMarginValueLabel;

  @NonNull
  public final RelativeLayout positionMarginView;

  @NonNull
  public final TextView realizedPLLabel;

  @NonNull
  public final TextView realizedPLValueLabel;

  @NonNull
  public final RelativeLayout realizedPLView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView unrealizedPLLabel;

  @NonNull
  public final TextView unrealizedPLValueLabel;

  @NonNull
  public final RelativeLayout unrealizedPLView;

  @NonNull
  public final TextView walletBalanceLabel;

  @NonNull
  public final TextView walletBalanceValueLabel;

  /**
   * Last of the thirty-five required views, matching the last lookup in bind.
   */
  @NonNull
  public final RelativeLayout walletBalanceView;

  /**
   * Stores each reference as given with no checks of its own, since bind has already rejected
   * nulls; bind is the caller, so this parameter order must match the argument order in its final
   * call.
   */
  private BalanceItemFuturesV6RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableBalanceLabel, @NonNull TextView availableBalanceValueLabel,
      @NonNull RelativeLayout availableBalanceView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice, @NonNull LinearLayout leftView,
      @NonNull LinearLayout marginBottomView, @NonNull RelativeLayout marginDetailView,
      @NonNull LinearLayout marginMiddleView, @NonNull LinearLayout marginTopView,
      @NonNull RelativeLayout marginView, @NonNull TextView orderMarginLabel,
      @NonNull TextView orderMarginValueLabel, @NonNull RelativeLayout orderMarginView,
      @NonNull TextView positionMarginLabel, @NonNull TextView positionMarginValueLabel,
      @NonNull RelativeLayout positionMarginView, @NonNull TextView realizedPLLabel,
      @NonNull TextView realizedPLValueLabel, @NonNull RelativeLayout realizedPLView,
      @NonNull LinearLayout rightView, @NonNull TextView unrealizedPLLabel,
      @NonNull TextView unrealizedPLValueLabel, @NonNull RelativeLayout unrealizedPLView,
      @NonNull TextView walletBalanceLabel, @NonNull TextView walletBalanceValueLabel,
      @NonNull RelativeLayout walletBalanceView) {
    this.rootView = rootView;
    this.availableBalanceLabel = availableBalanceLabel;
    this.availableBalanceValueLabel = availableBalanceValueLabel;
    this.availableBalanceView = availableBalanceView;
    this.balance = balance;
    this.balanceFiat = balanceFiat;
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
    this.marginMiddleView = marginMiddleView;
    this.marginTopView = marginTopView;
    this.marginView = marginView;
    this.orderMarginLabel = orderMarginLabel;
    this.orderMarginValueLabel = orderMarginValueLabel;
    this.orderMarginView = orderMarginView;
    this.positionMarginLabel = positionMarginLabel;
    this.positionMarginValueLabel = positionMarginValueLabel;
    this.positionMarginView = positionMarginView;
    this.realizedPLLabel = realizedPLLabel;
    this.realizedPLValueLabel = realizedPLValueLabel;
    this.realizedPLView = realizedPLView;
    this.rightView = rightView;
    this.unrealizedPLLabel = unrealizedPLLabel;
    this.unrealizedPLValueLabel = unrealizedPLValueLabel;
    this.unrealizedPLView = unrealizedPLView;
    this.walletBalanceLabel = walletBalanceLabel;
    this.walletBalanceValueLabel = walletBalanceValueLabel;
    this.walletBalanceView = walletBalanceView;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than the plain
   * View the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not resolved
   * against any container; use the three-argument overload when the row is going into a parent.
   */
  @NonNull
  public static BalanceItemFuturesV6RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the row itself when asked, so the returned
   * binding wraps the row, not the parent; attachToParent true needs a non-null parent, otherwise
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static BalanceItemFuturesV6RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params of the parent's type even though
    // the view is not yet added.
    View root = inflater.inflate(R.layout.balance_item_futures_v6_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing id throws only after the row is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout holding every required id in its subtree; a
   * found view of the wrong class throws ClassCastException when assigned to its typed local,
   * because the lookup's return type is inferred from that local.
   */
  @NonNull
  public static BalanceItemFuturesV6RowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: each break skips the return and lands on the
    // throw, with id still holding the lookup that failed. For example, if both balance and
    // fiatPrice are absent, the lookups stop at balance, so only that name is reported.
    missingId: {
      id = R.id.availableBalanceLabel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a required id placed on the root element would count as missing.
      TextView availableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabel == null) {
        break missingId;
      }

      id = R.id.availableBalanceValueLabel;
      TextView availableBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceValueLabel == null) {
        break missingId;
      }

      id = R.id.availableBalanceView;
      RelativeLayout availableBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceView == null) {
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

      // Resource ids here mix camelCase and snake_case (currency_icon, currency_view, left_view,
      // right_view) while the fields are all camelCase; renaming an id in the layout means
      // changing its R.id reference here as well.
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

      // Each step has the same three parts: record the id, look it up, and break on null. Keeping
      // them in that order keeps the error message naming the view that was actually missing.
      id = R.id.marginDetailView;
      RelativeLayout marginDetailView = ViewBindings.findChildViewById(rootView, id);
      if (marginDetailView == null) {
        break missingId;
      }

      id = R.id.marginMiddleView;
      LinearLayout marginMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (marginMiddleView == null) {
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

      id = R.id.orderMarginLabel;
      TextView orderMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderMarginLabel == null) {
        break missingId;
      }

      id = R.id.orderMarginValueLabel;
      TextView orderMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderMarginValueLabel == null) {
        break missingId;
      }

      id = R.id.orderMarginView;
      RelativeLayout orderMarginView = ViewBindings.findChildViewById(rootView, id);
      if (orderMarginView == null) {
        break missingId;
      }

      id = R.id.positionMarginLabel;
      TextView positionMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginLabel == null) {
        break missingId;
      }

      id = R.id.positionMarginValueLabel;
      TextView positionMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginValueLabel == null) {
        break missingId;
      }

      id = R.id.positionMarginView;
      RelativeLayout positionMarginView = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginView == null) {
        break missingId;
      }

      id = R.id.realizedPLLabel;
      TextView realizedPLLabel = ViewBindings.findChildViewById(rootView, id);
      if (realizedPLLabel == null) {
        break missingId;
      }

      id = R.id.realizedPLValueLabel;
      TextView realizedPLValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (realizedPLValueLabel == null) {
        break missingId;
      }

      id = R.id.realizedPLView;
      RelativeLayout realizedPLView = ViewBindings.findChildViewById(rootView, id);
      if (realizedPLView == null) {
        break missingId;
      }

      // rightView and leftView are looked up at different points because the lookups run in
      // alphabetical field order, not layout order; reordering them only changes which missing id
      // gets reported first.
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

      id = R.id.walletBalanceLabel;
      TextView walletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabel == null) {
        break missingId;
      }

      id = R.id.walletBalanceValueLabel;
      TextView walletBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValueLabel == null) {
        break missingId;
      }

      // After this final check every local is non-null, which is the only condition under which
      // the return below is reached.
      id = R.id.walletBalanceView;
      RelativeLayout walletBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceView == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself; it runs after all thirty-five lookups,
      // so a layout with the wrong root type and a missing id reports the missing id instead.
      return new BalanceItemFuturesV6RowBinding((RelativeLayout) rootView, availableBalanceLabel,
          availableBalanceValueLabel, availableBalanceView, balance, balanceFiat, containerView,
          currency, currencyIcon, currencySymbol, currencyView, expandMarginButton, fiatIncrement,
          fiatPrice, leftView, marginBottomView, marginDetailView, marginMiddleView, marginTopView,
          marginView, orderMarginLabel, orderMarginValueLabel, orderMarginView, positionMarginLabel,
          positionMarginValueLabel, positionMarginView, realizedPLLabel, realizedPLValueLabel,
          realizedPLView, rightView, unrealizedPLLabel, unrealizedPLValueLabel, unrealizedPLView,
          walletBalanceLabel, walletBalanceValueLabel, walletBalanceView);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing balance view
    // gives a message ending in id/balance.
    String missingId = rootView.getResources().getResourceName(id);
    // bind can exit only here or through the full constructor call, so it never returns a partly
    // filled binding; callers see a NullPointerException rather than a layout-specific exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
