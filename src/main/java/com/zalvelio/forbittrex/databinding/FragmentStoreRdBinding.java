/*
 * Binds the store screen layout from R.layout.fragment_store_rd, under a RelativeLayout root. It
 * holds a TabLayout, a ViewPager, and a set of badge text views with their containers. bind finds
 * nine views by id in a fixed order and throws at the first one missing. The tab layout and the
 * pager are only found here; linking them and filling in the badges is left to the caller.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentStoreRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout ids here use underscores, such as announcements_badge, while the fields use camel
   * case; match on the id when editing the layout file.
   */
  @NonNull
  public final TextView announcementsBadge;

  /**
   * The LinearLayout that bind finds under badges_view; it is a separate required lookup from each
   * badge inside it.
   */
  @NonNull
  public final LinearLayout badgesView;

  @NonNull
  public final TextView otherAppsBadge;

  @NonNull
  public final TextView referralBadge;

  /**
   * Found separately from referralBadge, and bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout referralBadgeContainer;

  @NonNull
  public final TextView storeBadge;

  @NonNull
  public final TextView surveysBadge;

  /**
   * Material TabLayout. Nothing in this class connects it to viewpager, so the caller must link
   * the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound without an adapter; a ViewPager shows no pages until the caller sets one.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentStoreRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView announcementsBadge, @NonNull LinearLayout badgesView,
      @NonNull TextView otherAppsBadge, @NonNull TextView referralBadge,
      @NonNull RelativeLayout referralBadgeContainer, @NonNull TextView storeBadge,
      @NonNull TextView surveysBadge, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.announcementsBadge = announcementsBadge;
    this.badgesView = badgesView;
    this.otherAppsBadge = otherAppsBadge;
    this.referralBadge = referralBadge;
    this.referralBadgeContainer = referralBadgeContainer;
    this.storeBadge = storeBadge;
    this.surveysBadge = surveysBadge;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and may be null; with true, it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_store_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if store_badge is missing, the five lookups before it succeed, id holds
      // R.id.store_badge, and the message ends with that resource's name.
      id = R.id.announcements_badge;
      TextView announcementsBadge = ViewBindings.findChildViewById(rootView, id);
      if (announcementsBadge == null) {
        break missingId;
      }

      id = R.id.badges_view;
      LinearLayout badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }

      id = R.id.other_apps_badge;
      TextView otherAppsBadge = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsBadge == null) {
        break missingId;
      }

      id = R.id.referral_badge;
      TextView referralBadge = ViewBindings.findChildViewById(rootView, id);
      if (referralBadge == null) {
        break missingId;
      }

      id = R.id.referral_badge_container;
      RelativeLayout referralBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralBadgeContainer == null) {
        break missingId;
      }

      id = R.id.store_badge;
      TextView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.surveys_badge;
      TextView surveysBadge = ViewBindings.findChildViewById(rootView, id);
      if (surveysBadge == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentStoreRdBinding((RelativeLayout) rootView, announcementsBadge, badgesView,
          otherAppsBadge, referralBadge, referralBadgeContainer, storeBadge, surveysBadge, tabLayout,
          viewpager);
    }
    // getResourceName yields the full package:type/entry name of whichever id was set last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
