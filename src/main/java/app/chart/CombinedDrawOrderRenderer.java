/*
 * Rebuilds the combined chart's sub-renderer list with the app's highlight renderers for bar,
 * line, candle and scatter data, giving each the shared text size and context. Bubble data keeps
 * the library's BubbleChartRenderer. The list follows the chart's draw order and skips any data
 * type that has no data.
 */
package app.chart;

import android.content.Context;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.BubbleChartRenderer;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CombinedDrawOrderRenderer extends CombinedChartRenderer {


    private float textSize;
    private Context context;

    public CombinedDrawOrderRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler, float textSize, Context context) {
        super(chart, animator, viewPortHandler);
        this.textSize = textSize;
        this.context = context;
    }

    @Override
    public void createRenderers() {
        // Cleared first so that calling this again rebuilds the list instead of stacking duplicate
        // renderers.
        mRenderers.clear();

        // mChart is a weak reference; if the chart is gone, the list stays empty and nothing is
        // drawn.
        CombinedChart chart = (CombinedChart) mChart.get();
        if(chart == null)
            return;

        // Renderers are added in the order given by getDrawOrder, which is the order
        // CombinedChartRenderer draws them in.
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null) {
                        // setTextSize returns the renderer itself, so it can be built and
                        // configured inside the add call.
                        mRenderers.add(new HighlightRenderer(chart, mAnimator, mViewPortHandler, context).setTextSize(textSize));
                    }
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null) {
                        mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case LINE:
                    if (chart.getLineData() != null) {
                        mRenderers.add(new CombinedLineHighlightRenderer(chart, mAnimator, mViewPortHandler, context).setTextSize(textSize));
                    }
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null) {
                        mRenderers.add(new TradeOverlayRenderer(chart, mAnimator, mViewPortHandler, context).setTextSize(textSize));
                    }
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null) {
                        mRenderers.add(new ScatterHighlightRenderer(chart, mAnimator, mViewPortHandler, context).setTextSize(textSize));
                    }
                    break;
            }
        }
    }

}
