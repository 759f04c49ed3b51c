/*
 * Declares the events and view commands behind a screen that lists open positions and closes or
 * edits them. It covers take-profit, stop-loss, leverage, margin transfer and broker results. The
 * event hooks all default to empty bodies, and isLoading and isActive default to false. The view
 * commands from setPriceText onward have no body, and every implementer must supply each one.
 * OrderMode is a nested type of OpenPositionsPresenter3, so that class's type appears directly in
 * this interface's signatures.
 */
package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.trading.presenter.OpenPositionsPresenter3;

import java.util.ArrayList;

public interface ClosePositionListener {
    /**
     * The positions list is untyped, so its element type is an agreement between caller and
     * implementer.
     */
    default void onPositionsLoaded(ArrayList positions) { }
    default void onPositionChanged(ClosePositionRequest position) { }
    /**
     * These selection hooks pass the position together with its index, so an implementer can
     * address the matching row without searching the list.
     */
    default void onPositionSelected(OpenPositionResponse position, int index) { }
    default void onPositionTapped(OpenPositionResponse position, int index) { }
    default void onPositionCloseRequested(OpenPositionResponse position, int index) { }
    default void onPositionPreview(OpenPositionResponse position) { }

    /**
     * Bundles the open position, the close request built for it, its row index, a forced flag and
     * a source string into one notification.
     */
    default void onCloseRequested(OpenPositionResponse request, ClosePositionRequest trade, int index, boolean forced, String source) { }
    default void onCloseReady(ClosePositionRequest trade) { }
    default void onCloseConfirmed(ClosePositionRequest trade, boolean success, boolean message) { }
    default void onCloseNow() { }
    default void onModeChanged() { }

    default void onAmountChanged(String amount) { }
    default void onQuantityChanged(double quantity, String source) { }
    default void onCurrencyChanged(String currency) { }
    default void onPercentChanged(double percent) { }

    default void onClear() { }
    default void onBack() { }
    default void onCancel() { }

    default void onSearchChanged(String query) { }
    default void onFilterApplied(ArrayList filters) { }
    default void onMarketChanged(String market, String operation) { }
    default void onResetFilters() { }

    default void onLoad() { }
    default void onPageChanged(int page) { }
    /**
     * Returns false unless overridden, so callers that gate on it treat a plain implementer as
     * idle.
     */
    default boolean isLoading() { return false; }

    default void onPricesChanged(String tpPrice, String slPrice, boolean isMarket) { }
    /**
     * Passes the OrderMode value with the position and request it applies to, plus a reverse flag.
     */
    default void onOrderModeSelected(OpenPositionResponse request, ClosePositionRequest trade, OpenPositionsPresenter3.OrderMode orderMode, boolean isReverse) { }

    default void onStop() { }
    default void onCurrencySelected(String currency) { }
    default void onCloseAll() { }
    default void onCloseAllConfirmed() { }
    default void onCloseAllCancelled() { }

    /**
     * These hooks come in shown and hidden pairs, each an empty default. An implementer that
     * tracks visibility must override both halves, or one transition will be silently ignored.
     */
    default void onLoadingShown() { }
    default void onLoadingHidden() { }
    default void onEmptyShown() { }
    default void onEmptyHidden() { }
    default void onContentShown() { }
    default void onContentHidden() { }
    default void onKeyboardShown() { }
    default void onKeyboardHidden() { }
    default void onConfirmationShown() { }
    default void onConfirmationHidden() { }
    default void onOrderFormShown() { }
    default void onOrderFormHidden() { }
    default void onPriceInputShown() { }
    default void onPriceInputHidden() { }
    default void onAmountInputShown() { }
    default void onAmountInputHidden() { }
    default void onTakeProfitShown() { }
    default void onTakeProfitHidden() { }
    default void onStopLossShown() { }
    default void onStopLossHidden() { }
    default void onLoginRequired() { }
    default void onSessionExpired() { }
    default void onConnectionLost() { }
    default void onConnectionRestored() { }
    default void onFinish() { }
    default void onViewUpdated() { }
    default void onViewReset() { }

    /**
     * Text updates arrive as strings, including leverage, price, take-profit and stop-loss, so any
     * numeric parsing is left to the implementer.
     */
    default void onTitleChanged(String title) { }
    default void onMessage(String message) { }
    default void onError(String message) { }
    default void onStatusChanged(String status) { }
    default void onSymbolChanged(String symbol) { }
    default void onLeverageChanged(String leverage) { }
    default void onPriceTextChanged(String price) { }
    default void onTakeProfitChanged(String takeProfit) { }
    default void onStopLossChanged(String stopLoss) { }
    default void onWarning(String message) { }
    default void onInfo(String message) { }
    default void onNote(String note) { }

