package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest

internal class TradingUpdateOrderCoroutine(
    private val presenter: TradingPresenter,
    private val request: KTUpdateOrderRequest
) {

    /**
     * Suspends until updateOrder finishes; the request is the one given at construction.
     */
    suspend fun run() = presenter.updateOrder(request)
}
