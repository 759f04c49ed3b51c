/*
 * Gives typed references to the views of a layout holding a drawer, a tab bar, a pager and a "not
 * available" panel. Both inflate overloads inflate R.layout.fragment_copy_trading_me and delegate
 * to bind. bind looks up eleven children by ID in a fixed order and wraps the one included loading
 * layout in LoadingViewLayout2Binding. It then builds the instance through the private
 * constructor. The first absent ID aborts with a NullPointerException naming it, so every field of
 * a returned binding is set.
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

public final class FragmentRalvoVoMeBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind obtains by casting its argument, so the layout root must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout ralvoVoMEMainTabLayout;

  @NonNull
  public final ImageView customIconButton;

  /**
   * The drawer is a descendant found by ID, not the root. Code that opens or closes the drawer
   * must go through this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding of the included loading layout, not its View. Use its fields to reach the
   * views inside.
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
  public final View ordersHeaderSeparator;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentRalvoVoMeBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout ralvoVoMEMainTabLayout, @NonNull ImageView customIconButton,
      @NonNull DrawerLayout drawerLayout, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull ImageView menuButton, @NonNull NavigationView navView,
      @NonNull TextView notAvailableText, @NonNull RelativeLayout notAvailableView,
      @NonNull View ordersHeaderSeparator, @NonNull RelativeLayout topSheetContainerView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ralvoVoMEMainTabLayout = ralvoVoMEMainTabLayout;
    this.customIconButton = customIconButton;
    this.drawerLayout = drawerLayout;
    this.loadingView = loadingView;
    this.menuButton = menuButton;
    this.navView = navView;
    this.notAvailableText = notAvailableText;
    this.notAvailableView = notAvailableView;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.topSheetContainerView = topSheetContainerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only so the root's LayoutParams match its
    // container, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_copy_trading_me, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the inflated root in both the attached and the detached case.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as its root is a RelativeLayout containing every ID
   * below.
   */
  @NonNull
  public static FragmentRalvoVoMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ralvoVoMEMainTabLayout;
      // findChildViewById searches below rootView and yields null if nothing matches. The
      // assignment fixes the expected type, so a different widget class under this ID throws a
      // ClassCastException here.
      TabLayout ralvoVoMEMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoMEMainTabLayout == null) {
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

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, so the field stores this binding rather than the
      // raw View.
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

      id = R.id.ordersHeaderSeparator;
      View ordersHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSeparator == null) {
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

      // Reached only when none of the eleven lookups broke out. The cast fails if the root is not
      // a RelativeLayout.
      return new FragmentRalvoVoMeBinding((RelativeLayout) rootView,
          ralvoVoMEMainTabLayout, customIconButton, drawerLayout, binding_loadingView,
          menuButton, navView, notAvailableText, notAvailableView, ordersHeaderSeparator,
          topSheetContainerView, viewPager);
    }
    // Only reached through a break, so id names the first missing view in lookup order. If both
    // menuButton and viewPager are absent, the message reports menuButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
