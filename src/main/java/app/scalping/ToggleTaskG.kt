/*
 * Suspending run calls refreshTicker on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ToggleTaskG(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        refreshTicker(true)
    }
}
