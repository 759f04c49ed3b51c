/*
 * Wraps the reduced_store_product_page_item_row layout, giving typed references to its
 * RelativeLayout root and seven required children. Both inflate overloads inflate the layout and
 * pass its root to bind. bind checks each id in order and builds the binding only when all seven
 * are found, so a returned binding never holds a null view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ReducedStoreProductPageItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureTitle;

  /**
   * Typed LinearLayout, unlike the other container fields, so the layout must use a LinearLayout
   * or subclass for mainContainer, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView moreInfoButton;

  @NonNull
  public final TextView videoButton;

  private ReducedStoreProductPageItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView featureDescription,
      @NonNull ImageView featureImage, @NonNull TextView featureTitle,
      @NonNull LinearLayout mainContainer, @NonNull TextView moreInfoButton,
      @NonNull TextView videoButton) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.featureDescription = featureDescription;
    this.featureImage = featureImage;
    this.featureTitle = featureTitle;
    this.mainContainer = mainContainer;
    this.moreInfoButton = moreInfoButton;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReducedStoreProductPageItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload gives the root no layout params from a container and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReducedStoreProductPageItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the returned view the row root rather
    // than the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reduced_store_product_page_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReducedStoreProductPageItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The first null stops the checks. For example, if featureImage and videoButton are both
      // missing, id still holds R.id.featureImage, and that is the name reported.
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.featureDescription;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.featureImage;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      TextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.videoButton;
      TextView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout, which is the type getRoot
      // returns.
      return new ReducedStoreProductPageItemRowBinding((RelativeLayout) rootView, containerView,
          featureDescription, featureImage, featureTitle, mainContainer, moreInfoButton,
          videoButton);
    }
    // getResourceName turns the failed id into its package:id/name form, so the message names the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
