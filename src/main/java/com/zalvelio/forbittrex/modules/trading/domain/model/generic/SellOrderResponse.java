/*
 * Result of a sell order: uuid, price, quantity and three fill flags. Only uuid has a setter; the
 * flags start false and the numbers start at zero.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class SellOrderResponse
{
    boolean	hasFilledInfo = false;

    boolean	isFilled = false;

    boolean	isPartiallyFilled = false;

    double	price = 0;

    double	quantity = 0;

    String	uuid;

    public double getPrice()
    {
    	return price;
    }

    public double getQuantity()
    {
    	return quantity;
    }

    public String getUuid()
    {
        return uuid;
    }

    public boolean isFilled()
    {
        return isFilled;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }
    
}
