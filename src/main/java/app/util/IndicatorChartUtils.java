/*
 * Builds and refreshes the series of a charting-library CombinedData from price history and
 * indicator values, and builds the settings views used to edit indicator parameters. The update
 * methods share one pattern keyed on a boolean flag. When the flag is set they look up their data
 * set by label ("mainCandle", "mainLine", "volume" or an indicator's chart title) and either patch
 * the last point or replace all entries. When it is clear they build a new styled set and install
 * it with setData. Patching relies on each price entry carrying its ChartHistoryTickerItem as
 * entry data, so the last entry's symbol and time can be compared with the newest history item.
 * The settings builder fills a container and writes edits straight into the NewChartIndicatorItem
 * objects it returns: text when a field loses focus, colors when a picker dialog is accepted.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.BOLLIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.DMIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.EMVIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.KDJIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.MACDIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.OBVIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.SARIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.StochRSIIndicatorItem;
import com.zalvelio.forbittrex.modules.charts.domain.model.TRIXIndicatorItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;

import app.chart.SignColoredBarDataSet;
import app.chart.TickerColoredBarDataSet;
import app.charts.ui.ConfigureIndicatorAdapter;

import java.util.ArrayList;

/**
 * Has only static methods and no fields, and is abstract so it cannot be instantiated directly;
 * all shared state lives in the CombinedData, views and items that callers pass in.
 */
public abstract class IndicatorChartUtils {

