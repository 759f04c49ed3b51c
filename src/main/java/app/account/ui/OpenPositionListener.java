/*
 * Declares the events and view commands for an open-positions screen with leverage, closing and
 * trade-result handling. No method has a default body, so every implementer must define each one,
 * including isLoading and isSheetVisible. Position callbacks generally pass the position with its
 * row index.
 */
package app.account.ui;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

public interface OpenPositionListener {
    /**
     * The untyped positions list arrives with the pair it belongs to.
     */
    void onPositionsLoaded(ArrayList positions, String pair);
    /**
     * Each of these position events passes the row index with the position, so the implementer can
     * update that row directly.
     */
    void onPositionOpened(OpenPositionResponse position, int index);
    void onPositionSelected(OpenPositionResponse position, int index);
    void onPositionTapped(OpenPositionResponse position, int index);
    void onPositionCloseRequested(OpenPositionResponse position, int index);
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
     * Passes symbol and side as strings, plus the position and a resume flag.
     */
    void onOpenRequested(String symbol, String side, OpenPositionResponse position, boolean resume);
    void onEditRequested(OpenPositionResponse position, int index);
    void onStart();
    void onStop();

    /**
     * Has no default here, so unlike in some sibling listeners, each implementer decides what
     * counts as loading.
     */
    boolean isLoading();

    void onCurrencyChanged(String currency);


    void onStatusChanged(String status);
    void onMessage(String message);
    void onError(String message);
    void onRetry();

    void onTradeResult(BrokerTradeResult result);

    void onClear();

    void onLoadingStarted();
    void onLoadingFinished();

    // Called by OpenPositionsPresenter4.
    void clearLeverageError();
    /**
     * Leverage options are cleared, shown, selected by index and labelled through separate calls
     * in this group.
     */
    void clearLeverageOptions();
    void hideLeverageSheet();
    void hideLoadingIndicator();
    void hidePositionsMessage();
    void hideProgress();
    void hideRefreshing();
    void hideSpinner();
    void hideUpdating();
    /**
     * Lets a caller query whether the sheet is showing rather than track it separately.
     */
    boolean isSheetVisible();
    void onRefreshComplete();
    void openLeverageSheet();
    void refreshPosition(OpenPositionResponse position, int index);
    void resetPositionList();
    void resetSelection();
    void selectLeverageIndex(int index);
    void setLeverageText(String leverage);
    void setPositions(ArrayList positions);
    void setProgress(int progress);
    void showCloseAllConfirm(String message);
    void showCloseError(String message);
    void showClosePreview(OpenPositionResponse position, int index);
    /**
     * Carries a title, message, the position concerned and a market flag, so one dialog can
     * describe either kind of order.
     */
    void showConfirmDialog(String title, String message, OpenPositionResponse position, boolean isMarket);
    void showEmptyMessage(String message);
    void showErrorDialog(String message);
    void showErrorMessage(String message);
    void showLeverageError(String message);
    /**
     * Passes the options with the current leverage as a string, so the implementer locates the
     * current entry itself.
     */
    void showLeverageOptions(ArrayList options, String currentLeverage);
    void showLoading();
    void showNoPositions();
    void showPlaceError(String message);
    void showPositionList();
    void showPositionsPanel();
    void showSubmitting();
    void showSuccess(String message);
    void showTradeResult(BrokerTradeResult result);
    void showUpdating();
    /**
     * These four updates each target one position by its index, for the close field, close
     * quantity, orders and the row.
     */
    void updateCloseField(OpenPositionResponse position, int index);
    void updateCloseQuantity(OpenPositionResponse position, int index);
    void updatePositionOrders(OpenPositionResponse position, int index);
    void updatePositionRow(OpenPositionResponse position, int index);
}
