/*
 * Suspending run calls fetchPositionInfo on the held manager with both arguments true.
 */
package app.scalping

internal class ForceTaskB(private val manager: ScalpingManager) {
    suspend fun run() = with(manager) {
        fetchPositionInfo(true, true)
    }
}
