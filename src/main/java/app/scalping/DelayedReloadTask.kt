package app.scalping

import kotlinx.coroutines.delay

/** Waits half a second, then re-registers the account listener and stops the web socket feed. */
internal class DelayedReloadTask(private val manager: ScalpingManager) {
    /**
     * The 500 ms delay is in milliseconds; both calls run only after it completes.
     */
    suspend fun run() = with(manager) {
        delay(500)

        manager.registerAccountListener()
        manager.stopWebSocketFeed()
    }
}
