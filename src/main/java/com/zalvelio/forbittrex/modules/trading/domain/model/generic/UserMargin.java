/*
 * Holds one available-margin amount behind a getter and setter, with no checks on the value.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class UserMargin
{
    double availableMargin;

    public double getAvailableMargin()
    {
    	return availableMargin;
    }
    
    public void setAvailableMargin(double availableMargin)
    {
        this.availableMargin = availableMargin;
    }
}
