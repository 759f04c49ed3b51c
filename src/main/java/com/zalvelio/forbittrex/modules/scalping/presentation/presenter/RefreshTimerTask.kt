package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import java.util.TimerTask

/**
 * Runs on the timer thread after refreshDelayMs; hides the status sheet while it is still shown.
 */
class RefreshTimerTask(private val presenter: KTScalpingSessionListPresenter) : TimerTask() { override fun run() { if (presenter.mViewData.ready) { presenter.postHideLoading() } } }
