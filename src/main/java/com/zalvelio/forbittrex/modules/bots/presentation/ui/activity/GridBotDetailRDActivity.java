package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.base3.ThemedActivity;
import app.bots.presenter.GridBotDetailPresenter;
import app.bots.view.GridBotCallbacks;
import app.rentenix.adapter.ClosedOrdersAdapter;
import app.util.MarketFormatUtils;

/**
 * Detail of one grid bot (the one GridBotManager holds as current): summary, open buy and sell
 * grid orders, and the closed orders page by page. Views are bound by
 * GridBotDetailRDActivity_ViewBinding.
 */
public class GridBotDetailRDActivity extends ThemedActivity implements GridBotCallbacks {

    Toolbar mToolbar;
    TextView mToolbarTitle;
    TextView mLastValueLabel;
    TextView mLastResumeValueLabel;
    TextView mInChannelLabel;
    TextView mInChannelValueLabel;
    TextView mDate;
    View mContainerView;
    View mCurrencyView;
    ImageView mCurrencyIcon;
    TextView mCurrencySymbol;
    TextView mTradingMarket;
    TextView mCompletedValue;
    TextView mTotalProfitLabelValue;
    TextView mProfitValue;
    TextView mMaxPriceValue;
    TextView mMinPriceValue;
    TextView mInvestValue;
    TextView mStopLossValue;
    TextView mNGridsValue;
    TextView mAmountPerGridValue;
    View mResumeView;
    TextView mResumeStatusText;
    TextView mResumeStatusValue;
    TextView mAnnualizedValue;
    TextView mTotalFeesValue;
    TextView maxBuyPrice;
    TextView minSellPrice;
    View mLoadingView;
    ImageView mLoadingImage;
    ViewGroup mOpenOrdersButton;
    ViewGroup mClosedOrdersButton;
    ViewGroup mOpenDetailContainer;
    ViewGroup mClosedDetailContainer;
    RecyclerView mClosedOrdersRecyclerView;
    ViewGroup mClosedOrdersEmptyView;
    TextView mClosedOrdersEmptyText;
    LinearLayout mBuyOrdersListContainer;
    LinearLayout mSellOrdersListContainer;
    LinearLayout mGridChartLayout;

