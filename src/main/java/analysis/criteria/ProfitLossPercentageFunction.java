/*
 * Maps each trade to its ProfitLossPercentageCriterion result, calculated against the bar series
 * captured at construction. The input must be a Trade.
 */
package analysis.criteria;

import java.util.function.Function;

import org.ta4j.core.BarSeries;
import org.ta4j.core.Trade;
import org.ta4j.core.analysis.criteria.ProfitLossPercentageCriterion;

public final class ProfitLossPercentageFunction implements Function {
    public final ProfitLossPercentageCriterion criterion;
    public final BarSeries series;

    public ProfitLossPercentageFunction(ProfitLossPercentageCriterion criterion, BarSeries barSeries) {
        this.criterion = criterion;
        this.series = barSeries;
    }

    public final Object apply(Object obj) {
        return this.criterion.calculate(this.series, (Trade) obj);
    }
}
