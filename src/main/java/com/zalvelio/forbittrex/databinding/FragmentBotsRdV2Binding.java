/*
 * Binds the fragment_bots_rd_v2 layout to final typed fields. Its RelativeLayout root's children
 * include a DrawerLayout, a NavigationView, a header row with menu and icon buttons, labels, a
 * TabLayout and a ViewPager2. The two inflate overloads differ only in whether a parent is given
 * and whether the root is attached to it, and both end in bind. bind resolves twelve child IDs in
 * a fixed order and stops at the first one that is absent, so a returned binding has every field
 * non-null.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once at
 * construction and points into the one view hierarchy that bind searched.
 */
public final class FragmentBotsRdV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView testnetLabel;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentBotsRdV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountTitle, @NonNull ImageView customIconButton,
      @NonNull DrawerLayout drawerLayout, @NonNull View headerSeparator,
      @NonNull RelativeLayout headerView, @NonNull ImageView menuButton,
      @NonNull LinearLayout menuContainer, @NonNull NavigationView navView,
      @NonNull TabLayout tabLayout, @NonNull TextView testnetLabel,
      @NonNull RelativeLayout topSheetContainerView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.customIconButton = customIconButton;
    this.drawerLayout = drawerLayout;
    this.headerSeparator = headerSeparator;
    this.headerView = headerView;
    this.menuButton = menuButton;
    this.menuContainer = menuContainer;
    this.navView = navView;
    this.tabLayout = tabLayout;
    this.testnetLabel = testnetLabel;
    this.topSheetContainerView = topSheetContainerView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, cast to RelativeLayout, so it is the top of
    // the hierarchy that all the other fields sit in.
    return rootView;
  }

  @NonNull
  public static FragmentBotsRdV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotsRdV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root rather than parent, and parent still shapes its
    // layout params. When attachToParent is true, the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bots_rd_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotsRdV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so any failed check exits this block with id holding
    // the missing view. For example, if navView is absent, the first seven lookups succeed and the
    // exception names navView's resource.
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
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

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type would throw
      // ClassCastException here instead of the missing-view error.
      return new FragmentBotsRdV2Binding((RelativeLayout) rootView, accountTitle, customIconButton,
          drawerLayout, headerSeparator, headerView, menuButton, menuContainer, navView, tabLayout,
          testnetLabel, topSheetContainerView, viewpager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Throwing
    // here means no binding is ever returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
