/*
 * Turns one inflated balance row layout into an object that holds typed, non-null references to
 * its root RelativeLayout and its named child views. The two inflate overloads create the view
 * tree and then hand the root to bind. bind looks up every child by id in a fixed order. If all of
 * them are present it builds the binding through the private constructor; otherwise it throws,
 * naming the first id it could not find. Nothing changes after construction, and no state is
 * shared between instances.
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
 * Instances can only come from bind, through the inflate overloads or a direct call, so every
 * public field is already checked as present and typed when a caller sees it.
 */
public final class BalanceItemRdV3RowBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot so that the class meets the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each margin and profit-and-loss metric appears as three views: a label TextView, a value
   * TextView and the RelativeLayout that holds both.
   */
  @NonNull
  public final TextView availableMarginLabel;

  @NonNull
  public final TextView availableMarginValueLabel;

  @NonNull
  public final RelativeLayout availableMarginView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceFiat;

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

  /**
   * This field is typed as a TextView, so without a cast callers get only TextView and View
   * methods on it.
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
  public final LinearLayout marginTopView;

  @NonNull
  public final RelativeLayout marginView;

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
  public final TextView usedMarginLabel;

  @NonNull
  public final TextView usedMarginValueLabel;

  @NonNull
  public final RelativeLayout usedMarginView;

  /**
   * Stores the views it is given without checking them, because bind has already rejected any null
   * before calling here.
   */
  private BalanceItemRdV3RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableMarginLabel, @NonNull TextView availableMarginValueLabel,
      @NonNull RelativeLayout availableMarginView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull TextView expandMarginButton, @NonNull TextView fiatIncrement,
      @NonNull TextView fiatPrice, @NonNull LinearLayout leftView,
      @NonNull LinearLayout marginBottomView, @NonNull RelativeLayout marginDetailView,
      @NonNull LinearLayout marginTopView, @NonNull RelativeLayout marginView,
      @NonNull TextView realizedPLLabel, @NonNull TextView realizedPLValueLabel,
      @NonNull RelativeLayout realizedPLView, @NonNull LinearLayout rightView,
      @NonNull TextView unrealizedPLLabel, @NonNull TextView unrealizedPLValueLabel,
      @NonNull RelativeLayout unrealizedPLView, @NonNull TextView usedMarginLabel,
      @NonNull TextView usedMarginValueLabel, @NonNull RelativeLayout usedMarginView) {
    this.rootView = rootView;
    this.availableMarginLabel = availableMarginLabel;
    this.availableMarginValueLabel = availableMarginValueLabel;
    this.availableMarginView = availableMarginView;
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
    this.marginTopView = marginTopView;
    this.marginView = marginView;
    this.realizedPLLabel = realizedPLLabel;
    this.realizedPLValueLabel = realizedPLValueLabel;
    this.realizedPLView = realizedPLView;
    this.rightView = rightView;
    this.unrealizedPLLabel = unrealizedPLLabel;
    this.unrealizedPLValueLabel = unrealizedPLValueLabel;
    this.unrealizedPLView = unrealizedPLView;
    this.usedMarginLabel = usedMarginLabel;
    this.usedMarginValueLabel = usedMarginValueLabel;
    this.usedMarginView = usedMarginView;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, whether or not it has since been
   * attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static BalanceItemRdV3RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is a precondition on parent: passing true with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static BalanceItemRdV3RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and attaching is done by hand below. With true,
    // LayoutInflater would return the parent rather than the row root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.balance_item_rd_v3_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the type checks happen in bind, so inflating a layout that lacks a child
    // fails here rather than later when the field is used.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree contains these ids. It checks them in field
   * order and stops at the first one that is absent.
   */
  @NonNull
  public static BalanceItemRdV3RowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each break leaves this labeled block, skips the return, and falls through to the throw with
    // id still holding the failed lookup. For example, if only balance is missing, the first three
    // lookups succeed and id is R.id.balance when the break fires.
    missingId: {
      id = R.id.availableMarginLabel;
      // findChildViewById searches the children under rootView and gives null when none has the
      // id. Its generic result is cast to the declared type, so a view with this id but a
      // different class causes a ClassCastException instead of a null.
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

      // The layout ids mix camelCase and snake_case. The id names must match the layout XML
      // exactly, while the field names follow camelCase regardless.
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

      // This is another snake_case id, left_view, which is bound to the camelCase field leftView.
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

      // The lookup order here puts rightView between the realized and unrealized groups, so a
      // missing right_view is reported before any missing unrealized or used margin id.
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

      id = R.id.usedMarginLabel;
      TextView usedMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (usedMarginLabel == null) {
        break missingId;
      }

      id = R.id.usedMarginValueLabel;
      TextView usedMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (usedMarginValueLabel == null) {
        break missingId;
      }

      id = R.id.usedMarginView;
      RelativeLayout usedMarginView = ViewBindings.findChildViewById(rootView, id);
      if (usedMarginView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // RelativeLayout therefore fails with a ClassCastException, not the missing-view exception.
      return new BalanceItemRdV3RowBinding((RelativeLayout) rootView, availableMarginLabel,
          availableMarginValueLabel, availableMarginView, balance, balanceFiat, containerView,
          currency, currencyIcon, currencySymbol, currencyView, expandMarginButton, fiatIncrement,
          fiatPrice, leftView, marginBottomView, marginDetailView, marginTopView, marginView,
          realizedPLLabel, realizedPLValueLabel, realizedPLView, rightView, unrealizedPLLabel,
          unrealizedPLValueLabel, unrealizedPLView, usedMarginLabel, usedMarginValueLabel,
          usedMarginView);
    }
    // getResourceName converts the numeric id into its full resource name, so the message points
    // to a named view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one failure is reported per call. If several views are missing, fixing the named one
    // will show the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
