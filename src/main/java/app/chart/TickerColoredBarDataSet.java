/*
 * Colours each bar from the candle data attached to its entry. When that data is a
 * ChartHistoryTickerItem or a KTKlineItem, a close at or above the open picks the first colour and
 * a lower close picks the second.
 */
package app.chart;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlineItem;

import java.util.List;

public class TickerColoredBarDataSet extends BarDataSet {

    public TickerColoredBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        // Bars with no data, or with data of another type, keep the first colour.
        int color = mColors.get(0);

        BarEntry entry = getEntryForIndex(index);
        Object o = entry.getData();

        // Both item types are compared the same way, and an equal open and close counts as rising;
        // a second colour must be set when such data is attached.
        if (o != null && o instanceof ChartHistoryTickerItem) {
            ChartHistoryTickerItem historyTickerItem  = (ChartHistoryTickerItem)o;
            color = historyTickerItem.getClose() >= historyTickerItem.getOpen() ? mColors.get(0) : mColors.get(1);
        }
        else if (o != null && o instanceof KTKlineItem) {
            KTKlineItem kLineItem = (KTKlineItem)o;
            color = kLineItem.getClose() >= kLineItem.getOpen() ? mColors.get(0) : mColors.get(1);
        }

        return color;
    }
}
