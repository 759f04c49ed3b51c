/*
 * Gives typed access to the views of the tutorial screen layout, with a pager, a page indicator
 * and three text buttons. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves every required child in turn and, if any is absent, throws NullPointerException
 * naming the first one missing.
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

public final class ActivityApiKeysTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Points at the root view itself, not at a separate child, because bind fills it by casting the
   * root.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipButton;

  private ActivityApiKeysTutorialBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityApiKeysTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes do not take effect until a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiKeysTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain fitting layout params, and passes false to keep the
    // root detached. Attachment, when requested, happens in the next step, so bind receives the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_api_keys_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiKeysTutorialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for early returns. A lookup that fails breaks out with id still
    // holding that lookup's id. For instance, a missing pager leaves id equal to R.id.pager for
    // the message below.
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup returns whatever type the target variable declares, here the indicator
      // widget class from the me.relex library.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Fails with ClassCastException before next_button is looked up if the layout's root is not
      // a RelativeLayout.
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

      return new ActivityApiKeysTutorialBinding((RelativeLayout) rootView, continueButton,
          indicator, mainContent, nextButton, pager, skipButton);
    }
    // Only reached by a break, never after a successful construction, so id here names a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
