/*
 * Shows an order book as a depth line chart plus a list of bids and asks, with the best bid, the
 * best ask and the percentage gap between them. onActivityCreated reads the market arguments,
 * builds an OrderBookPresenter with this fragment as its OrderBookCallback, and calls refresh; the
 * callback methods then fill the chart, the list and the loading view. Views are injected by
 * ButterKnife in onCreateView and set back to null in onDestroy, so each callback checks its view
 * for null before touching it. onResume and onPause start and unsubscribe the presenter, so the
 * presenter must already exist when they run.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookResponse;

import java.util.ArrayList;

import app.base4.InflatedFragment;
import app.chart.presenter2.OrderBookPresenter;
import app.charts.ui.OrderBookAdapter;
import app.util.MarketFormatUtils;
import app.view.OrderBookCallback;

public class OrderBookRDFragment extends InflatedFragment implements OrderBookCallback {

    /**
     * Set in onActivityCreated and used there to apply the app locale to the activity's base
     * context.
     */
    private Activity activity = null;
    private OrderBookPresenter presenter;
    private OrderBookAdapter adapter;
    /**
     * Holds the last value seen by onHiddenChanged; onActivityCreated resets it to false.
     */
    private boolean hidden;
    private Unbinder unbinder;

    @BindView(R.id.orderbookChart)
    LineChart mChart;

    @BindView(R.id.ordersRecyclerView)
    RecyclerView mOrdersRecyclerView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.bidValue)
    TextView mBidValue;

    @BindView(R.id.askValue)
    TextView mAskValue;

    @BindView(R.id.gapValue)
    TextView mGapValue;

    /**
     * Sets up the chart for viewing rather than navigating: touch stays on so values can be
     * highlighted, while drag, scaling, pinch zoom and double-tap zoom are all turned off.
     */
    @Override
    public void setupChart() {
        if (mChart != null) {
            //sets the listener for the chart selection
            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                }

                @Override
                public void onNothingSelected() {
                }
            });
            mChart.getDescription().setEnabled(false);
            mChart.setNoDataText("");

            mChart.setTouchEnabled(true);
            mChart.setDragDecelerationFrictionCoef(0.9f);
            // With auto-scaling on, the y range is recalculated from the entries each time the
            // chart is redrawn.
            mChart.setAutoScaleMinMaxEnabled(true);
            mChart.setDrawGridBackground(false);

            mChart.setHighlightPerDragEnabled(true);

            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            // Only the bottom offset is non-zero, which leaves room for the x-axis labels placed
            // at the bottom below.
            mChart.setViewPortOffsets(0.0f, 0.0f, 0.0f, 50.0f);

            //Customize
            XAxis x = mChart.getXAxis();
            // The same font is loaded again in showDepthChart for the legend.
            Typeface tf =  ResourcesCompat.getFont(context, R.font.din);
            x.setTypeface(tf);
            x.setTextSize(9f);
            x.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            x.setDrawGridLines(false);
            x.setDrawAxisLine(false);
            x.setPosition(XAxis.XAxisPosition.BOTTOM);

            YAxis y = mChart.getAxisLeft();
            y.setTypeface(tf);
            y.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            y.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
            y.setDrawGridLines(true);
            y.setGranularityEnabled(true);
            y.setGridColor(ResourceUtils.getColor(context,R.color.grid_line_color));
            y.setGridLineWidth(0.5f);
            y.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            // Shortens large quantities with a magnitude suffix, so 1500 is shown as 1.5k.
            y.setValueFormatter(new LargeValueFormatter());
            // A fixed minimum of zero keeps the filled depth areas anchored to the baseline when
            // auto-scaling changes the top of the range.
            y.setAxisMinimum(0.0f);
            mChart.getAxisRight().setEnabled(false);
        }
    }

    /**
     * Builds a new adapter on each call, replacing the previous one, and shows the first element
     * of each list as the best price on its side.
     */
    @Override
    public void showOrders(ArrayList<OrderBookItem> bids, ArrayList<OrderBookItem> asks, String market, String tradingMarket, int marketDecimals, int coinDecimals) {
        if (mOrdersRecyclerView != null) {
            adapter = new OrderBookAdapter(getActivity(), bids, asks, market, tradingMarket, marketDecimals, coinDecimals);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mOrdersRecyclerView.setLayoutManager(llm);
            mOrdersRecyclerView.setHasFixedSize(true);
            mOrdersRecyclerView.setAdapter(adapter);

            // Zero stands for a missing side; a side with a null or empty list leaves its text
            // view unchanged.
            double bidPrice = 0, askPrice = 0;

            if (bids != null && bids.size() > 0) {
                bidPrice = bids.get(0).getPrice();
                String formattedBidString = MarketFormatUtils.formatAmountDecimals(bidPrice, marketDecimals);
                mBidValue.setText(formattedBidString);
            }
            if (asks != null && asks.size() > 0) {
                askPrice = asks.get(0).getPrice();
                String formattedAskString = MarketFormatUtils.formatAmountDecimals(askPrice, marketDecimals);
                mAskValue.setText(formattedAskString);
            }

            // The gap is shown only when both prices are positive, which also prevents dividing by
            // a zero bid.
            if (bidPrice > 0 && askPrice > 0) {
                // Example: bid 100 and ask 101 give (101 / 100 - 1) * 100 = 1.0, shown as "1.00%";
                // String.format with no locale uses the default locale's decimal separator.
                double gap = (askPrice / bidPrice - 1) * 100;
                mGapValue.setText(String.format("%.2f", gap) + "%");
            }
        }
    }

    @Override
    public void showDepthChart(OrderBookResponse orderbook) {

        // Each level becomes one entry, with the price on x and the aggregate quantity on y, both
        // cast to float. A null order book, or a null or empty side, gives an empty entry list for
        // that side.
        if (mChart != null) {
            // Sets the values to the orderbook chart
            ArrayList<Entry> bidEntries = new ArrayList<>();
            ArrayList<Entry> askEntries = new ArrayList<>();

            double maxY = 0;
            if (orderbook != null) {
                if (orderbook.getBids() != null && !orderbook.getBids().isEmpty()) {
                    maxY = orderbook.getBids().get(0).getQuantityAggregate() * 1.1;
                    for (OrderBookItem element : orderbook.getBids()) {
                        bidEntries.add(new Entry((float) element.getPrice(), (float) element.getQuantityAggregate()));
                    }
                }
                if (orderbook.getAsks() != null && !orderbook.getAsks().isEmpty()) {
                    double asksMaxY = orderbook.getAsks().get(orderbook.getAsks().size() - 1).getQuantityAggregate() * 1.1;
                    maxY = Math.max(maxY, asksMaxY);
                    for (OrderBookItem element : orderbook.getAsks()) {
                        askEntries.add(new Entry((float) element.getPrice(), (float) element.getQuantityAggregate()));
                    }
                }
            }

            LineDataSet bidSet, askSet;

            // On later calls the existing datasets are refilled in place. Index 0 is bids and
            // index 1 is asks, matching the order in which the else branch adds them.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                bidSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                bidSet.setValues(bidEntries);

                askSet = (LineDataSet) mChart.getData().getDataSetByIndex(1);
                askSet.setValues(askEntries);

                // The data object recomputes its min and max, the chart then updates its axes from
                // those values, and invalidate redraws.
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
                mChart.invalidate();

            } else {
                // create a dataset
                bidSet = new LineDataSet(bidEntries, context.getString(R.string.bids).toUpperCase());
                // The label is uppercased with the default locale.
                bidSet.setDrawIcons(false);
                bidSet.setColor(Color.BLACK);
                bidSet.setLineWidth(1f);
                bidSet.setDrawCircles(false);
                bidSet.setDrawCircleHole(false);
                bidSet.setValueTextSize(9f);
                bidSet.setDrawFilled(true);
                bidSet.setFormLineWidth(1f);
                bidSet.setFormSize(15.f);
                bidSet.setDrawValues(false);
                // This replaces the black color set above, so the line takes the bid color.
                bidSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
                    bidSet.setFillDrawable(drawable);
                } else {
                    bidSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                }

                // Adding order sets each dataset's index, and the update branch depends on it.
                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(bidSet); // add the datasets

                // create a dataset
                askSet = new LineDataSet(askEntries, context.getString(R.string.asks).toUpperCase());
                askSet.setDrawIcons(false);
                askSet.setColor(Color.BLACK);
                askSet.setLineWidth(1f);
                askSet.setDrawCircles(false);
                askSet.setDrawCircleHole(false);
                askSet.setValueTextSize(9f);
                askSet.setDrawFilled(true);
                askSet.setFormLineWidth(1f);
                askSet.setFormSize(15.f);
                askSet.setDrawValues(false);
                // This replaces the earlier black color with the ask color.
                askSet.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
                    askSet.setFillDrawable(drawable);
                } else {
                    askSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                }

                dataSets.add(askSet); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);
                // set data
                mChart.setData(data);
                // Both datasets are created together only on the first call, so the index-based
                // update branch always finds two datasets.
                mChart.invalidate();
            }

            // Customize legend
            Legend legend = mChart.getLegend();
            // The form, font and alignment are applied on every call, but because of the last line
            // they only show if the legend is enabled again.
            legend.setForm(Legend.LegendForm.LINE);
            Typeface tf =  ResourcesCompat.getFont(context, R.font.din);
            legend.setTypeface(tf);
            legend.setTextSize(11f);
            legend.setTextColor(Color.BLACK);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setEnabled(false);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Applying the locale before the presenter is created means the formatting done later
        // follows the app locale.
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        String tradingMarket = "";
        String market = "";
        String selectedTradingMode = "";

        final Bundle arguments = getArguments();
        // Without arguments all three values stay empty strings; a Bundle that is present but
        // lacks a key returns null for that key instead.
        if (arguments != null) {
            tradingMarket = arguments.getString("tradingMarket");
            market = arguments.getString("market");
            selectedTradingMode = arguments.getString("selectedTradingMode");
        }

        //Starts loading orderbook data for the selected chart
        presenter = new OrderBookPresenter(this,
                context,
                getActivity(),
                tradingMarket,
                market,
                selectedTradingMode);
        // Starts the first load; the loading view and the data arrive later through the callback
        // methods.
        presenter.refresh();
        hidden = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // getOrCreateView supplies the root view for fragment_orderbook_rd, and ButterKnife then
        // fills the @BindView fields from it.
        View view = getOrCreateView(inflater,
                container,
                savedInstanceState,
                R.layout.fragment_orderbook_rd);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            if (presenter != null) {
                presenter.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // After unbind, any late presenter callback finds null views and does nothing, because
        // each callback checks its view first.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.stopLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }
}
