package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomLineChartRenderer : LineChartRenderer {
    constructor(
        lineDataProvider: LineDataProvider,
        chartAnimator: ChartAnimator,
        port: ViewPortHandler
    ) : super(lineDataProvider, chartAnimator, port)

    /**
     * Generates the path that is used for filled drawing.
      *
      * @param dataSet The dataset from which to read the entries.
      * @param startIndex The index from which to start reading the dataset
      * @param endIndex The index from which to stop reading the dataset
      * @param outputPath The path object that will be assigned the chart data.
     */
    private fun generateFilledPath(
        dataSet: ILineDataSet,
        startIndex: Int,
        endIndex: Int,
        outputPath: Path
    ) {
        // fillMin is the y value the fill drops to, as given by the data set's fill formatter.
        val fillMin: Float = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart)
        // Y values are scaled by the animation phase, so the fill grows with the animated line.
        val phaseY: Float = mAnimator.getPhaseY()
        val stepped: Boolean = dataSet.getMode() == LineDataSet.Mode.STEPPED
        val filled: Path? = outputPath
        filled!!.reset()
        var currentEntry: Entry? = null
        var previousEntry: Entry? = null
        currentEntry = dataSet.getEntryForIndex(startIndex)
        // The path starts at the baseline below the first entry, then rises to that entry.
        filled.moveTo(currentEntry.getX(), fillMin)
        filled.lineTo(currentEntry.getX(), currentEntry.getY() * phaseY)

        // add the lines up to the remaining entries
        var x = startIndex + 1
        while (x <= endIndex) {
            previousEntry = currentEntry
            currentEntry = dataSet.getEntryForIndex(x)
            // Stepped mode first runs horizontally at the previous y, then vertically to the new
            // y.
            if (stepped) filled.lineTo(currentEntry.getX(), previousEntry!!.getY() * phaseY)
            filled.lineTo(currentEntry.getX(), currentEntry.getY() * phaseY)
            x = x + 1
        }

        // close up, only when at least one more entry was added
        if (previousEntry != null) {
            filled.lineTo(currentEntry!!.getX(), fillMin)
        }
        filled.close()
    }

    override fun drawLinearFill(
        c: Canvas?, dataSet: ILineDataSet?, trans: Transformer?,
        bounds: BarLineScatterCandleBubbleRenderer.XBounds?
    ) {
        var colorFill = 0
        val filled = mGenerateFilledPathBuffer
        val min: Int = bounds!!.min
        // max is inclusive, for example min 2 and range 3 give max 5.
        val max: Int = bounds.range + min
        var pointsOffset = 0
        var startIndex: Int
        var endIndex: Int

        // Each segment between two consecutive entries is filled on its own, with the color of its first entry
        do {
            // With min 2 and max 5 the segments are [2,3], [3,4], [4,5] and finally [5,5]. The
            // loop stops once startIndex passes max.
            startIndex = min + pointsOffset
            endIndex = startIndex + 1
            if (endIndex > max) {
                endIndex = max
            }
            if (startIndex <= endIndex) {
                generateFilledPath(dataSet!!, startIndex, endIndex, filled)
                trans!!.pathValueToPixel(filled)
                val drawable: Drawable? = dataSet.getFillDrawable()
                if (drawable != null) {
                    drawFilledPath(c, filled, drawable)
                } else {
                    // The color is taken at the segment's first entry index, so the colors list
                    // must reach index max.
                    colorFill = dataSet.getColors()[min + pointsOffset]
                    drawFilledPath(c, filled, colorFill, dataSet.getFillAlpha())
                }
            }
            pointsOffset++
        } while (startIndex <= endIndex)
    }
}
