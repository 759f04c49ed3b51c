package org.ta4j.core.indicators;

import org.ta4j.core.Indicator;
import org.ta4j.core.num.Num;

/**
 * Psychological line (PSY): the share, in percent, of the last {@code barCount} bars whose value
 * rose against the bar before.
 */
public class PSYIndicator extends CachedIndicator<Num> {
    private final Indicator<Num> indicator;
    private final int barCount;

    public PSYIndicator(Indicator<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    protected Num calculate(int index) {
        int start = Math.max(1, index - this.barCount + 1);
        int upBars = 0;
        for (int i = start; i <= index; i++) {
            if (this.indicator.getValue(i).isGreaterThan(this.indicator.getValue(i - 1))) {
                upBars++;
            }
        }
        return numOf(upBars).dividedBy(numOf(this.barCount)).multipliedBy(numOf(100));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " barCount: " + this.barCount;
    }
}
