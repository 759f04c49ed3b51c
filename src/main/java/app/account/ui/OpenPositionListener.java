package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

/**
 * Callback contract for the open-positions screen and opening or editing positions.
 */
public interface OpenPositionListener {
    /**
     * Pair names the market the loaded positions were requested for.
     */
    void onPositionsLoaded(ArrayList positions, String pair);
    void onPositionOpened(OpenPositionResponse position, int index);
    void onPositionSelected(OpenPositionResponse position, int index);
    void onPositionTapped(OpenPositionResponse position, int index);
    void onPositionCloseRequested(OpenPositionResponse position, int index);
    /**
     * Index refers to the position's row in the last delivered list.
     */
    void onPositionDetail(OpenPositionResponse positionData, int index);
    void onConfirm();
    void onCancel();
    void onDismiss();
    void onClose();
    void onCloseDone();
    void onRelease();
    void onCloseNow();
    void onStepChanged(int step);
    void onLeverageChanged(String leverage);
    void onNote(String note);

    void onOrdersLoaded(ArrayList orders);

    void onPageChanged(int page);
    void onLoadMore();
    void onRefreshDone();

    void onSearchChanged(String query);
    void onFilterChanged(String filter);

    void onRefresh();
    void onReset();

    void onResume();
    void onPause();
    void onTitleChanged(String title);


    /**
     * Resume marks an open request that continues an earlier one rather than starting fresh.
     */
    void onOpenRequested(String symbol, String side, OpenPositionResponse position, boolean resume);
    void onEditRequested(OpenPositionResponse position, int index);
    void onStart();
    void onStop();

    /**
     * Polled by the sender, so it should report the current state without side effects.
     */
    boolean isLoading();

    void onCurrencyChanged(String currency);


    void onStatusChanged(String status);
    void onMessage(String message);
    void onError(String message);
    void onRetry();

    void onTradeResult(BrokerTradeResult result);

    void onClear();

    /**
     * Started and finished are expected in pairs around each load.
     */
    void onLoadingStarted();
    void onLoadingFinished();
}
