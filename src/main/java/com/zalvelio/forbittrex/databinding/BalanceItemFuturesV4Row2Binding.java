/*
 * Holds typed references to the views of one inflated balance row so callers can fill its labels,
 * icon and containers without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated view straight
 * to bind. bind resolves every required child by id and, only when all are found, hands them to
 * the private constructor, which stores them in final fields. A missing child stops construction
 * with an exception naming that id, and getRoot later returns the outermost layout for placing in
 * a list or screen.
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
 * Implements ViewBinding so generic code can reach the row through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class BalanceItemFuturesV4Row2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's outermost element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding always refers
   * to the views of the single row it was built from.
   */
  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final TextView availableValueLabel;

  @NonNull
  public final RelativeLayout availableView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceFiat;

  @NonNull
  public final TextView balanceIncrement;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  /**
   * Resolved from R.id.currency_icon, a snake_case id, so renaming the field alone leaves the
   * lookup in bind unchanged.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  /**
   * Resolved from R.id.currency_view, like leftView and rightView, which come from left_view and
   * right_view.
   */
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
  public final RelativeLayout marginContainer;

  @NonNull
  public final RelativeLayout marginDetailView;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final LinearLayout marginTopView;

  @NonNull
  public final TextView marginValueLabel;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView orderMarginLabel;

  @NonNull
  public final TextView orderMarginValueLabel;

  @NonNull
  public final RelativeLayout orderMarginView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView unrPnlLabel;

  @NonNull
  public final TextView unrPnlValueLabel;

  @NonNull
  public final RelativeLayout unrPnlView;

  /**
   * Performs no null checks of its own and relies on bind having verified each argument; the
   * parameter order must stay in step with the single call in bind, since several neighbouring
   * parameters share the type TextView and a swap would still compile.
   */
  private BalanceItemFuturesV4Row2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull TextView availableValueLabel,
      @NonNull RelativeLayout availableView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull TextView balanceIncrement,
      @NonNull LinearLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice, @NonNull LinearLayout leftView,
      @NonNull LinearLayout marginBottomView, @NonNull RelativeLayout marginContainer,
      @NonNull RelativeLayout marginDetailView, @NonNull TextView marginLabel,
      @NonNull LinearLayout marginTopView, @NonNull TextView marginValueLabel,
      @NonNull RelativeLayout marginView, @NonNull TextView orderMarginLabel,
      @NonNull TextView orderMarginValueLabel, @NonNull RelativeLayout orderMarginView,
      @NonNull LinearLayout rightView, @NonNull TextView unrPnlLabel,
      @NonNull TextView unrPnlValueLabel, @NonNull RelativeLayout unrPnlView) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.availableValueLabel = availableValueLabel;
    this.availableView = availableView;
    this.balance = balance;
    this.balanceFiat = balanceFiat;
    this.balanceIncrement = balanceIncrement;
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
    this.marginContainer = marginContainer;
    this.marginDetailView = marginDetailView;
    this.marginLabel = marginLabel;
    this.marginTopView = marginTopView;
    this.marginValueLabel = marginValueLabel;
    this.marginView = marginView;
    this.orderMarginLabel = orderMarginLabel;
    this.orderMarginValueLabel = orderMarginValueLabel;
    this.orderMarginView = orderMarginView;
    this.rightView = rightView;
    this.unrPnlLabel = unrPnlLabel;
    this.unrPnlValueLabel = unrPnlValueLabel;
    this.unrPnlView = unrPnlView;
  }

  /**
   * Returns the same root object on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent is available to turn the root's layout
   * attributes into layout params until the view is later added to a container.
   */
  @NonNull
  public static BalanceItemFuturesV4Row2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from it even when the view
   * is not attached.
   */
  @NonNull
  public static BalanceItemFuturesV4Row2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always disabled here because inflating with attach true would return the
    // parent instead of the row, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.balance_item_futures_v4_row2, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the row is already a child of parent here, and bind still receives the row,
    // not the parent.
    return bind(root);
  }

  @NonNull
  public static BalanceItemFuturesV4Row2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block lets each failed lookup jump straight past the constructor call to the error
    // path, with id still holding the last id tried. For example, if the availability views are
    // present but R.id.balance is absent, the break fires with id equal to R.id.balance and the
    // message names that resource.
    missingId: {
      id = R.id.availableLabel;
      // The generic return type is inferred from the assignment, so a view of a different class
      // carrying this id fails with ClassCastException rather than being reported as missing.
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.availableValueLabel;
      TextView availableValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableValueLabel == null) {
        break missingId;
      }

      id = R.id.availableView;
      RelativeLayout availableView = ViewBindings.findChildViewById(rootView, id);
      if (availableView == null) {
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

      id = R.id.balanceIncrement;
      TextView balanceIncrement = ViewBindings.findChildViewById(rootView, id);
      if (balanceIncrement == null) {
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

      // Field name and id differ in style here; keep both in mind when editing the layout.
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

      id = R.id.marginContainer;
      RelativeLayout marginContainer = ViewBindings.findChildViewById(rootView, id);
      if (marginContainer == null) {
        break missingId;
      }

      id = R.id.marginDetailView;
      RelativeLayout marginDetailView = ViewBindings.findChildViewById(rootView, id);
      if (marginDetailView == null) {
        break missingId;
      }

      id = R.id.marginLabel;
      TextView marginLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginLabel == null) {
        break missingId;
      }

      id = R.id.marginTopView;
      LinearLayout marginTopView = ViewBindings.findChildViewById(rootView, id);
      if (marginTopView == null) {
        break missingId;
      }

      id = R.id.marginValueLabel;
      TextView marginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginValueLabel == null) {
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

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.unrPnlLabel;
      TextView unrPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrPnlLabel == null) {
        break missingId;
      }

      id = R.id.unrPnlValueLabel;
      TextView unrPnlValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrPnlValueLabel == null) {
        break missingId;
      }

      id = R.id.unrPnlView;
      RelativeLayout unrPnlView = ViewBindings.findChildViewById(rootView, id);
      if (unrPnlView == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed, so every argument is non-null; the cast of the
      // root is the last step and throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new BalanceItemFuturesV4Row2Binding((RelativeLayout) rootView, availableLabel,
          availableValueLabel, availableView, balance, balanceFiat, balanceIncrement, containerView,
          currency, currencyIcon, currencySymbol, currencyView, expandMarginButton, fiatIncrement,
          fiatPrice, leftView, marginBottomView, marginContainer, marginDetailView, marginLabel,
          marginTopView, marginValueLabel, marginView, orderMarginLabel, orderMarginValueLabel,
          orderMarginView, rightView, unrPnlLabel, unrPnlValueLabel, unrPnlView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing layout child as an unchecked
    // failure at bind time instead of a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
