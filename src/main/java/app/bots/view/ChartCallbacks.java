/*
 * Declares abstract callbacks for chart paging, legend and marker events, and series updates.
 */
package app.bots.view;

import java.util.ArrayList;

public interface ChartCallbacks {

    void onPageNext();
    void onLegendToggle();
    void onSymbolChanged(String symbol);
    void onMarkerAdded();
    void onGridReset();
    void onCancel();
    /**
     * Together with the series list comes updateStart, an int index passed by the caller.
     */
    void onSeriesUpdated(ArrayList series, int updateStart);
    void onChartClick();
}
