/*
 * Colours each bar by the sign of its Y value: the first colour for values above zero and the
 * second for zero or below, so the set needs at least two colours.
 */
package app.chart;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class SignColoredBarDataSet extends BarDataSet {

    public SignColoredBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        mColors.get(0).intValue();

        return getEntryForIndex(index).getY() > 0 ? mColors.get(0).intValue() : mColors.get(1).intValue();
    }
}
