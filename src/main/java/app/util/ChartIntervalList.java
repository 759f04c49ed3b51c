/*
 * Lines up chart interval codes, display labels and kline enum values by array index. All four
 * arrays hold nine entries in the same order, so index 4 gives code "60", label "1H" and
 * KlineInterval.H1.
 */
package app.util;

public interface ChartIntervalList {
		String[] INTERVAL_CODES = new String[] {
				"1", "5", "15", "30", "60", "120", "240", "D", "W"
		};

		String[] INTERVAL_LABELS = new String[] {
				"1M", "5M", "15M", "30M", "1H", "2H", "4H", "1D", "1W"
		};

		String[] CHART_INTERVAL_LABELS = new String[] {
				"1M", "5M", "15M", "30M", "1H", "2H", "4H", "1D", "1W"
		};

		TradingConstants.KlineInterval[] KLINE_INTERVALS = new TradingConstants.KlineInterval[] {
				TradingConstants.KlineInterval.M1,
				TradingConstants.KlineInterval.M5,
				TradingConstants.KlineInterval.M15,
				TradingConstants.KlineInterval.M30,
				TradingConstants.KlineInterval.H1,
				TradingConstants.KlineInterval.H2,
				TradingConstants.KlineInterval.H4,
				TradingConstants.KlineInterval.D1,
				TradingConstants.KlineInterval.W1
		};
}
