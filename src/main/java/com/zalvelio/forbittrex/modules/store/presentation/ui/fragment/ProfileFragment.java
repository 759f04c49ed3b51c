/*
 * Shows a profile screen made of a tabbed ViewPager, a navigation drawer on the right, badges for
 * each tab and a login overlay. The fragment passes itself to a NavDrawerPresenter and implements
 * NavDrawerView, whose methods update these views. onCreateView inflates and binds the views.
 * onActivityCreated then takes the host MainRDActivity and creates and starts the presenter.
 * setFilters builds the pager adapter, and pagerAdapter stays null until it runs, so every page
 * lookup depends on that call coming first. A tab index means a different page depending on
 * extendedTabs and the login state: six pages (store, trading points, referral, other apps,
 * surveys, announcements) or four (store, other apps, surveys, announcements).
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.PumpRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.SignalsProvidersRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

import java.util.List;

import adapter.StorePagerAdapter2;

import app.base4.BaseBottomSheetFragment;
import app.base4.BaseFragment;
import app.base4.InflatedFragment;

import affiliate.ui.AffiliateFragment;
import affiliate.ui.TradingPointsDialogFragment;

import app.callbacks.NavDrawerView;
import app.presenter.NavDrawerPresenter;
import app.ui.base.ToggleAwareFragment;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.NavDrawerHelper;

public class ProfileFragment extends InflatedFragment implements NavDrawerView {

    //region Profile
    private Unbinder unbinder;
    /**
     * Created and started in onActivityCreated and stopped in onDestroy, so onPause, onResume and
     * the page listener rely on onActivityCreated having run first.
     */
    private NavDrawerPresenter presenter;
    /**
     * The host activity, cast in onActivityCreated; it supplies the toolbar title and loading
     * state, the pager adapter's argument and the drawer session helper.
     */
    private MainRDActivity mainActivity;

    @BindView(R.id.viewpager)
    ViewPager mPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.customIconButton)
    @Nullable
    ImageView mCustomIconButton;

    @BindView(R.id.menuButton)
    ImageView mMenuButton;

    @BindView(R.id.accountTitle)
    @Nullable
    TextView mAccountTitle;

    @BindView(R.id.testnetLabel)
    @Nullable
    TextView mTestnetLabel;

    /**
     * Its visibility is driven by the showReferral flag in applyFlags, separately from
     * showReferralBadge, which drives mReferralBadge.
     */
    @BindView(R.id.referral_badge_container)
    ViewGroup mReferralBadgeContainer;

    @BindView(R.id.store_badge)
    TextView mStoreBadge;

    @BindView(R.id.referral_badge)
    TextView mReferralBadge;

    @BindView(R.id.other_apps_badge)
    TextView mOtherAppsBadge;

    @BindView(R.id.announcements_badge)
    TextView mAnnouncementsBadge;

    @BindView(R.id.surveys_badge)
    TextView mSurveysBadge;

    @BindView(R.id.navView)
    NavigationView mNavigationView;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.loginView)
    ViewGroup mLoginView;

    /**
     * Holds the page the listener last saw; onPageSelected reads the old value before overwriting
     * it to detect leaving index 2. It is reset to 0 in onActivityCreated.
     */
    private int currentTab = 0;
    /**
     * The last page that produced an analytics event. It starts at 0, so settling on the first
     * page logs nothing until some other page has been logged.
     */
    private int loggedTab = 0;
    /**
     * Null until setFilters runs; each call to setFilters replaces it with a new adapter built
     * from that call's flags.
     */
    private StorePagerAdapter2 pagerAdapter;
    /**
     * Non-null only between hideLoading adding the login page and onLogout removing it.
     */
    private LoginRDFragment loginFragment = null;

    @Override
    public void onNavItemChanged(final KTNavDrawerInfoItem navItem) {
        // Views become null after unbind in onDestroy, and context may be missing, so callbacks
        // that arrive in either state are ignored.
        if (mNavigationView == null || mDrawerLayout == null || context == null) {
            return;
        }

        NavDrawerHelper.Companion.bindAffiliateHeader(mNavigationView, mDrawerLayout, navItem, context);
    }

    @Override
    public void onNavItemSelected(final KTNavDrawerInfoItem navItem) {
        // Same guard as in onNavItemChanged.
        if (mNavigationView == null || mDrawerLayout == null || context == null) {
            return;
        }

        NavDrawerHelper.Companion.bindTradingPointsHeader(mNavigationView, mDrawerLayout, navItem, context);
    }

    @Override
    public void onNavItemRemoved(final KTNavDrawerInfoItem navItem) {
        // Same guard as in onNavItemChanged.
        if (mNavigationView == null || mDrawerLayout == null || context == null) {
            return;
        }

        // Each session event goes to the page currently shown, and only when that page has the
        // matching type; otherwise the event is dropped. For example, onSessionEnd while a store
        // page is current does nothing.
        NavDrawerHelper.Companion.bindNavigationMenuWithSession(mNavigationView, mDrawerLayout, navItem, context,
                mainActivity, new NavDrawerHelper.NavDrawerActions.SessionCallback() {
                    @Override
                    public void onSessionStart() {
                        // instantiateItem with the current index asks the adapter for the page
                        // object at that position, so the check applies to the visible page.
                        Fragment current = (Fragment) (pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem()));
                        if (current instanceof RenteNixRDV2Fragment) {
                            ((RenteNixRDV2Fragment) current).onMenuActionRequested();
                        }
                    }

                    @Override
                    public void onSessionEnd() {
                        Fragment current = (Fragment) (pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem()));
                        if (current instanceof PumpRDFragment) {
                            ((PumpRDFragment) current).onSettingsRequested();
                        }
                    }

                    @Override
                    public void onSessionRefresh() {
                        Fragment current = (Fragment) (pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem()));
                        if (current instanceof SignalsProvidersRDFragment) {
                            ((SignalsProvidersRDFragment) current).openHelp();
                        }
                    }
                });
    }

    /**
     * Wires the two header buttons, then builds the pager from the three flags. extendedTabs also
     * decides which index-to-page mapping the listener below uses.
     */
    @Override
    public void setFilters(final boolean extendedTabs, final boolean reducedStoreList, final boolean smallDevice) {
        mCustomIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAccountLink();
            }
        });

        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onResumeView();
            }
        });

        // GRAVITY_FILL spreads the tabs across the full width of the TabLayout.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        pagerAdapter = new StorePagerAdapter2(getChildFragmentManager(), mainActivity,
                extendedTabs, reducedStoreList, smallDevice);
        mPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter and keeps the selected tab and
        // the swiped page in step.
        mTabLayout.setupWithViewPager(mPager);
        // Keeps one page on each side of the current page alive, so the neighbouring pages are not
        // rebuilt on every swipe.
        mPager.setOffscreenPageLimit(1);
        // With extendedTabs the pager also holds the trading points (1) and referral (2) tabs
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Analytics are logged only once the scroll settles, and only when the settled
                // page differs from the last logged tab, so a swipe that returns to the same page
                // logs nothing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Example with extendedTabs: swipe from 0 to 1 and release. At idle the
                    // current item is 1 and loggedTab is 0, so trading_points_tab is logged and
                    // loggedTab becomes 1. Swiping back to 0 then logs store_tab. Indices outside
                    // the mapping update loggedTab but log nothing.
                    if (mPager.getCurrentItem() != loggedTab) {
                        currentTab = mPager.getCurrentItem();
                        loggedTab = currentTab;

                        if (extendedTabs) {
                            if (currentTab == 0) {
                                AnalyticsEvents.logSimpleEvent(context, "store_tab");
                            } else if (currentTab == 1) {
                                AnalyticsEvents.logSimpleEvent(context, "trading_points_tab");
                            } else if (currentTab == 2) {
                                AnalyticsEvents.logSimpleEvent(context, "referral_tab");
                            } else if (currentTab == 3) {
                                AnalyticsEvents.logSimpleEvent(context, "other_apps_tab");
                            } else if (currentTab == 4) {
                                AnalyticsEvents.logSimpleEvent(context, "surveys_tab");
                            } else if (currentTab == 5) {
                                AnalyticsEvents.logSimpleEvent(context, "announcements_tab");
                            }
                        } else {
                            // Four-page mapping: trading points and referral are absent, so after
                            // the store tab each page sits two indices lower than in the six-page
                            // mapping.
                            if (currentTab == 0) {
                                AnalyticsEvents.logSimpleEvent(context, "store_tab");
                            } else if (currentTab == 1) {
                                AnalyticsEvents.logSimpleEvent(context, "other_apps_tab");
                            } else if (currentTab == 2) {
                                AnalyticsEvents.logSimpleEvent(context, "surveys_tab");
                            } else if (currentTab == 3) {
                                AnalyticsEvents.logSimpleEvent(context, "announcements_tab");
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(final int position) {

                // currentTab still holds the previous page here, so this detects leaving index 2
                // and tells the referral page it is hidden. It only does so with extendedTabs,
                // because in the four-page layout index 2 is surveys.
                if (currentTab != position && currentTab == 2) {
                    if (extendedTabs) {
                        final AffiliateFragment fragment = (AffiliateFragment) (pagerAdapter.instantiateItem(mPager, currentTab));
                        if (fragment != null) {
                            fragment.setHiddenInPager(true);
                        }
                    }
                }

                // Updated here and again in onPageScrollStateChanged; the idle check there
                // compares against loggedTab, so updating it here does not skip logging.
                currentTab = position;

                //reload
                if (presenter.isLoggedIn()) {

                    // Logged in: refresh the page just selected, using the six-page or four-page
                    // mapping according to extendedTabs.
                    if (extendedTabs) {
                        if (position == 0) {
                            // Page 0 is refreshed by running its hidden hook and then its shown
                            // hook, as if it had been hidden and shown again.
                            final ToggleAwareFragment fragment = (ToggleAwareFragment) (pagerAdapter.instantiateItem(mPager, 0));
                            if (fragment != null) {
                                fragment.onHiddenHook();
                                fragment.onShownHook();
                            }
                        } else if (position == 1) {
                            final TradingPointsDialogFragment fragment = (TradingPointsDialogFragment) (pagerAdapter.instantiateItem(mPager, 1));
                        } else if (position == 2) {
                            // Counterpart of the hide call above: the referral page is told it is
                            // visible again.
                            final AffiliateFragment fragment = (AffiliateFragment) (pagerAdapter.instantiateItem(mPager, 2));
                            if (fragment != null) {
                                fragment.setHiddenInPager(false);
                            }
                        } else if (position == 3) {
                            final OtherAppsRDFragment fragment = (OtherAppsRDFragment) (pagerAdapter.instantiateItem(mPager, 3));
                            if (fragment != null) {
                                fragment.reloadPresenter();
                            }
                        } else if (position == 4) {
                            final SurveysRDFragment fragment = (SurveysRDFragment) (pagerAdapter.instantiateItem(mPager, 4));
                            if (fragment != null) {
                                fragment.reloadSurveys();
                            }
                        } else if (position == 5) {
                            final AnnouncementsRDFragment fragment = (AnnouncementsRDFragment) (pagerAdapter.instantiateItem(mPager, 5));
                            if (fragment != null) {
                                fragment.reloadAnnouncements();
                            }
                        }
                    } else {
                        if (position == 0) {
                            final ToggleAwareFragment fragment = (ToggleAwareFragment) (pagerAdapter.instantiateItem(mPager, 0));
                            if (fragment != null) {
                                fragment.onHiddenHook();
                                fragment.onShownHook();
                            }
                        } else if (position == 1) {
                            final OtherAppsRDFragment fragment = (OtherAppsRDFragment) (pagerAdapter
                                    .instantiateItem(mPager, 1));
                            if (fragment != null) {
                                fragment.reloadPresenter();
                            }
                        } else if (position == 2) {
                            final SurveysRDFragment fragment = (SurveysRDFragment) (pagerAdapter
                                    .instantiateItem(mPager, 2));
                            if (fragment != null) {
                                fragment.reloadSurveys();
                            }
                        } else if (position == 3) {
                            final AnnouncementsRDFragment fragment = (AnnouncementsRDFragment) (pagerAdapter
                                    .instantiateItem(mPager, 3));
                            if (fragment != null) {
                                fragment.reloadAnnouncements();
                            }
                        }
                    }
                } else {
                    // Not logged in: the four-page mapping is used whatever extendedTabs says.
                    if (position == 0) {
                        final ToggleAwareFragment fragment = (ToggleAwareFragment) (pagerAdapter.instantiateItem(mPager, 0));
                        if (fragment != null) {
                            fragment.onHiddenHook();
                            fragment.onShownHook();
                        }
                    } else if (position == 1) {
                        final OtherAppsRDFragment fragment = (OtherAppsRDFragment) (pagerAdapter
                                .instantiateItem(mPager, 1));
                        if (fragment != null) {
                            fragment.reloadPresenter();
                        }
                    } else if (position == 2) {
                        final SurveysRDFragment fragment = (SurveysRDFragment) (pagerAdapter
                                .instantiateItem(mPager, 2));
                        if (fragment != null) {
                            fragment.reloadSurveys();
                        }
                    } else if (position == 3) {
                        final AnnouncementsRDFragment fragment = (AnnouncementsRDFragment) (pagerAdapter
                                .instantiateItem(mPager, 3));
                        if (fragment != null) {
                            fragment.reloadAnnouncements();
                        }
                    }
                }

                // Runs after the refresh for the selected page on every page selection, whatever
                // the login state.
                mainActivity.onHodlActionRequested();
            }
        });
    }

    /**
     * Each flag maps straight to VISIBLE or GONE on its own view. GONE also drops the view from
     * layout, so a hidden badge takes no space.
     */
    @Override
    public void applyFlags(boolean showReferral, final boolean showStoreBadge, final boolean showReferralBadge,
                           final boolean showOtherAppsBadge, final boolean showAnnouncementsBadge,
                           final boolean showSurveysBadge) {

        if (showReferral) {
            mReferralBadgeContainer.setVisibility(View.VISIBLE);
        } else {
            mReferralBadgeContainer.setVisibility(View.GONE);
        }

        if (showStoreBadge) {
            mStoreBadge.setVisibility(View.VISIBLE);
        } else {
            mStoreBadge.setVisibility(View.GONE);
        }

        if (showReferralBadge) {
            mReferralBadge.setVisibility(View.VISIBLE);
        } else {
            mReferralBadge.setVisibility(View.GONE);
        }

        if (showOtherAppsBadge) {
            mOtherAppsBadge.setVisibility(View.VISIBLE);
        } else {
            mOtherAppsBadge.setVisibility(View.GONE);
        }

        if (showAnnouncementsBadge) {
            mAnnouncementsBadge.setVisibility(View.VISIBLE);
        } else {
            mAnnouncementsBadge.setVisibility(View.GONE);
        }

        if (showSurveysBadge) {
            mSurveysBadge.setVisibility(View.VISIBLE);
        } else {
            mSurveysBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the login container and adds a new LoginRDFragment to loginRootLayout, keeping a
     * reference so onLogout can remove it.
     */
    @Override
    public void hideLoading() {
        try {
            mLoginView.setVisibility(View.VISIBLE);
            loginFragment = new LoginRDFragment();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.loginRootLayout, loginFragment);
            // commitAllowingStateLoss lets the commit go through even after the fragment's state
            // is saved, at the cost that the change may be missing when that state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * A status with text is shown, and the testnet label follows the testnet flag. An empty status
     * clears the title and hides the label whatever testnet is. Nothing happens when the layout
     * has no title view.
     */
    @Override
    public void setStatus(final String status, final boolean testnet) {
        if (mAccountTitle != null) {
            if (MarketFormatUtils.hasText(status)) {
                mAccountTitle.setText(status);
                if (testnet) {
                    mTestnetLabel.setVisibility(View.VISIBLE);
                } else {
                    mTestnetLabel.setVisibility(View.GONE);
                }
            } else {
                mAccountTitle.setText("");
                mTestnetLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the login container and removes the page that hideLoading added. Clearing
     * loginFragment means a repeated call removes nothing, and once the views are unbound the call
     * does nothing at all.
     */
    @Override
    public void onLogout() {
        if (mLoginView != null) {
            mLoginView.setVisibility(View.GONE);
            if (loginFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(loginFragment);
                transaction.commitAllowingStateLoss();
                loginFragment = null;
            }
        }
    }

    /**
     * Does nothing once the views are unbound. Otherwise it moves to index 0, which fires
     * onPageSelected when the pager was on another page.
     */
    public void selectFirstPage() {
        if (mPager != null) {
            mPager.setCurrentItem(0);
        }
    }

    /**
     * Loads the given image into the icon button with Glide, cropped to a circle, and shows the
     * button. With no text the button is hidden instead, and the call is skipped when the layout
     * has no icon button.
     */
    @Override
    public void showName(String image) {
        if (mCustomIconButton != null) {
            if (MarketFormatUtils.hasText(image)) {
                Glide.with(context).load(image)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mCustomIconButton);

                mCustomIconButton.setVisibility(View.VISIBLE);
            } else {
                mCustomIconButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The host must be a MainRDActivity, since the cast throws ClassCastException otherwise. The
     * locale is applied before getString reads the title, and the presenter is built only after
     * mainActivity is set because it receives the activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainRDActivity) getActivity();

        MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());

        mainActivity.showToolbarTitle(getString(R.string.profile_section_title));

        currentTab = 0;

        presenter = new NavDrawerPresenter(this, context, mainActivity, this);
        presenter.onStart();

        mainActivity.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getOrCreateView supplies the view for fragment_profile_rd, and ButterKnife.bind then
        // fills every @BindView field from it. The fields can be used only after this returns.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_profile_rd);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding sets every bound view field back to null, which is what the null checks in the
     * callbacks guard against. The presenter is stopped afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * When shown again, this restores the toolbar title and, if page 0 and the presenter exist,
     * refreshes the session. In both directions the new hidden state is then passed on to every
     * pager page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            mainActivity.showToolbarTitle(getString(R.string.profile_section_title));

            final ToggleAwareFragment toggleAwareFragment =
                    (ToggleAwareFragment) (pagerAdapter.instantiateItem(mPager, 0));

            if (toggleAwareFragment != null) {
                if (presenter != null) {
                    presenter.refreshSession();
                    mainActivity.onHodlActionRequested();
                }
            }
        }

        if (pagerAdapter != null && mPager != null) {

            final Fragment referralFragment = (Fragment) (pagerAdapter.instantiateItem(mPager, 2));

            // An AffiliateFragment at index 2 marks the six-page layout; in the four-page layout
            // index 2 is surveys. Together with the login state it chooses which mapping receives
            // the hidden state.
            final boolean isReferralTab = referralFragment != null &&
                    referralFragment instanceof AffiliateFragment;

            if (presenter.isLoggedIn() && isReferralTab) {

                final ToggleAwareFragment profileU = (ToggleAwareFragment) (pagerAdapter.instantiateItem(mPager, 0));
                if (profileU != null) {
                    profileU.onHiddenChanged(hidden);
                }

                final TradingPointsDialogFragment tradingPoints = (TradingPointsDialogFragment) (pagerAdapter
                        .instantiateItem(mPager, 1));
                if (tradingPoints != null) {
                    tradingPoints.onHiddenChanged(hidden);
                }

                final AffiliateFragment referral = (AffiliateFragment) (pagerAdapter
                        .instantiateItem(mPager, 2));
                if (referral != null) {
                    referral.onHiddenChanged(hidden);
                }

                final OtherAppsRDFragment other = (OtherAppsRDFragment) (pagerAdapter.instantiateItem(mPager, 3));
                if (other != null) {
                    other.onHiddenChanged(hidden);
                }

                final SurveysRDFragment surveys = (SurveysRDFragment) (pagerAdapter.instantiateItem(mPager, 4));
                if (surveys != null) {
                    surveys.onHiddenChanged(hidden);
                }

                final AnnouncementsRDFragment anns = (AnnouncementsRDFragment) (pagerAdapter.instantiateItem(mPager, 5));
                if (anns != null) {
                    anns.onHiddenChanged(hidden);
                }

            } else {
                final ToggleAwareFragment profileU = (ToggleAwareFragment) (pagerAdapter.instantiateItem(mPager, 0));
                if (profileU != null) {
                    profileU.onHiddenChanged(hidden);
                }

                final OtherAppsRDFragment other = (OtherAppsRDFragment) (pagerAdapter.instantiateItem(mPager, 1));
                if (other != null) {
                    other.onHiddenChanged(hidden);
                }

                final SurveysRDFragment surveys = (SurveysRDFragment) (pagerAdapter.instantiateItem(mPager, 2));
                if (surveys != null) {
                    surveys.onHiddenChanged(hidden);
                }

                final AnnouncementsRDFragment anns = (AnnouncementsRDFragment) (pagerAdapter.instantiateItem(mPager, 3));
                if (anns != null) {
                    anns.onHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the presenter along with the fragment.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rechecks the login state through the presenter.
        presenter.checkLogin();
    }

    @Override
    public void onBack() {
        // The back action opens the drawer from the right edge.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onRefresh() {
        // Only hides the icon button; showName shows it again when an image is supplied.
        if (mCustomIconButton != null) {
            mCustomIconButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true as soon as any child BaseFragment or BaseBottomSheetFragment reports a dark
     * theme. Other child types are ignored, and with no such children the result is false.
     * Example: a light BaseFragment followed by a dark BaseBottomSheetFragment gives true.
     */
    @Override
    public boolean isDarkThemed() {
        boolean dark = false;

        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                dark = ((BaseFragment) fragment).isDarkThemed();
                if (dark) {
                    break;
                }
            } else if (fragment instanceof BaseBottomSheetFragment) {
                dark = ((BaseBottomSheetFragment) fragment).isDarkThemed();
                if (dark) {
                    break;
                }
            }
        }

        return dark;
    }
    //endregion
}
