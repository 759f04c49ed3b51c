/*
 * Gives typed access to the announcement_view layout: a RelativeLayout root with nested
 * RelativeLayouts for the container, bottom and loading areas, a loading ImageView, two TextViews
 * and a CustomWebView. inflate creates the tree and passes it to bind, which can also take a root
 * inflated elsewhere. bind resolves seven children by id in field order and stops at the first
 * absent one with a NullPointerException that names it. announcementView and rootView hold the
 * same object, so that field and getRoot return the same view.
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
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public final class AnnouncementViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout announcementBottomView;

  @NonNull
  public final RelativeLayout announcementContainerView;

  @NonNull
  public final ImageView announcementLoadingImage;

  @NonNull
  public final RelativeLayout announcementLoadingView;

  @NonNull
  public final TextView announcementSeeMoreButton;

  @NonNull
  public final RelativeLayout announcementView;

  /**
   * Typed as the app's CustomWebView, so the layout must declare that class for this id. The
   * generic lookup does not check the type, so a mismatch shows up as a ClassCastException where
   * the result is assigned in bind.
   */
  @NonNull
  public final CustomWebView announcementWebView;

  @NonNull
  public final TextView closeAnnouncementButton;

  private AnnouncementViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout announcementBottomView,
      @NonNull RelativeLayout announcementContainerView,
      @NonNull ImageView announcementLoadingImage,
      @NonNull RelativeLayout announcementLoadingView,
      @NonNull TextView announcementSeeMoreButton, @NonNull RelativeLayout announcementView,
      @NonNull CustomWebView announcementWebView, @NonNull TextView closeAnnouncementButton) {
    this.rootView = rootView;
    this.announcementBottomView = announcementBottomView;
    this.announcementContainerView = announcementContainerView;
    this.announcementLoadingImage = announcementLoadingImage;
    this.announcementLoadingView = announcementLoadingView;
    this.announcementSeeMoreButton = announcementSeeMoreButton;
    this.announcementView = announcementView;
    this.announcementWebView = announcementWebView;
    this.closeAnnouncementButton = closeAnnouncementButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attachToRoot is fixed at false, so bind always
    // receives the same unattached root.
    View root = inflater.inflate(R.layout.announcement_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so the labeled break leaves id naming the first missing
    // child. If the web view is absent, for example, the five lookups before it succeed, id
    // becomes R.id.announcementWebView, and closeAnnouncementButton is never looked up.
    missingId: {
      id = R.id.announcementBottomView;
      RelativeLayout announcementBottomView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBottomView == null) {
        break missingId;
      }

      id = R.id.announcementContainerView;
      RelativeLayout announcementContainerView = ViewBindings.findChildViewById(rootView, id);
      if (announcementContainerView == null) {
        break missingId;
      }

      id = R.id.announcementLoadingImage;
      ImageView announcementLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementLoadingImage == null) {
        break missingId;
      }

      id = R.id.announcementLoadingView;
      RelativeLayout announcementLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (announcementLoadingView == null) {
        break missingId;
      }

      id = R.id.announcementSeeMoreButton;
      TextView announcementSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (announcementSeeMoreButton == null) {
        break missingId;
      }

      // Not looked up: the root itself fills the announcementView field, so this step cannot take
      // the missing-id path. A root that reaches this point but is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout announcementView = (RelativeLayout) rootView;

      id = R.id.announcementWebView;
      CustomWebView announcementWebView = ViewBindings.findChildViewById(rootView, id);
      if (announcementWebView == null) {
        break missingId;
      }

      id = R.id.closeAnnouncementButton;
      TextView closeAnnouncementButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAnnouncementButton == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and announcementView are the same
      // reference.
      return new AnnouncementViewBinding((RelativeLayout) rootView, announcementBottomView,
          announcementContainerView, announcementLoadingImage, announcementLoadingView,
          announcementSeeMoreButton, announcementView, announcementWebView, closeAnnouncementButton);
    }
    // Builds the message from the resource name in package:id/entry form, e.g. "Missing required
    // view with ID: " followed by package:id/announcementWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
