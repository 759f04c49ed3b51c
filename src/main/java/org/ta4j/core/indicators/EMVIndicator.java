package org.ta4j.core.indicators;

import org.ta4j.core.Bar;
import org.ta4j.core.BarSeries;
import org.ta4j.core.Indicator;
import org.ta4j.core.num.Num;

/**
 * Ease of movement (EMV) of the bars behind the given indicator: the move of the bar's mid price
 * against the bar before, divided by the box ratio (volume / divisor) / (high - low).
 */
public class EMVIndicator extends CachedIndicator<Num> {
    private final int divisor;

    public EMVIndicator(Indicator<Num> indicator, int divisor) {
        super(indicator);
        this.divisor = divisor;
    }

    @Override
    protected Num calculate(int index) {
        BarSeries series = getBarSeries();
        if (index <= series.getBeginIndex()) {
            return numOf(0);
        }
        Bar bar = series.getBar(index);
        Bar previous = series.getBar(index - 1);
        Num two = numOf(2);
        Num midMove = bar.getHighPrice().plus(bar.getLowPrice()).dividedBy(two)
                .minus(previous.getHighPrice().plus(previous.getLowPrice()).dividedBy(two));
        Num range = bar.getHighPrice().minus(bar.getLowPrice());
        if (range.isZero() || bar.getVolume().isZero()) {
            return numOf(0);
        }
        Num boxRatio = bar.getVolume().dividedBy(numOf(this.divisor)).dividedBy(range);
        return midMove.dividedBy(boxRatio);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " divisor: " + this.divisor;
    }
}
