/*
 * Hosts a drawer layout with a tab strip and a ViewPager2 of bot pages, driven by a
 * NavDrawerPresenter that onActivityCreated creates and that calls back through
 * NavDrawerCallbacks. Each onDrawerStateChanged call builds a new adapter, mediator and
 * TabSelectionListener, and may start timer polling that selects a default tab on the main thread.
 * Pages are found in the child FragmentManager by the tag "f" plus their position, and refresh,
 * session, analytics and hidden-state calls are forwarded to whichever page that lookup returns.
 * Views must be bound in onCreateView and the presenter created before callbacks such as
 * onDrawerStateChanged run, since those use both without null checks; onDestroy releases the views
 * and calls presenter.onPause.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.NavDrawerPresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.rentenix.adapter.BotTabPagerAdapter;
import app.rentenix.adapter.BotTabStateAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.SignalsProvidersRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

import app.ui.scalping.ScalpingFragment;

import java.util.Timer;
import java.util.TimerTask;

import app.base4.BaseFragment;
import app.base4.BaseFragment2;
import app.base4.InflatedFragment;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.DialogHelper;
import app.util.NavDrawerHelper;

import app.bots.view.NavDrawerCallbacks;

public class BotsRDV2Fragment extends InflatedFragment implements NavDrawerCallbacks {
    /**
     * Set once in onActivityCreated; onResume, onPause, onDrawerStateChanged and selectDefaultTab
     * use it without a null check, so they rely on that having run.
     */
    private NavDrawerPresenter presenter;
    /**
     * Cast from getActivity in onActivityCreated, so a host activity of any other type throws
     * ClassCastException there.
     */
    private MainRDActivity mainActivity;
    /**
     * Assigned by the binding created in onCreateView and set back to null by unbind in onDestroy.
     */
    @BindView(R.id.headerView)
    ViewGroup mHeaderView;
    /**
     * Optional binding: stays null when the layout has no such view, which onNavItemToggle checks
     * before use.
     */
    @BindView(R.id.accountTitle)
    @Nullable TextView mAccountTitle;
    @BindView(R.id.testnetLabel)
    @Nullable TextView mTestnetLabel;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 mPager;
    @BindView(R.id.navView)
    NavigationView mNavigationView;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    /**
     * Replaced on every onDrawerStateChanged; while it is still null the refresh, open and
     * analytics methods return without doing anything.
     */
    private BotTabStateAdapter pageAdapter;
    /**
     * Kept so that the previous mediator can be detached before a new one is attached.
     */
    private TabLayoutMediator tabMediator;
    /**
     * Kept so that the previous listener can be removed and each tab change is handled once.
     */
    private TabSelectionListener tabSelectionListener;
    
    private int currentTab = 0;
    

    @OnClick(R.id.menuButton)
    public void onMenuButtonPressed() {
        // Clicks that come before onActivityCreated has created the presenter are ignored.
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public void onBack() {
        // Gravity.RIGHT is an absolute side, so the drawer opens from the right edge even in
        // right-to-left layouts.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Passed to TabLayoutMediator as its configuration strategy, which calls it for each position
     * whenever the tabs are rebuilt.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(pageAdapter.getPageTitle(position));
    }

    // Waits until the pager has created its first page before selecting the default tab
    private void selectTabDelayed(boolean firstDelay) {
        // Any exception is swallowed, which silently ends the polling.
        try {
            // Polls every 2500 ms until the pager's first page (tag "f0") exists, stopping once the
            // fragment is detached; the first call always waits once even if the page is already there.
            if (!firstDelay && !isAdded()) {
                return;
            }
            if (firstDelay || getChildFragmentManager().findFragmentByTag("f0") == null) {
                // Each retry creates a new Timer that is cancelled once its task runs, and the task
                // runs off the main thread, so view work must not happen here.
                final Timer task = new Timer();
                task.schedule(new TimerTask() {
                    public void run() {
                        task.cancel();
                        selectTabDelayed(false);
                    }
                }, 2500);
            } else {
                // selectDefaultTab posts its work to the main looper itself, which is why it can
                // be called from the timer thread.
                selectDefaultTab();
            }
        } catch (Exception e) {
        }
    }

    private void selectDefaultTab() {
        // Posted to the main looper because this is reached from a Timer thread and touches views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    // Example: if indexOfTab returns 3 and hasAccess is false, the tab at index 2
                    // is selected; an index outside the tab range makes getTabAt return null, and
                    // the catch below swallows the resulting exception.
                    int indexOfPump = pageAdapter.indexOfTab(BotTabPagerAdapter.TabId.scalping);

                    if (!presenter.hasAccess()) {
                        indexOfPump--;
                    }

                    // select() runs TabSelectionListener.onTabSelected synchronously, which may
                    // make the header visible, so the GONE on the next line has to come after it
                    // and wins.
                    mTabLayout.getTabAt(indexOfPump).select();
                    mHeaderView.setVisibility(View.GONE);
                    mainActivity.showLoading();
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Logs one named event for the page at the pager's current item; a page of any other type, or
     * none at all, logs nothing.
     */
    private void sendTabAnalytics(int tab) {
        if (pageAdapter == null) {
            return;
        }
        
        // The lookup assumes the adapter's item id for a position equals that position.
        int nIndex = mPager.getCurrentItem();
        // ViewPager2 tags its page fragments with "f" followed by the item id
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag("f" + nIndex);
        
        if (currentFragment instanceof RenteNixRDV2Fragment) {
            AnalyticsEvents.logSimpleEvent(context, "trading_bot_tab");
        }
        else if (currentFragment instanceof ScalpingFragment) {
            AnalyticsEvents.logSimpleEvent(context, "scalping_tab");
        }
        else if (currentFragment instanceof GridBotRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "grid_bot_tab");
        }
        else if (currentFragment instanceof RenteNixExpertsRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "copy_experts_tab");
        }
        else if (currentFragment instanceof PumpRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "signal_bot_tab");
        }
        else if (currentFragment instanceof SignalsProvidersRDFragment) {
            AnalyticsEvents.logSimpleEvent(context, "trading_groups_tab");
        }
    }


    private void selectFirstTab() {

        // No-op once the views are unbound or while the strip has no tabs.
        if (mTabLayout != null) {

            TabLayout.Tab firstTab =
                    mTabLayout.getTabAt(0);

            if (firstTab != null) {
                firstTab.select();
            }
        }
    }

    /**
     * Kept from onCreateView so onDestroy can release the bindings.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_bots_rd_v2);
        // Binds on every onCreateView call, replacing the previous Unbinder with one for the
        // returned view.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null, so callbacks arriving after this see null
        // views and rely on their own guards.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (this.presenter != null) {
            this.presenter.onPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opts the fragment in to the host's options menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onNavItemClick(KTNavDrawerInfoItem item) {
        // Each drawer-binding callback checks the views and context first, because the presenter
        // can call back after the views are released.
        if (mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.bindTradingPointsHeader(
                    mNavigationView,
                    mDrawerLayout,
                    item,
                    context
            );
        }
    }
    @Override
    public void onNavItemLongClick(KTNavDrawerInfoItem item) {
        if (mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.bindAffiliateHeader(
                    mNavigationView,
                    mDrawerLayout,
                    item,
                    context
            );
        }
    }

    @Override
    public void onNavItemToggle(String session, boolean isTestnet) {
        // mAccountTitle is an optional binding; without it the whole toggle is skipped.
        if (this.mAccountTitle == null) {
            return;
        }

        // When MarketFormatUtils.hasText rejects the session, the title is cleared and the testnet
        // label hidden.
        if (!MarketFormatUtils.hasText(session)) {
            this.mAccountTitle.setText("");
            this.mTestnetLabel.setVisibility(View.GONE);
            return;
        }

        this.mAccountTitle.setText(session);

        if (isTestnet) {
            this.mTestnetLabel.setVisibility(View.VISIBLE);
        } else {
            this.mTestnetLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNavDrawerClosed() {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // Runs on every drawer close; the callback must return a value, so it returns null, and it
        // refreshes data only when the user confirms and the presenter exists.
        dialogHelper.showDoNotShowAgainDialog(context,
                context.getString(R.string.attention),
                context.getString(R.string.trading_bot_back_bottom_menu),
                confirmed -> {
                    if (confirmed) {
                        if (presenter != null) {
                            presenter.refreshData();
                        }
                    }
                    return null;
                });

    }

    @Override
    public void onNavItemUpdated(KTNavDrawerInfoItem item) {
        if (mNavigationView != null && mDrawerLayout != null && context != null) {
            // Each session callback looks up the page currently shown and acts only if it has one
            // type: RenteNixRDV2Fragment on start, PumpRDFragment on end,
            // SignalsProvidersRDFragment on refresh; any other page, or none, is a no-op.
            NavDrawerHelper.Companion.bindNavigationMenuWithSession(
                    mNavigationView,
                    mDrawerLayout,
                    item,
                    context,
                    mainActivity,
                    new NavDrawerHelper.NavDrawerActions.SessionCallback() {
                        @Override
                        public void onSessionStart() {
                            Fragment fragment = getChildFragmentManager()
                                    .findFragmentByTag("f" + mPager.getCurrentItem());
                            if (fragment instanceof RenteNixRDV2Fragment) {
                                RenteNixRDV2Fragment renteNixFragment = (RenteNixRDV2Fragment) fragment;
                                renteNixFragment.onNavSessionStart();
                            }
                        }

                        @Override
                        public void onSessionEnd() {
                            Fragment fragment = getChildFragmentManager()
                                    .findFragmentByTag("f" + mPager.getCurrentItem());
                            if (fragment instanceof PumpRDFragment) {
                                PumpRDFragment pumpRDFragment = (PumpRDFragment) fragment;
                                pumpRDFragment.onSettingsRequested();
                            }
                        }

                        @Override
                        public void onSessionRefresh() {
                            Fragment fragment = getChildFragmentManager()
                                    .findFragmentByTag("f" + mPager.getCurrentItem());
                            if (fragment instanceof SignalsProvidersRDFragment) {
                                SignalsProvidersRDFragment signalsFragment = (SignalsProvidersRDFragment) fragment;
                                signalsFragment.openHelp();
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void onReset() {
    }

    /**
     * Rebuilds the whole pager each call: a new adapter, a new mediator and a new listener, which
     * replace the previous mediator and listener.
     */
    @Override
    public void onDrawerStateChanged(boolean isOpening, boolean isSettled) {
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        
        // Both flags are copied into the new adapter, so later changes show only after the next
        // call.
        boolean isSubscribed = this.presenter.isSubscribed();
        boolean hasAccess = this.presenter.hasAccess();
        
        pageAdapter = new BotTabStateAdapter( this,
                context,
                isSubscribed,
                hasAccess,
                isOpening);

        mPager.setAdapter(pageAdapter);

        // Detaching stops the old mediator from syncing tabs with the pager before the new one
        // takes over.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // autoRefresh true rebuilds tabs when the adapter's data changes; smoothScroll false makes
        // tab clicks jump to the page without animation.
        tabMediator = new TabLayoutMediator(
                mTabLayout,
                mPager,
                true,
                false,
                this::setTabTitle);
        tabMediator.attach();

        // Swiping is off, so pages change only through tabs or code; an offscreen limit of 1 keeps
        // one neighbour on each side created, so tag lookups for pages farther away return null.
        mPager.setUserInputEnabled(false);
        mPager.setOffscreenPageLimit(1);
        if (tabSelectionListener != null) {
            mTabLayout.removeOnTabSelectedListener(tabSelectionListener);
        }
        tabSelectionListener = new TabSelectionListener(this);
        mTabLayout.addOnTabSelectedListener(tabSelectionListener);

        // The default tab is scheduled only when the drawer state is both opening and settled;
        // every other combination just shows loading.
        if (isOpening && isSettled) {
            selectTabDelayed(true);
        } else {
            mainActivity.showLoading();
        }
    }

 

    /**
     * Works only on a RenteNix page that has already been created; when indexOfTab returns -1 or
     * the page is missing, nothing happens.
     */
    public void refreshRenteNixTab() {
        if (pageAdapter != null) {
            int renteNixIndex = pageAdapter.indexOfTab(BotTabPagerAdapter.TabId.renteNix);
            if (renteNixIndex != -1) {
                Fragment renteNixFragment = getChildFragmentManager().findFragmentByTag("f" + renteNixIndex);
                if (renteNixFragment instanceof RenteNixRDV2Fragment) {
                    ((RenteNixRDV2Fragment) renteNixFragment).refreshTab();
                }
            }
        }
    }


    public void openRenteNixTab() {
        if (pageAdapter != null) {

            int renteNixIndex =
                    pageAdapter.indexOfTab(
                            BotTabPagerAdapter.TabId.renteNix);

            if (renteNixIndex != -1) {

                // onTabReopened is called only if the lookup made right after setCurrentItem finds
                // the page.
                mPager.setCurrentItem(
                        renteNixIndex);

                Fragment renteNixFragment =
                        getChildFragmentManager()
                                .findFragmentByTag(
                                        "f" + renteNixIndex);

                if (renteNixFragment instanceof RenteNixRDV2Fragment) {

                    ((RenteNixRDV2Fragment) renteNixFragment).onTabReopened();

                }
            }
        }
    }


    /**
     * Same steps as openRenteNixTab: switch to the RenteNix page and call onTabReopened if that
     * page is found.
     */
    public void openRenteNixTabAgain() {
        if (pageAdapter != null) {

            int renteNixIndex =
                    pageAdapter.indexOfTab(
                            BotTabPagerAdapter.TabId.renteNix);

            if (renteNixIndex != -1) {

                mPager.setCurrentItem(
                        renteNixIndex);

                Fragment renteNixFragment =
                        getChildFragmentManager()
                                .findFragmentByTag(
                                        "f" + renteNixIndex);

                if (renteNixFragment instanceof RenteNixRDV2Fragment) {

                    ((RenteNixRDV2Fragment) renteNixFragment).onTabReopened();

                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mainActivity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());
        // The toolbar title comes from the pump_section_title string.
        this.mainActivity.showToolbarTitle(getString(R.string.pump_section_title));

        currentTab = 0;

        // Created after mainActivity is set, since the constructor receives it, and initialized at
        // once; the NavDrawerCallbacks methods here are its way back into this fragment.
        this.presenter = new NavDrawerPresenter(this, context, mainActivity, this);
        this.presenter.initialize();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Paired with onPause: onEnter on each resume, onBack on each pause.
        this.presenter.onEnter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the fragment again restores the trading-modes toolbar; the presenter receives
        // the hidden flag unchanged.
        if (!hidden) {
            this.mainActivity.showTradingModesToolbar();
        }
        if (this.presenter != null) {
            this.presenter.setEnabledState(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        this.presenter.onBack();
    }


    /**
     * Does nothing until onActivityCreated has created the presenter.
     */
    public void stopPresenter() {
        if (this.presenter != null) {
            this.presenter.toggle();
        }
    }

    public void resetToFirstTab() {
        selectFirstTab();
    }

 
    @Override
    /**
     * Opens the bot creation screen for the createbot link stored in BotManager (setRequestUrl).
     */
    public void showCreateBotFromSignal() {
        app.navigation.Navigator.openCreateRenteNixNew(getActivity(), false, false, false, true, false);
    }

    /**
     * Only RenteNix, experts and grid pages reload; Pump and signals-provider pages, or a page not
     * yet created, get nothing, and any exception is swallowed.
     */
    public void refreshCurrentTab() {
        if (pageAdapter == null || mPager == null) {
            return;
        }

        try {
            int nIndex = mPager.getCurrentItem();
            Fragment currentFragment = getChildFragmentManager().findFragmentByTag("f" + nIndex);
            
            if (currentFragment != null) {
                if (currentFragment instanceof RenteNixRDV2Fragment) {
                    RenteNixRDV2Fragment tradingFragment = (RenteNixRDV2Fragment) currentFragment;
                    tradingFragment.reloadData();
                } else if (currentFragment instanceof RenteNixExpertsRDFragment) {
                    RenteNixExpertsRDFragment expertsFragment = (RenteNixExpertsRDFragment) currentFragment;
                    expertsFragment.refresh();
                } else if (currentFragment instanceof GridBotRDFragment) {
                    GridBotRDFragment gridFragment = (GridBotRDFragment) currentFragment;
                    gridFragment.reloadData();
                } else if (currentFragment instanceof PumpRDFragment) {
                } else if (currentFragment instanceof SignalsProvidersRDFragment) {
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public Fragment getCurrentFragment() {

        if (mPager != null) {
            return getChildFragmentManager()
                    .findFragmentByTag("f" + mPager.getCurrentItem());
        }
        return null;
    }

   
    @Override
    public void setEnabled(boolean enabled) {
        Fragment fragment = getChildFragmentManager()
                .findFragmentByTag("f" + mPager.getCurrentItem());
        
        // BaseFragment pages always get the flag, while for BaseFragment2 pages ScalpingFragment
        // is skipped.
        if (fragment instanceof BaseFragment) {
            fragment.onHiddenChanged(enabled);
        } else if (fragment instanceof BaseFragment2) {
            if (!(fragment instanceof ScalpingFragment)) {
                fragment.onHiddenChanged(enabled);
            }
        }
    }


    
        
    /**
     * A static nested class, so it holds no implicit outer instance, only the explicit owner it is
     * given.
     */
    private static class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        private final BotsRDV2Fragment owner;
        
        TabSelectionListener(BotsRDV2Fragment owner) {
            this.owner = owner;
        }
        
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
                Fragment currentFragment = owner.getChildFragmentManager()
                        .findFragmentByTag("f" + tab.getPosition());

                if (currentFragment == null) {
                    // The page is not attached yet, try again shortly
                    Timer delayTimer = new Timer();
                    // Each retry runs on a new Timer, hops to the main thread through
                    // TabSelectDelayTask and TabSelectRunnable, and calls this method again, with
                    // no retry limit.
                    delayTimer.schedule(
                            new TabSelectDelayTask(this, tab),
                            250);
                    return;
                }

                // Analytics and the presenter are notified only once the page exists, so a delayed
                // selection reports once, not on each retry.
                owner.sendTabAnalytics(tab.getPosition());

                if (owner.presenter != null) {
                    owner.presenter.onFragmentChanged(currentFragment);
                }

                if (currentFragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) currentFragment;
                    // The newly selected page is told it is visible.
                    baseFragment.onHiddenChanged(false);
                } else if (currentFragment instanceof BaseFragment2) {
                    boolean isScalping = currentFragment instanceof ScalpingFragment;

                    BaseFragment2 baseFragment = (BaseFragment2) currentFragment;
                    baseFragment.onHiddenChanged(false);

                    // Example: selecting the scalping page hides the header and returns, while any
                    // other page falls through and shows it.
                    if (isScalping) {
                        owner.mHeaderView.setVisibility(View.GONE);
                        return;
                    }
                }

                owner.mHeaderView.setVisibility(View.VISIBLE);
        }
        
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Pages not created yet are skipped, and unlike selection there is no retry.
            Fragment fragment = owner.getChildFragmentManager()
                    .findFragmentByTag("f" + tab.getPosition());

                if (fragment != null) {
                    if (fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        baseFragment.onHiddenChanged(true);
                    } else if (fragment instanceof BaseFragment2) {
                        BaseFragment2 baseFragment = (BaseFragment2) fragment;
                        baseFragment.onHiddenChanged(true);
                    }
                }

        }
        
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
    
    /**
     * Runs on the Timer's background thread, so it only posts the real work to the main looper.
     */
    private static class TabSelectDelayTask extends TimerTask {
        private final TabSelectionListener listener;
        private final TabLayout.Tab tab;
        
        TabSelectDelayTask(TabSelectionListener listener, TabLayout.Tab tab) {
            this.listener = listener;
            this.tab = tab;
        }
        
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new TabSelectRunnable(this));
        }
    }
    
    /**
     * Calls onTabSelected again on the main thread; exceptions such as those from views already
     * released are swallowed.
     */
    private static class TabSelectRunnable implements Runnable {
        private final TabSelectDelayTask task;
        
        TabSelectRunnable(TabSelectDelayTask task) {
            this.task = task;
        }
        
        @Override
        public void run() {
            try {
                task.listener.onTabSelected(task.tab);
            } catch (Exception e) {
            }
        }
    }
}
