/*
 * Optionally waits, then starts a sync and, if conditional sync is enabled, a conditional sync,
 * both with fallback enabled.
 */
package app.scalping.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun delayedSyncLauncher(
    scope: CoroutineScope,
    controller: PeriodicSyncController,
    delayMs: Long
) {
    // A delay of zero or less skips the wait.
    if (delayMs > 0) delay(delayMs)
    // Both jobs run concurrently in scope, and this function returns without waiting for either.
    scope.async {
        controller.launchSync(fallbackEnabled = true)
    }
    if (controller.syncSettings.isConditionalEnabled()) {
        scope.async {
            controller.launchConditionalSync(fallbackEnabled = true)
        }
    }
}
