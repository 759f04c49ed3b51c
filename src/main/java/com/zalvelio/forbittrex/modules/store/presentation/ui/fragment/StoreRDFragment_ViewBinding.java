/*
 * Fills the eight view fields of StoreRDFragment from an inflated layout, and clears them again
 * when unbind is called.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public class StoreRDFragment_ViewBinding implements Unbinder {
  private StoreRDFragment target;

  /**
   * Each lookup throws when the id is missing or the view has the wrong type, and the error
   * message names the field it was for.
   */
  @UiThread
  public StoreRDFragment_ViewBinding(StoreRDFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mReferralBadgeContainer = Utils.findRequiredViewAsType(source, R.id.referral_badge_container, "field 'mReferralBadgeContainer'", ViewGroup.class);
    target.mStoreBadge = Utils.findRequiredViewAsType(source, R.id.store_badge, "field 'mStoreBadge'", TextView.class);
    target.mReferralBadge = Utils.findRequiredViewAsType(source, R.id.referral_badge, "field 'mReferralBadge'", TextView.class);
    target.mOtherAppsBadge = Utils.findRequiredViewAsType(source, R.id.other_apps_badge, "field 'mOtherAppsBadge'", TextView.class);
    target.mAnnouncementsBadge = Utils.findRequiredViewAsType(source, R.id.announcements_badge, "field 'mAnnouncementsBadge'", TextView.class);
    target.mSurveysBadge = Utils.findRequiredViewAsType(source, R.id.surveys_badge, "field 'mSurveysBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // running again.
    StoreRDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding on to views after they are
    // destroyed.
    target.mTabLayout = null;
    target.mPager = null;
    target.mReferralBadgeContainer = null;
    target.mStoreBadge = null;
    target.mReferralBadge = null;
    target.mOtherAppsBadge = null;
    target.mAnnouncementsBadge = null;
    target.mSurveysBadge = null;
  }
}
