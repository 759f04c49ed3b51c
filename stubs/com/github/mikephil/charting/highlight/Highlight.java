// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): a selected value of a chart, with the extra fields the project uses (where it was drawn,
// whether another chart selected it, the entry's data).
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float x;
    private float y = Float.NaN;
    private int dataSetIndex;
    private int dataIndex = -1;
    private YAxis.AxisDependency axis;
    private float drawX;
    private float drawY;
    private boolean selectedFromOtherChart;
    private Object data;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, int dataSetIndex) {
        this(x, Float.NaN, dataSetIndex);
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    public int getDataIndex() { return dataIndex; }
    public void setDataIndex(int dataIndex) { this.dataIndex = dataIndex; }
    public YAxis.AxisDependency getAxis() { return axis; }
    public void setAxis(YAxis.AxisDependency axis) { this.axis = axis; }

    public void setDraw(float x, float y) {
        this.drawX = x;
        this.drawY = y;
    }

    public float getDrawX() { return drawX; }
    public float getDrawY() { return drawY; }
    public boolean isSelectedFromOtherChart() { return selectedFromOtherChart; }
    public void setSelectedFromOtherChart(boolean value) { selectedFromOtherChart = value; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }

    public boolean equalTo(Highlight h) {
        return h != null && dataSetIndex == h.dataSetIndex && x == h.x && dataIndex == h.dataIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}
