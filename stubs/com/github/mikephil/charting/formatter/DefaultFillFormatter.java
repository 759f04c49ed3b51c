// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): fills down to the bottom of the y axis (or to 0 when the data crosses it).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class DefaultFillFormatter implements IFillFormatter {
    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        if (dataSet.getYMax() > 0 && dataSet.getYMin() < 0) return 0f;
        float axisMin = dataProvider.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
        float axisMax = dataProvider.getAxis(dataSet.getAxisDependency()).getAxisMaximum();
        return dataSet.getYMin() >= 0 ? axisMin : axisMax;
    }
}
