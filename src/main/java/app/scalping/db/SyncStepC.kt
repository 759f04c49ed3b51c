/*
 * Runs the controller's step C with force set to true.
 */
package app.scalping.db

suspend fun syncStepC(controller: PeriodicSyncController) {
    controller.runStepC(force = true)
}
