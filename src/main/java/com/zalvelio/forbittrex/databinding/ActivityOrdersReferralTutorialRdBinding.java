/*
 * Binds the referral tutorial layout from `R.layout.activity_orders_referral_tutorial_rd`. `bind`
 * requires a `ViewPager`, a `CircleIndicator` and four `TextView`s, one of them `referralLink`.
 * The `RelativeLayout` root is exposed twice, as `mainContent` and through `getRoot()`. `inflate`
 * always ends in `bind`, so a tree built either way goes through the same lookups. The first
 * absent child causes a `NullPointerException` carrying its resource name.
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

public final class ActivityOrdersReferralTutorialRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Identical to `rootView`, taken by cast, so no missing-ID check applies to it.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView referralLink;

  @NonNull
  public final TextView skipButton;

  private ActivityOrdersReferralTutorialRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueButton, @NonNull CircleIndicator indicator,
      @NonNull RelativeLayout mainContent, @NonNull TextView nextButton, @NonNull ViewPager pager,
      @NonNull TextView referralLink, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.indicator = indicator;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.pager = pager;
    this.referralLink = referralLink;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersReferralTutorialRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached while still letting `parent` shape the layout params, then attaches manually
   * if asked. `attachToParent` true with a null parent cannot succeed.
   */
  @NonNull
  public static ActivityOrdersReferralTutorialRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orders_referral_tutorial_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in turn, storing its ID in `id` first. On the first null lookup, `break`
   * jumps to the throw with `id` pointing at that view, and later views are not searched.
   */
  @NonNull
  public static ActivityOrdersReferralTutorialRdBinding bind(@NonNull View rootView) {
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

      // The root is reused here instead of looked up; the cast throws `ClassCastException` if the
      // layout root is some other view type.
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

      // Checked between `pager` and `skip_button`. A layout lacking only this view still fails the
      // whole bind, with `referral_link` in the message.
      id = R.id.referral_link;
      TextView referralLink = ViewBindings.findChildViewById(rootView, id);
      if (referralLink == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new ActivityOrdersReferralTutorialRdBinding((RelativeLayout) rootView, continueButton,
          indicator, mainContent, nextButton, pager, referralLink, skipButton);
    }
    // Builds the message from the resource name of whichever ID was current at the `break`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
