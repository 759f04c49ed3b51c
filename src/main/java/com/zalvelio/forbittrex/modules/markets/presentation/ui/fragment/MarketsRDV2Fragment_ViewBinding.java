/*
 * Connects the views of an inflated layout to the fields of MarketsRDV2Fragment, and routes taps
 * on its menu, second menu and back buttons to the fragment's handler methods through debounced
 * click listeners. The constructor does all the lookups, casts and listener wiring against the
 * given source view. unbind later detaches everything it set up. unbind may be called only once,
 * because the cleared target is what marks the bindings as released.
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

public class MarketsRDV2Fragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that null as its "already cleared" signal.
   */
  private MarketsRDV2Fragment target;

  /**
   * Kept apart from target.mMenuButton so unbind can still detach the listener after it has nulled
   * the fragment's field.
   */
  private View menuButtonView;

  private View menuButton2View;

  private View backButtonView;

  @UiThread
  public MarketsRDV2Fragment_ViewBinding(final MarketsRDV2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description names the field and
    // handler, so a missing view is reported by the member that needed it.
    view = Utils.findRequiredView(source, R.id.menuButton, "field 'mMenuButton' and method 'onMenuButtonPressed'");
    target.mMenuButton = Utils.castView(view, R.id.menuButton, "field 'mMenuButton'", ImageView.class);
    menuButtonView = view;
    // Click events are forwarded through a DebouncingOnClickListener, which drops repeat taps that
    // arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.menuButton2, "field 'mMenuButton2' and method 'onMenuButton2Pressed'");
    target.mMenuButton2 = Utils.castView(view, R.id.menuButton2, "field 'mMenuButton2'", ImageView.class);
    menuButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButton2Pressed();
      }
    });
    // Views with no click handler need no saved reference, so lookup and cast are done in a single
    // call.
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
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'mTitleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketsRDV2Fragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the per-view work, so the cleared state is in place even if a
    // later step throws.
    this.target = null;

    target.mMenuButton = null;
    target.mMenuButton2 = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.mHeaderView = null;
    target.mBackButton = null;
    target.mTitleLabel = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop holding it.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    menuButton2View.setOnClickListener(null);
    menuButton2View = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
