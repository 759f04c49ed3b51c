/*
 * Holds three time-in-force codes in the order GTC, FOK, IOC.
 */
package app.util;

public interface TimeInForceList {
    String[] TIF_CODES = new String[] {"GTC", "FOK", "IOC"};
}
