package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

/**
 * Suspending wrapper that loads the presenter's closed sessions as a coroutine.
 */
class ClearSessionsLambda(private val presenter: KTScalpingSessionListPresenter) { suspend operator fun invoke() = presenter.loadClosedSessions() }
