/*
 * Binds the views of the balance_item_mar_iso_v1_row2 layout to typed, final fields, so callers
 * can reach each child without their own findViewById calls. Both inflate overloads build the view
 * tree from that layout and hand its root to bind, which can also be called directly on a tree
 * inflated elsewhere. bind looks up the 34 child ids one after another and stops at the first one
 * that is absent, throwing with that id's resource name. When every id is present, it passes the
 * views and the root, cast to RelativeLayout, to the private constructor. An instance holds only
 * these references and changes nothing after it is built.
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
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from; a newly inflated tree needs a new binding.
 */
public final class BalanceItemMarIsoV1Row2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its RelativeLayout type rests on the cast in bind,
   * so a layout whose root is another ViewGroup fails there with ClassCastException.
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

  /**
   * The names follow a pattern of label, value label and RelativeLayout container, shared by the
   * marketBorrowed, marketEq, trMarketBorrowed and trMarketEq groups and by riskLabel,
   * riskValueLabel and riskView, which add riskStatusLabel.
   */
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
   * Declared as AppCompatTextView rather than TextView, so the layout must produce that class or a
   * subclass for this id. The generic lookup is checked only where its result is stored, so a
   * plain TextView here makes the assignment in bind throw ClassCastException.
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
   * Private, so bind is the only way to get an instance. The 35 parameters are positional and many
   * share the type TextView, so the argument list in bind must keep the same order as this
   * signature; swapping two TextViews would still compile but wire each field to the other view.
   */
  private BalanceItemMarIsoV1Row2Binding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceTradingMarket, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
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
   * Returns the same RelativeLayout that bind received, which is the top of the inflated layout
   * even when inflate attached it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes from the XML have no parent to produce
   * LayoutParams from, and the returned tree is attached nowhere; the caller adds getRoot to a
   * container itself.
   */
  @NonNull
  public static BalanceItemMarIsoV1Row2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemMarIsoV1Row2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. With attach set,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind would then
    // search under the parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.balance_item_mar_iso_v1_row2, parent, false);
    // Setting attachToParent to true with a null parent is not supported: addView is then called
    // on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if an id is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout with every id below present somewhere under it. It
   * keeps no state between calls, so binding the same tree twice yields two instances holding the
   * same view references.
   */
  @NonNull
  public static BalanceItemMarIsoV1Row2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Labelled block: each break skips the constructor call and lands on the throw after the
    // block, so the method either returns a binding with all fields set or throws, never returning
    // one with a null field.
    missingId: {
      id = R.id.balance;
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

      // Ids written in snake_case map to camelCase names, so currency_icon becomes the local and
      // field currencyIcon, just as currency_view, left_view and right_view become currencyView,
      // leftView and rightView.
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

      // Checks run in this fixed order, and the first failure ends the search. If both fiatPrice
      // and riskView were absent, id would hold R.id.fiatPrice when the block exits, and only that
      // name would appear in the message.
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

      // A view found with this id but of another class passes the null check and fails instead
      // with ClassCastException on this assignment, since only a missing view reaches the throw
      // below.
      id = R.id.riskStatusLabel;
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

      // Last of the 34 lookups; passing this check means every child id was found, and only then
      // is the constructor reached.
      id = R.id.tradingMarketSubviewLabel;
      TextView tradingMarketSubviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketSubviewLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups succeed. For a tree with a
      // different root class but all ids present, ClassCastException is raised here rather than
      // the missing-view exception.
      return new BalanceItemMarIsoV1Row2Binding((RelativeLayout) rootView, balance,
          balanceTradingMarket, containerView, currency, currencyIcon, currencySymbol, currencyView,
          expandMarginButton, fiatIncrement, fiatPrice, leftView, marginBottomView,
          marginDetailView, marginTopView, marginView, marketBorrowedLabel,
          marketBorrowedValueLabel, marketBorrowedView, marketEqLabel, marketEqValueLabel,
          marketEqView, marketSubviewLabel, rightView, riskLabel, riskStatusLabel, riskValueLabel,
          riskView, trMarketBorrowedLabel, trMarketBorrowedValueLabel, trMarketBorrowedView,
          trMarketEqLabel, trMarketEqValueLabel, trMarketEqView, tradingMarketSubviewLabel);
    }
    // This is reached only after a lookup returned null, and id still holds the id of that first
    // missing view. getResourceName gives the full "package:type/entry" form, such as
    // "com.zalvelio.forbittrex:id/balance" when the balance view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to whoever called bind or inflate. No partial binding exists at this
    // point, because the locals from the block are out of scope and nothing was stored in fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
