/*
 * Links a MarketsRDFragment to its layout by finding the tab strip and the pager by id and storing
 * them in the fragment's fields. Later it clears those fields again. The constructor does the
 * lookup, and unbind releases the views and can succeed only once.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class MarketsRDFragment_ViewBinding implements Unbinder {
  private MarketsRDFragment target;

  @UiThread
  public MarketsRDFragment_ViewBinding(MarketsRDFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain both views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MarketsRDFragment target = this.target;
    // The stored target acts as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mPager = null;
  }
}
