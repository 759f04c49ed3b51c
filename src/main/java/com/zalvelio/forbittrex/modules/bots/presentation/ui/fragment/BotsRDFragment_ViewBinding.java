/*
 * Binds the tab layout and pager views by id into the fragment's fields, and the constructor fails
 * if either view is missing or of the wrong type. unbind nulls both fields and then detaches the
 * target.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class BotsRDFragment_ViewBinding implements Unbinder {
    private BotsRDFragment target;

    @UiThread
    public BotsRDFragment_ViewBinding(BotsRDFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BotsRDFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mPager = null;
    }
}
