/*
 * Holds one order detail item and hands it to the presenter's submitOrderItem when its suspending
 * run is called.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem

internal class SubmitOrderItemCoroutine(
    private val presenter: TradingPresenter,
    private val item: KTOrderDetailItem
) {

    suspend fun run() = presenter.submitOrderItem(item)
}
