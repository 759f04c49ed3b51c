/*
 * Holds typed references to the views of the ct_copier_order_row layout, so callers can reach each
 * widget in the row without doing their own id lookups. Both inflate overloads inflate that layout
 * and pass the resulting root to bind. bind looks up every required child by id, then either
 * builds the holder or throws an error naming the first absent id. Because the constructor is
 * private and only bind calls it, every instance holds a non-null reference in each field, and
 * those references stay fixed for the object's lifetime.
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
 * Implements ViewBinding so generic code can reach the row's root through getRoot. All other
 * fields are public and final, so a caller works on the bound widgets directly rather than through
 * accessor methods.
 */
public final class CtCopierOrderRowBinding implements ViewBinding {
  /**
   * Root of the inflated row, reachable only through getRoot. It gets its RelativeLayout type from
   * the cast in bind, so a layout whose root is another class fails in bind and never reaches this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alias;

  /**
   * errorMessage, errorRow and errorWarningImage are required like every other field. Removing any
   * of them from the layout makes bind throw, even if no caller ever touches them.
   */
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout errorRow;

  @NonNull
  public final ImageView errorWarningImage;

  /**
   * firstRow is a RelativeLayout, while secondRow and thirdRow are LinearLayouts. Changing a row's
   * class in the layout needs a matching change to this field's type and to its lookup in bind.
   */
  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final RelativeLayout orderContainerBorderView;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final RelativeLayout orderOuterContainer;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView triggerTypeLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ImageView userAccountImage;

  /**
   * The values fields form four groups named First to Fourth. Each group has one RelativeLayout
   * ending in View, plus TextViews ending in Label, Value, or their Aux and numbered variants. The
   * groups differ in size: First has five views, Second ten, Third six and Fourth eight. Code that
   * loops over the groups therefore cannot assume they have matching members.
   */
  @NonNull
  public final TextView valuesFirstLabel;

  @NonNull
  public final TextView valuesFirstLabelAux;

  @NonNull
  public final TextView valuesFirstValue;

  @NonNull
  public final TextView valuesFirstValueAux;

  @NonNull
  public final RelativeLayout valuesFirstView;

  @NonNull
  public final TextView valuesFourthLabel;

  @NonNull
  public final TextView valuesFourthLabelAux;

  @NonNull
  public final TextView valuesFourthLabelAux2;

  @NonNull
  public final TextView valuesFourthValue;

  @NonNull
  public final TextView valuesFourthValue2;

  @NonNull
  public final TextView valuesFourthValue2Aux;

  @NonNull
  public final TextView valuesFourthValueAux;

  @NonNull
  public final RelativeLayout valuesFourthView;

  @NonNull
  public final TextView valuesSecondLabel;

  @NonNull
  public final TextView valuesSecondLabelAux;

  @NonNull
  public final TextView valuesSecondLabelAux2;

  @NonNull
  public final TextView valuesSecondValue;

  @NonNull
  public final TextView valuesSecondValue2;

  @NonNull
  public final TextView valuesSecondValue2Aux;

  /**
   * Only the Second group has a third value pair, valuesSecondValue3 and valuesSecondValue3Aux.
   * The Third group has no Value2 at all.
   */
  @NonNull
  public final TextView valuesSecondValue3;

  @NonNull
  public final TextView valuesSecondValue3Aux;

  @NonNull
  public final TextView valuesSecondValueAux;

  @NonNull
  public final RelativeLayout valuesSecondView;

  @NonNull
  public final TextView valuesThirdLabel;

  @NonNull
  public final TextView valuesThirdLabelAux;

  @NonNull
  public final TextView valuesThirdLabelAux2;

  @NonNull
  public final TextView valuesThirdValue;

  @NonNull
  public final TextView valuesThirdValueAux;

  @NonNull
  public final RelativeLayout valuesThirdView;

