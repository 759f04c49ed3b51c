/*
 * Binds signal_group_rd_row, an item layout in a RelativeLayout whose thirteen children are looked
 * up by id and kept in public final fields. inflate produces the tree and passes it to bind; the
 * private constructor only stores what bind found. All thirteen ids are required: the first absent
 * one stops the sequence and is reported through the shared id variable. No field here aliases the
 * root.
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

/**
 * Item layout
 *
 *
 */
public final class SignalGroupRdRowBinding implements ViewBinding {
  /**
   * Rootview
   *
   *
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id with no narrower cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goButton;

  /**
   * Group image logo
   *
   *
   */
  @NonNull
  public final ImageView groupImage;

  /**
   * Group members
   *
   *
   */
  @NonNull
  public final TextView groupMembers;

  /**
   * Group title
   *
   *
   */
  @NonNull
  public final TextView groupTitle;

  /**
   * Holds a RelativeLayout, not an ImageView; its lookup in bind uses that type.
   */
  @NonNull
  public final RelativeLayout imageView;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Social partner icon
   *
   *
   */
  @NonNull
  public final ImageView partnerIcon;

  /**
   * Social image logo
   *
   *
   */
  @NonNull
  public final ImageView socialImage;

  /**
   * Holds a RelativeLayout, not a TextView; its lookup in bind uses that type.
   */
  @NonNull
  public final RelativeLayout textView;

  /**
   * Group type
   *
   *
   */
  @NonNull
  public final TextView type;

  private SignalGroupRdRowBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout containerView, @NonNull TextView description,
      @NonNull TextView goButton, @NonNull ImageView groupImage, @NonNull TextView groupMembers,
      @NonNull TextView groupTitle, @NonNull RelativeLayout imageView,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView partnerIcon,
      @NonNull ImageView socialImage, @NonNull RelativeLayout textView, @NonNull TextView type) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.containerView = containerView;
    this.description = description;
    this.goButton = goButton;
    this.groupImage = groupImage;
    this.groupMembers = groupMembers;
    this.groupTitle = groupTitle;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.partnerIcon = partnerIcon;
    this.socialImage = socialImage;
    this.textView = textView;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalGroupRdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalGroupRdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameter rules during inflation; only the flag decides
    // attachment, and addView needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.signal_group_rd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalGroupRdRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; a break on the first null skips every later lookup and the
    // constructor call, leaving id on the missing view.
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

      // The resource id is go_button while the field is goButton; the lookup uses the id as
      // declared in the layout.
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
      // findChildViewById infers the RelativeLayout type from the assignment; a view of another
      // class with this id fails with ClassCastException here rather than returning null.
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

      id = R.id.socialImage;
      ImageView socialImage = ViewBindings.findChildViewById(rootView, id);
      if (socialImage == null) {
        break missingId;
      }

      id = R.id.textView;
      RelativeLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast of rootView throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new SignalGroupRdRowBinding((RelativeLayout) rootView, bottomLine, containerView,
          description, goButton, groupImage, groupMembers, groupTitle, imageView, mainContainer,
          partnerIcon, socialImage, textView, type);
    }
    // For example, a layout without partnerIcon leaves id equal to R.id.partnerIcon, skips the
    // socialImage, textView and type lookups, and reports that id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
