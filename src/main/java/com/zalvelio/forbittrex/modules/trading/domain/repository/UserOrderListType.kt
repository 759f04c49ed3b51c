/*
 * Subclassing TypeToken keeps the generic type at runtime, so Gson can parse a list of order
 * update responses.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSOrderUpdateResponse
import java.util.ArrayList

class UserOrderListType: TypeToken<ArrayList<BYBWSOrderUpdateResponse>>()
