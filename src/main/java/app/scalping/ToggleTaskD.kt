/*
 * Suspending run calls updateLastTradeValue on the held manager, with no arguments, and returns
 * its result.
 */
package app.scalping

internal class ToggleTaskD(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        updateLastTradeValue()
    }
}
