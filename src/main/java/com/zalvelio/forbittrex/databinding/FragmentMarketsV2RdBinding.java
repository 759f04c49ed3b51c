/*
 * Collects typed references to the child views of the fragment_markets_v2_rd layout beneath a
 * RelativeLayout root. These include a DrawerLayout with a NavigationView, a TabLayout and a
 * ViewPager. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * each id up in a fixed order, throws naming the first id not found, and otherwise hands all views
 * to the private constructor. Because of that gate, every public field is non-null once a binding
 * exists, and getRoot returns the exact view given to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentMarketsV2RdBinding implements ViewBinding {
  /**
   * Same object that was passed to bind. The cast in bind fixes its type, so getRoot can return
   * RelativeLayout instead of View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView menuButton2;

  @NonNull
  public final NavigationView navView;

  /**
   * Declared as plain View, so bind accepts any view class under id ordersHeaderSeparator. Code
   * that needs a subtype must cast it.
   */
  @NonNull
  public final View ordersHeaderSeparator;

  /**
   * Found under the id tab_layout, which differs from the field name; every other field here
   * shares its id's name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView testnetLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind after all lookups pass. The parameter order must
   * stay in step with the argument list in bind.
   */
  private FragmentMarketsV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountTitle, @NonNull ImageView backButton,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView customIconButton,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout headerView,
      @NonNull ImageView menuButton, @NonNull ImageView menuButton2, @NonNull NavigationView navView,
      @NonNull View ordersHeaderSeparator, @NonNull TabLayout tabLayout,
      @NonNull TextView testnetLabel, @NonNull TextView titleLabel, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.backButton = backButton;
    this.buttonsContainer = buttonsContainer;
    this.customIconButton = customIconButton;
    this.drawerLayout = drawerLayout;
    this.headerView = headerView;
    this.menuButton = menuButton;
    this.menuButton2 = menuButton2;
    this.navView = navView;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.tabLayout = tabLayout;
    this.testnetLabel = testnetLabel;
    this.titleLabel = titleLabel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketsV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketsV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attachment is
    // done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_markets_v2_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketsV2RdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the one that failed. Example:
    // if drawerLayout is found but navView is not, id stays R.id.navView and the lookups from
    // ordersHeaderSeparator on never run.
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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
      // drawerLayout and navView are each searched for under rootView on their own, so bind does
      // not check that one sits inside the other.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      id = R.id.menuButton2;
      ImageView menuButton2 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton2 == null) {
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast throws ClassCastException if the
      // root given to bind is not a RelativeLayout.
      return new FragmentMarketsV2RdBinding((RelativeLayout) rootView, accountTitle, backButton,
          buttonsContainer, customIconButton, drawerLayout, headerView, menuButton, menuButton2,
          navView, ordersHeaderSeparator, tabLayout, testnetLabel, titleLabel, viewpager);
    }
    // Resolves the numeric id to its package:type/entry name for the message; only a break reaches
    // this line, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
