/*
 * Subclassing TypeToken keeps the generic type at runtime, so Gson can parse one 24-hour ticker
 * update response.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSTicker24hUpdateResponse

class MarketTicker24hType: TypeToken<BYBWSTicker24hUpdateResponse>()
