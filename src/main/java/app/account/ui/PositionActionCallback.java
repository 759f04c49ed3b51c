package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

/**
 * View contract of the close-position screen driven by ClosePositionFormattedPresenter.
 */
public interface PositionActionCallback {
    void initViews();
    void showBrokerViews();
    void showDefaultViews();
    void showLoading();
    void hideLoading();
    void showPosition(OpenPositionResponse position, ClosePositionRequest closeRequest);
    void showConfirmationDialog(String title, String message);
    void showMessage(String message);
    void showError(String message);
    void showSuccess(String message);
    void showResultPanel();
    void showTradeResult(BrokerTradeResult result);
    void setCountdownProgress(int progress);
    void onCountdownCancelled();
    void reload();
    void updatePrice(ClosePositionRequest closeRequest);
    void updateAmount(ClosePositionRequest closeRequest);
    void updateOrderType(ClosePositionRequest closeRequest);
}
