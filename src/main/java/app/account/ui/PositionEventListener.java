/*
 * Declares events and view commands for a position-management screen covering margin transfer,
 * stop-loss, take-profit, trailing stop and broker order info. Most events default to empty
 * bodies, but onResume and onPause must be implemented. Every view command from
 * showRemoveMarginMode onward has no body.
 */
package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

public interface PositionEventListener {
    default void onAttach() { }
    default void onDetach() { }
    /**
     * These two lifecycle calls have no default, so each implementer must define them.
     */
    void onResume();
    void onPause();
    default void onClear() { }

    default void onLoadingStarted() { }
    default void onLoadingFinished() { }
    default void onRefresh() { }
    default void onRefreshRequested() { }

    default void onPositionsLoaded(ArrayList positions) { }
    default void onPositionsRefreshed() { }
    /**
     * Delivers a position with two untyped lists, tiers and history, in one call.
     */
    default void onPositionDetailsLoaded(
            OpenPositionResponse position,
            ArrayList tiers,
            ArrayList history
    ) { }
    /**
     * Identifies the changed position by id and also passes its updated data.
     */
    default void onPositionUpdated(String positionId, OpenPositionResponse updatedPosition) { }

    default void onSearchChanged(String query) { }
    default void onPercentSelected(int percent) { }
    default void onPositionSelected(OpenPositionResponse position) { }
    default void onModeChanged() { }
    /**
     * isUsdt tells which unit the amount is expressed in. onQuantityChanged instead passes its
     * unit as a string.
     */
    default void onAmountChanged(double amount, boolean isUsdt) { }
    default void onLeverageChanged(String leverage) { }
    default void onPriceChanged(double price, boolean isLimit) { }
    /**
     * Margin and stop-loss changes arrive as deltas for a given position, not as absolute values.
     */
    default void onMarginChanged(OpenPositionResponse position, double marginDelta) { }
    default void onStopLossChanged(OpenPositionResponse position, double stopLossDelta) { }
    default void onTriggerChanged(double trigger, boolean isLimit) { }
    default void onSymbolChanged(String symbol) { }
    default void onQuantityChanged(double quantity, String unit) { }
    default void onValueChanged(double value) { }

    default void onClearSelection() { }
    default void onConfirm() { }
    /**
     * Reports a submission with the position id, an error message, the position, a status string
     * and a success flag. The implementer should read the success flag rather than the message to
     * decide the outcome.
     */
    default void onOrderSubmitted(
            String positionId,
            String errorMessage,
            OpenPositionResponse position,
            String status,
            boolean success
    ) { }
    default void onClose() { }
    default void onCancel() { }
    default void onDismiss() { }
    default void onPositionClosed(OpenPositionResponse closedPosition) { }
    default void onPositionEdited(OpenPositionResponse editedPosition) { }
    default void onTradeResult(BrokerTradeResult result) { }

    default void onMessage(String message) { }
    default void onError(String message) { }

    default void onStatusChanged(String status) { }
    default void onRetry() { }

    /**
     * No method from here on has a body. Margin mode is switched by choosing between
     * showRemoveMarginMode and showAddMarginMode.
     */
    void showRemoveMarginMode();
    void onPositionsUpdated();
    void setAvailableMargin(double margin, String currency);
    void showAddMarginMode();
    void setLastValue(double value);
    void hideLoading();
    void showLoading();
    void hideError();
    void showError(String message);
    void showEmpty(String message);
    void showOpenPositions(ArrayList Positions);
    void showErrorAlert(String message);
    void showInfoAlert(String message);
    void showWarning(String message);
    void showAlert(String message);
    void showConfirmDialog(String message, OpenPositionResponse itemToCancel);
    void enableStopLoss(OpenPositionResponse Position);
    /**
     * Stop-loss, take-profit and trailing-stop setters each take a value and an isLong flag. Each
     * target also has its own enable and clear call.
     */
    void setStopLossValue(double stopValue, boolean isLong);
    void clearStopLoss();
    void clearPendingState();
    void hideEmptyView();
    void enableTakeProfit(OpenPositionResponse Position);
    void clearTakeProfit();
    void setTakeProfitValue(double takeProfitValue, boolean isLong);
    void clearTrailingStop();
    void enableTrailingStop(OpenPositionResponse Position);
    void setTrailingStopValue(double trailingStopValue, boolean isLong);
    /**
     * Receives the position with separate untyped take-profit and stop-loss lists.
     */
    void showTakeStopTrailView(OpenPositionResponse Position, ArrayList openPositionTakeProfitData, ArrayList stopLossData);
    /**
     * Opens margin transfer for a position, with the available margin passed in.
     */
    void showTransferMarginView(OpenPositionResponse Position, double availableMargin);
    void hideTransferMarginView();
    void showTransferLoading();
    void hideTransferLoading();
    /**
     * Updates one position's displayed price from the close price given.
     */
    void updateOpenPositionPrice(OpenPositionResponse Position, double closePrice);
    void hideBrokerOrderInfoNow();
    void hideUpdateTakeStopTrailView();
    void setBrokerOrderInfoOffset(int offset);
    /**
     * Takes the price as a string alongside the limit flag, so any formatting is done by the
     * caller.
     */
    void showConfirmation(String title, String message, OpenPositionResponse item, String price, boolean isLimit);
    void showBrokerOrderInfo(BrokerTradeResult brokerTradeResult);
    void hideBrokerOrderInfo();
}
