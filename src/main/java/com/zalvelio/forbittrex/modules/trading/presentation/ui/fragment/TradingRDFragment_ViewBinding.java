/*
 * Binds TradingRDFragment's tab layout and pager fields to views inside the given root, and clears
 * them again in unbind(), which may run only once.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.NoSwipeViewPager;

public class TradingRDFragment_ViewBinding implements Unbinder {
  private TradingRDFragment target;

  @UiThread
  public TradingRDFragment_ViewBinding(TradingRDFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view found has a different
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", NoSwipeViewPager.class);
  }

  @Override
  public void unbind() {
    TradingRDFragment target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mPager = null;
  }
}
