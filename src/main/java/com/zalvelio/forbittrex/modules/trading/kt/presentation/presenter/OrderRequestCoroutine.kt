/*
 * Captures an order request and a flag when built and forwards both unchanged to the presenter's
 * submitOrderRequest when run.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderRequest

internal class OrderRequestCoroutine(
    private val presenter: TradingPresenter,
    private val request: KTOrderRequest,
    private val flag: Boolean
) {

    suspend fun run() = presenter.submitOrderRequest(request, flag)
}
