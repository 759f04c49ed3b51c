/*
 * Holds a single-currency list plus three separate empty string arrays.
 */
package app.util;

public interface CurrencyList {
    String[] CURRENCIES = new String[] {"USD"};

    String[] EMPTY_LIST_B = new String[0];

    String[] EMPTY_LIST_C = new String[0];

    String[] EMPTY_LIST_D = new String[0];
}
