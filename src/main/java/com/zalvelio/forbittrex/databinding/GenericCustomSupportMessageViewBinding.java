/*
 * Gives typed access to the views of the generic_custom_support_message_view layout: a card with
 * title, subtitle, message, a progress indicator, an action button, a close icon, and cancel and
 * see-video rows each in its own container. inflate builds the tree and passes its root to bind,
 * which looks up every child by id in a fixed order and throws on the first one absent.
 * containerView is the root itself, so this class holds the root twice, once privately for getRoot
 * and once as a public field. Every field is final and non-null once construction succeeds.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvelio.forbittrex.R;

public final class GenericCustomSupportMessageViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as containerView; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Typed as plain View, so any view class in the layout under this id is accepted without a cast.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView message;

  /**
   * A Material progress indicator, so the layout must use that exact class under this id or the
   * cast in bind fails.
   */
  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final TextView seeVideoButton;

  @NonNull
  public final RelativeLayout seeVideoContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all children have been found.
   */
  private GenericCustomSupportMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull View bottomSeparator,
      @NonNull TextView cancelButton, @NonNull RelativeLayout cancelContainer,
      @NonNull CardView cardContainer, @NonNull ImageView closeButton,
      @NonNull RelativeLayout containerView, @NonNull TextView message,
      @NonNull CircularProgressIndicator progressLoader, @NonNull TextView seeVideoButton,
      @NonNull RelativeLayout seeVideoContainer, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomSeparator = bottomSeparator;
    this.cancelButton = cancelButton;
    this.cancelContainer = cancelContainer;
    this.cardContainer = cardContainer;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.message = message;
    this.progressLoader = progressLoader;
    this.seeVideoButton = seeVideoButton;
    this.seeVideoContainer = seeVideoContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericCustomSupportMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericCustomSupportMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root and not the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.generic_custom_support_message_view, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericCustomSupportMessageViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first missing one is reported: if both cancelButton and
      // title were absent, the message would name cancelButton.
      id = R.id.actionButton;
      // Each cast assumes the layout uses that class under the id; a different class throws
      // ClassCastException instead of the missing-view error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      RelativeLayout cancelContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reuses the root without a lookup, so id keeps its last value and no null check is needed;
      // the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      CircularProgressIndicator progressLoader = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.seeVideoButton;
      TextView seeVideoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeVideoButton == null) {
        break missingId;
      }

      id = R.id.seeVideoContainer;
      RelativeLayout seeVideoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (seeVideoContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time here and passed along with containerView, so both fields
      // end up referring to one view.
      return new GenericCustomSupportMessageViewBinding((RelativeLayout) rootView, actionButton,
          bottomSeparator, cancelButton, cancelContainer, cardContainer, closeButton, containerView,
          message, progressLoader, seeVideoButton, seeVideoContainer, subtitle, title);
    }
    // Reached only by a break, with id set to the lookup that returned null; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking a required view fails at bind time and never
    // yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
