/*
 * Gives typed access to the eight required children of the fragment_news_container layout: six
 * RelativeLayouts, one FrameLayout and one LinearLayout. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only if
 * none is missing. Unlike FragmentNewsBinding, it has no nested binding, so every field is a plain
 * view reference fixed at construction.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentNewsContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blogsBotsView;

  @NonNull
  public final RelativeLayout blogsButton;

  @NonNull
  public final RelativeLayout newsButton;

  @NonNull
  public final FrameLayout newsRootLayout;

  @NonNull
  public final RelativeLayout newsView;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final RelativeLayout videosButton;

  @NonNull
  public final RelativeLayout videosView;

  private FragmentNewsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blogsBotsView, @NonNull RelativeLayout blogsButton,
      @NonNull RelativeLayout newsButton, @NonNull FrameLayout newsRootLayout,
      @NonNull RelativeLayout newsView, @NonNull LinearLayout selectorView,
      @NonNull RelativeLayout videosButton, @NonNull RelativeLayout videosView) {
    this.rootView = rootView;
    this.blogsBotsView = blogsBotsView;
    this.blogsButton = blogsButton;
    this.newsButton = newsButton;
    this.newsRootLayout = newsRootLayout;
    this.newsView = newsView;
    this.selectorView = selectorView;
    this.videosButton = videosButton;
    this.videosView = videosView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind was given; the other fields are descendants of it.
    return rootView;
  }

  @NonNull
  public static FragmentNewsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself rather
    // than parent. Attaching is done manually on the next lines.
    View root = inflater.inflate(R.layout.fragment_news_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several views are missing: blogsBotsView
      // is checked first, so it wins over any later absence.
      id = R.id.blogsBotsView;
      RelativeLayout blogsBotsView = ViewBindings.findChildViewById(rootView, id);
      if (blogsBotsView == null) {
        break missingId;
      }

      id = R.id.blogsButton;
      RelativeLayout blogsButton = ViewBindings.findChildViewById(rootView, id);
      if (blogsButton == null) {
        break missingId;
      }

      id = R.id.newsButton;
      RelativeLayout newsButton = ViewBindings.findChildViewById(rootView, id);
      if (newsButton == null) {
        break missingId;
      }

      id = R.id.newsRootLayout;
      FrameLayout newsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsRootLayout == null) {
        break missingId;
      }

      id = R.id.newsView;
      RelativeLayout newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.videosButton;
      RelativeLayout videosButton = ViewBindings.findChildViewById(rootView, id);
      if (videosButton == null) {
        break missingId;
      }

      id = R.id.videosView;
      RelativeLayout videosView = ViewBindings.findChildViewById(rootView, id);
      if (videosView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout. All eight lookups have
      // passed by this point, so no field is null.
      return new FragmentNewsContainerBinding((RelativeLayout) rootView, blogsBotsView,
          blogsButton, newsButton, newsRootLayout, newsView, selectorView, videosButton,
          videosView);
    }
    // The id from the failing lookup is turned into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
