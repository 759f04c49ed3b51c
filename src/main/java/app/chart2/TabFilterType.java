/*
 * Three tab filter types: open, filled, and market position.
 */
package app.chart2;

public enum TabFilterType {
	TAB_OPEN_TYPE,
	TAB_FILLED_TYPE,
	TAB_MARKET_POSITION_TYPE;

}
