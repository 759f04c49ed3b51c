/*
 * Runs the bots section as a ViewPager with a tab strip, driven by a MainSwitchPresenter created
 * once the host activity exists. The presenter receives this fragment as its callback. onCancel
 * builds the tabbed BotTabPagerAdapter, and onReset builds the single-page BMRenteNixPagerAdapter.
 * The public helpers find the renteNix page by tab id and call into its fragment. Lifecycle events
 * (pause, resume, hide, destroy) are passed on to the presenter, so a presenter call needs
 * onActivityCreated to have run first.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.MainSwitchPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.rentenix.adapter.BMRenteNixPagerAdapter;
import app.rentenix.adapter.BotTabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.SignalsProvidersRDFragment;

import app.base4.BaseFragment;
import app.base4.InflatedFragment;

import app.util.MarketFormatUtils;
import app.util.AnalyticsEvents;

import app.bots.view.ToggleActions;

/**
 * Hosts one of two pager setups: the tabbed BotTabPagerAdapter set up by onCancel, or the
 * single-tab BMRenteNixPagerAdapter set up by onReset. At most one adapter field is non-null at
 * a time, and each method branches on which one is set.
 */
public class BotsRDFragment extends InflatedFragment implements ToggleActions {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy, which clears the bound
     * view fields.
     */
    private Unbinder unbinder;

    /**
     * Index of the last page the pager settled on. The scroll listener compares against it so a
     * tab is logged once per change, and setCurrentPageHidden reads it. onActivityCreated resets
     * it to 0.
     */
    private int currentPage = 0;
    /**
     * Null until onActivityCreated, which is why refreshData, onDestroy and onHiddenChanged check
     * it.
     */
    private MainSwitchPresenter presenter;
    private MainRDActivity mainActivity;
    private BotTabPagerAdapter pagerAdapter;
    private BMRenteNixPagerAdapter simplePagerAdapter;

    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager mPager;

