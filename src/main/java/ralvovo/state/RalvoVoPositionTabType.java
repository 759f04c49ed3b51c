/*
 * Three position tab kinds: open, closed and failure, in declared order.
 */
package ralvovo.state;

public enum RalvoVoPositionTabType {
	TAB_OPEN_TYPE,
	TAB_CLOSED_TYPE,
	TAB_FAILURE_TYPE

}
