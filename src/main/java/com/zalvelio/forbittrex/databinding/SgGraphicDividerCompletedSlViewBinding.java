/*
 * Binds the sg_graphic_divider_completed_sl_view resource, holding its RelativeLayout root and one
 * ImageView child found by id. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind; bind throws, naming the id, if the icon is absent. The icon shares its field
 * name and id with the other completed-divider bindings, so code that uses them can treat these
 * layouts alike.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class SgGraphicDividerCompletedSlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView graphStatusIcon1Completed;

  private SgGraphicDividerCompletedSlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView graphStatusIcon1Completed) {
    this.rootView = rootView;
    this.graphStatusIcon1Completed = graphStatusIcon1Completed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGraphicDividerCompletedSlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerCompletedSlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields the layout root with the
    // parent's kind of layout params.
    View root = inflater.inflate(R.layout.sg_graphic_divider_completed_sl_view, parent, false);
    if (attachToParent) {
      // Adding here means a missing icon is reported only after the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerCompletedSlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graphStatusIcon1Completed;
      // A view with this id that is not an ImageView fails at this typed assignment.
      ImageView graphStatusIcon1Completed = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon1Completed == null) {
        break missingId;
      }

      // Built only when the icon exists, so graphStatusIcon1Completed is never null on a returned
      // object.
      return new SgGraphicDividerCompletedSlViewBinding((RelativeLayout) rootView,
          graphStatusIcon1Completed);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
