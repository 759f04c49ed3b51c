package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

/**
 * Callback contract for position screens, covering lifecycle, loading, user input and trade
 * outcomes.
 */
public interface PositionEventListener {
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onClear();

    void onLoadingStarted();
    void onLoadingFinished();
    void onRefresh();
    void onRefreshRequested();

    void onPositionsLoaded(ArrayList positions);
    void onPositionsRefreshed();
    /**
     * Tiers and history are raw lists delivered together with the position they describe.
     */
    void onPositionDetailsLoaded(
            OpenPositionResponse position,
            ArrayList tiers,
            ArrayList history
    );
    void onPositionUpdated(String positionId, OpenPositionResponse updatedPosition);

    void onSearchChanged(String query);
    void onPercentSelected(int percent);
    void onPositionSelected(OpenPositionResponse position);
    void onModeChanged();
    /**
     * The flag says whether the amount is expressed in USDT rather than in the base unit.
     */
    void onAmountChanged(double amount, boolean isUsdt);
    void onLeverageChanged(String leverage);
    /**
     * The flag marks a limit price as opposed to another price kind.
     */
    void onPriceChanged(double price, boolean isLimit);
    void onMarginChanged(OpenPositionResponse position, double marginDelta);
    void onStopLossChanged(OpenPositionResponse position, double stopLossDelta);
    void onTriggerChanged(double trigger, boolean isLimit);
    void onSymbolChanged(String symbol);
    void onQuantityChanged(double quantity, String unit);
    void onValueChanged(double value);

    void onClearSelection();
    void onConfirm();
    /**
     * Success and error message arrive together; the message is meaningful only when success is
     * false.
     */
    void onOrderSubmitted(
            String positionId,
            String errorMessage,
            OpenPositionResponse position,
            String status,
            boolean success
    );
    void onClose();
    void onCancel();
    void onDismiss();
    void onPositionClosed(OpenPositionResponse closedPosition);
    void onPositionEdited(OpenPositionResponse editedPosition);
    /**
     * Carries the broker's raw trade result rather than a prepared message.
     */
    void onTradeResult(BrokerTradeResult result);

    void onMessage(String message);
    void onError(String message);

    void onStatusChanged(String status);
    void onRetry();
}
