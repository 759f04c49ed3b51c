/*
 * Volume indicator that adds nothing to the base serialization or behavior.
 */
package com.zalvelio.forbittrex.modules.charts.domain.model;

public class VOLIndicatorItem extends NewChartIndicatorItem
{
    @Override
    public String toString()
    {
        return super.toString();
    }

}
