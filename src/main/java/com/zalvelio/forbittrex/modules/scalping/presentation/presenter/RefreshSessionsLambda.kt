/*
 * Invoking this suspends on the presenter's scalpingInteractor.syncAccountData() and returns Unit,
 * discarding any result.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

class RefreshSessionsLambda(private val presenter: KTScalpingSessionListPresenter) { suspend operator fun invoke() { presenter.scalpingInteractor.syncAccountData() } }
