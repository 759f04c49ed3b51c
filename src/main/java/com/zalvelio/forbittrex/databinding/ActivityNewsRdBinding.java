/*
 * Binds the news screen's layout to typed fields. `inflate` builds the view tree from
 * `R.layout.activity_news_rd` and passes its root to `bind`. `bind` looks up nine required
 * descendants by ID and stores them, with the root, in one object whose fields never change.
 * Callers can either inflate a new tree or pass an existing one to `bind`. In both cases the first
 * missing view aborts with a `NullPointerException` naming that ID, so any binding that is
 * returned has every field set.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zalvelio.forbittrex.R;

public final class ActivityNewsRdBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through `getRoot`. `bind` casts it to `RelativeLayout`, so a
   * root of any other type fails there with a `ClassCastException`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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

  private ActivityNewsRdBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout blogsBotsView, @NonNull RelativeLayout blogsButton,
      @NonNull RelativeLayout newsButton, @NonNull FrameLayout newsRootLayout,
      @NonNull RelativeLayout newsView, @NonNull LinearLayout selectorView,
      @NonNull RelativeLayout videosButton, @NonNull RelativeLayout videosView) {
    this.rootView = rootView;
    this.appbar = appbar;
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
    return rootView;
  }

  @NonNull
  public static ActivityNewsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached; the parent only lets the inflater build fitting layout params. The
   * root is then added by hand. When `attachToParent` is true, `parent` must be non-null for
   * `addView` to succeed.
   */
  @NonNull
  public static ActivityNewsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in a fixed order inside the labeled block. `id` is set before every
   * lookup, so on the first null, `break` leaves `id` naming that view. Example: if `appbar`
   * exists but `blogsBotsView` does not, `id` holds `R.id.blogsBotsView` and the seven later views
   * are never searched.
   */
  @NonNull
  public static ActivityNewsRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups returned a view.
      return new ActivityNewsRdBinding((RelativeLayout) rootView, appbar, blogsBotsView,
          blogsButton, newsButton, newsRootLayout, newsView, selectorView, videosButton,
          videosView);
    }
    // `getResourceName` turns the numeric ID into its full `package:type/entry` name, so the
    // message shows something like `id/newsView` rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
