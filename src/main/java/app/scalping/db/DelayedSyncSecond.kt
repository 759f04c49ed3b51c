/*
 * Waits 500 ms, then updates the controller's sync state and only afterwards notifies that sync
 * has finished.
 */
package app.scalping.db

import kotlinx.coroutines.delay

suspend fun delayedSyncSecond(controller: PeriodicSyncController) {
    delay(500)
    controller.updateSyncState()
    controller.notifySyncFinished()
}
