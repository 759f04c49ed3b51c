/*
 * Binds the views of the sc_check_credentials_permission_view layout: a status image and a value
 * label inside a LinearLayout root. The inflate overloads create the layout and hand its root to
 * bind. bind looks up both children by id and returns the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding class for the view {@code sc_check_credentials_permission_view.xml}.
 */
public final class ScCheckCredentialsPermissionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apiPermissionStatusImage;

  @NonNull
  public final TextView apiPermissionValue;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout apiPermissionValueContainer;

  private ScCheckCredentialsPermissionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apiPermissionStatusImage, @NonNull TextView apiPermissionValue,
      @NonNull LinearLayout apiPermissionValueContainer) {
    this.rootView = rootView;
    this.apiPermissionStatusImage = apiPermissionStatusImage;
    this.apiPermissionValue = apiPermissionValue;
    this.apiPermissionValueContainer = apiPermissionValueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCheckCredentialsPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ScCheckCredentialsPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.sc_check_credentials_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches apiPermissionStatusImage and then apiPermissionValue; if the image is missing, the
   * value is never searched.
   */
  @NonNull
  public static ScCheckCredentialsPermissionViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.apiPermissionStatusImage;
      ImageView apiPermissionStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionStatusImage == null) {
        break missingId;
      }

      id = R.id.apiPermissionValue;
      TextView apiPermissionValue = ViewBindings.findChildViewById(rootView, id);
      if (apiPermissionValue == null) {
        break missingId;
      }

      // Cast instead of lookup because findChildViewById searches only below the root; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout apiPermissionValueContainer = (LinearLayout) rootView;

      return new ScCheckCredentialsPermissionViewBinding((LinearLayout) rootView,
          apiPermissionStatusImage, apiPermissionValue, apiPermissionValueContainer);
    }
    // Gives the full name of the failed id, such as package:id/apiPermissionValue, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
