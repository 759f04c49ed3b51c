/*
 * Binds an order item to the presenter so a later suspending run reopens that order.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

class ReopenOrderTask(private val presenter: ScalpingSessionPresenter, private val item: KTOrderDetailItem) {

    suspend fun run() {
        presenter.reopenOrder(item)
    }
}
