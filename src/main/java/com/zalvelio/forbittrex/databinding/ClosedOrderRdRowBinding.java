/*
 * Binds a closed-order row layout to typed fields so callers reach each child view without
 * repeated lookups. The two inflate overloads create the view tree from
 * R.layout.closed_order_rd_row, optionally add it to a parent, and then hand it to bind. bind
 * resolves 32 child ids in a fixed order and only then builds an instance, so an object exists
 * only when every child was found. A missing child aborts binding with a NullPointerException
 * naming that id. The fields are final and set once, so one instance stays tied to one inflated
 * view tree.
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
 * Instances can be obtained only through bind or inflate, because the constructor is private.
 */
public final class ClosedOrderRdRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the bound view to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout brokerContainer;

  @NonNull
  public final ImageView brokerInfoButton;

  @NonNull
  public final TextView brokerLabel;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * The field names are camelCase, but the lookup in bind uses R.id.currency_icon; renaming the id
   * in the layout means changing that lookup too, not this field.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final RelativeLayout currencySymbolView;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView leverageLabel;

  /**
   * Declared as AppCompatTextView, not TextView. The view found under this id must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException, because the generic
   * lookup is unchecked until then.
   */
  @NonNull
  public final AppCompatTextView leverageValueLabel;

  @NonNull
  public final RelativeLayout leverageView;

  @NonNull
  public final TextView optionsIcon;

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
  public final TextView qtyLabel;

  @NonNull
  public final AppCompatTextView qtyValueLabel;

  @NonNull
  public final RelativeLayout qtyView;

  @NonNull
  public final TextView stopLabel;

  @NonNull
  public final AppCompatTextView stopValueLabel;

  @NonNull
  public final RelativeLayout stopView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tradingMarket;

  @NonNull
  public final TextView tradingMarketLabel;

  @NonNull
  public final AppCompatTextView tradingMarketValueLabel;

  @NonNull
  public final TextView typeLabel;

  private ClosedOrderRdRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull RelativeLayout brokerContainer, @NonNull ImageView brokerInfoButton,
      @NonNull TextView brokerLabel, @NonNull RelativeLayout btcView,
      @NonNull LinearLayout centerView, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull ImageView currencySettleIcon,
      @NonNull TextView currencySymbol, @NonNull RelativeLayout currencySymbolView,
      @NonNull LinearLayout currencyView, @NonNull TextView leverageLabel,
      @NonNull AppCompatTextView leverageValueLabel, @NonNull RelativeLayout leverageView,
      @NonNull TextView optionsIcon, @NonNull TextView orderDateLabel,
      @NonNull TextView orderTypeLabel, @NonNull TextView priceLabel,
      @NonNull AppCompatTextView priceValueLabel, @NonNull RelativeLayout priceView,
      @NonNull TextView qtyLabel, @NonNull AppCompatTextView qtyValueLabel,
      @NonNull RelativeLayout qtyView, @NonNull TextView stopLabel,
      @NonNull AppCompatTextView stopValueLabel, @NonNull RelativeLayout stopView,
      @NonNull RelativeLayout topView, @NonNull TextView tradingMarket,
      @NonNull TextView tradingMarketLabel, @NonNull AppCompatTextView tradingMarketValueLabel,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.brokerContainer = brokerContainer;
    this.brokerInfoButton = brokerInfoButton;
    this.brokerLabel = brokerLabel;
    this.btcView = btcView;
    this.centerView = centerView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySettleIcon = currencySettleIcon;
    this.currencySymbol = currencySymbol;
    this.currencySymbolView = currencySymbolView;
    this.currencyView = currencyView;
    this.leverageLabel = leverageLabel;
    this.leverageValueLabel = leverageValueLabel;
    this.leverageView = leverageView;
    this.optionsIcon = optionsIcon;
    this.orderDateLabel = orderDateLabel;
    this.orderTypeLabel = orderTypeLabel;
    this.priceLabel = priceLabel;
    this.priceValueLabel = priceValueLabel;
    this.priceView = priceView;
    this.qtyLabel = qtyLabel;
    this.qtyValueLabel = qtyValueLabel;
    this.qtyView = qtyView;
    this.stopLabel = stopLabel;
    this.stopValueLabel = stopValueLabel;
    this.stopView = stopView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.tradingMarketLabel = tradingMarketLabel;
    this.tradingMarketValueLabel = tradingMarketValueLabel;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the same root view that was passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params
   * generated from a parent container.
   */
  @NonNull
  public static ClosedOrderRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added to it directly; with a
   * null parent that call throws NullPointerException.
   */
  @NonNull
  public static ClosedOrderRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, using parent only to build the root's layout params. With true,
    // LayoutInflater would return the parent rather than the row, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.closed_order_rd_row, parent, false);
    // Attaching here, after inflation, keeps root pointing at the row's own RelativeLayout while
    // still adding it to parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a view that has already been inflated elsewhere. The view must be a ViewGroup whose
   * children carry all 32 ids, or binding fails.
   */
  @NonNull
  public static ClosedOrderRdRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw at its end.
    missingId: {
      id = R.id.bottomView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // an id placed on the root would not be found.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.brokerContainer;
      RelativeLayout brokerContainer = ViewBindings.findChildViewById(rootView, id);
      if (brokerContainer == null) {
        break missingId;
      }

      id = R.id.brokerInfoButton;
      ImageView brokerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoButton == null) {
        break missingId;
      }

      id = R.id.brokerLabel;
      TextView brokerLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerLabel == null) {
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

      // The id uses underscores while the field is camelCase; this is one of several lookups where
      // the two names differ, with currency_settle_icon and currency_view being the others.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currencySymbolView;
      RelativeLayout currencySymbolView = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolView == null) {
        break missingId;
      }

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

      // Bound as a plain TextView even though the name suggests an icon; the layout must give this
      // id a TextView-compatible view.
      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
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

      id = R.id.stopLabel;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.stopValueLabel;
      AppCompatTextView stopValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopValueLabel == null) {
        break missingId;
      }

      id = R.id.stopView;
      RelativeLayout stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // tradingMarket and tradingMarketLabel are separate ids bound to separate fields; both must
      // be present in the layout.
      id = R.id.tradingMarket;
      TextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last check. Only when typeLabel is also non-null does control reach the
      // constructor call.
      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type fails with ClassCastException rather than with the missing-id message.
      return new ClosedOrderRdRowBinding((RelativeLayout) rootView, bottomView, brokerContainer,
          brokerInfoButton, brokerLabel, btcView, centerView, containerView, currencyIcon,
          currencySettleIcon, currencySymbol, currencySymbolView, currencyView, leverageLabel,
          leverageValueLabel, leverageView, optionsIcon, orderDateLabel, orderTypeLabel, priceLabel,
          priceValueLabel, priceView, qtyLabel, qtyValueLabel, qtyView, stopLabel, stopValueLabel,
          stopView, topView, tradingMarket, tradingMarketLabel, tradingMarketValueLabel, typeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // stopView was the first child not found, id still holds R.id.stopView, and the message ends
    // with an entry of the form id/stopView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, never by returning null, so callers of bind and inflate
    // either receive a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
