/*
 * Declares what a balance list screen can be told and asked. The lifecycle, paging and message
 * hooks default to empty bodies, so an implementer overrides only the ones it needs. Every list,
 * option, loading, empty and error display method below them has no body and must be implemented.
 */
package app.account.ui;

import java.util.ArrayList;

public interface BalanceListener {
    /**
     * Returns false unless overridden, so a caller that checks it sees no load in progress.
     */
    default boolean isLoading() { return false; }
    default void onAttach() { }
    default void onDetach() { }
    default void onRefresh() { }
    default void onRetry() { }

    default void onBalancesLoaded(ArrayList balances, boolean isError) { }
    default void onBalanceSelected(ArrayList selectedBalances, int index) { }
    default void onBalanceChanged(ArrayList balances, int openCount) { }
    default void onBalancesPage(ArrayList page, int pageSize, int totalPages) { }

    default void onMessage(String message) { }
    default void onStatus(String status) { }

    void setupList(ArrayList options, int page, int visibleThreshold);
    void setSymbolOptions(ArrayList options, int selected);
    void setTypeOptions(ArrayList options, int selected);
    void setTransactions(ArrayList transactions, boolean hasMore);
    void hideLoading();
    void showLoading();
    void hideEmpty();
    void showError(String error);
    void hideError();
    void showEmpty(String error);
    boolean isFragmentHidden();
}
