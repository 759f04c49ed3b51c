package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

/**
 * Callback contract for trade lists and trade selection.
 */
public interface TradeEventListener {
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onTitleChanged(String title);
    void onStart();
    void onStop();
    void onClear();
    void onReset();
    void onDismiss();

    void onLoadMore();
    void onFilterChanged(String filter);
    void onRefresh();

    void onTradesReceived(ArrayList trades);
    /**
     * The pair names the market the loaded trades belong to.
     */
    void onTradesLoaded(ArrayList trades, String pair);
    void onPageChanged(int page);
    void onSymbolSelected(String symbol);
    /**
     * Index is the row position in the displayed list, so it is only valid against the list last
     * delivered.
     */
    void onTradePositionClicked(OpenPositionResponse position, int index);
    void onTradeSelected(OpenPositionResponse position, int index);

    void onConfirm();
    void onCancel();
    void onTradeError(String errorMessage);

    void onMessage(String message);
    void onStatus(String status);
    void onRetry();

    /**
     * Lets the sender check whether the receiver still wants events before delivering them.
     */
    boolean isActive();
}
