/*
 * ButterKnife view binding for MarketsAndPositionsRDV2Fragment. The constructor finds each view in
 * the source view, type-checks it and stores it in the fragment's field. The menu, second menu and
 * back buttons get debounced click listeners that call the fragment's handlers. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class MarketsAndPositionsRDV2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MarketsAndPositionsRDV2Fragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View menuButtonView;

  private View menuButton2View;

  private View backButtonView;

  @UiThread
  public MarketsAndPositionsRDV2Fragment_ViewBinding(
      final MarketsAndPositionsRDV2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description names the
    // field and method in that error, and castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.menuButton, "field 'mMenuButton' and method 'onMenuButtonPressed'");
    target.mMenuButton = Utils.castView(view, R.id.menuButton, "field 'mMenuButton'", ImageView.class);
    menuButtonView = view;
    // The debouncing listener drops rapid repeat clicks, then calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuButton2, "field 'mMenuButton2' and method 'onMenuButton2Pressed'");
    target.mMenuButton2 = Utils.castView(view, R.id.menuButton2, "field 'mMenuButton2'", ImageView.class);
    menuButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuButton2Pressed();
      }
    });
    // These two are optional lookups. A layout without these ids leaves the fields null instead of
    // throwing.
    target.mAccountTitle = Utils.findOptionalViewAsType(source, R.id.accountTitle, "field 'mAccountTitle'", TextView.class);
    target.mTestnetLabel = Utils.findOptionalViewAsType(source, R.id.testnetLabel, "field 'mTestnetLabel'", TextView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'mBackButton' and method 'onBackButtonPressed'");
    target.mBackButton = Utils.castView(view, R.id.backButton, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonPressed();
      }
    });
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'mTitleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketsAndPositionsRDV2Fragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and the fragment's own null checks then treat the
    // view as gone.
    target.mMenuButton = null;
    target.mMenuButton2 = null;
    target.mAccountTitle = null;
    target.mTestnetLabel = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.mHeaderView = null;
    target.mBackButton = null;
    target.mTitleLabel = null;

    // Removing the listeners drops the references from the views to the anonymous listeners, which
    // still point at the fragment.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    menuButton2View.setOnClickListener(null);
    menuButton2View = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
