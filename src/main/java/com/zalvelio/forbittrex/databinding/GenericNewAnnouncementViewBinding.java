/*
 * Binds the generic_new_announcement_view layout to typed fields, so callers can reach its
 * buttons, texts, card and progress indicator without repeated id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and fails fast with a NullPointerException naming the first id it cannot find. A
 * successful bind yields an object whose fields are all final and set once in the private
 * constructor, and whose root also serves as containerView.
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

/**
 * Holds one reference per required view; since every field is final and checked against null in
 * bind, a binding never changes which views it points at.
 */
public final class GenericNewAnnouncementViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Refers to the same RelativeLayout object as the root, because bind casts the root view itself
   * rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView description;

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
   * Private so that instances only come from bind, which has already rejected every missing view
   * before calling here.
   */
  private GenericNewAnnouncementViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull View bottomSeparator, @NonNull TextView bottomTip,
      @NonNull TextView cancelButton, @NonNull RelativeLayout cancelContainer,
      @NonNull CardView cardContainer, @NonNull ImageView closeButton,
      @NonNull RelativeLayout containerView, @NonNull TextView description,
      @NonNull CircularProgressIndicator progressLoader, @NonNull TextView seeVideoButton,
      @NonNull RelativeLayout seeVideoContainer, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomSeparator = bottomSeparator;
    this.bottomTip = bottomTip;
    this.cancelButton = cancelButton;
    this.cancelContainer = cancelContainer;
    this.cardContainer = cardContainer;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.description = description;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static GenericNewAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericNewAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but the inflater is
    // never told to attach; attaching is done just below, so bind always receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.generic_new_announcement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches below the root, and
   * stops at the first null. For example, if both bottomTip and title are missing, id still holds
   * R.id.bottomTip when the block exits, so the error names bottomTip.
   */
  @NonNull
  public static GenericNewAnnouncementViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the container; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before the remaining ids are
      // checked.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.seeVideoButton;
      TextView seeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoButton == null) {
        break missingId;
      }

      id = R.id.seeVideoContainer;
      RelativeLayout seeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as containerView.
      return new GenericNewAnnouncementViewBinding((RelativeLayout) rootView, actionButton,
          bottomSeparator, bottomTip, cancelButton, cancelContainer, cardContainer, closeButton,
          containerView, description, progressLoader, seeVideoButton, seeVideoContainer, subtitle,
          title);
    }
    // Reached only through a break, when id holds the lookup that failed; getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
