/*
 * Binds the sg_graphic_divider_completed_view resource, keeping its RelativeLayout root and one
 * ImageView child. Either inflate path hands the new tree to bind, which finds the icon by id or
 * throws with that id's resource name. The icon field and id match the entry and sl variants, so
 * callers can use any of the three the same way.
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

public final class SgGraphicDividerCompletedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView graphStatusIcon1Completed;

  private SgGraphicDividerCompletedViewBinding(@NonNull RelativeLayout rootView,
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
  public static SgGraphicDividerCompletedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerCompletedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, and any adding
    // to the parent happens in the step below.
    View root = inflater.inflate(R.layout.sg_graphic_divider_completed_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerCompletedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graphStatusIcon1Completed;
      // Only descendants of the root are searched, so the icon cannot be the root view itself.
      ImageView graphStatusIcon1Completed = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon1Completed == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-RelativeLayout root throws only when the
      // icon was found.
      return new SgGraphicDividerCompletedViewBinding((RelativeLayout) rootView,
          graphStatusIcon1Completed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception naming the icon's resource, the only view this bind can report as
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
