/*
 * Holds typed references to the views of the blog_item_row layout so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind, which
 * resolves each required child by ID in a fixed order and builds the instance; bind can also be
 * called directly on a view inflated elsewhere. All fields are set once in the constructor and
 * never reassigned, and a missing child aborts binding with a NullPointerException naming its
 * resource ID.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class BlogItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RelativeLayout imageView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final RelativeLayout textView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private BlogItemRowBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout containerView, @NonNull TextView description,
      @NonNull TextView goButton, @NonNull ImageView groupImage, @NonNull TextView groupTitle,
      @NonNull RelativeLayout imageView, @NonNull RelativeLayout mainContainer,
      @NonNull ImageView partnerIcon, @NonNull RelativeLayout textView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.containerView = containerView;
    this.description = description;
    this.goButton = goButton;
    this.groupImage = groupImage;
    this.groupTitle = groupTitle;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.partnerIcon = partnerIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.blog_item_row, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's ID;
    // for example, if description is absent, id is R.id.description and the later lookups are
    // skipped.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The layout ID go_button is stored in the field goButton.
      id = R.id.go_button;
      TextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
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

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.partnerIcon;
      ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      RelativeLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new BlogItemRowBinding((RelativeLayout) rootView, bottomLine, containerView,
          description, goButton, groupImage, groupTitle, imageView, mainContainer, partnerIcon,
          textView);
    }
    // Reached only through a break, so id names the first required view, in lookup order, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
