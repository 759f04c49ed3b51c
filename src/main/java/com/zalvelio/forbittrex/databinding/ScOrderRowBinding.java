/*
 * Binds one inflated order-row layout to typed references for its 48 child views, so callers read
 * and update them through fields instead of repeated id lookups. Either inflate overload builds
 * the view tree from R.layout.sc_order_row and hands its root to bind. bind looks up every child
 * id in a fixed order and only then calls the private constructor. A single missing child stops
 * binding with a NullPointerException naming that id, so a returned instance always has every
 * field set. An instance holds nothing but these final references and the root it was bound to.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvelio.forbittrex.R;

public final class ScOrderRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to RelativeLayout, so the layout's
   * top element must be that class or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type must match the layout's element class, or a superclass of it, for
   * the same id. findChildViewById is generic, so a mismatch surfaces as a ClassCastException
   * inside bind, not as the missing-view error.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView editButton;

  /**
   * Comes from the Material Components library, so the layout must use that widget class for this
   * id; any other progress view would fail the cast in bind.
   */
  @NonNull
  public final CircularProgressIndicator filledProgressIndicator;

  @NonNull
  public final TextView filledProgressValue;

  @NonNull
  public final RelativeLayout filledProgressView;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView leverageValue;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final RelativeLayout orderContainerBorderView;

  @NonNull
  public final RelativeLayout orderContainerHighlightView;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final RelativeLayout orderOuterContainer;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView tradesButton;

  @NonNull
  public final TextView triggerTypeLabel;

  @NonNull
  public final TextView typeLabel;

  /**
   * The values fields form four groups, First through Fourth, each with a RelativeLayout field
   * ending in View. The groups hold four, nine, five and seven TextViews respectively, and bind
   * finds every member by searching from the root, not from its group's container.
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
   * Takes the root and all 48 children in the same alphabetical order in which bind finds them.
   * Arguments are matched by position and many share a type, so adding or removing a view means
   * changing the field, this parameter list, the assignment, and bind's lookup and argument list
   * together.
   */
  private ScOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView completedIcon, @NonNull TextView editButton,
      @NonNull CircularProgressIndicator filledProgressIndicator,
      @NonNull TextView filledProgressValue, @NonNull RelativeLayout filledProgressView,
      @NonNull RelativeLayout firstRow, @NonNull TextView leverageValue,
      @NonNull LinearLayout orderContainer, @NonNull RelativeLayout orderContainerBorderView,
      @NonNull RelativeLayout orderContainerHighlightView, @NonNull TextView orderDateLabel,
      @NonNull RelativeLayout orderOuterContainer, @NonNull TextView orderStatus,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull TextView tradesButton, @NonNull TextView triggerTypeLabel,
      @NonNull TextView typeLabel, @NonNull TextView valuesFirstLabel,
      @NonNull TextView valuesFirstLabelAux, @NonNull TextView valuesFirstValue,
      @NonNull TextView valuesFirstValueAux, @NonNull RelativeLayout valuesFirstView,
      @NonNull TextView valuesFourthLabel, @NonNull TextView valuesFourthLabelAux,
      @NonNull TextView valuesFourthLabelAux2, @NonNull TextView valuesFourthValue,
      @NonNull TextView valuesFourthValue2, @NonNull TextView valuesFourthValue2Aux,
      @NonNull TextView valuesFourthValueAux, @NonNull RelativeLayout valuesFourthView,
      @NonNull TextView valuesSecondLabel, @NonNull TextView valuesSecondLabelAux,
      @NonNull TextView valuesSecondLabelAux2, @NonNull TextView valuesSecondValue,
      @NonNull TextView valuesSecondValue2, @NonNull TextView valuesSecondValue2Aux,
      @NonNull TextView valuesSecondValue3, @NonNull TextView valuesSecondValue3Aux,
      @NonNull TextView valuesSecondValueAux, @NonNull RelativeLayout valuesSecondView,
      @NonNull TextView valuesThirdLabel, @NonNull TextView valuesThirdLabelAux,
      @NonNull TextView valuesThirdLabelAux2, @NonNull TextView valuesThirdValue,
      @NonNull TextView valuesThirdValueAux, @NonNull RelativeLayout valuesThirdView) {
    // Plain assignments with no checks, since nullness is already ensured by bind, the only
    // caller.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completedIcon = completedIcon;
    this.editButton = editButton;
    this.filledProgressIndicator = filledProgressIndicator;
    this.filledProgressValue = filledProgressValue;
    this.filledProgressView = filledProgressView;
    this.firstRow = firstRow;
    this.leverageValue = leverageValue;
    this.orderContainer = orderContainer;
    this.orderContainerBorderView = orderContainerBorderView;
    this.orderContainerHighlightView = orderContainerHighlightView;
    this.orderDateLabel = orderDateLabel;
    this.orderOuterContainer = orderOuterContainer;
    this.orderStatus = orderStatus;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.tradesButton = tradesButton;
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
   * Returns the RelativeLayout passed to bind, typed more narrowly than ViewBinding's View return
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes that depend on a parent are not turned into
   * LayoutParams and nothing is attached, so the caller must add the view and supply its params
   * itself.
   */
  @NonNull
  public static ScOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly. A non-null parent still supplies LayoutParams when not attaching.
   */
  @NonNull
  public static ScOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the row's own root. With true it
    // would return the parent, and bind would cast the parent to RelativeLayout and keep it as the
    // root.
    View root = inflater.inflate(R.layout.sc_order_row, parent, false);
    if (attachToParent) {
      // Adding after inflation matches what the inflater would have done, since root already
      // carries LayoutParams generated from parent.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from this layout, but rootView must be the layout's
   * top element: it is cast to RelativeLayout, stored as the root, and every child is searched
   * beneath it.
   */
  @NonNull
  public static ScOrderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still set.
    int id;
    // Lookups run in alphabetical order of field name, so when several views are absent the error
    // names the earliest. For example, with both editButton and tradesButton missing, the block
    // exits with id still R.id.editButton, and tradesButton is never searched.
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id; its result is cast to the local's type on assignment.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      // Breaking skips the rest of the block, including the constructor call, and goes straight to
      // the error at the end of the method.
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.filledProgressIndicator;
      CircularProgressIndicator filledProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filledProgressIndicator == null) {
        break missingId;
      }

      id = R.id.filledProgressValue;
      TextView filledProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (filledProgressValue == null) {
        break missingId;
      }

      id = R.id.filledProgressView;
      RelativeLayout filledProgressView = ViewBindings.findChildViewById(rootView, id);
      if (filledProgressView == null) {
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

      id = R.id.orderContainerHighlightView;
      RelativeLayout orderContainerHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerHighlightView == null) {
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

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.tradesButton;
      TextView tradesButton = ViewBindings.findChildViewById(rootView, id);
      if (tradesButton == null) {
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

      // Alphabetical ordering is why the Fourth group is looked up before Second and Third.
      // Reordering these lookups changes which id a multi-view failure reports, but not the
      // outcome of a successful bind.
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

      // Last lookup; reaching the return below means all 48 searches found a view.
      id = R.id.valuesThirdView;
      RelativeLayout valuesThirdView = ViewBindings.findChildViewById(rootView, id);
      if (valuesThirdView == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child is found. A root of the wrong class is
      // therefore reported as a ClassCastException here, not as a missing view.
      return new ScOrderRowBinding((RelativeLayout) rootView, cancelButton, completedIcon,
          editButton, filledProgressIndicator, filledProgressValue, filledProgressView, firstRow,
          leverageValue, orderContainer, orderContainerBorderView, orderContainerHighlightView,
          orderDateLabel, orderOuterContainer, orderStatus, secondRow, thirdRow, tradesButton,
          triggerTypeLabel, typeLabel, valuesFirstLabel, valuesFirstLabelAux, valuesFirstValue,
          valuesFirstValueAux, valuesFirstView, valuesFourthLabel, valuesFourthLabelAux,
          valuesFourthLabelAux2, valuesFourthValue, valuesFourthValue2, valuesFourthValue2Aux,
          valuesFourthValueAux, valuesFourthView, valuesSecondLabel, valuesSecondLabelAux,
          valuesSecondLabelAux2, valuesSecondValue, valuesSecondValue2, valuesSecondValue2Aux,
          valuesSecondValue3, valuesSecondValue3Aux, valuesSecondValueAux, valuesSecondView,
          valuesThirdLabel, valuesThirdLabelAux, valuesThirdLabelAux2, valuesThirdValue,
          valuesThirdValueAux, valuesThirdView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, ending
    // for example in id/editButton, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly bound to fall back on. The exception propagates unchanged out of both
    // inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
