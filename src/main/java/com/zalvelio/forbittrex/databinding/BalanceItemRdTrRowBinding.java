/*
 * Binds the views of one balance row layout to typed, final fields so callers can reach each child
 * without looking it up by id. Both inflate overloads build the row from
 * R.layout.balance_item_rd_tr_row and hand its root to bind. bind looks up the 29 required
 * children in a fixed order, stops at the first one that is absent and throws an exception naming
 * it. Only when all are found does it pass them, with the root cast to RelativeLayout, to the
 * private constructor.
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
 * Instances exist only through bind, so every public field of an instance refers to a view that
 * was present when it was bound.
 */
public final class BalanceItemRdTrRowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the ViewBinding contract requires; bind casts to this
   * type, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never reassigned, so reading it
   * later costs no id lookup.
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
   * The only ImageView in the row; its id is spelled currency_icon, and currency_view, left_view
   * and right_view likewise use underscores while the other ids are camel case.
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

  /**
   * Typed as TextView; this binding attaches no listener to it, so any click handling must be set
   * by the caller after binding.
   */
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

  /**
   * Private so that only bind can call it, after it has checked each argument for null; the body
   * only stores the references.
   */
  private BalanceItemRdTrRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull TextView availableValueLabel,
      @NonNull RelativeLayout availableView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull TextView balanceIncrement,
      @NonNull TextView borrowedLabel, @NonNull TextView borrowedValueLabel,
      @NonNull RelativeLayout borrowedView, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull TextView equityLabel, @NonNull TextView equityValueLabel,
      @NonNull RelativeLayout equityView, @NonNull TextView expandMarginButton,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice,
      @NonNull TextView interestLabel, @NonNull TextView interestValueLabel,
      @NonNull RelativeLayout interestView, @NonNull LinearLayout leftView,
      @NonNull LinearLayout marginBottomView, @NonNull RelativeLayout marginDetailView,
      @NonNull LinearLayout marginTopView, @NonNull RelativeLayout marginView,
      @NonNull LinearLayout rightView) {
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
   * Returns the same object bind received, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot resolve the root's layout_ attributes against a
   * container, and nothing is attached.
   */
  @NonNull
  public static BalanceItemRdTrRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and then added by hand, so the value handed to
   * bind is the row's own root and not the parent; the parent still supplies layout params. With
   * attachToParent true the parent must be non-null, or addView fails.
   */
  @NonNull
  public static BalanceItemRdTrRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_item_rd_tr_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated hierarchy goes through the same checks as a view bound elsewhere, for
    // example one reused by a list adapter.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids; it reads the hierarchy but does not
   * change it.
   */
  @NonNull
  public static BalanceItemRdTrRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the failing id, which
    // skips the return; falling through to the code after the block therefore means some view was
    // missing.
    missingId: {
      // Lookups run in this fixed order and the first absent id wins: if only currency_icon is
      // missing, the ten earlier lookups succeed, id is left as R.id.currency_icon and the
      // exception names that id even if later ones are also absent.
      id = R.id.availableLabel;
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

      // The cast happens only after all 29 lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      return new BalanceItemRdTrRowBinding((RelativeLayout) rootView, availableLabel,
          availableValueLabel, availableView, balance, balanceFiat, balanceIncrement, borrowedLabel,
          borrowedValueLabel, borrowedView, containerView, currency, currencyIcon, currencySymbol,
          currencyView, equityLabel, equityValueLabel, equityView, expandMarginButton,
          fiatIncrement, fiatPrice, interestLabel, interestValueLabel, interestView, leftView,
          marginBottomView, marginDetailView, marginTopView, marginView, rightView);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message names the
    // view; an id unknown to these resources would throw from here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps every field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
