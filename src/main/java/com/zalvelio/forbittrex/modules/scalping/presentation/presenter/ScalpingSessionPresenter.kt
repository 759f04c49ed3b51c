package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import kotlinx.coroutines.delay

class ScalpingSessionPresenter {

    /**
     * Holds the presenter and request so the update can run later as a suspend call; invoking it
     * twice sends the same request twice.
     */
    private class UpdateOrderCoroutine(
        private val presenter: ScalpingSessionPresenter,
        private val request: KTUpdateOrderRequest,
    ) {
        suspend operator fun invoke() = presenter.updateOrder(request)
    }

    private class PositionModeCoroutine(
        private val presenter: ScalpingSessionPresenter,
        private val type: KTPositionModeType,
    ) {
        suspend operator fun invoke() = presenter.updatePositionMode(type)
    }

    private class RefreshSessionCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            // Passes false, as the resume and restart paths also do, so all three fetch orders the
            // same way.
            presenter.fetchOrdersCached(false)
        }
    }

    private class PushViewDataAction(
        private val presenter: ScalpingSessionPresenter,
    ) : () -> Unit {
        override fun invoke() {
            // Reads mViewData when invoked, not when built, so the view gets whatever data is
            // current at that moment.
            presenter.applyViewData(presenter.mViewData)
        }
    }

    private class ResumeSessionCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.fetchOrdersCached(false)
        }
    }

    private class RestartSessionCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.fetchOrdersCached(false)
        }
    }

    private class DelayedViewRefreshCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        /**
         * The 200 ms pause comes before the reload, so the view is bound only after the session
         * reloads, and updated only after binding.
         */
        suspend operator fun invoke() {
            delay(200)
            presenter.reloadSession()
            presenter.bindViewData(presenter.mViewData)
            presenter.updateViewData(presenter.mViewData)
        }
    }

    private class PollingDelayCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            // Waits 100 ms before each refresh; the same wait is used for retries, so polling and
            // retry run at the same pace.
            delay(100)
            presenter.refreshSession()
        }
    }

    private class RetryDelayCoroutine(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            delay(100)
            presenter.refreshSession()
        }
    }

    private class ShowViewDataAction(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.showViewData(presenter.mViewData)
        }
    }

    private class HideViewDataAction(
        private val presenter: ScalpingSessionPresenter,
    ) {
        suspend operator fun invoke() {
            presenter.hideViewData(presenter.mViewData)
        }
    }
}
