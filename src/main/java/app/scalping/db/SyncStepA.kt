/*
 * Runs the controller's step A with force set to true.
 */
package app.scalping.db

suspend fun syncStepA(controller: PeriodicSyncController) {
    controller.runStepA(force = true)
}