    /**
     * Draws the indicator series into combinedData. With updateIndicator true it only swaps the
     * entries of sets that already exist under each item's chart title; with false it rebuilds the
     * line, scatter and bar parts from scratch and restyles every series. A null context, data,
     * selection or list makes the call do nothing. Any exception inside is caught and ignored, so
     * a failure part-way leaves the sets handled before it changed and the rest as they were.
     */
    public static void updateIndicators(Context activity, CombinedData combinedData,String selectedIndicator, ArrayList<NewChartIndicatorItem> indicators, boolean updateIndicator) {
        if(activity != null && combinedData !=null && selectedIndicator != null  && indicators != null) {
            try {
                // Flattens the list into drawable series: an item with sub-indicators contributes
                // only its enabled sub-indicators and never itself, while an item without any is
                // added whatever isEnabled() says. Example: a parent with three sub-indicators of
                // which two are enabled adds those two; a plain item adds one series.
                ArrayList<NewChartIndicatorItem> newIndicators=new ArrayList<NewChartIndicatorItem>();
                for (NewChartIndicatorItem newIndItem : indicators) {
                    // getSubIndicators() must not return null; a null here throws and the catch
                    // ends the whole call before anything is drawn.
                    if (!newIndItem.getSubIndicators().isEmpty()) {
                        ArrayList<NewChartIndicatorItem> subItems=newIndItem.getSubIndicators();
                        for(NewChartIndicatorItem it : subItems){
                            if(it.isEnabled()) {
                                newIndicators.add(it);
                            }
                        }
                    } else {
                        newIndicators.add(newIndItem);
                    }
                }

                // Refresh path: no set is created, styled or removed here, so an indicator whose
                // set is not yet in combinedData is silently skipped until a rebuild call adds it.
                if(updateIndicator){
                    for(NewChartIndicatorItem indicatorItem : newIndicators) {
                        ArrayList<Entry> entries = new ArrayList<Entry>();
                        ArrayList<Double> values = indicatorItem.getValues();
                        String indicatorName=indicatorItem.getChartTitle();

                        // x is shifted by getStartX() while y is the stored value: with startX 20
                        // and values [1.5, 2.0] the entries are (20, 1.5) and (21, 2.0). The price
                        // series use the list position as x, so this offset places each value over
                        // the matching position.
                        for (int index = 0; index < values.size(); index++) {
                            entries.add(new Entry(indicatorItem.getStartX() + index, values.get(index).floatValue()));
                        }

                        // getChartType() picks the container; "linear", "SCATTER" and "BAR" are
                        // compared ignoring case, any other type is skipped, and a null type
                        // throws and ends the call through the catch.
                        String indicatorType=indicatorItem.getChartType();
                        if(indicatorType.equalsIgnoreCase("linear")){
                            LineData lineData=combinedData.getLineData();
                            // getDataSetByLabel with ignoreCase true finds a set titled "ma7" for
                            // an item titled "MA7"; it returns the first match, so of two sets
                            // sharing a title only the first is refreshed. A null getLineData()
                            // throws and ends the loop through the catch.
                            LineDataSet set=(com.github.mikephil.charting.data.LineDataSet) lineData.getDataSetByLabel(indicatorName, true);
                            if(set != null) {
                                // setEntries hands the new list to the set and
                                // notifyDataSetChanged recalculates the set's y range from it, so
                                // the axis can fit values outside the old range.
                                set.setEntries(entries);
                                set.notifyDataSetChanged();
                            }
                        }else if(indicatorType.equalsIgnoreCase("SCATTER")){
                            // Same lookup for scatter series; the cast assumes the set under this
                            // title is a ScatterDataSet, as the rebuild path creates.
                            ScatterData scatterData=combinedData.getScatterData();
                            ScatterDataSet set = (ScatterDataSet) scatterData.getDataSetByLabel(indicatorName, true);
                            if(set != null) {
                                set.setEntries(entries);
                                set.notifyDataSetChanged();
                            }
                        }else if(indicatorType.equalsIgnoreCase("BAR")){
                            // A BarDataSet holds BarEntry objects, so the bar branch builds its
                            // own list with the same x and y instead of reusing the plain entries.
                            ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
                            for (int index = 0; index < values.size(); index++) {
                                barEntries.add(new BarEntry(indicatorItem.getStartX() + index, values.get(index).floatValue()));
                            }
                            BarData barData=combinedData.getBarData();
                            // The cast works for the SignColoredBarDataSet and
                            // TickerColoredBarDataSet objects the rebuild path creates, since both
                            // are assigned to a BarDataSet variable there.
                            BarDataSet set = (BarDataSet) barData.getDataSetByLabel(indicatorName, true);
                            if(set != null){
                                set.setEntries(barEntries);
                                set.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    // Rebuild path. Existing line data is reused only when selectedIndicator is
                    // "linear" in any case, so its sets stay and the indicator lines are appended;
                    // for any other selection a new LineData replaces it and every line set the
                    // combined data held, such as the "mainLine" set updateLineChart installs on
                    // the same object, is dropped.
                    LineData lineData = null;
                    if (selectedIndicator.equalsIgnoreCase("linear")) {
                        lineData = combinedData.getLineData();
                    }

                    // After updateCandleChart has set the line data to null, even a "linear"
                    // selection starts from an empty LineData here.
                    if (lineData == null) {
                        lineData = new LineData();
                    }

                    // Scatter and bar data are always new, so every scatter and bar set previously
                    // in combinedData is discarded by the setData calls below, whatever the
                    // selection.
                    ScatterData scatterData = new ScatterData();
                    BarData barData = new BarData();

                    for (NewChartIndicatorItem indicatorItem : newIndicators) {
                        ArrayList<Entry> entries = new ArrayList<Entry>();
                        ArrayList<Double> values = indicatorItem.getValues();
                        String indicatorName=indicatorItem.getChartTitle();

                        for (int index = 0; index < values.size(); index++) {
                            // Same x rule as the refresh path, so a later refresh of this item
                            // writes to the same x positions.
                            entries.add(new Entry(index + indicatorItem.getStartX(), values.get(index).floatValue()));
                        }

                        String indicatorType=indicatorItem.getChartType();
                        if(indicatorType.equalsIgnoreCase("linear")){
                            // The set is labelled with the chart title, the key the refresh path
                            // searches on; two indicators whose titles differ only in case would
                            // resolve to one set there.
                            LineDataSet set = new LineDataSet(entries, indicatorName);
                            // getChartColor() must be a string Color.parseColor accepts, such as
                            // "#ff9800". If it throws, the catch ends the call before any setData,
                            // so combinedData keeps its old scatter and bar parts, though line
                            // sets already appended to a reused LineData stay.
                            set.setColor(Color.parseColor(indicatorItem.getChartColor()));
                            int width=indicatorItem.getWidth();
                            // Width codes 1, 2 and 3 map to line widths 1, 1.5 and 2; any other
                            // code leaves the data set's default width.
                            if(width ==1){
                                set.setLineWidth(1f);
                            }else if(width == 2){
                                set.setLineWidth(1.5f);
                            }else if(width == 3){
                                set.setLineWidth(2f);
                            }
                            set.setMode(LineDataSet.Mode.LINEAR);
                            set.setValueTextSize(10f);

                            if(indicatorItem.isDashed()){
                                // Dashes are 6 units long with 12-unit gaps, starting at phase 0.
                                set.enableDashedLine(6, 12, 0);
                            }

                            // Values and point circles are hidden so only the line shows; it is
                            // plotted against the right axis, the axis every set built in this
                            // class uses.
                            set.setDrawValues(false);
                            set.setDrawCircles(false);
                            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            lineData.addDataSet(set);
                        }else if(indicatorType.equalsIgnoreCase("SCATTER")){
                            // Scatter series draw an unconnected circle of size 10 at each point,
                            // against the right axis, with value labels off.
                            ScatterDataSet set = new ScatterDataSet(entries, indicatorName);
                            set.setColor(Color.parseColor(indicatorItem.getChartColor()));
                            set.setValueTextSize(10f);
                            set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                            set.setScatterShapeSize(10f);
                            set.setDrawValues(false);
                            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            scatterData.addDataSet(set);
                        }else if(indicatorType.equalsIgnoreCase("BAR")){
                            ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
                            for (int index = 0; index < values.size(); index++) {
                                barEntries.add(new BarEntry(indicatorItem.getStartX() + index, values.get(index).floatValue()));
                            }

                            // getChartBarType() picks the bar class: "POSITIVE_NEGATIVE" in any
                            // case gets SignColoredBarDataSet labelled with the chart title;
                            // anything else, null included, gets TickerColoredBarDataSet labelled
                            // "Volume". The refresh path searches by chart title, so a "Volume"
                            // set is found there only for an item whose title equals "Volume"
                            // ignoring case.
                            String subType=indicatorItem.getChartBarType();
                            BarDataSet set1;
                            if(subType != null && subType.equalsIgnoreCase("POSITIVE_NEGATIVE")) {
                                set1 = new SignColoredBarDataSet(barEntries, indicatorItem.getChartTitle());
                            }else{
                                set1 = new TickerColoredBarDataSet(barEntries, "Volume");
                            }
                            set1.setDrawIcons(false);
                            // Both bar classes receive a two-color array resolved from the
                            // context's theme attributes, positive color first and negative
                            // second.
                            set1.setColors(new int[] {MarketFormatUtils.resolveThemeColor(activity,R.attr.positiveGreen),MarketFormatUtils.resolveThemeColor(activity,R.attr.negativeRed)});
                            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            // These are BarData-wide settings, set again for each bar indicator: a
                            // bar width of 0.76 of one x step leaves a 0.24 gap between
                            // neighbouring bars.
                            barData.setValueTextSize(10f);
                            barData.setBarWidth(0.76f);
                            barData.addDataSet(set1);
                        }
                    }

                    // Each setData call replaces one part of the combined data (line, scatter,
                    // bar); candle data is left as it was. notifyDataChanged then recalculates the
                    // overall ranges so the axes fit the new series.
                    combinedData.setData(lineData);
                    combinedData.setData(scatterData);
                    combinedData.setData(barData);
                    combinedData.notifyDataChanged();
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Keeps the "mainCandle" candlestick set in step with history. With updateChart true and a
     * non-empty history it patches or rebuilds the existing set; otherwise, an empty history with
     * updateChart true included, it builds a new styled set and switches the combined data to
     * candle mode by clearing its line data. A null argument makes the call do nothing.
     */
    public static void updateCandleChart(Context activity,CombinedData combinedData,ArrayList<ChartHistoryTickerItem> history,boolean updateChart){
        if(activity != null && combinedData != null && history != null) {
            if (updateChart && !history.isEmpty()) {
                // Patching needs candle data holding a "mainCandle" set from an earlier build;
                // without either, the call changes nothing.
                CandleData candleData = combinedData.getCandleData();
                if (candleData != null) {
                    // The set found under "mainCandle" (matched ignoring case) is expected to be a
                    // CandleDataSet; this cast runs before the try, so only the steps after it are
                    // covered by the catch.
                    CandleDataSet set = (CandleDataSet) candleData.getDataSetByLabel("mainCandle", true);
                    if (set != null) {
                        try {
                            // The last entry is the one compared: with 100 candles index is 99. An
                            // empty set gives -1, getEntryForIndex throws, and the catch ends the
                            // update with the set unchanged.
                            int index=(set.getEntryCount()-1);
                            CandleEntry currentEntry=set.getEntryForIndex(index);

                            if(currentEntry != null) {
                                // The newest history item is the last element, the one a rebuild
                                // places at the highest x.
                                ChartHistoryTickerItem historyItem = history.get(history.size() - 1);
                                // Entry data is the ChartHistoryTickerItem the entry was built
                                // from in the builds below; an entry carrying other data makes
                                // this cast throw, which the catch absorbs.
                                ChartHistoryTickerItem currentEntryItem=(ChartHistoryTickerItem) currentEntry.getData();
                                // The last candle is patched only when both sides return the same
                                // getSymbol() value, compared without case; on any other value nothing
                                // changes and the set keeps its old entries.
                                if(historyItem != null && currentEntryItem != null && historyItem.getSymbol().equalsIgnoreCase(currentEntryItem.getSymbol())) {
                                    // When getTime() matches too, only the last candle is replaced at
                                    // the same x; when it differs, the whole set is rebuilt from
                                    // the history list.
                                    if(historyItem.getTime().equals(currentEntryItem.getTime())) {
                                        // removeEntry drops the last candle and addEntry appends
                                        // its replacement at the same x, so the set keeps its
                                        // length: 100 candles stay 100 and x 99 now shows the
                                        // newest high, low, open and close. addEntry also widens
                                        // the set's y range when the new high or low lies outside
                                        // it.
                                        set.removeEntry(index);
                                        set.addEntry(new CandleEntry(index,
                                                (float) historyItem.getHigh(),
                                                (float) historyItem.getLow(),
                                                (float) historyItem.getOpen(),
                                                (float) historyItem.getClose(),
                                                historyItem));
                                    }else {
                                        // Full rebuild with x equal to list position: a history of
                                        // 101 items yields x 0 to 100, one more candle than before
                                        // if the list grew by one.
                                        ArrayList<CandleEntry> entries = new ArrayList<CandleEntry>();
                                        for (int i = 0; i < history.size(); i++) {
                                            ChartHistoryTickerItem item = history.get(i);
                                            entries.add(new CandleEntry(i, (float) item.getHigh(), (float) item.getLow(), (float) item.getOpen(), (float) item.getClose(), item));
                                        }
                                        set.setEntries(entries);
                                        set.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                // Fresh build, used when updateChart is false or history is empty; an empty
                // history gives an empty set.
                ArrayList<CandleEntry> entries = new ArrayList<CandleEntry>();

                for (int i = 0; i < history.size(); i++) {
                    ChartHistoryTickerItem item = history.get(i);
                    // CandleEntry takes x, high, low, open and close in that order, and the item
                    // is kept as entry data for the patch checks above.
                    entries.add(new CandleEntry(i, (float) item.getHigh(), (float) item.getLow(), (float) item.getOpen(), (float) item.getClose(), item));
                }

                // "mainCandle" is the label the patch path searches for, ignoring case.
                CandleDataSet set = new CandleDataSet(entries, "mainCandle");

                set.setDrawIcons(false);
                set.setAxisDependency(YAxis.AxisDependency.RIGHT);
                // Wick lines are 0.7 wide and take each candle's own color, as
                // setShadowColorSameAsCandle below requests.
                set.setShadowWidth(0.7f);
                // Candles closing below their open use the theme's negative color and those
                // closing above it the positive color, both filled and stroked; a candle whose
                // open equals its close uses the neutral color, set to the positive color too.
                set.setDecreasingColor(MarketFormatUtils.resolveThemeColor(activity,R.attr.negativeRed));
                set.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                set.setIncreasingColor(MarketFormatUtils.resolveThemeColor(activity,R.attr.positiveGreen));
                set.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
                set.setNeutralColor(MarketFormatUtils.resolveThemeColor(activity,R.attr.positiveGreen));
                set.setShadowColorSameAsCandle(true);
                // A bar space of 0.15 on each side of a candle leaves a body 0.7 of an x step
                // wide.
                set.setBarSpace(0.15f);

                CandleData data = new CandleData(set);
                // Value labels are switched on for the candle data.
                data.setDrawValues(true);

                // Installing candle data and clearing line data switches the chart from line mode
                // to candle mode; the LineData cast selects the matching setData overload, which a
                // bare null could not resolve. Indicator line sets are cleared with it until
                // updateIndicators rebuilds them.
                combinedData.setData(data);
                combinedData.setData((LineData) null);
            }
        }
    }

    /**
     * Line-mode counterpart of updateCandleChart: it keeps the "mainLine" series of closing prices
     * in step with history, patching its last point or rebuilding it, or on a fresh build installs
     * a filled line and empties the candle data. A null argument makes the call do nothing.
     */
    public static void updateLineChart(Context activity, CombinedData combinedData, ArrayList<ChartHistoryTickerItem> history,boolean updateChart){
        if(activity != null && combinedData != null && history != null) {
            if(updateChart && !history.isEmpty()) {
                // Patching needs line data holding a "mainLine" set; after updateCandleChart has
                // cleared the line data this path finds nothing and returns.
                LineData lineData = combinedData.getLineData();
                if (lineData != null) {
                    // The set under "mainLine" is expected to be a LineDataSet; the cast runs
                    // before the try.
                    LineDataSet set = (LineDataSet) lineData.getDataSetByLabel("mainLine", true);
                    if (set != null) {
                        try {
                            // index points at the last point; an empty set gives -1, the lookup
                            // throws and the catch leaves the set unchanged.
                            int index=(set.getEntryCount()-1);
                            Entry currentEntry=set.getEntryForIndex(index);

                            if(currentEntry != null) {
                                ChartHistoryTickerItem historyItem = history.get(history.size() - 1);
                                // Each entry carries its own history item as data, as the builds
                                // in this method create, so the cast gives the last point's item.
                                ChartHistoryTickerItem currentEntryItem=(ChartHistoryTickerItem) currentEntry.getData();
                                // The same getSymbol()/getTime() comparison as the candle chart picks between
                                // patching the last point and rebuilding the series.
                                if(historyItem != null && currentEntryItem != null && historyItem.getSymbol().equalsIgnoreCase(currentEntryItem.getSymbol())) {
                                    if(historyItem.getTime().equals(currentEntryItem.getTime())) {
                                        set.removeEntry(index);
                                        // A plain entry is added to the line set here, built from
                                        // the latest item, with y taken from getClose() as in the rest of
                                        // the line.
                                        set.addEntry(new Entry(index, (float) historyItem.getClose(), historyItem));
                                    }else {
                                        // Rebuild with x equal to position and y equal to the
                                        // close: closes 10.0, 10.5 and 10.2 give (0, 10.0), (1,
                                        // 10.5) and (2, 10.2).
                                        ArrayList<Entry> entries = new ArrayList<Entry>();
                                        for (int i = 0; i < history.size(); i++) {
                                            ChartHistoryTickerItem item = history.get(i);
                                            // The single item is attached as each entry's data.
                                            entries.add(new Entry(i, (float) item.getClose(), item));
                                        }

                                        set.setEntries(entries);
                                        set.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                // Fresh build, used when updateChart is false or history is empty; an empty
                // history gives an empty line.
                ArrayList<Entry> entries = new ArrayList<Entry>();

                for (int i = 0; i < history.size(); i++) {
                    ChartHistoryTickerItem item = history.get(i);
                    // y is taken from getClose(), the same getter used as the candle close above.
                    entries.add(new Entry(i, (float) item.getClose(), item));
                }

                // "mainLine" is the label the patch path searches for, ignoring case.
                LineDataSet set = new LineDataSet(entries, "mainLine");
                set.setColor(ResourceUtils.getColor(activity, R.color.chart_type_line_color));

                // Utils.getSDKInt() gives the device API level; from 18 up the fade drawable fills
                // the area under the line, and below that a flat fill in the line color is used,
                // since the charting library draws drawable fills only from API 18.
                if (Utils.getSDKInt() >= 18) {
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.fade_line_chart);
                    set.setFillDrawable(drawable);
                } else {
                    set.setFillColor(ContextCompat.getColor(activity, R.color.chart_type_line_color));
                }

                // A 1.5-wide straight-segment line, filled below, with no circles or value labels,
                // on the right axis like the candle set.
                set.setLineWidth(1.5f);
                set.setMode(LineDataSet.Mode.LINEAR);
                set.setValueTextSize(10f);
                set.setDrawValues(false);
                set.setDrawCircles(false);
                set.setDrawFilled(true);
                set.setAxisDependency(YAxis.AxisDependency.RIGHT);

                // Installing the line data and an empty CandleData switches the chart to line
                // mode; candle data is replaced by an empty object rather than null.
                LineData data = new LineData(set);
                combinedData.setData(data);
                combinedData.setData(new CandleData());
            }
        }
    }

    /**
     * Keeps the "volume" bar set in step with volumeData. With updateChart true it patches the
     * last bar or rebuilds every bar of the existing set; with false it creates a new set and
     * replaces the combined data's bar data. Unlike the price methods, the patch path has no
     * empty-list check: an empty volumeData makes get(-1) throw inside the try, and the catch
     * leaves the bars unchanged.
     */
    public static void updateVolumeChart(Context activity, CombinedData combinedData, ArrayList<ChartHistoryTickerItem> volumeData,boolean updateChart){
        if(activity != null && combinedData != null && volumeData != null){
            if(updateChart){
                BarData data = combinedData.getBarData();
                if(data != null) {
                    // The set found under "volume" (matched ignoring case) is expected to be a
                    // TickerColoredBarDataSet, as the rebuild below creates; this cast runs before
                    // the try.
                    TickerColoredBarDataSet set = (TickerColoredBarDataSet) data.getDataSetByLabel("volume", true);
                    if (set != null) {
                        try {
                            // The last bar is the one compared; with 50 bars index is 49, and an
                            // empty set gives -1, which throws into the catch.
                            int index = (set.getEntryCount() - 1);
                            BarEntry currentEntry = set.getEntryForIndex(index);

                            if (currentEntry != null) {
                                // Each bar's data is the ChartHistoryTickerItem it came from, the
                                // same type the price series carry, so the same symbol and time
                                // test decides between patching and rebuilding.
                                ChartHistoryTickerItem volumeItem = volumeData.get(volumeData.size() - 1);
                                ChartHistoryTickerItem currentEntryItem = (ChartHistoryTickerItem) currentEntry.getData();
                                if (volumeItem != null &&
                                        currentEntryItem != null &&
                                        volumeItem.getSymbol().equalsIgnoreCase(currentEntryItem.getSymbol())) {
                                    // A matching getTime() replaces only the last bar; otherwise every
                                    // bar is rebuilt from the list.
                                    if (volumeItem.getTime().equals(currentEntryItem.getTime())) {
                                        set.removeEntry(index);
                                        // Bar height comes from getVolume(), and the item is kept as the
                                        // entry data so the next update can compare getSymbol() and getTime()
                                        // again.
                                        set.addEntry(new BarEntry(index, (float) volumeItem.getVolume(), volumeItem));
                                    }else {
                                        // Rebuild with x equal to position and height equal to
                                        // volume: volumes 5.0 and 7.5 give bars (0, 5.0) and (1,
                                        // 7.5).
                                        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
                                        for (int i = 0; i < volumeData.size(); i++) {
                                            ChartHistoryTickerItem sItem = volumeData.get(i);
                                            entries.add(new BarEntry(i, (float) sItem.getVolume(), sItem));
                                        }

                                        set.setEntries(entries);
                                        set.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }else {
                // Fresh build: one bar per item at x equal to its position, height from
                // getVolume(), item kept as bar data for later patches.
                ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
                ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

                for (int i = 0; i < volumeData.size(); i++) {
                    ChartHistoryTickerItem item = volumeData.get(i);
                    entries.add(new BarEntry(i, (float) item.getVolume(), item));
                }

                // The one set is labelled "volume" for the patch lookup and given the theme's
                // positive and negative colors, in that order.
                BarDataSet sell = new TickerColoredBarDataSet(entries, "volume");
                sell.setDrawIcons(false);
                sell.setColors(new int[] {MarketFormatUtils.resolveThemeColor(activity,R.attr.positiveGreen),MarketFormatUtils.resolveThemeColor(activity,R.attr.negativeRed)});
                sell.setAxisDependency(YAxis.AxisDependency.RIGHT);

                dataSets.add(sell);

                // The bar width of 0.76 leaves 0.24 of each x step empty, as for indicator bars.
                // setData replaces any bar data combinedData held, so bar sets installed by
                // updateIndicators on the same object are dropped.
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(0.76f);
                data.notifyDataChanged();
                combinedData.setData(data);
            }
        }
    }

    /**
     * Inflates a settings row for a single-length indicator and appends it to indicatorContainer:
     * a number field bound to getLength/setLength and a color swatch that opens a color picker.
     * Edits go straight into item, the length when the field loses focus and the color when the
     * dialog's accept button is pressed. A null context does nothing; a null container builds the
     * row and its listeners but never shows them.
     */
    private static void addColorLengthView(Context activity, ViewGroup indicatorContainer, NewChartIndicatorItem item){
        if(activity != null){
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated without a parent and not attached, so it can be added to the container at
            // the end; in this mode the layout parameters on the XML root are not applied.
            View item_view = inflater.inflate(R.layout.configure_indicator_generic_length_view, null, false);
            EditText lengthInput = (EditText) item_view.findViewById(R.id.lengthValue);
            ViewGroup colorContainer = (ViewGroup) item_view.findViewById(R.id.colorContainer);
            View colorView = item_view.findViewById(R.id.colorView);

            // A length of zero or below leaves the field empty instead of showing "0".
            int ma_length_val = item.getLength();
            if (ma_length_val >  0) {
                lengthInput.setText(String.valueOf(ma_length_val));
            }

            // On the keyboard's Done action the field clears its focus, which fires the focus
            // listener below and commits the value, then the field is passed to
            // MarketFormatUtils.hideKeyboard; returning true consumes the action, while other
            // actions return false and keep their default handling.
            lengthInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                    boolean value=false;
                    if(i == EditorInfo.IME_ACTION_DONE){
                        lengthInput.clearFocus();
                        MarketFormatUtils.hideKeyboard(activity,lengthInput);
                        value=true;
                    }
                    return value;
                }
            });

            // The length is committed only when the field loses focus; a caller that reads item
            // while the field still has focus sees the previous length.
            lengthInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if(!hasFocus){
                        String value=lengthInput.getText().toString();
                        // Text that Integer.valueOf cannot parse stores 0: "14" stores 14, but "",
                        // "14.5" and " 14" all store 0.
                        int val=0;
                        try {
                            val=Integer.valueOf(value);
                        }catch (Exception e){

                        }
                        item.setLength(val);
                    }
                }
            });

            // The swatch starts from getChartColor(), which must be a string Color.parseColor
            // accepts; a null or malformed color throws here.
            colorView.setBackgroundColor(Color.parseColor(item.getChartColor()));
            colorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens on the item's current color with a circular wheel, density
                    // 12 and no alpha slider; moving on the wheel calls the empty onColorSelected,
                    // so nothing is written until accept.
                    ColorPickerDialogBuilder
                            .with(activity, R.style.ColorPickerDialogTheme)
                            .setTitle(activity.getString(R.string.choose_color))
                            .initialColor(Color.parseColor(item.getChartColor()))
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(12)
                            .showAlphaSlider(false)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {

                                }
                            })
                            .setPositiveButton(activity.getString(R.string.accept), new ColorPickerClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // The chosen ARGB int is stored as "#" plus its hex digits:
                                    // 0xFF2196F3 becomes "#ff2196f3", an eight-digit form
                                    // Color.parseColor reads back. Both the swatch and the item
                                    // are updated, so the next dialog opens on this color.
                                    String colorVal = "#" + Integer.toHexString(selectedColor);
                                    colorView.setBackgroundColor(Color.parseColor(colorVal));
                                    item.setChartColor(colorVal);
                                }
                            })
                            .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                // Cancel leaves the item's color and the swatch untouched.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .build()
                            .show();
                }
            });

            // Added last, after every listener is wired, so the row never appears half set up.
            if (indicatorContainer != null) {
                indicatorContainer.addView(item_view);
            }
        }
    }

    /**
     * Replaces the content of indicatorContainer with the settings view for selectedIndicator,
     * matched ignoring case, and returns the items that view edits. Outside the MA/EMA/WMA/RSI
     * group only items.get(0) is used, and the branches that cast need it to be the item class for
     * that indicator, such as BOLLIndicatorItem for "BOLL", or the cast throws. The returned list
     * holds the same objects the listeners change, so it shows each edit once committed. A null
     * context or container returns an empty list; a null or unmatched selection clears the
     * container and returns an empty list as well.
     */
    public static ArrayList<NewChartIndicatorItem> createIndicatorConfigViews(Context activity, String selectedIndicator,ArrayList<NewChartIndicatorItem> items,ViewGroup indicatorContainer){
        ArrayList<NewChartIndicatorItem> indicatorItems=new ArrayList<NewChartIndicatorItem>();
        if(activity != null && indicatorContainer != null){
            // Clearing first keeps repeated calls from stacking one settings view on top of
            // another.
            indicatorContainer.removeAllViews();

            if(selectedIndicator != null) {
                if (selectedIndicator.equalsIgnoreCase("MA") ||
                        selectedIndicator.equalsIgnoreCase("EMA") ||
                        selectedIndicator.equalsIgnoreCase("WMA") ||
                        selectedIndicator.equalsIgnoreCase("RSI")) {
                    // The moving-average and RSI group edits a whole list through
                    // ConfigureIndicatorAdapter in a vertical RecyclerView, and the returned list
                    // is the one the adapter reports, so the caller reads what the adapter edited.
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_generic_view, null, false);
                    ConfigureIndicatorAdapter adapter = new ConfigureIndicatorAdapter(activity, items);
                    RecyclerView indicatorsRecyclerView = (RecyclerView) item_view.findViewById(R.id.indicatorsRecyclerView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    indicatorsRecyclerView.setLayoutManager(linearLayoutManager);
                    // setHasFixedSize(true) tells the RecyclerView that adapter changes do not
                    // change its own size, so it can skip re-measuring itself on updates.
                    indicatorsRecyclerView.setHasFixedSize(true);
                    indicatorsRecyclerView.setAdapter(adapter);
                    indicatorItems = adapter.getItems();
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("BOLL")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_boll_view, null, false);
                    // The BOLL layout has a period and a bandwidth field and three rows of the
                    // same shape, UP, MB and DN, each with an enable box, a title, a width preview
                    // image in a clickable container, and a color swatch in another.
                    EditText bollPeriodInput = (EditText) item_view.findViewById(R.id.periodValue);
                    EditText bollBandwidthInput = (EditText) item_view.findViewById(R.id.bandwidthValue);
                    AppCompatCheckBox bollUPEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.upIndicatorEnabledCheckBox);
                    TextView bolUPTitle = (TextView) item_view.findViewById(R.id.upIndicatorTitle);
                    ViewGroup bolUPwidthContainer = (ViewGroup) item_view.findViewById(R.id.upIndicatorWidthContainer);
                    ImageView bollUPwidthImage = (ImageView) item_view.findViewById(R.id.upIndicatorWidthImage);
                    ViewGroup bolUPColorContainer = (ViewGroup) item_view.findViewById(R.id.upIndicatorColorContainer);
                    View bolUPColorView = item_view.findViewById(R.id.upIndicatorColorView);

                    AppCompatCheckBox bollMBEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.middleIndicatorEnabledCheckBox);
                    TextView bolMBTitle = (TextView) item_view.findViewById(R.id.middleIndicatorTitle);
                    ViewGroup bolMBwidthContainer = (ViewGroup) item_view.findViewById(R.id.middleIndicatorWidthContainer);
                    ImageView bollMBwidthImage = (ImageView) item_view.findViewById(R.id.middleIndicatorWidthImage);
                    ViewGroup bolMBColorContainer = (ViewGroup) item_view.findViewById(R.id.middleIndicatorColorContainer);
                    View bolMBColorView = item_view.findViewById(R.id.middleIndicatorColorView);

                    AppCompatCheckBox bollDNEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.downIndicatorEnabledCheckBox);
                    TextView bolDNTitle = (TextView) item_view.findViewById(R.id.downIndicatorTitle);
                    ViewGroup bolDNwidthContainer = (ViewGroup) item_view.findViewById(R.id.downIndicatorWidthContainer);
                    ImageView bollDNwidthImage = (ImageView) item_view.findViewById(R.id.downIndicatorWidthImage);
                    ViewGroup bolDNColorContainer = (ViewGroup) item_view.findViewById(R.id.downIndicatorColorContainer);
                    View bolDNColorView = item_view.findViewById(R.id.downIndicatorColorView);

                    // Starts each branch's result empty: with a null or empty items the layout is
                    // still shown but nothing is bound and an empty list is returned.
                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // Only the first item is read; its UP, MB and DN line items come from its
                        // getters, and any that is null leaves its row as inflated, with no
                        // listeners.
                        BOLLIndicatorItem item = (BOLLIndicatorItem) items.get(0);
                        NewChartIndicatorItem bollUPitem = item.getUpIndicatorItem();
                        NewChartIndicatorItem bollMBitem = item.getMiddleIndicatorItem();
                        NewChartIndicatorItem bollDNitem = item.getDownIndicatorItem();

                        // A period of zero or below leaves the field blank.
                        int bollPeriodVal = item.getPeriod();
                        if (bollPeriodVal > 0) {
                            bollPeriodInput.setText(String.valueOf(bollPeriodVal));
                        }

                        // Typing 20 and pressing Done stores 20 at once, because clearing focus
                        // runs the focus listener that calls setPeriod.
                        bollPeriodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    bollPeriodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,bollPeriodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        bollPeriodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    // Unparsable text such as "20a" or an empty field stores a
                                    // period of 0.
                                    String value=bollPeriodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setPeriod(val);
                                }
                            }
                        });

                        // Bandwidth is read and written as an int, so a stored 2 shows as "2" and
                        // typing "2.5" fails Integer.valueOf and stores 0.
                        int bollBandwidthVal = item.getBandwidth();
                        if (bollBandwidthVal > 0) {
                            bollBandwidthInput.setText(String.valueOf(bollBandwidthVal));
                        }

                        bollBandwidthInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    bollBandwidthInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,bollBandwidthInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        bollBandwidthInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    // Committed on focus loss like the period, into setBandwidth.
                                    String value=bollBandwidthInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setBandwidth(val);
                                }
                            }
                        });

                        if (bollUPitem != null) {
                            // setChecked runs before the listener is attached, so showing the
                            // stored state does not write it back. Each later toggle sets the UP
                            // item's enabled flag, which decides whether updateIndicators draws
                            // that line when it flattens sub-indicators.
                            bollUPEnabled.setChecked(bollUPitem.isEnabled());
                            bollUPEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    bollUPitem.setEnabled(enabled);
                                }
                            });
                            // Row titles are fixed strings, not taken from the item.
                            bolUPTitle.setText("UP");
                            // With a color set, the width preview is tinted in the line's color so
                            // it shows width and color together.
                            if(bollUPitem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(bollUPwidthImage, ColorStateList.valueOf(Color.parseColor(bollUPitem.getChartColor())));
                            }
                            // Width codes 1 to 3 select the matching preview drawable; any other
                            // code keeps the image the view already has.
                            int width=bollUPitem.getWidth();
                            if(width==1){
                                bollUPwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                bollUPwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                bollUPwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            // Listener objects built from the context, the UP item, its width
                            // image and its container are attached to the width container; the
                            // color listener gets the swatch and the same width image that was
                            // tinted above.
                            bolUPwidthContainer.setOnClickListener(new WidthPopupClickListener(activity,bollUPitem,bollUPwidthImage,bolUPwidthContainer));
                            // Unlike the tint, the swatch parses getChartColor() without a null
                            // check, so the UP item needs a color string here.
                            bolUPColorView.setBackgroundColor(Color.parseColor(bollUPitem.getChartColor()));
                            bolUPColorContainer.setOnClickListener(new ColorButtonClick(activity,bolUPColorView,bollUPitem,bollUPwidthImage));
                        }

                        if (bollMBitem != null) {
                            // The MB row follows the same order as UP: state shown, toggle
                            // listener attached, then title, tint, width preview and click
                            // listeners.
                            bollMBEnabled.setChecked(bollMBitem.isEnabled());
                            bollMBEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    bollMBitem.setEnabled(enabled);
                                }
                            });
                            bolMBTitle.setText("MB");
                            if(bollMBitem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(bollMBwidthImage, ColorStateList.valueOf(Color.parseColor(bollMBitem.getChartColor())));
                            }
                            int width=bollMBitem.getWidth();
                            if(width==1){
                                bollMBwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                bollMBwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                bollMBwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            bolMBwidthContainer.setOnClickListener(new ChartWidthPopupListener2(activity,bollMBitem,bollMBwidthImage,bolMBwidthContainer));
                            bolMBColorView.setBackgroundColor(Color.parseColor(bollMBitem.getChartColor()));
                            // The MB color listener is also handed the parent BOLL item, which the
                            // UP and DN listeners do not receive.
                            bolMBColorContainer.setOnClickListener(new BollColorPickerListener(activity,item,bolMBColorView,bollMBitem,bollMBwidthImage));
                        }

                        if (bollDNitem != null) {
                            // The DN row binds the third line item the same way; unchecking it
                            // removes the DN line from the next updateIndicators run.
                            bollDNEnabled.setChecked(bollDNitem.isEnabled());
                            bollDNEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    bollDNitem.setEnabled(enabled);
                                }
                            });
                            bolDNTitle.setText("DN");
                            if(bollDNitem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(bollDNwidthImage, ColorStateList.valueOf(Color.parseColor(bollDNitem.getChartColor())));
                            }
                            int width=bollDNitem.getWidth();
                            if(width==1){
                                bollDNwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                bollDNwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                bollDNwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            bolDNwidthContainer.setOnClickListener(new ChartWidthPopupListenerC(activity,bollDNitem,bollDNwidthImage,bolDNwidthContainer));
                            bolDNColorView.setBackgroundColor(Color.parseColor(bollDNitem.getChartColor()));
                            bolDNColorContainer.setOnClickListener(new IndicatorColorPickClickListener(activity,bollDNitem,bolDNColorView,bollDNwidthImage));
                        }

                        // The parent BOLL item, not its line items, is what the caller gets back;
                        // the line items are reached through it.
                        indicatorItems.add(item);
                    }
                    // Added even when items was empty, showing the bare layout.
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("SAR")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_sar_view, null, false);
                    // The SAR layout has step and maximum fields and a single color swatch for the
                    // SAR item itself.
                    EditText stepInput = (EditText) item_view.findViewById(R.id.stepValue);
                    EditText maximumInput = (EditText) item_view.findViewById(R.id.maximumValue);
                    ViewGroup colorContainer = (ViewGroup) item_view.findViewById(R.id.colorContainer);
                    View colorView = item_view.findViewById(R.id.colorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // SAR settings are doubles, so a stored step of 0.02 shows as "0.02"
                        // through String.valueOf.
                        SARIndicatorItem item = (SARIndicatorItem) items.get(0);
                        double step = item.getStep();
                        if (step >  0) {
                            stepInput.setText(String.valueOf(step));
                        }

                        stepInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    stepInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,stepInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        // Step is committed on focus loss like the int fields, but parsed as a
                        // double.
                        stepInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=stepInput.getText().toString();
                                    double val=0;
                                    try {
                                        // Double.valueOf reads "0.02", "2e-2" and " 0.02 ", since
                                        // it trims surrounding spaces, but not "0,02", which
                                        // stores 0.0.
                                        val=Double.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setStep(val);
                                }
                            }
                        });

                        // A maximum of 0.2 shows as "0.2"; zero or below leaves the field blank.
                        double maximum = item.getMaximum();
                        if (maximum >  0) {
                            maximumInput.setText(String.valueOf(maximum));
                        }

                        maximumInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    maximumInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,maximumInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        maximumInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=maximumInput.getText().toString();
                                    double val=0;
                                    try {
                                        val=Double.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    // Uses the same double parsing as the step, so empty text
                                    // stores a maximum of 0.0.
                                    item.setMaximum(val);
                                }
                            }
                        });

                        // The SAR item's own color is edited here, not a sub-item's, and accept
                        // writes the new string back to it.
                        colorView.setBackgroundColor(Color.parseColor(item.getChartColor()));
                        colorContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ColorPickerDialogBuilder
                                    .with(activity, R.style.ColorPickerDialogTheme)
                                    .setTitle(activity.getString(R.string.choose_color))
                                    .initialColor(Color.parseColor(item.getChartColor()))
                                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                    .density(12)
                                    .showAlphaSlider(false)
                                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                                        @Override
                                        public void onColorSelected(int selectedColor) {

                                        }
                                    })
                                    .setPositiveButton(activity.getString(R.string.accept), new ColorPickerClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                            // An opaque green such as 0xFF4CAF50 is stored as
                                            // "#ff4caf50".
                                            String colorVal = "#" + Integer.toHexString(selectedColor);
                                            colorView.setBackgroundColor(Color.parseColor(colorVal));
                                            item.setChartColor(colorVal);
                                        }
                                    })
                                    .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .build()
                                    .show();
                            }
                        });

                        // Added once all its listeners are set; the item itself is the only entry
                        // returned for SAR.
                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("VWAP") ||
                        selectedIndicator.equalsIgnoreCase("WR") ||
                        selectedIndicator.equalsIgnoreCase("CCI") ||
                        selectedIndicator.equalsIgnoreCase("ROC") ||
                        selectedIndicator.equalsIgnoreCase("ATR") ||
                        selectedIndicator.equalsIgnoreCase("MTM") ||
                        selectedIndicator.equalsIgnoreCase("PSY")){
                    // These seven single-length indicators share addColorLengthView, which adds
                    // its own row to the container; with no items nothing at all is added, so the
                    // container stays empty after the clear above.
                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // No cast is made here, so any NewChartIndicatorItem works as long as it
                        // has a length and a parsable color.
                        NewChartIndicatorItem item = items.get(0);
                        addColorLengthView(activity,indicatorContainer,item);
                        indicatorItems.add(item);
                    }
                }else if(selectedIndicator.equalsIgnoreCase("MACD")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_macd_view, null, false);

                    // The variable slowPeriodInput is bound to the shortPeriodValue field and
                    // edits getShortPeriod/setShortPeriod; fastPeriodInput is bound to
                    // longPeriodValue and edits the long period; signalPeriodInput is bound to
                    // maPeriodValue and edits getMaPeriod/setMaPeriod.
                    EditText slowPeriodInput = (EditText) item_view.findViewById(R.id.shortPeriodValue);
                    EditText fastPeriodInput = (EditText) item_view.findViewById(R.id.longPeriodValue);
                    EditText signalPeriodInput = (EditText) item_view.findViewById(R.id.maPeriodValue);
                    AppCompatCheckBox difEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.difIndicatorEnabledCheckBox);
                    TextView difTitle = (TextView) item_view.findViewById(R.id.difIndicatorTitle);
                    ViewGroup difwidthContainer = (ViewGroup) item_view.findViewById(R.id.difIndicatorWidthContainer);
                    ImageView difwidthImage = (ImageView) item_view.findViewById(R.id.difIndicatorWidthImage);
                    ViewGroup difColorContainer = (ViewGroup) item_view.findViewById(R.id.difIndicatorColorContainer);
                    View difColorView = item_view.findViewById(R.id.difIndicatorColorView);

                    AppCompatCheckBox deaEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.deaIndicatorEnabledCheckBox);
                    TextView deaTitle = (TextView) item_view.findViewById(R.id.deaIndicatorTitle);
                    ViewGroup deawidthContainer = (ViewGroup) item_view.findViewById(R.id.deaIndicatorWidthContainer);
                    ImageView deawidthImage = (ImageView) item_view.findViewById(R.id.deaIndicatorWidthImage);
                    ViewGroup deaColorContainer = (ViewGroup) item_view.findViewById(R.id.deaIndicatorColorContainer);
                    View deaColorView = item_view.findViewById(R.id.deaIndicatorColorView);

                    AppCompatCheckBox macdEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.macdIndicatorEnabledCheckBox);
                    TextView macdTitle = (TextView) item_view.findViewById(R.id.macdIndicatorTitle);
                    ViewGroup macdwidthContainer = (ViewGroup) item_view.findViewById(R.id.macdIndicatorWidthContainer);
                    ImageView macdwidthImage = (ImageView) item_view.findViewById(R.id.macdIndicatorWidthImage);
                    ViewGroup macdColorContainer = (ViewGroup) item_view.findViewById(R.id.macdIndicatorColorContainer);
                    View macdColorView = item_view.findViewById(R.id.macdIndicatorColorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        MACDIndicatorItem item = (MACDIndicatorItem) items.get(0);
                        // The MACD item supplies three line items, DIF, DEA and MACD, each bound
                        // to one row below; a null one leaves its row unbound.
                        NewChartIndicatorItem difIndicatorItem = item.getDiffIndicatorItem();
                        NewChartIndicatorItem deaIndicatorItem = item.getDeaIndicatorItem();
                        NewChartIndicatorItem macdIndicatorItem = item.getMacdIndicatorItem();

                        // A stored short period of 12 shows as "12"; zero or below leaves the
                        // field blank.
                        int slowPeriodVal = item.getShortPeriod();
                        if (slowPeriodVal > 0) {
                            slowPeriodInput.setText(String.valueOf(slowPeriodVal));
                        }

                        slowPeriodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    slowPeriodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,slowPeriodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        slowPeriodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=slowPeriodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    // Parsing failures store 0 as the short period, the same
                                    // fallback the other int fields use.
                                    item.setShortPeriod(val);
                                }
                            }
                        });

                        // The long period is filled and committed the same way through
                        // getLongPeriod and setLongPeriod.
                        int fastPeriodVal = item.getLongPeriod();
                        if (fastPeriodVal > 0) {
                            fastPeriodInput.setText(String.valueOf(fastPeriodVal));
                        }

                        fastPeriodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    fastPeriodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,fastPeriodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        fastPeriodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=fastPeriodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setLongPeriod(val);
                                }
                            }
                        });

                        // The third field round-trips the item's MA period: a stored 9 shows as
                        // "9" and typed text is committed on focus loss.
                        int signalPeriodInputVal = item.getMaPeriod();
                        if (signalPeriodInputVal > 0) {
                            signalPeriodInput.setText(String.valueOf(signalPeriodInputVal));
                        }

                        signalPeriodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    signalPeriodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,signalPeriodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        signalPeriodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=signalPeriodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setMaPeriod(val);
                                }
                            }
                        });

                        if (difIndicatorItem != null) {
                            // The enabled state is shown before the toggle listener is attached;
                            // toggling DIF later writes straight into the DIF line item.
                            difEnabled.setChecked(difIndicatorItem.isEnabled());
                            difEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    difIndicatorItem.setEnabled(enabled);
                                }
                            });
                            difTitle.setText("DIF");
                            if(difIndicatorItem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(difwidthImage, ColorStateList.valueOf(Color.parseColor(difIndicatorItem.getChartColor())));
                            }
                            int width=difIndicatorItem.getWidth();
                            if(width==1){
                                difwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                difwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                difwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            // The DIF width container and swatch get their own listener objects,
                            // each built from the context, the DIF item and its views.
                            difwidthContainer.setOnClickListener(new ChartWidthPopupThird(activity,difIndicatorItem,difwidthImage,difwidthContainer));
                            difColorView.setBackgroundColor(Color.parseColor(difIndicatorItem.getChartColor()));
                            difColorContainer.setOnClickListener(new IndicatorColorPickerOpener(activity,difIndicatorItem,difColorView,difwidthImage));
                        }

                        if (deaIndicatorItem != null) {
                            // The DEA row binds the second MACD line item in the same order as
                            // DIF.
                            deaEnabled.setChecked(deaIndicatorItem.isEnabled());
                            deaEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    deaIndicatorItem.setEnabled(enabled);
                                }
                            });
                            deaTitle.setText("DEA");
                            if(deaIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(deawidthImage, ColorStateList.valueOf(Color.parseColor(deaIndicatorItem.getChartColor())));
                            }
                            int width=deaIndicatorItem.getWidth();
                            if(width==1){
                                deawidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                deawidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                deawidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            deawidthContainer.setOnClickListener(new ChartWidthPopupOpener(activity,deaIndicatorItem,deawidthImage,deawidthContainer));
                            deaColorView.setBackgroundColor(Color.parseColor(deaIndicatorItem.getChartColor()));
                            deaColorContainer.setOnClickListener(new IndicatorTintColorPickerOpener(activity,deaIndicatorItem,deaColorView,deawidthImage));
                        }

                        if (macdIndicatorItem != null) {
                            // The MACD row binds the third line item; its title is the fixed
                            // string "MACD".
                            macdEnabled.setChecked(macdIndicatorItem.isEnabled());
                            macdEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    macdIndicatorItem.setEnabled(enabled);
                                }
                            });
                            macdTitle.setText("MACD");
                            if(macdIndicatorItem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(macdwidthImage, ColorStateList.valueOf(Color.parseColor(macdIndicatorItem.getChartColor())));
                            }
                            int width=macdIndicatorItem.getWidth();
                            if(width==1){
                                macdwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                macdwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                macdwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            macdwidthContainer.setOnClickListener(new ChartWidthPopupLauncher(activity,macdIndicatorItem,macdwidthImage,macdwidthContainer));
                            macdColorView.setBackgroundColor(Color.parseColor(macdIndicatorItem.getChartColor()));
                            macdColorContainer.setOnClickListener(new ChartLineColorPickerOpener(activity,macdIndicatorItem,macdColorView,macdwidthImage));
                        }

                        // As for the other composite indicators, the parent MACD item is the
                        // single entry returned.
                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("KDJ")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_kdj_view, null, false);

                    // periodInput is bound to the layout's lengthValue field and edits getPeriod;
                    // kInput and dInput edit getMaPeriod1 and getMaPeriod2.
                    EditText periodInput = (EditText) item_view.findViewById(R.id.lengthValue);
                    EditText kInput = (EditText) item_view.findViewById(R.id.kValue);
                    EditText dInput = (EditText) item_view.findViewById(R.id.dValue);
                    AppCompatCheckBox kEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.kIndicatorEnabledCheckBox);
                    TextView kTitle = (TextView) item_view.findViewById(R.id.kIndicatorTitle);
                    ViewGroup kwidthContainer = (ViewGroup) item_view.findViewById(R.id.kIndicatorWidthContainer);
                    ImageView kwidthImage = (ImageView) item_view.findViewById(R.id.kIndicatorWidthImage);
                    ViewGroup kColorContainer = (ViewGroup) item_view.findViewById(R.id.kIndicatorColorContainer);
                    View kColorView = item_view.findViewById(R.id.kIndicatorColorView);

                    AppCompatCheckBox dEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.dIndicatorEnabledCheckBox);
                    TextView dTitle = (TextView) item_view.findViewById(R.id.dIndicatorTitle);
                    ViewGroup dwidthContainer = (ViewGroup) item_view.findViewById(R.id.dIndicatorWidthContainer);
                    ImageView dwidthImage = (ImageView) item_view.findViewById(R.id.dIndicatorWidthImage);
                    ViewGroup dColorContainer = (ViewGroup) item_view.findViewById(R.id.dIndicatorColorContainer);
                    View dColorView = item_view.findViewById(R.id.dIndicatorColorView);

                    AppCompatCheckBox jEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.jIndicatorEnabledCheckBox);
                    TextView jTitle = (TextView) item_view.findViewById(R.id.jIndicatorTitle);
                    ViewGroup jwidthContainer = (ViewGroup) item_view.findViewById(R.id.jIndicatorWidthContainer);
                    ImageView jwidthImage = (ImageView) item_view.findViewById(R.id.jIndicatorWidthImage);
                    ViewGroup jColorContainer = (ViewGroup) item_view.findViewById(R.id.jIndicatorColorContainer);
                    View jColorView = item_view.findViewById(R.id.jIndicatorColorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // KDJ needs a KDJIndicatorItem first; its K, D and J line items fill the
                        // three rows.
                        KDJIndicatorItem item = (KDJIndicatorItem) items.get(0);
                        NewChartIndicatorItem kIndicatorItem = item.getKIndicatorItem();
                        NewChartIndicatorItem dIndicatorItem = item.getDIndicatorItem();
                        NewChartIndicatorItem jIndicatorItem = item.getJIndicatorItem();

                        // A stored period of 9 shows as "9"; zero or below leaves the field blank.
                        int periodVal = item.getPeriod();
                        if (periodVal > 0) {
                            periodInput.setText(String.valueOf(periodVal));
                        }

                        periodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    periodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,periodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        periodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=periodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setPeriod(val);
                                }
                            }
                        });

                        // The K field shows the first MA period; typing "3" and leaving the field
                        // stores 3 through setMaPeriod1.
                        int kVal = item.getMaPeriod1();
                        if (kVal > 0) {
                            kInput.setText(String.valueOf(kVal));
                        }

                        kInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    kInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,kInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        kInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=kInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setMaPeriod1(val);
                                }
                            }
                        });

                        // The D field shows the second MA period and stores it through
                        // setMaPeriod2, with 0 on unparsable text.
                        int dVal = item.getMaPeriod2();
                        if (dVal > 0) {
                            dInput.setText(String.valueOf(dVal));
                        }

                        dInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    dInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,dInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        dInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=dInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setMaPeriod2(val);
                                }
                            }
                        });

                        if (kIndicatorItem != null) {
                            // The K row binds the first line item; unchecking it removes that
                            // series from the next updateIndicators run.
                            kEnabled.setChecked(kIndicatorItem.isEnabled());
                            kEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    kIndicatorItem.setEnabled(enabled);
                                }
                            });
                            kTitle.setText("K");
                            if(kIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(kwidthImage, ColorStateList.valueOf(Color.parseColor(kIndicatorItem.getChartColor())));
                            }
                            int width=kIndicatorItem.getWidth();
                            if(width==1){
                                kwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                kwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                kwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            kwidthContainer.setOnClickListener(new ChartWidthPopupListener1(activity,kIndicatorItem,kwidthImage,kwidthContainer));
                            kColorView.setBackgroundColor(Color.parseColor(kIndicatorItem.getChartColor()));
                            kColorContainer.setOnClickListener(new ChartColorPickerListener1(activity,kIndicatorItem,kColorView,kwidthImage));
                        }

                        if (dIndicatorItem != null) {
                            // The D row binds the second line item with its own width and color
                            // listener objects.
                            dEnabled.setChecked(dIndicatorItem.isEnabled());
                            dEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    dIndicatorItem.setEnabled(enabled);
                                }
                            });
                            dTitle.setText("D");
                            if(dIndicatorItem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(dwidthImage, ColorStateList.valueOf(Color.parseColor(dIndicatorItem.getChartColor())));
                            }
                            int width=dIndicatorItem.getWidth();
                            if(width==1){
                                dwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                dwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                dwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            dwidthContainer.setOnClickListener(new ChartWidthPopupListener3(activity,dIndicatorItem,dwidthImage,dwidthContainer));
                            dColorView.setBackgroundColor(Color.parseColor(dIndicatorItem.getChartColor()));
                            dColorContainer.setOnClickListener(new ChartColorPickerListener2(activity,dIndicatorItem,dColorView,dwidthImage));
                        }

                        if (jIndicatorItem != null) {
                            // The J row binds the third line item the same way.
                            jEnabled.setChecked(jIndicatorItem.isEnabled());
                            jEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    jIndicatorItem.setEnabled(enabled);
                                }
                            });
                            jTitle.setText("J");
                            if(jIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(jwidthImage, ColorStateList.valueOf(Color.parseColor(jIndicatorItem.getChartColor())));
                            }
                            int width=jIndicatorItem.getWidth();
                            if(width==1){
                                jwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                jwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                jwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            jwidthContainer.setOnClickListener(new ChartWidthPopup(activity,jIndicatorItem,jwidthImage,jwidthContainer));
                            jColorView.setBackgroundColor(Color.parseColor(jIndicatorItem.getChartColor()));
                            jColorContainer.setOnClickListener(new ColorPickerDialogClick(activity,jIndicatorItem,jColorView,jwidthImage));
                        }

                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("StRSI")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_stochrsi_view, null, false);

                    // lenghtRSIInput edits getLengthRSI/setLengthRSI, lenghtStochInput edits
                    // getLengthStoch/setLengthStoch, and the two smoothing fields edit getSmoothK
                    // and getSmoothD.
                    EditText lenghtRSIInput = (EditText) item_view.findViewById(R.id.lenghtRSIValue);
                    EditText lenghtStochInput = (EditText) item_view.findViewById(R.id.lenghtStochValue);
                    EditText smoothKInput = (EditText) item_view.findViewById(R.id.smoothKValue);
                    EditText smoothDInput = (EditText) item_view.findViewById(R.id.smoothDValue);
                    AppCompatCheckBox kEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.kIndicatorEnabledCheckBox);
                    TextView kTitle = (TextView) item_view.findViewById(R.id.kIndicatorTitle);
                    ViewGroup kwidthContainer = (ViewGroup) item_view.findViewById(R.id.kIndicatorWidthContainer);
                    ImageView kwidthImage = (ImageView) item_view.findViewById(R.id.kIndicatorWidthImage);
                    ViewGroup kColorContainer = (ViewGroup) item_view.findViewById(R.id.kIndicatorColorContainer);
                    View kColorView = item_view.findViewById(R.id.kIndicatorColorView);

                    AppCompatCheckBox dEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.dIndicatorEnabledCheckBox);
                    TextView dTitle = (TextView) item_view.findViewById(R.id.dIndicatorTitle);
                    ViewGroup dwidthContainer = (ViewGroup) item_view.findViewById(R.id.dIndicatorWidthContainer);
                    ImageView dwidthImage = (ImageView) item_view.findViewById(R.id.dIndicatorWidthImage);
                    ViewGroup dColorContainer = (ViewGroup) item_view.findViewById(R.id.dIndicatorColorContainer);
                    View dColorView = item_view.findViewById(R.id.dIndicatorColorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // The item must be a StochRSIIndicatorItem; it has only K and D line
                        // items, so this layout has two rows.
                        StochRSIIndicatorItem item = (StochRSIIndicatorItem) items.get(0);
                        NewChartIndicatorItem kIndicatorItem = item.getKIndicatorItem();
                        NewChartIndicatorItem dIndicatorItem = item.getDIndicatorItem();

                        // A stored RSI length of 14 shows as "14"; zero or below leaves the field
                        // blank.
                        int lengthRSI = item.getLengthRSI();
                        if (lengthRSI > 0) {
                            lenghtRSIInput.setText(String.valueOf(lengthRSI));
                        }

                        lenghtRSIInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    lenghtRSIInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,lenghtRSIInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        lenghtRSIInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=lenghtRSIInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setLengthRSI(val);
                                }
                            }
                        });

                        // The stochastic length is shown and committed the same way, with 0 stored
                        // for text such as "14a".
                        int lengthStoch = item.getLengthStoch();
                        if (lengthStoch > 0) {
                            lenghtStochInput.setText(String.valueOf(lengthStoch));
                        }

                        lenghtStochInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    lenghtStochInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,lenghtStochInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        lenghtStochInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=lenghtStochInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setLengthStoch(val);
                                }
                            }
                        });

                        // smoothK is an int; typing "3" and pressing Done stores 3 at once through
                        // setSmoothK.
                        int smoothKVal = item.getSmoothK();
                        if (smoothKVal > 0) {
                            smoothKInput.setText(String.valueOf(smoothKVal));
                        }

                        smoothKInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    smoothKInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,smoothKInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        smoothKInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=smoothKInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setSmoothK(val);
                                }
                            }
                        });

                        // smoothD follows the same rule; an emptied field stores 0 when it loses
                        // focus.
                        int smoothDVal = item.getSmoothD();
                        if (smoothDVal > 0) {
                            smoothDInput.setText(String.valueOf(smoothDVal));
                        }

                        smoothDInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    smoothDInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,smoothDInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        smoothDInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=smoothDInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setSmoothD(val);
                                }
                            }
                        });

                        if (kIndicatorItem != null) {
                            // The K row binds the first of the two line items; its listeners are
                            // built from this row's views.
                            kEnabled.setChecked(kIndicatorItem.isEnabled());
                            kEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    kIndicatorItem.setEnabled(enabled);
                                }
                            });
                            kTitle.setText("K");
                            if(kIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(kwidthImage, ColorStateList.valueOf(Color.parseColor(kIndicatorItem.getChartColor())));
                            }
                            int width=kIndicatorItem.getWidth();
                            if(width==1){
                                kwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                kwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                kwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            kwidthContainer.setOnClickListener(new ChartWidthPopupListener(activity,kIndicatorItem,kwidthImage,kwidthContainer));
                            kColorView.setBackgroundColor(Color.parseColor(kIndicatorItem.getChartColor()));
                            kColorContainer.setOnClickListener(new ChartColorPickerListener(activity,kIndicatorItem,kColorView,kwidthImage));
                        }

                        if (dIndicatorItem != null) {
                            // The D row binds the second line item.
                            dEnabled.setChecked(dIndicatorItem.isEnabled());
                            dEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    dIndicatorItem.setEnabled(enabled);
                                }
                            });
                            dTitle.setText("D");
                            if(dIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(dwidthImage, ColorStateList.valueOf(Color.parseColor(dIndicatorItem.getChartColor())));
                            }
                            int width=dIndicatorItem.getWidth();
                            if(width==1){
                                dwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                dwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                dwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            dwidthContainer.setOnClickListener(new WidthPopupClickListener3(activity,dIndicatorItem,dwidthImage,dwidthContainer));
                            dColorView.setBackgroundColor(Color.parseColor(dIndicatorItem.getChartColor()));
                            dColorContainer.setOnClickListener(new IndicatorColorPickClickListener3(activity,dIndicatorItem,dColorView,dwidthImage));
                        }

                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("TRIX")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_trix_view, null, false);
                    // periodInput edits getMaPeriod/setMaPeriod and signalPeriodInput edits
                    // getSignalPeriod/setSignalPeriod; the two rows bind the TRIX and MATRIX line
                    // items.
                    EditText periodInput = (EditText) item_view.findViewById(R.id.periodValue);
                    EditText signalPeriodInput = (EditText) item_view.findViewById(R.id.signalPeriodValue);
                    AppCompatCheckBox trixEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.trixIndicatorEnabledCheckBox);
                    TextView trixTitle = (TextView) item_view.findViewById(R.id.trixIndicatorTitle);
                    ViewGroup trixwidthContainer = (ViewGroup) item_view.findViewById(R.id.trixIndicatorWidthContainer);
                    ImageView trixwidthImage = (ImageView) item_view.findViewById(R.id.trixIndicatorWidthImage);
                    ViewGroup trixColorContainer = (ViewGroup) item_view.findViewById(R.id.trixIndicatorColorContainer);
                    View trixColorView = item_view.findViewById(R.id.trixIndicatorColorView);

                    AppCompatCheckBox matrixEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.matrixIndicatorEnabledCheckBox);
                    TextView matrixTitle = (TextView) item_view.findViewById(R.id.matrixIndicatorTitle);
                    ViewGroup matrixwidthContainer = (ViewGroup) item_view.findViewById(R.id.matrixIndicatorWidthContainer);
                    ImageView matrixwidthImage = (ImageView) item_view.findViewById(R.id.matrixIndicatorWidthImage);
                    ViewGroup matrixColorContainer = (ViewGroup) item_view.findViewById(R.id.matrixIndicatorColorContainer);
                    View matrixColorView = item_view.findViewById(R.id.matrixIndicatorColorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // The item must be a TRIXIndicatorItem; a null TRIX or MATRIX line item
                        // leaves its row unbound.
                        TRIXIndicatorItem item = (TRIXIndicatorItem) items.get(0);
                        NewChartIndicatorItem trixIndicatorItem = item.getTrixIndicatorItem();
                        NewChartIndicatorItem matrixIndicatorItem = item.getMatrixIndicatorItem();

                        // A stored MA period of 15 shows as "15"; zero or below leaves the field
                        // blank.
                        int periodVal = item.getMaPeriod();
                        if (periodVal > 0) {
                            periodInput.setText(String.valueOf(periodVal));
                        }

                        periodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    periodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,periodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        periodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=periodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setMaPeriod(val);
                                }
                            }
                        });

                        // The signal period is shown and committed the same way, 0 on a parse
                        // failure.
                        int signalVal = item.getSignalPeriod();
                        if (signalVal > 0) {
                            signalPeriodInput.setText(String.valueOf(signalVal));
                        }

                        signalPeriodInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    signalPeriodInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,signalPeriodInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        signalPeriodInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=signalPeriodInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setSignalPeriod(val);
                                }
                            }
                        });

                        if (trixIndicatorItem != null) {
                            // The TRIX row binds the first line item; toggling it writes its
                            // enabled flag.
                            trixEnabled.setChecked(trixIndicatorItem.isEnabled());
                            trixEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    trixIndicatorItem.setEnabled(enabled);
                                }
                            });
                            trixTitle.setText("TRIX");
                            if(trixIndicatorItem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(trixwidthImage, ColorStateList.valueOf(Color.parseColor(trixIndicatorItem.getChartColor())));
                            }
                            int width=trixIndicatorItem.getWidth();
                            if(width==1){
                                trixwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                trixwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                trixwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            trixwidthContainer.setOnClickListener(new ChartWidthPopupListener4(activity,trixIndicatorItem,trixwidthImage,trixwidthContainer));
                            trixColorView.setBackgroundColor(Color.parseColor(trixIndicatorItem.getChartColor()));
                            trixColorContainer.setOnClickListener(new IndicatorColorPickerClick(activity,trixIndicatorItem,trixColorView,trixwidthImage));
                        }

                        if (matrixIndicatorItem != null) {
                            // The MATRIX row binds the second line item.
                            matrixEnabled.setChecked(matrixIndicatorItem.isEnabled());
                            matrixEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    matrixIndicatorItem.setEnabled(enabled);
                                }
                            });
                            matrixTitle.setText("MATRIX");
                            if(matrixIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(matrixwidthImage, ColorStateList.valueOf(Color.parseColor(matrixIndicatorItem.getChartColor())));
                            }
                            int width=matrixIndicatorItem.getWidth();
                            if(width==1){
                                matrixwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                matrixwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                matrixwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            matrixwidthContainer.setOnClickListener(new ChartWidthPopupAlt(activity,matrixIndicatorItem,matrixwidthImage,matrixwidthContainer));
                            matrixColorView.setBackgroundColor(Color.parseColor(matrixIndicatorItem.getChartColor()));
                            matrixColorContainer.setOnClickListener(new ColorPickerDialogClickAlt(activity,matrixIndicatorItem,matrixColorView,matrixwidthImage));
                        }

                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("OBV")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_obv_view, null, false);
                    // OBV has no numeric fields; the only editable setting is the color of its OBV
                    // line item.
                    ViewGroup colorContainer = (ViewGroup) item_view.findViewById(R.id.colorContainer);
                    View colorView = item_view.findViewById(R.id.colorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        OBVIndicatorItem item = (OBVIndicatorItem) items.get(0);
                        NewChartIndicatorItem obvIndicatorItem = item.getObvIndicatorItem();
                        // Without an OBV line item the swatch keeps its layout color and gets no
                        // listener, yet the parent item is still returned.
                        if(obvIndicatorItem != null) {
                            colorView.setBackgroundColor(Color.parseColor(obvIndicatorItem.getChartColor()));
                            colorContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ColorPickerDialogBuilder
                                        .with(activity, R.style.ColorPickerDialogTheme)
                                        .setTitle(activity.getString(R.string.choose_color))
                                        .initialColor(Color.parseColor(obvIndicatorItem.getChartColor()))
                                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                        .density(12)
                                        .showAlphaSlider(false)
                                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                                            @Override
                                            public void onColorSelected(int selectedColor) {

                                            }
                                        })
                                        .setPositiveButton(activity.getString(R.string.accept), new ColorPickerClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                                // The new color is written to the OBV line item, not
                                                // to the parent OBVIndicatorItem.
                                                String colorVal = "#" + Integer.toHexString(selectedColor);
                                                colorView.setBackgroundColor(Color.parseColor(colorVal));
                                                obvIndicatorItem.setChartColor(colorVal);
                                            }
                                        })
                                        .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .build()
                                        .show();
                                }
                            });
                        }
                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("DMI")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_dmi_view, null, false);

                    // lengthInput edits getLength/setLength and adxSmoothingInput edits
                    // getAdxSmooth/setAdxSmooth; the rows bind the PDI, MDI and ADX line items.
                    EditText lengthInput = (EditText) item_view.findViewById(R.id.lengthValue);
                    EditText adxSmoothingInput = (EditText) item_view.findViewById(R.id.adxSmoothingValue);
                    AppCompatCheckBox pdiEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.pdiIndicatorEnabledCheckBox);
                    TextView pdiTitle = (TextView) item_view.findViewById(R.id.pdiIndicatorTitle);
                    ViewGroup pdiwidthContainer = (ViewGroup) item_view.findViewById(R.id.pdiIndicatorWidthContainer);
                    ImageView pdiwidthImage = (ImageView) item_view.findViewById(R.id.pdiIndicatorWidthImage);
                    ViewGroup pdiColorContainer = (ViewGroup) item_view.findViewById(R.id.pdiIndicatorColorContainer);
                    View pdiColorView = item_view.findViewById(R.id.pdiIndicatorColorView);

                    AppCompatCheckBox mdiEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.mdiIndicatorEnabledCheckBox);
                    TextView mdiTitle = (TextView) item_view.findViewById(R.id.mdiIndicatorTitle);
                    ViewGroup mdiwidthContainer = (ViewGroup) item_view.findViewById(R.id.mdiIndicatorWidthContainer);
                    ImageView mdiwidthImage = (ImageView) item_view.findViewById(R.id.mdiIndicatorWidthImage);
                    ViewGroup mdiColorContainer = (ViewGroup) item_view.findViewById(R.id.mdiIndicatorColorContainer);
                    View mdiColorView = item_view.findViewById(R.id.mdiIndicatorColorView);

                    AppCompatCheckBox adxEnabled = (AppCompatCheckBox) item_view.findViewById(R.id.adxIndicatorEnabledCheckBox);
                    TextView adxTitle = (TextView) item_view.findViewById(R.id.adxIndicatorTitle);
                    ViewGroup adxwidthContainer = (ViewGroup) item_view.findViewById(R.id.adxIndicatorWidthContainer);
                    ImageView adxwidthImage = (ImageView) item_view.findViewById(R.id.adxIndicatorWidthImage);
                    ViewGroup adxColorContainer = (ViewGroup) item_view.findViewById(R.id.adxIndicatorColorContainer);
                    View adxColorView = item_view.findViewById(R.id.adxIndicatorColorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // The item must be a DMIIndicatorItem; any of its three line items may be
                        // null, which leaves that row unbound.
                        DMIIndicatorItem item = (DMIIndicatorItem) items.get(0);
                        NewChartIndicatorItem pdiIndicatorItem = item.getPdiIndicatorItem();
                        NewChartIndicatorItem mdiIndicatorItem = item.getMdiIndicatorItem();
                        NewChartIndicatorItem adxIndicatorItem = item.getAdxIndicatorItem();

                        // A stored length of 14 shows as "14"; zero or below leaves the field
                        // blank.
                        int lengthVal = item.getLength();
                        if (lengthVal > 0) {
                            lengthInput.setText(String.valueOf(lengthVal));
                        }

                        lengthInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    lengthInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,lengthInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        lengthInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=lengthInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setLength(val);
                                }
                            }
                        });

                        // The ADX smoothing value is shown and committed the same way through
                        // setAdxSmooth.
                        int adxSmoothingVal = item.getAdxSmooth();
                        if (adxSmoothingVal > 0) {
                            adxSmoothingInput.setText(String.valueOf(adxSmoothingVal));
                        }

                        adxSmoothingInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    adxSmoothingInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,adxSmoothingInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        adxSmoothingInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=adxSmoothingInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setAdxSmooth(val);
                                }
                            }
                        });

                        if (pdiIndicatorItem != null) {
                            // The PDI row binds the first line item and its width and color
                            // listener objects.
                            pdiEnabled.setChecked(pdiIndicatorItem.isEnabled());
                            pdiEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    pdiIndicatorItem.setEnabled(enabled);
                                }
                            });
                            pdiTitle.setText("PDI");
                            if(pdiIndicatorItem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(pdiwidthImage, ColorStateList.valueOf(Color.parseColor(pdiIndicatorItem.getChartColor())));
                            }
                            int width=pdiIndicatorItem.getWidth();
                            if(width==1){
                                pdiwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                pdiwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                pdiwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            pdiwidthContainer.setOnClickListener(new ChartWidthPopupDisplayer(activity,pdiIndicatorItem,pdiwidthImage,pdiwidthContainer));
                            pdiColorView.setBackgroundColor(Color.parseColor(pdiIndicatorItem.getChartColor()));
                            pdiColorContainer.setOnClickListener(new ColorPickerClickListener2(activity,pdiIndicatorItem,pdiColorView,pdiwidthImage));
                        }

                        if (mdiIndicatorItem != null) {
                            // The MDI row binds the second line item.
                            mdiEnabled.setChecked(mdiIndicatorItem.isEnabled());
                            mdiEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    mdiIndicatorItem.setEnabled(enabled);
                                }
                            });
                            mdiTitle.setText("MDI");
                            if(mdiIndicatorItem.getChartColor() != null) {
                                ImageViewCompat.setImageTintList(mdiwidthImage, ColorStateList.valueOf(Color.parseColor(mdiIndicatorItem.getChartColor())));
                            }
                            int width=mdiIndicatorItem.getWidth();
                            if(width==1){
                                mdiwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                mdiwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                mdiwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            mdiwidthContainer.setOnClickListener(new ChartWidthPopupListenerB(activity,mdiIndicatorItem,mdiwidthImage,mdiwidthContainer));
                            mdiColorView.setBackgroundColor(Color.parseColor(mdiIndicatorItem.getChartColor()));
                            mdiColorContainer.setOnClickListener(new ChartColorPickerListenerB(activity,mdiIndicatorItem,mdiColorView,mdiwidthImage));
                        }

                        if (adxIndicatorItem != null) {
                            // The ADX row binds the third line item.
                            adxEnabled.setChecked(adxIndicatorItem.isEnabled());
                            adxEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean enabled){
                                    adxIndicatorItem.setEnabled(enabled);
                                }
                            });
                            adxTitle.setText("ADX");
                            if(adxIndicatorItem.getChartColor() != null){
                                ImageViewCompat.setImageTintList(adxwidthImage, ColorStateList.valueOf(Color.parseColor(adxIndicatorItem.getChartColor())));
                            }
                            int width=adxIndicatorItem.getWidth();
                            if(width==1){
                                adxwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_1));
                            }else if(width==2){
                                adxwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_2));
                            }else if(width==3){
                                adxwidthImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.chart_width_3));
                            }
                            adxwidthContainer.setOnClickListener(new WidthPopupClickListener2(activity,adxIndicatorItem,adxwidthImage,adxwidthContainer));
                            adxColorView.setBackgroundColor(Color.parseColor(adxIndicatorItem.getChartColor()));
                            adxColorContainer.setOnClickListener(new IndicatorColorPickClickListener2(activity,adxIndicatorItem,adxColorView,adxwidthImage));
                        }

                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }else if(selectedIndicator.equalsIgnoreCase("EMV")){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View item_view = inflater.inflate(R.layout.configure_indicator_emv_view, null, false);

                    // EMV has length and divisor fields and one swatch for the EMV item's own
                    // color.
                    EditText lengthInput = (EditText) item_view.findViewById(R.id.lengthValue);
                    EditText divisorInput = (EditText) item_view.findViewById(R.id.divisorValue);
                    ViewGroup colorContainer = (ViewGroup) item_view.findViewById(R.id.colorContainer);
                    View colorView = item_view.findViewById(R.id.colorView);

                    indicatorItems = new ArrayList<NewChartIndicatorItem>();
                    if (items != null && !items.isEmpty()) {
                        // The item must be an EMVIndicatorItem; no line items are involved.
                        EMVIndicatorItem item = (EMVIndicatorItem) items.get(0);
                        // A stored length of 14 shows as "14"; zero or below leaves the field
                        // blank.
                        int lengthVal = item.getLength();
                        if (lengthVal > 0) {
                            lengthInput.setText(String.valueOf(lengthVal));
                        }

                        lengthInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    lengthInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,lengthInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        lengthInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=lengthInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setLength(val);
                                }
                            }
                        });

                        // The divisor is an int: a stored 10000 shows as "10000", and typed text
                        // such as "1e4" fails Integer.valueOf and stores 0.
                        int divisorVal = item.getDivisor();
                        if (divisorVal > 0) {
                            divisorInput.setText(String.valueOf(divisorVal));
                        }

                        divisorInput.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
                                boolean value=false;
                                if(i == EditorInfo.IME_ACTION_DONE){
                                    divisorInput.clearFocus();
                                    MarketFormatUtils.hideKeyboard(activity,divisorInput);
                                    value=true;
                                }
                                return value;
                            }
                        });

                        divisorInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    String value=divisorInput.getText().toString();
                                    int val=0;
                                    try {
                                        val=Integer.valueOf(value);
                                    }catch (Exception e){

                                    }
                                    item.setDivisor(val);
                                }
                            }
                        });

                        // The swatch and the picker both parse the EMV item's color, and accept
                        // writes the new string back to that item.
                        colorView.setBackgroundColor(Color.parseColor(item.getChartColor()));
                        colorContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ColorPickerDialogBuilder
                                    .with(activity, R.style.ColorPickerDialogTheme)
                                    .setTitle(activity.getString(R.string.choose_color))
                                    .initialColor(Color.parseColor(item.getChartColor()))
                                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                                    .density(12)
                                    .showAlphaSlider(false)
                                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                                        @Override
                                        public void onColorSelected(int selectedColor) {

                                        }
                                    })
                                    .setPositiveButton(activity.getString(R.string.accept), new ColorPickerClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                            String colorVal = "#" + Integer.toHexString(selectedColor);
                                            colorView.setBackgroundColor(Color.parseColor(colorVal));
                                            item.setChartColor(colorVal);
                                        }
                                    })
                                    .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .build()
                                    .show();
                            }
                        });

                        indicatorItems.add(item);
                    }
                    indicatorContainer.addView(item_view);
                }
            }
        }
        // Empty unless the adapter branch ran or a branch found a non-empty items list.
        return indicatorItems;
    }

    // Extra entries to add to the visible count; the smaller the x-scale, the more are added.
    public static int getZoomAdjustedCount(float scaleX, int count) {
        // Thresholds are checked from the largest scale down and the first one scaleX exceeds
        // wins, so each band is half-open: 5.0 falls in (4.5, 5.5], adds 15 and turns a count of
        // 40 into 55. A boundary value belongs to the lower band: exactly 8.4 adds 9, not 7.
        int addValue = 0;

        if(scaleX > 8.4) {
            addValue += 7;
        }
        else if(scaleX > 7.5) {
            addValue += 9;
        }
        else if(scaleX > 6.5) {
            addValue += 10;
        }
        else if(scaleX > 5.5) {
            addValue += 12;
        }
        else if(scaleX > 4.5) {
            addValue += 15;
        }
        else if(scaleX > 3.5) {
            addValue += 19;
        }
        else if(scaleX > 3.0) {
            addValue += 23;
        }
        else if(scaleX > 2.5) {
            addValue += 27;
        }
        else {
            // Any scale of 2.5 or less, 1 included, adds the most, 35.
            addValue += 35;
        }

        // The sum is not capped, so a count near Integer.MAX_VALUE wraps to a negative number.
        return (count + addValue);
    }

    // Position of the interval in the interval list, or 0 when it is not listed.
    public static int indexOf(TradingConstants.KlineInterval interval) {
        // The default 0 is also the not-found result, so an unlisted interval gives the same
        // answer as the first listed one.
        int index = 0;
        for (int i = 0; i < ChartIntervalList.KLINE_INTERVALS.length; i++) {
            // == compares references and the first match ends the scan, so an interval listed
            // twice returns its first position; an interval at position 3 returns 3.
            if (ChartIntervalList.KLINE_INTERVALS[i] == interval) {
                index = i;
                break;
            }
        }
        return index;
    }
}
