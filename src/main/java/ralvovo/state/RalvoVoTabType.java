/*
 * Three tab kinds with the same constant names as RalvoVoPositionTabType: open, closed and
 * failure.
 */
package ralvovo.state;

public enum RalvoVoTabType {
	TAB_OPEN_TYPE,
	TAB_CLOSED_TYPE,
	TAB_FAILURE_TYPE

}
