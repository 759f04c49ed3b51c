/*
 * Cancel-order reply that adds no fields to its base class, so only the inherited response fields
 * get filled.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit.old;

import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject;

public class BYBCancelOrderResponseOld extends BYBAPIResponseBaseObject {

    public BYBCancelOrderResponseOld() {

    }

}
