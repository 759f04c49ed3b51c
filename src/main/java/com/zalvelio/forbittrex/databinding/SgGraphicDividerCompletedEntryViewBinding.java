/*
 * Binds the sg_graphic_divider_completed_entry_view resource and exposes its RelativeLayout root
 * plus one ImageView child. The inflate overloads create the tree and may add it to a parent
 * before bind looks up the icon; a missing icon makes bind throw with the resource name of the id.
 * The field name and id match those in the other two completed-divider bindings, so code that uses
 * the icon works with any of these layouts.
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

public final class SgGraphicDividerCompletedEntryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView graphStatusIcon1Completed;

  private SgGraphicDividerCompletedEntryViewBinding(@NonNull RelativeLayout rootView,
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
  public static SgGraphicDividerCompletedEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgGraphicDividerCompletedEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToRoot false keeps the returned
    // view as the layout root.
    View root = inflater.inflate(R.layout.sg_graphic_divider_completed_entry_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgGraphicDividerCompletedEntryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graphStatusIcon1Completed;
      // The search covers only views below the root, so the icon must be a descendant rather than
      // the root itself.
      ImageView graphStatusIcon1Completed = ViewBindings.findChildViewById(rootView, id);
      if (graphStatusIcon1Completed == null) {
        break missingId;
      }

      // The root is cast only after the icon is found, so a layout that lacks the icon throws the
      // missing-view error, not a ClassCastException.
      return new SgGraphicDividerCompletedEntryViewBinding((RelativeLayout) rootView,
          graphStatusIcon1Completed);
    }
    // id can only be R.id.graphStatusIcon1Completed here, as it is the single lookup that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
