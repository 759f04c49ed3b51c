/*
 * Wraps the row layout for a margin position in a holder of 36 typed child views plus the
 * RelativeLayout root. inflate turns the layout resource into a tree and passes it to bind; bind
 * looks up every child by id in a fixed order, stops at the first one absent, and only when all
 * are present calls the private constructor, which stores each reference in a final field. Callers
 * then read or update the row through these public fields, and getRoot returns the tree to place
 * in a parent.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class MarginPositionRdRowBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as EditText, so the layout must place an EditText or subclass under closeValue; it is
   * the only EditText the holder exposes.
   */
  @NonNull
  public final EditText closeValue;

  /**
   * Unlike the root, this is a separate child found by id, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView entryPriceLabel;

  @NonNull
  public final AppCompatTextView entryPriceValue;

  @NonNull
  public final RelativeLayout entryPriceView;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final TextView leverageValueSymbol;

  @NonNull
  public final TextView liqPriceLabel;

  @NonNull
  public final AppCompatTextView liqPriceValue;

  @NonNull
  public final RelativeLayout liqPriceView;

  @NonNull
  public final TextView marginRatioTitle;

  @NonNull
  public final TextView marginRatioValue;

  @NonNull
  public final TextView marginTitle;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final TextView marginValueType;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView markPriceLabel;

  @NonNull
  public final AppCompatTextView markPriceValue;

  @NonNull
  public final RelativeLayout markPriceView;

  @NonNull
  public final TextView marketButton;

  @NonNull
  public final TextView roeTitle;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final RelativeLayout roeView;

  @NonNull
  public final TextView showAddMarginButton;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final AppCompatTextView sizeValue;

  @NonNull
  public final RelativeLayout sizeView;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final RelativeLayout transferView;

  /**
   * Declared as plain View, so whatever widget class the layout uses under this id is accepted.
   */
  @NonNull
  public final View typeIndicator;

  @NonNull
  public final TextView unrealizedProfitValue;

  @NonNull
  public final TextView unrealizedProfitValuePerc;

  @NonNull
  public final RelativeLayout unrealizedProfitView;

  /**
   * Private, so instances come only from bind; arguments are positional, and because many share a
   * type, swapping two in the call from bind still compiles but would wire fields to the wrong
   * views.
   */
  private MarginPositionRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView closeButton, @NonNull EditText closeValue,
      @NonNull RelativeLayout containerView, @NonNull TextView entryPriceLabel,
      @NonNull AppCompatTextView entryPriceValue, @NonNull RelativeLayout entryPriceView,
      @NonNull TextView leverageValue, @NonNull TextView leverageValueSymbol,
      @NonNull TextView liqPriceLabel, @NonNull AppCompatTextView liqPriceValue,
      @NonNull RelativeLayout liqPriceView, @NonNull TextView marginRatioTitle,
      @NonNull TextView marginRatioValue, @NonNull TextView marginTitle,
      @NonNull TextView marginValue, @NonNull TextView marginValueType,
      @NonNull RelativeLayout marginView, @NonNull TextView markPriceLabel,
      @NonNull AppCompatTextView markPriceValue, @NonNull RelativeLayout markPriceView,
      @NonNull TextView marketButton, @NonNull TextView roeTitle, @NonNull TextView roeValue,
      @NonNull RelativeLayout roeView, @NonNull TextView showAddMarginButton,
      @NonNull TextView sizeLabel, @NonNull AppCompatTextView sizeValue,
      @NonNull RelativeLayout sizeView, @NonNull TextView symbol, @NonNull RelativeLayout topView,
      @NonNull RelativeLayout transferView, @NonNull View typeIndicator,
      @NonNull TextView unrealizedProfitValue, @NonNull TextView unrealizedProfitValuePerc,
      @NonNull RelativeLayout unrealizedProfitView) {
    // Each assignment copies one reference; since every field is final, a holder is fixed to one
    // inflated row and a new tree needs a new bind.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.closeValue = closeValue;
    this.containerView = containerView;
    this.entryPriceLabel = entryPriceLabel;
    this.entryPriceValue = entryPriceValue;
    this.entryPriceView = entryPriceView;
    this.leverageValue = leverageValue;
    this.leverageValueSymbol = leverageValueSymbol;
    this.liqPriceLabel = liqPriceLabel;
    this.liqPriceValue = liqPriceValue;
    this.liqPriceView = liqPriceView;
    this.marginRatioTitle = marginRatioTitle;
    this.marginRatioValue = marginRatioValue;
    this.marginTitle = marginTitle;
    this.marginValue = marginValue;
    this.marginValueType = marginValueType;
    this.marginView = marginView;
    this.markPriceLabel = markPriceLabel;
    this.markPriceValue = markPriceValue;
    this.markPriceView = markPriceView;
    this.marketButton = marketButton;
    this.roeTitle = roeTitle;
    this.roeValue = roeValue;
    this.roeView = roeView;
    this.showAddMarginButton = showAddMarginButton;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.sizeView = sizeView;
    this.symbol = symbol;
    this.topView = topView;
    this.transferView = transferView;
    this.typeIndicator = typeIndicator;
    this.unrealizedProfitValue = unrealizedProfitValue;
    this.unrealizedProfitValuePerc = unrealizedProfitValuePerc;
    this.unrealizedProfitView = unrealizedProfitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the same object passed to bind, not the containerView
    // child.
    return rootView;
  }

  @NonNull
  public static MarginPositionRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a parent and is not
    // attached, so the caller adds getRoot() wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginPositionRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated row itself rather than
    // parent, while parent still provides layout parameters; attaching afterward keeps bind
    // receiving the row root in both cases.
    View root = inflater.inflate(R.layout.margin_position_rd_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginPositionRdRowBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    // Lookups run in the order below and the first null wins: if both closeValue and sizeLabel
    // were absent, id would still hold R.id.closeValue when the break fires, and only that name
    // reaches the exception.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches below rootView, not the root itself, and its generic result is
      // cast to the declared type here, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Each step sets id before the lookup, so that whenever a break fires, id names exactly the
      // view that was just found missing.
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeValue;
      EditText closeValue = ViewBindings.findChildViewById(rootView, id);
      if (closeValue == null) {
        break missingId;
      }

      // This containerView must be a descendant; the root is not considered even if it carries the
      // same id.
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.entryPriceLabel;
      TextView entryPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceLabel == null) {
        break missingId;
      }

      id = R.id.entryPriceValue;
      // Declared AppCompatTextView, so a plain TextView under entryPriceValue would fail the cast;
      // the same holds for liqPriceValue, markPriceValue and sizeValue.
      AppCompatTextView entryPriceValue = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView liqPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceValue == null) {
        break missingId;
      }

      id = R.id.liqPriceView;
      RelativeLayout liqPriceView = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceView == null) {
        break missingId;
      }

      id = R.id.marginRatioTitle;
      TextView marginRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTitle == null) {
        break missingId;
      }

      id = R.id.marginRatioValue;
      TextView marginRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioValue == null) {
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

      id = R.id.marginValueType;
      TextView marginValueType = ViewBindings.findChildViewById(rootView, id);
      if (marginValueType == null) {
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
      AppCompatTextView markPriceValue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.roeTitle;
      TextView roeTitle = ViewBindings.findChildViewById(rootView, id);
      if (roeTitle == null) {
        break missingId;
      }

      id = R.id.roeValue;
      TextView roeValue = ViewBindings.findChildViewById(rootView, id);
      if (roeValue == null) {
        break missingId;
      }

      id = R.id.roeView;
      RelativeLayout roeView = ViewBindings.findChildViewById(rootView, id);
      if (roeView == null) {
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
      AppCompatTextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.sizeView;
      RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.transferView;
      RelativeLayout transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.typeIndicator;
      // Typed as View, so any widget passes here; only absence stops the bind.
      View typeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicator == null) {
        break missingId;
      }

      id = R.id.unrealizedProfitValue;
      TextView unrealizedProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedProfitValue == null) {
        break missingId;
      }

      id = R.id.unrealizedProfitValuePerc;
      TextView unrealizedProfitValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedProfitValuePerc == null) {
        break missingId;
      }

      id = R.id.unrealizedProfitView;
      // Last required child; passing this check means every field of the holder will be non-null,
      // matching the @NonNull annotations.
      RelativeLayout unrealizedProfitView = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedProfitView == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; argument order must match the constructor's
      // parameter list exactly.
      return new MarginPositionRdRowBinding((RelativeLayout) rootView, bottomView, closeButton,
          closeValue, containerView, entryPriceLabel, entryPriceValue, entryPriceView, leverageValue,
          leverageValueSymbol, liqPriceLabel, liqPriceValue, liqPriceView, marginRatioTitle,
          marginRatioValue, marginTitle, marginValue, marginValueType, marginView, markPriceLabel,
          markPriceValue, markPriceView, marketButton, roeTitle, roeValue, roeView,
          showAddMarginButton, sizeLabel, sizeValue, sizeView, symbol, topView, transferView,
          typeIndicator, unrealizedProfitValue, unrealizedProfitValuePerc, unrealizedProfitView);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view,
    // for example ending in id/sizeLabel, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
