/*
 * Binds the views in ProfileFragment's layout to its fields and later clears them;
 * ButterKnife.bind, called in onCreateView, uses this class and returns it as the fragment's
 * Unbinder. Required lookups throw when the id is missing or the view has a different type, and
 * the quoted field name appears in that error. Optional lookups leave the three @Nullable fields
 * null when their view is absent.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set by the constructor and cleared by unbind.
     */
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        target.mCustomIconButton = Utils.findOptionalViewAsType(source, R.id.customIconButton, "field 'mCustomIconButton'", ImageView.class);
        target.mMenuButton = Utils.findRequiredViewAsType(source, R.id.menuButton, "field 'mMenuButton'", ImageView.class);
        target.mAccountTitle = Utils.findOptionalViewAsType(source, R.id.accountTitle, "field 'mAccountTitle'", TextView.class);
        target.mTestnetLabel = Utils.findOptionalViewAsType(source, R.id.testnetLabel, "field 'mTestnetLabel'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
        target.mReferralBadgeContainer = Utils.findRequiredViewAsType(source, R.id.referral_badge_container, "field 'mReferralBadgeContainer'", ViewGroup.class);
        target.mStoreBadge = Utils.findRequiredViewAsType(source, R.id.store_badge, "field 'mStoreBadge'", TextView.class);
        target.mReferralBadge = Utils.findRequiredViewAsType(source, R.id.referral_badge, "field 'mReferralBadge'", TextView.class);
        target.mOtherAppsBadge = Utils.findRequiredViewAsType(source, R.id.other_apps_badge, "field 'mOtherAppsBadge'", TextView.class);
        target.mAnnouncementsBadge = Utils.findRequiredViewAsType(source, R.id.announcements_badge, "field 'mAnnouncementsBadge'", TextView.class);
        target.mSurveysBadge = Utils.findRequiredViewAsType(source, R.id.surveys_badge, "field 'mSurveysBadge'", TextView.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'mNavigationView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mLoginView = Utils.findRequiredViewAsType(source, R.id.loginView, "field 'mLoginView'", ViewGroup.class);
    }

    /**
     * Can be used only once: target is cleared before the fields are nulled, so a second call
     * throws IllegalStateException. Afterwards every bound field on the fragment is null, which
     * the fragment's null checks guard against.
     */
    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomIconButton = null;
        target.mMenuButton = null;
        target.mAccountTitle = null;
        target.mTestnetLabel = null;
        target.mTabLayout = null;
        target.mPager = null;
        target.mReferralBadgeContainer = null;
        target.mStoreBadge = null;
        target.mReferralBadge = null;
        target.mOtherAppsBadge = null;
        target.mAnnouncementsBadge = null;
        target.mSurveysBadge = null;
        target.mNavigationView = null;
        target.mDrawerLayout = null;
        target.mLoginView = null;
    }
}
