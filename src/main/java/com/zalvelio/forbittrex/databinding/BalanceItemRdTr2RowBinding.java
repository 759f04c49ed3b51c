/*
 * Binds the views of the balance_item_rd_tr2_row layout to typed, final fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up every child by id and only then calls the private constructor. Because the constructor runs
 * only after every lookup succeeds, each field is non-null for the life of the object. A layout
 * missing any listed id fails at bind time with an exception naming that id, instead of leaving a
 * null field.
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

public final class BalanceItemRdTr2RowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public view fields are final and set once in the constructor, so callers may hold on to them.
   * Replacing a view in the hierarchy later will not update these fields.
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
   * Field names follow the layout ids, but some ids use underscores (left_view, right_view,
   * currency_icon, currency_view), and bind must look those up by the underscored names.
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

  /**
   * Private so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind exactly: many parameters share the type TextView,
   * so a swap would still compile yet wire the wrong view to a field.
   */
  private BalanceItemRdTr2RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull TextView availableValueLabel,
      @NonNull RelativeLayout availableView, @NonNull TextView balance,
      @NonNull TextView balanceFiat, @NonNull TextView balanceIncrement,
      @NonNull TextView borrowedLabel, @NonNull TextView borrowedValueLabel,
      @NonNull RelativeLayout borrowedView, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon, @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView equityLabel,
      @NonNull TextView equityValueLabel, @NonNull RelativeLayout equityView,
      @NonNull TextView expandMarginButton, @NonNull TextView fiatIncrement,
      @NonNull TextView fiatPrice, @NonNull TextView interestLabel,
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
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached.
   * Use the three-argument form when the row will go into a known parent.
   */
  @NonNull
  public static BalanceItemRdTr2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so parent only supplies the
   * root's LayoutParams. When attaching is asked for, it is done afterwards with addView. This
   * lets bind receive the row's own root, rather than the parent the inflater returns when it
   * attaches.
   */
  @NonNull
  public static BalanceItemRdTr2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_item_rd_tr2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate. The lookups run in
   * constructor-parameter order, and each result is checked before the next lookup starts.
   */
  @NonNull
  public static BalanceItemRdTr2RowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with id set to the view that was not found.
    int id;
    missingId: {
      // Example: if availableLabel is found but availableValueLabel is not, id holds
      // R.id.availableValueLabel at the break. The exception names that id even if later ids are
      // also missing, since lookups stop at the first failure.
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

      // The layout id here is currency_icon while the field is currencyIcon. Renaming the id in
      // the layout means changing this lookup, not the field.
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

      // As with currency_icon, the id left_view differs from the field name leftView. The same
      // holds for right_view further down.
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

      // Reached only when every lookup above returned non-null. The cast assumes the root passed
      // in is a RelativeLayout; otherwise it throws ClassCastException even though all children
      // were found.
      return new BalanceItemRdTr2RowBinding((RelativeLayout) rootView, availableLabel,
          availableValueLabel, availableView, balance, balanceFiat, balanceIncrement, borrowedLabel,
          borrowedValueLabel, borrowedView, containerView, currency, currencyIcon, currencySymbol,
          currencyView, equityLabel, equityValueLabel, equityView, expandMarginButton,
          fiatIncrement, fiatPrice, interestLabel, interestValueLabel, interestView, leftView,
          marginBottomView, marginDetailView, marginTopView, marginView, rightView);
    }
    // Runs only after a break, when id still holds the last id tried. getResourceName turns the
    // numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so there is never an object with some fields left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
