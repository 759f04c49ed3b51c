/*
 * Binds the views of the fragment_profile_rd layout into typed fields, so callers reach each child
 * without doing their own ID lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each of twenty-one required children under that
 * root and only then calls the private constructor. A missing child stops binding with a
 * NullPointerException naming that resource, so a built instance has every field set. The layout's
 * root must be a RelativeLayout, because bind casts to it, and getRoot returns that same root.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentProfileRdBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; it is what getRoot exposes to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup in bind that
   * was checked for null, so it never holds null in a built instance.
   */
  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView announcementsBadge;

  @NonNull
  public final LinearLayout badgesView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final FrameLayout loginRootLayout;

  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final LinearLayout logoView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View ordersHeaderSeparator;

  @NonNull
  public final TextView otherAppsBadge;

  @NonNull
  public final TextView referralBadge;

  @NonNull
  public final RelativeLayout referralBadgeContainer;

  @NonNull
  public final TextView storeBadge;

  @NonNull
  public final TextView surveysBadge;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView testnetLabel;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only caller, and it gets here only after every lookup has succeeded.
   * Seven parameters are TextView and several others share types, so two arguments swapped in bind
   * would still compile but store the wrong views; the argument order in bind must match this list
   * exactly.
   */
  private FragmentProfileRdBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTitle,
      @NonNull TextView announcementsBadge, @NonNull LinearLayout badgesView,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView customIconButton,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout headerView,
      @NonNull FrameLayout loginRootLayout, @NonNull RelativeLayout loginView,
      @NonNull LinearLayout logoView, @NonNull ImageView menuButton,
      @NonNull NavigationView navView, @NonNull View ordersHeaderSeparator,
      @NonNull TextView otherAppsBadge, @NonNull TextView referralBadge,
      @NonNull RelativeLayout referralBadgeContainer, @NonNull TextView storeBadge,
      @NonNull TextView surveysBadge, @NonNull TabLayout tabLayout, @NonNull TextView testnetLabel,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.announcementsBadge = announcementsBadge;
    this.badgesView = badgesView;
    this.buttonsContainer = buttonsContainer;
    this.customIconButton = customIconButton;
    this.drawerLayout = drawerLayout;
    this.headerView = headerView;
    this.loginRootLayout = loginRootLayout;
    this.loginView = loginView;
    this.logoView = logoView;
    this.menuButton = menuButton;
    this.navView = navView;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.otherAppsBadge = otherAppsBadge;
    this.referralBadge = referralBadge;
    this.referralBadgeContainer = referralBadgeContainer;
    this.storeBadge = storeBadge;
    this.surveysBadge = surveysBadge;
    this.tabLayout = tabLayout;
    this.testnetLabel = testnetLabel;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same view that was given to bind, typed as RelativeLayout through the covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentProfileRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit it, while the false flag stops
   * the inflater from attaching the view. Attachment happens here through addView only when
   * attachToParent is true, which then needs a non-null parent. addView runs before bind, so if
   * bind throws, the parent already holds the new view.
   */
  @NonNull
  public static FragmentProfileRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById for one ID at a time, keeping the
   * current ID in id. A null result breaks out with id still naming the view that was not found.
   * rootView must be a RelativeLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileRdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives a single error exit: every break lands on the message-building code
    // below, and only the final return leaves the block normally.
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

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

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loginRootLayout;
      FrameLayout loginRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRootLayout == null) {
        break missingId;
      }

      id = R.id.loginView;
      RelativeLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logoView;
      LinearLayout logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.ordersHeaderSeparator;
      View ordersHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSeparator == null) {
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

      id = R.id.testnetLabel;
      TextView testnetLabel = ViewBindings.findChildViewById(rootView, id);
      if (testnetLabel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The arguments follow the
      // constructor's parameter order one to one.
      return new FragmentProfileRdBinding((RelativeLayout) rootView, accountTitle,
          announcementsBadge, badgesView, buttonsContainer, customIconButton, drawerLayout,
          headerView, loginRootLayout, loginView, logoView, menuButton, navView,
          ordersHeaderSeparator, otherAppsBadge, referralBadge, referralBadgeContainer, storeBadge,
          surveysBadge, tabLayout, testnetLabel, viewpager);
    }
    // getResourceName turns the numeric id into its resource name. For example, if the first
    // lookup fails, the message ends in id/accountTitle rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a layout that lacks a required view fails at
    // bind time, before any caller can touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
