/*
 * Builds typed access to the balance_item_futures_v5_row layout. inflate creates the view tree
 * from that resource and hands its root to bind, which looks up every required child by id and
 * passes them, together with the root, to the private constructor. The resulting object exposes
 * the children as final fields and the root through getRoot. bind casts the root to
 * RelativeLayout, so any view given to it must be one. If any id is absent, bind throws instead of
 * returning an object with some fields missing.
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
 * Each instance is tied to the single view tree it was bound from, because all fields are final
 * and are set only by the constructor. To show another row, bind that row's own root.
 */
public final class BalanceItemFuturesV5RowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * narrowed to RelativeLayout by the cast there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableBalanceFiatValueLabel;

  @NonNull
  public final TextView availableBalanceLabel;

  /**
   * Declared as AppCompatTextView rather than TextView. The view with this id in the layout must
   * be that class or a subclass, otherwise the assignment in bind fails at runtime with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView availableBalanceValueLabel;

  @NonNull
  public final RelativeLayout availableBalanceView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView currency;

  /**
   * Bound from R.id.currency_icon. The field name drops the underscore, so search the layout for
   * currency_icon, not currencyIcon.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  /**
   * Bound from R.id.currency_view, which differs in spelling from the field name, just as
   * currencyIcon does.
   */
  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView fiatIncrement;

  @NonNull
  public final TextView fiatPrice;

  /**
   * Bound from R.id.left_view. Its counterpart rightView is bound from R.id.right_view.
   */
  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView marginBalanceFiatValueLabel;

  @NonNull
  public final TextView marginBalanceLabel;

  @NonNull
  public final AppCompatTextView marginBalanceValueLabel;

  @NonNull
  public final RelativeLayout marginBalanceView;

  @NonNull
  public final LinearLayout marginBottomView;

  @NonNull
  public final RelativeLayout marginDetailView;

  @NonNull
  public final LinearLayout marginTopView;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView positionMarginFiatValueLabel;

  @NonNull
  public final TextView positionMarginLabel;

  @NonNull
  public final AppCompatTextView positionMarginValueLabel;

  @NonNull
  public final RelativeLayout positionMarginView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView unrealizedPNLFiatValueLabel;

  @NonNull
  public final TextView unrealizedPNLLabel;

  @NonNull
  public final AppCompatTextView unrealizedPNLValueLabel;

  @NonNull
  public final RelativeLayout unrealizedPNLView;

  @NonNull
  public final TextView walletBalanceFiatValueLabel;

  @NonNull
  public final TextView walletBalanceValueLabel;

  /**
   * Private, so an instance exists only through bind, after every view has passed its null check.
   * Most parameters share the type TextView, so the compiler cannot catch a reordering. Keep this
   * order in step with the call in bind, or fields would silently point at the wrong views.
   */
  private BalanceItemFuturesV5RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableBalanceFiatValueLabel, @NonNull TextView availableBalanceLabel,
      @NonNull AppCompatTextView availableBalanceValueLabel,
      @NonNull RelativeLayout availableBalanceView, @NonNull LinearLayout containerView,
      @NonNull TextView currency, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull TextView fiatIncrement, @NonNull TextView fiatPrice,
      @NonNull LinearLayout leftView, @NonNull TextView marginBalanceFiatValueLabel,
      @NonNull TextView marginBalanceLabel, @NonNull AppCompatTextView marginBalanceValueLabel,
      @NonNull RelativeLayout marginBalanceView, @NonNull LinearLayout marginBottomView,
      @NonNull RelativeLayout marginDetailView, @NonNull LinearLayout marginTopView,
      @NonNull RelativeLayout marginView, @NonNull TextView positionMarginFiatValueLabel,
      @NonNull TextView positionMarginLabel, @NonNull AppCompatTextView positionMarginValueLabel,
      @NonNull RelativeLayout positionMarginView, @NonNull LinearLayout rightView,
      @NonNull TextView unrealizedPNLFiatValueLabel, @NonNull TextView unrealizedPNLLabel,
      @NonNull AppCompatTextView unrealizedPNLValueLabel,
      @NonNull RelativeLayout unrealizedPNLView, @NonNull TextView walletBalanceFiatValueLabel,
      @NonNull TextView walletBalanceValueLabel) {
    this.rootView = rootView;
    this.availableBalanceFiatValueLabel = availableBalanceFiatValueLabel;
    this.availableBalanceLabel = availableBalanceLabel;
    this.availableBalanceValueLabel = availableBalanceValueLabel;
    this.availableBalanceView = availableBalanceView;
    this.containerView = containerView;
    this.currency = currency;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.fiatIncrement = fiatIncrement;
    this.fiatPrice = fiatPrice;
    this.leftView = leftView;
    this.marginBalanceFiatValueLabel = marginBalanceFiatValueLabel;
    this.marginBalanceLabel = marginBalanceLabel;
    this.marginBalanceValueLabel = marginBalanceValueLabel;
    this.marginBalanceView = marginBalanceView;
    this.marginBottomView = marginBottomView;
    this.marginDetailView = marginDetailView;
    this.marginTopView = marginTopView;
    this.marginView = marginView;
    this.positionMarginFiatValueLabel = positionMarginFiatValueLabel;
    this.positionMarginLabel = positionMarginLabel;
    this.positionMarginValueLabel = positionMarginValueLabel;
    this.positionMarginView = positionMarginView;
    this.rightView = rightView;
    this.unrealizedPNLFiatValueLabel = unrealizedPNLFiatValueLabel;
    this.unrealizedPNLLabel = unrealizedPNLLabel;
    this.unrealizedPNLValueLabel = unrealizedPNLValueLabel;
    this.unrealizedPNLView = unrealizedPNLView;
    this.walletBalanceFiatValueLabel = walletBalanceFiatValueLabel;
    this.walletBalanceValueLabel = walletBalanceValueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received. For inflate that is the inflated layout root, never the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static BalanceItemFuturesV5RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no parent to build
    // LayoutParams from. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemFuturesV5RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater.inflate returns the parent
    // rather than the new root, and bind would then search the wrong tree. Passing parent still
    // lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.balance_item_futures_v5_row, parent, false);
    if (attachToParent) {
      // Only this call uses attachToParent. With attachToParent true and a null parent, this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemFuturesV5RowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // A break from any check below skips the return and falls through to the exception after the
    // block. That makes success and failure the only two exits.
    missingId: {
      // Each step assigns id before its lookup, so on failure id names exactly the view that was
      // missing. Example: if the layout lacks marginView, the lookups up to marginTopView succeed.
      // id is then set to R.id.marginView, the lookup returns null, and control jumps out of the
      // block.
      id = R.id.availableBalanceFiatValueLabel;
      TextView availableBalanceFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.availableBalanceLabel;
      TextView availableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabel == null) {
        break missingId;
      }

      id = R.id.availableBalanceValueLabel;
      // The local's declared type drives the generic return type of findChildViewById. That is
      // where a type mismatch with the layout shows up as ClassCastException.
      AppCompatTextView availableBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceValueLabel == null) {
        break missingId;
      }

      id = R.id.availableBalanceView;
      RelativeLayout availableBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceView == null) {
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

      id = R.id.marginBalanceFiatValueLabel;
      TextView marginBalanceFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginBalanceFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.marginBalanceLabel;
      TextView marginBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginBalanceLabel == null) {
        break missingId;
      }

      id = R.id.marginBalanceValueLabel;
      AppCompatTextView marginBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginBalanceValueLabel == null) {
        break missingId;
      }

      id = R.id.marginBalanceView;
      RelativeLayout marginBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (marginBalanceView == null) {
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

      id = R.id.positionMarginFiatValueLabel;
      TextView positionMarginFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.positionMarginLabel;
      TextView positionMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginLabel == null) {
        break missingId;
      }

      id = R.id.positionMarginValueLabel;
      AppCompatTextView positionMarginValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginValueLabel == null) {
        break missingId;
      }

      id = R.id.positionMarginView;
      RelativeLayout positionMarginView = ViewBindings.findChildViewById(rootView, id);
      if (positionMarginView == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLFiatValueLabel;
      TextView unrealizedPNLFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLLabel;
      TextView unrealizedPNLLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLValueLabel;
      AppCompatTextView unrealizedPNLValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLValueLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedPNLView;
      RelativeLayout unrealizedPNLView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPNLView == null) {
        break missingId;
      }

      id = R.id.walletBalanceFiatValueLabel;
      TextView walletBalanceFiatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceFiatValueLabel == null) {
        break missingId;
      }

      id = R.id.walletBalanceValueLabel;
      TextView walletBalanceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceValueLabel == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The cast happens after them, so a root
      // that is not a RelativeLayout but holds every id fails here with ClassCastException, not
      // with the missing-view message.
      return new BalanceItemFuturesV5RowBinding((RelativeLayout) rootView,
          availableBalanceFiatValueLabel, availableBalanceLabel, availableBalanceValueLabel,
          availableBalanceView, containerView, currency, currencyIcon, currencySymbol, currencyView,
          fiatIncrement, fiatPrice, leftView, marginBalanceFiatValueLabel, marginBalanceLabel,
          marginBalanceValueLabel, marginBalanceView, marginBottomView, marginDetailView,
          marginTopView, marginView, positionMarginFiatValueLabel, positionMarginLabel,
          positionMarginValueLabel, positionMarginView, rightView, unrealizedPNLFiatValueLabel,
          unrealizedPNLLabel, unrealizedPNLValueLabel, unrealizedPNLView,
          walletBalanceFiatValueLabel, walletBalanceValueLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/marginView, so the message identifies the
    // view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on both inflate
    // overloads. A caller either gets a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
