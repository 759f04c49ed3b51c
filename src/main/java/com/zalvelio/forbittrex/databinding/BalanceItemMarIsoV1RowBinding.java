/*
 * Binds the views of one balance-row layout into a single object whose fields are set once and
 * never change. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated view to bind. All of these paths end in bind, which looks up each
 * child view by resource ID in a fixed order. It returns a binding only when every lookup
 * succeeds. If any lookup fails, it throws an exception naming the first ID it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds the root view plus 34 child views. Each one has been checked for presence before the
 * private constructor is reached, so a caller can use any field without a null check.
 */
public final class BalanceItemMarIsoV1RowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the passed root to that class before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTradingMarket;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  /**
   * Unlike the text fields, this is an ImageView. The view stored under its ID must therefore be
   * an ImageView or a subclass of it.
   */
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
  public final TextView marketBorrowedLabel;

  @NonNull
  public final TextView marketBorrowedValueLabel;

  @NonNull
  public final RelativeLayout marketBorrowedView;

  @NonNull
  public final TextView marketEqLabel;

  @NonNull
  public final TextView marketEqValueLabel;

  @NonNull
  public final RelativeLayout marketEqView;

  @NonNull
  public final TextView marketSubviewLabel;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView riskLabel;

  /**
   * Typed as AppCompatTextView rather than TextView, as is riskValueLabel. The layout must declare
   * these two views as AppCompatTextView or a subclass, or the lookup in bind fails with a cast
   * error.
   */
  @NonNull
  public final AppCompatTextView riskStatusLabel;

  @NonNull
  public final AppCompatTextView riskValueLabel;

  @NonNull
  public final RelativeLayout riskView;

  @NonNull
  public final TextView trMarketBorrowedLabel;

  @NonNull
  public final TextView trMarketBorrowedValueLabel;

  @NonNull
  public final RelativeLayout trMarketBorrowedView;

  @NonNull
  public final TextView trMarketEqLabel;

  @NonNull
  public final TextView trMarketEqValueLabel;

  @NonNull
  public final RelativeLayout trMarketEqView;

  @NonNull
  public final TextView tradingMarketSubviewLabel;

  /**
   * Only bind calls this, after all 34 lookups have returned non-null views. Adding a view means
   * changing this parameter list, the field list and the call in bind together, in the same order.
   */
  private BalanceItemMarIsoV1RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull TextView balanceTradingMarket,
      @NonNull LinearLayout containerView, @NonNull TextView currency,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice, @NonNull LinearLayout leftView,
      @NonNull LinearLayout marginBottomView, @NonNull RelativeLayout marginDetailView,
      @NonNull LinearLayout marginTopView, @NonNull RelativeLayout marginView,
      @NonNull TextView marketBorrowedLabel, @NonNull TextView marketBorrowedValueLabel,
      @NonNull RelativeLayout marketBorrowedView, @NonNull TextView marketEqLabel,
      @NonNull TextView marketEqValueLabel, @NonNull RelativeLayout marketEqView,
      @NonNull TextView marketSubviewLabel, @NonNull LinearLayout rightView,
      @NonNull TextView riskLabel, @NonNull AppCompatTextView riskStatusLabel,
      @NonNull AppCompatTextView riskValueLabel, @NonNull RelativeLayout riskView,
      @NonNull TextView trMarketBorrowedLabel, @NonNull TextView trMarketBorrowedValueLabel,
      @NonNull RelativeLayout trMarketBorrowedView, @NonNull TextView trMarketEqLabel,
      @NonNull TextView trMarketEqValueLabel, @NonNull RelativeLayout trMarketEqView,
      @NonNull TextView tradingMarketSubviewLabel) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTradingMarket = balanceTradingMarket;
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
    this.marketBorrowedLabel = marketBorrowedLabel;
    this.marketBorrowedValueLabel = marketBorrowedValueLabel;
    this.marketBorrowedView = marketBorrowedView;
    this.marketEqLabel = marketEqLabel;
    this.marketEqValueLabel = marketEqValueLabel;
    this.marketEqView = marketEqView;
    this.marketSubviewLabel = marketSubviewLabel;
    this.rightView = rightView;
    this.riskLabel = riskLabel;
    this.riskStatusLabel = riskStatusLabel;
    this.riskValueLabel = riskValueLabel;
    this.riskView = riskView;
    this.trMarketBorrowedLabel = trMarketBorrowedLabel;
    this.trMarketBorrowedValueLabel = trMarketBorrowedValueLabel;
    this.trMarketBorrowedView = trMarketBorrowedView;
    this.trMarketEqLabel = trMarketEqLabel;
    this.trMarketEqValueLabel = trMarketEqValueLabel;
    this.trMarketEqView = trMarketEqView;
    this.tradingMarketSubviewLabel = tradingMarketSubviewLabel;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout. Callers can then use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. Without a parent, the root's layout parameters
   * from the layout file are not resolved against any container.
   */
  @NonNull
  public static BalanceItemMarIsoV1RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static BalanceItemMarIsoV1RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given. The parent is still used to
    // build the root's layout parameters, and inflate then returns the layout's own root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.balance_item_mar_iso_v1_row, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws because a view is missing, the
      // inflated root stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but its subtree must contain every required ID and the view itself must be a
   * RelativeLayout. For example, a view from a different layout that lacks R.id.balance fails at
   * the very first lookup and reports that ID.
   */
  @NonNull
  public static BalanceItemMarIsoV1RowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The lookups run in a fixed order and stop at the first null. Only one missing ID is ever
    // reported, even when several views are absent.
    missingId: {
      id = R.id.balance;
      // findChildViewById returns null when no view in the subtree has this ID. If a view with
      // this ID exists but is not a TextView, the assignment throws a ClassCastException instead
      // of taking the missing-ID path.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceTradingMarket;
      TextView balanceTradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (balanceTradingMarket == null) {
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

      // The resource ID here uses underscores while the field uses camel case, as do
      // currency_view, left_view and right_view. Renaming any of these IDs in the layout requires
      // editing the matching lookup in this method.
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

      id = R.id.marketBorrowedLabel;
      TextView marketBorrowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketBorrowedLabel == null) {
        break missingId;
      }

      id = R.id.marketBorrowedValueLabel;
      TextView marketBorrowedValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketBorrowedValueLabel == null) {
        break missingId;
      }

      id = R.id.marketBorrowedView;
      RelativeLayout marketBorrowedView = ViewBindings.findChildViewById(rootView, id);
      if (marketBorrowedView == null) {
        break missingId;
      }

      id = R.id.marketEqLabel;
      TextView marketEqLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketEqLabel == null) {
        break missingId;
      }

      id = R.id.marketEqValueLabel;
      TextView marketEqValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketEqValueLabel == null) {
        break missingId;
      }

      id = R.id.marketEqView;
      RelativeLayout marketEqView = ViewBindings.findChildViewById(rootView, id);
      if (marketEqView == null) {
        break missingId;
      }

      id = R.id.marketSubviewLabel;
      TextView marketSubviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketSubviewLabel == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.riskLabel;
      TextView riskLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskLabel == null) {
        break missingId;
      }

      id = R.id.riskStatusLabel;
      // The declared type here is AppCompatTextView. A plain TextView stored under this ID would
      // pass the null check but fail with a ClassCastException on this assignment.
      AppCompatTextView riskStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskStatusLabel == null) {
        break missingId;
      }

      id = R.id.riskValueLabel;
      AppCompatTextView riskValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskValueLabel == null) {
        break missingId;
      }

      id = R.id.riskView;
      RelativeLayout riskView = ViewBindings.findChildViewById(rootView, id);
      if (riskView == null) {
        break missingId;
      }

      id = R.id.trMarketBorrowedLabel;
      TextView trMarketBorrowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (trMarketBorrowedLabel == null) {
        break missingId;
      }

      id = R.id.trMarketBorrowedValueLabel;
      TextView trMarketBorrowedValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (trMarketBorrowedValueLabel == null) {
        break missingId;
      }

      id = R.id.trMarketBorrowedView;
      RelativeLayout trMarketBorrowedView = ViewBindings.findChildViewById(rootView, id);
      if (trMarketBorrowedView == null) {
        break missingId;
      }

      id = R.id.trMarketEqLabel;
      TextView trMarketEqLabel = ViewBindings.findChildViewById(rootView, id);
      if (trMarketEqLabel == null) {
        break missingId;
      }

      id = R.id.trMarketEqValueLabel;
      TextView trMarketEqValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (trMarketEqValueLabel == null) {
        break missingId;
      }

      id = R.id.trMarketEqView;
      RelativeLayout trMarketEqView = ViewBindings.findChildViewById(rootView, id);
      if (trMarketEqView == null) {
        break missingId;
      }

      id = R.id.tradingMarketSubviewLabel;
      TextView tradingMarketSubviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketSubviewLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child lookup has succeeded. A root of
      // any other class therefore gets past all 34 checks and then fails here with a
      // ClassCastException.
      return new BalanceItemMarIsoV1RowBinding((RelativeLayout) rootView, balance,
          balanceTradingMarket, containerView, currency, currencyIcon, currencySymbol, currencyView,
          expandMarginButton, fiatIncrement, fiatPrice, leftView, marginBottomView,
          marginDetailView, marginTopView, marginView, marketBorrowedLabel,
          marketBorrowedValueLabel, marketBorrowedView, marketEqLabel, marketEqValueLabel,
          marketEqView, marketSubviewLabel, rightView, riskLabel, riskStatusLabel, riskValueLabel,
          riskView, trMarketBorrowedLabel, trMarketBorrowedValueLabel, trMarketBorrowedView,
          trMarketEqLabel, trMarketEqValueLabel, trMarketEqView, tradingMarketSubviewLabel);
    }
    // Reached only through a break, so id holds the ID of the first view that was not found.
    // getResourceName turns that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, rather than returning null, means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
