/*
 * Represents a cancel-order reply that adds no fields of its own to BYBAPIResponseBaseObject.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

public class BYBFuturesCancelOrderResponse extends BYBAPIResponseBaseObject {
}
