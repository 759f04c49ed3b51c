/*
 * Supplies an empty array and a one-entry product name array.
 */
package app.util;

public interface CtsgProductList {
    String EMPTY_LIST[] = new String[] {};
    String PRODUCT_NAMES[] = new String[] {"ctsg_product_1"};
}
