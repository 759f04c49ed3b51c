/*
 * Gives typed access to the root and four required child views of the not_found_view_layout
 * layout. Either inflate overload inflates the layout and passes the root to bind. bind checks the
 * children in a fixed order and returns an immutable holder, or throws NullPointerException naming
 * the first absent view. The root also serves as notFoundContainerView, so that field and
 * getRoot() refer to the same object.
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

public final class NotFoundViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this by casting the root, so it is rootView under another name.
   */
  @NonNull
  public final RelativeLayout notFoundContainerView;

  @NonNull
  public final ImageView notFoundImage1;

  @NonNull
  public final ImageView notFoundImage2;

  @NonNull
  public final TextView notFoundText;

  /**
   * This is found by id below the root, so it is a different RelativeLayout from
   * notFoundContainerView.
   */
  @NonNull
  public final RelativeLayout notFoundView;

  private NotFoundViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notFoundContainerView, @NonNull ImageView notFoundImage1,
      @NonNull ImageView notFoundImage2, @NonNull TextView notFoundText,
      @NonNull RelativeLayout notFoundView) {
    this.rootView = rootView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundImage1 = notFoundImage1;
    this.notFoundImage2 = notFoundImage2;
    this.notFoundText = notFoundText;
    this.notFoundView = notFoundView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotFoundViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must place getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotFoundViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would return the parent, so attach is false here and the row root
    // is added by hand next.
    View root = inflater.inflate(R.layout.not_found_view_layout, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotFoundViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup. If notFoundImage1 is present but notFoundImage2 is missing,
    // the error names notFoundImage2.
    missingId: {
      // A root of any type other than RelativeLayout throws ClassCastException here, before the
      // child lookups.
      RelativeLayout notFoundContainerView = (RelativeLayout) rootView;

      id = R.id.notFoundImage1;
      ImageView notFoundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage1 == null) {
        break missingId;
      }

      id = R.id.notFoundImage2;
      ImageView notFoundImage2 = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage2 == null) {
        break missingId;
      }

      id = R.id.notFoundText;
      TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      RelativeLayout notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      return new NotFoundViewLayoutBinding((RelativeLayout) rootView, notFoundContainerView,
          notFoundImage1, notFoundImage2, notFoundText, notFoundView);
    }
    // Control reaches here only through a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
