package app.rentenix.adapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import java.util.ArrayList;

public class RenteNixAdapter4 extends ActiveBotAdapter {
    private Context context;

    /**
     * Fills the row's price chart from the bot's chart history and overlays the limit price and,
     * when set, the top band as limit lines on the right axis. Nothing happens when the holder or
     * the item is null; a null history hides the chart but keeps its space, since INVISIBLE is
     * used rather than GONE.
     */
    public void bindChart(RenteNixItem item, final RecyclerView.ViewHolder holder) {
        if (holder != null && item != null) {

            BotViewHolder botViewHolder = (BotViewHolder) holder;
            ArrayList<ChartHistoryTickerItem> ticks = item.getChartHistory();

            if (ticks != null) {
                //If we have chart data

                LineChart chart = botViewHolder.priceChart;

                int i = 0;
                ArrayList<Entry> values = new ArrayList<>();


                // min and max are tracked over all closes, e.g. closes 10, 12, 9 give min 9 and
                // max 12; with an empty history they stay at 999999 and 0. Neither value is read
                // after the loop.
                float min=999999;
                float max=0;
                // Entries use the tick's position as x, so the line is evenly spaced regardless of
                // the ticks' times; x runs from 0 to size-1.
                for (ChartHistoryTickerItem tickerItem:ticks) {
                    float val = (float) (tickerItem.getClose());
                    values.add(new Entry(i, val));
                    i++;

                    if (val<min) {
                        min = val;
                    }
                    if (val>max) {
                        max = val;
                    }
                }
                // The loading text is hidden as soon as any history exists, even an empty one;
                // with an empty list the no-data text is also blank, so the chart area shows
                // nothing.
                botViewHolder.chartLoadingText.setVisibility(View.GONE);
                chart.setNoDataText("");
                LineDataSet set1;

                // A recycled holder whose chart already has a dataset gets its values swapped in
                // place, keeping the styling set up on first bind. Both notify calls are needed,
                // the first to recompute the data's min/max and the second to let the chart
                // rebuild its axes.
                if (chart.getData() != null &&
                        chart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();

                } else {
                    // create a dataset
                    set1 = new LineDataSet(values, "");

                    set1.setDrawIcons(false);

                    set1.setLineWidth(1f);
                    set1.setDrawCircleHole(false);

                    set1.setDrawCircles(false);
                    set1.setDrawValues(false);
                    set1.setDrawFilled(true);

                    // Zero offsets let the line fill the whole view edge to edge; with labels,
                    // legend and description turned off below, nothing needs that margin.
                    chart.setViewPortOffsets(0f, 0f, 0f, 0f);

                    chart.setDescription(null);

                    chart.getAxisLeft().setDrawLabels(false);
                    chart.getAxisRight().setDrawLabels(false);
                    chart.getXAxis().setDrawLabels(false);


                    chart.getLegend().setEnabled(false);


                    chart.setDrawGridBackground(false);
                    // Touch, drag, scale and zoom are all off so the chart is display-only and
                    // does not take gestures from the scrolling list.
                    chart.setTouchEnabled(false);
                    // The left axis stays enabled with a transparent line, so it still drives the
                    // vertical scaling while drawing nothing visible.
                    chart.getAxisLeft().setEnabled(true);
                    chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
                    chart.getXAxis().setDrawAxisLine(false);

                    chart.getAxisLeft().setDrawGridLines(false);
                    chart.getXAxis().setDrawGridLines(false);
                    chart.getAxisRight().setDrawGridLines(false);




                    chart.setDragEnabled(false);
                    chart.setScaleEnabled(false);

                    chart.setPinchZoom(false);
                    chart.setDoubleTapToZoomEnabled(false);


                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the datasets

                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);

                    // set data
                    chart.setData(data);
                }



                // the price has fallen when the last close is not at or above the first one
                boolean fallen = false;
                if (ticks.size() > 1) {
                    ChartHistoryTickerItem firstItem = ticks.get(0);
                    ChartHistoryTickerItem lastItem = ticks.get(ticks.size()-1);

                    double openPrice = firstItem.getClose();
                    double lastPrice = lastItem.getClose();

                    // Written as a negated >= so that a NaN close on either end counts as fallen;
                    // equal first and last closes count as not fallen. With one tick or none,
                    // fallen stays false and the rising colours are used.
                    if (!(lastPrice >= openPrice)) {
                        fallen = true;
                    }
                }

                // Colour and fill are set on every bind, not only when the dataset is created,
                // because a reused dataset may still carry the colours of the previous bot's
                // trend.
                if (fallen) {
                    set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));

                    // Below API 18 a flat fill colour stands in for the gradient drawable.
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
                        set1.setFillDrawable(drawable);
                    }
                    else {
                        set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                    }
                }
                else {
                    set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));

                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
                        set1.setFillDrawable(drawable);
                    }
                    else {
                        set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                    }
                }


                AxisBase rightYAxis = chart.getAxisRight();
                // Limit lines are cleared first because a recycled holder keeps the lines of the
                // bot it showed before; without this they would pile up on each bind.
                rightYAxis.removeAllLimitLines();

                // The whole limit-line step sits in a catch-all: if the operations list is null,
                // the current operation index is out of range, or the element is not a
                // RenteNixOperationItem, no limit lines are drawn and invalidate() is skipped,
                // but the chart itself still becomes visible.
                try {
                    RenteNixOperationItem currentOp = (RenteNixOperationItem) item.getOperations().get(item.getCurrentOperationIndex());

                    // The limit line uses the item's limit price; its colour follows whether the
                    // current operation is positive.
                    float limitPrice = (float) item.getLimitPrice();


                    LimitLine ll1 = new LimitLine(limitPrice);

                    if (currentOp.isPositive()) {
                        ll1.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    }
                    else {
                        ll1.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }

                    ll1.setLineWidth(1f);
                    rightYAxis.addLimitLine(ll1);

                    // second limit line for the top band, when one is set
                    float topBand = (float) item.getTopBand();
                    // A top band of zero or less is taken as unset, and no second line is added.
                    if (topBand>0) {
                        LimitLine topBandLL = new LimitLine(topBand);

                        if (currentOp.isPositive()) {
                            topBandLL.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                        }
                        else {
                            topBandLL.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                        }

                        topBandLL.setLineWidth(1f);
                        rightYAxis.addLimitLine(topBandLL);
                    }

                    // Redraws so the new limit lines show; the data path above does not call
                    // invalidate itself.
                    chart.invalidate();
                }
                catch (Exception e) {

                }

                botViewHolder.priceChart.setVisibility(View.VISIBLE);

            } else {
                botViewHolder.priceChart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Holds the views of one bot row, looked up once per inflated view so binding does not search
     * the layout again.
     */
    public static class BotViewHolder extends RecyclerView.ViewHolder {
        public TextView statusIndicator;
        public View offsetView;
        public View currentOpOffsetView;
        public TextView currentOpOffsetLabel;
        public TextView currentOpOffsetValue;
        public TextView currentOpOffsetWarning;
        public View currentOpStopOffsetView;
        public TextView currentOpStopOffsetLabel;
        public TextView currentOpStopOffsetValue;
        public TextView currentOpStopOffsetWarning;
        public View accountView;
        public TextView accountLabel;
        public View spotView;
        public View marginView;
        public TextView marginLabel;
        public View futuresView;
        public TextView futuresLabel;
        public View virtualView;
        public View linkGroupView;
        public ImageView linkGroupImage;
        public View askView;
        public TextView askValueLabel;
        public View bidView;
        public TextView bidValueLabel;
        public View lastView;
        public TextView lastValueLabel;
        LineChart priceChart;
        public TextView chartLoadingText;
        public TextView date;
        public View profitChartView;
        public TextRoundCornerProgressBar lossProgressBarAux;
        public TextRoundCornerProgressBar lossProgressBar;
        public TextView profitLossLabel;
        public TextRoundCornerProgressBar profitProgressBar;
        public TextRoundCornerProgressBar profitProgressBarAux;
        public View containerView;
        public View colorView;
        public View currencyView;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView tradingMarket;
        public ImageView expandIcon;
        public ImageView repeatIcon;
        public TextView repeatLossCycles;
        public ImageView notifIcon;
        public TextView optionsIcon;
        public LinearLayout opView;
        public RelativeLayout currentOpViewContainer;
        public RelativeLayout currentOpView;
        public LinearLayout currentOpResumeView;
        public View resumeView;
        public TextView resumeStatusText;
        public View resultStatusView;
        public TextView resultStatusText;
        public View resumeAggregateView;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public ImageView aggregateInfoIcon;
        public ViewGroup brokerView;
        public TextView seeBrokerBots;

        public BotViewHolder(View view) {
            super(view);
            this.statusIndicator = (TextView) view.findViewById(R.id.statusIndicator);
            this.offsetView = view.findViewById(R.id.offsetView);
            this.currentOpOffsetView = view.findViewById(R.id.currentOpOffsetView);
            this.currentOpOffsetLabel = (TextView) view.findViewById(R.id.currentOpOffsetLabel);
            this.currentOpOffsetValue = (TextView) view.findViewById(R.id.currentOpOffsetValue);
            this.currentOpOffsetWarning = (TextView) view.findViewById(R.id.currentOpOffsetWarning);
            this.currentOpStopOffsetView = view.findViewById(R.id.currentOpStopOffsetView);
            this.currentOpStopOffsetLabel = (TextView) view.findViewById(R.id.currentOpStopOffsetLabel);
            this.currentOpStopOffsetValue = (TextView) view.findViewById(R.id.currentOpStopOffsetValue);
            this.currentOpStopOffsetWarning = (TextView) view.findViewById(R.id.currentOpStopOffsetWarning);
            this.accountView = view.findViewById(R.id.accountView);
            this.accountLabel = (TextView) view.findViewById(R.id.accountLabel);
            this.spotView = view.findViewById(R.id.spotView);
            this.marginView = view.findViewById(R.id.marginView);
            this.marginLabel = (TextView) view.findViewById(R.id.marginLabel);
            this.futuresView = view.findViewById(R.id.futuresView);
            this.futuresLabel = (TextView) view.findViewById(R.id.futuresLabel);
            this.virtualView = view.findViewById(R.id.virtualView);
            this.linkGroupView = view.findViewById(R.id.linkGroupView);
            this.linkGroupImage = (ImageView) view.findViewById(R.id.linkGroupImage);
            this.askView = view.findViewById(R.id.askView);
            this.askValueLabel = (TextView) view.findViewById(R.id.askValueLabel);
            this.bidView = view.findViewById(R.id.bidView);
            this.bidValueLabel = (TextView) view.findViewById(R.id.bidValueLabel);
            this.lastView = view.findViewById(R.id.lastView);
            this.lastValueLabel = (TextView) view.findViewById(R.id.lastValueLabel);
            // Looked up by id and cast to LineChart; bindChart relies on this field to draw the
            // price history.
            this.priceChart = (LineChart) view.findViewById(R.id.priceChart);
            this.chartLoadingText = (TextView) view.findViewById(R.id.chartLoadingText);
            this.date = (TextView) view.findViewById(github.nisrulz.qreader.R.id.date);
            this.profitChartView = view.findViewById(R.id.profitChartView);
            this.lossProgressBarAux = (TextRoundCornerProgressBar) view.findViewById(R.id.lossProgressBarAux);
            this.lossProgressBar = (TextRoundCornerProgressBar) view.findViewById(R.id.lossProgressBar);
            this.profitLossLabel = (TextView) view.findViewById(R.id.profitLossLabel);
            this.profitProgressBar = (TextRoundCornerProgressBar) view.findViewById(R.id.profitProgressBar);
            this.profitProgressBarAux = (TextRoundCornerProgressBar) view.findViewById(R.id.profitProgressBarAux);
            this.containerView = view.findViewById(R.id.containerView);
            this.colorView = view.findViewById(R.id.colorView);
            this.currencyView = view.findViewById(R.id.currency_view);
            this.currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            this.currencySymbol = (TextView) view.findViewById(R.id.currencySymbol);
            this.tradingMarket = (TextView) view.findViewById(R.id.tradingMarket);
            this.expandIcon = (ImageView) view.findViewById(R.id.expandIcon);
            this.repeatIcon = (ImageView) view.findViewById(R.id.repeatIcon);
            this.repeatLossCycles = (TextView) view.findViewById(R.id.repeatLossCycles);
            this.notifIcon = (ImageView) view.findViewById(R.id.notifIcon);
            this.optionsIcon = (TextView) view.findViewById(R.id.optionsIcon);
            this.opView = (LinearLayout) view.findViewById(R.id.op_view);
            this.currentOpViewContainer = (RelativeLayout) view.findViewById(R.id.current_op_view_container);
            this.currentOpView = (RelativeLayout) view.findViewById(R.id.current_op_view);
            this.currentOpResumeView = (LinearLayout) view.findViewById(R.id.current_op_resume_view);
            this.resumeView = view.findViewById(R.id.resumeView);
            this.resumeStatusText = (TextView) view.findViewById(R.id.resumeStatusText);
            this.resultStatusView = view.findViewById(R.id.resultStatusView);
            this.resultStatusText = (TextView) view.findViewById(R.id.resultStatusText);
            this.resumeAggregateView = view.findViewById(R.id.resumeAggregateView);
            this.aggregateCountText = (TextView) view.findViewById(R.id.aggregateCountText);
            this.aggregateProfitText = (TextView) view.findViewById(R.id.aggregateProfitText);
            this.aggregateInfoIcon = (ImageView) view.findViewById(R.id.aggregateInfoIcon);
            this.brokerView = (ViewGroup) view.findViewById(R.id.brokerView);
            this.seeBrokerBots = (TextView) view.findViewById(R.id.seeBrokerBots);
        }
    }

    /**
     * Holder for the progress row shown while more items load.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar loadingView;

        public LoadingViewHolder(View view) {
            super(view);
            this.loadingView = (ProgressBar) view.findViewById(R.id.loadingView);
        }
    }
}
