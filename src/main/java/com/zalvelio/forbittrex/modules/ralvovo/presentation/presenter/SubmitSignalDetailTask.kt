/*
 * Stores an order id, a detail item and API credentials so that run can pass all three to the
 * presenter's fetchOrderDetail call from a coroutine.
 */
package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem

private class SubmitSignalDetailTask(
    private val presenter: RalvoVoSGMySignalsPresenter,
    private val orderId: String,
    private val item: KTSignalDetailItem,
    private val apiCredentials: APICredentials
) {
    suspend fun run() = presenter.fetchOrderDetail(orderId, item, apiCredentials)
}
