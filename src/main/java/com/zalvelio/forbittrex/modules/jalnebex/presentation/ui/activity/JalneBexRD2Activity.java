/*
 * Market detail screen that shows a header with last price, daily change, volumes, high/low and a
 * coin icon above a content area that holds one of four fragments: order book, time chart, last
 * trades or analysis. onCreate reads three intent extras, binds the views, builds the presenter
 * from those extras and calls initialize. Button clicks and tab selections are forwarded to the
 * presenter's open* methods. The overridden ExchangeInfoCallback methods render data into the
 * bound views and swap the fragment inside rootLayout. onResume and onPause start and stop the
 * presenter's refresh, and onDestroy unbinds the views and cancels its requests.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.AnalysisRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.LastTradesRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.OrderBookRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDNewFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import dagger.hilt.android.AndroidEntryPoint;

import app.chart.presenter2.MarketDetailPresenter;
import app.view.ExchangeInfoCallback;

import app.util.ExchangeFuturesList;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

@AndroidEntryPoint
  public class JalneBexRD2Activity extends HiltRD2ActivityBase implements ExchangeInfoCallback
  {
    /**
     * Set to this activity in onCreate. Every callback that resolves strings, colours or drawables
     * through it depends on onCreate having run first.
     */
    private Context context;
    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder unbinder;
    /**
     * rootLayout has two jobs: it anchors the snackbar in logScreen, and it is the container whose
     * fragment each show* method replaces.
     */
    @BindView(R.id.rootLayout)
    View mRootView;
    @BindView(R.id.arrowImage)
    ImageView mArrowImage;
    @BindView(R.id.analysisButton)
    ViewGroup mAnalysisButton;
    @BindView(R.id.analysisView)
    View mAnalysisView;
    @BindView(R.id.timechartButton)
    ViewGroup mTimechartButton;
    @BindView(R.id.orderBookButton)
    ViewGroup mOrderBookButton;
    @BindView(R.id.alertsButton)
    ImageView mAlertsButton;
    @BindView(R.id.chartDetailButton)
    ImageView mChartDetailButton;
    @BindView(R.id.lastTradesButton)
    ViewGroup mLastTradesButton;
    @BindView(R.id.searchMarketContainerView)
    ViewGroup mSearchMarketContainerView;
    @BindView(R.id.chartsSearchMarketRootLayout)
    FrameLayout mChartsSearchMarketRootLayout;
    @BindView(R.id.currentValue)
    TextView mCurrentValue;
    @BindView(R.id.currentValueFiat)
    TextView mCurrentValueFiat;
    @BindView(R.id.marketIcon)
    ImageView mMarketIcon;
    @BindView(R.id.marketTitle)
    TextView mMarketTitle;
    @BindView(R.id.tradingMarketTitle)
    TextView mTradingMarketTitle;
    @BindView(R.id.marketTag)
    TextView mMarketTag;
    @BindView(R.id.currencyLong)
    TextView mCurrencyLong;
    @BindView(R.id.increaseValue)
    TextView mIncreaseValue;
    @BindView(R.id.increasePerc)
    TextView mIncreasePerc;
    @BindView(R.id.volLabel)
    TextView mVolLabel;
    @BindView(R.id.volValue)
    TextView mVolValue;
    @BindView(R.id.volMarketLabel)
    TextView mVolMarketLabel;
    @BindView(R.id.volMarketValue)
    TextView mVolMarketValue;
    @BindView(R.id.highPriceValue)
    TextView mHighPriceValue;
    @BindView(R.id.lowPriceValue)
    TextView mLowPriceValue;
    @BindView(R.id.symbolValuesView)
    ViewGroup mSymbolValuesView;
    @BindView(R.id.loadingView)
    ViewGroup mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.futuresTitle)
    TextView mFuturesTitle;
    /**
     * Created in onCreate. Click handlers null-check it, but the show* methods and the tab
     * listener call it directly, so they need onCreate to have run.
     */
    private MarketDetailPresenter presenter;

    @Override
    public void showFuturesTitleVisible() {
      // ButterKnife fields are null before bind and after unbind, so this view is touched only
      // when it is bound.
      if (mFuturesTitle != null) {
        mFuturesTitle.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void showFuturesTitle() {
      if (mFuturesTitle != null) {
        // Sets the coin-margined short label before showing the view. showFuturesTitleVisible only
        // shows the view and leaves whatever text it already has.
        mFuturesTitle.setText(context.getString(R.string.futures_coin_m_short));
        mFuturesTitle.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void hideFuturesTitle() {
      if (mFuturesTitle != null) {
        mFuturesTitle.setVisibility(View.GONE);
      }
    }

    /**
     * Only logScreen assigns this field, replacing the previous instance on each call.
     */
    private Snackbar snackbar;

    @Override
    public void showAlert(String message) {
      DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showCurrentValueFiat(double currentValueFiat, String fiatCurrencyName) {
      mCurrentValueFiat.setVisibility(View.VISIBLE);
      // Shows the text as "(" + formatted amount + " " + currency name + ")"; the formatting of
      // the amount is left to MarketFormatUtils.
      mCurrentValueFiat.setText("("+ MarketFormatUtils.formatTwoDecimalsGrouped(currentValueFiat) +" "+ fiatCurrencyName +")");
    }

    @Override
    public void hideAnalysisTab() {
      if (mAnalysisView != null) {
        mAnalysisView.setVisibility(View.GONE);
      }
      if (mTabLayout != null) {
        // Tab index 3 is the one the tab listener maps to openAnalysis. getTabAt returns null when
        // the layout has fewer than four tabs, so this needs at least four.
        mTabLayout.getTabAt(3).view.setVisibility(View.GONE);
      }
    }

      @Override
      public void showAnalysisTab() {
        if (mAnalysisView != null) {
          mAnalysisView.setVisibility(View.VISIBLE);
        }
        if (mTabLayout != null) {
          mTabLayout.getTabAt(3).view.setVisibility(View.VISIBLE);
        }
      }

    @Override
    public void logScreen(String tag) {
      // Each call builds a new long snackbar anchored on the root view and shows it right away.
      snackbar = Snackbar.make(mRootView, tag, Snackbar.LENGTH_LONG);
      snackbar.show();
    }

    @Override
    public void showLastTradesChart(String tradingMarket, String currency, String tradingMode) {
      // Exactly one of the four section buttons ends up selected; the other show* methods set the
      // same four flags in their own pattern.
      mOrderBookButton.setSelected(false);
      mTimechartButton.setSelected(false);
      mLastTradesButton.setSelected(true);
      mAnalysisButton.setSelected(false);

      // The argument keys are shared by all four fragments. Note that the currency parameter is
      // stored under "market".
      LastTradesRDFragment fragment = new LastTradesRDFragment();
      Bundle args = new Bundle();
      args.putString("tradingMarket", tradingMarket);
      args.putString("market", currency);
      args.putString("selectedTradingMode", tradingMode);
      fragment.setArguments(args);

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // replace removes whatever fragment rootLayout currently holds. Tagging with the class name
      // lets it be found again by tag.
      fragmentTransaction.replace(R.id.rootLayout, fragment, LastTradesRDFragment.class.getName());
      fragmentTransaction.commit();
      // commit is asynchronous, so the presenter may get the fragment before its transaction has
      // run.
      presenter.setCurrentFragment(fragment);
      // The alerts and chart-detail buttons are only made visible by showTimeChart; every other
      // section hides them.
      mAlertsButton.setVisibility(View.GONE);
      mChartDetailButton.setVisibility(View.GONE);
    }

    @Override
    public void updateMarketSummary(String tradingMarket, String market, MarketSummaryItem realmMarketSummary, double itemChartV, int decimalsTrading, boolean animateValue) {
      // A null summary leaves every header view as it was.
      if (realmMarketSummary != null) {
        String valueText = MarketFormatUtils.formatAmountDecimals(realmMarketSummary.getLast(), decimalsTrading);
        // The sign of itemChartV picks the style: above zero gives a green up arrow, below zero a
        // red down arrow, and zero hides the arrow and uses the primary text colour. NaN fails
        // both comparisons and lands in the zero branch.
        if (itemChartV > 0) {
          mArrowImage.setVisibility(View.VISIBLE);
          mArrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up));

          ImageViewCompat.setImageTintList(mArrowImage, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
          // animateValue chooses between an animated text change and setting the text and colour
          // directly.
          if (animateValue) {
            MarketFormatUtils.animateTextChange(mCurrentValue, valueText, MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
          } else {
            mCurrentValue.setText(valueText);
            mCurrentValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
          }
        } else if (itemChartV < 0) {
          mArrowImage.setVisibility(View.VISIBLE);
          mArrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down));

          ImageViewCompat.setImageTintList(mArrowImage, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
          if (animateValue) {
            MarketFormatUtils.animateTextChange(mCurrentValue, valueText, MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
          } else {
            mCurrentValue.setText(valueText);
            mCurrentValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
          }
        } else {
          mArrowImage.setVisibility(View.GONE);
          if (animateValue) {
            MarketFormatUtils.animateTextChange(mCurrentValue, valueText, MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
          } else {
            mCurrentValue.setText(valueText);
            mCurrentValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
          }
        }

        // Builds the label as the volume_short string plus the upper-cased trading market in
        // parentheses, e.g. tradingMarket "usdt" gives "<volume_short> (USDT)". A null
        // tradingMarket would throw here.
        String tradingMarketValue = this.context.getString(R.string.volume_short) + " (" + tradingMarket.toUpperCase() + ")";
        mVolLabel.setText(tradingMarketValue);
        String volValue = MarketFormatUtils.formatAmountFull(realmMarketSummary.getBaseVolume(), true, true, 2, 2);
        mVolValue.setText(volValue);
        // INVISIBLE rather than GONE, so a zero or negative volume keeps its layout space.
        if (realmMarketSummary.getBaseVolume() > 0) {
          mVolValue.setVisibility(View.VISIBLE);
        } else {
          mVolValue.setVisibility(View.INVISIBLE);
        }

        // Cuts the market name at the first "(", e.g. "ABC(X)" becomes "ABC"; a space before the
        // bracket is kept.
        String marketTitle = market;
        if (market.contains("(")) {
          marketTitle = market.substring(0, market.indexOf("("));
        }

        String marketValue = this.context.getString(R.string.volume_short) + " (" + marketTitle.toUpperCase() + ")";
        mVolMarketLabel.setText(marketValue);
        String volMarketValue = MarketFormatUtils.formatAmountFull(realmMarketSummary.getVolume(), true, true, 2, 2);
        mVolMarketValue.setText(volMarketValue);
        if (realmMarketSummary.getVolume() > 0) {
          mVolMarketValue.setVisibility(View.VISIBLE);
        } else {
          mVolMarketValue.setVisibility(View.INVISIBLE);
        }

        // The change is last minus previous day. When the change is negative but the percentage is
        // positive, the percentage is negated so its sign follows the change. Example: last 95,
        // prevDay 100 gives diff -5, and an increment of 5 becomes -5.
        double diff = realmMarketSummary.getLast() - realmMarketSummary.getPrevDay();
        double price_increment = realmMarketSummary.getPriceIncrement();
        if (diff < 0 && price_increment > 0) {
          price_increment = -1.0 * price_increment;
        }

        // A zero change uses the primary text colour but still gets the positive background.
        if (diff > 0) {
          mIncreaseValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
          mIncreasePerc.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
        } else if (diff < 0) {
          mIncreaseValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
          mIncreasePerc.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
        } else {
          mIncreaseValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
          mIncreasePerc.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
        }
        // Only a positive change gets a "+" prefix here; zero and negative values get none.
        String prependToText = "";
        if (diff > 0) {
          prependToText = "+";
        }

        // Example: diff 5 and increment 5 produce "+" followed by the rounded increment and "%".
        String percPrice = prependToText + MarketFormatUtils.formatAmountRounded(price_increment, true, false, 2) + "%";
        mIncreasePerc.setText(percPrice);
        String incrementValue = prependToText + MarketFormatUtils.formatAmountDecimals(diff, decimalsTrading);
        mIncreaseValue.setText(incrementValue);

        // Both change views are hidden when no increment is available. Nothing in this method
        // makes them visible again, so they stay hidden for later updates.
        if (realmMarketSummary.isIncrementNotAvailable()) {
          mIncreasePerc.setVisibility(View.GONE);
          mIncreaseValue.setVisibility(View.GONE);
        }

        // A high or low of zero or less is shown as "-" instead of a formatted price.
        if (realmMarketSummary.getHigh() > 0) {
          String highPrice = MarketFormatUtils.formatAmountDecimals(realmMarketSummary.getHigh(), decimalsTrading);
          mHighPriceValue.setText(highPrice);
        } else {
          mHighPriceValue.setText("-");
        }
        if (realmMarketSummary.getLow() > 0) {
          String lowPrice = MarketFormatUtils.formatAmountDecimals(realmMarketSummary.getLow(), decimalsTrading);
          mLowPriceValue.setText(lowPrice);
        } else {
          mLowPriceValue.setText("-");
        }
      }
    }

    @Override
    public void updateMarketInfo(String tradingMarket, String market, String currencyLong, ExchangeInfoItem infoItem) {
      // With an info item, the title comes either from its title (title-symbol mode, which clears
      // the second title) or from its name with the secondary name.
      if (infoItem != null) {
        if (infoItem.isTitleSymbol()) {
          mMarketTitle.setText(infoItem.getTitle());
          mTradingMarketTitle.setText("");
        } else {
          mMarketTitle.setText(infoItem.getName());

          // tradingCurrency starts as the raw secondary name and gets the " / " prefix only when
          // that name is non-empty. A null or empty name is set as it is.
          String tradingCurrency = infoItem.getSecondaryName();
          String secondaryName = infoItem.getSecondaryName();
          if (secondaryName != null && secondaryName.length() > 0) {
            tradingCurrency = " / " + secondaryName;
          }
          mTradingMarketTitle.setText(tradingCurrency);
        }

        // The tag view is shown only for a non-empty tag and hidden otherwise.
        String marketTag = infoItem.getMarketTag();
        if (marketTag != null && !marketTag.isEmpty()) {
          mMarketTag.setText(marketTag);
          mMarketTag.setVisibility(View.VISIBLE);
        } else {
          mMarketTag.setVisibility(View.GONE);
        }
      } else {
        // Without an info item, the fallback title is "MARKET / TRADINGMARKET" in upper case. An
        // empty tradingMarket leaves the previous second title untouched, and a null argument
        // skips the whole fallback.
        if (tradingMarket != null && market != null) {
          mMarketTitle.setText(market.toUpperCase());
          if (!tradingMarket.isEmpty()) {
            mTradingMarketTitle.setText(" / " + tradingMarket.toUpperCase());
          }
        }
      }

      if (currencyLong != null && !currencyLong.isEmpty()) {
        mCurrencyLong.setText(currencyLong);
        mCurrencyLong.setVisibility(View.VISIBLE);
      } else {
        mCurrencyLong.setVisibility(View.GONE);
      }

      // Update market icon
      try {
        // An icon name from the info item is used as is; otherwise one is derived from the market
        // string. Any exception in this block is swallowed, which leaves the icon unchanged.
        String iconValue;
        if (infoItem == null || infoItem.getIconName() == null) {
          // The currency-code stripping runs only when ExchangeFuturesList.ITEMS has entries.
          if (ExchangeFuturesList.ITEMS.length > 0) {
            market = MarketFormatUtils.removeCurrencyCodes(market);
          }
          // Only the trailing trading market that endsWith checked is removed.
          if (market.endsWith(tradingMarket)) {
            // The endsWith check is case-sensitive and runs before lower-casing. For example, if
            // "XBTUSD" reaches this point with tradingMarket "USD", it becomes "XBT", then "BTC",
            // then "btc".
            market = market.substring(0, market.length() - tradingMarket.length());
          }
          market = market.replace("XBT", "BTC");
          market = market.toLowerCase();
          // The parenthetical is stripped only when both brackets are present.
          if (market.contains("(") && market.contains(")")) {
            market = MarketFormatUtils.stripParenthetical(market);
          }
          iconValue = market;
        } else {
          iconValue = infoItem.getIconName();
        }
        String iconName = MarketFormatUtils.buildCoinIconPath(iconValue, context);

        // Glide loads the icon asynchronously into mMarketIcon.
        Glide.with(context).load(iconName).into(mMarketIcon);
      } catch (Exception e) {
      }
      // Tab 1 is selected before the listener is added, so this programmatic selection does not
      // call openTimeChart through the listener.
      mTabLayout.getTabAt(1).select();

      mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Tab positions map to sections: 0 order book, 1 time chart, 2 last trades, 3 analysis.
          if (tab.getPosition() == 0) {
            presenter.openOrderBook();
          } else if (tab.getPosition() == 1) {
            presenter.openTimeChart();
          } else if (tab.getPosition() == 2) {
            presenter.openLastTrades();
          } else if (tab.getPosition() == 3) {
            presenter.openAnalysis();
          }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
      });
    }

    @Override
    public void showTimeChart(String tradingMarket, String market, String tradingMode, boolean addAlerts, boolean decimalsTrading) {

      // The time chart is the only section that shows the chart-detail button.
      mOrderBookButton.setSelected(false);
      mTimechartButton.setSelected(true);
      mLastTradesButton.setSelected(false);
      mAnalysisButton.setSelected(false);

      TimeChartRDNewFragment fragment = new TimeChartRDNewFragment();
      Bundle args = new Bundle();
      args.putString("tradingMarket", tradingMarket);
      args.putString("market", market);
      args.putString("selectedTradingMode", tradingMode);
      // This fragment alone receives the extra hideTopSeparator flag.
      args.putBoolean("hideTopSeparator", true);
      fragment.setArguments(args);

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.rootLayout, fragment, TimeChartRDNewFragment.class.getName());
      fragmentTransaction.commit();

      presenter.setCurrentFragment(fragment);
      // addAlerts can only turn the alerts button on; when it is false, the button keeps the
      // visibility it had before.
      if (addAlerts) {
        mAlertsButton.setVisibility(View.VISIBLE);
      }
      mChartDetailButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderBook(String tradingMarket, String market, String tradingMode) {
      // The order book selects its own button and hides the alerts and chart-detail buttons, like
      // the last-trades section.
      mOrderBookButton.setSelected(true);
      mTimechartButton.setSelected(false);
      mLastTradesButton.setSelected(false);
      mAnalysisButton.setSelected(false);

      OrderBookRDFragment fragment = new OrderBookRDFragment();
      Bundle args = new Bundle();
      args.putString("tradingMarket", tradingMarket);
      args.putString("market", market);
      args.putString("selectedTradingMode", tradingMode);
      fragment.setArguments(args);

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.rootLayout, fragment, OrderBookRDFragment.class.getName());
      fragmentTransaction.commit();

      presenter.setCurrentFragment(fragment);
      mAlertsButton.setVisibility(View.GONE);
      mChartDetailButton.setVisibility(View.GONE);
    }

    /**
     * The click handlers guard against a missing presenter, unlike the show* methods.
     */
    @OnClick(R.id.analysisButton)
    public void onAnalysisButtonPressed() {
      if (presenter != null) {
        presenter.openAnalysis();
      }
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
      onBackPressed();
    }

    @OnClick(R.id.chartDetailButton)
    public void onChartDetailButtonPressed() {
      if (presenter != null) {
        presenter.onChartClicked();
      }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);


      // The layout has to be set before ButterKnife.bind, or the @BindView fields would have no
      // views to bind.
      setContentView(R.layout.activity_new_market_charts_rd2);

      unbinder = ButterKnife.bind(this);

      Window window = this.getWindow();
      // Keeps the screen on for as long as this activity's window is showing.
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      // Assigned before the presenter is built, because the callbacks the presenter may trigger
      // read context.
      context = this;

      String tradingMarket = "";
      String currency = "";
      String selectedTradingMode = "";

      // The defaults are empty strings only when there is no extras bundle. A bundle without one
      // of the keys yields null for that value.
      if (getIntent().getExtras() != null) {
        tradingMarket = getIntent().getStringExtra("CHART_TRADING_MARKET_EXTRA");
        currency = getIntent().getStringExtra("CHART_CURRENCY_EXTRA");
        selectedTradingMode = getIntent().getStringExtra("SELECTED_TRADING_MODE_EXTRA");
      }

      // The app locale is applied to the base context before the presenter is created.
      MarketFormatUtils.applyAppLocale(getBaseContext());

      // The activity is passed twice, alongside the context and the three extras. initialize is
      // called immediately after construction.
      presenter = new MarketDetailPresenter(this, context, this, tradingMarket, currency, selectedTradingMode);
      presenter.initialize();
    }

    @Override
    public void onDestroy() {
      super.onDestroy();

      // Unbinding nulls the bound views, which is why the futures and analysis callbacks check for
      // null.
      if (unbinder != null) {
        unbinder.unbind();
      }

      if (presenter != null) {
        // Requests are cancelled after the views are unbound.
        presenter.cancelRequests();
      }
    }

    @OnClick(R.id.headerTitleView)
    public void onHeaderTitleViewButtonPressed() {
      if (presenter != null) {
        presenter.openExchangeSelector();
      }
    }

    @OnClick(R.id.lastTradesButton)
    public void onLastTradesButtonPressed() {
      if (presenter != null) {
        presenter.openLastTrades();
      }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

      switch (item.getItemId()) {
        // The toolbar home item behaves like the back button; every other item goes to the
        // superclass.
        case android.R.id.home: {
          onBackPressed();
          return true;
        }
      }
      return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.orderBookButton)
    public void onOrderBookButtonPressed() {
      if (presenter != null) {
        presenter.openOrderBook();
      }
    }

    @Override
    public void onPause() {
      super.onPause();

      if (presenter != null) {
        // Refresh stops while paused and restarts in onResume, so the two calls stay paired across
        // the lifecycle.
        presenter.stopRefresh();
      }
    }

    @OnClick(R.id.alertsButton)
    public void onPriceAlertsButtonPressed() {
      if (presenter != null) {
        presenter.openPriceAlerts();
      }
    }

    @Override
    public void onResume() {
      super.onResume();

      if (presenter != null) {
        presenter.startRefresh();
      }
    }

    @OnClick(R.id.timechartButton)
    public void onTimeChartButtonPressed() {
      if (presenter != null) {
        presenter.openTimeChart();
      }
    }

    @Override
    public void showAnalysis(String tradingMarket, String market, String tradingMode) {
      // Analysis selects its own button, puts AnalysisRDFragment into rootLayout and hides the
      // alerts and chart-detail buttons.
      mOrderBookButton.setSelected(false);
      mTimechartButton.setSelected(false);
      mLastTradesButton.setSelected(false);
      mAnalysisButton.setSelected(true);

      AnalysisRDFragment fragment = new AnalysisRDFragment();
      Bundle args = new Bundle();
      args.putString("tradingMarket", tradingMarket);
      args.putString("market", market);
      args.putString("selectedTradingMode", tradingMode);
      fragment.setArguments(args);

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.rootLayout, fragment, AnalysisRDFragment.class.getName());
      fragmentTransaction.commit();

      presenter.setCurrentFragment(fragment);
      mAlertsButton.setVisibility(View.GONE);
      mChartDetailButton.setVisibility(View.GONE);
    }
  }
