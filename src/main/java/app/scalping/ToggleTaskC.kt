/*
 * Suspending run calls fetchOrderBookTicker on the held manager, passing true, and returns its
 * result.
 */
package app.scalping

internal class ToggleTaskC(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        fetchOrderBookTicker(true)
    }
}
