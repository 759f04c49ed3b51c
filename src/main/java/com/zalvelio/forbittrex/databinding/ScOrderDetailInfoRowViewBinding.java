/*
 * Gives typed access to the views of the order-detail info row layout. Callers either inflate that
 * layout, which then hands the new root to bind, or call bind on a view already inflated from it.
 * bind looks up each required child in a fixed order, and the first one it cannot find ends the
 * call with a NullPointerException. The fields are final and set once in the private constructor.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScOrderDetailInfoRowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final RelativeLayout infoRowContainer;

  @NonNull
  public final TextView infoValue;

  private ScOrderDetailInfoRowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoButton, @NonNull RelativeLayout infoContainer,
      @NonNull TextView infoLabel, @NonNull RelativeLayout infoRowContainer,
      @NonNull TextView infoValue) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.infoContainer = infoContainer;
    this.infoLabel = infoLabel;
    this.infoRowContainer = infoRowContainer;
    this.infoValue = infoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScOrderDetailInfoRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScOrderDetailInfoRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the step below; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_order_detail_info_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScOrderDetailInfoRowViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id is assigned before every lookup so that after a break it still holds the view that was
      // not found: with infoButton and infoContainer present but infoLabel absent, the message
      // names infoLabel.
      id = R.id.infoButton;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      // The row container is the root itself, so it is cast rather than looked up; a root that is
      // not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout infoRowContainer = (RelativeLayout) rootView;

      id = R.id.infoValue;
      TextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      return new ScOrderDetailInfoRowViewBinding((RelativeLayout) rootView, infoButton,
          infoContainer, infoLabel, infoRowContainer, infoValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
