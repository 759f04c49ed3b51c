/*
 * Runs the controller's step F with force set to true.
 */
package app.scalping.db

suspend fun syncStepF(controller: PeriodicSyncController) {
    controller.runStepF(force = true)
}
