/*
 * Three status tabs: open, closed and canceled, in declared order.
 */
package ralvovo.state;

public enum RalvoVoStatusTab {
    TAB_OPEN,
    TAB_CLOSED,
    TAB_CANCELED
}
