/*
 * Runs the chart screen for one market as a passive view. onCreate reads the market pair and
 * trading mode from the intent and builds a ChartPresenter, passing this activity as its
 * MarketDataCallback; from then on the presenter changes the screen through the overridden
 * callback methods, and every click or chart gesture is sent back to it. Three CombinedChart views
 * are stacked: the main price chart with overlays, a sub chart filled by updateVolumeChart, and a
 * second sub chart filled from indicator items. Each chart keeps one CombinedData object and its
 * last zoom in fields that all updates share. The setup*Chart methods must run before any update,
 * set, append or resetCharts call, because they create those data objects. The lifecycle methods
 * stop, resume and tear down the presenter.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

import app.util.MarketFormatUtils;
import app.base3.ThemedActivity;
import app.chart.ChartGestureAdapter;
import app.chart.ChartTouchHandler;
import app.chart.CombinedDrawOrderRenderer;
import app.chart.HighlightSyncListener;
import app.chart.presenter2.ChartPresenter;
import app.view.MarketDataCallback;

import app.util.DialogHelper3;
import app.util.ExchangeFuturesList;
import app.util.IndicatorChartUtils;
import app.util.ResolutionConstants;
import app.util.TradingConstants;

import android.content.Context;
import android.content.res.ColorStateList;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment.SearchMarketGenericRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.ClosedPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.MarginPositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenOrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenPositionsRDV6Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * The views are injected by ButterKnife in onCreate and set back to null by unbind in onDestroy,
 * which is why most callback methods test a view for null before using it. Only mMainSrollView is
 * declared optional in the layout.
 */
public class JalneBexIndicatorsDetailRDActivity extends ThemedActivity implements MarketDataCallback {

