/*
 * Turns an inflated balance_item_rd_row layout into one object that holds typed references to its
 * root and its child views. Both inflate overloads inflate the layout and then hand the result to
 * bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * after all of them are found, so a built instance never holds a missing view. If a lookup fails,
 * bind throws instead of returning and names the first id it could not find. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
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

public final class BalanceItemRdRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The available, borrowed, equity and interest groups share one shape: a label TextView, a value
   * TextView and the RelativeLayout that holds them.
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
  public final TextView borrowedLabel;

  @NonNull
  public final TextView borrowedValueLabel;

  @NonNull
  public final RelativeLayout borrowedView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  /**
   * Read from R.id.currency_icon. Several layout ids here are snake_case while their fields are
   * camelCase, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView equityLabel;

  @NonNull
  public final TextView equityValueLabel;

  @NonNull
  public final RelativeLayout equityView;

  @NonNull
  public final TextView expandMarginButton;

  @NonNull
  public final TextView fiatIncrement;

  @NonNull
  public final TextView fiatPrice;

  @NonNull
  public final TextView interestLabel;

  @NonNull
  public final TextView interestValueLabel;

  @NonNull
  public final RelativeLayout interestView;

  /**
   * Read from R.id.left_view, and rightView is read from R.id.right_view. Both follow the same
   * snake_case-to-camelCase mapping as the currency ids.
   */
  @NonNull
  public final LinearLayout leftView;

  /**
   * The four margin fields are distinct containers, two LinearLayouts and two RelativeLayouts.
   * Each has its own id and its own null check in bind.
   */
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

  private BalanceItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull TextView availableValueLabel,
      @NonNull RelativeLayout availableView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull TextView balanceIncrement,
      @NonNull TextView borrowedLabel, @NonNull TextView borrowedValueLabel,
      @NonNull RelativeLayout borrowedView, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull TextView equityLabel, @NonNull TextView equityValueLabel,
      @NonNull RelativeLayout equityView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice, @NonNull TextView interestLabel,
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
    this.equityLabel = equityLabel;
    this.equityValueLabel = equityValueLabel;
    this.equityView = equityView;
    this.expandMarginButton = expandMarginButton;
    this.fiatIncrement = fiatIncrement;
    this.fiatPrice = fiatPrice;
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

  /**
   * Returns the same root that bind received, so callers can attach it, for example as an adapter
   * row view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The returned root therefore has no layout params
   * from a parent until some container adds it.
   */
  @NonNull
  public static BalanceItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced at addView, so callers must pass a
   * non-null parent in that case.
   */
  @NonNull
  public static BalanceItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passed false with a non-null parent, LayoutInflater uses
    // the parent only to build matching layout params and returns the layout's own root. That is
    // the view bind needs, rather than the parent that inflating with true would return.
    View root = inflater.inflate(R.layout.balance_item_rd_row, parent, false);
    // Attaching is done by hand after inflating so that root stays the layout's own root whether
    // or not it is added.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id. If attachToParent was true, the
    // root is already in parent by then.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. The root must be a RelativeLayout: the cast
   * happens only after all lookups succeed, so a wrong root type fails with a ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public static BalanceItemRdRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets each failed check jump straight to the error code with id still set.
    // Reaching the closing brace means some lookup returned null.
    missingId: {
      id = R.id.availableLabel;
      // findChildViewById searches the descendants of rootView for the id, so nesting depth in the
      // layout does not matter. Each result is assigned to the expected widget type with no
      // explicit cast.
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

      // The order of these lookups decides which id gets reported when several are missing. Only
      // the first missing one in this order appears in the error.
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

      id = R.id.equityLabel;
      TextView equityLabel = ViewBindings.findChildViewById(rootView, id);
      if (equityLabel == null) {
        break missingId;
      }

      id = R.id.equityValueLabel;
      TextView equityValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (equityValueLabel == null) {
        break missingId;
      }

      id = R.id.equityView;
      RelativeLayout equityView = ViewBindings.findChildViewById(rootView, id);
      if (equityView == null) {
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

      // This is the only successful exit. Every local here has passed its null check, and the
      // argument order must match the constructor's parameter order exactly, because many
      // neighbours share the same type and a swap would still compile.
      return new BalanceItemRdRowBinding((RelativeLayout) rootView, availableLabel,
          availableValueLabel, availableView, balance, balanceFiat, balanceIncrement, borrowedLabel,
          borrowedValueLabel, borrowedView, containerView, currency, currencyIcon, currencySymbol,
          currencyView, equityLabel, equityValueLabel, equityView, expandMarginButton,
          fiatIncrement, fiatPrice, interestLabel, interestValueLabel, interestView, leftView,
          marginBottomView, marginDetailView, marginTopView, marginView, rightView);
    }
    // Converts the numeric id into its resource name for the message. For example, if
    // availableLabel, availableValueLabel and availableView are found but balance is not, id still
    // holds R.id.balance, and the name reads like package:id/balance.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never gets back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
