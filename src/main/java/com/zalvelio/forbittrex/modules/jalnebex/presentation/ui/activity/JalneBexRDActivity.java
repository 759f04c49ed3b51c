package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.AnalysisRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.LastTradesRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.OrderBookRDFragment;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.TimeChartRDFragment;

import app.base3.ThemedActivity;
import app.chart.service.OrdersInteractor;
import app.navigation.Navigator;
import app.util.MarketFormatUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * First market detail screen (Navigator.openJalneBexRD): a header with the pair and its price, and four panes
 * (time chart, order book, last trades, analysis) swapped into rootLayout. The time chart pane's
 * indicators button asks this screen for the full chart through requestChartDetail.
 */
public class JalneBexRDActivity extends ThemedActivity {

    private String tradingMarket;
    private String currency;
    private String tradingMode;

    private View mTimechartButton;
    private View mOrderBookButton;
    private View mLastTradesButton;
    private View mAnalysisButton;
    private View mChartDetailButton;
    private OrdersInteractor marketData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_market_charts_rd);

        tradingMarket = getIntent().getStringExtra("CHART_TRADING_MARKET_EXTRA");
        currency = getIntent().getStringExtra("CHART_CURRENCY_EXTRA");
        tradingMode = getIntent().getStringExtra("SELECTED_TRADING_MODE_EXTRA");
        if (tradingMarket == null) tradingMarket = "";
        if (currency == null) currency = "";
        if (tradingMode == null) tradingMode = "";

        TextView marketTitle = findViewById(R.id.marketTitle);
        if (marketTitle != null) marketTitle.setText(currency.toUpperCase());
        TextView tradingMarketTitle = findViewById(R.id.tradingMarketTitle);
        if (tradingMarketTitle != null) {
            tradingMarketTitle.setText(tradingMarket.isEmpty() ? "" : " / " + tradingMarket.toUpperCase());
        }

        mTimechartButton = findViewById(R.id.timechartButton);
        mOrderBookButton = findViewById(R.id.orderBookButton);
        mLastTradesButton = findViewById(R.id.lastTradesButton);
        mAnalysisButton = findViewById(R.id.analysisButton);
        mChartDetailButton = findViewById(R.id.chartDetailButton);

        setClick(R.id.backButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setClick(R.id.timechartButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPane(new TimeChartRDFragment(), mTimechartButton);
                showMarketSummary();
            }
        });
        setClick(R.id.orderBookButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPane(new OrderBookRDFragment(), mOrderBookButton);
            }
        });
        setClick(R.id.lastTradesButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPane(new LastTradesRDFragment(), mLastTradesButton);
            }
        });
        setClick(R.id.analysisButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPane(new AnalysisRDFragment(), mAnalysisButton);
            }
        });
        setClick(R.id.chartDetailButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestChartDetail();
            }
        });

        if (savedInstanceState == null) {
            showPane(new TimeChartRDFragment(), mTimechartButton);
        }
        marketData = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), this);
        showMarketSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        marketData.dispose();
    }

    /** Loads the pair's summary: its last price goes to the header, its 24h values to the time chart pane. */
    private void showMarketSummary() {
        int decimals = marketData.calculateLastPrice(tradingMarket, currency, 0.0, tradingMode);
        marketData.loadMarketItem(tradingMarket, currency, tradingMode, (summary, error) -> {
            if (summary == null) return;
            ((TextView) findViewById(R.id.currentValue)).setText(MarketFormatUtils.formatAmountDecimals(summary.getLast(), decimals));
            Fragment pane = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
            if (pane instanceof TimeChartRDFragment) ((TimeChartRDFragment) pane).showMarketSummary(summary, decimals);
        });
    }

    private void setClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    /** Puts the pane into rootLayout with the pair's arguments and marks its button selected. */
    private void showPane(Fragment fragment, View selectedButton) {
        Bundle args = new Bundle();
        args.putString("tradingMarket", tradingMarket);
        args.putString("market", currency);
        args.putString("selectedTradingMode", tradingMode);
        fragment.setArguments(args);

        for (View button : new View[]{mTimechartButton, mOrderBookButton, mLastTradesButton, mAnalysisButton}) {
            if (button != null) button.setSelected(button == selectedButton);
        }
        // The full-chart button only applies to the time chart pane.
        if (mChartDetailButton != null) {
            mChartDetailButton.setVisibility(fragment instanceof TimeChartRDFragment ? View.VISIBLE : View.GONE);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rootLayout, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    /** Opens the full-screen chart with indicators for this pair. */
    public void requestChartDetail() {
        Navigator.openJalneBexIndicatorsDetail(this, tradingMarket, currency, tradingMode);
    }
}
