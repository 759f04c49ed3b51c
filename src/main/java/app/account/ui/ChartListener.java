/*
 * Declares every callback and display command for a chart and balance-transfer screen. No method
 * has a default body, so each implementer must define all of them, even ones it ignores. The list
 * parameters are mostly untyped ArrayList, so caller and implementer must agree on what each list
 * holds. showBalances and showSelectableBalances are the exception and take CurrencyBalanceItem
 * lists.
 */
package app.account.ui;

import java.util.ArrayList;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;

public interface ChartListener {
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onRefresh();
    void onRetry();

    void onChartReady();
    void onChartStart();
    void onChartLoaded(ArrayList series, String seriesId);
    void onChartUpdate();
    void onChartReset();
    void onChartClear();
    void onChartShown();

    void onChartSymbol(String symbol);
    void onChartTimeframe(String timeframeId);
    void onChartScale(double scale);
    void onChartIndex(int index);

    void onChartItems(ArrayList items);

    void onChartLabelsLoaded(ArrayList labels, String labelType);

    void onChartValue(String value1, String value2, double value3);

    void onChartError(String error);

    void onChartStop();

    void onChartFinish();

    /**
     * Carries two independent series, each with its own count and flag, in one call. The counts
     * are passed separately from the lists, so an implementer should not assume a count equals its
     * list's size.
     */
    void onChartSeriesUpdated(ArrayList seriesA, int countA, boolean isActive, ArrayList seriesB, int countB, boolean isUpdate);

    void onChartNote(String note);
    void onMessage(String message);

    void onChartDataLoaded(ArrayList data);

    /**
     * Source and target label lists each come with their own selected index, so an index is only
     * meaningful against the list it is paired with.
     */
    void setTransferItems(ArrayList<String> sourceLabels, int sourceIndex, boolean reversed, ArrayList<String> targetLabels, int targetIndex, boolean boolean6);
    void focusInputs();
    void showMarketsTransferView();
    void showLoading();
    void onNothingToShow();
    void hideEmptyView();
    /**
     * Takes the same filtered items and sort order as showSelectableBalances. The two differ only
     * in which display the implementer chooses for them.
     */
    void showBalances(ArrayList<CurrencyBalanceItem> filteredSlots, String sortOrder);
    void hideLoading();
    void showSelectableBalances(ArrayList<CurrencyBalanceItem> filteredSlots, String sortOrder);
    void showIsoAccountError(String marketName);
    void showErrorMessage(String errorMsg);
    void showError(String string);
    void showConfirmDialog(String message);
    void showAlertMessage(String successMessage);
    void setMarketFromItems(ArrayList<String> addresses);
    void hideMarketFrom();
    void setMarketToItems(ArrayList<String> addresses);
    void hideMarketTo();
    void clearUnitsValue();
    void showUnselectedCoin();
    void hideMarketsTransferView();
    void setMarketFromSelection(int counter);
    /**
     * Receives a numeric amount, while clearUnitsValue empties the same field without one.
     */
    void setUnitsValue(double maxAmount);
    void showIntroduceUnitsError();
    void showInvalidAmountError();
    void showAccountCreated();
}
