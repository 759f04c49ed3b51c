/*
 * Two tab status values distinguishing open from closed types.
 */
package app.chart2;

public enum TabStatus {
	TAB_OPEN_TYPE,
	TAB_CLOSED_TYPE;

}
