/*
 * Binds one row layout to typed references for eighteen child views, following the same
 * inflate-then-bind path. inflate loads the layout resource and optionally attaches it to a
 * parent. bind then resolves each child by id and builds the instance only when all eighteen are
 * present. Otherwise it throws with the name of the first absent view. Fields are final and set
 * only in the private constructor, so an instance never has a null view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class RenteNixTemplateOpItemRdRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comparatorValue;

  @NonNull
  public final TextView customModifiersValue;

  @NonNull
  public final RelativeLayout customModifiersView;

  /**
   * Label, value and container fields come in sets: multLabel/multValue/multiplierView, offset,
   * price and triggerPrice. Each value is an AppCompatTextView while each label is a plain
   * TextView.
   */
  @NonNull
  public final TextView multLabel;

  @NonNull
  public final AppCompatTextView multValue;

  @NonNull
  public final RelativeLayout multiplierView;

  @NonNull
  public final TextView offsetLabel;

  @NonNull
  public final AppCompatTextView offsetValue;

  @NonNull
  public final RelativeLayout offsetView;

  @NonNull
  public final RelativeLayout opContainerView;

  @NonNull
  public final TextView opTitleIndex;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final AppCompatTextView priceValue;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final TextView triggerPriceLabel;

  @NonNull
  public final AppCompatTextView triggerPriceValue;

  @NonNull
  public final RelativeLayout triggerPriceView;

  @NonNull
  public final TextView typeLabel;

  /**
   * Parameters are listed alphabetically by field name, the same order bind looks views up and
   * passes them. A new view must go into the same position in both places, since several adjacent
   * parameters share a type and a swap would still compile.
   */
  private RenteNixTemplateOpItemRdRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comparatorValue, @NonNull TextView customModifiersValue,
      @NonNull RelativeLayout customModifiersView, @NonNull TextView multLabel,
      @NonNull AppCompatTextView multValue, @NonNull RelativeLayout multiplierView,
      @NonNull TextView offsetLabel, @NonNull AppCompatTextView offsetValue,
      @NonNull RelativeLayout offsetView, @NonNull RelativeLayout opContainerView,
      @NonNull TextView opTitleIndex, @NonNull TextView priceLabel,
      @NonNull AppCompatTextView priceValue, @NonNull RelativeLayout priceView,
      @NonNull TextView triggerPriceLabel, @NonNull AppCompatTextView triggerPriceValue,
      @NonNull RelativeLayout triggerPriceView, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.comparatorValue = comparatorValue;
    this.customModifiersValue = customModifiersValue;
    this.customModifiersView = customModifiersView;
    this.multLabel = multLabel;
    this.multValue = multValue;
    this.multiplierView = multiplierView;
    this.offsetLabel = offsetLabel;
    this.offsetValue = offsetValue;
    this.offsetView = offsetView;
    this.opContainerView = opContainerView;
    this.opTitleIndex = opTitleIndex;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.priceView = priceView;
    this.triggerPriceLabel = triggerPriceLabel;
    this.triggerPriceValue = triggerPriceValue;
    this.triggerPriceView = triggerPriceView;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the root passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root carries no parent layout params and is not attached.
   */
  @NonNull
  public static RenteNixTemplateOpItemRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixTemplateOpItemRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.trading_bot_template_op_item_rd_row, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteNixTemplateOpItemRdRowBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null. For example, if comparatorValue and
      // customModifiersValue exist but customModifiersView does not, the error names
      // customModifiersView and no later id is checked.
      id = R.id.comparatorValue;
      TextView comparatorValue = ViewBindings.findChildViewById(rootView, id);
      if (comparatorValue == null) {
        break missingId;
      }

      id = R.id.customModifiersValue;
      TextView customModifiersValue = ViewBindings.findChildViewById(rootView, id);
      if (customModifiersValue == null) {
        break missingId;
      }

      id = R.id.customModifiersView;
      RelativeLayout customModifiersView = ViewBindings.findChildViewById(rootView, id);
      if (customModifiersView == null) {
        break missingId;
      }

      id = R.id.multLabel;
      TextView multLabel = ViewBindings.findChildViewById(rootView, id);
      if (multLabel == null) {
        break missingId;
      }

      id = R.id.multValue;
      // The result is assigned to AppCompatTextView, so the element under multValue must be that
      // class or a subclass; a plain TextView there would fail with ClassCastException.
      AppCompatTextView multValue = ViewBindings.findChildViewById(rootView, id);
      if (multValue == null) {
        break missingId;
      }

      id = R.id.multiplierView;
      RelativeLayout multiplierView = ViewBindings.findChildViewById(rootView, id);
      if (multiplierView == null) {
        break missingId;
      }

      id = R.id.offsetLabel;
      TextView offsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (offsetLabel == null) {
        break missingId;
      }

      id = R.id.offsetValue;
      AppCompatTextView offsetValue = ViewBindings.findChildViewById(rootView, id);
      if (offsetValue == null) {
        break missingId;
      }

      id = R.id.offsetView;
      RelativeLayout offsetView = ViewBindings.findChildViewById(rootView, id);
      if (offsetView == null) {
        break missingId;
      }

      id = R.id.opContainerView;
      RelativeLayout opContainerView = ViewBindings.findChildViewById(rootView, id);
      if (opContainerView == null) {
        break missingId;
      }

      id = R.id.opTitleIndex;
      TextView opTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (opTitleIndex == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.triggerPriceLabel;
      TextView triggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.triggerPriceValue;
      AppCompatTextView triggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceValue == null) {
        break missingId;
      }

      id = R.id.triggerPriceView;
      RelativeLayout triggerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceView == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root itself must be a RelativeLayout for
      // this cast to succeed.
      return new RenteNixTemplateOpItemRdRowBinding((RelativeLayout) rootView, comparatorValue,
          customModifiersValue, customModifiersView, multLabel, multValue, multiplierView,
          offsetLabel, offsetValue, offsetView, opContainerView, opTitleIndex, priceLabel,
          priceValue, priceView, triggerPriceLabel, triggerPriceValue, triggerPriceView, typeLabel);
    }
    // getResourceName yields the full package:type/name form of the failing id, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so callers never see a partly bound
    // row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
