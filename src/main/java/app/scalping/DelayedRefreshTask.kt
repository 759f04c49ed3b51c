package app.scalping

import kotlinx.coroutines.delay

/** Waits half a second, then re-registers the account listener and stops the web socket feed. */
internal class DelayedRefreshTask(private val manager: ScalpingManager) {
    /**
     * delay suspends without blocking a thread; cancelling the caller's coroutine skips both
     * calls.
     */
    suspend fun run() = with(manager) {
        delay(500)

        manager.registerAccountListener()
        manager.stopWebSocketFeed()
    }
}