    private Unbinder unbinder;
    private GridBotDetailPresenter presenter;
    private ClosedOrdersAdapter closedOrdersAdapter;
    private boolean lastPageLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_bot_detail_rd);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        mClosedOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mClosedOrdersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Next page of closed orders once the end of the list is reached.
                if (dy > 0 && !lastPageLoaded && !recyclerView.canScrollVertically(1) && presenter != null) {
                    presenter.loadNextOrderPage();
                }
            }
        });
        onOpenOrdersButtonPressed();

        mLoadingView.setVisibility(View.VISIBLE);
        presenter = new GridBotDetailPresenter(this, this, this);
        presenter.loadBot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.releaseResources();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void onOpenOrdersButtonPressed() {
        mOpenOrdersButton.setSelected(true);
        mClosedOrdersButton.setSelected(false);
        mOpenDetailContainer.setVisibility(View.VISIBLE);
        mClosedDetailContainer.setVisibility(View.GONE);
    }

    public void onClosedOrdersButtonPressed() {
        mOpenOrdersButton.setSelected(false);
        mClosedOrdersButton.setSelected(true);
        mOpenDetailContainer.setVisibility(View.GONE);
        mClosedDetailContainer.setVisibility(View.VISIBLE);
    }

    // Summary of the bot: results and settings.
    @Override
    public void onGridOperationChanged(GridBotItem gridBot, int position) {
        if (gridBot == null) {
            return;
        }
        mCompletedValue.setText(String.valueOf(gridBot.getCompletedSells()));
        mTotalProfitLabelValue.setText(MarketFormatUtils.formatFullAmount(gridBot.getGridProfit()) + " " + gridBot.getTradingMarket());
        mProfitValue.setText(MarketFormatUtils.formatAmountPadded(gridBot.getProfitPercent(), 2) + "%");
        mMaxPriceValue.setText(MarketFormatUtils.formatFullAmount(gridBot.getMaxPrice()));
        mMinPriceValue.setText(MarketFormatUtils.formatFullAmount(gridBot.getMinPrice()));
        mInvestValue.setText(MarketFormatUtils.formatFullAmount(gridBot.getTotalInvest()) + " " + gridBot.getTradingMarket());
        mStopLossValue.setText(gridBot.getStopLoss() > 0 ? MarketFormatUtils.formatFullAmount(gridBot.getStopLoss()) : "-");
        mNGridsValue.setText(String.valueOf(gridBot.getNumberOfGrids()));
        mAmountPerGridValue.setText(MarketFormatUtils.formatFullAmount(gridBot.getGridQty()) + " " + gridBot.getMarket());
        mAnnualizedValue.setText(MarketFormatUtils.formatAmountPadded(gridBot.getAnnualizedReturn(), 2) + "%");
        mTotalFeesValue.setText(MarketFormatUtils.formatFullAmount(gridBot.getFees()) + " " + gridBot.getTradingMarket());
        if (gridBot.getGrdResume() != null && !gridBot.getGrdResume().isEmpty()) {
            mResumeView.setVisibility(View.VISIBLE);
            mResumeStatusValue.setText(gridBot.getGrdResume());
        } else {
            mResumeView.setVisibility(View.GONE);
        }
    }

    // Closed orders: the first page replaces the list.
    @Override
    public void onGridRangeChanged(ArrayList grids, int position, int rangeId) {
        lastPageLoaded = position <= 1;
        closedOrdersAdapter = new ClosedOrdersAdapter(this, grids != null ? grids : new ArrayList());
        mClosedOrdersRecyclerView.setAdapter(closedOrdersAdapter);
    }

    // A further page of closed orders; the flag tells that it was the last one.
    @Override
    public void onGridsLoaded(ArrayList grids, boolean hasMore) {
        lastPageLoaded = hasMore;
        if (closedOrdersAdapter != null && grids != null) {
            closedOrdersAdapter.addOrders(grids);
        }
    }

    // Open grid orders: buy prices and sell prices, nearest to the price first.
    @Override
    public void onGridCreated(String symbol, String exchange, double totalQuote, ArrayList priceRanges, ArrayList gridCounts, double scale, int sensitivity) {
        fillPrices(mBuyOrdersListContainer, priceRanges);
        fillPrices(mSellOrdersListContainer, gridCounts);
        maxBuyPrice.setText(priceRanges != null && !priceRanges.isEmpty() ? MarketFormatUtils.formatFullAmount((Double) priceRanges.get(0)) : "-");
        minSellPrice.setText(gridCounts != null && !gridCounts.isEmpty() ? MarketFormatUtils.formatFullAmount((Double) gridCounts.get(0)) : "-");
        mLastResumeValueLabel.setText(MarketFormatUtils.formatFullAmount(scale));
    }

    private void fillPrices(LinearLayout container, ArrayList prices) {
        container.removeAllViews();
        if (prices == null) {
            return;
        }
        for (Object price : prices) {
            TextView row = new TextView(this);
            row.setText(MarketFormatUtils.formatFullAmount((Double) price));
            container.addView(row);
        }
    }

    @Override
    public void onLoadGrid() {
        mClosedOrdersEmptyView.setVisibility(View.GONE);
    }

    // Header: market, creation date and last price.
    @Override
    public void onGridSelected(GridBotItem gridBot, int position) {
        if (gridBot == null) {
            return;
        }
        mToolbarTitle.setText(gridBot.getMarket() + "/" + gridBot.getTradingMarket());
        mCurrencySymbol.setText(gridBot.getMarket());
        mTradingMarket.setText(gridBot.getTradingMarket());
        mLastValueLabel.setText(MarketFormatUtils.formatFullAmount(gridBot.getLast()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
        mDate.setText(dateFormat.format(new Date((long) (gridBot.getCreationDate() * 1000))));
    }

    @Override
    public void onGridRefresh() {
        mLoadingView.setVisibility(View.GONE);
        mContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGridFinish() {
        mLoadingView.setVisibility(View.GONE);
    }

    // No closed orders: the message goes to the empty view.
    @Override
    public void onGridNameChanged(String name) {
        mClosedOrdersEmptyView.setVisibility(View.VISIBLE);
        mClosedOrdersEmptyText.setText(name);
    }
}
