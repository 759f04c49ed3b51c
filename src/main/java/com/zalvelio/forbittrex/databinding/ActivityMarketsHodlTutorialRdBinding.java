/*
 * Binds the activity_markets_hodl_tutorial_rd layout: a ViewPager, a CircleIndicator and three
 * TextViews, with the root RelativeLayout held as both rootView and mainContent. inflate creates
 * the hierarchy and hands its root to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first one missing, so no instance ever holds a null view.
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

public final class ActivityMarketsHodlTutorialRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  /**
   * pager and indicator are held as independent references; nothing here links the indicator to
   * the pager, which is left to the caller.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipButton;

  private ActivityMarketsHodlTutorialRdBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityMarketsHodlTutorialRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketsHodlTutorialRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_markets_hodl_tutorial_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketsHodlTutorialRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here use underscores, such as continue_button, while the fields do not, as
      // continueButton; a search for the field name will not find its id.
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

      // Cast after the indicator check, so with continue_button or indicator missing, the
      // missing-view error comes before any ClassCastException for a root that is not a
      // RelativeLayout.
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

      // The root goes in twice, as rootView and as mainContent, and both come from casting the
      // same object.
      return new ActivityMarketsHodlTutorialRdBinding((RelativeLayout) rootView, continueButton,
          indicator, mainContent, nextButton, pager, skipButton);
    }
    // Reports the first missing id in lookup order. For example, it reports
    // "com.zalvelio.forbittrex:id/pager" when the pager is absent but the three views checked
    // before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
