package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

/**
 * View contract of the screen that implements it, called by its presenter.
 */
public interface PositionCloseCallback {
    default void configureClosePosition(OpenPositionResponse position, ClosePositionRequest closeRequest) { }
    void showLoading();
    void hideLoading();
    void showConfirmDialog(String title, String text);
    default void showInfoDialog(String text) { }
    default void showAttentionDialog(String text) { }
    default void showAlertDialog(String text) { }
    default void setPriceFromRequest(ClosePositionRequest closeRequest) { }
    default void showUnitsValue(ClosePositionRequest closeRequest) { }
    default void hideCloseButton() { }
    default void updatePriceField(ClosePositionRequest closeRequest) { }
    default void setupInputListeners() { }
    default void hideUpdateValuesView() { }
    default void showUpdateValuesView() { }
    default void hideBrokerOrderInfo() { }
    default void setBrokerOrderInfoTranslation(int translation) { }
    default void showBrokerOrderInfo(BrokerTradeResult brokerTradeResult) { }
    default void hideBrokerOrderInfoAnimated() { }
    default void setUnitsFromRequest(ClosePositionRequest requestResult) { }
    default void updateOrderTypeFromRequest(ClosePositionRequest requestResult) { }
    default void showError(String message) { }
    default void showUnitsContainer() { }
    default void hideUnitsContainer() { }
    default void initInputListeners() { }
    default void showDismissableDialog(String message) { }
    default void showAlert(String message) { }
    default void showBrokerTradeResult(BrokerTradeResult result) { }
    default void hideBrokerInfoAnimated() { }
    default void setBrokerProgress(int progress) { }
    default void hideBrokerInfo() { }
    default void onPresenterReady() { }
    default void onPresenterStopped() { }
    default void onUnitsUpdated(int units) { }
    default void onPriceUpdated() { }
    default void onPositionRequestSent(ClosePositionRequest request) { }
    default void onTradeResult(BrokerTradeResult tradeResult) { }
    default void onTradeStarted() { }
    default void onTradeFinished() { }
    default void onPositionClosed() { }
    default void showPositionDetails(OpenPositionResponse response, ClosePositionRequest request) { }
    default void showOrderType(ClosePositionRequest request) { }
    default void showUnits(ClosePositionRequest request) { }
    default void showErrorDialog(String message) { }
    default void showWarningDialog(String message) { }
    default void showErrorMessage(String message) { }
}
