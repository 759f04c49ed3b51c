package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest

/**
 * Runs updateOrderCoroutine() with the given request and returns its result.
 */
internal class UpdateOrderCoroutine(
    private val presenter: OrdersPresenter,
    private val request: KTUpdateOrderRequest
) {
    /**
     * The request is fixed at construction, so calling run() twice sends the same update twice.
     */
    suspend fun run() = presenter.updateOrderCoroutine(request)
}
