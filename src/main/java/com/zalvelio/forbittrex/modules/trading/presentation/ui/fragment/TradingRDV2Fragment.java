/*
 * Hosts a tabbed ViewPager2 of trading pages and forwards outside requests to whichever page
 * fragments exist, casting each tagged fragment to the type expected at its slot: buy at 0, sell
 * at 1, orders at 2, positions or wallet at 3, wallet at 4. setupPager must run after the views
 * are bound and mainActivity is set. It builds the adapter, ties the tabs to it and listens for
 * page changes. On each change it tells the page being left and the page shown whether they are
 * hidden, and stores the section. Navigation calls made while mPager is null record pendingPage,
 * which a delayed task in setupPager applies.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import app.base4.InflatedFragment;

import app.core.AppSettings;

import app.balance.TradingPagerStateAdapter;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

// Pages are looked up by the ViewPager2 fragment tags "f0".."f4".
public class TradingRDV2Fragment extends InflatedFragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroy, which is
     * why most methods guard on mPager being non-null.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 mPager;

    private Unbinder unbinder;

    /**
     * Created in setupPager; methods that require it treat null as the pager not yet being built.
     */
    private TradingPagerStateAdapter pagerAdapter;
    private MainRDActivity mainActivity;
    /**
     * Position last handled by onPageSelected, used to tell the page being left that it is hidden.
     * It starts at 0, so the first move to any other page hides the buy page.
     */
    private int currentPage = 0;
    /**
     * Tracks whether tab 3's view is shown; written by setupPager, showPositionsTab and
     * hidePositionsTab.
     */
    private boolean positionsTabVisible;
    /**
     * Stays false until the first onPageSelected finishes, so landing on page 0 during that first
     * event is not saved as "buy_section".
     */
    private boolean pagerReady = false;
    /**
     * Page requested while mPager was null, or -1 for none. The delayed task in setupPager applies
     * it once and resets it, but only when a pending section is also stored.
     */
    int pendingPage = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_v2_rd);
        // The Unbinder is kept so onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MainRDActivity. setupPager reads mainActivity and the bound views, so
        // it has to follow this cast and onCreateView.
        mainActivity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());
        mainActivity.showTradingModesToolbar();
        setupPager();
        mainActivity.showLoading();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreateView never ran. After unbinding, the mPager-guarded methods
        // do nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Re-shows the trading toolbar when this fragment becomes visible. Only the current page
        // receives the hidden flag, so the other pages keep their own state.
        super.onHiddenChanged(hidden);
        if (mPager != null) {
            if (!hidden){
                mainActivity.showTradingModesToolbar();
            }
            switch (mPager.getCurrentItem()){
                case 0:
                    BuyRDFragment fBuy = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
                    if (fBuy != null) fBuy.onHiddenChanged(hidden);

                    break;
                case 1:
                    SellRDFragment fSell = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
                    if (fSell != null) fSell.onHiddenChanged(hidden);

                    break;
                case 2:
                    OrdersRDFragment fOrders = (OrdersRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 2);
                    if (fOrders != null) fOrders.onHiddenChanged(hidden);
                    break;
                case 3:
                    // Slot 3 can hold either a positions or a wallet fragment, so it is
                    // type-checked instead of cast.
                    Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("f" + 3);
                    if (f != null){
                        if (f instanceof PositionsRDFragment) {
                            ((PositionsRDFragment) f).onHiddenChanged(hidden);
                        } else if(f instanceof WalletRDFragment) {
                            ((WalletRDFragment) f).onHiddenChanged(hidden);
                        }
                    }

                    break;
                case 4:
                    WalletRDFragment fWallet = (WalletRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 4);
                    if (fWallet != null) fWallet.onHiddenChanged(hidden);
                    break;
            }
        }
    }


    /**
     * When the pager is not bound, only page 2 is remembered; the refresh and the switch to closed
     * orders are not replayed later.
     */
    public void showClosedOrders() {

        if (mPager != null) {
            mPager.setCurrentItem(2);
            // The lookup returns null if the orders page has not been created yet, and then
            // nothing more happens.
            OrdersRDFragment f = (OrdersRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 2);
            if (f != null) {
                f.onRefreshRequested();
                f.showClosedOrders();
            }
        } else {
            pendingPage = 2;
        }
    }


    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Called by the TabLayoutMediator for each tab; titles come from the adapter.
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    public void showOrders() {

        if (mPager != null) {
            mPager.setCurrentItem(2);
            OrdersRDFragment f = (OrdersRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 2);
            if (f != null) f.onRefreshRequested();
        } else {
            pendingPage = 2;
        }


    }

    /**
     * Refreshes both trade pages whichever one is shown; onPageSelected calls this on every
     * selection except those landing on slot 3 when that slot has no fragment.
     */
    private void refreshBuyAndSell(){
        BuyRDFragment fBuy = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
        if (fBuy != null) fBuy.refreshTabData();

        SellRDFragment fSell = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
        if (fSell != null) fSell.refreshTabData();
    }


    /**
     * coin, price and quantity reach the buy page only if it already exists. When mPager is null
     * only page 0 is remembered and the fields are dropped.
     */
    public void showBuyOrder(String coin, String price, String quantity) {


        if (mPager != null) {
            mPager.setCurrentItem(0);
            BuyRDFragment f = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
            if (f != null) f.setOrderFields(coin, price, quantity);
        } else {
            pendingPage = 0;
        }


    }

    public void showSellOrder(String coin, String price, String quantity) {

        if (mPager != null) {
            mPager.setCurrentItem(1);
            SellRDFragment f = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
            if (f != null) f.setOrderFields(coin, price, quantity);
        } else {
            pendingPage = 1;
        }


    }


    /**
     * Acts only when the current page is the orders fragment, and then only hides its
     * market-selection view.
     */
    public void refreshOrders() {
        OrdersRDFragment f;
        if (mPager != null) {
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + this.mPager.getCurrentItem());
            if (dFragment != null && dFragment instanceof OrdersRDFragment) {
                f = (OrdersRDFragment) dFragment;
                f.hideSelectMarketView();
            }
        }
    }

    /**
     * The TabLayout's first child holds the tab views, so child 3 is tab 3's view; page 3 stays in
     * the adapter. mTabLayout is used without a null check, so this must run while views are
     * bound.
     */
    public void hidePositionsTab() {
        View positionsTab = ((ViewGroup)mTabLayout.getChildAt(0)).getChildAt(3);
        positionsTab.setVisibility(View.GONE);
        positionsTabVisible = false;
        if (mTabLayout.getSelectedTabPosition() == 3) {
            // If tab 3 was selected, tab 4 is selected after 100 ms on the main looper. The null
            // check inside covers the view being unbound in that time.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTabLayout != null) {
                        mTabLayout.getTabAt(4).select();
                    }
                }
            }, 100);

        }
    }

    /**
     * Only makes tab 3's view visible again; the current selection is left unchanged.
     */
    public void showPositionsTab() {
        View positionsTab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(3);
        positionsTab.setVisibility(View.VISIBLE);
        positionsTabVisible = true;
    }


    public void selectBuyPage() {
        if (mPager != null) {
            mPager.setCurrentItem(0);
        }
    }

    public void refreshCurrentPage() {
        if (pagerAdapter != null && mPager != null) {
            // Any exception is swallowed, including the one from getActivity() returning null
            // after detach.
            try {
                Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + mPager.getCurrentItem());
                if (dFragment != null) {
                    if (dFragment instanceof BuyRDFragment) {
                        ((BuyRDFragment)dFragment).refreshView();
                    } else if (dFragment instanceof SellRDFragment) {
                        ((SellRDFragment)dFragment).refreshView();
                    } else if (dFragment instanceof OrdersRDFragment) {
                        ((OrdersRDFragment)dFragment).onRefreshRequested();
                    } else if (dFragment instanceof PositionsRDFragment) {
                        ((PositionsRDFragment)dFragment).onResumeRefreshRequested();
                    } else if (dFragment instanceof WalletRDFragment) {
                        ((WalletRDFragment)dFragment).refreshWalletData();
                    }
                }
            } catch(Exception e) {
            }
        }
    }

    /**
     * Refreshes each page that already exists, without changing the current page.
     */
    public void refreshAllPages() {
        if (pagerAdapter != null && mPager != null) {
            BuyRDFragment fBuy = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
            if (fBuy != null) {
                fBuy.refreshBalances();
            }

            SellRDFragment fSell = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
            if (fSell != null) fSell.refreshBalances();

            OrdersRDFragment fOrders = (OrdersRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 2);
            if (fOrders != null) {
                fOrders.onLoadPositions();
            }

            // Slot 3 is read twice, once for positions and once for wallet. If slot 3 holds
            // positions, its list reloads, the wallet check on slot 3 fails, and the wallet at
            // slot 4 refreshes. If slot 3 holds a wallet, that one refreshes and slot 4 is
            // skipped.
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + 3);
            if ((dFragment != null) && (dFragment instanceof PositionsRDFragment)) {
                ((PositionsRDFragment) dFragment).onLoadPositionsList();
            }

            dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + 3);
            if ((dFragment != null) && (dFragment instanceof WalletRDFragment)) {
                ((WalletRDFragment) dFragment).refreshWallet();
            } else {
                dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + 4);
                if ((dFragment != null) && (dFragment instanceof WalletRDFragment)) {
                    ((WalletRDFragment) dFragment).refreshWallet();
                }
            }
        }
    }

    /**
     * Has no mPager guard and needs getActivity() to be non-null.
     */
    public void refreshOrderBooks() {

        BuyRDFragment fBuy = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
        if (fBuy != null) fBuy.onRefreshOrderBook();


        SellRDFragment fSell = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
        if (fSell != null) fSell.onRefreshOrderBook();
    }

    /**
     * Slot 3 must hold a PositionsRDFragment here, because the tagged fragment is cast without a
     * type check. When mPager is null only page 3 is remembered and the position is dropped.
     */
    public void showPosition(OpenPositionResponse position) {


        if (mPager != null) {
            mPager.setCurrentItem(3);
            PositionsRDFragment f = (PositionsRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 3);
            if (f != null) {
                f.onPositionSelected(position);
                f.onResumeRefreshRequested();
            }
        } else {
            pendingPage = 3;
        }


    }

    /**
     * Reloads open orders only when the current page is the orders fragment.
     */
    public void reloadCurrentOrders() {

        OrdersRDFragment f ;
        if (mPager != null) {
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + this.mPager.getCurrentItem());
            if ((dFragment != null) && (dFragment instanceof OrdersRDFragment)) {
                f = (OrdersRDFragment) dFragment;
                f.onLoadOpenOrders();
            }
        }


    }

    /**
     * Applies the market and coin filter to the current page if it is the buy, sell or orders
     * page; other pages ignore it.
     */
    public void filterCurrentPage(String market, String coin) {

        if (mPager != null) {
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + this.mPager.getCurrentItem());
            if (dFragment != null) {
                if (dFragment instanceof BuyRDFragment) {
                    ((BuyRDFragment)dFragment).filterByMarket(market, coin);
                } else if (dFragment instanceof SellRDFragment) {
                    ((SellRDFragment)dFragment).filterByMarket(market, coin);
                } else if (dFragment instanceof OrdersRDFragment) {
                    ((OrdersRDFragment)dFragment).onMarketSelected(market, coin);
                }
            }
        }

    }

    /**
     * Returns whatever the current page's handler returns. It returns false when the pager or
     * adapter is missing, the page fragment does not exist, or the page is a wallet.
     */
    public boolean applyDetailToCurrentPage(OrderDetailResponse detail) {
        boolean res = false;

        if (mPager != null && pagerAdapter != null) {
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + this.mPager.getCurrentItem());
            if (dFragment != null) {
                if (dFragment instanceof BuyRDFragment) {
                    res = ((BuyRDFragment)dFragment).applyCurrentDetail(detail);
                } else if (dFragment instanceof SellRDFragment) {
                    res = ((SellRDFragment)dFragment).applyCurrentDetail(detail);
                } else if (dFragment instanceof OrdersRDFragment) {
                    res = ((OrdersRDFragment)dFragment).onOrderDetailIgnored(detail);
                } else if (dFragment instanceof PositionsRDFragment) {
                    res = ((PositionsRDFragment)dFragment).onOrderDetailIgnored(detail);
                }
            }
        }

        return res;
    }

    /**
     * Same dispatch as applyDetailToCurrentPage, but buy and sell use applyOrderDetail and orders
     * uses onOrderDetailSelected. A positions or wallet page yields false.
     */
    public boolean applyDetailBuySellOrders(OrderDetailResponse detail) {
        boolean res = false;

        if (mPager != null && pagerAdapter != null) {
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + this.mPager.getCurrentItem());
            if (dFragment != null) {
                if (dFragment instanceof BuyRDFragment) {
                    res = ((BuyRDFragment)dFragment).applyOrderDetail(detail);
                } else if (dFragment instanceof SellRDFragment) {
                    res = ((SellRDFragment)dFragment).applyOrderDetail(detail);
                } else if (dFragment instanceof OrdersRDFragment) {
                    res = ((OrdersRDFragment)dFragment).onOrderDetailSelected(detail);
                }
            }
        }

        return res;
    }

    /**
     * Buy and sell use applyPositionDetail and positions uses onOrderDetailSelected; an orders or
     * wallet page yields false.
     */
    public boolean applyDetailBuySellPositions(OrderDetailResponse detail) {
        boolean res = false;

        if (mPager != null && pagerAdapter != null) {
            Fragment dFragment = getActivity().getSupportFragmentManager().findFragmentByTag("f" + this.mPager.getCurrentItem());
            if (dFragment != null) {
                if (dFragment instanceof BuyRDFragment) {
                    res = ((BuyRDFragment)dFragment).applyPositionDetail(detail);
                } else if (dFragment instanceof SellRDFragment) {
                    res = ((SellRDFragment)dFragment).applyPositionDetail(detail);
                } else if (dFragment instanceof PositionsRDFragment) {
                    res = ((PositionsRDFragment)dFragment).onOrderDetailSelected(detail);
                }
            }
        }

        return res;
    }

    public void setupPager() {
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Short screens and tablets both use the compact pager layout
        boolean smallDevice = metrics.heightPixels < 2000;
        // Example: a screen 1920 pixels tall is small straight away; a 2400-pixel one is small
        // only if AppSettings reports a tablet. The flag is passed to the adapter.
        if (!smallDevice) {
            smallDevice = AppSettings.getInstance(mainActivity).isTablet();
        }

        // Starts as visible; the futures check at the end of this method shows or hides tab 3.
        positionsTabVisible = true;
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new TradingPagerStateAdapter(mainActivity, mainActivity, smallDevice);


        mPager.setAdapter(pagerAdapter);

        // Arguments three and four are TabLayoutMediator's autoRefresh and smoothScroll. Tabs are
        // rebuilt when the adapter's data changes, and a tab tap jumps without animation.
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mPager, true, false, (tab, position) -> {
            setTabTitle(tab, position);
        });
        // attach needs the adapter already set on the pager, so it comes after setAdapter.
        mediator.attach();

        // Swiping is off; pages change only through tab taps or setCurrentItem calls.
        mPager.setUserInputEnabled(false);

        // With five pages, a limit of 4 puts every other page within range of any page. So all
        // five fragments are created and kept, which the tag lookups throughout this class rely
        // on.
        mPager.setOffscreenPageLimit(4);

        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // currentPage still holds the previous position here, so at most one branch hides
                // the page being left.
                if (currentPage == 0 && (position != 0)) {
                    BuyRDFragment f = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
                    if (f != null) f.onHiddenChanged(true);

                } else if (currentPage == 1 && (position != 1)) {
                    SellRDFragment f = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
                    if (f != null) f.onHiddenChanged(true);

                } else if (currentPage == 2 && (position != 2)) {
                    OrdersRDFragment f = (OrdersRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 2);
                    if (f != null) f.onHiddenChanged(true);
                } else if (currentPage == 3 && (position != 3)) {
                    Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("f" + 3);
                    if (f != null) {
                        if (f instanceof PositionsRDFragment) {
                            ((PositionsRDFragment) f).onHiddenChanged(true);
                        } else if (f instanceof WalletRDFragment) {
                            ((WalletRDFragment) f).onHiddenChanged(true);
                        }
                    }
                } else if (currentPage == 4 && (position != 4)) {
                    WalletRDFragment f = (WalletRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 4);
                    if (f != null) f.onHiddenChanged(true);
                }
                // Updated before the new page is shown, so the next selection hides this one.
                currentPage = position;
                if (position == 0) {
                    AnalyticsEvents.logSimpleEvent(context, "buy_tab");
                    BuyRDFragment f = (BuyRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 0);
                    if (f != null) f.onHiddenChanged(false);
                    if (pagerReady) {
                        AppSettings.getInstance(mainActivity).saveSection("buy_section");
                    }
                    refreshBuyAndSell();
                } else if (position == 1){
                    AnalyticsEvents.logSimpleEvent(context, "sell_tab");
                    SellRDFragment f = (SellRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 1);
                    if (f != null) f.onHiddenChanged(false);
                    AppSettings.getInstance(mainActivity).saveSection("sell_section");
                    refreshBuyAndSell();
                } else if (position == 2) {
                    AnalyticsEvents.logSimpleEvent(context, "orders_tab");
                    OrdersRDFragment f = (OrdersRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 2);
                    if (f != null) f.onHiddenChanged(false);
                    AppSettings.getInstance(mainActivity).saveSection("orders_section");
                    refreshBuyAndSell();
                } else if (position == 3) {
                    // The type of slot 3 decides the analytics event and the saved section. If
                    // slot 3 has no fragment yet, nothing is logged, shown or saved.
                    Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("f" + 3);
                    if (f != null) {
                        if (f instanceof PositionsRDFragment) {
                            AnalyticsEvents.logSimpleEvent(context, "positions_tab");
                            ((PositionsRDFragment) f).onHiddenChanged(false);
                            AppSettings.getInstance(mainActivity).saveSection("positions_section");
                        } else if (f instanceof WalletRDFragment) {
                            AnalyticsEvents.logSimpleEvent(context, "wallet_tab");
                            ((WalletRDFragment) f).onHiddenChanged(false);
                            AppSettings.getInstance(mainActivity).saveSection("wallet_section");
                        }
                    }
                    refreshBuyAndSell();
                } else if (position == 4) {
                    AnalyticsEvents.logSimpleEvent(context, "wallet_tab");
                    WalletRDFragment f = (WalletRDFragment) getActivity().getSupportFragmentManager().findFragmentByTag("f" + 4);
                    if (f != null) f.onHiddenChanged(false);
                    AppSettings.getInstance(mainActivity).saveSection("wallet_section");
                    refreshBuyAndSell();
                }
                pagerReady = true;
            }

        });

        // Runs 2000 ms later, and only when a pending section is stored. pendingPage wins if set.
        // Otherwise "sell_section", "orders_section", "positions_section" and "wallet_section" map
        // to pages 1 to 4, and any other value leaves the page as is. Each move fires
        // onPageSelected, which saves the section again.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String buyOrSell = AppSettings.getInstance(context).getPendingSection();
                if (buyOrSell != null) {
                    if (mPager != null) {
                        if (pendingPage != -1) {
                            mPager.setCurrentItem(pendingPage, false);
                            pendingPage = -1;
                        } else {
                            if (buyOrSell.equalsIgnoreCase("sell_section")) {
                                mPager.setCurrentItem(1, false);
                            } else if (buyOrSell.equalsIgnoreCase("orders_section")) {
                                mPager.setCurrentItem(2, false);
                            } else if (buyOrSell.equalsIgnoreCase("positions_section")){
                                mPager.setCurrentItem(3, false);
                            } else if (buyOrSell.equalsIgnoreCase("wallet_section")) {
                                // For the wallet section, tab 4 is selected and the pager
                                // moves to page 4 without animation.
                                mTabLayout.getTabAt(4).select();
                                mPager.setCurrentItem(4, false);
                            }
                        }
                    }
                }
            }
        }, 2000);

        // Tab 3 is shown only for a futures market when isPositionsHidden returns false. Otherwise
        // it is hidden, which moves a selection on tab 3 to tab 4.
        String futuresSymbol = AppSettings.getInstance(context).getSelectedMarketType();
        boolean futuresCrossMode = AppSettings.getInstance(context).isPositionsHidden();

        if (MarketFormatUtils.isFuturesMarket(futuresSymbol) && !futuresCrossMode) {
            showPositionsTab();
        } else {
            hidePositionsTab();
        }
    }

}
