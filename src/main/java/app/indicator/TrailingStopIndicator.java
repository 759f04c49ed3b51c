package app.indicator;

import app.util.MarketFormatUtils;

/**
 * TrailingStopIndicator - stop dinámico de tipo parabólico.
 *
 * - Largo: el stop se acerca al máximo extremo; el factor de aceleración crece con cada nuevo máximo.
 * - Corto: el stop se acerca al mínimo extremo; el factor de aceleración crece con cada nuevo mínimo.
 * - Cambia a corto cuando el stop supera el mínimo de la vela siguiente; a largo cuando queda
 *   por debajo del máximo de la vela siguiente.
 */
public class TrailingStopIndicator {

    private double[] values;
    private int[] directions;  // +1 long, -1 short
    private boolean[] flipped;

    /**
     * Fills values, directions and flipped from index 1 on; index 0 stays at the array defaults.
     * Needs at least two bars, because the start direction reads highs[1] and lows[1].
     */
    public void compute(double[] highs, double[] lows, double atrStart, double atrMax) {
        int n = highs.length;
        values = new double[n];
        directions = new int[n];
        flipped = new boolean[n];

        // Start short only when both the high and the low fall
        int direction;
        if (!(highs[1] >= highs[0]) && !(lows[0] <= lows[1])) {
            direction = -1;
        } else {
            direction = 1;
        }
        // A long trend starts with its stop at the first low and its extreme at the first high; a
        // short trend starts the other way round.
        double trailingStop = direction > 0 ? lows[0] : highs[0];
        double valueFlip = direction > 0 ? highs[0] : lows[0];
        double af = 0.0;

        values[1] = trailingStop;
        directions[1] = direction;
        int last = n - 1;

        // Runs to n - 2 only, because each step checks bar i + 1 for a flip and writes its result
        // at i + 1.
        for (int i = 1; i < last; i++) {
            if (direction > 0) {
                // Long trend
                if (highs[i] > valueFlip) {
                    valueFlip = highs[i];
                    // The factor grows by atrStart for each new extreme and never passes atrMax.
                    // For example, with 0.02 and 0.2 it caps after ten new highs.
                    af = Math.min(atrMax, af + atrStart);
                }
                double candidateStop = trailingStop + (valueFlip - trailingStop) * af;
                // A long stop may not rise above the lows of the current and previous bar.
                trailingStop = Math.min(i > 0 ? Math.min(lows[i], lows[i-1]) : lows[i], candidateStop);
                // Check flip
                if (trailingStop > lows[i + 1]) {
                    direction = -1;
                    // On a flip, the old extreme becomes the new stop and the factor restarts at
                    // atrStart.
                    trailingStop = valueFlip;
                    valueFlip = lows[i + 1];
                    af = atrStart;
                }
            } else {
                // Short trend
                if (lows[i] < valueFlip) {
                    valueFlip = lows[i];
                    af = Math.min(atrMax, af + atrStart);
                }
                double candidateStop = trailingStop + (valueFlip - trailingStop) * af;
                // A short stop may not fall below the highs of the current and previous bar.
                trailingStop = Math.max(i > 0 ? Math.max(highs[i], highs[i-1]) : highs[i], candidateStop);
                // Check flip
                if (trailingStop < highs[i + 1]) {
                    direction = 1;
                    trailingStop = valueFlip;
                    valueFlip = highs[i + 1];
                    af = atrStart;
                }
            }

            // The value is rounded to 8 decimal places only when stored; trailingStop keeps full
            // precision for the next step.
            values[i + 1] = MarketFormatUtils.roundToPlaces(trailingStop, 8);
            directions[i + 1] = direction;
            flipped[i + 1] = directions[i] != direction;
        }
    }

    public double[] getValues() {
        return values;
    }
}
