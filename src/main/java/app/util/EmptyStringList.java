/*
 * Holds one empty-string element, so its length is 1, not 0.
 */
package app.util;

public interface EmptyStringList {
    public static final String[] EMPTY = new String[] {""};
}
