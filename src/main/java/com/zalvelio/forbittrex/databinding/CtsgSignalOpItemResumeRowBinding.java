/*
 * Gives typed access to the views of one signal operation row: a RelativeLayout root with text
 * views, icons, a nested RelativeLayout, a LinearLayout and a plain View. inflate creates the row
 * layout and passes its root to bind, and bind can also wrap a row view inflated elsewhere. bind
 * looks up all thirteen children in a fixed order and builds the instance through the private
 * constructor only when each is present; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class CtsgSignalOpItemResumeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView atLabel;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout dateLabelView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and bind accepts any view
   * class placed under this id.
   */
  @NonNull
  public final View discardedView;

  @NonNull
  public final RelativeLayout opContainer;

  @NonNull
  public final ImageView opIcon;

  @NonNull
  public final TextView opLabel;

  @NonNull
  public final TextView priceValue;

  /**
   * Typed as ImageView, not Button, so any click listener on it is set through the general View
   * API.
   */
  @NonNull
  public final ImageView seeOrderButton;

  @NonNull
  public final TextView side;

  @NonNull
  public final ImageView waitingIcon;

  /**
   * Private so that instances come only from bind once every child has been found non-null.
   */
  private CtsgSignalOpItemResumeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountValue, @NonNull TextView atLabel, @NonNull ImageView completedIcon,
      @NonNull TextView dateLabel, @NonNull LinearLayout dateLabelView, @NonNull View discardedView,
      @NonNull RelativeLayout opContainer, @NonNull ImageView opIcon, @NonNull TextView opLabel,
      @NonNull TextView priceValue, @NonNull ImageView seeOrderButton, @NonNull TextView side,
      @NonNull ImageView waitingIcon) {
    this.rootView = rootView;
    this.amountValue = amountValue;
    this.atLabel = atLabel;
    this.completedIcon = completedIcon;
    this.dateLabel = dateLabel;
    this.dateLabelView = dateLabelView;
    this.discardedView = discardedView;
    this.opContainer = opContainer;
    this.opIcon = opIcon;
    this.opLabel = opLabel;
    this.priceValue = priceValue;
    this.seeOrderButton = seeOrderButton;
    this.side = side;
    this.waitingIcon = waitingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtsgSignalOpItemResumeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is always inflated with attachToRoot false so the returned view is the row root
   * itself; when attachToParent is true, parent must be non-null and receives the row through
   * addView before bind runs.
   */
  @NonNull
  public static CtsgSignalOpItemResumeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ctsg_signal_op_item_resume_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtsgSignalOpItemResumeRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order and stop at the first failure. Example: if both dateLabel
    // and side are missing, the break happens at dateLabel, so only that id is reported.
    missingId: {
      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.atLabel;
      TextView atLabel = ViewBindings.findChildViewById(rootView, id);
      if (atLabel == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateLabelView;
      LinearLayout dateLabelView = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelView == null) {
        break missingId;
      }

      id = R.id.discardedView;
      View discardedView = ViewBindings.findChildViewById(rootView, id);
      if (discardedView == null) {
        break missingId;
      }

      id = R.id.opContainer;
      RelativeLayout opContainer = ViewBindings.findChildViewById(rootView, id);
      if (opContainer == null) {
        break missingId;
      }

      id = R.id.opIcon;
      ImageView opIcon = ViewBindings.findChildViewById(rootView, id);
      if (opIcon == null) {
        break missingId;
      }

      id = R.id.opLabel;
      TextView opLabel = ViewBindings.findChildViewById(rootView, id);
      if (opLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.seeOrderButton;
      ImageView seeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOrderButton == null) {
        break missingId;
      }

      id = R.id.side;
      TextView side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.waitingIcon;
      ImageView waitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingIcon == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the row root itself to
      // be a RelativeLayout, or it throws ClassCastException.
      return new CtsgSignalOpItemResumeRowBinding((RelativeLayout) rootView, amountValue, atLabel,
          completedIcon, dateLabel, dateLabelView, discardedView, opContainer, opIcon, opLabel,
          priceValue, seeOrderButton, side, waitingIcon);
    }
    // The resource name is looked up only on failure, turning the int id into the readable name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
