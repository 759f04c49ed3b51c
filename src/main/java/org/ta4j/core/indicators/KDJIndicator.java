package org.ta4j.core.indicators;

import org.ta4j.core.BarSeries;
import org.ta4j.core.Indicator;
import org.ta4j.core.num.Num;

/**
 * KDJ stochastic: K is the raw stochastic value (RSV) over {@code period} bars smoothed with a
 * moving average of {@code maPeriod1}, D is K smoothed with {@code maPeriod2}, J = 3K - 2D.
 */
public class KDJIndicator {
    private final Indicator<Num> kIndicator;
    private final Indicator<Num> dIndicator;

    private KDJIndicator(Indicator<Num> kIndicator, Indicator<Num> dIndicator) {
        this.kIndicator = kIndicator;
        this.dIndicator = dIndicator;
    }

    public static KDJIndicator create(BarSeries series, int period, int maPeriod1, int maPeriod2) {
        Indicator<Num> rsv = new StochasticOscillatorKIndicator(series, period);
        Indicator<Num> k = new MMAIndicator(rsv, maPeriod1);
        Indicator<Num> d = new MMAIndicator(k, maPeriod2);
        return new KDJIndicator(k, d);
    }

    public Indicator<Num> getKIndicator() {
        return this.kIndicator;
    }

    public Indicator<Num> getDIndicator() {
        return this.dIndicator;
    }

    public double getJValue(int index) {
        double k = this.kIndicator.getValue(index).doubleValue();
        double d = this.dIndicator.getValue(index).doubleValue();
        return 3 * k - 2 * d;
    }
}
