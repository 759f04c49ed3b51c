/*
 * Binds the orders-notification tutorial layout. `inflate` builds the tree from
 * `R.layout.activity_orders_notif_tutorial_rd`, and `bind` collects a `ViewPager`, a
 * `CircleIndicator` and three `TextView` buttons from it. The layout root doubles as
 * `mainContent`, so that field and `getRoot()` return the same `RelativeLayout`. A missing child
 * stops `bind` with a `NullPointerException` naming the first absent ID.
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
import androidx.viewpager.widget.ViewPager;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityOrdersNotifTutorialRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Same object as `rootView`; it comes from casting the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipButton;

  private ActivityOrdersNotifTutorialRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueButton, @NonNull CircleIndicator indicator,
      @NonNull RelativeLayout mainContent, @NonNull TextView nextButton, @NonNull ViewPager pager,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.indicator = indicator;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.pager = pager;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersNotifTutorialRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added by hand when
   * `attachToParent` is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityOrdersNotifTutorialRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orders_notif_tutorial_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and keeps the current ID in `id`, so the exception
   * reports only the first missing one. For example, with `continue_button` present but
   * `indicator` absent, the message names `indicator`.
   */
  @NonNull
  public static ActivityOrdersNotifTutorialRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No lookup or null check here, so `id` is unchanged. A root that is not a `RelativeLayout`
      // fails with a `ClassCastException`, not the missing-ID error.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityOrdersNotifTutorialRdBinding((RelativeLayout) rootView, continueButton,
          indicator, mainContent, nextButton, pager, skipButton);
    }
    // Converts the failing numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
