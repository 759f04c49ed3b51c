/*
 * Binds the ctme_order_row layout to typed view references. It either inflates the layout or takes
 * a root that is already inflated, looks up each required child by id, and passes the results to a
 * private constructor that stores them in public final fields. Both inflate overloads end in bind,
 * which is the only caller of that constructor. bind checks every lookup before it builds
 * anything, so a binding either holds a non-null reference for every listed view or is never
 * created. When views are absent, the first missing id in lookup order is reported in a
 * NullPointerException.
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
 * Implements ViewBinding so that generic code can reach the row through getRoot. The root type is
 * RelativeLayout because bind casts the inflated root to that class.
 */
public final class CtmeOrderRowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, while every
   * child reference below is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from bind's lookup of the id with
   * the same name. bind never builds a binding with any of them null, so callers can use these
   * fields without null checks.
   */
  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout errorRow;

  @NonNull
  public final ImageView errorWarningImage;

  @NonNull
  public final TextView hedgeLabel;

  @NonNull
  public final TextView hedgeTypeLabel;

  /**
   * Declared as LinearLayout, unlike the RelativeLayout containers. If this element's class
   * changes in the layout, the type must also change here, in the constructor and in bind.
   */
  @NonNull
  public final LinearLayout hedgeView;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout marketView;

  @NonNull
  public final ImageView onlyFilledCopyIcon;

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
  public final RelativeLayout thirdRow;

  @NonNull
  public final LinearLayout thirdValuesRow;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView triggerTypeLabel;

  @NonNull
  public final TextView typeLabel;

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

  /**
   * Private, so bind is the only way to get an instance. Parameters are positional and many share
   * the type TextView, so swapping two arguments in bind's call still compiles but points each
   * field at the other's view.
   */
  private CtmeOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView completedIcon,
      @NonNull ImageView currencyIcon, @NonNull TextView errorMessage,
      @NonNull RelativeLayout errorRow, @NonNull ImageView errorWarningImage,
      @NonNull TextView hedgeLabel, @NonNull TextView hedgeTypeLabel,
      @NonNull LinearLayout hedgeView, @NonNull TextView leverageValue,
      @NonNull TextView marketTitle, @NonNull RelativeLayout marketView,
      @NonNull ImageView onlyFilledCopyIcon, @NonNull LinearLayout orderContainer,
      @NonNull RelativeLayout orderContainerBorderView, @NonNull TextView orderDateLabel,
      @NonNull RelativeLayout orderOuterContainer, @NonNull TextView orderStatus,
      @NonNull LinearLayout secondRow, @NonNull TextView statusLabel,
      @NonNull RelativeLayout thirdRow, @NonNull LinearLayout thirdValuesRow,
      @NonNull TextView tradingMarketTitle, @NonNull TextView tradingMode,
      @NonNull TextView triggerTypeLabel, @NonNull TextView typeLabel,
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
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind, which
    // tests each value before making this call.
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.currencyIcon = currencyIcon;
    this.errorMessage = errorMessage;
    this.errorRow = errorRow;
    this.errorWarningImage = errorWarningImage;
    this.hedgeLabel = hedgeLabel;
    this.hedgeTypeLabel = hedgeTypeLabel;
    this.hedgeView = hedgeView;
    this.leverageValue = leverageValue;
    this.marketTitle = marketTitle;
    this.marketView = marketView;
    this.onlyFilledCopyIcon = onlyFilledCopyIcon;
    this.orderContainer = orderContainer;
    this.orderContainerBorderView = orderContainerBorderView;
    this.orderDateLabel = orderDateLabel;
    this.orderOuterContainer = orderOuterContainer;
    this.orderStatus = orderStatus;
    this.secondRow = secondRow;
    this.statusLabel = statusLabel;
    this.thirdRow = thirdRow;
    this.thirdValuesRow = thirdValuesRow;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.triggerTypeLabel = triggerTypeLabel;
    this.typeLabel = typeLabel;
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

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received as the root, so changes made through it affect
    // the views the fields refer to.
    return rootView;
  }

  @NonNull
  public static CtmeOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root
    // element's layout_* attributes are dropped. Use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtmeOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and attaching is done by hand below. This way bind receives the inflated root rather than
    // the parent, which is what the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.ctme_order_row, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static CtmeOrderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, sorted by id name, and that order decides which id is named
      // when several are missing. For example, if both currencyIcon and errorRow are absent, the
      // error names currencyIcon because its check breaks first.
      id = R.id.completedIcon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null for an id it cannot find. It also returns null if rootView is not
      // a ViewGroup, which makes this first check fail.
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      // break leaves the labelled block and lands on the throw after it. Nothing found so far is
      // kept.
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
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

      id = R.id.hedgeLabel;
      TextView hedgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hedgeLabel == null) {
        break missingId;
      }

      id = R.id.hedgeTypeLabel;
      TextView hedgeTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hedgeTypeLabel == null) {
        break missingId;
      }

      id = R.id.hedgeView;
      // The lookup is generic, so a view with this id whose class is not LinearLayout fails at
      // this assignment with ClassCastException. It is not reported as a missing view.
      LinearLayout hedgeView = ViewBindings.findChildViewById(rootView, id);
      if (hedgeView == null) {
        break missingId;
      }

      id = R.id.leverageValue;
      TextView leverageValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageValue == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.marketView;
      RelativeLayout marketView = ViewBindings.findChildViewById(rootView, id);
      if (marketView == null) {
        break missingId;
      }

      id = R.id.onlyFilledCopyIcon;
      ImageView onlyFilledCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlyFilledCopyIcon == null) {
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
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.thirdValuesRow;
      LinearLayout thirdValuesRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdValuesRow == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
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

      // The valuesFirst, valuesFourth, valuesSecond and valuesThird groups follow name order, not
      // first to fourth. So a missing valuesSecond view is reported only after every valuesFourth
      // view has been found.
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

      // valuesFourthValue2 is an id separate from valuesFourthValue. Each numbered or Aux variant
      // needs its own element in the layout, and a layout that lacks any one of them fails the
      // whole bind.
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

      // Last lookup; reaching the return below means every local holds a view.
      id = R.id.valuesThirdView;
      RelativeLayout valuesThirdView = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Binding any other root
      // type throws ClassCastException here, after all child lookups have already succeeded.
      return new CtmeOrderRowBinding((RelativeLayout) rootView, completedIcon, currencyIcon,
          errorMessage, errorRow, errorWarningImage, hedgeLabel, hedgeTypeLabel, hedgeView,
          leverageValue, marketTitle, marketView, onlyFilledCopyIcon, orderContainer,
          orderContainerBorderView, orderDateLabel, orderOuterContainer, orderStatus, secondRow,
          statusLabel, thirdRow, thirdValuesRow, tradingMarketTitle, tradingMode,
          triggerTypeLabel, typeLabel, valuesFirstLabel, valuesFirstLabelAux, valuesFirstValue,
          valuesFirstValueAux, valuesFirstView, valuesFourthLabel, valuesFourthLabelAux,
          valuesFourthLabelAux2, valuesFourthValue, valuesFourthValue2, valuesFourthValue2Aux,
          valuesFourthValueAux, valuesFourthView, valuesSecondLabel, valuesSecondLabelAux,
          valuesSecondLabelAux2, valuesSecondValue, valuesSecondValue2, valuesSecondValue2Aux,
          valuesSecondValue3, valuesSecondValue3Aux, valuesSecondValueAux, valuesSecondView,
          valuesThirdLabel, valuesThirdLabelAux, valuesThirdLabelAux2, valuesThirdValue,
          valuesThirdValueAux, valuesThirdView);
    }
    // Reached only through a break, because the labelled block ends in a return; id still holds
    // the id of the failed lookup. This local shares the label's name, but Java keeps labels and
    // variables in separate namespaces, so they do not clash. getResourceName returns the form
    // package:type/entry, so the message ends with id/ followed by the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result honest, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