  private CtCopierOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView alias,
      @NonNull TextView errorMessage, @NonNull RelativeLayout errorRow,
      @NonNull ImageView errorWarningImage, @NonNull RelativeLayout firstRow,
      @NonNull TextView leverageValue, @NonNull LinearLayout orderContainer,
      @NonNull RelativeLayout orderContainerBorderView, @NonNull TextView orderDateLabel,
      @NonNull RelativeLayout orderOuterContainer, @NonNull TextView orderStatus,
      @NonNull LinearLayout secondRow, @NonNull TextView statusLabel,
      @NonNull LinearLayout thirdRow, @NonNull TextView triggerTypeLabel,
      @NonNull TextView typeLabel, @NonNull ImageView userAccountImage,
      @NonNull TextView valuesFirstLabel, @NonNull TextView valuesFirstLabelAux,
      @NonNull TextView valuesFirstValue, @NonNull TextView valuesFirstValueAux,
      @NonNull RelativeLayout valuesFirstView, @NonNull TextView valuesFourthLabel,
      @NonNull TextView valuesFourthLabelAux, @NonNull TextView valuesFourthLabelAux2,
      @NonNull TextView valuesFourthValue, @NonNull TextView valuesFourthValue2,
      @NonNull TextView valuesFourthValue2Aux, @NonNull TextView valuesFourthValueAux,
      @NonNull RelativeLayout valuesFourthView, @NonNull TextView valuesSecondLabel,
      @NonNull TextView valuesSecondLabelAux, @NonNull TextView valuesSecondLabelAux2,
      @NonNull TextView valuesSecondValue, @NonNull TextView valuesSecondValue2,
      @NonNull TextView valuesSecondValue2Aux, @NonNull TextView valuesSecondValue3,
      @NonNull TextView valuesSecondValue3Aux, @NonNull TextView valuesSecondValueAux,
      @NonNull RelativeLayout valuesSecondView, @NonNull TextView valuesThirdLabel,
      @NonNull TextView valuesThirdLabelAux, @NonNull TextView valuesThirdLabelAux2,
      @NonNull TextView valuesThirdValue, @NonNull TextView valuesThirdValueAux,
      @NonNull RelativeLayout valuesThirdView) {
    // Plain reference assignments with no checks. The views stay owned by the inflated hierarchy;
    // this object only points at them.
    this.rootView = rootView;
    this.alias = alias;
    this.errorMessage = errorMessage;
    this.errorRow = errorRow;
    this.errorWarningImage = errorWarningImage;
    this.firstRow = firstRow;
    this.leverageValue = leverageValue;
    this.orderContainer = orderContainer;
    this.orderContainerBorderView = orderContainerBorderView;
    this.orderDateLabel = orderDateLabel;
    this.orderOuterContainer = orderOuterContainer;
    this.orderStatus = orderStatus;
    this.secondRow = secondRow;
    this.statusLabel = statusLabel;
    this.thirdRow = thirdRow;
    this.triggerTypeLabel = triggerTypeLabel;
    this.typeLabel = typeLabel;
    this.userAccountImage = userAccountImage;
    this.valuesFirstLabel = valuesFirstLabel;
    this.valuesFirstLabelAux = valuesFirstLabelAux;
    this.valuesFirstValue = valuesFirstValue;
    this.valuesFirstValueAux = valuesFirstValueAux;
    this.valuesFirstView = valuesFirstView;
    this.valuesFourthLabel = valuesFourthLabel;
    this.valuesFourthLabelAux = valuesFourthLabelAux;
    this.valuesFourthLabelAux2 = valuesFourthLabelAux2;
    this.valuesFourthValue = valuesFourthValue;
    this.valuesFourthValue2 = valuesFourthValue2;
    this.valuesFourthValue2Aux = valuesFourthValue2Aux;
    this.valuesFourthValueAux = valuesFourthValueAux;
    this.valuesFourthView = valuesFourthView;
    this.valuesSecondLabel = valuesSecondLabel;
    this.valuesSecondLabelAux = valuesSecondLabelAux;
    this.valuesSecondLabelAux2 = valuesSecondLabelAux2;
    this.valuesSecondValue = valuesSecondValue;
    this.valuesSecondValue2 = valuesSecondValue2;
    this.valuesSecondValue2Aux = valuesSecondValue2Aux;
    this.valuesSecondValue3 = valuesSecondValue3;
    this.valuesSecondValue3Aux = valuesSecondValue3Aux;
    this.valuesSecondValueAux = valuesSecondValueAux;
    this.valuesSecondView = valuesSecondView;
    this.valuesThirdLabel = valuesThirdLabel;
    this.valuesThirdLabelAux = valuesThirdLabelAux;
    this.valuesThirdLabelAux2 = valuesThirdLabelAux2;
    this.valuesThirdValue = valuesThirdValue;
    this.valuesThirdValueAux = valuesThirdValueAux;
    this.valuesThirdView = valuesThirdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtCopierOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtCopierOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.ct_copier_order_row, parent, false);
    // Attaching happens before bind runs. If bind then throws, the root has already been added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtCopierOrderRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field declaration order, which is alphabetical by name, so when several views
    // are absent only the first in that order is reported. For example, if both valuesFourthLabel
    // and valuesThirdView are missing, the error names valuesFourthLabel and the later lookups
    // never run.
    missingId: {
      id = R.id.alias;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id. The declared type of the variable fixes the expected class, so a view
      // with the right id but a different class fails with ClassCastException at this assignment.
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorRow;
      RelativeLayout errorRow = ViewBindings.findChildViewById(rootView, id);
      if (errorRow == null) {
        break missingId;
      }

      id = R.id.errorWarningImage;
      ImageView errorWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (errorWarningImage == null) {
        break missingId;
      }

      id = R.id.firstRow;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.orderContainer;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.orderContainerBorderView;
      RelativeLayout orderContainerBorderView = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerBorderView == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderOuterContainer;
      RelativeLayout orderOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderOuterContainer == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.secondRow;
      // secondRow is typed LinearLayout here; if the layout used another class for it, this
      // assignment would fail with ClassCastException rather than reach the null check.
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.triggerTypeLabel;
      TextView triggerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (triggerTypeLabel == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.userAccountImage;
      ImageView userAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImage == null) {
        break missingId;
      }

      id = R.id.valuesFirstLabel;
      TextView valuesFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstLabel == null) {
        break missingId;
      }

      id = R.id.valuesFirstLabelAux;
      TextView valuesFirstLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesFirstValue;
      TextView valuesFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstValue == null) {
        break missingId;
      }

      id = R.id.valuesFirstValueAux;
      TextView valuesFirstValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstValueAux == null) {
        break missingId;
      }

      id = R.id.valuesFirstView;
      RelativeLayout valuesFirstView = ViewBindings.findChildViewById(rootView, id);
      if (valuesFirstView == null) {
        break missingId;
      }

      id = R.id.valuesFourthLabel;
      TextView valuesFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthLabel == null) {
        break missingId;
      }

      id = R.id.valuesFourthLabelAux;
      TextView valuesFourthLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesFourthLabelAux2;
      TextView valuesFourthLabelAux2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthLabelAux2 == null) {
        break missingId;
      }

      id = R.id.valuesFourthValue;
      TextView valuesFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValue == null) {
        break missingId;
      }

      id = R.id.valuesFourthValue2;
      TextView valuesFourthValue2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValue2 == null) {
        break missingId;
      }

      id = R.id.valuesFourthValue2Aux;
      TextView valuesFourthValue2Aux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValue2Aux == null) {
        break missingId;
      }

      id = R.id.valuesFourthValueAux;
      TextView valuesFourthValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthValueAux == null) {
        break missingId;
      }

      id = R.id.valuesFourthView;
      RelativeLayout valuesFourthView = ViewBindings.findChildViewById(rootView, id);
      if (valuesFourthView == null) {
        break missingId;
      }

      // Within the Second group, digits sort before letters, so the checks run Value, Value2,
      // Value2Aux, Value3, Value3Aux and then ValueAux. This order decides which name is reported
      // when more than one of these views is missing.
      id = R.id.valuesSecondLabel;
      TextView valuesSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondLabel == null) {
        break missingId;
      }

      id = R.id.valuesSecondLabelAux;
      TextView valuesSecondLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesSecondLabelAux2;
      TextView valuesSecondLabelAux2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondLabelAux2 == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue;
      TextView valuesSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue2;
      TextView valuesSecondValue2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue2 == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue2Aux;
      TextView valuesSecondValue2Aux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue2Aux == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue3;
      TextView valuesSecondValue3 = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue3 == null) {
        break missingId;
      }

      id = R.id.valuesSecondValue3Aux;
      TextView valuesSecondValue3Aux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValue3Aux == null) {
        break missingId;
      }

      id = R.id.valuesSecondValueAux;
      TextView valuesSecondValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondValueAux == null) {
        break missingId;
      }

      id = R.id.valuesSecondView;
      RelativeLayout valuesSecondView = ViewBindings.findChildViewById(rootView, id);
      if (valuesSecondView == null) {
        break missingId;
      }

      id = R.id.valuesThirdLabel;
      TextView valuesThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdLabel == null) {
        break missingId;
      }

      id = R.id.valuesThirdLabelAux;
      TextView valuesThirdLabelAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdLabelAux == null) {
        break missingId;
      }

      id = R.id.valuesThirdLabelAux2;
      TextView valuesThirdLabelAux2 = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdLabelAux2 == null) {
        break missingId;
      }

      id = R.id.valuesThirdValue;
      TextView valuesThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdValue == null) {
        break missingId;
      }

      id = R.id.valuesThirdValueAux;
      TextView valuesThirdValueAux = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdValueAux == null) {
        break missingId;
      }

      id = R.id.valuesThirdView;
      // The last lookup; passing this null check is the only way to reach the return below. Every
      // failed check before it jumps past the return to the error path.
      RelativeLayout valuesThirdView = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdView == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups have
      // succeeded. A root of another class that contains every child therefore passes all the
      // checks and then fails with ClassCastException instead of the missing-view error.
      return new CtCopierOrderRowBinding((RelativeLayout) rootView, alias, errorMessage, errorRow,
          errorWarningImage, firstRow, leverageValue, orderContainer, orderContainerBorderView,
          orderDateLabel, orderOuterContainer, orderStatus, secondRow, statusLabel, thirdRow,
          triggerTypeLabel, typeLabel, userAccountImage, valuesFirstLabel, valuesFirstLabelAux,
          valuesFirstValue, valuesFirstValueAux, valuesFirstView, valuesFourthLabel,
          valuesFourthLabelAux, valuesFourthLabelAux2, valuesFourthValue, valuesFourthValue2,
          valuesFourthValue2Aux, valuesFourthValueAux, valuesFourthView, valuesSecondLabel,
          valuesSecondLabelAux, valuesSecondLabelAux2, valuesSecondValue, valuesSecondValue2,
          valuesSecondValue2Aux, valuesSecondValue3, valuesSecondValue3Aux, valuesSecondValueAux,
          valuesSecondView, valuesThirdLabel, valuesThirdLabelAux, valuesThirdLabelAux2,
          valuesThirdValue, valuesThirdValueAux, valuesThirdView);
    }
    // At this point id holds the lookup that failed. getResourceName turns that number into a name
    // of the form package:id/entry, for example one ending in id/alias when alias was missing, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return true. Neither inflate
    // overload catches the exception, so it reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
