/*
 * Runs the controller's step B with force set to true.
 */
package app.scalping.db

suspend fun syncStepB(controller: PeriodicSyncController) {
    controller.runStepB(force = true)
}
