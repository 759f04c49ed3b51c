/*
 * Suspending run calls reloadData on the held manager, passing true, and returns its result.
 */
package app.scalping

internal class ForceTaskA(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        reloadData(true)
    }
}
