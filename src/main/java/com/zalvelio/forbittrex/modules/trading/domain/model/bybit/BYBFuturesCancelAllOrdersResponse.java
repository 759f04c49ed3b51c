/*
 * Carries only the inherited status fields of a cancel-all reply, which are checked through
 * isSuccess.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

public class BYBFuturesCancelAllOrdersResponse extends BYBAPIResponseBaseObject {
}
