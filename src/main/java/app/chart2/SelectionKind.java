/*
 * Two selection kinds: choosing a trading mode or choosing a market.
 */
package app.chart2;

public enum SelectionKind {
	SELECT_TRADING_MODE,
	SELECT_MARKET;

}
