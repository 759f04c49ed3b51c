// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): a chart that has bar data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarData getBarData();
}
