package app.scalping

import kotlinx.coroutines.delay

/** Waits half a second, then re-registers the account listener and stops the web socket feed. */
internal class DelayedRestartTask(private val manager: ScalpingManager) {
    /**
     * The caller's coroutine runs the delay; if it is cancelled first, neither call runs.
     */
    suspend fun run() = with(manager) {
        delay(500)

        manager.registerAccountListener()
        manager.stopWebSocketFeed()
    }
}
