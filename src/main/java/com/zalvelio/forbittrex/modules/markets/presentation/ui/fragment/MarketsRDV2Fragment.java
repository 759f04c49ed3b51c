/*
 * Shows the markets screen as a bottom sheet with a three-page pager (hodl, markets ranking, news)
 * and a side navigation drawer. onCreate reads launch flags from the arguments, which hide the
 * header or back button and can pick the markets page at start. onActivityCreated creates a
 * NavDrawerPresenter, and the screen is built only when the presenter calls back
 * onExchangeChanged, which creates the pager adapter and page listener. The drawer callbacks
 * rebind the drawer header and menu. On every page change, the page being left is told it is off
 * screen and the page entered is told it is shown; the change is logged to analytics and the
 * ranking page's search keyboard is hidden.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import app.base3.ThemedActivity;

import app.base4.ThemedBottomSheetFragment;

import app.ui.callbacks.NavDrawerListener;

import app.presenter2.NavDrawerPresenter;

import adapter2.MarketsPagerAdapter;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.NavDrawerHelper;

public class MarketsRDV2Fragment extends ThemedBottomSheetFragment implements NavDrawerListener {

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navView)
    NavigationView mNavigationView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.menuButton)
    ImageView mMenuButton;
    @BindView(R.id.menuButton2)
    ImageView mMenuButton2;
    @BindView(R.id.headerView)
    ViewGroup mHeaderView;
    @BindView(R.id.titleLabel)
    TextView mTitleLabel;
    @BindView(R.id.backButton)
    ImageView mBackButton;

    private Unbinder unbinder;

    private ThemedActivity activity;

    private MarketsPagerAdapter pagerAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    //region ######### Life Cycle #########

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // getDialog is null when the fragment is not shown as a dialog. Only in the dialog case is
        // the sheet fully expanded and locked, so it cannot be dragged shut.
        if(getDialog() != null) {
            ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetDialog) getDialog()).getBehavior().setDraggable(false);
        }

    }

    @Override
    public void onAttach() {

    }

    /**
     * Set in onActivityCreated. onPause, onResume and the page listener use it without a null
     * check, so they rely on that method having run first.
     */
    private NavDrawerPresenter presenter;

    /**
     * Lets outside code ask the presenter to refresh; this does nothing before onActivityCreated.
     */
    public void reloadData(){
        if(presenter != null){
            presenter.onRefresh();
        }
    }

    @Override
    public void onItemOpened(KTNavDrawerInfoItem item) {


        // The bound views are null before onCreateView and after unbind in onDestroy, and context
        // can be null while detached. In those cases header binding is skipped.
        if(mNavigationView != null && mDrawerLayout != null && context != null){
            NavDrawerHelper.Companion.bindTradingPointsHeader(mNavigationView, mDrawerLayout, item, context);
        }

    }

    @Override
    public void onItemClosed(KTNavDrawerInfoItem item){

        if(mNavigationView != null && mDrawerLayout != null && context != null){
            NavDrawerHelper.Companion.bindAffiliateHeader(mNavigationView, mDrawerLayout, item,context);
        }

    }

    /**
     * pagerAdapter is null until onExchangeChanged has run, and calling this earlier throws a
     * NullPointerException. Position 0 holds the hodl page.
     */
    @Override
    public void reloadHodlTab() {

        //Refresh Hodl tab
        HodlRDV2Fragment hodlFragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
        //We now have a reference to the fragment instance to call any public methods
        if(hodlFragment != null){
            hodlFragment.refreshHodl();
        }

    }

    @Override
    public void setItemEnabled(String id, boolean enabled) {
        //Do nothing here
    }

    @Override
    public Fragment currentFragment(){
        // Returns whatever the adapter gives for the current position. It also needs pagerAdapter
        // to be set already.
        return (Fragment)pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
    }

    @Override
    public void onLogout() {
        this.dismiss();
    }

    /**
     * Launch flags filled in onCreate. They stay false when there are no arguments or a key is
     * absent.
     */
    boolean openMarketsOnStart = false;
    boolean hideHeaderExtra = false;
    boolean hideBackExtra = false;

    /**
     * Runs each time the presenter reports an exchange. Each call builds a new adapter from the
     * connection state read at that moment, so the pages follow the current connection.
     */
    @Override
    public void onExchangeChanged(ExchangeInfoItem exchangeInfoItem) {

        // When the header is hidden, menuButton2 is shown instead. It calls presenter.hideView
        // just like the header's menu button.
        if(hideHeaderExtra){
            mHeaderView.setVisibility(View.GONE);
            mMenuButton2.setVisibility(View.VISIBLE);
        }

        if(hideBackExtra){
            mBackButton.setVisibility(View.GONE);
        }

        //Tab config
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final boolean isConnected = presenter.isConnected2();

        pagerAdapter = new MarketsPagerAdapter(getChildFragmentManager(), activity, isConnected, true);

        // setupWithViewPager runs before the pager gets the new adapter. TabLayout follows adapter
        // changes on the pager, so the tabs are rebuilt when setAdapter runs below.
        mTabLayout.setupWithViewPager(mPager);
        // A limit of 3 on each side covers all three pages, so off-screen tabs stay instantiated
        // when the listener looks them up by position.
        mPager.setOffscreenPageLimit(3);
        // The previous listener is removed before a new one is added, so repeated changes leave a
        // single listener on the pager.
        if(pageChangeListener != null) mPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {

                // First half: currentTab still holds the previous page, which is told it is
                // leaving view. For example, moving from 1 to 2 calls setFirstLoad(true) on the
                // ranking page; then the second half calls setTabHidden(false) on news.
                if(currentTab == 0 && position != 0){
                    HodlRDV2Fragment hodlFragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
                    //We now have a reference to the fragment instance to call any public methods
                    if(hodlFragment != null){
                        hodlFragment.setMenuSuppressed(true);
                    }
                }else if(currentTab == 1 && position != 1){
                    MarketsRankingRDV2Fragment marketsFragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 1);
                    //We now have a reference to the fragment instance to call any public methods
                    if(marketsFragment != null){
                        marketsFragment.setFirstLoad(true);
                    }
                }else if(currentTab == 2 && position != 2){
                    NewsContainerFragment newsContainer = (NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 2);
                    //We now have a reference to the fragment instance to call any public methods
                    if(newsContainer != null){
                        newsContainer.setTabHidden(true);
                    }
                }

                // Updated between the two halves so that the checks below refer to the page just
                // selected.
                currentTab = position;

                // Second half: the page now shown gets the opposite flag from the one it would get
                // on leaving, and an analytics event is logged for it.
                if(currentTab == 0){
                    AnalyticsEvents.logSimpleEvent(context, "hodl_signals_tab");

                    HodlRDV2Fragment hodlFragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
                    //We now have a reference to the fragment instance to call any public methods
                    if(hodlFragment != null){
                        hodlFragment.setMenuSuppressed(false);
                    }

                    refreshRanking();

                    refreshRanking();

                }else if(currentTab == 1){

                    AnalyticsEvents.logSimpleEvent(context, "markets_ranking_tab");

                    MarketsRankingRDV2Fragment marketsFragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 1);
                    //We now have a reference to the fragment instance to call any public methods
                    if(marketsFragment != null){
                        marketsFragment.setFirstLoad(false);
                    }

                    refreshRanking();

                }else if(currentTab == 2){

                    AnalyticsEvents.logSimpleEvent(context, "news_container_tab");

                    NewsContainerFragment newsContainer = (NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 2);
                    //We now have a reference to the fragment instance to call any public methods
                    if(newsContainer != null){
                        newsContainer.setTabHidden(false);
                    }

                    refreshRanking();

                }

                presenter.onPause();

            }
        };
        mPager.addOnPageChangeListener(pageChangeListener);

        mPager.setAdapter(pagerAdapter);

        // Must come after setAdapter, because the pager needs pages to select. This selection goes
        // through the listener with currentTab still 0, so hodl gets setMenuSuppressed(true) and
        // ranking gets setFirstLoad(false).
        if(openMarketsOnStart){
            mPager.setCurrentItem(1);
        }

    }

    /**
     * Called for every selected page, so a keyboard opened from the ranking search does not stay
     * open over the other tabs.
     */
    private void refreshRanking(){

        MarketsRankingRDV2Fragment marketsFragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 1);
        //We now have a reference to the fragment instance to call any public methods
        if(marketsFragment != null){
            marketsFragment.hideSearchKeyboard();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes the host is a ThemedActivity; any other host throws ClassCastException
        // here. The app locale is applied before the presenter is created.
        activity = (ThemedActivity)getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        presenter = new NavDrawerPresenter(this, context, activity, this);
        // The page setup waits until the presenter calls onExchangeChanged; until then
        // pagerAdapter stays null.
        presenter.onResume();

        if(activity instanceof MainRDActivity){
            ((MainRDActivity)activity).showLoading();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // With no arguments, all three flags keep their false defaults.
        Bundle arguments = getArguments();
        if(arguments != null){
            openMarketsOnStart = arguments.getBoolean("loadMarketsScreen",false);
            hideHeaderExtra = arguments.getBoolean("HIDE_HEADER_EXTRA",false);
            hideBackExtra = arguments.getBoolean("HIDE_BACK_EXTRA",false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_markets_v2_rd);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding nulls the bound views, which is why the drawer callbacks check them before
        // use.
        if(unbinder != null) {
            unbinder.unbind();
        }

        // The null check covers a destroy that happens before onActivityCreated created the
        // presenter.
        if(presenter != null) presenter.unregisterListeners();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Both are null until onCreateView and onExchangeChanged have run. The current page then
        // gets the same flag as on a page switch: hidden true matches leaving it, false matches
        // entering it.
        if(mPager != null && pagerAdapter != null) {

            switch (mPager.getCurrentItem()){
                case 0:
                    HodlRDV2Fragment hodlFragment = (HodlRDV2Fragment) pagerAdapter.instantiateItem(mPager, 0);
                    //We now have a reference to the fragment instance to call any public methods
                    if(hodlFragment != null){
                        hodlFragment.setMenuSuppressed(hidden);
                    }
                    break;
                case 1:
                    MarketsRankingRDV2Fragment marketsFragment = (MarketsRankingRDV2Fragment) pagerAdapter.instantiateItem(mPager, 1);
                    //We now have a reference to the fragment instance to call any public methods
                    if(marketsFragment != null){
                        marketsFragment.setFirstLoad(hidden);
                    }
                    break;
                case 2:
                    NewsContainerFragment newsFragment = (NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 2);
                    //We now have a reference to the fragment instance to call any public methods
                    if(newsFragment != null){
                        newsFragment.setTabHidden(hidden);
                    }
                    break;
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume asks the presenter to refresh. Like onPause above, this relies on
        // onActivityCreated having set presenter.
        presenter.onRefresh();

    }

    //endregion ######### Life Cycle #########

    //region ######### Interactor #########

    @Override
    public void onClose() {
        // The presenter's close callback opens the drawer from the right edge.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onItemSelected(KTNavDrawerInfoItem item) {

        if(mNavigationView != null && mDrawerLayout != null && context != null){
            // The two profile callbacks act only when the current page is the hodl page. A loaded
            // profile requests adding a hodl, and a cleared profile requests backups; other pages
            // ignore both.
            NavDrawerHelper.Companion.bindNavigationMenuWithProfile(mNavigationView, mDrawerLayout, item, context, activity, new NavDrawerHelper.NavDrawerActions.ProfileCallback() {
                @Override
                public void onProfileLoaded() {
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                    if(fragment instanceof HodlRDV2Fragment){
                        ((HodlRDV2Fragment) fragment).onAddHodlRequested();
                    }
                }

                @Override
                public void onProfileCleared() {
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                    if(fragment instanceof HodlRDV2Fragment){
                        ((HodlRDV2Fragment) fragment).onBackupsRequested();
                    }
                }
            });
        }

    }

    //endregion ######### Interactor #########

    //region ######### Listeners #########

    @OnClick(R.id.menuButton)
    public void onMenuButtonPressed(){
        // Both menu buttons share this action. presenter may be null if a click arrives before
        // onActivityCreated.
        if(presenter != null) {
            presenter.hideView();
        }
    }

    @OnClick(R.id.menuButton2)
    public void onMenuButton2Pressed(){
        if(presenter != null) {
            presenter.hideView();
        }
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed(){
        if(presenter != null) {
            // The back button calls the presenter's onStop, unlike the menu buttons, which call
            // hideView.
            presenter.onStop();
        }
    }

    //endregion ######### Listeners #########

    private int currentTab = 0;

}
