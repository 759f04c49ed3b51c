/*
 * Gives typed access to every child widget of the open_position_rd_v2_row layout, so callers can
 * fill and wire a row without repeated ID lookups. Callers get an instance from inflate, which
 * inflates that layout and hands its root to bind, or from bind directly on a view they already
 * hold. bind resolves thirty-seven children by ID in a fixed order and stops at the first one it
 * cannot find, throwing with that ID's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores each reference once in a final field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class OpenPositionRdV2RowBinding implements ViewBinding {
  /**
   * The row's outermost view, the same object bind received; bind casts it to RelativeLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeButton;

  /**
   * The only EditText in this binding, so it is the one field through which callers read text the
   * user typed into the row rather than text the code set.
   */
  @NonNull
  public final EditText closeValue;

  @NonNull
  public final AppCompatTextView closingOrderText;

  @NonNull
  public final RelativeLayout closingOrderView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView entryLabel;

  /**
   * Fields typed AppCompatTextView only accept a view of that class or a subclass at their ID; a
   * plain TextView there makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView entryValue;

  @NonNull
  public final TextView liquidationLabel;

  @NonNull
  public final AppCompatTextView liquidationValue;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final RelativeLayout marginLabelView;

  @NonNull
  public final AppCompatTextView marginValue;

  @NonNull
  public final AppCompatTextView marginValueCross;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView markLabel;

  @NonNull
  public final AppCompatTextView markValue;

  @NonNull
  public final TextView marketButton;

  @NonNull
  public final LinearLayout middleView;

  @NonNull
  public final TextView realisedPNLLabel;

  @NonNull
  public final AppCompatTextView realisedPNLValue;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final AppCompatTextView sizeValue;

  @NonNull
  public final AppCompatTextView symbol;

  @NonNull
  public final TextView takeStopTrailLabel;

  @NonNull
  public final AppCompatTextView takeStopTrailValue;

  @NonNull
  public final ImageView takeStopTrailValueEdit;

  @NonNull
  public final RelativeLayout takeStopTrailView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final RelativeLayout transferView;

  /**
   * Declared as plain View, so any widget class at this ID passes bind, and callers get only
   * View-level methods without a cast.
   */
  @NonNull
  public final View typeIndicator;

  @NonNull
  public final TextView unrealisedPNLLabel;

  @NonNull
  public final AppCompatTextView unrealisedPNLValue;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final AppCompatTextView valueValue;

  /**
   * Private, so bind is the only route to an instance; bind has already null-checked every
   * argument, which is why this constructor only stores references and checks nothing.
   */
  private OpenPositionRdV2RowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelButton,
      @NonNull TextView closeButton, @NonNull EditText closeValue,
      @NonNull AppCompatTextView closingOrderText, @NonNull RelativeLayout closingOrderView,
      @NonNull RelativeLayout containerView, @NonNull ImageView editIcon,
      @NonNull TextView entryLabel, @NonNull AppCompatTextView entryValue,
      @NonNull TextView liquidationLabel, @NonNull AppCompatTextView liquidationValue,
      @NonNull TextView marginLabel, @NonNull RelativeLayout marginLabelView,
      @NonNull AppCompatTextView marginValue, @NonNull AppCompatTextView marginValueCross,
      @NonNull RelativeLayout marginView, @NonNull TextView markLabel,
      @NonNull AppCompatTextView markValue, @NonNull TextView marketButton,
      @NonNull LinearLayout middleView, @NonNull TextView realisedPNLLabel,
      @NonNull AppCompatTextView realisedPNLValue, @NonNull TextView sizeLabel,
      @NonNull AppCompatTextView sizeValue, @NonNull AppCompatTextView symbol,
      @NonNull TextView takeStopTrailLabel, @NonNull AppCompatTextView takeStopTrailValue,
      @NonNull ImageView takeStopTrailValueEdit, @NonNull RelativeLayout takeStopTrailView,
      @NonNull LinearLayout topView, @NonNull RelativeLayout transferView,
      @NonNull View typeIndicator, @NonNull TextView unrealisedPNLLabel,
      @NonNull AppCompatTextView unrealisedPNLValue, @NonNull TextView valueLabel,
      @NonNull AppCompatTextView valueValue) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.closeValue = closeValue;
    this.closingOrderText = closingOrderText;
    this.closingOrderView = closingOrderView;
    this.containerView = containerView;
    this.editIcon = editIcon;
    this.entryLabel = entryLabel;
    this.entryValue = entryValue;
    this.liquidationLabel = liquidationLabel;
    this.liquidationValue = liquidationValue;
    this.marginLabel = marginLabel;
    this.marginLabelView = marginLabelView;
    this.marginValue = marginValue;
    this.marginValueCross = marginValueCross;
    this.marginView = marginView;
    this.markLabel = markLabel;
    this.markValue = markValue;
    this.marketButton = marketButton;
    this.middleView = middleView;
    this.realisedPNLLabel = realisedPNLLabel;
    this.realisedPNLValue = realisedPNLValue;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.symbol = symbol;
    this.takeStopTrailLabel = takeStopTrailLabel;
    this.takeStopTrailValue = takeStopTrailValue;
    this.takeStopTrailValueEdit = takeStopTrailValueEdit;
    this.takeStopTrailView = takeStopTrailView;
    this.topView = topView;
    this.transferView = transferView;
    this.typeIndicator = typeIndicator;
    this.unrealisedPNLLabel = unrealisedPNLLabel;
    this.unrealisedPNLValue = unrealisedPNLValue;
    this.valueLabel = valueLabel;
    this.valueValue = valueValue;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout_* attributes on the row's root
   * element and the container the row is later added to supplies its own defaults.
   */
  @NonNull
  public static OpenPositionRdV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so the returned view is the row root itself rather than
   * the parent; parent serves only to build the root's layout params.
   */
  @NonNull
  public static OpenPositionRdV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_position_rd_v2_row, parent, false);
    // Attaching is done by hand after inflation so bind always receives the row root; when
    // attachToParent is true the caller must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these IDs, not just one from inflate, and builds a
   * new binding object on each call.
   */
  @NonNull
  public static OpenPositionRdV2RowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error path below, and id still holds the last ID tried,
    // which is the missing one; for example, if marginView is absent but every earlier view
    // exists, id is R.id.marginView at the break and none of the later IDs are checked.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.closingOrderText;
      AppCompatTextView closingOrderText = ViewBindings.findChildViewById(rootView, id);
      if (closingOrderText == null) {
        break missingId;
      }

      id = R.id.closingOrderView;
      RelativeLayout closingOrderView = ViewBindings.findChildViewById(rootView, id);
      if (closingOrderView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.entryLabel;
      TextView entryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel == null) {
        break missingId;
      }

      id = R.id.entryValue;
      AppCompatTextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
        break missingId;
      }

      id = R.id.liquidationLabel;
      TextView liquidationLabel = ViewBindings.findChildViewById(rootView, id);
      if (liquidationLabel == null) {
        break missingId;
      }

      id = R.id.liquidationValue;
      AppCompatTextView liquidationValue = ViewBindings.findChildViewById(rootView, id);
      if (liquidationValue == null) {
        break missingId;
      }

      id = R.id.marginLabel;
      TextView marginLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginLabel == null) {
        break missingId;
      }

      id = R.id.marginLabelView;
      RelativeLayout marginLabelView = ViewBindings.findChildViewById(rootView, id);
      if (marginLabelView == null) {
        break missingId;
      }

      id = R.id.marginValue;
      AppCompatTextView marginValue = ViewBindings.findChildViewById(rootView, id);
      if (marginValue == null) {
        break missingId;
      }

      id = R.id.marginValueCross;
      AppCompatTextView marginValueCross = ViewBindings.findChildViewById(rootView, id);
      if (marginValueCross == null) {
        break missingId;
      }

      id = R.id.marginView;
      RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.markLabel;
      TextView markLabel = ViewBindings.findChildViewById(rootView, id);
      if (markLabel == null) {
        break missingId;
      }

      id = R.id.markValue;
      AppCompatTextView markValue = ViewBindings.findChildViewById(rootView, id);
      if (markValue == null) {
        break missingId;
      }

      id = R.id.marketButton;
      TextView marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.middleView;
      LinearLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.realisedPNLLabel;
      TextView realisedPNLLabel = ViewBindings.findChildViewById(rootView, id);
      if (realisedPNLLabel == null) {
        break missingId;
      }

      id = R.id.realisedPNLValue;
      AppCompatTextView realisedPNLValue = ViewBindings.findChildViewById(rootView, id);
      if (realisedPNLValue == null) {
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

      id = R.id.symbol;
      AppCompatTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.takeStopTrailLabel;
      TextView takeStopTrailLabel = ViewBindings.findChildViewById(rootView, id);
      if (takeStopTrailLabel == null) {
        break missingId;
      }

      id = R.id.takeStopTrailValue;
      AppCompatTextView takeStopTrailValue = ViewBindings.findChildViewById(rootView, id);
      if (takeStopTrailValue == null) {
        break missingId;
      }

      id = R.id.takeStopTrailValueEdit;
      ImageView takeStopTrailValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (takeStopTrailValueEdit == null) {
        break missingId;
      }

      id = R.id.takeStopTrailView;
      RelativeLayout takeStopTrailView = ViewBindings.findChildViewById(rootView, id);
      if (takeStopTrailView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.unrealisedPNLLabel;
      TextView unrealisedPNLLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealisedPNLLabel == null) {
        break missingId;
      }

      id = R.id.unrealisedPNLValue;
      AppCompatTextView unrealisedPNLValue = ViewBindings.findChildViewById(rootView, id);
      if (unrealisedPNLValue == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.valueValue;
      AppCompatTextView valueValue = ViewBindings.findChildViewById(rootView, id);
      if (valueValue == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null, so every constructor
      // argument honours its @NonNull annotation.
      return new OpenPositionRdV2RowBinding((RelativeLayout) rootView, bottomView, cancelButton,
          closeButton, closeValue, closingOrderText, closingOrderView, containerView, editIcon,
          entryLabel, entryValue, liquidationLabel, liquidationValue, marginLabel, marginLabelView,
          marginValue, marginValueCross, marginView, markLabel, markValue, marketButton, middleView,
          realisedPNLLabel, realisedPNLValue, sizeLabel, sizeValue, symbol, takeStopTrailLabel,
          takeStopTrailValue, takeStopTrailValueEdit, takeStopTrailView, topView, transferView,
          typeIndicator, unrealisedPNLLabel, unrealisedPNLValue, valueLabel, valueValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view in readable form rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here aborts bind, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
