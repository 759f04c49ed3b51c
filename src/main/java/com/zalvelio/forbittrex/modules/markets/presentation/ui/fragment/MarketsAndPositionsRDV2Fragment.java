/*
 * A bottom-sheet fragment that shows a six-page tabbed pager next to a navigation drawer, and
 * passes its lifecycle events to a NavDrawerPresenter. onCreate reads the argument flags, and
 * onCreateView binds the views through ButterKnife. onActivityCreated then creates the presenter,
 * passing this fragment in as its listener. onExchangeChanged builds a new pager adapter, and from
 * then on the pages are fetched by fixed index with instantiateItem and cast to their page types:
 * 0 positions, 1 closed positions, 2 orders, 3 ranking, 4 hodl, 5 news. Page selection and the
 * fragment's own hidden state are passed on to the pages through per-page calls.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.PositionsRDV2Fragment;

import adapter2.TradingPagerAdapter;

import app.base3.ThemedActivity;

import app.base4.ThemedBottomSheetFragment;

import app.presenter2.NavDrawerPresenter;

import app.trading.ui.ClosedPositionsFragment;
import app.trading.ui.OrdersFragment;

import app.ui.callbacks.NavDrawerListener;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.NavDrawerHelper;

/**
 * Bottom sheet hosting the positions, closed positions, orders, ranking, hodl and news tabs
 * together with a navigation drawer.
 */
public class MarketsAndPositionsRDV2Fragment extends ThemedBottomSheetFragment implements NavDrawerListener {
    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroy. After the release,
     * every bound view field is null again.
     */
    private Unbinder unbinder;

    /**
     * Null until onExchangeChanged runs, and replaced on every call. currentFragment and the
     * profile callbacks in onItemSelected use it without a null check, so they need the pager to
     * be built first.
     */
    private TradingPagerAdapter pagerAdapter;
    /**
     * Created in onActivityCreated. onExchangeChanged, onPause, onResume and onPageSelected call
     * it without a null check, so they rely on that step having run.
     */
    private NavDrawerPresenter mPresenter;
    private ThemedActivity mActivity;
    /**
     * Index of the page selected last, starting at 0. onPageSelected reads it to find the page
     * being left before overwriting it with the new position.
     */
    private int currentTab = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Looked up as optional views, so a layout without these ids leaves the fields null.
     * setItemEnabled checks only mAccountTitle before using both.
     */
    @Nullable
    @BindView(R.id.accountTitle) TextView mAccountTitle;
    @Nullable
    @BindView(R.id.testnetLabel) TextView mTestnetLabel;

    /**
     * Required views: binding throws if the layout lacks any of them. onDestroy's unbind sets them
     * back to null.
     */
    @BindView(R.id.navView) NavigationView mNavigationView;
    @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager mPager;
    @BindView(R.id.headerView) ViewGroup mHeaderView;
    @BindView(R.id.backButton) ImageView mBackButton;
    @BindView(R.id.titleLabel) TextView mTitleLabel;
    @BindView(R.id.menuButton) ImageView mMenuButton;
    @BindView(R.id.menuButton2) ImageView mMenuButton2;

    /**
     * Filled from the arguments in onCreate, and false when absent. openMarketsScreen opens the
     * pager on page 3, hideHeader hides the header, shows menuButton2 and is handed to the
     * adapter, and hideBackButton hides the back button.
     */
    boolean openMarketsScreen = false;
    boolean hideHeader = false;
    boolean hideBackButton = false;

