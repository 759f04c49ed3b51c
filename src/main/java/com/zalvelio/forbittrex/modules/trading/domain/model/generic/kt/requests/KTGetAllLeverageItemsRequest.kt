/*
 * Request for leverage items across a trading mode and a market list.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

/**
 * Both parameters are private, so they can be set only at construction.
 */
class KTGetAllLeverageItemsRequest(private var tradingMode: String = "FUTURES",
                                   private val infoItems: ArrayList<ExchangeInfoItem> = java.util.ArrayList()) : KTGenericRequest()
