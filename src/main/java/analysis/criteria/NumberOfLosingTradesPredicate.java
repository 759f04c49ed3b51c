/*
 * Filters trades with NumberOfLosingTradesCriterion. Each trade is measured alone against the
 * stored series, and it passes only if the resulting Num is positive.
 */
package analysis.criteria;

import java.util.function.Predicate;

import org.ta4j.core.BarSeries;
import org.ta4j.core.Trade;
import org.ta4j.core.analysis.criteria.NumberOfLosingTradesCriterion;

public final class NumberOfLosingTradesPredicate implements Predicate {
    public final NumberOfLosingTradesCriterion criterion;
    public final BarSeries series;

    public NumberOfLosingTradesPredicate(NumberOfLosingTradesCriterion criterion, BarSeries barSeries) {
        this.criterion = criterion;
        this.series = barSeries;
    }

    public final boolean test(Object obj) {
        return this.criterion.calculate(this.series, (Trade) obj).isPositive();
    }
}
