/*
 * Suspending run calls fetchMarketInfo on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ToggleTaskE(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        fetchMarketInfo(true)
    }
}
