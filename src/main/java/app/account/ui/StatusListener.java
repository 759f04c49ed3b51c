/*
 * Declares progress and status events with market, account and chart display commands, all without
 * default bodies. onProgressUpdate's int is named as a percentage, and onStatusChanged pairs the
 * status with a waiting flag.
 */
package app.account.ui;

import java.util.ArrayList;

public interface StatusListener {
    void onProgressStart();
    void onProgressUpdate(ArrayList progressData, int progressPercentage);
    void onProgressStop();
    void onStatusCleared();
    void onStatusChanged(String status, boolean isWaiting);
    void onItemsChanged(ArrayList items, String status);

    void showCurrencies(ArrayList currencies, int position);
    /**
     * Passes an account alias and a boolean2 flag.
     */
    void showAccount(String alias, boolean boolean2);
    void showMarkets(ArrayList marketCodes, String marketType);
    void showOrderBook();
    void showTimeChart();
    void onReady();
}
