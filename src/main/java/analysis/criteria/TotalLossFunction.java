/*
 * Function that returns TotalLossCriterion's value for one trade, computed on the stored bar
 * series. Arguments that are not a Trade fail the cast.
 */
package analysis.criteria;

import java.util.function.Function;

import org.ta4j.core.BarSeries;
import org.ta4j.core.Trade;
import org.ta4j.core.analysis.criteria.TotalLossCriterion;

public final class TotalLossFunction implements Function {
    public final TotalLossCriterion criterion;
    public final BarSeries series;

    public TotalLossFunction(TotalLossCriterion criterion, BarSeries barSeries) {
        this.criterion = criterion;
        this.series = barSeries;
    }

    public final Object apply(Object obj) {
        return this.criterion.calculate(this.series, (Trade) obj);
    }
}
