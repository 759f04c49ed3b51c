/*
 * Runs the controller's step H with force set to true.
 */
package app.scalping.db

suspend fun syncStepH(controller: PeriodicSyncController) {
    controller.runStepH(force = true)
}
