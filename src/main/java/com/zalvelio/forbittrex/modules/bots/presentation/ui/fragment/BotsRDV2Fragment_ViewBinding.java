/*
 * Binds the fragment's views: the constructor looks up each view in the given root, assigns it to
 * the matching field, and wires the menu button to onMenuButtonPressed. unbind reverses this by
 * clearing the fields and the click listener, and it may run only once per binding.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class BotsRDV2Fragment_ViewBinding implements Unbinder {
  private BotsRDV2Fragment target;

  private View menuButtonView;

  @UiThread
  public BotsRDV2Fragment_ViewBinding(BotsRDV2Fragment target, View source) {
    this.target = target;

    // Required lookups throw when the view is missing or has a different type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", ViewGroup.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager2.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Optional lookups leave the field null when the layout lacks the view.
    target.mAccountTitle = Utils.findOptionalViewAsType(source, R.id.accountTitle, "field 'mAccountTitle'", TextView.class);
    target.mTestnetLabel = Utils.findOptionalViewAsType(source, R.id.testnetLabel, "field 'mTestnetLabel'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.menuButton, "method 'onMenuButtonPressed'");
    menuButtonView = view;
    // DebouncingOnClickListener drops repeat clicks until a reset posted to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    BotsRDV2Fragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mAccountTitle = null;
    target.mTestnetLabel = null;

    // Removing the listener stops the released view from calling back into the fragment.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
