package app.account.ui;

import java.util.ArrayList;

/**
 * Callback contract for chart screens.
 */
public interface ChartListener {
    void onAttach();
    void onDetach();
    void onResume();
    void onPause();
    void onRefresh();
    void onRetry();

    void onChartReady();
    void onChartStart();
    /**
     * seriesId names which series the loaded data belongs to.
     */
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

    /**
     * Two text values and a number are delivered together for one chart readout.
     */
    void onChartValue(String value1, String value2, double value3);

    void onChartError(String error);

    void onChartStop();

    void onChartFinish();

    /**
     * Carries two series at once with their counts so both can be redrawn in one step.
     */
    void onChartSeriesUpdated(ArrayList seriesA, int countA, boolean isActive, ArrayList seriesB, int countB, boolean isUpdate);

    void onChartNote(String note);
    void onMessage(String message);

    void onChartDataLoaded(ArrayList data);
}
