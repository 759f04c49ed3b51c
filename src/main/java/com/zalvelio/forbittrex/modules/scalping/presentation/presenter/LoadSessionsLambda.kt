/*
 * Invoking this suspends and returns the result of presenter.loadOpenSessions().
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class LoadSessionsLambda(private val presenter: KTScalpingSessionListPresenter) { suspend operator fun invoke() = presenter.loadOpenSessions() }
