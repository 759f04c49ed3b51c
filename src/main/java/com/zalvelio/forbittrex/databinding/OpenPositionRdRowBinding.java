/*
 * Holds references to the root and twenty-six child views of the open-position row layout, so that
 * code filling in a position's market, price, quantity, leverage and profit or loss does not
 * search the tree for each update. The inflate methods create the tree from the layout and pass it
 * to bind, and bind also accepts a tree the caller already has. bind looks up every required child
 * by id, stops at the first one it cannot find, and otherwise hands all of them, with the root, to
 * the private constructor. The object only stores these references and does nothing else to the
 * views.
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

public final class OpenPositionRdRowBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so it refers to the view
   * found during bind for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  /**
   * The value views are declared as AppCompatTextView, so the layout must use that class or a
   * subclass for these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView currencySymbol;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView leverageLabel;

  @NonNull
  public final AppCompatTextView leverageValueLabel;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final AppCompatTextView priceValueLabel;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final TextView profitLossLabel;

  @NonNull
  public final AppCompatTextView profitLossValueLabel;

  @NonNull
  public final RelativeLayout profitLossView;

  @NonNull
  public final TextView qtyLabel;

  @NonNull
  public final AppCompatTextView qtyValueLabel;

  @NonNull
  public final RelativeLayout qtyView;

  @NonNull
  public final RelativeLayout topView;

  /**
   * A separate view from tradingMarketValueLabel below, with its own id; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tradingMarket;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final AppCompatTextView tradingMarketValueLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * Parameter order matches the call in bind, and both follow the field order. When a view is
   * added or removed, the field, this parameter list, the assignments and the call all have to
   * change together.
   */
  private OpenPositionRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout btcView,
      @NonNull LinearLayout centerView, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull AppCompatTextView currencySymbol,
      @NonNull LinearLayout currencyView, @NonNull TextView leverageLabel,
      @NonNull AppCompatTextView leverageValueLabel, @NonNull RelativeLayout leverageView,
      @NonNull TextView orderDateLabel, @NonNull TextView orderTypeLabel,
      @NonNull TextView priceLabel, @NonNull AppCompatTextView priceValueLabel,
      @NonNull RelativeLayout priceView, @NonNull TextView profitLossLabel,
      @NonNull AppCompatTextView profitLossValueLabel, @NonNull RelativeLayout profitLossView,
      @NonNull TextView qtyLabel, @NonNull AppCompatTextView qtyValueLabel,
      @NonNull RelativeLayout qtyView, @NonNull RelativeLayout topView,
      @NonNull AppCompatTextView tradingMarket, @NonNull TextView tradingMarketLabel,
      @NonNull AppCompatTextView tradingMarketValueLabel, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btcView = btcView;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.leverageLabel = leverageLabel;
    this.leverageValueLabel = leverageValueLabel;
    this.leverageView = leverageView;
    this.orderDateLabel = orderDateLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.priceLabel = priceLabel;
    this.priceValueLabel = priceValueLabel;
    this.priceView = priceView;
    this.profitLossLabel = profitLossLabel;
    this.profitLossValueLabel = profitLossValueLabel;
    this.profitLossView = profitLossView;
    this.qtyLabel = qtyLabel;
    this.qtyValueLabel = qtyValueLabel;
    this.qtyView = qtyView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.tradingMarketLabel = tradingMarketLabel;
    this.tradingMarketValueLabel = tradingMarketValueLabel;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the view bind was called with, which the caller adds to a list or other container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the row unattached and without layout params from any container.
   */
  @NonNull
  public static OpenPositionRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the code calls addView on it.
   */
  @NonNull
  public static OpenPositionRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the row itself; passing
    // parent still lets it build layout params for that container.
    View root = inflater.inflate(R.layout.open_position_rd_row, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation adds the row at the end of the parent's children.
      parent.addView(root);
    }
    // Routing through bind means a layout missing a required view fails at inflation time, not
    // later when a field is used.
    return bind(root);
  }

  /**
   * Does not inflate anything; it only searches the given tree. A caller reusing a row can
   * therefore rebind it, and gets a new binding object with the same view references.
   */
  @NonNull
  public static OpenPositionRdRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Checks go in field order and stop at the first miss, so a tree missing both bottomView and
      // typeLabel reports only bottomView.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btcView;
      RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
      if (btcView == null) {
        break missingId;
      }

      id = R.id.centerView;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // This id is written in snake case while the field is named currencyIcon, so searching the
      // layout for the field name will not find the view.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      // The generic lookup takes its result type from this variable, so a view of a different
      // class under this id fails with ClassCastException on this line, not with the missing-view
      // error.
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      // Another snake-case id; its field is currencyView.
      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.leverageValueLabel;
      AppCompatTextView leverageValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueLabel == null) {
        break missingId;
      }

      id = R.id.leverageView;
      RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
      if (leverageView == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValueLabel;
      AppCompatTextView priceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceValueLabel == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.profitLossLabel;
      TextView profitLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLossLabel == null) {
        break missingId;
      }

      id = R.id.profitLossValueLabel;
      AppCompatTextView profitLossValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLossValueLabel == null) {
        break missingId;
      }

      id = R.id.profitLossView;
      RelativeLayout profitLossView = ViewBindings.findChildViewById(rootView, id);
      if (profitLossView == null) {
        break missingId;
      }

      id = R.id.qtyLabel;
      TextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.qtyValueLabel;
      AppCompatTextView qtyValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueLabel == null) {
        break missingId;
      }

      id = R.id.qtyView;
      RelativeLayout qtyView = ViewBindings.findChildViewById(rootView, id);
      if (qtyView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      AppCompatTextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      id = R.id.tradingMarketLabel;
      TextView tradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketLabel == null) {
        break missingId;
      }

      id = R.id.tradingMarketValueLabel;
      AppCompatTextView tradingMarketValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketValueLabel == null) {
        break missingId;
      }

      // Last lookup; once typeLabel is found, every argument the constructor needs is non-null.
      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast of rootView is made only after all children are found, so a tree that is missing
      // children fails with the missing-view error before any ClassCastException on the root.
      return new OpenPositionRdRowBinding((RelativeLayout) rootView, bottomView, btcView,
          centerView, containerView, currencyIcon, currencySymbol, currencyView, leverageLabel,
          leverageValueLabel, leverageView, orderDateLabel, orderTypeLabel, priceLabel,
          priceValueLabel, priceView, profitLossLabel, profitLossValueLabel, profitLossView,
          qtyLabel, qtyValueLabel, qtyView, topView, tradingMarket, tradingMarketLabel,
          tradingMarketValueLabel, typeLabel);
    }
    // The break leaves the id of the first missing view in id, and this turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so nothing partly bound leaves this
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
