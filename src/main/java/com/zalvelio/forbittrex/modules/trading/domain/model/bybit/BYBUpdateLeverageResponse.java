/*
 * Reply to a leverage change, carrying only the inherited base fields.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

public class BYBUpdateLeverageResponse extends BYBAPIResponseBaseObject {
}
