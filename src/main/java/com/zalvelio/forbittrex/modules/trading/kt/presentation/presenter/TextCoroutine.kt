/*
 * Forwards the text captured at construction to the presenter's updateText as a suspending call.
 */
package com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter

internal class TextCoroutine(private val presenter: TradingPresenter, private val text: String) {

    suspend fun run() = presenter.updateText(text)
}
