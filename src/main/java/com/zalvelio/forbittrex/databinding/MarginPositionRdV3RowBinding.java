/*
 * Gives typed access to the views of the margin_position_rd_v3_row layout, so callers can reach
 * each view directly instead of looking it up again and again. The inflate methods build the
 * layout from its resource and hand the root to bind. bind looks up every required child by id. It
 * then either creates the binding through the private constructor or throws, naming the first id
 * it could not find. All fields are final and set once, so a binding always reflects the view tree
 * it was built from; if that tree is inflated again, a new binding is needed.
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

/**
 * Implements ViewBinding, so code that works with any binding can get this row's top-level view
 * through getRoot.
 */
public final class MarginPositionRdV3RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final EditText closeValue;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView entryPriceLabel;

  /**
   * Declared as AppCompatTextView rather than TextView. The generic lookup in bind casts to this
   * declared type, so if the layout puts a different class under this id, bind fails with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final AppCompatTextView entryPriceValue;

  @NonNull
  public final RelativeLayout entryPriceView;

  @NonNull
  public final TextView lastPriceLabel;

  @NonNull
  public final AppCompatTextView lastPriceValue;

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

  /**
   * The field name matches R.id.lstPriceView exactly as spelled, because bind looks the view up by
   * that id. Renaming one without the other breaks the lookup.
   */
  @NonNull
  public final RelativeLayout lstPriceView;

  @NonNull
  public final TextView marginTitle;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final RelativeLayout marginView;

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
  public final RelativeLayout pnlView;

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
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View typeIndicator;

  private MarginPositionRdV3RowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView closeButton,
      @NonNull EditText closeValue, @NonNull RelativeLayout containerView,
      @NonNull TextView entryPriceLabel, @NonNull AppCompatTextView entryPriceValue,
      @NonNull RelativeLayout entryPriceView, @NonNull TextView lastPriceLabel,
      @NonNull AppCompatTextView lastPriceValue, @NonNull TextView leverageValue,
      @NonNull TextView leverageValueSymbol, @NonNull TextView liqPriceLabel,
      @NonNull AppCompatTextView liqPriceValue, @NonNull RelativeLayout liqPriceView,
      @NonNull RelativeLayout lstPriceView, @NonNull TextView marginTitle,
      @NonNull TextView marginValue, @NonNull RelativeLayout marginView,
      @NonNull TextView marketButton, @NonNull TextView pnlRatioTitle,
      @NonNull TextView pnlRatioValue, @NonNull RelativeLayout pnlRatioView,
      @NonNull TextView pnlValue, @NonNull RelativeLayout pnlView, @NonNull TextView sizeLabel,
      @NonNull AppCompatTextView sizeValue, @NonNull RelativeLayout sizeView,
      @NonNull TextView symbol, @NonNull RelativeLayout topView,
      @NonNull RelativeLayout transferView, @NonNull View typeIndicator) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.closeValue = closeValue;
    this.containerView = containerView;
    this.entryPriceLabel = entryPriceLabel;
    this.entryPriceValue = entryPriceValue;
    this.entryPriceView = entryPriceView;
    this.lastPriceLabel = lastPriceLabel;
    this.lastPriceValue = lastPriceValue;
    this.leverageValue = leverageValue;
    this.leverageValueSymbol = leverageValueSymbol;
    this.liqPriceLabel = liqPriceLabel;
    this.liqPriceValue = liqPriceValue;
    this.liqPriceView = liqPriceView;
    this.lstPriceView = lstPriceView;
    this.marginTitle = marginTitle;
    this.marginValue = marginValue;
    this.marginView = marginView;
    this.marketButton = marketButton;
    this.pnlRatioTitle = pnlRatioTitle;
    this.pnlRatioValue = pnlRatioValue;
    this.pnlRatioView = pnlRatioView;
    this.pnlValue = pnlValue;
    this.pnlView = pnlView;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.sizeView = sizeView;
    this.symbol = symbol;
    this.topView = topView;
    this.transferView = transferView;
    this.typeIndicator = typeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginPositionRdV3RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root's layout_ attributes then have no parent to build
    // LayoutParams from, so callers that need those attributes kept should use the three-argument
    // overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginPositionRdV3RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The parent is
    // still used to build the root's LayoutParams, and the addView below attaches it. If
    // attachToParent is true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.margin_position_rd_v3_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static MarginPositionRdV3RowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, and that id is reported below.
    int id;
    // A labelled block rather than a loop. A break jumps straight to the error path, and falling
    // off the end is impossible because the last statement inside returns.
    missingId: {
      // Each step assigns id before the lookup, so id always holds the id of the view just
      // checked. That keeps the error message accurate.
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
      EditText closeValue = ViewBindings.findChildViewById(rootView, id);
      if (closeValue == null) {
        break missingId;
      }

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
      AppCompatTextView entryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceValue == null) {
        break missingId;
      }

      id = R.id.entryPriceView;
      RelativeLayout entryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceView == null) {
        break missingId;
      }

      id = R.id.lastPriceLabel;
      TextView lastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceLabel == null) {
        break missingId;
      }

      id = R.id.lastPriceValue;
      AppCompatTextView lastPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceValue == null) {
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

      id = R.id.lstPriceView;
      RelativeLayout lstPriceView = ViewBindings.findChildViewById(rootView, id);
      if (lstPriceView == null) {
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

      id = R.id.pnlView;
      RelativeLayout pnlView = ViewBindings.findChildViewById(rootView, id);
      if (pnlView == null) {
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
      View typeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicator == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The views are passed in the same order as
      // the constructor parameters, and several share a declared type, so swapping two arguments
      // of the same type would still compile but bind the wrong views.
      return new MarginPositionRdV3RowBinding((RelativeLayout) rootView, bottomView, closeButton,
          closeValue, containerView, entryPriceLabel, entryPriceValue, entryPriceView,
          lastPriceLabel, lastPriceValue, leverageValue, leverageValueSymbol, liqPriceLabel,
          liqPriceValue, liqPriceView, lstPriceView, marginTitle, marginValue, marginView,
          marketButton, pnlRatioTitle, pnlRatioValue, pnlRatioView, pnlValue, pnlView, sizeLabel,
          sizeValue, sizeView, symbol, topView, transferView, typeIndicator);
    }
    // Converts the numeric id into its resource name of the form package:id/entry. For example, a
    // missing sizeLabel yields a name ending in id/sizeLabel, which is readable where the raw
    // integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning null, so callers never receive a partly built
    // binding. The message is the fixed prefix joined to the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
