/*
 * Keeps an order request and flag so a later suspending run places the order through the
 * presenter, passing both unchanged.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest

class PlaceOrderTask(private val presenter: ScalpingSessionPresenter, private val request: KTOrderRequest, private val flag: Boolean) {

    suspend fun run() {
        presenter.placeOrder(request, flag)
    }
}
