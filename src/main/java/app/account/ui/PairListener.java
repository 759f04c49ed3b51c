/*
 * Receives a selected base and quote pair, and is told which exchange name and account key to
 * build tabs for.
 */
package app.account.ui;

public interface PairListener {
    void onPairSelected(String baseAsset, String quoteAsset);

    void setupTabs(String exchangeName, String accountKey);
}
