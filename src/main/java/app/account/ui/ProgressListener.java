/*
 * Three progress hooks default to empty bodies. The implementer must provide closed and open
 * position views and a coin list shown with a selected index.
 */
package app.account.ui;

import java.util.ArrayList;

public interface ProgressListener {
    default void onProgressStart() { }
    default void onProgressUpdate(ArrayList progressMessages, int totalCount) { }
    default void onProgressStop() { }

    void showClosedPositions();
    void showOpenPositions();
    void showCoinList(ArrayList wallets, int selectedPosition);
}
