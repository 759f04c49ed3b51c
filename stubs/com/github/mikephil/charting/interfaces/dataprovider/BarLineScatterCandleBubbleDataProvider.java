// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): what renderers read from the chart they draw.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider {
    ChartData getData();
    Transformer getTransformer(YAxis.AxisDependency axis);
    float getLowestVisibleX();
    float getHighestVisibleX();
    float getXChartMin();
    float getXChartMax();
    int getWidth();
    int getHeight();
}