    /**
     * Fetches page 3 from the adapter, casts it to the ranking type and hides its search keyboard.
     * onPageSelected calls it after entering any page from 1 to 5, while pagerAdapter is set.
     */
    private void refreshRankingPage(){
        MarketsRankingRDV2Fragment fragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 3);
        if(fragment != null){
            fragment.hideSearchKeyboard();
        }
    }

    @Override
    public void onAttach() {

    }

    /**
     * Fills the drawer header with the trading-points layout. The null checks make this a no-op
     * before binding, after unbind or without a context.
     */
    @Override
    public void onItemOpened(KTNavDrawerInfoItem ktNavDrawerInfoItem) {
        if (mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.bindTradingPointsHeader(mNavigationView, mDrawerLayout, ktNavDrawerInfoItem, context);
        }
    }

    /**
     * Asks the hodl page (index 4) to refresh. Before onExchangeChanged has built the adapter, it
     * does nothing.
     */
    @Override
    public void refreshHodlPage() {
        if(pagerAdapter != null && mPager != null){
            HodlRDV2Fragment fragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 4);
            if(fragment != null){
                fragment.refreshHodl();
            }
        }
    }

    @Override
    public void onItemClosed(KTNavDrawerInfoItem ktNavDrawerInfoItem) {
        if (mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.bindAffiliateHeader(mNavigationView, mDrawerLayout, ktNavDrawerInfoItem, context);
        }
    }

    /**
     * Calls the presenter's onDetach2, and only if the presenter already exists.
     */
    public void refreshPresenter() {
        if(mPresenter != null){
            mPresenter.onDetach2();
        }
    }

    /**
     * Example: ("Main", true) shows "Main" with the testnet label visible. When
     * MarketFormatUtils.hasText rejects the label, the title is set to "" and the testnet label is
     * hidden whatever isTestnet is.
     */
    @Override
    public void setItemEnabled(String label, boolean isTestnet) {
        if(mAccountTitle != null){
            if(MarketFormatUtils.hasText(label)){
                mAccountTitle.setText(label);
                if(isTestnet){
                    mTestnetLabel.setVisibility(View.VISIBLE);
                }
                else{
                    mTestnetLabel.setVisibility(View.GONE);
                }
            }
            else{
                mAccountTitle.setText("");
                mTestnetLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the fragment for the selected page. instantiateItem gives back the page at that
     * index, and this needs pagerAdapter to be built.
     */
    @Override
    public Fragment currentFragment() {
        return (Fragment) pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
    }

    @Override
    public void onLogout() {
        dismiss();
    }

    /**
     * Rebuilds the pager for the given exchange. The page change listener is added before
     * setAdapter so it is in place when the adapter is attached. The listener added by a previous
     * call is removed first, so every page change runs once.
     */
    @Override
    public void onExchangeChanged(final ExchangeInfoItem exchange) {

        // With the header hidden, menuButton2 becomes the visible button. It calls the same
        // hideView as menuButton.
        if(hideHeader){
            mHeaderView.setVisibility(View.GONE);
            mMenuButton2.setVisibility(View.VISIBLE);
        }
        if(hideBackButton){
            mBackButton.setVisibility(View.GONE);
        }

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mPresenter.isConnected2();

        // Uses the child fragment manager, so the page fragments belong to this fragment. A new
        // adapter is built for each exchange.
        pagerAdapter = new TradingPagerAdapter(getChildFragmentManager(), mActivity, exchange, hideHeader);

        // Linked before setAdapter. The tabs take their entries from whichever adapter is set on
        // the pager afterwards.
        mTabLayout.setupWithViewPager(mPager);
        // Keeps one page on each side of the current one alive. Pages further away are fetched
        // again through instantiateItem when they are cast below.
        mPager.setOffscreenPageLimit(1);
        if(pageChangeListener != null){
            mPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if(currentTab == 0){
                    if(position != 0){
                        PositionsRDV2Fragment fragment = (PositionsRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
                        if(fragment != null){
                            fragment.onHiddenChanged(true);
                        }
                    }
                }

                if(currentTab == 1){
                    if(position != 1){
                        ClosedPositionsFragment fragment = (ClosedPositionsFragment) pagerAdapter.instantiateItem(mPager, 1);
                    }
                }

                if(currentTab == 2){
                    if(position != 2){
                        OrdersFragment fragment = (OrdersFragment) pagerAdapter.instantiateItem(mPager, 2);
                    }
                }

                // Leaving the ranking, hodl or news page calls setFirstLoad(true),
                // setMenuSuppressed(true) or setTabHidden(true). These mirror the false values
                // passed when that page is entered.
                if(currentTab == 3) {
                    if(position != 3) {
                        MarketsRankingRDV2Fragment fragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 3);
                        if(fragment != null){
                            fragment.setFirstLoad(true);
                        }
                    }
                }
                else if(currentTab == 4) {
                    if (position != 4) {
                        HodlRDV2Fragment fragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 4);
                        if (fragment != null) {
                            fragment.setMenuSuppressed(true);
                        }
                    }
                }
                else if(currentTab == 5){
                    if(position != 5) {
                        NewsContainerFragment newsContainerFragment = ((NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 5));
                        if(newsContainerFragment != null){
                            newsContainerFragment.setTabHidden(true);
                        }
                    }
                }

                // Updated between the two phases, so the next selection knows which page to notify
                // as left.
                currentTab = position;

                // Each entered page logs an analytics event named after its tab before being told
                // it is visible. Page 0 is the only one that does not also call
                // refreshRankingPage.
                if(position == 0){
                    AnalyticsEvents.logSimpleEvent(context, "markets_positions_tab");
                    PositionsRDV2Fragment fragment = (PositionsRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
                    if(fragment != null){
                        fragment.onHiddenChanged(false);
                    }
                }
                else if(position == 1){
                    AnalyticsEvents.logSimpleEvent(context, "markets_closed_positions_tab");
                    ClosedPositionsFragment fragment = (ClosedPositionsFragment) pagerAdapter.instantiateItem(mPager, 1);
                    if(fragment != null){
                        fragment.onHiddenChanged(false);
                    }
                    refreshRankingPage();
                }
                else if(position == 2){
                    AnalyticsEvents.logSimpleEvent(context, "markets_orders_tab");
                    OrdersFragment fragment = (OrdersFragment) pagerAdapter.instantiateItem(mPager, 2);
                    if(fragment != null){
                        fragment.onHiddenChanged(false);
                    }
                    refreshRankingPage();
                }
                else if(position == 3){
                    AnalyticsEvents.logSimpleEvent(context, "markets_ranking_tab");
                    MarketsRankingRDV2Fragment fragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 3);
                    if(fragment != null){
                        fragment.setFirstLoad(false);
                    }
                    refreshRankingPage();
                }
                else if(position == 4){
                    AnalyticsEvents.logSimpleEvent(context, "hodl_signals_tab");
                    HodlRDV2Fragment fragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 4);
                    if(fragment != null){
                        fragment.setMenuSuppressed(false);
                    }
                    refreshRankingPage();
                }
                else if(position == 5){
                    AnalyticsEvents.logSimpleEvent(context, "news_container_tab");
                    NewsContainerFragment newsContainerFragment = ((NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 5));
                    if(newsContainerFragment != null){
                        newsContainerFragment.setTabHidden(false);
                    }
                    refreshRankingPage();
                }

                // Runs after every page change, whatever the position.
                mPresenter.onPause();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mPager.addOnPageChangeListener(pageChangeListener);
        mPager.setAdapter(pagerAdapter);

        // The listener is already attached at this point. Moving from page 0 to 3 therefore goes
        // through onPageSelected, which logs the ranking event and calls setFirstLoad(false).
        if(openMarketsScreen){
            mPager.setCurrentItem(3);
        }
    }

    /**
     * Needs getActivity to be a ThemedActivity, or the cast throws. It applies the app locale to
     * the activity's base context before creating the presenter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(mActivity.getBaseContext());
        final Bundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey("HIDE_HEADER_EXTRA")) {
                extras.getBoolean("HIDE_HEADER_EXTRA");
            }
        }
        // The fragment is passed as both the first and the last constructor argument. The
        // presenter's onResume runs straight away, and a MainRDActivity host is then told to show
        // loading.
        mPresenter = new NavDrawerPresenter(this, context, mActivity, this);
        mPresenter.onResume();

        if(mActivity instanceof MainRDActivity){
            ((MainRDActivity)mActivity).showLoading();
        }
    }

    /**
     * Goes to the presenter's onStop, and only if the presenter exists.
     */
    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
        if(mPresenter != null){
            mPresenter.onStop();
        }
    }

    /**
     * Missing arguments or keys leave all three flags false. The options menu is enabled for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        Bundle extras = getArguments();
        if (extras != null) {
            openMarketsScreen = extras.getBoolean("loadMarketsScreen", false);
            hideHeader = extras.getBoolean("HIDE_HEADER_EXTRA", false);
            hideBackButton = extras.getBoolean("HIDE_BACK_EXTRA", false);
        }
    }

    /**
     * The layout comes from the base class's getOrCreateView. The returned Unbinder is kept so
     * onDestroy can release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_markets_v2_rd);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Unbinds first, so the view fields are null from here on; the null checks in the drawer
     * callbacks cover calls that arrive later. It then calls the presenter's onPause6.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
        }

        if(mPresenter != null){
            mPresenter.onPause6();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Nothing is forwarded until onExchangeChanged has built the pager adapter.
        if(mPager != null && pagerAdapter != null) {
            int tab = mPager.getCurrentItem();
            if(tab == 0){
                PositionsRDV2Fragment fragment = (PositionsRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
                if(fragment != null){
                    fragment.onHiddenChanged(hidden);
                }
            }
            else if(tab == 1){
                ClosedPositionsFragment fragment = (ClosedPositionsFragment) pagerAdapter.instantiateItem(mPager, 1);
                if(fragment != null){
                    fragment.onHiddenChanged(hidden);
                }
            }
            else if(tab == 2){
                OrdersFragment fragment = (OrdersFragment) pagerAdapter.instantiateItem(mPager, 2);
                if(fragment != null){
                    fragment.onHiddenChanged(hidden);
                }
            }
            else if(tab == 3){
                MarketsRankingRDV2Fragment fragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 3);
                if(fragment != null){
                    fragment.setFirstLoad(hidden);
                }
            }
            else if(tab == 4){
                HodlRDV2Fragment fragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 4);
                if(fragment != null){
                    fragment.setMenuSuppressed(hidden);
                }
            }
            else if(tab == 5){
                NewsContainerFragment fragment = (NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 5);
                if(fragment != null){
                    fragment.setTabHidden(hidden);
                }
            }
        }
    }

    /**
     * Shown only when hideHeader is set. It does the same as menuButton.
     */
    @OnClick(R.id.menuButton2)
    public void onMenuButton2Pressed(){
        if(mPresenter != null){
            mPresenter.hideView();
        }
    }

    @OnClick(R.id.menuButton)
    public void onMenuButtonPressed(){
        if(mPresenter != null){
            mPresenter.hideView();
        }
    }

    /**
     * Calls the presenter's onDestroy each time the fragment pauses, with no null check. The
     * presenter is set in onActivityCreated, which runs before onPause.
     */
    @Override
    public void onPause() {
        super.onPause();

        mPresenter.onDestroy();
    }

    /**
     * Calls the presenter's onRefresh each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresenter.onRefresh();
    }

    /**
     * When shown as a bottom-sheet dialog, the sheet opens fully expanded and dragging is turned
     * off. With no dialog, as when the fragment is embedded, both steps are skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetDialog) getDialog()).getBehavior().setDraggable(false);
        }
    }

    /**
     * Opens the drawer from the right edge.
     */
    @Override
    public void onClose() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Binds the drawer menu with the profile. When the profile loads, a selected hodl page is
     * asked to add a hodl. When it clears, a selected hodl page is asked for backups. Any other
     * selected page is left alone.
     */
    @Override
    public void onItemSelected(KTNavDrawerInfoItem ktNavDrawerInfoItem) {
        if (mNavigationView != null && mDrawerLayout != null && context != null) {
            NavDrawerHelper.Companion.bindNavigationMenuWithProfile(mNavigationView, mDrawerLayout, ktNavDrawerInfoItem, context, mActivity, new NavDrawerHelper.NavDrawerActions.ProfileCallback() {
                @Override
                public void onProfileLoaded() {
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                    if (fragment instanceof HodlRDV2Fragment) {
                        ((HodlRDV2Fragment) fragment).onAddHodlRequested();
                    }
                }

                @Override
                public void onProfileCleared() {
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                    if (fragment instanceof HodlRDV2Fragment) {
                        ((HodlRDV2Fragment) fragment).onBackupsRequested();
                    }
                }
            });
        }
    }
}
