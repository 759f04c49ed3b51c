// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack, not by the
// Maven registry here): a chart of line, bar, candle, scatter and bubble data together, drawn in a set order. It
// also keeps what the project's overlay renderers draw over the candles: price alerts, open
// orders, the open position, the last price and a price pinned at the axis edge.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ChartTradeOrder;
import com.github.mikephil.charting.components.ChartTradePosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private static final DrawOrder[] DEFAULT_ORDER = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    // set by setDrawOrder; read before the fields are initialised (from the renderer made in init)
    protected DrawOrder[] mDrawOrder;
    private final List<PriceAlertItem> priceAlerts = new ArrayList<>();
    private final List<ChartTradeOrder> tradeOrders = new ArrayList<>();
    private ChartTradePosition tradePosition;
    private double lastPrice;
    private double outsideLastPrice;
    private int numDecimals = -1;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        if (mRenderer instanceof CombinedChartRenderer) ((CombinedChartRenderer) mRenderer).createRenderers();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mRenderer instanceof CombinedChartRenderer) ((CombinedChartRenderer) mRenderer).createRenderers();
        super.notifyDataSetChanged();
    }

    public DrawOrder[] getDrawOrder() { return mDrawOrder == null ? DEFAULT_ORDER : mDrawOrder; }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    @Override public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
    @Override public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    @Override public CandleData getCandleData() { return mData == null ? null : mData.getCandleData(); }
    @Override public ScatterData getScatterData() { return mData == null ? null : mData.getScatterData(); }
    @Override public BubbleData getBubbleData() { return mData == null ? null : mData.getBubbleData(); }

    public void addPriceAlert(PriceAlertItem alert) { priceAlerts.add(alert); invalidate(); }
    public List<PriceAlertItem> getPriceAlerts() { return priceAlerts; }
    public void clearPriceAlerts() { priceAlerts.clear(); invalidate(); }
    public void addTradeOrder(ChartTradeOrder order) { tradeOrders.add(order); invalidate(); }
    public List<ChartTradeOrder> getTradeOrders() { return tradeOrders; }
    public void clearTradeOrders() { tradeOrders.clear(); invalidate(); }
    public ChartTradePosition getTradePosition() { return tradePosition; }
    public void setTradePosition(ChartTradePosition position) { tradePosition = position; invalidate(); }
    public double getLastPrice() { return lastPrice; }
    public void setLastPrice(double price) { lastPrice = price; invalidate(); }

    /** Whether the right axis labels sit outside the content area (overlay labels then go over them). */
    public boolean isOutsideYAxis() {
        return mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    /** A price shown pinned at the edge of the price axis (0 when none is set). */
    public double getOutsideLastPrice() { return outsideLastPrice; }
    public void setOutsideLastPrice(double price) { outsideLastPrice = price; invalidate(); }
    public boolean isOutsidePrice() { return outsideLastPrice > 0d; }
    /** Decimals of the prices drawn over the chart; -1 when not set. */
    public int getNumDecimals() { return numDecimals; }
    public void setNumDecimals(int decimals) { numDecimals = decimals; }
}
