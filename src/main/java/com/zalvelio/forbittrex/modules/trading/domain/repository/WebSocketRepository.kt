package com.zalvelio.forbittrex.modules.trading.domain.repository

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import kotlinx.coroutines.delay
import app.util.TradingConstants

class WebSocketRepository {
    /**
     * Suspends the caller while paused, so listeners see the resumed order only after
     * heartbeatDelayMillis; with no pause they are called at once.
     */
    private suspend fun notifyOrderResumed(order: KTOrderDetailItem) {
        // While paused, wait before passing the order on to the listeners
        if (isPaused) delay(heartbeatDelayMillis)
        privateListeners.forEach { it.onOrderResumed(order) }
    }

    /**
     * Only EXPIRED orders wait pingIntervalMillis; every other settled status reaches the
     * listeners without delay.
     */
    private suspend fun notifyOrderSettled(order: KTOrderDetailItem) {
        // Expired orders are passed on to the listeners only after a delay
        if (order.status.orderStatus == TradingConstants.OrderStatus.EXPIRED) delay(pingIntervalMillis)
        privateListeners.forEach { it.onOrderSettled(order) }
    }
}
