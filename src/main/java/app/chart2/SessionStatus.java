/*
 * Four status values, covering session and exchange open or closed.
 */
package app.chart2;

public enum SessionStatus {
    SESSION_OPEN,
    SESSION_CLOSED, 
    EXCHANGE_OPEN,
    EXCHANGE_CLOSED;
}
