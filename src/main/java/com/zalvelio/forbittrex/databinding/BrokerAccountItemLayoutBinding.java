/*
 * Binds the broker_account_item_layout layout, a RelativeLayout root holding an account container,
 * a selection image and a text view. The inflate methods inflate the layout and delegate to bind,
 * which finds the three children by ID in order and throws a NullPointerException naming the first
 * missing ID; otherwise, it returns an immutable holder of those views.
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

public final class BrokerAccountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acountView;

  @NonNull
  public final ImageView subAccountSelectedImage;

  @NonNull
  public final TextView textPicker;

  private BrokerAccountItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acountView, @NonNull ImageView subAccountSelectedImage,
      @NonNull TextView textPicker) {
    this.rootView = rootView;
    this.acountView = acountView;
    this.subAccountSelectedImage = subAccountSelectedImage;
    this.textPicker = textPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root view is returned; the optional
    // parent only provides layout parameters, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.broker_account_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerAccountItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to that view's ID, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.acountView;
      RelativeLayout acountView = ViewBindings.findChildViewById(rootView, id);
      if (acountView == null) {
        break missingId;
      }

      id = R.id.subAccountSelectedImage;
      ImageView subAccountSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (subAccountSelectedImage == null) {
        break missingId;
      }

      id = R.id.textPicker;
      TextView textPicker = ViewBindings.findChildViewById(rootView, id);
      if (textPicker == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; other root types throw a ClassCastException.
      return new BrokerAccountItemLayoutBinding((RelativeLayout) rootView, acountView,
          subAccountSelectedImage, textPicker);
    }
    // id here is the ID of the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
