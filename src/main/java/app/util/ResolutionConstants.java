/*
 * Parallel arrays of nine interval codes and labels matched by index, so index 6 pairs "240" with
 * "4H".
 */
package app.util;

public interface ResolutionConstants {
    String[] INTERVAL_CODES = new String[] {
            "1", "5", "15", "30", "60", "120", "240", "D", "W"
    };

    String[] INTERVAL_LABELS = new String[] {
            "1M", "5M", "15M", "30M", "1H", "2H", "4H", "1D", "1W"
    };
}
