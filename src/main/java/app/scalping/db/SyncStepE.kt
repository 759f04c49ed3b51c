/*
 * Runs the controller's step E with force set to true.
 */
package app.scalping.db

suspend fun syncStepE(controller: PeriodicSyncController) {
    controller.runStepE(force = true)
}