    default void onCloseSubmitted(ClosePositionRequest trade) { }
    default void onCloseEdited(ClosePositionRequest trade) { }
    default void onPriceChanged(double price) { }
    default void onReduceOnlyChanged(boolean reduceOnly) { }
    default void onConfirmEnabledChanged(boolean enabled) { }
    /**
     * Defaults to false, so a caller that checks it treats any implementer that does not override
     * it as inactive.
     */
    default boolean isActive() { return false; }
    default void onTradeResult(BrokerTradeResult result) { }
    /** The first positions arrived on a screen opened to close one directly. */
    default void onNewPositionsDetected() { }

    /**
     * From here down, no method has a body, so every implementer must provide each view command.
     */
    void setPriceText(ClosePositionRequest request);
    /**
     * The animate flag is mirrored by hideClosePosition, so showing and hiding can each be
     * animated or not independently.
     */
    void showClosePosition(OpenPositionResponse activePosition, ClosePositionRequest request, int position, boolean animate, String marketType);
    void hideClosePosition(boolean animate);
    void hideUpdateLeverage();
    void showMaxRemovableView();
    void showTransferMargin(OpenPositionResponse activePosition);
    void showUpdateLeverageLoading();
    void hideUpdateLeverageLoading();
    void showTransferLoading();
    void hideTransferLoading();
    /**
     * acceptsTrigger and animate are independent flags. hideTpSlContainer takes only the animate
     * flag.
     */
    void showTpSlContainer(ClosePositionRequest request, boolean acceptsTrigger, boolean animate);
    void hideTpSlContainer(boolean animate);
    /**
     * The amount arrives already formatted as text alongside the coin, with a flag telling whether
     * a confirmation is still pending.
     */
    void showCloseOrdersConfirm(String coin, String amountText, boolean awaitingConfirm);
    /**
     * The margin value and its coin are passed separately, so the implementer formats them
     * together.
     */
    void setAvailableMargin(double onlyAvailableValue, String coinMargin);
    void showPriceAdder();
    void hidePriceAdder();
    void setPositions(ArrayList positions);
    /**
     * refreshRows redraws from a whole list. refreshRowHolder and refreshRowHeader each update one
     * position at the given number.
     */
    void refreshRows(ArrayList positions);
    void refreshRowHolder(OpenPositionResponse position, int position_number);
    void refreshRowHeader(OpenPositionResponse position, int position_number);
    void showError(String value);
    void hideError();
    void showEmptyView(String value);
    void showLoading();
    void hideLoading();
    void showOptionsButton();
    void hideOptionsButton();
    void showOptionsMenu();
    void showTriggerPriceAdder();
    void hideTriggerPriceAdder();
    void showTakeProfitTrigger(String coinMargin);
    void showStopLossTrigger(String coinMargin);
    void showNoTriggerType();
    void hideOpenOrders();
    void showMarginAvailable();
    void moveCursorToUnitsEnd();
    void moveCursorToTriggerEnd();
    void moveCursorToPriceEnd();
    void bindListeners();
    void inflateClosePositionView();
    /**
     * These setters take the whole request rather than a string, so the implementer picks which
     * field of the request to display.
     */
    void setTriggerPriceText(ClosePositionRequest request);
    void setUnitsText(ClosePositionRequest request);
    void showAttentionDialog(String message);
    void showUnitsContainer();
    void hideUnitsContainer();
    void showUnitsAdder();
    void hideUnitsAdder();
    void showPriceContainer();
    void hidePriceContainer();
    void hideSearchView();
    void showSearchView();
    void hideEmptyView();
    void showAttentionMessage(String s);
    void showInfoMessage(String s);
    void setPositionsPadding();
    void resetPositionsPadding();
    /**
     * Shows a broker trade result. hideBrokerOrderInfo, hideBrokerInfo and setBrokerInfoProgress
     * adjust or remove that display.
     */
    void showBrokerOrderInfo(BrokerTradeResult orderResponse);
    void hideBrokerOrderInfo();
    void hideBrokerInfo();
    void setBrokerInfoProgress(int progress);
    void showConfirmDialog(String title, String message);
    /**
     * Combines the position, its close request, an OrderMode and a hide flag in one binding call.
     */
    void bindCloseOrder(OpenPositionResponse position, ClosePositionRequest request, OpenPositionsPresenter3.OrderMode editMode, boolean hide);
    void hideTransferMargin();
    void applyCloseRequest(ClosePositionRequest request);
    /**
     * Along with hasLimitButton, this is one of the two value-returning queries among the view
     * commands, so a caller can branch on view state.
     */
    boolean isViewHidden();
    void showConfirmCloseAll(String message);
    boolean hasLimitButton();
    /**
     * Four attention variants each take only a message. Which style each produces is up to the
     * implementer.
     */
    void showAttentionError(String message);
    void showAttentionAlert(String message);
    void showAttentionWarning(String message);
    void showAttentionNotice(String s);
    void showPositionSettings(OpenPositionResponse position, int position_number);
    /**
     * Take-profit and stop-loss prices are set as numbers, while their percentages and trigger
     * types are set as strings.
     */
    void setTpPriceValue(double entry);
    void setSlPriceValue(double entry);
    void setTpPercent(String percent);
    void setSlPercent(String percent);
    void setTpTriggerType(String type);
    void setSlTriggerType(String type);
}
