/*
 * Runs the controller's step G with force set to true.
 */
package app.scalping.db

suspend fun syncStepG(controller: PeriodicSyncController) {
    controller.runStepG(force = true)
}
