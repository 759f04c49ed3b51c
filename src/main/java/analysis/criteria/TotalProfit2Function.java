/*
 * Maps each trade to the Num produced by TotalProfit2Criterion on the bar series held since
 * construction. The argument is cast to Trade.
 */
package analysis.criteria;

import java.util.function.Function;

import org.ta4j.core.BarSeries;
import org.ta4j.core.Trade;
import org.ta4j.core.analysis.criteria.TotalProfit2Criterion;

public final class TotalProfit2Function implements Function {
    public final TotalProfit2Criterion criterion;
    public final BarSeries series;

    public TotalProfit2Function(TotalProfit2Criterion criterion, BarSeries barSeries) {
        this.criterion = criterion;
        this.series = barSeries;
    }

    public final Object apply(Object obj) {
        return this.criterion.calculate(this.series, (Trade) obj);
    }
}
