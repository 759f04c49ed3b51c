/*
 * Two top tabs, ROE and fiat profit, in declared order.
 */
package ralvovo.state;

public enum RalvoVoTopTab {
	TAB_TOP_ROE,
	TAB_TOP_FIAT_PROFIT
}
