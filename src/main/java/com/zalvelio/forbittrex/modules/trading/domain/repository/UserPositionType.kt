/*
 * Subclassing TypeToken keeps the generic type at runtime, so Gson can parse one position update
 * response.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBWSPositionUpdateResponse

class UserPositionType: TypeToken<BYBWSPositionUpdateResponse>()
