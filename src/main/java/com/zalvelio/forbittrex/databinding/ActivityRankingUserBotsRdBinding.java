/*
 * Binds the user bots ranking layout from `R.layout.activity_ranking_user_bots_rd`. The layout
 * holds an app bar, a selector `LinearLayout`, two button/view pairs for profit and running bots,
 * and a `FrameLayout` root container. `inflate` creates the tree and passes it to `bind`, which
 * fetches all seven children by ID. `bind` returns a binding only if each one exists; otherwise it
 * throws a `NullPointerException` naming the first absent ID.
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

public final class ActivityRankingUserBotsRdBinding implements ViewBinding {
  /**
   * Exposed only through `getRoot`. `bind` casts it to `RelativeLayout`, so the layout's root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout profitBotsButton;

  @NonNull
  public final RelativeLayout profitBotsView;

  @NonNull
  public final RelativeLayout runningBotsButton;

  @NonNull
  public final RelativeLayout runningBotsView;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final FrameLayout userRankingBotsRootLayout;

  private ActivityRankingUserBotsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout profitBotsButton,
      @NonNull RelativeLayout profitBotsView, @NonNull RelativeLayout runningBotsButton,
      @NonNull RelativeLayout runningBotsView, @NonNull LinearLayout selectorView,
      @NonNull FrameLayout userRankingBotsRootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.profitBotsButton = profitBotsButton;
    this.profitBotsView = profitBotsView;
    this.runningBotsButton = runningBotsButton;
    this.runningBotsView = runningBotsView;
    this.selectorView = selectorView;
    this.userRankingBotsRootLayout = userRankingBotsRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityRankingUserBotsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then, if requested, adds the root to `parent` itself. A true
   * `attachToParent` requires a non-null parent.
   */
  @NonNull
  public static ActivityRankingUserBotsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ranking_user_bots_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each view in field order with `id` set just before the lookup. The first null
   * breaks out with `id` still identifying it. Example: if `profitBotsView` is absent, the error
   * names it and the four later views are skipped.
   */
  @NonNull
  public static ActivityRankingUserBotsRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.profitBotsButton;
      RelativeLayout profitBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (profitBotsButton == null) {
        break missingId;
      }

      id = R.id.profitBotsView;
      RelativeLayout profitBotsView = ViewBindings.findChildViewById(rootView, id);
      if (profitBotsView == null) {
        break missingId;
      }

      id = R.id.runningBotsButton;
      RelativeLayout runningBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (runningBotsButton == null) {
        break missingId;
      }

      id = R.id.runningBotsView;
      RelativeLayout runningBotsView = ViewBindings.findChildViewById(rootView, id);
      if (runningBotsView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.userRankingBotsRootLayout;
      FrameLayout userRankingBotsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRankingBotsRootLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityRankingUserBotsRdBinding((RelativeLayout) rootView, appbar, profitBotsButton,
          profitBotsView, runningBotsButton, runningBotsView, selectorView, userRankingBotsRootLayout);
    }
    // Converts the failing ID into a resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
