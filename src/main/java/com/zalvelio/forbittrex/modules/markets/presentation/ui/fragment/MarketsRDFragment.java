package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import app.base3.ThemedActivity;

import app.base4.InflatedFragment;

import app.ui.callbacks.BasicViewListener;

import app.presenter2.FragmentPresenter;

import adapter2.MarketsPagerAdapter;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

/**
 * Hosts a three-page pager (0 Hodl, 1 markets ranking, 2 news) and forwards visibility and refresh
 * requests to the child pages by index.
 */
public class MarketsRDFragment extends InflatedFragment implements BasicViewListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mPager;

    private FragmentPresenter presenter;
    private Unbinder unbinder;

    private ThemedActivity activity;

    private MarketsPagerAdapter pagerAdapter;

    //region ######### Life Cycle #########

    @Override
    public void onAttach() {

    }

    public void refreshPresenter(){
        if(presenter != null){
            presenter.onDetach();
        }
    }

    /**
     * Refreshes pages 0 and 1 only; the news page at index 2 is not refreshed here.
     */
    public void refreshAllTabs(){

        //0. Hodls
        HodlRDFragment hodlFragment = (HodlRDFragment) pagerAdapter.instantiateItem(mPager, 0);
        //We now have a reference to the fragment instance to call any public methods
        if(hodlFragment != null){
            hodlFragment.requestBackups();
        }

        //1. Markets
        MarketsRankingRDFragment marketsFragment = (MarketsRankingRDFragment) pagerAdapter.instantiateItem(mPager, 1);
        //We now have a reference to the fragment instance to call any public methods
        if(marketsFragment != null){
            marketsFragment.refreshMarkets();
        }
        
    }

    /**
     * Called only after onUpdate has built pagerAdapter; before that the adapter field is null.
     */
    @Override
    public void reloadHodlTab() {

        //Reload Hodl tab
        HodlRDFragment hodlFragment = (HodlRDFragment) pagerAdapter.instantiateItem(mPager, 0);
        //We now have a reference to the fragment instance to call any public methods
        if(hodlFragment != null){
            hodlFragment.reload();
        }

    }

    /**
     * Builds the adapter from the presenter's connectivity state, so presenter must already exist;
     * onActivityCreated creates it.
     */
    @Override
    public void onUpdate() {
        //Tab config
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final boolean isConnected = presenter.isConnected();

        pagerAdapter = new MarketsPagerAdapter(getChildFragmentManager(), activity, isConnected);

        // The tab layout is wired before the adapter is set at the end, so it picks up the tabs
        // when the adapter arrives.
        mTabLayout.setupWithViewPager(mPager);
        // A limit of 3 keeps all three pages alive, so instantiateItem returns the existing
        // instance instead of a new one.
        mPager.setOffscreenPageLimit(3);
        // The listener is added on every call; calling onUpdate again stacks another listener on
        // the same pager.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {

                // The page being left is told it is off screen before currentTab moves; this order
                // relies on currentTab still holding the old index.
                if(currentTab == 0 && position != 0){
                    HodlRDFragment hodlFragment = (HodlRDFragment) pagerAdapter.instantiateItem(mPager, 0);
                    //We now have a reference to the fragment instance to call any public methods
                    if(hodlFragment != null){
                        hodlFragment.setSuppressRefresh(true);
                    }
                }else if(currentTab == 1 && position != 1){
                    MarketsRankingRDFragment marketsFragment = (MarketsRankingRDFragment) pagerAdapter.instantiateItem(mPager, 1);
                    //We now have a reference to the fragment instance to call any public methods
                    if(marketsFragment != null){
                        marketsFragment.setInitializing(true);
                    }
                }else if(currentTab == 2 && position != 2){
                    NewsContainerFragment newsContainer = (NewsContainerFragment) pagerAdapter.instantiateItem(mPager, 2);
                    //We now have a reference to the fragment instance to call any public methods
                    if(newsContainer != null){
                        newsContainer.setTabHidden(true);
                    }
                }

                // currentTab starts at 0 and is only updated here, so selecting page 0 again after
                // leaving it takes the branch below.
                currentTab = position;

                if(currentTab == 0){
                    AnalyticsEvents.logSimpleEvent(context, "hodl_signals_tab");

                    HodlRDFragment hodlFragment = (HodlRDFragment) pagerAdapter.instantiateItem(mPager, 0);
                    //We now have a reference to the fragment instance to call any public methods
                    if(hodlFragment != null){
                        hodlFragment.setSuppressRefresh(false);
                    }

                    // Every branch hides the ranking page's keyboard, so a keyboard opened for the
                    // search does not stay up on another tab.
                    refreshRanking();

                }else if(currentTab == 1){

                    AnalyticsEvents.logSimpleEvent(context, "markets_ranking_tab");

                    MarketsRankingRDFragment marketsFragment = (MarketsRankingRDFragment) pagerAdapter.instantiateItem(mPager, 1);
                    //We now have a reference to the fragment instance to call any public methods
                    if(marketsFragment != null){
                        marketsFragment.setInitializing(false);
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

            }
        });

        mPager.setAdapter(pagerAdapter);
    }

    /**
     * Hides the keyboard of the ranking page at index 1, whatever page is showing.
     */
    private void refreshRanking(){

        MarketsRankingRDFragment marketsFragment = (MarketsRankingRDFragment) pagerAdapter.instantiateItem(mPager, 1);
        //We now have a reference to the fragment instance to call any public methods
        if(marketsFragment != null){
            marketsFragment.hideKeyboard();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity is not a ThemedActivity.
        activity = (ThemedActivity)getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // presenter is created here, after onCreateView, so lifecycle callbacks that use it
        // without a null check need this to have run first.
        presenter = new FragmentPresenter(this, context, activity, this);
        presenter.showLoading();

        // Only MainRDActivity hosts get the toolbar and loading calls; other hosts skip them.
        if(activity instanceof MainRDActivity){
            ((MainRDActivity)activity).showTradingModesToolbar();
            ((MainRDActivity)activity).showLoading();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain tab_layout and viewpager, or the binding below throws.
        View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_markets_rd);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unbinder stays null if onCreateView never ran, hence the check.
        if(unbinder != null) {
            unbinder.unbind();
        }

        if(presenter != null) presenter.onDetach();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A null pager means the views were never bound or are already unbound, so nothing is
        // forwarded.
        if(mPager != null) {

            if (!hidden) {
                if(activity instanceof MainRDActivity){
                    ((MainRDActivity)activity).showTradingModesToolbar();
                }
            }

            if (pagerAdapter != null) switch (mPager.getCurrentItem()){
                case 0:
                    HodlRDFragment hodlFragment = (HodlRDFragment) pagerAdapter.instantiateItem(mPager, 0);
                    //We now have a reference to the fragment instance to call any public methods
                    if(hodlFragment != null){
                        // The flag passed follows the hidden state: true when this fragment is
                        // hidden, false when shown again.
                        hodlFragment.setSuppressRefresh(hidden);
                    }
                    break;
                case 1:
                    MarketsRankingRDFragment marketsFragment = (MarketsRankingRDFragment) pagerAdapter.instantiateItem(mPager, 1);
                    //We now have a reference to the fragment instance to call any public methods
                    if(marketsFragment != null){
                        marketsFragment.setInitializing(hidden);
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

        // No null check: this needs onActivityCreated to have created presenter.
        presenter.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onRetry();

    }

    //endregion ######### Life Cycle #########

    private int currentTab = 0;

}
