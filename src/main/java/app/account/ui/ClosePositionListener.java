package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.trading.presenter.OpenPositionsPresenter3;

import java.util.ArrayList;

/**
 * Callback contract for the close-position flow, from list loading through confirmation and
 * result.
 */
public interface ClosePositionListener {
    void onPositionsLoaded(ArrayList positions);
    void onPositionChanged(ClosePositionRequest position);
    void onPositionSelected(OpenPositionResponse position, int index);
    void onPositionTapped(OpenPositionResponse position, int index);
    void onPositionCloseRequested(OpenPositionResponse position, int index);
    void onPositionPreview(OpenPositionResponse position);

    /**
     * Both the open position and the close request are passed; forced and source let the receiver
     * tell a user close from one triggered elsewhere.
     */
    void onCloseRequested(OpenPositionResponse request, ClosePositionRequest trade, int index, boolean forced, String source);
    void onCloseReady(ClosePositionRequest trade);
    /**
     * The third argument is a boolean despite its name, so it carries a flag and not message text.
     */
    void onCloseConfirmed(ClosePositionRequest trade, boolean success, boolean message);
    void onCloseNow();
    void onModeChanged();

    /**
     * Amount comes in as raw text so the receiver parses and validates it.
     */
    void onAmountChanged(String amount);
    /**
     * Source identifies where the quantity change came from, letting the receiver avoid feeding
     * its own update back.
     */
    void onQuantityChanged(double quantity, String source);
    void onCurrencyChanged(String currency);
    void onPercentChanged(double percent);

    void onClear();
    void onBack();
    void onCancel();

    void onSearchChanged(String query);
    void onFilterApplied(ArrayList filters);
    void onMarketChanged(String market, String operation);
    void onResetFilters();

    void onLoad();
    void onPageChanged(int page);
    boolean isLoading();

    /**
     * Prices stay text so empty fields can mean no take profit or stop loss; isMarket marks a
     * market close.
     */
    void onPricesChanged(String tpPrice, String slPrice, boolean isMarket);
    /**
     * The order mode type belongs to the presenter, tying this contract to that presenter class.
     */
    void onOrderModeSelected(OpenPositionResponse request, ClosePositionRequest trade, OpenPositionsPresenter3.OrderMode orderMode, boolean isReverse);

    void onStop();
    void onCurrencySelected(String currency);
    void onCloseAll();
    void onCloseAllConfirmed();
    void onCloseAllCancelled();

    /**
     * Paired shown and hidden callbacks for each view element; each shown should be matched by its
     * hidden call.
     */
    void onLoadingShown();
    void onLoadingHidden();
    void onEmptyShown();
    void onEmptyHidden();
    void onContentShown();
    void onContentHidden();
    void onKeyboardShown();
    void onKeyboardHidden();
    void onConfirmationShown();
    void onConfirmationHidden();
    void onOrderFormShown();
    void onOrderFormHidden();
    void onPriceInputShown();
    void onPriceInputHidden();
    void onAmountInputShown();
    void onAmountInputHidden();
    void onTakeProfitShown();
    void onTakeProfitHidden();
    void onStopLossShown();
    void onStopLossHidden();
    void onLoginRequired();
    void onSessionExpired();
    void onConnectionLost();
    void onConnectionRestored();
    void onFinish();
    void onViewUpdated();
    void onViewReset();

    void onTitleChanged(String title);
    void onMessage(String message);
    void onError(String message);
    void onStatusChanged(String status);
    void onSymbolChanged(String symbol);
    void onLeverageChanged(String leverage);
    void onPriceTextChanged(String price);
    void onTakeProfitChanged(String takeProfit);
    void onStopLossChanged(String stopLoss);
    void onWarning(String message);
    void onInfo(String message);
    void onNote(String note);

    void onCloseSubmitted(ClosePositionRequest trade);
    void onCloseEdited(ClosePositionRequest trade);
    void onPriceChanged(double price);
    void onReduceOnlyChanged(boolean reduceOnly);
    void onConfirmEnabledChanged(boolean enabled);
    /**
     * Lets the sender skip delivery once the receiver is no longer active.
     */
    boolean isActive();
    void onTradeResult(BrokerTradeResult result);
}
