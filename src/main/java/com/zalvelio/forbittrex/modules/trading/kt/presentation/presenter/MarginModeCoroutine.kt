/*
 * Keeps a margin mode type and, when run, passes it to the presenter's changeMarginMode as a
 * suspending call.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType

internal class MarginModeCoroutine(
    private val presenter: TradingPresenter,
    private val type: KTMarginModeType
) {

    suspend fun run() = presenter.changeMarginMode(type)
}
