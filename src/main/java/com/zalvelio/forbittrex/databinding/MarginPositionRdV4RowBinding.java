/*
 * Binds the views of the margin_position_rd_v4_row layout to typed, non-null fields so row code
 * can reach each child without repeated view lookups. Instances come only from bind, either called
 * on an existing root or reached through an inflate overload that first builds the root from
 * R.layout.margin_position_rd_v4_row. bind looks up each child id in turn, and the first one not
 * found stops construction with a NullPointerException naming that id, so a binding that was built
 * never holds a null view. The root must be a RelativeLayout, and getRoot returns it unchanged.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * All fields are final and set once in the private constructor, so a binding keeps the views that
 * were found at bind time and does not follow views that are added or replaced in the tree
 * afterwards.
 */
public final class MarginPositionRdV4RowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoMarginLabel;

  /**
   * The only checkbox in the row. Because the lookup result is assigned to AppCompatCheckBox, the
   * view with R.id.autoMarginValue must be that class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox autoMarginValue;

  @NonNull
  public final RelativeLayout autoMarginView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView closeButton;

  /**
   * The only editable field in the row. The view carrying R.id.closeValue must be an EditText or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final EditText closeValue;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Looked up by R.id.currency_icon, an underscore id, even though the field name is camel-case.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySymbol;

  /**
   * Looked up by R.id.currency_view. It is one of two LinearLayout children; the other is
   * bottomView.
   */
  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final TextView entryPriceLabel;

  @NonNull
  public final TextView entryPriceValue;

  @NonNull
  public final RelativeLayout entryPriceView;

  /**
   * leverageValue and the three fields after it are separate TextViews, each found by its own id.
   * If any one of them is dropped from the layout, bind fails.
   */
  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final TextView leverageValueEndParenth;

  @NonNull
  public final TextView leverageValueStartParenth;

  @NonNull
  public final TextView leverageValueSymbol;

  @NonNull
  public final TextView liqPriceLabel;

  @NonNull
  public final TextView liqPriceValue;

  @NonNull
  public final RelativeLayout liqPriceView;

  @NonNull
  public final TextView marginTitle;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView markPriceLabel;

  @NonNull
  public final TextView markPriceValue;

  @NonNull
  public final RelativeLayout markPriceView;

  @NonNull
  public final TextView marketButton;

  @NonNull
  public final TextView pnlRatioTitle;

  @NonNull
  public final TextView pnlRatioValue;

  @NonNull
  public final RelativeLayout pnlRatioView;

  @NonNull
  public final TextView pnlValue;

  @NonNull
  public final RelativeLayout ratiosView;

  @NonNull
  public final TextView realisedPNLLabel;

  @NonNull
  public final TextView realisedPNLValue;

  @NonNull
  public final RelativeLayout realisedPNLView;

  @NonNull
  public final TextView showAddMarginButton;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final RelativeLayout sizeView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tradingMarket;

  @NonNull
  public final RelativeLayout transferView;

  /**
   * Typed only as View, so any view class may carry R.id.typeIndicator in the layout. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View typeIndicator;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView valueValue;

  @NonNull
  public final RelativeLayout valueView;

  /**
   * Private, so it runs only from bind after every lookup has succeeded. It stores its arguments
   * as given and makes no checks of its own, relying on bind for the non-null guarantee.
   */
  private MarginPositionRdV4RowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoMarginLabel, @NonNull AppCompatCheckBox autoMarginValue,
      @NonNull RelativeLayout autoMarginView, @NonNull LinearLayout bottomView,
      @NonNull TextView closeButton, @NonNull EditText closeValue,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull TextView currencySymbol, @NonNull LinearLayout currencyView,
      @NonNull TextView entryPriceLabel, @NonNull TextView entryPriceValue,
      @NonNull RelativeLayout entryPriceView, @NonNull TextView leverageValue,
      @NonNull TextView leverageValueEndParenth, @NonNull TextView leverageValueStartParenth,
      @NonNull TextView leverageValueSymbol, @NonNull TextView liqPriceLabel,
      @NonNull TextView liqPriceValue, @NonNull RelativeLayout liqPriceView,
      @NonNull TextView marginTitle, @NonNull TextView marginValue, @NonNull RelativeLayout marginView,
      @NonNull TextView markPriceLabel, @NonNull TextView markPriceValue,
      @NonNull RelativeLayout markPriceView, @NonNull TextView marketButton,
      @NonNull TextView pnlRatioTitle, @NonNull TextView pnlRatioValue,
      @NonNull RelativeLayout pnlRatioView, @NonNull TextView pnlValue,
      @NonNull RelativeLayout ratiosView, @NonNull TextView realisedPNLLabel,
      @NonNull TextView realisedPNLValue, @NonNull RelativeLayout realisedPNLView,
      @NonNull TextView showAddMarginButton, @NonNull TextView sizeLabel,
      @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
      @NonNull RelativeLayout topView, @NonNull TextView tradingMarket,
      @NonNull RelativeLayout transferView, @NonNull View typeIndicator,
      @NonNull TextView valueLabel, @NonNull TextView valueValue,
      @NonNull RelativeLayout valueView) {
    this.rootView = rootView;
    this.autoMarginLabel = autoMarginLabel;
    this.autoMarginValue = autoMarginValue;
    this.autoMarginView = autoMarginView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.closeValue = closeValue;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.entryPriceLabel = entryPriceLabel;
    this.entryPriceValue = entryPriceValue;
    this.entryPriceView = entryPriceView;
    this.leverageValue = leverageValue;
    this.leverageValueEndParenth = leverageValueEndParenth;
    this.leverageValueStartParenth = leverageValueStartParenth;
    this.leverageValueSymbol = leverageValueSymbol;
    this.liqPriceLabel = liqPriceLabel;
    this.liqPriceValue = liqPriceValue;
    this.liqPriceView = liqPriceView;
    this.marginTitle = marginTitle;
    this.marginValue = marginValue;
    this.marginView = marginView;
    this.markPriceLabel = markPriceLabel;
    this.markPriceValue = markPriceValue;
    this.markPriceView = markPriceView;
    this.marketButton = marketButton;
    this.pnlRatioTitle = pnlRatioTitle;
    this.pnlRatioValue = pnlRatioValue;
    this.pnlRatioView = pnlRatioView;
    this.pnlValue = pnlValue;
    this.ratiosView = ratiosView;
    this.realisedPNLLabel = realisedPNLLabel;
    this.realisedPNLValue = realisedPNLValue;
    this.realisedPNLView = realisedPNLView;
    this.showAddMarginButton = showAddMarginButton;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.sizeView = sizeView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.transferView = transferView;
    this.typeIndicator = typeIndicator;
    this.valueLabel = valueLabel;
    this.valueValue = valueValue;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, with the narrower RelativeLayout type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static MarginPositionRdV4RowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, because
    // there is no parent to generate them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row, optionally adds it to parent, then binds it. Passing true for attachToParent
   * requires a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static MarginPositionRdV4RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent, while the check below decides attachment, so the root is added at most once.
    View root = inflater.inflate(R.layout.margin_position_rd_v4_row, parent, false);
    if (attachToParent) {
      // Appends the row as parent's last child, using the LayoutParams set during inflation.
      parent.addView(root);
    }
    // Binding runs after any attachment, so when a child is missing, the exception is thrown with
    // the row already inside parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view. rootView must contain every id looked up below and must be
   * a RelativeLayout, because the final step casts it.
   */
  @NonNull
  public static MarginPositionRdV4RowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is assigned before each lookup. When a break leaves this block, id therefore still holds
    // the id that was not found, and the message after the block depends on that order.
    missingId: {
      id = R.id.autoMarginLabel;
      // Searches under rootView for the id. The result is assigned to TextView, so a view of an
      // unrelated class with this id raises ClassCastException here rather than being treated as
      // missing.
      TextView autoMarginLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginLabel == null) {
        break missingId;
      }

      id = R.id.autoMarginValue;
      // Only an AppCompatCheckBox or a subclass passes this assignment. Any other view class with
      // this id throws ClassCastException instead of reaching the missing-id error.
      AppCompatCheckBox autoMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginValue == null) {
        break missingId;
      }

      id = R.id.autoMarginView;
      RelativeLayout autoMarginView = ViewBindings.findChildViewById(rootView, id);
      if (autoMarginView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeValue;
      // The same type rule applies here: the view must be an EditText or a subclass.
      EditText closeValue = ViewBindings.findChildViewById(rootView, id);
      if (closeValue == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The id here is R.id.currency_icon while the local and the field are currencyIcon. The
      // underscore id must match the layout exactly.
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

      // As with currency_icon, the id keeps its underscore form while the field is camel-case.
      id = R.id.currency_view;
      LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.entryPriceLabel;
      TextView entryPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceLabel == null) {
        break missingId;
      }

      id = R.id.entryPriceValue;
      TextView entryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceValue == null) {
        break missingId;
      }

      id = R.id.entryPriceView;
      RelativeLayout entryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceView == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.leverageValueEndParenth;
      TextView leverageValueEndParenth = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueEndParenth == null) {
        break missingId;
      }

      id = R.id.leverageValueStartParenth;
      TextView leverageValueStartParenth = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueStartParenth == null) {
        break missingId;
      }

      id = R.id.leverageValueSymbol;
      TextView leverageValueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueSymbol == null) {
        break missingId;
      }

      id = R.id.liqPriceLabel;
      TextView liqPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceLabel == null) {
        break missingId;
      }

      id = R.id.liqPriceValue;
      TextView liqPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceValue == null) {
        break missingId;
      }

      id = R.id.liqPriceView;
      RelativeLayout liqPriceView = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceView == null) {
        break missingId;
      }

      id = R.id.marginTitle;
      TextView marginTitle = ViewBindings.findChildViewById(rootView, id);
      if (marginTitle == null) {
        break missingId;
      }

      id = R.id.marginValue;
      TextView marginValue = ViewBindings.findChildViewById(rootView, id);
      if (marginValue == null) {
        break missingId;
      }

      id = R.id.marginView;
      RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.markPriceLabel;
      TextView markPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (markPriceLabel == null) {
        break missingId;
      }

      id = R.id.markPriceValue;
      TextView markPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (markPriceValue == null) {
        break missingId;
      }

      id = R.id.markPriceView;
      RelativeLayout markPriceView = ViewBindings.findChildViewById(rootView, id);
      if (markPriceView == null) {
        break missingId;
      }

      id = R.id.marketButton;
      TextView marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.pnlRatioTitle;
      TextView pnlRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (pnlRatioTitle == null) {
        break missingId;
      }

      id = R.id.pnlRatioValue;
      TextView pnlRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlRatioValue == null) {
        break missingId;
      }

      id = R.id.pnlRatioView;
      RelativeLayout pnlRatioView = ViewBindings.findChildViewById(rootView, id);
      if (pnlRatioView == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      TextView pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.ratiosView;
      RelativeLayout ratiosView = ViewBindings.findChildViewById(rootView, id);
      if (ratiosView == null) {
        break missingId;
      }

      id = R.id.realisedPNLLabel;
      TextView realisedPNLLabel = ViewBindings.findChildViewById(rootView, id);
      if (realisedPNLLabel == null) {
        break missingId;
      }

      id = R.id.realisedPNLValue;
      TextView realisedPNLValue = ViewBindings.findChildViewById(rootView, id);
      if (realisedPNLValue == null) {
        break missingId;
      }

      id = R.id.realisedPNLView;
      RelativeLayout realisedPNLView = ViewBindings.findChildViewById(rootView, id);
      if (realisedPNLView == null) {
        break missingId;
      }

      id = R.id.showAddMarginButton;
      TextView showAddMarginButton = ViewBindings.findChildViewById(rootView, id);
      if (showAddMarginButton == null) {
        break missingId;
      }

      id = R.id.sizeLabel;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.sizeView;
      RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      TextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      id = R.id.transferView;
      RelativeLayout transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.typeIndicator;
      // Assigned to plain View, so this lookup can fail only when the view is absent, never
      // because of its type.
      View typeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicator == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.valueValue;
      TextView valueValue = ViewBindings.findChildViewById(rootView, id);
      if (valueValue == null) {
        break missingId;
      }

      id = R.id.valueView;
      RelativeLayout valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast still throws ClassCastException if
      // rootView is not a RelativeLayout. Several arguments share a type, so they must stay in the
      // constructor's parameter order; a swapped pair would compile and silently bind the wrong
      // views.
      return new MarginPositionRdV4RowBinding((RelativeLayout) rootView, autoMarginLabel,
          autoMarginValue, autoMarginView, bottomView, closeButton, closeValue, containerView,
          currencyIcon, currencySymbol, currencyView, entryPriceLabel, entryPriceValue,
          entryPriceView, leverageValue, leverageValueEndParenth, leverageValueStartParenth,
          leverageValueSymbol, liqPriceLabel, liqPriceValue, liqPriceView, marginTitle, marginValue,
          marginView, markPriceLabel, markPriceValue, markPriceView, marketButton, pnlRatioTitle,
          pnlRatioValue, pnlRatioView, pnlValue, ratiosView, realisedPNLLabel, realisedPNLValue,
          realisedPNLView, showAddMarginButton, sizeLabel, sizeValue, sizeView, topView,
          tradingMarket, transferView, typeIndicator, valueLabel, valueValue, valueView);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, if
    // R.id.closeValue were missing, the message would end in ":id/closeValue" after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several are absent, fixing that one exposes the
    // next on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
