/*
 * Wraps the pump_group_row layout, giving typed, final references to its RelativeLayout root and
 * twelve required children. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each id in a fixed order and returns a binding only when all of them are present;
 * otherwise it throws with the name of the first missing id. The fields are set once in the
 * private constructor and never change, so a binding stays tied to the one inflated row it was
 * built from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class PumpGroupRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupMembers;

  @NonNull
  public final TextView groupTitle;

  /**
   * Typed RelativeLayout, as is textView, so the layout must declare these ids on RelativeLayout
   * views or subclasses, or bind throws ClassCastException when assigning them.
   */
  @NonNull
  public final RelativeLayout imageView;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View leftColorView;

  @NonNull
  public final TextView nextPumpLabel;

  @NonNull
  public final ImageButton notifButton;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final ImageView telegramImage;

  @NonNull
  public final RelativeLayout textView;

  private PumpGroupRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView dateLabel,
      @NonNull ImageView groupImage, @NonNull TextView groupMembers, @NonNull TextView groupTitle,
      @NonNull RelativeLayout imageView, @NonNull View leftColorView,
      @NonNull TextView nextPumpLabel, @NonNull ImageButton notifButton,
      @NonNull RelativeLayout rightView, @NonNull ImageView telegramImage,
      @NonNull RelativeLayout textView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.dateLabel = dateLabel;
    this.groupImage = groupImage;
    this.groupMembers = groupMembers;
    this.groupTitle = groupTitle;
    this.imageView = imageView;
    this.leftColorView = leftColorView;
    this.nextPumpLabel = nextPumpLabel;
    this.notifButton = notifButton;
    this.rightView = rightView;
    this.telegramImage = telegramImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PumpGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PumpGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand afterwards keeps the returned
    // view the row root, which is the view bind needs.
    View root = inflater.inflate(R.layout.pump_group_row, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PumpGroupRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first null. For example, if notifButton and
      // telegramImage are both missing, the error names notifButton, because it is checked first.
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupMembers;
      TextView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      RelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftColorView;
      View leftColorView = ViewBindings.findChildViewById(rootView, id);
      if (leftColorView == null) {
        break missingId;
      }

      id = R.id.nextPumpLabel;
      TextView nextPumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextPumpLabel == null) {
        break missingId;
      }

      id = R.id.notifButton;
      ImageButton notifButton = ViewBindings.findChildViewById(rootView, id);
      if (notifButton == null) {
        break missingId;
      }

      id = R.id.rightView;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.telegramImage;
      ImageView telegramImage = ViewBindings.findChildViewById(rootView, id);
      if (telegramImage == null) {
        break missingId;
      }

      id = R.id.textView;
      RelativeLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only reached once every lookup has returned non-null. The cast needs the layout's root to
      // be a RelativeLayout.
      return new PumpGroupRowBinding((RelativeLayout) rootView, containerView, dateLabel, groupImage,
          groupMembers, groupTitle, imageView, leftColorView, nextPumpLabel, notifButton, rightView,
          telegramImage, textView);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the
    // package:id/name string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
