/*
 * Suspending run calls loadTicker24h on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ToggleTaskF(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        loadTicker24h(true)
    }
}
