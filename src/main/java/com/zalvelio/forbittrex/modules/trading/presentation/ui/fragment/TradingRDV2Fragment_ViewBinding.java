/*
 * Looks up the fragment's tab layout and pager in the inflated view, assigns them to its fields,
 * and clears them on unbind. findRequiredViewAsType throws if either view is missing or has the
 * wrong type.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class TradingRDV2Fragment_ViewBinding implements Unbinder {
    private TradingRDV2Fragment target;

    @UiThread
    public TradingRDV2Fragment_ViewBinding(TradingRDV2Fragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        TradingRDV2Fragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mPager = null;
    }
}
