/*
 * Three tab direction filters: both, long only, or short only.
 */
package app.chart2;

public enum TabDirection {
	TAB_DIRECTION_BOTH,
	TAB_DIRECTION_LONG,
	TAB_DIRECTION_SHORT;
}
