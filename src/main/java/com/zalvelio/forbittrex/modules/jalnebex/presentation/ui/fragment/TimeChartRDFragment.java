/*
 * Shows a market's price history as a candlestick chart stacked over a volume bar chart, together
 * with a 24-hour summary row, a horizontal interval picker and an embedded web chart. A
 * ChartIntervalPresenter is created once the host activity is available, and it drives the
 * fragment through the AlertCallback methods. showBasicChart configures both charts and the
 * picker, showChartData fills them, and showPriceAlerts and showMarketSummary add alert lines and
 * summary figures. The user touches only the candle chart: its pan is copied onto the
 * touch-disabled volume chart, and selecting a candle fills the O/C/H/L/VOL/D labels and
 * highlights the matching volume bar. Both charts place entry i at x = i of the shared
 * historyItems list, which the selection listener and axis formatter read back by index.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.base4.InflatedFragment;

import app.view.AlertCallback;

import app.chart.presenter2.ChartIntervalPresenter;

import app.util.ChartIntervalList;
import app.util.MarketFormatUtils;
import app.util.ResolutionConstants;

import app.net.tls.SslWarningWebViewClient;

public class TimeChartRDFragment extends InflatedFragment implements AlertCallback {

    @BindView(R.id.timeChartRD)
    CandleStickChart mTimeChartRD;
    @BindView(R.id.volumeChartRD)
    BarChart mVolumeChartRD;
    @BindView(R.id.tickOpenValue)
    TextView mTickOpenValue;
    @BindView(R.id.tickCloseValue)
    TextView mTickCloseValue;
    @BindView(R.id.tickHighValue)
    TextView mTickHighValue;
    @BindView(R.id.tickLowValue)
    TextView mTickLowValue;
    @BindView(R.id.tickVolValue)
    TextView mTickVolValue;
    @BindView(R.id.chartWebView)
    CustomWebView mChartWebView;
    @BindView(R.id.timePickerView)
    ViewGroup mTimePickerView;
    @BindView(R.id.timePickerScrollView)
    HorizontalScrollView mTimePickerScrollView;
    @BindView(R.id.tickerDateValue)
    TextView mTickerDateValue;
    @BindView(R.id.indicatorsButton)
    TextView mIndicatorsButton;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.open24hValueRD)
    TextView mOpen24hValueRD;
    @BindView(R.id.low24hValueRD)
    TextView mLow24hValueRD;
    @BindView(R.id.high24hValueRD)
    TextView mHigh24hValueRD;
    @BindView(R.id.volMarketValueRD)
    TextView mVolMarketValueRD;
    @BindView(R.id.volMarketLabelRD)
    TextView mVolMarketLabelRD;
    @BindView(R.id.bidValueRD)
    TextView mBidValueRD;
    @BindView(R.id.askValueRD)
    TextView mAskValueRD;
    @BindView(R.id.advancedChartView)
    View mAdvancedChartView;
    @BindView(R.id.basicChartView)
    View mBasicChartView;

    /**
     * Set false in onActivityCreated and then mirrors the latest onHiddenChanged value.
     */
    private boolean hidden;
    private ChartIntervalPresenter presenter;
    /**
     * Filled from the locale helper's time-zone offset multiplied by 1000, so the offset is read
     * as seconds and stored in milliseconds.
     */
    private long serverTimeMillis;
    /**
     * These SimpleDateFormat instances use the device's default locale and time zone. They are
     * shared by the axis formatter and the selection labels, and all of them run on the UI thread.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    /**
     * Start as empty strings but become null if the arguments bundle lacks the key, because
     * Bundle.getString returns null for a missing key. populateTimePicker therefore null-checks
     * market.
     */
    private String tradingMarket = "";
    private String market = "";

    /**
     * Raw list of ChartHistoryTickerItem, cast on every read. Entry index i in both charts is
     * position i here, so the list must not be reordered after showChartData stores it.
     */
    private ArrayList historyItems;
    private Activity activity;
    private Unbinder unbinder;
    private String symbol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is what ButterKnife binds, so all @BindView fields refer to children
        // of this layout until unbind.
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_time_chart_rd);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();

        // Applies the app locale before any formatting below runs, so the formatters and amount
        // helpers pick up the chosen language.
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        serverTimeMillis = MarketFormatUtils.getTimeZoneOffset() * 1000;

        Bundle args = getArguments();
        String activityType = "";
        // Without arguments the fragment keeps empty market strings and an empty mode, and the
        // presenter is still created with them.
        if (args != null) {
            tradingMarket = args.getString("tradingMarket");
            market = args.getString("market");
            activityType = args.getString("selectedTradingMode");
        }

        // The presenter is built here and not in onCreate because it needs the host activity.
        // Every lifecycle method after this point assumes it exists.
        presenter = new ChartIntervalPresenter(this, context, activity, tradingMarket, market, activityType);
        presenter.logChartOpened();
        hidden = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the foreground asks the presenter for fresh data. onPause below is its
        // counterpart.
        presenter.onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onHidden();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding sets the bound view fields to null, which is why the view callbacks below
        // null-check views before touching them.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            // Null when the fragment is destroyed before onActivityCreated ran.
            presenter.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        this.hidden = hidden;

        // Data is reloaded only when the fragment becomes visible again; hiding it triggers
        // nothing here.
        if (!hidden) {
            // Guards against this callback arriving before onActivityCreated has created the
            // presenter.
            if (presenter != null) {
                presenter.reloadData();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers a presenter callback that arrives after the views were unbound.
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

    public void showMarketSummary(MarketSummaryItem marketSummary, int precision) {
        // A null summary leaves the previous figures on screen.
        if (marketSummary != null) {
            // Only this view is checked, because the other summary views are bound and unbound
            // together with it by the same ButterKnife call.
            if (mOpen24hValueRD != null) {
                mOpen24hValueRD.setText(MarketFormatUtils.formatAmountDecimals(marketSummary.getPrevDay(), precision));
                mLow24hValueRD.setText(MarketFormatUtils.formatAmountDecimals(marketSummary.getLow(), precision));
                mHigh24hValueRD.setText(MarketFormatUtils.formatAmountDecimals(marketSummary.getHigh(), precision));
                // Volume uses the grouped formatter, while prices use the market precision. For
                // example, with precision 8 a bid of 0.5 is shown with eight decimals.
                mVolMarketValueRD.setText(MarketFormatUtils.formatAmountGrouped(marketSummary.getVolume(), true, true));
                mBidValueRD.setText(MarketFormatUtils.formatAmountDecimals(marketSummary.getBid(), precision));
                mAskValueRD.setText(MarketFormatUtils.formatAmountDecimals(marketSummary.getAsk(), precision));
            }
        }
    }

    /**
     * precision is captured by the value-selected listener below, so selection labels keep the
     * precision passed at setup time until showBasicChart runs again.
     */
    private void setupTimeChart(int precision) {
        mTimeChartRD.getDescription().setEnabled(false);

        // Value labels are drawn only while fewer than 5 entries are visible. With the 50-entry
        // window set in showChartData, candles carry no value text.
        mTimeChartRD.setMaxVisibleValueCount(5);

        // scaling can now only be done on x- and y-axis separately
        mTimeChartRD.setPinchZoom(false);

        mTimeChartRD.setDoubleTapToZoomEnabled(false);
        mTimeChartRD.setDrawGridBackground(false);

        XAxis timeXAxis = mTimeChartRD.getXAxis();
        timeXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        timeXAxis.setDrawGridLines(false);
        timeXAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        timeXAxis.setTextSize(9);

        Typeface dinFont = ResourcesCompat.getFont(context, R.font.din);
        timeXAxis.setTypeface(dinFont);

        YAxis leftAxis = mTimeChartRD.getAxisLeft();
        // Prices are read only from the right axis. Both data sets in showChartData depend on
        // RIGHT, so disabling the left one hides nothing that is plotted.
        leftAxis.setEnabled(false);

        YAxis rightAxis = mTimeChartRD.getAxisRight();
        // Four labels, not forced, so the library may round them to neat values.
        rightAxis.setLabelCount(4, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        // Adds 10 percent of the range above and below the extremes, so wicks don't touch the
        // chart edges.
        rightAxis.setSpaceTop(10f);
        rightAxis.setSpaceBottom(10f);
        rightAxis.setTypeface(dinFont);
        rightAxis.setEnabled(true);
        // A transparent axis line leaves only the labels visible.
        rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
        rightAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

        Legend legend = mTimeChartRD.getLegend();
        legend.setEnabled(false);

        // Starts with the x axis zoomed at least 2x, so the chart can be panned horizontally from
        // the first draw.
        mTimeChartRD.setScaleMinima(2, 1);

        // Every gesture only logs, except translation, which keeps the volume chart scrolled
        // together with the candles.
        mTimeChartRD.setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                Log.d("CHART", "Chart1: onChartGestureStart");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                Log.d("CHART", "Chart1: onChartGestureEnd");
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                Log.d("CHART", "Chart1: onChartLongPressed");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                Log.d("CHART", "Chart1: onChartDoubleTapped");
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                Log.d("CHART", "Chart1: onChartSingleTapped");
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                Log.d("CHART", "Chart1: onChartFling");
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                Log.d("CHART", "Chart1: onChartScale");
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                Log.d("CHART", "Chart1: onChartTranslate");
                // The volume chart has touch disabled, so this copy is what moves it while the
                // user pans the candles.
                copyTimeChartMatrix();
            }
        });

        mTimeChartRD.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Entry x is the candle's index in historyItems, so it is used directly as a list
                // position. For example, x = 3.0 reads item 3, and only when the list holds at
                // least 4 items.
                float x = e.getX();
                if (historyItems != null && historyItems.size() > x) {
                    ChartHistoryTickerItem item = (ChartHistoryTickerItem) historyItems.get((int) x);
                    mTickOpenValue.setText(String.format("O: %s", MarketFormatUtils.formatAmountDecimals(item.getOpen(), precision)));
                    mTickCloseValue.setText(String.format("C: %s", MarketFormatUtils.formatAmountDecimals(item.getClose(), precision)));
                    mTickHighValue.setText(String.format("H: %s", MarketFormatUtils.formatAmountDecimals(item.getHigh(), precision)));
                    mTickLowValue.setText(String.format("L: %s", MarketFormatUtils.formatAmountDecimals(item.getLow(), precision)));
                    mTickVolValue.setText(String.format("VOL: %s", MarketFormatUtils.formatAmountGrouped(item.getVolume(), true, true)));
                    // A failing or unparsable time shows "D: -" instead of aborting the rest of
                    // the label update.
                    try {
                        Date date = item.getTime();
                        String formattedDate = dateTimeFormat.format(date);
                        mTickerDateValue.setText("D: " + formattedDate);
                    } catch (Exception e1) {
                        mTickerDateValue.setText("D: -");
                        e1.printStackTrace();
                    }
                    // data set 0 holds rising candles' volume, data set 1 falling ones
                    int color = item.getClose() >= item.getOpen() ? 0 : 1;
                    // The bar's x equals the candle's x because both charts use the list index, so
                    // one x value highlights the matching bar in the chosen data set.
                    mVolumeChartRD.highlightValue((int) x, color, false);
                }
            }

            @Override
            public void onNothingSelected() {
                mTickOpenValue.setText("O: -");
                mTickCloseValue.setText("C: -");
                mTickHighValue.setText("H: -");
                mTickLowValue.setText("L: -");
                mTickVolValue.setText("VOL: -");
                mTickerDateValue.setText("D: -");
                // Clears the candle highlight. The volume bar highlight is not touched here.
                mTimeChartRD.highlightValues(null);
            }
        });
    }

    /**
     * Rebuilds the interval row from scratch, so calling it again does not duplicate items.
     */
    private void populateTimePicker() {
        mTimePickerView.removeAllViews();

        String[] intervals;
        // A BTC market traded against a fiat currency gets the ResolutionConstants labels; every
        // other pair gets the ChartIntervalList set. The presenter's range index is an index into
        // whichever array is chosen.
        if (market != null && market.equalsIgnoreCase("BTC") && MarketFormatUtils.isFiatCurrency(tradingMarket)) {
            intervals = ResolutionConstants.INTERVAL_LABELS;
        } else {
            intervals = ChartIntervalList.INTERVAL_LABELS;
        }

        // Expects the presenter's range to index one of the labels, so that selectedView is set
        // before the focus request at the end.
        int range = presenter.getRange();
        View selectedView = null;
        int i = 0;

        for (final String texto : intervals) {
            View pickerPosition = getLayoutInflater().inflate(R.layout.time_picker_item_layout, null, false);
            TextView textPicker = pickerPosition.findViewById(R.id.textPicker);
            View pickerView = pickerPosition.findViewById(R.id.pickerView);

            textPicker.setText(texto);

            // Copied to a final local so each click listener keeps its own position: clicking the
            // third label passes 2 to setRange.
            final int rangeIndex = i;
            pickerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.setRange(rangeIndex);

                    // Reselects items by comparing each item's tag with the clicked label,
                    // ignoring case. Two labels that differ only in case would both appear
                    // selected.
                    int childCount = mTimePickerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View v = mTimePickerView.getChildAt(i);
                        View pickerView = v.findViewById(R.id.pickerView);

                        String tag = (String) v.getTag();
                        if (tag.equalsIgnoreCase(texto)) {
                            pickerView.setSelected(true);
                        } else {
                            pickerView.setSelected(false);
                        }
                    }
                }
            });

            // The tag goes on the inflated root, which is what getChildAt returns in the click
            // loop above, and not on pickerView.
            pickerPosition.setTag(texto);

            if (i == range) {
                pickerView.setSelected(true);
                selectedView = pickerView;
            } else {
                pickerView.setSelected(false);
            }

            mTimePickerView.addView(pickerPosition);

            i++;
        }

        View finalSelectedView = selectedView;
        // requestChildFocus travels up the parent chain to the HorizontalScrollView, which scrolls
        // the selected interval into view.
        selectedView.getParent().requestChildFocus(selectedView, finalSelectedView);
    }

    private void setupVolumeChart() {
        mVolumeChartRD.getDescription().setEnabled(false);

        // Same visible-value limit as the candle chart, so bars carry no value text in the
        // 50-entry window.
        mVolumeChartRD.setMaxVisibleValueCount(5);

        // scaling can now only be done on x- and y-axis separately
        mVolumeChartRD.setPinchZoom(false);

        mVolumeChartRD.setDoubleTapToZoomEnabled(false);
        mVolumeChartRD.setDrawGridBackground(false);

        XAxis xAxis = mVolumeChartRD.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        xAxis.setTextSize(9);
        xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
        xAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));

        YAxis leftAxis = mVolumeChartRD.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mVolumeChartRD.getAxisRight();
        // Three labels, fewer than the candle chart's four, to fit the shorter volume area.
        rightAxis.setLabelCount(3, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setSpaceTop(10f);
        rightAxis.setSpaceBottom(10f);
        rightAxis.setEnabled(true);
        rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
        rightAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

        Legend l = mVolumeChartRD.getLegend();
        l.setEnabled(false);

        // Matches the candle chart's 2x minimum zoom so both start with the same horizontal scale
        // before any pan is copied.
        mVolumeChartRD.setScaleMinima(2, 1);

        mVolumeChartRD.setDragEnabled(false);
        // With touch and drag off, the volume chart moves only through copyTimeChartMatrix and the
        // highlights set from the candle chart.
        mVolumeChartRD.setTouchEnabled(false);
    }

    // Copies the candle chart's horizontal scale and translation onto the volume chart
    private void copyTimeChartMatrix() {
        // Both arrays use the android.graphics.Matrix value order, where index 0 is the x scale
        // and index 2 the x translation.
        float[] matrixT = new float[9];
        float[] matrixV = new float[9];

        mTimeChartRD.getViewPortHandler().getMatrixTouch().getValues(matrixT);

        Matrix matrixTouch = mVolumeChartRD.getViewPortHandler().getMatrixTouch();
        matrixTouch.getValues(matrixV);

        // Only the horizontal scale and offset are copied. The volume chart's own y scale and
        // translation stay as they were, so its bars keep their own vertical fit.
        matrixV[0] = matrixT[0];
        matrixV[2] = matrixT[2];

        matrixTouch.setValues(matrixV);
        // The refresh applies the matrix through the viewport handler, so its limits are enforced,
        // and it redraws the volume chart.
        mVolumeChartRD.getViewPortHandler().refresh(matrixTouch, mVolumeChartRD, true);
    }

    @Override
    public void showPriceAlerts(ArrayList priceAlerts) {
        if (mTimeChartRD != null && priceAlerts != null) {
            YAxis axis = mTimeChartRD.getAxisRight();
            // Clearing first makes each call replace the alert lines instead of adding to those
            // from an earlier call.
            axis.removeAllLimitLines();

            // Each alert adds two limit lines at its price. The first is a 1-pixel line with an
            // arrow label; the second has zero width and exists only to draw a second, smaller
            // label at the same spot.
            for (Object object : priceAlerts) {
                PriceAlertItem alert = (PriceAlertItem) object;
                String indicator;

                LimitLine.LimitLabelPosition position;
                // Alerts above the price put their label over the line and the others under it.
                // The position is shared by both lines of the alert.
                if (alert.isAbove()) {
                    indicator = "  \u2b08";  // Up arrow
                    position = LimitLine.LimitLabelPosition.LEFT_TOP;
                } else {
                    indicator = "  \u2b0a";  // Down arrow
                    position = LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                }

                // The price is narrowed to float, as the chart's y axis works in floats.
                LimitLine line = new LimitLine((float) alert.getPrice(), indicator);
                line.setLineColor(ResourceUtils.getColor(context, R.color.chart_alert_color));
                line.setLineWidth(1f);
                line.setTextColor(ResourceUtils.getColor(context, R.color.chart_alert_color));
                line.setLabelPosition(position);
                line.setTextSize(16f);

                Typeface dinFont = ResourcesCompat.getFont(context, R.font.din);
                line.setTypeface(dinFont);

                axis.addLimitLine(line);

                LimitLine lbl = new LimitLine((float) alert.getPrice(), "\u2a4d");
                lbl.setLineWidth(0f);
                lbl.setTextColor(ResourceUtils.getColor(context, R.color.chart_alert_color));
                lbl.setLabelPosition(position);
                lbl.setTextSize(12f);
                lbl.setTypeface(dinFont);

                axis.addLimitLine(lbl);
            }
        }
    }

    @Override
    public void showChartData(final ArrayList historyItems, String symbol, final boolean hasDayData, int precision) {
        // A null chart means the view is not bound, and the data is dropped without being stored.
        if (mTimeChartRD != null) {
            // Stored for the selection listener, which looks items up by x after this call
            // returns.
            this.historyItems = historyItems;
            this.symbol = symbol;

            // Ends any pan or fling in progress so it does not continue on the new data.
            mTimeChartRD.resetTracking();
            mVolumeChartRD.resetTracking();

            // An empty or null list leaves both charts with their previous data set.
            if (historyItems != null && !historyItems.isEmpty()) {
                XAxis chartXAxis = mVolumeChartRD.getXAxis();
                // Labels on the volume chart's x axis are always blank, so dates appear only under
                // the candles.
                chartXAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        String formatDate = "";
                        return formatDate;
                    }
                });

                ArrayList<BarEntry> volumeValues = new ArrayList<>();
                ArrayList<BarEntry> negativeValues = new ArrayList<>();

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();

                // Bars keep x = i in both sets, so the two sets interleave on one axis. For
                // example, open 10 and close 12 puts bar 0 in the rising set, while open 12 and
                // close 11 puts bar 1 in the falling set.
                for (int i = 0; i < historyItems.size(); i++) {
                    ChartHistoryTickerItem item = (ChartHistoryTickerItem) historyItems.get(i);
                    BarEntry value = new BarEntry(i, (float) item.getVolume());
                    if (item.getClose() >= item.getOpen()) {
                        volumeValues.add(value);
                    } else {
                        negativeValues.add(value);
                    }
                }

                BarDataSet positiveVolumeDataSet = new BarDataSet(volumeValues, "Volume");
                positiveVolumeDataSet.setDrawIcons(false);
                positiveVolumeDataSet.setColors(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                positiveVolumeDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                BarDataSet negativeDataSet = new BarDataSet(negativeValues, "Volume");
                negativeDataSet.setDrawIcons(false);
                negativeDataSet.setColors(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                negativeDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                // Set order fixes the data set indices used when highlighting: 0 for rising bars
                // and 1 for falling ones.
                dataSets.add(positiveVolumeDataSet);
                dataSets.add(negativeDataSet);

                BarData volumeData = new BarData(dataSets);
                volumeData.setValueTextSize(10f);
                volumeData.setBarWidth(0.7f);

                chartXAxis.setGranularity(1f);
                chartXAxis.setAxisMinimum(0f);
                // One slot past the last entry leaves room for the final bar's width. With 100
                // items the axis spans 0 to 100.
                chartXAxis.setAxisMaximum(volumeData.getXMax() + 1);

                // Equal minimum and maximum pin the window to 50 entries, so the user can pan but
                // the number of bars shown stays fixed.
                mVolumeChartRD.setVisibleXRangeMinimum(50);
                mVolumeChartRD.setVisibleXRangeMaximum(50);
                // Rescales the y axis to the entries in view after every pan.
                mVolumeChartRD.setAutoScaleMinMaxEnabled(true);
                mVolumeChartRD.setData(volumeData);

                ArrayList<CandleEntry> values = new ArrayList<>();

                for (int i = 0; i < historyItems.size(); i++) {
                    ChartHistoryTickerItem item = (ChartHistoryTickerItem) historyItems.get(i);
                    // CandleEntry takes its values in the order high, low, open, close.
                    values.add(new CandleEntry(i, (float) item.getHigh(), (float) item.getLow(), (float) item.getOpen(), (float) item.getClose()));
                }

                CandleDataSet dataSet = new CandleDataSet(values, "Values");

                dataSet.setDrawIcons(false);
                dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                dataSet.setShadowWidth(0.7f);
                dataSet.setDecreasingColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                dataSet.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                dataSet.setIncreasingColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                dataSet.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                // A candle with equal open and close is drawn in the rising color, matching the >=
                // test that sends its volume bar to set 0.
                dataSet.setNeutralColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                dataSet.setShadowColorSameAsCandle(true);
                // Leaves 0.15 of each x slot empty on each side of the candle body.
                dataSet.setBarSpace(0.15f);

                XAxis xAxis = mTimeChartRD.getXAxis();

                // Reads the method's historyItems parameter rather than the field, so each
                // formatter keeps the list it was created with.
                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        String formatDate = "";

                        // Labels at or past the end of the list, such as the extra slot at xMax +
                        // 1, stay blank.
                        if (historyItems.size() > value) {
                            ChartHistoryTickerItem item = (ChartHistoryTickerItem) historyItems.get((int) value);
                            Date date = null;
                            try {
                                date = item.getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // With intraday data, labels show the time, except that a candle at
                            // midnight shows its day of the month instead. A 00:00 candle on the
                            // 14th reads "14", so day boundaries stand out. Other data shows the
                            // full date.
                            if (hasDayData) {
                                formatDate = timeFormat.format(date);
                                if (formatDate.equalsIgnoreCase("00:00")) {
                                    formatDate = dayFormat.format(date);
                                }
                            } else {
                                formatDate = dateFormat.format(date);
                            }
                        }

                        return formatDate;
                    }
                });

                CandleData candleData = new CandleData(dataSet);
                // Values are enabled but appear only when fewer entries are visible than the
                // maximum set in setupTimeChart.
                candleData.setDrawValues(true);

                xAxis.setGranularity(1f);
                xAxis.setAxisMinimum(0f);
                // Same one-slot padding as the volume axis, so both charts share the x range 0 to
                // size.
                xAxis.setAxisMaximum(candleData.getXMax() + 1);

                mTimeChartRD.setVisibleXRangeMinimum(50);
                mTimeChartRD.setVisibleXRangeMaximum(50);
                mTimeChartRD.setAutoScaleMinMaxEnabled(true);
                mTimeChartRD.setData(candleData);

                // Starts with the newest candle selected. It lives in data set 0, the only candle
                // set.
                mTimeChartRD.highlightValue(historyItems.size() - 1, 0, false);
                // Fills the labels for the newest candle in the same way as the selection
                // listener, which does not fire for this programmatic highlight.
                ChartHistoryTickerItem item = (ChartHistoryTickerItem) historyItems.get(historyItems.size() - 1);
                mTickOpenValue.setText(String.format("O: %s", MarketFormatUtils.formatAmountDecimals(item.getOpen(), precision)));
                mTickCloseValue.setText(String.format("C: %s", MarketFormatUtils.formatAmountDecimals(item.getClose(), precision)));
                mTickHighValue.setText(String.format("H: %s", MarketFormatUtils.formatAmountDecimals(item.getHigh(), precision)));
                mTickLowValue.setText(String.format("L: %s", MarketFormatUtils.formatAmountDecimals(item.getLow(), precision)));
                mTickVolValue.setText(String.format("VOL: %s", MarketFormatUtils.formatAmountGrouped(item.getVolume(), true, true)));
                try {
                    Date date = item.getTime();
                    String formattedDate = dateTimeFormat.format(date);
                    mTickerDateValue.setText("D: " + formattedDate);
                } catch (Exception e1) {
                    mTickerDateValue.setText("D: -");
                    e1.printStackTrace();
                }
                int color = item.getClose() >= item.getOpen() ? 0 : 1;
                // Picks the volume set by the same rule used to split the bars.
                mVolumeChartRD.highlightValue(historyItems.size() - 1, color, false);

                // Both variables hold the right axes, the only enabled y axes on the two charts.
                YAxis leftAxis = mTimeChartRD.getAxisRight();
                YAxis volumeLeftAxis = mVolumeChartRD.getAxisRight();

                // Widths are measured from the longest label each axis currently holds, so this
                // must run after setData.
                float widthPixels1 = MarketFormatUtils.measureTextWidthDp(leftAxis.getLongestLabel(), ResourcesCompat.getFont(context, R.font.din), volumeLeftAxis.getTextSize());
                float widthPixels2 = MarketFormatUtils.measureTextWidthDp(volumeLeftAxis.getLongestLabel(), ResourcesCompat.getFont(context, R.font.din), volumeLeftAxis.getTextSize());

                // same axis width on both charts keeps their x positions aligned
                float maxWidth = Math.max(widthPixels1, widthPixels2) + 20;

                leftAxis.setMaxWidth(maxWidth);
                // Equal minimum and maximum fix the width, so a later change in label length
                // cannot shift one chart against the other.
                leftAxis.setMinWidth(maxWidth);

                volumeLeftAxis.setMaxWidth(maxWidth);
                volumeLeftAxis.setMinWidth(maxWidth);

                // Centering near x = size with the 50-entry window brings the newest candles into
                // view at the right edge.
                mTimeChartRD.centerViewTo(historyItems.size(), 50, YAxis.AxisDependency.LEFT);
                mVolumeChartRD.centerViewTo(historyItems.size(), 50, YAxis.AxisDependency.LEFT);

                // Recomputes the data's min and max before the charts recalculate their axes and
                // redraw.
                candleData.notifyDataChanged();

                mTimeChartRD.notifyDataSetChanged();
                mVolumeChartRD.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showBasicChart(int precision, boolean showIndicators) {
        // Switches to the native chart layout. The matching views must be bound, so this runs
        // after onCreateView.
        mAdvancedChartView.setVisibility(View.GONE);
        mBasicChartView.setVisibility(View.VISIBLE);

        // market is upper-cased here, so it must be non-null when the presenter calls this.
        mVolMarketLabelRD.setText("Vol " + market.toUpperCase());

        // Configures the charts and picker before any data arrives; showChartData relies on these
        // settings and on the selection listener installed here.
        setupTimeChart(precision);
        setupVolumeChart();
        populateTimePicker();

        if (showIndicators) {
            mIndicatorsButton.setVisibility(View.VISIBLE);
        } else {
            mIndicatorsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadTradingViewWidget() {
        // Subclasses the warning client but overrides its page and error callbacks with empty
        // bodies. Resource loads still reach the parent through super.
        SslWarningWebViewClient webViewClient = new SslWarningWebViewClient(context) {

            private boolean loaded = false;

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Set once on the first resource load and never reset for this client.
                if (!loaded) {
                    loaded = true;
                }
            }
        };

        mChartWebView.setWebViewClient(webViewClient);
        // The theme background shows behind the page while it loads.
        mChartWebView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.customBackground));

        String htmlData;
        // The markup is a fixed page. Inside the script, container_id must equal the inner div's
        // id so the widget can find the element it renders into.
        htmlData =
                "<!-- TradingView Widget BEGIN -->\n" +
                        "<div class=\"tradingview-widget-container\">\n" +
                        "  <div id=\"tradingview_8036a\"></div>\n" +
                        "  <div class=\"tradingview-widget-copyright\"><a href=\"https://www.tradingview.com/symbols/BINANCE-BNBUSD/\" rel=\"noopener\" target=\"_blank\"><span class=\"blue-text\">BNBUSD Chart</span></a> by TradingView</div>\n" +
                        "  <script type=\"text/javascript\" src=\"https://s3.tradingview.com/tv.js\"></script>\n" +
                        "  <script type=\"text/javascript\">\n" +
                        "  new TradingView.widget(\n" +
                        "  {\n" +
                        "  \"autosize\": true,\n" +
                        "  \"symbol\": \"BINANCE:BNBUSD\",\n" +
                        "  \"interval\": \"60\",\n" +
                        "  \"timezone\": \"America/Sao_Paulo\",\n" +
                        "  \"theme\": \"Light\",\n" +
                        "  \"style\": \"1\",\n" +
                        "  \"locale\": \"en\",\n" +
                        "  \"toolbar_bg\": \"#f1f3f6\",\n" +
                        "  \"enable_publishing\": true,\n" +
                        "  \"hide_top_toolbar\": true,\n" +
                        "  \"hide_side_toolbar\": false,\n" +
                        "  \"save_image\": false,\n" +
                        "  \"container_id\": \"tradingview_8036a\"\n" +
                        "}\n" +
                        "  );\n" +
                        "  </script>\n" +
                        "</div>\n" +
                        "<!-- TradingView Widget END -->";
        // Flag 0 is Base64.DEFAULT. getBytes uses the platform default charset, which is UTF-8 on
        // Android and matches the charset declared to loadData.
        byte[] encoded = Base64.encode(htmlData.getBytes(), 0);
        String base64 = new String(encoded);
        // Passing "base64" as the encoding tells the WebView to decode the data, so characters
        // such as '#' or '%' in the markup are not read as URL syntax.
        mChartWebView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }

    @OnClick(R.id.indicatorsButton)
    public void onIndicatorsButtonClicked() {
        // Chart details can only be requested when the fragment sits in JalneBexRDActivity; in
        // any other host the click does nothing.
        if (activity instanceof JalneBexRDActivity) {
            ((JalneBexRDActivity) activity).requestChartDetail();
        }
    }

}