    @BindView(R.id.marketIcon)
    ImageView mMarketIcon;
    @BindView(R.id.selectMarketArrow)
    ImageView mSelectMarketArrow;
    @BindView(R.id.marketTitle)
    TextView mMarketTitle;
    @BindView(R.id.tradingMarketTitle)
    TextView mTradingMarketTitle;
    @BindView(R.id.futuresTitle)
    TextView mFuturesTitle;
    @BindView(R.id.currentValue)
    TextView mCurrentValue;
    @BindView(R.id.currentValueFiat)
    TextView mCurrentValueFiat;
    @BindView(R.id.increaseValue)
    TextView mIncreaseValue;
    @BindView(R.id.increasePerc)
    TextView mIncreasePerc;
    @BindView(R.id.arrowImage)
    ImageView mArrowImage;
    @BindView(R.id.highPriceValue)
    TextView mHighPriceValue;
    @BindView(R.id.lowPriceValue)
    TextView mLowPriceValue;
    @BindView(R.id.volMarketLabel)
    TextView mVolMarketLabel;
    @BindView(R.id.volMarketValue)
    TextView mVolMarketValue;
    @BindView(R.id.volLabel)
    TextView mVolLabel;
    @BindView(R.id.volValue)
    TextView mVolValue;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.indicatorsChart)
    CombinedChart mIndicatorsChart;
    @BindView(R.id.chartContainer)
    ViewGroup mChartContainer;
    @BindView(R.id.orderbookChart)
    LineChart mOrderBookChart;
    @BindView(R.id.bottomView)
    RelativeLayout mBottomView;
    @BindView(R.id.depthContainer)
    ViewGroup mDepthContainer;
    @BindView(R.id.ordersContainer)
    ViewGroup mOrdersContainer;
    @BindView(R.id.chartOrdersRootLayout)
    FrameLayout mChartOrdersRootLayout;
    @BindView(R.id.chartPositionsRootLayout)
    FrameLayout mChartPositionsRootLayout;
    @BindView(R.id.positionsContainer)
    ViewGroup mPositionsContainer;
    @BindView(R.id.orderbookContainer)
    ViewGroup mOrderbookContainer;
    @BindView(R.id.searchMarketContainerView)
    ViewGroup mSearchMarketContainerView;
    @BindView(R.id.chartLoadingView)
    View mChartLoadingView;
    @BindView(R.id.chartLoadingImage)
    ImageView mChartLoadingImage;
    @BindView(R.id.fullScreenChartLoadingView)
    ProgressBar mFullScreenChartLoadingView;
    @BindView(R.id.chartDetailSearchMarketRootLayout)
    FrameLayout mChartDetailSearchMarketRootLayout;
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
    @BindView(R.id.enhancedChartDetailInfoContainer)
    ViewGroup mEnhancedChartDetailInfoContainer;
    @BindView(R.id.chartIntervalButton)
    TextView mChartIntervalButton;
    @BindView(R.id.chartIntervalButtonContainer)
    ViewGroup mChartIntervalButtonContainer;
    @BindView(R.id.chartCandleButton)
    TextView mChartCandleButton;
    @BindView(R.id.chartLineButton)
    TextView mChartLineButton;
    @BindView(R.id.chartDepthButton)
    TextView mChartDepthButton;
    @BindView(R.id.chartOrdersButton)
    TextView mChartOrdersButton;
    @BindView(R.id.chartPositionsButton)
    TextView mChartPositionsButton;
    @BindView(R.id.chartOrderBookButtonContainer)
    ViewGroup mChartOrderBookButtonContainer;
    @BindView(R.id.chartOpenTradesButtonContainer)
    ViewGroup mChartOpenTradesButtonContainer;
    @BindView(R.id.orderStateSpinner)
    Spinner mOrderStateSpinner;
    @BindView(R.id.positionStateSpinner)
    Spinner mPositionStateSpinner;
    @BindView(R.id.chartFullScreenButton)
    ImageView mChartFullScreenButton;
    @BindView(R.id.chartFullScreenButtonContainer)
    ViewGroup mChartFullScreenButtonContainer;
    @BindView(R.id.headerTitleView)
    ViewGroup mHeaderTitleView;
    @BindView(R.id.subIndicatorsChart)
    CombinedChart mSubIndicatorsChart;
    @BindView(R.id.subIndicators2Chart)
    CombinedChart mSubIndicators2Chart;
    @BindView(R.id.mainIndicatorsValuesContainer)
    HorizontalScrollView mMainIndicatorsValuesContainer;
    @BindView(R.id.subIndicators2ValuesContainer)
    HorizontalScrollView mSubIndicators2ValuesContainer;
    @BindView(R.id.mainIndicatorsValuesView)
    ViewGroup mMainIndicatorsValuesView;
    @BindView(R.id.subIndicators2ValuesView)
    ViewGroup mSubIndicators2ValuesView;
    @BindView(R.id.createIndicatorTitle)
    TextView mCreateIndicatorTitle;
    /**
     * Only present in some layouts. Both scroll helpers return early without it, and the
     * expanded-panel sizing in updateChartContainers reads its height.
     */
    @Nullable
    @BindView(R.id.mainSrollView)
    ScrollView mMainSrollView;
    @BindView(R.id.subIndicatorsChartContainer)
    ViewGroup mSubIndicatorsChartContainer;
    @BindView(R.id.subIndicators2ChartContainer)
    ViewGroup mSubIndicators2ChartContainer;
    @BindView(R.id.mainIndicatorsChartContainer)
    ViewGroup mMainIndicatorsChartContainer;
    @BindView(R.id.chartPositionsTitleContainer)
    ViewGroup mChartPositionsTitleContainer;
    @BindView(R.id.enhancedChartViewContainer)
    ViewGroup mEnhancedChartViewContainer;
    @BindView(R.id.subIndicatorValue)
    TextView mSubIndicatorValue;
    @BindView(R.id.openTradesContainer)
    ViewGroup mOpenTradesContainer;
    @BindView(R.id.openTradesRecyclerView)
    RecyclerView mOpenTradesRecyclerView;
    @BindView(R.id.updateIndicatorsViewContainer)
    ViewGroup mUpdateIndicatorsViewContainer;
    @BindView(R.id.updateIndicatorsView)
    View mUpdateIndicatorsView;
    @BindView(R.id.createIndicatorContainer)
    ViewGroup mCreateIndicatorContainer;
    @BindView(R.id.createIndicatorView)
    View mCreateIndicatorView;
    @BindView(R.id.saveCreateIndicatorViewButton)
    TextView mSaveCreateIndicatorViewButton;
    @BindView(R.id.showChooseIndicatorsViewButtonContainer)
    ViewGroup mShowChooseIndicatorsViewButtonContainer;

    /**
     * Kept from the bind call so that onDestroy can release the injected views.
     */
    private Unbinder unbinder;

    /**
     * Set to this activity in onCreate. It is used wherever a Context is needed: theme colours,
     * fonts, strings, Glide requests and adapters.
     */
    private Context context;
    /**
     * Created once in onCreate. Listeners still test it for null, so a callback that arrives early
     * or late becomes a no-op instead of crashing.
     */
    private ChartPresenter presenter;
    /**
     * Holds the search fragment between showSearchMarket and hideSearchMarket so that the hide
     * call can remove exactly that instance. It is null whenever no search is shown.
     */
    private SearchMarketGenericRDFragment searchMarketFragment;
    /**
     * Created by setupMainIndicatorsChart and attached to mIndicatorsChart with setData. Candle or
     * line series and indicator overlays are all written into this one object, so resetCharts
     * swaps it for a fresh instance.
     */
    private CombinedData indicatorsChartData;
    /**
     * Created by setupSubIndicatorsChart. updateSubIndicatorsChart fills it through
     * updateVolumeChart. The scrolled update path only notifies the chart, so it relies on an
     * earlier full update having attached this object with setData.
     */
    private CombinedData subIndicatorsChartData;
    /**
     * Created by setupSubIndicators2Chart. Whether it has line data decides whether the next full
     * update of the second sub chart must set up the axis and centre the view again.
     */
    private CombinedData subIndicators2ChartData;

    /**
     * Used for x-axis labels when an item reports a minutes chart: time first, then day and month.
     * The pattern-only constructor uses the default locale and time zone.
     */
    private SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm dd-MM");
    /**
     * Used only for the date line of the detail info box that appears when a candle is
     * highlighted.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM HH:mm");
    /**
     * Used for x-axis labels of items that are not minutes charts, so daily data shows day, month
     * and two-digit year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");

    /**
     * Passed as the isHidden argument in the bundles given to the orders and positions fragments.
     */
    private boolean isHidden;
    /**
     * When true, updateChartContainers enlarges the depth, orders or positions panel to fill the
     * scroll view below the chart. When false, the heights from the layout are left alone.
     */
    private boolean isExpanded;
    /**
     * Comes from the intent and is handed to the presenter. It stays an empty string when the
     * intent has no extras.
     */
    private String selectedTradingMode = "";
    /**
     * Number of history items from the last full main-chart update. The main chart's scale
     * listener uses it to recompute the shared x-axis maximum after a pinch.
     */
    private int mainIndicatorsDataSize = 0;

    /**
     * Last known zoom of each chart. setup*Chart passes these to zoom() so a chart that is set up
     * again starts at the remembered scale. The scale listener and the update methods overwrite
     * them with the charts' current scale. X starts at 5 for all three charts.
     */
    private float mainChartScaleX = 5.0F;
    private float mainChartScaleY = 0.0F;
    private float subChartScaleX = 5.0F;
    private float subChartScaleY = 0.0F;
    private float subChart2ScaleX = 5.0F;
    private float subChart2ScaleY = 0.0F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, because bind looks up every
        // @BindView id in it.
        setContentView(R.layout.activity_new_charts_indicators_detail_rd);
        unbinder = ButterKnife.bind(this);

        // Keeps the display on while this window is showing, so a live chart is not interrupted by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;
        String tradingMarket = "";
        String market = "";
        // Without extras both markets stay empty strings. getStringExtra returns null for a key
        // that is absent even when other extras exist, so the presenter can receive null values.
        if (getIntent().getExtras() != null) {
            tradingMarket = getIntent().getStringExtra("CHART_TRADING_MARKET_EXTRA");
            market = getIntent().getStringExtra("CHART_MARKET_EXTRA");
            selectedTradingMode = getIntent().getStringExtra("SELECTED_TRADING_MODE_EXTRA");
        }

        // Applied to the base context before the presenter is built and initChart starts producing
        // callbacks.
        MarketFormatUtils.applyAppLocale(this.getBaseContext());

        // The activity is passed both as the host and as the MarketDataCallback. initChart starts
        // the flow that calls setup, resize and update methods back on this class.
        presenter = new ChartPresenter(this, context, this, tradingMarket, market, selectedTradingMode);
        presenter.initChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // The presenter is torn down first. unbind then nulls the injected views, so any late
            // callback hits the null guards rather than destroyed views.
            presenter.onDestroyChart();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Refresh stops while the activity is not in the foreground and restarts through
        // resumeChart in onResume. Neither call is null-checked, because onCreate always assigns
        // the presenter.
        presenter.stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumeChart();
    }

    @Override
    public void updateChartState(String currentChartType, String depthSubtype, int selectedIntervalIndex, boolean showIndicatorsButton, boolean showPositionsTitle) {
        if (showPositionsTitle) {
            mChartPositionsTitleContainer.setVisibility(VISIBLE);
        } else {
            mChartPositionsTitleContainer.setVisibility(GONE);
        }

        if (currentChartType == null || depthSubtype == null)
            return;

        if (currentChartType.equalsIgnoreCase("candle_stick")) { // CANDLE STICK CHART
            // selectedIntervalIndex must be a valid index into
            // ResolutionConstants.INTERVAL_LABELS, otherwise the array access throws. The depth,
            // orders and positions branches never read it.
            String intervalStringValue = ResolutionConstants.INTERVAL_LABELS[selectedIntervalIndex];
            mChartIntervalButton.setText(intervalStringValue);
            mChartIntervalButton.setSelected(true);
            mChartIntervalButtonContainer.setVisibility(VISIBLE);
            if (showIndicatorsButton) {
                mShowChooseIndicatorsViewButtonContainer.setVisibility(VISIBLE);
            } else {
                mShowChooseIndicatorsViewButtonContainer.setVisibility(GONE);
            }
            mChartOrderBookButtonContainer.setVisibility(GONE);
            mChartOpenTradesButtonContainer.setVisibility(GONE);
            mChartFullScreenButtonContainer.setVisibility(VISIBLE);

            mOrderStateSpinner.setVisibility(GONE);
            mPositionStateSpinner.setVisibility(GONE);

            mChartCandleButton.setSelected(true);
            mChartLineButton.setSelected(false);
            mChartDepthButton.setSelected(false);
            mChartOrdersButton.setSelected(false);
            mChartPositionsButton.setSelected(false);
        } else if (currentChartType.equalsIgnoreCase("linear")) { // LINE CHART
            String intervalStringValue = ResolutionConstants.INTERVAL_LABELS[selectedIntervalIndex];
            mChartIntervalButton.setText(intervalStringValue);
            mChartIntervalButton.setSelected(true);
            mChartIntervalButtonContainer.setVisibility(VISIBLE);
            if (showIndicatorsButton) {
                mShowChooseIndicatorsViewButtonContainer.setVisibility(VISIBLE);
            } else {
                mShowChooseIndicatorsViewButtonContainer.setVisibility(GONE);
            }
            mChartOrderBookButtonContainer.setVisibility(GONE);
            mChartOpenTradesButtonContainer.setVisibility(GONE);
            mChartFullScreenButtonContainer.setVisibility(VISIBLE);

            mOrderStateSpinner.setVisibility(GONE);
            mPositionStateSpinner.setVisibility(GONE);

            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(true);
            mChartDepthButton.setSelected(false);
            mChartOrdersButton.setSelected(false);
            mChartPositionsButton.setSelected(false);
        } else if (currentChartType.equalsIgnoreCase("depth")) { // DEPTH
            mChartIntervalButtonContainer.setVisibility(GONE);
            mShowChooseIndicatorsViewButtonContainer.setVisibility(GONE);
            mChartOrderBookButtonContainer.setVisibility(VISIBLE);
            mChartOpenTradesButtonContainer.setVisibility(VISIBLE);
            mChartFullScreenButtonContainer.setVisibility(GONE);

            mOrderStateSpinner.setVisibility(GONE);
            mPositionStateSpinner.setVisibility(GONE);

            // A subtype that is neither orderbook nor open_trades keeps whatever selection the two
            // switch containers already had.
            if (depthSubtype.equalsIgnoreCase("orderbook")) { // ORDERBOOK
                mChartOrderBookButtonContainer.setSelected(true);
                mChartOpenTradesButtonContainer.setSelected(false);
            }
            if (depthSubtype.equalsIgnoreCase("open_trades")) { // OPEN TRADES
                mChartOrderBookButtonContainer.setSelected(false);
                mChartOpenTradesButtonContainer.setSelected(true);
            }

            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(false);
            mChartDepthButton.setSelected(true);
            mChartOrdersButton.setSelected(false);
            mChartPositionsButton.setSelected(false);
        } else if (currentChartType.equalsIgnoreCase("orders")) { // ORDERS
            mChartIntervalButtonContainer.setVisibility(GONE);
            mShowChooseIndicatorsViewButtonContainer.setVisibility(GONE);
            mChartOrderBookButtonContainer.setVisibility(GONE);
            mChartOpenTradesButtonContainer.setVisibility(GONE);
            mChartFullScreenButtonContainer.setVisibility(GONE);

            mOrderStateSpinner.setVisibility(VISIBLE);
            mPositionStateSpinner.setVisibility(GONE);

            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(false);
            mChartDepthButton.setSelected(false);
            mChartOrdersButton.setSelected(true);
            mChartPositionsButton.setSelected(false);
        } else if (currentChartType.equalsIgnoreCase("positions")) { // POSITIONS
            mChartIntervalButtonContainer.setVisibility(GONE);
            mShowChooseIndicatorsViewButtonContainer.setVisibility(GONE);
            mChartOrderBookButtonContainer.setVisibility(GONE);
            mChartOpenTradesButtonContainer.setVisibility(GONE);
            mChartFullScreenButtonContainer.setVisibility(GONE);

            mOrderStateSpinner.setVisibility(GONE);
            mPositionStateSpinner.setVisibility(VISIBLE);

            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(false);
            mChartDepthButton.setSelected(false);
            mChartOrdersButton.setSelected(false);
            mChartPositionsButton.setSelected(true);
        }

        // Also covers chart types that match no branch, so the indicators button is hidden
        // whenever showIndicatorsButton is false.
        if (!showIndicatorsButton) {
            mShowChooseIndicatorsViewButtonContainer.setVisibility(GONE);
        }
    }

    @Override
    public void resizeChartContainers(boolean hasSubIndicator, boolean hasSubIndicator2) {
        // Before the first layout pass (candles already cached answer that early) the container
        // has no height yet, so the height its layout gives it is used.
        int mainChartContainerHeight = mEnhancedChartViewContainer.isLaidOut() ? mEnhancedChartViewContainer.getHeight() : Math.max(0, mEnhancedChartViewContainer.getLayoutParams().height);
        int mainChartHeight = mainChartContainerHeight;

        // Example with a container height of 1200 px. With both sub charts, each gets 1200/2/2 =
        // 300 and the main chart keeps 600. With one sub chart, it gets 1200/3 = 400 and the main
        // chart keeps 800. With none, the main chart gets all 1200. Integer division truncates, so
        // 1001 gives 333 for a single sub chart.
        if (hasSubIndicator) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubIndicatorsChartContainer.getLayoutParams();

            int subChartHeight;
            if (hasSubIndicator2) {
                subChartHeight = mainChartContainerHeight / 2 / 2;
            } else {
                subChartHeight = mainChartContainerHeight / 3;
            }

            params.height = subChartHeight;
            mainChartHeight = mainChartHeight - subChartHeight;

            mSubIndicatorsChartContainer.setLayoutParams(params);
        }

        // A sub container whose flag is false keeps its old height. Hiding it is left to
        // hideSubIndicatorsChartContainer and hideSubIndicators2ChartContainer.
        if (hasSubIndicator2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubIndicators2ChartContainer.getLayoutParams();

            int sub2ChartHeight;
            if (hasSubIndicator) {
                sub2ChartHeight = mainChartContainerHeight / 2 / 2;
            } else {
                sub2ChartHeight = mainChartContainerHeight / 3;
            }

            params.height = sub2ChartHeight;
            mainChartHeight = mainChartHeight - sub2ChartHeight;

            mSubIndicators2ChartContainer.setLayoutParams(params);
        }

        // The main chart always receives what is left after the sub charts, and this is reapplied
        // on every call, so the three heights sum to at most the container height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMainIndicatorsChartContainer.getLayoutParams();
        params.height = mainChartHeight;
        mMainIndicatorsChartContainer.setLayoutParams(params);
    }

    @Override
    public void displayMainIndicatorsValues(ArrayList indicatorItems, int index) {
        if (mMainIndicatorsValuesContainer == null)
            return;

        ArrayList valuesAndColorsPair = new ArrayList();

        if (indicatorItems != null && !indicatorItems.isEmpty()) {
            // Old labels are removed only when there are items. With a null or empty list the
            // method falls through to hideMainIndicatorsValues, which clears them instead.
            mMainIndicatorsValuesView.removeAllViews();

            Iterator it = indicatorItems.iterator();
            while (it.hasNext()) {
                NewChartIndicatorItem newChartIndicatorItem = (NewChartIndicatorItem) it.next();
                ArrayList<Pair<String, String>> indicatorsValues = newChartIndicatorItem.i(index);
                if (indicatorsValues != null) {
                    // Each pair holds the label text first and an optional colour string second.
                    // Null results are skipped, so an item with nothing for this index adds no
                    // label.
                    valuesAndColorsPair.addAll(indicatorsValues);
                }
            }

            it = valuesAndColorsPair.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // Inflated with no parent, so the root layout parameters in the item layout are
                // not applied. addView then gives the label the default parameters of its
                // container.
                View valueLayout = getLayoutInflater().inflate(R.layout.indicator_value_layout, null, false);

                TextView valueTitleView = valueLayout.findViewById(R.id.indicatorValue);
                valueTitleView.setTextSize(11);
                valueTitleView.setText((String) pair.first);

                String colorString = (String) pair.second;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // Null or empty colour strings fall back to the theme's secondary text colour.
                if (colorString != null && !colorString.isEmpty()) {
                    valueTitleView.setTextColor(Color.parseColor(colorString));
                } else {
                    valueTitleView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor));
                }

                mMainIndicatorsValuesView.addView(valueLayout);
            }
        }

        // The container is shown only if at least one pair was collected. Items that all returned
        // null hide it just as an empty list does.
        if (!valuesAndColorsPair.isEmpty()) {
            mMainIndicatorsValuesContainer.setVisibility(VISIBLE);
        } else {
            hideMainIndicatorsValues();
        }
    }

    @Override
    public void updateSubIndicators2Values(ArrayList indicatorItems, int index) {
        if (mSubIndicators2ValuesContainer == null)
            return;

        ArrayList valuesAndColorsPair = new ArrayList();

        if (indicatorItems != null && !indicatorItems.isEmpty()) {
            mSubIndicators2ValuesView.removeAllViews();

            Iterator it = indicatorItems.iterator();
            while (it.hasNext()) {
                NewChartIndicatorItem newChartIndicatorItem = (NewChartIndicatorItem) it.next();
                ArrayList<Pair<String, String>> indicatorsValues = newChartIndicatorItem.i(index);
                if (indicatorsValues != null) {
                    valuesAndColorsPair.addAll(indicatorsValues);
                }
            }

            it = valuesAndColorsPair.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                View valueLayout = getLayoutInflater().inflate(R.layout.indicator_value_layout, null, false);

                TextView valueTitleView = valueLayout.findViewById(R.id.indicatorValue);
                valueTitleView.setTextSize(11);
                valueTitleView.setText((String) pair.first);

                String colorString = (String) pair.second;
                if (colorString != null && !colorString.isEmpty()) {
                    valueTitleView.setTextColor(Color.parseColor(colorString));
                } else {
                    valueTitleView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor));
                }

                mSubIndicators2ValuesView.addView(valueLayout);
            }
        }

        if (!valuesAndColorsPair.isEmpty()) {
            mSubIndicators2ValuesContainer.setVisibility(VISIBLE);
        } else {
            clearSubIndicators2Values();
        }
    }

    @Override
    public void hideMainIndicatorsValues() {
        if (mMainIndicatorsValuesContainer == null)
            return;

        mMainIndicatorsValuesView.removeAllViews();
        mMainIndicatorsValuesContainer.setVisibility(View.GONE);
    }

    /**
     * Counterpart of hideMainIndicatorsValues for the second sub chart. updateSubIndicators2Values
     * calls it when there is nothing to show.
     */
    public void clearSubIndicators2Values() {
        if (mSubIndicators2ValuesContainer == null)
            return;

        mSubIndicators2ValuesView.removeAllViews();
        mSubIndicators2ValuesContainer.setVisibility(View.GONE);
    }

    @Override
    public void showMainIndicatorsValuesContainer() {
        if (mMainIndicatorsValuesContainer == null)
            return;

        mMainIndicatorsValuesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupMainIndicatorsChart() {
        if (mIndicatorsChart == null)
            return;
        mIndicatorsChart.setNoDataText("");
        mIndicatorsChart.getDescription().setEnabled(false);
        mIndicatorsChart.setMaxVisibleValueCount(5);

        mIndicatorsChart.setPinchZoom(true);

        // Restores the remembered zoom, anchored at the origin, so a chart that is set up again
        // opens at the user's last scale and not the library default.
        mIndicatorsChart.zoom(mainChartScaleX, mainChartScaleY, 0.f, 0.f);

        mIndicatorsChart.setScaleEnabled(true);
        mIndicatorsChart.setScaleYEnabled(true);
        mIndicatorsChart.setScaleXEnabled(true);
        mIndicatorsChart.setDoubleTapToZoomEnabled(false);
        mIndicatorsChart.setDrawGridBackground(false);

        // X axis
        XAxis xAxis = mIndicatorsChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#3E424B"));
        xAxis.setTextColor(Color.parseColor("#878d9b"));
        xAxis.setTextSize(9);
        xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
        xAxis.enableGridDashedLine(5, 15, 0);
        xAxis.setYOffset(2);

        // Y axis
        YAxis leftAxis = mIndicatorsChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mIndicatorsChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setGridColor(Color.parseColor("#3E424B"));
        rightAxis.setTextColor(Color.parseColor("#878d9b"));
        rightAxis.setTextSize(9);
        // Asks for about four right-axis labels without forcing that exact count, so the library
        // may pick nicer steps.
        rightAxis.setLabelCount(4, false);
        rightAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
        rightAxis.enableGridDashedLine(5, 15, 0);
        rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
        rightAxis.setEnabled(true);

        // axis paddings
        mIndicatorsChart.setViewPortOffsets(0, 20, 0, 40);
        mIndicatorsChart.getAxisRight().setXOffset(5);

        Legend l = mIndicatorsChart.getLegend();
        l.setEnabled(false);

        // Stops zooming out below 2x horizontally, so a full-width history is never squeezed into
        // the whole view.
        mIndicatorsChart.setScaleMinima(2f, 1f);

        // Replaces the default combined renderer. The extra argument is 9 sp converted to pixels
        // for this device.
        CombinedDrawOrderRenderer renderer = new CombinedDrawOrderRenderer(
                mIndicatorsChart,
                mIndicatorsChart.getAnimator(),
                mIndicatorsChart.getViewPortHandler(),
                MarketFormatUtils.spToPx(context, 9.f),
                context);
        mIndicatorsChart.setRenderer(renderer);
        // Tap highlighting is on only between the two gesture callbacks of ChartTouchHandler, so
        // plain taps outside its highlight gesture do not select entries.
        mIndicatorsChart.setOnTouchListener(new ChartTouchHandler(mIndicatorsChart, new ChartTouchHandler.TouchGestureCallback() {
            @Override
            public void onTouchHighlightStart() {
                mIndicatorsChart.setHighlightPerTapEnabled(true);
            }

            @Override
            public void onTouchHighlightEnd() {
                mIndicatorsChart.setHighlightPerTapEnabled(false);
            }
        }));
        // The listener receives this chart first and the other two charts after it, so a selection
        // here is shown on all three. The entry's x is the index into the history list, because
        // the axis starts at 0 with granularity 1. A cleared highlight hands control back through
        // onResumeChart.
        mIndicatorsChart.setOnChartValueSelectedListener(new HighlightSyncListener(new HighlightSyncListener.SelectionCallback() {
            @Override
            public void onEntrySelected(Entry e) {
                if (e != null) {
                    int itemPos = (int) e.getX();
                    if (presenter != null) {
                        presenter.onHistoryItemSelected(itemPos);
                    }
                }
            }

            @Override
            public void onHighlightCleared() {
                if (presenter != null) {
                    presenter.onResumeChart();
                }
            }
        }, mIndicatorsChart, mSubIndicatorsChart, mSubIndicators2Chart));

        // All three charts are passed to the gesture adapter, listing the one it is attached to
        // first. Boundary and double-tap events are ignored.
        ChartGestureAdapter gestureAdapter = new ChartGestureAdapter(
                new ChartGestureAdapter.BoundaryListener() {
                    @Override
                    public void onBoundaryReached(float totalX, boolean isEnd) {
                        // Intentionally left empty
                    }
                },
                mIndicatorsChart,
                mSubIndicatorsChart,
                mSubIndicators2Chart) {
            @Override
            public void onDoubleTapped(MotionEvent me) {
                // Intentionally left empty
            }
        };

        // Only the main chart has a scale listener. After a pinch it removes the 100-entry minimum
        // set by updateMainChart, gives all three charts the same x maximum computed from the
        // current scale and data size, and stores every chart's scale for the next setup.
        gestureAdapter.setScaleListener(new ChartGestureAdapter.ScaleListener() {
            @Override
            public void onScaled(float scaleX, float scaleY) {
                ViewPortHandler viewPortHandler = mIndicatorsChart.getViewPortHandler();
                if (viewPortHandler == null) {
                    return;
                }
                mIndicatorsChart.setVisibleXRangeMinimum(0f);
                mSubIndicatorsChart.setVisibleXRangeMinimum(0f);
                mSubIndicators2Chart.setVisibleXRangeMinimum(0f);
                int visibleCandles = IndicatorChartUtils.getZoomAdjustedCount(viewPortHandler.getScaleX(), mainIndicatorsDataSize);
                mIndicatorsChart.getXAxis().setAxisMaximum(visibleCandles);
                mSubIndicatorsChart.getXAxis().setAxisMaximum(visibleCandles);
                mSubIndicators2Chart.getXAxis().setAxisMaximum(visibleCandles);
                mainChartScaleX = mIndicatorsChart.getScaleX();
                mainChartScaleY = mIndicatorsChart.getScaleY();
                subChartScaleX = mSubIndicatorsChart.getScaleX();
                subChartScaleY = mSubIndicatorsChart.getScaleY();
                subChart2ScaleX = mSubIndicators2Chart.getScaleX();
                subChart2ScaleY = mSubIndicators2Chart.getScaleY();
            }
        });

        mIndicatorsChart.setOnChartGestureListener(gestureAdapter);

        indicatorsChartData = new CombinedData();
    }

    @Override
    public void setupSubIndicatorsChart() {
        if (mSubIndicatorsChart == null)
            return;

        mSubIndicatorsChart.setNoDataText("");
        mSubIndicatorsChart.getDescription().setEnabled(false);
        mSubIndicatorsChart.setMaxVisibleValueCount(5);

        // scaling can now only be done on x- and y-axis separately
        mSubIndicatorsChart.setPinchZoom(false);

        mSubIndicatorsChart.zoom(subChartScaleX, subChartScaleY, 0.f, 0.f);

        mSubIndicatorsChart.setDoubleTapToZoomEnabled(false);
        mSubIndicatorsChart.setDrawGridBackground(false);
        mSubIndicatorsChart.setDragEnabled(false);

        // X axis
        XAxis xAxis = mSubIndicatorsChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        xAxis.setTextSize(9);
        xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));

        // Y axis
        YAxis leftAxis = mSubIndicatorsChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mSubIndicatorsChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setGridColor(Color.parseColor("#3E424B"));
        rightAxis.setTextColor(Color.parseColor("#878d9b"));
        rightAxis.setTextSize(9);
        rightAxis.setLabelCount(2, false);
        rightAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
        rightAxis.enableGridDashedLine(5, 15, 0);
        rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
        rightAxis.setEnabled(true);

        // axis paddings
        mSubIndicatorsChart.setViewPortOffsets(0, 20, 0, 0);
        mSubIndicatorsChart.getAxisRight().setXOffset(5);

        Legend l = mSubIndicatorsChart.getLegend();
        l.setEnabled(false);

        mSubIndicatorsChart.setScaleMinima(2f, 1f);

        CombinedDrawOrderRenderer renderer = new CombinedDrawOrderRenderer(
                mSubIndicatorsChart,
                mSubIndicatorsChart.getAnimator(),
                mSubIndicatorsChart.getViewPortHandler(),
                MarketFormatUtils.spToPx(context, 8.f),
                context);
        mSubIndicatorsChart.setRenderer(renderer);
        mSubIndicatorsChart.setOnTouchListener(new ChartTouchHandler(mSubIndicatorsChart, new ChartTouchHandler.TouchGestureCallback() {
            @Override
            public void onTouchHighlightStart() {
                mSubIndicatorsChart.setHighlightPerTapEnabled(true);
            }

            @Override
            public void onTouchHighlightEnd() {
                mSubIndicatorsChart.setHighlightPerTapEnabled(false);
            }
        }));
        // The listener lists this sub chart first, so the highlight starts here and spreads to the
        // main chart and the second sub chart, and the presenter gets the same item index either
        // way.
        mSubIndicatorsChart.setOnChartValueSelectedListener(new HighlightSyncListener(new HighlightSyncListener.SelectionCallback() {
            @Override
            public void onEntrySelected(Entry e) {
                if (e != null) {
                    int itemPos = (int) e.getX();
                    if (presenter != null) {
                        presenter.onHistoryItemSelected(itemPos);
                    }
                }
            }

            @Override
            public void onHighlightCleared() {
                if (presenter != null) {
                    presenter.onResumeChart();
                }
            }
        }, mSubIndicatorsChart, mIndicatorsChart, mSubIndicators2Chart));

        ChartGestureAdapter gestureAdapter = new ChartGestureAdapter(
                new ChartGestureAdapter.BoundaryListener() {
                    @Override
                    public void onBoundaryReached(float totalX, boolean isEnd) {
                        // Intentionally left empty
                    }
                },
                mSubIndicatorsChart,
                mIndicatorsChart,
                mSubIndicators2Chart) {
            @Override
            public void onDoubleTapped(MotionEvent me) {
                // Intentionally left empty
            }
        };

        mSubIndicatorsChart.setOnChartGestureListener(gestureAdapter);

        subIndicatorsChartData = new CombinedData();
    }

    @Override
    public void setupSubIndicators2Chart() {
        if (mSubIndicators2Chart == null)
            return;

        mSubIndicators2Chart.setNoDataText("");
        mSubIndicators2Chart.getDescription().setEnabled(false);
        mSubIndicators2Chart.setMaxVisibleValueCount(5);

        // scaling can now only be done on x- and y-axis separately
        mSubIndicators2Chart.setPinchZoom(false);

        mSubIndicators2Chart.zoom(subChart2ScaleX, subChart2ScaleY, 0.f, 0.f);

        mSubIndicators2Chart.setDoubleTapToZoomEnabled(false);
        mSubIndicators2Chart.setDrawGridBackground(false);
        mSubIndicators2Chart.setDragEnabled(false);

        // X axis
        XAxis xAxis = mSubIndicators2Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        xAxis.setTextSize(9);
        xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));

        // Y axis
        YAxis leftAxis = mSubIndicators2Chart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mSubIndicators2Chart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setGridColor(Color.parseColor("#3E424B"));
        rightAxis.setTextColor(Color.parseColor("#878d9b"));
        rightAxis.setTextSize(9);
        rightAxis.setLabelCount(2, false);
        rightAxis.setTypeface(ResourcesCompat.getFont(context, R.font.din));
        rightAxis.enableGridDashedLine(5, 15, 0);
        rightAxis.setAxisLineColor(ResourceUtils.getColor(context, R.color.full_transparent));
        rightAxis.setEnabled(true);

        // axis paddings
        mSubIndicators2Chart.setViewPortOffsets(0, 20, 0, 0);
        mSubIndicators2Chart.getAxisRight().setXOffset(5);

        Legend l = mSubIndicators2Chart.getLegend();
        l.setEnabled(false);

        mSubIndicators2Chart.setScaleMinima(2f, 1f);

        CombinedDrawOrderRenderer renderer = new CombinedDrawOrderRenderer(
                mSubIndicators2Chart,
                mSubIndicators2Chart.getAnimator(),
                mSubIndicators2Chart.getViewPortHandler(),
                MarketFormatUtils.spToPx(context, 8.f),
                context);
        mSubIndicators2Chart.setRenderer(renderer);
        mSubIndicators2Chart.setOnTouchListener(new ChartTouchHandler(mSubIndicators2Chart, new ChartTouchHandler.TouchGestureCallback() {
            @Override
            public void onTouchHighlightStart() {
                mSubIndicators2Chart.setHighlightPerTapEnabled(true);
            }

            @Override
            public void onTouchHighlightEnd() {
                mSubIndicators2Chart.setHighlightPerTapEnabled(false);
            }
        }));
        mSubIndicators2Chart.setOnChartValueSelectedListener(new HighlightSyncListener(new HighlightSyncListener.SelectionCallback() {
            @Override
            public void onEntrySelected(Entry e) {
                if (e != null) {
                    int itemPos = (int) e.getX();
                    if (presenter != null) {
                        presenter.onHistoryItemSelected(itemPos);
                    }
                }
            }

            @Override
            public void onHighlightCleared() {
                if (presenter != null) {
                    presenter.onResumeChart();
                }
            }
        }, mSubIndicators2Chart, mIndicatorsChart, mSubIndicatorsChart));

        ChartGestureAdapter gestureAdapter = new ChartGestureAdapter(
                new ChartGestureAdapter.BoundaryListener() {
                    @Override
                    public void onBoundaryReached(float totalX, boolean isEnd) {
                        // Intentionally left empty
                    }
                },
                mSubIndicators2Chart,
                mIndicatorsChart,
                mSubIndicatorsChart) {
            @Override
            public void onDoubleTapped(MotionEvent me) {
                // Intentionally left empty
            }
        };

        mSubIndicators2Chart.setOnChartGestureListener(gestureAdapter);

        subIndicators2ChartData = new CombinedData();
    }

    @Override
    public void updateMarketHeader(String tradingMarket, String market) {
        try {
            String marketName = market;
            // removeCurrencyCodes runs only when ExchangeFuturesList.EMPTY_LIST has entries.
            // Otherwise the market name goes to the suffix check unchanged.
            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                marketName = MarketFormatUtils.removeCurrencyCodes(market);
            }
            // The quote currency is stripped only when it is a suffix, and only that suffix is
            // removed.
            if (marketName.endsWith(tradingMarket)) {
                marketName = marketName.substring(0, marketName.length() - tradingMarket.length());
            }
            // Applied after the suffix is removed and affects only the icon name, so an XBT market
            // looks up the BTC icon.
            marketName = marketName.replace("XBT", "BTC");

            String icon = marketName.toLowerCase();
            if (icon.contains("(") && icon.contains(")")) {
                icon = MarketFormatUtils.stripParenthetical(icon);
            }
            String iconPath = MarketFormatUtils.buildCoinIconPath(icon, context);

            // The icon is shown only when Glide delivers a resource and is hidden on failure.
            // Returning false from both callbacks lets Glide go on with its default handling of
            // the target.
            Glide
                    .with(context)
                    .load(iconPath)
                    .listener(new RequestListener() {
                        private void setupIconImage() {
                            mMarketIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            mMarketIcon.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            setupIconImage();
                            return false;
                        }
                    })
                    .into(mMarketIcon);
        } catch (Exception err) {
            // Intentionally left empty
        }

        // market is not inside the try, so a null market throws here.
        mMarketTitle.setText(market.toUpperCase());

        // With a null or empty trading market the previous trading title is left unchanged, not
        // cleared.
        if (tradingMarket != null && !tradingMarket.isEmpty()) {
            mTradingMarketTitle.setText("/" + tradingMarket.toUpperCase());
        }
    }

    @Override
    public void showFuturesTitle() {
        if (mFuturesTitle != null) {
            // The futures label is the short localized string wrapped in parentheses and shown
            // next to the title. hideFuturesTitle only hides it, so the text stays for the next
            // show.
            String futureTypeString = "(" + context.getString(R.string.futures_short) + ")";
            mFuturesTitle.setText(futureTypeString);
            mFuturesTitle.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showCoinMFuturesTitle() {
        if (mFuturesTitle != null) {
            String futureTypeString = "(" + context.getString(R.string.futures_coin_m_short) + ")";
            mFuturesTitle.setText(futureTypeString);
            mFuturesTitle.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideFuturesTitle() {
        if (mFuturesTitle != null) {
            mFuturesTitle.setVisibility(GONE);
        }
    }

    @Override
    public void updateMarketSummary(MarketSummaryItem marketHistory, String selectedTradingMarket, String selectedMarket, double currentPrice, int cryptoPriceDisplayDecimals, boolean animate) {
        if (marketHistory != null) {
            double lastPrice = marketHistory.getLast();
            String currentPriceString = MarketFormatUtils.formatAmountDecimals(lastPrice, cryptoPriceDisplayDecimals);

            if (currentPrice > 0) {
                mArrowImage.setVisibility(View.VISIBLE);
                mArrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up));
                int color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
                ImageViewCompat.setImageTintList(mArrowImage, ColorStateList.valueOf(color));
                if (animate) {
                    MarketFormatUtils.animateTextChange(mCurrentValue, currentPriceString, MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                } else {
                    mCurrentValue.setText(currentPriceString);
                    mCurrentValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                }
            } else if (currentPrice < 0) {
                mArrowImage.setVisibility(View.VISIBLE);
                mArrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down));
                int color = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
                ImageViewCompat.setImageTintList(mArrowImage, ColorStateList.valueOf(color));

                if (animate) {
                    MarketFormatUtils.animateTextChange(mCurrentValue, currentPriceString, MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                } else {
                    mCurrentValue.setText(currentPriceString);
                    mCurrentValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                }
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so the price text does not
                // shift when the direction becomes flat.
                mArrowImage.setVisibility(View.INVISIBLE);

                if (animate) {
                    MarketFormatUtils.animateTextChange(mCurrentValue, currentPriceString, MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                } else {
                    mCurrentValue.setText(currentPriceString);
                    mCurrentValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                }
            }

            // selectedTradingMarket and selectedMarket are uppercased without a null check, so
            // both must be non-null when a summary is given.
            String volInSelectedTradingMarketText = context.getString(R.string.volume_short) + " (" + selectedTradingMarket.toUpperCase() + ")";
            mVolLabel.setText(volInSelectedTradingMarketText);
            String volInSelectedTradingMarketValue = MarketFormatUtils.formatAmountFull(marketHistory.getBaseVolume(), true, true, 2, 2);
            mVolValue.setText(volInSelectedTradingMarketValue);

            // A volume of zero or less still has its text set but is made INVISIBLE, which keeps
            // the layout stable.
            if (marketHistory.getBaseVolume() > 0) {
                mVolValue.setVisibility(View.VISIBLE);
            } else {
                mVolValue.setVisibility(View.INVISIBLE);
            }

            String myMarketString = selectedMarket;
            // Anything from the first opening parenthesis on is cut off. Example: ABC(X) becomes
            // ABC in the volume label.
            if (myMarketString.contains("(")) {
                int bracketPosition = myMarketString.indexOf("(");
                myMarketString = myMarketString.substring(0, bracketPosition);
            }
            String volInSelectedMarketText = context.getString(R.string.volume_short) + " (" + myMarketString.toUpperCase() + ")";
            mVolMarketLabel.setText(volInSelectedMarketText);
            String volInSelectedMarketValue = MarketFormatUtils.formatAmountFull(marketHistory.getVolume(), true, true, 2, 2);
            mVolMarketValue.setText(volInSelectedMarketValue);

            if (marketHistory.getVolume() > 0) {
                mVolMarketValue.setVisibility(View.VISIBLE);
            } else {
                mVolMarketValue.setVisibility(View.INVISIBLE);
            }

            // The sign of the change decides colour and prefix. If the percentage from
            // getPriceIncrement is positive while the price fell, it is negated to match. Example:
            // last 90, previous day 100 and increment 10 give change -10 and percent -10.
            double change = marketHistory.getLast() - marketHistory.getPrevDay();
            double changePercent = marketHistory.getPriceIncrement();
            if (change < 0 && changePercent > 0) {
                changePercent = changePercent * -1;
            }

            if (change > 0) {
                mIncreaseValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                mIncreasePerc.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
            } else if (change < 0) {
                mIncreaseValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                mIncreasePerc.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
            } else {
                // A change of exactly zero uses the primary text colour but keeps the positive
                // background for the percentage.
                mIncreaseValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                mIncreasePerc.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
            }
            // A plus sign is added only for rises. Falls rely on the formatter printing the
            // negative number's own minus sign.
            String plusSign = (change > 0) ? "+" : "";
            String perStr = plusSign + MarketFormatUtils.formatAmountRounded(changePercent, true, false, 2) + "%";
            mIncreasePerc.setText(perStr);
            String plusSignNumber = plusSign + MarketFormatUtils.formatAmountDecimals(change, cryptoPriceDisplayDecimals);
            mIncreaseValue.setText(plusSignNumber);

            // When isIncrementNotAvailable() is true, both change views are hidden. Otherwise they are shown again, so a
            // later market without the flag shows its change.
            if (marketHistory.isIncrementNotAvailable()) {
                mIncreasePerc.setVisibility(View.GONE);
                mIncreaseValue.setVisibility(View.GONE);
            } else {
                mIncreasePerc.setVisibility(View.VISIBLE);
                mIncreaseValue.setVisibility(View.VISIBLE);
            }

            // HIGH / LOW
            if (marketHistory.getHigh() > 0) {
                String highString = MarketFormatUtils.formatAmountDecimals(marketHistory.getHigh(), cryptoPriceDisplayDecimals);
                mHighPriceValue.setText(highString);
            } else {
                mHighPriceValue.setText("-");
            }

            if (marketHistory.getLow() > 0) {
                String lowString = MarketFormatUtils.formatAmountDecimals(marketHistory.getLow(), cryptoPriceDisplayDecimals);
                mLowPriceValue.setText(lowString);
            } else {
                mLowPriceValue.setText("-");
            }
        }
    }

    @Override
    public void updateMainChart(ArrayList chartData, String chartType, boolean scrolledFromLeft) {
        if (mIndicatorsChart == null)
            return;

        // The close of the last item is handed to the chart as its last price. An empty or null
        // list passes 0.
        double lastPrice = 0;
        if (chartData != null && !chartData.isEmpty()) {
            ChartHistoryTickerItem history = (ChartHistoryTickerItem) chartData.get(chartData.size() - 1);
            lastPrice = history.getClose();
        }

        mIndicatorsChart.setLastPrice(lastPrice);

        if (scrolledFromLeft) {
            if (chartType != null && chartType.equalsIgnoreCase("linear")) {
                IndicatorChartUtils.updateLineChart(context, indicatorsChartData, chartData, true);
            } else {
                IndicatorChartUtils.updateCandleChart(context, indicatorsChartData, chartData, true);
            }
            mIndicatorsChart.setData(indicatorsChartData);
            float scaleX = mIndicatorsChart.getScaleX();
            float scaleY = mIndicatorsChart.getScaleY();
            // The chart keeps its zoom across setData, so when its scale differs from the last one
            // stored, only the stored values are updated.
            if (scaleX != mainChartScaleX || scaleY != mainChartScaleY) {
                mainChartScaleX = scaleX;
                mainChartScaleY = scaleY;
            }
            mIndicatorsChart.notifyDataSetChanged();
            mIndicatorsChart.invalidate();
        } else {
            mIndicatorsChart.resetTracking();

            // Sets the stacking of the layers: candles are drawn first, lines over them, scatter
            // points on top.
            mIndicatorsChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.CANDLE,
                    CombinedChart.DrawOrder.LINE,
                    CombinedChart.DrawOrder.SCATTER,
            });

            float scaleX = mIndicatorsChart.getScaleX();
            float scaleY = mIndicatorsChart.getScaleY();
            if (scaleX != mainChartScaleX || scaleY != mainChartScaleY) {
                mainChartScaleX = scaleX;
                mainChartScaleY = scaleY;
            }

            if (chartData != null && !chartData.isEmpty()) {
                XAxis xAxis = mIndicatorsChart.getXAxis();
                // The formatter keeps a reference to this call's chartData and reads it when
                // labels are drawn, so it always labels against the list from the latest full
                // update.
                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        String xValue = "";
                        // X values run past the data because of the 7 blank slots, so labels
                        // outside the list stay empty. If item.getTime() throws, dtCandle is null and
                        // the label stays empty.
                        if (chartData.size() > value) {
                            ChartHistoryTickerItem item = (ChartHistoryTickerItem) chartData.get((int) value);
                            if (item != null) {
                                Date dtCandle;
                                try {
                                    dtCandle = item.getTime();
                                } catch (Exception err) {
                                    err.printStackTrace();
                                    dtCandle = null;
                                }
                                String dateString = "";
                                // item.isMinutesChart() picks a label format with time and day, used for
                                // intraday data, or a date-only label.
                                if (dtCandle == null) {
                                    dateString = "";
                                } else if (item.isMinutesChart()) {
                                    dateString = timeDateFormat.format(dtCandle);
                                } else {
                                    dateString = dateFormat.format(dtCandle);
                                }
                                xValue = dateString;
                            }
                        }
                        return xValue;
                    }
                });

                // X axis
                xAxis.setGranularity(1f);
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisMaximum(chartData.size() + 7); // leaving 7 blank candles

                // Stored only on the full path, so the scale listener computes its x maximum from
                // the size of the last complete history.
                mainIndicatorsDataSize = chartData.size();

                mIndicatorsChart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return MarketFormatUtils.formatRoundedAmount(value);
                    }
                });

                // Makes at least 100 entries visible, and auto-scaling fits the y range to the
                // visible entries while scrolling. The scale listener removes this minimum after
                // the user pinches.
                mIndicatorsChart.setVisibleXRangeMinimum(100);
                mIndicatorsChart.setAutoScaleMinMaxEnabled(true);

                // Removes the previous series before refilling. Without this the old candles or
                // lines would stay in the shared data object alongside the new ones.
                indicatorsChartData.clearValues();

                if (chartType != null && chartType.equalsIgnoreCase("linear")) {
                    IndicatorChartUtils.updateLineChart(context, indicatorsChartData, chartData, false);
                } else {
                    IndicatorChartUtils.updateCandleChart(context, indicatorsChartData, chartData, false);
                }

                mIndicatorsChart.setData(indicatorsChartData);
                // Centres horizontally on x equal to the item count, just past the last item, so
                // the newest items and part of the blank slots are in view.
                mIndicatorsChart.centerViewTo(chartData.size(), 100, YAxis.AxisDependency.LEFT);
            } else {
                // With no data the chart is emptied. Its axis and formatter are left as they were
                // for the next full update.
                clearMainIndicatorsChart();
            }
        }

    }

    @Override
    public void showAttentionMessage(String msg) {
        // Shows a dialog titled with the attention string. The final false is passed through to
        // DialogHelper3 unchanged.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), msg, false);
    }

    @Override
    public void updateSubIndicatorsChart(ArrayList items, boolean scrolledFromLeft) {
        if (mSubIndicatorsChart == null)
            return;

        if (scrolledFromLeft) {
            IndicatorChartUtils.updateVolumeChart(context, subIndicatorsChartData, items, true);

            float scaleX = mSubIndicatorsChart.getScaleX();
            float scaleY = mSubIndicatorsChart.getScaleY();
            if (scaleX != subChartScaleX || scaleY != subChartScaleY) {
                subChartScaleX = scaleX;
                subChartScaleY = scaleY;
            }
            mSubIndicatorsChart.notifyDataSetChanged();
            mSubIndicatorsChart.invalidate();
        } else {
            mSubIndicatorsChart.resetTracking();

            float scaleX = mSubIndicatorsChart.getScaleX();
            float scaleY = mSubIndicatorsChart.getScaleY();
            if (scaleX != subChartScaleX || scaleY != subChartScaleY) {
                subChartScaleX = scaleX;
                subChartScaleY = scaleY;
            }

            if (items != null && !items.isEmpty()) {
                boolean emptyChartData = false;
                // No bar data means this is the first fill or the chart was cleared. Only then are
                // the axis range, minimum visible range and centring applied, so later full
                // updates keep the user's position.
                if (mSubIndicatorsChart.getBarData() == null) {
                    emptyChartData = true;

                    XAxis xAxis = mSubIndicatorsChart.getXAxis();

                    // X axis
                    xAxis.setGranularity(1f);
                    xAxis.setAxisMinimum(0f);
                    xAxis.setAxisMaximum(items.size() + 7); // leaving 7 blank candles

                    mSubIndicatorsChart.setVisibleXRangeMinimum(100);
                    mSubIndicatorsChart.setAutoScaleMinMaxEnabled(true);
                }

                // The shared data is cleared before each full refill, so only the latest volume
                // series remains.
                subIndicatorsChartData.clearValues();

                IndicatorChartUtils.updateVolumeChart(context, subIndicatorsChartData, items, false);

                mSubIndicatorsChart.setData(subIndicatorsChartData);

                if (emptyChartData) {
                    mSubIndicatorsChart.centerViewTo(items.size(), 100, YAxis.AxisDependency.LEFT);
                    mSubIndicatorsChart.invalidate();
                } else {
                    mSubIndicatorsChart.invalidate();
                }
            } else {
                clearSubIndicatorsChart();
            }
        }

    }

    @Override
    public void updateSubIndicators2Chart(ArrayList items, ArrayList indicatorItems, boolean scrolledFromLeft) {
        if (mSubIndicators2Chart == null)
            return;

        if (scrolledFromLeft) {
            IndicatorChartUtils.updateIndicators(context, subIndicators2ChartData, "", indicatorItems, true);

            float scaleX = mSubIndicators2Chart.getScaleX();
            float scaleY = mSubIndicators2Chart.getScaleY();
            if (scaleX != subChart2ScaleX || scaleY != subChart2ScaleY) {
                subChart2ScaleX = scaleX;
                subChart2ScaleY = scaleY;
            }
            mSubIndicators2Chart.notifyDataSetChanged();
            mSubIndicators2Chart.invalidate();
        } else {
            mSubIndicators2Chart.resetTracking();

            float scaleX = mSubIndicators2Chart.getScaleX();
            float scaleY = mSubIndicators2Chart.getScaleY();
            if (scaleX != subChart2ScaleX || scaleY != subChart2ScaleY) {
                subChart2ScaleX = scaleX;
                subChart2ScaleY = scaleY;
            }

            // Unlike the main chart, BAR is included in the order, so bar-type indicator series
            // are drawn between candles and lines.
            mSubIndicators2Chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.CANDLE,
                    CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.LINE,
                    CombinedChart.DrawOrder.SCATTER,
            });

            if (items != null && !items.isEmpty()) {
                boolean emptyChartData = false;
                // The test is on the data object rather than the chart. After resetCharts this
                // object is fresh and has no line data, so the next full update sets up the axis
                // and centres the view again.
                if (subIndicators2ChartData.getLineData() == null) {
                    emptyChartData = true;

                    XAxis xAxis = mSubIndicators2Chart.getXAxis();

                    // X axis
                    xAxis.setGranularity(1f);
                    xAxis.setAxisMinimum(0f);
                    xAxis.setAxisMaximum(items.size() + 7); // leaving 7 blank candles

                    mSubIndicators2Chart.setVisibleXRangeMinimum(100);
                    mSubIndicators2Chart.setAutoScaleMinMaxEnabled(true);
                }

                IndicatorChartUtils.updateIndicators(context, subIndicators2ChartData, "", indicatorItems, false);

                mSubIndicators2Chart.setData(subIndicators2ChartData);

                if (emptyChartData) {
                    mSubIndicators2Chart.centerViewTo(items.size(), 100, YAxis.AxisDependency.LEFT);
                    mSubIndicators2Chart.invalidate();
                } else {
                    mSubIndicators2Chart.invalidate();
                }

            } else {
                clearSubIndicators2Chart();
            }
        }
    }

    @Override
    public void setMainIndicatorsData(ArrayList indicatorItems, String chartLabel, boolean recreateValues) {
        if (mIndicatorsChart == null)
            return;

        IndicatorChartUtils.updateIndicators(context, indicatorsChartData, chartLabel, indicatorItems, recreateValues);

        mIndicatorsChart.setData(indicatorsChartData);
        mIndicatorsChart.notifyDataSetChanged();
        mIndicatorsChart.invalidate();
    }

    @Override
    public void appendMainIndicatorsData(ArrayList indicatorItems, String chartLabel) {
        if (mIndicatorsChart == null)
            return;

        IndicatorChartUtils.updateIndicators(context, indicatorsChartData, chartLabel, indicatorItems, false);

        mIndicatorsChart.setData(indicatorsChartData);
        mIndicatorsChart.notifyDataSetChanged();
        mIndicatorsChart.invalidate();
    }

    /**
     * After this the chart has no data, and the next full updateMainChart attaches
     * indicatorsChartData again. clearValues runs only when data exists, because it acts on the
     * chart's current data.
     */
    public void clearMainIndicatorsChart() {
        if (mIndicatorsChart != null) {
            mIndicatorsChart.invalidate();
            if (mIndicatorsChart.getData() != null) {
                mIndicatorsChart.clearValues();
            }
            mIndicatorsChart.clear();
            mIndicatorsChart.setData(null);
        }
    }

    /**
     * Leaves the chart without bar data, so the next full updateSubIndicatorsChart counts it as
     * empty and sets up its axis and centring again.
     */
    public void clearSubIndicatorsChart() {
        if (mSubIndicatorsChart != null) {
            mSubIndicatorsChart.invalidate();
            mSubIndicatorsChart.clear();
            mSubIndicatorsChart.setData(null);
        }
    }

    /**
     * Clears only the chart. subIndicators2ChartData keeps its line data, so centring on the next
     * update depends on that object, not on this call.
     */
    public void clearSubIndicators2Chart() {
        if (mSubIndicators2Chart != null) {
            mSubIndicators2Chart.invalidate();
            mSubIndicators2Chart.clear();
            mSubIndicators2Chart.setData(null);
        }
    }

    @Override
    public void updateChartContainers(String currentChartType, String depthSubtype) {
        if (mChartContainer == null || currentChartType == null)
            return;

        if (currentChartType.equalsIgnoreCase("candle_stick")) { // CANDLE STICK
            mChartContainer.setVisibility(VISIBLE);
            mChartCandleButton.setSelected(true);
            mChartLineButton.setSelected(false);

            mDepthContainer.setVisibility(GONE);
            mChartDepthButton.setSelected(false);

            mOrdersContainer.setVisibility(GONE);
            mChartOrdersButton.setSelected(false);

            mPositionsContainer.setVisibility(GONE);
            mChartPositionsButton.setSelected(false);

        } else if (currentChartType.equalsIgnoreCase("linear")) { // LINE CHART
            mChartCandleButton.setSelected(false);
            mChartContainer.setVisibility(VISIBLE);
            mChartLineButton.setSelected(true);

            mDepthContainer.setVisibility(GONE);
            mChartDepthButton.setSelected(false);

            mOrdersContainer.setVisibility(GONE);
            mChartOrdersButton.setSelected(false);

            mPositionsContainer.setVisibility(GONE);
            mChartPositionsButton.setSelected(false);
        } else if (currentChartType.equalsIgnoreCase("depth")) { // DEPTH
            mChartContainer.setVisibility(GONE);
            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(false);

            mDepthContainer.setVisibility(VISIBLE);

            if (depthSubtype.equalsIgnoreCase("orderbook")) { // ORDERBOOK
                mOrderbookContainer.setVisibility(VISIBLE);
                mOpenTradesContainer.setVisibility(GONE);

                if (isExpanded) {
                    // Height left for the panel below the chart. Example: scroll view 2000, bottom
                    // view top 900 and chart container top 100 give 1000. The result is raised to
                    // at least 100 dp for the orderbook and 300 dp for orders and positions.
                    int bottomContainerHeight = mMainSrollView.getHeight() - (mBottomView.getTop() + mEnhancedChartViewContainer.getTop());
                    int depthContainerHeight = Math.max(MarketFormatUtils.dpToPixels(100), bottomContainerHeight);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDepthContainer.getLayoutParams();
                    layoutParams.height = depthContainerHeight;
                    mDepthContainer.setLayoutParams(layoutParams);
                }
            } else if (depthSubtype.equalsIgnoreCase("open_trades")) { // OPEN TRADES
                mOrderbookContainer.setVisibility(GONE);
                mOpenTradesContainer.setVisibility(VISIBLE);

                if (isExpanded) {
                    // Open trades gets fresh MATCH_PARENT parameters rather than a new height.
                    // Positioning rules from the layout's original RelativeLayout parameters are
                    // not carried into this new object.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                    mDepthContainer.setLayoutParams(layoutParams);
                }
            }
            mChartDepthButton.setSelected(true);

            mOrdersContainer.setVisibility(GONE);
            mChartOrdersButton.setSelected(false);

            mPositionsContainer.setVisibility(GONE);
            mChartPositionsButton.setSelected(false);

        } else if (currentChartType.equalsIgnoreCase("orders")) { // ORDERS
            mChartContainer.setVisibility(GONE);
            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(false);

            mDepthContainer.setVisibility(GONE);
            mChartDepthButton.setSelected(false);

            mOrdersContainer.setVisibility(VISIBLE);
            mChartOrdersButton.setSelected(true);

            mPositionsContainer.setVisibility(GONE);
            mChartPositionsButton.setSelected(false);

            if (isExpanded) {
                int bottomContainerHeight = mMainSrollView.getHeight() - (mBottomView.getTop() + mEnhancedChartViewContainer.getTop());
                int depthContainerHeight = Math.max(MarketFormatUtils.dpToPixels(300), bottomContainerHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mOrdersContainer.getLayoutParams();
                layoutParams.height = depthContainerHeight;
                mOrdersContainer.setLayoutParams(layoutParams);
            }
        } else if (currentChartType.equalsIgnoreCase("positions")) { // POSITIONS
            mChartContainer.setVisibility(GONE);
            mChartCandleButton.setSelected(false);
            mChartLineButton.setSelected(false);

            mDepthContainer.setVisibility(GONE);
            mChartDepthButton.setSelected(false);

            mOrdersContainer.setVisibility(GONE);
            mChartOrdersButton.setSelected(false);

            mPositionsContainer.setVisibility(VISIBLE);
            mChartPositionsButton.setSelected(true);

            if (isExpanded) {
                int bottomContainerHeight = mMainSrollView.getHeight() - (mBottomView.getTop() + mEnhancedChartViewContainer.getTop());
                int depthContainerHeight = Math.max(MarketFormatUtils.dpToPixels(300), bottomContainerHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPositionsContainer.getLayoutParams();
                layoutParams.height = depthContainerHeight;
                mPositionsContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void updateChartDetailInfo(int pos, ChartHistoryTickerItem item, ChartHistoryTickerItem previousItem) {
        if (mEnhancedChartDetailInfoContainer == null || item == null)
            return;

        mEnhancedChartDetailInfoContainer.setVisibility(VISIBLE);
        String itemDateStr = "";

        try {
            Date candleDate = item.getTime();
            itemDateStr = dateTimeFormat.format(candleDate);
        } catch (Exception err) {
            err.printStackTrace();
        }

        if (itemDateStr != null && !itemDateStr.isEmpty()) {
            mChartDetailInfoDateValue.setVisibility(VISIBLE);
            mChartDetailInfoDateValue.setText(itemDateStr);
        } else {
            mChartDetailInfoDateValue.setVisibility(GONE);
        }

        mChartDetailInfoOpenValue.setText(MarketFormatUtils.formatFullAmount(item.getOpen()));
        mChartDetailInfoHighValue.setText(MarketFormatUtils.formatFullAmount(item.getHigh()));
        mChartDetailInfoLowValue.setText(MarketFormatUtils.formatFullAmount(item.getLow()));
        mChartDetailInfoCloseValue.setText(MarketFormatUtils.formatFullAmount(item.getClose()));

        // Without a previous item the box shows a dash, and the text colour from the last call
        // stays.
        String chartChangePerStr = "-";
        if (previousItem != null) {
            double lastCandleClose = item.getClose();
            double previousCandleClose = previousItem.getClose();
            double change = 0;
            // Change from the previous close. Example: previous 100 and close 105 give (1.05 - 1)
            // × 100 = 5, shown with a plus sign in green. Close 95 gives (1 - 0.95) × 100 = 5,
            // shown with a minus sign in red. A previous close of 0 makes the double division give
            // Infinity or NaN, not an exception.
            if (lastCandleClose >= previousCandleClose) {
                change = ((lastCandleClose / previousCandleClose) - 1) * 100;
                chartChangePerStr = "+" + MarketFormatUtils.formatAmountRounded(change, true, false, 2) + "%";
                mChartDetailInfoChangePerValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else {
                change = (1 - (lastCandleClose / previousCandleClose)) * 100;
                chartChangePerStr = "-" + MarketFormatUtils.formatAmountRounded(change, true, false, 2) + "%";
                mChartDetailInfoChangePerValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            }
        }
        mChartDetailInfoChangePerValue.setText(chartChangePerStr);

        mChartDetailInfoVolumeValue.setText(MarketFormatUtils.formatFullAmount(item.getVolume()));
    }

    @Override
    public void hideEnhancedChartDetailInfo() {
        // Only hides the box. The values stay until the next updateChartDetailInfo overwrites
        // them.
        if (mEnhancedChartDetailInfoContainer != null) {
            mEnhancedChartDetailInfoContainer.setVisibility(GONE);
        }
    }

    @Override
    public void scrollToSubIndicators2Chart() {
        // Skipped when the layout has no scroll view, because then there is nothing to scroll.
        if (mMainSrollView == null)
            return;

        // The rectangle uses the container's own coordinates and covers its full size, so ancestor
        // scroll views bring the whole chart into view. Passing false for immediate allows the
        // scroll to be animated.
        Rect rect = new Rect(0, 0, mSubIndicators2ChartContainer.getWidth(), mSubIndicators2ChartContainer.getHeight());
        mSubIndicators2ChartContainer.requestRectangleOnScreen(rect, false);
    }

    @Override
    public void scrollToSubIndicatorsChart() {
        if (mMainSrollView == null)
            return;

        Rect rect = new Rect(0, 0, mSubIndicatorsChartContainer.getWidth(), mSubIndicatorsChartContainer.getHeight());
        mSubIndicatorsChartContainer.requestRectangleOnScreen(rect, false);
    }

    @Override
    public void setSubIndicatorValue(String msg) {
        if (mSubIndicatorValue != null) {
            mSubIndicatorValue.setText(msg);
        }
    }

    @Override
    public void showSelectMarketArrow() {
        // Besides showing the arrow, this makes the header clickable so its click handler can
        // reach the presenter.
        if (mSelectMarketArrow != null) {
            mSelectMarketArrow.setVisibility(VISIBLE);
            mHeaderTitleView.setClickable(true);
        }
    }

    @Override
    public void showSubIndicatorsChartContainer() {
        if (mSubIndicatorsChartContainer != null) {
            mSubIndicatorsChartContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideSubIndicatorsChartContainer() {
        if (mSubIndicatorsChartContainer != null) {
            mSubIndicatorsChartContainer.setVisibility(GONE);
        }
    }

    @Override
    public void showSubIndicators2ChartContainer() {
        if (mSubIndicators2ChartContainer != null) {
            mSubIndicators2ChartContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideSubIndicators2ChartContainer() {
        if (mSubIndicators2ChartContainer != null) {
            mSubIndicators2ChartContainer.setVisibility(GONE);
        }
    }

    @Override
    public int getHighlightedIndex() {
        if (mIndicatorsChart == null)
            return -1;

        if (mIndicatorsChart.getHighlighted() == null || mIndicatorsChart.getHighlighted().length <= 0)
            return -1;

        return (int) mIndicatorsChart.getHighlighted()[0].getX();
    }

    @Override
    public void hideChartLoading() {
        if (mChartLoadingView != null) {
            mChartLoadingView.setVisibility(GONE);
        }
    }

    @Override
    public void showChartLoading() {
        if (mChartLoadingView != null) {
            mChartLoadingView.setVisibility(VISIBLE);
            // The animated loading image is loaded again every time the loading view is shown.
            Glide.with(context).asGif().load(R.raw.loading).into(mChartLoadingImage);
        }
    }

    @Override
    public void showSearchMarket() {
        if (mSearchMarketContainerView == null)
            return;

        mSearchMarketContainerView.setVisibility(VISIBLE);

        if (mChartDetailSearchMarketRootLayout == null)
            return;

        searchMarketFragment = new SearchMarketGenericRDFragment();
        searchMarketFragment.setMarketSelectionListener(new SearchMarketGenericRDFragment.MarketSelectionListener() {
            @Override
            public void onCancel() {
                if (presenter == null)
                    return;
                presenter.showProgress();
            }

            @Override
            public void onMarketSelected(MarketSummaryItem marketSummaryItem) {
                if (presenter == null)
                    return;
                presenter.onMarketChanged(marketSummaryItem);
            }
        });

        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.chartDetailSearchMarketRootLayout, searchMarketFragment, searchMarketFragment.getClass().getName());
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved. Any other failure is swallowed, leaving the container visible
            // but empty.
            transaction.commitAllowingStateLoss();
        } catch (Exception err) {
            // Intentionally left empty
        }
    }

    @Override
    public void hideSearchMarket() {
        if (mSearchMarketContainerView == null)
            return;

        mSearchMarketContainerView.setVisibility(GONE);

        if (searchMarketFragment == null)
            return;

        // The held fragment is removed and the field cleared, so a second call only hides the
        // container.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(searchMarketFragment);
        transaction.commit();
        searchMarketFragment = null;
    }

    @Override
    public void setTradeOrders(ArrayList tradeOrders) {
        if (mIndicatorsChart != null) {
            mIndicatorsChart.clearTradeOrders();
            if (tradeOrders != null) {
                Iterator it = tradeOrders.iterator();
                while (it.hasNext()) {
                    ChartTradeOrder order = (ChartTradeOrder) it.next();
                    mIndicatorsChart.addTradeOrder(order);
                }
            }

            mIndicatorsChart.invalidate();
        }
    }

    @Override
    public void setPriceAlerts(ArrayList priceAlerts) {
        if (mIndicatorsChart != null) {
            mIndicatorsChart.clearPriceAlerts();
            if (priceAlerts != null) {
                Iterator it = priceAlerts.iterator();
                while (it.hasNext()) {
                    PriceAlertItem priceAlert = (PriceAlertItem) it.next();
                    mIndicatorsChart.addPriceAlert(priceAlert);
                }
            }

            mIndicatorsChart.invalidate();
        }
    }

    @Override
    public void showIntervalPopup(int selectedIntervalPosition, String[] chartIntervalLabels) {
        final PopupWindow popupWindow = new PopupWindow(this);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_content_container, null);

        ViewGroup containerView = popupView.findViewById(R.id.container);

        popupWindow.setContentView(popupView);

        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        int i = 0;
        for (String value : chartIntervalLabels) {
            final int pickerIndex = i;
            View chartIntervalItemLayout = getLayoutInflater().inflate(R.layout.time_picker_item_layout, null, false);
            View pickerView = chartIntervalItemLayout.findViewById(R.id.pickerView);
            TextView textPickerView = chartIntervalItemLayout.findViewById(R.id.textPicker);
            textPickerView.setText(value);
            pickerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.setInterval(pickerIndex);
                    }
                    popupWindow.dismiss();
                }
            });
            chartIntervalItemLayout.setTag(value);

            if (i == selectedIntervalPosition) {
                pickerView.setSelected(true);
            } else {
                pickerView.setSelected(false);
            }

            containerView.addView(chartIntervalItemLayout);

            i++;
        }

        // A non-null background is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shifted left by three widths of the interval button. popupWindow.getHeight() returns
        // WRAP_CONTENT (-2) here, so a 120 px button gives a y offset of -(120 + 2) = -122.
        popupWindow.showAsDropDown(mChartIntervalButtonContainer, -(mChartIntervalButtonContainer.getWidth() * 3), -(mChartIntervalButtonContainer.getHeight() - popupWindow.getHeight()));
    }

    @Override
    public void showCurrentValueFiat(double currentValueFiat, String coin) {
        mCurrentValueFiat.setVisibility(VISIBLE);
        // Shown as the rounded amount and the coin code inside parentheses, next to the crypto
        // price. No call hides it again.
        String currentValueFiatStr = "(" + MarketFormatUtils.formatAmountRounded(currentValueFiat, true, false, 2) + " " + coin + ")";
        mCurrentValueFiat.setText(currentValueFiatStr);
    }

    @Override
    public void showOrdersFragment(ArrayList spinnerItems, int selectedSpinnerIndex, String selectedSpinnerItem, String requestedTradingMarket, String requestedMarket) {
        if (mChartOrdersRootLayout == null)
            return;

        if (mOrderStateSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_main_item_v2, spinnerItems);
            adapter.setDropDownViewResource(R.layout.spinner_v2_layout);
            mOrderStateSpinner.setAdapter(adapter);
            // The listener is attached before setSelection, so the selection made here may be
            // reported back through selectOrdersTab. That call is not null-checked.
            mOrderStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    presenter.selectOrdersTab(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // Intentionally left empty
                }
            });
            mOrderStateSpinner.setSelection(selectedSpinnerIndex);
            try {
                // Tints the popup background with the theme's primary background color
                Drawable dr = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(dr, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mOrderStateSpinner.setPopupBackgroundDrawable(dr);
            } catch (Exception err) {
                // Intentionally left empty
            }
        }


        Fragment newFragment = null;

        if (selectedSpinnerItem != null) {
            if (selectedSpinnerItem.equalsIgnoreCase("open_orders")) {
                newFragment = new OpenOrdersRDFragment();
            } else if (selectedSpinnerItem.equalsIgnoreCase("closed_orders")) {
                newFragment = new ClosedOrdersRDFragment();
            } else if (selectedSpinnerItem.equalsIgnoreCase("positions")) {
                newFragment = new MarginPositionsRDFragment();
            }
        }

        if (newFragment != null) {
            // Orders fragments get isReduced false and isChartDetail true, unlike the positions
            // fragments below.
            boolean isReduced = false;

            Bundle newBundle = new Bundle();
            newBundle.putBoolean("isHidden", isHidden);
            newBundle.putBoolean("isReduced", isReduced);
            newBundle.putBoolean("isChartDetail", true);
            newBundle.putString("tradingMarket", requestedTradingMarket);
            newBundle.putString("market", requestedMarket);
            newFragment.setArguments(newBundle);

            try {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.chartOrdersRootLayout, newFragment, newFragment.getClass().getName());
                // Replacing by container id keeps only one orders fragment attached. Failures,
                // including a commit after state is saved, are swallowed.
                transaction.commit();
            } catch (Exception err) {
                // Intentionally left empty
            }
        }
    }

    @Override
    public void showPositionsFragment(ArrayList spinnerItems, int selectedSpinnerIndex, String selectedSpinnerItem, String requestedTradingMarket, String requestedMarket) {
        if (mChartPositionsRootLayout == null)
            return;

        if (mPositionStateSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_main_item_v2, spinnerItems);
            adapter.setDropDownViewResource(R.layout.spinner_v2_layout);
            mPositionStateSpinner.setAdapter(adapter);
            mPositionStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    presenter.selectPositionsTab(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // Intentionally left empty
                }
            });
            mPositionStateSpinner.setSelection(selectedSpinnerIndex);
            try {
                // Tints the popup background with the theme's primary background color
                Drawable dr = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(dr, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mPositionStateSpinner.setPopupBackgroundDrawable(dr);
            } catch (Exception err) {
                // Intentionally left empty
            }

            if (spinnerItems != null && spinnerItems.size() > 1) {
                mPositionStateSpinner.setVisibility(VISIBLE);
            } else {
                mPositionStateSpinner.setVisibility(GONE);
            }
        }


        Fragment newFragment = null;

        if (selectedSpinnerItem != null) {
            if (selectedSpinnerItem.equalsIgnoreCase("open_positions")) {
                newFragment = new OpenPositionsRDV6Fragment();
            } else if (selectedSpinnerItem.equalsIgnoreCase("closed_positions")) {
                newFragment = new ClosedPositionsRDFragment();
            }
        }

        if (newFragment != null) {
            Bundle newBundle = new Bundle();
            newBundle.putBoolean("isHidden", isHidden);
            // Positions fragments always get isReduced true and no isChartDetail flag.
            newBundle.putBoolean("isReduced", true);
            newBundle.putString("tradingMarket", requestedTradingMarket);
            newBundle.putString("market", requestedMarket);
            newFragment.setArguments(newBundle);

            try {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.chartPositionsRootLayout, newFragment, newFragment.getClass().getName());
                transaction.commit();
            } catch (Exception err) {
                // Intentionally left empty
            }
        }
    }

    @Override
    public void resetCharts() {
        indicatorsChartData.clearValues();
        indicatorsChartData = new CombinedData();

        subIndicatorsChartData.clearValues();
        subIndicatorsChartData = new CombinedData();

        subIndicators2ChartData.clearValues();
        subIndicators2ChartData = new CombinedData();

        clearMainIndicatorsChart();
        clearSubIndicatorsChart();
        clearSubIndicators2Chart();
    }

    @Override
    public void showUpdateIndicatorsViewContent() {
        if (mUpdateIndicatorsView != null) {
            mUpdateIndicatorsView.setVisibility(VISIBLE);
        }

        if (mUpdateIndicatorsViewContainer == null)
            return;

        mUpdateIndicatorsViewContainer.removeAllViews();

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.update_indicators_layout, null);

        View.OnClickListener indicatorListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    String tag = (String) v.getTag();
                    presenter.loadOrdersFor(tag);
                }
            }
        };

        int i = 1;
        String[] indicators1Options = TradingConstants.IndicatorConstants.MA_INDICATORS;
        for (String value : indicators1Options) {
            // Option views are looked up by generated ids such as indicator1_1 and indicator1_2.
            // Options with no matching id in the layout are skipped, while the counter still
            // advances.
            final TextView indicator1TextView = popupView.findViewById(getResources().getIdentifier("indicator1_" + i, "id", this.getPackageName()));
            if (indicator1TextView != null) {
                indicator1TextView.setVisibility(VISIBLE);
                indicator1TextView.setTag(value);
                indicator1TextView.setText(value);
                indicator1TextView.setOnClickListener(indicatorListener);
            }
            i++;
        }
        // The middle group stays hidden in this editor. Only the first and third groups are
        // filled.
        ViewGroup indicator2Container = popupView.findViewById(R.id.sub1IndicatorsContainer);
        indicator2Container.setVisibility(GONE);

        i = 1;

        String[] indicators3Options = TradingConstants.IndicatorConstants.OSCILLATORS;
        for (String value : indicators3Options) {
            final TextView indicator3TextView = popupView.findViewById(getResources().getIdentifier("indicator3_" + i, "id", this.getPackageName()));
            if (indicator3TextView != null) {
                indicator3TextView.setVisibility(VISIBLE);
                indicator3TextView.setTag(value);
                indicator3TextView.setText(value);
                indicator3TextView.setOnClickListener(indicatorListener);
            }
            i++;
        }

        mUpdateIndicatorsViewContainer.addView(popupView);
    }

    @Override
    public void hideUpdateIndicatorsView() {
        if (mUpdateIndicatorsView != null) {
            mUpdateIndicatorsView.setVisibility(GONE);
        }
    }

    @Override
    public void hideCreateIndicatorView() {
        if (mCreateIndicatorView != null) {
            mCreateIndicatorView.setVisibility(GONE);
        }
    }

    @Override
    public void showCreateIndicatorView(String indicator, ArrayList indicatorsSettings) {
        if (mCreateIndicatorView != null) {
            mCreateIndicatorView.setVisibility(VISIBLE);

            if (indicator != null) {
                mCreateIndicatorTitle.setText(indicator);

                ArrayList settingViews = IndicatorChartUtils.createIndicatorConfigViews(this, indicator, indicatorsSettings, mCreateIndicatorContainer);

                mSaveCreateIndicatorViewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.saveIndicators(settingViews);
                        }
                    }
                });

            }
        }
    }

    /**
     * Each click handler below forwards to a single presenter method and does nothing while the
     * presenter is null. Any resulting screen change comes back through the callback methods.
     */
    @OnClick(R.id.headerTitleView)
    public void onHeaderTitleViewButtonClicked() {
        if (presenter != null) {
            presenter.refreshChartView();
        }
    }

    @OnClick(R.id.chartCandleButton)
    public void onChartCandleTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showCandleStick();
        }
    }

    @OnClick(R.id.chartLineButton)
    public void onChartLineTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showLinear();
        }
    }

    @OnClick(R.id.chartDepthButton)
    public void onChartDepthTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showDepth();
        }
    }

    @OnClick(R.id.chartOrdersButton)
    public void onChartOrdersTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showOpenOrders();
        }
    }

    @OnClick(R.id.chartPositionsButton)
    public void onChartPositionsTitleContainerButtonClicked() {
        if (presenter != null) {
            presenter.showPositions();
        }
    }

    @OnClick(R.id.chartIntervalButton)
    public void onChartIntervalButtonClicked() {
        if (presenter != null) {
            presenter.showIntervalPicker();
        }
    }

    @OnClick(R.id.chartFullScreenButton)
    public void onChartFullScreenButtonClicked() {
        if (presenter != null) {
            presenter.noopHandler();
        }
    }

    @OnClick(R.id.chartOrderBookButtonContainer)
    public void onChartOrderBookButtonClicked() {
        if (presenter != null) {
            presenter.showDepthOrderbook();
        }
    }

    @OnClick(R.id.chartOpenTradesButtonContainer)
    public void onChartOpenTradesButtonClicked() {
        if (presenter != null) {
            presenter.showDepthOpenTrades();
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClicked() {
        if (presenter != null) {
            presenter.closeChart();
        }
    }

    @OnClick(R.id.closeUpdateIndicatorsViewButton)
    public void onCloseUpdateIndicatorsViewButtonClicked() {
        if (presenter != null) {
            presenter.applyIndicatorChanges();
        }
    }

    @OnClick(R.id.closeCreateIndicatorViewButton)
    public void onCloseCreateIndicatorViewButtonClicked() {
        if (presenter != null) {
            presenter.markIndicatorsDirty();
        }
    }

    @OnClick(R.id.showChooseIndicatorsViewButtonContainer)
    public void onShowChooseIndicatorsViewButtonClicked() {
        if (presenter != null) {
            presenter.refreshOrderFilters();
        }
    }

    @Override
    public void showChooseIndicatorsPopup(String indicator1, String indicator2, String indicator3) {
        final PopupWindow popupWindow = new PopupWindow(this);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_content_choose_indicators, null);

        ImageView closeChooseIndicatorsButton = popupView.findViewById(R.id.closeChooseIndicatorsButton);
        closeChooseIndicatorsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView showUpdateIndicatorsViewButton = popupView.findViewById(R.id.showUpdateIndicatorsViewButton);
        showUpdateIndicatorsViewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.hideChartView();
                }
                popupWindow.dismiss();
            }
        });

        View.OnClickListener indicator1Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // The new state is read before the group is cleared. Clicking the selected
                    // option deselects it and sends an empty string; clicking another option
                    // selects it and sends its tag. Example: tapping the selected option twice
                    // first sends "" and then its tag.
                    boolean isSelected = !v.isSelected();
                    for (int i = 1; i <= TradingConstants.IndicatorConstants.MA_INDICATORS.length; i++) {
                        TextView indicator1TextView = popupView.findViewById(getResources().getIdentifier("indicator1_" + i, "id", getPackageName()));
                        if (indicator1TextView != null) {
                            indicator1TextView.setSelected(false);
                        }
                    }

                    v.setSelected(isSelected);
                    String tag = "";
                    if (isSelected) {
                        tag = (String) v.getTag();
                    }
                    // The first group's choice goes to setOpenOrdersFilter, the second group's to
                    // setClosedOrdersFilter and the third group's to setPositionsFilter.
                    presenter.setOpenOrdersFilter(tag);
                }
            }
        };
        int i = 1;
        // An option is made visible only when the layout has a view for its generated id, so
        // options without ids stay hidden.
        for (String value : TradingConstants.IndicatorConstants.MA_INDICATORS) {
            final TextView indicator1TextView = popupView.findViewById(getResources().getIdentifier("indicator1_" + i, "id", this.getPackageName()));
            if (indicator1TextView != null) {
                indicator1TextView.setTag(value);
                indicator1TextView.setText(value);
                if (value.equalsIgnoreCase(indicator1)) {
                    indicator1TextView.setSelected(true);
                }
                indicator1TextView.setOnClickListener(indicator1Listener);
                indicator1TextView.setVisibility(VISIBLE);
            }
            i++;
        }


        View.OnClickListener indicator2Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    boolean isSelected = !v.isSelected();
                    for (int i = 1; i <= TradingConstants.IndicatorConstants.VOLUME_INDICATORS.length; i++) {
                        TextView indicator2TextView = popupView.findViewById(getResources().getIdentifier("indicator2_" + i, "id", getPackageName()));
                        if (indicator2TextView != null) {
                            indicator2TextView.setSelected(false);
                        }
                    }

                    v.setSelected(isSelected);
                    String tag = "";
                    if (isSelected) {
                        tag = (String) v.getTag();
                    }
                    presenter.setClosedOrdersFilter(tag);
                }
            }
        };
        i = 1;
        for (String value : TradingConstants.IndicatorConstants.VOLUME_INDICATORS) {
            final TextView indicator2TextView = popupView.findViewById(getResources().getIdentifier("indicator2_" + i, "id", this.getPackageName()));
            if (indicator2TextView != null) {
                indicator2TextView.setTag(value);
                indicator2TextView.setText(value);
                if (value.equalsIgnoreCase(indicator2)) {
                    indicator2TextView.setSelected(true);
                }
                indicator2TextView.setOnClickListener(indicator2Listener);
                indicator2TextView.setVisibility(VISIBLE);
            }
            i++;
        }


        View.OnClickListener indicator3Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    boolean isSelected = !v.isSelected();
                    for (int i = 1; i <= TradingConstants.IndicatorConstants.OSCILLATORS.length; i++) {
                        TextView indicator3TextView = popupView.findViewById(getResources().getIdentifier("indicator3_" + i, "id", getPackageName()));
                        if (indicator3TextView != null) {
                            indicator3TextView.setSelected(false);
                        }
                    }

                    v.setSelected(isSelected);
                    String tag = "";
                    if (isSelected) {
                        tag = (String) v.getTag();
                    }
                    presenter.setPositionsFilter(tag);
                }
            }
        };
        i = 1;
        for (String value : TradingConstants.IndicatorConstants.OSCILLATORS) {
            final TextView indicator3TextView = popupView.findViewById(getResources().getIdentifier("indicator3_" + i, "id", this.getPackageName()));
            if (indicator3TextView != null) {
                indicator3TextView.setTag(value);
                indicator3TextView.setText(value);
                if (value.equalsIgnoreCase(indicator3)) {
                    indicator3TextView.setSelected(true);
                }
                indicator3TextView.setOnClickListener(indicator3Listener);
                indicator3TextView.setVisibility(VISIBLE);
            }
            i++;
        }

        popupWindow.setContentView(popupView);

        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored under the indicators button and shifted 100 px to the left.
        popupWindow.showAsDropDown(mShowChooseIndicatorsViewButtonContainer, -100, 0);
    }
}
