/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class ReplaceOrderResponse
{
}
