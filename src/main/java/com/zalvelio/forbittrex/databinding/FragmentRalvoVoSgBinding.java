/*
 * Gathers the views of the fragment_copy_trading_sg layout into one object, including a drawer,
 * its navigation view, a tab layout and a ViewPager2. The layout is inflated without attaching,
 * optionally added to a parent by hand, and then passed to bind. Bind checks eleven required ids
 * in order and wraps the included loading view in its own binding. Any missing id stops binding
 * with an exception that names it.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Built only by bind through the private constructor, so every public field refers to a view found
 * in one inflated tree and is never reassigned.
 */
public final class FragmentRalvoVoSgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout ralvoVoSGMainTabLayout;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The only included layout here; its inner views are reached through this nested binding.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final RelativeLayout notAvailableView;

  @NonNull
  public final View tabHeaderSeparator;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views that bind has already checked; no validation happens here.
   */
  private FragmentRalvoVoSgBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout ralvoVoSGMainTabLayout, @NonNull ImageView customIconButton,
      @NonNull DrawerLayout drawerLayout, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull ImageView menuButton, @NonNull NavigationView navView,
      @NonNull TextView notAvailableText, @NonNull RelativeLayout notAvailableView,
      @NonNull View tabHeaderSeparator, @NonNull RelativeLayout topSheetContainerView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ralvoVoSGMainTabLayout = ralvoVoSGMainTabLayout;
    this.customIconButton = customIconButton;
    this.drawerLayout = drawerLayout;
    this.loadingView = loadingView;
    this.menuButton = menuButton;
    this.navView = navView;
    this.notAvailableText = notAvailableText;
    this.notAvailableView = notAvailableView;
    this.tabHeaderSeparator = tabHeaderSeparator;
    this.topSheetContainerView = topSheetContainerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoSgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater even when attachToParent is true, so root is the layout's own
    // root, which bind later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_copy_trading_sg, parent, false);
    // Parent must be non-null on this path, since it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalvoVoSgBinding bind(@NonNull View rootView) {
    int id;
    // A failure breaks to the code after this block with id still set to the view that was not
    // found, so the order of lookups below decides which id is reported when several are absent.
    // For example, if drawerLayout is missing, the two lookups before it succeed, id is
    // R.id.drawerLayout when the break happens, and loadingView is never examined.
    missingId: {
      id = R.id.ralvoVoSGMainTabLayout;
      TabLayout ralvoVoSGMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoSGMainTabLayout == null) {
        break missingId;
      }

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      // The drawer is found as a descendant of the RelativeLayout root, not as the root itself,
      // because findChildViewById does not match rootView.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built before the later lookups, so an exception from the included layout's own checks is
      // thrown before later ids here are examined.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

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

      id = R.id.notAvailableText;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.notAvailableView;
      RelativeLayout notAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableView == null) {
        break missingId;
      }

      id = R.id.tabHeaderSeparator;
      View tabHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast, not checked.
      return new FragmentRalvoVoSgBinding((RelativeLayout) rootView,
          ralvoVoSGMainTabLayout, customIconButton, drawerLayout, binding_loadingView,
          menuButton, navView, notAvailableText, notAvailableView, tabHeaderSeparator,
          topSheetContainerView, viewPager);
    }
    // The message uses the resource name of the failed id, turning the int kept in id into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
