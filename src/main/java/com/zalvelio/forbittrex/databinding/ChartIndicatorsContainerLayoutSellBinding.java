/*
 * Collects typed, non-null references to the views of the chart_indicators_container_layout_sell
 * layout, so calling code reaches each one through a public final field instead of looking it up
 * itself. The constructor is private, so instances come only from bind or one of the two inflate
 * methods; inflate builds the view tree and then hands its root to bind. bind casts the root to
 * RelativeLayout, looks up 65 view ids in a fixed order, and throws a NullPointerException naming
 * the first id it cannot find. When every lookup succeeds, the found views and the root go to the
 * constructor, which only stores them; the root is stored twice, as the private rootView and as
 * bottomView. Beyond these references the class keeps no state, and it never creates, changes or
 * listens to any view after binding.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * A view binding class for the chart_indicators_container_layout_sell.xml layout file.
 */
public final class ChartIndicatorsContainerLayoutSellBinding implements ViewBinding {

    /**
     * Root of the bound layout, reachable from outside only through getRoot. For a binding built
     * by bind it is the same object as bottomView, and every other field was found beneath it, so
     * holding this binding keeps the whole view tree reachable for as long as the binding lives.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Satisfies ViewBinding with a covariant return: the interface method returns View, and this
     * override narrows it to RelativeLayout so callers can use RelativeLayout methods without a
     * cast. Each call returns the same stored object; nothing is inflated or looked up here.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Not looked up by id: bind passes the root itself here, so bottomView and getRoot() are the
     * same object for every binding this class builds. Hiding or resizing bottomView therefore
     * acts on the whole layout, not on some inner part of it.
     */
    @NonNull
    public final RelativeLayout bottomView;

    /**
     * First of the 65 ids bind checks. If it is absent, bind stops at once and the exception names
     * this id even when many later ids are missing too, so fixing one missing id can reveal the
     * next on the following run.
     */
    @NonNull
    public final RelativeLayout bottomViewHeaderButtonsContainer;

    /**
     * Second lookup; the view under this id must be a RelativeLayout or a subclass, because bind
     * assigns the found view to a RelativeLayout local and the generic lookup casts at that
     * assignment.
     */
    @NonNull
    public final RelativeLayout bottomViewHeaderContainer;

    /**
     * Typed as TextView, so the layout may hold a TextView or any subclass of it, such as Button,
     * at this id; an ImageView there would fail the cast in bind with ClassCastException instead
     * of producing the missing-ID message.
     */
    @NonNull
    public final TextView chartCandleButton;

    /**
     * Fourth lookup. Fields and lookups share one order, sorted by name with uppercase letters
     * before lowercase, so chartCandleTitleContainer comes before chartContainer: after the common
     * prefix chartC, the letter a sorts before o.
     */
    @NonNull
    public final RelativeLayout chartCandleTitleContainer;

    /**
     * Fifth lookup; if it is missing, the four earlier lookups have already succeeded, but nothing
     * from them is kept, because the locals are discarded when bind throws.
     */
    @NonNull
    public final RelativeLayout chartContainer;

    /**
     * Sixth lookup. A layout without this id makes bind throw with this id's name, ending in
     * id/chartDepthButton, and none of the 59 later lookups run.
     */
    @NonNull
    public final TextView chartDepthButton;

    /**
     * Checked right after chartDepthButton, so when both the button and this container are absent
     * only the button is reported.
     */
    @NonNull
    public final RelativeLayout chartDepthTitleContainer;

    /**
     * Starts a run of thirteen TextView fields named chartDetailInfo, looked up back to back as
     * lookups 8 through 20; they form six Label/Value pairs plus chartDetailInfoDateValue.
     */
    @NonNull
    public final TextView chartDetailInfoChangePerLabel;

    /**
     * Value half of the ChangePer pair. If only this id is missing, the exception names it even
     * though its label was found one step earlier.
     */
    @NonNull
    public final TextView chartDetailInfoChangePerValue;

    /**
     * CloseLabel and CloseValue are lookups 10 and 11; Close sorts after ChangePer because, after
     * the shared C, h precedes l.
     */
    @NonNull
    public final TextView chartDetailInfoCloseLabel;

    @NonNull
    public final TextView chartDetailInfoCloseValue;

    /**
     * The only chartDetailInfo field with no matching Label field; bind checks it between the
     * Close and High pairs, as lookup 12, since D sorts between C and H.
     */
    @NonNull
    public final TextView chartDetailInfoDateValue;

    @NonNull
    public final TextView chartDetailInfoHighLabel;

    /**
     * HighValue is lookup 14; like every TextView field here, a Button or other TextView subclass
     * at this id would also pass bind's cast.
     */
    @NonNull
    public final TextView chartDetailInfoHighValue;

    @NonNull
    public final TextView chartDetailInfoLowLabel;

    @NonNull
    public final TextView chartDetailInfoLowValue;

    @NonNull
    public final TextView chartDetailInfoOpenLabel;

    /**
     * OpenValue, lookup 18; Open follows Low and precedes Volume in the name order that fixes when
     * each is checked.
     */
    @NonNull
    public final TextView chartDetailInfoOpenValue;

    @NonNull
    public final TextView chartDetailInfoVolumeLabel;

    /**
     * Last TextView of the chartDetailInfo run, lookup 20; once it is found, bind moves on to
     * chartFullScreenButton.
     */
    @NonNull
    public final TextView chartDetailInfoVolumeValue;

    /**
     * An ImageView; an ImageButton at this id also passes bind's cast because ImageButton extends
     * ImageView, while a plain TextView would not.
     */
    @NonNull
    public final ImageView chartFullScreenButton;

    /**
     * Lookup 22, checked right after its button, so the button is always the one reported when
     * both are absent.
     */
    @NonNull
    public final RelativeLayout chartFullScreenButtonContainer;

