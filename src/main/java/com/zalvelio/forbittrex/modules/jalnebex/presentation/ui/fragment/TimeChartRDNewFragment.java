/*
 * Runs a trading chart screen with three CombinedChart panes: a main price pane, a volume-style
 * pane and a second indicator pane. It also has depth, orders and positions sections that take the
 * chart's place depending on the mode. A ChartTabPresenter is built in onActivityCreated from this
 * fragment and its arguments, and every button click is forwarded to it; the overriding methods
 * are how the fragment is told to load data, relayout panes and change visibility. Each init
 * method configures one pane and creates the CombinedData that the matching set method later fills
 * in place, so a pane's init must run before its data arrives. The panes share highlights and
 * gestures through HighlightSyncListener and ChartGestureAdapter, and the scale fields plus
 * pointCount carry zoom state between gestures and data loads.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import app.base4.InflatedFragment;
import app.chart.ChartGestureAdapter;
import app.chart.ChartTouchHandler;
import app.chart.CombinedDrawOrderRenderer;
import app.chart.HighlightSyncListener;
import app.chart.presenter2.ChartTabPresenter;
import app.view.TickerCallback;
import app.util.DialogHelper3;
import app.util.IndicatorChartUtils;
import app.util.MarketFormatUtils;
import app.util.ResolutionConstants;
import app.util.TradingConstants;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ChartTradeOrder;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.MarginPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV6Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimeChartRDNewFragment extends InflatedFragment implements TickerCallback {

    /**
     * Set in onActivityCreated and null before it; used for popups, layout inflation, resource
     * package lookups and the support fragment manager that hosts the orders and positions
     * children.
     */
    private AppCompatActivity activity;
    /**
     * Holds the ButterKnife binding made in onCreateView and is released in onDestroy; each
     * onCreateView call replaces it.
     */
    private Unbinder unbinder;

    @BindView(R.id.orderbookChart)
    LineChart mOrderBookChart;

    @BindView(R.id.indicatorsChart)
    CombinedChart mIndicatorsChart;

    @BindView(R.id.subIndicatorsChart)
    CombinedChart mSubIndicatorsChart;

    @BindView(R.id.subIndicatorsChartContainer)
    ViewGroup mSubIndicatorsChartContainer;

    @BindView(R.id.subIndicatorValue)
    TextView mSubIndicatorValue;

    @BindView(R.id.subIndicators2Chart)
    CombinedChart mSubIndicators2Chart;

    @BindView(R.id.subIndicators2ChartContainer)
    ViewGroup mSubIndicators2ChartContainer;

    @BindView(R.id.chartLoadingView)
    View mChartLoadingView;

    @BindView(R.id.chartLoadingImage)
    ImageView mChartLoadingImage;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.chartContainer)
    ViewGroup mChartContainer;

    /**
     * Nullable because the layout may not contain the scroll view; the scroll-to methods skip
     * their work when it is absent, and the fullHeight branches of showChartMode read its height.
     */
    @Nullable
    @BindView(R.id.mainSrollView)
    ScrollView mMainSrollView;

    @BindView(R.id.chartCandleButton)
    TextView mChartCandleButton;

    @BindView(R.id.chartLineButton)
    TextView mChartLineButton;

    @BindView(R.id.chartOrderBookButtonContainer)
    ViewGroup mChartOrderBookButtonContainer;

    @BindView(R.id.chartOpenTradesButtonContainer)
    ViewGroup mChartOpenTradesButtonContainer;

    @BindView(R.id.chartDepthButton)
    TextView mChartDepthButton;

    @BindView(R.id.chartOrdersButton)
    TextView mChartOrdersButton;

    @BindView(R.id.chartOrdersRootLayout)
    FrameLayout mChartOrdersRootLayout;

    @BindView(R.id.chartPositionsButton)
    TextView mChartPositionsButton;

    @BindView(R.id.chartPositionsRootLayout)
    FrameLayout mChartPositionsRootLayout;

    @BindView(R.id.depthContainer)
    ViewGroup mDepthContainer;

    @BindView(R.id.orderbookContainer)
    ViewGroup mOrderbookContainer;

    @BindView(R.id.openTradesContainer)
    ViewGroup mOpenTradesContainer;

    @BindView(R.id.openTradesRecyclerView)
    RecyclerView mOpenTradesRecyclerView;

    @BindView(R.id.ordersContainer)
    ViewGroup mOrdersContainer;

    @BindView(R.id.positionsContainer)
    ViewGroup mPositionsContainer;

    @BindView(R.id.chartIntervalButton)
    TextView mChartIntervalButton;

    @BindView(R.id.chartIntervalButtonContainer)
    ViewGroup mChartIntervalButtonContainer;

    @BindView(R.id.chartFullScreenButton)
    ImageView mChartFullScreenButton;

    @BindView(R.id.chartFullScreenButtonContainer)
    ViewGroup mChartFullScreenButtonContainer;

    @BindView(R.id.showChooseIndicatorsViewButtonContainer)
    ViewGroup mShowChooseIndicatorsViewButtonContainer;

    @BindView(R.id.orderStateSpinner)
    Spinner mOrderStateSpinner;

    @BindView(R.id.positionStateSpinner)
    Spinner mPositionStateSpinner;

    @BindView(R.id.enhancedChartDetailInfoContainer)
    ViewGroup mEnhancedChartDetailInfoContainer;
    @BindView(R.id.chartDetailInfoDateValue)
    TextView mChartDetailInfoDateValue;

    @BindView(R.id.chartDetailInfoOpenValue)
    TextView mChartDetailInfoOpenValue;

    @BindView(R.id.chartDetailInfoHighValue)
    TextView mChartDetailInfoHighValue;

    @BindView(R.id.chartDetailInfoLowValue)
    TextView mChartDetailInfoLowValue;

    @BindView(R.id.chartDetailInfoCloseValue)
    TextView mChartDetailInfoCloseValue;

    @BindView(R.id.chartDetailInfoChangePerValue)
    TextView mChartDetailInfoChangePerValue;

    @BindView(R.id.chartDetailInfoVolumeValue)
    TextView mChartDetailInfoVolumeValue;

    @BindView(R.id.enhancedChartViewContainer)
    ViewGroup mEnhancedChartViewContainer;

    @BindView(R.id.mainIndicatorsChartContainer)
    ViewGroup mMainIndicatorsChartContainer;

    @BindView(R.id.topChartSeparator)
    View mTopChartSeparator;

    @BindView(R.id.bottomView)
    RelativeLayout mBottomView;

    @BindView(R.id.createIndicatorContainer)
    ViewGroup mCreateIndicatorContainer;

    @BindView(R.id.updateIndicatorsViewContainer)
    ViewGroup mUpdateIndicatorsViewContainer;

    @BindView(R.id.createIndicatorTitle)
    TextView mCreateIndicatorTitle;

    @BindView(R.id.saveCreateIndicatorViewButton)
    TextView mSaveCreateIndicatorViewButton;

    @BindView(R.id.mainIndicatorsValuesView)
    ViewGroup mMainIndicatorsValuesView;

    @BindView(R.id.mainIndicatorsValuesContainer)
    HorizontalScrollView mMainIndicatorsValuesContainer;

    @BindView(R.id.subIndicators2ValuesView)
    ViewGroup mSubIndicators2ValuesView;

    @BindView(R.id.subIndicators2ValuesContainer)
    HorizontalScrollView mSubIndicators2ValuesContainer;

    @BindView(R.id.chartPositionsTitleContainer)
    ViewGroup mChartPositionsTitleContainer;

    @BindView(R.id.createIndicatorView)
    View mCreateIndicatorView;

    @BindView(R.id.updateIndicatorsView)
    View mUpdateIndicatorsView;

    @BindView(R.id.fullScreenChartLoadingView)
    ProgressBar mFullScreenChartLoadingView;

    /**
     * Each of these is created by the matching init method and then filled in place by the set
     * methods; the charts hold these same objects after setData, so changing one changes what the
     * pane draws.
     */
    private CombinedData indicatorsChartData;
    private CombinedData subIndicatorsChartData;
    private CombinedData subIndicators2ChartData;

    /**
     * Created in onActivityCreated; every click handler and chart callback checks it for null
     * because views can fire before it exists.
     */
    private ChartTabPresenter presenter;

    /**
     * The time-first format labels x-axis ticks for minute charts, the date-only one labels other
     * charts, and the date-then-time one fills the detail panel for a selected candle.
     */
    private SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm dd-MM");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM HH:mm");

    private SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("dd-MM-yy");

    /**
     * Mirrors the fragment's hidden state from onHiddenChanged and is passed as "isHidden" to the
     * orders and positions child fragments when they are created.
     */
    private boolean hidden;
    /**
     * Both start empty and are overwritten from the arguments in onActivityCreated, where a
     * missing key yields null, before being handed to the presenter.
     */
    private String tradingMarket = "";
    private String market = "";
    /**
     * Turns on the branches in showChartMode that stretch the depth, orders and positions sections
     * to fill the space below the chart header.
     */
    private boolean fullHeight = false;

    /**
     * Number of candles from the last full history load; setChartHistory sets it and the main
     * pane's scale listener uses it to recompute the shared x-axis maximum after a zoom.
     */
    private int pointCount = 0;

    /**
     * Stored zoom per pane. The init methods pass these to zoom, so the first setup uses 5 on x
     * and 0 on y; the scale listener and the data setters later copy in the charts' live scale
     * values.
     */
    private float mainScaleX = 5, mainScaleY = 0, subScaleX = 5, subScaleY = 0, sub2ScaleX = 5, sub2ScaleY = 0;

    @Override
    public void showSubIndicators2Chart() {
        if (mSubIndicators2ChartContainer != null) {
            mSubIndicators2ChartContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initIndicatorsChart() {
        // Skips all setup when the view binding did not produce the main chart.
        if (mIndicatorsChart != null) {
            mIndicatorsChart.setNoDataText("");

            // disable description text
            mIndicatorsChart.getDescription().setEnabled(false);
            // With a limit of 5, value labels are drawn only while at most five entries are on
            // screen.
            mIndicatorsChart.setMaxVisibleValueCount(5);
            // enable touch gestures
            mIndicatorsChart.setPinchZoom(true);
            // zoom scales the current view by the stored main pair around pixel 0,0; the pair
            // holds the field defaults until a gesture or data load has updated it.
            mIndicatorsChart.zoom(mainScaleX, mainScaleY, 0, 0);

            // Scaling is on for both axes, but double-tap zoom is off so a double tap does not
            // change the shared zoom the other panes follow.
            mIndicatorsChart.setScaleEnabled(true);
            mIndicatorsChart.setScaleYEnabled(true);
            mIndicatorsChart.setScaleXEnabled(true);
            mIndicatorsChart.setDoubleTapToZoomEnabled(false);

            mIndicatorsChart.setDrawGridBackground(false);

            // Only the main pane configures its x-axis with a dashed grid style and fixed colors;
            // the two sub panes use the theme's text color instead.
            XAxis xAxis = mIndicatorsChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setDrawGridLines(false);
            xAxis.setGridColor(Color.parseColor("#3E424B"));
            xAxis.setTextColor(Color.parseColor("#878d9b"));
            xAxis.setTextSize(9f);
            xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
            xAxis.enableGridDashedLine(5f, 15f, 0f);
            xAxis.setYOffset(2f);

            // The left axis is hidden and prices are labeled on the right axis, drawn inside the
            // plot area with four approximate labels.
            YAxis leftAxis = mIndicatorsChart.getAxisLeft();
            leftAxis.setEnabled(false);

            YAxis rightAxis = mIndicatorsChart.getAxisRight();
            rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            rightAxis.setGridColor(Color.parseColor("#3E424B"));
            rightAxis.setTextColor(Color.parseColor("#878d9b"));
            rightAxis.setTextSize(9f);
            rightAxis.setLabelCount(4, false);
            rightAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
            rightAxis.enableGridDashedLine(5f, 15f, 0f);
            rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
            rightAxis.setEnabled(true);

            // Offsets are in pixels: 20 on top and 40 at the bottom to fit the x-axis labels; left
            // and right are 0 because the right-axis labels sit inside the plot.
            mIndicatorsChart.setViewPortOffsets(0f,
                    20, 0f, 40f);

            mIndicatorsChart.getAxisRight().setXOffset(5f);

            Legend l = mIndicatorsChart.getLegend();
            l.setEnabled(false);

            // A minimum x scale of 2 means that even fully zoomed out only half of the x range
            // fits; for example an axis of 0 to 207 shows at most about 103 units.
            mIndicatorsChart.setScaleMinima(2f, 1f);

            // The custom renderer is given the label text size converted from 9sp to pixels; the
            // sub panes pass 8sp.
            mIndicatorsChart.setRenderer(new CombinedDrawOrderRenderer(mIndicatorsChart, mIndicatorsChart.getAnimator(), mIndicatorsChart.getViewPortHandler(), MarketFormatUtils.spToPx(context, 9f), context));
            // Highlight-on-tap is switched on only between the handler's start and end callbacks,
            // so ordinary taps outside a highlight gesture do not select candles.
            mIndicatorsChart.setOnTouchListener(new ChartTouchHandler(mIndicatorsChart, new ChartTouchHandler.TouchGestureCallback() {
                @Override
                public void onTouchHighlightStart() {
                    if (mIndicatorsChart != null){
                        mIndicatorsChart.setHighlightPerTapEnabled(true);
                    }
                }
                @Override
                public void onTouchHighlightEnd() {
                    if (mIndicatorsChart != null){
                        mIndicatorsChart.setHighlightPerTapEnabled(false);
                    }
                }
            }));

            // The pane that owns this listener is passed first, followed by the two other panes,
            // so a selection made here is shared with them.
            mIndicatorsChart.setOnChartValueSelectedListener(
                    new HighlightSyncListener(
                            new HighlightSyncListener.SelectionCallback() {
                                @Override
                                public void onEntrySelected(Entry e) {
                                    if (e != null) {
                                        // Entry x values are candle positions, so truncating to
                                        // int gives the candle index the presenter uses to fill
                                        // the detail views.
                                        int index = (int) e.getX();
                                        if (presenter != null) {
                                            presenter.onCandleSelected(index);
                                        }
                                    }
                                }

                                @Override
                                public void onHighlightCleared() {
                                    if (presenter != null) {
                                        // Clearing the highlight asks the presenter to refresh all
                                        // panes, which restores their display for the latest
                                        // candle.
                                        presenter.refreshAllPanes();
                                    }
                                }
                            }, mIndicatorsChart, mSubIndicatorsChart, mSubIndicators2Chart));

            // The boundary and double-tap callbacks are empty, so this adapter acts only through
            // the panes it is given and the scale listener below.
            ChartGestureAdapter chartGestureAdapter = new ChartGestureAdapter(
                    new ChartGestureAdapter.BoundaryListener() {
                        @Override
                        public void onBoundaryReached(float headerX, boolean isStart) {
                        }
                    }, mIndicatorsChart, mSubIndicatorsChart, mSubIndicators2Chart) {
                @Override
                public void onDoubleTapped(MotionEvent me) {
                }
            };
            // keeps the x-axis range and stored scales of all three charts in sync after a zoom
            chartGestureAdapter.setScaleListener(new ChartGestureAdapter.ScaleListener() {
                @Override
                public void onScaled(float scaleX, float scaleY) {

                    // The main pane's viewport handler supplies the x scale used to size all three
                    // axes.
                    ViewPortHandler viewPortHandler = mIndicatorsChart.getViewPortHandler();

                    if (viewPortHandler != null) {
                        // Resets the 60-unit minimum visible range set at load time, so further
                        // zooming in is not limited by it.
                        mIndicatorsChart.setVisibleXRangeMinimum(0f);
                        mSubIndicatorsChart.setVisibleXRangeMinimum(0f);
                        mSubIndicators2Chart.setVisibleXRangeMinimum(0f);

                        // The adjusted count comes from the main pane's current x scale and the
                        // last loaded candle count, and the same maximum is applied to all three
                        // x-axes so their ranges stay the same.
                        int adjusted = IndicatorChartUtils.getZoomAdjustedCount(viewPortHandler.getScaleX(), pointCount);
                        mIndicatorsChart.getXAxis().setAxisMaximum(adjusted);
                        mSubIndicatorsChart.getXAxis().setAxisMaximum(adjusted);
                        mSubIndicators2Chart.getXAxis().setAxisMaximum(adjusted);

                        // Captures each pane's live scale so later data loads and re-inits compare
                        // against and reuse the zoom the user chose.
                        mainScaleX = mIndicatorsChart.getScaleX();
                        mainScaleY = mIndicatorsChart.getScaleY();
                        subScaleX = mSubIndicatorsChart.getScaleX();
                        subScaleY = mSubIndicatorsChart.getScaleY();
                        sub2ScaleX = mSubIndicators2Chart.getScaleX();
                        sub2ScaleY = mSubIndicators2Chart.getScaleY();
                    }
                }
            });

            mIndicatorsChart.setOnChartGestureListener(chartGestureAdapter);

            // A new CombinedData is made on every init, so entries loaded before a re-init are no
            // longer referenced by this field.
            indicatorsChartData = new CombinedData();

        }
    }

    @Override
    public void showIndicatorsPopup(String mainIndicator, String secondaryIndicator, String volumeIndicator) {

        // The popup is created fresh on each call and closed by its close button, the update
        // button, or a touch outside it.
        final PopupWindow popup = new PopupWindow(activity);
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the root's layout params are ignored and the popup size
        // comes from the WRAP_CONTENT values set below.
        final View popupView = layoutInflater.inflate(R.layout.popup_content_choose_indicators, null);
        ImageView closeButton = popupView.findViewById(R.id.closeChooseIndicatorsButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        TextView updateButton = popupView.findViewById(R.id.showUpdateIndicatorsViewButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // The update button asks the presenter to open the indicator dialog and then
                    // closes this popup whether or not a presenter exists.
                    presenter.onOpenIndicatorDialog();
                }
                popup.dismiss();
            }
        });

        // Each group acts as a single-choice toggle: tapping the selected view clears the group
        // and sends an empty name, and tapping another view moves the selection to it.
        View.OnClickListener indicator1ClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    boolean isSelected = !v.isSelected();
                    // View ids are looked up by name, indicator1_1 up to indicator1_N where N is
                    // the MA_INDICATORS length; ids that the layout lacks resolve to no view and
                    // are skipped by the null check.
                    for (int i = 1; i <= TradingConstants.IndicatorConstants.MA_INDICATORS.length; i++) {
                        String indicatorViewIdName = "indicator1_" + i;
                        int indicatorViewResId = getResources().getIdentifier(indicatorViewIdName, "id", activity.getPackageName());
                        TextView indicatorView = popupView.findViewById(indicatorViewResId);
                        if (indicatorView != null) {
                            indicatorView.setSelected(false);
                        }
                    }
                    v.setSelected(isSelected);
                    // The tag holds the indicator name set in the setup loop below. Example: with
                    // indicator1_2 selected, tapping it leaves all views off and sends "", while
                    // tapping indicator1_3 selects it and sends its name.
                    String selectedIndicator = isSelected ? (String) v.getTag() : "";
                    presenter.setMainIndicator(selectedIndicator);
                }
            }
        };

        // Position in MA_INDICATORS decides which view is used: the first name goes to
        // indicator1_1, the second to indicator1_2, and so on; views are made visible only when a
        // name is assigned.
        int index = 1;
        for (String mainIndicatorName : TradingConstants.IndicatorConstants.MA_INDICATORS) {
            String indicatorViewIdName = "indicator1_" + index;
            int indicatorViewResId = getResources().getIdentifier(indicatorViewIdName, "id", activity.getPackageName());
            TextView indicatorView = popupView.findViewById(indicatorViewResId);
            if (indicatorView != null) {
                indicatorView.setTag(mainIndicatorName);
                indicatorView.setText(mainIndicatorName);
                // Case is ignored when marking the current choice, and a null current indicator
                // matches no name, so nothing starts selected.
                if (mainIndicatorName.equalsIgnoreCase(mainIndicator)) {
                    indicatorView.setSelected(true);
                }
                indicatorView.setOnClickListener(indicator1ClickListener);
                indicatorView.setVisibility(View.VISIBLE);
            }
            index++;
        }

        // The second group pairs VOLUME_INDICATORS with the indicator2_ ids and reports the choice
        // through setSecondaryIndicator, starting from secondaryIndicator.
        View.OnClickListener indicator2ClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    boolean isSelected = !v.isSelected();
                    for (int i = 1; i <= TradingConstants.IndicatorConstants.VOLUME_INDICATORS.length; i++) {
                        String indicatorViewIdName = "indicator2_" + i;
                        int indicatorViewResId = getResources().getIdentifier(indicatorViewIdName, "id", activity.getPackageName());
                        TextView indicatorView = popupView.findViewById(indicatorViewResId);
                        if (indicatorView != null) {
                            indicatorView.setSelected(false);
                        }
                    }
                    v.setSelected(isSelected);
                    String selectedIndicator = isSelected ? (String) v.getTag() : "";
                    presenter.setSecondaryIndicator(selectedIndicator);
                }
            }
        };

        index = 1;
        for (String secondaryIndicatorName : TradingConstants.IndicatorConstants.VOLUME_INDICATORS) {
            String indicatorViewIdName = "indicator2_" + index;
            int indicatorViewResId = getResources().getIdentifier(indicatorViewIdName, "id", activity.getPackageName());
            TextView indicatorView = popupView.findViewById(indicatorViewResId);
            if (indicatorView != null) {
                indicatorView.setTag(secondaryIndicatorName);
                indicatorView.setText(secondaryIndicatorName);
                if (secondaryIndicatorName.equalsIgnoreCase(secondaryIndicator)) {
                    indicatorView.setSelected(true);
                }
                indicatorView.setOnClickListener(indicator2ClickListener);
                indicatorView.setVisibility(View.VISIBLE);
            }
            index++;
        }

        // The third group pairs OSCILLATORS with the indicator3_ ids and reports the choice
        // through setVolumeIndicator; its starting selection comes from the volumeIndicator
        // argument.
        View.OnClickListener volumeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    boolean isSelected = !v.isSelected();
                    for (int i = 1; i <= TradingConstants.IndicatorConstants.OSCILLATORS.length; i++) {
                        String indicatorViewIdName = "indicator3_" + i;
                        int indicatorViewResId = getResources().getIdentifier(indicatorViewIdName, "id", activity.getPackageName());
                        TextView indicatorView = popupView.findViewById(indicatorViewResId);
                        if (indicatorView != null) {
                            indicatorView.setSelected(false);
                        }
                    }
                    v.setSelected(isSelected);
                    String selectedIndicator = isSelected ? (String) v.getTag() : "";
                    presenter.setVolumeIndicator(selectedIndicator);
                }
            }
        };

        index = 1;
        for (String oscillatorName : TradingConstants.IndicatorConstants.OSCILLATORS) {
            String indicatorViewIdName = "indicator3_" + index;
            int indicatorViewResId = getResources().getIdentifier(indicatorViewIdName, "id", activity.getPackageName());
            TextView indicatorView = popupView.findViewById(indicatorViewResId);
            if (indicatorView != null) {
                indicatorView.setTag(oscillatorName);
                indicatorView.setText(oscillatorName);
                if (oscillatorName.equalsIgnoreCase(volumeIndicator)) {
                    indicatorView.setSelected(true);
                }
                indicatorView.setOnClickListener(volumeClickListener);
                indicatorView.setVisibility(View.VISIBLE);
            }
            index++;
        }

        // Focusable plus outside-touchable lets a touch outside the popup dismiss it; the empty
        // BitmapDrawable gives the window a background for that to work.
        popup.setContentView(popupView);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the choose-indicators button and shifted 100 pixels to the left.
        popup.showAsDropDown(mShowChooseIndicatorsViewButtonContainer, -100, 0);
    }

    @Override
    public void initSubIndicatorsChart() {
        // Sets up the first sub pane much like the main pane, but with pinch zoom and dragging off
        // and a plain x-axis colored from the theme.
        if (mSubIndicatorsChart != null) {
            mSubIndicatorsChart.setNoDataText("");

            // disable description text
            mSubIndicatorsChart.getDescription().setEnabled(false);

            mSubIndicatorsChart.setMaxVisibleValueCount(5);
            mSubIndicatorsChart.setPinchZoom(false);
            // Applies the stored sub scale pair the same way the main pane applies its own.
            mSubIndicatorsChart.zoom(subScaleX, subScaleY, 0, 0);

            mSubIndicatorsChart.setDoubleTapToZoomEnabled(false);

            mSubIndicatorsChart.setDrawGridBackground(false);

            // no drag
            mSubIndicatorsChart.setDragEnabled(false);

            XAxis xAxis = mSubIndicatorsChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setDrawGridLines(false);

            xAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            xAxis.setTextSize(9f);
            xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));

            YAxis leftAxis = mSubIndicatorsChart.getAxisLeft();
            leftAxis.setEnabled(false);

            YAxis rightAxis = mSubIndicatorsChart.getAxisRight();
            rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            rightAxis.setGridColor(Color.parseColor("#3E424B"));
            rightAxis.setTextColor(Color.parseColor("#878d9b"));
            rightAxis.setTextSize(9f);
            // Two approximate labels on the right axis, since this pane is shorter than the main
            // one.
            rightAxis.setLabelCount(2, false);
            rightAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
            rightAxis.enableGridDashedLine(5f, 15f, 0f);
            rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
            rightAxis.setEnabled(true);

            // Bottom offset is 0 here, unlike the main pane's 40, so the plot reaches the bottom
            // edge of the pane.
            mSubIndicatorsChart.setViewPortOffsets(0f,
                    20, 0f, 0);
            mSubIndicatorsChart.getAxisRight().setXOffset(5f);

            Legend l = mSubIndicatorsChart.getLegend();
            l.setEnabled(false);

            // Uses the same minimum scale of 2 on x as the main pane, so the three panes can reach
            // the same zoom limits.
            mSubIndicatorsChart.setScaleMinima(2f, 1f);

            mSubIndicatorsChart.setRenderer(new CombinedDrawOrderRenderer(mSubIndicatorsChart, mSubIndicatorsChart.getAnimator(), mSubIndicatorsChart.getViewPortHandler(), MarketFormatUtils.spToPx(context, 8f), context));
            // Same tap-highlight gating as the main pane, applied to this pane only.
            mSubIndicatorsChart.setOnTouchListener(new ChartTouchHandler(mSubIndicatorsChart, new ChartTouchHandler.TouchGestureCallback() {
                @Override
                public void onTouchHighlightStart() {
                    if (mSubIndicatorsChart != null){
                        mSubIndicatorsChart.setHighlightPerTapEnabled(true);
                    }
                }
                @Override
                public void onTouchHighlightEnd() {
                    if (mSubIndicatorsChart != null){
                        mSubIndicatorsChart.setHighlightPerTapEnabled(false);
                    }
                }
            }));
            // Listener order is this pane first, then main, then the second sub pane; selections
            // report the candle index to the presenter just as in the main pane.
            mSubIndicatorsChart.setOnChartValueSelectedListener(
                    new HighlightSyncListener(
                            new HighlightSyncListener.SelectionCallback() {
                                @Override
                                public void onEntrySelected(Entry e) {
                                    if (e != null) {
                                        int index = (int) e.getX();
                                        if (presenter != null) {
                                            presenter.onCandleSelected(index);
                                        }
                                    }
                                }

                                @Override
                                public void onHighlightCleared() {
                                    if (presenter != null) {
                                        presenter.refreshAllPanes();
                                    }
                                }
                            }, mSubIndicatorsChart, mIndicatorsChart, mSubIndicators2Chart));

            // This adapter gets no scale listener, so only gestures handled through the main
            // pane's adapter update the shared axis maximum and stored scales.
            ChartGestureAdapter chartGestureAdapter = new ChartGestureAdapter(
                    new ChartGestureAdapter.BoundaryListener() {
                        @Override
                        public void onBoundaryReached(float headerX, boolean isStart) {
                        }
                    }, mSubIndicatorsChart, mIndicatorsChart, mSubIndicators2Chart) {
                @Override
                public void onDoubleTapped(MotionEvent me) {
                }
            };
            mSubIndicatorsChart.setOnChartGestureListener(chartGestureAdapter);

            // Fresh data object for the first sub pane; setSubIndicatorsData fills it.
            subIndicatorsChartData = new CombinedData();

        }
    }

    @Override
    public void resizeChartContainers(boolean showVolume, boolean showRsi) {
        // This local fullHeight shadows the field of the same name and holds the enhanced
        // container's current pixel height, which is 0 before layout, so all heights would come
        // out as 0 then.
        int fullHeight = mEnhancedChartViewContainer.getHeight();
        int theMainHeight = fullHeight;
        int volumeHeight = 0;
        int rsiHeight = 0;

        // Each shown sub pane takes a third of the height, or a sixth when both are shown. Example
        // with 900 px: both shown gives 150 and 150 with 600 left for main; volume only gives 300
        // and main 600; neither leaves main at 900.
        if (showVolume) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubIndicatorsChartContainer.getLayoutParams();
            // Integer division truncates: 1000 px with both panes gives 500 / 3 = 166 for each.
            volumeHeight = showRsi ? (fullHeight / 2) / 3 : fullHeight / 3;
            params.height = volumeHeight;

            theMainHeight -= volumeHeight;
            mSubIndicatorsChartContainer.setLayoutParams(params);
        }

        if (showRsi) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubIndicators2ChartContainer.getLayoutParams();
            rsiHeight = showVolume ? (fullHeight / 2) / 3 : fullHeight / 3;
            params.height = rsiHeight;

            theMainHeight -= rsiHeight;
            mSubIndicators2ChartContainer.setLayoutParams(params);
        }

        // The main pane gets whatever remains after the shown sub panes; hidden panes keep their
        // old layout heights, which are not subtracted.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMainIndicatorsChartContainer.getLayoutParams();
        params.height = theMainHeight;
        mMainIndicatorsChartContainer.setLayoutParams(params);
    }

    @Override
    public void hideUpdateIndicatorsView() {
        if (mUpdateIndicatorsView != null) {
            mUpdateIndicatorsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrdersSection(ArrayList<String> filterNames, int selectedFilter, String selectedOrdersSection, String market, String priceMarket) {
        // Does nothing unless the orders root container was bound.
        if (mChartOrdersRootLayout != null) {
            if (mOrderStateSpinner != null) {
                ArrayAdapter<String> stateAdapter; //data adapter
                // The spinner lists filterNames with the v2 item and dropdown layouts.
                stateAdapter = new ArrayAdapter<String>(context, R.layout.spinner_main_item_v2, filterNames);
                stateAdapter.setDropDownViewResource(R.layout.spinner_v2_layout);
                mOrderStateSpinner.setAdapter(stateAdapter);
                // Every reported selection index is forwarded to the presenter as the order
                // filter.
                mOrderStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                        presenter.selectOrderFilter(index);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Restores the filter index the presenter passed in; the listener is attached
                // before this call, so any selection event it causes reaches the presenter too.
                mOrderStateSpinner.setSelection(selectedFilter);


                // Tints a library popup drawable with the theme background color; if loading or
                // tinting throws, the spinner keeps its default popup background.
                try {
                    Drawable drawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(drawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                    mOrderStateSpinner.setPopupBackgroundDrawable(drawable);
                } catch (Exception ex) {

                }
            }
            // The section name picks the child fragment, ignoring case: open_orders, closed_orders
            // or positions. Any other value or null creates none and leaves the current child in
            // place.
            Fragment fragment = null;

            if (selectedOrdersSection != null) {
                if (selectedOrdersSection.equalsIgnoreCase("open_orders")) {
                    fragment = new OpenOrdersRDFragment();
                } else if (selectedOrdersSection.equalsIgnoreCase("closed_orders")) {
                    fragment = new ClosedOrdersRDFragment();
                } else if (selectedOrdersSection.equalsIgnoreCase("positions")) {
                    fragment = new MarginPositionsRDFragment();
                }
            }

            if (fragment != null) {
                // The child gets the current hidden state, reduced and chart-detail flags, and
                // both markets under the keys it reads.
                Bundle args = new Bundle();
                args.putBoolean("isHidden", hidden);
                args.putBoolean("isReduced", true);
                args.putBoolean("isChartDetail", true);
                args.putString("tradingMarket", market);
                args.putString("market", priceMarket);

                fragment.setArguments(args);

                // Replaces whatever child sits in the orders container, tagged by class name; an
                // exception from the transaction, such as a commit after state was saved, is
                // swallowed and the old child stays.
                try {
                    FragmentTransaction transaction
                            = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.chartOrdersRootLayout, fragment, fragment.getClass().getName());
                    transaction.commit();
                } catch (Exception ex) {

                }
            }
        }
    }

    @Override
    public void hideMainIndicatorsValues() {
        // Removes the legend views as well as hiding the row, so a later show starts empty until
        // values are set again.
        if (mMainIndicatorsValuesContainer != null) {
            mMainIndicatorsValuesView.removeAllViews();
            mMainIndicatorsValuesContainer.setVisibility(View.GONE);
        }
    }

    public void clearSubIndicators2Values() {
        // Same cleanup as hideMainIndicatorsValues, for the second sub pane's value row.
        if (mSubIndicators2ValuesContainer != null) {
            mSubIndicators2ValuesView.removeAllViews();
            mSubIndicators2ValuesContainer.setVisibility(View.GONE);

        }
    }

    @Override
    public void setSubIndicators2Data(ArrayList<ChartHistoryTickerItem> indicatorItems, ArrayList<NewChartIndicatorItem> sub2Items, boolean isUpdating) {
        // Relies on initSubIndicators2Chart having created subIndicators2ChartData; indicatorItems
        // is used only for sizing the x-axis, while the drawn series come from sub2Items.
        if (mSubIndicators2Chart != null) {

            // In update mode the existing data object is changed in place with the update flag and
            // the chart is only notified, so it must already hold this data from an earlier full
            // load.
            if (isUpdating) {
                IndicatorChartUtils.updateIndicators(context, subIndicators2ChartData, "", sub2Items, true);

                float theScaleX = mSubIndicators2Chart.getScaleX();
                float theScaleY = mSubIndicators2Chart.getScaleY();

                // The live zoom is kept as it is. When it differs from the stored sub2 scale, the
                // stored value is brought up to date, as for each pane.
                if (theScaleX != sub2ScaleX || theScaleY != sub2ScaleY) {
                    sub2ScaleX = theScaleX;
                    sub2ScaleY = theScaleY;
                }
                mSubIndicators2Chart.notifyDataSetChanged();
                mSubIndicators2Chart.invalidate();
            } else {
                // A full load starts by clearing tracking state before the draw order and axes are
                // set up again.
                mSubIndicators2Chart.resetTracking();
                float theScaleX = mSubIndicators2Chart.getScaleX();
                float theScaleY = mSubIndicators2Chart.getScaleY();

                if (theScaleX != sub2ScaleX || theScaleY != sub2ScaleY) {
                    sub2ScaleX = theScaleX;
                    sub2ScaleY = theScaleY;
                }
                // Later entries are drawn over earlier ones, so lines and scatter marks sit on top
                // of candles and bars in this pane.
                mSubIndicators2Chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                        CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
                });
                if (indicatorItems != null && !indicatorItems.isEmpty()) {

                    // No line data yet in the shared object marks a first load, which is when the
                    // axis and visible range are set up and the view is centered.
                    boolean mAxis = subIndicators2ChartData.getLineData() == null;
                    if (mAxis) {
                        XAxis xAxis = mSubIndicators2Chart.getXAxis();
                        xAxis.setGranularity(1f);
                        xAxis.setAxisMinimum(0);
                        // Seven empty slots follow the last item. Example: 120 items give an axis
                        // of 0 to 127.
                        xAxis.setAxisMaximum(indicatorItems.size() + 7);
                        mSubIndicators2Chart.setVisibleXRangeMinimum(60f);
                        mSubIndicators2Chart.setAutoScaleMinMaxEnabled(true);
                    }

                    // Data is built with the update flag false, meaning a full rebuild, and then
                    // attached to the chart.
                    IndicatorChartUtils.updateIndicators(context, subIndicators2ChartData, "", sub2Items, false);
                    mSubIndicators2Chart.setData(subIndicators2ChartData);

                    if (mAxis) {
                        // Centers the viewport on x equal to the item count, which is the right
                        // edge of the data with the padding slots in view.
                        mSubIndicators2Chart.centerViewTo(indicatorItems.size(), 60f, YAxis.AxisDependency.LEFT);
                        mSubIndicators2Chart.invalidate();
                    } else {
                        mSubIndicators2Chart.invalidate();
                    }
                } else {
                    // An empty or null item list blanks the pane instead of loading.
                    clearSubIndicators2Chart();
                }
            }
        }
    }

    /**
     * Clears the main pane so it shows nothing; with setNoDataText("") no placeholder text
     * appears.
     */
    public void clearIndicatorsChart() {
        if (mIndicatorsChart != null) {
            mIndicatorsChart.invalidate();
            if (mIndicatorsChart.getData() != null) {
                // clearValues empties the chart's current data object, which is
                // indicatorsChartData after any load, so the shared object loses its entries too.
                mIndicatorsChart.clearValues();
            }
            // clear and setData(null) detach the data; here the sub pane clear methods differ in
            // that they skip the clearValues step and their CombinedData keeps its entries.
            mIndicatorsChart.clear();
            mIndicatorsChart.setData(null);
        }
    }

    public void clearSubIndicators2Chart() {
        if (mSubIndicators2Chart != null) {
            mSubIndicators2Chart.invalidate();
            mSubIndicators2Chart.clear();
            mSubIndicators2Chart.setData(null);
        }
    }

    @Override
    public void showIntervalPicker(int currentRange, String[] ranges) {
        // Builds a fresh popup listing the ranges in the order given; a tap sends that position to
        // the presenter and closes the popup.
        final PopupWindow popup = new PopupWindow(activity);
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup_content_container, null);
        ViewGroup containerLayout = popupView.findViewById(R.id.container);
        popup.setContentView(popupView);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        // Index runs alongside the loop so each row knows its position in ranges.
        int index = 0;

        for (String range : ranges) {

            // Copied into a final local so each click listener captures its own row's position,
            // not the loop counter.
            final int position = index;

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.setRange(position);
                    }

                    popup.dismiss();
                }
            };

            // Each row is inflated without a parent and then added to the popup's container.
            View itemView = getLayoutInflater().inflate(R.layout.time_picker_item_layout, null, false);
            View sectionView = itemView.findViewById(R.id.pickerView);
            TextView mTitle = itemView.findViewById(R.id.textPicker);

            mTitle.setText(range);

            sectionView.setOnClickListener(clickListener);

            itemView.setTag(range);

            // Only the row whose position equals currentRange is marked as selected.
            if (index == currentRange) {
                sectionView.setSelected(true);
            } else {
                sectionView.setSelected(false);
            }

            containerLayout.addView(itemView);

            index++;
        }

        popup.setBackgroundDrawable(new BitmapDrawable());
        // popup.getHeight returns the WRAP_CONTENT value set above, which is -2. Example: a 60 by
        // 40 px anchor gives an x offset of -180 and a y offset of -42.
        popup.showAsDropDown(mChartIntervalButtonContainer, -mChartIntervalButtonContainer.getWidth() * 3, -mChartIntervalButtonContainer.getHeight() + popup.getHeight());
    }

    public void clearSubIndicatorsChart() {
        if (mSubIndicatorsChart != null) {
            // Unlike clearIndicatorsChart, this does not empty the data object, so
            // subIndicatorsChartData keeps its entries after the pane is blanked.
            mSubIndicatorsChart.invalidate();
            mSubIndicatorsChart.clear();
            mSubIndicatorsChart.setData(null);
        }
    }

    public void refreshPresenter() {
        if (presenter != null) {
            // Asks the presenter to reload candles; does nothing if called before
            // onActivityCreated.
            presenter.refreshCandles();
        }
    }

    @Override
    public void hideEnhancedChartDetailInfo() {
        if (mEnhancedChartDetailInfoContainer != null) {
            mEnhancedChartDetailInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollToSubIndicators2Chart() {
        // Asks the parent views to scroll so the whole second sub pane, measured from its own
        // top-left corner, is on screen; skipped when the layout has no scroll view.
        if (mMainSrollView != null) {
            Rect target = new Rect(0, 0, mSubIndicators2ChartContainer.getWidth(), mSubIndicators2ChartContainer.getHeight());
            mSubIndicators2ChartContainer.requestRectangleOnScreen(target, false);
        }
    }

    @Override
    public void showMainIndicatorsValues() {
        if (mMainIndicatorsValuesContainer != null) {
            mMainIndicatorsValuesContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCreateIndicatorView() {
        if (mCreateIndicatorView != null) {
            mCreateIndicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPositionsSection(ArrayList<String> filterNames, int selectedFilter, String selectedPositionsSection, String market, String priceMarket) {
        // Same flow as showOrdersSection, but for positions, and the spinner is shown only when
        // there is more than one filter.
        if (mChartPositionsRootLayout != null) {
            if (mPositionStateSpinner != null) {
                ArrayAdapter<String> stateAdapter; //data adapter
                stateAdapter = new ArrayAdapter<String>(context, R.layout.spinner_main_item_v2, filterNames);
                stateAdapter.setDropDownViewResource(R.layout.spinner_v2_layout);
                mPositionStateSpinner.setAdapter(stateAdapter);
                mPositionStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                        presenter.selectPositionFilter(index);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                mPositionStateSpinner.setSelection(selectedFilter);

                try {
                    Drawable drawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(drawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                    mPositionStateSpinner.setPopupBackgroundDrawable(drawable);
                } catch (Exception ex) {

                }

                // With zero or one filter name there is nothing to choose, so the spinner is
                // hidden.
                if (filterNames != null && filterNames.size() > 1) {
                    mPositionStateSpinner.setVisibility(View.VISIBLE);
                } else {
                    mPositionStateSpinner.setVisibility(View.GONE);
                }
            }
            Fragment fragment = null;

            // open_positions and closed_positions, ignoring case, select the child; any other
            // value leaves the container unchanged.
            if (selectedPositionsSection != null) {
                if (selectedPositionsSection.equalsIgnoreCase("open_positions")) {
                    fragment = new OpenPositionsRDV6Fragment();
                } else if (selectedPositionsSection.equalsIgnoreCase("closed_positions")) {
                    fragment = new ClosedPositionsRDFragment();
                }
            }

            if (fragment != null) {
                Bundle args = new Bundle();
                args.putBoolean("isHidden", hidden);
                args.putBoolean("isReduced", true);
                // Besides the flags the orders children get, positions children are also told to
                // offer close options inside their own views.
                args.putBoolean("hasInnerCloseOptions", true);
                args.putBoolean("showCloseOptions", true);
                args.putBoolean("isChartDetail", true);
                args.putString("tradingMarket", market);
                args.putString("market", priceMarket);

                fragment.setArguments(args);

                // Failure handling matches showOrdersSection: any exception is swallowed and the
                // previous child remains.
                try {
                    FragmentTransaction transaction
                            = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.chartPositionsRootLayout, fragment, fragment.getClass().getName());
                    transaction.commit();
                } catch (Exception ex) {

                }
            }
        }
    }

    @Override
    public void scrollToSubIndicatorsChart() {
        if (mMainSrollView != null) {
            // Same as scrollToSubIndicators2Chart, for the first sub pane.
            Rect target = new Rect(0, 0, mSubIndicatorsChartContainer.getWidth(), mSubIndicatorsChartContainer.getHeight());
            mSubIndicatorsChartContainer.requestRectangleOnScreen(target, false);
        }
    }

    @Override
    public void hideChartLoading() {
        if (mChartLoadingView != null) {
            mChartLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTradeOrders(ArrayList<ChartTradeOrder> tradeOrders) {
        // Old trade markers are cleared first, so a null or empty list removes all markers from
        // the main pane.
        if (mIndicatorsChart != null) {
            mIndicatorsChart.clearTradeOrders();
            if (tradeOrders != null) {
                for (ChartTradeOrder order : tradeOrders) {
                    mIndicatorsChart.addTradeOrder(order);
                }
            }
            // Redraws so added or removed markers appear without a data change.
            mIndicatorsChart.invalidate();
        }
    }

    @Override
    public void setMainIndicatorValues(ArrayList<NewChartIndicatorItem> items, int currentIndex) {
        if (mMainIndicatorsValuesContainer != null) {
            // Collects the legend entries of every item at currentIndex into one list of text and
            // color pairs before any views are built.
            ArrayList<Pair<String, String>> data = new ArrayList<>();

            if (items != null && !items.isEmpty()) {
                // Existing value views are removed only when new items arrive; for null or empty
                // items the hide call below removes them instead.
                mMainIndicatorsValuesView.removeAllViews();
                for (NewChartIndicatorItem item : items) {
                    ArrayList<Pair<String, String>> indicatorData = item.getLegendEntries(currentIndex);
                    if (indicatorData != null) {
                        data.addAll(indicatorData);
                    }
                }

                for (Pair<String, String> itemData : data) {
                    View itemView = getLayoutInflater().inflate(R.layout.indicator_value_layout, null, false);
                    TextView mTitle = itemView.findViewById(R.id.indicatorValue);
                    mTitle.setText(itemData.first);
                    String color = itemData.second;
                    // The second value of each pair is passed to Color.parseColor, so it must be a
                    // color string that method accepts; null or empty falls back to the theme's
                    // secondary text color.
                    if (color != null && !color.isEmpty()) {
                        mTitle.setTextColor(Color.parseColor(color));
                    } else {
                        mTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor));
                    }
                    mMainIndicatorsValuesView.addView(itemView);
                }
            }

            // The row is shown only if at least one legend entry was produced; otherwise it is
            // hidden and emptied.
            if (!data.isEmpty()) {
                mMainIndicatorsValuesContainer.setVisibility(View.VISIBLE);
            } else {
                hideMainIndicatorsValues();
            }
        }
    }

    @Override
    public void showAlert(String message) {
        // The dialog is shown with the attention title and the given message, and the final flag
        // passed as false.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showChartLoading() {
        if (mChartLoadingView != null) {
            mChartLoadingView.setVisibility(View.VISIBLE);
            // The loading view plays the raw loading GIF through Glide into its image each time it
            // is shown.
            Glide.with(context).asGif().load(R.raw.loading).into(mChartLoadingImage);
        }
    }

    @Override
    public void showChartDetail(int index, ChartHistoryTickerItem item, ChartHistoryTickerItem lastItem) {
        // Needs both the panel and a candle; a null item leaves the panel as it was.
        if (mEnhancedChartDetailInfoContainer != null && item != null) {
            mEnhancedChartDetailInfoContainer.setVisibility(View.VISIBLE);
            String theDate = "";
            // If reading or formatting the time throws, the error is printed and the date row is
            // hidden below.
            try {

                Date dateTime = item.getTime();
                theDate = dateTimeFormat.format(dateTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (theDate != null && !theDate.isEmpty()) {
                mChartDetailInfoDateValue.setVisibility(View.VISIBLE);
                mChartDetailInfoDateValue.setText(theDate);
            } else {
                mChartDetailInfoDateValue.setVisibility(View.GONE);
            }
            // Open, high, low and close use the full-amount format from MarketFormatUtils.
            mChartDetailInfoOpenValue.setText(MarketFormatUtils.formatFullAmount(item.getOpen()));
            mChartDetailInfoHighValue.setText(MarketFormatUtils.formatFullAmount(item.getHigh()));
            mChartDetailInfoLowValue.setText(MarketFormatUtils.formatFullAmount(item.getLow()));
            mChartDetailInfoCloseValue.setText(MarketFormatUtils.formatFullAmount(item.getClose()));

            // Starts as "-" so that it is the whole text when there is no previous candle, and it
            // also becomes the sign prefix for a fall.
            String perChange = "-";

            if (lastItem != null) {

                double theRealChange = 0;
                // The change is always computed as a positive size, and the sign comes from the
                // prefix. Example: close 110 against 100 gives (1.1 - 1) * 100 = 10 with "+".
                if (item.getClose() >= lastItem.getClose()) {
                    theRealChange = ((item.getClose() / lastItem.getClose()) - 1) * 100;
                    mChartDetailInfoChangePerValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    perChange = "+";
                } else {
                    // A fall of 90 against 100 gives (1 - 0.9) * 100 = 10 with the "-" prefix kept
                    // and red text.
                    theRealChange = (1 - (item.getClose() / lastItem.getClose())) * 100;
                    mChartDetailInfoChangePerValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                }

                // The size is formatted by MarketFormatUtils with 2 as its last argument, and "%"
                // is appended.
                perChange += MarketFormatUtils.formatAmountRounded(theRealChange, true, false, 2) + "%";
            }

            mChartDetailInfoChangePerValue.setText(perChange);
            mChartDetailInfoVolumeValue.setText(MarketFormatUtils.formatFullAmount(item.getVolume()));

            // Compares the candle index with the midpoint of the visible x range. Example: visible
            // 40 to 100 gives a midpoint of 70, so index 50 puts the panel on the right and index
            // 80 on the left.
            boolean showRight = index < ((mIndicatorsChart.getHighestVisibleX() + mIndicatorsChart.getLowestVisibleX()) / 2f);

            // The alignment rule is changed on the panel's existing layout params object.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEnhancedChartDetailInfoContainer.getLayoutParams();
            if (showRight) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
    }

    @Override
    public void setPriceAlerts(ArrayList<PriceAlertItem> alerts) {
        if (mIndicatorsChart != null) {
            // Alerts are cleared first, so a null or empty list removes every alert line from the
            // main pane.
            mIndicatorsChart.clearPriceAlerts();
            if (alerts != null) {
                for (PriceAlertItem alert : alerts) {
                    mIndicatorsChart.addPriceAlert(alert);
                }
            }
            mIndicatorsChart.invalidate();
        }
    }

    @Override
    public void showCreateIndicatorView(String indicatorName, ArrayList optionsData) {
        // Shows the create view even when indicatorName is null; in that case the title, config
        // views and save action are left unchanged.
        if (mCreateIndicatorView != null) {
            mCreateIndicatorView.setVisibility(View.VISIBLE);

            if (indicatorName != null) {

                mCreateIndicatorTitle.setText(indicatorName);

                // Builds the option views for this indicator inside the create container and
                // returns the data object that holds their settings.
                ArrayList configurationData = IndicatorChartUtils.createIndicatorConfigViews(activity, indicatorName, optionsData, mCreateIndicatorContainer);

                // Each call replaces the save listener, so saving sends the configuration from the
                // most recent call to applyIndicators.
                mSaveCreateIndicatorViewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.applyIndicators(configurationData);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void updateChartModeButtons(String chartMode, String depthMode, int interval, boolean showIndicators, boolean hasSmallMenu) {

        // The small menu swaps in the shortened labels and shows the positions title container;
        // otherwise the full labels are used and that container is hidden.
        if (hasSmallMenu) {
            mChartLineButton.setText(context.getString(R.string.line_minified));
            mChartDepthButton.setText(context.getString(R.string.depth_minified));
            mChartPositionsButton.setText(context.getString(R.string.positions_minified));
            mChartPositionsTitleContainer.setVisibility(View.VISIBLE);
        } else {
            mChartLineButton.setText(context.getString(R.string.line));
            mChartDepthButton.setText(context.getString(R.string.depth));
            mChartPositionsButton.setText(context.getString(R.string.positions));
            mChartPositionsTitleContainer.setVisibility(View.GONE);
        }

        // Nothing below runs if either mode is null, so the buttons keep their previous state.
        if (chartMode != null && depthMode != null) {
            if (chartMode.equalsIgnoreCase("candle_stick")) {
                // interval must be a valid index into INTERVAL_LABELS; the matching label becomes
                // the interval button's text.
                String currentRangeName = ResolutionConstants.INTERVAL_LABELS[interval];
                mChartIntervalButton.setText(currentRangeName);
                mChartIntervalButton.setSelected(true);
                mChartIntervalButtonContainer.setVisibility(View.VISIBLE);
                if (showIndicators) {
                    mShowChooseIndicatorsViewButtonContainer.setVisibility(View.VISIBLE);
                } else {
                    mShowChooseIndicatorsViewButtonContainer.setVisibility(View.GONE);
                }

                // Candle and linear modes hide the depth sub-buttons, the full-screen button and
                // both filter spinners, and differ only in which mode button is selected.
                mChartOrderBookButtonContainer.setVisibility(View.GONE);
                mChartOpenTradesButtonContainer.setVisibility(View.GONE);
                mChartFullScreenButtonContainer.setVisibility(View.GONE);
                mOrderStateSpinner.setVisibility(View.GONE);
                mPositionStateSpinner.setVisibility(View.GONE);
                mChartCandleButton.setSelected(true);
                mChartLineButton.setSelected(false);
                mChartDepthButton.setSelected(false);
                mChartOrdersButton.setSelected(false);
                mChartPositionsButton.setSelected(false);

            } else if (chartMode.equalsIgnoreCase("linear")) {
                {
                    String currentRangeName = ResolutionConstants.INTERVAL_LABELS[interval];
                    mChartIntervalButton.setText(currentRangeName);
                    mChartIntervalButton.setSelected(true);
                    mChartIntervalButtonContainer.setVisibility(View.VISIBLE);
                    if (showIndicators) {
                        mShowChooseIndicatorsViewButtonContainer.setVisibility(View.VISIBLE);
                    } else {
                        mShowChooseIndicatorsViewButtonContainer.setVisibility(View.GONE);
                    }
                    mChartOrderBookButtonContainer.setVisibility(View.GONE);
                    mChartOpenTradesButtonContainer.setVisibility(View.GONE);
                    mChartFullScreenButtonContainer.setVisibility(View.GONE);
                    mOrderStateSpinner.setVisibility(View.GONE);
                    mPositionStateSpinner.setVisibility(View.GONE);
                    mChartCandleButton.setSelected(false);
                    mChartLineButton.setSelected(true);
                    mChartDepthButton.setSelected(false);
                    mChartOrdersButton.setSelected(false);
                    mChartPositionsButton.setSelected(false);
                }
            } else if (chartMode.equalsIgnoreCase("depth")) {
                // Depth mode hides the interval and indicator controls and shows the order book
                // and open trades buttons.
                mChartIntervalButtonContainer.setVisibility(View.GONE);
                mShowChooseIndicatorsViewButtonContainer.setVisibility(View.GONE);
                mChartOrderBookButtonContainer.setVisibility(View.VISIBLE);
                mChartOpenTradesButtonContainer.setVisibility(View.VISIBLE);
                mChartFullScreenButtonContainer.setVisibility(View.GONE);
                mOrderStateSpinner.setVisibility(View.GONE);
                mPositionStateSpinner.setVisibility(View.GONE);
                // The depth sub-mode chooses which of the two buttons is selected; any other value
                // leaves their selection as it was.
                if (depthMode.equalsIgnoreCase("orderbook")) {
                    mChartOrderBookButtonContainer.setSelected(true);
                    mChartOpenTradesButtonContainer.setSelected(false);
                }
                if (depthMode.equalsIgnoreCase("open_trades")) {
                    mChartOrderBookButtonContainer.setSelected(false);
                    mChartOpenTradesButtonContainer.setSelected(true);
                }
                mChartCandleButton.setSelected(false);
                mChartLineButton.setSelected(false);
                mChartDepthButton.setSelected(true);
                mChartOrdersButton.setSelected(false);
                mChartPositionsButton.setSelected(false);
            } else if (chartMode.equalsIgnoreCase("orders")) {
                mChartIntervalButtonContainer.setVisibility(View.GONE);
                mShowChooseIndicatorsViewButtonContainer.setVisibility(View.GONE);
                mChartOrderBookButtonContainer.setVisibility(View.GONE);
                mChartOpenTradesButtonContainer.setVisibility(View.GONE);
                mChartFullScreenButtonContainer.setVisibility(View.GONE);
                mOrderStateSpinner.setVisibility(View.VISIBLE);
                mPositionStateSpinner.setVisibility(View.GONE);
                mChartCandleButton.setSelected(false);
                mChartLineButton.setSelected(false);
                mChartDepthButton.setSelected(false);
                mChartOrdersButton.setSelected(true);
                mChartPositionsButton.setSelected(false);
            } else if (chartMode.equalsIgnoreCase("positions")) {
                mChartIntervalButtonContainer.setVisibility(View.GONE);
                mShowChooseIndicatorsViewButtonContainer.setVisibility(View.GONE);
                mChartOrderBookButtonContainer.setVisibility(View.GONE);
                mChartOpenTradesButtonContainer.setVisibility(View.GONE);
                mChartFullScreenButtonContainer.setVisibility(View.GONE);
                mOrderStateSpinner.setVisibility(View.GONE);
                mPositionStateSpinner.setVisibility(View.VISIBLE);
                mChartCandleButton.setSelected(false);
                mChartLineButton.setSelected(false);
                mChartDepthButton.setSelected(false);
                mChartOrdersButton.setSelected(false);
                mChartPositionsButton.setSelected(true);
            }

            // Hides the indicator button whatever the mode when indicators are turned off.
            if (!showIndicators) {
                mShowChooseIndicatorsViewButtonContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSubIndicatorValue(String value) {
        if (mSubIndicatorValue != null) {
            mSubIndicatorValue.setText(value);
        }
    }

    @Override
    public int getHighlightedIndex() {

        // Returns the x of the first highlight on the main pane as a candle index, or -1 when
        // nothing is highlighted or the chart is not bound.
        if (mIndicatorsChart != null) {
            if (mIndicatorsChart.getHighlighted() != null && mIndicatorsChart.getHighlighted().length > 0) {
                return (int) mIndicatorsChart.getHighlighted()[0].getX();
            }
        }

        return -1;
    }

    @Override
    public void showSubIndicatorsChart() {
        if (mSubIndicatorsChartContainer != null) {
            mSubIndicatorsChartContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be an AppCompatActivity; the app locale is applied to its base context
        // before the presenter is built.
        activity = (AppCompatActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // Without arguments both markets stay "" and mode stays ""; a missing hideTopSeparator
        // reads as false, so the separator stays visible.
        Bundle args = getArguments();
        String mode = "";
        if (args != null) {
            tradingMarket = args.getString("tradingMarket");
            market = args.getString("market");
            mode = args.getString("selectedTradingMode");
            boolean hideTopSeparator = args.getBoolean("hideTopSeparator");
            if (hideTopSeparator) {
                mTopChartSeparator.setVisibility(View.GONE);
            }
        }

        // The presenter gets this fragment as its view along with context, activity, both markets
        // and the mode; a new one is made, and logChartOpened called, each time this runs.
        presenter = new ChartTabPresenter(this, context, activity, tradingMarket, market, mode);
        presenter.logChartOpened();
        // The fragment counts as visible once its activity is created.
        hidden = false;
    }

    /**
     * Each click handler forwards one user action to the presenter and does nothing before the
     * presenter exists.
     */
    @OnClick(R.id.chartCandleTitleContainer)
    public void onChartCandleTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showCandleStick();
        }
    }

    @OnClick(R.id.chartDepthTitleContainer)
    public void onChartDepthTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showOrderBook();
        }
    }

    @OnClick(R.id.chartFullScreenButton)
    public void onChartFullScreenButtonClicked() {
        if (presenter != null) {
            presenter.onHidden();
        }
    }

    @OnClick(R.id.chartIntervalButton)
    public void onChartIntervalButtonClicked() {
        if (presenter != null) {
            presenter.showRangeOptions();
        }
    }

    @OnClick(R.id.chartLineTitleContainer)
    public void onChartLineTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showLinear();
        }
    }

    @OnClick(R.id.chartOpenTradesButtonContainer)
    public void onChartOpenTradesButtonClicked() {
        if (presenter != null) {
            presenter.showOpenTrades();
        }
    }

    @OnClick(R.id.chartOrderBookButtonContainer)
    public void onChartOrderBookButtonClicked() {
        if (presenter != null) {
            presenter.showOrderBookTab();
        }
    }

    @OnClick(R.id.chartOrdersTitleContainer)
    public void onChartOrdersTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showOpenOrders();
        }
    }

    @OnClick(R.id.chartPositionsTitleContainer)
    public void onChartPositionsTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showOpenPositions();
        }
    }

    /**
     * The create view's close button calls onIndicatorEditStart, while the update view's close
     * button below calls onIndicatorEditEnd.
     */
    @OnClick(R.id.closeCreateIndicatorViewButton)
    public void onCloseCreateIndicatorViewButtonClicked() {
        if (presenter != null) {
            presenter.onIndicatorEditStart();
        }
    }

    @OnClick(R.id.closeUpdateIndicatorsViewButton)
    public void onCloseUpdateIndicatorsViewButtonClicked() {
        if (presenter != null) {
            presenter.onIndicatorEditEnd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment as contributing to the options menu.
        setHasOptionsMenu(true); //Enable OnCreateOptionsMenu
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getOrCreateView comes from the base class; the returned view is bound each time,
        // replacing the previous unbinder.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_time_chart_new_rd);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound before the presenter is released, and each step is skipped when its
        // object was never created.
        if (unbinder != null) unbinder.unbind();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Updates the flag passed to new child fragments; becoming visible again makes the
        // presenter reload everything.
        this.hidden = hidden;

        if (!hidden) {
            if (presenter != null)
                presenter.reloadAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check here: the presenter is created in onActivityCreated, which runs before
        // onResume, and so before onPause too.
        presenter.onDataReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the presenter to refresh each time the fragment resumes.
        presenter.refreshOnResume();
    }

    @OnClick(R.id.showChooseIndicatorsViewButtonContainer)
    public void onShowChooseIndicatorsViewButtonClicked() {
        if (presenter != null) {
            presenter.showCurrentIndicators();
        }
    }

    @Override
    public void setMainIndicators(ArrayList<NewChartIndicatorItem> items, String type, boolean isUpdate) {
        if (mIndicatorsChart != null) {
            // The isUpdate flag is passed through to updateIndicators, then the same data object
            // is reattached and the chart is notified and redrawn.
            IndicatorChartUtils.updateIndicators(context, indicatorsChartData, type, items, isUpdate);
            mIndicatorsChart.setData(indicatorsChartData);
            mIndicatorsChart.notifyDataSetChanged();
            mIndicatorsChart.invalidate();
        }
    }

    @Override
    public void updateMainIndicators(ArrayList<NewChartIndicatorItem> indicatorItems, String indicatorType) {
        if (mIndicatorsChart != null) {
            // Same as setMainIndicators, but always a full rebuild, since the update flag is
            // false.
            IndicatorChartUtils.updateIndicators(context, indicatorsChartData, indicatorType, indicatorItems, false);
            mIndicatorsChart.setData(indicatorsChartData);
            mIndicatorsChart.notifyDataSetChanged();
            mIndicatorsChart.invalidate();
        }
    }

    @Override
    public void hideSubIndicatorsChart() {
        if (mSubIndicatorsChartContainer != null) {
            mSubIndicatorsChartContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateIndicatorsView() {
        if (mUpdateIndicatorsView != null) {
            mUpdateIndicatorsView.setVisibility(View.VISIBLE);
        }

        if (mUpdateIndicatorsViewContainer != null) {
            // Rebuilds the panel from scratch on each call: old content is removed and a new
            // layout is inflated.
            mUpdateIndicatorsViewContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mainView = inflater.inflate(R.layout.update_indicators_layout, null);

            // Every indicator view shares this listener, which sends the clicked view's tag, the
            // indicator name, to the presenter to load its options.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        String tag = (String) v.getTag();
                        presenter.loadIndicatorOptions(tag);
                    }
                }
            };


            String identifierName;
            int viewId;
            TextView textView;
            int index = 1;
            // Fills indicator1_ views from MA_INDICATORS by position, making each one visible,
            // tagged and clickable.
            for (String mainIndicatorName : TradingConstants.IndicatorConstants.MA_INDICATORS) {
                identifierName = "indicator1_" + index;
                viewId = getResources().getIdentifier(identifierName, "id", activity.getPackageName());
                textView = mainView.findViewById(viewId);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTag(mainIndicatorName);
                    textView.setText(mainIndicatorName);
                    textView.setOnClickListener(clickListener);
                }
                index++;
            }

            // The first sub-indicator group in this layout is hidden, so only the moving-average
            // and oscillator groups are offered.
            ViewGroup rsi1Container = mainView.findViewById(R.id.sub1IndicatorsContainer);
            rsi1Container.setVisibility(View.GONE);

            index = 1;
            // Fills the indicator3_ views from OSCILLATORS in the same way.
            for (String oscillator : TradingConstants.IndicatorConstants.OSCILLATORS) {
                identifierName = "indicator3_" + index;
                viewId = getResources().getIdentifier(identifierName, "id", activity.getPackageName());
                textView = mainView.findViewById(viewId);

                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTag(oscillator);
                    textView.setText(oscillator);
                    textView.setOnClickListener(clickListener);
                }
                index++;
            }
            mUpdateIndicatorsViewContainer.addView(mainView);
        }
    }

    @Override
    public void setChartHistory(ArrayList<ChartHistoryTickerItem> history, String chartMode, boolean isUpdate) {
        if (mIndicatorsChart != null) {

            // The value passed to setLastPrice is the close of the final item, or 0 when the
            // history is null or empty.
            double highestPrice = 0d;

            if (history != null && !history.isEmpty()) {
                highestPrice = history.get(history.size() - 1).getClose();
            }

            mIndicatorsChart.setLastPrice(highestPrice);

            // Update mode rebuilds the series in place with the update flag and keeps the axes,
            // formatters and viewport from the last full load.
            if (isUpdate) {

                // linear, ignoring case, builds a line series; every other mode, null included,
                // builds candles.
                if (chartMode != null && chartMode.equalsIgnoreCase("linear")) {
                    IndicatorChartUtils.updateLineChart(context, indicatorsChartData, history, true);
                } else {
                    IndicatorChartUtils.updateCandleChart(context, indicatorsChartData, history, true);
                }
                mIndicatorsChart.setData(indicatorsChartData);

                float theScaleX = mIndicatorsChart.getScaleX();
                float theScaleY = mIndicatorsChart.getScaleY();

                // The live zoom is kept as it is. When it differs from the stored one, the stored
                // value is brought up to date so the next update compares against the current zoom.
                if (theScaleX != mainScaleX || theScaleY != mainScaleY) {
                    mainScaleX = theScaleX;
                    mainScaleY = theScaleY;
                }
                mIndicatorsChart.notifyDataSetChanged();
                mIndicatorsChart.invalidate();
            } else {
                // A full load resets tracking and sets the draw order so lines and scatter marks
                // are drawn over the candles.
                mIndicatorsChart.resetTracking();
                mIndicatorsChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                        CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
                });

                float theScaleX = mIndicatorsChart.getScaleX();
                float theScaleY = mIndicatorsChart.getScaleY();

                if (theScaleX != mainScaleX || theScaleY != mainScaleY) {
                    mainScaleX = theScaleX;
                    mainScaleY = theScaleY;
                }

                if (history != null && !history.isEmpty()) {
                    XAxis xAxis = mIndicatorsChart.getXAxis();

                    // The formatter keeps a reference to this call's history list; update-mode
                    // calls do not replace it, so labels keep reading the list from the last full
                    // load.
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            String formattedValue = "";
                            // Only positions inside the list get a label. Example: with 200
                            // candles, ticks at 200 to 207 in the padding area show "".
                            if (history.size() > value) {
                                ChartHistoryTickerItem item = history.get((int) value);
                                if (item != null) {
                                    Date candleTime = null;
                                    try {
                                        candleTime = item.getTime();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Minute charts get the time-first label, other charts the
                                    // date-only label.
                                    if (item.isMinutesChart()) {
                                        formattedValue = timeDateFormat.format(candleTime);
                                    } else {
                                        formattedValue = dateOnlyFormat.format(candleTime);
                                    }
                                }
                            }
                            return formattedValue;
                        }
                    });
                    xAxis.setGranularity(1f);
                    xAxis.setAxisMinimum(0);
                    // pointCount is set only here, on a full load with data, and the scale
                    // listener reads it.
                    pointCount = history.size();
                    // Seven empty slots follow the last candle, so 200 candles give an axis of 0
                    // to 207.
                    xAxis.setAxisMaximum(pointCount + 7);

                    // Right-axis price labels use the rounded amount format.
                    mIndicatorsChart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            return MarketFormatUtils.formatRoundedAmount(value);
                        }
                    });
                    // A minimum visible range of 60 candles limits zooming in until a zoom gesture
                    // removes it, and auto-scale fits the y-axis to the candles in view.
                    mIndicatorsChart.setVisibleXRangeMinimum(60f);
                    mIndicatorsChart.setAutoScaleMinMaxEnabled(true);
                    // Old series are cleared before rebuilding with the update flag false, so
                    // nothing from a previous market or mode remains.
                    indicatorsChartData.clearValues();
                    if (chartMode != null && chartMode.equalsIgnoreCase("linear")) {
                        IndicatorChartUtils.updateLineChart(context, indicatorsChartData, history, false);
                    } else {
                        IndicatorChartUtils.updateCandleChart(context, indicatorsChartData, history, false);
                    }
                    mIndicatorsChart.setData(indicatorsChartData);
                    // Centers on x equal to the candle count, the right edge of the data, so the
                    // newest candles and the padding slots are in view.
                    mIndicatorsChart.centerViewTo(history.size(), 60f, YAxis.AxisDependency.LEFT);
                } else {
                    // An empty or null history blanks the pane and leaves pointCount at its
                    // previous value.
                    clearIndicatorsChart();
                }
            }
        }
    }

    @Override
    public void setSubIndicators2Values(ArrayList<NewChartIndicatorItem> indicatorItems, int currentIndex) {
        if (mSubIndicators2ValuesContainer != null) {
            // Same flattening and coloring as setMainIndicatorValues, applied to the second sub
            // pane's value row.
            ArrayList<Pair<String, String>> data = new ArrayList<>();

            if (indicatorItems != null && !indicatorItems.isEmpty()) {
                mSubIndicators2ValuesView.removeAllViews();
                for (NewChartIndicatorItem item : indicatorItems) {
                    ArrayList<Pair<String, String>> indicatorData = item.getLegendEntries(currentIndex);
                    if (indicatorData != null) {
                        data.addAll(indicatorData);
                    }
                }

                for (Pair<String, String> itemData : data) {
                    View itemView = getLayoutInflater().inflate(R.layout.indicator_value_layout, null, false);
                    TextView mTitle = itemView.findViewById(R.id.indicatorValue);
                    mTitle.setText(itemData.first);

                    String color = itemData.second;
                    if (color != null && !color.isEmpty()) {
                        mTitle.setTextColor(Color.parseColor(color));
                    } else {
                        mTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor));
                    }

                    mSubIndicators2ValuesView.addView(itemView);
                }
            }

            if (!data.isEmpty()) {
                mSubIndicators2ValuesContainer.setVisibility(View.VISIBLE);
            } else {
                // Empty results remove the old value views and hide the row.
                clearSubIndicators2Values();
            }
        }
    }

    @Override
    public void setSubIndicatorsData(ArrayList<ChartHistoryTickerItem> History, boolean isUpdating) {
        if (mSubIndicatorsChart != null) {

            if (isUpdating) {
                // Update mode refreshes subIndicatorsChartData in place, so the chart must already
                // hold it from a full load.
                IndicatorChartUtils.updateVolumeChart(context, subIndicatorsChartData, History, true);

                float theScaleX = mSubIndicatorsChart.getScaleX();
                float theScaleY = mSubIndicatorsChart.getScaleY();

                if (theScaleX != subScaleX || theScaleY != subScaleY) {
                    subScaleX = theScaleX;
                    subScaleY = theScaleY;
                }
                mSubIndicatorsChart.notifyDataSetChanged();
                mSubIndicatorsChart.invalidate();
            } else {
                mSubIndicatorsChart.resetTracking();
                float theScaleX = mSubIndicatorsChart.getScaleX();
                float theScaleY = mSubIndicatorsChart.getScaleY();

                if (theScaleX != subScaleX || theScaleY != subScaleY) {
                    subScaleX = theScaleX;
                    subScaleY = theScaleY;
                }
                if (History != null && !History.isEmpty()) {

                    // True when the chart holds no bar data, either before the first load or after
                    // clearSubIndicatorsChart has detached the data; only then are the axis and
                    // viewport set up.
                    boolean mAxis = mSubIndicatorsChart.getBarData() == null;
                    if (mAxis) {
                        XAxis xAxis = mSubIndicatorsChart.getXAxis();

                        xAxis.setGranularity(1f);
                        xAxis.setAxisMinimum(0);
                        // Same padding as the main pane: for example 200 candles give an axis of 0
                        // to 207.
                        xAxis.setAxisMaximum(History.size() + 7);
                        mSubIndicatorsChart.setVisibleXRangeMinimum(60f);
                        mSubIndicatorsChart.setAutoScaleMinMaxEnabled(true);
                    }

                    // Old series are cleared before the rebuild; the second sub pane's full load
                    // has no matching step.
                    subIndicatorsChartData.clearValues();
                    IndicatorChartUtils.updateVolumeChart(context, subIndicatorsChartData, History, false);
                    mSubIndicatorsChart.setData(subIndicatorsChartData);

                    if (mAxis) {
                        mSubIndicatorsChart.centerViewTo(History.size(), 60f, YAxis.AxisDependency.LEFT);
                        mSubIndicatorsChart.invalidate();
                    } else {
                        mSubIndicatorsChart.invalidate();
                    }

                } else {
                    // Empty or null history blanks the pane.
                    clearSubIndicatorsChart();
                }
            }
        }
    }

    @Override
    public void hideSubIndicators2Chart() {
        if (mSubIndicators2ChartContainer != null) {
            mSubIndicators2ChartContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChartMode(String chartMode, String depthMode) {

        // Each mode shows one section and selects one button; an unknown mode changes nothing.
        if (mChartContainer != null) {
            if (chartMode != null) {
                if (chartMode.equalsIgnoreCase("candle_stick")) {
                    mChartContainer.setVisibility(View.VISIBLE);
                    mChartCandleButton.setSelected(true);
                    mChartLineButton.setSelected(false);
                    mDepthContainer.setVisibility(View.GONE);
                    mChartDepthButton.setSelected(false);
                    mOrdersContainer.setVisibility(View.GONE);
                    mChartOrdersButton.setSelected(false);
                    mPositionsContainer.setVisibility(View.GONE);
                    mChartPositionsButton.setSelected(false);
                } else if (chartMode.equalsIgnoreCase("linear")) {
                    {
                        mChartCandleButton.setSelected(false);
                        mChartContainer.setVisibility(View.VISIBLE);
                        mChartLineButton.setSelected(true);
                        mDepthContainer.setVisibility(View.GONE);
                        mChartDepthButton.setSelected(false);
                        mOrdersContainer.setVisibility(View.GONE);
                        mChartOrdersButton.setSelected(false);
                        mPositionsContainer.setVisibility(View.GONE);
                        mChartPositionsButton.setSelected(false);
                    }
                } else if (chartMode.equalsIgnoreCase("depth")) {
                    mChartContainer.setVisibility(View.GONE);
                    mChartCandleButton.setSelected(false);
                    mChartLineButton.setSelected(false);
                    mDepthContainer.setVisibility(View.VISIBLE);
                    // In depth mode depthMode must be non-null, and it picks order book or open
                    // trades; any other value leaves both containers as they were.
                    if (depthMode.equalsIgnoreCase("orderbook")) {
                        mOrderbookContainer.setVisibility(View.VISIBLE);
                        mOpenTradesContainer.setVisibility(View.GONE);
                        // With fullHeight set, the depth section fills the rest of the scroll view
                        // below the header, with a floor of 100 dp.
                        if (fullHeight) {
                            int fullRootHeight = mMainSrollView.getHeight();
                            int offsetTop = mBottomView.getTop() + mEnhancedChartViewContainer.getTop();
                            // Example: a scroll view 1200 px tall with offsets 700 and 100 gives
                            // 400 px; if dpToPixels(100) returns 200, the larger value, 400, is
                            // used.
                            int suitableHeight = Math.max(MarketFormatUtils.dpToPixels(100), fullRootHeight - offsetTop);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDepthContainer.getLayoutParams();
                            params.height = suitableHeight;
                            mDepthContainer.setLayoutParams(params);
                        }
                    } else if (depthMode.equalsIgnoreCase("open_trades")) {
                        mOrderbookContainer.setVisibility(View.GONE);
                        mOpenTradesContainer.setVisibility(View.VISIBLE);
                        if (fullHeight) {
                            // Open trades instead gets new MATCH_PARENT params, which replaces any
                            // alignment rules the depth container had.
                            mDepthContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                    }
                    mChartDepthButton.setSelected(true);
                    mOrdersContainer.setVisibility(View.GONE);
                    mChartOrdersButton.setSelected(false);
                    mPositionsContainer.setVisibility(View.GONE);
                    mChartPositionsButton.setSelected(false);
                } else if (chartMode.equalsIgnoreCase("orders")) {
                    mChartContainer.setVisibility(View.GONE);
                    mChartCandleButton.setSelected(false);
                    mChartLineButton.setSelected(false);
                    mDepthContainer.setVisibility(View.GONE);
                    mChartDepthButton.setSelected(false);
                    mOrdersContainer.setVisibility(View.VISIBLE);
                    mChartOrdersButton.setSelected(true);
                    mPositionsContainer.setVisibility(View.GONE);
                    mChartPositionsButton.setSelected(false);
                    // Orders and positions use the same fill-the-rest rule as the order book, but
                    // with a floor of 300 dp.
                    if (fullHeight) {
                        int fullRootHeight = mMainSrollView.getHeight();
                        int offsetTop = mBottomView.getTop() + mEnhancedChartViewContainer.getTop();
                        int suitableHeight = Math.max(MarketFormatUtils.dpToPixels(300), fullRootHeight - offsetTop);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mOrdersContainer.getLayoutParams();
                        params.height = suitableHeight;
                        mOrdersContainer.setLayoutParams(params);
                    }
                } else if (chartMode.equalsIgnoreCase("positions")) {
                    mChartContainer.setVisibility(View.GONE);
                    mChartCandleButton.setSelected(false);
                    mChartLineButton.setSelected(false);
                    mDepthContainer.setVisibility(View.GONE);
                    mChartDepthButton.setSelected(false);
                    mOrdersContainer.setVisibility(View.GONE);
                    mChartOrdersButton.setSelected(false);
                    mPositionsContainer.setVisibility(View.VISIBLE);
                    mChartPositionsButton.setSelected(true);
                    if (fullHeight) {
                        int fullRootHeight = mMainSrollView.getHeight();
                        int offsetTop = mBottomView.getTop() + mEnhancedChartViewContainer.getTop();
                        int suitableHeight = Math.max(MarketFormatUtils.dpToPixels(300), fullRootHeight - offsetTop);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPositionsContainer.getLayoutParams();
                        params.height = suitableHeight;
                        mPositionsContainer.setLayoutParams(params);
                    }
                }
            }
        }
    }

    @Override
    public void initSubIndicators2Chart() {
        if (mSubIndicators2Chart != null) {
            // Sets up the second sub pane with the same settings as the first, except for the
            // zoom, which uses the stored sub2 scale pair.
            mSubIndicators2Chart.setNoDataText("");

            // disable description text
            mSubIndicators2Chart.getDescription().setEnabled(false);

            mSubIndicators2Chart.setMaxVisibleValueCount(5);
            mSubIndicators2Chart.setPinchZoom(false);
            // The zoom is applied from sub2ScaleX and sub2ScaleY, which start at 5 and 0 and are
            // later updated by the scale listener and setSubIndicators2Data.
            mSubIndicators2Chart.zoom(sub2ScaleX, sub2ScaleY, 0, 0);

            mSubIndicators2Chart.setDoubleTapToZoomEnabled(false);

            mSubIndicators2Chart.setDrawGridBackground(false);

            // no drag
            mSubIndicators2Chart.setDragEnabled(false);

            XAxis xAxis = mSubIndicators2Chart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setDrawGridLines(false);

            xAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            xAxis.setTextSize(9f);
            xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));

            YAxis leftAxis = mSubIndicators2Chart.getAxisLeft();
            leftAxis.setEnabled(false);

            YAxis rightAxis = mSubIndicators2Chart.getAxisRight();
            rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            rightAxis.setGridColor(Color.parseColor("#3E424B"));
            rightAxis.setTextColor(Color.parseColor("#878d9b"));
            rightAxis.setTextSize(9f);
            rightAxis.setLabelCount(2, false);
            rightAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
            rightAxis.enableGridDashedLine(5f, 15f, 0f);
            rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
            rightAxis.setEnabled(true);

            mSubIndicators2Chart.setViewPortOffsets(0f,
                    20, 0f, 0);
            mSubIndicators2Chart.getAxisRight().setXOffset(5f);

            Legend l = mSubIndicators2Chart.getLegend();
            l.setEnabled(false);

            // Same minimum x scale of 2 as the other panes.
            mSubIndicators2Chart.setScaleMinima(2f, 1f);

            mSubIndicators2Chart.setRenderer(new CombinedDrawOrderRenderer(mSubIndicators2Chart, mSubIndicators2Chart.getAnimator(), mSubIndicators2Chart.getViewPortHandler(), MarketFormatUtils.spToPx(context, 8f), context));
            // Tap highlighting is gated the same way as on the other panes.
            mSubIndicators2Chart.setOnTouchListener(new ChartTouchHandler(mSubIndicators2Chart, new ChartTouchHandler.TouchGestureCallback() {
                @Override
                public void onTouchHighlightStart() {
                    if (mSubIndicators2Chart != null){
                        mSubIndicators2Chart.setHighlightPerTapEnabled(true);
                    }
                }
                @Override
                public void onTouchHighlightEnd() {
                    if (mSubIndicators2Chart != null){
                        mSubIndicators2Chart.setHighlightPerTapEnabled(false);
                    }
                }
            }));
            // This pane is listed first, then main, then the first sub pane, so a selection here
            // is shared and reported as a candle index.
            mSubIndicators2Chart.setOnChartValueSelectedListener(
                    new HighlightSyncListener(
                            new HighlightSyncListener.SelectionCallback() {
                                @Override
                                public void onEntrySelected(Entry e) {
                                    if (e != null) {
                                        int index = (int) e.getX();
                                        if (presenter != null) {
                                            presenter.onCandleSelected(index);
                                        }
                                    }
                                }

                                @Override
                                public void onHighlightCleared() {
                                    if (presenter != null) {
                                        presenter.refreshAllPanes();
                                    }
                                }
                            }, mSubIndicators2Chart, mIndicatorsChart, mSubIndicatorsChart));

            // Like the first sub pane's adapter, this one has no scale listener.
            ChartGestureAdapter chartGestureAdapter = new ChartGestureAdapter(
                    new ChartGestureAdapter.BoundaryListener() {
                        @Override
                        public void onBoundaryReached(float headerX, boolean isStart) {
                        }
                    }, mSubIndicators2Chart, mIndicatorsChart, mSubIndicatorsChart) {
                @Override
                public void onDoubleTapped(MotionEvent me) {
                }
            };
            mSubIndicators2Chart.setOnChartGestureListener(chartGestureAdapter);

            // Fresh data object that setSubIndicators2Data fills; its first-load check looks for
            // line data in this object.
            subIndicators2ChartData = new CombinedData();

        }
    }
}
