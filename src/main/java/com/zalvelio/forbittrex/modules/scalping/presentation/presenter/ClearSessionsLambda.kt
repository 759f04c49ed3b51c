package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

/**
 * Suspending wrapper that clears the presenter's sessions as a coroutine.
 */
class ClearSessionsLambda(private val presenter: KTScalpingSessionListPresenter) { suspend operator fun invoke() = presenter.clearSessions() }
