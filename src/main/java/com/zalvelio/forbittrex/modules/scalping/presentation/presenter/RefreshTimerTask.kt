package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import java.util.TimerTask

/**
 * Runs on the timer thread; refreshes only once view data reports ready.
 */
class RefreshTimerTask(private val presenter: KTScalpingSessionListPresenter) : TimerTask() { override fun run() { if (KTScalpingSessionListPresenter.viewData(presenter).isReady()) { presenter.refreshSessions() } } }
