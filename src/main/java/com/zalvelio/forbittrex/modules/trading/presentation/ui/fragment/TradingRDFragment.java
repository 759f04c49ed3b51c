/*
 * Hosts the trading screen, a tab strip bound to a pager. Pages at indices 0 to 4 are cast to the
 * buy, sell, orders, positions and wallet fragments; when the fourth tab is removed, the wallet
 * page sits at index 3. setupPager() runs from onActivityCreated once the host activity is
 * captured. It builds the adapter, installs a page-change listener, and finally shows or hides the
 * positions tab based on the saved market settings. Pages inside the pager are not told when this
 * fragment is hidden or when another tab is picked, so onHiddenChanged and the page listener
 * forward visibility to the page fragments by index. Every tab change also refreshes the buy and
 * sell pages.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.utils.widget.NoSwipeViewPager;

import app.base4.InflatedFragment;

import app.core.AppSettings;

import app.balance.TradingPagerAdapter;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

public class TradingRDFragment extends InflatedFragment {

  @BindView(R.id.viewpager)
  NoSwipeViewPager mPager;

  @BindView(R.id.tab_layout)
  TabLayout mTabLayout;

  private TradingPagerAdapter pagerAdapter;
  /**
   * Index of the page the listener last saw. It starts at 0 and is used to tell the previously
   * visible page that it is now hidden.
   */
  private int selectedPosition = 0;

  private Unbinder unbinder;

  private MainRDActivity mainActivity;
  /**
   * True while the positions tab sits at index 3. When false, index 3 holds the wallet page, and
   * this flag decides the cast in onHiddenChanged.
   */
  private boolean positionsTabShown;
  /**
   * Kept so that a repeated setupPager() removes the earlier listener instead of stacking a second
   * one.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_rd);
    // The bound view fields stay set until onDestroy, which is where this unbinder is released.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host must be MainRDActivity, or this cast throws. It has to be set before setupPager(),
    // which reads the activity's window metrics.
    mainActivity = (MainRDActivity) getActivity();
    MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());
    mainActivity.showTradingModesToolbar();

    setupPager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onOptionsItemSelected below is not invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The spinner item is consumed by returning true. Every other item falls through to the
    // default handling.
    if (itemId == R.id.spinner) {
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // mPager is null before the views are bound and after unbind, and in that case nothing is
    // forwarded. The !hidden branch also needs mainActivity, which is set in onActivityCreated.
    if (mPager != null) {
      if (!hidden) {
        mainActivity.showTradingModesToolbar();
      }

      // Child pages only learn about this fragment being hidden or shown through this call, so it
      // is passed on to the page currently showing. Example: with the positions tab hidden and the
      // pager on index 3, hidden=true reaches the wallet fragment, because index 3 then holds
      // wallet.
      int position = mPager.getCurrentItem();
      switch (position) {
        case 0:
          BuyRDFragment buyFragment = (BuyRDFragment) pagerAdapter.instantiateItem(mPager, 0);
          if (buyFragment != null) {
            buyFragment.onHiddenChanged(hidden);
          }
          break;

        case 1:
          SellRDFragment sellFragment = (SellRDFragment) pagerAdapter.instantiateItem(mPager, 1);
          if (sellFragment != null) {
            sellFragment.onHiddenChanged(hidden);
          }
          break;

        case 2:
          OrdersRDFragment ordersFragment = (OrdersRDFragment) pagerAdapter.instantiateItem(mPager, 2);
          if (ordersFragment != null) {
            ordersFragment.onHiddenChanged(hidden);
          }
          break;

        case 3: {
          if (positionsTabShown) {
            PositionsRDFragment positionsFragment = (PositionsRDFragment) pagerAdapter.instantiateItem(mPager, 3);
            if (positionsFragment != null) {
              positionsFragment.onHiddenChanged(hidden);
            }
          } else {
            WalletRDFragment walletFragment = (WalletRDFragment) pagerAdapter.instantiateItem(mPager, 3);
            if (walletFragment != null) {
              walletFragment.onHiddenChanged(hidden);
            }
          }
          break;
        }
        case 4: {
          WalletRDFragment walletFragment = (WalletRDFragment) pagerAdapter.instantiateItem(mPager, 4);
          if (walletFragment != null) {
            walletFragment.onHiddenChanged(hidden);
          }
          break;
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  public void hidePositionsTab() {
    TabLayout.Tab currentTab = mTabLayout.getTabAt(3);

    // The tab at index 3 is removed only when its title matches the positions string, ignoring
    // case. Calling this again therefore leaves the wallet tab in place.
    if (currentTab != null
            && currentTab.getText().toString().equalsIgnoreCase(context.getString(R.string.positions))) {
      mTabLayout.removeTabAt(3);
    }

    positionsTabShown = false;
    mPager.setPositionTabShown(false);
    // After the removal, the wallet tab can be the selected one at index 3. It is selected again
    // after 100 ms on the main thread, and the null check skips this if the views were released in
    // the meantime.
    if (mTabLayout.getSelectedTabPosition() == 3) {
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
            if (mTabLayout != null) mTabLayout.getTabAt(3).select();
        }
      }, 100);
    }
  }

  // Show positions tab again
  public void showPositionsTab() {
    TabLayout.Tab currentTab = mTabLayout.getTabAt(3);

    // The positions tab is inserted at index 3 only when that index does not already carry the
    // positions title, so a repeated call adds no duplicate.
    if (currentTab != null
            && !currentTab.getText().toString().equalsIgnoreCase(context.getString(R.string.positions))) {
      TabLayout.Tab positionsTab = mTabLayout.newTab();
      positionsTab.setText(context.getString(R.string.positions));
      mTabLayout.addTab(positionsTab, 3);
    }

    positionsTabShown = true;
    mPager.setPositionTabShown(true);
    // Inserting at index 3 moves a selected wallet tab from index 3 to 4. That tab is reselected
    // at index 4 after 100 ms.
    if (mTabLayout.getSelectedTabPosition() == 4) {
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
            if (mTabLayout != null) mTabLayout.getTabAt(4).select();
        }
      }, 100);
    }
  }

  public void setupPager() {
    boolean smallDevice = false;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // A screen shorter than 2000 pixels always counts as small; a taller one counts as small only
    // if the small-layout setting is on. Example: a display 1920 pixels high gives true without
    // reading the setting.
    if (displayMetrics.heightPixels < 2000) {
      smallDevice = true;
    }

    if (smallDevice == false) {
      smallDevice = AppSettings.getInstance(mainActivity).isSmallLayoutEnabled();
    }

    // Starts as shown; the call at the end of this method settles the real state.
    positionsTabShown = true;
    mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    pagerAdapter = new TradingPagerAdapter(getChildFragmentManager(), mainActivity, smallDevice);
    mPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mPager);
    mPager.setPagingEnabled(false);
    // ViewPager keeps up to this many pages attached on each side of the current one, so pages 0
    // to 4 all stay alive while switching tabs.
    mPager.setOffscreenPageLimit(4);
    if (pageChangeListener != null) {
      mPager.removeOnPageChangeListener(pageChangeListener);
    }
    mPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Only the previously selected page receives hidden=true, because selectedPosition holds
        // one value and the else-if chain stops at the first match.
        if (selectedPosition == 0 && position != 0) {
          BuyRDFragment buyFragment = (BuyRDFragment) pagerAdapter.instantiateItem(mPager, 0);
          if (buyFragment != null) {
            buyFragment.onHiddenChanged(true);
          }
        } else if (selectedPosition == 1 && position != 1) {
          SellRDFragment sellFragment = (SellRDFragment) pagerAdapter.instantiateItem(mPager, 1);
          if (sellFragment != null) {
            sellFragment.onHiddenChanged(true);
          }
        } else if (selectedPosition == 2 && position != 2) {
          OrdersRDFragment ordersFragment = (OrdersRDFragment) pagerAdapter.instantiateItem(mPager, 2);
          if (ordersFragment != null) {
            ordersFragment.onHiddenChanged(true);
          }
        } else if (selectedPosition == 3 && position != 3) {
            PositionsRDFragment positionsFragment = (PositionsRDFragment) pagerAdapter.instantiateItem(mPager, 3);
            if (positionsFragment != null) {
              positionsFragment.onHiddenChanged(true);
            }
        } else if (selectedPosition == 4 && position != 4) {
          WalletRDFragment walletFragment = (WalletRDFragment) pagerAdapter.instantiateItem(mPager, 4);
          if (walletFragment != null) {
            walletFragment.onHiddenChanged(true);
          }
        }

        // Updated before the new page is shown, so the next change hides the right page. Example:
        // moving from 0 to 2 hides buy, sets selectedPosition to 2, shows orders, then refreshes
        // buy and sell.
        selectedPosition = position;

        if (position == 0) {
          // Buy page
          AnalyticsEvents.logSimpleEvent(context, "buy_tab");
          BuyRDFragment buyFragment = (BuyRDFragment) pagerAdapter.instantiateItem(mPager, 0);
          if (buyFragment != null) {
            buyFragment.onHiddenChanged(false);
          }

          // Every branch refreshes the buy and sell pages, whichever page was picked.
          refreshBuyAndSellFragments();
        } else if (position == 1) {
          // Sell page
          AnalyticsEvents.logSimpleEvent(context, "sell_tab");
          SellRDFragment sellFragment = (SellRDFragment) pagerAdapter.instantiateItem(mPager, 1);
          if (sellFragment != null) {
            sellFragment.onHiddenChanged(false);
          }

          refreshBuyAndSellFragments();
        } else if (position == 2) {
          // Orders page
          AnalyticsEvents.logSimpleEvent(context, "orders_tab");
          OrdersRDFragment ordersFragment = (OrdersRDFragment) pagerAdapter.instantiateItem(mPager, 2);
          if (ordersFragment != null) {
            ordersFragment.onHiddenChanged(false);
          }

          refreshBuyAndSellFragments();
        } else if (position == 3) {
          // Positions page
          AnalyticsEvents.logSimpleEvent(context, "positions_tab");
          PositionsRDFragment positionsFragment = (PositionsRDFragment) pagerAdapter.instantiateItem(mPager, 3);
          if (positionsFragment != null) {
            positionsFragment.onHiddenChanged(false);
          }

          refreshBuyAndSellFragments();
        } else if (position == 4) {
          // Wallet page
          AnalyticsEvents.logSimpleEvent(context, "wallet_tab");
          WalletRDFragment walletFragment = (WalletRDFragment) pagerAdapter.instantiateItem(mPager, 4);
          if (walletFragment != null) {
            walletFragment.onHiddenChanged(false);
          }

          refreshBuyAndSellFragments();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // After 4 seconds, the saved trading section selects its page without animation. mPager is
    // checked because the views may have been released by then. A null, unknown or buy section
    // leaves the pager where it is, and the wallet case selects tab 3 before moving the pager to
    // index 4.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        String tradingPage = AppSettings.getInstance(context).getTradingSection();
        if (tradingPage != null && mPager != null) {

          if (tradingPage.equalsIgnoreCase("sell_section")) {
            mPager.setCurrentItem(1, false);
          } else if (tradingPage.equalsIgnoreCase("orders_section")) {
            mPager.setCurrentItem(2, false);
          } else if (tradingPage.equalsIgnoreCase("positions_section")) {
            mPager.setCurrentItem(3, false);
          } else if (tradingPage.equalsIgnoreCase("wallet_section")) {
            mTabLayout.getTabAt(3).select();
            mPager.setCurrentItem(4, false);
          }
        }
      }
    }, 4000);

    // Hide positions tab if necessary
    String tradingMarket = AppSettings.getInstance(context).getTradingMarket();
    boolean isBuyAndSellEnabled = AppSettings.getInstance(context).isBuyAndSellEnabled();
    // The positions tab is shown only for a futures market with buy and sell disabled; every other
    // case hides it.
    if (MarketFormatUtils.isFuturesMarket(tradingMarket) && !isBuyAndSellEnabled) {
      showPositionsTab();
    } else {
      hidePositionsTab();
    }
  }

  /**
   * Asks the adapter for the pages at indices 0 and 1 and calls refresh() on each one that is
   * non-null.
   */
  private void refreshBuyAndSellFragments() {
    BuyRDFragment buyFragment = (BuyRDFragment) pagerAdapter.instantiateItem(mPager, 0);
    if (buyFragment != null) {
      buyFragment.refresh();
    }

    SellRDFragment sellFragment = (SellRDFragment) pagerAdapter.instantiateItem(mPager, 1);
    if (sellFragment != null) {
      sellFragment.refresh();
    }
  }
}
