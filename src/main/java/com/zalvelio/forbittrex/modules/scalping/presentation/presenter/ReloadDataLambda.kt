/*
 * Invoking this suspends and returns the result of presenter.loadInitialData().
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class ReloadDataLambda(private val presenter: KTScalpingSessionListPresenter) { suspend operator fun invoke() = presenter.loadInitialData() }
