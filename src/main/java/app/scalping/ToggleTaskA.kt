/*
 * Suspending run calls fetchTicker24h on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ToggleTaskA(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        fetchTicker24h(true)
    }
}
