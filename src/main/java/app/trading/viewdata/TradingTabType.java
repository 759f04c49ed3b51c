/*
 * Three trading tab kinds: open, filled and market position, in declared order.
 */
package app.trading.viewdata;

public enum TradingTabType {
	TAB_OPEN_TYPE,
	TAB_FILLED_TYPE,
	TAB_MARKET_POSITION_TYPE
}
