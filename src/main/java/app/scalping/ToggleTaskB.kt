/*
 * Suspending run calls fetchKlines on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ToggleTaskB(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        fetchKlines(true)
    }
}
