/*
 * Holds one order item so a later suspending run hands it to the presenter's cancelOrder.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class CancelOrderAgainTask(private val presenter: ScalpingSessionPresenter, private val item: KTOrderDetailItem) {

    suspend fun run() {
        presenter.cancelOrder(item)
    }
}
