/*
 * Adds no fields or methods, so only what BYBAPIResponseBaseObject maps is read from this reply.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

public class BYBSetPositionTPSLResponse extends BYBAPIResponseBaseObject {
}
