/*
 * Gives typed access to the bot templates screen, which holds an app bar, a selector row with two
 * template buttons, two template views and a frame container. Callers obtain it from inflate,
 * which inflates the layout and delegates to bind, or call bind on an existing root. bind checks
 * the seven children in field order. It throws on the first one missing, naming it by resource
 * name.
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

public final class ActivityBotTemplatesRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps pointing at the
   * views of the one root it was built from.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout customTemplatesButton;

  @NonNull
  public final RelativeLayout customTemplatesView;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final RelativeLayout suggestedTemplatesButton;

  @NonNull
  public final RelativeLayout suggestedTemplatesView;

  @NonNull
  public final FrameLayout templatesRootLayout;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ActivityBotTemplatesRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout customTemplatesButton,
      @NonNull RelativeLayout customTemplatesView, @NonNull LinearLayout selectorView,
      @NonNull RelativeLayout suggestedTemplatesButton,
      @NonNull RelativeLayout suggestedTemplatesView, @NonNull FrameLayout templatesRootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customTemplatesButton = customTemplatesButton;
    this.customTemplatesView = customTemplatesView;
    this.selectorView = selectorView;
    this.suggestedTemplatesButton = suggestedTemplatesButton;
    this.suggestedTemplatesView = suggestedTemplatesView;
    this.templatesRootLayout = templatesRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBotTemplatesRdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotTemplatesRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params. The false argument
    // defers attaching to the conditional addView that follows.
    View root = inflater.inflate(R.layout.activity_bot_templates_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotTemplatesRdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each writes id before searching. If both template views
    // were missing, the break after customTemplatesView would fire first, and the error would name
    // only R.id.customTemplatesView.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customTemplatesButton;
      RelativeLayout customTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (customTemplatesButton == null) {
        break missingId;
      }

      id = R.id.customTemplatesView;
      RelativeLayout customTemplatesView = ViewBindings.findChildViewById(rootView, id);
      if (customTemplatesView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.suggestedTemplatesButton;
      RelativeLayout suggestedTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTemplatesButton == null) {
        break missingId;
      }

      id = R.id.suggestedTemplatesView;
      RelativeLayout suggestedTemplatesView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTemplatesView == null) {
        break missingId;
      }

      id = R.id.templatesRootLayout;
      FrameLayout templatesRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (templatesRootLayout == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass, so a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityBotTemplatesRdBinding((RelativeLayout) rootView, appbar,
          customTemplatesButton, customTemplatesView, selectorView, suggestedTemplatesButton,
          suggestedTemplatesView, templatesRootLayout);
    }
    // id still holds the id of the failed lookup because nothing reassigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
