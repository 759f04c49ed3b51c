/*
 * Declares trade-list events and view commands for positions, leverage and options. Most events
 * default to empty bodies, but onResume and onPause must be implemented. Every view command has no
 * body.
 */
package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

public interface TradeEventListener {
    default void onAttach() { }
    default void onDetach() { }
    /**
     * Abstract, unlike the surrounding lifecycle defaults, so each implementer must define both.
     */
    void onResume();
    void onPause();
    default void onTitleChanged(String title) { }
    default void onStart() { }
    default void onStop() { }
    default void onClear() { }
    default void onReset() { }
    default void onDismiss() { }

    default void onLoadMore() { }
    default void onFilterChanged(String filter) { }
    default void onRefresh() { }

    default void onTradesReceived(ArrayList trades) { }
    default void onTradesLoaded(ArrayList trades, String pair) { }
    default void onPageChanged(int page) { }
    default void onSymbolSelected(String symbol) { }
    /**
     * Both hooks pass the position with its row index.
     */
    default void onTradePositionClicked(OpenPositionResponse position, int index) { }
    default void onTradeSelected(OpenPositionResponse position, int index) { }

    default void onConfirm() { }
    default void onCancel() { }
    default void onTradeError(String errorMessage) { }

    default void onMessage(String message) { }
    default void onStatus(String status) { }
    default void onRetry() { }

    /**
     * Defaults to false, so callers treat a non-overriding implementer as inactive.
     */
    default boolean isActive() { return false; }

    void showEmpty(String message);
    void hideEmptyView();
    void showError(String message);
    void hideErrorView();
    void hideLoading();
    void showLoading();
    void showNone();
    /**
     * Unlike most lists in these listeners, this one is typed to OpenPositionResponse.
     */
    void showPositions(ArrayList<OpenPositionResponse> data);
    /**
     * updateOrders and updatePosition target a single row by position rather than reloading the
     * list.
     */
    void updateOrders(OpenPositionResponse data, int position);
    void updatePosition(OpenPositionResponse data, int position);
    void setRecyclerBottomPadding();
    void selectLeverage(int index);
    void clearLeverageChecks();
    void setLeverageUpdateText(String leverageText);
    void hideOptionsButton();
    void showOptionsMenu();
    void showUpdateLeverageLoading();
    void hideUpdateLeverageLoading();
    /**
     * Receives the leverage levels as strings and the current amount separately. selectLeverage
     * and clearLeverageChecks then adjust the selection by index.
     */
    void showUpdateLeverageView(ArrayList<String> leverageLevels, String leverageAmount);
    void hideUpdateLeverageView();
    void clearRecyclerPadding();
    void showAlert(String message);
    void showNotice(String message);
    void showCloseAllConfirmation(String tickerName);
    /**
     * The one abstract query here, returning whether the panel is hidden.
     */
    boolean isPanelHidden();
    void showOptionsButton();
}
