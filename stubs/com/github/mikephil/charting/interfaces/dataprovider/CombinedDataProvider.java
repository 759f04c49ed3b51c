// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): a chart that has all kinds of data.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, CandleDataProvider,
        ScatterDataProvider, BubbleDataProvider {
}
