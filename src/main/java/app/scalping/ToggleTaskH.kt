/*
 * Suspending run calls fetchMarkInfo on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ToggleTaskH(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        fetchMarkInfo(true)
    }
}
