/*
 * Binds a presenter and a position-mode type, so invoking the object later forwards that change.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType

class SetPositionModeCoroutine(private val presenter: TradingPresenter, private val type: KTPositionModeType) {

    /**
     * Callable only from a coroutine; yields changePositionMode's result.
     */
    suspend operator fun invoke() = presenter.changePositionMode(type)

}
