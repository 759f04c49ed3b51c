/*
 * Receives the index tapped in showSelectorSheet just before the sheet closes.
 */
package app.util;

public interface SelectionListener {

    void onItemSelected(int selectedIndex);
}
