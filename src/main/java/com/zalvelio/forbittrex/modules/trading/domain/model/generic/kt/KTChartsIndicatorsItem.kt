/*
 * Groups chart indicators into main, sub1 and sub2 lists. The constructor keeps the lists it is
 * given, so the caller's lists are shared. The setters clear and refill the existing lists, so
 * references to them stay valid.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem

class KTChartsIndicatorsItem {

    //region Vars

    val mainIndicators: ArrayList<NewChartIndicatorItem>
    private val sub1Indicators: ArrayList<NewChartIndicatorItem>
    val sub2Indicators: ArrayList<NewChartIndicatorItem>

    //endregion

    //region Init

    constructor(
        mainIndicators: ArrayList<NewChartIndicatorItem> = ArrayList(),
        sub1Indicators: ArrayList<NewChartIndicatorItem> = ArrayList(),
        sub2Indicators: ArrayList<NewChartIndicatorItem> = ArrayList()
    ) {
        this.mainIndicators = mainIndicators
        this.sub1Indicators = sub1Indicators
        this.sub2Indicators = sub2Indicators
    }

    //endregion

    //region Setters

    fun setMainIndicators(indicators: ArrayList<NewChartIndicatorItem>) {
        mainIndicators.clear()
        mainIndicators.addAll(indicators)
    }

    fun setSub2Indicators(indicators: ArrayList<NewChartIndicatorItem>) {
        sub2Indicators.clear()
        sub2Indicators.addAll(indicators)
    }

//endregion
}
