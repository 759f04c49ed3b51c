/*
 * Binds the child views of the balance_item_mar_v2_row layout to typed, final fields so callers
 * can reach each one without looking it up. An instance comes either from inflate, which inflates
 * the layout and then hands its root to bind, or from calling bind directly on a view that is
 * already inflated. bind resolves every required child id in a fixed order. It builds the instance
 * only when all lookups succeed, and otherwise throws an exception that names the first id it
 * could not find. The root must be a RelativeLayout, because bind casts it to one before passing
 * it to the private constructor.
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
 * Holds one row's root and its child views. Each public field refers to a view inside the same
 * inflated hierarchy and never changes after construction.
 */
public final class BalanceItemMarV2RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView borrowedLabel;

  @NonNull
  public final TextView borrowedValueLabel;

  @NonNull
  public final RelativeLayout borrowedView;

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
  public final RelativeLayout hodlView;

  @NonNull
  public final TextView holdLabel;

  @NonNull
  public final TextView holdValueLabel;

  @NonNull
  public final TextView interestLabel;

  @NonNull
  public final TextView interestValueLabel;

  @NonNull
  public final RelativeLayout interestView;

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

  private BalanceItemMarV2RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull TextView availableValueLabel,
      @NonNull RelativeLayout availableView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull TextView balanceIncrement,
      @NonNull TextView borrowedLabel, @NonNull TextView borrowedValueLabel,
      @NonNull RelativeLayout borrowedView, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull TextView expandMarginButton, @NonNull TextView fiatIncrement,
      @NonNull TextView fiatPrice, @NonNull RelativeLayout hodlView, @NonNull TextView holdLabel,
      @NonNull TextView holdValueLabel, @NonNull TextView interestLabel,
      @NonNull TextView interestValueLabel, @NonNull RelativeLayout interestView,
      @NonNull LinearLayout leftView, @NonNull LinearLayout marginBottomView,
      @NonNull RelativeLayout marginDetailView, @NonNull LinearLayout marginTopView,
      @NonNull RelativeLayout marginView, @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.availableValueLabel = availableValueLabel;
    this.availableView = availableView;
    this.balance = balance;
    this.balanceFiat = balanceFiat;
    this.balanceIncrement = balanceIncrement;
    this.borrowedLabel = borrowedLabel;
    this.borrowedValueLabel = borrowedValueLabel;
    this.borrowedView = borrowedView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.expandMarginButton = expandMarginButton;
    this.fiatIncrement = fiatIncrement;
    this.fiatPrice = fiatPrice;
    this.hodlView = hodlView;
    this.holdLabel = holdLabel;
    this.holdValueLabel = holdValueLabel;
    this.interestLabel = interestLabel;
    this.interestValueLabel = interestValueLabel;
    this.interestView = interestView;
    this.leftView = leftView;
    this.marginBottomView = marginBottomView;
    this.marginDetailView = marginDetailView;
    this.marginTopView = marginTopView;
    this.marginView = marginView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the view to add to a parent or hand
    // back from an adapter.
    return rootView;
  }

  @NonNull
  public static BalanceItemMarV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. LayoutInflater then has no parent to build layout
    // params from, so the layout_ attributes on the root element are not applied until some parent
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemMarV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind needs the root. Passing a non-null parent still lets the root's
    // layout_ attributes be turned into layout params for that parent.
    View root = inflater.inflate(R.layout.balance_item_mar_v2_row, parent, false);
    // Attaching is done by hand after inflation. The caller must supply a non-null parent whenever
    // attachToParent is true, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeds even if the layout lacks a required child. A missing view is only
    // detected inside bind, which throws at this point.
    return bind(root);
  }

  @NonNull
  public static BalanceItemMarV2RowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // A labeled block: every break jumps to the first statement after the block. Because the block
    // ends with a return, that code is reached only through a break, and id then still holds the
    // id of the view that was not found.
    missingId: {
      id = R.id.availableLabel;
      // findChildViewById returns null when rootView has no descendant with this id. The null
      // checks rely on that to detect a layout that is missing a required view.
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.availableValueLabel;
      TextView availableValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableValueLabel == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so the error message always names the view
      // that failed rather than an earlier one that succeeded.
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

      id = R.id.borrowedLabel;
      TextView borrowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (borrowedLabel == null) {
        break missingId;
      }

      id = R.id.borrowedValueLabel;
      TextView borrowedValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (borrowedValueLabel == null) {
        break missingId;
      }

      id = R.id.borrowedView;
      RelativeLayout borrowedView = ViewBindings.findChildViewById(rootView, id);
      if (borrowedView == null) {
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

      // This resource id is snake_case while the field is camelCase, as are currency_view,
      // left_view and right_view below. Renaming an id in the layout means changing the matching
      // R.id reference here, or the build fails.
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

      // Lookups stop at the first miss. For example, if both hodlView and rightView were absent,
      // the exception would name only hodlView, and rightView would surface only after hodlView
      // was restored.
      id = R.id.hodlView;
      RelativeLayout hodlView = ViewBindings.findChildViewById(rootView, id);
      if (hodlView == null) {
        break missingId;
      }

      id = R.id.holdLabel;
      TextView holdLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdLabel == null) {
        break missingId;
      }

      id = R.id.holdValueLabel;
      TextView holdValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdValueLabel == null) {
        break missingId;
      }

      id = R.id.interestLabel;
      TextView interestLabel = ViewBindings.findChildViewById(rootView, id);
      if (interestLabel == null) {
        break missingId;
      }

      id = R.id.interestValueLabel;
      TextView interestValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (interestValueLabel == null) {
        break missingId;
      }

      id = R.id.interestView;
      RelativeLayout interestView = ViewBindings.findChildViewById(rootView, id);
      if (interestView == null) {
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

      // Reached only when all 29 child lookups succeeded. The cast throws ClassCastException if
      // the passed root is not a RelativeLayout, even though every child was found.
      return new BalanceItemMarV2RowBinding((RelativeLayout) rootView, availableLabel,
          availableValueLabel, availableView, balance, balanceFiat, balanceIncrement, borrowedLabel,
          borrowedValueLabel, borrowedView, containerView, currency, currencyIcon, currencySymbol,
          currencyView, expandMarginButton, fiatIncrement, fiatPrice, hodlView, holdLabel,
          holdValueLabel, interestLabel, interestValueLabel, interestView, leftView,
          marginBottomView, marginDetailView, marginTopView, marginView, rightView);
    }
    // getResourceName turns the int id into its full resource name, package, type and entry, so
    // the message shows a readable identifier instead of a raw number. The id always comes from
    // R.id, so it is a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound row. The message
    // is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