    /**
     * TextView at lookup 23; Interval sorts after FullScreen and before Line, which sets its place
     * in bind.
     */
    @NonNull
    public final TextView chartIntervalButton;

    @NonNull
    public final RelativeLayout chartIntervalButtonContainer;

    @NonNull
    public final TextView chartLineButton;

    /**
     * Lookup 26; chartLine ids precede chartLoading ids because, after chartL, the letter i sorts
     * before o.
     */
    @NonNull
    public final RelativeLayout chartLineTitleContainer;

    /**
     * ImageView found as lookup 27, with chartLoadingView as lookup 28; bind sets neither image
     * nor visibility, so both keep whatever the layout declares until calling code changes them.
     */
    @NonNull
    public final ImageView chartLoadingImage;

    @NonNull
    public final RelativeLayout chartLoadingView;

    /**
     * Lookup 29. The chartOpenTrades ids come before the chartOrderBook ids because, after chartO,
     * p precedes r.
     */
    @NonNull
    public final ImageView chartOpenTradesButton;

    @NonNull
    public final RelativeLayout chartOpenTradesButtonContainer;

    /**
     * Lookup 31; the chartOrderBook ids come before the chartOrders ids since uppercase B sorts
     * before lowercase s after chartOrder.
     */
    @NonNull
    public final ImageView chartOrderBookButton;

    @NonNull
    public final RelativeLayout chartOrderBookButtonContainer;

    /**
     * TextView at lookup 33, the first of three chartOrders ids checked in a row.
     */
    @NonNull
    public final TextView chartOrdersButton;

    /**
     * Must be a FrameLayout or a subclass; a RelativeLayout at this id fails the cast in bind,
     * because RelativeLayout does not extend FrameLayout, even though many other containers in
     * this class are RelativeLayouts.
     */
    @NonNull
    public final FrameLayout chartOrdersRootLayoutSell;

    /**
     * Lookup 35, the last of the chartOrders group; chartPositions ids follow it.
     */
    @NonNull
    public final RelativeLayout chartOrdersTitleContainer;

    @NonNull
    public final TextView chartPositionsButton;

    /**
     * Second of the two FrameLayout fields, lookup 37, with the same cast rule as
     * chartOrdersRootLayoutSell.
     */
    @NonNull
    public final FrameLayout chartPositionsRootLayoutSell;

    /**
     * Lookup 38, the last id starting with chart; depthContainer follows as lookup 39.
     */
    @NonNull
    public final RelativeLayout chartPositionsTitleContainer;

    @NonNull
    public final RelativeLayout depthContainer;

    /**
     * enhancedChartDetailInfoContainer and enhancedChartViewContainer are lookups 40 and 41; D
     * sorts before V, which sets their order.
     */
    @NonNull
    public final RelativeLayout enhancedChartDetailInfoContainer;

    @NonNull
    public final RelativeLayout enhancedChartViewContainer;

    /**
     * ProgressBar, lookup 42; bind does not start, stop or hide it, so its state comes only from
     * the layout until calling code acts on it.
     */
    @NonNull
    public final ProgressBar fullScreenChartLoadingView;

    /**
     * CombinedChart from the MPAndroidChart library, which can draw several data kinds, such as
     * candles, lines and bars, in one chart. bind only finds it; it holds no data until calling
     * code supplies some.
     */
    @NonNull
    public final CombinedChart indicatorsChart;

    /**
     * A HorizontalScrollView accepts only one direct child, so views added at runtime have to go
     * into a layout inside it rather than into this field directly.
     */
    @NonNull
    public final HorizontalScrollView mainIndicatorsValuesContainer;

    /**
     * LinearLayout at lookup 45, checked right after the scroll view whose name it shares up to
     * Values; bind does not check how the two are nested.
     */
    @NonNull
    public final LinearLayout mainIndicatorsValuesView;

    /**
     * Lookup 46, first of three openTrades ids checked in a row.
     */
    @NonNull
    public final RelativeLayout openTradesContainer;

    /**
     * A RecyclerView shows no items until calling code gives it a LayoutManager and an adapter;
     * bind sets neither.
     */
    @NonNull
    public final RecyclerView openTradesRecyclerView;

    /**
     * Typed LinearLayout; lookup 48, the last openTrades id.
     */
    @NonNull
    public final LinearLayout openTradesTitleView;

    /**
     * Spinner with no adapter or selection listener from bind; lookup 49, checked before
     * orderbookChart because, after order, uppercase S sorts before lowercase b.
     */
    @NonNull
    public final Spinner orderStateSpinner;

    /**
     * LineChart, the only chart field here that is not a CombinedChart; the other three chart
     * fields are all CombinedChart.
     */
    @NonNull
    public final LineChart orderbookChart;

    @NonNull
    public final RelativeLayout orderbookContainer;

    /**
     * Lookup 52; ordersContainer follows the orderbook ids because, after order, b sorts before s.
     */
    @NonNull
    public final RelativeLayout ordersContainer;

    /**
     * Second Spinner, lookup 53; like orderStateSpinner, it needs an adapter from calling code
     * before it shows any entries.
     */
    @NonNull
    public final Spinner positionStateSpinner;

    @NonNull
    public final RelativeLayout positionsContainer;

    /**
     * ImageView at lookup 55, followed by its container as lookup 56.
     */
    @NonNull
    public final ImageView showChooseIndicatorsViewButton;

    @NonNull
    public final RelativeLayout showChooseIndicatorsViewButtonContainer;

    /**
     * Lookup 57. subIndicatorValue differs from subIndicatorsValuesContainer: the name has no s
     * after subIndicator, which sorts it ahead of every subIndicators id, since uppercase V
     * precedes lowercase s.
     */
    @NonNull
    public final TextView subIndicatorValue;

    /**
     * CombinedChart at lookup 58; the four subIndicators2 ids are checked before the subIndicators
     * ids because the digit 2 sorts before uppercase C and V.
     */
    @NonNull
    public final CombinedChart subIndicators2Chart;

