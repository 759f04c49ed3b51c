/*
 * Binds the broker_account_item_resume_layout layout to three typed views, using the same field
 * names and child IDs as BrokerAccountItemLayoutBinding but inflating a different layout. inflate
 * creates the view and calls bind, which resolves acountView, subAccountSelectedImage and
 * textPicker in that order. A missing child ends binding with a NullPointerException carrying its
 * resource name.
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

public final class BrokerAccountItemResumeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acountView;

  @NonNull
  public final ImageView subAccountSelectedImage;

  @NonNull
  public final TextView textPicker;

  private BrokerAccountItemResumeLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static BrokerAccountItemResumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerAccountItemResumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than the parent,
    // which bind requires; attaching is handled below only when attachToParent is true.
    View root = inflater.inflate(R.layout.broker_account_item_resume_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerAccountItemResumeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id on the child that was missing, and
    // later lookups do not run.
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

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new BrokerAccountItemResumeLayoutBinding((RelativeLayout) rootView, acountView,
          subAccountSelectedImage, textPicker);
    }
    // Reached only by a break; the resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
