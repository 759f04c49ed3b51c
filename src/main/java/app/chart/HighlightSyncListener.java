/*
 * Mirrors value selection from one chart to its linked charts. When a value is selected, each
 * linked CombinedChart is given a highlight at the same x, marked as coming from another chart and
 * carrying the entry's data. When nothing is selected, the highlights on all linked charts are
 * cleared. The callback is told in both cases, after the linked charts are updated.
 */
package app.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class HighlightSyncListener implements OnChartValueSelectedListener {

    public interface SelectionCallback {
        void onEntrySelected(Entry entry);
        void onHighlightCleared();
    }

    private SelectionCallback callback;
    private BarLineChartBase chart, linkedCharts[];

    public HighlightSyncListener(SelectionCallback callback, BarLineChartBase chart, BarLineChartBase... linkedCharts) {
        this.callback = callback;
        this.chart = chart;
        this.linkedCharts = linkedCharts;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (linkedCharts != null) {
            for (BarLineChartBase linkedChart : linkedCharts) {
                // Linked charts that are not CombinedCharts get no highlight here, but
                // onNothingSelected still clears them.
                if (linkedChart instanceof CombinedChart) {
                    // y is NaN because the source y has no meaning on the linked chart. The NaN
                    // draw y makes HighlightRenderer skip the horizontal value label and keep only
                    // the vertical line and date.
                    Highlight nh = new Highlight(h.getX(), Float.NaN, h.getDataSetIndex());
                    nh.setDraw(h.getX(), Float.NaN);
                    nh.setSelectedFromOtherChart(true);
                    nh.setData(e.getData());
                    linkedChart.highlightValues(new Highlight[]{ nh });
                }
            }
        }
        if (callback != null) {
            callback.onEntrySelected(e);
        }
    }

    @Override
    public void onNothingSelected() {
        if (linkedCharts != null) {
            for (BarLineChartBase linkedChart : linkedCharts) {
                linkedChart.highlightValues(null);
            }
        }
        if(callback != null)
            callback.onHighlightCleared();
    }

}