    @NonNull
    public final RelativeLayout subIndicators2ChartContainer;

    /**
     * Second HorizontalScrollView, bound with the same one-direct-child rule as
     * mainIndicatorsValuesContainer.
     */
    @NonNull
    public final HorizontalScrollView subIndicators2ValuesContainer;

    /**
     * LinearLayout at lookup 61, the last of the subIndicators2 group.
     */
    @NonNull
    public final LinearLayout subIndicators2ValuesView;

    /**
     * Third CombinedChart, lookup 62, separate from subIndicators2Chart; each has its own id and
     * bind fills each from its own lookup.
     */
    @NonNull
    public final CombinedChart subIndicatorsChart;

    @NonNull
    public final RelativeLayout subIndicatorsChartContainer;

    /**
     * Lookup 64; subIndicatorsChartContainer precedes it because, after subIndicatorsC, h sorts
     * before o.
     */
    @NonNull
    public final RelativeLayout subIndicatorsContainer;

    /**
     * Last field and lookup 65; bind constructs the binding only after this is found, so a layout
     * missing just this id still fails after 64 successful lookups.
     */
    @NonNull
    public final RelativeLayout subIndicatorsValuesContainer;

    /**
     * Private, so instances come only from bind, which ensures that every argument is non-null.
     * The 67 parameters are positional and many share a type, so two RelativeLayout or TextView
     * arguments swapped in the call inside bind would compile and silently bind views to the wrong
     * fields; this order has to match that call.
     */
    private ChartIndicatorsContainerLayoutSellBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull RelativeLayout bottomView,
                                                      @NonNull RelativeLayout bottomViewHeaderButtonsContainer,
                                                      @NonNull RelativeLayout bottomViewHeaderContainer,
                                                      @NonNull TextView chartCandleButton,
                                                      @NonNull RelativeLayout chartCandleTitleContainer,
                                                      @NonNull RelativeLayout chartContainer,
                                                      @NonNull TextView chartDepthButton,
                                                      @NonNull RelativeLayout chartDepthTitleContainer,
                                                      @NonNull TextView chartDetailInfoChangePerLabel,
                                                      @NonNull TextView chartDetailInfoChangePerValue,
                                                      @NonNull TextView chartDetailInfoCloseLabel,
                                                      @NonNull TextView chartDetailInfoCloseValue,
                                                      @NonNull TextView chartDetailInfoDateValue,
                                                      @NonNull TextView chartDetailInfoHighLabel,
                                                      @NonNull TextView chartDetailInfoHighValue,
                                                      @NonNull TextView chartDetailInfoLowLabel,
                                                      @NonNull TextView chartDetailInfoLowValue,
                                                      @NonNull TextView chartDetailInfoOpenLabel,
                                                      @NonNull TextView chartDetailInfoOpenValue,
                                                      @NonNull TextView chartDetailInfoVolumeLabel,
                                                      @NonNull TextView chartDetailInfoVolumeValue,
                                                      @NonNull ImageView chartFullScreenButton,
                                                      @NonNull RelativeLayout chartFullScreenButtonContainer,
                                                      @NonNull TextView chartIntervalButton,
                                                      @NonNull RelativeLayout chartIntervalButtonContainer,
                                                      @NonNull TextView chartLineButton,
                                                      @NonNull RelativeLayout chartLineTitleContainer,
                                                      @NonNull ImageView chartLoadingImage,
                                                      @NonNull RelativeLayout chartLoadingView,
                                                      @NonNull ImageView chartOpenTradesButton,
                                                      @NonNull RelativeLayout chartOpenTradesButtonContainer,
                                                      @NonNull ImageView chartOrderBookButton,
                                                      @NonNull RelativeLayout chartOrderBookButtonContainer,
                                                      @NonNull TextView chartOrdersButton,
                                                      @NonNull FrameLayout chartOrdersRootLayoutSell,
                                                      @NonNull RelativeLayout chartOrdersTitleContainer,
                                                      @NonNull TextView chartPositionsButton,
                                                      @NonNull FrameLayout chartPositionsRootLayoutSell,
                                                      @NonNull RelativeLayout chartPositionsTitleContainer,
                                                      @NonNull RelativeLayout depthContainer,
                                                      @NonNull RelativeLayout enhancedChartDetailInfoContainer,
                                                      @NonNull RelativeLayout enhancedChartViewContainer,
                                                      @NonNull ProgressBar fullScreenChartLoadingView,
                                                      @NonNull CombinedChart indicatorsChart,
                                                      @NonNull HorizontalScrollView mainIndicatorsValuesContainer,
                                                      @NonNull LinearLayout mainIndicatorsValuesView,
                                                      @NonNull RelativeLayout openTradesContainer,
                                                      @NonNull RecyclerView openTradesRecyclerView,
                                                      @NonNull LinearLayout openTradesTitleView,
                                                      @NonNull Spinner orderStateSpinner,
                                                      @NonNull LineChart orderbookChart,
                                                      @NonNull RelativeLayout orderbookContainer,
                                                      @NonNull RelativeLayout ordersContainer,
                                                      @NonNull Spinner positionStateSpinner,
                                                      @NonNull RelativeLayout positionsContainer,
                                                      @NonNull ImageView showChooseIndicatorsViewButton,
                                                      @NonNull RelativeLayout showChooseIndicatorsViewButtonContainer,
                                                      @NonNull TextView subIndicatorValue,
                                                      @NonNull CombinedChart subIndicators2Chart,
                                                      @NonNull RelativeLayout subIndicators2ChartContainer,
                                                      @NonNull HorizontalScrollView subIndicators2ValuesContainer,
                                                      @NonNull LinearLayout subIndicators2ValuesView,
                                                      @NonNull CombinedChart subIndicatorsChart,
                                                      @NonNull RelativeLayout subIndicatorsChartContainer,
                                                      @NonNull RelativeLayout subIndicatorsContainer,
                                                      @NonNull RelativeLayout subIndicatorsValuesContainer) {
        // Plain reference stores with no checks; the non-null promise of the annotations rests on
        // bind having thrown for any missing view, since @NonNull is not checked at runtime here.
        this.rootView = rootView;
        // Receives the same object as rootView from bind, which makes bottomView an alias of the
        // root.
        this.bottomView = bottomView;
        this.bottomViewHeaderButtonsContainer = bottomViewHeaderButtonsContainer;
        this.bottomViewHeaderContainer = bottomViewHeaderContainer;
        this.chartCandleButton = chartCandleButton;
        this.chartCandleTitleContainer = chartCandleTitleContainer;
        this.chartContainer = chartContainer;
        this.chartDepthButton = chartDepthButton;
        this.chartDepthTitleContainer = chartDepthTitleContainer;
        this.chartDetailInfoChangePerLabel = chartDetailInfoChangePerLabel;
        this.chartDetailInfoChangePerValue = chartDetailInfoChangePerValue;
        this.chartDetailInfoCloseLabel = chartDetailInfoCloseLabel;
        this.chartDetailInfoCloseValue = chartDetailInfoCloseValue;
        this.chartDetailInfoDateValue = chartDetailInfoDateValue;
        this.chartDetailInfoHighLabel = chartDetailInfoHighLabel;
        this.chartDetailInfoHighValue = chartDetailInfoHighValue;
        this.chartDetailInfoLowLabel = chartDetailInfoLowLabel;
        this.chartDetailInfoLowValue = chartDetailInfoLowValue;
        this.chartDetailInfoOpenLabel = chartDetailInfoOpenLabel;
        this.chartDetailInfoOpenValue = chartDetailInfoOpenValue;
        this.chartDetailInfoVolumeLabel = chartDetailInfoVolumeLabel;
        this.chartDetailInfoVolumeValue = chartDetailInfoVolumeValue;
        this.chartFullScreenButton = chartFullScreenButton;
        this.chartFullScreenButtonContainer = chartFullScreenButtonContainer;
        this.chartIntervalButton = chartIntervalButton;
        this.chartIntervalButtonContainer = chartIntervalButtonContainer;
        this.chartLineButton = chartLineButton;
        this.chartLineTitleContainer = chartLineTitleContainer;
        this.chartLoadingImage = chartLoadingImage;
        this.chartLoadingView = chartLoadingView;
        this.chartOpenTradesButton = chartOpenTradesButton;
        this.chartOpenTradesButtonContainer = chartOpenTradesButtonContainer;
        this.chartOrderBookButton = chartOrderBookButton;
        this.chartOrderBookButtonContainer = chartOrderBookButtonContainer;
        this.chartOrdersButton = chartOrdersButton;
        this.chartOrdersRootLayoutSell = chartOrdersRootLayoutSell;
        this.chartOrdersTitleContainer = chartOrdersTitleContainer;
        this.chartPositionsButton = chartPositionsButton;
        this.chartPositionsRootLayoutSell = chartPositionsRootLayoutSell;
        this.chartPositionsTitleContainer = chartPositionsTitleContainer;
        this.depthContainer = depthContainer;
        this.enhancedChartDetailInfoContainer = enhancedChartDetailInfoContainer;
        this.enhancedChartViewContainer = enhancedChartViewContainer;
        this.fullScreenChartLoadingView = fullScreenChartLoadingView;
        // Stores the chart reference only; its data, axes and listeners stay as the layout created
        // them.
        this.indicatorsChart = indicatorsChart;
        this.mainIndicatorsValuesContainer = mainIndicatorsValuesContainer;
        this.mainIndicatorsValuesView = mainIndicatorsValuesView;
        this.openTradesContainer = openTradesContainer;
        this.openTradesRecyclerView = openTradesRecyclerView;
        this.openTradesTitleView = openTradesTitleView;
        this.orderStateSpinner = orderStateSpinner;
        this.orderbookChart = orderbookChart;
        this.orderbookContainer = orderbookContainer;
        this.ordersContainer = ordersContainer;
        this.positionStateSpinner = positionStateSpinner;
        this.positionsContainer = positionsContainer;
        this.showChooseIndicatorsViewButton = showChooseIndicatorsViewButton;
        this.showChooseIndicatorsViewButtonContainer = showChooseIndicatorsViewButtonContainer;
        this.subIndicatorValue = subIndicatorValue;
        this.subIndicators2Chart = subIndicators2Chart;
        this.subIndicators2ChartContainer = subIndicators2ChartContainer;
        this.subIndicators2ValuesContainer = subIndicators2ValuesContainer;
        this.subIndicators2ValuesView = subIndicators2ValuesView;
        this.subIndicatorsChart = subIndicatorsChart;
        this.subIndicatorsChartContainer = subIndicatorsChartContainer;
        this.subIndicatorsContainer = subIndicatorsContainer;
        // Last assignment; after the constructor returns, all 67 final fields are set and none can
        // be reassigned, though the views they refer to stay mutable.
        this.subIndicatorsValuesContainer = subIndicatorsValuesContainer;
    }

    /**
     * Takes an already-built view tree and finds each required view in it; it never inflates or
     * changes views. The root must be a RelativeLayout and must contain all 65 ids, each with a
     * view of a compatible class. Each call returns a new binding, so binding the same root twice
     * gives two instances that refer to the same views.
     */
    @NonNull
    public static ChartIndicatorsContainerLayoutSellBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException rather than the missing-ID message.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // id always holds the id of the lookup in progress: each step stores it just before
        // searching, so when a search returns null, id names that very view, and id is the only
        // value read after the nested blocks end.
        int id = R.id.bottomViewHeaderButtonsContainer;
        // findChildViewById is generic in its return type, so the compiler inserts a cast to
        // RelativeLayout at this assignment; a view of an unrelated class under this id raises
        // ClassCastException here rather than returning null.
        RelativeLayout bottomViewHeaderButtonsContainer = ViewBindings.findChildViewById(rootView, R.id.bottomViewHeaderButtonsContainer);
        // Each non-null result opens the block holding the next lookup, 65 levels deep; a null at
        // any level skips every inner block and falls through to the throw after the nest.
        if(bottomViewHeaderButtonsContainer != null) {
            id = R.id.bottomViewHeaderContainer;
            RelativeLayout bottomViewHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.bottomViewHeaderContainer);
            if(bottomViewHeaderContainer != null) {
                id = R.id.chartCandleButton;
                TextView chartCandleButton = ViewBindings.findChildViewById(rootView, R.id.chartCandleButton);
                if(chartCandleButton != null) {
                    id = R.id.chartCandleTitleContainer;
                    RelativeLayout chartCandleTitleContainer = ViewBindings.findChildViewById(rootView, R.id.chartCandleTitleContainer);
                    if(chartCandleTitleContainer != null) {
                        id = R.id.chartContainer;
                        RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, R.id.chartContainer);
                        if(chartContainer != null) {
                            id = R.id.chartDepthButton;
                            // Worked case: a layout lacking only chartDepthButton passes lookups 1
                            // to 5, sets id just before this, gets null here, skips the remaining
                            // 59 lookups and reaches the throw with id still equal to
                            // R.id.chartDepthButton.
                            TextView chartDepthButton = ViewBindings.findChildViewById(rootView, R.id.chartDepthButton);
                            if(chartDepthButton != null) {
                                id = R.id.chartDepthTitleContainer;
                                RelativeLayout chartDepthTitleContainer = ViewBindings.findChildViewById(rootView, R.id.chartDepthTitleContainer);
                                if(chartDepthTitleContainer != null) {
                                    id = R.id.chartDetailInfoChangePerLabel;
                                    // Thirteen TextView lookups follow in a row; they differ only
                                    // in id, and any one returning null ends bind the same way.
                                    TextView chartDetailInfoChangePerLabel = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoChangePerLabel);
                                    if(chartDetailInfoChangePerLabel != null) {
                                        id = R.id.chartDetailInfoChangePerValue;
                                        TextView chartDetailInfoChangePerValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoChangePerValue);
                                        if(chartDetailInfoChangePerValue != null) {
                                            id = R.id.chartDetailInfoCloseLabel;
                                            TextView chartDetailInfoCloseLabel = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoCloseLabel);
                                            if(chartDetailInfoCloseLabel != null) {
                                                id = R.id.chartDetailInfoCloseValue;
                                                TextView chartDetailInfoCloseValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoCloseValue);
                                                if(chartDetailInfoCloseValue != null) {
                                                    id = R.id.chartDetailInfoDateValue;
                                                    TextView chartDetailInfoDateValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoDateValue);
                                                    if(chartDetailInfoDateValue != null) {
                                                        id = R.id.chartDetailInfoHighLabel;
                                                        TextView chartDetailInfoHighLabel = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoHighLabel);
                                                        if(chartDetailInfoHighLabel != null) {
                                                            id = R.id.chartDetailInfoHighValue;
                                                            TextView chartDetailInfoHighValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoHighValue);
                                                            if(chartDetailInfoHighValue != null) {
                                                                id = R.id.chartDetailInfoLowLabel;
                                                                TextView chartDetailInfoLowLabel = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoLowLabel);
                                                                if(chartDetailInfoLowLabel != null) {
                                                                    id = R.id.chartDetailInfoLowValue;
                                                                    TextView chartDetailInfoLowValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoLowValue);
                                                                    if(chartDetailInfoLowValue != null) {
                                                                        id = R.id.chartDetailInfoOpenLabel;
                                                                        TextView chartDetailInfoOpenLabel = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoOpenLabel);
                                                                        if(chartDetailInfoOpenLabel != null) {
                                                                            id = R.id.chartDetailInfoOpenValue;
                                                                            TextView chartDetailInfoOpenValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoOpenValue);
                                                                            if(chartDetailInfoOpenValue != null) {
                                                                                id = R.id.chartDetailInfoVolumeLabel;
                                                                                TextView chartDetailInfoVolumeLabel = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoVolumeLabel);
                                                                                if(chartDetailInfoVolumeLabel != null) {
                                                                                    id = R.id.chartDetailInfoVolumeValue;
                                                                                    TextView chartDetailInfoVolumeValue = ViewBindings.findChildViewById(rootView, R.id.chartDetailInfoVolumeValue);
                                                                                    if(chartDetailInfoVolumeValue != null) {
                                                                                        id = R.id.chartFullScreenButton;
                                                                                        // Lookup 21; the view at this id must be an
                                                                                        // ImageView or a subclass, since the local is typed
                                                                                        // ImageView.
                                                                                        ImageView chartFullScreenButton = ViewBindings.findChildViewById(rootView, R.id.chartFullScreenButton);
                                                                                        if(chartFullScreenButton != null) {
                                                                                            id = R.id.chartFullScreenButtonContainer;
                                                                                            RelativeLayout chartFullScreenButtonContainer = ViewBindings.findChildViewById(rootView, R.id.chartFullScreenButtonContainer);
                                                                                            if(chartFullScreenButtonContainer != null) {
                                                                                                id = R.id.chartIntervalButton;
                                                                                                TextView chartIntervalButton = ViewBindings.findChildViewById(rootView, R.id.chartIntervalButton);
                                                                                                if(chartIntervalButton != null) {
                                                                                                    id = R.id.chartIntervalButtonContainer;
                                                                                                    RelativeLayout chartIntervalButtonContainer = ViewBindings.findChildViewById(rootView, R.id.chartIntervalButtonContainer);
                                                                                                    if(chartIntervalButtonContainer != null) {
                                                                                                        id = R.id.chartLineButton;
                                                                                                        TextView chartLineButton = ViewBindings.findChildViewById(rootView, R.id.chartLineButton);
                                                                                                        if(chartLineButton != null) {
                                                                                                            id = R.id.chartLineTitleContainer;
                                                                                                            RelativeLayout chartLineTitleContainer = ViewBindings.findChildViewById(rootView, R.id.chartLineTitleContainer);
                                                                                                            if(chartLineTitleContainer != null) {
                                                                                                                id = R.id.chartLoadingImage;
                                                                                                                ImageView chartLoadingImage = ViewBindings.findChildViewById(rootView, R.id.chartLoadingImage);
                                                                                                                if(chartLoadingImage != null) {
                                                                                                                    id = R.id.chartLoadingView;
                                                                                                                    RelativeLayout chartLoadingView = ViewBindings.findChildViewById(rootView, R.id.chartLoadingView);
                                                                                                                    if(chartLoadingView != null) {
                                                                                                                        id = R.id.chartOpenTradesButton;
                                                                                                                        ImageView chartOpenTradesButton = ViewBindings.findChildViewById(rootView, R.id.chartOpenTradesButton);
                                                                                                                        if(chartOpenTradesButton != null) {
                                                                                                                            id = R.id.chartOpenTradesButtonContainer;
                                                                                                                            RelativeLayout chartOpenTradesButtonContainer = ViewBindings.findChildViewById(rootView, R.id.chartOpenTradesButtonContainer);
                                                                                                                            if(chartOpenTradesButtonContainer != null) {
                                                                                                                                id = R.id.chartOrderBookButton;
                                                                                                                                ImageView chartOrderBookButton = ViewBindings.findChildViewById(rootView, R.id.chartOrderBookButton);
                                                                                                                                if(chartOrderBookButton != null) {
                                                                                                                                    id = R.id.chartOrderBookButtonContainer;
                                                                                                                                    RelativeLayout chartOrderBookButtonContainer = ViewBindings.findChildViewById(rootView, R.id.chartOrderBookButtonContainer);
                                                                                                                                    if(chartOrderBookButtonContainer != null) {
                                                                                                                                        id = R.id.chartOrdersButton;
                                                                                                                                        TextView chartOrdersButton = ViewBindings.findChildViewById(rootView, R.id.chartOrdersButton);
                                                                                                                                        if(chartOrdersButton != null) {
                                                                                                                                            id = R.id.chartOrdersRootLayoutSell;
                                                                                                                                            // FrameLayout local: the view under this id must
                                                                                                                                            // extend FrameLayout, unlike the RelativeLayout
                                                                                                                                            // container lookups around it.
                                                                                                                                            FrameLayout chartOrdersRootLayoutSell = ViewBindings.findChildViewById(rootView, R.id.chartOrdersRootLayoutSell);
                                                                                                                                            if(chartOrdersRootLayoutSell != null) {
                                                                                                                                                id = R.id.chartOrdersTitleContainer;
                                                                                                                                                RelativeLayout chartOrdersTitleContainer = ViewBindings.findChildViewById(rootView, R.id.chartOrdersTitleContainer);
                                                                                                                                                if(chartOrdersTitleContainer != null) {
                                                                                                                                                    id = R.id.chartPositionsButton;
                                                                                                                                                    TextView chartPositionsButton = ViewBindings.findChildViewById(rootView, R.id.chartPositionsButton);
                                                                                                                                                    if(chartPositionsButton != null) {
                                                                                                                                                        id = R.id.chartPositionsRootLayoutSell;
                                                                                                                                                        FrameLayout chartPositionsRootLayoutSell = ViewBindings.findChildViewById(rootView, R.id.chartPositionsRootLayoutSell);
                                                                                                                                                        if(chartPositionsRootLayoutSell != null) {
                                                                                                                                                            id = R.id.chartPositionsTitleContainer;
                                                                                                                                                            RelativeLayout chartPositionsTitleContainer = ViewBindings.findChildViewById(rootView, R.id.chartPositionsTitleContainer);
                                                                                                                                                            if(chartPositionsTitleContainer != null) {
                                                                                                                                                                id = R.id.depthContainer;
                                                                                                                                                                RelativeLayout depthContainer = ViewBindings.findChildViewById(rootView, R.id.depthContainer);
                                                                                                                                                                if(depthContainer != null) {
                                                                                                                                                                    id = R.id.enhancedChartDetailInfoContainer;
                                                                                                                                                                    RelativeLayout enhancedChartDetailInfoContainer = ViewBindings.findChildViewById(rootView, R.id.enhancedChartDetailInfoContainer);
                                                                                                                                                                    if(enhancedChartDetailInfoContainer != null) {
                                                                                                                                                                        id = R.id.enhancedChartViewContainer;
                                                                                                                                                                        RelativeLayout enhancedChartViewContainer = ViewBindings.findChildViewById(rootView, R.id.enhancedChartViewContainer);
                                                                                                                                                                        if(enhancedChartViewContainer != null) {
                                                                                                                                                                            id = R.id.fullScreenChartLoadingView;
                                                                                                                                                                            ProgressBar fullScreenChartLoadingView = ViewBindings.findChildViewById(rootView, R.id.fullScreenChartLoadingView);
                                                                                                                                                                            if(fullScreenChartLoadingView != null) {
                                                                                                                                                                                id = R.id.indicatorsChart;
                                                                                                                                                                                // Assigning to a CombinedChart local casts the found
                                                                                                                                                                                // view; a plain LineChart at this id would fail,
                                                                                                                                                                                // because LineChart and CombinedChart are separate
                                                                                                                                                                                // classes in MPAndroidChart and neither extends the
                                                                                                                                                                                // other.
                                                                                                                                                                                CombinedChart indicatorsChart = ViewBindings.findChildViewById(rootView, R.id.indicatorsChart);
                                                                                                                                                                                if(indicatorsChart != null) {
                                                                                                                                                                                    id = R.id.mainIndicatorsValuesContainer;
                                                                                                                                                                                    HorizontalScrollView mainIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, R.id.mainIndicatorsValuesContainer);
                                                                                                                                                                                    if(mainIndicatorsValuesContainer != null) {
                                                                                                                                                                                        id = R.id.mainIndicatorsValuesView;
                                                                                                                                                                                        LinearLayout mainIndicatorsValuesView = ViewBindings.findChildViewById(rootView, R.id.mainIndicatorsValuesView);
                                                                                                                                                                                        if(mainIndicatorsValuesView != null) {
                                                                                                                                                                                            id = R.id.openTradesContainer;
                                                                                                                                                                                            RelativeLayout openTradesContainer = ViewBindings.findChildViewById(rootView, R.id.openTradesContainer);
                                                                                                                                                                                            if(openTradesContainer != null) {
                                                                                                                                                                                                id = R.id.openTradesRecyclerView;
                                                                                                                                                                                                // RecyclerView from androidx; a layout using another
                                                                                                                                                                                                // list class at this id fails the cast here.
                                                                                                                                                                                                RecyclerView openTradesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.openTradesRecyclerView);
                                                                                                                                                                                                if(openTradesRecyclerView != null) {
                                                                                                                                                                                                    id = R.id.openTradesTitleView;
                                                                                                                                                                                                    LinearLayout openTradesTitleView = ViewBindings.findChildViewById(rootView, R.id.openTradesTitleView);
                                                                                                                                                                                                    if(openTradesTitleView != null) {
                                                                                                                                                                                                        id = R.id.orderStateSpinner;
                                                                                                                                                                                                        // If several views below the root shared this id,
                                                                                                                                                                                                        // the search returns the first match it reaches, so
                                                                                                                                                                                                        // only one of them would be bound.
                                                                                                                                                                                                        Spinner orderStateSpinner = ViewBindings.findChildViewById(rootView, R.id.orderStateSpinner);
                                                                                                                                                                                                        if(orderStateSpinner != null) {
                                                                                                                                                                                                            id = R.id.orderbookChart;
                                                                                                                                                                                                            // LineChart local; checked before orderbookContainer
                                                                                                                                                                                                            // because, after orderbookC, h sorts before o.
                                                                                                                                                                                                            LineChart orderbookChart = ViewBindings.findChildViewById(rootView, R.id.orderbookChart);
                                                                                                                                                                                                            if(orderbookChart != null) {
                                                                                                                                                                                                                id = R.id.orderbookContainer;
                                                                                                                                                                                                                RelativeLayout orderbookContainer = ViewBindings.findChildViewById(rootView, R.id.orderbookContainer);
                                                                                                                                                                                                                if(orderbookContainer != null) {
                                                                                                                                                                                                                    id = R.id.ordersContainer;
                                                                                                                                                                                                                    RelativeLayout ordersContainer = ViewBindings.findChildViewById(rootView, R.id.ordersContainer);
                                                                                                                                                                                                                    if(ordersContainer != null) {
                                                                                                                                                                                                                        id = R.id.positionStateSpinner;
                                                                                                                                                                                                                        Spinner positionStateSpinner = ViewBindings.findChildViewById(rootView, R.id.positionStateSpinner);
                                                                                                                                                                                                                        if(positionStateSpinner != null) {
                                                                                                                                                                                                                            id = R.id.positionsContainer;
                                                                                                                                                                                                                            RelativeLayout positionsContainer = ViewBindings.findChildViewById(rootView, R.id.positionsContainer);
                                                                                                                                                                                                                            if(positionsContainer != null) {
                                                                                                                                                                                                                                id = R.id.showChooseIndicatorsViewButton;
                                                                                                                                                                                                                                ImageView showChooseIndicatorsViewButton = ViewBindings.findChildViewById(rootView, R.id.showChooseIndicatorsViewButton);
                                                                                                                                                                                                                                if(showChooseIndicatorsViewButton != null) {
                                                                                                                                                                                                                                    id = R.id.showChooseIndicatorsViewButtonContainer;
                                                                                                                                                                                                                                    RelativeLayout showChooseIndicatorsViewButtonContainer = ViewBindings.findChildViewById(rootView, R.id.showChooseIndicatorsViewButtonContainer);
                                                                                                                                                                                                                                    if(showChooseIndicatorsViewButtonContainer != null) {
                                                                                                                                                                                                                                        id = R.id.subIndicatorValue;
                                                                                                                                                                                                                                        // Lookup 57; from here, the remaining nine lookups
                                                                                                                                                                                                                                        // all belong to ids beginning with subIndicator.
                                                                                                                                                                                                                                        TextView subIndicatorValue = ViewBindings.findChildViewById(rootView, R.id.subIndicatorValue);
                                                                                                                                                                                                                                        if(subIndicatorValue != null) {
                                                                                                                                                                                                                                            id = R.id.subIndicators2Chart;
                                                                                                                                                                                                                                            CombinedChart subIndicators2Chart = ViewBindings.findChildViewById(rootView, R.id.subIndicators2Chart);
                                                                                                                                                                                                                                            if(subIndicators2Chart != null) {
                                                                                                                                                                                                                                                id = R.id.subIndicators2ChartContainer;
                                                                                                                                                                                                                                                RelativeLayout subIndicators2ChartContainer = ViewBindings.findChildViewById(rootView, R.id.subIndicators2ChartContainer);
                                                                                                                                                                                                                                                if(subIndicators2ChartContainer != null) {
                                                                                                                                                                                                                                                    id = R.id.subIndicators2ValuesContainer;
                                                                                                                                                                                                                                                    HorizontalScrollView subIndicators2ValuesContainer = ViewBindings.findChildViewById(rootView, R.id.subIndicators2ValuesContainer);
                                                                                                                                                                                                                                                    if(subIndicators2ValuesContainer != null) {
                                                                                                                                                                                                                                                        id = R.id.subIndicators2ValuesView;
                                                                                                                                                                                                                                                        LinearLayout subIndicators2ValuesView = ViewBindings.findChildViewById(rootView, R.id.subIndicators2ValuesView);
                                                                                                                                                                                                                                                        if(subIndicators2ValuesView != null) {
                                                                                                                                                                                                                                                            id = R.id.subIndicatorsChart;
                                                                                                                                                                                                                                                            CombinedChart subIndicatorsChart = ViewBindings.findChildViewById(rootView, R.id.subIndicatorsChart);
                                                                                                                                                                                                                                                            if(subIndicatorsChart != null) {
                                                                                                                                                                                                                                                                id = R.id.subIndicatorsChartContainer;
                                                                                                                                                                                                                                                                RelativeLayout subIndicatorsChartContainer = ViewBindings.findChildViewById(rootView, R.id.subIndicatorsChartContainer);
                                                                                                                                                                                                                                                                if(subIndicatorsChartContainer != null) {
                                                                                                                                                                                                                                                                    id = R.id.subIndicatorsContainer;
                                                                                                                                                                                                                                                                    RelativeLayout subIndicatorsContainer = ViewBindings.findChildViewById(rootView, R.id.subIndicatorsContainer);
                                                                                                                                                                                                                                                                    if(subIndicatorsContainer != null) {
                                                                                                                                                                                                                                                                        id = R.id.subIndicatorsValuesContainer;
                                                                                                                                                                                                                                                                        // Final lookup; a non-null result here is the only
                                                                                                                                                                                                                                                                        // way to reach the constructor call.
                                                                                                                                                                                                                                                                        RelativeLayout subIndicatorsValuesContainer = ViewBindings.findChildViewById(rootView, R.id.subIndicatorsValuesContainer);
                                                                                                                                                                                                                                                                        if(subIndicatorsValuesContainer != null) {
                                                                                                                                                                                                                                                                            // Sole return: all 65 locals are non-null at this
                                                                                                                                                                                                                                                                            // point. rootLayout is passed twice, first as the
                                                                                                                                                                                                                                                                            // private root and then as bottomView, so both
                                                                                                                                                                                                                                                                            // fields refer to one view; the argument order must
                                                                                                                                                                                                                                                                            // match the constructor's parameter order exactly.
                                                                                                                                                                                                                                                                            return new ChartIndicatorsContainerLayoutSellBinding(rootLayout, rootLayout, bottomViewHeaderButtonsContainer, bottomViewHeaderContainer, chartCandleButton, chartCandleTitleContainer, chartContainer, chartDepthButton, chartDepthTitleContainer, chartDetailInfoChangePerLabel, chartDetailInfoChangePerValue, chartDetailInfoCloseLabel, chartDetailInfoCloseValue, chartDetailInfoDateValue, chartDetailInfoHighLabel, chartDetailInfoHighValue, chartDetailInfoLowLabel, chartDetailInfoLowValue, chartDetailInfoOpenLabel, chartDetailInfoOpenValue, chartDetailInfoVolumeLabel, chartDetailInfoVolumeValue, chartFullScreenButton, chartFullScreenButtonContainer, chartIntervalButton, chartIntervalButtonContainer, chartLineButton, chartLineTitleContainer, chartLoadingImage, chartLoadingView, chartOpenTradesButton, chartOpenTradesButtonContainer, chartOrderBookButton, chartOrderBookButtonContainer, chartOrdersButton, chartOrdersRootLayoutSell, chartOrdersTitleContainer, chartPositionsButton, chartPositionsRootLayoutSell, chartPositionsTitleContainer, depthContainer, enhancedChartDetailInfoContainer, enhancedChartViewContainer, fullScreenChartLoadingView, indicatorsChart, mainIndicatorsValuesContainer, mainIndicatorsValuesView, openTradesContainer, openTradesRecyclerView, openTradesTitleView, orderStateSpinner, orderbookChart, orderbookContainer, ordersContainer, positionStateSpinner, positionsContainer, showChooseIndicatorsViewButton, showChooseIndicatorsViewButtonContainer, subIndicatorValue, subIndicators2Chart, subIndicators2ChartContainer, subIndicators2ValuesContainer, subIndicators2ValuesView, subIndicatorsChart, subIndicatorsChartContainer, subIndicatorsContainer, subIndicatorsValuesContainer);
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path returns
        // earlier. getResourceName turns the numeric id into its full name of the form
        // package:type/entry, so the message ends in something like id/chartDepthButton rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the name of the first missing id only; later ids
        // were never checked, so a layout missing several ids needs repeated runs to show them
        // all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attaching; without a parent, the inflater builds no
     * LayoutParams for the root, so layout_ attributes on the root take effect only once the view
     * is added to a parent with its own params.
     */
    @NonNull
    public static ChartIndicatorsContainerLayoutSellBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, the only combination here that
        // never touches a parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false: when it is true, parent.addView is
     * called, and a null parent then throws NullPointerException. A non-null parent also lets the
     * inflater build the root's LayoutParams from the layout's layout_ attributes.
     */
    @NonNull
    public static ChartIndicatorsContainerLayoutSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater: asked to attach, LayoutInflater returns the parent
        // instead of the new view, and bind needs the layout's own RelativeLayout root, not the
        // parent.
        View root = inflater.inflate(R.layout.chart_indicators_container_layout_sell, parent, false);
        if(attachToParent) {
            // Attaching happens before bind, so if bind throws for a missing id, the new view
            // stays added to parent.
            parent.addView(root);
        }
        // Looks up all 65 ids under the freshly inflated root; a layout resource lacking any of
        // them makes inflate throw the same NullPointerException as bind.
        return bind(root);
    }
}
