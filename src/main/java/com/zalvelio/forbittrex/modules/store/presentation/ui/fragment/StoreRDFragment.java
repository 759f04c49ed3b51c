/*
 * Shows a tabbed pager whose set of pages comes from the flags passed to setFilters, and keeps
 * page refreshes, analytics events and badge visibility in step with it. setFilters and applyFlags
 * implement FilterFlagsView, and the fragment passes itself to the AccountStatusPresenter it
 * builds in onActivityCreated. Page indexes depend on the layout: with a referral page at index 1,
 * every later page sits one index higher than without it. onHiddenChanged reads pagerAdapter,
 * which only setFilters assigns. The presenter is started in onResume and stopped in onPause and
 * onDestroy.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callbacks.FilterFlagsView;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import adapter.StorePagerAdapter;

import app.presenter.AccountStatusPresenter;
import app.ui.base.ToggleAwareFragment;
import app.base4.BaseFragment;
import app.base4.InflatedFragment;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

public class StoreRDFragment extends InflatedFragment implements FilterFlagsView {

    /**
     * Tab strip that setFilters links to mPager so that tabs and pages stay in sync.
     */
    @BindView (R.id.tab_layout) TabLayout mTabLayout;

    @BindView (R.id.viewpager) ViewPager mPager;
    /**
     * Replaced on every setFilters call; onPageSelected and onHiddenChanged fetch page fragments
     * through it by index.
     */
    private StorePagerAdapter pagerAdapter;

    @Override
    public void setFilters(final boolean hasReferrals, final boolean hasOtherApps, final boolean smallDevice) {
        // GRAVITY_FILL makes the tabs share the strip's width rather than keep their own sizes.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new StorePagerAdapter(getChildFragmentManager(), hostActivity, hasReferrals, hasOtherApps, smallDevice);
        mPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the adapter that
        // the pager currently holds.
        mTabLayout.setupWithViewPager(mPager);
        // Keeps one page on each side of the current one alive; with five pages and page 2
        // selected, pages 1 and 3 stay in memory.
        mPager.setOffscreenPageLimit(1);

        // onPageSelected refreshes the page that was just chosen, and onPageScrollStateChanged
        // logs an analytics event once the swipe settles.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // Tab positions shift by one when the referral tab is present at index 1.
                Fragment frag = (Fragment) pagerAdapter.instantiateItem(mPager, 1);
                boolean isReferralTabEnabled = (frag != null && frag instanceof ReferralRDFragment);
                // The referral layout applies only when the user is logged in and index 1 really
                // holds a ReferralRDFragment. Example: in that layout, position 3 reaches
                // AnnouncementsRDFragment; otherwise position 2 does.
                if (storePresenter.isLoggedIn() && isReferralTabEnabled) {
                    // The first page gets its hidden hook and then its shown hook, so it runs its
                    // show logic again.
                    if (position == 0) {
                        ToggleAwareFragment toggleAwareFragment = (ToggleAwareFragment) pagerAdapter.instantiateItem(mPager, 0);
                        if (toggleAwareFragment != null) {
                            toggleAwareFragment.onHiddenHook();
                            toggleAwareFragment.onShownHook();
                        }
                    } else if (position == 1) {
                        ReferralRDFragment referralFragment = (ReferralRDFragment) pagerAdapter.instantiateItem(mPager, 1);
                        if (referralFragment != null) {
                            // The reset runs before the refresh, so the refresh starts from a
                            // cleared referral view.
                            referralFragment.resetReferralView();
                            referralFragment.refreshReferralView();
                        }
                    } else if (position == 2) {
                        OtherAppsRDFragment otherAppsFragment = (OtherAppsRDFragment) pagerAdapter.instantiateItem(mPager, 2);
                        if (otherAppsFragment != null) {
                            otherAppsFragment.reloadPresenter();
                        }
                    } else if (position == 3) {
                        AnnouncementsRDFragment aF = (AnnouncementsRDFragment) pagerAdapter.instantiateItem(mPager, 3);
                        if (aF != null) {
                            aF.reloadAnnouncements();
                        }
                    }
                    else if (position == 4) {
                        SurveysRDFragment aF = (SurveysRDFragment) pagerAdapter.instantiateItem(mPager, 4);
                        if (aF != null) {
                            aF.reloadSurveys();
                        }
                    }
                } else {
                    // Same pages without the referral page, each one index lower.
                    if (position == 0) {
                        ToggleAwareFragment toggleAwareFragment = (ToggleAwareFragment) pagerAdapter.instantiateItem(mPager, 0);
                        if (toggleAwareFragment != null) {
                            toggleAwareFragment.onHiddenHook();
                            toggleAwareFragment.onShownHook();
                        }
                    } else if (position == 1) {
                        OtherAppsRDFragment otherAppsFragment = (OtherAppsRDFragment) pagerAdapter.instantiateItem(mPager, 1);
                        if (otherAppsFragment != null) {
                            otherAppsFragment.reloadPresenter();
                        }
                    } else if (position == 2) {
                        AnnouncementsRDFragment AF = (AnnouncementsRDFragment) pagerAdapter.instantiateItem(mPager, 2);
                        if (AF != null) {
                            AF.reloadAnnouncements();
                        }
                    }
                    else if (position == 3) {
                        SurveysRDFragment aF = (SurveysRDFragment) pagerAdapter.instantiateItem(mPager, 3);
                        if (aF != null) {
                            aF.reloadSurveys();
                        }
                    }
                }
                // Runs after every selection, whichever branch was taken.
                hostActivity.onHodlActionRequested();
            }

            @Override
            public void onPageScrolled(final int arg0, final float arg1, final int arg2) {}

            @Override public void onPageScrollStateChanged(int state) {
                // Events are logged only when scrolling stops on a page other than currentTab, so
                // a swipe that springs back to the same page logs nothing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mPager.getCurrentItem() != currentTab) {
                        currentTab = mPager.getCurrentItem();
                        // Uses the hasReferrals flag from setFilters, not the login and instance
                        // check in onPageSelected. Example: with hasReferrals true, settling on
                        // index 2 logs "other_apps_tab"; with it false, index 2 logs
                        // "announcements_tab".
                        if (hasReferrals) {
                            if (currentTab == 0) {
                                AnalyticsEvents.logSimpleEvent(context, "store_tab");
                            } else if (currentTab == 1) {
                                AnalyticsEvents.logSimpleEvent(context, "referral_tab");
                            } else if (currentTab == 2) {
                                AnalyticsEvents.logSimpleEvent(context, "other_apps_tab");
                            } else if (currentTab == 3) {
                                AnalyticsEvents.logSimpleEvent(context, "announcements_tab");
                            } else if (currentTab == 4) {
                                AnalyticsEvents.logSimpleEvent(context, "surveys_tab");
                            }
                        } else {
                            if (currentTab == 0) {
                                AnalyticsEvents.logSimpleEvent(context, "store_tab");
                            } else if (currentTab == 1) {
                                AnalyticsEvents.logSimpleEvent(context, "other_apps_tab");
                            } else if (currentTab == 2) {
                                AnalyticsEvents.logSimpleEvent(context, "announcements_tab");
                            } else if (currentTab == 3) {
                                AnalyticsEvents.logSimpleEvent(context, "surveys_tab");
                            }
                        }
                    }
                }
            }

        });
    }



    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Referral badge container, shown or hidden by applyFlags apart from mReferralBadge.
     */
    @BindView (R.id.referral_badge_container) ViewGroup mReferralBadgeContainer;
    @BindView (R.id.store_badge) TextView mStoreBadge;
    @BindView (R.id.referral_badge) TextView mReferralBadge;
    @BindView (R.id.other_apps_badge) TextView mOtherAppsBadge;
    @BindView (R.id.announcements_badge) TextView mAnnouncementsBadge;
    @BindView (R.id.surveys_badge) TextView mSurveysBadge;

    /**
     * Assigned in onActivityCreated; methods that use it without a null check need that call to
     * have run first.
     */
    private MainRDActivity hostActivity;
    private AccountStatusPresenter storePresenter;

    /**
     * Index of the last page the pager settled on, used only to avoid logging an analytics event
     * twice; onActivityCreated resets it to 0.
     */
    private int currentTab = 0;

    @Override
    public void applyFlags(boolean referral, boolean store, boolean referralBadge, boolean otherApps, boolean announcements, boolean surveys) {
        if (referral) {
            mReferralBadgeContainer.setVisibility(View.VISIBLE);
        } else {
            mReferralBadgeContainer.setVisibility(View.GONE);
        }
        if (store) {
            mStoreBadge.setVisibility(View.VISIBLE);
        } else {
            mStoreBadge.setVisibility(View.GONE);
        }
        if (referralBadge) {
            mReferralBadge.setVisibility(View.VISIBLE);
        } else {
            mReferralBadge.setVisibility(View.GONE);
        }
        if (otherApps) {
            mOtherAppsBadge.setVisibility(View.VISIBLE);
        } else {
            mOtherAppsBadge.setVisibility(View.GONE);
        }
        if (announcements) {
            mAnnouncementsBadge.setVisibility(View.VISIBLE);
        } else {
            mAnnouncementsBadge.setVisibility(View.GONE);
        }
        if (surveys) {
            mSurveysBadge.setVisibility(View.VISIBLE);
        } else {
            mSurveysBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The null check makes this a no-op before binding or after unbind.
     */
    public void selectFirstTab() {
        if (mPager != null) {
            mPager.setCurrentItem(0);
        }
    }

    /**
     * Does nothing until onActivityCreated has built the presenter.
     */
    public void refreshStore() {
        if (storePresenter != null) {
            storePresenter.pushStatus();
        }
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a MainRDActivity, or the cast throws ClassCastException.
        hostActivity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(hostActivity.getBaseContext());
        hostActivity.showToolbarTitle(getString(R.string.profile_section_title));
        // A recreated activity starts counting analytics from the first page again.
        currentTab = 0;

        // The fragment is passed twice, once for each role the presenter constructor takes.
        storePresenter = new AccountStatusPresenter(this, context, hostActivity, this);
        // Loading is shown right after the status refresh is requested.
        storePresenter.refreshStatus();
        hostActivity.showLoading();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_store_rd);
        // Fills the @BindView fields; mTabLayout and the badges stay null until this runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The unbinder is released before the presenter is stopped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (storePresenter != null) {
            storePresenter.onStop();
        }
    }

    /**
     * Child pages inside a ViewPager do not get this callback when the parent is hidden or shown,
     * so the hidden state is passed to each page in turn.
     */
    @Override public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the title is restored and the account is checked, but only
        // when page 0 and the presenter both exist.
        if (!hidden) {
            hostActivity.showToolbarTitle(getString(R.string.profile_section_title));
            ToggleAwareFragment toggleAwareFragment = (ToggleAwareFragment) pagerAdapter.instantiateItem(mPager, 0);
            if (toggleAwareFragment != null && storePresenter != null) {
                storePresenter.checkAccount();
                hostActivity.onHodlActionRequested();
            }
        }
        // Same check as in onPageSelected, used to choose which index maps to which page.
        Fragment frag = (Fragment) pagerAdapter.instantiateItem(mPager, 1);
        boolean isReferralTabEnabled = (frag != null && frag instanceof ReferralRDFragment);
        if (storePresenter.isLoggedIn() && isReferralTabEnabled) {
            ToggleAwareFragment toggleAwareFragment = (ToggleAwareFragment) pagerAdapter.instantiateItem(mPager, 0);
            if (toggleAwareFragment != null) {
                toggleAwareFragment.onHiddenChanged(hidden);
            }
            ReferralRDFragment rF = (ReferralRDFragment) pagerAdapter.instantiateItem(mPager, 1);
            if (rF != null) {
                rF.onHiddenChanged(hidden);
            }
            OtherAppsRDFragment oF = (OtherAppsRDFragment) pagerAdapter.instantiateItem(mPager, 2);
            if (oF != null) {
                oF.onHiddenChanged(hidden);
            }
            AnnouncementsRDFragment AF = (AnnouncementsRDFragment) pagerAdapter.instantiateItem(mPager, 3);
            if (AF != null) {
                AF.onHiddenChanged(hidden);
            }
            SurveysRDFragment aF = (SurveysRDFragment) pagerAdapter.instantiateItem(mPager, 4);
            if (aF != null) {
                aF.onHiddenChanged(hidden);
            }
        } else {
            // Without the referral page, four pages at indexes 0 to 3 are notified.
            ToggleAwareFragment toggleAwareFragment = (ToggleAwareFragment) pagerAdapter.instantiateItem(mPager, 0);
            if (toggleAwareFragment != null) {
                toggleAwareFragment.onHiddenChanged(hidden);
            }
            OtherAppsRDFragment oF = (OtherAppsRDFragment) pagerAdapter.instantiateItem(mPager, 1);
            if (oF != null) {
                oF.onHiddenChanged(hidden);
            }
            AnnouncementsRDFragment AF = (AnnouncementsRDFragment) pagerAdapter.instantiateItem(mPager, 2);
            if (AF != null) {
                AF.onHiddenChanged(hidden);
            }
            SurveysRDFragment aF = (SurveysRDFragment) pagerAdapter.instantiateItem(mPager, 3);
            if (aF != null) {
                aF.onHiddenChanged(hidden);
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Pairs with onStart in onResume; both need the presenter built in onActivityCreated.
        storePresenter.onStop();
    }

    @Override public void onResume() {
        super.onResume();
        storePresenter.onStart();
    }

    @Override
    public boolean isDarkThemed() {
        boolean darkThemed = false;
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                darkThemed = ((BaseFragment) fragment).isDarkThemed();
                if (darkThemed) {
                    break;
                }
            }
        }
        return darkThemed;
    }

}
