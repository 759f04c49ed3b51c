package app.account.ui;

import java.util.ArrayList;

/**
 * Callback contract for balance lists.
 */
public interface BalanceListener {
    boolean isLoading();
    void onAttach();
    void onDetach();
    void onRefresh();
    void onRetry();

    /**
     * isError marks a failed load; the list may then be empty or stale.
     */
    void onBalancesLoaded(ArrayList balances, boolean isError);
    void onBalanceSelected(ArrayList selectedBalances, int index);
    /**
     * openCount is passed separately from the list and is not derived from its size.
     */
    void onBalanceChanged(ArrayList balances, int openCount);
    /**
     * totalPages is the page count for the given pageSize, e.g. 45 items at 20 per page give 3
     * pages.
     */
    void onBalancesPage(ArrayList page, int pageSize, int totalPages);

    void onMessage(String message);
    void onStatus(String status);
}
