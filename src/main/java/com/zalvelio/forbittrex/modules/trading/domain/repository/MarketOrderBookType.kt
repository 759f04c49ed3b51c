/*
 * Subclassing TypeToken keeps the generic type at runtime, so Gson can parse one order book update
 * response.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSOrderBookUpdateResponse

class MarketOrderBookType: TypeToken<BYBWSOrderBookUpdateResponse>()
