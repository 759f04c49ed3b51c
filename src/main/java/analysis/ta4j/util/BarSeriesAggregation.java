/*
 * Aggregates a bar series with the given aggregator, giving the result the original series' name.
 */
package analysis.ta4j.util;

import org.ta4j.core.BarSeries;
import org.ta4j.core.aggregator.BarSeriesAggregator;

public abstract class BarSeriesAggregation {

    public static BarSeries aggregateSeries(BarSeriesAggregator base, BarSeries series) {
        return base.aggregate(series, series.getName()) ;
    }
}
