/*
 * Holds one price level of an order book: the price as a number and as text, the quantity there,
 * and a running total in quantityAggregate. setPriceText, setAmount and setTotal write the same
 * fields under other names.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class OrderBookItem
	{
		double price;
		String priceStr;
		double quantity;
		double quantityAggregate;

		
		public double getPrice()
		{
			return price;
		}

		
		public double getQuantity()
		{
			return quantity;
		}


		public double getQuantityAggregate()
		{
			return quantityAggregate;
		}

		
		public void setPrice(double price)
		{
			this.price = price;
		}

		public void setPriceStr(String priceStr)
		{
			this.priceStr = priceStr;
		}
		
		public void setQuantity(double quantity)
		{
			this.quantity = quantity;
		}


		public void setQuantityAggregate(double quantityAggregate)
		{
			this.quantityAggregate = quantityAggregate;
		}

	    public void setPriceText(String priceText) {
	        setPriceStr(priceText);
	    }

	    public void setAmount(Double amount) {
	        // A null amount is stored as 0.0 instead of failing on unboxing.
	        this.quantity = amount != null ? amount : 0.0;
	    }

	    public double getAmount() {
	        return quantity;
	    }

	    /** The running total of the side up to this level. */
	    public void setTotal(float total) {
	        // The float is widened to double, so the stored total carries only float precision,
	        // about seven significant digits.
	        this.quantityAggregate = total;
	    }
	}
