/*
 * Holds a one-element filter array whose single entry is the literal ALL.
 */
package app.util;

public interface AllFilterConstants {
    public static final String[] ALL_FILTER = new String[] {"ALL"};
}
