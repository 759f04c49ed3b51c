/*
 * Subclassing TypeToken keeps the generic type at runtime, so Gson can parse a list of last trade
 * update responses.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSLastTradeUpdateResponse
import java.util.ArrayList

class MarketLastTradeListType: TypeToken<ArrayList<BYBWSLastTradeUpdateResponse>>()