    /**
     * A tab index of -1 means the adapter has no renteNix tab, and then nothing happens. In the
     * tabbed case the pager is moved to that tab before the page fragment is fetched through
     * instantiateItem. In the single-page case the pager is not moved.
     */
    public void selectCurrentTab() {
        if (pagerAdapter != null) {
            int renteNixTabIndex = pagerAdapter.indexOfTab(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixTabIndex != -1) {
                mPager.setCurrentItem(renteNixTabIndex);
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, renteNixTabIndex);
                if (fragment instanceof RenteNixRDFragment) {
                    ((RenteNixRDFragment) fragment).onTabRequested();
                }
            }
        } else if (simplePagerAdapter != null) {
            int renteNixTabIndex = simplePagerAdapter.findPosition(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixTabIndex != -1) {
                Fragment fragment = (Fragment) simplePagerAdapter.instantiateItem(mPager, renteNixTabIndex);
                if (fragment instanceof BMRenteNixRDFragment) {
                    ((BMRenteNixRDFragment) fragment).onTabRequested();
                }
            }
        }
    }

    /**
     * Does nothing before onActivityCreated has created the presenter.
     */
    public void refreshData(){
        if(presenter != null) {
            presenter.toggle();
        }
    }

    /**
     * Opens the bot creation screen for the createbot link stored in BotManager (setRequestUrl).
     */
    public void showCreateBotFromSignal() {
        app.navigation.Navigator.openCreateRenteNixNew(getActivity(), false, false, false, true, false);
    }

    /**
     * Uses the same lookup as selectCurrentTab but leaves the visible page unchanged and only asks
     * the renteNix page to reload its bots.
     */
    public void refreshCurrentTab() {
        if (pagerAdapter != null) {
            int renteNixTabIndex = pagerAdapter.indexOfTab(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixTabIndex != -1) {
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, renteNixTabIndex);
                if (fragment instanceof RenteNixRDFragment) {
                    ((RenteNixRDFragment) fragment).refreshBots();
                }
            }
        } else if (simplePagerAdapter != null) {
            int renteNixTabIndex = simplePagerAdapter.findPosition(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixTabIndex != -1) {
                Fragment fragment = (Fragment) simplePagerAdapter.instantiateItem(mPager, renteNixTabIndex);
                if (fragment instanceof BMRenteNixRDFragment) {
                    ((BMRenteNixRDFragment) fragment).refreshBots();
                }
            }
        }
    }

    /**
     * Performs exactly the same steps as selectCurrentTab.
     */
    public void showCurrentTab() {
        if (pagerAdapter != null) {
            int renteNixTabIndex = pagerAdapter.indexOfTab(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixTabIndex != -1) {
                mPager.setCurrentItem(renteNixTabIndex);
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, renteNixTabIndex);
                if (fragment instanceof RenteNixRDFragment) {
                    ((RenteNixRDFragment) fragment).onTabRequested();
                }
            }
        } else if (simplePagerAdapter != null) {
            int renteNixTabIndex = simplePagerAdapter.findPosition(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixTabIndex != -1) {
                Fragment fragment = (Fragment) simplePagerAdapter.instantiateItem(mPager, renteNixTabIndex);
                if (fragment instanceof BMRenteNixRDFragment) {
                    ((BMRenteNixRDFragment) fragment).onTabRequested();
                }
            }
        }
    }

    @Override
    public void onReset() {
        mTabLayout.setVisibility(View.GONE);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter uses the child fragment manager, so its pages belong to this fragment.
        // Clearing pagerAdapter right after makes every other method take its simplePagerAdapter
        // branch.
        simplePagerAdapter = new BMRenteNixPagerAdapter(getChildFragmentManager(), mainActivity);
        mPager.setAdapter(simplePagerAdapter);
        pagerAdapter = null;
        // Listeners added by onCancel read pagerAdapter, so all page listeners are removed before
        // the tab strip adds its own again.
        mPager.clearOnPageChangeListeners();
        mTabLayout.setupWithViewPager(mPager);
        // Keeps one page on each side alive, against three in the tabbed setup.
        mPager.setOffscreenPageLimit(1);
        // Passing null through the deprecated setter removes only the listener set by that setter.
        mPager.setOnPageChangeListener(null);
    }

    // Reloads the page currently shown in the pager.
    @Override
    public void reloadSelectedPage() {
        // Fetches the fragment at the pager's current item and picks a reload call by its type.
        // Pump and signal-provider pages get no call. Any exception is caught and dropped, so a
        // failed reload leaves the page as it was without reaching the caller.
        if (pagerAdapter != null) {
            if (mPager != null) {
                try {
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                    if (fragment != null) {
                        if (fragment instanceof RenteNixRDFragment) {
                            ((RenteNixRDFragment) fragment).reloadData();
                        } else if (fragment instanceof RenteNixExpertsRDFragment) {
                            ((RenteNixExpertsRDFragment) fragment).refresh();
                        } else if (fragment instanceof GridBotRDFragment) {
                            ((GridBotRDFragment) fragment).reloadData();
                        } else if (fragment instanceof PumpRDFragment) {
                            // PumpRDFragment: no refresh needed
                        } else if (fragment instanceof SignalsProvidersRDFragment) {
                            // SignalsProvidersRDFragment: no refresh needed
                        }
                    }
                } catch (Exception ex) {
                }
            }
        } else if (simplePagerAdapter != null && mPager != null) {
            try {
                Fragment fragment = (Fragment) simplePagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                if (fragment != null && fragment instanceof BMRenteNixRDFragment) {
                    ((BMRenteNixRDFragment) fragment).reloadData();
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onCancel() {
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The presenter must already exist here. Both flags are read once and fixed into the new
        // adapter, so picking up a later change needs another onCancel call.
        boolean isSubscribed = presenter.isSubscribed();
        boolean hasAccess = presenter.hasAccess();
        pagerAdapter = new BotTabPagerAdapter(getChildFragmentManager(), mainActivity,
                isSubscribed, hasAccess, false);
        mPager.setAdapter(pagerAdapter);
        // Cleared so the other methods take the tabbed branch.
        simplePagerAdapter = null;

        mTabLayout.setupWithViewPager(mPager);
        // With a limit of three, up to three pages on each side stay alive, so instantiateItem for
        // a neighbouring tab usually returns an existing fragment.
        mPager.setOffscreenPageLimit(3);
        // The listener is added, not replaced, so each call to onCancel adds one more until
        // onReset clears them all.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Logs only when scrolling stops on a page other than currentPage. For example,
                // with currentPage 0 and a swipe that settles on 2, currentPage becomes 2 and
                // trackTab(2) runs. Settling back on 0 logs nothing.
                if (state == ViewPager.SCROLL_STATE_IDLE &&
                        mPager.getCurrentItem() != currentPage) {
                    currentPage = mPager.getCurrentItem();
                    trackTab(currentPage);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first loop tells each pump page other than the selected one that it was
                // deselected. The second loop marks every page hidden except the selected one. For
                // example, with four pages and position 1, pages 0, 2 and 3 get
                // onHiddenChanged(true) and page 1 gets false. The casts expect every page to be a
                // BaseFragment.
                trackTab(position);
                int countOfPages = pagerAdapter.getCount();
                for (int i = 0; i < countOfPages; i++) {
                    if (i == position) {
                        continue;
                    }
                    BaseFragment fragment =
                            (BaseFragment) pagerAdapter.instantiateItem(mPager, i);
                    if (fragment instanceof PumpRDFragment) {
                        PumpRDFragment pumpRdFragment = (PumpRDFragment) fragment;
                        if (pumpRdFragment != null) {
                            pumpRdFragment.onTabDeselected();
                        }
                    }
                }
                for (int i = 0; i < countOfPages; i++) {
                    BaseFragment fragment =
                            (BaseFragment) pagerAdapter.instantiateItem(mPager, i);
                    if (fragment != null) {
                        fragment.onHiddenChanged(position != i);
                    }
                }
            }
        });
    }

    /**
     * Maps the page fragment's type to an analytics event name, and a type not listed logs
     * nothing. It reads pagerAdapter, so it only works while the tabbed setup is active.
     */
    private void trackTab(int position) {
        BaseFragment fragment = (BaseFragment) pagerAdapter.instantiateItem(mPager, position);
        if (fragment instanceof RenteNixRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "trading_bot_tab");
        } else if (fragment instanceof GridBotRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "grid_bot_tab");
        } else if (fragment instanceof RenteNixExpertsRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "copy_experts_tab");
        } else if (fragment instanceof PumpRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "signal_bot_tab");
        } else if (fragment instanceof SignalsProvidersRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "trading_groups_tab");
        }
    }

    /**
     * Forwards the flag to the tabbed adapter's page at currentPage, so it depends on onCancel
     * having set pagerAdapter.
     */
    @Override
    public void setCurrentPageHidden(boolean hidden) {
        BaseFragment fragment =
                (BaseFragment) pagerAdapter.instantiateItem(mPager, currentPage);
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a MainRDActivity.
        mainActivity = (MainRDActivity)getActivity();
        MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());
        mainActivity.showToolbarTitle(getString(R.string.pump_section_title));
        currentPage = 0;
        // The presenter is created here because it needs the host activity. refreshState runs at
        // once and the loading indicator is shown after it.
        presenter = new MainSwitchPresenter(this, context, mainActivity, this);
        presenter.refreshState();
        mainActivity.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container,
                savedInstanceState, R.layout.fragment_bots_rd);
        // Binding has to follow view creation because it fills mTabLayout and mPager from the
        // returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let destroy run safely even if the view was never bound or the presenter
        // never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike the other callbacks there is no null check, so pause and resume rely on
        // onActivityCreated having run.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onBack();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment switches the activity toolbar. The presenter receives the raw
        // flag, where true means hidden.
        if(!hidden){
            mainActivity.showTradingModesToolbar();
        }
        if(presenter != null) {
            presenter.setEnabledState(hidden);
        }
    }
}
