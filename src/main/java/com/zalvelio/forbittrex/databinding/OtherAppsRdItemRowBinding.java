/*
 * Wraps a row layout that holds a container, an icon, a title, a description and a go button, and
 * gives callers typed, non-null references to each so they need no repeated lookups. Either
 * inflate overload creates the view tree and passes it to bind. bind looks up the five children in
 * a fixed order and builds the instance only when all of them are found; otherwise it throws,
 * naming the first missing id. All fields are final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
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

public final class OtherAppsRdItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final TextView otherAppDescription;

  @NonNull
  public final ImageView otherAppIcon;

  @NonNull
  public final TextView otherAppTitle;

  private OtherAppsRdItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView goButton,
      @NonNull TextView otherAppDescription, @NonNull ImageView otherAppIcon,
      @NonNull TextView otherAppTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.goButton = goButton;
    this.otherAppDescription = otherAppDescription;
    this.otherAppIcon = otherAppIcon;
    this.otherAppTitle = otherAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppsRdItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppsRdItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can build fitting layout params. Attachment
    // is false here and done by hand below, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.other_apps_rd_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsRdItemRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the view
    // that was not found. With two views missing, the one earlier in this order is reported.
    missingId: {
      id = R.id.container_view;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.go_button;
      TextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.other_app_description;
      TextView otherAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (otherAppDescription == null) {
        break missingId;
      }

      id = R.id.other_app_icon;
      ImageView otherAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherAppIcon == null) {
        break missingId;
      }

      id = R.id.other_app_title;
      TextView otherAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherAppTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a RelativeLayout to match the getRoot
      // return type.
      return new OtherAppsRdItemRowBinding((RelativeLayout) rootView, containerView, goButton,
          otherAppDescription, otherAppIcon, otherAppTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
