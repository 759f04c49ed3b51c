/*
 * Three tab pages: overview, spot and futures, in ordinal order.
 */
package app.chart2;

public enum TabPage {
	TAB_OVERVIEW,
	TAB_SPOT,
	TAB_FUTURES;
}
