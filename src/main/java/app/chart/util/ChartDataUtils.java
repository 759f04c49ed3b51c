/*
 * Returns the data currently held by a chart, reached through the bar, line, scatter, candle and
 * bubble data provider interface.
 */
package app.chart.util;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public abstract class ChartDataUtils {

    public static ChartData getChartData(BarLineScatterCandleBubbleDataProvider chart) {
        return chart.getData() ;
    }
}
